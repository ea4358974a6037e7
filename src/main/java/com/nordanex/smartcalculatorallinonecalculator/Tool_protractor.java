/*
 * Runs a themed screen that shows a compass image and a text view, loads banner and interstitial
 * ads unless a purchase flag is stored, and handles the top-bar back, favourite, share and
 * developer-page actions. onCreate reads the "userdata" shared preferences, builds the ad views,
 * and then calls applyTheme. applyTheme picks accent tints from the stored theme number and the
 * day or night flag, and stores them in the dialogIconColorFilter and dialogIsWhiteText arrays.
 * open_fav_bottom_dialog and showInterstitialAd later read those arrays and isDayMode to colour
 * their bottom sheets, so applyTheme has to run before either sheet is built. The static helpers
 * receive the activity as a parameter and read or update its public counters, flags and banner
 * heights, retrying ad requests only while the main layout is on screen and under their attempt
 * caps.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import util.TextJoiner;


import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.ButtonTouchListener;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseActivity;
import app.listeners.BackPressCallback;
import app.listeners.CalcHelpers;
import app.listeners.EmptyCallback;
import app.listeners.ProtractorAdCallback;
import app.listeners.ProtractorAdCallback2;
import app.listeners.ProtractorFavouriteListener;
import app.listeners.ScreenshotSaver;
import app.listeners.UiHelper2;


import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.ScreenHelpers;


/**
 * Keeps all screen state in public fields so that the static helpers below, which take the
 * activity as a parameter, can read and change it directly.
 */
public class Tool_protractor extends BaseActivity {

    /**
     * Root layout of the screen. Its top padding is set to the banner height, and its isShown()
     * result gates both ad retry helpers.
     */
    public RelativeLayout mainLayout;
    /**
     * Holder passed together with the programmatically created AdView to
     * CalcHelpers.addContainerView during onCreate.
     */
    public FrameLayout bannerContainer;

    public TextView protractorText;
    /**
     * showInterstitialAd shows an ad only when this is non-null; when it is null, that method
     * returns false and the caller navigates straight back instead.
     */
    public InterstitialAd interstitialAd;
    /**
     * requestInterstitialAd skips a new load while this is true. That method reads the flag but
     * never sets it.
     */
    public boolean interstitialisloading = false;
    /**
     * Counts interstitial retry requests. It is checked with <= 20 before being incremented, so
     * the counts 0 through 20 pass the gate and at most 21 retries are sent.
     */
    public int interstitialAdDisplayLimit = 0;
    /**
     * Created in onCreate only when no purchase is stored, so it stays null for purchased users;
     * loadBannerAd relies on it having been set.
     */
    public AdView mAdView;
    /**
     * While this is true, loadBannerAd issues no further banner request.
     */
    public boolean bannerAdDisplayed = false;
    /**
     * Counts banner retries. It is checked with <= 15 before being incremented, so the counts 0
     * through 15 let 16 retries through.
     */
    public int bannerAdDisplayCount = 0;
    /**
     * Pixel height of the adaptive banner, computed in onCreate before any ad loads.
     * saveBannerHeightView copies it into bannerHeightstored and into the layout padding.
     */
    public float bannerHeightview = 0;
    /**
     * Last banner height saved under banner_height_st. Zero means nothing has been saved yet, and
     * onCreate forces it to zero for purchased users so that no space is reserved.
     */
    public float bannerHeightstored = 0;
    /**
     * Created once in onCreate and reused by showInterstitialAd for the ad-break sheet.
     * open_fav_bottom_dialog builds its own local dialog instead of using this one.
     */
    public Dialog dialog;
    /**
     * Handle to the private "userdata" preferences that hold every setting this screen reads or
     * writes.
     */
    public SharedPreferences userdata;
    /**
     * Number stored for the current screen. It is compared with the two favourite slots to decide
     * whether the star icon is shown filled.
     */
    public int activitynumberselected = 0;
    /**
     * First favourite slot. When the key is absent it reads 233, which differs from the default of
     * activitynumberselected.
     */
    public int button1setup = 0;
    /**
     * Read in onCreate with a default of true, and checked by playButtonSound on every press.
     */
    public boolean buttonsound = false;
    /**
     * Read in onCreate with a default of false, and checked by playButtonSound on every press.
     */
    public boolean buttonvibration = false;

    //day and night mode variables**************
    public boolean isDayMode = true;
    /**
     * Theme index. applyTheme handles the values 0 to 59; any other value leaves the accent tints
     * as they were, which is null on a first call.
     */
    public int themeSelectedNumber = 0;
    /**
     * Index 0 holds the day-mode surface tint and is set only by day; indexes 1 and 2 hold the two
     * accent tints of the selected theme. Entries not yet set stay null, and passing null to
     * setBackgroundTintList removes any tint.
     */
    public final ColorStateList[] dialogIconColorFilter =  {null, null, null};
    /**
     * Plain colour-int forms of the same two accents, filled by the second switch in applyTheme.
     * Index 0 is never written.
     */
    public final int[] dialogIconColor =  {0, 0, 0};
    /**
     * Index 0 governs the title texts and index 1 the favourite sheet's two option buttons. Both
     * start true and applyTheme only ever sets them to false, so once a flag is cleared it stays
     * cleared for the life of this activity instance.
     */
    public final boolean[] dialogIsWhiteText = {true, true};
    /**
     * Compass image. applyTheme tints it black by day.
     */
    public ImageView imageViewCompass;

    public static final int timetowait_infeetsecond = 0;

    /**
     * This initial value is replaced in applyTheme by scale_down_value_st, which defaults to 0.9
     * when the key is absent.
     */
    public float scaleDownX = (float) 0.85;
    /**
     * Duration in milliseconds used by scalesmallbutton. applyTheme replaces it from
     * scale_animation_speed_st, which defaults to 50.
     */
    public int scalespeed = 50;

    /**
     * Shrinks or restores a view around its own centre over the activity's scalespeed
     * milliseconds, always starting the scale from full size 1. It is static and takes the
     * activity only to read scalespeed.
     */
    public static void scalesmallbutton(Tool_protractor activity, View button, float scaleX, float scaleY) {

        // If previous animation is still running, cancel it
        Animation prevAnim = button.getAnimation();
        if (prevAnim != null && !prevAnim.hasEnded()) {
            prevAnim.cancel();
        }

        // Got pivot point at the center
        float px = (float) button.getWidth() / 2;
        // The pivot is given in ABSOLUTE pixels within the view, so it depends on the current
        // measured size. A 200 by 80 view pivots at (100, 40).
        float py = (float) button.getHeight() / 2;

        // Create and start animation
        Animation a = new ScaleAnimation(1f, scaleX, 1f, scaleY, Animation.ABSOLUTE, px, Animation.ABSOLUTE, py);
        // Example: with a scalespeed of 50 and a scale of 0.9, a 200 by 80 button shrinks to 180
        // by 72 in 50 ms, staying centred on (100, 40).
        a.setDuration(activity.scalespeed);
        // Fill-after keeps the view drawn at the scaled size once the animation ends. It stays
        // shrunk until another animation, such as one back to scale 1, replaces this one.
        a.setFillAfter(true);
        button.startAnimation(a);

    }

    /**
     * Builds the screen in a fixed order: layout, then ads (only without a purchase), then the
     * favourite star, the banner padding, the theme and the button feedback settings, and finally
     * the back-press callback. The views that applyTheme touches must be looked up before it runs.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, because those calls search this inflated
        // layout.
        setContentView(R.layout.tool_protractor);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mainLayout = findViewById(R.id.mainlayout);
        bannerContainer = findViewById(R.id.bannerContianer);
        // Every setting used by this class lives in this one private preferences file.
        userdata = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Ad setup happens only when no purchase is stored. For purchased users, mAdView and
        // interstitialAd stay null.
        if (!userdata.getBoolean("alreadypurchased_st",false)) {
            MobileAds.initialize(this, new EmptyCallback(4));
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banneradsid));
            AdRequest adRequest2 = new AdRequest(CalcHelpers.addContainerView(bannerContainer, mAdView));
            Display display = getWindowManager().getDefaultDisplay();
            // The banner width is derived from the display metrics of the default display.
            DisplayMetrics outMetrics = CalcHelpers.displayMetricsOf(display);
            float widthPixels = outMetrics.widthPixels;
            float density  = outMetrics.density;
            // Adaptive banners take their width in dp. For example, 1080 px at a density of 2.75
            // gives 392.7, which the int cast truncates to 392.
            int adWidth = (int) (widthPixels / density);
            // The anchored adaptive size fixes the banner height for the current orientation in
            // advance, so the required space is known before the ad arrives.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            mAdView.setAdSize(adSize);
            // Converted to pixels here so it can be used directly as layout padding by
            // saveBannerHeightView.
            bannerHeightview = adSize.getHeightInPixels(this);
            // Set invisible here; nothing in onCreate makes it visible again.
            mAdView.setVisibility(View.INVISIBLE);
            mAdView.loadAd(adRequest2);
            // Mode 0 is passed for this first load, while the retries in loadBannerAd pass 1.
            mAdView.setAdListener(new ProtractorAdCallback2(this, 0));
            boolean noadsenabled = getSharedPreferences("userdata", Context.MODE_PRIVATE).getBoolean("no_adv_enabled_st",false);
            // A second flag, no_adv_enabled_st, suppresses only the interstitial; the banner above
            // is still created.
            if (!noadsenabled) {
                AdRequest adRequest = new AdRequest(new AdRequest.Builder());
                // Mode 0 on the callback marks this first load, while the retries in
                // requestInterstitialAd pass 1.
                InterstitialAd.load(Tool_protractor.this, getResources().getString(R.string.interstitialid), adRequest, new ProtractorAdCallback(this, 0));
            }
        }
        // Shared ad-break dialog. It is created early so that showInterstitialAd always has a
        // dialog to fill.
        dialog = new Dialog(this);
        protractorText = findViewById(R.id.protracter_text);

        ConstraintLayout stopwatchScrolllayout = findViewById(R.id.stopwatch_lscrolllayout);

        LinearLayout allbuttonlayout = findViewById(R.id.allbuttonlayout);
        imageViewCompass = findViewById(R.id.imageViewCompass);

        activitynumberselected = (getSharedPreferences("userdata", Context.MODE_PRIVATE)).getInt("activity_number_selected_st", 0);
        button1setup = (getSharedPreferences("userdata", Context.MODE_PRIVATE)).getInt("1_favourite_button_st", 233);
        int button2setup = (getSharedPreferences("userdata", Context.MODE_PRIVATE)).getInt("2_favourite_button_st", 198);
        // When no favourites are saved, the slots read their defaults of 233 and 198. If either
        // slot equals this screen's number the star is filled; otherwise the layout's own icon
        // remains.
        if (button1setup == activitynumberselected || button2setup == activitynumberselected) {
            ImageView fav_bottom_dialog = findViewById(R.id.top_bar_button_2);
                fav_bottom_dialog.setImageResource(R.drawable.star_fill);
        }
        boolean alreadypurchased = getSharedPreferences("userdata", Context.MODE_PRIVATE).getBoolean("alreadypurchased_st", false);
        // A purchase means no banner, so no space is reserved and the stored height is ignored.
        if (alreadypurchased) {
            bannerHeightstored = 0;
        } else if (!alreadypurchased) {
            bannerHeightstored = userdata.getFloat("banner_height_st",0);
            // Zero means no height has been recorded yet, so the padding is left alone until
            // saveBannerHeightView records one. A stored 137.5 px rounds to 138 px of top padding,
            // which reserves the banner's space before the ad loads.
            if (bannerHeightstored != 0) {
                mainLayout.setPadding(0,Math.round(bannerHeightstored),0,0);
            }
        }
        getSharedPreferences("userdata", Context.MODE_PRIVATE).getBoolean("alreadypurchased_st", false);
        // When the key is missing this reads false, so the default theme is night mode.
        isDayMode = getSharedPreferences("userdata", Context.MODE_PRIVATE).getBoolean("dayornight_st",false);
        // When the key is missing this reads 2, which is one of the themes applyTheme handles.
        themeSelectedNumber = getSharedPreferences("userdata", Context.MODE_PRIVATE).getInt("theme_color_store_st",2);
        // mainLayout, protractorText and imageViewCompass must already be assigned above, because
        // applyTheme writes to all three.
        applyTheme();

        (getSharedPreferences("userdata", Context.MODE_PRIVATE)).getInt("totalinteradsplay_st", 0);
        // Sound defaults to on and vibration to off when the keys are missing.
        buttonsound = getSharedPreferences("userdata", Context.MODE_PRIVATE).getBoolean("buttonsound_st",true);
        buttonvibration = getSharedPreferences("userdata", Context.MODE_PRIVATE).getBoolean("buttonvibration_st",false);
        getSharedPreferences("userdata", Context.MODE_PRIVATE).getInt("totalappuse_st",1);
        getSharedPreferences("userdata", Context.MODE_PRIVATE).getBoolean("reviewdone_st",false);

        // Registering with this activity as the lifecycle owner means the dispatcher removes the
        // callback when the activity is destroyed. The value 7 is passed through unchanged.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 7));

    }

    /**
     * Builds and shows the bottom sheet with the two favourite-slot options, coloured from the
     * state applyTheme left behind. It also advances a stored counter that rotates among four
     * waiting animations. A new dialog is built on each call.
     */
    public void open_fav_bottom_dialog(View view){
        playButtonSound();

        // A fresh local dialog on every call, separate from the dialog field used for the ad
        // break.
        Dialog dialog = new Dialog(this);
        // requestWindowFeature must come before setContentView; Android throws if the feature is
        // requested after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_favourite_setup);

        LinearLayout bottom_favourite_linearlayout = dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView top_bar_button_fav_setup_title = dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView top_bar_button_fav_setup_1 = dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView top_bar_button_fav_setup_2 = dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView fav_setup_title_1 = dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View view1 = dialog.findViewById(R.id.favourite_setup_view);
        // Option buttons take accent 2, while the title and divider take accent 1. If applyTheme
        // never matched a theme, these are null and the layout tints are cleared.
        ColorStateList colorStateList = dialogIconColorFilter[2];
        top_bar_button_fav_setup_1.setBackgroundTintList(colorStateList);
        top_bar_button_fav_setup_2.setBackgroundTintList(colorStateList);
        fav_setup_title_1.setBackgroundTintList(dialogIconColorFilter[1]);
        view1.setBackgroundTintList(dialogIconColorFilter[1]);

        // By day, a flag that is still true turns that text black, and a flag that applyTheme
        // cleared leaves the layout's own text colour.
        if (isDayMode) {
            int textcolorfornight = getResources().getColor(R.color.black);
            top_bar_button_fav_setup_title.setTextColor(getResources().getColor(R.color.black));
            bottom_favourite_linearlayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList textcolorStateListnight = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (dialogIsWhiteText[0]) {
                fav_setup_title_1.setTextColor(textcolorStateListnight);
            }
            if (dialogIsWhiteText[1]) {
                top_bar_button_fav_setup_2.setTextColor(textcolorStateListnight);
                top_bar_button_fav_setup_1.setTextColor(textcolorStateListnight);
            }
        }
        else {
            int textcolorfornight = getResources().getColor(R.color.white);
            ColorStateList textcolorStateListnight = ColorStateList.valueOf(getResources().getColor(R.color.black));
            // By night, each flag chooses between white (flag true) and black (flag false). For
            // example, theme 12 at night clears flag 1, so both option buttons turn black while
            // the title stays white.
            ColorStateList iconcolorStateListnight = UiHelper2.protractorColorStateList(this, R.color.white);
            if (dialogIsWhiteText[0]) {
                fav_setup_title_1.setTextColor(iconcolorStateListnight);
            } else {
                fav_setup_title_1.setTextColor(textcolorStateListnight);
            }
            if (dialogIsWhiteText[1]) {
                top_bar_button_fav_setup_2.setTextColor(iconcolorStateListnight);
                top_bar_button_fav_setup_1.setTextColor(iconcolorStateListnight);
            } else {
                top_bar_button_fav_setup_2.setTextColor(textcolorStateListnight);
                top_bar_button_fav_setup_1.setTextColor(textcolorStateListnight);
            }
        }

        // Each option's listener receives this sheet and a slot index, 0 for the first option and
        // 1 for the second.
        top_bar_button_fav_setup_1.setOnClickListener(new ProtractorFavouriteListener(this, dialog, 0));
        top_bar_button_fav_setup_2.setOnClickListener(new ProtractorFavouriteListener(this, dialog, 1));

        LottieAnimationView lottiewait = dialog.findViewById(R.id.favourite_lottie_anim);
        // The stored index advances by one on each opening and wraps after 3. A stored 3 becomes
        // 4, is reset to 0, and the first animation plays; a stored 0 becomes 1 and plays the
        // second.
        int randomLottieAnim = userdata.getInt( "favourite_setup_random_anim_st", 0);
        randomLottieAnim++;
        if (randomLottieAnim > 3) {
            randomLottieAnim = 0;
        }
        // The new index is saved before the animation is chosen, so the next opening continues the
        // rotation from here.
        ScreenHelpers.putIntAndApply(userdata, "favourite_setup_random_anim_st", randomLottieAnim);
        // Only 0 to 3 can reach this switch, so every possible value has a case.
        switch (randomLottieAnim) {
            case 0 -> lottiewait.setAnimation(R.raw.animation_lottie_1);
            case 1 -> lottiewait.setAnimation(R.raw.animation_lottie_2);
            case 2 -> lottiewait.setAnimation(R.raw.animation_lottie_3);
            case 3 -> lottiewait.setAnimation(R.raw.animation_lottie_4);
        }

        // MATCH_PARENT width and WRAP_CONTENT height are passed for the dialog's window; the
        // layout params returned by setDialogBackground then receive the DialogAnimation style.
        Window lp = CalcHelpers.showDialogWindow(dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(0, lp, dialog).windowAnimations = R.style.DialogAnimation;
        // Bottom gravity docks the sheet at the lower edge of the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Fills the accent arrays and white-text flags from themeSelectedNumber and isDayMode, then
     * colours the window bars, top bar, background, compass and text for day or night. It also
     * reloads the press-scale settings and attaches touch listeners to the two top-bar buttons, so
     * calling it again refreshes all of these.
     */
    public final void applyTheme() {
        // This first switch only chooses the two accent tints; a theme outside 0 to 59 matches no
        // case and leaves indexes 1 and 2 unchanged.
        switch (themeSelectedNumber) {
            case 0: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_0_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_0_2); break;
            case 1: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_1_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_1_2); break;
            case 2: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_2_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_2_2); break;
            case 3: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_3_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_3_2); break;
            case 4: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_4_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_4_2); break;
            case 5: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_5_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_5_2); break;
            case 6: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_6_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_6_2); break;
            case 7: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_7_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_7_2); break;
            case 8: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_8_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_8_2); break;
            case 9: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_9_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_9_2); break;
            case 10: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_10_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_10_2); break;
            case 11: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_11_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_11_2); break;
            case 12: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_12_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_12_2); break;
            case 13: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_13_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_13_2); break;
            case 14: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_14_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_14_2); break;
            case 15: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_15_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_15_2); break;
            case 16: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_16_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_16_2); break;
            case 17: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_17_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_17_2); break;
            case 18: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_18_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_18_2); break;
            case 19: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_19_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_19_2); break;
            case 20: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_20_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_20_2); break;
            case 21: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_21_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_21_2); break;
            case 22: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_22_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_22_2); break;
            case 23: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_23_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_23_2); break;
            case 24: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_24_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_24_2); break;
            case 25: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_25_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_25_2); break;
            case 26: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_26_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_26_2); break;
            case 27: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_27_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_27_2); break;
            case 28: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_28_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_28_2); break;
            case 29: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_29_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_29_2); break;
            case 30: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_30_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_30_2); break;
            case 31: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_31_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_31_2); break;
            case 32: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_32_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_32_2); break;
            case 33: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_33_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_33_2); break;
            case 34: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_34_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_34_2); break;
            case 35: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_35_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_35_2); break;
            case 36: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_36_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_36_2); break;
            case 37: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_37_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_37_2); break;
            case 38: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_38_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_38_2); break;
            case 39: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_39_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_39_2); break;
            case 40: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_40_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_40_2); break;
            case 41: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_41_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_41_2); break;
            case 42: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_42_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_42_2); break;
            case 43: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_43_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_43_2); break;
            case 44: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_44_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_44_2); break;
            case 45: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_45_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_45_2); break;
            case 46: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_46_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_46_2); break;
            case 47: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_47_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_47_2); break;
            case 48: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_48_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_48_2); break;
            case 49: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_49_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_49_2); break;
            case 50: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_50_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_50_2); break;
            case 51: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_51_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_51_2); break;
            case 52: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_52_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_52_2); break;
            case 53: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_53_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_53_2); break;
            case 54: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_54_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_54_2); break;
            case 55: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_55_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_55_2); break;
            case 56: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_56_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_56_2); break;
            case 57: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_57_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_57_2); break;
            case 58: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_58_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_58_2); break;
            case 59: dialogIconColorFilter[1] = UiHelper2.protractorColorStateList(this, R.color.theme_color_59_1);
                dialogIconColorFilter[2] = UiHelper2.protractorColorStateList(this, R.color.theme_color_59_2); break;
        }
        // This second switch stores the plain accent colours and, for some themes, clears one or
        // both white-text flags depending on the mode. Flags are never set back to true here.
        switch (themeSelectedNumber) {
            case 0: dialogIconColor[1] = getResources().getColor(R.color.theme_color_0_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1: dialogIconColor[1] = getResources().getColor(R.color.theme_color_1_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2: dialogIconColor[1] = getResources().getColor(R.color.theme_color_2_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_2_2);
                // Theme 2 by day clears flag 1, so the favourite option buttons keep their layout
                // text colour instead of turning black.
                if (isDayMode) {dialogIsWhiteText[1] = false;}
                break;
            case 3: dialogIconColor[1] = getResources().getColor(R.color.theme_color_3_1);;
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_3_2);;
                if (isDayMode) {dialogIsWhiteText[0] = false;}
                break;
            case 4: dialogIconColor[1] = getResources().getColor(R.color.theme_color_4_1);;
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_4_2);;
                if (!isDayMode) {dialogIsWhiteText[1] = false;}
                break;
            case 5: dialogIconColor[1] = getResources().getColor(R.color.theme_color_5_1);;
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_5_2);;
                if (!isDayMode) {dialogIsWhiteText[0] = false;}
                break;
            case 6: dialogIconColor[1] = getResources().getColor(R.color.theme_color_6_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7: dialogIconColor[1] = getResources().getColor(R.color.theme_color_7_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8: dialogIconColor[1] = getResources().getColor(R.color.theme_color_8_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9: dialogIconColor[1] = getResources().getColor(R.color.theme_color_9_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10: dialogIconColor[1] = getResources().getColor(R.color.theme_color_10_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11: dialogIconColor[1] = getResources().getColor(R.color.theme_color_11_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12: dialogIconColor[1] = getResources().getColor(R.color.theme_color_12_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_12_2);
                // Some themes clear a different flag in each mode: theme 12 clears the title flag
                // by day and the button flag by night.
                if (isDayMode) {dialogIsWhiteText[0] = false;} else {dialogIsWhiteText[1] = false;}
                break;
            case 13: dialogIconColor[1] = getResources().getColor(R.color.theme_color_13_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_13_2);
                if (isDayMode) {dialogIsWhiteText[1] = false;} else {dialogIsWhiteText[0] = false;}
                break;
            case 14: dialogIconColor[1] = getResources().getColor(R.color.theme_color_14_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_14_2);
                // Theme 14 clears both flags by day, so by day no title or button text is
                // recoloured black.
                if (isDayMode) {dialogIsWhiteText[0] = false;dialogIsWhiteText[1] = false;}
                break;
            case 15: dialogIconColor[1] = getResources().getColor(R.color.theme_color_15_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_15_2);
                if (isDayMode) {dialogIsWhiteText[0] = false;dialogIsWhiteText[1] = false;}
                break;
            case 16: dialogIconColor[1] = getResources().getColor(R.color.theme_color_16_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_16_2);
                if (!isDayMode) {dialogIsWhiteText[0] = false;dialogIsWhiteText[1] = false;}
                break;
            case 17: dialogIconColor[1] = getResources().getColor(R.color.theme_color_17_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_17_2);
                if (!isDayMode) {dialogIsWhiteText[0] = false;dialogIsWhiteText[1] = false;}
                break;
            case 18: dialogIconColor[1] = getResources().getColor(R.color.theme_color_18_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_18_2);
                if (isDayMode) {dialogIsWhiteText[0] = false;dialogIsWhiteText[1] = false;}
                break;
            case 19: dialogIconColor[1] = getResources().getColor(R.color.theme_color_19_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_19_2);
                if (isDayMode) {dialogIsWhiteText[0] = false;dialogIsWhiteText[1] = false;}
                break;
            case 20: dialogIconColor[1] = getResources().getColor(R.color.theme_color_20_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_20_2);
                if (!isDayMode) {dialogIsWhiteText[0] = false;}
                break;
            case 21: dialogIconColor[1] = getResources().getColor(R.color.theme_color_21_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_21_2);
                if (!isDayMode) {dialogIsWhiteText[1] = false;}
                break;
            case 22: dialogIconColor[1] = getResources().getColor(R.color.theme_color_22_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_22_2);
                if (!isDayMode) {dialogIsWhiteText[0] = false;dialogIsWhiteText[1] = false;}
                break;
            case 23: dialogIconColor[1] = getResources().getColor(R.color.theme_color_23_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_23_2);
                if (!isDayMode) {dialogIsWhiteText[0] = false;dialogIsWhiteText[1] = false;}
                break;
            case 24: dialogIconColor[1] = getResources().getColor(R.color.theme_color_24_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_24_2);
                if (!isDayMode) {dialogIsWhiteText[1] = false;}
                break;
            case 25: dialogIconColor[1] = getResources().getColor(R.color.theme_color_25_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_25_2);
                if (!isDayMode) {dialogIsWhiteText[0] = false;}
                break;
            case 26: dialogIconColor[1] = getResources().getColor(R.color.theme_color_26_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_26_2);
                if (isDayMode) {dialogIsWhiteText[1] = false;}
                break;
            case 27: dialogIconColor[1] = getResources().getColor(R.color.theme_color_27_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_27_2);
                if (isDayMode) {dialogIsWhiteText[0] = false;}
                break;
            case 28: dialogIconColor[1] = getResources().getColor(R.color.theme_color_28_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_28_2);
                // Themes with no flag statement, such as 28 and 29, keep white text in both roles
                // and in both modes.
                break;
            case 29: dialogIconColor[1] = getResources().getColor(R.color.theme_color_29_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30: dialogIconColor[1] = getResources().getColor(R.color.theme_color_30_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_30_2);
                if (isDayMode) {dialogIsWhiteText[1] = false;} else {dialogIsWhiteText[0] = false;}
                break;
            case 31: dialogIconColor[1] = getResources().getColor(R.color.theme_color_31_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_31_2);
                if (isDayMode) {dialogIsWhiteText[0] = false;} else {dialogIsWhiteText[1] = false;}
                break;
            case 32: dialogIconColor[1] = getResources().getColor(R.color.theme_color_32_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_32_2);
                if (isDayMode) {dialogIsWhiteText[0] = false;}
                break;
            case 33: dialogIconColor[1] = getResources().getColor(R.color.theme_color_33_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_33_2);
                if (isDayMode) {dialogIsWhiteText[1] = false;}
                break;
            case 34: dialogIconColor[1] = getResources().getColor(R.color.theme_color_34_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_34_2);
                if (isDayMode) {dialogIsWhiteText[0] = false;} else {dialogIsWhiteText[1] = false;}
                break;
            case 35: dialogIconColor[1] = getResources().getColor(R.color.theme_color_35_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_35_2);
                // Here the condition is negated: theme 35 clears the title flag by night and the
                // button flag by day.
                if (!isDayMode) {dialogIsWhiteText[0] = false;} else {dialogIsWhiteText[1] = false;}
                break;
            case 36: dialogIconColor[1] = getResources().getColor(R.color.theme_color_36_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_36_2);
                if (!isDayMode) {dialogIsWhiteText[0] = false;dialogIsWhiteText[1] = false;}
                break;
            case 37: dialogIconColor[1] = getResources().getColor(R.color.theme_color_37_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_37_2);
                if (!isDayMode) {dialogIsWhiteText[0] = false;dialogIsWhiteText[1] = false;}
                break;
            case 38: dialogIconColor[1] = getResources().getColor(R.color.theme_color_38_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_38_2);
                if (!isDayMode) {dialogIsWhiteText[1] = false;}
                break;
            case 39: dialogIconColor[1] = getResources().getColor(R.color.theme_color_39_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_39_2);
                if (!isDayMode) {dialogIsWhiteText[0] = false;}
                break;
            case 40: dialogIconColor[1] = getResources().getColor(R.color.theme_color_40_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_40_2);
                if (isDayMode) {dialogIsWhiteText[0] = false;dialogIsWhiteText[1] = false;}
                break;
            case 41: dialogIconColor[1] = getResources().getColor(R.color.theme_color_41_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_41_2);
                if (isDayMode) {dialogIsWhiteText[0] = false;dialogIsWhiteText[1] = false;}
                break;
            case 42: dialogIconColor[1] = getResources().getColor(R.color.theme_color_42_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43: dialogIconColor[1] = getResources().getColor(R.color.theme_color_43_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44: dialogIconColor[1] = getResources().getColor(R.color.theme_color_44_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_44_2);
                if (!isDayMode) {dialogIsWhiteText[0] = false;dialogIsWhiteText[1] = false;}
                break;
            case 45: dialogIconColor[1] = getResources().getColor(R.color.theme_color_45_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_45_2);
                if (!isDayMode) {dialogIsWhiteText[0] = false;dialogIsWhiteText[1] = false;}
                break;
            case 46: dialogIconColor[1] = getResources().getColor(R.color.theme_color_46_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_46_2);
                if (!isDayMode) {dialogIsWhiteText[0] = false;dialogIsWhiteText[1] = false;}
                break;
            case 47: dialogIconColor[1] = getResources().getColor(R.color.theme_color_47_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_47_2);
                if (!isDayMode) {dialogIsWhiteText[0] = false;dialogIsWhiteText[1] = false;}
                break;
            case 48: dialogIconColor[1] = getResources().getColor(R.color.theme_color_48_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_48_2);
                if (!isDayMode) {dialogIsWhiteText[0] = false;}
                break;
            case 49: dialogIconColor[1] = getResources().getColor(R.color.theme_color_49_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_49_2);
                if (!isDayMode) {dialogIsWhiteText[1] = false;}
                break;
            case 50: dialogIconColor[1] = getResources().getColor(R.color.theme_color_50_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51: dialogIconColor[1] = getResources().getColor(R.color.theme_color_51_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52: dialogIconColor[1] = getResources().getColor(R.color.theme_color_52_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_52_2);
                if (!isDayMode) {dialogIsWhiteText[0] = false;dialogIsWhiteText[1] = false;}
                break;
            case 53: dialogIconColor[1] = getResources().getColor(R.color.theme_color_53_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_53_2);
                if (!isDayMode) {dialogIsWhiteText[0] = false;dialogIsWhiteText[1] = false;}
                break;
            case 54: dialogIconColor[1] = getResources().getColor(R.color.theme_color_54_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_54_2);
                if (!isDayMode) {dialogIsWhiteText[1] = false;}
                break;
            case 55: dialogIconColor[1] = getResources().getColor(R.color.theme_color_55_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_55_2);
                if (!isDayMode) {dialogIsWhiteText[0] = false;}
                break;
            case 56: dialogIconColor[1] = getResources().getColor(R.color.theme_color_56_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_56_2);
                if (!isDayMode) {dialogIsWhiteText[0] = false;dialogIsWhiteText[1] = false;}
                break;
            case 57: dialogIconColor[1] = getResources().getColor(R.color.theme_color_57_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_57_2);
                if (!isDayMode) {dialogIsWhiteText[0] = false;dialogIsWhiteText[1] = false;}
                break;
            case 58: dialogIconColor[1] = getResources().getColor(R.color.theme_color_58_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_58_2);
                if (!isDayMode) {dialogIsWhiteText[0] = false;} else {dialogIsWhiteText[1] = false;}
                break;
            case 59: dialogIconColor[1] = getResources().getColor(R.color.theme_color_59_1);
                dialogIconColor[2] = getResources().getColor(R.color.theme_color_59_2);
                // Theme 59 clears the button flag by night and the title flag by day, the reverse
                // of theme 58 above.
                if (!isDayMode) {dialogIsWhiteText[1] = false;} else {dialogIsWhiteText[0] = false;}
                break;
        }

        // Black is the title colour on its accent tint: by day whenever the title's white-text flag
        // is still set, by night always.
        int textcolorfornight = getResources().getColor(R.color.black);
        ColorStateList colorStateListTransp = ColorStateList.valueOf(getResources().getColor(R.color.black));
        ColorStateList textcolorStateListnight = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
        ImageView[] topbuttonimageview = {findViewById(R.id.top_bar_button_0), findViewById(R.id.top_bar_button_2)};
        // The light navigation-bar flag needs API 26, hence the version check; older devices skip
        // the bar colouring entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window windows = getWindow();
            View decorView = windows.getDecorView();
            // Resolved here but not passed on; the bars use windowcolortheme instead.
            int navbartheme = getResources().getColor(R.color.theme_black_0);
            int windowcolortheme;
            if (isDayMode) {
                // Each call ORs one flag into the current visibility bits and keeps the others.
                // Light bars make the system draw dark icons on the pale day colour.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                windowcolortheme = getResources().getColor(R.color.theme_white_0);
            }
            else {
                // ANDing with the inverted flag clears only that bit, giving light icons on the
                // dark night colour.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                windowcolortheme = getResources().getColor(R.color.theme_black_1);
            }
            // The same colour is passed for both system bars.
            ScreenHelpers.colorSystemBars(windows, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, windowcolortheme, windowcolortheme);
        }

        TextView top_name_0 = findViewById(R.id.title_non_text_0);
        // The title chip always takes accent 1, in either mode.
        top_name_0.setBackgroundTintList(dialogIconColorFilter[1]);
        if (isDayMode){
            // Index 0 is filled only by day; by night it keeps its earlier value, or null.
            dialogIconColorFilter[0] = UiHelper2.protractorColorStateList(this, R.color.theme_white_1);
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            findViewById(R.id.stopwatch_lscrolllayout).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            if (dialogIsWhiteText[0]) {
                top_name_0.setTextColor(textcolorfornight);
            }
            // By day both top-bar icons turn black on a white_0 background; by night the layout's
            // own icon tints remain.
            for (int i = 0; i < topbuttonimageview.length; i++) {
                topbuttonimageview[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topbuttonimageview[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
        } else {
            top_name_0.setTextColor(textcolorfornight);
        }


        // The compass image and the reading text switch to black only by day; by night they keep
        // their layout colours.
        if (isDayMode) {
            imageViewCompass.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            protractorText.setTextColor(getResources().getColor(R.color.black));
        }
        // The press-scale settings are reloaded on every applyTheme call, with defaults of 0.9 and
        // 50 ms when the keys are missing.
        scaleDownX = userdata.getFloat("scale_down_value_st",0.9f);
        scalespeed = userdata.getInt("scale_animation_speed_st",50);
        for (int i = 0; i < topbuttonimageview.length; i++) {
            // The listeners are attached after scaleDownX and scalespeed are loaded. Each receives
            // this activity and the index 3.
            topbuttonimageview[i].setOnTouchListener(new ButtonTouchListener(this, 3));
        }

    }

    /**
     * Returns true after showing a non-cancelable waiting sheet and launching the interstitial
     * over it, or false without touching the dialog when no ad is loaded. back_button uses the
     * result to decide whether to navigate directly.
     */
    public final boolean showInterstitialAd() {
        if (interstitialAd != null) {
            // The feature must be requested before setContentView fills the shared dialog.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_ad_break);
            // Non-cancelable, so neither back nor an outside tap can close the waiting sheet; it
            // can only be dismissed from code.
            dialog.setCancelable(false);
            // By day the wait text becomes black on white_1 and the sheet white_0; by night the
            // layout colours stay.
            if (isDayMode) {
                TextView titletext = dialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout ad_break_linear_layout = dialog.findViewById(R.id.ad_break_linear_layout);
                titletext.setTextColor(getResources().getColor(R.color.black));
                titletext.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                ad_break_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
            LottieAnimationView lottiewait = dialog.findViewById(R.id.ad_break_lottie_anim);
            // Uses the same wrap-after-3 rotation as the favourite sheet but with its own key, so
            // the two rotations advance independently.
            int randomLottieAnim = userdata.getInt( "ad_break_random_anim_st", 0);
            randomLottieAnim++;
            if (randomLottieAnim > 3) {
                randomLottieAnim = 0;
            }
            ScreenHelpers.putIntAndApply(userdata, "ad_break_random_anim_st", randomLottieAnim);
            switch (randomLottieAnim) {
                case 0 -> lottiewait.setAnimation(R.raw.animation_lottie_1);
                case 1 -> lottiewait.setAnimation(R.raw.animation_lottie_2);
                case 2 -> lottiewait.setAnimation(R.raw.animation_lottie_3);
                case 3 -> lottiewait.setAnimation(R.raw.animation_lottie_4);
            }
            // The window is shaped after show() into the same full-width bottom sheet with
            // DialogAnimation that the favourite dialog uses.
            dialog.show();
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, dialog.getWindow());
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // The interstitial opens over the waiting sheet. This method neither dismisses the
            // sheet nor clears interstitialAd.
            interstitialAd.show(Tool_protractor.this);
           return true;
        } else {
            // Logs under the tag "TAG" and reports false so the caller falls back to plain
            // navigation.
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    /**
     * Leads back to MainActivity. With a purchase, it starts MainActivity and finishes. Without
     * one, it first tries the interstitial: if the ad is shown it returns at once, and otherwise
     * it starts MainActivity and finishes.
     */
    public void back_button(View view) {
        playButtonSound();
        // The preferences are fetched again here rather than relying on the handle from onCreate,
        // and the purchase flag is read afresh from them.
        userdata = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        if (userdata.getBoolean("alreadypurchased_st", false)) {
            Intent intent = new Intent(Tool_protractor.this, MainActivity.class);
            startActivity(intent);
        } else {
            // Show the ad if it's ready, otherwise go back to the main screen.
            if (showInterstitialAd()) {
                // Returning skips finish(), so this activity stays alive behind the interstitial
                // and no navigation happens in this method for that branch.
                return;
            } else {
                Intent intent = new Intent(Tool_protractor.this, MainActivity.class);
                startActivity(intent);
            }
        }
        // Reached from both branches that start MainActivity, so this screen is closed once the
        // main screen has been launched.
        finish();
    }

    /**
     * Opens the address held in the devloperpage string resource with an ACTION_VIEW intent, then
     * finishes this screen.
     */
    public void opendevloperpagebutton_push(View view) {
        playButtonSound();
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources()
                .getString(R.string.devloperpage)));
        startActivity(browserIntent);
        // The screen is finished right after the view intent is started, so returning from the
        // opened page does not come back here.
        finish();
    }

    /**
     * Offers the app name and a recommendation text with a link through the system share chooser.
     */
    public void shareappbutton_push(View view) {
        playButtonSound();
        // Any exception thrown while building the intent or starting the chooser is caught and
        // ignored, and the screen stays open either way.
        try {
            Intent Shareintent = new Intent(Intent.ACTION_SEND);
            Shareintent.setType("text/plain");
            // The subject is a tab, then a newline, then the app name.
            Shareintent.putExtra(Intent.EXTRA_SUBJECT, "\t" + "\n" + getResources().getString(R.string.appname));
            String sAux = "\n" + getResources().getString(R.string.recommandingtext) + "\n\n";
            // The final text is a newline, the recommendation text, a blank line, the link, and
            // another blank line.
            sAux = sAux + getResources().getString(R.string.applink) + "\n\n";
            Shareintent.putExtra(Intent.EXTRA_TEXT, sAux);
            // The chooser is shown with the fixed title "choose one".
            startActivity(Intent.createChooser(Shareintent, "choose one"));
        } catch (Exception e) {

        }
    }

    // Stores the banner height and pads the layout when it changed.
    public static void saveBannerHeightView(Tool_protractor activity) {
        float heightfloat = activity.bannerHeightview;
        // An exact float comparison. A first call after a fresh install (stored 0, view height for
        // example 137.5) updates the field, pads the layout with 138 px and saves the value; later
        // calls with the same height do nothing.
        if (activity.bannerHeightstored != heightfloat) {
            activity.bannerHeightstored = heightfloat;
            activity.mainLayout.setPadding(0, Math.round(heightfloat), 0, 0);
            SharedPreferences.Editor editor = activity.userdata.edit();
            editor.putFloat("banner_height_st", activity.bannerHeightstored);
            // apply() writes in the background without blocking the UI thread. onCreate reads the
            // saved value on the next launch to reserve the space early.
            editor.apply();
        }
    }

    // Retries the banner request while the screen is shown, a limited number of times.
    public static void loadBannerAd(Tool_protractor activity) {
        // isShown() is true only when the layout and all its ancestors are visible and attached,
        // so no requests are made while the screen is hidden.
        if (activity.mainLayout.isShown()) {
            // The count is checked before it is incremented, so the values 0 to 15 each allow one
            // retry, 16 in total.
            if (activity.bannerAdDisplayCount <= 15) {
                if (!activity.bannerAdDisplayed) {
                    activity.bannerAdDisplayCount++;
                    // A plain builder is used here, unlike the first request built in onCreate.
                    AdRequest adRequest2 = new AdRequest(new AdRequest.Builder());
                    activity.mAdView.setVisibility(View.INVISIBLE);
                    activity.mAdView.loadAd(adRequest2);
                    // The listener is replaced on each retry and given mode 1, where onCreate
                    // passed 0.
                    activity.mAdView.setAdListener(new ProtractorAdCallback2(activity, 1));
                }
            }
        }
    }

    // Retries the interstitial request while the screen is shown, a limited number of times.
    public static void requestInterstitialAd(Tool_protractor activity) {
        // Both conditions must hold. With the count going from 0 up to 20, 21 requests pass, after
        // which the limit blocks further retries for this activity instance.
        if (activity.mainLayout.isShown() && activity.interstitialAdDisplayLimit <= 20) {
            if (!activity.interstitialisloading) {
                activity.interstitialAdDisplayLimit++;
                AdRequest adRequest = new AdRequest(new AdRequest.Builder());
                // Mode 1 on the callback marks a retry, where onCreate passed 0.
                InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitialid), adRequest, new ProtractorAdCallback(activity, 1));
            }
        }
    }

    /**
     * Gives press feedback according to the two stored switches: a click sound, haptic feedback,
     * both or neither. Every button handler on this screen calls it first.
     */
    public final void playButtonSound() {
        if (buttonsound) {
            // A new MediaPlayer is created on each press, so quick repeated presses each get their
            // own player.
            MediaPlayer mp = MediaPlayer.create(this, R.raw.button_click_sound);
            if (mp.isPlaying()) {
                mp.stop();
                mp.release();
                mp = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            mp.start();
            // After 200 ms the player is handed, with mode 1, to a ScreenshotSaver runnable posted
            // on the main looper.
            new Handler(Looper.getMainLooper()).postDelayed(new ScreenshotSaver(this, mp, 1), 200);
        }
        if (buttonvibration) {
            // FLAG_IGNORE_GLOBAL_SETTING asks for the feedback even when system touch feedback is
            // turned off, so the app's own vibration switch decides.
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

}
