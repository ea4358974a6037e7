/*
 * A stopwatch screen. The start/stop button runs a timer measured with
 * SystemClock.elapsedRealtime. A second button records laps while the timer runs and resets
 * everything while it is stopped. A 10 ms tick posted on the main-thread handler refreshes the
 * total and current-lap displays. Elapsed time is not added up tick by tick: on resume, startTime
 * and lapStartTime are moved back by the stored paused amounts, so each refresh is just now minus
 * a base. onCreate must call applyTheme after the views are found, because that pass fills
 * themeTints, themeColors and themeFlags, which the timer, lap and dialog methods read to pick
 * tints and black or white text.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.base.BaseActivity;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import app.listeners.ViewHelpers;


import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;


import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.ScreenHelpers;


import app.listeners.StopwatchAdListener;
import app.listeners.StopwatchAdCallback;
import app.listeners.ShareOptionClickListener;
import app.listeners.StopwatchTouchListener;
import app.listeners.ExportTask;
import app.listeners.BackPressCallback;
import app.listeners.EmptyCallback;
import app.listeners.StopwatchRunnable;
import app.listeners.StopwatchTextUpdater;
import app.listeners.ScreenshotSaver;
import app.listeners.CalcHelpers;
import app.util.ExportUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;


import org.joda.time.DateTime;



/**
 * Fields are public, and several helpers are static methods that take the activity as an argument.
 * This lets objects built with `this` and a small integer code (the ad callbacks, touch listeners,
 * runnables and click listeners) read and change this state from outside the class. When the
 * stored purchase flag is false, onCreate also sets up an adaptive banner and an interstitial. The
 * static helpers further down retry those loads, pad the layout under the banner and show an
 * ad-break dialog before the screen is left.
 */
public class Tool_stopwatch extends BaseActivity {

    public RelativeLayout mainLayout;
    public ScrollView scrollView;
    public FrameLayout bannerContainer;
    /**
     * Created only when the stored purchase flag is false. Otherwise it stays null, and
     * reloadBanner, which dereferences it, must not be reached in that case.
     */
    public AdView bannerAdView;
    /**
     * Nothing in this class assigns this field. showAdBreak treats null as "no interstitial
     * ready", so the back button then navigates directly.
     */
    public InterstitialAd interstitialAd;
    /**
     * Default read for the favourite-dialog animation counter. With nothing stored, the first
     * opening computes 0 + 1 and shows the second animation.
     */
    public static final int DEFAULT_INT = 0;
    /**
     * Height of the adaptive banner in pixels, taken from the AdSize chosen in onCreate.
     * updateBannerPadding compares it with lastBannerHeight to decide whether the layout padding
     * needs to change.
     */
    public float bannerHeight = 0;
    /**
     * Banner height currently applied as top padding on mainLayout. It is persisted under
     * banner_height_st, so the next onCreate can reserve the space before any ad has loaded. It is
     * forced to 0 when the purchase flag is set.
     */
    public float lastBannerHeight = 0;
    /**
     * Number of banner reloads already issued by reloadBanner. It starts at 0 and is capped there
     * by the check against 15.
     */
    public int bannerLoadCount = 0;
    /**
     * Read by reloadBanner to stop retrying once a banner is present. No method in this class sets
     * it.
     */
    public boolean bannerAdLoaded = false;
    /**
     * Counts interstitial reload attempts made by reloadInterstitial, which stops once the count
     * exceeds 20.
     */
    public int interstitialLoadCount = 0;

    /**
     * Written only by requestStoragePermission. It is true on Android 10 and above, or when the
     * permission is already held, and false right after a request is issued.
     */
    public boolean storagePermissionGranted = false;
    /**
     * Loaded from preferences in onCreate (sound defaults to on, vibration to off).
     * playClickFeedback reads both flags on every button press.
     */
    public boolean buttonSoundEnabled = false;
    public boolean buttonVibrationEnabled = false;

    /**
     * When true, the code paints white panels with black text and sets the light status and
     * navigation bar flags. When false, it keeps the layout's own colors. Loaded from
     * dayornight_st, default false.
     */
    public boolean darkMode = true;
    /**
     * Palette number, expected in 0..59, which applyTheme maps to a pair of color resources. The
     * stored default is 2. Any other value leaves the tints null and the colors 0.
     */
    public int themeColorIndex = 0;
    /**
     * Slots 1 and 2 hold the palette's two tints, which decide button, title, dialog and lap-view
     * backgrounds. Slot 0 is set to a white tint only in darkMode.
     */
    public final ColorStateList[] themeTints = new ColorStateList[3];
    /**
     * Integer versions of the same two palette colors. Slot 1 colors the ring while running; slot
     * 2 is the end color of the paused-state blink.
     */
    public final int[] themeColors = new int[3];
    /**
     * Text contrast switches paired with the palette: slot 0 belongs to surfaces tinted with
     * themeTints[1], slot 1 to those tinted with themeTints[2]. true means the mode's usual text
     * (black in darkMode, white otherwise); false swaps it. Both start true, and applyTheme only
     * ever clears them, so a flag once cleared stays false for this activity instance.
     */
    public final boolean[] themeFlags = {true, true};
    /**
     * Checked by reloadInterstitial to avoid starting a second load while one is in flight. No
     * method in this class sets it.
     */
    public boolean interstitialLoading = false;

    public SharedPreferences prefs;

    /**
     * Panel behind the current-lap text. It stays hidden until the first lap, is tinted with slot
     * 1 while running and slot 2 while paused, and is hidden again on reset.
     */
    public View lapTimerView;

    public TextView timerText;
    public TextView currentLapText;

    /**
     * The lap/reset and start/stop buttons. These are the same views as controlButtons[0] and
     * controlButtons[1], so recoloring through either reference affects the same widget.
     */
    public Button lapResetButton;
    public Button startStopButton;

    /**
     * Ring around the timer. It is transparent while idle, themeColors[1] while running, and
     * blinks toward themeColors[2] while paused.
     */
    public RingView ringView;
    /**
     * Recreated each time the timer is stopped through startTimer. onDestroy cancels whichever
     * instance is current at that point.
     */
    public ValueAnimator colorAnimator;

    public LinearLayout lapLayout;

    /**
     * Gates the tick loop in scheduleTick and decides whether the lap/reset button records a lap
     * (true) or resets (false).
     */
    public boolean timerRunning = false;
    /**
     * Zero means no lap recorded yet. The first lap shows the total time, later laps the interval
     * since the previous lap, and updateDisplay adds the lap readout only once this is above zero.
     */
    public int lapCount = 0;
    /**
     * Created once in onCreate and reused by showAdBreak, which fills it with the ad-break layout
     * before showing the interstitial.
     */
    public Dialog adBreakDialog;
    // Timer variables
    public Handler handler = new Handler();
    /**
     * Base for the total: while running, elapsed total = elapsedRealtime() - startTime.
     * elapsedRealtime keeps counting during deep sleep and ignores wall-clock changes, so the
     * timer does not jump when the user edits the time.
     */
    public long startTime = 0;
    /**
     * Base for the current lap. Each lap moves it to the moment of the tap, and resume shifts it
     * back by pausedLapElapsed.
     */
    public long lapStartTime = 0;

    // Color constants
    public int blackColor, whiteColor;
    /**
     * Identifier of this tool in the favourites scheme. If it matches either stored favourite
     * slot, onCreate fills the star icon.
     */
    public int selectedActivityNumber = 0;
    public int firstFavouriteButton = 0;
    /**
     * Index 0 is the lap/reset button and index 1 the start/stop button. applyTheme loops over
     * both, while the timer methods recolor only index 1.
     */
    public final Button[] controlButtons = new Button[2];

    /**
     * Lap section holder. Hidden at start, shown on the first lap and hidden again by reset.
     */
    public LinearLayout pdfPartLayout;
    /**
     * Number and formatted time of the most recent lap. They are written just before use, and both
     * the text log and the new table row read them.
     */
    public String lapNumber;
    public String lapTimeText;
    /**
     * False until the first lap row is added. It selects what the third column of a new row shows,
     * and reset clears it.
     */
    public boolean hasLaps = false;

    // Save paused timer state
    public long pausedElapsed = 0;
    public long pausedLapElapsed = 0;

    /**
     * Text log built line by line on each lap from the previous log, the lap number and the lap
     * time.
     */
    public String lapLog = "";

    /**
     * Duration in milliseconds of the press-scale animation in scaleView. applyTheme overwrites it
     * from scale_animation_speed_st, which also defaults to 50.
     */
    public int scaleAnimationSpeed = 50;
    /**
     * Scale factor for pressed views. applyTheme overwrites it from scale_down_value_st with
     * default 0.9, so 0.85 applies only before that call.
     */
    public float scaleDownValue = 0.85f;

    public Tool_stopwatch() {
        new ArrayList<>();
    }

    @SuppressLint({"MissingInflatedId", "ClickableViewAccessibility"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Setup order matters. Ads are configured first, then views are looked up, then darkMode
        // and the palette index are loaded and applyTheme runs. applyTheme dereferences
        // controlButtons, timerText, currentLapText, mainLayout and scrollView, so it must stay
        // after those lookups.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_stopwatch);

        // Keeps the soft keyboard hidden when the screen opens, since nothing here takes text
        // input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mainLayout = findViewById(R.id.mainlayout);

        bannerContainer = findViewById(R.id.bannerContianer);

        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // Banner and interstitial are only set up when the purchase flag is false. Otherwise
        // bannerAdView stays null and no ad request is made.
        if (!prefs.getBoolean("alreadypurchased_st", false)) {

            // SDK initialization with an EmptyCallback built with code 5. The banner is created
            // right after, without waiting for initialization to finish.
            MobileAds.initialize(this, new EmptyCallback(5));
            bannerAdView = new AdView(this);
            bannerAdView.setAdUnitId(getString(R.string.banneradsid));

            // The helper receives the container and the new AdView and returns the request builder
            // used to build the banner's first request.
            AdRequest.Builder adRequestBuilder = CalcHelpers.addContainerView(bannerContainer, bannerAdView);

            AdRequest adRequest = new AdRequest(adRequestBuilder);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = CalcHelpers.displayMetricsOf(display);

            // Converts the screen width from pixels to dp for the adaptive size, truncating toward
            // zero. For example, 1080 px at density 2.625 gives 411.43, so 411 dp.
            float widthPixels = (float) outMetrics.widthPixels;
            float density = (float) outMetrics.density;

            int adWidth = (int) (widthPixels / density);

            // Anchored adaptive size for the current orientation at that width. Its pixel height
            // is kept in bannerHeight for the padding logic.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            bannerAdView.setAdSize(adSize);
            bannerHeight = adSize.getHeightInPixels(this);

            // The banner stays invisible while it loads. A StopwatchAdCallback with code 0 is
            // attached as its listener.
            bannerAdView.setVisibility(View.INVISIBLE);
            bannerAdView.loadAd(adRequest);
            bannerAdView.setAdListener(new StopwatchAdCallback(this, 0));

            // The interstitial is requested only when no_adv_enabled_st is false. Its result goes
            // to a StopwatchAdListener with code 0.
            if (!getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false)) {
                AdRequest.Builder adRequestBuilder2 = new AdRequest.Builder();
                AdRequest adRequest2 = new AdRequest(adRequestBuilder2);
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), adRequest2, new StopwatchAdListener(this, 0));
            }

        }

        // Created here so showAdBreak can fill and show it later without building a new dialog.
        adBreakDialog = new Dialog(this);
        String comma = getResources().getString(R.string.comma);

        scrollView = findViewById(R.id.srv_buttonconsist);

        // Lap-related views start hidden. lap_timer_and_reset makes them visible on the first lap
        // and hides them again on reset.
        lapTimerView = findViewById(R.id.lap_timer_view);
        lapTimerView.setVisibility(View.GONE);

        LinearLayout mainLinearLayout = findViewById(R.id.share_all_linear_layout);

        currentLapText = findViewById(R.id.current_lap_time);
        currentLapText.setVisibility(View.GONE);

        controlButtons[0] = findViewById(R.id.b_lap_reset);
        controlButtons[1] = findViewById(R.id.b_start_Stop);

        timerText = findViewById(R.id.timerTextView);
        startStopButton = findViewById(R.id.b_start_Stop);
        lapResetButton = findViewById(R.id.b_lap_reset);
        // The lap/reset button starts blank and invisible. The reset path therefore cannot be
        // reached until the timer has been started at least once.
        lapResetButton.setText(getResources().getString(R.string.empty));
        lapResetButton.setVisibility(View.INVISIBLE);

        ringView = findViewById(R.id.circularRing);

        // Configured as a 500 ms blink that reverses forever. No update listener is added here,
        // and the stop branch of startTimer replaces this instance with one driven by the theme
        // color.
        colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), Color.BLUE, Color.TRANSPARENT);
        colorAnimator.setDuration(500); // ms
        colorAnimator.setRepeatCount(ValueAnimator.INFINITE);
        colorAnimator.setRepeatMode(ValueAnimator.REVERSE);

        pdfPartLayout = findViewById(R.id.pdf_part_1);

        lapLayout = findViewById(R.id.lap_layout_add);

        // Initialize the layout hide
        pdfPartLayout.setVisibility(View.GONE);

        // Initialize lap number
        lapNumber = "0";
        lapTimeText = "0";
        // Initialize colors
        blackColor = getResources().getColor(R.color.black);
        whiteColor = getResources().getColor(R.color.theme_white_0);

        // Idle state: the ring is drawn transparent until the first start.
        ringView.setRingColor(Color.TRANSPARENT);

        // selected activity selected item
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // Reads the tool's own number and the two favourite slots (defaults 0, 233 and 198). The
        // star is filled when either slot equals the tool's number.
        selectedActivityNumber = prefs.getInt("activity_number_selected_st", 0);
        firstFavouriteButton = prefs.getInt("1_favourite_button_st", 233);
        int secondFavouriteButton = prefs.getInt("2_favourite_button_st", 198);
        if ((firstFavouriteButton == selectedActivityNumber) || (secondFavouriteButton == selectedActivityNumber)) {
            ImageView star = findViewById(R.id.top_bar_button_2);
            star.setImageResource(R.drawable.star_fill);
        }

        boolean alreadyPurchased = prefs.getBoolean("alreadypurchased_st", false);
        // Reuses the banner height saved by an earlier visit as top padding, so content starts
        // below the banner area before the new ad arrives. When the purchase flag is set, the
        // stored height is ignored.
        if (!alreadyPurchased) {
            lastBannerHeight = prefs.getFloat("banner_height_st", 0);
            if (lastBannerHeight != 0) {
                mainLayout.setPadding(0, Math.round(lastBannerHeight), 0, 0);
                int margin = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        5,
                        getResources().getDisplayMetrics()
                );
                TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.MATCH_PARENT
                );
                layoutParams.weight = 1.15f;
                layoutParams.setMargins(margin, 0, margin, margin);
            }
        } else {
            lastBannerHeight = 0;
        }

        // darkMode and themeColorIndex must be loaded before applyTheme, because both of its
        // switches and all of its color choices branch on them.
        darkMode = prefs.getBoolean("dayornight_st", false);
        themeColorIndex = prefs.getInt("theme_color_store_st", 2);
        applyTheme();

        boolean commaAllowed = prefs.getBoolean("commaallow_st", true);
        int numberFormatSelected = prefs.getInt("numberformat_st", 1);
        // Feedback switches used by playClickFeedback. Sound defaults to on and vibration to off.
        buttonSoundEnabled = prefs.getBoolean("buttonsound_st", true);
        buttonVibrationEnabled = prefs.getBoolean("buttonvibration_st", false);
        int totalAppUse = prefs.getInt("totalappuse_st", 1);
        boolean reviewAlreadyDone = prefs.getBoolean("reviewdone_st", false);
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            int upgradePro = prefs.getInt("upgpro_st", 2);
        }
        // Replaces the field's initial handler with one bound explicitly to the main looper.
        // scheduleTick posts its 10 ms ticks on this handler, and onDestroy clears it.
        handler = new Handler(Looper.getMainLooper());
        // Back presses are routed to a BackPressCallback built with code 8, tied to this
        // activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 8));
    }

    /**
     * Bottom sheet for favourite setup. It tints the title and two option buttons from the
     * palette, picks their text colors from darkMode and themeFlags, hands the two options to
     * ShareOptionClickListener codes 0 and 1 with the dialog, and rotates through four Lottie
     * animations.
     */
    public void open_fav_bottom_dialog(View view) {
        playClickFeedback();

        final Dialog mFav_Dialog = new Dialog(this);
        mFav_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mFav_Dialog.setContentView(R.layout.bottom_favourite_setup);

        LinearLayout mainLayout = mFav_Dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView favouriteFirstButton = mFav_Dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView favouriteSecondButton = mFav_Dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView favouriteThirdButton = mFav_Dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView favouriteSetupTitle = mFav_Dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View favouriteSetupView = mFav_Dialog.findViewById(R.id.favourite_setup_view);

        ColorStateList themeColorTintType1 = themeTints[1];
        ColorStateList themeColorTintType2 = themeTints[2];

        // The two option buttons take palette slot 2 and so follow themeFlags[1]. The title and
        // the decorative view take slot 1 and follow themeFlags[0], the same pairing the timer
        // buttons use.
        favouriteSecondButton.setBackgroundTintList(themeColorTintType2);
        favouriteThirdButton.setBackgroundTintList(themeColorTintType2);
        favouriteSetupTitle.setBackgroundTintList(themeColorTintType1);

        favouriteSetupView.setBackgroundTintList(themeColorTintType1);

        // darkMode: the sheet is tinted white and text goes black. When a flag is false, the
        // matching text keeps the layout's own color instead of being set here.
        if (darkMode) {
            int colorThemeBlack = getResources().getColor(R.color.black);

            favouriteFirstButton.setTextColor(getResources().getColor(R.color.black));
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

            if (themeFlags[0]) {
                favouriteSetupTitle.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            }
            if (themeFlags[1]) {
                favouriteSecondButton.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                favouriteThirdButton.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            }
        } else {
            int colorThemeWhite = getResources().getColor(R.color.white);
            ColorStateList textColor;
            textColor = ColorStateList.valueOf(getResources().getColor(R.color.black));

            ColorStateList textColorWhite;
            textColorWhite = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.white);

            if (themeFlags[0]) {
                favouriteSetupTitle.setTextColor(textColorWhite);
            } else {
                favouriteSetupTitle.setTextColor(textColor);
            }
            if (themeFlags[1]) {
                favouriteThirdButton.setTextColor(textColorWhite);
                favouriteSecondButton.setTextColor(textColorWhite);
            } else {
                favouriteThirdButton.setTextColor(textColor);
                favouriteSecondButton.setTextColor(textColor);
            }
        }

        favouriteSecondButton.setOnClickListener(new ShareOptionClickListener(this, mFav_Dialog, 0));
        favouriteThirdButton.setOnClickListener(new ShareOptionClickListener(this, mFav_Dialog, 1));

        final LottieAnimationView animationView = mFav_Dialog.findViewById(R.id.favourite_lottie_anim);
        // Cycles 1, 2, 3, then wraps to 0. For example, stored 3 gives 4, which becomes 0 and
        // shows the first animation. Stored values below -1 match no case and leave the default
        // animation in place.
        int randomAnimNumber = prefs.getInt("favourite_setup_random_anim_st", DEFAULT_INT) + 1;
        if ((randomAnimNumber > 3)) {
            randomAnimNumber = 0;
        }

        // Saved before the switch, so the next opening moves on in the cycle.
        ScreenHelpers.putIntAndApply(prefs, "favourite_setup_random_anim_st", randomAnimNumber);
        switch (randomAnimNumber) {
            case 0: {
                animationView.setAnimation(R.raw.animation_lottie_1);
                break;
            }
            case 1: {
                animationView.setAnimation(R.raw.animation_lottie_2);
                break;
            }
            case 2: {
                animationView.setAnimation(R.raw.animation_lottie_3);
                break;
            }
            case 3: {
                animationView.setAnimation(R.raw.animation_lottie_4);
                break;
            }
        }

        // -1 is MATCH_PARENT for the width, and the height wraps its content. The background
        // helper returns the window attributes, whose enter/exit animation style is set in the
        // same statement.
        Window window = CalcHelpers.showDialogWindow(mFav_Dialog, -1, ViewGroup.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(0, window, mFav_Dialog).windowAnimations = R.style.DialogAnimation;

        // Anchored to the bottom of the screen so the dialog behaves as a bottom sheet.
        mFav_Dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Leaving the screen. With the purchase flag set, it starts MainActivity and finishes at once.
     * Otherwise it first tries showAdBreak. Only when that returns false does this method navigate
     * itself; on true, navigation is not started here.
     */
    public void back_button(View view) {
        playClickFeedback();

        Intent intent;
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        if (prefs.getBoolean("alreadypurchased_st", false)) {
            intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            if (!(showAdBreak())) {
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    // Start or stop the timer
    public void startTimer(View view) {
        // Toggles the timer. Starting sets up running colors and texts and starts the tick loop.
        // Stopping stores how far both clocks have advanced, replaces the ring animator with a
        // blinking one and switches the buttons to their paused texts and colors.
        playClickFeedback();

        if (!timerRunning) {
            // Start the timer
            timerRunning = true;

            // Detaches any paused-state listener, so the blink animator, which is not cancelled
            // here, stops recoloring the ring and the solid running color set next stays in place.
            colorAnimator.removeAllUpdateListeners();
            ringView.setRingColor(themeColors[1]);
            lapTimerView.setBackgroundTintList(themeTints[1]);

            // Calculate actual start time with the paused time
            long now = SystemClock.elapsedRealtime();
            // Resume places the base in the past by the paused amount. For example, paused at
            // 4,000 ms and resumed when now = 100,000 gives startTime = 96,000, so the next tick
            // at 100,500 shows 4,500 ms. From a fresh or reset state, pausedElapsed is 0 and the
            // base is simply now.
            startTime = now - pausedElapsed;
            // The lap base is shifted the same way, so the current lap also continues from its
            // paused value rather than restarting.
            lapStartTime = now - pausedLapElapsed;


            // Change button text
            startStopButton.setText(getResources().getString(R.string.tool_stopwatch_1));
            // The lap/reset button now acts as "lap" and becomes visible. Before the first start
            // it is invisible.
            lapResetButton.setText(getResources().getString(R.string.tool_stopwatch_3));

            lapResetButton.setText(getResources().getString(R.string.tool_stopwatch_3));
            lapResetButton.setVisibility(View.VISIBLE);

            colorAnimator.removeAllUpdateListeners();

            // While running, the start/stop button uses palette slot 2, so its text follows
            // themeFlags[1]: in darkMode true gives black, otherwise true gives white.
            controlButtons[1].setBackgroundTintList(themeTints[2]);
            if (darkMode) {
                if (!themeFlags[1]) {
                    controlButtons[1].setTextColor(whiteColor);
                } else {
                    controlButtons[1].setTextColor(blackColor);
                }
            } else {
                if (themeFlags[1]) {
                    controlButtons[1].setTextColor(whiteColor);
                } else {
                    controlButtons[1].setTextColor(blackColor);
                }
            }
            // Must follow timerRunning = true, because scheduleTick does nothing when the flag is
            // false and the display would freeze.
            scheduleTick();

        } else {
            // Stop the timer
            timerRunning = false;


            // Both amounts come from the same clock and are read back by the next start. For
            // example, startTime = 96,000 and a stop at 110,000 store pausedElapsed = 14,000.
            pausedElapsed = SystemClock.elapsedRealtime() - startTime;
            pausedLapElapsed = SystemClock.elapsedRealtime() - lapStartTime;

            // The old animator is cancelled before being replaced, so two animators never drive
            // the ring at once.
            colorAnimator.cancel();
            // A new ARGB animator from transparent to the palette's second color. With 500 ms per
            // direction and reverse repeat, one full blink takes one second.
            colorAnimator = ValueAnimator.ofArgb(Color.TRANSPARENT, themeColors[2]);

            colorAnimator.removeAllUpdateListeners();
            // Only this listener links the animator to the ring. Removing update listeners, as the
            // start branch does, freezes the blink without cancelling the animator.
            colorAnimator.addUpdateListener(animation -> ringView.setRingColor((Integer) animation.getAnimatedValue()));
            lapTimerView.setBackgroundTintList(themeTints[2]);
            colorAnimator.setDuration(500);
            colorAnimator.setRepeatCount(ValueAnimator.INFINITE);
            colorAnimator.setRepeatMode(ValueAnimator.REVERSE);
            colorAnimator.start();

            // Change button text
            startStopButton.setText(getResources().getString(R.string.tool_stopwatch_2));
            // The lap/reset button now offers reset. The start/stop text changes to its resume
            // label.
            lapResetButton.setText(getResources().getString(R.string.tool_stopwatch_4));

            // Paused state uses palette slot 1, so the text color now follows themeFlags[0]
            // instead of themeFlags[1].
            controlButtons[1].setBackgroundTintList(themeTints[1]);
            if (darkMode) {
                if (!themeFlags[0]) {
                    controlButtons[1].setTextColor(whiteColor);
                } else {
                    controlButtons[1].setTextColor(blackColor);
                }
            } else {
                if (themeFlags[0]) {
                    controlButtons[1].setTextColor(whiteColor);
                } else {
                    controlButtons[1].setTextColor(blackColor);
                }
            }
        }
    }

    /**
     * While running, this records a lap: it updates the text log, adds a three-column row at the
     * top of the lap table and refreshes the readouts. While stopped, it resets every timer value,
     * clears the table and returns the screen to its idle look.
     */
    public void lap_timer_and_reset(View view) {
        playClickFeedback();

        // timerRunning alone picks the action. A paused timer is therefore reset, not lapped.
        if (timerRunning) {

            // if timer running to click lap button
            if (pdfPartLayout.getVisibility() == View.GONE) {
                // Shows the lap section on the first lap. Later laps find it already visible.
                pdfPartLayout.setVisibility(View.VISIBLE);
            }
            lapLayout.setVisibility(View.VISIBLE);

            // lap time and show current lap function
            long currentTime = SystemClock.elapsedRealtime();
            // Time spent in the lap that ends now. The lap base is then moved to this instant, so
            // the next lap is measured from here.
            long currentLapTime = currentTime - lapStartTime;
            lapStartTime = currentTime;
            currentLapText.setVisibility(View.VISIBLE);
            lapTimerView.setVisibility(View.VISIBLE);
            // Incremented before formatting, so lap numbers start at 1.
            lapCount++;

            String elapsedTime = String.valueOf(lapCount);
            long totalTime = currentTime - startTime;
            String formattedTime = "";
            String lapDiff = "";

            // The first lap reports the total since start; later laps report only their own
            // interval. For example, taps at 12,340 ms and 20,000 ms give "00:12.34" then
            // "00:07.66".
            if (lapCount > 1) {
                formattedTime = formatElapsed(currentLapTime);
                lapDiff = formatElapsed(Math.abs(currentLapTime));
            } else {
                formattedTime = formatElapsed(totalTime);
            }
            lapNumber = elapsedTime;
            lapTimeText = formattedTime;
            // Each entry carries the earlier log, the lap number and the lap time separated by "
            // |  ". The helper's result, built from this and timerText, becomes the new log.
            StringBuilder lapLine = new StringBuilder().append(lapLog).append(lapNumber).append("  |  ").append(lapTimeText)
                    .append("  |  ");
            lapLog = ViewHelpers.appendText(timerText, lapLine, "\n");

            // Queued on the scroll view's message queue, so the StopwatchRunnable with code 1 runs
            // after this click handler has finished changing the views.
            scrollView.post(new StopwatchRunnable(this, 1));

            LinearLayout mainConsist = findViewById(R.id.lap_layout_add);


            // One row per lap with a 5 px top gap. These are raw pixels, not dp, so the gap looks
            // smaller on dense screens.
            TableRow newActiveRow = new TableRow(this);
            TableRow.LayoutParams marginParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
            marginParams.setMargins(0, 5, 0, 0); // top=5
            newActiveRow.setLayoutParams(marginParams);
            newActiveRow.setGravity(Gravity.CENTER);

            // Fallback for the third column. The loop replaces it with the lap time when it builds
            // the second column.
            String previousString = "00:00.00";

            // Three columns: lap number, lap time and a third value. The number column gets weight
            // 1.25 and the others 1.0. Inner edges get 5 px margins; the outer edges get none.
            for (int columnCount = 0; columnCount < 3; columnCount++) {
                TextView text = new TextView(this);
                TableRow.LayoutParams textParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT,
                        (columnCount == 0 ? 1.25f : 1.0f));
                textParams.setMargins((columnCount == 0 ? 0 : 5), 0, (columnCount == 2 ? 0 : 5), 0);
                text.setLayoutParams(textParams);
                text.setGravity(Gravity.CENTER);
                text.setPadding(5, 5, 5, 5);
                if (columnCount == 0) {
                    text.setText(lapNumber);
                } else if (columnCount == 1) {
                    text.setText(lapTimeText);
                    previousString = text.getText().toString();
                } else {
                    // On the first row the third column repeats the lap time, which equals the
                    // total at that moment. Later rows copy the timer text as last drawn by the
                    // tick, so it can lag the exact tap time by up to one tick.
                    if (!hasLaps) {
                        text.setText(previousString);
                    } else {
                        text.setText(timerText.getText().toString());
                    }

                }
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                // Text color follows darkMode only: black on the white scheme, white otherwise.
                text.setTextColor(darkMode ? blackColor : whiteColor);
                text.setTypeface(null, Typeface.BOLD);
                newActiveRow.addView(text);
            }
            // Inserted at index 0, so the newest lap appears at the top of the table.
            mainConsist.addView(newActiveRow, 0);
            hasLaps = true;
            // Refreshes the total at once and passes 0 for the lap readout, since the new lap has
            // just begun.
            updateDisplay(totalTime, 0);
        } else {

            // Reset path, reached only while the timer is stopped. The table and its section are
            // cleared and hasLaps goes back to false, so the next first lap again repeats the lap
            // time in its third column.
            hasLaps = false;
            lapLayout.removeAllViews();

            pdfPartLayout.setVisibility(View.GONE);
            timerRunning = false;
            // The paused blink is stopped before the ring is set to its idle color. Otherwise the
            // animator's listener would keep overwriting that color.
            colorAnimator.cancel();
            ringView.setRingColor(Color.GRAY);

            // All bases and paused amounts go back to 0, so the next start computes now - 0 and
            // begins from zero.
            lapCount = 0;
            startTime = 0;
            lapStartTime = 0;
            pausedElapsed = 0;
            pausedLapElapsed = 0;
            // Reset display
            timerText.setText(getResources().getString(R.string.tool_stopwatch_6));
            // Restores the idle texts. The lap/reset button is blanked and hidden again until the
            // next start.
            startStopButton.setText(getResources().getString(R.string.tool_stopwatch_0));
            lapResetButton.setText(getResources().getString(R.string.empty));
            lapResetButton.setVisibility(View.INVISIBLE);

            currentLapText.setVisibility(View.GONE);
            lapTimerView.setVisibility(View.GONE);

            ringView.setRingColor(Color.TRANSPARENT);

            // Same slot-1 coloring as the paused state, applied so the start/stop button leaves no
            // running colors behind.
            controlButtons[1].setBackgroundTintList(themeTints[1]);
            if (darkMode) {
                if (!themeFlags[0]) {
                    controlButtons[1].setTextColor(whiteColor);
                } else {
                    controlButtons[1].setTextColor(blackColor);
                }
            } else {
                if (themeFlags[0]) {
                    controlButtons[1].setTextColor(whiteColor);
                } else {
                    controlButtons[1].setTextColor(blackColor);
                }
            }
        }
    }

    /**
     * Bottom sheet with text, image and PDF share options. Only darkMode recolors it; otherwise
     * the layout's own colors stay.
     */
    public void share_text_image_pdf(View view) {
        playClickFeedback();

        final Dialog mFav_Dialog = new Dialog(this);
        mFav_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mFav_Dialog.setContentView(R.layout.bottom_share_sheet_layout);
        LinearLayout mainLayout = mFav_Dialog.findViewById(R.id.share_main_layout);

        LinearLayout textLayout = mFav_Dialog.findViewById(R.id.text_share_layout);
        LinearLayout imageLayout = mFav_Dialog.findViewById(R.id.image_share_layout);
        LinearLayout pdfLayout = mFav_Dialog.findViewById(R.id.pdf_share_layout);

        TextView chooseText = mFav_Dialog.findViewById(R.id.choose_text);
        TextView textShareText = mFav_Dialog.findViewById(R.id.text_share_text);
        TextView imageShareText = mFav_Dialog.findViewById(R.id.image_share_text);
        TextView pdfShareText = mFav_Dialog.findViewById(R.id.pdf_share_text);

        ImageView textShareImage = mFav_Dialog.findViewById(R.id.text_share_image);
        ImageView imageShareImage = mFav_Dialog.findViewById(R.id.image_share_image);
        ImageView pdfShareImage = mFav_Dialog.findViewById(R.id.pdf_share_image);

        // darkMode: the panel, header and option rows are tinted white, and the text and icons go
        // black.
        if (darkMode) {
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

            chooseText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            textLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            imageLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            pdfLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            chooseText.setTextColor(getResources().getColor(R.color.black));
            textShareText.setTextColor(getResources().getColor(R.color.black));
            imageShareText.setTextColor(getResources().getColor(R.color.black));
            pdfShareText.setTextColor(getResources().getColor(R.color.black));

            textShareImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            imageShareImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            ScreenHelpers.tintImage(getResources(), R.color.black, pdfShareImage);
        }

        // Each option passes the dialog and its own code (2 text, 3 image, 4 PDF) to a
        // ShareOptionClickListener.
        textLayout.setOnClickListener(new ShareOptionClickListener(this, mFav_Dialog, 2));
        imageLayout.setOnClickListener(new ShareOptionClickListener(this, mFav_Dialog, 3));
        pdfLayout.setOnClickListener(new ShareOptionClickListener(this, mFav_Dialog, 4));

        // Shown before its window is sized, with -1 for MATCH_PARENT width and -2 for WRAP_CONTENT
        // height.
        mFav_Dialog.show();
        Window window1 = mFav_Dialog.getWindow();
        window1.setLayout(-1, -2);
        CalcHelpers.setDialogBackground(0, mFav_Dialog.getWindow(), mFav_Dialog).windowAnimations = R.style.DialogAnimation;
        mFav_Dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void clipboard_button(View view) {

    }

    @Override
    public final void onDestroy() {
        // Clears every pending tick on the handler (a null token matches all callbacks and
        // messages), so no tick runs after the activity is gone.
        super.onDestroy();
        // Clean up handler to prevent memory leaks
        handler.removeCallbacksAndMessages(null);
        // The paused-state animator repeats forever, so it is cancelled here as well.
        colorAnimator.cancel();
    }

    /**
     * Formats milliseconds as MM:SS.cc, or HH:MM:SS.cc from one hour up, where cc is centiseconds
     * truncated, not rounded. For example, 65,432 ms gives "01:05.43" and 3,723,456 ms gives
     * "01:02:03.45". Hours never roll over into days, and from 100 hours the hour field grows to
     * three digits.
     */
    public static String formatElapsed(long elapsedMillis) {
        // Java integer division and remainder truncate toward zero, so each field is the whole
        // count of its unit left over from the larger one.
        long hours = elapsedMillis / (3600 * 1000);
        long minutes = (elapsedMillis % (3600 * 1000)) / (60 * 1000);
        long seconds = (elapsedMillis % (60 * 1000)) / 1000;
        long millis = elapsedMillis % 1000;

        // Negative input clamps to zero field by field. For example, -1,500 ms gives seconds -1
        // and millis -500, both clamped, so the result is "00:00.00".
        long h = Math.max(0, hours);     // Prevent negative hours
        long m = Math.max(0, minutes);   // Prevent negative minutes
        long s = Math.max(0, seconds);   // Prevent negative seconds
        long c = Math.max(0, millis) / 10; // Centiseconds: no negatives

        // Always show centiseconds
        String csStr = String.format("%02d", c);

        // The hour field appears only when at least one full hour has passed. Below that the
        // string has two fields before the decimal point.
        if (h > 0) {
            return String.format("%02d:%02d:%02d.%s", h, m, s, csStr);
        } else {
            return String.format("%02d:%02d.%s", m, s, csStr);
        }
    }

    /**
     * Pushes both readouts to the UI thread through StopwatchTextUpdater objects: code 0 with the
     * total and code 1 with the lap time. Because it uses runOnUiThread, it may be called from the
     * tick or from the lap handler.
     */
    public final void updateDisplay(long current, long lap) {
        runOnUiThread(new StopwatchTextUpdater(this, current, 0));
        runOnUiThread(new StopwatchTextUpdater(this, lap, 1));
        // The extra lap readout is sent to an ExportTask with code 26 only after at least one lap
        // exists. Both strings come from the same value, one of them through Math.abs.
        if (lapCount > 0) {
            final String formattedCurrentLapTime = formatElapsed(lap);
            final String formattedLapTime = formatElapsed(Math.abs(lap));
            runOnUiThread(new ExportTask(this, formattedCurrentLapTime, formattedLapTime, 26));
        }
    }

    /**
     * One step of the running loop. It computes the total and the current lap from the two bases,
     * refreshes the display and posts the next step. It checks timerRunning first, so once the
     * flag is false it posts nothing.
     */
    public final void scheduleTick() {
        if (timerRunning) {
            long now = SystemClock.elapsedRealtime();
            long curMs = now - startTime;

            updateDisplay(curMs, now - lapStartTime);
            // A 10 ms delay gives about 100 refreshes per second, matching the centisecond
            // display. Real spacing can be longer when the main thread is busy, but the shown time
            // stays correct because it is recomputed from the clock each time.
            handler.postDelayed(new StopwatchRunnable(this, 0), 10);
        }
    }

    /**
     * Opens the address held in a string resource with ACTION_VIEW, then finishes this activity,
     * so going back does not return here.
     */
    public void opendevloperpagebutton_push(View view) {
        playClickFeedback();

        String url = getResources().getString(R.string.devloperpage);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
        finish();
    }

    /**
     * Formats today's date in one of eight layouts selected by date_format_selected_st (default 3,
     * day/month/year with slashes). Any other value returns an empty string.
     */
    public final String currentDateString() {
        int dateFormatSelected = prefs.getInt("date_format_selected_st", 3);

        // Index 0 is a placeholder, so the 1-based month computed below indexes the name directly.
        String[] dateMonth = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        String date = "";

        Calendar calendar = Calendar.getInstance();
        int sDay = calendar.get(Calendar.DAY_OF_MONTH);

        int sMonth = calendar.get(Calendar.MONTH);
        // Calendar.MONTH counts from 0, so it is shifted to 1..12 for both the name table and the
        // numeric layouts.
        sMonth++;

        int sYear = calendar.get(Calendar.YEAR);

        // Each numeric case pads a day or month below 10 with a leading zero. For example, day 7
        // of month 9 gives "07/09/" plus the year in case 3, "09/07/" plus the year in case 4, and
        // the year followed by "-09-07" in case 7.
        switch (dateFormatSelected) {
            case 0: {
                // DD Mon YYYY
                date = ExportUtils.builderOf((sDay < 10 ? CalcHelpers.appendIntAsString(sDay, new StringBuilder("0")) : String.valueOf(sDay)), " ").append(dateMonth[sMonth]).toString();
                date = date + " " + String.valueOf(sYear);

                break;
            }
            case 1: {
                // Mon DD YYYY
                date = dateMonth[sMonth];
                // A single-digit day gets " 0" before it, so the name-first layouts also show
                // two-digit days.
                date = date + (sDay < 10 ? " 0" : " ");
                date = CalcHelpers.appendIntAsString(sDay, new StringBuilder(date));
                date = date + " " + String.valueOf(sYear);

                break;
            }

            case 2: {
                // Mon DD,YYYY
                date = dateMonth[sMonth];
                date = date + (sDay < 10 ? " 0" : " ");
                date = ExportUtils.builderOf(CalcHelpers.appendIntAsString(sDay, new StringBuilder(date)), ",").toString();
                date = date + String.valueOf(sYear);

                break;
            }

            case 3: {
                // DD/MM/YYYY
                date = (sDay < 10 ? CalcHelpers.appendIntAsString(sDay, new StringBuilder("0")) : String.valueOf(sDay));
                date = date + (sMonth < 10 ? "/0" : "/");
                date = CalcHelpers.appendIntAsString(sMonth, new StringBuilder(date));
                date = date + "/" + String.valueOf(sYear);

                break;
            }

            case 4: {
                // MM/DD/YYYY
                date = (sMonth < 10 ? CalcHelpers.appendIntAsString(sMonth, new StringBuilder("0")) : String.valueOf(sMonth));
                date = date + (sDay < 10 ? "/0" : "/");
                date = CalcHelpers.appendIntAsString(sDay, new StringBuilder(date));
                date = date + "/" + String.valueOf(sYear);

                break;
            }

            case 5: {
                // DD.MM.YYYY
                date = (sDay < 10 ? CalcHelpers.appendIntAsString(sDay, new StringBuilder("0")) : String.valueOf(sDay));
                date = date + (sMonth < 10 ? ".0" : ".");
                date = CalcHelpers.appendIntAsString(sMonth, new StringBuilder(date));
                date = CalcHelpers.appendIntAsString(sYear, ExportUtils.builderOf(date, "."));

                break;
            }

            case 6: {
                // DD-MM-YYYY
                date = (sDay < 10 ? CalcHelpers.appendIntAsString(sDay, new StringBuilder("0")) : String.valueOf(sDay));
                date = date + (sMonth < 10 ? "-0" : "-");
                date = ExportUtils.builderOf(CalcHelpers.appendIntAsString(sMonth, new StringBuilder(date)), "-").toString();
                date = date + String.valueOf(sYear);

                break;
            }

            case 7: {
                // YYYY-MM-DD
                date = String.valueOf(sYear);
                date = date + (sMonth < 10 ? "-0" : "-");
                date = CalcHelpers.appendIntAsString(sMonth, new StringBuilder(date));
                date = date + (sDay < 10 ? "-0" : "-");
                date = date + String.valueOf(sDay);


                break;
            }

        }


        String currentDateTimeString = CalcHelpers.appendThreeInts(sDay, new StringBuilder(), "/", sMonth, "/", sYear);
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date mDate = formatter.parse(currentDateTimeString);
            long timeInMilliseconds = mDate.getTime();
            DateTime dateTime = new DateTime(timeInMilliseconds);
            dateTime.getDayOfWeek();

        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Only date is returned. The parsing block above does not change it.
        return date;
    }

    /**
     * Sets storagePermissionGranted for later export code. On Android 9 and below with the write
     * permission denied, it asks for it with request code 100 and returns right away, leaving the
     * flag false. In every other case the flag becomes true.
     */
    public final void requestStoragePermission() {
        // Request WRITE_EXTERNAL_STORAGE only for API < 29 (Android 9 or below)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            // The storage check runs only up to API 28. From API 29 on, this method skips the
            // check and treats storage as available.
            if (ContextCompat.checkSelfPermission(Tool_stopwatch.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                storagePermissionGranted = false;
                ActivityCompat.requestPermissions(Tool_stopwatch.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        100);
                return;
            }
        }

        // On Android 10+ or with the permission already granted
        storagePermissionGranted = true;

    }

    /**
     * Applies the palette chosen by themeColorIndex in three steps: tints into themeTints[1..2],
     * colors and contrast flags into themeColors[1..2] and themeFlags, then views, system bars and
     * touch listeners. The timer methods and dialogs read these arrays later, so they must be
     * filled here before any button is used.
     */
    public final void applyTheme() {
        int currentThemeColor = themeColorIndex;

        // Maps the palette index to its pair of tint lists. An index outside 0..59 matches no case
        // and leaves both slots as they were (null on the first call).
        switch (currentThemeColor) {
            case 0: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_0_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_0_2);

                break;
            }

            case 1: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_1_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_1_2);

                break;
            }

            case 2: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_2_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_2_2);

                break;
            }

            case 3: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_3_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_3_2);

                break;
            }

            case 4: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_4_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_4_2);

                break;
            }

            case 5: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_5_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_5_2);

                break;
            }

            case 6: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_6_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_6_2);

                break;
            }

            case 7: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_7_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_7_2);

                break;
            }

            case 8: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_8_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_8_2);
                break;
            }

            case 9: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_9_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_9_2);
                break;
            }

            case 10: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_10_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_10_2);

                break;
            }

            case 11: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_11_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_11_2);

                break;
            }

            case 12: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_12_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_12_2);

                break;
            }

            case 13: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_13_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_13_2);

                break;
            }

            case 14: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_14_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_14_2);

                break;
            }

            case 15: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_15_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_15_2);

                break;
            }

            case 16: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_16_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_16_2);

                break;
            }

            case 17: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_17_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_17_2);

                break;
            }

            case 18: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_18_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_18_2);

                break;
            }

            case 19: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_19_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_19_2);

                break;
            }

            case 20: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_20_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_20_2);

                break;
            }

            case 21: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_21_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_21_2);

                break;
            }

            case 22: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_22_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_22_2);

                break;
            }

            case 23: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_23_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_23_2);

                break;
            }

            case 24: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_24_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_24_2);

                break;
            }

            case 25: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_25_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_25_2);

                break;
            }

            case 26: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_26_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_26_2);

                break;
            }

            case 27: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_27_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_27_2);

                break;
            }

            case 28: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_28_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_28_2);

                break;
            }

            case 29: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_29_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_29_2);

                break;
            }

            case 30: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_30_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_30_2);

                break;
            }

            case 31: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_31_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_31_2);

                break;
            }

            case 32: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_32_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_32_2);

                break;
            }

            case 33: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_33_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_33_2);

                break;
            }

            case 34: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_34_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_34_2);

                break;
            }

            case 35: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_35_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_35_2);
                break;
            }

            case 36: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_36_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_36_2);

                break;
            }

            case 37: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_37_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_37_2);

                break;
            }

            case 38: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_38_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_38_2);

                break;
            }

            case 39: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_39_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_39_2);

                break;
            }

            case 40: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_40_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_40_2);

                break;
            }

            case 41: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_41_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_41_2);

                break;
            }

            case 42: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_42_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_42_2);

                break;
            }

            case 43: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_43_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_43_2);

                break;
            }

            case 44: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_44_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_44_2);

                break;
            }

            case 45: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_45_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_45_2);

                break;
            }

            case 46: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_46_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_46_2);

                break;
            }

            case 47: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_47_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_47_2);

                break;
            }

            case 48: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_48_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_48_2);

                break;
            }

            case 49: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_49_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_49_2);

                break;
            }

            case 50: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_50_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_50_2);

                break;
            }

            case 51: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_51_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_51_2);

                break;
            }

            case 52: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_52_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_52_2);

                break;
            }

            case 53: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_53_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_53_2);

                break;
            }

            case 54: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_54_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_54_2);

                break;
            }

            case 55: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_55_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_55_2);

                break;
            }

            case 56: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_56_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_56_2);

                break;
            }

            case 57: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_57_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_57_2);

                break;
            }

            case 58: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_58_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_58_2);

                break;
            }

            case 59: {
                themeTints[1] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_59_1);
                themeTints[2] = ViewHelpers.colorStateListOf(Tool_stopwatch.this, R.color.theme_color_59_2);

                break;
            }
        }
        // The same index picks the integer colors and, for some palettes, clears one or both
        // contrast flags depending on darkMode. No case sets a flag back to true.
        currentThemeColor = themeColorIndex;
        switch (currentThemeColor) {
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
                // Example: palette 2 in darkMode clears themeFlags[1]. The running start/stop
                // button, tinted with slot 2, then gets white text instead of black.
                if (darkMode) themeFlags[1] = false;
                break;
            }

            case 3: {
                themeColors[1] = getResources().getColor(R.color.theme_color_3_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_3_2);
                if (darkMode) themeFlags[0] = false;
                break;
            }

            case 4: {
                themeColors[1] = getResources().getColor(R.color.theme_color_4_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_4_2);
                if (!darkMode) themeFlags[1] = false;
                break;
            }

            case 5: {
                themeColors[1] = getResources().getColor(R.color.theme_color_5_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_5_2);
                if (!darkMode) themeFlags[0] = false;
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
                // Here the flag cleared depends on the mode: darkMode clears slot 0 and the other
                // mode clears slot 1. Several later palettes use the same split.
                if (darkMode) themeFlags[0] = false;
                else themeFlags[1] = false;
                break;
            }

            case 13: {
                themeColors[1] = getResources().getColor(R.color.theme_color_13_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_13_2);
                if (darkMode) themeFlags[1] = false;
                else themeFlags[0] = false;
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

            case 15:
                themeColors[1] = getResources().getColor(R.color.theme_color_15_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_15_2);
                if (darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;

            case 16:
                themeColors[1] = getResources().getColor(R.color.theme_color_16_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_16_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;

            case 17:
                themeColors[1] = getResources().getColor(R.color.theme_color_17_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_17_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;

            case 18:
                themeColors[1] = getResources().getColor(R.color.theme_color_18_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_18_2);
                if (darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;

            case 19:
                themeColors[1] = getResources().getColor(R.color.theme_color_19_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_19_2);
                if (darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;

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
                if (!darkMode) themeFlags[0] = false;
                else themeFlags[1] = false;
                break;
            }

            case 31: {
                themeColors[1] = getResources().getColor(R.color.theme_color_31_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_31_2);
                if (!darkMode) themeFlags[1] = false;
                else themeFlags[0] = false;
                break;
            }

            case 32: {
                themeColors[1] = getResources().getColor(R.color.theme_color_32_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_32_2);
                if (darkMode) themeFlags[0] = false;
                break;
            }

            case 33: {
                themeColors[1] = getResources().getColor(R.color.theme_color_33_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_33_2);
                if (darkMode) themeFlags[1] = false;
                break;
            }

            case 34: {
                themeColors[1] = getResources().getColor(R.color.theme_color_34_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_34_2);
                if (!darkMode) themeFlags[1] = false;
                else themeFlags[0] = false;
                break;
            }

            case 35: {
                themeColors[1] = getResources().getColor(R.color.theme_color_35_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_35_2);
                if (!darkMode) themeFlags[0] = false;
                else themeFlags[1] = false;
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
                    themeFlags[1] = false;
                    themeFlags[0] = false;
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
                if (!darkMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            }

            case 59: {
                themeColors[1] = getResources().getColor(R.color.theme_color_59_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_59_2);
                if (!darkMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            }

        }

        ColorStateList buttonBg = themeTints[0];
        ColorStateList buttonText = themeTints[1];

        int checkTheme;

        int colorBlack = getResources().getColor(R.color.black);
        int colorWhite = getResources().getColor(R.color.theme_white_0);
        int colorThemeWhite = getResources().getColor(R.color.theme_white_0);

        ColorStateList blackTint = ColorStateList.valueOf(colorBlack);
        ColorStateList whiteTint = ColorStateList.valueOf(colorWhite);
        ColorStateList themeWhite = ColorStateList.valueOf(colorThemeWhite);

        // The light-bar flags for the navigation bar need API 26, so the system-bar styling is
        // skipped on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window w = getWindow();
            View decorview = w.getDecorView();

            int window_color_light = getResources().getColor(R.color.theme_black_0);

            // darkMode sets both light-bar flags for dark icons on a white bar color. The other
            // branch clears them and uses a dark bar color. The bits are OR-ed or masked into the
            // existing visibility, so other flags are kept.
            if (darkMode) {
                decorview.setSystemUiVisibility(decorview.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorview.setSystemUiVisibility(decorview.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                checkTheme = getResources().getColor(R.color.theme_white_0);
            } else {
                decorview.setSystemUiVisibility(decorview.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorview.setSystemUiVisibility(decorview.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                checkTheme = getResources().getColor(R.color.theme_black_1);
            }

            // The window, the flag that lets it draw the system bar backgrounds, and the chosen
            // color for both status and navigation bars go to the helper.
            ScreenHelpers.colorSystemBars(w, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, checkTheme, checkTheme);
        }

        TextView textView;
        textView = findViewById(R.id.title_non_text_0);

        // The title chip uses palette slot 1, the same as the idle buttons.
        textView.setBackgroundTintList(themeTints[1]);


        ImageView[] smallIcon = {findViewById(R.id.top_bar_button_0), findViewById(R.id.top_bar_button_1), findViewById(R.id.top_bar_button_2)};
        if (darkMode) {

            // Slot 0 is set only on this path. Both control buttons take slot 1, and their text
            // turns black only while themeFlags[0] is still true.
            themeTints[0] = ViewHelpers.colorStateListOf(this, R.color.theme_white_1);
            for (int number = 0; number < controlButtons.length; number++) {
                controlButtons[number].setBackgroundTintList(themeTints[1]);
                if (themeFlags[0]) {
                    controlButtons[number].setTextColor(blackColor);
                }
            }
            if (themeFlags[0]) {
                textView.setTextColor(blackColor);
            }

            currentLapText.setTextColor(blackColor);

            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            scrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            TextView lapTitle1 = findViewById(R.id.lap_title_text_0);
            TextView lapTitle2 = findViewById(R.id.lap_title_text_1);
            TextView lapTitle3 = findViewById(R.id.lap_title_text_2);

            lapTitle1.setTextColor(blackColor);
            lapTitle2.setTextColor(blackColor);
            lapTitle3.setTextColor(blackColor);

            // The three top-bar icons are tinted black on white backgrounds to match the white
            // scheme.
            for (int number = 0; number < 3; number++) {
                smallIcon[number].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                smallIcon[number].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }


        } else {
            // Non-dark path: only a cleared themeFlags[0] forces black text. Otherwise the buttons
            // and title keep the layout's own text color.
            for (int number = 0; number < controlButtons.length; number++) {
                controlButtons[number].setBackgroundTintList(themeTints[1]);
                if (!themeFlags[0]) {
                    controlButtons[number].setTextColor(blackColor);
                }
            }
            if (!themeFlags[0]) {
                textView.setTextColor(blackColor);
            }
        }

        if (darkMode) {
            timerText.setTextColor(getResources().getColor(R.color.black));
        }

        // Read here so scaleView uses the stored press scale and duration. The defaults are 0.9
        // and 50 ms.
        scaleDownValue = prefs.getFloat("scale_down_value_st", 0.9f);
        scaleAnimationSpeed = prefs.getInt("scale_animation_speed_st", 50);

        // Touch handling is attached here, so it exists only after applyTheme has run. The buttons
        // get code 0 and the three top icons code 1.
        for (int number = 0; number < controlButtons.length; number++) {
            controlButtons[number].setOnTouchListener(new StopwatchTouchListener(this, 0));
        }

        for (int number = 0; number < 3; number++) {
            smallIcon[number].setOnTouchListener(new StopwatchTouchListener(this, 1));
        }

    }

    /**
     * Press-scale effect. It scales the view from full size to the given factors around its centre
     * over scaleAnimationSpeed ms.
     */
    public static void scaleView(Tool_stopwatch activity, View view, float scaleX, float scaleY) {

        // A running scale is cancelled before the new one starts, so fast repeated touches do not
        // stack animations.
        Animation existingAnim = view.getAnimation();
        if (existingAnim != null && !existingAnim.hasEnded()) {
            existingAnim.cancel();
        }

        // The pivot is given in absolute pixels at half the current width and height, so the view
        // shrinks toward its centre. A view not yet measured has size 0 and pivots on its corner.
        float centerWidth = ((float) view.getWidth()) / 2;
        float centerHeight = ((float) view.getHeight()) / 2;

        Animation scaleDownAnimation = new ScaleAnimation(1.0f, scaleX, 1.0f, scaleY,
                Animation.ABSOLUTE, centerWidth, Animation.ABSOLUTE, centerHeight);
        scaleDownAnimation.setDuration(activity.scaleAnimationSpeed);
        // The final scale is kept after the animation ends. The view stays scaled until another
        // call animates it again.
        scaleDownAnimation.setFillAfter(true);
        view.startAnimation(scaleDownAnimation);
    }

    /**
     * Click feedback shared by every button handler. It plays a short sound when enabled and
     * vibrates when enabled; each option is checked separately.
     */
    public final void playClickFeedback() {
        if (buttonSoundEnabled) {
            // A new MediaPlayer is created for each click, so rapid taps can overlap.
            MediaPlayer currentMediaPlayer = MediaPlayer.create(this, R.raw.button_click_sound);

            if (currentMediaPlayer.isPlaying()) {
                currentMediaPlayer.stop();
                currentMediaPlayer.release();
                currentMediaPlayer = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            currentMediaPlayer.start();
            Handler handler = new Handler(Looper.getMainLooper());
            final MediaPlayer finalMP = currentMediaPlayer;
            // The player is handed to a ScreenshotSaver with code 3, which runs on the main looper
            // 200 ms after playback starts.
            handler.postDelayed(new ScreenshotSaver(this, finalMP, 3), 200);
        }

        // Haptic feedback when enabled in settings
        if (buttonVibrationEnabled) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the vibration happen even if the system-wide
            // touch-feedback setting is off. This screen's own preference alone decides.
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    /**
     * Called with the current activity once a banner size is known. It changes the layout and the
     * saved value only when the height differs from what is applied.
     */
    public static void updateBannerPadding(Tool_stopwatch activity) {
        if (activity.lastBannerHeight != activity.bannerHeight) {
            activity.lastBannerHeight = activity.bannerHeight;
            // The height is rounded to whole pixels for the top padding. For example, a 154.5 px
            // banner gives 155 px of padding.
            activity.mainLayout.setPadding(0, Math.round(activity.lastBannerHeight), 0, 0);
            int margin = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5,
                    activity.getResources().getDisplayMetrics()
            );
            TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.MATCH_PARENT
            );
            layoutParams.weight = 1.15f;
            layoutParams.setMargins(margin, 0, margin, margin);
            SharedPreferences.Editor editor = activity.prefs.edit();
            // Persisted so the next onCreate can reserve the same space before the banner loads.
            editor.putFloat("banner_height_st", activity.lastBannerHeight);
            editor.apply();
        }
    }

    // Retry loading the banner a limited number of times while the screen is visible
    public static void reloadBanner(Tool_stopwatch activity) {
        // Retries only while the screen is visible. A request made while the activity is in the
        // background is skipped, not queued.
        if (activity.mainLayout.isShown()) {
            int loadCount = activity.bannerLoadCount;
            // The check uses the count before incrementing. Counts 0 through 15 pass, so at most
            // 16 retries are made before it stops.
            if (loadCount <= 15 && !activity.bannerAdLoaded) {
                activity.bannerLoadCount = loadCount + 1;
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(adRequestBuilder);
                activity.bannerAdView.setVisibility(View.INVISIBLE);
                activity.bannerAdView.loadAd(adRequest);
                // Retries use a StopwatchAdCallback with code 1, unlike the first load's code 0.
                activity.bannerAdView.setAdListener(new StopwatchAdCallback(activity, 1));
            }
        }
    }

    // Retry loading the interstitial a limited number of times while the screen is visible
    public static void reloadInterstitial(Tool_stopwatch activity) {
        // Same rule as the banner: nothing is requested while mainLayout is not shown.
        if (activity.mainLayout.isShown()) {
            int loadCount = activity.interstitialLoadCount;
            // Counts 0 through 20 pass, giving at most 21 interstitial retries. A load already in
            // flight blocks a new one.
            if (loadCount <= 20 && !activity.interstitialLoading) {
                activity.interstitialLoadCount = loadCount + 1;
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(adRequestBuilder);
                InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitialid), adRequest,
                        new StopwatchAdListener(activity, 1));
            }
        }
    }

    /**
     * Returns true after putting up a bottom "ad break" dialog and showing the loaded
     * interstitial, or false at once when none is loaded. back_button uses that result to decide
     * whether to navigate itself.
     */
    public final boolean showAdBreak() {
        if (interstitialAd != null) {
            adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adBreakDialog.setContentView(R.layout.bottom_ad_break);
            // The dialog cannot be dismissed with back or an outside tap.
            adBreakDialog.setCancelable(false);

            // darkMode recolors the wait text and panel white with black text. Otherwise the
            // layout's colors stay.
            if (darkMode) {
                TextView pleaseWaitText = adBreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout mainLayout = adBreakDialog.findViewById(R.id.ad_break_linear_layout);
                pleaseWaitText.setTextColor(getResources().getColor(R.color.black));
                pleaseWaitText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            final LottieAnimationView animationView = adBreakDialog.findViewById(R.id.ad_break_lottie_anim);
            // Same four-step rotation as the favourites dialog, with its own counter: stored 0
            // becomes 1 and shows the second animation, and stored 3 wraps to 0.
            int randomAnimNumber = prefs.getInt("ad_break_random_anim_st", 0) + 1;
            if ((randomAnimNumber > 3)) {
                randomAnimNumber = 0;
            }

            ScreenHelpers.putIntAndApply(prefs, "ad_break_random_anim_st", randomAnimNumber);
            switch (randomAnimNumber) {
                case 0: {
                    animationView.setAnimation(R.raw.animation_lottie_1);
                    break;
                }
                case 1: {
                    animationView.setAnimation(R.raw.animation_lottie_2);
                    break;
                }
                case 2: {
                    animationView.setAnimation(R.raw.animation_lottie_3);
                    break;
                }
                case 3: {
                    animationView.setAnimation(R.raw.animation_lottie_4);
                    break;
                }
            }

            adBreakDialog.show();
            Window window = adBreakDialog.getWindow();
            // Full-width, content-height window with a transparent background (a ColorDrawable of
            // 0). It uses the shared dialog animation style and sits at the bottom.
            window.setLayout(-1, -2);
            int l = 0;
            Window DialogBackgroundOfM = adBreakDialog.getWindow();
            DialogBackgroundOfM.setBackgroundDrawable(new ColorDrawable(l));
            Window WindowAttributeOfM = adBreakDialog.getWindow();
            WindowManager.LayoutParams atributesMDialog = WindowAttributeOfM.getAttributes();
            atributesMDialog.windowAnimations = R.style.DialogAnimation;
            adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);

            // The interstitial is shown on top of the already visible dialog.
            interstitialAd.show(Tool_stopwatch.this);
            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    /**
     * Pauses without the toggle. The elapsed amounts are stored exactly as in startTimer's stop
     * branch, and the buttons move to the paused texts and slot-1 colors. Unlike that branch, it
     * keeps the current animator rather than building a new one. It does nothing if the timer is
     * not running.
     */
    public final void pauseTimer() {
        if (timerRunning) {
            timerRunning = false;
            pausedElapsed = SystemClock.elapsedRealtime() - startTime;
            pausedLapElapsed = SystemClock.elapsedRealtime() - lapStartTime;
            // Listeners are removed before the ring is set to the second palette color, so the
            // animator started next does not change the ring through a listener.
            colorAnimator.removeAllUpdateListeners();
            ringView.setRingColor(themeColors[2]);
            lapTimerView.setBackgroundTintList(themeTints[2]);
            colorAnimator.start();

            // Change button text
            startStopButton.setText(getResources().getString(R.string.tool_stopwatch_2));
            lapResetButton.setText(getResources().getString(R.string.tool_stopwatch_4));

            controlButtons[1].setBackgroundTintList(themeTints[1]);
            if (darkMode) {
                if (!themeFlags[0]) {
                    controlButtons[1].setTextColor(whiteColor);
                } else {
                    controlButtons[1].setTextColor(blackColor);
                }
            } else {
                if (themeFlags[0]) {
                    controlButtons[1].setTextColor(whiteColor);
                } else {
                    controlButtons[1].setTextColor(blackColor);
                }
            }
        }
    }


}
