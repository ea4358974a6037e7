/*
 * Runs a cash-counting screen of eleven rows, each pairing a denomination field with a count
 * field, and shows each row's subtotal, the grand total, the total count and the grand total in
 * words on the lakh–crore or million–billion scale. An on-screen keypad writes into whichever
 * field has focus, blanks every output and saves that one field to the "userdata" preferences.
 * recalculate rebuilds all outputs from the fields. onCreate must look up the views before
 * applyTheme and recalculate run, because both read the view arrays and colour fields. Banner and
 * interstitial ads load only while the purchase flag in preferences is unset.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import app.listeners.LayoutImageShareTask;
import app.listeners.ViewUtils;
import app.listeners.CalcHelpers;
import app.listeners.ViewHelpers;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.graphics.drawable.ColorDrawable;
import app.listeners.BackPressCallback;
import app.listeners.NoOpCallback;
import com.google.android.gms.internal.ads.ScreenHelpers;
import app.listeners.ButtonTouchListener;
import app.listeners.ColorHelper;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import app.base.BaseActivity;
import app.base.ClickDispatcher;
import app.listeners.FinaCashActionListener;
import app.listeners.FinaCashAdCallback;
import app.listeners.FinaCashAdListener;
import app.listeners.FinaCashTouchListener;
import app.listeners.ScrollToBottomTaskC;
import app.listeners.TipClickListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;

/**
 * Fields are public and the static helpers take the activity as a parameter, so code outside the
 * class can reach the same state. That includes the listener objects built here with this, which
 * see the same arrays, counters and flags the instance methods use.
 */
public class Fina_cash extends BaseActivity {

    /**
     * Tens words indexed by the tens digit, each with a leading space so words can be joined
     * directly. intToWords uses this table only when the last two digits are 20 or more, so
     * indexes 0 and 1 are not reached from there.
     */
    public static final String[] TENS = {"", " Ten", " Twenty", " Thirty", " Forty", " Fifty", " Sixty", " Seventy", " Eighty", " Ninety"};
    /**
     * Words for 0 to 19 indexed by value, also used for the hundreds digit. Index 0 is empty, so a
     * zero units digit or zero remainder adds nothing: 40 gives " Forty" followed by "".
     */
    public static final String[] ONES = {"", " One", " Two", " Three", " Four", " Five", " Six", " Seven", " Eight", " Nine", " Ten",
            " Eleven", " Twelve", " Thirteen", " Fourteen", " Fifteen", " Sixteen", " Seventeen", " Eighteen", " Nineteen"};
    /**
     * The loaded interstitial; showinterstitalAd treats null as not ready and returns false.
     */
    public InterstitialAd interstitialAd;
    /**
     * Container that the banner view is placed into during onCreate.
     */
    public FrameLayout bottom_container;
    /**
     * Banner view, created in onCreate only when alreadypurchased_st is false; loadBannerAd
     * reloads this same instance.
     */
    public AdView bAdView;
    /**
     * Root layout: it takes the banner's height as top padding, its isShown state gates both ad
     * loaders, and it performs the haptic click.
     */
    public RelativeLayout mainLayout;
    /**
     * Dialog shown under an interstitial; onCreate gives it an empty instance and
     * showinterstitalAd replaces it with a configured one each time.
     */
    public Dialog adbreakDialog;
    /**
     * The "userdata" preferences, holding settings and every field value between launches;
     * onCreate assigns it more than once, always to the same file.
     */
    public SharedPreferences sharedPreferences;
    /**
     * Results panel whose background takes the main theme colour in applyTheme.
     */
    public View result_scroll_view;
    /**
     * Keypad container. equal_button and keyboarddownbutton_push hide it, keyupdownbutton_push
     * shows it, and it receives new layout params when banner space is reserved.
     */
    public TableLayout tableLayout;
    /**
     * out_total_v_text holds the grand total, Qty_total_v_text the count total and word_text_v the
     * total in words. lakhText and millionText are the scale buttons, and the other three are
     * labels that only get theme colours.
     */
    public TextView Note_amount_set, set_2, set_3, out_total_v_text, Qty_total_v_text, word_text_v, lakhText, millionText;
    /**
     * When true, loadBannerAd makes no further requests.
     */
    public boolean banner_error = false;
    /**
     * Expected banner height and the height last applied and saved, both in pixels;
     * applyAdBannerSize acts only when they differ.
     */
    public float med_banner_height = 0, banner_height_save_st = 0;
    /**
     * Banner load attempts; loadBannerAd loads while it is 15 or less, so at most 16 loads.
     */
    public int bAdCount = 0;
    public boolean interstitial_error = false;
    /**
     * Interstitial load attempts; loadInterstitialAd loads while it is 20 or less, so at most 21
     * loads.
     */
    public int interstitialCount = 0;
    /**
     * Grouping string that formatNumber inserts between digit groups; onCreate takes it from the
     * comma string resource.
     */
    public String separator = "";
    /**
     * Separate toggles read in onCreate and checked on every click by playClickFeedback.
     */
    public boolean buttonSound = false, vibration = false;
    /**
     * Grouping style for formatNumber: 1 groups by thousands and any other value uses lakh
     * grouping. The initial 2 is replaced from preferences in onCreate, whose default is 1.
     */
    public int numberFormet_st = 2;
    /**
     * commaAllow turns digit grouping on in formatNumber. dayNight true means day mode and false
     * night mode; onCreate's default is false.
     */
    public boolean commaAllow = true, dayNight = true;
    /**
     * Row, 0 to 10, of the field last found focused; the keypad handlers and saveCurrentField
     * index the arrays with it.
     */
    public int selectedIndex = 0;
    /**
     * The keypad handlers overwrite this from focus before use; it only matters when no field has
     * focus.
     */
    public int selectedcountQauantity = 0; // 0 = currency, 1 = quantity
    /**
     * Denomination field per row. Slots are filled in onCreate and every loop over the arrays
     * assumes all eleven are set.
     */
    public final EditText[] currenct_e_text_st_array = {null, null, null, null, null, null, null, null, null, null, null};
    /**
     * Count field per row, indexed the same way as the denomination fields.
     */
    public final EditText[] qty_e_text_st_array = {null, null, null, null, null, null, null, null, null, null, null};
    /**
     * Subtotal view per row, showing count times denomination, blank for a row with an empty
     * field, or R.string.unused_8 for the first invalid row.
     */
    public final TextView[] sub_total_v_text_array = {null, null, null, null, null, null, null, null, null, null, null};
    /**
     * Grand total and count total from the last full recalculate; clipboard_button copies
     * totalAmount as a raw double.
     */
    public double totalAmount = 0, totalQuantity = 0;
    /**
     * True selects the lakh–crore words scale, false the million–billion one; saved under
     * lakh_text_st.
     */
    public boolean lakhCrore = true;
    /**
     * Set by requestStoragePermission and onRequestPermissionsResult.
     */
    public boolean storagePermissionGranted = false;
    /**
     * Stored theme index; applyTheme has colour pairs for 0 to 59 only.
     */
    public int theme_color_st = 0;
    /**
     * Tint lists: index 0 is the neutral key colour, set only in day mode; index 1 is the main
     * theme colour and index 2 the extra one.
     */
    public final ColorStateList[] themeColorStates = new ColorStateList[3];
    /**
     * Raw colour ints of the main and extra colours at indices 1 and 2; index 0 is not written in
     * this class.
     */
    public final int[] tcolor = new int[3];
    /**
     * Both start true and applyTheme only ever clears them, so a later applyTheme call cannot turn
     * a cleared flag back on.
     */
    public final boolean[] lightThemeColor = {true, true};
    /**
     * This screen's stored number and the first favourite slot; onCreate compares them to decide
     * whether the star is filled.
     */
    public int activity_number_st = 0, fav_1_st = 0;
    /**
     * Duration in milliseconds of each animateScale run; applyTheme reloads it from preferences
     * with a default of 50.
     */
    public int scroll_Animation_Speed = 50;
    /**
     * Replaced in applyTheme from preferences, where the default is 0.90 rather than this
     * initialiser's 0.85.
     */
    public float scroll_Down_Value = 0.85f;

    /**
     * Requests a new interstitial only while the main layout is on screen and no error has been
     * flagged. The listener is tagged 1, while the first load in onCreate uses tag 0. The method
     * is static and takes the activity, so any object holding the activity can trigger a retry.
     */
    public static void loadInterstitialAd(Fina_cash activity) {
        if (activity.mainLayout.isShown()) {
            int count = activity.interstitialCount;
            if (count <= 20 && !activity.interstitial_error) {
                // The counter rises before the request goes out, so counts 0 through 20 allow 21
                // requests in total.
                activity.interstitialCount = count + 1;
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(adRequestBuilder);
                InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitialid), adRequest,
                        new FinaCashAdListener(activity, 1));
            }
        }
    }

    /**
     * Applies the measured banner height only when it differs from the height last saved, so
     * repeated calls with an unchanged height do no layout work. The height becomes top padding on
     * the main layout, the keypad gets fresh layout params, and the value is stored under
     * banner_height_st so onCreate can reserve the same space on the next launch. onCreate repeats
     * these layout steps, and the two blocks must stay matched.
     */
    public static void applyAdBannerSize(Fina_cash activity) {
        float savedHeight = activity.banner_height_save_st;
        float med_banner_height = activity.med_banner_height;
        if (savedHeight != med_banner_height) {
            activity.banner_height_save_st = med_banner_height;
            // Math.round turns the float pixel height into whole pixels, e.g. 131.25 becomes 131
            // pixels of top padding.
            activity.mainLayout.setPadding(0, Math.round(med_banner_height), 0, 0);
            TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.MATCH_PARENT
            );
            // The weight 1.15 and the 5 dp margins are the same values onCreate uses when it
            // restores a saved height.
            layoutParams.weight = 1.15f;
            // 5 dp is converted to pixels at the current density and truncated by the int cast,
            // e.g. 5 × 2.75 = 13.75 becomes 13. The margin is applied left, right and bottom, not
            // top.
            int v = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, activity.getResources().getDisplayMetrics());
            layoutParams.setMargins(v, 0, v, v);

            activity.tableLayout.setLayoutParams((layoutParams));

            // apply writes in the background; the in-memory preferences already hold the new value
            // when it returns.
            SharedPreferences.Editor editor = activity.sharedPreferences.edit();
            editor.putFloat("banner_height_st", activity.banner_height_save_st);
            editor.apply();
        }
    }

    /**
     * Reloads the existing banner view under the same guards as loadInterstitialAd, with a cap of
     * 15 on the counter. A fresh listener tagged 1 is attached after each load call, where
     * onCreate's first load used tag 0.
     */
    public static void loadBannerAd(Fina_cash activity) {
        if (activity.mainLayout.isShown()) {
            int count = activity.bAdCount;
            if (count <= 15 && !activity.banner_error) {
                activity.bAdCount = count + 1;
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                AdRequest adRequest1 = new AdRequest(adRequestBuilder);
                // The banner is hidden before each load; nothing in this method makes it visible
                // again.
                activity.bAdView.setVisibility(View.INVISIBLE);
                activity.bAdView.loadAd(adRequest1);
                activity.bAdView.setAdListener(new FinaCashAdCallback(activity, 1));
            }
        }
    }

    /**
     * Scales a view from normal size to scaleX by scaleY about its centre over
     * scroll_Animation_Speed milliseconds. fillAfter keeps the view at the end scale. A later call
     * with 1 and 1 therefore brings it back to normal size, since every animation starts from
     * scale 1.
     */
    public static void animateScale(Fina_cash activity, View view, float scaleX, float scaleY) {
        Animation existingAnimation = view.getAnimation();
        // An unfinished animation is cancelled before the new one starts, so two scale animations
        // are never left running on one view.
        if (existingAnimation != null && !existingAnimation.hasEnded()) {
            existingAnimation.cancel();
        }

        // Pivots are absolute pixel positions at the centre of the current size, e.g. a 200 by 120
        // view scales about 100, 60. A view not yet laid out has size 0 and scales about its
        // top-left corner.
        float pivotX = view.getWidth() / 2f;
        float pivotY = view.getHeight() / 2f;

        Animation scale = new ScaleAnimation(1, scaleX, 1, scaleY, Animation.ABSOLUTE, pivotX,
                Animation.ABSOLUTE, pivotY);
        // The duration comes from preferences through applyTheme, so changing that setting changes
        // every press animation.
        scale.setDuration(activity.scroll_Animation_Speed);
        scale.setFillAfter(true);

        view.startAnimation(scale);
    }

    /**
     * Converts 0 to 999 into English words, each with a leading space that recalculate strips
     * later. Example 345: 45 is at least 20, so s is " Forty Five", hundreds is 3, and the result
     * is " Three Hundred Forty Five". 12 gives " Twelve" and 0 gives the empty string. The total
     * limits in recalculate keep every part passed here at 999 or below.
     */
    public static String intToWords(int num) {
        String s;
        int hundreds;
        // num % 100 picks the last two digits. The teens have their own ONES entries, so only 20
        // and above are split into tens and units, e.g. 70 gives TENS[7] + ONES[0] = " Seventy".
        if (num % 100 < 20) {
            s = ONES[num % 100];
            hundreds = num / 100;
        } else {
            s = TENS[(num / 10) % 10] + ONES[num % 10];
            hundreds = num / 100;
        }
        // With no hundreds digit the two-digit words are returned as they are, so 7 gives " Seven"
        // without any Hundred prefix.
        if (hundreds == 0) {
            return s;
        }
        return ONES[hundreds] + " Hundred" + s;
    }

    /**
     * Builds the colour set for theme_color_st, then paints the keypad, top bar, totals and rows
     * for day or night mode. The first switch fills the main and extra tint lists; the second
     * fills the raw colours and the contrast flags. An index outside 0 to 59 leaves all of them
     * unchanged. It reads view fields set in onCreate, so it must run after those lookups. Its
     * colours are read afterwards by the lakh/million highlight and the dialogs.
     */
    public final void applyTheme() {

        // ============================= SET ALL COLORS ==============================================
        switch (theme_color_st) {
            // Each case maps one stored theme index to its pair of colour resources: the _1 colour
            // becomes the main tint at index 1 and the _2 colour the extra tint at index 2.
            case 0: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_0_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_0_2);
                break;
            }
            case 1: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_1_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_1_2);
                break;
            }
            case 2: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_2_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_2_2);
                break;
            }
            case 3: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_3_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_3_2);
                break;
            }
            case 4: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_4_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_4_2);
                break;
            }
            case 5: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_5_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_5_2);
                break;
            }
            case 6: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_6_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_6_2);
                break;
            }
            case 7: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_7_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_7_2);
                break;
            }
            case 8: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_8_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_8_2);
                break;
            }
            case 9: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_9_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_9_2);
                break;
            }
            case 10: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_10_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_10_2);
                break;
            }
            case 11: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_11_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_11_2);
                break;
            }
            case 12: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_12_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_12_2);
                break;
            }
            case 13: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_13_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_13_2);
                break;
            }
            case 14: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_14_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_14_2);
                break;
            }
            case 15: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_15_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_15_2);
                break;
            }
            case 16: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_16_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_16_2);
                break;
            }
            case 17: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_17_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_17_2);
                break;
            }
            case 18: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_18_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_18_2);
                break;
            }
            case 19: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_19_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_19_2);
                break;
            }
            case 20: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_20_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_20_2);
                break;
            }
            case 21: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_21_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_21_2);
                break;
            }
            case 22: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_22_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_22_2);
                break;
            }
            case 23: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_23_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_23_2);
                break;
            }
            case 24: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_24_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_24_2);
                break;
            }
            case 25: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_25_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_25_2);
                break;
            }
            case 26: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_26_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_26_2);
                break;
            }
            case 27: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_27_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_27_2);
                break;
            }
            case 28: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_28_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_28_2);
                break;
            }
            case 29: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_29_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_29_2);
                break;
            }
            case 30: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_30_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_30_2);
                break;
            }
            case 31: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_31_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_31_2);
                break;
            }
            case 32: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_32_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_32_2);
                break;
            }
            case 33: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_33_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_33_2);
                break;
            }
            case 34: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_34_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_34_2);
                break;
            }
            case 35: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_35_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_35_2);
                break;
            }
            case 36: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_36_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_36_2);
                break;
            }
            case 37: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_37_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_37_2);
                break;
            }
            case 38: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_38_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_38_2);
                break;
            }
            case 39: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_39_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_39_2);
                break;
            }
            case 40: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_40_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_40_2);
                break;
            }
            case 41: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_41_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_41_2);
                break;
            }
            case 42: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_42_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_42_2);
                break;
            }
            case 43: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_43_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_43_2);
                break;
            }
            case 44: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_44_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_44_2);
                break;
            }
            case 45: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_45_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_45_2);
                break;
            }
            case 46: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_46_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_46_2);
                break;
            }
            case 47: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_47_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_47_2);
                break;
            }
            case 48: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_48_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_48_2);
                break;
            }
            case 49: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_49_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_49_2);
                break;
            }
            case 50: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_50_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_50_2);
                break;
            }
            case 51: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_51_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_51_2);
                break;
            }
            case 52: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_52_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_52_2);
                break;
            }
            case 53: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_53_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_53_2);
                break;
            }
            case 54: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_54_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_54_2);
                break;
            }
            case 55: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_55_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_55_2);
                break;
            }
            case 56: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_56_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_56_2);
                break;
            }
            case 57: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_57_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_57_2);
                break;
            }
            case 58: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_58_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_58_2);
                break;
            }
            case 59: {
                themeColorStates[1] = ColorHelper.cashColorStates(this, R.color.theme_color_59_1);
                themeColorStates[2] = ColorHelper.cashColorStates(this, R.color.theme_color_59_2);
                break;
            }
        }
        // ============================= SET ALL COLORS ENDS HERE ====================================

        // =============== CHECK THEME HERE =======================
        // lightThemeColor[0] / [1]: whether black text fits on the main / extra theme color

        switch (theme_color_st) {
            // Same index mapping as the first switch, now as plain colour ints in tcolor. Cases
            // without an if keep both contrast flags true in both modes.
            case 0: {
                tcolor[1] = getResources().getColor(R.color.theme_color_0_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_0_2);
                break;
            }
            case 1: {
                tcolor[1] = getResources().getColor(R.color.theme_color_1_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_1_2);
                break;
            }
            case 2: {
                tcolor[1] = getResources().getColor(R.color.theme_color_2_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_2_2);
                // Whether a flag is cleared depends on the mode. Here only the extra colour in day
                // mode is marked, so in day mode the extra-coloured key keeps its layout text
                // colour instead of turning black.
                if (dayNight) {
                    lightThemeColor[1] = false;
                }
                break;
            }
            case 3: {
                tcolor[1] = getResources().getColor(R.color.theme_color_3_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_3_2);
                if (dayNight) {
                    lightThemeColor[0] = false;
                }
                break;
            }
            case 4: {
                tcolor[1] = getResources().getColor(R.color.theme_color_4_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_4_2);
                if (!dayNight) {
                    lightThemeColor[1] = false;
                }
                break;
            }
            case 5: {
                tcolor[1] = getResources().getColor(R.color.theme_color_5_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_5_2);
                if (!dayNight) {
                    lightThemeColor[0] = false;
                }
                break;
            }
            case 6: {
                tcolor[1] = getResources().getColor(R.color.theme_color_6_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_6_2);
                break;
            }
            case 7: {
                tcolor[1] = getResources().getColor(R.color.theme_color_7_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_7_2);
                break;
            }
            case 8: {
                tcolor[1] = getResources().getColor(R.color.theme_color_8_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_8_2);
                break;
            }
            case 9: {
                tcolor[1] = getResources().getColor(R.color.theme_color_9_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_9_2);
                break;
            }
            case 10: {
                tcolor[1] = getResources().getColor(R.color.theme_color_10_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_10_2);
                break;
            }
            case 11: {
                tcolor[1] = getResources().getColor(R.color.theme_color_11_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_11_2);
                break;
            }
            case 12: {
                tcolor[1] = getResources().getColor(R.color.theme_color_12_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_12_2);
                // Some themes mark one colour in day mode and the other at night: with dayNight
                // true the main colour is marked, otherwise the extra one.
                if (dayNight) {
                    lightThemeColor[0] = false;
                } else {
                    lightThemeColor[1] = false;
                }
                break;
            }
            case 13: {
                tcolor[1] = getResources().getColor(R.color.theme_color_13_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_13_2);
                if (dayNight) {
                    lightThemeColor[1] = false;
                } else {
                    lightThemeColor[0] = false;
                }
                break;
            }
            case 14: {
                tcolor[1] = getResources().getColor(R.color.theme_color_14_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_14_2);
                // Both colours are marked at once, so in day mode every themed key keeps its
                // layout text colour.
                if (dayNight) {
                    lightThemeColor[0] = false;
                    lightThemeColor[1] = false;
                }
                break;
            }
            case 15: {
                tcolor[1] = getResources().getColor(R.color.theme_color_15_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_15_2);
                if (dayNight) {
                    lightThemeColor[0] = false;
                    lightThemeColor[1] = false;
                }
                break;
            }
            case 16: {
                tcolor[1] = getResources().getColor(R.color.theme_color_16_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_16_2);
                // With the condition inverted, both flags are cleared only at night. The night
                // branch below reads that as black text on both themed colours.
                if (!dayNight) {
                    lightThemeColor[0] = false;
                    lightThemeColor[1] = false;
                }
                break;
            }
            case 17: {
                tcolor[1] = getResources().getColor(R.color.theme_color_17_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_17_2);
                if (!dayNight) {
                    lightThemeColor[0] = false;
                    lightThemeColor[1] = false;
                }
                break;
            }
            case 18: {
                tcolor[1] = getResources().getColor(R.color.theme_color_18_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_18_2);
                if (dayNight) {
                    lightThemeColor[0] = false;
                    lightThemeColor[1] = false;
                }
                break;
            }
            case 19: {
                tcolor[1] = getResources().getColor(R.color.theme_color_19_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_19_2);
                if (dayNight) {
                    lightThemeColor[0] = false;
                    lightThemeColor[1] = false;
                }
                break;
            }
            case 20: {
                tcolor[1] = getResources().getColor(R.color.theme_color_20_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_20_2);
                if (!dayNight) {
                    lightThemeColor[0] = false;
                }
                break;
            }
            case 21: {
                tcolor[1] = getResources().getColor(R.color.theme_color_21_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_21_2);
                if (!dayNight) {
                    lightThemeColor[1] = false;
                }
                break;
            }
            case 22: {
                tcolor[1] = getResources().getColor(R.color.theme_color_22_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_22_2);
                if (!dayNight) {
                    lightThemeColor[0] = false;
                    lightThemeColor[1] = false;
                }
                break;
            }
            case 23: {
                tcolor[1] = getResources().getColor(R.color.theme_color_23_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_23_2);
                if (!dayNight) {
                    lightThemeColor[0] = false;
                    lightThemeColor[1] = false;
                }
                break;
            }
            case 24: {
                tcolor[1] = getResources().getColor(R.color.theme_color_24_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_24_2);
                if (!dayNight) {
                    lightThemeColor[1] = false;
                }
                break;
            }
            case 25: {
                tcolor[1] = getResources().getColor(R.color.theme_color_25_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_25_2);
                if (!dayNight) {
                    lightThemeColor[0] = false;
                }
                break;
            }
            case 26: {
                tcolor[1] = getResources().getColor(R.color.theme_color_26_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_26_2);
                if (dayNight) {
                    lightThemeColor[1] = false;
                }
                break;
            }
            case 27: {
                tcolor[1] = getResources().getColor(R.color.theme_color_27_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_27_2);
                if (dayNight) {
                    lightThemeColor[0] = false;
                }
                break;
            }
            case 28: {
                tcolor[1] = getResources().getColor(R.color.theme_color_28_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_28_2);
                break;
            }
            case 29: {
                tcolor[1] = getResources().getColor(R.color.theme_color_29_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_29_2);
                break;
            }
            case 30: {
                tcolor[1] = getResources().getColor(R.color.theme_color_30_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_30_2);
                if (!dayNight) {
                    lightThemeColor[0] = false;
                } else {
                    lightThemeColor[1] = false;
                }
                break;
            }
            case 31: {
                tcolor[1] = getResources().getColor(R.color.theme_color_31_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_31_2);
                if (!dayNight) {
                    lightThemeColor[1] = false;
                } else {
                    lightThemeColor[0] = false;
                }
                break;
            }
            case 32: {
                tcolor[1] = getResources().getColor(R.color.theme_color_32_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_32_2);
                if (dayNight) {
                    lightThemeColor[0] = false;
                }
                break;
            }
            case 33: {
                tcolor[1] = getResources().getColor(R.color.theme_color_33_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_33_2);
                if (dayNight) {
                    lightThemeColor[1] = false;
                }
                break;
            }
            case 34: {
                tcolor[1] = getResources().getColor(R.color.theme_color_34_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_34_2);
                if (!dayNight) {
                    lightThemeColor[1] = false;
                } else {
                    lightThemeColor[0] = false;
                }
                break;
            }
            case 35: {
                tcolor[1] = getResources().getColor(R.color.theme_color_35_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_35_2);
                if (!dayNight) {
                    lightThemeColor[0] = false;
                } else {
                    lightThemeColor[1] = false;
                }
                break;
            }
            case 36: {
                tcolor[1] = getResources().getColor(R.color.theme_color_36_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_36_2);
                if (!dayNight) {
                    lightThemeColor[0] = false;
                    lightThemeColor[1] = false;
                }
                break;
            }
            case 37: {
                tcolor[1] = getResources().getColor(R.color.theme_color_37_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_37_2);
                if (!dayNight) {
                    lightThemeColor[0] = false;
                    lightThemeColor[1] = false;
                }
                break;
            }
            case 38: {
                tcolor[1] = getResources().getColor(R.color.theme_color_38_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_38_2);
                if (!dayNight) {
                    lightThemeColor[1] = false;
                }
                break;
            }
            case 39: {
                tcolor[1] = getResources().getColor(R.color.theme_color_39_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_39_2);
                if (!dayNight) {
                    lightThemeColor[0] = false;
                }
                break;
            }
            case 40: {
                tcolor[1] = getResources().getColor(R.color.theme_color_40_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_40_2);
                if (dayNight) {
                    lightThemeColor[0] = false;
                    lightThemeColor[1] = false;
                }
                break;
            }
            case 41: {
                tcolor[1] = getResources().getColor(R.color.theme_color_41_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_41_2);
                if (dayNight) {
                    lightThemeColor[0] = false;
                    lightThemeColor[1] = false;
                }
                break;
            }
            case 42: {
                tcolor[1] = getResources().getColor(R.color.theme_color_42_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_42_2);
                break;
            }
            case 43: {
                tcolor[1] = getResources().getColor(R.color.theme_color_43_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_43_2);
                break;
            }
            case 44: {
                tcolor[1] = getResources().getColor(R.color.theme_color_44_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_44_2);
                if (!dayNight) {
                    lightThemeColor[0] = false;
                    lightThemeColor[1] = false;
                }
                break;
            }
            case 45: {
                tcolor[1] = getResources().getColor(R.color.theme_color_45_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_45_2);
                if (!dayNight) {
                    lightThemeColor[0] = false;
                    lightThemeColor[1] = false;
                }
                break;
            }
            case 46: {
                tcolor[1] = getResources().getColor(R.color.theme_color_46_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_46_2);
                if (!dayNight) {
                    lightThemeColor[0] = false;
                    lightThemeColor[1] = false;
                }
                break;
            }
            case 47: {
                tcolor[1] = getResources().getColor(R.color.theme_color_47_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_47_2);
                if (!dayNight) {
                    lightThemeColor[0] = false;
                    lightThemeColor[1] = false;
                }
                break;
            }
            case 48: {
                tcolor[1] = getResources().getColor(R.color.theme_color_48_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_48_2);
                if (!dayNight) {
                    lightThemeColor[0] = false;
                }
                break;
            }
            case 49: {
                tcolor[1] = getResources().getColor(R.color.theme_color_49_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_49_2);
                if (!dayNight) {
                    lightThemeColor[1] = false;
                }
                break;
            }
            case 50: {
                tcolor[1] = getResources().getColor(R.color.theme_color_50_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_50_2);
                break;
            }
            case 51: {
                tcolor[1] = getResources().getColor(R.color.theme_color_51_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_51_2);
                break;
            }
            case 52: {
                tcolor[1] = getResources().getColor(R.color.theme_color_52_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_52_2);
                if (!dayNight) {
                    lightThemeColor[0] = false;
                    lightThemeColor[1] = false;
                }
                break;
            }
            case 53: {
                tcolor[1] = getResources().getColor(R.color.theme_color_53_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_53_2);
                if (!dayNight) {
                    lightThemeColor[0] = false;
                    lightThemeColor[1] = false;
                }
                break;
            }
            case 54: {
                tcolor[1] = getResources().getColor(R.color.theme_color_54_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_54_2);
                if (!dayNight) {
                    lightThemeColor[1] = false;
                }
                break;
            }
            case 55: {
                tcolor[1] = getResources().getColor(R.color.theme_color_55_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_55_2);
                if (!dayNight) {
                    lightThemeColor[0] = false;
                }
                break;
            }
            case 56: {
                tcolor[1] = getResources().getColor(R.color.theme_color_56_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_56_2);
                if (!dayNight) {
                    lightThemeColor[0] = false;
                    lightThemeColor[1] = false;
                }
                break;
            }
            case 57: {
                tcolor[1] = getResources().getColor(R.color.theme_color_57_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_57_2);
                if (!dayNight) {
                    lightThemeColor[0] = false;
                    lightThemeColor[1] = false;
                }
                break;
            }
            case 58: {
                tcolor[1] = getResources().getColor(R.color.theme_color_58_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_58_2);
                if (!dayNight) {
                    lightThemeColor[0] = false;
                } else {
                    lightThemeColor[1] = false;
                }
                break;
            }
            case 59: {
                tcolor[1] = getResources().getColor(R.color.theme_color_59_1);
                tcolor[2] = getResources().getColor(R.color.theme_color_59_2);
                if (!dayNight) {
                    lightThemeColor[1] = false;
                } else {
                    lightThemeColor[0] = false;
                }
                break;
            }
        }
        // =============== CHECK THEME ENDS HERE ==================

        int black = getResources().getColor(R.color.black);
        // Black is kept both as an int for text and as a tint list for the image keys' icons.
        ColorStateList blackColorStates = ColorHelper.cashColorStates(this, R.color.black);

        ColorStateList colorstates_white = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));

        // The system bar styling runs only on API 26 and later; older devices keep the window's
        // own bar colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decor = window.getDecorView();
            getResources().getColor(R.color.theme_black_0);
            int color2;
            if (dayNight) {
                // Light bar flags make the system draw dark icons to match the white day colour;
                // night mode clears both flags so icons draw light on the dark bar colour.
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                color2 = getResources().getColor(R.color.theme_white_0);
            } else {
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                color2 = getResources().getColor(R.color.theme_black_1);
            }

            // Both bars get the same colour, theme_white_0 by day and theme_black_1 at night,
            // together with the window flag that lets the app paint bar backgrounds.
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, color2, color2);

        }

        // The results panel takes the main colour in both modes.
        result_scroll_view.setBackgroundTintList(themeColorStates[1]);

        // Fifteen keypad buttons in id order. The loops below give indexes 13 and 14 the main
        // colour and index 3 the extra colour, so reordering the ids changes which key gets which
        // colour.
        Button[] all_keyboard_button_st = {findViewById(R.id.keyboard_button_0), findViewById(R.id.keyboard_button_1),
                findViewById(R.id.keyboard_button_2), findViewById(R.id.keyboard_button_3),
                findViewById(R.id.keyboard_button_4), findViewById(R.id.keyboard_button_5),
                findViewById(R.id.keyboard_button_6), findViewById(R.id.keyboard_button_7), findViewById(R.id.keyboard_button_8),
                findViewById(R.id.keyboard_button_9), findViewById(R.id.keyboard_button_10),
                findViewById(R.id.keyboard_button_11), findViewById(R.id.keyboard_button_12),
                findViewById(R.id.keyboard_button_13), findViewById(R.id.keyboard_button_14)};
        ImageView[] top_bar_button_st = {findViewById(R.id.top_bar_button_0), findViewById(R.id.top_bar_button_1), findViewById(R.id.top_bar_button_2)};
        // Five image keys: index 0 takes the extra colour and 1 through 4 the main colour, in both
        // modes.
        ImageView[] keyboard_image_st = {findViewById(R.id.keyboard_image_0), findViewById(R.id.keyboard_image_1),
                findViewById(R.id.keyboard_image_2), findViewById(R.id.keyboard_image_3), findViewById(R.id.keyboard_image_4)};
        LinearLayout table_row = findViewById(R.id.cash_layout);
        TextView static_tv = findViewById(R.id.title_non_text_0);

        TextView tbr0 = findViewById(R.id.total_name_text);

        ImageView cilpbord_copy_image_st = findViewById(R.id.clipboard_copy_image);

        // These views take the main colour in both modes; only their text colours depend on the
        // mode and the flags.
        lakhText.setBackgroundTintList(themeColorStates[1]);
        cilpbord_copy_image_st.setBackgroundTintList(themeColorStates[1]);
        static_tv.setBackgroundTintList(themeColorStates[1]);

        Note_amount_set.setBackgroundTintList(themeColorStates[1]);
        set_2.setBackgroundTintList(themeColorStates[1]);
        set_3.setBackgroundTintList(themeColorStates[1]);

        // Day branch: neutral keys get themeColorStates[0] with black text, and themed keys switch
        // to black text only while their flag is still true.
        if (dayNight) {// day condition

            // themeColorStates[0] is assigned only here, so in night mode it holds whatever an
            // earlier call left, initially null.
            themeColorStates[0] = ColorHelper.cashColorStates(this, R.color.theme_white_1);
            int i;
            for (i = 0; i < 15; i += 1) {
                if (i == 13 || i == 14 || i == 15) {
                    // Keys 13 and 14 take the main colour. The title, the three labels and the
                    // clipboard icon share their text rule, so a theme change reaches all of them
                    // together.
                    all_keyboard_button_st[i].setBackgroundTintList(themeColorStates[1]);

                    // In day mode a flag still true means black reads well on the main colour;
                    // when it was cleared these views keep the layout's text colour.
                    if (lightThemeColor[0]) {

                        all_keyboard_button_st[i].setTextColor(black);
                        static_tv.setTextColor(black);
                        Note_amount_set.setTextColor(black);
                        set_2.setTextColor(black);
                        set_3.setTextColor(black);
                        cilpbord_copy_image_st.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                    }

                } else if (i == 3) {
                    // The extra-coloured key follows the second flag, so themes that mark only one
                    // colour treat this key differently from keys 13 and 14.
                    all_keyboard_button_st[i].setBackgroundTintList(themeColorStates[2]);
                    if (lightThemeColor[1]) {
                        all_keyboard_button_st[i].setTextColor(black);
                    }

                } else {

                    // The other twelve of the fifteen keys get black text on the neutral day
                    // colour regardless of theme.
                    all_keyboard_button_st[i].setTextColor(black); // setTextColor

                    all_keyboard_button_st[i].setBackgroundTintList(themeColorStates[0]); // setBackgroundTintList
                }
            }
            // Image keys follow the same rule as the text keys: black icon tint only while the
            // matching flag is true.
            for (i = 0; i < 5; i += 1) {
                if (i >= 1) {

                    keyboard_image_st[i].setBackgroundTintList(themeColorStates[1]);
                    if (lightThemeColor[0]) {

                        keyboard_image_st[i].setImageTintList(blackColorStates);
                    }
                } else {
                    keyboard_image_st[i].setBackgroundTintList(themeColorStates[2]);
                    if (lightThemeColor[1]) {
                        keyboard_image_st[i].setImageTintList(blackColorStates);
                    }

                }
            }

            // change daynight variables
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            // The main layout, keypad table, row container and top bar buttons all take
            // theme_white_0, giving one even day background.
            tableLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            table_row.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            // In day mode the top bar icons are tinted black on white; at night they keep the
            // layout's colours.
            for (i = 0; i < 3; i += 1) {
                top_bar_button_st[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                top_bar_button_st[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

        } else { // night condition

            // Night branch: the flag tests are inverted, so a flag cleared by the switch gives
            // black text. Keys other than 3, 13 and 14 are left as the layout defines them.
            for (int i = 0; i < 15; i += 1) {

                if (i == 13 || i == 14 || i == 15) {
                    all_keyboard_button_st[i].setBackgroundTintList(themeColorStates[1]);
                    if (!lightThemeColor[0]) {
                        all_keyboard_button_st[i].setTextColor(black);
                        static_tv.setTextColor(black);

                        Note_amount_set.setTextColor(black);
                        set_2.setTextColor(black);
                        set_3.setTextColor(black);

                        cilpbord_copy_image_st.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                    }


                } else if (i == 3) {

                    all_keyboard_button_st[i].setBackgroundTintList(themeColorStates[2]);

                    if (!lightThemeColor[1]) {
                        all_keyboard_button_st[i].setTextColor(black);
                    }

                }

            }
            // Same split as in day mode, index 0 on the extra colour and the rest on the main
            // colour, with black icons only for cleared flags.
            for (int i = 0; i < 5; i += 1) {
                if (i >= 1) {

                    keyboard_image_st[i].setBackgroundTintList(themeColorStates[1]);
                    if (!lightThemeColor[0]) {

                        keyboard_image_st[i].setImageTintList(blackColorStates);
                    }
                } else {
                    keyboard_image_st[i].setBackgroundTintList(themeColorStates[2]);
                    if (!lightThemeColor[1]) {

                        keyboard_image_st[i].setImageTintList(blackColorStates);
                    }
                }
            }
        }

        // Day-only styling for the totals, the words panel and the eleven rows; at night these
        // views keep the layout's colours.
        if (dayNight) {

            // The million button starts with the neutral tint here; onCreate then sets the final
            // tints of both scale buttons from lakhCrore.
            millionText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

            tbr0.setTextColor(getResources().getColor(R.color.black));
            Qty_total_v_text.setTextColor(getResources().getColor(R.color.black));
            out_total_v_text.setTextColor(getResources().getColor(R.color.black));
            word_text_v.setTextColor(getResources().getColor(R.color.black));
            lakhText.setTextColor(getResources().getColor(R.color.black));
            millionText.setTextColor(getResources().getColor(R.color.black));

            word_text_v.setBackgroundResource(R.color.theme_white_1);

            // The loop length comes from the denomination array; the count and subtotal arrays
            // share that length, so one index serves all three.
            for (int i = 0; i < currenct_e_text_st_array.length; i += 1) {
                currenct_e_text_st_array[i].setTextColor(getResources().getColor(R.color.black));
                qty_e_text_st_array[i].setTextColor(getResources().getColor(R.color.black));
                sub_total_v_text_array[i].setTextColor(getResources().getColor(R.color.black));

                currenct_e_text_st_array[i].setBackgroundResource(R.color.theme_white_1);
                qty_e_text_st_array[i].setBackgroundResource(R.color.theme_white_1);
                sub_total_v_text_array[i].setBackgroundResource(R.color.theme_white_1);

                // Hint colour for empty fields, which the day background would otherwise wash out.
                currenct_e_text_st_array[i].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
                qty_e_text_st_array[i].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            }
        }

        // Scale settings are read on every theme pass and override the field initialisers, e.g.
        // scroll_Down_Value becomes 0.90 when the key is absent.
        scroll_Down_Value = sharedPreferences.getFloat("scale_down_value_st", 0.90f);
        scroll_Animation_Speed = sharedPreferences.getInt("scale_animation_speed_st", 50);

        // ================= SET ANIMATION LISTENER ON STARTING
        for (int i = 0; i < 15; i += 1) {
            // Each view group gets its own ButtonTouchListener tag: 0 keypad buttons, 1 image
            // keys, 2 top bar, 3 clipboard icon, 4 the two scale buttons.
            all_keyboard_button_st[i].setOnTouchListener(new ButtonTouchListener(this, 0));
        }
        for (int i = 0; i < 5; i += 1) {
            keyboard_image_st[i].setOnTouchListener(new ButtonTouchListener(this, 1));
        }
        for (int i = 0; i < 3; i += 1) {
            top_bar_button_st[i].setOnTouchListener(new ButtonTouchListener(this, 2));
        }

        // The clipboard icon gets a listener of its own, tag 3, instead of sharing one with the
        // top bar.
        cilpbord_copy_image_st.setOnTouchListener(new ButtonTouchListener(this, 3));

        // Looked up again by id; these are the same two views held in lakhText and millionText.
        TextView[] lakh_million_text_st_array = {findViewById(R.id.lakh_button), findViewById(R.id.million_button)};

        for (int i = 0; i < 2; i += 1) {
            lakh_million_text_st_array[i].setOnTouchListener(new ButtonTouchListener(this, 4));
        }

        // ============= ANIMATION END'S HERE

    }

    /**
     * Returns false when no interstitial is loaded. Otherwise it shows a bottom-anchored break
     * dialog, shows the interstitial over it and returns true. back_button relies on that true
     * result to skip its own navigation. The dialog rotates through four Lottie animations using a
     * counter stored under ad_break_random_anim_st.
     */
    public final boolean showinterstitalAd() {
        if (interstitialAd != null) {

            // A fresh dialog each time an ad is shown: a window feature cannot be requested again
            // once content is set.
            adbreakDialog = new Dialog(this);
            // FEATURE_NO_TITLE has to be requested before setContentView, which is why this call
            // comes first.
            adbreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adbreakDialog.setContentView(R.layout.bottom_ad_break);
            adbreakDialog.setCancelable(false);

            // Day mode restyles the wait text and panel; at night the dialog keeps its layout
            // colours.
            if (dayNight) {

                TextView wait_text = adbreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout main_linearlayout = adbreakDialog.findViewById(R.id.ad_break_linear_layout);

                wait_text.setTextColor(getResources().getColor(R.color.black));
                wait_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                main_linearlayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
            LottieAnimationView adbreak_lottie_anim = adbreakDialog.findViewById(R.id.ad_break_lottie_anim);

            // The stored value is advanced before use and wrapped after 3. Starting from the
            // default 0, successive calls therefore show animations 2, 3, 4, 1, 2 and so on.
            int adbreak_random_anim_st = sharedPreferences.getInt("ad_break_random_anim_st", 0);
            adbreak_random_anim_st = adbreak_random_anim_st + 1;

            if (adbreak_random_anim_st > 3) {
                adbreak_random_anim_st = 0;
            }
            // Saved before the dialog shows, so the next call continues the cycle even after the
            // activity is recreated.
            ScreenHelpers.putIntAndApply(sharedPreferences, "ad_break_random_anim_st", adbreak_random_anim_st);

            // Each value picks one of four raw Lottie files; after the wrap above, no other value
            // can reach the switch.
            switch (adbreak_random_anim_st) {
                case 0: {
                    adbreak_lottie_anim.setAnimation(R.raw.animation_lottie_1);
                    break;
                }
                case 1: {
                    adbreak_lottie_anim.setAnimation(R.raw.animation_lottie_2);
                    break;
                }
                case 2: {
                    adbreak_lottie_anim.setAnimation(R.raw.animation_lottie_3);
                    break;
                }
                case 3: {
                    adbreak_lottie_anim.setAnimation(R.raw.animation_lottie_4);
                    break;
                }
            }
            // show comes first. The window is then sized to full width and wrapped height, given a
            // transparent background and the DialogAnimation style, and anchored to the bottom.
            adbreakDialog.show();
            adbreakDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            adbreakDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            adbreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            adbreakDialog.getWindow().setGravity(Gravity.BOTTOM);

            // The ad is shown over the break dialog. The dialog is not cancelable, so the back key
            // does not close it; it stays until it is dismissed in code.
            interstitialAd.show(this);

            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    /**
     * Clears every count field but keeps the denominations, saves all eleven empty counts, then
     * recalculates. The totals then show 0 and the words show Zero. Focus returns to row 1's count
     * with the cursor at the end.
     */
    public void allClrearbutton_push(View view) {

        playClickFeedback();

        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Only the count column is cleared; the denomination column is left as the user set it.
        for (int i = 0; i < qty_e_text_st_array.length; i += 1) {
            qty_e_text_st_array[i].setText("");
        }

        // The keys are written from the just-cleared fields, so each stores an empty string;
        // onCreate reads them back with an empty default.
        editor.putString("currency_qty_st_0", qty_e_text_st_array[0].getText().toString());
        editor.putString("currency_qty_st_1", qty_e_text_st_array[1].getText().toString());
        editor.putString("currency_qty_st_2", qty_e_text_st_array[2].getText().toString());
        editor.putString("currency_qty_st_3", qty_e_text_st_array[3].getText().toString());
        editor.putString("currency_qty_st_4", qty_e_text_st_array[4].getText().toString());
        editor.putString("currency_qty_st_5", qty_e_text_st_array[5].getText().toString());
        editor.putString("currency_qty_st_6", qty_e_text_st_array[6].getText().toString());
        editor.putString("currency_qty_st_7", qty_e_text_st_array[7].getText().toString());
        editor.putString("currency_qty_st_8", qty_e_text_st_array[8].getText().toString());
        editor.putString("currency_qty_st_9", qty_e_text_st_array[9].getText().toString());
        editor.putString("currency_qty_st_10", qty_e_text_st_array[10].getText().toString());

        editor.apply();

        // With every count empty, each subtotal is blank, both totals become 0, and formatNumber
        // of "0.0" gives "0".
        recalculate();

        // Row 1's count field, the same start position as onCreate and first_text_button.
        qty_e_text_st_array[1].requestFocus();
        qty_e_text_st_array[1].setSelection(qty_e_text_st_array[1].length());
    }

    /**
     * Builds the screen in a fixed order: layout and views, ads when not purchased, stored
     * settings, applyTheme, the lakh/million highlight, stored field values, a first recalculate,
     * touch listeners, one-time tip sheets and the back-press callback. Moving applyTheme above
     * the view lookups, or the highlight above applyTheme, would read null views or colours.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fina_cash);
        // The system keyboard stays hidden; with setShowSoftInputOnFocus(false) on every field
        // below, typing comes from the on-screen keypad.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mainLayout = findViewById(R.id.mainlayout);
        bottom_container = findViewById(R.id.bannerContianer);

        sharedPreferences = getSharedPreferences("userdata", MODE_PRIVATE);
        // All ad set-up is skipped when alreadypurchased_st is true, which leaves bAdView and
        // interstitialAd null.
        if (!sharedPreferences.getBoolean("alreadypurchased_st", false)) {
            MobileAds.initialize(this, new NoOpCallback(24));
            bAdView = new AdView(this);
            bAdView.setAdUnitId(getString(R.string.banneradsid));
            // ViewHelpers.addContainerView is given the container and the banner and returns the
            // request builder used for the first banner load.
            AdRequest.Builder adRequestBuilder = ViewHelpers.addContainerView(bottom_container, bAdView);
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            DisplayMetrics displayMetrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            // The adaptive banner width is the screen width in dp, e.g. 1080 px at density 2.75
            // gives 392 dp after the int cast.
            AdSize bannerAdsSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
            bAdView.setAdSize(bannerAdsSize);
            // The expected banner height in pixels; applyAdBannerSize later compares it with the
            // saved height.
            med_banner_height = bannerAdsSize.getHeightInPixels(this);
            bAdView.setVisibility(View.INVISIBLE);
            bAdView.loadAd(adRequest);
            bAdView.setAdListener(new FinaCashAdCallback(this, 0));
            // The interstitial is preloaded only when no_adv_enabled_st is also false, so that
            // flag suppresses interstitials while banners still load.
            if (!getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false)) {
                AdRequest.Builder interstitialRequestBuilder = new AdRequest.Builder();
                AdRequest interstitialRequest = new AdRequest(interstitialRequestBuilder);
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), interstitialRequest,
                        new FinaCashAdListener(this, 0));
            }
        }

        // Placeholder dialog so adbreakDialog is not null before the first interstitial;
        // showinterstitalAd replaces it each time.
        adbreakDialog = new Dialog(this);
        // formatNumber inserts this resource string rather than a literal; its index arithmetic
        // steps over one character per insertion.
        separator = getResources().getString(R.string.comma);

        result_scroll_view = findViewById(R.id.result_scroll_view);
        // Each slot i holds row i's view. All three arrays must be filled for 0 to 10 before any
        // loop over them runs, including the one in applyTheme.
        sub_total_v_text_array[0] = findViewById(R.id.sub_total_v_text_0);
        sub_total_v_text_array[1] = findViewById(R.id.sub_total_v_text_1);
        sub_total_v_text_array[2] = findViewById(R.id.sub_total_v_text_2);
        sub_total_v_text_array[3] = findViewById(R.id.sub_total_v_text_3);
        sub_total_v_text_array[4] = findViewById(R.id.sub_total_v_text_4);
        sub_total_v_text_array[5] = findViewById(R.id.sub_total_v_text_5);
        sub_total_v_text_array[6] = findViewById(R.id.sub_total_v_text_6);
        sub_total_v_text_array[7] = findViewById(R.id.sub_total_v_text_7);
        sub_total_v_text_array[8] = findViewById(R.id.sub_total_v_text_8);
        sub_total_v_text_array[9] = findViewById(R.id.sub_total_v_text_9);
        sub_total_v_text_array[10] = findViewById(R.id.sub_total_v_text_10);

        qty_e_text_st_array[0] = findViewById(R.id.qty_e_text_0);
        qty_e_text_st_array[1] = findViewById(R.id.qty_e_text_1);
        qty_e_text_st_array[2] = findViewById(R.id.qty_e_text_2);
        qty_e_text_st_array[3] = findViewById(R.id.qty_e_text_3);
        qty_e_text_st_array[4] = findViewById(R.id.qty_e_text_4);
        qty_e_text_st_array[5] = findViewById(R.id.qty_e_text_5);
        qty_e_text_st_array[6] = findViewById(R.id.qty_e_text_6);
        qty_e_text_st_array[7] = findViewById(R.id.qty_e_text_7);
        qty_e_text_st_array[8] = findViewById(R.id.qty_e_text_8);
        qty_e_text_st_array[9] = findViewById(R.id.qty_e_text_9);
        qty_e_text_st_array[10] = findViewById(R.id.qty_e_text_10);

        currenct_e_text_st_array[0] = findViewById(R.id.currency_e_text_0);
        currenct_e_text_st_array[1] = findViewById(R.id.currency_e_text_1);
        currenct_e_text_st_array[2] = findViewById(R.id.currency_e_text_2);
        currenct_e_text_st_array[3] = findViewById(R.id.currency_e_text_3);
        currenct_e_text_st_array[4] = findViewById(R.id.currency_e_text_4);
        currenct_e_text_st_array[5] = findViewById(R.id.currency_e_text_5);
        currenct_e_text_st_array[6] = findViewById(R.id.currency_e_text_6);
        currenct_e_text_st_array[7] = findViewById(R.id.currency_e_text_7);
        currenct_e_text_st_array[8] = findViewById(R.id.currency_e_text_8);
        currenct_e_text_st_array[9] = findViewById(R.id.currency_e_text_9);
        currenct_e_text_st_array[10] = findViewById(R.id.currency_e_text_10);

        // Focusing a field does not open the system keyboard; the fields still take focus and show
        // a cursor that the keypad handlers use.
        for (int i = 0; i < currenct_e_text_st_array.length; i += 1) {
            currenct_e_text_st_array[i].setShowSoftInputOnFocus(false);
            qty_e_text_st_array[i].setShowSoftInputOnFocus(false);
        }

        out_total_v_text = findViewById(R.id.total_text);

        Note_amount_set = findViewById(R.id.textview_1);
        set_2 = findViewById(R.id.textview_2);
        set_3 = findViewById(R.id.textview_4);

        word_text_v = findViewById(R.id.word_v_text);
        Qty_total_v_text = findViewById(R.id.qty_total_v_text);

        lakhText = findViewById(R.id.lakh_button);
        millionText = findViewById(R.id.million_button);

        tableLayout = findViewById(R.id.all_number_button);
        LinearLayout allButtonLayout = findViewById(R.id.allbuttonlayout);

        // The keypad starts visible on every launch, whatever its state was when the screen was
        // left.
        tableLayout.setVisibility(View.VISIBLE);

        sharedPreferences = getSharedPreferences("userdata", MODE_PRIVATE);

        // If the first or second favourite slot equals this screen's stored number, the top bar
        // star is shown filled.
        activity_number_st = sharedPreferences.getInt("activity_number_selected_st", 0);
        fav_1_st = sharedPreferences.getInt("1_favourite_button_st", 233);
        int fav_2_st = sharedPreferences.getInt("2_favourite_button_st", 198);

        if (fav_1_st == activity_number_st || fav_2_st == activity_number_st) {

            ImageView imageView = findViewById(R.id.top_bar_button_2);
            imageView.setImageResource(R.drawable.star_fill);
        }

        // A purchaser gets no top padding. Otherwise a banner height saved by applyAdBannerSize is
        // reserved at once, before any ad loads.
        boolean alreadyPurchased = sharedPreferences.getBoolean("alreadypurchased_st", false);
        if (alreadyPurchased) {
            banner_height_save_st = 0;
        } else {
            if (!alreadyPurchased) {
                banner_height_save_st = sharedPreferences.getFloat("banner_height_st", 0);
                // A saved height of 0, the default, means none was stored, and the layout stays as
                // inflated.
                if (banner_height_save_st != 0) {
                    mainLayout.setPadding(0, Math.round(banner_height_save_st), 0, 0);
                    TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(
                            TableLayout.LayoutParams.MATCH_PARENT,
                            TableLayout.LayoutParams.MATCH_PARENT
                    );
                    layoutParams.weight = 1.15f;

                    int v = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                    layoutParams.setMargins(v, 0, v, v);

                    tableLayout.setLayoutParams((layoutParams));

                }
            }
        }

        // numberformat_st defaults to 1, which formatNumber treats as thousands grouping; grouping
        // itself is on unless commaallow_st is false.
        commaAllow = sharedPreferences.getBoolean("commaallow_st", true);
        numberFormet_st = sharedPreferences.getInt("numberformat_st", 1);

        // Mode and theme have to be loaded before applyTheme. A missing dayornight_st means night
        // mode, and a missing theme index means theme 2.
        dayNight = sharedPreferences.getBoolean("dayornight_st", false);
        theme_color_st = sharedPreferences.getInt("theme_color_store_st", 2);

        applyTheme();

        buttonSound = sharedPreferences.getBoolean("buttonsound_st", true);
        vibration = sharedPreferences.getBoolean("buttonvibration_st", false);

        if (!sharedPreferences.getBoolean("alreadypurchased_st", false)) {
            sharedPreferences.getInt("upgpro_st", 2);
        }

        // The selected scale button gets the main colour and the other a neutral one. Text colour
        // follows the same inverted flag rule as applyTheme, e.g. day mode with a cleared main
        // flag gives white text, and night mode with a true flag also gives white.
        lakhCrore = sharedPreferences.getBoolean("lakh_text_st", true);

        if (!lakhCrore) {
            if (dayNight) {
                lakhText.setTextColor(getResources().getColor(R.color.black));
                lakhText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                millionText.setBackgroundTintList(themeColorStates[1]);
                if (!lightThemeColor[0]) {
                    millionText.setTextColor(getResources().getColor(R.color.white));
                } else {
                    millionText.setTextColor(getResources().getColor(R.color.black));
                }
            } else {
                lakhText.setTextColor(getResources().getColor(R.color.white));
                lakhText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                millionText.setBackgroundTintList(themeColorStates[1]);
                if (lightThemeColor[0]) {
                    millionText.setTextColor(getResources().getColor(R.color.white));
                } else {
                    millionText.setTextColor(getResources().getColor(R.color.black));
                }
            }
        } else {
            if (dayNight) {
                millionText.setTextColor(getResources().getColor(R.color.black));
                millionText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                lakhText.setBackgroundTintList(themeColorStates[1]);
                if (!lightThemeColor[0]) {
                    lakhText.setTextColor(getResources().getColor(R.color.white));
                } else {
                    lakhText.setTextColor(getResources().getColor(R.color.black));
                }
            } else {
                millionText.setTextColor(getResources().getColor(R.color.white));
                millionText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                lakhText.setBackgroundTintList(themeColorStates[1]);
                if (lightThemeColor[0]) {
                    lakhText.setTextColor(getResources().getColor(R.color.white));
                } else {
                    lakhText.setTextColor(getResources().getColor(R.color.black));
                }
            }
        }

        // Data Set Up in EditText
        String[] currency_new = {
                sharedPreferences.getString("currency_set_st_0", "0"),
                sharedPreferences.getString("currency_set_st_1", "2000"),
                sharedPreferences.getString("currency_set_st_2", "500"),
                sharedPreferences.getString("currency_set_st_3", "200"),
                sharedPreferences.getString("currency_set_st_4", "100"),
                sharedPreferences.getString("currency_set_st_5", "50"),
                sharedPreferences.getString("currency_set_st_6", "20"),
                sharedPreferences.getString("currency_set_st_7", "10"),
                sharedPreferences.getString("currency_set_st_8", "5"),
                sharedPreferences.getString("currency_set_st_9", "2"),
                sharedPreferences.getString("currency_set_st_10", "1")
        };

        // Denominations are restored with defaults of 0 for row 0 and 2000 down to 1 for rows 1 to
        // 10, so a first run shows a filled column of values.
        for (int i = 0; i < currency_new.length; i += 1) {
            currenct_e_text_st_array[i].setText(currency_new[i]);
        }

        // Counts default to empty, which recalculate treats as a row with no subtotal.
        String[] currency_quantity = {
                sharedPreferences.getString("currency_qty_st_0", ""),
                sharedPreferences.getString("currency_qty_st_1", ""),
                sharedPreferences.getString("currency_qty_st_2", ""),
                sharedPreferences.getString("currency_qty_st_3", ""),
                sharedPreferences.getString("currency_qty_st_4", ""),
                sharedPreferences.getString("currency_qty_st_5", ""),
                sharedPreferences.getString("currency_qty_st_6", ""),
                sharedPreferences.getString("currency_qty_st_7", ""),
                sharedPreferences.getString("currency_qty_st_8", ""),
                sharedPreferences.getString("currency_qty_st_9", ""),
                sharedPreferences.getString("currency_qty_st_10", "")
        };

        for (int i = 0; i < currency_quantity.length; i += 1) {
            qty_e_text_st_array[i].setText(currency_quantity[i]);
        }

        // Focus starts in row 1's count field. selectedIndex 0 does not match that row, but each
        // keypad handler rescans focus first, so the pair matters only when no field has focus.
        qty_e_text_st_array[1].requestFocus();
        selectedcountQauantity = 1;
        selectedIndex = 0;
        // The first calculation runs before the touch listeners are attached, so the screen opens
        // with totals for the restored values.
        recalculate();

        for (int i = 0; i < currenct_e_text_st_array.length; i += 1) {
            // FinaCashTouchListener receives the row and a column tag, 0 for denomination and 1
            // for count, the same encoding as selectedcountQauantity.
            currenct_e_text_st_array[i].setOnTouchListener(new FinaCashTouchListener(this, i, 0));
        }

        for (int i = 0; i < qty_e_text_st_array.length; i += 1) {
            qty_e_text_st_array[i].setOnTouchListener(new FinaCashTouchListener(this, i, 1));
        }

        sharedPreferences = getSharedPreferences("userdata", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // The counters sit in one-element arrays, which lets the listener objects given them work
        // on the same slot, since a Java array is passed by reference; the editor is shared the
        // same way.
        int[] bottom_tip_0_count_st = {sharedPreferences.getInt("bottom_tip_0_count_st", 0)}; // For Welcome Message
        int[] bottom_welcome_message_count = {0};
        int[] bottom_tip_4_count_st = {sharedPreferences.getInt("bottom_tip_4_count_st", 0)};

        // The welcome sheet shows while its counter is 0 or 1. After that the second tip shows
        // while its own counter is 0 or 1, and later launches show neither.
        if (bottom_tip_0_count_st[0] <= 1) {

            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_welcome);

            TextView text_view_0 = dialog.findViewById(R.id.bottom_welcome_text_0);
            TextView text_view_1 = dialog.findViewById(R.id.bottom_welcome_text_1);
            TextView text_view_2 = dialog.findViewById(R.id.bottom_welcome_text_2);
            TextView text_view_3 = dialog.findViewById(R.id.bottom_welcome_text_3);

            TextView tip_textview = dialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView button_textview = dialog.findViewById(R.id.bottom_welcome_text_button_0);
            TextView title_textview = dialog.findViewById(R.id.bottom_welcome_title_text);
            TextView tip_textview_top = dialog.findViewById(R.id.bottom_welcome_tip_text_top);
            // The upper tip text is hidden in the welcome variant of the shared layout.
            tip_textview_top.setVisibility(View.GONE);

            ImageView image_view_0 = dialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView image_view_1 = dialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView image_view_2 = dialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView image_view_3 = dialog.findViewById(R.id.bottom_welcome_image_3);

            ScrollView scrollView = dialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout linear_layout_main = dialog.findViewById(R.id.bottom_welcome_linear_layout);

            // The action button takes the main colour in both modes; only its text colour depends
            // on the mode.
            button_textview.setBackgroundTintList(themeColorStates[1]);
            View view0 = dialog.findViewById(R.id.welcome_view_0);
            View view1 = dialog.findViewById(R.id.welcome_view_1);
            View view2 = dialog.findViewById(R.id.welcome_view_2);
            View view3 = dialog.findViewById(R.id.welcome_view_3);
            View view4 = dialog.findViewById(R.id.welcome_view_4);

            // The five divider views take the extra colour in both modes.
            view0.setBackgroundTintList(themeColorStates[2]);
            view1.setBackgroundTintList(themeColorStates[2]);
            view2.setBackgroundTintList(themeColorStates[2]);
            view3.setBackgroundTintList(themeColorStates[2]);
            view4.setBackgroundTintList(themeColorStates[2]);

            ColorStateList black_color_states;
            // Day mode: black text on theme_white panels, with the button text turning black only
            // while the main flag is true.
            if (dayNight) {

                black_color_states = ColorHelper.cashColorStates(this, R.color.black);
                int black = getResources().getColor(R.color.black);

                // Set Image Tint
                image_view_0.setBackgroundTintList(themeColorStates[1]);
                image_view_1.setBackgroundTintList(themeColorStates[1]);
                image_view_2.setBackgroundTintList(themeColorStates[1]);
                image_view_3.setBackgroundTintList(themeColorStates[1]);


                linear_layout_main.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

                title_textview.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                tip_textview.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

                tip_textview.setTextColor(black);
                title_textview.setTextColor(black);
                tip_textview.setTextColor(black);

                text_view_0.setTextColor(black);
                text_view_1.setTextColor(black);
                text_view_2.setTextColor(black);
                text_view_3.setTextColor(black);

                if (lightThemeColor[0]) {
                    button_textview.setTextColor(black_color_states);
                }

            } else {

                // In night mode the list named black_color_states and the int named black both
                // hold white. The button text turns white when the main flag is cleared, and the
                // other texts are white.
                black_color_states = ColorHelper.cashColorStates(this, R.color.white);
                ColorStateList.valueOf(getResources().getColor(R.color.black));

                int black = getResources().getColor(R.color.white);
                linear_layout_main.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                title_textview.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));

                // CalcHelpers.applyViewTint is given the resources, the theme_black_1 colour id,
                // the tip view and the white colour int.
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, tip_textview, black);

                title_textview.setTextColor(black);
                tip_textview.setTextColor(black);
                text_view_0.setTextColor(black);
                text_view_1.setTextColor(black);
                text_view_2.setTextColor(black);
                text_view_3.setTextColor(black);

                if (!lightThemeColor[0]) {
                    button_textview.setTextColor(black_color_states);
                }

            }

            // All sheet text comes from string resources; the title is the same tip_text_1 string
            // as the second sheet.
            tip_textview.setText(getResources().getString(R.string.tip_text_26));

            text_view_0.setText(getResources().getString(R.string.tip_text_27));
            text_view_1.setText(getResources().getString(R.string.tip_text_28));
            text_view_2.setText(getResources().getString(R.string.tip_text_29));
            text_view_3.setText(getResources().getString(R.string.tip_text_30));

            image_view_0.setImageResource(R.drawable.tip_image_textture_0);
            image_view_1.setImageResource(R.drawable.tip_image_textture_1);
            image_view_2.setImageResource(R.drawable.tip_image_textture_2);
            image_view_3.setImageResource(R.drawable.tip_image_textture_3);

            title_textview.setText(getResources().getString(R.string.tip_text_1));

            // ================== Click on button to open class

            button_textview.setOnClickListener(new TipClickListener(this, bottom_welcome_message_count, dialog, image_view_0, text_view_0, button_textview, bottom_tip_4_count_st, editor, scrollView, bottom_tip_0_count_st, 7));

            // ============ APPLY CUSTOM DIALOG SHEET HERE ======================
            dialog.show();
            // The dialog is sized after show to full width and wrapped height, then anchored to
            // the bottom with the DialogAnimation style.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            CalcHelpers.setDialogBackground(0, dialog.getWindow(), dialog).windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // ScrollToBottomTaskC runs on the main thread one second after the sheet is shown,
            // with tag 0 here and 1 for the second sheet.
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable scroll = new ScrollToBottomTaskC(scrollView, 0);
            handler.postDelayed(scroll, 1000);

        } else if (bottom_tip_4_count_st[0] <= 1) {

            // The second sheet reuses the welcome layout with its own text, image and action.
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_welcome);

            TextView text_view_0 = dialog.findViewById(R.id.bottom_welcome_text_0);
            TextView tip_textview = dialog.findViewById(R.id.bottom_welcome_tip_text);
            ImageView image_view_0 = dialog.findViewById(R.id.bottom_welcome_image_0);
            // The single image is tinted with the main colour rather than given a tinted
            // background as in the welcome sheet.
            image_view_0.setImageTintList(themeColorStates[1]);

            TableRow tbr_1 = dialog.findViewById(R.id.bottom_welcome_tbr_1);
            TableRow tbr_2 = dialog.findViewById(R.id.bottom_welcome_tbr_2);
            TableRow tbr_3 = dialog.findViewById(R.id.bottom_welcome_tbr_3);

            LinearLayout tip_layout = dialog.findViewById(R.id.tip_linear_layout);
            // The tip block and, further down, the three extra table rows are hidden, leaving one
            // text and one image.
            tip_layout.setVisibility(View.GONE);

            TextView button_textview = dialog.findViewById(R.id.bottom_welcome_text_button_0);
            button_textview.setText(getResources().getString(R.string.tip_text_31));


            tip_textview.setText(getResources().getString(R.string.tip_text_26));
            text_view_0.setText(getResources().getString(R.string.tip_text_36));
            image_view_0.setImageResource(R.drawable.pro_arrow_texture);

            TextView title_textview = dialog.findViewById(R.id.bottom_welcome_title_text);
            title_textview.setText(getResources().getString(R.string.tip_text_1));

            LinearLayout linear_layout_main = dialog.findViewById(R.id.bottom_welcome_linear_layout);
            button_textview.setBackgroundTintList(themeColorStates[1]);
            View view0 = dialog.findViewById(R.id.welcome_view_0);
            View view1 = dialog.findViewById(R.id.welcome_view_1);
            View view2 = dialog.findViewById(R.id.welcome_view_2);
            View view3 = dialog.findViewById(R.id.welcome_view_3);
            View view4 = dialog.findViewById(R.id.welcome_view_4);
            view0.setBackgroundTintList(themeColorStates[2]);
            view1.setBackgroundTintList(themeColorStates[2]);
            view2.setBackgroundTintList(themeColorStates[2]);
            view3.setBackgroundTintList(themeColorStates[2]);
            view4.setBackgroundTintList(themeColorStates[2]);


            // ================================ DAY AND NIGHT MODE ================================================
            ColorStateList black_color_states;
            // Same day and night colour rules as the welcome sheet, applied to the fewer views
            // this variant keeps.
            if (dayNight) {

                black_color_states = ColorHelper.cashColorStates(this, R.color.black);
                int black = getResources().getColor(R.color.black);

                linear_layout_main.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                title_textview.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, tip_textview, black);

                title_textview.setTextColor(black);
                tip_textview.setTextColor(black);
                text_view_0.setTextColor(black);

                if (lightThemeColor[0]) {
                    button_textview.setTextColor(black_color_states);
                }
            } else {

                black_color_states = ColorHelper.cashColorStates(this, R.color.white);
                ColorStateList.valueOf(getResources().getColor(R.color.black));

                int black = getResources().getColor(R.color.white);
                linear_layout_main.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                title_textview.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, tip_textview, black);

                title_textview.setTextColor(black);
                tip_textview.setTextColor(black);
                text_view_0.setTextColor(black);

                if (!lightThemeColor[0]) {
                    button_textview.setTextColor(black_color_states);
                }


            }
            // ================================ DAY AND NIGHT MODE END'S HERE ================================================

            tbr_1.setVisibility(View.GONE);
            // The three extra rows are hidden before the sheet is shown, so it opens already
            // trimmed.
            tbr_2.setVisibility(View.GONE);
            tbr_3.setVisibility(View.GONE);

            // ================== Click on button to open class

            ScrollView scrollView = dialog.findViewById(R.id.bottom_welcome_scroll_view);

            // ============ APPLY CUSTOM DIALOG SHEET HERE ======================
            CalcHelpers.setDialogBackground(0, ViewHelpers.bindAndShowDialogWindow(button_textview, new ClickDispatcher(this, dialog, bottom_tip_4_count_st, editor, 25), dialog,
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT), dialog).windowAnimations = R.style.DialogAnimation;
            // ViewHelpers.bindAndShowDialogWindow, called just above with the button, a
            // ClickDispatcher for this sheet, the dialog and the size, returns the window that
            // gets the animation style; gravity is then set to the bottom.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            Handler handler = new Handler(Looper.getMainLooper());
            Runnable scroll = new ScrollToBottomTaskC(scrollView, 1);
            handler.postDelayed(scroll, 1000);

        }

        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is at least started.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, true, 26));
    }

    /**
     * Opens a bottom sheet with a title and two actions, wired to FinaCashActionListener with
     * codes 0 and 1 and the dialog. Colours follow the contrast flags, and the Lottie animation
     * rotates with its own counter under favourite_setup_random_anim_st, separate from the ad
     * break counter.
     */
    public void open_fav_bottom_dialog(View view) {

        playClickFeedback();

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_favourite_setup);

        LinearLayout favourite_setup_linear_layout = dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);

        TextView reset_0 = dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView reset_1 = dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView reset_2 = dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView reset_title = dialog.findViewById(R.id.bottom_favourite_setup_reset_title);

        View view0 = dialog.findViewById(R.id.favourite_setup_view);

        // Both actions take the extra colour and the title and divider the main colour, in both
        // modes.
        reset_1.setBackgroundTintList(themeColorStates[2]);
        reset_2.setBackgroundTintList(themeColorStates[2]);

        reset_title.setBackgroundTintList(themeColorStates[1]);
        view0.setBackgroundTintList(themeColorStates[1]);

        // Day mode: black body text on a theme_white_1 panel; the title and actions turn black
        // only while their flag is true.
        if (dayNight) {

            int black = getResources().getColor(R.color.black);
            reset_0.setTextColor(black);
            favourite_setup_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

            ColorStateList apply_color_states = ColorStateList.valueOf(getResources().getColor(R.color.black));

            if (lightThemeColor[0]) {
                reset_title.setTextColor(apply_color_states);
            }
            if (lightThemeColor[1]) {
                reset_1.setTextColor(apply_color_states);
                reset_2.setTextColor(apply_color_states);
            }

        } else {
            getResources().getColor(R.color.white);
            // Night mode sets every label explicitly: white while the flag is still true and black
            // once it is cleared, so a cleared flag never leaves the layout colour here.
            ColorStateList apply_color_states = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList white_colorstates = ColorHelper.cashColorStates(this, R.color.white);

            if (lightThemeColor[0]) {
                reset_title.setTextColor(white_colorstates);
            } else {
                reset_title.setTextColor(apply_color_states);
            }
            if (lightThemeColor[1]) {
                reset_2.setTextColor(white_colorstates);
                reset_1.setTextColor(white_colorstates);
            } else {
                reset_2.setTextColor(apply_color_states);
                reset_1.setTextColor(apply_color_states);
            }

        }

        // The listener receives the dialog as well as its code, alongside the activity.
        reset_1.setOnClickListener(new FinaCashActionListener(this, dialog, 0));
        reset_2.setOnClickListener(new FinaCashActionListener(this, dialog, 1));

        // ================ Add Animation =================
        LottieAnimationView favourite_lottie_anim = dialog.findViewById(R.id.favourite_lottie_anim);

        // Same advance-and-wrap rotation as the ad break dialog: the stored value runs 0 to 3 and
        // back to 0.
        int adbreak_random_anim_st = sharedPreferences.getInt("favourite_setup_random_anim_st", 0);
        adbreak_random_anim_st = adbreak_random_anim_st + 1;

        if (adbreak_random_anim_st > 3) {
            adbreak_random_anim_st = 0;
        }
        ScreenHelpers.putIntAndApply(sharedPreferences, "favourite_setup_random_anim_st", adbreak_random_anim_st);

        switch (adbreak_random_anim_st) {
            case 0: {
                favourite_lottie_anim.setAnimation(R.raw.animation_lottie_1);
                break;
            }
            case 1: {
                favourite_lottie_anim.setAnimation(R.raw.animation_lottie_2);
                break;
            }
            case 2: {
                favourite_lottie_anim.setAnimation(R.raw.animation_lottie_3);
                break;
            }
            case 3: {
                favourite_lottie_anim.setAnimation(R.raw.animation_lottie_4);
                break;
            }
        }

        // ================ Animation ENDS HERE ===============

        CalcHelpers.setDialogBackground(0, ViewHelpers.showDialogWindow(dialog, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT), dialog).windowAnimations = R.style.DialogAnimation;
        // Bottom gravity is set after ViewHelpers.showDialogWindow has shown and sized the window.
        dialog.getWindow().setGravity(Gravity.BOTTOM);

    }


    /**
     * Opens a bottom sheet with three share options, each wired to FinaCashActionListener with
     * codes 2, 3 and 4 along with the dialog. Only day mode restyles the sheet; at night the
     * layout colours remain.
     */
    public void share_text_image_pdf(View view) {

        playClickFeedback();

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);

        LinearLayout share_main_layout = dialog.findViewById(R.id.share_main_layout);

        LinearLayout text_share_layout__ = dialog.findViewById(R.id.text_share_layout);
        LinearLayout image_share_layout_st = dialog.findViewById(R.id.image_share_layout);
        LinearLayout pdf_share_layout_st = dialog.findViewById(R.id.pdf_share_layout);

        TextView choose_text_here = dialog.findViewById(R.id.choose_text);
        TextView text_share_text = dialog.findViewById(R.id.text_share_text);
        TextView image_share_text = dialog.findViewById(R.id.image_share_text);
        TextView pdf_share_text = dialog.findViewById(R.id.pdf_share_text);

        ImageView text_share_image = dialog.findViewById(R.id.text_share_image);
        ImageView image_share_image = dialog.findViewById(R.id.image_share_image);
        ImageView pdf_share_image = dialog.findViewById(R.id.pdf_share_image);

        // Day mode turns the panels white and every label and icon black; the PDF icon is tinted
        // through ScreenHelpers.tintImage.
        if (dayNight) {

            share_main_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

            choose_text_here.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            text_share_layout__.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            image_share_layout_st.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            pdf_share_layout_st.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            choose_text_here.setTextColor(getResources().getColor(R.color.black));
            text_share_text.setTextColor(getResources().getColor(R.color.black));
            image_share_text.setTextColor(getResources().getColor(R.color.black));
            pdf_share_text.setTextColor(getResources().getColor(R.color.black));
            text_share_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            image_share_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            ScreenHelpers.tintImage(getResources(), R.color.black, pdf_share_image);

        }

        // Codes 2, 3 and 4 match the text, image and PDF rows in that order.
        text_share_layout__.setOnClickListener(new FinaCashActionListener(this, dialog, 2));
        image_share_layout_st.setOnClickListener(new FinaCashActionListener(this, dialog, 3));
        pdf_share_layout_st.setOnClickListener(new FinaCashActionListener(this, dialog, 4));

        // Shown first, then sized to full width and wrapped height, given the animation style and
        // anchored to the bottom.
        dialog.show();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(0, dialog.getWindow(), dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

    }

    /**
     * Rebuilds every output from the fields. A validation pass checks the denomination fields, a
     * subtotal pass follows, then total passes sum the shown subtotals and the counts. It then
     * writes the words for the chosen scale, or R.string.unused_8 when the total is over that
     * scale's limit. Because the grand total sums the formatted subtotals, it adds values already
     * rounded to two decimals.
     */
    public final void recalculate() {
        // One-element arrays hold the two faults looked for: a field with two or more dots, and a
        // field that is a lone dot.
        final boolean[] DotCount = {false};
        final boolean[] DotCount1 = {false};
        // findIndex is set to the row under check before the break test, so after a break it names
        // the first faulty row.
        int findIndex = 0;
        for (int i = 0; i < currenct_e_text_st_array.length; i += 1) {
            String TextField = currenct_e_text_st_array[i].getText().toString();

            // more than one dot in the field
            if (TextField.contains(".")) {
                // ScreenHelpers.countRemoved is given the text, the dot, an empty replacement and
                // the length; a result of 2 or more flags the row.
                if (TextField.length() >= 2) {
                    if (ScreenHelpers.countRemoved(TextField, ".", "", TextField.length()) >= 2) {

                        DotCount[0] = true;
                    }
                }

            }

            // the field is only a dot
            if (TextField.contains(".")) {
                // A length of 1 that contains a dot can only be the dot alone, which cannot be
                // parsed as a number.
                if (TextField.length() <= 1) {
                    DotCount1[0] = true;
                }
            }
            findIndex = i;
            // The scan stops at the first faulty row; count fields are not checked here.
            if (DotCount[0] || DotCount1[0]) {
                break;
            }
        }

        // On a fault only that row's subtotal shows R.string.unused_8. The other subtotals, the
        // totals, the words and totalAmount keep what they had.
        if (DotCount[0] || DotCount1[0]) {
            if (DotCount[0] || DotCount1[0]) {
                sub_total_v_text_array[findIndex].setText(R.string.unused_8);
                return;
            }
            return;
        }

        // Both totals restart at zero on every call, so recalculating twice gives the same result.
        totalAmount = 0;
        totalQuantity = 0;

        for (int i = 0; i < sub_total_v_text_array.length; i += 1) {
            // A row with either field empty shows no subtotal and adds nothing to the grand total;
            // its count still goes into the count total in the last pass.
            if (currenct_e_text_st_array[i].getText().length() == 0 || qty_e_text_st_array[i].getText().length() == 0) {
                sub_total_v_text_array[i].setText("");
            } else {
                // Commas are removed from both fields before parsing, as the arguments to
                // ViewUtils.replaceInText show.
                String token1 = ViewUtils.replaceInText(currenct_e_text_st_array[i], ",", "");
                String token2 = ViewUtils.replaceInText(qty_e_text_st_array[i], ",", "");

                double am = Double.parseDouble(token1);
                double qua = Double.parseDouble(token2);
                // Example: denomination 500 and count 3 give 1500.0, which formatNumber shows as
                // 1,500 when grouping is on with a comma separator.
                double total = qua * am;

                sub_total_v_text_array[i].setText(String.valueOf(formatNumber(String.valueOf(total))));
            }
        }

        // The grand total parses the subtotal texts back after removing commas, rather than
        // reusing the products, so it agrees with what each row shows.
        for (int i = 0; i < sub_total_v_text_array.length; i += 1) {
            if (sub_total_v_text_array[i].getText().length() != 0) {
                String token1 = CalcHelpers.replaceViewText(sub_total_v_text_array[i], ",", "");
                totalAmount = Double.parseDouble(token1) + totalAmount;
            }
        }

        out_total_v_text.setText(String.valueOf(formatNumber(String.valueOf(totalAmount))));

        // The count total covers every non-empty count field, including rows whose denomination is
        // empty.
        for (int i = 0; i < qty_e_text_st_array.length; i += 1) {
            if (qty_e_text_st_array[i].getText().length() != 0) {
                String token1 = ViewUtils.replaceInText(qty_e_text_st_array[i], ",", "");
                totalQuantity = Double.parseDouble(token1) + totalQuantity;
            }
        }
        Qty_total_v_text.setText(String.valueOf(formatNumber(String.valueOf(totalQuantity))));

        // Million scale: totals up to 99,999,999,999 are spelled out, which keeps the billion part
        // at 99 or less; larger totals show R.string.unused_8.
        if (!lakhCrore) {
            if (totalAmount <= 9.9999999999E10) {

                DecimalFormat df;
                String AmthousandSeparator = "";
                String AmttensAndOnes = "";
                if (totalAmount == 0) {
                    AmthousandSeparator = "Zero";
                } else {
                    double totalAmount1 = totalAmount;
                    String number = Double.toString(totalAmount1);
                    // The total is padded to twelve digits and rounded to a whole number by the
                    // format, half-even by default. Example: 1234567 becomes 000001234567.
                    df = new DecimalFormat("000000000000");
                    String completNumber = df.format(totalAmount1);

                    // The twelve digits are cut into four groups of three; the example splits into
                    // billion 0, million 1, thousand 234 and hundreds 567.
                    int billionpart = Integer.parseInt(completNumber.substring(0, 3));
                    int millionpart = Integer.parseInt(completNumber.substring(3, 6));
                    int thousandpart = Integer.parseInt(completNumber.substring(6, 9));
                    int hundredpart = Integer.parseInt(completNumber.substring(9, 12));

                    if (billionpart != 0) {
                        AmthousandSeparator = AmthousandSeparator + intToWords(billionpart) + " Billion ";
                    }
                    if (millionpart != 0) {
                        AmthousandSeparator = AmthousandSeparator + intToWords(millionpart) + " Million ";
                    }
                    // A thousands part of exactly 1 takes its own branch, which gives the same
                    // words as intToWords(1) plus Thousand.
                    if (thousandpart != 0 && thousandpart != 1) {
                        AmthousandSeparator = AmthousandSeparator + intToWords(thousandpart) + " Thousand ";
                    } else if (thousandpart == 1) {
                        AmthousandSeparator = AmthousandSeparator + "One Thousand ";
                    }

                    // The last three digits always go through intToWords; for 0 they add nothing,
                    // so 1000 ends with the Thousand word.
                    AmttensAndOnes = AmttensAndOnes + intToWords(hundredpart);

                    AmthousandSeparator = AmthousandSeparator + AmttensAndOnes;
                }
                // The first regex drops the leading space; the second collapses runs of spaces
                // between words. " One Million  Two Hundred Thirty Four Thousand  Five Hundred
                // Sixty Seven" becomes "One Million Two Hundred Thirty Four Thousand Five Hundred
                // Sixty Seven". A trailing space, as in "One Thousand " for 1000, stays.
                AmthousandSeparator = AmthousandSeparator.replaceAll("^\\s+", "").replaceAll("\\b\\s{2,}\\b", " ");
                word_text_v.setText(AmthousandSeparator);
            } else {
                word_text_v.setText(R.string.unused_8);
            }
        } else {
            if (lakhCrore) {
                // Lakh scale: totals up to 9,999,999,999 are spelled out, which keeps the crore
                // part, the first five of the twelve digits, at 999 or less.
                if (totalAmount <= 9.999999999E9) {

                    DecimalFormat df;
                    String samthousandSeparator = "";
                    String AmttensAndOnes = "";

                    if (totalAmount == 0) {
                        samthousandSeparator = "Zero";
                    } else {
                        double totalAmount1 = totalAmount;
                        String number = Double.toString(totalAmount1);
                        df = new DecimalFormat("000000000000");
                        String completNumber = df.format(totalAmount1);

                        // The twelve digits split as five crore digits, two lakh digits, two
                        // thousand digits and three hundreds. 1234567 reads as 00000, 12, 34 and
                        // 567, giving Twelve Lakh Thirty Four Thousand Five Hundred Sixty Seven.
                        int croerepart = Integer.parseInt(completNumber.substring(0, 5));
                        int lakhpart = Integer.parseInt(completNumber.substring(5, 7));
                        int thousandpart = Integer.parseInt(completNumber.substring(7, 9));
                        int hundredpart = Integer.parseInt(completNumber.substring(9, 12));

                        if (croerepart != 0) {
                            samthousandSeparator = samthousandSeparator + intToWords(croerepart) + " Crore ";
                        }
                        if (lakhpart != 0) {
                            samthousandSeparator = samthousandSeparator + intToWords(lakhpart) + " Lakh ";
                        }
                        if (thousandpart != 0 && thousandpart != 1) {
                            samthousandSeparator = samthousandSeparator + intToWords(thousandpart) + " Thousand ";
                        } else if (thousandpart == 1) {
                            samthousandSeparator = samthousandSeparator + "One Thousand ";
                        }

                        AmttensAndOnes = AmttensAndOnes + intToWords(hundredpart);

                        samthousandSeparator = samthousandSeparator + AmttensAndOnes;
                    }
                    // Same space cleanup as on the million scale, applied to the crore, lakh and
                    // thousand words.
                    samthousandSeparator = samthousandSeparator.replaceAll("^\\s+", "").replaceAll("\\b\\s{2,}\\b", " ");
                    word_text_v.setText(samthousandSeparator);

                } else {
                    word_text_v.setText(R.string.unused_8);
                }
            }

        }

    }

    /**
     * Formats a numeric string with at most two decimals and, when commaAllow is set, inserts
     * separator between digit groups. A regex splits off non-numeric runs such as a minus sign,
     * which are copied unchanged. Each numeric run is grouped by its count of digits before the
     * dot. numberFormet_st 1 groups by thousands; any other value uses lakh grouping, with pairs
     * before a final group of three.
     */
    public final String formatNumber(String s) {

        Double aDouble = Double.parseDouble(s);
        // Pattern "#" with US symbols gives no grouping and a dot as the decimal mark whatever the
        // device locale, so the code below works on plain digits. For example, 1234.567 becomes
        // "1234.57" and 0.5 becomes ".5".
        DecimalFormat df = new DecimalFormat("#", DecimalFormatSymbols.getInstance(Locale.US));
        df.setMaximumFractionDigits(2);
        s = df.format(aDouble);

        if (commaAllow) {

            String temp = s.replace(",", "");

            String[] subStr;
            // The regex splits wherever a digit-or-dot character meets any other character, e.g.
            // "-1234.5" becomes "-" and "1234.5".
            subStr = temp.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            int len = subStr.length;
            StringBuilder result = new StringBuilder("");
            s = "";

            for (int m = 0; m < subStr.length; m += 1) {

                String get = subStr[m];

                // only numeric parts get separators, anything else is kept as it is
                if (get.matches("[0-9.]+")) {
                    // get1 is edited in place, and get is refreshed from it after each change, so
                    // get always holds the latest text of the run.
                    StringBuilder get1 = new StringBuilder(get);
                    // dotPosition is the count of integer digits: the index of the dot, or the
                    // whole length when there is none.
                    int dotPosition;
                    if (get.contains(".")) {
                        dotPosition = get.indexOf(".");
                    } else {
                        dotPosition = get.length();
                    }

                    if (numberFormet_st == 1) { // groups of three digits
                        // Up to three integer digits need no separator; a run starting with the
                        // dot, such as ".5", gets a leading zero and reads "0.5".
                        if (dotPosition >= 0 && dotPosition <= 3) {
                            if (dotPosition == 0) {
                                get1.insert(0, "0");
                                get = get1.toString();
                            }
                        } else if (dotPosition == 4 ||
                                dotPosition == 7 ||
                                dotPosition == 10 ||
                                dotPosition == 13 ||
                                dotPosition == 16 ||
                                dotPosition == 19 ||
                                dotPosition == 22 ||
                                dotPosition == 25 ||
                                dotPosition == 28 ||
                                dotPosition == 31 ||
                                dotPosition == 34 ||
                                dotPosition == 37 ||
                                dotPosition == 40 ||
                                dotPosition == 43 ||
                                dotPosition == 46 ||
                                dotPosition == 49 ||
                                dotPosition == 52 ||
                                dotPosition == 55 ||
                                dotPosition == 58 ||
                                dotPosition == 61 ||
                                dotPosition == 64 ||
                                dotPosition == 67 ||
                                dotPosition == 70 ||
                                dotPosition == 73 ||
                                dotPosition == 76 ||
                                dotPosition == 79 ||
                                dotPosition == 82 ||
                                dotPosition == 85 ||
                                dotPosition == 88 ||
                                dotPosition == 91 ||
                                dotPosition == 94 ||
                                dotPosition == 97 ||
                                dotPosition == 100) {

                            // Lengths 4, 7, 10 and so on leave one leading digit. The first
                            // separator goes after it and each later one four characters on: three
                            // digits plus the separator just added. "1234567" becomes "1,234567"
                            // and then "1,234,567". Each insertion moves the dot right, hence
                            // dotPosition += 1. The stride of 4 holds for a one-character
                            // separator.
                            int j = 1;
                            while (j < dotPosition) {
                                get1.insert(j, separator);
                                get = get1.toString();
                                j += 4;
                                dotPosition += 1;

                            }
                        } else if (dotPosition == 5 ||
                                dotPosition == 8 ||
                                dotPosition == 11 ||
                                dotPosition == 14 ||
                                dotPosition == 17 ||
                                dotPosition == 20 ||
                                dotPosition == 23 ||
                                dotPosition == 26 ||
                                dotPosition == 29 ||
                                dotPosition == 32 ||
                                dotPosition == 35 ||
                                dotPosition == 38 ||
                                dotPosition == 41 ||
                                dotPosition == 44 ||
                                dotPosition == 47 ||
                                dotPosition == 50 ||
                                dotPosition == 53 ||
                                dotPosition == 56 ||
                                dotPosition == 59 ||
                                dotPosition == 62 ||
                                dotPosition == 65 ||
                                dotPosition == 68 ||
                                dotPosition == 71 ||
                                dotPosition == 74 ||
                                dotPosition == 77 ||
                                dotPosition == 80 ||
                                dotPosition == 83 ||
                                dotPosition == 86 ||
                                dotPosition == 89 ||
                                dotPosition == 92 ||
                                dotPosition == 95 ||
                                dotPosition == 98 ||
                                dotPosition == 101) {

                            // Lengths 5, 8, 11 and so on start after two digits, e.g. "12345"
                            // becomes "12,345".
                            int j = 2;
                            while (j < dotPosition) {
                                get1.insert(j, separator);
                                get = get1.toString();
                                j += 4;
                                dotPosition += 1;
                            }
                        } else if (dotPosition == 6 ||
                                dotPosition == 9 ||
                                dotPosition == 12 ||
                                dotPosition == 15 ||
                                dotPosition == 18 ||
                                dotPosition == 21 ||
                                dotPosition == 24 ||
                                dotPosition == 27 ||
                                dotPosition == 30 ||
                                dotPosition == 33 ||
                                dotPosition == 36 ||
                                dotPosition == 39 ||
                                dotPosition == 42 ||
                                dotPosition == 45 ||
                                dotPosition == 48 ||
                                dotPosition == 51 ||
                                dotPosition == 54 ||
                                dotPosition == 57 ||
                                dotPosition == 60 ||
                                dotPosition == 63 ||
                                dotPosition == 66 ||
                                dotPosition == 69 ||
                                dotPosition == 72 ||
                                dotPosition == 75 ||
                                dotPosition == 78 ||
                                dotPosition == 81 ||
                                dotPosition == 84 ||
                                dotPosition == 87 ||
                                dotPosition == 90 ||
                                dotPosition == 93 ||
                                dotPosition == 96 ||
                                dotPosition == 99 ||
                                dotPosition == 102) {

                            // Lengths 6, 9, 12 and so on start after three digits, e.g. "123456"
                            // becomes "123,456".
                            int j = 3;
                            while (j < dotPosition) {
                                get1.insert(j, separator);
                                get = get1.toString();
                                j += 4;
                                dotPosition += 1;
                            }
                        } else {
                            get = "";
                        }
                    } else { // lakh / crore grouping: pairs of digits, last group of three
                        // Lakh grouping handles three or fewer integer digits the same way,
                        // including the leading zero before a bare dot.
                        if (dotPosition >= 0 && dotPosition <= 3) {
                            if (dotPosition == 0) {
                                get1.insert(0, "0");
                                get = get1.toString();
                            }
                        } else if (dotPosition == 4 ||
                                dotPosition == 6 ||
                                dotPosition == 8 ||
                                dotPosition == 10 ||
                                dotPosition == 12 ||
                                dotPosition == 14 ||
                                dotPosition == 16 ||
                                dotPosition == 18 ||
                                dotPosition == 20 ||
                                dotPosition == 22 ||
                                dotPosition == 24 ||
                                dotPosition == 26 ||
                                dotPosition == 28 ||
                                dotPosition == 30 ||
                                dotPosition == 32 ||
                                dotPosition == 34 ||
                                dotPosition == 36 ||
                                dotPosition == 38 ||
                                dotPosition == 40 ||
                                dotPosition == 42 ||
                                dotPosition == 44 ||
                                dotPosition == 46 ||
                                dotPosition == 48 ||
                                dotPosition == 50 ||
                                dotPosition == 52 ||
                                dotPosition == 54 ||
                                dotPosition == 56 ||
                                dotPosition == 58 ||
                                dotPosition == 60 ||
                                dotPosition == 62 ||
                                dotPosition == 64 ||
                                dotPosition == 66 ||
                                dotPosition == 68 ||
                                dotPosition == 70 ||
                                dotPosition == 72 ||
                                dotPosition == 74 ||
                                dotPosition == 76 ||
                                dotPosition == 78 ||
                                dotPosition == 80 ||
                                dotPosition == 82 ||
                                dotPosition == 84 ||
                                dotPosition == 86 ||
                                dotPosition == 88 ||
                                dotPosition == 90 ||
                                dotPosition == 92 ||
                                dotPosition == 94 ||
                                dotPosition == 96 ||
                                dotPosition == 98 ||
                                dotPosition == 100) {

                            // Even lengths put a separator after the first digit and then every
                            // two digits, a stride of 3 counting the separator. That also splits
                            // the last three digits, and the step below removes the extra
                            // separator. "123456" goes 1,23456 then 1,23,456 then 1,23,45,6.
                            int j = 1;
                            while (j < dotPosition) {
                                get1.insert(j, separator);
                                get = get1.toString();
                                j += 3;
                                dotPosition += 1;
                            }

                            // drop the separator put inside the last group of three
                            if (get.contains(".")) {

                                // The extra separator sits two places before the dot, or before
                                // the end when there is no dot. Removing it turns "1,23,45,6" into
                                // "1,23,456" and "1,23,4.5" into "1,234.5".
                                dotPosition = get.indexOf(".");
                                dotPosition = dotPosition - 2;
                            } else {
                                if (!get.contains(".")) {
                                    dotPosition = get.length();
                                    dotPosition = dotPosition - 2;
                                }
                            }
                            get1.deleteCharAt(dotPosition);
                            get = get1.toString();

                        } else if (dotPosition == 5 ||
                                dotPosition == 7 ||
                                dotPosition == 9 ||
                                dotPosition == 11 ||
                                dotPosition == 13 ||
                                dotPosition == 15 ||
                                dotPosition == 17 ||
                                dotPosition == 19 ||
                                dotPosition == 21 ||
                                dotPosition == 23 ||
                                dotPosition == 25 ||
                                dotPosition == 27 ||
                                dotPosition == 29 ||
                                dotPosition == 31 ||
                                dotPosition == 33 ||
                                dotPosition == 35 ||
                                dotPosition == 37 ||
                                dotPosition == 39 ||
                                dotPosition == 41 ||
                                dotPosition == 43 ||
                                dotPosition == 45 ||
                                dotPosition == 47 ||
                                dotPosition == 49 ||
                                dotPosition == 51 ||
                                dotPosition == 53 ||
                                dotPosition == 55 ||
                                dotPosition == 57 ||
                                dotPosition == 59 ||
                                dotPosition == 61 ||
                                dotPosition == 63 ||
                                dotPosition == 65 ||
                                dotPosition == 67 ||
                                dotPosition == 69 ||
                                dotPosition == 71 ||
                                dotPosition == 73 ||
                                dotPosition == 75 ||
                                dotPosition == 77 ||
                                dotPosition == 79 ||
                                dotPosition == 81 ||
                                dotPosition == 83 ||
                                dotPosition == 85 ||
                                dotPosition == 87 ||
                                dotPosition == 89 ||
                                dotPosition == 91 ||
                                dotPosition == 93 ||
                                dotPosition == 95 ||
                                dotPosition == 97 ||
                                dotPosition == 99 ||
                                dotPosition == 101) {

                            // Odd lengths start after two digits: "12345" goes 12,345 then
                            // 12,34,5, and the removal below gives 12,345.
                            int j = 2;
                            while (j < dotPosition) {
                                get1.insert(j, separator);
                                get = get1.toString();
                                j += 3;
                                dotPosition += 1;
                            }

                            if (get.contains(".")) {

                                dotPosition = get.indexOf(".");
                                dotPosition = dotPosition - 2;
                            } else {
                                if (!get.contains(".")) {
                                    dotPosition = get.length();
                                    dotPosition = dotPosition - 2;
                                }
                            }
                            get1.deleteCharAt(dotPosition);
                            get = get1.toString();

                        } else {
                            get = "";

                        }
                    }
                }
                // Every piece, grouped or not, is appended in order, and s is refreshed each time,
                // so it ends as the whole rebuilt string.
                result.append(get);
                s = String.valueOf(result);
            }
        }
        // With grouping off, s is the plain output of the "#" format, e.g. "1500" or "0.5" shown
        // as ".5".
        return s;
    }

    /**
     * Returns the current date in one of eight layouts chosen by date_format_selected_st, default
     * 3, which is day, month and year separated by slashes. The numeric layouts pad day and month
     * to two digits; the named-month layouts pad only the day. An index outside 0 to 7 returns the
     * empty string.
     */
    public final String formattedDate() {

        String display_result_date = "";

        int date_format_selected = sharedPreferences.getInt("date_format_selected_st", 3);

        int currentDayOfWeek = 0;
        // Index 0 is a filler, so the 1-based month number can index the array directly.
        String[] month = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};


        // =======  Convert Current Date into 3 Array ================

        Calendar calendar = Calendar.getInstance();
        int[] current_Date = new int[3];

        current_Date[0] = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar months count from 0, hence the + 1 before the month is used as an index or
        // printed.
        current_Date[1] = calendar.get(Calendar.MONTH) + 1;
        current_Date[2] = calendar.get(Calendar.YEAR);

        // ======== Current Date in Array now we can format the date by using it ------------------

        switch (date_format_selected) {

            case 0: {   // 25 Jan 2020

                // Days below 10 get a leading 0, so the day part is always two digits.
                if (current_Date[0] < 10) {
                    display_result_date = "0" + current_Date[0] + " " + month[current_Date[1]] + " " + current_Date[2];
                } else {
                    display_result_date = current_Date[0] + " " + month[current_Date[1]] + " " + current_Date[2];
                }

                break;
            }

            case 1: {   // Jan 25 2020

                if (current_Date[0] < 10) {
                    display_result_date = month[current_Date[1]] + " 0" + current_Date[0] + " " + current_Date[2];
                } else {
                    display_result_date = month[current_Date[1]] + " " + current_Date[0] + " " + current_Date[2];
                }

                break;
            }

            case 2: {   // Jan 25,2020

                if (current_Date[0] < 10) {
                    display_result_date = month[current_Date[1]] + " 0" + current_Date[0] + "," + current_Date[2];
                } else {
                    display_result_date = month[current_Date[1]] + " " + current_Date[0] + "," + current_Date[2];
                }

                break;
            }

            case 3: {   // 25/01/2020

                if (current_Date[0] < 10) {
                    display_result_date = "0" + current_Date[0] + "/";
                } else {
                    display_result_date = current_Date[0] + "/";
                }

                if (current_Date[1] < 10) {
                    display_result_date = display_result_date + "0" + current_Date[1] + "/";
                } else {
                    display_result_date = display_result_date + current_Date[1] + "/";
                }

                display_result_date = display_result_date + current_Date[2];

                break;
            }

            case 4: {   // 01/25/2020

                if (current_Date[1] < 10) {
                    display_result_date = "0" + current_Date[1] + "/";
                } else {
                    display_result_date = current_Date[1] + "/";
                }

                if (current_Date[0] < 10) {
                    display_result_date = display_result_date + "0" + current_Date[0] + "/";
                } else {
                    display_result_date = display_result_date + current_Date[0] + "/";
                }

                display_result_date = display_result_date + current_Date[2];

                break;
            }

            case 5: {   // 25.01.2020

                if (current_Date[0] < 10) {
                    display_result_date = "0" + current_Date[0] + ".";
                } else {
                    display_result_date = current_Date[0] + ".";
                }

                if (current_Date[1] < 10) {
                    display_result_date = display_result_date + "0" + current_Date[1] + ".";
                } else {
                    display_result_date = display_result_date + current_Date[1] + ".";
                }

                display_result_date = display_result_date + current_Date[2];

                break;
            }

            case 6: {   // 25-01-2020

                if (current_Date[0] < 10) {
                    display_result_date = "0" + current_Date[0] + "-";
                } else {
                    display_result_date = current_Date[0] + "-";
                }

                if (current_Date[1] < 10) {
                    display_result_date = display_result_date + "0" + current_Date[1] + "-";
                } else {
                    display_result_date = display_result_date + current_Date[1] + "-";
                }

                display_result_date = display_result_date + current_Date[2];

                break;
            }

            // Year first, then zero-padded month and day; with the padding, dates in this layout
            // sort correctly as plain text.
            case 7: {   // 2020-01-25

                display_result_date = String.valueOf(current_Date[2]);

                if (current_Date[1] < 10) {
                    display_result_date = display_result_date + "-0" + current_Date[1] + "-";
                } else {
                    display_result_date = display_result_date + "-" + current_Date[1] + "-";
                }

                if (current_Date[0] < 10) {
                    display_result_date = display_result_date + "0" + current_Date[0];
                } else {
                    display_result_date = display_result_date + current_Date[0];
                }

                break;
            }

        }

        // ======================== Get Week Day with Date ===========================================

        String dateStr = current_Date[0] + "/" + current_Date[1] + "/" + current_Date[2];
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        try {

            Date date = sdf.parse(dateStr);
            long millis = date.getTime();

            DateTime dateTime = new DateTime(millis);
            currentDayOfWeek = dateTime.getDayOfWeek();

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return display_result_date;
    }

    /**
     * Inserts the given text at the cursor of the focused field, moves the cursor past it, blanks
     * every output and saves that field. It does not recalculate, so the totals stay blank until
     * recalculate runs, e.g. from equal_button. If no field has focus, the last stored row and
     * column are used.
     */
    public final void insertDigit(String digit) {
        playClickFeedback();

        // The count scan runs second, so its result wins if both columns report focus; every
        // keypad handler repeats this pair of loops.
        for (int i = 0; i < currenct_e_text_st_array.length; i += 1) {
            if (currenct_e_text_st_array[i].isFocused()) {
                selectedIndex = i;
                selectedcountQauantity = 0;
            }
        }
        for (int i = 0; i < qty_e_text_st_array.length; i += 1) {
            if (qty_e_text_st_array[i].isFocused()) {
                selectedIndex = i;
                selectedcountQauantity = 1;
            }
        }

        // Column 0 edits the denomination field; the splice keeps the text on both sides of the
        // cursor, e.g. "50" with the cursor at 2 and "0" becomes "500".
        if (selectedcountQauantity == 0) {
            // Get the current text
            String currentText = currenct_e_text_st_array[selectedIndex].getText().toString();

            // Find cursor position
            int cursorPosition = currenct_e_text_st_array[selectedIndex].getSelectionStart();

            // Insert the string at the cursor position
            currenct_e_text_st_array[selectedIndex].setText(String.format("%s%s%s", currentText.substring(0, cursorPosition), digit, currentText.substring(cursorPosition)));

            // Move the cursor to the end of the newly inserted string
            currenct_e_text_st_array[selectedIndex].setSelection(cursorPosition + digit.length());
        } else {
            // Same splice for a count field: "25" with the cursor at 1 and "0" becomes "205" with
            // the cursor at 2.
            String currentText = qty_e_text_st_array[selectedIndex].getText().toString();
            int cursorPosition = qty_e_text_st_array[selectedIndex].getSelectionStart();
            qty_e_text_st_array[selectedIndex].setText(String.format("%s%s%s", currentText.substring(0, cursorPosition), digit, currentText.substring(cursorPosition)));
            qty_e_text_st_array[selectedIndex].setSelection(cursorPosition + digit.length());
        }
        // Outputs are blanked rather than recomputed, so no total stays on screen that leaves out
        // the edit.
        for (int i = 0; i < sub_total_v_text_array.length; i += 1) {
            sub_total_v_text_array[i].setText("");
        }
        word_text_v.setText("");
        Qty_total_v_text.setText("");
        out_total_v_text.setText("");
        // Only the edited field is written, under the key chosen by selectedcountQauantity and
        // selectedIndex.
        saveCurrentField();
    }

    /**
     * Purchasers go straight to MainActivity. Others first try the interstitial; when one is
     * shown, the method returns without navigating or finishing. With no ad loaded it falls
     * through to MainActivity, and the activity finishes after starting it.
     */
    public void back_button(View view) {
        playClickFeedback();
        Intent intent;
        sharedPreferences = getSharedPreferences("userdata", MODE_PRIVATE);
        // The purchase flag is reread from preferences on each press rather than taken from a
        // field.
        if (sharedPreferences.getBoolean("alreadypurchased_st", false)) {
            intent = new Intent(Fina_cash.this, MainActivity.class);
        } else {
            // A true result means the ad and its break dialog are on screen, and navigation is
            // left out here.
            if (showinterstitalAd()) {
                return;
            }
            intent = new Intent(Fina_cash.this, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Deletes the character before the cursor of the focused field, then puts the cursor at the
     * end of the text rather than where the deletion happened. At position 0 or on empty text
     * nothing is deleted, but the outputs are still blanked and the field is saved.
     */
    public void backspacebutton_push(View view) {
        playClickFeedback();

        for (int i = 0; i < currenct_e_text_st_array.length; i += 1) {
            if (currenct_e_text_st_array[i].isFocused()) {
                selectedIndex = i;
                selectedcountQauantity = 0;
            }
        }
        for (int i = 0; i < qty_e_text_st_array.length; i += 1) {
            if (qty_e_text_st_array[i].isFocused()) {
                selectedIndex = i;
                selectedcountQauantity = 1;
            }
        }

        // Both columns get the same deletion; each branch ends by moving the cursor to the end of
        // its field.
        if (selectedcountQauantity == 0) {
            int cursorPosition = currenct_e_text_st_array[selectedIndex].getSelectionStart();
            int textLength = currenct_e_text_st_array[selectedIndex].getText().length();

            if (!(cursorPosition == 0 || textLength == 0)) {
                // The field's Editable is cast to SpannableStringBuilder and edited in place;
                // replace removes the one character before the cursor, so "205" with the cursor at
                // 3 becomes "20".
                SpannableStringBuilder selection = (SpannableStringBuilder) currenct_e_text_st_array[selectedIndex].getText();
                selection.replace(cursorPosition - 1, cursorPosition, "");
                currenct_e_text_st_array[selectedIndex].setText(selection);
            }

            // The cursor goes to the end even when the deletion was in the middle, so a second
            // press deletes from the end.
            currenct_e_text_st_array[selectedIndex].setSelection(currenct_e_text_st_array[selectedIndex].length());
        } else {
            int cursorPosition = qty_e_text_st_array[selectedIndex].getSelectionStart();
            int textLength = qty_e_text_st_array[selectedIndex].getText().length();

            if (!(cursorPosition == 0 || textLength == 0)) {
                SpannableStringBuilder selection = (SpannableStringBuilder) qty_e_text_st_array[selectedIndex].getText();
                selection.replace(cursorPosition - 1, cursorPosition, "");
                qty_e_text_st_array[selectedIndex].setText(selection);
            }

            qty_e_text_st_array[selectedIndex].setSelection(qty_e_text_st_array[selectedIndex].length());
        }

        for (int i = 0; i < sub_total_v_text_array.length; i += 1) {
            sub_total_v_text_array[i].setText("");
        }
        word_text_v.setText("");
        Qty_total_v_text.setText("");
        out_total_v_text.setText("");
        saveCurrentField();

    }

    /**
     * Copies the raw total, String.valueOf(totalAmount) such as "1500.0", not the formatted text.
     * It copies only while the total view has text. Every keypad edit blanks that view, so after
     * an edit nothing is copied until a recalculation.
     */
    public void clipboard_button(View view) {
        playClickFeedback();

        String copy_text_and_follow = "Empty calculation";

        // The text length of the total view is the test here, not the value of totalAmount.
        if (out_total_v_text.length() >= 1) {

            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip carries the double's default string form, with its ".0" and without
            // separators.
            ClipData clip = ClipData.newPlainText("text", String.valueOf(totalAmount));
            clipboard.setPrimaryClip(clip);
            copy_text_and_follow = String.valueOf(totalAmount) + "\nCopied to clipboard";

        }
        Toast.makeText(Fina_cash.this, copy_text_and_follow, Toast.LENGTH_SHORT).show();

    }

    /**
     * Copies the words text exactly as shown, and only when it is not empty; the toast repeats the
     * copied text.
     */
    public void clipboard_text_button(View view) {
        playClickFeedback();

        String copy_text_and_follow = "Empty calculation";

        if (word_text_v.length() >= 1) {

            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", word_text_v.getText().toString());
            clipboard.setPrimaryClip(clip);
            copy_text_and_follow = word_text_v.getText().toString() + "\nCopied to clipboard";

        }
        Toast.makeText(Fina_cash.this, copy_text_and_follow, Toast.LENGTH_SHORT).show();
    }

    public void dividebutton_push(View view) {
    }

    /**
     * The whole resource string goes through insertDigit, whose cursor step uses the string's
     * length, so both characters are placed before the cursor.
     */
    public void doublezerobutton_push(View view) {
        insertDigit(getResources().getString(R.string.doublezerotext));
    }

    /**
     * Moves focus one row down in the same column and puts the cursor at the end; at row 10, the
     * last, nothing moves.
     */
    public void downward_text_button(View view) {

        playClickFeedback();

        for (int i = 0; i < currenct_e_text_st_array.length; i += 1) {
            if (currenct_e_text_st_array[i].isFocused()) {
                selectedIndex = i;
                selectedcountQauantity = 0;
            }
        }
        for (int i = 0; i < qty_e_text_st_array.length; i += 1) {
            if (qty_e_text_st_array[i].isFocused()) {
                selectedIndex = i;
                selectedcountQauantity = 1;
            }
        }

        // Row 10 is the bottom for both columns; the count branch below applies the same bound
        // with an empty then-branch.
        if (selectedcountQauantity == 0) { // ========================================================= DOWNWARD CURRENCY TABLE
            if (selectedIndex != 10) {
                selectedIndex = selectedIndex + 1;
                currenct_e_text_st_array[selectedIndex].requestFocus();
                currenct_e_text_st_array[selectedIndex].setSelection(currenct_e_text_st_array[selectedIndex].length());
            }

        } else { // ========================================================= DOWNWARD QUANTITY TABLE
            if (selectedIndex == 10) {

            } else {
                selectedIndex = selectedIndex + 1;
                qty_e_text_st_array[selectedIndex].requestFocus();
                qty_e_text_st_array[selectedIndex].setSelection(qty_e_text_st_array[selectedIndex].length());
            }
        }
    }

    /**
     * Each digit handler passes its string resource to insertDigit, so the inserted text comes
     * from resources rather than literals.
     */
    public void eightbutton_push(View view) {
        insertDigit(getResources().getString(R.string.eightText));
    }

    /**
     * Recalculates, saves the field that was last tracked, then hides the keypad;
     * keyupdownbutton_push brings it back.
     */
    public void equal_button(View view) {
        playClickFeedback();

        recalculate();

        saveCurrentField();

        tableLayout.setVisibility(View.GONE);

    }

    /**
     * Jumps to row 1's count field, the same start position as onCreate and the clear button,
     * without rescanning focus.
     */
    public void first_text_button(View view) {

        playClickFeedback();

        qty_e_text_st_array[1].requestFocus();
        qty_e_text_st_array[1].setSelection(qty_e_text_st_array[1].length());
    }

    public void fivebutton_push(View view) {
        insertDigit(getResources().getString(R.string.fiveText));
    }

    public void fourbutton_push(View view) {
        insertDigit(getResources().getString(R.string.fourText));
    }

    /**
     * Only hides the keypad; fields, focus and totals are left as they are.
     */
    public void keyboarddownbutton_push(View view) {

        playClickFeedback();

        tableLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the keypad again after equal_button or keyboarddownbutton_push hid it.
     */
    public void keyupdownbutton_push(View view) {

        playClickFeedback();

        tableLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Switches the words to the lakh–crore scale only when the million scale is active; a repeated
     * press does nothing. It repaints both buttons with the same colour rules as onCreate,
     * recalculates so the words change at once, and saves the choice under lakh_text_st.
     */
    public void lakh_word_button(View view) {
        playClickFeedback();

        if (!lakhCrore) {
            lakhCrore = true;

            if (dayNight) {
                millionText.setTextColor(getResources().getColor(R.color.black));
                millionText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                lakhText.setBackgroundTintList(themeColorStates[1]);
                if (!lightThemeColor[0]) {
                    lakhText.setTextColor(getResources().getColor(R.color.white));
                } else {
                    lakhText.setTextColor(getResources().getColor(R.color.black));
                }
            } else {
                millionText.setTextColor(getResources().getColor(R.color.white));
                millionText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                lakhText.setBackgroundTintList(themeColorStates[1]);
                if (lightThemeColor[0]) {
                    lakhText.setTextColor(getResources().getColor(R.color.white));
                } else {
                    lakhText.setTextColor(getResources().getColor(R.color.black));
                }
            }
            // The recalculation also rebuilds the totals, so pressing a scale button refreshes
            // outputs that a keypad edit had blanked.
            recalculate();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("lakh_text_st", lakhCrore);
            editor.apply();

        }

    }

    /**
     * Mirror of lakh_word_button: switches to the million–billion scale only when lakh–crore is
     * active, repaints both buttons, recalculates and saves false under lakh_text_st.
     */
    public void million_word_button(View view) {
        playClickFeedback();

        if (lakhCrore) {
            lakhCrore = false;

            if (dayNight) {
                lakhText.setTextColor(getResources().getColor(R.color.black));
                lakhText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                millionText.setBackgroundTintList(themeColorStates[1]);
                if (!lightThemeColor[0]) {
                    millionText.setTextColor(getResources().getColor(R.color.white));
                } else {
                    millionText.setTextColor(getResources().getColor(R.color.black));
                }
            } else {
                lakhText.setTextColor(getResources().getColor(R.color.white));
                lakhText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                millionText.setBackgroundTintList(themeColorStates[1]);
                if (lightThemeColor[0]) {
                    millionText.setTextColor(getResources().getColor(R.color.white));
                } else {
                    millionText.setTextColor(getResources().getColor(R.color.black));
                }
            }

            recalculate();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("lakh_text_st", lakhCrore);
            editor.apply();
        }
    }

    public void minusbutton_push(View view) {
    }

    public void multiplybutton_push(View view) {
    }

    /**
     * The count of row 10 is the end of the walk and leaves focus where it is; each newly focused
     * field gets the cursor at its end.
     */
    public void next_text_button(View view) {
        // moves from currency to quantity, then to the next row's currency
        playClickFeedback();

        for (int i = 0; i < currenct_e_text_st_array.length; i += 1) {
            if (currenct_e_text_st_array[i].isFocused()) {
                selectedIndex = i;
                selectedcountQauantity = 0;
            }
        }
        for (int i = 0; i < qty_e_text_st_array.length; i += 1) {
            if (qty_e_text_st_array[i].isFocused()) {
                selectedIndex = i;
                selectedcountQauantity = 1;
            }
        }

        // The denomination field of the current row hands off to the count field of the same row,
        // so the row index does not change here.
        if (selectedcountQauantity == 0) {

            qty_e_text_st_array[selectedIndex].requestFocus();
            qty_e_text_st_array[selectedIndex].setSelection(qty_e_text_st_array[selectedIndex].length());

        } else if (selectedcountQauantity == 1) {

            if (selectedIndex == 10) {

            } else {
                selectedIndex = selectedIndex + 1;
                currenct_e_text_st_array[selectedIndex].requestFocus();
                currenct_e_text_st_array[selectedIndex].setSelection(currenct_e_text_st_array[selectedIndex].length());
            }
        }
    }

    public void ninebutton_push(View view) {
        insertDigit(getResources().getString(R.string.nineText));
    }

    /**
     * Sets storagePermissionGranted from the first result of any permission request, whatever its
     * request code; an empty result array counts as not granted.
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

    public void onebutton_push(View view) {
        insertDigit(getResources().getString(R.string.oneText));
    }

    /**
     * Opens the URI from the devloperpage string resource with an ACTION_VIEW intent, then
     * finishes this activity, so it is not on the back stack when the user returns.
     */
    public void opendevloperpagebutton_push(View view) {
        playClickFeedback();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage)));
        startActivity(intent);
        finish();
    }

    public void plusbutton_push(View view) {
    }

    /**
     * From the denomination field of row 1 nothing moves, and each newly focused field gets the
     * cursor at its end.
     */
    public void previous_text_button(View view) {
        // moves from currency to the previous row's quantity, and from quantity to its currency
        playClickFeedback();

        for (int i = 0; i < currenct_e_text_st_array.length; i += 1) {
            if (currenct_e_text_st_array[i].isFocused()) {
                selectedIndex = i;
                selectedcountQauantity = 0;
            }
        }
        for (int i = 0; i < qty_e_text_st_array.length; i += 1) {
            if (qty_e_text_st_array[i].isFocused()) {
                selectedIndex = i;
                selectedcountQauantity = 1;
            }
        }

        // Moving back from a denomination goes to the previous row's count, so the row index drops
        // by one before focusing.
        if (selectedcountQauantity == 0 && selectedIndex != 1) {

            selectedIndex = selectedIndex - 1;

            qty_e_text_st_array[selectedIndex].requestFocus();
            qty_e_text_st_array[selectedIndex].setSelection(qty_e_text_st_array[selectedIndex].length());

        } else if (selectedcountQauantity == 1) {

            currenct_e_text_st_array[selectedIndex].requestFocus();
            currenct_e_text_st_array[selectedIndex].setSelection(currenct_e_text_st_array[selectedIndex].length());
        }

    }

    public void sevenbutton_push(View view) {
        insertDigit(getResources().getString(R.string.sevenText));
    }

    public void sixbutton_push(View view) {
        insertDigit(getResources().getString(R.string.sixText));
    }

    public void threebutton_push(View view) {
        insertDigit(getResources().getString(R.string.threeText));
    }

    public void threezrobutton_push(View view) {
        insertDigit(getResources().getString(R.string.threezero));
    }

    public void twobutton_push(View view) {
        insertDigit(getResources().getString(R.string.twoText));
    }

    /**
     * On API 28 and lower, asks for WRITE_EXTERNAL_STORAGE with request code 100 when it is
     * denied, and marks the flag false until onRequestPermissionsResult answers. On newer
     * versions, or when already granted, the flag is set true at once without a request.
     */
    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {

            storagePermissionGranted = false;
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, permissions, 100);
        } else {
            storagePermissionGranted = true;
        }

    }

    /**
     * Moves focus one row up in the same column; row 1 is the top for both columns, so row 0 is
     * not reached by moving up.
     */
    public void upward_text_button(View view) {

        playClickFeedback();

        for (int i = 0; i < currenct_e_text_st_array.length; i += 1) {
            if (currenct_e_text_st_array[i].isFocused()) {
                selectedIndex = i;
                selectedcountQauantity = 0;
            }
        }
        for (int i = 0; i < qty_e_text_st_array.length; i += 1) {
            if (qty_e_text_st_array[i].isFocused()) {
                selectedIndex = i;
                selectedcountQauantity = 1;
            }
        }

        // The denomination column stops at row 1; the count branch below has the same bound with
        // an empty then-branch.
        if (selectedcountQauantity == 0) { // ========================================================= UPWARD CURRENCY TABLE
            if (selectedIndex != 1) {
                selectedIndex = selectedIndex - 1;
                currenct_e_text_st_array[selectedIndex].requestFocus();
                currenct_e_text_st_array[selectedIndex].setSelection(currenct_e_text_st_array[selectedIndex].length());
            }

        } else { // ========================================================= UPWARD QUANTITY TABLE
            if (selectedIndex == 1) {

            } else {
                selectedIndex = selectedIndex - 1;
                qty_e_text_st_array[selectedIndex].requestFocus();
                qty_e_text_st_array[selectedIndex].setSelection(qty_e_text_st_array[selectedIndex].length());
            }
        }

    }

    /**
     * Each click creates a new MediaPlayer for the click sound and hands it to LayoutImageShareTask
     * 200 ms later on the main thread. Sound and vibration are separate toggles loaded in
     * onCreate.
     */
    public final void playClickFeedback() {
        if (buttonSound) {
            MediaPlayer player = MediaPlayer.create(this, R.raw.button_click_sound);
            if (player.isPlaying()) {
                player.stop();
                player.release();
                player = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            player.start();
            new Handler(Looper.getMainLooper()).postDelayed(new LayoutImageShareTask(this, player, 7), 200L);
        }
        // Vibration does not depend on sound; both can fire on the same click.
        if (vibration) {
            mainLayout.performHapticFeedback(1, 2);
        }
    }

    /**
     * Writes the field named by selectedcountQauantity and selectedIndex to currency_set_st_N for
     * denominations or currency_qty_st_N for counts, the keys onCreate reads back. Only that one
     * field is saved. A row outside 0 to 10, or another column value, writes nothing, though apply
     * still runs. insertDigit and backspacebutton_push set the pair from focus just before calling
     * this.
     */
    public final void saveCurrentField() {

        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (selectedcountQauantity == 0) {
            switch (selectedIndex) {
                case 0: {
                    String token = currenct_e_text_st_array[selectedIndex].getText().toString();
                    editor.putString("currency_set_st_0", token);
                    break;
                }
                case 1: {
                    String token = currenct_e_text_st_array[selectedIndex].getText().toString();
                    editor.putString("currency_set_st_1", token);
                    break;
                }
                case 2: {
                    String token = currenct_e_text_st_array[selectedIndex].getText().toString();
                    editor.putString("currency_set_st_2", token);
                    break;
                }
                case 3: {
                    String token = currenct_e_text_st_array[selectedIndex].getText().toString();
                    editor.putString("currency_set_st_3", token);
                    break;
                }
                case 4: {
                    String token = currenct_e_text_st_array[selectedIndex].getText().toString();
                    editor.putString("currency_set_st_4", token);
                    break;
                }
                case 5: {
                    String token = currenct_e_text_st_array[selectedIndex].getText().toString();
                    editor.putString("currency_set_st_5", token);
                    break;
                }
                case 6: {
                    String token = currenct_e_text_st_array[selectedIndex].getText().toString();
                    editor.putString("currency_set_st_6", token);
                    break;
                }
                case 7: {
                    String token = currenct_e_text_st_array[selectedIndex].getText().toString();
                    editor.putString("currency_set_st_7", token);
                    break;
                }
                case 8: {
                    String token = currenct_e_text_st_array[selectedIndex].getText().toString();
                    editor.putString("currency_set_st_8", token);
                    break;
                }
                case 9: {
                    String token = currenct_e_text_st_array[selectedIndex].getText().toString();
                    editor.putString("currency_set_st_9", token);
                    break;
                }
                case 10: {
                    String token = currenct_e_text_st_array[selectedIndex].getText().toString();
                    editor.putString("currency_set_st_10", token);
                    break;
                }
            }
        } else if (selectedcountQauantity == 1) {
            // The count keys are also written in bulk by allClrearbutton_push, using the same
            // names as here.
            switch (selectedIndex) {
                case 0: {
                    String token = qty_e_text_st_array[selectedIndex].getText().toString();
                    editor.putString("currency_qty_st_0", token);
                    break;
                }
                case 1: {
                    String token = qty_e_text_st_array[selectedIndex].getText().toString();
                    editor.putString("currency_qty_st_1", token);
                    break;
                }
                case 2: {
                    String token = qty_e_text_st_array[selectedIndex].getText().toString();
                    editor.putString("currency_qty_st_2", token);
                    break;
                }
                case 3: {
                    String token = qty_e_text_st_array[selectedIndex].getText().toString();
                    editor.putString("currency_qty_st_3", token);
                    break;
                }
                case 4: {
                    String token = qty_e_text_st_array[selectedIndex].getText().toString();
                    editor.putString("currency_qty_st_4", token);
                    break;
                }
                case 5: {
                    String token = qty_e_text_st_array[selectedIndex].getText().toString();
                    editor.putString("currency_qty_st_5", token);
                    break;
                }
                case 6: {
                    String token = qty_e_text_st_array[selectedIndex].getText().toString();
                    editor.putString("currency_qty_st_6", token);
                    break;
                }
                case 7: {
                    String token = qty_e_text_st_array[selectedIndex].getText().toString();
                    editor.putString("currency_qty_st_7", token);
                    break;
                }
                case 8: {
                    String token = qty_e_text_st_array[selectedIndex].getText().toString();
                    editor.putString("currency_qty_st_8", token);
                    break;
                }
                case 9: {
                    String token = qty_e_text_st_array[selectedIndex].getText().toString();
                    editor.putString("currency_qty_st_9", token);
                    break;
                }
                case 10: {
                    String token = qty_e_text_st_array[selectedIndex].getText().toString();
                    editor.putString("currency_qty_st_10", token);
                    break;
                }
            }
        }
        // apply runs even when neither switch matched, committing an empty edit.
        editor.apply();
    }

    public void zerobutton_push(View view) {
        insertDigit(getResources().getString(R.string.zeroText));
    }
}
