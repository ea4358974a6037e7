/*
 * Converts a number entered on an in-app keypad into English words in two forms at once:
 * international grouping (billion, million, thousand) and Indian grouping (crore, lakh, thousand).
 * onCreate reads the "userdata" preferences, sets up banner and interstitial ads unless a purchase
 * flag is stored, calls applyThemeColors, restores the last entry and shows its words. Each keypad
 * press goes through appendDigits or backspacebutton_push. These edit the field, call
 * formatInputField to regroup it through formatWithSeparators, parse the digits into inputValue
 * and call updateWordsDisplay, which turns every three-digit group into words with
 * convertHundreds. The theme arrays that applyThemeColors fills are read again later by the
 * favourite dialog, and static helpers that take the activity as owner handle scale animations, ad
 * reload limits and banner padding.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import builders.StringBuilders;
import util.TextJoiner;
import text.StringHelper;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.listeners.BackPressCallback;
import app.listeners.NoOpCallback;
import app.listeners.LayoutImageShareTask;
import com.google.android.gms.internal.ads.ScreenHelpers;
import app.listeners.ButtonTouchListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import app.base.BaseActivity;

import app.listeners.ActivityHelpers;
import app.listeners.CalcHelpers;
import app.listeners.NumToTextAdCallback;
import app.listeners.NumToTextAdCallback2;
import app.listeners.ShareClickListener;
import app.listeners.UiHelper;
import app.listeners.ViewUtils;


import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.joda.time.DateTime;

public class Fina_num_to_text extends BaseActivity {

    /**
     * onCreate passes this container and the new banner AdView to CalcHelpers.addContainerView
     * before the first load request.
     */
    public FrameLayout bannerContainer;
    /**
     * Not assigned anywhere in this class. showAdBreak treats null as "ad not ready": it logs and
     * returns false, so back_button goes straight to MainActivity.
     */
    public InterstitialAd interstitialAd;
    public Dialog adBreakDialog;
    /**
     * Read as a guard by loadBannerAd, which skips a reload while it is true. No code in this
     * class sets it.
     */
    public boolean bannerLoading = false;
    /**
     * Pixel height of the anchored adaptive banner size computed in onCreate. applyBannerHeight
     * copies it into bannerHeight when the two differ.
     */
    public float bannerHeightNew = 0f;
    /**
     * Top padding in pixels reserved on mainLayout for the banner. It is 0 for purchasers;
     * otherwise onCreate restores it from "banner_height_st" and applyBannerHeight rewrites it.
     */
    public float bannerHeight = 0f;
    /**
     * Counts banner reloads made by loadBannerAd. The check runs before the increment, so counts 0
     * through 15 pass, allowing at most 16 reloads per activity instance.
     */
    public int bannerRetryCount = 0;
    /**
     * Guard read by loadInterstitialAd. Like bannerLoading, it is not set in this class.
     */
    public boolean interstitialLoading = false;
    /**
     * loadInterstitialAd allows a load while this is at most 20 and then increments it, giving at
     * most 21 reloads per activity instance.
     */
    public int interstitialRetryCount = 0;
    public RelativeLayout mainLayout;
    public EditText inputField;
    public TableLayout numberButtonTable;
    public TextView enterNumberText, millionText, millionInWordsText, lakhText, lakhInWordsText;
    public AdView bannerAdView;
    /**
     * commaSeparator is loaded from R.string.comma in onCreate and inserted by
     * formatWithSeparators, whose grouping loops step over it as exactly one character. inputText
     * holds the saved entry only while onCreate restores it.
     */
    public String commaSeparator = "", inputText = "";
    /**
     * onCreate replaces these defaults from preferences. The defaults it reads with are sound on,
     * vibration off, grouping on and darkMode false. storagePermissionGranted is updated by
     * requestStoragePermission and onRequestPermissionsResult.
     */
    public boolean buttonSoundEnabled = false, buttonVibrationEnabled = false, commaEnabled = true, darkMode = true, storagePermissionGranted = false;
    /**
     * Selects the grouping in formatWithSeparators: 1 means groups of three, and any other value
     * means the Indian pattern. onCreate overwrites this field from "numberformat_st" with a
     * default of 1 there.
     */
    public int numberFormat = 2;
    /**
     * Numeric value of the field with separators removed. updateWordsDisplay reads only this
     * value, so every caller sets it first. It is set from digits-only text in the keypad
     * handlers, or reset to 0 when the field is cleared.
     */
    public double inputValue = 0;

    /**
     * Index 1 holds the primary theme tint and index 2 the secondary; both are set by the first
     * switch in applyThemeColors. Index 0 is set only when darkMode is true and tints the plain
     * keypad keys; in light mode it stays null.
     */
    public final ColorStateList[] themeTints = new ColorStateList[3];
    /**
     * Resolved colour ints for the same two theme slots, filled by the second switch in
     * applyThemeColors. Index 0 is never written.
     */
    public final int[] themeColors = new int[3];
    /**
     * Chooses text colour on theme-tinted surfaces: index 0 for surfaces with the primary tint,
     * index 1 for the secondary. With darkMode true, a true flag gives black text; with darkMode
     * false, a false flag gives black text. Both start true, and applyThemeColors only ever sets
     * them to false.
     */
    public final boolean[] themeFlags = new boolean[]{true, true};

    public SharedPreferences prefs;
    /**
     * selectedActivity is compared with the two favourite slots to decide the star icon.
     * animationSpeed becomes the ScaleAnimation duration in milliseconds used by scaleView;
     * applyThemeColors reloads it from "scale_animation_speed_st".
     */
    public int selectedActivity = 0, themeColorIndex = 0, favouriteButtonOne = 0, animationSpeed = 50;
    /**
     * applyThemeColors replaces this initial 0.85 with "scale_down_value_st", read with a default
     * of 0.9.
     */
    public float scaleDownValue = 0.85f;

    /**
     * Holds the word for every value from 0 to 19 at its own index. Each entry starts with a space
     * so pieces can be joined directly, and index 0 is empty so a zero part adds nothing.
     * convertHundreds also indexes it with the hundreds digit.
     */
    public static final String[] UNITS_WORDS = {
            "", " One", " Two", " Three", " Four", " Five", " Six", " Seven", " Eight", " Nine",
            " Ten", " Eleven", " Twelve", " Thirteen", " Fourteen", " Fifteen", " Sixteen",
            " Seventeen", " Eighteen", " Nineteen"
    };
    /**
     * Indexed by the tens digit. convertHundreds reaches it only when the last two digits are 20
     * or more, so only indices 2 to 9 are read.
     */
    public static final String[] TENS_WORDS = {
            "", " Ten", " Twenty", " Thirty", " Forty", " Fifty", " Sixty", " Seventy", " Eighty", " Ninety"
    };

    /**
     * The order matters. The content view and prefs come first, and ads are set up only when
     * "alreadypurchased_st" is false. The views, darkMode and themeColorIndex are loaded before
     * applyThemeColors, which uses all of them. The saved entry is parsed before
     * updateWordsDisplay, so the words match the restored text.
     */
    @SuppressLint({"ClickableViewAccessibility", "SourceLockedOrientationActivity"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fina_num_to_text);
        // Keeps the system keyboard hidden. With setShowSoftInputOnFocus(false) below, the field
        // still shows a caret, but input comes only from the keypad buttons.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mainLayout = findViewById(R.id.mainlayout);
        bannerContainer = findViewById(R.id.bannerContianer);

        prefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);

        // Purchasers skip all ad setup, so bannerAdView stays null for them. loadBannerAd
        // dereferences bannerAdView, so it depends on this branch having run.
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            MobileAds.initialize(this, new NoOpCallback(25));
            bannerAdView = new AdView(this);
            bannerAdView.setAdUnitId(getString(R.string.banneradsid));

            AdRequest adRequest = new AdRequest(CalcHelpers.addContainerView(bannerContainer, bannerAdView));

            // The adaptive banner API takes the width in dp, so the screen width in pixels is
            // divided by density and truncated. For example, 1080 px at density 2.75 gives 392.7,
            // which the cast turns into 392.
            DisplayMetrics metrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            float adWidthPixels = metrics.widthPixels;
            float density = metrics.density;
            int adWidth = (int) (adWidthPixels / density);

            // The adaptive height varies with device and orientation, so it is measured at run
            // time rather than fixed.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            bannerAdView.setAdSize(adSize);
            // Stored in pixels for applyBannerHeight and not applied here. The padding set further
            // down uses the height saved on an earlier run.
            bannerHeightNew = adSize.getHeightInPixels(this);

            bannerAdView.setVisibility(View.INVISIBLE);
            bannerAdView.loadAd(adRequest);
            // This first load uses callback mode 0; loadBannerAd attaches the same callback type
            // with mode 1 for reloads.
            bannerAdView.setAdListener(new NumToTextAdCallback2(this, 0));

            // Reads the same "userdata" file again. A true "no_adv_enabled_st" skips only the
            // interstitial; the banner above is still requested.
            SharedPreferences prefSmartCal = getSharedPreferences("userdata", Context.MODE_PRIVATE);
            if (!prefSmartCal.getBoolean("no_adv_enabled_st", false)) {
                AdRequest interstitialAdRequest = new AdRequest(new AdRequest.Builder());
                // Uses callback mode 0 here; loadInterstitialAd passes mode 1 on reloads.
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), interstitialAdRequest, new NumToTextAdCallback(this, 0));
            }
        }

        // Each showAdBreak call replaces this with a fresh dialog before setting it up.
        adBreakDialog = new Dialog(this);

        // Loaded before any text is regrouped, because formatWithSeparators inserts this string.
        commaSeparator = getResources().getString(R.string.comma);
        enterNumberText = findViewById(R.id.enter_number_v_text);
        millionText = findViewById(R.id.million_v_text);
        millionInWordsText = findViewById(R.id.million_in_text_v_text);
        lakhText = findViewById(R.id.lakh_v_text);
        lakhInWordsText = findViewById(R.id.lakh_in_text_v_text);
        inputField = findViewById(R.id.enter_text);
        inputField.setShowSoftInputOnFocus(false);
        inputField.requestFocus();
        numberButtonTable = findViewById(R.id.all_number_button);
        LinearLayout linearLayoutTop = findViewById(R.id.allbuttonlayout);
        numberButtonTable.setVisibility(View.VISIBLE);

        prefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        selectedActivity = prefs.getInt("activity_number_selected_st", 0);
        favouriteButtonOne = prefs.getInt("1_favourite_button_st", 233);
        int favouriteButtonTwo = prefs.getInt("2_favourite_button_st", 198);

        ImageView favouriteForthButton = findViewById(R.id.top_bar_button_2);

        // The star icon is filled when the stored activity number equals either favourite slot.
        // The slots default to 233 and 198 when they were never saved.
        if (favouriteButtonOne == selectedActivity || favouriteButtonTwo == selectedActivity) {
            favouriteForthButton.setImageResource(R.drawable.star_fill);
        }

        boolean prodSaved = prefs.getBoolean("alreadypurchased_st", false);

        // Purchasers reserve no space. Otherwise the height that applyBannerHeight saved on an
        // earlier run is applied now, so the layout already leaves room for the banner before it
        // loads. A saved value of 0 leaves the default layout.
        if (prodSaved) {
            bannerHeight = 0f;

        } else if (!prodSaved) {
            bannerHeight = prefs.getFloat("banner_height_st", 0f);

            if (bannerHeight != 0) {
                mainLayout.setPadding(0, Math.round(bannerHeight), 0, 0);
                TableLayout.LayoutParams params = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.weight = 1.15f;
                // Converts 5 dp to pixels at the current density, e.g. 15 px at density 3.
                // applyBannerHeight sets the same weight and margins.
                int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                params.setMargins(margin, 0, margin, margin);
                numberButtonTable.setLayoutParams(params);
            }
        }

        // "commaallow_st" decides whether formatInputField regroups the text at all.
        commaEnabled = prefs.getBoolean("commaallow_st", true);
        // Defaults to 1, groups of three, when no preference exists, unlike the field's initial
        // value of 2.
        numberFormat = prefs.getInt("numberformat_st", 1);
        darkMode = prefs.getBoolean("dayornight_st", false);
        themeColorIndex = prefs.getInt("theme_color_store_st", 2);

        // Must run after darkMode and themeColorIndex are loaded, because both the tints and the
        // flags depend on them.
        applyThemeColors();

        buttonSoundEnabled = prefs.getBoolean("buttonsound_st", true);
        buttonVibrationEnabled = prefs.getBoolean("buttonvibration_st", false);

        prefs.getInt("totalappuse_st", 1);
        prefs.getBoolean("reviewdone_st", false);

        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            prefs.getInt("upgpro_st", 2);
        }

        // The saved entry keeps its separators. Only "," is removed before parsing, so "1,234,567"
        // becomes 1234567.0. An empty entry skips parsing and leaves inputValue at 0.
        inputText = prefs.getString("enter_text_num_to_cash_st", "");

        inputField.setText(inputText);

        if (!(inputText.length() == 0)) {

            inputText = inputText.replaceAll(",", "");

            // Double.parseDouble throws NumberFormatException if the remaining text is not a
            // number. The keypad handlers save only text that passed the digits-only check once
            // commas were removed, or an empty string.
            inputValue = Double.parseDouble(inputText);

        }

        // With an empty entry inputValue is 0, so both word views read "Zero".
        updateWordsDisplay();

        // Request focus to set the cursor where left
        inputField.requestFocus();
        // Move the cursor to the end of the text
        inputField.setSelection(inputField.length());

        inputField.setOnTouchListener(new ButtonTouchListener(this, 4));

        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, true, 27));

    }

    /**
     * Each keypad handler passes the text of one string resource to appendDigits, which does the
     * insertion, regrouping and word update. The inserted characters come from resources, not
     * literals.
     */
    public void onebutton_push(View v) {
        appendDigits(getResources().getString(R.string.oneText));
    }

    public void twobutton_push(View v) {
        appendDigits(getResources().getString(R.string.twoText));
    }

    public void threebutton_push(View v) {
        appendDigits(getResources().getString(R.string.threeText));
    }

    public void fourbutton_push(View v) {
        appendDigits(getResources().getString(R.string.fourText));
    }

    public void fivebutton_push(View v) {
        appendDigits(getResources().getString(R.string.fiveText));
    }

    public void sixbutton_push(View v) {
        appendDigits(getResources().getString(R.string.sixText));
    }

    public void sevenbutton_push(View v) {
        appendDigits(getResources().getString(R.string.sevenText));
    }

    public void eightbutton_push(View v) {
        appendDigits(getResources().getString(R.string.eightText));
    }

    public void ninebutton_push(View v) {
        appendDigits(getResources().getString(R.string.nineText));
    }

    public void zerobutton_push(View v) {
        appendDigits(getResources().getString(R.string.zeroText));
    }

    public void doublezerobutton_push(View v) {
        appendDigits(getResources().getString(R.string.doublezerotext));
    }

    public void dotbutton_push(View v) {
        // Inserts the R.string.threezero text. If that leaves anything besides digits once commas
        // are removed, appendDigits keeps inputValue, the words and the saved entry unchanged.
        appendDigits(getResources().getString(R.string.threezero));
    }

    /**
     * Inserts the digits at the caret and regroups the field. Only if the text without commas is
     * all digits does it update inputValue, refresh both word views and save the grouped text
     * under "enter_text_num_to_cash_st". Otherwise the field shows the new text while the words
     * still describe the previous value.
     */
    @SuppressLint("DefaultLocale")
    public final void appendDigits(String digits) {
        playButtonFeedback();
        String text = inputField.getText().toString();
        // This is the caret position from before the press. formatInputField moves the caret to
        // the end afterwards, so a mid-number insert happens only when the user has tapped into
        // the field since the last press.
        int cursorPosition = inputField.getSelectionStart();
        String beforeCursor = text.substring(0, cursorPosition);
        String afterCursor = text.substring(cursorPosition);
        // Rebuilds the text as before + digits + after; %s with plain strings does no number
        // formatting.
        inputField.setText(String.format("%s%s%s", beforeCursor, digits, afterCursor));
        inputField.setSelection(inputField.length());

        // Must run before the digits check. It strips and reinserts separators, so the check and
        // the saved text both see the regrouped form; e.g. "123" plus "4" becomes "1,234" with
        // numberFormat 1.
        formatInputField();

        String textString = ViewUtils.replaceInText(inputField, ",", "");

        // [0-9]+ needs at least one digit, so an empty result fails too. Any dot or other
        // character also fails and leaves inputValue as it was.
        if (textString.matches("[0-9]+") && !(textString.length() == 0)) {

            inputValue = Double.parseDouble(textString);

            updateWordsDisplay();

            SharedPreferences.Editor e = prefs.edit();
            // Saves the grouped text, not the bare digits; onCreate removes commas before parsing
            // it back.
            e.putString("enter_text_num_to_cash_st", inputField.getText().toString());
            e.apply();
        }
    }

    /**
     * Deletes the character left of the caret, then regroups and recomputes like appendDigits.
     * Deleting a separator has no lasting effect: with numberFormat 1 and the caret after the
     * comma in "1,234", removing it gives "1234", and formatInputField regroups that back to
     * "1,234" with the caret at the end.
     */
    public void backspacebutton_push(View v) {

        // One editor serves both save points below. At most one of them runs per press, because an
        // empty field fails the digits check.
        SharedPreferences.Editor e = prefs.edit();

        playButtonFeedback();

        int cursorPosition = inputField.getSelectionStart();
        int textLength = inputField.getText().length();

        // At caret 0 or on an empty field nothing is removed, but the regrouping and checks below
        // still run.
        if ((cursorPosition != 0) && (textLength != 0)) {

            // The field's Editable is cast to SpannableStringBuilder so the character can be
            // removed in place before the text is set back.
            SpannableStringBuilder selection = (SpannableStringBuilder) inputField.getText();
            int backspacePosition = cursorPosition - 1;

            selection.replace(backspacePosition, cursorPosition, "");

            inputField.setText(selection);
            // formatInputField, called next, moves the caret to the end anyway.
            inputField.setSelection(backspacePosition);
        }

        formatInputField();

        String textString = ViewUtils.replaceInText(inputField, ",", "");

        // Uses the same digits-only gate as appendDigits: only passing text updates inputValue,
        // the words and the stored entry.
        if (textString.matches("[0-9]+") && !(textString.length() == 0)) {

            inputValue = Double.parseDouble(textString);

            updateWordsDisplay();

            e.putString("enter_text_num_to_cash_st", inputField.getText().toString());
            e.apply();

        }

        // Removing the last digit resets the words and the stored entry without calling
        // updateWordsDisplay. The views get R.string.zero here, while allClrearbutton_push and
        // updateWordsDisplay set the literal "Zero".
        if (inputField.length() == 0) {
            millionInWordsText.setText(R.string.zero);
            lakhInWordsText.setText(R.string.zero);

            e.putString("enter_text_num_to_cash_st", inputField.getText().toString());
            e.apply();

            // inputValue is reset after the views, so a later updateWordsDisplay also shows zero.
            inputValue = 0.0;
        }
    }

    /**
     * Empties the field and resets inputValue before updateWordsDisplay, so both word views show
     * "Zero". The stored entry is cleared to "", so the next onCreate skips parsing.
     */
    public void allClrearbutton_push(View v) {

        playButtonFeedback();

        inputField.setText("");

        inputValue = 0.0;

        updateWordsDisplay();

        SharedPreferences.Editor e = prefs.edit();

        e.putString("enter_text_num_to_cash_st", "");
        e.apply();

        // Request focus to set the cursor where left
        inputField.requestFocus();
        // Move the cursor to the end of the text
        inputField.setSelection(inputField.length());

    }

    /**
     * When commaEnabled is true, strips commas and splits the text at every boundary between a run
     * of digits or dots and a run of other characters. Each numeric run is regrouped with
     * formatWithSeparators, and the pieces are joined back in order. The caret goes to the end
     * whether or not regrouping ran.
     */
    public final void formatInputField() {

        if (commaEnabled) {
            String text = inputField.getText().toString();
            // Old separators must go first, otherwise formatWithSeparators would count them when
            // locating the decimal point. Only "," is removed here.
            text = text.replace(",", "");
            // The lookbehind and lookahead split between characters without consuming any, so no
            // text is lost: "12+3456" gives "12", "+" and "3456".
            String[] splitText = text.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            String modifiedText = "";
            StringBuilder forLoop = new StringBuilder("");
            int splitTextSize = splitText.length;
            for (int i = 0; i < splitText.length; i++) {
                String addtext = "";
                // A numeric run may contain a dot; "1234.5" is passed whole and grouped only to
                // the left of the dot.
                if (splitText[i].matches("[0-9.]+")) {
                    String value = splitText[i];
                    addtext = formatWithSeparators(value);
                } else if (splitText[i].matches("[0-9]+")) {
                    if (!splitText[i].contains(".")) {
                        String value = splitText[i];
                        addtext = formatWithSeparators(value);
                    } else {
                        addtext = splitText[i];
                    }
                } else {
                    // Non-numeric runs are copied unchanged.
                    addtext = splitText[i];
                }
                forLoop.append(addtext);
                modifiedText = String.valueOf(forLoop);
            }

            // If formatWithSeparators returned "" for an oversized run, that run disappears from
            // the field here.
            inputField.setText(modifiedText);

        }

        inputField.setSelection(inputField.length());
    }

    // numberFormat 1 groups the integer part in threes; any other value uses lakh/crore grouping
    public final String formatWithSeparators(String value) {
        String line = value;
        StringBuilder sbf = new StringBuilder(line);
        // dot defaults to the length, so a digits-only string is grouped as if a decimal point
        // followed its last digit.
        int dec = 0, dot = line.length();
        if (line.contains(".")) {
            dot = line.indexOf(".");
        }
        if (numberFormat == 1) {
            if ((dot >= 0 && dot <= 3)) {
                // dot 0 means the run starts with '.', as in ".5".
                if (dot == 0) {
                    String addzero = CalcHelpers.insertAtIndex(line, 0, "0");
                    line = addzero;
                    return line;
                }

                return line;

            } else if ((dot == 4) || (dot == 7) || (dot == 10) || (dot == 13) || (dot == 16) || (dot == 19) || (dot == 22) || (dot == 25) || (dot == 28) || (dot == 31) || (dot == 34) || (dot == 37) || (dot == 40) || (dot == 43) || (dot == 46) || (dot == 49) || (dot == 52) || (dot == 55) || (dot == 58) || (dot == 61) || (dot == 64) || (dot == 67) || (dot == 70) || (dot == 73) || (dot == 76) || (dot == 79) || (dot == 82) || (dot == 85) || (dot == 88) || (dot == 91) || (dot == 94) || (dot == 97) || (dot == 100)) {
                // Lengths 4, 7, 10 and so on up to 100 leave one leading digit. The first
                // separator goes at index 1 and each later one 4 characters on, while dot moves
                // one place right per insertion. For "1234567": inserting at 1 gives "1,234567"
                // (next index 5, dot 8), inserting at 5 gives "1,234,567" (next 9, dot 9), and the
                // loop ends.
                int i = 1;
                while (i < dot) {
                    dec = dot;
                    sbf.insert(i, commaSeparator);
                    line = sbf.toString();
                    i += 4;
                    dec++;
                    dot = dec;
                }

                return line;

            } else if ((dot == 5) || (dot == 8) || (dot == 11) || (dot == 14) || (dot == 17) || (dot == 20) || (dot == 23) || (dot == 26) || (dot == 29) || (dot == 32) || (dot == 35) || (dot == 38) || (dot == 41) || (dot == 44) || (dot == 47) || (dot == 50) || (dot == 53) || (dot == 56) || (dot == 59) || (dot == 62) || (dot == 65) || (dot == 68) || (dot == 71) || (dot == 74) || (dot == 77) || (dot == 80) || (dot == 83) || (dot == 86) || (dot == 89) || (dot == 92) || (dot == 95) || (dot == 98) || (dot == 101)) {
                // Lengths 5, 8 and so on leave a two-digit leading group. For "12345", inserting
                // at 2 gives "12,345"; then i is 6 and dot is 6, so the loop stops.
                int i = 2;
                while (i < dot) {
                    dec = dot;
                    sbf.insert(i, commaSeparator);
                    line = sbf.toString();
                    i += 4;
                    dec++;
                    dot = dec;
                }

                return line;
            } else if ((dot == 6) || (dot == 9) || (dot == 12) || (dot == 15) || (dot == 18) || (dot == 21) || (dot == 24) || (dot == 27) || (dot == 30) || (dot == 33) || (dot == 36) || (dot == 39) || (dot == 42) || (dot == 45) || (dot == 48) || (dot == 51) || (dot == 54) || (dot == 57) || (dot == 60) || (dot == 63) || (dot == 66) || (dot == 69) || (dot == 72) || (dot == 75) || (dot == 78) || (dot == 81) || (dot == 84) || (dot == 87) || (dot == 90) || (dot == 93) || (dot == 96) || (dot == 99) || (dot == 102)) {
                // Lengths 6, 9 and so on leave a three-digit leading group; "123456" becomes
                // "123,456".
                int i = 3;
                while (i < dot) {
                    dec = dot;
                    sbf.insert(i, commaSeparator);
                    line = sbf.toString();
                    i += 4;
                    dec++;
                    dot = dec;
                }

                return line;
            } else {
                // Integer parts longer than 102 digits land here, and the whole run is replaced by
                // "".
                return "";
            }
        } else {
            // Indian grouping: up to three digits stay unchanged, and longer integer parts are
            // split into pairs from the left with a final group of three.
            if ((dot >= 0 && dot <= 3)) {
                if (dot == 0) {
                    String addzero = CalcHelpers.insertAtIndex(line, 0, "0");
                    line = addzero;
                    return line;
                }

                return line;

            } else if ((dot == 4) || (dot == 6) || (dot == 8) || (dot == 10) || (dot == 12) || (dot == 14) || (dot == 16) || (dot == 18) || (dot == 20) || (dot == 22) || (dot == 24) || (dot == 26) || (dot == 28) || (dot == 30) || (dot == 32) || (dot == 34) || (dot == 36) || (dot == 38) || (dot == 40) || (dot == 42) || (dot == 44) || (dot == 46) || (dot == 48) || (dot == 50) || (dot == 52) || (dot == 54) || (dot == 56) || (dot == 58) || (dot == 60) || (dot == 62) || (dot == 64) || (dot == 66) || (dot == 68) || (dot == 70) || (dot == 72) || (dot == 74) || (dot == 76) || (dot == 78) || (dot == 80) || (dot == 82) || (dot == 84) || (dot == 86) || (dot == 88) || (dot == 90) || (dot == 92) || (dot == 94) || (dot == 96) || (dot == 98) || (dot == 100)) {
                // Even lengths have a single leading digit. The loop inserts a separator after
                // every pair, which also splits the final three digits; dec then points at that
                // extra separator for deleteCharAt below. For "123456", inserts at 1, 4 and 7 give
                // "1,23,45,6"; dec is 9 − 2 = 7, and removing index 7 leaves "1,23,456".
                int dotinc = dot;
                int i = 1;
                while (i < dotinc) {
                    sbf.insert(i, commaSeparator);
                    line = sbf.toString();
                    i += 3;
                    dotinc++;
                }
                // dec lands two places before the dot or the end, where the extra separator sits.
                // With a fraction, "1234.5" becomes "1,23,4.5", and removing index 4 gives
                // "1,234.5".
                if (!line.contains(".")) {
                    if (!line.contains(".")) {
                        dec = line.length() - 2;
                    }
                } else {
                    dec = line.indexOf(".") - 2;
                }

            } else if ((dot == 5) || (dot == 7) || (dot == 9) || (dot == 11) || (dot == 13) || (dot == 15) || (dot == 17) || (dot == 19) || (dot == 21) || (dot == 23) || (dot == 25) || (dot == 27) || (dot == 29) || (dot == 31) || (dot == 33) || (dot == 35) || (dot == 37) || (dot == 39) || (dot == 41) || (dot == 43) || (dot == 45) || (dot == 47) || (dot == 49) || (dot == 51) || (dot == 53) || (dot == 55) || (dot == 57) || (dot == 59) || (dot == 61) || (dot == 63) || (dot == 65) || (dot == 67) || (dot == 69) || (dot == 71) || (dot == 73) || (dot == 75) || (dot == 77) || (dot == 79) || (dot == 81) || (dot == 83) || (dot == 85) || (dot == 87) || (dot == 89) || (dot == 91) || (dot == 93) || (dot == 95) || (dot == 97) || (dot == 99) || (dot == 101)) {
                // Odd lengths start with two digits. For "12345", inserts at 2 and 5 give
                // "12,34,5"; then the separator at index 5 is removed, giving "12,345".
                int dotinc = dot;
                int i = 2;
                while (i < dotinc) {
                    sbf.insert(i, commaSeparator);
                    line = sbf.toString();
                    i += 3;
                    dotinc++;
                }
                if (!line.contains(".")) {
                    if (!line.contains(".")) {
                        dec = line.length() - 2;
                    }
                } else {
                    dec = line.indexOf(".") - 2;
                }

            } else {
                // Integer parts longer than 101 digits return "" here.
                return "";
            }
        }

        // The grouping loop leaves one separator too many just before the last three digits
        sbf.deleteCharAt(dec);

        // Only the two Indian branches reach this point; every other branch returns inside its own
        // block.
        return sbf.toString();
    }

    /**
     * Writes both word views from inputValue. The international view handles values up to
     * 99,999,999,999 and the Indian one up to 9,999,999,999; above its limit a view shows
     * R.string.unused_8, and zero shows "Zero". Each half zero-pads the value to 12 digits, cuts
     * fixed substrings into groups and turns each nonzero group into words with convertHundreds
     * plus its scale word.
     */
    public final void updateWordsDisplay() {
        if (inputValue <= 99999999999d) {
            // Zero skips word building, because every group would be 0 and convertHundreds(0)
            // returns "".
            if (inputValue != 0) {
                String word = Double.toString(inputValue);
                String wordname = "";
                // The 12-digit pattern zero-pads, e.g. 1234567 becomes "000001234567", so every
                // substring index below exists.
                DecimalFormat formatter = new DecimalFormat("000000000000");
                String numberWord = formatter.format(inputValue);

                // Splits into three-digit groups. The 11-digit limit keeps the billion group at 99
                // or less, within what convertHundreds handles. For "000001234567" the groups are
                // 0, 1, 234 and 567, so no billion words are added.
                int billionNum = Integer.parseInt(numberWord.substring(0, 3));
                int millionNum = Integer.parseInt(numberWord.substring(3, 6));
                int thousandHundred = Integer.parseInt(numberWord.substring(6, 9));
                int hundreds = Integer.parseInt(numberWord.substring(9, 12));

                // A zero group is skipped, since convertHundreds(0) is "" and would otherwise
                // leave a bare scale word such as " Billion ".
                if (billionNum != 0) {
                    wordname = UiHelper.concatStrings(wordname, (convertHundreds(billionNum) + " Billion "));
                }
                if (millionNum != 0) {
                    wordname = UiHelper.concatStrings(wordname, (convertHundreds(millionNum) + " Million "));
                }
                if (thousandHundred != 0) {
                    // A thousands group of 1 adds "One Thousand " without the leading space that
                    // convertHundreds(1) would give.
                    if (thousandHundred == 1) {
                        wordname = UiHelper.concatStrings(wordname, "One Thousand ");
                    } else {
                        wordname = UiHelper.concatStrings(wordname, (convertHundreds(thousandHundred) + " Thousand "));
                    }
                }

                // The hundreds group gets no scale word, and a 0 group adds "". Any trailing space
                // from the last scale word is kept, because neither regex below touches the end of
                // the string.
                wordname = wordname + convertHundreds(hundreds);
                // The first regex drops the leading space that every convertHundreds result starts
                // with. The second collapses runs of two or more spaces between words, which
                // appear where a scale word's trailing space meets the next group's leading space.
                wordname = wordname.replaceAll("^\\s+", "");
                wordname = wordname.replaceAll("\\b\\s{2,}\\b", " ");

                millionInWordsText.setText(wordname);
            } else
                millionInWordsText.setText("Zero");
        } else {
            millionInWordsText.setText(R.string.unused_8);
        }

        if (inputValue <= 9999999999d) {
            if (inputValue != 0) {
                String word = Double.toString(inputValue);
                String wordname = "";
                DecimalFormat formatter = new DecimalFormat("000000000000");
                String numberWord = formatter.format(inputValue);

                // The Indian split of the same 12 digits takes 5 for crore, then 2 for lakh, 2 for
                // thousand and 3 for hundreds. 1234567 gives 0, 12, 34 and 567, which become
                // "Twelve Lakh Thirty Four Thousand Five Hundred Sixty Seven". The 10-digit limit
                // keeps crore at 999 or less.
                int croroNum = Integer.parseInt(numberWord.substring(0, 5));
                int lakhNum = Integer.parseInt(numberWord.substring(5, 7));
                int thousandHundred = Integer.parseInt(numberWord.substring(7, 9));
                int hundreds = Integer.parseInt(numberWord.substring(9, 12));

                if (croroNum != 0) {
                    wordname = UiHelper.concatStrings(wordname, (convertHundreds(croroNum) + " Crore "));
                }
                if (lakhNum != 0) {
                    wordname = UiHelper.concatStrings(wordname, (convertHundreds(lakhNum) + " Lakh "));
                }
                if (thousandHundred != 0) {
                    if (thousandHundred == 1) {
                        wordname = UiHelper.concatStrings(wordname, "One Thousand ");
                    } else {
                        wordname = UiHelper.concatStrings(wordname, (convertHundreds(thousandHundred) + " Thousand "));
                    }
                }

                wordname = wordname + convertHundreds(hundreds);

                wordname = wordname.replaceAll("^\\s+", "");
                wordname = wordname.replaceAll("\\b\\s{2,}\\b", " ");

                lakhInWordsText.setText(wordname);
            } else
                lakhInWordsText.setText("Zero");
        } else {
            lakhInWordsText.setText(R.string.unused_8);
        }
    }

    /**
     * Gives words for 0 to 999, with each piece led by a space. If the last two digits are under
     * 20, one UNITS_WORDS entry covers them; otherwise the tens and units words are combined. A
     * nonzero hundreds digit then adds its word and " Hundred" in front. For example, 512 gives "
     * Five Hundred Twelve", 340 gives " Three Hundred Forty" and 0 gives "".
     */
    public static String convertHundreds(int n) {
        String end1, end;
        int numerator1;
        // Under 20 a single lookup covers both digits, e.g. index 12 for 512.
        if (n % 100 < 20) {
            end1 = UNITS_WORDS[n % 100];
            numerator1 = n / 100;
        } else {
            end1 = UNITS_WORDS[n % 10];
            numerator1 = n / 10;
            end1 = StringHelper.concat(new StringBuilder(), TENS_WORDS[numerator1 % 10], end1);
            numerator1 = numerator1 / 10;
        }
        // A value below 100 has no hundreds part, so it returns here.
        if (numerator1 == 0) return end1;
        end = " Hundred" + end1;
        // numerator1 is now the hundreds digit, 1 to 9, used as an index into UNITS_WORDS.
        end1 = UNITS_WORDS[numerator1] + end;
        return end1;
    }

    /**
     * Purchasers go straight to MainActivity, and this activity finishes. Others first try
     * showAdBreak: when it shows an ad this method returns without starting MainActivity or
     * finishing; when no ad is loaded, navigation happens at once.
     */
    public void back_button(View v) {

        playButtonFeedback();

        // Re-reads the purchase flag here, so a value stored after onCreate is seen.
        prefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        boolean prodSaved = prefs.getBoolean("alreadypurchased_st", false);
        Intent intent;
        if (prodSaved) {
            intent = new Intent(this, MainActivity.class);
        } else {
            if (showAdBreak()) {
                return;
            }
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Returns true only after showing both the bottom ad-break dialog and the interstitial; with
     * no interstitial loaded it only logs and returns false. setCancelable(false) makes back
     * presses and outside taps ignored, and nothing in this method dismisses the dialog.
     */
    public final boolean showAdBreak() {
        if (interstitialAd != null) {
            // Create a custom dialog with the provided layout
            adBreakDialog = new Dialog(this);
            adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adBreakDialog.setContentView(R.layout.bottom_ad_break);
            adBreakDialog.setCancelable(false);

            // Initialize UI elements if dark mode is enabled
            if (darkMode) {
                TextView wait = adBreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout linearLayout = adBreakDialog.findViewById(R.id.ad_break_linear_layout);

                wait.setTextColor(getResources().getColor(R.color.black));
                wait.setBackgroundTintList(ColorStateList
                        .valueOf(getResources().getColor(R.color.theme_white_1)));
                linearLayout.setBackgroundTintList(ColorStateList
                        .valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            LottieAnimationView animationView = adBreakDialog.findViewById(R.id.ad_break_lottie_anim);
            // The stored index advances by one per call and wraps after 3, so the four animations
            // rotate 1, 2, 3, 0. With no stored value the first one shown is index 1.
            int r = prefs.getInt("ad_break_random_anim_st", 0);
            // The four animations are kept in a fixed order, so the stored index always maps to
            // the same one.
            int[] rl = new int[]{R.raw.animation_lottie_1, R.raw.animation_lottie_2, R.raw.animation_lottie_3, R.raw.animation_lottie_4};
            r = r + 1;
            if (r > 3) {
                r = 0;
            }
            animationView.setAnimation(rl[r]);
            ScreenHelpers.putIntAndApply(prefs, "ad_break_random_anim_st", r);

            // Show the dialog
            adBreakDialog.show();
            // Set the layout parameters to occupy the whole width and wrap content for height
            adBreakDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            TextJoiner.setWindowBackground(0, adBreakDialog.getWindow());

            adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);

            interstitialAd.show(this);
            return true;

        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }
    
    /**
     * Copies the text of the international words view, not inputValue, so "Zero" or the over-limit
     * text is copied as well.
     */
    public void clipboard_million_button(View v) {
        playButtonFeedback();
        String msg = "";
        // length counts the view's characters, so any text at all passes; the "Empty calculation"
        // toast appears only when the view is blank.
        if (millionInWordsText.length() >= 1) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", millionInWordsText.getText().toString());
            clipboard.setPrimaryClip(clip);
            msg = "Copied to clipboard";
        } else {
            msg = "Empty calculation";
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same as clipboard_million_button, but for the Indian words view.
     */
    public void clipboard_lakh_button(View v) {
        playButtonFeedback();
        String msg = "";
        if (lakhInWordsText.length() >= 1) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", lakhInWordsText.getText().toString());
            clipboard.setPrimaryClip(clip);
            msg = "Copied to clipboard";
        } else {
            msg = "Empty calculation";
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the URL from R.string.devloperpage with ACTION_VIEW, then finishes this activity, so
     * going back from the browser does not return here.
     */
    public void opendevloperpagebutton_push(View v) {
        playButtonFeedback();
        Intent openUrl = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage)));
        startActivity(openUrl);
        finish();
    }


    /**
     * Builds a bottom sheet offering text, image and PDF sharing. Each option gets a
     * ShareClickListener that holds this dialog, with mode 1, 2 or 3 respectively.
     */
    public void share_text_image_pdf(View view) {

        playButtonFeedback();

        Dialog bottomSheetShareDialog = new Dialog(this);
        bottomSheetShareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomSheetShareDialog.setContentView(R.layout.bottom_share_sheet_layout);

        LinearLayout backgroundLinearLayout = bottomSheetShareDialog.findViewById(R.id.share_main_layout);
        LinearLayout textShareLayout = bottomSheetShareDialog.findViewById(R.id.text_share_layout);
        LinearLayout imageShareLayout = bottomSheetShareDialog.findViewById(R.id.image_share_layout);
        LinearLayout pdfShareLayout = bottomSheetShareDialog.findViewById(R.id.pdf_share_layout);

        TextView cardText = bottomSheetShareDialog.findViewById(R.id.choose_text);
        TextView textText = bottomSheetShareDialog.findViewById(R.id.text_share_text);
        TextView imageText = bottomSheetShareDialog.findViewById(R.id.image_share_text);
        TextView pdfText = bottomSheetShareDialog.findViewById(R.id.pdf_share_text);

        ImageView textImage = bottomSheetShareDialog.findViewById(R.id.text_share_image);
        ImageView imageImage = bottomSheetShareDialog.findViewById(R.id.image_share_image);
        ImageView pdfImage = bottomSheetShareDialog.findViewById(R.id.pdf_share_image);

        // In darkMode every surface is tinted white and every label and icon black; otherwise the
        // layout's own colours stay.
        if (darkMode) {
            backgroundLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            cardText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            textShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            imageShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            pdfShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            cardText.setTextColor(getResources().getColor(R.color.black));
            textText.setTextColor(getResources().getColor(R.color.black));
            imageText.setTextColor(getResources().getColor(R.color.black));
            pdfText.setTextColor(getResources().getColor(R.color.black));
            textImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            imageImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            ScreenHelpers.tintImage(getResources(), R.color.black, pdfImage);
        }

        textShareLayout.setOnClickListener(new ShareClickListener(this, bottomSheetShareDialog, 1));

        imageShareLayout.setOnClickListener(new ShareClickListener(this, bottomSheetShareDialog, 2));

        pdfShareLayout.setOnClickListener(new ShareClickListener(this, bottomSheetShareDialog, 3));

        bottomSheetShareDialog.show();
        // Set after show(): the sheet spans the full width, is as tall as its content, and sits at
        // the bottom with the DialogAnimation style.
        bottomSheetShareDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(0, bottomSheetShareDialog.getWindow(), bottomSheetShareDialog).windowAnimations = R.style.DialogAnimation;

        bottomSheetShareDialog.getWindow().setGravity(Gravity.BOTTOM);

    }

    /**
     * Builds the favourite bottom sheet. Its title and two reset buttons use the theme tints and
     * themeFlags from applyThemeColors, so that method must have run first. Reset buttons 1 and 2
     * get ShareClickListener modes 4 and 0; button 0 gets no listener here.
     */
    public void open_fav_bottom_dialog(View view) {

        playButtonFeedback();

        Dialog bottomSheetFavouriteDialog = new Dialog(this);
        bottomSheetFavouriteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomSheetFavouriteDialog.setContentView(R.layout.bottom_favourite_setup);

        LinearLayout backgroundLinearLayout = bottomSheetFavouriteDialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView bottomSheetResetButton0 = bottomSheetFavouriteDialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView bottomSheetResetButton1 = bottomSheetFavouriteDialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView bottomSheetResetButton2 = bottomSheetFavouriteDialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView bottomSheetTitlet = bottomSheetFavouriteDialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View bottomSheetView = bottomSheetFavouriteDialog.findViewById(R.id.favourite_setup_view);

        // With an unmatched theme index these tints stay null, and setBackgroundTintList(null)
        // removes any tint.
        bottomSheetResetButton1.setBackgroundTintList(themeTints[2]);
        bottomSheetResetButton2.setBackgroundTintList(themeTints[2]);
        bottomSheetTitlet.setBackgroundTintList(themeTints[1]);
        bottomSheetView.setBackgroundTintList(themeTints[1]);

        // In darkMode a true flag gives black text and a false one keeps the layout colour.
        // Otherwise a true flag gives white text and a false one black.
        if (darkMode) {
            int blackColor = getResources().getColor(R.color.black);
            bottomSheetResetButton0.setTextColor(getResources().getColor(R.color.black));
            backgroundLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList textStandardDialog = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (themeFlags[0]) {
                bottomSheetTitlet.setTextColor(textStandardDialog);
            }
            if (themeFlags[1]) {
                bottomSheetResetButton1.setTextColor(textStandardDialog);
                bottomSheetResetButton2.setTextColor(textStandardDialog);
            }

        } else {
            int whiteColor = getResources().getColor(R.color.white);
            ColorStateList blackTint = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList whiteTint = ActivityHelpers.numToTextColorStates(this, R.color.white);
            if (themeFlags[0]) {
                bottomSheetTitlet.setTextColor(whiteTint);
            } else {
                bottomSheetTitlet.setTextColor(blackTint);
            }
            if (themeFlags[1]) {
                bottomSheetResetButton2.setTextColor(whiteTint);
                bottomSheetResetButton1.setTextColor(whiteTint);
            } else {
                bottomSheetResetButton2.setTextColor(blackTint);
                bottomSheetResetButton1.setTextColor(blackTint);
            }
        }

        bottomSheetResetButton1.setOnClickListener(new ShareClickListener(this, bottomSheetFavouriteDialog, 4));

        bottomSheetResetButton2.setOnClickListener(new ShareClickListener(this, bottomSheetFavouriteDialog, 0));

        LottieAnimationView animationView = bottomSheetFavouriteDialog.findViewById(R.id.favourite_lottie_anim);
        // Uses the same rotation as showAdBreak but with its own key, so the two dialogs advance
        // independently.
        int r = prefs.getInt("favourite_setup_random_anim_st", 0);
        int[] rl = new int[]{R.raw.animation_lottie_1, R.raw.animation_lottie_2, R.raw.animation_lottie_3, R.raw.animation_lottie_4};
        r = r + 1;
        if (r > 3) {
            r = 0;
        }
        animationView.setAnimation(rl[r]);
        ScreenHelpers.putIntAndApply(prefs, "favourite_setup_random_anim_st", r);

        CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(bottomSheetFavouriteDialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT), bottomSheetFavouriteDialog).windowAnimations = R.style.DialogAnimation;

        bottomSheetFavouriteDialog.getWindow().setGravity(Gravity.BOTTOM);

    }

    public void keyupdownbutton_push(View v) {
        playButtonFeedback();
        numberButtonTable.setVisibility(View.VISIBLE);
    }

    /**
     * GONE hides the keypad table and frees its space for the rest of the layout;
     * keyupdownbutton_push brings it back.
     */
    public void keyboarddownbutton_push(View v) {
        playButtonFeedback();
        numberButtonTable.setVisibility(View.GONE);
    }

    public void plusbutton_push(View v) {

    }

    public void minusbutton_push(View v) {

    }

    public void multiplybutton_push(View v) {

    }

    public void dividebutton_push(View v) {

    }

    public void seconddiscount_button(View v) {

        playButtonFeedback();

    }

    /**
     * Loads the selected theme in two passes over themeColorIndex (0 to 59). The first fills
     * themeTints[1] and [2]; the second fills themeColors and clears themeFlags per theme and
     * darkMode. It then colours the system bars, tints the result area, keypad and top buttons,
     * colours text for darkMode, loads the press-animation settings and attaches a
     * ButtonTouchListener to every button. An index outside 0 to 59 matches no case and leaves the
     * tints and flags unchanged.
     */
    public final void applyThemeColors() {
        // First pass: each case resolves the two colour resources for its index through
        // ActivityHelpers.numToTextColorStates.
        switch (themeColorIndex) {
            case 0: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_0_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_0_2);
                break;
            }

            case 1: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_1_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_1_2);
                break;
            }

            case 2: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_2_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_2_2);
                break;
            }

            case 3: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_3_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_3_2);
                break;
            }

            case 4: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_4_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_4_2);
                break;
            }

            case 5: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_5_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_5_2);
                break;
            }

            case 6: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_6_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_6_2);
                break;
            }

            case 7: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_7_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_7_2);
                break;
            }

            case 8: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_8_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_8_2);
                break;
            }

            case 9: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_9_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_9_2);
                break;
            }

            case 10: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_10_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_10_2);
                break;
            }

            case 11: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_11_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_11_2);
                break;
            }

            case 12: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_12_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_12_2);
                break;
            }

            case 13: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_13_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_13_2);
                break;
            }

            case 14: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_14_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_14_2);
                break;
            }

            case 15: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_15_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_15_2);
                break;
            }

            case 16: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_16_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_16_2);
                break;
            }

            case 17: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_17_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_17_2);
                break;
            }

            case 18: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_18_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_18_2);
                break;
            }

            case 19: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_19_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_19_2);
                break;
            }

            case 20: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_20_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_20_2);
                break;
            }

            case 21: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_21_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_21_2);
                break;
            }

            case 22: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_22_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_22_2);
                break;
            }

            case 23: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_23_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_23_2);
                break;
            }

            case 24: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_24_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_24_2);
                break;
            }

            case 25: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_25_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_25_2);
                break;
            }

            case 26: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_26_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_26_2);
                break;
            }

            case 27: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_27_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_27_2);
                break;
            }

            case 28: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_28_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_28_2);
                break;
            }

            case 29: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_29_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_29_2);
                break;
            }

            case 30: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_30_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_30_2);
                break;
            }

            case 31: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_31_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_31_2);
                break;
            }

            case 32: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_32_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_32_2);
                break;
            }

            case 33: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_33_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_33_2);
                break;
            }

            case 34: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_34_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_34_2);
                break;
            }

            case 35: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_35_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_35_2);
                break;
            }

            case 36: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_36_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_36_2);
                break;
            }

            case 37: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_37_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_37_2);
                break;
            }

            case 38: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_38_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_38_2);
                break;
            }

            case 39: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_39_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_39_2);
                break;
            }

            case 40: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_40_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_40_2);
                break;
            }

            case 41: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_41_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_41_2);
                break;
            }

            case 42: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_42_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_42_2);
                break;
            }

            case 43: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_43_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_43_2);
                break;
            }

            case 44: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_44_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_44_2);
                break;
            }

            case 45: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_45_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_45_2);
                break;
            }

            case 46: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_46_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_46_2);
                break;
            }

            case 47: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_47_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_47_2);
                break;
            }

            case 48: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_48_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_48_2);
                break;
            }

            case 49: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_49_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_49_2);
                break;
            }

            case 50: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_50_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_50_2);
                break;
            }

            case 51: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_51_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_51_2);
                break;
            }

            case 52: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_52_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_52_2);
                break;
            }

            case 53: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_53_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_53_2);
                break;
            }

            case 54: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_54_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_54_2);
                break;
            }

            case 55: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_55_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_55_2);
                break;
            }

            case 56: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_56_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_56_2);
                break;
            }

            case 57: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_57_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_57_2);
                break;
            }

            case 58: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_58_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_58_2);
                break;
            }

            case 59: {
                themeTints[1] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_59_1);
                themeTints[2] = ActivityHelpers.numToTextColorStates(this, R.color.theme_color_59_2);
                break;
            }

        }

        // Second pass: the flags cleared depend on both the theme index and darkMode. Flag 0
        // governs text on primary-tinted keys and flag 1 text on secondary-tinted ones; the keypad
        // loops below and open_fav_bottom_dialog read them. For example, index 12 clears flag 0 in
        // darkMode and flag 1 otherwise.
        switch (themeColorIndex) {
            case 0: {
                themeColors[1] = getResources().getColor(R.color.theme_color_0_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_0_2);
                break;
            }

            case 1: {
                themeColors[1] = getResources().getColor(R.color.theme_color_1_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_1_2);
                break;
            }

            case 2: {
                themeColors[1] = getResources().getColor(R.color.theme_color_2_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_2_2);
                if (darkMode) {
                    themeFlags[1] = false;
                }
                break;
            }

            case 3: {
                themeColors[1] = getResources().getColor(R.color.theme_color_3_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_3_2);
                if (darkMode) {
                    themeFlags[0] = false;
                }
                break;
            }

            case 4: {
                themeColors[1] = getResources().getColor(R.color.theme_color_4_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_4_2);
                if (!darkMode) {
                    themeFlags[1] = false;
                }
                break;
            }

            case 5: {
                themeColors[1] = getResources().getColor(R.color.theme_color_5_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_5_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                }
                break;
            }

            case 6: {
                themeColors[1] = getResources().getColor(R.color.theme_color_6_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_6_2);
                break;
            }

            case 7: {
                themeColors[1] = getResources().getColor(R.color.theme_color_7_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_7_2);
                break;
            }

            case 8: {
                themeColors[1] = getResources().getColor(R.color.theme_color_8_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_8_2);
                break;
            }

            case 9: {
                themeColors[1] = getResources().getColor(R.color.theme_color_9_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_9_2);
                break;
            }

            case 10: {
                themeColors[1] = getResources().getColor(R.color.theme_color_10_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_10_2);
                break;
            }

            case 11: {
                themeColors[1] = getResources().getColor(R.color.theme_color_11_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_11_2);
                break;
            }

            case 12: {
                themeColors[1] = getResources().getColor(R.color.theme_color_12_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_12_2);
                if (darkMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            }

            case 13: {
                themeColors[1] = getResources().getColor(R.color.theme_color_13_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_13_2);
                if (darkMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            }

            case 14: {
                themeColors[1] = getResources().getColor(R.color.theme_color_14_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_14_2);
                if (darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }

            case 15: {
                themeColors[1] = getResources().getColor(R.color.theme_color_15_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_15_2);
                if (darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }

            case 16: {
                themeColors[1] = getResources().getColor(R.color.theme_color_16_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_16_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }

            case 17: {
                themeColors[1] = getResources().getColor(R.color.theme_color_17_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_17_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }

            case 18: {
                themeColors[1] = getResources().getColor(R.color.theme_color_18_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_18_2);
                if (darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }

            case 19: {
                themeColors[1] = getResources().getColor(R.color.theme_color_19_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_19_2);
                if (darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }

            case 20: {
                themeColors[1] = getResources().getColor(R.color.theme_color_20_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_20_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                }
                break;
            }

            case 21: {
                themeColors[1] = getResources().getColor(R.color.theme_color_21_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_21_2);
                if (!darkMode) {
                    themeFlags[1] = false;
                }
                break;
            }

            case 22: {
                themeColors[1] = getResources().getColor(R.color.theme_color_22_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_22_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }

            case 23: {
                themeColors[1] = getResources().getColor(R.color.theme_color_23_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_23_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }

            case 24: {
                themeColors[1] = getResources().getColor(R.color.theme_color_24_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_24_2);
                if (!darkMode) {
                    themeFlags[1] = false;
                }
                break;
            }

            case 25: {
                themeColors[1] = getResources().getColor(R.color.theme_color_25_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_25_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                }
                break;
            }

            case 26: {
                themeColors[1] = getResources().getColor(R.color.theme_color_26_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_26_2);
                if (darkMode) {
                    themeFlags[1] = false;
                }
                break;
            }

            case 27: {
                themeColors[1] = getResources().getColor(R.color.theme_color_27_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_27_2);
                if (darkMode) {
                    themeFlags[0] = false;
                }
                break;
            }

            case 28: {
                themeColors[1] = getResources().getColor(R.color.theme_color_28_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_28_2);
                break;
            }

            case 29: {
                themeColors[1] = getResources().getColor(R.color.theme_color_29_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_29_2);
                break;
            }

            case 30: {
                themeColors[1] = getResources().getColor(R.color.theme_color_30_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_30_2);
                if (darkMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            }

            case 31: {
                themeColors[1] = getResources().getColor(R.color.theme_color_31_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_31_2);
                if (darkMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            }

            case 32: {
                themeColors[1] = getResources().getColor(R.color.theme_color_32_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_32_2);
                if (darkMode) {
                    themeFlags[0] = false;
                }
                break;
            }

            case 33: {
                themeColors[1] = getResources().getColor(R.color.theme_color_33_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_33_2);
                if (darkMode) {
                    themeFlags[1] = false;
                }
                break;
            }

            case 34: {
                themeColors[1] = getResources().getColor(R.color.theme_color_34_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_34_2);
                if (darkMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            }

            case 35: {
                themeColors[1] = getResources().getColor(R.color.theme_color_35_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_35_2);
                if (darkMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            }

            case 36: {
                themeColors[1] = getResources().getColor(R.color.theme_color_36_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_36_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }

            case 37: {
                themeColors[1] = getResources().getColor(R.color.theme_color_37_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_37_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }

            case 38: {
                themeColors[1] = getResources().getColor(R.color.theme_color_38_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_38_2);
                if (!darkMode) {
                    themeFlags[1] = false;
                }
                break;
            }

            case 39: {
                themeColors[1] = getResources().getColor(R.color.theme_color_39_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_39_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                }
                break;
            }

            case 40: {
                themeColors[1] = getResources().getColor(R.color.theme_color_40_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_40_2);
                if (darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }

            case 41: {
                themeColors[1] = getResources().getColor(R.color.theme_color_41_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_41_2);
                if (darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }

            case 42: {
                themeColors[1] = getResources().getColor(R.color.theme_color_42_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_42_2);
                break;
            }

            case 43: {
                themeColors[1] = getResources().getColor(R.color.theme_color_43_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_43_2);
                break;
            }

            case 44: {
                themeColors[1] = getResources().getColor(R.color.theme_color_44_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_44_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }

            case 45: {
                themeColors[1] = getResources().getColor(R.color.theme_color_45_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_45_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }

            case 46: {
                themeColors[1] = getResources().getColor(R.color.theme_color_46_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_46_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }

            case 47: {
                themeColors[1] = getResources().getColor(R.color.theme_color_47_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_47_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }

            case 48: {
                themeColors[1] = getResources().getColor(R.color.theme_color_48_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_48_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                }
                break;
            }

            case 49: {
                themeColors[1] = getResources().getColor(R.color.theme_color_49_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_49_2);
                if (!darkMode) {
                    themeFlags[1] = false;
                }
                break;
            }

            case 50: {
                themeColors[1] = getResources().getColor(R.color.theme_color_50_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_50_2);
                break;
            }

            case 51: {
                themeColors[1] = getResources().getColor(R.color.theme_color_51_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_51_2);
                break;
            }

            case 52: {
                themeColors[1] = getResources().getColor(R.color.theme_color_52_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_52_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }

            case 53: {
                themeColors[1] = getResources().getColor(R.color.theme_color_53_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_53_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }

            case 54: {
                themeColors[1] = getResources().getColor(R.color.theme_color_54_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_54_2);
                if (!darkMode) {
                    themeFlags[1] = false;
                }
                break;
            }

            case 55: {
                themeColors[1] = getResources().getColor(R.color.theme_color_55_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_55_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                }
                break;
            }

            case 56: {
                themeColors[1] = getResources().getColor(R.color.theme_color_56_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_56_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }

            case 57: {
                themeColors[1] = getResources().getColor(R.color.theme_color_57_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_57_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }

            case 58: {
                themeColors[1] = getResources().getColor(R.color.theme_color_58_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_58_2);
                if (darkMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            }

            case 59: {
                themeColors[1] = getResources().getColor(R.color.theme_color_59_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_59_2);
                if (darkMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            }

        }

        int blackColor = getResources().getColor(R.color.black);
        ColorStateList blackTints = ActivityHelpers.numToTextColorStates(this, R.color.black);
        ColorStateList whiteTints = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));

        // Runs only on API 26 and later, the level that added SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.
        // In darkMode both light-bar flags are set and theme_white_0 is passed twice to
        // ScreenHelpers.colorSystemBars. Otherwise both flags are cleared and theme_black_1 is
        // passed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decor = window.getDecorView();
            int blackColorTwo = getResources().getColor(R.color.theme_black_0);

            if (darkMode) {
                // OR adds a flag and AND with its complement removes it; either way, the other
                // visibility bits already on the decor view are kept.
                decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                        | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, getResources().getColor(R.color.theme_white_0), getResources().getColor(R.color.theme_white_0));

            } else {
                decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                        & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                        & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, getResources().getColor(R.color.theme_black_1), getResources().getColor(R.color.theme_black_1));

            }
        }

        // The result area, the title and the million and lakh buttons take the primary tint in
        // both modes.
        View resultScrollView = findViewById(R.id.result_scroll_view);

        resultScrollView.setBackgroundTintList(themeTints[1]);

        // The 19 keys are indexed 0 to 18. The loops below pick colours by index, so reordering
        // this array changes which key gets which colour.
        Button[] allButtonsArray = new Button[]{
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

        ImageView[] topMainThreeButtonsArray = new ImageView[]{
                findViewById(R.id.top_bar_button_0),
                findViewById(R.id.top_bar_button_1),
                findViewById(R.id.top_bar_button_2)
        };

        ImageView[] allInoneImageButtonsArray = new ImageView[]{
                findViewById(R.id.keyboard_image_0)
        };

        ScrollView bottomButtoonLayout = findViewById(R.id.srv_buttonconsist);

        ImageView bottomMillionButton = findViewById(R.id.million_button);
        ImageView bottomLakhButton = findViewById(R.id.lakh_button);
        bottomMillionButton.setBackgroundTintList(themeTints[1]);
        bottomLakhButton.setBackgroundTintList(themeTints[1]);

        TextView titleImageView = findViewById(R.id.title_non_text_0);
        titleImageView.setBackgroundTintList(themeTints[1]);

        // In darkMode, keys 7, 8, 12, 13, 17 and 18 take the primary tint, key 3 the secondary
        // tint, and every other key themeTints[0] (built from theme_white_1) with black text.
        // Black text on the tinted keys, the title and the million and lakh icons depends on the
        // flags.
        if (darkMode) {
            themeTints[0] = ActivityHelpers.numToTextColorStates(this, R.color.theme_white_1);
            for (int i = 0; i < allButtonsArray.length; ++i) {
                if ((i == 7) || (i == 8) || (i == 12) || (i == 13) || (i == 17) || (i == 18) || (i == 19)) {
                    allButtonsArray[i].setBackgroundTintList(themeTints[1]);
                    if (themeFlags[0]) {
                        allButtonsArray[i].setTextColor(blackColor);
                        titleImageView.setTextColor(blackColor);
                        bottomMillionButton.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                        bottomLakhButton.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                    }
                } else if (i == 3) {
                    allButtonsArray[i].setBackgroundTintList(themeTints[2]);
                    if (themeFlags[1]) {
                        allButtonsArray[i].setTextColor(blackColor);
                    }
                } else {
                    allButtonsArray[i].setTextColor(blackColor);
                    allButtonsArray[i].setBackgroundTintList(themeTints[0]);
                }
            }

            // The single image key takes the secondary tint, and its icon turns black under the
            // same flag rule as key 3.
            for (int i = 0; i < allInoneImageButtonsArray.length; ++i) {
                allInoneImageButtonsArray[i].setBackgroundTintList(themeTints[2]);
                if (themeFlags[1]) {
                    allInoneImageButtonsArray[i].setImageTintList(blackTints);
                }
            }

            // darkMode also tints the main layout, the keypad table and the bottom scroll area
            // with theme_white_0.
            mainLayout.setBackgroundTintList(ColorStateList
                    .valueOf(getResources().getColor(R.color.theme_white_0)));

            numberButtonTable.setBackgroundTintList(
                    ColorStateList.valueOf(
                            getResources().getColor(
                                    R.color.theme_white_0)));

            bottomButtoonLayout.setBackgroundTintList(
                    ColorStateList.valueOf(
                            getResources().getColor(
                                    R.color.theme_white_0)));

            // In darkMode the three top-bar buttons get black icons on theme_white_0; in light
            // mode they keep their layout colours.
            for (int i = 0; i < topMainThreeButtonsArray.length; ++i) {
                topMainThreeButtonsArray[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topMainThreeButtonsArray[i].setBackgroundTintList(
                        ColorStateList.valueOf(
                                getResources().getColor(
                                        R.color.theme_white_0)));
            }

        } else {

            // Light mode tints the same keys but leaves the other keys with their layout colours,
            // and turns text black only where a flag was cleared.
            for (int i = 0; i < allButtonsArray.length; ++i) {
                if ((i == 7) || (i == 8) || (i == 12) || (i == 13) || (i == 17) || (i == 18) || (i == 19)) {
                    allButtonsArray[i].setBackgroundTintList(themeTints[1]);
                    if (!themeFlags[0]) {
                        allButtonsArray[i].setTextColor(blackColor);
                        titleImageView.setTextColor(blackColor);
                        bottomMillionButton.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                        bottomLakhButton.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                    }
                } else if (i == 3) {
                    allButtonsArray[i].setBackgroundTintList(themeTints[2]);
                    if (!themeFlags[1]) {
                        allButtonsArray[i].setTextColor(blackColor);
                    }
                }
            }

            for (int i = 0; i < allInoneImageButtonsArray.length; ++i) {
                allInoneImageButtonsArray[i].setBackgroundTintList(themeTints[2]);
                if (!themeFlags[1]) {
                    allInoneImageButtonsArray[i].setImageTintList(blackTints);
                }
            }
        }

        // darkMode also makes all result text black and gives the input and both word views a
        // theme_white_1 background.
        if (darkMode) {

            enterNumberText.setTextColor(getResources().getColor(R.color.black));
            millionText.setTextColor(getResources().getColor(R.color.black));
            millionInWordsText.setTextColor(getResources().getColor(R.color.black));
            lakhText.setTextColor(getResources().getColor(R.color.black));
            lakhInWordsText.setTextColor(getResources().getColor(R.color.black));

            inputField.setTextColor(getResources().getColor(R.color.black));
            inputField.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));

            inputField.setBackgroundResource(R.color.theme_white_1);
            millionInWordsText.setBackgroundResource(R.color.theme_white_1);
            lakhInWordsText.setBackgroundResource(R.color.theme_white_1);

        }

        // Loaded before the touch listeners are attached; scaleView reads animationSpeed as its
        // duration. Both keys have defaults here, 0.9 and 50.
        scaleDownValue = prefs.getFloat("scale_down_value_st", 0.9f);
        animationSpeed = prefs.getInt("scale_animation_speed_st", 50);

        // Listener modes: 0 for the text keys, 1 for the image key, 2 for the three top-bar
        // buttons and 3 for the million and lakh buttons. onCreate gives the input field mode 4.
        for (int i = 0; i < allButtonsArray.length; ++i) {
            allButtonsArray[i].setOnTouchListener(new ButtonTouchListener(this, 0));
        }

        for (int i = 0; i < allInoneImageButtonsArray.length; ++i) {
            allInoneImageButtonsArray[i].setOnTouchListener(new ButtonTouchListener(this, 1));
        }

        for (int i = 0; i < topMainThreeButtonsArray.length; ++i) {
            topMainThreeButtonsArray[i].setOnTouchListener(new ButtonTouchListener(this, 2));
        }

        // Looks up the same million and lakh views that were tinted above as bottomMillionButton
        // and bottomLakhButton.
        ImageView[] topMainTwoImageViewArray = new ImageView[]{
                findViewById(R.id.million_button),
                findViewById(R.id.lakh_button)
        };

        for (int i = 0; i < topMainTwoImageViewArray.length; ++i) {
            topMainTwoImageViewArray[i].setOnTouchListener(new ButtonTouchListener(this, 3));
        }
    }

    /**
     * Scales v from full size to scaleX by scaleY over owner.animationSpeed milliseconds. Any
     * unfinished animation on v is cancelled first, and each new animation starts from scale 1.
     * setFillAfter keeps the final scale until another animation replaces it.
     */
    public static void scaleView(Fina_num_to_text owner, View v, float scaleX, float scaleY) {
        Animation anim = v.getAnimation();
        if (anim != null && !anim.hasEnded()) {
            anim.cancel();
        }
        float middleX = (float) v.getWidth() / 2;
        float middleY = (float) v.getHeight() / 2;
        // The pivot uses ABSOLUTE pixel values, so it sits at the view's centre, e.g. 100 and 40
        // for a 200 by 80 view.
        Animation scaleAnim = new ScaleAnimation(1f, scaleX, 1f, scaleY, Animation.ABSOLUTE, middleX, Animation.ABSOLUTE, middleY);
        scaleAnim.setDuration(owner.animationSpeed);
        scaleAnim.setFillAfter(true);
        v.startAnimation(scaleAnim);
    }

    /**
     * Reloads the banner only while mainLayout is shown, fewer than 16 reloads have happened and
     * bannerLoading is false. The view is hidden again during the load and gets a new callback
     * with mode 1. It needs the bannerAdView created in onCreate's ad branch.
     */
    public static void loadBannerAd(Fina_num_to_text owner) {
        if (owner.mainLayout.isShown() && owner.bannerRetryCount <= 15 && !owner.bannerLoading) {
            owner.bannerRetryCount++;
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            owner.bannerAdView.setVisibility(View.INVISIBLE);
            owner.bannerAdView.loadAd(adRequest);
            owner.bannerAdView.setAdListener(new NumToTextAdCallback2(owner, 1));
        }
    }

    /**
     * Uses the same guard pattern for the interstitial, allowing up to 21 reloads and passing
     * callback mode 1 instead of onCreate's 0.
     */
    public static void loadInterstitialAd(Fina_num_to_text owner) {
        if (owner.mainLayout.isShown() && owner.interstitialRetryCount <= 20 && !owner.interstitialLoading) {
            owner.interstitialRetryCount++;
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            InterstitialAd.load(owner, owner.getResources().getString(R.string.interstitialid), adRequest, new NumToTextAdCallback(owner, 1));
        }
    }

    /**
     * Applies a newly measured banner height: top padding on mainLayout, plus the keypad table
     * layout from onCreate (weight 1.15, 5 dp margins on the left, right and bottom). It saves the
     * height as "banner_height_st" so the next onCreate reserves the space before the banner
     * loads. The floats are compared exactly, and nothing happens when they are equal.
     */
    public static void applyBannerHeight(Fina_num_to_text owner) {
        if (owner.bannerHeight != owner.bannerHeightNew) {
            owner.bannerHeight = owner.bannerHeightNew;
            // Math.round turns the float pixel height into whole pixels, e.g. 137.5 becomes 138.
            owner.mainLayout.setPadding(0, Math.round(owner.bannerHeight), 0, 0);
            TableLayout.LayoutParams params = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1.15f;
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, owner.getResources().getDisplayMetrics());
            params.setMargins(margin, 0, margin, margin);
            owner.numberButtonTable.setLayoutParams(params);
            SharedPreferences.Editor e = owner.prefs.edit();
            e.putFloat("banner_height_st", owner.bannerHeight);
            e.apply();
        }
    }

    /**
     * Builds today's date as text in the layout chosen by "date_format_selected_st" (0 to 7,
     * default 3); any other value gives "". Layouts 0 to 2 use month names, while 3 to 7 are
     * numeric with "/", "." or "-" separators.
     */
    public final String getFormattedDate() {

        int dateRandom = prefs.getInt("date_format_selected_st", 3);

        String[] monthName = new String[]{"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

        Calendar c = Calendar.getInstance();
        // Calendar months are zero-based, so 1 is added and the month indexes monthName directly.
        // The array's index 0 is filler that this code never reads.
        int[] dataTimer = {c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR)};

        String formattedDate;

        switch (dateRandom) {

            case 0: {

                // Single-digit days and months get a leading zero, either from a "0" start string
                // or from separators written as "/0", ".0" or "-0". Years are written as they are.
                String dayText = dataTimer[0] < 10 ? CalcHelpers.appendIntAsString(dataTimer[0], new StringBuilder("0")) : String.valueOf(dataTimer[0]);
                formattedDate = StringBuilders.startWith(dayText, " ").append(monthName[dataTimer[1]]).toString() + " " + dataTimer[2];
                break;

            }

            case 1: {

                StringBuilder monthDay = new StringBuilder();
                monthDay.append(monthName[dataTimer[1]]);
                monthDay.append(dataTimer[0] < 10 ? " 0" : " ");
                formattedDate = CalcHelpers.appendIntAsString(dataTimer[0], monthDay) + " " + dataTimer[2];
                break;

            }

            case 2: {

                StringBuilder monthDay = new StringBuilder();
                monthDay.append(monthName[dataTimer[1]]);
                monthDay.append(dataTimer[0] < 10 ? " 0" : " ");
                formattedDate = StringBuilders.startWith(CalcHelpers.appendIntAsString(dataTimer[0], monthDay), ",").append(dataTimer[2]).toString();
                break;

            }

            case 3: {

                StringBuilder dayMonth = new StringBuilder(dataTimer[0] < 10 ? CalcHelpers.appendIntAsString(dataTimer[0], new StringBuilder("0")) : String.valueOf(dataTimer[0]));
                dayMonth.append(dataTimer[1] < 10 ? "/0" : "/");
                formattedDate = CalcHelpers.appendIntAsString(dataTimer[1], dayMonth) + "/" + dataTimer[2];
                break;

            }

            case 4: {

                StringBuilder monthDay = new StringBuilder(dataTimer[1] < 10 ? CalcHelpers.appendIntAsString(dataTimer[1], new StringBuilder("0")) : String.valueOf(dataTimer[1]));
                monthDay.append(dataTimer[0] < 10 ? "/0" : "/");
                formattedDate = CalcHelpers.appendIntAsString(dataTimer[0], monthDay) + "/" + dataTimer[2];
                break;

            }

            case 5: {

                StringBuilder dayMonth = new StringBuilder(dataTimer[0] < 10 ? CalcHelpers.appendIntAsString(dataTimer[0], new StringBuilder("0")) : String.valueOf(dataTimer[0]));
                dayMonth.append(dataTimer[1] < 10 ? ".0" : ".");
                formattedDate = CalcHelpers.appendIntAsString(dataTimer[2], StringBuilders.startWith(CalcHelpers.appendIntAsString(dataTimer[1], dayMonth), "."));
                break;

            }

            case 6: {

                StringBuilder dayMonth = new StringBuilder(dataTimer[0] < 10 ? CalcHelpers.appendIntAsString(dataTimer[0], new StringBuilder("0")) : String.valueOf(dataTimer[0]));
                dayMonth.append(dataTimer[1] < 10 ? "-0" : "-");
                formattedDate = StringBuilders.startWith(CalcHelpers.appendIntAsString(dataTimer[1], dayMonth), "-").append(dataTimer[2]).toString();
                break;

            }

            case 7: {

                StringBuilder yearMonth = new StringBuilder(String.valueOf(dataTimer[2]));
                yearMonth.append(dataTimer[1] < 10 ? "-0" : "-");
                formattedDate = CalcHelpers.appendIntAsString(dataTimer[1], yearMonth) + (dataTimer[0] < 10 ? "-0" : "-") + dataTimer[0];
                break;

            }

            default:
                formattedDate = "";
                break;

        }

        // Nothing from this block reaches formattedDate. A ParseException is printed, and the
        // method still returns the date built above.
        String stringDataTime = CalcHelpers.appendThreeInts(dataTimer[0], new StringBuilder(), "/", dataTimer[1], "/", dataTimer[2]);
        // dd and MM also parse single-digit values, so this pattern reads the unpadded d/M/yyyy
        // text built just above.
        DateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            DateTime dateTime = new DateTime(simpleDateFormat.parse(stringDataTime).getTime());
            int dayOfWeek = dateTime.getDayOfWeek();

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedDate;

    }

    /**
     * Any request code updates the flag. Only the first result is checked, and an empty result
     * array counts as denied.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            storagePermissionGranted = true;
        } else {
            storagePermissionGranted = false;
        }
    }

    /**
     * On API 28 and below, write access to shared storage is checked and, if denied, requested
     * with request code 100; the flag stays false until onRequestPermissionsResult reports the
     * answer. On API 29 and above the flag is set to true without asking.
     */
    public final void requestStoragePermission() {

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                storagePermissionGranted = false;
                // Permission is not granted
                ActivityCompat.requestPermissions(Fina_num_to_text.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        100);

            } else {
                storagePermissionGranted = true;
            }
        } else {
            storagePermissionGranted = true;
        }
    }

    /**
     * Creates a new MediaPlayer on every press and posts a LayoutImageShareTask holding it to the main
     * thread, to run 200 ms later. Vibration uses FLAG_IGNORE_GLOBAL_SETTING, so it follows the
     * app setting even when the system haptic setting is off.
     */
    public final void playButtonFeedback() {
        // Sound and vibration run independently, so a press can play either, both or neither, as
        // set by the preferences read in onCreate.
        if (buttonSoundEnabled) {
            MediaPlayer mp = MediaPlayer.create(this, R.raw.button_click_sound);
            if (mp.isPlaying()) {
                mp.stop();
                mp.release();
                mp = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            mp.start();
            new Handler(Looper.getMainLooper()).postDelayed(new LayoutImageShareTask(this, mp, 9), 200);
        }

        if (buttonVibrationEnabled) {
            mainLayout.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }
}
