/*
 * Drives a tax calculator screen: a custom keypad edits an amount field and a tax-rate field, and
 * updateResult derives the tax and final amounts, rounded to two decimals and digit-grouped.
 * onCreate inflates the layout, reads settings from the userdata preferences and calls applyTheme.
 * Unless the purchase flag is set, it also starts banner and interstitial loads that loadBannerAd
 * and loadInterstitialAd can retry. Key handlers go through insertText or backspacebutton_push,
 * which pick the field from focus and activeField and regroup the amount via formatEnterText and
 * groupDigits. Public fields hold state shared with the listener and callback objects handed this
 * activity.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import app.listeners.ViewUtils;
import app.listeners.BackPressCallback;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.listeners.NoOpCallback;
import app.listeners.LayoutImageShareTask;
import com.google.android.gms.internal.ads.ScreenHelpers;
import util.TextJoiner;
import text.StringHelper;
import expression.ExpressionEvaluator;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import app.base.BaseActivity;
import app.base.ClickDispatcher;

import app.listeners.ActivityHelpers;
import app.listeners.CalcHelpers;
import app.listeners.FinaTaxAdCallback;
import app.listeners.FinaTaxBannerTask;
import app.listeners.FinaTaxTouchListener;
import app.listeners.TaxShareClickListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.joda.time.DateTime;

/**
 * Keypad handlers below take the pressed View but do not read it. Digit and operator keys reach
 * playClickFeedback through insertText, but an operator key pressed while the amount field lacks
 * focus returns before that call, so it gives no sound or vibration.
 */
public class Fina_tax extends BaseActivity {

    /**
     * Number identifying this screen, read from activity_number_selected_st; onCreate fills the
     * star icon when either favourite slot holds the same number.
     */
    public int activityNumber = 0;
    /**
     * Screen number saved in favourite slot 1 under 1_favourite_button_st; onCreate compares it
     * with activityNumber and reads slot 2 into a local for the same test.
     */
    public int favouriteButton1 = 0;
    /**
     * Amount field. It can hold an expression with operators until equal_button evaluates it, and
     * insertText and backspacebutton_push regroup its digits after each edit they make.
     */
    public EditText enterText;
    /**
     * Tax-rate field, fed by the same keypad but limited to digits, dot and double zero, because
     * the operator keys check for amount focus. insertText and backspacebutton_push save its text
     * under oldtaxrate_st, and onCreate restores it.
     */
    public EditText taxRateEdit;
    /**
     * taxAmountCalText and finalAmountCalText receive the results written by updateResult, and
     * clipboard_button copies the final one; the other four views here are only recoloured by
     * applyTheme.
     */
    public TextView taxAmountCalText, finalAmountCalText, netAmountText, taxRateLabel,taxAmountText,finalAmountText;
    /**
     * Table row around enterText; adjustEnterTextHeight resizes it together with the field,
     * keeping the row 5 dp taller.
     */
    public TableRow enterTextRow;
    /**
     * Keypad table. equal_button and keyboarddownbutton_push hide it with GONE,
     * keyupdownbutton_push shows it, and the banner padding code gives it new layout params with
     * weight 1.15 and 5 dp side and bottom margins.
     */
    public TableLayout keyboardTable;
    public RelativeLayout mainLayout;
    /**
     * Preferences file userdata; onCreate and back_button reassign it to the same file. Settings,
     * the saved rate, the banner height and the animation counters are read and written through
     * it.
     */
    public SharedPreferences prefs;

    /**
     * Container that onCreate passes, together with the new AdView, to
     * CalcHelpers.addContainerView.
     */
    public FrameLayout bannerContainer;

    public AdView adView;
    /**
     * Banner height in pixels from the adaptive size computed in onCreate; it stays 0 for users
     * with the purchase flag, since that code is skipped for them.
     */
    public float bannerHeight = 0.0f;
    /**
     * Height currently applied as top padding of mainLayout. onCreate restores it from
     * banner_height_st, or sets 0 with the purchase flag, and applyBannerPadding acts only when it
     * differs from bannerHeight.
     */
    public float appliedBannerHeight = 0.0f;
    /**
     * While true, loadBannerAd starts no new load.
     */
    public boolean bannerLoaded = false;
    /**
     * Loads started by loadBannerAd. A load starts only while the count is 15 or less beforehand,
     * so there are at most 16 retries; the first load in onCreate is not counted.
     */
    public int bannerRetryCount = 0;
    /**
     * While true, loadInterstitialAd starts no new load.
     */
    public boolean interstitialLoading = false;

    /**
     * Wait sheet shown with the interstitial. onCreate creates a bare dialog here, and showAdBreak
     * replaces it with a newly built one each time it has an ad to show.
     */
    public Dialog adBreakDialog;

    /**
     * Separator that groupDigits inserts between digit groups, taken from the comma string
     * resource. The loops there step 3 or 4 positions per inserted separator, which keeps the
     * groups aligned only for a one-character separator.
     */
    public String commaSeparator = "";
    /**
     * Read from buttonsound_st and buttonvibration_st in onCreate; playClickFeedback checks both
     * on each press.
     */
    public boolean buttonSoundEnabled = false;
    public boolean vibrationEnabled = false;
    /**
     * Digit grouping style: 1 gives groups of three (1,234,567), and any other value gives the
     * last three digits then pairs (12,34,567). onCreate replaces this default 2 with
     * numberformat_st, whose own default is 1.
     */
    public int numberFormat = 2;
    /**
     * When false, formatEnterText and groupDigitsInString leave digits ungrouped; read from
     * commaallow_st.
     */
    public boolean commaEnabled = true;
    /**
     * Read from dayornight_st. When true the screen takes the white theme colours, black text and
     * dark system-bar icons; when false it takes the black theme colours and keeps the layout's
     * text colours.
     */
    public boolean darkMode = true;
    /**
     * Field the keypad edits: 0 for the amount, 1 for the rate. insertText and
     * backspacebutton_push update it from focus and keep the previous value when neither field is
     * focused.
     */
    public int activeField = 0;//enter text

    /**
     * Set by requestStoragePermission and onRequestPermissionsResult; it becomes true on API 29
     * and above without asking.
     */
    public boolean storagePermissionGranted = false;

    /**
     * Request code passed with the storage permission request.
     */
    private static final int STORAGE_PERMISSION_REQUEST_CODE = 100;


    /**
     * Theme index from theme_color_store_st, default 2; applyTheme maps 0 to 59 onto pairs of
     * colour resources. Other values match no case and leave slots 1 and 2 as they were.
     */
    public int themeColor = 0;
    /**
     * themeColorStates slot 1 holds the primary theme colour and slot 2 the secondary one. Slot 0
     * holds the neutral key colour, which is set only when darkMode is true. themeFlags[0] goes
     * with slot 1 and themeFlags[1] with slot 2. Both flags start true and applyTheme clears them
     * for particular colour and mode pairs. Every element drawn on an accent colour picks its text
     * colour from the matching flag.
     */
    public final ColorStateList[] themeColorStates = new ColorStateList[3];
    /**
     * Plain colour ints for slots 1 and 2, filled by applyTheme from the same resources as
     * themeColorStates.
     */
    public final int[] themeColors = new int[3];
    /**
     * applyTheme only ever sets these to false, so after its single call in onCreate they describe
     * one theme and mode for the life of the activity.
     */
    public final boolean[] themeFlags = {true,true};

    /**
     * Zero offset added to array indexes and listener codes throughout, so BASE_INDEX + 2 is
     * simply 2.
     */
    public static final int BASE_INDEX = 0;

    /**
     * Duration in milliseconds of each scaleView animation; applyTheme reloads it from
     * scale_animation_speed_st, default 50.
     */
    public int scaleAnimationSpeed = 50;
    /**
     * Scale factor for pressed views; applyTheme overwrites this 0.85 with scale_down_value_st,
     * whose default is 0.9.
     */
    public float pressedScale = 0.85f;

    /**
     * Scales v about its centre from full size to the given factors over
     * activity.scaleAnimationSpeed milliseconds; with 0.9 a 100 px wide key ends 90 px wide.
     */
    public static void scaleView(Fina_tax activity, View v, float scaleX, float scaleY) {
        Animation anim = v.getAnimation();

        // A running animation is cancelled first so the new one replaces it instead of competing
        // for the same view.
        if (anim != null && !anim.hasEnded()) {
            anim.cancel();
        }

        // Pivot points for scaling
        float pivotX = v.getWidth() / 2f;
        // Pivots come from the current size, so a view not yet laid out, with width and height 0,
        // scales towards its top-left corner.
        float pivotY = v.getHeight() / 2f;

        // Every animation starts at scale 1, so a later call with 1f and 1f snaps straight back to
        // full size instead of growing from the pressed size.
        anim = new ScaleAnimation(
                1f, scaleX,  // Start and end values for the X axis scaling
                1f, scaleY,  // Start and end values for the Y axis scaling
                Animation.ABSOLUTE, pivotX,  // Pivot point of X scaling
                Animation.ABSOLUTE, pivotY   // Pivot point of Y scaling
        );

        anim.setDuration(activity.scaleAnimationSpeed); // Duration of animation
        anim.setFillAfter(true); // Keep the scale after animation
        v.startAnimation(anim);
    }

    /**
     * Interstitial loads started by loadInterstitialAd; loads start while it is 20 or less
     * beforehand, so up to 21.
     */
    public int interstitialLoadAttempts = 0;

    /**
     * Loaded interstitial; showAdBreak shows the wait sheet and the ad only while this is
     * non-null.
     */
    public InterstitialAd interstitialAd;

    /**
     * Requests another interstitial only while mainLayout is on screen, the retry cap is not
     * reached and no load is in progress. The result goes to a FinaTaxAdCallback built with code
     * 1, where the first load in onCreate uses code 0.
     */
    public static void loadInterstitialAd(Fina_tax activity) {
        // isShown is false once the layout is no longer visible, so a retry arriving after the
        // screen is hidden starts nothing.
        if (activity.mainLayout.isShown()) {
            int retryCount = activity.interstitialLoadAttempts;
            if (retryCount <= 20 && !activity.interstitialLoading) {
                activity.interstitialLoadAttempts = retryCount + 1;
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(adRequestBuilder);
                InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitialid), adRequest, new FinaTaxAdCallback(activity, 1));
            }
        }
    }

    /**
     * Applies bannerHeight as top padding of mainLayout so content sits below the banner, gives
     * the keypad fresh layout params and saves the height for the next onCreate. Nothing happens
     * when the applied height already matches.
     */
    public static void applyBannerPadding(Fina_tax activity) {
        float applied = activity.appliedBannerHeight;
        float height = activity.bannerHeight;
        if (applied != height) {
            activity.appliedBannerHeight = height;
            // Padding is the float rounded to whole pixels: 150.5 gives 151.
            activity.mainLayout.setPadding(0, Math.round(height), 0, 0);
            TableLayout.LayoutParams allbuttonlayoutParam = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            allbuttonlayoutParam.weight = 1.15f;
            // 5 dp in pixels, truncated by the cast: at density 2.75 it is 13.75, so 13 px.
            int marginpx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, activity.getResources().getDisplayMetrics());
            allbuttonlayoutParam.setMargins(marginpx,0,marginpx,marginpx);
            activity.keyboardTable.setLayoutParams(allbuttonlayoutParam);
            // Saved so the next onCreate can reserve the same space before any banner loads.
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putFloat("banner_height_st", activity.appliedBannerHeight);
            editor.apply();
        }
    }

    /**
     * Retries the banner while mainLayout is on screen, within 16 counted attempts and before
     * bannerLoaded is set. A FinaTaxBannerTask with code 1 becomes the listener, where the first
     * load in onCreate uses code 0.
     */
    public static void loadBannerAd(Fina_tax activity) {
        if (activity.mainLayout.isShown()) {
            int retryCount = activity.bannerRetryCount;
            if (retryCount <= 15 && !activity.bannerLoaded) {
                activity.bannerRetryCount = retryCount + 1;
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(adRequestBuilder);
                activity.adView.setVisibility(View.INVISIBLE);
                activity.adView.loadAd(adRequest);
                activity.adView.setAdListener(new FinaTaxBannerTask(activity, 1));
            }
        }
    }

    /**
     * Builds the screen in order: layout, ads for users without the purchase flag, views, saved
     * settings, theme, field listeners, the tip sheet and the back-press callback. Views must be
     * found after setContentView, and applyTheme must run after darkMode and themeColor are read,
     * because it branches on both.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fina_tax);

        // The system keyboard stays hidden at start; with setShowSoftInputOnFocus(false) below,
        // the fields take their input from the keypad buttons rather than the system keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mainLayout = findViewById(R.id.mainlayout);
        bannerContainer = findViewById(R.id.bannerContianer);

        prefs = getSharedPreferences("userdata" , MODE_PRIVATE);

        // Ads are set up only when alreadypurchased_st is false.
        if(!prefs.getBoolean("alreadypurchased_st",false)) {

            // Starts the Mobile Ads SDK, with a NoOpCallback as its completion listener, before
            // any load is made.
            MobileAds.initialize(this, new NoOpCallback(26));

            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.banneradsid));

            // CalcHelpers.addContainerView receives the container and the AdView and returns the
            // builder used for the first banner request.
            AdRequest.Builder adRequestBuilder = CalcHelpers.addContainerView(bannerContainer, adView);
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            DisplayMetrics outMetrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            int widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // Adaptive banner width in dp is the screen width in pixels over density: 1080 px at
            // 2.625 gives 411 dp after the cast.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (widthPixels / density));
            adView.setAdSize(adSize);
            // Pixel height of that banner size, later compared with appliedBannerHeight by
            // applyBannerPadding.
            bannerHeight = adSize.getHeightInPixels(this);
            // The banner stays invisible while it loads, and loadBannerAd hides it again before
            // each retry.
            adView.setVisibility(View.INVISIBLE);
            adView.loadAd(adRequest);

            adView.setAdListener(new FinaTaxBannerTask(Fina_tax.this,0));


            // A separate no_adv_enabled_st flag, read through a fresh handle to the same file,
            // also suppresses the first interstitial load.
            if (!getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false)) {
                AdRequest.Builder adRequestBuilder1 = new AdRequest.Builder();
                AdRequest adRequest1 = new AdRequest(adRequestBuilder1);
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), adRequest1, new FinaTaxAdCallback(Fina_tax.this,0));
            }

        }

        // Bare dialog so adBreakDialog is non-null before showAdBreak first rebuilds it.
        adBreakDialog = new Dialog(this);
        // Separator for groupDigits; it must be loaded before the first formatEnterText call.
        commaSeparator = getResources().getString(R.string.comma);




        netAmountText = findViewById(R.id.netamount_text);
        taxRateLabel = findViewById(R.id.tax_rate_text);

        taxAmountText = findViewById(R.id.tax_amount_text);
        finalAmountText = findViewById(R.id.final_amount_text);
        taxAmountCalText = findViewById(R.id.tax_amount_cal_text);
        finalAmountCalText = findViewById(R.id.final_amount_cal_text);
        taxRateEdit = findViewById(R.id.tax_rate_enter_text);
        enterTextRow = findViewById(R.id.tbr_entertexet);
        enterText = findViewById(R.id.enterText);

        keyboardTable = findViewById(R.id.all_number_button);
        LinearLayout allbuttonlayout = findViewById(R.id.allbuttonlayout);


        // With the soft keyboard suppressed on focus, both fields still keep a cursor and
        // selection that the keypad handlers read.
        enterText.setShowSoftInputOnFocus(false);

        taxRateEdit.setShowSoftInputOnFocus(false);

        // The keypad starts visible with the amount field focused, so the first key press edits
        // the amount.
        keyboardTable.setVisibility(View.VISIBLE);

        enterText.requestFocus();

        prefs = getSharedPreferences("userdata" , MODE_PRIVATE);
        activityNumber = prefs.getInt("activity_number_selected_st",0);

        favouriteButton1 = prefs.getInt("1_favourite_button_st",233);

        int favouriteButton2 = prefs.getInt("2_favourite_button_st",198);

        // Either favourite slot matching this screen fills the star on top bar button 2; otherwise
        // the layout's icon stays.
        if (favouriteButton1 == activityNumber) {
            ImageView fav_button = findViewById(R.id.top_bar_button_2);
            fav_button.setImageResource(R.drawable.star_fill);

        } else if (favouriteButton2 == activityNumber) {
            ImageView fav_button = findViewById(R.id.top_bar_button_2);
            fav_button.setImageResource(R.drawable.star_fill);
        }

        // With the purchase flag no padding is reserved. Otherwise a banner height saved by an
        // earlier run is applied at once, with the same keypad params applyBannerPadding uses, so
        // the layout has its final shape before the banner loads.
        if(prefs.getBoolean("alreadypurchased_st",false)) {
            appliedBannerHeight = 0;
        } else if(!prefs.getBoolean("alreadypurchased_st",false)) {
            appliedBannerHeight = prefs.getFloat("banner_height_st",0.0f);
            if(appliedBannerHeight != 0.0f) {
                mainLayout.setPadding(0, Math.round(appliedBannerHeight), 0, 0);
                TableLayout.LayoutParams allbuttonlayoutParam = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                allbuttonlayoutParam.weight = 1.15f;
                int marginpx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, getResources().getDisplayMetrics());
                allbuttonlayoutParam.setMargins(marginpx,0,marginpx,marginpx);
                // Because these match what applyBannerPadding would set, that method finds nothing
                // to change when the new banner has the saved height.
                keyboardTable.setLayoutParams(allbuttonlayoutParam);
            }
        }

        // Defaults used when a key is absent: grouping on, numberFormat 1 (groups of three),
        // darkMode false and theme 2.
        commaEnabled = prefs.getBoolean("commaallow_st" , true);
        numberFormat = prefs.getInt("numberformat_st",1);
        darkMode = prefs.getBoolean("dayornight_st",false);
        themeColor = prefs.getInt("theme_color_store_st",2);

        // Must follow the reads above, since applyTheme branches on darkMode and themeColor.
        applyTheme();

        buttonSoundEnabled = prefs.getBoolean("buttonsound_st",true);
        vibrationEnabled = prefs.getBoolean("buttonvibration_st",false);

        // Restores the last rate saved by insertText or backspacebutton_push; an absent key gives
        // an empty field.
        String val = prefs.getString("oldtaxrate_st","");
        taxRateEdit.setText(val);

        int useNumber = prefs.getInt("totalappuse_st",1);
        boolean reviewDone = prefs.getBoolean("reviewdone_st",false);
        if(!prefs.getBoolean("alreadypurchased_st",false)) {
            int updateproModel = prefs.getInt("upgpro_st", 2);
        }

        // Each view group gets a FinaTaxTouchListener with its own code: 3 for the amount field, 4
        // for the rate field, and 0 to 2 in applyTheme for the keys, keyboard image and top bar.
        enterText.setOnTouchListener(new FinaTaxTouchListener(this, 3));
        taxRateEdit.setOnTouchListener(new FinaTaxTouchListener(this, 4));

        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The count is held in a one-element array so that the ClickDispatcher given it, together
        // with the editor, can change the value through the shared array.
        int[] count = {prefs.getInt("bottom_tip_0_count_st", 0)};

        // The tip sheet appears while bottom_tip_0_count_st is 0 or 1, and an absent key counts as
        // 0.
        if (count[0] <= 1) {
            final Dialog bottomTipDialog = new Dialog(this);
            bottomTipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            bottomTipDialog.setContentView(R.layout.bottom_welcome);
            final ScrollView scrollView = bottomTipDialog.findViewById(R.id.bottom_welcome_scroll_view);
            final TextView bottomWelcomeText = bottomTipDialog.findViewById(R.id.bottom_welcome_text_0);
            final TextView bottomWelcomeText1 = bottomTipDialog.findViewById(R.id.bottom_welcome_text_1);
            final TextView bottomWelcomeText2 = bottomTipDialog.findViewById(R.id.bottom_welcome_text_2);
            final TextView bottomWelcomeText3 = bottomTipDialog.findViewById(R.id.bottom_welcome_text_3);
            final TextView bottomWelcomeText8 = bottomTipDialog.findViewById(R.id.bottom_welcome_tip_text);
            final TextView bottomWelcomeText9 = bottomTipDialog.findViewById(R.id.bottom_welcome_text_button_0);
            bottomWelcomeText9.setText(getResources().getString(R.string.tip_text_31));
            final TextView bottomWelcomeText10 = bottomTipDialog.findViewById(R.id.bottom_welcome_title_text);//tip text
            bottomTipDialog.findViewById(R.id.bottom_welcome_tip_text_top).setVisibility(View.GONE);
            final ImageView bottomWelcomeImage0 = bottomTipDialog.findViewById(R.id.bottom_welcome_image_0);
            final ImageView bottomWelcomeImage1 = bottomTipDialog.findViewById(R.id.bottom_welcome_image_1);
            final ImageView bottomWelcomeImage2 = bottomTipDialog.findViewById(R.id.bottom_welcome_image_2);
            final ImageView bottomWelcomeImage3 = bottomTipDialog.findViewById(R.id.bottom_welcome_image_3);
            LinearLayout bottomWelcomeLinearLayout = bottomTipDialog.findViewById(R.id.bottom_welcome_linear_layout);
            // The dismiss button takes the primary theme colour, and the five dot views below take
            // the secondary one.
            bottomWelcomeText9.setBackgroundTintList(themeColorStates[BASE_INDEX + 1]);

            View[] tipCircularView = {bottomTipDialog.findViewById(R.id.welcome_view_0),bottomTipDialog.findViewById(R.id.welcome_view_1),bottomTipDialog.findViewById(R.id.welcome_view_2),bottomTipDialog.findViewById(R.id.welcome_view_3),bottomTipDialog.findViewById(R.id.welcome_view_4)};
            for (int i = BASE_INDEX; i < BASE_INDEX + 5; i++) {
                tipCircularView[i].setBackgroundTintList(themeColorStates[BASE_INDEX + 2]);
            }

            // In dark mode the sheet turns light with black text, and the button's text turns
            // black only when themeFlags[0] is true for the primary colour.
            if (darkMode) {
                ColorStateList colorStateBlack = ActivityHelpers.taxColorStates(Fina_tax.this, R.color.black);
                int color = getResources().getColor(R.color.black);
                bottomWelcomeLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                bottomWelcomeText10.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, bottomWelcomeText8, color);
                bottomWelcomeText10.setTextColor(color);
                bottomWelcomeText8.setTextColor(color);
                bottomWelcomeText.setTextColor(color);
                bottomWelcomeText1.setTextColor(color);
                bottomWelcomeText2.setTextColor(color);
                bottomWelcomeText3.setTextColor(color);
                if (themeFlags[BASE_INDEX + 0] == true) {
                    bottomWelcomeText9.setTextColor(colorStateBlack);
                }

            } else {
                ColorStateList colorWhite = ActivityHelpers.taxColorStates(Fina_tax.this, R.color.white);
                int color = getResources().getColor(R.color.white);
                bottomWelcomeLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                bottomWelcomeText10.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, bottomWelcomeText8, color);
                bottomWelcomeText10.setTextColor(color);
                bottomWelcomeText8.setTextColor(color);
                bottomWelcomeText.setTextColor(color);
                bottomWelcomeText1.setTextColor(color);
                bottomWelcomeText2.setTextColor(color);
                bottomWelcomeText3.setTextColor(color);
                if (themeFlags[BASE_INDEX + 0] == false) {
                    bottomWelcomeText9.setTextColor(colorWhite);
                }

            }
            bottomWelcomeText8.setText(getResources().getString(R.string.tip_text_26));
            bottomWelcomeText.setText(getResources().getString(R.string.tip_text_27));
            bottomWelcomeText1.setText(getResources().getString(R.string.tip_text_28));
            bottomWelcomeText2.setText(getResources().getString(R.string.tip_text_29));
            bottomWelcomeText3.setText(getResources().getString(R.string.tip_text_30));

            bottomWelcomeImage0.setImageResource(R.drawable.tip_image_textture_0);
            bottomWelcomeImage1.setImageResource(R.drawable.tip_image_textture_1);
            bottomWelcomeImage2.setImageResource(R.drawable.tip_image_textture_2);
            bottomWelcomeImage3.setImageResource(R.drawable.tip_image_textture_3);

            bottomWelcomeText10.setText(getResources().getString(R.string.tip_text_1));
            // CalcHelpers.bindClickAndShow gets the button, its ClickDispatcher with code 26, the
            // dialog and a full-width, wrap-height size, and returns the dialog's Window.
            Window tipWindow = CalcHelpers.bindClickAndShow(bottomWelcomeText9, new ClickDispatcher(Fina_tax.this,bottomTipDialog, count, editor, BASE_INDEX + 26), bottomTipDialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // setDialogBackground returns the window attributes, whose windowAnimations field
            // takes the dialog animation style; gravity BOTTOM then pins the sheet to the screen
            // bottom.
            CalcHelpers.setDialogBackground(BASE_INDEX + 0, tipWindow, bottomTipDialog).windowAnimations = R.style.DialogAnimation;
            bottomTipDialog.getWindow().setGravity(Gravity.BOTTOM);

            Handler shareHandler = new Handler(Looper.getMainLooper());
            // LayoutImageShareTask receives the sheet's scroll view and runs one second after the sheet is
            // shown.
            shareHandler.postDelayed(new LayoutImageShareTask(Fina_tax.this,scrollView, BASE_INDEX+10), 1000);


        }

        // Back presses go to a BackPressCallback built enabled, with code 28.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, true, 28));


    }

    /**
     * Shows the ad-break wait sheet and then the interstitial when one is loaded, returning true.
     * Otherwise it logs and returns false, so back_button can navigate at once.
     */
    public final boolean showAdBreak() {
        if(interstitialAd != null) {

            // requestWindowFeature has to come before setContentView. Android throws if a feature
            // is requested after content has been added, so each call sets up a fresh dialog.
            adBreakDialog = new Dialog(this);
            adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adBreakDialog.setContentView(R.layout.bottom_ad_break);
            // Not cancelable, so back presses and outside taps leave the sheet in place.
            adBreakDialog.setCancelable(false);
            if(darkMode) {
                TextView waittext = (TextView) adBreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout waitLinear = (LinearLayout) adBreakDialog.findViewById(R.id.ad_break_linear_layout);
                waittext.setTextColor(getResources().getColor(R.color.black));
                waittext.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                waitLinear.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
            LottieAnimationView bottomAdBreakLottieAnim = (LottieAnimationView) adBreakDialog.findViewById(R.id.ad_break_lottie_anim);
            // Cycle through the four animations, one step per showing
            int random = prefs.getInt("ad_break_random_anim_st",0) + 1;
            // Wraps after 3: a stored 3 becomes 4 and then 0, so the stored value runs 1, 2, 3, 0,
            // 1, and the first showing ever uses animation_lottie_2.
            if (random > 3) {
                random = 0;
            }
            // The new index is stored at once, so the next call advances from it.
            ScreenHelpers.putIntAndApply(prefs, "ad_break_random_anim_st", random);
            switch (random) {
                case 0 :
                    bottomAdBreakLottieAnim.setAnimation(R.raw.animation_lottie_1);
                    break;
                case 1 :
                    bottomAdBreakLottieAnim.setAnimation(R.raw.animation_lottie_2);
                    break;
                case 2 :
                    bottomAdBreakLottieAnim.setAnimation(R.raw.animation_lottie_3);
                    break;
                case 3 :
                    bottomAdBreakLottieAnim.setAnimation(R.raw.animation_lottie_4);
                    break;
            }
            // Size, background, animation and gravity are applied to the window after show(); the
            // sheet then fills the width, wraps its height and sits at the bottom.
            adBreakDialog.show();
            Window adBreakWindow = adBreakDialog.getWindow();
            adBreakWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0,adBreakWindow);
            adBreakWindow.getAttributes().windowAnimations = R.style.DialogAnimation;
            adBreakWindow.setGravity(Gravity.BOTTOM);
            // The interstitial opens after the sheet, so the sheet is already up when the ad
            // appears.
            interstitialAd.show(Fina_tax.this);
            return true;
        }
        Log.d("TAG", "The interstitial ad wasn't ready yet.");
        return false;
    }

    /**
     * Digit, dot and double-zero keys insert their string resource into whichever field is active;
     * unlike the operator keys, they also reach the rate field.
     */
    public void zerobutton_push(View v) {

        insertText(getResources().getString(R.string.zeroText));

    }

    public void onebutton_push(View v) {

        insertText(getResources().getString(R.string.oneText));

    }

    /**
     * Deletes the character before the cursor in the active field. The amount field is then
     * resized and regrouped, with the cursor sent to the end; the rate field keeps the cursor
     * where the deletion happened and saves its text.
     */
    public void backspacebutton_push(View v) {// remove press
        playClickFeedback();
        SharedPreferences.Editor editor = prefs.edit();

        if(enterText.isFocused()) {
            activeField = 0;
        } else if(taxRateEdit.isFocused()) {
            activeField = 1;
        }

        switch (activeField) {

            case 0:
                int cursor_selectbutton = enterText.getSelectionStart();
                int text_lengthbutton = enterText.getText().length();
                // Nothing is removed when the cursor is at the start or the field is empty, but
                // the amount field is still resized and regrouped.
                if (cursor_selectbutton != 0 && text_lengthbutton != 0) {
                    SpannableStringBuilder selection =
                            (SpannableStringBuilder) enterText.getText();
                    selection.replace(cursor_selectbutton - 1, cursor_selectbutton, "");
                    enterText.setText(selection);

                }
                adjustEnterTextHeight();
                formatEnterText();
                enterText.setSelection(enterText.length());

                break;

            case 1:
                int cursor_selectbutton2 = taxRateEdit.getSelectionStart();
                int text_lengthbutton2 = taxRateEdit.getText().length();
                // Same deletion in the rate field, but without regrouping, so the rate stays
                // exactly as typed.
                if (cursor_selectbutton2 != 0 && text_lengthbutton2 != 0) {
                    SpannableStringBuilder selection2 =
                            (SpannableStringBuilder) taxRateEdit.getText();
                    selection2.replace(cursor_selectbutton2 - 1, cursor_selectbutton2, "");
                    taxRateEdit.setText(selection2);
                    // The cursor moves one place left, to where the removed character was: "125"
                    // with the cursor at 2 becomes "15" with the cursor at 1.
                    taxRateEdit.setSelection(cursor_selectbutton2 - 1);
                }
                // Saved even when nothing was removed, so the stored rate matches the field.
                editor.putString("oldtaxrate_st",taxRateEdit.getText().toString());
                editor.apply();
                break;

        }
    }

    public void dotbutton_push(View v) {

        insertText(getResources().getString(R.string.decimalText));

    }

    public void doublezerobutton_push(View v) {

        insertText(getResources().getString(R.string.doublezerotext));

    }


    public void twobutton_push(View v) {

        insertText(getResources().getString(R.string.twoText));

    }

    public void threebutton_push(View v) {

        insertText(getResources().getString(R.string.threeText));

    }
    /**
     * Operator keys insert only while the amount field has focus; with the rate field focused they
     * return at once, so the rate stays a plain number.
     */
    public void minusbutton_push(View v) {

        if(enterText.isFocused())
            insertText(getResources().getString(R.string.subtractText));

    }

    public void fourbutton_push(View v) {

        insertText(getResources().getString(R.string.fourText));

    }

    public void fivebutton_push(View v) {

        insertText(getResources().getString(R.string.fiveText));

    }

    public void sixbutton_push(View v) {

        insertText(getResources().getString(R.string.sixText));

    }

    public void multiplybutton_push(View v) {

        if(enterText.isFocused())
            insertText(getResources().getString(R.string.multiplyText));

    }

    public void sevenbutton_push(View v) {

        insertText(getResources().getString(R.string.sevenText));

    }

    public void eightbutton_push(View v) {

        insertText(getResources().getString(R.string.eightText));

    }

    public void ninebutton_push(View v) {

        insertText(getResources().getString(R.string.nineText));

    }

    public void dividebutton_push(View v) {

        if(enterText.isFocused())
            insertText(getResources().getString(R.string.divideText));

    }

    /**
     * Empties both fields and refocuses the amount; updateResult then finds them empty and clears
     * both result texts.
     */
    public void allClrearbutton_push(View v) {
        playClickFeedback();
        enterText.setText("");
        taxRateEdit.setText("");
        enterText.requestFocus();
        updateResult();
    }

    /**
     * Evaluates the amount expression and writes the result back into the amount field, regrouped,
     * then recomputes the results, sizes the text by length and hides the keypad. For "12+3" the
     * result 15.0 becomes "15.00", parses back to 15.0 and shows as "15.0".
     */
    public void equal_button(View v) {
        playClickFeedback();
        String resultString = "";
        // The field text goes through ViewUtils.replaceInText with "," and "", then the divide and
        // multiply symbols from the string resources become / and *, so a grouped product such as
        // 1,234 times 2 reaches the evaluator as 1234*2.
        String expression = ViewUtils.replaceInText(enterText, ",", "")
                .replaceAll(getResources().getString(R.string.divideText), "/")
                .replaceAll(getResources().getString(R.string.multiplyText), "*");
        Double result = new ExpressionEvaluator(expression).evaluate();
        String resultText = String.valueOf(result);
        // Infinity and NaN print without a dot, so they skip BigDecimal.valueOf, which throws
        // NumberFormatException for them, and are written to the field unchanged.
        if (resultText.contains(".")) {
            // Round the result half up to two decimals in plain digits, so 12345678.905 gives
            // 12345678.91, not the mantissa of 1.2345678905E7 cut to 1.23 (12300000)
            String[] args = java.math.BigDecimal.valueOf(result).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString().split("((?<=[\\d.])(?=[^\\d.]))|((?<=[^\\d.])(?=[\\d.]))");
            StringBuilder modifyTotalText = new StringBuilder("");
            for (int i = 0; i < args.length; i++) {
                // The pattern needs a run of digits and dots followed by one more character, so
                // single characters are never cut. The cut point is two places after the dot. When
                // a third decimal exists and is 5 or more, 0.01 is added before cutting: 2.345
                // becomes 2.355 and then 2.35, while 2.344 is cut straight to 2.34.
                if (args[i].matches("[0-9.]+" + ".")) {
                    int seperatorPostion = args[i].indexOf(".") + 3;
                    if (args[i].length() > seperatorPostion) {
                        if (ActivityHelpers.digitAt(args[i], seperatorPostion) >= 5) {
                            args[i] = ActivityHelpers.added2(args[i], 0.01).substring(0, seperatorPostion);
                        } else {
                            args[i] = args[i].substring(0, seperatorPostion);
                        }
                    }
                }
                modifyTotalText.append(args[i]);
                resultString = String.valueOf(modifyTotalText);
            }
            // The pieces are joined back, for example "-" and "12.35" into "-12.35", and parsed
            // into a double again.
            result = Double.parseDouble(resultString);
        }
        enterText.setText(String.valueOf(result));
        enterText.setSelection(enterText.length());
        formatEnterText();
        updateResult();
        // Font size follows the displayed length, separators included: up to 16 characters 18 sp,
        // 17 or 18 characters 16 sp, 19 or more 12 sp.
        if (enterText.getText().length() <= 16) {
            enterText.setTextSize(18.0f);
        } else if (enterText.getText().length() >= 17 && enterText.getText().length() <= 18) {
            enterText.setTextSize(16.0f);
        } else if (enterText.getText().length() >= 19) {
            enterText.setTextSize(12.0f);
        }
        adjustEnterTextHeight();
        // The keypad is hidden after a result; keyupdownbutton_push brings it back.
        keyboardTable.setVisibility(View.GONE);
    }

    public void plusbutton_push(View v) {
        if(enterText.isFocused())
            insertText(getResources().getString(R.string.addText));

    }

    /**
     * Inserts s at the cursor of the active field. In the amount field the text is rebuilt,
     * resized and regrouped; in the rate field the new text is saved under oldtaxrate_st. Each
     * call starts with playClickFeedback.
     */
    public final void insertText(String s) {

        playClickFeedback();
        SharedPreferences.Editor editor = prefs.edit();

        // Focus decides the field; with neither focused, activeField keeps its last value and that
        // field is edited.
        if(enterText.isFocused()) {
            activeField = 0;
        } else if(taxRateEdit.isFocused()) {
            activeField = 1;
        }

        switch (activeField) {

            case 0:
                int cursor_selectbutton = enterText.getSelectionStart();
                String leftpartbutton = enterText.getText().toString().substring(0,cursor_selectbutton);
                String rightpartbutton = enterText.getText().toString().substring(cursor_selectbutton);
                // "125" with the cursor at 1 and s equal to "0" gives "1" + "0" + "25" = "1025",
                // and the cursor goes to 1 + 1 = 2.
                enterText.setText(String.format("%s%s%s", leftpartbutton, s, rightpartbutton));
                int selectionbutton = cursor_selectbutton + s.length();
                enterText.setSelection(selectionbutton);
                adjustEnterTextHeight();
                // formatEnterText ends by moving the cursor to the end, so the position set above
                // lasts only until the regrouping.
                formatEnterText();

                break;

            case 1:
                int cursor_selectbutton2 = taxRateEdit.getSelectionStart();
                String leftpartbutton2 = taxRateEdit.getText().toString().substring(0,cursor_selectbutton2);
                String rightpartbutton2 = taxRateEdit.getText().toString().substring(cursor_selectbutton2);
                taxRateEdit.setText(String.format("%s%s%s", leftpartbutton2, s, rightpartbutton2));
                ActivityHelpers.setCursorEnd(s, cursor_selectbutton2, taxRateEdit);
                // Saved on each insertion so onCreate can restore the rate next time.
                editor.putString("oldtaxrate_st",taxRateEdit.getText().toString());
                editor.apply();

                break;

        }
    }

    /**
     * Copies the final amount as shown, separators included, to the clipboard; when there is no
     * result it only shows a toast.
     */
    public void clipboard_button(View v) {
        playClickFeedback();
        String toastText = "";
        if (finalAmountCalText.length() >= 1) {
            ClipboardManager clipboardManager = (ClipboardManager) this.getSystemService(this.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("text", finalAmountCalText.getText().toString());
            clipboardManager.setPrimaryClip(clipData);
            toastText = "Copied to clipboard";
        } else {
            toastText = "Empty calculation";
        }
        Toast.makeText(this, toastText, Toast.LENGTH_SHORT).show();
    }


    /**
     * Builds and shows the favourite setup sheet with theme tints, text colours chosen from
     * themeFlags, two TaxShareClickListener actions with codes 0 and 1, and a Lottie animation
     * that advances one step per opening.
     */
    public void open_fav_bottom_dialog(View v) {
        playClickFeedback();
        Dialog bottomResetFavouritePreferencesdialog = new Dialog(this);
        bottomResetFavouritePreferencesdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomResetFavouritePreferencesdialog.setContentView(R.layout.bottom_favourite_setup);
        LinearLayout bottomResetFavouriteLayout = bottomResetFavouritePreferencesdialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView resetTextView1 = bottomResetFavouritePreferencesdialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView resetTextView2 = bottomResetFavouritePreferencesdialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView resetTextView3 = bottomResetFavouritePreferencesdialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView favButtonSetupTextView = bottomResetFavouritePreferencesdialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View favouriteSetupView = bottomResetFavouritePreferencesdialog.findViewById(R.id.favourite_setup_view);

        resetTextView2.setBackgroundTintList(themeColorStates[BASE_INDEX+2]);
        resetTextView3.setBackgroundTintList(themeColorStates[BASE_INDEX+2]);
        favButtonSetupTextView.setBackgroundTintList(themeColorStates[BASE_INDEX+1]);
        favouriteSetupView.setBackgroundTintList(themeColorStates[BASE_INDEX+1]);

        // In dark mode the sheet turns light, and text on the accent colours turns black only
        // where the matching flag is true; otherwise the layout's colour stays.
        if(darkMode) {
            int color = getResources().getColor(R.color.black);
            resetTextView1.setTextColor(color);
            bottomResetFavouriteLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList colorBlack = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if(themeFlags[BASE_INDEX+0] == true) {
                favButtonSetupTextView.setTextColor(colorBlack);
            }
            if(themeFlags[BASE_INDEX+1] == true) {
                resetTextView2.setTextColor(colorBlack);
                resetTextView3.setTextColor(colorBlack);
            }
        } else {
            // In light mode both accent label colours are set explicitly: white when the flag is
            // true, black when it is false. themeFlags[0] governs the title on the primary colour,
            // themeFlags[1] the two reset labels on the secondary.
            int color = getResources().getColor(R.color.white);
            ColorStateList colorBlack = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList colorWhite = ActivityHelpers.taxColorStates(Fina_tax.this, R.color.white);
            if(themeFlags[BASE_INDEX+0] == true) {
                favButtonSetupTextView.setTextColor(colorWhite);
            } else {
                favButtonSetupTextView.setTextColor(colorBlack);
            }
            if(themeFlags[BASE_INDEX+1] == true) {
                resetTextView2.setTextColor(colorWhite);
                resetTextView3.setTextColor(colorWhite);
            } else {
                resetTextView2.setTextColor(colorBlack);
                resetTextView3.setTextColor(colorBlack);
            }


        }


        resetTextView2.setOnClickListener(new TaxShareClickListener(Fina_tax.this,bottomResetFavouritePreferencesdialog, BASE_INDEX + 0));

        resetTextView3.setOnClickListener(new TaxShareClickListener(Fina_tax.this,bottomResetFavouritePreferencesdialog, BASE_INDEX + 1));

        LottieAnimationView favouriteButtonsetupLottieAnim = (LottieAnimationView) bottomResetFavouritePreferencesdialog.findViewById(R.id.favourite_lottie_anim);
        // Cycle through the four animations, one step per showing
        int random = prefs.getInt("favourite_setup_random_anim_st",0) + 1;
        // Same wrap as in showAdBreak, but under its own key, so the two sheets cycle
        // independently.
        if (random > 3) {
            random = 0;
        }
        ScreenHelpers.putIntAndApply(prefs, "favourite_setup_random_anim_st", random);
        switch (random) {
            case 0 :
                favouriteButtonsetupLottieAnim.setAnimation(R.raw.animation_lottie_1);
                break;
            case 1 :
                favouriteButtonsetupLottieAnim.setAnimation(R.raw.animation_lottie_2);
                break;
            case 2 :
                favouriteButtonsetupLottieAnim.setAnimation(R.raw.animation_lottie_3);
                break;
            case 3 :
                favouriteButtonsetupLottieAnim.setAnimation(R.raw.animation_lottie_4);
                break;
        }

        // CalcHelpers.showDialogWindow gets the dialog and a full-width, wrap-height size and
        // returns its Window for the background and animation setup below.
        Window favouriteResetWindow = CalcHelpers.showDialogWindow(bottomResetFavouritePreferencesdialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(BASE_INDEX+0,favouriteResetWindow, bottomResetFavouritePreferencesdialog).windowAnimations = R.style.DialogAnimation;
        bottomResetFavouritePreferencesdialog.getWindow().setGravity(Gravity.BOTTOM);
    }



    /**
     * Builds and shows the share sheet. The text, image and PDF rows get TaxShareClickListener
     * codes 2, 3 and 4, and dark mode turns the sheet light with black text and icons.
     */
    public void share_text_image_pdf(View v) {
        playClickFeedback();
        Dialog shareSheetDialog = new Dialog(this);
        shareSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shareSheetDialog.setContentView(R.layout.bottom_share_sheet_layout);
        LinearLayout shareMainLayout = shareSheetDialog.findViewById(R.id.share_main_layout);
        LinearLayout textShareLayout = shareSheetDialog.findViewById(R.id.text_share_layout);
        LinearLayout imageShareLayout = shareSheetDialog.findViewById(R.id.image_share_layout);
        LinearLayout pdfShareLayout = shareSheetDialog.findViewById(R.id.pdf_share_layout);
        TextView chooseText = shareSheetDialog.findViewById(R.id.choose_text);
        TextView textShareText = shareSheetDialog.findViewById(R.id.text_share_text);
        TextView imageShareText = shareSheetDialog.findViewById(R.id.image_share_text);
        TextView pdfShareText = shareSheetDialog.findViewById(R.id.pdf_share_text);
        ImageView textShareImage = shareSheetDialog.findViewById(R.id.text_share_image);
        ImageView imageShareImage = shareSheetDialog.findViewById(R.id.image_share_image);
        ImageView pdfShareImage = shareSheetDialog.findViewById(R.id.pdf_share_image);

        if(darkMode) {
            shareMainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            chooseText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            textShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            imageShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            pdfShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            chooseText.setTextColor(getResources().getColor(R.color.black));
            textShareText.setTextColor(getResources().getColor(R.color.black));
            imageShareText.setTextColor(getResources().getColor(R.color.black));
            pdfShareText.setTextColor(getResources().getColor(R.color.black));
            textShareImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            imageShareImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            ScreenHelpers.tintImage(getResources(),R.color.black,pdfShareImage);
        }

        textShareLayout.setOnClickListener(new TaxShareClickListener(Fina_tax.this,shareSheetDialog, BASE_INDEX + 2));
        imageShareLayout.setOnClickListener(new TaxShareClickListener(Fina_tax.this,shareSheetDialog, BASE_INDEX + 3));
        pdfShareLayout.setOnClickListener(new TaxShareClickListener(Fina_tax.this,shareSheetDialog, BASE_INDEX + 4));

        // As in showAdBreak, the window is shown first and then sized, given its background and
        // animation, and moved to the bottom.
        shareSheetDialog.show();
        Window shareWindow = shareSheetDialog.getWindow();
        shareWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(BASE_INDEX+0,shareWindow,shareSheetDialog).windowAnimations = R.style.DialogAnimation;
        shareWindow.setGravity(Gravity.BOTTOM);

    }

    /**
     * Opens the link from the devloperpage string resource with an ACTION_VIEW intent and closes
     * this screen.
     */
    public void opendevloperpagebutton_push(View v) {
        playClickFeedback();
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(getResources().getString(R.string.devloperpage))));
        finish();
    }

    /**
     * Returns to MainActivity. Users with the purchase flag go straight there; others first go
     * through showAdBreak, and when it shows an ad this method returns without starting
     * MainActivity or finishing.
     */
    public void back_button(View v) {
        playClickFeedback();
        Intent i;
        prefs = getSharedPreferences("userdata" , MODE_PRIVATE);
        if(prefs.getBoolean("alreadypurchased_st",false)){
            i = new Intent(this,MainActivity.class);
        } else {
            if (showAdBreak()) {
                return;
            }
            i = new Intent(this,MainActivity.class);
        }
        startActivity(i);
        finish();
    }

    /**
     * Shows the keypad again after equal_button or keyboarddownbutton_push hid it.
     */
    public void keyupdownbutton_push(View v) {
        playClickFeedback();
        keyboardTable.setVisibility(View.VISIBLE);
    }

    /**
     * GONE rather than INVISIBLE, so the layout reclaims the keypad's space.
     */
    public void keyboarddownbutton_push(View v) {
        playClickFeedback();
        keyboardTable.setVisibility(View.GONE);
    }


    /**
     * Inserts commaSeparator into the integer part of a run of digits and dots; for a run with a
     * dot that part is the text before the first dot, and the decimals are not grouped. Integer
     * parts of 1 to 3 digits come back unchanged, and an empty one, as in ".5", goes to
     * CalcHelpers.insertAtIndex with "0" at index 0.
     */
    public final String groupDigits(String s){

        int reservedIndex = 0;
       StringBuilder moneyFormat = new StringBuilder(s);
       int len = 0;
        String valString = "" ;

       // len is the index of the first dot, 4 for "1234.56", so separators go only before the dot.
       if (s.contains(".")){
            len = s.indexOf(".");
            if(numberFormat == 1) {
                if(len >= 0 && len <= 3){
                    if(len == 0) {
                        valString = CalcHelpers.insertAtIndex(s,0, "0");
                    } else {
                        valString = s;
                    }
                } else
                if(len == 4 || len == 7 || len == 10 || len == 13 || len == 16 || len == 19 || len == 22 || len == 25 || len == 28 || len == 31 || len == 34 || len == 37 || len == 40 || len == 43 || len == 46 || len == 49 || len == 52 || len == 55 || len == 58 || len == 61 || len == 64 || len == 67 || len == 70 || len == 73 || len == 76 || len == 79 || len == 82 || len == 85 || len == 88 || len == 91 || len == 94 || len == 97 || len== 100){
                    // Each inserted separator shifts the rest right by one, so i advances 4 and
                    // len grows by 1: "1234567.5" gets a separator at 1, then at 5, giving
                    // "1,234,567.5", and the loop stops when i reaches len 9.
                    for(int i = 1 ; i < len ; i+=4,len++){
                        moneyFormat.insert(i , commaSeparator);
                        valString = moneyFormat.toString();
                    }
                } else if(len == 5 || len == 8 || len == 11 || len == 14 || len == 17 || len == 20 || len == 23 || len == 26 || len == 29 || len == 32 || len == 35 || len == 38 || len == 41 || len == 44 || len == 47 || len == 50 || len == 53 || len == 56 || len == 59 || len == 62 || len == 65 || len == 68 || len == 71 || len == 74 || len == 77 || len == 80 || len == 83 || len == 86 || len == 89 || len == 92 || len == 95 || len == 98 || len== 101){
                    // Integer parts of 5, 8, 11 and so on start two digits in: "12345.6" gets one
                    // separator at 2, giving "12,345.6".
                    for(int i = 2 ; i < len ; i+=4,len++){
                        moneyFormat.insert(i , commaSeparator);
                        valString = moneyFormat.toString();
                    }
                } else if(len == 6 || len == 9 || len == 12 || len == 15 || len == 18 || len == 21 || len == 24 || len == 27 || len == 30 || len == 33 || len == 36 || len == 39 || len == 42 || len == 45 || len == 48 || len == 51 || len == 54 || len == 57 || len == 60 || len == 63 || len == 66 || len == 69 || len == 72 || len == 75 || len == 78 || len == 81 || len == 84 || len == 87 || len == 90 || len == 93 || len == 96 || len == 99 || len== 102){
                    // Integer parts of 6, 9, 12 and so on start three digits in: "123456.7"
                    // becomes "123,456.7".
                    for(int i = 3 ; i < len ; i+=4,len++){
                        moneyFormat.insert(i , commaSeparator);
                        valString = moneyFormat.toString();
                    }
                }

            } else {
                // Any other numberFormat gives lakh-style grouping, the last three digits and then
                // pairs, so 1234567 becomes 12,34,567.
                if(len >= 0 && len <= 3){
                    if(len == 0) {
                        return CalcHelpers.insertAtIndex(s,0, "0");
                    } else {
                        return s;
                    }
                }  else if (len == 4 || len == 6 || len == 8 || len == 10 || len == 12 || len == 14 || len == 16 || len == 18 || len == 20 || len == 22 || len == 24 || len == 26 || len == 28 || len == 30 || len == 32 || len == 34 || len == 36 || len == 38 || len == 40 || len == 42 || len == 44 || len == 46 || len == 48 || len == 50 || len == 52 || len == 54 || len == 56 || len == 58 || len == 60 || len == 62 || len == 64 || len == 66 || len == 68 || len == 70 || len == 72 || len == 74 || len == 76 || len == 78 || len == 80 || len == 82 || len == 84 || len == 86 || len == 88 || len == 90 || len == 92 || len == 94 || len == 96 || len == 98 || len == 100){
                    // Even lengths start at 1 and step 3, two digits plus a separator: "1234.5"
                    // passes through "1,234.5" to "1,23,4.5", after which i = 7 reaches len 6.
                    for(int i = 1 ; i < len ; i+=3,len++){
                        moneyFormat.insert(i , commaSeparator);
                        valString = moneyFormat.toString();
                    }
                    if(valString.contains(".")) {
                        // The surplus separator sits two places before the dot: in "1,23,4.5" the
                        // dot is at 6, so index 4 is deleted and "1,234.5" remains.
                        reservedIndex = valString.indexOf(".") - 2;
                    } else {
                        if (!valString.contains(".")) {
                            reservedIndex = valString.length() - 2;
                        }
                    }
                } else if(len == 5 || len == 7 || len == 9 || len == 11 || len == 13 || len == 15 || len == 17 || len == 19 || len == 21 || len == 23 || len == 25 || len == 27 || len == 29 || len == 31 || len == 33 || len == 35 || len == 37 || len == 39 || len == 41 || len == 43 || len == 45 || len == 47 || len == 49 || len == 51 || len == 53 || len == 55 || len == 57 || len == 59 || len == 61 || len == 63 || len == 65 || len == 67 || len == 69 || len == 71 || len == 73 || len == 75 || len == 77 || len == 79 || len == 81 || len == 83 || len == 85 || len == 87 || len == 89 || len == 91 || len == 93 || len == 95 || len == 97 || len == 99 || len == 101){
                    // Odd lengths start at 2: "12345.6" becomes "12,34,5.6", and removing index 5
                    // gives "12,345.6".
                    for(int i = 2 ; i < len ; i+=3,len++){
                        moneyFormat.insert(i , commaSeparator);
                        valString = moneyFormat.toString();
                    }
                    if(valString.contains(".")) {
                        reservedIndex = valString.indexOf(".") - 2;
                    } else {
                        if (!valString.contains(".")) {
                            reservedIndex = valString.length() - 2;
                        }
                    }
                } else {
                    // Integer parts longer than 101 digits match no case and return an empty
                    // string.
                    return "";
                }
                // The loop leaves one separator too many just before the last three digits
                moneyFormat.deleteCharAt(reservedIndex);
                valString = moneyFormat.toString();
            }

        }else {
            // Without a dot the whole run is the integer part, and the cases below follow the ones
            // above.
            len = s.length();

            if(numberFormat == 1) {
                if (len >= 0 && len <= 3) {
                    if (len == 0) {
                        valString = CalcHelpers.insertAtIndex(s, 0, "0");
                    } else {
                        valString = s;
                    }
                } else if (len == 4 || len == 7 || len == 10 || len == 13 || len == 16 || len == 19 || len == 22 || len == 25 || len == 28 || len == 31 || len == 34 || len == 37 || len == 40 || len == 43 || len == 46 || len == 49 || len == 52 || len == 55 || len == 58 || len == 61 || len == 64 || len == 67 || len == 70 || len == 73 || len == 76 || len == 79 || len == 82 || len == 85 || len == 88 || len == 91 || len == 94 || len == 97 || len == 100) {
                    // Whole numbers of 4, 7, 10 and so on digits: "1234" becomes "1,234" with one
                    // insertion at 1.
                    for (int i = 1; i < len; i += 4, len++) {
                        moneyFormat.insert(i, commaSeparator);
                        valString = moneyFormat.toString();
                    }
                } else if (len == 5 || len == 8 || len == 11 || len == 14 || len == 17 || len == 20 || len == 23 || len == 26 || len == 29 || len == 32 || len == 35 || len == 38 || len == 41 || len == 44 || len == 47 || len == 50 || len == 53 || len == 56 || len == 59 || len == 62 || len == 65 || len == 68 || len == 71 || len == 74 || len == 77 || len == 80 || len == 83 || len == 86 || len == 89 || len == 92 || len == 95 || len == 98 || len == 101) {
                    // 5, 8, 11 and so on digits: "12345678" gets separators at 2 and 6, giving
                    // "12,345,678".
                    for (int i = 2; i < len; i += 4, len++) {
                        moneyFormat.insert(i, commaSeparator);
                        valString = moneyFormat.toString();
                    }
                } else if (len == 6 || len == 9 || len == 12 || len == 15 || len == 18 || len == 21 || len == 24 || len == 27 || len == 30 || len == 33 || len == 36 || len == 39 || len == 42 || len == 45 || len == 48 || len == 51 || len == 54 || len == 57 || len == 60 || len == 63 || len == 66 || len == 69 || len == 72 || len == 75 || len == 78 || len == 81 || len == 84 || len == 87 || len == 90 || len == 93 || len == 96 || len == 99 || len == 102) {
                    // 6, 9, 12 and so on digits: "123456789" gets separators at 3 and 7, giving
                    // "123,456,789".
                    for (int i = 3; i < len; i += 4, len++) {
                        moneyFormat.insert(i, commaSeparator);
                        valString = moneyFormat.toString();
                    }
                }

            } else {

                if (len >= 0 && len <= 3) {
                    if (len == 0) {
                        return CalcHelpers.insertAtIndex(s, 0, "0");
                    } else {
                        return s;
                    }
                } else if (len == 4 || len == 6 || len == 8 || len == 10 || len == 12 || len == 14 || len == 16 || len == 18 || len == 20 || len == 22 || len == 24 || len == 26 || len == 28 || len == 30 || len == 32 || len == 34 || len == 36 || len == 38 || len == 40 || len == 42 || len == 44 || len == 46 || len == 48 || len == 50 || len == 52 || len == 54 || len == 56 || len == 58 || len == 60 || len == 62 || len == 64 || len == 66 || len == 68 || len == 70 || len == 72 || len == 74 || len == 76 || len == 78 || len == 80 || len == 82 || len == 84 || len == 86 || len == 88 || len == 90 || len == 92 || len == 94 || len == 96 || len == 98 || len == 100) {
                    // "123456" passes through "1,23,45,6"; the surplus separator at index 7, two
                    // from the end, is then removed, leaving "1,23,456".
                    for (int i = 1; i < len; i += 3, len++) {
                        moneyFormat.insert(i, commaSeparator);
                        valString = moneyFormat.toString();
                    }
                    if (valString.contains(".")) {
                        reservedIndex = valString.indexOf(".") - 2;
                    } else {
                        if (!valString.contains(".")) {
                            // Without a dot the surplus separator is two characters from the end.
                            reservedIndex = valString.length() - 2;
                        }
                    }
                } else if (len == 5 || len == 7 || len == 9 || len == 11 || len == 13 || len == 15 || len == 17 || len == 19 || len == 21 || len == 23 || len == 25 || len == 27 || len == 29 || len == 31 || len == 33 || len == 35 || len == 37 || len == 39 || len == 41 || len == 43 || len == 45 || len == 47 || len == 49 || len == 51 || len == 53 || len == 55 || len == 57 || len == 59 || len == 61 || len == 63 || len == 65 || len == 67 || len == 69 || len == 71 || len == 73 || len == 75 || len == 77 || len == 79 || len == 81 || len == 83 || len == 85 || len == 87 || len == 89 || len == 91 || len == 93 || len == 95 || len == 97 || len == 99 || len == 101) {
                    // "1234567" passes through "12,34,56,7" and loses index 8, giving "12,34,567".
                    for (int i = 2; i < len; i += 3, len++) {
                        moneyFormat.insert(i, commaSeparator);
                        valString = moneyFormat.toString();
                    }
                    if (valString.contains(".")) {
                        reservedIndex = valString.indexOf(".") - 2;
                    } else {
                        if (!valString.contains(".")) {
                            reservedIndex = valString.length() - 2;
                        }
                    }

                } else {
                    // Lengths above 101 return an empty string.
                    return "";
                }

                moneyFormat.deleteCharAt(reservedIndex);
                valString = moneyFormat.toString();
            }

        }

        // Empty when numberFormat is 1 and no length case matched, that is an integer part longer
        // than 102 digits.
        return valString;
    }

    /**
     * Resizes the amount field and its row for the character count with commas removed, in three
     * steps, each keeping the field 5 dp shorter than its row.
     */
    public final void adjustEnterTextHeight() {
        int l = enterText.getText().toString().replaceAll(",","").length();
        ViewGroup.LayoutParams enterTextRowParam = enterTextRow.getLayoutParams();
        ViewGroup.LayoutParams enterTextParam = enterText.getLayoutParams();
        // Up to 10 characters: row 40 dp, field 35 dp; 11 to 30: 80 and 75; 31 to 70: 120 and 115.
        // Above 70 no branch matches and the last heights stay.
        if(l <= 10) {
            enterTextRowParam.height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,40,getResources().getDisplayMetrics());
            enterTextRow.setLayoutParams(enterTextRowParam);

            enterTextParam.height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,35,getResources().getDisplayMetrics());
            enterText.setLayoutParams(enterTextParam);

        } else if(l >= 11 && l <= 30) {
            enterTextRowParam.height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,80,getResources().getDisplayMetrics());
            enterTextRow.setLayoutParams(enterTextRowParam);

            enterTextParam.height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,75,getResources().getDisplayMetrics());
            enterText.setLayoutParams(enterTextParam);

        } else if(l >= 31 && l<=70) {
            enterTextRowParam.height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,120,getResources().getDisplayMetrics());
            enterTextRow.setLayoutParams(enterTextRowParam);

            enterTextParam.height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,115,getResources().getDisplayMetrics());
            enterText.setLayoutParams(enterTextParam);

        }
    }

    /**
     * Same grouping as groupDigits but for result strings: the separator is a literal comma, and
     * an empty integer part, as in ".5", gives an empty string instead of a zero-prefixed one,
     * because no case matches length 0.
     */
    public final String groupDigitsWithComma(String s){

        int reservedIndex = 0;
        StringBuilder moneyFormat = new StringBuilder(s);
        int len = 0;
        String valString = "" ;

        if (s.contains(".")){
            len = s.indexOf(".");
            if(numberFormat == 1) {
                // Lengths 1 to 3 stay as they are; "1050.0" has length 4 and becomes "1,050.0".
                if(len >= 1 && len <= 3){
                    valString = s;
                } else
                if(len == 4 || len == 7 || len == 10 || len == 13 || len == 16 || len == 19 || len == 22 || len == 25 || len == 28 || len == 31 || len == 34 || len == 37 || len == 40 || len == 43 || len == 46 || len == 49 || len == 52 || len == 55 || len == 58 || len == 61 || len == 64 || len == 67 || len == 70 || len == 73 || len == 76 || len == 79 || len == 82 || len == 85 || len == 88 || len == 91 || len == 94 || len == 97 || len== 100){
                    for(int i = 1 ; i < len ; i+=4,len++){
                        moneyFormat.insert(i , ",");
                        valString = moneyFormat.toString();
                    }
                } else if(len == 5 || len == 8 || len == 11 || len == 14 || len == 17 || len == 20 || len == 23 || len == 26 || len == 29 || len == 32 || len == 35 || len == 38 || len == 41 || len == 44 || len == 47 || len == 50 || len == 53 || len == 56 || len == 59 || len == 62 || len == 65 || len == 68 || len == 71 || len == 74 || len == 77 || len == 80 || len == 83 || len == 86 || len == 89 || len == 92 || len == 95 || len == 98 || len== 101){
                    for(int i = 2 ; i < len ; i+=4,len++){
                        moneyFormat.insert(i , ",");
                        valString = moneyFormat.toString();
                    }
                } else if(len == 6 || len == 9 || len == 12 || len == 15 || len == 18 || len == 21 || len == 24 || len == 27 || len == 30 || len == 33 || len == 36 || len == 39 || len == 42 || len == 45 || len == 48 || len == 51 || len == 54 || len == 57 || len == 60 || len == 63 || len == 66 || len == 69 || len == 72 || len == 75 || len == 78 || len == 81 || len == 84 || len == 87 || len == 90 || len == 93 || len == 96 || len == 99 || len== 102){
                    for(int i = 3 ; i < len ; i+=4,len++){
                        moneyFormat.insert(i , ",");
                        valString = moneyFormat.toString();
                    }
                }

            } else {
                if(len >= 1 && len <= 3){
                    return s;
                }  else if (len == 4 || len == 6 || len == 8 || len == 10 || len == 12 || len == 14 || len == 16 || len == 18 || len == 20 || len == 22 || len == 24 || len == 26 || len == 28 || len == 30 || len == 32 || len == 34 || len == 36 || len == 38 || len == 40 || len == 42 || len == 44 || len == 46 || len == 48 || len == 50 || len == 52 || len == 54 || len == 56 || len == 58 || len == 60 || len == 62 || len == 64 || len == 66 || len == 68 || len == 70 || len == 72 || len == 74 || len == 76 || len == 78 || len == 80 || len == 82 || len == 84 || len == 86 || len == 88 || len == 90 || len == 92 || len == 94 || len == 96 || len == 98 || len == 100){
                    // "2500.75" becomes "2,50,0.75" in the loop and "2,500.75" after the removal
                    // below.
                    for(int i = 1 ; i < len ; i+=3,len++){
                        moneyFormat.insert(i , ",");
                        valString = moneyFormat.toString();
                    }
                    if(valString.contains(".")) {
                        reservedIndex = valString.indexOf(".") - 2;
                    } else {
                        if (!valString.contains(".")) {
                            reservedIndex = valString.length() - 2;
                        }
                    }
                } else if(len == 5 || len == 7 || len == 9 || len == 11 || len == 13 || len == 15 || len == 17 || len == 19 || len == 21 || len == 23 || len == 25 || len == 27 || len == 29 || len == 31 || len == 33 || len == 35 || len == 37 || len == 39 || len == 41 || len == 43 || len == 45 || len == 47 || len == 49 || len == 51 || len == 53 || len == 55 || len == 57 || len == 59 || len == 61 || len == 63 || len == 65 || len == 67 || len == 69 || len == 71 || len == 73 || len == 75 || len == 77 || len == 79 || len == 81 || len == 83 || len == 85 || len == 87 || len == 89 || len == 91 || len == 93 || len == 95 || len == 97 || len == 99 || len == 101){
                    for(int i = 2 ; i < len ; i+=3,len++){
                        moneyFormat.insert(i , ",");
                        valString = moneyFormat.toString();
                    }
                    if(valString.contains(".")) {
                        reservedIndex = valString.indexOf(".") - 2;
                    } else {
                        if (!valString.contains(".")) {
                            reservedIndex = valString.length() - 2;
                        }
                    }
                } else {
                    return "";
                }
                // Deletes the surplus separator found above, two places before the dot.
                moneyFormat.deleteCharAt(reservedIndex);
                valString = moneyFormat.toString();
            }

        }else {
            len = s.length();

            // Runs without a dot are grouped over their full length, with the same cases as in
            // groupDigits.
            if(numberFormat == 1) {
                if (len >= 1 && len <= 3) {
                    valString = s;
                } else if (len == 4 || len == 7 || len == 10 || len == 13 || len == 16 || len == 19 || len == 22 || len == 25 || len == 28 || len == 31 || len == 34 || len == 37 || len == 40 || len == 43 || len == 46 || len == 49 || len == 52 || len == 55 || len == 58 || len == 61 || len == 64 || len == 67 || len == 70 || len == 73 || len == 76 || len == 79 || len == 82 || len == 85 || len == 88 || len == 91 || len == 94 || len == 97 || len == 100) {
                    for (int i = 1; i < len; i += 4, len++) {
                        moneyFormat.insert(i, ",");
                        valString = moneyFormat.toString();
                    }
                } else if (len == 5 || len == 8 || len == 11 || len == 14 || len == 17 || len == 20 || len == 23 || len == 26 || len == 29 || len == 32 || len == 35 || len == 38 || len == 41 || len == 44 || len == 47 || len == 50 || len == 53 || len == 56 || len == 59 || len == 62 || len == 65 || len == 68 || len == 71 || len == 74 || len == 77 || len == 80 || len == 83 || len == 86 || len == 89 || len == 92 || len == 95 || len == 98 || len == 101) {
                    for (int i = 2; i < len; i += 4, len++) {
                        moneyFormat.insert(i, ",");
                        valString = moneyFormat.toString();
                    }
                } else if (len == 6 || len == 9 || len == 12 || len == 15 || len == 18 || len == 21 || len == 24 || len == 27 || len == 30 || len == 33 || len == 36 || len == 39 || len == 42 || len == 45 || len == 48 || len == 51 || len == 54 || len == 57 || len == 60 || len == 63 || len == 66 || len == 69 || len == 72 || len == 75 || len == 78 || len == 81 || len == 84 || len == 87 || len == 90 || len == 93 || len == 96 || len == 99 || len == 102) {
                    for (int i = 3; i < len; i += 4, len++) {
                        moneyFormat.insert(i, ",");
                        valString = moneyFormat.toString();
                    }
                }

            } else {

                if (len >= 1 && len <= 3) {
                    return s;
                } else if (len == 4 || len == 6 || len == 8 || len == 10 || len == 12 || len == 14 || len == 16 || len == 18 || len == 20 || len == 22 || len == 24 || len == 26 || len == 28 || len == 30 || len == 32 || len == 34 || len == 36 || len == 38 || len == 40 || len == 42 || len == 44 || len == 46 || len == 48 || len == 50 || len == 52 || len == 54 || len == 56 || len == 58 || len == 60 || len == 62 || len == 64 || len == 66 || len == 68 || len == 70 || len == 72 || len == 74 || len == 76 || len == 78 || len == 80 || len == 82 || len == 84 || len == 86 || len == 88 || len == 90 || len == 92 || len == 94 || len == 96 || len == 98 || len == 100) {
                    // "100000" passes through "1,00,00,0" and loses index 7, giving "1,00,000".
                    for (int i = 1; i < len; i += 3, len++) {
                        moneyFormat.insert(i, ",");
                        valString = moneyFormat.toString();
                    }
                    if (valString.contains(".")) {
                        reservedIndex = valString.indexOf(".") - 2;
                    } else {
                        if (!valString.contains(".")) {
                            reservedIndex = valString.length() - 2;
                        }
                    }
                } else if (len == 5 || len == 7 || len == 9 || len == 11 || len == 13 || len == 15 || len == 17 || len == 19 || len == 21 || len == 23 || len == 25 || len == 27 || len == 29 || len == 31 || len == 33 || len == 35 || len == 37 || len == 39 || len == 41 || len == 43 || len == 45 || len == 47 || len == 49 || len == 51 || len == 53 || len == 55 || len == 57 || len == 59 || len == 61 || len == 63 || len == 65 || len == 67 || len == 69 || len == 71 || len == 73 || len == 75 || len == 77 || len == 79 || len == 81 || len == 83 || len == 85 || len == 87 || len == 89 || len == 91 || len == 93 || len == 95 || len == 97 || len == 99 || len == 101) {
                    // "1000000" passes through "10,00,00,0" and loses index 8, giving "10,00,000".
                    for (int i = 2; i < len; i += 3, len++) {
                        moneyFormat.insert(i, ",");
                        valString = moneyFormat.toString();
                    }
                    if (valString.contains(".")) {
                        reservedIndex = valString.indexOf(".") - 2;
                    } else {
                        if (!valString.contains(".")) {
                            reservedIndex = valString.length() - 2;
                        }
                    }
                } else {
                    return "";
                }

                moneyFormat.deleteCharAt(reservedIndex);
                valString = moneyFormat.toString();
            }


        }

        // Empty when numberFormat 1 meets an integer part of 0 digits or more than 102.
        return valString;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, which Android delivers when the request is interrupted,
        // counts as refused.
        if (grantResults.length > 0 && grantResults[BASE_INDEX] == PackageManager.PERMISSION_GRANTED) {
            storagePermissionGranted = true;
        } else {
            storagePermissionGranted = false;
        }
    }

    public final void requestStoragePermission() {
        // A runtime request is made only on API 28 and below, and only when WRITE_EXTERNAL_STORAGE
        // is denied. The answer arrives later in onRequestPermissionsResult, so the flag stays
        // false until then.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                && ContextCompat.checkSelfPermission(Fina_tax.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_DENIED) {
            storagePermissionGranted = false;
            ActivityCompat.requestPermissions(Fina_tax.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    STORAGE_PERMISSION_REQUEST_CODE);
        } else {
            // API 29 and above, or an existing grant, count as granted without asking.
            storagePermissionGranted = true;
        }
    }

    /**
     * Builds today's date as text in the layout chosen by date_format_selected_st, default 3.
     * Cases pad a day or month below 10 with a leading zero, and format numbers outside 0 to 7
     * give an empty string.
     */
    public final String getFormattedDate() {
        int dateFormat = prefs.getInt("date_format_selected_st", 3);
        // Index 0 is a filler so the 1-based month indexes its abbreviation directly.
        String[] months = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        Calendar calendar = Calendar.getInstance();
        int[] date = new int[3];
        date[0] = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so 1 is added to get 1 to 12.
        date[1] = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        date[2] = year;
        int day = date[0];
        int month = date[1];
        String formattedDate;
        switch (dateFormat) {
            // Case 0: zero-padded day and month abbreviation joined through
            // StringHelper.builderWith with a space, then a space and the year.
            case 0: {
                String dayMonth = StringHelper.builderWith(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day), " ").append(months[month]).toString();
                formattedDate = dayMonth + " " + String.valueOf(year);
                break;
            }
            // Case 1: month abbreviation, a space and a zero-padded day, then a space and the
            // year.
            case 1: {
                StringBuilder monthDay = new StringBuilder();
                monthDay.append(months[month]);
                if (day < 10) {
                    monthDay.append(" 0");
                } else {
                    monthDay.append(" ");
                }
                formattedDate = CalcHelpers.appendIntAsString(day, monthDay) + " " + String.valueOf(year);
                break;
            }
            // Case 2: like case 1, with a comma passed to builderWith before the year.
            case 2: {
                StringBuilder monthDay = new StringBuilder();
                monthDay.append(months[month]);
                if (day < 10) {
                    monthDay.append(" 0");
                } else {
                    monthDay.append(" ");
                }
                formattedDate = StringHelper.builderWith(CalcHelpers.appendIntAsString(day, monthDay), ",").append(String.valueOf(year)).toString();
                break;
            }
            // Case 3, the default: day/month/year with day and month padded to two digits.
            case 3: {
                StringBuilder dayMonth = new StringBuilder();
                dayMonth.append(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day));
                if (month < 10) {
                    dayMonth.append("/0");
                } else {
                    dayMonth.append("/");
                }
                formattedDate = CalcHelpers.appendIntAsString(month, dayMonth) + "/" + String.valueOf(year);
                break;
            }
            // Case 4: month/day/year, both padded.
            case 4: {
                StringBuilder monthDay = new StringBuilder();
                monthDay.append(month < 10 ? CalcHelpers.appendIntAsString(month, new StringBuilder("0")) : String.valueOf(month));
                if (day < 10) {
                    monthDay.append("/0");
                } else {
                    monthDay.append("/");
                }
                formattedDate = CalcHelpers.appendIntAsString(day, monthDay) + "/" + String.valueOf(year);
                break;
            }
            // Case 5: padded day and month separated by a dot, then a dot passed to builderWith
            // and the year.
            case 5: {
                StringBuilder dayMonth = new StringBuilder();
                dayMonth.append(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day));
                if (month < 10) {
                    dayMonth.append(".0");
                } else {
                    dayMonth.append(".");
                }
                formattedDate = CalcHelpers.appendIntAsString(year, StringHelper.builderWith(CalcHelpers.appendIntAsString(month, dayMonth), "."));
                break;
            }
            // Case 6: the order of case 3 with hyphens instead of slashes.
            case 6: {
                StringBuilder dayMonth = new StringBuilder();
                dayMonth.append(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day));
                if (month < 10) {
                    dayMonth.append("-0");
                } else {
                    dayMonth.append("-");
                }
                formattedDate = StringHelper.builderWith(CalcHelpers.appendIntAsString(month, dayMonth), "-").append(String.valueOf(year)).toString();
                break;
            }
            // Case 7: year-month-day with hyphens, month and day padded.
            case 7: {
                StringBuilder yearMonth = new StringBuilder();
                yearMonth.append(String.valueOf(year));
                if (month < 10) {
                    yearMonth.append("-0");
                } else {
                    yearMonth.append("-");
                }
                StringBuilder fullDate = new StringBuilder();
                fullDate.append(CalcHelpers.appendIntAsString(month, yearMonth));
                if (day < 10) {
                    fullDate.append("-0");
                } else {
                    fullDate.append("-");
                }
                formattedDate = fullDate.append(String.valueOf(day)).toString();
                break;
            }
            // Any other stored number yields an empty string.
            default:
                formattedDate = "";
                break;
        }
        String dateText = CalcHelpers.appendThreeInts(day, new StringBuilder(), "/", month, "/", year);
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long time = format.parse(dateText).getTime();
            new DateTime(time).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Loads the theme pair chosen by themeColor into slots 1 and 2, clears themeFlags for pairs
     * that need another text colour in this mode, colours the system bars on API 26 and above,
     * then tints the keypad, fields and top bar and attaches the touch listeners.
     */
    public final void applyTheme() {
        // This switch fills the ColorStateLists used for tints; the second switch reads the same
        // two resources as ints and sets the flags.
        switch(themeColor) {
            case 0:
                // Theme 0 uses theme_color_0_1 as primary and theme_color_0_2 as secondary; each
                // case below follows the same naming with its own index.
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_0_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_0_2);
            break;
            case 1:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_1_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_1_2);
            break;
            case 2:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_2_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_2_2);
            break;
            case 3:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_3_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_3_2);
            break;
            case 4:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_4_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_4_2);
            break;
            case 5:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_5_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_5_2);
                break;
            case 6:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_6_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_6_2);
                break;
            case 7:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_7_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_7_2);
                break;
            case 8:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_8_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_8_2);
                break;
            case 9:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_9_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_9_2);
                break;
            case 10:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_10_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_10_2);
                break;
            case 11:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_11_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_11_2);
                break;
            case 12:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_12_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_12_2);
                break;
            case 13:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_13_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_13_2);
                break;
            case 14:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_14_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_14_2);
                break;
            case 15:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_15_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_15_2);
                break;
            case 16:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_16_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_16_2);
                break;
            case 17:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_17_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_17_2);
                break;
            case 18:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_18_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_18_2);
                break;
            case 19:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_19_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_19_2);
                break;
            case 20:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_20_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_20_2);
                break;
            case 21:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_21_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_21_2);
                break;
            case 22:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_22_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_22_2);
                break;
            case 23:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_23_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_23_2);
                break;
            case 24:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_24_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_24_2);
                break;
            case 25:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_25_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_25_2);
                break;
            case 26:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_26_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_26_2);
                break;
            case 27:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_27_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_27_2);
                break;
            case 28:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_28_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_28_2);
                break;
            case 29:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_29_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_29_2);
                break;
            case 30:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_30_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_30_2);
                break;
            case 31:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_31_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_31_2);
                break;
            case 32:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_32_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_32_2);
                break;
            case 33:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_33_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_33_2);
                break;
            case 34:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_34_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_34_2);
                break;
            case 35:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_35_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_35_2);
                break;
            case 36:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_36_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_36_2);
                break;
            case 37:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_37_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_37_2);
                break;
            case 38:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_38_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_38_2);
                break;
            case 39:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_39_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_39_2);
                break;
            case 40:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_40_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_40_2);
                break;
            case 41:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_41_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_41_2);
                break;
            case 42:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_42_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_42_2);
                break;
            case 43:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_43_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_43_2);
                break;
            case 44:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_44_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_44_2);
                break;
            case 45:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_45_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_45_2);
                break;
            case 46:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_46_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_46_2);
                break;
            case 47:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_47_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_47_2);
                break;
            case 48:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_48_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_48_2);
                break;
            case 49:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_49_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_49_2);
                break;
            case 50:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_50_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_50_2);
                break;
            case 51:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_51_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_51_2);
                break;
            case 52:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_52_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_52_2);
                break;
            case 53:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_53_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_53_2);
                break;
            case 54:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_54_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_54_2);
                break;
            case 55:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_55_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_55_2);
                break;
            case 56:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_56_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_56_2);
                break;
            case 57:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_57_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_57_2);
                break;
            case 58:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_58_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_58_2);
                break;
            case 59:
                themeColorStates[BASE_INDEX+1] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_59_1);
                themeColorStates[BASE_INDEX+2] = ActivityHelpers.taxColorStates(Fina_tax.this,R.color.theme_color_59_2);
                // Theme indexes outside 0 to 59 match no case here or in the next switch, leaving
                // both slots unchanged.
                break;
        }
        // Flags are cleared per theme and mode; a cleared flag changes which text colour the
        // accent-coloured keys, title and image receive below.
        switch(themeColor) {
            case 0:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_0_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_1_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_2_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_2_2);
                // Theme 2, the default, clears themeFlags[1] in dark mode only, so key 3 and the
                // keyboard image keep their layout text and icon colours there instead of turning
                // black.
                if(darkMode) {
                    themeFlags[BASE_INDEX+1] = false;
                }
                break;
            case 3:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_3_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_3_2);
                if(darkMode) {
                    themeFlags[BASE_INDEX+0] = false;
                }
                break;
            case 4:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_4_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_4_2);
                if(!darkMode) {
                    themeFlags[BASE_INDEX+1] = false;
                }
                break;
            case 5:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_5_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_5_2);
                if(!darkMode) {
                    themeFlags[BASE_INDEX+0] = false;
                }
                break;
            case 6:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_6_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_7_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_8_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_9_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_10_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_11_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_12_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_12_2);
                // Theme 12 clears a flag in both modes: the primary one in dark mode, the
                // secondary one in light mode.
                if(darkMode) {
                    themeFlags[BASE_INDEX+0] = false;
                } else {
                    themeFlags[BASE_INDEX+1] = false;
                }
                break;
            case 13:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_13_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_13_2);
                if(darkMode) {
                    themeFlags[BASE_INDEX+1] = false;
                } else {
                    themeFlags[BASE_INDEX+0] = false;
                }
                break;
            case 14:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_14_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_14_2);
                if(darkMode) {
                    // Theme 14 in dark mode clears both flags, so no accent key, title or image
                    // gets the black override.
                    themeFlags[BASE_INDEX+0] = false;
                    themeFlags[BASE_INDEX+1] = false;
                }
                break;
            case 15:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_15_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_15_2);
                if(darkMode) {
                    themeFlags[BASE_INDEX+0] = false;
                    themeFlags[BASE_INDEX+1] = false;
                }
                break;
            case 16:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_16_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_16_2);
                // In light mode a cleared flag has the opposite effect: for theme 16 the accent
                // keys, title, key 3 and keyboard image all turn black.
                if(!darkMode) {
                    themeFlags[BASE_INDEX+0] = false;
                    themeFlags[BASE_INDEX+1] = false;
                }
                break;
            case 17:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_17_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_17_2);
                if(!darkMode) {
                    themeFlags[BASE_INDEX+0] = false;
                    themeFlags[BASE_INDEX+1] = false;
                }
                break;
            case 18:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_18_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_18_2);
                if(darkMode) {
                    themeFlags[BASE_INDEX+0] = false;
                    themeFlags[BASE_INDEX+1] = false;
                }
                break;
            case 19:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_19_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_19_2);
                if(darkMode) {
                    themeFlags[BASE_INDEX+0] = false;
                    themeFlags[BASE_INDEX+1] = false;
                }
                break;
            case 20:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_20_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_20_2);
                if(!darkMode) {
                    themeFlags[BASE_INDEX+0] = false;
                }
                break;
            case 21:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_21_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_21_2);
                if(!darkMode) {
                    themeFlags[BASE_INDEX+1] = false;
                }
                break;
            case 22:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_22_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_22_2);
                if(!darkMode) {
                    themeFlags[BASE_INDEX+1] = false;
                    themeFlags[BASE_INDEX+0] = false;
                }
                break;
            case 23:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_23_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_23_2);
                if(!darkMode) {
                    themeFlags[BASE_INDEX+1] = false;
                    themeFlags[BASE_INDEX+0] = false;
                }
                break;
            case 24:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_24_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_24_2);
                if(!darkMode) {
                    themeFlags[BASE_INDEX+1] = false;
                }
                break;
            case 25:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_25_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_25_2);
                if(!darkMode) {
                    themeFlags[BASE_INDEX+0] = false;
                }
                break;
            case 26:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_26_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_26_2);
                if(darkMode) {
                    themeFlags[BASE_INDEX+1] = false;
                }
                break;
            case 27:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_27_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_27_2);
                if(darkMode) {
                    themeFlags[BASE_INDEX+0] = false;
                }
                break;
            case 28:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_28_1);
                // Themes 28, 29, 42, 43, 50 and 51, like 0, 1 and 6 to 11, clear no flag in either
                // mode.
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_29_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_30_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_30_2);
                if(!darkMode) {
                    themeFlags[BASE_INDEX+0] = false;
                } else {
                    themeFlags[BASE_INDEX+1] = false;
                }
                break;
            case 31:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_31_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_31_2);
                if(!darkMode) {
                    themeFlags[BASE_INDEX+1] = false;
                } else {
                    themeFlags[BASE_INDEX+0] = false;
                }
                break;
            case 32:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_32_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_32_2);
                if(darkMode) {
                    themeFlags[BASE_INDEX+0] = false;
                }
                break;
            case 33:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_33_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_33_2);
                if(darkMode) {
                    themeFlags[BASE_INDEX+1] = false;
                }
                break;
            case 34:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_34_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_34_2);
                if(!darkMode) {
                    themeFlags[BASE_INDEX+1] = false;
                } else {
                    themeFlags[BASE_INDEX+0] = false;
                }
                break;
            case 35:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_35_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_35_2);
                if(!darkMode) {
                    themeFlags[BASE_INDEX+0] = false;
                } else {
                    themeFlags[BASE_INDEX+1] = false;
                }
                break;
            case 36:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_36_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_36_2);
                if(!darkMode) {
                    themeFlags[BASE_INDEX+0] = false;
                    themeFlags[BASE_INDEX+1] = false;
                }
                break;
            case 37:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_37_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_37_2);
                if(!darkMode) {
                    themeFlags[BASE_INDEX+0] = false;
                    themeFlags[BASE_INDEX+1] = false;
                }
                break;
            case 38:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_38_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_38_2);
                if(!darkMode) {
                    themeFlags[BASE_INDEX+1] = false;
                }
                break;
            case 39:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_39_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_39_2);
                if(!darkMode) {
                    themeFlags[BASE_INDEX+0] = false;
                }
                break;
            case 40:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_40_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_40_2);
                if(darkMode) {
                    themeFlags[BASE_INDEX+0] = false;
                    themeFlags[BASE_INDEX+1] = false;
                }
                break;
            case 41:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_41_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_41_2);
                if(darkMode) {
                    themeFlags[BASE_INDEX+0] = false;
                    themeFlags[BASE_INDEX+1] = false;
                }
                break;
            case 42:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_42_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_43_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_44_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_44_2);
                if(!darkMode) {
                    themeFlags[BASE_INDEX+0] = false;
                    themeFlags[BASE_INDEX+1] = false;
                }
                break;
            case 45:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_45_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_45_2);
                if(!darkMode) {
                    themeFlags[BASE_INDEX+0] = false;
                    themeFlags[BASE_INDEX+1] = false;
                }
                break;
            case 46:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_46_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_46_2);
                if(!darkMode) {
                    themeFlags[BASE_INDEX+0] = false;
                    themeFlags[BASE_INDEX+1] = false;
                }
                break;
            case 47:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_47_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_47_2);
                if(!darkMode) {
                    themeFlags[BASE_INDEX+0] = false;
                    themeFlags[BASE_INDEX+1] = false;
                }
                break;
            case 48:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_48_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_48_2);
                if(!darkMode) {
                    themeFlags[BASE_INDEX+0] = false;
                }
                break;
            case 49:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_49_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_49_2);
                if(!darkMode) {
                    themeFlags[BASE_INDEX+1] = false;
                }
                break;
            case 50:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_50_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_51_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_52_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_52_2);
                if(!darkMode) {
                    themeFlags[BASE_INDEX+0] = false;
                    themeFlags[BASE_INDEX+1] = false;
                }
                break;
            case 53:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_53_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_53_2);
                if(!darkMode) {
                    themeFlags[BASE_INDEX+0] = false;
                    themeFlags[BASE_INDEX+1] = false;
                }
                break;
            case 54:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_54_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_54_2);
                if(!darkMode) {
                    themeFlags[BASE_INDEX+1] = false;
                }
                break;
            case 55:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_55_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_55_2);
                if(!darkMode) {
                    themeFlags[BASE_INDEX+0] = false;
                }
                break;
            case 56:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_56_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_56_2);
                if(!darkMode) {
                    themeFlags[BASE_INDEX+0] = false;
                    themeFlags[BASE_INDEX+1] = false;
                }
                break;
            case 57:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_57_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_57_2);
                if(!darkMode) {
                    themeFlags[BASE_INDEX+0] = false;
                    themeFlags[BASE_INDEX+1] = false;
                }
                break;
            case 58:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_58_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_58_2);
                if(!darkMode) {
                    themeFlags[BASE_INDEX+0] = false;
                } else {
                    themeFlags[BASE_INDEX+1] = false;
                }
                break;
            case 59:
                themeColors[BASE_INDEX+1] = getResources().getColor(R.color.theme_color_59_1);
                themeColors[BASE_INDEX+2] = getResources().getColor(R.color.theme_color_59_2);
                if(!darkMode) {
                    themeFlags[BASE_INDEX+1] = false;
                } else {
                    themeFlags[BASE_INDEX+0] = false;
                }
                break;

        }
        // Plain black for keypad text; ITCS_black is the same colour as a ColorStateList for image
        // tints.
        int black = getResources().getColor(R.color.black);//black

        ColorStateList ITCS_black = ActivityHelpers.taxColorStates(Fina_tax.this, R.color.black);

        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR needs API 26, so system-bar colouring is skipped
        // below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            Window window = Fina_tax.this.getWindow();
            View decor = window.getDecorView();
            Resources resources = getResources();
            int dynamicStatusBarColor = resources.getColor(R.color.theme_black_0);
            // Dark mode sets the light-bar flags, giving dark icons on theme_white_0 bars; light
            // mode clears them for light icons on theme_black_1 bars.
            if(darkMode) {
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                dynamicStatusBarColor = resources.getColor(R.color.theme_white_0);
            } else {
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                dynamicStatusBarColor = resources.getColor(R.color.theme_black_1);
            }

            // ScreenHelpers.colorSystemBars receives the window, FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            // and one colour for both bars.
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, dynamicStatusBarColor, dynamicStatusBarColor);

        }

        // The result area takes the primary theme colour in both modes.
        findViewById(R.id.result_scroll_view).setBackgroundTintList(themeColorStates[BASE_INDEX+1]);

        // Nineteen keypad buttons, indexes 0 to 18, in the order of keyboard_button_0 to
        // keyboard_button_18; the loops below pick colours by index.
        Button[] calc = {(Button) findViewById(R.id.keyboard_button_0),(Button) findViewById(R.id.keyboard_button_1),(Button) findViewById(R.id.keyboard_button_2),(Button) findViewById(R.id.keyboard_button_3),(Button) findViewById(R.id.keyboard_button_4),(Button) findViewById(R.id.keyboard_button_5),(Button) findViewById(R.id.keyboard_button_6),(Button) findViewById(R.id.keyboard_button_7),(Button) findViewById(R.id.keyboard_button_8),(Button) findViewById(R.id.keyboard_button_9),(Button) findViewById(R.id.keyboard_button_10),(Button) findViewById(R.id.keyboard_button_11),(Button) findViewById(R.id.keyboard_button_12),(Button) findViewById(R.id.keyboard_button_13),(Button) findViewById(R.id.keyboard_button_14),(Button) findViewById(R.id.keyboard_button_15),(Button) findViewById(R.id.keyboard_button_16),(Button) findViewById(R.id.keyboard_button_17),(Button) findViewById(R.id.keyboard_button_18)};
        ImageView[] topBarImage = {(ImageView) findViewById(R.id.top_bar_button_0),(ImageView) findViewById(R.id.top_bar_button_1),(ImageView) findViewById(R.id.top_bar_button_2)};
        ImageView[] keyboardImage = {(ImageView) (findViewById(R.id.keyboard_image_0))};

        ScrollView srvButtonCosist = (ScrollView) findViewById(R.id.srv_buttonconsist);
        TextView keyboardTitle = (TextView) findViewById(R.id.title_non_text_0);
        keyboardTitle.setBackgroundTintList(themeColorStates[BASE_INDEX+1]);

        if (darkMode) {
            // Slot 0 must be filled before the loop below gives it to the neutral keys.
            themeColorStates[BASE_INDEX+0] = ActivityHelpers.taxColorStates(Fina_tax.this, R.color.theme_white_1);

            for (int i = BASE_INDEX; i < BASE_INDEX + 19; i++) {
                // Keys 7, 8, 12, 13, 17 and 18 take the primary colour; their text, and the
                // keyboard title's, turns black while themeFlags[0] is true.
                if ((i == BASE_INDEX + 7) || (i == BASE_INDEX + 8) || (i == BASE_INDEX + 12) || (i == BASE_INDEX + 13) || (i == BASE_INDEX + 17) || (i == BASE_INDEX + 18) || (i == BASE_INDEX + 19)) {
                    calc[i].setBackgroundTintList(themeColorStates[BASE_INDEX+1]);
                    if(themeFlags[BASE_INDEX+0] == true) {
                        calc[i].setTextColor(black);
                        keyboardTitle.setTextColor(black);
                    }
                } else if(i == BASE_INDEX + 3){
                    // Key 3 alone takes the secondary colour, with black text while themeFlags[1]
                    // is true.
                    calc[i].setBackgroundTintList(themeColorStates[BASE_INDEX+2]);
                    if(themeFlags[BASE_INDEX+1] == true) {
                        calc[i].setTextColor(black);
                    }
                } else {
                    // The remaining keys get the neutral slot-0 tint and black text.
                    calc[i].setTextColor(black);
                    calc[i].setBackgroundTintList(themeColorStates[BASE_INDEX+0]);
                }

            }
            keyboardImage[BASE_INDEX + 0].setBackgroundTintList(themeColorStates[BASE_INDEX+2]);
            if(themeFlags[BASE_INDEX+1] == true) {
                keyboardImage[BASE_INDEX + 0].setImageTintList(ITCS_black);
            }
            // Screen background, keypad, button scroll area and the three top bar buttons switch
            // to the light surfaces with black icons.
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            keyboardTable.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            srvButtonCosist.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            for(int i = BASE_INDEX; i < BASE_INDEX + 3 ; i++ ) {
                topBarImage[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topBarImage[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

        } else {
            // Light mode re-tints only the accent keys, key 3 and the keyboard image, and the
            // other keys keep the layout's colours; text here turns black when the flag is false.
            for (int i = BASE_INDEX; i < BASE_INDEX + 19; i++) {
                if ((i == BASE_INDEX + 7) || (i == BASE_INDEX + 8) || (i == BASE_INDEX + 12) || (i == BASE_INDEX + 13) || (i == BASE_INDEX + 17) || (i == BASE_INDEX + 18) || (i == BASE_INDEX + 19)) {
                    calc[i].setBackgroundTintList(themeColorStates[BASE_INDEX+1]);
                    if(themeFlags[BASE_INDEX+0] == false) {
                        calc[i].setTextColor(black);
                        keyboardTitle.setTextColor(black);
                    }
                } else if(i == BASE_INDEX + 3){
                    calc[i].setBackgroundTintList(themeColorStates[BASE_INDEX+2]);
                    if(themeFlags[BASE_INDEX+1] == false) {
                        calc[i].setTextColor(black);
                    }
                }
            }

            keyboardImage[BASE_INDEX + 0].setBackgroundTintList(themeColorStates[BASE_INDEX+2]);
            if(themeFlags[BASE_INDEX+1] == false) {
                keyboardImage[BASE_INDEX + 0].setImageTintList(ITCS_black);
            }
        }


        // Dark mode gives both fields and the result texts black text on theme_white_1; light mode
        // keeps the layout's colours.
        if(darkMode) {
            enterText.setTextColor(getResources().getColor(R.color.black));
            enterText.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            taxRateEdit.setTextColor(getResources().getColor(R.color.black));
            taxRateEdit.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            enterText.setBackgroundResource(R.color.theme_white_1);
            taxRateEdit.setBackgroundResource(R.color.theme_white_1);
            netAmountText.setTextColor(getResources().getColor(R.color.black));
            taxRateLabel.setTextColor(getResources().getColor(R.color.black));
            taxAmountText.setTextColor(getResources().getColor(R.color.black));
            finalAmountText.setTextColor(getResources().getColor(R.color.black));
            taxAmountCalText.setTextColor(getResources().getColor(R.color.black));
            finalAmountCalText.setTextColor(getResources().getColor(R.color.black));
            taxAmountCalText.setBackgroundResource(R.color.theme_white_1);
            finalAmountCalText.setBackgroundResource(R.color.theme_white_1);
        }

        // Read here, so both values are set before the touch listeners below are attached.
        pressedScale = prefs.getFloat("scale_down_value_st",0.9f);
        scaleAnimationSpeed = prefs.getInt("scale_animation_speed_st",50);

        // Code 0 goes to all 19 keys, 1 to the keyboard image and 2 to the three top bar buttons.
        for(int i = BASE_INDEX; i < BASE_INDEX + 19 ; i++ ) {
            calc[i].setOnTouchListener(new FinaTaxTouchListener(Fina_tax.this, BASE_INDEX + 0));
        }
        keyboardImage[BASE_INDEX + 0].setOnTouchListener(new FinaTaxTouchListener(Fina_tax.this, BASE_INDEX + 1));
        for(int i = BASE_INDEX; i < BASE_INDEX + 3 ; i++ ) {
            topBarImage[i].setOnTouchListener(new FinaTaxTouchListener(Fina_tax.this, BASE_INDEX + 2));
        }

    }

    /**
     * Gives click feedback according to the two settings, a short sound and a haptic tick, each
     * enabled or disabled on its own.
     */
    public final void playClickFeedback() {
        if(buttonSoundEnabled) {
            // A new MediaPlayer is created for each click, so quick presses each get their own
            // player.
            MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.button_click_sound);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            mediaPlayer.start(); // no need to call prepare(); create() does that for you
            Handler shareHandler = new Handler(Looper.getMainLooper());
            // The player is passed to a LayoutImageShareTask with code 12, posted to the main
            // looper 200 ms later.
            shareHandler.postDelayed(new LayoutImageShareTask(Fina_tax.this,mediaPlayer, BASE_INDEX+12), 200);
        }
        if(vibrationEnabled) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the tick happen even when system touch feedback is
            // off, so the app's own setting decides.
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }


    /**
     * Regroups the amount field: separators are stripped, the text is cut into number runs and
     * other characters, each number run goes through groupDigits, and the pieces are joined. The
     * cursor ends at the end of the text whether or not grouping is enabled.
     */
    public final void formatEnterText() {
        if (commaEnabled) {
            String val = "";
            String entertext = enterText.getText().toString();
            StringBuilder totalText = new StringBuilder("");
            // "1,234+5" becomes "1234+5" and splits into "1234", "+" and "5", which rejoin as
            // "1,234+5" with numberFormat 1.
            String[] args = entertext.replace(",", "").split("((?<=[\\d.])(?=[^\\d.]))|((?<=[^\\d.])(?=[\\d.]))");
            int n = args.length;
            for (int i = 0; i < args.length; i++) {
                String et = "";
                // A run such as "12.5" or "1234" goes to groupDigits; operator runs fall through
                // to the last branch and pass as they are.
                if (args[i].matches("[0-9.]+")) {
                    et = groupDigits(args[i]);
                } else if (args[i].matches("[0-9]+")) {
                    if (args[i].contains(".")) {
                        et = args[i];
                    } else {
                        et = groupDigits(args[i]);
                    }
                } else {
                    et = args[i];
                }
                totalText.append(et);
                val = String.valueOf(totalText);
            }
            enterText.setText(val);
        }
        enterText.setSelection(enterText.length());



    }

    /**
     * Computes the tax from the amount and rate / 100 and adds it to the amount for the final
     * figure, then shows both rounded and grouped. Invalid input clears both result texts instead.
     */
    public final void updateResult() {
        String enterVal2 = enterText.getText().toString();
        String taxVal = taxRateEdit.getText().toString();

        String newEnterVal2 = enterVal2.replaceAll(",", "");
        String newTaxVal = taxVal.replaceAll(",", "");

        boolean enterExtraFloatdot = false;
        boolean enterOnlydot = false;
        boolean enterStartE = false;
        boolean enterEndE = false;
        boolean enterhasSymbol = false;
        boolean enterEmpty = false;

        boolean taxExtraFloatdot = false;
        boolean taxOnlydot = false;
        boolean taxEmpty = false;


        // Two or more dots, counted through ScreenHelpers.countRemoved, mark the amount invalid,
        // as in "1.2.3".
        if (newEnterVal2.contains(".") && newEnterVal2.length() >= 2) {//enter left field
                enterExtraFloatdot = (ScreenHelpers.countRemoved(newEnterVal2,".","",newEnterVal2.length()) >= 2) ? true : false; // if enter  2 dot
        }
        // A lone dot cannot be parsed as a number.
        if (newEnterVal2.contains(".") && newEnterVal2.length() <= 1) {//when just dot
                enterOnlydot = true;

        }

        // A leading or trailing E would fail parsing; an E inside, as in the 1.234567891E7 that
        // String.valueOf prints for 12345678.91, passes.
        if (newEnterVal2.startsWith("E")) {// if startwith E
            enterStartE = true;
        }
        if (newEnterVal2.endsWith("E")) {// if endstwith E
            enterEndE = true;
        }
        // Any character of Infinity or NaN, an operator or a minus sign rejects the amount, so an
        // unevaluated expression such as 5+3, or a negative amount, shows no result.
        if (newEnterVal2.matches(".*[InfityNa\u00f7\u00d7+-].*")) {//enter symbol contained
            enterhasSymbol = true;
        }

        if (newEnterVal2.length() == 0) {//enter field zero
            enterEmpty = true;
        }

        // The rate gets the dot and empty checks but no E or symbol check.
        if (newTaxVal.contains(".") && newTaxVal.length() >= 2) {
            taxExtraFloatdot = (ScreenHelpers.countRemoved(newTaxVal,".","",newTaxVal.length()) >= 2) ? true : false;
        }
        if (newTaxVal.contains(".") && newTaxVal.length() <= 1) {
            taxOnlydot = true;
        }
        if (newTaxVal.length() == 0) {//tax field zero
            taxEmpty = true;
        }


        // Any failed check empties both result texts, so a half-typed amount shows no earlier
        // result.
        if (enterEmpty || taxEmpty || enterExtraFloatdot || taxExtraFloatdot || enterOnlydot || taxOnlydot || enterStartE || enterEndE || enterhasSymbol) {
            taxAmountCalText.setText("");
            finalAmountCalText.setText("");
        } else {
            String enterVal1 = enterText.getText().toString();
            String taxVal1 = taxRateEdit.getText().toString();

            String newEnterVal1 = enterVal1.replaceAll(",", "");
            String newtaxVal1 = taxVal1.replaceAll(",", "");


            // Both fields are read again and parsed with their separators removed.
            double enterTex = Double.parseDouble(newEnterVal1);
            double taxTex = Double.parseDouble(newtaxVal1);
            // The tax comes from CalcHelpers.multiplyStringAsDouble on the amount text and rate /
            // 100, which is 0.05 for a rate of 5; the final amount adds it to the parsed amount.
            Double taxAmount = CalcHelpers.multiplyStringAsDouble(newEnterVal1, taxTex/100);
            Double finalAmount = enterTex + taxAmount;

            // A final amount of 1050.0 passes roundToTwoDecimals unchanged, and
            // groupDigitsInString turns it into "1,050.0" with numberFormat 1.
            taxAmountCalText.setText(groupDigitsInString(String.valueOf(roundToTwoDecimals(taxAmount))));
            finalAmountCalText.setText(groupDigitsInString(String.valueOf(roundToTwoDecimals(finalAmount))));


        }

    }

    /**
     * Two-decimal rounding, half up, of val in plain digits, with the same rule as equal_button:
     * 12.3456 gives 12.35, and 13580245.815 gives 13580245.82, not its E form's mantissa cut to
     * 1.36E7. Values with two or fewer decimals come back unchanged.
     */
    public final Double roundToTwoDecimals(Double val) {

        // Infinity and NaN print without a dot and are returned unchanged, which keeps them away
        // from BigDecimal.valueOf, since it throws for them.
        if (String.valueOf(val).contains(".")){
            String resultString = "";
            // The split keeps a sign apart from the digits. -12.345 is rounded to -12.35, handled
            // as - and 12.35.
            String[] args = java.math.BigDecimal.valueOf(val).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString().split("((?<=[\\d.])(?=[^\\d.]))|((?<=[^\\d.])(?=[\\d.]))");
            StringBuilder modifyTotalText = new StringBuilder("");
            for(int i=0 ; i<args.length ; i++) {
                String thisVal = args[i];
                // A run needs at least two characters to match, so a single digit is left as it
                // is.
                if (thisVal.matches("[0-9.]+" + ".")) {
                    int seperatorPostion = thisVal.indexOf(".") + 3;
                    if (thisVal.length() > seperatorPostion) {
                        if (ActivityHelpers.digitAt(thisVal,seperatorPostion) >= 5) {
                            thisVal = ActivityHelpers.added2(thisVal, 0.01).substring(0,seperatorPostion);
                        } else {
                            thisVal=thisVal.substring(0,seperatorPostion);
                        }
                    }
                }
                modifyTotalText.append(thisVal);
                resultString = String.valueOf(modifyTotalText);
            }
            // Parsed back, so trailing zeros vanish: "1050.00" becomes 1050.0.
            return Double.valueOf(resultString);
        }
        return val;
    }

    /**
     * Like formatEnterText but on a given string and through groupDigitsWithComma; when grouping
     * is disabled x comes back unchanged.
     */
    public final String groupDigitsInString(String x) {
        String tcOnlyGroupDigitsStr = "";
        if (commaEnabled) {
            String val = "";
            String entertext = x;
            StringBuilder totalText = new StringBuilder("");
            String[] args = entertext.replace(",", "").split("((?<=[\\d.])(?=[^\\d.]))|((?<=[^\\d.])(?=[\\d.]))");
            int n = args.length;
            for (int i = 0; i < args.length; i++) {
                String et = "";
                // Number runs go to groupDigitsWithComma, so result texts get a literal comma
                // whatever commaSeparator holds.
                if (args[i].matches("[0-9.]+")) {
                    et = groupDigitsWithComma(args[i]);
                } else if (args[i].matches("[0-9]+")) {
                    if (args[i].contains(".")) {
                        et = args[i];
                    } else {
                        et = groupDigitsWithComma(args[i]);
                    }
                } else {
                    et = args[i];
                }
                totalText.append(et);
                val = String.valueOf(totalText);
            }
            tcOnlyGroupDigitsStr = val;
        } else {
            tcOnlyGroupDigitsStr = x;
        }
        return tcOnlyGroupDigitsStr;
    }
}
