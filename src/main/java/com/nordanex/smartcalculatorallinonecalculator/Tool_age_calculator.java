/*
 * Runs an age calculator screen. onCreate reads settings, the birth date and the theme from the
 * "userdata" preferences, sets up banner and interstitial ads unless a purchase flag is stored,
 * and ends with calculateAge. calculateAge compares the birth date with todayDate, which is
 * captured when the activity is constructed. On success it calls calculateAgeDetails and
 * calculateNextBirthday, which fill the fourteen result views, and every number shown passes
 * through formatResultText, applyCommaFormat and addSeparators. The listener objects made here all
 * receive this activity, so prefs, the views and the theme arrays must be ready before any
 * listener or action runs.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.base.BaseActivity;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;


import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;


import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.ScreenHelpers;


import app.listeners.AgeAdLoader;
import app.listeners.AgeAdCallback;
import app.listeners.BackPressCallback;
import app.listeners.ActivityHelpers;
import app.listeners.NoOpAdCallback;
import app.listeners.LayoutImageShareTask;
import app.listeners.AgeCalculatorTouchListener;
import app.listeners.AgeCalculatorDateListener;
import app.listeners.UiHelper2;
import app.listeners.ShareClickListener2;
import app.listeners.CalcHelpers;


import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;


/**
 * Fields are public, and every listener object created in this class is handed this activity
 * instance along with a mode number.
 */
public class Tool_age_calculator extends BaseActivity {

    //region Member State
    public boolean adViewLoaded = false;
    /**
     * Height in pixels of the adaptive banner, taken from AdSize.getHeightInPixels in onCreate;
     * updateBannerHeight compares it with savedBannerHeight to decide whether to pad the layout
     * again.
     */
    public float bannerHeight = (float) 0.0;
    /**
     * Banner height last read from or written to the "banner_height_st" preference; forced to 0
     * when the purchase flag is set, and onCreate pads the layout only when it is nonzero.
     */
    public float savedBannerHeight = (float) 0.0;
    /**
     * Banner reload attempts made by loadBanner; its check lets values 0 through 15 pass, so that
     * method makes at most 16 requests.
     */
    public int adViewRetryCount = 0;
    /**
     * showAdBreak tests this for null before showing it; while it is null, back_button navigates
     * straight to MainActivity.
     */
    public InterstitialAd interstitialAd;
    /**
     * Checked by loadInterstitial, which makes no further requests once it is true.
     */
    public boolean interstitialLoaded = false;
    /**
     * Interstitial load attempts made by loadInterstitial; the check lets values 0 through 20
     * pass, so up to 21 requests.
     */
    public int interstitialRetryCount = 0;
    /**
     * Set by requestStoragePermission: true above API 28, or up to API 28 when write permission is
     * already granted.
     */
    public boolean hasStoragePermission = false;
    /**
     * Grouping separator inserted by addSeparators, read from the comma string resource in
     * onCreate; the insertion strides there count it as one character.
     */
    public String commaSeparator = "";

    /**
     * The "userdata" preferences, assigned in onCreate; applyThemeColors, getTodayText, both
     * bottom sheets, showAdBreak and updateBannerHeight read or write it, so none of them may run
     * before onCreate.
     */
    public SharedPreferences prefs;

    /**
     * Created only in the ad branch of onCreate, so it stays null for purchased users and
     * loadBanner depends on that branch having run.
     */
    public AdView adView;
    public FrameLayout bannerContainer;

    /**
     * Created once in onCreate and reused by showAdBreak for the waiting sheet shown under the
     * interstitial.
     */
    public Dialog adBreakDialog;

    /**
     * Sound and vibration switches for playButtonFeedback; onCreate loads them with defaults true
     * and false.
     */
    public boolean buttonSoundEnabled = false;
    public boolean buttonVibrationEnabled = false;
    /**
     * 1 groups integer digits in threes; any other value groups the last three digits and then
     * pairs. onCreate replaces this with "numberformat_st", default 1.
     */
    public int numberFormat = 2;
    /**
     * When false, applyCommaFormat returns its text unchanged, so no grouping happens at all.
     */
    public boolean commaAllowed = true;
    /**
     * Day mode recolours surfaces white with black text and sets light system bars; onCreate reads
     * it from "dayornight_st" with default false, that is night.
     */
    public boolean dayMode = true;

    /**
     * Index 0 to 7 into the eight layouts of formatDate; any other value yields an empty date text
     * carrying only the weekday prefix.
     */
    public int dateFormatSelected = 3;
    /**
     * Date picker callbacks built in onCreate with modes 0 and 1; birthday_click and
     * today_day_click hand them to their pickers, so those actions need onCreate to have run.
     */
    public AgeCalculatorDateListener birthdayDateListener;
    public AgeCalculatorDateListener afterTodayListener;
    /**
     * Today's day, 1-based month and year, fixed when the activity is constructed; ages and the
     * next birthday are measured to this value, not to a fresh clock reading.
     */
    public final int[] todayDate;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Birth day, 1-based month and year, in the same layout as todayDate; onCreate overwrites
     * these defaults with the three stored values, keeping them as defaults.
     */
    public final int[] birthDate = { 24, 3, 1990 };

    /**
     * The same two views are looked up again by id in applyThemeColors to attach touch listeners.
     */
    public TextView birthDayText, todayDayText;
    /**
     * Slots 2 to 4 hold age years, months and days; 5 to 7 the time to the next birthday; 8 to 13
     * total years, months, days, hours, minutes and seconds. onCreate binds all fourteen and
     * applyThemeColors colours every one, so all must be bound before it runs.
     */
    public final TextView[] resultTextViews = new TextView[14];
    /**
     * Indexed by DateTime.getDayOfWeek, which runs from 1 for Monday to 7 for Sunday, and
     * monthNames by months 1 to 12; slot 0 of each is never chosen by valid input.
     */
    public final String[] weekdayNames = {"No", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
    public final String[] monthNames = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    /**
     * Age parts set by calculateAge: slot 0 days, 1 months, 2 years; all three are reset to zero
     * at the start of every call.
     */
    public final Double[] ageValues = { DEFAULT_VALUE * 1.0, DEFAULT_VALUE * 1.0, DEFAULT_VALUE * 1.0 };

    public RelativeLayout mainLayout;
    public ScrollView buttonScrollView;

    /**
     * Selects one of 60 colour pairs in applyThemeColors; onCreate reads it from
     * "theme_color_store_st" with default 2. A value outside 0 to 59 leaves the colour slots as
     * they were, null on first load.
     */
    public int themeColorIndex = 0;
    /**
     * Slot 1 and slot 2 hold the first and second colour of the current theme pair as tints; slot
     * 0 is written only in day mode, with the theme_white_1 colour.
     */
    public final ColorStateList[] themeColorLists = new ColorStateList[3];
    /**
     * Int colours of the same pair in slots 1 and 2; slot 0 is not written in this class.
     */
    public final int[] themeColors = new int[3];
    /**
     * Text colour switches that applyThemeColors can only clear; nothing in this class sets them
     * back to true, so a cleared flag stays cleared for the life of the activity. Slot 0 governs
     * title text, slot 1 the two tinted buttons of the favourite sheet.
     */
    public final boolean[] themeFlags = { true, true };

    /**
     * Stored activity number that onCreate compares with the two stored favourites to decide
     * whether the top bar star is drawn filled.
     */
    public int activityNumberSelected = 0;
    public int favouriteButton1 = DEFAULT_VALUE;

    /**
     * Duration in milliseconds of every scaleView animation; applyThemeColors replaces it with
     * "scale_animation_speed_st", default 50.
     */
    public int scaleAnimationSpeed = 50;
    /**
     * Press scale, replaced in applyThemeColors by "scale_down_value_st" with default 0.9 before
     * the touch listeners are attached.
     */
    public float scaleDownValue = (float) 0.85;
    //endregion

    public Tool_age_calculator() {
        new SimpleDateFormat("dd/MM/yyyy");
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so one is added to match birthDate's 1-based months; the
        // date is read once here, so a screen left open past midnight keeps the earlier day.
        todayDate = new int[] {
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.YEAR)
        };
    }

    //region Helpers
    public static void scaleView(Tool_age_calculator activity, View v, float startScale, float endScale) {
        // A running animation is cancelled before the new one starts, so successive presses do not
        // leave a half-finished scale in place.
        Animation anim = v.getAnimation();
        if (anim != null && !anim.hasEnded()) anim.cancel();

        // The pivot is the view centre in its own pixels, so the view shrinks and grows about its
        // middle; a view not yet laid out has size 0 and would pivot at its top-left corner.
        float pivotX = v.getWidth() / 2f;
        float pivotY = v.getHeight() / 2f;

        // Scales from full size to startScale horizontally and to endScale vertically; with both
        // at 0.9 the view ends at 90% of its width and height.
        ScaleAnimation scale = new ScaleAnimation(
                1f, startScale,
                1f, endScale,
                Animation.ABSOLUTE, pivotX,
                Animation.ABSOLUTE, pivotY
        );
        scale.setDuration(activity.scaleAnimationSpeed);
        // setFillAfter keeps the end scale after the animation finishes, so a pressed view stays
        // shrunk until the next call scales it back.
        scale.setFillAfter(true);
        v.startAnimation(scale);
    }

    /**
     * Builds the date text in layout dateFormatSelected and prefixes the weekday. For day 24,
     * month 3, year 1990 layouts 0 to 7 give "24 Mar 1990", "Mar 24 1990", "Mar 24,1990",
     * "24/03/1990", "03/24/1990", "24.03.1990", "24-03-1990" and "1990-03-24". Layouts 0 to 2
     * index monthNames, so month must be 1 to 12 there.
     */
    public final String formatDate(Integer day, Integer month, Integer year) {
        String dateText = "";
        switch (dateFormatSelected) {
            case 0:
                // Padding is done by hand: a day below 10 gets a leading zero, so 5 becomes "05";
                // days of 10 and above are used as they are.
                String day0 = (day < 10) ? ("0" + day) : String.valueOf(day);
                dateText = (day0 + " " + monthNames[month]) + " " + year;
                break;
            case 1:
                String day1 = (day < 10) ? (monthNames[month] + " 0") : (monthNames[month] + " ");
                dateText = (day1 + day) + " " + year;
                break;
            case 2:
                String day2 = (day < 10) ? (monthNames[month] + " 0") : (monthNames[month] + " ");
                dateText = (day2 + day) + "," + year;
                break;
            case 3:
                String day3 = (day < 10) ? ("0" + day) : String.valueOf(day);
                String month3 = (month < 10) ? (day3 + "/0") : (day3 + "/");
                dateText = (month3 + month) + "/" + year;
                break;
            case 4:
                String month4 = (month < 10) ? ("0" + month) : String.valueOf(month);
                String day4 = (day < 10) ? (month4 + "/0") : (month4 + "/");
                dateText = (day4 + day) + "/" + year;
                break;
            case 5:
                String day5 = (day < 10) ? ("0" + day) : String.valueOf(day);
                String month5 = (month < 10) ? (day5 + ".0") : (day5 + ".");
                dateText = (month5 + month) + "." + year;
                break;
            case 6:
                String day6 = (day < 10) ? ("0" + day) : String.valueOf(day);
                String month6 = (month < 10) ? (day6 + "-0") : (day6 + "-");
                dateText = (month6 + month) + "-" + year;
                break;
            case 7:
                String year7 = String.valueOf(year);
                // Year first, then zero-padded month and day, so year 1990, month 3, day 5 becomes
                // "1990-03-05".
                String month7 = (month < 10) ? (year7 + "-0") : (year7 + "-");
                String day7 = (day < 10) ? (month7 + month + "-0") : (month7 + month + "-");
                dateText = day7 + day;
                break;
        }
        // The weekday comes from a separate day/month/year string, whatever layout was chosen; the
        // dd/MM/yyyy parser also accepts single-digit fields, so "5/3/1990" parses.
        String dateText2 = day + "/" + month + "/" + year;
        DateFormat weekdayFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long weekdayTime = weekdayFormat.parse(dateText2).getTime();
            // Joda's 1-to-7 weekday indexes weekdayNames directly; for 24/3/1990 it returns 6,
            // giving "Sat, 24/03/1990" in layout 3.
            int dayOfWeek = new DateTime(weekdayTime).getDayOfWeek();
            dateText = weekdayNames[dayOfWeek] + ", " + dateText;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateText;
    }

    /**
     * Formats the current clock date, read fresh from Calendar rather than from todayDate, in the
     * stored layout. Unlike formatDate it adds no weekday prefix, and an unknown layout number
     * returns an empty string. It reads prefs, so it must not run before onCreate.
     */
    public final String getTodayText() {
        // Reads the stored layout directly instead of dateFormatSelected, so it reflects whatever
        // value the preference holds at the time of the call.
        int format = prefs.getInt("date_format_selected_st", 3);
        String[] shortMonths = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);

        String text = "";
        switch (format) {
            case 0:
                String dayOut = (day < 10) ? ("0" + day) : String.valueOf(day);
                String monthOut = dayOut + " " + shortMonths[month];
                text = monthOut + " " + year;
                break;
            case 1:
                String monthOut1 = shortMonths[month];
                String dayOut1 = (day < 10) ? (monthOut1 + " 0") : (monthOut1 + " ");
                dayOut1 = dayOut1 + day;
                text = dayOut1 + " " + year;
                break;
            case 2:
                String monthOut2 = shortMonths[month];
                String dayOut2 = (day < 10) ? (monthOut2 + " 0") : (monthOut2 + " ");
                dayOut2 = dayOut2 + day;
                text = dayOut2 + "," + year;
                break;
            // Layout 3, the default: day and month zero-padded, so day 5 of month 7 in 1990 gives
            // "05/07/1990".
            case 3:
                String dayOut3 = (day < 10) ? ("0" + day) : String.valueOf(day);
                String monthOut3 = (month < 10) ? (dayOut3 + "/0") : (dayOut3 + "/");
                monthOut3 = monthOut3 + month;
                text = monthOut3 + "/" + year;
                break;
            // Layout 4 puts the month first: the same day gives "07/05/1990".
            case 4:
                String monthOut4 = (month < 10) ? ("0" + month) : String.valueOf(month);
                String dayOut4 = (day < 10) ? (monthOut4 + "/0") : (monthOut4 + "/");
                dayOut4 = dayOut4 + day;
                text = dayOut4 + "/" + year;
                break;
            case 5:
                String dayOut5 = (day < 10) ? ("0" + day) : String.valueOf(day);
                String monthOut5 = (month < 10) ? (dayOut5 + ".0") : (dayOut5 + ".");
                monthOut5 = monthOut5 + month;
                text = monthOut5 + "." + year;
                break;
            case 6:
                String dayOut6 = (day < 10) ? ("0" + day) : String.valueOf(day);
                String monthOut6 = (month < 10) ? (dayOut6 + "-0") : (dayOut6 + "-");
                monthOut6 = monthOut6 + month;
                text = monthOut6 + "-" + year;
                break;
            case 7:
                // Layout 7 starts from the year: the same day gives "1990-07-05".
                String yearOut = String.valueOf(year);
                String monthOut7 = (month < 10) ? (yearOut + "-0") : (yearOut + "-");
                monthOut7 = monthOut7 + month;
                String dayOut7 = (day < 10) ? (monthOut7 + "-0") : (monthOut7 + "-");
                text = dayOut7 + day;
                break;
        }
        String resultText = day + "/" + month + "/" + year;
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long convertedTime = df.parse(resultText).getTime();
            new DateTime(convertedTime).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * Loads the colour pair for themeColorIndex, clears the themeFlags that pair needs in the
     * current mode, colours the system bars, tints panels and titles, recolours the screen in day
     * mode, then reads the press settings and attaches touch listeners. It uses prefs, mainLayout,
     * buttonScrollView, both date texts and all fourteen result views, which onCreate sets first.
     */
    public final void applyThemeColors() {
        // First pass: the two tint lists of the pair, fetched through UiHelper2 for index 0 to 59;
        // every case writes slots 1 and 2 only.
        switch (themeColorIndex) {
            case 0:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_0_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_0_2);
                break;
            case 1:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_1_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_1_2);
                break;
            case 2:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_2_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_2_2);
                break;
            case 3:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_3_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_3_2);
                break;
            case 4:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_4_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_4_2);
                break;
            case 5:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_5_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_5_2);
                break;
            case 6:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_6_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_6_2);
                break;
            case 7:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_7_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_7_2);
                break;
            case 8:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_8_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_8_2);
                break;
            case 9:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_9_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_9_2);
                break;
            case 10:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_10_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_10_2);
                break;
            case 11:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_11_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_11_2);
                break;
            case 12:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_12_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_12_2);
                break;
            case 13:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_13_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_13_2);
                break;
            case 14:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_14_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_14_2);
                break;
            case 15:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_15_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_15_2);
                break;
            case 16:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_16_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_16_2);
                break;
            case 17:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_17_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_17_2);
                break;
            case 18:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_18_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_18_2);
                break;
            case 19:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_19_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_19_2);
                break;
            case 20:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_20_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_20_2);
                break;
            case 21:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_21_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_21_2);
                break;
            case 22:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_22_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_22_2);
                break;
            case 23:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_23_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_23_2);
                break;
            case 24:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_24_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_24_2);
                break;
            case 25:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_25_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_25_2);
                break;
            case 26:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_26_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_26_2);
                break;
            case 27:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_27_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_27_2);
                break;
            case 28:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_28_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_28_2);
                break;
            case 29:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_29_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_29_2);
                break;
            case 30:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_30_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_30_2);
                break;
            case 31:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_31_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_31_2);
                break;
            case 32:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_32_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_32_2);
                break;
            case 33:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_33_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_33_2);
                break;
            case 34:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_34_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_34_2);
                break;
            case 35:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_35_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_35_2);
                break;
            case 36:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_36_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_36_2);
                break;
            case 37:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_37_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_37_2);
                break;
            case 38:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_38_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_38_2);
                break;
            case 39:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_39_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_39_2);
                break;
            case 40:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_40_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_40_2);
                break;
            case 41:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_41_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_41_2);
                break;
            case 42:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_42_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_42_2);
                break;
            case 43:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_43_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_43_2);
                break;
            case 44:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_44_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_44_2);
                break;
            case 45:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_45_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_45_2);
                break;
            case 46:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_46_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_46_2);
                break;
            case 47:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_47_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_47_2);
                break;
            case 48:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_48_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_48_2);
                break;
            case 49:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_49_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_49_2);
                break;
            case 50:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_50_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_50_2);
                break;
            case 51:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_51_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_51_2);
                break;
            case 52:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_52_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_52_2);
                break;
            case 53:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_53_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_53_2);
                break;
            case 54:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_54_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_54_2);
                break;
            case 55:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_55_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_55_2);
                break;
            case 56:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_56_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_56_2);
                break;
            case 57:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_57_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_57_2);
                break;
            case 58:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_58_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_58_2);
                break;
            case 59:
                themeColorLists[1] = UiHelper2.ageColorStateList(this, R.color.theme_color_59_1);
                themeColorLists[2] = UiHelper2.ageColorStateList(this, R.color.theme_color_59_2);
                break;
        }
        // Second pass: the same colours as ints, plus the flag rules. A case may clear flag 0,
        // flag 1 or both, in day mode only, in night mode only, or one in each: index 12 clears
        // flag 0 in day mode and flag 1 in night mode.
        switch (themeColorIndex) {
            case 0:
                themeColors[1] = getResources().getColor(R.color.theme_color_0_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                themeColors[1] = getResources().getColor(R.color.theme_color_1_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                themeColors[1] = getResources().getColor(R.color.theme_color_2_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_2_2);
                // Index 2, the default theme, clears flag 1 in day mode only, so the favourite
                // sheet's two tinted buttons keep their layout text colour there.
                if (dayMode) themeFlags[1] = false;
                break;
            case 3:
                themeColors[1] = getResources().getColor(R.color.theme_color_3_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_3_2);
                if (dayMode) themeFlags[0] = false;
                break;
            case 4:
                themeColors[1] = getResources().getColor(R.color.theme_color_4_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_4_2);
                if (!dayMode) themeFlags[1] = false;
                break;
            case 5:
                themeColors[1] = getResources().getColor(R.color.theme_color_5_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_5_2);
                if (!dayMode) themeFlags[0] = false;
                break;
            case 6:
                themeColors[1] = getResources().getColor(R.color.theme_color_6_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                themeColors[1] = getResources().getColor(R.color.theme_color_7_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                themeColors[1] = getResources().getColor(R.color.theme_color_8_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                themeColors[1] = getResources().getColor(R.color.theme_color_9_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                themeColors[1] = getResources().getColor(R.color.theme_color_10_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                themeColors[1] = getResources().getColor(R.color.theme_color_11_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                themeColors[1] = getResources().getColor(R.color.theme_color_12_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_12_2);
                if (dayMode) themeFlags[0] = false;
                else themeFlags[1] = false;
                break;
            case 13:
                themeColors[1] = getResources().getColor(R.color.theme_color_13_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_13_2);
                if (dayMode) themeFlags[1] = false;
                else themeFlags[0] = false;
                break;
            case 14:
                themeColors[1] = getResources().getColor(R.color.theme_color_14_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_14_2);
                if (dayMode) { themeFlags[0] = false; themeFlags[1] = false; }
                break;
            case 15:
                themeColors[1] = getResources().getColor(R.color.theme_color_15_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_15_2);
                if (dayMode) { themeFlags[0] = false; themeFlags[1] = false; }
                break;
            case 16:
                themeColors[1] = getResources().getColor(R.color.theme_color_16_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_16_2);
                if (!dayMode) { themeFlags[0] = false; themeFlags[1] = false; }
                break;
            case 17:
                themeColors[1] = getResources().getColor(R.color.theme_color_17_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_17_2);
                if (!dayMode) { themeFlags[0] = false; themeFlags[1] = false; }
                break;
            case 18:
                themeColors[1] = getResources().getColor(R.color.theme_color_18_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_18_2);
                if (dayMode) { themeFlags[0] = false; themeFlags[1] = false; }
                break;
            case 19:
                themeColors[1] = getResources().getColor(R.color.theme_color_19_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_19_2);
                if (dayMode) { themeFlags[0] = false; themeFlags[1] = false; }
                break;
            case 20:
                themeColors[1] = getResources().getColor(R.color.theme_color_20_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_20_2);
                if (!dayMode) themeFlags[0] = false;
                break;
            case 21:
                themeColors[1] = getResources().getColor(R.color.theme_color_21_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_21_2);
                if (!dayMode) themeFlags[1] = false;
                break;
            case 22:
                themeColors[1] = getResources().getColor(R.color.theme_color_22_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_22_2);
                if (!dayMode) { themeFlags[0] = false; themeFlags[1] = false; }
                break;
            case 23:
                themeColors[1] = getResources().getColor(R.color.theme_color_23_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_23_2);
                if (!dayMode) { themeFlags[0] = false; themeFlags[1] = false; }
                break;
            case 24:
                themeColors[1] = getResources().getColor(R.color.theme_color_24_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_24_2);
                if (!dayMode) themeFlags[1] = false;
                break;
            case 25:
                themeColors[1] = getResources().getColor(R.color.theme_color_25_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_25_2);
                if (!dayMode) themeFlags[0] = false;
                break;
            case 26:
                themeColors[1] = getResources().getColor(R.color.theme_color_26_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_26_2);
                if (dayMode) themeFlags[1] = false;
                break;
            case 27:
                themeColors[1] = getResources().getColor(R.color.theme_color_27_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_27_2);
                if (dayMode) themeFlags[0] = false;
                break;
            case 28:
                themeColors[1] = getResources().getColor(R.color.theme_color_28_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                themeColors[1] = getResources().getColor(R.color.theme_color_29_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                themeColors[1] = getResources().getColor(R.color.theme_color_30_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_30_2);
                if (!dayMode) themeFlags[0] = false;
                else themeFlags[1] = false;
                break;
            case 31:
                themeColors[1] = getResources().getColor(R.color.theme_color_31_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_31_2);
                if (!dayMode) themeFlags[1] = false;
                else themeFlags[0] = false;
                break;
            case 32:
                themeColors[1] = getResources().getColor(R.color.theme_color_32_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_32_2);
                if (dayMode) themeFlags[0] = false;
                break;
            case 33:
                themeColors[1] = getResources().getColor(R.color.theme_color_33_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_33_2);
                if (dayMode) themeFlags[1] = false;
                break;
            case 34:
                themeColors[1] = getResources().getColor(R.color.theme_color_34_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_34_2);
                if (!dayMode) themeFlags[1] = false;
                else themeFlags[0] = false;
                break;
            case 35:
                themeColors[1] = getResources().getColor(R.color.theme_color_35_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_35_2);
                if (!dayMode) themeFlags[0] = false;
                else themeFlags[1] = false;
                break;
            case 36:
                themeColors[1] = getResources().getColor(R.color.theme_color_36_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_36_2);
                if (!dayMode) { themeFlags[0] = false; themeFlags[1] = false; }
                break;
            case 37:
                themeColors[1] = getResources().getColor(R.color.theme_color_37_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_37_2);
                if (!dayMode) { themeFlags[0] = false; themeFlags[1] = false; }
                break;
            case 38:
                themeColors[1] = getResources().getColor(R.color.theme_color_38_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_38_2);
                if (!dayMode) themeFlags[1] = false;
                break;
            case 39:
                themeColors[1] = getResources().getColor(R.color.theme_color_39_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_39_2);
                if (!dayMode) themeFlags[0] = false;
                break;
            case 40:
                themeColors[1] = getResources().getColor(R.color.theme_color_40_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_40_2);
                if (dayMode) { themeFlags[0] = false; themeFlags[1] = false; }
                break;
            case 41:
                themeColors[1] = getResources().getColor(R.color.theme_color_41_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_41_2);
                if (dayMode) { themeFlags[0] = false; themeFlags[1] = false; }
                break;
            case 42:
                themeColors[1] = getResources().getColor(R.color.theme_color_42_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                themeColors[1] = getResources().getColor(R.color.theme_color_43_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                themeColors[1] = getResources().getColor(R.color.theme_color_44_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_44_2);
                if (!dayMode) { themeFlags[0] = false; themeFlags[1] = false; }
                break;
            case 45:
                themeColors[1] = getResources().getColor(R.color.theme_color_45_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_45_2);
                if (!dayMode) { themeFlags[0] = false; themeFlags[1] = false; }
                break;
            case 46:
                themeColors[1] = getResources().getColor(R.color.theme_color_46_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_46_2);
                if (!dayMode) { themeFlags[0] = false; themeFlags[1] = false; }
                break;
            case 47:
                themeColors[1] = getResources().getColor(R.color.theme_color_47_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_47_2);
                if (!dayMode) { themeFlags[0] = false; themeFlags[1] = false; }
                break;
            case 48:
                themeColors[1] = getResources().getColor(R.color.theme_color_48_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_48_2);
                if (!dayMode) themeFlags[0] = false;
                break;
            case 49:
                themeColors[1] = getResources().getColor(R.color.theme_color_49_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_49_2);
                if (!dayMode) themeFlags[1] = false;
                break;
            case 50:
                themeColors[1] = getResources().getColor(R.color.theme_color_50_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                themeColors[1] = getResources().getColor(R.color.theme_color_51_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                themeColors[1] = getResources().getColor(R.color.theme_color_52_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_52_2);
                if (!dayMode) { themeFlags[0] = false; themeFlags[1] = false; }
                break;
            case 53:
                themeColors[1] = getResources().getColor(R.color.theme_color_53_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_53_2);
                if (!dayMode) { themeFlags[0] = false; themeFlags[1] = false; }
                break;
            case 54:
                themeColors[1] = getResources().getColor(R.color.theme_color_54_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_54_2);
                if (!dayMode) themeFlags[1] = false;
                break;
            case 55:
                themeColors[1] = getResources().getColor(R.color.theme_color_55_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_55_2);
                if (!dayMode) themeFlags[0] = false;
                break;
            case 56:
                themeColors[1] = getResources().getColor(R.color.theme_color_56_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_56_2);
                if (!dayMode) { themeFlags[0] = false; themeFlags[1] = false; }
                break;
            case 57:
                themeColors[1] = getResources().getColor(R.color.theme_color_57_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_57_2);
                if (!dayMode) { themeFlags[0] = false; themeFlags[1] = false; }
                break;
            case 58:
                themeColors[1] = getResources().getColor(R.color.theme_color_58_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_58_2);
                if (!dayMode) themeFlags[0] = false;
                else themeFlags[1] = false;
                break;
            case 59:
                themeColors[1] = getResources().getColor(R.color.theme_color_59_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_59_2);
                if (!dayMode) themeFlags[1] = false;
                else themeFlags[0] = false;
                break;
        }

        // Black text colour used for the titles further down, in both modes.
        int textColorInt = getResources().getColor(R.color.black);
        ColorStateList.valueOf(getResources().getColor(R.color.black));
        ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));

        // Bar colours and light-bar flags are applied only on API 26 and above, the level that
        // added the light navigation bar flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            getResources().getColor(R.color.theme_black_0);
            int statusBg;
            if (dayMode) {
                // The light flags ask for dark status and navigation icons over the white bars;
                // each call ORs into the current flags, so other system UI flags are kept.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                statusBg = getResources().getColor(R.color.theme_white_0);
            } else {
                // Night mode masks both light flags out, so the icons turn light over the dark bar
                // colour.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                statusBg = getResources().getColor(R.color.theme_black_1);
            }
            // The same colour is passed for the status bar and the navigation bar.
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, statusBg, statusBg);
        }

        View resView0 = findViewById(R.id.result_scroll_view_0);
        View resView1 = findViewById(R.id.result_scroll_view_1);
        View resView2 = findViewById(R.id.result_scroll_view_2);
        View resView3 = findViewById(R.id.result_scroll_view_3);

        // The four result panels and both titles take the pair's slot 1 tint in both modes.
        resView0.setBackgroundTintList(themeColorLists[1]);
        resView1.setBackgroundTintList(themeColorLists[1]);
        resView2.setBackgroundTintList(themeColorLists[1]);
        resView3.setBackgroundTintList(themeColorLists[1]);

        TextView titleNonText0 = findViewById(R.id.title_non_text_0);
        TextView titleNonText1 = findViewById(R.id.title_non_text_1);

        titleNonText0.setBackgroundTintList(themeColorLists[1]);
        titleNonText1.setBackgroundTintList(themeColorLists[1]);

        // Top bar buttons; index 2 is the star that onCreate may switch to the filled icon.
        ImageView[] buttonIcons = new ImageView[] {
                findViewById(R.id.top_bar_button_0),
                findViewById(R.id.top_bar_button_1),
                findViewById(R.id.top_bar_button_2)
        };

        // Only day mode recolours surfaces and text, and only day mode sets themeColorLists[0].
        // Night mode keeps the layout's own colours, apart from the titles, which are black on
        // their accent tint whichever way themeFlags[0] is.
        if (dayMode) {
            // Only day mode writes slot 0, so in night mode it keeps its previous value.
            themeColorLists[0] = UiHelper2.ageColorStateList(this, R.color.theme_white_1);
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            buttonScrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            // Icons turn black on the white surface colour.
            for (int i = 0; i < 3; i++) {
                buttonIcons[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                buttonIcons[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
            // When flag 0 was cleared for this theme, the titles keep the text colour given by the
            // layout.
            if (themeFlags[0]) {
                titleNonText0.setTextColor(textColorInt);
                titleNonText1.setTextColor(textColorInt);
            }
        } else {
            titleNonText0.setTextColor(textColorInt);
            titleNonText1.setTextColor(textColorInt);
        }

        // Day mode turns every result value, both date texts and the fifteen labels text_0 to
        // text_14 black, gives the date texts the theme_white_1 background and switches the three
        // group layouts to the day drawable; night mode keeps the layout's colours.
        if (dayMode) {
            for (int i = 0; i < resultTextViews.length; i++) resultTextViews[i].setTextColor(getResources().getColor(R.color.black));
            birthDayText.setTextColor(getResources().getColor(R.color.black));
            todayDayText.setTextColor(getResources().getColor(R.color.black));

            TextView text0 = findViewById(R.id.text_0);
            TextView text1 = findViewById(R.id.text_1);
            TextView text2 = findViewById(R.id.text_2);
            TextView text3 = findViewById(R.id.text_3);
            TextView text4 = findViewById(R.id.text_4);
            TextView text5 = findViewById(R.id.text_5);
            TextView text6 = findViewById(R.id.text_6);
            TextView text7 = findViewById(R.id.text_7);
            TextView text8 = findViewById(R.id.text_8);
            TextView text9 = findViewById(R.id.text_9);
            TextView text10 = findViewById(R.id.text_10);
            TextView text11 = findViewById(R.id.text_11);
            TextView text12 = findViewById(R.id.text_12);
            TextView text13 = findViewById(R.id.text_13);
            TextView text14 = findViewById(R.id.text_14);
            TextView[] allTexts = {text0, text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, text13, text14};
            for (int i = 0; i < allTexts.length; i++) allTexts[i].setTextColor(getResources().getColor(R.color.black));

            birthDayText.setBackgroundResource(R.color.theme_white_1);
            todayDayText.setBackgroundResource(R.color.theme_white_1);

            LinearLayout layout0 = findViewById(R.id.linear_layout_0);
            LinearLayout layout1 = findViewById(R.id.linear_layout_1);
            LinearLayout layout2 = findViewById(R.id.linear_layout_2);
            layout0.setBackgroundResource(R.drawable.text_back_ground_day);
            layout1.setBackgroundResource(R.drawable.text_back_ground_day);
            layout2.setBackgroundResource(R.drawable.text_back_ground_day);
        }

        // These settings are read before the touch listeners are made, on every call and in both
        // modes.
        scaleDownValue = prefs.getFloat("scale_down_value_st", 0.9f);
        scaleAnimationSpeed = prefs.getInt("scale_animation_speed_st", 50);
        for (int i = 0; i < buttonIcons.length; i++) {
            // Mode 0 for the three top bar buttons, mode 1 below for the two date texts; each view
            // gets its own listener instance.
            buttonIcons[i].setOnTouchListener(new AgeCalculatorTouchListener(this, 0));
        }

        // Same views as birthDayText and todayDayText, found again by id.
        TextView birthdayText = findViewById(R.id.birth_day_text);
        TextView todayText = findViewById(R.id.today_day_text);

        TextView[] dateTexts = { birthdayText, todayText };
        for (int i = 0; i < dateTexts.length; i++) {
            dateTexts[i].setOnTouchListener(new AgeCalculatorTouchListener(this, 1));
        }
    }

    /**
     * Groups each run of digits and dots inside a text and leaves other characters as they are.
     * With numberFormat 1, "1234567 days" splits into "1234567" and " days" and becomes "1,234,567
     * days".
     */
    public final String applyCommaFormat(String text) {
        if (!commaAllowed) return text;
        // Commas already present are removed first, so text grouped before is regrouped from bare
        // digits rather than split at its old commas.
        String cleanText = text.replace(",", "");
        // Splits at the zero-width boundaries between a digit-or-dot character and any other
        // character, so "-12.5" gives "-" and "12.5".
        String[] parts = cleanText.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
        StringBuilder res = new StringBuilder("");
        for (int i = 0; i < parts.length; i++) {
            // Numeric runs, with or without a dot, go to addSeparators; a run longer than it
            // handles comes back empty and disappears from the result.
            if (parts[i].matches("[0-9.]+")) {
                res.append(addSeparators(parts[i]));
            } else if (parts[i].matches("[0-9]+")) {
                if (!parts[i].contains(".")) {
                    res.append(addSeparators(parts[i]));
                } else {
                    res.append(parts[i]);
                }
            } else {
                res.append(parts[i]);
            }
        }
        return res.toString();
    }

    // numberFormat 1 groups the integer part in threes; otherwise the last three digits, then pairs
    public final String addSeparators(String text) {
        // sb is the working copy that separators go into; text is refreshed from it after each
        // insertion and is what gets returned.
        StringBuilder sb = new StringBuilder(text);
        // decimalPos is the count of integer digits: the index of the dot, or the full length
        // without one. Each loop raises it by one per inserted separator, so the loop bound keeps
        // tracking the shifted end of the integer part.
        int decimalPos;
        if (text.contains(".")) {
            decimalPos = text.indexOf(".");
        } else {
            decimalPos = text.length();
        }
        // Threes grouping. The branch is picked by the integer length modulo 3: lengths 4, 7, ...
        // start after one digit, 5, 8, ... after two, 6, 9, ... after three. The stride of 4 steps
        // over three digits plus the one-character separator.
        if (numberFormat == 1) {
            if (decimalPos >= 0 && decimalPos <= 3) {
                // With no integer digits, as in ".5", the text is passed to
                // CalcHelpers.insertAtIndex with "0" at index 0 and that result is returned;
                // lengths 1 to 3 need no separator and come back as given.
                if (decimalPos == 0) text = CalcHelpers.insertAtIndex(text, 0, "0");
            } else if (decimalPos == 4 || decimalPos == 7 || decimalPos == 10 || decimalPos == 13 || decimalPos == 16 || decimalPos == 19 || decimalPos == 22 || decimalPos == 25 || decimalPos == 28 || decimalPos == 31 || decimalPos == 34 || decimalPos == 37 || decimalPos == 40 || decimalPos == 43 || decimalPos == 46 || decimalPos == 49 || decimalPos == 52 || decimalPos == 55 || decimalPos == 58 || decimalPos == 61 || decimalPos == 64 || decimalPos == 67 || decimalPos == 70 || decimalPos == 73 || decimalPos == 76 || decimalPos == 79 || decimalPos == 82 || decimalPos == 85 || decimalPos == 88 || decimalPos == 91 || decimalPos == 94 || decimalPos == 97 || decimalPos == 100) {
                // Length 7: "1234567" gets a separator at 1, giving "1,234567" with bound 8, then
                // at 5, giving "1,234,567" with bound 9, and the loop stops at index 9.
                for (int i = 1; i < decimalPos; i += 4) { sb.insert(i, commaSeparator); text = sb.toString(); decimalPos++; }
            } else if (decimalPos == 5 || decimalPos == 8 || decimalPos == 11 || decimalPos == 14 || decimalPos == 17 || decimalPos == 20 || decimalPos == 23 || decimalPos == 26 || decimalPos == 29 || decimalPos == 32 || decimalPos == 35 || decimalPos == 38 || decimalPos == 41 || decimalPos == 44 || decimalPos == 47 || decimalPos == 50 || decimalPos == 53 || decimalPos == 56 || decimalPos == 59 || decimalPos == 62 || decimalPos == 65 || decimalPos == 68 || decimalPos == 71 || decimalPos == 74 || decimalPos == 77 || decimalPos == 80 || decimalPos == 83 || decimalPos == 86 || decimalPos == 89 || decimalPos == 92 || decimalPos == 95 || decimalPos == 98 || decimalPos == 101) {
                // Length 5: "12345" gets one separator at 2, giving "12,345"; the next index, 6,
                // equals the raised bound and ends the loop.
                for (int i = 2; i < decimalPos; i += 4) { sb.insert(i, commaSeparator); text = sb.toString(); decimalPos++; }
            } else if (decimalPos == 6 || decimalPos == 9 || decimalPos == 12 || decimalPos == 15 || decimalPos == 18 || decimalPos == 21 || decimalPos == 24 || decimalPos == 27 || decimalPos == 30 || decimalPos == 33 || decimalPos == 36 || decimalPos == 39 || decimalPos == 42 || decimalPos == 45 || decimalPos == 48 || decimalPos == 51 || decimalPos == 54 || decimalPos == 57 || decimalPos == 60 || decimalPos == 63 || decimalPos == 66 || decimalPos == 69 || decimalPos == 72 || decimalPos == 75 || decimalPos == 78 || decimalPos == 81 || decimalPos == 84 || decimalPos == 87 || decimalPos == 90 || decimalPos == 93 || decimalPos == 96 || decimalPos == 99 || decimalPos == 102) {
                // Length 6: "123456" gets one separator at 3 and becomes "123,456".
                for (int i = 3; i < decimalPos; i += 4) { sb.insert(i, commaSeparator); text = sb.toString(); decimalPos++; }
            } else {
                // Integer parts longer than 102 digits are not grouped; the empty string is
                // returned in place of the number.
                return "";
            }
        } else if (decimalPos >= 0 && decimalPos <= 3) {
            // Any other numberFormat groups the last three digits, then pairs; lengths 0 to 3 are
            // handled as in the threes branch.
            if (decimalPos == 0) text = CalcHelpers.insertAtIndex(text, 0, "0");
        } else if (decimalPos == 4 || decimalPos == 6 || decimalPos == 8 || decimalPos == 10 || decimalPos == 12 || decimalPos == 14 || decimalPos == 16 || decimalPos == 18 || decimalPos == 20 || decimalPos == 22 || decimalPos == 24 || decimalPos == 26 || decimalPos == 28 || decimalPos == 30 || decimalPos == 32 || decimalPos == 34 || decimalPos == 36 || decimalPos == 38 || decimalPos == 40 || decimalPos == 42 || decimalPos == 44 || decimalPos == 46 || decimalPos == 48 || decimalPos == 50 || decimalPos == 52 || decimalPos == 54 || decimalPos == 56 || decimalPos == 58 || decimalPos == 60 || decimalPos == 62 || decimalPos == 64 || decimalPos == 66 || decimalPos == 68 || decimalPos == 70 || decimalPos == 72 || decimalPos == 74 || decimalPos == 76 || decimalPos == 78 || decimalPos == 80 || decimalPos == 82 || decimalPos == 84 || decimalPos == 86 || decimalPos == 88 || decimalPos == 90 || decimalPos == 92 || decimalPos == 94 || decimalPos == 96 || decimalPos == 98 || decimalPos == 100) {
            // Even lengths: separators go after the first digit and then every two digits, stride
            // 3 with the separator. That places one separator too many, just before the last
            // digit: "1234" becomes "1,23,4" and the next line removes it.
            for (int i = 1; i < decimalPos; i += 3) { sb.insert(i, commaSeparator); text = sb.toString(); decimalPos++; }
            // The surplus separator sits two places before the dot, or before the end when there
            // is none: "1,23,4" loses index 4 and becomes "1,234", and "123456" goes from
            // "1,23,45,6" to "1,23,456"; "1234.5" goes from "1,23,4.5" to "1,234.5".
            if (text.contains(".")) { int dotPos = text.indexOf("."); sb.deleteCharAt(dotPos - 2); text = sb.toString(); } else if (!text.contains(".")) { int textLen = text.length(); sb.deleteCharAt(textLen - 2); text = sb.toString(); }
        } else if (decimalPos == 5 || decimalPos == 7 || decimalPos == 9 || decimalPos == 11 || decimalPos == 13 || decimalPos == 15 || decimalPos == 17 || decimalPos == 19 || decimalPos == 21 || decimalPos == 23 || decimalPos == 25 || decimalPos == 27 || decimalPos == 29 || decimalPos == 31 || decimalPos == 33 || decimalPos == 35 || decimalPos == 37 || decimalPos == 39 || decimalPos == 41 || decimalPos == 43 || decimalPos == 45 || decimalPos == 47 || decimalPos == 49 || decimalPos == 51 || decimalPos == 53 || decimalPos == 55 || decimalPos == 57 || decimalPos == 59 || decimalPos == 61 || decimalPos == 63 || decimalPos == 65 || decimalPos == 67 || decimalPos == 69 || decimalPos == 71 || decimalPos == 73 || decimalPos == 75 || decimalPos == 77 || decimalPos == 79 || decimalPos == 81 || decimalPos == 83 || decimalPos == 85 || decimalPos == 87 || decimalPos == 89 || decimalPos == 91 || decimalPos == 93 || decimalPos == 95 || decimalPos == 97 || decimalPos == 99 || decimalPos == 101) {
            // Odd lengths start after two digits: "1234567" goes to "12,34,56,7" in the loop, and
            // the next line turns it into "12,34,567".
            for (int i = 2; i < decimalPos; i += 3) { sb.insert(i, commaSeparator); text = sb.toString(); decimalPos++; }
            if (text.contains(".")) { int dotPos = text.indexOf("."); sb.deleteCharAt(dotPos - 2); text = sb.toString(); } else if (!text.contains(".")) { int textLen = text.length(); sb.deleteCharAt(textLen - 2); text = sb.toString(); }
        } else {
            // In this mode integer parts of 102 digits or more return the empty string.
            return "";
        }
        return text;
    }
    //endregion

    //region Actions
    public void open_fav_bottom_dialog(View view) {
        // Builds the favourite setup bottom sheet: tinted with the current pair, text colours
        // chosen from dayMode and themeFlags, two rows wired to ShareClickListener2 codes 3 and 4,
        // and one of four Lottie animations chosen in turn. It reads themeColorLists, so
        // applyThemeColors must have run.
        playButtonFeedback();
        Dialog favouriteDialog = new Dialog(this);
        // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView.
        favouriteDialog.requestWindowFeature(1);
        favouriteDialog.setContentView(R.layout.bottom_favourite_setup);
        LinearLayout favouriteLayout = favouriteDialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView resetAll = favouriteDialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView resetVisible = favouriteDialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView resetFirst = favouriteDialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView title = favouriteDialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View footerLine = favouriteDialog.findViewById(R.id.favourite_setup_view);

        resetVisible.setBackgroundTintList(themeColorLists[2]);
        resetFirst.setBackgroundTintList(themeColorLists[2]);
        title.setBackgroundTintList(themeColorLists[1]);
        footerLine.setBackgroundTintList(themeColorLists[1]);

        // Day mode: a theme_white_1 sheet, black text wherever the flags allow, and a cleared flag
        // keeps the layout's text colour.
        if (dayMode) {
            int blackColor = getResources().getColor(R.color.black);
            resetAll.setTextColor(getResources().getColor(R.color.black));
            favouriteLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList blackStateList = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (themeFlags[0]) title.setTextColor(blackStateList);
            if (themeFlags[1]) {
                resetVisible.setTextColor(blackStateList);
                resetFirst.setTextColor(blackStateList);
            }
        } else {
            // Night mode always sets a colour: white where the flag is still set, black where
            // applyThemeColors cleared it.
            int whiteColor = getResources().getColor(R.color.white);
            ColorStateList blackStateList = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList whiteStateList = UiHelper2.ageColorStateList(this, R.color.white);
            if (themeFlags[0]) title.setTextColor(whiteStateList);
            else title.setTextColor(blackStateList);
            if (themeFlags[1]) {
                resetFirst.setTextColor(whiteStateList);
                resetVisible.setTextColor(whiteStateList);
            } else {
                resetFirst.setTextColor(blackStateList);
                resetVisible.setTextColor(blackStateList);
            }
        }
        resetVisible.setOnClickListener(new ShareClickListener2(this, favouriteDialog, 3));
        resetFirst.setOnClickListener(new ShareClickListener2(this, favouriteDialog, 4));
        LottieAnimationView favouriteLottie = favouriteDialog.findViewById(R.id.favourite_lottie_anim);
        // The stored counter advances one step per opening and wraps from 3 back to 0, so with
        // nothing stored the sheets show animations 2, 3, 4, 1 and repeat; it is saved before the
        // switch, so the sequence continues across launches.
        int currentRandom = prefs.getInt("favourite_setup_random_anim_st", 0) + 1;
        if (currentRandom > 3) { currentRandom = 0; }
        ScreenHelpers.putIntAndApply(prefs, "favourite_setup_random_anim_st", currentRandom);
        int animationRes;
        switch (currentRandom) {
            case 0:
                animationRes = R.raw.animation_lottie_1;
                favouriteLottie.setAnimation(animationRes);
                break;
            case 1:
                animationRes = R.raw.animation_lottie_2;
                favouriteLottie.setAnimation(animationRes);
                break;
            case 2:
                animationRes = R.raw.animation_lottie_3;
                favouriteLottie.setAnimation(animationRes);
                break;
            case 3:
                animationRes = R.raw.animation_lottie_4;
                favouriteLottie.setAnimation(animationRes);
                break;
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height of the content.
        Window window = CalcHelpers.showDialogWindow(favouriteDialog, -1, -2);
        // The DialogAnimation style is set on the window attributes returned by
        // CalcHelpers.setDialogBackground, called with 0.
        CalcHelpers.setDialogBackground(0, window, favouriteDialog).windowAnimations = R.style.DialogAnimation;
        favouriteDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Shows the share bottom sheet with three rows wired to ShareClickListener2 codes 0, 1 and 2
     * for the text, image and PDF rows. Day mode recolours the sheet white with black text and
     * icons; night mode keeps the layout's colours.
     */
    public void share_text_image_pdf(View view) {
        playButtonFeedback();
        Dialog shareDialog = new Dialog(this);
        shareDialog.requestWindowFeature(1);
        shareDialog.setContentView(R.layout.bottom_share_sheet_layout);
        LinearLayout parentLayout = shareDialog.findViewById(R.id.share_main_layout);
        LinearLayout textLayout = shareDialog.findViewById(R.id.text_share_layout);
        LinearLayout imageLayout = shareDialog.findViewById(R.id.image_share_layout);
        LinearLayout pdfLayout = shareDialog.findViewById(R.id.pdf_share_layout);
        TextView chooseText = shareDialog.findViewById(R.id.choose_text);
        TextView textText = shareDialog.findViewById(R.id.text_share_text);
        TextView imageText = shareDialog.findViewById(R.id.image_share_text);
        TextView pdfText = shareDialog.findViewById(R.id.pdf_share_text);
        ImageView textImage = shareDialog.findViewById(R.id.text_share_image);
        ImageView imageImage = shareDialog.findViewById(R.id.image_share_image);
        ImageView pdfImage = shareDialog.findViewById(R.id.pdf_share_image);
        if (dayMode) {
            parentLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            chooseText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            textLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            imageLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            pdfLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            chooseText.setTextColor(getResources().getColor(R.color.black));
            textText.setTextColor(getResources().getColor(R.color.black));
            imageText.setTextColor(getResources().getColor(R.color.black));
            pdfText.setTextColor(getResources().getColor(R.color.black));
            textImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            imageImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            ScreenHelpers.tintImage(getResources(), R.color.black, pdfImage);
        }
        textLayout.setOnClickListener(new ShareClickListener2(this, shareDialog, 0));
        imageLayout.setOnClickListener(new ShareClickListener2(this, shareDialog, 1));
        pdfLayout.setOnClickListener(new ShareClickListener2(this, shareDialog, 2));
        // Size, background and gravity are set after show(), on the window the dialog is now
        // using.
        shareDialog.show();
        Window window = shareDialog.getWindow();
        window.setLayout(-1, -2);
        CalcHelpers.setDialogBackground(0, window, shareDialog).windowAnimations = R.style.DialogAnimation;
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void birthday_click(View view) {
        // DatePickerDialog takes year, zero-based month and day, so birthDate's 1-based month is
        // lowered by one: 24/3/1990 opens at year 1990, month index 2, day 24. The chosen date
        // goes to birthdayDateListener, which onCreate creates.
        DatePickerDialog dialog = new DatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, birthdayDateListener, birthDate[2], birthDate[1] - 1, birthDate[0]);
        // A transparent drawable, colour 0, replaces the dialog window's background behind the
        // Holo picker.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
    }

    public void today_day_click(View view) {
        // Same conversion for todayDate; the chosen date goes to afterTodayListener.
        DatePickerDialog dialog = new DatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, afterTodayListener, todayDate[2], todayDate[1] - 1, todayDate[0]);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
    }

    public void opendevloperpagebutton_push(View view) {
        playButtonFeedback();
        // Opens the link from the devloperpage string with ACTION_VIEW; finish() then closes this
        // screen, so coming back does not return here.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(getResources().getString(R.string.devloperpage)));
        startActivity(intent);
        finish();
    }

    public void clipboard_button(View view) {
    }

    public void back_button(View view) {
        playButtonFeedback();
        // Preferences are fetched again here before the purchase check.
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        Intent mainHome;
        // With the purchase flag set, no ad break is attempted.
        if (prefs.getBoolean("alreadypurchased_st", false)) {
            mainHome = new Intent(this, MainActivity.class);
        } else {
            // When showAdBreak shows an interstitial it returns true and this method returns
            // without starting MainActivity or finishing; when it returns false, navigation goes
            // ahead as usual.
            if (showAdBreak()) {
                return;
            } else {
                mainHome = new Intent(this, MainActivity.class);
            }
        }
        // finish() removes this screen, so it is not left on the back stack under MainActivity.
        startActivity(mainHome);
        finish();
    }
    //endregion

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Order matters here: layout, views and prefs come first, then ads, then stored settings
        // and applyThemeColors, which uses the views, then the formatting settings and dates, and
        // calculateAge last because it formats numbers with those settings.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_age_calculator);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mainLayout = (RelativeLayout) findViewById(R.id.mainlayout);
        bannerContainer = (FrameLayout) findViewById(R.id.bannerContianer);
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        boolean gave_noads = prefs.getBoolean("alreadypurchased_st", false);
        // Ads are set up only when "alreadypurchased_st" is false; otherwise adView stays null and
        // no ad request is made.
        if (!gave_noads) {
            MobileAds.initialize(this, new NoOpAdCallback(1));
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.banneradsid));
            AdRequest.Builder adRequest = CalcHelpers.addContainerView(bannerContainer, adView);
            AdRequest request = new AdRequest(adRequest);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = CalcHelpers.displayMetricsOf(display);
            // The adaptive banner width is in dp: pixels divided by density, so a 1080-pixel-wide
            // screen at density 3.0 asks for a 360 dp banner.
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            int adWidth = (int) (widthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdSize(adSize);
            // The banner's pixel height is kept for updateBannerHeight, which pads the layout by
            // it.
            bannerHeight = adSize.getHeightInPixels(this);
            // The banner starts invisible; AgeAdCallback with mode 0 is attached as its ad
            // listener.
            adView.setVisibility(View.INVISIBLE);
            adView.loadAd(request);
            adView.setAdListener(new AgeAdCallback(this, 0));
            SharedPreferences noadPrefs = getSharedPreferences("userdata", MODE_PRIVATE);
            // The interstitial is requested here unless "no_adv_enabled_st" is set; the load
            // result goes to AgeAdLoader with mode 0.
            boolean noInterstitialEnabled = noadPrefs.getBoolean("no_adv_enabled_st", false);
            if (!noInterstitialEnabled) {
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest interstitialRequest = new AdRequest(builder);
                String interstitialUnitId = getResources().getString(R.string.interstitialid);
                InterstitialAd.load(this, interstitialUnitId, interstitialRequest, new AgeAdLoader(this, 0));
            }
        }
        // Created in every case, so showAdBreak always has a dialog to reuse.
        adBreakDialog = new Dialog(this);
        // Separator used by addSeparators; it is set here before any number is formatted.
        commaSeparator = getResources().getString(R.string.comma);
        birthDayText = findViewById(R.id.birth_day_text);
        todayDayText = findViewById(R.id.today_day_text);
        // All fourteen result views are bound before applyThemeColors and calculateAge, both of
        // which use them.
        resultTextViews[0] = findViewById(R.id.text_view_0);
        resultTextViews[1] = findViewById(R.id.text_view_1);
        resultTextViews[2] = findViewById(R.id.text_view_2);
        resultTextViews[3] = findViewById(R.id.text_view_3);
        resultTextViews[4] = findViewById(R.id.text_view_4);
        resultTextViews[5] = findViewById(R.id.text_view_5);
        resultTextViews[6] = findViewById(R.id.text_view_6);
        resultTextViews[7] = findViewById(R.id.text_view_7);
        resultTextViews[8] = findViewById(R.id.text_view_8);
        resultTextViews[9] = findViewById(R.id.text_view_9);
        resultTextViews[10] = findViewById(R.id.text_view_10);
        resultTextViews[11] = findViewById(R.id.text_view_11);
        resultTextViews[12] = findViewById(R.id.text_view_12);
        resultTextViews[13] = findViewById(R.id.text_view_13);
        buttonScrollView = findViewById(R.id.srv_buttonconsist);
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // The star is drawn filled when the stored activity number matches either stored
        // favourite; the hex defaults apply when none was stored.
        activityNumberSelected = prefs.getInt("activity_number_selected_st", DEFAULT_VALUE);
        favouriteButton1 = prefs.getInt("1_favourite_button_st", 0xE9);
        int fav2_btn = prefs.getInt("2_favourite_button_st", 0xC6);
        if (favouriteButton1 == activityNumberSelected || fav2_btn == activityNumberSelected) ((ImageView) findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
        boolean gave_noads2 = prefs.getBoolean("alreadypurchased_st", false);
        // Purchased users get no reserved banner space.
        if (gave_noads2) {
            savedBannerHeight = 0;
        } else if (!gave_noads2) {
            float savedHeight = prefs.getFloat("banner_height_st", 0);
            savedBannerHeight = savedHeight;
            // A height saved by updateBannerHeight on an earlier run pads the top of the layout at
            // once, reserving the banner's space before the new banner loads; a saved 150.4 pads
            // 150 pixels.
            if (savedBannerHeight != 0) {
                mainLayout.setPadding(0, Math.round(savedBannerHeight), 0, 0);
                TableLayout.LayoutParams params = new TableLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.weight = (float) 1.15;
                DisplayMetrics dm = getResources().getDisplayMetrics();
                int margin = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm));
                params.setMargins(margin, 0, margin, margin);
            }
        }
        // With nothing stored, the screen opens in night mode with theme 2.
        dayMode = prefs.getBoolean("dayornight_st", false);
        themeColorIndex = prefs.getInt("theme_color_store_st", 2);
        applyThemeColors();
        commaAllowed = prefs.getBoolean("commaallow_st", true);
        // Formatting settings are loaded before calculateAge, the first code here that formats
        // numbers.
        numberFormat = prefs.getInt("numberformat_st", 1);
        buttonSoundEnabled = prefs.getBoolean("buttonsound_st", true);
        buttonVibrationEnabled = prefs.getBoolean("buttonvibration_st", false);
        int totalAppUse = prefs.getInt("totalappuse_st", 1);
        boolean reviewdone = prefs.getBoolean("reviewdone_st", false);
        boolean alreadyPurchased = prefs.getBoolean("alreadypurchased_st", false);
        if (!alreadyPurchased) prefs.getInt("upgpro_st", 2);
        // Date layout and birth date are loaded before the formatDate calls below; with nothing
        // stored they give "Sat, 24/03/1990" for the birth date.
        dateFormatSelected = prefs.getInt("date_format_selected_st", 3);
        birthDate[0] = prefs.getInt("birthday_date_0_st", 24);
        birthDate[1] = prefs.getInt("birthday_date_1_st", 3);
        birthDate[2] = prefs.getInt("birthday_date_2_st", 1990);
        // The date listeners receive this activity and a mode: 0 for the birthday picker, 1 for
        // the today picker.
        birthdayDateListener = new AgeCalculatorDateListener(this, 0);
        afterTodayListener = new AgeCalculatorDateListener(this, 1);
        todayDayText.setText(formatDate(todayDate[0], todayDate[1], todayDate[2]));
        birthDayText.setText(formatDate(birthDate[0], birthDate[1], birthDate[2]));
        // Fills the result views from the loaded dates.
        calculateAge();
        // Back presses go to BackPressCallback with mode 2, registered with this activity as its
        // lifecycle owner, so it is removed when the activity is destroyed.
        BackPressCallback backPressCallback = new BackPressCallback(this, 2);
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);
    }

    /**
     * Retry helper for the interstitial: does nothing while mainLayout is not shown or once
     * interstitialLoaded is true, and allows at most 21 requests, counted in
     * interstitialRetryCount. Load results go to AgeAdLoader with mode 1.
     */
    public static void loadInterstitial(Tool_age_calculator activity) {
        if (activity.mainLayout.isShown()) {
            if (activity.interstitialRetryCount <= 20 && !activity.interstitialLoaded) {
                activity.interstitialRetryCount++;
                AdRequest.Builder adRequest = new AdRequest.Builder();
                AdRequest request = new AdRequest(adRequest);
                String interstitialUnitId = activity.getResources().getString(R.string.interstitialid);
                InterstitialAd.load(activity, interstitialUnitId, request, new AgeAdLoader(activity, 1));
            }
        }
    }

    /**
     * When the measured bannerHeight differs from the saved one, pads the layout top by its
     * rounded value and saves it under "banner_height_st" for the next onCreate. With saved 0 and
     * measured 150.4 the padding becomes 150 pixels; a second call with the same height changes
     * nothing.
     */
    public static void updateBannerHeight(Tool_age_calculator activity) {
        if (activity.savedBannerHeight != activity.bannerHeight) {
            activity.savedBannerHeight = activity.bannerHeight;
            activity.mainLayout.setPadding(0, Math.round(activity.bannerHeight), 0, 0);
            TableLayout.LayoutParams params = new TableLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.weight = (float) 1.15;
            int margin = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, activity.getResources().getDisplayMetrics()));
            params.setMargins(margin, 0, margin, margin);
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putFloat("banner_height_st", activity.savedBannerHeight);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply();
        }
    }

    /**
     * Computes the age as years, months and days between birthDate and todayDate, and on success
     * fills the other results through calculateAgeDetails and calculateNextBirthday. Both dates
     * are parsed at local midnight, so the span is always a whole number of days.
     */
    public final void calculateAge() {
        Double zero = Double.valueOf(DEFAULT_VALUE);
        ageValues[0] = zero;
        ageValues[1] = zero;
        ageValues[2] = zero;
        // Each date is joined as day, month and year separated by "/" and read back with the
        // dd/MM/yyyy parser.
        StringBuilder birthSb = new StringBuilder();
        ActivityHelpers.appendIntAndString(birthDate[0], birthSb, "/");
        ActivityHelpers.appendIntAndString(birthDate[1], birthSb, "/");
        String birthString = CalcHelpers.appendIntAsString(birthDate[2], birthSb);
        StringBuilder todaySb = new StringBuilder();
        ActivityHelpers.appendIntAndString(todayDate[0], todaySb, "/");
        ActivityHelpers.appendIntAndString(todayDate[1], todaySb, "/");
        String todayString = CalcHelpers.appendIntAsString(todayDate[2], todaySb);
        DateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date birthDate = sdf2.parse(birthString);
            Date todayDate = sdf2.parse(todayString);
            long birthMillis = birthDate.getTime();
            long todayMillis = todayDate.getTime();
            // Only a birth date strictly before today is computed; the same day or a later one
            // takes the else branch.
            if (birthMillis < todayMillis) {
                // yearMonthDay splits the span into whole years, then months, then days: from
                // 24/3/1990 to 10/1/2000 it gives 9 years, 9 months and 17 days.
                Period ageDiff = new Period(birthMillis, todayMillis, PeriodType.yearMonthDay());
                ageValues[2] = (double) (ageDiff.getYears());
                ageValues[1] = (double) (ageDiff.getMonths());
                ageValues[0] = (double) (ageDiff.getDays());
                calculateAgeDetails();
                calculateNextBirthday();
            } else {
                // After the warning, slots 2 to 13 show zero; slots 2 to 4 are then rewritten from
                // the reset ageValues, which are zero as well.
                Toast.makeText(this, "The birthday date must be less than the age at the date of", Toast.LENGTH_LONG).show();
                for (int i = 2; i < resultTextViews.length; i++) {
                    resultTextViews[i].setText(String.valueOf(DEFAULT_VALUE));
                }
            }
            // Runs in both branches; the Double values reach formatResultText as strings such as
            // "9.0".
            resultTextViews[2].setText(formatResultText(String.valueOf(ageValues[2])));
            resultTextViews[3].setText(formatResultText(String.valueOf(ageValues[1])));
            resultTextViews[4].setText(formatResultText(String.valueOf(ageValues[0])));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills slots 8 to 13 from ageValues and a fresh day count, so it must run after calculateAge
     * has set ageValues.
     */
    public final void calculateAgeDetails() {
        Double totalDays = (double) DEFAULT_VALUE;
        resultTextViews[8].setText(formatResultText(String.valueOf(ageValues[2])));
        Double totalMonthsDouble;
        // Total months are years × 12 plus months: 9 years 9 months give 117.
        if (ageValues[1] != DEFAULT_VALUE) {
            double ageInMonths = ageValues[2] * 12;
            totalMonthsDouble = ageValues[1] + ageInMonths;
            resultTextViews[9].setText(formatResultText(String.valueOf(totalMonthsDouble)));
        } else {
            // With a month part of zero, the total comes from CalcHelpers.multiplyBoxedDoubles
            // with the years and 12.
            totalMonthsDouble = CalcHelpers.multiplyBoxedDoubles(ageValues[2], 12);
            resultTextViews[9].setText(formatResultText(String.valueOf(totalMonthsDouble)));
        }
        StringBuilder birthSb = new StringBuilder();
        ActivityHelpers.appendIntAndString(birthDate[0], birthSb, "/");
        ActivityHelpers.appendIntAndString(birthDate[1], birthSb, "/");
        String birthString = CalcHelpers.appendIntAsString(birthDate[2], birthSb);
        StringBuilder todaySb = new StringBuilder();
        ActivityHelpers.appendIntAndString(todayDate[0], todaySb, "/");
        ActivityHelpers.appendIntAndString(todayDate[1], todaySb, "/");
        String todayString = CalcHelpers.appendIntAsString(todayDate[2], todaySb);
        DateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date birthDate = sdf2.parse(birthString);
            Date todayDate = sdf2.parse(todayString);
            long birthMillis = birthDate.getTime();
            long todayMillis = todayDate.getTime();
            // PeriodType.days counts the whole span in days, unlike the split years, months and
            // days of calculateAge: 24/3/1990 to 10/1/2000 is 3579 days.
            Period period = new Period(birthMillis, todayMillis, PeriodType.days());
            totalDays = (double) (period.getDays());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        resultTextViews[10].setText(formatResultText(String.valueOf(totalDays)));
        // Hours, minutes and seconds are multiples of the day count: 10 days give 240 hours,
        // 14,400 minutes and 864,000 seconds, which once formatted as "864000" is grouped
        // "864,000" under numberFormat 1 and "8,64,000" otherwise.
        Double totalHoursDouble = totalDays * 24;
        resultTextViews[11].setText(formatResultText(String.valueOf(totalHoursDouble)));
        Double totalMinutesDouble = totalDays * 24 * 60;
        resultTextViews[12].setText(formatResultText(String.valueOf(totalMinutesDouble)));
        Double totalSecondsDouble = totalDays * 24 * 60 * 60;
        resultTextViews[13].setText(formatResultText(String.valueOf(totalSecondsDouble)));
    }

    /**
     * Finds the time from todayDate to the next birthday as years, months and days and writes it
     * to slots 5, 6 and 7.
     */
    public final void calculateNextBirthday() {
        Double[] nextBirthdayValues = {DEFAULT_VALUE * 1.0, DEFAULT_VALUE * 1.0, DEFAULT_VALUE * 1.0};
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        StringBuilder todaySb = new StringBuilder();
        ActivityHelpers.appendIntAndString(todayDate[0], todaySb, "/");
        ActivityHelpers.appendIntAndString(todayDate[1], todaySb, "/");
        String todayString = CalcHelpers.appendIntAsString(todayDate[2], todaySb);
        // birthday day and month in the current year
        StringBuilder birthSb = new StringBuilder();
        ActivityHelpers.appendIntAndString(birthDate[0], birthSb, "/");
        ActivityHelpers.appendIntAndString(birthDate[1], birthSb, "/");
        // A birthday of 29 February falls in a non-leap year, where the default lenient parser
        // reads it as 1 March.
        String futureBirthdayString = CalcHelpers.appendIntAsString(todayDate[2], birthSb);
        try {
            Date today = sdf.parse(todayString);
            Date birthdayThisYear = sdf.parse(futureBirthdayString);
            long todayMillis = today.getTime();
            long birthMillis = birthdayThisYear.getTime();
            // A birthday still ahead this year is measured directly: with birthday 24/3 and today
            // 10/1 the result is 0 years, 2 months, 14 days.
            if (todayMillis < birthMillis) {
                Period period = new Period(todayMillis, birthMillis, PeriodType.yearMonthDay());
                nextBirthdayValues[2] = (double) (period.getYears());
                nextBirthdayValues[1] = (double) (period.getMonths());
                nextBirthdayValues[0] = (double) (period.getDays());
            } else {
                // Otherwise, including on the birthday itself, the target moves to the same day
                // next year, so on the birthday the result is 1 year, 0 months, 0 days.
                long currentBirthMillis = sdf.parse(futureBirthdayString).getTime();
                DateTime nextBirthdayDateTime = new DateTime(currentBirthMillis).plusYears(1);
                int year = nextBirthdayDateTime.getYear();
                // Next year's date is rebuilt from birthDate and the shifted year, then parsed the
                // same way as the other dates.
                String nextBirthDateStr = birthDate[0] + "/" + birthDate[1] + "/" + year;
                long nextBirthMillis = sdf.parse(nextBirthDateStr).getTime();
                Period period = new Period(todayMillis, nextBirthMillis, PeriodType.yearMonthDay());
                nextBirthdayValues[2] = (double) (period.getYears());
                nextBirthdayValues[1] = (double) (period.getMonths());
                nextBirthdayValues[0] = (double) (period.getDays());
            }
            resultTextViews[5].setText(formatResultText(String.valueOf(nextBirthdayValues[2])));
            resultTextViews[6].setText(formatResultText(String.valueOf(nextBirthdayValues[1])));
            resultTextViews[7].setText(formatResultText(String.valueOf(nextBirthdayValues[0])));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public final void requestStoragePermission() {
        // Up to API 28 writing to external storage needs the runtime permission; above that the
        // flag is set without asking.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (result == PackageManager.PERMISSION_DENIED) {
                hasStoragePermission = false;
                String[] permissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
                // Request code 100; the flag stays false here, because this method does not
                // receive the user's answer.
                ActivityCompat.requestPermissions(this, permissions, 100);
            } else {
                hasStoragePermission = true;
            }
        } else {
            hasStoragePermission = true;
        }
    }

    /**
     * Retry helper for the banner: runs only while mainLayout is shown and adViewLoaded is false,
     * with at most 16 requests counted in adViewRetryCount. It uses adView, which exists only when
     * onCreate took the ad branch.
     */
    public static void loadBanner(Tool_age_calculator activity) {
        if (activity.mainLayout.isShown()) {
            if (activity.adViewRetryCount <= 15 && !activity.adViewLoaded) {
                activity.adViewRetryCount++;
                AdRequest.Builder adRequest = new AdRequest.Builder();
                AdRequest request = new AdRequest(adRequest);
                // The banner is hidden again while the new request runs; this time AgeAdCallback
                // gets mode 1.
                activity.adView.setVisibility(View.INVISIBLE);
                activity.adView.loadAd(request);
                activity.adView.setAdListener(new AgeAdCallback(activity, 1));
            }
        }
    }

    /**
     * Shows a bottom waiting sheet and then the loaded interstitial above it. Returns true when
     * the ad was shown, so back_button skips its own navigation; returns false, with a log line,
     * when interstitialAd is null.
     */
    public final boolean showAdBreak() {
        if (interstitialAd != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE, requested before the content is set.
            adBreakDialog.requestWindowFeature(1);
            adBreakDialog.setContentView(R.layout.bottom_ad_break);
            // Not cancelable, so a back press or an outside touch does not close the sheet.
            adBreakDialog.setCancelable(false);

            if (dayMode) {
                TextView waitingText = adBreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout mainLayout = adBreakDialog.findViewById(R.id.ad_break_linear_layout);
                waitingText.setTextColor(getResources().getColor(R.color.black));
                waitingText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            LottieAnimationView lottieAnimationView = adBreakDialog.findViewById(R.id.ad_break_lottie_anim);
            // Same wrapping rotation as the favourite sheet but under its own key, so the two
            // sheets cycle through the four animations independently.
            int currentRandom = prefs.getInt("ad_break_random_anim_st", 0) + 1;

            if (currentRandom > 3) { currentRandom = 0; }

            ScreenHelpers.putIntAndApply(prefs, "ad_break_random_anim_st", currentRandom);

            int animationRes;
            switch (currentRandom) {
                case 0:
                    animationRes = R.raw.animation_lottie_1;
                    lottieAnimationView.setAnimation(animationRes);
                    break;
                case 1:
                    animationRes = R.raw.animation_lottie_2;
                    lottieAnimationView.setAnimation(animationRes);
                    break;
                case 2:
                    animationRes = R.raw.animation_lottie_3;
                    lottieAnimationView.setAnimation(animationRes);
                    break;
                case 3:
                    animationRes = R.raw.animation_lottie_4;
                    lottieAnimationView.setAnimation(animationRes);
                    break;
            }
            adBreakDialog.show();

            Window window = adBreakDialog.getWindow();
            // After show(), the window is sized to full width and content height, made transparent
            // and anchored to the bottom.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.getAttributes().windowAnimations = R.style.DialogAnimation;
            adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);
            // The interstitial is shown after the sheet, with this activity, so it appears above
            // the sheet.
            interstitialAd.show(this);

            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        return false;
    }

    /**
     * Turns a numeric string into display text. Strings with a dot, which includes every
     * String.valueOf of a Double, are parsed and written again by the formatter from
     * CalcHelpers.createDecimalFormat with "#" and 2 before grouping; other strings are grouped as
     * they are.
     */
    public final String formatResultText(String rawString) {
        // Double.toString writes values of 10^7 and above in exponent form, such as "3.092256E8";
        // that form also contains a dot, so it is parsed back to a number here rather than grouped
        // as text.
        if (rawString.contains(".")) {
            Double value = Double.parseDouble(rawString);
            String formattedValue = CalcHelpers.createDecimalFormat("#", 2).format(value);
            return applyCommaFormat(formattedValue);
        } else {
            return applyCommaFormat(rawString);
        }
    }

    /**
     * Plays the click sound and a haptic tick, each only when its setting is on; every action
     * method calls this first.
     */
    public final void playButtonFeedback() {
        if (buttonSoundEnabled) {
            // A new player is created on every press.
            MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.button_click_sound);

            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.button_click_sound);
            }

            mediaPlayer.start();
            // The player is handed to LayoutImageShareTask with code 20, run on the main thread
            // 200 ms after playback starts.
            new Handler(Looper.getMainLooper()).postDelayed(new LayoutImageShareTask(this, mediaPlayer, 20), 200);
        }

        if (buttonVibrationEnabled) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the tick fire even when the system touch feedback
            // setting is off; the app's own switch above is the only check.
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }
}
