/*
 * Runs a fuel-economy unit conversion screen: the user types a number or expression on an in-app
 * keypad, picks one of eight source units, and eight result rows are recomputed after each key
 * press that changes the text. Keypad handlers call insertText and then updateConversions, which
 * checks the text, branches on selectedParaIndex and writes each row through roundValue or
 * UnitColorUtils before resizing the rows. onCreate must find every view and read preferences
 * before applyThemeColors runs, because that method tints those views and ends in
 * selectParaButton, which triggers the first conversion. Ads, bottom sheets, clipboard copy and
 * click feedback share those preferences and public fields.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import app.listeners.UiHelper2;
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

import app.base.BaseActivity;
import androidx.core.app.ActivityCompat;

import app.listeners.ActivityHelpers;
import app.listeners.BackPressCallback;
import app.listeners.BottomTipClickListener;
import app.listeners.CalcHelpers;
import app.listeners.EmptyCallback;
import app.listeners.FuelEconomyClickListener;
import app.listeners.FuelEconomyRevealTask;
import app.listeners.FueleconomyAdCallback;
import app.listeners.ButtonTouchListener;
import app.listeners.MassShareImageTask;
import app.listeners.UnitColorUtils;
import app.listeners.ViewUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.ScreenHelpers;

import expression.ExpressionEvaluator;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.joda.time.DateTime;

import strings.StringBuilderHelper;

/**
 * Fields are public, and several helpers are static methods that take the activity as a parameter.
 * This lets the listener and ad callback objects built with this activity read and change the same
 * state directly, so renaming or retyping a field here also affects those classes.
 */
public class UCFueleconomy extends BaseActivity {

    public static final int INITIAL_STATE;
    /**
     * The eight unit selectors, declared out of order across the field list. Their labels feed
     * quantityText and the clipboard text. After selectParaButton runs with an index from 1 to 8,
     * exactly one of them carries the themeColorIds[1] background while the other seven show
     * empty_button_night.
     */
    public Button fourParaButton;
    public Button fiveParaButton;
    public Button sixParaButton;
    public Button sevenParaButton;
    public Button eightParaButton;
    /**
     * Starts null; showAdBreak proceeds only when it is non-null, and otherwise back_button
     * navigates straight to MainActivity.
     */
    public InterstitialAd interstitialAd;
    /**
     * Host for the banner; CalcHelpers.addContainerView receives it together with the new AdView
     * in onCreate and returns the request builder used for the first load.
     */
    public FrameLayout bannerContainer;
    /**
     * Created in onCreate only when the purchase flag is false, so loadBannerAd dereferences it on
     * the assumption that this path already ran.
     */
    public AdView bannerAdView;
    /**
     * Root layout. Its visibility gates both ad loaders, its top padding reserves room for the
     * banner, and it is the view that performs the haptic feedback in playButtonFeedback.
     */
    public RelativeLayout mainLayout;
    /**
     * One dialog created in onCreate whatever the purchase state and reused by every showAdBreak
     * call, which sets its feature, content view and colours again on each call.
     */
    public Dialog adBreakDialog;
    /**
     * The userdata preference file. onCreate and back_button reassign this field to the same file
     * more than once; theme, sound, banner height, animation and tip-count settings are all read
     * from it.
     */
    public SharedPreferences preferences;
    public ScrollView buttonScroll;
    /**
     * Keypad table. equal_button and keyboarddownbutton_push hide it, selectParaButton and
     * keyupdownbutton_push show it, and both onCreate and applyBannerHeight swap in new layout
     * params with weight 1.15 when banner padding is applied.
     */
    public TableLayout numberPad;
    /**
     * Holds the typed number or expression. onCreate turns off the soft keyboard on focus so only
     * the in-app keypad edits it, and every conversion parses its text afresh rather than keeping
     * a cached number.
     */
    public EditText inputField;
    /**
     * Shows the label of the selected unit, copied by selectParaButton from the chosen button
     * together with that button's text size.
     */
    public TextView quantityText;
    /**
     * The eight result rows, in the same order as the eight unit buttons. clipboard_button pairs
     * rows and buttons by index, so the two orders must stay aligned for the copied lines to
     * match.
     */
    public TextView resultOne;
    public TextView resultTwo;
    public TextView resultThree;
    public TextView resultFour;
    public TextView resultFive;
    public TextView resultSix;
    public TextView resultSeven;
    public TextView resultEight;
    public Button oneParaButton;
    public Button twoParaButton;
    public Button threeParaButton;
    /**
     * Banner bookkeeping: loadBannerAd stops once bannerAdShown is true or after the attempt
     * limit, bannerHeight is the pixel height measured in onCreate, and savedBannerHeight is the
     * padding last applied and stored.
     */
    public boolean bannerAdShown = false;
    public float bannerHeight = 0.0F;
    public float savedBannerHeight = 0.0F;
    public int bannerLoadAttempts = 0;
    /**
     * Interstitial bookkeeping: loadInterstitialAd reads interstitialLoading and raises
     * interstitialAttempts, refusing further requests once the count passes 20.
     */
    public boolean interstitialLoading = false;
    public int interstitialAttempts = 0;
    /**
     * Read from preferences in onCreate only after applyThemeColors has run, so the
     * playButtonFeedback call made during that first selectParaButton still sees false for both
     * and produces no sound or vibration.
     */
    public boolean buttonSoundEnabled = false;
    public boolean vibrationEnabled = false;
    /**
     * True for the light theme. onCreate replaces this initial value with the stored one, which
     * itself defaults to false, so a first start is in night mode.
     */
    public boolean dayMode = true;
    /**
     * Source unit index. updateConversions and selectParaButton act only on 1 through 8; the
     * handlers for 9 through 16 store values that both methods send to their default branch.
     */
    public int selectedParaIndex = 1;
    /**
     * Set by requestStoragePermission and by onRequestPermissionsResult once the user answers the
     * request.
     */
    public boolean storagePermissionGranted = false;
    /**
     * Theme colour index; applyThemeColors handles 0 through 59, and onCreate loads it from
     * preferences with a default of 2.
     */
    public int themeColorIndex = 0;
    /**
     * Slot 0 is the light key tint, filled only by the day-mode branch of applyThemeColors. Slots
     * 1 and 2 hold the two accent colour lists for the current theme and stay null for an index
     * outside 0 to 59.
     */
    public final ColorStateList[] themeColorLists = new ColorStateList[3];
    /**
     * Resource ids for the same two accent colours, in slots 1 and 2; selectParaButton uses slot 1
     * directly as the background resource of the selected unit button.
     */
    public final int[] themeColorIds = new int[3];
    /**
     * Text-contrast switches for accent-tinted views: slot 0 covers views tinted with
     * themeColorLists[1], slot 1 those tinted with themeColorLists[2]. In day mode a true flag
     * gives black text; in night mode a false flag gives black text. Both start true.
     */
    public final boolean[] themeFlags = {true, true};
    /**
     * Loaded in onCreate; when it equals either stored favourite id the top-bar star icon is drawn
     * filled.
     */
    public int activityNumberSelected = 0;
    public int favouriteButtonOne = 0;
    /**
     * Duration in milliseconds for animateScale; applyThemeColors replaces it with the stored
     * value, whose default is also 50.
     */
    public int scaleAnimationSpeed = 50;
    /**
     * Target scale for pressed views; applyThemeColors replaces it with the stored value, whose
     * default is 0.9 rather than this initial 0.85.
     */
    public float scaleDownValue = 0.85F;

    static {
        INITIAL_STATE = 0;
    }

    // Scales the view around its centre
    public static void animateScale(UCFueleconomy fueleconomy, View v, float toX, float toY) {
        // An animation still running on the view is cancelled first, and the new one always starts
        // from scale 1.0, so each call replaces whatever scale was being shown instead of
        // continuing from it.
        Animation lastAnimation = v.getAnimation();
        if (lastAnimation != null && !lastAnimation.hasEnded()) lastAnimation.cancel();

        // Pivots are absolute pixel offsets inside the view, so a 200 by 80 pixel view scales
        // around (100, 40). A view not yet laid out has size zero and would scale around its
        // top-left corner.
        float pivotX = v.getWidth() / 2.0F;
        float pivotY = v.getHeight() / 2.0F;
        Animation anim = new ScaleAnimation(1.0f, toX, 1.0f, toY, Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
        anim.setDuration(fueleconomy.scaleAnimationSpeed);
        // Fill-after keeps the final scale drawn once the animation ends; with scaleDownValue 0.85
        // the view stays at 85 percent of its size until another animateScale call replaces the
        // animation.
        anim.setFillAfter(true);
        v.startAnimation(anim);
    }

    /**
     * Requests another interstitial while the screen is showing. The FueleconomyAdCallback built
     * here carries code 1, which separates it from the one built with code 0 for the first request
     * in onCreate.
     */
    public static void loadInterstitialAd(UCFueleconomy fueleconomy) {
        AdRequest adRequest;
        if (fueleconomy.mainLayout.isShown()) {
            // The limit is checked before the increment, so calls made with the count at 0 through
            // 20 pass and at most 21 requests go out through this method; nothing in this class
            // resets the count.
            if (fueleconomy.interstitialAttempts <= 20) {
                // This method reads interstitialLoading but does not change it, so the guard
                // depends on whatever else sets the flag.
                if (!fueleconomy.interstitialLoading) {
                    fueleconomy.interstitialAttempts++;
                    adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(fueleconomy, fueleconomy.getResources().getString(R.string.interstitialid), adRequest, new FueleconomyAdCallback(fueleconomy, 1));
                }
            }
        }
    }

    /**
     * Moves the whole layout down by the banner height once the real height is known, shrinks the
     * keypad area with new params, and persists the height for the next start.
     */
    public static void applyBannerHeight(UCFueleconomy fueleconomy) {
        // Comparing against the last applied height means repeated calls with an unchanged height
        // do no layout work and no preference write; a first real measurement equal to the stored
        // value also skips.
        if (fueleconomy.savedBannerHeight != fueleconomy.bannerHeight) {
            fueleconomy.savedBannerHeight = fueleconomy.bannerHeight;
            // Padding is whole pixels, so a height of 137.5 becomes 138 and 137.4 becomes 137.
            fueleconomy.mainLayout.setPadding(0, Math.round(fueleconomy.savedBannerHeight), 0, 0);

            // The same params onCreate builds from a stored height: full width and height, weight
            // 1.15, and 5 dp margins on left, right and bottom with none on top.
            TableLayout.LayoutParams sp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
            sp.weight = 1.15f;
            // applyDimension turns 5 dp into pixels for the current density, for example 15 pixels
            // at density 3.0; the int cast then drops any fraction, so 5 dp at density 2.625 gives
            // 13.
            sp.setMargins(((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, fueleconomy.getResources().getDisplayMetrics())), 0, ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, fueleconomy.getResources().getDisplayMetrics())), ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, fueleconomy.getResources().getDisplayMetrics())));

            fueleconomy.numberPad.setLayoutParams(sp);

            SharedPreferences.Editor editor = fueleconomy.preferences.edit();
            // onCreate reads this key back and applies the padding before any banner loads, so the
            // layout already has the space on the next start.
            editor.putFloat("banner_height_st", fueleconomy.savedBannerHeight);
            editor.apply();
        }
    }

    // Banner ad loading
    public static void loadBannerAd(UCFueleconomy fueleconomy) {
        // Retries the banner only while the screen is showing and no banner has been shown. The
        // count is checked before it is raised, so calls at 0 through 15 pass and at most 16
        // retries follow the first load in onCreate.
        if (fueleconomy.mainLayout.isShown()) {
            if (fueleconomy.bannerLoadAttempts <= 15) {
                if (!fueleconomy.bannerAdShown) {
                    fueleconomy.bannerLoadAttempts++;
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // The banner is hidden again before each request. The listener for this load
                    // is a FuelEconomyRevealTask built with code 1, while the first load in
                    // onCreate used code 0.
                    fueleconomy.bannerAdView.setVisibility(View.INVISIBLE);
                    fueleconomy.bannerAdView.loadAd(adRequest);
                    fueleconomy.bannerAdView.setAdListener(new FuelEconomyRevealTask(fueleconomy, 1));
                }
            }
        }
    }

    /**
     * Returns today's date as text in one of eight layouts picked by the stored format id, default
     * 3; any id outside 0 to 7 leaves the initial empty string in place.
     */
    public final String formatDate() {
        int dateFormatId = preferences.getInt("date_format_selected_st", 3);
        String februaryText = "Feb";
        String marchText = "Mar";
        String aprilText = "Apr";
        String mayText = "May";
        String junText = "Jun";
        String julyText = "Jul";
        String augustText = "Aug";
        String octoberText = "Oct";
        String novemberText = "Nov";
        String decemberText = "Dec";
        // Slot 0 holds a placeholder so the 1-based month number indexes the array directly: month
        // 3 gives 'Mar', month 12 gives 'Dec'.
        String[] monthArray = {"No", "Jan", februaryText, marchText, aprilText, mayText, junText, julyText, augustText, "Sep", octoberText, novemberText, decemberText};

        String formattedDate = "";
        String monthAndYear;
        String dateAndMonth;
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the + 1 to turn it into 1 to 12 before it indexes
        // monthArray or is printed.
        int[] intDateArray = {cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR)};
        int intDay = intDateArray[0];
        int intMonth = intDateArray[1];
        int intYear = intDateArray[2];

        switch (dateFormatId) {
            case 0:
                // Id 0: zero-padded day, short month name and year, space separated; day 5 of
                // month 3 becomes '05 Mar ' followed by the year, and day 15 becomes '15 Mar '.
                if (intDay < 10) dateAndMonth = "0" + intDay;
                else dateAndMonth = String.valueOf(intDay);

                monthAndYear = dateAndMonth + " " + monthArray[intMonth] + " " + intYear;
                formattedDate = monthAndYear;

                break;
            case 1:
                // Id 1: month name first, then the zero-padded day and the year, so day 5 of month
                // 3 gives 'Mar 05 ' followed by the year.
                String dateString = monthArray[intMonth];
                if (intDay < 10) dateString += " 0" + intDay;
                else dateString += " " + intDay;

                monthAndYear = dateString + " " + intYear;
                formattedDate = monthAndYear;

                break;
            case 2:
                // Id 2: like id 1, but the year follows a comma with no space: 'Mar 05,' then the
                // year.
                String dateString2 = monthArray[intMonth];
                if (intDay < 10) dateString2 += " 0" + intDay;
                else dateString2 += " " + intDay;

                monthAndYear = (dateString2 + "," + intYear);
                formattedDate = monthAndYear;

                break;
            case 3:
                // Id 3, the default: numeric day/month/year with both day and month padded to two
                // digits, so day 5 of month 3 gives '05/03/' then the year.
                if (intDay < 10) dateAndMonth = "0" + intDay;
                else dateAndMonth = String.valueOf(intDay);
                String monthAndDate;
                if (intMonth < 10) monthAndDate = dateAndMonth + "/0" + intMonth;
                else monthAndDate = dateAndMonth + "/" + intMonth;

                monthAndYear = monthAndDate + "/" + intYear;
                formattedDate = monthAndYear;

                break;
            case 4:
                // Id 4: numeric month/day/year with the same padding: '03/05/' then the year.
                if (intMonth < 10) dateAndMonth = "0" + intMonth;
                else dateAndMonth = String.valueOf(intMonth);
                String monthAndDate2;
                if (intDay < 10) monthAndDate2 = dateAndMonth + "/0" + intDay;
                else monthAndDate2 = dateAndMonth + "/" + intDay;

                monthAndYear = monthAndDate2 + "/" + intYear;
                formattedDate = monthAndYear;

                break;
            case 5:
                // Id 5: day.month.year with points and padding: '05.03.' then the year.
                if (intDay < 10) dateAndMonth = "0" + intDay;
                else dateAndMonth = String.valueOf(intDay);
                String monthAndDate3;
                if (intMonth < 10) monthAndDate3 = dateAndMonth + ".0" + intMonth;
                else monthAndDate3 = dateAndMonth + "." + intMonth;

                monthAndYear = monthAndDate3 + "." + intYear;
                formattedDate = monthAndYear;

                break;
            case 6:
                // Id 6: day-month-year with hyphens and padding: '05-03-' then the year.
                if (intDay < 10) dateAndMonth = "0" + intDay;
                else dateAndMonth = String.valueOf(intDay);
                String monthAndDate4;
                if (intMonth < 10) monthAndDate4 = dateAndMonth + "-0" + intMonth;
                else monthAndDate4 = dateAndMonth + "-" + intMonth;

                monthAndYear = (monthAndDate4 + "-" + intYear);
                formattedDate = monthAndYear;

                break;
            case 7:
                // Id 7: year first, then padded month and day with hyphens: the year followed by
                // '-03-05'.
                String yearAndMonth = String.valueOf(intYear);
                if (intMonth < 10) yearAndMonth += "-0" + intMonth;
                else yearAndMonth += "-" + intMonth;

                if (intDay < 10) monthAndYear = yearAndMonth + "-0" + intDay;
                else monthAndYear = yearAndMonth + "-" + intDay;

                formattedDate = monthAndYear;

                break;
        }

        String sDate = intDay + "/" + intMonth + "/" + intYear;
        DateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long epoch = inputFormat.parse(sDate).getTime();
            new DateTime(epoch).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedDate;
    }

    /**
     * Resolves the accent colours for themeColorIndex, decides which accent-tinted views get black
     * text, tints keypad, input area, result rows and system bars for day or night mode, reads the
     * animation settings, attaches touch listeners and runs selectParaButton. It expects every
     * view field already found, so onCreate calls it only after its lookups; calling it again
     * attaches fresh listeners and can only clear more themeFlags, never restore them.
     */
    public final void applyThemeColors() {
        // First pass: the two ColorStateLists for the chosen index go into slots 1 and 2, and
        // every case from 0 to 59 follows the same pattern with its own pair of colour resources.
        switch (themeColorIndex) {
            case 0:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_0_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_0_2);
                break;
            case 1:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_1_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_1_2);
                break;
            case 2:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_2_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_2_2);
                break;
            case 3:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_3_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_3_2);
                break;
            case 4:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_4_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_4_2);
                break;
            case 5:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_5_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_5_2);
                break;
            case 6:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_6_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_6_2);
                break;
            case 7:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_7_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_7_2);
                break;
            case 8:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_8_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_8_2);
                break;
            case 9:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_9_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_9_2);
                break;
            case 10:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_10_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_10_2);
                break;
            case 11:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_11_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_11_2);
                break;
            case 12:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_12_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_12_2);
                break;
            case 13:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_13_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_13_2);
                break;
            case 14:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_14_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_14_2);
                break;
            case 15:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_15_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_15_2);
                break;
            case 16:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_16_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_16_2);
                break;
            case 17:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_17_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_17_2);
                break;
            case 18:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_18_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_18_2);
                break;
            case 19:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_19_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_19_2);
                break;
            case 20:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_20_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_20_2);
                break;
            case 21:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_21_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_21_2);
                break;
            case 22:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_22_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_22_2);
                break;
            case 23:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_23_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_23_2);
                break;
            case 24:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_24_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_24_2);
                break;
            case 25:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_25_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_25_2);
                break;
            case 26:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_26_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_26_2);
                break;
            case 27:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_27_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_27_2);
                break;
            case 28:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_28_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_28_2);
                break;
            case 29:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_29_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_29_2);
                break;
            case 30:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_30_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_30_2);
                break;
            case 31:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_31_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_31_2);
                break;
            case 32:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_32_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_32_2);
                break;
            case 33:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_33_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_33_2);
                break;
            case 34:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_34_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_34_2);
                break;
            case 35:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_35_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_35_2);
                break;
            case 36:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_36_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_36_2);
                break;
            case 37:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_37_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_37_2);
                break;
            case 38:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_38_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_38_2);
                break;
            case 39:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_39_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_39_2);
                break;
            case 40:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_40_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_40_2);
                break;
            case 41:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_41_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_41_2);
                break;
            case 42:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_42_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_42_2);
                break;
            case 43:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_43_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_43_2);
                break;
            case 44:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_44_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_44_2);
                break;
            case 45:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_45_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_45_2);
                break;
            case 46:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_46_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_46_2);
                break;
            case 47:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_47_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_47_2);
                break;
            case 48:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_48_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_48_2);
                break;
            case 49:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_49_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_49_2);
                break;
            case 50:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_50_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_50_2);
                break;
            case 51:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_51_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_51_2);
                break;
            case 52:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_52_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_52_2);
                break;
            case 53:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_53_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_53_2);
                break;
            case 54:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_54_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_54_2);
                break;
            case 55:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_55_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_55_2);
                break;
            case 56:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_56_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_56_2);
                break;
            case 57:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_57_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_57_2);
                break;
            case 58:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_58_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_58_2);
                break;
            case 59:
                themeColorLists[1] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_59_1);
                themeColorLists[2] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_color_59_2);
                break;
        }
        // Second pass: the matching resource ids, plus the text-contrast rules. Each case clears
        // themeFlags entries in day mode only, in night mode only, split between the slots by
        // mode, or not at all; entries start true and nothing in this class sets them back.
        switch (themeColorIndex) {
            case 0:
                themeColorIds[1] = R.color.theme_color_0_1;
                themeColorIds[2] = R.color.theme_color_0_2;
                break;
            case 1:
                themeColorIds[1] = R.color.theme_color_1_1;
                themeColorIds[2] = R.color.theme_color_1_2;
                break;
            case 2:
                themeColorIds[1] = R.color.theme_color_2_1;
                themeColorIds[2] = R.color.theme_color_2_2;
                // Index 2, the stored default: in day mode slot 1 is cleared, so key 3 and the
                // keypad image keep their layout text colour instead of turning black, while
                // slot-0 views such as the accent-1 keys still get black text.
                if (dayMode) {
                    themeFlags[1] = false;
                }
                break;
            case 3:
                themeColorIds[1] = R.color.theme_color_3_1;
                themeColorIds[2] = R.color.theme_color_3_2;
                if (dayMode) {
                    themeFlags[0] = false;
                }
                break;
            case 4:
                themeColorIds[1] = R.color.theme_color_4_1;
                themeColorIds[2] = R.color.theme_color_4_2;
                if (!(dayMode)) {
                    themeFlags[1] = false;
                }
                break;
            case 5:
                themeColorIds[1] = R.color.theme_color_5_1;
                themeColorIds[2] = R.color.theme_color_5_2;
                if (!(dayMode)) {
                    themeFlags[0] = false;
                }
                break;
            case 6:
                themeColorIds[1] = R.color.theme_color_6_1;
                themeColorIds[2] = R.color.theme_color_6_2;
                break;
            case 7:
                themeColorIds[1] = R.color.theme_color_7_1;
                themeColorIds[2] = R.color.theme_color_7_2;
                break;
            case 8:
                themeColorIds[1] = R.color.theme_color_8_1;
                themeColorIds[2] = R.color.theme_color_8_2;
                break;
            case 9:
                themeColorIds[1] = R.color.theme_color_9_1;
                themeColorIds[2] = R.color.theme_color_9_2;
                break;
            case 10:
                themeColorIds[1] = R.color.theme_color_10_1;
                themeColorIds[2] = R.color.theme_color_10_2;
                break;
            case 11:
                themeColorIds[1] = R.color.theme_color_11_1;
                themeColorIds[2] = R.color.theme_color_11_2;
                break;
            case 12:
                themeColorIds[1] = R.color.theme_color_12_1;
                themeColorIds[2] = R.color.theme_color_12_2;
                // Index 12 clears a different slot per mode: day clears slot 0, so the accent-1
                // keys keep their layout text colour; night clears slot 1, so key 3 and the keypad
                // image switch to black.
                if (dayMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 13:
                themeColorIds[1] = R.color.theme_color_13_1;
                themeColorIds[2] = R.color.theme_color_13_2;
                if (dayMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 14:
                themeColorIds[1] = R.color.theme_color_14_1;
                themeColorIds[2] = R.color.theme_color_14_2;
                // Index 14 in day mode clears both slots, so no accent-tinted view is given black
                // text; in night mode it leaves both true, which there also keeps every accent
                // view away from black.
                if (dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 15:
                themeColorIds[1] = R.color.theme_color_15_1;
                themeColorIds[2] = R.color.theme_color_15_2;
                if (dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 16:
                themeColorIds[1] = R.color.theme_color_16_1;
                themeColorIds[2] = R.color.theme_color_16_2;
                // Index 16 mirrors 14: both slots are cleared only in night mode, which is the
                // mode where a cleared flag does turn accent text black.
                if (!(dayMode)) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 17:
                themeColorIds[1] = R.color.theme_color_17_1;
                themeColorIds[2] = R.color.theme_color_17_2;
                if (!(dayMode)) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 18:
                themeColorIds[1] = R.color.theme_color_18_1;
                themeColorIds[2] = R.color.theme_color_18_2;
                if (dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 19:
                themeColorIds[1] = R.color.theme_color_19_1;
                themeColorIds[2] = R.color.theme_color_19_2;
                if (dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 20:
                themeColorIds[1] = R.color.theme_color_20_1;
                themeColorIds[2] = R.color.theme_color_20_2;
                // Index 20 clears slot 0 in night mode only, giving black text to the accent-1
                // keys, the first row title and the equals text while key 3 stays as laid out.
                if (!(dayMode)) {
                    themeFlags[0] = false;
                }
                break;
            case 21:
                themeColorIds[1] = R.color.theme_color_21_1;
                themeColorIds[2] = R.color.theme_color_21_2;
                if (!(dayMode)) {
                    themeFlags[1] = false;
                }
                break;
            case 22:
                themeColorIds[1] = R.color.theme_color_22_1;
                themeColorIds[2] = R.color.theme_color_22_2;
                if (!(dayMode)) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 23:
                themeColorIds[1] = R.color.theme_color_23_1;
                themeColorIds[2] = R.color.theme_color_23_2;
                if (!(dayMode)) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 24:
                themeColorIds[1] = R.color.theme_color_24_1;
                themeColorIds[2] = R.color.theme_color_24_2;
                if (!(dayMode)) {
                    themeFlags[1] = false;
                }
                break;
            case 25:
                themeColorIds[1] = R.color.theme_color_25_1;
                themeColorIds[2] = R.color.theme_color_25_2;
                if (!(dayMode)) {
                    themeFlags[0] = false;
                }
                break;
            case 26:
                themeColorIds[1] = R.color.theme_color_26_1;
                themeColorIds[2] = R.color.theme_color_26_2;
                if (dayMode) {
                    themeFlags[1] = false;
                }
                break;
            case 27:
                themeColorIds[1] = R.color.theme_color_27_1;
                themeColorIds[2] = R.color.theme_color_27_2;
                if (dayMode) {
                    themeFlags[0] = false;
                }
                break;
            // Indices 28 and 29, like 0, 1, 6 to 11, 42, 43, 50 and 51, leave both flags untouched
            // in either mode.
            case 28:
                themeColorIds[1] = R.color.theme_color_28_1;
                themeColorIds[2] = R.color.theme_color_28_2;
                break;
            case 29:
                themeColorIds[1] = R.color.theme_color_29_1;
                themeColorIds[2] = R.color.theme_color_29_2;
                break;
            case 30:
                themeColorIds[1] = R.color.theme_color_30_1;
                themeColorIds[2] = R.color.theme_color_30_2;
                // Index 30 is the inverse of 12: night clears slot 0 and day clears slot 1.
                if (!(dayMode)) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 31:
                themeColorIds[1] = R.color.theme_color_31_1;
                themeColorIds[2] = R.color.theme_color_31_2;
                if (!(dayMode)) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 32:
                themeColorIds[1] = R.color.theme_color_32_1;
                themeColorIds[2] = R.color.theme_color_32_2;
                if (dayMode) {
                    themeFlags[0] = false;
                }
                break;
            case 33:
                themeColorIds[1] = R.color.theme_color_33_1;
                themeColorIds[2] = R.color.theme_color_33_2;
                if (dayMode) {
                    themeFlags[1] = false;
                }
                break;
            case 34:
                themeColorIds[1] = R.color.theme_color_34_1;
                themeColorIds[2] = R.color.theme_color_34_2;
                if (!(dayMode)) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 35:
                themeColorIds[1] = R.color.theme_color_35_1;
                themeColorIds[2] = R.color.theme_color_35_2;
                if (!(dayMode)) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 36:
                themeColorIds[1] = R.color.theme_color_36_1;
                themeColorIds[2] = R.color.theme_color_36_2;
                if (!(dayMode)) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 37:
                themeColorIds[1] = R.color.theme_color_37_1;
                themeColorIds[2] = R.color.theme_color_37_2;
                if (!(dayMode)) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 38:
                themeColorIds[1] = R.color.theme_color_38_1;
                themeColorIds[2] = R.color.theme_color_38_2;
                if (!(dayMode)) {
                    themeFlags[1] = false;
                }
                break;
            case 39:
                themeColorIds[1] = R.color.theme_color_39_1;
                themeColorIds[2] = R.color.theme_color_39_2;
                if (!(dayMode)) {
                    themeFlags[0] = false;
                }
                break;
            case 40:
                themeColorIds[1] = R.color.theme_color_40_1;
                themeColorIds[2] = R.color.theme_color_40_2;
                if (dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 41:
                themeColorIds[1] = R.color.theme_color_41_1;
                themeColorIds[2] = R.color.theme_color_41_2;
                if (dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 42:
                themeColorIds[1] = R.color.theme_color_42_1;
                themeColorIds[2] = R.color.theme_color_42_2;
                break;
            case 43:
                themeColorIds[1] = R.color.theme_color_43_1;
                themeColorIds[2] = R.color.theme_color_43_2;
                break;
            case 44:
                themeColorIds[1] = R.color.theme_color_44_1;
                themeColorIds[2] = R.color.theme_color_44_2;
                if (!(dayMode)) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 45:
                themeColorIds[1] = R.color.theme_color_45_1;
                themeColorIds[2] = R.color.theme_color_45_2;
                if (!(dayMode)) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 46:
                themeColorIds[1] = R.color.theme_color_46_1;
                themeColorIds[2] = R.color.theme_color_46_2;
                if (!(dayMode)) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 47:
                themeColorIds[1] = R.color.theme_color_47_1;
                themeColorIds[2] = R.color.theme_color_47_2;
                if (!(dayMode)) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 48:
                themeColorIds[1] = R.color.theme_color_48_1;
                themeColorIds[2] = R.color.theme_color_48_2;
                if (!(dayMode)) {
                    themeFlags[0] = false;
                }
                break;
            case 49:
                themeColorIds[1] = R.color.theme_color_49_1;
                themeColorIds[2] = R.color.theme_color_49_2;
                if (!(dayMode)) {
                    themeFlags[1] = false;
                }
                break;
            case 50:
                themeColorIds[1] = R.color.theme_color_50_1;
                themeColorIds[2] = R.color.theme_color_50_2;
                break;
            case 51:
                themeColorIds[1] = R.color.theme_color_51_1;
                themeColorIds[2] = R.color.theme_color_51_2;
                break;
            case 52:
                themeColorIds[1] = R.color.theme_color_52_1;
                themeColorIds[2] = R.color.theme_color_52_2;
                if (!(dayMode)) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 53:
                themeColorIds[1] = R.color.theme_color_53_1;
                themeColorIds[2] = R.color.theme_color_53_2;
                if (!(dayMode)) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 54:
                themeColorIds[1] = R.color.theme_color_54_1;
                themeColorIds[2] = R.color.theme_color_54_2;
                if (!(dayMode)) {
                    themeFlags[1] = false;
                }
                break;
            case 55:
                themeColorIds[1] = R.color.theme_color_55_1;
                themeColorIds[2] = R.color.theme_color_55_2;
                if (!(dayMode)) {
                    themeFlags[0] = false;
                }
                break;
            case 56:
                themeColorIds[1] = R.color.theme_color_56_1;
                themeColorIds[2] = R.color.theme_color_56_2;
                if (!(dayMode)) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 57:
                themeColorIds[1] = R.color.theme_color_57_1;
                themeColorIds[2] = R.color.theme_color_57_2;
                if (!(dayMode)) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 58:
                themeColorIds[1] = R.color.theme_color_58_1;
                themeColorIds[2] = R.color.theme_color_58_2;
                if (!(dayMode)) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 59:
                themeColorIds[1] = R.color.theme_color_59_1;
                themeColorIds[2] = R.color.theme_color_59_2;
                if (!(dayMode)) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
        }
        // Third pass: hands the two colour ids to UnitColorUtils.resolveFueleconomyColors and
        // applies the same flag rules as the second pass for each index, so a change to one
        // index's flag rule needs the same change in both switches to keep them agreeing.
        switch (themeColorIndex) {
            case 0:
                getResources().getColor(R.color.theme_color_0_1);
                getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_1_1, R.color.theme_color_1_2);
                break;
            case 2:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_2_1, R.color.theme_color_2_2);
                if (dayMode) {
                    themeFlags[1] = false;
                }
                break;
            case 3:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_3_1, R.color.theme_color_3_2);
                if (dayMode) {
                    themeFlags[0] = false;
                }
                break;
            case 4:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_4_1, R.color.theme_color_4_2);
                if (!(dayMode)) {
                    themeFlags[1] = false;
                }
                break;
            case 5:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_5_1, R.color.theme_color_5_2);
                if (!(dayMode)) {
                    themeFlags[0] = false;
                }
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
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_12_1, R.color.theme_color_12_2);
                if (dayMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 13:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_13_1, R.color.theme_color_13_2);
                if (dayMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 14:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_14_1, R.color.theme_color_14_2);
                if (dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 15:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_15_1, R.color.theme_color_15_2);
                if (dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 16:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_16_1, R.color.theme_color_16_2);
                if (!(dayMode)) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 17:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_17_1, R.color.theme_color_17_2);
                if (!(dayMode)) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 18:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_18_1, R.color.theme_color_18_2);
                if (dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 19:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_19_1, R.color.theme_color_19_2);
                if (dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 20:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_20_1, R.color.theme_color_20_2);
                if (!(dayMode)) {
                    themeFlags[0] = false;
                }
                break;
            case 21:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_21_1, R.color.theme_color_21_2);
                if (!(dayMode)) {
                    themeFlags[1] = false;
                }
                break;
            case 22:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_22_1, R.color.theme_color_22_2);
                if (!(dayMode)) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 23:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_23_1, R.color.theme_color_23_2);
                if (!(dayMode)) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 24:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_24_1, R.color.theme_color_24_2);
                if (!(dayMode)) {
                    themeFlags[1] = false;
                }
                break;
            case 25:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_25_1, R.color.theme_color_25_2);
                if (!(dayMode)) {
                    themeFlags[0] = false;
                }
                break;
            case 26:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_26_1, R.color.theme_color_26_2);
                if (dayMode) {
                    themeFlags[1] = false;
                }
                break;
            case 27:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_27_1, R.color.theme_color_27_2);
                if (dayMode) {
                    themeFlags[0] = false;
                }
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
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_30_1, R.color.theme_color_30_2);
                if (!(dayMode)) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 31:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_31_1, R.color.theme_color_31_2);
                if (!(dayMode)) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 32:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_32_1, R.color.theme_color_32_2);
                if (dayMode) {
                    themeFlags[0] = false;
                }
                break;
            case 33:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_33_1, R.color.theme_color_33_2);
                if (dayMode) {
                    themeFlags[1] = false;
                }
                break;
            case 34:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_34_1, R.color.theme_color_34_2);
                if (!(dayMode)) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 35:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_35_1, R.color.theme_color_35_2);
                if (!(dayMode)) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 36:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_36_1, R.color.theme_color_36_2);
                if (!(dayMode)) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 37:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_37_1, R.color.theme_color_37_2);
                if (!(dayMode)) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 38:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_38_1, R.color.theme_color_38_2);
                if (!(dayMode)) {
                    themeFlags[1] = false;
                }
                break;
            case 39:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_39_1, R.color.theme_color_39_2);
                if (!(dayMode)) {
                    themeFlags[0] = false;
                }
                break;
            case 40:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_40_1, R.color.theme_color_40_2);
                if (dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 41:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_41_1, R.color.theme_color_41_2);
                if (dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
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
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_44_1, R.color.theme_color_44_2);
                if (!(dayMode)) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 45:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_45_1, R.color.theme_color_45_2);
                if (!(dayMode)) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 46:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_46_1, R.color.theme_color_46_2);
                if (!(dayMode)) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 47:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_47_1, R.color.theme_color_47_2);
                if (!(dayMode)) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 48:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_48_1, R.color.theme_color_48_2);
                if (!(dayMode)) {
                    themeFlags[0] = false;
                }
                break;
            case 49:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_49_1, R.color.theme_color_49_2);
                if (!(dayMode)) {
                    themeFlags[1] = false;
                }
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
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_52_1, R.color.theme_color_52_2);
                if (!(dayMode)) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 53:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_53_1, R.color.theme_color_53_2);
                if (!(dayMode)) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 54:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_54_1, R.color.theme_color_54_2);
                if (!(dayMode)) {
                    themeFlags[1] = false;
                }
                break;
            case 55:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_55_1, R.color.theme_color_55_2);
                if (!(dayMode)) {
                    themeFlags[0] = false;
                }
                break;
            case 56:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_56_1, R.color.theme_color_56_2);
                if (!(dayMode)) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 57:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_57_1, R.color.theme_color_57_2);
                if (!(dayMode)) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 58:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_58_1, R.color.theme_color_58_2);
                if (!(dayMode)) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 59:
                UnitColorUtils.resolveFueleconomyColors(this, R.color.theme_color_59_1, R.color.theme_color_59_2);
                if (!(dayMode)) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            default:
                break;
        }
        // black is a plain colour int for setTextColor calls; blackList is the same colour wrapped
        // as a ColorStateList for the image tints.
        int black = getResources().getColor(R.color.black);
        ColorStateList blackList = UnitColorUtils.getFueleconomyColorList(this, R.color.black);
        ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));

        // System bars are recoloured only on API 26 and later. OR-ing in or masking out the light
        // flags keeps the other system UI flags intact: day mode requests dark status and
        // navigation bar icons over theme_white_0, night mode drops that request over
        // theme_black_1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decor = window.getDecorView();
            int statusBarColor;
            getResources().getColor(R.color.theme_black_0);

            if (dayMode) {
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

                statusBarColor = getResources().getColor(R.color.theme_white_0);
            } else {
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

                statusBarColor = getResources().getColor(R.color.theme_black_1);
            }
            // Status bar and navigation bar receive the same colour.
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, statusBarColor, statusBarColor);
        }

        // The 19 keypad buttons in id order. Positions matter below, where indices 3, 7, 8, 12,
        // 13, 17 and 18 receive accent tints and the rest are treated as plain keys.
        Button[] keyboardButtons = {findViewById(R.id.keyboard_button_0),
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
                findViewById(R.id.keyboard_button_18)};

        ImageView[] topBarButtons = {findViewById(R.id.top_bar_button_0),
                findViewById(R.id.top_bar_button_1),
                findViewById(R.id.top_bar_button_2)};

        ImageView[] keyboardImages = {findViewById(R.id.keyboard_image_0)};

        TableRow enter_text_table_row = findViewById(R.id.enter_text_table_row);

        EditText enter_text_edt_view = findViewById(R.id.enterText);

        TextView quantity_text = findViewById(R.id.quntity_text);
        TableRow fuel_calculate_table_row = findViewById(R.id.conversion_table_row);
        TextView equal_text = findViewById(R.id.conversion_view_t);
        TextView result_text = findViewById(R.id.cost_view_t);
        TextView first_row_fuel_text = findViewById(R.id.title_non_text_0);

        // The first row title and the equals text take accent 1 in both modes; only their text
        // colour depends on mode and flags.
        first_row_fuel_text.setBackgroundTintList(themeColorLists[1]);
        equal_text.setBackgroundTintList(themeColorLists[1]);

        if (dayMode) {
            // Slot 0 is filled only here, in day mode; the night branch never reads it.
            themeColorLists[0] = UnitColorUtils.getFueleconomyColorList(this, R.color.theme_white_1);
            for (int i = 0; i < 19; i++) {
                // Grouping by keypad position: 7, 8, 12, 13, 17 and 18 take accent 1, with text
                // governed by themeFlags slot 0; 3 takes accent 2, governed by slot 1; every other
                // key gets black text on the light tint from slot 0 of themeColorLists.
                if (i != 7 && i != 8 && i != 12 && i != 13 && i != 17 && i != 18 && i != 19) {
                    if (i == 3) {
                        keyboardButtons[i].setBackgroundTintList(themeColorLists[2]);
                        // Black text only while slot 1 is still true; a theme that cleared it
                        // leaves key 3 with its layout text colour.
                        if (themeFlags[1]) {
                            keyboardButtons[i].setTextColor(black);
                        }
                    } else {
                        keyboardButtons[i].setTextColor(black);
                        keyboardButtons[i].setBackgroundTintList(themeColorLists[0]);
                    }
                } else {
                    keyboardButtons[i].setBackgroundTintList(themeColorLists[1]);
                    // The first row title follows the same slot-0 rule as the accent-1 keys, so it
                    // turns black exactly when those keys do.
                    if (themeFlags[0]) {
                        keyboardButtons[i].setTextColor(black);
                        first_row_fuel_text.setTextColor(black);
                    }
                }
            }

            // The keypad image always takes accent 2, and its icon turns black under the same
            // slot-1 rule as key 3.
            keyboardImages[0].setBackgroundTintList(themeColorLists[2]);
            if (themeFlags[1]) {
                keyboardImages[0].setImageTintList(blackList);
            }

            if (themeFlags[0]) {
                equal_text.setTextColor(black);
            }

            // Day-mode surfaces: page, keypad, scroll area and conversion row use theme_white_0,
            // while the result, input and quantity boxes use theme_white_1 with black text.
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            numberPad.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            buttonScroll.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            fuel_calculate_table_row.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            result_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            result_text.setTextColor(black);

            enter_text_edt_view.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            enter_text_edt_view.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            enter_text_edt_view.setTextColor(black);

            quantity_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            quantity_text.setTextColor(black);

            // All three top-bar icons get a black image tint on a theme_white_0 background.
            for (int i = 0; i < 3; i++) {
                topBarButtons[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topBarButtons[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
        } else {
            // Night mode leaves the plain keys and surfaces in their layout colours and only tints
            // the accent keys. The flag tests are inverted here, so a cleared flag is what makes
            // accent text black.
            for (int i = 0; i < 19; i++) {
                if (i != 7 && i != 8 && i != 12 && i != 13 && i != 17 && i != 18 && i != 19) {
                    if (i == 3) {
                        keyboardButtons[i].setBackgroundTintList(themeColorLists[2]);
                        if (!(themeFlags[1])) {
                            keyboardButtons[i].setTextColor(black);
                        }
                    }
                } else {
                    keyboardButtons[i].setBackgroundTintList(themeColorLists[1]);
                    if (!(themeFlags[0])) {
                        keyboardButtons[i].setTextColor(black);
                        first_row_fuel_text.setTextColor(black);
                    }
                }
            }

            keyboardImages[0].setBackgroundTintList(themeColorLists[2]);
            if (!(themeFlags[1])) {
                keyboardImages[0].setImageTintList(blackList);
            }

            if (!(themeFlags[0])) {
                equal_text.setTextColor(black);
            }
        }

        // Day mode blackens all eight rows and seven of the unit buttons here; oneParaButton is
        // not listed, but for an index from 1 to 8 the resetParaButtonColors call inside
        // selectParaButton below recolours all eight anyway.
        if (dayMode) {
            resultOne.setTextColor(getResources().getColor(R.color.black));
            resultTwo.setTextColor(getResources().getColor(R.color.black));
            resultThree.setTextColor(getResources().getColor(R.color.black));
            resultFour.setTextColor(getResources().getColor(R.color.black));
            resultFive.setTextColor(getResources().getColor(R.color.black));
            resultSix.setTextColor(getResources().getColor(R.color.black));
            resultSeven.setTextColor(getResources().getColor(R.color.black));
            resultEight.setTextColor(getResources().getColor(R.color.black));
            twoParaButton.setTextColor(getResources().getColor(R.color.black));
            threeParaButton.setTextColor(getResources().getColor(R.color.black));
            fourParaButton.setTextColor(getResources().getColor(R.color.black));

            fiveParaButton.setTextColor(getResources().getColor(R.color.black));
            sixParaButton.setTextColor(getResources().getColor(R.color.black));
            sevenParaButton.setTextColor(getResources().getColor(R.color.black));
            eightParaButton.setTextColor(getResources().getColor(R.color.black));
            result_text.setTextColor(getResources().getColor(R.color.black));
        }

        // selectParaButton runs before the animation settings are read and before any touch
        // listener exists; it plays feedback, relabels and highlights the unit, and performs the
        // first conversion.
        selectParaButton();
        // Both animation settings come from preferences; when nothing is stored the scale becomes
        // 0.9, replacing the field's initial 0.85.
        scaleDownValue = preferences.getFloat("scale_down_value_st", 0.9f);
        scaleAnimationSpeed = preferences.getInt("scale_animation_speed_st", 50);

        // Button OnTouch
        for (int i = 0; i < 19; i++) {
            keyboardButtons[i].setOnTouchListener(new ButtonTouchListener(this, 0));
        }

        keyboardImages[0].setOnTouchListener(new ButtonTouchListener(this, 1));

        // Top bar OnTouch
        for (int i = 0; i < 3; i++) {
            topBarButtons[i].setOnTouchListener(new ButtonTouchListener(this, 2));
        }

        // Buttom area OnTouch
        Button[] bottomButton = new Button[]{findViewById(R.id.b_one_para), findViewById(R.id.b_two_para), findViewById(R.id.b_three_para), findViewById(R.id.b_four_para), findViewById(R.id.b_five_para), findViewById(R.id.b_six_para), findViewById(R.id.b_seven_para), findViewById(R.id.b_eight_para)};
        for (int i = 0; i < 8; i++) {
            bottomButton[i].setOnTouchListener(new ButtonTouchListener(this, 3));
        }

        result_text.setOnTouchListener(new ButtonTouchListener(this, 4));
    }

    /**
     * Returns true only when an interstitial is loaded: it then fills and shows the bottom
     * ad-break sheet and shows the ad over it. Otherwise it logs and returns false, and
     * back_button navigates at once.
     */
    public final boolean showAdBreak() {
        if (interstitialAd != null) {
            adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adBreakDialog.setContentView(R.layout.bottom_ad_break);
            // The sheet is non-cancelable, so back presses and outside touches do not close it.
            adBreakDialog.setCancelable(false);

            // Night mode keeps the layout colours; day mode recolours the wait text and the sheet
            // background.
            if (dayMode) {
                TextView tv = adBreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout layout = adBreakDialog.findViewById(R.id.ad_break_linear_layout);

                tv.setTextColor(getResources().getColor(R.color.black));
                tv.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            // Lottie animation
            int lottieRandomNumber;
            LottieAnimationView lottieAnimationView = adBreakDialog.findViewById(R.id.ad_break_lottie_anim);
            // Rotating animation choice: the stored index plus one, wrapping past 3 to 0, is saved
            // at once, so successive calls cycle 1, 2, 3, 0. On a first run the stored 0 becomes 1
            // and animation_lottie_2 plays.
            lottieRandomNumber = preferences.getInt("ad_break_random_anim_st", 0) + 1;
            if (lottieRandomNumber > 3) lottieRandomNumber = 0;
            ScreenHelpers.putIntAndApply(preferences, "ad_break_random_anim_st", lottieRandomNumber);

            switch (lottieRandomNumber) {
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

            // After show, the window is sized to full width and wrap-content height, given its
            // background, the DialogAnimation style and bottom gravity; the ad is then shown from
            // this activity.
            adBreakDialog.show();
            adBreakDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, adBreakDialog.getWindow());
            adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);

            interstitialAd.show(this);
            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        return false;
    }

    /**
     * Recomputes all eight result rows from inputField for the selected unit. Valid input fills
     * the rows and resizes them; empty text or more than one point sets every row to '0' and
     * resizes; any other rejected text returns early and leaves the previous rows and sizes
     * showing.
     */
    public final void updateConversions() {
        String inputText_one = inputField.getText().toString();
        boolean twoArith = false;
        // More than one decimal point in the input
        if (inputText_one.contains(".") && inputText_one.length() >= 2 && ScreenHelpers.countRemoved(inputField.getText().toString(), ".", "", inputText_one.length()) >= 2) twoArith = true;
        // An E at either end, as in 'E5' or '5E', sends the text down the early-return path
        // instead of to the parser.
        boolean startWithE = inputText_one.startsWith("E");
        boolean endWithE = inputText_one.endsWith("E");
        // The character class matches any of I, n, f, i, t, y, N, a, ÷, × or +, so text containing
        // 'Infinity' or 'NaN' from a previous equals, or any of those operators, is rejected;
        // minus is not in the class and is handled per case below.
        boolean inputTextWithOperater = inputText_one.matches(".*[InfityNa÷×+].*");
        // Stripping the decimal string, E and minus leaves only the other characters, so input
        // such as '-' alone counts as empty and clears every row to '0'.
        String inputText_two = inputText_one.replace(getResources().getString(R.string.decimalText), "");
        inputText_two = inputText_two.replaceAll("E", "");
        inputText_two = inputText_two.replaceAll("-", "");
        // All five checks must pass before any number is parsed; Double.parseDouble then reads the
        // raw field text again inside each case.
        if (inputText_two.length() >= 1 && !(startWithE) && !(inputTextWithOperater) && !(endWithE) && !(twoArith)) {
            switch (selectedParaIndex) {
                case 1:
                    // Unit 1: rows one to five go through UnitColorUtils.setFueleconomyText with a
                    // fixed factor each, 1.0 for the row of the selected unit itself; rows six to
                    // eight come from the parsed input below.
                    UnitColorUtils.setFueleconomyText(1.0, this, resultOne);
                    UnitColorUtils.setFueleconomyText(0.6214, this, resultTwo);
                    UnitColorUtils.setFueleconomyText(3.785, this, resultThree);
                    UnitColorUtils.setFueleconomyText(2.35215, this, resultFour);
                    UnitColorUtils.setFueleconomyText(2.82481, this, resultFive);
                    inputText_two = inputField.getText().toString();
                    // Minus check: 'E-' is first collapsed so an exponent sign is not counted. A
                    // single leading minus, as in '-5' or '-2E-3', is parsed; any other minus, as
                    // in '5-3', puts 'NaN' in rows six to eight while rows one to five keep what
                    // setFueleconomyText wrote.
                    if (inputText_two.replace("E-", "E").contains("-")) {
                        if (inputText_two.startsWith("-") && !(inputText_two.substring(1).replace("E-", "E").contains("-"))) {
                            Double orginal_value = Double.parseDouble(inputText_two);
                            // This unit's constant divided by the input is threaded through both
                            // updateFueleconomyValue calls, and whatever the second call returns
                            // is rounded into row eight.
                            Double sixRoundedValue = ViewUtils.divided(orginal_value, 100.0);
                            sixRoundedValue = UnitColorUtils.updateFueleconomyValue(this, sixRoundedValue, resultSix, orginal_value, 1.60934, 26.42);
                            sixRoundedValue = UnitColorUtils.updateFueleconomyValue(this, sixRoundedValue, resultSeven, orginal_value, 1.60934, 22.0);
                            resultEight.setText(String.valueOf(roundValue(sixRoundedValue)));
                        } else {
                            resultSix.setText("NaN");
                            resultSeven.setText("NaN");
                            resultEight.setText("NaN");
                        }
                    } else {
                        // No minus anywhere: parse and fill rows six to eight exactly as the
                        // negative path does.
                        Double orginal_value = Double.parseDouble(inputText_two);
                        Double sixRoundedValue = ViewUtils.divided(orginal_value, 100.0);
                        sixRoundedValue = UnitColorUtils.updateFueleconomyValue(this, sixRoundedValue, resultSix, orginal_value, 1.60934, 26.42);
                        sixRoundedValue = UnitColorUtils.updateFueleconomyValue(this, sixRoundedValue, resultSeven, orginal_value, 1.60934, 22.0);
                        resultEight.setText(String.valueOf(roundValue(sixRoundedValue)));
                    }
                    break;
                case 2:
                    // Unit 2 follows unit 1 with its own five factors; rows six to eight start
                    // from ViewUtils.divided with 62.1504 and pass 1.0 as the first constant to
                    // both updateFueleconomyValue calls.
                    UnitColorUtils.setFueleconomyText(1.609, this, resultOne);
                    UnitColorUtils.setFueleconomyText(1.0, this, resultTwo);
                    UnitColorUtils.setFueleconomyText(6.092, this, resultThree);
                    UnitColorUtils.setFueleconomyText(3.785, this, resultFour);
                    UnitColorUtils.setFueleconomyText(4.546, this, resultFive);
                    inputText_two = inputField.getText().toString();
                    if (inputText_two.replace("E-", "E").contains("-")) {
                        if (inputText_two.startsWith("-") && !(inputText_two.substring(1).replace("E-", "E").contains("-"))) {
                            Double orginal_value = Double.parseDouble(inputText_two);
                            Double sixRoundedValue = ViewUtils.divided(orginal_value, 62.1504);
                            sixRoundedValue = UnitColorUtils.updateFueleconomyValue(this, sixRoundedValue, resultSix, orginal_value, 1.0, 26.42);
                            sixRoundedValue = UnitColorUtils.updateFueleconomyValue(this, sixRoundedValue, resultSeven, orginal_value, 1.0, 22.0);
                            resultEight.setText(String.valueOf(roundValue(sixRoundedValue)));
                        } else {
                            resultSix.setText("NaN");
                            resultSeven.setText("NaN");
                            resultEight.setText("NaN");
                        }
                    } else {
                        Double orginal_value = Double.parseDouble(inputText_two);
                        Double sixRoundedValue = ViewUtils.divided(orginal_value, 62.1504);
                        sixRoundedValue = UnitColorUtils.updateFueleconomyValue(this, sixRoundedValue, resultSix, orginal_value, 1.0, 26.42);
                        sixRoundedValue = UnitColorUtils.updateFueleconomyValue(this, sixRoundedValue, resultSeven, orginal_value, 1.0, 22.0);
                        resultEight.setText(String.valueOf(roundValue(sixRoundedValue)));
                    }
                    break;
                case 3:
                    // Unit 3 uses divisor 378.541 and passes 1.60934 with the pair 100.0 and
                    // 83.264 to the two row updates.
                    UnitColorUtils.setFueleconomyText(0.2642, this, resultOne);
                    UnitColorUtils.setFueleconomyText(0.1641, this, resultTwo);
                    UnitColorUtils.setFueleconomyText(1.0, this, resultThree);
                    UnitColorUtils.setFueleconomyText(0.6214, this, resultFour);
                    UnitColorUtils.setFueleconomyText(0.7462, this, resultFive);
                    inputText_two = inputField.getText().toString();
                    if (inputText_two.replace("E-", "E").contains("-")) {
                        if (inputText_two.startsWith("-") && !(inputText_two.substring(1).replace("E-", "E").contains("-"))) {
                            Double orginal_value = Double.parseDouble(inputText_two);
                            Double sixRoundedValue = ViewUtils.divided(orginal_value, 378.541);
                            sixRoundedValue = UnitColorUtils.updateFueleconomyValue(this, sixRoundedValue, resultSix, orginal_value, 1.60934, 100.0);
                            sixRoundedValue = UnitColorUtils.updateFueleconomyValue(this, sixRoundedValue, resultSeven, orginal_value, 1.60934, 83.264);
                            resultEight.setText(String.valueOf(roundValue(sixRoundedValue)));
                        } else {
                            resultSix.setText("NaN");
                            resultSeven.setText("NaN");
                            resultEight.setText("NaN");
                        }
                    } else {
                        Double orginal_value = Double.parseDouble(inputText_two);
                        Double sixRoundedValue = ViewUtils.divided(orginal_value, 378.541);
                        sixRoundedValue = UnitColorUtils.updateFueleconomyValue(this, sixRoundedValue, resultSix, orginal_value, 1.60934, 100.0);
                        sixRoundedValue = UnitColorUtils.updateFueleconomyValue(this, sixRoundedValue, resultSeven, orginal_value, 1.60934, 83.264);
                        resultEight.setText(String.valueOf(roundValue(sixRoundedValue)));
                    }
                    break;
                case 4:
                    // Unit 4 uses divisor 235.215 with constant 1.0 and the pair 100.0 and 83.26.
                    UnitColorUtils.setFueleconomyText(0.4251, this, resultOne);
                    UnitColorUtils.setFueleconomyText(0.2642, this, resultTwo);
                    UnitColorUtils.setFueleconomyText(1.609, this, resultThree);
                    UnitColorUtils.setFueleconomyText(1.0, this, resultFour);
                    UnitColorUtils.setFueleconomyText(1.201, this, resultFive);
                    inputText_two = inputField.getText().toString();
                    if (inputText_two.replace("E-", "E").contains("-")) {
                        if (inputText_two.startsWith("-") && !(inputText_two.substring(1).replace("E-", "E").contains("-"))) {
                            Double orginal_value = Double.parseDouble(inputText_two);
                            Double sixRoundedValue = ViewUtils.divided(orginal_value, 235.215);
                            sixRoundedValue = UnitColorUtils.updateFueleconomyValue(this, sixRoundedValue, resultSix, orginal_value, 1.0, 100.0);
                            sixRoundedValue = UnitColorUtils.updateFueleconomyValue(this, sixRoundedValue, resultSeven, orginal_value, 1.0, 83.26);
                            resultEight.setText(String.valueOf(roundValue(sixRoundedValue)));
                        } else {
                            resultSix.setText("NaN");
                            resultSeven.setText("NaN");
                            resultEight.setText("NaN");
                        }
                    } else {
                        Double orginal_value = Double.parseDouble(inputText_two);
                        Double sixRoundedValue = ViewUtils.divided(orginal_value, 235.215);
                        sixRoundedValue = UnitColorUtils.updateFueleconomyValue(this, sixRoundedValue, resultSix, orginal_value, 1.0, 100.0);
                        sixRoundedValue = UnitColorUtils.updateFueleconomyValue(this, sixRoundedValue, resultSeven, orginal_value, 1.0, 83.26);
                        resultEight.setText(String.valueOf(roundValue(sixRoundedValue)));
                    }
                    break;
                case 5:
                    // Unit 5 uses divisor 282.481 with constant 1.0 and the pair 120.1 and 100.0.
                    UnitColorUtils.setFueleconomyText(0.354, this, resultOne);
                    UnitColorUtils.setFueleconomyText(0.22, this, resultTwo);
                    UnitColorUtils.setFueleconomyText(1.34, this, resultThree);
                    UnitColorUtils.setFueleconomyText(0.8327, this, resultFour);
                    UnitColorUtils.setFueleconomyText(1.0, this, resultFive);
                    inputText_two = inputField.getText().toString();
                    if (inputText_two.replace("E-", "E").contains("-")) {
                        if (inputText_two.startsWith("-") && !(inputText_two.substring(1).replace("E-", "E").contains("-"))) {
                            Double orginal_value = Double.parseDouble(inputText_two);
                            Double sixRoundedValue = ViewUtils.divided(orginal_value, 282.481);
                            sixRoundedValue = UnitColorUtils.updateFueleconomyValue(this, sixRoundedValue, resultSix, orginal_value, 1.0, 120.1);
                            sixRoundedValue = UnitColorUtils.updateFueleconomyValue(this, sixRoundedValue, resultSeven, orginal_value, 1.0, 100.0);
                            resultEight.setText(String.valueOf(roundValue(sixRoundedValue)));
                        } else {
                            resultSix.setText("NaN");
                            resultSeven.setText("NaN");
                            resultEight.setText("NaN");
                        }
                    } else {
                        Double orginal_value = Double.parseDouble(inputText_two);
                        Double sixRoundedValue = ViewUtils.divided(orginal_value, 282.481);
                        sixRoundedValue = UnitColorUtils.updateFueleconomyValue(this, sixRoundedValue, resultSix, orginal_value, 1.0, 120.1);
                        sixRoundedValue = UnitColorUtils.updateFueleconomyValue(this, sixRoundedValue, resultSeven, orginal_value, 1.0, 100.0);
                        resultEight.setText(String.valueOf(roundValue(sixRoundedValue)));
                    }
                    break;
                case 6:
                    // Unit 6 computes all eight rows here instead of through setFueleconomyText:
                    // row one from ViewUtils.divided with 100.0, rows two to five as a constant
                    // divided by the input, rows six to eight as the input times a factor, each
                    // passed through roundValue.
                    inputText_two = inputField.getText().toString();
                    if (inputText_two.replace("E-", "E").contains("-")) {
                        if (inputText_two.startsWith("-") && !(inputText_two.substring(1).replace("E-", "E").contains("-"))) {
                            Double orginal_value = Double.parseDouble(inputText_two);
                            // For '-4', row two is 62.1504 / -4 = -15.5376, already four decimals
                            // and shown unchanged, and row six is -4.0; the negative path differs
                            // only in the minus check before parsing.
                            Double one = ViewUtils.divided(orginal_value, 100.0);
                            resultOne.setText(String.valueOf(roundValue(one)));
                            // 62.1504 / orginal_value
                            Double two = 62.1504 / orginal_value;
                            resultTwo.setText(String.valueOf(roundValue(two)));
                            // 378.541 / orginal_value
                            Double three = 378.541 / orginal_value;
                            resultThree.setText(String.valueOf(roundValue(three)));
                            // 235.215 / orginal_value
                            Double four = 235.215 / orginal_value;
                            resultFour.setText(String.valueOf(roundValue(four)));
                            // 282.481 / orginal_value
                            Double five = 282.481 / orginal_value;
                            resultFive.setText(String.valueOf(roundValue(five)));
                            Double six = orginal_value * 1.0;
                            resultSix.setText(String.valueOf(roundValue(six)));
                            Double seven = orginal_value * 0.425144;
                            resultSeven.setText(String.valueOf(roundValue(seven)));
                            Double eight = orginal_value * 0.354006;
                            resultEight.setText(String.valueOf(roundValue(eight)));

                        } else {
                            // Any minus other than a single leading one writes 'NaN' into every
                            // row, since this unit computes all eight rows itself.
                            resultOne.setText("NaN");
                            resultTwo.setText("NaN");
                            resultThree.setText("NaN");
                            resultFour.setText("NaN");
                            resultFive.setText("NaN");
                            resultSix.setText("NaN");
                            resultSeven.setText("NaN");
                            resultEight.setText("NaN");
                        }
                    } else {
                        Double orginal_value = Double.parseDouble(inputText_two);
                        // Input 2 gives row two 62.1504 / 2 = 31.0752, shown unchanged. Input 0
                        // passes every check and the Double divisions for rows two to five give
                        // Infinity, which roundValue leaves as 'Infinity' because that text has no
                        // point.
                        Double one = ViewUtils.divided(orginal_value, 100.0);
                        resultOne.setText(String.valueOf(roundValue(one)));
                        // 62.1504 / orginal_value
                        Double two = 62.1504 / orginal_value;
                        resultTwo.setText(String.valueOf(roundValue(two)));
                        // 378.541 / orginal_value
                        Double three = 378.541 / orginal_value;
                        resultThree.setText(String.valueOf(roundValue(three)));
                        // 235.215 / orginal_value
                        Double four = 235.215 / orginal_value;
                        resultFour.setText(String.valueOf(roundValue(four)));
                        // 282.481 / orginal_value
                        Double five = 282.481 / orginal_value;
                        resultFive.setText(String.valueOf(roundValue(five)));
                        Double six = orginal_value * 1.0;
                        resultSix.setText(String.valueOf(roundValue(six)));
                        // For input 1, row seven shows 0.425144 cut to 0.4251, since its fifth
                        // decimal 4 is below 5.
                        Double seven = orginal_value * 0.425144;
                        resultSeven.setText(String.valueOf(roundValue(seven)));
                        Double eight = orginal_value * 0.354006;
                        resultEight.setText(String.valueOf(roundValue(eight)));
                    }

                    break;
                case 7:
                    // Unit 7: a start value of (1.60934 / input) * 26.42 is threaded through four
                    // updateFueleconomyValue calls, one each for rows one to four; row five shows
                    // whatever the fourth call returns, after roundValue.
                    inputText_two = inputField.getText().toString();
                    if (inputText_two.replace("E-", "E").contains("-")) {
                        if (inputText_two.startsWith("-") && !(inputText_two.substring(1).replace("E-", "E").contains("-"))) {
                            Double orginal_value = Double.parseDouble(inputText_two);
                            Double one = (1.60934 / orginal_value) * 26.42;
                            one = UnitColorUtils.updateFueleconomyValue(this, one, resultOne, orginal_value, 1.0, 26.42);
                            one = UnitColorUtils.updateFueleconomyValue(this, one, resultTwo, orginal_value, 1.60934, 100.0);
                            one = UnitColorUtils.updateFueleconomyValue(this, one, resultThree, orginal_value, 1.0, 100.0);
                            one = UnitColorUtils.updateFueleconomyValue(this, one, resultFour, orginal_value, 1.0, 120.1);

                            resultFive.setText(String.valueOf(roundValue(one)));

                            Double six = orginal_value * 2.352145;
                            resultSix.setText(String.valueOf(roundValue(six)));
                            Double seven = orginal_value * 1.0;
                            resultSeven.setText(String.valueOf(roundValue(seven)));
                            Double eight = orginal_value * 0.832674;
                            resultEight.setText(String.valueOf(roundValue(eight)));

                        } else {
                            resultOne.setText("NaN");
                            resultTwo.setText("NaN");
                            resultThree.setText("NaN");
                            resultFour.setText("NaN");
                            resultFive.setText("NaN");
                            resultSix.setText("NaN");
                            resultSeven.setText("NaN");
                            resultEight.setText("NaN");
                        }
                    } else {
                        Double orginal_value = Double.parseDouble(inputText_two);
                        Double one = (1.60934 / orginal_value) * 26.42;
                        one = UnitColorUtils.updateFueleconomyValue(this, one, resultOne, orginal_value, 1.0, 26.42);
                        one = UnitColorUtils.updateFueleconomyValue(this, one, resultTwo, orginal_value, 1.60934, 100.0);
                        one = UnitColorUtils.updateFueleconomyValue(this, one, resultThree, orginal_value, 1.0, 100.0);
                        one = UnitColorUtils.updateFueleconomyValue(this, one, resultFour, orginal_value, 1.0, 120.1);

                        resultFive.setText(String.valueOf(roundValue(one)));

                        // Rows six to eight scale the input directly: for input 1, row six shows
                        // 2.352145 cut to 2.3521 and row seven shows 1.0.
                        Double six = orginal_value * 2.352145;
                        resultSix.setText(String.valueOf(roundValue(six)));
                        Double seven = orginal_value * 1.0;
                        resultSeven.setText(String.valueOf(roundValue(seven)));
                        Double eight = orginal_value * 0.832674;
                        resultEight.setText(String.valueOf(roundValue(eight)));
                    }

                    break;
                case 8:
                    // Unit 8 repeats unit 7's structure with 22.0 in the start value and 83.264,
                    // 83.26 and 100.0 among the constants for rows two to four.
                    inputText_two = inputField.getText().toString();
                    if (inputText_two.replace("E-", "E").contains("-")) {
                        if (inputText_two.startsWith("-") && !(inputText_two.substring(1).replace("E-", "E").contains("-"))) {
                            Double orginal_value = Double.parseDouble(inputText_two);
                            Double one = (1.60934 / orginal_value) * 22.0;
                            one = UnitColorUtils.updateFueleconomyValue(this, one, resultOne, orginal_value, 1.0, 22.0);
                            one = UnitColorUtils.updateFueleconomyValue(this, one, resultTwo, orginal_value, 1.60934, 83.264);
                            one = UnitColorUtils.updateFueleconomyValue(this, one, resultThree, orginal_value, 1.0, 83.26);
                            one = UnitColorUtils.updateFueleconomyValue(this, one, resultFour, orginal_value, 1.0, 100.0);

                            resultFive.setText(String.valueOf(roundValue(one)));

                            Double six = orginal_value * 2.824815;
                            resultSix.setText(String.valueOf(roundValue(six)));
                            Double seven = orginal_value * 1.20095;
                            resultSeven.setText(String.valueOf(roundValue(seven)));
                            Double eight = orginal_value * 1.0;
                            resultEight.setText(String.valueOf(roundValue(eight)));

                        } else {
                            resultOne.setText("NaN");
                            resultTwo.setText("NaN");
                            resultThree.setText("NaN");
                            resultFour.setText("NaN");
                            resultFive.setText("NaN");
                            resultSix.setText("NaN");
                            resultSeven.setText("NaN");
                            resultEight.setText("NaN");
                        }
                    } else {
                        Double orginal_value = Double.parseDouble(inputText_two);
                        Double one = (1.60934 / orginal_value) * 22.0;
                        one = UnitColorUtils.updateFueleconomyValue(this, one, resultOne, orginal_value, 1.0, 22.0);
                        one = UnitColorUtils.updateFueleconomyValue(this, one, resultTwo, orginal_value, 1.60934, 83.264);
                        one = UnitColorUtils.updateFueleconomyValue(this, one, resultThree, orginal_value, 1.0, 83.26);
                        one = UnitColorUtils.updateFueleconomyValue(this, one, resultFour, orginal_value, 1.0, 100.0);

                        resultFive.setText(String.valueOf(roundValue(one)));

                        // For input 1, row six shows 2.824815 cut to 2.8248 and row eight shows
                        // 1.0.
                        Double six = orginal_value * 2.824815;
                        resultSix.setText(String.valueOf(roundValue(six)));
                        Double seven = orginal_value * 1.20095;
                        resultSeven.setText(String.valueOf(roundValue(seven)));
                        Double eight = orginal_value * 1.0;
                        resultEight.setText(String.valueOf(roundValue(eight)));
                    }

                    break;
                // An index outside 1 to 8 returns before adjustResultTextSize, leaving rows and
                // sizes as they were.
                default:
                    return;
            }
        } else if (inputText_two.length() == 0 || twoArith) {
            resultOne.setText("0");
            resultTwo.setText("0");
            resultThree.setText("0");
            resultFour.setText("0");
            resultFive.setText("0");
            resultSix.setText("0");
            resultSeven.setText("0");
            resultEight.setText("0");

        } else {
            // Rejected operators, 'Infinity' or 'NaN' text, or an E at either end: rows and text
            // sizes stay as they were.
            return;
        }
        // Only reached after the rows were rewritten, so sizes always match the text just written.
        adjustResultTextSize();
    }

    /**
     * Puts textToInsert at the cursor and resets the input to 20 sp, undoing any smaller size
     * equal_button chose for a long result.
     */
    public final void insertText(String textToInsert) {
        inputField.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        playButtonFeedback();
        String oldText = inputField.getText().toString();
        // The text is split at the selection start: '123' with the cursor after '1' and '9'
        // inserted becomes '1923'. setCursorEnd then receives the inserted text and the old cursor
        // position to place the cursor again.
        int cursorPosition = inputField.getSelectionStart();

        String leftText = oldText.substring(0, cursorPosition);
        String rightText = oldText.substring(cursorPosition);
        inputField.setText(String.format("%s%s%s", leftText, textToInsert, rightText));

        ActivityHelpers.setCursorEnd(textToInsert, cursorPosition, inputField);
    }

    /**
     * Copies a heading, eight 'unit label = value' lines and the app name and link to the
     * clipboard, unless row one is empty or holds a single character that passes the '0' check.
     */
    public void clipboard_button(View v) {
        playButtonFeedback();
        // A lone '0' in row one is what updateConversions writes for empty input, so it is
        // reported as an empty calculation instead of being copied.
        if (resultOne.length() < 1 || resultOne.length() == 1 && ActivityHelpers.containsText(resultOne, "0")) {
            Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT).show();
        } else {
            TextView[] textViewArray = new TextView[]{resultOne, resultTwo, resultThree, resultFour, resultFive, resultSix, resultSeven, resultEight};
            Button[] buttonArray = new Button[]{oneParaButton, twoParaButton, threeParaButton, fourParaButton, fiveParaButton, sixParaButton, sevenParaButton, eightParaButton};
            String result = "";
            // Each pass wraps the text so far in a builder; the label helper gets the button and '
            // = ', the row helper gets the row and a newline, and its returned string becomes the
            // base for the next pass.
            for (int i = 0; i <= 7; i++) {
                StringBuilder builder = StringBuilderHelper.newBuilder(result);
                UiHelper2.appendButtonText(buttonArray[i], builder, " = ");
                result = UiHelper2.appendViewText(textViewArray[i], builder, "\n");
            }
            // The finished text: a fixed heading, a blank line, the eight lines, two more
            // newlines, then the app name and app link from resources.
            result = ("Fuel economy unit conversion\n\n" + result + "\n\n") + getResources().getString(R.string.appname) + "\n" + getResources().getString(R.string.applink);

            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", result);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Evaluates the typed expression, rounds it to four decimals, writes it back and sizes the
     * input by length, then recalculates the rows and hides the keypad.
     */
    public void equal_button(View v) {
        playButtonFeedback();
        String text = inputField.getText().toString();
        // The display operator strings are swapped for '/' and '*' before ExpressionEvaluator sees
        // the text; replaceAll treats each resource string as a regular expression.
        text = text.replaceAll(getResources().getString(R.string.divideText), "/");
        text = text.replaceAll(getResources().getString(R.string.multiplyText), "*");
        Double result = new ExpressionEvaluator(text).evaluate();
        String orginal = String.valueOf(result);
        // Rounding applies to plain decimals and negative-exponent forms; text such as '1.0E10',
        // 'Infinity' or 'NaN' is written back unchanged.
        boolean decimalInt = orginal.contains(".") && (!orginal.contains("E") || orginal.contains("E-"));
        if (decimalInt) {
            // The split cuts wherever digits and points meet other characters: '-12.3456789' gives
            // '-' and '12.3456789', and '1.23456789E-7' gives '1.23456789', 'E-' and '7'.
            String[] chunks = orginal.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            StringBuilder builder = new StringBuilder("");
            String myCal = "";
            int roundFifthDigit, fourNumbersAfterDecimal;
            for (int i = 0; i < chunks.length; i++) {
                // Only chunks of two or more digits or points are considered; a single digit, such
                // as an exponent '7', is left alone.
                if (chunks[i].matches("[0-9.]+.")) {
                    // The fifth decimal sits five places after the point: in '12.34321' the point
                    // is at index 2, so index 7 holds '1'; being below 5, the chunk is cut to its
                    // first seven characters, '12.3432'. A chunk with four or fewer decimals is
                    // too short and stays as it is.
                    fourNumbersAfterDecimal = chunks[i].indexOf(".");
                    fourNumbersAfterDecimal += 5;
                    if (chunks[i].length() > fourNumbersAfterDecimal) {
                        roundFifthDigit = ActivityHelpers.digitAt(chunks[i], fourNumbersAfterDecimal);
                        if (roundFifthDigit >= 5) {
                            // At 5 or more, UiHelper2.addToParsedString receives the chunk and
                            // 0.0001 before the same cut to four decimals.
                            chunks[i] = UiHelper2.addToParsedString(chunks[i], 0.0001);
                            chunks[i] = chunks[i].substring(0, fourNumbersAfterDecimal);
                        } else {
                            chunks[i] = chunks[i].substring(0, fourNumbersAfterDecimal);
                        }
                    }
                }
                builder.append(chunks[i]);
                myCal = String.valueOf(builder);
            }
            // The joined chunks are parsed back, so a result of 0.3333333333333333 ends up as
            // 0.3333.
            result = Double.parseDouble(myCal);
        }
        String calStr = String.valueOf(result);
        inputField.setText(calStr);
        inputField.setSelection(inputField.length());
        // Input size by length: up to 16 characters 20 sp, 17 or 18 characters 16 sp, 19 or more
        // 12 sp; '0.3333' stays at 20 sp.
        if (inputField.getText().length() <= 16) {
            inputField.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        } else if (inputField.getText().length() >= 17 && inputField.getText().length() <= 18) {
            inputField.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else if (inputField.getText().length() >= 19) {
            inputField.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
        // Conversions run on the new value before the keypad is hidden.
        updateConversions();
        numberPad.setVisibility(View.GONE);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // setContentView must come first, because every field below is a findViewById lookup on
        // this layout.
        super.onCreate(bundle);
        setContentView(R.layout.uc_fueleconomy);
        // With the state always hidden here and setShowSoftInputOnFocus(false) on the input below,
        // the system keyboard stays down and only the in-app keypad types.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mainLayout = findViewById(R.id.mainlayout);
        bannerContainer = findViewById(R.id.bannerContianer);
        // The preference field is assigned inside this test; the whole ad block runs only when the
        // purchase flag is false.
        if (!(preferences = getSharedPreferences("userdata", 0)).getBoolean("alreadypurchased_st", false)) {
            MobileAds.initialize(this, new EmptyCallback(20));
            bannerAdView = new AdView(this);
            bannerAdView.setAdUnitId(getString(R.string.banneradsid));
            AdRequest.Builder builder = CalcHelpers.addContainerView(bannerContainer, bannerAdView);
            AdRequest adRequest = builder.build();
            DisplayMetrics metrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            // The adaptive banner width is given in dp: widthPixels divided by density, for
            // example 1080 / 2.75 = 392 after the int cast.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));
            bannerAdView.setAdSize(adSize);
            // Height in pixels for this size; applyBannerHeight later compares it with the padding
            // already applied.
            bannerHeight = adSize.getHeightInPixels(this);
            // The banner stays invisible for this first load; its listener is a
            // FuelEconomyRevealTask built with code 0.
            bannerAdView.setVisibility(View.INVISIBLE);
            bannerAdView.loadAd(adRequest);
            bannerAdView.setAdListener(new FuelEconomyRevealTask(this, 0));
            // The interstitial is requested only if a separate no-ads flag is also unset; its
            // callback carries code 0, while loadInterstitialAd uses code 1.
            if (!getSharedPreferences("userdata", 0).getBoolean("no_adv_enabled_st", false)) {
                AdRequest interstitialRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), interstitialRequest, new FueleconomyAdCallback(this, 0));
            }
        }
        // Created whatever the purchase state; showAdBreak reuses it on each call.
        adBreakDialog = new Dialog(this);
        TextView costView = findViewById(R.id.cost_view_t);
        quantityText = findViewById(R.id.quntity_text);
        buttonScroll = findViewById(R.id.srv_buttonconsist);
        numberPad = findViewById(R.id.all_number_button);
        LinearLayout allButtonLayout = findViewById(R.id.allbuttonlayout);
        (inputField = findViewById(R.id.enterText)).setShowSoftInputOnFocus(false);
        numberPad = findViewById(R.id.all_number_button);
        oneParaButton = findViewById(R.id.b_one_para);
        twoParaButton = findViewById(R.id.b_two_para);
        threeParaButton = findViewById(R.id.b_three_para);
        fourParaButton = findViewById(R.id.b_four_para);
        fiveParaButton = findViewById(R.id.b_five_para);
        sixParaButton = findViewById(R.id.b_six_para);
        sevenParaButton = findViewById(R.id.b_seven_para);
        eightParaButton = findViewById(R.id.b_eight_para);
        resultOne = findViewById(R.id.one_para_text);
        resultTwo = findViewById(R.id.second_para_text);
        resultThree = findViewById(R.id.three_para_text);
        resultFour = findViewById(R.id.four_para_text);
        resultFive = findViewById(R.id.five_para_text);
        resultSix = findViewById(R.id.six_para_text);
        resultSeven = findViewById(R.id.seven_para_text);
        resultEight = findViewById(R.id.eight_para_text);
        // The keypad starts visible.
        numberPad.setVisibility(View.VISIBLE);
        // Favourite check: the stored activity number is compared with two stored favourite ids,
        // defaulting to 233 and 198, and a match fills the star on the third top-bar icon.
        activityNumberSelected = (preferences = getSharedPreferences("userdata", MODE_PRIVATE)).getInt("activity_number_selected_st", 0);
        favouriteButtonOne = preferences.getInt("1_favourite_button_st", 233);
        int favouriteButtonTwo = preferences.getInt("2_favourite_button_st", 198);
        if (favouriteButtonOne == activityNumberSelected || favouriteButtonTwo == activityNumberSelected) {
            ((ImageView) findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
        }
        boolean alreadyPurchased = preferences.getBoolean("alreadypurchased_st", false);
        // Purchasers get no banner padding. Others get the last stored banner height applied at
        // once, with the same keypad params as applyBannerHeight, so the layout already has the
        // banner space before the first ad loads; a stored 0 leaves the layout alone.
        if (alreadyPurchased) {
            savedBannerHeight = 0.0F;
        } else {
            float storedHeight = preferences.getFloat("banner_height_st", 0.0F);
            savedBannerHeight = storedHeight;
            if (storedHeight != 0.0F) {
                mainLayout.setPadding(0, Math.round(storedHeight), 0, 0);
                TableLayout.LayoutParams sp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
                sp.weight = 1.15f;
                int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, getResources().getDisplayMetrics());
                sp.setMargins(margin, 0, margin, margin);
                numberPad.setLayoutParams(sp);
            }
        }
        // Theme inputs are read just before applyThemeColors: dayMode defaults to false and the
        // colour index to 2.
        dayMode = preferences.getBoolean("dayornight_st", false);
        themeColorIndex = preferences.getInt("theme_color_store_st", 2);
        // Must follow every view lookup above, since it tints those views and ends with
        // selectParaButton and a first conversion.
        applyThemeColors();
        // Read after applyThemeColors, so the feedback call inside it ran with both switches still
        // false.
        buttonSoundEnabled = preferences.getBoolean("buttonsound_st", true);
        vibrationEnabled = preferences.getBoolean("buttonvibration_st", false);
        preferences.getInt("totalappuse_st", 1);
        preferences.getBoolean("reviewdone_st", false);
        if (!preferences.getBoolean("alreadypurchased_st", false)) {
            preferences.getInt("upgpro_st", 2);
        }
        // The input gets ButtonTouchListener code 5, distinct from the codes applyThemeColors
        // used.
        inputField.setOnTouchListener(new ButtonTouchListener(this, 5));
        // This editor is passed to the tip sheet's button listener together with tipCount.
        SharedPreferences.Editor editor = (preferences = getSharedPreferences("userdata", MODE_PRIVATE)).edit();
        int[] tipCount = new int[1];
        // Welcome tip sheet for the first visits
        if ((tipCount[0] = preferences.getInt("bottom_tip_0_count_st", 0)) <= 1) {
            Dialog tipDialog = new Dialog(this);
            tipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            tipDialog.setContentView(R.layout.bottom_welcome);
            TextView tipText0 = tipDialog.findViewById(R.id.bottom_welcome_text_0);
            TextView tipText1 = tipDialog.findViewById(R.id.bottom_welcome_text_1);
            TextView tipText2 = tipDialog.findViewById(R.id.bottom_welcome_text_2);
            TextView tipText3 = tipDialog.findViewById(R.id.bottom_welcome_text_3);
            TextView tipText = tipDialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView tipButton = tipDialog.findViewById(R.id.bottom_welcome_text_button_0);
            tipButton.setText(getResources().getString(R.string.tip_text_31));
            TextView tipTitle = tipDialog.findViewById(R.id.bottom_welcome_title_text);
            ((TextView) tipDialog.findViewById(R.id.bottom_welcome_tip_text_top)).setVisibility(View.GONE);
            ImageView tipImage0 = tipDialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView tipImage1 = tipDialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView tipImage2 = tipDialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView tipImage3 = tipDialog.findViewById(R.id.bottom_welcome_image_3);
            ScrollView tipScrollView = tipDialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout tipLayout = tipDialog.findViewById(R.id.bottom_welcome_linear_layout);
            // The sheet's button takes accent 1 and the five welcome views accent 2, matching the
            // main screen's accents.
            tipButton.setBackgroundTintList(themeColorLists[1]);
            View[] welcomeViews = {tipDialog.findViewById(R.id.welcome_view_0),
                    tipDialog.findViewById(R.id.welcome_view_1),
                    tipDialog.findViewById(R.id.welcome_view_2),
                    tipDialog.findViewById(R.id.welcome_view_3),
                    tipDialog.findViewById(R.id.welcome_view_4)};
            for (int i = 0; i < 5; i++) {
                welcomeViews[i].setBackgroundTintList(themeColorLists[2]);
            }
            ColorStateList textList;
            // Day and night each set their own surface and text colours; the button text follows
            // the slot-0 flag with the same inverted test as the accent keys.
            if (dayMode) {
                textList = UnitColorUtils.getFueleconomyColorList(this, R.color.black);
                int black = getResources().getColor(R.color.black);
                tipLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                tipTitle.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, tipText, black);
                tipTitle.setTextColor(black);
                tipText.setTextColor(black);
                tipText0.setTextColor(black);
                tipText1.setTextColor(black);
                tipText2.setTextColor(black);
                tipText3.setTextColor(black);
                if (themeFlags[0]) {
                    tipButton.setTextColor(textList);
                }
            } else {
                textList = UnitColorUtils.getFueleconomyColorList(this, R.color.white);
                ColorStateList.valueOf(getResources().getColor(R.color.black));
                int white = getResources().getColor(R.color.white);
                tipLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                tipTitle.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, tipText, white);
                tipTitle.setTextColor(white);
                tipText.setTextColor(white);
                tipText0.setTextColor(white);
                tipText1.setTextColor(white);
                tipText2.setTextColor(white);
                tipText3.setTextColor(white);
                if (!(themeFlags[0])) {
                    tipButton.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                }
            }
            tipText.setText(getResources().getString(R.string.tip_text_26));
            tipText0.setText(getResources().getString(R.string.tip_text_27));
            tipText1.setText(getResources().getString(R.string.tip_text_28));
            tipText2.setText(getResources().getString(R.string.tip_text_29));
            tipText3.setText(getResources().getString(R.string.tip_text_30));
            tipImage0.setImageResource(R.drawable.tip_image_textture_0);
            tipImage1.setImageResource(R.drawable.tip_image_textture_1);
            tipImage2.setImageResource(R.drawable.tip_image_textture_2);
            tipImage3.setImageResource(R.drawable.tip_image_textture_3);
            tipTitle.setText(getResources().getString(R.string.tip_text_1));
            // The chained helpers receive the button, a BottomTipClickListener with code 15, the
            // dialog and full-width, wrap-content sizes; the attributes object returned last has
            // its windowAnimations set to DialogAnimation.
            CalcHelpers.setDialogBackground(0, ViewHelpers.bindAndShowDialogWindow(tipButton, new BottomTipClickListener(this, tipDialog, tipCount, editor, 15), tipDialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), tipDialog).windowAnimations = R.style.DialogAnimation;
            tipDialog.getWindow().setGravity(Gravity.BOTTOM);
            // One second after the sheet opens, a MassShareImageTask with code 16 runs on the main
            // thread with the sheet's scroll view.
            new Handler(Looper.getMainLooper()).postDelayed(new MassShareImageTask(this, tipScrollView, 16), 1000L);
        }
        // Back presses go through a BackPressCallback with code 23, registered against this
        // activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 23));
    }

    /**
     * Opens the favourite-setup bottom sheet, coloured from the current theme, with change and
     * remove actions and a rotating animation.
     */
    public void open_fav_bottom_dialog(View v) {
        playButtonFeedback();
        Dialog favouriteDialog = new Dialog(this);
        favouriteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        favouriteDialog.setContentView(R.layout.bottom_favourite_setup);

        LinearLayout layout = favouriteDialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView yes_text = favouriteDialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView change_fav_text = favouriteDialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView remove_fav_text = favouriteDialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView title_text = favouriteDialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View view_bottom = favouriteDialog.findViewById(R.id.favourite_setup_view);

        // Change and remove take accent 2, so their text follows themeFlags slot 1; the title and
        // bottom view take accent 1, so the title follows slot 0.
        change_fav_text.setBackgroundTintList(themeColorLists[2]);
        remove_fav_text.setBackgroundTintList(themeColorLists[2]);
        title_text.setBackgroundTintList(themeColorLists[1]);
        view_bottom.setBackgroundTintList(themeColorLists[1]);

        // Day mode: black title only while slot 0 is true and black actions only while slot 1 is
        // true; otherwise the layout colours stay.
        if (dayMode) {
            getResources().getColor(R.color.black);
            yes_text.setTextColor(getResources().getColor(R.color.black));
            layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList blackList = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (themeFlags[0]) {
                title_text.setTextColor(blackList);
            }

            if (themeFlags[1]) {
                change_fav_text.setTextColor(blackList);
                remove_fav_text.setTextColor(blackList);
            }

        } else {
            getResources().getColor(R.color.white);
            ColorStateList blackList = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList whiteList = UnitColorUtils.getFueleconomyColorList(this, R.color.white);
            // Night mode always sets a colour: white while a slot is true, black once it is
            // cleared.
            if (themeFlags[0]) title_text.setTextColor(whiteList);
            else title_text.setTextColor(blackList);

            if (themeFlags[1]) {
                remove_fav_text.setTextColor(whiteList);
                change_fav_text.setTextColor(whiteList);
            } else {
                remove_fav_text.setTextColor(blackList);
                change_fav_text.setTextColor(blackList);
            }
        }

        // Change and remove both use FuelEconomyClickListener with the dialog, distinguished by
        // codes 4 and 0.
        change_fav_text.setOnClickListener(new FuelEconomyClickListener(this, favouriteDialog, 4));
        remove_fav_text.setOnClickListener(new FuelEconomyClickListener(this, favouriteDialog, 0));
        // Lottie animation
        int randomNumber;
        LottieAnimationView lottieAnimationView = favouriteDialog.findViewById(R.id.favourite_lottie_anim);
        // Same rotation as the ad-break sheet but under its own preference key, so the two
        // sequences advance independently.
        randomNumber = preferences.getInt("favourite_setup_random_anim_st", 0) + 1;
        if (randomNumber > 3) randomNumber = 0;
        ScreenHelpers.putIntAndApply(preferences, "favourite_setup_random_anim_st", randomNumber);

        switch (randomNumber) {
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
        // The window is shown with full width and wrap-content height, then given the
        // DialogAnimation style and bottom gravity.
        CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(favouriteDialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), favouriteDialog).windowAnimations = R.style.DialogAnimation;
        favouriteDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Opens the share sheet with text, image and PDF options; only day mode recolours it, night
     * mode keeps the layout's colours.
     */
    public void share_text_image_pdf(View v) {
        playButtonFeedback();
        Dialog shareDialog = new Dialog(this);
        shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shareDialog.setContentView(R.layout.bottom_share_sheet_layout);

        LinearLayout shareMainLayout = shareDialog.findViewById(R.id.share_main_layout);
        LinearLayout shareTextLayout = shareDialog.findViewById(R.id.text_share_layout);
        LinearLayout shareImageLayout = shareDialog.findViewById(R.id.image_share_layout);
        LinearLayout sharePdfLayout = shareDialog.findViewById(R.id.pdf_share_layout);

        TextView chooseText = shareDialog.findViewById(R.id.choose_text);
        TextView shareTextText = shareDialog.findViewById(R.id.text_share_text);
        TextView shareImageText = shareDialog.findViewById(R.id.image_share_text);
        TextView sharePdfText = shareDialog.findViewById(R.id.pdf_share_text);

        ImageView shareTextButton = shareDialog.findViewById(R.id.text_share_image);
        ImageView shareImageButton = shareDialog.findViewById(R.id.image_share_image);
        ImageView sharePdfButton = shareDialog.findViewById(R.id.pdf_share_image);

        if (dayMode) {
            shareMainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

            chooseText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            shareTextLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            shareImageLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            sharePdfLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            chooseText.setTextColor(getResources().getColor(R.color.black));
            shareTextText.setTextColor(getResources().getColor(R.color.black));
            shareImageText.setTextColor(getResources().getColor(R.color.black));
            sharePdfText.setTextColor(getResources().getColor(R.color.black));

            shareTextButton.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            shareImageButton.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            ScreenHelpers.tintImage(getResources(), R.color.black, sharePdfButton);
        }

        // The three options share FuelEconomyClickListener with the dialog and codes 1, 2 and 3.
        shareTextLayout.setOnClickListener(new FuelEconomyClickListener(this, shareDialog, 1));
        shareImageLayout.setOnClickListener(new FuelEconomyClickListener(this, shareDialog, 2));
        sharePdfLayout.setOnClickListener(new FuelEconomyClickListener(this, shareDialog, 3));

        shareDialog.show();
        shareDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(0, shareDialog.getWindow(), shareDialog).windowAnimations = R.style.DialogAnimation;
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    // All the user inputted text rounded
    public final Double roundInput(Double value) {
        // Multiplies value by the number UiHelper2 reads from inputField and rounds the product to
        // four decimals as roundValue does. 'E-' is collapsed first so an exponent sign is not
        // taken as an operator.
        String getText_inputField = inputField.getText().toString().replace("E-", "E");
        boolean arithAdd = false;
        if (getText_inputField.contains("÷") || getText_inputField.contains("×") || getText_inputField.contains("+") || getText_inputField.contains("-"))
            arithAdd = true;
        // Any ÷, × or + gives NaN; a minus is accepted only as the first character with no other
        // minus after it, so '-4' is multiplied while '4-1' and '-4-1' give NaN.
        if (arithAdd) {
            if (getText_inputField.contains("-")) {
                if (!(getText_inputField.contains("÷")) && !(getText_inputField.contains("×")) && !(getText_inputField.contains("+"))) {
                    if (getText_inputField.indexOf("-") == 0) {
                        if (!(getText_inputField.substring(1).contains("-"))) {
                            // Negative path: the same multiply and four-decimal rounding as the
                            // plain path at the end.
                            String getOri = UiHelper2.multiplyDoubles(value, UiHelper2.readDouble(inputField));
                            boolean decimalInt = getOri.contains(".") && (!getOri.contains("E") || getOri.contains("E-"));
                            if (decimalInt) {
                                String[] chunks = getOri.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                                StringBuilder builder = new StringBuilder("");
                                String myCal = "";
                                int roundFifthDigit, fourNumbersAfterDecimal;
                                for (int i = 0; i < chunks.length; i++) {
                                    if (chunks[i].matches("[0-9.]+.")) {
                                        fourNumbersAfterDecimal = chunks[i].indexOf(".");
                                        fourNumbersAfterDecimal += 5;
                                        if (chunks[i].length() > fourNumbersAfterDecimal) {
                                            roundFifthDigit = ActivityHelpers.digitAt(chunks[i], fourNumbersAfterDecimal);
                                            if (roundFifthDigit >= 5) {
                                                chunks[i] = UiHelper2.addToParsedString(chunks[i], 0.0001);
                                                chunks[i] = chunks[i].substring(0, fourNumbersAfterDecimal);
                                            } else {
                                                chunks[i] = chunks[i].substring(0, fourNumbersAfterDecimal);
                                            }
                                        }
                                    }
                                    builder.append(chunks[i]);
                                    myCal = String.valueOf(builder);
                                }
                                value = Double.parseDouble(myCal);
                            } else {
                                value = Double.parseDouble(getOri);
                            }
                        } else {
                            value = Double.parseDouble("NaN");
                        }
                    } else {
                        value = Double.parseDouble("NaN");
                    }
                } else {
                    value = Double.parseDouble("NaN");
                }
            } else {
                value = Double.parseDouble("NaN");
            }
        } else {
            // Plain number: multiply, then round only when the product text has a point and no
            // positive exponent; otherwise parse the product text as is.
            String getOri = UiHelper2.multiplyDoubles(value, UiHelper2.readDouble(inputField));
            boolean decimalInt = getOri.contains(".") && (!getOri.contains("E") || getOri.contains("E-"));
            if (decimalInt) {
                String[] chunks = getOri.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                StringBuilder builder = new StringBuilder("");
                String myCal = "";
                int roundFifthDigit, fourNumbersAfterDecimal;
                for (int i = 0; i < chunks.length; i++) {
                    if (chunks[i].matches("[0-9.]+.")) {
                        fourNumbersAfterDecimal = chunks[i].indexOf(".");
                        fourNumbersAfterDecimal += 5;
                        if (chunks[i].length() > fourNumbersAfterDecimal) {
                            roundFifthDigit = ActivityHelpers.digitAt(chunks[i], fourNumbersAfterDecimal);
                            if (roundFifthDigit >= 5) {
                                chunks[i] = UiHelper2.addToParsedString(chunks[i], 0.0001);
                                chunks[i] = chunks[i].substring(0, fourNumbersAfterDecimal);
                            } else {
                                chunks[i] = chunks[i].substring(0, fourNumbersAfterDecimal);
                            }
                        }
                    }
                    builder.append(chunks[i]);
                    myCal = String.valueOf(builder);
                }
                value = Double.parseDouble(myCal);
            } else {
                value = Double.parseDouble(getOri);
            }
        }
        return value;
    }

    // Rounding value after arthimetic conversion
    public final Double roundValue(Double value) {
        // Rounds value to at most four decimals through its String form. For 6.21504 the fifth
        // decimal 4 is below 5, so it becomes 6.2150 and parses as 6.215; short values like
        // 37.8541 and text without a point such as 'NaN' or 'Infinity' come back unchanged.
        String getOri = String.valueOf(value);
        boolean decimalInt = getOri.contains(".") && (!getOri.contains("E") || getOri.contains("E-"));
        if (decimalInt) {
            // In a negative-exponent form only the mantissa chunk is long enough for the digit
            // check: for '1.234567E-5' the check and cut apply to '1.234567', while 'E-' and '5'
            // are appended as they are.
            String[] chunks = getOri.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            StringBuilder builder = new StringBuilder("");
            String myCal = "";
            int roundFifthDigit, fourNumbersAfterDecimal;
            for (int i = 0; i < chunks.length; i++) {
                if (chunks[i].matches("[0-9.]+.")) {
                    fourNumbersAfterDecimal = chunks[i].indexOf(".");
                    fourNumbersAfterDecimal += 5;
                    if (chunks[i].length() > fourNumbersAfterDecimal) {
                        roundFifthDigit = ActivityHelpers.digitAt(chunks[i], fourNumbersAfterDecimal);
                        if (roundFifthDigit >= 5) {
                            chunks[i] = UiHelper2.addToParsedString(chunks[i], 0.0001);
                            chunks[i] = chunks[i].substring(0, fourNumbersAfterDecimal);
                        } else {
                            chunks[i] = chunks[i].substring(0, fourNumbersAfterDecimal);
                        }
                    }
                }
                builder.append(chunks[i]);
                myCal = String.valueOf(builder);
            }
            value = Double.parseDouble(myCal);
        }
        return value;
    }

    /**
     * Clears the input; updateConversions then sees empty text and sets every row to '0'.
     */
    public void allClrearbutton_push(View v) {
        playButtonFeedback();
        inputField.setText("");
        updateConversions();
    }

    /**
     * Purchasers go straight to MainActivity. Others first try showAdBreak; when it returns true
     * this method returns without starting MainActivity or finishing, otherwise it navigates and
     * finishes.
     */
    public void back_button(View v) {
        playButtonFeedback();
        boolean alreadyPurchased = (preferences = getSharedPreferences("userdata", 0)).getBoolean("alreadypurchased_st", false);
        if (alreadyPurchased) startActivity(new Intent(this, MainActivity.class));
        else {
            if (showAdBreak()) {
                return;
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
        }
        finish();
    }

    public void backspacebutton_push(View v) {
        playButtonFeedback();
        // Deletes the character before the cursor; nothing happens, not even a recalculation, at
        // position 0 or on empty text.
        int cursorPosition = inputField.getSelectionStart();
        int textLength = inputField.getText().length();

        if (cursorPosition != 0 && textLength != 0) {
            // The cast relies on the EditText's editable being a SpannableStringBuilder. The
            // edited text is set back and the cursor moved one left, so '1923' with the cursor at
            // 2 becomes '123' with the cursor at 1.
            SpannableStringBuilder selection = (SpannableStringBuilder) inputField.getText();
            selection.replace(cursorPosition - 1, cursorPosition, "");
            inputField.setText(selection);
            inputField.setSelection(cursorPosition - 1);
            updateConversions();
        }
    }

    /**
     * Operator and digit keys insert a resource string at the cursor and then recalculate; when
     * the inserted operator is one updateConversions rejects, the rows keep their last values
     * until equals is pressed.
     */
    public void dividebutton_push(View v) {
        insertText(getResources().getString(R.string.divideText));
        updateConversions();
    }

    /**
     * If the inserted string adds a second '.', updateConversions resets all rows to '0'.
     */
    public void dotbutton_push(View v) {
        insertText(getResources().getString(R.string.decimalText));
        updateConversions();
    }

    /**
     * Inserts the double-zero string at the cursor in a single step, followed by one
     * recalculation.
     */
    public void doublezerobutton_push(View v) {
        insertText(getResources().getString(R.string.doublezerotext));
        updateConversions();
    }

    /**
     * Unit handlers only store the index; selectParaButton relabels, highlights and recalculates.
     */
    public void eight_para_button_push(View v) {
        selectedParaIndex = 8;
        selectParaButton();
    }

    public void eightbutton_push(View v) {
        insertText(getResources().getString(R.string.eightText));
        updateConversions();
    }

    /**
     * Index 11 is outside 1 to 8: selectParaButton still plays feedback and shows the keypad, then
     * returns at its default branch with labels and rows unchanged. The handlers for 9, 10 and 12
     * to 16 take the same path.
     */
    public void elevation_para_button_push(View v) {
        selectedParaIndex = 11;
        selectParaButton();
    }

    public void fifteen_para_button_push(View v) {
        selectedParaIndex = 15;
        selectParaButton();
    }

    public void five_para_button_push(View v) {
        selectedParaIndex = 5;
        selectParaButton();
    }

    public void fivebutton_push(View v) {
        insertText(getResources().getString(R.string.fiveText));
        updateConversions();
    }

    public void forteen_para_button_push(View v) {
        selectedParaIndex = 14;
        selectParaButton();
    }

    public void four_para_button_push(View v) {
        selectedParaIndex = 4;
        selectParaButton();
    }

    public void fourbutton_push(View v) {
        insertText(getResources().getString(R.string.fourText));
        updateConversions();
    }

    /**
     * Hides the keypad; keyupdownbutton_push and any unit selection bring it back.
     */
    public void keyboarddownbutton_push(View v) {
        playButtonFeedback();
        numberPad.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View v) {
        playButtonFeedback();
        numberPad.setVisibility(View.VISIBLE);
    }

    /**
     * If the inserted string is '-', updateConversions lets it through: a leading minus converts
     * as a negative value and a minus anywhere else shows 'NaN'.
     */
    public void minusbutton_push(View v) {
        insertText(getResources().getString(R.string.subtractText));
        updateConversions();
    }

    public void multiplybutton_push(View v) {
        insertText(getResources().getString(R.string.multiplyText));
        updateConversions();
    }

    public void nine_para_button_push(View v) {
        selectedParaIndex = 9;
        selectParaButton();
    }

    public void ninebutton_push(View v) {
        insertText(getResources().getString(R.string.nineText));
        updateConversions();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked and requestCode is not compared; an empty result
        // array, as when the request is cancelled, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            storagePermissionGranted = true;
        } else {
            storagePermissionGranted = false;
        }
    }

    public void one_para_button_push(View v) {
        selectedParaIndex = 1;
        selectParaButton();
    }

    public void onebutton_push(View v) {
        insertText(getResources().getString(R.string.oneText));
        updateConversions();
    }

    public void opendevloperpagebutton_push(View v) {
        playButtonFeedback();
        // Opens the developer page link from resources through ACTION_VIEW, then finishes this
        // activity.
        Intent openLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage)));
        startActivity(openLinkIntent);
        finish();
    }

    public void plusbutton_push(View v) {
        insertText(getResources().getString(R.string.addText));
        updateConversions();
    }

    public void seven_para_button_push(View v) {
        selectedParaIndex = 7;
        selectParaButton();
    }

    public void sevenbutton_push(View v) {
        insertText(getResources().getString(R.string.sevenText));
        updateConversions();
    }

    public void six_para_button_push(View v) {
        selectedParaIndex = 6;
        selectParaButton();
    }

    public void sixbutton_push(View v) {
        insertText(getResources().getString(R.string.sixText));
        updateConversions();
    }

    public void sixteen_para_button_push(View v) {
        selectedParaIndex = 16;
        selectParaButton();
    }

    public void ten_para_button_push(View v) {
        selectedParaIndex = 10;
        selectParaButton();
    }

    public void tevele_para_button_push(View v) {
        selectedParaIndex = 12;
        selectParaButton();
    }

    public void thirteen_para_button_push(View v) {
        selectedParaIndex = 13;
        selectParaButton();
    }

    public void three_para_button_push(View v) {
        selectedParaIndex = 3;
        selectParaButton();
    }

    public void threebutton_push(View v) {
        insertText(getResources().getString(R.string.threeText));
        updateConversions();
    }

    public void tool_fuel_button(View v) {
        playButtonFeedback();
        SharedPreferences.Editor editor = preferences.edit();
        // Stores activity number 225 under the key onCreate reads for the favourite-star check,
        // then switches to Tool_fuel and finishes.
        editor.putInt("activity_number_selected_st", 225);
        editor.apply();
        startActivity(new Intent(this, Tool_fuel.class));
        finish();
    }

    public void twi_para_button_push(View v) {
        selectedParaIndex = 2;
        selectParaButton();
    }

    public void twobutton_push(View v) {
        insertText(getResources().getString(R.string.twoText));
        updateConversions();
    }

    /**
     * Relabels quantityText from the chosen unit button, resets all eight buttons, highlights the
     * chosen one and recalculates. Feedback and keypad visibility happen first, for any index.
     */
    public final void selectParaButton() {
        playButtonFeedback();
        // getTextSize returns pixels; dividing by scaledDensity gives sp for setTextSize, so a
        // 42-pixel label at 2.625 becomes 16 sp.
        float scale = getResources().getDisplayMetrics().scaledDensity;
        numberPad.setVisibility(View.VISIBLE);
        switch (selectedParaIndex) {
            case 1:
                quantityText.setText(oneParaButton.getText());
                quantityText.setTextSize(TypedValue.COMPLEX_UNIT_SP, oneParaButton.getTextSize() / scale);

                // Reset before highlight, so the previous selection loses its accent background
                // and text colour.
                resetParaButtonColors();

                // The accent resource id is used directly as the background. Text colour: in day
                // mode black while slot 0 is true, else white; in night mode black once slot 0 is
                // cleared, else white. Cases 2 to 8 repeat these steps for their own button.
                oneParaButton.setBackgroundResource(themeColorIds[1]);
                if (dayMode) {
                    if (themeFlags[0]) {
                        oneParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        oneParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!(themeFlags[0])) {
                        oneParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        oneParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 2:
                quantityText.setText(twoParaButton.getText());
                quantityText.setTextSize(TypedValue.COMPLEX_UNIT_SP, twoParaButton.getTextSize() / scale);

                resetParaButtonColors();

                twoParaButton.setBackgroundResource(themeColorIds[1]);
                if (dayMode) {
                    if (themeFlags[0]) {
                        twoParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        twoParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!(themeFlags[0])) {
                        twoParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        twoParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 3:
                quantityText.setText(threeParaButton.getText());
                quantityText.setTextSize(TypedValue.COMPLEX_UNIT_SP, threeParaButton.getTextSize() / scale);

                resetParaButtonColors();

                threeParaButton.setBackgroundResource(themeColorIds[1]);
                if (dayMode) {
                    if (themeFlags[0]) {
                        threeParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        threeParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!(themeFlags[0])) {
                        threeParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        threeParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 4:
                quantityText.setText(fourParaButton.getText());
                quantityText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fourParaButton.getTextSize() / scale);

                resetParaButtonColors();

                fourParaButton.setBackgroundResource(themeColorIds[1]);
                if (dayMode) {
                    if (themeFlags[0]) {
                        fourParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        fourParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!(themeFlags[0])) {
                        fourParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        fourParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 5:
                quantityText.setText(fiveParaButton.getText());
                quantityText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fiveParaButton.getTextSize() / scale);

                resetParaButtonColors();

                fiveParaButton.setBackgroundResource(themeColorIds[1]);
                if (dayMode) {
                    if (themeFlags[0]) {
                        fiveParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        fiveParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!(themeFlags[0])) {
                        fiveParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        fiveParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 6:
                quantityText.setText(sixParaButton.getText());
                quantityText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sixParaButton.getTextSize() / scale);

                resetParaButtonColors();

                sixParaButton.setBackgroundResource(themeColorIds[1]);
                if (dayMode) {
                    if (themeFlags[0]) {
                        sixParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        sixParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!(themeFlags[0])) {
                        sixParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        sixParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 7:
                quantityText.setText(sevenParaButton.getText());
                quantityText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sevenParaButton.getTextSize() / scale);

                resetParaButtonColors();

                sevenParaButton.setBackgroundResource(themeColorIds[1]);
                if (dayMode) {
                    if (themeFlags[0]) {
                        sevenParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        sevenParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!(themeFlags[0])) {
                        sevenParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        sevenParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 8:
                quantityText.setText(eightParaButton.getText());
                quantityText.setTextSize(TypedValue.COMPLEX_UNIT_SP, eightParaButton.getTextSize() / scale);

                resetParaButtonColors();

                eightParaButton.setBackgroundResource(themeColorIds[1]);
                if (dayMode) {
                    if (themeFlags[0]) {
                        eightParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        eightParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!(themeFlags[0])) {
                        eightParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        eightParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            default:
                // Any other index returns before updateConversions, leaving labels and rows
                // unchanged.
                return;
        }
        // Each valid selection ends with a fresh conversion for the new unit.
        updateConversions();
    }

    /**
     * Text colour per mode, black by day and white by night, and the same empty_button_night
     * background for all eight buttons in both modes.
     */
    public final void resetParaButtonColors() {
        if (dayMode) {
            oneParaButton.setTextColor(getResources().getColor(R.color.black));
            twoParaButton.setTextColor(getResources().getColor(R.color.black));
            threeParaButton.setTextColor(getResources().getColor(R.color.black));
            fourParaButton.setTextColor(getResources().getColor(R.color.black));
            fiveParaButton.setTextColor(getResources().getColor(R.color.black));
            sixParaButton.setTextColor(getResources().getColor(R.color.black));
            sevenParaButton.setTextColor(getResources().getColor(R.color.black));
            eightParaButton.setTextColor(getResources().getColor(R.color.black));
        } else {
            oneParaButton.setTextColor(getResources().getColor(R.color.white));
            twoParaButton.setTextColor(getResources().getColor(R.color.white));
            threeParaButton.setTextColor(getResources().getColor(R.color.white));
            fourParaButton.setTextColor(getResources().getColor(R.color.white));
            fiveParaButton.setTextColor(getResources().getColor(R.color.white));
            sixParaButton.setTextColor(getResources().getColor(R.color.white));
            sevenParaButton.setTextColor(getResources().getColor(R.color.white));
            eightParaButton.setTextColor(getResources().getColor(R.color.white));
        }
        oneParaButton.setBackgroundResource(R.drawable.empty_button_night);
        twoParaButton.setBackgroundResource(R.drawable.empty_button_night);
        threeParaButton.setBackgroundResource(R.drawable.empty_button_night);
        fourParaButton.setBackgroundResource(R.drawable.empty_button_night);
        fiveParaButton.setBackgroundResource(R.drawable.empty_button_night);
        sixParaButton.setBackgroundResource(R.drawable.empty_button_night);
        sevenParaButton.setBackgroundResource(R.drawable.empty_button_night);
        eightParaButton.setBackgroundResource(R.drawable.empty_button_night);
    }

    /**
     * Each row is sized by its own text length: 14 characters or fewer 20 sp, 15 to 18 16 sp, 19
     * or more 12 sp; 'Infinity' at 8 characters stays at 20 sp. The input field's thresholds in
     * equal_button are 16 and 18 instead.
     */
    public final void adjustResultTextSize() {
        if (resultOne.getText().length() <= 14) {
            resultOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        } else if (resultOne.getText().length() >= 15 && resultOne.getText().length() <= 18) {
            resultOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else if (resultOne.getText().length() >= 19) {
            resultOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
        if (resultTwo.getText().length() <= 14) {
            resultTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        } else if (resultTwo.getText().length() >= 15 && resultTwo.getText().length() <= 18) {
            resultTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else if (resultTwo.getText().length() >= 19) {
            resultTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
        if (resultThree.getText().length() <= 14) {
            resultThree.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        } else if (resultThree.getText().length() >= 15 && resultThree.getText().length() <= 18) {
            resultThree.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else if (resultThree.getText().length() >= 19) {
            resultThree.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
        if (resultFour.getText().length() <= 14) {
            resultFour.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        } else if (resultFour.getText().length() >= 15 && resultFour.getText().length() <= 18) {
            resultFour.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else if (resultFour.getText().length() >= 19) {
            resultFour.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
        if (resultFive.getText().length() <= 14) {
            resultFive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        } else if (resultFive.getText().length() >= 15 && resultFive.getText().length() <= 18) {
            resultFive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else if (resultFive.getText().length() >= 19) {
            resultFive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
        if (resultSix.getText().length() <= 14) {
            resultSix.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        } else if (resultSix.getText().length() >= 15 && resultSix.getText().length() <= 18) {
            resultSix.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else if (resultSix.getText().length() >= 19) {
            resultSix.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
        if (resultSeven.getText().length() <= 14) {
            resultSeven.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        } else if (resultSeven.getText().length() >= 15 && resultSeven.getText().length() <= 18) {
            resultSeven.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else if (resultSeven.getText().length() >= 19) {
            resultSeven.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
        if (resultEight.getText().length() <= 14) {
            resultEight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        } else if (resultEight.getText().length() >= 15 && resultEight.getText().length() <= 18) {
            resultEight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else if (resultEight.getText().length() >= 19) {
            resultEight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
    }

    public final void requestStoragePermission() {
        // Only API 28 and below ask at runtime for the write permission, with request code 100;
        // later versions, or an existing grant, set the flag to true without a request.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            storagePermissionGranted = false;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        } else {
            storagePermissionGranted = true;
        }
    }

    /**
     * Creates a new MediaPlayer for every press and hands it to MassShareImageTask 200 ms later.
     */
    public final void playButtonFeedback() {
        // Sound plays only when enabled, and the player is started at once.
        if (buttonSoundEnabled) {
            MediaPlayer media = MediaPlayer.create(this, R.raw.button_click_sound);
            if (media.isPlaying()) {
                media.stop();
                media.release();
                media = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            media.start();
            new Handler(Looper.getMainLooper()).postDelayed(new MassShareImageTask(this, media, 18), 200L);
        }
        if (vibrationEnabled) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the vibration happen even when the system-wide
            // touch feedback setting is off; the root layout performs it.
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    public void zerobutton_push(View v) {
        insertText(getResources().getString(R.string.zeroText));
        updateConversions();
    }
}
