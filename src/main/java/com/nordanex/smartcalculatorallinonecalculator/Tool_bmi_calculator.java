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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import c4.e_2;
import c4.f_2;
import c4.i_2;

import app.base.m_2;

import helpers.BannerAdListener;
import app.listeners.BmiAdLoadCallback;
import app.listeners.CalcHelpers;

import textutil.TextHelpers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import o4.a_2;

import org.joda.time.DateTime;

public class Tool_bmi_calculator extends m_2 implements AdapterView.OnItemSelectedListener {

    public static final int DEFAULT_INT;

    // UI
    public ScrollView scrollView;
    public Spinner unitSpinner;
    public Spinner heightSpinner;

    // AdMob
    public a_2 interstitialAd;
    public FrameLayout adPlaceholder;
    public i_2 adView;
    public RelativeLayout bannerLayout;
    public Dialog dialog;
    public SharedPreferences prefs;
    public FrameLayout imageContainer;

    // Tables
    public TableLayout menuTable;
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
    public float bannerHeight = 0.0F;
    public float bannerHeightStored = 0.0F;
    public int countBannerAdLoad = 0;
    public boolean interstitialRequested = false;
    public int interstitialCount = 0;

    // Backend
    public String expr = "";
    /**
     * Thirty entries, each starting as the string "0".
     */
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
     * 19 rows of three decimal strings each.
     */
    public final String[][] ageTableValuesMale = {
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
     * 19 rows of three decimal strings, the same shape as the male table. The last two rows are
     * identical.
     */
    public final String[][] ageTableValuesFemale = {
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
    public Double bmi;
    public Double age;
    public Double heightValue;
    public Double weightValue;
    public boolean ageMode;
    public int selected_category;
    public final ColorStateList[] colorRipples;
    public final int[] themeColors;
    public final boolean[] switchStates;
    public int screenWidth;
    public int screenHeight;
    public int animationDuration;
    public float scaleFactor;

    static {
        // Assigned once in the static initializer; the field is final and cannot change
        // afterwards.
        DEFAULT_INT = 0;
    }

    // Scales the view around its centre, cancelling a running animation first
    public static void scaleView(Tool_bmi_calculator activity, View view, float scaleX, float scaleY) {
        Animation running = view.getAnimation();
        // An unfinished animation is cancelled first so the two scale animations never overlap on
        // the same view.
        if (running != null && !running.hasEnded()) {
            running.cancel();
        }
        float pivotX = view.getWidth() / 2.0F;
        float pivotY = view.getHeight() / 2.0F;
        // The animation always starts from scale 1, so each call scales from full size rather than
        // from the previous target. Pivots are absolute pixels at the view's centre. Before layout
        // the width and height are 0, so the pivot falls on the top-left corner.
        Animation animation = new ScaleAnimation(1.0F, scaleX, 1.0F, scaleY, Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
        animation.setDuration(activity.animationDuration);
        // Keeps the end scale after the animation finishes. Without it the view snaps back to full
        // size.
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    // Requests an interstitial ad while the screen is shown, with a limited number of tries
    public static void loadInterstitialAd(Tool_bmi_calculator activity) {
        // No request is made while the banner layout is not on screen, and the try counter is not
        // advanced either.
        if (activity.bannerLayout.isShown()) {
            int count = activity.interstitialCount;
            // Counts 0 through 20 pass, so at most 21 requests are made per instance. Requests
            // stop once interstitialRequested is true.
            if (count <= 20 && !activity.interstitialRequested) {
                activity.interstitialCount = count + 1;
                e_2 requestBuilder = new e_2();
                f_2 request = new f_2(requestBuilder);
                a_2.a(activity,
                        activity.getResources().getString(R.string.interstitialid), request,
                        new BmiAdLoadCallback(activity, 1));
            }
        }
    }

    // Applies a changed banner height to the layout and stores it
    public static void updateBannerPadding(Tool_bmi_calculator activity) {
        float storedHeight = activity.bannerHeightStored;
        float height = activity.bannerHeight;
        // Exact float comparison; the layout is rebuilt and the value stored only when the height
        // actually changed.
        if (storedHeight != height) {
            activity.bannerHeightStored = height;
            // Banner height becomes top padding, rounded to whole pixels; for example, 50.6 gives
            // 51.
            activity.bannerLayout.setPadding(0, Math.round(height), 0, 0);
            TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.MATCH_PARENT);
            params.weight = 1.15F;
            // 5 dp converted to pixels for the current density; at density 2.0 this gives 10 px.
            // The top margin stays 0.
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F,
                    activity.getResources().getDisplayMetrics());
            params.setMargins(margin, 0, margin, margin);
            activity.menuTable.setLayoutParams(params);
            SharedPreferences.Editor editor = activity.prefs.edit();
            // Saved under "banner_height_st", written asynchronously by apply().
            editor.putFloat("banner_height_st", activity.bannerHeightStored);
            editor.apply();
        }
    }

    // Requests a banner ad while the screen is shown, with a limited number of tries
    public static void loadBannerAd(Tool_bmi_calculator activity) {
        if (activity.bannerLayout.isShown()) {
            int count = activity.countBannerAdLoad;
            // Counts 0 through 15 pass, so at most 16 banner requests are made. Requests stop once
            // loadBanner is true.
            if (count <= 15 && !activity.loadBanner) {
                activity.countBannerAdLoad = count + 1;
                e_2 requestBuilder = new e_2();
                f_2 request = new f_2(requestBuilder);
                // The banner view is hidden before the new request is sent.
                activity.adView.setVisibility(View.INVISIBLE);
                activity.adView.a(request);
                activity.adView.setAdListener(new BannerAdListener(activity, 1));
            }
        }
    }

    // Formats values with a decimal point, whole numbers stay as they are
    public static String formatDecimal(String value) {
        return value.contains(".") ? CalcHelpers.applyPattern(value, CalcHelpers.repeatPattern("#", 1)) : value;
    }

    // Today's date in the format selected in the settings
    public final String getCurrentDate() {
        // Index 3 is the default when nothing is stored, giving the dd/MM/yyyy layout.
        int dateFormatIndex = prefs.getInt("date_format_selected_st", 3);
        // Index 0 is filler so the 1-based month from below indexes the name directly: 1 gives
        // "Jan", 12 gives "Dec".
        String[] monthNames = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        Calendar calendar = Calendar.getInstance();
        int[] dateParts = new int[3];
        dateParts[0] = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is 0-based, so 1 is added to get 1 to 12.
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
        switch (dateFormatIndex) {
            // Layout "dd Mon yyyy". A single-digit day gets a leading zero, so 7 becomes "07".
            case 0:
                {
                    dayMonthText = TextHelpers.startBuilder(day < 10 ? CalcHelpers.appendNumber(day, new StringBuilder("0")) : String.valueOf(day), " ")
                            .append(monthNames[month]).toString();
                    builder = new StringBuilder();
                    builder.append(dayMonthText);
                    builder.append(" ");
                    yearText = String.valueOf(year);
                    formattedDate = builder.append(yearText).toString();
                    break;
                }
            // Layout "Mon dd yyyy", with the day zero-padded to two digits.
            case 1:
                {
                    String firstPart = monthNames[month];
                    StringBuilder partBuilder = new StringBuilder();
                    partBuilder.append(firstPart);
                    if (day < 10) {
                        partBuilder.append(" 0");
                    } else {
                        partBuilder.append(" ");
                    }
                    dayMonthText = CalcHelpers.appendNumber(day, partBuilder);
                    builder = new StringBuilder();
                    builder.append(dayMonthText);
                    builder.append(" ");
                    yearText = String.valueOf(year);
                    formattedDate = builder.append(yearText).toString();
                    break;
                }
            // Layout "Mon dd,yyyy", with the day zero-padded and no space after the comma.
            case 2:
                {
                    String firstPart = monthNames[month];
                    StringBuilder partBuilder = new StringBuilder();
                    partBuilder.append(firstPart);
                    if (day < 10) {
                        partBuilder.append(" 0");
                    } else {
                        partBuilder.append(" ");
                    }
                    builder = TextHelpers.startBuilder(CalcHelpers.appendNumber(day, partBuilder), ",");
                    yearText = String.valueOf(year);
                    formattedDate = builder.append(yearText).toString();
                    break;
                }
            // Layout "dd/MM/yyyy", with both day and month zero-padded; month 3 is written as
            // "03".
            case 3:
                {
                    String firstPart = day < 10 ? CalcHelpers.appendNumber(day, new StringBuilder("0")) : String.valueOf(day);
                    StringBuilder partBuilder = new StringBuilder();
                    partBuilder.append(firstPart);
                    if (month < 10) {
                        partBuilder.append("/0");
                    } else {
                        partBuilder.append("/");
                    }
                    dayMonthDigits = CalcHelpers.appendNumber(month, partBuilder);
                    builder = new StringBuilder();
                    builder.append(dayMonthDigits);
                    builder.append("/");
                    yearText = String.valueOf(year);
                    formattedDate = builder.append(yearText).toString();
                    break;
                }
            // Layout "MM/dd/yyyy": month first, both parts zero-padded.
            case 4:
                {
                    String firstPart = month < 10 ? CalcHelpers.appendNumber(month, new StringBuilder("0")) : String.valueOf(month);
                    StringBuilder partBuilder = new StringBuilder();
                    partBuilder.append(firstPart);
                    if (day < 10) {
                        partBuilder.append("/0");
                    } else {
                        partBuilder.append("/");
                    }
                    dayMonthDigits = CalcHelpers.appendNumber(day, partBuilder);
                    builder = new StringBuilder();
                    builder.append(dayMonthDigits);
                    builder.append("/");
                    yearText = String.valueOf(year);
                    formattedDate = builder.append(yearText).toString();
                    break;
                }
            // Layout "dd.MM.yyyy", with both parts zero-padded.
            case 5:
                {
                    String firstPart = day < 10 ? CalcHelpers.appendNumber(day, new StringBuilder("0")) : String.valueOf(day);
                    StringBuilder partBuilder = new StringBuilder();
                    partBuilder.append(firstPart);
                    if (month < 10) {
                        partBuilder.append(".0");
                    } else {
                        partBuilder.append(".");
                    }
                    formattedDate = CalcHelpers.appendNumber(year, TextHelpers.startBuilder(CalcHelpers.appendNumber(month, partBuilder), "."));
                    break;
                }
            // Layout "dd-MM-yyyy", with both parts zero-padded.
            case 6:
                {
                    String firstPart = day < 10 ? CalcHelpers.appendNumber(day, new StringBuilder("0")) : String.valueOf(day);
                    StringBuilder partBuilder = new StringBuilder();
                    partBuilder.append(firstPart);
                    if (month < 10) {
                        partBuilder.append("-0");
                    } else {
                        partBuilder.append("-");
                    }
                    builder = TextHelpers.startBuilder(CalcHelpers.appendNumber(month, partBuilder), "-");
                    yearText = String.valueOf(year);
                    formattedDate = builder.append(yearText).toString();
                    break;
                }
            // Layout "yyyy-MM-dd", with month and day zero-padded.
            case 7:
                {
                    String firstPart = String.valueOf(year);
                    StringBuilder partBuilder = new StringBuilder();
                    partBuilder.append(firstPart);
                    if (month < 10) {
                        partBuilder.append("-0");
                    } else {
                        partBuilder.append("-");
                    }
                    String yearMonthText = CalcHelpers.appendNumber(month, partBuilder);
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
            // Any stored index outside 0 to 7 yields an empty string, not an exception.
            default:
                formattedDate = "";
                break;
        }
        // Built from unpadded numbers, for example "5/3/" followed by the year. SimpleDateFormat
        // still reads single-digit fields against "dd/MM/yyyy".
        String parseableDate = CalcHelpers.joinNumbers(day, new StringBuilder(), "/", month, "/", year);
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
}
