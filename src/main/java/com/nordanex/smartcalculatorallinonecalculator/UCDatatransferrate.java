/*
 * Converts one typed value across fourteen rate units shown as rows, using an on-screen keypad
 * instead of the system keyboard. Key handlers edit inputText through appendToInput or backspace
 * and then call updateConversions, which reads selectedParaIndex to pick one table of factors and
 * fills every row; equal_button first evaluates the typed expression. onCreate sets up ads unless
 * a purchase flag is stored, restores the saved banner height and may show a tip sheet.
 * applyThemeColors then colors everything from the stored theme index and night flag and
 * highlights the selected unit. Bottom sheets handle sharing, favourites and the ad break shown
 * before leaving.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import app.listeners.ViewHelpers;
import app.base.BaseActivity;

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
import android.content.res.Resources;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.ScreenHelpers;

import app.listeners.BackPressCallback;
import app.listeners.EmptyCallback;
import app.listeners.DataRateShareClickListener;
import app.listeners.ButtonTouchListener;
import app.listeners.DataRateAdCallback;
import app.listeners.DataRateAdCallback2;
import app.listeners.ActivityHelpers;
import app.listeners.ColorStyler;
import app.listeners.BottomTipClickListener;
import app.listeners.ScreenshotSaver;
import app.listeners.UiHelper2;
import app.listeners.CalcHelpers;

import app.util.ExportUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.joda.time.DateTime;

import strings.StringBuilderHelper;

import expression.ExpressionEvaluator;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

/**
 * Holds all screen state in public fields, so the static helpers animateScale, loadInterstitialAd,
 * applyBannerHeight and loadBannerAd, which take the activity as mcontext, can read and change it
 * directly. onCreate must finish before any helper or key handler runs, because every view field
 * is assigned there and later used without null checks.
 */
public class UCDatatransferrate extends BaseActivity {

    public static final int DEFAULT_STATE = 0;

    //Variables of the activity
    public EditText inputText;

    //button
    public Button paraButtonOne;
    /**
     * The fourteen unit buttons in row order. paraButtonElevation and paraButtonTvElevation hold
     * rows eleven and twelve, matching the b_elevation_para and b_tvelev_para ids and cases 11 and
     * 12 of selectParameter.
     */
    public Button paraButtonTwo;
    public Button paraButtonThree;
    public Button paraButtonFour;
    public Button paraButtonFive;
    public Button paraButtonSix;
    public Button paraButtonSeven;
    public Button paraButtonEight;
    public Button paraButtonNine;
    public Button paraButtonTen;
    public Button paraButtonElevation;
    public Button paraButtonTvElevation;
    public Button paraButtonThirteen;
    public Button paraButtonFourteen;

    //text
    public TextView paraTextOne;
    /**
     * Result views in the same row order, with paraTextElevation as row eleven and paraTextTwelve
     * as row twelve. updateConversions writes rows one to thirteen through ColorStyler and row
     * fourteen from parseInputValue; adjustTextSizes then sizes each row by its length.
     */
    public TextView paraTextTwo;
    public TextView paraTextThree;
    public TextView paraTextFour;
    public TextView paraTextFive;
    public TextView paraTextSix;
    public TextView paraTextSeven;
    public TextView paraTextEight;
    public TextView paraTextNine;
    public TextView paraTextTen;
    public TextView paraTextElevation;
    public TextView paraTextTwelve;
    public TextView paraTextThirteen;
    public TextView paraTextFourteen;

    /**
     * Label for the selected unit. selectParameter copies the chosen button's text and text size
     * into it.
     */
    public TextView quantityText;

    /**
     * Keypad table. selectParameter and keyupdownbutton_push show it, and equal_button and
     * keyboarddownbutton_push hide it. Both the banner restore in onCreate and applyBannerHeight
     * replace its layout params.
     */
    public TableLayout numberButtonTable;

    //ad variables
    public SharedPreferences preferences;
    /**
     * Created only when no purchase is stored and left null here otherwise. loadBannerAd
     * dereferences it, so that path depends on the ad setup in onCreate having run.
     */
    public AdView bannerAdView;
    /**
     * Not assigned anywhere in this class. showAdBreak treats null as no ad ready, which lets
     * back_button leave straight away.
     */
    public InterstitialAd interstitialAd;
    public RelativeLayout mainLayout;
    public FrameLayout bannerContainer;
    /**
     * loadBannerAd stops retrying once this is true; this class only reads it.
     */
    public boolean bannerAdLoaded = false;
    /**
     * Pixel height of the adaptive banner size computed in onCreate. applyBannerHeight applies it
     * whenever it differs from appliedBannerHeight.
     */
    public float bannerHeight = 0.0f;
    /**
     * Top padding currently given to mainLayout. onCreate seeds it from the stored
     * banner_height_st value, so a height saved on an earlier run is applied before the new banner
     * loads. A stored purchase sets it to 0.
     */
    public float appliedBannerHeight = 0.0f;
    /**
     * Created once in onCreate; showAdBreak fills and shows it each time an interstitial is ready.
     */
    public Dialog adBreakDialog;

    /**
     * Counts banner loads started by loadBannerAd. Loads run while the count is at most 15, so
     * that path makes at most 16 attempts.
     */
    public int bannerRetryCount = 0;
    /**
     * While true, loadInterstitialAd starts no new load. This class only reads it.
     */
    public boolean interstitialLoading = false;
    /**
     * loadInterstitialAd allows a load while this is at most 20, so it makes at most 21 attempts.
     */
    public int interstitialRetryCount = 0;
    /**
     * Scroll area behind the unit buttons. Only its background tint is set, in the night branch of
     * applyThemeColors.
     */
    public ScrollView buttonScrollView;
    //activity variables
    public boolean soundEnabled = false;
    /**
     * Both feedback flags are read in onCreate only after applyThemeColors has run. They are still
     * false during its call into selectParameter, so the first highlight plays no click.
     */
    public boolean vibrationEnabled = false;
    /**
     * Read from dayornight_st, default false. When true, the screen and the sheets get theme_white
     * backgrounds with black text and the status bar gets dark icons; when false, the theme_black
     * colors are used.
     */
    public boolean nightMode = true;
    /**
     * Selected unit row, 1 to 14. The para handlers can also set 15 and 16, which
     * selectParameter's default case ignores. When digits are present, updateConversions leaves
     * the rows unchanged for any value outside 1 to 14.
     */
    public int selectedParaIndex = 1;
    /**
     * Set by requestStoragePermission and onRequestPermissionsResult. It stays false from the time
     * a request is made until the user answers.
     */
    public boolean storagePermissionGranted = false;
    /**
     * Theme number from theme_color_store_st, default 2. applyThemeColors handles 0 to 59; any
     * other value leaves the theme color entries unset.
     */
    public int themeIndex = 0;
    /**
     * Entry 0 is the light key tint, set only when nightMode is on. Entries 1 and 2 are the
     * theme's two colors, set by applyThemeColors and reused as tints by the sheets.
     */
    public final ColorStateList[] themeColorLists = new ColorStateList[3];
    /**
     * Resource ids of the same two theme colors. selectParameter uses entry 1 as the selected
     * button's background; entry 0 is not assigned.
     */
    public final int[] themeColorIds = new int[3];
    /**
     * Text-contrast switches that start true; in this class they are only ever cleared, by
     * applyThemeColors. Flag 0 rules text drawn on theme color 1: operator keys, title strips and
     * the selected unit. Flag 1 rules text on theme color 2: key 3, the image key and the reset
     * options.
     */
    public final boolean[] themeFlags = {true, true};
    /**
     * Activity number stored under activity_number_selected_st. onCreate fills the star icon when
     * it equals either favourite slot.
     */
    public int selectedActivity = 0;
    /**
     * First favourite slot, read in onCreate with default 233. The second slot, default 198, is
     * only a local there.
     */
    public int firstFavourite = 0;
    /**
     * Duration in milliseconds for animateScale. applyThemeColors replaces it with
     * scale_animation_speed_st, default 50.
     */
    public int scaleAnimationSpeed = 50;
    /**
     * applyThemeColors replaces this with scale_down_value_st, default 0.9, so the initial 0.85
     * only holds until then.
     */
    public float scaleDownValue = 0.85f;

    /**
     * Builds the screen in a fixed order: content view, ad setup, view lookups, banner padding
     * restore, nightMode and themeIndex, and then applyThemeColors. applyThemeColors colors the
     * views, wires the listeners and selects the first unit. The tip sheet and the back callback
     * come last. applyThemeColors uses both the looked-up views and nightMode, so it cannot move
     * above either of them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_datatransferrate);

        // Keeps the system keyboard closed. All input comes from the keypad buttons instead.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mainLayout = findViewById(R.id.mainlayout);

        bannerContainer = findViewById(R.id.bannerContianer);
        // All stored settings live in the userdata preferences file. The purchase flag decides
        // whether any ad code runs.
        preferences = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        boolean alreadyPurchased = preferences.getBoolean("alreadypurchased_st", false);

        // With a stored purchase this whole block is skipped, leaving bannerAdView and
        // interstitialAd null.
        if (!alreadyPurchased) {
            // Initialize the Mobile Ads SDK.
            MobileAds.initialize(this, new EmptyCallback(13));

            bannerAdView = new AdView(this);
            bannerAdView.setAdUnitId(getString(R.string.banneradsid));
            // CalcHelpers.addContainerView receives the container and the new banner and returns
            // the request builder for the first load.
            AdRequest.Builder bannerRequestBuilder =
                    CalcHelpers.addContainerView(bannerContainer, bannerAdView);
            // The first banner request is built from that returned builder.
            AdRequest adRequest = new AdRequest(bannerRequestBuilder);
            Display bannerDisplay = getWindowManager().getDefaultDisplay();
            DisplayMetrics bannerMetrics =
                    CalcHelpers.displayMetricsOf(bannerDisplay);
            // The adaptive width is the screen width in dp, pixels divided by density. A
            // 1080-pixel-wide screen at density 2.75 gives 392.7, which the int cast turns into
            // 392 dp.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (bannerMetrics.widthPixels / bannerMetrics.density));
            bannerAdView.setAdSize(adSize);
            // Kept in pixels so applyBannerHeight can compare it with appliedBannerHeight and use
            // it directly as top padding.
            bannerHeight = adSize.getHeightInPixels(this);
            // INVISIBLE rather than GONE keeps the banner's space in the container while the ad
            // loads.
            bannerAdView.setVisibility(View.INVISIBLE);
            bannerAdView.loadAd(adRequest);
            // DataRateAdCallback2 gets mode 0 here; loadBannerAd's retries use mode 1.
            bannerAdView.setAdListener(new DataRateAdCallback2(this, 0));

            // no_adv_enabled_st gates only the interstitial; the banner above loads either way.
            if (!getSharedPreferences("userdata", MODE_PRIVATE)
                    .getBoolean("no_adv_enabled_st", false)) {

                // The interstitial gets its own plain request, separate from the banner's.
                AdRequest.Builder interstitialRequestBuilder = new AdRequest.Builder();
                AdRequest interstitialRequest = new AdRequest(interstitialRequestBuilder);

                // The load runs in the background. DataRateAdCallback receives the outcome, with
                // mode 0 here and mode 1 from loadInterstitialAd.
                InterstitialAd.load(
                        this,
                        getResources().getString(R.string.interstitialid),
                        interstitialRequest,
                        new DataRateAdCallback(this, 0));
            }

        }

        // Created here so showAdBreak always has a dialog to fill, however long after creation it
        // is called.
        adBreakDialog = new Dialog(UCDatatransferrate.this);
        quantityText = findViewById(R.id.quntity_text);
        buttonScrollView = findViewById(R.id.srv_buttonconsist);
        numberButtonTable = findViewById(R.id.all_number_button);
        LinearLayout buttonLayout = findViewById(R.id.allbuttonlayout);

        //Find input at text View
        inputText = findViewById(R.id.enterText);
        // A tap on the field never opens the system keyboard, yet the field can still take focus
        // and show a cursor. Touches on it go to ButtonTouchListener mode 4, set further down.
        inputText.setShowSoftInputOnFocus(false);

        numberButtonTable = findViewById(R.id.all_number_button);

        //Button find in para
        paraButtonOne = findViewById(R.id.b_one_para);
        paraButtonTwo = findViewById(R.id.b_two_para);
        paraButtonThree = findViewById(R.id.b_three_para);
        paraButtonFour = findViewById(R.id.b_four_para);
        paraButtonFive = findViewById(R.id.b_five_para);
        paraButtonSix = findViewById(R.id.b_six_para);
        paraButtonSeven = findViewById(R.id.b_seven_para);
        paraButtonEight = findViewById(R.id.b_eight_para);
        paraButtonNine = findViewById(R.id.b_nine_para);
        paraButtonTen = findViewById(R.id.b_ten_para);
        paraButtonElevation = findViewById(R.id.b_elevation_para);
        paraButtonTvElevation = findViewById(R.id.b_tvelev_para);
        paraButtonThirteen = findViewById(R.id.b_thirteen_para);
        paraButtonFourteen = findViewById(R.id.b_forteen_para);

        //Text find in para
        paraTextOne = findViewById(R.id.one_para_text);
        paraTextTwo = findViewById(R.id.second_para_text);
        paraTextThree = findViewById(R.id.three_para_text);
        paraTextFour = findViewById(R.id.four_para_text);
        paraTextFive = findViewById(R.id.five_para_text);
        paraTextSix = findViewById(R.id.six_para_text);
        paraTextSeven = findViewById(R.id.seven_para_text);
        paraTextEight = findViewById(R.id.eight_para_text);
        paraTextNine = findViewById(R.id.nine_para_text);
        paraTextTen = findViewById(R.id.ten_para_text);
        paraTextElevation = findViewById(R.id.elevation_para_text);
        paraTextTwelve = findViewById(R.id.tvelve_para_text);
        paraTextThirteen = findViewById(R.id.thirteen_para_text);
        paraTextFourteen = findViewById(R.id.forteen_para_text);

        // The keypad starts visible; selectParameter shows it again during applyThemeColors
        // anyway.
        numberButtonTable.setVisibility(View.VISIBLE);

        preferences = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        selectedActivity = preferences.getInt("activity_number_selected_st", 0);
        // The favourite defaults 233 and 198 apply when nothing is stored.
        firstFavourite = preferences.getInt("1_favourite_button_st", 233);
        int secondFavourite = preferences.getInt("2_favourite_button_st", 198);

        // Change favorite button icon
        if (firstFavourite == selectedActivity || secondFavourite == selectedActivity) {
            // top_bar_button_2 is the third top bar icon, entry 2 of imageButtonArray in
            // applyThemeColors.
            ImageView thirdB = findViewById(R.id.top_bar_button_2);
            thirdB.setImageResource(R.drawable.star_fill);
        }

        // The purchase flag is read again for the padding choice. Purchasers reserve no banner
        // space.
        alreadyPurchased = preferences.getBoolean("alreadypurchased_st", false);
        if (alreadyPurchased) {
            appliedBannerHeight = 0;
        } else if (!alreadyPurchased) {
            // A height stored from an earlier banner lets the layout reserve space at once, so the
            // keypad does not jump when the banner arrives. A stored 0 means nothing was saved,
            // and the layout is left as inflated.
            float storedHeight = preferences.getFloat("banner_height_st", 0f);
            appliedBannerHeight = storedHeight;
            if (storedHeight != 0f) {
                // setPadding takes whole pixels, so a stored 157.5 becomes 158.
                mainLayout.setPadding(0, Math.round(storedHeight), 0, 0);
                // These params copy the ones in applyBannerHeight. Keep both the same so the
                // restored layout matches the live one.
                TableLayout.LayoutParams lp = new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.MATCH_PARENT);
                lp.weight = 1.15f;
                // 5 dp converted to pixels, 10 at density 2 or 15 at density 3. It is used for the
                // left, right and bottom margins.
                int ip = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 5.0f, getResources().getDisplayMetrics());
                lp.setMargins(ip, 0, ip, ip);
                numberButtonTable.setLayoutParams(lp);
            }
        }

        // Load the night or day mode
        nightMode = preferences.getBoolean("dayornight_st", false);

        // Set theme
        themeIndex = preferences.getInt("theme_color_store_st", 2);
        // Needs the view lookups above and nightMode, which drives every color choice. It runs
        // before the sound and vibration preferences are read, so its click-feedback call is
        // silent.
        applyThemeColors();

        // Sound defaults to on and vibration to off when nothing is stored.
        soundEnabled = preferences.getBoolean("buttonsound_st", true);
        vibrationEnabled = preferences.getBoolean("buttonvibration_st", false);
        preferences.getInt("totalappuse_st", 1);
        preferences.getBoolean("reviewdone_st", false);
        if (!preferences.getBoolean("alreadypurchased_st", false)) {
            preferences.getInt("upgpro_st", 2);
        }

        // Text view function
        inputText.setOnTouchListener(new ButtonTouchListener(this, 4));

        // The editor goes to BottomTipClickListener together with the count, so that listener has
        // both the count and a way to write preferences.
        preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        SharedPreferences.Editor dataEditor = preferences.edit();

        // A one-element array, so the same int is shared with the listener object and can be
        // changed through it.
        int[] bottomTipCount = new int[1];
        bottomTipCount[0] = preferences.getInt("bottom_tip_0_count_st", 0);
        // The tip sheet shows while the stored count is 0 or 1.
        if (bottomTipCount[0] <= 1) {

            final Dialog bottomDialog = new Dialog(UCDatatransferrate.this);

            // Android requires requestWindowFeature to come before setContentView.
            bottomDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            //  setting the content view of dialog.
            bottomDialog.setContentView(R.layout.bottom_welcome);

            // Finding the id of the text view.
            TextView tipText = bottomDialog.findViewById(R.id.bottom_welcome_text_0);
            TextView tipText1 = bottomDialog.findViewById(R.id.bottom_welcome_text_1);
            TextView tipText2 = bottomDialog.findViewById(R.id.bottom_welcome_text_2);
            TextView tipText3 = bottomDialog.findViewById(R.id.bottom_welcome_text_3);

            TextView main_tip_text = bottomDialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView confirmText = bottomDialog.findViewById(R.id.bottom_welcome_text_button_0);
            // The layout is reused: the confirm text, the title and the four slide texts are all
            // filled in code from tip_text strings.
            confirmText.setText(getResources().getString(R.string.tip_text_31));

            // Finding the id of the text view.
            TextView titleText = bottomDialog.findViewById(R.id.bottom_welcome_title_text);

            // Hide the top tip text
            TextView mainTipText = bottomDialog.findViewById(R.id.bottom_welcome_tip_text_top);
            // The top tip line is not used in this sheet.
            mainTipText.setVisibility(View.GONE);

            // Find all the images
            ImageView mImageView0 = bottomDialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView mImageView1 = bottomDialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView mImageView2 = bottomDialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView mImageView3 = bottomDialog.findViewById(R.id.bottom_welcome_image_3);

            // This scroll view is handed to the ScreenshotSaver task posted at the end of the
            // block.
            ScrollView scrollViewForScreenShot = bottomDialog.findViewById(R.id.bottom_welcome_scroll_view);

            // Finding the id of main linear layout
            LinearLayout mainLinearlayout = bottomDialog.findViewById(R.id.bottom_welcome_linear_layout);

            // Setting the tint list of the confirm button
            confirmText.setBackgroundTintList(themeColorLists[1]);

            // Find the id of all the line views
            View lineView0 = bottomDialog.findViewById(R.id.welcome_view_0);
            View lineView1 = bottomDialog.findViewById(R.id.welcome_view_1);
            View lineView2 = bottomDialog.findViewById(R.id.welcome_view_2);
            View lineView3 = bottomDialog.findViewById(R.id.welcome_view_3);
            View lineView4 = bottomDialog.findViewById(R.id.welcome_view_4);

            // Collected so one loop can tint all five dividers with theme color 2.
            View lineViewArray[] = new View[]{
                    lineView0,
                    lineView1,
                    lineView2,
                    lineView3,
                    lineView4

            };

            for (int mBL = 0; mBL < 5; mBL++) {
                lineViewArray[mBL].setBackgroundTintList(themeColorLists[2]);
            }

            // With nightMode on, the sheet gets light backgrounds and black text; the other branch
            // uses the dark backgrounds with white text.
            if (nightMode) {
                ColorStateList buttonTextBackgroundTintList = ColorStyler.datatransferrateColorStateList(UCDatatransferrate.this, R.color.black);
                int backgroundColor = getResources().getColor(R.color.black);
                mainLinearlayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                titleText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

                // CalcHelpers.applyViewTint gets the resources, the theme_white_0 color id, the
                // tip text view and black as an int.
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, main_tip_text, backgroundColor);

                // setting the text color of all the textView into black
                titleText.setTextColor(backgroundColor);
                main_tip_text.setTextColor(backgroundColor);
                tipText.setTextColor(backgroundColor);
                tipText1.setTextColor(backgroundColor);
                tipText2.setTextColor(backgroundColor);
                tipText3.setTextColor(backgroundColor);

                // While flag 0 is set, the confirm text uses the black list against theme color 1.
                // A cleared flag leaves the layout's own text color.
                if (themeFlags[0]) {
                    confirmText.setTextColor(buttonTextBackgroundTintList);
                }

            } else {
                ColorStateList buttonTextBackgroundTintList = ColorStyler.datatransferrateColorStateList(UCDatatransferrate.this, R.color.white);
                ColorStateList backgroundColorState = ColorStateList.valueOf(getResources().getColor(R.color.black));
                int backgroundColor = getResources().getColor(R.color.white);
                mainLinearlayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                titleText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));

                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, main_tip_text, backgroundColor);
                titleText.setTextColor(backgroundColor);
                main_tip_text.setTextColor(backgroundColor);
                tipText.setTextColor(backgroundColor);
                tipText1.setTextColor(backgroundColor);
                tipText2.setTextColor(backgroundColor);
                tipText3.setTextColor(backgroundColor);

                // In this branch a cleared themeFlags[0] gives the confirm text the black list.
                if (!themeFlags[0]) {
                    confirmText.setTextColor(backgroundColorState);
                }

            }
            String titleTipText = getResources().getString(R.string.tip_text_26);
            main_tip_text.setText(titleTipText);

            // Set all the text into its corresponding slider.
            tipText.setText(getResources().getString(R.string.tip_text_27));
            tipText1.setText(getResources().getString(R.string.tip_text_28));
            tipText2.setText(getResources().getString(R.string.tip_text_29));
            tipText3.setText(getResources().getString(R.string.tip_text_30));
            mImageView0.setImageResource(R.drawable.tip_image_textture_0);
            mImageView1.setImageResource(R.drawable.tip_image_textture_1);
            mImageView2.setImageResource(R.drawable.tip_image_textture_2);
            mImageView3.setImageResource(R.drawable.tip_image_textture_3);
            String finalTitleTipText = getResources().getString(R.string.tip_text_1);
            // Set the title text
            titleText.setText(finalTitleTipText);
            // Bind the confirm button, show the dialog and set its animation
            CalcHelpers.setDialogBackground(0,
                    ViewHelpers.bindAndShowDialogWindow(confirmText,
                            new BottomTipClickListener(UCDatatransferrate.this, bottomDialog, bottomTipCount, dataEditor, 8),
                            bottomDialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
                    bottomDialog).windowAnimations = R.style.DialogAnimation;
            // The sizing, background and DialogAnimation style are applied through the helpers
            // once the confirm listener is bound. The sheet is then pinned to the bottom edge.
            bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
            Handler handler = new Handler(Looper.getMainLooper());
            // One second later, on the main looper, a ScreenshotSaver built with this activity,
            // the sheet's scroll view and mode 25 runs.
            handler.postDelayed(new ScreenshotSaver(UCDatatransferrate.this, scrollViewForScreenShot, 25), 1000L);
        }

        // Registering with the activity as lifecycle owner ties the callback to this activity's
        // lifecycle. System back presses go to BackPressCallback in mode 16.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 16));
    }

    /**
     * Resolves the theme colors and contrast flags for themeIndex. It then colors the system bars,
     * keypad, top bar and result rows for nightMode, selects the current unit and attaches every
     * touch listener. It reads nightMode throughout, so that flag must be loaded first. themeFlags
     * are only cleared here, never set back to true.
     */
    public final void applyThemeColors() {
        // First pass: the two color state lists for the theme. An index outside 0 to 59 leaves
        // entries 1 and 2 null, and the views tinted with them below then get a null tint list.
        switch (themeIndex) {
            case 0:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_0_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_0_2);
                break;
            case 1:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_1_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_1_2);
                break;
            case 2:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_2_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_2_2);
                break;
            case 3:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_3_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_3_2);
                break;
            case 4:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_4_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_4_2);
                break;
            case 5:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_5_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_5_2);
                break;
            case 6:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_6_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_6_2);
                break;
            case 7:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_7_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_7_2);
                break;
            case 8:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_8_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_8_2);
                break;
            case 9:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_9_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_9_2);
                break;
            case 10:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_10_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_10_2);
                break;
            case 11:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_11_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_11_2);
                break;
            case 12:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_12_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_12_2);
                break;
            case 13:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_13_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_13_2);
                break;
            case 14:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_14_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_14_2);
                break;
            case 15:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_15_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_15_2);
                break;
            case 16:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_16_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_16_2);
                break;
            case 17:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_17_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_17_2);
                break;
            case 18:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_18_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_18_2);
                break;
            case 19:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_19_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_19_2);
                break;
            case 20:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_20_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_20_2);
                break;
            case 21:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_21_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_21_2);
                break;
            case 22:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_22_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_22_2);
                break;
            case 23:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_23_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_23_2);
                break;
            case 24:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_24_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_24_2);
                break;
            case 25:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_25_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_25_2);
                break;
            case 26:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_26_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_26_2);
                break;
            case 27:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_27_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_27_2);
                break;
            case 28:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_28_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_28_2);
                break;
            case 29:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_29_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_29_2);
                break;
            case 30:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_30_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_30_2);
                break;
            case 31:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_31_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_31_2);
                break;
            case 32:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_32_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_32_2);
                break;
            case 33:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_33_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_33_2);
                break;
            case 34:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_34_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_34_2);
                break;
            case 35:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_35_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_35_2);
                break;
            case 36:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_36_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_36_2);
                break;
            case 37:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_37_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_37_2);
                break;
            case 38:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_38_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_38_2);
                break;
            case 39:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_39_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_39_2);
                break;
            case 40:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_40_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_40_2);
                break;
            case 41:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_41_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_41_2);
                break;
            case 42:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_42_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_42_2);
                break;
            case 43:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_43_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_43_2);
                break;
            case 44:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_44_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_44_2);
                break;
            case 45:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_45_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_45_2);
                break;
            case 46:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_46_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_46_2);
                break;
            case 47:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_47_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_47_2);
                break;
            case 48:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_48_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_48_2);
                break;
            case 49:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_49_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_49_2);
                break;
            case 50:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_50_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_50_2);
                break;
            case 51:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_51_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_51_2);
                break;
            case 52:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_52_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_52_2);
                break;
            case 53:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_53_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_53_2);
                break;
            case 54:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_54_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_54_2);
                break;
            case 55:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_55_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_55_2);
                break;
            case 56:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_56_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_56_2);
                break;
            case 57:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_57_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_57_2);
                break;
            case 58:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_58_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_58_2);
                break;
            case 59:
                themeColorLists[1] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_59_1);
                themeColorLists[2] = ColorStyler.datatransferrateColorStateList(this, R.color.theme_color_59_2);
                break;
            default:
                break;
        }

        // Second pass: the matching color resource ids plus the contrast flags. Each case clears
        // flag 0, flag 1, both or neither, depending on nightMode. For example, theme 2 in night
        // mode clears only flag 1, so key 3 and the image key keep their layout text color.
        switch (themeIndex) {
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
                if (nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 3:
                themeColorIds[1] = R.color.theme_color_3_1;
                themeColorIds[2] = R.color.theme_color_3_2;
                if (nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 4:
                themeColorIds[1] = R.color.theme_color_4_1;
                themeColorIds[2] = R.color.theme_color_4_2;
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 5:
                themeColorIds[1] = R.color.theme_color_5_1;
                themeColorIds[2] = R.color.theme_color_5_2;
                if (!nightMode) {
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
                if (nightMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 13:
                themeColorIds[1] = R.color.theme_color_13_1;
                themeColorIds[2] = R.color.theme_color_13_2;
                if (nightMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 14:
                themeColorIds[1] = R.color.theme_color_14_1;
                themeColorIds[2] = R.color.theme_color_14_2;
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 15:
                themeColorIds[1] = R.color.theme_color_15_1;
                themeColorIds[2] = R.color.theme_color_15_2;
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 16:
                themeColorIds[1] = R.color.theme_color_16_1;
                themeColorIds[2] = R.color.theme_color_16_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 17:
                themeColorIds[1] = R.color.theme_color_17_1;
                themeColorIds[2] = R.color.theme_color_17_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 18:
                themeColorIds[1] = R.color.theme_color_18_1;
                themeColorIds[2] = R.color.theme_color_18_2;
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 19:
                themeColorIds[1] = R.color.theme_color_19_1;
                themeColorIds[2] = R.color.theme_color_19_2;
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 20:
                themeColorIds[1] = R.color.theme_color_20_1;
                themeColorIds[2] = R.color.theme_color_20_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 21:
                themeColorIds[1] = R.color.theme_color_21_1;
                themeColorIds[2] = R.color.theme_color_21_2;
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 22:
                themeColorIds[1] = R.color.theme_color_22_1;
                themeColorIds[2] = R.color.theme_color_22_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 23:
                themeColorIds[1] = R.color.theme_color_23_1;
                themeColorIds[2] = R.color.theme_color_23_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 24:
                themeColorIds[1] = R.color.theme_color_24_1;
                themeColorIds[2] = R.color.theme_color_24_2;
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 25:
                themeColorIds[1] = R.color.theme_color_25_1;
                themeColorIds[2] = R.color.theme_color_25_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 26:
                themeColorIds[1] = R.color.theme_color_26_1;
                themeColorIds[2] = R.color.theme_color_26_2;
                if (nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 27:
                themeColorIds[1] = R.color.theme_color_27_1;
                themeColorIds[2] = R.color.theme_color_27_2;
                if (nightMode) {
                    themeFlags[0] = false;
                }
                break;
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
                if (!nightMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 31:
                themeColorIds[1] = R.color.theme_color_31_1;
                themeColorIds[2] = R.color.theme_color_31_2;
                if (!nightMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 32:
                themeColorIds[1] = R.color.theme_color_32_1;
                themeColorIds[2] = R.color.theme_color_32_2;
                if (nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 33:
                themeColorIds[1] = R.color.theme_color_33_1;
                themeColorIds[2] = R.color.theme_color_33_2;
                if (nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 34:
                themeColorIds[1] = R.color.theme_color_34_1;
                themeColorIds[2] = R.color.theme_color_34_2;
                if (!nightMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 35:
                themeColorIds[1] = R.color.theme_color_35_1;
                themeColorIds[2] = R.color.theme_color_35_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 36:
                themeColorIds[1] = R.color.theme_color_36_1;
                themeColorIds[2] = R.color.theme_color_36_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 37:
                themeColorIds[1] = R.color.theme_color_37_1;
                themeColorIds[2] = R.color.theme_color_37_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 38:
                themeColorIds[1] = R.color.theme_color_38_1;
                themeColorIds[2] = R.color.theme_color_38_2;
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 39:
                themeColorIds[1] = R.color.theme_color_39_1;
                themeColorIds[2] = R.color.theme_color_39_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 40:
                themeColorIds[1] = R.color.theme_color_40_1;
                themeColorIds[2] = R.color.theme_color_40_2;
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 41:
                themeColorIds[1] = R.color.theme_color_41_1;
                themeColorIds[2] = R.color.theme_color_41_2;
                if (nightMode) {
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
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 45:
                themeColorIds[1] = R.color.theme_color_45_1;
                themeColorIds[2] = R.color.theme_color_45_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 46:
                themeColorIds[1] = R.color.theme_color_46_1;
                themeColorIds[2] = R.color.theme_color_46_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 47:
                themeColorIds[1] = R.color.theme_color_47_1;
                themeColorIds[2] = R.color.theme_color_47_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 48:
                themeColorIds[1] = R.color.theme_color_48_1;
                themeColorIds[2] = R.color.theme_color_48_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 49:
                themeColorIds[1] = R.color.theme_color_49_1;
                themeColorIds[2] = R.color.theme_color_49_2;
                if (!nightMode) {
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
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 53:
                themeColorIds[1] = R.color.theme_color_53_1;
                themeColorIds[2] = R.color.theme_color_53_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 54:
                themeColorIds[1] = R.color.theme_color_54_1;
                themeColorIds[2] = R.color.theme_color_54_2;
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 55:
                themeColorIds[1] = R.color.theme_color_55_1;
                themeColorIds[2] = R.color.theme_color_55_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 56:
                themeColorIds[1] = R.color.theme_color_56_1;
                themeColorIds[2] = R.color.theme_color_56_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 57:
                themeColorIds[1] = R.color.theme_color_57_1;
                themeColorIds[2] = R.color.theme_color_57_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 58:
                themeColorIds[1] = R.color.theme_color_58_1;
                themeColorIds[2] = R.color.theme_color_58_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 59:
                themeColorIds[1] = R.color.theme_color_59_1;
                themeColorIds[2] = R.color.theme_color_59_2;
                if (!nightMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            default:
                break;
        }
        // Third pass: resolves both colors again through ColorStyler or getColor and clears the
        // same flags per case as the second pass. Since flags only go from true to false, the
        // result matches the second pass.
        switch (themeIndex) {
            case 0:
                getResources().getColor(R.color.theme_color_0_1);
                getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_1_1, R.color.theme_color_1_2);
                break;
            case 2:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_2_1, R.color.theme_color_2_2);
                if (nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 3:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_3_1, R.color.theme_color_3_2);
                if (nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 4:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_4_1, R.color.theme_color_4_2);
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 5:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_5_1, R.color.theme_color_5_2);
                if (!nightMode) {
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
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_12_1, R.color.theme_color_12_2);
                if (nightMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 13:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_13_1, R.color.theme_color_13_2);
                if (nightMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 14:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_14_1, R.color.theme_color_14_2);
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 15:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_15_1, R.color.theme_color_15_2);
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 16:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_16_1, R.color.theme_color_16_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 17:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_17_1, R.color.theme_color_17_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 18:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_18_1, R.color.theme_color_18_2);
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 19:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_19_1, R.color.theme_color_19_2);
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 20:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_20_1, R.color.theme_color_20_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 21:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_21_1, R.color.theme_color_21_2);
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 22:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_22_1, R.color.theme_color_22_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 23:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_23_1, R.color.theme_color_23_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 24:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_24_1, R.color.theme_color_24_2);
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 25:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_25_1, R.color.theme_color_25_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 26:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_26_1, R.color.theme_color_26_2);
                if (nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 27:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_27_1, R.color.theme_color_27_2);
                if (nightMode) {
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
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_30_1, R.color.theme_color_30_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 31:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_31_1, R.color.theme_color_31_2);
                if (!nightMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 32:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_32_1, R.color.theme_color_32_2);
                if (nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 33:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_33_1, R.color.theme_color_33_2);
                if (nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 34:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_34_1, R.color.theme_color_34_2);
                if (!nightMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 35:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_35_1, R.color.theme_color_35_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 36:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_36_1, R.color.theme_color_36_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 37:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_37_1, R.color.theme_color_37_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 38:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_38_1, R.color.theme_color_38_2);
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 39:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_39_1, R.color.theme_color_39_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 40:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_40_1, R.color.theme_color_40_2);
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 41:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_41_1, R.color.theme_color_41_2);
                if (nightMode) {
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
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_44_1, R.color.theme_color_44_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 45:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_45_1, R.color.theme_color_45_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 46:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_46_1, R.color.theme_color_46_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 47:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_47_1, R.color.theme_color_47_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 48:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_48_1, R.color.theme_color_48_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 49:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_49_1, R.color.theme_color_49_2);
                if (!nightMode) {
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
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_52_1, R.color.theme_color_52_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 53:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_53_1, R.color.theme_color_53_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 54:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_54_1, R.color.theme_color_54_2);
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 55:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_55_1, R.color.theme_color_55_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 56:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_56_1, R.color.theme_color_56_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 57:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_57_1, R.color.theme_color_57_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 58:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_58_1, R.color.theme_color_58_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 59:
                ColorStyler.resolveDatatransferrateColors(this, R.color.theme_color_59_1, R.color.theme_color_59_2);
                if (!nightMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            default:
                break;
        }
        // Black as an int, for key and title text. buttonColor is the same black as a list, for
        // image tints.
        int dayColorStateList = getResources().getColor(R.color.black);
        ColorStateList buttonColor = ColorStyler.datatransferrateColorStateList(UCDatatransferrate.this, R.color.black);
        ColorStateList navigationColorBackground = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));

        //For status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Gated at Android O because the light navigation bar flag used below exists only from
            // that level.
            Window window = getWindow();
            View decor = window.getDecorView();
            int darkColor = getResources().getColor(R.color.theme_black_0);
            int barColor;
            if (nightMode) {
                // Dark icons on light status and navigation bars
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() |
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() |
                        View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                barColor = getResources().getColor(R.color.theme_white_0);
            } else {
                // Light icons on dark status and navigation bars
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() &
                        ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() &
                        ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                barColor = getResources().getColor(R.color.theme_black_1);
            }
            // barColor is passed twice to ScreenHelpers.colorSystemBars, along with the flag that
            // lets the window draw bar backgrounds.
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, barColor, barColor);
        }
        // Button that present in the keyboard.
        Button[] buttonArray = new Button[]{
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
        // Top bar icons; entry 2 is the star icon filled in onCreate. All three get
        // ButtonTouchListener mode 2.
        ImageView[] imageButtonArray = new ImageView[]{
                findViewById(R.id.top_bar_button_0),
                findViewById(R.id.top_bar_button_1),
                findViewById(R.id.top_bar_button_2)
        };
        // The single image key on the keypad, tinted with theme color 2 like key 3.
        ImageView[] ImageViewArray = new ImageView[]{
                findViewById(R.id.keyboard_image_0)
        };
        TableRow rowLayoutPosition = findViewById(R.id.enter_text_table_row);
        // The same view as inputText, looked up again by id.
        EditText editTextFindView = findViewById(R.id.enterText);
        // The same view as quantityText, looked up again by id.
        TextView textviewArray = findViewById(R.id.quntity_text);

        TextView leftTitleText = findViewById(R.id.title_non_text_0);

        // The title strip always takes theme color 1; only its text color depends on the mode and
        // flag 0.
        leftTitleText.setBackgroundTintList(themeColorLists[1]);

        if (nightMode) {
            // The only place entry 0 is set. In the other mode nothing reads it.
            themeColorLists[0] = ColorStyler.datatransferrateColorStateList(UCDatatransferrate.this, R.color.theme_white_1);
            // round the loop to change the color
            for (int keyCount = 0; keyCount < 19; keyCount++) {

                // Keys 7, 8, 12, 13, 17 and 18 take theme color 1, key 3 takes theme color 2, and
                // the other twelve keys take the light tint.
                if (keyCount == 7 || keyCount == 8 || keyCount == 12 ||
                        keyCount == 13 || keyCount == 17 || keyCount == 18 || keyCount == 19) {
                    // Operator keys take the first theme color
                    buttonArray[keyCount].setBackgroundTintList(themeColorLists[1]);

                    // In night mode a set flag 0 means black text. The title is recolored on each
                    // operator pass and ends with the same color.
                    if (themeFlags[0]) {

                        buttonArray[keyCount].setTextColor(dayColorStateList);

                        leftTitleText.setTextColor(dayColorStateList);

                    }

                } else if (keyCount == 3) {
                    buttonArray[keyCount].setBackgroundTintList(themeColorLists[2]);

                    // Flag 1 decides black text on key 3 in the same way.
                    if (themeFlags[1]) {
                        buttonArray[keyCount].setTextColor(dayColorStateList);
                    }

                } else {
                    // the remaining buttons use the light key color
                    buttonArray[keyCount].setTextColor(dayColorStateList);
                    // Number keys get black text on theme_white_1 here; in the other mode they
                    // keep their layout colors.
                    buttonArray[keyCount].setBackgroundTintList(themeColorLists[0]);
                }

            }

            // The image key follows flag 1 like key 3: it is tinted black only while the flag is
            // set.
            ImageViewArray[0].setBackgroundTintList(themeColorLists[2]);

            if (themeFlags[1]) {
                // setting the color of the button.
                ImageViewArray[0].setImageTintList(buttonColor);
            }

            // In night mode the screen, keypad table and scroll area all get theme_white_0.
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            numberButtonTable.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            buttonScrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            // set the day mode to enter text area
            ColorStateList enterTextColorList = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1));
            // The input field sits on theme_white_1, with black text and the hintbalckcolor hint.
            editTextFindView.setBackgroundTintList(enterTextColorList);
            editTextFindView.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            editTextFindView.setTextColor(dayColorStateList);

            // The quantity label is tinted the same way through CalcHelpers.applyViewTint.
            CalcHelpers.applyViewTint(getResources(), R.color.theme_white_1, textviewArray, dayColorStateList);

            // setting for the top button color
            for (int topBCount = 0; topBCount < 3; topBCount++) {
                // All three top bar icons get black images on theme_white_0.
                imageButtonArray[topBCount].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                imageButtonArray[topBCount].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }


        } else {
            // Day mode recolors only key 3 and the operator keys; the other keys keep their
            // inflated colors.
            for (int keyboardCount = 0; keyboardCount < 19; keyboardCount++) {

                if (keyboardCount == 7 || keyboardCount == 8 || keyboardCount == 12 ||
                        keyboardCount == 13 || keyboardCount == 17 || keyboardCount == 18 || keyboardCount == 19) {

                    buttonArray[keyboardCount].setBackgroundTintList(themeColorLists[1]);

                    // The flag test is inverted here: a cleared flag 0 gives black text, and a set
                    // flag leaves the layout color.
                    if (!themeFlags[0]) {
                        buttonArray[keyboardCount].setTextColor(dayColorStateList);
                        leftTitleText.setTextColor(dayColorStateList);
                    }
                } else if (keyboardCount == 3) {
                    buttonArray[keyboardCount].setBackgroundTintList(themeColorLists[2]);

                    if (!themeFlags[1]) {
                        buttonArray[keyboardCount].setTextColor(dayColorStateList);
                    }
                }
            }
            ImageViewArray[0].setBackgroundTintList(themeColorLists[2]);

            // The same inversion applies to flag 1 on the image key.
            if (!themeFlags[1]) {
                ImageViewArray[0].setImageTintList(buttonColor);
            }
        }
        // In night mode the result rows and unit buttons two to fourteen get black text.
        // paraButtonOne gets its color in resetButtonStyles, which selectParameter calls next.
        if (nightMode) {
            paraTextOne.setTextColor(getResources().getColor(R.color.black));
            paraTextTwo.setTextColor(getResources().getColor(R.color.black));
            paraTextThree.setTextColor(getResources().getColor(R.color.black));
            paraTextFour.setTextColor(getResources().getColor(R.color.black));
            paraTextFive.setTextColor(getResources().getColor(R.color.black));
            paraTextSix.setTextColor(getResources().getColor(R.color.black));
            paraTextSeven.setTextColor(getResources().getColor(R.color.black));
            paraTextEight.setTextColor(getResources().getColor(R.color.black));
            paraTextNine.setTextColor(getResources().getColor(R.color.black));
            paraTextTen.setTextColor(getResources().getColor(R.color.black));
            paraTextElevation.setTextColor(getResources().getColor(R.color.black));
            paraTextTwelve.setTextColor(getResources().getColor(R.color.black));
            paraTextThirteen.setTextColor(getResources().getColor(R.color.black));
            paraTextFourteen.setTextColor(getResources().getColor(R.color.black));

            ColorStyler.setDatatransferrateButtonColor(UCDatatransferrate.this, R.color.black, paraButtonTwo);
            ColorStyler.setDatatransferrateButtonColor(UCDatatransferrate.this, R.color.black, paraButtonThree);
            ColorStyler.setDatatransferrateButtonColor(UCDatatransferrate.this, R.color.black, paraButtonFour);
            ColorStyler.setDatatransferrateButtonColor(UCDatatransferrate.this, R.color.black, paraButtonFive);
            ColorStyler.setDatatransferrateButtonColor(UCDatatransferrate.this, R.color.black, paraButtonSix);
            ColorStyler.setDatatransferrateButtonColor(UCDatatransferrate.this, R.color.black, paraButtonSeven);
            ColorStyler.setDatatransferrateButtonColor(UCDatatransferrate.this, R.color.black, paraButtonEight);
            ColorStyler.setDatatransferrateButtonColor(UCDatatransferrate.this, R.color.black, paraButtonNine);
            ColorStyler.setDatatransferrateButtonColor(UCDatatransferrate.this, R.color.black, paraButtonTen);
            ColorStyler.setDatatransferrateButtonColor(UCDatatransferrate.this, R.color.black, paraButtonElevation);
            ColorStyler.setDatatransferrateButtonColor(UCDatatransferrate.this, R.color.black, paraButtonTvElevation);
            ColorStyler.setDatatransferrateButtonColor(UCDatatransferrate.this, R.color.black, paraButtonThirteen);
            ColorStyler.setDatatransferrateButtonColor(UCDatatransferrate.this, R.color.black, paraButtonFourteen);
        }

        // Highlight the selected parameter
        selectParameter();

        // Press scale and duration come from preferences, with defaults 0.9 and 50 ms. They
        // replace the field values before any listener below can fire.
        scaleDownValue = preferences.getFloat("scale_down_value_st", 0.9f);
        scaleAnimationSpeed = preferences.getInt("scale_animation_speed_st", 50);

        // Each touch listener gets this activity and a mode: 0 for the nineteen keys, 1 for the
        // image key, 2 for the top bar and 3 for the unit buttons. inputText received mode 4 in
        // onCreate.
        for (int keyButtonCount = 0; keyButtonCount < 19; keyButtonCount++) {
            buttonArray[keyButtonCount].setOnTouchListener(new ButtonTouchListener(this, 0));
        }
        ImageViewArray[0].setOnTouchListener(new ButtonTouchListener(this, 1));
        for (int mi = 0; mi < 3; mi++) {
            imageButtonArray[mi].setOnTouchListener(new ButtonTouchListener(this, 2));
        }
        // Looked up by id again; these are the same views as the paraButton fields.
        Button[] paramButtonArray = new Button[]{
                findViewById(R.id.b_one_para),
                findViewById(R.id.b_two_para),
                findViewById(R.id.b_three_para),
                findViewById(R.id.b_four_para),
                findViewById(R.id.b_five_para),
                findViewById(R.id.b_six_para),
                findViewById(R.id.b_seven_para),
                findViewById(R.id.b_eight_para),
                findViewById(R.id.b_nine_para),
                findViewById(R.id.b_ten_para),
                findViewById(R.id.b_elevation_para),
                findViewById(R.id.b_tvelev_para),
                findViewById(R.id.b_thirteen_para),
                findViewById(R.id.b_forteen_para)
        };

        for (int bi = 0; bi < 14; bi++) {
            Button button = paramButtonArray[bi];
            button.setOnTouchListener(new ButtonTouchListener(this, 3));

        }

    }

    // This method gives the scale animation to the pressed view.
    public static void animateScale(UCDatatransferrate mcontext, View view, float x1, float y2) {
        // A scale still running is cancelled first, so a new press does not stack on it.
        Animation ani = view.getAnimation();
        if (ani != null && !ani.hasEnded()) {
            ani.cancel();
        }
        // The pivot is the view's center in absolute pixels. A 200 by 100 pixel key scales about
        // (100, 50), so it shrinks evenly toward its middle.
        float pivotX = view.getWidth() / 2f;
        float pivotY = view.getHeight() / 2f;

        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, x1, 1f, y2,
                Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
        // The duration comes from scaleAnimationSpeed, 50 ms unless a preference changes it.
        scaleAnimation.setDuration(mcontext.scaleAnimationSpeed);
        // setFillAfter keeps the final scale after the animation ends, so the view stays at x1, y2
        // until another animation replaces it.
        scaleAnimation.setFillAfter(true);
        view.startAnimation(scaleAnimation);

    }

    // Method for interstitial ads
    public static void loadInterstitialAd(UCDatatransferrate mcontext) {
        // Does nothing unless mainLayout and all its ancestors are visible and attached to a
        // window.
        boolean isShown = mcontext.mainLayout.isShown();
        if (!isShown) {
            return;
        }
        // Counts 0 to 20 pass, so this path makes at most 21 loads. interstitialLoading blocks a
        // new load while it is true, but this method does not set it.
        if (mcontext.interstitialRetryCount <= 20
                && !mcontext.interstitialLoading) {
            // The count rises before the load starts, so every attempt uses up one slot whatever
            // its outcome.
            mcontext.interstitialRetryCount++;
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = new AdRequest(builder);
            InterstitialAd.load(
                    mcontext,
                    mcontext.getResources().getString(R.string.interstitialid),
                    request,
                    new DataRateAdCallback(mcontext, 1));
        }
    }

    /**
     * Moves the layout down by bannerHeight pixels and stores that height, so the next onCreate
     * can reserve the space before any banner loads. When the height equals the one already
     * applied it returns at once, so repeated calls with the same banner do no layout work.
     */
    public static void applyBannerHeight(UCDatatransferrate mcontext) {
        if (mcontext.appliedBannerHeight != mcontext.bannerHeight) {
            mcontext.appliedBannerHeight = mcontext.bannerHeight;
            mcontext.mainLayout.setPadding(
                    0, Math.round(mcontext.bannerHeight), 0, 0);
            TableLayout.LayoutParams p = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.MATCH_PARENT);
            // The same weight and 5 dp margins as the restore in onCreate.
            p.weight = 1.15f;
            int pd = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 5.0f,
                    mcontext.getResources().getDisplayMetrics());
            p.setMargins(pd, 0, pd, pd);
            mcontext.numberButtonTable.setLayoutParams(p);
            // apply() writes the preference in the background. The stored float is what onCreate
            // reads on the next creation.
            SharedPreferences.Editor spe = mcontext.preferences.edit();
            spe.putFloat("banner_height_st", mcontext.appliedBannerHeight);
            spe.apply();
        }
    }

    // Method for banner ads
    public static void loadBannerAd(UCDatatransferrate mcontext) {
        // Returns when mainLayout is not shown. Otherwise it retries while bannerRetryCount is at
        // most 15 and no banner has loaded.
        boolean isShown = mcontext.mainLayout.isShown();
        if (!isShown) {
            return;
        }
        if (mcontext.bannerRetryCount <= 15 && !mcontext.bannerAdLoaded) {
            mcontext.bannerRetryCount++;

            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = new AdRequest(builder);

            // The banner is hidden again before each retry, keeping its space.
            mcontext.bannerAdView.setVisibility(View.INVISIBLE);

            mcontext.bannerAdView.loadAd(request);
            // A fresh DataRateAdCallback2 in mode 1 replaces the listener set in onCreate.
            mcontext
                    .bannerAdView
                    .setAdListener(
                            new DataRateAdCallback2(mcontext, 1));
        }
    }

    /**
     * Evaluates the typed expression and rounds a finite result with a negative or no exponent to
     * six decimals. It writes the result back as the new input, refreshes the rows and hides the
     * keypad.
     */
    public void equal_button(View v) {
        playClickFeedback();

        String data;
        data = inputText.getText().toString();
        // The display signs for divide and multiply become / and * for ExpressionEvaluator.
        // replaceAll reads each resource string as a regular expression.
        data = data.replaceAll(getResources().getString(R.string.divideText), "/");
        data = data.replaceAll(getResources().getString(R.string.multiplyText), "*");
        ExpressionEvaluator datatransferrate =
                new ExpressionEvaluator(data);
        Double dataa = datatransferrate.evaluate();
        // String.valueOf on a finite Double always contains a point ("3.0", "1.0E10"), so the
        // rounding below runs for every finite result but one with a positive exponent ("1.0E10").
        String data12 = String.valueOf(dataa);

        // Round numbers to six decimal places
        if (data12.contains(".") && (!data12.contains("E") || data12.contains("E-"))) {
            // The split cuts between runs of digits and dots and everything else. So
            // -0.6666666666666666 becomes "-" and "0.6666666666666666", and 1.23456789E-5 becomes
            // "1.23456789", "E-" and "5". Only the number runs get rounded, and the pieces are
            // then joined back in order.
            String[] perparedText = data12.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            String preparedText = "";
            StringBuilder tempPre = new StringBuilder("");

            for (int ps = 0; ps < perparedText.length; ps++) {

                // Only number parts are rounded
                if (perparedText[ps].matches("[0-9.]+.")) {

                    // Index of the seventh decimal. In 0.6666666666666666 the dot is at 1, so
                    // index 8 holds the seventh 6. The match above needs at least two characters,
                    // so a one-character run such as the 5 after E- is skipped.
                    int pngNumber5Position = perparedText[ps].indexOf(".") + 7;

                    // Runs with six or fewer decimals are left untouched.
                    if (perparedText[ps].length() > pngNumber5Position) {

                        // ActivityHelpers.digitAt reads the digit at that index, which is the
                        // seventh decimal.
                        int pNumber =
                                ActivityHelpers.digitAt(perparedText[ps],
                                        pngNumber5Position);
                        if (pNumber >= 5) {

                            // 1e-06 is one unit in the sixth decimal. When the
                            // seventh decimal is 5 or more, the cut below then rounds up instead
                            // of truncating.
                            perparedText[ps] = UiHelper2.addToParsedString(perparedText[ps], 1e-06);
                        }

                        // The cut keeps the integer part, the dot and six decimals. So
                        // 0.6666666666666666 ends as 0.666667 after the round-up, while 0.1234561
                        // becomes 0.123456.
                        perparedText[ps] = perparedText[ps].substring(0,
                                pngNumber5Position);

                    }

                }
                // preparedText is refreshed after each piece, so it always holds the pieces joined
                // so far.
                tempPre.append(perparedText[ps]);
                preparedText = String.valueOf(tempPre);
            }

            // The rebuilt text is parsed back, so the display comes from String.valueOf like any
            // other result.
            Double preparedDouble = Double.parseDouble(preparedText);
            dataa = preparedDouble;
        }
        // Non-finite results skip the rounding and show as NaN or Infinity. updateConversions then
        // keeps the old rows for them.
        data12 = String.valueOf(dataa);

        // The result replaces the whole input, and the cursor goes to its end, so the next key is
        // added after it.
        inputText.setText(data12);
        inputText.setSelection(inputText.length());

        // Adjust text size based on length
        if (inputText.getText().length() <= 16) {
            // Sizes by length: up to 16 characters at 20 sp, 17 or 18 at 16 sp, and 19 or more at
            // 12 sp. A result shown as 1.2345678901234567E20 has 21 characters and gets 12 sp.
            inputText.setTextSize(20);
        } else if (inputText.getText().length() >= 17 && inputText.getText().length() <= 18) {
            inputText.setTextSize(16);
        } else if (inputText.getText().length() >= 19) {
            inputText.setTextSize(12);
        }

        // Must run after setText, because updateConversions reads the new text from the field.
        updateConversions(); // Update conversions based on the new input value

        // The keypad is hidden after a result; keyupdownbutton_push or selecting a unit brings it
        // back.
        numberButtonTable.setVisibility(View.GONE);
    }

    /**
     * Inserts str at the cursor rather than at the end. With "12" and the cursor at 1, inserting
     * "5" gives "152". The cursor index must lie between 0 and the text length, since both
     * substrings use it. The reset to 20 sp undoes any shrink from equal_button. Refreshing the
     * rows is left to the caller.
     */
    public final void appendToInput(String str) {
        inputText.setTextSize(20);
        playClickFeedback();
        // Insert the text at the cursor position
        String oldstring = inputText.getText().toString();
        int index = inputText.getSelectionStart();
        String str1 = oldstring.substring(0, index);
        String str2 = oldstring.substring(index);
        String oldstring1 = String.format("%s%s%s", str1, str, str2);
        inputText.setText(oldstring1);

        // ActivityHelpers.setCursorEnd receives the inserted text, the old cursor index and the
        // field, and places the cursor after the new text.
        ActivityHelpers.setCursorEnd(str, index, inputText);
    }

    /**
     * Empties the input. updateConversions then finds no digits and sets every row to 0.
     */
    public void allClrearbutton_push(View v) {
        playClickFeedback();
        inputText.setText("");
        updateConversions(); // Update conversions after clearing input
    }

    /**
     * Opens a bottom sheet for favourites. It tints the sheet with the theme colors and sets text
     * colors per mode and flags. It attaches DataRateShareClickListener modes 4 and 0 to the two
     * reset options and rotates through four Lottie animations.
     */
    public void open_fav_bottom_dialog(View view) {
        playClickFeedback();

        final Dialog bottomDialog = new Dialog(UCDatatransferrate.this);

        bottomDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        //  setting the content view of dialog.
        bottomDialog.setContentView(R.layout.bottom_favourite_setup);

        // Find main linear layout
        LinearLayout mainLinearlayout = bottomDialog.findViewById(R.id.bottom_favourite_setup_linear_layout);

        //Find the reset
        TextView restText0 = bottomDialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView restText1 = bottomDialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView restText2 = bottomDialog.findViewById(R.id.bottom_favourite_setup_reset_2);

        //Find reset title text
        TextView restTitleText = bottomDialog.findViewById(R.id.bottom_favourite_setup_reset_title);

        // Find view
        View oneView = bottomDialog.findViewById(R.id.favourite_setup_view);

        // Setting the tint of the views
        restText1.setBackgroundTintList(themeColorLists[2]);
        // Both reset options take theme color 2, and the title and divider take theme color 1.
        // That is why flag 1 and flag 0 rule their text colors below.
        restText2.setBackgroundTintList(themeColorLists[2]);
        restTitleText.setBackgroundTintList(themeColorLists[1]);
        oneView.setBackgroundTintList(themeColorLists[1]);

        // Night mode: black body text, and black option texts only while the matching flag is
        // still set.
        if (nightMode) {
            int buttonTextColor = getResources().getColor(R.color.black);

            restText0.setTextColor(getResources().getColor(R.color.black));
            mainLinearlayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList
                    restTextColor = ColorStateList.valueOf(getResources().getColor(R.color.black));

            if (themeFlags[0]) {
                restTitleText.setTextColor(restTextColor);
            }

            if (themeFlags[1]) {
                restText1.setTextColor(restTextColor);
                restText2.setTextColor(restTextColor);
            }


        } else {
            // Day mode sets both states explicitly: the white list while a flag is set, plain
            // black once it is cleared.
            int restText0Color = getResources().getColor(R.color.white);
            ColorStateList restTextColor = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList buttonTextColor = ColorStyler.datatransferrateColorStateList(UCDatatransferrate.this, R.color.white);

            if (themeFlags[0]) {
                restTitleText.setTextColor(buttonTextColor);
            } else {
                restTitleText.setTextColor(restTextColor);
            }


            if (themeFlags[1]) {
                restText2.setTextColor(buttonTextColor);
                restText1.setTextColor(buttonTextColor);
            } else {
                restText2.setTextColor(restTextColor);
                restText1.setTextColor(restTextColor);
            }
        }

        // Click listeners for the reset texts
        restText1.setOnClickListener(new DataRateShareClickListener(UCDatatransferrate.this, bottomDialog, 4));
        // restText1 gets mode 4 and restText2 mode 0; each listener also receives the dialog.
        restText2.setOnClickListener(new DataRateShareClickListener(UCDatatransferrate.this, bottomDialog, 0));

        // Find the lottie animation
        LottieAnimationView animationView = bottomDialog.findViewById(R.id.favourite_lottie_anim);

        // Next animation in the rotation
        int shortAnim = preferences.getInt("favourite_setup_random_anim_st", 0) + 1;

        // The stored value plus one wraps past 3 to 0, so successive opens go 1, 2, 3, 0. A first
        // open with nothing stored shows animation_lottie_2.
        if (shortAnim > 3) {
            shortAnim = 0;
        }
        // Saved before the sheet opens, so the next open advances even if this one is dismissed at
        // once.
        ScreenHelpers.putIntAndApply(
                preferences, "favourite_setup_random_anim_st", shortAnim);

        // Based on the number change the lottie animation
        switch (shortAnim) {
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

        // The sheet is shown, sized full width and content height, and given a background and the
        // DialogAnimation style through the CalcHelpers helpers. It is then pinned to the bottom.
        CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(bottomDialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), bottomDialog).windowAnimations = R.style.DialogAnimation;
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Copies every unit and value as text lines under a heading, followed by the app name and
     * link. If row one is empty or just 0, it only shows a toast.
     */
    public void clipboard_button(View view) {
        playClickFeedback();
        int beBy = paraTextOne.length();
        // A length under 1, or a one-character value containing 0, counts as nothing to copy. A
        // row one showing 0 after clearing ends up here.
        if (beBy < 1 || (beBy == 1 && ActivityHelpers.containsText(paraTextOne, "0"))) {
            Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT)
                    .show();

        } else {
            // Views and buttons are listed in matching row order, so pass ei pairs each unit with
            // its value.
            TextView[] valueViewArray = new TextView[]{paraTextOne, paraTextTwo, paraTextThree, paraTextFour, paraTextFive, paraTextSix,
                    paraTextSeven, paraTextEight, paraTextNine, paraTextTen, paraTextElevation, paraTextTwelve, paraTextThirteen, paraTextFourteen};
            Button[] valueButtonArray = new Button[]{paraButtonOne, paraButtonTwo, paraButtonThree, paraButtonFour, paraButtonFive,
                    paraButtonSix, paraButtonSeven, paraButtonEight, paraButtonNine, paraButtonTen, paraButtonElevation, paraButtonTvElevation, paraButtonThirteen, paraButtonFourteen,};


            String value = "";
            // Fourteen passes, one per row. Each pass hands the running text, the row's button and
            // value view, and the separators " = " and a newline to StringBuilderHelper and
            // UiHelper2. Their result becomes the new running text.
            for (int ei = 0; ei <= 13; ei++) {
                StringBuilder valueBuilder = StringBuilderHelper.builderOf(value);
                UiHelper2.appendButtonText(
                        valueButtonArray[ei],
                        valueBuilder,
                        " = ");
                value = UiHelper2
                        .appendViewText(
                                valueViewArray[ei],
                                valueBuilder, "\n");
            }
            // TextJoiner.join puts the heading before the rows and two newlines after them. The
            // app name and link follow on their own lines.
            String value1 = TextJoiner.join("Data transfer rate unit conversion\n\n", value, "\n\n")
                    .append(getResources().getString(R.string.appname))
                    .append("\n")
                    .append(getResources().getString(R.string.applink))
                    .toString();
            ClipboardManager clipboard =
                    (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // A plain-text clip labelled text; setPrimaryClip replaces whatever the clipboard
            // held.
            ClipData clip = ClipData.newPlainText("text", value1);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT)
                    .show();
        }

    }

    /**
     * Opens a bottom sheet with three options: text, image and PDF. Each is handled by
     * DataRateShareClickListener in modes 1, 2 and 3, which also receives the sheet.
     */
    public void share_text_image_pdf(View v) {
        playClickFeedback();

        final Dialog shareSheet = new Dialog(UCDatatransferrate.this);
        // No title bar, requested before the content is set, as in the other sheets.
        shareSheet.requestWindowFeature(Window.FEATURE_NO_TITLE);

        //  setting the content view of dialog.
        shareSheet.setContentView(R.layout.bottom_share_sheet_layout);

        // Find all the text view and image view and layout views.
        View shareMainLayout = shareSheet.findViewById(R.id.share_main_layout);
        View textShareLayout = shareSheet.findViewById(R.id.text_share_layout);
        View imageShareLayout = shareSheet.findViewById(R.id.image_share_layout);
        View pdfShareLayout = shareSheet.findViewById(R.id.pdf_share_layout);
        TextView shareText = shareSheet.findViewById(R.id.choose_text);
        TextView textShareText = shareSheet.findViewById(R.id.text_share_text);
        TextView imageShareText = shareSheet.findViewById(R.id.image_share_text);
        TextView pdfShareText = shareSheet.findViewById(R.id.pdf_share_text);
        ImageView textShareImage = shareSheet.findViewById(R.id.text_share_image);
        ImageView imageShareImage = shareSheet.findViewById(R.id.image_share_image);
        ImageView pdfShareImage = shareSheet.findViewById(R.id.pdf_share_image);

        // Only night mode recolors the sheet; the other mode keeps the layout's own colors.
        if (nightMode) {
            shareMainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            shareText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            textShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            imageShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            pdfShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            shareText.setTextColor(getResources().getColor(R.color.black));
            textShareText.setTextColor(getResources().getColor(R.color.black));
            imageShareText.setTextColor(getResources().getColor(R.color.black));
            pdfShareText.setTextColor(getResources().getColor(R.color.black));
            textShareImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            imageShareImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            // The PDF icon is tinted black through ScreenHelpers.tintImage rather than a direct
            // setImageTintList call.
            ScreenHelpers.tintImage(getResources(), R.color.black, pdfShareImage);
        }

        // Click listeners for the share options
        textShareLayout.setOnClickListener(new DataRateShareClickListener(UCDatatransferrate.this, shareSheet, 1));
        imageShareLayout.setOnClickListener(new DataRateShareClickListener(UCDatatransferrate.this, shareSheet, 2));
        pdfShareLayout.setOnClickListener(new DataRateShareClickListener(UCDatatransferrate.this, shareSheet, 3));


        shareSheet.show();
        // The window gets full width and content height after show(), once the dialog window is in
        // use.
        shareSheet.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(0, shareSheet.getWindow(), shareSheet).windowAnimations = R.style.DialogAnimation;
        shareSheet.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Recomputes all fourteen rows from the input and selectedParaIndex. With digits present, a
     * leading or trailing E, or any letter from the regex below, returns and keeps the old rows.
     * Empty digits, or more than one point, set every row to 0. With digits present, an index
     * outside 1 to 14 returns with the rows unchanged.
     */
    public final void updateConversions() {
        // Read once here; every validity check below works on this text.
        String beValue = inputText.getText().toString();
        // More than one decimal point makes the input invalid
        boolean dotCount = beValue.contains(".") && beValue.length() >= 2
                && ScreenHelpers.countRemoved(inputText.getText().toString(), ".", "", beValue.length()) >= 2;
        // A leading or trailing E is an incomplete exponent. "E5" still has digits, so it returns
        // below and keeps the old rows.
        boolean scientificNotationStart = beValue.startsWith("E");
        boolean scientificNotationEnd = beValue.endsWith("E");
        // The brackets form a character class, so any input holding one of the letters I, n, f, i,
        // t, y, N or a matches. The NaN and Infinity results that equal_button can write both
        // match, which leaves the rows unchanged.
        boolean nan = beValue
                .matches(".*[InfinityNaN].*");
        // digits is the input without the decimal sign, E and minus. A lone minus leaves it empty,
        // which counts as no input and zeroes the rows.
        String digits = beValue.replace(getResources()
                        .getString(R.string.decimalText), "")
                .replaceAll("E", "")
                .replaceAll("-", "");
        String lastText;
        if (digits.length() >= 1 && !scientificNotationStart && !nan && !scientificNotationEnd && !dotCount) {
            double dData;
            // Each case holds the factors from the selected unit to every row, with the selected
            // row itself at 1.0; in case 3, row three is 1.0 and row four is 0.001. Across the
            // cases, rows three to six and seven to ten step by 1000, row one is about 8 times row
            // two, and rows eleven to fourteen step by about 1024.
            switch (selectedParaIndex) {
                case 1:
                    ColorStyler.setDatatransferrateText(1.0, this, paraTextOne);
                    ColorStyler.setDatatransferrateText(0.125, this, paraTextTwo);
                    ColorStyler.setDatatransferrateText(0.001, this, paraTextThree);
                    ColorStyler.setDatatransferrateText(1e-06, this, paraTextFour);
                    ColorStyler.setDatatransferrateText(1e-09, this, paraTextFive);
                    ColorStyler.setDatatransferrateText(1e-12, this, paraTextSix);
                    ColorStyler.setDatatransferrateText(0.000125, this, paraTextSeven);
                    ColorStyler.setDatatransferrateText(1.25e-07, this, paraTextEight);
                    ColorStyler.setDatatransferrateText(1.25e-10, this, paraTextNine);
                    ColorStyler.setDatatransferrateText(1.25e-13, this, paraTextTen);
                    ColorStyler.setDatatransferrateText(0.0001221, this, paraTextElevation);
                    ColorStyler.setDatatransferrateText(1.192e-07, this, paraTextTwelve);
                    ColorStyler.setDatatransferrateText(1.164e-10, this, paraTextThirteen);
                    // Row fourteen's factor is kept in dData rather than written here, because
                    // that row goes through parseInputValue.
                    dData = 1.137e-13;
                    break;
                case 2:
                    ColorStyler.setDatatransferrateText(8.0, this, paraTextOne);
                    ColorStyler.setDatatransferrateText(1.0, this, paraTextTwo);
                    ColorStyler.setDatatransferrateText(0.008, this, paraTextThree);
                    ColorStyler.setDatatransferrateText(8e-06, this, paraTextFour);
                    ColorStyler.setDatatransferrateText(8e-09, this, paraTextFive);
                    ColorStyler.setDatatransferrateText(8e-12, this, paraTextSix);
                    ColorStyler.setDatatransferrateText(0.001, this, paraTextSeven);
                    ColorStyler.setDatatransferrateText(1e-06, this, paraTextEight);
                    ColorStyler.setDatatransferrateText(1e-09, this, paraTextNine);
                    ColorStyler.setDatatransferrateText(1e-12, this, paraTextTen);
                    ColorStyler.setDatatransferrateText(0.0009766, this, paraTextElevation);
                    ColorStyler.setDatatransferrateText(9.537e-07, this, paraTextTwelve);
                    ColorStyler.setDatatransferrateText(9.313e-10, this, paraTextThirteen);
                    dData = 9.095e-13;
                    break;
                case 3:
                    ColorStyler.setDatatransferrateText(1000.0, this, paraTextOne);
                    ColorStyler.setDatatransferrateText(125.0, this, paraTextTwo);
                    ColorStyler.setDatatransferrateText(1.0, this, paraTextThree);
                    ColorStyler.setDatatransferrateText(0.001, this, paraTextFour);
                    ColorStyler.setDatatransferrateText(1e-06, this, paraTextFive);
                    ColorStyler.setDatatransferrateText(1e-09, this, paraTextSix);
                    ColorStyler.setDatatransferrateText(0.125, this, paraTextSeven);
                    ColorStyler.setDatatransferrateText(0.000125, this, paraTextEight);
                    ColorStyler.setDatatransferrateText(1.25e-07, this, paraTextNine);
                    ColorStyler.setDatatransferrateText(1.25e-10, this, paraTextTen);
                    ColorStyler.setDatatransferrateText(0.1221, this, paraTextElevation);
                    ColorStyler.setDatatransferrateText(0.0001192, this, paraTextTwelve);
                    ColorStyler.setDatatransferrateText(1.164e-07, this, paraTextThirteen);
                    dData = 1.137e-10;
                    break;
                case 4:
                    ColorStyler.setDatatransferrateText(1E06, this, paraTextOne);
                    ColorStyler.setDatatransferrateText(125000.0, this, paraTextTwo);
                    ColorStyler.setDatatransferrateText(1000.0, this, paraTextThree);
                    ColorStyler.setDatatransferrateText(1.0, this, paraTextFour);
                    ColorStyler.setDatatransferrateText(0.001, this, paraTextFive);
                    ColorStyler.setDatatransferrateText(1e-06, this, paraTextSix);
                    ColorStyler.setDatatransferrateText(125.0, this, paraTextSeven);
                    ColorStyler.setDatatransferrateText(0.125, this, paraTextEight);
                    ColorStyler.setDatatransferrateText(0.000125, this, paraTextNine);
                    ColorStyler.setDatatransferrateText(1.25e-07, this, paraTextTen);
                    ColorStyler.setDatatransferrateText(122.1, this, paraTextElevation);
                    ColorStyler.setDatatransferrateText(0.1192, this, paraTextTwelve);
                    ColorStyler.setDatatransferrateText(0.0001164, this, paraTextThirteen);
                    dData = 1.137e-07;
                    break;
                case 5:
                    ColorStyler.setDatatransferrateText(1E09, this, paraTextOne);
                    ColorStyler.setDatatransferrateText(1.25E08, this, paraTextTwo);
                    ColorStyler.setDatatransferrateText(1E06, this, paraTextThree);
                    ColorStyler.setDatatransferrateText(1000.0, this, paraTextFour);
                    ColorStyler.setDatatransferrateText(1.0, this, paraTextFive);
                    ColorStyler.setDatatransferrateText(0.001, this, paraTextSix);
                    ColorStyler.setDatatransferrateText(125000.0, this, paraTextSeven);
                    ColorStyler.setDatatransferrateText(125.0, this, paraTextEight);
                    ColorStyler.setDatatransferrateText(0.125, this, paraTextNine);
                    ColorStyler.setDatatransferrateText(0.000125, this, paraTextTen);
                    ColorStyler.setDatatransferrateText(122070.0, this, paraTextElevation);
                    ColorStyler.setDatatransferrateText(119.2, this, paraTextTwelve);
                    ColorStyler.setDatatransferrateText(0.1164, this, paraTextThirteen);
                    dData = 0.0001137;
                    break;
                case 6:
                    ColorStyler.setDatatransferrateText(1E12, this, paraTextOne);
                    ColorStyler.setDatatransferrateText(1.25E11, this, paraTextTwo);
                    ColorStyler.setDatatransferrateText(1E09, this, paraTextThree);
                    ColorStyler.setDatatransferrateText(1E06, this, paraTextFour);
                    ColorStyler.setDatatransferrateText(1000.0, this, paraTextFive);
                    ColorStyler.setDatatransferrateText(1.0, this, paraTextSix);
                    ColorStyler.setDatatransferrateText(1.25E08, this, paraTextSeven);
                    ColorStyler.setDatatransferrateText(125000.0, this, paraTextEight);
                    ColorStyler.setDatatransferrateText(125.0, this, paraTextNine);
                    ColorStyler.setDatatransferrateText(0.125, this, paraTextTen);
                    ColorStyler.setDatatransferrateText(1.2207031E08, this, paraTextElevation);
                    ColorStyler.setDatatransferrateText(119209.0, this, paraTextTwelve);
                    ColorStyler.setDatatransferrateText(116.4, this, paraTextThirteen);
                    dData = 0.1137;
                    break;
                case 7:
                    ColorStyler.setDatatransferrateText(8000.0, this, paraTextOne);
                    ColorStyler.setDatatransferrateText(1000.0, this, paraTextTwo);
                    ColorStyler.setDatatransferrateText(8.0, this, paraTextThree);
                    ColorStyler.setDatatransferrateText(0.008, this, paraTextFour);
                    ColorStyler.setDatatransferrateText(8e-06, this, paraTextFive);
                    ColorStyler.setDatatransferrateText(8e-09, this, paraTextSix);
                    ColorStyler.setDatatransferrateText(1.0, this, paraTextSeven);
                    ColorStyler.setDatatransferrateText(0.001, this, paraTextEight);
                    ColorStyler.setDatatransferrateText(1e-06, this, paraTextNine);
                    ColorStyler.setDatatransferrateText(1e-09, this, paraTextTen);
                    ColorStyler.setDatatransferrateText(0.9766, this, paraTextElevation);
                    ColorStyler.setDatatransferrateText(0.0009537, this, paraTextTwelve);
                    ColorStyler.setDatatransferrateText(9.313e-07, this, paraTextThirteen);
                    dData = 9.095e-10;
                    break;
                case 8:
                    ColorStyler.setDatatransferrateText(8E06, this, paraTextOne);
                    ColorStyler.setDatatransferrateText(1E06, this, paraTextTwo);
                    ColorStyler.setDatatransferrateText(8000.0, this, paraTextThree);
                    ColorStyler.setDatatransferrateText(8.0, this, paraTextFour);
                    ColorStyler.setDatatransferrateText(0.008, this, paraTextFive);
                    ColorStyler.setDatatransferrateText(8e-06, this, paraTextSix);
                    ColorStyler.setDatatransferrateText(1000.0, this, paraTextSeven);
                    ColorStyler.setDatatransferrateText(1.0, this, paraTextEight);
                    ColorStyler.setDatatransferrateText(0.001, this, paraTextNine);
                    ColorStyler.setDatatransferrateText(1e-06, this, paraTextTen);
                    ColorStyler.setDatatransferrateText(976.6, this, paraTextElevation);
                    ColorStyler.setDatatransferrateText(0.9537, this, paraTextTwelve);
                    ColorStyler.setDatatransferrateText(0.0009313, this, paraTextThirteen);
                    dData = 9.095e-07;
                    break;
                case 9:
                    ColorStyler.setDatatransferrateText(8E09, this, paraTextOne);
                    ColorStyler.setDatatransferrateText(1E09, this, paraTextTwo);
                    ColorStyler.setDatatransferrateText(8E06, this, paraTextThree);
                    ColorStyler.setDatatransferrateText(8000.0, this, paraTextFour);
                    ColorStyler.setDatatransferrateText(8.0, this, paraTextFive);
                    ColorStyler.setDatatransferrateText(0.008, this, paraTextSix);
                    ColorStyler.setDatatransferrateText(1E06, this, paraTextSeven);
                    ColorStyler.setDatatransferrateText(1000.0, this, paraTextEight);
                    ColorStyler.setDatatransferrateText(1.0, this, paraTextNine);
                    ColorStyler.setDatatransferrateText(0.001, this, paraTextTen);
                    ColorStyler.setDatatransferrateText(976563.0, this, paraTextElevation);
                    ColorStyler.setDatatransferrateText(953.7, this, paraTextTwelve);
                    ColorStyler.setDatatransferrateText(0.9313, this, paraTextThirteen);
                    dData = 0.0009095;
                    break;
                case 10:
                    ColorStyler.setDatatransferrateText(8E12, this, paraTextOne);
                    ColorStyler.setDatatransferrateText(1E12, this, paraTextTwo);
                    ColorStyler.setDatatransferrateText(8E09, this, paraTextThree);
                    ColorStyler.setDatatransferrateText(8E06, this, paraTextFour);
                    ColorStyler.setDatatransferrateText(8000.0, this, paraTextFive);
                    ColorStyler.setDatatransferrateText(8.0, this, paraTextSix);
                    ColorStyler.setDatatransferrateText(1E09, this, paraTextSeven);
                    ColorStyler.setDatatransferrateText(1E06, this, paraTextEight);
                    ColorStyler.setDatatransferrateText(1000.0, this, paraTextNine);
                    ColorStyler.setDatatransferrateText(1.0, this, paraTextTen);
                    ColorStyler.setDatatransferrateText(9.765625E08, this, paraTextElevation);
                    ColorStyler.setDatatransferrateText(953674.0, this, paraTextTwelve);
                    ColorStyler.setDatatransferrateText(931.3, this, paraTextThirteen);
                    dData = 0.9095;
                    break;
                case 11:
                    ColorStyler.setDatatransferrateText(8192.0, this, paraTextOne);
                    ColorStyler.setDatatransferrateText(1024.0, this, paraTextTwo);
                    ColorStyler.setDatatransferrateText(8.192, this, paraTextThree);
                    ColorStyler.setDatatransferrateText(0.008192, this, paraTextFour);
                    ColorStyler.setDatatransferrateText(8.192e-06, this, paraTextFive);
                    ColorStyler.setDatatransferrateText(8.192e-09, this, paraTextSix);
                    ColorStyler.setDatatransferrateText(1.024, this, paraTextSeven);
                    ColorStyler.setDatatransferrateText(0.001024, this, paraTextEight);
                    ColorStyler.setDatatransferrateText(1.024e-06, this, paraTextNine);
                    ColorStyler.setDatatransferrateText(1.024e-09, this, paraTextTen);
                    ColorStyler.setDatatransferrateText(1.0, this, paraTextElevation);
                    ColorStyler.setDatatransferrateText(0.0009766, this, paraTextTwelve);
                    ColorStyler.setDatatransferrateText(9.537e-07, this, paraTextThirteen);
                    dData = 9.313e-10;
                    break;
                case 12:
                    ColorStyler.setDatatransferrateText(8.388608E06, this, paraTextOne);
                    ColorStyler.setDatatransferrateText(1.048576E06, this, paraTextTwo);
                    ColorStyler.setDatatransferrateText(8389.0, this, paraTextThree);
                    ColorStyler.setDatatransferrateText(8.389, this, paraTextFour);
                    ColorStyler.setDatatransferrateText(0.008389, this, paraTextFive);
                    ColorStyler.setDatatransferrateText(8.389e-06, this, paraTextSix);
                    ColorStyler.setDatatransferrateText(1049.0, this, paraTextSeven);
                    ColorStyler.setDatatransferrateText(1.049, this, paraTextEight);
                    ColorStyler.setDatatransferrateText(0.001049, this, paraTextNine);
                    ColorStyler.setDatatransferrateText(1.049e-06, this, paraTextTen);
                    ColorStyler.setDatatransferrateText(1024.0, this, paraTextElevation);
                    ColorStyler.setDatatransferrateText(1.0, this, paraTextTwelve);
                    ColorStyler.setDatatransferrateText(0.0009766, this, paraTextThirteen);
                    dData = 9.537e-07;
                    break;
                case 13:
                    ColorStyler.setDatatransferrateText(8.589934727E09, this, paraTextOne);
                    ColorStyler.setDatatransferrateText(1.073741829E09, this, paraTextTwo);
                    ColorStyler.setDatatransferrateText(8.589935E06, this, paraTextThree);
                    ColorStyler.setDatatransferrateText(8590.0, this, paraTextFour);
                    ColorStyler.setDatatransferrateText(8.59, this, paraTextFive);
                    ColorStyler.setDatatransferrateText(0.00859, this, paraTextSix);
                    ColorStyler.setDatatransferrateText(1.073742E06, this, paraTextSeven);
                    ColorStyler.setDatatransferrateText(1074.0, this, paraTextEight);
                    ColorStyler.setDatatransferrateText(1.074, this, paraTextNine);
                    ColorStyler.setDatatransferrateText(0.001074, this, paraTextTen);
                    ColorStyler.setDatatransferrateText(1.048576E06, this, paraTextElevation);
                    ColorStyler.setDatatransferrateText(1024.0, this, paraTextTwelve);
                    ColorStyler.setDatatransferrateText(1.0, this, paraTextThirteen);
                    dData = 0.0009766;
                    break;
                case 14:
                    ColorStyler.setDatatransferrateText(8.796092845927E12, this, paraTextOne);
                    ColorStyler.setDatatransferrateText(1.099511629919E12, this, paraTextTwo);
                    ColorStyler.setDatatransferrateText(8.796092846E09, this, paraTextThree);
                    ColorStyler.setDatatransferrateText(8.796093E06, this, paraTextFour);
                    ColorStyler.setDatatransferrateText(8796.0, this, paraTextFive);
                    ColorStyler.setDatatransferrateText(8.796, this, paraTextSix);
                    ColorStyler.setDatatransferrateText(1.09951163E09, this, paraTextSeven);
                    ColorStyler.setDatatransferrateText(1.099512E06, this, paraTextEight);
                    ColorStyler.setDatatransferrateText(1100.0, this, paraTextNine);
                    ColorStyler.setDatatransferrateText(1.1, this, paraTextTen);
                    ColorStyler.setDatatransferrateText(1.0737418E09, this, paraTextElevation);
                    ColorStyler.setDatatransferrateText(1.048576E06, this, paraTextTwelve);
                    ColorStyler.setDatatransferrateText(1024.0, this, paraTextThirteen);
                    dData = 1.0;
                    break;
                default:
                    // Index 15, 16 or any other value leaves every row as it was, including row
                    // fourteen.
                    return;
            }

            // parseInputValue returns NaN when the input holds an operator other than a single
            // leading minus, so typing "5" and then × shows NaN in row fourteen.
            lastText = String.valueOf(parseInputValue(dData));

        } else {
            // With digits but a reason to stop, such as a leading E, the old rows are kept. Only
            // empty digits or the multiple-point case reach the reset.
            if (digits.length() != 0 && !dotCount) {
                return;
            }

            // Empty input or more than one decimal point resets all values
            lastText = "0";
            // Rows one to thirteen are zeroed here, and row fourteen gets lastText after the
            // branch, so both paths write it in one place.
            paraTextOne.setText("0");
            paraTextTwo.setText("0");
            paraTextThree.setText("0");
            paraTextFour.setText("0");
            paraTextFive.setText("0");
            paraTextSix.setText("0");
            paraTextSeven.setText("0");
            paraTextEight.setText("0");
            paraTextNine.setText("0");
            paraTextTen.setText("0");
            paraTextElevation.setText("0");
            paraTextTwelve.setText("0");
            paraTextThirteen.setText("0");
        }
        paraTextFourteen.setText(lastText);

        // Sizes are recomputed after every write, since the values change length.
        adjustTextSizes();
    }

    // Adjust the text sizes of the results
    public final void adjustTextSizes() {
        // Every row uses the same thresholds: up to 14 characters at 20 sp, 15 to 18 at 16 sp, and
        // 19 or more at 12 sp. A 16-character value gets 16 sp. These limits are two lower than
        // the ones equal_button uses for the input.
        if (paraTextOne.getText().length() <= 14) {
            paraTextOne.setTextSize(20);
        } else if (paraTextOne.getText().length() >= 15 && paraTextOne.getText().length() <= 18) {
            paraTextOne.setTextSize(16);
        } else if (paraTextOne.getText().length() >= 19) {
            paraTextOne.setTextSize(12);
        }

        if (paraTextTwo.getText().length() <= 14) {
            paraTextTwo.setTextSize(20);
        } else if (paraTextTwo.getText().length() >= 15 && paraTextTwo.getText().length() <= 18) {
            paraTextTwo.setTextSize(16);
        } else if (paraTextTwo.getText().length() >= 19) {
            paraTextTwo.setTextSize(12);
        }

        if (paraTextThree.getText().length() <= 14) {
            paraTextThree.setTextSize(20);
        } else if (paraTextThree.getText().length() >= 15 && paraTextThree.getText().length() <= 18) {
            paraTextThree.setTextSize(16);
        } else if (paraTextThree.getText().length() >= 19) {
            paraTextThree.setTextSize(12);
        }

        if (paraTextFour.getText().length() <= 14) {
            paraTextFour.setTextSize(20);
        } else if (paraTextFour.getText().length() >= 15 && paraTextFour.getText().length() <= 18) {
            paraTextFour.setTextSize(16);
        } else if (paraTextFour.getText().length() >= 19) {
            paraTextFour.setTextSize(12);
        }

        if (paraTextFive.getText().length() <= 14) {
            paraTextFive.setTextSize(20);
        } else if (paraTextFive.getText().length() >= 15 && paraTextFive.getText().length() <= 18) {
            paraTextFive.setTextSize(16);
        } else if (paraTextFive.getText().length() >= 19) {
            paraTextFive.setTextSize(12);
        }

        if (paraTextSix.getText().length() <= 14) {
            paraTextSix.setTextSize(20);
        } else if (paraTextSix.getText().length() >= 15 && paraTextSix.getText().length() <= 18) {
            paraTextSix.setTextSize(16);
        } else if (paraTextSix.getText().length() >= 19) {
            paraTextSix.setTextSize(12);
        }

        if (paraTextSeven.getText().length() <= 14) {
            paraTextSeven.setTextSize(20);
        } else if (paraTextSeven.getText().length() >= 15 && paraTextSeven.getText().length() <= 18) {
            paraTextSeven.setTextSize(16);
        } else if (paraTextSeven.getText().length() >= 19) {
            paraTextSeven.setTextSize(12);
        }

        if (paraTextEight.getText().length() <= 14) {
            paraTextEight.setTextSize(20);
        } else if (paraTextEight.getText().length() >= 15 && paraTextEight.getText().length() <= 18) {
            paraTextEight.setTextSize(16);
        } else if (paraTextEight.getText().length() >= 19) {
            paraTextEight.setTextSize(12);
        }

        if (paraTextNine.getText().length() <= 14) {
            paraTextNine.setTextSize(20);
        } else if (paraTextNine.getText().length() >= 15 && paraTextNine.getText().length() <= 18) {
            paraTextNine.setTextSize(16);
        } else if (paraTextNine.getText().length() >= 19) {
            paraTextNine.setTextSize(12);
        }

        if (paraTextTen.getText().length() <= 14) {
            paraTextTen.setTextSize(20);
        } else if (paraTextTen.getText().length() >= 15 && paraTextTen.getText().length() <= 18) {
            paraTextTen.setTextSize(16);
        } else if (paraTextTen.getText().length() >= 19) {
            paraTextTen.setTextSize(12);
        }

        if (paraTextElevation.getText().length() <= 14) {
            paraTextElevation.setTextSize(20);
        } else if (paraTextElevation.getText().length() >= 15 && paraTextElevation.getText().length() <= 18) {
            paraTextElevation.setTextSize(16);
        } else if (paraTextElevation.getText().length() >= 19) {
            paraTextElevation.setTextSize(12);
        }

        if (paraTextTwelve.getText().length() <= 14) {
            paraTextTwelve.setTextSize(20);
        } else if (paraTextTwelve.getText().length() >= 15 && paraTextTwelve.getText().length() <= 18) {
            paraTextTwelve.setTextSize(16);
        } else if (paraTextTwelve.getText().length() >= 19) {
            paraTextTwelve.setTextSize(12);
        }

        if (paraTextThirteen.getText().length() <= 14) {
            paraTextThirteen.setTextSize(20);
        } else if (paraTextThirteen.getText().length() >= 15 && paraTextThirteen.getText().length() <= 18) {
            paraTextThirteen.setTextSize(16);
        } else if (paraTextThirteen.getText().length() >= 19) {
            paraTextThirteen.setTextSize(12);
        }

        if (paraTextFourteen.getText().length() <= 14) {
            paraTextFourteen.setTextSize(20);
        } else if (paraTextFourteen.getText().length() >= 15 && paraTextFourteen.getText().length() <= 18) {
            paraTextFourteen.setTextSize(16);
        } else if (paraTextFourteen.getText().length() >= 19) {
            paraTextFourteen.setTextSize(12);
        }
    }

    /**
     * Leaves for MainActivity. Purchasers go straight there. Others first try showAdBreak; if an
     * ad was shown, this method stops without starting MainActivity or finishing.
     */
    public void back_button(View v) {
        playClickFeedback();

        Intent mi;
        // The preferences are read again from userdata, so the latest purchase flag decides.
        preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        boolean shown;
        boolean alreadyPurchased = preferences.getBoolean("alreadypurchased_st", false);
        if (alreadyPurchased) {
            // Already purchased
            mi = new Intent(UCDatatransferrate.this, MainActivity.class);
            startActivity(mi);
            // finish() removes this screen from the back stack, so back from MainActivity does not
            // return here.
            finish();
        } else {
            // Show the ad break first when an ad is ready
            shown = showAdBreak();
            // true means the ad-break sheet and the interstitial are up, so nothing more happens
            // here.
            if (shown) {
                return;
            }
            mi = new Intent(UCDatatransferrate.this, MainActivity.class);
            startActivity(mi);
            finish();

        }
    }

    /**
     * When an interstitial is held, shows a non-cancellable bottom sheet with a rotating Lottie
     * animation, then the interstitial, and returns true. With no ad it logs and returns false, so
     * the caller navigates itself.
     */
    public final boolean showAdBreak() {
        // A null interstitialAd is the only readiness check here; nothing else is tested before
        // showing.
        if (interstitialAd != null) {
            adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adBreakDialog.setContentView(R.layout.bottom_ad_break);
            // setCancelable(false) stops back presses and outside taps from closing the sheet.
            adBreakDialog.setCancelable(false);
            if (nightMode) {
                TextView textView = adBreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout mainView = adBreakDialog.findViewById(R.id.ad_break_linear_layout);
                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                mainView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            LottieAnimationView view2 = adBreakDialog.findViewById(R.id.ad_break_lottie_anim);
            // Next animation in the rotation
            int shortAnim = preferences.getInt("ad_break_random_anim_st", 0) + 1;

            // The same rotation as the favourites sheet, but under its own key
            // ad_break_random_anim_st, so the two sequences advance separately.
            if (shortAnim > 3) {
                shortAnim = 0;
            }
            ScreenHelpers.putIntAndApply(
                    preferences, "ad_break_random_anim_st", shortAnim);

            // Based on the number change the lottie animation
            switch (shortAnim) {
                case 0:
                    view2.setAnimation(R.raw.animation_lottie_1);
                    break;
                case 1:
                    view2.setAnimation(R.raw.animation_lottie_2);
                    break;
                case 2:
                    view2.setAnimation(R.raw.animation_lottie_3);
                    break;
                case 3:
                    view2.setAnimation(R.raw.animation_lottie_4);
                    break;
            }
            // Display the ad break
            adBreakDialog.show();
            adBreakDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // TextJoiner.setWindowBackground receives 0 and the window; the DialogAnimation style
            // and bottom gravity are applied next.
            TextJoiner.setWindowBackground(0, adBreakDialog.getWindow());
            adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);
            // The interstitial is shown last, with the sheet already on screen.
            interstitialAd.show(this);
            return true;
        }
        Log.d("TAG", "The interstitial ad wasn't ready yet.");
        return false;

    }


    //Method for number
    public void zerobutton_push(View v) {
        // Every digit and operator handler follows one pattern: appendToInput inserts the key's
        // resource string at the cursor and plays feedback, then updateConversions refreshes the
        // rows.
        appendToInput(getResources().getString(R.string.zeroText));
        updateConversions();
    }

    public void onebutton_push(View v) {
        appendToInput(getResources().getString(R.string.oneText));
        updateConversions();
    }

    public void twobutton_push(View v) {
        appendToInput(getResources().getString(R.string.twoText));
        updateConversions();
    }

    public void threebutton_push(View v) {
        appendToInput(getResources().getString(R.string.threeText));
        updateConversions();
    }

    public void fourbutton_push(View v) {
        appendToInput(getResources().getString(R.string.fourText));
        updateConversions();
    }

    public void fivebutton_push(View v) {
        appendToInput(getResources().getString(R.string.fiveText));
        updateConversions();
    }

    public void sixbutton_push(View v) {
        appendToInput(getResources().getString(R.string.sixText));
        updateConversions();
    }

    public void sevenbutton_push(View v) {
        appendToInput(getResources().getString(R.string.sevenText));
        updateConversions();
    }

    public void eightbutton_push(View v) {
        appendToInput(getResources().getString(R.string.eightText));
        updateConversions();
    }

    public void ninebutton_push(View v) {
        appendToInput(getResources().getString(R.string.nineText));
        updateConversions();
    }

    public void doublezerobutton_push(View v) {
        // Double zero inserts the doublezerotext string in one step.
        appendToInput(getResources().getString(R.string.doublezerotext));
        updateConversions();
    }

    public void dotbutton_push(View v) {
        // A second point still goes in. When the text ends up with more than one point,
        // updateConversions shows 0 in every row.
        appendToInput(getResources().getString(R.string.decimalText));
        updateConversions();
    }

    // Methods for the arithmetic operators
    public void dividebutton_push(View v) {
        // Operator keys insert their display signs. While one is present, parseInputValue gives
        // NaN for row fourteen until equal_button evaluates the text.
        appendToInput(getResources().getString(R.string.divideText));
        updateConversions();
    }

    public void multiplybutton_push(View v) {
        appendToInput(getResources()
                .getString(R.string.multiplyText));
        updateConversions();
    }

    public void plusbutton_push(View v) {
        appendToInput(getResources().getString(R.string.addText));
        updateConversions();
    }

    public void minusbutton_push(View v) {
        // A minus at the very start is accepted by parseInputValue; anywhere else it turns row
        // fourteen into NaN.
        appendToInput(getResources().getString(R.string.subtractText));
        updateConversions();
    }

    /**
     * Deletes the character before the cursor and keeps the cursor in place. With "123" and the
     * cursor at 3, the text becomes "12" and the cursor moves to 2. Nothing happens at position 0
     * or on empty text, and the rows refresh only after a deletion.
     */
    public void backspacebutton_push(View v) {
        playClickFeedback();
        // Getting index position of the cursor
        int cursorIndex = inputText.getSelectionStart();

        int textLength = inputText.getText().length();
        if (cursorIndex != 0 && textLength != 0) {
            // The field's editable text is changed directly, cast to SpannableStringBuilder.
            SpannableStringBuilder selection = (SpannableStringBuilder) inputText
                    .getText();
            // Remove the character before the cursor
            selection.replace(cursorIndex - 1, cursorIndex, "");
            // The edited builder is set back so the field refreshes; the cursor is then placed one
            // step left.
            inputText.setText(selection);
            // Setting the cursor where the character was removed
            inputText.setSelection(cursorIndex - 1);

            updateConversions();

        }


    }


    /**
     * Each unit handler stores its row number and lets selectParameter move the highlight and
     * recompute the rows.
     */
    public void one_para_button_push(View v) {
        selectedParaIndex = 1;
        selectParameter();
    }

    public void twi_para_button_push(View v) {
        selectedParaIndex = 2;
        selectParameter();

    }

    public void three_para_button_push(View v) {
        selectedParaIndex = 3;
        selectParameter();

    }

    public void four_para_button_push(View v) {
        selectedParaIndex = 4;
        selectParameter();

    }

    public void five_para_button_push(View v) {
        selectedParaIndex = 5;
        selectParameter();

    }

    public void six_para_button_push(View v) {
        selectedParaIndex = 6;
        selectParameter();

    }

    public void seven_para_button_push(View v) {
        selectedParaIndex = 7;
        selectParameter();

    }

    public void eight_para_button_push(View v) {
        selectedParaIndex = 8;
        selectParameter();

    }

    public void nine_para_button_push(View v) {
        selectedParaIndex = 9;
        selectParameter();

    }

    public void ten_para_button_push(View v) {
        selectedParaIndex = 10;
        selectParameter();

    }

    public void elevation_para_button_push(View v) {
        selectedParaIndex = 11;
        selectParameter();

    }

    public void tevele_para_button_push(View v) {
        selectedParaIndex = 12;
        selectParameter();

    }

    public void thirteen_para_button_push(View v) {
        selectedParaIndex = 13;
        selectParameter();

    }

    public void forteen_para_button_push(View v) {
        selectedParaIndex = 14;
        selectParameter();

    }

    /**
     * Indexes 15 and 16 match no case in selectParameter, so these two handlers only play feedback
     * and show the keypad.
     */
    public void fifteen_para_button_push(View v) {
        selectedParaIndex = 15;
        selectParameter();

    }

    public void sixteen_para_button_push(View v) {
        selectedParaIndex = 16;
        selectParameter();

    }

    // Public method for open developer website
    public void opendevloperpagebutton_push(View v) {
        // Opens the devloperpage string as a URL with ACTION_VIEW and then finishes this screen.
        playClickFeedback();
        // Getting the developer website from string.xml
        String developerWebId = getResources().getString(R.string.devloperpage);
        // Intent for opening developer website
        Intent developerWeb = new Intent(Intent.ACTION_VIEW,
                Uri.parse(developerWebId));
        startActivity(developerWeb);
        finish();
    }

    /**
     * Shows the keypad again, for example after equal_button hid it.
     */
    public void keyupdownbutton_push(View v) {
        playClickFeedback();
        // Setting the visible view.
        numberButtonTable.setVisibility(View.VISIBLE);

    }

    /**
     * Hides the keypad to give the rows more room; the input and the selection are kept.
     */
    public void keyboarddownbutton_push(View v) {
        playClickFeedback();
        numberButtonTable.setVisibility(View.GONE);
    }


    // Converts the input with the given unit rate; only a plain number or a single leading minus is accepted
    public final Double parseInputValue(Double unitRate) {
        // Converts the current input into the unit given by unitRate; the result fills the
        // fourteenth row. Only a plain number, or a number with one leading minus, is converted.
        // Any ÷, × or +, or a minus that is not the first character, gives NaN. For example "-5"
        // is converted, while "5-3" and "--5" give NaN, because each has a minus after index 0.
        // The minus of an exponent, as in "1.0E-7", is no operator.
        String text = inputText.getText().toString().replace("E-", "E");
        // The ÷ and × signs are matched by their Unicode escapes; + and - are matched directly.
        boolean containsDivide = text.contains("\u00f7");
        String preparedString = "";
        String product;
        double reading;
        // First branch: no operator at all, which now also means no minus once E- has been folded
        // into E.
        if (!containsDivide && !text.contains("\u00d7") && !text.contains("+") && !text.contains("-")) {
            // When the string doesn't contain any operator
            product = UiHelper2.multiplyDoubles(unitRate, UiHelper2.readDouble(inputText));
            // A string without a point, or with a positive exponent such as 1.5E12, is parsed as
            // it is. Only plain decimals and negative exponents get the six-decimal rounding.
            if (!product.contains(".") || (product.contains("E") && !product.contains("E-"))) {
                reading = Double.parseDouble(product);
            } else {
                // The same split as in equal_button: 0.00012345678 stays one run, while
                // 1.2345678E-5 splits into the mantissa, E- and 5.
                String[] perparedText = product.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                StringBuilder tempPre = new StringBuilder("");
                for (int ps = 0; ps < perparedText.length; ps++) {
                    // Only number parts are rounded
                    if (perparedText[ps].matches("[0-9.]+.")) {
                        // Index of the seventh decimal, the dot's index plus 7. In 0.00012345678
                        // the dot is at 1 and index 8 holds 4, so the run is cut to 0.000123.
                        int pngNumber5Position = perparedText[ps].indexOf(".") + 7;
                        if (perparedText[ps].length() > pngNumber5Position) {
                            // A seventh decimal of 5 or more triggers the add before the cut.
                            // 1e-06 is one unit in the sixth decimal, which is what
                            // lets the following cut round up instead of only truncating.
                            if (ActivityHelpers.digitAt(perparedText[ps], pngNumber5Position) >= 5) {
                                // The addition and the cut happen in one expression; the cut index
                                // comes from the text before the addition.
                                perparedText[ps] = UiHelper2.addToParsedString(perparedText[ps], 1e-06)
                                        .substring(0, pngNumber5Position);
                            } else {
                                // A seventh decimal below 5 is simply cut off.
                                perparedText[ps] = perparedText[ps].substring(0, pngNumber5Position);
                            }
                        }
                    }
                    tempPre.append(perparedText[ps]);
                    preparedString = String.valueOf(tempPre);
                }
                // The rejoined pieces are parsed back into the reading that is returned.
                reading = Double.parseDouble(preparedString);
            }
        } else if (!text.contains("-") || text.contains("\u00f7") || text.contains("\u00d7") || text.contains("+")
                || text.indexOf("-") != 0 || text.substring(1).contains("-")) {
            // Double.parseDouble accepts the text NaN, so this yields Double.NaN, which
            // updateConversions writes into row fourteen as NaN.
            reading = Double.parseDouble("NaN");
        } else {
            // Only a leading minus sign is present
            product = UiHelper2.multiplyDoubles(unitRate, UiHelper2.readDouble(inputText));
            // This path rounds exactly as the plain branch above, so a change to one rounding loop
            // belongs in both.
            if (!product.contains(".") || (product.contains("E") && !product.contains("E-"))) {
                reading = Double.parseDouble(product);
            } else {
                String[] perparedText = product.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                StringBuilder tempPre = new StringBuilder("");
                for (int ps = 0; ps < perparedText.length; ps++) {
                    if (perparedText[ps].matches("[0-9.]+.")) {
                        int pngNumber5Position = perparedText[ps].indexOf(".") + 7;
                        if (perparedText[ps].length() > pngNumber5Position) {
                            if (ActivityHelpers.digitAt(perparedText[ps], pngNumber5Position) >= 5) {
                                perparedText[ps] = UiHelper2.addToParsedString(perparedText[ps], 1e-06)
                                        .substring(0, pngNumber5Position);
                            } else {
                                perparedText[ps] = perparedText[ps].substring(0, pngNumber5Position);
                            }
                        }
                    }
                    tempPre.append(perparedText[ps]);
                    preparedString = String.valueOf(tempPre);
                }
                reading = Double.parseDouble(preparedString);
            }
        }
        // Returned boxed; updateConversions only turns it into text.
        return reading;
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(
                requestCode, permissions, grantResults);
        // Every request code is handled the same way, and only the first result decides. An empty
        // result array, as for an interrupted request, counts as denied.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            // If the user granted the permission.

            storagePermissionGranted = true;
        } else {

            // If the user cancelled or denied the permission

            storagePermissionGranted = false;
        }
    }

    /**
     * Asks for write storage only up to Android P, and only while it is denied; the flag stays
     * false until onRequestPermissionsResult reports back.
     */
    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_DENIED) {

            storagePermissionGranted = false;

            // Requesting the permission to the user.
            String writePermission =
                    Manifest.permission.WRITE_EXTERNAL_STORAGE;
            String[] requestStarage = {writePermission};

            // Request code 100 is used, but onRequestPermissionsResult does not check it.
            ActivityCompat.requestPermissions(
                    this, requestStarage, 100);
        } else {

            // On later versions, or once already granted, no request is made and the flag is set
            // at once.
            storagePermissionGranted = true;
        }
    }

    /**
     * Highlights the button for selectedParaIndex, copies its label into quantityText, shows the
     * keypad and recomputes the rows. resetButtonStyles runs before the highlight in every case,
     * so only one button stays marked. An unknown index returns before updateConversions.
     */
    public final void selectParameter() {
        playClickFeedback();
        // getTextSize returns pixels, while setTextSize(float) takes sp, so dividing by
        // scaledDensity converts back. 42 px at scaledDensity 3 gives 14 sp, the button's own
        // size.
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;

        numberButtonTable.setVisibility(View.VISIBLE);
        switch (selectedParaIndex) {
            case 1:
                quantityText.setText(paraButtonOne.getText());
                quantityText.setTextSize((paraButtonOne.getTextSize() / scaledDensity));
                // Reset all buttons to their default style
                resetButtonStyles();
                // Set the selected button
                paraButtonOne.setBackgroundResource(themeColorIds[1]);
                // The selected text follows flag 0 in opposite ways per mode. In night mode a set
                // flag gives black and a cleared one white; in the other mode a cleared flag gives
                // black and a set one white.
                if (nightMode) {
                    if (themeFlags[0]) {
                        paraButtonOne.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        paraButtonOne.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        paraButtonOne.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        paraButtonOne.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;

            case 2:
                quantityText.setText(paraButtonTwo.getText());
                quantityText.setTextSize((paraButtonTwo.getTextSize() / scaledDensity));
                resetButtonStyles();
                paraButtonTwo.setBackgroundResource(themeColorIds[1]);
                if (nightMode) {
                    if (themeFlags[0]) {
                        paraButtonTwo.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        paraButtonTwo.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        paraButtonTwo.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        paraButtonTwo.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;

            case 3:
                quantityText.setText(paraButtonThree.getText());
                quantityText.setTextSize((paraButtonThree.getTextSize() / scaledDensity));
                resetButtonStyles();
                paraButtonThree.setBackgroundResource(themeColorIds[1]);
                if (nightMode) {
                    if (themeFlags[0]) {
                        paraButtonThree.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        paraButtonThree.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        paraButtonThree.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        paraButtonThree.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;

            case 4:
                quantityText.setText(paraButtonFour.getText());
                quantityText.setTextSize((paraButtonFour.getTextSize() / scaledDensity));
                resetButtonStyles();
                paraButtonFour.setBackgroundResource(themeColorIds[1]);
                if (nightMode) {
                    if (themeFlags[0]) {
                        paraButtonFour.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        paraButtonFour.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        paraButtonFour.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        paraButtonFour.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;

            case 5:
                quantityText.setText(paraButtonFive.getText());
                quantityText.setTextSize((paraButtonFive.getTextSize() / scaledDensity));
                resetButtonStyles();
                paraButtonFive.setBackgroundResource(themeColorIds[1]);
                if (nightMode) {
                    if (themeFlags[0]) {
                        paraButtonFive.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        paraButtonFive.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        paraButtonFive.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        paraButtonFive.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;

            case 6:
                quantityText.setText(paraButtonSix.getText());
                quantityText.setTextSize((paraButtonSix.getTextSize() / scaledDensity));
                resetButtonStyles();
                paraButtonSix.setBackgroundResource(themeColorIds[1]);
                if (nightMode) {
                    if (themeFlags[0]) {
                        paraButtonSix.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        paraButtonSix.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        paraButtonSix.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        paraButtonSix.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;

            case 7:
                quantityText.setText(paraButtonSeven.getText());
                quantityText.setTextSize((paraButtonSeven.getTextSize() / scaledDensity));
                resetButtonStyles();
                paraButtonSeven.setBackgroundResource(themeColorIds[1]);
                if (nightMode) {
                    if (themeFlags[0]) {
                        paraButtonSeven.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        paraButtonSeven.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        paraButtonSeven.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        paraButtonSeven.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;

            case 8:
                quantityText.setText(paraButtonEight.getText());
                quantityText.setTextSize((paraButtonEight.getTextSize() / scaledDensity));
                resetButtonStyles();
                paraButtonEight.setBackgroundResource(themeColorIds[1]);
                if (nightMode) {
                    if (themeFlags[0]) {
                        paraButtonEight.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        paraButtonEight.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        paraButtonEight.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        paraButtonEight.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;

            case 9:
                quantityText.setText(paraButtonNine.getText());
                quantityText.setTextSize((paraButtonNine.getTextSize() / scaledDensity));
                resetButtonStyles();
                paraButtonNine.setBackgroundResource(themeColorIds[1]);
                if (nightMode) {
                    if (themeFlags[0]) {
                        paraButtonNine.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        paraButtonNine.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        paraButtonNine.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        paraButtonNine.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;

            case 10:
                quantityText.setText(paraButtonTen.getText());
                quantityText.setTextSize((paraButtonTen.getTextSize() / scaledDensity));
                resetButtonStyles();
                paraButtonTen.setBackgroundResource(themeColorIds[1]);
                if (nightMode) {
                    if (themeFlags[0]) {
                        paraButtonTen.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        paraButtonTen.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        paraButtonTen.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        paraButtonTen.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;

            // Case 11 uses paraButtonElevation and case 12 paraButtonTvElevation, matching their
            // row positions.
            case 11:
                quantityText.setText(paraButtonElevation.getText());
                quantityText.setTextSize((paraButtonElevation.getTextSize() / scaledDensity));
                resetButtonStyles();
                paraButtonElevation.setBackgroundResource(themeColorIds[1]);
                if (nightMode) {
                    if (themeFlags[0]) {
                        paraButtonElevation.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        paraButtonElevation.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        paraButtonElevation.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        paraButtonElevation.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;

            case 12:
                quantityText.setText(paraButtonTvElevation.getText());
                quantityText.setTextSize((paraButtonTvElevation.getTextSize() / scaledDensity));
                resetButtonStyles();
                paraButtonTvElevation.setBackgroundResource(themeColorIds[1]);
                if (nightMode) {
                    if (themeFlags[0]) {
                        paraButtonTvElevation.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        paraButtonTvElevation.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        paraButtonTvElevation.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        paraButtonTvElevation.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;

            case 13:
                quantityText.setText(paraButtonThirteen.getText());
                quantityText.setTextSize((paraButtonThirteen.getTextSize() / scaledDensity));
                resetButtonStyles();
                paraButtonThirteen.setBackgroundResource(themeColorIds[1]);
                if (nightMode) {
                    if (themeFlags[0]) {
                        paraButtonThirteen.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        paraButtonThirteen.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        paraButtonThirteen.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        paraButtonThirteen.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;

            case 14:
                quantityText.setText(paraButtonFourteen.getText());
                quantityText.setTextSize((paraButtonFourteen.getTextSize() / scaledDensity));
                resetButtonStyles();
                paraButtonFourteen.setBackgroundResource(themeColorIds[1]);
                if (nightMode) {
                    if (themeFlags[0]) {
                        paraButtonFourteen.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        paraButtonFourteen.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        paraButtonFourteen.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        paraButtonFourteen.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            default:
                return;
        }

        // Rows are recomputed for the newly selected unit from the current input.
        updateConversions();


    }

    // Reset all parameter buttons to their default style
    public final void resetButtonStyles() {
        // Sets every unit button back to the plain text color, black in night mode and white
        // otherwise, with the empty_button_night background. selectParameter relies on this
        // running first, since it then overwrites only the selected button.
        Resources b = getResources();
        int colorId;
        if (nightMode) {
            colorId = R.color.black;
        } else {
            colorId = R.color.white;
        }
        // paraButtonOne gets its color straight from Resources, while the rest go through
        // ColorStyler; all fourteen receive the same color id.
        paraButtonOne.setTextColor(b.getColor(colorId));
        ColorStyler.setDatatransferrateButtonColor(UCDatatransferrate.this, colorId, paraButtonTwo);
        ColorStyler.setDatatransferrateButtonColor(UCDatatransferrate.this, colorId, paraButtonThree);
        ColorStyler.setDatatransferrateButtonColor(UCDatatransferrate.this, colorId, paraButtonFour);
        ColorStyler.setDatatransferrateButtonColor(UCDatatransferrate.this, colorId, paraButtonFive);
        ColorStyler.setDatatransferrateButtonColor(UCDatatransferrate.this, colorId, paraButtonSix);
        ColorStyler.setDatatransferrateButtonColor(UCDatatransferrate.this, colorId, paraButtonSeven);
        ColorStyler.setDatatransferrateButtonColor(UCDatatransferrate.this, colorId, paraButtonEight);
        ColorStyler.setDatatransferrateButtonColor(UCDatatransferrate.this, colorId, paraButtonNine);
        ColorStyler.setDatatransferrateButtonColor(UCDatatransferrate.this, colorId, paraButtonTen);
        ColorStyler.setDatatransferrateButtonColor(UCDatatransferrate.this, colorId, paraButtonElevation);
        ColorStyler.setDatatransferrateButtonColor(UCDatatransferrate.this, colorId, paraButtonTvElevation);
        ColorStyler.setDatatransferrateButtonColor(UCDatatransferrate.this, colorId, paraButtonThirteen);
        ColorStyler.setDatatransferrateButtonColor(UCDatatransferrate.this, colorId, paraButtonFourteen);


        // Set all buttons to their default background
        paraButtonOne.setBackgroundResource(R.drawable.empty_button_night);
        paraButtonTwo.setBackgroundResource(R.drawable.empty_button_night);
        paraButtonThree.setBackgroundResource(R.drawable.empty_button_night);
        paraButtonFour.setBackgroundResource(R.drawable.empty_button_night);
        paraButtonFive.setBackgroundResource(R.drawable.empty_button_night);
        paraButtonSix.setBackgroundResource(R.drawable.empty_button_night);
        paraButtonSeven.setBackgroundResource(R.drawable.empty_button_night);
        paraButtonEight.setBackgroundResource(R.drawable.empty_button_night);
        paraButtonNine.setBackgroundResource(R.drawable.empty_button_night);
        paraButtonTen.setBackgroundResource(R.drawable.empty_button_night);
        paraButtonElevation.setBackgroundResource(R.drawable.empty_button_night);
        paraButtonTvElevation.setBackgroundResource(R.drawable.empty_button_night);
        paraButtonThirteen.setBackgroundResource(R.drawable.empty_button_night);
        paraButtonFourteen.setBackgroundResource(R.drawable.empty_button_night);
    }

    /**
     * Formats today's date in one of eight styles chosen by date_format_selected_st, default 3
     * (day/month/year). Numeric day and month fields are zero-padded to two digits; month names
     * are not. An unknown style number returns an empty string.
     */
    public final String getFormattedDate() {
        int whichOne = preferences.getInt("date_format_selected_st", 3);
        // Entry 0 is a placeholder, so month numbers 1 to 12 index the names directly.
        String[] monthArray = new String[]{"No",
                "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug",
                "Sep", "Oct", "Nov", "Dec"};
        Calendar today = Calendar.getInstance();
        int[] currentDate = new int[3];
        currentDate[0] = today.get(Calendar.DAY_OF_MONTH);
        // Calendar months count from 0, so 1 is added: September, 8 in Calendar, becomes 9.
        currentDate[1] = today.get(Calendar.MONTH) + 1;
        int year = today.get(Calendar.YEAR);
        currentDate[2] = year;
        int day = currentDate[0];
        int month = currentDate[1];
        String formatedDate;
        switch (whichOne) {
            // dd MMM y
            case 0: {
                // Day 7 becomes "07", so with month 9 the result reads "07 Sep", a space and the
                // year.
                String straindom = day < 10
                        ? CalcHelpers.appendIntAsString(day, new StringBuilder("0"))
                        : String.valueOf(day);
                String dayMonth = ExportUtils.builderOf(straindom, " ")
                        .append(monthArray[month]).toString();
                StringBuilder temp = new StringBuilder();
                temp.append(dayMonth);
                temp.append(" ");
                formatedDate = temp.append(String.valueOf(year)).toString();
                break;
            }
            // MMM dd y
            case 1: {
                StringBuilder temp = new StringBuilder();
                temp.append(monthArray[month]);
                // The padding is added as part of the separator, giving "Sep 07", a space and the
                // year.
                if (day < 10) {
                    temp.append(" 0");
                } else {
                    temp.append(" ");
                }
                String monthDay = CalcHelpers.appendIntAsString(day, temp);
                StringBuilder temp1 = new StringBuilder();
                temp1.append(monthDay);
                temp1.append(" ");
                formatedDate = temp1.append(String.valueOf(year)).toString();
                break;
            }
            // MMM dd,y
            case 2: {
                StringBuilder temp2 = new StringBuilder();
                temp2.append(monthArray[month]);
                if (day < 10) {
                    temp2.append(" 0");
                } else {
                    temp2.append(" ");
                }
                // ExportUtils.builderOf starts a builder with the month and day text plus a comma,
                // giving "Sep 07," followed directly by the year.
                StringBuilder temp21 = ExportUtils.builderOf(CalcHelpers.appendIntAsString(day, temp2), ",");
                formatedDate = temp21.append(String.valueOf(year)).toString();
                break;
            }
            // dd/MM/y
            case 3: {
                String straindom3 = day < 10
                        ? CalcHelpers.appendIntAsString(day, new StringBuilder("0"))
                        : String.valueOf(day);
                StringBuilder temp3 = new StringBuilder();
                temp3.append(straindom3);
                // Day 7 and month 9 give "07/09/" and then the year.
                if (month < 10) {
                    temp3.append("/0");
                } else {
                    temp3.append("/");
                }
                String dayMonth3 = CalcHelpers.appendIntAsString(month, temp3);
                StringBuilder temp31 = new StringBuilder();
                temp31.append(dayMonth3);
                temp31.append("/");
                formatedDate = temp31.append(String.valueOf(year)).toString();
                break;
            }
            // MM/dd/y
            case 4: {
                String straindom4 = month < 10
                        ? CalcHelpers.appendIntAsString(month, new StringBuilder("0"))
                        : String.valueOf(month);
                StringBuilder temp4 = new StringBuilder();
                temp4.append(straindom4);
                if (day < 10) {
                    temp4.append("/0");
                } else {
                    temp4.append("/");
                }
                String monthDay4 = CalcHelpers.appendIntAsString(day, temp4);
                StringBuilder temp41 = new StringBuilder();
                temp41.append(monthDay4);
                temp41.append("/");
                formatedDate = temp41.append(String.valueOf(year)).toString();
                break;
            }
            // dd.MM.y
            case 5: {
                String straindom5 = day < 10
                        ? CalcHelpers.appendIntAsString(day, new StringBuilder("0"))
                        : String.valueOf(day);
                StringBuilder temp5 = new StringBuilder();
                temp5.append(straindom5);
                if (month < 10) {
                    temp5.append(".0");
                } else {
                    temp5.append(".");
                }
                // Day, month and year are joined with dots through the helpers, as in "07.09." and
                // then the year.
                formatedDate = CalcHelpers.appendIntAsString(year,
                        ExportUtils.builderOf(CalcHelpers.appendIntAsString(month, temp5), "."));
                break;
            }
            // dd-MM-y
            case 6: {
                String straindom6 = day < 10
                        ? CalcHelpers.appendIntAsString(day, new StringBuilder("0"))
                        : String.valueOf(day);
                StringBuilder temp6 = new StringBuilder();
                temp6.append(straindom6);
                if (month < 10) {
                    temp6.append("-0");
                } else {
                    temp6.append("-");
                }
                StringBuilder temp61 = ExportUtils.builderOf(CalcHelpers.appendIntAsString(month, temp6), "-");
                formatedDate = temp61.append(String.valueOf(year)).toString();
                break;
            }
            // y-MM-dd
            case 7: {
                // The year comes first, then "-0" or "-" before the month and the day: month 9 and
                // day 7 give "-09-07" after the year.
                String straindom7 = String.valueOf(year);
                StringBuilder temp7 = new StringBuilder();
                temp7.append(straindom7);
                if (month < 10) {
                    temp7.append("-0");
                } else {
                    temp7.append("-");
                }
                String yearMonth = CalcHelpers.appendIntAsString(month, temp7);
                StringBuilder temp71 = new StringBuilder();
                temp71.append(yearMonth);
                if (day < 10) {
                    temp71.append("-0");
                } else {
                    temp71.append("-");
                }
                formatedDate = temp71.append(String.valueOf(day)).toString();
                break;
            }
            default:
                // Any other stored number gives an empty string.
                formatedDate = "";
                break;
        }
        // The date is also built as d/m/y without padding and parsed with dd/MM/yyyy, and its Joda
        // day of week is read. None of this changes formatedDate; a parse failure only prints a
        // stack trace.
        String date = CalcHelpers.appendThreeInts(day, new StringBuilder(), "/", month, "/", year);
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long time = sdf.parse(date).getTime();
            new DateTime(time).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatedDate;
    }

    /**
     * Plays the click sound and haptic feedback according to soundEnabled and vibrationEnabled;
     * both can run on the same press.
     */
    public final void playClickFeedback() {
        if (soundEnabled) {
            // A new MediaPlayer is created on each click, so quick presses play separate players.
            MediaPlayer mp = MediaPlayer.create(UCDatatransferrate.this, R.raw.button_click_sound);
            if (mp.isPlaying()) {
                mp.stop();
                mp.release();
                mp = MediaPlayer.create(UCDatatransferrate.this, R.raw.button_click_sound);
            }
            mp.start();
            // Handle the player after 200 milliseconds
            Handler handler = new Handler(Looper.getMainLooper());
            // After 200 ms, a ScreenshotSaver task built with this activity, the player and mode
            // 27 runs on the main looper.
            handler.postDelayed(new ScreenshotSaver(UCDatatransferrate.this, mp, 27), 200L);
        }

        // Haptic feedback when vibration is enabled
        if (vibrationEnabled) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the key vibration happen even when system haptic
            // feedback is off, so the app's own switch decides.
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

}
