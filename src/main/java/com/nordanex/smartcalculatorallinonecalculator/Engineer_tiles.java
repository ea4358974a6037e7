/*
 * Runs a calculator screen where nine text fields are filled from an on-screen keypad, and every
 * edit re-groups digits through addSeparators. equal_button evaluates any expressions in the
 * fields and converts each value with the factor of its unit spinner. It then writes an area back
 * to field 3 and volumeCalVText and three figures into resultViews 12 to 14. Spinner positions,
 * theme, banner height and several counters live in the "userdata" SharedPreferences. onCreate
 * must assign every view and read dayMode before applyThemeColors recolours them. Without the
 * purchase flag it also loads ads and shows an upgrade sheet instead of volume mode.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.listeners.BackPressCallback;

import android.graphics.drawable.ColorDrawable;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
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


import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.ScreenHelpers;

import app.listeners.ActivityHelpers;
import app.listeners.ButtonTouchListener;
import app.listeners.CalcHelpers;
import app.listeners.DialogClickListener;
import app.listeners.EngineerTilesAdCallback;
import app.listeners.FocusTouchListener;
import app.listeners.NoOpCallback;
import app.listeners.ScrollToBottomTask12;
import app.listeners.SettingsRedirectListener;
import app.listeners.ShareScreenshotTask;
import app.listeners.TilesAdCallback;
import app.listeners.ViewUtils;

import app.base.BaseActivity;
import app.base.ClickDispatcher;

import app.util.ValueHelpers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;

import expression.ExpressionEvaluator;


/**
 * Acts as the listener for all eight unit spinners, so onItemSelected cannot tell which one
 * changed and re-reads all eight positions on each call. Most fields are public; the static
 * helpers in this class reach them through their activity argument.
 */
public class Engineer_tiles extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public static final int DEFAULT_MODE = 0;

    /**
     * Read only by showAdBreakDialog, which treats null as "no ad ready" and then lets back_button
     * go straight to MainActivity; the methods here never assign it.
     */
    public InterstitialAd interstitialAd;
    /**
     * Root layout. Its top padding reserves room for the banner (see applyBannerHeight), its
     * isShown() gates both ad retry helpers, and it is the view used for haptic feedback.
     */
    public RelativeLayout mainLayout;
    /**
     * Keypad table. keyboarddownbutton_push and every equals press hide it, and
     * keyupdownbutton_push shows it again. Its layout params are rebuilt whenever a banner height
     * is applied.
     */
    public TableLayout allNumberButtons;
    /**
     * Created in onCreate only while "alreadypurchased_st" is false; it starts INVISIBLE and is
     * reloaded by retryBannerLoad.
     */
    public AdView bannerAdView;

    /**
     * A single dialog instance, created in onCreate and filled in by showAdBreakDialog on a back
     * press that shows an interstitial.
     */
    public Dialog adBreakDialog;

    /**
     * The "userdata" preference store. onCreate and back_button reassign it to the same store, so
     * every read and write here goes to one file.
     */
    public SharedPreferences prefs;
    public FrameLayout bannerContainer;

    /**
     * When true, retryBannerLoad loads nothing; no method here sets it.
     */
    public boolean adLoadDisabled = false;
    /**
     * Banner height in pixels from the adaptive AdSize chosen in onCreate. It stays only a target
     * until applyBannerHeight copies it into bannerHeight.
     */
    public float bannerHeightPending = 0f;
    /**
     * Height currently applied as top padding. onCreate restores it from "banner_height_st", and
     * applyBannerHeight compares it with bannerHeightPending, doing nothing when they match.
     */
    public float bannerHeight = 0f;
    /**
     * Counts banner retries. retryBannerLoad passes while it is 0 to 15, so at most sixteen
     * retries follow the first load.
     */
    public int bannerRetryCount = 0;
    /**
     * When true, retryInterstitialLoad loads nothing.
     */
    public boolean interstitialBlocked = false;
    /**
     * Counts interstitial retries. The check passes for 0 to 20, so at most twenty-one retries
     * follow the first load.
     */
    public int interstitialRetryCount = 0;
    /**
     * Purchase flag from "alreadypurchased_st". It decides the mode-tab colours, whether
     * back_button tries an interstitial, and whether volume_mode switches modes or shows the
     * upgrade sheet.
     */
    public boolean isPurchased = false;

    /**
     * Text that groupDigits inserts between digit groups, loaded from the comma string resource.
     * The insertion loops there advance by the group size plus one, counting this text as one
     * character, while addSeparators and equal_button strip only ',' before regrouping or parsing.
     */
    public String commaSeparator = "";

    /**
     * Enables the click sound in playButtonFeedback; onCreate reloads it from "buttonsound_st"
     * with default true.
     */
    public boolean buttonSoundOn = false;
    /**
     * Enables haptic feedback in playButtonFeedback; onCreate reloads it with default false.
     */
    public boolean vibrationOn = false;
    /**
     * 1 selects three-digit grouping in groupDigits, and any other value gives groups of two
     * before a final group of three. onCreate reloads it with default 1, so the 2 here holds only
     * until then.
     */
    public int numberFormat = 2;
    /**
     * When false, addSeparators returns its input untouched, so fields show ungrouped numbers.
     */
    public boolean commaAllowed = true;

    /**
     * Rows 1 to 3 are shown in measurement mode and row 4 in volume mode. Both mode switchers test
     * hideRow1.isShown() to learn the current mode, so these visibilities and isMeasurementMode
     * must change together.
     */
    public TableRow hideRow1;
    public TableRow hideRow2;
    public TableRow hideRow3;
    public TableRow hideRow4;

    /**
     * Only recoloured in applyThemeColors.
     */
    public TextView volumeVText;
    /**
     * Shows the area converted by spinner 7 after equals; every edit and spinner change clears it.
     */
    public TextView volumeCalVText;
    /**
     * The two mode tabs: this one stands for measurement mode and the next for volume mode. The
     * active tab gets themeTintLists[1] as its background.
     */
    public TextView wallCalModeText1;
    public TextView wallCalModeText2;

    /**
     * Its top offset is the scroll target after equals, and it also takes the primary accent tint.
     */
    public View resultScrollView;
    /**
     * Scroll container whose scrollY equal_button animates to bring the results into view.
     */
    public ScrollView buttonScrollView;

    /**
     * Visible only when tilesSelected is 0.
     */
    public TableRow skirtingRow;

    /**
     * Day/night choice. onCreate reloads it from "dayornight_st" with default false before any
     * colours are applied, so the true here holds only until then.
     */
    public boolean dayMode = true;

    /**
     * Index into inputFields of the field last found focused. The keypad methods keep the old
     * value when no field has focus.
     */
    public int selectedFieldIndex = 0;

    /**
     * When true, fields 0 to 2 feed the area and any edit clears field 3. When false (volume
     * mode), field 3 is the area and any edit clears fields 0 to 2. Either way only one area
     * source stays filled.
     */
    public boolean isMeasurementMode = true;
    /**
     * Loaded from "tiles_seleceted_st". With 0 the skirting row shows; with 1 it hides, results 1
     * and 2 are relabelled and field 6 is preset to "0".
     */
    public int tilesSelected = 0;

    /**
     * Seventeen text views. Indices 12 to 14 hold the computed figures and are cleared on every
     * edit; 15 and 16 show the unit names for spinners 0 and 3; 1 and 2 are relabelled by
     * tilesSelected.
     */
    public final TextView[] resultViews = {null, null, null, null, null,
            null, null, null, null, null,
            null, null, null, null, null,
            null, null};

    /**
     * Nine input fields as equal_button uses them: 0 and 1 lengths (spinner 0), 2 an area
     * subtracted from their product (spinner 1), 3 a directly entered area (spinner 2), 4 and 5
     * lengths that give areaValue (spinner 3), 6 a value applied to the perimeter (spinner 4), 7 a
     * price per area (spinner 5), 8 a percentage.
     */
    public final EditText[] inputFields = {null, null, null, null, null, null, null, null, null};

    /**
     * Spinners 0, 3 and 4 use the brick length array, 1, 2, 6 and 7 the wall opening array, and 5
     * the tiles price array.
     */
    public final Spinner[] unitSpinners = {null, null, null, null,null,null,null,null};

    /**
     * Current position of each spinner, parallel to unitSpinners. The literals match the defaults
     * onCreate uses for "tiles_spinner_id_0" to "_7". A position with no case in equal_button's
     * switches leaves its values unconverted.
     */
    public final int[] selectedUnitIds = {2, 2, 2, 0, 0, 2, 2, 2};

    /**
     * Working strings parallel to inputFields. equal_button overwrites each one with commas
     * stripped, empty text as "0", expressions evaluated and unit factors applied, so after a
     * press they no longer match the displayed text.
     */
    public final String[] inputValues = {"", "", "", "", "", "", "", "", ""};

    /**
     * Boxed accumulators reset to 0.0 at the start of each equal_button call. volumeConverted is
     * reused for both the field 3 conversion and the volumeCalVText conversion.
     */
    public Double volumeValue = 0.0,volumeConverted = 0.0,areaValue = 0.0,boxesValue = 0.0,totalValue = 0.0,priceBase = 0.0,priceConverted = 0.0;

    /**
     * Written by requestStoragePermission and onRequestPermissionsResult.
     */
    public boolean storagePermissionGranted = false;

    /**
     * Theme index from "theme_color_store_st" (default 2). applyThemeColors has cases 0 to 59; any
     * other value leaves themeTintLists[1] and [2] null.
     */
    public int themeColorIndex = 0;

    /**
     * [0] is the neutral key colour, set only in day mode; [1] is the primary accent and [2] the
     * secondary. applyThemeColors fills them and every dialog builder reads them.
     */
    public final ColorStateList[] themeTintLists = new ColorStateList[3];

    /**
     * Plain-int copies of the primary [1] and secondary [2] accents; [0] is never written here.
     */
    public final int[] themeColorInts = new int[3];

    /**
     * [0] pairs with themeTintLists[1] and [1] with themeTintLists[2]. In day mode a true flag
     * gives black text on that accent; in night mode a false flag does. applyThemeColors only ever
     * sets flags to false.
     */
    public final boolean[] themeFlags = {true, true};

    /**
     * The saved screen id and the first favourite slot, read in onCreate; a match with either
     * favourite slot fills the star icon.
     */
    public int activityNumberSelected = 0, favouriteOne = 0;

    /**
     * Duration in ms for animateScale; applyThemeColors reloads it from
     * "scale_animation_speed_st".
     */
    public int scaleAnimationSpeed = 50;

    /**
     * applyThemeColors reloads it from "scale_down_value_st" with default 0.90, so 0.85 applies
     * only before that call.
     */
    public float scaleDownValue = 0.85f;

    /**
     * Retries the interstitial load only while the root layout is shown, the block flag is clear
     * and the retry limit is not reached. It passes 1 to EngineerTilesAdCallback, where the first
     * load in onCreate passes 0.
     */
    public static void retryInterstitialLoad(Engineer_tiles activity) {
        if (activity.mainLayout.isShown()) {
            int retryCount = activity.interstitialRetryCount;
            // The counter is read before it is incremented, so a value of 20 still passes and
            // becomes 21; after that the check fails.
            if (retryCount <= 20 && !activity.interstitialBlocked) {
                activity.interstitialRetryCount = retryCount + 1;
                AdRequest adRequest = new AdRequest(new AdRequest.Builder());
                InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitialid), adRequest, new EngineerTilesAdCallback(activity, 1));
            }
        }
    }

    /**
     * Copies the pending banner height into bannerHeight, re-lays out the screen and saves the
     * value as "banner_height_st", so the next onCreate can apply the same padding before any ad
     * arrives. Equal heights make the call a no-op.
     */
    public static void applyBannerHeight(Engineer_tiles activity) {
        float currentHeight = activity.bannerHeight;
        float pendingHeight = activity.bannerHeightPending;
        if (currentHeight != pendingHeight) {
            activity.bannerHeight = pendingHeight;
            // Math.round gives whole pixels: a pending 131.6 becomes a top padding of 132.
            activity.mainLayout.setPadding(0, Math.round(pendingHeight), 0, 0);
            TableLayout.LayoutParams gridParams = new TableLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // A fresh params object replaces the keypad's old one, so weight 1.15 and the margins
            // must be restated here and kept in step with the copy in onCreate.
            gridParams.weight = 1.15f;
            // Converts 5 dp to pixels, and the cast truncates: at density 2.75 the result 13.75
            // becomes 13.
            int gridMarginPixels = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 5,
                    activity.getResources().getDisplayMetrics());
            gridParams.setMargins(gridMarginPixels, 0, gridMarginPixels, gridMarginPixels);
            activity.allNumberButtons.setLayoutParams(gridParams);
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putFloat("banner_height_st", activity.bannerHeight);
            editor.apply();
        }
    }

    /**
     * Same guard as the interstitial retry, but with its own counter and a limit of 15, so at most
     * sixteen retries. The banner is hidden again before each request.
     */
    public static void retryBannerLoad(Engineer_tiles activity) {
        if (activity.mainLayout.isShown()) {
            int retryCount = activity.bannerRetryCount;
            if (retryCount <= 15 && !activity.adLoadDisabled) {
                activity.bannerRetryCount = retryCount + 1;
                AdRequest adRequest = new AdRequest(new AdRequest.Builder());
                activity.bannerAdView.setVisibility(View.INVISIBLE);
                activity.bannerAdView.loadAd(adRequest);
                // A new TilesAdCallback with code 1 replaces the listener that onCreate attached
                // with code 0; it is set after loadAd is called.
                activity.bannerAdView.setAdListener(new TilesAdCallback(activity, 1));
            }
        }
    }

    /**
     * Scales a view from full size to (scaleX, scaleY) around its centre over scaleAnimationSpeed
     * ms and holds the final scale. Any running animation is cancelled first, so a new press
     * starts again from 1.0.
     */
    public static void animateScale(Engineer_tiles activity, View view, float scaleX, float scaleY) {
        Animation currentAnimation = view.getAnimation();
        if (currentAnimation != null && !currentAnimation.hasEnded()) {
            currentAnimation.cancel();
        }
        // The pivot is in absolute pixels: a 200 x 80 view scales about (100, 40). A view not yet
        // measured has width 0 and scales about its top-left corner.
        float pivotX = view.getWidth() / 2.0f;
        float pivotY = view.getHeight() / 2.0f;
        Animation scaleAnimation = new ScaleAnimation(1.0f, scaleX, 1.0f, scaleY,
                Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
        scaleAnimation.setDuration(activity.scaleAnimationSpeed);
        // fillAfter keeps the scaled look after the animation ends; a later call with factors of
        // 1.0 brings the view back to normal size.
        scaleAnimation.setFillAfter(true);
        view.startAnimation(scaleAnimation);
    }

    /**
     * Ad setup runs first and only without the purchase flag. After it, views are looked up and
     * dayMode and themeColorIndex are read, and only then does applyThemeColors run, because it
     * recolours fields, spinners and result views that must already be assigned.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.engineer_tiles);

        // Hides the system keyboard. Together with setShowSoftInputOnFocus(false) below, this
        // means input comes only from the keypad buttons.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mainLayout = findViewById(R.id.mainlayout);

        bannerContainer = findViewById(R.id.bannerContianer);

        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            MobileAds.initialize(this, new NoOpCallback(17));
            bannerAdView = new AdView(this);
            bannerAdView.setAdUnitId(getString(R.string.banneradsid));
            // The helper receives the container and the new AdView and supplies the
            // AdRequest.Builder used for the first banner request.
            AdRequest.Builder adRequestBuilder = CalcHelpers.addContainerView(bannerContainer, bannerAdView);
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            DisplayMetrics displayMetrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            // Adaptive banner width in dp: 1080 px at density 2.625 gives 411 after the int cast.
            int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            bannerAdView.setAdSize(adSize);
            // Kept as a pending height rather than applied here; applyBannerHeight compares it
            // with the saved bannerHeight.
            bannerHeightPending = adSize.getHeightInPixels(this);
            // The banner stays invisible until loaded. Its listener is attached after loadAd, with
            // code 0.
            bannerAdView.setVisibility(View.INVISIBLE);
            bannerAdView.loadAd(adRequest);
            bannerAdView.setAdListener(new TilesAdCallback(this, 0));
            // Re-reads the same store. When "no_adv_enabled_st" is true the interstitial preload
            // is skipped, interstitialAd stays null and back_button navigates directly.
            if (!getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false)) {
                AdRequest adRequest2 = new AdRequest(new AdRequest.Builder());
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), adRequest2, new EngineerTilesAdCallback(this, 0));
            }
        }
        // Built here so that showAdBreakDialog can reuse one instance.
        adBreakDialog = new Dialog(this);
        // Loaded before any key press, so groupDigits never inserts the initial empty value.
        commaSeparator = getResources().getString(R.string.comma);
        hideRow1 = findViewById(R.id.hide_tbr_0);
        hideRow2 = findViewById(R.id.hide_tbr_1);
        hideRow3 = findViewById(R.id.hide_tbr_2);
        hideRow4 = findViewById(R.id.hide_tbr_3);
        // The screen starts in measurement mode, so the volume-mode row is hidden to match
        // isMeasurementMode = true.
        hideRow4.setVisibility(View.GONE);
        volumeVText = findViewById(R.id.volume_v_text);
        volumeCalVText = findViewById(R.id.volume_cal_v_text);
        wallCalModeText1 = findViewById(R.id.wall_cal_mode_v_1_text);
        wallCalModeText2 = findViewById(R.id.wall_cal_mode_v_2_text);
        resultScrollView = findViewById(R.id.result_scroll_view);
        buttonScrollView = findViewById(R.id.srv_buttonconsist);

        skirtingRow = findViewById(R.id.skirting_row);

        resultViews[0] = findViewById(R.id.text_view_1);
        resultViews[1] = findViewById(R.id.text_view_2);
        resultViews[2] = findViewById(R.id.text_view_3);
        resultViews[3] = findViewById(R.id.text_view_4);
        resultViews[4] = findViewById(R.id.text_view_5);
        resultViews[5] = findViewById(R.id.text_view_6);
        resultViews[6] = findViewById(R.id.text_view_7);
        resultViews[7] = findViewById(R.id.text_view_8);
        resultViews[8] = findViewById(R.id.text_view_9);
        resultViews[9] = findViewById(R.id.text_view_10);
        resultViews[10] = findViewById(R.id.text_view_11);
        resultViews[11] = findViewById(R.id.text_view_12);
        resultViews[12] = findViewById(R.id.text_view_13);
        resultViews[13] = findViewById(R.id.text_view_14);
        resultViews[14] = findViewById(R.id.text_view_15);
        resultViews[15] = findViewById(R.id.text_view_16);
        resultViews[16] = findViewById(R.id.text_view_17);

        unitSpinners[0] = findViewById(R.id.spinner_1);
        unitSpinners[1] = findViewById(R.id.spinner_2);
        unitSpinners[2] = findViewById(R.id.spinner_3);
        unitSpinners[3] = findViewById(R.id.spinner_4);
        unitSpinners[4] = findViewById(R.id.spinner_5);
        unitSpinners[5] = findViewById(R.id.spinner_6);
        unitSpinners[6] = findViewById(R.id.spinner_7);
        unitSpinners[7] = findViewById(R.id.spinner_8);

        // Each field's array index is the number FocusTouchListener receives below and the index
        // equal_button uses. Reordering these lookups changes which conversion applies to which
        // field.
        inputFields[0] = findViewById(R.id.edit_text_1);
        inputFields[1] = findViewById(R.id.edit_text_2);
        inputFields[2] = findViewById(R.id.edit_text_3);
        inputFields[3] = findViewById(R.id.edit_text_4);
        inputFields[4] = findViewById(R.id.edit_text_5);
        inputFields[5] = findViewById(R.id.edit_text_6);
        inputFields[6] = findViewById(R.id.edit_text_7);
        inputFields[7] = findViewById(R.id.edit_text_8);
        inputFields[8] = findViewById(R.id.edit_text_9);

        allNumberButtons = findViewById(R.id.all_number_button);
        LinearLayout bottomLayoutConsits = findViewById(R.id.allbuttonlayout);
        allNumberButtons.setVisibility(View.VISIBLE);
        // No field opens the soft keyboard on focus, but each still keeps focus and a cursor, so
        // keypad input goes to the focused field.
        for (EditText editText : inputFields) {
            editText.setShowSoftInputOnFocus(false);
        }
        // Field 0 starts focused, so the first key press lands there.
        inputFields[0].requestFocus();
        // Read before applyThemeColors and the spinner adapters, because both branch on it; the
        // default is false.
        dayMode = prefs.getBoolean("dayornight_st", false);

        themeColorIndex = prefs.getInt("theme_color_store_st", 2);
        applyThemeColors();

        // The eight adapters differ only in their string array; dayMode picks the dropdown layout.
        // Changing an array's length or order changes which conversion case each position selects
        // in equal_button.
        ArrayAdapter<CharSequence> spinnerAdapter1 = ArrayAdapter.createFromResource(this,
                R.array.brick_length_unit_value_text,
                R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            spinnerAdapter1.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter1.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        unitSpinners[0].setAdapter(spinnerAdapter1);
        unitSpinners[0].setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> spinnerAdapter2 = ArrayAdapter.createFromResource(this,
                R.array.wall_opening_unit_value_text,
                R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            spinnerAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        unitSpinners[1].setAdapter(spinnerAdapter2);
        unitSpinners[1].setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> spinnerAdapter3 = ArrayAdapter.createFromResource(this,
                R.array.wall_opening_unit_value_text,
                R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            spinnerAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        unitSpinners[2].setAdapter(spinnerAdapter3);
        unitSpinners[2].setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> spinnerAdapter4 = ArrayAdapter.createFromResource(this,
                R.array.brick_length_unit_value_text,
                R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            spinnerAdapter4.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter4.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        unitSpinners[3].setAdapter(spinnerAdapter4);
        unitSpinners[3].setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> spinnerAdapter5 = ArrayAdapter.createFromResource(this,
                R.array.brick_length_unit_value_text,
                R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            spinnerAdapter5.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter5.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        unitSpinners[4].setAdapter(spinnerAdapter5);
        unitSpinners[4].setOnItemSelectedListener(this);

        // Spinner 5's positions select the divisors applied to the price in field 7.
        ArrayAdapter<CharSequence> spinnerAdapter6 = ArrayAdapter.createFromResource(this,
                R.array.tiles_price_value_text,
                R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            spinnerAdapter6.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter6.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        unitSpinners[5].setAdapter(spinnerAdapter6);
        unitSpinners[5].setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> spinnerAdapter7 = ArrayAdapter.createFromResource(this,
                R.array.wall_opening_unit_value_text,
                R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            spinnerAdapter7.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter7.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        unitSpinners[6].setAdapter(spinnerAdapter7);
        unitSpinners[6].setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> spinnerAdapter8 = ArrayAdapter.createFromResource(this,
                R.array.wall_opening_unit_value_text,
                R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            spinnerAdapter8.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter8.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        unitSpinners[7].setAdapter(spinnerAdapter8);
        unitSpinners[7].setOnItemSelectedListener(this);

        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        activityNumberSelected = prefs.getInt("activity_number_selected_st", 0);
        favouriteOne = prefs.getInt("1_favourite_button_st", 233);
        int favouritetwo = prefs.getInt("2_favourite_button_st", 198);
        // Defaults 233 and 198 apply when no favourites are stored. The star is filled when the
        // saved screen id equals either slot.
        if (favouriteOne == activityNumberSelected || favouritetwo == activityNumberSelected) {
            ImageView thirddotimage = findViewById(R.id.top_bar_button_2);
            thirddotimage.setImageResource(R.drawable.star_fill);
        }

        // With the purchase flag the padding stays 0. Otherwise the saved banner height is applied
        // immediately, before any banner arrives; a saved 0 leaves the layout as inflated.
        boolean alreadyPurchased = prefs.getBoolean("alreadypurchased_st", false);
        if (alreadyPurchased) {
            bannerHeight = 0f;
        } else if (!alreadyPurchased) {
            bannerHeight = prefs.getFloat("banner_height_st", 0f);
            if (bannerHeight != 0f) {
                mainLayout.setPadding(0, Math.round(bannerHeight), 0, 0);
                TableLayout.LayoutParams gridParams = new TableLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                gridParams.weight = 1.15f;
                float dpValue = 5;
                int gridMarginPixels = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, dpValue,
                        getResources().getDisplayMetrics());
                gridParams.setMargins(gridMarginPixels, 0, gridMarginPixels, gridMarginPixels);
                allNumberButtons.setLayoutParams(gridParams);
            }
        }
        // Formatting and feedback settings; numberFormat defaults to 1 here, not to the field's 2.
        commaAllowed = prefs.getBoolean("commaallow_st", true);
        numberFormat = prefs.getInt("numberformat_st", 1);
        buttonSoundOn = prefs.getBoolean("buttonsound_st", true);
        vibrationOn = prefs.getBoolean("buttonvibration_st", false);
        isPurchased = prefs.getBoolean("alreadypurchased_st", false);
        if (!isPurchased) {
            int loginStatus = prefs.getInt("upgpro_st", 2);
        }
        // Initial tab colours. Tab 1 (measurement, active) takes the primary accent; tab 2 gets a
        // neutral background when purchased and the secondary accent otherwise. Text turns black
        // only where the matching themeFlags entry calls for it in the current mode.
        if (isPurchased) {
            if (dayMode) {
                wallCalModeText1.setBackgroundTintList(themeTintLists[1]);
                wallCalModeText2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                wallCalModeText2.setTextColor(getResources().getColor(R.color.black));
                if (themeFlags[0]) {
                    wallCalModeText1.setTextColor(getResources().getColor(R.color.black));
                }
            } else {
                wallCalModeText1.setBackgroundTintList(themeTintLists[1]);
                wallCalModeText2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                if (!themeFlags[0]) {
                    wallCalModeText1.setTextColor(getResources().getColor(R.color.black));
                }
            }
        } else if (!isPurchased) {
            if (dayMode) {
                wallCalModeText1.setBackgroundTintList(themeTintLists[1]);
                wallCalModeText2.setBackgroundTintList(themeTintLists[2]);
                if (themeFlags[0]) {
                    wallCalModeText1.setTextColor(getResources().getColor(R.color.black));
                }
                if (themeFlags[1]) {
                    wallCalModeText2.setTextColor(getResources().getColor(R.color.black));
                }
            } else {
                wallCalModeText1.setBackgroundTintList(themeTintLists[1]);
                wallCalModeText2.setBackgroundTintList(themeTintLists[2]);
                if (!themeFlags[0]) {
                    wallCalModeText1.setTextColor(getResources().getColor(R.color.black));
                }
                if (!themeFlags[1]) {
                    wallCalModeText2.setTextColor(getResources().getColor(R.color.black));
                }
            }
        }
        // Restores the spinner positions saved by onItemSelected. The keys and defaults must match
        // those in onItemSelected and in the field initialiser.
        selectedUnitIds[0] = prefs.getInt("tiles_spinner_id_0", 2);
        selectedUnitIds[1] = prefs.getInt("tiles_spinner_id_1", 2);
        selectedUnitIds[2] = prefs.getInt("tiles_spinner_id_2", 2);
        selectedUnitIds[3] = prefs.getInt("tiles_spinner_id_3", 0);
        selectedUnitIds[4] = prefs.getInt("tiles_spinner_id_4", 0);
        selectedUnitIds[5] = prefs.getInt("tiles_spinner_id_5", 2);
        selectedUnitIds[6] = prefs.getInt("tiles_spinner_id_6", 2);
        selectedUnitIds[7] = prefs.getInt("tiles_spinner_id_7", 2);
        // Each stored position is passed to setSelection unchecked, so it must lie within its
        // adapter's range.
        for (int i = 0; i < unitSpinners.length; i++) {
            unitSpinners[i].setSelection(selectedUnitIds[i]);
        }
        // Labels 15 and 16 index the length_unit array with the positions of spinners 0 and 3, so
        // that array needs at least as many entries as the brick length array.
        String[] lengthUnitArr = getResources().getStringArray(R.array.length_unit_value_text);
        resultViews[15].setText(lengthUnitArr[selectedUnitIds[0]]);
        resultViews[16].setText(lengthUnitArr[selectedUnitIds[3]]);
        // Any value other than 0 or 1 leaves the labels and the skirting row as inflated.
        tilesSelected = prefs.getInt("tiles_seleceted_st", 0);
        if (tilesSelected == 0) {
            skirtingRow.setVisibility(View.VISIBLE);
            resultViews[2].setText(R.string.cut_out);
            resultViews[1].setText(R.string.tiles_width);
        } else if (tilesSelected == 1) {
            skirtingRow.setVisibility(View.GONE);
            resultViews[1].setText(R.string.wall_height);
            resultViews[2].setText(R.string.opening_volume);
            // Field 6 is preset to "0" both in the view and in inputValues, so equal_button skips
            // the perimeter term until a value is typed there.
            inputFields[6].setText("0");
            inputValues[6] = "0";
        }
        // Each listener receives its field's index and code 12.
        for (int i = 0; i < inputFields.length; i++) {
            inputFields[i].setOnTouchListener(new FocusTouchListener(this, i, 12));
        }
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Shown while the stored count is 0 or 1. The count is passed to ClickDispatcher in a one-element
        // array with the editor, so both sides refer to the same holder.
        int[] bootomTip = {prefs.getInt("bottom_tip_0_count_st", 0)};
        if (bootomTip[0] <= 1) {
            // Builds the bottom tip sheet. Its button's click goes to a ClickDispatcher with code
            // 18, which receives the dialog, the count holder and the editor.
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_welcome);
            TextView welcomText1 = dialog.findViewById(R.id.bottom_welcome_text_0);
            TextView welcomText2 = dialog.findViewById(R.id.bottom_welcome_text_1);
            TextView welcomText3 = dialog.findViewById(R.id.bottom_welcome_text_2);
            TextView welcomText4 = dialog.findViewById(R.id.bottom_welcome_text_3);
            TextView welcomTipTextBottom = dialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView buttontext = dialog.findViewById(R.id.bottom_welcome_text_button_0);
            buttontext.setText(getResources().getString(R.string.tip_text_31));
            TextView titleTextBottom = dialog.findViewById(R.id.bottom_welcome_title_text);
            TextView welcomTipText = dialog.findViewById(R.id.bottom_welcome_tip_text_top);
            welcomTipText.setVisibility(View.GONE);
            ImageView tipImage1 = dialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView tipImage2 = dialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView tipImage3 = dialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView tipImage4 = dialog.findViewById(R.id.bottom_welcome_image_3);
            ScrollView tipImageLayout = dialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout bottom_welcome_linear_layout = dialog.findViewById(R.id.bottom_welcome_linear_layout);
            buttontext.setBackgroundTintList(themeTintLists[1]);
            // The five divider views take the secondary accent.
            View[] welcomeViews = {dialog.findViewById(R.id.welcome_view_0), dialog.findViewById(R.id.welcome_view_1), dialog.findViewById(R.id.welcome_view_2), dialog.findViewById(R.id.welcome_view_3), dialog.findViewById(R.id.welcome_view_4)};
            for (View welcomeView : welcomeViews) {
                welcomeView.setBackgroundTintList(themeTintLists[2]);
            }
            // Day mode uses light panels with black text and night mode dark panels with white
            // text. The button text changes only where the themeFlags[0] rule for that mode calls
            // for it.
            if (dayMode) {
                int blackColor = getResources().getColor(R.color.black);
                bottom_welcome_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                titleTextBottom.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0,
                        welcomTipTextBottom, blackColor);
                titleTextBottom.setTextColor(blackColor);
                welcomTipTextBottom.setTextColor(blackColor);
                welcomText1.setTextColor(blackColor);
                welcomText2.setTextColor(blackColor);
                welcomText3.setTextColor(blackColor);
                welcomText4.setTextColor(blackColor);
                if (themeFlags[0]) {
                    buttontext.setTextColor(ActivityHelpers.tilesColorStates(Engineer_tiles.this, R.color.black));
                }
            } else {
                ColorStateList blackTint = ColorStateList.valueOf(getResources().getColor(R.color.black));
                int whiteColor = getResources().getColor(R.color.white);
                bottom_welcome_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                titleTextBottom.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1,
                        welcomTipTextBottom, whiteColor);
                titleTextBottom.setTextColor(whiteColor);
                welcomTipTextBottom.setTextColor(whiteColor);
                welcomText1.setTextColor(whiteColor);
                welcomText2.setTextColor(whiteColor);
                welcomText3.setTextColor(whiteColor);
                welcomText4.setTextColor(whiteColor);
                if (!themeFlags[0]) {
                    buttontext.setTextColor(ActivityHelpers.tilesColorStates(Engineer_tiles.this, R.color.white));
                }
            }
            welcomTipTextBottom.setText(getResources().getString(R.string.tip_text_26));
            welcomText1.setText(getResources().getString(R.string.tip_text_27));
            welcomText2.setText(getResources().getString(R.string.tip_text_28));
            welcomText3.setText(getResources().getString(R.string.tip_text_29));
            welcomText4.setText(getResources().getString(R.string.tip_text_30));
            tipImage1.setImageResource(R.drawable.tip_image_textture_0);
            tipImage2.setImageResource(R.drawable.tip_image_textture_1);
            tipImage3.setImageResource(R.drawable.tip_image_textture_2);
            tipImage4.setImageResource(R.drawable.tip_image_textture_3);
            titleTextBottom.setText(getResources().getString(R.string.tip_text_1));
            // bindClickAndShow receives the button, its ClickDispatcher, the dialog and the sizes
            // -1 and -2, the ViewGroup.LayoutParams values for MATCH_PARENT and WRAP_CONTENT.
            // setDialogBackground takes its result and returns an object whose windowAnimations is
            // set to DialogAnimation.
            CalcHelpers.setDialogBackground(0, CalcHelpers.bindClickAndShow(buttontext,
                    new ClickDispatcher(this, dialog, bootomTip, editor, 18), dialog, -1, -2), dialog).windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // After 1000 ms, ScrollToBottomTask12 runs on the main thread with mode 0 on the tip's
            // scroll view.
            new Handler(Looper.getMainLooper()).postDelayed(new ScrollToBottomTask12(tipImageLayout, 0), 1000);
        }
        // The back-press callback is registered enabled, with code 19 and this activity as its
        // lifecycle owner.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, true, 19));
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The first child is the view showing the selection. It can be null before the spinner is
        // laid out; the method then returns before saving anything.
        if (parent.getChildAt(0) == null) return;
        ((TextView) parent.getChildAt(0)).setTextSize(18);
        ((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);
        // The selected text is restyled to 18 sp, centred, black by day and white by night.
        if (dayMode) {
            ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
        } else if (!dayMode) {
            ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
        }
        SharedPreferences.Editor editor = prefs.edit();
        // All eight positions are re-read and saved, not only the parent's, which keeps the array
        // and the preferences in step. An ArrayAdapter's item id equals its position, so the int
        // cast loses nothing.
        for (int i = 0; i < unitSpinners.length; i++) {
            selectedUnitIds[i] = (int) unitSpinners[i].getSelectedItemId();
        }
        editor.putInt("tiles_spinner_id_0", selectedUnitIds[0]);
        editor.putInt("tiles_spinner_id_1", selectedUnitIds[1]);
        editor.putInt("tiles_spinner_id_2", selectedUnitIds[2]);
        editor.putInt("tiles_spinner_id_3", selectedUnitIds[3]);
        editor.putInt("tiles_spinner_id_4", selectedUnitIds[4]);
        editor.putInt("tiles_spinner_id_5", selectedUnitIds[5]);
        editor.putInt("tiles_spinner_id_6", selectedUnitIds[6]);
        editor.putInt("tiles_spinner_id_7", selectedUnitIds[7]);
        editor.apply();
        // The unit labels follow spinners 0 and 3.
        String[] lengthUnitArr = getResources().getStringArray(R.array.length_unit_value_text);
        resultViews[15].setText(lengthUnitArr[selectedUnitIds[0]]);
        resultViews[16].setText(lengthUnitArr[selectedUnitIds[3]]);
        // Results computed with the old units are cleared; equals must be pressed again.
        volumeCalVText.setText("");
        resultViews[12].setText("");
        resultViews[13].setText("");
        resultViews[14].setText("");
    }

    /**
     * Nothing being selected keeps the previous positions and results.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Inserts a key's text at the focused field's cursor, re-groups the whole field and moves the
     * cursor to the end. Example: "1,234" with the cursor at the end plus "5" gives "1,2345",
     * which addSeparators turns into "12,345". Results are then cleared and the other mode's
     * fields emptied.
     */
    public final void appendToInput(String value) {
        playButtonFeedback();
        // The last focused index wins. When no field is focused, the previous selectedFieldIndex
        // is reused.
        for (int i = 0; i < inputFields.length; i++) {
            if (inputFields[i].isFocused()) {
                selectedFieldIndex = i;
            }
        }
        String currentText = inputFields[selectedFieldIndex].getText().toString();
        // The cursor index counts separator characters, so the text is split at the offset the
        // user sees.
        int selectionStart = inputFields[selectedFieldIndex].getSelectionStart();
        String textBeforeCursor = currentText.substring(0, selectionStart);
        String textAfterCursor = currentText.substring(selectionStart);
        inputFields[selectedFieldIndex].setText(String.format("%s%s%s", textBeforeCursor,
                value, textAfterCursor));
        inputFields[selectedFieldIndex].setText(addSeparators(inputFields[selectedFieldIndex]
                .getText().toString()));
        // Re-grouping shifts offsets, so the cursor goes to the end even when the key was inserted
        // mid-number.
        inputFields[selectedFieldIndex].setSelection(inputFields[selectedFieldIndex].length());
        volumeCalVText.setText("");
        resultViews[12].setText("");
        resultViews[13].setText("");
        resultViews[14].setText("");
        // Keeps only one area source filled, as described for isMeasurementMode.
        if (isMeasurementMode) {
            inputFields[3].setText("");
        } else if (!isMeasurementMode) {
            inputFields[0].setText("");
            inputFields[1].setText("");
            inputFields[2].setText("");
        }
    }

    /**
     * Empties every field and result. inputValues keeps its old contents and is rebuilt on the
     * next equals.
     */
    public void allClrearbutton_push(View view) {
        playButtonFeedback();
        for (int i = 0; i < inputFields.length; i++) {
            inputFields[i].setText("");
        }
        volumeCalVText.setText("");
        resultViews[12].setText("");
        resultViews[13].setText("");
        resultViews[14].setText("");
    }

    /**
     * With the purchase flag, or when no interstitial is ready, opens MainActivity and finishes.
     * When showAdBreakDialog returns true, this method navigates nowhere and the activity stays
     * open.
     */
    public void back_button(View view) {
        playButtonFeedback();
        // The flag is re-read from preferences rather than taken from onCreate, so a purchase
        // recorded since then takes effect.
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        isPurchased = prefs.getBoolean("alreadypurchased_st", false);
        if (isPurchased) {
            Intent setIntent = new Intent(Engineer_tiles.this, MainActivity.class);
            startActivity(setIntent);
            finish();
        } else if (!isPurchased) {
            if (!showAdBreakDialog()) {
                Intent cnverionIntent = new Intent(Engineer_tiles.this, MainActivity.class);
                startActivity(cnverionIntent);
                finish();
            }
        }
    }

    /**
     * Only hides the keypad; the fields keep their text and focus.
     */
    public void keyboarddownbutton_push(View view) {
        playButtonFeedback();
        allNumberButtons.setVisibility(View.GONE);
    }

    /**
     * Appends the decimalText resource through appendToInput, like the digit keys.
     */
    public void dotbutton_push(View view) {
        appendToInput(getResources().getString(R.string.decimalText));
    }

    /**
     * Deletes one character before the cursor, then re-groups and clears results as appendToInput
     * does. At cursor 0 or on empty text nothing is deleted, but the re-grouping and clearing
     * still run.
     */
    public void backspacebutton_push(View view) {
        playButtonFeedback();
        for (int i = 0; i < inputFields.length; i++) {
            if (inputFields[i].isFocused()) {
                selectedFieldIndex = i;
            }
        }
        // Example: in "1,234" with the cursor just after the separator, the separator itself is
        // deleted. Re-grouping "1234" then restores "1,234", so the press shows no change.
        int cursorPosition = inputFields[selectedFieldIndex].getSelectionStart();
        int textLength = inputFields[selectedFieldIndex].getText().length();
        if (cursorPosition != 0 && textLength != 0) {
            // The field's Editable is cast to SpannableStringBuilder, edited in place and set
            // back.
            SpannableStringBuilder selection = (SpannableStringBuilder) inputFields[selectedFieldIndex].getText();
            selection.replace(cursorPosition - 1, cursorPosition, "");
            inputFields[selectedFieldIndex].setText(selection);
        }
        String text = inputFields[selectedFieldIndex].getText().toString();
        inputFields[selectedFieldIndex].setText(addSeparators(text));
        inputFields[selectedFieldIndex].setSelection(inputFields[selectedFieldIndex].length());
        volumeCalVText.setText("");
        resultViews[12].setText("");
        resultViews[13].setText("");
        resultViews[14].setText("");
        if (isMeasurementMode) {
            inputFields[3].setText("");
        } else if (!isMeasurementMode) {
            inputFields[0].setText("");
            inputFields[1].setText("");
            inputFields[2].setText("");
        }
    }

    /**
     * Shows the keypad again.
     */
    public void keyupdownbutton_push(View view) {
        playButtonFeedback();
        allNumberButtons.setVisibility(View.VISIBLE);
    }

    /**
     * Switches to measurement mode only when row 1 is hidden, meaning volume mode is active; a
     * press in measurement mode gives feedback only. Unlike volume_mode it does not check the
     * purchase flag.
     */
    public void measurement_mode(View view) {
        playButtonFeedback();
        if (!hideRow1.isShown()) {
            isMeasurementMode = true;
            // Colours mirror volume_mode's. Tab 1 becomes active with the primary accent, tab 2
            // gets the neutral background, and tab 1's text colour follows themeFlags[0] for the
            // current mode.
            if (dayMode) {
                wallCalModeText2.setTextColor(getResources().getColor(R.color.black));
                wallCalModeText2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                wallCalModeText1.setBackgroundTintList(themeTintLists[1]);
                if (!themeFlags[0]) {
                    wallCalModeText1.setTextColor(getResources().getColor(R.color.white));
                } else {
                    wallCalModeText1.setTextColor(getResources().getColor(R.color.black));
                }
            } else {
                wallCalModeText2.setTextColor(getResources().getColor(R.color.white));
                wallCalModeText2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                wallCalModeText1.setBackgroundTintList(themeTintLists[1]);
                if (themeFlags[0]) {
                    wallCalModeText1.setTextColor(getResources().getColor(R.color.white));
                } else {
                    wallCalModeText1.setTextColor(getResources().getColor(R.color.black));
                }
            }
            // Row visibility, isMeasurementMode and focus must change together, because
            // hideRow1.isShown() is the mode test on the next press.
            hideRow1.setVisibility(View.VISIBLE);
            hideRow2.setVisibility(View.VISIBLE);
            hideRow3.setVisibility(View.VISIBLE);
            hideRow4.setVisibility(View.GONE);
            // Field 0 takes focus and every field is emptied, so values from the other mode cannot
            // carry into the next result.
            inputFields[0].requestFocus();
            for (int i = 0; i < inputFields.length; i++) {
                inputFields[i].setText("");
            }
            volumeCalVText.setText("");
            resultViews[12].setText("");
            resultViews[13].setText("");
            resultViews[14].setText("");
        }
    }

    /**
     * Reads all nine fields, evaluates expressions and converts each value to the unit of spinner
     * position 0. It then computes the area, writes it to field 3 and volumeCalVText, and derives
     * the figures in resultViews 12 to 14. Each press starts again from the field texts.
     */
    public void equal_button(View view) {
        playButtonFeedback();
        // The other mode's area source is emptied first; the loop below then turns it into "0".
        if (isMeasurementMode) {
            inputFields[3].setText("");
        } else if (!isMeasurementMode) {
            inputFields[0].setText("");
            inputFields[1].setText("");
            inputFields[2].setText("");
        }
        volumeValue = 0.0;
        volumeConverted = 0.0;
        areaValue = 0.0;
        boxesValue = 0.0;
        totalValue = 0.0;
        priceBase = 0.0;
        priceConverted = 0.0;
        // the dot count carries over from one field to the next
        int countDot = 1;
        for (int i = 0; i < inputFields.length; i++) {
            inputValues[i] = inputFields[i].getText().toString();
            // Only ',' is removed, so that the grouped display text can be parsed.
            inputValues[i] = inputValues[i].replaceAll(",", "");
            // Empty fields become "0" both in the view and in inputValues, so the parseDouble
            // calls below never see an empty string.
            if (inputValues[i].length() == 0) {
                inputFields[i].setText("0");
                inputValues[i] = "0";
            }
            // The dot count is refreshed only for values longer than two characters that contain
            // "."; ScreenHelpers.countRemoved computes it.
            if (inputValues[i].length() > 2) {
                if (inputValues[i].contains(".")) {
                    countDot = ScreenHelpers.countRemoved(inputValues[i], ".", "",
                            inputValues[i].length());
                }
            }
            // A field holding ÷, ×, *, /, + or - is sent to ExpressionEvaluator after × and ÷ are mapped to * and
            // /. So is any field reached while countDot is 2 or more. The result replaces both the
            // display and inputValues, rounded to four decimals. The "-" in the class also catches
            // a plain negative number.
            if (inputValues[i].matches(".*[÷×*/+-].*") || countDot >= 2) {
                inputValues[i] = inputValues[i].replaceAll("×", "*");
                inputValues[i] = inputValues[i].replaceAll("÷", "/");
                // Example: "2×3" has become "2*3" by this point. The evaluated result goes through
                // roundResultLong, the view shows it grouped, and inputValues keeps it ungrouped
                // for the conversions.
                String equalPressValue = String.valueOf(new ExpressionEvaluator(inputValues[i].toString()).evaluate());
                equalPressValue = roundResultLong(equalPressValue);
                inputFields[i].setText(addSeparators(equalPressValue));
                inputValues[i] = equalPressValue;
            }
        }
        // Lengths in fields 0 and 1 are scaled to the unit of position 0 with factors 1, 10, 1000,
        // 25.4, 304.8 and 914.4 for positions 0 to 5. A position with no case leaves the values
        // unchanged.
        switch (selectedUnitIds[0]) {
            case 0:
                inputValues[0] = inputValues[0];
                inputValues[1] = inputValues[1];
                break;
            case 1:
                inputValues[0] = CalcHelpers.multiplyStringAsText(inputValues[0], 10.0);
                inputValues[1] = CalcHelpers.multiplyStringAsText(inputValues[1], 10.0);
                break;
            case 2:
                inputValues[0] = CalcHelpers.multiplyStringAsText(inputValues[0], 1000.0);
                inputValues[1] = CalcHelpers.multiplyStringAsText(inputValues[1], 1000.0);
                break;
            case 3:
                inputValues[0] = CalcHelpers.multiplyStringAsText(inputValues[0], 25.4);
                inputValues[1] = CalcHelpers.multiplyStringAsText(inputValues[1], 25.4);
                break;
            case 4:
                inputValues[0] = CalcHelpers.multiplyStringAsText(inputValues[0], 304.8);
                inputValues[1] = CalcHelpers.multiplyStringAsText(inputValues[1], 304.8);
                break;
            case 5:
                inputValues[0] = CalcHelpers.multiplyStringAsText(inputValues[0], 914.4);
                inputValues[1] = CalcHelpers.multiplyStringAsText(inputValues[1], 914.4);
                break;
        }
        // Field 2's area factors are the squares of the length factors: 100 = 10², 1000000 =
        // 1000², 645.16 = 25.4², 92903.04 = 304.8², 836127.36 = 914.4². Position 6 uses 9290304,
        // which is 100 × 92903.04.
        switch (selectedUnitIds[1]) {
            case 0:
                inputValues[2] = inputValues[2];
                break;
            case 1:
                inputValues[2] = CalcHelpers.multiplyStringAsText(inputValues[2], 100.0);
                break;
            case 2:
                inputValues[2] = CalcHelpers.multiplyStringAsText(inputValues[2], 1000000.0);
                break;
            case 3:
                inputValues[2] = CalcHelpers.multiplyStringAsText(inputValues[2], 645.16);
                break;
            case 4:
                inputValues[2] = CalcHelpers.multiplyStringAsText(inputValues[2], 92903.04);
                break;
            case 5:
                inputValues[2] = CalcHelpers.multiplyStringAsText(inputValues[2], 836127.36);
                break;
            case 6:
                inputValues[2] = CalcHelpers.multiplyStringAsText(inputValues[2], 9290304.0);
                break;
        }
        // Field 3 uses the same area factors, chosen by spinner 2, which also sets the unit in
        // which the area is written back to field 3 below.
        switch (selectedUnitIds[2]) {
            case 0:
                inputValues[3] = inputValues[3];
                break;
            case 1:
                inputValues[3] = CalcHelpers.multiplyStringAsText(inputValues[3], 100.0);
                break;
            case 2:
                inputValues[3] = CalcHelpers.multiplyStringAsText(inputValues[3], 1000000.0);
                break;
            case 3:
                inputValues[3] = CalcHelpers.multiplyStringAsText(inputValues[3], 645.16);
                break;
            case 4:
                inputValues[3] = CalcHelpers.multiplyStringAsText(inputValues[3], 92903.04);
                break;
            case 5:
                inputValues[3] = CalcHelpers.multiplyStringAsText(inputValues[3], 836127.36);
                break;
            case 6:
                inputValues[3] = CalcHelpers.multiplyStringAsText(inputValues[3], 9290304.0);
                break;
        }
        // Fields 4 and 5 use the length factors with spinner 3; field 6 below uses them with
        // spinner 4.
        switch (selectedUnitIds[3]) {
            case 0:
                inputValues[4] = inputValues[4];
                inputValues[5] = inputValues[5];
                break;
            case 1:
                inputValues[4] = CalcHelpers.multiplyStringAsText(inputValues[4], 10.0);
                inputValues[5] = CalcHelpers.multiplyStringAsText(inputValues[5], 10.0);
                break;
            case 2:
                inputValues[4] = CalcHelpers.multiplyStringAsText(inputValues[4], 1000.0);
                inputValues[5] = CalcHelpers.multiplyStringAsText(inputValues[5], 1000.0);
                break;
            case 3:
                inputValues[4] = CalcHelpers.multiplyStringAsText(inputValues[4], 25.4);
                inputValues[5] = CalcHelpers.multiplyStringAsText(inputValues[5], 25.4);
                break;
            case 4:
                inputValues[4] = CalcHelpers.multiplyStringAsText(inputValues[4], 304.8);
                inputValues[5] = CalcHelpers.multiplyStringAsText(inputValues[5], 304.8);
                break;
            case 5:
                inputValues[4] = CalcHelpers.multiplyStringAsText(inputValues[4], 914.4);
                inputValues[5] = CalcHelpers.multiplyStringAsText(inputValues[5], 914.4);
                break;
        }
        switch (selectedUnitIds[4]) {
            case 0:
                inputValues[6] = inputValues[6];
                break;
            case 1:
                inputValues[6] = CalcHelpers.multiplyStringAsText(inputValues[6], 10.0);
                break;
            case 2:
                inputValues[6] = CalcHelpers.multiplyStringAsText(inputValues[6], 1000.0);
                break;
            case 3:
                inputValues[6] = CalcHelpers.multiplyStringAsText(inputValues[6], 25.4);
                break;
            case 4:
                inputValues[6] = CalcHelpers.multiplyStringAsText(inputValues[6], 304.8);
                break;
            case 5:
                inputValues[6] = CalcHelpers.multiplyStringAsText(inputValues[6], 914.4);
                break;
        }
        // Field 7 is a price per area, so it is divided by the area factors rather than
        // multiplied. The result is a price per square of the position-0 unit.
        switch (selectedUnitIds[5]) {
            case 0:
                inputValues[7] = inputValues[7];
                break;
            case 1:
                inputValues[7] = CalcHelpers.divideAsString(inputValues[7], 100.0);
                break;
            case 2:
                inputValues[7] = CalcHelpers.divideAsString(inputValues[7], 1000000.0);
                break;
            case 3:
                inputValues[7] = CalcHelpers.divideAsString(inputValues[7], 645.16);
                break;
            case 4:
                inputValues[7] = CalcHelpers.divideAsString(inputValues[7], 92903.04);
                break;
            case 5:
                inputValues[7] = CalcHelpers.divideAsString(inputValues[7], 836127.36);
                break;
            case 6:
                // Position 6 divides by 100 and then by 92903.04, the same overall divisor 9290304
                // as the area cases. A price of 50 becomes 0.5 and then about 0.00000538.
                double priceInSquareFeet = (Double.parseDouble(inputValues[7])) / 100.0;
                double priceInSquareMeter = priceInSquareFeet / 92903.04;
                inputValues[7] = String.valueOf(priceInSquareMeter);
                break;
        }
        // A field counts as zero when it is empty, or when it is one character for which
        // CalcHelpers.textContains finds "0". Text such as "0.0" or "00" is longer and counts as
        // non-zero.
        boolean isZero0 = inputFields[0].length() == 0;
        if (inputFields[0].length() == 1 && CalcHelpers.textContains(inputFields[0], "0")) {
            isZero0 = true;
        }
        boolean isZero1 = inputFields[1].length() == 0;
        if (inputFields[1].length() == 1 && CalcHelpers.textContains(inputFields[1], "0")) {
            isZero1 = true;
        }
        // Two non-zero lengths take precedence. Field 3 is blanked and its value forced to "0", so
        // the area comes from the lengths even if field 3 held a number.
        if (!isZero0 && !isZero1) {
            inputFields[3].setText("");
            inputValues[3] = "0";
        }
        boolean isZero3 = inputFields[3].length() == 0;
        if (inputFields[3].length() == 1 && CalcHelpers.textContains(inputFields[3], "0")) {
            isZero3 = true;
        }
        // When field 3 is zero, the area is the multiplyAsDouble result for lengths 0 and 1 minus
        // field 2. Otherwise field 3's converted value is used. Zero lengths with an empty field 3
        // give 0 minus the field-2 value.
        if (isZero3) {
            volumeValue = CalcHelpers.multiplyAsDouble(inputValues[1], Double.parseDouble(inputValues[0])) - Double.parseDouble(inputValues[2]);
        } else if (!isZero3) {
            volumeValue = Double.parseDouble(inputValues[3]);
        }
        boolean isZero6 = inputFields[6].length() == 0;
        if (inputFields[6].length() == 1 && CalcHelpers.textContains(inputFields[6], "0")) {
            isZero6 = true;
        }
        // The perimeter term applies only when field 6 is non-zero; otherwise boxesValue stays
        // 0.0.
        if (!isZero6) {
            // perimeter from the two side lengths
            double nothingValue = Double.parseDouble(inputValues[0]) + Double.parseDouble(inputValues[0]);
            double nothingValue1 = nothingValue + Double.parseDouble(inputValues[1]);
            double nothingValue2 = nothingValue1 + Double.parseDouble(inputValues[1]);
            // boxesValue is field 6's value combined with the perimeter by multiplyStringAsDouble.
            boxesValue = CalcHelpers.multiplyStringAsDouble(inputValues[6], nothingValue2);
        }
        // ValueHelpers.combine merges the perimeter term with the area before any display
        // conversion; when field 6 is zero its first argument is 0.0.
        volumeValue = ValueHelpers.combine(boxesValue, volumeValue);
        // The back-conversion factors are reciprocals of the area factors: 0.01 = 1/100, 0.000001
        // = 1/1000000, 0.00155000310000 ≈ 1/645.16, 0.0000107639104 ≈ 1/92903.04, 0.00000119599005
        // ≈ 1/836127.36; position 6 divides by a further 100. Example: 12000000 at position 2
        // becomes 12.0 before rounding.
        switch (selectedUnitIds[2]) {
            case 0:
                volumeConverted = volumeValue;
                break;
            case 1:
                volumeConverted = volumeValue * 0.01;
                break;
            case 2:
                volumeConverted = volumeValue * 0.000001;
                break;
            case 3:
                volumeConverted = volumeValue * 0.00155000310000;
                break;
            case 4:
                volumeConverted = volumeValue * 0.0000107639104;
                break;
            case 5:
                volumeConverted = volumeValue * 0.00000119599005;
                break;
            case 6:
                volumeConverted = (volumeValue * 0.0000107639104) / 100.0;
                break;
        }
        String volumeValueText = String.valueOf(volumeConverted);
        volumeValueText = roundResultLong(volumeValueText);
        // Field 3 is overwritten with the computed area in spinner 2's unit, also in measurement
        // mode, where it was blank above.
        inputFields[3].setText(addSeparators(volumeValueText));
        // The same area, converted with spinner 7's factor, goes to volumeCalVText.
        // volumeConverted is reused, so its spinner-2 value is replaced by this switch.
        switch (selectedUnitIds[7]) {
            case 0:
                volumeConverted = volumeValue;
                break;
            case 1:
                volumeConverted = volumeValue * 0.01;
                break;
            case 2:
                volumeConverted = volumeValue * 0.000001;
                break;
            case 3:
                volumeConverted = volumeValue * 0.00155000310000;
                break;
            case 4:
                volumeConverted = volumeValue * 0.0000107639104;
                break;
            case 5:
                volumeConverted = volumeValue * 0.00000119599005;
                break;
            case 6:
                volumeConverted = (volumeValue * 0.0000107639104) / 100.0;
                break;
        }
        String volumeCalVValue = String.valueOf(volumeConverted);
        volumeCalVValue = roundResultLong(volumeCalVValue);
        volumeCalVText.setText(addSeparators(volumeCalVValue));
        // areaValue starts as field 4's parsed value and is then combined with field 5 by
        // multiplyStringAsDouble; both were converted with spinner 3.
        areaValue = Double.parseDouble(inputValues[4]);
        areaValue = CalcHelpers.multiplyStringAsDouble(inputValues[5], areaValue);
        // totalValue is the ViewUtils.divided result for the field 4/5 value and the total area. A
        // zero field 4/5 value reaches that helper unchanged.
        totalValue = ViewUtils.divided(areaValue, volumeValue);
        boolean isZero8 = inputFields[8].length() == 0;
        if (inputFields[8].length() == 1 && CalcHelpers.textContains(inputFields[8], "0")) {
            isZero8 = true;
        }
        // The field 8 value and 100 go through divideToDouble, that result is multiplied with
        // totalValue, and ValueHelpers.combine merges the product with totalValue. A zero field 8
        // leaves totalValue as it is.
        if (!isZero8) {
            Double allOverValue = CalcHelpers.divideToDouble(inputValues[8], 100.0);
            Double allOverValue1 = CalcHelpers.multiplyBoxedDoubles(allOverValue, totalValue);
            Double allOverValue2 = ValueHelpers.combine(allOverValue1, totalValue);
            totalValue = allOverValue2;
        }
        // roundResultShort rounds this to two decimals; clipboard_button copies this text.
        String totalText = String.valueOf(totalValue);
        totalText = roundResultShort(totalText);
        resultViews[13].setText(addSeparators(totalText));
        // priceBase combines areaValue and totalValue through multiplyBoxedDoubles and is still in
        // position-0 area units.
        priceBase = CalcHelpers.multiplyBoxedDoubles(areaValue, totalValue);
        // Spinner 6 picks the display unit for priceBase with the same reciprocal factors; the
        // result goes to resultViews[12].
        switch (selectedUnitIds[6]) {
            case 0:
                priceConverted = priceBase;
                break;
            case 1:
                priceConverted = priceBase * 0.01;
                break;
            case 2:
                priceConverted = priceBase * 0.000001;
                break;
            case 3:
                priceConverted = priceBase * 0.00155000310000;
                break;
            case 4:
                priceConverted = priceBase * 0.0000107639104;
                break;
            case 5:
                priceConverted = priceBase * 0.00000119599005;
                break;
            case 6:
                priceConverted = (priceBase * 0.0000107639104) / 100.0;
                break;
        }
        String priceBase1 = String.valueOf(priceConverted);
        priceBase1 = roundResultShort(priceBase1);
        resultViews[12].setText(addSeparators(priceBase1));
        // Field 7 already holds a price per position-0 area, so it is multiplied with the
        // unconverted priceBase. Spinner 6 therefore has no effect on resultViews[14].
        double boxPrice = Double.parseDouble(inputValues[7]) * priceBase;
        String text = String.valueOf(boxPrice);
        text = roundResultShort(text);
        resultViews[14].setText(addSeparators(text));
        // Focus returns to field 0 with the cursor at its end, ready for the next entry.
        inputFields[0].requestFocus();
        inputFields[0].setSelection(inputFields[0].length());
        allNumberButtons.setVisibility(View.GONE);
        // The scroll lasts "scrolling_speed_st" ms (default 500). It moves buttonScrollView's
        // scrollY to the result view's top offset within its parent.
        int equalAnimationSpeed = prefs.getInt("scrolling_speed_st", 500);
        ObjectAnimator.ofInt(buttonScrollView, "scrollY",
                        resultScrollView.getTop()).
                setDuration(equalAnimationSpeed).start();
    }

    /**
     * Strings without "." pass unchanged, so "12" stays "12". Any "." sends the value to
     * CalcHelpers.formatNumber with a pattern built from "#" and 4. That includes forms such as
     * "1.2E-5", which String.valueOf can produce for small or large doubles.
     */
    public final String roundResultLong(String value) {
        if (value.contains(".")) {
            value = CalcHelpers.formatNumber(value, CalcHelpers.createDecimalFormat("#", 4));
        }
        return value;
    }

    /**
     * Same as roundResultLong but with 2 in place of 4; it rounds the figures in resultViews 12 to
     * 14.
     */
    public final String roundResultShort (String value) {
        if (value.contains(".")) {
            value = CalcHelpers.formatNumber(value, CalcHelpers.createDecimalFormat("#", 2));
        }
        return value;
    }

    /**
     * Gives feedback only.
     */
    public void seconddiscount_button(View view) {
        playButtonFeedback();
    }

    /**
     * Passes resultViews[13] to CalcHelpers.replaceViewText with "," and "" and puts the result on
     * the clipboard as plain text. A toast shows the copied text, or "Empty calculation" when the
     * view is empty.
     */
    public void clipboard_button(View view) {
        playButtonFeedback();
        if (resultViews[13].length() != 0) {
            String resultViewsText = CalcHelpers.replaceViewText(resultViews[13], ",", "");
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("text", resultViewsText));
            Toast.makeText(Engineer_tiles.this, resultViewsText + "\n" + "Copied to clipboard", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(Engineer_tiles.this, "Empty calculation", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the favourites bottom sheet. The reset buttons get the secondary accent and
     * DialogClickListener codes 5 and 0; the title and divider get the primary accent. Its
     * animation rotates through four Lottie files.
     */
    public void open_fav_bottom_dialog(View view) {
        playButtonFeedback();
        Dialog dialog = new Dialog(Engineer_tiles.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_favourite_setup);
        LinearLayout favouriteLayout = dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView resetText0 = dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView resetButton1 = dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView resetButton2 = dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView resetTitleText = dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View favouriteSetupView = dialog.findViewById(R.id.favourite_setup_view);
        resetButton1.setBackgroundTintList(themeTintLists[2]);
        resetButton2.setBackgroundTintList(themeTintLists[2]);
        resetTitleText.setBackgroundTintList(themeTintLists[1]);
        favouriteSetupView.setBackgroundTintList(themeTintLists[1]);
        // Day mode darkens text on the accents only where themeFlags calls for it; night mode
        // picks white or black per flag.
        if (dayMode) {
            getResources().getColor(R.color.black);
            resetText0.setTextColor(getResources().getColor(R.color.black));
            favouriteLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList blackTextColor = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (themeFlags[0]) {
                resetTitleText.setTextColor(blackTextColor);
            }
            if (themeFlags[1]) {
                resetButton1.setTextColor(blackTextColor);
                resetButton2.setTextColor(blackTextColor);
            }
        } else {
            getResources().getColor(R.color.white);
            ColorStateList blackTextColor = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList whiteTextColor = ActivityHelpers.tilesColorStates(this, R.color.white);
            if (themeFlags[0]) {
                resetTitleText.setTextColor(whiteTextColor);
            } else {
                resetTitleText.setTextColor(blackTextColor);
            }
            if (themeFlags[1]) {
                resetButton2.setTextColor(whiteTextColor);
                resetButton1.setTextColor(whiteTextColor);
            } else {
                resetButton2.setTextColor(blackTextColor);
                resetButton1.setTextColor(blackTextColor);
            }
        }
        resetButton1.setOnClickListener(new DialogClickListener(this, dialog, 5));
        resetButton2.setOnClickListener(new DialogClickListener(this, dialog, 0));
        LottieAnimationView animationView = dialog.findViewById(R.id.favourite_lottie_anim);
        // The stored index advances by one and wraps after 3: a stored 3 becomes 0 and shows
        // animation_lottie_1, and with nothing stored the first sheet shows animation_lottie_2.
        // The new index is saved before the switch.
        int previousAnimation = prefs.getInt("favourite_setup_random_anim_st", 0);
        int randomAnimation = previousAnimation + 1;
        if (randomAnimation > 3) {
            randomAnimation = 0;
        }
        ScreenHelpers.putIntAndApply(prefs, "favourite_setup_random_anim_st", randomAnimation);
        switch (randomAnimation) {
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
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. DialogAnimation is set on the object
        // setDialogBackground returns, and the sheet is placed at the bottom.
        CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(dialog, -1, -2), dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Share sheet with three choices, handled by DialogClickListener codes 1, 2 and 3. Only day
     * mode recolours it; night mode keeps the layout's own colours.
     */
    public void share_text_image_pdf(View view) {
        playButtonFeedback();
        Dialog dialog = new Dialog(Engineer_tiles.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);
        // This local mainLayout hides the activity field inside this method; it refers to the
        // sheet's layout.
        LinearLayout mainLayout = dialog.findViewById(R.id.share_main_layout);
        LinearLayout textShareLayout = dialog.findViewById(R.id.text_share_layout);
        LinearLayout imageShareLayout = dialog.findViewById(R.id.image_share_layout);
        LinearLayout pdfShareLayout = dialog.findViewById(R.id.pdf_share_layout);
        TextView titleTextBottom = dialog.findViewById(R.id.choose_text);
        TextView textShareText = dialog.findViewById(R.id.text_share_text);
        TextView imageShareText = dialog.findViewById(R.id.image_share_text);
        TextView pdfShareText = dialog.findViewById(R.id.pdf_share_text);
        ImageView textShareImage = dialog.findViewById(R.id.text_share_image);
        ImageView imageShareImage = dialog.findViewById(R.id.image_share_image);
        ImageView pdfShareImage = dialog.findViewById(R.id.pdf_share_image);
        if (dayMode) {
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            titleTextBottom.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            textShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            imageShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            pdfShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            titleTextBottom.setTextColor(getResources().getColor(R.color.black));
            textShareText.setTextColor(getResources().getColor(R.color.black));
            imageShareText.setTextColor(getResources().getColor(R.color.black));
            pdfShareText.setTextColor(getResources().getColor(R.color.black));
            textShareImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            imageShareImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            ScreenHelpers.tintImage(getResources(), R.color.black, pdfShareImage);
        }
        textShareLayout.setOnClickListener(new DialogClickListener(this, dialog, 1));
        imageShareLayout.setOnClickListener(new DialogClickListener(this, dialog, 2));
        pdfShareLayout.setOnClickListener(new DialogClickListener(this, dialog, 3));
        // The window is sized after show(): full width, height wrapped.
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(0, dialog.getWindow(), dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * With the purchase flag, switches from measurement to volume mode when row 1 is visible, and
     * otherwise gives feedback only. Without the flag, every press shows the upgrade sheet.
     */
    public void volume_mode(View view) {
        playButtonFeedback();
        if (isPurchased) {
            if (hideRow1.isShown()) {
                isMeasurementMode = false;
                if (dayMode) {
                    wallCalModeText1.setTextColor(getResources().getColor(R.color.black));
                    wallCalModeText1.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                    wallCalModeText2.setBackgroundTintList(themeTintLists[1]);
                    if (!themeFlags[0]) {
                        wallCalModeText2.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        wallCalModeText2.setTextColor(getResources().getColor(R.color.black));
                    }
                } else {
                    wallCalModeText1.setTextColor(getResources().getColor(R.color.white));
                    wallCalModeText1.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                    wallCalModeText2.setBackgroundTintList(themeTintLists[1]);
                    if (themeFlags[0]) {
                        wallCalModeText2.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        wallCalModeText2.setTextColor(getResources().getColor(R.color.black));
                    }
                }
                // The volume row appears and rows 1 to 3 hide. Field 3 then takes focus and every
                // field and result is cleared.
                hideRow4.setVisibility(View.VISIBLE);
                hideRow1.setVisibility(View.GONE);
                hideRow2.setVisibility(View.GONE);
                hideRow3.setVisibility(View.GONE);
                inputFields[3].requestFocus();
                for (int i = 0; i < inputFields.length; i++) {
                    inputFields[i].setText("");
                }
                volumeCalVText.setText("");
                resultViews[12].setText("");
                resultViews[13].setText("");
                resultViews[14].setText("");
            }
        } else if (!isPurchased) {
            // Upgrade sheet. The title and buy button take the secondary accent; the plan text and
            // trial button take the primary.
            Dialog dialog = new Dialog(Engineer_tiles.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_pro_version);
            TextView titleTextBottom = dialog.findViewById(R.id.bottom_pro_title_text);
            TextView plannameTextBottom = dialog.findViewById(R.id.bottom_pro_plan_text);
            titleTextBottom.setBackgroundTintList(themeTintLists[2]);
            plannameTextBottom.setBackgroundTintList(themeTintLists[1]);
            TextView proBuyNowButton = dialog.findViewById(R.id.bottom_pro_text_button_0);
            TextView proAcceptTrialButton = dialog.findViewById(R.id.bottom_pro_text_button_1);
            proBuyNowButton.setBackgroundTintList(themeTintLists[2]);
            proAcceptTrialButton.setBackgroundTintList(themeTintLists[1]);
            ImageView[] ivProImage = {dialog.findViewById(R.id.bottom_pro_image_0), dialog.findViewById(R.id.bottom_pro_image_1),
                    dialog.findViewById(R.id.bottom_pro_image_2), dialog.findViewById(R.id.bottom_pro_image_3),
                    dialog.findViewById(R.id.bottom_pro_image_4), dialog.findViewById(R.id.bottom_pro_image_5),
                    dialog.findViewById(R.id.bottom_pro_image_6), dialog.findViewById(R.id.bottom_pro_image_7)};
            // Images 0 to 4 take the secondary accent and 5 to 7 the primary.
            for (int i = 0; i < ivProImage.length; i++) {
                if (i <= 4) {
                    ivProImage[i].setImageTintList(themeTintLists[2]);
                } else {
                    ivProImage[i].setImageTintList(themeTintLists[1]);
                }
            }
            TextView proInformation1 = dialog.findViewById(R.id.bottom_pro_text_0);
            TextView proInformation2 = dialog.findViewById(R.id.bottom_pro_text_1);
            TextView proInformation3 = dialog.findViewById(R.id.bottom_pro_text_2);
            TextView proInformation4 = dialog.findViewById(R.id.bottom_pro_text_3);
            TextView proInformation5 = dialog.findViewById(R.id.bottom_pro_text_4);
            TextView proInformation6 = dialog.findViewById(R.id.bottom_pro_text_5);
            TextView proInformation7 = dialog.findViewById(R.id.bottom_pro_text_6);
            TextView proInformation8 = dialog.findViewById(R.id.bottom_pro_text_7);

            if (dayMode) {
                int blackColor = getResources().getColor(R.color.black);
                LinearLayout llProVersionLayout = dialog.findViewById(R.id.bottom_pro_linear_layout);
                llProVersionLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                proInformation1.setTextColor(blackColor);
                proInformation2.setTextColor(blackColor);
                proInformation3.setTextColor(blackColor);
                proInformation4.setTextColor(blackColor);
                proInformation5.setTextColor(blackColor);
                proInformation6.setTextColor(blackColor);
                proInformation7.setTextColor(blackColor);
                proInformation8.setTextColor(blackColor);
                ColorStateList blackTextColor = ColorStateList.valueOf(getResources().getColor(R.color.black));
                if (themeFlags[0]) {
                    proAcceptTrialButton.setTextColor(blackTextColor);
                    plannameTextBottom.setTextColor(blackTextColor);
                }
                if (themeFlags[1]) {
                    proBuyNowButton.setTextColor(blackTextColor);
                    titleTextBottom.setTextColor(blackTextColor);
                }
            } else {
                int whiteColor = getResources().getColor(R.color.white);
                LinearLayout llProVersionLayout = dialog.findViewById(R.id.bottom_pro_linear_layout);
                llProVersionLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                proInformation1.setTextColor(whiteColor);
                proInformation2.setTextColor(whiteColor);
                proInformation3.setTextColor(whiteColor);
                proInformation4.setTextColor(whiteColor);
                proInformation5.setTextColor(whiteColor);
                proInformation6.setTextColor(whiteColor);
                proInformation7.setTextColor(whiteColor);
                proInformation8.setTextColor(whiteColor);
                ColorStateList blackTextColor = ColorStateList.valueOf(getResources().getColor(R.color.black));
                ColorStateList whiteTextColor = ActivityHelpers.tilesColorStates(this, R.color.white);
                if (themeFlags[0]) {
                    proAcceptTrialButton.setTextColor(whiteTextColor);
                    plannameTextBottom.setTextColor(whiteTextColor);
                } else {
                    proAcceptTrialButton.setTextColor(blackTextColor);
                    plannameTextBottom.setTextColor(blackTextColor);
                }
                if (themeFlags[1]) {
                    proBuyNowButton.setTextColor(whiteTextColor);
                    titleTextBottom.setTextColor(whiteTextColor);
                } else {
                    proBuyNowButton.setTextColor(blackTextColor);
                    titleTextBottom.setTextColor(blackTextColor);
                }
            }
            // The date three days ahead, formatted "dd MMM yyyy" for the default locale, is
            // appended to text 7. Text 8 combines it with the stored subscription price, or
            // "Offline" when none is stored.
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_YEAR, 3);
            Date date = cal.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            String formattedDate = sdf.format(date);
            proInformation7.setText(proInformation7.getText().toString() + " : " + formattedDate);
            // This local prefs hides the field but opens the same "userdata" store.
            SharedPreferences prefs = getSharedPreferences("userdata", MODE_PRIVATE);
            proInformation8.setText("Starting " + formattedDate + " : " + prefs.getString("subscription_price_st", "Offline") + " / Year");
            // The buy button goes to DialogClickListener with code 4. The trial button goes to
            // SettingsRedirectListener with the dialog, the store and code 9.
            proBuyNowButton.setOnClickListener(new DialogClickListener(this, dialog, 4));
            proAcceptTrialButton.setOnClickListener(new SettingsRedirectListener(this, dialog, prefs, 9));
            LottieAnimationView animationView = dialog.findViewById(R.id.bottom_pro_lottie_anim);
            // Rotates through three animations, wrapping after 2: with nothing stored the sheet
            // shows animation_lottie_6, and a stored 2 leads to animation_lottie_5.
            int previousAnimation = prefs.getInt("pro_bottom_random_anim_st", 0);
            int randomAnimation = previousAnimation + 1;
            if (randomAnimation > 2) {
                randomAnimation = 0;
            }
            ScreenHelpers.putIntAndApply(prefs, "pro_bottom_random_anim_st", randomAnimation);
            switch (randomAnimation) {
                case 0:
                    animationView.setAnimation(R.raw.animation_lottie_5);
                    break;
                case 1:
                    animationView.setAnimation(R.raw.animation_lottie_6);
                    break;
                case 2:
                    animationView.setAnimation(R.raw.animation_lottie_7);
                    break;
            }
            CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(dialog, -1, -2), dialog).windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ScrollView scrollView = dialog.findViewById(R.id.bottom_pro_scroll_view);
            // After 1000 ms, ScrollToBottomTask12 runs with mode 1 on the sheet's scroll view.
            new Handler(Looper.getMainLooper()).postDelayed(new ScrollToBottomTask12(scrollView, 1), 1000);
        }
    }

    /**
     * Returns today's date in one of eight layouts chosen by "date_format_selected_st" (default
     * 3); any other index returns "". Numbers are joined through CalcHelpers.appendIntAsString,
     * and a day or month below 10 gets a leading "0" in every layout.
     */
    public final String getFormattedDate() {
        int dateFormatSelected = prefs.getInt("date_format_selected_st", 3);
        // Index 0 is a placeholder, so months 1 to 12 index their names directly.
        String[] monthNames = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        Calendar calendar = Calendar.getInstance();
        int[] dateParts = new int[3];
        dateParts[0] = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar months run from 0 to 11, hence the + 1.
        dateParts[1] = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        dateParts[2] = year;
        int day = dateParts[0];
        int month = dateParts[1];
        String formatted;
        switch (dateFormatSelected) {
            // Layouts by index: 0 "DD Mon YYYY", 1 "Mon DD YYYY", 2 "Mon DD,YYYY", 3 "DD/MM/YYYY",
            // 4 "MM/DD/YYYY", 5 "DD.MM.YYYY", 6 "DD-MM-YYYY", 7 "YYYY-MM-DD".
            case 0: {
                String dayMonth = new StringBuilder(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day)).append(" ")
                        .append(monthNames[month]).toString();
                formatted = dayMonth + " " + String.valueOf(year);
                break;
            }
            case 1: {
                StringBuilder monthDay = new StringBuilder();
                monthDay.append(monthNames[month]);
                if (day < 10) {
                    monthDay.append(" 0");
                } else {
                    monthDay.append(" ");
                }
                formatted = CalcHelpers.appendIntAsString(day, monthDay) + " " + String.valueOf(year);
                break;
            }
            case 2: {
                StringBuilder monthDay = new StringBuilder();
                monthDay.append(monthNames[month]);
                if (day < 10) {
                    monthDay.append(" 0");
                } else {
                    monthDay.append(" ");
                }
                formatted = new StringBuilder(CalcHelpers.appendIntAsString(day, monthDay)).append(",").append(String.valueOf(year)).toString();
                break;
            }
            case 3: {
                StringBuilder dayMonth = new StringBuilder();
                dayMonth.append(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day));
                if (month < 10) {
                    dayMonth.append("/0");
                } else {
                    dayMonth.append("/");
                }
                formatted = CalcHelpers.appendIntAsString(month, dayMonth) + "/" + String.valueOf(year);
                break;
            }
            case 4: {
                StringBuilder monthDay = new StringBuilder();
                monthDay.append(month < 10 ? CalcHelpers.appendIntAsString(month, new StringBuilder("0")) : String.valueOf(month));
                if (day < 10) {
                    monthDay.append("/0");
                } else {
                    monthDay.append("/");
                }
                formatted = CalcHelpers.appendIntAsString(day, monthDay) + "/" + String.valueOf(year);
                break;
            }
            case 5: {
                StringBuilder dayMonth = new StringBuilder();
                dayMonth.append(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day));
                if (month < 10) {
                    dayMonth.append(".0");
                } else {
                    dayMonth.append(".");
                }
                formatted = CalcHelpers.appendIntAsString(year, new StringBuilder(CalcHelpers.appendIntAsString(month, dayMonth)).append("."));
                break;
            }
            case 6: {
                StringBuilder dayMonth = new StringBuilder();
                dayMonth.append(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day));
                if (month < 10) {
                    dayMonth.append("-0");
                } else {
                    dayMonth.append("-");
                }
                formatted = new StringBuilder(CalcHelpers.appendIntAsString(month, dayMonth)).append("-").append(String.valueOf(year)).toString();
                break;
            }
            case 7: {
                StringBuilder yearMonth = new StringBuilder();
                yearMonth.append(String.valueOf(year));
                if (month < 10) {
                    yearMonth.append("-0");
                } else {
                    yearMonth.append("-");
                }
                StringBuilder yearMonthDay = new StringBuilder();
                yearMonthDay.append(CalcHelpers.appendIntAsString(month, yearMonth));
                if (day < 10) {
                    yearMonthDay.append("-0");
                } else {
                    yearMonthDay.append("-");
                }
                formatted = yearMonthDay.append(String.valueOf(day)).toString();
                break;
            }
            default:
                formatted = "";
                break;
        }
        // The unpadded day/month/year string is parsed with "dd/MM/yyyy". Single-digit parts still
        // parse because '/' separates the fields.
        String plainDate = CalcHelpers.appendThreeInts(day, new StringBuilder(), "/", month, "/", year);
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            // the day of the week is computed but not used
            long time = dateFormat.parse(plainDate).getTime();
            new DateTime(time).getDayOfWeek();
        } catch (ParseException e) {
            // A ParseException is only printed; the formatted value is returned either way.
            e.printStackTrace();
        }
        return formatted;
    }

    /**
     * Each digit or operator key below hands its string resource to appendToInput. Operator
     * characters stay in the field as text until equal_button evaluates them.
     */
    public void threebutton_push(View view) {
        appendToInput(getResources().getString(R.string.threeText));
    }

    public void dividebutton_push(View view) {
        appendToInput(getResources().getString(R.string.divideText));
    }

    public void sevenbutton_push(View view) {
        appendToInput(getResources().getString(R.string.sevenText));
    }

    public void doublezerobutton_push(View view) {
        appendToInput(getResources().getString(R.string.doublezerotext));
    }

    public void eightbutton_push(View view) {
        appendToInput(getResources().getString(R.string.eightText));
    }

    public void multiplybutton_push(View view) {
        appendToInput(getResources().getString(R.string.multiplyText));
    }

    public void fivebutton_push(View view) {
        appendToInput(getResources().getString(R.string.fiveText));
    }

    public void twobutton_push(View view) {
        appendToInput(getResources().getString(R.string.twoText));
    }

    public void plusbutton_push(View view) {
        appendToInput(getResources().getString(R.string.addText));
    }

    public void zerobutton_push(View view) {
        appendToInput(getResources().getString(R.string.zeroText));
    }

    public void minusbutton_push(View view) {
        appendToInput(getResources().getString(R.string.subtractText));
    }

    public void fourbutton_push(View view) {
        appendToInput(getResources().getString(R.string.fourText));
    }

    public void onebutton_push(View view) {
        appendToInput(getResources().getString(R.string.oneText));
    }

    public void ninebutton_push(View view) {
        appendToInput(getResources().getString(R.string.nineText));
    }

    public void sixbutton_push(View view) {
        appendToInput(getResources().getString(R.string.sixText));
    }

    /**
     * Opens the page from the devloperpage resource with ACTION_VIEW and then finishes this
     * activity. If no app handles the intent, startActivity throws before finish runs.
     */
    public void opendevloperpagebutton_push(View view) {
        playButtonFeedback();
        String url = getResources().getString(R.string.devloperpage);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
        finish();
    }

    /**
     * Inserts commaSeparator into the integer part of one numeric run; characters after the first
     * "." are never touched. insertPosition is the integer digit count: the index of "." or the
     * length. Integer parts longer than 102 digits return "".
     */
    public final String groupDigits(String str) {
        StringBuilder stringBuilder = new StringBuilder(str);
        String commaSeparatedString = str;
        int insertPosition;
        if (str.contains(".")) {
            insertPosition = str.indexOf(".");
        } else {
            insertPosition = str.length();
        }
        int deletePosition = 0;
        // numberFormat 1 groups the integer part by three digits; otherwise the last group
        // has three digits and the ones before it two
        if (numberFormat == 1) {
            // Runs of 1 to 3 integer digits come back unchanged. An empty integer part, as in
            // ".5", is passed to CalcHelpers.insertAtIndex with "0".
            if (insertPosition >= 0 && insertPosition <= 3) {
                return insertPosition == 0 ? CalcHelpers.insertAtIndex(str, 0, "0") : commaSeparatedString;
            }
            // Lengths 4, 7, 10 and so on (one more than a multiple of three) need the first
            // separator after one digit; the next two blocks start after two and three digits.
            if (insertPosition == 4 || insertPosition == 7 || insertPosition == 10
                    || insertPosition == 13 || insertPosition == 16
                    || insertPosition == 19 || insertPosition == 22
                    || insertPosition == 25 || insertPosition == 28
                    || insertPosition == 31 || insertPosition == 34
                    || insertPosition == 37 || insertPosition == 40
                    || insertPosition == 43 || insertPosition == 46
                    || insertPosition == 49 || insertPosition == 52
                    || insertPosition == 55 || insertPosition == 58
                    || insertPosition == 61 || insertPosition == 64
                    || insertPosition == 67 || insertPosition == 70
                    || insertPosition == 73 || insertPosition == 76
                    || insertPosition == 79 || insertPosition == 82
                    || insertPosition == 85 || insertPosition == 88
                    || insertPosition == 91 || insertPosition == 94
                    || insertPosition == 97 || insertPosition == 100) {
                // Each pass inserts one separator and advances i by 4 (three digits plus the new
                // character). insertPosition also grows by one, so the bound still marks the end
                // of the integer part. Example "1234567": inserting at 1 gives "1,234567", then at
                // 5 gives "1,234,567", and the loop stops at 9.
                for (int i = 1; i < insertPosition; insertPosition++, i += 4) {
                    stringBuilder.insert(i, commaSeparator);
                    commaSeparatedString = stringBuilder.toString();
                }
                return commaSeparatedString;
            }
            if (insertPosition == 5 || insertPosition == 8 || insertPosition == 11
                    || insertPosition == 14 || insertPosition == 17
                    || insertPosition == 20 || insertPosition == 23
                    || insertPosition == 26 || insertPosition == 29
                    || insertPosition == 32 || insertPosition == 35
                    || insertPosition == 38 || insertPosition == 41
                    || insertPosition == 44 || insertPosition == 47
                    || insertPosition == 50 || insertPosition == 53
                    || insertPosition == 56 || insertPosition == 59
                    || insertPosition == 62 || insertPosition == 65
                    || insertPosition == 68 || insertPosition == 71
                    || insertPosition == 74 || insertPosition == 77
                    || insertPosition == 80 || insertPosition == 83
                    || insertPosition == 86 || insertPosition == 89
                    || insertPosition == 92 || insertPosition == 95
                    || insertPosition == 98 || insertPosition == 101) {
                for (int i = 2; i < insertPosition; insertPosition++, i += 4) {
                    stringBuilder.insert(i, commaSeparator);
                    commaSeparatedString = stringBuilder.toString();
                }
                return commaSeparatedString;
            }
            // Example "123456": a single insert at 3 gives "123,456".
            if (insertPosition == 6 || insertPosition == 9 || insertPosition == 12
                    || insertPosition == 15 || insertPosition == 18
                    || insertPosition == 21 || insertPosition == 24
                    || insertPosition == 27 || insertPosition == 30
                    || insertPosition == 33 || insertPosition == 36
                    || insertPosition == 39 || insertPosition == 42
                    || insertPosition == 45 || insertPosition == 48
                    || insertPosition == 51 || insertPosition == 54
                    || insertPosition == 57 || insertPosition == 60
                    || insertPosition == 63 || insertPosition == 66
                    || insertPosition == 69 || insertPosition == 72
                    || insertPosition == 75 || insertPosition == 78
                    || insertPosition == 81 || insertPosition == 84
                    || insertPosition == 87 || insertPosition == 90
                    || insertPosition == 93 || insertPosition == 96
                    || insertPosition == 99 || insertPosition == 102) {
                for (int i = 3; i < insertPosition; insertPosition++, i += 4) {
                    stringBuilder.insert(i, commaSeparator);
                    commaSeparatedString = stringBuilder.toString();
                }
                return commaSeparatedString;
            }
            return "";
        }
        // For any other numberFormat the same short-number rule applies first; then separators go
        // in every two digits, with a final group of three.
        if (insertPosition >= 0 && insertPosition <= 3) {
            return insertPosition == 0 ? CalcHelpers.insertAtIndex(str, 0, "0") : commaSeparatedString;
        }
        // Even lengths start after one digit and odd lengths after two. The step is 3: two digits
        // plus the separator.
        if (insertPosition == 4 || insertPosition == 6 || insertPosition == 8
                || insertPosition == 10 || insertPosition == 12 || insertPosition == 14
                || insertPosition == 16 || insertPosition == 18 || insertPosition == 20
                || insertPosition == 22 || insertPosition == 24 || insertPosition == 26
                || insertPosition == 28 || insertPosition == 30 || insertPosition == 32
                || insertPosition == 34 || insertPosition == 36 || insertPosition == 38
                || insertPosition == 40 || insertPosition == 42 || insertPosition == 44
                || insertPosition == 46 || insertPosition == 48 || insertPosition == 50
                || insertPosition == 52 || insertPosition == 54 || insertPosition == 56
                || insertPosition == 58 || insertPosition == 60 || insertPosition == 62
                || insertPosition == 64 || insertPosition == 66 || insertPosition == 68
                || insertPosition == 70 || insertPosition == 72 || insertPosition == 74
                || insertPosition == 76 || insertPosition == 78 || insertPosition == 80
                || insertPosition == 82 || insertPosition == 84 || insertPosition == 86
                || insertPosition == 88 || insertPosition == 90 || insertPosition == 92
                || insertPosition == 94 || insertPosition == 96 || insertPosition == 98
                || insertPosition == 100) {
            // Example "123456": inserts at 1, 4 and 7 give "1,23,45,6". The removal below deletes
            // index 7 and returns "1,23,456".
            for (int i = 1; i < insertPosition; insertPosition++, i += 3) {
                stringBuilder.insert(i, commaSeparator);
                commaSeparatedString = stringBuilder.toString();
            }
        } else if (insertPosition == 5 || insertPosition == 7 || insertPosition == 9
                || insertPosition == 11 || insertPosition == 13 || insertPosition == 15
                || insertPosition == 17 || insertPosition == 19 || insertPosition == 21
                || insertPosition == 23 || insertPosition == 25 || insertPosition == 27
                || insertPosition == 29 || insertPosition == 31 || insertPosition == 33
                || insertPosition == 35 || insertPosition == 37 || insertPosition == 39
                || insertPosition == 41 || insertPosition == 43 || insertPosition == 45
                || insertPosition == 47 || insertPosition == 49 || insertPosition == 51
                || insertPosition == 53 || insertPosition == 55 || insertPosition == 57
                || insertPosition == 59 || insertPosition == 61 || insertPosition == 63
                || insertPosition == 65 || insertPosition == 67 || insertPosition == 69
                || insertPosition == 71 || insertPosition == 73 || insertPosition == 75
                || insertPosition == 77 || insertPosition == 79 || insertPosition == 81
                || insertPosition == 83 || insertPosition == 85 || insertPosition == 87
                || insertPosition == 89 || insertPosition == 91 || insertPosition == 93
                || insertPosition == 95 || insertPosition == 97 || insertPosition == 99
                || insertPosition == 101) {
            // Example "1234567": inserts at 2, 5 and 8 give "12,34,56,7". Deleting index 8 returns
            // "12,34,567".
            for (int i = 2; i < insertPosition; insertPosition++, i += 3) {
                stringBuilder.insert(i, commaSeparator);
                commaSeparatedString = stringBuilder.toString();
            }
        } else {
            return "";
        }
        // the loop also puts a separator before the last digit, which is removed here
        if (commaSeparatedString.contains(".")) {
            // With a fractional part, the separator to remove sits two places before the ".";
            // without one, it sits two places before the end.
            deletePosition = commaSeparatedString.indexOf(".");
            deletePosition = deletePosition - 2;
        } else if (!commaSeparatedString.contains(".")) {
            deletePosition = commaSeparatedString.length();
            deletePosition = deletePosition - 2;
        }
        // Deletes from the same builder the loops filled, so the result ends in a group of three
        // digits.
        stringBuilder.deleteCharAt(deletePosition);
        return stringBuilder.toString();
    }

    /**
     * Re-groups every numeric run in a field's text and leaves operators and other characters in
     * place. Example: "1234+5678.5" splits into "1234", "+" and "5678.5" and becomes
     * "1,234+5,678.5".
     */
    public final String addSeparators(String inputValue) {
        if (commaAllowed) {
            // Existing ',' is removed first, so grouped text is regrouped from scratch. The
            // zero-width lookarounds split only where a digit-or-dot run meets another character,
            // so no character is lost.
            String[] inputText = inputValue.replace(",", "").split(
                    "(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            String result = "";
            int length = inputText.length;
            StringBuilder returnValue = new StringBuilder("");
            // Pieces matching [0-9.]+ go through groupDigits, and every other piece is appended
            // unchanged. Empty input splits into one empty piece that matches neither pattern, so
            // "" comes back. A run whose groupDigits result is "" drops out of the result.
            for (int i = 0; i < inputText.length; i++) {
                if (inputText[i].matches("[0-9.]+")) {
                    returnValue.append(groupDigits(inputText[i]));
                    result = String.valueOf(returnValue);
                } else if (inputText[i].matches("[0-9]+") && !inputText[i].contains(".")) {
                    returnValue.append(groupDigits(inputText[i]));
                    result = String.valueOf(returnValue);
                } else {
                    returnValue.append(inputText[i]);
                    result = String.valueOf(returnValue);
                }
            }
            return result;
        } else {
            // With grouping off, the text is returned exactly as given, including any separators
            // already in it.
            return inputValue;
        }
    }

    /**
     * Returns true after showing the ad-break sheet and the interstitial, and false when no ad is
     * loaded, in which case the caller navigates. This method never dismisses the sheet.
     */
    public final boolean showAdBreakDialog() {
        boolean dialogShown = false;
        if (interstitialAd != null) {
            adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adBreakDialog.setContentView(R.layout.bottom_ad_break);
            // The user cannot cancel the sheet with back or an outside touch.
            adBreakDialog.setCancelable(false);
            if (dayMode) {
                TextView waitText = adBreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout waitLayout = adBreakDialog.findViewById(R.id.ad_break_linear_layout);
                waitText.setTextColor(getResources().getColor(R.color.black));
                waitText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                waitLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
            LottieAnimationView animationView = adBreakDialog.findViewById(R.id.ad_break_lottie_anim);
            // Uses the same four-step animation rotation as the favourites sheet, stored under its
            // own key.
            int previousAnimation = prefs.getInt("ad_break_random_anim_st", 0);
            int randomAnimation = previousAnimation + 1;
            if (randomAnimation > 3) {
                randomAnimation = 0;
            }
            ScreenHelpers.putIntAndApply(prefs, "ad_break_random_anim_st", randomAnimation);
            switch (randomAnimation) {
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
            // The sheet is shown and its window set up before interstitialAd.show runs.
            adBreakDialog.show();
            adBreakDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            adBreakDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);
            interstitialAd.show(this);
            dialogShown = true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        return dialogShown;
    }

    /**
     * Plays the click sound, the haptic tick, both or neither, according to the two preference
     * flags; every key handler calls it first.
     */
    public final void playButtonFeedback() {
        if (buttonSoundOn) {
            // A new MediaPlayer is created on each press. After 200 ms, ShareScreenshotTask
            // receives this player and code 22 on the main thread.
            MediaPlayer mp = MediaPlayer.create(this, R.raw.button_click_sound);
            if (mp.isPlaying()) {
                mp.stop();
                mp.release();
                mp = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            mp.start();
            final MediaPlayer finalMp = mp;
            new Handler(Looper.getMainLooper()).postDelayed(new ShareScreenshotTask(this, finalMp, 22), 200);
        }
        if (vibrationOn) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the tick follow this app's vibration setting
            // instead of the system's touch-feedback setting.
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    /**
     * Only Android 9 (API 28) and lower check WRITE_EXTERNAL_STORAGE; newer versions set the flag
     * true without asking. After a prompt with request code 100, only onRequestPermissionsResult
     * can set the flag true.
     */
    public final void requestStoragePermission() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt <= Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            storagePermissionGranted = false;
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    100);
        } else {
            storagePermissionGranted = true;
        }
    }

    /**
     * Any request code sets the flag. An empty grantResults array, as after a cancelled prompt,
     * counts as denied.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            storagePermissionGranted = true;
        } else {
            storagePermissionGranted = false;
        }
    }

    /**
     * Resolves the accent pair for themeColorIndex, marks which accents need dark text and colours
     * the system bars on API 26+. It then tints the keypad, title bar, results, fields and
     * spinners and attaches the press-animation touch listeners. In this class only onCreate calls
     * it, after every view is assigned.
     */
    public final void applyThemeColors() {
        // The first switch builds tint lists for the primary [1] and secondary [2] accents from
        // theme_color_N_1 and theme_color_N_2.
        switch (themeColorIndex) {
            case 0:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_0_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_0_2);
                break;
            case 1:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_1_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_1_2);
                break;
            case 2:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_2_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_2_2);
                break;
            case 3:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_3_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_3_2);
                break;
            case 4:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_4_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_4_2);
                break;
            case 5:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_5_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_5_2);
                break;
            case 6:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_6_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_6_2);
                break;
            case 7:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_7_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_7_2);
                break;
            case 8:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_8_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_8_2);
                break;
            case 9:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_9_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_9_2);
                break;
            case 10:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_10_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_10_2);
                break;
            case 11:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_11_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_11_2);
                break;
            case 12:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_12_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_12_2);
                break;
            case 13:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_13_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_13_2);
                break;
            case 14:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_14_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_14_2);
                break;
            case 15:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_15_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_15_2);
                break;
            case 16:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_16_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_16_2);
                break;
            case 17:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_17_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_17_2);
                break;
            case 18:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_18_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_18_2);
                break;
            case 19:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_19_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_19_2);
                break;
            case 20:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_20_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_20_2);
                break;
            case 21:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_21_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_21_2);
                break;
            case 22:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_22_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_22_2);
                break;
            case 23:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_23_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_23_2);
                break;
            case 24:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_24_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_24_2);
                break;
            case 25:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_25_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_25_2);
                break;
            case 26:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_26_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_26_2);
                break;
            case 27:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_27_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_27_2);
                break;
            case 28:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_28_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_28_2);
                break;
            case 29:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_29_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_29_2);
                break;
            case 30:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_30_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_30_2);
                break;
            case 31:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_31_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_31_2);
                break;
            case 32:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_32_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_32_2);
                break;
            case 33:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_33_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_33_2);
                break;
            case 34:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_34_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_34_2);
                break;
            case 35:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_35_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_35_2);
                break;
            case 36:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_36_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_36_2);
                break;
            case 37:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_37_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_37_2);
                break;
            case 38:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_38_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_38_2);
                break;
            case 39:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_39_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_39_2);
                break;
            case 40:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_40_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_40_2);
                break;
            case 41:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_41_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_41_2);
                break;
            case 42:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_42_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_42_2);
                break;
            case 43:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_43_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_43_2);
                break;
            case 44:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_44_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_44_2);
                break;
            case 45:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_45_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_45_2);
                break;
            case 46:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_46_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_46_2);
                break;
            case 47:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_47_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_47_2);
                break;
            case 48:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_48_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_48_2);
                break;
            case 49:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_49_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_49_2);
                break;
            case 50:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_50_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_50_2);
                break;
            case 51:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_51_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_51_2);
                break;
            case 52:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_52_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_52_2);
                break;
            case 53:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_53_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_53_2);
                break;
            case 54:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_54_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_54_2);
                break;
            case 55:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_55_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_55_2);
                break;
            case 56:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_56_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_56_2);
                break;
            case 57:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_57_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_57_2);
                break;
            case 58:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_58_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_58_2);
                break;
            case 59:
                themeTintLists[1] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_59_1);
                themeTintLists[2] = ActivityHelpers.tilesColorStates(this, R.color.theme_color_59_2);
                break;
        }
        // The second switch repeats the colours as ints. For some indices it sets themeFlags
        // entries to false in day or night mode; cases without a flag change keep both flags true.
        switch (themeColorIndex) {
            case 0:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_0_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_1_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_2_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_2_2);
                if (dayMode) themeFlags[1] = false;
                break;
            case 3:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_3_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_3_2);
                if (dayMode) themeFlags[0] = false;
                break;
            case 4:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_4_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_4_2);
                if (!dayMode) themeFlags[1] = false;
                break;
            case 5:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_5_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_5_2);
                if (!dayMode) themeFlags[0] = false;
                break;
            case 6:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_6_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_7_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_8_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_9_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_10_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_11_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_12_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_12_2);
                if (dayMode) themeFlags[0] = false;
                else themeFlags[1] = false;
                break;
            case 13:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_13_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_13_2);
                if (dayMode) themeFlags[1] = false;
                else themeFlags[0] = false;
                break;
            case 14:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_14_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_14_2);
                if (dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 15:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_15_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_15_2);
                if (dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 16:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_16_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_16_2);
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 17:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_17_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_17_2);
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 18:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_18_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_18_2);
                if (dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 19:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_19_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_19_2);
                if (dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 20:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_20_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_20_2);
                if (!dayMode) themeFlags[0] = false;
                break;
            case 21:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_21_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_21_2);
                if (!dayMode) themeFlags[1] = false;
                break;
            case 22:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_22_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_22_2);
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 23:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_23_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_23_2);
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 24:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_24_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_24_2);
                if (!dayMode) themeFlags[1] = false;
                break;
            case 25:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_25_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_25_2);
                if (!dayMode) themeFlags[0] = false;
                break;
            case 26:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_26_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_26_2);
                if (dayMode) themeFlags[1] = false;
                break;
            case 27:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_27_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_27_2);
                if (dayMode) themeFlags[0] = false;
                break;
            case 28:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_28_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_29_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_30_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_30_2);
                if (dayMode) themeFlags[1] = false;
                else themeFlags[0] = false;
                break;
            case 31:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_31_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_31_2);
                if (dayMode) themeFlags[0] = false;
                else themeFlags[1] = false;
                break;
            case 32:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_32_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_32_2);
                if (dayMode) themeFlags[0] = false;
                break;
            case 33:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_33_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_33_2);
                if (dayMode) themeFlags[1] = false;
                break;
            case 34:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_34_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_34_2);
                if (dayMode) themeFlags[0] = false;
                else themeFlags[1] = false;
                break;
            case 35:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_35_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_35_2);
                if (dayMode) themeFlags[1] = false;
                else themeFlags[0] = false;
                break;
            case 36:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_36_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_36_2);
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 37:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_37_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_37_2);
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 38:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_38_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_38_2);
                if (!dayMode) themeFlags[1] = false;
                break;
            case 39:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_39_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_39_2);
                if (!dayMode) themeFlags[0] = false;
                break;
            case 40:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_40_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_40_2);
                if (dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 41:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_41_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_41_2);
                if (dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 42:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_42_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_43_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_44_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_44_2);
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 45:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_45_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_45_2);
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 46:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_46_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_46_2);
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 47:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_47_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_47_2);
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 48:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_48_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_48_2);
                if (!dayMode) themeFlags[0] = false;
                break;
            case 49:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_49_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_49_2);
                if (!dayMode) themeFlags[1] = false;
                break;
            case 50:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_50_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_51_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_52_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_52_2);
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 53:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_53_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_53_2);
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 54:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_54_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_54_2);
                if (!dayMode) themeFlags[1] = false;
                break;
            case 55:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_55_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_55_2);
                if (!dayMode) themeFlags[0] = false;
                break;
            case 56:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_56_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_56_2);
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 57:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_57_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_57_2);
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 58:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_58_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_58_2);
                if (!dayMode) themeFlags[0] = false;
                else themeFlags[1] = false;
                break;
            case 59:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_59_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_59_2);
                if (!dayMode) themeFlags[1] = false;
                else themeFlags[0] = false;
                break;
        }
        int blackColor = getResources().getColor(R.color.black);
        ColorStateList blackTextColor = ActivityHelpers.tilesColorStates(this, R.color.black);
        ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
        // On API 26+ (O), day mode sets the light status-bar and navigation-bar flags so their
        // icons turn dark, and night mode clears both. ScreenHelpers.colorSystemBars gives both
        // bars the window background colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            getResources().getColor(R.color.theme_black_0);
            int windowColor;
            if (dayMode) {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                windowColor = getResources().getColor(R.color.theme_white_0);
            } else {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                windowColor = getResources().getColor(R.color.theme_black_1);
            }
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, windowColor, windowColor);
        }
        resultScrollView.setBackgroundTintList(themeTintLists[1]);
        // Nineteen keypad buttons, indexed 0 to 18.
        Button[] keyboardButtons = {findViewById(R.id.keyboard_button_0), findViewById(R.id.keyboard_button_1),
                findViewById(R.id.keyboard_button_2), findViewById(R.id.keyboard_button_3),
                findViewById(R.id.keyboard_button_4), findViewById(R.id.keyboard_button_5),
                findViewById(R.id.keyboard_button_6), findViewById(R.id.keyboard_button_7),
                findViewById(R.id.keyboard_button_8), findViewById(R.id.keyboard_button_9),
                findViewById(R.id.keyboard_button_10), findViewById(R.id.keyboard_button_11),
                findViewById(R.id.keyboard_button_12), findViewById(R.id.keyboard_button_13),
                findViewById(R.id.keyboard_button_14), findViewById(R.id.keyboard_button_15),
                findViewById(R.id.keyboard_button_16), findViewById(R.id.keyboard_button_17),
                findViewById(R.id.keyboard_button_18)};
        ImageView[] topBarButton = {findViewById(R.id.top_bar_button_0), findViewById(R.id.top_bar_button_1), findViewById(R.id.top_bar_button_2)};
        ImageView[] keyboardImage = {findViewById(R.id.keyboard_image_0)};
        TextView leftExtraText = findViewById(R.id.title_non_text_0);
        TextView leftMediumText = findViewById(R.id.title_non_text_1);
        TextView leftLargeText = findViewById(R.id.title_non_text_2);
        leftExtraText.setBackgroundTintList(themeTintLists[1]);
        leftMediumText.setBackgroundTintList(themeTintLists[1]);
        leftLargeText.setBackgroundTintList(themeTintLists[1]);
        TextView centreLargeText = findViewById(R.id.title_non_text);
        centreLargeText.setBackgroundTintList(themeTintLists[1]);
        if (dayMode) {
            themeTintLists[0] = ActivityHelpers.tilesColorStates(this, R.color.theme_white_1);
            for (int i = 0; i < 19; i++) {
                // Indices 7, 8, 12, 13, 17 and 18 take the primary accent and index 3 the
                // secondary. In day mode all other keys get the neutral themeTintLists[0] with
                // black text.
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    keyboardButtons[i].setBackgroundTintList(themeTintLists[1]);
                    if (themeFlags[0]) {
                        keyboardButtons[i].setTextColor(blackColor);
                        centreLargeText.setTextColor(blackColor);
                        leftExtraText.setTextColor(blackColor);
                        leftMediumText.setTextColor(blackColor);
                        leftLargeText.setTextColor(blackColor);
                    }
                } else if (i == 3) {
                    keyboardButtons[i].setBackgroundTintList(themeTintLists[2]);
                    if (themeFlags[1]) {
                        keyboardButtons[i].setTextColor(blackColor);
                    }
                } else {
                    keyboardButtons[i].setTextColor(blackColor);
                    keyboardButtons[i].setBackgroundTintList(themeTintLists[0]);
                }
            }
            keyboardImage[0].setBackgroundTintList(themeTintLists[2]);
            if (themeFlags[1]) {
                keyboardImage[0].setImageTintList(blackTextColor);
            }
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            allNumberButtons.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            buttonScrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            for (int i = 0; i < 3; i++) {
                topBarButton[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topBarButton[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
        } else {
            // Night mode changes only the accent keys; the rest keep their layout colours.
            for (int i = 0; i < 19; i++) {
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    keyboardButtons[i].setBackgroundTintList(themeTintLists[1]);
                    if (!themeFlags[0]) {
                        keyboardButtons[i].setTextColor(blackColor);
                        centreLargeText.setTextColor(blackColor);
                        leftExtraText.setTextColor(blackColor);
                        leftMediumText.setTextColor(blackColor);
                        leftLargeText.setTextColor(blackColor);
                    }
                } else if (i == 3) {
                    keyboardButtons[i].setBackgroundTintList(themeTintLists[2]);
                    if (!themeFlags[1]) {
                        keyboardButtons[i].setTextColor(blackColor);
                    }
                }
            }
            keyboardImage[0].setBackgroundTintList(themeTintLists[2]);
            if (!themeFlags[1]) {
                keyboardImage[0].setImageTintList(blackTextColor);
            }
        }
        // Only day mode recolours results, fields and spinners; night mode relies on the layout's
        // own colours.
        if (dayMode) {
            volumeVText.setTextColor(getResources().getColor(R.color.black));
            volumeCalVText.setTextColor(getResources().getColor(R.color.black));
            volumeCalVText.setBackgroundResource(R.color.theme_white_1);
            // Results 12 to 16 also get the theme_white_1 background.
            for (int i = 0; i < resultViews.length; i++) {
                resultViews[i].setTextColor(getResources().getColor(R.color.black));
                if (i >= 12) {
                    resultViews[i].setBackgroundResource(R.color.theme_white_1);
                }
            }
            for (int i = 0; i < inputFields.length; i++) {
                inputFields[i].setTextColor(getResources().getColor(R.color.black));
                inputFields[i].setBackgroundResource(R.color.theme_white_1);
            }
            for (int i = 0; i < unitSpinners.length; i++) {
                unitSpinners[i].setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
                unitSpinners[i].setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            }
        }
        // Both scale settings are loaded before the touch listeners below are attached.
        scaleDownValue = prefs.getFloat("scale_down_value_st", 0.90f);
        scaleAnimationSpeed = prefs.getInt("scale_animation_speed_st", 50);
        // The keypad buttons get code 0, the keyboard image 1, the three top-bar icons 2 and the
        // two mode tabs 3.
        for (int i = 0; i < 19; i++) {
            keyboardButtons[i].setOnTouchListener(new ButtonTouchListener(this, 0));
        }
        keyboardImage[0].setOnTouchListener(new ButtonTouchListener(this, 1));
        for (int i = 0; i < 3; i++) {
            topBarButton[i].setOnTouchListener(new ButtonTouchListener(this, 2));
        }
        TextView[] wallCalModeText = {findViewById(R.id.wall_cal_mode_v_1_text), findViewById(R.id.wall_cal_mode_v_2_text)};
        for (int i = 0; i < 2; i++) {
            wallCalModeText[i].setOnTouchListener(new ButtonTouchListener(this, 3));
        }
    }
}
