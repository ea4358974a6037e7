package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;


import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.listeners.LandAreaAdCallback;
import app.listeners.LandAreaTriangleTask;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.Window;
import android.widget.Button;
import com.google.android.gms.internal.ads.ScreenHelpers;
import app.base.BaseActivity;
import app.listeners.ViewUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import com.airbnb.lottie.LottieAnimationView;
import app.listeners.EditTextTouchListener;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.Toast;
import app.listeners.CalcHelpers;
import app.util.ExportUtils;
import expression.ExpressionEvaluator;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import com.google.android.gms.ads.MobileAds;
import app.base.ClickDispatcher;
import app.listeners.ScrollBottomRunnable;
import app.listeners.NoOpCallback;
import state.AppState;
import app.listeners.LandAreaActionListener;
import android.os.Handler;
import android.os.Looper;
import app.listeners.SettingsRedirectListener;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import org.joda.time.DateTime;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.HapticFeedbackConstants;
import app.listeners.ShareScreenshotTask;
import app.listeners.ButtonTouchListener;
import util.TextJoiner;
import app.listeners.BackPressCallback;
import com.google.android.gms.ads.AdSize;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

/**
 * onCreate registers this activity with both unit spinners, so their selections arrive in
 * onItemSelected. Most fields are public, and several helper objects receive this activity in
 * their constructors together with an int code.
 */
public class Engineer_land_area_triangle extends BaseActivity
        implements AdapterView.OnItemSelectedListener {

    public static final int defaultMode;
    /**
     * Holds the same view as land_area_triangle_screen_main_layout. The two static ad loaders only
     * request ads while it is shown, and applyBannerHeight and onCreate set its top padding to the
     * banner height in pixels.
     */
    public RelativeLayout mainLayout;
    public ScrollView scrollView;
    /**
     * Same view as rootLayout. After a result, equal_button animates scrollView's scrollY to this
     * view's top.
     */
    public View anchorView;

    /**
     * labelText3 and weight hold the same view, as do areaText and Area_result. setTheme styles
     * them only through the older names, and only in the day theme.
     */
    public TextView labelText3, areaText;
    /**
     * Same view as triangle_image. setTheme tints it black in the day theme.
     */
    public ImageView areaImageView;

    /**
     * dimensionUnitSpinner and UnitAColumn point to one spinner, and areaUnitSpinner and
     * UnitBColumn to the other. saveUnitSelection copies their selected item ids into
     * spinnerSelections[0] and [1], and those ids pick the scale factors in equal_button.
     */
    public Spinner dimensionUnitSpinner, areaUnitSpinner;
    public final int[] themeColors = new int[3];

    // ===== COMMON LOGIC VARIABLES =====
    public AdView adView;
    /**
     * loadBannerAd requests another banner only while this is false.
     */
    public boolean bannerLoaded = false;
    /**
     * adHeight is the adaptive banner height in pixels, worked out in onCreate. bannerHeight is
     * the height last applied as top padding and saved under "banner_height_st". applyBannerHeight
     * acts only when the two differ, so repeated calls with an unchanged height do no layout work.
     */
    public float adHeight = 0f, bannerHeight = 0f;
    /**
     * Counts banner requests made by loadBannerAd. Its check allows a request while the count is
     * 15 or less, so there are at most 16 retries, counting from zero.
     */
    public int bannerLoadAttempts = 0;

    /**
     * showInterstitialAd() shows the ad only when this is non-null. Otherwise it returns false,
     * which lets back_button navigate at once.
     */
    public InterstitialAd interstitialAd;
    /**
     * The static loader requests an interstitial only while this is false.
     */
    public boolean interstitialLoaded = false;
    /**
     * Counts interstitial requests from the static loader. Values 0 through 20 pass its check,
     * which allows at most 21 requests.
     */
    public int interstitialAttempts = 0;

    /**
     * Created once in onCreate and reused. showInterstitialAd() sets its window feature and
     * content, themes it and shows it just before the interstitial.
     */
    public Dialog adBreakDialog;
    public FrameLayout bannerContainer;
    /**
     * Read in onCreate from "buttonsound_st" (default true) and, for the next field, from
     * "buttonvibration_st" (default false). playClickFeedback checks both on every press.
     */
    public boolean buttonSoundEnabled = false;
    public boolean buttonVibrationEnabled = false;

    /**
     * Loaded together with decimal_places from "numberformat_st", with a default of 1 there.
     * insertSeparators reads decimal_places: 1 means groups of three digits, and any other value
     * means groups of two.
     */
    public int decimalPlaces = 2;

    static {
        defaultMode = 0;
    }

    /**
     * Requests a fresh interstitial load, with LandAreaAdCallback code 1, rather than showing one.
     * This happens only while the screen is shown, no interstitial is marked loaded and the
     * attempt count is 20 or less. Each call that passes increments interstitialAttempts first, so
     * the 22nd call and every later one does nothing.
     */
    public static void showInterstitialAd(Engineer_land_area_triangle activity) {
        if (activity.mainLayout.isShown() == true) {
            if (activity.interstitialAttempts <= 20 && activity.interstitialLoaded == false) {
                activity.interstitialAttempts++;
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = builder.build();
                InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitialid), adRequest, new LandAreaAdCallback(activity, 1));
            }
        }
    }

    /**
     * Applies a new banner height. It pads mainLayout's top by adHeight rounded to whole pixels,
     * and gives the keypad table full-size TableLayout params with weight 1.15 and 5 dp side and
     * bottom margins. It then saves the height so onCreate can pad the screen the same way on the
     * next launch, before any banner loads.
     */
    public static void applyBannerHeight(Engineer_land_area_triangle activity) {
        if (activity.bannerHeight != activity.adHeight) {
            activity.bannerHeight = activity.adHeight;
            activity.mainLayout.setPadding(0, Math.round(activity.adHeight), 0, 0);
            TableLayout.LayoutParams p = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.MATCH_PARENT);
            p.weight = 1.15f;
            // TypedValue.applyDimension turns 5 dp into pixels for the current density, and the
            // cast truncates. At density 2.625, 5 dp gives 13.125, which becomes 13 px.
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, activity.getResources().getDisplayMetrics());
            p.setMargins(px, 0, px, px);
            activity.allNumberButtonTable.setLayoutParams(p);

            // Persisted so the next onCreate can restore the same padding and keypad margins from
            // "banner_height_st" without waiting for an ad.
            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putFloat("banner_height_st", activity.bannerHeight);
            editor.apply();
        }
    }

    /**
     * Retries the banner on the existing adView. It does so only while the screen is shown, no
     * banner is marked loaded and at most 16 attempts have been made. The view is made invisible
     * before loading and gets a LandAreaTriangleTask listener with code 1, while onCreate's first
     * load uses code 0.
     */
    public static void loadBannerAd(Engineer_land_area_triangle activity) {
        if (activity.mainLayout.isShown() == true) {
            if (activity.bannerLoadAttempts <= 15 && activity.bannerLoaded == false) {
                activity.bannerLoadAttempts++;
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = builder.build();
                activity.adView.setVisibility(View.INVISIBLE);
                activity.adView.loadAd(adRequest);
                activity.adView.setAdListener(new LandAreaTriangleTask(activity, 1));
            }
        }
    }

    /**
     * Cleaned text of every side field, three per lot for fifteen lots. Lot k uses indexes 3k,
     * 3k+1 and 3k+2, so lot 2 uses 6, 7 and 8. equal_button fills and parses entries 0 to
     * fieldSelector, and allClrearbutton_push empties the same range.
     */
    public final String[] inputValues = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
    /**
     * Same array as spinnerSelectedIDs. [0] is the length spinner's item id and [1] the area
     * spinner's; saveUnitSelection writes them and equal_button's two conversion switches read
     * them.
     */
    public final int[] spinnerSelections = {0, 0};
    /**
     * Sum of the lot areas from the last equal press, before any unit scaling. equal_button resets
     * it to 0.0 and then folds each lot into it through ExportUtils.accumulate.
     */
    public Double lastResult = 0.0;
    /**
     * Set by equal_button when any lot's squared-area product is zero or less. It makes the result
     * label show the error string instead of a number; allClrearbutton_push resets it.
     */
    public boolean hasError = false;
    public boolean formulaVisible = false;
    /**
     * Set with errorcode from "theme_color_store_st" in onCreate. setTheme switches on errorcode,
     * not on this copy.
     */
    public int errorCount = 0;
    public int focusedFieldIndex = 0;

    /**
     * Loaded from "commaallow_st" (default true). formatInput inserts digit-group separators only
     * while this is true.
     */
    public boolean autoCalculate = true;
    /**
     * Separator text from R.string.comma, the same value as comma_symbol. formatInput strips it
     * before regrouping, and the insertion steps in insertSeparators assume it is one character
     * long.
     */
    public String commaSymbol = "";

    /**
     * Replaced in setTheme by "scale_animation_speed_st" (default 50). animateScale uses it as the
     * length of each scale animation.
     */
    public int animationDuration = 50;
    public float scaleFactor = 0.85f;

    /**
     * Holds the stored "activity_number_selected_st" value. onCreate fills the star icon when it
     * equals either saved favourite.
     */
    public int lastSpinnerPosition = 0;
    /**
     * First saved favourite, from "1_favourite_button_st". The second favourite is only a local in
     * onCreate.
     */
    public int firstFavouriteButton = 0;

    /**
     * Scales v from full size to scaleX by scaleY about its centre. Any scale still running on v
     * is cancelled first, so only one runs on a view at a time. Because fillAfter is true, the
     * view stays at the final scale until another animation starts on it; a later call back to 1
     * by 1 brings it back to full size.
     */
    public static void animateScale(Engineer_land_area_triangle activity, View v, float scaleX, float scaleY) {
        Animation prev = v.getAnimation();
        if (prev != null && !prev.hasEnded()) {
            prev.cancel();
        }

        // The pivot is the view's centre in its own pixels, using its size at call time. A 200 by
        // 100 view pivots at 100, 50; a view not yet laid out has zero size and pivots at its
        // corner.
        float px = v.getWidth() / 2f;
        float py = v.getHeight() / 2f;

        Animation anim = new ScaleAnimation(
                1f, scaleX,
                1f, scaleY,
                Animation.ABSOLUTE, px,
                Animation.ABSOLUTE, py
        );

        anim.setDuration(activity.animationDuration);
        // Keeps the end scale after the animation finishes instead of snapping back.
        anim.setFillAfter(true);

        v.startAnimation(anim);
    }

    /**
     * Same view as mainLayout. setTheme gives its background a white tint in the day theme.
     */
    public RelativeLayout land_area_triangle_screen_main_layout;
    public ImageView triangle_image;
    /**
     * Older names for views also held as labelText3, addLotText, labelText2 and areaText. onCreate
     * assigns both names from one findViewById call, and setTheme uses these names.
     */
    public TextView weight, button_add_lot, label_2, Area_result;

    /**
     * Same spinners as dimensionUnitSpinner and areaUnitSpinner. setTheme swaps their day-theme
     * drawables through these names.
     */
    public Spinner UnitAColumn, UnitBColumn;

    /**
     * Same table as allNumberButtonTable, the keypad that equal_button and the keyboard buttons
     * hide and show.
     */
    public TableLayout num_rel;

    /**
     * Set to the "userdata" preferences in onCreate before setTheme reads the scale settings from
     * it. preferences holds the same object.
     */
    public SharedPreferences prefs;

    /**
     * Copy of the "dayornight_st" preference, like lightTheme and theme_light. Each copy is a
     * separate boolean, so changing one later does not change the others.
     */
    public boolean isDayTheme = true;

    /**
     * Backs inputFields and editTextArray. Slots 0 to 2 are bound in onCreate, and each later
     * triple only when add_lot_button reveals its row, so entries past fieldSelector can still be
     * null. For that reason, loops over the fields stop at fieldSelector.
     */
    public final EditText[] allEditText = {null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null};

    /**
     * Theme colour index, 0 to 59, from "theme_color_store_st" (default 2). Both switches in
     * setTheme pick colour resources by it, and any other value leaves the slots as they were.
     */
    public int errorcode = 0;

    /**
     * Result area view, the same as anchorView. setTheme gives its background the primary accent
     * tint.
     */
    public View rootLayout;

    /**
     * Theme tints. [1] and [2] are the two accent colours chosen by errorcode, and [0] is the
     * plain key tint, set only in the day theme. btnColors, colorStateLists and tintStates are
     * this same array, so the dialogs and the error highlight all read the colours setTheme wrote.
     */
    public final ColorStateList[] tintsurface = new ColorStateList[3];
    public final int[] textcolor = new int[3];

    /**
     * Decides text colour on accent surfaces: [0] for surfaces tinted with [1], and [1] for
     * surfaces tinted with [2]. Both start true and setTheme only ever clears them. In the day
     * theme true means black text; in the night theme false means black text. colorFlag,
     * reset_array_bool and tintFlags are this same array.
     */
    public final boolean[] txtcolorbuttonoverride = {true, true};

    /**
     * setTheme overwrites this, and animationDuration, with the stored speed.
     */
    public int animationSpeed = 50; // Default scale animation speed

    public float scaleDownValue = 0.85f; // Default scale down value

    /**
     * Styles the screen from errorcode and isDayTheme. The two switches pick accent tints and
     * per-theme text flags; then the system bars, title texts, keypad keys, fields 0 to 2,
     * spinners and touch listeners are set. It dereferences rootLayout, button_add_lot, label_2,
     * num_rel, scrollView and prefs, so onCreate must bind them first. Calling it again replaces
     * the touch listeners, but flags cleared by an earlier call stay cleared.
     */
    @SuppressLint({"ClickableViewAccessibility", "InlinedApi"})
    public final void setTheme() {
        // Each case loads the pair of accent colours named after the index through
        // ViewUtils.landAreaTriangleColorStates, the _1 colour into slot 1 and the _2 colour into
        // slot 2. An index with no case leaves both slots unchanged, which on a first call means
        // null tints.
        switch (errorcode) {
            case 0:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_0_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_0_2);
                break;
            case 1:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_1_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_1_2);

                break;
            case 2:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_2_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_2_2);
                break;
            case 3:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_3_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_3_2);
                break;
            case 4:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_4_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_4_2);
                break;
            case 5:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_5_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_5_2);
                break;
            case 6:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_6_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_6_2);
                break;
            case 7:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_7_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_7_2);
                break;
            case 8:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_8_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_8_2);
                break;
            case 9:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_9_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_9_2);
                break;
            case 10:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_10_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_10_2);
                break;
            case 11:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_11_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_11_2);
                break;
            case 12:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_12_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_12_2);
                break;
            case 13:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_13_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_13_2);
                break;
            case 14:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_14_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_14_2);
                break;
            case 15:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_15_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_15_2);
                break;
            case 16:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_16_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_16_2);
                break;
            case 17:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_17_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_17_2);
                break;
            case 18:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_18_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_18_2);
                break;
            case 19:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_19_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_19_2);
                break;
            case 20:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_20_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_20_2);
                break;
            case 21:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_21_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_21_2);
                break;
            case 22:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_22_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_22_2);
                break;
            case 23:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_23_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_23_2);
                break;
            case 24:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_24_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_24_2);
                break;
            case 25:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_25_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_25_2);
                break;
            case 26:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_26_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_26_2);
                break;
            case 27:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_27_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_27_2);
                break;
            case 28:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_28_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_28_2);
                break;
            case 29:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_29_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_29_2);
                break;
            case 30:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_30_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_30_2);
                break;
            case 31:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_31_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_31_2);
                break;
            case 32:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_32_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_32_2);
                break;
            case 33:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_33_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_33_2);
                break;
            case 34:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_34_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_34_2);
                break;
            case 35:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_35_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_35_2);
                break;
            case 36:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_36_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_36_2);
                break;
            case 37:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_37_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_37_2);
                break;
            case 38:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_38_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_38_2);
                break;
            case 39:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_39_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_39_2);
                break;
            case 40:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_40_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_40_2);
                break;
            case 41:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_41_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_41_2);
                break;
            case 42:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_42_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_42_2);
                break;
            case 43:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_43_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_43_2);
                break;
            case 44:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_44_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_44_2);
                break;
            case 45:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_45_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_45_2);
                break;
            case 46:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_46_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_46_2);
                break;
            case 47:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_47_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_47_2);
                break;
            case 48:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_48_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_48_2);
                break;
            case 49:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_49_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_49_2);
                break;
            case 50:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_50_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_50_2);
                break;
            case 51:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_51_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_51_2);
                break;
            case 52:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_52_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_52_2);
                break;
            case 53:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_53_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_53_2);
                break;
            case 54:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_54_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_54_2);
                break;
            case 55:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_55_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_55_2);
                break;
            case 56:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_56_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_56_2);
                break;
            case 57:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_57_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_57_2);
                break;
            case 58:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_58_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_58_2);
                break;
            case 59:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_59_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_59_2);
                break;
        }
        // Switches on the same index again, this time resolving plain colour ints and clearing
        // text flags for particular index and theme pairs. For example, index 2 in the day theme
        // clears flag 1. Key 3 and the composite image then skip the black text and black icon
        // tint they would otherwise get below.
        switch (errorcode) {
            case 0:
                textcolor[1] = getResources().getColor(R.color.theme_color_0_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                textcolor[1] = getResources().getColor(R.color.theme_color_1_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                textcolor[1] = getResources().getColor(R.color.theme_color_2_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_2_2);
                if (isDayTheme) {
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 3:
                textcolor[1] = getResources().getColor(R.color.theme_color_3_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_3_2);
                if (isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                }
                break;
            case 4:
                textcolor[1] = getResources().getColor(R.color.theme_color_4_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_4_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 5:
                textcolor[1] = getResources().getColor(R.color.theme_color_5_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_5_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                }
                break;
            case 6:
                textcolor[1] = getResources().getColor(R.color.theme_color_6_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                textcolor[1] = getResources().getColor(R.color.theme_color_7_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                textcolor[1] = getResources().getColor(R.color.theme_color_8_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                textcolor[1] = getResources().getColor(R.color.theme_color_9_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                textcolor[1] = getResources().getColor(R.color.theme_color_10_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                textcolor[1] = getResources().getColor(R.color.theme_color_11_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                textcolor[1] = getResources().getColor(R.color.theme_color_12_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_12_2);
                // For index 12 the visible effect is the same in both themes. The day theme clears
                // flag 0 and reads true as black; the night theme clears flag 1 and reads false as
                // black. Either way, surfaces tinted with [2] get black text and surfaces tinted
                // with [1] do not.
                if (isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                } else {
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 13:
                textcolor[1] = getResources().getColor(R.color.theme_color_13_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_13_2);
                if (isDayTheme) {
                    txtcolorbuttonoverride[1] = false;
                } else {
                    txtcolorbuttonoverride[0] = false;
                }
                break;
            case 14:
                textcolor[1] = getResources().getColor(R.color.theme_color_14_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_14_2);
                if (isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 15:
                textcolor[1] = getResources().getColor(R.color.theme_color_15_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_15_2);
                if (isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 16:
                textcolor[1] = getResources().getColor(R.color.theme_color_16_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_16_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 17:
                textcolor[1] = getResources().getColor(R.color.theme_color_17_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_17_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 18:
                textcolor[1] = getResources().getColor(R.color.theme_color_18_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_18_2);
                if (isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 19:
                textcolor[1] = getResources().getColor(R.color.theme_color_19_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_19_2);
                if (isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 20:
                textcolor[1] = getResources().getColor(R.color.theme_color_20_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_20_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                }
                break;
            case 21:
                textcolor[1] = getResources().getColor(R.color.theme_color_21_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_21_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 22:
                textcolor[1] = getResources().getColor(R.color.theme_color_22_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_22_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 23:
                textcolor[1] = getResources().getColor(R.color.theme_color_23_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_23_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 24:
                textcolor[1] = getResources().getColor(R.color.theme_color_24_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_24_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 25:
                textcolor[1] = getResources().getColor(R.color.theme_color_25_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_25_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                }
                break;
            case 26:
                textcolor[1] = getResources().getColor(R.color.theme_color_26_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_26_2);
                if (isDayTheme) {
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 27:
                textcolor[1] = getResources().getColor(R.color.theme_color_27_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_27_2);
                if (isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                }
                break;
            case 28:
                textcolor[1] = getResources().getColor(R.color.theme_color_28_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                textcolor[1] = getResources().getColor(R.color.theme_color_29_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                textcolor[1] = getResources().getColor(R.color.theme_color_30_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_30_2);
                if (isDayTheme) {
                    txtcolorbuttonoverride[1] = false;
                } else {
                    txtcolorbuttonoverride[0] = false;
                }
                break;
            case 31:
                textcolor[1] = getResources().getColor(R.color.theme_color_31_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_31_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[1] = false;
                } else {
                    txtcolorbuttonoverride[0] = false;
                }
                break;
            case 32:
                textcolor[1] = getResources().getColor(R.color.theme_color_32_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_32_2);
                if (isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                }
                break;
            case 33:
                textcolor[1] = getResources().getColor(R.color.theme_color_33_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_33_2);
                if (isDayTheme) {
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 34:
                textcolor[1] = getResources().getColor(R.color.theme_color_34_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_34_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[1] = false;
                } else {
                    txtcolorbuttonoverride[0] = false;
                }
                break;
            case 35:
                textcolor[1] = getResources().getColor(R.color.theme_color_35_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_35_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                } else {
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 36:
                textcolor[1] = getResources().getColor(R.color.theme_color_36_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_36_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 37:
                textcolor[1] = getResources().getColor(R.color.theme_color_37_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_37_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 38:
                textcolor[1] = getResources().getColor(R.color.theme_color_38_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_38_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 39:
                textcolor[1] = getResources().getColor(R.color.theme_color_39_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_39_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                }
                break;
            case 40:
                textcolor[1] = getResources().getColor(R.color.theme_color_40_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_40_2);
                if (isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 41:
                textcolor[1] = getResources().getColor(R.color.theme_color_41_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_41_2);
                if (isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 42:
                textcolor[1] = getResources().getColor(R.color.theme_color_42_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                textcolor[1] = getResources().getColor(R.color.theme_color_43_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                textcolor[1] = getResources().getColor(R.color.theme_color_44_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_44_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 45:
                textcolor[1] = getResources().getColor(R.color.theme_color_45_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_45_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 46:
                textcolor[1] = getResources().getColor(R.color.theme_color_46_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_46_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 47:
                textcolor[1] = getResources().getColor(R.color.theme_color_47_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_47_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 48:
                textcolor[1] = getResources().getColor(R.color.theme_color_48_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_48_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                }
                break;
            case 49:
                textcolor[1] = getResources().getColor(R.color.theme_color_49_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_49_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 50:
                textcolor[1] = getResources().getColor(R.color.theme_color_50_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                textcolor[1] = getResources().getColor(R.color.theme_color_51_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                textcolor[1] = getResources().getColor(R.color.theme_color_52_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_52_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 53:
                textcolor[1] = getResources().getColor(R.color.theme_color_53_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_53_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 54:
                textcolor[1] = getResources().getColor(R.color.theme_color_54_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_54_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 55:
                textcolor[1] = getResources().getColor(R.color.theme_color_55_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_55_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                }
                break;
            case 56:
                textcolor[1] = getResources().getColor(R.color.theme_color_56_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_56_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 57:
                textcolor[1] = getResources().getColor(R.color.theme_color_57_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_57_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 58:
                textcolor[1] = getResources().getColor(R.color.theme_color_58_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_58_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                } else {
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 59:
                textcolor[1] = getResources().getColor(R.color.theme_color_59_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_59_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[1] = false;
                } else {
                    txtcolorbuttonoverride[0] = false;
                }
                break;
        }

        // Plain black colour int, used for key and title text whenever a flag check selects black.
        int textcolorblack = getResources().getColor(R.color.black);

        // Black as a colour state list, used for the composite image's icon tint.
        ColorStateList colorbuttonone = ViewUtils.landAreaTriangleColorStates(this, R.color.black);

        ColorStateList colorbuttontwo = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));

        // System bar colouring runs only on API 26 and up. Below that, this block is skipped and
        // the bars are not touched here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            int statusBarColor = getResources().getColor(R.color.theme_black_0);
            final int navigationBarColor;
            int lightStatusBarFlag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            int lightNavigationBarFlag = 0x00000010; // View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR

            // The day theme sets both light-bar flags on top of the current visibility bits and
            // uses white bars. The night theme clears the same two bits and uses dark bars. Both
            // branches replace the status colour chosen before the branch.
            if (isDayTheme) {
                // Add the light flags to indicate that dark icons should be used on a light background.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | lightStatusBarFlag);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | lightNavigationBarFlag);
                statusBarColor = getResources().getColor(R.color.theme_white_0);
                navigationBarColor = getResources().getColor(R.color.theme_white_0);
            } else {
                // Remove the light flags to indicate that light icons should be used on a dark background.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~lightStatusBarFlag);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~lightNavigationBarFlag);
                statusBarColor = getResources().getColor(R.color.theme_black_1);
                navigationBarColor = getResources().getColor(R.color.theme_black_1);
            }

            // Set the status and navigation bar colors
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, statusBarColor, navigationBarColor);
        }

        // The result area takes the primary accent tint in both themes.
        rootLayout.setBackgroundTintList(tintsurface[1]);

        // View bindings
        Button[] all_button_keyboard = {
                findViewById(R.id.keyboard_button_0),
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

        ImageView[] top_bar_button = {
                findViewById(R.id.top_bar_button_0),
                findViewById(R.id.top_bar_button_1),
                findViewById(R.id.top_bar_button_2)
        };

        ImageView[] composite_image = {
                findViewById(R.id.keyboard_image_0)
        };

        TextView title_text_0 = findViewById(R.id.title_non_text_0);
        TextView title_text_1 = findViewById(R.id.title_non_text_1);
        TextView title_text_2 = findViewById(R.id.title_non_text_2);

        // Set background tint for the title texts
        title_text_0.setBackgroundTintList(tintsurface[1]);
        title_text_1.setBackgroundTintList(tintsurface[1]);
        title_text_2.setBackgroundTintList(tintsurface[1]);

        // The add-lot label starts in the primary accent. add_lot_button switches it to the
        // secondary accent when a free user reaches the lot limit, and allClrearbutton_push
        // switches it back.
        button_add_lot.setBackgroundTintList(tintsurface[1]);

        // In the day theme, keys 7, 8, 12, 13, 17 and 18 take the primary accent and key 3 the
        // secondary accent. Every other key gets the white tint and black text. Text on the accent
        // keys turns black only while the matching flag is still true.
        if (isDayTheme) {
            tintsurface[0] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_white_1);
            for (int i = 0; i < all_button_keyboard.length; i++) {
                // While flag 0 holds, the title texts and the add-lot label also turn black. They
                // are set once per accent key, so the same colour is written repeatedly with the
                // same result.
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    all_button_keyboard[i].setBackgroundTintList(tintsurface[1]);

                    if (txtcolorbuttonoverride[0]) {
                        all_button_keyboard[i].setTextColor(textcolorblack);
                        title_text_0.setTextColor(textcolorblack);
                        title_text_1.setTextColor(textcolorblack);
                        title_text_2.setTextColor(textcolorblack);
                        button_add_lot.setTextColor(textcolorblack);
                    }
                } else if (i == 3) {
                    all_button_keyboard[i].setBackgroundTintList(tintsurface[2]);
                    if (txtcolorbuttonoverride[1]) {
                        all_button_keyboard[i].setTextColor(textcolorblack);
                    }
                } else {
                    all_button_keyboard[i].setTextColor(textcolorblack);
                    all_button_keyboard[i].setBackgroundTintList(tintsurface[0]);
                }
            }

            // The composite image always takes the secondary accent. Its icon turns black only
            // with flag 1, matching key 3.
            composite_image[0].setBackgroundTintList(tintsurface[2]);
            if (txtcolorbuttonoverride[1]) composite_image[0].setImageTintList(colorbuttonone);

            // Day theme only: the main layout, keypad table and scroll view get a white tint, and
            // the three top-bar icons become black on white.
            land_area_triangle_screen_main_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            num_rel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            scrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            for (int i = 0; i < top_bar_button.length; i++){
                top_bar_button[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                top_bar_button[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

        } else {
            // Night theme
            // Apply night theme specific configurations
            for (int i = 0; i < all_button_keyboard.length; i++) {
                // The night theme reverses the flag test, so accent keys get black text when a
                // flag is false. The night branch has no else case, so plain keys keep the
                // layout's colours.
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    all_button_keyboard[i].setBackgroundTintList(tintsurface[1]);
                    if (!txtcolorbuttonoverride[0]) {
                        all_button_keyboard[i].setTextColor(textcolorblack);
                        title_text_0.setTextColor(textcolorblack);
                        title_text_1.setTextColor(textcolorblack);
                        title_text_2.setTextColor(textcolorblack);
                        button_add_lot.setTextColor(textcolorblack);
                    }
                } else if (i == 3) {
                    // Background tint specific to the color scheme
                    all_button_keyboard[i].setBackgroundTintList(tintsurface[2]);
                    if (!txtcolorbuttonoverride[1]) {
                        all_button_keyboard[i].setTextColor(textcolorblack);
                    }
                }
            }
            // Background tint specific to the color scheme
            composite_image[0].setBackgroundTintList(tintsurface[2]);
            if (!txtcolorbuttonoverride[1]) composite_image[0].setImageTintList(colorbuttonone);
        }
        // Further day-only styling for the result label, the triangle image, the area texts, both
        // spinners and fields 0 to 2; the night theme keeps their layout defaults. The loop covers
        // only fields 0 to 2, the only ones bound when onCreate calls this.
        if (isDayTheme){
            label_2.setTextColor(getResources().getColor(R.color.black));
            label_2.setBackgroundResource(R.color.theme_white_1);
            triangle_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));

            weight.setTextColor(getResources().getColor(R.color.black));
            Area_result.setTextColor(getResources().getColor(R.color.black));
            UnitAColumn.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            UnitAColumn.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            UnitBColumn.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            UnitBColumn.setBackgroundResource(R.drawable.theme_spinner_right_round_day);

            for (int i = 0; i <= 2; i++) {
                ViewUtils.setTextColorFromResource(this, R.color.black, allEditText[i]);
                ViewUtils.setHintColor(this, R.color.hintbalckcolor, allEditText[i]);
                allEditText[i].setBackgroundResource(R.color.theme_white_1);
            }
        }

        // Scale settings come from prefs: "scale_down_value_st" (default 0.9) and
        // "scale_animation_speed_st" (default 50). The speed is stored in both animationDuration
        // and animationSpeed.
        scaleDownValue = prefs.getFloat("scale_down_value_st", 0.9f);
        animationDuration = animationSpeed = prefs.getInt("scale_animation_speed_st", 50);
        // Each view gets its own ButtonTouchListener. A later setTheme call replaces these
        // listeners rather than adding more.
        for (Button button : all_button_keyboard) {
            // ButtonTouchListener receives the activity and a code for each group of views: 0 for
            // keypad keys, 1 for the composite image and 2 for the top-bar icons.
            button.setOnTouchListener(new ButtonTouchListener(this, 0));
        }

        for (ImageView like_button : composite_image) {
            like_button.setOnTouchListener(new ButtonTouchListener(this, 1));
        }

        for (ImageView like_imagebutton : top_bar_button) {
            like_imagebutton.setOnTouchListener(new ButtonTouchListener(this, 2));
        }
    }

    /**
     * Shows the ad-break dialog and then the loaded interstitial, and returns true. When no
     * interstitial is held, it shows nothing and returns false, so back_button can navigate at
     * once. Each call moves the dialog to the next of four animations and saves the choice under
     * "ad_break_random_anim_st".
     */
    public final boolean showInterstitialAd() {
        if (interstitialAd != null) {
            // Android accepts window features only before content is added, so
            // requestWindowFeature has to come before setContentView.
            adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adBreakDialog.setContentView(R.layout.bottom_ad_break);
            adBreakDialog.setCancelable(false);

            // Only the day theme recolours the wait text and the panel; the night theme uses the
            // layout's colours.
            if(lightTheme){
                TextView adBreakWaitText=(TextView) adBreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout adBreakLinearLayout=(LinearLayout) adBreakDialog.findViewById(R.id.ad_break_linear_layout);

                adBreakWaitText.setTextColor(getResources().getColor(R.color.black));
                adBreakWaitText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                adBreakLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            LottieAnimationView mLottieAnimationView = (LottieAnimationView) adBreakDialog.findViewById(R.id.ad_break_lottie_anim);

            // Cycle through the four animations on each ad break
            int state=preferences.getInt("ad_break_random_anim_st",0);

            // Steps the stored index through 0, 1, 2, 3 and back to 0; a stored 3 or anything
            // larger wraps to 0. With nothing stored, the first ad break uses state 1 and shows
            // animation_lottie_2.
            if(state>2){
                state=0;
            }
            else {
                state=state+1;
            }

            ScreenHelpers.putIntAndApply(preferences,"ad_break_random_anim_st",state);

            switch(state){
                case 0:
                    mLottieAnimationView.setAnimation(R.raw.animation_lottie_1);
                    break;
                case 1:
                    mLottieAnimationView.setAnimation(R.raw.animation_lottie_2);
                    break;
                case 2:
                    mLottieAnimationView.setAnimation(R.raw.animation_lottie_3);
                    break;
                case 3:
                    mLottieAnimationView.setAnimation(R.raw.animation_lottie_4);
                    break;
            }

            // The dialog is shown first and its window adjusted afterwards: full width, wrapped
            // height, bottom gravity and the DialogAnimation style.
            adBreakDialog.show();
            adBreakDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0,adBreakDialog.getWindow());
            adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);

            // The interstitial is shown over this activity. This method does not dismiss the
            // ad-break dialog.
            interstitialAd.show(this);
            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    //add table layout
    public TableRow addLotRow;
    /**
     * Same view as button_add_lot. add_lot_button switches its tint to the secondary accent when a
     * free user reaches two extra lots.
     */
    public TextView addLotText;
    /**
     * Loaded in onCreate from "alreadypurchased_st". add_lot_button allows fourteen extra lots
     * when this is true and two otherwise.
     */
    public boolean alreadyPurchased = false;
    /**
     * Day-theme flag read by most methods after onCreate. It holds the same stored value as
     * isDayTheme and theme_light.
     */
    public boolean lightTheme = true;
    /**
     * Same array as allEditText and inputFields.
     */
    public final EditText[] editTextArray = allEditText;
    /**
     * Lot rows 0 to 14, the same array as lotRows. Row 0 stays visible; onCreate hides rows 1 to
     * 14, and add_lot_button reveals row countTable1.
     */
    public final TableRow[] obj_table = {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
    /**
     * Index of the last side field in use. add_lot_button and allClrearbutton_push set it
     * alongside countTable1 to 3 × countTable1 + 2: 2 with one lot, 5 with two, up to 44 with
     * fifteen. Loops over fields and inputValues stop here.
     */
    public int fieldSelector = 2;
    /**
     * Number of extra lots shown beyond row 0. equal_button visits lots 0 to this value, and
     * allClrearbutton_push hides rows 1 to it.
     */
    public int countTable1 = 0;
    /**
     * btnColors and colorFlag are the tint and flag arrays filled by setTheme, under other names.
     */
    public final ColorStateList[] btnColors = tintsurface;
    public final boolean[] colorFlag = txtcolorbuttonoverride;

    /**
     * Reveals the next lot row, binds its three fields, focuses the first one and moves
     * fieldSelector to the new last field. Purchased users can reach countTable1 14, fifteen lots,
     * after which the add row is hidden. Free users get two extra rows; a third press undoes its
     * own increment and opens the purchase sheet instead.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void add_lot_button(View view) {
        playClickFeedback();

        if (alreadyPurchased) {
            countTable1++;
            // Hide the "Add Lot" row once all 14 extra lots are shown
            if (countTable1 >= 14) {
                addLotRow.setVisibility(View.GONE);
            } else {
                addLotRow.setVisibility(View.VISIBLE);
            }

            // Show the next lot row and set up its three input fields
            switch (countTable1) {
                // Each case follows one pattern for lot k. It shows row k and binds fields 3k to
                // 3k+2 from land_e_text ids 3k+1 to 3k+3. It turns off the soft keyboard, since
                // input comes from the on-screen keypad, then focuses field 3k and sets
                // fieldSelector to 3k+2. For k = 1 that means fields 3, 4 and 5 from ids 4, 5 and
                // 6.
                case 1:
                    obj_table[1].setVisibility(View.VISIBLE);
                    editTextArray[3] = findViewById(R.id.land_e_text_4);
                    editTextArray[4] = findViewById(R.id.land_e_text_5);
                    editTextArray[5] = findViewById(R.id.land_e_text_6);
                    editTextArray[3].setShowSoftInputOnFocus(false);
                    editTextArray[4].setShowSoftInputOnFocus(false);
                    editTextArray[5].setShowSoftInputOnFocus(false);


                    editTextArray[3].requestFocus();
                    // Set only after the three fields are bound, because loops up to fieldSelector
                    // call methods on every field in that range.
                    fieldSelector = 5;

                    for (int i = 3; i <= 5; i++) {
                        // The new fields get the theme's text, hint and background colours here,
                        // since setTheme only styled fields 0 to 2.
                        if (lightTheme) {
                            ViewUtils.setTextColorFromResource(this, R.color.black, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintbalckcolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                        } else {
                            ViewUtils.setTextColorFromResource(this, R.color.white, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintwhitecolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                        }

                        // Each field gets an EditTextTouchListener with its own index and a
                        // per-row code. Purchased rows use codes 0 to 3 and 5 to 14, the first
                        // three fields use 4, and the two free rows use 15 and 16.
                        editTextArray[i].setOnTouchListener(new EditTextTouchListener(this, i, 0));
                    }
                    break;
                case 2:

                    obj_table[2].setVisibility(View.VISIBLE);
                    editTextArray[6] = findViewById(R.id.land_e_text_7);
                    editTextArray[7] = findViewById(R.id.land_e_text_8);
                    editTextArray[8] = findViewById(R.id.land_e_text_9);
                    editTextArray[6].setShowSoftInputOnFocus(false);
                    editTextArray[7].setShowSoftInputOnFocus(false);
                    editTextArray[8].setShowSoftInputOnFocus(false);


                    editTextArray[6].requestFocus();
                    fieldSelector = 8;

                    for (int i = 6; i <= 8; i++) {
                        if (lightTheme) {
                            ViewUtils.setTextColorFromResource(this, R.color.black, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintbalckcolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                        } else {
                            ViewUtils.setTextColorFromResource(this, R.color.white, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintwhitecolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                        }

                        editTextArray[i].setOnTouchListener(new EditTextTouchListener(this, i, 1));
                    }
                    break;
                case 3:

                    obj_table[3].setVisibility(View.VISIBLE);
                    editTextArray[9] = findViewById(R.id.land_e_text_10);
                    editTextArray[10] = findViewById(R.id.land_e_text_11);
                    editTextArray[11] = findViewById(R.id.land_e_text_12);
                    editTextArray[9].setShowSoftInputOnFocus(false);
                    editTextArray[10].setShowSoftInputOnFocus(false);
                    editTextArray[11].setShowSoftInputOnFocus(false);


                    editTextArray[9].requestFocus();
                    fieldSelector = 11;

                    for (int i = 9; i <= 11; i++) {
                        if (lightTheme) {
                            ViewUtils.setTextColorFromResource(this, R.color.black, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintbalckcolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                        } else {
                            ViewUtils.setTextColorFromResource(this, R.color.white, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintwhitecolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                        }

                        editTextArray[i].setOnTouchListener(new EditTextTouchListener(this, i, 2));
                    }
                    break;
                case 4:
                    obj_table[4].setVisibility(View.VISIBLE);
                    editTextArray[12] = findViewById(R.id.land_e_text_13);
                    editTextArray[13] = findViewById(R.id.land_e_text_14);
                    editTextArray[14] = findViewById(R.id.land_e_text_15);
                    editTextArray[12].setShowSoftInputOnFocus(false);
                    editTextArray[13].setShowSoftInputOnFocus(false);
                    editTextArray[14].setShowSoftInputOnFocus(false);


                    editTextArray[12].requestFocus();
                    fieldSelector = 14;

                    for (int i = 12; i <= 14; i++) {
                        if (lightTheme) {
                            ViewUtils.setTextColorFromResource(this, R.color.black, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintbalckcolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                        } else {
                            ViewUtils.setTextColorFromResource(this, R.color.white, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintwhitecolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                        }

                        editTextArray[i].setOnTouchListener(new EditTextTouchListener(this, i, 3));
                    }
                    break;
                case 5:
                    obj_table[5].setVisibility(View.VISIBLE);
                    editTextArray[15] = findViewById(R.id.land_e_text_16);
                    editTextArray[16] = findViewById(R.id.land_e_text_17);
                    editTextArray[17] = findViewById(R.id.land_e_text_18);
                    editTextArray[15].setShowSoftInputOnFocus(false);
                    editTextArray[16].setShowSoftInputOnFocus(false);
                    editTextArray[17].setShowSoftInputOnFocus(false);

                    editTextArray[15].requestFocus();
                    fieldSelector = 17;
                    for (int i = 15; i <= 17; i++) {
                        if (lightTheme) {
                            ViewUtils.setTextColorFromResource(this, R.color.black, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintbalckcolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                        } else {
                            ViewUtils.setTextColorFromResource(this, R.color.white, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintwhitecolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                        }

                        editTextArray[i].setOnTouchListener(new EditTextTouchListener(this, i, 5));
                    }
                    break;
                case 6:
                    obj_table[6].setVisibility(View.VISIBLE);
                    editTextArray[18] = findViewById(R.id.land_e_text_19);
                    editTextArray[19] = findViewById(R.id.land_e_text_20);
                    editTextArray[20] = findViewById(R.id.land_e_text_21);
                    editTextArray[18].setShowSoftInputOnFocus(false);
                    editTextArray[19].setShowSoftInputOnFocus(false);
                    editTextArray[20].setShowSoftInputOnFocus(false);


                    editTextArray[18].requestFocus();
                    fieldSelector = 20;
                    for (int i = 18; i <= 20; i++) {
                        if (lightTheme) {
                            ViewUtils.setTextColorFromResource(this, R.color.black, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintbalckcolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                        } else {
                            ViewUtils.setTextColorFromResource(this, R.color.white, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintwhitecolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                        }

                        editTextArray[i].setOnTouchListener(new EditTextTouchListener(this, i, 6));
                    }
                    break;
                case 7:

                    obj_table[7].setVisibility(View.VISIBLE);
                    editTextArray[21] = findViewById(R.id.land_e_text_22);
                    editTextArray[22] = findViewById(R.id.land_e_text_23);
                    editTextArray[23] = findViewById(R.id.land_e_text_24);
                    editTextArray[21].setShowSoftInputOnFocus(false);
                    editTextArray[22].setShowSoftInputOnFocus(false);
                    editTextArray[23].setShowSoftInputOnFocus(false);


                    editTextArray[21].requestFocus();
                    fieldSelector = 23;
                    for (int i = 21; i <= 23; i++) {
                        if (lightTheme) {
                            ViewUtils.setTextColorFromResource(this, R.color.black, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintbalckcolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                        } else {
                            ViewUtils.setTextColorFromResource(this, R.color.white, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintwhitecolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                        }

                        editTextArray[i].setOnTouchListener(new EditTextTouchListener(this, i, 7));
                    }
                    break;
                case 8:

                    obj_table[8].setVisibility(View.VISIBLE);
                    editTextArray[24] = findViewById(R.id.land_e_text_25);
                    editTextArray[25] = findViewById(R.id.land_e_text_26);
                    editTextArray[26] = findViewById(R.id.land_e_text_27);
                    editTextArray[24].setShowSoftInputOnFocus(false);
                    editTextArray[25].setShowSoftInputOnFocus(false);
                    editTextArray[26].setShowSoftInputOnFocus(false);


                    editTextArray[24].requestFocus();
                    fieldSelector = 26;
                    for (int i = 24; i <= 26; i++) {
                        if (lightTheme) {
                            ViewUtils.setTextColorFromResource(this, R.color.black, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintbalckcolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                        } else {
                            ViewUtils.setTextColorFromResource(this, R.color.white, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintwhitecolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                        }

                        editTextArray[i].setOnTouchListener(new EditTextTouchListener(this, i, 8));
                    }
                    break;
                case 9:

                    obj_table[9].setVisibility(View.VISIBLE);
                    editTextArray[27] = findViewById(R.id.land_e_text_28);
                    editTextArray[28] = findViewById(R.id.land_e_text_29);
                    editTextArray[29] = findViewById(R.id.land_e_text_30);
                    editTextArray[27].setShowSoftInputOnFocus(false);
                    editTextArray[28].setShowSoftInputOnFocus(false);
                    editTextArray[29].setShowSoftInputOnFocus(false);


                    editTextArray[27].requestFocus();
                    fieldSelector = 29;
                    for (int i = 27; i <= 29; i++) {
                        if (lightTheme) {
                            ViewUtils.setTextColorFromResource(this, R.color.black, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintbalckcolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                        } else {
                            ViewUtils.setTextColorFromResource(this, R.color.white, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintwhitecolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                        }

                        editTextArray[i].setOnTouchListener(new EditTextTouchListener(this, i, 9));
                    }
                    break;
                case 10:

                    obj_table[10].setVisibility(View.VISIBLE);
                    editTextArray[30] = findViewById(R.id.land_e_text_31);
                    editTextArray[31] = findViewById(R.id.land_e_text_32);
                    editTextArray[32] = findViewById(R.id.land_e_text_33);
                    editTextArray[30].setShowSoftInputOnFocus(false);
                    editTextArray[31].setShowSoftInputOnFocus(false);
                    editTextArray[32].setShowSoftInputOnFocus(false);


                    editTextArray[30].requestFocus();
                    fieldSelector = 32;
                    for (int i = 30; i <= 32; i++) {
                        if (lightTheme) {
                            ViewUtils.setTextColorFromResource(this, R.color.black, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintbalckcolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                        } else {
                            ViewUtils.setTextColorFromResource(this, R.color.white, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintwhitecolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                        }

                        editTextArray[i].setOnTouchListener(new EditTextTouchListener(this, i, 10));
                    }
                    break;
                case 11:

                    obj_table[11].setVisibility(View.VISIBLE);
                    editTextArray[33] = findViewById(R.id.land_e_text_34);
                    editTextArray[34] = findViewById(R.id.land_e_text_35);
                    editTextArray[35] = findViewById(R.id.land_e_text_36);
                    editTextArray[33].setShowSoftInputOnFocus(false);
                    editTextArray[34].setShowSoftInputOnFocus(false);
                    editTextArray[35].setShowSoftInputOnFocus(false);


                    editTextArray[33].requestFocus();
                    fieldSelector = 35;
                    for (int i = 33; i <= 35; i++) {
                        if (lightTheme) {
                            ViewUtils.setTextColorFromResource(this, R.color.black, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintbalckcolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                        } else {
                            ViewUtils.setTextColorFromResource(this, R.color.white, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintwhitecolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                        }

                        editTextArray[i].setOnTouchListener(new EditTextTouchListener(this, i, 11));
                    }
                    break;
                case 12:

                    obj_table[12].setVisibility(View.VISIBLE);
                    editTextArray[36] = findViewById(R.id.land_e_text_37);
                    editTextArray[37] = findViewById(R.id.land_e_text_38);
                    editTextArray[38] = findViewById(R.id.land_e_text_39);
                    editTextArray[36].setShowSoftInputOnFocus(false);
                    editTextArray[37].setShowSoftInputOnFocus(false);
                    editTextArray[38].setShowSoftInputOnFocus(false);


                    editTextArray[36].requestFocus();
                    fieldSelector = 38;
                    for (int i = 36; i <= 38; i++) {
                        if (lightTheme) {
                            ViewUtils.setTextColorFromResource(this, R.color.black, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintbalckcolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                        } else {
                            ViewUtils.setTextColorFromResource(this, R.color.white, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintwhitecolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                        }

                        editTextArray[i].setOnTouchListener(new EditTextTouchListener(this, i, 12));
                    }
                    break;
                case 13:

                    obj_table[13].setVisibility(View.VISIBLE);
                    editTextArray[39] = findViewById(R.id.land_e_text_40);
                    editTextArray[40] = findViewById(R.id.land_e_text_41);
                    editTextArray[41] = findViewById(R.id.land_e_text_42);
                    editTextArray[39].setShowSoftInputOnFocus(false);
                    editTextArray[40].setShowSoftInputOnFocus(false);
                    editTextArray[41].setShowSoftInputOnFocus(false);


                    editTextArray[39].requestFocus();
                    fieldSelector = 41;
                    for (int i = 39; i <= 41; i++) {
                        if (lightTheme) {
                            ViewUtils.setTextColorFromResource(this, R.color.black, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintbalckcolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                        } else {
                            ViewUtils.setTextColorFromResource(this, R.color.white, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintwhitecolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                        }

                        editTextArray[i].setOnTouchListener(new EditTextTouchListener(this, i, 13));
                    }
                    break;
                case 14:

                    obj_table[14].setVisibility(View.VISIBLE);
                    editTextArray[42] = findViewById(R.id.land_e_text_43);
                    editTextArray[43] = findViewById(R.id.land_e_text_44);
                    editTextArray[44] = findViewById(R.id.land_e_text_45);
                    editTextArray[42].setShowSoftInputOnFocus(false);
                    editTextArray[43].setShowSoftInputOnFocus(false);
                    editTextArray[44].setShowSoftInputOnFocus(false);


                    editTextArray[42].requestFocus();
                    fieldSelector = 44;
                    for (int i = 42; i <= 44; i++) {
                        if (lightTheme) {
                            ViewUtils.setTextColorFromResource(this, R.color.black, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintbalckcolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                        } else {
                            ViewUtils.setTextColorFromResource(this, R.color.white, editTextArray[i]);
                            ViewUtils.setHintColor(this, R.color.hintwhitecolor, editTextArray[i]);
                            editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                        }

                        editTextArray[i].setOnTouchListener(new EditTextTouchListener(this, i, 14));
                    }
                    break;
            }
        } else {
            // Handle scenario where not alreadyPurchased
            if (!alreadyPurchased) {
                // On the free path the counter moves first and is checked after the switch, so a
                // third press briefly reaches 3 before being stepped back.
                countTable1++;
                // Only the first two extra lots are available without a purchase
                switch (countTable1) {
                    case 1:
                        obj_table[1].setVisibility(View.VISIBLE);
                        editTextArray[3] = findViewById(R.id.land_e_text_4);
                        editTextArray[4] = findViewById(R.id.land_e_text_5);
                        editTextArray[5] = findViewById(R.id.land_e_text_6);
                        editTextArray[3].setShowSoftInputOnFocus(false);
                        editTextArray[4].setShowSoftInputOnFocus(false);
                        editTextArray[5].setShowSoftInputOnFocus(false);
                        // Same binding as the purchased path, except that colours are applied
                        // before focus is requested and the listeners use codes 15 and 16.
                        for (int i = 3; i <= 5; i++) {
                            if (lightTheme) {
                                ViewUtils.setTextColorFromResource(this, R.color.black, editTextArray[i]);
                                ViewUtils.setHintColor(this, R.color.hintbalckcolor, editTextArray[i]);
                                editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                            } else {
                                ViewUtils.setTextColorFromResource(this, R.color.white, editTextArray[i]);
                                ViewUtils.setHintColor(this, R.color.hintwhitecolor, editTextArray[i]);
                                editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                            }
                        }

                        editTextArray[3].requestFocus();
                        fieldSelector = 5;
                        for (int i = 3; i <= 5; i++) {
                            editTextArray[i].setOnTouchListener(new EditTextTouchListener(this, i, 15));
                        }
                        break;
                    case 2:
                        obj_table[2].setVisibility(View.VISIBLE);
                        editTextArray[6] = findViewById(R.id.land_e_text_7);
                        editTextArray[7] = findViewById(R.id.land_e_text_8);
                        editTextArray[8] = findViewById(R.id.land_e_text_9);
                        editTextArray[6].setShowSoftInputOnFocus(false);
                        editTextArray[7].setShowSoftInputOnFocus(false);
                        editTextArray[8].setShowSoftInputOnFocus(false);
                        for (int i = 6; i <= 8; i++) {
                            if (lightTheme) {
                                ViewUtils.setTextColorFromResource(this, R.color.black, editTextArray[i]);
                                ViewUtils.setHintColor(this, R.color.hintbalckcolor, editTextArray[i]);
                                editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                            } else {
                                ViewUtils.setTextColorFromResource(this, R.color.white, editTextArray[i]);
                                ViewUtils.setHintColor(this, R.color.hintwhitecolor, editTextArray[i]);
                                editTextArray[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                            }
                        }

                        editTextArray[6].requestFocus();
                        fieldSelector = 8;
                        for (int i = 6; i <= 8; i++) {
                            editTextArray[i].setOnTouchListener(new EditTextTouchListener(this, i, 16));
                        }
                        break;
                }

                // Restyle the "Add Lot" button once the free lots are used up
                if (countTable1 == 2) {
                    // At two extra lots the add label takes the secondary accent. Its text is
                    // black in the day theme when flag 1 is true and in the night theme when flag
                    // 1 is false, the same rule as key 3 in setTheme.
                    if (lightTheme) {
                        addLotText.setBackgroundTintList(btnColors[2]);
                        addLotText.setTextColor(colorFlag[1] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
                    } else {
                        addLotText.setBackgroundTintList(btnColors[2]);
                        addLotText.setTextColor(colorFlag[1] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
                    }
                }

                // A press past the free limit is undone, so countTable1 and fieldSelector stay at
                // 2 and 8 and no row or field changes; only the purchase sheet opens.
                if (countTable1 >= 3) {
                    countTable1--;
                    showProBottomSheet();
                }
            }
        }
    }
    /**
     * Resets to a single empty lot. It hides the extra rows and clears fields and inputValues up
     * to the old fieldSelector, then drops the counters to 0 and 2. It also clears the result and
     * restores the theme colours of fields 0 to 2 and of the add label.
     */
    public void allClrearbutton_push(View view) {
        playClickFeedback();
        // Hides rows 1 to countTable1 while countTable1 still holds its old value; resetting it first
        // would leave extra rows showing.
        for (int i = 1; i <= countTable1; i = i + 1) {
            lotRows[i].setVisibility(View.GONE);
        }
        // Clears every field in use before fieldSelector drops back to 2, so fields of removed
        // lots don't keep old text.
        for (int i = 0; i <= fieldSelector; i = i + 1) {
            inputFields[i].setText("");
            inputValues[i] = "";
        }
        countTable1 = 0;
        fieldSelector = 2;
        // The result goes blank, so no total is left beside fields that were just cleared.
        labelText2.setText("");
        if (hasError) {
            hasError = false;
        }
        // Fields 0 to 2 lose any error tint left by equal_button and get the theme's background
        // and text colour again.
        if (lightTheme) {
            inputFields[0].setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_1)));
            inputFields[1].setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_1)));
            inputFields[2].setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_1)));
            ViewUtils.setTextColorFromResource(this,R.color.black,inputFields[0]);
            ViewUtils.setTextColorFromResource(this,R.color.black,inputFields[1]);
            inputFields[2].setTextColor(this.getResources().getColor(R.color.black));
        } else  {
            inputFields[0].setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_black_0)));
            inputFields[1].setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_black_0)));
            inputFields[2].setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_black_0)));
            ViewUtils.setTextColorFromResource(this,R.color.white,inputFields[0]);
            ViewUtils.setTextColorFromResource(this,R.color.white,inputFields[1]);
            inputFields[2].setTextColor(this.getResources().getColor(R.color.white));
        }
        // The add label returns to the primary accent, with black text when flag 0 calls for it in
        // the current theme. This undoes the restyle add_lot_button applies at the free limit.
        if (lightTheme) {
            addLotText.setBackgroundTintList(tintStates[1]);
            if (!tintFlags[0])
                addLotText.setTextColor(this.getResources().getColor(R.color.white));
            else
                addLotText.setTextColor(this.getResources().getColor(R.color.black));
        } else  {
            addLotText.setBackgroundTintList(tintStates[1]);
            if (tintFlags[0])
                addLotText.setTextColor(this.getResources().getColor(R.color.white));
            else
                addLotText.setTextColor(this.getResources().getColor(R.color.black));
        }
        // Shown again in case fourteen extra lots had hidden it.
        addLotRow.setVisibility(View.VISIBLE);
    }

    /**
     * Copies the result label's text with "," removed and toasts the copied text, so 1,234.5 goes
     * to the clipboard as 1234.5. When the label is empty, it only toasts "Empty calculation".
     */
    public void clipboard_button(View view) {
        playClickFeedback();

        String toastMessage;
        if (labelText2.length() != 0) {
            String clipboardText = CalcHelpers.replaceViewText(labelText2, ",", "");
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("text", clipboardText));
            toastMessage = clipboardText + "\nCopied to clipboard";
        } else {
            toastMessage = "Empty calculation";
        }

        Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Computes the total. It writes 0 into blank fields, evaluates any expression in fields up to
     * fieldSelector and computes each lot's area from its three sides. It sums the areas, scales
     * the sum by the two spinner indexes and shows it, or shows the error string when any lot
     * fails. Then it hides the keypad and scrolls to the result. After a failure errorOccurred
     * stays set, so the next key press clears the error colours.
     */
    public void equal_button(View view) {
        playClickFeedback();
        Double areaValue;
        // The decimal point count carries over from one field to the next
        int dbpoint = 1;
        for (int i = 0; i <= fieldSelector; i++) {
            // Reads the field's text and strips ",", so "1,234.5" becomes "1234.5" before any
            // evaluation or parse.
            inputValues[i] = inputFields[i].getText().toString();
            inputValues[i] = inputValues[i].replaceAll(",", "");
            // A blank field is shown as 0 and stored as "0", so an empty side parses as zero
            // instead of failing.
            if (inputValues[i].length() == 0) {
                inputFields[i].setText("0");
                inputValues[i] = "0";
            }

            if (inputValues[i].length() > 2 && inputValues[i].contains(".")) {
                dbpoint = ScreenHelpers.countRemoved(inputValues[i], ".", "", inputValues[i].length());
            }
            // A field goes through ExpressionEvaluator when it contains any of ÷ × * / + -,
            // including a leading minus as in "-5", or when dbpoint is 2 or more. × and ÷ are
            // turned into * and / first, so "2×3" evaluates to 6.
            if (inputValues[i].matches(".*[÷×*/+-].*") || dbpoint >= 2) {
                inputValues[i] = inputValues[i].replaceAll("×", "*");
                inputValues[i] = inputValues[i].replaceAll("÷", "/");

                // The evaluated double is trimmed by cleanKey, shown regrouped by formatInput, and
                // kept ungrouped in inputValues for the parse below.
                String resultStr = cleanKey(String.valueOf(new ExpressionEvaluator(inputValues[i]).evaluate()));
                inputFields[i].setText(formatInput(resultStr));
                inputValues[i] = resultStr;
            }
        }
        // Focus and cursor return to the end of field 0, so the next keypad press edits the first
        // side.
        inputFields[0].requestFocus();
        inputFields[0].setSelection(inputFields[0].length());
        // Reset before the loop, so each press totals from zero and an earlier failure does not
        // carry over.
        lastResult = 0.0;
        hasError = false;
        // One pass per visible lot, 0 to countTable1. Lot i reads inputValues 3i, 3i+1 and 3i+2,
        // all filled by the loop above because fieldSelector is 3 × countTable1 + 2.
        for (int i = 0; i <= countTable1; i++) {
            int index = i * 3;
            // Parsing relies on the loop above having replaced blanks with 0 and expressions with
            // their evaluated values.
            Double side1 = Double.parseDouble(inputValues[index]);
            Double side2 = Double.parseDouble(inputValues[index + 1]);
            Double side3 = Double.parseDouble(inputValues[index + 2]);
            Double perimeter = side1 + side2 + side3;
            // s is the half-perimeter: sides 3, 4 and 5 give a perimeter of 12 and s = 6.
            Double s = perimeter / 2;
            // Heron's formula for the area of each triangle
            Double a = CalcHelpers.subtractDoubleFromString(inputValues[index], s);
            Double b = CalcHelpers.subtractDoubleFromString(inputValues[index + 1], s);
            Double c = CalcHelpers.subtractDoubleFromString(inputValues[index + 2], s);
            // The product of s and the three differences from CalcHelpers.subtractDoubleFromString
            // serves as the squared area, and its square root below is the lot's area. Sides 1, 2
            // and 3 give s = 3 and one difference of 0, so the product is 0 and the lot is
            // flagged.
            Double areaSquared = CalcHelpers.multiply(c, b * (a * s));
            // A product of zero or less marks the lot as failed. Its three fields take the
            // secondary accent, hasError and errorOccurred turn on, and the lot adds 0 instead of
            // taking the square root of a negative number.
            if (areaSquared <= 0.0) {
                hasError = true;
                errorOccurred = true;
                inputFields[index].setBackgroundTintList(tintStates[2]);
                inputFields[index + 1].setBackgroundTintList(tintStates[2]);
                inputFields[index + 2].setBackgroundTintList(tintStates[2]);
                // Error text colour follows key 3's rule for the secondary accent. It is black in
                // the day theme when flag 1 is true and in the night theme when flag 1 is false,
                // and white otherwise.
                if (lightTheme) {
                    if (tintFlags[1]) {
                        ViewUtils.setTextColorFromResource(this,R.color.black,inputFields[index]);
                        ViewUtils.setTextColorFromResource(this,R.color.black,inputFields[index + 1]);
                        inputFields[index+2].setTextColor(this.getResources().getColor(R.color.black));
                    } else {
                        ViewUtils.setTextColorFromResource(this,R.color.white,inputFields[index]);
                        ViewUtils.setTextColorFromResource(this,R.color.white,inputFields[index + 1]);
                        inputFields[index+2].setTextColor(this.getResources().getColor(R.color.white));
                    }
                } else  {
                    if (!tintFlags[1]) {
                        ViewUtils.setTextColorFromResource(this,R.color.black,inputFields[index]);
                        ViewUtils.setTextColorFromResource(this,R.color.black,inputFields[index + 1]);
                        inputFields[index+2].setTextColor(this.getResources().getColor(R.color.black));
                    } else {
                        ViewUtils.setTextColorFromResource(this,R.color.white,inputFields[index]);
                        ViewUtils.setTextColorFromResource(this,R.color.white,inputFields[index + 1]);
                        inputFields[index+2].setTextColor(this.getResources().getColor(R.color.white));
                    }
                }
                areaValue = 0.0;
            }
            else {
                areaValue = areaSquared;
            }
            // Square root of the product, or of 0 for a failed lot, so a failed lot contributes
            // nothing to lastResult.
            Double areaRoot = Math.sqrt(areaValue);
            // ExportUtils.accumulate folds this lot's area into lastResult, which started at 0.0.
            lastResult = ExportUtils.accumulate(areaRoot, lastResult);
        }
        Double baseArea;
        // First scale, by the length unit index. Index 0 keeps the sum, indexes 1 to 9 multiply it
        // by a fixed factor, and any other index gives 0. With index 1, a sum of 6 becomes 600.
        switch (spinnerSelections[0]) {
            case 0: baseArea = lastResult; break;
            case 1: baseArea = lastResult * 100.0; break;
            case 2: baseArea = lastResult * 1E06; break;
            case 3: baseArea = lastResult * 645.16; break;
            case 4: baseArea = lastResult * 92903.04; break;
            case 5: baseArea = lastResult * 2.589988110336E12; break;
            case 6: baseArea = lastResult * 836127.36; break;
            case 7: baseArea = lastResult * 4.0468564224E08; break;
            case 8: baseArea = lastResult * 4.0468564224E10; break;
            case 9: baseArea = lastResult * 0.00064516; break;
            default: baseArea = 0.0; break;
        }
        Double convertedArea = 0.0;
        // Second scale, by the area unit index. Area index 0 multiplies by a factor close to the
        // reciprocal of the length factor, so the total returns to the scale of the raw sum: 6 at
        // length index 1 becomes 600, then 6 again. Other area indexes apply one factor whatever
        // the length index, so 600 at area index 2 shows as 0.0006; an index above 16 leaves 0.
        switch (spinnerSelections[1]) {
            case 0: {
                switch (spinnerSelections[0]) {
                    case 0: convertedArea = baseArea; break;
                    case 1: convertedArea = baseArea * 0.01; break;
                    case 2: convertedArea = baseArea * 1e-06; break;
                    case 3: convertedArea = baseArea * 0.0015500031; break;
                    case 4: convertedArea = baseArea * 1.07639104e-05; break;
                    case 5: convertedArea = baseArea * 3.86102159e-13; break;
                    case 6: convertedArea = baseArea * 1.19599005e-06; break;
                    case 7: convertedArea = baseArea * 2.471053816760781e-09; break;
                    case 8: convertedArea = baseArea * 2.4710538167607e-11; break;
                    case 9: convertedArea = baseArea * 1550.0031; break;
                }
                break;
            }
            case 1: convertedArea = baseArea * 0.01; break;
            case 2: convertedArea = baseArea * 1e-06; break;
            case 3: convertedArea = baseArea * 1e-12; break;
            case 4: convertedArea = baseArea * 0.0015500031; break;
            case 5: convertedArea = baseArea * 1.07639104e-05; break;
            case 6: convertedArea = baseArea * 3.86102159e-13; break;
            case 7: convertedArea = baseArea * 1.19599005e-06; break;
            case 8: convertedArea = baseArea * 2.471053816760781e-09; break;
            case 9: convertedArea = baseArea * 2.4710538167607e-11; break;
            case 10: convertedArea = baseArea * 2.47105381e-10; break;
            case 11: convertedArea = baseArea * 1e-10; break;
            case 12: convertedArea = baseArea * 1e-08; break;
            case 13: convertedArea = baseArea * 9.88421524e-09; break;
            case 14: convertedArea = baseArea * 3.953686097337e-10; break;
            case 15: convertedArea = baseArea * 2.47139382784e-08; break;
            case 16: convertedArea = baseArea * 1550.0031; break;
        }
        // Any failed lot replaces the whole total with the R.string.unused_4 text, even when the
        // other lots were valid. Otherwise the converted total is trimmed, grouped and coloured
        // for the theme.
        if (hasError) {
            labelText2.setText(R.string.unused_4);
        } else if (!hasError) {
            String finalResultStr = cleanKey(String.valueOf(convertedArea));
            labelText2.setText(formatInput(finalResultStr));
            if (lightTheme)
                labelText2.setTextColor(getResources().getColor(R.color.black));
            else if (!lightTheme)
                labelText2.setTextColor(getResources().getColor(R.color.white));
        }
        // The keypad is hidden. Then scrollView animates its scrollY to the result area's top over
        // "scrolling_speed_st" milliseconds, 500 by default.
        allNumberButtonTable.setVisibility(View.GONE);
        ObjectAnimator.ofInt(scrollView, "scrollY", anchorView.getTop())
                .setDuration(preferences.getInt("scrolling_speed_st", 500)).start();
    }
    //Ui Code
    public TableLayout allNumberButtonTable;
    /**
     * inputFields and lotRows are the same arrays as allEditText and obj_table.
     */
    public final EditText[] inputFields = allEditText;
    public final TableRow[] lotRows = obj_table;

    /**
     * Builds the screen in a fixed order. It loads the layout, then preferences, then ads for
     * unpurchased users, then binds views, applies the theme and sets up the spinners. After that
     * come the saved banner padding, settings and unit choices, lot rows and field listeners, the
     * first-run tip dialog and the back-press callback. Views and theme flags must be set before
     * setTheme runs, and the spinners need adapters before their saved selections are restored.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.engineer_land_area_triangle);
        // The system keyboard stays hidden; every field gets its input from the on-screen keypad.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        land_area_triangle_screen_main_layout = mainLayout = findViewById(R.id.mainlayout);
        bannerContainer = findViewById(R.id.bannerContianer);
        // prefs and preferences both point to the "userdata" preferences. Later
        // getSharedPreferences calls with the same name return the same object, so reassigning
        // preferences below keeps the same store.
        prefs = preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        boolean isAlreadyPurchased = preferences.getBoolean("alreadypurchased_st", false);
        // Ads load only for users without "alreadypurchased_st". For purchased users adView stays
        // null, and no banner or interstitial is requested here.
        if (!isAlreadyPurchased)
        {
            //AdMob Code
            MobileAds.initialize(this, new NoOpCallback(8));
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.banneradsid));
            AdRequest.Builder adRequestBuilder = CalcHelpers.addContainerView(bannerContainer, adView);
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            DisplayMetrics displayMetrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            // The adaptive banner width is the screen width in dp, truncated. For example, 1080 px
            // at density 2.625 gives 411.
            int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdSize(adSize);
            // adHeight keeps the banner height in pixels. applyBannerHeight later turns it into
            // top padding if it differs from the saved height.
            adHeight = adSize.getHeightInPixels(this);
            adView.setVisibility(View.INVISIBLE);
            adView.loadAd(adRequest);
            // The first banner load uses LandAreaTriangleTask code 0; the retries in loadBannerAd
            // use code 1.
            adView.setAdListener(new LandAreaTriangleTask(this, 0));
            // The interstitial is preloaded only when "no_adv_enabled_st" is false, with
            // LandAreaAdCallback code 0. Later loads from the static loader use code 1.
            if (!getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false))
            {
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest_ = new AdRequest(builder);
                int interId = R.string.interstitialid;
                InterstitialAd.load(this, getResources().getString(interId), adRequest_, new LandAreaAdCallback(this, 0));
            }
        }
        // Created for every user, so showInterstitialAd() can fill it whenever an interstitial is
        // held.
        adBreakDialog = new Dialog(this);
        AppState.degreeMode = true;
        // comma_symbol and commaSymbol both take the separator from R.string.comma.
        // insertSeparators uses the first and formatInput the second.
        comma_symbol = commaSymbol = getResources().getString(R.string.comma);
        scrollView = findViewById(R.id.srv_buttonconsist);
        rootLayout = anchorView = findViewById(R.id.result_scroll_view);
        // Each chained assignment stores one view under two field names. setTheme reads the older
        // names, and the calculator methods read the newer ones.
        num_rel = allNumberButtonTable = findViewById(R.id.all_number_button);
        UnitAColumn = dimensionUnitSpinner = findViewById(R.id.land_dimension_unit_spinner);
        UnitBColumn = areaUnitSpinner = findViewById(R.id.land_area_unit_spinner);
        triangle_image = areaImageView = findViewById(R.id.area_image_view);
        weight = labelText3 = findViewById(R.id.land_area_hint_v_text);
        LinearLayout linearLayout3 = findViewById(R.id.allbuttonlayout);
        allNumberButtonTable.setVisibility(View.VISIBLE);
        label_2 = labelText2 = findViewById(R.id.total_land_area_v_text);
        button_add_lot = addLotText = findViewById(R.id.add_lot_v_text);
        addLotRow = findViewById(R.id.add_lot_table_row);
        Area_result = areaText = findViewById(R.id.area_v_text);
        // Only the first lot's fields are bound here; the others are bound when add_lot_button
        // reveals their rows.
        inputFields[0] = findViewById(R.id.land_e_text_1);
        inputFields[1] = findViewById(R.id.land_e_text_2);
        inputFields[2] = findViewById(R.id.land_e_text_3);
        // All fifteen rows are bound up front, so add_lot_button and allClrearbutton_push can show
        // and hide them by index.
        lotRows[0] = findViewById(R.id.lot_1);
        lotRows[1] = findViewById(R.id.lot_2);
        lotRows[2] = findViewById(R.id.lot_3);
        lotRows[3] = findViewById(R.id.lot_4);
        lotRows[4] = findViewById(R.id.lot_5);
        lotRows[5] = findViewById(R.id.lot_6);
        lotRows[6] = findViewById(R.id.lot_7);
        lotRows[7] = findViewById(R.id.lot_8);
        lotRows[8] = findViewById(R.id.lot_9);
        lotRows[9] = findViewById(R.id.lot_10);
        lotRows[10] = findViewById(R.id.lot_11);
        lotRows[11] = findViewById(R.id.lot_12);
        lotRows[12] = findViewById(R.id.lot_13);
        lotRows[13] = findViewById(R.id.lot_14);
        lotRows[14] = findViewById(R.id.lot_15);
        // The default is false, so with no stored value the night theme is used. The three
        // booleans are separate copies of the one setting.
        isDayTheme = theme_light = lightTheme = preferences.getBoolean("dayornight_st", false);
        // The theme index defaults to 2 when nothing is stored.
        errorcode = errorCount = preferences.getInt("theme_color_store_st", 2);
        // setTheme runs only after the views it styles and prefs are bound, because it
        // dereferences them directly.
        setTheme();
        // Custome Spinner Code
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.land_area_triangle_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);

        // The dropdown rows follow the theme; onItemSelected restyles the text shown in the closed
        // spinner.
        if (lightTheme)
            adapter1.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        else
            adapter1.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);

        // With this activity as listener, onItemSelected, and through it saveUnitSelection, may
        // also run after layout for the initial selection.
        dimensionUnitSpinner.setAdapter(adapter1);
        dimensionUnitSpinner.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this, R.array.land_area_triangle_area_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);

        if (lightTheme)
            adapter2.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        else
            adapter2.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);

        areaUnitSpinner.setAdapter(adapter2);
        areaUnitSpinner.setOnItemSelectedListener(this);

        preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        // The current screen number is compared with the two favourite slots to decide whether the
        // star icon is filled. 233 and 198 are the defaults used when no favourite is stored.
        lastSpinnerPosition = preferences.getInt("activity_number_selected_st", 0);
        firstFavouriteButton = preferences.getInt("1_favourite_button_st", 233);
        int secondFavourite = preferences.getInt("2_favourite_button_st", 198);
        if (firstFavouriteButton == lastSpinnerPosition || secondFavourite == lastSpinnerPosition)
        {
            ImageView favIcon = findViewById(R.id.top_bar_button_2);
            favIcon.setImageResource(R.drawable.star_fill);
        }

        // Purchased users get no banner padding. Others get the saved height applied at once, with
        // the same keypad params as applyBannerHeight, so applyBannerHeight changes nothing when a
        // banner with the same height arrives.
        boolean alreadyPurchased = preferences.getBoolean("alreadypurchased_st", false);
        if (alreadyPurchased)
            bannerHeight = 0.0F;
        else if (!alreadyPurchased)
        {
            bannerHeight = preferences.getFloat("banner_height_st", 0.0F);

            // When the stored height is 0, nothing changes and the layout keeps its own padding
            // and params.
            if (bannerHeight != 0.0F) {
                mainLayout.setPadding(0, Math.round(bannerHeight), 0, 0);

                TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.MATCH_PARENT
                );
                params.weight = 1.15f;

                int leftDp = 5;
                int rightDp = 5;
                int bottomDp = 5;

                int left = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, leftDp, getResources().getDisplayMetrics());

                int right = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, rightDp, getResources().getDisplayMetrics());

                int bottom = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, bottomDp, getResources().getDisplayMetrics());
                params.setMargins(left, 0, right, bottom);
                allNumberButtonTable.setLayoutParams(params);
            }
        }
        // Display settings: separator insertion from "commaallow_st" (default true) and grouping
        // style from "numberformat_st" (default 1, groups of three). The click sound defaults to
        // on and vibration to off.
        autoCalculate = preferences.getBoolean("commaallow_st", true);
        decimal_places = decimalPlaces = preferences.getInt("numberformat_st", 1);
        buttonSoundEnabled = preferences.getBoolean("buttonsound_st", true);
        buttonVibrationEnabled = preferences.getBoolean("buttonvibration_st", false);

        boolean alreadyPurchased_ = preferences.getBoolean("alreadypurchased_st", false);
        if (!alreadyPurchased_)
            preferences.getInt("upgpro_st", 2) ;

        // Stored in the field here; add_lot_button reads this field to choose its path.
        this.alreadyPurchased = preferences.getBoolean("alreadypurchased_st", false);
        // The saved length index is restored before the area index. saveUnitSelection then checks
        // the pair, so a saved length index of 0 forces area index 0.
        int dimensionIndex = preferences.getInt("land_triangle_length_unit_spinner_id_st", 0);
        spinnerSelections[0] = dimensionIndex;
        dimensionUnitSpinner.setSelection(dimensionIndex);

        int areaIndex = preferences.getInt("land_triangle_area_unit_spinner_id_st", 0);
        spinnerSelections[1] = areaIndex;
        areaUnitSpinner.setSelection(areaIndex);
        // Persists and checks the restored pair at once, and sizes the result label for the area
        // index.
        saveUnitSelection();

        // Only row 0 is visible at start, matching countTable1 0 and fieldSelector 2.
        for(int i = 1;i < lotRows.length;i++)
            lotRows[i].setVisibility(View.GONE);

        for(int i = 0; i <= 2;i++)
            inputFields[i].setShowSoftInputOnFocus(false);

        // The first three fields use touch listener code 4.
        for(int i = 0;i < 3;i++)
            inputFields[i].setOnTouchListener(new EditTextTouchListener(this, i, 4));
        // The editor and a one-slot array holding the tip counter are handed to ClickDispatcher,
        // with code 9, for the OK button.
        SharedPreferences.Editor editor = (preferences = getSharedPreferences("userdata", MODE_PRIVATE)).edit();
        int[] counting_ = new int[1];
        counting_[0] = preferences.getInt("bottom_tip_0_count_st", 0);

        // Show the bottom tip dialog while it has been seen at most once
        if(counting_[0] <= 1){
            // Shows a bottom tip dialog with four tips and four images, themed like the screen.
            // Its OK button goes through ClickDispatcher.
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_welcome);

            TextView bottomTv_1 = dialog.findViewById(R.id.bottom_welcome_text_0);
            TextView bottomTv_2 = dialog.findViewById(R.id.bottom_welcome_text_1);
            TextView bottomTv_3 = dialog.findViewById(R.id.bottom_welcome_text_2);
            TextView bottomTv_4 = dialog.findViewById(R.id.bottom_welcome_text_3);
            TextView tipTv = dialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView ok_tv = dialog.findViewById(R.id.bottom_welcome_text_button_0);

            int ok_text_id = R.string.tip_text_31;
            ok_tv.setText(getResources().getString(ok_text_id));
            TextView title_text = dialog.findViewById(R.id.bottom_welcome_title_text);
            TextView tip_top_tv = dialog.findViewById(R.id.bottom_welcome_tip_text_top);
            tip_top_tv.setVisibility(View.GONE);
            ImageView bottom_im_1 = dialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView bottom_im_2 = dialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView bottom_im_3 = dialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView bottom_im_4 = dialog.findViewById(R.id.bottom_welcome_image_3);
           ScrollView scrollView2 = dialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout linearLayout2 = dialog.findViewById(R.id.bottom_welcome_linear_layout);
            // In both themes the OK button takes the primary accent and the five divider views the
            // secondary accent.
            ok_tv.setBackgroundTintList(tintStates[1]);
            View[] views = new View[5];
            views[0] = dialog.findViewById(R.id.welcome_view_0);
            views[1] = dialog.findViewById(R.id.welcome_view_1);
            views[2] = dialog.findViewById(R.id.welcome_view_2);
            views[3] = dialog.findViewById(R.id.welcome_view_3);
            views[4] = dialog.findViewById(R.id.welcome_view_4);
            for (View view : views) {
                view.setBackgroundTintList(tintStates[2]);
            }

            // Day theme: white panels, black text, and black OK text while flag 0 holds. Night
            // theme: dark panels, white text, and white OK text while flag 0 is false.
            if (lightTheme) {
                ColorStateList bc = ViewUtils.landAreaTriangleColorStates(this, R.color.black);
                int color = getResources().getColor(R.color.black);
                linearLayout2.setBackgroundTintList(ColorStateList.valueOf(
                        getResources().getColor(R.color.theme_white_1)));
                title_text.setBackgroundTintList(ColorStateList.valueOf(
                        getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(
                        getResources(), R.color.theme_white_0, tipTv, color);
                title_text.setTextColor(color);
                tipTv.setTextColor(color);
                bottomTv_1.setTextColor(color);
                bottomTv_2.setTextColor(color);
                bottomTv_3.setTextColor(color);
                bottomTv_4.setTextColor(color);
                if (tintFlags[0]) ok_tv.setTextColor(bc);
            } else {
                ColorStateList wc = ViewUtils.landAreaTriangleColorStates(this, R.color.white);
                ColorStateList.valueOf(getResources().getColor(R.color.black));
                int color = getResources().getColor(R.color.white);
                linearLayout2.setBackgroundTintList(ColorStateList.valueOf(
                        getResources().getColor(R.color.theme_black_0)));
                title_text.setBackgroundTintList(ColorStateList.valueOf(
                        getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(
                        getResources(), R.color.theme_black_1, tipTv, color);
                title_text.setTextColor(color);
                tipTv.setTextColor(color);
                bottomTv_1.setTextColor(color);
                bottomTv_2.setTextColor(color);
                bottomTv_3.setTextColor(color);
                bottomTv_4.setTextColor(color);
                if (!tintFlags[0]) ok_tv.setTextColor(wc);
            }

            int tip_content_id = R.string.tip_text_26;
           tipTv.setText(getResources().getString(tip_content_id));
            int tip_id_2 = R.string.tip_text_27;
           bottomTv_1.setText(getResources().getString(tip_id_2));
            int tip_id_3 = R.string.tip_text_28;
           bottomTv_2.setText(getResources().getString(tip_id_3));
            int tip_id_4 =  R.string.tip_text_29;
           bottomTv_3.setText(getResources().getString(tip_id_4));
            int tip_id_5 = R.string.tip_text_30;
           bottomTv_4.setText(getResources().getString(tip_id_5));
            int tip_image_id_1 = R.drawable.tip_image_textture_0;
           bottom_im_1.setImageResource(tip_image_id_1);
            int tip_image_id_2 = R.drawable.tip_image_textture_1;
           bottom_im_2.setImageResource(tip_image_id_2);
            int tip_image_id_3 = R.drawable.tip_image_textture_2;
           bottom_im_3.setImageResource(tip_image_id_3);
            int tip_image_id_4 = R.drawable.tip_image_textture_3;
           bottom_im_4.setImageResource(tip_image_id_4);
            int title_id = R.string.tip_text_1;
           title_text.setText(getResources().getString(title_id));
            Dialog dialog2 = dialog;
            ClickDispatcher okClickListener = new ClickDispatcher(this, dialog2, counting_, editor, 9);
            // Passes the OK listener, the dialog and a full-width, wrapped-height size to
            // CalcHelpers.bindClickAndShow, then sets the DialogAnimation style on the attributes
            // that come back.
            CalcHelpers.setDialogBackground(0, CalcHelpers.bindClickAndShow(ok_tv, okClickListener, dialog2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), dialog2).windowAnimations = R.style.DialogAnimation;
            dialog2.getWindow().setGravity(Gravity.BOTTOM);
            // After one second, a ScrollBottomRunnable with code 0 runs on the main thread against
            // the tip's scroll view.
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new ScrollBottomRunnable(scrollView2, 0), 1000);
       }

        // Register the back-press handler
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, true, 10));
    }
	/**
	 * More names for the tint and flag arrays, read by the favourite dialog.
	 */
	public final ColorStateList[] colorStateLists = tintsurface;
	public final boolean[] reset_array_bool = txtcolorbuttonoverride;
    /**
     * decimal_places is the copy insertSeparators reads, comma_symbol is its separator, and
     * theme_light is the theme copy read by the favourite and share dialogs.
     */
    public int decimal_places = 2;
    public String comma_symbol = "";
    public boolean theme_light = true;

    /**
     * Shows the favourite bottom sheet. It puts accent tints on the reset texts, title and
     * divider, applies the theme's text colours and adds click handlers to two reset options. It
     * also picks the next of four animations and saves the choice under
     * "favourite_setup_random_anim_st".
     */
    public void open_fav_bottom_dialog(View view) {
        playClickFeedback();
        Dialog dialog = new Dialog(Engineer_land_area_triangle.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_favourite_setup);

        LinearLayout bottom_favourite_setup_linear_layout = dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView bottom_favourite_setup_reset_0 = dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView reset_1 = dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView reset_2 = dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView reset_title = dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View view1 = dialog.findViewById(R.id.favourite_setup_view);
        reset_1.setBackgroundTintList(colorStateLists[2]);
        reset_2.setBackgroundTintList(colorStateLists[2]);
        reset_title.setBackgroundTintList(colorStateLists[1]);
        view1.setBackgroundTintList(colorStateLists[1]);
        // Day theme: accent items get black text when their flag is true and otherwise keep the
        // layout colour. Night theme: each item is white when its flag is true and black when it
        // is false, so every item is set.
        if (theme_light) {
            int template_black_0 = getResources().getColor(R.color.black);
            bottom_favourite_setup_reset_0.setTextColor(getResources().getColor(R.color.black));
            bottom_favourite_setup_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList colorStateList = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (reset_array_bool[0]) {
                reset_title.setTextColor(colorStateList);
            }
            if (reset_array_bool[1]) {
                reset_1.setTextColor(colorStateList);
                reset_2.setTextColor(colorStateList);
            }
        } else {
            int template_white_0 = getResources().getColor(R.color.white);
            ColorStateList color_black = ColorStateList.valueOf(getResources().getColor(R.color.black));
            // This local colorStateLists shadows the field of the same name and holds white, not
            // the theme tints.
            ColorStateList colorStateLists = ViewUtils.landAreaTriangleColorStates(Engineer_land_area_triangle.this, R.color.white);
            if (reset_array_bool[0]) {
                reset_title.setTextColor(colorStateLists);
            } else {
                reset_title.setTextColor(color_black);
            }
            if (reset_array_bool[1]) {
                reset_2.setTextColor(colorStateLists);
                reset_1.setTextColor(colorStateLists);
            } else {
                reset_2.setTextColor(color_black);
                reset_1.setTextColor(color_black);
            }
        }
        // reset_1 uses LandAreaActionListener code 5 and reset_2 code 0; both listeners receive
        // the dialog.
        reset_1.setOnClickListener(new LandAreaActionListener(Engineer_land_area_triangle.this, dialog, 5));
        reset_2.setOnClickListener(new LandAreaActionListener(Engineer_land_area_triangle.this, dialog, 0));
        LottieAnimationView lottieAnimationView;
        lottieAnimationView = dialog.findViewById(R.id.favourite_lottie_anim);
        // Cycles through the four animations, one step each time the dialog opens
        int lottie_anim_st = preferences.getInt("favourite_setup_random_anim_st", 0);
        // Adds one to the stored index and wraps past 3 to 0, giving 1, 2, 3, 0 and so on. With
        // nothing stored, the first open uses animation_lottie_2.
        int random_lottie_anim_st = lottie_anim_st + 1;
        if (random_lottie_anim_st > 3) {
            random_lottie_anim_st = 0;
        }
        ScreenHelpers.putIntAndApply(preferences, "favourite_setup_random_anim_st", random_lottie_anim_st);
        switch (random_lottie_anim_st) {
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
        }

        // CalcHelpers.showDialogWindow sizes the dialog to full width and wrapped height; it then
        // gets the DialogAnimation style and is placed at the bottom.
        Window win = CalcHelpers.showDialogWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(0, win, dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Shows the share sheet with text, image and PDF options, wired to LandAreaActionListener
     * codes 1, 2 and 3, each with this dialog.
     */
    public void share_text_image_pdf(View view) {
        playClickFeedback();

        Dialog dialog = new Dialog(Engineer_land_area_triangle.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);

        LinearLayout textShareLayout, imageShareLayout, pdfShareLayout, shareMainLayout;
        textShareLayout = dialog.findViewById(R.id.text_share_layout);
        imageShareLayout = dialog.findViewById(R.id.image_share_layout);
        pdfShareLayout = dialog.findViewById(R.id.pdf_share_layout);
        shareMainLayout = dialog.findViewById(R.id.share_main_layout);
        TextView chooseTextView = dialog.findViewById(R.id.choose_text);
        TextView textShareText = dialog.findViewById(R.id.text_share_text);
        TextView imageShareText = dialog.findViewById(R.id.image_share_text);
        TextView pdfShareText = dialog.findViewById(R.id.pdf_share_text);
        ImageView textShareImage = dialog.findViewById(R.id.text_share_image);
        ImageView imageShareImage = dialog.findViewById(R.id.image_share_image);
        ImageView pdfShareImage = dialog.findViewById(R.id.pdf_share_image);

        // Only the day theme restyles the sheet; the night theme keeps the layout's colours.
        if (theme_light) {
            shareMainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            chooseTextView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            textShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            imageShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            pdfShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            chooseTextView.setTextColor(getResources().getColor(R.color.black));
            textShareText.setTextColor(getResources().getColor(R.color.black));
            imageShareText.setTextColor(getResources().getColor(R.color.black));
            pdfShareText.setTextColor(getResources().getColor(R.color.black));
            textShareImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            imageShareImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            ScreenHelpers.tintImage(getResources(), R.color.black, pdfShareImage);
        }
        textShareLayout.setOnClickListener(new LandAreaActionListener(Engineer_land_area_triangle.this, dialog, 1));
        imageShareLayout.setOnClickListener(new LandAreaActionListener(Engineer_land_area_triangle.this, dialog, 2));
        pdfShareLayout.setOnClickListener(new LandAreaActionListener(Engineer_land_area_triangle.this, dialog, 3));
        // The window is adjusted after show(): full width, wrapped height, DialogAnimation and
        // bottom gravity.
        dialog.show();
        int num = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setLayout(num, ViewGroup.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(0, dialog.getWindow(), dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    // Inserts comma_symbol as a digit group separator before the decimal point: groups of three
    // when decimal_places is 1, otherwise groups of two with a last group of three.
    public final String insertSeparators(String s) {
        // sb collects the insertions, and s is refreshed from it after each one, so the two match
        // when a grouping-by-three case returns s.
        StringBuilder sb = new StringBuilder(s);
        int index;
        // index is the number of characters before the point, or the whole length when there is no
        // point. "12345.67" and "12345" both give 5.
        if (s.contains(".")) {
            index = s.indexOf(".");
        } else index = s.length();
        // Grouping in threes. Integer parts of up to three digits need no separator, and a leading
        // point gets a 0, so ".5" becomes "0.5" and "." becomes "0.".
        if (decimal_places == 1) {
            if (index >= 0 && index <= 3) {
                if (index == 0) {
                    s = CalcHelpers.insertAtIndex(s, 0, "0");
                    return s;
                } else return s;
            } else if (index == 4 || index == 7 || index == 10 || index == 13 || index == 16 || index == 19
                    || index == 22 || index == 25 || index == 28 || index == 31 || index == 34 || index == 37 || index == 40 || index == 43 || index == 46 || index == 49
                    || index == 52 || index == 55 || index == 58 || index == 61 || index == 64 || index == 67 || index == 70 || index == 73 || index == 76 || index == 79
                    || index == 82 || index == 85 || index == 88 || index == 91 || index == 94 || index == 97 || index == 100) {
                // For index 4, 7, 10 and so on, the first group has one digit. Separators go in at
                // position 1 and then every 4 characters, three digits plus one separator.
                // "1234567" gets separators at 1 and 5 and becomes "1,234,567". index grows with
                // each insert, so the loop bound covers the longer string.
                for (int i = 1; i < index; i += 4) {
                    sb.insert(i, comma_symbol);
                    index++;
                    s = sb.toString();
                }
                return s;
            } else if (index == 5 || index == 8 || index == 11 || index == 14 || index == 17 || index == 20
                    || index == 23 || index == 26 || index == 29 || index == 32 || index == 35 || index == 38 || index == 41 || index == 44 || index == 47 || index == 50
                    || index == 53 || index == 56 || index == 59 || index == 62 || index == 65 || index == 68 || index == 71 || index == 74 || index == 77 || index == 80
                    || index == 83 || index == 86 || index == 89 || index == 92 || index == 95 || index == 98 || index == 101) {
                // Two-digit first group: separators go in at 2, 6 and so on, so "12345" becomes
                // "12,345".
                for (int i = 2; i < index; i += 4) {
                    sb.insert(i, comma_symbol);
                    index++;
                    s = sb.toString();
                }
                return s;
            } else if (index == 6 || index == 9 || index == 12 || index == 15 || index == 18 || index == 21
                    || index == 24 || index == 27 || index == 30 || index == 33 || index == 36 || index == 39 || index == 42 || index == 45 || index == 48 || index == 51
                    || index == 54 || index == 57 || index == 60 || index == 63 || index == 66 || index == 69 || index == 72 || index == 75 || index == 78 || index == 81
                    || index == 84 || index == 87 || index == 90 || index == 93 || index == 96 || index == 99 || index == 102) {
                // Three-digit first group: separators go in at 3, 7 and so on, so "123456" becomes
                // "123,456". More than 102 integer digits matches no case, and an empty string
                // comes back.
                for (int i = 3; i < index; i += 4) {
                    sb.insert(i, comma_symbol);
                    index++;
                    s = sb.toString();
                }
                return s;
            } else return "";
        } else {
            // Any other decimal_places value: groups of two with a final group of three. Short
            // integer parts are handled as in the branch above.
            if (index >= 0 && index <= 3) {
                if (index == 0) {
                    s = CalcHelpers.insertAtIndex(s, 0, "0");
                    return s;
                } else return s;
            } else if (index == 4 || index == 6 || index == 8 || index == 10 || index == 12
                    || index == 14 || index == 16 || index == 18 || index == 20 || index == 22
                    || index == 24 || index == 26 || index == 28 || index == 30 || index == 32
                    || index == 34 || index == 36 || index == 38 || index == 40 || index == 42
                    || index == 44 || index == 46 || index == 48 || index == 50 || index == 52
                    || index == 54 || index == 56 || index == 58 || index == 60 || index == 62
                    || index == 64 || index == 66 || index == 68 || index == 70 || index == 72
                    || index == 74 || index == 76 || index == 78 || index == 80 || index == 82
                    || index == 84 || index == 86 || index == 88 || index == 90 || index == 92
                    || index == 94 || index == 96 || index == 98 || index == 100) {
                // Even digit counts: separators every 3 characters from position 1 split the
                // digits into pairs after a one-digit head. Then the separator before the last
                // digit is deleted, which merges it into a final group of three. "123456" becomes
                // "1,23,45,6" and then "1,23,456".
                for (int i = 1; i < index; i += 3) {
                    sb.insert(i, comma_symbol);
                    index++;
                    s = sb.toString();
                }
                // The deleted character sits two places before the point, or two before the end
                // when there is no point. "1,23,45,6.7" loses the separator at position 7 and
                // becomes "1,23,456.7".
                if (s.contains(".")) {
                    sb.deleteCharAt(s.indexOf(".") - 2);
                } else sb.deleteCharAt(s.length() - 2);
                return sb.toString();
            } else if (index == 5 || index == 7 || index == 9 || index == 11 || index == 13 || index == 15 || index == 17
                    || index == 19 || index == 21 || index == 23 || index == 25 || index == 27 || index == 29 || index == 31 || index == 33 || index == 35 || index == 37
                    || index == 39 || index == 41 || index == 43 || index == 45 || index == 47 || index == 49 || index == 51 || index == 53 || index == 55
                    || index == 57 || index == 59 || index == 61 || index == 63 || index == 65 || index == 67 || index == 69
                    || index == 71 || index == 73 || index == 75 || index == 77 || index == 79 || index == 81 || index == 83
                    || index == 85 || index == 87 || index == 89 || index == 91 || index == 93 || index == 95 || index == 97
                    || index == 99 || index == 101) {
                // Odd digit counts start with a two-digit head: "1234567" becomes "12,34,56,7"
                // and, after the deletion, "12,34,567". More than 101 integer digits gives an
                // empty string.
                for (int i = 2; i < index; i += 3) {
                    sb.insert(i, comma_symbol);
                    index++;
                    s = sb.toString();
                }
                if (s.contains(".")) {
                    sb.deleteCharAt(s.indexOf(".") - 2);
                } else sb.deleteCharAt(s.length() - 2);
                return sb.toString();
            } else return "";
        }
    }

    /**
     * The "userdata" preferences, assigned in onCreate and reassigned to the same store by
     * back_button.
     */
    public SharedPreferences preferences;
    /**
     * Names for the tint and flag arrays, used by the error highlight, the clear button, the tip
     * dialog and the purchase sheet.
     */
    public final ColorStateList[] tintStates = tintsurface;
    public final boolean[] tintFlags = txtcolorbuttonoverride;

    /**
     * Only strings containing a point are reformatted, through CalcHelpers.formatNumber and the
     * DecimalFormat from CalcHelpers.createDecimalFormat("#", 4). Text with no point, such as
     * "NaN" or "Infinity", passes through unchanged. String.valueOf of a finite double always
     * contains a point, as in "6.0" or "1.0E10", so equal_button's numbers take the formatting
     * path.
     */
    public final String cleanKey(String numberWithDot) {
        if (numberWithDot.contains(".")) {
            String formatted = CalcHelpers.formatNumber(numberWithDot, CalcHelpers.createDecimalFormat("#", 4));
            return formatted;
        }
        return numberWithDot;
    }

    /**
     * Builds and shows the purchase sheet: accent tints, theme text colours, a date three days
     * ahead on two lines, the stored price or "Offline", two buttons, and the next of three
     * animations.
     */
    public final void showProBottomSheet() {
        final Dialog dialog = new Dialog(Engineer_land_area_triangle.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_pro_version);
        TextView subscriptionTitle = dialog.findViewById(R.id.bottom_pro_title_text);
        TextView planLabel = dialog.findViewById(R.id.bottom_pro_plan_text);
        subscriptionTitle.setBackgroundTintList(tintStates[2]);
        planLabel.setBackgroundTintList(tintStates[1]);
        TextView upgradeNowBtn = dialog.findViewById(R.id.bottom_pro_text_button_0);
        TextView cancelLaterBtn = dialog.findViewById(R.id.bottom_pro_text_button_1);
        upgradeNowBtn.setBackgroundTintList(tintStates[2]);
        cancelLaterBtn.setBackgroundTintList(tintStates[1]);
        ImageView[] listIcons = new ImageView[8];
        listIcons[0] = dialog.findViewById(R.id.bottom_pro_image_0);
        listIcons[1] = dialog.findViewById(R.id.bottom_pro_image_1);
        listIcons[2] = dialog.findViewById(R.id.bottom_pro_image_2);
        listIcons[3] = dialog.findViewById(R.id.bottom_pro_image_3);
        listIcons[4] = dialog.findViewById(R.id.bottom_pro_image_4);
        listIcons[5] = dialog.findViewById(R.id.bottom_pro_image_5);
        listIcons[6] = dialog.findViewById(R.id.bottom_pro_image_6);
        listIcons[7] = dialog.findViewById(R.id.bottom_pro_image_7);
        // The first five icons take the title tint, the rest the plan tint
        for (int index = 0; index < listIcons.length; index++) {
            ColorStateList color;
            if (index <= 4) {
                color = tintStates[2];
            } else {
                color = tintStates[1];
            }
            listIcons[index].setImageTintList(color);
        }
        TextView listItem0 = dialog.findViewById(R.id.bottom_pro_text_0);
        TextView listItem1 = dialog.findViewById(R.id.bottom_pro_text_1);
        TextView listItem2 = dialog.findViewById(R.id.bottom_pro_text_2);
        TextView listItem3 = dialog.findViewById(R.id.bottom_pro_text_3);
        TextView listItem4 = dialog.findViewById(R.id.bottom_pro_text_4);
        TextView listItem5 = dialog.findViewById(R.id.bottom_pro_text_5);
        TextView listItem6 = dialog.findViewById(R.id.bottom_pro_text_6);
        TextView listItem7 = dialog.findViewById(R.id.bottom_pro_text_7);
        // Day theme: black list text, and black button and label text where a flag is true. Night
        // theme: white list text, with each flag choosing white when true and black when false.
        if (lightTheme) {
            int textColor = getResources().getColor(R.color.black);
            LinearLayout bottomSheetPro = dialog.findViewById(R.id.bottom_pro_linear_layout);
            bottomSheetPro.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            listItem0.setTextColor(textColor);
            listItem1.setTextColor(textColor);
            listItem2.setTextColor(textColor);
            listItem3.setTextColor(textColor);
            listItem4.setTextColor(textColor);
            listItem5.setTextColor(textColor);
            listItem6.setTextColor(textColor);
            listItem7.setTextColor(textColor);
            ColorStateList blackList = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (tintFlags[0]) {
                cancelLaterBtn.setTextColor(blackList);
                planLabel.setTextColor(blackList);
            }
            if (tintFlags[1]) {
                upgradeNowBtn.setTextColor(blackList);
                subscriptionTitle.setTextColor(blackList);
            }
        } else {
            int textColor = getResources().getColor(R.color.white);
            LinearLayout bottomSheetPro = dialog.findViewById(R.id.bottom_pro_linear_layout);
            bottomSheetPro.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
            listItem0.setTextColor(textColor);
            listItem1.setTextColor(textColor);
            listItem2.setTextColor(textColor);
            listItem3.setTextColor(textColor);
            listItem4.setTextColor(textColor);
            listItem5.setTextColor(textColor);
            listItem6.setTextColor(textColor);
            listItem7.setTextColor(textColor);
            ColorStateList blackList = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList whiteList = ViewUtils.landAreaTriangleColorStates(Engineer_land_area_triangle.this, R.color.white);
            if (tintFlags[0]) {
                cancelLaterBtn.setTextColor(whiteList);
                planLabel.setTextColor(whiteList);
            } else {
                cancelLaterBtn.setTextColor(blackList);
                planLabel.setTextColor(blackList);
            }
            if (tintFlags[1]) {
                upgradeNowBtn.setTextColor(whiteList);
                subscriptionTitle.setTextColor(whiteList);
            } else {
                upgradeNowBtn.setTextColor(blackList);
                subscriptionTitle.setTextColor(blackList);
            }
        }
        // Today plus three calendar days, formatted as "dd MMM yyyy" in the default locale and
        // appended to listItem6 after " : ".
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, 3);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        String traceDateProText = sdf.format(c.getTime());
        listItem6.setText(listItem6.getText().toString() + " : " + traceDateProText);
        SharedPreferences sharedPreferences = getSharedPreferences("userdata", MODE_PRIVATE);
        // The last line joins "Starting ", the same date, " : ", the stored
        // "subscription_price_st" ("Offline" when none is stored) and " / Year".
        listItem7.setText(TextJoiner.join("Starting ", traceDateProText, " : ", sharedPreferences.getString("subscription_price_st", "Offline"),
                " / Year"));
        // The upgrade button goes to LandAreaActionListener code 4. The other button goes to
        // SettingsRedirectListener code 4, which also receives the preferences.
        upgradeNowBtn.setOnClickListener(new LandAreaActionListener(Engineer_land_area_triangle.this, dialog, 4));
        cancelLaterBtn.setOnClickListener(new SettingsRedirectListener(Engineer_land_area_triangle.this, dialog, sharedPreferences, 4));
        LottieAnimationView lottieAnim = dialog.findViewById(R.id.bottom_pro_lottie_anim);
        // The stored index plus one, wrapped past 2 to 0, gives 1, 2, 0 and so on. With nothing
        // stored, the first sheet shows animation_lottie_6.
        int animSelectionTrace = sharedPreferences.getInt("pro_bottom_random_anim_st", 0);
        animSelectionTrace = animSelectionTrace + 1;
        if (animSelectionTrace > 2) {
            animSelectionTrace = 0;
        }
        ScreenHelpers.putIntAndApply(sharedPreferences, "pro_bottom_random_anim_st", animSelectionTrace);
        switch (animSelectionTrace) {
            case 0:
                lottieAnim.setAnimation(R.raw.animation_lottie_5);
                break;
            case 1:
                lottieAnim.setAnimation(R.raw.animation_lottie_6);
                break;
            case 2:
                lottieAnim.setAnimation(R.raw.animation_lottie_7);
                break;
        }
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout constants: full width, wrapped
        // height.
        CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(dialog, -1, -2), dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        ScrollView scrollView = dialog.findViewById(R.id.bottom_pro_scroll_view);
        // One second after the sheet shows, a ScrollBottomRunnable with code 1 runs against its
        // scroll view.
        new Handler(Looper.getMainLooper()).postDelayed(new ScrollBottomRunnable(scrollView, 1), 1000L);
    }

    /**
     * Returns today's date as text in the style stored under "date_format_selected_st" (default
     * 3). The styles are: 0 dd Mon yyyy, 1 Mon dd yyyy, 2 Mon dd,yyyy, 3 dd/mm/yyyy, 4 mm/dd/yyyy,
     * 5 dd.mm.yyyy, 6 dd-mm-yyyy, 7 yyyy-mm-dd. Any other value gives an empty string. Days and
     * months below 10 get a leading 0.
     */
    public final String getFormattedDate() {
        int format = preferences.getInt("date_format_selected_st", 3);
        // Entry 0 is never read, because months run from 1 to 12; month 3 gives "Mar".
        String[] months = new String[]{"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        Calendar c = Calendar.getInstance();
        int[] dates = new int[]{
                c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.MONTH) + 1,
                c.get(Calendar.YEAR)
        };
        int day = dates[0];
        int month = dates[1];
        int year = dates[2];
        String dateText = "";
        switch (format) {
            case 0: {
                String d = day < 10 ? CalcHelpers.appendNumber(day, new StringBuilder("0")) : String.valueOf(day);
                String dayMonth = ExportUtils.builderOf(d, " ").append(months[month]).toString();
                dateText = dayMonth + " " + String.valueOf(year);
                break;
            }
            case 1: {
                StringBuilder monthDay = new StringBuilder();
                monthDay.append(months[month]);
                if (day < 10) {
                    monthDay.append(" 0");
                } else {
                    monthDay.append(" ");
                }
                dateText = CalcHelpers.appendNumber(day, monthDay) + " " + String.valueOf(year);
                break;
            }
            case 2: {
                StringBuilder monthDay = new StringBuilder();
                monthDay.append(months[month]);
                if (day < 10) {
                    monthDay.append(" 0");
                } else {
                    monthDay.append(" ");
                }
                dateText = ExportUtils.builderOf(CalcHelpers.appendNumber(day, monthDay), ",").append(String.valueOf(year)).toString();
                break;
            }
            case 3: {
                StringBuilder dme = new StringBuilder();
                dme.append(day < 10 ? CalcHelpers.appendNumber(day, new StringBuilder("0")) : String.valueOf(day));
                if (month < 10) {
                    dme.append("/0");
                } else {
                    dme.append("/");
                }
                dateText = CalcHelpers.appendNumber(month, dme) + "/" + String.valueOf(year);
                break;
            }
            case 4: {
                StringBuilder mdy = new StringBuilder();
                mdy.append(month < 10 ? CalcHelpers.appendNumber(month, new StringBuilder("0")) : String.valueOf(month));
                if (day < 10) {
                    mdy.append("/0");
                } else {
                    mdy.append("/");
                }
                dateText = CalcHelpers.appendNumber(day, mdy) + "/" + String.valueOf(year);
                break;
            }
            case 5: {
                StringBuilder dmy = new StringBuilder();
                dmy.append(day < 10 ? CalcHelpers.appendNumber(day, new StringBuilder("0")) : String.valueOf(day));
                if (month < 10) {
                    dmy.append(".0");
                } else {
                    dmy.append(".");
                }
                dateText = CalcHelpers.appendNumber(year, ExportUtils.builderOf(CalcHelpers.appendNumber(month, dmy), "."));
                break;
            }
            case 6: {
                StringBuilder dm = new StringBuilder();
                dm.append(day < 10 ? CalcHelpers.appendNumber(day, new StringBuilder("0")) : String.valueOf(day));
                if (month < 10) {
                    dm.append("-0");
                } else {
                    dm.append("-");
                }
                dateText = ExportUtils.builderOf(CalcHelpers.appendNumber(month, dm), "-").append(String.valueOf(year)).toString();
                break;
            }
            case 7: {
                StringBuilder ym = new StringBuilder();
                ym.append(String.valueOf(year));
                if (month < 10) {
                    ym.append("-0");
                } else {
                    ym.append("-");
                }
                StringBuilder ymd = new StringBuilder();
                ymd.append(CalcHelpers.appendNumber(month, ym));
                if (day < 10) {
                    ymd.append("-0");
                } else {
                    ymd.append("-");
                }
                dateText = ymd.append(String.valueOf(day)).toString();
                break;
            }
            default:
                dateText = "";
                break;
        }
        // A ParseException from this parse is only printed. dateText is built before the parse and
        // is returned either way.
        String shortDate = CalcHelpers.appendDate(day, new StringBuilder(), "/", month, "/", year);
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long dateMillis = sdf.parse(shortDate).getTime();
            new DateTime(dateMillis).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateText;
    }
    /**
     * The total-area result label, the same view as label_2. It is cleared whenever input or a
     * unit changes and filled by equal_button.
     */
    public TextView labelText2;//result text view

    public final int[] spinnerSelectedIDs = spinnerSelections;
    /**
     * Index of the field the keypad edits. insertSymbol and backspacebutton_push set it to the
     * last focused field among 0 to fieldSelector, and keep the old value when none has focus.
     */
    public int selectedInputLine = 0;

    /**
     * Set by equal_button when a lot fails. The next keypad insert or backspace clears it and
     * resets the field colours.
     */
    public boolean errorOccurred = false;
    /**
     * Set by requestStoragePermission and onRequestPermissionsResult from the state of the
     * write-storage permission.
     */
    public boolean isExportFormulaEnabled = false;

    /**
     * Up to API 28 the flag follows the WRITE_EXTERNAL_STORAGE permission, which is requested with
     * code 100 when denied. The answer arrives in onRequestPermissionsResult.
     */
    public final void requestStoragePermission() {
        // Check if the build version is 28 or lower for storage permission
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            // Check if the app has the WRITE_EXTERNAL_STORAGE permission
            int writeStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writeStoragePermission == PackageManager.PERMISSION_DENIED) {
                // If permission is denied, request it from the user
                isExportFormulaEnabled = false;
                String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                ActivityCompat.requestPermissions(this, permissions, 100);
            } else {
                // If permission is already granted, set the flag
                isExportFormulaEnabled = true;
            }
        } else {
            // For build version 29 or higher, set the flag
            isExportFormulaEnabled = true;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Check if the storage permission was granted
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Only the first result is checked, since one permission is requested. An empty
            // result, as when the request is cancelled, leaves the flag false.
            isExportFormulaEnabled = true;

        } else {
            isExportFormulaEnabled = false;

        }
    }

    /**
     * Returns to MainActivity and finishes this screen. The exception is an unpurchased user with
     * a loaded interstitial: the ad break shows and this method returns without navigating.
     */
    public void back_button(View view) {
        playClickFeedback();
        Intent intent;
        // Reads the purchase flag from preferences again instead of using the alreadyPurchased
        // field.
        preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        if (preferences.getBoolean("alreadypurchased_st", false)) {
            intent = new Intent(this, MainActivity.class);
        } else if (showInterstitialAd()) {
            return;
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Restyles the spinner's displayed view to 18 sp, centred and in the theme's text colour, then
     * saves and checks the unit pair. Nothing happens while the spinner has no child view yet.
     */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getChildAt(0) != null) {
            ((TextView) parent.getChildAt(0)).setTextSize(18);
            ((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);
            if (lightTheme) {
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
            } else if (!lightTheme) {
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
            }
            saveUnitSelection();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {


    }

    /**
     * Reads both spinners' item ids, which with ArrayAdapter are their positions, and forces area
     * index 0 when the length index is 0. It then saves both ids and resizes and clears the result
     * label. For example, length 0 with area 3 shows the toast, resets the area spinner and saves
     * 0 and 0.
     */
    public final void saveUnitSelection() {
        SharedPreferences.Editor editor = preferences.edit();
        spinnerSelectedIDs[0] = (int) dimensionUnitSpinner.getSelectedItemId();
        if (spinnerSelectedIDs[0] == 0) {
            if ((int) areaUnitSpinner.getSelectedItemId() != 0) {
                Toast.makeText(this, "Length unit is not selected", Toast.LENGTH_SHORT).show();
            }
            // The area spinner is reset even when it is already at 0, and before its id is read,
            // so the saved pair matches what the spinners show.
            areaUnitSpinner.setSelection(0);
        }
        spinnerSelectedIDs[1] = (int) areaUnitSpinner.getSelectedItemId();
        editor.putInt("land_triangle_length_unit_spinner_id_st", spinnerSelectedIDs[0]);
        editor.putInt("land_triangle_area_unit_spinner_id_st", spinnerSelectedIDs[1]);
        editor.apply();
        // Area indexes 9, 11, 14 and 15 give the result label a height of 60 dp, and all others 35
        // dp. At density 2, 60 dp is 120 px.
        if (spinnerSelectedIDs[1] == 9 || spinnerSelectedIDs[1] == 11 || spinnerSelectedIDs[1] == 14 || spinnerSelectedIDs[1] == 15) {
            ViewGroup.LayoutParams params = labelText2.getLayoutParams();
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
            labelText2.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = labelText2.getLayoutParams();
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics());
            labelText2.setLayoutParams(params);
        }
        // Any unit change blanks the result, so a total in the old units is not left on screen.
        labelText2.setText("");
    }

    /**
     * Opens the R.string.devloperpage URI with an ACTION_VIEW intent and finishes this screen.
     */
    public void opendevloperpagebutton_push(View view){
        playClickFeedback();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage)));
        startActivity(intent);
        finish();
    }

    /**
     * Only plays the click feedback.
     */
    public void seconddiscount_button(View view){
        playClickFeedback();
    }

    /**
     * Each key handler from here through multiplybutton_push loads its label from a string
     * resource and passes it to insertSymbol. insertSymbol plays the click feedback and inserts
     * the label at the cursor.
     */
    public void dotbutton_push(View view) {
        String value = getResources().getString(R.string.decimalText);
        insertSymbol(value);
    }

    public void doublezerobutton_push(View view) {
        String value = getResources().getString(R.string.doublezerotext);
        insertSymbol(value);
    }

    public void zerobutton_push(View view) {
        String value = getResources().getString(R.string.zeroText);
        insertSymbol(value);
    }

    public void onebutton_push(View view) {
        String value = getResources().getString(R.string.oneText);
        insertSymbol(value);
    }

    public void twobutton_push(View view) {
        String value = getResources().getString(R.string.twoText);
        insertSymbol(value);
    }

    public void threebutton_push(View view) {
        String value = getResources().getString(R.string.threeText);
        insertSymbol(value);
    }

    public void fourbutton_push(View view) {
        String value = getResources().getString(R.string.fourText);
        insertSymbol(value);
    }

    public void fivebutton_push(View view) {
        String value = getResources().getString(R.string.fiveText);
        insertSymbol(value);
    }

    public void sixbutton_push(View view) {
        String value = getResources().getString(R.string.sixText);
        insertSymbol(value);
    }

    public void sevenbutton_push(View view) {
        String value = getResources().getString(R.string.sevenText);
        insertSymbol(value);
    }

    public void eightbutton_push(View view) {
        String value = getResources().getString(R.string.eightText);
        insertSymbol(value);
    }

    public void ninebutton_push(View view) {
        String value = getResources().getString(R.string.nineText);
        insertSymbol(value);
    }

    /**
     * The operator keys insert their resource text. equal_button evaluates a field only when it
     * finds one of ÷ × * / + -, so these strings have to use those characters.
     */
    public void dividebutton_push(View view) {
        String value = getResources().getString(R.string.divideText);
        insertSymbol(value);
    }

    public void plusbutton_push(View view) {
        String value = getResources().getString(R.string.addText);
        insertSymbol(value);
    }

    public void minusbutton_push(View view) {
        String value = getResources().getString(R.string.subtractText);
        insertSymbol(value);
    }

    public void multiplybutton_push(View view) {
        String value = getResources().getString(R.string.multiplyText);
        insertSymbol(value);
    }

    /**
     * Deletes the character before the cursor in the focused field, regroups the text and moves
     * the cursor to the end, then clears the result and any error colouring. With comma_symbol
     * ",", "1,234" with the cursor at the end becomes "1,23", which regroups to "123".
     */
    public void backspacebutton_push(View view) {

        // Determine which input field is focused
        int i = 0;
        // The last focused field among 0 to fieldSelector wins; when none has focus,
        // selectedInputLine keeps its old value.
        while (i <= fieldSelector) {
            if (inputFields[i].isFocused()) {
                selectedInputLine = i;

            }
            i++;
        }

        // Get the position of the text cursor
        int n = inputFields[selectedInputLine].getSelectionStart();
        int d = inputFields[selectedInputLine].getText().length();
        // Nothing is deleted when the cursor is at the start or the field is empty, but the text
        // is still regrouped and the cursor moved.
        if (n != 0 && d != 0) {
            SpannableStringBuilder str = (SpannableStringBuilder) inputFields[selectedInputLine].getText();
            // delete the character before the cursor
            str.replace(n - 1, n, "");
            inputFields[selectedInputLine].setText(str);
        }

        // Update the text in the input field with the formatted input to add number separator
        inputFields[selectedInputLine].setText(formatInput(inputFields[selectedInputLine].getText().toString()));
        // Set the cursor position to the end of the input field
        inputFields[selectedInputLine].setSelection(inputFields[selectedInputLine].length());

        labelText2.setText("");//Clearing the result when any input is changed


        // The first edit after an error restores the theme background on every field from 0 to
        // fieldSelector.
        if (errorOccurred) {
            errorOccurred = false;
            for (int ll = 0; ll <= fieldSelector; ll++) {
                inputFields[ll].setBackgroundTintList(null);

                // The error pass may have left white or black text for the error tint; it goes
                // back to the theme's text colour with the background.
                if (lightTheme) {
                    inputFields[ll].setBackgroundResource(R.color.theme_white_1);
                    inputFields[ll].setTextColor(getResources().getColor(R.color.black));
                } else if (!lightTheme) {
                    inputFields[ll].setBackgroundResource(R.color.numbers_buttons_color);
                    inputFields[ll].setTextColor(getResources().getColor(R.color.white));
                }
            }
        }
    }

    /**
     * Hides the keypad table; keyupdownbutton_push shows it again.
     */
    public void keyboarddownbutton_push(View view) {

        playClickFeedback();
        allNumberButtonTable.setVisibility(View.GONE);

    }

    public void keyupdownbutton_push(View view) {
        playClickFeedback();
        allNumberButtonTable.setVisibility(View.VISIBLE);
    }

    /**
     * Inserts value at the cursor of the focused field, regroups the text, moves the cursor to the
     * end and clears any error colouring. For example, with "1,234" and the cursor after "1,2",
     * inserting "5" gives "1,2534", which formatInput shows as "12,534".
     */
    public final void insertSymbol(String value) {
        // Add the pressed number to the focused input field
        playClickFeedback();

        int i = 0;
        // Same focus scan as backspacebutton_push; both loops rely on fields 0 to fieldSelector
        // being non-null.
        while (i <= fieldSelector) {

            if (inputFields[i].isFocused()) {

                selectedInputLine = i;
            }
            i++;
        }
        String inputValue = inputFields[selectedInputLine].getText().toString();
        // getSelectionStart is the cursor index in the displayed, grouped text, so the split may
        // cut through separators; formatInput strips them again.
        int selectionEnd = inputFields[selectedInputLine].getSelectionStart();
        // Text before the cursor
        String substr1 = inputValue.substring(0, selectionEnd);
        // Text after the cursor
        String substr2 = inputValue.substring(selectionEnd);
        // Put the value between the two parts and show it in the input field
        inputFields[selectedInputLine].setText(String.format("%s%s%s", substr1, value, substr2));

        // Update the text in the input field with the formatted input to add number separator
        inputFields[selectedInputLine].setText(formatInput(inputFields[selectedInputLine].getText().toString()));
        // Set the cursor position to the end of the input field
        inputFields[selectedInputLine].setSelection(inputFields[selectedInputLine].length());

        // As in backspacebutton_push, the first key after a failed equal press restores every
        // field up to fieldSelector, using numbers_buttons_color in the night theme.
        if (errorOccurred) {
            errorOccurred = false;
            for (int ll = 0; ll <= fieldSelector; ll++) {
                inputFields[ll].setBackgroundTintList(null);

                // The error pass may have left white or black text for the error tint; it goes
                // back to the theme's text colour with the background.
                if (lightTheme) {
                    inputFields[ll].setBackgroundResource(R.color.theme_white_1);
                    inputFields[ll].setTextColor(getResources().getColor(R.color.black));
                } else if (!lightTheme) {
                    inputFields[ll].setBackgroundResource(R.color.numbers_buttons_color);
                    inputFields[ll].setTextColor(getResources().getColor(R.color.white));
                }
            }
        }

    }

    // add number separator to input
    public final String formatInput(String input) {
        // Splits the text into runs of digits and points and runs of other characters, regroups
        // each numeric run through insertSeparators and joins everything back. "1234+5678.9"
        // splits into "1234", "+" and "5678.9" and becomes "1,234+5,678.9" with groups of three.
        if (autoCalculate) {
            // commaSymbol is removed first, so text that is already grouped regroups from plain
            // digits after an insert or delete. The lookarounds split only where a digit or point
            // meets another character, so no character is lost.
            String[] inputWithSeparator = input.replace(commaSymbol, "").split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");

            String RS = "";//result string
            for (int i = 0; i < inputWithSeparator.length; i++) {
                // Numeric runs go through insertSeparators, so a lone "." becomes "0.", and a run
                // longer than insertSeparators accepts comes back empty.
                if (inputWithSeparator[i].matches("[0-9.]+")) {
                    RS = RS + insertSeparators(inputWithSeparator[i]);
                } else if (inputWithSeparator[i].matches("[0-9]+") && !inputWithSeparator[i].contains(".")) {
                    RS = RS + insertSeparators(inputWithSeparator[i]);
                } else {
                    RS = RS + inputWithSeparator[i];
                }
            }
            return RS;
        }
        // With autoCalculate off the text comes back unchanged, separators included; only a lone
        // point becomes "0." as it does with separators on, so no parse sees ".".
        return input.equals(".") ? "0." : input;
    }

    // Function to play click feedback
    public final void playClickFeedback() {
        // Plays the click sound when enabled and, independently, haptic feedback when enabled.
        // Called at the start of most button handlers.
        if (buttonSoundEnabled) {
            // A new MediaPlayer is created for each press. The ShareScreenshotTask posted 200 ms
            // later receives it together with code 7.
            MediaPlayer mPlayer = MediaPlayer.create(this, R.raw.button_click_sound);
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
                mPlayer.release();
                mPlayer = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            mPlayer.start();

            // Follow-up task for the player, run shortly after the sound starts
            int delayMillis = 200;
            Handler handler = new Handler(Looper.getMainLooper());

            handler.postDelayed(new ShareScreenshotTask(this, mPlayer, 7), delayMillis);
        }

        if (buttonVibrationEnabled) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the tick ignore the system haptic setting, so the
            // app's own vibration switch decides.
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

}
