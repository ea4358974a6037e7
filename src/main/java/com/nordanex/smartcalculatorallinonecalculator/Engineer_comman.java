/*
 * Runs an engineering calculator screen with three modes chosen by the stored selected_area_st
 * value. Mode 0 turns two up lengths and two down lengths into two rounded-up counts. Mode 1
 * squares a value from the first up input and multiplies it by π, mode 2 combines both up inputs
 * through multiplyStringAsDouble, and each then derives a second result from that area and the
 * first down input. onCreate binds parallel arrays of rows, inputs, unit spinners and result
 * views, reads saved settings, calls applyTheme, gives each visible spinner a list, hides unused
 * rows and restores saved units. The on-screen keys edit the focused input through appendInput and
 * backspacebutton_push, equal_button evaluates, converts and computes, and onItemSelected saves
 * unit choices per mode. Unless the purchase flag is stored, banner and interstitial ads load at
 * start, with static retry helpers, banner-height padding and an ad-break dialog shown before
 * back_button leaves.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.listeners.BackPressCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import util.TextJoiner;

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


import builders.StringBuilders;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.ScreenHelpers;

import app.base.BaseActivity;
import app.base.ClickDispatcher;

import app.listeners.NoOpCallback;
import app.listeners.ButtonTouchListener;
import app.listeners.EditFocusTouchListener;
import app.listeners.ShareScreenshotTask;
import app.listeners.CommanAdCallback;
import app.listeners.EngineerCommanAdCallback;
import app.listeners.EngineerShareListener;
import app.listeners.ViewUtils;
import app.listeners.CalcHelpers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;


import org.joda.time.DateTime;

import tasks.DelayedRunnable;

import expression.ExpressionEvaluator;


/**
 * Keeps every piece of screen state in public fields, and the listener objects built here, such as
 * EditFocusTouchListener, ButtonTouchListener and the ad callbacks, are handed the activity
 * itself. It is also the single item listener of every unit spinner, so one onItemSelected call
 * rereads all visible spinners at once rather than only the one that changed.
 */
public class Engineer_comman extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public View downView;
    /**
     * Target of the scroll at the end of equal_button, which animates buttonScrollView to this
     * view's top; applyTheme tints it with the first accent colour.
     */
    public View resultScrollView;
    /**
     * Parent that onCreate passes to CalcHelpers.addContainerView together with the banner view.
     */
    public FrameLayout bannerContainer;
    /**
     * Interstitial that is ready to show, or null; showAdBreak shows the ad-break dialog and the
     * ad only when this is non-null. Nothing in this class assigns it.
     */
    public InterstitialAd interstitialAd;
    public AdView adView ;
    /**
     * Once true, retryBannerAd makes no further request. It is read here but not assigned anywhere
     * in this class.
     */
    public boolean adLoaded = false;
    /**
     * Pixel height of the adaptive banner worked out in onCreate; updateBannerHeight compares it
     * with savedBannerHeight to decide whether the layout needs new padding.
     */
    public float bannerHeight = 0.0f;
    /**
     * Height the layout is currently padded for. onCreate restores it from banner_height_st so the
     * top padding is in place before any banner arrives, and sets it to zero when the purchase
     * flag is stored.
     */
    public float savedBannerHeight = 0.0f;
    /**
     * Banner retries made so far; retryBannerAd proceeds while it is 15 or less, so counts 0 to 15
     * allow 16 retries.
     */
    public int adRetryCount = 0;
    /**
     * While true, retryInterstitialAd makes no new request and does not count the attempt.
     */
    public boolean interstitialLoading = false ;
    /**
     * Interstitial retries made so far; retryInterstitialAd proceeds while it is 20 or less, so
     * counts 0 to 20 allow 21 retries.
     */
    public int interstitialRetryCount = 0 ;
    /**
     * Separator string from R.string.comma that addThousandsSeparators inserts.
     * formatWithSeparators strips only ',' characters before regrouping, and the delete step of
     * the paired grouping style assumes a one-character separator.
     */
    public String commaSeparator = "";
    /**
     * Loaded from buttonsound_st, default true, in onCreate; playClickFeedback plays the click
     * sound only when set.
     */
    public boolean soundEnabled = false;
    /**
     * Loaded from buttonvibration_st, default false; gates the haptic tap in playClickFeedback.
     */
    public boolean vibrationEnabled = false;
    /**
     * Grouping style for addThousandsSeparators: 1 gives groups of three throughout, any other
     * value gives a final group of three with pairs before it. onCreate replaces this starting
     * value with numberformat_st, whose default is 1.
     */
    public int numberFormat = 2;
    /**
     * When false, formatWithSeparators returns its input untouched, so no separators are added or
     * removed anywhere. Loaded from commaallow_st, default true.
     */
    public boolean commaAllowed = true;
    public RelativeLayout mainLayout ;
    /**
     * Shared index and default value 0 for the arrays and preference reads below.
     */
    public static final int ZERO_INDEX = 0;
    /**
     * Labels, rows, inputs, unit spinners and results come in parallel arrays of five: index i in
     * each belongs to the same row i of its section. onCreate binds all five in every array before
     * applyTheme reads them, even when the mode shows fewer rows.
     */
    public final TextView[] upLabels = {null,null,null,null,null};
    public final TextView[] downLabels = {null,null,null,null,null};
    public final TextView[] calLabels = {null,null,null,null,null};
    /**
     * Table rows that onCreate hides when their index is above the mode's last index for that
     * section.
     */
    public final TableRow[] upRows = {null,null,null,null,null};
    public final TableRow[] downRows = {null,null,null,null,null};
    public final TableRow[] calRows = {null,null,null,null,null};
    /**
     * Day or night colours, read from dayornight_st with default false, so night is used when
     * nothing is stored. applyTheme, every dialog and onItemSelected branch on it.
     */
    public boolean isDayMode = true;
    public final EditText[] upInputs = {null,null,null,null,null};
    public final EditText[] downInputs = {null,null,null,null,null};
    /**
     * Index of the last focused input, kept between key presses. appendInput and
     * backspacebutton_push reuse it when no input has focus at the time of the press; whether it
     * points into the up or down section is decided again on each call.
     */
    public int focusedIndex = ZERO_INDEX;
    /**
     * Working text of each up input during equal_button: separators removed, possibly evaluated,
     * then scaled to the common unit. Eleven slots exist, but only indices up to upLastIndex for
     * the mode are written or read.
     */
    public final String[] upValues = {"","","","","","","","","","",""};
    /**
     * Same role as upValues for the down inputs, bounded by downLastIndex.
     */
    public final String[] downValues = {"","","","","","","","","","",""};
    public final Spinner[] upUnitSpinners = {null,null,null,null,null};
    public final Spinner[] downUnitSpinners = {null,null,null,null,null};
    public final Spinner[] calSpinners = {null,null,null,null,null};
    /**
     * Spinner positions, one per row, that select the unit factor in equal_button. onCreate
     * restores them from per-mode keys such as common_1_up_spinner_0_id and onItemSelected writes
     * them back.
     */
    public final int[] upSelections = {ZERO_INDEX,ZERO_INDEX,ZERO_INDEX,ZERO_INDEX,ZERO_INDEX};
    public final int[] downSelections = {ZERO_INDEX,ZERO_INDEX,ZERO_INDEX,ZERO_INDEX,ZERO_INDEX};
    public final int[] calSelections = {ZERO_INDEX,ZERO_INDEX,ZERO_INDEX,ZERO_INDEX,ZERO_INDEX};
    /**
     * Highest visible row index per mode, indexed by selectedArea: mode 0 shows up rows 0 and 1,
     * mode 1 only row 0, mode 2 rows 0 and 1. Every loop over rows, inputs and spinners stops at
     * these values, so rows past them are never read or computed.
     */
    public final int[] upLastIndex = {1,ZERO_INDEX,1};
    /**
     * Down section: mode 0 shows rows 0 and 1, modes 1 and 2 only row 0.
     */
    public final int[] downLastIndex = {1,ZERO_INDEX,ZERO_INDEX};
    /**
     * Result section: each of the three modes shows rows 0 and 1.
     */
    public final int[] calLastIndex = {1,1,1};
    /**
     * Current mode, read from selected_area_st; it indexes the three last-index arrays and selects
     * labels, spinner lists and formulas. Those arrays have three entries, so the value must stay
     * within 0 to 2.
     */
    public int selectedArea = ZERO_INDEX ;
    /**
     * Theme number from theme_color_store_st, default 2. applyTheme has cases 0 to 59; any other
     * value leaves the accent colours unfilled.
     */
    public int themeColor = ZERO_INDEX;
    public ScrollView buttonScrollView ;
    /**
     * Index 0 is the day-mode key background, set only in day mode; indices 1 and 2 are the
     * theme's two accent colours, set by applyTheme for every theme 0 to 59 and reused by the
     * dialogs.
     */
    public final ColorStateList[] themeColorStates = new ColorStateList[3] ;
    /**
     * Plain colour ints for the same two accents, filled at indices 1 and 2 by applyTheme.
     */
    public final int[] themeColors = new int[3] ;
    /**
     * Both start true and applyTheme only ever clears them. Index 0 governs the text on the first
     * accent colour (accent keys, section headers, dialog buttons), index 1 the text on the second
     * (key 3 and the keyboard icon). In day mode a true flag gives black text; in the night branch
     * of applyTheme a false flag does.
     */
    public final boolean[] themeFlags = {true,true};
    /**
     * Created once in onCreate and filled with the ad-break layout by showAdBreak.
     */
    public Dialog dialog ;
    /**
     * Result of the last storage check or request, written by requestStoragePermission and
     * onRequestPermissionsResult.
     */
    public boolean storagePermissionGranted = false;
    public TableLayout numberPad ;
    public int selectedActivity = ZERO_INDEX;
    /**
     * First favourite number, default 233; onCreate fills the top-bar star when either favourite
     * equals the stored activity number.
     */
    public int favourite1 = ZERO_INDEX ;
    /**
     * Duration in milliseconds of the press-scale animation in scaleView; applyTheme reloads it
     * from scale_animation_speed_st with default 50.
     */
    public int scaleAnimSpeed = 50 ;
    /**
     * Shrink factor for presses; applyTheme replaces it with scale_down_value_st, default 0.9.
     */
    public float scaleDownValue = 0.85f ;
    public SharedPreferences prefs;
    /**
     * Result views; only indices up to calLastIndex for the mode are filled or cleared.
     */
    public final TextView [] doneTexts = {null,null,null,null,null};
    /**
     * Section headers tinted with the first accent colour; onCreate gives text only to indices 0
     * and 1.
     */
    public final TextView [] detailsTexts = {null,null,null};

    /**
     * Asks for another interstitial only while mainLayout is on screen, no load is marked as
     * running, and the retry count is still 20 or less, allowing at most 21 retries. Each retry
     * builds a fresh AdRequest and gives CommanAdCallback the value 1, where the first request in
     * onCreate gives 0.
     */
    public static void retryInterstitialAd(Engineer_comman engineer_comman) {
        if (engineer_comman.mainLayout.isShown()) {
            int retryCount = engineer_comman.interstitialRetryCount;
            // Both limits are checked before counting, so a call blocked by a running load, or
            // made while the layout is off screen, does not use up the retry budget.
            if (retryCount <= 20 && !engineer_comman.interstitialLoading) {
                engineer_comman.interstitialRetryCount = retryCount + 1;
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(adRequestBuilder);
                InterstitialAd.load(engineer_comman, engineer_comman.getResources().getString(R.string.interstitialid), adRequest, new CommanAdCallback(engineer_comman, 1));
            }
        }
    }

    /**
     * Reserves layout space for the banner when its measured height changes: mainLayout gets top
     * padding equal to the height, the number pad gets fresh layout params, and the height is
     * stored under banner_height_st so the next onCreate can pad before any ad loads.
     */
    public static void updateBannerHeight(Engineer_comman engineer_comman) {
        float savedHeight = engineer_comman.savedBannerHeight;
        float newHeight = engineer_comman.bannerHeight;
        // Equal heights mean the padding and the stored value are already current, so nothing is
        // redone or written.
        if (savedHeight != newHeight) {
            engineer_comman.savedBannerHeight = newHeight;
            // Math.round turns a height such as 131.25 px into 131 px of top padding.
            engineer_comman.mainLayout.setPadding(0, Math.round(newHeight), 0, 0);
            // These params match the block in onCreate that restores a saved height; the two must
            // stay alike so the number pad looks the same whether the padding came from a new
            // banner or a stored height. Weight 1.15 sets its share of the parent table's height.
            TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1.15f;
            // 5 dp in pixels at the display density, truncated by the cast: at density 2.75 this
            // is 13.75, so 13 px.
            int marginInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, engineer_comman.getResources().getDisplayMetrics());
            // Margins go on the left, right and bottom; the top margin stays zero.
            layoutParams.setMargins(marginInPx, 0, marginInPx, marginInPx);
            engineer_comman.numberPad.setLayoutParams(layoutParams);
            SharedPreferences.Editor editor = engineer_comman.prefs.edit();
            editor.putFloat("banner_height_st", engineer_comman.savedBannerHeight);
            editor.apply();
        }
    }

    /**
     * Retries the banner under the same on-screen condition, while no banner is marked loaded and
     * the count is 15 or less, so counts 0 to 15 allow 16 retries. A blocked call leaves the count
     * untouched. The view is hidden before loading, and EngineerCommanAdCallback gets 1 where the
     * first load in onCreate gives 0.
     */
    public static void retryBannerAd(Engineer_comman engineer_comman) {
        // isShown is false once the layout is detached or hidden, so no request is made for a
        // screen that is no longer displayed. adView must exist here, which onCreate only
        // guarantees when the purchase flag is not stored.
        if (engineer_comman.mainLayout.isShown()) {
            int retryCount = engineer_comman.adRetryCount;
            if (retryCount <= 15 && !engineer_comman.adLoaded) {
                engineer_comman.adRetryCount = retryCount + 1;
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(adRequestBuilder);
                engineer_comman.adView.setVisibility(View.INVISIBLE);
                engineer_comman.adView.loadAd(adRequest);
                engineer_comman.adView.setAdListener(new EngineerCommanAdCallback(engineer_comman, 1));
            }
        }
    }

    /**
     * Builds the screen in a fixed order: bind views, read mode, day/night and theme, call
     * applyTheme, give each visible spinner an adapter, hide unused rows, restore spinner
     * positions, set labels and focus, then offer the first-run tip. applyTheme needs the bound
     * result, header, label, input and result views, selectedArea for the last-index arrays, and
     * isDayMode and themeColor, so it cannot move above those steps; restoring positions needs the
     * adapters to exist first.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.engineer_comman);
        // The system keyboard stays hidden; input comes from the on-screen number pad, and each
        // input later has soft input on focus turned off as well.
        getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mainLayout = findViewById(R.id.mainlayout);
        bannerContainer = findViewById(R.id.bannerContianer);
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // Nothing ad-related is created once alreadypurchased_st is stored, so adView stays null
        // in that state and the retry helpers, which use it, must not run then.
        if (!prefs.getBoolean("alreadypurchased_st",false)) {

            MobileAds.initialize(this, new NoOpCallback(5));

            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.banneradsid));
            // CalcHelpers.addContainerView receives the container and the banner view and returns
            // the builder used for the first banner request.
            AdRequest.Builder adRequest = CalcHelpers.addContainerView(bannerContainer, adView);
            AdRequest adRequests = new AdRequest(adRequest);
            // The banner width in dp is the screen width divided by density and truncated: 1080 px
            // at density 2.75 gives 392.7, so 392 dp, and the anchored adaptive size for that
            // width supplies the height kept in bannerHeight.
            DisplayMetrics metrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            int adWidth = (int) (metrics.widthPixels / metrics.density);
            AdSize bannerSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdSize(bannerSize);
            // Kept in pixels so updateBannerHeight can use it directly as padding.
            bannerHeight = bannerSize.getHeightInPixels(this);
            // Hidden until a banner arrives; this first request gives EngineerCommanAdCallback the
            // value 0.
            adView.setVisibility(View.INVISIBLE);
            adView.loadAd(adRequests);
            adView.setAdListener(new EngineerCommanAdCallback(this, ZERO_INDEX));
            // A second stored flag, no_adv_enabled_st, turns off only the interstitial, while
            // banners still load.
            if (!getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st",false)){
                AdRequest.Builder adRequests1 = new AdRequest.Builder();
                AdRequest adRequest1 = new AdRequest(adRequests1);
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), adRequest1, new CommanAdCallback(this, ZERO_INDEX));
            }
        }
        // One dialog for the whole activity lifetime, later filled by showAdBreak.
        dialog = new Dialog(this);
        // Read before any input is formatted, since addThousandsSeparators inserts this string.
        commaSeparator = getResources().getString(R.string.comma);
        // Each section is bound index by index so that index i in every array refers to row i of
        // the layout. All five entries are bound even when the mode shows fewer rows, because
        // applyTheme recolours all five labels, inputs and results in day mode.
        calSpinners[0] = findViewById(R.id.cal_spinner_0);
        calSpinners[1] = findViewById(R.id.cal_spinner_1);
        calSpinners[2] = findViewById(R.id.cal_spinner_2);
        calSpinners[3] = findViewById(R.id.cal_spinner_3);
        calSpinners[4] = findViewById(R.id.cal_spinner_4);
        downUnitSpinners[0] = findViewById(R.id.down_spinner_0);
        downUnitSpinners[1] = findViewById(R.id.down_spinner_1);
        downUnitSpinners[2] = findViewById(R.id.down_spinner_2);
        downUnitSpinners[3] = findViewById(R.id.down_spinner_3);
        downUnitSpinners[4] = findViewById(R.id.down_spinner_4);
        upUnitSpinners[0] = findViewById(R.id.up_spinner_0);
        upUnitSpinners[1] = findViewById(R.id.up_spinner_1);
        upUnitSpinners[2] = findViewById(R.id.up_spinner_2);
        upUnitSpinners[3] = findViewById(R.id.up_spinner_3);
        upUnitSpinners[4] = findViewById(R.id.up_spinner_4);
        downInputs[0] = findViewById(R.id.down_edit_text_0);
        downInputs[1] = findViewById(R.id.down_edit_text_1);
        downInputs[2] = findViewById(R.id.down_edit_text_2);
        downInputs[3] = findViewById(R.id.down_edit_text_3);
        downInputs[4] = findViewById(R.id.down_edit_text_4);
        upInputs[0] = findViewById(R.id.up_edit_text_0);
        upInputs[1] = findViewById(R.id.up_edit_text_1);
        upInputs[2] = findViewById(R.id.up_edit_text_2);
        upInputs[3] = findViewById(R.id.up_edit_text_3);
        upInputs[4] = findViewById(R.id.up_edit_text_4);
        doneTexts[0] = findViewById(R.id.cal_done_text_v_0);
        doneTexts[1] = findViewById(R.id.cal_done_text_v_1);
        doneTexts[2] = findViewById(R.id.cal_done_text_v_2);
        doneTexts[3] = findViewById(R.id.cal_done_text_v_3);
        doneTexts[4] = findViewById(R.id.cal_done_text_v_4);
        calLabels[0] = findViewById(R.id.cal_text_v_0);
        calLabels[1] = findViewById(R.id.cal_text_v_1);
        calLabels[2] = findViewById(R.id.cal_text_v_2);
        calLabels[3] = findViewById(R.id.cal_text_v_3);
        calLabels[4] = findViewById(R.id.cal_text_v_4);
        downLabels[0] = findViewById(R.id.down_text_v_0);
        downLabels[1] = findViewById(R.id.down_text_v_1);
        downLabels[2] = findViewById(R.id.down_text_v_2);
        downLabels[3] = findViewById(R.id.down_text_v_3);
        downLabels[4] = findViewById(R.id.down_text_v_4);
        upLabels[0] = findViewById(R.id.up_text_v_0);
        upLabels[1] = findViewById(R.id.up_text_v_1);
        upLabels[2] = findViewById(R.id.up_text_v_2);
        upLabels[3] = findViewById(R.id.up_text_v_3);
        upLabels[4] = findViewById(R.id.up_text_v_4);
        calRows[0] = findViewById(R.id.cal_tbr_0);
        calRows[1] = findViewById(R.id.cal_tbr_1);
        calRows[2] = findViewById(R.id.cal_tbr_2);
        calRows[3] = findViewById(R.id.cal_tbr_3);
        calRows[4] = findViewById(R.id.cal_tbr_4);
        downRows[0] = findViewById(R.id.down_tbr_0);
        downRows[1] = findViewById(R.id.down_tbr_1);
        downRows[2] = findViewById(R.id.down_tbr_2);
        downRows[3] = findViewById(R.id.down_tbr_3);
        downRows[4] = findViewById(R.id.down_tbr_4);
        upRows[0] = findViewById(R.id.up_tbr_0);
        upRows[1] = findViewById(R.id.up_tbr_1);
        upRows[2] = findViewById(R.id.up_tbr_2);
        upRows[3] = findViewById(R.id.up_tbr_3);
        upRows[4] = findViewById(R.id.up_tbr_4);
        // Three header views; applyTheme tints all three and may recolour their text.
        detailsTexts[0] = findViewById(R.id.details_v_text_0);
        detailsTexts[1] = findViewById(R.id.details_v_text_1);
        detailsTexts[2] = findViewById(R.id.details_v_text_2);

        downView = findViewById(R.id.down_view);
        // resultScrollView, buttonScrollView and numberPad are bound here because applyTheme tints
        // them and equal_button scrolls between them.
        resultScrollView = findViewById(R.id.result_scroll_view);
        buttonScrollView = findViewById(R.id.srv_buttonconsist);
        numberPad = findViewById(R.id.all_number_button);
        LinearLayout allButtonLayout = findViewById(R.id.allbuttonlayout);
        // The pad starts visible; equal_button and keyboarddownbutton_push hide it,
        // keyupdownbutton_push shows it again.
        numberPad.setVisibility(View.VISIBLE);
        // Mode, day/night and theme must be read before applyTheme, which indexes the last-index
        // arrays with selectedArea and branches on the other two.
        selectedArea = prefs.getInt("selected_area_st",ZERO_INDEX);
        isDayMode = prefs.getBoolean("dayornight_st",false);
        themeColor = prefs.getInt("theme_color_store_st",2);// default = 2
        applyTheme();
        // Each visible spinner gets its own adapter from a string array chosen by mode; spinners
        // beyond a mode's last index get none and stay hidden. Mode 0 uses
        // brick_length_unit_value_text for both up and both down spinners and number_spinner_text
        // for the two results. Modes 1 and 2 give the up spinners brick_length_unit_value_text,
        // down spinner 0 concrete_force_unit_value_text, and the two result spinners
        // wall_opening_unit_value_text and concrete_compression_strength_unit_value_text.
        switch (selectedArea){
            case 0:
                ArrayAdapter<CharSequence> staticAdapter = ArrayAdapter.createFromResource(
                        this,
                        R.array.brick_length_unit_value_text,
                        R.layout.spinner_selected_text_font_size_18sp);
                // Only the dropdown layout follows day or night; the selected-item layout is the
                // same 18sp one in both, and onItemSelected sets the colour of the shown item.
                if (isDayMode){
                    staticAdapter.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
                }else {
                    staticAdapter.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
                }
                upUnitSpinners[0].setAdapter(staticAdapter);
                upUnitSpinners[0].setOnItemSelectedListener(this);
                ArrayAdapter<CharSequence> staticAdapter1 = ArrayAdapter.createFromResource(
                        this,
                        R.array.brick_length_unit_value_text,
                        R.layout.spinner_selected_text_font_size_18sp);
                if (isDayMode){
                    staticAdapter1.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
                }else {
                    staticAdapter1.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
                }
                upUnitSpinners[1].setAdapter(staticAdapter1);
                upUnitSpinners[1].setOnItemSelectedListener(this);
                ArrayAdapter<CharSequence> staticAdapter2 = ArrayAdapter.createFromResource(
                        this,
                        R.array.brick_length_unit_value_text,
                        R.layout.spinner_selected_text_font_size_18sp);
                if (isDayMode){
                    staticAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
                }else {
                    staticAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
                }
                downUnitSpinners[0].setAdapter(staticAdapter2);
                downUnitSpinners[0].setOnItemSelectedListener(this);
                ArrayAdapter<CharSequence> staticAdapter3 = ArrayAdapter.createFromResource(
                        this,
                        R.array.brick_length_unit_value_text,
                        R.layout.spinner_selected_text_font_size_18sp);
                if (isDayMode){
                    staticAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
                }else {
                    staticAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
                }
                downUnitSpinners[1].setAdapter(staticAdapter3);
                downUnitSpinners[1].setOnItemSelectedListener(this);
                ArrayAdapter<CharSequence> staticAdapter4 = ArrayAdapter.createFromResource(
                        this,
                        R.array.number_spinner_text,
                        R.layout.spinner_selected_text_font_size_18sp);
                if (isDayMode){
                    staticAdapter4.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
                }else {
                    staticAdapter4.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
                }
                calSpinners[0].setAdapter(staticAdapter4);
                calSpinners[0].setOnItemSelectedListener(this);
                ArrayAdapter<CharSequence> staticAdapter5 = ArrayAdapter.createFromResource(
                        this,
                        R.array.number_spinner_text,
                        R.layout.spinner_selected_text_font_size_18sp);
                if (isDayMode){
                    staticAdapter5.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
                }else {
                    staticAdapter5.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
                }
                calSpinners[1].setAdapter(staticAdapter5);
                calSpinners[1].setOnItemSelectedListener(this);
                break;
            // Mode 1 has a single up row and a single down row, so only up spinner 0 and down
            // spinner 0 get lists here.
            case 1:
                ArrayAdapter<CharSequence> staticAdapter6 = ArrayAdapter.createFromResource(
                        this,
                        R.array.brick_length_unit_value_text,
                        R.layout.spinner_selected_text_font_size_18sp);
                if (isDayMode){
                    staticAdapter6.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
                }else {
                    staticAdapter6.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
                }
                upUnitSpinners[0].setAdapter(staticAdapter6);
                upUnitSpinners[0].setOnItemSelectedListener(this);
                ArrayAdapter<CharSequence> staticAdapter7 = ArrayAdapter.createFromResource(
                        this,
                        R.array.concrete_force_unit_value_text,
                        R.layout.spinner_selected_text_font_size_18sp);
                if (isDayMode){
                    staticAdapter7.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
                }else {
                    staticAdapter7.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
                }
                downUnitSpinners[0].setAdapter(staticAdapter7);
                downUnitSpinners[0].setOnItemSelectedListener(this);
                ArrayAdapter<CharSequence> staticAdapter8 = ArrayAdapter.createFromResource(
                        this,
                        R.array.wall_opening_unit_value_text,
                        R.layout.spinner_selected_text_font_size_18sp);
                if (isDayMode){
                    staticAdapter8.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
                }else {
                    staticAdapter8.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
                }
                calSpinners[0].setAdapter(staticAdapter8);
                calSpinners[0].setOnItemSelectedListener(this);
                ArrayAdapter<CharSequence> staticAdapter9 = ArrayAdapter.createFromResource(
                        this,
                        R.array.concrete_compression_strength_unit_value_text,
                        R.layout.spinner_selected_text_font_size_18sp);
                if (isDayMode){
                    staticAdapter9.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
                }else {
                    staticAdapter9.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
                }
                calSpinners[1].setAdapter(staticAdapter9);
                calSpinners[1].setOnItemSelectedListener(this);
                break;
            // Mode 2 matches mode 1 except that the second up spinner also gets the length list.
            case 2:
                ArrayAdapter<CharSequence> staticAdapter10 = ArrayAdapter.createFromResource(
                        this,
                        R.array.brick_length_unit_value_text,
                        R.layout.spinner_selected_text_font_size_18sp);
                if (isDayMode){
                    staticAdapter10.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
                }else {
                    staticAdapter10.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
                }
                upUnitSpinners[0].setAdapter(staticAdapter10);
                upUnitSpinners[0].setOnItemSelectedListener(this);
                ArrayAdapter<CharSequence> staticAdapter11 = ArrayAdapter.createFromResource(
                        this,
                        R.array.brick_length_unit_value_text,
                        R.layout.spinner_selected_text_font_size_18sp);
                if (isDayMode){
                    staticAdapter11.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
                }else {
                    staticAdapter11.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
                }
                upUnitSpinners[1].setAdapter(staticAdapter11);
                upUnitSpinners[1].setOnItemSelectedListener(this);
                ArrayAdapter<CharSequence> staticAdapter12 = ArrayAdapter.createFromResource(
                        this,
                        R.array.concrete_force_unit_value_text,
                        R.layout.spinner_selected_text_font_size_18sp);
                if (isDayMode){
                    staticAdapter12.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
                }else {
                    staticAdapter12.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
                }
                downUnitSpinners[0].setAdapter(staticAdapter12);
                downUnitSpinners[0].setOnItemSelectedListener(this);
                ArrayAdapter<CharSequence> staticAdapter13 = ArrayAdapter.createFromResource(
                        this,
                        R.array.wall_opening_unit_value_text,
                        R.layout.spinner_selected_text_font_size_18sp);
                if (isDayMode){
                    staticAdapter13.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
                }else {
                    staticAdapter13.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
                }
                calSpinners[0].setAdapter(staticAdapter13);
                calSpinners[0].setOnItemSelectedListener(this);
                ArrayAdapter<CharSequence> staticAdapter14 = ArrayAdapter.createFromResource(
                        this,
                        R.array.concrete_compression_strength_unit_value_text,
                        R.layout.spinner_selected_text_font_size_18sp);
                if (isDayMode){
                    staticAdapter14.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
                }else {
                    staticAdapter14.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
                }
                calSpinners[1].setAdapter(staticAdapter14);
                calSpinners[1].setOnItemSelectedListener(this);
                break;
        }
        // For Favourite Top Bar Star :-
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // The star is filled when either saved favourite number equals the stored activity number;
        // the defaults 233 and 198 apply when nothing is stored.
        selectedActivity = prefs.getInt("activity_number_selected_st",ZERO_INDEX);//ZERO_INDEX is default;
        favourite1 = prefs.getInt("1_favourite_button_st",233);
        int favourite2 = prefs.getInt("2_favourite_button_st",198);
        if (favourite1 == selectedActivity || favourite2 == selectedActivity){
            ImageView favourite_image_button = findViewById(R.id.top_bar_button_2);
            favourite_image_button.setImageResource(R.drawable.star_fill);
        }
        // With the purchase flag stored, no banner space is reserved. Otherwise a height saved
        // earlier by updateBannerHeight is applied at once, with the same padding and number-pad
        // params used there, so the space is already reserved when a banner arrives; zero means no
        // height has been saved yet.
        if (prefs.getBoolean("alreadypurchased_st",false)){
            savedBannerHeight = 0;
        }else if (!prefs.getBoolean("alreadypurchased_st",false)){
            savedBannerHeight = prefs.getFloat("banner_height_st",0.0f);
            if (savedBannerHeight != 0){
                mainLayout.setPadding(0, Math.round(savedBannerHeight),0,0);
                TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.weight = 1.15f;
                int marginInDp = 5;
                int marginInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginInDp, getResources().getDisplayMetrics());
                layoutParams.setMargins(marginInPx, 0, marginInPx, marginInPx);
                numberPad.setLayoutParams(layoutParams);
            }
        }
        // These reads replace the field initialisers; with nothing stored, numberFormat becomes 1,
        // commas are allowed, sound is on and vibration is off.
        commaAllowed = prefs.getBoolean("commaallow_st",true);
        numberFormat = prefs.getInt("numberformat_st",1);
        soundEnabled = prefs.getBoolean("buttonsound_st",true);
        vibrationEnabled = prefs.getBoolean("buttonvibration_st",false);
        if (!prefs.getBoolean("alreadypurchased_st",false)){
            prefs.getInt("upgpro_st",2);
        }
        // Rereads the mode with the same key and default as before applyTheme, so the value cannot
        // differ here.
        selectedArea = prefs.getInt("selected_area_st",ZERO_INDEX);
        // Hides every row whose index passes the mode's last index. The loop runs to 5, but the
        // length checks keep it inside the five-row arrays. Traced for mode 1: upLastIndex 0 hides
        // up rows 1 to 4, downLastIndex 0 hides down rows 1 to 4, and calLastIndex 1 hides result
        // rows 2 to 4.
        switch (selectedArea) {
            case 0:
                for (int i = 0; i < 6; i++) {
                    if (i<upRows.length){
                        if (upLastIndex[selectedArea] < i){
                            upRows[i].setVisibility(View.GONE);
                        }
                    }
                    if (i<downRows.length){
                        if (downLastIndex[selectedArea] < i){
                            downRows[i].setVisibility(View.GONE);
                        }
                    }
                    if (i<calRows.length){
                        if (calLastIndex[selectedArea] < i){
                            calRows[i].setVisibility(View.GONE);
                        }
                    }
                }
                // Mode 0 positions default to 2 when nothing is stored.
                upSelections[0] = prefs.getInt("common_0_up_spinner_0_id", 2);
                upSelections[1] = prefs.getInt("common_0_up_spinner_1_id", 2);
                downSelections[0] = prefs.getInt("common_0_down_spinner_0_id", 2);
                downSelections[1] = prefs.getInt("common_0_down_spinner_1_id", 2);
                downSelections[2] = prefs.getInt("common_0_down_spinner_2_id", 2);
                break;
            case 1:
                for (int i = 0; i < 6; i++) {
                    if (i<upRows.length){
                        if (upLastIndex[selectedArea] < i){
                            upRows[i].setVisibility(View.GONE);
                        }
                    }
                    if (i<downRows.length){
                        if (downLastIndex[selectedArea] < i){
                            downRows[i].setVisibility(View.GONE);
                        }
                    }
                    if (i<calRows.length){
                        if (calLastIndex[selectedArea] < i){
                            calRows[i].setVisibility(View.GONE);
                        }
                    }
                }
                // Each mode has its own keys, so switching modes keeps separate unit choices; mode
                // 1 defaults are 0 for the up row, 3 for the down row, and 2 and 5 for the two
                // results.
                upSelections[0] = prefs.getInt("common_1_up_spinner_0_id", 0);
                downSelections[0] = prefs.getInt("common_1_down_spinner_0_id", 3);
                calSelections[0] = prefs.getInt("common_1_cal_spinner_0_id", 2);
                calSelections[1] = prefs.getInt("common_1_cal_spinner_1_id", 5);
                break;
            case 2:
                for (int i = 0; i < 6; i++) {
                    if (i<upRows.length){
                        if (upLastIndex[selectedArea] < i){
                            upRows[i].setVisibility(View.GONE);
                        }
                    }
                    if (i<downRows.length){
                        if (downLastIndex[selectedArea] < i){
                            downRows[i].setVisibility(View.GONE);
                        }
                    }
                    if (i<calRows.length){
                        if (calLastIndex[selectedArea] < i){
                            calRows[i].setVisibility(View.GONE);
                        }
                    }
                }
                upSelections[0] = prefs.getInt("common_2_up_spinner_0_id", 0);
                upSelections[1] = prefs.getInt("common_2_up_spinner_1_id", 0);
                downSelections[0] = prefs.getInt("common_2_down_spinner_0_id", 3);
                calSelections[0] = prefs.getInt("common_2_cal_spinner_0_id", 2);
                calSelections[1] = prefs.getInt("common_2_cal_spinner_1_id", 5);
                break;
        }
        // Applies saved positions now that adapters exist. Only indices up to each last index are
        // touched, so the ten-step loop never reaches a spinner without an adapter.
        for (int i = 0; i < 10; i++) {
            if (i<=upLastIndex[selectedArea]){
                upUnitSpinners[i].setSelection(upSelections[i]);
            }
            if (i<=downLastIndex[selectedArea]){
                downUnitSpinners[i].setSelection(downSelections[i]);
            }
            if (i<=calLastIndex[selectedArea]){
                calSpinners[i].setSelection(calSelections[i]);
            }
        }
        // Labels and hints by mode; rows that get no label here were hidden by the loop above.
        switch (selectedArea){
            case 0:
                detailsTexts[0].setText(R.string.details_of_boundary_wall);
                detailsTexts[1].setText(R.string.details_of_horizontal_bar);
                upLabels[0].setText(R.string.length_of_compound_wall);
                upLabels[1].setText(R.string.length_of_height_wall);
                upLabels[1].setText(R.string.length_of_height_wall);
                downLabels[0].setText(R.string.length_of_horizontal_bar);
                downLabels[1].setText(R.string.height_of_horizontal_bar);
                downLabels[2].setText(R.string.width_of_vertical_bar);
                downInputs[0].setHint(R.string.horizontal_bar_hint);
                downInputs[1].setHint(R.string.horizontal_bar_hint);
                calLabels[0].setText(R.string.horizontal_bar);
                calLabels[1].setText(R.string.vertical_bar);
                break;
            case 1:
                detailsTexts[0].setText(R.string.details_of_cylinder);
                detailsTexts[1].setText(R.string.details_of_force);
                upLabels[0].setText(R.string.cylinder_diameter);
                downLabels[0].setText(R.string.crushing_value);
                downInputs[0].setHint(R.string.crushing_value_hint);
                calLabels[0].setText(R.string.concrete_test_area);
                calLabels[1].setText(R.string.compression_strength);
                break;
            case 2:
                detailsTexts[0].setText(R.string.details_of_cube);
                detailsTexts[1].setText(R.string.details_of_force);
                upLabels[0].setText(R.string.cube_length);
                upLabels[1].setText(R.string.cube_width);
                downLabels[0].setText(R.string.crushing_value);
                downInputs[0].setHint(R.string.crushing_value_hint);
                calLabels[0].setText(R.string.concrete_test_area);
                calLabels[1].setText(R.string.compression_strength);
                break;
        }
        // Typing starts in the first up input.
        upInputs[0].requestFocus();
        // EditFocusTouchListener receives the row index and 0 for an up input; the down inputs
        // below pass 1.
        for (int i = 0; i < upInputs.length; i++) {
            upInputs[i].setShowSoftInputOnFocus(false); // keeps the system keyboard closed
            final int index = i;
            upInputs[i].setOnTouchListener(new EditFocusTouchListener(this,index,0));
        }
        for (int i = 0; i < downInputs.length; i++) {
            downInputs[i].setShowSoftInputOnFocus(false); // keeps the system keyboard closed
            final int index = i;
            downInputs[i].setOnTouchListener(new EditFocusTouchListener(this,index,1));
        }

        prefs = getSharedPreferences("userdata",MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The tip count lives in a one-element array, a mutable cell handed to ClickDispatcher
        // together with the editor; the tip appears while the stored count is 0 or 1.
        final int[] show_tip_number_count_st = {prefs.getInt("bottom_tip_0_count_st",0)};
        if (show_tip_number_count_st[0] <= 1){
            // A local dialog, separate from the dialog field that showAdBreak fills.
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_welcome);

            TextView tip_text_1 = dialog.findViewById(R.id.bottom_welcome_text_0);
            TextView tip_text_2 = dialog.findViewById(R.id.bottom_welcome_text_1);
            TextView tip_text_3 = dialog.findViewById(R.id.bottom_welcome_text_2);
            TextView tip_text_4 = dialog.findViewById(R.id.bottom_welcome_text_3);
            TextView top_tip_text = dialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView button_text = dialog.findViewById(R.id.bottom_welcome_text_button_0) ;
            button_text.setText(getResources().getString(R.string.tip_text_31));
            TextView title_text = dialog.findViewById(R.id.bottom_welcome_title_text);
            TextView title_tip_text = dialog.findViewById(R.id.bottom_welcome_tip_text_top);
            title_tip_text.setVisibility(View.GONE);
            ImageView imageView_1 = dialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView imageView_2 = dialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView imageView_3 = dialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView imageView_4 = dialog.findViewById(R.id.bottom_welcome_image_3);
            ScrollView srv_tip_top = dialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout mainLinearLayout = dialog.findViewById(R.id.bottom_welcome_linear_layout);
            // The button and dividers take the theme accents from themeColorStates, which
            // applyTheme filled earlier in onCreate.
            button_text.setBackgroundTintList(themeColorStates[1]);
            View[] views = {dialog.findViewById(R.id.welcome_view_0),dialog.findViewById(R.id.welcome_view_1),dialog.findViewById(R.id.welcome_view_2),dialog.findViewById(R.id.welcome_view_3),dialog.findViewById(R.id.welcome_view_4)};
            for (View view : views) {
                view.setBackgroundTintList(themeColorStates[2]);
            }
            // Day mode: light surfaces with black text; the button gets black text only while
            // themeFlags[0] is still true.
            if (isDayMode){
                ColorStateList color_state_list = ViewUtils.commanColorStates(this, R.color.black);
                int day_mode_text_color = getResources().getColor(R.color.black);
                mainLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                title_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, top_tip_text, day_mode_text_color);
                title_text.setTextColor(day_mode_text_color);
                top_tip_text.setTextColor(day_mode_text_color); //black
                tip_text_1.setTextColor(day_mode_text_color);
                tip_text_2.setTextColor(day_mode_text_color);
                tip_text_3.setTextColor(day_mode_text_color);
                tip_text_4.setTextColor(day_mode_text_color);
                if (themeFlags[0]){
                    button_text.setTextColor(color_state_list);
                }
            }else {
                // Night mode: dark surfaces with white text; the button gets the white state list
                // only when themeFlags[0] was cleared, the reverse of the day test.
                ColorStateList color_state_list = ViewUtils.commanColorStates(this, R.color.white);
                ColorStateList.valueOf(getResources().getColor(R.color.black));
                int day_mode_text_color = getResources().getColor(R.color.white);
                mainLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                title_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, top_tip_text, day_mode_text_color);
                title_text.setTextColor(day_mode_text_color);
                top_tip_text.setTextColor(day_mode_text_color);
                tip_text_1.setTextColor(day_mode_text_color);
                tip_text_2.setTextColor(day_mode_text_color);
                tip_text_3.setTextColor(day_mode_text_color);
                tip_text_4.setTextColor(day_mode_text_color);
                if (!themeFlags[0]){
                    button_text.setTextColor(color_state_list);
                }
            }
            top_tip_text.setText(getResources().getString(R.string.tip_text_26));
            tip_text_1.setText(getResources().getString(R.string.tip_text_27));
            tip_text_2.setText(getResources().getString(R.string.tip_text_28));
            tip_text_3.setText(getResources().getString(R.string.tip_text_29));
            tip_text_4.setText(getResources().getString(R.string.tip_text_30));
            imageView_1.setImageResource(R.drawable.tip_image_textture_0);
            imageView_2.setImageResource(R.drawable.tip_image_textture_1);
            imageView_3.setImageResource(R.drawable.tip_image_textture_2);
            imageView_4.setImageResource(R.drawable.tip_image_textture_3);
            title_text.setText(getResources().getString(R.string.tip_text_1));
            // bindClickAndShow attaches ClickDispatcher to the button, shows the dialog and sizes
            // its window -1 by -2, that is MATCH_PARENT wide and WRAP_CONTENT high;
            // setDialogBackground then receives background 0 and the window, whose attributes take
            // the DialogAnimation style.
            CalcHelpers.setDialogBackground(0, CalcHelpers.bindClickAndShow(button_text, new ClickDispatcher(this, dialog, show_tip_number_count_st, editor, 6), dialog, -1, -2), dialog).windowAnimations = R.style.DialogAnimation;
            // Anchors the sheet to the bottom of the screen.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // One second after the tip opens, DelayedRunnable receives the tip's scroll view and
            // the value 29.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(this, srv_tip_top, 29), 1000L);
        }
        // Registers BackPressCallback, enabled, with kind 7, tied to this activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, true, 7));
    }

    /**
     * Computes results from every visible input: each field's text is cleaned, evaluated when it
     * holds an expression, scaled by its unit position into one common unit, then fed into the
     * mode's formula. Results go to doneTexts and the screen scrolls to them. A field left empty
     * is written back as 0, so a blank input counts as zero in the formula.
     */
    public void equal_button(View view) {
        playClickFeedback();
        // The dot count is shared by all input fields.
        int dot_count = 0;
        for (int i = 0; i <= upLastIndex[selectedArea]; i++) {
            upValues[i] = upInputs[i].getText().toString();
            // Separators are removed so the evaluator and Double.parseDouble see plain digits:
            // "1,234.5" becomes "1234.5".
            upValues[i] = upValues[i].replaceAll(",", "");
            // An empty field becomes "0" both on screen and in the working text, so later parsing
            // never receives an empty string.
            if (upValues[i].length() == 0) {
                upInputs[i].setText("0");
                upValues[i] = "0";
            }
            // dot_count is refreshed only for text longer than two characters that contains a '.';
            // for any other field it keeps the value left by an earlier field.
            if (upValues[i].length() > 2 && upValues[i].contains(".")) {
                dot_count = ScreenHelpers.countRemoved(upValues[i], ".", "", upValues[i].length());
            }
            // Any operator, including a leading '-' as in "-5", or a dot count of two or more
            // sends the text through ExpressionEvaluator; a plain number such as "12.5" skips it.
            // '-' is last in the character class, so it is a literal and not a range.
            if (upValues[i].matches(".*[÷×*/+-].*") || dot_count >= 2) {
                upValues[i] = upValues[i].replaceAll("×", "*");
                upValues[i] = upValues[i].replaceAll("÷", "/");
                // × and ÷ are swapped for * and / before the text goes to ExpressionEvaluator. Its J() value is
                // rounded by formatDecimal and shown with separators.
                String upInputsText = formatDecimal(String.valueOf(new ExpressionEvaluator(upValues[i]).evaluate()));
                // The field shows the grouped result, while upValues keeps the ungrouped text that
                // later parsing needs.
                upInputs[i].setText(formatWithSeparators(upInputsText));
                upValues[i] = upInputsText;
            }
        }
        // Same cleaning and evaluation for the down inputs, continuing with the same dot_count.
        for (int i = 0; i <= downLastIndex[selectedArea]; i++) {
            downValues[i] = downInputs[i].getText().toString();
            downValues[i] = downValues[i].replaceAll(",", "");
            if (downValues[i].length() == 0) {
                downInputs[i].setText("0");
                downValues[i] = "0";
            }
            if (downValues[i].length() > 2 && downValues[i].contains(".")) {
                dot_count = ScreenHelpers.countRemoved(downValues[i], ".", "", downValues[i].length());
            }
            if (downValues[i].matches(".*[÷×*/+-].*") || dot_count >= 2) {
                downValues[i] = downValues[i].replaceAll("×", "*");
                downValues[i] = downValues[i].replaceAll("÷", "/");
                String downInputsText = formatDecimal(String.valueOf(new ExpressionEvaluator(downValues[i]).evaluate()));
                downInputs[i].setText(formatWithSeparators(downInputsText));
                downValues[i] = downInputsText;
            }
        }
        // Every mode first scales its inputs by their unit positions and then applies its own
        // formula; a mode outside 0 to 2 computes nothing but still refocuses and scrolls below.
        switch (selectedArea){
            case 0:
                // Up and down positions 0 to 5 pass the text with factors 10, 1000, 25.4, 304.8 or
                // 914.4 to multiplyStringAsText, position 0 keeping the text as is, so both
                // sections reach one common unit before the ratios. Positions outside 0 to 5 leave
                // the text as typed.
                for (int i = 0; i < 10; i++) {
                    if (i <= upLastIndex[selectedArea]) {
                        switch (upSelections[i]) {
                            case 0 -> upValues[i] = upValues[i];
                            case 1 -> upValues[i] = CalcHelpers.multiplyStringAsText(upValues[i], 10.0);
                            case 2 -> upValues[i] = CalcHelpers.multiplyStringAsText(upValues[i], 1000.0);
                            case 3 -> upValues[i] = CalcHelpers.multiplyStringAsText(upValues[i], 25.4);
                            case 4 -> upValues[i] = CalcHelpers.multiplyStringAsText(upValues[i], 304.8);
                            case 5 -> upValues[i] = CalcHelpers.multiplyStringAsText(upValues[i], 914.4);
                        }
                    }
                    if (i <= downLastIndex[selectedArea]) {
                        switch (downSelections[i]) {
                            case 0 -> downValues[i] = downValues[i];
                            case 1 -> downValues[i] = CalcHelpers.multiplyStringAsText(downValues[i], 10.0);
                            case 2 -> downValues[i] = CalcHelpers.multiplyStringAsText(downValues[i], 1000.0);
                            case 3 -> downValues[i] = CalcHelpers.multiplyStringAsText(downValues[i], 25.4);
                            case 4 -> downValues[i] = CalcHelpers.multiplyStringAsText(downValues[i], 304.8);
                            case 5 -> downValues[i] = CalcHelpers.multiplyStringAsText(downValues[i], 914.4);
                        }
                    }
                }
                // barRatio is up value 0 over down value 0; result combines up value 1 over down
                // value 1 with it through multiplyBoxedDoubles. Text that Double.parseDouble
                // rejects, such as a lone ".", throws NumberFormatException here. A zero down
                // value gives Infinity or NaN, whose text has no '.', so the rounding below leaves
                // it and it is shown as is.
                Double barRatio = Double.parseDouble(upValues[0]) / Double.parseDouble(downValues[0]);
                Double result = CalcHelpers.multiplyBoxedDoubles(Double.parseDouble(upValues[1]) / Double.parseDouble(downValues[1]), barRatio);
                // Drops the fraction and adds one
                if (String.valueOf(result).contains(".")) {
                    // String.valueOf of an ordinary finite Double always contains a '.', so whole
                    // values go up as well: 13.33 becomes 14.0 and an exact 12.0 becomes 13.0.
                    int index = String.valueOf(result).indexOf(".");
                    result = Double.parseDouble(String.valueOf(Double.parseDouble(String.valueOf(result).substring(0, index)) + 1.0));
                }
                doneTexts[0].setText(formatWithSeparators(String.valueOf(result)));
                // result1 is barRatio plus one, rounded the same way: barRatio 10/3 gives 4.333,
                // cut to 4, then 5.0.
                Double result1 = barRatio + 1.0;
                if (String.valueOf(result1).contains(".")) {
                    int index = String.valueOf(result1).indexOf(".");
                    result1 = Double.parseDouble(String.valueOf(Double.parseDouble(String.valueOf(result1).substring(0, index)) + 1.0));
                }
                doneTexts[1].setText(formatWithSeparators(String.valueOf(result1)));
                break;
            case 1:
                for (int i = 0; i < 10; i++) {
                    if (i <= upLastIndex[selectedArea]) {
                        switch (upSelections[i]) {
                            case 0 -> upValues[i] = upValues[i];
                            case 1 -> upValues[i] = CalcHelpers.multiplyStringAsText(upValues[i], 10.0);
                            case 2 -> upValues[i] = CalcHelpers.multiplyStringAsText(upValues[i], 1000.0);
                            case 3 -> upValues[i] = CalcHelpers.multiplyStringAsText(upValues[i], 25.4);
                            case 4 -> upValues[i] = CalcHelpers.multiplyStringAsText(upValues[i], 304.8);
                            case 5 -> upValues[i] = CalcHelpers.multiplyStringAsText(upValues[i], 914.4);
                        }
                    }
                    // Down positions: 1 keeps the text, the others pass it with a divisor of
                    // 100000, 0.1, 0.001, 101.97162, 0.10197162, 0.22480894 or 0.00022480894 to
                    // divideAsString, bringing every choice to the unit of position 1. Positions
                    // past 7 leave the text as typed.
                    if (i <= downLastIndex[selectedArea]) {
                        switch (downSelections[i]) {
                            case 0 -> downValues[i] = CalcHelpers.divideAsString(downValues[i], 100000.0);
                            case 1 -> downValues[i] = downValues[i];
                            case 2 -> downValues[i] = CalcHelpers.divideAsString(downValues[i], 0.1);
                            case 3 -> downValues[i] = CalcHelpers.divideAsString(downValues[i], 0.001);
                            case 4 -> downValues[i] = CalcHelpers.divideAsString(downValues[i], 101.97162);
                            case 5 -> downValues[i] = CalcHelpers.divideAsString(downValues[i], 0.10197162);
                            case 6 -> downValues[i] = CalcHelpers.divideAsString(downValues[i], 0.22480894);
                            case 7 -> downValues[i] = CalcHelpers.divideAsString(downValues[i], 0.00022480894);
                        }
                    }
                }
                // upSecond comes from CalcHelpers.divideToDouble with up value 0 and 2.0; it is
                // squared and multiplied by π. With upSecond at 50, result3 is 2500 × 3.1415926535
                // ≈ 7853.98.
                Double upSecond = CalcHelpers.divideToDouble(upValues[0], 2.0);
                double first_length = upSecond;
                Double result3 = upSecond * first_length;
                final double pi_value = 3.1415926535;
                result3 = result3 * pi_value;
                Double areaResult3 = 0.0;
                // Area position 0 keeps the common-unit area; positions 1 to 6 multiply by fixed
                // factors, and any other stored position leaves areaResult3 at 0.0, which is then
                // shown.
                switch (calSelections[0]) {
                    case 0 -> areaResult3 = result3;
                    case 1 -> areaResult3 = result3 * 0.01;
                    case 2 -> areaResult3 = result3 * 1e-06;
                    case 3 -> areaResult3 = result3 * 0.0015500031;
                    case 4 -> areaResult3 = result3 * 1.07639104e-05;
                    case 5 -> areaResult3 = result3 * 1.19599005e-06;
                    case 6 -> areaResult3 = result3 * 1.07639104e-07;
                }
                // formatDecimal shapes the number first; formatWithSeparators then groups it for
                // display.
                String resultString3 = formatDecimal(String.valueOf(areaResult3));
                doneTexts[0].setText(formatWithSeparators(resultString3));
                // The second result is built from result3, the area before any unit conversion,
                // not the area shown in the chosen unit, and from the first down value through
                // ViewUtils.divided.
                Double downDouble1 = Double.parseDouble(downValues[0]);
                Double result4 = ViewUtils.divided(result3, downDouble1);
                Double strengthResult4 = 0.0;
                // Position 2 uses factor 1.0, so every other factor scales relative to that unit;
                // positions 0 to 8 have a factor and any other leaves strengthResult4 at 0.0.
                switch (calSelections[1]) {
                    case 0 -> strengthResult4 = result4 * 1000000.0;
                    case 1 -> strengthResult4 = result4 * 1000.0;
                    case 2 -> strengthResult4 = result4 * 1.0;
                    case 3 -> strengthResult4 = result4 * 10.0;
                    case 4 -> strengthResult4 = result4 * 10.1971621;
                    case 5 -> strengthResult4 = result4 * 101971.621;
                    case 6 -> strengthResult4 = result4 * 145.03774;
                    case 7 -> strengthResult4 = result4 * 0.14503774;
                    case 8 -> strengthResult4 = result4 * 20885.434;
                }
                String resultString1 = formatDecimal(String.valueOf(strengthResult4));
                doneTexts[1].setText(formatWithSeparators(resultString1));
                break;
            case 2:
                for (int i = 0; i < 10; i++) {
                    if (i <= upLastIndex[selectedArea]) {
                        switch (upSelections[i]) {
                            case 0 -> upValues[i] = upValues[i];
                            case 1 -> upValues[i] = CalcHelpers.multiplyStringAsText(upValues[i], 10.0);
                            case 2 -> upValues[i] = CalcHelpers.multiplyStringAsText(upValues[i], 1000.0);
                            case 3 -> upValues[i] = CalcHelpers.multiplyStringAsText(upValues[i], 25.4);
                            case 4 -> upValues[i] = CalcHelpers.multiplyStringAsText(upValues[i], 304.8);
                            case 5 -> upValues[i] = CalcHelpers.multiplyStringAsText(upValues[i], 914.4);
                        }
                    }
                    if (i <= downLastIndex[selectedArea]) {
                        switch (downSelections[i]) {
                            case 0 -> downValues[i] = CalcHelpers.divideAsString(downValues[i], 100000.0);
                            case 1 -> downValues[i] = downValues[i];
                            case 2 -> downValues[i] = CalcHelpers.divideAsString(downValues[i], 0.1);
                            case 3 -> downValues[i] = CalcHelpers.divideAsString(downValues[i], 0.001);
                            case 4 -> downValues[i] = CalcHelpers.divideAsString(downValues[i], 101.97162);
                            case 5 -> downValues[i] = CalcHelpers.divideAsString(downValues[i], 0.10197162);
                            case 6 -> downValues[i] = CalcHelpers.divideAsString(downValues[i], 0.22480894);
                            case 7 -> downValues[i] = CalcHelpers.divideAsString(downValues[i], 0.00022480894);
                        }
                    }
                }
                // The area is up value 1 combined with up value 0 through multiplyStringAsDouble,
                // then converted with the same area factors as mode 1.
                double upFirst = Double.parseDouble(upValues[0]);
                Double upBoth2 = CalcHelpers.multiplyStringAsDouble(upValues[1], upFirst);
                Double result5 = 0.0;
                switch (calSelections[0]) {
                    case 0 -> result5 = upBoth2;
                    case 1 -> result5 = upBoth2 * 0.01;
                    case 2 -> result5 = upBoth2 * 1e-06;
                    case 3 -> result5 = upBoth2 * 0.0015500031;
                    case 4 -> result5 = upBoth2 * 1.07639104e-05;
                    case 5 -> result5 = upBoth2 * 1.19599005e-06;
                    case 6 -> result5 = upBoth2 * 1.07639104e-07;
                }
                String resultString5 = formatDecimal(String.valueOf(result5));
                doneTexts[0].setText(formatWithSeparators(resultString5));
                // As in mode 1, the second result uses the unconverted area upBoth2 and the first
                // down value.
                Double result6 = ViewUtils.divided(upBoth2, Double.parseDouble(downValues[0]));
                Double strengthResult6 = 0.0;
                switch (calSelections[1]) {
                    case 0 -> strengthResult6 = result6 * 1000000.0;
                    case 1 -> strengthResult6 = result6 * 1000.0;
                    case 2 -> strengthResult6 = result6 * 1.0;
                    case 3 -> strengthResult6 = result6 * 10.0;
                    case 4 -> strengthResult6 = result6 * 10.1971621;
                    case 5 -> strengthResult6 = result6 * 101971.621;
                    case 6 -> strengthResult6 = result6 * 145.03774;
                    case 7 -> strengthResult6 = result6 * 0.14503774;
                    case 8 -> strengthResult6 = result6 * 20885.434;
                }
                String resultString6 = formatDecimal(String.valueOf(strengthResult6));
                doneTexts[1].setText(formatWithSeparators(resultString6));
                break;
        }
        // Afterwards focus returns to the first up input with the cursor at its end, the number
        // pad is hidden, and buttonScrollView animates its scrollY to the top of resultScrollView
        // over scrolling_speed_st milliseconds, default 500.
        upInputs[0].requestFocus();
        EditText editText = upInputs[0];
        editText.setSelection(editText.length());
        numberPad.setVisibility(View.GONE);
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(buttonScrollView,"scrollY",new int[]{resultScrollView.getTop()});
        objectAnimator.setDuration(prefs.getInt("scrolling_speed_st",500));
        objectAnimator.start();
    }

    /**
     * Shows a bottom sheet with two choices wired to EngineerShareListener kinds 0 and 1, coloured
     * by day/night and themeFlags, with a Lottie animation that changes on each opening.
     */
    public void open_fav_bottom_dialog(View view) {
        playClickFeedback();
        Dialog bottomFavouriteSetupDialog = new Dialog(this);
        bottomFavouriteSetupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomFavouriteSetupDialog.setContentView(R.layout.bottom_favourite_setup);
        LinearLayout mainLinearLayout = bottomFavouriteSetupDialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView title_1 = bottomFavouriteSetupDialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView title_2 = bottomFavouriteSetupDialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView title_3 = bottomFavouriteSetupDialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView reset_title = bottomFavouriteSetupDialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View favourite_setup_view = bottomFavouriteSetupDialog.findViewById(R.id.favourite_setup_view);

        // Accent tints come from themeColorStates, filled by applyTheme during onCreate.
        title_2.setBackgroundTintList(themeColorStates[2]);
        title_3.setBackgroundTintList(themeColorStates[2]);
        reset_title.setBackgroundTintList(themeColorStates[1]);

        favourite_setup_view.setBackgroundTintList(themeColorStates[1]);
        // Day mode: black text where the matching flag is still true; a cleared flag leaves the
        // layout's own text colour.
        if (isDayMode){
            int day_mode_text_color = getResources().getColor(R.color.black);
            title_1.setTextColor(getResources().getColor(R.color.black));
            mainLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList day_mode_white_text_color = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (themeFlags[0]){
                reset_title.setTextColor(day_mode_white_text_color);
            }
            if (themeFlags[1]){
                title_2.setTextColor(day_mode_white_text_color);
                title_3.setTextColor(day_mode_white_text_color);
            }
        }else {
            // Night mode: a set flag gives the white state list and a cleared one gives black.
            int day_mode_text_color = getResources().getColor(R.color.white);
            ColorStateList color_state_list = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList day_mode_text_color_state_list = ViewUtils.commanColorStates(this, R.color.white);
            if (themeFlags[0]){
                reset_title.setTextColor(day_mode_text_color_state_list);
            }else {
                reset_title.setTextColor(color_state_list);
            }
            if (themeFlags[1]){
                title_3.setTextColor(day_mode_text_color_state_list);
                title_2.setTextColor(day_mode_text_color_state_list);
            }else {
                title_3.setTextColor(color_state_list);
                title_2.setTextColor(color_state_list);
            }
        }
        title_2.setOnClickListener(new EngineerShareListener(this, bottomFavouriteSetupDialog,0));
        title_3.setOnClickListener(new EngineerShareListener(this, bottomFavouriteSetupDialog,1));
        final LottieAnimationView lottieAnim = bottomFavouriteSetupDialog.findViewById(R.id.favourite_lottie_anim);
        // The stored counter moves one step per opening and wraps after 3: stored 0 becomes 1 and
        // shows animation 2, stored 3 becomes 4, wraps to 0 and shows animation 1. It is written
        // back before the switch, so the next opening continues the cycle.
        final int showAnimUp = prefs.getInt("favourite_setup_random_anim_st",0);
        final int SHOW_ANIM_NUMBER = showAnimUp+1;
        int k=0;
        k = SHOW_ANIM_NUMBER>3?0:SHOW_ANIM_NUMBER;
        ScreenHelpers.putIntAndApply(prefs, "favourite_setup_random_anim_st", k);
        switch (k){
            case 0 -> lottieAnim.setAnimation(R.raw.animation_lottie_1);
            case 1 -> lottieAnim.setAnimation(R.raw.animation_lottie_2);
            case 2 -> lottieAnim.setAnimation(R.raw.animation_lottie_3);
            case 3 -> lottieAnim.setAnimation(R.raw.animation_lottie_4);
        }
        // Shows the window -1 by -2, MATCH_PARENT wide and WRAP_CONTENT high, with background 0,
        // then applies the dialog animation style; bottom gravity follows.
        CalcHelpers.setDialogBackground(0x00000000, CalcHelpers.showDialogWindow(bottomFavouriteSetupDialog, -1, -2), bottomFavouriteSetupDialog).windowAnimations = R.style.DialogAnimation;
        bottomFavouriteSetupDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Bottom sheet with text, image and PDF choices wired to EngineerShareListener kinds 2, 3 and
     * 4; only day mode recolours it, while night mode keeps the layout's colours.
     */
    public void share_text_image_pdf(View view) {
        playClickFeedback();
        Dialog bottomShareBottomSheetDialog = new Dialog(this);
        bottomShareBottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomShareBottomSheetDialog.setContentView(R.layout.bottom_share_sheet_layout);
        LinearLayout mainShareLayout = bottomShareBottomSheetDialog.findViewById(R.id.share_main_layout);
        LinearLayout textShareLayout = bottomShareBottomSheetDialog.findViewById(R.id.text_share_layout);
        LinearLayout imageShareLayout = bottomShareBottomSheetDialog.findViewById(R.id.image_share_layout);
        LinearLayout pdfShareLayout = bottomShareBottomSheetDialog.findViewById(R.id.pdf_share_layout);
        TextView titleMainTextView = bottomShareBottomSheetDialog.findViewById(R.id.choose_text);
        TextView titleTextTextView = bottomShareBottomSheetDialog.findViewById(R.id.text_share_text);
        TextView titleImageTextView = bottomShareBottomSheetDialog.findViewById(R.id.image_share_text);
        TextView titlePdfTextView = bottomShareBottomSheetDialog.findViewById(R.id.pdf_share_text);
        ImageView textImageShareIcon = bottomShareBottomSheetDialog.findViewById(R.id.text_share_image);
        ImageView textImageShare = bottomShareBottomSheetDialog.findViewById(R.id.image_share_image);
        ImageView textPdfShare = bottomShareBottomSheetDialog.findViewById(R.id.pdf_share_image);
        if (isDayMode){
            mainShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            int white_0_color = getResources().getColor(R.color.theme_white_0);
            titleMainTextView.setBackgroundTintList(ColorStateList.valueOf(white_0_color));
            textShareLayout.setBackgroundTintList(ColorStateList.valueOf(white_0_color));
            imageShareLayout.setBackgroundTintList(ColorStateList.valueOf(white_0_color));
            pdfShareLayout.setBackgroundTintList(ColorStateList.valueOf(white_0_color));
            int black_color_day = getResources().getColor(R.color.black);
            titleMainTextView.setTextColor(black_color_day);
            titleTextTextView.setTextColor(black_color_day);
            titleImageTextView.setTextColor(black_color_day);
            titlePdfTextView.setTextColor(black_color_day);

            ColorStateList icon_color_list = ColorStateList.valueOf(getResources().getColor(R.color.black));
            textImageShareIcon.setImageTintList(icon_color_list);
            textImageShare.setImageTintList(icon_color_list);
            ScreenHelpers.tintImage(getResources(), R.color.black, textPdfShare);
        }
        textShareLayout.setOnClickListener(new EngineerShareListener(this, bottomShareBottomSheetDialog, 2));
        imageShareLayout.setOnClickListener(new EngineerShareListener(this, bottomShareBottomSheetDialog, 3));
        pdfShareLayout.setOnClickListener(new EngineerShareListener(this, bottomShareBottomSheetDialog, 4));
        // Shown first, then sized to full width and content height, given background 0 and the
        // dialog animation, and anchored to the bottom.
        bottomShareBottomSheetDialog.show();
        bottomShareBottomSheetDialog.getWindow().setLayout(-1, -2);
        CalcHelpers.setDialogBackground(0, bottomShareBottomSheetDialog.getWindow(), bottomShareBottomSheetDialog).windowAnimations = R.style.DialogAnimation;
        bottomShareBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Only text containing a '.' is reshaped, through CalcHelpers.formatNumber with a format built
     * from "#" and 4; whole-number text such as "12", and texts like "Infinity" or "NaN", come
     * back unchanged.
     */
    public final String formatDecimal(String s) {
        if (s.contains(".")) {
            return CalcHelpers.formatNumber(s, CalcHelpers.createDecimalFormat("#",4));
        }
        return s;
    }

    // Inserts the comma separator into the integer part of a number.
    public final String addThousandsSeparators(String s) {
        // decimalPointIndex is the number of characters before the '.', or the whole length when
        // there is none. Integer parts longer than the listed lengths (102 in style 1, 101 in the
        // other style) match no branch, and the method returns an empty string.
        StringBuilder sb = new StringBuilder(s);
        int decimalPointIndex = s.contains(".") ? s.indexOf(".") : s.length();
        // Style 1 groups by threes; the listed lengths fix where the first separator goes: one
        // past a multiple of three starts at index 1, two past at index 2, a multiple of three at
        // index 3.
        if (numberFormat == 1) {
            // Up to three integer characters need no separator; an integer part of length 0, as in
            // ".5", goes to CalcHelpers.insertAtIndex with index 0 and "0".
            if (0 <= decimalPointIndex && decimalPointIndex <= 3) {
                return decimalPointIndex == 0 ? CalcHelpers.insertAtIndex(s, 0, "0") : s;
            } else if (decimalPointIndex == 4 || decimalPointIndex == 7 || decimalPointIndex == 10
                    || decimalPointIndex == 13 || decimalPointIndex == 16 || decimalPointIndex == 19 || decimalPointIndex == 22 || decimalPointIndex == 25 || decimalPointIndex == 28 || decimalPointIndex == 31 || decimalPointIndex == 34
                    || decimalPointIndex == 37 || decimalPointIndex == 40 || decimalPointIndex == 43 || decimalPointIndex == 46 || decimalPointIndex == 49 || decimalPointIndex == 52 || decimalPointIndex == 55 || decimalPointIndex == 58
                    || decimalPointIndex == 61 || decimalPointIndex == 64 || decimalPointIndex == 67 || decimalPointIndex == 70 || decimalPointIndex == 73 || decimalPointIndex == 76 || decimalPointIndex == 79 || decimalPointIndex == 82
                    || decimalPointIndex == 85 || decimalPointIndex == 88 || decimalPointIndex == 91 || decimalPointIndex == 94 || decimalPointIndex == 97 || decimalPointIndex == 100) {
                // Each insert shifts the text right, so decimalPointIndex grows by one and i jumps
                // four, three digits plus the new separator. With ',' as separator, "1234567"
                // becomes "1,234567" after an insert at 1, then "1,234,567" after one at 5; i is
                // then 9 and the bound 9, so it stops.
                for (int i = 1; i < decimalPointIndex; decimalPointIndex++, i += 4) {
                    sb.insert(i, commaSeparator);
                    s = sb.toString();
                }
            } else if (decimalPointIndex == 5 || decimalPointIndex == 8 || decimalPointIndex == 11
                    || decimalPointIndex == 14 || decimalPointIndex == 17 || decimalPointIndex == 20 || decimalPointIndex == 23 || decimalPointIndex == 26 || decimalPointIndex == 29 || decimalPointIndex == 32 || decimalPointIndex == 35
                    || decimalPointIndex == 38 || decimalPointIndex == 41 || decimalPointIndex == 44 || decimalPointIndex == 47 || decimalPointIndex == 50 || decimalPointIndex == 53 || decimalPointIndex == 56 || decimalPointIndex == 59
                    || decimalPointIndex == 62 || decimalPointIndex == 65 || decimalPointIndex == 68 || decimalPointIndex == 71 || decimalPointIndex == 74 || decimalPointIndex == 77 || decimalPointIndex == 80 || decimalPointIndex == 83
                    || decimalPointIndex == 86 || decimalPointIndex == 89 || decimalPointIndex == 92 || decimalPointIndex == 95 || decimalPointIndex == 98 || decimalPointIndex == 101) {
                // Two leading digits: "12345" gets one insert at 2 and becomes "12,345"; then i 6
                // meets bound 6.
                for (int i = 2; i < decimalPointIndex; decimalPointIndex++, i += 4) {
                    sb.insert(i, commaSeparator);
                    s = sb.toString();
                }
            } else if (decimalPointIndex == 6 || decimalPointIndex == 9 || decimalPointIndex == 12
                    || decimalPointIndex == 15 || decimalPointIndex == 18 || decimalPointIndex == 21 || decimalPointIndex == 24 || decimalPointIndex == 27 || decimalPointIndex == 30 || decimalPointIndex == 33 || decimalPointIndex == 36
                    || decimalPointIndex == 39 || decimalPointIndex == 42 || decimalPointIndex == 45 || decimalPointIndex == 48 || decimalPointIndex == 51 || decimalPointIndex == 54 || decimalPointIndex == 57 || decimalPointIndex == 60
                    || decimalPointIndex == 63 || decimalPointIndex == 66 || decimalPointIndex == 69 || decimalPointIndex == 72 || decimalPointIndex == 75 || decimalPointIndex == 78 || decimalPointIndex == 81 || decimalPointIndex == 84
                    || decimalPointIndex == 87 || decimalPointIndex == 90 || decimalPointIndex == 93 || decimalPointIndex == 96 || decimalPointIndex == 99 || decimalPointIndex == 102) {
                // Three leading digits: "123456" gets one insert at 3 and becomes "123,456".
                for (int i = 3; i < decimalPointIndex; decimalPointIndex++, i += 4) {
                    sb.insert(i, commaSeparator);
                    s = sb.toString();
                }
            } else {
                return "";
            }
        } else {
            // Other styles: the last group has three digits and pairs precede it. The loops below
            // first place a separator every two digits, then delete the one that splits off the
            // final digit.
            if (0 <= decimalPointIndex && decimalPointIndex <= 3) {
                return decimalPointIndex == 0 ? CalcHelpers.insertAtIndex(s, 0, "0") : s;
            } else if (decimalPointIndex == 4 || decimalPointIndex == 6 || decimalPointIndex == 8 || decimalPointIndex == 10 || decimalPointIndex == 12
                    || decimalPointIndex == 14 || decimalPointIndex == 16 || decimalPointIndex == 18 || decimalPointIndex == 20 || decimalPointIndex == 22 || decimalPointIndex == 24
                    || decimalPointIndex == 26 || decimalPointIndex == 28 || decimalPointIndex == 30 || decimalPointIndex == 32 || decimalPointIndex == 34 || decimalPointIndex == 36
                    || decimalPointIndex == 38 || decimalPointIndex == 40 || decimalPointIndex == 42 || decimalPointIndex == 44 || decimalPointIndex == 46 || decimalPointIndex == 48
                    || decimalPointIndex == 50 || decimalPointIndex == 52 || decimalPointIndex == 54 || decimalPointIndex == 56 || decimalPointIndex == 58 || decimalPointIndex == 60
                    || decimalPointIndex == 62 || decimalPointIndex == 64 || decimalPointIndex == 66 || decimalPointIndex == 68 || decimalPointIndex == 70 || decimalPointIndex == 72
                    || decimalPointIndex == 74 || decimalPointIndex == 76 || decimalPointIndex == 78 || decimalPointIndex == 80 || decimalPointIndex == 82 || decimalPointIndex == 84
                    || decimalPointIndex == 86 || decimalPointIndex == 88 || decimalPointIndex == 90 || decimalPointIndex == 92 || decimalPointIndex == 94 || decimalPointIndex == 96
                    || decimalPointIndex == 98 || decimalPointIndex == 100) {
                // Trace "123456": inserts at 1, 4 and 7 give "1,23,45,6", and the delete below
                // removes the separator two from the end, leaving "1,23,456". For "1234.5" the
                // inserts give "1,23,4.5" and the separator two before the '.' is removed, leaving
                // "1,234.5".
                for (int i = 1; i < decimalPointIndex; decimalPointIndex++, i += 3) {
                    sb.insert(i, commaSeparator);
                    s = sb.toString();
                }
                // Without a '.', the character at length minus 2 is the extra separator; with one,
                // it is the character two before the '.'. Both deletions take away exactly one
                // character.
                if (!s.contains(".")) {
                    if (s.contains(".")) {
                        int index = s.indexOf(".");
                        sb.deleteCharAt(index - 2);
                    } else {
                        sb.deleteCharAt(s.length() - 2);
                    }
                } else {
                    int index = s.indexOf(".");
                    sb.deleteCharAt(index - 2);
                }
            } else if (decimalPointIndex == 5 || decimalPointIndex == 7 || decimalPointIndex == 9 || decimalPointIndex == 11 || decimalPointIndex == 13
                    || decimalPointIndex == 15 || decimalPointIndex == 17 || decimalPointIndex == 19 || decimalPointIndex == 21 || decimalPointIndex == 23 || decimalPointIndex == 25
                    || decimalPointIndex == 27 || decimalPointIndex == 29 || decimalPointIndex == 31 || decimalPointIndex == 33 || decimalPointIndex == 35 || decimalPointIndex == 37
                    || decimalPointIndex == 39 || decimalPointIndex == 41 || decimalPointIndex == 43 || decimalPointIndex == 45 || decimalPointIndex == 47 || decimalPointIndex == 49
                    || decimalPointIndex == 51 || decimalPointIndex == 53 || decimalPointIndex == 55 || decimalPointIndex == 57 || decimalPointIndex == 59 || decimalPointIndex == 61
                    || decimalPointIndex == 63 || decimalPointIndex == 65 || decimalPointIndex == 67 || decimalPointIndex == 69 || decimalPointIndex == 71 || decimalPointIndex == 73
                    || decimalPointIndex == 75 || decimalPointIndex == 77 || decimalPointIndex == 79 || decimalPointIndex == 81 || decimalPointIndex == 83 || decimalPointIndex == 85
                    || decimalPointIndex == 87 || decimalPointIndex == 89 || decimalPointIndex == 91 || decimalPointIndex == 93 || decimalPointIndex == 95 || decimalPointIndex == 97
                    || decimalPointIndex == 99 || decimalPointIndex == 101) {
                // Odd lengths start at index 2: "12345" becomes "12,34,5" and the delete turns it
                // into "12,345".
                for (int i = 2; i < decimalPointIndex; decimalPointIndex++, i += 3) {
                    sb.insert(i, commaSeparator);
                    s = sb.toString();
                }
                if (!s.contains(".")) {
                    if (s.contains(".")) {
                        int index = s.indexOf(".");
                        sb.deleteCharAt(index - 2);
                    } else {
                        sb.deleteCharAt(s.length() - 2);
                    }
                } else {
                    int index = s.indexOf(".");
                    sb.deleteCharAt(index - 2);
                }
            } else {
                return "";
            }
        }
        // The builder holds every insert and the final deletion; s only tracked the text for
        // working out the delete position.
        return sb.toString();
    }

    /**
     * Builds today's date text in one of eight layouts chosen by date_format_selected_st, default
     * 3. Day and month below 10 get a leading zero, and a format number outside 0 to 7 gives an
     * empty string.
     */
    public final String currentDateText() {
        int dateFormat = prefs.getInt("date_format_selected_st", 3);
        // Index 0 fills the slot so months can be indexed with the 1-based month directly.
        String[] months = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        Calendar calendar = Calendar.getInstance();
        int[] date = new int[3];
        date[0] = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar months count from 0, so one is added before indexing months.
        date[1] = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        date[2] = year;
        int day = date[0];
        int month = date[1];
        String dateText;
        switch (dateFormat) {
            // Formats 0 to 2 spell the month with its three-letter name; formats 3 to 7 use
            // numbers separated by '/', '.' or '-'.
            case 0 -> {
                String dayMonth = StringBuilders.startWith(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day), " ")
                        .append(months[month]).toString();
                dateText = dayMonth + " " + year;
            }
            case 1 -> {
                StringBuilder builder = new StringBuilder(months[month]);
                builder.append(day < 10 ? " 0" : " ");
                dateText = CalcHelpers.appendIntAsString(day, builder) + " " + year;
            }
            case 2 -> {
                StringBuilder builder = new StringBuilder(months[month]);
                builder.append(day < 10 ? " 0" : " ");
                dateText = StringBuilders.startWith(CalcHelpers.appendIntAsString(day, builder), ",").append(year).toString();
            }
            case 3 -> {
                // Day first with '/' separators: day 7 is written "07", month 11 stays "11".
                StringBuilder builder = new StringBuilder(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day));
                builder.append(month < 10 ? "/0" : "/");
                dateText = CalcHelpers.appendIntAsString(month, builder) + "/" + year;
            }
            case 4 -> {
                StringBuilder builder = new StringBuilder(month < 10 ? CalcHelpers.appendIntAsString(month, new StringBuilder("0")) : String.valueOf(month));
                builder.append(day < 10 ? "/0" : "/");
                dateText = CalcHelpers.appendIntAsString(day, builder) + "/" + year;
            }
            case 5 -> {
                StringBuilder builder = new StringBuilder(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day));
                builder.append(month < 10 ? ".0" : ".");
                dateText = CalcHelpers.appendIntAsString(year, StringBuilders.startWith(CalcHelpers.appendIntAsString(month, builder), "."));
            }
            case 6 -> {
                StringBuilder builder = new StringBuilder(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day));
                builder.append(month < 10 ? "-0" : "-");
                dateText = StringBuilders.startWith(CalcHelpers.appendIntAsString(month, builder), "-").append(year).toString();
            }
            // Year first with '-' separators; day and month still get a leading zero below 10.
            case 7 -> {
                StringBuilder builder = new StringBuilder(String.valueOf(year));
                builder.append(month < 10 ? "-0" : "-");
                StringBuilder builder1 = new StringBuilder(CalcHelpers.appendIntAsString(month, builder));
                builder1.append(day < 10 ? "-0" : "-");
                dateText = builder1.append(day).toString();
            }
            default -> dateText = "";
        }
        // Rebuilds the date as day/month/year from the three ints and parses it with the pattern
        // dd/MM/yyyy into a Joda DateTime to read the day of week; a ParseException is only
        // printed, and the formatted text is returned either way.
        String dateToParse = CalcHelpers.appendThreeInts(day, new StringBuilder(), "/", month, "/", year);
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long time = format.parse(dateToParse).getTime();
            new DateTime(time).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateText;
    }

    /**
     * Copies a result with ',' removed: doneTexts[0] in mode 0, doneTexts[1] in modes 1 and 2. An
     * empty result only shows a toast, and a mode outside 0 to 2 does nothing.
     */
    public void clipboard_button(View view) {
        playClickFeedback();
        switch (selectedArea){
            case 0:
                if (doneTexts[0].length()==0){
                    Toast.makeText(this,"Empty calculation",Toast.LENGTH_SHORT).show();
                }else {
                    String value1 = CalcHelpers.replaceViewText(doneTexts[0], ",","");
                    ClipboardManager clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text", value1);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(this,value1+"\nCopied to clipboard",Toast.LENGTH_SHORT).show();
                }
                break;
            case 2,1:
                if (doneTexts[1].length()==0){
                    Toast.makeText(this,"Empty calculation",Toast.LENGTH_SHORT).show();
                }else {
                    String value1 = CalcHelpers.replaceViewText(doneTexts[1],",","");
                    ClipboardManager clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text", value1);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(this,value1+"\nCopied to clipboard",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Colours the whole screen from themeColor and isDayMode: first the accent state lists, then
     * plain colours and the themeFlags rules, then system bars, keys, labels, inputs and spinners,
     * and finally the press listeners. It reads resultScrollView, detailsTexts, the label, input
     * and result arrays and the last-index arrays, so onCreate calls it only after those are bound
     * and selectedArea is read.
     */
    public final void applyTheme() {
        // Theme colour state lists for the selected theme
        switch (themeColor){
            // Each theme from 0 to 59 sets both accent lists; a number outside that range leaves
            // themeColorStates[1] and [2] null.
            case 0 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_0_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_0_2);
            }
            case 1 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_1_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_1_2);
            }
            case 2 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_2_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_2_2);
            }
            case 3 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_3_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_3_2);
            }
            case 4 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_4_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_4_2);
            }
            case 5 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_5_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_5_2);
            }
            case 6 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_6_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_6_2);
            }
            case 7 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_7_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_7_2);
            }
            case 8 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_8_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_8_2);
            }
            case 9 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_9_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_9_2);
            }
            case 10 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_10_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_10_2);
            }
            case 11 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_11_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_11_2);
            }
            case 12 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_12_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_12_2);
            }
            case 13 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_13_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_13_2);
            }
            case 14 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_14_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_14_2);
            }
            case 15 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_15_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_15_2);
            }
            case 16 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_16_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_16_2);
            }
            case 17 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_17_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_17_2);
            }
            case 18 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_18_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_18_2);
            }
            case 19 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_19_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_19_2);
            }
            case 20 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_20_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_20_2);
            }
            case 21 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_21_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_21_2);
            }
            case 22 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_22_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_22_2);
            }
            case 23 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_23_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_23_2);
            }
            case 24 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_24_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_24_2);
            }
            case 25 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_25_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_25_2);
            }
            case 26 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_26_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_26_2);
            }
            case 27 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_27_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_27_2);
            }
            case 28 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_28_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_28_2);
            }
            case 29 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_29_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_29_2);
            }
            case 30 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_30_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_30_2);
            }
            case 31 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_31_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_31_2);
            }
            case 32 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_32_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_32_2);
            }
            case 33 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_33_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_33_2);
            }
            case 34 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_34_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_34_2);
            }
            case 35 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_35_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_35_2);
            }
            case 36 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_36_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_36_2);
            }
            case 37 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_37_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_37_2);
            }
            case 38 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_38_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_38_2);
            }
            case 39 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_39_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_39_2);
            }
            case 40 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_40_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_40_2);
            }
            case 41 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_41_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_41_2);
            }
            case 42 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_42_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_42_2);
            }
            case 43 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_43_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_43_2);
            }
            case 44 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_44_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_44_2);
            }
            case 45 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_45_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_45_2);
            }
            case 46 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_46_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_46_2);
            }
            case 47 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_47_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_47_2);
            }
            case 48 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_48_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_48_2);
            }
            case 49 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_49_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_49_2);
            }
            case 50 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_50_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_50_2);
            }
            case 51 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_51_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_51_2);
            }
            case 52 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_52_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_52_2);
            }
            case 53 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_53_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_53_2);
            }
            case 54 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_54_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_54_2);
            }
            case 55 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_55_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_55_2);
            }
            case 56 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_56_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_56_2);
            }
            case 57 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_57_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_57_2);
            }
            case 58 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_58_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_58_2);
            }
            case 59 -> {
                themeColorStates[1] = ViewUtils.commanColorStates(this,R.color.theme_color_59_1);
                themeColorStates[2] = ViewUtils.commanColorStates(this,R.color.theme_color_59_2);
            }
        }
        // Theme colours and the flags that decide which texts get the dark text colour.
        switch (themeColor){
            // The same colours as plain ints, plus per-theme rules that clear themeFlags[0],
            // themeFlags[1] or both in day or night mode. This switch only clears the flags and
            // never sets them back to true.
            case 0 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_0_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_0_2);
            }
            case 1 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_1_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_1_2);
            }
            case 2 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_2_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_2_2);
                // For example, theme 2 in day mode clears flag 1, so key 3 and the keyboard icon
                // keep their layout colours instead of black.
                if (isDayMode){
                    themeFlags[1] = false; //boolean for text color
                }
            }
            case 3 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_3_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_3_2);
                if (isDayMode){
                    themeFlags[0] = false; //boolean for text color
                }
            }
            case 4 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_4_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_4_2);
                if (isDayMode){
                }else {
                    themeFlags[1] = false; //boolean for text color
                }
            }
            case 5 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_5_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_5_2);
                if (isDayMode){
                }else {
                    themeFlags[0] = false; //boolean for text color
                }
            }
            case 6 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_6_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_6_2);
            }
            case 7 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_7_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_7_2);
            }
            case 8 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_8_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_8_2);
            }
            case 9 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_9_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_9_2);
            }
            case 10 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_10_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_10_2);
            }
            case 11 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_11_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_11_2);
            }
            case 12 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_12_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_12_2);
                if (isDayMode){
                    themeFlags[0] = false; //boolean for text color
                }else {
                    themeFlags[1] = false;
                }
            }
            case 13 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_13_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_13_2);
                if (isDayMode){
                    themeFlags[1] = false; //boolean for text color
                }else {
                    themeFlags[0] = false;
                }
            }
            case 14 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_14_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_14_2);
                if (isDayMode){
                    themeFlags[0] = false; //boolean for text color
                    themeFlags[1] = false; //boolean for text color
                }
            }
            case 15 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_15_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_15_2);
                if (isDayMode){
                    themeFlags[0] = false; //boolean for text color
                    themeFlags[1] = false; //boolean for text color
                }
            }
            case 16 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_16_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_16_2);
                if (isDayMode){
                }else {
                    themeFlags[0] = false; //boolean for text color
                    themeFlags[1] = false; //boolean for text color
                }
            }
            case 17 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_17_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_17_2);
                if (isDayMode){
                }else {
                    themeFlags[0] = false; //boolean for text color
                    themeFlags[1] = false; //boolean for text color
                }
            }
            case 18 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_18_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_18_2);
                if (isDayMode){
                    themeFlags[0] = false; //boolean for text color
                    themeFlags[1] = false; //boolean for text color
                }
            }
            case 19 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_19_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_19_2);
                if (isDayMode){
                    themeFlags[0] = false; //boolean for text color
                    themeFlags[1] = false; //boolean for text color
                }
            }
            case 20 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_20_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_20_2);
                if (isDayMode){
                }else {
                    themeFlags[0] = false; //boolean for text color
                }
            }
            case 21 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_21_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_21_2);
                if (isDayMode){
                }else {
                    themeFlags[1] = false; //boolean for text color
                }
            }
            case 22 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_22_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_22_2);
                if (isDayMode){
                }else {
                    themeFlags[0] = false; //boolean for text color
                    themeFlags[1] = false; //boolean for text color
                }
            }
            case 23 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_23_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_23_2);
                if (isDayMode){
                }else {
                    themeFlags[0] = false; //boolean for text color
                    themeFlags[1] = false; //boolean for text color
                }
            }
            case 24 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_24_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_24_2);
                if (isDayMode){
                }else {
                    themeFlags[1] = false; //boolean for text color
                }
            }
            case 25 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_25_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_25_2);
                if (isDayMode){
                }else {
                    themeFlags[0] = false; //boolean for text color
                }
            }
            case 26 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_26_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_26_2);
                if (isDayMode){
                    themeFlags[1] = false; //boolean for text color
                }
            }
            case 27 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_27_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_27_2);
                if (isDayMode){
                    themeFlags[0] = false; //boolean for text color
                }
            }
            case 28 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_28_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_28_2);
            }
            case 29 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_29_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_29_2);
            }
            case 30 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_30_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_30_2);
                if (isDayMode){
                    themeFlags[1] = false; //boolean for text color
                }else {
                    themeFlags[0] = false;
                }
            }
            case 31 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_31_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_31_2);
                if (isDayMode){
                    themeFlags[0] = false; //boolean for text color
                }else {
                    themeFlags[1] = false;
                }
            }
            case 32 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_32_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_32_2);
                if (isDayMode){
                    themeFlags[0] = false; //boolean for text color
                }
            }
            case 33 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_33_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_33_2);
                if (isDayMode){
                    themeFlags[1] = false; //boolean for text color
                }else {
                }
            }
            case 34 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_34_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_34_2);
                if (isDayMode){
                    themeFlags[0] = false; //boolean for text color
                }else {
                    themeFlags[1] = false; //boolean for text color
                }
            }
            case 35 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_35_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_35_2);
                if (isDayMode){
                    themeFlags[1] = false; //boolean for text color
                }else {
                    themeFlags[0] = false; //boolean for text color
                }
            }
            case 36 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_36_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_36_2);
                if (isDayMode){
                }else {
                    themeFlags[0] = false; //boolean for text color
                    themeFlags[1] = false; //boolean for text color
                }
            }
            case 37 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_37_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_37_2);
                if (isDayMode){
                }else {
                    themeFlags[0] = false; //boolean for text color
                    themeFlags[1] = false; //boolean for text color
                }
            }
            case 38 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_38_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_38_2);
                if (isDayMode){
                }else {
                    themeFlags[1] = false; //boolean for text color
                }
            }
            case 39 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_39_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_39_2);
                if (isDayMode){
                }else {
                    themeFlags[0] = false; //boolean for text color
                }
            }
            case 40 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_40_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_40_2);
                if (isDayMode){
                    themeFlags[0] = false; //boolean for text color
                    themeFlags[1] = false; //boolean for text color
                }
            }
            case 41 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_41_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_41_2);
                if (isDayMode){
                    themeFlags[0] = false; //boolean for text color
                    themeFlags[1] = false; //boolean for text color
                }
            }
            case 42 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_42_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_42_2);
            }
            case 43 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_43_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_43_2);
            }
            case 44 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_44_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_44_2);
                if (isDayMode){
                }else {
                    themeFlags[0] = false; //boolean for text color
                    themeFlags[1] = false; //boolean for text color
                }
            }
            case 45 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_45_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_45_2);
                if (isDayMode){
                }else {
                    themeFlags[0] = false; //boolean for text color
                    themeFlags[1] = false; //boolean for text color
                }
            }
            case 46 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_46_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_46_2);
                if (isDayMode){
                }else {
                    themeFlags[0] = false; //boolean for text color
                    themeFlags[1] = false; //boolean for text color
                }
            }
            case 47 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_47_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_47_2);
                if (isDayMode){
                }else {
                    themeFlags[0] = false; //boolean for text color
                    themeFlags[1] = false; //boolean for text color
                }
            }
            case 48 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_48_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_48_2);
                if (isDayMode){
                }else {
                    themeFlags[0] = false; //boolean for text color
                }
            }
            case 49 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_49_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_49_2);
                if (isDayMode){
                }else {
                    themeFlags[1] = false; //boolean for text color
                }
            }
            case 50 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_50_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_50_2);
            }
            case 51 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_51_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_51_2);
            }
            case 52 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_52_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_52_2);
                if (isDayMode){
                }else {
                    themeFlags[0] = false; //boolean for text color
                    themeFlags[1] = false; //boolean for text color
                }
            }
            case 53 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_53_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_53_2);
                if (isDayMode){
                }else {
                    themeFlags[0] = false; //boolean for text color
                    themeFlags[1] = false; //boolean for text color
                }
            }
            case 54 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_54_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_54_2);
                if (isDayMode){
                }else {
                    themeFlags[1] = false; //boolean for text color
                }
            }
            case 55 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_55_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_55_2);
                if (isDayMode){
                }else {
                    themeFlags[0] = false; //boolean for text color
                }
            }
            case 56 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_56_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_56_2);
                if (isDayMode){
                }else {
                    themeFlags[0] = false; //boolean for text color
                    themeFlags[1] = false; //boolean for text color
                }
            }
            case 57 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_57_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_57_2);
                if (isDayMode){
                }else {
                    themeFlags[0] = false; //boolean for text color
                    themeFlags[1] = false; //boolean for text color
                }
            }
            case 58 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_58_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_58_2);
                if (isDayMode){
                    themeFlags[1] = false; //boolean for text color
                }else {
                    themeFlags[0] = false; //boolean for text color
                }
            }
            case 59 -> {
                themeColors[1] = getResources().getColor(R.color.theme_color_59_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_59_2);
                if (isDayMode){
                    themeFlags[0] = false; //boolean for text color
                }else {
                    themeFlags[1] = false; //boolean for text color
                }
            }
        }
        // Black colour and state list reused below for dark text and icons on accent keys.
        int day_mode_text_color = getResources().getColor(R.color.black);
        ColorStateList day_mode_text_color_state_list = ViewUtils.commanColorStates(this, R.color.black);
        ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
        // Status and navigation bar styling runs only on API 26 and up: day mode sets the
        // light-bar flags so the system draws dark bar icons, night mode clears them, and both
        // bars get the same background colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            int newColor = getResources().getColor(R.color.theme_black_0);
            if (isDayMode){
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                newColor = getResources().getColor(R.color.theme_white_0);
            }else {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                newColor = getResources().getColor(R.color.theme_black_1);
            }
            ScreenHelpers.colorSystemBars(window,WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,newColor,newColor);
        }
        resultScrollView.setBackgroundTintList(themeColorStates[1]);
        //button_layout
        Button[] buttons = {findViewById(R.id.keyboard_button_0),findViewById(R.id.keyboard_button_1),findViewById(R.id.keyboard_button_2),findViewById(R.id.keyboard_button_3),findViewById(R.id.keyboard_button_4),findViewById(R.id.keyboard_button_5),findViewById(R.id.keyboard_button_6),findViewById(R.id.keyboard_button_7),findViewById(R.id.keyboard_button_8),findViewById(R.id.keyboard_button_9),findViewById(R.id.keyboard_button_10),findViewById(R.id.keyboard_button_11),findViewById(R.id.keyboard_button_12),findViewById(R.id.keyboard_button_13),findViewById(R.id.keyboard_button_14),findViewById(R.id.keyboard_button_15),findViewById(R.id.keyboard_button_16),findViewById(R.id.keyboard_button_17),findViewById(R.id.keyboard_button_18)};
        ImageView[] imageViews = {findViewById(R.id.keyboard_image_0)};
        ImageView[] topImageViews = {findViewById(R.id.top_bar_button_0),findViewById(R.id.top_bar_button_1),findViewById(R.id.top_bar_button_2)};
        detailsTexts[0].setBackgroundTintList(themeColorStates[1]);
        detailsTexts[1].setBackgroundTintList(themeColorStates[1]);
        detailsTexts[2].setBackgroundTintList(themeColorStates[1]);
        // In day mode keys 7, 8, 12, 13, 17 and 18 take accent 1, key 3 takes accent 2, and every
        // other key gets black text on themeColorStates[0].
        if (isDayMode){
            // Day-mode key background; it is set only here, so night mode never uses index 0.
            themeColorStates[ZERO_INDEX] = ViewUtils.commanColorStates(this, R.color.theme_white_1);
            for (int i = 0; i < 19; i++) {
                if (i == (18) || i == (17) || i == (12) || i == (13) || i == (8) || i == (7)|| i == (19)) {
                    buttons[i].setBackgroundTintList(themeColorStates[1]);
                    if (themeFlags[0]){
                        buttons[i].setTextColor(day_mode_text_color);
                        detailsTexts[0].setTextColor(day_mode_text_color);
                        detailsTexts[1].setTextColor(day_mode_text_color);
                        detailsTexts[2].setTextColor(day_mode_text_color);
                    }
                } else if (i==3) {
                    buttons[i].setBackgroundTintList(themeColorStates[2]);
                    if (themeFlags[1]){
                        buttons[i].setTextColor(day_mode_text_color);
                    }
                }else {
                    buttons[i].setTextColor(day_mode_text_color);
                    buttons[i].setBackgroundTintList(themeColorStates[ZERO_INDEX]);
                }
            }
            imageViews[ZERO_INDEX].setBackgroundTintList(themeColorStates[2]);
            if (themeFlags[1]){
                imageViews[ZERO_INDEX].setImageTintList(day_mode_text_color_state_list);
            }
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            numberPad.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            buttonScrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            for (int i = 0; i < 3; i++) {
                topImageViews[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topImageViews[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
        }else {
            // Night mode colours only the accent keys and key 3; the other keys keep their layout
            // colours. Black text goes to keys whose flag was cleared, the reverse of the day
            // test.
            for (int i = 0; i < 19; i++) {
                if (i == (18) || i == (17) || i == (12) || i == (13) || i == (8) || i == (7)|| i == (19)) {
                    buttons[i].setBackgroundTintList(themeColorStates[1]);
                    if (!themeFlags[0]){
                        buttons[i].setTextColor(day_mode_text_color);
                        detailsTexts[0].setTextColor(day_mode_text_color);
                        detailsTexts[1].setTextColor(day_mode_text_color);
                        detailsTexts[2].setTextColor(day_mode_text_color);
                    }
                } else if (i==3) {
                    buttons[i].setBackgroundTintList(themeColorStates[2]);
                    if (!themeFlags[1]){
                        buttons[i].setTextColor(day_mode_text_color);
                    }
                }
            }
            imageViews[ZERO_INDEX].setBackgroundTintList(themeColorStates[2]);
            if (!themeFlags[1]){
                imageViews[ZERO_INDEX].setImageTintList(day_mode_text_color_state_list);
            }
        }
        // Day mode paints all five rows of every section, hidden ones included, with black text
        // and dark hints on light backgrounds.
        if (isDayMode){
            for (int i = 0; i < upLabels.length; i++) {
                upLabels[i].setTextColor(getResources().getColor(R.color.black));
                downLabels[i].setTextColor(getResources().getColor(R.color.black));
                calLabels[i].setTextColor(getResources().getColor(R.color.black));
                upInputs[i].setTextColor(getResources().getColor(R.color.black));
                downInputs[i].setTextColor(getResources().getColor(R.color.black));
                doneTexts[i].setTextColor(getResources().getColor(R.color.black));
                //hint-color
                upInputs[i].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
                downInputs[i].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
                //background
                upInputs[i].setBackgroundResource(R.color.theme_white_1);
                downInputs[i].setBackgroundResource(R.color.theme_white_1);
                doneTexts[i].setBackgroundResource(R.color.theme_white_1);
            }
            // Spinner backgrounds change only for visible spinners; the last-index tests cap the
            // loop bound of 6.
            for (int i = 0; i <= 6; i++) {
                if (i <= upLastIndex[selectedArea]) {
                    upUnitSpinners[i].setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
                    upUnitSpinners[i].setBackgroundResource(R.drawable.theme_spinner_right_round_day);
                }
                if (i <= downLastIndex[selectedArea]) {
                    downUnitSpinners[i].setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
                    downUnitSpinners[i].setBackgroundResource(R.drawable.theme_spinner_right_round_day);
                }
                if (i <= calLastIndex[selectedArea]) {
                    calSpinners[i].setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
                    calSpinners[i].setBackgroundResource(R.drawable.theme_spinner_right_round_day);
                }
            }
        }
        // Press-scale settings are read before ButtonTouchListener objects are attached to the 19
        // keys (kind 0), the keyboard icon (kind 1) and the three top-bar images (kind 2).
        scaleDownValue = prefs.getFloat("scale_down_value_st",0.9f);
        scaleAnimSpeed = prefs.getInt("scale_animation_speed_st",50);
        for (int i = 0; i < 19; i++) {
            buttons[i].setOnTouchListener(new ButtonTouchListener(this,0));
        }
        imageViews[0].setOnTouchListener(new ButtonTouchListener(this,1));
        for (int i = 0; i < 3; i++) {
            topImageViews[i].setOnTouchListener(new ButtonTouchListener(this,2));
        }
    }

    /**
     * Starts a scale animation on the view from full size to the given x and y factors around its
     * centre, lasting scaleAnimSpeed milliseconds. A running animation is cancelled first, and the
     * new one always begins from full size; fillAfter keeps the shrunk size until another
     * animation replaces it. A view 200 px wide and 80 px high pivots at 100 and 40.
     */
    public static void scaleView(Engineer_comman engineer_comman, View view, float scaleDownValue, float scaleDownValue1) {
        Animation scaleAnimation = view.getAnimation();
        if (scaleAnimation != null && !scaleAnimation.hasEnded()) {
            scaleAnimation.cancel();
        }
        float pivotX = view.getWidth() / 2.0f;
        float pivotY = view.getHeight() / 2.0f;
        scaleAnimation  = new ScaleAnimation(1.0f,scaleDownValue,1.0f,scaleDownValue1, Animation.ABSOLUTE,pivotX,Animation.ABSOLUTE,pivotY);
        scaleAnimation.setDuration(engineer_comman.scaleAnimSpeed);
        scaleAnimation.setFillAfter(true);
        view.startAnimation(scaleAnimation);
    }

    /**
     * With the purchase flag stored it goes straight to MainActivity. Otherwise, when showAdBreak
     * finds an interstitial and shows it, this returns without navigating and the activity stays
     * open; with no ad ready it goes to MainActivity and finishes.
     */
    public void back_button(View view) {
        playClickFeedback();
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        if (prefs.getBoolean("alreadypurchased_st", false)){
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }else if (showAdBreak()){
            return;
        }else {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Returns false when no interstitial is held. Otherwise it fills the shared dialog with the
     * ad-break layout, makes it non-cancelable, colours it for day mode, picks the next animation
     * in the same 0 to 3 cycle as the favourites sheet but under its own key, shows it at the
     * bottom, then shows the interstitial and returns true.
     */
    public final boolean showAdBreak() {
        if (interstitialAd != null){
            // The feature request has to come before setContentView, since Android rejects a
            // window feature request once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_ad_break);
            // Back presses and outside taps cannot dismiss the dialog.
            dialog.setCancelable(false);
            if (isDayMode){
                TextView adBreakText = dialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout adBreakLinearLayout = dialog.findViewById(R.id.ad_break_linear_layout);
                adBreakText.setTextColor(getResources().getColor(R.color.black));
                adBreakText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                adBreakLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
            final LottieAnimationView showAdBreakAnim = dialog.findViewById(R.id.ad_break_lottie_anim);
            final int showAnimUp = prefs.getInt("ad_break_random_anim_st",0);
            final int SHOW_ANIM_NUMBER = showAnimUp+1;
            int k=0;
            k = SHOW_ANIM_NUMBER>3?0:SHOW_ANIM_NUMBER;
            ScreenHelpers.putIntAndApply(prefs, "ad_break_random_anim_st", k);
            switch (k){
                case 0 -> showAdBreakAnim.setAnimation(R.raw.animation_lottie_1);
                case 1 -> showAdBreakAnim.setAnimation(R.raw.animation_lottie_2);
                case 2 -> showAdBreakAnim.setAnimation(R.raw.animation_lottie_3);
                case 3 -> showAdBreakAnim.setAnimation(R.raw.animation_lottie_4);
            }
            dialog.show();
            dialog.getWindow().setLayout(-1, -2);
            TextJoiner.setWindowBackground(0, dialog.getWindow());
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            interstitialAd.show(this);
            return true;
        }else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    /**
     * Styles the shown item of the spinner that changed, then rereads every visible spinner of all
     * three sections, clears the visible results because they were computed with the old units,
     * and stores the positions under the current mode's keys. When the spinner has no child view
     * yet, none of this runs.
     */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getChildAt(ZERO_INDEX) != null){
            ((TextView) parent.getChildAt(ZERO_INDEX)).setTextSize(18);
            ((TextView) parent.getChildAt(ZERO_INDEX)).setGravity(Gravity.CENTER);
            if (isDayMode){
                ((TextView) parent.getChildAt(ZERO_INDEX)).setTextColor(getResources().getColor(R.color.black));
            }else if (!isDayMode){
                ((TextView) parent.getChildAt(ZERO_INDEX)).setTextColor(getResources().getColor(R.color.white));
            }
            SharedPreferences.Editor prefsEdit = prefs.edit();
            for (int i = 0; i < 10; i++) {
                if (i<=upLastIndex[selectedArea]){
                    // For ArrayAdapter lists the item id equals the position, so the cast yields
                    // the same index that equal_button switches on.
                    upSelections[i] = (int) upUnitSpinners[i].getSelectedItemId();
                }
                if (i<=downLastIndex[selectedArea]){
                    downSelections[i] = (int) downUnitSpinners[i].getSelectedItemId();
                }
                if (i<=calLastIndex[selectedArea]){
                    calSelections[i] = (int) calSpinners[i].getSelectedItemId();
                }
                if (i<=calLastIndex[selectedArea]){
                    doneTexts[i].setText("");
                }
            }
            // Mode 0 stores up 0 and 1 and down 0 and 1; modes 1 and 2 also store result units 0
            // and 1. An unknown mode returns before apply, so nothing is written.
            switch (selectedArea){
                case 0:
                    prefsEdit.putInt("common_0_up_spinner_0_id", upSelections[0]);
                    prefsEdit.putInt("common_0_up_spinner_1_id", upSelections[1]);
                    prefsEdit.putInt("common_0_down_spinner_0_id", downSelections[0]);
                    prefsEdit.putInt("common_0_down_spinner_1_id", downSelections[1]);
                    break;
                case 1:
                    prefsEdit.putInt("common_1_up_spinner_0_id", upSelections[0]);
                    prefsEdit.putInt("common_1_down_spinner_0_id", downSelections[0]);
                    prefsEdit.putInt("common_1_cal_spinner_0_id", calSelections[0]);
                    prefsEdit.putInt("common_1_cal_spinner_1_id", calSelections[1]);
                    break;
                case 2:
                    prefsEdit.putInt("common_2_up_spinner_0_id", upSelections[0]);
                    prefsEdit.putInt("common_2_up_spinner_1_id", upSelections[1]);
                    prefsEdit.putInt("common_2_down_spinner_0_id", downSelections[0]);
                    prefsEdit.putInt("common_2_cal_spinner_0_id", calSelections[0]);
                    prefsEdit.putInt("common_2_cal_spinner_1_id", calSelections[1]);
                    break;
                default:
                    return;
            }
            prefsEdit.apply();
        }
    }

    /**
     * An empty selection needs no handling; selections are always read in full by onItemSelected.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Empties the visible up and down inputs and the visible results, then puts the cursor at the
     * end of the first up input.
     */
    public void allClrearbutton_push(View view) {
        playClickFeedback();
        for (int i = 0; i <= upLastIndex[selectedArea]; i++) {
            upInputs[i].setText("");
        }
        for (int i = 0; i <= downLastIndex[selectedArea]; i++) {
            downInputs[i].setText("");
        }
        for (int i = 0; i <= calLastIndex[selectedArea]; i++) {
            doneTexts[i].setText("");
        }
        upInputs[0].requestFocus();
        EditText editText = upInputs[0];
        editText.setSelection(editText.length());
    }

    /**
     * Deletes the character before the cursor in the focused input, then regroups the whole text,
     * moves the cursor to its end and clears the results. The up scan runs first and a focused
     * down input overrides it, with item recording which section won; with nothing focused, the
     * remembered focusedIndex is used in the up section.
     */
    public void backspacebutton_push(View view) {
        playClickFeedback();
        for (int i = 0; i <= upLastIndex[selectedArea]; i++) {
            if (upInputs[i].isFocused()){
                focusedIndex = i;
            }
        }
        boolean item = true;
        for (int i = 0; i <= downLastIndex[selectedArea]; i++) {
            if (downInputs[i].isFocused()){
                focusedIndex = i;
                item = false;
            }
        }
        if (item == true){
            int cursor = upInputs[focusedIndex].getSelectionStart();
            int inputLength = upInputs[focusedIndex].getText().length();
            // At cursor 0 or in an empty field nothing is deleted, but the text is still
            // regrouped.
            if ((cursor != 0) && (inputLength != 0)) {
                // The field's own editable is changed in place. Deleting a separator is undone by
                // regrouping: "1,234" with the cursor after ',' becomes "1234" and then shows
                // "1,234" again.
                SpannableStringBuilder selection = (SpannableStringBuilder) upInputs[focusedIndex].getText();
                selection.replace(cursor - 1, cursor, "");
                upInputs[focusedIndex].setText(selection);
            }
            String s = upInputs[focusedIndex].getText().toString();
            upInputs[focusedIndex].setText(formatWithSeparators(s));
            EditText editText = upInputs[focusedIndex];
            editText.setSelection(editText.length());
        }else if (item == false){
            int cursor = downInputs[focusedIndex].getSelectionStart();
            int inputLength = downInputs[focusedIndex].getText().length();
            if ((cursor != 0) && (inputLength != 0)) {
                SpannableStringBuilder selection = (SpannableStringBuilder) downInputs[focusedIndex].getText();
                selection.replace(cursor - 1, cursor, "");
                downInputs[focusedIndex].setText(selection);
            }
            String s = downInputs[focusedIndex].getText().toString();
            downInputs[focusedIndex].setText(formatWithSeparators(s));
            EditText editText = downInputs[focusedIndex];
            editText.setSelection(editText.length());
        }
        for (int i = 0; i <= calLastIndex[selectedArea]; i++) {
            doneTexts[i].setText("");
        }
    }

    /**
     * Each digit and operator key passes its string resource to appendInput, which finds the
     * focused input, inserts the text, regroups it and clears the results.
     */
    public void twobutton_push(View view) {
        appendInput(getResources().getString(R.string.twoText));
    }

    public void threebutton_push(View view) {
        appendInput(getResources().getString(R.string.threeText));
    }

    public void fivebutton_push(View view) {
        appendInput(getResources().getString(R.string.fiveText));
    }

    public void fourbutton_push(View view) {
        appendInput(getResources().getString(R.string.fourText));
    }

    public void zerobutton_push(View view) {
        appendInput(getResources().getString(R.string.zeroText));
    }

    public void doublezerobutton_push(View view) {
        appendInput(getResources().getString(R.string.doublezerotext));
    }

    public void onebutton_push(View view) {
        appendInput(getResources().getString(R.string.oneText));
    }

    public void ninebutton_push(View view) {
        appendInput(getResources().getString(R.string.nineText));
    }

    public void multiplybutton_push(View view) {
        appendInput(getResources().getString(R.string.multiplyText));
    }

    public void eightbutton_push(View view) {
        appendInput(getResources().getString(R.string.eightText));
    }

    public void sevenbutton_push(View view) {
        appendInput(getResources().getString(R.string.sevenText));
    }

    public void sixbutton_push(View view) {
        appendInput(getResources().getString(R.string.sixText));
    }

    public void minusbutton_push(View view) {
        appendInput(getResources().getString(R.string.subtractText));
    }

    public void dotbutton_push(View view) {
        appendInput(getResources().getString(R.string.decimalText));
    }

    public void plusbutton_push(View view) {
        appendInput(getResources().getString(R.string.addText));
    }

    public void dividebutton_push(View view) {
        appendInput(getResources().getString(R.string.divideText));
    }

    /**
     * Hides the number pad; keyupdownbutton_push shows it again.
     */
    public void keyboarddownbutton_push(View view) {
        playClickFeedback();
        numberPad.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View view) {
        playClickFeedback();
        numberPad.setVisibility(View.VISIBLE);
    }

    /**
     * Inserts inputString at the cursor of the focused input, regroups the text, moves the cursor
     * to the end and clears the results, since any shown result no longer matches the inputs.
     * Focus is found as in backspacebutton_push, and an unfocused screen falls back to the
     * remembered up index.
     */
    public final void appendInput(String inputString) {
        playClickFeedback();
        for (int i = 0; i <= upLastIndex[selectedArea]; i++) {
            if (upInputs[i].isFocused()) {
                focusedIndex = i;
            }
        }
        boolean item = true;
        for (int i = 0; i <= downLastIndex[selectedArea]; i++) {
            if (downInputs[i].isFocused()) {
                focusedIndex = i;
                item = false;
            }
        }
        if (item) {
            String value = upInputs[focusedIndex].getText().toString();
            int cursor = upInputs[focusedIndex].getSelectionStart();
            // The text is split at the cursor: "12" with cursor 1 and input "3" becomes "132".
            // After regrouping, the cursor goes to the end, not to just after the inserted text.
            String prev = value.substring(0, cursor);
            String next = value.substring(cursor);
            upInputs[focusedIndex].setText(String.format("%s%s%s", prev, inputString, next));
            upInputs[focusedIndex].setText(formatWithSeparators(upInputs[focusedIndex].getText().toString()));
            EditText editText = upInputs[focusedIndex];
            editText.setSelection(editText.length());
        } else if (!item) {
            String value = downInputs[focusedIndex].getText().toString();
            int cursor = downInputs[focusedIndex].getSelectionStart();
            String prev = value.substring(0, cursor);
            String next = value.substring(cursor);
            downInputs[focusedIndex].setText(String.format("%s%s%s", prev, inputString, next));
            downInputs[focusedIndex].setText(formatWithSeparators(downInputs[focusedIndex].getText().toString()));
            EditText editText = downInputs[focusedIndex];
            editText.setSelection(editText.length());
        }
        for (int i = 0; i <= calLastIndex[selectedArea]; i++) {
            doneTexts[i].setText("");
        }
    }

    /**
     * Regroups every run of digits and dots inside a possibly mixed expression, leaving operators
     * in place. With commaAllowed false the text is returned as it came, separators included.
     */
    public final String formatWithSeparators(String myValue) {
        if (commaAllowed) {
            myValue = myValue.replace(",", "");
            // Splits at each boundary between a digit-or-dot run and anything else: "1234+56.7"
            // gives "1234", "+" and "56.7", which rejoin in style 1 as "1,234+56.7". An empty
            // string gives a single empty piece, so the result is empty.
            String[] values = myValue.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            int size = values.length;
            StringBuilder stringBuilder = new StringBuilder("");
            myValue = "";
            for (int i = 0; i < values.length; i++) {
                // Runs of digits and dots go through addThousandsSeparators; any other piece, such
                // as an operator, is copied as is.
                if (values[i].matches("[0-9.]+")) {
                    stringBuilder.append(addThousandsSeparators(values[i]));
                    myValue = stringBuilder.toString();
                } else if (values[i].matches("[0-9]+")) {
                    if (values[i].contains(".")) {
                        stringBuilder.append(values[i]);
                        myValue = stringBuilder.toString();
                    } else {
                        stringBuilder.append(addThousandsSeparators(String.valueOf(values[i])));
                        myValue = stringBuilder.toString();
                    }
                } else {
                    stringBuilder.append(values[i]);
                    myValue = stringBuilder.toString();
                }
            }
        }
        return myValue;
    }

    /**
     * Plays the click sound and a haptic tap according to soundEnabled and vibrationEnabled. A new
     * MediaPlayer is created for each press, and 200 ms later ShareScreenshotTask receives it with
     * kind 1.
     */
    public final void playClickFeedback() {
        if (soundEnabled) {
            MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.button_click_sound);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            mediaPlayer.start();
            new Handler(Looper.getMainLooper()).postDelayed(new ShareScreenshotTask(this, mediaPlayer, 1), 200L);
        }
        if (vibrationEnabled) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the tap play even when system touch feedback is
            // off, so the app's own setting alone decides.
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    /**
     * Only the first result is checked and the request code is not used; an empty result array, as
     * when the request is interrupted, counts as denied.
     */
    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] grantResults) {
        super.onRequestPermissionsResult(i, strArr, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.storagePermissionGranted = true;
        } else {
            this.storagePermissionGranted = false;
        }
    }

    /**
     * On API 28 and below, a missing write permission is requested with code 100 and the flag
     * stays false until the result arrives; on newer versions, or when already granted, the flag
     * is set true at once.
     */
    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            this.storagePermissionGranted = false;
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    100);
        } else {
            this.storagePermissionGranted = true;
        }
    }

    /**
     * Opens the page from R.string.devloperpage in whatever app handles ACTION_VIEW, then finishes
     * this activity.
     */
    public void opendevloperpagebutton_push(View view) {
        playClickFeedback();
        Intent browserInntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage)));
        startActivity(browserInntent);
        finish();
    }

    /**
     * Only plays press feedback.
     */
    public void seconddiscount_button(View view) {
        playClickFeedback();
    }
}
