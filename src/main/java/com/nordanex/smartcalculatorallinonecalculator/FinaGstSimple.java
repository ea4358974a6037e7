/*
 * Runs a keypad-driven GST calculator in which each key handler finds the focused EditText, edits
 * its text in place, and then calls formatDisplay, updateGstResult or both. The selected rate
 * index (defaultDateFormat), the four rate strings in gstRates, addMode and igstVisible are shared
 * by all the handlers and mirrored into the "userdata" preferences, so onCreate can restore them.
 * updateGstResult turns the amount and the selected rate into a GST amount, a final amount and
 * optional CGST/SGST halves, with roundDecimal for two-decimal rounding and formatComma for digit
 * grouping. onCreate must look up every view before it calls applyThemeColors, because that method
 * tints those views, fills tintColors and enabledFlags for the add/subtract styling, and attaches
 * the touch listeners. Banner and interstitial requests go out only when the purchase flag is
 * unset, and the banner height drives the top padding through updateBannerHeight.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import app.listeners.BackPressCallback;
import app.listeners.NoOpCallback;
import app.listeners.LayoutImageShareTask;
import app.util.ExportUtils;
import com.google.android.gms.internal.ads.ScreenHelpers;
import app.listeners.ScrollViewTask;
import util.TextJoiner;
import app.util.StringUtils;
import expression.ExpressionEvaluator;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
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
import android.widget.TableRow;
import android.widget.TextView;
import app.listeners.GstSimpleAdCallback;
import app.listeners.FinaGstSimpleAdCallback;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import org.joda.time.DateTime;
import android.os.Build;
import android.view.Window;
import android.widget.ImageView;
import app.base.BaseActivity;
import app.listeners.ActivityHelpers;
import app.listeners.FinaGstSimpleTouchListener;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.airbnb.lottie.LottieAnimationView;
import app.listeners.ViewUtils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import com.google.android.gms.ads.MobileAds;
import app.base.ClickDispatcher;
import app.listeners.CalcHelpers;
import app.listeners.ShareOptionClickListener3;
import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.HapticFeedbackConstants;
import android.widget.Toast;
import androidx.core.app.ActivityCompat;
/**
Simple GST calculator screen. It holds the views and theme state that applyThemeColors paints,
 * and it is passed to each FinaGstSimpleTouchListener attached to its keys.
 *
 * GST screen driven by an on-screen keypad. Field 0 is the amount and fields 1 to 4 edit the four
 * GST rates. Rate edits are saved to preferences under "gstrate_0" to "gstrate_3", and the chosen
 * rate index is saved under "gstselected_st".
 *
 * Screen for the simple GST calculator. onCreate loads ads unless the purchase flag is set,
 * restores rates, add or subtract mode, IGST rows and theme from the "userdata" preferences, and
 * shows a welcome sheet while its tip count is still low.
 *
 * This screen has an on-screen keypad that edits resOutput. It shows IGST, CGST and SGST rows that
 * can be toggled, and its grouping, sound and vibration behaviour follow the fields below.
 */
public class FinaGstSimple extends BaseActivity
{
    public static final int zeroInteger;
    public EditText etAmount;
    public EditText etCustomGstPercentage;
    public TextView tvTitle;
    public TextView tvItem1;
    public TextView tvItem2;
    public TextView tvItem3;
    public TextView tvItem4;
    public TextView tvItem5;
    public TextView tvItem6;
    public TextView tvAmountText;
    public TextView tvDoneButton;
    public TextView tvCgstAmount;
    public TextView tvCgstResult;
    public TextView tvSgstAmount;
    public TextView tvSgstResult;
    public TextView tvIgstAmount;
    public TextView tvIgstResult;
    public TextView tvTotalGstAmount;
    public TextView tvFinalAmount;
    public TextView tvCustomGstResult;
    public Button button1;
    public Button button2;
    public InterstitialAd interstitialAd;
    public Button button3;
    public FrameLayout bannerAdContainer;
    public Button button4;
    public AdView adView;
    public Button button5;
    public FrameLayout adContainer;
    public Dialog dialog;
    public SharedPreferences sharedPreferences;
    public ScrollView buttonScrollView;
    public View addSgstLine;
    public View divideView;
    public TableLayout numpadTable;
    public TableRow cgstRow;
    public TableRow sgstRow;
    public TableRow igstRow;
    public TableRow displayRow;
    public EditText etAddCgstPercentage;
    public EditText etAddSgstPercentage;
    public EditText etAddIgstPercentage;
    /**
     * Checked by showBannerAd: while it is true, no further banner request is started.
     */
    public boolean isAdLoading = false;
    public float adSize1 = 0.0F;
    /**
     * Counts banner requests made through showBannerAd. The guard there allows counts 0 through
     * 15, so at most 16 requests are made over the life of the activity.
     */
    public int adLoadCount = 0;
    /**
     * Checked by showInterstitial: while it is true, no further interstitial load is started.
     */
    public boolean isIntAdLoading = false;
    /**
     * Counts interstitial loads made through showInterstitial. The guard allows counts 0 through
     * 20, so at most 21 loads are made.
     */
    public int intAdLoadCount = 0;
    public String tSep = "";
    public boolean buttonClickSound = false;
    public boolean buttonClickHaptic = false;
    public int newPrecision = 2;
    public boolean etAllowEmoji = true;
    public String previousResult = "";
    public boolean isDarkMode = true;
    public int gstDisplayFlag = 3;
    public boolean addClickFlag = true;
    public final String[] items = {"5.0", "12.0", "18.0", "28.0"};
    public int activityNumber = 0;
    public boolean favoriteAdded = false;
    public boolean isLimitReached = false;
    public int finaFavoriteClick = 0;
    public final ColorStateList[] colorInts = new ColorStateList[3];
    public final int[] textColorArr = new int[3];
    public final boolean[] etSGST_after_comma = {true, true};
    public int dotSpace = 0;
    public int testAdClick = 0;

    /**
     * Duration in milliseconds of each ScaleAnimation built by scaleView. applyThemeColors
     * overwrites it from "scale_animation_speed_st" (default 50), so this initial value only holds
     * before that call.
     */
    public int animationDuration = 50;
    public float scaleFactor = 0.85F;

    static
    {
        zeroInteger = 0;
    }

    /**
     * Requests a new banner into the existing adView, but only while the main layout is on screen,
     * fewer than 16 requests have been made, and no request is in flight. The view is hidden
     * during the load, and the FinaGstSimpleAdCallback in mode 1 receives the outcome.
     */
    public static void showBannerAd(FinaGstSimple activity)
    {
        if (activity.mainLayout.isShown() && activity.adLoadCount <= 15 && !activity.isAdLoading)
        {
            // The count goes up before the request, so a request that fails still counts toward
            // the limit of 16.
            activity.adLoadCount++;
            AdRequest.Builder adb = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(adb);
            // INVISIBLE rather than GONE keeps the banner's space in the layout while the new ad
            // loads.
            activity.adView.setVisibility(View.INVISIBLE);
            activity.adView.loadAd(adRequest);
            activity.adView.setAdListener(new FinaGstSimpleAdCallback(activity, 1));
        }
    }

    /**
     * Scales a view from its full size to scaleX/scaleY around the view's own centre, in
     * animationDuration milliseconds. An unfinished earlier animation on the same view is
     * cancelled first, so repeated touches do not stack two scale animations.
     */
    public static void scaleView(FinaGstSimple activity, View view, float scaleX, float scaleY)
    {
        Animation animation = view.getAnimation();
        if (animation != null && !animation.hasEnded())
        {
            animation.cancel();
        }
        // The pivot is the centre in the view's own pixel coordinates. For a 200 by 80 view it is
        // (100, 40), so scaling to 0.9 leaves a 180 by 72 image centred in the same place.
        float pivotX = view.getWidth() / 2f;
        float pivotY = view.getHeight() / 2f;

        Animation scaleAnimation = new ScaleAnimation(
                1.0f, scaleX,
                1.0f, scaleY,
                Animation.ABSOLUTE, pivotX,
                Animation.ABSOLUTE, pivotY
        );
        scaleAnimation.setDuration(activity.animationDuration);
        // fillAfter keeps the scaled size after the animation ends, so the view stays shrunk until
        // the next scaleView call animates it again.
        scaleAnimation.setFillAfter(true);

        view.startAnimation(scaleAnimation);
    }

    /**
     * Loads a new interstitial when the main layout is visible, fewer than 21 loads have been
     * made, and no load is running. The result goes to GstSimpleAdCallback in mode 0, which holds
     * the ad that showInterstitialAd later checks.
     */
    public static void showInterstitial(FinaGstSimple activity)
    {
        if (activity.mainLayout.isShown() && activity.intAdLoadCount <= 20 && !activity.isIntAdLoading)
        {
            activity.intAdLoadCount++;
            AdRequest.Builder adb = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(adb);
            InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitialid), adRequest, new GstSimpleAdCallback(activity, 0));
        }
    }

    /**
     * Runs whenever adHeight may have changed. It acts only when adHeight differs from the cached
     * bannerHeight, so repeated calls with the same height do no layout work.
     */
    public static void updateBannerHeight(FinaGstSimple activity)
    {
        if (activity.bannerHeight != activity.adHeight)
        {
            activity.bannerHeight = activity.adHeight;
            // The whole screen is pushed down by the banner height in pixels, rounded. For
            // example, 137.5 becomes 138 px of top padding.
            activity.mainLayout.setPadding(0, Math.round(activity.bannerHeight), 0, 0);

            // The keypad table gets fresh parameters that match the ones onCreate builds from the
            // stored height: both dimensions MATCH_PARENT, weight 1.15, and 5 dp margins on the
            // left, right and bottom.
            TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);

            float weight = 1.15f;
            params.weight = weight;

            float dpMargin = 5;
            // Converts 5 dp to pixels for this screen. At density 3.0 this is 15 px; at 2.75 it is
            // 13.75, which the cast cuts to 13.
            int pxMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpMargin, activity.getResources().getDisplayMetrics());
            params.setMargins(pxMargin, 0, pxMargin, pxMargin);

            activity.keyboardTable.setLayoutParams(params);
            // Storing the height lets onCreate apply the same padding on the next launch, before
            // any banner has loaded.
            SharedPreferences.Editor prefEdit = activity.prefs.edit();
            prefEdit.putFloat("banner_height_st", activity.bannerHeight);
            prefEdit.apply();
        }

    }

    /**
     * Builds today's date in one of eight layouts chosen by the stored index
     * "date_format_selected_st" (default 3, day/month/year with slashes). Any other index gives an
     * empty string.
     */
    public final String getFormattedDate()
    {
        int formatIndex = prefs.getInt("date_format_selected_st", 3);
        // Index 0 is a placeholder, so the 1-based month computed below can index the array
        // directly: month 1 reads "Jan" and month 12 reads "Dec".
        String[] months = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Calendar months start at 0, so 1 is added to get 1 for the first month.
        int month = c.get(Calendar.MONTH) + 1;
        int year = c.get(Calendar.YEAR);

        String formattedDate;
        switch (formatIndex)
        {
            case 0:
                // Layout "dd Mon yyyy": the day is zero-padded to two digits and the month is a
                // three-letter name.
                formattedDate = (day < 10 ? "0" + day : String.valueOf(day)) + " " + months[month] + " " + year;
                break;
            case 1:
                // Layout "Mon dd yyyy": the leading space is part of both branches of the ternary,
                // so single-digit days get " 0" and others get " ".
                formattedDate = months[month] + (day < 10 ? " 0" + day : " " + day) + " " + year;
                break;
            case 2:
                // Layout "Mon dd,yyyy", with no space after the comma.
                formattedDate = months[month] + (day < 10 ? " 0" + day : " " + day) + "," + year;
                break;
            case 3:
                // Layout "dd/MM/yyyy". The month ternary mixes a String and an int, but string
                // concatenation turns both into text, so single-digit months still get their
                // leading zero.
                formattedDate = (day < 10 ? "0" + day : String.valueOf(day)) + "/" + (month < 10 ? "0" + month : month) + "/" + year;
                break;
            case 4:
                // Layout "MM/dd/yyyy", month first.
                formattedDate = (month < 10 ? "0" + month : String.valueOf(month)) + "/" + (day < 10 ? "0" + day : day) + "/" + year;
                break;
            case 5:
                // Layout "dd.MM.yyyy" with dots as separators.
                formattedDate = (day < 10 ? "0" + day : String.valueOf(day)) + "." + (month < 10 ? "0" + month : month) + "." + year;
                break;
            case 6:
                // Layout "dd-MM-yyyy" with hyphens.
                formattedDate = (day < 10 ? "0" + day : String.valueOf(day)) + "-" + (month < 10 ? "0" + month : month) + "-" + year;
                break;
            case 7:
                // Layout "yyyy-MM-dd", year first.
                formattedDate = year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);
                break;
            default:
                formattedDate = "";
                break;
        }

        // The day of the week is computed here but its result is not used
        String dateForParsing = day + "/" + month + "/" + year;
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try
        {
            long time = dateFormat.parse(dateForParsing).getTime();
            new DateTime(time).getDayOfWeek();
        }
        catch (ParseException e)
        {
            // A parse failure is only printed. The formatted string built above is returned either
            // way.
            e.printStackTrace();
        }
        return formattedDate;
    }
    /**
     * Fourth rate field. Its text is gstRates[3] and is saved as "gstrate_3"; focusedField 4 means
     * this field has focus.
     */
    public EditText customGstField3;

    //************* views starts**************//
    public EditText amountInput;
    /**
     * Refers to the same view as igstRateText, because onCreate assigns both from one lookup.
     * updateGstResult writes the full signed rate here when the IGST rows are shown.
     */
    public TextView gstLabel1;
    /**
     * CGST rate cell. updateGstResult fills it with half the selected rate, for example "+9.0%"
     * for 18.0.
     */
    public TextView cgstRateText;
    public TextView gstLabel3;
    /**
     * CGST amount cell. It holds half of the unrounded GST amount, rounded to two decimals and
     * grouped.
     */
    public TextView cgstCalculationText;
    /**
     * Refers to the same view as sgstCalculationText, so it shows the SGST half of the GST amount,
     * which is equal to the CGST half.
     */
    public TextView hintLabel;
    /**
     * Refers to the same view as igstCalculationText. It repeats the full GST amount text when the
     * IGST rows are shown.
     */
    public TextView gstAmountTwo;
    /**
     * Refers to the same view as finalAmountCalculateText and resLabel. It holds the final amount,
     * and clipboard_button copies its text.
     */
    public TextView amountHintView;
    /**
     * Shows the rounded, grouped GST amount. In add mode updateGstResult reads this text back,
     * without "-" and ",", to compute the final amount.
     */
    public TextView gstAmountCalculateText;
    public TextView labelEleven;
    public TextView gstRateText;
    public TextView gstAmountText;
    public TextView finalAmountText;
    public TextView igstText;
    public TextView cgstText;
    public TextView labelSeventeen;

    /**
     * Shows the selected rate with its sign, such as "+18.0%" in add mode or "-18.0%" in subtract
     * mode.
     */
    public TextView gstRateForCalculation;
    public RelativeLayout bannerContainer;
    /**
     * The "userdata" preferences. onCreate and back_button fetch it again by the same name and
     * mode, so every reference points to the same stored data.
     */
    public SharedPreferences prefs;
    /**
     * The keypad table. equal_button and keyboarddownbutton_push hide it, keyupdownbutton_push
     * shows it, and its layout parameters change with the banner height.
     */
    public TableLayout keyboardTable;          //1 Table
    /**
     * Refers to the same view as customGstField0, the first rate field, whose text is gstRates[0]
     * and is saved under "gstrate_0".
     */
    public EditText baseAmountInput;
    public EditText customGstField1;
    public EditText customGstField2;
    /**
     * Set together with darkMode from "dayornight_st" in onCreate. True selects the white palette
     * with black text in applyThemeColors.
     */
    public boolean lightMode = true;
    public int counter = 0;
    /**
     * Index 1 holds the theme's primary tint and index 2 its secondary tint, both set by
     * applyThemeColors from themeColor. Index 0 (the light key background) is assigned only in
     * light mode. Add mode paints the rate buttons with index 1 and subtract mode with index 2.
     */
    public final ColorStateList[] tintColors = new ColorStateList[3];
    /**
     * Plain colour integers for the same two theme colours, filled by the second switch in
     * applyThemeColors.
     */
    public final int[] colorValues = new int[3];
    /**
     * Two flags that start true and that applyThemeColors may clear for the current theme and
     * mode. Index 0 belongs to the primary tint and index 1 to the secondary tint. With the white
     * palette, a true flag gives keys on that tint black text; with the dark palette, a false flag
     * does. Only this initializer sets them true, so a cleared flag stays false for the life of
     * the activity.
     */
    public final boolean[] enabledFlags = {true, true};
    /**
     * Replaced in applyThemeColors by "scale_down_value_st" (default 0.9), so 0.85 only holds
     * before that call.
     */
    public float scaleDownValue = 0.85f;

    /**
     * Applies the theme stored in themeColor and the light or dark mode to the status bars,
     * keypad, labels and fields, then reads the scale preferences and attaches the
     * FinaGstSimpleTouchListener instances. It must run after every view field is assigned.
     * onCreate also relies on it to fill tintColors and enabledFlags before styling the rate
     * buttons. A themeColor outside 0 to 59 matches no case, so the tints keep their earlier
     * values.
     */
    public final void applyThemeColors() {

        // The first switch picks the primary (_1) and secondary (_2) tint lists for the theme.
        // Each case differs only in the resource pair it uses.
        switch (themeColor) {
            case 0:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_0_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_0_2);
                break;
            case 1:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_1_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_1_2);
                break;
            case 2:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_2_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_2_2);
                break;
            case 3:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_3_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_3_2);
                break;
            case 4:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_4_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_4_2);
                break;
            case 5:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_5_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_5_2);
                break;
            case 6:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_6_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_6_2);
                break;
            case 7:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_7_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_7_2);
                break;
            case 8:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_8_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_8_2);
                break;
            case 9:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_9_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_9_2);
                break;
            case 10:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_10_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_10_2);
                break;
            case 11:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_11_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_11_2);
                break;
            case 12:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_12_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_12_2);
                break;
            case 13:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_13_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_13_2);
                break;
            case 14:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_14_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_14_2);
                break;
            case 15:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_15_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_15_2);
                break;
            case 16:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_16_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_16_2);
                break;
            case 17:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_17_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_17_2);
                break;
            case 18:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_18_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_18_2);
                break;
            case 19:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_19_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_19_2);
                break;
            case 20:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_20_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_20_2);
                break;
            case 21:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_21_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_21_2);
                break;
            case 22:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_22_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_22_2);
                break;
            case 23:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_23_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_23_2);
                break;
            case 24:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_24_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_24_2);
                break;
            case 25:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_25_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_25_2);
                break;
            case 26:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_26_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_26_2);
                break;
            case 27:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_27_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_27_2);
                break;
            case 28:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_28_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_28_2);
                break;
            case 29:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_29_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_29_2);
                break;
            case 30:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_30_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_30_2);
                break;
            case 31:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_31_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_31_2);
                break;
            case 32:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_32_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_32_2);
                break;
            case 33:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_33_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_33_2);
                break;
            case 34:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_34_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_34_2);
                break;
            case 35:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_35_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_35_2);
                break;
            case 36:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_36_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_36_2);
                break;
            case 37:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_37_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_37_2);
                break;
            case 38:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_38_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_38_2);
                break;
            case 39:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_39_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_39_2);
                break;
            case 40:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_40_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_40_2);
                break;
            case 41:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_41_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_41_2);
                break;
            case 42:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_42_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_42_2);
                break;
            case 43:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_43_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_43_2);
                break;
            case 44:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_44_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_44_2);
                break;
            case 45:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_45_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_45_2);
                break;
            case 46:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_46_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_46_2);
                break;
            case 47:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_47_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_47_2);
                break;
            case 48:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_48_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_48_2);
                break;
            case 49:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_49_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_49_2);
                break;
            case 50:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_50_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_50_2);
                break;
            case 51:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_51_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_51_2);
                break;
            case 52:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_52_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_52_2);
                break;
            case 53:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_53_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_53_2);
                break;
            case 54:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_54_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_54_2);
                break;
            case 55:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_55_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_55_2);
                break;
            case 56:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_56_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_56_2);
                break;
            case 57:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_57_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_57_2);
                break;
            case 58:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_58_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_58_2);
                break;
            case 59:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_59_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_59_2);
                break;
        }
        // The second switch stores the same two colours as integers and clears enabledFlags
        // entries for themes whose tints need different text in the current mode. For example,
        // theme 2 in light mode clears index 1, while theme 4 clears index 1 only in dark mode.
        switch (themeColor) {
            case 0:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_0_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_1_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_2_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_2_2);
                // With theme 2 in light mode, clearing index 1 means that below, key 3 and the
                // keyboard image keep their layout text and icon colours instead of turning black.
                if (lightMode)
                    enabledFlags[1] = false;
                break;
            case 3:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_3_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_3_2);
                if (lightMode)
                    enabledFlags[0] = false;
                break;
            case 4:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_4_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_4_2);
                if (!lightMode)
                    enabledFlags[1] = false;
                break;
            case 5:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_5_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_5_2);
                if (!lightMode)
                    enabledFlags[0] = false;
                break;
            case 6:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_6_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_7_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_8_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_9_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_10_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_11_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_12_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_12_2);
                // Theme 12 clears a flag in both modes: index 0 in light mode and index 1 in dark
                // mode. Themes 13, 30, 31, 34, 35, 58 and 59 follow the same either-or pattern
                // with their own indices.
                if (lightMode)
                    enabledFlags[0] = false;
                else
                    enabledFlags[1] = false;
                break;
            case 13:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_13_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_13_2);
                if (lightMode)
                    enabledFlags[1] = false;
                else
                    enabledFlags[0] = false;
                break;
            case 14:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_14_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_14_2);
                if (lightMode)
                {
                    // Themes such as 14, 15, 18, 19, 40 and 41 clear both flags in light mode.
                    // Their dark-mode counterparts, such as 16, 17 and 22, clear both only in dark
                    // mode.
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 15:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_15_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_15_2);
                if (lightMode) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 16:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_16_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_16_2);
                if (!lightMode) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 17:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_17_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_17_2);
                if (!lightMode) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 18:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_18_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_18_2);
                if (lightMode) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 19:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_19_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_19_2);

                if (lightMode) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 20:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_20_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_20_2);
                if (!lightMode) {
                    enabledFlags[0] = false;
                }
                break;
            case 21:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_21_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_21_2);
                if (!lightMode) {
                    enabledFlags[1] = false;
                }
                break;
            case 22:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_22_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_22_2);
                if (!lightMode) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 23:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_23_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_23_2);
                if (!lightMode) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 24:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_24_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_24_2);
                if (!lightMode)
                    enabledFlags[1] = false;
                break;
            case 25:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_25_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_25_2);
                if (!lightMode)
                    enabledFlags[0] = false;
                break;
            case 26:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_26_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_26_2);
                if (lightMode)
                    enabledFlags[1] = false;
                break;
            case 27:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_27_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_27_2);
                if (lightMode)
                    enabledFlags[0] = false;
                break;
            case 28:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_28_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_29_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_30_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_30_2);
                if (!lightMode)
                    enabledFlags[0] = false;
                else
                    enabledFlags[1] = false;
                break;
            case 31:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_31_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_31_2);
                if (!lightMode)
                    enabledFlags[1] = false;
                else
                    enabledFlags[0] = false;
                break;
            case 32:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_32_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_32_2);
                if (lightMode)
                    enabledFlags[0] = false;
                break;
            case 33:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_33_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_33_2);
                if (lightMode)
                    enabledFlags[1] = false;
                break;
            case 34:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_34_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_34_2);
                if (!lightMode)
                    enabledFlags[1] = false;
                else
                    enabledFlags[0] = false;
                break;
            case 35:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_35_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_35_2);
                if (!lightMode)
                    enabledFlags[0] = false;
                else
                    enabledFlags[1] = false;
                break;
            case 36:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_36_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_36_2);
                if (!lightMode)
                {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 37:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_37_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_37_2);
                if (!lightMode) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 38:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_38_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_38_2);
                if (!lightMode)
                    enabledFlags[1] = false;
                break;
            case 39:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_39_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_39_2);
                if (!lightMode)
                    enabledFlags[0] = false;
                break;
            case 40:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_40_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_40_2);
                if (lightMode) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 41:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_41_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_41_2);
                if (lightMode) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 42:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_42_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_43_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_44_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_44_2);
                if (!lightMode)
                {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 45:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_45_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_45_2);
                if (!lightMode) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 46:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_46_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_46_2);
                if (!lightMode) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 47:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_47_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_47_2);
                if (!lightMode) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 48:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_48_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_48_2);
                if (!lightMode)
                    enabledFlags[0] = false;
                break;
            case 49:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_49_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_49_2);
                if (!lightMode)
                    enabledFlags[1] = false;
                break;
            case 50:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_50_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_51_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_52_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_52_2);
                if (!lightMode) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 53:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_53_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_53_2);
                if (!lightMode) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 54:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_54_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_54_2);
                if (!lightMode)
                {
                    enabledFlags[1] = false;
                }
                break;
            case 55:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_55_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_55_2);
                if (!lightMode)
                {
                    enabledFlags[0] = false;
                }
                break;
            case 56:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_56_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_56_2);
                if (!lightMode)
                {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 57:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_57_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_57_2);
                if (!lightMode)
                {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 58:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_58_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_58_2);

                if (!lightMode)
                {
                    enabledFlags[0] = false;
                }
                else
                {
                    enabledFlags[1] = false;
                }
                break;
            case 59:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_59_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_59_2);

                if (!lightMode)
                {
                    enabledFlags[1] = false;
                }
                else
                {
                    enabledFlags[0] = false;
                }
                break;
        }

        // Black as a plain integer for key text, and below as a tint list for the keyboard image
        // icon.
        int textColor = this.getResources().getColor(R.color.black);
        ColorStateList tintColor = ActivityHelpers.gstSimpleColorStates(this, R.color.black);
        // A white tint list that nothing below reads.
        ColorStateList color2 = ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_0));


        // The light navigation bar flag exists only from API 26, so status and navigation bar
        // styling is limited to O and above. Older devices keep their default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            Window window = this.getWindow();

            View decorView = window.getDecorView();
            // The existing flags are read and changed bit by bit, so flags other than the two
            // light-bar flags stay as they were.
            int systemUiVisibility = decorView.getSystemUiVisibility();

            // The initial value is always replaced in one of the two branches: theme_white_0 with
            // the white palette or theme_black_1 with the dark one.
            int fallbackColor = this.getResources().getColor(R.color.theme_black_0);
            if (lightMode) {
                // Dark status bar and navigation bar icons
                systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;

                fallbackColor = this.getResources().getColor(R.color.theme_white_0);

            } else {
                // Light status bar and navigation bar icons
                systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;

                fallbackColor = this.getResources().getColor(R.color.theme_black_1);
            }

            // Setting both light flags gives dark icons on the light bar background; clearing them
            // gives light icons on the dark background.
            decorView.setSystemUiVisibility(systemUiVisibility);

            // Passes the window, the flag that lets a window draw its own system bar backgrounds,
            // and fallbackColor for both colour arguments.
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, fallbackColor, fallbackColor);

        }

        // The result scroll area always takes the primary tint, whichever mode is active.
        findViewById(R.id.result_scroll_view).setBackgroundTintList(tintColors[1]);

        // The order of this array matters: below, indices 7, 8, 12, 13, 17 and 18 take the primary
        // tint and index 3 takes the secondary tint. Keys are matched by position, not by what
        // they show.
        Button[] buttons = {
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
        // Top bar buttons. onCreate fills the image of top_bar_button_2 with a star when this
        // screen is one of the two favourites.
        ImageView[] topbuttons = {
                findViewById(R.id.top_bar_button_0),
                findViewById(R.id.top_bar_button_1),
                findViewById(R.id.top_bar_button_2)
        };
        // Single keyboard image, tinted with the secondary colour in both modes.
        ImageView[] keyboardImages = {
                findViewById(R.id.keyboard_image_0)
        };

        if (lightMode) {

            // Only the white palette sets index 0. The dark branch leaves it unset and does not
            // touch the keys that would use it.
            tintColors[0] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_white_1);

            // The loop covers exactly the 19 keys in the array.
            for (int i = 0; i < 19; i++) {
                TextView tv;
                // The primary-accent keys get black text only when enabledFlags[0] is still true,
                // that is, when the theme's primary colour in light mode did not clear it.
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    buttons[i].setBackgroundTintList(tintColors[1]);
                    if (enabledFlags[0])
                    {
                        tv = buttons[i];
                        tv.setTextColor(textColor);
                    }

                } else if (i == 3) {
                    // Key 3 takes the secondary tint, and its text turns black only if
                    // enabledFlags[1] is still true.
                    buttons[i].setBackgroundTintList(tintColors[2]);
                    if (enabledFlags[1])
                    {
                        tv = buttons[i];
                        tv.setTextColor(textColor);
                    }
                } else {

                    // Every other key gets black text on the theme_white_1 tint.
                    buttons[i].setTextColor(textColor);
                    buttons[i].setBackgroundTintList(tintColors[0]);
                }
            }

            // The icon tint is applied only under the same flag that governs key 3's text, so the
            // image and that key stay consistent.
            keyboardImages[0].setBackgroundTintList(tintColors[2]);
            if(enabledFlags[1])
                keyboardImages[0].setImageTintList(tintColor);

            // The main layout, keypad table and button scroll view all take theme_white_0 as
            // background tint in light mode.
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_0)));
            keyboardTable.setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_0)));
            buttonScrollView.setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_0)));
            // All three top bar icons turn black on a theme_white_0 background.
            for (int i = 0; i < 3; i++) {
                topbuttons[i].setImageTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.black)));
                topbuttons[i].setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_0)));
            }
        }
        else {

            // In dark mode only the accent keys are repainted. Plain keys keep the colours from
            // the layout.
            for (int i = 0; i < 19; i++) {
                TextView tv;
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    buttons[i].setBackgroundTintList(tintColors[1]);
                    // The flag test is inverted compared with the white palette: a cleared flag
                    // means the accent needs black text in dark mode.
                    if (!enabledFlags[0])
                    {
                        tv = buttons[i];
                        tv.setTextColor(textColor);
                    }

                } else if (i == 3) {
                    buttons[i].setBackgroundTintList(tintColors[2]);
                    if (!enabledFlags[1])
                    {
                        tv = buttons[i];
                        tv.setTextColor(textColor);
                    }
                }
            }

            // The dark-mode keyboard image gets a black icon only when enabledFlags[1] was
            // cleared, matching key 3's rule.
            keyboardImages[0].setBackgroundTintList(tintColors[2]);
            if(!enabledFlags[1])
                keyboardImages[0].setImageTintList(tintColor);

        }
        // Only the white palette recolours labels, fields and their backgrounds. In dark mode they
        // keep the colours from the layout.
        if(lightMode) {

            // The label row (net amount, rate, GST amount, final amount, IGST, CGST, SGST) turns
            // black. Because several fields are aliases, each view may be recoloured twice, which
            // has no extra effect.
            ActivityHelpers.setSimpleTextColor(this, R.color.black, netAmountText);
            ActivityHelpers.setSimpleTextColor(this, R.color.black, gstRateText);
            ActivityHelpers.setSimpleTextColor(this, R.color.black, gstAmountText);
            ActivityHelpers.setSimpleTextColor(this, R.color.black, finalAmountText);
            ActivityHelpers.setSimpleTextColor(this, R.color.black, igstText);
            ActivityHelpers.setSimpleTextColor(this, R.color.black, cgstText);
            ActivityHelpers.setSimpleTextColor(this, R.color.black, sgstText);
            // amountHintView is the final amount cell, so its hint colour is set here. amountInput
            // below gets both text and hint colours.
            amountHintView.setHintTextColor(this.getResources().getColor(R.color.hintbalckcolor));
            amountInput.setTextColor(this.getResources().getColor(R.color.black));
            amountInput.setHintTextColor(this.getResources().getColor(R.color.hintbalckcolor));
            ActivityHelpers.setSimpleTextColor(this, R.color.black, gstRateForCalculation);
            ActivityHelpers.setSimpleTextColor(this, R.color.black, gstAmountCalculateText);
            ActivityHelpers.setSimpleTextColor(this, R.color.black, amountHintView);
            ActivityHelpers.setSimpleTextColor(this, R.color.black, hintLabel);
            hintLabel.setHintTextColor(this.getResources().getColor(R.color.hintbalckcolor));
            ActivityHelpers.setSimpleTextColor(this, R.color.black, cgstCalculationText);
            ActivityHelpers.setSimpleTextColor(this, R.color.black, gstAmountTwo);
            ActivityHelpers.setSimpleTextColor(this, R.color.black, gstLabel1);
            ActivityHelpers.setSimpleTextColor(this, R.color.black, cgstRateText);
            ActivityHelpers.setSimpleTextColor(this, R.color.black, gstLabel3);
            baseAmountInput.setTextColor(this.getResources().getColor(R.color.black));
            customGstField1.setTextColor(this.getResources().getColor(R.color.black));
            customGstField2.setTextColor(this.getResources().getColor(R.color.black));
            customGstField3.setTextColor(this.getResources().getColor(R.color.black));

            // The result cells and the four rate fields take the theme_white_1 background
            // resource.
            amountInput.setBackgroundResource(R.color.theme_white_1);
            gstRateForCalculation.setBackgroundResource(R.color.theme_white_1);
            gstAmountCalculateText.setBackgroundResource(R.color.theme_white_1);
            amountHintView.setBackgroundResource(R.color.theme_white_1);
            hintLabel.setBackgroundResource(R.color.theme_white_1);
            cgstCalculationText.setBackgroundResource(R.color.theme_white_1);
            gstAmountTwo.setBackgroundResource(R.color.theme_white_1);
            gstLabel1.setBackgroundResource(R.color.theme_white_1);
            cgstRateText.setBackgroundResource(R.color.theme_white_1);
            gstLabel3.setBackgroundResource(R.color.theme_white_1);
            baseAmountInput.setBackgroundResource(R.color.theme_white_1);
            customGstField1.setBackgroundResource(R.color.theme_white_1);
            customGstField2.setBackgroundResource(R.color.theme_white_1);
            customGstField3.setBackgroundResource(R.color.theme_white_1);
        }

        // Read here so every call refreshes the scale settings just before the touch listeners are
        // attached.
        scaleDownValue=prefs.getFloat("scale_down_value_st", 0.9f);
        animationDuration=prefs.getInt("scale_animation_speed_st", 50);

        // Keypad keys use listener mode 0, the keyboard image mode 1, the top bar buttons mode 2,
        // and the rate and add/subtract buttons mode 3. Each call creates new listeners and
        // replaces any attached earlier.
        for (int i = 0; i < 19; i++)
        {
            buttons[i].setOnTouchListener(new FinaGstSimpleTouchListener(this,0));
        }
        keyboardImages[0].setOnTouchListener(new FinaGstSimpleTouchListener(this,1));

        for (int i= 0; i < 3; i++)
        {
            topbuttons[i].setOnTouchListener(new FinaGstSimpleTouchListener(this,2));
        }

        // The four rate buttons and the add/subtract button, which share listener mode 3.
        Button[] b = {
                findViewById(R.id.b_gst_0),
                findViewById(R.id.b_gst_1),
                findViewById(R.id.b_gst_2),
                findViewById(R.id.b_gst_3),
                findViewById(R.id.b_gst_addorminus)
        };

        for (int i = 0; i < 5; i++)
        {
            b[i].setOnTouchListener(new FinaGstSimpleTouchListener(this,3));
        }
    }
    /**
     * Same views as gstButton0 to gstButton3 because onCreate assigns both names from one lookup.
     * The handlers below update their labels with the sign and the rate.
     */
    public Button buttonOne, buttonTwo, buttonThree, buttonFour;   // 4 GST Rates
                              //9 textview

    //************* views ends**************//

    //************* boolean starts**************//
	public boolean darkMode = true;

    /**
     * defaultDateFormat holds the selected rate index 0 to 3, saved as "gstselected_st" and used
     * by updateGstResult to pick from gstRates. focusedField is 0 for the amount and 1 to 4 for
     * the rate fields; it keeps its last value when no field has focus.
     */
    public int defaultDateFormat = 3, focusedField = 0;
    /**
     * True adds GST on top of the amount; false treats the amount as GST-inclusive and extracts
     * the GST part. Saved as "adorminusgat_st".
     */
    public boolean addMode = true;

    /**
     * The array reference is final but its entries change. onCreate restores them from
     * preferences, the key handlers write to them through the displayedGstRate alias, and
     * updateGstResult puts a default back into any entry that became empty.
     */
    public final String[] gstRates = {"5.0", "12.0", "18.0", "28.0"};


    /**
     * Shows the ad-break sheet and then the preloaded interstitial, returning true. If no
     * interstitial is loaded it only logs and returns false. back_button uses the return value to
     * decide whether to navigate right away.
     */
    public final boolean showInterstitialAd() {
        if (interstitialAd != null) {
            // Android requires window features to be requested before content is set, so this call
            // must come before setContentView, on a fresh dialog each time.
            dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_ad_break);
            dialog.setCancelable(false);
            // darkMode true is the white palette, so the sheet is recoloured to white backgrounds
            // with black text. Otherwise it keeps its layout colours.
            if (darkMode) {
                TextView ad_break_wait_text = dialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout ad_break_linear_layout = dialog.findViewById(R.id.ad_break_linear_layout);
                ad_break_wait_text.setTextColor(getResources().getColor(R.color.black));
                ad_break_wait_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                ad_break_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
            LottieAnimationView ad_break_lottie_anim = dialog.findViewById(R.id.ad_break_lottie_anim);
            // cycle through the four animations, one step per ad break
            int where_ad_break_at = prefs.getInt("ad_break_random_anim_st",0);
            // Advances the stored index by one and wraps after 3: a stored 1 becomes 2 and a
            // stored 3 becomes 0. The first ever call reads the default 0 and shows
            // animation_lottie_2.
            if((where_ad_break_at+1) > 3){
                where_ad_break_at=0;
            } else {
                where_ad_break_at++;
            }
            // The new index is saved before the sheet is shown, so the next ad break moves on even
            // if this one is interrupted.
            ScreenHelpers.putIntAndApply(prefs,"ad_break_random_anim_st", where_ad_break_at);
            switch (where_ad_break_at){
                case 0: ad_break_lottie_anim.setAnimation(R.raw.animation_lottie_1); break;
                case 1: ad_break_lottie_anim.setAnimation(R.raw.animation_lottie_2); break;
                case 2: ad_break_lottie_anim.setAnimation(R.raw.animation_lottie_3); break;
                case 3: ad_break_lottie_anim.setAnimation(R.raw.animation_lottie_4); break;
            }
            dialog.show();
            // Full width and content height, with the window anchored to the bottom of the screen
            // below.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, dialog.getWindow());
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // The ad is shown on top of the sheet, and nothing in this method dismisses the sheet.
            interstitialAd.show(this);
            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    /**
     * Inserts a key's text into the focused field. The amount is edited at the cursor and
     * regrouped. A rate field is edited, saved, selected as the current rate and copied into its
     * button label. In every case the result cells are blanked at the end, so the amount's results
     * appear only after equal_button computes them.
     */
    public final void appendInput(String buttonText) {
        // Runs before the text changes, so the display height follows the length the field had
        // before this key.
        adjustDisplayHeight();
        playSoundAndVibrate();

        // Focus is checked in a fixed order. If none of the five fields has focus, focusedField
        // keeps the value from the previous call.
        if (amountInput.isFocused()) {
            focusedField = 0;
        } else if (baseAmountInput.isFocused()) {
            focusedField = 1;
        } else if (customGstField1.isFocused()) {
            focusedField = 2;
        } else if (customGstField2.isFocused()) {
            focusedField = 3;
        } else if (customGstField3.isFocused()) {
            focusedField = 4;
        }
        // One editor serves every branch. Each apply writes what has been put so far, so calling
        // apply twice is harmless.
        SharedPreferences.Editor editor = prefs.edit();

        //the stored gst rates
        String[] displayedGstRate = gstRates;

        switch (focusedField) {
            //Input section 0. Amount input
            case 0:
                // Splits the text at the cursor and puts the key text between the two parts. For
                // "12|5" with "0" pressed, the result is "1205" with the cursor after the 0.
                String currentText = amountInput.getText().toString();
                int cursorPosition = amountInput.getSelectionStart();
                String textBeforeCursor = currentText.substring(0, cursorPosition);
                String textAfterCursor = currentText.substring(cursorPosition);
                String newText = String.format("%s%s%s", textBeforeCursor, buttonText, textAfterCursor);
                amountInput.setText(newText);
                // Set the new cursor position
                amountInput.setSelection(cursorPosition + buttonText.length());
                // Regroups the whole amount and moves the cursor to the end, which replaces the
                // cursor position set just above.
                formatDisplay();
                break;

            //Input section 1. First GST rate input
            case 1:
                //Now select first GST rate
                defaultDateFormat = 0;
                // Branches 1 to 4 differ only in the field, the rate index (0 to 3) and the
                // preference key they use.
                currentText = baseAmountInput.getText().toString();
                // Accepts a key only while the field holds at most 4 characters, so one-character
                // keys stop at 5 characters ("18.0" plus "5" gives "18.05"). The two-character
                // "00" key can reach 6. A rejected key still selects this rate below.
                if (baseAmountInput.length() <= 4) {
                    cursorPosition = baseAmountInput.getSelectionStart();
                    textBeforeCursor = currentText.substring(0, cursorPosition);
                    textAfterCursor = currentText.substring(cursorPosition);
                    newText = String.format("%s%s%s", textBeforeCursor, buttonText, textAfterCursor);
                    baseAmountInput.setText(newText);
                    // Unlike the amount field, the cursor always goes to the end after a rate
                    // edit.
                    baseAmountInput.setSelection(baseAmountInput.length());
                    displayedGstRate[0] = baseAmountInput.getText().toString();
                    // Each accepted edit is saved at once under the field's own key, so the new
                    // rate survives a restart even if the field is left half-typed.
                    editor.putString("gstrate_0", displayedGstRate[0]);
                    editor.apply();
                    // The label is the sign, the raw rate text and "%". An empty field gives a
                    // label with no number, while gstRates keeps the empty string until
                    // updateGstResult restores the default.
                    if (addMode)
                        buttonOne.setText(("+" + displayedGstRate[0] + "%"));
                    else if (!addMode)
                        buttonOne.setText(("-" + displayedGstRate[0] + "%"));
                    updateGstResult();
                }
                // The field's rate becomes the selected rate whether or not the key was accepted.
                editor.putInt("gstselected_st", defaultDateFormat);
                editor.apply();
                break;

            //Input section 2. Second GST rate input
            case 2:
                //Now select second GST rate
                defaultDateFormat = 1;
                currentText = customGstField1.getText().toString();
                if (customGstField1.length() <= 4) {
                    cursorPosition = customGstField1.getSelectionStart();
                    textBeforeCursor = currentText.substring(0, cursorPosition);
                    textAfterCursor = currentText.substring(cursorPosition);
                    newText = String.format("%s%s%s", textBeforeCursor, buttonText, textAfterCursor);
                    customGstField1.setText(newText);
                    customGstField1.setSelection(customGstField1.length());
                    displayedGstRate[1] = customGstField1.getText().toString();
                    editor.putString("gstrate_1", displayedGstRate[1]);
                    editor.apply();
                    if (addMode)
                        buttonTwo.setText(("+" + displayedGstRate[1] + "%"));
                    else if (!addMode)
                        buttonTwo.setText(("-" + displayedGstRate[1] + "%"));
                    updateGstResult();
                }
                editor.putInt("gstselected_st", defaultDateFormat);
                editor.apply();
                break;

            //Input section 3. Third GST rate input
            case 3:
                //Now select third GST rate
                defaultDateFormat = 2;
                currentText = customGstField2.getText().toString();
                if (customGstField2.length() <= 4) {
                    cursorPosition = customGstField2.getSelectionStart();
                    textBeforeCursor = currentText.substring(0, cursorPosition);
                    textAfterCursor = currentText.substring(cursorPosition);
                    newText = String.format("%s%s%s", textBeforeCursor, buttonText, textAfterCursor);
                    customGstField2.setText(newText);
                    customGstField2.setSelection(customGstField2.length());
                    displayedGstRate[2] = customGstField2.getText().toString();
                    editor.putString("gstrate_2", displayedGstRate[2]);
                    editor.apply();
                    if (addMode)
                        buttonThree.setText(("+" + displayedGstRate[2] + "%"));
                    else if (!addMode)
                        buttonThree.setText(("-" + displayedGstRate[2] + "%"));
                    updateGstResult();
                }
                editor.putInt("gstselected_st", defaultDateFormat);
                editor.apply();
                break;

            //Input section 4. Fourth GST rate input
            case 4:
                //Now select fourth GST rate
                defaultDateFormat = 3;
                currentText = customGstField3.getText().toString();
                if (customGstField3.length() <= 4) {
                    cursorPosition = customGstField3.getSelectionStart();
                    textBeforeCursor = currentText.substring(0, cursorPosition);
                    textAfterCursor = currentText.substring(cursorPosition);
                    newText = String.format("%s%s%s", textBeforeCursor, buttonText, textAfterCursor);
                    customGstField3.setText(newText);
                    customGstField3.setSelection(customGstField3.length());
                    displayedGstRate[3] = customGstField3.getText().toString();
                    editor.putString("gstrate_3", displayedGstRate[3]);
                    editor.apply();
                    if (addMode)
                        buttonFour.setText(("+" + displayedGstRate[3] + "%"));
                    else if (!addMode)
                        buttonFour.setText(("-" + displayedGstRate[3] + "%"));
                    updateGstResult();
                }
                editor.putInt("gstselected_st", defaultDateFormat);
                editor.apply();
                break;
        }
        if (focusedField >= 1) {        // a GST rate field was edited: show the selected rate
            // defaultDateFormat was set in the branch above to focusedField minus 1, so the label
            // shows the rate just edited.
            if (addMode) {
                gstRateForCalculation.setText(("+" + displayedGstRate[defaultDateFormat] + "%"));
            } else if (!addMode) {
                gstRateForCalculation.setText(("-" + displayedGstRate[defaultDateFormat] + "%"));
            }
        }

        //clear the result views after a change in input
        gstAmountCalculateText.setText("");
        // Blanks the GST, final and IGST/CGST/SGST cells after any key, including the cells that
        // updateGstResult has just filled for a rate edit.
        amountHintView.setText("");
        hintLabel.setText("");
        cgstCalculationText.setText("");
        gstAmountTwo.setText("");
        gstLabel1.setText("");
        cgstRateText.setText("");
        gstLabel3.setText("");
    }

    /**
     * Deletes the character before the cursor in the focused field, with the same per-field
     * saving, selection and labelling as appendInput. A cursor at position 0 or an empty field
     * deletes nothing, but the rate field still becomes the selected rate.
     */
    public void backspacebutton_push(View view) {
        // The editor is taken before focus is checked; it writes only in the rate branches.
        SharedPreferences.Editor editor = prefs.edit();

        if (amountInput.isFocused()) {
            focusedField = 0;
        } else if (baseAmountInput.isFocused()) {
            focusedField = 1;
        } else if (customGstField1.isFocused()) {
            focusedField = 2;
        } else if (customGstField2.isFocused()) {
            focusedField = 3;
        } else if (customGstField3.isFocused()) {
            focusedField = 4;
        }

        String[] displayedGstRate = gstRates;

        switch (focusedField) {
            case 0:
                // For "125" with the cursor at 3, the range 2 to 3 is removed, leaving "12" with
                // the cursor at 2.
                int start = amountInput.getSelectionStart();
                // Remove one character, by replacing selection with an empty string.
                int l = amountInput.getText().length();
                // Edits the Editable in place through a SpannableStringBuilder cast, which is the
                // Editable class that EditText uses by default.
                if (start != 0 && l != 0) {
                    ((SpannableStringBuilder) amountInput.getText()).replace(start - 1, start, "");
                    amountInput.setText(amountInput.getText());
                    amountInput.setSelection(start - 1);
                }
                // Regrouping moves the cursor to the end, which overrides the position set above.
                // The sound plays for the amount field even when nothing was deleted.
                formatDisplay();
                playSoundAndVibrate();
                adjustDisplayHeight();
                break;
            case 1:
                //Now select first GST rate
                defaultDateFormat = 0;
                start = baseAmountInput.getSelectionStart();
                // Remove one character, by replacing selection with an empty string.
                l = baseAmountInput.getText().length();
                if (start != 0 && l != 0) {
                    ((SpannableStringBuilder) baseAmountInput.getText()).replace(start - 1, start, "");
                    baseAmountInput.setText(baseAmountInput.getText());
                    baseAmountInput.setSelection(baseAmountInput.length());
                    displayedGstRate[0] = baseAmountInput.getText().toString();
                    editor.putString("gstrate_0", displayedGstRate[0]);
                    editor.apply();
                    // These labels use the addText, subtractText and percenatage string resources,
                    // while appendInput builds them from literal "+", "-" and "%".
                    if (addMode)
                        buttonOne.setText(("" + getResources().getString(R.string.addText) + displayedGstRate[0] + getResources().getString(R.string.percenatage)));
                    else if (!addMode)
                        buttonOne.setText(("" + getResources().getString(R.string.subtractText) + displayedGstRate[0] + getResources().getString(R.string.percenatage)));
                    // In the rate branches, sound and vibration happen only when a character was
                    // actually removed.
                    playSoundAndVibrate();
                    updateGstResult();
                }
                //Store data
                editor.putInt("gstselected_st", defaultDateFormat);
                editor.apply();
                break;
            case 2:
                //Now select second GST rate
                defaultDateFormat = 1;
                start = customGstField1.getSelectionStart();
                // Remove one character, by replacing selection with an empty string.
                l = customGstField1.getText().length();
                if (start != 0 && l != 0) {
                    ((SpannableStringBuilder) customGstField1.getText()).replace(start - 1, start, "");
                    customGstField1.setText(customGstField1.getText());
                    customGstField1.setSelection(customGstField1.length());
                    displayedGstRate[1] = customGstField1.getText().toString();
                    editor.putString("gstrate_1", displayedGstRate[1]);
                    editor.apply();
                    if (addMode)
                        buttonTwo.setText(("" + getResources().getString(R.string.addText) + displayedGstRate[1] + getResources().getString(R.string.percenatage)));
                    else if (!addMode)
                        buttonTwo.setText(("" + getResources().getString(R.string.subtractText) + displayedGstRate[1] + getResources().getString(R.string.percenatage)));
                    playSoundAndVibrate();
                    updateGstResult();
                }
                //Store data
                editor.putInt("gstselected_st", defaultDateFormat);
                editor.apply();
                break;
            case 3:
                //Now select third GST rate
                defaultDateFormat = 2;
                start = customGstField2.getSelectionStart();
                // Remove one character, by replacing selection with an empty string.
                l = customGstField2.getText().length();
                if (start != 0 && l != 0) {
                    ((SpannableStringBuilder) customGstField2.getText()).replace(start - 1, start, "");
                    customGstField2.setText(customGstField2.getText());
                    customGstField2.setSelection(customGstField2.length());
                    displayedGstRate[2] = customGstField2.getText().toString();
                    editor.putString("gstrate_2", displayedGstRate[2]);
                    editor.apply();
                    if (addMode)
                        buttonThree.setText(("" + getResources().getString(R.string.addText) + displayedGstRate[2] + getResources().getString(R.string.percenatage)));
                    else if (!addMode)
                        buttonThree.setText(("" + getResources().getString(R.string.subtractText) + displayedGstRate[2] + getResources().getString(R.string.percenatage)));
                    playSoundAndVibrate();
                    updateGstResult();
                }
                //Store data
                editor.putInt("gstselected_st", defaultDateFormat);
                editor.apply();
                break;
            case 4:
                //Now select fourth GST rate
                defaultDateFormat = 3;
                start = customGstField3.getSelectionStart();
                // Remove one character, by replacing selection with an empty string.
                l = customGstField3.getText().length();
                if (start != 0 && l != 0) {
                    ((SpannableStringBuilder) customGstField3.getText()).replace(start - 1, start, "");
                    customGstField3.setText(customGstField3.getText());
                    customGstField3.setSelection(customGstField3.length());
                    displayedGstRate[3] = customGstField3.getText().toString();
                    editor.putString("gstrate_3", displayedGstRate[3]);
                    editor.apply();
                    if (addMode)
                        buttonFour.setText(("" + getResources().getString(R.string.addText) + displayedGstRate[3] + getResources().getString(R.string.percenatage)));
                    else if (!addMode)
                        buttonFour.setText(("" + getResources().getString(R.string.subtractText) + displayedGstRate[3] + getResources().getString(R.string.percenatage)));
                    playSoundAndVibrate();
                    updateGstResult();
                }
                //Store data
                editor.putInt("gstselected_st", defaultDateFormat);
                editor.apply();
                break;
        }

        if (focusedField >= 1) {        // a GST rate field was edited: show the selected rate
            // As in appendInput, defaultDateFormat equals focusedField minus 1 here, so the label
            // shows the edited rate.
            if (addMode) {
                gstRateForCalculation.setText(("+" + displayedGstRate[defaultDateFormat] + "%"));
            } else if (!addMode) {
                gstRateForCalculation.setText(("-" + displayedGstRate[defaultDateFormat] + "%"));
            }
        }

        //clear the result views after a change in input
        gstAmountCalculateText.setText("");
        amountHintView.setText("");
        hintLabel.setText("");
        cgstCalculationText.setText("");
        gstAmountTwo.setText("");
        gstLabel1.setText("");
        cgstRateText.setText("");
        gstLabel3.setText("");
    }

    /**
     * Evaluates the expression in the amount field and writes back the answer rounded to two
     * decimals. It then regroups the field, recomputes the results, resizes the text and hides the
     * keypad.
     */
    public void equal_button(View view) {
        playSoundAndVibrate();
        // replacing comma from input
        String userExp;
        // Grouping commas are removed first so the evaluator sees plain numbers, for example
        // "1,234+5" becomes "1234+5".
        userExp = ViewUtils.replaceInText(amountInput,",","");
        // The keypad's divide and multiply symbols come from string resources and are replaced by
        // the ASCII operators the evaluator uses. Both resource strings are passed to replaceAll
        // as regular expressions.
        userExp = userExp.replaceAll(getResources().getString(R.string.divideText), "/")
                .replaceAll(getResources().getString(R.string.multiplyText), "*");
        // evaluate the expression
        ExpressionEvaluator evaluator = new ExpressionEvaluator(userExp);
        Double doubleAns = evaluator.evaluate();
        // Infinity and NaN print without a dot, so they skip the rounding block. updateGstResult
        // then rejects them through its letter check.
        String text = String.valueOf(doubleAns);
        // round the number parts to two decimal places
        if (text.contains(".")) {
            // The answer, rounded half up to two decimals in plain digits (so 1.2345678E7 is not
            // cut to 1.23E7), splits at every boundary between runs of digits or dots and any
            // other characters. For example, -12.3456 becomes ["-", "12.35"].
            String[] arr = java.math.BigDecimal.valueOf(doubleAns).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString().split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            // The pieces are rejoined in order. Only a digit-and-dot run with more than two digits
            // after the dot would be shortened.
            StringBuilder modifiedStr = new StringBuilder("");
            for (int i = 0; i < arr.length; i++) {
                // The pattern needs at least two characters: one or more digits or dots followed
                // by any one character.
                if (arr[i].matches("[0-9.]+.")) {
                    int indexOfDot;
                    indexOfDot = arr[i].indexOf(".");
                    indexOfDot = indexOfDot + 3;
                    // indexOfDot is now the position just after the second decimal. For "12.345"
                    // that is 5, and the string is longer than 5, so it is cut to "12.34" or
                    // raised first.
                    if (arr[i].length() > indexOfDot) {
                        if (ActivityHelpers.digitAt(arr[i], indexOfDot) >= 5) {
                            // When the third decimal is 5 or more, 0.01 is added before cutting,
                            // to carry the second decimal up.
                            arr[i] = ActivityHelpers.added2(arr[i],0.01);
                            arr[i] = arr[i].substring(0, indexOfDot);
                        } else {
                            arr[i] = arr[i].substring(0, indexOfDot);
                        }
                    }
                }
                modifiedStr.append(arr[i]);
                text = String.valueOf(modifiedStr);
            }
            // The text is parsed again so the Double holds the rounded value; for example -12.3456
            // ends as -12.35.
            doubleAns = Double.parseDouble(text);
        }
        text = String.valueOf(doubleAns);
        // The field receives Double.toString output, so a whole result such as 1180 appears as
        // "1180.0".
        amountInput.setText(text);
        amountInput.setSelection(amountInput.length());
        // Regrouping must come before updateGstResult, which reads the field text and strips
        // commas itself.
        formatDisplay();
        updateGstResult();
        // shrink the text size for long results
        if (amountInput.getText().length() <= 16)
            amountInput.setTextSize(18);
        else if ((amountInput.getText().length() >= 17) && (amountInput.getText().length() <= 18))
            amountInput.setTextSize(16);
        else if ((amountInput.getText().length() >= 19))
            amountInput.setTextSize(12);

        // Text size has just been set from the result length: up to 16 characters gives 18 sp, 17
        // or 18 gives 16 sp, and 19 or more gives 12 sp. The row height then follows the length
        // without commas.
        adjustDisplayHeight();
        // The keypad is hidden after each result; keyupdownbutton_push brings it back.
        keyboardTable.setVisibility(View.GONE);
    }

    /**
     * Label whose background and text colours follow the add/subtract mode, along with
     * addCustomRateText.
     */
    public TextView enterValueText;

    public TextView addCustomRateText;

    /**
     * Same view as addOrMinusButton. It takes the mode tint and text colour along with the rate
     * buttons.
     */
    public Button buttonFive;

    /**
     * Selects rate 0, saves the selection, shows the signed rate and recomputes. The other three
     * rate handlers work the same way with indices 1 to 3. None of them changes focus or the rate
     * text itself.
     */
    public void gst_0_buttonpush(View view) {
        SharedPreferences.Editor editor = prefs.edit();
        defaultDateFormat = 0;
        editor.putInt("gstselected_st", defaultDateFormat);
        editor.apply();
        // The sign follows addMode, so switching the rate keeps the current add or subtract
        // direction in the label.
        if (addMode) {
            gstRateForCalculation.setText(("+") + gstRates[defaultDateFormat] + "%");
        } else if (!addMode) {
            gstRateForCalculation.setText(("-") + gstRates[defaultDateFormat] + "%");
        }
        // Recomputes right away with the new rate, so results appear without pressing equals when
        // the amount is a plain number.
        updateGstResult();
        playSoundAndVibrate();
    }

    /**
     * Selects rate 1 (initially 12.0, or the stored value), saves it as "gstselected_st", relabels
     * and recomputes.
     */
    public void gst_1_buttonpush(View view) {
        defaultDateFormat = 1;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("gstselected_st", defaultDateFormat);
        editor.apply();
        if (addMode) {
            gstRateForCalculation.setText(("+") + gstRates[defaultDateFormat] + "%");
        } else if (!addMode) {
            gstRateForCalculation.setText(("-") + gstRates[defaultDateFormat] + "%");
        }
        updateGstResult();
        playSoundAndVibrate();
    }

    /**
     * Selects rate 2 (initially 18.0, or the stored value), saves it, relabels and recomputes.
     */
    public void gst_2_buttonpush(View view) {
        defaultDateFormat = 2;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("gstselected_st", defaultDateFormat);
        editor.apply();
        if (addMode) {
            gstRateForCalculation.setText(("+") + gstRates[defaultDateFormat] + "%");
        } else if (!addMode) {
            gstRateForCalculation.setText(("-") + gstRates[defaultDateFormat] + "%");
        }
        updateGstResult();
        playSoundAndVibrate();
    }

    /**
     * Selects rate 3 (initially 28.0, or the stored value), saves it, relabels and recomputes.
     */
    public void gst_3_buttonpush(View view) {
        defaultDateFormat = 3;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("gstselected_st", defaultDateFormat);
        editor.apply();
        if (addMode) {
            gstRateForCalculation.setText(("+") + gstRates[defaultDateFormat] + "%");
        } else if (!addMode) {
            gstRateForCalculation.setText(("-") + gstRates[defaultDateFormat] + "%");
        }
        updateGstResult();
        playSoundAndVibrate();
    }

    /**
     * Toggles between adding GST and extracting it, saves the new mode, swaps the rate buttons and
     * related views between the primary and secondary tints, relabels them with the new sign, and
     * recomputes. Text colours follow the same palette and flag rules as applyThemeColors, so a
     * mode change looks the same as a fresh start in that mode.
     */
    public void gstadorminusbutton_push(View view) {
        playSoundAndVibrate();
        SharedPreferences.Editor editor = prefs.edit();
        // Going from add to subtract mode: the secondary tint and enabledFlags[1] now decide the
        // colours.
        if (addMode) {
            addMode = false;
            editor.putBoolean("adorminusgat_st", false);
            editor.apply();
            // The four rate buttons, the separator line and both labels take the secondary tint.
            buttonOne.setBackgroundTintList(tintColors[2]);
            buttonTwo.setBackgroundTintList(tintColors[2]);
            buttonThree.setBackgroundTintList(tintColors[2]);
            buttonFour.setBackgroundTintList(tintColors[2]);
            addSgstLine.setBackgroundTintList(tintColors[2]);
            enterValueText.setBackgroundTintList(tintColors[2]);
            addCustomRateText.setBackgroundTintList(tintColors[2]);
            // Each label is the subtract sign resource, the current rate text and the percent
            // resource.
            buttonOne.setText(getString(R.string.subtractText) + gstRates[0] + getString(R.string.percenatage));
            buttonTwo.setText(getString(R.string.subtractText) + gstRates[1] + getString(R.string.percenatage));
            buttonThree.setText(getString(R.string.subtractText) + gstRates[2] + getString(R.string.percenatage));
            buttonFour.setText(getString(R.string.subtractText) + gstRates[3] + getString(R.string.percenatage));

            buttonFive.setBackgroundTintList(tintColors[2]);

            // With the white palette, text is white when enabledFlags[1] was cleared and black
            // otherwise. The two labels are recoloured only in this palette.
            if (darkMode) {
                if (!enabledFlags[1]) {
                    buttonOne.setTextColor(getResources().getColor(R.color.white));
                    buttonTwo.setTextColor(getResources().getColor(R.color.white));
                    buttonThree.setTextColor(getResources().getColor(R.color.white));
                    buttonFour.setTextColor(getResources().getColor(R.color.white));
                    buttonFive.setTextColor(getResources().getColor(R.color.white));
                    enterValueText.setTextColor(getResources().getColor(R.color.white));
                    addCustomRateText.setTextColor(getResources().getColor(R.color.white));
                } else {
                    buttonOne.setTextColor(getResources().getColor(R.color.black));
                    buttonTwo.setTextColor(getResources().getColor(R.color.black));
                    buttonThree.setTextColor(getResources().getColor(R.color.black));
                    buttonFour.setTextColor(getResources().getColor(R.color.black));
                    buttonFive.setTextColor(getResources().getColor(R.color.black));
                    enterValueText.setTextColor(getResources().getColor(R.color.black));
                    addCustomRateText.setTextColor(getResources().getColor(R.color.black));

                }

            } else {
                // With the dark palette the rule is reversed: a cleared flag gives black text and
                // an intact flag gives white.
                if (enabledFlags[1]) {
                    buttonOne.setTextColor(getResources().getColor(R.color.white));
                    buttonTwo.setTextColor(getResources().getColor(R.color.white));
                    buttonThree.setTextColor(getResources().getColor(R.color.white));
                    buttonFour.setTextColor(getResources().getColor(R.color.white));
                    buttonFive.setTextColor(getResources().getColor(R.color.white));
                } else {
                    buttonOne.setTextColor(getResources().getColor(R.color.black));
                    buttonTwo.setTextColor(getResources().getColor(R.color.black));
                    buttonThree.setTextColor(getResources().getColor(R.color.black));
                    buttonFour.setTextColor(getResources().getColor(R.color.black));
                    buttonFive.setTextColor(getResources().getColor(R.color.black));
                }
            }


            // The rate label takes the "-" sign with the current selection, before updateGstResult
            // recomputes.
            gstRateForCalculation.setText(("-") + gstRates[defaultDateFormat] + "%");
        } else if (!addMode) {
            // Going from subtract back to add mode: the primary tint and enabledFlags[0] now
            // decide the colours.
            addMode = true;
            editor.putBoolean("adorminusgat_st", true);
            editor.apply();
            buttonOne.setBackgroundTintList(tintColors[1]);
            buttonTwo.setBackgroundTintList(tintColors[1]);
            buttonThree.setBackgroundTintList(tintColors[1]);
            buttonFour.setBackgroundTintList(tintColors[1]);
            addSgstLine.setBackgroundTintList(tintColors[1]);
            enterValueText.setBackgroundTintList(tintColors[1]);
            addCustomRateText.setBackgroundTintList(tintColors[1]);
            buttonOne.setText(getString(R.string.addText) + gstRates[0] + getString(R.string.percenatage));
            buttonTwo.setText(getString(R.string.addText) + gstRates[1] + getString(R.string.percenatage));
            buttonThree.setText(getString(R.string.addText) + gstRates[2] + getString(R.string.percenatage));
            buttonFour.setText(getString(R.string.addText) + gstRates[3] + getString(R.string.percenatage));

            buttonFive.setBackgroundTintList(tintColors[1]);

            // The same palette rules as the subtract branch, applied with enabledFlags[0].
            if (darkMode) {
                if (!enabledFlags[0]) {
                    buttonOne.setTextColor(getResources().getColor(R.color.white));
                    buttonTwo.setTextColor(getResources().getColor(R.color.white));
                    buttonThree.setTextColor(getResources().getColor(R.color.white));
                    buttonFour.setTextColor(getResources().getColor(R.color.white));
                    buttonFive.setTextColor(getResources().getColor(R.color.white));
                    enterValueText.setTextColor(getResources().getColor(R.color.white));
                    addCustomRateText.setTextColor(getResources().getColor(R.color.white));
                } else {
                    buttonOne.setTextColor(getResources().getColor(R.color.black));
                    buttonTwo.setTextColor(getResources().getColor(R.color.black));
                    buttonThree.setTextColor(getResources().getColor(R.color.black));
                    buttonFour.setTextColor(getResources().getColor(R.color.black));
                    buttonFive.setTextColor(getResources().getColor(R.color.black));
                    enterValueText.setTextColor(getResources().getColor(R.color.black));
                    addCustomRateText.setTextColor(getResources().getColor(R.color.black));

                }

            } else {
                if (enabledFlags[0]) {
                    buttonOne.setTextColor(getResources().getColor(R.color.white));
                    buttonTwo.setTextColor(getResources().getColor(R.color.white));
                    buttonThree.setTextColor(getResources().getColor(R.color.white));
                    buttonFour.setTextColor(getResources().getColor(R.color.white));
                    buttonFive.setTextColor(getResources().getColor(R.color.white));
                } else {
                    buttonOne.setTextColor(getResources().getColor(R.color.black));
                    buttonTwo.setTextColor(getResources().getColor(R.color.black));
                    buttonThree.setTextColor(getResources().getColor(R.color.black));
                    buttonFour.setTextColor(getResources().getColor(R.color.black));
                    buttonFive.setTextColor(getResources().getColor(R.color.black));
                }
            }


            gstRateForCalculation.setText(("+") + gstRates[defaultDateFormat] + "%");
        }
        // Recomputes in the new mode, for example turning "+180" on 1000 at 18.0 into the GST
        // contained in 1000.
        updateGstResult();
    }
    /**
     * Same views as buttonOne to buttonFive; onCreate assigns both names from one lookup.
     */
    public Button gstButton0, gstButton1, gstButton2, gstButton3, addOrMinusButton;
    /**
     * First rate field, also referenced as baseAmountInput. Its text is gstRates[0].
     */
    public EditText customGstField0;
    /**
     * igstRateText, igstCalculationText and sgstCalculationText are also referenced as gstLabel1,
     * gstAmountTwo and hintLabel. finalAmountCalculateText is also amountHintView and resLabel.
     */
    public TextView igstRateText, sgstRateText, igstCalculationText, sgstCalculationText, finalAmountCalculateText, netAmountText, sgstText;
    public View igstResultLine;
    /**
     * Root layout. Its visibility gates new ad requests, its top padding holds the banner, and it
     * performs the haptic feedback.
     */
    public RelativeLayout mainLayout;
    /**
     * adHeight is the adaptive banner's height in pixels, set in onCreate. bannerHeight is the
     * height last applied as padding and saved as "banner_height_st"; updateBannerHeight keeps
     * them in step.
     */
    public float adHeight = 0f, bannerHeight = 0f;
    /**
     * Grouping separator from the comma string resource. The grouping loops step over it as one
     * character.
     */
    public String commaSeparator = "";

    /**
     * Read from "buttonsound_st" (default true) and "buttonvibration_st" (default false) in
     * onCreate. playSoundAndVibrate reads them.
     */
    public boolean buttonSoundEnabled = false, buttonVibrationEnabled = false;
    //************* boolean ends**************//
    
    //************* int starts**************//
	public int decimalPlaces = 2;
    /**
     * From "commaallow_st". When false, formatDisplay leaves the amount ungrouped and formatComma
     * returns its input unchanged.
     */
    public boolean commaAllowed = true;
    /**
     * Selected index as loaded at startup. onCreate copies it into defaultDateFormat, and later
     * selections change only that field.
     */
    public int gstSelectedIndex = 3;
	/**
	 * Whether the IGST, CGST and SGST rows are shown, saved as "igst_visible_st". updateGstResult
	 * fills the split cells only when it is true.
	 */
	public boolean igstVisible = false;
    /**
     * Theme index from "theme_color_store_st" (default 2). applyThemeColors has cases 0 to 59.
     */
    public int themeColor = 0;
    /**
     * This screen's number and the first favourite slot. The star is filled when the number
     * matches either favourite slot.
     */
    public int selectedActivityNumber = 0, favouriteActivity = 0;

    /**
     * Builds the screen in a fixed order: ads, view lookups, banner padding, display preferences,
     * theme, IGST rows, rates and mode, field listeners, the welcome sheet, and the back-press
     * callback. Later steps read fields set by earlier ones, so the order must be kept.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The soft keyboard is always hidden because every field is edited through the on-screen
        // keypad.
        setContentView(R.layout.fina_gst_simple);
        // Initialize Android properties
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Initialize Android Views
        mainLayout = findViewById(R.id.mainlayout);
        adContainer = findViewById(R.id.bannerContianer);

        // Initialize Shared Preference
        prefs = getSharedPreferences("userdata", 0);
        // Load AdMob
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            // The ad SDK is initialised only for users without the purchase flag, together with
            // the banner and the optional interstitial preload.
            MobileAds.initialize(this, new NoOpCallback(21));
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.banneradsid));
            // The helper adds the AdView to the banner container and returns the request builder
            // used just below.
            AdRequest.Builder bannerBuilder = CalcHelpers.addContainerView(adContainer, adView);
            AdRequest bannerRequest = new AdRequest(bannerBuilder);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics bannerMetrics = CalcHelpers.displayMetricsOf(display);
            // Banner width in dp is the screen width in pixels divided by density. A 1080-pixel
            // display at density 2.75 gives 392 dp after truncation.
            int bannerDipWidth = (int) (bannerMetrics.widthPixels / bannerMetrics.density);
            AdSize bannerSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, bannerDipWidth);
            adView.setAdSize(bannerSize);
            // The adaptive size's pixel height is kept so updateBannerHeight can compare it with
            // the cached padding.
            adHeight = bannerSize.getHeightInPixels(this);
            adView.setVisibility(View.INVISIBLE);
            adView.loadAd(bannerRequest);
            // Hidden until the load result reaches FinaGstSimpleAdCallback in mode 0.
            adView.setAdListener(new FinaGstSimpleAdCallback(this, 0));
            SharedPreferences interstitialPrefs = getSharedPreferences("userdata", 0);
            // "no_adv_enabled_st" only stops the interstitial preload; the banner still loads.
            if (!interstitialPrefs.getBoolean("no_adv_enabled_st", false)) {
                AdRequest.Builder interstitialBuilder = new AdRequest.Builder();
                AdRequest interstitialRequest = new AdRequest(interstitialBuilder);
                // The preload uses GstSimpleAdCallback in mode 1, while showInterstitial uses mode
                // 0.
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), interstitialRequest, new GstSimpleAdCallback(this, 1));
            }
        }
        // A dialog object exists from the start; showInterstitialAd replaces it with a new one
        // each time.
        dialog = new Dialog(this);
        commaSeparator = getResources().getString(R.string.comma);
        // Initialize Views
        buttonScrollView = (ScrollView) findViewById(R.id.srv_buttonconsist);
        addSgstLine = (View) findViewById(R.id.line_addsgt);
        enterValueText = (TextView) findViewById(R.id.textview_entervalue);
        addCustomRateText = (TextView) findViewById(R.id.textview_addcustomrate);
        // Chained assignments make both names refer to the same button, so handlers can use either
        // name.
        gstButton0 = buttonOne = (Button) findViewById(R.id.b_gst_0);
        gstButton1 = buttonTwo = (Button) findViewById(R.id.b_gst_1);
        gstButton2 = buttonThree = (Button) findViewById(R.id.b_gst_2);
        gstButton3 = buttonFour = (Button) findViewById(R.id.b_gst_3);
        addOrMinusButton = buttonFive = (Button) findViewById(R.id.b_gst_addorminus);
        customGstField0 = (EditText) findViewById(R.id.custom_gst_0);
        customGstField1 = (EditText) findViewById(R.id.custom_gst_1);
        customGstField2 = (EditText) findViewById(R.id.custom_gst_2);
        customGstField3 = (EditText) findViewById(R.id.custom_gst_3);
        displayRow = (TableRow) findViewById(R.id.tbr_entertexet);
        igstResultLine = (View) findViewById(R.id.line_ingstreuslt);
        // From here on, several labels have two or three names for one view. Writing through one
        // name changes what the others show.
        igstRateText = gstLabel1 = (TextView) findViewById(R.id.igstrate_text);
        cgstRateText = (TextView) findViewById(R.id.cgstrate_text);
        sgstRateText = gstLabel3 = (TextView) findViewById(R.id.sgstrate_text);
        cgstCalculationText = (TextView) findViewById(R.id.cgstcalculation_text);
        igstCalculationText = gstAmountTwo = (TextView) findViewById(R.id.igstclalculation_text);
        sgstCalculationText = hintLabel = (TextView) findViewById(R.id.sgstcalculation_text);
        igstRow = (TableRow) findViewById(R.id.tbr_igst);
        cgstRow = (TableRow) findViewById(R.id.tbr_cgst);
        sgstRow = (TableRow) findViewById(R.id.tbr_sgst);
        // The amount field is also resOutput, which formatDisplay, adjustDisplayHeight and the
        // clear and operator handlers use.
        amountInput = resOutput = (EditText) findViewById(R.id.enterText);
        baseAmountInput = customGstField0;
        gstAmountCalculateText = (TextView) findViewById(R.id.gstamountcalculate_text);
        finalAmountCalculateText = amountHintView = resLabel = (TextView) findViewById(R.id.finalamountcalculate_text);
        netAmountText = (TextView) findViewById(R.id.netamount_text);
        gstRateText = (TextView) findViewById(R.id.gstrate_text);
        gstAmountText = (TextView) findViewById(R.id.gstamount_text);
        finalAmountText = (TextView) findViewById(R.id.finalamount_text);
        igstText = (TextView) findViewById(R.id.igst_text);
        cgstText = (TextView) findViewById(R.id.cgst_text);
        sgstText = (TextView) findViewById(R.id.sgst_text);
        gstRateForCalculation = (TextView) findViewById(R.id.gstrateforcalcultion);
        keyboardTable = (TableLayout) findViewById(R.id.all_number_button);
        LinearLayout buttonLayout = (LinearLayout) findViewById(R.id.allbuttonlayout);
        // Stops the system keyboard from opening when these fields gain focus; the keypad buttons
        // are the only input.
        amountInput.setShowSoftInputOnFocus(false);
        customGstField0.setShowSoftInputOnFocus(false);
        customGstField1.setShowSoftInputOnFocus(false);
        customGstField2.setShowSoftInputOnFocus(false);
        customGstField3.setShowSoftInputOnFocus(false);
        // The keypad starts visible with the amount field focused, so the first digit keys edit
        // the amount.
        keyboardTable.setVisibility(View.VISIBLE);
        amountInput.requestFocus();
        // MODE_PRIVATE is the mode 0 used above, so this points to the same "userdata" file.
        prefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        selectedActivityNumber = prefs.getInt("activity_number_selected_st", 0);
        favouriteActivity = prefs.getInt("1_favourite_button_st", 233);
        int secondFav = prefs.getInt("2_favourite_button_st", 198);
        // The star shows as filled when this screen matches either favourite slot.
        if (favouriteActivity == selectedActivityNumber || secondFav == selectedActivityNumber) {
            ImageView favIcon = (ImageView) findViewById(R.id.top_bar_button_2);
            favIcon.setImageResource(R.drawable.star_fill);
        }
        // Users with the purchase flag get no banner padding. Others get the stored height applied
        // now, before any banner loads.
        boolean isPremium = prefs.getBoolean("alreadypurchased_st", false);
        if (isPremium) {
            bannerHeight = 0f;
        } else if (!isPremium) {
            bannerHeight = prefs.getFloat("banner_height_st", 0f);
            // A stored height of 0, as on first launch, leaves the layout unpadded until
            // updateBannerHeight runs.
            if (bannerHeight != 0f) {
                mainLayout.setPadding(0, Math.round(bannerHeight), 0, 0);
                // -1 is MATCH_PARENT for both dimensions, with the same weight and margins that
                // updateBannerHeight uses.
                TableLayout.LayoutParams tableParams = new TableLayout.LayoutParams(-1, -1);
                tableParams.weight = 1.15f;
                float marginDp = 5.0f;
                int marginPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginDp, getResources().getDisplayMetrics());
                tableParams.setMargins(marginPixels, 0, marginPixels, marginPixels);
                keyboardTable.setLayoutParams(tableParams);
            }
        }
        commaAllowed = prefs.getBoolean("commaallow_st", true);
        // The preference is copied into decimalPlaces, which is the grouping mode: 1 groups digits
        // in threes and any other value uses the lakh/crore grouping. The default is 1.
        decimalPlaces = prefs.getInt("numberformat_st", 1);
        // Both flags take the same stored value; true means the white palette.
        darkMode = lightMode = prefs.getBoolean("dayornight_st", false);
        themeColor = prefs.getInt("theme_color_store_st", 2);
        // Must follow the lookups and mode flags above, and come before the add/subtract styling
        // below, which reads tintColors and enabledFlags.
        applyThemeColors();
        buttonSoundEnabled = prefs.getBoolean("buttonsound_st", true);
        buttonVibrationEnabled = prefs.getBoolean("buttonvibration_st", false);
        igstVisible = prefs.getBoolean("igst_visible_st", false);
        // Shows the three split rows and clears the final amount hint, or hides them and sets the
        // "Click for IGST" hint, matching hidecgstbutton_push.
        if (igstVisible) {
            finalAmountCalculateText.setHint("");
            igstRow.setVisibility(View.VISIBLE);
            cgstRow.setVisibility(View.VISIBLE);
            sgstRow.setVisibility(View.VISIBLE);
        } else if (!igstVisible) {
            finalAmountCalculateText.setHint("Click for IGST");
            igstRow.setVisibility(View.GONE);
            cgstRow.setVisibility(View.GONE);
            sgstRow.setVisibility(View.GONE);
        }
        // Stored rates replace the defaults, and an empty stored string is set back to its default
        // just below.
        gstRates[0] = prefs.getString("gstrate_0", "5.0");
        gstRates[1] = prefs.getString("gstrate_1", "12.0");
        gstRates[2] = prefs.getString("gstrate_2", "18.0");
        gstRates[3] = prefs.getString("gstrate_3", "28.0");
        // The saved selection is used directly as an index into gstRates. The default is 0.
        gstSelectedIndex = prefs.getInt("gstselected_st", 0);
        defaultDateFormat = gstSelectedIndex;
        if (gstRates[0].length() == 0) {
            gstRates[0] = "5.0";
        }
        if (gstRates[1].length() == 0) {
            gstRates[1] = "12.0";
        }
        if (gstRates[2].length() == 0) {
            gstRates[2] = "18.0";
        }
        if (gstRates[3].length() == 0) {
            gstRates[3] = "28.0";
        }
        // The rate fields show the same strings that the buttons and calculations use.
        customGstField0.setText(gstRates[0]);
        customGstField1.setText(gstRates[1]);
        customGstField2.setText(gstRates[2]);
        customGstField3.setText(gstRates[3]);
        // Rebuilds the add or subtract styling from the stored mode, using the same tints and
        // labels as gstadorminusbutton_push.
        addMode = prefs.getBoolean("adorminusgat_st", true);
        if (addMode) {
            gstButton0.setBackgroundTintList(tintColors[1]);
            gstButton1.setBackgroundTintList(tintColors[1]);
            gstButton2.setBackgroundTintList(tintColors[1]);
            gstButton3.setBackgroundTintList(tintColors[1]);
            addSgstLine.setBackgroundTintList(tintColors[1]);
            enterValueText.setBackgroundTintList(tintColors[1]);
            addCustomRateText.setBackgroundTintList(tintColors[1]);
            // Each label is assembled by the helpers as the add sign resource, the rate and the
            // percent resource.
            StringBuilder sb1 = new StringBuilder();
            ActivityHelpers.appendSimpleText(this, R.string.addText, sb1);
            String appendText1 = ActivityHelpers.appendSimpleResource(sb1, this.gstRates[0], this, R.string.percenatage);
            StringBuilder sb2 = new StringBuilder();
            ActivityHelpers.appendSimpleText(this, R.string.addText, sb2);
            String appendText2 = ActivityHelpers.appendSimpleResource(sb2, this.gstRates[1], this, R.string.percenatage);
            StringBuilder sb3 = new StringBuilder();
            ActivityHelpers.appendSimpleText(this, R.string.addText, sb3);
            String appendText3 = ActivityHelpers.appendSimpleResource(sb3, this.gstRates[2], this, R.string.percenatage);
            StringBuilder sb4 = new StringBuilder();
            ActivityHelpers.appendSimpleText(this, R.string.addText, sb4);
            String appendText4 = ActivityHelpers.appendSimpleResource(sb4, this.gstRates[3], this, R.string.percenatage);
            gstButton0.setText(appendText1);
            gstButton1.setText(appendText2);
            gstButton2.setText(appendText3);
            gstButton3.setText(appendText4);
            addOrMinusButton.setBackgroundTintList(tintColors[1]);
            // Black text applies with the white palette when enabledFlags[0] is true, or with the
            // dark palette when it is false. Otherwise the layout text colour stays.
            boolean isDarkEnabled = darkMode ? enabledFlags[0] : !enabledFlags[0];
            if (isDarkEnabled) {
                ActivityHelpers.setButtonTextColor(this, R.color.black, gstButton0);
                ActivityHelpers.setButtonTextColor(this, R.color.black, gstButton1);
                ActivityHelpers.setButtonTextColor(this, R.color.black, gstButton2);
                ActivityHelpers.setButtonTextColor(this, R.color.black, gstButton3);
                ActivityHelpers.setButtonTextColor(this, R.color.black, addOrMinusButton);
                ActivityHelpers.setSimpleTextColor(this, R.color.black, enterValueText);
                ActivityHelpers.setSimpleTextColor(this, R.color.black, addCustomRateText);
            }
            // The rate label is built as "+" followed by the stored rate and "%", for example
            // "+18.0%".
            StringBuilder gstRateSb = new StringBuilder("+");
            String gstRateLabel = StringUtils.appendAndBuild(gstRateSb, gstRates[gstSelectedIndex], "%");
            gstRateForCalculation.setText(gstRateLabel);
        } else if (!addMode) {
            gstButton0.setBackgroundTintList(tintColors[2]);
            gstButton1.setBackgroundTintList(tintColors[2]);
            gstButton2.setBackgroundTintList(tintColors[2]);
            gstButton3.setBackgroundTintList(tintColors[2]);
            addSgstLine.setBackgroundTintList(tintColors[2]);
            enterValueText.setBackgroundTintList(tintColors[2]);
            addCustomRateText.setBackgroundTintList(tintColors[2]);
            StringBuilder sb1 = new StringBuilder();
            ActivityHelpers.appendSimpleText(this, R.string.subtractText, sb1);
            String appendText1 = ActivityHelpers.appendSimpleResource(sb1, this.gstRates[0], this, R.string.percenatage);
            StringBuilder sb2 = new StringBuilder();
            ActivityHelpers.appendSimpleText(this, R.string.subtractText, sb2);
            String appendText2 = ActivityHelpers.appendSimpleResource(sb2, this.gstRates[1], this, R.string.percenatage);
            StringBuilder sb3 = new StringBuilder();
            ActivityHelpers.appendSimpleText(this, R.string.subtractText, sb3);
            String appendText3 = ActivityHelpers.appendSimpleResource(sb3, this.gstRates[2], this, R.string.percenatage);
            StringBuilder sb4 = new StringBuilder();
            ActivityHelpers.appendSimpleText(this, R.string.subtractText, sb4);
            String appendText4 = ActivityHelpers.appendSimpleResource(sb4, this.gstRates[3], this, R.string.percenatage);
            gstButton0.setText(appendText1);
            gstButton1.setText(appendText2);
            gstButton2.setText(appendText3);
            gstButton3.setText(appendText4);
            addOrMinusButton.setBackgroundTintList(tintColors[2]);
            // Subtract mode applies the same rule with enabledFlags[1].
            boolean isDarkEnabled = darkMode ? enabledFlags[1] : !enabledFlags[1];
            if (isDarkEnabled) {
                ActivityHelpers.setButtonTextColor(this, R.color.black, gstButton0);
                ActivityHelpers.setButtonTextColor(this, R.color.black, gstButton1);
                ActivityHelpers.setButtonTextColor(this, R.color.black, gstButton2);
                ActivityHelpers.setButtonTextColor(this, R.color.black, gstButton3);
                ActivityHelpers.setButtonTextColor(this, R.color.black, addOrMinusButton);
                ActivityHelpers.setSimpleTextColor(this, R.color.black, enterValueText);
                ActivityHelpers.setSimpleTextColor(this, R.color.black, addCustomRateText);
            }
            StringBuilder gstRateSb = new StringBuilder("-");
            String gstRateLabel = StringUtils.appendAndBuild(gstRateSb, gstRates[gstSelectedIndex], "%");
            gstRateForCalculation.setText(gstRateLabel);
        }
        prefs.getInt("totalappuse_st", 1);
        prefs.getBoolean("reviewdone_st", false);
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            prefs.getInt("upgpro_st", 2);
        }
        // Listener modes 4 to 8 belong to the amount field and the rate fields in reverse order:
        // the fourth rate field uses mode 5 and the first uses mode 8.
        amountInput.setOnTouchListener(new FinaGstSimpleTouchListener(this, 4));
        customGstField3.setOnTouchListener(new FinaGstSimpleTouchListener(this, 5));
        customGstField2.setOnTouchListener(new FinaGstSimpleTouchListener(this, 6));
        customGstField1.setOnTouchListener(new FinaGstSimpleTouchListener(this, 7));
        customGstField0.setOnTouchListener(new FinaGstSimpleTouchListener(this, 8));
        prefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        final int[] tipCount = new int[1];
        // The count sits in a one-element array so it can be passed to ClickDispatcher along with
        // the editor.
        tipCount[0] = prefs.getInt("bottom_tip_0_count_st", 0);
        // Welcome tip sheet, shown while the tip count is still low
        if (tipCount[0] <= 1) {
            final Dialog bottomSheetDialog = new Dialog(FinaGstSimple.this);
            // Window feature 1 is FEATURE_NO_TITLE and must be requested before setContentView.
            bottomSheetDialog.requestWindowFeature(1);
            bottomSheetDialog.setContentView(R.layout.bottom_welcome);
            TextView welcomeText0 = (TextView) bottomSheetDialog.findViewById(R.id.bottom_welcome_text_0);
            TextView welcomeText1 = (TextView) bottomSheetDialog.findViewById(R.id.bottom_welcome_text_1);
            TextView welcomeText2 = (TextView) bottomSheetDialog.findViewById(R.id.bottom_welcome_text_2);
            TextView welcomeText3 = (TextView) bottomSheetDialog.findViewById(R.id.bottom_welcome_text_3);
            TextView tipText = (TextView) bottomSheetDialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView dialogButton = (TextView) bottomSheetDialog.findViewById(R.id.bottom_welcome_text_button_0);
            // The sheet's text comes from tip string resources; only the button text is set before
            // styling.
            dialogButton.setText(getResources().getString(R.string.tip_text_31));
            TextView titleText = (TextView) bottomSheetDialog.findViewById(R.id.bottom_welcome_title_text);
            TextView tipTopText = (TextView) bottomSheetDialog.findViewById(R.id.bottom_welcome_tip_text_top);
            // The top tip text is hidden on this screen.
            tipTopText.setVisibility(View.GONE);
            ImageView welcomeImage0 = (ImageView) bottomSheetDialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView welcomeImage1 = (ImageView) bottomSheetDialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView welcomeImage2 = (ImageView) bottomSheetDialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView welcomeImage3 = (ImageView) bottomSheetDialog.findViewById(R.id.bottom_welcome_image_3);
            ScrollView dialogScrollView = (ScrollView) bottomSheetDialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout dialogLayout = (LinearLayout) bottomSheetDialog.findViewById(R.id.bottom_welcome_linear_layout);
            // The button takes the primary tint and the five divider views take the secondary
            // tint.
            dialogButton.setBackgroundTintList(tintColors[1]);
            View welcomeView0 = bottomSheetDialog.findViewById(R.id.welcome_view_0);
            View welcomeView1 = bottomSheetDialog.findViewById(R.id.welcome_view_1);
            View welcomeView2 = bottomSheetDialog.findViewById(R.id.welcome_view_2);
            View welcomeView3 = bottomSheetDialog.findViewById(R.id.welcome_view_3);
            View welcomeView4 = bottomSheetDialog.findViewById(R.id.welcome_view_4);
            View[] dialogViews = {welcomeView0, welcomeView1, welcomeView2, welcomeView3, welcomeView4};
            for (View view : dialogViews) {
                view.setBackgroundTintList(tintColors[2]);
            }
            // With the white palette the sheet gets light backgrounds and black text, and the
            // button text turns black only if enabledFlags[0] is true. In dark mode the button
            // text turns white only if that flag is false.
            if (darkMode) {
                ColorStateList buttonColors = ActivityHelpers.gstSimpleColorStates(this, R.color.black);
                int blackColor = this.getResources().getColor(R.color.black);
                dialogLayout.setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_1)));
                titleText.setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(this.getResources(), R.color.theme_white_0, tipText, blackColor);
                titleText.setTextColor(blackColor);
                tipText.setTextColor(blackColor);
                welcomeText0.setTextColor(blackColor);
                welcomeText1.setTextColor(blackColor);
                welcomeText2.setTextColor(blackColor);
                welcomeText3.setTextColor(blackColor);
                if (enabledFlags[0]) {
                    dialogButton.setTextColor(buttonColors);
                }
            } else {
                ColorStateList buttonColors = ActivityHelpers.gstSimpleColorStates(this, R.color.white);
                ColorStateList.valueOf(this.getResources().getColor(R.color.black));
                int whiteColor = this.getResources().getColor(R.color.white);
                dialogLayout.setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_black_0)));
                titleText.setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(this.getResources(), R.color.theme_black_1, tipText, whiteColor);
                titleText.setTextColor(whiteColor);
                tipText.setTextColor(whiteColor);
                welcomeText0.setTextColor(whiteColor);
                welcomeText1.setTextColor(whiteColor);
                welcomeText2.setTextColor(whiteColor);
                welcomeText3.setTextColor(whiteColor);
                if (!enabledFlags[0]) {
                    dialogButton.setTextColor(buttonColors);
                }
            }
            // Fills the tip, the four welcome lines, their images and the title from resources.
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
            // ClickDispatcher in mode 22 handles the button with the sheet, the count and the
            // editor. -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and the returned window
            // attributes receive the dialog animation.
            CalcHelpers.setDialogBackground(0, CalcHelpers.bindClickAndShow(dialogButton, new ClickDispatcher(this, bottomSheetDialog, tipCount, editor, 22), bottomSheetDialog, -1, -2), bottomSheetDialog).windowAnimations = R.style.DialogAnimation;
            bottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
            // A ScrollViewTask in mode 29 runs on the main looper one second after the sheet is
            // shown.
            new Handler(Looper.getMainLooper()).postDelayed(new ScrollViewTask(this, dialogScrollView, 29), 1000L);
        }
        // Register the back-press callback
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, true, 23));
    }
    //************* int ends**************//

    //************* String starts**************//
	public String lastResult = "";
	public final ColorStateList[] colorStateLists = new ColorStateList[3];
	public final boolean[] editTextExpansionFlags = new boolean[]{true, true};
    //************* Arrays ends**************//

    // ========= GST Simple Calculator methods Start=============
    public void open_fav_bottom_dialog(View view) {
        // Opens the favourites sheet with two options. ShareOptionClickListener3 handles the first
        // in mode 0 and the second in mode 1, each holding the dialog.
        playSoundAndVibrate();
        final Dialog fav_bottom_dialog = new Dialog(this);
        fav_bottom_dialog.requestWindowFeature(1);
        fav_bottom_dialog.setContentView(R.layout.bottom_favourite_setup);
        LinearLayout main_layout = (LinearLayout) fav_bottom_dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView reset_question_mark = (TextView) fav_bottom_dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView bottom_favourite_setup_reset_1 = (TextView) fav_bottom_dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView bottom_favourite_setup_reset_2 = (TextView) fav_bottom_dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView bottom_favourite_setup_reset_Title = (TextView) fav_bottom_dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View favourite_setup_view = (View) fav_bottom_dialog.findViewById(R.id.favourite_setup_view);
        // Option buttons take the secondary tint; the title and the divider take the primary tint.
        bottom_favourite_setup_reset_1.setBackgroundTintList(this.tintColors[2]);
        bottom_favourite_setup_reset_2.setBackgroundTintList(this.tintColors[2]);
        bottom_favourite_setup_reset_Title.setBackgroundTintList(this.tintColors[1]);
        favourite_setup_view.setBackgroundTintList(this.tintColors[1]);
        ColorStateList colorStateList;
        // White palette: black question text on a theme_white_1 sheet. The title and options turn
        // black only where their enabledFlags entry is still true.
        if (this.darkMode) {
            getResources().getColor(R.color.black);
            reset_question_mark.setTextColor(getResources().getColor(R.color.black));
            main_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            colorStateList = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (this.enabledFlags[0]) {
                bottom_favourite_setup_reset_Title.setTextColor(colorStateList);
            }
            if (this.enabledFlags[1]) {
                bottom_favourite_setup_reset_1.setTextColor(colorStateList);
                bottom_favourite_setup_reset_2.setTextColor(colorStateList);
            }
        } else {
            getResources().getColor(R.color.white);
            colorStateList = ColorStateList.valueOf(getResources().getColor(R.color.black));
            // Dark palette: the title and options are white where the flag is true and black where
            // it is false, the reverse of the white palette.
            ColorStateList gstSimpleColorStates = ActivityHelpers.gstSimpleColorStates(this, R.color.white);
            if (this.enabledFlags[0]) {
                bottom_favourite_setup_reset_Title.setTextColor(gstSimpleColorStates);
            } else {
                bottom_favourite_setup_reset_Title.setTextColor(colorStateList);
            }
            if (this.enabledFlags[1]) {
                bottom_favourite_setup_reset_2.setTextColor(gstSimpleColorStates);
                bottom_favourite_setup_reset_1.setTextColor(gstSimpleColorStates);
            } else {
                bottom_favourite_setup_reset_2.setTextColor(colorStateList);
                bottom_favourite_setup_reset_1.setTextColor(colorStateList);
            }
        }
        bottom_favourite_setup_reset_1.setOnClickListener(new ShareOptionClickListener3(this, fav_bottom_dialog, 0));
        bottom_favourite_setup_reset_2.setOnClickListener(new ShareOptionClickListener3(this, fav_bottom_dialog, 1));
        LottieAnimationView lottieAnimationView = (LottieAnimationView) fav_bottom_dialog.findViewById(R.id.favourite_lottie_anim);
        // Cycle through the four animations on each opening
        int anim_st = this.prefs.getInt("favourite_setup_random_anim_st", 0) + 1;
        // Adds one to the stored index and wraps after 3, so stored values 0, 1, 2 and 3 show
        // animations 2, 3, 4 and 1. This counter is separate from the one used by the ad-break
        // sheet.
        if (anim_st > 3) {
            anim_st = 0;
        }
        ScreenHelpers.putIntAndApply(this.prefs, "favourite_setup_random_anim_st", anim_st);
        int animationFileValue;
        if (anim_st == 0) {
            animationFileValue = R.raw.animation_lottie_1;
            lottieAnimationView.setAnimation(animationFileValue);
        } else if (anim_st == 1) {
            animationFileValue = R.raw.animation_lottie_2;
            lottieAnimationView.setAnimation(animationFileValue);
        } else if (anim_st == 2) {
            animationFileValue = R.raw.animation_lottie_3;
            lottieAnimationView.setAnimation(animationFileValue);
        } else if (anim_st == 3) {
            animationFileValue = R.raw.animation_lottie_4;
            lottieAnimationView.setAnimation(animationFileValue);
        }
        // Shows the sheet at MATCH_PARENT width and WRAP_CONTENT height, then sets the dialog
        // animation on the returned attributes.
        CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(fav_bottom_dialog, -1, -2), fav_bottom_dialog).windowAnimations = R.style.DialogAnimation;
        fav_bottom_dialog.getWindow().setGravity(Gravity.BOTTOM);
    }
    
    public void share_text_image_pdf(View v) {
        // Opens the share sheet with text, image and PDF options, handled by
        // ShareOptionClickListener3 in modes 2, 3 and 4.
        playSoundAndVibrate();
        final Dialog share_dialog = new Dialog(this);
        share_dialog.requestWindowFeature(1);
        share_dialog.setContentView(R.layout.bottom_share_sheet_layout);
        LinearLayout share_main_layout = (LinearLayout) share_dialog.findViewById(R.id.share_main_layout);
        LinearLayout text_share_layout = (LinearLayout) share_dialog.findViewById(R.id.text_share_layout);
        LinearLayout image_share_layout = (LinearLayout) share_dialog.findViewById(R.id.image_share_layout);
        LinearLayout pdf_share_layout = (LinearLayout) share_dialog.findViewById(R.id.pdf_share_layout);
        TextView choose_text = (TextView) share_dialog.findViewById(R.id.choose_text);
        TextView text_share_text = (TextView) share_dialog.findViewById(R.id.text_share_text);
        TextView image_share_text = (TextView) share_dialog.findViewById(R.id.image_share_text);
        TextView pdf_share_text = (TextView) share_dialog.findViewById(R.id.pdf_share_text);
        ImageView text_share_image = (ImageView) share_dialog.findViewById(R.id.text_share_image);
        ImageView image_share_image = (ImageView) share_dialog.findViewById(R.id.image_share_image);
        ImageView pdf_share_image = (ImageView) share_dialog.findViewById(R.id.pdf_share_image);
        // Only the white palette recolours the sheet; in dark mode it keeps its layout colours.
        if (this.darkMode) {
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
        text_share_layout.setOnClickListener(new ShareOptionClickListener3(this, share_dialog, 2));
        image_share_layout.setOnClickListener(new ShareOptionClickListener3(this, share_dialog, 3));
        pdf_share_layout.setOnClickListener(new ShareOptionClickListener3(this, share_dialog, 4));
        share_dialog.show();
        // The layout is set after show(): MATCH_PARENT width and WRAP_CONTENT height, anchored at
        // the bottom below.
        share_dialog.getWindow().setLayout(-1, -2);
        Window share_window_dialog = share_dialog.getWindow();
        CalcHelpers.setDialogBackground(0, share_window_dialog, share_dialog).windowAnimations = R.style.DialogAnimation;
        share_dialog.getWindow().setGravity(Gravity.BOTTOM);
    }
    
    // Inserts the grouping separator into the integer part: groups of three when
    // decimalPlaces == 1, otherwise the two-digit (lakh/crore) grouping.
    public final String formatWithSeparators(String str) {
        // Rules for the string up to its dot, or the whole string if there is none. Integer parts
        // of three digits or fewer are returned as they are. An integer part of length 0 (a string
        // starting with ".") goes to CalcHelpers.insertAtIndex with "0" at position 0.
        String result = str;
        StringBuilder inputString = new StringBuilder(str);
        int decimalIndex;
        if (str.contains(".")) {
            decimalIndex = str.indexOf(".");
        } else {
            decimalIndex = str.length();
        }
        // Threes grouping. The first separator goes after 1, 2 or 3 digits depending on the
        // integer length modulo 3; each later one goes 4 characters on, counting the one just
        // inserted.
        if (this.decimalPlaces == 1) {
            if (decimalIndex >= 0 && decimalIndex <= 3) {
                return decimalIndex == 0 ? CalcHelpers.insertAtIndex(str, 0, "0") : result;
            }
            // Lengths 4, 7, 10 and so on leave one leading digit: "1234567" becomes "1,234" after
            // the first insert and "1,234,567" after the second.
            if (decimalIndex != 4 && decimalIndex != 7 && decimalIndex != 10 && decimalIndex != 13 && decimalIndex != 16 && decimalIndex != 19 && decimalIndex != 22 && decimalIndex != 25 && decimalIndex != 28 && decimalIndex != 31 && decimalIndex != 34 && decimalIndex != 37 && decimalIndex != 40 && decimalIndex != 43 && decimalIndex != 46 && decimalIndex != 49 && decimalIndex != 52 && decimalIndex != 55 && decimalIndex != 58 && decimalIndex != 61 && decimalIndex != 64 && decimalIndex != 67 && decimalIndex != 70 && decimalIndex != 73 && decimalIndex != 76 && decimalIndex != 79 && decimalIndex != 82 && decimalIndex != 85 && decimalIndex != 88 && decimalIndex != 91 && decimalIndex != 94 && decimalIndex != 97 && decimalIndex != 100) {
                // Lengths 5, 8, 11 and so on leave two leading digits: "12345" becomes "12,345".
                if (decimalIndex != 5 && decimalIndex != 8 && decimalIndex != 11 && decimalIndex != 14 && decimalIndex != 17 && decimalIndex != 20 && decimalIndex != 23 && decimalIndex != 26 && decimalIndex != 29 && decimalIndex != 32 && decimalIndex != 35 && decimalIndex != 38 && decimalIndex != 41 && decimalIndex != 44 && decimalIndex != 47 && decimalIndex != 50 && decimalIndex != 53 && decimalIndex != 56 && decimalIndex != 59 && decimalIndex != 62 && decimalIndex != 65 && decimalIndex != 68 && decimalIndex != 71 && decimalIndex != 74 && decimalIndex != 77 && decimalIndex != 80 && decimalIndex != 83 && decimalIndex != 86 && decimalIndex != 89 && decimalIndex != 92 && decimalIndex != 95 && decimalIndex != 98 && decimalIndex != 101) {
                    // Lengths 6, 9, 12 and so on leave three leading digits: "123456" becomes
                    // "123,456".
                    if (decimalIndex == 6 || decimalIndex == 9 || decimalIndex == 12 || decimalIndex == 15 || decimalIndex == 18 || decimalIndex == 21 || decimalIndex == 24 || decimalIndex == 27 || decimalIndex == 30 || decimalIndex == 33 || decimalIndex == 36 || decimalIndex == 39 || decimalIndex == 42 || decimalIndex == 45 || decimalIndex == 48 || decimalIndex == 51 || decimalIndex == 54 || decimalIndex == 57 || decimalIndex == 60 || decimalIndex == 63 || decimalIndex == 66 || decimalIndex == 69 || decimalIndex == 72 || decimalIndex == 75 || decimalIndex == 78 || decimalIndex == 81 || decimalIndex == 84 || decimalIndex == 87 || decimalIndex == 90 || decimalIndex == 93 || decimalIndex == 96 || decimalIndex == 99 || decimalIndex == 102) {
                        // decimalIndex grows by one with each insert, so the loop stops before the
                        // dot or the string's end.
                        for (int i = 3; i < decimalIndex; i += 4) {
                            inputString.insert(i, this.commaSeparator);
                            result = inputString.toString();
                            decimalIndex++;
                        }
                    } else {
                        // An integer part longer than 102 digits matches none of the lists and
                        // gives an empty string.
                        return "";
                    }
                } else {
                    for (int i = 2; i < decimalIndex; i += 4) {
                        inputString.insert(i, this.commaSeparator);
                        result = inputString.toString();
                        decimalIndex++;
                    }
                }
            } else {
                for (int i = 1; i < decimalIndex; i += 4) {
                    inputString.insert(i, this.commaSeparator);
                    result = inputString.toString();
                    decimalIndex++;
                }
            }
            return result;
        } else {
            // Lakh/crore grouping. After the first separator, the loop inserts one every 3
            // characters; this leaves the last group one digit short, so one separator is removed
            // afterwards.
            if (decimalIndex >= 0 && decimalIndex <= 3) {
                return decimalIndex == 0 ? CalcHelpers.insertAtIndex(str, 0, "0") : result;
            }
            // Even lengths from 4 to 100 start at 1. For "123456" the loop gives "1,23,45,6" and
            // the deletion gives "1,23,456".
            if (decimalIndex != 4 && decimalIndex != 6 && decimalIndex != 8 && decimalIndex != 10 && decimalIndex != 12 && decimalIndex != 14 && decimalIndex != 16 && decimalIndex != 18 && decimalIndex != 20 && decimalIndex != 22 && decimalIndex != 24 && decimalIndex != 26 && decimalIndex != 28 && decimalIndex != 30 && decimalIndex != 32 && decimalIndex != 34 && decimalIndex != 36 && decimalIndex != 38 && decimalIndex != 40 && decimalIndex != 42 && decimalIndex != 44 && decimalIndex != 46 && decimalIndex != 48 && decimalIndex != 50 && decimalIndex != 52 && decimalIndex != 54 && decimalIndex != 56 && decimalIndex != 58 && decimalIndex != 60 && decimalIndex != 62 && decimalIndex != 64 && decimalIndex != 66 && decimalIndex != 68 && decimalIndex != 70 && decimalIndex != 72 && decimalIndex != 74 && decimalIndex != 76 && decimalIndex != 78 && decimalIndex != 80 && decimalIndex != 82 && decimalIndex != 84 && decimalIndex != 86 && decimalIndex != 88 && decimalIndex != 90 && decimalIndex != 92 && decimalIndex != 94 && decimalIndex != 96 && decimalIndex != 98 && decimalIndex != 100) {
                // Odd lengths from 5 to 101 start at 2; any other length gives an empty string.
                if (decimalIndex != 5 && decimalIndex != 7 && decimalIndex != 9 && decimalIndex != 11 && decimalIndex != 13 && decimalIndex != 15 && decimalIndex != 17 && decimalIndex != 19 && decimalIndex != 21 && decimalIndex != 23 && decimalIndex != 25 && decimalIndex != 27 && decimalIndex != 29 && decimalIndex != 31 && decimalIndex != 33 && decimalIndex != 35 && decimalIndex != 37 && decimalIndex != 39 && decimalIndex != 41 && decimalIndex != 43 && decimalIndex != 45 && decimalIndex != 47 && decimalIndex != 49 && decimalIndex != 51 && decimalIndex != 53 && decimalIndex != 55 && decimalIndex != 57 && decimalIndex != 59 && decimalIndex != 61 && decimalIndex != 63 && decimalIndex != 65 && decimalIndex != 67 && decimalIndex != 69 && decimalIndex != 71 && decimalIndex != 73 && decimalIndex != 75 && decimalIndex != 77 && decimalIndex != 79 && decimalIndex != 81 && decimalIndex != 83 && decimalIndex != 85 && decimalIndex != 87 && decimalIndex != 89 && decimalIndex != 91 && decimalIndex != 93 && decimalIndex != 95 && decimalIndex != 97 && decimalIndex != 99 && decimalIndex != 101) {
                    return "";
                }
                // For "12345" the loop gives "12,34,5", and the separator two characters before
                // the end is deleted, leaving "12,345".
                for (int i = 2; i < decimalIndex; i += 3) {
                    inputString.insert(i, this.commaSeparator);
                    result = inputString.toString();
                    decimalIndex++;
                }
                // The last separator lands one digit too far right; drop it
                inputString.deleteCharAt(!result.contains(".") ? result.length() - 2 : result.indexOf(".") - 2);
                // With a fraction, for example "12345.67", the deletion is counted from the dot
                // instead: "12,34,5.67" becomes "12,345.67".
                return inputString.toString();
            } else {
                for (int i = 1; i < decimalIndex; i += 3) {
                    inputString.insert(i, this.commaSeparator);
                    result = inputString.toString();
                    decimalIndex++;
                }
                // The same deletion serves the even-length case: "1234" goes through "1,23,4" to
                // "1,234".
                inputString.deleteCharAt(!result.contains(".") ? result.length() - 2 : result.indexOf(".") - 2);
                return inputString.toString();
            }
        }
    }
    
    // Recomputes the GST amount, the total and the CGST/SGST split from the amount input.
    public final void updateGstResult() {
		// Steps: restore empty rates, reject amounts or rates that cannot be parsed, compute the
		// GST part, compute the final amount, then fill the split cells when IGST rows are
		// visible. Every invalid input returns early with blank results.
		String toStringWithoutSeparators;
		// Rate entries emptied by backspace get their defaults back here, so indexing and parsing
		// below never see an empty rate.
		if (this.gstRates[0].length() == 0) {
			this.gstRates[0] = "5.0";
		}
		if (this.gstRates[1].length() == 0) {
			this.gstRates[1] = "12.0";
		}
		if (this.gstRates[2].length() == 0) {
			this.gstRates[2] = "18.0";
		}
		if (this.gstRates[3].length() == 0) {
			this.gstRates[3] = "28.0";
		}
		// Grouping commas are removed before any check or parse; the same stripped text is read
		// again for each calculation below.
		String replaceInText = ViewUtils.replaceInText(this.amountInput, ",", "");
		boolean num1_dot_mc;
		boolean num1_dot__mc;
		boolean num1_dot__dot_mc;
		boolean num2_dot__mc;
		// Flags an amount that contains a dot, has two or more characters, and for which
		// ScreenHelpers.countRemoved (given the text, ".", an empty replacement and the length)
		// returns 2 or more.
		if (replaceInText.contains(".") && replaceInText.length() >= 2 && ScreenHelpers.countRemoved(ViewUtils.replaceInText(this.amountInput, ",", ""), ".", "", replaceInText.length()) >= 2) {
			num1_dot_mc = true;
		} else {
			num1_dot_mc = false;
		}
		// True only when the whole amount is ".", since the text must contain a dot and have at
		// most one character.
		if (replaceInText.contains(".") && replaceInText.length() <= 1) {
			num1_dot__mc = true;
		} else {
			num1_dot__mc = false;
		}
		// The same two checks are applied to the selected rate string.
		if (this.gstRates[this.defaultDateFormat].contains(".") && this.gstRates[this.defaultDateFormat].length() >= 2 && ScreenHelpers.countRemoved(this.gstRates[this.defaultDateFormat], ".", "", this.gstRates[this.defaultDateFormat].length()) >= 2) {
			num1_dot__dot_mc = true;
		} else {
			num1_dot__dot_mc = false;
		}
		if (this.gstRates[this.defaultDateFormat].contains(".") && this.gstRates[this.defaultDateFormat].length() <= 1) {
			num2_dot__mc = true;
		} else {
			num2_dot__mc = false;
		}
		// An "E" at either end is an incomplete exponent. An "E" in the middle, as in "1.5E7", is
		// allowed because parseDouble reads it.
		boolean startsWith = replaceInText.startsWith("E");
		boolean endsWith = replaceInText.endsWith("E");
		// The character class rejects any text containing the letters I, n, f, i, t, y, N or a,
		// the divide and multiply signs, "+" or "-". This catches "Infinity", "NaN" and any
		// expression not yet evaluated.
		boolean matches = replaceInText.matches(".*[InfityNa÷×+-].*");
		// The inner test repeats the outer one, so every rejected input blanks the GST and final
		// cells, and also the split cells when the IGST row is on screen.
		if (replaceInText.length() < 1 || startsWith || matches || endsWith || num1_dot_mc || num1_dot__mc || num1_dot__dot_mc || num2_dot__mc) {
			if (replaceInText.length() == 0 || startsWith || matches || endsWith || num1_dot_mc || num1_dot__mc || num1_dot__dot_mc || num2_dot__mc) {
				this.gstAmountCalculateText.setText("");
				this.amountHintView.setText("");
				if (this.igstRow.isShown()) {
					this.cgstCalculationText.setText("");
					this.hintLabel.setText("");
					this.gstAmountTwo.setText("");
					this.cgstRateText.setText("");
					this.gstLabel3.setText("");
					this.gstLabel1.setText("");
					return;
				}
				return;
			}
			return;
		}
		// lastResult keeps the unrounded GST amount, which the CGST/SGST halves use below.
		this.lastResult = "";
		if (this.addMode) {
			// Add mode: GST = amount × rate / 100. For 1000 at 18.0, 18.0 / 100 = 0.18 and the GST
			// is 180.0.
			Double valueOf = CalcHelpers.multiplyStringAsDouble(
					ViewUtils.replaceInText(this.amountInput, ",", ""), CalcHelpers.divideAsDouble(this.gstRates[this.defaultDateFormat], 100.0));
			this.lastResult = String.valueOf(valueOf);
			// The cell shows the rounded, grouped value; lastResult keeps the raw one.
			toStringWithoutSeparators = formatComma(String.valueOf(roundDecimal(valueOf)));
			this.gstAmountCalculateText.setText(toStringWithoutSeparators);
		} else if (addMode) {
			return;
		} else {
			// Subtract mode combines amount × 100 / (rate + 100) with the amount through
			// CalcHelpers.subtractDoubles. For 1180 at 18.0 the two values are 1000.0 and 1180.0.
			Double valueOf2 = CalcHelpers.subtractDoubles(CalcHelpers.multiplyBoxedDoubles(
					100.0d / Double.valueOf(Double.parseDouble(this.gstRates[this.defaultDateFormat]) + 100.0d), Double.parseDouble(ViewUtils.replaceInText(this.amountInput, ",", ""))), Double.parseDouble(ViewUtils.replaceInText(this.amountInput, ",", ""))
			);
			this.lastResult = String.valueOf(valueOf2);
			// A "-" is placed before the grouped value, and the final amount step strips it again.
			this.gstAmountCalculateText.setText("-" + formatComma(String.valueOf(roundDecimal(valueOf2))));
		}
		if (this.addMode) {
			// The final amount adds the amount to the GST cell text after "-" and "," are
			// stripped, so it uses the rounded GST: 1000 plus 180.0 gives 1180.0.
			Double valueOf3 = CalcHelpers.addAsDouble(
					this.gstAmountCalculateText.getText().toString().replaceAll("-", "").replaceAll(",", ""), Double.parseDouble(ViewUtils.replaceInText(this.amountInput, ",", "")));
			String str = String.valueOf(roundDecimal(valueOf3));
			this.amountHintView.setText(formatComma(str));
		} else if (!this.addMode) {
			// In subtract mode the stripped GST text and the amount go to
			// CalcHelpers.subtractDoubleFromString; for the example above these are 180.0 and
			// 1180.0.
			this.amountHintView.setText(formatComma(String.valueOf(
					roundDecimal(CalcHelpers.subtractDoubleFromString(
							this.gstAmountCalculateText.getText().toString().replaceAll("-", "").replaceAll(",", ""), Double.parseDouble(ViewUtils.replaceInText(this.amountInput, ",", "")))))));
		}
		// The split is computed only when igstVisible is set; hidden rows keep whatever text they
		// had.
		if (this.igstVisible) {
			// CGST and SGST are each half the unrounded GST, rounded afterwards: 180.0 / 2 = 90.0.
			String str2 = String.valueOf(roundDecimal(Double.valueOf(Double.parseDouble(this.lastResult) / 2.0d)));
			if (this.addMode) {
				this.cgstCalculationText.setText("+" + formatComma(str2));
				this.hintLabel.setText("+" + formatComma(str2));
				// The CGST and SGST rates are half the selected rate, so 18.0 shows as "+9.0%".
				Double divideToDouble = CalcHelpers.divideToDouble(this.gstRates[this.defaultDateFormat], 2.0d);
				this.cgstRateText.setText("+" + roundDecimal(divideToDouble) + "%");
				this.gstLabel3.setText("+" + roundDecimal(divideToDouble) + "%");
				// The IGST rate cell shows the full rate with the mode's sign.
				this.gstLabel1.setText(ExportUtils.appendAndBuild(new StringBuilder("+"), this.gstRates[this.defaultDateFormat], "%"));
				// In add mode the IGST amount cell gets "+" in front of the GST text. In subtract
				// mode the text is copied as is, because it already starts with "-".
				this.gstAmountTwo.setText("+" + this.gstAmountCalculateText.getText().toString());
			} else if (!this.addMode) {
				this.cgstCalculationText.setText("-" + formatComma(str2));
				this.hintLabel.setText("-" + formatComma(str2));
				Double divideToDouble2 = CalcHelpers.divideToDouble(this.gstRates[this.defaultDateFormat], 2.0d);
				this.cgstRateText.setText("-" + roundDecimal(divideToDouble2) + "%");
				this.gstLabel3.setText("-" + roundDecimal(divideToDouble2) + "%");
				this.gstLabel1.setText(ExportUtils.appendAndBuild(new StringBuilder("-"), this.gstRates[this.defaultDateFormat], "%"));
				this.gstAmountTwo.setText(this.gstAmountCalculateText.getText().toString());
			}
		}
    }
    /**
     * Same view as amountInput, the amount field.
     */
    public EditText resOutput;
    /**
     * Same view as finalAmountCalculateText and amountHintView. hidecgstbutton_push sets its hint
     * and clipboard_button copies its text.
     */
    public TextView resLabel;
    public RelativeLayout adsBanner;
    public TableLayout keyboardNumberTable;
    public TableRow IgstTableRow;
    public TableRow CgstTableRow;
    public TableRow SgstTableRow;
    public TableRow displayTableRow;
    public boolean button_sound = false;
    public boolean Is_Vibration_Allowed = false;
    // 1 groups digits in threes, any other value uses the lakh/crore grouping
    public int groupingSystem = 2;
    public boolean Is_comma_allowed = true;
    public boolean IGstIsVisible = false;
    /**
     * Set by requestStoragePermission and onRequestPermissionsResult; true once writing is allowed
     * or not needed.
     */
    public boolean permissionIsGiven = false;
    public final boolean[] allowed = {true, true};


    /**
     * Groups every number in a result string. The text is split into runs of digits and dots and
     * runs of other characters, and each number run goes through groupWithDigitsInListItem. For
     * example, "-1234.5" splits into "-" and "1234.5" and becomes "-1,234.5" with threes grouping.
     */
    public final String formatComma(String normlized_userInput) {
        int i;
        String[] splitArr;
        String afterKHMN_result = "";

        // When grouping is off the input is returned unchanged, including any commas it already
        // has.
        if (commaAllowed) {
            // Existing commas are removed first, so text that is already grouped is grouped again
            // from scratch rather than twice.
            normlized_userInput = normlized_userInput.replace(",", "");

            // The lookarounds split only where a digit-or-dot character meets another character,
            // and they drop nothing, so joining the pieces gives back the original text.
            splitArr = normlized_userInput.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");


            i = splitArr.length;
            StringBuilder index_Step_StringBuilder = new StringBuilder("");
            String index_Step_Result;


            for (i = 0; i < splitArr.length; ++i) {
                // A run of only digits and dots is treated as one number. A run such as "1.2.3"
                // passes here too and is grouped by its first dot.
                if (splitArr[i].matches("[0-9.]+")) {
                    index_Step_Result = groupWithDigitsInListItem(splitArr[i]);
                } else if (splitArr[i].matches("[0-9]+") && !splitArr[i].contains(".")) {
                    index_Step_Result = groupWithDigitsInListItem(splitArr[i]);
                } else
                    index_Step_Result = splitArr[i];


                index_Step_StringBuilder.append(index_Step_Result);
                afterKHMN_result = String.valueOf(index_Step_StringBuilder);
            }

            // Starts empty and is rebuilt after each piece, so an empty input returns "".
            return afterKHMN_result;
        }

        // Reached only when grouping is off.
        return normlized_userInput;
    }


    public final Double roundDecimal(Double val) {
        // A null argument prints as "null", which has no point, so null is returned unchanged.
        // The value is rounded half up to two decimals in plain digits before the split, so
        // 1.2345678E7 is not cut to 1.23E7.
        String str = String.valueOf(val);
        // Rounding is applied only when the printed value contains a dot. Infinity and NaN have
        // none, so they are returned without touching BigDecimal.
        if (str.contains(".")) {
            // BigDecimal.valueOf uses the double's shortest decimal text, so 2.345 rounds half up
            // to 2.35 rather than 2.34.
            String[] splitArr = java.math.BigDecimal.valueOf(val).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString().split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            StringBuilder index_Step_StringBuilder = new StringBuilder("");
            String index_Step_Result = "";

            for (int i = 0; i < splitArr.length; ++i) {
                // The pattern needs at least two characters: one or more digits or dots, then any
                // one character.
                if (splitArr[i].matches("[0-9.]+.")
                ) {
                    // step is the position just after the second decimal. After the two-decimal
                    // scaling the fraction has exactly two digits, so "2.35" has length 5, equal
                    // to step, and is kept as it is.
                    int step = splitArr[i].indexOf(".") + 3;
                    if (splitArr[i].length() > step) {
                        // A longer run is cut after two decimals, with 0.01 added first through
                        // ActivityHelpers.added2 when the third decimal is 5 or more.
                        if (ActivityHelpers.digitAt(splitArr[i], step) >= 5) {
                            splitArr[i] = ActivityHelpers.added2(splitArr[i], 0.01);
                            splitArr[i] = splitArr[i].substring(0, step);
                        } else {
                            splitArr[i] = splitArr[i].substring(0, step);
                        }
                    }
                }

                index_Step_StringBuilder.append(splitArr[i]);
                index_Step_Result = String.valueOf(index_Step_StringBuilder);
            }
            // The joined pieces are parsed back, so 2.345 comes back as 2.35 and -12.3456 as
            // -12.35.
            val = Double.parseDouble(index_Step_Result);
        }
        return val;
    }


    /**
     * Groups one number string using the same rules as formatWithSeparators. decimalPlaces 1 gives
     * groups of three; any other value gives the lakh/crore pattern. Integer parts longer than 102
     * digits return "". The loops advance index along with x, so each insert is counted.
     */
    public final String groupWithDigitsInListItem(String givenStr) {
        int index;
        StringBuilder result = new StringBuilder(givenStr);
        // index is where the integer part ends: at the dot, or at the end of the string.
        if (givenStr.contains(".")) {
            index = givenStr.indexOf(".");
        } else {
            index = givenStr.length();
        }

        // Threes grouping, used when decimalPlaces is 1.
        if (decimalPlaces == 1) {

            // Up to three integer digits need no separator. A leading dot goes to
            // CalcHelpers.insertAtIndex with "0" at position 0.
            if (index >= 0 && index <= 3) {
                if (index == 0) {
                    return CalcHelpers.insertAtIndex(givenStr, 0, "0");
                }
                return givenStr;
            } else if (index == 4 || index == 7 || index == 10 || index == 13 || index == 16 || index == 19 || index == 22 || index == 25 || index == 28 || index == 31 || index == 34 || index == 37 || index == 40 || index == 43 || index == 46 || index == 49 || index == 52 || index == 55 || index == 58 || index == 61 || index == 64 || index == 67 || index == 70 || index == 73 || index == 76 || index == 79 || index == 82 || index == 85 || index == 88 || index == 91 || index == 94 || index == 97 || index == 100) {
                // Lengths 4, 7, 10 and so on start after one digit: "1234567.5" becomes
                // "1,234,567.5".
                for (int x = 1; x < index; index++, x += 4) {
                    result.insert(x, commaSeparator);
                    givenStr = result.toString();
                }

            } else if (index == 5 || index == 8 || index == 11 || index == 14 || index == 17 || index == 20 || index == 23 || index == 26 || index == 29 || index == 32 || index == 35 || index == 38 || index == 41 || index == 44 || index == 47 || index == 50 || index == 53 || index == 56 || index == 59 || index == 62 || index == 65 || index == 68 || index == 71 || index == 74 || index == 77 || index == 80 || index == 83 || index == 86 || index == 89 || index == 92 || index == 95 || index == 98 || index == 101) {
                // Lengths 5, 8, 11 and so on start after two digits: "12345" becomes "12,345".
                for (int x = 2; x < index; index++, x += 4) {
                    result.insert(x, commaSeparator);
                    givenStr = result.toString();
                }

            } else if (index == 6 || index == 9 || index == 12 || index == 15 || index == 18 || index == 21 || index == 24 || index == 27 || index == 30 || index == 33 || index == 36 || index == 39 || index == 42 || index == 45 || index == 48 || index == 51 || index == 54 || index == 57 || index == 60 || index == 63 || index == 66 || index == 69 || index == 72 || index == 75 || index == 78 || index == 81 || index == 84 || index == 87 || index == 90 || index == 93 || index == 96 || index == 99 || index == 102) {
                // Lengths 6, 9, 12 and so on start after three digits: "123456" becomes "123,456".
                for (int x = 3; x < index; index++, x += 4) {
                    result.insert(x, commaSeparator);
                    givenStr = result.toString();
                }

            } else {
                // Integer parts longer than 102 digits match no list and give an empty string.
                return "";
            }

            // givenStr is replaced by the grouped text after each insert, so it holds the final
            // grouping here.
            return givenStr;

        } else {

            // Lakh/crore grouping, used for any decimalPlaces other than 1.
            if (index >= 0 && index <= 3) {
                if (index == 0) {
                    return CalcHelpers.insertAtIndex(givenStr, 0, "0");
                }
                return givenStr;
            } else if (index == 4 || index == 6 || index == 8 || index == 10 || index == 12 || index == 14 || index == 16 || index == 18 || index == 20 || index == 22 || index == 24 || index == 26 || index == 28 || index == 30 || index == 32 || index == 34 || index == 36 || index == 38 || index == 40 || index == 42 || index == 44 || index == 46 || index == 48 || index == 50 || index == 52 || index == 54 || index == 56 || index == 58 || index == 60 || index == 62 || index == 64 || index == 66 || index == 68 || index == 70 || index == 72 || index == 74 || index == 76 || index == 78 || index == 80 || index == 82 || index == 84 || index == 86 || index == 88 || index == 90 || index == 92 || index == 94 || index == 96 || index == 98 || index == 100) {
                // Even lengths from 4 to 100 start after one digit and step by 3. "123456" becomes
                // "1,23,45,6" before the deletion below.
                for (int x = 1; x < index; index++, x += 3) {
                    result.insert(x, commaSeparator);
                    givenStr = result.toString();
                }

            } else if (index == 5 || index == 7 || index == 9 || index == 11 || index == 13 || index == 15 || index == 17 || index == 19 || index == 21 || index == 23 || index == 25 || index == 27 || index == 29 || index == 31 || index == 33 || index == 35 || index == 37 || index == 39 || index == 41 || index == 43 || index == 45 || index == 47 || index == 49 || index == 51 || index == 53 || index == 55 || index == 57 || index == 59 || index == 61 || index == 63 || index == 65 || index == 67 || index == 69 || index == 71 || index == 73 || index == 75 || index == 77 || index == 79 || index == 81 || index == 83 || index == 85 || index == 87 || index == 89 || index == 91 || index == 93 || index == 95 || index == 97 || index == 99 || index == 101) {
                // Odd lengths from 5 to 101 start after two digits: "12345" becomes "12,34,5"
                // before the deletion below.
                for (int x = 2; x < index; index++, x += 3) {
                    result.insert(x, commaSeparator);
                    givenStr = result.toString();
                }

            } else {

                // Lengths beyond 101 give an empty string.
                return "";
            }

            // The last separator lands inside the final three digits; remove it
            if (givenStr.contains(".")) {
                // With a fraction, the separator two characters before the dot is removed:
                // "1,23,45,6.78" becomes "1,23,456.78".
                result.deleteCharAt(givenStr.indexOf(".") - 2);
            } else {
                result.deleteCharAt(givenStr.length() - 2);
            }

        }
        // Returns the builder, which includes the deletion. In the threes branch givenStr is
        // returned instead, but both hold the same text there.
        return result.toString();
    }


    /**
     * Plays the click sound and then the key haptic, each only when its setting is on. Every
     * keypad handler calls it, some before and some after editing.
     */
    public final void playSoundAndVibrate() {
        if (buttonSoundEnabled) {
            // A new player is created on every press. It is handed to LayoutImageShareTask, which is posted
            // on the main looper 200 ms later.
            MediaPlayer btnSnd = MediaPlayer.create(this, R.raw.button_click_sound);
            // The player was just created, so this check looks only at that new instance.
            if (btnSnd.isPlaying()) {
                btnSnd.stop();
                btnSnd.release();
                btnSnd = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            btnSnd.start();
            Handler handler = new Handler(Looper.getMainLooper());
            // The started player is passed to LayoutImageShareTask in mode 1, which is posted to
            // run after 200 ms.
            handler.postDelayed(new LayoutImageShareTask(this, btnSnd, 1), 200);
        }

        if (buttonVibrationEnabled) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the haptic happen even when the system-wide haptic
            // feedback setting is off, so the app's own setting decides.
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }

    }


    /**
     * The decimal point goes into whichever field has focus, including the rate fields.
     */
    public void dotbutton_push(View view) {
        appendInput(getResources().getString(R.string.decimalText));
    }

    /**
     * Shows or hides the IGST, CGST and SGST rows, swaps the final amount hint, recomputes, and
     * saves the new state. The rows and the flag always change together.
     */
    public void hidecgstbutton_push(View view) {


        playSoundAndVibrate();
        SharedPreferences.Editor editor = prefs.edit();
        // When the rows are hidden, the final amount cell shows the hint "Click for IGST"; when
        // they are shown the hint is empty.
        if (igstVisible) {
            igstRow.setVisibility(View.GONE);
            cgstRow.setVisibility(View.GONE);
            sgstRow.setVisibility(View.GONE);
            resLabel.setHint("Click for IGST");
            igstVisible = false;
        } else if (!igstVisible) {
            igstRow.setVisibility(View.VISIBLE);
            cgstRow.setVisibility(View.VISIBLE);
            sgstRow.setVisibility(View.VISIBLE);
            resLabel.setHint("");
            igstVisible = true;
        }
        // Recomputing after the toggle fills the split cells when the rows become visible, because
        // updateGstResult writes them only when igstVisible is true.
        updateGstResult();
        editor.putBoolean("igst_visible_st", igstVisible);
        editor.apply();


    }

    /**
     * Operators are accepted only in the amount field, so rate fields can hold only digits and
     * dots.
     */
    public void plusbutton_push(View view) {
        if (resOutput.isFocused()) {
            appendInput(getResources().getString(R.string.addText));
        }
    }

    /**
     * Brings back the keypad that equal_button or keyboarddownbutton_push hid.
     */
    public void keyupdownbutton_push(View view) {


        playSoundAndVibrate();
        keyboardTable.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the keypad; the fields do not open a system keyboard in its place.
     */
    public void keyboarddownbutton_push(View view) {


        playSoundAndVibrate();
        keyboardTable.setVisibility(View.GONE);
    }


    /**
     * Without the purchase flag, a ready interstitial is shown and the method returns without
     * starting MainActivity. When no interstitial is ready, or for users who have purchased, it
     * opens MainActivity and finishes this screen.
     */
    public void back_button(View view) {

        playSoundAndVibrate();
        Intent intent;
        // Preferences are fetched again under the same name before the purchase flag is read.
        prefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        if (prefs.getBoolean("alreadypurchased_st", false)) {
            intent = new Intent(FinaGstSimple.this, MainActivity.class);
        } else {
            // A true result means the ad took over, so this screen stays open and nothing here
            // navigates.
            if (showInterstitialAd()) return;
            intent = new Intent(FinaGstSimple.this, MainActivity.class);
        }
        startActivity(intent);

        finish();
    }

    // On click for the developer page

    public void opendevloperpagebutton_push(View view) {


        playSoundAndVibrate();
        // Opens the link stored in the devloperpage string resource with ACTION_VIEW, then
        // finishes this screen.
        Uri uri = Uri.parse(getResources().getString(R.string.devloperpage));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
        finish();
    }


    /**
     * Regroups the whole amount field in place when grouping is on, then moves the cursor to the
     * end in every case. For example, "12345+6789" becomes "12,345+6,789" with threes grouping.
     */
    public final void formatDisplay() {
        String inputData;
        int i;
        String[] splitArr;


        if (commaAllowed) {
            // Grouping is redone from the plain text, so a key inserted between digits causes the
            // separators to be recomputed.
            inputData = resOutput.getText().toString();

            String afterKHMN_result = "";

            inputData = inputData.replace(",", "");

            // Splits into numbers and operators in the same way as formatComma, so each operand is
            // grouped separately.
            splitArr = inputData.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");

            String index_Step_Result;

            StringBuilder index_Step_StringBuilder = new StringBuilder("");
            for (i = 0; i < splitArr.length; ++i) {

                // Number runs go through formatWithSeparators; operators and other text pass
                // through unchanged.
                if (splitArr[i].matches("[0-9.]+")) {
                    index_Step_Result = formatWithSeparators(splitArr[i]);
                } else if (splitArr[i].matches("[0-9]+") && !splitArr[i].contains(".")) {
                    index_Step_Result = formatWithSeparators(splitArr[i]);
                } else
                    index_Step_Result = splitArr[i];

                index_Step_StringBuilder.append(index_Step_Result);
                afterKHMN_result = String.valueOf(index_Step_StringBuilder);
            }

            // Setting the text resets the cursor, which is why the end position is applied right
            // after.
            resOutput.setText(afterKHMN_result);
        }
        resOutput.setSelection(resOutput.length());

    }

    /**
     * Sets the display row and field height from the amount length without commas: up to 10
     * characters gives 40 and 35 dp, 11 to 30 gives 80 and 75 dp, and 31 to 70 gives 120 and 115
     * dp. Longer text leaves the heights unchanged.
     */
    public final void adjustDisplayHeight() {

        // Commas are removed before measuring, so grouping does not push a number into a taller
        // band.
        String getUserInput = resOutput.getText().toString();
        getUserInput = getUserInput.replaceAll(",", "");

        int ret_string_length = getUserInput.length();
        ViewGroup.LayoutParams row_params = displayRow.getLayoutParams();
        ViewGroup.LayoutParams rl_params = resOutput.getLayoutParams();
        float post_dimensionsVal;

        // For "1234567890", 10 characters fits the 40 dp row. One more digit moves it to the 80 dp
        // band.
        if (ret_string_length <= 10) {
            row_params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, FinaGstSimple.this.getResources().getDisplayMetrics());
            displayRow.setLayoutParams(row_params);

            post_dimensionsVal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, FinaGstSimple.this.getResources().getDisplayMetrics());
            rl_params.height = (int) post_dimensionsVal;
            resOutput.setLayoutParams(rl_params);
        } else if (ret_string_length >= 11 && ret_string_length <= 30) {
            // The field stays 5 dp shorter than its row in every band.
            row_params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, FinaGstSimple.this.getResources().getDisplayMetrics());
            displayRow.setLayoutParams(row_params);

            post_dimensionsVal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, FinaGstSimple.this.getResources().getDisplayMetrics());
            rl_params.height = (int) post_dimensionsVal;
            resOutput.setLayoutParams(rl_params);
        } else if (ret_string_length >= 31 && ret_string_length <= 70) {
            // 31 to 70 characters is the tallest band.
            row_params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, FinaGstSimple.this.getResources().getDisplayMetrics());
            displayRow.setLayoutParams(row_params);

            post_dimensionsVal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 115, FinaGstSimple.this.getResources().getDisplayMetrics());
            rl_params.height = (int) post_dimensionsVal;
            resOutput.setLayoutParams(rl_params);
        }
    }



    /**
     * Asks for write access only on API 28 and below while it is denied. On newer versions no
     * request is made and the flag is set to true.
     */
    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            permissionIsGiven = false;
            // Request code 100. The answer arrives in onRequestPermissionsResult, and the flag
            // stays false until then.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        } else {
            permissionIsGiven = true;
        }
    }


    /**
     * Sets the flag from the first grant result, whatever the request code. An empty result array,
     * as when the request is interrupted, counts as a denial.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionIsGiven = true;
        } else {
            permissionIsGiven = false;
        }

    }

    /**
     * Clears only the amount field, and only while it has focus. Rate fields are not affected, and
     * nothing plays when another field has focus.
     */
    public void allClrearbutton_push(View view) {


        if (resOutput.isFocused()) {
            playSoundAndVibrate();
            resOutput.setText("");
            adjustDisplayHeight();
            // With an empty amount, updateGstResult blanks all the result cells.
            updateGstResult();
        }
    }

    /**
     * Copies the final amount cell to the clipboard and reports what happened in a short toast.
     */
    public void clipboard_button(View view) {
        playSoundAndVibrate();
        // The final amount cell is read, not the GST amount or the typed amount.
        String gstValResult = resLabel.getText().toString();
        String msg;
        // An empty cell puts nothing on the clipboard and shows "Empty calculation".
        if (resLabel.length() < 1) msg = "Empty calculation";
        else {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", gstValResult);
            clipboard.setPrimaryClip(clip);
            msg = "Copied to clipboard";
        }
        Toast.makeText(FinaGstSimple.this, msg, Toast.LENGTH_SHORT).show();

    }

    /**
     * Each digit handler passes its own string resource to appendInput, which decides which field
     * receives it.
     */
    public void twobutton_push(View view) {
        appendInput(getResources().getString(R.string.twoText));
    }

    public void sixbutton_push(View view) {
        appendInput(getResources().getString(R.string.sixText));
    }

    public void onebutton_push(View view) {
        appendInput(getResources().getString(R.string.oneText));
    }

    public void zerobutton_push(View view) {
        appendInput(getResources().getString(R.string.zeroText));
    }

    public void sevenbutton_push(View view) {
        appendInput(getResources().getString(R.string.sevenText));
    }

    /**
     * The minus key works like plus: it is ignored unless the amount field has focus.
     */
    public void minusbutton_push(View view) {
        if (resOutput.isFocused()) {
            appendInput(getResources().getString(R.string.subtractText));
        }
    }

    /**
     * The divide symbol inserted here is the one equal_button replaces with "/" before evaluating.
     */
    public void dividebutton_push(View view) {
        if (resOutput.isFocused()) {
            appendInput(getResources().getString(R.string.divideText));
        }
    }

    /**
     * The "00" key inserts two characters at once, so a rate field holding 4 characters can reach
     * 6.
     */
    public void doublezerobutton_push(View view) {
        appendInput(getResources().getString(R.string.doublezerotext));
    }

    public void eightbutton_push(View view) {
        appendInput(getResources().getString(R.string.eightText));
    }

    public void ninebutton_push(View view) {
        appendInput(getResources().getString(R.string.nineText));
    }

    public void fivebutton_push(View view) {
        appendInput(getResources().getString(R.string.fiveText));
    }

    public void fourbutton_push(View view) {
        appendInput(getResources().getString(R.string.fourText));
    }

    /**
     * The multiply symbol inserted here is the one equal_button replaces with "*" before
     * evaluating.
     */
    public void multiplybutton_push(View view) {
        if (resOutput.isFocused()) {
            appendInput(getResources().getString(R.string.multiplyText));
        }
    }

    public void threebutton_push(View view) {
        appendInput(getResources().getString(R.string.threeText));
    }
    // ========= GST Simple Calculator methods Ends=============
}
