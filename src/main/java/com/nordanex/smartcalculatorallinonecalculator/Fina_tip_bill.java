/*
 * Runs a tip and bill-splitting screen where an on-screen keypad types into four fields: bill,
 * number of people, tip percent and tip amount. The bill field may hold an arithmetic expression.
 * insertText and backspacebutton_push edit whichever field has focus, and formatEntryField
 * regroups the bill digits. equal_button evaluates the bill, rounds it, writes it back and calls
 * updateTipResult, which validates all four fields and writes the rounded total and per-person
 * share. onCreate reads the "userdata" preferences, requests ads unless the purchase flag is set,
 * runs applyTheme, and may then show a welcome sheet that reads the colors applyTheme filled in.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import app.listeners.ViewHelpers;
import app.listeners.BackPressCallback;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.listeners.NoOpCallback;
import app.listeners.LayoutImageShareTask;
import app.util.ExportUtils;
import com.google.android.gms.internal.ads.ScreenHelpers;
import util.TextJoiner;
import expression.ExpressionEvaluator;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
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

import app.base.BaseActivity;
import app.base.ClickDispatcher;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import app.listeners.ActivityHelpers;
import app.listeners.CalcHelpers;
import app.listeners.FinaTipBillAdCallback;
import app.listeners.FinaTipBillClickListener;
import app.listeners.TipBillAdCallback;
import app.listeners.TipBillTouchListener;
import app.listeners.ViewUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.joda.time.DateTime;

/**
 * Screen state lives in public mutable fields. The static helpers loadBannerAd,
 * loadInterstitialAd, applyBannerPadding and scaleView receive the activity as an argument and
 * read or update those fields directly. Several listener objects are also built with this activity
 * as an argument.
 */
public class Fina_tip_bill extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    /**
     * Handle to the private "userdata" preference file. onCreate and back_button assign it.
     * applyTheme, getCurrentDateText, showInterstitialAd, open_fav_bottom_dialog and
     * applyBannerPadding read it, so it must be set before any of them runs.
     */
    public SharedPreferences prefs;

    public RelativeLayout mainLayout;
    public Dialog dialog;
    public FrameLayout bannerContainer;
    public AdView adView;
    public InterstitialAd interstitialAd;
    /**
     * bannerHeight is the adaptive banner's height in pixels, measured in onCreate.
     * appliedBannerHeight is the top padding currently on mainLayout, seeded from the saved
     * "banner_height_st" value. applyBannerPadding acts only when the two differ. Both stay 0 when
     * the purchase flag is set.
     */
    public float bannerHeight = 0, appliedBannerHeight = 0;

    /**
     * Labels, plus the two result views finalAmountEnterText and amountPerPersonEnterText.
     * updateTipResult fills or blanks the result views, and clipboard_button copies from the
     * per-person one.
     */
    public TextView billAmountText, noOfPeopleText, tipText, secondDiscountText, finalAmountText, amountPerPersonText, finalAmountEnterText, amountPerPersonEnterText;
    /**
     * The four input fields. The system keyboard is kept off them, so the keypad handlers in this
     * class write their text. Operator keys insert only while billAmountInput has focus.
     */
    public EditText billAmountInput, peopleInput, tipPercentInput, tipAmountInput;
    public TableLayout numberButtonTable;
    public TableRow inputRow;
    /**
     * Which field keypad presses go to: 0 is the bill, 1 people, 2 tip percent and 3 tip amount.
     * insertText and backspacebutton_push refresh it from the current focus. When no field has
     * focus the last value is kept, so the press goes to the field used before.
     */
    public int focusedInputIndex;
    /**
     * Separator text from R.string.comma, set in onCreate. The digit grouping inserts this text
     * and later removes one character per separator it wants to drop, so the grouping relies on it
     * being one character long.
     */
    public String commaSeparator = "";
    /**
     * Theme number from "theme_color_store_st". applyTheme has cases for 0 to 59 only; any other
     * value leaves the color arrays unfilled.
     */
    public int themeColorIndex;
    /**
     * Slot 1 holds the primary theme tint and slot 2 the secondary, both set by applyTheme. Slot 0
     * is set only when darkMode is true, and it tints the plain keypad keys.
     */
    public final ColorStateList[] themeColorLists;
    /**
     * Raw color ints for slots 1 and 2. applyTheme's second switch fills them from the same
     * resources it used for themeColorLists.
     */
    public final int[] themeColors;
    /**
     * Per-theme text-contrast flags, both true at start. Flag 0 governs views tinted from slot 1,
     * and flag 1 governs views tinted from slot 2. With darkMode true, a true flag gives black
     * text on the keypad; with darkMode false, a false flag does. applyTheme only ever clears
     * them.
     */
    public final boolean[] themeFlags;

    /**
     * Digit grouping style. 1 groups by three, giving 1,234,567. Any other value keeps the last
     * three integer digits together and groups the rest by two, giving 12,34,567. onCreate reads
     * it from "numberformat_st" with default 1.
     */
    public int numberFormat;
    /**
     * commaAllowed switches digit grouping on or off in formatEntryText and formatEntryField. When
     * darkMode is true, the code applies theme_white backgrounds, black text and light system
     * bars. The two requested flags block new ad requests while they are true; this class only
     * reads them.
     */
    public boolean commaAllowed, darkMode, bannerRequested, interstitialRequested;
    /**
     * Retry counters for the static ad loaders. Each request adds one. Requests stop once a
     * counter passes 15 for the banner or 20 for the interstitial.
     */
    public int bannerLoadCount, interstitialLoadCount;

    /**
     * Read in onCreate from "buttonsound_st" (default true) and "buttonvibration_st" (default
     * false). playKeyFeedback checks both on every press.
     */
    public boolean buttonSoundOn, buttonVibrationOn;

    /**
     * Compared in onCreate: if the stored current screen number equals either favourite slot, the
     * top bar star is drawn filled.
     */
    public int activityNumberSelected, favouriteButtonOne;
    /**
     * Duration in milliseconds of each scaleView animation, default 50. applyTheme reloads it from
     * "scale_animation_speed_st".
     */
    public int scaleAnimationSpeed;
    public float scaleDownValue;

    /**
     * Set by requestStoragePermission and onRequestPermissionsResult. It is also true on versions
     * above API 28, where no request is made.
     */
    public boolean storagePermissionGranted;

    /**
     * Defaults only; onCreate overwrites most of these from preferences. For example, numberFormat
     * becomes the stored value or 1, and darkMode becomes the stored value or false. The arrays
     * have three slots so slots 1 and 2 can be indexed directly.
     */
    public Fina_tip_bill() {
        bannerRequested = false;
        bannerLoadCount = 0;
        interstitialRequested = false;
        interstitialLoadCount = 0;
        buttonSoundOn = false;
        buttonVibrationOn = false;
        numberFormat = 2;
        commaAllowed = true;
        darkMode = true;

        focusedInputIndex = 0;
        storagePermissionGranted = false;
        themeColorIndex = 0;

        themeColorLists = new ColorStateList[3];
        themeColors = new int[3];
        themeFlags = new boolean[]{true, true};
        activityNumberSelected = 0;
        favouriteButtonOne = 0;
        scaleAnimationSpeed = 50;
        scaleDownValue = 0.85f;

    }

    /**
     * The order of steps matters. Ads are requested first, then the views are bound. Preferences
     * are read before applyTheme because it uses darkMode and themeColorIndex. applyTheme runs
     * before the welcome sheet because the sheet reads themeColorLists and themeFlags.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fina_tip_bill);
        Window window = getWindow();
        // The system keyboard stays hidden. Together with setShowSoftInputOnFocus(false) on each
        // field below, focusing a field does not raise it, and the keypad table is the only
        // visible input.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mainLayout = findViewById(R.id.mainlayout);
        bannerContainer = findViewById(R.id.bannerContianer);
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // Purchase flag. When it is true, this method creates no ad objects and, further down,
        // applies no banner padding.
        boolean isAdsRemoved = prefs.getBoolean("alreadypurchased_st", false);

        if (!isAdsRemoved) {
            MobileAds.initialize(this, new NoOpCallback(27));

            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.banneradsid));
            // The banner request is built from the builder that CalcHelpers.addContainerView
            // returns after being given the container and the new AdView.
            AdRequest.Builder bannerAdBuilder = CalcHelpers.addContainerView(bannerContainer, adView);
            AdRequest bannerRequest = new AdRequest(bannerAdBuilder);

            DisplayMetrics metrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            // Anchored adaptive banners take the screen width in dp, computed as widthPixels /
            // density. For example, 1080 / 2.625 gives 411 dp. The int cast drops any fraction.
            AdSize bannerSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Fina_tip_bill.this, (int) (metrics.widthPixels / metrics.density));
            adView.setAdSize(bannerSize);
            // Height in pixels for this banner size. applyBannerPadding later pads mainLayout by
            // this amount.
            bannerHeight = bannerSize.getHeightInPixels(Fina_tip_bill.this);

            // The banner loads while invisible, and loadBannerAd also hides it before every retry.
            // The listener is attached after loadAd with 0 here, while the retry path passes 1.
            adView.setVisibility(View.INVISIBLE);
            adView.loadAd(bannerRequest);
            adView.setAdListener(new TipBillAdCallback(Fina_tip_bill.this, 0));

            // A second flag, "no_adv_enabled_st", suppresses only the interstitial; the banner
            // above has already been requested.
            boolean noAdEnabled = getSharedPreferences("userdata", Context.MODE_PRIVATE)
                    .getBoolean("no_adv_enabled_st", false);

            if (!noAdEnabled) {
                AdRequest.Builder interstitialAdBuilder = new AdRequest.Builder();
                AdRequest interstitialRequest = new AdRequest(interstitialAdBuilder);

                String interstitialId = getResources().getString(R.string.interstitialid);

                FinaTipBillAdCallback callback = new FinaTipBillAdCallback(this, 0);
                // The load is asynchronous and its result goes to FinaTipBillAdCallback. This
                // method does not assign interstitialAd, which showInterstitialAd checks for null.
                InterstitialAd.load(Fina_tip_bill.this, interstitialId, interstitialRequest, callback);
            }

        }

        // Placeholder dialog. showInterstitialAd replaces it with a fresh dialog each time it
        // shows an ad break.
        dialog = new Dialog(this);
        // Must be set before any formatting call, because addDigitSeparators and its twin insert
        // this text.
        commaSeparator = getResources().getString(R.string.comma);

        //bar text view //

        inputRow = (TableRow) findViewById(R.id.tbr_entertexet);
        billAmountText = (TextView) findViewById(R.id.billamount_text);
        noOfPeopleText = (TextView) findViewById(R.id.noofpeople_text);
        tipText = (TextView) findViewById(R.id.tip_text);
        secondDiscountText = (TextView) findViewById(R.id.second_discount_text);
        finalAmountText = (TextView) findViewById(R.id.final_amount_text);
        amountPerPersonText = (TextView) findViewById(R.id.amount_per_person_text);
        finalAmountEnterText = (TextView) findViewById(R.id.final_amount_enter_text);
        amountPerPersonEnterText = (TextView) findViewById(R.id.amount_per_person_enter_text);

        //bar edit text//

        billAmountInput = (EditText) findViewById(R.id.entertext);
        peopleInput = (EditText) findViewById(R.id.noofpeople_enter_text);
        tipPercentInput = (EditText) findViewById(R.id.tip_enter_text);
        tipAmountInput = (EditText) findViewById(R.id.tipamounr_enter_text);

        numberButtonTable = (TableLayout) findViewById(R.id.all_number_button);
        LinearLayout allButtonLayout = (LinearLayout) findViewById(R.id.allbuttonlayout);

        // The keypad starts visible and the bill field takes focus, matching focusedInputIndex 0.
        // The first key press therefore lands in the bill field.
        numberButtonTable.setVisibility(View.VISIBLE);
        billAmountInput.setShowSoftInputOnFocus(false);
        peopleInput.setShowSoftInputOnFocus(false);
        tipPercentInput.setShowSoftInputOnFocus(false);
        tipAmountInput.setShowSoftInputOnFocus(false);
        billAmountInput.requestFocus();

        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // The defaults 0, 233 and 198 apply when the keys are missing, so with no stored values
        // the star stays unfilled.
        activityNumberSelected = prefs.getInt("activity_number_selected_st", 0);
        favouriteButtonOne = prefs.getInt("1_favourite_button_st", 233);
        int favouriteButtonTwo = prefs.getInt("2_favourite_button_st", 198);
        if (favouriteButtonOne == activityNumberSelected || favouriteButtonTwo == activityNumberSelected)
            ((ImageView) findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);

        // Without the purchase flag, the banner height saved by an earlier applyBannerPadding is
        // applied at once. It uses the same top padding, 1.15 weight and 5 dp margins, so the
        // layout starts in its padded position. A saved 0 leaves the layout untouched until
        // applyBannerPadding runs.
        boolean isAdsRemoved1 = prefs.getBoolean("alreadypurchased_st", false);
        if (isAdsRemoved1) {
            appliedBannerHeight = 0;
        } else {
            if (!isAdsRemoved1) {
                float savedHeight = prefs.getFloat("banner_height_st", 0);
                appliedBannerHeight = savedHeight;
                if (appliedBannerHeight != 0) {
                    mainLayout.setPadding(0, Math.round(savedHeight), 0, 0);
                    TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                            TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.FILL_PARENT, 1.15f);
                    // 5 dp converted to pixels, for example 15 px at density 3. The cast truncates
                    // any fraction.
                    int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                    params.setMargins(margin, 0, margin, margin);
                    numberButtonTable.setLayoutParams(params);
                }
            }
        }

        // These must load before applyTheme, which reads darkMode and themeColorIndex. The stored
        // defaults used here (number format 1, darkMode false, theme 2) differ from the
        // constructor's values.
        commaAllowed = prefs.getBoolean("commaallow_st", true);
        numberFormat = prefs.getInt("numberformat_st", 1);
        darkMode = prefs.getBoolean("dayornight_st", false);

        themeColorIndex = prefs.getInt("theme_color_store_st", 2);

        applyTheme();
        buttonSoundOn = prefs.getBoolean("buttonsound_st", true);
        buttonVibrationOn = prefs.getBoolean("buttonvibration_st", false);

        int totalCount = prefs.getInt("totalappuse_st", 1);
        boolean reviewDone = prefs.getBoolean("reviewdone_st", false);

        boolean isAdsRemoved2 = prefs.getBoolean("alreadypurchased_st", false);
        if (!isAdsRemoved2) {
            int getupp = prefs.getInt("upgpro_st", 2);
        }
        // Each input field gets its own TipBillTouchListener; the four listeners differ only in
        // the number passed.
        tipAmountInput.setOnTouchListener(new TipBillTouchListener(this, 3));
        tipPercentInput.setOnTouchListener(new TipBillTouchListener(this, 4));
        peopleInput.setOnTouchListener(new TipBillTouchListener(this, 5));
        billAmountInput.setOnTouchListener(new TipBillTouchListener(this, 6));

        prefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // Count of earlier welcome sheets, kept in a one-element array so one mutable holder can
        // be passed to ClickDispatcher along with the editor created just above.
        int[] counterBack = new int[1];
        counterBack[0] = prefs.getInt("bottom_tip_0_count_st", 0);
        // The welcome sheet appears while the stored count is 0 or 1. With the default 0, it shows
        // on first entry.
        boolean showOnce = counterBack[0] <= 1;
        if (showOnce) {
            Fina_tip_bill context = this;

            Dialog bottomSheet = new Dialog(this);
            bottomSheet.requestWindowFeature(Window.FEATURE_NO_TITLE);
            bottomSheet.setContentView(R.layout.bottom_welcome);

            TextView bottomText0 = bottomSheet.findViewById(R.id.bottom_welcome_text_0);
            TextView bottomText1 = bottomSheet.findViewById(R.id.bottom_welcome_text_1);
            TextView bottomText2 = bottomSheet.findViewById(R.id.bottom_welcome_text_2);
            TextView bottomText3 = bottomSheet.findViewById(R.id.bottom_welcome_text_3);
            TextView bottomTipText = bottomSheet.findViewById(R.id.bottom_welcome_tip_text);
            TextView linkButton = bottomSheet.findViewById(R.id.bottom_welcome_text_button_0);
            linkButton.setText(getResources().getString(R.string.tip_text_31));
            TextView titleText = bottomSheet.findViewById(R.id.bottom_welcome_title_text);
            TextView tipTextTop = bottomSheet.findViewById(R.id.bottom_welcome_tip_text_top);
            tipTextTop.setVisibility(View.GONE);

            ImageView image0 = bottomSheet.findViewById(R.id.bottom_welcome_image_0);
            ImageView image1 = bottomSheet.findViewById(R.id.bottom_welcome_image_1);
            ImageView image2 = bottomSheet.findViewById(R.id.bottom_welcome_image_2);
            ImageView image3 = bottomSheet.findViewById(R.id.bottom_welcome_image_3);
            ScrollView scrollView = bottomSheet.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout scrollBox = bottomSheet.findViewById(R.id.bottom_welcome_linear_layout);
            // Slots 1 and 2 are read here, so applyTheme must already have run. For a theme index
            // outside 0 to 59, both slots are null at this point.
            ColorStateList buttonTint = themeColorLists[1];
            linkButton.setBackgroundTintList(buttonTint);

            View[] dividerViews = new View[]{
                    bottomSheet.findViewById(R.id.welcome_view_0),
                    bottomSheet.findViewById(R.id.welcome_view_1),
                    bottomSheet.findViewById(R.id.welcome_view_2),
                    bottomSheet.findViewById(R.id.welcome_view_3),
                    bottomSheet.findViewById(R.id.welcome_view_4)
            };

            // All five dividers take the secondary tint.
            ColorStateList dividerTint = themeColorLists[2];
            for (int counter = 0; counter < 5; counter = counter + 1) {
                View divider = dividerViews[counter];
                divider.setBackgroundTintList(dividerTint);
            }

            ColorStateList tintColor;
            int strokeColor;
            int linkColor;
            // With darkMode true, the sheet gets theme_white backgrounds and black text; otherwise
            // it gets theme_black backgrounds and white text. The link button's text color changes
            // only when flag 0 is true in the first branch, or false in the second.
            if (darkMode) {
                tintColor = ActivityHelpers.tipBillColorStates(context, R.color.black);
                strokeColor = getResources().getColor(R.color.black);
                linkColor = strokeColor;
                scrollBox.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                titleText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, bottomTipText, linkColor);
                titleText.setTextColor(linkColor);
                bottomTipText.setTextColor(linkColor);
                bottomText0.setTextColor(linkColor);
                bottomText1.setTextColor(linkColor);
                bottomText2.setTextColor(linkColor);
                bottomText3.setTextColor(linkColor);
                if (themeFlags[0]) {
                    linkButton.setTextColor(tintColor);
                }
            } else {
                tintColor = ActivityHelpers.tipBillColorStates(context, R.color.white);
                strokeColor = getResources().getColor(R.color.black);
                linkColor = getResources().getColor(R.color.white);
                scrollBox.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                titleText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, bottomTipText, linkColor);
                titleText.setTextColor(linkColor);
                bottomTipText.setTextColor(linkColor);
                bottomText0.setTextColor(linkColor);
                bottomText1.setTextColor(linkColor);
                bottomText2.setTextColor(linkColor);
                bottomText3.setTextColor(linkColor);
                if (!themeFlags[0]) {
                    linkButton.setTextColor(tintColor);
                }
            }

            String bottomTextOne = getResources().getString(R.string.tip_text_26);
            bottomTipText.setText(bottomTextOne);
            String bottomTextTwo = getResources().getString(R.string.tip_text_27);
            bottomText0.setText(bottomTextTwo);
            String bottomTextThree = getResources().getString(R.string.tip_text_28);
            bottomText1.setText(bottomTextThree);
            String bottomTextFour = getResources().getString(R.string.tip_text_29);
            bottomText2.setText(bottomTextFour);
            String bottomTextFive = getResources().getString(R.string.tip_text_30);
            bottomText3.setText(bottomTextFive);
            image0.setImageResource(R.drawable.tip_image_textture_0);
            image1.setImageResource(R.drawable.tip_image_textture_1);
            image2.setImageResource(R.drawable.tip_image_textture_2);
            image3.setImageResource(R.drawable.tip_image_textture_3);

            String welcomeTitle = getResources().getString(R.string.tip_text_1);
            titleText.setText(welcomeTitle);
            View linkButtonView = linkButton;
            Dialog dialog = bottomSheet;
            // One chain does several things. It binds the link button to a ClickDispatcher holding
            // the sheet, the count holder and the editor. It shows the sheet through
            // ViewHelpers.bindAndShowDialogWindow. It then sets the window animation on what
            // CalcHelpers.setDialogBackground returns. Gravity is set afterwards on the same
            // window.
            CalcHelpers.setDialogBackground(0, ViewHelpers.bindAndShowDialogWindow(linkButtonView, new ClickDispatcher(this, dialog, counterBack, editor, 27), dialog, -1, -2), dialog).windowAnimations = R.style.DialogAnimation;
            bottomSheet.getWindow().setGravity(Gravity.BOTTOM);

            ScrollView scrollTarget = scrollView;
            // One second after the sheet is shown, a LayoutImageShareTask holding the sheet's
            // scroll view runs on the main thread.
            new Handler(Looper.getMainLooper()).postDelayed(new LayoutImageShareTask(this, scrollTarget, 13), 1000);
        }
        // Back presses go to an enabled BackPressCallback bound to this activity instead of the
        // default back handling.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, true, 29));
    }

    /**
     * Banner retry. It acts only while mainLayout is shown, the counter is 15 or less, and
     * bannerRequested is false. The counter is raised before the request, so counts 0 to 15 allow
     * 16 retries; at 16, every later call does nothing.
     */
    public static void loadBannerAd(Fina_tip_bill activity) {
        if (activity.mainLayout.isShown()) {
            int loadCount = activity.bannerLoadCount;
            if (loadCount <= 15 && !activity.bannerRequested) {
                activity.bannerLoadCount = loadCount + 1;
                AdRequest.Builder bannerAdBuilder = new AdRequest.Builder();
                AdRequest bannerRequest = new AdRequest(bannerAdBuilder);
                activity.adView.setVisibility(View.INVISIBLE);
                activity.adView.loadAd(bannerRequest);
                activity.adView.setAdListener(new TipBillAdCallback(activity, 1));
            }
        }
    }

    public static void scaleView(Fina_tip_bill activity, View view, float scaleX, float scaleY) {
        // An unfinished animation is cancelled first so two scales do not run on one view at once.
        // Each new animation starts from scale 1.0, lasts scaleAnimationSpeed milliseconds and,
        // with fillAfter, holds its end scale until another animation replaces it.
        Animation oldAnimation = view.getAnimation();

        if (oldAnimation != null && !oldAnimation.hasEnded()) {
            oldAnimation.cancel();
        }

        // Calculate the center of the view as the pivot point for scaling
        float centerX = view.getWidth() / 2.0f;
        // The pivot is the view's center in pixels, for example (100, 50) for a 200 by 100 view,
        // so the view shrinks or grows around its middle.
        float centerY = view.getHeight() / 2.0f;

        Animation scaleAnimation = new ScaleAnimation(1.0f, scaleX, 1.0f, scaleY,
                Animation.ABSOLUTE, centerX, Animation.ABSOLUTE, centerY);
        scaleAnimation.setDuration(activity.scaleAnimationSpeed);
        scaleAnimation.setFillAfter(true);
        view.startAnimation(scaleAnimation);
    }

    /**
     * Interstitial retry under the same gate as the banner, but capped at 20, so counts 0 to 20
     * allow 21 requests. Each request uses the same ad unit id as onCreate and a
     * FinaTipBillAdCallback with 1.
     */
    public static void loadInterstitialAd(Fina_tip_bill activity) {
        if (activity.mainLayout.isShown()) {
            int loadCount = activity.interstitialLoadCount;
            if (loadCount <= 20 && !activity.interstitialRequested) {
                activity.interstitialLoadCount = loadCount + 1;
                AdRequest.Builder interstitialAdBuilder = new AdRequest.Builder();
                AdRequest interstitialRequest = new AdRequest(interstitialAdBuilder);
                InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitialid), interstitialRequest,
                        new FinaTipBillAdCallback(activity, 1));
            }
        }
    }

    // Pushes the layout down by the banner height once it is known and remembers it
    public static void applyBannerPadding(Fina_tip_bill activity) {
        // Does nothing when the heights already match, for example saved 150 px and measured 150
        // px. Otherwise, for example with saved 0 and measured 150, it pads the top by 150 and
        // reapplies the keypad table params with weight 1.15 and 5 dp margins. It then saves 150
        // so the next onCreate pads at startup.
        float appliedHeight = activity.appliedBannerHeight;
        float height = activity.bannerHeight;
        if (appliedHeight != height) {
            activity.appliedBannerHeight = height;
            activity.mainLayout.setPadding(0, Math.round(height), 0, 0);
            TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.FILL_PARENT, 1.15f);
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, activity.getResources().getDisplayMetrics());
            params.setMargins(margin, 0, margin, margin);
            activity.numberButtonTable.setLayoutParams(params);
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putFloat("banner_height_st", activity.appliedBannerHeight);
            editor.apply();
        }
    }

    // Builds today's date in the format selected in the settings
    public final String getCurrentDateText() {
        // Reads the format index from "date_format_selected_st", default 3. After the +1 the month
        // is 1-based, so slot 0 of the name table is never indexed. Days and months below 10 get a
        // leading zero wherever they appear as numbers. Any index other than 0 to 7 returns an
        // empty string.
        int dateFormat = prefs.getInt("date_format_selected_st", 3);
        String[] monthNames = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        String dateText;
        switch (dateFormat) {
            case 0: {
                // Case 0 joins the zero-padded day, a space, the month name, a space and the year.
                String dayText = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                String dayMonth = ExportUtils.builderOf(dayText, " ").append(monthNames[month]).toString();
                dateText = dayMonth + " " + year;
                break;
            }
            case 1: {
                // Cases 1 and 2 put the month name first and pad the day with " 0" when it is
                // below 10. Case 2 puts a comma directly before the year, with no space.
                StringBuilder monthDay = new StringBuilder(monthNames[month]);
                monthDay.append(day < 10 ? " 0" : " ");
                dateText = CalcHelpers.appendIntAsString(day, monthDay) + " " + year;
                break;
            }
            case 2: {
                StringBuilder monthDay = new StringBuilder(monthNames[month]);
                monthDay.append(day < 10 ? " 0" : " ");
                dateText = ExportUtils.builderOf(CalcHelpers.appendIntAsString(day, monthDay), ",").append(String.valueOf(year)).toString();
                break;
            }
            case 3: {
                // Case 3 pads both numbers and joins day, month and year with "/". Case 4 uses the
                // same separator with day and month swapped.
                String dayText = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                StringBuilder dayMonth = new StringBuilder(dayText);
                dayMonth.append(month < 10 ? "/0" : "/");
                dateText = CalcHelpers.appendIntAsString(month, dayMonth) + "/" + year;
                break;
            }
            case 4: {
                String monthText = month < 10 ? CalcHelpers.appendIntAsString(month, new StringBuilder("0")) : String.valueOf(month);
                StringBuilder monthDay = new StringBuilder(monthText);
                monthDay.append(day < 10 ? "/0" : "/");
                dateText = CalcHelpers.appendIntAsString(day, monthDay) + "/" + year;
                break;
            }
            case 5: {
                // Case 5 uses "." and case 6 uses "-" as separators, both in day, month, year
                // order.
                String dayText = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                StringBuilder dayMonth = new StringBuilder(dayText);
                dayMonth.append(month < 10 ? ".0" : ".");
                dateText = CalcHelpers.appendIntAsString(year, ExportUtils.builderOf(CalcHelpers.appendIntAsString(month, dayMonth), "."));
                break;
            }
            case 6: {
                String dayText = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                StringBuilder dayMonth = new StringBuilder(dayText);
                dayMonth.append(month < 10 ? "-0" : "-");
                dateText = ExportUtils.builderOf(CalcHelpers.appendIntAsString(month, dayMonth), "-").append(String.valueOf(year)).toString();
                break;
            }
            case 7: {
                // Case 7 starts with the year, followed by the padded month and padded day, all
                // joined by "-".
                StringBuilder yearMonth = new StringBuilder(String.valueOf(year));
                yearMonth.append(month < 10 ? "-0" : "-");
                StringBuilder fullDate = new StringBuilder(CalcHelpers.appendIntAsString(month, yearMonth));
                fullDate.append(day < 10 ? "-0" : "-");
                dateText = fullDate.append(String.valueOf(day)).toString();
                break;
            }
            default:
                dateText = "";
                break;
        }
        String plainDate = CalcHelpers.appendThreeInts(day, new StringBuilder(), "/", month, "/", year);
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long time = format.parse(plainDate).getTime();
            new DateTime(time).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateText;
    }

    /**
     * Returns true when an interstitial was present and its show was started, and false otherwise
     * so back_button can navigate by itself. Before the ad, a non-cancelable ad-break sheet is
     * placed at the bottom of the screen. This method neither dismisses that sheet nor leaves the
     * screen.
     */
    public final boolean showInterstitialAd() {
        if (interstitialAd != null) {
            // requestWindowFeature must run before setContentView, because Android throws if a
            // window feature is requested after content is added, so each time the sheet is built
            // it starts from a fresh dialog.
            dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_ad_break);
            dialog.setCancelable(false);
            // With darkMode true, the wait text and the sheet switch to the light palette;
            // otherwise the layout's colors stay.
            if (darkMode) {
                TextView waitText = dialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout outerLayout = dialog.findViewById(R.id.ad_break_linear_layout);
                waitText.setTextColor(getResources().getColor(R.color.black));
                waitText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                outerLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
            LottieAnimationView anim = dialog.findViewById(R.id.ad_break_lottie_anim);
            // Rotation: the stored index plus one, wrapped to 0 after 3. Starting from the default
            // 0, successive calls cycle through 1, 2, 3, 0, 1 and so on. The new index is saved
            // before it is used.
            int randomIndex = prefs.getInt("ad_break_random_anim_st", 0) + 1;
            if (randomIndex > 3) {
                randomIndex = 0;
            }

            ScreenHelpers.putIntAndApply(prefs, "ad_break_random_anim_st", randomIndex);
            if (randomIndex == 0) {
                anim.setAnimation(R.raw.animation_lottie_1);
            } else if (randomIndex == 1) {
                anim.setAnimation(R.raw.animation_lottie_2);
            } else if (randomIndex == 2) {
                anim.setAnimation(R.raw.animation_lottie_3);
            } else if (randomIndex == 3) {
                anim.setAnimation(R.raw.animation_lottie_4);
            }
            dialog.show();
            // The window attributes are changed after show(): full width, wrapped height, bottom
            // gravity and the slide animation.
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (WindowManager.LayoutParams.WRAP_CONTENT));
            TextJoiner.setWindowBackground(0, dialogWindow);
            dialogWindow.getAttributes().windowAnimations = R.style.DialogAnimation;
            dialogWindow.setGravity(Gravity.BOTTOM);
            interstitialAd.show(this);
            return true;
        } else {
            // No ad is loaded yet, so nothing is shown, and the caller handles navigation.
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    /**
     * With the purchase flag set, it returns straight to MainActivity and finishes. Otherwise it
     * navigates only when showInterstitialAd returns false; when an ad is shown, this method
     * leaves the screen open.
     */
    public void back_button(View view) {
        playKeyFeedback();
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        boolean isAdsRemoved = prefs.getBoolean("alreadypurchased_st", false);
        if (isAdsRemoved) {
            Intent intent = new Intent(Fina_tip_bill.this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            if (!showInterstitialAd()) {
                Intent intent = new Intent(Fina_tip_bill.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Hides the keypad table with GONE, which also frees its space; keyupdownbutton_push makes it
     * visible again.
     */
    public void keyboarddownbutton_push(View v) {
        playKeyFeedback();
        numberButtonTable.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View v) {
        playKeyFeedback();
        numberButtonTable.setVisibility(View.VISIBLE);
    }

    //--basic calculator--//
    public final void updateTipResult() {
        // Reads all four fields, validates them, derives the tip, then writes the rounded total
        // and per-person share. Any failed check blanks both results. In this class, equal_button
        // and allClrearbutton_push call it; insertText and backspacebutton_push do not.
        String amountText = billAmountInput.getText().toString();
        String personText = peopleInput.getText().toString();
        String percentText = tipPercentInput.getText().toString();
        String tipAmountText = tipAmountInput.getText().toString();

        // Grouping commas are stripped before the checks, so "1,234.5" is checked as "1234.5".
        amountText = amountText.replaceAll(",", "");
        personText = personText.replaceAll(",", "");
        percentText = percentText.replaceAll(",", "");
        tipAmountText = tipAmountText.replaceAll(",", "");

        boolean alert = false;
        // Each field gets the same dot checks. A lone "." is rejected, and so is dotted text for
        // which the ScreenHelpers.countRemoved call returns 2 or more.
        if (amountText.contains(".")) {
            if (amountText.length() >= 2) {
                if (ScreenHelpers.countRemoved(amountText, ".", "", amountText.length()) >= 2) {
                    alert = true;
                }
            }
        }
        // Bill-only rejections: a lone ".", and any text that starts or ends with "E".
        alert = alert || (amountText.contains(".") && amountText.length() <= 1)
                || amountText.startsWith("E") || amountText.endsWith("E");
        // Any of these characters rejects the bill. This catches "Infinity", "NaN", any operator
        // not yet evaluated, and a leading minus. For example, "12+3" or "-5" blanks the results
        // until equal_button turns the bill into a single number.
        boolean alert1 = amountText.matches(".*[IfityNa÷×+-].*");
        alert = alert || alert1;
        // An empty bill also blanks the results. Empty people, percent or tip amount fields are
        // allowed and handled below.
        boolean empty = amountText.length() == 0;
        // People, percent and tip amount get only the dot checks, the same ones the bill gets.
        boolean alert2 = personText.contains(".") && personText.length() >= 2
                && ScreenHelpers.countRemoved(personText, ".", "", personText.length()) >= 2;
        alert2 = alert2 || (personText.contains(".") && personText.length() <= 1);
        alert2 = alert2 || (percentText.contains(".") && percentText.length() >= 2
                && ScreenHelpers.countRemoved(percentText, ".", "", percentText.length()) >= 2);
        alert2 = alert2 || (percentText.contains(".") && percentText.length() <= 1);
        alert2 = alert2 || (tipAmountText.contains(".") && tipAmountText.length() >= 2
                && ScreenHelpers.countRemoved(tipAmountText, ".", "", tipAmountText.length()) >= 2);
        alert = alert || alert2 || (tipAmountText.contains(".") && tipAmountText.length() <= 1);
        boolean alert3 = amountText.matches(".*[IfintyNa÷×+-].*");
        // All the checks are combined here. On failure, both results are emptied and the method
        // returns before any parsing.
        if (empty || alert2 || alert || amountText.startsWith("E") || amountText.endsWith("E")
                || alert1 || alert3) {
            finalAmountEnterText.setText("");
            amountPerPersonEnterText.setText("");
            return;
        }

        Double parsedAmount = Double.parseDouble(billAmountInput.getText().toString().replaceAll(",", ""));
        Double personCount;
        Double tipAmount;
        // An empty people field counts as one person. A people value of 0 makes the per-person
        // division give Infinity for a positive total. That text has no ".", so it passes through
        // rounding and grouping unchanged and is shown as it is.
        if (peopleInput.length() != 0) {
            String peopleValue = peopleInput.getText().toString();
            personCount = Double.parseDouble(peopleValue);
        } else {
            personCount = 1.0;
        }

        // The focused tip field decides which one is the source. The inner else covers both tip
        // fields reporting focus and uses a tip of 0.
        boolean isTipPercentFocused = tipPercentInput.isFocused();
        boolean isTipAmountFocused = tipAmountInput.isFocused();

        if (isTipPercentFocused || isTipAmountFocused) {
            if (isTipPercentFocused && !isTipAmountFocused) {
                // Commas and a "%" sign are stripped before the percent is parsed.
                String tipPercentValue = tipPercentInput.getText().toString().replaceAll(",", "").replaceAll("%", "");
                if (tipPercentValue.length() != 0) {
                    // Percent focused: for a bill of 200 and a percent of 15, the factor passed
                    // with the bill is 0.15. A resulting tip of 30.0 is rounded and written back
                    // into the tip amount field as "30.0". An empty percent clears that field and
                    // uses a tip of 0.
                    double tipPercent = Double.parseDouble(tipPercentValue);
                    tipAmount = CalcHelpers.multiplyBoxedDoubles(parsedAmount, tipPercent / 100.0);
                    Double roundedTip = roundToTwoDecimals(tipAmount);
                    String roundedTipText = String.valueOf(roundedTip);
                    tipAmountInput.setText(formatEntryText(roundedTipText));
                } else {
                    tipAmountInput.setText("");
                    tipAmount = 0.0;
                }
            } else if (!isTipPercentFocused && isTipAmountFocused) {
                // Amount focused: the typed tip is used as it is, and the percent field is
                // emptied, so the two fields cannot disagree after this branch.
                if (tipAmountInput.length() != 0) {
                    String tipAmountValue = tipAmountInput.getText().toString().replaceAll(",", "");
                    tipAmount = Double.parseDouble(tipAmountValue);
                    tipPercentInput.setText("");
                } else {
                    tipAmount = 0.0;
                }
            } else {
                tipAmount = 0.0;
            }
        } else {
            // Neither tip field focused, for example right after equal_button refocuses the bill.
            // A non-empty percent wins and is recomputed against the current bill; otherwise a
            // typed tip amount is used; otherwise the tip is 0.
            String tipPercentValue = tipPercentInput.getText().toString().replaceAll(",", "").replaceAll("%", "");
            if (tipPercentValue.length() != 0) {
                double tipPercent = Double.parseDouble(tipPercentValue);
                tipAmount = CalcHelpers.multiplyBoxedDoubles(parsedAmount, tipPercent / 100.0);
                Double roundedTip = roundToTwoDecimals(tipAmount);
                String roundedTipText = String.valueOf(roundedTip);
                tipAmountInput.setText(formatEntryText(roundedTipText));
            } else if (tipAmountInput.length() != 0) {
                String tipAmountValue = tipAmountInput.getText().toString().replaceAll(",", "");
                tipAmount = Double.parseDouble(tipAmountValue);
            } else {
                tipAmount = 0.0;
            }
        }

        // The per-person share divides the unrounded total; rounding applies only to the displayed
        // texts. For example, a total of 230.0 over 4 people gives 57.5, shown as "57.5". Over 3
        // people it gives 76.666..., which rounds to 76.67.
        Double totalAmount = ExportUtils.add(tipAmount, parsedAmount);
        Double roundedTotal = roundToTwoDecimals(totalAmount);
        String roundedTotalText = String.valueOf(roundedTotal);
        // Both results go through formatEntryText, so they are grouped like the bill when
        // commaAllowed is true.
        finalAmountEnterText.setText(formatEntryText(roundedTotalText));
        Double perPerson = totalAmount / personCount;
        Double roundedPerPerson = roundToTwoDecimals(perPerson);
        String roundedPerPersonText = String.valueOf(roundedPerPerson);
        amountPerPersonEnterText.setText(formatEntryText(roundedPerPersonText));

    }

    // Inserts the separator into the integer part: format 1 groups by three, the other format
    // inserts every two digits and then removes the separator placed just before the last two digits
    public final String addDigitSeparatorsAlt(String numericString) {
        // Same steps and results as addDigitSeparators; formatEntryText uses this copy for
        // computed values. integerLength counts the characters before the first ".". A string that
        // starts with "." is passed to CalcHelpers.insertAtIndex with "0" at index 0.
        String tempString = numericString;
        StringBuilder digitsString = new StringBuilder(numericString);
        int integerLength;
        int decimalIndex = numericString.indexOf(".");
        integerLength = numericString.contains(".") ? decimalIndex : numericString.length();

        // The three length lists cover lengths 4 to 102, sorted by remainder mod 3. Lengths like
        // 4, 5 and 6 put 1, 2 or 3 digits before the first separator. Integer parts longer than
        // 102 digits produce an empty string.
        if (numberFormat == 1) {
            if (integerLength >= 0 && integerLength <= 3) {
                return integerLength == 0 ? CalcHelpers.insertAtIndex(numericString, 0, "0") : tempString;
            } else if (integerLength == 4 || integerLength == 7 || integerLength == 10 || integerLength == 13 || integerLength == 16 || integerLength == 19 || integerLength == 22 || integerLength == 25 || integerLength == 28 || integerLength == 31 || integerLength == 34 || integerLength == 37 || integerLength == 40 || integerLength == 43 || integerLength == 46 || integerLength == 49 || integerLength == 52 || integerLength == 55 || integerLength == 58 || integerLength == 61 || integerLength == 64 || integerLength == 67 || integerLength == 70 || integerLength == 73 || integerLength == 76 || integerLength == 79 || integerLength == 82 || integerLength == 85 || integerLength == 88 || integerLength == 91 || integerLength == 94 || integerLength == 97 || integerLength == 100) {
                // every insertion shifts the digits, so the limit grows with it
                for (int n = 1; n < integerLength; integerLength++, n = n + 4) {
                    // Trace for "1234567" (length 7). Inserting at 1 gives "1,234567" and the
                    // limit becomes 8. Inserting at 5 gives "1,234,567" and the limit becomes 9.
                    // Then n = 9 ends the loop. Each step of 4 skips one separator plus three
                    // digits.
                    digitsString.insert(n, commaSeparator);
                    tempString = digitsString.toString();
                }
            } else if (integerLength == 5|| integerLength == 8|| integerLength == 11|| integerLength == 14|| integerLength == 17|| integerLength == 20|| integerLength == 23|| integerLength == 26|| integerLength == 29|| integerLength == 32|| integerLength == 35|| integerLength == 38|| integerLength == 41|| integerLength == 44|| integerLength == 47|| integerLength == 50|| integerLength == 53|| integerLength == 56|| integerLength == 59|| integerLength == 62|| integerLength == 65|| integerLength == 68|| integerLength == 71|| integerLength == 74|| integerLength == 77|| integerLength == 80|| integerLength == 83|| integerLength == 86|| integerLength == 89|| integerLength == 92|| integerLength == 95|| integerLength == 98|| integerLength == 101) {
                for (int m = 2; m < integerLength; integerLength++, m = m + 4) {
                    // Trace for "12345": inserting at 2 gives "12,345", the limit grows to 6, and
                    // m = 6 ends the loop.
                    digitsString.insert(m, commaSeparator);
                    tempString = digitsString.toString();
                }
            } else if (integerLength == 6|| integerLength == 9|| integerLength == 12|| integerLength == 15|| integerLength == 18|| integerLength == 21|| integerLength == 24|| integerLength == 27|| integerLength == 30|| integerLength == 33|| integerLength == 36|| integerLength == 39|| integerLength == 42|| integerLength == 45|| integerLength == 48|| integerLength == 51|| integerLength == 54|| integerLength == 57|| integerLength == 60|| integerLength == 63|| integerLength == 66|| integerLength == 69|| integerLength == 72|| integerLength == 75|| integerLength == 78|| integerLength == 81|| integerLength == 84|| integerLength == 87|| integerLength == 90|| integerLength == 93|| integerLength == 96|| integerLength == 99|| integerLength == 102) {
                for (int k = 3; k < integerLength; integerLength++, k = k + 4) {
                    // Trace for "123456": inserting at 3 gives "123,456", the limit grows to 7,
                    // and k = 7 ends the loop.
                    digitsString.insert(k, commaSeparator);
                    tempString = digitsString.toString();
                }
            } else {
                tempString = "";
            }
            // Format 1 returns here, so the separator removal below applies only to the two-digit
            // grouping.
            return tempString;
        } else {
            // Two-digit grouping. Integer parts of up to 3 digits come back unchanged, apart from
            // the leading "0" case. Even lengths start with one digit and odd lengths with two.
            // Both loops first place a separator every two digits up to the end, and the step
            // below then removes the one before the last two digits.
            if (integerLength >= 0 && integerLength <= 3) {
                return integerLength == 0 ? CalcHelpers.insertAtIndex(numericString, 0, "0") : tempString;
            } else if (integerLength == 4 || integerLength == 6 || integerLength == 8 || integerLength == 10 || integerLength == 12 || integerLength == 14 || integerLength == 16 || integerLength == 18 || integerLength == 20 || integerLength == 22 || integerLength == 24 || integerLength == 26 || integerLength == 28 || integerLength == 30 || integerLength == 32 || integerLength == 34 || integerLength == 36 || integerLength == 38 || integerLength == 40 || integerLength == 42 || integerLength == 44 || integerLength == 46 || integerLength == 48 || integerLength == 50 || integerLength == 52 || integerLength == 54 || integerLength == 56 || integerLength == 58 || integerLength == 60 || integerLength == 62 || integerLength == 64 || integerLength == 66 || integerLength == 68 || integerLength == 70 || integerLength == 72 || integerLength == 74 || integerLength == 76 || integerLength == 78 || integerLength == 80 || integerLength == 82 || integerLength == 84 || integerLength == 86 || integerLength == 88 || integerLength == 90 || integerLength == 92 || integerLength == 94 || integerLength == 96 || integerLength == 98 || integerLength == 100) {
                // Trace for "1234": first "1,234" (limit 5, n 4), then "1,23,4" (limit 6, n 7),
                // and the loop ends. The removal step then gives "1,234".
                for (int n = 1; n < integerLength; integerLength++, n = n + 3) {
                    digitsString.insert(n, commaSeparator);
                    tempString = digitsString.toString();
                }
            } else if (integerLength == 5|| integerLength == 7|| integerLength == 9|| integerLength == 11|| integerLength == 13|| integerLength == 15|| integerLength == 17|| integerLength == 19|| integerLength == 21|| integerLength == 23|| integerLength == 25|| integerLength == 27|| integerLength == 29|| integerLength == 31|| integerLength == 33|| integerLength == 35|| integerLength == 37|| integerLength == 39|| integerLength == 41|| integerLength == 43|| integerLength == 45|| integerLength == 47|| integerLength == 49|| integerLength == 51|| integerLength == 53|| integerLength == 55|| integerLength == 57|| integerLength == 59|| integerLength == 61|| integerLength == 63|| integerLength == 65|| integerLength == 67|| integerLength == 69|| integerLength == 71|| integerLength == 73|| integerLength == 75|| integerLength == 77|| integerLength == 79|| integerLength == 81|| integerLength == 83|| integerLength == 85|| integerLength == 87|| integerLength == 89|| integerLength == 91|| integerLength == 93|| integerLength == 95|| integerLength == 97|| integerLength == 99|| integerLength == 101) {
                // Trace for "1234567": "12,34567", then "12,34,567", then "12,34,56,7". Removing
                // the separator at index 8 leaves "12,34,567".
                for (int m = 2; m < integerLength; integerLength++, m = m + 3) {
                    digitsString.insert(m, commaSeparator);
                    tempString = digitsString.toString();
                }
            } else {
                // In this format, integer parts longer than 101 digits give an empty string.
                return "";
            }
        }
        int offset2;
        if (tempString.contains(".")) {
            offset2 = tempString.indexOf(".") - 2;
        } else {
            offset2 = tempString.length() - 2;
        }

        // offset2 is two places before the "." or the end. In the fully grouped text, that
        // position holds the separator ahead of the last digit pair. For example, "1,23,45,6" has
        // length 9, so index 7 is removed, giving "1,23,456". With a fraction, "1,23,4.5" has its
        // "." at 6, so index 4 goes and "1,234.5" remains.
        digitsString.deleteCharAt(offset2);

        return digitsString.toString();

    }

    // Rounds to two decimal places
    public final Double roundToTwoDecimals(Double doubleToRound) {
        Double decimalsRounded;

        String givenDoubleStr = String.valueOf(doubleToRound);
        String givenDouble3Str;

        // String.valueOf prints Infinity and NaN without a ".", so they are returned unchanged and
        // never reach BigDecimal.valueOf, which rejects them. Finite doubles always print with a
        // ".", so they take the rounding path. Because BigDecimal.valueOf works from that printed
        // text, 2.675 rounds half up to 2.68, and 76.66666666666667 to 76.67.
        if (givenDoubleStr.contains(".")) {
            String actualAnswerStr = "";
            // The value is rounded half up to two decimals in plain digits, then cut wherever a
            // digit or dot meets any other character. So -12.345 becomes "-", "12.35", and 1.5E8
            // "150000000.00", not a cut mantissa. Signs are copied through untouched.
            String[] integersAndSymbols = java.math.BigDecimal.valueOf(doubleToRound).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString().split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            StringBuilder answerStringBuilder = new StringBuilder(actualAnswerStr);

            for (int i = 0; i < integersAndSymbols.length; i = i + 1) {
                if (integersAndSymbols[i].matches("[0-9.]+.")) {
                    int decimalIndex = integersAndSymbols[i].indexOf(".");
                    // rounding start
                    if (integersAndSymbols[i].length() > decimalIndex + 3) {
                        int remainderNumber = ActivityHelpers.digitAt(integersAndSymbols[i], (decimalIndex + 3));
                        if (remainderNumber >= 5) {
                            String tempString = integersAndSymbols[i];
                            // The token and 0.01 go to addToString, and the result is cut to two
                            // decimals. The cut reuses decimalIndex measured on the token before
                            // the addition.
                            double addedNumber = 0.01;
                            tempString = ActivityHelpers.added2(tempString, addedNumber);
                            integersAndSymbols[i] = tempString.substring(0, (decimalIndex + 3));
                        } else {
                            integersAndSymbols[i] = integersAndSymbols[i].substring(0, (decimalIndex + 3));
                        }
                    }
                    // rounding ended
                }

                answerStringBuilder.append(integersAndSymbols[i]);
                actualAnswerStr = String.valueOf(answerStringBuilder);
            }

            givenDouble3Str = actualAnswerStr;
            // The rejoined text is parsed back, so trailing zeros disappear. For example, "30.00"
            // returns 30.0, which String.valueOf later shows as "30.0".
            decimalsRounded = Double.parseDouble(givenDouble3Str);
        } else {
            decimalsRounded = doubleToRound;
        }

        return decimalsRounded;
    }

    public final String formatEntryText(String inputText) {
        String formattedText = inputText;
        // Returns the text as given when commaAllowed is false. Otherwise existing commas are
        // removed first, so regrouping an already grouped value gives the same text. The text is
        // split at each boundary between digit-or-dot runs and other characters, and each digit
        // run goes through addDigitSeparatorsAlt. For example, "-1234.5" becomes "-" and "1234.5",
        // then "-1,234.5". "Infinity" is a single non-digit token and stays as it is.
        if (commaAllowed) {
            String tempString = "";
            String textWithoutComma = inputText;
            tempString = textWithoutComma.replace(",", "");
            String[] integersAndSymbols = tempString.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            StringBuilder tempStringBuilder = new StringBuilder("");
            tempString = "";
            for (int i = 0, j = integersAndSymbols.length; i < j; i++) {
                if (integersAndSymbols[i].matches("[0-9.]+")) {
                    integersAndSymbols[i] = addDigitSeparatorsAlt(integersAndSymbols[i]);
                } else {
                    if (integersAndSymbols[i].matches("[0-9]+") && !integersAndSymbols[i].contains(".")) {
                        integersAndSymbols[i] = addDigitSeparatorsAlt(integersAndSymbols[i]);
                    }
                }
                tempStringBuilder.append(integersAndSymbols[i]);
                tempString = String.valueOf(tempStringBuilder);
            }
            formattedText = tempString;
        }
        return formattedText;
    }
    // number format ends

    public final void playKeyFeedback() {
        // A new MediaPlayer is created for every press while sound is on, and it is handed to
        // LayoutImageShareTask 200 ms later.
        if (buttonSoundOn){
            MediaPlayer audioPlayer = MediaPlayer.create(this, R.raw.button_click_sound);
            if (audioPlayer.isPlaying()) {
                audioPlayer.stop();
                audioPlayer.release();
                audioPlayer = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            audioPlayer.start();
            new Handler(Looper.getMainLooper()).postDelayed(new LayoutImageShareTask(this, audioPlayer, 15), 200);
        }
        if (buttonVibrationOn) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the view give haptic feedback even if it is
            // switched off in the system settings. The in-app buttonVibrationOn flag is the only
            // switch checked here.
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }

    }

    //--copy clipboard--//
    public void clipboard_button(View v) {
        // Copies only the per-person result. When that view is empty, nothing is copied and a
        // toast reports "Empty calculation".
        playKeyFeedback();
        String displayMessage;
        if (amountPerPersonEnterText.length() >= 1) {
            displayMessage = "Copied to clipboard";
            ClipboardManager clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", amountPerPersonEnterText.getText().toString());
            clipboard.setPrimaryClip(clip);
        } else {
            displayMessage = "Empty calculation";
        }
        Toast.makeText(this, displayMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Digit keys go through insertText, which plays the key feedback and writes the key's string
     * resource into the focused field.
     */
    public void zerobutton_push(View view) {
        insertText(getResources().getString(R.string.zeroText));
    }

    public void twobutton_push(View view) {
        insertText(getResources().getString(R.string.twoText));
    }

    public void threebutton_push(View view) {
        insertText(getResources().getString(R.string.threeText));
    }

    /**
     * Operator keys insert only while the bill field has focus, because equal_button evaluates
     * only that field. Pressed elsewhere, they do nothing, not even the key sound.
     */
    public void multiplybutton_push(View view) {
        if (billAmountInput.isFocused()) {
            insertText(getResources().getString(R.string.multiplyText));
        }
    }

    public void minusbutton_push(View view) {
        if (billAmountInput.isFocused()) {
            insertText(getResources().getString(R.string.subtractText));
        }
    }

    public void plusbutton_push(View view) {
        if (billAmountInput.isFocused()) {
            insertText(getResources().getString(R.string.addText));
        }
    }

    public void onebutton_push(View view) {
        insertText(getResources().getString(R.string.oneText));
    }

    public void fourbutton_push(View view) {
        insertText(getResources().getString(R.string.fourText));
    }

    public void fivebutton_push(View view) {
        insertText(getResources().getString(R.string.fiveText));
    }

    public void sixbutton_push(View view) {
        insertText(getResources().getString(R.string.sixText));
    }

    public void dividebutton_push(View view) {
        if (billAmountInput.isFocused()) {
            insertText(getResources().getString(R.string.divideText));
        }
    }

    public void sevenbutton_push(View view) {
        insertText(getResources().getString(R.string.sevenText));
    }

    public void eightbutton_push(View view) {
        insertText(getResources().getString(R.string.eightText));
    }

    public void ninebutton_push(View view) {
        insertText(getResources().getString(R.string.nineText));
    }

    /**
     * Inserts two characters at once. insertText moves the cursor by the string's length, so the
     * cursor lands after both zeros.
     */
    public void doublezerobutton_push(View view) {
        insertText(getResources().getString(R.string.doublezerotext));
    }

    public void dotbutton_push(View view) {
        insertText(getResources().getString(R.string.decimalText));
    }

    /**
     * Deletes the character before the cursor in the focused field, or in the last used field when
     * none has focus. The results are not recomputed here.
     */
    public void backspacebutton_push(View view) {
        playKeyFeedback();
        if (billAmountInput.isFocused()) {
            focusedInputIndex = 0;
        } else if (peopleInput.isFocused()) {
            focusedInputIndex = 1;
        } else if (tipPercentInput.isFocused()) {
            focusedInputIndex = 2;
        } else if (tipAmountInput.isFocused()) {
            focusedInputIndex = 3;
        }

        if (focusedInputIndex == 0) {
            int cursorPosition = billAmountInput.getSelectionStart();
            int billTextLength = billAmountInput.getText().length();

            // Bill field: nothing is deleted at position 0 or on empty text, but the field is
            // still resized and regrouped, and the cursor goes to the end. If the removed
            // character is a separator, formatEntryField puts it back. So "1,234" with the cursor
            // after the comma ends as "1,234" again, with the cursor at the end.
            if (cursorPosition != 0 && billTextLength != 0) {
                final SpannableStringBuilder builder = (SpannableStringBuilder) billAmountInput.getText();
                builder.replace(cursorPosition - 1, cursorPosition, "");
                billAmountInput.setText(builder);
            }

            adjustInputHeight();
            formatEntryField();
            billAmountInput.setSelection(billAmountInput.length());
        } else if (focusedInputIndex == 1) {
            int cursorPosition = peopleInput.getSelectionStart();
            int billTextLength = peopleInput.getText().length();

            // The other fields return early at position 0 or on empty text. Otherwise the cursor
            // stays just left of the removed character: "125" with the cursor at 2 becomes "15"
            // with the cursor at 1.
            if (cursorPosition == 0 || billTextLength == 0) {
                return;
            }
            final SpannableStringBuilder builder = (SpannableStringBuilder) peopleInput.getText();
            builder.replace(cursorPosition - 1, cursorPosition, "");
            peopleInput.setText(builder);
            peopleInput.setSelection(cursorPosition - 1);
        } else if (focusedInputIndex == 2) {
            int cursorPosition = tipPercentInput.getSelectionStart();
            int billTextLength = tipPercentInput.getText().length();

            if (cursorPosition == 0 || billTextLength == 0) {
                return;
            }
            final SpannableStringBuilder builder = (SpannableStringBuilder) tipPercentInput.getText();
            builder.replace(cursorPosition - 1, cursorPosition, "");
            tipPercentInput.setText(builder);
            tipPercentInput.setSelection(cursorPosition - 1);
        } else if (focusedInputIndex == 3) {
            int cursorPosition = tipAmountInput.getSelectionStart();
            int billTextLength = tipAmountInput.getText().length();

            if (cursorPosition == 0 || billTextLength == 0) {
                return;
            }
            final SpannableStringBuilder builder = (SpannableStringBuilder) tipAmountInput.getText();
            builder.replace(cursorPosition - 1, cursorPosition, "");
            tipAmountInput.setText(builder);
            tipAmountInput.setSelection(cursorPosition - 1);
        }
    }

    /**
     * Sizes the bill row by its comma-free text length. Up to 10 characters gives a 40 dp row and
     * a 35 dp field; 11 to 30 gives 80 and 75; 31 to 70 gives 120 and 115. Longer text keeps the
     * previous sizes. In each case the field is 5 dp shorter than its row, and at density 3, 40 dp
     * is 120 px.
     */
    public final void adjustInputHeight() {
        String rawText = billAmountInput.getText().toString();
        String noCommaText = rawText.replaceAll(",", "");
        int textLength = noCommaText.length();
        ViewGroup.LayoutParams rowParams = inputRow.getLayoutParams();
        ViewGroup.LayoutParams inputParams = billAmountInput.getLayoutParams();
        if (textLength <= 10) {
            float padding = 40f;

            rowParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    padding, getResources().getDisplayMetrics());
            inputParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    padding - 5, getResources().getDisplayMetrics());
            inputRow.setLayoutParams(rowParams);
            billAmountInput.setLayoutParams(inputParams);
            return;
        }
        if (textLength >= 11 && textLength <= 30) {
            float padding = 80f;

            rowParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    padding, getResources().getDisplayMetrics());
            inputParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    padding - 5, getResources().getDisplayMetrics());
            inputRow.setLayoutParams(rowParams);
            billAmountInput.setLayoutParams(inputParams);
            return;
        }
        if (textLength >= 31 && textLength <= 70) {
            float padding = 120f;

            rowParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    padding, getResources().getDisplayMetrics());
            inputParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    padding - 5, getResources().getDisplayMetrics());
            inputRow.setLayoutParams(rowParams);
            billAmountInput.setLayoutParams(inputParams);
        }
    }

    // Format the text in entry text field.
    public final void formatEntryField() {
        // Regroups the bill field when commaAllowed is true. It works like formatEntryText but
        // uses addDigitSeparators and writes to the field directly. Expressions split at their
        // operators, so "1234×5678" becomes "1,234×5,678". The cursor is moved to the end even
        // when grouping is off.
        if (commaAllowed) {
            String tempString = "";
            String textWithoutComma = billAmountInput.getText().toString();
            tempString = textWithoutComma.replace(",", "");
            String[] integersAndSymbols = tempString.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            StringBuilder tempStringBuilder = new StringBuilder("");
            tempString = "";
            for (int i = 0, j = integersAndSymbols.length; i < j; i++) {
                if (integersAndSymbols[i].matches("[0-9.]+")) {
                    integersAndSymbols[i] = addDigitSeparators(integersAndSymbols[i]);
                } else {
                    if (integersAndSymbols[i].matches("[0-9]+") && !integersAndSymbols[i].contains(".")) {
                        integersAndSymbols[i] = addDigitSeparators(integersAndSymbols[i]);
                    }
                }
                tempStringBuilder.append(integersAndSymbols[i]);
                tempString = String.valueOf(tempStringBuilder);
            }
            billAmountInput.setText(tempString);
        }
        billAmountInput.setSelection((billAmountInput.length()));
    }

    // Add separator at some predetermined positions depending upon length of number before decimal point
    public final String addDigitSeparators(String numericString) {
        // Twin of addDigitSeparatorsAlt, with the same steps and results; formatEntryField uses
        // this one for the bill field. Examples: with format 1, "1234567.8" becomes "1,234,567.8";
        // with other formats, "123456" becomes "1,23,456".
        String tempString = numericString;
        StringBuilder digitsString = new StringBuilder(numericString);
        int integerLength;
        int decimalIndex = numericString.indexOf(".");
        integerLength = numericString.contains(".") ? decimalIndex : numericString.length();

        if (numberFormat == 1) {
            if (integerLength >= 0 && integerLength <= 3) {
                // An integer part of 0 to 3 digits needs no separator. Only the empty case, a
                // leading ".", gets "0" inserted in front.
                return integerLength == 0 ? CalcHelpers.insertAtIndex(numericString, 0, "0") : tempString;
            } else if (integerLength == 4 || integerLength == 7 || integerLength == 10 || integerLength == 13 || integerLength == 16 || integerLength == 19 || integerLength == 22 || integerLength == 25 || integerLength == 28 || integerLength == 31 || integerLength == 34 || integerLength == 37 || integerLength == 40 || integerLength == 43 || integerLength == 46 || integerLength == 49 || integerLength == 52 || integerLength == 55 || integerLength == 58 || integerLength == 61 || integerLength == 64 || integerLength==67||integerLength==70||integerLength==73||integerLength==76||integerLength==79||integerLength==82||integerLength==85||integerLength==88||integerLength==91||integerLength==94||integerLength==97||integerLength==100) {
                // every insertion shifts the digits, so the limit grows with it
                for (int n = 1; n < integerLength; integerLength++, n = n + 4) {
                    // Trace for length 10: "1234567890" becomes "1,234567890" (n 5), then
                    // "1,234,567890" (n 9), then "1,234,567,890" (n 13). The loop stops because
                    // the limit has grown to 13.
                    digitsString.insert(n, commaSeparator);
                    tempString = digitsString.toString();
                }
            } else if (integerLength == 5|| integerLength == 8|| integerLength == 11|| integerLength == 14|| integerLength == 17|| integerLength == 20|| integerLength == 23|| integerLength == 26|| integerLength == 29|| integerLength == 32|| integerLength == 35|| integerLength == 38|| integerLength == 41|| integerLength == 44|| integerLength == 47|| integerLength == 50|| integerLength == 53|| integerLength == 56|| integerLength == 59|| integerLength == 62|| integerLength == 65|| integerLength==68||integerLength==71||integerLength==74||integerLength==77||integerLength==80||integerLength==83||integerLength==86||integerLength==89||integerLength==92||integerLength==95||integerLength==98||integerLength==101) {
                for (int m = 2; m < integerLength; integerLength++, m = m + 4) {
                    digitsString.insert(m, commaSeparator);
                    tempString = digitsString.toString();
                }
            } else if (integerLength == 6|| integerLength == 9|| integerLength == 12|| integerLength == 15|| integerLength == 18|| integerLength == 21|| integerLength == 24|| integerLength == 27|| integerLength == 30|| integerLength == 33|| integerLength == 36|| integerLength == 39|| integerLength == 42|| integerLength == 45|| integerLength == 48|| integerLength == 51|| integerLength == 54|| integerLength == 57|| integerLength == 60|| integerLength == 63|| integerLength == 66|| integerLength==69||integerLength==72||integerLength==75||integerLength==78||integerLength==81||integerLength==84||integerLength==87||integerLength==90||integerLength==93||integerLength==96||integerLength==99||integerLength==102) {
                for (int k = 3; k < integerLength; integerLength++, k = k + 4) {
                    digitsString.insert(k, commaSeparator);
                    tempString = digitsString.toString();
                }
            } else {
                // Format 1 gives an empty string for integer parts longer than 102 digits.
                tempString = "";
            }
            return tempString;
        } else {
            if (integerLength >= 0 && integerLength <= 3) {
                return integerLength == 0 ? CalcHelpers.insertAtIndex(numericString, 0, "0") : tempString;
            } else if (integerLength == 4 || integerLength == 6 || integerLength == 8 || integerLength == 10 || integerLength == 12 || integerLength == 14 || integerLength == 16 || integerLength == 18 || integerLength == 20 || integerLength == 22 || integerLength == 24 || integerLength == 26 || integerLength == 28 || integerLength == 30 || integerLength == 32 || integerLength == 34 || integerLength == 36 || integerLength == 38 || integerLength == 40 || integerLength == 42 || integerLength == 44 || integerLength == 46 || integerLength == 48 || integerLength == 50 || integerLength == 52 || integerLength == 54 || integerLength == 56 || integerLength == 58 || integerLength == 60 || integerLength == 62 || integerLength == 64 || integerLength == 66 || integerLength == 68 || integerLength == 70 || integerLength == 72 || integerLength == 74 || integerLength == 76 || integerLength == 78 || integerLength == 80 || integerLength == 82 || integerLength == 84 || integerLength == 86 || integerLength == 88 || integerLength == 90 || integerLength == 92 || integerLength == 94 || integerLength == 96 || integerLength == 98 || integerLength == 100) {
                // Even lengths: "12345678" becomes "1,23,45,67,8" in the loop and "1,23,45,678"
                // after the removal below.
                for (int n = 1; n < integerLength; integerLength++, n = n + 3) {
                    digitsString.insert(n, commaSeparator);
                    tempString = digitsString.toString();
                }
            } else if (integerLength == 5|| integerLength == 7|| integerLength == 9|| integerLength == 11|| integerLength == 13|| integerLength == 15|| integerLength == 17|| integerLength == 19|| integerLength == 21|| integerLength == 23|| integerLength == 25|| integerLength == 27|| integerLength == 29|| integerLength == 31|| integerLength == 33|| integerLength == 35|| integerLength == 37|| integerLength == 39|| integerLength == 41|| integerLength == 43|| integerLength == 45|| integerLength == 47|| integerLength == 49|| integerLength == 51|| integerLength == 53|| integerLength == 55|| integerLength == 57|| integerLength == 59|| integerLength == 61|| integerLength == 63|| integerLength == 65|| integerLength == 67|| integerLength == 69|| integerLength == 71|| integerLength == 73|| integerLength == 75|| integerLength == 77|| integerLength == 79|| integerLength == 81|| integerLength == 83|| integerLength == 85|| integerLength == 87|| integerLength == 89|| integerLength == 91|| integerLength == 93|| integerLength == 95|| integerLength == 97|| integerLength == 99|| integerLength == 101) {
                // Odd lengths: "12345" becomes "12,345" and then "12,34,5", and the removal below
                // restores "12,345".
                for (int m = 2; m < integerLength; integerLength++, m = m + 3) {
                    digitsString.insert(m, commaSeparator);
                    tempString = digitsString.toString();
                }
            } else {
                return "";
            }
        }
        // remove the separator placed just before the last two digits of the integer part
        int offset2;
        if (tempString.contains(".")) {
            offset2 = tempString.indexOf(".") - 2;
        } else {
            offset2 = tempString.length() - 2;
        }

        // Trace: "12,34,5" has length 7, so index 5, the separator before "5", is removed.
        digitsString.deleteCharAt(offset2);

        return digitsString.toString();
    }

    // insert text into the focused input field.
    public final void insertText(String digit) {
        // Splices the key text in at the cursor of the focused field, which is chosen the same way
        // as in backspacebutton_push. The results are not recomputed here.
        String oldText;
        int cursorPosition;

        playKeyFeedback();

        if (billAmountInput.isFocused()) {
            focusedInputIndex = 0;
        } else if (peopleInput.isFocused()) {
            focusedInputIndex = 1;
        } else if (tipPercentInput.isFocused()) {
            focusedInputIndex = 2;
        } else if (tipAmountInput.isFocused()) {
            focusedInputIndex = 3;
        }

        if (focusedInputIndex == 0) {
            oldText = billAmountInput.getText().toString();
            cursorPosition = billAmountInput.getSelectionStart();
            String textBeforeCursor = oldText.substring(0, cursorPosition);
            String textAfterCursor = oldText.substring(cursorPosition);
            // The text before the cursor, the key text and the text after the cursor are joined.
            // For example, "15" with the cursor at 1 and the key "0" gives "105".
            billAmountInput.setText(String.format("%s%s%s", textBeforeCursor, digit, textAfterCursor));
            billAmountInput.setSelection(cursorPosition + digit.length());
            // For the bill field, resizing and regrouping follow the insert. formatEntryField then
            // moves the cursor to the end, replacing the position set just above.
            adjustInputHeight();
            formatEntryField();
        } else if (focusedInputIndex == 1) {
            oldText = peopleInput.getText().toString();
            cursorPosition = peopleInput.getSelectionStart();
            String textBeforeCursor = oldText.substring(0, cursorPosition);
            String textAfterCursor = oldText.substring(cursorPosition);
            peopleInput.setText(String.format("%s%s%s", textBeforeCursor, digit, textAfterCursor));
            // The other fields are not regrouped. The cursor is placed by
            // ActivityHelpers.setCursorEnd from the key text and the old cursor position.
            ActivityHelpers.setCursorEnd(digit, cursorPosition, peopleInput);
        } else if (focusedInputIndex == 2) {
            oldText = tipPercentInput.getText().toString();
            cursorPosition = tipPercentInput.getSelectionStart();
            String textBeforeCursor = oldText.substring(0, cursorPosition);
            String textAfterCursor = oldText.substring(cursorPosition);
            tipPercentInput.setText(String.format("%s%s%s", textBeforeCursor, digit, textAfterCursor));
            ActivityHelpers.setCursorEnd(digit, cursorPosition, tipPercentInput);
        } else if (focusedInputIndex == 3) {
            oldText = tipAmountInput.getText().toString();
            cursorPosition = tipAmountInput.getSelectionStart();
            String textBeforeCursor = oldText.substring(0, cursorPosition);
            String textAfterCursor = oldText.substring(cursorPosition);
            tipAmountInput.setText(String.format("%s%s%s", textBeforeCursor, digit, textAfterCursor));
            ActivityHelpers.setCursorEnd(digit, cursorPosition, tipAmountInput);
        }
    }

    // apply current theme
    public final void applyTheme() {

        // First switch: the theme index picks a primary (suffix _1) and a secondary (suffix _2)
        // color resource and turns each into a ColorStateList for slots 1 and 2. Indexes outside 0
        // to 59 reach default and leave both slots as they were, which is null on the first call.
        switch (themeColorIndex) {
            case 0:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_0_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_0_2);
                break;
            case 1:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_1_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_1_2);
                break;
            case 2:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_2_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_2_2);
                break;
            case 3:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_3_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_3_2);
                break;
            case 4:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_4_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_4_2);
                break;
            case 5:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_5_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_5_2);
                break;
            case 6:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_6_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_6_2);
                break;
            case 7:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_7_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_7_2);
                break;
            case 8:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_8_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_8_2);
                break;
            case 9:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_9_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_9_2);
                break;
            case 10:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_10_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_10_2);
                break;
            case 11:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_11_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_11_2);
                break;
            case 12:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_12_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_12_2);
                break;
            case 13:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_13_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_13_2);
                break;
            case 14:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_14_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_14_2);
                break;
            case 15:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_15_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_15_2);
                break;
            case 16:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_16_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_16_2);
                break;
            case 17:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_17_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_17_2);
                break;
            case 18:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_18_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_18_2);
                break;
            case 19:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_19_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_19_2);
                break;
            case 20:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_20_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_20_2);
                break;
            case 21:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_21_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_21_2);
                break;
            case 22:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_22_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_22_2);
                break;
            case 23:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_23_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_23_2);
                break;
            case 24:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_24_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_24_2);
                break;
            case 25:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_25_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_25_2);
                break;
            case 26:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_26_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_26_2);
                break;
            case 27:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_27_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_27_2);
                break;
            case 28:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_28_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_28_2);
                break;
            case 29:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_29_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_29_2);
                break;
            case 30:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_30_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_30_2);
                break;
            case 31:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_31_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_31_2);
                break;
            case 32:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_32_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_32_2);
                break;
            case 33:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_33_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_33_2);
                break;
            case 34:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_34_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_34_2);
                break;
            case 35:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_35_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_35_2);
                break;
            case 36:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_36_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_36_2);
                break;
            case 37:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_37_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_37_2);
                break;
            case 38:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_38_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_38_2);
                break;
            case 39:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_39_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_39_2);
                break;
            case 40:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_40_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_40_2);
                break;
            case 41:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_41_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_41_2);
                break;
            case 42:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_42_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_42_2);
                break;
            case 43:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_43_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_43_2);
                break;
            case 44:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_44_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_44_2);
                break;
            case 45:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_45_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_45_2);
                break;
            case 46:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_46_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_46_2);
                break;
            case 47:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_47_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_47_2);
                break;
            case 48:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_48_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_48_2);
                break;
            case 49:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_49_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_49_2);
                break;
            case 50:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_50_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_50_2);
                break;
            case 51:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_51_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_51_2);
                break;
            case 52:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_52_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_52_2);
                break;
            case 53:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_53_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_53_2);
                break;
            case 54:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_54_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_54_2);
                break;
            case 55:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_55_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_55_2);
                break;
            case 56:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_56_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_56_2);
                break;
            case 57:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_57_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_57_2);
                break;
            case 58:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_58_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_58_2);
                break;
            case 59:
                themeColorLists[1] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_59_1);
                themeColorLists[2] = ActivityHelpers.tipBillColorStates(this,R.color.theme_color_59_2);
                break;
            default:
                break;
        }

        // Second switch: the same resources as raw color ints, plus the contrast flags. Some
        // themes clear flag 0, flag 1 or both, depending on darkMode. For example, theme 12 clears
        // flag 0 when darkMode is true and flag 1 when it is false. Flags are only cleared here,
        // never restored, so anything cleared by an earlier call stays cleared.
        switch (themeColorIndex) {
            case 0:
                themeColors[1] = getResources().getColor(R.color.theme_color_0_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                themeColors[1] = getResources().getColor(R.color.theme_color_1_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                themeColors[1] = getResources().getColor(R.color.theme_color_2_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_2_2);
                if (darkMode) {
                    themeFlags[1] = false;
                }
                break;
            case 3:
                themeColors[1] = getResources().getColor(R.color.theme_color_3_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_3_2);
                if (darkMode) {
                    themeFlags[0] = false;
                }
                break;
            case 4:
                themeColors[1] = getResources().getColor(R.color.theme_color_4_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_4_2);
                if (!darkMode) {
                    themeFlags[1] = false;
                }
                break;
            case 5:
                themeColors[1] = getResources().getColor(R.color.theme_color_5_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_5_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                }
                break;
            case 6:
                themeColors[1] = getResources().getColor(R.color.theme_color_6_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                themeColors[1] = getResources().getColor(R.color.theme_color_7_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                themeColors[1] = getResources().getColor(R.color.theme_color_8_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                themeColors[1] = getResources().getColor(R.color.theme_color_9_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                themeColors[1] = getResources().getColor(R.color.theme_color_10_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                themeColors[1] = getResources().getColor(R.color.theme_color_11_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                themeColors[1] = getResources().getColor(R.color.theme_color_12_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_12_2);
                if (darkMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 13:
                themeColors[1] = getResources().getColor(R.color.theme_color_13_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_13_2);
                if (darkMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 14:
                themeColors[1] = getResources().getColor(R.color.theme_color_14_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_14_2);
                if (darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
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
            case 20:
                themeColors[1] = getResources().getColor(R.color.theme_color_20_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_20_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                }
                break;
            case 21:
                themeColors[1] = getResources().getColor(R.color.theme_color_21_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_21_2);
                if (!darkMode) {
                    themeFlags[1] = false;
                }
                break;
            case 22:
                themeColors[1] = getResources().getColor(R.color.theme_color_22_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_22_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 23:
                themeColors[1] = getResources().getColor(R.color.theme_color_23_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_23_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 24:
                themeColors[1] = getResources().getColor(R.color.theme_color_24_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_24_2);
                if (!darkMode) {
                    themeFlags[1] = false;
                }
                break;
            case 25:
                themeColors[1] = getResources().getColor(R.color.theme_color_25_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_25_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                }
                break;
            case 26:
                themeColors[1] = getResources().getColor(R.color.theme_color_26_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_26_2);
                if (darkMode) {
                    themeFlags[1] = false;
                }
                break;
            case 27:
                themeColors[1] = getResources().getColor(R.color.theme_color_27_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_27_2);
                if (darkMode) {
                    themeFlags[0] = false;
                }
                break;
            case 28:
                themeColors[1] = getResources().getColor(R.color.theme_color_28_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                themeColors[1] = getResources().getColor(R.color.theme_color_29_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                themeColors[1] = getResources().getColor(R.color.theme_color_30_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_30_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 31:
                themeColors[1] = getResources().getColor(R.color.theme_color_31_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_31_2);
                if (!darkMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 32:
                themeColors[1] = getResources().getColor(R.color.theme_color_32_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_32_2);
                if (darkMode) {
                    themeFlags[0] = false;
                }
                break;
            case 33:
                themeColors[1] = getResources().getColor(R.color.theme_color_33_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_33_2);
                if (darkMode) {
                    themeFlags[1] = false;
                }
                break;
            case 34:
                themeColors[1] = getResources().getColor(R.color.theme_color_34_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_34_2);
                if (!darkMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 35:
                themeColors[1] = getResources().getColor(R.color.theme_color_35_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_35_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 36:
                themeColors[1] = getResources().getColor(R.color.theme_color_36_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_36_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 37:
                themeColors[1] = getResources().getColor(R.color.theme_color_37_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_37_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 38:
                themeColors[1] = getResources().getColor(R.color.theme_color_38_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_38_2);
                if (!darkMode) {
                    themeFlags[1] = false;
                }
                break;
            case 39:
                themeColors[1] = getResources().getColor(R.color.theme_color_39_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_39_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                }
                break;
            case 40:
                themeColors[1] = getResources().getColor(R.color.theme_color_40_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_40_2);
                if (darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 41:
                themeColors[1] = getResources().getColor(R.color.theme_color_41_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_41_2);
                if (darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 42:
                themeColors[1] = getResources().getColor(R.color.theme_color_42_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                themeColors[1] = getResources().getColor(R.color.theme_color_43_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                themeColors[1] = getResources().getColor(R.color.theme_color_44_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_44_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 45:
                themeColors[1] = getResources().getColor(R.color.theme_color_45_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_45_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 46:
                themeColors[1] = getResources().getColor(R.color.theme_color_46_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_46_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 47:
                themeColors[1] = getResources().getColor(R.color.theme_color_47_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_47_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 48:
                themeColors[1] = getResources().getColor(R.color.theme_color_48_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_48_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                }
                break;
            case 49:
                themeColors[1] = getResources().getColor(R.color.theme_color_49_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_49_2);
                if (!darkMode) {
                    themeFlags[1] = false;
                }
                break;
            case 50:
                themeColors[1] = getResources().getColor(R.color.theme_color_50_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                themeColors[1] = getResources().getColor(R.color.theme_color_51_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                themeColors[1] = getResources().getColor(R.color.theme_color_52_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_52_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 53:
                themeColors[1] = getResources().getColor(R.color.theme_color_53_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_53_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 54:
                themeColors[1] = getResources().getColor(R.color.theme_color_54_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_54_2);
                if (!darkMode) {
                    themeFlags[1] = false;
                }
                break;
            case 55:
                themeColors[1] = getResources().getColor(R.color.theme_color_55_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_55_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                }
                break;
            case 56:
                themeColors[1] = getResources().getColor(R.color.theme_color_56_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_56_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 57:
                themeColors[1] = getResources().getColor(R.color.theme_color_57_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_57_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 58:
                themeColors[1] = getResources().getColor(R.color.theme_color_58_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_58_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 59:
                themeColors[1] = getResources().getColor(R.color.theme_color_59_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_59_2);
                if (!darkMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            default:
                break;
        }

        // Black as an int for text and as a state list for image tints, used by the keypad
        // branches below.
        int themeBlackColor = getResources().getColor(R.color.black);
        ColorStateList themeBlackColorList = ActivityHelpers.tipBillColorStates(this,R.color.black);
        ColorStateList themeWhiteColorList = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));

        // On API 26 and later, the status and navigation bars take the page background. With
        // darkMode true that is theme_white_0, with the light-bar flags set so the system draws
        // dark icons. Otherwise it is theme_black_1 with those flags cleared. The flags are OR-ed
        // in or masked out, so other visibility bits stay as they were.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            int statusBarColor;
            int systemBarColor = getResources().getColor(R.color.theme_black_0);
            View decorView = window.getDecorView();
            if (darkMode) {
                statusBarColor = getResources().getColor(R.color.theme_white_0);
                systemBarColor = statusBarColor;
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, statusBarColor, systemBarColor);
            } else {
                statusBarColor = getResources().getColor(R.color.theme_black_1);
                systemBarColor = statusBarColor;
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, statusBarColor, systemBarColor);
            }

        }

        ///////////********  Activity  Custom UI  ********////////////

        //****  ScrollView ****//

        findViewById(R.id.result_scroll_view).setBackgroundTintList(themeColorLists[1]);

        //**** button  ******//

        Button[] buttons = new Button[]{
                (Button) findViewById(R.id.keyboard_button_0),
                (Button) findViewById(R.id.keyboard_button_1),
                (Button) findViewById(R.id.keyboard_button_2),
                (Button) findViewById(R.id.keyboard_button_3),
                (Button) findViewById(R.id.keyboard_button_4),
                (Button) findViewById(R.id.keyboard_button_5),
                (Button) findViewById(R.id.keyboard_button_6),
                (Button) findViewById(R.id.keyboard_button_7),
                (Button) findViewById(R.id.keyboard_button_8),
                (Button) findViewById(R.id.keyboard_button_9),
                (Button) findViewById(R.id.keyboard_button_10),
                (Button) findViewById(R.id.keyboard_button_11),
                (Button) findViewById(R.id.keyboard_button_12),
                (Button) findViewById(R.id.keyboard_button_13),
                (Button) findViewById(R.id.keyboard_button_14),
                (Button) findViewById(R.id.keyboard_button_15),
                (Button) findViewById(R.id.keyboard_button_16),
                (Button) findViewById(R.id.keyboard_button_17),
                (Button) findViewById(R.id.keyboard_button_18)
        };

        //**** ImageButton  ****//

        ImageView[] topBarImages =new ImageView[]{
                (ImageView) findViewById(R.id.top_bar_button_0),
                (ImageView) findViewById(R.id.top_bar_button_1),
                (ImageView) findViewById(R.id.top_bar_button_2)
        };

        //**** ImageView  ****//

        ImageView[] keyboardImages = new ImageView[]{
                (ImageView) findViewById(R.id.keyboard_image_0)
        };

        //**** ScrollView  ****//

        ScrollView scrollView = (ScrollView) findViewById(R.id.srv_buttonconsist);

        //**** Text View  ****//

        TextView[] bottomBarTextViews = new TextView[]{
                (TextView) findViewById(R.id.title_non_text_0)
        };

        // The bottom bar title takes the primary tint. Its text turns black only in the keypad
        // loops below, when flag 0 calls for it.
        bottomBarTextViews[0].setBackgroundTintList(themeColorLists[1]);

        if (darkMode) {
            // Slot 0, the plain-key tint, is set only in this branch.
            themeColorLists[0] = ActivityHelpers.tipBillColorStates(this,R.color.theme_white_1);

            for (int i = 0; i < buttons.length; i++) {
                // Keys at indexes 7, 8, 12, 13, 17 and 18 take the primary tint, index 3 takes the
                // secondary tint, and the rest take slot 0 with black text. Text on the primary
                // keys turns black when flag 0 is true, and on key 3 when flag 1 is true.
                if (i != 7 && i != 8 && i != 12 && i != 13 && i != 17 && i != 18 && i != 19) {
                    if (i == 3) {
                        buttons[i].setBackgroundTintList(themeColorLists[2]);
                        if (themeFlags[1]) {
                            buttons[i].setTextColor(themeBlackColor);
                        }
                    } else {
                        buttons[i].setTextColor(themeBlackColor);
                        buttons[i].setBackgroundTintList(themeColorLists[0]);
                    }
                } else {
                    buttons[i].setBackgroundTintList(themeColorLists[1]);
                    if (themeFlags[0]) {
                        buttons[i].setTextColor(themeBlackColor);
                        bottomBarTextViews[0].setTextColor(themeBlackColor);
                    }
                }
            }

            // The keypad image uses the secondary tint and, like key 3, gets a black icon when
            // flag 1 is true.
            keyboardImages[0].setBackgroundTintList(themeColorLists[2]);
            if (themeFlags[1])
                keyboardImages[0].setImageTintList(themeBlackColorList);

            //**** page background color ****//

            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            // The page, keypad table and button scroll view get the theme_white_0 background, and
            // all three top bar icons are tinted black on that background.
            numberButtonTable.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            scrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            for (int index = 0; index < 3; index = index + 1) {
                ImageView topBarImage = topBarImages[index];
                topBarImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topBarImage.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

        } else {
            for (int i = 0; i < buttons.length; i = i + 1) {
                // With darkMode false, the plain keys keep their layout colors. The tinted keys
                // get black text when the matching flag is false, the reverse of the other branch.
                if (i != 7 && i != 8 && i != 12 && i != 13 && i != 17 && i != 18 && i != 19) {
                    if (i == 3) {
                        buttons[i].setBackgroundTintList(themeColorLists[2]);
                        if (!themeFlags[1]) {
                            buttons[i].setTextColor(themeBlackColor);
                        }
                    }
                } else {
                    buttons[i].setBackgroundTintList(themeColorLists[1]);
                    if (!themeFlags[0]) {
                        buttons[i].setTextColor(themeBlackColor);
                        bottomBarTextViews[0].setTextColor(themeBlackColor);
                    }
                }
            }

            keyboardImages[0].setBackgroundTintList(themeColorLists[2]);
            if (!themeFlags[1])
                keyboardImages[0].setImageTintList(themeBlackColorList);

        }

        //**** text colors for the light theme ****//

        if (darkMode) {
            // Labels, inputs and results switch to black text on theme_white_1, with a matching
            // hint color, only when darkMode is true; otherwise they keep the layout's colors.
            billAmountText.setTextColor(getResources().getColor(R.color.black));
            noOfPeopleText.setTextColor(getResources().getColor(R.color.black));
            tipText.setTextColor(getResources().getColor(R.color.black));
            secondDiscountText.setTextColor(getResources().getColor(R.color.black));
            finalAmountText.setTextColor(getResources().getColor(R.color.black));
            amountPerPersonText.setTextColor(getResources().getColor(R.color.black));
            finalAmountEnterText.setTextColor(getResources().getColor(R.color.black));
            amountPerPersonEnterText.setTextColor(getResources().getColor(R.color.black));

            billAmountInput.setTextColor(getResources().getColor(R.color.black));
            peopleInput.setTextColor(getResources().getColor(R.color.black));
            tipPercentInput.setTextColor(getResources().getColor(R.color.black));
            tipAmountInput.setTextColor(getResources().getColor(R.color.black));

            billAmountInput.setBackgroundResource(R.color.theme_white_1);
            peopleInput.setBackgroundResource(R.color.theme_white_1);
            tipPercentInput.setBackgroundResource(R.color.theme_white_1);
            tipAmountInput.setBackgroundResource(R.color.theme_white_1);

            finalAmountEnterText.setBackgroundResource(R.color.theme_white_1);
            amountPerPersonEnterText.setBackgroundResource(R.color.theme_white_1);

            billAmountInput.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            peopleInput.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            tipPercentInput.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            tipAmountInput.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
        }

        // Loaded here and read later; scaleView reads scaleAnimationSpeed on each call.
        scaleDownValue = prefs.getFloat("scale_down_value_st", 0.9f);
        scaleAnimationSpeed = prefs.getInt("scale_animation_speed_st", 50);

        //**** button scaling ****//

        for (int j = 0; j < buttons.length; j++) {
            // Every keypad key gets a listener built with 0, the keypad image one with 1, and each
            // top bar icon one with 2.
            buttons[j].setOnTouchListener(new TipBillTouchListener(this, 0));
        }
        keyboardImages[0].setOnTouchListener(new TipBillTouchListener(this, 1));

        for (int i2 = 0; i2 < topBarImages.length; i2++) {
            topBarImages[i2].setOnTouchListener(new TipBillTouchListener(this, 2));
        }

    }

    public void equal_button(View view) {
        // Evaluates the bill field as an expression, rounds the result, writes it back grouped and
        // recomputes the results. The keypad is hidden first.
        playKeyFeedback();
        numberButtonTable.setVisibility(View.GONE);
        // Commas are removed, and the display symbols for divide and multiply are replaced with
        // "/" and "*" for ExpressionEvaluator. For example, "12+3×2" is sent as "12+3*2".
        String expression = ViewUtils.replaceInText(billAmountInput, ",", "");
        expression = expression.replaceAll(getResources().getString(R.string.divideText), "/");
        expression = expression.replaceAll(getResources().getString(R.string.multiplyText), "*");
        ExpressionEvaluator exp = new ExpressionEvaluator(expression);
        // The returned Double is printed with String.valueOf, so an integral result such as 18
        // looks like "18.0".
        Double doubleAns = exp.evaluate();
        String tempString = String.valueOf(doubleAns);
        String actualAnswerStr = "";

        // Round off to 2 decimal places
        if (tempString.contains(".")) {
            // Same rounding as roundToTwoDecimals. Infinity and NaN print without a ".", so they
            // skip it.
            String[] integersAndSymbols = java.math.BigDecimal.valueOf(doubleAns).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString().split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            StringBuilder answerStringBuilder = new StringBuilder(actualAnswerStr);

            for (int i = 0; i < integersAndSymbols.length; i = i + 1) {
                if (integersAndSymbols[i].matches("[0-9.]+.")) {
                    int decimalIndex = integersAndSymbols[i].indexOf(".");
                    // rounding start
                    if (integersAndSymbols[i].length() > decimalIndex + 3) {
                        int remainderNumber = ActivityHelpers.digitAt(integersAndSymbols[i], (decimalIndex + 3));
                        if (remainderNumber >= 5) {
                            tempString = integersAndSymbols[i];
                            double addedNumber = 0.01;
                            tempString = ActivityHelpers.added2(tempString, addedNumber);
                            integersAndSymbols[i] = tempString.substring(0, (decimalIndex + 3));
                        } else {
                            integersAndSymbols[i] = integersAndSymbols[i].substring(0, (decimalIndex + 3));
                        }
                    }
                    // rounding ended
                }
                answerStringBuilder.append(integersAndSymbols[i]);
                actualAnswerStr = String.valueOf(answerStringBuilder);
            }
            doubleAns = Double.parseDouble(actualAnswerStr);
        }
        // The rounded value replaces the whole expression, so further key presses extend a plain
        // number.
        billAmountInput.setText(String.valueOf(doubleAns));
        // The bill takes focus before updateTipResult runs, so neither tip field is focused there.
        // A typed percent is recomputed against the new bill; otherwise a typed tip amount is
        // kept.
        billAmountInput.requestFocus();
        billAmountInput.setSelection(billAmountInput.length());
        formatEntryField();
        updateTipResult();
        // Text size follows the grouped length, separators included: up to 16 characters gives 18
        // sp, 17 or 18 gives 16 sp, and 19 or more gives 12 sp. For example, "1,234,567.89" has 12
        // characters and stays at 18 sp.
        if (billAmountInput.getText().length() <= 16) {
            billAmountInput.setTextSize(18);
        } else if ((billAmountInput.getText().length() >= 17) && (billAmountInput.getText().length() <= 18)) {
            billAmountInput.setTextSize(16);
        } else if (billAmountInput.getText().length() >= 19) {
            billAmountInput.setTextSize(12);
        }
        adjustInputHeight();
    }

    /**
     * Builds and shows the favourite-setup sheet. Its tints come from slots 1 and 2, and its text
     * colors from darkMode and the flags. It has two buttons wired to FinaTipBillClickListener
     * with 0 and 1, and a Lottie animation that rotates like the ad break's but with its own
     * preference key.
     */
    public void open_fav_bottom_dialog(View view) {
        playKeyFeedback();
        Dialog bottomSheet = new Dialog(this);
        bottomSheet.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomSheet.setContentView(R.layout.bottom_favourite_setup);
        LinearLayout scollLinearLayout = (LinearLayout) bottomSheet.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView cancelButton = (TextView) bottomSheet.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView  resetButton= (TextView) bottomSheet.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView bottomBarText= (TextView) bottomSheet.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView setupText= (TextView) bottomSheet.findViewById(R.id.bottom_favourite_setup_reset_title);
        View bottomSheetTitleView= (View) bottomSheet.findViewById(R.id.favourite_setup_view);

        resetButton.setBackgroundTintList(themeColorLists[2]);
        bottomBarText.setBackgroundTintList(themeColorLists[2]);
        setupText.setBackgroundTintList(themeColorLists[1]);
        bottomSheetTitleView.setBackgroundTintList(themeColorLists[1]);

        // With darkMode true, text turns black only where its flag is true and otherwise keeps the
        // layout's color. With darkMode false, it is white where the flag is true and black where
        // it is false.
        if (darkMode) {
            int blackTenticColor = getResources().getColor(R.color.black);
            cancelButton.setTextColor(getResources().getColor(R.color.black));
            scollLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList tentican = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (themeFlags[0]) {
                setupText.setTextColor(tentican);
            }
            if (themeFlags[1]) {
                resetButton.setTextColor(tentican);
                bottomBarText.setTextColor(tentican);
            }
        } else {
            int whiteTenticColor = getResources().getColor(R.color.white);
            ColorStateList tentican = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList whiteTenticColorList = ActivityHelpers.tipBillColorStates(this,R.color.white);
            if (themeFlags[0]) {
                setupText.setTextColor(whiteTenticColorList);
            } else {
                setupText.setTextColor(tentican);
            }
            if (themeFlags[1]) {
                bottomBarText.setTextColor(whiteTenticColorList);
                resetButton.setTextColor(whiteTenticColorList);
            } else {
                bottomBarText.setTextColor(tentican);
                resetButton.setTextColor(tentican);
            }
        }

        resetButton.setOnClickListener(new FinaTipBillClickListener(this, bottomSheet, 0));
        bottomBarText.setOnClickListener(new FinaTipBillClickListener(this, bottomSheet, 1));

        LottieAnimationView anim = (LottieAnimationView) bottomSheet.findViewById(R.id.favourite_lottie_anim);
        // Same rotation as showInterstitialAd: the stored index plus one, with 4 wrapping to 0,
        // saved before use.
        int randomIndex = prefs.getInt("favourite_setup_random_anim_st", 0) + 1;
        if (randomIndex > 3) {
            randomIndex = 0;
        }
        ScreenHelpers.putIntAndApply(prefs, "favourite_setup_random_anim_st", randomIndex);
        if (randomIndex == 0) {
            anim.setAnimation(R.raw.animation_lottie_1);
        } else if (randomIndex == 1) {
            anim.setAnimation(R.raw.animation_lottie_2);
        } else if (randomIndex == 2) {
            anim.setAnimation(R.raw.animation_lottie_3);
        } else if (randomIndex == 3) {
            anim.setAnimation(R.raw.animation_lottie_4);
        }
        // Shown through CalcHelpers.showDialogWindow; the slide animation and bottom gravity are
        // then set on the same window.
        CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(bottomSheet, -1, -2), bottomSheet).windowAnimations = R.style.DialogAnimation;
        bottomSheet.getWindow().setGravity(Gravity.BOTTOM);
    }

    public final void requestStoragePermission() {
        // Only API 28 and below need the write permission at run time; -1 is
        // PackageManager.PERMISSION_DENIED. On later versions the flag is set true without asking.
        // Request code 100 is not checked when the answer arrives.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == -1) {
            storagePermissionGranted = false;
            String permissionArray[] = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
            ActivityCompat.requestPermissions(this, permissionArray, 100);
        } else {
            storagePermissionGranted = true;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestcode, String[] permissions, int[] spermissionResults) {
        super.onRequestPermissionsResult(requestcode, permissions, spermissionResults);
        // Only the first result counts. An empty array, as when the request is interrupted, sets
        // the flag false.
        if (spermissionResults.length > 0 && spermissionResults[0] == PackageManager.PERMISSION_GRANTED) {
            storagePermissionGranted = true;
        } else {
            storagePermissionGranted = false;
        }
    }

    /**
     * Shows a bottom sheet with text, image and PDF share rows, wired to FinaTipBillClickListener
     * with 2, 3 and 4. With darkMode true, it uses theme_white backgrounds with black text and
     * icons.
     */
    public void share_text_image_pdf(View view) {
        playKeyFeedback();

        Dialog bottomSheet = new Dialog(this);
        bottomSheet.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomSheet.setContentView(R.layout.bottom_share_sheet_layout);
        LinearLayout scollLinearLayout = (LinearLayout) bottomSheet.findViewById(R.id.share_main_layout);
        LinearLayout textShareLinearLayout = (LinearLayout) bottomSheet.findViewById(R.id.text_share_layout);
        LinearLayout imageShareLinearLayout = (LinearLayout) bottomSheet.findViewById(R.id.image_share_layout);
        LinearLayout pdfShareLinearLayout = (LinearLayout) bottomSheet.findViewById(R.id.pdf_share_layout);
        TextView textButton = (TextView) bottomSheet.findViewById(R.id.choose_text);
        TextView textShareText = (TextView) bottomSheet.findViewById(R.id.text_share_text);
        TextView imageShareText = (TextView) bottomSheet.findViewById(R.id.image_share_text);
        TextView pdfShareText = (TextView) bottomSheet.findViewById(R.id.pdf_share_text);
        ImageView textShareImage = (ImageView) bottomSheet.findViewById(R.id.text_share_image);
        ImageView    imageShareImage= (ImageView) bottomSheet.findViewById(R.id.image_share_image);
        ImageView pdfShareImage= (ImageView) bottomSheet.findViewById(R.id.pdf_share_image);
        if (darkMode) {
            scollLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            textButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            textShareLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            imageShareLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            pdfShareLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            ColorStateList blackSlorList = ColorStateList.valueOf(getResources().getColor(R.color.black));
            textButton.setTextColor(getResources().getColor(R.color.black));
            textShareText.setTextColor(getResources().getColor(R.color.black));
            imageShareText.setTextColor(getResources().getColor(R.color.black));
            pdfShareText.setTextColor(getResources().getColor(R.color.black));
            textShareImage.setImageTintList(blackSlorList);
            imageShareImage.setImageTintList(blackSlorList);
            ScreenHelpers.tintImage(getResources(), R.color.black, pdfShareImage);
        }
        textShareLinearLayout.setOnClickListener(new FinaTipBillClickListener(this, bottomSheet, 2));
        imageShareLinearLayout.setOnClickListener(new FinaTipBillClickListener(this, bottomSheet, 3));
        pdfShareLinearLayout.setOnClickListener(new FinaTipBillClickListener(this, bottomSheet, 4));

        // Layout, background, animation and gravity are applied after show(), on the window of the
        // shown dialog.
        bottomSheet.show();
        Window windowRes1 = bottomSheet.getWindow();
        windowRes1.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (WindowManager.LayoutParams.WRAP_CONTENT));
        CalcHelpers.setDialogBackground(0, windowRes1, bottomSheet).windowAnimations = R.style.DialogAnimation;
        bottomSheet.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void allClrearbutton_push(View v) {
        // Empties all four fields and refocuses the bill. updateTipResult then sees an empty bill
        // and blanks both results, and adjustInputHeight returns the row to 40 dp. No key feedback
        // is played here.
        billAmountInput.setText("");
        billAmountInput.requestFocus();
        peopleInput.setText("");
        tipPercentInput.setText("");
        tipAmountInput.setText("");
        updateTipResult();
        adjustInputHeight();
    }

    public void opendevloperpagebutton_push(View v) {
        playKeyFeedback();

        String devloferpageurl;
        devloferpageurl = getResources().getString(R.string.devloperpage);
        // Opens the address in R.string.devloperpage with ACTION_VIEW, then finishes this screen,
        // so going back does not return to it.
        Intent devloperPage = new Intent(Intent.ACTION_VIEW, Uri.parse(devloferpageurl));
        startActivity(devloperPage);
        finish();
    }
}
