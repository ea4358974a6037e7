/*
 * Five input fields take text from an on-screen keypad, five unit spinners set their units, and
 * two result views show quantity and cost, all held in parallel arrays. Keys insert text through
 * appendInput, which also blanks the results. equal_button reads each field through readField,
 * turns it into metres, cubic metres or kilograms with the unit tables, and writes quantity and
 * cost. Spinner positions are stored under asphalt_spinner_id_ keys on every change and restored
 * in onCreate, so each table's order must match its string array. Without a purchase the screen
 * also loads ads, and the static retry methods and showAdBreak share the ad fields.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.ScreenHelpers;

import app.base.BaseActivity;
import app.base.ClickDispatcher;
import app.listeners.AsphaltDialogClickListener;
import app.listeners.AsphaltRevealTask;
import app.listeners.BackPressCallback;
import app.listeners.ButtonTouchListener;
import app.listeners.CalcHelpers;
import app.listeners.EngineerAdCallback3;
import app.listeners.FocusTouchListener;
import app.listeners.NoOpCallback;
import app.listeners.ShareScreenshotTask;
import app.listeners.ViewUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import expression.ExpressionEvaluator;

/**
 * Asphalt calculator screen. Length, width and depth give the volume to pave, or the total volume
 * is entered directly. The volume times the density of compacted hot mix asphalt gives the asphalt
 * quantity, and the quantity times the asphalt rate gives the cost.
 */
public class Engineer_asphalt extends BaseActivity implements AdapterView.OnItemSelectedListener {
    public static final int screenCode = 0;
    /**
     * Density of compacted hot mix asphalt in kg/m³ (145 lb/ft³ × 16.0185).
     */
    public static final double ASPHALT_DENSITY = 2322.7;
    /**
     * Metres per unit of filling_length_unit: mm, cm, m, km, in, ft, yd, mi.
     */
    public static final double[] LENGTH_TO_M = {0.001, 0.01, 1.0, 1000.0, 0.0254, 0.3048, 0.9144, 1609.344};
    /**
     * Cubic metres per unit of filling_volume_unit_value_text: mm³, cm³, m³, km³, in³, ft³, yd³,
     * mi³, 100 ft³.
     */
    public static final double[] VOLUME_TO_M3 = {1e-9, 1e-6, 1.0, 1e9, 1.6387064e-5, 0.028316846592, 0.764554857984, 4168181825.440579, 2.8316846592};
    /**
     * Kilograms per unit of asphalt_weight_unit and asphalt_rate_unit: kg, ton, lb, US ton.
     */
    public static final double[] WEIGHT_TO_KG = {1.0, 1000.0, 0.45359237, 907.18474};

    /**
     * The userdata preferences, opened in onCreate before anything else reads a setting; every
     * stored value of this screen goes through it.
     */
    public SharedPreferences prefs;
    public RelativeLayout mainLayout;
    public FrameLayout bannerContainer;
    public AdView bannerAdView;
    /**
     * True once a banner has loaded; no further banner retries are made then.
     */
    public boolean interstitialShown = false;
    /**
     * bannerHeight is the measured adaptive banner height in pixels, and savedBannerHeight is the
     * height stored under banner_height_st and used as top padding; both stay 0 after a purchase.
     */
    public float bannerHeight = 0, savedBannerHeight = 0;
    /**
     * Reloads made by loadBreakBannerAd; retries stop once it passes 15.
     */
    public int bannerRetryCount = 0;
    /**
     * showAdBreak returns false while this is null.
     */
    public InterstitialAd interstitialAd;
    public boolean interstitialBusy = false;
    /**
     * Loads started by maybeShowInterstitialAd; retries stop once it passes 20.
     */
    public int interstitialCount = 0;
    /**
     * Reused by showAdBreak for the waiting sheet; the tip, share and favourite sheets each build
     * their own Dialog.
     */
    public Dialog dialog;
    /**
     * Read from alreadypurchased_st; when true onCreate sets up no ads and back_button skips the
     * ad break.
     */
    public boolean isPurchased = false;
    public boolean isDayTheme = true;
    public boolean storagePermitted = false;
    public boolean buttonSoundEnabled = false;
    public boolean buttonVibrationEnabled = false;
    /**
     * Screen number stored in activity_number_selected_st, compared with both favourite slots to
     * fill the star.
     */
    public int selectedActivity = 0;
    /**
     * Picks the colour resources theme_color_<n>_1 and theme_color_<n>_2; 2 when nothing is
     * stored.
     */
    public int themeColorIndex = 2;
    /**
     * 0 is the day or night key surface, 1 the theme's main accent and 2 its second accent;
     * applyThemeColors fills all three before any sheet uses them.
     */
    public final ColorStateList[] themeColors = new ColorStateList[3];
    /**
     * The field that keypad input goes to; it keeps its value while no field has focus, so the
     * last focused field keeps receiving input.
     */
    public int selectedFieldIndex = 0;
    /**
     * 0 length, 1 width, 2 depth, 3 total volume, 4 asphalt rate.
     */
    public final EditText[] inputFields = new EditText[5];
    /**
     * 0 length and width unit, 1 depth unit, 2 volume unit, 3 rate unit, 4 quantity unit.
     */
    public final Spinner[] unitSpinners = new Spinner[5];
    /**
     * The defaults index the tables as m for length and width, cm for depth, m³ for volume, ton
     * for rate and ton for quantity; onCreate replaces them with stored positions.
     */
    public final int[] unitSelections = {2, 1, 2, 1, 1};
    /**
     * 0 to 6 are the row labels; 7 holds the asphalt quantity and 8 the asphalt cost.
     */
    public final TextView[] resultViews = new TextView[9];
    /**
     * Hidden and shown again by the keyboard down and up buttons.
     */
    public TableLayout numberButtonTable;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.engineer_asphalt);
        // Together with setShowSoftInputOnFocus(false) below, this keeps the system keyboard away,
        // so the on-screen keypad is the way text reaches the fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mainLayout = findViewById(R.id.mainlayout);
        bannerContainer = findViewById(R.id.bannerContianer);
        prefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        isPurchased = prefs.getBoolean("alreadypurchased_st", false);
        // Ads are set up only without a purchase.
        if (!isPurchased) {
            MobileAds.initialize(this, new NoOpCallback(10));
            bannerAdView = new AdView(this);
            bannerAdView.setAdUnitId(getString(R.string.banneradsid));
            AdRequest adRequest = new AdRequest(CalcHelpers.addContainerView(bannerContainer, bannerAdView));
            DisplayMetrics metrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            // The banner width in dp is the screen width in pixels divided by the density: 1080 px
            // at density 2.75 gives 392.7, which the int cast makes 392.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));
            bannerAdView.setAdSize(adSize);
            // Kept in pixels so onBannerAdLoaded can apply it directly as top padding.
            bannerHeight = adSize.getHeightInPixels(this);
            // The banner loads while invisible, with AsphaltRevealTask code 0 as its listener.
            bannerAdView.setVisibility(View.INVISIBLE);
            bannerAdView.loadAd(adRequest);
            bannerAdView.setAdListener(new AsphaltRevealTask(this, 0));
            // When no_adv_enabled_st is set the interstitial is not loaded, but the banner still
            // is.
            if (!prefs.getBoolean("no_adv_enabled_st", false)) {
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), new AdRequest(new AdRequest.Builder()), new EngineerAdCallback3(this, 0));
            }
            savedBannerHeight = prefs.getFloat("banner_height_st", 0.0f);
            // The layout is padded by the last stored banner height at once; onBannerAdLoaded
            // corrects it once the measured height differs.
            mainLayout.setPadding(0, Math.round(savedBannerHeight), 0, 0);
        }
        dialog = new Dialog(this);

        int[] resultIds = {R.id.text_view_1, R.id.text_view_2, R.id.text_view_3, R.id.text_view_4, R.id.text_view_5, R.id.text_view_6, R.id.text_view_7, R.id.text_view_8, R.id.text_view_9};
        // The order of the id arrays fixes the indices documented on resultViews, inputFields and
        // unitSpinners.
        for (int i = 0; i < resultViews.length; i++) {
            resultViews[i] = (TextView) findViewById(resultIds[i]);
        }
        int[] fieldIds = {R.id.edit_text_1, R.id.edit_text_2, R.id.edit_text_3, R.id.edit_text_4, R.id.edit_text_5};
        int[] spinnerIds = {R.id.spinner_1, R.id.spinner_2, R.id.spinner_3, R.id.spinner_4, R.id.spinner_5};
        for (int i = 0; i < inputFields.length; i++) {
            inputFields[i] = (EditText) findViewById(fieldIds[i]);
            inputFields[i].setShowSoftInputOnFocus(false);
            // Each touch listener gets its field's index i and code 2.
            inputFields[i].setOnTouchListener(new FocusTouchListener(this, i, 2));
            unitSpinners[i] = (Spinner) findViewById(spinnerIds[i]);
        }
        numberButtonTable = (TableLayout) findViewById(R.id.all_number_button);
        // Length takes focus first, matching the default selectedFieldIndex of 0.
        inputFields[0].requestFocus();

        isDayTheme = prefs.getBoolean("dayornight_st", false);
        themeColorIndex = prefs.getInt("theme_color_store_st", 2);
        buttonSoundEnabled = prefs.getBoolean("buttonsound_st", true);
        buttonVibrationEnabled = prefs.getBoolean("buttonvibration_st", false);
        // This must run after the views are looked up and the theme settings read, because it
        // tints those views and the tip sheet below uses themeColors[1].
        applyThemeColors();

        // Spinners 0 and 1 list lengths, 2 volumes, 3 rates and 4 weights; the tables above follow
        // the same order.
        int[] unitArrays = {R.array.filling_length_unit, R.array.filling_length_unit, R.array.filling_volume_unit_value_text, R.array.asphalt_rate_unit, R.array.asphalt_weight_unit};
        for (int i = 0; i < unitSpinners.length; i++) {
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, unitArrays[i], R.layout.spinner_selected_text_font_size_18sp);
            // Drop-down rows use the day or night text layout, chosen from isDayTheme as read
            // above.
            adapter.setDropDownViewResource(isDayTheme ? R.layout.spinner_dropdown_text_day_18sp : R.layout.spinner_dropdown_text_night_18sp);
            unitSpinners[i].setAdapter(adapter);
            // A stored position replaces the default and indexes the unit tables; for example, a
            // stored 5 for spinner 0 means feet, 0.3048 m.
            unitSelections[i] = prefs.getInt("asphalt_spinner_id_" + i, unitSelections[i]);
            unitSpinners[i].setSelection(unitSelections[i]);
            unitSpinners[i].setOnItemSelectedListener(this);
        }

        // The star is filled when this screen's number is in either favourite slot.
        selectedActivity = prefs.getInt("activity_number_selected_st", 0);
        // 233 and 198 are the fallback numbers used when a slot has never been stored.
        if (prefs.getInt("1_favourite_button_st", 233) == selectedActivity || prefs.getInt("2_favourite_button_st", 198) == selectedActivity) {
            ((ImageView) findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
        }

        // The tip sheet appears while the stored count is 0 or 1.
        int[] tipCount = {prefs.getInt("bottom_tip_0_count_st", 0)};
        // tipCount is a one-element array, so ClickDispatcher receives the same counter object
        // together with the editor.
        if (tipCount[0] <= 1) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_welcome);
            TextView doneText = (TextView) dialog.findViewById(R.id.bottom_welcome_text_button_0);
            doneText.setText(getResources().getString(R.string.tip_text_31));
            doneText.setBackgroundTintList(themeColors[1]);
            ((TextView) dialog.findViewById(R.id.bottom_welcome_title_text)).setText(getResources().getString(R.string.tip_text_1));
            ((TextView) dialog.findViewById(R.id.bottom_welcome_tip_text)).setText(getResources().getString(R.string.tip_text_26));
            ((TextView) dialog.findViewById(R.id.bottom_welcome_text_0)).setText(getResources().getString(R.string.tip_text_27));
            ((TextView) dialog.findViewById(R.id.bottom_welcome_text_1)).setText(getResources().getString(R.string.tip_text_28));
            ((TextView) dialog.findViewById(R.id.bottom_welcome_text_2)).setText(getResources().getString(R.string.tip_text_29));
            ((TextView) dialog.findViewById(R.id.bottom_welcome_text_3)).setText(getResources().getString(R.string.tip_text_30));
            // Binds the done text to ClickDispatcher code 3 and shows the sheet at full width. It
            // then sets the slide animation on the window attributes that setDialogBackground
            // returns.
            CalcHelpers.setDialogBackground(0, CalcHelpers.bindClickAndShow(doneText, new ClickDispatcher(this, dialog, tipCount, prefs.edit(), 3), dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT), dialog).windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        // Back presses go to BackPressCallback code 4, which is enabled from the start.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, true, 4));
    }

    /**
     * Tints the screen with the chosen theme's two accent colours and the day or night surface,
     * and attaches the press listeners.
     */
    public final void applyThemeColors() {
        // Accent colours are looked up by resource name; with the default index 2 the names are
        // theme_color_2_1 and theme_color_2_2.
        themeColors[1] = ViewUtils.asphaltColorStates(this, getResources().getIdentifier("theme_color_" + themeColorIndex + "_1", "color", getPackageName()));
        themeColors[2] = ViewUtils.asphaltColorStates(this, getResources().getIdentifier("theme_color_" + themeColorIndex + "_2", "color", getPackageName()));
        themeColors[0] = ViewUtils.asphaltColorStates(this, isDayTheme ? R.color.theme_white_1 : R.color.theme_black_1);
        int textColor = getResources().getColor(isDayTheme ? R.color.black : R.color.white);
        mainLayout.setBackgroundTintList(ViewUtils.asphaltColorStates(this, isDayTheme ? R.color.theme_white_0 : R.color.theme_black_0));
        int[] keyIds = {R.id.keyboard_button_0, R.id.keyboard_button_1, R.id.keyboard_button_2, R.id.keyboard_button_3, R.id.keyboard_button_4, R.id.keyboard_button_5, R.id.keyboard_button_6, R.id.keyboard_button_7, R.id.keyboard_button_8, R.id.keyboard_button_9,
                R.id.keyboard_button_10, R.id.keyboard_button_11, R.id.keyboard_button_12, R.id.keyboard_button_13, R.id.keyboard_button_14, R.id.keyboard_button_15, R.id.keyboard_button_16, R.id.keyboard_button_17, R.id.keyboard_button_18};
        // Index i follows keyIds, so 3 is keyboard_button_3 and 7, 8, 12 and 13 are those numbered
        // buttons; every other key takes the surface colour.
        for (int i = 0; i < keyIds.length; i++) {
            Button button = (Button) findViewById(keyIds[i]);
            // The operator keys take the main accent and the equal key the second accent.
            button.setBackgroundTintList(i == 3 ? themeColors[2] : (i == 7 || i == 8 || i == 12 || i == 13) ? themeColors[1] : themeColors[0]);
            button.setTextColor(textColor);
            button.setOnTouchListener(new ButtonTouchListener(this, 0));
        }
        int[] imageIds = {R.id.keyboard_image_0, R.id.top_bar_button_0, R.id.top_bar_button_1, R.id.top_bar_button_2};
        for (int i = 0; i < imageIds.length; i++) {
            ImageView imageView = (ImageView) findViewById(imageIds[i]);
            imageView.setImageTintList(ColorStateList.valueOf(textColor));
            // keyboard_image_0 gets touch code 1 and the three top bar buttons get code 2.
            imageView.setOnTouchListener(new ButtonTouchListener(this, i == 0 ? 1 : 2));
        }
        ((TextView) findViewById(R.id.title_non_text)).setBackgroundTintList(themeColors[1]);
        for (TextView textView : resultViews) {
            textView.setTextColor(textColor);
        }
        for (EditText editText : inputFields) {
            editText.setTextColor(textColor);
        }
    }

    /**
     * Sound and vibration are checked separately, so one press may play both, either or neither.
     */
    public final void playClickFeedback() {
        if (buttonSoundEnabled) {
            // A new player is created for every press and handed to ShareScreenshotTask code 3,
            // which runs 200 ms later on the main thread.
            MediaPlayer player = MediaPlayer.create(this, R.raw.button_click_sound);
            player.start();
            new Handler(Looper.getMainLooper()).postDelayed(new ShareScreenshotTask(this, player, 3), 200);
        }
        if (buttonVibrationEnabled) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the press vibrate even when the system touch
            // feedback setting is off.
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    public final void requestStoragePermission() {
        // WRITE_EXTERNAL_STORAGE is requested only up to API 28; later versions need none.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            // This stays false until onRequestPermissionsResult reports the user's answer.
            storagePermitted = false;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        } else {
            storagePermitted = true;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled request arrives with no results and leaves storagePermitted false.
        storagePermitted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Inserts value at the cursor of the focused field and clears the shown results.
     */
    public final void appendInput(String value) {
        playClickFeedback();
        // If more than one field reports focus, the last in index order wins; if none does, the
        // previous selectedFieldIndex is kept.
        for (int i = 0; i < inputFields.length; i++) {
            if (inputFields[i].isFocused()) {
                selectedFieldIndex = i;
            }
        }
        EditText field = inputFields[selectedFieldIndex];
        // With no selection getSelectionStart is -1, so the value goes at the end. For example,
        // "12" with the cursor at 1 and value "5" becomes "152", and the cursor moves to 2.
        int cursor = field.getSelectionStart() < 0 ? field.length() : field.getSelectionStart();
        String text = field.getText().toString();
        field.setText(text.substring(0, cursor) + value + text.substring(cursor));
        field.setSelection(cursor + value.length());
        // Every edit blanks the quantity and cost, so no shown result belongs to inputs that have
        // since changed.
        clearResults();
    }

    /**
     * Only the value views 7 and 8 are blanked; the row labels 0 to 6 keep their text.
     */
    public final void clearResults() {
        resultViews[7].setText("");
        resultViews[8].setText("");
    }

    public void onebutton_push(View view) { appendInput("1"); }

    public void twobutton_push(View view) { appendInput("2"); }

    public void threebutton_push(View view) { appendInput("3"); }

    public void fourbutton_push(View view) { appendInput("4"); }

    public void fivebutton_push(View view) { appendInput("5"); }

    public void sixbutton_push(View view) { appendInput("6"); }

    public void sevenbutton_push(View view) { appendInput("7"); }

    public void eightbutton_push(View view) { appendInput("8"); }

    public void ninebutton_push(View view) { appendInput("9"); }

    /**
     * Zero, double zero, the dot and the operators come from string resources; readField
     * recognises ×, ÷, *, /, + and - as operators.
     */
    public void zerobutton_push(View view) { appendInput(getResources().getString(R.string.zeroText)); }

    public void doublezerobutton_push(View view) { appendInput(getResources().getString(R.string.doublezerotext)); }

    public void dotbutton_push(View view) { appendInput(getResources().getString(R.string.decimalText)); }

    public void plusbutton_push(View view) { appendInput(getResources().getString(R.string.addText)); }

    public void minusbutton_push(View view) { appendInput(getResources().getString(R.string.subtractText)); }

    public void multiplybutton_push(View view) { appendInput(getResources().getString(R.string.multiplyText)); }

    public void dividebutton_push(View view) { appendInput(getResources().getString(R.string.divideText)); }

    public void backspacebutton_push(View view) {
        playClickFeedback();
        for (int i = 0; i < inputFields.length; i++) {
            if (inputFields[i].isFocused()) {
                selectedFieldIndex = i;
            }
        }
        EditText field = inputFields[selectedFieldIndex];
        int cursor = field.getSelectionStart() < 0 ? field.length() : field.getSelectionStart();
        // At the start of the field nothing is removed, but the results are still cleared.
        // Otherwise the character before the cursor goes: "152" with the cursor at 2 becomes "12",
        // with the cursor at 1.
        if (cursor > 0) {
            String text = field.getText().toString();
            field.setText(text.substring(0, cursor - 1) + text.substring(cursor));
            field.setSelection(cursor - 1);
        }
        clearResults();
    }

    public void allClrearbutton_push(View view) {
        playClickFeedback();
        // This also empties the volume that equal_button may have written into field 3.
        for (EditText field : inputFields) {
            field.setText("");
        }
        clearResults();
    }

    /**
     * The value of field i: empty counts as 0, and a field holding an expression such as "2×3" is
     * evaluated and written back.
     */
    public final double readField(int i) {
        // Commas are dropped first because formatNumber writes thousands separators, so "1,234.5"
        // reads back as 1234.5.
        String text = inputFields[i].getText().toString().replace(",", "");
        // An empty field counts as 0, so an empty rate gives a cost of 0.
        if (text.length() == 0) {
            return 0;
        }
        // Any operator character, including a leading minus, sends the text through
        // ExpressionEvaluator. For example, "2×3" becomes "2*3", evaluates to 6, and the field
        // then shows "6".
        if (text.matches(".*[÷×*/+-].*")) {
            double value = new ExpressionEvaluator(text.replace("×", "*").replace("÷", "/")).evaluate();
            inputFields[i].setText(formatNumber(value));
            return value;
        }
        // Text that is not a number, such as "1.2.3", throws NumberFormatException, which
        // equal_button catches.
        return Double.parseDouble(text);
    }

    public final String formatNumber(double value) {
        // Rounds to at most two decimals with US separators, whatever the device locale: 1234.567
        // gives "1,234.57" and 3 gives "3".
        return new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    /**
     * Volume from length × width × depth when all three are given, otherwise the total volume as
     * entered; then quantity = volume × density and cost = quantity in the rate's unit × rate.
     */
    public void equal_button(View view) {
        playClickFeedback();
        try {
            // Length and width share spinner 0's unit and depth uses spinner 1's; all three become
            // metres, so 5 with cm selected is 0.05.
            double length = readField(0) * LENGTH_TO_M[unitSelections[0]];
            double width = readField(1) * LENGTH_TO_M[unitSelections[0]];
            double depth = readField(2) * LENGTH_TO_M[unitSelections[1]];
            double volume;
            // A missing or zero dimension falls back to the typed total volume, so a single zero
            // field is enough to use field 3.
            if (length > 0 && width > 0 && depth > 0) {
                volume = length * width * depth;
                // The computed volume is written back in the volume spinner's unit: 10 m × 3 m ×
                // 0.05 m is 1.5 m³, shown as "1.5" with m³ selected or "52.97" with ft³.
                inputFields[3].setText(formatNumber(volume / VOLUME_TO_M3[unitSelections[2]]));
            } else {
                // The typed volume is converted with the volume unit; for example, index 8 counts
                // 2.8316846592 m³ per unit entered.
                volume = readField(3) * VOLUME_TO_M3[unitSelections[2]];
            }
            // The rate is read before the volume check, so an expression typed there is evaluated
            // and written back even when no result follows.
            double rate = readField(4);
            // A negative volume from an expression also ends here with the hint toast.
            if (volume <= 0) {
                Toast.makeText(this, "Enter length, width and depth or the total volume", Toast.LENGTH_SHORT).show();
                return;
            }
            // With the example's 1.5 m³ the mass is 1.5 × 2322.7 = 3484.05 kg; with ton selected
            // for quantity, view 7 shows "3.48".
            double weightKg = volume * ASPHALT_DENSITY;
            resultViews[7].setText(formatNumber(weightKg / WEIGHT_TO_KG[unitSelections[4]]));
            // The cost converts the same mass to the rate spinner's unit before multiplying:
            // 3.48405 ton at a rate of 50 gives "174.2".
            resultViews[8].setText(formatNumber(weightKg / WEIGHT_TO_KG[unitSelections[3]] * rate));
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Invalid input", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner's first child is the shown selection; it may be absent before layout, and it
        // is recoloured for the theme.
        if (parent.getChildAt(0) != null) {
            ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(isDayTheme ? R.color.black : R.color.white));
        }
        SharedPreferences.Editor editor = prefs.edit();
        // All five positions are read and stored on any change, not only the changed spinner's, so
        // the keys asphalt_spinner_id_0 to 4 match the spinners after every call.
        for (int i = 0; i < unitSpinners.length; i++) {
            unitSelections[i] = unitSpinners[i].getSelectedItemPosition();
            editor.putInt("asphalt_spinner_id_" + i, unitSelections[i]);
        }
        editor.apply();
        // Changing a unit blanks the results, since they were worked out with the old units.
        clearResults();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    public void clipboard_button(View view) {
        playClickFeedback();
        // Only the quantity in view 7 is copied, without thousands separators, so "3,484.05"
        // becomes "3484.05".
        if (resultViews[7].length() != 0) {
            String clipboard = resultViews[7].getText().toString().replace(",", "");
            ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", clipboard));
            Toast.makeText(this, clipboard + "\nCopied to clipboard", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT).show();
        }
    }

    public void keyboarddownbutton_push(View view) {
        playClickFeedback();
        numberButtonTable.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View view) {
        playClickFeedback();
        numberButtonTable.setVisibility(View.VISIBLE);
    }

    public void seconddiscount_button(View view) {
        playClickFeedback();
    }

    public void opendevloperpagebutton_push(View view) {
        playClickFeedback();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage))));
        // The screen closes once the browser intent has been started.
        finish();
    }

    public void back_button(View view) {
        playClickFeedback();
        // The purchase flag is read again because it may have changed since onCreate.
        isPurchased = prefs.getBoolean("alreadypurchased_st", false);
        // With no purchase and an interstitial ready, the ad break is shown instead, and this
        // method neither opens MainActivity nor finishes.
        if (isPurchased || !showAdBreak()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    public void share_text_image_pdf(View view) {
        playClickFeedback();
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);
        // Codes 1, 2 and 3 share text, image and pdf.
        dialog.findViewById(R.id.text_share_layout).setOnClickListener(new AsphaltDialogClickListener(this, dialog, 1));
        dialog.findViewById(R.id.image_share_layout).setOnClickListener(new AsphaltDialogClickListener(this, dialog, 2));
        dialog.findViewById(R.id.pdf_share_layout).setOnClickListener(new AsphaltDialogClickListener(this, dialog, 3));
        CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT), dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void open_fav_bottom_dialog(View view) {
        playClickFeedback();
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_favourite_setup);
        TextView resetText1 = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView resetText2 = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        resetText1.setBackgroundTintList(themeColors[2]);
        resetText2.setBackgroundTintList(themeColors[2]);
        // Code 5 stores this screen in favourite slot 1, code 0 in slot 2.
        resetText1.setOnClickListener(new AsphaltDialogClickListener(this, dialog, 5));
        resetText2.setOnClickListener(new AsphaltDialogClickListener(this, dialog, 0));
        // The animation index cycles 1, 2, 3, 0, 1 on successive openings and starts at 1 when
        // nothing is stored.
        int randomNumber = prefs.getInt("favourite_setup_random_anim_st", 0) + 1;
        if (randomNumber > 3) {
            randomNumber = 0;
        }
        ScreenHelpers.putIntAndApply(prefs, "favourite_setup_random_anim_st", randomNumber);
        int[] animations = {R.raw.animation_lottie_1, R.raw.animation_lottie_2, R.raw.animation_lottie_3, R.raw.animation_lottie_4};
        ((LottieAnimationView) dialog.findViewById(R.id.favourite_lottie_anim)).setAnimation(animations[randomNumber]);
        CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT), dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Today's date in the stored date format (3, dd/MM/yyyy, by default).
     */
    public final String getFormattedDate() {
        // The stored format is an index into patterns; for example, 0 gives a two-digit day, a
        // short month name and a four-digit year.
        String[] patterns = {"dd MMM yyyy", "MMM dd yyyy", "MMM dd,yyyy", "dd/MM/yyyy", "MM/dd/yyyy", "dd.MM.yyyy", "dd-MM-yyyy", "yyyy-MM-dd"};
        int format = prefs.getInt("date_format_selected_st", 3);
        // An index outside 0 to 7 returns an empty string instead of throwing.
        if (format < 0 || format >= patterns.length) {
            return "";
        }
        // Locale.ENGLISH keeps month names in English whatever the device language.
        return new SimpleDateFormat(patterns[format], Locale.ENGLISH).format(Calendar.getInstance().getTime());
    }

    /**
     * Pads the screen by the measured banner height when it differs from the stored one.
     */
    public static void onBannerAdLoaded(Engineer_asphalt activity) {
        // This is an exact float comparison: padding and the stored value change only when the
        // measured height differs, as on a first run where the stored value is 0.
        if (activity.savedBannerHeight != activity.bannerHeight) {
            activity.savedBannerHeight = activity.bannerHeight;
            activity.mainLayout.setPadding(0, Math.round(activity.bannerHeight), 0, 0);
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putFloat("banner_height_st", activity.savedBannerHeight);
            editor.apply();
        }
    }

    /**
     * Retries the banner while the screen is shown and none has loaded, at most 16 times.
     */
    public static void loadBreakBannerAd(Engineer_asphalt activity) {
        // Counts 0 to 15 pass the check, so a screen makes at most 16 reloads, and none while the
        // layout is not shown.
        if (!activity.mainLayout.isShown() || activity.bannerRetryCount > 15 || activity.interstitialShown) return;
        activity.bannerRetryCount++;
        activity.bannerAdView.setVisibility(View.INVISIBLE);
        activity.bannerAdView.loadAd(new AdRequest(new AdRequest.Builder()));
        // The new listener uses code 1, where onCreate used code 0.
        activity.bannerAdView.setAdListener(new AsphaltRevealTask(activity, 1));
    }

    /**
     * Retries the interstitial while the screen is shown and no load is in progress, at most 21
     * times.
     */
    public static void maybeShowInterstitialAd(Engineer_asphalt activity) {
        // Counts 0 to 20 pass, so at most 21 loads are made, and none while interstitialBusy is
        // set.
        if (!activity.mainLayout.isShown() || activity.interstitialCount > 20 || activity.interstitialBusy) return;
        activity.interstitialCount++;
        InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitialid), new AdRequest(new AdRequest.Builder()), new EngineerAdCallback3(activity, 1));
    }

    /**
     * Shows the waiting sheet and the interstitial when one is loaded; false when none is ready.
     */
    public final boolean showAdBreak() {
        // Returning false lets back_button go straight to MainActivity.
        if (interstitialAd == null) {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
        // requestWindowFeature has to come before setContentView, as Android requires for window
        // features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_ad_break);
        // The waiting sheet cannot be dismissed with back or an outside tap.
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // ColorDrawable(0) is fully transparent, so only the sheet layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
        window.setGravity(Gravity.BOTTOM);
        // The ad is shown over this activity right after the sheet appears.
        interstitialAd.show(this);
        return true;
    }
}
