/*
 * Runs a BMI calculator screen. Five text fields (age, feet, inches, centimetres, weight) are
 * filled from an on-screen keypad. calculate() checks the fields, converts height to metres and
 * weight to kilograms, and writes the results into numbered result TextViews. Ages above 20 are
 * rated against fixed adult BMI bands and get a rotating meter needle, while ages 2 to 20 go
 * through updateResults(), which rates the BMI against per-age tables for the selected gender.
 * Keypad input, spinner choices and gender are saved to the "userdata" SharedPreferences and
 * restored in onCreate. The constructor makes several field names share the same theme arrays and
 * p_theme() fills them, so p_theme() must run after onCreate has bound the views; ads load only
 * when the purchase flag is off.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import util.TextJoiner;
import expression.ExpressionEvaluator;
import listeners.TextHelpers;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import app.listeners.BmiAdLoadCallback;
import app.listeners.CalcHelpers;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import org.joda.time.DateTime;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import com.google.android.gms.internal.ads.ScreenHelpers;
import app.base.BaseActivity;
import app.listeners.ButtonTouchListener;
import app.listeners.BmiAdEventCallback;
import app.listeners.UiHelper2;
import app.listeners.ViewUtils;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;
import com.airbnb.lottie.LottieAnimationView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import app.base.ClickDispatcher;
import app.listeners.BackPressCallback;
import app.listeners.EmptyCallback;
import app.listeners.FocusTouchListener;
import app.listeners.LayoutImageShareTask;
import app.listeners.ToolActionTask;
import com.google.android.gms.ads.MobileAds;
import app.listeners.BmiShareClickListener;
import android.view.animation.RotateAnimation;
import helpers.DoubleMath;
import app.util.ExportUtils;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.HapticFeedbackConstants;


/**
 * The activity also listens to both unit spinners through onItemSelected. Many fields are public,
 * and several exist under two or more names that refer to one object: the constructor aliases the
 * theme arrays, and field initialisers such as results = resultViews alias the view arrays. A
 * change made through one name is therefore seen through all of them.
 */
public class Tool_bmi_calculator extends BaseActivity implements AdapterView.OnItemSelectedListener {

    /**
     * A blank final that gets its value 0 in the static initialiser below; Java requires it to be
     * assigned exactly once there.
     */
    public static final int DEFAULT_INT;

    // UI
    public ScrollView scrollView;

    /**
     * Weight unit spinner bound to R.id.weight_spinner. calculate treats its id 0 as kilograms
     * taken as typed and id 1 as pounds multiplied by 0.4536. The selected item's text is appended
     * as the unit label of the weight ranges.
     */
    public Spinner unitSpinner;
    /**
     * Height unit spinner bound to R.id.height_spinner. Id 0 makes calculate read the centimetre
     * field, and id 1 makes it read the feet and inches pair.
     */
    public Spinner heightSpinner;

    // AdMob
    public InterstitialAd interstitialAd;
    public FrameLayout adPlaceholder;
    /**
     * Root layout bound to R.id.mainlayout. Both ad loaders request only while it is shown, its
     * top padding reserves room for the banner, and playClickFeedback uses it as the view for
     * haptic feedback.
     */
    public RelativeLayout bannerLayout;
    public Dialog dialog;

    /**
     * The "userdata" preferences, opened in onCreate before anything reads them. onCreate and
     * back_button reopen the file by the same name, which gives back the same settings store.
     */
    public SharedPreferences prefs;
    public FrameLayout imageContainer;

    // Tables
    public TableRow upperRow;
    public TableRow lowerRow;
    public ImageView imageIndicator1;
    public ImageView imageIndicator2;
    public ImageView imageIndicator3;
    public ImageView imageIndicator4;
    public ImageView imageIndicator5;
    public View contentView;

    // Layout
    public boolean loadBanner = false;
    /**
     * Height in pixels of the adaptive banner size chosen in onCreate. updateBannerPadding
     * compares it with bannerHeightStored to decide whether the layout needs new padding.
     */
    public float bannerHeight = 0.0F;
    /**
     * Last banner height applied to the layout and saved under "banner_height_st".
     */
    public float bannerHeightStored = 0.0F;
    /**
     * Number of banner requests made by loadBannerAd; requests stop once it passes 15.
     */
    public int countBannerAdLoad = 0;
    /**
     * While true, loadInterstitialAd makes no request at all.
     */
    public boolean interstitialRequested = false;
    /**
     * Number of interstitial requests made by loadInterstitialAd; requests stop once it passes 20.
     */
    public int interstitialCount = 0;

    // Backend
    public String expr = "";
    public final String[] constantValues = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0",
            "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    public boolean vfFbmi = false;
    public boolean controlDisplay = false;
    public int cFdecimal = 2;
    public boolean bmiDecimal = true;
    public int selected_height = 0;
    public boolean getTheme = true;

    // find views
    public final TableRow[] ageTableRows = {null, null, null, null};
    public final LinearLayout[] resultContainers = {null, null, null, null, null};
    public final TextView[] resultTabs = {null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null};
    public final EditText[] editTextsResults = {null, null, null, null, null};
    public final String[] bmiCats = {"Essential", "Athletes", "Fitness", "Average", "Obese"};
    /**
     * Per-age BMI thresholds read by updateResults. Row r serves ages from r+2 up to just under
     * r+3, and row 18 serves age exactly 20. The three columns split BMI into four bands: below
     * column 0, column 0 through column 1, above column 1 through column 2, and above column 2.
     * The values are strings: each comparison parses them with Double.parseDouble, and they also
     * appear unchanged as band labels.
     */
    public final String[][] maleStandards = {
            {"14.7", "18.2", "19.4"},
            {"14.3", "17.4", "18.3"},
            {"14.0", "16.9", "17.8"},
            {"13.8", "16.8", "18.0"},
            {"13.7", "17.0", "18.5"},
            {"13.7", "17.4", "19.2"},
            {"13.8", "17.9", "20.1"},
            {"14.0", "18.6", "21.1"},
            {"14.2", "19.4", "22.5"},
            {"14.5", "20.2", "23.5"},
            {"15.0", "21.0", "24.6"},
            {"15.4", "21.8", "25.6"},
            {"16.0", "22.6", "26.3"},
            {"16.5", "23.4", "27.0"},
            {"17.1", "24.2", "27.7"},
            {"17.7", "24.9", "28.4"},
            {"18.2", "25.6", "29.0"},
            {"18.7", "26.3", "30.0"},
            {"19.1", "27.0", "30.8"}
    };

    /**
     * Same layout as maleStandards; updateResults reads this table when isMale is false.
     */
    public final String[][] femaleStandards = {
            {"14.4", "18.0", "19.2"},
            {"14.0", "17.2", "18.3"},
            {"13.7", "16.8", "18.0"},
            {"13.5", "16.8", "18.3"},
            {"13.4", "17.1", "19.0"},
            {"13.4", "17.6", "19.7"},
            {"13.5", "18.3", "20.8"},
            {"13.7", "19.1", "21.8"},
            {"14.0", "19.9", "22.8"},
            {"14.4", "20.8", "23.9"},
            {"14.8", "21.7", "25.3"},
            {"15.3", "22.5", "26.3"},
            {"15.8", "23.3", "27.0"},
            {"16.3", "24.0", "28.4"},
            {"16.8", "24.6", "28.7"},
            {"17.2", "25.2", "29.8"},
            {"17.5", "25.7", "30.8"},
            {"17.8", "26.1", "31.5"},
            {"17.8", "26.1", "31.5"}
    };

    public boolean vfFbmiAge = true;
    public int themeAge = 0;
    public int getColor = 0;
    public float bmiDecAge = 0.0F;
    /**
     * Despite its name, holds the weight in kilograms. calculate stores the kilogram field as
     * typed, or the pound field times 0.4536, and then uses the value for bmi, the adult BMR and
     * the water intake.
     */
    public Double ageValue;
    public Double heightValue;
    public Double weightValue;
    public boolean ageMode;
    public int selected_category;
    /**
     * The constructor points this at the same three-slot array as tintColors, bmiColores and
     * theme_colors.
     */
    public final ColorStateList[] colorRipples;
    /**
     * Same array as colorResIds and theme_font_colors.
     */
    public final int[] themeColors;
    /**
     * Same array as themeFlags, themeChecking and theme_colors_status, which starts as {true,
     * true}.
     */
    public final boolean[] switchStates;
    public int screenWidth;
    public int screenHeight;
    /**
     * Length in milliseconds of the press scale animation used by scaleView. p_theme loads it from
     * "scale_animation_speed_st" with a default of 50, so it is 0 until p_theme has run.
     */
    public int animationDuration;
    public float scaleFactor;

    static {
        DEFAULT_INT = 0;
    }

    // Scales the view around its centre, cancelling a running animation first
    public static void scaleView(Tool_bmi_calculator activity, View view, float scaleX, float scaleY) {
        // Cancelling a running animation ends it before the new one is attached. The new animation
        // always starts from scale 1.0, not from the point where the old one stopped.
        Animation running = view.getAnimation();
        if (running != null && !running.hasEnded()) {
            running.cancel();
        }
        // The pivot is the view's centre in absolute pixels, so a 200 by 100 view scales about the
        // point (100, 50).
        float pivotX = view.getWidth() / 2.0F;
        float pivotY = view.getHeight() / 2.0F;
        Animation animation = new ScaleAnimation(1.0F, scaleX, 1.0F, scaleY, Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
        // The duration comes from animationDuration, which p_theme reads from preferences (50 ms
        // by default).
        animation.setDuration(activity.animationDuration);
        // fillAfter keeps the view at the end scale after the animation finishes, until another
        // animation replaces it.
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    // Requests an interstitial ad while the screen is shown, with a limited number of tries
    public static void loadInterstitialAd(Tool_bmi_calculator activity) {
        // View.isShown is true only when bannerLayout and all its ancestors are visible and
        // attached, so no request goes out while the screen is hidden.
        if (activity.bannerLayout.isShown()) {
            int count = activity.interstitialCount;
            // The check lets counts 0 through 20 pass, so this method makes at most 21
            // interstitial requests per activity instance. Setting interstitialRequested stops the
            // requests earlier.
            if (count <= 20 && !activity.interstitialRequested) {
                activity.interstitialCount = count + 1;
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                AdRequest request = new AdRequest(requestBuilder);
                // The result goes to BmiAdLoadCallback with code 1; the first request, made in
                // onCreate, uses code 0 instead.
                InterstitialAd.load(activity,
                        activity.getResources().getString(R.string.interstitialid), request,
                        new BmiAdLoadCallback(activity, 1));
            }
        }
    }

    // Applies a changed banner height to the layout and stores it
    public static void updateBannerPadding(Tool_bmi_calculator activity) {
        // Nothing happens when the height is unchanged, so repeated calls do not rewrite the
        // layout or the preference. The comparison is an exact float equality.
        float storedHeight = activity.bannerHeightStored;
        float height = activity.bannerHeight;
        if (storedHeight != height) {
            activity.bannerHeightStored = height;
            // Top padding equal to the banner height keeps the content below the banner.
            // Math.round turns the float pixel height into the int padding; for example, 131.25
            // becomes 131.
            activity.bannerLayout.setPadding(0, Math.round(height), 0, 0);
            TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.MATCH_PARENT);
            // Weight 1.15 with 5 dp side and bottom margins repeats the layout that onCreate
            // applies from the saved height, so both paths size the table bound to
            // all_number_button the same way.
            params.weight = 1.15F;
            // applyDimension converts 5 dp to pixels for the screen density; for example, 5 dp at
            // density 3.0 gives 15 px.
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F,
                    activity.getResources().getDisplayMetrics());
            params.setMargins(margin, 0, margin, margin);
            activity.contentTable.setLayoutParams(params);
            SharedPreferences.Editor editor = activity.prefs.edit();
            // Saving the height lets the next onCreate apply the same padding before any banner
            // has loaded.
            editor.putFloat("banner_height_st", activity.bannerHeightStored);
            editor.apply();
        }
    }

    // Requests a banner ad while the screen is shown, with a limited number of tries
    public static void loadBannerAd(Tool_bmi_calculator activity) {
        if (activity.bannerLayout.isShown()) {
            int count = activity.countBannerAdLoad;
            // Counts 0 through 15 pass, so this method makes at most 16 banner requests; the
            // loadBanner flag stops them earlier.
            if (count <= 15 && !activity.loadBanner) {
                activity.countBannerAdLoad = count + 1;
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                AdRequest request = new AdRequest(requestBuilder);
                // The banner stays invisible while loading. The outcome goes to BmiAdEventCallback
                // with code 1, while onCreate's first load uses code 0.
                activity.bannerAd.setVisibility(View.INVISIBLE);
                activity.bannerAd.loadAd(request);
                activity.bannerAd.setAdListener(new BmiAdEventCallback(activity, 1));
            }
        }
    }

    // Formats values with a decimal point, whole numbers stay as they are
    public static String formatDecimal(String value) {
        // Only strings that contain a dot go through CalcHelpers.formatNumber with the format
        // built from "#" and 1, so a value such as "65" comes back as it is. trimZero does the
        // same but passes 2 instead of 1.
        return value.contains(".") ? CalcHelpers.formatNumber(value, CalcHelpers.createDecimalFormat("#", 1)) : value;
    }

    // Today's date in the format selected in the settings
    public final String getCurrentDate() {
        // The format index comes from "date_format_selected_st" and defaults to 3, the
        // day/month/year form built below.
        int dateFormatIndex = prefs.getInt("date_format_selected_st", 3);
        // Calendar.MONTH is zero-based and gets +1 below, so months index this array at 1 to 12
        // and slot 0 is never read.
        String[] monthNames = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        Calendar calendar = Calendar.getInstance();
        int[] dateParts = new int[3];
        dateParts[0] = calendar.get(Calendar.DAY_OF_MONTH);
        dateParts[1] = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        dateParts[2] = year;
        int day = dateParts[0];
        int month = dateParts[1];
        String formattedDate;
        StringBuilder builder;
        String yearText;
        String dayMonthDigits;
        String dayMonthText;
        // Each case builds one layout and pads a day or month below 10 with a leading 0. An index
        // outside 0 to 7 gives an empty string.
        switch (dateFormatIndex) {
            case 0:
                {
                    // Puts the padded day first, then a space and the short month name, then a
                    // space and the year.
                    dayMonthText = TextHelpers.startBuilder(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day), " ")
                            .append(monthNames[month]).toString();
                    builder = new StringBuilder();
                    builder.append(dayMonthText);
                    builder.append(" ");
                    yearText = String.valueOf(year);
                    formattedDate = builder.append(yearText).toString();
                    break;
                }
            case 1:
                {
                    // Puts the month name first, then the day (with a leading 0 below 10), then a
                    // space and the year.
                    String firstPart = monthNames[month];
                    StringBuilder partBuilder = new StringBuilder();
                    partBuilder.append(firstPart);
                    if (day < 10) {
                        partBuilder.append(" 0");
                    } else {
                        partBuilder.append(" ");
                    }
                    dayMonthText = CalcHelpers.appendIntAsString(day, partBuilder);
                    builder = new StringBuilder();
                    builder.append(dayMonthText);
                    builder.append(" ");
                    yearText = String.valueOf(year);
                    formattedDate = builder.append(yearText).toString();
                    break;
                }
            case 2:
                {
                    // Builds the month name and padded day as in case 1, then adds a comma through
                    // TextHelpers.startBuilder before the year.
                    String firstPart = monthNames[month];
                    StringBuilder partBuilder = new StringBuilder();
                    partBuilder.append(firstPart);
                    if (day < 10) {
                        partBuilder.append(" 0");
                    } else {
                        partBuilder.append(" ");
                    }
                    builder = TextHelpers.startBuilder(CalcHelpers.appendIntAsString(day, partBuilder), ",");
                    yearText = String.valueOf(year);
                    formattedDate = builder.append(yearText).toString();
                    break;
                }
            case 3:
                {
                    // Builds dd/MM/yyyy; the day and the month each get a 0 in front when they are
                    // below 10.
                    String firstPart = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                    StringBuilder partBuilder = new StringBuilder();
                    partBuilder.append(firstPart);
                    if (month < 10) {
                        partBuilder.append("/0");
                    } else {
                        partBuilder.append("/");
                    }
                    dayMonthDigits = CalcHelpers.appendIntAsString(month, partBuilder);
                    builder = new StringBuilder();
                    builder.append(dayMonthDigits);
                    builder.append("/");
                    yearText = String.valueOf(year);
                    formattedDate = builder.append(yearText).toString();
                    break;
                }
            case 4:
                {
                    // Builds MM/dd/yyyy, the month-first version of case 3.
                    String firstPart = month < 10 ? CalcHelpers.appendIntAsString(month, new StringBuilder("0")) : String.valueOf(month);
                    StringBuilder partBuilder = new StringBuilder();
                    partBuilder.append(firstPart);
                    if (day < 10) {
                        partBuilder.append("/0");
                    } else {
                        partBuilder.append("/");
                    }
                    dayMonthDigits = CalcHelpers.appendIntAsString(day, partBuilder);
                    builder = new StringBuilder();
                    builder.append(dayMonthDigits);
                    builder.append("/");
                    yearText = String.valueOf(year);
                    formattedDate = builder.append(yearText).toString();
                    break;
                }
            case 5:
                {
                    // Builds the day and month separated by a dot, each padded to two digits, then
                    // adds another dot and the year.
                    String firstPart = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                    StringBuilder partBuilder = new StringBuilder();
                    partBuilder.append(firstPart);
                    if (month < 10) {
                        partBuilder.append(".0");
                    } else {
                        partBuilder.append(".");
                    }
                    formattedDate = CalcHelpers.appendIntAsString(year, TextHelpers.startBuilder(CalcHelpers.appendIntAsString(month, partBuilder), "."));
                    break;
                }
            case 6:
                {
                    // Same as case 3, but with dashes instead of slashes.
                    String firstPart = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                    StringBuilder partBuilder = new StringBuilder();
                    partBuilder.append(firstPart);
                    if (month < 10) {
                        partBuilder.append("-0");
                    } else {
                        partBuilder.append("-");
                    }
                    builder = TextHelpers.startBuilder(CalcHelpers.appendIntAsString(month, partBuilder), "-");
                    yearText = String.valueOf(year);
                    formattedDate = builder.append(yearText).toString();
                    break;
                }
            case 7:
                {
                    // Puts the year first, then the month and the day, each after a dash and
                    // padded to two digits, giving yyyy-MM-dd.
                    String firstPart = String.valueOf(year);
                    StringBuilder partBuilder = new StringBuilder();
                    partBuilder.append(firstPart);
                    if (month < 10) {
                        partBuilder.append("-0");
                    } else {
                        partBuilder.append("-");
                    }
                    String yearMonthText = CalcHelpers.appendIntAsString(month, partBuilder);
                    builder = new StringBuilder();
                    builder.append(yearMonthText);
                    if (day < 10) {
                        builder.append("-0");
                    } else {
                        builder.append("-");
                    }
                    yearText = String.valueOf(day);
                    formattedDate = builder.append(yearText).toString();
                    break;
                }
            default:
                formattedDate = "";
                break;
        }
        // A second, unpadded day/month/year string is built only for parsing. When parsing, the
        // dd/MM/yyyy pattern also accepts a single-digit day or month.
        String parseableDate = CalcHelpers.appendThreeInts(day, new StringBuilder(), "/", month, "/", year);
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long time = format.parse(parseableDate).getTime();
            // Day of week is computed but not used
            new DateTime(time).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }
    /**
     * Theme index 0 to 59, loaded from "theme_color_store_st" (default 2) before p_theme runs. Any
     * other value leaves the theme slots as they were.
     */
    public int selectedOption=0;
    /**
     * Table bound to R.id.all_number_button. The keypad buttons hide or show it, and
     * updateBannerPadding and onCreate resize it.
     */
    public TableLayout contentTable;
    /**
     * Copy of isDayMode set in onCreate. The theme code, the dialogs and the spinners treat true
     * as the day look.
     */
    public boolean animateEnabled = true;
    /**
     * Loaded by p_theme from "scale_down_value_st", with 0.9 as the default.
     */
    public float dimAlpha;

    /**
     * Resolved colour ints for the current theme; p_theme writes slots 1 and 2. Same array as
     * themeColors and theme_font_colors.
     */
    public final int[] colorResIds;
    /**
     * Two flags that start true; p_theme clears one or both for certain themes, and this class
     * never sets them back to true. Flag 0 decides the text colour on views tinted with
     * tintColors[1], and flag 1 on views tinted with tintColors[2].
     */
    public final boolean[] themeFlags;
    /**
     * Slot 0 is the day-mode key background; slots 1 and 2 are the theme's primary and secondary
     * tints. All three start null.
     */
    public final ColorStateList[] tintColors;
    public final LinearLayout[] categoryLayouts = {null, null, null, null, null};
    /**
     * The 33 result TextViews text_v_0 to text_v_32. The indices this class uses are 3 for the
     * result title, 4 for the BMI value, 5 for the coloured category label, 9 for BMR, 10 for body
     * fat, 11 for water in litres, 13 for the body fat category, 14 for water in ounces, 16 for
     * the weight range, 17 as the copy check, and 22 and 27 to 30 for band labels.
     */
    public final TextView[] resultViews = {null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null};
    /**
     * The five EditTexts bound in onCreate. Their order (age, feet, inches, centimetres, weight)
     * is the index order used by calculate, appendToInput and the saved preference keys.
     */
    public final EditText[] inputFields = {null, null, null, null, null};
    public ImageView iconFirst;
    /**
     * Bound to R.id.bmi_image_2; calculate rotates it about its bottom centre to show the adult
     * BMI.
     */
    public ImageView animationView;


    // Applies the selected theme colors and the day/night look to the screen's views.
    public final void p_theme() {
        // First pass: picks the two theme ColorStateLists for indices 0 to 59. Any other index
        // leaves slots 1 and 2 unchanged, which is null on the first run.
        switch (selectedOption) {
            case 0:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_0_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_0_2);
                break;
            case 1:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_1_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_1_2);
                break;
            case 2:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_2_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_2_2);
                break;
            case 3:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_3_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_3_2);
                break;
            case 4:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_4_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_4_2);
                break;
            case 5:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_5_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_5_2);
                break;
            case 6:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_6_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_6_2);
                break;
            case 7:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_7_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_7_2);
                break;
            case 8:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_8_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_8_2);
                break;
            case 9:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_9_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_9_2);
                break;
            case 10:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_10_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_10_2);
                break;
            case 11:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_11_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_11_2);
                break;
            case 12:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_12_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_12_2);
                break;
            case 13:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_13_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_13_2);
                break;
            case 14:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_14_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_14_2);
                break;
            case 15:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_15_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_15_2);
                break;
            case 16:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_16_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_16_2);
                break;
            case 17:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_17_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_17_2);
                break;
            case 18:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_18_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_18_2);
                break;
            case 19:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_19_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_19_2);
                break;
            case 20:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_20_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_20_2);
                break;
            case 21:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_21_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_21_2);
                break;
            case 22:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_22_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_22_2);
                break;
            case 23:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_23_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_23_2);
                break;
            case 24:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_24_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_24_2);
                break;
            case 25:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_25_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_25_2);
                break;
            case 26:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_26_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_26_2);
                break;
            case 27:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_27_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_27_2);
                break;
            case 28:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_28_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_28_2);
                break;
            case 29:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_29_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_29_2);
                break;
            case 30:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_30_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_30_2);
                break;
            case 31:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_31_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_31_2);
                break;
            case 32:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_32_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_32_2);
                break;
            case 33:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_33_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_33_2);
                break;
            case 34:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_34_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_34_2);
                break;
            case 35:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_35_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_35_2);
                break;
            case 36:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_36_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_36_2);
                break;
            case 37:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_37_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_37_2);
                break;
            case 38:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_38_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_38_2);
                break;
            case 39:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_39_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_39_2);
                break;
            case 40:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_40_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_40_2);
                break;
            case 41:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_41_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_41_2);
                break;
            case 42:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_42_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_42_2);
                break;
            case 43:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_43_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_43_2);
                break;
            case 44:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_44_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_44_2);
                break;
            case 45:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_45_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_45_2);
                break;
            case 46:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_46_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_46_2);
                break;
            case 47:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_47_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_47_2);
                break;
            case 48:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_48_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_48_2);
                break;
            case 49:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_49_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_49_2);
                break;
            case 50:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_50_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_50_2);
                break;
            case 51:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_51_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_51_2);
                break;
            case 52:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_52_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_52_2);
                break;
            case 53:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_53_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_53_2);
                break;
            case 54:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_54_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_54_2);
                break;
            case 55:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_55_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_55_2);
                break;
            case 56:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_56_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_56_2);
                break;
            case 57:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_57_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_57_2);
                break;
            case 58:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_58_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_58_2);
                break;
            case 59:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_59_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_59_2);
                break;
        }

        // Second pass: stores the same two colours as plain ints and, for some themes, clears a
        // flag depending on day or night. For example, theme 12 clears flag 0 by day and flag 1 by
        // night, while themes 0 and 1 clear nothing.
        switch (selectedOption) {
            case 0:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_0_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_1_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_2_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_2_2);
                if (animateEnabled) {
                    themeFlags[1] = false;
                }
                break;
            case 3:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_3_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_3_2);
                if (animateEnabled) {
                    themeFlags[0] = false;
                }
                break;
            case 4:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_4_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_4_2);
                if (!animateEnabled) {
                    themeFlags[1] = false;
                }
                break;
            case 5:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_5_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_5_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                }
                break;
            case 6:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_6_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_7_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_8_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_9_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_10_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_11_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_12_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_12_2);
                if (animateEnabled) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 13:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_13_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_13_2);
                if (animateEnabled) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 14:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_14_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_14_2);
                if (animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 15:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_15_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_15_2);
                if (animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 16:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_16_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_16_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 17:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_17_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_17_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 18:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_18_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_18_2);
                if (animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 19:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_19_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_19_2);
                if (animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 20:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_20_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_20_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                }
                break;
            case 21:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_21_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_21_2);
                if (!animateEnabled) {
                    themeFlags[1] = false;
                }
                break;
            case 22:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_22_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_22_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 23:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_23_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_23_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 24:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_24_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_24_2);
                if (!animateEnabled) {
                    themeFlags[1] = false;
                }
                break;
            case 25:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_25_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_25_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                }
                break;
            case 26:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_26_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_26_2);
                if (animateEnabled) {
                    themeFlags[1] = false;
                }
                break;
            case 27:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_27_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_27_2);
                if (animateEnabled) {
                    themeFlags[0] = false;
                }
                break;
            case 28:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_28_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_29_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_30_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_30_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 31:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_31_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_31_2);
                if (!animateEnabled) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 32:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_32_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_32_2);
                if (animateEnabled) {
                    themeFlags[0] = false;
                }
                break;
            case 33:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_33_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_33_2);
                if (animateEnabled) {
                    themeFlags[1] = false;
                }
                break;
            case 34:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_34_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_34_2);
                if (!animateEnabled) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 35:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_35_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_35_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 36:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_36_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_36_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 37:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_37_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_37_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 38:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_38_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_38_2);
                if (!animateEnabled) {
                    themeFlags[1] = false;
                }
                break;
            case 39:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_39_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_39_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                }
                break;
            case 40:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_40_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_40_2);
                if (animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 41:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_41_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_41_2);
                if (animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 42:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_42_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_43_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_44_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_44_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 45:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_45_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_45_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 46:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_46_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_46_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 47:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_47_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_47_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 48:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_48_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_48_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                }
                break;
            case 49:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_49_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_49_2);
                if (!animateEnabled) {
                    themeFlags[1] = false;
                }
                break;
            case 50:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_50_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_51_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_52_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_52_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 53:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_53_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_53_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 54:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_54_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_54_2);
                if (!animateEnabled) {
                    themeFlags[1] = false;
                }
                break;
            case 55:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_55_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_55_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                }
                break;
            case 56:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_56_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_56_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 57:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_57_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_57_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 58:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_58_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_58_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 59:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_59_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_59_2);
                if (!animateEnabled) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
        }

        // Despite its name, colorWhite holds the R.color.black colour, and colorFilterWhiteTint is
        // a black tint. Both serve as the dark text or icon colour below.
        int colorWhite = this.getResources().getColor(R.color.black);
        ColorStateList colorFilterWhiteTint = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.black);
        ColorStateList colorFilterTintWhite = ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_0));

        // The check requires API 26, where the light navigation bar flag exists. By day the light
        // flags are added and the bars get theme_white_0; by night the flags are removed and the
        // bars get theme_black_1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final Window window = getWindow();
            final View root = window.getDecorView();
            int color = this.getResources().getColor(R.color.theme_black_0);
            if (animateEnabled) {
                // Each flag is OR-ed into the value read back from the decor view, so other system
                // UI flags that are already set are kept.
                root.setSystemUiVisibility(root.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                root.setSystemUiVisibility(root.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                color = this.getResources().getColor(R.color.theme_white_0);
            } else {
                // AND with the complement removes only the light flags and keeps every other flag.
                root.setSystemUiVisibility(root.getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
                root.setSystemUiVisibility(root.getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR));
                color = this.getResources().getColor(R.color.theme_black_1);
            }
            // ScreenHelpers.colorSystemBars receives FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and the
            // same colour for both the status bar and the navigation bar.
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, color, color);
        }

        findViewById(R.id.result_scroll_view).setBackgroundTintList(tintColors[1]);

        // The 19 keypad buttons keyboard_button_0 to keyboard_button_18, at the indices the loops
        // below expect.
        final Button[] buttons = new Button[]{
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
                (Button) findViewById(R.id.keyboard_button_18),
        };

        final ImageView[] imageViews = new ImageView[]{
                (ImageView) findViewById(R.id.top_bar_button_0),
                (ImageView) findViewById(R.id.top_bar_button_1),
                (ImageView) findViewById(R.id.top_bar_button_2),
        };

        final ImageView[] imageViews2 = new ImageView[]{
                (ImageView) findViewById(R.id.keyboard_image_0),
        };

        final TextView textView_non_text_0 = (TextView) findViewById(R.id.title_non_text_0);
        final TextView textView_non_text_1 = (TextView) findViewById(R.id.title_non_text_1);

        textView_non_text_0.setBackgroundTintList(tintColors[1]);
        textView_non_text_1.setBackgroundTintList(tintColors[1]);

        // By day, tintColors[0] becomes theme_white_1 and serves as the background for every key
        // not picked out below.
        if (animateEnabled) {
            tintColors[0] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_white_1);
            for (int i = 0; i < 19; i++) {
                // Keys 7, 8, 12, 13, 17 and 18 take the primary tint, and key 3 takes the
                // secondary tint. The rest get the white key tint and black text. The
                // primary-tinted keys and the two title views get black text only while
                // themeFlags[0] is true.
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    buttons[i].setBackgroundTintList(tintColors[1]);
                    if (themeFlags[0]) {
                        buttons[i].setTextColor(colorWhite);
                        textView_non_text_0.setTextColor(colorWhite);
                        textView_non_text_1.setTextColor(colorWhite);
                    }
                } else if (i == 3) {
                    buttons[i].setBackgroundTintList(tintColors[2]);
                    if (themeFlags[1]) {
                        buttons[i].setTextColor(colorWhite);
                    }
                } else {
                    buttons[i].setTextColor(colorWhite);
                    buttons[i].setBackgroundTintList(tintColors[0]);
                }
            }
            // keyboard_image_0 takes the secondary tint, and it gets a black icon tint only while
            // themeFlags[1] is true.
            imageViews2[0].setBackgroundTintList(tintColors[2]);
            if (themeFlags[1]) {
                imageViews2[0].setImageTintList(colorFilterWhiteTint);
            }
            bannerLayout.setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_0)));
            contentTable.setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_0)));
            scrollView.setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_0)));

            for (int i = 0; i < 3; i++) {
                imageViews[i].setImageTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.black)));
                imageViews[i].setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_0)));
            }
        } else {
            // By night the same keys get the theme tints, but the flags work the other way: black
            // text goes on only when the flag has been cleared. The other keys keep their layout
            // colours.
            for (int i = 0; i < 19; i++) {
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    buttons[i].setBackgroundTintList(tintColors[1]);
                    if (!themeFlags[0]) {
                        buttons[i].setTextColor(colorWhite);
                        textView_non_text_0.setTextColor(colorWhite);
                        textView_non_text_1.setTextColor(colorWhite);
                    }
                } else if (i == 3) {
                    buttons[i].setBackgroundTintList(tintColors[2]);
                    if (!themeFlags[1]) {
                        buttons[i].setTextColor(colorWhite);
                    }
                }
            }
            imageViews2[0].setBackgroundTintList(tintColors[2]);
            if (!themeFlags[1]) {
                imageViews2[0].setImageTintList(colorFilterWhiteTint);
            }
        }

        // Day-only recolouring of the result area, the inputs and the spinners; at night these
        // views keep the colours from the layout.
        if (animateEnabled) {
            iconFirst.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            animationView.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));

            for (int i = 0; i < resultViews.length; i++) {
                // Result views 9, 10, 11 and 16 keep their own text colours.
                if ((i >= 9 && i <= 11) || i == 16) {
                    continue;
                }
                resultViews[i].setTextColor(getResources().getColor(R.color.black));
            }

            for (int i = 0; i < inputFields.length; i++) {
                inputFields[i].setTextColor(getResources().getColor(R.color.black));
                inputFields[i].setBackgroundResource(R.color.theme_white_1);
                inputFields[i].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            }

            for (int i = 0; i < categoryLayouts.length; i++) {
                categoryLayouts[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            }

            heightSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            heightSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            unitSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            unitSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
        }

        // These values are read again each time p_theme runs. scaleView uses animationDuration (50
        // ms by default), and dimAlpha defaults to 0.9.
        dimAlpha = prefs.getFloat("scale_down_value_st", 0.9f);
        animationDuration = prefs.getInt("scale_animation_speed_st", 50);

        for (int i = 0; i < 19; i++) {
            // Each touch listener gets a code for its group: 0 for the keypad keys, 1 for the
            // keyboard image, 2 for the three top bar buttons and 3 for the two gender images.
            buttons[i].setOnTouchListener(new ButtonTouchListener(Tool_bmi_calculator.this, 0));
        }

        imageViews2[0].setOnTouchListener(new ButtonTouchListener(Tool_bmi_calculator.this, 1));

        for (int i = 0; i < 3; i++) {
            imageViews[i].setOnTouchListener(new ButtonTouchListener(Tool_bmi_calculator.this, 2));
        }

        ImageView[] imageView = {
                (ImageView) findViewById(R.id.bmi_image_3),
                (ImageView) findViewById(R.id.bmi_image_4),
        };

        for (int i = 0; i < 2; i++) {
            imageView[i].setOnTouchListener(new ButtonTouchListener(Tool_bmi_calculator.this, 3));
        }

    }

    /**
     * Field initialisers run in textual order, so resultViews already exists here and results
     * names that same array.
     */
    public final TextView[] results = resultViews;
    /**
     * Created once in onCreate and then filled and shown by showAdBreak.
     */
    public Dialog adBreakDialog;
    /**
     * While true, showAdBreak gives the dialog's wait text and layout the day colours.
     */
    public boolean AnimateFlag = true;

    /**
     * Returns true only when interstitialAd is set; adBreakDialog and prefs must
     * already be non-null then.
     */
    public final boolean showAdBreak() {
        // Android requires window features to be requested before content is set, which is why
        // requestWindowFeature runs before setContentView.
        if (interstitialAd != null) {
            adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adBreakDialog.setContentView(R.layout.bottom_ad_break);
            adBreakDialog.setCancelable(false);
            if (AnimateFlag) {
                TextView text = (TextView) adBreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout linearLayout1 = (LinearLayout) adBreakDialog.findViewById(R.id.ad_break_linear_layout);
                int color = getResources().getColor(R.color.black);
                text.setTextColor(color);
                ColorStateList colorStateList = ColorStateList.valueOf(getResources().
                        getColor(R.color.theme_white_1));
                text.setBackgroundTintList(colorStateList);
                colorStateList = ColorStateList.valueOf(getResources().
                        getColor(R.color.theme_white_0));
                linearLayout1.setBackgroundTintList(colorStateList);
            }
            LottieAnimationView animationView = (LottieAnimationView) adBreakDialog.findViewById(R.id.ad_break_lottie_anim);
            // Cycle through the four ad break animations, one step per showing
            int AdBreakLastSelectedAnim = prefs.getInt("ad_break_random_anim_st", 0) + 1;
            // The stored index steps 0, 1, 2, 3, 0 and so on. With nothing stored yet, the first
            // showing uses index 1, which is animation_lottie_2.
            if (AdBreakLastSelectedAnim > 3)
                AdBreakLastSelectedAnim = 0;
            // The index is saved before the dialog shows, so the next showing moves on to the next
            // animation.
            ScreenHelpers.putIntAndApply(prefs, "ad_break_random_anim_st", AdBreakLastSelectedAnim);
            switch (AdBreakLastSelectedAnim) {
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
            // After show(), the window is made full width and wrap height, given the dialog
            // animation and bottom gravity, and then the interstitial is shown over it.
            adBreakDialog.show();
            adBreakDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, adBreakDialog.getWindow());
            adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);
            // Returning true tells back_button not to start MainActivity itself.
            interstitialAd.show(this);
            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    /**
     * Copies only when result view 17 has text. The copied value is result view 4's text with ","
     * replaced by "" through CalcHelpers.replaceViewText.
     */
    public void clipboard_button(View view) {
        playClickFeedback();
        String msg = "Empty calculation";
        if (results[17].length() != 0) {
            msg = CalcHelpers.replaceViewText(resultViews[4], ",", "");
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("text", msg);
            clipboardManager.setPrimaryClip(clipData);
            msg += "\nCopied to clipboard";
        }
        // The toast shows the copied text with a second line added, or "Empty calculation" when
        // nothing was copied.
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.show();
    }
    /**
     * Frame bound to R.id.bannerContianer; onCreate adds the banner view to it.
     */
    public FrameLayout adContainerFrame;
    /**
     * Created only when the purchase flag is off, so it stays null otherwise.
     */
    public AdView bannerAd;
    /**
     * Banner height read back from "banner_height_st" in onCreate; it is 0 when ads are purchased
     * or nothing has been saved yet.
     */
    public float savedBannerHeight = 0f;

    /**
     * The group separator that format() inserts; onCreate sets it from R.string.comma. calculate
     * removes "," before parsing.
     */
    public String resultText = "";
    /**
     * Holds the "buttonsound_st" setting despite its name; playClickFeedback plays the click sound
     * only when it is true.
     */
    public boolean hasBmiResult = false;
    /**
     * From "buttonvibration_st"; playClickFeedback vibrates only when it is true.
     */
    public boolean hapticEnabled = false;
    /**
     * Grouping style for format(), from "numberformat_st" with default 1. Style 1 groups digits in
     * threes, giving 1,234,567 with a "," separator. Any other value groups the last three digits
     * and then pairs, giving 12,34,567.
     */
    public int decimalPlaces = 2;
    /**
     * From "commaallow_st"; when false, formatNumber returns its text unchanged.
     */
    public boolean formattingEnabled = true;
    public boolean isDayMode = true;
    /**
     * Bound to R.id.feet_table_row and shown when the height spinner id is not 0.
     */
    public TableRow cmHeightRow;
    /**
     * Bound to R.id.cm_table_row and shown when the height spinner id is 0, which calculate reads
     * as centimetres.
     */
    public TableRow ftInHeightRow;

    /**
     * Rows bmi_detail_tbr_0 to bmi_detail_tbr_3; calculate shows them on the adult path and hides
     * them for ages 2 to 20.
     */
    public final TableRow[] categoryRows = new TableRow[]{null, null, null, null};

    /**
     * Frame holding the BMI meter; calculate hides it for ages 2 to 20 and shows it for older
     * ages.
     */
    public FrameLayout meterFrame;
    /**
     * Stored activity number; onCreate compares it with the two favourite slots to decide whether
     * to fill the star.
     */
    public int activeIndex;
    public ImageView femaleImage;
    public View overlayView;
    /**
     * First favourite slot from "1_favourite_button_st", with 233 as the default.
     */
    public int focusIndex;
    public boolean isMale = true;
    /**
     * Height spinner id: 0 for centimetres, 1 for feet plus inches. onCreate restores it from
     * preferences and onItemSelected saves it.
     */
    public int heightSelection = 0;
    /**
     * Weight spinner id: 0 for kilograms, 1 for pounds. calculate also uses it to pick the default
     * weight and the display unit.
     */
    public int selectedCategory = 0;

    /**
     * Order matters in onCreate. Preferences open before the ad checks, views are bound before
     * p_theme runs, and the spinner listeners are set before the saved selections are restored.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.tool_bmi_calculator);

        // The system keyboard stays hidden because digits come from the on-screen keypad through
        // appendToInput.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        bannerLayout = findViewById(R.id.mainlayout);
        adContainerFrame = findViewById(R.id.bannerContianer);

        prefs = getSharedPreferences("userdata", MODE_PRIVATE);

        // All ad setup is skipped when the purchase flag is set, and bannerAd then stays null.
        boolean adsPurchased = prefs.getBoolean("alreadypurchased_st", false);

        if (!adsPurchased) {
            MobileAds.initialize(this, new EmptyCallback(0));

            bannerAd = new AdView(this);
            bannerAd.setAdUnitId(getString(R.string.banneradsid));

            AdRequest.Builder adRequestBuilderBanner =
                    CalcHelpers.addContainerView(adContainerFrame, bannerAd);

            AdRequest adRequestBanner = new AdRequest(adRequestBuilderBanner);

            // Adaptive banner sized to the screen width in dp
            DisplayMetrics displayMetrics =
                    CalcHelpers.displayMetricsOf(
                            getWindowManager().getDefaultDisplay());

            float adWidthPixels = displayMetrics.widthPixels;
            float adDensity = displayMetrics.density;
            // The width in dp is the pixel width divided by the density, truncated to an int; for
            // example, 1080 px at density 2.625 gives 411 dp.
            int adWidth = (int) (adWidthPixels / adDensity);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            bannerAd.setAdSize(adSize);

            // Stored in pixels so that updateBannerPadding can compare it with the saved height.
            bannerHeight = adSize.getHeightInPixels(this);

            // Hidden until loaded; BmiAdEventCallback with code 0 gets the result.
            bannerAd.setVisibility(View.INVISIBLE);
            bannerAd.loadAd(adRequestBanner);

            bannerAd.setAdListener(new BmiAdEventCallback(this, 0));
            // The interstitial is also skipped when "no_adv_enabled_st" is true.
            boolean ShowAdv = getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false);
            if (!ShowAdv) {
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(adRequestBuilder);

                InterstitialAd.load(
                        this,
                        getResources().getString(R.string.interstitialid),
                        adRequest,
                        new BmiAdLoadCallback(this, 0));
            }
        }

        // Created here so that showAdBreak always has a dialog to fill.
        adBreakDialog = new Dialog(this);

        // The separator that format() inserts between digit groups.
        String reset = getResources().getString(R.string.comma);
        resultText = reset;

        meterFrame = findViewById(R.id.frame_layout);
        // cmHeightRow holds feet_table_row and ftInHeightRow holds cm_table_row. onItemSelected
        // shows cm_table_row for spinner id 0, the case calculate reads as centimetres.
        cmHeightRow = findViewById(R.id.feet_table_row);
        ftInHeightRow = findViewById(R.id.cm_table_row);
        heightSpinner = findViewById(R.id.height_spinner);
        unitSpinner = findViewById(R.id.weight_spinner);

        categoryRows[0] = findViewById(R.id.bmi_detail_tbr_0);
        categoryRows[1] = findViewById(R.id.bmi_detail_tbr_1);
        categoryRows[2] = findViewById(R.id.bmi_detail_tbr_2);
        categoryRows[3] = findViewById(R.id.bmi_detail_tbr_3);

        categoryLayouts[0] = findViewById(R.id.layout_0);
        categoryLayouts[1] = findViewById(R.id.layout_1);
        categoryLayouts[2] = findViewById(R.id.layout_2);
        categoryLayouts[3] = findViewById(R.id.layout_3);
        categoryLayouts[4] = findViewById(R.id.layout_4);

        inputFields[0] = findViewById(R.id.text_e_0); // age
        inputFields[1] = findViewById(R.id.text_e_1); // height in feet
        inputFields[2] = findViewById(R.id.text_e_2); // height in inches
        inputFields[3] = findViewById(R.id.text_e_3); // height in cm
        inputFields[4] = findViewById(R.id.text_e_4); // weight

        resultViews[0] = findViewById(R.id.text_v_0);
        resultViews[1] = findViewById(R.id.text_v_1);
        resultViews[2] = findViewById(R.id.text_v_2);
        resultViews[3] = findViewById(R.id.text_v_3);
        resultViews[4] = findViewById(R.id.text_v_4);
        resultViews[5] = findViewById(R.id.text_v_5);
        resultViews[6] = findViewById(R.id.text_v_6);
        resultViews[7] = findViewById(R.id.text_v_7);
        resultViews[8] = findViewById(R.id.text_v_8);
        resultViews[9] = findViewById(R.id.text_v_9);
        resultViews[10] = findViewById(R.id.text_v_10);
        resultViews[11] = findViewById(R.id.text_v_11);
        resultViews[12] = findViewById(R.id.text_v_12);
        resultViews[13] = findViewById(R.id.text_v_13);
        resultViews[14] = findViewById(R.id.text_v_14);
        resultViews[15] = findViewById(R.id.text_v_15);
        resultViews[16] = findViewById(R.id.text_v_16);
        resultViews[17] = findViewById(R.id.text_v_17);
        resultViews[18] = findViewById(R.id.text_v_18);
        resultViews[19] = findViewById(R.id.text_v_19);
        resultViews[20] = findViewById(R.id.text_v_20);
        resultViews[21] = findViewById(R.id.text_v_21);
        resultViews[22] = findViewById(R.id.text_v_22);
        resultViews[23] = findViewById(R.id.text_v_23);
        resultViews[24] = findViewById(R.id.text_v_24);
        resultViews[25] = findViewById(R.id.text_v_25);
        resultViews[26] = findViewById(R.id.text_v_26);
        resultViews[27] = findViewById(R.id.text_v_27);
        resultViews[28] = findViewById(R.id.text_v_28);
        resultViews[29] = findViewById(R.id.text_v_29);
        resultViews[30] = findViewById(R.id.text_v_30);
        resultViews[31] = findViewById(R.id.text_v_31);
        resultViews[32] = findViewById(R.id.text_v_32);

        overlayView = findViewById(R.id.result_scroll_view);
        scrollView = findViewById(R.id.srv_buttonconsist);

        imageIndicator1 = findViewById(R.id.bmi_image_0);
        iconFirst = findViewById(R.id.bmi_image_1);
        animationView = findViewById(R.id.bmi_image_2);
        imageIndicator4 = findViewById(R.id.bmi_image_3);
        femaleImage = findViewById(R.id.bmi_image_4);
        contentTable = findViewById(R.id.all_number_button);
        // The lower-case aliases are what the keypad handlers, backspace and the gender methods
        // use, so they must be set here before any click arrives.
        maincontent_table = contentTable;
        animationview = animationView;
        femaleimageview = femaleImage;
        image_indicator_4 = imageIndicator4;

        LinearLayout backgroundLayout = findViewById(R.id.allbuttonlayout);

        contentTable.setVisibility(View.VISIBLE);

        isDayMode = prefs.getBoolean("dayornight_st", false);
        // animateEnabled mirrors the day/night setting; the default false means night.
        animateEnabled = isDayMode;

        int themeSelectedValue = prefs.getInt("theme_color_store_st", 2);
        selectedOption = themeSelectedValue;
        // p_theme runs only now, after every view it recolours has been looked up and after
        // bannerLayout and contentTable are set.
        p_theme();

        // The dropdown item layout follows the day/night setting, while the selected-item layout
        // is the same for both.
        ArrayAdapter<CharSequence> heightAdapter = ArrayAdapter.createFromResource(this,
                R.array.bmi_height_unit, R.layout.spinner_selected_text_font_size_18sp);
        if (isDayMode) {
            heightAdapter.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            heightAdapter.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        heightSpinner.setAdapter(heightAdapter);
        heightSpinner.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> weightAdapter = ArrayAdapter.createFromResource(this,
                R.array.bmi_weight_unit, R.layout.spinner_selected_text_font_size_18sp);
        if (isDayMode) {
            weightAdapter.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            weightAdapter.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        unitSpinner.setAdapter(weightAdapter);
        unitSpinner.setOnItemSelectedListener(this);

        // Defaults for the two favourite slots when nothing is stored.
        int favorite = 233;
        int favorite2 = 198;
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        activeIndex = prefs.getInt("activity_number_selected_st", 0);
        focusIndex = prefs.getInt("1_favourite_button_st", favorite);
        int VorgangIndex = prefs.getInt("2_favourite_button_st", favorite2);

        // Mark this tool as a favourite when it is one of the two saved favourites
        if (focusIndex == activeIndex || VorgangIndex == activeIndex) {
            // The star is filled when either favourite slot holds this activity's stored number.
            ImageView favouriteToolRemmember = findViewById(R.id.top_bar_button_2);
            favouriteToolRemmember.setImageResource(R.drawable.star_fill);
        }

        boolean adsPurchasedIncome = prefs.getBoolean("alreadypurchased_st", false);

        // With the purchase flag set, no room is kept for a banner.
        if (adsPurchasedIncome) {
            savedBannerHeight = 0;
        } else if (!adsPurchasedIncome) {
            savedBannerHeight = prefs.getFloat("banner_height_st", 0f);

            // Leave room above the layout for the banner
            if (savedBannerHeight != 0) {
                // Applies the saved banner height at once, so the layout has its space before this
                // session's banner loads. The layout params match the ones updateBannerPadding
                // sets.
                bannerLayout.setPadding(0, Math.round(savedBannerHeight), 0, 0);

                TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                layoutParams.weight = 1.15f;
                int marginInDp = 5;
                int marginInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginInDp, getResources().getDisplayMetrics());
                layoutParams.setMargins(marginInPx, 0, marginInPx, marginInPx);
                // leftMargin, topMargin, rightMargin, bottomMargin
                contentTable.setLayoutParams(layoutParams);
            }
        }

        boolean firmenNacht = prefs.getBoolean("commaallow_st", true);
        formattingEnabled = firmenNacht;

        int formatingVal = prefs.getInt("numberformat_st", 1);
        decimalPlaces = formatingVal;

        // The sound setting ends up in hasBmiResult.
        boolean soundSetChking = prefs.getBoolean("buttonsound_st", true);
        hasBmiResult = soundSetChking;

        boolean hapticfeedback = prefs.getBoolean("buttonvibration_st", false);
        hapticEnabled = hapticfeedback;

        prefs.getInt("totalappuse_st", 1);
        prefs.getBoolean("reviewdone_st", false);
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            prefs.getInt("upgpro_st", 2);
        }

        // Highlight the selected gender button
        isMale = prefs.getBoolean("male_bmi_st", true);
        // The selected gender image gets the primary tint and the other gets a neutral background.
        // The selected icon is tinted white by day when themeFlags[0] is cleared and white by
        // night when it is set, and black otherwise.
        if (isMale) {
            if (isDayMode) {
                imageIndicator4.setBackgroundTintList(tintColors[1]);
                femaleImage.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                femaleImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                if (!themeFlags[0]) {
                    imageIndicator4.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                } else {
                    imageIndicator4.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                }
            } else {
                imageIndicator4.setBackgroundTintList(tintColors[1]);
                femaleImage.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                femaleImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                if (themeFlags[0]) {
                    imageIndicator4.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                } else {
                    imageIndicator4.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                }
            }
        } else {
            if (isDayMode) {
                femaleImage.setBackgroundTintList(tintColors[1]);
                imageIndicator4.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                imageIndicator4.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                if (!themeFlags[0]) {
                    femaleImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                } else {
                    femaleImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                }
            } else {
                femaleImage.setBackgroundTintList(tintColors[1]);
                imageIndicator4.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                imageIndicator4.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                if (themeFlags[0]) {
                    femaleImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                } else {
                    femaleImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                }
            }
        }

        heightSelection = prefs.getInt("height_spinner_id_bmi_st", 0);
        selectedCategory = prefs.getInt("weight_spinner_id_bmi_st", 0);

        // The saved positions are set after the listeners are attached, so onItemSelected sees the
        // restored positions, saves them and shows the matching height row.
        heightSpinner.setSelection(heightSelection);
        unitSpinner.setSelection(selectedCategory);

        // Saved field texts with defaults 25, 5, 8, 170 and 65. A saved text may include group
        // separators from appendToInput, and calculate removes commas again.
        String age = prefs.getString("age_bmi_st", "25");
        String heightFt = prefs.getString("height_bmi_in_ft_st", "5");
        String heightIn = prefs.getString("height_bmi_in_inch_st", "8");
        String heightCm = prefs.getString("height_bmi_in_cm_st", "170");
        String weightKg = prefs.getString("weight_bmi_st", "65");

        inputFields[0].setText(age);
        inputFields[1].setText(heightFt);
        inputFields[2].setText(heightIn);
        inputFields[3].setText(heightCm);
        inputFields[4].setText(weightKg);

        new Handler(Looper.getMainLooper()).postDelayed(new ToolActionTask(2, this), 500);
        // Focus starts on the age field with the cursor at its end, so the first key goes there.
        inputFields[0].requestFocus();
        inputFields[0].setSelection(inputFields[0].length());

        for (int i = 0; i < inputFields.length; i++) {
            EditText field = inputFields[i];
            // Each listener receives the index of its field.
            field.setOnTouchListener(new FocusTouchListener(this, i, 16));
        }

        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // A one-element array can be changed in place by whoever holds it. ClickDispatcher
        // receives it together with the editor.
        int[] toolTip = new int[1];
        toolTip[0] = prefs.getInt("bottom_tip_0_count_st", 0);

        // Welcome tips sheet, shown while the tip counter is at most 1
        int view = 0;
        // The welcome sheet shows while the tip count is 0 or 1.
        int swichexist = 1;
        if (toolTip[0] <= swichexist) {
            Dialog bottomSheetDialog = new Dialog(this);
            bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            bottomSheetDialog.setContentView(R.layout.bottom_welcome);
            TextView bottomWelcomeTextTV0 = bottomSheetDialog.findViewById(R.id.bottom_welcome_text_0);
            TextView bottomWelcomeTextTV1 = bottomSheetDialog.findViewById(R.id.bottom_welcome_text_1);
            TextView bottomWelcomeTextTV2 = bottomSheetDialog.findViewById(R.id.bottom_welcome_text_2);
            TextView bottomWelcomeTextTV3 = bottomSheetDialog.findViewById(R.id.bottom_welcome_text_3);
            TextView bottomWelcomeTipTextTV = bottomSheetDialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView bottomWelcomeTextTVButton0 = bottomSheetDialog.findViewById(R.id.bottom_welcome_text_button_0);
            bottomWelcomeTextTVButton0.setText(getResources().getString(R.string.tip_text_31));
            TextView bottomWelcomeTitleTextTV = bottomSheetDialog.findViewById(R.id.bottom_welcome_title_text);
            TextView buttonDetails = bottomSheetDialog.findViewById(R.id.bottom_welcome_tip_text_top);
            buttonDetails.setVisibility(View.GONE);
            ImageView WelcomeImage0 = bottomSheetDialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView WelcomeImage1 = bottomSheetDialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView WelcomeImage2 = bottomSheetDialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView WelcomeImage3 = bottomSheetDialog.findViewById(R.id.bottom_welcome_image_3);

            ScrollView welcomeScrollView = bottomSheetDialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout welcome = bottomSheetDialog.findViewById(R.id.bottom_welcome_linear_layout);

            bottomWelcomeTextTVButton0.setBackgroundTintList(tintColors[1]);

            View[] welcomeView = new View[]{
                    bottomSheetDialog.findViewById(R.id.welcome_view_0),
                    bottomSheetDialog.findViewById(R.id.welcome_view_1),
                    bottomSheetDialog.findViewById(R.id.welcome_view_2),
                    bottomSheetDialog.findViewById(R.id.welcome_view_3),
                    bottomSheetDialog.findViewById(R.id.welcome_view_4)
            };

            // All five divider views take the secondary tint.
            for (int i = 0; i < 5; i++) {
                welcomeView[i].setBackgroundTintList(tintColors[2]);
            }

            // By day filltekst (black) is applied to the button text while themeFlags[0] is set; by
            // night black is applied while it is cleared. In the other case the button keeps its
            // layout colour.
            ColorStateList filltekst = null;
            if (isDayMode) {
                filltekst = UiHelper2.bmiColorStateList(this, R.color.black);
                int loget = getResources().getColor(R.color.black);
                welcome.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                bottomWelcomeTitleTextTV.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, bottomWelcomeTipTextTV, loget);
                bottomWelcomeTitleTextTV.setTextColor(loget);
                bottomWelcomeTipTextTV.setTextColor(loget);

                bottomWelcomeTextTV0.setTextColor(loget);
                bottomWelcomeTextTV1.setTextColor(loget);
                bottomWelcomeTextTV2.setTextColor(loget);
                bottomWelcomeTextTV3.setTextColor(loget);

                if (themeFlags[0]) {
                    bottomWelcomeTextTVButton0.setTextColor(filltekst);
                }
            } else {
                filltekst = UiHelper2.bmiColorStateList(this, R.color.white);
                ColorStateList bacgrund = ColorStateList.valueOf(getResources().getColor(R.color.black));
                int loget = getResources().getColor(R.color.white);
                welcome.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                bottomWelcomeTitleTextTV.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, bottomWelcomeTipTextTV, loget);
                bottomWelcomeTitleTextTV.setTextColor(loget);
                bottomWelcomeTipTextTV.setTextColor(loget);
                bottomWelcomeTextTV0.setTextColor(loget);
                bottomWelcomeTextTV1.setTextColor(loget);
                bottomWelcomeTextTV2.setTextColor(loget);
                bottomWelcomeTextTV3.setTextColor(loget);
                if (!themeFlags[0]) {
                    bottomWelcomeTextTVButton0.setTextColor(bacgrund);
                }
            }

            String info = getResources().getString(R.string.tip_text_26);
            bottomWelcomeTipTextTV.setText(info);
            bottomWelcomeTextTV0.setText(getResources().getString(R.string.tip_text_27));
            bottomWelcomeTextTV1.setText(getResources().getString(R.string.tip_text_28));
            bottomWelcomeTextTV2.setText(getResources().getString(R.string.tip_text_29));
            bottomWelcomeTextTV3.setText(getResources().getString(R.string.tip_text_30));
            WelcomeImage0.setImageResource(R.drawable.tip_image_textture_0);
            WelcomeImage1.setImageResource(R.drawable.tip_image_textture_1);
            WelcomeImage2.setImageResource(R.drawable.tip_image_textture_2);
            WelcomeImage3.setImageResource(R.drawable.tip_image_textture_3);

            bottomWelcomeTitleTextTV.setText(getResources().getString(R.string.tip_text_1));

            // The chained CalcHelpers calls receive the button, its ClickDispatcher (code 28), the
            // dialog and a full-width, wrap-height size. windowAnimations is set on the object the
            // chain returns.
            CalcHelpers.setDialogBackground(view,
                    CalcHelpers.bindClickAndShow(bottomWelcomeTextTVButton0,
                            new ClickDispatcher(this, bottomSheetDialog, toolTip, editor, 28), bottomSheetDialog,
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
                    bottomSheetDialog).windowAnimations = R.style.DialogAnimation;
            bottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);

            int ifExist = 1000;
            // After one second, a LayoutImageShareTask with code 21 receives the welcome scroll
            // view.
            new Handler(Looper.getMainLooper()).postDelayed(new LayoutImageShareTask(this, welcomeScrollView, 21), ifExist);
        }

        // Back presses go to BackPressCallback with code 3, registered against this activity's
        // lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 3));
    }
    /**
     * Another name for resultViews, used by onItemSelected.
     */
    public final TextView[] bmiResultNormalViewWeight = resultViews;
    /**
     * Same array as tintColors; open_fav_bottom_dialog reads it.
     */
    public final ColorStateList[] bmiColores;
    /**
     * Same array as themeFlags; open_fav_bottom_dialog reads it.
     */
    public final boolean[] themeChecking;

    /**
     * Serves both spinners. Both selections are read and saved each time, whichever one changed.
     */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // Child 0 is the spinner's selected-item view. It can be null before the spinner lays out,
        // and then nothing at all is done.
        if (parent.getChildAt(0) != null)
        {
            ((TextView) parent.getChildAt(0)).setTextSize(18);
            ((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);

            if (animateEnabled)
            {
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
            } else if (!animateEnabled)
            {
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
            }

            SharedPreferences.Editor spinner_active_editor = prefs.edit();
            // ArrayAdapter item ids equal positions, so these are the selected positions.
            heightSelection = (int) heightSpinner.getSelectedItemId();
            selectedCategory = (int) unitSpinner.getSelectedItemId();
            spinner_active_editor.putInt("height_spinner_id_bmi_st", heightSelection);
            spinner_active_editor.putInt("weight_spinner_id_bmi_st", selectedCategory);
            spinner_active_editor.apply();

            // Id 0 shows cm_table_row (held in ftInHeightRow) and hides feet_table_row; any other
            // id does the reverse.
            if (heightSelection == 0)
            {
                cmHeightRow.setVisibility(View.GONE);
                ftInHeightRow.setVisibility(View.VISIBLE);
            } else
            {
                cmHeightRow.setVisibility(View.VISIBLE);
                ftInHeightRow.setVisibility(View.GONE);
            }
            // A unit change clears the BMI, BMR, body fat, water and range results and stops the
            // needle, so no result in the old unit stays on screen.
            bmiResultNormalViewWeight[4].setText("0");
            bmiResultNormalViewWeight[9].setText("0");
            bmiResultNormalViewWeight[10].setText("0");
            bmiResultNormalViewWeight[11].setText("0");
            bmiResultNormalViewWeight[14].setText("");
            bmiResultNormalViewWeight[16].setText("");
            animationView.clearAnimation();
        }
    }

    /**
     * Builds a new favourites bottom sheet on every call.
     */
    public void open_fav_bottom_dialog(View view)
    {
        playClickFeedback();

        final Dialog bottom_favourite_dialog = new Dialog(Tool_bmi_calculator.this);
        bottom_favourite_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottom_favourite_dialog.setContentView(R.layout.bottom_favourite_setup);
        final LinearLayout favourite_card_layout = bottom_favourite_dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView remove_all_favourites = bottom_favourite_dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView favourite_setup_reset_1 = bottom_favourite_dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView favourite_setup_reset_2 = bottom_favourite_dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView setupTitle = bottom_favourite_dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View favouriteSetupView = bottom_favourite_dialog.findViewById(R.id.favourite_setup_view);
        // bmiColores and themeChecking are the same arrays as tintColors and themeFlags, so this
        // sheet follows the current theme.
        favourite_setup_reset_1.setBackgroundTintList(bmiColores[2]);
        favourite_setup_reset_2.setBackgroundTintList(bmiColores[2]);
        setupTitle.setBackgroundTintList(bmiColores[1]);
        favouriteSetupView.setBackgroundTintList(bmiColores[1]);

        // By day, black text goes on the title only while flag 0 is set, and on the two reset
        // buttons only while flag 1 is set. By night, each gets white when its flag is set and
        // black otherwise.
        if (animateEnabled)
        {
            int textColor1 = getResources().getColor(R.color.black);
            remove_all_favourites.setTextColor(textColor1);
            favourite_card_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList textColor = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (themeChecking[0])
            {
                setupTitle.setTextColor(textColor);
            }
            if (themeChecking[1])
            {
                favourite_setup_reset_1.setTextColor(textColor);
                favourite_setup_reset_2.setTextColor(textColor);
            }
        } else if (!animateEnabled)
        {
            int textColor1 = getResources().getColor(R.color.white);
            ColorStateList textColor = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList textColor11 = UiHelper2.bmiColorStateList(this, R.color.white);
            if (themeChecking[0])
            {
                setupTitle.setTextColor(textColor11);
            } else
            {
                setupTitle.setTextColor(textColor);
            }

            if (themeChecking[1])
            {
                favourite_setup_reset_2.setTextColor(textColor11);
                favourite_setup_reset_1.setTextColor(textColor11);
            } else
            {
                favourite_setup_reset_2.setTextColor(textColor);
                favourite_setup_reset_1.setTextColor(textColor);
            }
        }

        // The two reset buttons hand the dialog to BmiShareClickListener with codes 4 and 0.
        favourite_setup_reset_1.setOnClickListener(new BmiShareClickListener(this, bottom_favourite_dialog, 4));
        favourite_setup_reset_2.setOnClickListener(new BmiShareClickListener(this, bottom_favourite_dialog, 0));

        LottieAnimationView favourite_lottie_anim = bottom_favourite_dialog.findViewById(R.id.favourite_lottie_anim);

        // cycle through the four animations, one step per opening
        int favourite_setup_random_anim_st = prefs.getInt("favourite_setup_random_anim_st", 0);

        // Same 0 to 3 cycle as showAdBreak, but with its own stored counter; with nothing stored,
        // the first opening uses animation_lottie_2.
        int random_anim_number = favourite_setup_random_anim_st + 1;
        if (random_anim_number > 3)
        {
            random_anim_number = 0;
        }
        ScreenHelpers.putIntAndApply(prefs, "favourite_setup_random_anim_st", random_anim_number);

        switch (random_anim_number)
        {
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

        // showDialogWindow receives the dialog and a full-width, wrap-height size. The animation
        // style and bottom gravity are then set on its window.
        Window dialogWindow = CalcHelpers.showDialogWindow(bottom_favourite_dialog, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(0, dialogWindow, bottom_favourite_dialog).windowAnimations = R.style.DialogAnimation;
        bottom_favourite_dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Builds a new share sheet on each call; its three rows go to BmiShareClickListener with codes
     * 1, 2 and 3.
     */
    public void share_text_image_pdf(View view)
    {
        playClickFeedback();

        final Dialog bottom_share_sheet_dialog = new Dialog(Tool_bmi_calculator.this);
        bottom_share_sheet_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottom_share_sheet_dialog.setContentView(R.layout.bottom_share_sheet_layout);
        final LinearLayout share_main_layout = bottom_share_sheet_dialog.findViewById(R.id.share_main_layout);
        final LinearLayout text_share_layout = bottom_share_sheet_dialog.findViewById(R.id.text_share_layout);
        final LinearLayout image_share_layout = bottom_share_sheet_dialog.findViewById(R.id.image_share_layout);
        final LinearLayout pdf_share_layout = bottom_share_sheet_dialog.findViewById(R.id.pdf_share_layout);
        final TextView choose_text = bottom_share_sheet_dialog.findViewById(R.id.choose_text);
        final TextView text_share_text = bottom_share_sheet_dialog.findViewById(R.id.text_share_text);
        final TextView image_share_text = bottom_share_sheet_dialog.findViewById(R.id.image_share_text);
        final TextView pdf_share_text = bottom_share_sheet_dialog.findViewById(R.id.pdf_share_text);
        final ImageView text_share_image = bottom_share_sheet_dialog.findViewById(R.id.text_share_image);
        final ImageView image_share_image = bottom_share_sheet_dialog.findViewById(R.id.image_share_image);
        final ImageView pdf_share_image = bottom_share_sheet_dialog.findViewById(R.id.pdf_share_image);

        // Only the day look is set here; by night the colours from the layout stay.
        if (animateEnabled)
        {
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

        text_share_layout.setOnClickListener(new BmiShareClickListener(this, bottom_share_sheet_dialog, 1));
        image_share_layout.setOnClickListener(new BmiShareClickListener(this, bottom_share_sheet_dialog, 2));
        pdf_share_layout.setOnClickListener(new BmiShareClickListener(this, bottom_share_sheet_dialog, 3));

        bottom_share_sheet_dialog.show();
        bottom_share_sheet_dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        CalcHelpers.setDialogBackground(0, bottom_share_sheet_dialog.getWindow(), bottom_share_sheet_dialog).windowAnimations = R.style.DialogAnimation;
        bottom_share_sheet_dialog.getWindow().setGravity(Gravity.BOTTOM);
    }


    /**
     * Scratch strings used by calculate. Only slots 0 to 4 are used, one for each input field.
     */
    public final String[] inputDigits = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0",
            "0", "0", "0", "0", "0", "0", "0", "0", "0", "0",
            "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    /**
     * Body fat category labels; calculate and updateResults pick one with thresholds that differ
     * by gender.
     */
    public final String[] categoryNames = {"Essential", "Athletes", "Fitness", "Average",
            "Obese"};
    /**
     * Holds the needle angle in degrees from the last adult calculation, not a BMI.
     */
    public float lastBmi = 0;

    /**
     * Reads and checks all five fields whatever units are selected, so the unused height fields
     * must pass too. For example, with centimetres selected, a feet value of 12 is still reset to
     * 5.
     */
    public final void calculate() {
        SharedPreferences.Editor editSharedPref = prefs.edit();


        // The first pass makes each field parseable. Empty becomes "0", and a field for which
        // ScreenHelpers.countRemoved reports two or more for "." and which holds no operator also
        // becomes "0".
        for (int i = 0; i < inputFields.length; i++) {
            if (inputFields[i].length() == 0) {
                inputFields[i].setText("0");
            }
            String operat = inputFields[i].getText().toString();
            int x = ScreenHelpers.countRemoved(operat, ".", "", operat.length());
            if (x >= 2 && !operat.matches(".*[÷×*/+-].*")) {
                inputFields[i].setText("0");
            }

        }
        for (int i = 0; i < inputFields.length; i++) {
            // The second pass copies the text without commas, with ÷ and × changed to the / and *
            // that ExpressionEvaluator receives.
            inputDigits[i] = inputFields[i].getText().toString();
            inputDigits[i] = inputDigits[i].replaceAll(",", "");
            inputDigits[i] = inputDigits[i].replaceAll("÷", "/");
            inputDigits[i] = inputDigits[i].replaceAll("×", "*");
            // Evaluate arithmetic typed into the field
            if (inputDigits[i].matches(".*[÷×*/+-].*")) {
                // Any operator character, including a leading minus, sends the text through
                // ExpressionEvaluator. A result with a dot goes through the four-place format,
                // becomes the working copy, and is shown in the field regrouped by formatNumber.
                ExpressionEvaluator mExpressionEvaluator = new ExpressionEvaluator(inputDigits[i]);
                String resultValue = String.valueOf(mExpressionEvaluator.evaluate());
                if (resultValue.contains(".")) {
                    resultValue = CalcHelpers.formatNumber(resultValue, CalcHelpers.createDecimalFormat("#", 4));
                }
                inputDigits[i] = resultValue;
                resultValue = formatNumber(resultValue);
                inputFields[i].setText(resultValue);
            }
        }
        // Out-of-range values are replaced by a default, saved at once with apply and announced
        // with a toast. The checks run on the evaluated text. Age must be at least 2 and below
        // 140; for example, 1.5 becomes 25.
        if (Double.parseDouble(inputDigits[0]) < 2 || Double.parseDouble(inputDigits[0]) >= 140) {
            inputFields[0].setText("25");
            inputDigits[0] = "25";
            editSharedPref.putString("age_bmi_st", "25");
            editSharedPref.apply();
            Toast.makeText(this, "Invalid age input", Toast.LENGTH_SHORT).show();
        }
        // Feet must be at least 1 and below 9, so 0 or 9 becomes 5.
        if (Double.parseDouble(inputDigits[1]) < 1 || Double.parseDouble(inputDigits[1]) >= 9) {
            inputFields[1].setText("5");
            inputDigits[1] = "5";
            editSharedPref.putString("height_bmi_in_ft_st", "5");
            editSharedPref.apply();
            Toast.makeText(this, "Max height supported up to 8 ft", Toast.LENGTH_SHORT).show();
        }
        // Inches must be from 0 to 12 inclusive; for example, 13 becomes 0.
        if (Double.parseDouble(inputDigits[2]) < 0 || Double.parseDouble(inputDigits[2]) > 12) {
            inputFields[2].setText("0");
            inputDigits[2] = "0";
            editSharedPref.putString("height_bmi_in_inch_st", "0");
            editSharedPref.apply();
            Toast.makeText(this, "Invalid inch input", Toast.LENGTH_SHORT).show();
        }
        // Centimetres must be above 49 and at most 300, so 49 becomes 170.
        if (Double.parseDouble(inputDigits[3]) <= 49 || Double.parseDouble(inputDigits[3]) > 300) {
            inputFields[3].setText("170");
            inputDigits[3] = "170";
            editSharedPref.putString("height_bmi_in_cm_st", "170");
            editSharedPref.apply();
            Toast.makeText(this, "Invalid height input", Toast.LENGTH_SHORT).show();
        }
        // Weight must be above 0 and at most 700.
        if (Double.parseDouble(inputDigits[4]) <= 0 || Double.parseDouble(inputDigits[4]) > 700) {
            // The default follows the weight unit: 65 for id 0 (kilograms) and 143 for id 1
            // (pounds).
            String defaultWeight = (selectedCategory == 0) ? "65" : "143";
            inputFields[4].setText(defaultWeight);
            inputDigits[4] = defaultWeight;
            editSharedPref.putString("weight_bmi_st", defaultWeight);
            editSharedPref.apply();
            Toast.makeText(this, "Invalid weight input", Toast.LENGTH_SHORT).show();
        }
        // Height in metres. Id 0 takes centimetres times 0.01, so 170 gives 1.7. Id 1 combines
        // feet times 0.3048 and inches times 0.0254 through ExportUtils.addValues; for example, 5
        // ft gives 1.524 and 8 in gives 0.2032.
        switch (heightSelection) {
            case 0:
                height = CalcHelpers.multiplyStringAsDouble(inputDigits[3], 0.01);
                break;
            case 1:
                Double feetMeters = CalcHelpers.multiplyStringAsDouble(inputDigits[1], 0.3048);
                Double inchMeters = CalcHelpers.multiplyStringAsDouble(inputDigits[2], 0.0254);
                height = ExportUtils.addValues(inchMeters, feetMeters);
                break;
        }
        // The weight in kilograms goes into ageValue: id 0 keeps the value as typed, and id 1
        // multiplies pounds by 0.4536, so 143 lb gives 64.8648.
        switch (selectedCategory) {
            case 0:
                ageValue = Double.parseDouble(inputDigits[4]);
                break;
            case 1:
                ageValue = Double.parseDouble(inputDigits[4]) * 0.4536;
                break;
        }
        // bmi comes from ViewUtils.divided with the squared height and the kilogram weight. weight
        // and age are stored as fields because updateResults reads the fields, not locals.
        bmi = ViewUtils.divided(CalcHelpers.multiplyBoxedDoubles(height, height), ageValue);
        weight = ageValue;
        age = Double.parseDouble(inputDigits[0]);

        // Ages 2 to 20 inclusive use the per-age tables. The checks above guarantee an age of at
        // least 2, so the other branch covers everything above 20, such as 20.5.
        if (age >= 2 && age <= 20) {
            if (meterFrame.isShown()) {
                meterFrame.setVisibility(View.GONE);
            }
            resultViews[3].setText(getResources().getString(R.string.child_bmi_is));

            for (TableRow categoryRow : categoryRows) {
                categoryRow.setVisibility(View.GONE);
            }
            // Must run after bmi, weight and age have been stored above.
            updateResults();

        } else if (age > 20) {

            // Adult path: the meter and category rows come back, and the band labels get the fixed
            // adult strings, which updateResults replaces with table values for children.
            if (!meterFrame.isShown()) {
                meterFrame.setVisibility(View.VISIBLE);
            }
            resultViews[3].setText(getResources().getString(R.string.bmi_is));
            for (TableRow categoryRow : categoryRows) {
                categoryRow.setVisibility(View.VISIBLE);
            }
            imageIndicator1.setImageResource(R.drawable.bmi_meter_texture_1);
            iconFirst.setImageResource(R.drawable.bmi_meter_texture_2);
            resultViews[22].setText(getResources().getString(R.string.bmi_info_11));
            resultViews[27].setText(getResources().getString(R.string.bmi_info_6));
            resultViews[28].setText(getResources().getString(R.string.bmi_info_8));
            resultViews[29].setText(getResources().getString(R.string.bmi_info_10));
            resultViews[30].setText(getResources().getString(R.string.bmi_info_12));
            resultViews[4].setText(trimDecimal(String.valueOf(bmi)));
            // Fixed adult bands, each with its own string and colour: up to 16, above 16 to below
            // 17, 17 to below 18.5, 18.5 to below 25, 25 to below 30, 30 to below 35, 35 to below
            // 40, and 40 or more. For example, 22.5 shows bmi_info_7 on bmi_color_4.
            if (bmi <= 16) {
                resultViews[5].setText(R.string.bmi_info_1);
                resultViews[5].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bmi_color_1)));
            } else if (bmi > 16 && bmi < 17) {
                resultViews[5].setText(R.string.bmi_info_3);
                resultViews[5].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bmi_color_2)));
            } else if (bmi >= 17 && bmi < 18.5) {
                resultViews[5].setText(R.string.bmi_info_5);
                resultViews[5].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bmi_color_3)));
            } else if (bmi >= 18.5 && bmi < 25) {
                resultViews[5].setText(R.string.bmi_info_7);
                resultViews[5].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bmi_color_4)));
            } else if (bmi >= 25 && bmi < 30) {
                resultViews[5].setText(R.string.bmi_info_9);
                resultViews[5].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bmi_color_5)));
            } else if (bmi >= 30 && bmi < 35) {
                resultViews[5].setText(R.string.bmi_info_11);
                resultViews[5].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bmi_color_6)));
            } else if (bmi >= 35 && bmi < 40) {
                resultViews[5].setText(R.string.bmi_info_13);
                resultViews[5].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bmi_color_7)));
            } else if (bmi >= 40) {
                resultViews[5].setText(R.string.bmi_info_15);
                resultViews[5].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bmi_color_8)));
            }
            // Needle angle on the BMI meter, clamped to -90..90 degrees
            float angle;
            // The needle turns 7.5 degrees per BMI unit away from 28; for example, 22 gives
            // (22−28)×7.5 = −45 and 34 gives 45. The clamp points meet the formula's own ends,
            // since (16−28)×7.5 = −90 and (40−28)×7.5 = 90.
            if (bmi >= 28) {
                if (bmi <= 40) {
                    double degrees = (((bmi - 28) * 7.5));
                    angle = Float.parseFloat(String.valueOf(degrees));
                } else {
                    angle = 90;
                }
            } else {
                if (bmi > 16) {
                    double degrees = ((bmi - 28) * 7.5);
                    angle = Float.parseFloat(String.valueOf(degrees));
                } else {
                    angle = -90;
                }
            }
            lastBmi = angle;
            // Clearing first ends the previous rotation. Each new rotation starts from 0, runs for
            // one second about the image's bottom centre and stays at its end angle.
            animationView.clearAnimation();
            RotateAnimation animationRotate = new RotateAnimation(0, lastBmi, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 1f);
            animationRotate.setDuration(1000);
            animationRotate.setFillAfter(true);
            animationView.setAnimation(animationRotate);
            animationRotate.start();
            // Healthy weight range for BMI 18.5 to 24.9
            Double minWeight = (height * height) * 18.5;
            // In kilograms the range is height squared times 18.5 and times 24.9, so 1.7 m gives
            // 53.465 to 71.961.
            Double maxWeight = (height * height) * 24.9;

            String weightRange;
            // For id 0 the kilogram range is shown as it is. For pounds both ends are multiplied
            // by 2.20462262, so 53.465 kg becomes about 117.87 lb. The unit text is the selected
            // weight spinner item.
            if (selectedCategory == 0) {

                String finalResult1 = formatNumber(trimDecimalPlaces(String.valueOf(minWeight)));
                String finalResult2 = formatNumber(trimDecimalPlaces(String.valueOf(maxWeight)));
                String approximatevalue = getResources().getString(R.string.approximate_symbole);
                weightRange = finalResult1 + " " + approximatevalue + " " + finalResult2 + " " + unitSpinner.getSelectedItem().toString();
                resultViews[16].setText(weightRange);

            } else {
                double multFactor = 2.20462262;
                Double multiplyResult = CalcHelpers.multiplyBoxedDoubles(minWeight, multFactor);
                Double multiplyResult1 = CalcHelpers.multiplyBoxedDoubles(maxWeight, multFactor);
                String finalResult1 = formatNumber(trimDecimalPlaces(String.valueOf(multiplyResult)));
                String finalResult2 = formatNumber(trimDecimalPlaces(String.valueOf(multiplyResult1)));
                String approximatevalue = getResources().getString(R.string.approximate_symbole);
                weightRange = finalResult1 + " " + approximatevalue + " " + finalResult2 + " " + unitSpinner.getSelectedItem().toString();
                resultViews[16].setText(weightRange);
            }
            // Body fat estimate from BMI and age
            Double bodyFatPercentage = ((bmi * 1.2) + (age * 0.23)) ;
            // Adult body fat starts from bmi×1.2 + age×0.23; for example, bmi 22.5 at age 30 gives
            // 27 + 6.9 = 33.9. DoubleMath.subtract then receives that value together with 16.2 for
            // men or 5.4 for women.
            String temp;
            if (isMale) {
                Double bodyFat = DoubleMath.subtract(bodyFatPercentage, 16.2);
                temp = trimDecimal(String.valueOf(bodyFat)) + " " + getResources().getString(R.string.percenatage);
                resultViews[10].setText(temp);
                // Male categories: below 2 is blank, 2 to 5 Essential, above 5 to 13 Athletes,
                // above 13 to 17 Fitness, above 17 to 24 Average, and above 24 Obese.
                if (bodyFat < 2) {
                    resultViews[13].setText("");
                } else if (bodyFat >= 2 && bodyFat <= 5) {
                    resultViews[13].setText(categoryNames[0]);
                } else if (bodyFat > 5 && bodyFat <= 13) {
                    resultViews[13].setText(categoryNames[1]);
                } else if (bodyFat > 13 && bodyFat <= 17) {
                    resultViews[13].setText(categoryNames[2]);
                } else if (bodyFat > 17 && bodyFat <= 24) {
                    resultViews[13].setText(categoryNames[3]);
                } else if (bodyFat > 24) {
                    resultViews[13].setText(categoryNames[4]);
                }
            } else {
                Double bodyFat = DoubleMath.subtract(bodyFatPercentage, 5.4);
                temp = trimDecimal(String.valueOf(bodyFat)) + " " + getResources().getString(R.string.percenatage);
                resultViews[10].setText(temp);

                // Female categories: below 10 is blank, 10 to 13 Essential, above 13 to 20
                // Athletes, above 20 to 24 Fitness, above 24 to 31 Average, and above 31 Obese.
                if (bodyFat < 10) {
                    resultViews[13].setText("");
                } else if (bodyFat >= 10 && bodyFat <= 13) {
                    resultViews[13].setText(categoryNames[0]);
                } else if (bodyFat > 13 && bodyFat <= 20) {
                    resultViews[13].setText(categoryNames[1]);
                } else if (bodyFat > 20 && bodyFat <= 24) {
                    resultViews[13].setText(categoryNames[2]);
                } else if (bodyFat > 24 && bodyFat <= 31) {
                    resultViews[13].setText(categoryNames[3]);
                } else if (bodyFat > 31) {
                    resultViews[13].setText(categoryNames[4]);
                }

            }
            // Basal metabolic rate from weight, height in cm and age
            double bmr;
            // height / 0.01 turns metres back into centimetres. For 65 kg, 170 cm and age 30, a
            // man gets 870.805 + 815.83 − 170.31 + 88.362 = 1604.687, and a woman gets 601.055 +
            // 526.66 − 129.9 + 447.593 = 1445.408.
            if (isMale) {
                bmr = ((13.397 * ageValue) + (4.799 * (height / 0.01)) - (5.677 * age) + 88.362);
            } else {
                bmr = ((9.247 * ageValue) + (3.098 * (height / 0.01)) - (4.33 * age) + 447.593);
            }
            resultViews[9].setText(formatNumber(trimDecimalPlaces(String.valueOf(bmr))));

            // Daily water intake
            Double waterOunces = (ageValue * 2.20462262) * 0.66;
            // Water in ounces is the weight in pounds times 0.66, so 65 kg gives 143.30 lb and
            // 94.58 oz. Litres are ounces times 0.0295735296, which gives about 2.80.
            String round1 =  trimDecimal(String.valueOf(waterOunces)) + " ounce";
            resultViews[14].setText(round1);
            Double waterLitres = waterOunces * 0.0295735296;
            round1 = formatNumber(trimDecimalPlaces(String.valueOf(waterLitres))) + " lit/day";
            resultViews[11].setText(round1);
        }
    }

    /**
     * Shared between calculate and updateResults: height in metres, weight in kilograms and age in
     * years. The constructor sets bmi and height to 0.0, while weight and age stay null until
     * calculate runs.
     */
    public Double bmi, height, weight, age;

    // Refreshes the result views: BMI band for the age, ideal weight range, body fat, BMR and water intake.
    public final void updateResults() {
        // Reads the fields that calculate stored. Age is between 2 and 20 here, so exactly one
        // table row applies.
        resultViews[4].setText(trimDecimal(String.valueOf(bmi)));

        int match = 0; // 0=below the first band or no row for the age, 1=first band, 2=second band, 3=above
        // Band labels built from the chosen row. less is the less-than string followed by column
        // 0, below and above are the two ranges joined with an en dash, and greater is the
        // greater-than string followed by column 2.
        String less = "", below = "", above = "", greater = "";

        // The row index is the whole years of age minus 2 for ages from 2 up to 20, and row 18 for
        // exactly 20; for example, age 10.5 uses row 8.
        if (isMale) {
            if (age >= 2 && age < 3) {
                // Band 1 includes its lower bound, and bands 1 and 2 include their upper bounds.
                // For example, a boy aged 10 (row 14.2, 19.4, 22.5) with bmi 20 gets match 2.
                if (bmi < Double.parseDouble(maleStandards[0][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[0][0]) && bmi <= Double.parseDouble(maleStandards[0][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[0][1]) && bmi <= Double.parseDouble(maleStandards[0][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[0][2])) match = 3;
                // appendBmiString receives the less-than string id and the builder, and column 0
                // is appended after it.
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[0][0]).toString();
                below = maleStandards[0][0] + "–" + maleStandards[0][1];
                above = maleStandards[0][1] + "–" + maleStandards[0][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[0][2]).toString();
            } else if (age >= 3 && age < 4) {
                if (bmi < Double.parseDouble(maleStandards[1][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[1][0]) && bmi <= Double.parseDouble(maleStandards[1][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[1][1]) && bmi <= Double.parseDouble(maleStandards[1][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[1][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[1][0]).toString();
                below = maleStandards[1][0] + "–" + maleStandards[1][1];
                above = maleStandards[1][1] + "–" + maleStandards[1][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[1][2]).toString();
            } else if (age >= 4 && age < 5) {
                if (bmi < Double.parseDouble(maleStandards[2][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[2][0]) && bmi <= Double.parseDouble(maleStandards[2][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[2][1]) && bmi <= Double.parseDouble(maleStandards[2][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[2][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[2][0]).toString();
                below = maleStandards[2][0] + "–" + maleStandards[2][1];
                above = maleStandards[2][1] + "–" + maleStandards[2][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[2][2]).toString();
            } else if (age >= 5 && age < 6) {
                if (bmi < Double.parseDouble(maleStandards[3][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[3][0]) && bmi <= Double.parseDouble(maleStandards[3][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[3][1]) && bmi <= Double.parseDouble(maleStandards[3][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[3][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[3][0]).toString();
                below = maleStandards[3][0] + "–" + maleStandards[3][1];
                above = maleStandards[3][1] + "–" + maleStandards[3][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[3][2]).toString();
            } else if (age >= 6 && age < 7) {
                if (bmi < Double.parseDouble(maleStandards[4][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[4][0]) && bmi <= Double.parseDouble(maleStandards[4][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[4][1]) && bmi <= Double.parseDouble(maleStandards[4][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[4][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[4][0]).toString();
                below = maleStandards[4][0] + "–" + maleStandards[4][1];
                above = maleStandards[4][1] + "–" + maleStandards[4][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[4][2]).toString();
            } else if (age >= 7 && age < 8) {
                if (bmi < Double.parseDouble(maleStandards[5][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[5][0]) && bmi <= Double.parseDouble(maleStandards[5][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[5][1]) && bmi <= Double.parseDouble(maleStandards[5][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[5][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[5][0]).toString();
                below = maleStandards[5][0] + "–" + maleStandards[5][1];
                above = maleStandards[5][1] + "–" + maleStandards[5][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[5][2]).toString();
            } else if (age >= 8 && age < 9) {
                if (bmi < Double.parseDouble(maleStandards[6][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[6][0]) && bmi <= Double.parseDouble(maleStandards[6][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[6][1]) && bmi <= Double.parseDouble(maleStandards[6][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[6][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[6][0]).toString();
                below = maleStandards[6][0] + "–" + maleStandards[6][1];
                above = maleStandards[6][1] + "–" + maleStandards[6][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[6][2]).toString();
            } else if (age >= 9 && age < 10) {
                if (bmi < Double.parseDouble(maleStandards[7][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[7][0]) && bmi <= Double.parseDouble(maleStandards[7][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[7][1]) && bmi <= Double.parseDouble(maleStandards[7][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[7][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[7][0]).toString();
                below = maleStandards[7][0] + "–" + maleStandards[7][1];
                above = maleStandards[7][1] + "–" + maleStandards[7][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[7][2]).toString();
            } else if (age >= 10 && age < 11) {
                if (bmi < Double.parseDouble(maleStandards[8][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[8][0]) && bmi <= Double.parseDouble(maleStandards[8][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[8][1]) && bmi <= Double.parseDouble(maleStandards[8][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[8][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[8][0]).toString();
                below = maleStandards[8][0] + "–" + maleStandards[8][1];
                above = maleStandards[8][1] + "–" + maleStandards[8][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[8][2]).toString();
            } else if (age >= 11 && age < 12) {
                if (bmi < Double.parseDouble(maleStandards[9][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[9][0]) && bmi <= Double.parseDouble(maleStandards[9][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[9][1]) && bmi <= Double.parseDouble(maleStandards[9][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[9][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[9][0]).toString();
                below = maleStandards[9][0] + "–" + maleStandards[9][1];
                above = maleStandards[9][1] + "–" + maleStandards[9][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[9][2]).toString();
            } else if (age >= 12 && age < 13) {
                if (bmi < Double.parseDouble(maleStandards[10][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[10][0]) && bmi <= Double.parseDouble(maleStandards[10][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[10][1]) && bmi <= Double.parseDouble(maleStandards[10][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[10][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[10][0]).toString();
                below = maleStandards[10][0] + "–" + maleStandards[10][1];
                above = maleStandards[10][1] + "–" + maleStandards[10][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[10][2]).toString();
            } else if (age >= 13 && age < 14) {
                if (bmi < Double.parseDouble(maleStandards[11][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[11][0]) && bmi <= Double.parseDouble(maleStandards[11][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[11][1]) && bmi <= Double.parseDouble(maleStandards[11][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[11][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[11][0]).toString();
                below = maleStandards[11][0] + "–" + maleStandards[11][1];
                above = maleStandards[11][1] + "–" + maleStandards[11][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[11][2]).toString();
            } else if (age >= 14 && age < 15) {
                if (bmi < Double.parseDouble(maleStandards[12][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[12][0]) && bmi <= Double.parseDouble(maleStandards[12][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[12][1]) && bmi <= Double.parseDouble(maleStandards[12][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[12][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[12][0]).toString();
                below = maleStandards[12][0] + "–" + maleStandards[12][1];
                above = maleStandards[12][1] + "–" + maleStandards[12][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[12][2]).toString();
            } else if (age >= 15 && age < 16) {
                if (bmi < Double.parseDouble(maleStandards[13][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[13][0]) && bmi <= Double.parseDouble(maleStandards[13][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[13][1]) && bmi <= Double.parseDouble(maleStandards[13][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[13][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[13][0]).toString();
                below = maleStandards[13][0] + "–" + maleStandards[13][1];
                above = maleStandards[13][1] + "–" + maleStandards[13][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[13][2]).toString();
            } else if (age >= 16 && age < 17) {
                if (bmi < Double.parseDouble(maleStandards[14][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[14][0]) && bmi <= Double.parseDouble(maleStandards[14][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[14][1]) && bmi <= Double.parseDouble(maleStandards[14][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[14][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[14][0]).toString();
                below = maleStandards[14][0] + "–" + maleStandards[14][1];
                above = maleStandards[14][1] + "–" + maleStandards[14][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[14][2]).toString();
            } else if (age >= 17 && age < 18) {
                if (bmi < Double.parseDouble(maleStandards[15][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[15][0]) && bmi <= Double.parseDouble(maleStandards[15][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[15][1]) && bmi <= Double.parseDouble(maleStandards[15][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[15][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[15][0]).toString();
                below = maleStandards[15][0] + "–" + maleStandards[15][1];
                above = maleStandards[15][1] + "–" + maleStandards[15][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[15][2]).toString();
            } else if (age >= 18 && age < 19) {
                if (bmi < Double.parseDouble(maleStandards[16][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[16][0]) && bmi <= Double.parseDouble(maleStandards[16][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[16][1]) && bmi <= Double.parseDouble(maleStandards[16][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[16][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[16][0]).toString();
                below = maleStandards[16][0] + "–" + maleStandards[16][1];
                above = maleStandards[16][1] + "–" + maleStandards[16][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[16][2]).toString();
            } else if (age >= 19 && age < 20) {
                if (bmi < Double.parseDouble(maleStandards[17][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[17][0]) && bmi <= Double.parseDouble(maleStandards[17][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[17][1]) && bmi <= Double.parseDouble(maleStandards[17][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[17][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[17][0]).toString();
                below = maleStandards[17][0] + "–" + maleStandards[17][1];
                above = maleStandards[17][1] + "–" + maleStandards[17][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[17][2]).toString();
            } else if (age == 20) {
                // Age exactly 20 has its own row; ages such as 20.5 never reach here because
                // calculate sends them to the adult path.
                if (bmi < Double.parseDouble(maleStandards[18][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[18][0]) && bmi <= Double.parseDouble(maleStandards[18][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[18][1]) && bmi <= Double.parseDouble(maleStandards[18][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[18][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[18][0]).toString();
                below = maleStandards[18][0] + "–" + maleStandards[18][1];
                above = maleStandards[18][1] + "–" + maleStandards[18][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[18][2]).toString();
            }
        } else {
            // The female branch mirrors the male one with femaleStandards. For example, a girl
            // aged 10 (row 14.0, 19.9, 22.8) with bmi 20 gets match 2.
            if (age >= 2 && age < 3) {
                if (bmi < Double.parseDouble(femaleStandards[0][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[0][0]) && bmi <= Double.parseDouble(femaleStandards[0][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[0][1]) && bmi <= Double.parseDouble(femaleStandards[0][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[0][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[0][0]).toString();
                below = femaleStandards[0][0] + "–" + femaleStandards[0][1];
                above = femaleStandards[0][1] + "–" + femaleStandards[0][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[0][2]).toString();
            } else if (age >= 3 && age < 4) {
                if (bmi < Double.parseDouble(femaleStandards[1][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[1][0]) && bmi <= Double.parseDouble(femaleStandards[1][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[1][1]) && bmi <= Double.parseDouble(femaleStandards[1][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[1][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[1][0]).toString();
                below = femaleStandards[1][0] + "–" + femaleStandards[1][1];
                above = femaleStandards[1][1] + "–" + femaleStandards[1][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[1][2]).toString();
            } else if (age >= 4 && age < 5) {
                if (bmi < Double.parseDouble(femaleStandards[2][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[2][0]) && bmi <= Double.parseDouble(femaleStandards[2][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[2][1]) && bmi <= Double.parseDouble(femaleStandards[2][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[2][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[2][0]).toString();
                below = femaleStandards[2][0] + "–" + femaleStandards[2][1];
                above = femaleStandards[2][1] + "–" + femaleStandards[2][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[2][2]).toString();
            } else if (age >= 5 && age < 6) {
                if (bmi < Double.parseDouble(femaleStandards[3][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[3][0]) && bmi <= Double.parseDouble(femaleStandards[3][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[3][1]) && bmi <= Double.parseDouble(femaleStandards[3][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[3][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[3][0]).toString();
                below = femaleStandards[3][0] + "–" + femaleStandards[3][1];
                above = femaleStandards[3][1] + "–" + femaleStandards[3][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[3][2]).toString();
            } else if (age >= 6 && age < 7) {
                if (bmi < Double.parseDouble(femaleStandards[4][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[4][0]) && bmi <= Double.parseDouble(femaleStandards[4][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[4][1]) && bmi <= Double.parseDouble(femaleStandards[4][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[4][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[4][0]).toString();
                below = femaleStandards[4][0] + "–" + femaleStandards[4][1];
                above = femaleStandards[4][1] + "–" + femaleStandards[4][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[4][2]).toString();
            } else if (age >= 7 && age < 8) {
                if (bmi < Double.parseDouble(femaleStandards[5][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[5][0]) && bmi <= Double.parseDouble(femaleStandards[5][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[5][1]) && bmi <= Double.parseDouble(femaleStandards[5][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[5][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[5][0]).toString();
                below = femaleStandards[5][0] + "–" + femaleStandards[5][1];
                above = femaleStandards[5][1] + "–" + femaleStandards[5][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[5][2]).toString();
            } else if (age >= 8 && age < 9) {
                if (bmi < Double.parseDouble(femaleStandards[6][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[6][0]) && bmi <= Double.parseDouble(femaleStandards[6][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[6][1]) && bmi <= Double.parseDouble(femaleStandards[6][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[6][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[6][0]).toString();
                below = femaleStandards[6][0] + "–" + femaleStandards[6][1];
                above = femaleStandards[6][1] + "–" + femaleStandards[6][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[6][2]).toString();
            } else if (age >= 9 && age < 10) {
                if (bmi < Double.parseDouble(femaleStandards[7][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[7][0]) && bmi <= Double.parseDouble(femaleStandards[7][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[7][1]) && bmi <= Double.parseDouble(femaleStandards[7][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[7][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[7][0]).toString();
                below = femaleStandards[7][0] + "–" + femaleStandards[7][1];
                above = femaleStandards[7][1] + "–" + femaleStandards[7][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[7][2]).toString();
            } else if (age >= 10 && age < 11) {
                if (bmi < Double.parseDouble(femaleStandards[8][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[8][0]) && bmi <= Double.parseDouble(femaleStandards[8][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[8][1]) && bmi <= Double.parseDouble(femaleStandards[8][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[8][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[8][0]).toString();
                below = femaleStandards[8][0] + "–" + femaleStandards[8][1];
                above = femaleStandards[8][1] + "–" + femaleStandards[8][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[8][2]).toString();
            } else if (age >= 11 && age < 12) {
                if (bmi < Double.parseDouble(femaleStandards[9][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[9][0]) && bmi <= Double.parseDouble(femaleStandards[9][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[9][1]) && bmi <= Double.parseDouble(femaleStandards[9][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[9][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[9][0]).toString();
                below = femaleStandards[9][0] + "–" + femaleStandards[9][1];
                above = femaleStandards[9][1] + "–" + femaleStandards[9][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[9][2]).toString();
            } else if (age >= 12 && age < 13) {
                if (bmi < Double.parseDouble(femaleStandards[10][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[10][0]) && bmi <= Double.parseDouble(femaleStandards[10][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[10][1]) && bmi <= Double.parseDouble(femaleStandards[10][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[10][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[10][0]).toString();
                below = femaleStandards[10][0] + "–" + femaleStandards[10][1];
                above = femaleStandards[10][1] + "–" + femaleStandards[10][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[10][2]).toString();
            } else if (age >= 13 && age < 14) {
                if (bmi < Double.parseDouble(femaleStandards[11][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[11][0]) && bmi <= Double.parseDouble(femaleStandards[11][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[11][1]) && bmi <= Double.parseDouble(femaleStandards[11][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[11][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[11][0]).toString();
                below = femaleStandards[11][0] + "–" + femaleStandards[11][1];
                above = femaleStandards[11][1] + "–" + femaleStandards[11][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[11][2]).toString();
            } else if (age >= 14 && age < 15) {
                if (bmi < Double.parseDouble(femaleStandards[12][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[12][0]) && bmi <= Double.parseDouble(femaleStandards[12][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[12][1]) && bmi <= Double.parseDouble(femaleStandards[12][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[12][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[12][0]).toString();
                below = femaleStandards[12][0] + "–" + femaleStandards[12][1];
                above = femaleStandards[12][1] + "–" + femaleStandards[12][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[12][2]).toString();
            } else if (age >= 15 && age < 16) {
                if (bmi < Double.parseDouble(femaleStandards[13][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[13][0]) && bmi <= Double.parseDouble(femaleStandards[13][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[13][1]) && bmi <= Double.parseDouble(femaleStandards[13][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[13][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[13][0]).toString();
                below = femaleStandards[13][0] + "–" + femaleStandards[13][1];
                above = femaleStandards[13][1] + "–" + femaleStandards[13][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[13][2]).toString();
            } else if (age >= 16 && age < 17) {
                if (bmi < Double.parseDouble(femaleStandards[14][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[14][0]) && bmi <= Double.parseDouble(femaleStandards[14][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[14][1]) && bmi <= Double.parseDouble(femaleStandards[14][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[14][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[14][0]).toString();
                below = femaleStandards[14][0] + "–" + femaleStandards[14][1];
                above = femaleStandards[14][1] + "–" + femaleStandards[14][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[14][2]).toString();
            } else if (age >= 17 && age < 18) {
                if (bmi < Double.parseDouble(femaleStandards[15][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[15][0]) && bmi <= Double.parseDouble(femaleStandards[15][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[15][1]) && bmi <= Double.parseDouble(femaleStandards[15][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[15][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[15][0]).toString();
                below = femaleStandards[15][0] + "–" + femaleStandards[15][1];
                above = femaleStandards[15][1] + "–" + femaleStandards[15][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[15][2]).toString();
            } else if (age >= 18 && age < 19) {
                if (bmi < Double.parseDouble(femaleStandards[16][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[16][0]) && bmi <= Double.parseDouble(femaleStandards[16][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[16][1]) && bmi <= Double.parseDouble(femaleStandards[16][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[16][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[16][0]).toString();
                below = femaleStandards[16][0] + "–" + femaleStandards[16][1];
                above = femaleStandards[16][1] + "–" + femaleStandards[16][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[16][2]).toString();
            } else if (age >= 19 && age < 20) {
                if (bmi < Double.parseDouble(femaleStandards[17][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[17][0]) && bmi <= Double.parseDouble(femaleStandards[17][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[17][1]) && bmi <= Double.parseDouble(femaleStandards[17][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[17][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[17][0]).toString();
                below = femaleStandards[17][0] + "–" + femaleStandards[17][1];
                above = femaleStandards[17][1] + "–" + femaleStandards[17][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[17][2]).toString();
            } else if (age == 20) {
                if (bmi < Double.parseDouble(femaleStandards[18][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[18][0]) && bmi <= Double.parseDouble(femaleStandards[18][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[18][1]) && bmi <= Double.parseDouble(femaleStandards[18][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[18][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[18][0]).toString();
                below = femaleStandards[18][0] + "–" + femaleStandards[18][1];
                above = femaleStandards[18][1] + "–" + femaleStandards[18][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[18][2]).toString();
            }
        }

        // Show result
        switch (match) {
            // Match 1 reuses the adult 18.5-to-25 string and colour, and match 2 the 25-to-30
            // ones. Match 3 shows bmi_info_17 on bmi_color_6. Match 0 falls to the default, which
            // is the adult 17-to-18.5 string and colour.
            case 1:
                resultViews[5].setText(R.string.bmi_info_7);
                resultViews[5].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bmi_color_4)));
                break;
            case 2:
                resultViews[5].setText(R.string.bmi_info_9);
                resultViews[5].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bmi_color_5)));
                break;
            case 3:
                resultViews[5].setText(R.string.bmi_info_17);
                resultViews[5].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bmi_color_6)));
                break;
            default:
                resultViews[5].setText(R.string.bmi_info_5);
                resultViews[5].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bmi_color_3)));
                break;
        }

        // Result 22 gets bmi_info_17 and the band labels get the table values, replacing the fixed
        // adult strings the adult path writes.
        resultViews[22].setText(getResources().getString(R.string.bmi_info_17));
        resultViews[27].setText(less);
        resultViews[28].setText(below);
        resultViews[29].setText(above);
        resultViews[30].setText(greater);

        String imw;
        // in the weight unit picked beside it: kg, or lb (× 2.20462262) as the adult range
        double weightUnit = selectedCategory == 0 ? 1 : 2.20462262;
        // The child weight range is height squared times 13.7 to 17.7 for boys, or 13.6 to 18.3
        // for girls, times the unit factor. For example, 1.4 m gives 26.852 to 34.692 kg for a
        // boy.
        if (isMale) {
            Double imwMi = height * height * 13.7 * weightUnit;
            Double imwMa = height * height * 17.7 * weightUnit;
            imw = trimDecimalPlaces(String.valueOf(imwMi)) + " " +
                    getResources().getString(R.string.approximate_symbole) + " " +
                    trimDecimalPlaces(String.valueOf(imwMa)) + " " +
                    unitSpinner.getSelectedItem().toString();

            resultViews[16].setText(imw);
        } else {
            Double imwg = height * height * 18.3 * weightUnit;
            Double fimwM = height * height * 13.6 * weightUnit;
            imw = trimDecimalPlaces(String.valueOf(fimwM)) + " " +
                    getResources().getString(R.string.approximate_symbole) + " " +
                    trimDecimalPlaces(String.valueOf(imwg)) + " " +
                    unitSpinner.getSelectedItem().toString();
            resultViews[16].setText(imw);
        }

        Double bfpn;
        // Child body fat is 1.51×bmi − 0.70×age, then minus 2.2 for boys or plus 1.40 for girls.
        // For example, bmi 18 at age 10 gives 27.18 − 7 = 20.18, so a boy shows 17.98 (Average)
        // and a girl 21.58 (Fitness).
        bfpn = 1.51 * bmi - 0.70 * age;
        if (isMale) {
            resultViews[10].setText(trimDecimal(String.valueOf(bfpn - 2.2)) + " " + getResources().getString(R.string.percenatage));
            // Uses the same category thresholds per gender as the adult path.
            if (bfpn - 2.2 < 2)
                resultViews[13].setText("");
            else if (bfpn - 2.2 >= 2 && bfpn - 2.2 <= 5)
                resultViews[13].setText(categoryNames[0]);
            else if (bfpn - 2.2 > 5 && bfpn - 2.2 <= 13) {
                resultViews[13].setText(categoryNames[1]);
            } else if (bfpn - 2.2 > 13 && bfpn - 2.2 <= 17)
                resultViews[13].setText(categoryNames[2]);
            else if (bfpn - 2.2 > 17 && bfpn - 2.2 <= 24)
                resultViews[13].setText(categoryNames[3]);
            else if (bfpn - 2.2 > 24)
                resultViews[13].setText(categoryNames[4]);

        } else {
            resultViews[10].setText(trimDecimal(String.valueOf(bfpn + 1.40)) + " " + getResources().getString(R.string.percenatage));
            if (bfpn + 1.40 < 10)
                resultViews[13].setText("");
            else if (bfpn + 1.40 >= 10 && bfpn + 1.40 <= 13) {
                resultViews[13].setText(categoryNames[0]);
            } else if (bfpn + 1.40 > 13 && bfpn + 1.40 <= 20) {
                resultViews[13].setText(categoryNames[1]);
            } else if (bfpn + 1.40 > 20 && bfpn + 1.40 <= 24)
                resultViews[13].setText(categoryNames[2]);
            else if (bfpn + 1.40 > 24 && bfpn + 1.40 <= 31)
                resultViews[13].setText(categoryNames[3]);
            else if (bfpn + 1.40 > 31)
                resultViews[13].setText(categoryNames[4]);
        }
        // Same BMR formulas as the adult path, with the terms in another order; here the value is
        // trimmed but not regrouped by formatNumber.
        String bmr;
        if (isMale) {
            bmr = trimDecimalPlaces(String.valueOf(height / 0.01 * 4.799 + weight * 13.397 - age * 5.677 + 88.362));
            resultViews[9].setText(bmr);
        } else {
            bmr = trimDecimalPlaces(String.valueOf(height / 0.01 * 3.098 + weight * 9.247 - age * 4.33 + 447.593));
            resultViews[9].setText(bmr);
        }

        // Despite its name, idealWeight is the water amount in ounces: the weight in pounds times
        // 0.66, as in the adult path.
        Double idealWeight = weight * 2.20462262 * 0.66;
        String ideal = trimDecimal(String.valueOf(idealWeight)) + " ounce";
        resultViews[14].setText(ideal);
        Double waterLit = 0.0295735296 * idealWeight;

        String waterLitStr = trimDecimalPlaces(String.valueOf(waterLit)) + " lit/day";
        resultViews[11].setText(waterLitStr);
    }

    /**
     * Lower-case aliases that onCreate sets to the same views as contentTable, animationView,
     * femaleImage and imageIndicator4.
     */
    public TableLayout maincontent_table;
    public ImageView animationview;
    public ImageView femaleimageview, image_indicator_4;
    /**
     * Index of the field that keys go to. Each key press updates it to the focused field and keeps
     * the old value when none is focused; it starts at 0, the age field.
     */
    public int toggle_fields = 0;
    /**
     * Declared after inputFields and resultViews, so textual initialisation order makes
     * inputfields and resultviews name those same arrays.
     */
    public final EditText[] inputfields = inputFields;
    public final TextView[] resultviews = resultViews;
    public Double age_visible, age_underscore;
    public int selectedindex;

    /**
     * Backing arrays created in the constructor and shared under the other theme names.
     */
    public final ColorStateList[] theme_colors;
    public final int[] theme_font_colors;
    public final boolean[] theme_colors_status;
    public int offsetx;
    public int offsety;
    public int swipethreshold;
    public float scalefactor;

    /**
     * The three theme arrays are created once and assigned to every alias. The values p_theme
     * writes into tintColors, colorResIds and themeFlags are therefore what bmiColores,
     * themeChecking and theme_colors_status show later.
     */
    public Tool_bmi_calculator() {
        Double zero = 0.0;
        bmi = zero;
        height = zero;
        age_visible = zero;
        age_underscore = zero;
        storagePermissionGranted = false;
        selectedindex = 0;
        theme_colors = new ColorStateList[3];
        theme_font_colors = new int[3];
        // Both flags start true; p_theme only ever clears them.
        theme_colors_status = new boolean[]{true, true};
        tintColors = colorRipples = bmiColores = theme_colors;
        colorResIds = themeColors = theme_font_colors;
        themeFlags = switchStates = themeChecking = theme_colors_status;
        offsetx = 0;
        offsety = 0;
        swipethreshold = 50;
        scalefactor = 0.85F;
    }

    /**
     * Regroups every numeric run in an expression and leaves operators in place. Commas are
     * stripped first, so comma-grouped text is regrouped from scratch. When formattingEnabled
     * is false the text comes back unchanged.
     */
    public final String formatNumber(String beforecalculationResultText) {
        if (formattingEnabled) {
            {
                beforecalculationResultText = beforecalculationResultText.replace(",", "");
                // The split happens wherever a digit-or-dot character meets any other character.
                // For example, "1234+56.7" splits into "1234", "+" and "56.7", which come back as
                // "1,234+56.7" with style 1 and a "," separator.
                String parts[] = beforecalculationResultText.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                StringBuilder afterseparate = new StringBuilder();
                int index = 0, length = parts.length;
                for (; index < length; index++) {
                    // Numeric parts are regrouped by format(); operators and other text are copied
                    // as they are.
                    if (parts[index].matches("[0-9.]+")) {
                        afterseparate.append(format(parts[index]));
                    } else if (parts[index].matches("[0-9]+") && !parts[index].contains(".")) {
                        afterseparate.append(format(parts[index]));
                    } else {
                        afterseparate.append(parts[index]);
                    }
                    beforecalculationResultText = String.valueOf(afterseparate);
                }
            }
            return beforecalculationResultText;
        } else {
            return beforecalculationResultText;
        }
    }

    /**
     * index is the number of digits before the decimal point, or the whole length for an integer,
     * and it decides where the group separators go.
     */
    public final String format(String input) {

        int index;

        StringBuilder builder = new StringBuilder(input);
        if (input.contains(".")) {
            index = input.indexOf(".");
        } else {
            index = input.length();
        }

        // Style 1 groups the integer digits in threes.
        if (decimalPlaces == 1) {

            // Up to three integer digits need no separator. A value that starts with the point,
            // such as ".5", is passed to CalcHelpers.insertAtIndex with position 0 and "0".
            if (index >= 0 && index <= 3) {
                if (index == 0) {
                    input = CalcHelpers.insertAtIndex(input, 0, "0");
                }
            } else if ((index == 4) || (index == 7) || (index == 10) || (index == 13) || (index == 16) || (index == 19) || (index == 22) || (index == 25) || (index == 28) || (index == 31) || (index == 34) || (index == 37) || (index == 40) || (index == 43) || (index == 46) || (index == 49) || (index == 52) || (index == 55) || (index == 58) || (index == 61) || (index == 64) || (index == 67) || (index == 70) || (index == 73) || (index == 76) || (index == 79) || (index == 82) || (index == 85) || (index == 88) || (index == 91) || (index == 94) || (index == 97) || (index == 100)) {
                // Integer lengths 4, 7, 10 and so on put the first separator after one digit. Each
                // insert shifts the later digits right, hence index++ and a step of 4. For
                // "1234567": an insert at 1 gives "1,234567", then an insert at 5 gives
                // "1,234,567", then i reaches 9 and the loop stops.
                for (int i = 1; i < index; i += 4, index++) {
                    builder.insert(i, resultText);
                    input = builder.toString();
                }
            } else if ((index == 5) || (index == 8) || (index == 11) || (index == 14) || (index == 17) || (index == 20) || (index == 23) || (index == 26) || (index == 29) || (index == 32) || (index == 35) || (index == 38) || (index == 41) || (index == 44) || (index == 47) || (index == 50) || (index == 53) || (index == 56) || (index == 59) || (index == 62) || (index == 65) || (index == 68) || (index == 71) || (index == 74) || (index == 77) || (index == 80) || (index == 83) || (index == 86) || (index == 89) || (index == 92) || (index == 95) || (index == 98) || (index == 101)) {
                // Lengths 5, 8, 11 and so on start after two digits; for example, "12345" becomes
                // "12,345".
                for (int i = 2; i < index; i += 4, index++) {
                    builder.insert(i, resultText);
                    input = builder.toString();
                }
            } else if ((index == 6) || (index == 9) || (index == 12) || (index == 15) || (index == 18) || (index == 21) || (index == 24) || (index == 27) || (index == 30) || (index == 33) || (index == 36) || (index == 39) || (index == 42) || (index == 45) || (index == 48) || (index == 51) || (index == 54) || (index == 57) || (index == 60) || (index == 63) || (index == 66) || (index == 69) || (index == 72) || (index == 75) || (index == 78) || (index == 81) || (index == 84) || (index == 87) || (index == 90) || (index == 93) || (index == 96) || (index == 99) || (index == 102)) {
                // Lengths 6, 9, 12 and so on start after three digits; for example, "123456"
                // becomes "123,456".
                for (int i = 3; i < index; i += 4, index++) {
                    builder.insert(i, resultText);

                    input = builder.toString();
                }
            } else {
                // An integer part longer than 102 digits matches no case and gives an empty
                // string.
                return "";
            }
        } else {

            // Other styles group the last three digits and then pairs.
            if (index >= 0 && index <= 3) {
                if (index == 0) {
                    input = CalcHelpers.insertAtIndex(input, 0, "0");
                }
            } else if ((index == 4) || (index == 6) || (index == 8) || (index == 10) || (index == 12) || (index == 14) || (index == 16) || (index == 18) || (index == 20) || (index == 22) || (index == 24) || (index == 26) || (index == 28) || (index == 30) || (index == 32) || (index == 34) || (index == 36) || (index == 38) || (index == 40) || (index == 42) || (index == 44) || (index == 46) || (index == 48) || (index == 50) || (index == 52) || (index == 54) || (index == 56) || (index == 58) || (index == 60) || (index == 62) || (index == 64) || (index == 66) || (index == 68) || (index == 70) || (index == 72) || (index == 74) || (index == 76) || (index == 78) || (index == 80) || (index == 82) || (index == 84) || (index == 86) || (index == 88) || (index == 90) || (index == 92) || (index == 94) || (index == 96) || (index == 98) || (index == 100)) {
                // Even lengths start after one digit and insert every three characters, and the
                // deleteCharAt below then removes the character two places before the end or
                // before the point. For "1234" with a "," separator, the inserts give "1,234" and
                // then "1,23,4", and removing index 4 leaves "1,234".
                for (int i = 1; i < index; i += 3, index++) {
                    builder.insert(i, resultText);
                    input = builder.toString();
                }
                if (!input.contains(".")) {
                    if (!input.contains(".")) {
                        builder.deleteCharAt(input.length() - 2);
                    }
                } else {
                    builder.deleteCharAt(input.indexOf(".") - 2);
                }
                return builder.toString();


            } else if ((index == 5) || (index == 7) || (index == 9) || (index == 11) || (index == 13) || (index == 15) || (index == 17) || (index == 19) || (index == 21) || (index == 23) || (index == 25) || (index == 27) || (index == 29) || (index == 31) || (index == 33) || (index == 35) || (index == 37) || (index == 39) || (index == 41) || (index == 43) || (index == 45) || (index == 47) || (index == 49) || (index == 51) || (index == 53) || (index == 55) || (index == 57) || (index == 59) || (index == 61) || (index == 63) || (index == 65) || (index == 67) || (index == 69) || (index == 71) || (index == 73) || (index == 75) || (index == 77) || (index == 79) || (index == 81) || (index == 83) || (index == 85) || (index == 87) || (index == 89) || (index == 91) || (index == 93) || (index == 95) || (index == 97) || (index == 99) || (index == 101)) {
                // Odd lengths start after two digits. For "1234567" the inserts give "12,34567",
                // then "12,34,567", then "12,34,56,7", and removing index 8 leaves "12,34,567".
                for (int i = 2; i < index; i += 3, index++) {
                    builder.insert(i, resultText);
                    input = builder.toString();
                }
                if (!input.contains(".")) {
                    if (!input.contains(".")) {
                        builder.deleteCharAt(input.length() - 2);
                    }
                } else {
                    builder.deleteCharAt(input.indexOf(".") - 2);
                }
                return builder.toString();

            } else {
                return "";
            }
        }

        // Reached by style 1 and by the short cases of the other style.
        return input;
    }

    /**
     * Used for the BMI, body fat and water-in-ounces texts.
     */
    public final String trimDecimal(String value) {
        return formatDecimal(value);
    }

    /**
     * Used for BMR, the weight ranges and litres; it only forwards to trimZero.
     */
    public final String trimDecimalPlaces(String value) {
        return trimZero(value);
    }


    public final String trimZero(String string) {

        if (string.contains(".")) {

            string = CalcHelpers.formatNumber(string, CalcHelpers.createDecimalFormat("#", 2));
        }
        return string;
    }

    /**
     * Keypad click handlers from the layout. Each one passes a string resource to appendToInput,
     * which inserts it at the cursor of the focused field.
     */
    public void plusbutton_push(View view) {
         appendToInput(getResources().getString(R.string.addText));

    }

    public void eightbutton_push(View view) {
         appendToInput(getResources().getString(R.string.eightText));

    }

    public void threebutton_push(View view) {
         appendToInput(getResources().getString(R.string.threeText));

    }

    public void fivebutton_push(View view) {
         appendToInput(getResources().getString(R.string.fiveText));

    }

    public void onebutton_push(View view) {
         appendToInput(getResources().getString(R.string.oneText));

    }

    /**
     * The whole string resource is inserted in one step, so one press can add more than one
     * character.
     */
    public void doublezerobutton_push(View view) {
         appendToInput(getResources().getString(R.string.doublezerotext));

    }

    public void zerobutton_push(View view) {
         appendToInput(getResources().getString(R.string.zeroText));

    }

    public void sevenbutton_push(View view) {
         appendToInput(getResources().getString(R.string.sevenText));

    }

    /**
     * A second dot in a field is allowed here; calculate later resets such a field to "0" unless
     * it also holds an operator.
     */
    public void dotbutton_push(View view) {
         appendToInput(getResources().getString(R.string.decimalText));

    }

    public void ninebutton_push(View view) {
         appendToInput(getResources().getString(R.string.nineText));

    }

    /**
     * An operator in a field makes calculate evaluate it as an expression, for example "170-5".
     */
    public void minusbutton_push(View view) {
         appendToInput(getResources().getString(R.string.subtractText));

    }

    public void twobutton_push(View view) {
         appendToInput(getResources().getString(R.string.twoText));

    }

    public void fourbutton_push(View view) {
         appendToInput(getResources().getString(R.string.fourText));

    }

    public void sixbutton_push(View view) {
         appendToInput(getResources().getString(R.string.sixText));

    }

    public void multiplybutton_push(View view) {
         appendToInput(getResources().getString(R.string.multiplyText));

    }

    public void dividebutton_push(View view) {
         appendToInput(getResources().getString(R.string.divideText));

    }

    /**
     * Finds the focused field; when none is focused, the previous toggle_fields stays.
     */
    public void backspacebutton_push(View view) {
        playClickFeedback();

        for (int index = 0; index < inputfields.length; index++) {
            if (inputfields[index].isFocused()) {
                toggle_fields = index;
            }
        }
        int startSelection = inputfields[toggle_fields].getSelectionStart();
        int endSelection = inputfields[toggle_fields].getText().length();
        // Nothing is deleted when the cursor is at the start or the field is empty; otherwise the
        // character before the cursor goes.
        if (startSelection != 0 && endSelection != 0) {

            // The field's Editable is cast to SpannableStringBuilder, edited in place and then set
            // back.
            SpannableStringBuilder check = (SpannableStringBuilder) inputfields[toggle_fields].getText();
            check.replace(startSelection - 1, startSelection, "");
            inputfields[toggle_fields].setText(check);
        }

        // The remaining text is regrouped and the cursor moves to the end. For example, deleting
        // the last digit of "1,234" leaves "1,23", which regroups to "123".
        inputfields[toggle_fields].setText(formatNumber(inputfields[toggle_fields].getText().toString()));
        inputfields[toggle_fields].setSelection(inputfields[toggle_fields].length());

        // Any deletion clears the shown results and stops the needle.
        resultviews[4].setText("0");
        resultviews[9].setText("0");
        resultviews[10].setText("0");
        resultviews[11].setText("0");
        resultviews[14].setText("");
        resultviews[16].setText("");
        animationview.clearAnimation();

    }

    /**
     * The click sound depends only on hasBmiResult, and vibration only on hapticEnabled.
     */
    public final void playClickFeedback() {
        // A new MediaPlayer is created for every click, and a LayoutImageShareTask with code 23,
        // posted for 200 ms later, receives it.
        if (hasBmiResult) {
            // Click Sound
            MediaPlayer soundname = MediaPlayer.create(this, R.raw.button_click_sound);
            // The freshly created player is checked once and is recreated if it already reports
            // playing.
            if (soundname.isPlaying()) {
                soundname.stop();
                soundname.release();
                soundname = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            soundname.start();
            new Handler(Looper.getMainLooper()).postDelayed(new LayoutImageShareTask(this, soundname, 23), 200);
        }
        // Click Vibrator
        if (hapticEnabled) {

            // FLAG_IGNORE_GLOBAL_SETTING makes the vibration follow this app's setting instead of
            // the system touch feedback setting.
            bannerLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);

        }
    }

    /**
     * After calculating, focus returns to the age field with the cursor at its end, and the keypad
     * table is hidden.
     */
    public void equal_button(View view) {
        playClickFeedback();
        calculate();
        inputfields[0].requestFocus();
        inputfields[0].setSelection(inputfields[0].length());
        maincontent_table.setVisibility(View.GONE);

    }

    /**
     * Hides the keypad table; keyupdownbutton_push shows it again.
     */
    public void keyboarddownbutton_push(View view) {
        playClickFeedback();
        maincontent_table.setVisibility(View.GONE);
    }

    /**
     * Empties all five fields. A later calculate turns the empty fields into "0" and then into
     * defaults: age 25, feet 5, centimetres 170, and weight 65 or 143, while inches stay 0.
     */
    public void allClrearbutton_push(View view) {
        playClickFeedback();

        for (int index = 0; index < inputfields.length; index++) {
            inputfields[index].setText("");
        }
        inputfields[0].requestFocus();

        resultviews[4].setText("0");
        resultviews[9].setText("0");
        resultviews[10].setText("0");
        resultviews[11].setText("0");
        resultviews[14].setText("");
        resultviews[16].setText("");
        animationview.clearAnimation();

    }

    /**
     * The purchase flag is read again from preferences at the moment of the press.
     */
    public void back_button(View view) {
        playClickFeedback();
        Intent intent;

        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        boolean purchased = prefs.getBoolean("alreadypurchased_st", false);

        if (purchased) {
            intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            // When showAdBreak shows an ad, this method returns without starting MainActivity or
            // finishing.
            if (showAdBreak()) return;

            intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }


    }

    /**
     * Shows the keypad table that equal_button and keyboarddownbutton_push hide.
     */
    public void keyupdownbutton_push(View view) {
        playClickFeedback();
        maincontent_table.setVisibility(View.VISIBLE);
    }

    /**
     * Inserts at the cursor of the focused field, regroups the whole field, moves the cursor to
     * the end, and saves the formatted text under that field's key.
     */
    public final void appendToInput(String string1) {
        playClickFeedback();

        for (int index = 0; index < inputfields.length; index++) {
            if (inputfields[index].isFocused()) {
                toggle_fields = index;
            }
        }

        String textviewtext = inputfields[toggle_fields].getText().toString();
        int cursorPosition = inputfields[toggle_fields].getSelectionStart();
        // The text before and after the cursor is kept around the inserted string; for example,
        // "17" with the cursor after "1" and key "2" gives "127".
        String string2 = textviewtext.substring(0, cursorPosition);

        String string3 = textviewtext.substring(cursorPosition);

        inputfields[toggle_fields].setText(String.format("%s%s%s", string2, string1, string3));

        // The whole field is regrouped after each key, so "123" plus "4" shows "1,234" with style
        // 1 and a "," separator.
        inputfields[toggle_fields].setText(formatNumber(inputfields[toggle_fields].getText().toString()));
        inputfields[toggle_fields].setSelection(inputfields[toggle_fields].length());

        SharedPreferences.Editor editor = prefs.edit();

        // The saved text includes group separators; calculate strips commas before parsing.
        switch (toggle_fields) {
            case 0:
                editor.putString("age_bmi_st", inputfields[0].getText().toString());
                editor.apply();
                break;
            case 1:
                editor.putString("height_bmi_in_ft_st", inputfields[1].getText().toString());
                editor.apply();
                break;
            case 2:
                editor.putString("height_bmi_in_inch_st", inputfields[2].getText().toString());
                editor.apply();
                break;
            case 3:
                editor.putString("height_bmi_in_cm_st", inputfields[3].getText().toString());
                editor.apply();
                break;
            case 4:
                editor.putString("weight_bmi_st", inputfields[4].getText().toString());
                editor.apply();
                break;
        }

        // Clears the BMI, BMR, body fat, litres and weight range results and stops the needle.
        resultviews[4].setText("0");
        resultviews[9].setText("0");
        resultviews[10].setText("0");
        resultviews[11].setText("0");
        resultviews[16].setText("");
        animationview.clearAnimation();

    }

    /**
     * Only plays the click feedback.
     */
    public void seconddiscount_button(View view) {

        playClickFeedback();


    }

    /**
     * Highlights the female icon with tintColors[1], puts imageIndicator4 back to the neutral
     * theme colour, and saves isMale as false.
     */
    public void female_selection(View view) {
        playClickFeedback();

        if (isDayMode) {

            femaleImage.setBackgroundTintList(tintColors[1]);
            image_indicator_4.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            image_indicator_4.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            // Same icon tint rule as onCreate: by day white when flag 0 is cleared, by night white
            // when it is set.
            if (!theme_colors_status[0]) {
                femaleimageview.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            } else {
                femaleimageview.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            }
        } else {
            femaleImage.setBackgroundTintList(tintColors[1]);
            image_indicator_4.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
            image_indicator_4.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            if (theme_colors_status[0]) {
                femaleimageview.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            } else {
                femaleimageview.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            }
        }
        // Saved at once so onCreate restores the choice. Results are cleared because the body fat,
        // BMR and child range formulas depend on gender.
        SharedPreferences.Editor editor = prefs.edit();
        isMale = false;
        editor.putBoolean("male_bmi_st", false);
        editor.apply();

        resultviews[4].setText("0");
        resultviews[9].setText("0");
        resultviews[10].setText("0");
        resultviews[11].setText("0");
        resultviews[16].setText("");
        animationview.clearAnimation();

    }

    /**
     * Mirror of female_selection: highlights imageIndicator4, resets the female image to the
     * neutral colours and saves isMale as true.
     */
    public void male_selection(View view) {
        playClickFeedback();

        if (isDayMode) {
            Tool_bmi_calculator.this.imageIndicator4.setBackgroundTintList((tintColors[1]));
            femaleimageview.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            femaleimageview.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            if (!theme_colors_status[0]) {
                image_indicator_4.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            } else {
                image_indicator_4.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            }
        } else {
            imageIndicator4.setBackgroundTintList((tintColors[1]));
            femaleimageview.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
            femaleimageview.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            if (theme_colors_status[0]) {
                image_indicator_4.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            } else {
                image_indicator_4.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            }
        }
        SharedPreferences.Editor editor = prefs.edit();
        isMale = true;
        editor.putBoolean("male_bmi_st", true);
        editor.apply();

        resultviews[4].setText("0");
        resultviews[9].setText("0");
        resultviews[10].setText("0");
        resultviews[11].setText("0");
        resultviews[16].setText("");
        animationview.clearAnimation();

    }

    /**
     * Opens the page from R.string.devloperpage with ACTION_VIEW and then closes this screen.
     */
    public void opendevloperpagebutton_push(View view) {
        playClickFeedback();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage)));
        startActivity(intent);
        finish();
    }

    /**
     * Starts false from the constructor; requestStoragePermission and onRequestPermissionsResult
     * set it.
     */
    public boolean storagePermissionGranted;

    /**
     * Requests the storage permission at runtime (needed up to API 28).
     */
    public final void requestStoragePermission() {
        // Above API 28 no request is made and the flag is set at once. Otherwise a denied
        // permission triggers a request with code 100, and the flag stays false until the result
        // arrives.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
                storagePermissionGranted = false;
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
            } else {
                storagePermissionGranted = true;
            }
        } else {
            storagePermissionGranted = true;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The flag follows the first grant result, whatever the request code. An empty result
        // array, as delivered for a cancelled request, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            storagePermissionGranted = true;
        } else {
            storagePermissionGranted = false;
        }
    }

    /**
     * Required by AdapterView.OnItemSelectedListener; nothing changes when a spinner has no
     * selection.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }
}
