/*
 * Runs a fuel calculator screen with three swappable panels: consumption from distance and amount,
 * expected fuel and cost from distance, economy and price, and distance from economy and amount.
 * onCreate binds the views and their alias fields, applies the theme, restores the saved mode and
 * shows one panel. Keypad handlers edit the focused field, save its text to the "userdata"
 * preferences and call convert, which recomputes only the visible panel. onItemSelected either
 * stores the visible panel's selectors and reconverts, or switches panel; the panels share
 * preference keys, so saved values carry across. Users without the purchase flag get banner and
 * interstitial ads.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import util.TextJoiner;
import expression.ExpressionEvaluator;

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
import app.base.BaseActivity;
import app.listeners.FuelToolAdCallback;
import app.listeners.FuelToolCallback;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import org.joda.time.DateTime;
import android.os.Build;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableRow;
import com.google.android.gms.internal.ads.ScreenHelpers;
import app.listeners.FocusTouchListener4;
import app.listeners.UiHelper2;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import com.airbnb.lottie.LottieAnimationView;
import app.listeners.ViewUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import com.google.android.gms.ads.MobileAds;
import app.listeners.BackPressCallback;
import app.listeners.CalcHelpers;
import app.listeners.LayoutImageShareTask;
import app.listeners.NoOpCallback;
import app.listeners.FuelToolCallback;
import app.listeners.FuelToolAdCallback;
import app.listeners.BottomTipClickListener;
import app.listeners.ViewHelpers;
import android.graphics.Color;
import app.listeners.ColorHelper;
import app.listeners.ToolFuelShareClickListener;
import app.listeners.ActivityHelpers;
import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import android.media.MediaPlayer;
import android.view.HapticFeedbackConstants;
import app.listeners.ScreenshotSaver;


/**
 * Registered as the item listener of all ten spinners in onCreate, so every spinner choice reaches
 * onItemSelected. That method tells the spinners apart only by which panel is visible and by the
 * mode spinner's position, never by which spinner fired.
 */
public class Tool_fuel extends BaseActivity implements AdapterView.OnItemSelectedListener
{

    /**
     * Assigned 0 in the static initializer. applyBannerHeight uses it as the left, right and
     * bottom padding of the root layout and as the top margin of the keypad.
     */
    public static final int ZERO_VALUE;
    /**
     * Inputs per panel: distanceInput with amountInput2 for consumption; distanceInput2,
     * economyFullInput and priceInput for cost; distanceInput3 with amountInput for the distance
     * panel. amountInput belongs to the third panel and amountInput2 to the first, the reverse of
     * what the suffixes suggest.
     */
    public EditText distanceInput, amountInput, distanceInput2, economyFullInput, priceInput;
    public TextView amountLabel;
    /**
     * Labels and result views bound in onCreate. consumptionResult, fuelExpectedCalculatedView,
     * costResult and distanceCalculatedView3 are the outputs convert writes; the rest are
     * recoloured in day mode by the show methods.
     */
    public TextView economyLabel3, amountLabel3, distanceView3, distanceCalculatedView3, fuelExpectedCalculatedView, costResult, distanceView2, economyView, fullPriceLabel, fuelExpectedView, fuelCostView;
    public EditText amountInput2;

    // TextView Objects
    public TextView consumptionResult;

    /**
     * Root layout. Its isShown state gates both ad retry helpers, its top padding reserves room
     * for the banner, and playButtonFeedback performs haptic feedback on it.
     */
    public RelativeLayout mainLayout;

    public TextView headerTextView;
    public TextView economyLabel;
    public AdView adView;
    /**
     * While this is true, loadBannerAd issues no request.
     */
    public boolean adLoaded = false;
    /**
     * Adaptive banner height in pixels, taken in onCreate from the anchored banner size.
     * applyBannerHeight copies it into bannerHeight whenever the two differ.
     */
    public float adHeight = 0.0F;
    /**
     * Height currently applied as top padding. onCreate restores it from "banner_height_st" and
     * applyBannerHeight rewrites it; purchasers keep 0, which means no padding is applied.
     */
    public float bannerHeight = 0.0F;
    /**
     * Counts loadBannerAd requests. The check admits values 0 through 15 before incrementing, so
     * at most 16 requests come from that helper.
     */
    public int bannerLoadAttempts = 0;
    /**
     * showAdBreak shows the ad break only while this is non-null. Otherwise it reports false, and
     * back_button then navigates at once.
     */
    public InterstitialAd interstitialAd;
    /**
     * While this is true, loadInterstitialAd sends nothing.
     */
    public boolean interstitialLoading = false;
    /**
     * Counts loadInterstitialAd requests. Values 0 through 20 pass the check, which allows at most
     * 21 requests.
     */
    public int interstitialAttempts = 0;
    public LinearLayout bottomLayout;
    /**
     * Created once in onCreate for every user. Each showAdBreak call fills it again with the
     * ad-break layout.
     */
    public Dialog adBreakDialog;
    /**
     * The three panel containers. The show methods make exactly one of them visible. Every
     * panel-dependent method picks its branch by testing consumptionLayout, then costPanel, then
     * bottomLayout with isShown.
     */
    public LinearLayout consumptionLayout;
    public LinearLayout costPanel;
    public TextView distanceLabel;

    /**
     * Input of the distance panel bound to economy_e_text_3. convert treats its value as the
     * economy, and it is saved under "fuel_eco_economy_st", the same key that economyFullInput
     * uses.
     */
    public EditText distanceInput3;
    /**
     * The mode spinner, followed by three selectors for each panel. onCreate assigns each of them
     * a second name, and onItemSelected reads the selections only through those aliases.
     */
    public Spinner fuelModeSpinner, distanceUnitSpinner, fuelAmountSpinner, fuelEconomySpinner, distanceUnitSpinner2, economySpinner, fuelPriceSpinner, economySpinner3, fuelAmountSpinner3, distanceSpinner3;
    /**
     * Second names for fuelAmountSpinner3, distanceUnitSpinner, fuelAmountSpinner and
     * fuelEconomySpinner. showEconomyInput and showDistanceInput restore saved selections through
     * them.
     */
    public Spinner economySpinnerTwo;
    public Spinner distanceSpinnerOne;
    public Spinner distanceSpinnerTwo;
    public Spinner distanceSpinnerThree;
    /**
     * Keypad container. It starts visible; equal_button and keyboarddownbutton_push hide it,
     * keyupdownbutton_push shows it again, and its layout params are replaced whenever the banner
     * height is applied.
     */
    public TableLayout tableLayout;
    /**
     * Loaded in onCreate from "buttonsound_st" (default true) and "buttonvibration_st" (default
     * false). playButtonFeedback checks both on every press.
     */
    public boolean buttonSoundEnabled = false;
    public boolean buttonVibrationEnabled = false;

    /**
     * Read from "dayornight_st" with default false. When true, the show methods and dialogs switch
     * to black text on the light theme colours; when false, most of them keep the layout's own
     * colours.
     */
    public boolean dayMode = true;
    public int focusedIndex = 0;
    /**
     * Saved mode read from "fuel_eco_spinner_m_st". Value 0 shows the consumption panel, 1 the
     * cost panel and 2 the distance panel; any other value calls no show method, so the layout's
     * initial visibility stays.
     */
    public int fuelEcoSpinnerMode = 0;

    /**
     * showDistanceInput loads this group from the shared selector keys, and showFullInput loads
     * distanceUnit2, fullSizeIndex and fullTypeIndex from the same keys. A panel therefore opens
     * with whatever selections the last panel saved.
     */
    public int distanceUnit1 = 0; // preferences string name ..// fuel_eco_spinner_id_1_2_st
    public int distanceTypeIndex = 0;// preferences string name ..// fuel_eco_spinner_id_1_3_st
    public int distanceSizeIndex = 0;// preferences string name ..// fuel_eco_spinner_id_1_4_st
    public int distanceUnit2 = 0; // preferences string name ..// fuel_eco_spinner_id_1_2_st
    public int fullSizeIndex = 0;// preferences string name ..// fuel_eco_spinner_id_1_4_st
    public int fullTypeIndex = 0;// preferences string name ..// fuel_eco_spinner_id_1_3_st
    /**
     * Loaded by showEconomyInput from "fuel_eco_spinner_id_1_4_st". It sets the size selector of
     * the distance panel and decides the height of distanceInput3.
     */
    public int distanceUnit3 = 0;
    public FrameLayout adContainer;
    /**
     * Aliases of amountLabel3 and economyLabel3, assigned in onCreate and recoloured in
     * showEconomyInput.
     */
    public TextView economyAmountLabel;
    public TextView economyUnitLabel;// preferences string name ..// fuel_eco_spinner_id_1_4_st
    /**
     * showEconomyInput loads these from the 1_3 and 1_2 selector keys and applies them to
     * economySpinnerTwo and distanceSpinner3.
     */
    public int economyTypeIndex = 0;// preferences string name ..// fuel_eco_spinner_id_1_3_st
    public int economyUnitIndex = 0;
    public boolean toggleFlag = false;
    /**
     * Copied from themeColor in onCreate. applyThemeColors picks colours for values 0 to 59; any
     * other value leaves slots 1 and 2 of colorStateLists null.
     */
    public int adAnimIndex = 0;

    /**
     * Theme tints. Slot 0 is set only in day mode, and slots 1 and 2 come from the theme index.
     * themeRelatedColorStateList refers to this same array, so the favourite dialog sees every
     * later change.
     */
    public final ColorStateList[] colorStateLists = new ColorStateList[3];
    /**
     * Colour ints for the theme, written in applyThemeColors next to the matching state lists.
     */
    public final int[] colorValues = new int[3];
    /**
     * Both entries start true, and applyThemeColors can only clear them, depending on the theme
     * and dayMode. In day mode a true flag turns the matching views black; in night mode a false
     * flag does. Entry 0 governs views tinted with slot 1, entry 1 views tinted with slot 2.
     */
    public final boolean[] textColorFlags = new boolean[]{true, true};
    public int firstCounter = 0;
    public int secondCounter = 0;
    /**
     * Duration in milliseconds used by scaleView. applyThemeColors replaces it with
     * "scale_animation_speed_st", default 50.
     */
    public int animationDuration = 50;
    /**
     * applyThemeColors replaces this with "scale_down_value_st", default 0.9, so 0.85 only holds
     * before that call.
     */
    public float scaleDownValue = 0.85F;
 
    /**
     * The "userdata" preferences, opened in onCreate and again in back_button. Every saved field
     * text, selector and flag in this class goes through it or its alias sharedPreferences.
     */
    public SharedPreferences preferences;

    static
    {
        ZERO_VALUE = 0;
    }

    /**
     * Retries an interstitial load for the given activity. It runs only while the root layout is
     * on screen, interstitialAttempts is at most 20 and no load is marked in progress. The
     * callback gets mode 1; the first load in onCreate uses mode 0.
     */
    public static void loadInterstitialAd(Tool_fuel toolFuel)
    {
        if (toolFuel.mainLayout.isShown() && toolFuel.interstitialAttempts <= 20 && !toolFuel.interstitialLoading)
        {
            toolFuel.interstitialAttempts++;
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            // The load is asynchronous and its outcome goes to FuelToolAdCallback, so this method
            // returns before any ad exists.
            InterstitialAd.load(
                    toolFuel,
                    toolFuel.getResources().getString(R.string.interstitialid),
                    adRequest,
                    new FuelToolAdCallback(toolFuel, 1));
        }
    }

    /**
     * Applies a new banner height, but only when adHeight differs from the last applied
     * bannerHeight, so repeated calls with the same height neither relayout nor rewrite
     * preferences. For adHeight 131.6, the top padding becomes Math.round(131.6) = 132 pixels.
     */
    public static void applyBannerHeight(Tool_fuel toolFuel)
    {
        if (toolFuel.bannerHeight != toolFuel.adHeight)
        {
            toolFuel.bannerHeight = toolFuel.adHeight;
            toolFuel.mainLayout.setPadding(ZERO_VALUE, Math.round(toolFuel.adHeight), ZERO_VALUE, ZERO_VALUE);
            // The arguments -1, -1 are MATCH_PARENT for width and height. The keypad gets weight
            // 1.15, the same values onCreate uses when it restores a saved height, so both paths
            // produce the same layout.
            TableLayout.LayoutParams tableParams = new TableLayout.LayoutParams(-1, -1);
            tableParams.weight = 1.15F;
            // Converts 5 dp to pixels and truncates the result. At a density of 2.75 this is
            // 13.75, which is stored as 13.
            int margin = ((int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5.0F,
                    toolFuel.getResources().getDisplayMetrics()));
            tableParams.setMargins(margin, ZERO_VALUE, margin, margin);
            toolFuel.tableLayout.setLayoutParams(tableParams);
            // Persisting the height lets onCreate pad the layout on the next start, before any
            // banner has loaded.
            SharedPreferences.Editor editor = toolFuel.preferences.edit();
            editor.putFloat("banner_height_st", toolFuel.bannerHeight);
            editor.apply();
        }
    }

    /**
     * Retries the banner for the given activity while the root layout is shown, bannerLoadAttempts
     * is at most 15 and adLoaded is false. Each retry counts as one attempt.
     */
    public static void loadBannerAd(Tool_fuel toolFuel)
    {
        if (toolFuel.mainLayout.isShown() && toolFuel.bannerLoadAttempts <= 15 && !toolFuel.adLoaded)
        {
            toolFuel.bannerLoadAttempts++;
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            // Hidden again before each retry, as onCreate does for the first request.
            toolFuel.adView.setVisibility(View.INVISIBLE);
            toolFuel.adView.loadAd(adRequest);
            // Attached after loadAd, this FuelToolCallback with mode 1 replaces the mode 0
            // listener that onCreate set on the same view.
            toolFuel.adView.setAdListener(new FuelToolCallback(toolFuel, 1));
        }
    }

    /**
     * Scales a view from full size to scaleX and scaleY around its centre over animationDuration
     * milliseconds. A running animation is cancelled first, and the new one always starts from
     * scale 1.0. setFillAfter keeps the final scale after the animation ends. For a 200 by 100
     * pixel view the pivot is (100, 50).
     */
    public static void scaleView(Tool_fuel toolFuel, View view, float scaleX, float scaleY)
    {
        Animation anim = view.getAnimation();
        if (anim != null && !anim.hasEnded())
        {
            anim.cancel();
        }

        float centerX = view.getWidth() / 2.0F;
        float centerY = view.getHeight() / 2.0F;
        // Animation.ABSOLUTE makes centerX and centerY pixel offsets from the view's left and top
        // edges.
        Animation scaleAnim = new ScaleAnimation(1.0F, scaleX, 1.0F, scaleY, Animation.ABSOLUTE, centerX, Animation.ABSOLUTE, centerY);
        scaleAnim.setDuration(toolFuel.animationDuration);
        scaleAnim.setFillAfter(true);
        view.startAnimation(scaleAnim);
    }

    // Builds today's date in the format selected in the preferences.
    public final String getFormattedDate()
    {
        // The format index defaults to 3 when none was saved. An index outside 0 to 7 matches no
        // case and leaves the result empty.
        int type = preferences.getInt("date_format_selected_st", 3);
        // Index 0 is a placeholder so that month numbers 1 to 12 index their names directly.
        String[] monthNames = new String[] {
                "No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
        };
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so adding 1 gives a month value from 1 to 12.
        int[] dateComponents = new int[] {
                calendar.get(Calendar.DATE),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.YEAR)
        };
        int day = dateComponents[0];
        int month = dateComponents[1];
        int year = dateComponents[2];
        String result = "";
        switch (type)
        {
            // Padded day, month name and year separated by spaces: day 5 of month 3 gives "05 Mar"
            // followed by a space and the year.
            case 0:
                String dayString = day < 10
                        ? ("0" + day)
                        : String.valueOf(day);
                result = dayString + " " + monthNames[month] + " " + year;
                break;
            // Month name, then the padded day, a space and the year, as in "Mar 05" followed by
            // the year.
            case 1:
                String dayStr = day < 10
                        ? (monthNames[month] + " 0" + day)
                        : (monthNames[month] + " " + day);
                result = dayStr + " " + year;
                break;
            // Same as case 1, except that the year follows a comma with no space.
            case 2:
                String dayM = day < 10
                        ? (monthNames[month] + " 0" + day)
                        : (monthNames[month] + " " + day);
                result = dayM + "," + year;
                break;
            // Numeric day/month/year with both day and month padded to two digits: day 5 of month
            // 3 gives "05/03/" followed by the year.
            case 3:
                String dayM3 = day < 10
                        ? ("0" + day)
                        : String.valueOf(day);
                String mPart = month < 10
                        ? (dayM3 + "/0" + month)
                        : (dayM3 + "/" + month);
                result = mPart + "/" + year;
                break;
            // Numeric month/day/year: day 5 of month 3 gives "03/05/" followed by the year.
            case 4:
                String monthStr = month < 10
                        ? ("0" + month)
                        : String.valueOf(month);
                String dayPart = day < 10
                        ? (monthStr + "/0" + day)
                        : (monthStr + "/" + day);
                result = dayPart + "/" + year;
                break;
            // Padded day and month joined with dots, followed by a dot and the year.
            case 5:
                String dayM5 = day < 10
                        ? ("0" + day)
                        : String.valueOf(day);
                String monthPart = month < 10
                        ? (dayM5 + ".0" + month)
                        : (dayM5 + "." + month);
                result = monthPart + "." + year;
                break;
            // Same layout as case 5, with dashes instead of dots.
            case 6:
                String dayM6 = day < 10
                        ? ("0" + day)
                        : String.valueOf(day);
                String monthPart6 = month < 10
                        ? (dayM6 + "-0" + month)
                        : (dayM6 + "-" + month);
                result = monthPart6 + "-" + year;
                break;
            // Year first, then the padded month and day, all joined by dashes.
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


    /**
     * Reads adAnimIndex and dayMode to build the theme in stages: the two tint lists first, then
     * colour ints and text-colour flags, then system bars, view tints and text colours, then the
     * scale settings from preferences, and finally touch listeners. onCreate calls it only after
     * mainLayout, tableLayout and headerTextView are bound and both inputs are set, because this
     * method reads all of them.
     */
    public final void applyThemeColors() {

        // Each theme index from 0 to 59 maps to its own pair of colour resources, one for slot 1
        // and one for slot 2. Slot 0 is filled later, and only in day mode.
        switch (this.adAnimIndex) {
            case 0:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_0_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_0_2);
                break;
            case 1:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_1_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_1_2);
                break;
            case 2:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_2_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_2_2);
                break;
            case 3:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_3_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_3_2);
                break;
            case 4:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_4_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_4_2);
                break;
            case 5:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_5_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_5_2);
                break;
            case 6:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_6_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_6_2);
                break;
            case 7:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_7_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_7_2);
                break;
            case 8:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_8_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_8_2);
                break;
            case 9:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_9_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_9_2);
                break;
            case 10:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_10_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_10_2);
                break;
            case 11:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_11_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_11_2);
                break;
            case 12:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_12_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_12_2);
                break;
            case 13:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_13_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_13_2);
                break;
            case 14:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_14_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_14_2);
                break;
            case 15:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_15_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_15_2);
                break;
            case 16:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_16_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_16_2);
                break;
            case 17:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_17_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_17_2);
                break;
            case 18:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_18_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_18_2);
                break;
            case 19:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_19_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_19_2);
                break;
            case 20:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_20_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_20_2);
                break;
            case 21:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_21_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_21_2);
                break;
            case 22:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_22_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_22_2);
                break;
            case 23:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_23_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_23_2);
                break;
            case 24:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_24_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_24_2);
                break;
            case 25:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_25_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_25_2);
                break;
            case 26:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_26_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_26_2);
                break;
            case 27:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_27_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_27_2);
                break;
            case 28:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_28_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_28_2);
                break;
            case 29:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_29_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_29_2);
                break;
            case 30:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_30_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_30_2);
                break;
            case 31:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_31_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_31_2);
                break;
            case 32:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_32_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_32_2);
                break;
            case 33:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_33_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_33_2);
                break;
            case 34:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_34_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_34_2);
                break;
            case 35:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_35_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_35_2);
                break;
            case 36:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_36_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_36_2);
                break;
            case 37:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_37_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_37_2);
                break;
            case 38:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_38_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_38_2);
                break;
            case 39:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_39_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_39_2);
                break;
            case 40:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_40_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_40_2);
                break;
            case 41:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_41_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_41_2);
                break;
            case 42:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_42_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_42_2);
                break;
            case 43:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_43_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_43_2);
                break;
            case 44:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_44_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_44_2);
                break;
            case 45:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_45_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_45_2);
                break;
            case 46:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_46_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_46_2);
                break;
            case 47:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_47_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_47_2);
                break;
            case 48:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_48_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_48_2);
                break;
            case 49:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_49_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_49_2);
                break;
            case 50:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_50_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_50_2);
                break;
            case 51:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_51_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_51_2);
                break;
            case 52:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_52_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_52_2);
                break;
            case 53:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_53_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_53_2);
                break;
            case 54:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_54_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_54_2);
                break;
            case 55:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_55_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_55_2);
                break;
            case 56:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_56_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_56_2);
                break;
            case 57:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_57_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_57_2);
                break;
            case 58:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_58_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_58_2);
                break;
            case 59:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_59_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_59_2);
                break;
        }

        // Colors used.
        switch (this.adAnimIndex) {
            // This second pass over the same index also decides the flags: each theme clears
            // textColorFlags[0], textColorFlags[1], both or neither, under either dayMode or
            // !dayMode. Theme 2 in day mode, for example, clears only entry 1. Key 3 then keeps
            // its layout text colour while the slot-1 keys turn black.
            case 0:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_0_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_1_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_2_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_2_2);
                if (this.dayMode) {
                    this.textColorFlags[1] = false;
                }
                break;
            case 3:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_3_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_3_2);
                if (this.dayMode) {
                    this.textColorFlags[0] = false;
                }
                break;
            case 4:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_4_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_4_2);
                if (!this.dayMode) {
                    this.textColorFlags[1] = false;
                }
                break;
            case 5:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_5_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_5_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                }
                break;
            // Themes 0, 1, 6 to 11, 28, 29, 42, 43, 50 and 51 only set colours and leave both
            // flags true in either mode.
            case 6:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_6_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_7_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_8_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_9_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_10_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_11_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_12_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_12_2);
                // Themes 12, 13, 30, 31, 34, 35, 58 and 59 clear one flag in day mode and the
                // other in night mode. A break inside the if skips the second assignment.
                if (this.dayMode) {
                    this.textColorFlags[0] = false;
                    break;
                }
                this.textColorFlags[1] = false;
                break;
            case 13:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_13_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_13_2);
                if (this.dayMode) {
                    this.textColorFlags[1] = false;
                    break;
                }
                this.textColorFlags[0] = false;
                break;
            case 14:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_14_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_14_2);
                if (this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 15:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_15_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_15_2);
                if (this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 16:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_16_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_16_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 17:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_17_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_17_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 18:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_18_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_18_2);
                if (this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 19:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_19_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_19_2);
                if (this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 20:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_20_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_20_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                }
                break;
            case 21:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_21_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_21_2);
                if (!this.dayMode) {
                    this.textColorFlags[1] = false;
                }
                break;
            case 22:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_22_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_22_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 23:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_23_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_23_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 24:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_24_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_24_2);
                if (!this.dayMode) {
                    this.textColorFlags[1] = false;
                }
                break;
            case 25:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_25_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_25_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                }
                break;
            case 26:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_26_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_26_2);
                if (this.dayMode) {
                    this.textColorFlags[1] = false;
                }
                break;
            case 27:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_27_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_27_2);
                if (this.dayMode) {
                    this.textColorFlags[0] = false;
                }
                break;
            case 28:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_28_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_29_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_30_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_30_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                    break;
                }
                this.textColorFlags[1] = false;
                break;
            case 31:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_31_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_31_2);
                if (!this.dayMode) {
                    this.textColorFlags[1] = false;
                    break;
                }
                this.textColorFlags[0] = false;
                break;
            case 32:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_32_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_32_2);
                if (this.dayMode) {
                    this.textColorFlags[0] = false;
                }
                break;
            case 33:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_33_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_33_2);
                if (this.dayMode) {
                    this.textColorFlags[1] = false;
                }
                break;
            case 34:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_34_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_34_2);
                if (!this.dayMode) {
                    this.textColorFlags[1] = false;
                    break;
                }
                this.textColorFlags[0] = false;
                break;
            case 35:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_35_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_35_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                    break;
                }
                this.textColorFlags[1] = false;
                break;
            case 36:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_36_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_36_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 37:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_37_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_37_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 38:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_38_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_38_2);
                if (!this.dayMode) {
                    this.textColorFlags[1] = false;
                }
                break;
            case 39:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_39_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_39_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                }
                break;
            case 40:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_40_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_40_2);
                if (this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 41:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_41_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_41_2);
                if (this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 42:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_42_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_43_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_44_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_44_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 45:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_45_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_45_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 46:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_46_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_46_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 47:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_47_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_47_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 48:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_48_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_48_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                }
                break;
            case 49:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_49_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_49_2);
                if (!this.dayMode) {
                    this.textColorFlags[1] = false;
                }
                break;
            case 50:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_50_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_51_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_52_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_52_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 53:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_53_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_53_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 54:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_54_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_54_2);
                if (!this.dayMode) {
                    this.textColorFlags[1] = false;
                }
                break;
            case 55:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_55_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_55_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                }
                break;
            case 56:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_56_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_56_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 57:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_57_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_57_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 58:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_58_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_58_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                    break;
                }
                this.textColorFlags[1] = false;
                break;
            case 59:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_59_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_59_2);
                if (!this.dayMode) {
                    this.textColorFlags[1] = false;
                    break;
                }
                this.textColorFlags[0] = false;
                break;
        }

        final int resultScrollViewId0 = R.id.result_scroll_view_0;
        final int resultScrollViewId1 = R.id.result_scroll_view_1;
        final int resultScrollViewId2 = R.id.result_scroll_view_2;
        final int titleViewId0 = R.id.title_non_text_0;
        final int titleViewId1 = R.id.title_non_text_1;
        final int titleViewId2 = R.id.title_non_text_2;
        final int titleViewId3 = R.id.title_non_text_3;
        final int keyboardImageId = R.id.keyboard_image_0;
        final int srvButtonConsistId = R.id.srv_buttonconsist;
        final int conversionTableRowId = R.id.conversion_table_row;
        final int conversionViewId = R.id.conversion_view_t;
        final int costViewId = R.id.cost_view_t;

        // Colors used.
        int primaryTextColor = getResources().getColor(R.color.black);
        ColorStateList primaryTextColorStateList = UiHelper2.fuelColorStateList(this, R.color.black);
        ColorStateList whiteColorStateList = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));

        // Bar appearance is changed only on API 26 and later, the level that
        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR requires. Day mode sets both light flags so bar
        // icons draw dark over theme_white_0; night mode clears them over theme_black_1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            getResources().getColor(R.color.theme_black_0);
            int statusBarColor;

            if (this.dayMode) {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                statusBarColor = getResources().getColor(R.color.theme_white_0);
            } else {
                // Clearing with & ~flag keeps every other bit of the current visibility value
                // intact.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                statusBarColor = getResources().getColor(R.color.theme_black_1);
            }

            // Apply the bar color to the window.
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, statusBarColor, statusBarColor);
        }

        // The three result scroll views, like the four title views below, take the slot-1 tint in
        // both modes.
        View resultScrollView0 = findViewById(resultScrollViewId0);
        View resultScrollView1 = findViewById(resultScrollViewId1);
        View resultScrollView2 = findViewById(resultScrollViewId2);

        // Apply background tint to result scroll views.
        resultScrollView0.setBackgroundTintList(this.colorStateLists[1]);
        resultScrollView1.setBackgroundTintList(this.colorStateLists[1]);
        resultScrollView2.setBackgroundTintList(this.colorStateLists[1]);

        // For buttons...
        Button keyboardButton0 = findViewById(R.id.keyboard_button_0);
        Button keyboardButton1 = findViewById(R.id.keyboard_button_1);
        Button keyboardButton2 = findViewById(R.id.keyboard_button_2);
        Button keyboardButton3 = findViewById(R.id.keyboard_button_3);
        Button keyboardButton4 = findViewById(R.id.keyboard_button_4);
        Button keyboardButton5 = findViewById(R.id.keyboard_button_5);
        Button keyboardButton6 = findViewById(R.id.keyboard_button_6);
        Button keyboardButton7 = findViewById(R.id.keyboard_button_7);
        Button keyboardButton8 = findViewById(R.id.keyboard_button_8);
        Button keyboardButton9 = findViewById(R.id.keyboard_button_9);
        Button keyboardButton10 = findViewById(R.id.keyboard_button_10);
        Button keyboardButton11 = findViewById(R.id.keyboard_button_11);
        Button keyboardButton12 = findViewById(R.id.keyboard_button_12);
        Button keyboardButton13 = findViewById(R.id.keyboard_button_13);
        Button keyboardButton14 = findViewById(R.id.keyboard_button_14);
        Button keyboardButton15 = findViewById(R.id.keyboard_button_15);
        Button keyboardButton16 = findViewById(R.id.keyboard_button_16);
        Button keyboardButton17 = findViewById(R.id.keyboard_button_17);
        Button keyboardButton18 = findViewById(R.id.keyboard_button_18);

        // Nineteen buttons, indexed 0 to 18. The switches below give indices 7, 8, 12, 13, 17 and
        // 18 the slot-1 tint and index 3 the slot-2 tint.
        Button[] keyboardButtons = new Button[]{keyboardButton0, keyboardButton1, keyboardButton2,
                keyboardButton3, keyboardButton4, keyboardButton5, keyboardButton6, keyboardButton7,
                keyboardButton8, keyboardButton9, keyboardButton10, keyboardButton11, keyboardButton12,
                keyboardButton13, keyboardButton14, keyboardButton15, keyboardButton16, keyboardButton17,
                keyboardButton18};

        // For image buttons...
        ImageView topBarButton0 = findViewById(R.id.top_bar_button_0);
        ImageView topBarButton1 = findViewById(R.id.top_bar_button_1);
        ImageView topBarButton2 = findViewById(R.id.top_bar_button_2);

        ImageView[] topBarButtons = new ImageView[]{topBarButton0, topBarButton1, topBarButton2};

        // For keyboard image buttons...
        ImageView keyboardImage0 = findViewById(keyboardImageId);

        ImageView[] keyboardImages = new ImageView[]{keyboardImage0};

        ScrollView srvButtonConsist = findViewById(srvButtonConsistId);

        // Conversion table row.
        TableRow conversionTableRow = findViewById(conversionTableRowId);

        TextView conversionViewT = findViewById(conversionViewId);
        TextView costViewT = findViewById(costViewId);

        TextView titleView0 = findViewById(titleViewId0);
        TextView titleView1 = findViewById(titleViewId1);
        TextView titleView2 = findViewById(titleViewId2);
        TextView titleView3 = findViewById(titleViewId3);

        // The titles keep slot 1 in both modes. Their text colour is set inside the key loop
        // below, repeatedly, once for each slot-1 key.
        titleView0.setBackgroundTintList(this.colorStateLists[1]);
        titleView1.setBackgroundTintList(this.colorStateLists[1]);
        titleView2.setBackgroundTintList(this.colorStateLists[1]);
        titleView3.setBackgroundTintList(this.colorStateLists[1]);

        // For day mode colors.
        if (this.dayMode) {

            // Color states.
            this.colorStateLists[0] = UiHelper2.fuelColorStateList(this, R.color.theme_white_1);

            // For buttons...
            char cX = 0;

            // Day mode gives keys outside those groups black text on the slot-0 light tint. Slot-1
            // keys and the four titles turn black only while textColorFlags[0] is true, and key 3
            // only while textColorFlags[1] is true.
            for (char cY = 0; cY < ((char) keyboardButtons.length); cY++) {
                switch (cY) {
                    case 7:
                    case 8:
                    case 12:
                    case 13:
                    case 17:
                    case 18:
                    case 19:
                        keyboardButtons[cY].setBackgroundTintList(this.colorStateLists[1]);
                        if (this.textColorFlags[0]) {
                            keyboardButtons[cY].setTextColor(primaryTextColor);
                            titleView0.setTextColor(primaryTextColor);
                            titleView1.setTextColor(primaryTextColor);
                            titleView2.setTextColor(primaryTextColor);
                            titleView3.setTextColor(primaryTextColor);
                        }
                        break;
                    case 3:
                        keyboardButtons[cY].setBackgroundTintList(this.colorStateLists[2]);
                        if (this.textColorFlags[1]) {
                            keyboardButtons[cY].setTextColor(primaryTextColor);
                        }
                        break;
                    default:
                        keyboardButtons[cY].setTextColor(primaryTextColor);
                        keyboardButtons[cY].setBackgroundTintList(this.colorStateLists[0]);
                }
            }

            // For keyboard image buttons...
            keyboardImages[cX].setBackgroundTintList(this.colorStateLists[2]);
            // The keyboard image follows the same rule as key 3, because both sit on the slot-2
            // tint.
            if (this.textColorFlags[1]) {
                keyboardImages[cX].setImageTintList(primaryTextColorStateList);
            }

            // Backgrounds of the main containers.
            this.mainLayout.setBackgroundTintList(whiteColorStateList);
            // In day mode the main containers and the keypad's scroll view go light; night mode
            // leaves them as laid out.
            this.tableLayout.setBackgroundTintList(whiteColorStateList);
            srvButtonConsist.setBackgroundTintList(whiteColorStateList);

            // For conversion table row...
            conversionTableRow.setBackgroundTintList(whiteColorStateList);
            // In day mode the conversion view is always black on theme_white_1, while the cost
            // view uses the slot-1 tint and turns black only under textColorFlags[0].
            conversionViewT.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            conversionViewT.setTextColor(primaryTextColor);
            costViewT.setBackgroundTintList(this.colorStateLists[1]);
            if (this.textColorFlags[0]) {
                costViewT.setTextColor(primaryTextColor);
            }

            // For top bar buttons, add icon color change...
            for (char cY = 0; cY < ((char) topBarButtons.length); cY++) {
                // In day mode the top-bar icons are forced black on theme_white_0; night mode
                // leaves their layout colours.
                topBarButtons[cY].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topBarButtons[cY].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

        } else { // For night mode colors...

            // For buttons...
            char cX = 0;

            // Night mode tints the same key groups but has no default case, so the remaining keys
            // keep their layout colours. Black text is applied where a flag is false, the reverse
            // of day mode.
            for (char cY = 0; cY < ((char) keyboardButtons.length); cY++) {
                switch (cY) {
                    case 7:
                    case 8:
                    case 12:
                    case 13:
                    case 17:
                    case 18:
                    case 19:
                        keyboardButtons[cY].setBackgroundTintList(this.colorStateLists[1]);
                        if (!this.textColorFlags[0]) {
                            keyboardButtons[cY].setTextColor(primaryTextColor);
                            titleView0.setTextColor(primaryTextColor);
                            titleView1.setTextColor(primaryTextColor);
                            titleView2.setTextColor(primaryTextColor);
                            titleView3.setTextColor(primaryTextColor);
                        }
                        break;
                    case 3:
                        keyboardButtons[cY].setBackgroundTintList(this.colorStateLists[2]);
                        if (!this.textColorFlags[1]) {
                            keyboardButtons[cY].setTextColor(primaryTextColor);
                        }
                }
            }

            // For keyboard image buttons...
            keyboardImages[cX].setBackgroundTintList(this.colorStateLists[2]);
            if (!this.textColorFlags[1]) {
                keyboardImages[cX].setImageTintList(primaryTextColorStateList);
            }

            // The cost view follows the slot-1 rule in night mode as well: it turns black only
            // when textColorFlags[0] is false.
            costViewT.setBackgroundTintList(this.colorStateLists[1]);
            if (!this.textColorFlags[0]) {
                costViewT.setTextColor(primaryTextColor);
            }
        }

        // For dayMode property...
        if (this.dayMode) {
            // Day mode also blackens the header text; the conversion view receives the same colour
            // again here.
            conversionViewT.setTextColor(getResources().getColor(R.color.black));
            this.headerTextView.setTextColor(getResources().getColor(R.color.black));
        }

        // Both scale settings are reread on every call, so a stored change takes effect the next
        // time this method runs.
        this.scaleDownValue = this.preferences.getFloat("scale_down_value_st", 0.9f);
        this.animationDuration = this.preferences.getInt("scale_animation_speed_st", 50);

        // For touch listeners...
        final byte bX0 = 0, bX1 = 1, bX2 = 2, bX3 = 4;

        // Each touch listener gets a mode byte: 0 for keypad buttons, 1 for the keyboard image, 2
        // for top-bar buttons and 4 for the conversion view. onCreate uses 3 and 5 to 10 for the
        // input fields, so no two kinds of view share a code.
        for (int i = 0; i < keyboardButtons.length; i++) {
            keyboardButtons[i].setOnTouchListener(new FocusTouchListener4(this, bX0));
        }

        for (int i = 0; i < keyboardImages.length; i++) {
            keyboardImages[i].setOnTouchListener(new FocusTouchListener4(this, bX1));
        }

        for (int i = 0; i < topBarButtons.length; i++) {
            topBarButtons[i].setOnTouchListener(new FocusTouchListener4(this, bX2));
        }

        conversionViewT.setOnTouchListener(new FocusTouchListener4(this, bX3));

    }

    /**
     * Shows the ad-break dialog and the interstitial when one is loaded, and returns true;
     * otherwise it logs and returns false. back_button depends on the result: true makes it return
     * without starting MainActivity, false makes it navigate at once.
     */
    public final boolean showAdBreak() {

        if (interstitialAd != null){
            // The same adBreakDialog object is configured again on each call rather than created
            // anew.
            adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adBreakDialog.setContentView(R.layout.bottom_ad_break);
            adBreakDialog.setCancelable(false);
            // Day mode recolours the wait text and the dialog body; night mode keeps the layout's
            // colours.
            if (dayMode){
                TextView ad_break_wait_text = (TextView) adBreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout ad_break_linear_layout = (LinearLayout) adBreakDialog.findViewById(R.id.ad_break_linear_layout);
                ad_break_wait_text.setTextColor(getResources().getColor(R.color.black));
                ad_break_wait_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                ad_break_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
            LottieAnimationView ad_break_lottie_anim = (LottieAnimationView) adBreakDialog.findViewById(R.id.ad_break_lottie_anim);
            // cycle through the four animations on each ad break
            int animIndex = preferences.getInt("ad_break_random_anim_st", 0) + 1;
            // A stored 3 becomes 4 and wraps to 0, so the indices run 1, 2, 3, 0, 1 and so on. The
            // new index is saved before the animation is chosen, so the next call continues from
            // it.
            if (animIndex > 3){
                animIndex = 0;
            }
            ScreenHelpers.putIntAndApply(preferences, "ad_break_random_anim_st", animIndex);
            switch (animIndex) {
                case 0:
                    ad_break_lottie_anim.setAnimation(R.raw.animation_lottie_1);
                    break;
                case 1:
                    ad_break_lottie_anim.setAnimation(R.raw.animation_lottie_2);
                    break;
                case 2:
                    ad_break_lottie_anim.setAnimation(R.raw.animation_lottie_3);
                    break;
                case 3:
                    ad_break_lottie_anim.setAnimation(R.raw.animation_lottie_4);
                    break;
            }
            // The dialog is shown first. Its window is then sized to full width and wrapped
            // height, given a background, an animation style and bottom gravity, and only then is
            // the interstitial shown over it.
            adBreakDialog.show();
            adBreakDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, adBreakDialog.getWindow());
            adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);
            interstitialAd.show(Tool_fuel.this);
            return true;
        } else {
            // This path is also taken when no interstitial load was ever started, as for users
            // with "no_adv_enabled_st" set.
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    /**
     * Clears the inputs of the visible panel and focuses its first field, so the keypad targets
     * that field next. It then saves the emptied texts and calls convert, which finds empty text
     * and blanks the result. Because the panels share text keys, clearing one panel also empties
     * what another panel restores.
     */
    public void allClrearbutton_push(View view) {
        playButtonFeedback();
        SharedPreferences.Editor editor = preferences.edit();
        if (consumptionLayout.isShown()) {
            distanceInput.setText("");
            distanceInput.requestFocus();
            amountInput2.setText("");
            ViewUtils.saveText(distanceInput, editor, "fuel_eco_distance_st");
            editor.putString("fuel_eco_amount_st", amountInput2.getText().toString());
            editor.apply();
            consumptionResult.setText("");
        } else if (costPanel.isShown()) {
            distanceInput2.setText("");
            distanceInput2.requestFocus();
            economyFullInput.setText("");
            priceInput.setText("");
            fuelExpectedCalculatedView.setText("");
            costResult.setText("");
            ViewUtils.saveText(distanceInput2, editor, "fuel_eco_distance_st");
            ViewUtils.saveText(economyFullInput, editor, "fuel_eco_economy_st");
            editor.putString("fuel_price_per_st", priceInput.getText().toString());
            editor.apply();
        } else if (bottomLayout.isShown()) {
            distanceInput3.setText("");
            distanceInput3.requestFocus();
            amountInput.setText("");
            distanceCalculatedView3.setText("");
            // distanceInput3 is saved under "fuel_eco_economy_st", the key the cost panel uses for
            // economyFullInput.
            ViewUtils.saveText(distanceInput3, editor, "fuel_eco_economy_st");
            editor.putString("fuel_eco_amount_st", amountInput.getText().toString());
            editor.apply();
        }
        convert();
    }

    /**
     * Evaluates each input of the visible panel as an expression and writes the rounded number
     * back, then recomputes, saves the texts and hides the keypad. Commas are removed, and the
     * divide and multiply resource texts become "/" and "*" before ExpressionEvaluator sees the
     * formula. If it returns 15.456, roundValue gives 15.46 and the field shows "15.46".
     */
    public void equal_button(View view) {
        playButtonFeedback();
        SharedPreferences.Editor editor = preferences.edit();
        if (consumptionLayout.isShown()) {
            String formula = ViewUtils.replaceInText(distanceInput, ",", "");
            // replaceAll treats the divide and multiply resource texts as regular expressions, not
            // as literal strings.
            formula = formula.replaceAll(getResources().getString(R.string.divideText), "/").replaceAll(getResources().getString(R.string.multiplyText), "*");
            ExpressionEvaluator evaluator = new ExpressionEvaluator(formula);
            String result = String.valueOf(roundValue(evaluator.evaluate()));
            distanceInput.setText(result);

            formula = ViewUtils.replaceInText(amountInput2, ",", "");
            formula = formula.replaceAll(getResources().getString(R.string.divideText), "/").replaceAll(getResources().getString(R.string.multiplyText), "*");
            evaluator = new ExpressionEvaluator(formula);
            result = String.valueOf(roundValue(evaluator.evaluate()));
            amountInput2.setText(result);
            // Focus and cursor end on the panel's last field (amountInput2, priceInput or
            // amountInput), so further keypad input continues there.
            amountInput2.requestFocus();
            amountInput2.setSelection(amountInput2.length());

            // convert runs only after all fields are rewritten, so it sees plain numbers instead
            // of expressions that its checks would reject.
            convert();

            ViewUtils.saveText(distanceInput, editor, "fuel_eco_distance_st");
            editor.putString("fuel_eco_amount_st", amountInput2.getText().toString());
            editor.apply();
        } else if (costPanel.isShown()) {
            String formula = ViewUtils.replaceInText(distanceInput2, ",", "");
            formula = formula.replaceAll(getResources().getString(R.string.divideText), "/").replaceAll(getResources().getString(R.string.multiplyText), "*");
            ExpressionEvaluator evaluator = new ExpressionEvaluator(formula);
            String result = String.valueOf(roundValue(evaluator.evaluate()));
            distanceInput2.setText(result);

            formula = ViewUtils.replaceInText(economyFullInput, ",", "");
            formula = formula.replaceAll(getResources().getString(R.string.divideText), "/").replaceAll(getResources().getString(R.string.multiplyText), "*");
            evaluator = new ExpressionEvaluator(formula);
            result = String.valueOf(roundValue(evaluator.evaluate()));
            economyFullInput.setText(result);

            formula = ViewUtils.replaceInText(priceInput, ",", "");
            formula = formula.replaceAll(getResources().getString(R.string.divideText), "/").replaceAll(getResources().getString(R.string.multiplyText), "*");
            evaluator = new ExpressionEvaluator(formula);
            result = String.valueOf(roundValue(evaluator.evaluate()));
            priceInput.setText(result);
            priceInput.requestFocus();
            priceInput.setSelection(priceInput.length());

            convert();

            ViewUtils.saveText(distanceInput2, editor, "fuel_eco_distance_st");
            ViewUtils.saveText(economyFullInput, editor, "fuel_eco_economy_st");
            editor.putString("fuel_price_per_st", priceInput.getText().toString());
            editor.apply();
        } else if (bottomLayout.isShown()) {
            String formula = ViewUtils.replaceInText(distanceInput3, ",", "");
            formula = formula.replaceAll(getResources().getString(R.string.divideText), "/").replaceAll(getResources().getString(R.string.multiplyText), "*");
            ExpressionEvaluator evaluator = new ExpressionEvaluator(formula);
            String result = String.valueOf(roundValue(evaluator.evaluate()));
            distanceInput3.setText(result);

            formula = ViewUtils.replaceInText(amountInput, ",", "");
            formula = formula.replaceAll(getResources().getString(R.string.divideText), "/").replaceAll(getResources().getString(R.string.multiplyText), "*");
            evaluator = new ExpressionEvaluator(formula);
            result = String.valueOf(roundValue(evaluator.evaluate()));
            amountInput.setText(result);
            amountInput.requestFocus();
            amountInput.setSelection(amountInput.length());

            convert();

            ViewUtils.saveText(distanceInput3, editor, "fuel_eco_economy_st");
            editor.putString("fuel_eco_amount_st", amountInput.getText().toString());
            editor.apply();
        }
        // The keypad is hidden after every press, even when no panel was visible.
        tableLayout.setVisibility(View.GONE);
    }
    /**
     * Theme index from "theme_color_store_st", default 2, which onCreate copies into adAnimIndex.
     */
    public int themeColor = 0;
    /**
     * Holds "activity_number_selected_st". When it equals either favourite slot, onCreate fills
     * the top-bar star.
     */
    public int activityNumber = 0;
    public int firstFavouriteButton = 0;

    /**
     * Builds the screen in a fixed order: layout, preferences and ads, then view binding with
     * aliases, then theme and spinner adapters, then the favourite star, saved banner padding and
     * feedback flags, then the saved mode, input listeners, first-run tip dialog and back
     * callback. The aliases are assigned before the saved mode calls a show method, which reads
     * them and calls convert.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_fuel);
        // Keeps the system keyboard hidden, because input comes from the in-layout keypad;
        // setShowSoftInputOnFocus(false) is applied to the fields as well.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mainLayout = findViewById(R.id.mainlayout);
        adContainer = findViewById(R.id.bannerContianer);

        //Banner and interstitial ads for users without a purchase
        preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        // Alias that onItemSelected and open_fav_bottom_dialog use; it points at the same
        // preferences object.
        sharedPreferences = preferences;
        // Ads are set up only while "alreadypurchased_st" is false.
        if (!preferences.getBoolean("alreadypurchased_st", false)) {
            MobileAds.initialize(this, new NoOpCallback(3));
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.banneradsid));
            // CalcHelpers.addContainerView receives the container and the banner and returns the
            // builder used for the first request.
            AdRequest.Builder bannerRequestBuilder = CalcHelpers.addContainerView(adContainer, adView);
            AdRequest bannerRequest = new AdRequest(bannerRequestBuilder);
            // The adaptive banner width is given in dp: 1080 pixels at density 2.75 is 392.7,
            // which the cast turns into 392.
            DisplayMetrics metrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));
            adView.setAdSize(adSize);
            // adHeight is kept in pixels so that applyBannerHeight can use it directly as padding.
            adHeight = adSize.getHeightInPixels(this);
            // The banner stays invisible after the request; loadBannerAd hides it again on each
            // retry.
            adView.setVisibility(View.INVISIBLE);
            adView.loadAd(bannerRequest);
            adView.setAdListener(new FuelToolCallback(this, 0));
            // The interstitial is requested only if "no_adv_enabled_st" is also false. Otherwise
            // no load starts here and showAdBreak finds no ad.
            if (!getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false)) {
                AdRequest.Builder interstitialRequestBuilder = new AdRequest.Builder();
                AdRequest interstitialRequest = new AdRequest(interstitialRequestBuilder);
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), interstitialRequest,
                        new FuelToolAdCallback(this, 0));
            }
        }
        // Created for every user, purchasers included; showAdBreak fills it only when an
        // interstitial exists.
        adBreakDialog = new Dialog(this);

        fuelModeSpinner = findViewById(R.id.select_fuel_mode_spinner);
        distanceUnitSpinner = findViewById(R.id.distance_unit_spinner);
        fuelAmountSpinner = findViewById(R.id.fuel_amount_spinner);
        fuelEconomySpinner = findViewById(R.id.fuel_economy_spinner);
        distanceUnitSpinner2 = findViewById(R.id.distance_unit_spinner_2);
        economySpinner = findViewById(R.id.economy_spinner);
        fuelPriceSpinner = findViewById(R.id.fuel_price_spinner);
        economySpinner3 = findViewById(R.id.economy_spinner_3);
        fuelAmountSpinner3 = findViewById(R.id.fuel_amount_spinner_3);
        distanceSpinner3 = findViewById(R.id.distance_spinner_3);
        // Aliases: each spinner on the right gets a second name, and onItemSelected reads only
        // these names. For the cost panel, distanceUnitSpinner2, economySpinner and
        // fuelPriceSpinner become full_distance_unit_2_2, full_fuel_capacity_size_2_4 and
        // full_fuel_price_type_2_3. For the distance panel, economySpinner3, fuelAmountSpinner3
        // and distanceSpinner3 become economy_distance_size_settings,
        // economy_eco_type_size_settings and economy_eco_size_settings.
        fuel_mode = fuelModeSpinner;
        distanceSpinnerOne = distance_unit_1_2 = distanceUnitSpinner;
        distanceSpinnerTwo = distance_type_types_1_3 = fuelAmountSpinner;
        distanceSpinnerThree = distance_size_types_1_4 = fuelEconomySpinner;
        costDistanceSpinner = full_distance_unit_2_2 = distanceUnitSpinner2;
        full_fuel_capacity_size_2_4 = economySpinner;
        full_fuel_price_type_2_3 = fuelPriceSpinner;
        economy_distance_size_settings = economySpinner3;
        economySpinnerTwo = economy_eco_type_size_settings = fuelAmountSpinner3;
        economy_eco_size_settings = distanceSpinner3;


        economyLabel3 = findViewById(R.id.economy_v_text_3);
        amountLabel3 = findViewById(R.id.fuel_amount_v_text_3);
        distanceView3 = findViewById(R.id.distance_v_text_3);
        distanceCalculatedView3 = findViewById(R.id.distance_calcu_v_text_3);
        // The distance panel's two inputs: distanceInput3 holds the economy value and amountInput
        // the fuel amount.
        distanceInput3 = findViewById(R.id.economy_e_text_3);
        amountInput = findViewById(R.id.fuel_amount_e_text_3);

        distanceInput2 = findViewById(R.id.distance_e_text_2);
        economyFullInput = findViewById(R.id.economy_e_text);
        priceInput = findViewById(R.id.price_e_text);
        distanceView2 = findViewById(R.id.distance_v_text_2);
        economyView = findViewById(R.id.economy_v_text);
        fullPriceLabel = findViewById(R.id.price_v_text);
        fuelExpectedView = findViewById(R.id.fuel_expected_v_text);
        fuelCostView = findViewById(R.id.fuel_cost_v_text);
        fuelExpectedCalculatedView = findViewById(R.id.fuel_expected_calculated_v_text);
        costResult = findViewById(R.id.fuel_cost_calculated_v_text);

        consumptionLayout = findViewById(R.id.fuel_economy_linearlayout);
        costPanel = findViewById(R.id.fuel_expected_linearlayout);
        bottomLayout = findViewById(R.id.fuel_distance_linearlayout);
        headerTextView = findViewById(R.id.target_value_v_text);
        distanceLabel = findViewById(R.id.distance_v_text);
        amountLabel = findViewById(R.id.fuel_amount_v_text);
        economyLabel = findViewById(R.id.fuel_economy_v_text);
        consumptionResult = findViewById(R.id.fuel_economy_calculated_v_text);
        // More aliases. consumption_result, fuel_input and distance_input_3 are the views whose
        // height onItemSelected adjusts; l_layout, full_fuel_price and economy_layout are the
        // panel containers it tests.
        consumption_result = consumptionResult;
        fuel_input = economyFullInput;
        distance_input_3 = distanceInput3;
        economyAmountLabel = amountLabel3;
        economyUnitLabel = economyLabel3;
        l_layout = consumptionLayout;
        full_fuel_price = costPanel;
        economy_layout = bottomLayout;
        distanceInput = findViewById(R.id.distance_e_text);
        amountInput2 = findViewById(R.id.amount_e_text);
        TextView conversionView = findViewById(R.id.conversion_view_t);


        tableLayout = findViewById(R.id.all_number_button);
        LinearLayout mainLinearLayout = findViewById(R.id.allbuttonlayout);
        // The keypad starts visible whatever its layout default is.
        tableLayout.setVisibility(View.VISIBLE);

        // Only these two fields are set here; showFullInput and showEconomyInput set the same flag
        // on their own fields whenever those panels open.
        distanceInput.setShowSoftInputOnFocus(false);
        amountInput2.setShowSoftInputOnFocus(false);

        // dayMode defaults to false. darkMode receives the same value, so code that tests darkMode
        // branches exactly like code that tests dayMode.
        dayMode = preferences.getBoolean("dayornight_st", false);
        darkMode = dayMode;
        themeColor = preferences.getInt("theme_color_store_st", 2);
        adAnimIndex = themeColor;
        // Must follow the binding above, because applyThemeColors reads mainLayout, tableLayout,
        // headerTextView, dayMode and adAnimIndex.
        applyThemeColors();

        // Each spinner gets its own adapter over a string array, with a shared selected-item
        // layout and a day or night drop-down layout. The distance-mode array feeds three
        // spinners, the economy array three, the amount array two, and the mode and price arrays
        // one each.
        ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(this, R.array.target_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            adapter3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        fuelModeSpinner.setAdapter(adapter3);
        // Every listener is this activity. Android reports spinner selections, including the
        // initial one after layout, through onItemSelected.
        fuelModeSpinner.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> adapter11 = ArrayAdapter.createFromResource(this, R.array.fuel_distance_mode, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            adapter11.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter11.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        distanceUnitSpinner.setAdapter(adapter11);
        distanceUnitSpinner.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(this, R.array.fuel_amount_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            adapter4.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter4.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        fuelAmountSpinner.setAdapter(adapter4);
        fuelAmountSpinner.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> adapter5 = ArrayAdapter.createFromResource(this, R.array.fuel_economy_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            adapter5.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter5.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        fuelEconomySpinner.setAdapter(adapter5);
        fuelEconomySpinner.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> adapter11m = ArrayAdapter.createFromResource(this, R.array.fuel_distance_mode, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            adapter11m.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter11m.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        distanceUnitSpinner2.setAdapter(adapter11m);
        distanceUnitSpinner2.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> adapterEcoM = ArrayAdapter.createFromResource(this, R.array.fuel_economy_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            adapterEcoM.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapterEcoM.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        economySpinner.setAdapter(adapterEcoM);
        economySpinner.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> adapter8 = ArrayAdapter.createFromResource(this, R.array.fuel_amount_per_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            adapter8.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter8.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        fuelPriceSpinner.setAdapter(adapter8);
        fuelPriceSpinner.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> adapterEcoM3 = ArrayAdapter.createFromResource(this, R.array.fuel_economy_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            adapterEcoM3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapterEcoM3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        economySpinner3.setAdapter(adapterEcoM3);
        economySpinner3.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> adapter4m3 = ArrayAdapter.createFromResource(this, R.array.fuel_amount_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            adapter4m3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter4m3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        fuelAmountSpinner3.setAdapter(adapter4m3);
        fuelAmountSpinner3.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> adapter11m3 = ArrayAdapter.createFromResource(this, R.array.fuel_distance_mode, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            adapter11m3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter11m3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        distanceSpinner3.setAdapter(adapter11m3);
        distanceSpinner3.setOnItemSelectedListener(this);

        //Shared preferences of important parameters
        preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        activityNumber = preferences.getInt("activity_number_selected_st", 0);
        // Defaults of 233 and 198 apply when no favourite was stored; a match with either slot
        // fills the top-bar star.
        firstFavouriteButton = preferences.getInt("1_favourite_button_st", 233);
        int secondFavouriteButton = preferences.getInt("2_favourite_button_st", 198);
        if (firstFavouriteButton == activityNumber || secondFavouriteButton == activityNumber) {
            ((ImageView) findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
        }

        //Banner height
        boolean alreadyPurchased = preferences.getBoolean("alreadypurchased_st", false);
        // A stored nonzero height is applied at once, with the same padding, weight 1.15 and 5 dp
        // margins as applyBannerHeight. Because bannerHeight then equals the stored value,
        // applyBannerHeight does nothing when the new banner has the same height. Purchasers keep
        // 0 and no padding.
        if (alreadyPurchased) {
            bannerHeight = 0;
        } else if (!alreadyPurchased) {
            bannerHeight = preferences.getFloat("banner_height_st", 0);
            if (bannerHeight != 0) {
                mainLayout.setPadding(0, Math.round(bannerHeight), 0, 0);
                TableLayout.LayoutParams params = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                float desiredWeight = 1.15f;
                params.weight = desiredWeight;
                int desiredMarginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                params.setMargins(desiredMarginPx, 0, desiredMarginPx, desiredMarginPx);
                tableLayout.setLayoutParams(params);
            }
        }

        preferences.getBoolean("commaallow_st", true);
        preferences.getInt("numberformat_st", 1);
        buttonSoundEnabled = preferences.getBoolean("buttonsound_st", true);
        buttonVibrationEnabled = preferences.getBoolean("buttonvibration_st", false);
        preferences.getInt("totalappuse_st", 1);
        preferences.getBoolean("reviewdone_st", false);
        if (!preferences.getBoolean("alreadypurchased_st", false)) {
            preferences.getInt("upgpro_st", 2);
        }

        //Restore the last selected calculation mode
        fuelEcoSpinnerMode = preferences.getInt("fuel_eco_spinner_m_st", 0);
        // setSelection restores the mode spinner; the chosen show method then restores that
        // panel's spinners and texts and runs convert.
        fuelModeSpinner.setSelection(fuelEcoSpinnerMode);
        if (fuelEcoSpinnerMode == 0) {
            showDistanceInput();
        } else if (fuelEcoSpinnerMode == 1) {
            showFullInput();
        } else if (fuelEcoSpinnerMode == 2) {
            showEconomyInput();
        }

        //Touch listeners of the input fields
        economyFullInput.setOnTouchListener(new FocusTouchListener4(this, 3));
        // Each input gets its own listener code: economyFullInput 3, priceInput 5, distanceInput2
        // 6, amountInput2 7, distanceInput 8, amountInput 9 and distanceInput3 10.
        priceInput.setOnTouchListener(new FocusTouchListener4(this, 5));

        distanceInput2.setOnTouchListener(new FocusTouchListener4(this, 6));
        amountInput2.setOnTouchListener(new FocusTouchListener4(this, 7));

        distanceInput.setOnTouchListener(new FocusTouchListener4(this, 8));
        amountInput.setOnTouchListener(new FocusTouchListener4(this, 9));

        distanceInput3.setOnTouchListener(new FocusTouchListener4(this, 10));

        //Bottom Tip Dialog
        preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        // The editor and the one-element count array go to the click listener, so it works on the
        // same slot this method read.
        SharedPreferences.Editor editor1 = preferences.edit();
        int[] bottomTipCount = new int[1];
        bottomTipCount[0] = preferences.getInt("bottom_tip_0_count_st", 0);
        // The tip dialog is shown while the stored count is 0 or 1.
        if (bottomTipCount[0] <= 1) {
            Dialog bottomMenuDialog = new Dialog(this);
            bottomMenuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            bottomMenuDialog.setContentView(R.layout.bottom_welcome);
            TextView bottomWelcomePointText0 = bottomMenuDialog.findViewById(R.id.bottom_welcome_text_0);
            TextView bottomWelcomePointText1 = bottomMenuDialog.findViewById(R.id.bottom_welcome_text_1);
            TextView bottomWelcomePointText2 = bottomMenuDialog.findViewById(R.id.bottom_welcome_text_2);
            TextView bottomWelcomePointText3 = bottomMenuDialog.findViewById(R.id.bottom_welcome_text_3);
            TextView buttonTextBottom = bottomMenuDialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView bottomWelcomeButton = bottomMenuDialog.findViewById(R.id.bottom_welcome_text_button_0);
            bottomWelcomeButton.setText(getResources().getString(R.string.tip_text_31));
            TextView bottomWelcomeTitle = bottomMenuDialog.findViewById(R.id.bottom_welcome_title_text);
            TextView bottomWelcomeTopText = bottomMenuDialog.findViewById(R.id.bottom_welcome_tip_text_top);
            bottomWelcomeTopText.setVisibility(View.GONE);
            ImageView bottomImageView0 = bottomMenuDialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView bottomImageView1 = bottomMenuDialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView bottomImageView2 = bottomMenuDialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView bottomImageView3 = bottomMenuDialog.findViewById(R.id.bottom_welcome_image_3);
            ScrollView bottomScrollView = bottomMenuDialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout bottomLinearLayout = bottomMenuDialog.findViewById(R.id.bottom_welcome_linear_layout);
            // The dialog's button takes the slot-1 tint and the five accent views take slot 2,
            // matching the keypad.
            bottomWelcomeButton.setBackgroundTintList(colorStateLists[1]);
            final View[] welcomeViews = new View[]{bottomMenuDialog.findViewById(R.id.welcome_view_0), bottomMenuDialog.findViewById(R.id.welcome_view_1), bottomMenuDialog.findViewById(R.id.welcome_view_2), bottomMenuDialog.findViewById(R.id.welcome_view_3), bottomMenuDialog.findViewById(R.id.welcome_view_4)};
            for (View v : welcomeViews) {
                v.setBackgroundTintList(colorStateLists[2]);
            }
            ColorStateList dialogColorStateList;
            // Day mode uses light backgrounds and black texts; the button text turns black only
            // while textColorFlags[0] is true, the same rule as the slot-1 keys.
            if (dayMode) {
                dialogColorStateList = UiHelper2.fuelColorStateList(this, R.color.black);
                int fontColor = getResources().getColor(R.color.black);

                bottomLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                bottomWelcomeTitle.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, buttonTextBottom, fontColor);

                bottomWelcomeTitle.setTextColor(fontColor);
                buttonTextBottom.setTextColor(fontColor);

                bottomWelcomePointText0.setTextColor(fontColor);
                bottomWelcomePointText1.setTextColor(fontColor);
                bottomWelcomePointText2.setTextColor(fontColor);
                bottomWelcomePointText3.setTextColor(fontColor);
                if (textColorFlags[0]) {
                    bottomWelcomeButton.setTextColor(dialogColorStateList);
                }

            } else {
                // Night mode switches to theme_black_0 and theme_black_1 backgrounds, with white
                // texts for the title, tip and points.
                dialogColorStateList = UiHelper2.fuelColorStateList(this, R.color.white);
                ColorStateList fontColorStateList = ColorStateList.valueOf(getResources().getColor(R.color.black));
                int fontColor = getResources().getColor(R.color.white);

                bottomLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                bottomWelcomeTitle.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, buttonTextBottom, fontColor);

                bottomWelcomeTitle.setTextColor(fontColor);
                buttonTextBottom.setTextColor(fontColor);

                bottomWelcomePointText0.setTextColor(fontColor);
                bottomWelcomePointText1.setTextColor(fontColor);
                bottomWelcomePointText2.setTextColor(fontColor);
                bottomWelcomePointText3.setTextColor(fontColor);
                // In night mode, the check is reversed: black is set only while
                // textColorFlags[0] is false.
                if (!textColorFlags[0]) {
                    bottomWelcomeButton.setTextColor(fontColorStateList);
                }
            }
            buttonTextBottom.setText(getResources().getString(R.string.tip_text_26));
            bottomWelcomePointText0.setText(getResources().getString(R.string.tip_text_27));
            bottomWelcomePointText1.setText(getResources().getString(R.string.tip_text_28));
            bottomWelcomePointText2.setText(getResources().getString(R.string.tip_text_29));
            bottomWelcomePointText3.setText(getResources().getString(R.string.tip_text_30));
            bottomImageView0.setImageResource(R.drawable.tip_image_textture_0);
            bottomImageView1.setImageResource(R.drawable.tip_image_textture_1);
            bottomImageView2.setImageResource(R.drawable.tip_image_textture_2);
            bottomImageView3.setImageResource(R.drawable.tip_image_textture_3);
            bottomWelcomeTitle.setText(getResources().getString(R.string.tip_text_1));
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The helper chain returns the dialog
            // window's layout params, and windowAnimations is then set on them.
            CalcHelpers.setDialogBackground(0, ViewHelpers.bindAndShowDialogWindow(bottomWelcomeButton, new BottomTipClickListener(this, bottomMenuDialog, bottomTipCount, editor1, 0), bottomMenuDialog, -1, -2), bottomMenuDialog).windowAnimations = R.style.DialogAnimation;
            bottomMenuDialog.getWindow().setGravity(Gravity.BOTTOM);
            final Handler handler = new Handler(Looper.getMainLooper());
            // After one second, a main-thread handler runs LayoutImageShareTask on the dialog's
            // scroll view with code 28.
            handler.postDelayed(new LayoutImageShareTask(this, bottomScrollView, 28), 1000);
        }
        // Back presses go to BackPressCallback with code 6.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 6));
    }

    /**
     * Aliases set in onCreate: consumption_result is consumptionResult, distance_input_3 is
     * distanceInput3, and fuel_input is economyFullInput, the cost panel's economy field.
     */
    public TextView consumption_result;
    public EditText distance_input_3;
    public EditText fuel_input;

    /**
     * Spinner aliases set in onCreate; onItemSelected reads selector positions only through these.
     */
    public Spinner fuel_mode;
    public Spinner distance_unit_1_2;
    public Spinner distance_type_types_1_3;
    public Spinner distance_size_types_1_4;
    public Spinner full_distance_unit_2_2;
    public Spinner full_fuel_capacity_size_2_4;
    public Spinner full_fuel_price_type_2_3;
    public Spinner economy_distance_size_settings;
    public Spinner economy_eco_type_size_settings;
    public Spinner economy_eco_size_settings;

    /**
     * The same object as preferences, assigned once in onCreate.
     */
    public SharedPreferences sharedPreferences;

    /**
     * Aliases of consumptionLayout, costPanel and bottomLayout.
     */
    public LinearLayout l_layout;
    public LinearLayout full_fuel_price;
    public LinearLayout economy_layout;


    // Keys
    public static final String function_mode_st = "fuel_eco_spinner_m_st";
    /**
     * All three panels write their three selector positions under these same keys, and the show
     * methods read them back. For example, the cost panel's price selector and the distance
     * panel's amount selector both land under the 1_3 key, so the last panel saved decides what
     * the next panel shows first.
     */
    public static final String fuel_eco_spinner_id_1_2_st = "fuel_eco_spinner_id_1_2_st";
    public static final String fuel_eco_spinner_id_1_3_st = "fuel_eco_spinner_id_1_3_st";
    public static final String fuel_eco_spinner_id_1_4_st = "fuel_eco_spinner_id_1_4_st";

    /**
     * Counter key for the favourite dialog's animation cycle, separate from the ad-break counter.
     */
    public static final String favourite_setup_random_anim_st = "favourite_setup_random_anim_st";


    /**
     * Set equal to dayMode in onCreate; true selects the light styling in onItemSelected and both
     * dialogs.
     */
    public boolean darkMode = true;

    // Values
    public int spinner_m_id = 0; // 0- Distance, 1- Full, 2- Economy
    /**
     * Each panel's selector positions, written only by onItemSelected and read by convert. Until
     * onItemSelected runs for the visible panel they keep their previous values, even after a show
     * method has set the spinners.
     */
    public int spinner_id_1_2 = 0;
    public int spinner_id_1_3 = 0;
    public int spinner_id_1_4 = 0;
    public int spinner_id_2_2 = 0;
    public int spinner_id_2_3 = 0;
    public int spinner_id_2_4 = 0;
    public int spinner_id_3_2 = 0;
    public int spinner_id_3_3 = 0;
    public int spinner_id_3_4 = 0;

    /**
     * Both refer to the arrays colorStateLists and textColorFlags themselves, so updates from
     * applyThemeColors show through them.
     */
    public final ColorStateList[] themeRelatedColorStateList = colorStateLists;
    public final boolean[] themeRelatedBooleanValues = textColorFlags;


    /**
     * Opens a bottom dialog with two reset options and an animation. It tints the dialog from the
     * theme slots, colours texts by darkMode and both flags, wires reset_1 and reset_2 to
     * ToolFuelShareClickListener codes 0 and 1, advances the animation counter and shows the
     * dialog at the bottom.
     */
    public void open_fav_bottom_dialog(View v) {
        playButtonFeedback(); // Button Click Effect


        Dialog dialog = new Dialog(Tool_fuel.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_favourite_setup);

        LinearLayout bottom_favourite_setup_linear_layout;
        TextView reset_0, reset_1, reset_2, reset_title;
        View favourite_setup_view;

        bottom_favourite_setup_linear_layout = (LinearLayout) dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);

        reset_0 = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        reset_1 = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        reset_2 = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        reset_title = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_title);

        favourite_setup_view = dialog.findViewById(R.id.favourite_setup_view);


        // colorStateList is theme slot 1 and colorStateList_1 is slot 2; both are null when the
        // theme index lies outside 0 to 59.
        ColorStateList colorStateList = themeRelatedColorStateList[1];
        ColorStateList colorStateList_1 = themeRelatedColorStateList[2];
        // light_mode holds textColorFlags[0] and night_mode holds textColorFlags[1], read through
        // the shared aliases.
        boolean light_mode = themeRelatedBooleanValues[0];
        boolean night_mode = themeRelatedBooleanValues[1];


        // Theme related colors

        reset_1.setBackgroundTintList(colorStateList_1);
        reset_2.setBackgroundTintList(colorStateList_1);
        reset_title.setBackgroundTintList(colorStateList);
        favourite_setup_view.setBackgroundTintList(colorStateList);


        // Day theme mode
        if (darkMode) {

            getResources().getColor(R.color.black);

            // Day mode sets reset_0 black on a light body. It blackens the title under
            // textColorFlags[0] and both options under textColorFlags[1], as the keypad does in
            // day mode.
            reset_0.setTextColor(getResources().getColor(R.color.black));
            bottom_favourite_setup_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

            ColorStateList colorStateList_0 = ColorStateList.valueOf(getResources().getColor(R.color.black));

            if (light_mode) {
                reset_title.setTextColor(colorStateList_0);
            }

            if (night_mode) {
                reset_1.setTextColor(colorStateList_0);
                reset_2.setTextColor(colorStateList_0);
            }

        } else {

            getResources().getColor(R.color.white);

            ColorStateList colorStateList_0 = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList colorStateList_00 = ColorHelper.fuelColorStateList(Tool_fuel.this, R.color.white);

            // Night mode always sets a colour: white where the flag is true and black where it is
            // false, instead of leaving the layout colour.
            if (light_mode) {
                reset_title.setTextColor(colorStateList_00);
            } else {
                reset_title.setTextColor(colorStateList_0);
            }

            if (night_mode) {
                reset_2.setTextColor(colorStateList_00);
                reset_1.setTextColor(colorStateList_00);
            } else {
                reset_2.setTextColor(colorStateList_0);
                reset_1.setTextColor(colorStateList_0);
            }
        }
        // Both options use one listener class, told apart by codes 0 and 1, and each receives the
        // dialog.
        reset_1.setOnClickListener(new ToolFuelShareClickListener(this, dialog, 0));

        reset_2.setOnClickListener(new ToolFuelShareClickListener(this, dialog, 1));




        LottieAnimationView lottieAnimationView;
        lottieAnimationView = (LottieAnimationView) dialog.findViewById(R.id.favourite_lottie_anim);

        // Cycle through the four animations on each opening
        int va = sharedPreferences.getInt(favourite_setup_random_anim_st, 0);
        ++va;

        // A stored 3 becomes 4 and wraps to 0, which selects animation_lottie_1. The counter is
        // saved before use, so each opening advances it by one.
        if (va > 3) {
            va = 0;
        }

        ScreenHelpers.putIntAndApply(sharedPreferences, favourite_setup_random_anim_st, va);


        switch (va) {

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
                break;
        }


        // Width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT) go to the helper, which returns the
        // window; a transparent background, the dialog animation and bottom gravity follow.
        Window window = CalcHelpers.showDialogWindow(dialog, -1, -2);
        WindowManager.LayoutParams wlp = CalcHelpers.setDialogBackground(Color.TRANSPARENT, window, dialog);
        wlp.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

    }


    // Function for Share button
    public void share_text_image_pdf(View v) {
        // A new share sheet with text, image and PDF rows is built on every tap.
        playButtonFeedback(); // Button Click Effect

        final Dialog dialog = new Dialog(Tool_fuel.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);

        LinearLayout main, text_share_layout, image_share_layout, pdf_share_layout;

        TextView choose_text, text_share_text, image_share_text, pdf_share_text;

        ImageView text_share_image, image_share_image, pdf_share_image;


        main = (LinearLayout) dialog.findViewById(R.id.share_main_layout);
        text_share_layout = (LinearLayout) dialog.findViewById(R.id.text_share_layout);
        image_share_layout = (LinearLayout) dialog.findViewById(R.id.image_share_layout);
        pdf_share_layout = (LinearLayout) dialog.findViewById(R.id.pdf_share_layout);


        choose_text = (TextView) dialog.findViewById(R.id.choose_text);
        text_share_text = (TextView) dialog.findViewById(R.id.text_share_text);
        image_share_text = (TextView) dialog.findViewById(R.id.image_share_text);
        pdf_share_text = (TextView) dialog.findViewById(R.id.pdf_share_text);


        text_share_image = (ImageView) dialog.findViewById(R.id.text_share_image);
        image_share_image = (ImageView) dialog.findViewById(R.id.image_share_image);
        pdf_share_image = (ImageView) dialog.findViewById(R.id.pdf_share_image);

        // Day mode recolours every part for the light theme; in night mode the sheet keeps its
        // layout colours.
        if (darkMode) {

            main.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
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

        // The three rows use ToolFuelShareClickListener codes 2, 3 and 4, continuing after the
        // favourite dialog's codes 0 and 1.
        text_share_layout.setOnClickListener(new ToolFuelShareClickListener(this, dialog, 2));

        image_share_layout.setOnClickListener(new ToolFuelShareClickListener(this, dialog, 3));

        pdf_share_layout.setOnClickListener(new ToolFuelShareClickListener(this, dialog, 4));

        // The window is sized to full width and wrapped height after show(), then given a
        // transparent background, animation and bottom gravity.
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = CalcHelpers.setDialogBackground(Color.TRANSPARENT, window, dialog);
        wlp.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    //  Spinner Adapter
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Style the selected item's text
        if (adapterView.getChildAt(0) != null) {
            ((TextView) adapterView.getChildAt(0)).setTextSize(18);
            ((TextView) adapterView.getChildAt(0)).setGravity(Gravity.CENTER);
            // Setting spinner text color and dropdown background tint
            if (darkMode) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
                // Nothing runs while the firing spinner has no child view. Otherwise its selected
                // text is set to 18 sp, centred, black or white, and the mode spinner's popup
                // background is set whichever spinner fired.
                fuel_mode.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            } else if (!darkMode) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
                fuel_mode.setPopupBackgroundResource(R.drawable.spinner_dropdown_night);
            }


            // The mode is always read from the mode spinner. If the visible panel matches the
            // mode, that panel's three selectors are read and saved with the mode, and convert
            // runs; otherwise the show method for the mode swaps panels. With consumption visible
            // and mode 1 chosen, showFullInput runs and nothing is saved here.
            spinner_m_id = (int) fuel_mode.getSelectedItemId();

            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (l_layout.isShown()) {

                switch (spinner_m_id) {
                    case 0:
                        // For an ArrayAdapter the item id equals the position, so these are the
                        // selected positions.
                        spinner_id_1_2 = (int) distance_unit_1_2.getSelectedItemId();
                        spinner_id_1_3 = (int) distance_type_types_1_3.getSelectedItemId();
                        spinner_id_1_4 = (int) distance_size_types_1_4.getSelectedItemId();
                        editor.putInt(function_mode_st, spinner_m_id);
                        editor.putInt(fuel_eco_spinner_id_1_2_st, spinner_id_1_2);
                        editor.putInt(fuel_eco_spinner_id_1_3_st, spinner_id_1_3);
                        editor.putInt(fuel_eco_spinner_id_1_4_st, spinner_id_1_4);
                        editor.apply();

                        convert();
                        // Output height follows the size selector: 3 and above give 60 dp, 0 and 1
                        // give 35 dp, and 2 leaves the current height. 60 dp at density 2.75 is
                        // 165 pixels.
                        if (spinner_id_1_4 >= 3) {
                            ViewGroup.LayoutParams lp = consumption_result.getLayoutParams();
                            lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,60, getResources().getDisplayMetrics());
                            consumption_result.setLayoutParams(lp);
                        } else if (spinner_id_1_4 >= 2) {
                            // Size 2 keeps the current height
                        } else {
                            ViewGroup.LayoutParams lp = consumption_result.getLayoutParams();
                            lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,35, getResources().getDisplayMetrics());
                            consumption_result.setLayoutParams(lp);
                        }
                        break;

                    case 1:
                        showFullInput();
                        break;
                    case 2:
                        showEconomyInput();
                        break;
                }
            } else if (full_fuel_price.isShown()) {

                // With the cost panel visible, modes 0 and 2 swap panels, and only mode 1 saves
                // and converts.
                switch (spinner_m_id) {
                    case 0:
                        showDistanceInput();
                        break;
                    case 1:
                        spinner_id_2_2 = (int) full_distance_unit_2_2.getSelectedItemId();
                        spinner_id_2_4 = (int) full_fuel_capacity_size_2_4.getSelectedItemId();
                        spinner_id_2_3 = (int) full_fuel_price_type_2_3.getSelectedItemId();
                        editor.putInt(function_mode_st, spinner_m_id);
                        // The cost panel writes its distance-unit selector under the 1_2 key, its
                        // economy selector under 1_4 and its price selector under 1_3, the keys
                        // showFullInput reads them from.
                        editor.putInt(fuel_eco_spinner_id_1_2_st, spinner_id_2_2);
                        editor.putInt(fuel_eco_spinner_id_1_4_st, spinner_id_2_4);
                        editor.putInt(fuel_eco_spinner_id_1_3_st, spinner_id_2_3);
                        editor.apply();

                        convert();
                        // Here the height rule applies to fuel_input, the cost panel's economy
                        // input, not to an output.
                        if (spinner_id_2_4 >= 3) {
                            ViewGroup.LayoutParams lp = fuel_input.getLayoutParams();
                            lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,60, getResources().getDisplayMetrics());
                            fuel_input.setLayoutParams(lp);
                        } else if (spinner_id_2_4 >= 2) {
                            // Size 2 keeps the current height
                        } else {
                            ViewGroup.LayoutParams lp = fuel_input.getLayoutParams();
                            lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,35, getResources().getDisplayMetrics());
                            fuel_input.setLayoutParams(lp);
                        }
                        break;
                    case 2:
                        showEconomyInput();
                        break;
                }
            } else {
                if (economy_layout.isShown()) {

                    switch (spinner_m_id) {
                        case 0:
                            showDistanceInput();
                            break;
                        case 1:
                            showFullInput();
                            break;
                        case 2:
                            // The distance panel maps economySpinner3 to the 1_4 key,
                            // fuelAmountSpinner3 to 1_3 and distanceSpinner3 to 1_2, the same keys
                            // showEconomyInput reads them from.
                            spinner_id_3_4 = (int) economy_distance_size_settings.getSelectedItemId();
                            spinner_id_3_3 = (int) economy_eco_type_size_settings.getSelectedItemId();
                            spinner_id_3_2 = (int) economy_eco_size_settings.getSelectedItemId();
                            editor.putInt(function_mode_st, spinner_m_id);
                            editor.putInt(fuel_eco_spinner_id_1_4_st, spinner_id_3_4);
                            editor.putInt(fuel_eco_spinner_id_1_3_st, spinner_id_3_3);
                            editor.putInt(fuel_eco_spinner_id_1_2_st, spinner_id_3_2);
                            editor.apply();

                            convert();
                            // Here the height rule applies to distance_input_3.
                            if (spinner_id_3_4 >= 3) {
                                ViewGroup.LayoutParams lp = distance_input_3.getLayoutParams();
                                lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,60, getResources().getDisplayMetrics());
                                distance_input_3.setLayoutParams(lp);
                            } else if (spinner_id_3_4 >= 2) {
                                // Size 2 keeps the current height
                            } else {
                                ViewGroup.LayoutParams lp = distance_input_3.getLayoutParams();
                                lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,35, getResources().getDisplayMetrics());
                                distance_input_3.setLayoutParams(lp);
                            }
                            break;
                    }
                }
            }


        }
    }
    /**
     * Selector indices, all 0 by default; each panel reads only its own set: spinner_id_1_2, spinner_id_1_3 and
     * spinner_id_1_4; spinner_id_2_2, spinner_id_2_4 and spinner_id_2_3; spinner_id_3_2, spinner_id_3_3 and spinner_id_3_4.
     */
    public int anim = 0;

    // Recomputes the result of whichever panel is currently shown.
    public final void convert() {
        // The consumption panel divides distance by amount after converting each by its selector,
        // then reshapes the ratio through spinner_id_1_4. Any failed check blanks the result and
        // returns before parsing.
        if (consumptionLayout.isShown()) {
            Double d, am;
            String distanceStr = distanceInput.getText().toString();
            String amountStr = amountInput2.getText().toString();
            // Removing the separators lets "1,250" parse as 1250.
            distanceStr = distanceStr.replaceAll(",", "");
            amountStr = amountStr.replaceAll(",", "");
            // validate the inputs before parsing
            boolean a = false, b = false, c = false, e = false, f = false, g = false;
            // Flag a comes from a ScreenHelpers.countRemoved count of at least 2 on text that
            // contains a dot and has two or more characters; flag b marks text that is just ".".
            if (distanceStr.contains(".") && (distanceStr.length() >= 2 && ScreenHelpers.countRemoved(distanceStr, ".", "", distanceStr.length()) >= 2))
                a = true;
            if (distanceStr.contains(".") && distanceStr.length() <= 1) b = true;
            // Text that starts or ends with "E" is rejected through c and e, while "1E5" passes
            // and parses as 100000.
            if (distanceStr.startsWith("E")) c = true;
            if (distanceStr.endsWith("E")) e = true;
            // The class holds "+", "-", "÷", "×" and the letters of "Infinity" and "NaN".
            // Unevaluated expressions, a leading minus sign and earlier non-finite results
            // therefore blank the result instead of being parsed.
            if (distanceStr.matches(".*[InfityNa÷×+-].*")) f = true;
            if (distanceStr.length() == 0) g = true;

            // The amount goes through the same checks and sets the same flags, so a rejected value
            // in either input blanks the result.
            if (amountStr.contains(".") && (amountStr.length() >= 2 && ScreenHelpers.countRemoved(amountStr, ".", "", amountStr.length()) >= 2))
                a = true;
            if (amountStr.contains(".") && amountStr.length() <= 1) b = true;
            if (amountStr.startsWith("E")) c = true;
            if (amountStr.endsWith("E")) e = true;
            if (amountStr.matches(".*[InfityNa÷×+-].*"))
                f = true;
            if (amountStr.length() == 0) g = true;
            if (g || a || b || c || e || f) {
                consumptionResult.setText("");
                return;
            }
            d = Double.parseDouble(distanceStr);
            am = Double.parseDouble(amountStr);
            // Distance selector 1 scales the distance by 1.609344, so 50 becomes 80.4672; any
            // other value leaves it unchanged.
            if (spinner_id_1_2 == 1) {
                d = d * 1.609344;
            }
            // Amount selector 1 multiplies by 3.78541178, and every value from 2 upward by
            // 4.54609; an amount of 8 becomes 30.28329424 or 36.36872.
            if (spinner_id_1_3 >= 1) {
                if (spinner_id_1_3 == 1) {
                    am = am * 3.78541178;
                } else am = am * 4.54609;
            }
            // A zero amount gives Infinity, or NaN for 0/0. roundValue leaves both unchanged
            // because their text has no dot, so the field shows that text.
            double value = d / am;
            // A spinner_id_1_4 outside 1..8 keeps distance per amount: d=100 and am=8 give 12.5, and case 2
            // turns that into 100/12.5 = 8.
            switch (spinner_id_1_4) {
                case 1:
                    value = value * 0.621371192;
                    break;
                case 2:
                    value = 100 / value;
                    break;
                case 3:
                    value = value * 3.78541182;
                    break;
                case 4:
                    value = value * 2.35214582;
                    break;
                // Cases 5 and 8 invert the ratio and scale it. From 12.5, case 5 gives 1.60934 /
                // 12.5 × 26.42 ≈ 3.4015, shown as 3.4, and case 8 gives 0.1287472 × 22 ≈ 2.8324,
                // shown as 2.83.
                case 5:
                    d = 1.60934 / value;
                    d *= 26.42;
                    value = d;
                    break;
                case 6:
                    value = value * 4.54609;
                    break;
                case 7:
                    value = value * 2.82480936;
                    break;
                case 8:
                    d = 1.60934 / value;
                    d *= 22;
                    value = d;
                    break;
            }
            // The shown text is roundValue's Double printed by String.valueOf, so 12.5 stays
            // "12.5" and a whole result such as 8 shows as "8.0".
            consumptionResult.setText(String.valueOf(roundValue(value)));
        } else if (costPanel.isShown()) {
            // The cost panel converts distance and economy by their selectors and derives the fuel
            // needed through the price selector. It shows the fuel with a unit label, then
            // multiplies the unrounded fuel by the price to get the cost.
            Double d, am, p;
            String distanceStr = distanceInput2.getText().toString();
            String amountStr = economyFullInput.getText().toString();
            String priceStr = priceInput.getText().toString();
            distanceStr = distanceStr.replaceAll(",", "");
            amountStr = amountStr.replaceAll(",", "");
            priceStr = priceStr.replaceAll(",", "");
            // validate the inputs before parsing; an empty price counts as zero
            boolean a = false, b = false, c = false, e = false, f = false, g = false, h = false;
            if (distanceStr.contains(".") && (distanceStr.length() >= 2 && ScreenHelpers.countRemoved(distanceStr, ".", "", distanceStr.length()) >= 2))
                a = true;
            if (distanceStr.contains(".") && distanceStr.length() <= 1) b = true;
            if (distanceStr.startsWith("E")) c = true;
            if (distanceStr.endsWith("E")) e = true;
            if (distanceStr.matches(".*[InfityNa÷×+-].*")) f = true;
            if (distanceStr.length() == 0) g = true;

            if (amountStr.contains(".") && (amountStr.length() >= 2 && ScreenHelpers.countRemoved(amountStr, ".", "", amountStr.length()) >= 2))
                a = true;
            if (amountStr.contains(".") && amountStr.length() <= 1) b = true;
            if (amountStr.startsWith("E")) c = true;
            if (amountStr.endsWith("E")) e = true;
            if (amountStr.matches(".*[InfityNa÷×+-].*"))
                f = true;
            if (amountStr.length() == 0) g = true;

            if (priceStr.contains(".") && (priceStr.length() >= 2 && ScreenHelpers.countRemoved(priceStr, ".", "", priceStr.length()) >= 2))
                a = true;
            if (priceStr.contains(".") && priceStr.length() <= 1) b = true;
            if (priceStr.startsWith("E")) c = true;
            if (priceStr.endsWith("E")) e = true;
            // A price containing class characters sets its own flag h, with the same effect: both
            // results are blanked.
            if (priceStr.matches(".*[InfityNa÷×+-].*"))
                h = true;
            // An empty price counts as 0. It passes the checks, and later only the cost is blanked
            // while the fuel line is still shown.
            if (priceStr.length() == 0) priceStr = "0";

            if (g || h || b || a || c || e || f) {
                fuelExpectedCalculatedView.setText("");
                costResult.setText("");
                return;
            }

            // parseDouble also accepts forms such as "1E5", which the checks let through.
            d = Double.parseDouble(distanceStr);
            am = Double.parseDouble(amountStr);
            p = Double.parseDouble(priceStr);
            // Distance selector 1 passes the distance and 1.609344 to
            // CalcHelpers.multiplyBoxedDoubles.
            if (spinner_id_2_2 == 1) {
                d = CalcHelpers.multiplyBoxedDoubles(d, 1.609344);
            }
            // The economy value is rescaled by spinner_id_2_4. Cases 2, 5 and 8 invert it: an
            // entry of 8 under case 2 becomes 100 / 8 = 12.5, and an entry of 0 there yields
            // Infinity.
            switch (spinner_id_2_4) {
                case 1:
                    am = am * 1.609344;
                    break;
                case 2:
                    am = 100 / am;
                    break;
                case 3:
                    am = am * 0.26417205;
                    break;
                case 4:
                    am = am * 0.42514371;
                    break;
                case 5:
                    am = (1.60934 / am) * 26.42;
                    break;
                case 6:
                    am = am * 0.2199692455;
                    break;
                case 7:
                    am = am * 0.35400619;
                    break;
                case 8:
                    am = (1.60934 / am) * 22;
                    break;
            }
            String expected;
            // For a spinner_id_2_3 outside 0..2 fuel stays 0.0, so a nonzero price shows a cost of 0.0
            // beside an empty fuel text.
            Double fuel = 0.0;

            // Price selector 0 passes am and d to ViewUtils.divided; selectors 1 and 2 divide
            // distance by economy and scale the quotient. Distance 300 and economy 15 under
            // selector 1 give 20 × 0.264172052 = 5.28344104, shown as "5.28 gal (US)".
            if (spinner_id_2_3 == 0) {
                fuel = ViewUtils.divided(am, d);
                expected = String.valueOf(roundValue(fuel));
                expected = expected + " liter";
            } else if (spinner_id_2_3 == 1) {
                fuel = (d / am) * 0.264172052;
                expected = String.valueOf(roundValue(fuel));
                expected = expected + " gal (US)";
            } else if (spinner_id_2_3 == 2) {
                fuel = (d / am) * 0.219969248;
                expected = String.valueOf(roundValue(fuel));
                expected = expected + " gal (UK)";
            } else {
                expected = "";
            }
            fuelExpectedCalculatedView.setText(expected);
            // The cost uses the unrounded fuel: 5.28344104 × 2 = 10.56688208. roundValue then sees
            // 6 as the third decimal and passes the text to added2 before cutting it to two
            // decimals.
            if (p != (double) 0) {
                d = fuel * p;
                costResult.setText(String.valueOf(roundValue(d)));
                return;
            }
            if (p == (double) 0) {
                costResult.setText("");
            }
        } else if (bottomLayout.isShown()) {
            // The distance panel multiplies amount by economy after converting both; with all
            // selectors at 0, economy 12.5 and amount 40 give 500.
            Double d, am;
            String distanceStr = distanceInput3.getText().toString();
            String amountStr = amountInput.getText().toString();
            distanceStr = distanceStr.replaceAll(",", "");
            amountStr = amountStr.replaceAll(",", "");
            // validate the inputs before parsing
            boolean a = false, b = false, c = false, e = false, f = false, g = false;
            if (distanceStr.contains(".") && (distanceStr.length() >= 2 && ScreenHelpers.countRemoved(distanceStr, ".", "", distanceStr.length()) >= 2))
                a = true;
            if (distanceStr.contains(".") && distanceStr.length() <= 1) b = true;
            if (distanceStr.startsWith("E")) c = true;
            if (distanceStr.endsWith("E")) e = true;
            if (distanceStr.matches(".*[InfityNa÷×+-].*")) f = true;
            if (distanceStr.length() == 0) g = true;

            if (amountStr.contains(".") && (amountStr.length() >= 2 && ScreenHelpers.countRemoved(amountStr, ".", "", amountStr.length()) >= 2))
                a = true;
            if (amountStr.contains(".") && amountStr.length() <= 1) b = true;
            if (amountStr.startsWith("E")) c = true;
            if (amountStr.endsWith("E")) e = true;
            if (amountStr.matches(".*[InfityNa÷×+-].*"))
                f = true;
            if (amountStr.length() == 0) g = true;

            if (g || a || b || c || e || f) {
                distanceCalculatedView3.setText("");
                return;
            }
            d = Double.parseDouble(distanceStr);
            am = Double.parseDouble(amountStr);
            // The amount conversion matches the consumption panel: 1 multiplies by 3.78541178, and
            // 2 or more by 4.54609.
            if (spinner_id_3_3 >= 1) {
                if (spinner_id_3_3 == 1) {
                    am = am * 3.78541178;
                } else am = am * 4.54609;
            }
            // The economy value uses the same table as the cost panel's economy, so under case 2
            // an entry of 8 becomes 12.5 before the multiplication.
            switch (spinner_id_3_4) {
                case 1:
                    d = d * 1.609344;
                    break;
                case 2:
                    d = 100 / d;
                    break;
                case 3:
                    d = d * 0.26417205;
                    break;
                case 4:
                    d = d * 0.42514371;
                    break;
                case 5:
                    d = (1.60934 / d) * 26.42;
                    break;
                case 6:
                    d = d * 0.2199692455;
                    break;
                case 7:
                    d = d * 0.35400619;
                    break;
                case 8:
                    d = (1.60934 / d) * 22;
                    break;
            }
            double economy;
            // Selector 1 passes am and d to ViewUtils.multiplied and scales the product by
            // 0.621371192.
            if (spinner_id_3_2 == 0) {
                economy = am * d;
            } else if (spinner_id_3_2 == 1) {
                economy = (ViewUtils.multiplied(am, d)) * 0.621371192;
            } else {
                // For a spinner_id_3_2 outside 0..1 the previous result text stays on screen.
                return;
            }
            distanceCalculatedView3.setText(String.valueOf(roundValue(economy)));
        }
    }

    // Rounds every decimal number in the value's text to two decimal places.
    public final Double roundValue(Double number) {
        // Rounds by editing the printed number. The text is split wherever a run of digits and
        // dots meets other characters, so "1.2345E10" becomes "1.2345", "E" and "10". Each dotted
        // digit piece keeps at most two decimals, giving "1.23E10" here. Text with no dot, such as
        // "Infinity" or "NaN", is returned unchanged.
        String amountInString = String.valueOf(number);
        if (amountInString.contains(".")) {
            String[] valTemp = amountInString.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            amountInString = "";
            StringBuilder amount = new StringBuilder("");
            for (int m = 0; m < valTemp.length; m++) {
                // The pattern needs at least two characters starting with a digit or dot, so
                // single-character pieces such as "E" are kept as they are.
                if (valTemp[m].matches("[0-9.]+.")) {
                    // t is the index of the third decimal. For "15.456" it is 5, so the piece is
                    // cut to "15.45", or first passed to ActivityHelpers.added2 with 0.01 when
                    // ActivityHelpers.digitAt reports 5 or more there.
                    int t = valTemp[m].indexOf(".") + 3;
                    if (valTemp[m].length() > t) {
                        if (ActivityHelpers.digitAt(valTemp[m], t) >= 5) {
                            valTemp[m] = ActivityHelpers.added2(valTemp[m], 0.01d);
                            valTemp[m] = valTemp[m].substring(0, t);
                        } else valTemp[m] = valTemp[m].substring(0, t);
                    }
                }
                amount.append(valTemp[m]);
                amountInString = String.valueOf(amount);
            }
            // The rebuilt text is parsed back, so trailing zeros disappear: "3.40" returns as 3.4.
            number = Double.parseDouble(amountInString);
        }
        return number;
    }
    // index of the input field that receives keypad input
    public int focusedFieldIndex = 0;

    /**
     * Set by requestStoragePermission and by onRequestPermissionsResult.
     */
    public boolean storagePermissionGranted = false;

    public int selectedIndex = 0;

    public final boolean[] optionFlags = {true, true};


    //handles which edittext should append digits etc
    public final void appendToFocusedField(String keyText) {
        // Maps the focused field to an index from 0 to 6, inserts keyText at the cursor, moves the
        // cursor to the end, saves the new text, then applies the edit and reconverts. When no
        // field has focus, focusedFieldIndex keeps its last value and the key goes to that field
        // again.
        playButtonFeedback();
        SharedPreferences.Editor siv = preferences.edit();

        // Focus is tested in a fixed order: consumption fields 0 and 1, cost fields 2 to 4, and
        // distance-panel fields 5 and 6.
        if (distanceInput.isFocused()) {
            focusedFieldIndex = 0;
        } else if (amountInput2.isFocused()) {
            focusedFieldIndex = 1;
        } else if (distanceInput2.isFocused()) {
            focusedFieldIndex = 2;
        } else if (economyFullInput.isFocused()) {
            focusedFieldIndex = 3;
        } else if (priceInput.isFocused()) {
            focusedFieldIndex = 4;
        } else if (distanceInput3.isFocused()) {
            focusedFieldIndex = 5;
        } else if (amountInput.isFocused()) {focusedFieldIndex = 6;
        }

        // Inserting "0" into "125" with the cursor after "1" gives "1025", and the cursor then
        // sits at index 4, the end.
        switch (focusedFieldIndex) {
            case 0: {
                String s = distanceInput.getText().toString();

                // Get the cursor position in the text
                int cursorPosition = distanceInput.getSelectionStart();

                // Split the text into two parts based on the cursor position
                String firstHalf = s.substring(0, cursorPosition);
                String secondHalf = s.substring(cursorPosition);

                // Modify the text to insert the number at the cursor position
                distanceInput.setText(String.format("%s%s%s", firstHalf, keyText, secondHalf));

                // Move the cursor to the end of the updated text
                distanceInput.setSelection(distanceInput.length());


                // Both distance fields save to "fuel_eco_distance_st", economyFullInput and
                // distanceInput3 to "fuel_eco_economy_st", and both amount fields to
                // "fuel_eco_amount_st"; only priceInput uses "fuel_price_per_st".
                siv.putString("fuel_eco_distance_st", distanceInput.getText().toString());
                break;
            }
            case 1: {
                String s2 = amountInput2.getText().toString();

                // Get the cursor position in the text
                int cursorPosition = amountInput2.getSelectionStart();

                // Split the text into two parts based on the cursor position
                String firstHalf = s2.substring(0, cursorPosition);
                String secondHalf = s2.substring(cursorPosition);

                // Modify the text to insert the number at the cursor position
                amountInput2.setText(String.format("%s%s%s", firstHalf, keyText, secondHalf));

                // Move the cursor to the end of the updated text
                amountInput2.setSelection(amountInput2.length());


                siv.putString("fuel_eco_amount_st", amountInput2.getText().toString());break;}


            case 2:{
                String s3 = distanceInput2.getText().toString();

                // Get the cursor position in the text
                int cursorPosition = distanceInput2.getSelectionStart();

                // Split the text into two parts based on the cursor position
                String firstHalf = s3.substring(0, cursorPosition);
                String secondHalf = s3.substring(cursorPosition);

                // Modify the text to insert the number at the cursor position
                distanceInput2.setText(String.format("%s%s%s", firstHalf, keyText, secondHalf));

                // Move the cursor to the end of the updated text
                distanceInput2.setSelection(distanceInput2.length());

                siv.putString("fuel_eco_distance_st", distanceInput2.getText().toString());
                break;}
            case 3:{

                String s4 = economyFullInput.getText().toString();

                // Get the cursor position in the text
                int cursorPosition = economyFullInput.getSelectionStart();

                // Split the text into two parts based on the cursor position
                String firstHalf = s4.substring(0, cursorPosition);
                String secondHalf = s4.substring(cursorPosition);

                // Modify the text to insert the number at the cursor position
                economyFullInput.setText(String.format("%s%s%s", firstHalf, keyText, secondHalf));

                // Move the cursor to the end of the updated text
                economyFullInput.setSelection(economyFullInput.length());

                siv.putString("fuel_eco_economy_st", economyFullInput.getText().toString()); break;
            }
            case 4:{
                String s5 = priceInput.getText().toString();

                // Get the cursor position in the text
                int cursorPosition = priceInput.getSelectionStart();

                // Split the text into two parts based on the cursor position
                String firstHalf = s5.substring(0, cursorPosition);
                String secondHalf = s5.substring(cursorPosition);

                // Modify the text to insert the number at the cursor position
                priceInput.setText(String.format("%s%s%s", firstHalf, keyText, secondHalf));

                // Move the cursor to the end of the updated text
                priceInput.setSelection(priceInput.length());

                siv.putString("fuel_price_per_st", priceInput.getText().toString());break;}
            case 5:{
                String s6 = distanceInput3.getText().toString();

                // Get the cursor position in the text
                int cursorPosition = distanceInput3.getSelectionStart();

                // Split the text into two parts based on the cursor position
                String firstHalf = s6.substring(0, cursorPosition);
                String secondHalf = s6.substring(cursorPosition);

                // Modify the text to insert the number at the cursor position
                distanceInput3.setText(String.format("%s%s%s", firstHalf, keyText, secondHalf));

                // Move the cursor to the end of the updated text
                distanceInput3.setSelection(distanceInput3.length());

                siv.putString("fuel_eco_economy_st", distanceInput3.getText().toString()); break;}

            case 6:{
                String s7 = amountInput.getText().toString();

                // Get the cursor position in the text
                int cursorPosition = amountInput.getSelectionStart();

                // Split the text into two parts based on the cursor position
                String firstHalf = s7.substring(0, cursorPosition);
                String secondHalf = s7.substring(cursorPosition);

                // Modify the text to insert the number at the cursor position
                amountInput.setText(String.format("%s%s%s", firstHalf, keyText, secondHalf));

                // Move the cursor to the end of the updated text
                amountInput.setSelection(amountInput.length());

                siv.putString("fuel_eco_amount_st", amountInput.getText().toString()); break;}

            default:
                return;
        }
        // convert reads the fields directly, not the preferences, so it does not depend on when
        // apply finishes writing.
        siv.apply();
        convert();
    }


    /**
     * Purchasers go straight to MainActivity. Others first try the ad break, and when it is shown
     * the method returns without starting an activity or finishing this one.
     */
    public void back_button(View view) {
        playButtonFeedback();
        // Reopens the same "userdata" file before reading the purchase flag.
        preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        Intent intent;
        if (preferences.getBoolean("alreadypurchased_st", false)) {
            intent = new Intent(this, MainActivity.class);
        } else {
            if (showAdBreak())
                return;
            else
                intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Uses the same focus mapping as appendToFocusedField. It removes the character before the
     * cursor, puts the cursor at the end, saves the text and reconverts; nothing is removed when
     * the cursor is at 0 or the field is empty.
     */
    public void backspacebutton_push(View view) {
        playButtonFeedback();

        SharedPreferences.Editor siv = preferences.edit();

        if (distanceInput.isFocused()) {
            focusedFieldIndex = 0;
        } else if (amountInput2.isFocused()) {
            focusedFieldIndex = 1;
        } else if (distanceInput2.isFocused()) {
            focusedFieldIndex = 2;
        } else if (economyFullInput.isFocused()) {
            focusedFieldIndex = 3;
        } else if (priceInput.isFocused()) {
            focusedFieldIndex = 4;
        } else if (distanceInput3.isFocused()) {
            focusedFieldIndex = 5;
        } else if (amountInput.isFocused()) {focusedFieldIndex = 6;
        }
        switch (focusedFieldIndex) {
            case 0: {
                String s;
                int cursorPosition = distanceInput.getSelectionStart();
                int length = distanceInput.getText().length();
                // For "1025" with the cursor at 2, the range from 1 to 2 is replaced with nothing,
                // which leaves "125".
                if (!(cursorPosition == 0 || length == 0)) {
                    SpannableStringBuilder selection = (SpannableStringBuilder) distanceInput.getText();
                    selection.replace((cursorPosition - 1), cursorPosition, "");
                    distanceInput.setText(selection);

                }
                // The cursor is placed at the end afterwards, even when the deletion was in the
                // middle.
                distanceInput.setSelection(distanceInput.length());

                s = distanceInput.getText().toString();
                siv.putString("fuel_eco_distance_st", s);
                break;
            }

            case 1: {
                String s5;

                int j = amountInput2.getSelectionStart();
                int length = amountInput2.getText().length();
                if (!(j == 0 || length == 0)) {
                    SpannableStringBuilder getText = (SpannableStringBuilder) amountInput2.getText();
                    getText.replace(j - 1, j, "");
                    amountInput2.setText(getText);
                    amountInput2.setSelection(j - 1);
                }
                amountInput2.setSelection(amountInput2.length());
                s5 = amountInput2.getText().toString();
                siv.putString("fuel_eco_amount_st", s5);
                break;

            }
            case 2: {
                String s6;

                int j = distanceInput2.getSelectionStart();
                int length = distanceInput2.getText().length();
                if (!(j == 0 || length == 0)) {
                    SpannableStringBuilder getText = (SpannableStringBuilder) distanceInput2.getText();
                    getText.replace(j - 1, j, "");
                    distanceInput2.setText(getText);
                    distanceInput2.setSelection(j - 1);
                }
                distanceInput2.setSelection(distanceInput2.length());
                s6 = distanceInput2.getText().toString();
                siv.putString("fuel_eco_distance_st", s6);
                break;

            }
            case 3: {

                String s8;
                int j = economyFullInput.getSelectionStart();
                int length = economyFullInput.getText().length();
                if (!(j == 0 || length == 0)) {

                    SpannableStringBuilder getText = (SpannableStringBuilder) economyFullInput.getText();
                    getText.replace(j - 1, j, "");
                    economyFullInput.setText(getText);
                    economyFullInput.setSelection(j - 1);

                }
                economyFullInput.setSelection(economyFullInput.length());
                s8 = economyFullInput.getText().toString();
                siv.putString("fuel_eco_economy_st", s8);
                break;

            }
            case 4: {

                String s6a;

                int j = priceInput.getSelectionStart();
                int length = priceInput.getText().length();
                if (!(j == 0 || length == 0)) {
                    SpannableStringBuilder getText = (SpannableStringBuilder) priceInput.getText();
                    getText.replace(j - 1, j, "");
                    priceInput.setText(getText);
                    priceInput.setSelection(j - 1);
                }
                priceInput.setSelection(priceInput.length());

                s6a = priceInput.getText().toString();
                siv.putString("fuel_price_per_st", s6a);
                break;

            }
            case 5: {

                String s8;
                int j = distanceInput3.getSelectionStart();
                int length = distanceInput3.getText().length();
                if (!(j == 0 || length == 0)) {

                    SpannableStringBuilder getText = (SpannableStringBuilder) distanceInput3.getText();
                    getText.replace(j - 1, j, "");
                    distanceInput3.setText(getText);
                    distanceInput3.setSelection(j - 1);

                }
                distanceInput3.setSelection(distanceInput3.length());
                s8 = distanceInput3.getText().toString();
                siv.putString("fuel_eco_economy_st", s8);
                break;

            }

            case 6: {

                String s8;
                int j = amountInput.getSelectionStart();
                int length = amountInput.getText().length();
                if (!(j == 0 || length == 0)) {

                    SpannableStringBuilder getText = (SpannableStringBuilder) amountInput.getText();
                    getText.replace(j - 1, j, "");
                    amountInput.setText(getText);
                    amountInput.setSelection(j - 1);

                }
                amountInput.setSelection(amountInput.length());
                s8 = amountInput.getText().toString();
                siv.putString("fuel_eco_amount_st", s8);
                break;

            }

            default:
                return;
        }
        siv.apply();

        convert();
    }






    /**
     * Checks only the first input of the visible panel. If it is empty, a toast says "Empty
     * calculation"; otherwise the panel's result text is copied. The cost panel copies the fuel
     * line with its unit, not the cost. With no panel shown, the method returns without a toast.
     */
    public void clipboard_button(View view) {
        Toast toast;
        playButtonFeedback();

        //  code to write logic when no text yet available then no copy
        if (consumptionLayout.isShown()) {
            if (distanceInput.length() < 1) {
                toast = Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT);
            } else {
                ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", consumptionResult.getText().toString()));

                toast = Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT);
       
            }
        } else if (costPanel.isShown()) {
            if (distanceInput2.length() < 1) {
                toast = Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT);
            } else {
                ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", fuelExpectedCalculatedView.getText().toString()));

                toast = Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT);
       
            }
        } else if (bottomLayout.isShown()) {
            if (distanceInput3.length() < 1) {
                toast = Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT);
            } else {
                ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", distanceCalculatedView3.getText().toString()));

                toast = Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT);
       
            }
        } else {
            return;
        }
        toast.show();
    }




    /**
     * Operator keys insert resource texts. convert blanks the result while a field holds any
     * character from its rejection class, until equal_button evaluates the field, turning the
     * divide and multiply texts into "/" and "*" first.
     */
    public void dividebutton_push(View view) {
        playButtonFeedback();
        appendToFocusedField(getResources().getString(R.string.divideText));
    }

    /**
     * Digit, dot and double-zero keys rely on appendToFocusedField to play the feedback.
     */
    public void dotbutton_push(View view) {

        appendToFocusedField(getResources().getString(R.string.decimalText));

    }

    public void doublezerobutton_push(View view) {

        appendToFocusedField(getResources().getString(R.string.doublezerotext));
    }

    public void eightbutton_push(View view) {
        appendToFocusedField(getResources().getString(R.string.eightText));
    }

    public void fivebutton_push(View view) {
        appendToFocusedField(getResources().getString(R.string.fiveText));
    }

    public void fourbutton_push(View view) {
        appendToFocusedField(getResources().getString(R.string.fourText));
    }

    /**
     * Only hides the keypad; inputs and results are left untouched.
     */
    public void keyboarddownbutton_push(View view) {
        playButtonFeedback();
        tableLayout.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View view) {
        playButtonFeedback();
        tableLayout.setVisibility(View.VISIBLE);
    }

    public void minusbutton_push(View view) {
        playButtonFeedback();
        appendToFocusedField(getResources().getString(R.string.subtractText));

    }

    public void multiplybutton_push(View view) {
        playButtonFeedback();
        appendToFocusedField(getResources().getString(R.string.multiplyText));
    }

    public void ninebutton_push(View view) {
        appendToFocusedField(getResources().getString(R.string.nineText));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * The request code is not checked. A grant needs at least one result with the first equal to
     * 0, PackageManager.PERMISSION_GRANTED; an empty array, as after a cancelled request, counts
     * as refused.
     */
    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (iArr.length <= 0 || iArr[0] != 0) {
            storagePermissionGranted = false;

        } else {
            storagePermissionGranted = true;

        }
    } //end method onRequestPermissionsResult


    public void onebutton_push(View view) {
        appendToFocusedField(getResources().getString(R.string.oneText));
    }

  
    /**
     * Opens the developer page from a resource string with an ACTION_VIEW intent, then finishes
     * this screen.
     */
    public void opendevloperpagebutton_push(View view) {
        playButtonFeedback();
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getResources().getString(R.string.devloperpage))));

        finish();

    }

  
    public void plusbutton_push(View view) {
        playButtonFeedback();
        appendToFocusedField(getResources().getString(R.string.addText));

    }

   


    public void seconddiscount_button(View view) {
        playButtonFeedback();


    }

    public void sevenbutton_push(View view) {
        appendToFocusedField(getResources().getString(R.string.sevenText));
    }

    public void sixbutton_push(View view) {
        appendToFocusedField(getResources().getString(R.string.sixText));
    }

    public void threebutton_push(View view) {
        appendToFocusedField(getResources().getString(R.string.threeText));
    }

    public void twobutton_push(View view) {
        appendToFocusedField(getResources().getString(R.string.twoText));
    }

   
    /**
     * Only API 28 and below check WRITE_EXTERNAL_STORAGE. When it is denied, the flag is cleared
     * and a request with code 100 starts, whose answer arrives in onRequestPermissionsResult. On
     * newer versions the flag is set true without any request.
     */
    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            int permissionStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionStorage == PackageManager.PERMISSION_DENIED) {
                storagePermissionGranted = false;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            } else {
                storagePermissionGranted = true;
            }
        } else {
            storagePermissionGranted = true;
        }
    }


    /**
     * Stores 247 under "activity_number_selected_st", the value onCreate compares with the
     * favourite slots, then opens UCFueleconomy and finishes.
     */
    public void uc_fueleconomy_button(View view) {
        playButtonFeedback();
        SharedPreferences.Editor siv;
        siv = preferences.edit();
        siv.putInt("activity_number_selected_st", 247);
        siv.apply();
        startActivity(new Intent(this, UCFueleconomy.class));
        finish();
    }
    /**
     * Alias of distanceUnitSpinner2 set in onCreate; showFullInput restores the distance unit
     * through it.
     */
    public Spinner costDistanceSpinner;// preferences string name ..// fuel_eco_spinner_id_1_2_st

    /**
     * Shows only the distance panel and restores its three selectors and two texts from the shared
     * keys. It focuses distanceInput3 so keypad input lands there, applies day colours, sizes
     * distanceInput3 by the size selector and converts.
     */
    public final void showEconomyInput() {
        consumptionLayout.setVisibility(View.GONE);
        costPanel.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);

        // The 1_4 key feeds economySpinner3, 1_3 feeds economySpinnerTwo and 1_2 feeds
        // distanceSpinner3, mirroring how onItemSelected saves them.
        distanceUnit3 = preferences.getInt("fuel_eco_spinner_id_1_4_st", 0);
        economyTypeIndex = preferences.getInt("fuel_eco_spinner_id_1_3_st", 0);
        economyUnitIndex = preferences.getInt("fuel_eco_spinner_id_1_2_st", 0);

        // set selected Distance size Item to the Distance size spinner..
        economySpinner3.setSelection(distanceUnit3);
        // set selected Distance Unit Item to the Distance Unit spinner..
        economySpinnerTwo.setSelection(economyTypeIndex);
        // set selected Fuel Economy size Item to the Fuel Economy size spinner..
        distanceSpinner3.setSelection(economyUnitIndex);

        // Set the Previous Value of 1st Input
        String input1 = preferences.getString("fuel_eco_economy_st", "");
        // Set To Distance Input Box
        distanceInput3.setText(input1);
        // appendToFocusedField and backspacebutton_push detect this focus to route the next key.
        distanceInput3.requestFocus();
        distanceInput3.setSelection(distanceInput3.length());
        // disable the system Keyboard on these input box..
        distanceInput3.setShowSoftInputOnFocus(false);

        // Set the previous Value of 2nd Input
        String input2 = preferences.getString("fuel_eco_amount_st", "");

        // Set The value in the EditText
        amountInput.setText(input2);
        // disable the system Keyboard on these input box..
        amountInput.setShowSoftInputOnFocus(false);

        // Night mode applies nothing here and keeps the layout colours.
        if (dayMode) {
            fuelModeSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            economySpinner3.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            economySpinnerTwo.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            distanceSpinner3.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            fuelModeSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            economySpinner3.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            economySpinnerTwo.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            distanceSpinner3.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);

            // SET THEME COLOR FOR TEXTVIEW
            economyAmountLabel.setTextColor(getResources().getColor(R.color.black));
            economyUnitLabel.setTextColor(getResources().getColor(R.color.black));
            distanceView3.setTextColor(getResources().getColor(R.color.black));
            distanceInput3.setTextColor(getResources().getColor(R.color.black));
            amountInput.setTextColor(getResources().getColor(R.color.black));
            distanceCalculatedView3.setTextColor(getResources().getColor(R.color.black));
            // In day mode both inputs and the result also get a theme_white_1 background, and the
            // inputs get the hint colour below.
            distanceInput3.setBackgroundResource(R.color.theme_white_1);

            amountInput.setBackgroundResource(R.color.theme_white_1);

            distanceCalculatedView3.setBackgroundResource(R.color.theme_white_1);

            // SET USER DATA PROVIDED HINT COLOR
            distanceInput3.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            amountInput.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));

        }

        // set edittext inpu and output increse height according to size
        if (distanceUnit3 >= 3) {
            // Heights follow the same rule as onItemSelected: 3 and above give 60 dp, below 2
            // gives 35 dp, and exactly 2 leaves the height unchanged.
            ViewGroup.LayoutParams params = distanceInput3.getLayoutParams();
            int heightInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
            params.height = heightInPixels;
            distanceInput3.setLayoutParams(params);
        } else if (distanceUnit3 < 2) {

            ViewGroup.LayoutParams params = distanceInput3.getLayoutParams();
            int heightInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics());
            params.height = heightInPixels;
            distanceInput3.setLayoutParams(params);
        }


        // calculate this unit conversion
        convert();
    }

    // calculator layout
    public final void showDistanceInput() {
        // Shows only the consumption panel, restores its selectors and both texts, focuses
        // distanceInput, applies day colours, sizes consumptionResult by the size selector and
        // converts. Soft input for its fields was disabled once in onCreate.
        consumptionLayout.setVisibility(View.VISIBLE);
        costPanel.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);

        //  previousselected index of the spinner
        distanceUnit1 = preferences.getInt("fuel_eco_spinner_id_1_2_st", 0);
        distanceTypeIndex = preferences.getInt("fuel_eco_spinner_id_1_3_st", 0);
        distanceSizeIndex = preferences.getInt("fuel_eco_spinner_id_1_4_st", 0);


        // set selected Distance size Item to the distance size spinner..
        distanceSpinnerOne.setSelection(distanceUnit1);
        // set selected distance Unit Item to the distance Unit spinner..
        distanceSpinnerTwo.setSelection(distanceTypeIndex);
        // set selected fuel economy size Item to the fuel economy size spinner..
        distanceSpinnerThree.setSelection(distanceSizeIndex);

       // Set the Previous Value of 1st Input
        String input1 = preferences.getString("fuel_eco_distance_st", "");
        // Restored texts may come from another panel, because distanceInput2 writes the same
        // distance key.
        distanceInput.setText(input1);

     distanceInput.requestFocus();
          distanceInput.setSelection(distanceInput.length());

        // Set the previous Value of 2nd Input
        String input2 = preferences.getString("fuel_eco_amount_st", "");

        // Set The value in the EditText
        amountInput2.setText(input2);

        if (dayMode) {
            fuelModeSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            distanceSpinnerOne.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            distanceSpinnerTwo.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            distanceSpinnerThree.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            fuelModeSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            distanceSpinnerOne.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            distanceSpinnerTwo.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            distanceSpinnerThree.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            // SET THEME COLOR FOR TEXTVIEW
            distanceLabel.setTextColor(getResources().getColor(R.color.black));
            economyLabel.setTextColor(getResources().getColor(R.color.black));
            amountLabel.setTextColor(getResources().getColor(R.color.black));
            distanceInput.setTextColor(getResources().getColor(R.color.black));
            amountInput2.setTextColor(getResources().getColor(R.color.black));
            consumptionResult.setTextColor(getResources().getColor(R.color.black));
            distanceInput.setBackgroundResource(R.color.theme_white_1);
            amountInput2.setBackgroundResource(R.color.theme_white_1);
            consumptionResult.setBackgroundResource(R.color.theme_white_1);

            // SET USER DATA PROVIDED HINT COLOR
            distanceInput.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            amountInput2.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
        }

        // set edittext inpu and output increse height according to size
        if (distanceSizeIndex >= 3) {
            // Here the height rule changes the result view, not an input.
            ViewGroup.LayoutParams params = consumptionResult.getLayoutParams();
            int heightInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
            params.height = heightInPixels;
            consumptionResult.setLayoutParams(params);
        } else if (distanceSizeIndex < 2) {

            ViewGroup.LayoutParams params = consumptionResult.getLayoutParams();
            int heightInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics());
            params.height = heightInPixels;
            consumptionResult.setLayoutParams(params);
        }

        // calculate this unit conversion
        convert();

    }

    // calculator layout
    public final void showFullInput() {
        // Shows only the cost panel and restores the unit, economy and price selectors from the
        // 1_2, 1_4 and 1_3 keys, then the three texts, with focus on distanceInput2. Day colours
        // follow, economyFullInput is sized by the economy selector, and convert runs.
        consumptionLayout.setVisibility(View.GONE);
        costPanel.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);

        //  - load previousselected index of the spinner
        distanceUnit2 = preferences.getInt("fuel_eco_spinner_id_1_2_st", 0);
        fullSizeIndex = preferences.getInt("fuel_eco_spinner_id_1_4_st", 0);
        fullTypeIndex = preferences.getInt("fuel_eco_spinner_id_1_3_st", 0);

        // set selected Distance Unit Item to the Distance Unit spinner..
        costDistanceSpinner.setSelection(distanceUnit2);
        // set selected Distance size Item to the Distance size spinner..
        economySpinner.setSelection(fullSizeIndex);
        // set selected fuel Economy size Item to the fuel Economy size spinner..
        fuelPriceSpinner.setSelection(fullTypeIndex);
// Set the Previous Value of 1st Input
        String input1 = preferences.getString("fuel_eco_distance_st", "");
        distanceInput2.setText(input1);

          distanceInput2.requestFocus();
         distanceInput2.setSelection(distanceInput2.length());
        // disable the system Keyboard on these input box..
        distanceInput2.setShowSoftInputOnFocus(false);

        // Set the previous Value of 2nd Input
        String input2 = preferences.getString("fuel_eco_economy_st", "");

        // Set The value in the EditText
        economyFullInput.setText(input2);
        // disable the system Keyboard on these input box..
        economyFullInput.setShowSoftInputOnFocus(false);

        // Set the previous Value of 3rd Input
        String input3 = preferences.getString("fuel_price_per_st", "");

        // Set The value in the EditText
        priceInput.setText(input3);

        // disable the system Keyboard on these input box..
        priceInput.setShowSoftInputOnFocus(false);

        if (dayMode) {
            fuelModeSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            costDistanceSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            economySpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            fuelPriceSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            fuelModeSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            costDistanceSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            economySpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            fuelPriceSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);

            // SET THEME COLOR FOR TEXTVIEW
            distanceView2.setTextColor(getResources().getColor(R.color.black));
            economyView.setTextColor(getResources().getColor(R.color.black));
            fullPriceLabel.setTextColor(getResources().getColor(R.color.black));
            fuelExpectedView.setTextColor(getResources().getColor(R.color.black));
            fuelCostView.setTextColor(getResources().getColor(R.color.black));
            distanceInput2.setTextColor(getResources().getColor(R.color.black));
            economyFullInput.setTextColor(getResources().getColor(R.color.black));
            priceInput.setTextColor(getResources().getColor(R.color.black));
            fuelExpectedCalculatedView.setTextColor(getResources().getColor(R.color.black));
            costResult.setTextColor(getResources().getColor(R.color.black));
            distanceInput2.setBackgroundResource(R.color.theme_white_1);
            economyFullInput.setBackgroundResource(R.color.theme_white_1);
            priceInput.setBackgroundResource(R.color.theme_white_1);
            fuelExpectedCalculatedView.setBackgroundResource(R.color.theme_white_1);
            costResult.setBackgroundResource(R.color.theme_white_1);

            // SET USER DATA PROVIDED HINT COLOR
            distanceInput2.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            economyFullInput.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            priceInput.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
        }

        // set edittext inpu and output increse height according to size
        if (fullSizeIndex >= 3) {
            // Same 60 dp and 35 dp rule as the other panels, applied to economyFullInput.
            ViewGroup.LayoutParams params = economyFullInput.getLayoutParams();
            int heightInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
            params.height = heightInPixels;
            economyFullInput.setLayoutParams(params);
        } else if (fullSizeIndex < 2) {

            ViewGroup.LayoutParams params = economyFullInput.getLayoutParams();
            int heightInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics());
            params.height = heightInPixels;
            economyFullInput.setLayoutParams(params);
        }

        // calculate this unit conversion
        convert();
    }


    /**
     * Plays the click sound and vibration when each is enabled. A new MediaPlayer is created for
     * each press, started, and handed with code 0 to ScreenshotSaver through a main-thread handler
     * 200 ms later.
     */
    public final void playButtonFeedback() {
        if (buttonSoundEnabled) {

            MediaPlayer mPlayer = MediaPlayer.create(this, R.raw.button_click_sound);

            if (mPlayer.isPlaying()) {
                mPlayer.stop();
                mPlayer.release();
                mPlayer = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            mPlayer.start();
            Handler handler = new Handler(Looper.getMainLooper());

            handler.postDelayed(new ScreenshotSaver(this, mPlayer, 0), 200);
        }
        if (buttonVibrationEnabled) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the haptic tick play even when system-wide touch
            // feedback is off.
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    public void zerobutton_push(View view) {
        appendToFocusedField(getResources().getString(R.string.zeroText));
    }
}
