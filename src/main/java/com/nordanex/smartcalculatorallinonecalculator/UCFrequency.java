/*
 * Runs a unit conversion screen. Digits and operators typed on an on-screen keypad go into an
 * EditText, and each change recomputes six result views by scaling the entered number with fixed
 * factors; the factors depend on the source unit held in num_para_selected. onCreate reads stored
 * preferences and requests banner and full-screen ads unless the purchase flag is set. It then
 * calls applyThemeColors, which colours every view and ends by calling numParaButtonselected,
 * which calls updateResults, so all views must be looked up before that call. The colour lists,
 * contrast flags and palette flag filled there are read later by the dialogs, the copy action and
 * the ad break sheet.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import app.listeners.ViewHelpers;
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

import app.base.BaseActivity;

import app.listeners.BackPressCallback;
import app.listeners.EmptyCallback;
import app.listeners.UnitColorUtils;
import app.listeners.FrequencyDialogClickListener;
import app.listeners.ButtonTouchListener;
import app.listeners.ActivityHelpers;
import app.listeners.InterstitialLoadCallback;
import app.listeners.FrequencyToolAdCallback;
import app.listeners.MassShareImageTask;
import app.listeners.BottomTipClickListener;
import app.listeners.UiHelper2;
import app.listeners.CalcHelpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.joda.time.DateTime;

import strings.StringBuilderHelper;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

import expression.ExpressionEvaluator;

/**
 * Listener and callback objects are built with this activity and a mode number, and the static
 * helpers below take the activity as a parameter, so the public fields here are the state those
 * objects can reach. Renaming or retyping a field therefore affects more than this class.
 */
public class UCFrequency extends BaseActivity {

    //Define Static variable
    public static final int DEFAULT_THEME_MODE;

    static {
        DEFAULT_THEME_MODE = 0;
    }

    //Define Variable
    public final ColorStateList[] themeColorStateLists = new ColorStateList[3];
    /**
     * Colour resource ids that parallel themeColorStateLists. numParaButtonselected passes index 1
     * to setBackgroundResource to highlight the selected unit button. applyThemeColors fills
     * indices 1 and 2 for every theme index from 0 to 59.
     */
    public final int[] themeColorIds = new int[3];
    /**
     * Text contrast switches for the two theme colours. Entry 0 governs text over the primary
     * colour (list index 1) and entry 1 governs text over the secondary colour (list index 2).
     * True keeps the palette's usual text colour, black on the light palette and white on the dark
     * one, while false swaps it. applyThemeColors only ever clears entries. Example: on the light
     * palette with entry 0 cleared, the highlighted unit button gets white text.
     */
    public final boolean[] themeColorFlags = {true, true};
    /**
     * selectedActivityNumber comes from activity_number_selected_st and is compared with the two
     * stored favourite slots to decide whether the star icon is drawn filled. favouriteButton1
     * keeps the first slot, which defaults to 233.
     */
    public int selectedActivityNumber = 0, favouriteButton1 = 0;
    public EditText editText;
    public TableLayout allNumberTabelLayout;
    /**
     * Length in milliseconds of each press animation in startScaleAnimation. applyThemeColors
     * overwrites it from scale_animation_speed_st, whose default is also 50.
     */
    public int scaleAnimationSpeed = 50;
    /**
     * Scale applied to a pressed view. It starts at 0.85, but applyThemeColors replaces it with
     * scale_down_value_st (default 0.90) before any touch listener is attached.
     */
    public float scaleDownValue = 0.85f;
    //Define Object
    public Button b_one, b_two, b_three, b_four, b_five, b_six;
    /**
     * The six result views in display order. updateResults writes into each one the input
     * converted to one display unit, and clipboard_button pairs them with b_one to b_six in the
     * same order.
     */
    public TextView zeroPara, onePara, twoPara, threePara, fourPara, fivePara;
    public RelativeLayout mainLayout;
    public ScrollView srvbuttonconsist;
    /**
     * Always opened on the userdata preferences file. It is reassigned several times, but every
     * time to that same file, so all reads and writes here share one store.
     */
    public SharedPreferences mydatabs;
    //Make Ad object
    public AdView mAdView;
    /**
     * reloadBannerAd retries only while this is false.
     */
    public boolean adLoadedParameterEnable = false;
    /**
     * bannerAdHeight is the adaptive banner height in pixels, computed in onCreate. originalheight
     * is the height currently applied as mainLayout's top padding, and it is also persisted as
     * banner_height_st. applyBannerHeight does its work only when the two differ.
     */
    public float bannerAdHeight = 0, originalheight = 0;
    /**
     * Counts banner retries. reloadBannerAd accepts values 0 to 15 before incrementing, so each
     * activity instance makes at most 16 retries.
     */
    public int adLoadingNumber = 0;
    //Full Screen Ad
    public InterstitialAd mInterstitialAd;
    /**
     * Gate for interstitial retries. reloadInterstitialAd loads again only while this flag is
     * false and fullScreenAdLoadNumber is at most 20, which allows up to 21 retries.
     */
    public boolean adFullScreenLoadedParameterEnable = false;
    public int fullScreenAdLoadNumber = 0;
    //Store button sound & vibration data
    public boolean buttonsound = false, buttonvibraition = false;
    /**
     * Source unit chosen by the unit buttons. numParaButtonselected and updateResults act only on
     * values 1 to 6. The extra handlers that store 7 to 16 reach neither the title update nor a
     * recalculation.
     */
    public int num_para_selected = 1;
    /**
     * Outcome of the storage permission check. It is true on Android 10 and newer or once the
     * permission is granted, and false while a request is pending or after a denial.
     */
    public boolean requestPermissons = false;
    /**
     * Theme index from theme_color_store_st. applyThemeColors handles 0 to 59; any other value
     * leaves the theme colour entries at null or 0.
     */
    public int themeColorIndex = 0;
    public FrameLayout bannerContainer;
    public TextView quntityText;
    /**
     * Read from dayornight_st. True selects the white palette with black text and dark system bar
     * icons, false selects the dark palette. Every colouring branch in the class keys on this
     * flag.
     */
    public boolean checkNightDay = true;
    /**
     * Created once in onCreate and configured by showAdBreakDialog when the ad break sheet is
     * needed. The other bottom sheets each build a new Dialog per call.
     */
    public Dialog customDialog;

    //Scale the view around its centre
    public static void startScaleAnimation(UCFrequency activity, View view, float scaleX, float scaleY) {
        // Any running animation is cancelled first, so a new call always starts from the unscaled
        // size instead of overlapping an unfinished scale.
        Animation currentAnimation = view.getAnimation();
        if (currentAnimation != null && !currentAnimation.hasEnded()) {
            currentAnimation.cancel();
        }
        // The pivot is the view's centre in its own pixels, measured at call time. For a 200 × 100
        // view the pivot is (100, 50), so the view shrinks toward its middle rather than toward
        // its top-left corner.
        float pivotX = view.getWidth() / 2.0f;
        float pivotY = view.getHeight() / 2.0f;
        Animation scaleAnimation = new ScaleAnimation(1.0f, scaleX, 1.0f, scaleY, Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
        scaleAnimation.setDuration(activity.scaleAnimationSpeed);
        // fillAfter keeps the target scale once the animation ends, so the view stays at that size
        // until another animation replaces it.
        scaleAnimation.setFillAfter(true);
        view.startAnimation(scaleAnimation);
    }

    //Retry loading the full screen ad
    public static void reloadInterstitialAd(UCFrequency activity) {
        // Retries happen only while the main layout is on screen, so a hidden or finished screen
        // ends the retry chain.
        if (activity.mainLayout.isShown()) {
            int loadNumber = activity.fullScreenAdLoadNumber;
            // The counter is checked with <= 20 before it is incremented, so values 0 through 20
            // pass and up to 21 further loads are requested. The loaded flag ends retries early.
            if (loadNumber <= 20 && !activity.adFullScreenLoadedParameterEnable) {
                activity.fullScreenAdLoadNumber = loadNumber + 1;
                AdRequest.Builder fullScreenAdBuilder = new AdRequest.Builder();
                AdRequest interestialAdbuilder = new AdRequest(fullScreenAdBuilder);
                // Passes mode 1 to InterstitialLoadCallback, whereas the first load in onCreate
                // passes mode 0.
                InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitialid), interestialAdbuilder, new InterstitialLoadCallback(activity, 1));
            }
        }
    }

    //Move the layout below the banner and store its height
    public static void applyBannerHeight(UCFrequency activity) {
        // When the height already applied equals the banner height, nothing happens, so repeated
        // calls with the same height do no layout work and no preference write.
        float savedHeight = activity.originalheight;
        float newHeight = activity.bannerAdHeight;
        if (savedHeight != newHeight) {
            activity.originalheight = newHeight;
            // The top padding equals the banner height rounded to whole pixels: 137.5 becomes 138.
            // This moves the whole content down by the banner's height.
            activity.mainLayout.setPadding(0, Math.round(newHeight), 0, 0);
            // New params replace the table's existing ones: full size, weight 1.15, and 5 dp
            // margins on the sides and bottom. They match the block in onCreate that applies a
            // stored height at start.
            TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1.15f;
            // Converts 5 dp to pixels for the current density; at density 3.0 this gives 15 px.
            int dpGotoPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, activity.getResources().getDisplayMetrics());
            layoutParams.setMargins(dpGotoPixel, 0, dpGotoPixel, dpGotoPixel);
            activity.allNumberTabelLayout.setLayoutParams(layoutParams);
            SharedPreferences.Editor editor = activity.mydatabs.edit();
            // Stored so the next onCreate can apply the padding at once from banner_height_st,
            // before any banner has loaded.
            editor.putFloat("banner_height_st", activity.originalheight);
            editor.apply();
        }
    }

    //Retry loading the banner ad
    public static void reloadBannerAd(UCFrequency activity) {
        // Same on-screen guard as the interstitial retry, with a lower cap: values 0 to 15 pass,
        // so at most 16 retries.
        if (activity.mainLayout.isShown()) {
            int loadNumber = activity.adLoadingNumber;
            if (loadNumber <= 15 && !activity.adLoadedParameterEnable) {
                activity.adLoadingNumber = loadNumber + 1;
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(adRequestBuilder);
                // The banner is hidden while the new request is pending. The listener attached
                // just after, FrequencyToolAdCallback with mode 1, receives the result of this
                // load.
                activity.mAdView.setVisibility(View.INVISIBLE);
                activity.mAdView.loadAd(adRequest);
                activity.mAdView.setAdListener(new FrequencyToolAdCallback(activity, 1));
            }
        }
    }

    //Run when Activity Creates
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Order matters below. Views are looked up and preferences read before applyThemeColors,
        // because that method colours those views and ends by recalculating the results through
        // numParaButtonselected.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_frequency);
        // Keeps the soft keyboard hidden for the window. Input comes only from the on-screen
        // keypad, and setShowSoftInputOnFocus(false) below does the same for the input field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mainLayout = findViewById(R.id.mainlayout);
        bannerContainer = findViewById(R.id.bannerContianer);
        mydatabs = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Check if App is purchased
        if (mydatabs.getBoolean("alreadypurchased_st", false) == false) {
            // Load the AdView by intialize it
            MobileAds.initialize(this, new EmptyCallback(19));
            // The AdView is built in code only when the purchase flag is unset, so mAdView stays
            // null for buyers.
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banneradsid));
            // CalcHelpers.addContainerView receives the banner container and the AdView, and
            // returns the builder used for the request.
            AdRequest.Builder adRequestBuilder = CalcHelpers.addContainerView(bannerContainer, mAdView);
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            // Size the banner to the screen width
            Display display = getWindowManager().getDefaultDisplay();
            // The adaptive banner width in dp is the screen width in pixels divided by the
            // density, cast down to an int. For example, 1080 px at density 2.75 gives 392.7, so
            // the width is 392 dp.
            DisplayMetrics outMetrics = CalcHelpers.displayMetricsOf(display);
            float adWidthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            int adWidth = (int) (adWidthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            mAdView.setAdSize(adSize);
            // Height in pixels of the chosen banner size. applyBannerHeight later compares it with
            // the padding already in place.
            bannerAdHeight = adSize.getHeightInPixels(this);
            // The banner starts invisible. FrequencyToolAdCallback with mode 0 receives this first
            // load's result.
            mAdView.setVisibility(View.INVISIBLE);
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new FrequencyToolAdCallback(this, 0));
            //Check if user agrred to not show ad
            if (getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false) == false) {
                // The full-screen ad is requested only when no_adv_enabled_st is also false.
                // InterstitialLoadCallback with mode 0 receives the result.
                AdRequest.Builder fullScreenAdBuilder = new AdRequest.Builder();
                AdRequest interestialAdbuilder = new AdRequest(fullScreenAdBuilder);
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), interestialAdbuilder, new InterstitialLoadCallback(this, 0));
            }
        }

        // Shared dialog that showAdBreakDialog later fills with the ad break layout.
        customDialog = new Dialog(UCFrequency.this);
        quntityText = findViewById(R.id.quntity_text);
        srvbuttonconsist = findViewById(R.id.srv_buttonconsist);
        allNumberTabelLayout = findViewById(R.id.all_number_button);

        LinearLayout allButtonLayout = findViewById(R.id.allbuttonlayout);
        editText = findViewById(R.id.enterText);
        // The field still takes focus and shows a cursor, which appendToInput and
        // backspacebutton_push rely on, but focusing it opens no soft keyboard.
        editText.setShowSoftInputOnFocus(false);
        allNumberTabelLayout = findViewById(R.id.all_number_button);

        // The six unit buttons and six result views are bound here. They must exist before
        // applyThemeColors, resetParaButtonColors and updateResults touch them.
        b_one = findViewById(R.id.b_one_para);
        b_two = findViewById(R.id.b_two_para);
        b_three = findViewById(R.id.b_three_para);
        b_four = findViewById(R.id.b_four_para);
        b_five = findViewById(R.id.b_five_para);
        b_six = findViewById(R.id.b_six_para);
        zeroPara = findViewById(R.id.one_para_text);
        onePara = findViewById(R.id.second_para_text);
        twoPara = findViewById(R.id.three_para_text);
        threePara = findViewById(R.id.four_para_text);
        fourPara = findViewById(R.id.five_para_text);
        fivePara = findViewById(R.id.six_para_text);
        // The result table starts visible. equal_button and keyboarddownbutton_push hide it, while
        // numParaButtonselected and keyupdownbutton_push show it again.
        allNumberTabelLayout.setVisibility(View.VISIBLE);
        //Get Data
        mydatabs = getSharedPreferences("userdata", MODE_PRIVATE);
        // The favourite slots default to 233 and 198 when unset. If either equals the stored
        // activity number, the star icon in the top bar is drawn filled; otherwise the layout's
        // own icon stays.
        selectedActivityNumber = mydatabs.getInt("activity_number_selected_st", 0);
        favouriteButton1 = mydatabs.getInt("1_favourite_button_st", 233);
        int favouriteButton2 = mydatabs.getInt("2_favourite_button_st", 198);
        //make the favourite logo of set to true
        if (favouriteButton1 == selectedActivityNumber || favouriteButton2 == selectedActivityNumber) {
            ImageView imageView = findViewById(R.id.top_bar_button_2);
            imageView.setImageResource(R.drawable.star_fill);
        }
        //get banner ad accoring to get height
        boolean alreadyPurchased = mydatabs.getBoolean("alreadypurchased_st", false);
        // Buyers get no padding. Other users get the banner height saved by applyBannerHeight on
        // an earlier visit, applied now with the same layout params so the layout already matches
        // when the banner appears. A stored 0 leaves the layout as inflated.
        if (alreadyPurchased == true) {
            originalheight = 0;
        } else if (alreadyPurchased == false) {
            originalheight = (float) mydatabs.getFloat("banner_height_st", 0);
            if (originalheight != 0) {
                mainLayout.setPadding(0, Math.round(originalheight), 0, 0);
                TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.weight = 1.15f;
                int dpGotoPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                layoutParams.setMargins(dpGotoPixel, 0, dpGotoPixel, dpGotoPixel);
                allNumberTabelLayout.setLayoutParams(layoutParams);
            }
        }
        // Both values must be read before applyThemeColors, which branches on them. The theme
        // index defaults to 2.
        checkNightDay = mydatabs.getBoolean("dayornight_st", false);
        themeColorIndex = mydatabs.getInt("theme_color_store_st", 2);

        // The sound and vibration flags are read only after this call. The click feedback that
        // runs inside it through numParaButtonselected therefore still sees both flags as false,
        // so startup is silent.
        applyThemeColors();
        //Get it that should show sounnd
        buttonsound = mydatabs.getBoolean("buttonsound_st", true);
        // Vibration defaults to off, while the sound flag read just above defaults to on.
        buttonvibraition = mydatabs.getBoolean("buttonvibration_st", false);
        // app total usecount
        int totalappusetime = mydatabs.getInt("totalappuse_st", 1);
        boolean reviewdone = mydatabs.getBoolean("reviewdone_st", false);
        int totalBanuse = 0;
        if (mydatabs.getBoolean("alreadypurchased_st", false) == false) {
            totalBanuse = mydatabs.getInt("upgpro_st", 2);
        }

        // ButtonTouchListener with mode 4 handles touches on the input field. The keypad, drawer
        // image, top bar and unit buttons get modes 0 to 3 near the end of applyThemeColors.
        editText.setOnTouchListener(new ButtonTouchListener(UCFrequency.this, 4));

        //Show Bottom Dialog when user again visit calculator page.
        mydatabs = getSharedPreferences("userdata", MODE_PRIVATE);
        // One editor is opened here and passed to BottomTipClickListener together with the tip
        // counter.
        SharedPreferences.Editor editor = mydatabs.edit();
        // The tip count is held in a one-element array, so BottomTipClickListener receives a
        // holder it can change. A stored count of 0 or 1 shows the welcome sheet; from 2 on the
        // sheet is skipped.
        final int[] totaluseoftime = {mydatabs.getInt("bottom_tip_0_count_st", 0)};

        if (totaluseoftime[0] <= 1) {
            Dialog customDialog = new Dialog(UCFrequency.this);
            // The title bar is removed before setContentView, which is the order Dialog requires
            // for requestWindowFeature.
            customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            customDialog.setContentView(R.layout.bottom_welcome);
            TextView textView0 = customDialog.findViewById(R.id.bottom_welcome_text_0);
            TextView textView1 = customDialog.findViewById(R.id.bottom_welcome_text_1);
            TextView textView2 = customDialog.findViewById(R.id.bottom_welcome_text_2);
            TextView textView3 = customDialog.findViewById(R.id.bottom_welcome_text_3);
            TextView tapText = customDialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView buttonTextAll = customDialog.findViewById(R.id.bottom_welcome_text_button_0);
            // The single action button shows the tip_text_31 string and is tinted with the primary
            // colour just below.
            buttonTextAll.setText(getResources().getString(R.string.tip_text_31));
            TextView textViewTop = customDialog.findViewById(R.id.bottom_welcome_title_text);
            TextView textViewTipDummy = customDialog.findViewById(R.id.bottom_welcome_tip_text_top);
            // The upper tip line is hidden, so tapText carries the tip text alone.
            textViewTipDummy.setVisibility(View.GONE);
            ImageView imageView0 = customDialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView imageView1 = customDialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView imageView2 = customDialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView imageView3 = customDialog.findViewById(R.id.bottom_welcome_image_3);
            ScrollView scrollView = customDialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout linearLayout = customDialog.findViewById(R.id.bottom_welcome_linear_layout);

            //Set proper theme color

            buttonTextAll.setBackgroundTintList(themeColorStateLists[1]);
            // All five divider views take the secondary colour from themeColorStateLists[2], which
            // applyThemeColors has already filled at this point.
            View[] tipViews = {customDialog.findViewById(R.id.welcome_view_0), customDialog.findViewById(R.id.welcome_view_1),
                    customDialog.findViewById(R.id.welcome_view_2), customDialog.findViewById(R.id.welcome_view_3),
                    customDialog.findViewById(R.id.welcome_view_4)
            };
            for (View tipView : tipViews) {
                tipView.setBackgroundTintList(themeColorStateLists[2]);
            }

            // Light palette: black text on white surfaces. The action button text turns black only
            // when contrast flag 0 is set, the same rule the unit buttons follow.
            if (checkNightDay) {
                ColorStateList checkTextColorList = UnitColorUtils.getFrequencyColorList(this, R.color.black);
                int textColor = getResources().getColor(R.color.black);
                linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                textViewTop.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, tapText, textColor);
                textViewTop.setTextColor(textColor);
                tapText.setTextColor(textColor);
                textView0.setTextColor(textColor);
                textView1.setTextColor(textColor);
                textView2.setTextColor(textColor);
                textView3.setTextColor(textColor);
                if (themeColorFlags[0]) {
                    buttonTextAll.setTextColor(checkTextColorList);
                }
            } else {
                // Dark palette: white text on black surfaces. The action button text turns black
                // only when contrast flag 0 is cleared.
                ColorStateList listTest = UnitColorUtils.getFrequencyColorList(this, R.color.white);
                ColorStateList checkTextColorList = ColorStateList.valueOf(getResources().getColor(R.color.black));
                int textColor = getResources().getColor(R.color.white);
                linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                textViewTop.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, tapText, textColor);
                textViewTop.setTextColor(textColor);
                tapText.setTextColor(textColor);
                textView0.setTextColor(textColor);
                textView1.setTextColor(textColor);
                textView2.setTextColor(textColor);
                textView3.setTextColor(textColor);
                if (themeColorFlags[0] == false) {
                    buttonTextAll.setTextColor(checkTextColorList);
                }
            }


            // The tip texts and images are fixed resources, so the sheet looks the same whichever
            // unit is selected.
            tapText.setText(getResources().getString(R.string.tip_text_26));
            textView0.setText(getResources().getString(R.string.tip_text_27));
            textView1.setText(getResources().getString(R.string.tip_text_28));
            textView2.setText(getResources().getString(R.string.tip_text_29));
            textView3.setText(getResources().getString(R.string.tip_text_30));

            //Set image acording
            imageView0.setImageResource(R.drawable.tip_image_textture_0);
            imageView1.setImageResource(R.drawable.tip_image_textture_1);
            imageView2.setImageResource(R.drawable.tip_image_textture_2);
            imageView3.setImageResource(R.drawable.tip_image_textture_3);
            // The title uses the tip_text_1 string.
            textViewTop.setText(getResources().getString(R.string.tip_text_1));

            // ViewHelpers.bindAndShowDialogWindow receives the button, a BottomTipClickListener
            // with mode 14, the dialog, and a full-width, wrap-height size. Its result goes to
            // CalcHelpers.setDialogBackground, whose returned window attributes take the
            // DialogAnimation style.
            Dialog customDialog0 = customDialog;
            CalcHelpers.setDialogBackground(0,
                    ViewHelpers.bindAndShowDialogWindow(buttonTextAll,
                            new BottomTipClickListener(this, customDialog0, totaluseoftime, editor, 14), customDialog0,
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
                    customDialog0).windowAnimations = R.style.DialogAnimation;
            // Bottom gravity places the sheet at the foot of the screen.
            customDialog.getWindow().setGravity(Gravity.BOTTOM);

            // After one second, MassShareImageTask receives the scroll view with code 13.
            new Handler(Looper.getMainLooper()).postDelayed(new MassShareImageTask(UCFrequency.this, scrollView, 13), 1000);
        }

        // BackPressCallback with mode 22 takes over the system back action for this activity.
        getOnBackPressedDispatcher()
                .addCallback(this, new BackPressCallback(UCFrequency.this, 22));
    }

    /**
     * Handles the top bar back button. Non-buyers first get the ad break sheet when an
     * interstitial is loaded, and in that case the method returns without navigating. Otherwise,
     * and always for buyers, it opens MainActivity and finishes this screen.
     */
    public void back_button(View view) {
        playClickFeedback();
        mydatabs = getSharedPreferences("userdata", MODE_PRIVATE);
        Intent intent = null;
        // The condition reads as "not purchased".
        if (!(mydatabs.getBoolean("alreadypurchased_st", false) == true)) {
            if (showAdBreakDialog()) return;
            intent = new Intent(UCFrequency.this, MainActivity.class);
        } else {
            intent = new Intent(UCFrequency.this, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }

    //Start of keyboard number click operation
    public void zerobutton_push(View view) {
        // Each keypad handler inserts its resource string at the cursor, then recomputes every
        // result from the new text.
        appendToInput(getResources().getString(R.string.zeroText));
        updateResults();
    }

    public void onebutton_push(View view) {
        appendToInput(getResources().getString(R.string.oneText));
        updateResults();
    }

    public void twobutton_push(View view) {
        appendToInput(getResources().getString(R.string.twoText));
        updateResults();
    }

    public void threebutton_push(View view) {
        appendToInput(getResources().getString(R.string.threeText));
        updateResults();
    }

    public void fourbutton_push(View view) {
        appendToInput(getResources().getString(R.string.fourText));
        updateResults();
    }

    public void fivebutton_push(View view) {
        appendToInput(getResources().getString(R.string.fiveText));
        updateResults();
    }

    public void sixbutton_push(View view) {
        appendToInput(getResources().getString(R.string.sixText));
        updateResults();
    }

    public void sevenbutton_push(View view) {
        appendToInput(getResources().getString(R.string.sevenText));
        updateResults();
    }

    public void eightbutton_push(View view) {
        appendToInput(getResources().getString(R.string.eightText));
        updateResults();
    }

    public void ninebutton_push(View view) {
        appendToInput(getResources().getString(R.string.nineText));
        updateResults();
    }

    public void doublezerobutton_push(View view) {
        appendToInput(getResources().getString(R.string.doublezerotext));
        updateResults();
    }

    public void dotbutton_push(View view) {
        appendToInput(getResources().getString(R.string.decimalText));
        updateResults();
    }

    /**
     * Deletes the one character to the left of the cursor. With the cursor at 0 or an empty field
     * nothing changes and the results are not recalculated.
     */
    public void backspacebutton_push(View view) {
        playClickFeedback();
        int textCalclate = editText.getSelectionStart();
        int lengthOfString = editText.getText().length();
        if (textCalclate != 0 && lengthOfString != 0) {
            // The field's editable text is changed in place and set back, then the cursor moves
            // one place left. For example, 125 with the cursor at 2 becomes 15 with the cursor at
            // 1.
            SpannableStringBuilder selection = (SpannableStringBuilder) editText.getText();
            selection.replace(textCalclate - 1, textCalclate, "");
            editText.setText(selection);
            editText.setSelection(textCalclate - 1);
            updateResults();
        }
    }

    /**
     * Inserts text at the cursor after resetting the input font to 20 sp, and callers then run
     * updateResults. For 12|34 with 5 the text becomes 12534. Only the selection start is used, so
     * a selected range is kept and the new text goes in front of it. ActivityHelpers.setCursorEnd
     * receives the inserted text, the old cursor position and the field to place the cursor.
     */
    public final void appendToInput(String charToAppend) {
        editText.setTextSize(20);
        playClickFeedback();
        String currentText = editText.getText().toString();
        int currentCursorPosition = editText.getSelectionStart();
        String newText = String.format(
                "%s%s%s",
                currentText.substring(0, currentCursorPosition),
                charToAppend,
                currentText.substring(currentCursorPosition)
        );
        editText.setText(newText);
        ActivityHelpers.setCursorEnd(charToAppend, currentCursorPosition, editText);
    }

    /**
     * Decides whether the input can be converted, then fills all six result views using the
     * factors for the selected unit. Blocked but non-empty input returns early and leaves the
     * previous results showing. Empty input, or input with a second decimal point, shows 0
     * everywhere.
     */
    public final void updateResults() {
        String userString = editText.getText().toString();
        boolean isDouble = false;
        // Only input that has a decimal point and at least two characters is checked for a second
        // point.
        if (userString.contains(".")) {
            if (userString.length() >= 2) {
                // The value from ScreenHelpers.countRemoved is read only here. At 2 or more the input counts as
                // isDouble, and every result is set to 0 below.
                int secondDec = ScreenHelpers.countRemoved(editText.getText().toString(), ".", "", userString.length());
                if (secondDec >= 2) {
                    isDouble = true;
                }
            }
        }
        // Three checks block conversion: a leading E, a trailing E, or any single character from
        // the class [InfinityNaN], where each letter I, n, f, i, t, y, N or a counts on its own.
        // This stops a result such as Infinity or NaN, placed in the field by equal_button, from
        // being converted again.
        boolean getEatFirstStartWithE = userString.startsWith("E"); // check beginiing with string with E
        boolean getEatlastStartWithE = userString.endsWith("E"); //check last y string with E
        boolean checkStringWithAnyalphabets = userString.matches(".*[InfinityNaN].*"); //check string with english alphabets
        // The check string drops the decimal sign, every E and every minus, so only the remaining
        // characters count. For -.E the length is 0, so the zeros branch runs instead of the
        // conversion.
        String canedeUserString = userString.replace(getResources().getString(R.string.decimalText), "");
        canedeUserString = canedeUserString.replaceAll("E", "");
        canedeUserString = canedeUserString.replaceAll("-", "");
        // Conversion needs at least one remaining character and none of the blocking conditions.
        if (canedeUserString.length() >= 1 && getEatFirstStartWithE == false && checkStringWithAnyalphabets == false && getEatlastStartWithE == false && isDouble == false) {
            // Each case holds the factor from the selected unit to each of the six display units.
            // setFrequencyText receives the factor, the activity and the target view. The sixth
            // view, and in cases 4 and 5 also the fifth, is written directly from convertValue, so
            // it shows NaN when the input holds an operator.
            switch (num_para_selected) {

                // Units 1 and 6 share one row of factors. The first four columns step down by 1000
                // (1, 0.001, 1e-6, 1e-9), the fifth is 60 times the first, and the sixth equals
                // the first. Input 2 gives the values 2, 0.002, 2e-6, 2e-9, 120 and 2.
                case 1:
                case 6:
                    UnitColorUtils.setFrequencyText(1, UCFrequency.this, zeroPara);
                    UnitColorUtils.setFrequencyText(0.001, UCFrequency.this, onePara);
                    UnitColorUtils.setFrequencyText(0.000001, UCFrequency.this, twoPara);
                    UnitColorUtils.setFrequencyText(0.000000001, UCFrequency.this, threePara);
                    UnitColorUtils.setFrequencyText(60, UCFrequency.this, fourPara);
                    fivePara.setText(String.valueOf(convertValue(1.0)));
                    break;

                // Unit 2 is 1000 times unit 1, so each factor is 1000 times the one in the case
                // above: 1000, 1, 0.001, 1e-6, 60000 and 1000.
                case 2:
                    UnitColorUtils.setFrequencyText(1000, UCFrequency.this, zeroPara);
                    UnitColorUtils.setFrequencyText(1, UCFrequency.this, onePara);
                    UnitColorUtils.setFrequencyText(0.001, UCFrequency.this, twoPara);
                    UnitColorUtils.setFrequencyText(0.000001, UCFrequency.this, threePara);
                    UnitColorUtils.setFrequencyText(60000, UCFrequency.this, fourPara);
                    fivePara.setText(String.valueOf(convertValue(1000.0)));
                    break;

                // Unit 3 scales by 1000 again. Input 1 yields 1000000 in the first column and
                // 60000000 in the fifth.
                case 3:
                    UnitColorUtils.setFrequencyText(1000000, UCFrequency.this, zeroPara);
                    UnitColorUtils.setFrequencyText(1000, UCFrequency.this, onePara);
                    UnitColorUtils.setFrequencyText(1, UCFrequency.this, twoPara);
                    UnitColorUtils.setFrequencyText(0.001, UCFrequency.this, threePara);
                    UnitColorUtils.setFrequencyText(60000000, UCFrequency.this, fourPara);
                    fivePara.setText(String.valueOf(convertValue(1000000.0)));
                    break;

                // Unit 4 has factors from 1e9 down to 1 in the first four columns and 6e10 in the
                // fifth. The last two columns go through convertValue and String.valueOf, so input
                // 1 shows 6.0E10 and 1.0E9 there.
                case 4:
                    UnitColorUtils.setFrequencyText(1000000000, UCFrequency.this, zeroPara);
                    UnitColorUtils.setFrequencyText(1000000, UCFrequency.this, onePara);
                    UnitColorUtils.setFrequencyText(1000, UCFrequency.this, twoPara);
                    UnitColorUtils.setFrequencyText(1, UCFrequency.this, threePara);
                    fourPara.setText(String.valueOf(convertValue(60000000000.0)));
                    fivePara.setText(String.valueOf(convertValue(1000000000.0)));
                    break;

                // Unit 5 uses factors 1/60 of unit 1's (0.0166666667 ≈ 1/60). The fifth column is
                // the input itself and the sixth is the input divided by 60. Input 60 gives about
                // 1 in the first column.
                case 5:
                    UnitColorUtils.setFrequencyText(0.0166666667, UCFrequency.this, zeroPara);
                    UnitColorUtils.setFrequencyText(1.66666667e-05, UCFrequency.this, onePara);
                    UnitColorUtils.setFrequencyText(1.66666667e-08, UCFrequency.this, twoPara);
                    UnitColorUtils.setFrequencyText(1.66666667e-11, UCFrequency.this, threePara);
                    fourPara.setText(String.valueOf(convertValue(1.0)));
                    fivePara.setText(String.valueOf(convertValue(0.0166666667)));
                    break;

                // Values other than 1 to 6 leave the results unchanged and also skip the font
                // adjustment.
                default:
                    return;
            }
        } else if (canedeUserString.length() == 0 || isDouble == true) {
            // Empty input, or input with a second decimal point, sets every result to 0. The font
            // sizes are then adjusted for the short text.
            zeroPara.setText("0");
            onePara.setText("0");
            twoPara.setText("0");
            threePara.setText("0");
            fourPara.setText("0");
            fivePara.setText("0");

        } else {
            // Blocked non-empty input, such as text starting with E, returns before the font sizes
            // are touched, so the earlier results keep showing.
            return;
        }
        //Reset all textsize
        adjustResultTextSizes();
    }

    /**
     * Multiplies the entered number by the factor and rounds decimals to six places. It returns
     * NaN when the input has any operator other than a single leading minus. E- is turned into E
     * only in the copy used for the operator checks, so 1.5E-7 is not taken for a subtraction; the
     * number itself comes from UiHelper2.readDouble on the field.
     */
    public final Double convertValue(Double multiplesBy) {
        String editTextString = editText.getText().toString().replace("E-", "E");
        String resultString = "";
        String multipliedString;
        double multipledAmount;

        // With no operator symbol, the number is read from the field and multiplied through
        // UiHelper2.multiplyDoubles, which returns the product as text.
        if (editTextString.contains("÷") == false && editTextString.contains("×") == false && editTextString.contains("+") == false && editTextString.contains("-") == false) {
            multipliedString = UiHelper2.multiplyDoubles(multiplesBy, UiHelper2.readDouble(editText));
            // Text without a point, or with a positive exponent, is parsed as it is. Decimals and
            // negative exponents go through the six-place rounding below.
            if (multipliedString.contains(".") == false || (multipliedString.contains("E") && !multipliedString.contains("E-"))) {
                multipledAmount = Double.parseDouble(multipliedString);
            } else {
                // Splits the text at every boundary between a run of digits and points and a run
                // of other characters. So -0.1234567 becomes - and 0.1234567, and 1.5E-7 becomes
                // 1.5, E- and 7. Only the numeric runs are rounded, and the pieces are joined back
                // in their original order.
                String[] outputStringArrray = multipliedString.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                StringBuilder answerTextStringBuilder = new StringBuilder("");
                // Only runs of at least two characters pass the pattern, so a single digit such as
                // the 7 after E- is kept as it is.
                for (int i = 0; i < outputStringArrray.length; i++) {
                    // Check if the string consists only of digits and "."
                    if (outputStringArrray[i].matches("[0-9.]+.")) {
                        // indexOfDec is the index of the seventh decimal digit, and cutting there
                        // keeps six. For 0.1234567 the point is at 1, so index 8 holds 7, which is
                        // 5 or more. 0.000001 is then added through UiHelper2.addToParsedString,
                        // and cutting the sum 0.1234577 to eight characters gives 0.123457.
                        int indexOfDec = (outputStringArrray[i].indexOf(".")) + 7; // Getter teh location of "."
                        // Runs with six or fewer decimals, such as 0.125, are kept unchanged.
                        if (outputStringArrray[i].length() > indexOfDec) {
                            if (ActivityHelpers.digitAt(outputStringArrray[i], indexOfDec) >= 5) {
                                outputStringArrray[i] = UiHelper2.addToParsedString(outputStringArrray[i], 0.000001);
                                outputStringArrray[i] = outputStringArrray[i].substring(0, indexOfDec);
                            } else {
                                // A seventh digit below 5 is simply dropped: 0.1234561 becomes
                                // 0.123456.
                                outputStringArrray[i] = outputStringArrray[i].substring(0, indexOfDec);
                            }
                        }

                    }
                    // resultString is rebuilt after each piece, so after the loop it holds the
                    // whole joined text that is parsed next.
                    answerTextStringBuilder.append(outputStringArrray[i]);
                    resultString = String.valueOf(answerTextStringBuilder);
                }
                // Joined text such as -0.123457 or 1.5E-7 parses back to a double, which is
                // returned boxed as a Double.
                multipledAmount = Double.parseDouble(resultString);
            }
        } else {
            // A single leading minus with no other operator gets the same multiply-and-round path,
            // so -2 converts. Inputs such as 2-1, --2 or -2+1 fall through to NaN.
            if (editTextString.contains("-") && editTextString.contains("÷") == false && editTextString.contains("×") == false && editTextString.contains("+") == false && editTextString.indexOf("-") == 0 && editTextString.substring(1).contains("-") == false) { // Only a leading minus sign
                multipliedString = UiHelper2.multiplyDoubles(multiplesBy, UiHelper2.readDouble(editText));
                if (multipliedString.contains(".") == false || (multipliedString.contains("E") && !multipliedString.contains("E-"))) {
                    multipledAmount = Double.parseDouble(multipliedString);
                } else {
                    String[] outputStringArrray = multipliedString.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                    StringBuilder answerTextStringBuilder = new StringBuilder("");
                    for (int i = 0; i < outputStringArrray.length; i++) {
                        // Check if the string consists only of digits and "."
                        if (outputStringArrray[i].matches("[0-9.]+.")) {
                            int indexOfDec = (outputStringArrray[i].indexOf(".")) + 7; // Getter teh location of "."
                            if (outputStringArrray[i].length() > indexOfDec) {
                                if (ActivityHelpers.digitAt(outputStringArrray[i], indexOfDec) >= 5) {
                                    outputStringArrray[i] = UiHelper2.addToParsedString(outputStringArrray[i], 0.000001);
                                    outputStringArrray[i] = outputStringArrray[i].substring(0, indexOfDec);
                                } else {
                                    outputStringArrray[i] = outputStringArrray[i].substring(0, indexOfDec);
                                }
                            }

                        }
                        answerTextStringBuilder.append(outputStringArrray[i]);
                        resultString = String.valueOf(answerTextStringBuilder);
                    }
                    multipledAmount = Double.parseDouble(resultString);
                }
            } else {
                // Any input with ÷, ×, + or an inner minus is not converted and yields NaN.
                multipledAmount = Double.parseDouble("NaN");
            }
        }
        return multipledAmount;
    }

    //Start of function apply
    public final void applyThemeColors() {
        // Fills the primary and secondary colour lists and ids for the stored theme index and
        // clears contrast flags that depend on the palette. It then colours the system bars,
        // keypad, input area and result views, attaches the touch listeners, and finally selects
        // the current unit. In the first switch each case sets entries 1 and 2 of
        // themeColorStateLists and themeColorIds. Cases that leave the flags alone keep the
        // palette's usual text colour on both theme colours.
        int currentThemeColor = themeColorIndex;

        switch (currentThemeColor) {
            case 0:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_0_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_0_2);
                themeColorIds[1] = R.color.theme_color_0_1;
                themeColorIds[2] = R.color.theme_color_0_2;
                break;
            case 1:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_1_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_1_2);
                themeColorIds[1] = R.color.theme_color_1_1;
                themeColorIds[2] = R.color.theme_color_1_2;
                break;
            case 2:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_2_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_2_2);
                themeColorIds[1] = R.color.theme_color_2_1;
                themeColorIds[2] = R.color.theme_color_2_2;
                // Index 2, the default, clears flag 1 on the light palette. Items on the secondary
                // colour then get no black text or black icon tint there.
                if (checkNightDay == true) {
                    themeColorFlags[1] = false;
                }
                break;
            case 3:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_3_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_3_2);
                themeColorIds[1] = R.color.theme_color_3_1;
                themeColorIds[2] = R.color.theme_color_3_2;
                if (checkNightDay == true) {
                    // Index 3 clears flag 0 on the light palette, so text over the primary colour
                    // is not switched to black.
                    themeColorFlags[0] = false;
                }
                break;
            case 4:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_4_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_4_2);
                themeColorIds[1] = R.color.theme_color_4_1;
                themeColorIds[2] = R.color.theme_color_4_2;
                if (checkNightDay == false) {
                    themeColorFlags[1] = false;
                }
                break;
            case 5:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_5_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_5_2);
                themeColorIds[1] = R.color.theme_color_5_1;
                themeColorIds[2] = R.color.theme_color_5_2;
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                }
                break;
            case 6:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_6_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_6_2);
                themeColorIds[1] = R.color.theme_color_6_1;
                themeColorIds[2] = R.color.theme_color_6_2;
                break;
            case 7:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_7_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_7_2);
                themeColorIds[1] = R.color.theme_color_7_1;
                themeColorIds[2] = R.color.theme_color_7_2;
                break;
            case 8:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_8_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_8_2);
                themeColorIds[1] = R.color.theme_color_8_1;
                themeColorIds[2] = R.color.theme_color_8_2;
                break;
            case 9:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_9_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_9_2);
                themeColorIds[1] = R.color.theme_color_9_1;
                themeColorIds[2] = R.color.theme_color_9_2;
                break;
            case 10:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_10_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_10_2);
                themeColorIds[1] = R.color.theme_color_10_1;
                themeColorIds[2] = R.color.theme_color_10_2;
                break;
            case 11:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_11_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_11_2);
                themeColorIds[1] = R.color.theme_color_11_1;
                themeColorIds[2] = R.color.theme_color_11_2;
                break;
            case 12:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_12_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_12_2);
                themeColorIds[1] = R.color.theme_color_12_1;
                themeColorIds[2] = R.color.theme_color_12_2;
                // Some cases clear a different flag per palette. For index 12 the light palette
                // clears flag 0 and the dark palette clears flag 1; index 13 does the opposite.
                if (checkNightDay) {
                    themeColorFlags[0] = false;
                } else {
                    themeColorFlags[1] = false;
                }
                break;
            case 13:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_13_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_13_2);
                themeColorIds[1] = R.color.theme_color_13_1;
                themeColorIds[2] = R.color.theme_color_13_2;
                if (checkNightDay) {
                    themeColorFlags[1] = false;
                } else {
                    themeColorFlags[0] = false;
                }
                break;
            case 14:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_14_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_14_2);
                themeColorIds[1] = R.color.theme_color_14_1;
                themeColorIds[2] = R.color.theme_color_14_2;
                if (checkNightDay == true) {
                    // Indices such as 14 clear both flags on one palette, so text over both theme
                    // colours takes the swapped colour on that palette only.
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 15:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_15_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_15_2);
                themeColorIds[1] = R.color.theme_color_15_1;
                themeColorIds[2] = R.color.theme_color_15_2;
                if (checkNightDay == true) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 16:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_16_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_16_2);
                themeColorIds[1] = R.color.theme_color_16_1;
                themeColorIds[2] = R.color.theme_color_16_2;
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 17:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_17_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_17_2);
                themeColorIds[1] = R.color.theme_color_17_1;
                themeColorIds[2] = R.color.theme_color_17_2;
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 18:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_18_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_18_2);
                themeColorIds[1] = R.color.theme_color_18_1;
                themeColorIds[2] = R.color.theme_color_18_2;
                if (checkNightDay == true) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 19:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_19_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_19_2);
                themeColorIds[1] = R.color.theme_color_19_1;
                themeColorIds[2] = R.color.theme_color_19_2;
                if (checkNightDay == true) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 20:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_20_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_20_2);
                themeColorIds[1] = R.color.theme_color_20_1;
                themeColorIds[2] = R.color.theme_color_20_2;
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                }
                break;
            case 21:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_21_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_21_2);
                themeColorIds[1] = R.color.theme_color_21_1;
                themeColorIds[2] = R.color.theme_color_21_2;
                if (checkNightDay == false) {
                    themeColorFlags[1] = false;
                }
                break;
            case 22:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_22_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_22_2);
                themeColorIds[1] = R.color.theme_color_22_1;
                themeColorIds[2] = R.color.theme_color_22_2;
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 23:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_23_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_23_2);
                themeColorIds[1] = R.color.theme_color_23_1;
                themeColorIds[2] = R.color.theme_color_23_2;
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 24:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_24_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_24_2);
                themeColorIds[1] = R.color.theme_color_24_1;
                themeColorIds[2] = R.color.theme_color_24_2;
                if (checkNightDay == false) {
                    themeColorFlags[1] = false;
                }
                break;
            case 25:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_25_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_25_2);
                themeColorIds[1] = R.color.theme_color_25_1;
                themeColorIds[2] = R.color.theme_color_25_2;
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                }
                break;
            case 26:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_26_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_26_2);
                themeColorIds[1] = R.color.theme_color_26_1;
                themeColorIds[2] = R.color.theme_color_26_2;
                if (checkNightDay == true) {
                    themeColorFlags[1] = false;
                }
                break;
            case 27:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_27_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_27_2);
                themeColorIds[1] = R.color.theme_color_27_1;
                themeColorIds[2] = R.color.theme_color_27_2;
                if (checkNightDay == true) {
                    themeColorFlags[0] = false;
                }
                break;
            case 28:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_28_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_28_2);
                themeColorIds[1] = R.color.theme_color_28_1;
                themeColorIds[2] = R.color.theme_color_28_2;
                break;
            case 29:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_29_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_29_2);
                themeColorIds[1] = R.color.theme_color_29_1;
                themeColorIds[2] = R.color.theme_color_29_2;
                break;
            case 30:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_30_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_30_2);
                themeColorIds[1] = R.color.theme_color_30_1;
                themeColorIds[2] = R.color.theme_color_30_2;
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                } else {
                    themeColorFlags[1] = false;
                }
                break;
            case 31:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_31_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_31_2);
                themeColorIds[1] = R.color.theme_color_31_1;
                themeColorIds[2] = R.color.theme_color_31_2;
                if (checkNightDay == false) {
                    themeColorFlags[1] = false;
                } else {
                    themeColorFlags[0] = false;
                }
                break;
            case 32:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_32_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_32_2);
                themeColorIds[1] = R.color.theme_color_32_1;
                themeColorIds[2] = R.color.theme_color_32_2;
                if (checkNightDay == true) {
                    themeColorFlags[0] = false;
                }
                break;
            case 33:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_33_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_33_2);
                themeColorIds[1] = R.color.theme_color_33_1;
                themeColorIds[2] = R.color.theme_color_33_2;
                if (checkNightDay == true) {
                    themeColorFlags[1] = false;
                }
                break;
            case 34:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_34_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_34_2);
                themeColorIds[1] = R.color.theme_color_34_1;
                themeColorIds[2] = R.color.theme_color_34_2;
                if (checkNightDay == false) {
                    themeColorFlags[1] = false;
                } else {
                    themeColorFlags[0] = false;
                }
                break;
            case 35:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_35_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_35_2);
                themeColorIds[1] = R.color.theme_color_35_1;
                themeColorIds[2] = R.color.theme_color_35_2;
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                } else {
                    themeColorFlags[1] = false;
                }
                break;
            case 36:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_36_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_36_2);
                themeColorIds[1] = R.color.theme_color_36_1;
                themeColorIds[2] = R.color.theme_color_36_2;
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 37:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_37_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_37_2);
                themeColorIds[1] = R.color.theme_color_37_1;
                themeColorIds[2] = R.color.theme_color_37_2;
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 38:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_38_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_38_2);
                themeColorIds[1] = R.color.theme_color_38_1;
                themeColorIds[2] = R.color.theme_color_38_2;
                if (checkNightDay == false) {
                    themeColorFlags[1] = false;
                }
                break;
            case 39:

                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_39_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_39_2);
                themeColorIds[1] = R.color.theme_color_39_1;
                themeColorIds[2] = R.color.theme_color_39_2;
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                }
                break;
            case 40:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_40_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_40_2);
                themeColorIds[1] = R.color.theme_color_40_1;
                themeColorIds[2] = R.color.theme_color_40_2;
                if (checkNightDay == true) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 41:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_41_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_41_2);
                themeColorIds[1] = R.color.theme_color_41_1;
                themeColorIds[2] = R.color.theme_color_41_2;
                if (checkNightDay == true) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 42:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_42_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_42_2);
                themeColorIds[1] = R.color.theme_color_42_1;
                themeColorIds[2] = R.color.theme_color_42_2;
                break;
            case 43:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_43_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_43_2);
                themeColorIds[1] = R.color.theme_color_43_1;
                themeColorIds[2] = R.color.theme_color_43_2;
                break;
            case 44:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_44_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_44_2);
                themeColorIds[1] = R.color.theme_color_44_1;
                themeColorIds[2] = R.color.theme_color_44_2;
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 45:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_45_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_45_2);
                themeColorIds[1] = R.color.theme_color_45_1;
                themeColorIds[2] = R.color.theme_color_45_2;
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 46:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_46_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_46_2);
                themeColorIds[1] = R.color.theme_color_46_1;
                themeColorIds[2] = R.color.theme_color_46_2;
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 47:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_47_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_47_2);
                themeColorIds[1] = R.color.theme_color_47_1;
                themeColorIds[2] = R.color.theme_color_47_2;
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 48:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_48_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_48_2);
                themeColorIds[1] = R.color.theme_color_48_1;
                themeColorIds[2] = R.color.theme_color_48_2;
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                }
                break;
            case 49:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_49_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_49_2);
                themeColorIds[1] = R.color.theme_color_49_1;
                themeColorIds[2] = R.color.theme_color_49_2;
                if (checkNightDay == false) {
                    themeColorFlags[1] = false;
                }
                break;
            case 50:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_50_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_50_2);
                themeColorIds[1] = R.color.theme_color_50_1;
                themeColorIds[2] = R.color.theme_color_50_2;
                break;
            case 51:

                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_51_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_51_2);
                themeColorIds[1] = R.color.theme_color_51_1;
                themeColorIds[2] = R.color.theme_color_51_2;
                break;
            case 52:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_52_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_52_2);
                themeColorIds[1] = R.color.theme_color_52_1;
                themeColorIds[2] = R.color.theme_color_52_2;
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 53:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_53_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_53_2);
                themeColorIds[1] = R.color.theme_color_53_1;
                themeColorIds[2] = R.color.theme_color_53_2;
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 54:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_54_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_54_2);
                themeColorIds[1] = R.color.theme_color_54_1;
                themeColorIds[2] = R.color.theme_color_54_2;
                if (checkNightDay == false) {
                    themeColorFlags[1] = false;
                }
                break;
            case 55:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_55_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_55_2);
                themeColorIds[1] = R.color.theme_color_55_1;
                themeColorIds[2] = R.color.theme_color_55_2;
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                }
                break;
            case 56:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_56_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_56_2);
                themeColorIds[1] = R.color.theme_color_56_1;
                themeColorIds[2] = R.color.theme_color_56_2;
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 57:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_57_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_57_2);
                themeColorIds[1] = R.color.theme_color_57_1;
                themeColorIds[2] = R.color.theme_color_57_2;
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 58:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_58_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_58_2);
                themeColorIds[1] = R.color.theme_color_58_1;
                themeColorIds[2] = R.color.theme_color_58_2;
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                } else {
                    themeColorFlags[1] = false;
                }
                break;
            case 59:
                themeColorStateLists[1] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_59_1);
                themeColorStateLists[2] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_color_59_2);
                themeColorIds[1] = R.color.theme_color_59_1;
                themeColorIds[2] = R.color.theme_color_59_2;
                if (checkNightDay == false) {
                    themeColorFlags[1] = false;
                } else {
                    themeColorFlags[0] = false;
                }
                break;
            // An index above 59 or below 0 matches no case. Entries 1 and 2 of the colour lists
            // stay null and the ids stay 0, and the tint calls further down then receive those
            // values.
            default:
                break;
        }
        // A second pass over the same index. Wherever a case touches themeColorFlags it clears the
        // same entries as in the first switch. Since both switches only clear entries, the final
        // flags are the union of what either switch clears, so editing one switch alone does not
        // bring back a flag the other clears.
        switch (currentThemeColor) {
            case 0:
                getResources().getColor(R.color.theme_color_0_1);
                getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                getResources().getColor(R.color.theme_color_1_1);
                getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                // resolveFrequencyColors receives the activity and this index's pair of colour
                // ids.
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_2_1, R.color.theme_color_2_2);
                if (checkNightDay == true) {
                    themeColorFlags[1] = false;
                }
                break;
            case 3:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_3_1, R.color.theme_color_3_2);
                if (checkNightDay == true) {
                    themeColorFlags[0] = false;
                }
                break;
            case 4:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_4_1, R.color.theme_color_4_2);
                if (checkNightDay == false) {
                    themeColorFlags[1] = false;
                }
                break;
            case 5:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_5_1, R.color.theme_color_5_2);
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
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
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_12_1, R.color.theme_color_12_2);
                if (checkNightDay) {
                    themeColorFlags[0] = false;
                } else {
                    themeColorFlags[1] = false;
                }
                break;
            case 13:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_13_1, R.color.theme_color_13_2);
                if (checkNightDay) {
                    themeColorFlags[1] = false;
                } else {
                    themeColorFlags[0] = false;
                }
                break;
            case 14:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_14_1, R.color.theme_color_14_2);
                if (checkNightDay == true) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 15:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_15_1, R.color.theme_color_15_2);
                if (checkNightDay == true) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 16:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_16_1, R.color.theme_color_16_2);
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 17:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_17_1, R.color.theme_color_17_2);
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 18:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_18_1, R.color.theme_color_18_2);
                if (checkNightDay == true) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 19:

                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_19_1, R.color.theme_color_19_2);
                if (checkNightDay == true) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 20:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_20_1, R.color.theme_color_20_2);
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                }
                break;
            case 21:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_21_1, R.color.theme_color_21_2);
                if (checkNightDay == false) {
                    themeColorFlags[1] = false;
                }
                break;
            case 22:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_22_1, R.color.theme_color_22_2);
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 23:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_23_1, R.color.theme_color_23_2);
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 24:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_24_1, R.color.theme_color_24_2);
                if (checkNightDay == false) {
                    themeColorFlags[1] = false;
                }
                break;
            case 25:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_25_1, R.color.theme_color_25_2);
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                }
                break;
            case 26:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_26_1, R.color.theme_color_26_2);
                if (checkNightDay == true) {
                    themeColorFlags[1] = false;
                }
                break;
            case 27:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_27_1, R.color.theme_color_27_2);
                if (checkNightDay == true) {
                    themeColorFlags[0] = false;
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
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_30_1, R.color.theme_color_30_2);
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                } else {
                    themeColorFlags[1] = false;
                }
                break;
            case 31:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_31_1, R.color.theme_color_31_2);
                if (checkNightDay == false) {
                    themeColorFlags[1] = false;
                } else {
                    themeColorFlags[0] = false;
                }
                break;
            case 32:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_32_1, R.color.theme_color_32_2);
                if (checkNightDay == true) {
                    themeColorFlags[0] = false;
                }
                break;
            case 33:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_33_1, R.color.theme_color_33_2);
                if (checkNightDay == true) {
                    themeColorFlags[1] = false;
                }
                break;
            case 34:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_34_1, R.color.theme_color_34_2);
                if (checkNightDay == false) {
                    themeColorFlags[1] = false;
                } else {
                    themeColorFlags[0] = false;
                }
                break;
            case 35:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_35_1, R.color.theme_color_35_2);
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                } else {
                    themeColorFlags[1] = false;
                }
                break;
            case 36:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_36_1, R.color.theme_color_36_2);
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 37:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_37_1, R.color.theme_color_37_2);
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 38:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_38_1, R.color.theme_color_38_2);
                if (checkNightDay == false) {
                    themeColorFlags[1] = false;
                }
                break;
            case 39:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_39_1, R.color.theme_color_39_2);
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                }
                break;
            case 40:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_40_1, R.color.theme_color_40_2);
                if (checkNightDay == true) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 41:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_41_1, R.color.theme_color_41_2);
                if (checkNightDay == true) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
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
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_44_1, R.color.theme_color_44_2);
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 45:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_45_1, R.color.theme_color_45_2);
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 46:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_46_1, R.color.theme_color_46_2);
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 47:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_47_1, R.color.theme_color_47_2);
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 48:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_48_1, R.color.theme_color_48_2);
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                }
                break;
            case 49:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_49_1, R.color.theme_color_49_2);
                if (checkNightDay == false) {
                    themeColorFlags[1] = false;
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
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_52_1, R.color.theme_color_52_2);
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 53:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_53_1, R.color.theme_color_53_2);
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 54:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_54_1, R.color.theme_color_54_2);
                if (checkNightDay == false) {
                    themeColorFlags[1] = false;
                }
                break;
            case 55:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_55_1, R.color.theme_color_55_2);
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                }
                break;
            case 56:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_56_1, R.color.theme_color_56_2);
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 57:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_57_1, R.color.theme_color_57_2);
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 58:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_58_1, R.color.theme_color_58_2);
                if (checkNightDay == false) {
                    themeColorFlags[0] = false;
                } else {
                    themeColorFlags[1] = false;
                }
                break;
            case 59:
                UnitColorUtils.resolveFrequencyColors(UCFrequency.this, R.color.theme_color_59_1, R.color.theme_color_59_2);
                if (checkNightDay == false) {
                    themeColorFlags[1] = false;
                } else {
                    themeColorFlags[0] = false;
                }
                break;
            default:
                break;
        }
        // Black is the contrast colour for text and icons placed on theme colours, in both
        // palettes.
        int blackColor = getResources().getColor(R.color.black);
        ColorStateList blackColorList = UnitColorUtils.getFrequencyColorList(this, R.color.black);
        ColorStateList whiteColorList = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));

        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR is available from API 26, and this block runs only
        // on Build.VERSION_CODES.O and newer; older devices keep their default bar colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            window.getDecorView();
            int blackStatusColor = getResources().getColor(R.color.theme_black_0);
            int whiteStatusColor;

            // Light palette: both light-bar flags are ORed onto the current visibility, which
            // keeps the other bits and gives dark icons. The bars are coloured theme_white_0.
            if (checkNightDay == true) {
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                whiteStatusColor = getResources().getColor(R.color.theme_white_0);

            } else {
                // Dark palette: the same two flags are removed with AND NOT, and the bars are
                // coloured theme_black_1.
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                whiteStatusColor = getResources().getColor(R.color.theme_black_1);
            }

            // ScreenHelpers.colorSystemBars receives the window, the flag for drawing bar
            // backgrounds, and one colour used for both the status and the navigation bar.
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, whiteStatusColor, whiteStatusColor);

        }
        //Set proper theme color
        Button[] buttonArrays = {findViewById(R.id.keyboard_button_0), findViewById(R.id.keyboard_button_1), findViewById(R.id.keyboard_button_2),
                findViewById(R.id.keyboard_button_3), findViewById(R.id.keyboard_button_4), findViewById(R.id.keyboard_button_5), findViewById(R.id.keyboard_button_6), findViewById(R.id.keyboard_button_7),
                findViewById(R.id.keyboard_button_8), findViewById(R.id.keyboard_button_9), findViewById(R.id.keyboard_button_10), findViewById(R.id.keyboard_button_11),
                findViewById(R.id.keyboard_button_12), findViewById(R.id.keyboard_button_13), findViewById(R.id.keyboard_button_14), findViewById(R.id.keyboard_button_15),
                findViewById(R.id.keyboard_button_16), findViewById(R.id.keyboard_button_17), findViewById(R.id.keyboard_button_18),
        };
        // Collects the three top bar icons, the keyboard drawer image, the input row, the input
        // field and two text views (the unit title and a label) for colouring.
        ImageView[] topBarButton = {findViewById(R.id.top_bar_button_0), findViewById(R.id.top_bar_button_1),
                findViewById(R.id.top_bar_button_2)};
        ImageView[] drawerImageViewArray = {findViewById(R.id.keyboard_image_0)};

        TableRow[] tableRowArray = {findViewById(R.id.enter_text_table_row)};
        EditText[] editTextArray = {findViewById(R.id.enterText)};
        TextView[] textViewArray = {findViewById(R.id.quntity_text), findViewById(R.id.title_non_text_0)};

        //Set Proper Color And TextSize
        textViewArray[1].setBackgroundTintList(themeColorStateLists[1]);

        // Keypad colouring uses fixed positions in buttonArrays. Positions 7, 8, 12, 13, 17 and 18
        // take the primary colour and position 3 the secondary colour. On the light palette the
        // rest take the neutral key colour with black text.
        if (checkNightDay == true) { // When night is true
            // Entry 0 of the colour lists, the neutral key colour, is set only on the light
            // palette. On the dark palette the neutral keys are never touched, so they keep the
            // colours from the layout.
            themeColorStateLists[0] = UnitColorUtils.getFrequencyColorList(this, R.color.theme_white_1);
            for (int i = 0; i < buttonArrays.length; i++) {
                // Primary keys get black text when flag 0 is set. The label in textViewArray[1]
                // follows the same rule and is set each time a primary key is visited.
                if (i == 7 || i == 8 || i == 12 || i == 13
                        || i == 17 || i == 18 || i == 19) {
                    buttonArrays[i].setBackgroundTintList(themeColorStateLists[1]);
                    if (themeColorFlags[0]) {
                        buttonArrays[i].setTextColor(blackColor);
                        textViewArray[1].setTextColor(blackColor);
                    }
                } else {
                    // Key 3, on the secondary colour, follows flag 1.
                    if (i == 3) {
                        buttonArrays[i].setBackgroundTintList(themeColorStateLists[2]);
                        if (themeColorFlags[1]) {
                            buttonArrays[i].setTextColor(blackColor);
                        }
                    } else {
                        buttonArrays[i].setTextColor(blackColor);
                        buttonArrays[i].setBackgroundTintList(themeColorStateLists[0]);
                    }
                }
            }
            // The drawer image takes the secondary colour, and its icon turns black when flag 1 is
            // set.
            drawerImageViewArray[0].setBackgroundTintList(themeColorStateLists[2]);
            if (themeColorFlags[1]) {
                drawerImageViewArray[0].setImageTintList(blackColorList);
            }
            // The background surfaces take theme_white_0. The input field takes theme_white_1 with
            // a dark hint colour and black text.
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            allNumberTabelLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            srvbuttonconsist.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            editTextArray[0].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            editTextArray[0].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            editTextArray[0].setTextColor(blackColor);
            CalcHelpers.applyViewTint(getResources(), R.color.theme_white_1, textViewArray[0], blackColor);
            // All three top bar icons get a black tint on a theme_white_0 background.
            for (int i = 0; i < 3; i++) {
                topBarButton[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topBarButton[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

        } else {
            // Dark palette: the same positions take the theme colours, but black text is applied
            // when a flag is cleared rather than set, mirroring the light branch.
            for (int i = 0; i < buttonArrays.length; i++) {
                if (i == 7 || i == 8 || i == 12 || i == 13
                        || i == 17 || i == 18 || i == 19) {
                    buttonArrays[i].setBackgroundTintList(themeColorStateLists[1]);
                    if (themeColorFlags[0] == false) {
                        buttonArrays[i].setTextColor(blackColor);
                        textViewArray[1].setTextColor(blackColor);
                    }
                } else {
                    if (i == 3) {
                        buttonArrays[i].setBackgroundTintList(themeColorStateLists[2]);
                        if (themeColorFlags[1] == false) {
                            buttonArrays[i].setTextColor(blackColor);
                        }
                    }
                }
            }
            // The drawer icon turns black when flag 1 is cleared, the dark counterpart of the
            // light rule.
            drawerImageViewArray[0].setBackgroundTintList(themeColorStateLists[2]);
            if (themeColorFlags[1] == false) {
                drawerImageViewArray[0].setImageTintList(blackColorList);
            }

        }
        // On the light palette the six result texts and the unit buttons b_two to b_six turn
        // black. numParaButtonselected below then resets all six unit buttons in any case.
        if (checkNightDay == true) {
            zeroPara.setTextColor(getResources().getColor(R.color.black));
            onePara.setTextColor(getResources().getColor(R.color.black));
            twoPara.setTextColor(getResources().getColor(R.color.black));
            threePara.setTextColor(getResources().getColor(R.color.black));
            fourPara.setTextColor(getResources().getColor(R.color.black));
            fivePara.setTextColor(getResources().getColor(R.color.black));
            b_two.setTextColor(getResources().getColor(R.color.black));
            b_three.setTextColor(getResources().getColor(R.color.black));
            b_four.setTextColor(getResources().getColor(R.color.black));
            b_five.setTextColor(getResources().getColor(R.color.black));
            b_six.setTextColor(getResources().getColor(R.color.black));
        }

        // Highlights the stored unit and recalculates. It relies on the views and colour ids set
        // above, so it must remain at the end of the colouring.
        numParaButtonselected();
        //Get data
        scaleDownValue = (float) mydatabs.getFloat("scale_down_value_st", 0.90f);
        // The press settings are read here, before the touch listeners are attached.
        scaleAnimationSpeed = (int) mydatabs.getInt("scale_animation_speed_st", 50);
        // ButtonTouchListener modes: 0 for keypad keys, 1 for the drawer image, 2 for the top bar
        // icons and 3 for the six unit buttons.
        for (Button button : buttonArrays) {
            button.setOnTouchListener(new ButtonTouchListener(UCFrequency.this, 0));
        }
        for (ImageView imageView : drawerImageViewArray) {
            imageView.setOnTouchListener(new ButtonTouchListener(UCFrequency.this, 1));
        }
        for (ImageView imageView : topBarButton) {
            imageView.setOnTouchListener(new ButtonTouchListener(UCFrequency.this, 2));
        }
        // The unit buttons are looked up again by id; they are the same views as b_one to b_six.
        Button[] parabuttonArray = {findViewById(R.id.b_one_para), findViewById(R.id.b_two_para), findViewById(R.id.b_three_para),
                findViewById(R.id.b_four_para), findViewById(R.id.b_five_para), findViewById(R.id.b_six_para)};
        for (Button button : parabuttonArray) {
            button.setOnTouchListener(new ButtonTouchListener(UCFrequency.this, 3));
        }
    }

    /**
     * Clearing the input makes updateResults take its empty branch, so every result shows 0.
     */
    public void allClrearbutton_push(View view) {
        //Play Sound
        playClickFeedback();
        editText.setText("");
        updateResults();
    }

    /**
     * Evaluates the typed expression and rounds the result to six decimals the way convertValue
     * does. It writes the result back as the new input with a font size chosen by length,
     * recomputes the results and hides the result table.
     */
    public void equal_button(View view) {
        playClickFeedback();
        String textOnscreen = editText.getText().toString();
        // The display symbols for divide and multiply are replaced by / and * before
        // ExpressionEvaluator parses the text.
        textOnscreen = textOnscreen.replaceAll(getResources().getString(R.string.divideText), "/");
        textOnscreen = textOnscreen.replaceAll(getResources().getString(R.string.multiplyText), "*");
        //Quick Calulate Logic even there are many zero there
        ExpressionEvaluator expression = new ExpressionEvaluator(textOnscreen);
        Double result = expression.evaluate();
        String resultString = String.valueOf(result);
        // Only decimals without a positive exponent are rounded. 2.0E10 and Infinity pass through
        // unchanged, while 0.3333333333333333 becomes 0.333333.
        if (resultString.contains(".") && (!resultString.contains("E") || resultString.contains("E-"))) {
            // Uses the same run splitting as convertValue, so the numeric run before an E- is
            // rounded and the exponent is kept.
            String[] outputStringArrray = resultString.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            StringBuilder answerTextStringBuilder = new StringBuilder("");
            for (int i = 0; i < outputStringArrray.length; i++) {
                // Check if the string consists only of digits and "."
                if (outputStringArrray[i].matches("[0-9.]+.")) {
                    // The seventh decimal digit decides whether to round up, exactly as in
                    // convertValue.
                    int indexOfDec = (outputStringArrray[i].indexOf(".")) + 7; // Getter teh location of "."
                    if (outputStringArrray[i].length() > indexOfDec) {
                        if (ActivityHelpers.digitAt(outputStringArrray[i], indexOfDec) >= 5) {
                            outputStringArrray[i] = UiHelper2.addToParsedString(outputStringArrray[i], 0.000001);
                            outputStringArrray[i] = outputStringArrray[i].substring(0, indexOfDec);
                        } else {
                            outputStringArrray[i] = outputStringArrray[i].substring(0, indexOfDec);
                        }
                    }
                }
                answerTextStringBuilder.append(outputStringArrray[i]);
                resultString = String.valueOf(answerTextStringBuilder);
            }
            // Parsing and printing again gives the double's own text form. For example, 0.1000004
            // is cut to 0.100000 and then printed as 0.1.
            result = Double.parseDouble(resultString);
            resultString = String.valueOf(result);
        }
        // The cursor moves to the end, so further keypad input continues after the result.
        editText.setText(resultString);
        editText.setSelection(editText.length());
        // Font size by length: up to 16 characters is 20 sp, 17 to 18 is 16 sp, and 19 or more is
        // 12 sp. 0.333333, with 8 characters, gets 20 sp.
        if (editText.getText().length() <= 16) {
            editText.setTextSize(20);
        } else if (editText.getText().length() >= 17 && editText.getText().length() <= 18) {
            editText.setTextSize(16);
        } else if (editText.getText().length() >= 19) {
            editText.setTextSize(12);
        }
        // Results are recomputed from the new input. An expression result of NaN or Infinity makes
        // updateResults return early, leaving the old results.
        updateResults();
        //Hide output table layout
        allNumberTabelLayout.setVisibility(View.GONE);
    }

    /**
     * Each unit handler stores its number and redraws the selection, which also recalculates the
     * results.
     */
    public void one_para_button_push(View view) {
        num_para_selected = 1;
        numParaButtonselected();
    }

    public void twi_para_button_push(View view) {
        num_para_selected = 2;
        numParaButtonselected();
    }

    public void three_para_button_push(View view) {
        num_para_selected = 3;
        numParaButtonselected();
    }

    public void four_para_button_push(View view) {
        num_para_selected = 4;
        numParaButtonselected();
    }

    public void five_para_button_push(View view) {
        num_para_selected = 5;
        numParaButtonselected();
    }

    public void six_para_button_push(View view) {
        num_para_selected = 6;
        numParaButtonselected();
    }

    /**
     * Opens the favourites bottom sheet, coloured for the current palette with the same contrast
     * flags as the keypad. textView1 gets FrequencyDialogClickListener with mode 4 and textView2
     * gets mode 0. The sheet shows one of four animations in turn.
     */
    public void open_fav_bottom_dialog(View view) {
        playClickFeedback();
        Dialog customDialog = new Dialog(UCFrequency.this);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(R.layout.bottom_favourite_setup);
        //Initialize all componenets
        View linearLayout = customDialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView textView0 = customDialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView textView1 = customDialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView textView2 = customDialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView textView3 = customDialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View titleView0 = customDialog.findViewById(R.id.favourite_setup_view);
        //Set proper theme color
        textView1.setBackgroundTintList(themeColorStateLists[2]);
        // Both actions sit on the secondary colour; the title and its bar sit on the primary
        // colour.
        textView2.setBackgroundTintList(themeColorStateLists[2]);
        textView3.setBackgroundTintList(themeColorStateLists[1]);
        titleView0.setBackgroundTintList(themeColorStateLists[1]);
        // Light palette: the message turns black. The title follows flag 0 and the two actions
        // follow flag 1, each turning black only when its flag is set.
        if (checkNightDay == true) {
            int textColor = getResources().getColor(R.color.black);
            int textColor0 = getResources().getColor(R.color.black);
            textView0.setTextColor(textColor0);
            linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList checkTextColorList = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (themeColorFlags[0]) {
                textView3.setTextColor(checkTextColorList);
            }
            if (themeColorFlags[1]) {
                textView1.setTextColor(checkTextColorList);
                textView2.setTextColor(checkTextColorList);
            }
        } else {
            // Dark palette: a set flag gives white text and a cleared flag gives black, for both
            // the title and the two actions.
            int textColor = getResources().getColor(R.color.white);
            ColorStateList checkTextColorList = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList checkTextColorList0 = UnitColorUtils.getFrequencyColorList(this, R.color.white);
            if (themeColorFlags[0]) {
                textView3.setTextColor(checkTextColorList0);
            } else {
                textView3.setTextColor(checkTextColorList);
            }
            if (themeColorFlags[1]) {
                textView2.setTextColor(checkTextColorList0);
                textView1.setTextColor(checkTextColorList0);
            } else {
                textView2.setTextColor(checkTextColorList);
                textView1.setTextColor(checkTextColorList);
            }
        }
        textView1.setOnClickListener(new FrequencyDialogClickListener(UCFrequency.this, customDialog, 4));
        textView2.setOnClickListener(new FrequencyDialogClickListener(UCFrequency.this, customDialog, 0));

        //Set Animation
        LottieAnimationView lottieAnimationView = customDialog.findViewById(R.id.favourite_lottie_anim);
        // Advances the stored counter through 0, 1, 2, 3 and back to 0, so consecutive openings
        // show different animations. ScreenHelpers.putIntAndApply gets the new value under the same key.
        int theRandomNumberInAnime = mydatabs.getInt("favourite_setup_random_anim_st", 0);
        theRandomNumberInAnime = theRandomNumberInAnime + 1;
        if (theRandomNumberInAnime > 3) {
            theRandomNumberInAnime = 0;
        }
        int getFinalDecide = theRandomNumberInAnime;
        ScreenHelpers.putIntAndApply(mydatabs, "favourite_setup_random_anim_st", getFinalDecide);
        switch (getFinalDecide) {
            case 0:
                lottieAnimationView.setAnimation(R.raw.animation_lottie_1);
                break;
            case 1:
                lottieAnimationView.setAnimation(R.raw.animation_lottie_2);
                break;
            case 2:
                lottieAnimationView.setAnimation(R.raw.animation_lottie_3);
                break;
            case 3:
                lottieAnimationView.setAnimation(R.raw.animation_lottie_4);
                break;
        }

        // Shown through CalcHelpers.showDialogWindow at full width and wrapped height.
        // setDialogBackground then returns the window attributes that take the slide style.
        Dialog customDialog0 = customDialog;
        CalcHelpers.setDialogBackground(0,
                CalcHelpers.showDialogWindow(customDialog0, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT),
                customDialog0).windowAnimations = R.style.DialogAnimation;
        customDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Opens a bottom sheet with text, image and PDF share options. Each choice goes to
     * FrequencyDialogClickListener with mode 1, 2 or 3. Only the light palette recolours the
     * sheet; the dark palette keeps the layout's own colours.
     */
    public void share_text_image_pdf(View view) {
        playClickFeedback();
        Dialog customDialog = new Dialog(this);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(R.layout.bottom_share_sheet_layout);
        View mainLayout = customDialog.findViewById(R.id.share_main_layout);
        View textShareLayout = customDialog.findViewById(R.id.text_share_layout);
        View imageShareLayout = customDialog.findViewById(R.id.image_share_layout);
        View PDFShareLayout = customDialog.findViewById(R.id.pdf_share_layout);
        TextView use = customDialog.findViewById(R.id.choose_text);
        TextView use0 = customDialog.findViewById(R.id.text_share_text);
        TextView use1 = customDialog.findViewById(R.id.image_share_text);
        TextView use2 = customDialog.findViewById(R.id.pdf_share_text);
        ImageView useImage = customDialog.findViewById(R.id.text_share_image);
        ImageView useImage0 = customDialog.findViewById(R.id.image_share_image);
        ImageView useImage1 = customDialog.findViewById(R.id.pdf_share_image);
        if (checkNightDay) {
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            use.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            textShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            imageShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            PDFShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            use.setTextColor(getResources().getColor(R.color.black));
            use0.setTextColor(getResources().getColor(R.color.black));
            use1.setTextColor(getResources().getColor(R.color.black));
            use2.setTextColor(getResources().getColor(R.color.black));
            useImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            useImage0.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            ScreenHelpers.tintImage(getResources(), R.color.black, useImage1);
        }
        textShareLayout.setOnClickListener(new FrequencyDialogClickListener(this, customDialog, 1));
        imageShareLayout.setOnClickListener(new FrequencyDialogClickListener(this, customDialog, 2));
        PDFShareLayout.setOnClickListener(new FrequencyDialogClickListener(this, customDialog, 3));

        // The dialog is shown first and then sized to full width and wrapped height, before the
        // background, slide style and bottom gravity are applied.
        customDialog.show();
        customDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Dialog customDialog0 = customDialog;
        CalcHelpers.setDialogBackground(0, customDialog0.getWindow(),
                customDialog0).windowAnimations = R.style.DialogAnimation;
        customDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Units 7 to 16 are outside the cases numParaButtonselected handles. It plays feedback and
     * shows the table, then returns without changing the title, the highlight or the results.
     */
    public void forteen_para_button_push(View view) {
        num_para_selected = 14;
        numParaButtonselected();
    }

    public void fifteen_para_button_push(View view) {
        num_para_selected = 15;
        numParaButtonselected();
    }

    public void tevele_para_button_push(View view) {
        num_para_selected = 12;
        numParaButtonselected();
    }

    public void elevation_para_button_push(View view) {
        num_para_selected = 11;
        numParaButtonselected();
    }

    public void ten_para_button_push(View view) {
        num_para_selected = 10;
        numParaButtonselected();
    }

    public void nine_para_button_push(View view) {
        num_para_selected = 9;
        numParaButtonselected();
    }

    public void eight_para_button_push(View view) {
        num_para_selected = 8;
        numParaButtonselected();
    }

    public void seven_para_button_push(View view) {
        num_para_selected = 7;
        numParaButtonselected();
    }

    public void thirteen_para_button_push(View view) {
        num_para_selected = 13;
        numParaButtonselected();
    }

    public void sixteen_para_button_push(View view) {
        num_para_selected = 16;
        numParaButtonselected();
    }

    /**
     * Operators are inserted as display symbols. While one is present, convertValue returns NaN,
     * which the sixth result shows as NaN, until equal_button evaluates the expression.
     */
    public void dividebutton_push(View view) {
        appendToInput(getResources().getString(R.string.divideText));
        updateResults();
    }

    public void multiplybutton_push(View view) {
        appendToInput(getResources().getString(R.string.multiplyText));
        updateResults();
    }

    /**
     * A minus typed first makes the number negative and still converts; a minus anywhere else
     * counts as an operator.
     */
    public void minusbutton_push(View view) {
        appendToInput(getResources().getString(R.string.subtractText));
        updateResults();
    }

    public void plusbutton_push(View view) {
        appendToInput(getResources().getString(R.string.addText));
        updateResults();
    }

    /**
     * Hides the result table without changing the input; keyupdownbutton_push shows it again.
     */
    public void keyboarddownbutton_push(View view) {
        playClickFeedback();
        allNumberTabelLayout.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View view) {
        playClickFeedback();
        allNumberTabelLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the developer page address from resources with ACTION_VIEW, then finishes this screen.
     */
    public void opendevloperpagebutton_push(View view) {
        //Play Sound
        playClickFeedback();
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage)));
        startActivity(browserIntent);
        finish();
    }

    //Copy all results to the clipboard
    public void clipboard_button(View view) {
        // Copies a text summary of all six results: a header, one line per unit pairing the unit
        // button's text with its result, then the app name and link. A first result that is empty
        // or just 0 counts as nothing to copy and shows a toast instead.
        playClickFeedback();
        String outputFinal = "";
        int totalLength = zeroPara.length();
        if (totalLength < 1 || (totalLength == 1 && ActivityHelpers.containsText(zeroPara, "0"))) {
            Toast.makeText(UCFrequency.this, "Empty calculation", Toast.LENGTH_SHORT).show();
        } else {
            TextView[] textViews = {zeroPara, onePara, twoPara, threePara, fourPara, fivePara};
            Button[] buttons = {b_one, b_two, b_three, b_four, b_five, b_six};

            // Six passes build the body. Each wraps the running text in a builder from
            // StringBuilderHelper.create and hands it to UiHelper2.appendButtonText with " = " for
            // the unit label. The builder then goes to appendViewText with a newline for the
            // value, whose return becomes the new running text.
            for (int i = 0; i <= 5; i++) {
                StringBuilder resultBuilder = StringBuilderHelper.create(outputFinal);

                UiHelper2.appendButtonText(buttons[i], resultBuilder, " = ");

                outputFinal = UiHelper2.appendViewText(textViews[i], resultBuilder, "\n");
            }
            // The app name and the app link come from resources and are joined with a newline.
            String bonusMessage = UCFrequency.this.getResources().getString(R.string.appname) + "\n" +
                    UCFrequency.this.getResources().getString(R.string.applink);
            // TextJoiner.join places the fixed header before the body and a blank line after it;
            // the app name and link are appended after that.
            StringBuilder result = TextJoiner.join("Frequency unit conversion\n\n", outputFinal, "\n\n");
            result.append(bonusMessage);
            outputFinal = result.toString();

            // A plain text clip labelled text replaces the current primary clip, and a toast
            // confirms the copy.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", outputFinal);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(UCFrequency.this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the chosen unit's label in the title at the same font size and highlights its button
     * with the primary colour. It picks black or white button text by palette and flag 0, then
     * recalculates. Only units 1 to 6 are handled.
     */
    public final void numParaButtonselected() {
        playClickFeedback();
        //Get density of screen
        float densityScreen = UCFrequency.this.getResources().getDisplayMetrics().scaledDensity;
        // The result table is shown for every value, including those that return early below.
        allNumberTabelLayout.setVisibility(View.VISIBLE);
        //Show the selected unit and highlight its button
        if (num_para_selected == 1) {
            quntityText.setText(b_one.getText());
            // getTextSize is in pixels while setTextSize takes sp, so the size is divided by
            // scaledDensity: 48 px at 3.0 becomes 16 sp.
            quntityText.setTextSize(b_one.getTextSize() / densityScreen);
            // All six buttons are reset first, so only one stays highlighted.
            resetParaButtonColors();
            //Now set it as theme color
            b_one.setBackgroundResource(themeColorIds[1]);
            //Now make it's text color eigther black or white
            if (checkNightDay == true) {
                // Light palette: flag 0 set gives black text and cleared gives white. The dark
                // branch is the reverse, so a set flag always means the palette's usual text
                // colour.
                if (themeColorFlags[0] == true) {
                    b_one.setTextColor(getResources().getColor(R.color.black));
                } else {
                    b_one.setTextColor(getResources().getColor(R.color.white));
                }
            } else {
                if (themeColorFlags[0] == true) {
                    b_one.setTextColor(getResources().getColor(R.color.white));
                } else {
                    b_one.setTextColor(getResources().getColor(R.color.black));
                }
            }

        } else if (num_para_selected == 2) {
            // Units 2 to 6 repeat the same steps for their own button.
            quntityText.setText(b_two.getText());
            quntityText.setTextSize(b_two.getTextSize() / densityScreen);
            resetParaButtonColors();
            //Now set it as theme color
            b_two.setBackgroundResource(themeColorIds[1]);
            //Now make it's text color eigther black or white
            if (checkNightDay == true) {
                if (themeColorFlags[0] == true) {
                    b_two.setTextColor(getResources().getColor(R.color.black));
                } else {
                    b_two.setTextColor(getResources().getColor(R.color.white));
                }
            } else {
                if (themeColorFlags[0] == true) {
                    b_two.setTextColor(getResources().getColor(R.color.white));
                } else {
                    b_two.setTextColor(getResources().getColor(R.color.black));
                }
            }
        } else if (num_para_selected == 3) {
            quntityText.setText(b_three.getText());
            quntityText.setTextSize(b_three.getTextSize() / densityScreen);
            resetParaButtonColors();
            //Now set it as theme color
            b_three.setBackgroundResource(themeColorIds[1]);
            //Now make it's text color eigther black or white
            if (checkNightDay == true) {
                if (themeColorFlags[0] == true) {
                    b_three.setTextColor(getResources().getColor(R.color.black));
                } else {
                    b_three.setTextColor(getResources().getColor(R.color.white));
                }
            } else {
                if (themeColorFlags[0] == true) {
                    b_three.setTextColor(getResources().getColor(R.color.white));
                } else {
                    b_three.setTextColor(getResources().getColor(R.color.black));
                }
            }
        } else if (num_para_selected == 4) {
            quntityText.setText(b_four.getText());
            quntityText.setTextSize(b_four.getTextSize() / densityScreen);
            resetParaButtonColors();
            //Now set it as theme color
            b_four.setBackgroundResource(themeColorIds[1]);
            //Now make it's text color eigther black or white
            if (checkNightDay == true) {
                if (themeColorFlags[0] == true) {
                    b_four.setTextColor(getResources().getColor(R.color.black));
                } else {
                    b_four.setTextColor(getResources().getColor(R.color.white));
                }
            } else {
                if (themeColorFlags[0] == true) {
                    b_four.setTextColor(getResources().getColor(R.color.white));
                } else {
                    b_four.setTextColor(getResources().getColor(R.color.black));
                }
            }
        } else if (num_para_selected == 5) {
            quntityText.setText(b_five.getText());
            quntityText.setTextSize(b_five.getTextSize() / densityScreen);
            resetParaButtonColors();
            //Now set it as theme color
            b_five.setBackgroundResource(themeColorIds[1]);
            //Now make it's text color eigther black or white
            if (checkNightDay == true) {
                if (themeColorFlags[0] == true) {
                    b_five.setTextColor(getResources().getColor(R.color.black));
                } else {
                    b_five.setTextColor(getResources().getColor(R.color.white));
                }
            } else {
                if (themeColorFlags[0] == true) {
                    b_five.setTextColor(getResources().getColor(R.color.white));
                } else {
                    b_five.setTextColor(getResources().getColor(R.color.black));
                }
            }
        } else if (num_para_selected == 6) {
            quntityText.setText(b_six.getText());
            quntityText.setTextSize(b_six.getTextSize() / densityScreen);
            resetParaButtonColors();
            //Now set it as theme color
            b_six.setBackgroundResource(themeColorIds[1]);
            //Now make it's text color eigther black or white
            if (checkNightDay == true) {
                if (themeColorFlags[0] == true) {
                    b_six.setTextColor(getResources().getColor(R.color.black));
                } else {
                    b_six.setTextColor(getResources().getColor(R.color.white));
                }
            } else {
                if (themeColorFlags[0] == true) {
                    b_six.setTextColor(getResources().getColor(R.color.white));
                } else {
                    b_six.setTextColor(getResources().getColor(R.color.black));
                }
            }
        } else {
            return;
        }
        // Reached only for units 1 to 6.
        updateResults();
    }


    /**
     * Shrinks each result's font by text length: up to 14 characters is 20 sp, 15 to 18 is 16 sp,
     * and 19 or more is 12 sp. These thresholds are two lower than those equal_button uses for the
     * input field. For example, 1.0E-9, with 6 characters, stays at 20 sp.
     */
    public final void adjustResultTextSizes() {
        if (zeroPara.getText().length() <= 14) {
            zeroPara.setTextSize(20);
        } else if (zeroPara.getText().length() >= 15 && zeroPara.getText().length() <= 18) {
            zeroPara.setTextSize(16);
        } else if (zeroPara.getText().length() >= 19) {
            zeroPara.setTextSize(12);
        }

        if (onePara.getText().length() <= 14) {
            onePara.setTextSize(20);
        } else if (onePara.getText().length() >= 15 && onePara.getText().length() <= 18) {
            onePara.setTextSize(16);
        } else if (onePara.getText().length() >= 19) {
            onePara.setTextSize(12);
        }

        if (twoPara.getText().length() <= 14) {
            twoPara.setTextSize(20);
        } else if (twoPara.getText().length() >= 15 && twoPara.getText().length() <= 18) {
            twoPara.setTextSize(16);
        } else if (twoPara.getText().length() >= 19) {
            twoPara.setTextSize(12);
        }

        if (threePara.getText().length() <= 14) {
            threePara.setTextSize(20);
        } else if (threePara.getText().length() >= 15 && threePara.getText().length() <= 18) {
            threePara.setTextSize(16);
        } else if (threePara.getText().length() >= 19) {
            threePara.setTextSize(12);
        }

        if (fourPara.getText().length() <= 14) {
            fourPara.setTextSize(20);
        } else if (fourPara.getText().length() >= 15 && fourPara.getText().length() <= 18) {
            fourPara.setTextSize(16);
        } else if (fourPara.getText().length() >= 19) {
            fourPara.setTextSize(12);
        }

        if (fivePara.getText().length() <= 14) {
            fivePara.setTextSize(20);
        } else if (fivePara.getText().length() >= 15 && fivePara.getText().length() <= 18) {
            fivePara.setTextSize(16);
        } else if (fivePara.getText().length() >= 19) {
            fivePara.setTextSize(12);
        }
    }

    //make all button to empty
    public final void resetParaButtonColors() {
        // Gives all six unit buttons the palette's usual text colour, and the same plain
        // background drawable in both palettes.
        if (checkNightDay == true) {
            b_one.setTextColor(getResources().getColor(R.color.black));
            b_two.setTextColor(getResources().getColor(R.color.black));
            b_three.setTextColor(getResources().getColor(R.color.black));
            b_four.setTextColor(getResources().getColor(R.color.black));
            b_five.setTextColor(getResources().getColor(R.color.black));
            b_six.setTextColor(getResources().getColor(R.color.black));
        } else {
            b_one.setTextColor(getResources().getColor(R.color.white));
            b_two.setTextColor(getResources().getColor(R.color.white));
            b_three.setTextColor(getResources().getColor(R.color.white));
            b_four.setTextColor(getResources().getColor(R.color.white));
            b_five.setTextColor(getResources().getColor(R.color.white));
            b_six.setTextColor(getResources().getColor(R.color.white));
        }
        // The same empty_button_night drawable is used on the light palette too.
        b_one.setBackgroundResource(R.drawable.empty_button_night);
        b_two.setBackgroundResource(R.drawable.empty_button_night);
        b_three.setBackgroundResource(R.drawable.empty_button_night);
        b_four.setBackgroundResource(R.drawable.empty_button_night);
        b_five.setBackgroundResource(R.drawable.empty_button_night);
        b_six.setBackgroundResource(R.drawable.empty_button_night);
    }

    // Used to request storage permissions dynamically
    public final void requestStoragePermission() {

        // Check if storage permissions are granted
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            // Only Android 9 and lower ask for the write permission at run time, using request
            // code 100. On newer versions, or once the permission is granted, the flag is set to
            // true at once.
            requestPermissons = false;
            String[] perArray = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, perArray, 100);
        } else {
            requestPermissons = true;
        }
    }

    /**
     * Sets the flag from the first grant result only. requestCode is not checked, and a cancelled
     * request yields empty arrays and false.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If request is cancelled, the result arrays are empty
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Permission granted
            requestPermissons = true;
        } else {
            // Permission denied
            requestPermissons = false;
        }
    }

    /**
     * Shows the ad break sheet and then the interstitial on top of it, and returns true. When no
     * interstitial is loaded it returns false at once, and the caller navigates normally.
     */
    public final boolean showAdBreakDialog() {
        if (mInterstitialAd == null) {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }

        // Configures the shared customDialog created in onCreate. requestWindowFeature has to come
        // before setContentView.
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(R.layout.bottom_ad_break);
        // The sheet cannot be dismissed with back or an outside tap.
        customDialog.setCancelable(false);
        // Make ad break propper thenme contained
        if (checkNightDay == true) {
            // Only the light palette recolours the wait text and the background.
            TextView textViewWaitStinc = customDialog.findViewById(R.id.ad_break_wait_text);
            LinearLayout linearLayout0 = customDialog.findViewById(R.id.ad_break_linear_layout);
            // Set proper text color
            textViewWaitStinc.setTextColor(getResources().getColor(R.color.black));
            //Set prper bakcground color
            textViewWaitStinc.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            linearLayout0.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
        }
        // Rotate through the ad break animations
        LottieAnimationView lottieAnimationView = customDialog.findViewById(R.id.ad_break_lottie_anim);
        // Advances a stored counter through 0, 1, 2, 3 and back to 0; a stored 3 gives 4, which
        // wraps to 0. ScreenHelpers.putIntAndApply gets the new value under the same key.
        int theRandomNumberInAnime = mydatabs.getInt("ad_break_random_anim_st", 0);
        theRandomNumberInAnime = theRandomNumberInAnime + 1;
        if (theRandomNumberInAnime > 3) {
            theRandomNumberInAnime = 0;
        }
        int getFinalDecide = theRandomNumberInAnime;
        ScreenHelpers.putIntAndApply(mydatabs, "ad_break_random_anim_st", getFinalDecide);
        switch (getFinalDecide) {
            case 0:
                lottieAnimationView.setAnimation(R.raw.animation_lottie_1);
                break;
            case 1:
                lottieAnimationView.setAnimation(R.raw.animation_lottie_2);
                break;
            case 2:
                lottieAnimationView.setAnimation(R.raw.animation_lottie_3);
                break;
            case 3:
                lottieAnimationView.setAnimation(R.raw.animation_lottie_4);
                break;
        }
        // The sheet is shown, sized to full width, given its background through
        // TextJoiner.setWindowBackground, its slide style and bottom gravity. The interstitial is
        // then shown over it.
        customDialog.show();
        customDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextJoiner.setWindowBackground(0, customDialog.getWindow());
        customDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        customDialog.getWindow().setGravity(Gravity.BOTTOM);
        mInterstitialAd.show(this);
        return true;
    }

    //Play click sound and vibration

    public final void playClickFeedback() {
        // A new MediaPlayer is created for each press and handed to MassShareImageTask after 200 ms.
        if (buttonsound) {
            // MediaPlayer.create returns a prepared player for the click sound.
            MediaPlayer selectionSound = MediaPlayer.create(this, R.raw.button_click_sound);
            if (selectionSound.isPlaying()) {
                selectionSound.stop();
                selectionSound.release();
                selectionSound = MediaPlayer.create(this, R.raw.button_click_sound);
            }

            // Playback starts at once. The player then goes to MassShareImageTask with code 15 on
            // the main looper after 200 ms.
            selectionSound.start();

            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new MassShareImageTask(this, selectionSound, 15), 200);
        }
        // FLAG_IGNORE_GLOBAL_SETTING requests the haptic pulse even when the system's touch
        // feedback setting is off.
        if (buttonvibraition) {
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    /**
     * Builds today's date as text in the style stored under date_format_selected_st, default 3. An
     * unknown style gives an empty string.
     */
    public final String formatCurrentDate() {
        int selectedDateFormat = mydatabs.getInt("date_format_selected_st", 3);
        String outputDate = "";
        // Arrays for month names and the default date
        String[] months = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun",
                "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        // Holds day, month and year. The months array starts with a placeholder, so the 1-based
        // month indexes it directly.
        int[] today = new int[3];

        // Calendar.getInstance uses the default time zone and locale.
        Calendar calendar = Calendar.getInstance();
        today[0] = calendar.get(Calendar.DAY_OF_MONTH); // Day
        today[1] = calendar.get(Calendar.MONTH) + 1;    // Month (0-indexed, so add 1)
        today[2] = calendar.get(Calendar.YEAR);         // Year

        switch (selectedDateFormat) {
            // Style 1: month name, then the day padded to two digits, then the year, separated by
            // spaces; day 5 prints as 05.
            case 1:
                outputDate = months[today[1]] + (today[0] < 10 ? " 0" : " ") + today[0] + " " + today[2];
                break;

            // Style 7: year, month and day joined with dashes, with the month and day padded to
            // two digits.
            case 7:
                outputDate = today[2] + (today[1] < 10 ? "-0" : "-") + today[1] + (today[0] < 10 ? "-0" : "-") + today[0];
                break;

            // Style 6: day, month and year joined with dashes. The day and month are padded, and
            // the year follows a plain dash.
            case 6:
                outputDate = (today[0] < 10 ? "0" : "") + today[0] + (today[1] < 10 ? "-0" : "-") + today[1] + "-" + today[2];
                break;

            // Style 4: month/day/year with slashes, month and day padded to two digits.
            case 4:
                outputDate = (today[1] < 10 ? "0" : "") + today[1] + (today[0] < 10 ? "/0" : "/") + today[0] + "/" + today[2];
                break;

            // Style 3, the default: day/month/year with slashes, day and month padded to two
            // digits, so day 7 prints as 07.
            case 3:
                outputDate = (today[0] < 10 ? "0" : "") + today[0] + (today[1] < 10 ? "/0" : "/") + today[1] + "/" + today[2];
                break;

            // Style 5: day.month.year with dots, day and month padded to two digits.
            case 5:
                outputDate = (today[0] < 10 ? "0" : "") + today[0] + (today[1] < 10 ? ".0" : ".") + today[1] + "." + today[2];
                break;

            // Style 0: padded day, month name and year separated by spaces.
            case 0:
                outputDate = (today[0] < 10 ? "0" : "") + today[0] + " " + months[today[1]] + " " + today[2];
                break;

            // Style 2: month name, space, padded day, then a comma with no space before the year.
            case 2:
                outputDate = months[today[1]] + (today[0] < 10 ? " 0" : " ") + today[0] + "," + today[2];
                break;

            default:
                break;
        }

        // Format current date into "dd/MM/yyyy"
        String currentDate = today[0] + "/" + today[1] + "/" + today[2];
        // The unpadded day/month/year string still parses with the dd/MM/yyyy pattern, because
        // SimpleDateFormat accepts fewer digits for a numeric field when parsing.
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long milliseconds = inputDateFormat.parse(currentDate).getTime();
            DateTime dt = new DateTime(milliseconds);
            dt.getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Returns the text built by the switch, or an empty string for an unknown style.
        return outputDate;
    }

}
