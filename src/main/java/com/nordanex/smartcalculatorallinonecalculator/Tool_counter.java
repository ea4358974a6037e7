/*
 * Runs a single-screen tally counter. The minus, plus and reset handlers change an int, show it in
 * a text view and store it as text under "tool_count_text", and onCreate reads it back so the
 * tally survives restarts. onCreate fixes the order of work: for users without the purchase flag
 * it first starts an adaptive banner and an interstitial load. It then finds the views, restores
 * the banner padding and the stored tally, and calls applyTheme, which colours the screen from two
 * stored preferences and attaches the touch listeners. The bottom-sheet dialogs for favourites,
 * sharing and the ad break reuse the colours applyTheme computed, and every click handler starts
 * with playClickFeedback.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.base.BaseActivity;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;


import android.Manifest;
import android.app.Dialog;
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.ScreenHelpers;


import app.listeners.BackPressCallback;
import app.listeners.CalcHelpers;
import app.listeners.CounterTouchListener;
import app.listeners.DelayedAdCallback;
import app.listeners.EmptyCallback;
import app.listeners.LayoutImageShareTask;
import app.listeners.ToolCounterAdLoader;
import app.listeners.ToolCounterShareListener;
import app.listeners.UiHelper2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;


import org.joda.time.DateTime;


/**
 * Activity for the counter tool; all state lives in public fields so that the static helpers below
 * and the listener objects built with this activity can read and change it.
 */
public class Tool_counter extends BaseActivity {

    /**
     * Passed as the first argument to CalcHelpers.setDialogBackground by both bottom-sheet
     * dialogs.
     */
    public static final int zeroConst = 0;

    /**
     * Root layout that gets top padding equal to the banner height; its isShown() result also
     * gates both ad retry helpers.
     */
    public RelativeLayout mainLayout;
    public FrameLayout bannerContainer;
    public AdView adView;
    /**
     * Checked by retryBannerLoad, which gives up once this is true; nothing in this class sets it
     * to true.
     */
    public boolean bannerAdLoaded = false;
    /**
     * bannerHeight is the pixel height of the adaptive banner size computed in onCreate;
     * savedBannerHeight is the height already applied as padding and stored in preferences, so
     * applyBannerPadding acts only when the two differ.
     */
    public float bannerHeight = 0f, savedBannerHeight = 0f;
    /**
     * Counts banner reload attempts made by retryBannerLoad; it starts at 0 and is never reset
     * here.
     */
    public int bannerRetryCount = 0;
    /**
     * Stays null until something outside this class assigns it; showAdBreak uses null to decide
     * whether an ad break can be shown at all.
     */
    public InterstitialAd interstitialAd;
    public boolean interstitialLoading = false;
    public int interstitialRetryCount = 0;
    /**
     * The "userdata" preference store. onCreate and back_button both reassign it with the same
     * name, so they get the same store.
     */
    public SharedPreferences prefs;
    /**
     * Both feedback flags are read once in onCreate (sound defaults on, vibration off) and
     * consulted by playClickFeedback on every click.
     */
    public boolean buttonSound = false;
    public boolean buttonVibration = false;
    /**
     * Current tally. It mirrors countText and is rewritten by the three counter handlers, each of
     * which persists the text form straight away.
     */
    public int count = 0;
    /**
     * Loaded from "dayornight_st" (default false). When true, the code picks light backgrounds,
     * black text and light system-bar flags; when false, it leaves most colours to the layout.
     */
    public boolean demBool = true;
    public boolean permissionOK = false;
    /**
     * Theme index from "theme_color_store_st" (default 2); applyTheme handles 0 to 59.
     */
    public int intcolor0 = 0;
    /**
     * Indexes 1 and 2 hold the theme's two tint lists and are set by applyTheme. Index 0 is set
     * only when demBool is true and is not read in this class.
     */
    public final ColorStateList[] themeColorLists = new ColorStateList[3];
    public final int[] themeColors = new int[3];
    /**
     * Two flags that start true and that applyTheme may clear per theme and mode. They decide
     * whether button and dialog text gets forced colours; no code here sets them back to true.
     */
    public final boolean[] boolColorArray = new boolean[]{true, true};
    public int activityNumberSelected = 0;
    public int favouriteButtonOne = 0;

    /**
     * Shared dialog created in onCreate and later filled by showAdBreak; the favourite and share
     * sheets build their own local dialogs instead.
     */
    public Dialog dialog;
    public TextView countText;

    /**
     * Duration in milliseconds for animateScale, reloaded from preferences in applyTheme with the
     * same default of 50.
     */
    public int scaleAnimationSpeed = 50;
    /**
     * The 0.85 initial value is replaced in applyTheme by the stored "scale_down_value_st", whose
     * default is 0.9.
     */
    public float scaleDownValue = 0.85f;

    public Button minusButton;
    public Button addButton;
    public Button resetButton;

    // Retries loading the interstitial ad while the screen is shown, up to a fixed number of attempts
    public static void retryInterstitialLoad(Tool_counter activity) {
        // Only a visible screen retries. The check `retryCount <= 20` lets attempts run while the
        // counter is 0 through 20, so at most 21 extra loads are made, and none start while
        // interstitialLoading is true.
        if (activity.mainLayout.isShown()) {
            int retryCount = activity.interstitialRetryCount;
            if (retryCount <= 20 && !activity.interstitialLoading) {
                activity.interstitialRetryCount = retryCount + 1;
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(adRequestBuilder);
                // Each retry passes a new ToolCounterAdLoader with mode 1; onCreate uses mode 0
                // for the first load, so the loader can tell the two apart.
                InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitialid), adRequest,
                        new ToolCounterAdLoader(activity, 1));
            }
        }
    }

    // Shifts the content down by the banner height and remembers that height
    public static void applyBannerPadding(Tool_counter activity) {
        // Padding and storage change only when the height differs. For example, if
        // savedBannerHeight is 0 on a first run and bannerHeight is 150.4f, the layout gets 150 px
        // of top padding and 150.4f is stored for the next onCreate.
        float savedHeight = activity.savedBannerHeight;
        float height = activity.bannerHeight;
        if (savedHeight != height) {
            activity.savedBannerHeight = height;
            activity.mainLayout.setPadding(0, Math.round(height), 0, 0);
            SharedPreferences.Editor editor = activity.prefs.edit();
            // onCreate reads this key back and applies the padding before any ad loads, so on
            // later launches the content starts out already offset.
            editor.putFloat("banner_height_st", activity.savedBannerHeight);
            editor.apply();
        }
    }

    // Retries loading the banner ad while the screen is shown, up to a fixed number of attempts
    public static void retryBannerLoad(Tool_counter activity) {
        // The counter check `retryCount <= 15` allows at most 16 banner reloads per activity
        // instance, and reloads stop early once bannerAdLoaded is true.
        if (activity.mainLayout.isShown()) {
            int retryCount = activity.bannerRetryCount;
            if (retryCount <= 15 && !activity.bannerAdLoaded) {
                activity.bannerRetryCount = retryCount + 1;
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(adRequestBuilder);
                // The view is hidden again before each reload. The listener is replaced with a
                // DelayedAdCallback in mode 1, against mode 0 on the first load in onCreate.
                activity.adView.setVisibility(View.INVISIBLE);
                activity.adView.loadAd(adRequest);
                activity.adView.setAdListener(new DelayedAdCallback(activity, 1));
            }
        }
    }

    /**
     * Order matters here. The view lookups must come before applyTheme, which tints and attaches
     * listeners to minusButton, addButton, resetButton, countText and mainLayout, and it would
     * throw on null fields if called earlier.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_counter);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mainLayout = findViewById(R.id.mainlayout);
        bannerContainer = findViewById(R.id.bannerContianer);

        // The ad setup below runs only when "alreadypurchased_st" is false, so for purchasers
        // adView and interstitialAd stay null.
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        boolean isPurchased = prefs.getBoolean("alreadypurchased_st", false);
        if (!isPurchased) {
            MobileAds.initialize(this, new EmptyCallback(2));
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.banneradsid));
            // The returned builder is used for the first banner request. The AdView is handed to
            // CalcHelpers together with the banner container.
            AdRequest.Builder adRequestBuilder = CalcHelpers.addContainerView(bannerContainer, adView);
            AdRequest adRequest = new AdRequest(adRequestBuilder);

            DisplayMetrics displayMetrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            float density = displayMetrics.density;
            // The adaptive size needs the width in density-independent pixels. For example, 1080
            // px at density 2.75 gives (int) 392.7 = 392 dp, and the resulting height in pixels
            // becomes bannerHeight.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / density));
            adView.setAdSize(adSize);
            bannerHeight = adSize.getHeightInPixels(this);
            // The banner stays invisible while it loads; DelayedAdCallback in mode 0 is installed
            // as its listener.
            adView.setVisibility(View.INVISIBLE);
            adView.loadAd(adRequest);
            adView.setAdListener(new DelayedAdCallback(this, 0));

            // A second flag, "no_adv_enabled_st", suppresses only the interstitial; the banner
            // above is still requested.
            boolean noAdvEnabled = getSharedPreferences("userdata", MODE_PRIVATE)
                    .getBoolean("no_adv_enabled_st", false);
            if (!noAdvEnabled) {
                AdRequest adRequestInt = new AdRequest(new AdRequest.Builder());
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), adRequestInt, new ToolCounterAdLoader(this, 0));
            }
        }

        dialog = new Dialog(this);

        //Buttons
        ConstraintLayout constraintLayout = findViewById(R.id.stopwatch_lscrolllayout);
        LinearLayout linearLayout = findViewById(R.id.allbuttonlayout);

        countText = findViewById(R.id.count_text);

        minusButton = findViewById(R.id.b_minus);
        addButton = findViewById(R.id.b_add);
        resetButton = findViewById(R.id.b_reset);

        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // Favourite slots default to 233 and 198 when unset. If either one equals this screen's
        // stored "activity_number_selected_st" value, the third top-bar icon shows a filled star.
        activityNumberSelected = prefs.getInt("activity_number_selected_st", 0);
        favouriteButtonOne = prefs.getInt("1_favourite_button_st", 233);
        int favouriteButtonTwo = prefs.getInt("2_favourite_button_st", 198);

        if (favouriteButtonOne == activityNumberSelected || favouriteButtonTwo == activityNumberSelected) {
            ImageView imageView = findViewById(R.id.top_bar_button_2);
            imageView.setImageResource(R.drawable.star_fill);
        }

        // This repeats the purchase check. A purchaser gets savedBannerHeight 0 and no padding;
        // otherwise a stored nonzero height is applied at once, and applyBannerPadding later
        // compares it with the freshly computed bannerHeight.
        boolean isPurchased2 = prefs.getBoolean("alreadypurchased_st", false);
        if (isPurchased2) {
            savedBannerHeight = 0;
        } else if (!isPurchased2) {
            savedBannerHeight = prefs.getFloat("banner_height_st", 0f);
            if (savedBannerHeight != 0) {
                mainLayout.setPadding(0, Math.round(savedBannerHeight), 0, 0);
            }
        }

        // Both theme inputs must be set before applyTheme runs, because it reads demBool and
        // intcolor0 directly.
        demBool = prefs.getBoolean("dayornight_st", false);
        intcolor0 = prefs.getInt("theme_color_store_st", 2);
        applyTheme();

        buttonSound = prefs.getBoolean("buttonsound_st", true);
        buttonVibration = prefs.getBoolean("buttonvibration_st", false);
        int totalAppTime = prefs.getInt("totalappuse_st", 1);
        boolean reviewDone = prefs.getBoolean("reviewdone_st", false);

        int upgradeToProCount = 2;
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            upgradeToProCount = prefs.getInt("upgpro_st", 2);
        }

        // The tally is stored as text, and the default "00" parses to 0. Integer.parseInt throws
        // NumberFormatException for text that is not a plain integer, so whatever the counter
        // handlers store must stay parseable.
        String loadTimeCount = prefs.getString("tool_count_text", "00");
        countText.setText(loadTimeCount);
        count = Integer.parseInt(String.valueOf(countText.getText()));

        // Registering with this activity as LifecycleOwner ties the back callback to the
        // activity's lifecycle, so it is removed automatically when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 5));
    }


    /**
     * Builds a bottom-sheet dialog on each call. Its two option labels use the theme's second tint
     * list and its title uses the first; text colours come from demBool and boolColorArray.
     */
    public void open_fav_bottom_dialog(View view) {
        playClickFeedback();

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_favourite_setup);


        LinearLayout linearLayout = dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView textView = dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView case1 = dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView case2 = dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView buttonText = dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View buttonView = dialog.findViewById(R.id.favourite_setup_view);


        case1.setBackgroundTintList(themeColorLists[2]);
        case2.setBackgroundTintList(themeColorLists[2]);
        buttonText.setBackgroundTintList(themeColorLists[1]);
        buttonView.setBackgroundTintList(themeColorLists[1]);
        // In the demBool branch, a cleared flag leaves that text at the layout's colour. In the
        // other branch every label gets a colour: white when its flag is set and black when it is
        // cleared.
        if (demBool) {
            getResources().getColor(R.color.black);

            textView.setTextColor(getResources().getColor(R.color.black));

            linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

            ColorStateList  blackTextColor = ColorStateList.valueOf(getResources().getColor(R.color.black));

            if (boolColorArray[0]) {
                buttonText.setTextColor(blackTextColor);
            }
            if (boolColorArray[1]) {
                case1.setTextColor(blackTextColor);
                case2.setTextColor(blackTextColor);

            }
        } else {
            getResources().getColor(R.color.white);

            ColorStateList  blackTextColor = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList  whiteTextColor = UiHelper2.counterColorStateList(this, R.color.white);

            if (boolColorArray[0]) {
                buttonText.setTextColor(whiteTextColor);
            } else {
                buttonText.setTextColor(blackTextColor);
            }
            if (boolColorArray[1]) {
                case2.setTextColor(whiteTextColor);
                case1.setTextColor(whiteTextColor);
            } else {
                case2.setTextColor(blackTextColor);
                case1.setTextColor(blackTextColor);
            }
        }

        // The same listener class serves the share sheet with modes 0 to 2; here modes 3 and 4 are
        // bound to the two option labels, and the dialog is passed in.
        case1.setOnClickListener(new ToolCounterShareListener(this, dialog, 3));
        case2.setOnClickListener(new ToolCounterShareListener(this, dialog, 4));

        LottieAnimationView animationView = dialog.findViewById(R.id.favourite_lottie_anim);
        final int animNumber = 4;

        // The stored index advances by one and wraps at animNumber, giving the sequence 1, 2, 3,
        // 0, 1 and so on. The first call ever reads the default 0 and shows animation 2. The new
        // index is saved before choosing, so the next open picks the next animation.
        int rememberNum = prefs.getInt("favourite_setup_random_anim_st", 0) + 1;
        if (rememberNum > animNumber - 1) {
            rememberNum = 0;
        }
        ScreenHelpers.putIntAndApply(prefs, "favourite_setup_random_anim_st", rememberNum);

        switch (rememberNum) {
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

        // The dialog is sized to full width and wrapped height through CalcHelpers. The attributes
        // it returns get the slide animation, and gravity pins the sheet to the bottom edge.
        WindowManager.LayoutParams dialogAttributes = CalcHelpers.setDialogBackground(zeroConst, CalcHelpers.showDialogWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), dialog);
        dialogAttributes.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);


    }

    /**
     * Bottom sheet with text, image and PDF share rows; each row gets a ToolCounterShareListener
     * in modes 0, 1 and 2 that holds this dialog.
     */
    public void share_text_image_pdf(View view) {
        playClickFeedback();

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);


        LinearLayout mainlayout = dialog.findViewById(R.id.share_main_layout);
        LinearLayout textLayout = dialog.findViewById(R.id.text_share_layout);
        LinearLayout imageLayout = dialog.findViewById(R.id.image_share_layout);
        LinearLayout pdfLayout = dialog.findViewById(R.id.pdf_share_layout);
        TextView slowText = dialog.findViewById(R.id.choose_text);
        TextView textText = dialog.findViewById(R.id.text_share_text);
        TextView imageText = dialog.findViewById(R.id.image_share_text);
        TextView pdfText = dialog.findViewById(R.id.pdf_share_text);
        ImageView textImage = dialog.findViewById(R.id.text_share_image);
        ImageView imageImage = dialog.findViewById(R.id.image_share_image);
        ImageView pdfImage = dialog.findViewById(R.id.pdf_share_image);

        // Only demBool recolours the sheet: light backgrounds, black labels and black icon tints.
        // Otherwise the layout's own colours are kept.
        if (demBool) {

            mainlayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            slowText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            textLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            imageLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            pdfLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            slowText.setTextColor(getResources().getColor(R.color.black));
            textText.setTextColor(getResources().getColor(R.color.black));
            imageText.setTextColor(getResources().getColor(R.color.black));
            pdfText.setTextColor(getResources().getColor(R.color.black));
            textImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            imageImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            ScreenHelpers.tintImage(getResources(), R.color.black, pdfImage);
        }


        textLayout.setOnClickListener(new ToolCounterShareListener(this, dialog, 0));
        imageLayout.setOnClickListener(new ToolCounterShareListener(this, dialog, 1));
        pdfLayout.setOnClickListener(new ToolCounterShareListener(this, dialog, 2));

        // The dialog is shown first, and its window is then resized to full width and wrapped
        // height and placed at the bottom with the slide animation.
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams dialogAttributes = CalcHelpers.setDialogBackground(zeroConst, window, dialog);
        dialogAttributes.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

    }

    /**
     * Formats today's date in the local calendar using the style index stored in
     * "date_format_selected_st" (default 3, day/month/year with slashes). Indexes 0 to 7 each give
     * a format; any other index leaves formattedDate empty, so the method returns "".
     */
    public final String getFormattedDate() {
        int randomNumber = prefs.getInt("date_format_selected_st", 3);
        // The placeholder at index 0 lets the one-based month index the array directly, so month 3
        // maps to "Mar".
        String[] monthNames = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};


        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1; // Months are 0-indexed
        int year = calendar.get(Calendar.YEAR);

        String monthName = monthNames[month];
        String formattedDay = "";
        String formattedMonth = "";
        String formattedYear = "";
        String formattedDate = "";


        // Day and month are zero-padded to two digits: day 5 becomes "05", while month 11 stays
        // "11".
        if (day < 10) {
            formattedDay = "0" + day;
        } else {
            formattedDay = String.valueOf(day);
        }
        if (month < 10) {
            formattedMonth = "0" + month;
        } else {
            formattedMonth = String.valueOf(month);
        }


        formattedYear = String.valueOf(year);
        switch (randomNumber) {

            // Cases 1 and 2 put the month name first with a space and the padded day; they differ
            // only in the year separator, so day 5 of March comes out as "Mar 05 " plus the year
            // or "Mar 05," plus the year.
            case 0:
                formattedDate = formattedDay + " " + monthName + " " + formattedYear;
                break;
            case 1:
                formattedDate = monthName;
                formattedDate += (day < 10) ? " 0" + day : " " + day;

                formattedDate = formattedDate + " " + formattedYear;
                break;
            case 2:
                formattedDate = monthName;
                formattedDate += (day < 10) ? " 0" + day : " " + day;

                formattedDate += "," + formattedYear;
                break;
            case 3:
                // Case 3 is the default: day, month and year joined with "/".
                formattedDate = formattedDay + "/" + formattedMonth + "/" + formattedYear;
                break;
            case 4:
                formattedDate = formattedMonth + "/" + formattedDay + "/" + formattedYear;
                break;
            case 5:
                formattedDate = formattedDay + "." + formattedMonth + "." + formattedYear;
                break;
            case 6:
                formattedDate = formattedDay + "-" + formattedMonth + "-" + formattedYear;
                break;
            case 7:
                formattedDate = formattedYear + "-" + formattedMonth + "-" + formattedDay;
                break;
        }

        String dateText = day + "/" + month + "/" + year;
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date date2 = sdf.parse(dateText);
            long millis = date2.getTime();
            DateTime date3 = new DateTime(millis);
            int dayOfWeek = date3.getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Fills indexes 1 and 2 of themeColorLists and themeColors for theme index intcolor0 (0 to
     * 59), clears boolColorArray flags according to theme and demBool, then tints buttons, texts
     * and system bars and attaches the touch listeners. If the index is outside 0 to 59, the
     * arrays keep their previous contents, which on a first call are null lists and zero colours.
     */
    public final void applyTheme() {
        switch (intcolor0) {
            case 0:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_0_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_0_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_0_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_1_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_1_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_1_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_2_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_2_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_2_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_2_2);
                // Each case that clears a flag does so only for the mode named in its condition,
                // so the same theme can force text colours in one mode and not the other.
                if (demBool) {
                    boolColorArray[1] = false;
                }
                break;
            case 3:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_3_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_3_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_3_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_3_2);
                if (demBool) {
                    boolColorArray[0] = false;
                }
                break;
            case 4:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_4_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_4_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_4_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_4_2);
                if (!demBool) {
                    boolColorArray[1] = false;
                }
                break;
            case 5:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_5_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_5_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_5_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_5_2);
                if (!demBool) {
                    boolColorArray[0] = false;
                }
                break;
            case 6:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_6_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_6_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_6_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_7_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_7_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_7_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_8_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_8_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_8_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_9_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_9_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_9_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_10_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_10_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_10_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_11_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_11_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_11_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_12_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_12_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_12_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_12_2);
                // This case clears a different flag in each mode: flag 0 when demBool is true and
                // flag 1 when it is false.
                if (demBool) {
                    boolColorArray[0] = false;
                } else {
                    boolColorArray[1] = false;
                }
                break;

            case 13:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_13_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_13_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_13_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_13_2);
                if (demBool) {
                    boolColorArray[1] = false;
                } else {
                    boolColorArray[0] = false;
                }
                break;
            case 14:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_14_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_14_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_14_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_14_2);
                if (demBool) {
                    boolColorArray[0] = false;
                    boolColorArray[1] = false;
                }
                break;
            case 15:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_15_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_15_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_15_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_15_2);
                if (demBool) {
                    boolColorArray[0] = false;
                    boolColorArray[1] = false;
                }
                break;
            case 16:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_16_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_16_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_16_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_16_2);
                if (!demBool) {
                    boolColorArray[0] = false;
                    boolColorArray[1] = false;
                }
                break;
            case 17:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_17_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_17_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_17_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_17_2);
                if (!demBool) {
                    boolColorArray[0] = false;
                    boolColorArray[1] = false;
                }
                break;
            case 18:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_18_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_18_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_18_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_18_2);
                if (demBool) {
                    boolColorArray[0] = false;
                    boolColorArray[1] = false;
                }
                break;
            case 19:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_19_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_19_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_19_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_19_2);
                if (demBool) {
                    boolColorArray[0] = false;
                    boolColorArray[1] = false;
                }
                break;
            case 20:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_20_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_20_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_20_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_20_2);
                if (!demBool) {
                    boolColorArray[0] = false;
                }
                break;
            case 21:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_21_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_21_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_21_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_21_2);
                if (!demBool) {
                    boolColorArray[1] = false;
                }
                break;
            case 22:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_22_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_22_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_22_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_22_2);
                if (!demBool) {
                    boolColorArray[0] = false;
                    boolColorArray[1] = false;
                }
                break;
            case 23:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_23_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_23_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_23_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_23_2);
                if (!demBool) {
                    boolColorArray[0] = false;
                    boolColorArray[1] = false;
                }
                break;
            case 24:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_24_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_24_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_24_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_24_2);
                if (!demBool) {
                    boolColorArray[1] = false;
                }
                break;
            case 25:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_25_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_25_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_25_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_25_2);
                if (!demBool) {
                    boolColorArray[0] = false;
                }
                break;
            case 26:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_26_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_26_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_26_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_26_2);
                if (demBool) {
                    boolColorArray[1] = false;
                }

                break;
            case 27:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_27_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_27_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_27_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_27_2);
                if (demBool) {
                    boolColorArray[0] = false;
                }
                break;
            case 28:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_28_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_28_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_28_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_28_2);

                break;
            case 29:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_29_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_29_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_29_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_30_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_30_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_30_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_30_2);
                if (demBool) {
                    boolColorArray[1] = false;
                } else {
                    boolColorArray[0] = false;
                }
                break;
            case 31:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_31_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_31_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_31_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_31_2);
                if (demBool) {
                    boolColorArray[0] = false;
                } else {
                    boolColorArray[1] = false;
                }
                break;
            case 32:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_32_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_32_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_32_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_32_2);
                if (demBool) {
                    boolColorArray[0] = false;
                }
                break;
            case 33:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_33_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_33_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_33_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_33_2);
                if (demBool) {
                    boolColorArray[1] = false;
                }
                break;
            case 34:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_34_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_34_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_34_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_34_2);
                if (demBool) {
                    boolColorArray[0] = false;
                } else {
                    boolColorArray[1] = false;
                }
                break;
            case 35:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_35_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_35_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_35_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_35_2);
                if (demBool) {
                    boolColorArray[1] = false;
                } else {
                    boolColorArray[0] = false;
                }
                break;
            case 36:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_36_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_36_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_36_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_36_2);
                if (!demBool) {
                    boolColorArray[0] = false;
                    boolColorArray[1] = false;
                }
                break;
            case 37:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_37_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_37_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_37_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_37_2);
                if (!demBool) {
                    boolColorArray[0] = false;
                    boolColorArray[1] = false;
                }
                break;
            case 38:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_38_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_38_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_38_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_38_2);
                if (!demBool) {
                    boolColorArray[1] = false;
                }
                break;
            case 39:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_39_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_39_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_39_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_39_2);
                if (!demBool) {
                    boolColorArray[0] = false;
                }
                break;
            case 40:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_40_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_40_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_40_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_40_2);
                if (demBool) {
                    boolColorArray[0] = false;
                    boolColorArray[1] = false;
                }
                break;
            case 41:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_41_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_41_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_41_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_41_2);
                if (demBool) {
                    boolColorArray[0] = false;
                    boolColorArray[1] = false;
                }
                break;
            case 42:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_42_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_42_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_42_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_42_2);

                break;
            case 43:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_43_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_43_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_43_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_43_2);

                break;
            case 44:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_44_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_44_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_44_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_44_2);
                if (!demBool) {
                    boolColorArray[0] = false;
                    boolColorArray[1] = false;
                }
                break;
            case 45:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_45_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_45_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_45_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_45_2);
                if (!demBool) {
                    boolColorArray[0] = false;
                    boolColorArray[1] = false;
                }
                break;
            case 46:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_46_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_46_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_46_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_46_2);
                if (!demBool) {
                    boolColorArray[0] = false;
                    boolColorArray[1] = false;
                }
                break;
            case 47:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_47_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_47_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_47_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_47_2);
                if (!demBool) {
                    boolColorArray[0] = false;
                    boolColorArray[1] = false;
                }
                break;
            case 48:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_48_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_48_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_48_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_48_2);
                if (!demBool) {
                    boolColorArray[0] = false;
                }
                break;
            case 49:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_49_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_49_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_49_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_49_2);
                if (!demBool) {
                    boolColorArray[1] = false;
                }
                break;
            case 50:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_50_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_50_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_50_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_50_2);

                break;
            case 51:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_51_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_51_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_51_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_51_2);

                break;
            case 52:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_52_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_52_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_52_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_52_2);
                if (!demBool) {
                    boolColorArray[0] = false;
                    boolColorArray[1] = false;
                }
                break;
            case 53:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_53_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_53_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_53_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_53_2);
                if (!demBool) {
                    boolColorArray[0] = false;
                    boolColorArray[1] = false;
                }
                break;
            case 54:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_54_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_54_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_54_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_54_2);
                if (!demBool) {
                    boolColorArray[1] = false;
                }
                break;
            case 55:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_55_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_55_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_55_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_55_2);
                if (!demBool) {
                    boolColorArray[0] = false;
                }
                break;
            case 56:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_56_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_56_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_56_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_56_2);
                if (!demBool) {
                    boolColorArray[0] = false;
                    boolColorArray[1] = false;
                }
                break;
            case 57:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_57_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_57_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_57_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_57_2);
                if (!demBool) {
                    boolColorArray[0] = false;
                    boolColorArray[1] = false;
                }
                break;
            case 58:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_58_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_58_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_58_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_58_2);
                if (!demBool) {
                    boolColorArray[0] = false;
                } else {
                    boolColorArray[1] = false;
                }
                break;
            case 59:
                themeColorLists[1] = UiHelper2.counterColorStateList(this, R.color.theme_color_59_1);
                themeColorLists[2] = UiHelper2.counterColorStateList(this, R.color.theme_color_59_2);
                themeColors[1] = getResources().getColor(R.color.theme_color_59_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_59_2);
                if (!demBool) {
                    boolColorArray[1] = false;
                } else {
                    boolColorArray[0] = false;
                }
                break;

        }
        ColorStateList blackTextColor;
        ColorStateList whiteTextColor;
        getResources().getColor(R.color.black);

        blackTextColor = ColorStateList.valueOf(getResources().getColor(R.color.black));
        whiteTextColor = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));


        // The light navigation-bar flag needs API 26, so the status and navigation bars are
        // restyled only from Android O upward. Light flags with a light bar colour go with
        // demBool; otherwise the flags are cleared and a dark colour is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final Window window = getWindow();
            final View decorView = window.getDecorView();
            getResources().getColor(R.color.theme_black_0);
            int barColor;
            if (demBool) {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                barColor = getResources().getColor(R.color.theme_white_0);
            } else {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                barColor = getResources().getColor(R.color.theme_black_1);
            }
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, barColor, barColor);
        }
        // The plus and minus buttons share tint 1 and reset takes tint 2, so the two lists must be
        // filled by the switch above before this point.
        minusButton.setBackgroundTintList(themeColorLists[1]);
        addButton.setBackgroundTintList(themeColorLists[1]);
        resetButton.setBackgroundTintList(themeColorLists[2]);

        TextView stopwatchText = findViewById(R.id.title_non_text_0);
        stopwatchText.setBackgroundTintList(themeColorLists[1]);

        //Top Bar Buttons
        ImageView[] imageViewButtons = new ImageView[3];

        imageViewButtons[0] = findViewById(R.id.top_bar_button_0);
        imageViewButtons[1] = findViewById(R.id.top_bar_button_1);
        imageViewButtons[2] = findViewById(R.id.top_bar_button_2);

        // The flags mean opposite things in the two modes. Under demBool a set flag forces black
        // text; otherwise a cleared flag forces black text, and a set flag keeps the layout
        // colour.
        if (demBool) {
            themeColorLists[0] = UiHelper2.counterColorStateList(this,R.color.theme_white_1);

            if (boolColorArray[0]) {
                minusButton.setTextColor(blackTextColor);
                addButton.setTextColor(blackTextColor);
            }
            if (boolColorArray[1]) {
                resetButton.setTextColor(blackTextColor);
            }

            if (boolColorArray[0]) {
                stopwatchText.setTextColor(blackTextColor);
            }
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            ConstraintLayout constraintLayout = findViewById(R.id.stopwatch_lscrolllayout);
            constraintLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            ColorStateList colorStateList4;
            // All three top-bar icons get black tint on a light background in this mode.
            for (int i = 0; i < 3; i++) {
                colorStateList4 = ColorStateList.valueOf(getResources().getColor(R.color.black));
                imageViewButtons[i].setImageTintList(colorStateList4);
                colorStateList4 = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
                imageViewButtons[i].setBackgroundTintList(colorStateList4);
            }
        } else {
            if (!boolColorArray[0]) {
                minusButton.setTextColor(blackTextColor);
                addButton.setTextColor(blackTextColor);
            }
            if (!boolColorArray[1]) {
                resetButton.setTextColor(blackTextColor);
            }

            if (!boolColorArray[0]) {
                stopwatchText.setTextColor(blackTextColor);
            }

        }


        // The tally text is recoloured only in the demBool mode.
        if (demBool) {
            countText.setTextColor(getResources().getColor(R.color.black));
            countText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
        }
        // The touch listeners read these animation settings from the activity fields. The stored
        // values override the field initializers, with defaults of 0.9 and 50 ms.
        scaleDownValue = prefs.getFloat("scale_down_value_st",0.9f);
        scaleAnimationSpeed = prefs.getInt("scale_animation_speed_st",50);

        // Top-bar icons get CounterTouchListener in mode 0 and the three counter buttons get it in
        // mode 1; the listeners are replaced each time applyTheme runs.
        for (int i = 0; i < 3; i++) {
            imageViewButtons[i].setOnTouchListener(new CounterTouchListener(this, 0));
        }

        Button[] buttonArray = new Button[3];
        buttonArray[0] = findViewById(R.id.b_minus);
        buttonArray[1] = findViewById(R.id.b_add);
        buttonArray[2] = findViewById(R.id.b_reset);

        for (int i = 0; i < 3; i++) {
            buttonArray[i].setOnTouchListener(new CounterTouchListener(this, 1));
        }
    }

    /**
     * Scales a view from full size to scaleX and scaleY about its centre over scaleAnimationSpeed
     * milliseconds. Any running animation is cancelled first so that quick repeated touches
     * restart cleanly. For a 200 by 100 pixel view the pivot is (100, 50) in absolute pixels, and
     * fillAfter keeps the final scale after the animation ends.
     */
    public static void animateScale(Tool_counter activity, View view, float scaleX, float scaleY) {
        Animation currentAnimation = view.getAnimation();
        if (currentAnimation != null && !currentAnimation.hasEnded()) {
            currentAnimation.cancel();
        }

        float pivotX = view.getWidth() / 2f;
        float pivotY = view.getHeight() / 2f;

        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, scaleX, 1f, scaleY,
                ScaleAnimation.ABSOLUTE, pivotX, ScaleAnimation.ABSOLUTE, pivotY);
        scaleAnimation.setDuration(activity.scaleAnimationSpeed);
        scaleAnimation.setFillAfter(true);
        view.startAnimation(scaleAnimation);
    }


    /**
     * Returns true after opening a non-cancelable bottom-sheet wait dialog and showing the
     * interstitial. It returns false without touching any view when interstitialAd is null, and
     * back_button then navigates by itself.
     */
    public final boolean showAdBreak() {
        if (interstitialAd != null) {
            // Fills the shared dialog field created in onCreate rather than a new Dialog.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_ad_break);
            dialog.setCancelable(false);

            if (demBool) {
                TextView textView = dialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout linearLayout = dialog.findViewById(R.id.ad_break_linear_layout);

                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            LottieAnimationView animationView = dialog.findViewById(R.id.ad_break_lottie_anim);
            final int animNumber = 4;

            // The animation index cycles 1, 2, 3, 0 in the same way as the favourite sheet, but
            // under its own preference key, so the two sequences advance independently.
            int rememberNum = prefs.getInt("ad_break_random_anim_st", 0) + 1;
            if (rememberNum > animNumber - 1) {
                rememberNum = 0;
            }
            ScreenHelpers.putIntAndApply(prefs, "ad_break_random_anim_st", rememberNum);

            switch (rememberNum) {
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

            dialog.show();
            Window dialogWindow=dialog.getWindow();
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A ColorDrawable of 0 is fully transparent, so only the layout's own background is
            // drawn behind the sheet.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));

            dialogWindow.getAttributes().windowAnimations = R.style.DialogAnimation;
            dialogWindow.setGravity(Gravity.BOTTOM);

            // The dialog is already on screen when the interstitial is asked to show.
            interstitialAd.show(this);
            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }


    /**
     * Increments the tally, shows it and stores the shown text under "tool_count_text", which
     * onCreate parses on the next launch. At Integer.MAX_VALUE the increment wraps to
     * Integer.MIN_VALUE.
     */
    public void addnumber_button(View v) {
        playClickFeedback();
        count += 1;
        countText.setText(String.valueOf(count));
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("tool_count_text", String.valueOf(countText.getText()));
        editor.apply();
    }

    /**
     * Purchasers go straight to MainActivity and this activity finishes. Others get the ad break
     * when an interstitial is held; only when showAdBreak returns false does this method itself
     * start MainActivity and finish.
     */
    public void back_button(View v) {
        playClickFeedback();
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        Intent intent3;
        boolean isPurchased1 = prefs.getBoolean("alreadypurchased_st", false);
        if (isPurchased1) {
            intent3 = new Intent(this, MainActivity.class);
            startActivity(intent3);
            finish();
        } else {
            boolean adBreakShown = showAdBreak();
            // When the ad break is shown, this method neither starts MainActivity nor finishes the
            // activity.
            if (adBreakShown) {

            } else {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();

            }
        }

    }

    /**
     * Mirror of addnumber_button: decrements the tally, which can go below zero, and persists the
     * text.
     */
    public void minusnumber_button(View v) {
        playClickFeedback();
        count -= 1;
        countText.setText(String.valueOf(count));
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("tool_count_text", String.valueOf(countText.getText()));
        editor.apply();
    }

    /**
     * Handles every request code alike. permissionOK follows only the first grant result, and an
     * empty result array, as happens when a request is interrupted, counts as not granted.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionOK = true;
        } else {
            permissionOK = false;
        }

    }

    /**
     * Opens the URL held in the devloperpage string with an ACTION_VIEW intent and finishes this
     * activity. startActivity throws ActivityNotFoundException if no installed app handles the
     * intent.
     */
    public void opendevloperpagebutton_push(View v) {
        playClickFeedback();
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage)));
        startActivity(browserIntent);
        finish();
    }

    /**
     * Sets the tally to 0 but shows and stores the doublezerotext string resource, so that text
     * must parse as an integer for onCreate to restore it.
     */
    public void resetnumber_button(View v) {
        playClickFeedback();
        count = 0;

        countText.setText(R.string.doublezerotext);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("tool_count_text", String.valueOf(countText.getText()));
        editor.apply();
    }

    /**
     * Write-storage permission is requested, with request code 100, only on Android 9 (API 28) and
     * below, and only when it is currently denied. Newer versions set permissionOK immediately.
     * After a request the answer arrives in onRequestPermissionsResult.
     */
    public final void requestStoragePermission() {
        if ((Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) && (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED
        )) {
            permissionOK = false;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        } else {
            permissionOK = true;
        }
    }

    /**
     * Plays the click sound and vibrates according to the two flags loaded in onCreate. Each call
     * creates its own MediaPlayer and passes it, 200 ms later on the main thread, to
     * LayoutImageShareTask.
     */
    public final void playClickFeedback() {
        if (buttonSound) {
            MediaPlayer music = MediaPlayer.create(this, R.raw.button_click_sound);
            if (music.isPlaying()) {
                // If sound is playing, release the MediaPlayer instance
                music.stop();
                music.release();

                // Create a new MediaPlayer instance for a new sound
                music = MediaPlayer.create(this, R.raw.button_click_sound);

            }

            music.start();
            new Handler(Looper.getMainLooper()).postDelayed(new LayoutImageShareTask(this, music, 27), 200);
        }
        if (buttonVibration) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the vibration follow the app's own
            // buttonvibration_st setting even when system haptic feedback is turned off.
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }


}
