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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import c4.AdRequest;
import c4.AdView;
import c4.e_2;

import app.base.BaseActivity;
import app.listeners.FuelToolAdCallback;
import app.listeners.FuelToolCallback;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import o4.InterstitialAd;

import org.joda.time.DateTime;

public class Tool_fuel extends BaseActivity implements AdapterView.OnItemSelectedListener
{

    public static final int ZERO_VALUE;
    public EditText priceInput;
    public TextView amountLabel;
    public TextView fuelCostView;
    public EditText amountInput;
    public EditText amountInput2;
    public TextView consumptionResult;
    public TextView fullPriceLabel;
    public RelativeLayout mainLayout;
    public TextView headerTextView;
    public EditText economyFullInput;
    public TextView economyLabel;
    public AdView adView;
    public boolean adLoaded = false;
    /**
     * bannerHeight is the last value applied by applyBannerHeight, and adHeight is the latest
     * measured one.
     */
    public float adHeight = 0.0F;
    public float bannerHeight = 0.0F;
    public int bannerLoadAttempts = 0;
    public InterstitialAd interstitialAd;
    public boolean interstitialLoading = false;
    public int interstitialAttempts = 0;
    public LinearLayout bottomLayout;
    public Dialog adBreakDialog;
    public LinearLayout consumptionLayout;
    public LinearLayout costPanel;
    public TextView distanceLabel;
    public EditText distanceInput;
    public EditText distanceInput2;
    public EditText distanceInput3;
    public TextView costResult;
    public Spinner economySpinner;
    public Spinner economySpinner3;
    public Spinner economySpinnerTwo;
    public Spinner distanceSpinner3;
    public Spinner distanceSpinnerOne;
    public Spinner distanceSpinnerTwo;
    public Spinner distanceSpinnerThree;
    public Spinner distanceUnitSpinner2;
    public Spinner fuelPriceSpinner;
    public TableLayout tableLayout;
    public TextView fuelExpectedCalculatedView;
    public TextView fuelExpectedView;
    public boolean buttonSoundEnabled = false;
    public boolean buttonVibrationEnabled = false;
    public boolean dayMode = true;
    public int focusedIndex = 0;
    public int fuelEcoSpinnerMode = 0;
    public int distanceUnit1 = 0;
    public int distanceTypeIndex = 0;
    public int distanceSizeIndex = 0;
    public int distanceUnit2 = 0;
    public int fullSizeIndex = 0;
    public int fullTypeIndex = 0;
    public int distanceUnit3 = 0;
    public TextView distanceView2;
    public TextView distanceCalculatedView3;
    public FrameLayout adContainer;
    public Spinner fuelModeSpinner;
    public TextView economyAmountLabel;
    public TextView economyUnitLabel;
    public int economyTypeIndex = 0;
    public int economyUnitIndex = 0;
    public TextView distanceView3;
    public TextView economyView;
    public boolean toggleFlag = false;
    public int adAnimIndex = 0;
    public final ColorStateList[] colorStateLists = new ColorStateList[3];
    public final int[] colorValues = new int[3];
    public final boolean[] textColorFlags = new boolean[]{true, true};
    public int firstCounter = 0;
    public int secondCounter = 0;
    /**
     * Duration in milliseconds for scaleView.
     */
    public int animationDuration = 50;
    public float scaleDownValue = 0.85F;
    public SharedPreferences preferences;

    static
    {
        // ZERO_VALUE is the zero used for padding and margins.
        ZERO_VALUE = 0;
    }

    public static void loadInterstitialAd(Tool_fuel toolFuel)
    {
        // Loads only while the main layout is on screen and no load is in flight. The counter is
        // checked before it is incremented, so at most 21 requests are made (attempts 0 through
        // 20).
        if (toolFuel.mainLayout.isShown() && toolFuel.interstitialAttempts <= 20 && !toolFuel.interstitialLoading)
        {
            toolFuel.interstitialAttempts++;
            e_2 adRequestBuilder = new e_2();
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            InterstitialAd.load(
                    toolFuel,
                    toolFuel.getResources().getString(R.string.interstitialid),
                    adRequest,
                    new FuelToolAdCallback(toolFuel, 1));
        }
    }

    public static void applyBannerHeight(Tool_fuel toolFuel)
    {
        // Acts only when the measured ad height differs from the last applied one, so repeated
        // calls leave the layout and preferences untouched.
        if (toolFuel.bannerHeight != toolFuel.adHeight)
        {
            toolFuel.bannerHeight = toolFuel.adHeight;
            // The main layout's top padding reserves the banner's height, rounded to whole pixels
            // (50.4 becomes 50).
            toolFuel.mainLayout.setPadding(ZERO_VALUE, Math.round(toolFuel.adHeight), ZERO_VALUE, ZERO_VALUE);
            // -1 is MATCH_PARENT for both width and height.
            TableLayout.LayoutParams tableParams = new TableLayout.LayoutParams(-1, -1);
            tableParams.weight = 1.15F;
            // Converts 5dp to pixels and the cast truncates. At density 2.625 this is 13.125,
            // giving 13 px.
            int margin = ((int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5.0F,
                    toolFuel.getResources().getDisplayMetrics()));
            tableParams.setMargins(margin, ZERO_VALUE, margin, margin);
            toolFuel.tableLayout.setLayoutParams(tableParams);
            SharedPreferences.Editor editor = toolFuel.preferences.edit();
            // The applied height is persisted under "banner_height_st".
            editor.putFloat("banner_height_st", toolFuel.bannerHeight);
            editor.apply();
        }
    }

    public static void loadBannerAd(Tool_fuel toolFuel)
    {
        // Same guard as the interstitial, capped at 16 requests (0 through 15), and skipped once
        // adLoaded is set.
        if (toolFuel.mainLayout.isShown() && toolFuel.bannerLoadAttempts <= 15 && !toolFuel.adLoaded)
        {
            toolFuel.bannerLoadAttempts++;
            e_2 adRequestBuilder = new e_2();
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            // INVISIBLE rather than GONE keeps the banner's layout space while the request is
            // pending.
            toolFuel.adView.setVisibility(View.INVISIBLE);
            toolFuel.adView.loadAd(adRequest);
            toolFuel.adView.setAdListener(new FuelToolCallback(toolFuel, 1));
        }
    }

    /**
     * Scales the view about its own centre from full size to scaleX and scaleY.
     */
    public static void scaleView(Tool_fuel toolFuel, View view, float scaleX, float scaleY)
    {
        Animation anim = view.getAnimation();
        // Cancels an unfinished animation so the new one does not compete with it.
        if (anim != null && !anim.hasEnded())
        {
            anim.cancel();
        }

        float centerX = view.getWidth() / 2.0F;
        float centerY = view.getHeight() / 2.0F;
        Animation scaleAnim = new ScaleAnimation(1.0F, scaleX, 1.0F, scaleY, Animation.ABSOLUTE, centerX, Animation.ABSOLUTE, centerY);
        scaleAnim.setDuration(toolFuel.animationDuration);
        // Keeps the view at the target scale after the animation ends. A later call with 1.0 is
        // what restores it.
        scaleAnim.setFillAfter(true);
        view.startAnimation(scaleAnim);
    }

    // Builds today's date in the format selected in the preferences.
    public final String getFormattedDate()
    {
        // When no format has been chosen, type 3 (dd/MM/yyyy) is used.
        int type = preferences.getInt("date_format_selected_st", 3);
        String[] monthNames = new String[] {
                "No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
        };
        Calendar calendar = Calendar.getInstance();
        int[] dateComponents = new int[] {
                calendar.get(Calendar.DATE),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.YEAR)
        };
        int day = dateComponents[0];
        int month = dateComponents[1];
        int year = dateComponents[2];
        String result = "";
        // Formats for day 5 and month 3: 0 "05 Mar yyyy", 1 "Mar 05 yyyy", 2 "Mar 05,yyyy", 3
        // "05/03/yyyy", 4 "03/05/yyyy", 5 "05.03.yyyy", 6 "05-03-yyyy", 7 "yyyy-03-05". A type
        // outside 0 to 7 leaves result as it was initialised.
        switch (type)
        {
            case 0:
                String dayString = day < 10
                        ? ("0" + day)
                        : String.valueOf(day);
                result = dayString + " " + monthNames[month] + " " + year;
                break;
            case 1:
                String dayStr = day < 10
                        ? (monthNames[month] + " 0" + day)
                        : (monthNames[month] + " " + day);
                result = dayStr + " " + year;
                break;
            case 2:
                String dayM = day < 10
                        ? (monthNames[month] + " 0" + day)
                        : (monthNames[month] + " " + day);
                // There is no space after the comma in this format.
                result = dayM + "," + year;
                break;
            case 3:
                String dayM3 = day < 10
                        ? ("0" + day)
                        : String.valueOf(day);
                String mPart = month < 10
                        ? (dayM3 + "/0" + month)
                        : (dayM3 + "/" + month);
                result = mPart + "/" + year;
                break;
            case 4:
                String monthStr = month < 10
                        ? ("0" + month)
                        : String.valueOf(month);
                String dayPart = day < 10
                        ? (monthStr + "/0" + day)
                        : (monthStr + "/" + day);
                result = dayPart + "/" + year;
                break;
            case 5:
                String dayM5 = day < 10
                        ? ("0" + day)
                        : String.valueOf(day);
                String monthPart = month < 10
                        ? (dayM5 + ".0" + month)
                        : (dayM5 + "." + month);
                result = monthPart + "." + year;
                break;
            case 6:
                String dayM6 = day < 10
                        ? ("0" + day)
                        : String.valueOf(day);
                String monthPart6 = month < 10
                        ? (dayM6 + "-0" + month)
                        : (dayM6 + "-" + month);
                result = monthPart6 + "-" + year;
                break;
            case 7:
                String yearStr = String.valueOf(year);
                String monthPart7 = month < 10
                        ? (yearStr + "-0" + month)
                        : (yearStr + "-" + month);
                String dayPart7 = day < 10
                        ? (monthPart7 + "-0" + day)
                        : (monthPart7 + "-" + day);
                result = dayPart7;
                break;
        }
        // The day and month are not zero-padded here. Parsing with dd/MM still reads single
        // digits, e.g. "5/3/yyyy".
        String inputDate = day + "/" + month + "/" + year;
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        try
        {
            long dateLong = formatter.parse(inputDate).getTime();
            DateTime dateTime = new DateTime(dateLong);
            int dayOfWeek = dateTime.getDayOfWeek();
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return result;
    }

}
