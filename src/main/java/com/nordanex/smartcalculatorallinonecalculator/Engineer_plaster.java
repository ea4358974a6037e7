package com.nordanex.smartcalculatorallinonecalculator;

import app.listeners.BackPressCallback;

import android.animation.ObjectAnimator;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.ScreenHelpers;

import app.base.BaseActivity;
import app.base.ClickDispatcher;

import app.listeners.CalcHelpers;
import app.listeners.EngineerMenuClickListener;
import app.listeners.EngineerPlasterBannerTask;
import app.listeners.FocusTouchListener;
import app.listeners.NoOpCallback;
import app.listeners.PlasterAdCallback;
import app.listeners.ButtonTouchListener;
import app.listeners.ScrollToBottomRunnable3;
import app.listeners.SettingsRedirectListener;
import app.listeners.ShareScreenshotTask;
import app.listeners.ViewUtils;

import expression.ExpressionEvaluator;

import util.TextJoiner;

import app.util.ValueHelpers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.joda.time.DateTime;

/**
 * Implements OnItemSelectedListener itself, so all nine spinners report to the one onItemSelected
 * below. Every public method that takes a View starts with button_sound_or_vibration_on, either
 * directly or through appendInput, so each key or menu press gives the same sound and haptic
 * feedback before its own action.
 */
public class Engineer_plaster extends BaseActivity implements AdapterView.OnItemSelectedListener {
    public static final int INITIAL_VALUE = 0;
    /**
     * Checked by showAdBreakDialog: a null value means no interstitial is ready, and back_button
     * then navigates to MainActivity at once instead of showing the ad-break dialog.
     */
    public InterstitialAd interstitialAd;
    /**
     * Receives the AdView in onCreate through CalcHelpers.addContainerView, and only in the branch
     * taken when no purchase flag is stored.
     */
    public FrameLayout bannerContainer;
    /**
     * Null when the purchase flag was already set at start-up, because onCreate creates it only in
     * the unpurchased branch; reloadBanner dereferences it, so that helper is only usable after
     * that branch ran.
     */
    public AdView adView;
    /**
     * Root layout. Its top padding reserves room for the banner, its isShown state gates both
     * retry helpers so no ad request goes out while the screen is hidden, and it also performs the
     * haptic feedback for key presses.
     */
    public RelativeLayout mainLayout;
    /**
     * Created once in onCreate and reused by every showAdBreakDialog call, which fills and shows
     * this same instance.
     */
    public Dialog adBreakDialog;
    /**
     * The "userdata" preferences. onCreate assigns it before apply_theme, which reads the
     * press-animation settings from it, and before any handler that saves spinner positions, entry
     * 8 or animation indexes.
     */
    public SharedPreferences ss;
    /**
     * Result panel; apply_theme tints it with sta[1], and equal_button scrolls button_scroll_view
     * to this view's top once the results are written.
     */
    public View result_scroll_view;
    public ScrollView button_scroll_view;
    /**
     * The on-screen keypad. equal_button and keyboarddownbutton_push hide it, keyupdownbutton_push
     * shows it again, and both onCreate and updateBannerHeight replace its layout parameters when
     * a banner height is applied.
     */
    public TableLayout all_number_button;
    /**
     * Rows 0 to 2 hold the separate-entry inputs and row 3 the single-value input, and the two
     * mode handlers keep exactly one side visible. Both handlers test hide_tbr_0.isShown() to
     * learn which mode the screen is currently in.
     */
    public TableRow hide_tbr_0, hide_tbr_1, hide_tbr_2, hide_tbr_3;
    /**
     * volume_cal_text receives volume_stored rescaled by spinner 8 in equal_button; the two
     * wall_cal_mode texts act as mode tabs and swap their tint and text colour whenever the mode
     * changes.
     */
    public TextView volume_text, volume_cal_text, wall_cal_mode_text_1, wall_cal_mode_text_2;
    /**
     * reloadBanner only starts a retry while this is false.
     */
    public boolean bannerLoaded = false;
    /**
     * bannerHeight is the adaptive banner's pixel height computed in onCreate; savedBannerHeight
     * is the height last applied as padding and persisted, so updateBannerHeight only relayouts
     * when the two differ.
     */
    public float bannerHeight = 0, savedBannerHeight = 0;
    /**
     * Banner retry counter, read and bumped by reloadBanner; once it is above 15 no further
     * reloads start.
     */
    public int attempts = 0;
    /**
     * showInterstitial skips a new load while this is true, so a pending load is not overlapped by
     * another request.
     */
    public boolean interstitialLoading = false;
    /**
     * Interstitial retry counter; showInterstitial stops starting loads once it is above 20.
     */
    public int interstitialAttempts = 0;
    /**
     * Read from "alreadypurchased_st" in onCreate and re-read in back_button. It selects the
     * mode-tab colours, whether volume_mode switches modes or shows the upgrade sheet, and whether
     * back_button tries the ad-break dialog.
     */
    public boolean isPurchased = false;
    /**
     * Separator that groupDigits inserts, loaded from R.string.comma in onCreate. groupDigits
     * steps its insert position as if the separator were one character, and addCommas strips only
     * "," before regrouping.
     */
    public String number_with_comma = "";
    /**
     * Loaded from preferences in onCreate, with sound defaulting to on and vibration to off;
     * button_sound_or_vibration_on checks both on every press.
     */
    public boolean buttonsound_on_off = false, buttonvibration_on_off = false;
    /**
     * Grouping style for groupDigits: 1 gives groups of three digits, any other value gives a last
     * group of three and groups of two before it. onCreate replaces the initial 2 with the stored
     * value, which defaults to 1.
     */
    public int number_format = 2;
    /**
     * When false, addCommas returns its input untouched, so no separators appear in any field or
     * result.
     */
    public boolean commaallow = true;
    /**
     * True selects the day colour set. The field starts true, but onCreate reads it with a default
     * of false, so with nothing stored the screen starts in night colours.
     */
    public boolean dayornight_screen = true;
    /**
     * Index into editTexts of the field that key presses edit. It changes only when some field
     * reports focus, so with no field focused the previous index, initially 0, is edited.
     */
    public int selected_position_focused = 0;
    /**
     * True while the separate entries are shown; equal_button, appendInput and
     * backspacebutton_push then clear editTexts[3], which equal_button recomputes. False makes
     * them clear editTexts 0 to 2 instead, so editTexts[3] is used as typed.
     */
    public boolean measurement_mode = true;
    /**
     * Twenty-one views bound in onCreate. Indices 15 to 19 hold computed results and are cleared
     * on each edit, index 20 shows the unit label for spinner 0, and apply_theme gives indices 15
     * and up a background in day mode.
     */
    public final TextView[] textViews = new TextView[]{null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,};
    /**
     * Eleven inputs whose roles follow from equal_button: 0 and 1 are multiplied, 2 enters through
     * subtractDoubleFromString, 3 is the typed alternative to that product, 4 scales the result, 5
     * and 6 form a two-part ratio, 7 is a percentage, 8 is a factor prefilled from preferences, 9
     * and 10 feed the count and weight results.
     */
    public final EditText[] editTexts = new EditText[]{null, null, null, null, null, null, null, null, null, null, null};
    /**
     * Nine unit selectors bound in onCreate; their selected positions are mirrored in
     * spinner_id_store.
     */
    public final Spinner[] spinners = new Spinner[]{null, null, null, null, null, null, null, null, null};
    /**
     * Selected position of each spinner, read by the switches in equal_button. The initial values
     * equal the defaults onCreate uses when reading "plaster_spinner_id_0" to "_8", and
     * onItemSelected refreshes and saves all nine at once.
     */
    public final int[] spinner_id_store = new int[]{2, 2, 2, 0, 0, 2, 2, 2, 2};
    /**
     * Working copies of the inputs with "," removed, rewritten in place by equal_button as
     * expressions are evaluated and unit factors applied. After equal_button's first loop every
     * entry except possibly 8 holds non-empty text.
     */
    public final String[] editTextsStore = new String[]{"", "", "", "", "", "", "", "", "", "", "",};
    /**
     * Intermediate results of equal_button, reset to zero at the start of each run. volume_stored
     * holds the base value after entry 2 is applied, area_stored that value combined with entry 4,
     * and sand_quantity the product with entries 8 and 7; the _calculate fields hold the
     * display-unit versions.
     */
    public Double volume_stored = 0.00;
    public Double volume_calculate = 0.00;
    public Double area_stored = 0.00;
    public Double area_calculate = 0.00;
    public Double sand_quantity = 0.00;
    /**
     * Set by checkStoragePermission and updated by onRequestPermissionsResult.
     */
    public boolean storagePermissionGranted = false;
    /**
     * Theme index read in onCreate with default 2; apply_theme knows 0 to 59 and leaves sta[1] and
     * sta[2] null and colorr at 0 for any other value.
     */
    public int theme_store = 0;
    /**
     * sta[1] and sta[2] are the theme's two tints from apply_theme; sta[0] is assigned only in day
     * mode, for the plain keypad keys.
     */
    public final ColorStateList[] sta = new ColorStateList[3];
    /**
     * Plain colour values matching sta[1] and sta[2], set in apply_theme's second switch; index 0
     * is never assigned here.
     */
    public final int[] colorr = new int[3];
    /**
     * Contrast flags: index 0 governs text on sta[1] backgrounds and index 1 on sta[2]
     * backgrounds. In day mode a true flag means black text, in night mode a false flag does.
     * apply_theme only ever clears them, so the result depends on both starting true.
     */
    public final boolean[] themedptk = new boolean[]{true, true};
    /**
     * Value of "activity_number_selected_st"; onCreate compares it with both favourite slots to
     * decide whether the star icon is filled.
     */
    public int activity_number_selected = 0;
    public int favourite_1_button = 0;
    /**
     * Duration in milliseconds used by scaleView and the press scale factor; apply_theme
     * overwrites both from preferences with defaults 50 and 0.9.
     */
    public int animation_scale_down_speed_store = 50;
    public float animation_scale_down_store = 0.85f;

    public Engineer_plaster() {
    }

    /**
     * Retries an interstitial load with a fresh AdRequest and a PlasterAdCallback of kind 1. It
     * does nothing when the screen is not shown, when a load is flagged as pending, or once the
     * counter is above 20; since the test comes before the increment, counter values 0 to 20 allow
     * at most 21 retries.
     */
    public static void showInterstitial(Engineer_plaster activity) {
        if (activity.mainLayout.isShown()) {
            int tries = activity.interstitialAttempts;
            if (tries <= 20 && !activity.interstitialLoading) {
                activity.interstitialAttempts = tries + 1;
                AdRequest adRequest = new AdRequest.Builder().build();
                String interstitialID_SW = activity.getResources().getString(R.string.interstitialid);
                InterstitialAd.load(activity, interstitialID_SW, adRequest, new PlasterAdCallback(activity, 1));
            }
        }
    }

    /**
     * Applies a new banner height once. When bannerHeight differs from the last applied value it
     * pads mainLayout's top by the rounded height, rebuilds the keypad's layout parameters with
     * weight 1.15 and 5 dp side and bottom margins, and saves the height as "banner_height_st" so
     * onCreate can apply it on the next start before any banner loads. Equal heights return with
     * no work.
     */
    public static void updateBannerHeight(Engineer_plaster activity) {
        float saved = activity.savedBannerHeight;
        float height = activity.bannerHeight;
        if (saved != height) {
            activity.savedBannerHeight = height;
            // Math.round turns a height such as 131.5 pixels into 132 padding pixels.
            activity.mainLayout.setPadding(0, Math.round(height), 0, 0);
            TableLayout.LayoutParams buttonLayoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
            buttonLayoutParams.weight = 1.15f;
            // The 5 dp margin is converted with the display metrics, so at density 2.0 it becomes
            // 10 pixels.
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, activity.getResources().getDisplayMetrics());
            buttonLayoutParams.setMargins(margin, 0, margin, margin);
            activity.all_number_button.setLayoutParams(buttonLayoutParams);
            SharedPreferences.Editor ssss = activity.ss.edit();
            ssss.putFloat("banner_height_st", activity.savedBannerHeight);
            ssss.apply();
        }
    }

    /**
     * Re-requests the banner while the screen is shown, no banner has loaded and the counter is at
     * most 15, giving up to 16 retries. The view is hidden before the request and a new
     * EngineerPlasterBannerTask of kind 1 is attached as its listener, so retries are told apart
     * from the first load, which uses kind 0.
     */
    public static void reloadBanner(Engineer_plaster activity) {
        if (activity.mainLayout.isShown()) {
            int tries = activity.attempts;
            if (tries <= 15 && !activity.bannerLoaded) {
                activity.attempts = tries + 1;
                AdRequest adRequest = new AdRequest.Builder().build();
                activity.adView.setVisibility(View.INVISIBLE);
                activity.adView.loadAd(adRequest);
                activity.adView.setAdListener(new EngineerPlasterBannerTask(activity, 1));
            }
        }
    }

    /**
     * Plays a short scale animation on a pressed view. A running animation is cancelled first and
     * the new one always starts from full size, so quick repeated presses restart rather than
     * stack, and fillAfter keeps the final scale once it ends. The pivot is the view's centre in
     * its own pixels: a 200 by 100 view scales about (100, 50).
     */
    public static void scaleView(Engineer_plaster activity, View view, float scaleX, float scaleY) {
        Animation current = view.getAnimation();
        if (current != null && !current.hasEnded()) {
            current.cancel();
        }
        // scale around the centre of the view
        float pivotX = view.getWidth() / 2.0f;
        float pivotY = view.getHeight() / 2.0f;
        Animation scale = new ScaleAnimation(1.0f, scaleX, 1.0f, scaleY, Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
        scale.setDuration(activity.animation_scale_down_speed_store);
        scale.setFillAfter(true);
        view.startAnimation(scale);
    }

    /**
     * Builds the screen in a fixed order: ads for unpurchased users, view lookups, theme, spinner
     * adapters, favourite star, saved banner padding, preferences, spinner selections, the welcome
     * tip and the back-press callback. apply_theme must come after textViews, editTexts, spinners,
     * result_scroll_view, button_scroll_view, all_number_button and ss are set, since it uses all
     * of them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.engineer_plaster);
        // The soft keyboard stays hidden because input comes from the on-screen keypad; each field
        // below also blocks it on focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mainLayout = findViewById(R.id.mainlayout);
        bannerContainer = findViewById(R.id.bannerContianer);
        ss = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Ads are set up only while "alreadypurchased_st" is false; in the purchased case adView
        // stays null and no load is started.
        if (!ss.getBoolean("alreadypurchased_st", false)) {
            MobileAds.initialize(this, new NoOpCallback(11));
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.banneradsid));
            AdRequest adRequest = CalcHelpers.addContainerView(bannerContainer, adView).build();
            DisplayMetrics displayMetrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            // The adaptive banner width is passed in dp: widthPixels divided by density and
            // truncated, so a 1080-pixel-wide display at density 2.625 asks for a 411 dp wide
            // banner.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
            adView.setAdSize(adSize);
            // The pixel height of the chosen size is only recorded here; updateBannerHeight
            // applies it as padding later.
            bannerHeight = adSize.getHeightInPixels(this);
            adView.setVisibility(View.INVISIBLE);
            adView.loadAd(adRequest);
            adView.setAdListener(new EngineerPlasterBannerTask(this, 0));
            // A separate "no_adv_enabled_st" flag suppresses the interstitial while still allowing
            // the banner.
            if (!getSharedPreferences("userdata", Context.MODE_PRIVATE).getBoolean("no_adv_enabled_st", false)) {
                AdRequest adRequest1 = new AdRequest.Builder().build();
                String interstitialID_SW = getResources().getString(R.string.interstitialid);
                InterstitialAd.load(this, interstitialID_SW, adRequest1, new PlasterAdCallback(this, 0));
            }
        }
        adBreakDialog = new Dialog(this);
        // Loaded before any text is formatted, because addCommas and groupDigits insert this
        // separator.
        number_with_comma = getResources().getString(R.string.comma);
        hide_tbr_0 = (TableRow) findViewById(R.id.hide_tbr_0);
        hide_tbr_1 = (TableRow) findViewById(R.id.hide_tbr_1);
        hide_tbr_2 = (TableRow) findViewById(R.id.hide_tbr_2);
        hide_tbr_3 = (TableRow) findViewById(R.id.hide_tbr_3);
        // Starts in the separate-entry layout, matching measurement_mode's initial value of true.
        hide_tbr_3.setVisibility(View.GONE);
        volume_text = (TextView) findViewById(R.id.volume_v_text);
        volume_cal_text = (TextView) findViewById(R.id.volume_cal_v_text);
        wall_cal_mode_text_1 = (TextView) findViewById(R.id.wall_cal_mode_v_1_text);
        wall_cal_mode_text_2 = (TextView) findViewById(R.id.wall_cal_mode_v_2_text);
        result_scroll_view = (View) findViewById(R.id.result_scroll_view);
        button_scroll_view = findViewById(R.id.srv_buttonconsist);

        TableRow skirting_row = (TableRow) findViewById(R.id.skirting_row);
        textViews[0] = (TextView) findViewById(R.id.text_view_1);
        textViews[1] = (TextView) findViewById(R.id.text_view_2);
        textViews[2] = (TextView) findViewById(R.id.text_view_3);
        textViews[3] = (TextView) findViewById(R.id.text_view_4);
        textViews[4] = (TextView) findViewById(R.id.text_view_5);
        textViews[5] = (TextView) findViewById(R.id.text_view_6);
        textViews[6] = (TextView) findViewById(R.id.text_view_7);
        textViews[7] = (TextView) findViewById(R.id.text_view_8);
        textViews[8] = (TextView) findViewById(R.id.text_view_9);
        textViews[9] = (TextView) findViewById(R.id.text_view_10);
        textViews[10] = (TextView) findViewById(R.id.text_view_11);
        textViews[11] = (TextView) findViewById(R.id.text_view_12);
        textViews[12] = (TextView) findViewById(R.id.text_view_13);
        textViews[13] = (TextView) findViewById(R.id.text_view_14);
        textViews[14] = (TextView) findViewById(R.id.text_view_15);
        textViews[15] = (TextView) findViewById(R.id.text_view_16);
        textViews[16] = (TextView) findViewById(R.id.text_view_17);
        textViews[17] = (TextView) findViewById(R.id.text_view_18);
        textViews[18] = (TextView) findViewById(R.id.text_view_19);
        textViews[19] = (TextView) findViewById(R.id.text_view_20);
        textViews[20] = (TextView) findViewById(R.id.text_view_21);
        spinners[0] = (Spinner) findViewById(R.id.spinner_1);
        spinners[1] = (Spinner) findViewById(R.id.spinner_2);
        spinners[2] = (Spinner) findViewById(R.id.spinner_3);
        spinners[3] = (Spinner) findViewById(R.id.spinner_4);
        spinners[4] = (Spinner) findViewById(R.id.spinner_5);
        spinners[5] = (Spinner) findViewById(R.id.spinner_6);
        spinners[6] = (Spinner) findViewById(R.id.spinner_7);
        spinners[7] = (Spinner) findViewById(R.id.spinner_8);
        spinners[8] = (Spinner) findViewById(R.id.spinner_9);
        editTexts[0] = (EditText) findViewById(R.id.edit_text_1);
        editTexts[1] = (EditText) findViewById(R.id.edit_text_2);
        editTexts[2] = (EditText) findViewById(R.id.edit_text_3);
        editTexts[3] = (EditText) findViewById(R.id.edit_text_4);
        editTexts[4] = (EditText) findViewById(R.id.edit_text_5);
        editTexts[5] = (EditText) findViewById(R.id.edit_text_6);
        editTexts[6] = (EditText) findViewById(R.id.edit_text_7);
        editTexts[7] = (EditText) findViewById(R.id.edit_text_8);
        editTexts[8] = (EditText) findViewById(R.id.edit_text_9);
        editTexts[9] = (EditText) findViewById(R.id.edit_text_10);
        editTexts[10] = (EditText) findViewById(R.id.edit_text_11);
        all_number_button = (TableLayout) findViewById(R.id.all_number_button);
        LinearLayout allbuttonlayout = findViewById(R.id.allbuttonlayout);
        all_number_button.setVisibility(View.VISIBLE);
        // Every field suppresses the soft keyboard on focus, so text only changes through
        // appendInput, backspace and the clear handlers.
        for (int i = 0; i < editTexts.length; i++) {
            editTexts[i].setShowSoftInputOnFocus(false);
        }
        // Entry 0 starts focused, so the first key press lands there.
        editTexts[0].requestFocus();
        // Both values are read before apply_theme, which branches on them.
        dayornight_screen = ss.getBoolean("dayornight_st", false);
        theme_store = ss.getInt("theme_color_store_st", 2);
        apply_theme();
        ArrayAdapter<CharSequence> all_spinner;
        // Each spinner gets its own adapter built from a string-array resource, with a day or
        // night drop-down layout. Spinners 1, 2 and 8 use one array, 0 and 3 another, 6 and 7 a
        // third; registering this activity as listener routes every change through onItemSelected.
        all_spinner = ArrayAdapter.createFromResource(this, R.array.brick_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayornight_screen) {
            all_spinner.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            all_spinner.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        spinners[0].setAdapter(all_spinner);
        spinners[0].setOnItemSelectedListener(this);
        all_spinner = ArrayAdapter.createFromResource(this, R.array.wall_opening_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayornight_screen) {
            all_spinner.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            all_spinner.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        spinners[1].setAdapter(all_spinner);
        spinners[1].setOnItemSelectedListener(this);
        all_spinner = ArrayAdapter.createFromResource(this, R.array.wall_opening_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayornight_screen) {
            all_spinner.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            all_spinner.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        spinners[2].setAdapter(all_spinner);
        spinners[2].setOnItemSelectedListener(this);
        all_spinner = ArrayAdapter.createFromResource(this, R.array.brick_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayornight_screen) {
            all_spinner.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            all_spinner.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        spinners[3].setAdapter(all_spinner);
        spinners[3].setOnItemSelectedListener(this);
        all_spinner = ArrayAdapter.createFromResource(this, R.array.cement_bag_wight_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayornight_screen) {
            all_spinner.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            all_spinner.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        spinners[4].setAdapter(all_spinner);
        spinners[4].setOnItemSelectedListener(this);
        all_spinner = ArrayAdapter.createFromResource(this, R.array.wall_volume_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayornight_screen) {
            all_spinner.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            all_spinner.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        spinners[5].setAdapter(all_spinner);
        spinners[5].setOnItemSelectedListener(this);
        all_spinner = ArrayAdapter.createFromResource(this, R.array.cement_quantity_wight_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayornight_screen) {
            all_spinner.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            all_spinner.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        spinners[6].setAdapter(all_spinner);
        spinners[6].setOnItemSelectedListener(this);
        all_spinner = ArrayAdapter.createFromResource(this, R.array.cement_quantity_wight_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayornight_screen) {
            all_spinner.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            all_spinner.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        spinners[7].setAdapter(all_spinner);
        spinners[7].setOnItemSelectedListener(this);
        all_spinner = ArrayAdapter.createFromResource(this, R.array.wall_opening_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayornight_screen) {
            all_spinner.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            all_spinner.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        spinners[8].setAdapter(all_spinner);
        spinners[8].setOnItemSelectedListener(this);
        // favourites
        ss = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        activity_number_selected = ss.getInt("activity_number_selected_st", 0);
        favourite_1_button = ss.getInt("1_favourite_button_st", 233);
        int favourite_2_button = ss.getInt("2_favourite_button_st", 198);
        if (favourite_1_button == activity_number_selected || favourite_2_button == activity_number_selected) {
            ImageView fvrt_button = (ImageView) findViewById(R.id.top_bar_button_2);
            fvrt_button.setImageResource(R.drawable.star_fill);
        }
        // For unpurchased users a banner height saved by updateBannerHeight on an earlier run is
        // applied at once, with the same padding and keypad parameters, so the layout already
        // leaves room before the banner loads. Purchased users get zero and no padding.
        boolean purchased = ss.getBoolean("alreadypurchased_st", false);
        if (purchased) {
            savedBannerHeight = 0f;
        } else if (!purchased) {
            savedBannerHeight = ss.getFloat("banner_height_st", 0f);
            if (savedBannerHeight != 0f) {
                mainLayout.setPadding(0, Math.round(savedBannerHeight), 0, 0);
                // resize buttonLayout under bannerContainer
                TableLayout.LayoutParams buttonLayoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.MATCH_PARENT
                );
                buttonLayoutParams.weight = 1.15f;
                DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
                int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, displayMetrics);
                buttonLayoutParams.setMargins(margin, 0, margin, margin);
                all_number_button.setLayoutParams(buttonLayoutParams);
            }
        }
        // The field initialisers are overwritten here: number format defaults to 1, sound to on
        // and vibration to off when nothing is stored.
        commaallow = ss.getBoolean("commaallow_st", true);
        number_format = ss.getInt("numberformat_st", 1);
        buttonsound_on_off = ss.getBoolean("buttonsound_st", true);
        buttonvibration_on_off = ss.getBoolean("buttonvibration_st", false);
        isPurchased = ss.getBoolean("alreadypurchased_st", false);
        if (!isPurchased) {
            int purchase = ss.getInt("upgpro_st", 2);
        }
        // Colours the two mode tabs for the starting mode: tab 1 always takes the theme tint.
        // Purchased users see tab 2 on a neutral background, others see it in sta[2]; black text
        // is set wherever themedptk calls for it under the current day or night rule.
        if (isPurchased) {
            if (dayornight_screen) {
                wall_cal_mode_text_1.setBackgroundTintList(sta[1]);
                wall_cal_mode_text_2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                wall_cal_mode_text_2.setTextColor(getResources().getColor(R.color.black));
                if (themedptk[0]) {
                    wall_cal_mode_text_1.setTextColor(getResources().getColor(R.color.black));
                }
            } else {
                wall_cal_mode_text_1.setBackgroundTintList(sta[1]);
                wall_cal_mode_text_2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                if (!themedptk[0]) {
                    wall_cal_mode_text_1.setTextColor(getResources().getColor(R.color.black));
                }
            }
        } else if (!isPurchased) {
            if (dayornight_screen) {
                wall_cal_mode_text_1.setBackgroundTintList(sta[1]);
                wall_cal_mode_text_2.setBackgroundTintList(sta[2]);
                if (themedptk[0]) {
                    wall_cal_mode_text_1.setTextColor(getResources().getColor(R.color.black));
                }
                if (themedptk[1]) {
                    wall_cal_mode_text_2.setTextColor(getResources().getColor(R.color.black));
                }
            } else {
                wall_cal_mode_text_1.setBackgroundTintList(sta[1]);
                wall_cal_mode_text_2.setBackgroundTintList(sta[2]);
                if (!themedptk[0]) {
                    wall_cal_mode_text_1.setTextColor(getResources().getColor(R.color.black));
                }
                if (!themedptk[1]) {
                    wall_cal_mode_text_2.setTextColor(getResources().getColor(R.color.black));
                }
            }
        }
        // Restores each spinner's saved position with defaults equal to spinner_id_store's initial
        // values. setSelection can later fire onItemSelected, which reads the positions back and
        // saves all nine.
        int value;
        value = ss.getInt("plaster_spinner_id_0", 2);
        spinner_id_store[0] = value;
        value = ss.getInt("plaster_spinner_id_1", 2);
        spinner_id_store[1] = value;
        value = ss.getInt("plaster_spinner_id_2", 2);
        spinner_id_store[2] = value;
        value = ss.getInt("plaster_spinner_id_3", 0);
        spinner_id_store[3] = value;
        value = ss.getInt("plaster_spinner_id_4", 0);
        spinner_id_store[4] = value;
        value = ss.getInt("plaster_spinner_id_5", 2);
        spinner_id_store[5] = value;
        value = ss.getInt("plaster_spinner_id_6", 2);
        spinner_id_store[6] = value;
        value = ss.getInt("plaster_spinner_id_7", 2);
        spinner_id_store[7] = value;
        value = ss.getInt("plaster_spinner_id_8", 2);
        spinner_id_store[8] = value;
        for (int i = 0; i < spinners.length; i++) {
            spinners[i].setSelection(spinner_id_store[i]);
        }
        // The label for spinner 0's unit comes from a separate array indexed by the same position,
        // so that array needs at least as many entries as spinner 0's list.
        String[] length_unit = getResources().getStringArray(R.array.length_unit_value_text);
        textViews[20].setText(length_unit[spinner_id_store[0]]);
        // Entry 8 is prefilled with the value last saved by appendInput or backspacebutton_push,
        // or "1.30" when nothing is stored; the clear-all key keeps it.
        String cm = ss.getString("mortar_dry_vol_ratio_st", "1.30");
        editTexts[8].setText(cm);
        for (int i = 0; i < editTexts.length; i++) {
            // Touch handling for each field goes to a FocusTouchListener that receives the field's
            // index and kind 7.
            editTexts[i].setOnTouchListener(new FocusTouchListener(this, i, 7));
        }
        ss = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor ssss = ss.edit();
        // Held in a one-element array so the ClickDispatcher built below can read and change the
        // count after onCreate returns. The tip sheet is built only while the stored count is at
        // most 1.
        final int[] tip_count = {0};
        int threshold = 1;
        tip_count[0] = ss.getInt("bottom_tip_0_count_st", 0);
        if (tip_count[0] <= threshold) {
            // welcome tip dialog
            Dialog bottoms;
            bottoms = new Dialog(this);
            bottoms.requestWindowFeature(Window.FEATURE_NO_TITLE);
            bottoms.setContentView(R.layout.bottom_welcome);
            TextView tip_text_0 = (TextView) bottoms.findViewById(R.id.bottom_welcome_text_0);
            TextView tip_text_1 = (TextView) bottoms.findViewById(R.id.bottom_welcome_text_1);
            TextView tip_text_2 = (TextView) bottoms.findViewById(R.id.bottom_welcome_text_2);
            TextView tip_text_3 = (TextView) bottoms.findViewById(R.id.bottom_welcome_text_3);
            TextView tip_text_4 = (TextView) bottoms.findViewById(R.id.bottom_welcome_tip_text);
            TextView tip_text_6 = (TextView) bottoms.findViewById(R.id.bottom_welcome_text_button_0);
            tip_text_6.setText(getResources().getString(R.string.tip_text_31));
            TextView tip_text_7 = (TextView) bottoms.findViewById(R.id.bottom_welcome_title_text);
            TextView tip_text_5 = (TextView) bottoms.findViewById(R.id.bottom_welcome_tip_text_top);
            tip_text_5.setVisibility(View.GONE);
            ImageView tip_image_0 = (ImageView) bottoms.findViewById(R.id.bottom_welcome_image_0);
            ImageView tip_image_1 = (ImageView) bottoms.findViewById(R.id.bottom_welcome_image_1);
            ImageView tip_image_2 = (ImageView) bottoms.findViewById(R.id.bottom_welcome_image_2);
            ImageView tip_image_3 = (ImageView) bottoms.findViewById(R.id.bottom_welcome_image_3);
            ScrollView tip_scroll_view = (ScrollView) bottoms.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout tip_linear_layout = (LinearLayout) bottoms.findViewById(R.id.bottom_welcome_linear_layout);
            // The tip sheet follows the main screen's colour rules: the button uses sta[1], the
            // five separator views sta[2], and day or night selects black or white text, with
            // themedptk[0] deciding the button text under the usual rule.
            tip_text_6.setBackgroundTintList(sta[1]);
            View[] viewId;
            viewId = new View[]{bottoms.findViewById(R.id.welcome_view_0), bottoms.findViewById(R.id.welcome_view_1), bottoms.findViewById(R.id.welcome_view_2), bottoms.findViewById(R.id.welcome_view_3), bottoms.findViewById(R.id.welcome_view_4),};
            int y = viewId.length;
            for (int i = 0; i < y; i++) {
                viewId[i].setBackgroundTintList(sta[2]);
            }
            int color0;
            color0 = 0;
            ColorStateList csl_1 = null;
            ColorStateList csl_2;
            if (dayornight_screen) {
                csl_1 = ViewUtils.plasterColorStates(this, R.color.black);
                color0 = getResources().getColor(R.color.black);
                tip_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                tip_text_7.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, tip_text_4, color0);
                tip_text_7.setTextColor(color0);
                tip_text_4.setTextColor(color0);
                tip_text_0.setTextColor(color0);
                tip_text_1.setTextColor(color0);
                tip_text_2.setTextColor(color0);
                tip_text_3.setTextColor(color0);
                if (themedptk[0]) {
                    tip_text_6.setTextColor(csl_1);
                }
            } else {
                csl_1 = ViewUtils.plasterColorStates(this, R.color.white);
                csl_2 = ColorStateList.valueOf(getResources().getColor(R.color.black));
                color0 = getResources().getColor(R.color.white);
                tip_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                tip_text_7.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, tip_text_4, color0);
                tip_text_7.setTextColor(color0);
                tip_text_4.setTextColor(color0);
                tip_text_0.setTextColor(color0);
                tip_text_1.setTextColor(color0);
                tip_text_2.setTextColor(color0);
                tip_text_3.setTextColor(color0);
                if (!themedptk[0]) {
                    tip_text_6.setTextColor(csl_1);
                }
            }

            // All tip texts, images and the title come from resources, so the sheet's wording is
            // changed there, not here.
            tip_text_4.setText(getResources().getString(R.string.tip_text_26));
            tip_text_0.setText(getResources().getString(R.string.tip_text_27));
            tip_text_1.setText(getResources().getString(R.string.tip_text_28));
            tip_text_2.setText(getResources().getString(R.string.tip_text_29));
            tip_text_3.setText(getResources().getString(R.string.tip_text_30));
            tip_image_0.setImageResource(R.drawable.tip_image_textture_0);
            tip_image_1.setImageResource(R.drawable.tip_image_textture_1);
            tip_image_2.setImageResource(R.drawable.tip_image_textture_2);
            tip_image_3.setImageResource(R.drawable.tip_image_textture_3);
            tip_text_7.setText(getResources().getString(R.string.tip_text_1));

            // CalcHelpers.bindClickAndShow wires the sheet's button to a ClickDispatcher of kind
            // 12 holding the dialog, the count array and the preferences editor, sizes the window
            // to full width and content height, and returns the window; background, animation
            // style and bottom gravity are set on it afterwards.
            Window bind = CalcHelpers.bindClickAndShow(tip_text_6, new ClickDispatcher(this, bottoms, tip_count, ssss, 12), bottoms, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = CalcHelpers.setDialogBackground(0, bind, bottoms);
            params.windowAnimations = R.style.DialogAnimation;
            bottoms.getWindow().setGravity(Gravity.BOTTOM);
            Handler handler = new Handler(Looper.getMainLooper());
            // The sheet's scroll view is handed to ScrollToBottomRunnable3 with kind 0 one second
            // later on the main looper.
            handler.postDelayed(new ScrollToBottomRunnable3(tip_scroll_view, 0), 1000);
        }

        // Back presses go to a BackPressCallback of kind 13, registered against this activity's
        // lifecycle, instead of the default back handling.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, true, 13));
    }

    /**
     * Resolves theme and day or night colours for the whole screen. The first switch maps
     * theme_store to two colour state lists; the second maps it to plain colour values and clears
     * themedptk flags per theme and mode. It then colours system bars, keys, fields and spinners,
     * loads the press-animation settings and installs the touch listeners, so it must run once
     * after the view arrays and ss are set.
     */
    public final void apply_theme() {
        switch (theme_store) {
            default:
                break;
            case 0:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_0_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_0_2);
                break;
            case 1:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_1_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_1_2);
                break;
            case 2:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_2_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_2_2);
                break;
            case 3:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_3_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_3_2);
                break;
            case 4:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_4_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_4_2);
                break;
            case 5:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_5_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_5_2);
                break;
            case 6:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_6_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_6_2);
                break;
            case 7:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_7_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_7_2);
                break;
            case 8:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_8_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_8_2);
                break;
            case 9:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_9_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_9_2);
                break;
            case 10:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_10_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_10_2);
                break;
            case 11:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_11_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_11_2);
                break;
            case 12:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_12_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_12_2);
                break;
            case 13:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_13_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_13_2);
                break;
            case 14:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_14_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_14_2);
                break;
            case 15:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_15_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_15_2);
                break;
            case 16:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_16_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_16_2);
                break;
            case 17:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_17_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_17_2);
                break;
            case 18:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_18_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_18_2);
                break;
            case 19:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_19_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_19_2);
                break;
            case 20:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_20_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_20_2);
                break;
            case 21:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_21_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_21_2);
                break;
            case 22:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_22_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_22_2);
                break;
            case 23:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_23_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_23_2);
                break;
            case 24:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_24_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_24_2);
                break;
            case 25:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_25_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_25_2);
                break;
            case 26:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_26_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_26_2);
                break;
            case 27:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_27_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_27_2);
                break;
            case 28:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_28_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_28_2);
                break;
            case 29:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_29_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_29_2);
                break;
            case 30:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_30_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_30_2);
                break;
            case 31:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_31_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_31_2);
                break;
            case 32:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_32_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_32_2);
                break;
            case 33:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_33_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_33_2);
                break;
            case 34:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_34_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_34_2);
                break;
            case 35:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_35_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_35_2);
                break;
            case 36:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_36_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_36_2);
                break;
            case 37:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_37_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_37_2);
                break;
            case 38:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_38_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_38_2);
                break;
            case 39:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_39_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_39_2);
                break;
            case 40:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_40_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_40_2);
                break;
            case 41:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_41_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_41_2);
                break;
            case 42:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_42_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_42_2);
                break;
            case 43:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_43_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_43_2);
                break;
            case 44:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_44_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_44_2);
                break;
            case 45:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_45_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_45_2);
                break;
            case 46:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_46_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_46_2);
                break;
            case 47:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_47_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_47_2);
                break;
            case 48:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_48_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_48_2);
                break;
            case 49:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_49_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_49_2);
                break;
            case 50:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_50_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_50_2);
                break;
            case 51:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_51_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_51_2);
                break;
            case 52:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_52_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_52_2);
                break;
            case 53:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_53_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_53_2);
                break;
            case 54:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_54_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_54_2);
                break;
            case 55:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_55_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_55_2);
                break;
            case 56:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_56_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_56_2);
                break;
            case 57:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_57_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_57_2);
                break;
            case 58:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_58_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_58_2);
                break;
            case 59:
                sta[1] = ViewUtils.plasterColorStates(this, R.color.theme_color_59_1);
                sta[2] = ViewUtils.plasterColorStates(this, R.color.theme_color_59_2);
                break;
        }
        // Second pass over the same index: sets colorr and clears the themedptk entry whose theme
        // colour needs the other text colour in the current mode. Themes that clear nothing keep
        // both flags true, meaning black text in day mode and the layout's text colour in night
        // mode.
        switch (theme_store) {
            default:
                break;
            case 0:
                colorr[1] = getResources().getColor(R.color.theme_color_0_1);
                colorr[2] = getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                colorr[1] = getResources().getColor(R.color.theme_color_1_1);
                colorr[2] = getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                colorr[1] = getResources().getColor(R.color.theme_color_2_1);
                colorr[2] = getResources().getColor(R.color.theme_color_2_2);
                // Theme 2 is the default; in day mode text on sta[2] backgrounds then stays at the
                // layout colour instead of black.
                if (dayornight_screen) {
                    themedptk[1] = false;
                }
                break;
            case 3:
                colorr[1] = getResources().getColor(R.color.theme_color_3_1);
                colorr[2] = getResources().getColor(R.color.theme_color_3_2);
                if (dayornight_screen) {
                    themedptk[0] = false;
                }
                break;
            case 4:
                colorr[1] = getResources().getColor(R.color.theme_color_4_1);
                colorr[2] = getResources().getColor(R.color.theme_color_4_2);
                if (!dayornight_screen) {
                    themedptk[1] = false;
                }
                break;
            case 5:
                colorr[1] = getResources().getColor(R.color.theme_color_5_1);
                colorr[2] = getResources().getColor(R.color.theme_color_5_2);
                if (!dayornight_screen) {
                    themedptk[0] = false;
                }
                break;
            case 6:
                colorr[1] = getResources().getColor(R.color.theme_color_6_1);
                colorr[2] = getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                colorr[1] = getResources().getColor(R.color.theme_color_7_1);
                colorr[2] = getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                colorr[1] = getResources().getColor(R.color.theme_color_8_1);
                colorr[2] = getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                colorr[1] = getResources().getColor(R.color.theme_color_9_1);
                colorr[2] = getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                colorr[1] = getResources().getColor(R.color.theme_color_10_1);
                colorr[2] = getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                colorr[1] = getResources().getColor(R.color.theme_color_11_1);
                colorr[2] = getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                colorr[1] = getResources().getColor(R.color.theme_color_12_1);
                colorr[2] = getResources().getColor(R.color.theme_color_12_2);
                if (dayornight_screen) {
                    themedptk[0] = false;
                } else {
                    themedptk[1] = false;
                }
                break;
            case 13:
                colorr[1] = getResources().getColor(R.color.theme_color_13_1);
                colorr[2] = getResources().getColor(R.color.theme_color_13_2);
                if (dayornight_screen) {
                    themedptk[1] = false;
                } else {
                    themedptk[0] = false;
                }
                break;
            case 14:
                colorr[1] = getResources().getColor(R.color.theme_color_14_1);
                colorr[2] = getResources().getColor(R.color.theme_color_14_2);
                if (dayornight_screen) {
                    themedptk[0] = false;
                    themedptk[1] = false;
                }
                break;
            case 15:
                colorr[1] = getResources().getColor(R.color.theme_color_15_1);
                colorr[2] = getResources().getColor(R.color.theme_color_15_2);
                if (dayornight_screen) {
                    themedptk[0] = false;
                    themedptk[1] = false;
                }
                break;
            case 16:
                colorr[1] = getResources().getColor(R.color.theme_color_16_1);
                colorr[2] = getResources().getColor(R.color.theme_color_16_2);
                if (!dayornight_screen) {
                    themedptk[0] = false;
                    themedptk[1] = false;
                }
                break;
            case 17:
                colorr[1] = getResources().getColor(R.color.theme_color_17_1);
                colorr[2] = getResources().getColor(R.color.theme_color_17_2);
                if (!dayornight_screen) {
                    themedptk[0] = false;
                    themedptk[1] = false;
                }
                break;
            case 18:
                colorr[1] = getResources().getColor(R.color.theme_color_18_1);
                colorr[2] = getResources().getColor(R.color.theme_color_18_2);
                if (dayornight_screen) {
                    themedptk[0] = false;
                    themedptk[1] = false;
                }
                break;
            case 19:
                colorr[1] = getResources().getColor(R.color.theme_color_19_1);
                colorr[2] = getResources().getColor(R.color.theme_color_19_2);
                if (dayornight_screen) {
                    themedptk[0] = false;
                    themedptk[1] = false;
                }
                break;
            case 20:
                colorr[1] = getResources().getColor(R.color.theme_color_20_1);
                colorr[2] = getResources().getColor(R.color.theme_color_20_2);
                if (!dayornight_screen) {
                    themedptk[0] = false;
                }
                break;
            case 21:
                colorr[1] = getResources().getColor(R.color.theme_color_21_1);
                colorr[2] = getResources().getColor(R.color.theme_color_21_2);
                if (!dayornight_screen) {
                    themedptk[1] = false;
                }
                break;
            case 22:
                colorr[1] = getResources().getColor(R.color.theme_color_22_1);
                colorr[2] = getResources().getColor(R.color.theme_color_22_2);
                if (!dayornight_screen) {
                    themedptk[0] = false;
                    themedptk[1] = false;
                }
                break;
            case 23:
                colorr[1] = getResources().getColor(R.color.theme_color_23_1);
                colorr[2] = getResources().getColor(R.color.theme_color_23_2);
                if (!dayornight_screen) {
                    themedptk[0] = false;
                    themedptk[1] = false;
                }
                break;
            case 24:
                colorr[1] = getResources().getColor(R.color.theme_color_24_1);
                colorr[2] = getResources().getColor(R.color.theme_color_24_2);
                if (!dayornight_screen) {
                    themedptk[1] = false;
                }
                break;
            case 25:
                colorr[1] = getResources().getColor(R.color.theme_color_25_1);
                colorr[2] = getResources().getColor(R.color.theme_color_25_2);
                if (!dayornight_screen) {
                    themedptk[0] = false;
                }
                break;
            case 26:
                colorr[1] = getResources().getColor(R.color.theme_color_26_1);
                colorr[2] = getResources().getColor(R.color.theme_color_26_2);
                if (dayornight_screen) {
                    themedptk[1] = false;
                }
                break;
            case 27:
                colorr[1] = getResources().getColor(R.color.theme_color_27_1);
                colorr[2] = getResources().getColor(R.color.theme_color_27_2);
                if (dayornight_screen) {
                    themedptk[0] = false;
                }
                break;
            case 28:
                colorr[1] = getResources().getColor(R.color.theme_color_28_1);
                colorr[2] = getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                colorr[1] = getResources().getColor(R.color.theme_color_29_1);
                colorr[2] = getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                colorr[1] = getResources().getColor(R.color.theme_color_30_1);
                colorr[2] = getResources().getColor(R.color.theme_color_30_2);
                if (dayornight_screen) {
                    themedptk[1] = false;
                } else {
                    themedptk[0] = false;
                }
                break;
            case 31:
                colorr[1] = getResources().getColor(R.color.theme_color_31_1);
                colorr[2] = getResources().getColor(R.color.theme_color_31_2);
                if (dayornight_screen) {
                    themedptk[0] = false;
                } else {
                    themedptk[1] = false;
                }
                break;
            case 32:
                colorr[1] = getResources().getColor(R.color.theme_color_32_1);
                colorr[2] = getResources().getColor(R.color.theme_color_32_2);
                if (dayornight_screen) {
                    themedptk[0] = false;
                }
                break;
            case 33:
                colorr[1] = getResources().getColor(R.color.theme_color_33_1);
                colorr[2] = getResources().getColor(R.color.theme_color_33_2);
                if (dayornight_screen) {
                    themedptk[1] = false;
                }
                break;
            case 34:
                colorr[1] = getResources().getColor(R.color.theme_color_34_1);
                colorr[2] = getResources().getColor(R.color.theme_color_34_2);
                if (dayornight_screen) {
                    themedptk[0] = false;
                } else {
                    themedptk[1] = false;
                }
                break;
            case 35:
                colorr[1] = getResources().getColor(R.color.theme_color_35_1);
                colorr[2] = getResources().getColor(R.color.theme_color_35_2);
                if (dayornight_screen) {
                    themedptk[1] = false;
                } else {
                    themedptk[0] = false;
                }
                break;
            case 36:
                colorr[1] = getResources().getColor(R.color.theme_color_36_1);
                colorr[2] = getResources().getColor(R.color.theme_color_36_2);
                // For this theme day mode keeps both flags true; only night mode clears them.
                if (dayornight_screen) {

                } else {
                    themedptk[0] = false;
                    themedptk[1] = false;
                }
                break;
            case 37:
                colorr[1] = getResources().getColor(R.color.theme_color_37_1);
                colorr[2] = getResources().getColor(R.color.theme_color_37_2);
                if (dayornight_screen) {

                } else {
                    themedptk[0] = false;
                    themedptk[1] = false;
                }
                break;
            case 38:
                colorr[1] = getResources().getColor(R.color.theme_color_38_1);
                colorr[2] = getResources().getColor(R.color.theme_color_38_2);
                if (!dayornight_screen) {
                    themedptk[1] = false;
                }
                break;
            case 39:
                colorr[1] = getResources().getColor(R.color.theme_color_39_1);
                colorr[2] = getResources().getColor(R.color.theme_color_39_2);
                if (!dayornight_screen) {
                    themedptk[0] = false;
                }
                break;
            case 40:
                colorr[1] = getResources().getColor(R.color.theme_color_40_1);
                colorr[2] = getResources().getColor(R.color.theme_color_40_2);
                if (dayornight_screen) {
                    themedptk[0] = false;
                    themedptk[1] = false;
                }
                break;
            case 41:
                colorr[1] = getResources().getColor(R.color.theme_color_41_1);
                colorr[2] = getResources().getColor(R.color.theme_color_41_2);
                if (dayornight_screen) {
                    themedptk[0] = false;
                    themedptk[1] = false;
                }
                break;
            case 42:
                colorr[1] = getResources().getColor(R.color.theme_color_42_1);
                colorr[2] = getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                colorr[1] = getResources().getColor(R.color.theme_color_43_1);
                colorr[2] = getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                colorr[1] = getResources().getColor(R.color.theme_color_44_1);
                colorr[2] = getResources().getColor(R.color.theme_color_44_2);
                if (!dayornight_screen) {
                    themedptk[0] = false;
                    themedptk[1] = false;
                }
                break;
            case 45:
                colorr[1] = getResources().getColor(R.color.theme_color_45_1);
                colorr[2] = getResources().getColor(R.color.theme_color_45_2);
                if (!dayornight_screen) {
                    themedptk[0] = false;
                    themedptk[1] = false;
                }
                break;
            case 46:
                colorr[1] = getResources().getColor(R.color.theme_color_46_1);
                colorr[2] = getResources().getColor(R.color.theme_color_46_2);
                if (!dayornight_screen) {
                    themedptk[0] = false;
                    themedptk[1] = false;
                }
                break;
            case 47:
                colorr[1] = getResources().getColor(R.color.theme_color_47_1);
                colorr[2] = getResources().getColor(R.color.theme_color_47_2);
                if (!dayornight_screen) {
                    themedptk[0] = false;
                    themedptk[1] = false;
                }
                break;
            case 48:
                colorr[1] = getResources().getColor(R.color.theme_color_48_1);
                colorr[2] = getResources().getColor(R.color.theme_color_48_2);
                if (!dayornight_screen) {
                    themedptk[0] = false;
                }
                break;
            case 49:
                colorr[1] = getResources().getColor(R.color.theme_color_49_1);
                colorr[2] = getResources().getColor(R.color.theme_color_49_2);
                if (!dayornight_screen) {
                    themedptk[1] = false;
                }
                break;
            case 50:
                colorr[1] = getResources().getColor(R.color.theme_color_50_1);
                colorr[2] = getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                colorr[1] = getResources().getColor(R.color.theme_color_51_1);
                colorr[2] = getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                colorr[1] = getResources().getColor(R.color.theme_color_52_1);
                colorr[2] = getResources().getColor(R.color.theme_color_52_2);
                if (dayornight_screen) {

                } else {
                    themedptk[0] = false;
                    themedptk[1] = false;
                }
                break;
            case 53:
                colorr[1] = getResources().getColor(R.color.theme_color_53_1);
                colorr[2] = getResources().getColor(R.color.theme_color_53_2);
                if (dayornight_screen) {

                } else {
                    themedptk[0] = false;
                    themedptk[1] = false;
                }
                break;
            case 54:
                colorr[1] = getResources().getColor(R.color.theme_color_54_1);
                colorr[2] = getResources().getColor(R.color.theme_color_54_2);
                if (dayornight_screen) {

                } else {
                    themedptk[1] = false;
                }
                break;
            case 55:
                colorr[1] = getResources().getColor(R.color.theme_color_55_1);
                colorr[2] = getResources().getColor(R.color.theme_color_55_2);
                if (dayornight_screen) {

                } else {
                    themedptk[0] = false;
                }
                break;
            case 56:
                colorr[1] = getResources().getColor(R.color.theme_color_56_1);
                colorr[2] = getResources().getColor(R.color.theme_color_56_2);
                if (dayornight_screen) {

                } else {
                    themedptk[0] = false;
                    themedptk[1] = false;
                }
                break;
            case 57:
                colorr[1] = getResources().getColor(R.color.theme_color_57_1);
                colorr[2] = getResources().getColor(R.color.theme_color_57_2);
                if (dayornight_screen) {

                } else {
                    themedptk[0] = false;
                    themedptk[1] = false;
                }
                break;
            case 58:
                colorr[1] = getResources().getColor(R.color.theme_color_58_1);
                colorr[2] = getResources().getColor(R.color.theme_color_58_2);
                if (dayornight_screen) {
                    themedptk[1] = false;
                } else {
                    themedptk[0] = false;
                }
                break;
            case 59:
                colorr[1] = getResources().getColor(R.color.theme_color_59_1);
                colorr[2] = getResources().getColor(R.color.theme_color_59_2);
                if (dayornight_screen) {
                    themedptk[0] = false;
                } else {
                    themedptk[1] = false;
                }
                break;
        }
        // Black text and a black-based colour state list are prepared for the contrast rules
        // applied to the keys and keypad image below.
        int color1 = getResources().getColor(R.color.black);
        ColorStateList csl_1 = ViewUtils.plasterColorStates(this, R.color.black);
        ColorStateList csl_2 = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
        // System bars are coloured only from API 26, where the light navigation bar flag exists;
        // older versions keep their default bar colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decor = window.getDecorView();
            int color = getResources().getColor(R.color.theme_black_0);
            if (dayornight_screen) {
                // Day mode sets the light-bar flags so bar icons are dark and colours both bars
                // theme_white_0; night mode clears the flags and uses theme_black_1.
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                color = getResources().getColor(R.color.theme_white_0);
            } else {
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                color = getResources().getColor(R.color.theme_black_1);
            }
            // The same colour is passed for status and navigation bars, together with
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, to ScreenHelpers.colorSystemBars.
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, color, color);
        }
        result_scroll_view.setBackgroundTintList(sta[1]);
        // Nineteen keypad buttons in id order; the loops below use u = 19 as their bound, so this
        // array and u must keep the same length.
        Button[] all_buttons_id = new Button[]{(Button) findViewById(R.id.keyboard_button_0), (Button) findViewById(R.id.keyboard_button_1), (Button) findViewById(R.id.keyboard_button_2), (Button) findViewById(R.id.keyboard_button_3), (Button) findViewById(R.id.keyboard_button_4), (Button) findViewById(R.id.keyboard_button_5), (Button) findViewById(R.id.keyboard_button_6), (Button) findViewById(R.id.keyboard_button_7), (Button) findViewById(R.id.keyboard_button_8), (Button) findViewById(R.id.keyboard_button_9), (Button) findViewById(R.id.keyboard_button_10), (Button) findViewById(R.id.keyboard_button_11), (Button) findViewById(R.id.keyboard_button_12), (Button) findViewById(R.id.keyboard_button_13), (Button) findViewById(R.id.keyboard_button_14), (Button) findViewById(R.id.keyboard_button_15), (Button) findViewById(R.id.keyboard_button_16), (Button) findViewById(R.id.keyboard_button_17), (Button) findViewById(R.id.keyboard_button_18),};
        ImageView[] all_ko = new ImageView[]{(ImageView) findViewById(R.id.top_bar_button_0), (ImageView) findViewById(R.id.top_bar_button_1), (ImageView) findViewById(R.id.top_bar_button_2),};
        ImageView[] all_kl = new ImageView[]{(ImageView) findViewById(R.id.keyboard_image_0),};
        TextView nt_text_0 = (TextView) findViewById(R.id.title_non_text_0);
        TextView nt_text_1 = (TextView) findViewById(R.id.title_non_text_1);
        TextView nt_text_2 = (TextView) findViewById(R.id.title_non_text_2);
        // The three title views and the main title always take the theme tint; their text turns
        // black only under the themedptk[0] rule inside the key loop.
        nt_text_0.setBackgroundTintList(sta[1]);
        nt_text_1.setBackgroundTintList(sta[1]);
        nt_text_2.setBackgroundTintList(sta[1]);
        int u = 19;
        int unitTextColor2_0 = 7;
        int addition_shape = 8;
        TextView t_view = (TextView) findViewById(R.id.title_non_text);
        t_view.setBackgroundTintList(sta[1]);
        if (dayornight_screen) {
            sta[0] = ViewUtils.plasterColorStates(this, R.color.theme_white_1);
            for (int i = 0; i < u; i++) {
                // Indices 7, 8, 12, 13, 17 and 18 are accent keys tinted with sta[1]; when
                // themedptk[0] calls for black text they, and the four title views, get it.
                if (i == unitTextColor2_0 || i == addition_shape || i == 12 || i == 13 || i == 17 || i == 18 || i == u) {
                    all_buttons_id[i].setBackgroundTintList(sta[1]);
                    if (themedptk[0]) {
                        all_buttons_id[i].setTextColor(color1);
                        t_view.setTextColor(color1);
                        nt_text_0.setTextColor(color1);
                        nt_text_1.setTextColor(color1);
                        nt_text_2.setTextColor(color1);
                    }
                } else {
                    // Index 3 is the only key tinted with sta[2], so its text follows themedptk[1]
                    // instead.
                    if (i == 3) {
                        all_buttons_id[i].setBackgroundTintList(sta[2]);
                        if (themedptk[1]) {
                            all_buttons_id[i].setTextColor(color1);
                        }
                    } else {
                        // Day mode only: the remaining keys get black text on the sta[0] tint;
                        // night mode leaves them as laid out.
                        all_buttons_id[i].setTextColor(color1);
                        all_buttons_id[i].setBackgroundTintList(sta[0]);
                    }
                }
            }
            // The keypad image takes sta[2], and its icon turns black under the same themedptk[1]
            // rule as key 3.
            all_kl[0].setBackgroundTintList(sta[2]);
            if (themedptk[1]) {
                all_kl[0].setImageTintList(csl_1);
            }
            // Day mode also puts white backgrounds behind the root, keypad and scroll view, and
            // black icons on white for the three top-bar buttons.
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            all_number_button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            button_scroll_view.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            for (int i = 0; i < 3; i++) {
                all_ko[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                all_ko[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
        } else {
            // Night mode repeats the accent rules with inverted flag tests and does not touch
            // plain keys, fields or spinners.
            for (int i = 0; i < u; i++) {
                if (i == unitTextColor2_0 || i == addition_shape || i == 12 || i == 13 || i == 17 || i == 18 || i == u) {
                    all_buttons_id[i].setBackgroundTintList(sta[1]);
                    if (!themedptk[0]) {
                        all_buttons_id[i].setTextColor(color1);
                        t_view.setTextColor(color1);
                        nt_text_0.setTextColor(color1);
                        nt_text_1.setTextColor(color1);
                        nt_text_2.setTextColor(color1);
                    }
                } else {
                    if (i == 3) {
                        all_buttons_id[i].setBackgroundTintList(sta[2]);
                        if (!themedptk[1]) {
                            all_buttons_id[i].setTextColor(color1);
                        }
                    }
                }
            }
            all_kl[0].setBackgroundTintList(sta[2]);
            if (!themedptk[1]) {
                all_kl[0].setImageTintList(csl_1);
            }
        }
        // Day-only recolouring of labels, fields and spinners; in night mode they keep their
        // layout colours.
        if (dayornight_screen) {
            volume_text.setTextColor(getResources().getColor(R.color.black));
            volume_cal_text.setTextColor(getResources().getColor(R.color.black));
            volume_cal_text.setBackgroundResource(R.color.theme_white_1);
            unitTextColor2_0 = 0;
            // The loop variable is reused as a plain index: all 21 text views turn black, and from
            // index 15 on they also get the day background, which covers the five results and the
            // unit label.
            for (; unitTextColor2_0 < this.textViews.length; unitTextColor2_0++) {
                this.textViews[unitTextColor2_0].setTextColor(getResources().getColor(R.color.black));
                if (unitTextColor2_0 >= 15) {
                    this.textViews[unitTextColor2_0].setBackgroundResource(R.color.theme_white_1);
                }
            }
            for (unitTextColor2_0 = 0; unitTextColor2_0 < this.editTexts.length; unitTextColor2_0++) {
                this.editTexts[unitTextColor2_0].setTextColor(getResources().getColor(R.color.black));
                this.editTexts[unitTextColor2_0].setBackgroundResource(R.color.theme_white_1);
            }
            // Every spinner gets the day pop-up and right-rounded day background drawables.
            for (unitTextColor2_0 = 0; unitTextColor2_0 < this.spinners.length; unitTextColor2_0++) {
                this.spinners[unitTextColor2_0].setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
                this.spinners[unitTextColor2_0].setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            }
            // Hint colours are only changed on entries 5, 6, 8, 9 and 10.
            this.editTexts[5].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            this.editTexts[6].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            this.editTexts[8].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            this.editTexts[9].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            this.editTexts[10].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
        }
        // Press-animation settings are read here rather than in onCreate, with defaults 0.9 for
        // the scale and 50 ms for the duration.
        animation_scale_down_store = ss.getFloat("scale_down_value_st", 0.9f);
        animation_scale_down_speed_store = ss.getInt("scale_animation_speed_st", 50);
        // Touch listeners differ only by kind: 0 for keypad buttons, 1 for the keypad image, 2 for
        // the three top-bar icons and 3 for the two mode tabs.
        for (int i = 0; i < u; i++) {
            all_buttons_id[i].setOnTouchListener(new ButtonTouchListener(this, 0));
        }
        for (int i = 0; i < 1; i++) {
            all_kl[i].setOnTouchListener(new ButtonTouchListener(this, 1));
        }
        for (int i = 0; i < 3; i++) {
            all_ko[i].setOnTouchListener(new ButtonTouchListener(this, 2));
        }
        TextView[] id = new TextView[]{(TextView) findViewById(R.id.wall_cal_mode_v_1_text), (TextView) findViewById(R.id.wall_cal_mode_v_2_text),};
        for (int i = 0; i < 2; i++) {
            id[i].setOnTouchListener(new ButtonTouchListener(this, 3));
        }
    }

    /**
     * Deletes the character before the cursor in the focused entry, regroups the whole text with
     * addCommas and puts the cursor at the end. Results and the mode's derived field are cleared,
     * and entry 8 is saved when it has focus. Example with format 1: "12,3|45" loses "3", giving
     * "12,45", which regroups to "1,245".
     */
    public void backspacebutton_push(View v) {
        button_sound_or_vibration_on();
        // The last focused index found wins; if no entry has focus, the previous index is kept.
        for (int i = 0; i < editTexts.length; i++) {
            if (editTexts[i].isFocused()) {
                selected_position_focused = i;
            }
        }
        int start = editTexts[selected_position_focused].getSelectionStart();
        int lenth = editTexts[selected_position_focused].getText().length();
        // At the start of the text or in an empty field nothing is deleted, but regrouping and
        // clearing still run.
        if (start == 0 || lenth == 0) {
        } else {
            SpannableStringBuilder builder = (SpannableStringBuilder) editTexts[selected_position_focused].getText();
            builder.replace(start - 1, start, "");
            editTexts[selected_position_focused].setText(builder);
        }
        // Regrouping runs after the deletion because removing a digit or a separator shifts the
        // grouping; "1,234" with its "4" removed becomes "123" with no separator.
        String b = editTexts[selected_position_focused].getText().toString();
        editTexts[selected_position_focused].setText(addCommas(b));
        editTexts[selected_position_focused].setSelection(editTexts[selected_position_focused].length());
        volume_cal_text.setText("");
        textViews[15].setText("");
        textViews[16].setText("");
        textViews[17].setText("");
        textViews[18].setText("");
        textViews[19].setText("");
        // Clearing the derived field keeps the two modes apart: in measurement mode editTexts[3]
        // is rebuilt by equal_button, and in the other mode entries 0 to 2 are not used.
        if (measurement_mode) {
            editTexts[3].setText("");
        } else if (!measurement_mode) {
            editTexts[0].setText("");
            editTexts[1].setText("");
            editTexts[2].setText("");
        }
        // Saved on each edit so that onCreate restores this factor on the next visit.
        if (editTexts[8].isFocused()) {
            SharedPreferences.Editor sss = ss.edit();
            sss.putString("mortar_dry_vol_ratio_st", editTexts[8].getText().toString());
            sss.apply();
        }
    }

    public void keyboarddownbutton_push(View v) {
        button_sound_or_vibration_on();
        all_number_button.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View v) {
        button_sound_or_vibration_on();
        all_number_button.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves for MainActivity. The purchase flag is re-read first; purchased users go straight
     * there. For others showAdBreakDialog runs, and when it returns true this method does nothing
     * further, so navigation starts here only when no interstitial was ready.
     */
    public void back_button(View v) {
        button_sound_or_vibration_on();
        ss = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        isPurchased = ss.getBoolean("alreadypurchased_st", false);
        if (isPurchased) {
            Intent start_screen;
            start_screen = new Intent(Engineer_plaster.this, MainActivity.class);
            startActivity(start_screen);
            finish();
        } else {
            if (showAdBreakDialog()) {
            } else {
                Intent start_screen;
                start_screen = new Intent(Engineer_plaster.this, MainActivity.class);
                startActivity(start_screen);
                finish();
            }
        }
    }

    /**
     * Each digit key passes its resource string to appendInput, which handles focus, insertion,
     * regrouping and clearing of results.
     */
    public void onebutton_push(View v) {
        appendInput(getResources().getString(R.string.oneText));
    }

    public void twobutton_push(View v) {
        appendInput(getResources().getString(R.string.twoText));
    }

    public void threebutton_push(View v) {
        appendInput(getResources().getString(R.string.threeText));
    }

    public void fourbutton_push(View v) {
        appendInput(getResources().getString(R.string.fourText));
    }

    public void fivebutton_push(View v) {
        appendInput(getResources().getString(R.string.fiveText));
    }

    public void sixbutton_push(View v) {
        appendInput(getResources().getString(R.string.sixText));
    }

    public void sevenbutton_push(View v) {
        appendInput(getResources().getString(R.string.sevenText));
    }

    public void eightbutton_push(View v) {
        appendInput(getResources().getString(R.string.eightText));
    }

    public void ninebutton_push(View v) {
        appendInput(getResources().getString(R.string.nineText));
    }

    public void zerobutton_push(View v) {
        appendInput(getResources().getString(R.string.zeroText));
    }

    public void doublezerobutton_push(View v) {
        appendInput(getResources().getString(R.string.doublezerotext));
    }

    public void dotbutton_push(View v) {
        appendInput(getResources().getString(R.string.decimalText));
    }

    /**
     * Opens the URL from R.string.devloperpage with ACTION_VIEW and then finishes this screen, so
     * returning from the viewer does not come back to it.
     */
    public void opendevloperpagebutton_push(View v) {
        button_sound_or_vibration_on();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage)));
        startActivity(intent);
        finish();
    }

    /**
     * Operator keys insert their symbol like digits; equal_button later evaluates any entry that
     * contains ÷, ×, *, /, + or -.
     */
    public void dividebutton_push(View v) {
        appendInput(getResources().getString(R.string.divideText));
    }

    public void multiplybutton_push(View v) {
        appendInput(getResources().getString(R.string.multiplyText));
    }

    public void plusbutton_push(View v) {
        appendInput(getResources().getString(R.string.addText));
    }

    public void minusbutton_push(View v) {
        appendInput(getResources().getString(R.string.subtractText));
    }

    /**
     * Computes every result in a fixed sequence: clear the mode's derived field, normalise and
     * evaluate each entry, convert entries by their spinners, build the base value, combine it
     * with entries 2 and 4, rescale for display, then form the ratio split, weights and count.
     * Each step reads values written by the step before. Afterwards entry 0 gets focus, the keypad
     * hides and the view scrolls to the results.
     */
    public void equal_button(View v) {
        button_sound_or_vibration_on();
        String equaltext = "0.00";
        int result = 0;
        if (measurement_mode) {
            editTexts[3].setText("");
        } else if (!measurement_mode) {
            editTexts[0].setText("");
            editTexts[1].setText("");
            editTexts[2].setText("");
        }
        volume_stored = 0.00;
        volume_calculate = 0.00;
        area_stored = 0.00;
        area_calculate = 0.00;
        sand_quantity = 0.00;
        // Each entry is copied without separators. An empty entry becomes "0" on screen and in the
        // store, except entry 8, which takes its hint text, so later parsing never sees an empty
        // entry other than possibly 8.
        for (int i = 0; i < editTexts.length; i++) {
            editTextsStore[i] = editTexts[i].getText().toString();
            editTextsStore[i] = editTextsStore[i].replaceAll(",", "");
            if (editTextsStore[i].length() == 0) {
                if (i != 8) {
                    String userInput = "0";
                    editTexts[i].setText("0");
                    editTextsStore[i] = userInput;
                } else {
                    if (i == 8) {
                        String userInput = String.valueOf(editTexts[i].getHint().toString());
                        editTexts[i].setText(editTexts[i].getHint().toString());
                        editTextsStore[i] = userInput;
                    }
                }
            }
            // A value of 2 or more from ScreenHelpers.countRemoved, computed from the text, ".",
            // an empty replacement and the length, sends the entry to the evaluator even without
            // an operator.
            if (editTextsStore[i].length() > 2) {
                if (editTextsStore[i].contains(".")) {
                    result = editTextsStore[i].length();
                    result = ScreenHelpers.countRemoved(editTextsStore[i], ".", "", result);
                }
            }
            // Any operator character, including a leading minus as in "-5", routes the entry to
            // the evaluator. × and ÷ are rewritten as * and / first; the result is cut to four
            // decimals, shown with separators and stored without them.
            if (editTextsStore[i].matches(".*[÷×*/+-].*") || result >= 2) {
                editTextsStore[i] = editTextsStore[i].replaceAll("×", "*");
                editTextsStore[i] = editTextsStore[i].replaceAll("÷", "/");
                ExpressionEvaluator expression = new ExpressionEvaluator(editTextsStore[i]);
                equaltext = String.valueOf(expression.evaluate());
                equaltext = formatFourDecimals(equaltext);
                String value_text = equaltext;
                editTexts[i].setText(addCommas(value_text));
                editTextsStore[i] = equaltext;
            }
        }
        // Spinner 0 scales entries 0 and 1 by one shared factor, so both end in the same unit.
        // Position 0 keeps the text, and positions outside 0 to 5 fall to the empty default and
        // behave like 0.
        switch (spinner_id_store[0]) {
            default:
                break;
            case 0:
                editTextsStore[0] = editTextsStore[0];
                editTextsStore[1] = editTextsStore[1];
                break;
            case 1:
                editTextsStore[0] = CalcHelpers.multiplyStringAsText(editTextsStore[0], 10);
                editTextsStore[1] = CalcHelpers.multiplyStringAsText(editTextsStore[1], 10);
                break;
            case 2:
                editTextsStore[0] = CalcHelpers.multiplyStringAsText(editTextsStore[0], 1000);
                editTextsStore[1] = CalcHelpers.multiplyStringAsText(editTextsStore[1], 1000);
                break;
            case 3:
                editTextsStore[0] = CalcHelpers.multiplyStringAsText(editTextsStore[0], 25.4);
                editTextsStore[1] = CalcHelpers.multiplyStringAsText(editTextsStore[1], 25.4);
                break;
            case 4:
                editTextsStore[0] = CalcHelpers.multiplyStringAsText(editTextsStore[0], 304.8);
                editTextsStore[1] = CalcHelpers.multiplyStringAsText(editTextsStore[1], 304.8);
                break;
            case 5:
                editTextsStore[0] = CalcHelpers.multiplyStringAsText(editTextsStore[0], 914.4);
                editTextsStore[1] = CalcHelpers.multiplyStringAsText(editTextsStore[1], 914.4);
                break;
        }
        // Spinners 1 and 2 use the same factor table, 100, 1000000, 645.16, 92903.04, 836127.36
        // and 9290304, applied to entries 2 and 3 respectively; position 0 again keeps the text.
        switch (spinner_id_store[1]) {
            default:
                break;
            case 0:
                editTextsStore[2] = editTextsStore[2];
                break;
            case 1:
                editTextsStore[2] = CalcHelpers.multiplyStringAsText(editTextsStore[2], 100);
                break;
            case 2:
                editTextsStore[2] = CalcHelpers.multiplyStringAsText(editTextsStore[2], 1000000);
                break;
            case 3:
                editTextsStore[2] = CalcHelpers.multiplyStringAsText(editTextsStore[2], 645.16);
                break;
            case 4:
                editTextsStore[2] = CalcHelpers.multiplyStringAsText(editTextsStore[2], 92903.04);
                break;
            case 5:
                editTextsStore[2] = CalcHelpers.multiplyStringAsText(editTextsStore[2], 836127.36);
                break;
            case 6:
                editTextsStore[2] = CalcHelpers.multiplyStringAsText(editTextsStore[2], 9290304);
                break;
        }
        switch (spinner_id_store[2]) {
            default:
                break;
            case 0:
                editTextsStore[3] = editTextsStore[3];
                break;
            case 1:
                editTextsStore[3] = CalcHelpers.multiplyStringAsText(editTextsStore[3], 100);
                break;
            case 2:
                editTextsStore[3] = CalcHelpers.multiplyStringAsText(editTextsStore[3], 1000000);
                break;
            case 3:
                editTextsStore[3] = CalcHelpers.multiplyStringAsText(editTextsStore[3], 645.16);
                break;
            case 4:
                editTextsStore[3] = CalcHelpers.multiplyStringAsText(editTextsStore[3], 92903.04);
                break;
            case 5:
                editTextsStore[3] = CalcHelpers.multiplyStringAsText(editTextsStore[3], 836127.36);
                break;
            case 6:
                editTextsStore[3] = CalcHelpers.multiplyStringAsText(editTextsStore[3], 9290304);
                break;
        }
        // Entry 4 uses the same six-way factor table as entries 0 and 1, chosen by spinner 3
        // instead.
        switch (spinner_id_store[3]) {
            default:
                break;
            case 0:
                editTextsStore[4] = editTextsStore[4];
                break;
            case 1:
                editTextsStore[4] = CalcHelpers.multiplyStringAsText(editTextsStore[4], 10);
                break;
            case 2:
                editTextsStore[4] = CalcHelpers.multiplyStringAsText(editTextsStore[4], 1000);
                break;
            case 3:
                editTextsStore[4] = CalcHelpers.multiplyStringAsText(editTextsStore[4], 25.4);
                break;
            case 4:
                editTextsStore[4] = CalcHelpers.multiplyStringAsText(editTextsStore[4], 304.8);
                break;
            case 5:
                editTextsStore[4] = CalcHelpers.multiplyStringAsText(editTextsStore[4], 914.4);
                break;
        }
        // Entry 9 is always scaled, even at position 0, where the factor is 1000.
        switch (spinner_id_store[4]) {
            default:
                break;
            case 0:
                editTextsStore[9] = CalcHelpers.multiplyStringAsText(editTextsStore[9], 1000);
                break;
            case 1:
                editTextsStore[9] = CalcHelpers.multiplyStringAsText(editTextsStore[9], 28.3495231);
                break;
            case 2:
                editTextsStore[9] = CalcHelpers.multiplyStringAsText(editTextsStore[9], 453.59237);
                break;
        }
        // value1 picks the source of the base value: true when entry 3 shows nothing or exactly
        // "0". The normalising loop has already turned an empty entry 3 into "0", which is why the
        // second test exists; in measurement mode entry 3 was cleared at the start, so the product
        // path runs.
        boolean value1;
        if (editTexts[3].length() == 0) {
            value1 = true;
        } else {
            value1 = false;
        }
        if (editTexts[3].length() == 1 && CalcHelpers.textContains(editTexts[3], "0")) {
            value1 = true;
        }
        Double volumeValue = 0.0;
        if (value1 == true) {
            // Product path: entry 0 is parsed as a double and passed with entry 1's text to
            // CalcHelpers.multiplyStringAsDouble. Stored text that is not a number makes
            // Double.parseDouble throw NumberFormatException, which this method does not catch.
            Double areaValue = Double.parseDouble(editTextsStore[0]);
            volumeValue = CalcHelpers.multiplyStringAsDouble(editTextsStore[1], areaValue);
            volume_stored = volumeValue;
        } else if (value1 == false) {
            // Typed-value path: entry 3, already scaled by spinner 2, is the base value.
            volumeValue = Double.parseDouble(editTextsStore[3]);
            volume_stored = volumeValue;
        }
        volumeValue = volume_stored;
        // Entry 2's converted text and the base value go to CalcHelpers.subtractDoubleFromString;
        // that result is then combined with entry 4 through multiplyStringAsDouble to give
        // area_stored.
        volume_stored = CalcHelpers.subtractDoubleFromString(editTextsStore[2], volumeValue);
        area_stored = CalcHelpers.multiplyStringAsDouble(editTextsStore[4], volume_stored);
        // volume_stored is converted back by the reciprocal of the factor spinner 2 applied on
        // input, for example 0.0015500031 is 1/645.16, so the number written into entry 3 is in
        // the unit chosen on spinner 2.
        switch (spinner_id_store[2]) {
            default:
                break;
            case 0:
                volume_calculate = volume_stored;
                break;
            case 1:
                volume_calculate = volume_stored * 0.01;
                break;
            case 2:
                volume_calculate = volume_stored * 0.000001;
                break;
            case 3:
                volume_calculate = volume_stored * 0.0015500031;
                break;
            case 4:
                volume_calculate = volume_stored * 0.0000107639104;
                break;
            case 5:
                volume_calculate = volume_stored * 0.00000119599005;
                break;
            case 6:
                volume_calculate = volume_stored * 1.07639104e-07;
                break;
        }
        String convert = String.valueOf(volume_calculate);
        convert = formatFourDecimals(convert);
        editTexts[3].setText(addCommas(convert));
        // The same reciprocal table, chosen separately by spinner 8, feeds volume_cal_text, so the
        // second display can use a different unit from entry 3; case 5 multiplies in the other
        // order with the same result.
        switch (spinner_id_store[8]) {
            default:
                break;
            case 0:
                volume_calculate = volume_stored;
                break;
            case 1:
                volume_calculate = volume_stored * 0.01;
                break;
            case 2:
                volume_calculate = volume_stored * 0.000001;
                break;
            case 3:
                volume_calculate = volume_stored * 0.0015500031;
                break;
            case 4:
                volume_calculate = volume_stored * 0.0000107639104;
                break;
            case 5:
                volume_calculate = 0.00000119599005 * volume_stored;
                break;
            case 6:
                volume_calculate = volume_stored * 1.07639104e-07;
                break;
        }
        convert = String.valueOf(volume_calculate);
        convert = formatFourDecimals(convert);
        volume_cal_text.setText(addCommas(convert));
        // Spinner 5 rescales area_stored for textViews[15]; position 0 shows it unchanged and
        // position 2 multiplies by 1e-09, so 3e9 shows as about 3.
        switch (spinner_id_store[5]) {
            default:
                break;
            case 0:
                area_calculate = area_stored;
                break;
            case 1:
                area_calculate = area_stored * 0.001;
                break;
            case 2:
                area_calculate = area_stored * 1e-09;
                break;
            case 3:
                area_calculate = area_stored * 6.10237441e-05;
                break;
            case 4:
                area_calculate = area_stored * 3.53146667e-08;
                break;
            case 5:
                area_calculate = area_stored * 1.30795062e-09;
                break;
            case 6:
                area_calculate = area_stored * 3.53146667e-10;
                break;
        }
        convert = String.valueOf(area_calculate);
        convert = formatFourDecimals(convert);
        textViews[15].setText(addCommas(convert));
        // Entry 8 turns area_stored into sand_quantity; entry 7 divided by 100 is applied to that
        // product, and ValueHelpers.combine merges the scaled value with the unscaled one.
        double dry_volume_ratio = Double.parseDouble(editTextsStore[8]);
        sand_quantity = CalcHelpers.multiplyBoxedDoubles(area_stored, dry_volume_ratio);
        sand_quantity = ValueHelpers.combine(CalcHelpers.multiplyBoxedDoubles(CalcHelpers.divideToDouble(editTextsStore[7], 100.0), sand_quantity), sand_quantity);
        Double cement_ratio_0;
        Double sand_ratio_0;
        cement_ratio_0 = 0.00;
        sand_ratio_0 = 0.00;
        // The ratio split needs both entries 5 and 6 to be non-empty and not just "0"; otherwise
        // both shares stay 0.00 for every result that follows.
        boolean sum_compare;
        if (editTexts[5].length() == 0) {
            sum_compare = false;
        } else {
            sum_compare = true;
        }
        if (editTexts[5].length() == 1 && CalcHelpers.textContains(editTexts[5], "0")) {
            sum_compare = false;
        }
        if (editTexts[6].length() == 0) {
            sum_compare = false;
        }
        if (editTexts[6].length() == 1 && CalcHelpers.textContains(editTexts[6], "0")) {
            sum_compare = false;
        }
        if (sum_compare == true) {
            Double cement_sum_ratio = Double.parseDouble(editTextsStore[5]);
            Double sand_sum_ratio = Double.parseDouble(editTextsStore[6]);
            // Normalises the ratio: for entries 1 and 4 the factor is 1 / (1 + 4) = 0.2, so the
            // shares are formed from 1 and 4 times 0.2 before each is multiplied by sand_quantity.
            cement_sum_ratio = 1 / (cement_sum_ratio + sand_sum_ratio);
            cement_ratio_0 = CalcHelpers.multiplyStringAsDouble(editTextsStore[5], cement_sum_ratio);
            sand_ratio_0 = CalcHelpers.multiplyStringAsDouble(editTextsStore[6], cement_sum_ratio);
            cement_ratio_0 = CalcHelpers.multiplyBoxedDoubles(sand_quantity, cement_ratio_0);
            sand_ratio_0 = CalcHelpers.multiplyBoxedDoubles(sand_quantity, sand_ratio_0);
        }
        // wet_volume scales the first share by 0.001 and 1.44 for spinner 6's positions 2 to 4;
        // positions 0, 1 and 5 use cement_ratio_0 directly with their own factors, and position 5
        // divides by an extra 100.
        Double wet_volume = cement_ratio_0 * 0.001 * 1.44;
        switch (spinner_id_store[6]) {
            default:
                break;
            case 0:
                convert = formatFourDecimals(String.valueOf(cement_ratio_0 * 1e-09));
                textViews[16].setText(addCommas(convert));
                break;
            case 1:
                convert = formatFourDecimals(String.valueOf(cement_ratio_0 * 3.53146667e-08));
                textViews[16].setText(addCommas(convert));
                break;
            case 2:
                convert = formatFourDecimals(String.valueOf(wet_volume * 0.001));
                textViews[16].setText(addCommas(convert));
                break;
            case 3:
                convert = formatFourDecimals(String.valueOf(wet_volume * 0.0352739619));
                textViews[16].setText(addCommas(convert));
                break;
            case 4:
                convert = formatFourDecimals(String.valueOf(wet_volume * 0.00220462262));
                textViews[16].setText(addCommas(convert));
                break;
            case 5:
                convert = formatFourDecimals(String.valueOf(cement_ratio_0 * 3.53146667e-08 / 100.0));
                textViews[16].setText(addCommas(convert));
                break;
        }
        // ViewUtils.divided receives entry 9 divided by 0.00144 and the first share; its result is
        // shown with two decimals in textViews[18].
        Double bag_count = ViewUtils.divided(Double.parseDouble(editTextsStore[9]) / 0.00144, cement_ratio_0);
        convert = String.valueOf(bag_count);
        convert = formatTwoDecimals(convert);
        textViews[18].setText(addCommas(convert));
        // Entry 10 is parsed without any unit conversion and multiplies the count for
        // textViews[17].
        double cement_bag_weight = Double.parseDouble(editTextsStore[10]);
        Double cement_bag_consumption = bag_count * cement_bag_weight;
        convert = String.valueOf(cement_bag_consumption);
        convert = formatTwoDecimals(convert);
        textViews[17].setText(addCommas(convert));
        // The second share reuses wet_volume with 1.7 in place of 1.44 and the same factor table,
        // chosen by spinner 7, for textViews[19].
        wet_volume = sand_ratio_0 * 0.001 * 1.7;
        switch (spinner_id_store[7]) {
            default:
                break;
            case 0:
                convert = formatFourDecimals(String.valueOf(sand_ratio_0 * 1e-09));
                textViews[19].setText(addCommas(convert));
                break;
            case 1:
                convert = formatFourDecimals(String.valueOf(sand_ratio_0 * 3.53146667e-08));
                textViews[19].setText(addCommas(convert));
                break;
            case 2:
                convert = formatFourDecimals(String.valueOf(wet_volume * 0.001));
                textViews[19].setText(addCommas(convert));
                break;
            case 3:
                convert = formatFourDecimals(String.valueOf(wet_volume * 0.0352739619));
                textViews[19].setText(addCommas(convert));
                break;
            case 4:
                convert = formatFourDecimals(String.valueOf(wet_volume * 0.00220462262));
                textViews[19].setText(addCommas(convert));
                break;
            case 5:
                convert = formatFourDecimals(String.valueOf(sand_ratio_0 * 3.53146667e-08 / 100.0));
                textViews[19].setText(addCommas(convert));
                break;
        }
        // Focus returns to entry 0 with the cursor at its end, ready for the next input.
        editTexts[0].requestFocus();
        editTexts[0].setSelection(editTexts[0].length());
        all_number_button.setVisibility(View.GONE);
        // scroll the results into view
        ObjectAnimator scroll = ObjectAnimator.ofInt(button_scroll_view, "scrollY", result_scroll_view.getTop());
        scroll.setDuration(ss.getInt("scrolling_speed_st", 500));
        scroll.start();
    }

    /**
     * Empties every entry except entry 8, whose factor is kept, and clears the five result views
     * and volume_cal_text; spinner choices and the unit label stay as they are.
     */
    public void allClrearbutton_push(View v) {
        button_sound_or_vibration_on();
        for (int i = 0; i < editTexts.length; i++) {
            if (i != 8) {
                editTexts[i].setText("");
            }
        }
        volume_cal_text.setText("");
        textViews[15].setText("");
        textViews[16].setText("");
        textViews[17].setText("");
        textViews[18].setText("");
        textViews[19].setText("");
    }

    public void clipboard_button(View v) {
        button_sound_or_vibration_on();
        String text;
        // Only textViews[15] is copied, without its "," separators, as plain text; when it is
        // empty a toast reports that instead.
        if (textViews[15].length() != 0) {
            String join_convert = CalcHelpers.replaceViewText(textViews[15], ",", "");
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", join_convert);
            clipboard.setPrimaryClip(clip);
            text = join_convert + "\nCopied to clipboard";
        } else {
            text = "Empty calculation";
        }
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Switches back to separate entries, but only when row 0 is hidden, that is from the
     * single-value mode; pressed in its own mode it only gives feedback. Tab 1 takes the theme
     * tint and tab 2 the neutral background, with text colours from themedptk[0] per day or night.
     */
    public void measurement_mode(View v) {
        button_sound_or_vibration_on();
        if (!hide_tbr_0.isShown()) {
            measurement_mode = true;
            if (dayornight_screen) {
                wall_cal_mode_text_2.setTextColor(getResources().getColor(R.color.black));
                wall_cal_mode_text_2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                wall_cal_mode_text_1.setBackgroundTintList(sta[1]);
                if (themedptk[0]) {
                    wall_cal_mode_text_1.setTextColor(getResources().getColor(R.color.black));
                } else {
                    wall_cal_mode_text_1.setTextColor(getResources().getColor(R.color.white));
                }
            } else {
                wall_cal_mode_text_2.setTextColor(getResources().getColor(R.color.white));
                wall_cal_mode_text_2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                wall_cal_mode_text_1.setBackgroundTintList(sta[1]);
                if (themedptk[0]) {
                    wall_cal_mode_text_1.setTextColor(getResources().getColor(R.color.white));
                } else {
                    wall_cal_mode_text_1.setTextColor(getResources().getColor(R.color.black));
                }
            }
            hide_tbr_0.setVisibility(View.VISIBLE);
            hide_tbr_1.setVisibility(View.VISIBLE);
            hide_tbr_2.setVisibility(View.VISIBLE);
            hide_tbr_3.setVisibility(View.GONE);
            editTexts[0].requestFocus();
            // All eleven entries are cleared here, including entry 8, so the next equal_button
            // falls back to that field's hint.
            for (int i = 0; i < editTexts.length; i++) {
                editTexts[i].setText("");
            }
            volume_cal_text.setText("");
            textViews[15].setText("");
            textViews[16].setText("");
            textViews[17].setText("");
            textViews[18].setText("");
            textViews[19].setText("");
        }
    }

    /**
     * For purchased users it switches to the single-value mode when row 0 is shown, mirroring
     * measurement_mode: the tabs swap colours, rows 0 to 2 hide, row 3 shows, entry 3 takes focus
     * and all entries and results are cleared. Unpurchased users get the upgrade sheet instead,
     * and the mode does not change.
     */
    public void volume_mode(View v) {
        button_sound_or_vibration_on();
        if (isPurchased) {
            if (hide_tbr_0.isShown()) {
                measurement_mode = false;
                if (dayornight_screen) {
                    wall_cal_mode_text_1.setTextColor(getResources().getColor(R.color.black));
                    wall_cal_mode_text_1.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                    wall_cal_mode_text_2.setBackgroundTintList(sta[1]);
                    if (themedptk[0]) {
                        wall_cal_mode_text_2.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        wall_cal_mode_text_2.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    wall_cal_mode_text_1.setTextColor(getResources().getColor(R.color.white));
                    wall_cal_mode_text_1.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                    wall_cal_mode_text_2.setBackgroundTintList(sta[1]);
                    if (themedptk[0]) {
                        wall_cal_mode_text_2.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        wall_cal_mode_text_2.setTextColor(getResources().getColor(R.color.black));
                    }
                }
                hide_tbr_3.setVisibility(View.VISIBLE);
                hide_tbr_0.setVisibility(View.GONE);
                hide_tbr_1.setVisibility(View.GONE);
                hide_tbr_2.setVisibility(View.GONE);
                editTexts[3].requestFocus();
                for (int i = 0; i < editTexts.length; i++) {
                    editTexts[i].setText("");
                }
                volume_cal_text.setText("");
                textViews[15].setText("");
                textViews[16].setText("");
                textViews[17].setText("");
                textViews[18].setText("");
                textViews[19].setText("");
            }
        } else if (!isPurchased) {
            // Upgrade sheet: the header and first button use sta[2], the plan text and second
            // button sta[1]; images 0 to 4 take sta[2] and 5 to 7 sta[1].
            Dialog bottoms;
            bottoms = new Dialog(this);
            bottoms.requestWindowFeature(Window.FEATURE_NO_TITLE);
            bottoms.setContentView(R.layout.bottom_pro_version);
            TextView pro_title_top = (TextView) bottoms.findViewById(R.id.bottom_pro_title_text);
            TextView plan = (TextView) bottoms.findViewById(R.id.bottom_pro_plan_text);
            TextView button_0 = (TextView) bottoms.findViewById(R.id.bottom_pro_text_button_0);
            TextView button_1 = (TextView) bottoms.findViewById(R.id.bottom_pro_text_button_1);
            pro_title_top.setBackgroundTintList(sta[2]);
            plan.setBackgroundTintList(sta[1]);
            button_0.setBackgroundTintList(sta[2]);
            button_1.setBackgroundTintList(sta[1]);
            ImageView[] imageView = new ImageView[]{(ImageView) bottoms.findViewById(R.id.bottom_pro_image_0),
                    (ImageView) bottoms.findViewById(R.id.bottom_pro_image_1), (ImageView) bottoms.findViewById(R.id.bottom_pro_image_2), (ImageView) bottoms.findViewById(R.id.bottom_pro_image_3), (ImageView) bottoms.findViewById(R.id.bottom_pro_image_4), (ImageView) bottoms.findViewById(R.id.bottom_pro_image_5), (ImageView) bottoms.findViewById(R.id.bottom_pro_image_6), (ImageView) bottoms.findViewById(R.id.bottom_pro_image_7),};
            for (int i = 0; i < 8; i++) {
                if (i <= 4) {
                    imageView[i].setImageTintList(sta[2]);
                } else {
                    imageView[i].setImageTintList(sta[1]);
                }
            }
            TextView text_0 = (TextView) bottoms.findViewById(R.id.bottom_pro_text_0);
            TextView text_1 = (TextView) bottoms.findViewById(R.id.bottom_pro_text_1);
            TextView text_2 = (TextView) bottoms.findViewById(R.id.bottom_pro_text_2);
            TextView text_3 = (TextView) bottoms.findViewById(R.id.bottom_pro_text_3);
            TextView text_4 = (TextView) bottoms.findViewById(R.id.bottom_pro_text_4);
            TextView text_5 = (TextView) bottoms.findViewById(R.id.bottom_pro_text_5);
            TextView text_6 = (TextView) bottoms.findViewById(R.id.bottom_pro_text_6);
            TextView text_7 = (TextView) bottoms.findViewById(R.id.bottom_pro_text_7);
            ColorStateList csl_1 = null;
            ColorStateList csl_2;
            int color0 = 0;
            // Day mode uses black body text and black button text under the themedptk rules; night
            // mode uses white body text and picks white or black for each button from its flag.
            if (dayornight_screen) {
                color0 = getResources().getColor(R.color.black);
                LinearLayout tip_linear_layout = (LinearLayout) bottoms.findViewById(R.id.bottom_pro_linear_layout);
                tip_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                text_0.setTextColor(color0);
                text_1.setTextColor(color0);
                text_2.setTextColor(color0);
                text_3.setTextColor(color0);
                text_4.setTextColor(color0);
                text_5.setTextColor(color0);
                text_6.setTextColor(color0);
                text_7.setTextColor(color0);
                csl_1 = ColorStateList.valueOf(getResources().getColor(R.color.black));
                if (themedptk[0]) {
                    button_1.setTextColor(csl_1);
                    plan.setTextColor(csl_1);
                }
                if (themedptk[1]) {
                    button_0.setTextColor(csl_1);
                    pro_title_top.setTextColor(csl_1);
                }
            } else {
                color0 = getResources().getColor(R.color.white);
                LinearLayout tip_linear_layout = (LinearLayout) bottoms.findViewById(R.id.bottom_pro_linear_layout);
                tip_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                text_0.setTextColor(color0);
                text_1.setTextColor(color0);
                text_2.setTextColor(color0);
                text_3.setTextColor(color0);
                text_4.setTextColor(color0);
                text_5.setTextColor(color0);
                text_6.setTextColor(color0);
                text_7.setTextColor(color0);
                csl_2 = ColorStateList.valueOf(getResources().getColor(R.color.black));
                csl_1 = ViewUtils.plasterColorStates(this, R.color.white);
                if (themedptk[0]) {
                    button_1.setTextColor(csl_1);
                    plan.setTextColor(csl_1);
                } else {
                    button_1.setTextColor(csl_2);
                    plan.setTextColor(csl_2);
                }
                if (themedptk[1]) {
                    button_0.setTextColor(csl_1);
                    pro_title_top.setTextColor(csl_1);
                } else {
                    button_0.setTextColor(csl_2);
                    pro_title_top.setTextColor(csl_2);
                }
            }
            // The date three days from now, in "dd MMM yyyy" for the default locale, is appended
            // to text_6 and repeated in text_7 with the stored subscription price, which reads
            // "Offline" when none is saved.
            Calendar mcurrentDate = Calendar.getInstance();
            mcurrentDate.add(Calendar.DAY_OF_YEAR, 3);
            SimpleDateFormat year = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            String planDate = (year.format(mcurrentDate.getTime()));
            String pro_string = text_6.getText().toString();
            text_6.setText(pro_string + " : " + planDate);
            SharedPreferences ss;
            ss = getSharedPreferences("userdata", Context.MODE_PRIVATE);
            String subscriptionPrice = ss.getString("subscription_price_st", "Offline");
            text_7.setText(TextJoiner.join("Starting ", planDate, " : ", subscriptionPrice, " / Year"));
            // button_0 goes to an EngineerMenuClickListener of kind 4 and button_1 to a
            // SettingsRedirectListener of kind 7; both receive the sheet.
            button_0.setOnClickListener(new EngineerMenuClickListener(this, bottoms, 4));
            button_1.setOnClickListener(new SettingsRedirectListener(this, bottoms, ss, 7));
            LottieAnimationView animated_bottom;
            animated_bottom = bottoms.findViewById(R.id.bottom_pro_lottie_anim);
            // Rotates through three animations: the stored index plus one, wrapping past 2 to 0,
            // is saved before use, so an unset preference shows index 1 first, then 2, then 0.
            int lottie_anim = ss.getInt("pro_bottom_random_anim_st", 0) + 1;
            if (lottie_anim > 2) {
                lottie_anim = 0;
            }
            ScreenHelpers.putIntAndApply(ss, "pro_bottom_random_anim_st", lottie_anim);
            switch (lottie_anim) {
                default:
                    break;
                case 0:
                    animated_bottom.setAnimation(R.raw.animation_lottie_5);
                    break;
                case 1:
                    animated_bottom.setAnimation(R.raw.animation_lottie_6);
                    break;
                case 2:
                    animated_bottom.setAnimation(R.raw.animation_lottie_7);
                    break;
            }

            // CalcHelpers.showDialogWindow returns the window sized to full width and content
            // height; background, animation and bottom gravity are applied afterwards, and the
            // scroll view goes to ScrollToBottomRunnable3 with kind 1 after one second.
            Window bind = CalcHelpers.showDialogWindow(bottoms, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = CalcHelpers.setDialogBackground(0, bind, bottoms);
            params.windowAnimations = R.style.DialogAnimation;
            bottoms.getWindow().setGravity(Gravity.BOTTOM);
            ScrollView tip_scroll_view = (ScrollView) bottoms.findViewById(R.id.bottom_pro_scroll_view);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new ScrollToBottomRunnable3(tip_scroll_view, 1), 1000);
        }
    }

    /**
     * Opens a bottom sheet with three share choices wired to EngineerMenuClickListener kinds 1, 2
     * and 3, each also given the dialog. Day mode recolours the sheet and night mode keeps its
     * layout colours; the window size, background, animation and gravity are set after the dialog
     * is shown.
     */
    public void share_text_image_pdf(View v) {
        button_sound_or_vibration_on();
        Dialog dialog;
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);
        LinearLayout main_bar = (LinearLayout) dialog.findViewById(R.id.share_main_layout);
        LinearLayout main_layout = (LinearLayout) dialog.findViewById(R.id.text_share_layout);
        LinearLayout main_layout_1 = (LinearLayout) dialog.findViewById(R.id.image_share_layout);
        LinearLayout main_layout_2 = (LinearLayout) dialog.findViewById(R.id.pdf_share_layout);
        TextView share_text = (TextView) dialog.findViewById(R.id.choose_text);
        TextView main_text = (TextView) dialog.findViewById(R.id.text_share_text);
        TextView main_text_1 = (TextView) dialog.findViewById(R.id.image_share_text);
        TextView main_text_2 = (TextView) dialog.findViewById(R.id.pdf_share_text);
        ImageView main_image = (ImageView) dialog.findViewById(R.id.text_share_image);
        ImageView main_image_1 = (ImageView) dialog.findViewById(R.id.image_share_image);
        ImageView main_image_2 = (ImageView) dialog.findViewById(R.id.pdf_share_image);
        if (dayornight_screen) {
            main_bar.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            share_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            main_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            main_layout_1.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            main_layout_2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            share_text.setTextColor(getResources().getColor(R.color.black));
            main_text.setTextColor(getResources().getColor(R.color.black));
            main_text_1.setTextColor(getResources().getColor(R.color.black));
            main_text_2.setTextColor(getResources().getColor(R.color.black));
            main_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            main_image_1.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            ScreenHelpers.tintImage(getResources(), R.color.black, main_image_2);
        }
        main_layout.setOnClickListener(new EngineerMenuClickListener(this, dialog, 1));
        main_layout_1.setOnClickListener(new EngineerMenuClickListener(this, dialog, 2));
        main_layout_2.setOnClickListener(new EngineerMenuClickListener(this, dialog, 3));
        dialog.show();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = CalcHelpers.setDialogBackground(0, dialog.getWindow(), dialog);
        lp.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Gives press feedback only; no other action is attached.
     */
    public void seconddiscount_button(View v) {
        button_sound_or_vibration_on();
    }

    /**
     * Gives feedback for a key press. With sound on, a new MediaPlayer for the click sound is
     * created and started on each press, then handed to ShareScreenshotTask of kind 10 after 200
     * ms on the main looper. With vibration on, a virtual-key haptic is performed on mainLayout
     * with FLAG_IGNORE_GLOBAL_SETTING, so it fires regardless of the system haptic preference.
     */
    public final void button_sound_or_vibration_on() {
        if (buttonsound_on_off) {
            MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.button_click_sound);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            mediaPlayer.start();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new ShareScreenshotTask(this, mediaPlayer, 10), 200);
        }
        if (buttonvibration_on_off) {
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    /**
     * Inserts text at the cursor of the focused entry, regroups the whole field with addCommas and
     * moves the cursor to the end, then clears results and the mode's derived field and saves
     * entry 8 when it has focus. Example with format 1: "1,23|4" plus "5" gives "1,2354", which is
     * stripped to "12354" and regrouped as "12,354".
     */
    public final void appendInput(String append) {
        button_sound_or_vibration_on();
        // The last focused index found wins; without a focused entry the previously edited one
        // receives the text.
        for (int i = 0; i < editTexts.length; i++) {
            if (editTexts[i].isFocused()) {
                selected_position_focused = i;
            }
        }
        String original = editTexts[selected_position_focused].getText().toString();
        int cursorPosition = editTexts[selected_position_focused].getSelectionStart();
        // The cursor index counts the separators, because the split is made on the displayed text
        // and separators are rebuilt afterwards.
        String beforeCursor = original.substring(0, cursorPosition);
        String afterCursor = original.substring(cursorPosition);
        String newString = String.format("%s%s%s", beforeCursor, append, afterCursor);
        editTexts[selected_position_focused].setText(newString);
        String b = editTexts[selected_position_focused].getText().toString();
        editTexts[selected_position_focused].setText(addCommas(b));
        editTexts[selected_position_focused].setSelection(editTexts[selected_position_focused].length());
        volume_cal_text.setText("");
        textViews[15].setText("");
        textViews[16].setText("");
        textViews[17].setText("");
        textViews[18].setText("");
        textViews[19].setText("");
        if (measurement_mode) {
            editTexts[3].setText("");
        } else if (!measurement_mode) {
            editTexts[0].setText("");
            editTexts[1].setText("");
            editTexts[2].setText("");
        }
        if (editTexts[8].isFocused()) {
            SharedPreferences.Editor sss = ss.edit();
            sss.putString("mortar_dry_vol_ratio_st", editTexts[8].getText().toString());
            sss.apply();
        }
    }

    /**
     * Runs for any of the nine spinners and only once the spinner has a displayed child. It
     * restyles that item to 18 sp, centred, black in day and white in night, then reads every
     * spinner's selected item id, which for these ArrayAdapters equals the position, saves all
     * nine, refreshes spinner 0's unit label and clears the results.
     */
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterView.getChildAt(0) != null) {
            ((TextView) adapterView.getChildAt(0)).setTextSize(18);
            ((TextView) adapterView.getChildAt(0)).setGravity(Gravity.CENTER);
            if (dayornight_screen) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
            } else if (!dayornight_screen) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
            }
            SharedPreferences.Editor ssss = ss.edit();
            // All nine positions are re-read rather than just the changed one, so spinner_id_store
            // and the saved preferences always agree.
            for (int i_0 = 0; i_0 < spinners.length; i_0++) {
                spinner_id_store[i_0] = (int) spinners[i_0].getSelectedItemId();
            }
            ssss.putInt("plaster_spinner_id_0", spinner_id_store[0]);
            ssss.putInt("plaster_spinner_id_1", spinner_id_store[1]);
            ssss.putInt("plaster_spinner_id_2", spinner_id_store[2]);
            ssss.putInt("plaster_spinner_id_3", spinner_id_store[3]);
            ssss.putInt("plaster_spinner_id_4", spinner_id_store[4]);
            ssss.putInt("plaster_spinner_id_5", spinner_id_store[5]);
            ssss.putInt("plaster_spinner_id_6", spinner_id_store[6]);
            ssss.putInt("plaster_spinner_id_7", spinner_id_store[7]);
            ssss.putInt("plaster_spinner_id_8", spinner_id_store[8]);
            ssss.apply();
            String[] length_unit = getResources().getStringArray(R.array.length_unit_value_text);
            textViews[20].setText(length_unit[spinner_id_store[0]]);
            volume_cal_text.setText("");
            textViews[15].setText("");
            textViews[16].setText("");
            textViews[17].setText("");
            textViews[18].setText("");
            textViews[19].setText("");
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Treats every request code alike and looks only at the first result; an empty result array
     * counts as denied.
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

    /**
     * Only API 28 and below need the write-storage permission here; when it is denied there, a
     * request with code 100 is made and the flag stays false until onRequestPermissionsResult
     * updates it. Newer versions are marked granted without asking.
     */
    public final void checkStoragePermission() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
            storagePermissionGranted = false;
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
        } else {
            storagePermissionGranted = true;
        }
    }

    /**
     * Shows the favourite setup sheet: theme tints on the title, separator and two action buttons,
     * text colours from themedptk under the day or night rule, and button_1 and button_2 wired to
     * EngineerMenuClickListener kinds 5 and 0, each given the sheet.
     */
    public void open_fav_bottom_dialog(View v) {
        button_sound_or_vibration_on();
        Dialog bottoms;
        bottoms = new Dialog(this);
        bottoms.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottoms.setContentView(R.layout.bottom_favourite_setup);
        LinearLayout main_layout = bottoms.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView button_0 = bottoms.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView button_1 = bottoms.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView button_2 = bottoms.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView main_text = bottoms.findViewById(R.id.bottom_favourite_setup_reset_title);
        View main_view = bottoms.findViewById(R.id.favourite_setup_view);
        button_1.setBackgroundTintList(sta[2]);
        button_2.setBackgroundTintList(sta[2]);
        main_text.setBackgroundTintList(sta[1]);
        main_view.setBackgroundTintList(sta[1]);
        int color1;
        int color2;
        if (dayornight_screen) {
            color2 = getResources().getColor(R.color.black);
            color1 = getResources().getColor(R.color.black);
            button_0.setTextColor(color1);
            main_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList csl_1 = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (themedptk[0]) {
                main_text.setTextColor(csl_1);
            }
            if (themedptk[1]) {
                button_1.setTextColor(csl_1);
                button_2.setTextColor(csl_1);
            }
        } else {
            color1 = getResources().getColor(R.color.white);
            ColorStateList csl_2 = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList csl_1 = ViewUtils.plasterColorStates(this, R.color.white);
            if (themedptk[0]) {
                main_text.setTextColor(csl_1);
            } else {
                main_text.setTextColor(csl_2);
            }
            if (themedptk[1]) {
                button_2.setTextColor(csl_1);
                button_1.setTextColor(csl_1);
            } else {
                button_2.setTextColor(csl_2);
                button_1.setTextColor(csl_2);
            }
        }
        button_1.setOnClickListener(new EngineerMenuClickListener(this, bottoms, 5));
        button_2.setOnClickListener(new EngineerMenuClickListener(this, bottoms, 0));
        LottieAnimationView animated_bottom;
        animated_bottom = bottoms.findViewById(R.id.favourite_lottie_anim);
        // Cycles four animations: the stored index plus one wraps past 3 to 0 and is saved first,
        // giving 1, 2, 3, 0 when starting from an unset preference.
        int lottie_anim = ss.getInt("favourite_setup_random_anim_st", 0) + 1;
        if (lottie_anim > 3) {
            lottie_anim = 0;
        }
        ScreenHelpers.putIntAndApply(ss, "favourite_setup_random_anim_st", lottie_anim);
        switch (lottie_anim) {
            default:
                break;
            case 0:
                animated_bottom.setAnimation(R.raw.animation_lottie_1);
                break;
            case 1:
                animated_bottom.setAnimation(R.raw.animation_lottie_2);
                break;
            case 2:
                animated_bottom.setAnimation(R.raw.animation_lottie_3);
                break;
            case 3:
                animated_bottom.setAnimation(R.raw.animation_lottie_4);
                break;
        }

        Window bind = CalcHelpers.showDialogWindow(bottoms, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = CalcHelpers.setDialogBackground(0, bind, bottoms);
        params.windowAnimations = R.style.DialogAnimation;
        bottoms.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Returns false without any UI when no interstitial is loaded. Otherwise it fills the shared
     * adBreakDialog with a non-cancelable waiting layout and an animation rotated like the
     * favourite sheet's under its own key, shows it at the bottom, shows the interstitial over it
     * and returns true; back_button relies on that value to skip its own navigation.
     */
    public final boolean showAdBreakDialog() {
        if (interstitialAd != null) {
            adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adBreakDialog.setContentView(R.layout.bottom_ad_break);
            // Non-cancelable, so the waiting sheet cannot be dismissed by back or an outside tap
            // while the ad is shown.
            adBreakDialog.setCancelable(false);
            if (dayornight_screen) {
                TextView textView = adBreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout linearLayout = adBreakDialog.findViewById(R.id.ad_break_linear_layout);
                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
            LottieAnimationView animated_bottoms;
            animated_bottoms = adBreakDialog.findViewById(R.id.ad_break_lottie_anim);
            int lottie_anim = ss.getInt("ad_break_random_anim_st", 0) + 1;
            if (lottie_anim > 3) {
                lottie_anim = 0;
            }
            ScreenHelpers.putIntAndApply(ss, "ad_break_random_anim_st", lottie_anim);
            switch (lottie_anim) {
                case 0:
                    animated_bottoms.setAnimation(R.raw.animation_lottie_1);
                    break;
                case 1:
                    animated_bottoms.setAnimation(R.raw.animation_lottie_2);
                    break;
                case 2:
                    animated_bottoms.setAnimation(R.raw.animation_lottie_3);
                    break;
                case 3:
                    animated_bottoms.setAnimation(R.raw.animation_lottie_4);
                    break;
                default:
                    break;
            }
            adBreakDialog.show();
            adBreakDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, adBreakDialog.getWindow());
            adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);
            interstitialAd.show(this);
            return true;
        }
        Log.d("TAG", "The interstitial ad wasn't ready yet.");
        return false;
    }

    // Inserts grouping separators into the integer part: format 1 groups by thousands, otherwise Indian style.
    public final String groupDigits(String s) {
        // dotIndex is the length of the integer part: the index of the first point, or the whole
        // length when there is none. Each insertion into the builder shifts the remaining digits
        // right by one, which is why the loops below grow dotIndex on every pass.
        String result = s;
        StringBuilder builder = new StringBuilder(s);
        int dotIndex;
        if (s.contains(".")) {
            dotIndex = s.indexOf(".");
        } else {
            dotIndex = s.length();
        }
        // Integer parts of up to three digits come back unchanged; a text starting with a point,
        // such as ".5", is handed to CalcHelpers.insertAtIndex with "0" at index 0.
        if (dotIndex >= 0 && dotIndex <= 3) {
            return dotIndex == 0 ? CalcHelpers.insertAtIndex(s, 0, "0") : result;
        }
        int start;
        if (number_format == 1) {
            // Format 1: the first separator follows the leading 1 to 3 digits, chosen by the
            // integer length modulo 3, then every 4 positions, three digits plus the inserted
            // separator. For "1234567" the length 7 gives start 1, separators go in at 1 and 5,
            // and the result is "1,234,567". Integer parts longer than about 100 digits reach the
            // branch that returns an empty string.
            if (dotIndex <= 100 && dotIndex % 3 == 1) {
                start = 1;
            } else if (dotIndex <= 101 && dotIndex % 3 == 2) {
                start = 2;
            } else if (dotIndex <= 102 && dotIndex % 3 == 0) {
                start = 3;
            } else {
                return "";
            }
            for (; start < dotIndex; dotIndex++, start += 4) {
                builder.insert(start, number_with_comma);
                result = builder.toString();
            }
            return result;
        }
        // Other formats: even lengths start at 1 and odd at 2, then step by 3, two digits plus a
        // separator, so the last group first comes out as two digits plus one. "1234567" becomes
        // "12,34,56,7" here, and the removal below turns it into "12,34,567".
        if (dotIndex <= 100 && dotIndex % 2 == 0) {
            start = 1;
        } else if (dotIndex <= 101 && dotIndex % 2 == 1) {
            start = 2;
        } else {
            return "";
        }
        for (; start < dotIndex; dotIndex++, start += 3) {
            builder.insert(start, number_with_comma);
            result = builder.toString();
        }
        // the last group holds three digits, so drop the separator inserted inside it
        int deleteIndex;
        // The separator to drop sits two characters before the point, or before the end without
        // one; "1234.5" first becomes "1,23,4.5", the point is at 6, so index 4 is removed,
        // leaving "1,234.5".
        if (result.contains(".")) {
            deleteIndex = result.indexOf(".") - 2;
        } else {
            deleteIndex = result.length() - 2;
        }
        builder.deleteCharAt(deleteIndex);
        return builder.toString();
    }

    /**
     * Only texts with a point are reformatted, through CalcHelpers.formatNumber with a format
     * built from "#" and 4; whole numbers pass through unchanged.
     */
    public final String formatFourDecimals(String s) {
        return s.contains(".") ? CalcHelpers.formatNumber(s, CalcHelpers.createDecimalFormat("#", 4)) : s;
    }

    /**
     * Same rule with two decimals; equal_button uses it for the count and weight results.
     */
    public final String formatTwoDecimals(String s) {
        return s.contains(".") ? CalcHelpers.formatNumber(s, CalcHelpers.createDecimalFormat("#", 2)) : s;
    }

    /**
     * Splits the comma-free text at every boundary between number characters, digits and points,
     * and other characters, regroups each numeric run with groupDigits and keeps operator runs as
     * they are, so "12345×6789" becomes "12,345×6,789" with format 1. An empty input gives an
     * empty result, since an empty piece is not numeric and is appended as is.
     */
    public final String addCommas(String s) {
        if (commaallow) {
            String result = "";
            // The lookbehind and lookahead pairs split without consuming any character, so the
            // pieces rejoin to the original text apart from the removed commas.
            String[] parts = s.replace(",", "").split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            StringBuilder builder = new StringBuilder("");
            for (int i = 0; i < parts.length; i++) {
                String part;
                if (parts[i].matches("[0-9.]+")) {
                    part = groupDigits(parts[i]);
                } else if (!parts[i].matches("[0-9]+") || parts[i].contains(".")) {
                    part = parts[i];
                } else {
                    part = groupDigits(parts[i]);
                }
                builder.append(part);
                result = String.valueOf(builder);
            }
            return result;
        }
        return s;
    }

    /**
     * Builds today's date in the style stored under "date_format_selected_st", default 3: 0 day
     * month-name year, 1 month-name day year, 2 month-name day comma year, 3 dd/MM/yyyy, 4
     * MM/dd/yyyy, 5 dd.MM.yyyy, 6 dd-MM-yyyy, 7 yyyy-MM-dd. Any other value gives an empty string.
     */
    public final String currentDateText() {
        int format = ss.getInt("date_format_selected_st", 3);
        // Index 0 is a placeholder because month is Calendar.MONTH plus one and runs from 1 to 12.
        String[] months = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        String text;
        switch (format) {
            case 0: {
                String dayMonth = ValueHelpers.startBuilder(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day), " ").append(months[month]).toString();
                text = dayMonth + " " + year;
                break;
            }
            case 1: {
                StringBuilder builder = new StringBuilder();
                builder.append(months[month]);
                // Days below 10 get a leading zero through the " 0" separator, so day 7 is written
                // as 07 after the month name.
                builder.append(day < 10 ? " 0" : " ");
                text = CalcHelpers.appendIntAsString(day, builder) + " " + year;
                break;
            }
            case 2: {
                StringBuilder builder = new StringBuilder();
                builder.append(months[month]);
                builder.append(day < 10 ? " 0" : " ");
                text = ValueHelpers.startBuilder(CalcHelpers.appendIntAsString(day, builder), ",").append(String.valueOf(year)).toString();
                break;
            }
            case 3: {
                StringBuilder builder = new StringBuilder();
                builder.append(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day));
                // Numeric styles pad the month the same way by choosing "/0" over "/" when it is
                // below 10.
                builder.append(month < 10 ? "/0" : "/");
                text = CalcHelpers.appendIntAsString(month, builder) + "/" + year;
                break;
            }
            case 4: {
                StringBuilder builder = new StringBuilder();
                builder.append(month < 10 ? CalcHelpers.appendIntAsString(month, new StringBuilder("0")) : String.valueOf(month));
                builder.append(day < 10 ? "/0" : "/");
                text = CalcHelpers.appendIntAsString(day, builder) + "/" + year;
                break;
            }
            case 5: {
                StringBuilder builder = new StringBuilder();
                builder.append(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day));
                builder.append(month < 10 ? ".0" : ".");
                text = CalcHelpers.appendIntAsString(year, ValueHelpers.startBuilder(CalcHelpers.appendIntAsString(month, builder), "."));
                break;
            }
            case 6: {
                StringBuilder builder = new StringBuilder();
                builder.append(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day));
                builder.append(month < 10 ? "-0" : "-");
                text = ValueHelpers.startBuilder(CalcHelpers.appendIntAsString(month, builder), "-").append(String.valueOf(year)).toString();
                break;
            }
            // Year-first style: year, then month and day, each joined with "-" and padded to two
            // digits when below 10.
            case 7: {
                StringBuilder builder = new StringBuilder();
                builder.append(String.valueOf(year));
                builder.append(month < 10 ? "-0" : "-");
                String yearMonth = CalcHelpers.appendIntAsString(month, builder);
                StringBuilder builder1 = new StringBuilder();
                builder1.append(yearMonth);
                builder1.append(day < 10 ? "-0" : "-");
                text = builder1.append(String.valueOf(day)).toString();
                break;
            }
            default:
                text = "";
                break;
        }
        String plainDate = CalcHelpers.appendThreeInts(day, new StringBuilder(), "/", month, "/", year);
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long time = dateFormat.parse(plainDate).getTime();
            new DateTime(time).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return text;
    }
}
