/*
 * Estimates the earth needed to fill or dig pits and trenches of one of six shapes, chosen by the
 * stored filling_area_st index. onCreate shows that shape's dimension rows, tints the screen and
 * restores each unit spinner from preferences. Keypad presses edit whichever field has focus and
 * clear the results. equal_button converts every dimension to metres, multiplies the shape volume
 * by the quantity, and derives the truck trips and the cost. Unless a purchase is stored, a banner
 * and an interstitial are loaded, retried a bounded number of times, and the interstitial can be
 * shown before leaving through the back button.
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
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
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
import app.listeners.BackPressCallback;
import app.listeners.CalcHelpers;
import app.listeners.EngineerFillingAdCallback;
import app.listeners.EngineerFillingBannerTask;
import app.listeners.EngineerShareClickListener;
import app.listeners.FillingTouchListener;
import app.listeners.FocusTouchListener;
import app.listeners.NoOpCallback;
import app.listeners.ShareScreenshotTask;
import app.listeners.TipClickListener;
import app.listeners.ViewUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import expression.ExpressionEvaluator;

/**
 * Filling / excavation estimation screen. The shape chosen in MainActivity's filling panel
 * (filling_area_st, 0 to 5) decides how many dimensions are asked for and how they give the
 * volume of one pit or trench. That volume times the quantity is the filling volume; the trip
 * volume of the truck gives the number of trips, and the price gives the total cost.
 */
public class Engineer_filling extends BaseActivity implements AdapterView.OnItemSelectedListener {
    public static final int DEFAULT_ZERO = 0;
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
     * Cubic metres per unit of filling_price_unit after the first entry, which prices a trip.
     */
    public static final double[] PRICE_VOLUME_TO_M3 = {0, 1.0, 0.028316846592, 0.764554857984};
    /**
     * Indexed by fillingArea and shown as the screen title; the order must match FIELD_LABELS,
     * fieldCounts and the cases of shapeVolume.
     */
    public static final String[] SHAPE_NAMES = {"Rectangular pit", "Circular pit", "Trapezoidal trench", "Triangular trench", "Conical pit", "Ring trench"};
    /**
     * Row n labels the first fieldCounts[n] dimension rows, and the label order is the index order
     * of d in shapeVolume; for the trapezoidal trench d[0] is the top width, d[1] the bottom
     * width, d[2] the depth and d[3] the length.
     */
    public static final String[][] FIELD_LABELS = {
            {"Length", "Width", "Depth"},
            {"Diameter", "Depth"},
            {"Top width", "Bottom width", "Depth", "Length"},
            {"Top width", "Depth", "Length"},
            {"Top diameter", "Bottom diameter", "Depth"},
            {"Outer diameter", "Inner diameter", "Depth"}};
    /**
     * How many dimension fields each shape uses.
     */
    public final int[] fieldCounts = {3, 2, 4, 3, 3, 3};
    /**
     * onCreate keeps this in 0 to 5, so it can index SHAPE_NAMES, FIELD_LABELS and fieldCounts
     * without going out of range.
     */
    public int fillingArea = 0;

    /**
     * The "userdata" file; every stored setting, spinner position and banner height in this class
     * is read from or written to it.
     */
    public SharedPreferences preferences;
    public RelativeLayout mainLayout;
    public FrameLayout bannerContainer;
    /**
     * Assigned only when no purchase is stored.
     */
    public AdView adView;
    /**
     * While true, loadBannerAd starts no new load.
     */
    public boolean bannerLoading = false;
    /**
     * bannerHeight is the adaptive banner height in pixels; savedBannerHeight is the value last
     * stored under banner_height_st, which updateBannerPadding compares against it.
     */
    public float bannerHeight = 0, savedBannerHeight = 0;
    /**
     * Counts reloads started by loadBannerAd; it stops once the count is above 15, so at most 16
     * reloads follow the first load.
     */
    public int bannerRetryCount = 0;
    /**
     * showAdBreak treats null as "no interstitial ready".
     */
    public InterstitialAd interstitialAd;
    public boolean interstitialLoading = false;
    /**
     * Counts reloads started by loadInterstitialAd, which stops once the count is above 20.
     */
    public int interstitialLoadAttempts = 0;
    /**
     * Created once in onCreate and filled by showAdBreak each time an interstitial is shown.
     */
    public Dialog adBreakDialog;
    /**
     * Read in onCreate to decide whether ads are set up, and read again in back_button because the
     * stored value may have changed since then.
     */
    public boolean isPurchased = false;
    /**
     * Chooses the surface colours, the key text colour, the dropdown layouts and the selected
     * spinner text colour.
     */
    public boolean dayMode = true;
    /**
     * True when sharing a file is allowed; set by requestStoragePermission.
     */
    public boolean animating = false;
    /**
     * Read in onCreate, with true when unset; playButtonFeedback plays the click sound only while
     * this is set.
     */
    public boolean buttonSoundEnabled = false;
    /**
     * Read in onCreate, with false when unset; playButtonFeedback vibrates only while this is set.
     */
    public boolean buttonVibrationEnabled = false;
    /**
     * This screen's number in MainActivity's menu, stored in a favourite slot.
     */
    public int animationStep = 0;
    /**
     * Read from scale_down_value_st, with 0.9 when unset.
     */
    public float pressedScale = 0.9f;
    /**
     * Picks the colour resources theme_color_<n>_1 and theme_color_<n>_2 in applyThemeColors, with
     * 2 when nothing is stored.
     */
    public int themeColorIndex = 2;
    /**
     * Index 0 is the day or night surface, 1 the main accent and 2 the second accent;
     * applyThemeColors fills them, so it must run before the tip sheet and the favourite sheet
     * read them.
     */
    public final ColorStateList[] colorStates = new ColorStateList[3];
    /**
     * Index into allFields; appendInput and backspacebutton_push update it from the focused field
     * and keep the old value when no field has focus.
     */
    public int selectedFieldIndex = 0;
    /**
     * unitLabels, inputFields, spinners and fieldRows are parallel: entry i of each belongs to
     * dimension row i.
     */
    public final TextView[] unitLabels = new TextView[4];
    public final EditText[] inputFields = new EditText[4];
    public final Spinner[] spinners = new Spinner[4];
    public final TableRow[] fieldRows = new TableRow[4];
    /**
     * Trip volume, price and quantity, with the trip volume and price units.
     */
    public EditText firstField, inputFieldF, firstValueInput;
    /**
     * firstSpinner is the trip volume unit, priceSpinner the price unit and secondSpinner the unit
     * in which the filling volume is shown.
     */
    public Spinner firstSpinner, priceSpinner, secondSpinner;
    /**
     * Result views: firstResultText holds the filling volume, secondResultText the number of trips
     * and thirdResultText the cost; areaValue carries the filling-volume caption.
     */
    public TextView areaValue, firstResultText, secondResultText, thirdResultText;
    /**
     * The keypad; both names are used by the touch listeners.
     */
    public TableLayout tableLayout, numberButtonTable;
    /**
     * Order: the four dimension fields, then the trip volume (4), the price (5) and the quantity
     * (6); selectedFieldIndex indexes this array.
     */
    public EditText[] allFields;

    /**
     * The running animation is cancelled first so a new press starts at once. The pivot is the
     * view centre in absolute pixels, and the duration comes from scale_animation_speed_st (50 ms
     * when unset). setFillAfter keeps the view at the end scale, so another call with 1.0 is
     * needed to return it to normal size.
     */
    public static void scaleView(Engineer_filling activity, View view, float scaleX, float scaleY) {
        Animation current = view.getAnimation();
        if (current != null && !current.hasEnded()) {
            current.cancel();
        }
        Animation scaleAnimation = new ScaleAnimation(1.0f, scaleX, 1.0f, scaleY, Animation.ABSOLUTE, view.getWidth() / 2.0f, Animation.ABSOLUTE, view.getHeight() / 2.0f);
        scaleAnimation.setDuration(activity.preferences.getInt("scale_animation_speed_st", 50));
        scaleAnimation.setFillAfter(true);
        view.startAnimation(scaleAnimation);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Order matters here: preferences must be loaded before the ad and shape setup, and
        // applyThemeColors must run before the tip sheet reads colorStates[1].
        super.onCreate(savedInstanceState);
        setContentView(R.layout.engineer_filling);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mainLayout = findViewById(R.id.mainlayout);
        bannerContainer = findViewById(R.id.bannerContianer);
        preferences = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        isPurchased = preferences.getBoolean("alreadypurchased_st", false);
        // Ads are set up only without a purchase.
        if (!isPurchased) {
            // The banner and the interstitial are requested only after Mobile Ads initialization
            // has been started.
            MobileAds.initialize(this, new NoOpCallback(10));
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.banneradsid));
            AdRequest adRequest = new AdRequest(CalcHelpers.addContainerView(bannerContainer, adView));
            DisplayMetrics metrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            // The adaptive width is in dp, so pixels are divided by density; for example 1080 px
            // at density 2.75 gives 392 dp after the int cast.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));
            adView.setAdSize(adSize);
            // Kept in pixels so updateBannerPadding can compare it with the stored height and pad
            // the layout by the same amount.
            bannerHeight = adSize.getHeightInPixels(this);
            // The banner stays invisible while its first request loads.
            adView.setVisibility(View.INVISIBLE);
            adView.loadAd(adRequest);
            adView.setAdListener(new EngineerFillingBannerTask(this, 0));
            // The interstitial is loaded only while no_adv_enabled_st is false or unset.
            if (!preferences.getBoolean("no_adv_enabled_st", false)) {
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), new AdRequest(new AdRequest.Builder()), new EngineerFillingAdCallback(this, 0));
            }
            // The last measured banner height is used as padding now, so the content is placed
            // before this banner has been measured.
            savedBannerHeight = preferences.getFloat("banner_height_st", 0.0f);
            mainLayout.setPadding(0, Math.round(savedBannerHeight), 0, 0);
        }
        adBreakDialog = new Dialog(this);

        // An out-of-range stored index, for example 7, falls back to 0, the rectangular pit, so
        // later array lookups cannot throw.
        fillingArea = preferences.getInt("filling_area_st", 0);
        if (fillingArea < 0 || fillingArea >= fieldCounts.length) {
            fillingArea = 0;
        }
        ((TextView) findViewById(R.id.title_non_text)).setText(SHAPE_NAMES[fillingArea]);
        // The four id arrays are parallel, so index i finds the label, field, spinner and row of
        // the same dimension.
        int[] labelIds = {R.id.text_view_1, R.id.text_view_2, R.id.text_view_3, R.id.text_view_4};
        int[] fieldIds = {R.id.edit_text_1, R.id.edit_text_2, R.id.edit_text_3, R.id.edit_text_4};
        int[] spinnerIds = {R.id.spinner_1, R.id.spinner_2, R.id.spinner_3, R.id.spinner_4};
        int[] rowIds = {R.id.hide_tbr_0, R.id.hide_tbr_1, R.id.hide_tbr_2, R.id.hide_tbr_3};
        for (int i = 0; i < inputFields.length; i++) {
            unitLabels[i] = (TextView) findViewById(labelIds[i]);
            inputFields[i] = (EditText) findViewById(fieldIds[i]);
            spinners[i] = (Spinner) findViewById(spinnerIds[i]);
            fieldRows[i] = (TableRow) findViewById(rowIds[i]);
            // Each dimension field gets a touch listener carrying its row index and the count 4.
            inputFields[i].setOnTouchListener(new FocusTouchListener(this, i, 4));
            // Rows past this shape's field count are hidden.
            if (i < fieldCounts[fillingArea]) {
                unitLabels[i].setText(FIELD_LABELS[fillingArea][i]);
            } else {
                fieldRows[i].setVisibility(View.GONE);
            }
        }
        firstField = (EditText) findViewById(R.id.edit_text_5);
        inputFieldF = (EditText) findViewById(R.id.edit_text_6);
        firstValueInput = (EditText) findViewById(R.id.edit_text_7);
        firstSpinner = (Spinner) findViewById(R.id.spinner_5);
        priceSpinner = (Spinner) findViewById(R.id.spinner_6);
        secondSpinner = (Spinner) findViewById(R.id.spinner_7);
        areaValue = (TextView) findViewById(R.id.text_view_5);
        firstResultText = (TextView) findViewById(R.id.text_view_6);
        secondResultText = (TextView) findViewById(R.id.text_view_8);
        thirdResultText = (TextView) findViewById(R.id.text_view_10);
        areaValue.setText(getResources().getString(R.string.filling_volume));
        tableLayout = (TableLayout) findViewById(R.id.all_number_button);
        // Both fields point to the same keypad table, so hiding either hides the keypad.
        numberButtonTable = tableLayout;
        allFields = new EditText[]{inputFields[0], inputFields[1], inputFields[2], inputFields[3], firstField, inputFieldF, firstValueInput};
        for (EditText field : allFields) {
            // The system keyboard never opens for these fields; all input comes from the keypad
            // buttons through appendInput.
            field.setShowSoftInputOnFocus(false);
        }
        firstField.setOnTouchListener(new FillingTouchListener(this, 3));
        inputFieldF.setOnTouchListener(new FillingTouchListener(this, 4));
        firstValueInput.setOnTouchListener(new FillingTouchListener(this, 5));
        // Focusing the first dimension makes the first key press land in it.
        inputFields[0].requestFocus();

        dayMode = preferences.getBoolean("dayornight_st", false);
        themeColorIndex = preferences.getInt("theme_color_store_st", 2);
        buttonSoundEnabled = preferences.getBoolean("buttonsound_st", true);
        buttonVibrationEnabled = preferences.getBoolean("buttonvibration_st", false);
        pressedScale = preferences.getFloat("scale_down_value_st", 0.9f);
        // Run after dayMode and themeColorIndex are read, because it builds colorStates from them.
        applyThemeColors();

        // Spinners 0 to 3 list lengths, 4 and 6 volumes and 5 prices; the tables above follow the
        // same order.
        Spinner[] allSpinners = {spinners[0], spinners[1], spinners[2], spinners[3], firstSpinner, priceSpinner, secondSpinner};
        // The entries line up with allSpinners: spinners 0 to 3 convert through LENGTH_TO_M, 4 and
        // 6 through VOLUME_TO_M3, and 5 through PRICE_VOLUME_TO_M3.
        int[] unitArrays = {R.array.filling_length_unit, R.array.filling_length_unit, R.array.filling_length_unit, R.array.filling_length_unit, R.array.filling_volume_unit_value_text, R.array.filling_price_unit, R.array.filling_volume_unit_value_text};
        for (int i = 0; i < allSpinners.length; i++) {
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, unitArrays[i], R.layout.spinner_selected_text_font_size_18sp);
            adapter.setDropDownViewResource(dayMode ? R.layout.spinner_dropdown_text_day_18sp : R.layout.spinner_dropdown_text_night_18sp);
            allSpinners[i].setAdapter(adapter);
            // Positions are stored as filling_spinner_id_<i>. When nothing is stored, the default
            // is 2, which is m in the length table and m³ in the volume table; the price spinner
            // defaults to 0, a price per trip.
            allSpinners[i].setSelection(preferences.getInt("filling_spinner_id_" + i, i == 5 ? 0 : 2));
            allSpinners[i].setOnItemSelectedListener(this);
        }

        // The star is filled when this screen's number is in either favourite slot.
        animationStep = preferences.getInt("activity_number_selected_st", 0);
        // Each slot is read with its own default when unset, and the filled star is shown when
        // either slot matches.
        if (preferences.getInt("1_favourite_button_st", 233) == animationStep || preferences.getInt("2_favourite_button_st", 198) == animationStep) {
            ((ImageView) findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
        }

        // The two-page tip sheet appears while the stored count is 0 or 1.
        int[] tip0Count = {preferences.getInt("bottom_tip_0_count_st", 0)};
        // The counts sit in one-element arrays, which TipClickListener receives by reference
        // together with the preference editor.
        int[] tip1Count = {preferences.getInt("bottom_tip_1_count_st", 0)};
        // With stored counts of 0 or 1 the sheet shows; any higher count skips it.
        if (tip0Count[0] <= 1) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_welcome);
            TextView nextText = (TextView) dialog.findViewById(R.id.bottom_welcome_text_button_0);
            TextView titleText = (TextView) dialog.findViewById(R.id.bottom_welcome_title_text);
            TextView tipText = (TextView) dialog.findViewById(R.id.bottom_welcome_tip_text);
            nextText.setText(getResources().getString(R.string.tip_text_31));
            nextText.setBackgroundTintList(colorStates[1]);
            titleText.setText(getResources().getString(R.string.tip_text_1));
            tipText.setText(getResources().getString(R.string.tip_text_26));
            ((TextView) dialog.findViewById(R.id.bottom_welcome_text_0)).setText(getResources().getString(R.string.tip_text_27));
            ((TextView) dialog.findViewById(R.id.bottom_welcome_text_1)).setText(getResources().getString(R.string.tip_text_28));
            ((TextView) dialog.findViewById(R.id.bottom_welcome_text_2)).setText(getResources().getString(R.string.tip_text_29));
            ((TextView) dialog.findViewById(R.id.bottom_welcome_text_3)).setText(getResources().getString(R.string.tip_text_30));
            // The page counter starts at {0} and is handed to the listener together with the
            // image, title, tip text and scroll view it works on.
            nextText.setOnClickListener(new TipClickListener(this, new int[]{0}, dialog, (ImageView) dialog.findViewById(R.id.bottom_welcome_image_0), titleText, tipText, tip1Count, preferences.edit(), (ScrollView) dialog.findViewById(R.id.bottom_welcome_scroll_view), tip0Count, 2));
            CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT), dialog).windowAnimations = R.style.DialogAnimation;
            // Bottom gravity places the sheet along the lower screen edge.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        // Back presses are handled by BackPressCallback, which is enabled and given the code 9.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, true, 9));
    }

    /**
     * Tints the screen with the chosen theme's two accent colours and the day or night surface,
     * and attaches the press listeners.
     */
    public final void applyThemeColors() {
        // The resource name is built from the theme index; index 2 looks up theme_color_2_1 and
        // theme_color_2_2.
        colorStates[1] = ViewUtils.fillingColorStates(this, getResources().getIdentifier("theme_color_" + themeColorIndex + "_1", "color", getPackageName()));
        colorStates[2] = ViewUtils.fillingColorStates(this, getResources().getIdentifier("theme_color_" + themeColorIndex + "_2", "color", getPackageName()));
        colorStates[0] = ViewUtils.fillingColorStates(this, dayMode ? R.color.theme_white_1 : R.color.theme_black_1);
        // Keys and icons share one text colour: black by day, white by night.
        int textColor = getResources().getColor(dayMode ? R.color.black : R.color.white);
        mainLayout.setBackgroundTintList(ViewUtils.fillingColorStates(this, dayMode ? R.color.theme_white_0 : R.color.theme_black_0));
        int[] keyIds = {R.id.keyboard_button_0, R.id.keyboard_button_1, R.id.keyboard_button_2, R.id.keyboard_button_3, R.id.keyboard_button_4, R.id.keyboard_button_5, R.id.keyboard_button_6, R.id.keyboard_button_7, R.id.keyboard_button_8, R.id.keyboard_button_9,
                R.id.keyboard_button_10, R.id.keyboard_button_11, R.id.keyboard_button_12, R.id.keyboard_button_13, R.id.keyboard_button_14, R.id.keyboard_button_15, R.id.keyboard_button_16, R.id.keyboard_button_17, R.id.keyboard_button_18};
        // The loop tints 19 keys; the index decides the tint, so the order of keyIds must match
        // the keypad layout.
        for (int i = 0; i < keyIds.length; i++) {
            Button button = (Button) findViewById(keyIds[i]);
            // The operator keys take the main accent and the equal key the second accent.
            button.setBackgroundTintList(i == 3 ? colorStates[2] : (i == 7 || i == 8 || i == 12 || i == 13) ? colorStates[1] : colorStates[0]);
            button.setTextColor(textColor);
            // Every key gets a FillingTouchListener with code 0.
            button.setOnTouchListener(new FillingTouchListener(this, 0));
        }
        int[] imageIds = {R.id.keyboard_image_0, R.id.top_bar_button_0, R.id.top_bar_button_1, R.id.top_bar_button_2};
        for (int i = 0; i < imageIds.length; i++) {
            ImageView imageView = (ImageView) findViewById(imageIds[i]);
            imageView.setImageTintList(ColorStateList.valueOf(textColor));
            // The keypad icon gets code 1 and the three top bar buttons code 2.
            imageView.setOnTouchListener(new FillingTouchListener(this, i == 0 ? 1 : 2));
        }
        ((TextView) findViewById(R.id.title_non_text)).setBackgroundTintList(colorStates[1]);
    }

    public final void playButtonFeedback() {
        if (buttonSoundEnabled) {
            // A new MediaPlayer is created on every press; a task holding it is posted 200 ms
            // later.
            MediaPlayer player = MediaPlayer.create(this, R.raw.button_click_sound);
            player.start();
            new Handler(Looper.getMainLooper()).postDelayed(new ShareScreenshotTask(this, player, 5), 200);
        }
        if (buttonVibrationEnabled) {
            // FLAG_IGNORE_GLOBAL_SETTING lets the key vibrate even when haptic feedback is turned
            // off in the system settings.
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    public final void requestStoragePermission() {
        // WRITE_EXTERNAL_STORAGE is requested only up to API 28; later versions need none.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            // Stays false until onRequestPermissionsResult reports the answer.
            animating = false;
            // 100 is the request code sent with this request.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        } else {
            animating = true;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // True only when the first result is a grant; an empty result array, as after a cancelled
        // request, gives false.
        animating = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Inserts value at the cursor of the focused field and clears the shown results.
     */
    public final void appendInput(String value) {
        playButtonFeedback();
        // If several fields report focus, the last one wins; if none does, the previous index is
        // kept.
        for (int i = 0; i < allFields.length; i++) {
            if (allFields[i].isFocused()) {
                selectedFieldIndex = i;
            }
        }
        EditText field = allFields[selectedFieldIndex];
        // A negative selection start means no cursor position, so the value is appended at the
        // end.
        int cursor = field.getSelectionStart() < 0 ? field.length() : field.getSelectionStart();
        String text = field.getText().toString();
        // For example, text "12" with the cursor at 1 and value "5" becomes "152", and the cursor
        // moves to 2, just after the inserted value.
        field.setText(text.substring(0, cursor) + value + text.substring(cursor));
        field.setSelection(cursor + value.length());
        // Any edit clears the results, so no shown result can be out of step with the inputs.
        clearResults();
    }

    public final void clearResults() {
        firstResultText.setText("");
        secondResultText.setText("");
        thirdResultText.setText("");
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

    public void zerobutton_push(View view) { appendInput(getResources().getString(R.string.zeroText)); }

    public void doublezerobutton_push(View view) { appendInput(getResources().getString(R.string.doublezerotext)); }

    public void dotbutton_push(View view) { appendInput(getResources().getString(R.string.decimalText)); }

    public void plusbutton_push(View view) { appendInput(getResources().getString(R.string.addText)); }

    public void minusbutton_push(View view) { appendInput(getResources().getString(R.string.subtractText)); }

    public void multiplybutton_push(View view) { appendInput(getResources().getString(R.string.multiplyText)); }

    public void dividebutton_push(View view) { appendInput(getResources().getString(R.string.divideText)); }

    public void backspacebutton_push(View view) {
        playButtonFeedback();
        for (int i = 0; i < allFields.length; i++) {
            if (allFields[i].isFocused()) {
                selectedFieldIndex = i;
            }
        }
        EditText field = allFields[selectedFieldIndex];
        int cursor = field.getSelectionStart() < 0 ? field.length() : field.getSelectionStart();
        // With the cursor at 0 nothing is removed, but the results are still cleared.
        if (cursor > 0) {
            String text = field.getText().toString();
            // One character before the selection start is removed; "152" with the cursor at 2
            // becomes "12", and the cursor moves to 1.
            field.setText(text.substring(0, cursor - 1) + text.substring(cursor));
            field.setSelection(cursor - 1);
        }
        clearResults();
    }

    public void allClrearbutton_push(View view) {
        playButtonFeedback();
        // Every field is emptied, including the hidden dimension rows; an empty field later reads
        // as 0, or as 1 for the quantity.
        for (EditText field : allFields) {
            field.setText("");
        }
        clearResults();
    }

    /**
     * The value of the field: empty counts as emptyValue, and a field holding an expression such
     * as "2×3" is evaluated and written back.
     */
    public final double readField(EditText field, double emptyValue) {
        // Commas are stripped so a formatted result such as "1,234.5" reads back as 1234.5.
        String text = field.getText().toString().replace(",", "");
        if (text.length() == 0) {
            return emptyValue;
        }
        // Any operator sign sends the text to the evaluator; this includes a leading minus such as
        // "-5".
        if (text.matches(".*[÷×*/+-].*")) {
            // × and ÷ are rewritten to * and / before evaluation.
            double value = new ExpressionEvaluator(text.replace("×", "*").replace("÷", "/")).evaluate();
            // The result is written back in formatted form, so "2×3" becomes "6" in the field.
            field.setText(formatNumber(value));
            return value;
        }
        // Text that is not a number, such as "1.2.3", throws NumberFormatException, which
        // equal_button catches.
        return Double.parseDouble(text);
    }

    public final String formatNumber(double value) {
        // Shows at most two decimals with comma grouping; US symbols keep "." as the decimal point
        // in any locale, so 1234.567 gives "1,234.57" and 2.5 gives "2.5".
        return new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    /**
     * Volume of one pit or trench of the chosen shape, from its dimensions in metres.
     */
    public final double shapeVolume(double[] d) {
        switch (fillingArea) {
            case 1:
                // Circle area π/4 × D² times depth; a 2 m diameter and 1 m depth give about 3.1416
                // m³.
                return Math.PI / 4 * d[0] * d[0] * d[1];
            case 2:
                // The average of the two widths times depth times length; widths 2 and 1, depth
                // 1.5 and length 10 give 22.5 m³.
                return (d[0] + d[1]) / 2 * d[2] * d[3];
            case 3:
                // A triangular section, half of width times depth, times the length.
                return d[0] * d[1] / 2 * d[2];
            case 4:
                // Frustum volume π × depth / 12 × (D1² + D1·D2 + D2²); with equal diameters it
                // reduces to a cylinder.
                return Math.PI * d[2] / 12 * (d[0] * d[0] + d[0] * d[1] + d[1] * d[1]);
            case 5:
                // The ring area π/4 × (outer² − inner²) times depth.
                return Math.PI / 4 * (d[0] * d[0] - d[1] * d[1]) * d[2];
            default:
                // Also covers index 0; entries past the shape's field count stay 0 in d.
                return d[0] * d[1] * d[2];
        }
    }

    /**
     * Filling volume = shape volume × quantity (1 when empty); trips = volume ÷ trip volume,
     * rounded up; cost = price × trips, or price × volume when the price is per volume.
     */
    public void equal_button(View view) {
        playButtonFeedback();
        try {
            double[] dimensions = new double[4];
            // Only the fields this shape uses are read; the other entries of dimensions stay 0.
            for (int i = 0; i < fieldCounts[fillingArea]; i++) {
                // Each value is scaled by its spinner's metre factor; 250 with cm selected gives
                // 2.5 m. An empty field reads as 0, which makes the volume 0.
                dimensions[i] = readField(inputFields[i], 0) * LENGTH_TO_M[spinners[i].getSelectedItemPosition()];
            }
            // An empty quantity counts as 1.
            double volume = shapeVolume(dimensions) * readField(firstValueInput, 1);
            // The trip volume is converted to m³ so it can be compared with the filling volume.
            double tripVolume = readField(firstField, 0) * VOLUME_TO_M3[firstSpinner.getSelectedItemPosition()];
            double price = readField(inputFieldF, 0);
            // Runs after every field has been read, so expressions in the fields are already
            // replaced by their results even when the toast stops the calculation.
            if (volume <= 0) {
                Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT).show();
                return;
            }
            // The count is rounded up: 22.5 m³ with 6 m³ trips gives 3.75, shown as 4. An empty or
            // zero trip volume gives 0 trips.
            double trips = tripVolume > 0 ? Math.ceil(volume / tripVolume) : 0;
            int priceUnit = priceSpinner.getSelectedItemPosition();
            // Price unit 0 is a price per trip. Other units are a price per m³, ft³ or yd³, so the
            // volume is divided into that unit; 10 per ft³ for 1 m³ costs about 353.15.
            double cost = priceUnit == 0 ? price * trips : price * volume / PRICE_VOLUME_TO_M3[priceUnit];
            // The volume is shown in the output unit; 22.5 m³ with yd³ selected gives "29.43".
            firstResultText.setText(formatNumber(volume / VOLUME_TO_M3[secondSpinner.getSelectedItemPosition()]));
            secondResultText.setText(formatNumber(trips));
            thirdResultText.setText(formatNumber(cost));
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Invalid input", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Child 0 is the selected item view; it can be null before layout, so it is recoloured
        // only when present.
        if (parent.getChildAt(0) != null) {
            ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(dayMode ? R.color.black : R.color.white));
        }
        Spinner[] allSpinners = {spinners[0], spinners[1], spinners[2], spinners[3], firstSpinner, priceSpinner, secondSpinner};
        SharedPreferences.Editor editor = preferences.edit();
        for (int i = 0; i < allSpinners.length; i++) {
            // The changed spinner is found by identity, and its position is stored under its own
            // index.
            if (allSpinners[i] == parent) {
                editor.putInt("filling_spinner_id_" + i, position);
            }
        }
        editor.apply();
        // Changing a unit clears the results; setSelection in onCreate also leads here, which
        // writes the restored positions back.
        clearResults();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    public void clipboard_button(View view) {
        playButtonFeedback();
        // Only the volume is copied, with its grouping commas removed.
        if (firstResultText.length() != 0) {
            String clipboard = firstResultText.getText().toString().replace(",", "");
            ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", clipboard));
            Toast.makeText(this, clipboard + "\nCopied to clipboard", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT).show();
        }
    }

    public void keyboarddownbutton_push(View view) {
        playButtonFeedback();
        // The keypad is hidden, not removed, so keyupdownbutton_push can show it again.
        tableLayout.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View view) {
        playButtonFeedback();
        tableLayout.setVisibility(View.VISIBLE);
    }

    public void seconddiscount_button(View view) {
        // Plays the press feedback only.
        playButtonFeedback();
    }

    public void opendevloperpagebutton_push(View view) {
        playButtonFeedback();
        // The page address comes from the devloperpage string; this screen is finished after
        // starting it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage))));
        finish();
    }

    public void back_button(View view) {
        playButtonFeedback();
        // When no purchase is stored and showAdBreak returns true, the ad is shown and this method
        // starts no navigation.
        isPurchased = preferences.getBoolean("alreadypurchased_st", false);
        if (isPurchased || !showAdBreak()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    public void share_text_image_pdf(View view) {
        playButtonFeedback();
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);
        // Codes 2, 3 and 4 share text, image and pdf.
        dialog.findViewById(R.id.text_share_layout).setOnClickListener(new EngineerShareClickListener(this, dialog, 2));
        dialog.findViewById(R.id.image_share_layout).setOnClickListener(new EngineerShareClickListener(this, dialog, 3));
        dialog.findViewById(R.id.pdf_share_layout).setOnClickListener(new EngineerShareClickListener(this, dialog, 4));
        CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT), dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void open_fav_bottom_dialog(View view) {
        playButtonFeedback();
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_favourite_setup);
        TextView resetText1 = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView resetText2 = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        resetText1.setBackgroundTintList(colorStates[2]);
        resetText2.setBackgroundTintList(colorStates[2]);
        // Code 0 stores this screen in favourite slot 1, code 1 in slot 2.
        resetText1.setOnClickListener(new EngineerShareClickListener(this, dialog, 0));
        resetText2.setOnClickListener(new EngineerShareClickListener(this, dialog, 1));
        // The index cycles 0, 1, 2, 3 and back to 0: a stored 3 becomes 4, which wraps to 0, and
        // an unset value shows animation 2 first.
        int randomNumber = preferences.getInt("favourite_setup_random_anim_st", 0) + 1;
        if (randomNumber > 3) {
            randomNumber = 0;
        }
        // The next index is stored so the next sheet shows the following animation.
        ScreenHelpers.putIntAndApply(preferences, "favourite_setup_random_anim_st", randomNumber);
        int[] animations = {R.raw.animation_lottie_1, R.raw.animation_lottie_2, R.raw.animation_lottie_3, R.raw.animation_lottie_4};
        ((LottieAnimationView) dialog.findViewById(R.id.favourite_lottie_anim)).setAnimation(animations[randomNumber]);
        CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT), dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Today's date in the stored date format (3, dd/MM/yyyy, by default).
     */
    public final String formatToday() {
        String[] patterns = {"dd MMM yyyy", "MMM dd yyyy", "MMM dd,yyyy", "dd/MM/yyyy", "MM/dd/yyyy", "dd.MM.yyyy", "dd-MM-yyyy", "yyyy-MM-dd"};
        int format = preferences.getInt("date_format_selected_st", 3);
        // A stored index outside the eight patterns yields an empty string.
        if (format < 0 || format >= patterns.length) {
            return "";
        }
        // Locale.ENGLISH keeps the month names in English whatever the device locale.
        return new SimpleDateFormat(patterns[format], Locale.ENGLISH).format(Calendar.getInstance().getTime());
    }

    /**
     * Pads the screen by the measured banner height when it differs from the stored one.
     */
    public static void updateBannerPadding(Engineer_filling activity) {
        // Padding and storage change only when the measured height differs from the stored one, so
        // the next onCreate starts with the right padding.
        if (activity.savedBannerHeight != activity.bannerHeight) {
            activity.savedBannerHeight = activity.bannerHeight;
            activity.mainLayout.setPadding(0, Math.round(activity.bannerHeight), 0, 0);
            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putFloat("banner_height_st", activity.savedBannerHeight);
            editor.apply();
        }
    }

    /**
     * Retries the banner while the screen is shown and none has loaded, at most 16 times.
     */
    public static void loadBannerAd(Engineer_filling activity) {
        // Nothing happens while the layout is off screen, after the count passes 15 or while a
        // load is running.
        if (!activity.mainLayout.isShown() || activity.bannerRetryCount > 15 || activity.bannerLoading) return;
        activity.bannerRetryCount++;
        // The old banner is hidden while the new request loads.
        activity.adView.setVisibility(View.INVISIBLE);
        activity.adView.loadAd(new AdRequest(new AdRequest.Builder()));
        activity.adView.setAdListener(new EngineerFillingBannerTask(activity, 1));
    }

    /**
     * Retries the interstitial while the screen is shown and no load is in progress, at most 21
     * times.
     */
    public static void loadInterstitialAd(Engineer_filling activity) {
        // Same guard as loadBannerAd, with a limit of 20 on the attempt count and the
        // interstitialLoading flag.
        if (!activity.mainLayout.isShown() || activity.interstitialLoadAttempts > 20 || activity.interstitialLoading) return;
        activity.interstitialLoadAttempts++;
        InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitialid), new AdRequest(new AdRequest.Builder()), new EngineerFillingAdCallback(activity, 1));
    }

    /**
     * Shows the waiting sheet and the interstitial when one is loaded; false when none is ready.
     */
    public final boolean showAdBreak() {
        // With no interstitial, false sends back_button straight to MainActivity.
        if (interstitialAd == null) {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
        adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adBreakDialog.setContentView(R.layout.bottom_ad_break);
        // Not cancelable, so a back press cannot dismiss the sheet while the ad opens.
        adBreakDialog.setCancelable(false);
        adBreakDialog.show();
        Window window = adBreakDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the layout's own shape show.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
        window.setGravity(Gravity.BOTTOM);
        // The interstitial opens over the sheet just shown.
        interstitialAd.show(this);
        return true;
    }
}
