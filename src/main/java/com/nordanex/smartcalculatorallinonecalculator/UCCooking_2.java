/*
 * Runs a temperature-conversion calculator screen. Keypad buttons edit the text in inputText.
 * After each edit, updateConversions reads that text as one number in the unit picked by
 * unitSelectedNumber and writes it in all three units to paraText1..3, using the Celsius,
 * Fahrenheit and Kelvin formulas, trimmed by roundValue and sized by adjustResultTextSize.
 * onCreate must run first: it loads the SharedPreferences values, starts banner and interstitial
 * ads unless the purchase flag is set, and calls applyThemeColors, which fills theme_color_list,
 * theme_color_int and show_color_state and ends with updateParaSelection to draw the first
 * results. Later dialogs and the unit highlight all tint themselves from those shared arrays and
 * flags. The other handlers evaluate the whole expression, copy or share results, cycle
 * bottom-sheet animations, ask for storage permission and leave for other screens, with an
 * interstitial break on the way out once one has loaded.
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

import app.listeners.BottomTipClickListener;
import app.listeners.ButtonTouchListener;
import app.listeners.CalcHelpers;
import app.listeners.CookingAdLoadListener;
import app.listeners.CookingBannerTask;
import app.listeners.BackPressCallback;
import app.listeners.EmptyCallback;
import app.listeners.ActivityHelpers;
import app.listeners.ColorStyler;
import app.listeners.CookingShareClickListener;
import app.listeners.ScreenshotSaver;
import app.listeners.UiHelper2;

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
 * Keeps the screen state in public fields. The static helpers below take the activity as a
 * parameter and read or change these fields directly instead of going through instance methods.
 * Most fields are only meaningful after onCreate has run, because that is where views are looked
 * up, preferences are read and the color arrays are filled.
 */
public class UCCooking_2 extends BaseActivity {

    /**
     * Banner view. It is created and assigned in onCreate only when alreadypurchased_st is false,
     * so it stays null for a purchased user. reloadBanner reuses this same instance for every
     * retry instead of building a new view.
     */
    public AdView from;
    public EditText inputText;
    public ScrollView buttonScrollView;

    public TextView paraText1, paraText2, paraText3;
    public Button liquidButton, weightButton, temperatureButton;
    public Button oneParaButton, twoParaButton, threeParaButton;
    public TableLayout numberButtonTable;
    public FrameLayout bannerContainer;
    public RelativeLayout mainLayout;
    public Dialog dialog1;

    /**
     * reloadBanner stops retrying once this is true. No method in this class assigns it beyond its
     * initial false, so only code outside this class can end the retries early; otherwise they
     * stop at the attempt limit.
     */
    public boolean hasFrom = false;
    /**
     * saved_height is the banner space, in pixels, currently applied as top padding to mainLayout
     * and stored under banner_height_st. current_height is the latest banner height measured from
     * the adaptive ad size. updateBannerSpace copies current into saved only when the two differ,
     * so calling it again with an unchanged height does no layout work and no preference write.
     */
    public float saved_height = 0;
    public float current_height = 0;
    /**
     * Counts banner reload attempts made by reloadBanner. It starts at 0 and is checked against 15
     * before it is incremented, so at most 16 reloads are issued over the life of the activity.
     */
    public int num_load = 0;
    /**
     * Shown by showAdBreakDialog only when it is non-null. This class never assigns it directly;
     * onCreate and reloadInterstitial only start loads with a CookingAdLoadListener, so the field
     * and interstitialLoaded depend on that listener's callbacks.
     */
    public InterstitialAd interstitialAd;
    public boolean interstitialLoaded = false;
    /**
     * Counts interstitial retry loads. It is compared with 20 before each increment, so
     * reloadInterstitial issues at most 21 loads, counting from 0.
     */
    public int adcount = 0;
    public boolean sound_st = false;
    public boolean vibration_st = false;
    /**
     * True selects the light palette: white backgrounds, black text and light system bars. The
     * initializer is overwritten in onCreate by the stored dayornight_st value, which defaults to
     * false, so a fresh install starts in the dark palette.
     */
    public boolean day_night_st = true;

    /**
     * Written by requestStoragePermission and onRequestPermissionsResult. It starts false and
     * becomes true only after a grant, or straight away on platform levels above P where no
     * request is made.
     */
    public boolean isStoragePermissionGranted = false;
    /**
     * Theme index from theme_color_store_st, default 2. applyThemeColors has cases for 0 through
     * 59; any other value matches no case and leaves the color slots and flags unchanged.
     */
    public int theme_color_store = 0;
    /**
     * Slot 0 holds the light key background list and is written only in day mode, so it stays null
     * in the dark palette. Slots 1 and 2 hold the two accent lists for the chosen theme. All three
     * are null until applyThemeColors runs, so any dialog that tints with them must open after
     * onCreate.
     */
    public final ColorStateList[] theme_color_list = new ColorStateList[3];
    /**
     * Holds color resource IDs, not resolved ARGB values, for accent slots 1 and 2;
     * updateParaSelection therefore hands slot 1 to setBackgroundResource. Slot 0 is never written
     * and stays 0.
     */
    public final int[] theme_color_int = new int[3];
    /**
     * Two flags, both starting true, that tell the tint code whether black text belongs on accent
     * slot 1 (flag 0) and on accent slot 2 (flag 1). Day-palette code applies black when a flag is
     * true, and dark-palette code applies black when it is false. applyThemeColors only ever
     * clears them and nothing here sets them back to true, so a later call can never restore a
     * cleared flag.
     */
    public final boolean[] show_color_state = {true, true};

    /**
     * actNumber is this screen's stored selection number and favBu1 the first favourite. onCreate
     * compares both favourites, favBu1 defaulting to 233 and the second to 198, with actNumber to
     * decide whether the star icon is filled. With all defaults (0, 233, 198) no match is found
     * and the star stays empty.
     */
    public int actNumber = 0;
    public int favBu1 = 0;
    /**
     * Duration in milliseconds for scaleView. It is replaced in applyThemeColors by
     * scale_animation_speed_st, default 50, so the initializer only matters if scaleView runs
     * before that.
     */
    public int animationSpeed = 50;
    /**
     * Target scale for pressed views. It is overwritten from scale_down_value_st with default 0.9,
     * so 0.85 only holds until applyThemeColors reads the stored value.
     */
    public float scaleSize = 0.85F;

    /**
     * Every read and write in this class goes to the private "userdata" preferences. onCreate and
     * back_button fetch it again by the same name, which reaches the same stored data, so the
     * repeated assignments do not change what is read.
     */
    public SharedPreferences sp;
    /**
     * Mode code 0, passed to CookingBannerTask, CookingAdLoadListener and the dialog background
     * helpers where the retry helpers pass 1.
     */
    public static final int DEFAULT_MODE = 0;

    /**
     * Shrinks or grows a view around its centre over activity.animationSpeed milliseconds. A new
     * ScaleAnimation always starts from full size (1.0), so the cancel step above makes a second
     * press restart from full size instead of running two animations on the same view at once.
     */
    public static void scaleView(UCCooking_2 activity, View view, float scaleX, float scaleY) {
        // cancel a running scale animation before starting a new one
        Animation running = view.getAnimation();
        if (running != null && !running.hasEnded()) {
            running.cancel();
        }
        // The pivot is in absolute pixels from the view's own top-left corner. For example, a 100
        // by 60 pixel view gets pivot (50, 30), and with scaleX 0.85 it ends 85 pixels wide, still
        // centred on the same point.
        float pivotX = view.getWidth() / 2.0F;
        float pivotY = view.getHeight() / 2.0F;
        Animation scale = new ScaleAnimation(1.0F, scaleX, 1.0F, scaleY, Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
        scale.setDuration(activity.animationSpeed);
        // Fill-after keeps the view drawn at the final scale once the animation ends. It stays
        // that way until a later call, such as one scaling back to 1.0, replaces the animation.
        scale.setFillAfter(true);
        view.startAnimation(scale);
    }

    public static void reloadInterstitial(UCCooking_2 activity) {
        // Retries only while mainLayout is on screen and no interstitial has loaded. adcount is
        // checked before it is incremented, so the loads stop after the attempt made at count 20,
        // which is the 21st.
        if (activity.mainLayout.isShown()) {
            int count = activity.adcount;
            // retry loading the interstitial a limited number of times
            if (count <= 20 && !activity.interstitialLoaded) {
                activity.adcount = count + 1;
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest request = new AdRequest(builder);
                // Passes mode 1 to the load listener, while the first load in onCreate passes
                // DEFAULT_MODE 0. The ad unit ID comes from the interstitialid string resource,
                // the same one onCreate uses.
                InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitialid), request, new CookingAdLoadListener(activity, 1));
            }
        }
    }

    /**
     * Moves the screen content down by the latest banner height and persists that height. The
     * numbers are applied only when current_height differs from saved_height, so repeated calls
     * with the same measurement do nothing.
     */
    public static void updateBannerSpace(UCCooking_2 activity) {
        float saved = activity.saved_height;
        float current = activity.current_height;
        if (saved != current) {
            activity.saved_height = current;
            // Top padding is rounded to whole pixels. A banner height of 137.5 pixels, for
            // example, gives 138 pixels of padding.
            activity.mainLayout.setPadding(0, Math.round(current), 0, 0);
            // Replaces the keypad table's layout params with the same weight and margins that
            // onCreate uses when it restores a stored height, so both paths lay the keypad out the
            // same way.
            TableLayout.LayoutParams param = new TableLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            param.weight = 1.15F;
            // Converts 5 dp to pixels and truncates. At density 2.75, applyDimension gives 13.75
            // and the int cast keeps 13 pixels for the left, right and bottom margins; the top
            // margin stays 0.
            int margins = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, activity.getResources().getDisplayMetrics());
            param.setMargins(margins, 0, margins, margins);
            activity.numberButtonTable.setLayoutParams(param);
            // Storing the height lets the next onCreate apply the banner space before any ad
            // loads.
            SharedPreferences.Editor editor = activity.sp.edit();
            editor.putFloat("banner_height_st", activity.saved_height);
            editor.apply();
        }
    }

    /**
     * Reloads the existing banner view while mainLayout is shown and no banner has been flagged as
     * loaded. num_load is checked before it is incremented, so attempts stop after the one made at
     * count 15.
     */
    public static void reloadBanner(UCCooking_2 activity) {
        if (activity.mainLayout.isShown()) {
            int count = activity.num_load;
            // retry loading the banner a limited number of times
            if (count <= 15 && !activity.hasFrom) {
                activity.num_load = count + 1;
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest request = new AdRequest(builder);
                // INVISIBLE hides the banner but keeps its layout space, unlike GONE. The content
                // padding therefore does not jump while the reload is in flight.
                activity.from.setVisibility(View.INVISIBLE);
                activity.from.loadAd(request);
                // Mode 1 marks this as the retry path; onCreate attaches the same listener type
                // with mode 0.
                activity.from.setAdListener(new CookingBannerTask(activity, 1));
            }
        }
    }

    /**
     * Builds the whole screen in a fixed order: ads and banner space first, then view lookups,
     * then preferences, then applyThemeColors, which also draws the first conversion. After that
     * come the sound and vibration settings, the first-launch tip sheet and the back-press
     * callback. Several later steps read fields written by earlier ones, so moving a block can
     * leave a field at its initial value when it is read.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_cooking_2);
        // The system keyboard is kept hidden because all input comes from the on-screen keypad;
        // setShowSoftInputOnFocus(false) further down stops focus from bringing it back.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mainLayout = findViewById(R.id.mainlayout);
        bannerContainer = findViewById(R.id.bannerContianer);
        sp = getSharedPreferences("userdata", Context.MODE_PRIVATE);

        // All ad work is skipped for a purchased user. In that case from, current_height and
        // interstitialAd keep their initial values.
        if (!sp.getBoolean("alreadypurchased_st", false)) {
            // Initialize the Google Mobile Ads SDK.
            MobileAds.initialize(this, new EmptyCallback(10));
            final AdView mAdView = new AdView(this);
            from = mAdView;
            mAdView.setAdUnitId(getString(R.string.banneradsid));

            // Add the banner view to its container and build the ad request
            AdRequest.Builder adRequestBuilder = CalcHelpers.addContainerView(bannerContainer, mAdView);
            final AdRequest adRequest = new AdRequest(adRequestBuilder);
            // Calculate the screen width in dp
            DisplayMetrics dm = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            // Converts the screen width from pixels to dp for the adaptive banner size. For
            // example, 1080 pixels at density 2.75 is 392.7, truncated to 392 dp.
            int adWidth = (int) (dm.widthPixels / dm.density);
            AdSize largestBanner = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (adWidth));
            // set the banner size and remember its height
            mAdView.setAdSize(largestBanner);
            // The measured banner height is kept in current_height; updateBannerSpace is what
            // later applies it to the layout.
            current_height = largestBanner.getHeightInPixels(this);

            // The banner starts hidden while its first request loads; the listener attached below
            // receives that request's callbacks.
            mAdView.setVisibility(View.INVISIBLE);

            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new CookingBannerTask(this, DEFAULT_MODE));

            // load an interstitial unless ads are turned off
            if (!getSharedPreferences("userdata", Context.MODE_PRIVATE).getBoolean("no_adv_enabled_st", false)) {
                // A separate preference, no_adv_enabled_st, can suppress the interstitial while
                // still leaving the banner in place.
                AdRequest interstitialadRq = new AdRequest(new AdRequest.Builder());

                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), interstitialadRq, new CookingAdLoadListener(this, DEFAULT_MODE));
            }
        }


        // A single dialog instance that showAdBreakDialog fills with the ad-break layout when the
        // user leaves.
        dialog1 = new Dialog(this);

        liquidButton = findViewById(R.id.bliquid);
        weightButton = findViewById(R.id.bweight);
        temperatureButton = findViewById(R.id.btempreture);
        buttonScrollView = findViewById(R.id.srv_buttonconsist);
        LinearLayout buttonLinearLayout = findViewById(R.id.allbuttonlayout);
        TableRow headerTableRow = findViewById(R.id.tr_cooking);

        inputText = findViewById(R.id.enterText);
        // The input field keeps focus and a cursor for editing, but tapping it does not open the
        // system keyboard.
        inputText.setShowSoftInputOnFocus(false);
        numberButtonTable = findViewById(R.id.all_number_button);

        oneParaButton = findViewById(R.id.b_one_para);
        twoParaButton = findViewById(R.id.b_two_para);
        threeParaButton = findViewById(R.id.b_three_para);


        paraText1 = findViewById(R.id.one_para_text);
        paraText2 = findViewById(R.id.second_para_text);
        paraText3 = findViewById(R.id.three_para_text);

        // The keypad starts visible; equal_button hides it and keyupdownbutton_push shows it
        // again.
        numberButtonTable.setVisibility(View.VISIBLE);

        sp = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        actNumber = sp.getInt("activity_number_selected_st", 0);
        favBu1 = sp.getInt("1_favourite_button_st", 233);
        // The second favourite is only needed for the star check below, so it stays a local
        // variable.
        int favBu2 = sp.getInt("2_favourite_button_st", 198);

        // check which button is set as favourite and change image as required
        if (favBu1 == actNumber || favBu2 == actNumber) {
            ((ImageView) findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
        }

        // Dynamic position for from space
        // if user not bought pro version and height is not 0, then set dynamic space if from height changed
        if (sp.getBoolean("alreadypurchased_st", false)) {
            saved_height = 0;
        } else if (!sp.getBoolean("alreadypurchased_st", false)) {
            // Restores the banner space measured on a previous run so the content does not shift
            // when the banner arrives. A stored 0, the default, means no height has been saved yet
            // and the layout is left as inflated.
            saved_height = sp.getFloat("banner_height_st", 0);
            if (saved_height != 0) {
                mainLayout.setPadding(0, Math.round(saved_height), 0, 0);

                TableLayout.LayoutParams param = new TableLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                param.weight = 1.15F;
                int margins = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                param.setMargins(margins, 0, margins, margins);
                numberButtonTable.setLayoutParams(param);
            }

        }


        // Fetch data from sp
        day_night_st = sp.getBoolean("dayornight_st", false);
        // Both values must be read before applyThemeColors, whose color and flag choices depend on
        // them.
        theme_color_store = sp.getInt("theme_color_store_st", 2);

        // apply theme colors
        applyThemeColors();

        // Fetch data from sp
        sound_st = sp.getBoolean("buttonsound_st", true);
        // These settings are read only after applyThemeColors has already called
        // updateParaSelection. That call therefore still sees the initial false values of sound_st
        // and vibration_st, so opening the screen plays no click and gives no vibration.
        vibration_st = sp.getBoolean("buttonvibration_st", false);
        sp.getInt("totalappuse_st", 1);
        sp.getBoolean("reviewdone_st", false);
        if (!sp.getBoolean("alreadypurchased_st", false)) {
            sp.getInt("upgpro_st", 2);
        }

        // Mode code 4 marks the input field for the shared touch listener; the keypad and buttons
        // further down use codes 0 to 3.
        inputText.setOnTouchListener(new ButtonTouchListener(this, 4));


        // show the bottom tip dialog during the first launches
        sp = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // The editor is handed to the tip listener together with the current count. This method
        // never writes the count back, so any change to bottom_tip_0_count_st is left to that
        // listener.
        SharedPreferences.Editor editor = sp.edit();

        int totalTipShown = sp.getInt("bottom_tip_0_count_st", 0);

        // The tip sheet appears while the stored count is 0 or 1, the default being 0. It is
        // skipped from a count of 2 upward.
        if (totalTipShown <= 1) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_welcome);

            TextView bottom_welcome_text_0 = dialog.findViewById(R.id.bottom_welcome_text_0);
            TextView bottom_welcome_text_1 = dialog.findViewById(R.id.bottom_welcome_text_1);
            TextView bottom_welcome_text_2 = dialog.findViewById(R.id.bottom_welcome_text_2);
            TextView bottom_welcome_text_3 = dialog.findViewById(R.id.bottom_welcome_text_3);

            TextView tip_text = dialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView Text_Button_0 = dialog.findViewById(R.id.bottom_welcome_text_button_0);
            Text_Button_0.setText(getResources().getString(R.string.tip_text_31));
            TextView title_textView = dialog.findViewById(R.id.bottom_welcome_title_text);

            TextView bottom_welcome_tip_text_top = dialog.findViewById(R.id.bottom_welcome_tip_text_top);
            bottom_welcome_tip_text_top.setVisibility(View.GONE);
            ImageView bottom_welcome_image_0 = dialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView bottom_welcome_image_1 = dialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView bottom_welcome_image_2 = dialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView bottom_welcome_image_3 = dialog.findViewById(R.id.bottom_welcome_image_3);

            ScrollView bottom_welcome_scroll_view = dialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout sett_linear_layout = dialog.findViewById(R.id.bottom_welcome_linear_layout);


            // These tints use the field array filled by applyThemeColors, so that call must come
            // before this block.
            Text_Button_0.setBackgroundTintList(theme_color_list[1]);

            View view0 = dialog.findViewById(R.id.welcome_view_0);
            View view1 = dialog.findViewById(R.id.welcome_view_1);
            View view2 = dialog.findViewById(R.id.welcome_view_2);
            View view3 = dialog.findViewById(R.id.welcome_view_3);
            View view4 = dialog.findViewById(R.id.welcome_view_4);

            View[] viewArray = new View[5];

            viewArray[0] = view0;
            viewArray[1] = view1;
            viewArray[2] = view2;
            viewArray[3] = view3;
            viewArray[4] = view4;

            // Tints the five separator views with accent slot 2.
            for (int i = 0; i < 5; i++) {
                viewArray[i].setBackgroundTintList(theme_color_list[2]);
            }
            // From here to the end of the block, theme_color_list names this single local list and
            // hides the field array used just above.
            ColorStateList theme_color_list;

            if (day_night_st) {
                theme_color_list = ColorStyler.cooking2ColorStateList(this, R.color.black);
                int theme_color_int = getResources().getColor(R.color.black);

                sett_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                title_textView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, tip_text, theme_color_int);
                title_textView.setTextColor(theme_color_int);

                tip_text.setTextColor(theme_color_int);

                bottom_welcome_text_0.setTextColor(theme_color_int);
                bottom_welcome_text_1.setTextColor(theme_color_int);
                bottom_welcome_text_2.setTextColor(theme_color_int);
                bottom_welcome_text_3.setTextColor(theme_color_int);

                // In the day palette, the button text gets the black list only while flag 0 is
                // still true; the dark palette below tests the inverse.
                if (show_color_state[0])
                    Text_Button_0.setTextColor(theme_color_list);

            } else {
                theme_color_list = ColorStyler.cooking2ColorStateList(this, R.color.white);
                ColorStateList.valueOf(getResources().getColor(R.color.black));
                int theme_color_int = getResources().getColor(R.color.white);

                sett_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                title_textView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));

                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, tip_text, theme_color_int);
                title_textView.setTextColor(theme_color_int);

                tip_text.setTextColor(theme_color_int);

                bottom_welcome_text_0.setTextColor(theme_color_int);
                bottom_welcome_text_1.setTextColor(theme_color_int);
                bottom_welcome_text_2.setTextColor(theme_color_int);
                bottom_welcome_text_3.setTextColor(theme_color_int);

                // In night mode, the check is inverted, so black text goes on only when flag 0 has
                // been cleared.
                if (!show_color_state[0])
                    Text_Button_0.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.black)));

            }

            tip_text.setText(getResources().getString(R.string.tip_text_26));
            bottom_welcome_text_0.setText(getResources().getString(R.string.tip_text_27));
            bottom_welcome_text_1.setText(getResources().getString(R.string.tip_text_28));
            bottom_welcome_text_2.setText(getResources().getString(R.string.tip_text_29));
            bottom_welcome_text_3.setText(getResources().getString(R.string.tip_text_30));

            bottom_welcome_image_0.setImageResource(R.drawable.tip_image_textture_0);
            bottom_welcome_image_1.setImageResource(R.drawable.tip_image_textture_1);
            bottom_welcome_image_2.setImageResource(R.drawable.tip_image_textture_2);
            bottom_welcome_image_3.setImageResource(R.drawable.tip_image_textture_3);

            title_textView.setText(getResources().getString(R.string.tip_text_1));

            // Binds the tip listener to the button and shows the dialog through ViewHelpers with
            // -1 and -2, the platform values for MATCH_PARENT and WRAP_CONTENT. The result goes
            // through CalcHelpers.setDialogBackground, and the window animation is set on what
            // that call returns.
            CalcHelpers.setDialogBackground(DEFAULT_MODE, ViewHelpers.bindAndShowDialogWindow(Text_Button_0, new BottomTipClickListener(this, dialog, new int[]{totalTipShown}, editor, 5), dialog, -1, -2), dialog).windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // After one second, a ScreenshotSaver task with code 16 is posted on the main looper
            // and given the tip's scroll view.
            new Handler(Looper.getMainLooper()).postDelayed(new ScreenshotSaver(this, bottom_welcome_scroll_view, 16), 1000);

        }

        // Registering with this activity as lifecycle owner ties the back-press callback, code 13,
        // to the activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 13));
    }

    /**
     * Resolves the chosen theme in three passes over theme_color_store. The first builds
     * ColorStateLists for accent slots 1 and 2, the second stores their resource IDs and clears
     * show_color_state flags by theme and palette, and the third resolves the colors again and
     * repeats the same flag rules. It then sets system bars, tints the keypad, top buttons and
     * backgrounds, and calls updateParaSelection. It also reads the scale settings and attaches
     * the touch listeners, so it must run once after the views are found.
     */
    public final void applyThemeColors() {

        // Every case fills both accent slots from the matching theme_color_N_1 and theme_color_N_2
        // resources. A value outside 0 to 59 leaves them null on the first call.
        switch (theme_color_store) {

            case 0:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_0_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_0_2);
                break;
            case 1:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_1_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_1_2);
                break;
            case 2:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_2_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_2_2);
                break;
            case 3:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_3_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_3_2);
                break;
            case 4:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_4_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_4_2);
                break;
            case 5:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_5_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_5_2);
                break;
            case 6:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_6_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_6_2);
                break;
            case 7:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_7_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_7_2);
                break;
            case 8:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_8_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_8_2);
                break;
            case 9:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_9_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_9_2);
                break;
            case 10:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_10_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_10_2);
                break;
            case 11:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_11_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_11_2);
                break;
            case 12:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_12_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_12_2);
                break;
            case 13:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_13_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_13_2);
                break;
            case 14:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_14_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_14_2);
                break;
            case 15:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_15_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_15_2);
                break;
            case 16:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_16_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_16_2);
                break;
            case 17:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_17_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_17_2);
                break;
            case 18:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_18_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_18_2);
                break;
            case 19:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_19_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_19_2);
                break;
            case 20:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_20_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_20_2);
                break;
            case 21:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_21_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_21_2);
                break;
            case 22:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_22_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_22_2);
                break;
            case 23:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_23_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_23_2);
                break;
            case 24:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_24_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_24_2);
                break;
            case 25:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_25_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_25_2);
                break;
            case 26:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_26_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_26_2);
                break;
            case 27:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_27_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_27_2);
                break;
            case 28:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_28_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_28_2);
                break;
            case 29:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_29_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_29_2);
                break;
            case 30:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_30_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_30_2);
                break;
            case 31:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_31_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_31_2);
                break;
            case 32:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_32_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_32_2);
                break;
            case 33:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_33_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_33_2);
                break;
            case 34:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_34_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_34_2);
                break;
            case 35:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_35_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_35_2);
                break;
            case 36:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_36_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_36_2);
                break;
            case 37:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_37_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_37_2);
                break;
            case 38:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_38_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_38_2);
                break;
            case 39:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_39_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_39_2);
                break;
            case 40:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_40_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_40_2);
                break;
            case 41:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_41_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_41_2);
                break;
            case 42:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_42_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_42_2);
                break;
            case 43:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_43_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_43_2);
                break;
            case 44:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_44_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_44_2);
                break;
            case 45:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_45_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_45_2);
                break;
            case 46:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_46_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_46_2);
                break;
            case 47:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_47_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_47_2);
                break;
            case 48:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_48_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_48_2);
                break;
            case 49:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_49_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_49_2);
                break;
            case 50:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_50_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_50_2);
                break;
            case 51:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_51_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_51_2);
                break;
            case 52:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_52_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_52_2);
                break;
            case 53:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_53_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_53_2);
                break;
            case 54:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_54_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_54_2);
                break;
            case 55:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_55_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_55_2);
                break;
            case 56:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_56_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_56_2);
                break;
            case 57:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_57_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_57_2);
                break;
            case 58:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_58_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_58_2);
                break;
            case 59:
                theme_color_list[1] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_59_1);
                theme_color_list[2] = ColorStyler.cooking2ColorStateList(this, R.color.theme_color_59_2);
                break;
        }

        // Stores resource IDs for the same pair and clears flags where black text would not suit.
        // For example, theme 12 clears flag 0 in the day palette and flag 1 in the dark one, theme
        // 14 clears both only in the day palette, and themes 0, 1 and 6 to 11 clear nothing.
        switch (theme_color_store) {

            case 0:
                theme_color_int[1] = R.color.theme_color_0_1;
                theme_color_int[2] = R.color.theme_color_0_2;
                break;

            case 1:
                theme_color_int[1] = R.color.theme_color_1_1;
                theme_color_int[2] = R.color.theme_color_1_2;
                break;

            case 2:
                theme_color_int[1] = R.color.theme_color_2_1;
                theme_color_int[2] = R.color.theme_color_2_2;
                if (day_night_st) {
                    show_color_state[1] = false;
                }
                break;
            case 3:
                theme_color_int[1] = R.color.theme_color_3_1;
                theme_color_int[2] = R.color.theme_color_3_2;
                if (day_night_st) {
                    show_color_state[0] = false;
                }
                break;
            case 4:
                theme_color_int[1] = R.color.theme_color_4_1;
                theme_color_int[2] = R.color.theme_color_4_2;
                if (!day_night_st) {
                    show_color_state[1] = false;
                }
                break;
            case 5:
                theme_color_int[1] = R.color.theme_color_5_1;
                theme_color_int[2] = R.color.theme_color_5_2;
                if (!day_night_st) {
                    show_color_state[0] = false;
                }
                break;
            case 6:
                theme_color_int[1] = R.color.theme_color_6_1;
                theme_color_int[2] = R.color.theme_color_6_2;
                break;

            case 7:
                theme_color_int[1] = R.color.theme_color_7_1;
                theme_color_int[2] = R.color.theme_color_7_2;
                break;

            case 8:
                theme_color_int[1] = R.color.theme_color_8_1;
                theme_color_int[2] = R.color.theme_color_8_2;
                break;

            case 9:
                theme_color_int[1] = R.color.theme_color_9_1;
                theme_color_int[2] = R.color.theme_color_9_2;
                break;

            case 10:
                theme_color_int[1] = R.color.theme_color_10_1;
                theme_color_int[2] = R.color.theme_color_10_2;
                break;

            case 11:
                theme_color_int[1] = R.color.theme_color_11_1;
                theme_color_int[2] = R.color.theme_color_11_2;
                break;

            case 12:
                theme_color_int[1] = R.color.theme_color_12_1;
                theme_color_int[2] = R.color.theme_color_12_2;
                if (day_night_st) {
                    show_color_state[0] = false;
                } else {
                    show_color_state[1] = false;
                }
                break;

            case 13:
                theme_color_int[1] = R.color.theme_color_13_1;
                theme_color_int[2] = R.color.theme_color_13_2;
                if (day_night_st) {
                    show_color_state[1] = false;
                } else {
                    show_color_state[0] = false;
                }
                break;

            case 14:
                theme_color_int[1] = R.color.theme_color_14_1;
                theme_color_int[2] = R.color.theme_color_14_2;
                if (day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 15:
                theme_color_int[1] = R.color.theme_color_15_1;
                theme_color_int[2] = R.color.theme_color_15_2;
                if (day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 16:
                theme_color_int[1] = R.color.theme_color_16_1;
                theme_color_int[2] = R.color.theme_color_16_2;
                if (!day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 17:
                theme_color_int[1] = R.color.theme_color_17_1;
                theme_color_int[2] = R.color.theme_color_17_2;
                if (!day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 18:
                theme_color_int[1] = R.color.theme_color_18_1;
                theme_color_int[2] = R.color.theme_color_18_2;
                if (day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 19:
                theme_color_int[1] = R.color.theme_color_19_1;
                theme_color_int[2] = R.color.theme_color_19_2;
                if (day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 20:
                theme_color_int[1] = R.color.theme_color_20_1;
                theme_color_int[2] = R.color.theme_color_20_2;
                if (!day_night_st) {
                    show_color_state[0] = false;
                }
                break;

            case 21:
                theme_color_int[1] = R.color.theme_color_21_1;
                theme_color_int[2] = R.color.theme_color_21_2;
                if (!day_night_st) {
                    show_color_state[1] = false;
                }
                break;

            case 22:
                theme_color_int[1] = R.color.theme_color_22_1;
                theme_color_int[2] = R.color.theme_color_22_2;
                if (!day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 23:
                theme_color_int[1] = R.color.theme_color_23_1;
                theme_color_int[2] = R.color.theme_color_23_2;
                if (!day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 24:
                theme_color_int[1] = R.color.theme_color_24_1;
                theme_color_int[2] = R.color.theme_color_24_2;
                if (!day_night_st) {
                    show_color_state[1] = false;
                }
                break;

            case 25:
                theme_color_int[1] = R.color.theme_color_25_1;
                theme_color_int[2] = R.color.theme_color_25_2;
                if (!day_night_st) {
                    show_color_state[0] = false;
                }
                break;

            case 26:
                theme_color_int[1] = R.color.theme_color_26_1;
                theme_color_int[2] = R.color.theme_color_26_2;
                if (day_night_st) {
                    show_color_state[1] = false;
                }
                break;

            case 27:
                theme_color_int[1] = R.color.theme_color_27_1;
                theme_color_int[2] = R.color.theme_color_27_2;
                if (day_night_st) {
                    show_color_state[0] = false;
                }
                break;

            case 28:
                theme_color_int[1] = R.color.theme_color_28_1;
                theme_color_int[2] = R.color.theme_color_28_2;
                break;

            case 29:
                theme_color_int[1] = R.color.theme_color_29_1;
                theme_color_int[2] = R.color.theme_color_29_2;
                break;

            case 30:
                theme_color_int[1] = R.color.theme_color_30_1;
                theme_color_int[2] = R.color.theme_color_30_2;
                if (!day_night_st) {
                    show_color_state[0] = false;
                } else {
                    show_color_state[1] = false;
                }
                break;

            case 31:
                theme_color_int[1] = R.color.theme_color_31_1;
                theme_color_int[2] = R.color.theme_color_31_2;
                if (!day_night_st) {
                    show_color_state[1] = false;
                } else {
                    show_color_state[0] = false;
                }
                break;

            case 32:
                theme_color_int[1] = R.color.theme_color_32_1;
                theme_color_int[2] = R.color.theme_color_32_2;
                if (day_night_st) {
                    show_color_state[0] = false;
                }
                break;

            case 33:
                theme_color_int[1] = R.color.theme_color_33_1;
                theme_color_int[2] = R.color.theme_color_33_2;
                if (day_night_st) {
                    show_color_state[1] = false;
                }
                break;

            case 34:
                theme_color_int[1] = R.color.theme_color_34_1;
                theme_color_int[2] = R.color.theme_color_34_2;
                if (!day_night_st) {
                    show_color_state[1] = false;
                } else {
                    show_color_state[0] = false;
                }
                break;

            case 35:
                theme_color_int[1] = R.color.theme_color_35_1;
                theme_color_int[2] = R.color.theme_color_35_2;
                if (!day_night_st) {
                    show_color_state[0] = false;
                } else {
                    show_color_state[1] = false;
                }
                break;

            case 36:
                theme_color_int[1] = R.color.theme_color_36_1;
                theme_color_int[2] = R.color.theme_color_36_2;
                if (!day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 37:
                theme_color_int[1] = R.color.theme_color_37_1;
                theme_color_int[2] = R.color.theme_color_37_2;
                if (!day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 38:
                theme_color_int[1] = R.color.theme_color_38_1;
                theme_color_int[2] = R.color.theme_color_38_2;
                if (!day_night_st) {
                    show_color_state[1] = false;
                }
                break;

            case 39:
                theme_color_int[1] = R.color.theme_color_39_1;
                theme_color_int[2] = R.color.theme_color_39_2;
                if (!day_night_st) {
                    show_color_state[0] = false;
                }
                break;

            case 40:
                theme_color_int[1] = R.color.theme_color_40_1;
                theme_color_int[2] = R.color.theme_color_40_2;
                if (day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 41:
                theme_color_int[1] = R.color.theme_color_41_1;
                theme_color_int[2] = R.color.theme_color_41_2;
                if (day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 42:
                theme_color_int[1] = R.color.theme_color_42_1;
                theme_color_int[2] = R.color.theme_color_42_2;
                break;

            case 43:
                theme_color_int[1] = R.color.theme_color_43_1;
                theme_color_int[2] = R.color.theme_color_43_2;
                break;

            case 44:
                theme_color_int[1] = R.color.theme_color_44_1;
                theme_color_int[2] = R.color.theme_color_44_2;
                if (!day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 45:
                theme_color_int[1] = R.color.theme_color_45_1;
                theme_color_int[2] = R.color.theme_color_45_2;
                if (!day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 46:
                theme_color_int[1] = R.color.theme_color_46_1;
                theme_color_int[2] = R.color.theme_color_46_2;
                if (!day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 47:
                theme_color_int[1] = R.color.theme_color_47_1;
                theme_color_int[2] = R.color.theme_color_47_2;
                if (!day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 48:
                theme_color_int[1] = R.color.theme_color_48_1;
                theme_color_int[2] = R.color.theme_color_48_2;
                if (!day_night_st) {
                    show_color_state[0] = false;
                }
                break;

            case 49:
                theme_color_int[1] = R.color.theme_color_49_1;
                theme_color_int[2] = R.color.theme_color_49_2;
                if (!day_night_st) {
                    show_color_state[1] = false;
                }
                break;

            case 50:
                theme_color_int[1] = R.color.theme_color_50_1;
                theme_color_int[2] = R.color.theme_color_50_2;
                break;

            case 51:
                theme_color_int[1] = R.color.theme_color_51_1;
                theme_color_int[2] = R.color.theme_color_51_2;

                break;
            case 52:
                theme_color_int[1] = R.color.theme_color_52_1;
                theme_color_int[2] = R.color.theme_color_52_2;
                if (!day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 53:
                theme_color_int[1] = R.color.theme_color_53_1;
                theme_color_int[2] = R.color.theme_color_53_2;
                if (!day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 54:
                theme_color_int[1] = R.color.theme_color_54_1;
                theme_color_int[2] = R.color.theme_color_54_2;
                if (!day_night_st) {
                    show_color_state[1] = false;
                }
                break;

            case 55:
                theme_color_int[1] = R.color.theme_color_55_1;
                theme_color_int[2] = R.color.theme_color_55_2;
                if (!day_night_st) {
                    show_color_state[0] = false;
                }
                break;

            case 56:
                theme_color_int[1] = R.color.theme_color_56_1;
                theme_color_int[2] = R.color.theme_color_56_2;
                if (!day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 57:
                theme_color_int[1] = R.color.theme_color_57_1;
                theme_color_int[2] = R.color.theme_color_57_2;
                if (!day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 58:
                theme_color_int[1] = R.color.theme_color_58_1;
                theme_color_int[2] = R.color.theme_color_58_2;
                if (!day_night_st) {
                    show_color_state[0] = false;
                } else {
                    show_color_state[1] = false;
                }
                break;

            case 59:
                theme_color_int[1] = R.color.theme_color_59_1;
                theme_color_int[2] = R.color.theme_color_59_2;
                if (!day_night_st) {
                    show_color_state[1] = false;
                } else {
                    show_color_state[0] = false;
                }
                break;
        }

        // resolve the theme colors once more and re-apply the text color flags
        switch (theme_color_store) {

            // The theme_color_N calls in this pass do not change any field. Its flag conditions
            // match the second switch case by case, and because flags only ever go from true to
            // false, running both leaves the flags exactly as the second switch left them.
            case 0:
                getResources().getColor(R.color.theme_color_0_1);
                getResources().getColor(R.color.theme_color_0_2);
                break;

            case 1:
                getResources().getColor(R.color.theme_color_1_1);
                getResources().getColor(R.color.theme_color_1_2);
                break;

            case 2:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_2_1, R.color.theme_color_2_2);
                if (day_night_st) {
                    show_color_state[1] = false;
                }
                break;

            case 3:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_3_1, R.color.theme_color_3_2);
                if (day_night_st) {
                    show_color_state[0] = false;
                }
                break;

            case 4:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_4_1, R.color.theme_color_4_2);
                if (!day_night_st) {
                    show_color_state[1] = false;
                }
                break;

            case 5:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_5_1, R.color.theme_color_5_2);
                if (!day_night_st) {
                    show_color_state[0] = false;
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
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_12_1, R.color.theme_color_12_2);
                if (day_night_st) {
                    show_color_state[0] = false;
                } else {
                    show_color_state[1] = false;
                }
                break;

            case 13:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_13_1, R.color.theme_color_13_2);
                if (day_night_st) {
                    show_color_state[1] = false;
                } else {
                    show_color_state[0] = false;
                }
                break;

            case 14:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_14_1, R.color.theme_color_14_2);
                if (day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 15:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_15_1, R.color.theme_color_15_2);
                if (day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 16:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_16_1, R.color.theme_color_16_2);
                if (!day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 17:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_17_1, R.color.theme_color_17_2);
                if (!day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 18:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_18_1, R.color.theme_color_18_2);
                if (day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 19:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_19_1, R.color.theme_color_19_2);
                if (day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 20:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_20_1, R.color.theme_color_20_2);
                if (!day_night_st) {
                    show_color_state[0] = false;
                }
                break;

            case 21:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_21_1, R.color.theme_color_21_2);
                if (!day_night_st) {
                    show_color_state[1] = false;
                }
                break;

            case 22:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_22_1, R.color.theme_color_22_2);
                if (!day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 23:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_23_1, R.color.theme_color_23_2);
                if (!day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 24:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_24_1, R.color.theme_color_24_2);
                if (!day_night_st) {
                    show_color_state[1] = false;
                }
                break;

            case 25:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_25_1, R.color.theme_color_25_2);
                if (!day_night_st) {
                    show_color_state[0] = false;
                }
                break;

            case 26:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_26_1, R.color.theme_color_26_2);
                if (day_night_st) {
                    show_color_state[1] = false;
                }
                break;

            case 27:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_27_1, R.color.theme_color_27_2);
                if (day_night_st) {
                    show_color_state[0] = false;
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
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_30_1, R.color.theme_color_30_2);
                if (!day_night_st) {
                    show_color_state[0] = false;
                } else {
                    show_color_state[1] = false;
                }
                break;

            case 31:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_31_1, R.color.theme_color_31_2);
                if (!day_night_st) {
                    show_color_state[1] = false;
                } else {
                    show_color_state[0] = false;
                }
                break;

            case 32:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_32_1, R.color.theme_color_32_2);
                if (day_night_st) {
                    show_color_state[0] = false;
                }
                break;

            case 33:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_33_1, R.color.theme_color_33_2);
                if (day_night_st) {
                    show_color_state[1] = false;
                }
                break;

            case 34:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_34_1, R.color.theme_color_34_2);
                if (!day_night_st) {
                    show_color_state[1] = false;
                } else {
                    show_color_state[0] = false;
                }
                break;

            case 35:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_35_1, R.color.theme_color_35_2);
                if (!day_night_st) {
                    show_color_state[0] = false;
                } else {
                    show_color_state[1] = false;
                }
                break;

            case 36:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_36_1, R.color.theme_color_36_2);
                if (!day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 37:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_37_1, R.color.theme_color_37_2);
                if (!day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 38:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_38_1, R.color.theme_color_38_2);
                if (!day_night_st) {
                    show_color_state[1] = false;
                }
                break;

            case 39:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_39_1, R.color.theme_color_39_2);
                if (!day_night_st) {
                    show_color_state[0] = false;
                }
                break;

            case 40:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_40_1, R.color.theme_color_40_2);
                if (day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 41:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_41_1, R.color.theme_color_41_2);
                if (day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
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
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_44_1, R.color.theme_color_44_2);
                if (!day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 45:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_45_1, R.color.theme_color_45_2);
                if (!day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 46:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_46_1, R.color.theme_color_46_2);
                if (!day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 47:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_47_1, R.color.theme_color_47_2);
                if (!day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 48:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_48_1, R.color.theme_color_48_2);
                if (!day_night_st) {
                    show_color_state[0] = false;
                }
                break;

            case 49:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_49_1, R.color.theme_color_49_2);
                if (!day_night_st) {
                    show_color_state[1] = false;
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
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_52_1, R.color.theme_color_52_2);
                if (!day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 53:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_53_1, R.color.theme_color_53_2);
                if (!day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 54:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_54_1, R.color.theme_color_54_2);
                if (!day_night_st) {
                    show_color_state[1] = false;
                }
                break;

            case 55:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_55_1, R.color.theme_color_55_2);
                if (!day_night_st) {
                    show_color_state[0] = false;
                }
                break;

            case 56:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_56_1, R.color.theme_color_56_2);
                if (!day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 57:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_57_1, R.color.theme_color_57_2);
                if (!day_night_st) {
                    show_color_state[0] = false;
                    show_color_state[1] = false;
                }
                break;

            case 58:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_58_1, R.color.theme_color_58_2);
                if (!day_night_st) {
                    show_color_state[0] = false;
                } else {
                    show_color_state[1] = false;
                }
                break;

            case 59:
                ColorStyler.resolveCooking2Colors(this, R.color.theme_color_59_1, R.color.theme_color_59_2);
                if (!day_night_st) {
                    show_color_state[1] = false;
                } else {
                    show_color_state[0] = false;
                }
                break;
        }
        // Black as a plain int for setTextColor and as a list for tint calls; the keypad and image
        // key use these when a flag allows black.
        int normal_state_color_value = getResources().getColor(R.color.black);
        ColorStateList normal_state_color_list = ColorStyler.cooking2ColorStateList(this, R.color.black);

        ColorStateList day_color_list_background = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));

        // The light navigation-bar flag exists only from API 26 (O), so all system-bar styling is
        // limited to that level and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            View win = window.getDecorView();
            getResources().getColor(R.color.theme_black_0);
            int statusBar;
            int navBar;
            if (day_night_st) {
                // light system bars for day mode
                win.setSystemUiVisibility(win.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                win.setSystemUiVisibility(win.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                statusBar = getResources().getColor(R.color.theme_white_0);
                navBar = getResources().getColor(R.color.theme_white_0);

            } else {
                // Clearing with AND NOT removes only the light-bar bits and keeps every other
                // system UI flag already set on the decor view.
                win.setSystemUiVisibility(win.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
                win.setSystemUiVisibility(win.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR));
                statusBar = getResources().getColor(R.color.theme_black_1);
                navBar = getResources().getColor(R.color.theme_black_1);
            }
            // Passes the window flag that lets an app paint its own system-bar backgrounds, along
            // with the status and navigation colors chosen above.
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, statusBar, navBar);
        }

        // Weight is the only category button tinted with the accent; in the day palette the liquid
        // and temperature buttons get black further down.
        weightButton.setBackgroundTintList(theme_color_list[1]);

        Button button_0 = findViewById(R.id.keyboard_button_0);
        Button button_1 = findViewById(R.id.keyboard_button_1);
        Button button_2 = findViewById(R.id.keyboard_button_2);
        Button button_3 = findViewById(R.id.keyboard_button_3);
        Button button_4 = findViewById(R.id.keyboard_button_4);
        Button button_5 = findViewById(R.id.keyboard_button_5);
        Button button_6 = findViewById(R.id.keyboard_button_6);
        Button button_7 = findViewById(R.id.keyboard_button_7);
        Button button_8 = findViewById(R.id.keyboard_button_8);
        Button button_9 = findViewById(R.id.keyboard_button_9);
        Button button_10 = findViewById(R.id.keyboard_button_10);
        Button button_11 = findViewById(R.id.keyboard_button_11);
        Button button_12 = findViewById(R.id.keyboard_button_12);
        Button button_13 = findViewById(R.id.keyboard_button_13);
        Button button_14 = findViewById(R.id.keyboard_button_14);
        Button button_15 = findViewById(R.id.keyboard_button_15);
        Button button_16 = findViewById(R.id.keyboard_button_16);
        Button button_17 = findViewById(R.id.keyboard_button_17);
        Button button_18 = findViewById(R.id.keyboard_button_18);

        // Index i holds keyboard_button_i. The loops below pick keys by index, so the order here
        // must stay aligned with the layout IDs.
        Button[] keyboardButton = new Button[19];

        keyboardButton[0] = button_0;
        keyboardButton[1] = button_1;
        keyboardButton[2] = button_2;
        keyboardButton[3] = button_3;
        keyboardButton[4] = button_4;
        keyboardButton[5] = button_5;
        keyboardButton[6] = button_6;
        keyboardButton[7] = button_7;
        keyboardButton[8] = button_8;
        keyboardButton[9] = button_9;
        keyboardButton[10] = button_10;
        keyboardButton[11] = button_11;
        keyboardButton[12] = button_12;
        keyboardButton[13] = button_13;
        keyboardButton[14] = button_14;
        keyboardButton[15] = button_15;
        keyboardButton[16] = button_16;
        keyboardButton[17] = button_17;
        keyboardButton[18] = button_18;
        ImageView button_18_0 = findViewById(R.id.top_bar_button_0);
        ImageView button_18_1 = findViewById(R.id.top_bar_button_1);
        ImageView button_18_2 = findViewById(R.id.top_bar_button_2);

        ImageView[] topButton = new ImageView[3];
        topButton[0] = button_18_0;
        topButton[1] = button_18_1;
        topButton[2] = button_18_2;

        ImageView button_19_0 = findViewById(R.id.keyboard_image_0);
        ImageView[] keyboardImageButton = new ImageView[1];
        keyboardImageButton[0] = button_19_0;

        TableRow enterTextTableRow = findViewById(R.id.enter_text_table_row);
        EditText textSeePlaceText = findViewById(R.id.enterText);

        TableRow imperialTableRow = findViewById(R.id.tr_cooking);

        TextView title_non_text_0 = findViewById(R.id.title_non_text_0);
        // The title takes the same accent as the highlighted keys, and its text follows the same
        // flag-0 rule inside the loops.
        title_non_text_0.setBackgroundTintList(theme_color_list[1]);

        if (day_night_st) {

            // Slot 0 is filled only here, so in the dark palette it remains null.
            theme_color_list[0] = ColorStyler.cooking2ColorStateList(this, R.color.theme_white_1);

            for (int i = 0; i < 19; i++) {
                // The listed indices get accent slot 1 and skip the rest of the loop. Their text
                // turns black only while flag 0 is true.
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    keyboardButton[i].setBackgroundTintList(theme_color_list[1]);
                    if (show_color_state[0]) {
                        keyboardButton[i].setTextColor(normal_state_color_value);
                        title_non_text_0.setTextColor(normal_state_color_value);
                    }
                    continue;
                }
                // Key 3 alone gets accent slot 2, with black text only while flag 1 is true.
                if (i == 3) {
                    keyboardButton[i].setBackgroundTintList(theme_color_list[2]);
                    if (show_color_state[1])
                        keyboardButton[i].setTextColor(normal_state_color_value);
                } else {
                    // Every other key gets black text on the light slot-0 background.
                    keyboardButton[i].setTextColor(normal_state_color_value);
                    keyboardButton[i].setBackgroundTintList(theme_color_list[0]);
                }
            }
            // The image key shares accent slot 2 with key 3 and follows the same flag-1 rule for
            // its icon tint.
            keyboardImageButton[0].setBackgroundTintList(theme_color_list[2]);
            if (show_color_state[1])
                keyboardImageButton[0].setImageTintList(normal_state_color_list);
            // Light backgrounds replace the inflated ones for the main layout, keypad, scroll area
            // and input row.
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            numberButtonTable.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            buttonScrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            enterTextTableRow.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            textSeePlaceText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            textSeePlaceText.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            textSeePlaceText.setTextColor(normal_state_color_value);
            imperialTableRow.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            liquidButton.setBackgroundTintList(normal_state_color_list);
            temperatureButton.setBackgroundTintList(normal_state_color_list);
            // All three top-bar icons get black icons on the lightest background.
            for (int i = 0; i < 3; i++) {
                topButton[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topButton[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

        } else {
            // In the dark palette only the accent keys and key 3 change; the other keys keep the
            // colors from the layout.
            for (int i = 0; i < 19; i++) {
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    keyboardButton[i].setBackgroundTintList(theme_color_list[1]);
                    // The test is inverted here: black text is applied only when the theme has
                    // cleared flag 0.
                    if (!show_color_state[0]) {
                        keyboardButton[i].setTextColor(normal_state_color_value);
                        title_non_text_0.setTextColor(normal_state_color_value);
                    }
                    continue;
                }
                if (i == 3) {
                    keyboardButton[i].setBackgroundTintList(theme_color_list[2]);
                    if (!show_color_state[1])
                        keyboardButton[i].setTextColor(normal_state_color_value);
                }
            }
            keyboardImageButton[0].setBackgroundTintList(theme_color_list[2]);
            if (!show_color_state[1])
                keyboardImageButton[0].setImageTintList(normal_state_color_list);
        }

        if (day_night_st) {
            buttonScrollView.setBackgroundResource(R.drawable.button_background_day);
            paraText1.setTextColor(getResources().getColor(R.color.black));
            paraText2.setTextColor(getResources().getColor(R.color.black));
            paraText3.setTextColor(getResources().getColor(R.color.black));
            twoParaButton.setTextColor(getResources().getColor(R.color.black));
            threeParaButton.setTextColor(getResources().getColor(R.color.black));
        }
        // Draws the unit highlight and the first results. unitSelectedNumber is still its initial
        // 1, so the first unit button is the one highlighted.
        updateParaSelection();

        // get scale size and animation speed data
        scaleSize = sp.getFloat("scale_down_value_st", 0.9F);
        // These replace the initial scale and duration values. Touches handled after this point
        // use the stored settings, and scaleView reads animationSpeed on every call.
        animationSpeed = sp.getInt("scale_animation_speed_st", 50);


        // set touch listener to keyboard button
        for (int i = 0; i < 19; i++) {
            keyboardButton[i].setOnTouchListener(new ButtonTouchListener(this, 0));
        }

        // Codes passed to the shared touch listener: 0 for text keys, 1 for the image key, 2 for
        // the top bar and 3 for the unit and category buttons.
        keyboardImageButton[0].setOnTouchListener(new ButtonTouchListener(this, 1));

        for (int i = 0; i < 3; i++) {
            topButton[i].setOnTouchListener(new ButtonTouchListener(this, 2));
        }

        // The same IDs as the fields found in onCreate, fetched again into locals only to fill the
        // array below.
        Button bOneParaButton = findViewById(R.id.b_one_para);
        Button bTwoParaButton = findViewById(R.id.b_two_para);
        Button bThreeParaButton = findViewById(R.id.b_three_para);
        Button biquidButton = findViewById(R.id.bliquid);
        Button bweightButton = findViewById(R.id.bweight);
        Button btempretureButton = findViewById(R.id.btempreture);

        // conversion button of Temperature
        Button[] conversionButtons = new Button[6];
        conversionButtons[0] = bOneParaButton;
        conversionButtons[1] = bTwoParaButton;
        conversionButtons[2] = bThreeParaButton;
        conversionButtons[3] = biquidButton;
        conversionButtons[4] = bweightButton;
        conversionButtons[5] = btempretureButton;

        for (int i = 0; i < 6; i++) {
            conversionButtons[i].setOnTouchListener(new ButtonTouchListener(this, 3));
        }
    }

    /**
     * Keeps at most four decimals in each numeric run of the value's string form, rounding the
     * fourth decimal up when the digit after it is 5 or more, and parses the joined text back to a
     * Double. Whole values and positive-exponent forms come back unchanged. A null argument prints
     * as "null", has no dot and is returned as null.
     */
    public final Double roundValue(Double doubleNumber) {

        String result = String.valueOf(doubleNumber);

        StringBuilder finalString = new StringBuilder("");
        // Double.toString always writes a dot except for Infinity and NaN, which are returned as
        // they are. Forms such as 1.0E10 are also skipped, while 1.234567E-5 is processed.
        if (result.contains(".") && (!result.contains("E") || result.contains("E-"))) {
            // round off number
            int desSize = 4;
            // Splits wherever a digit-or-dot character meets any other character. For example,
            // "1.234567E-5" becomes "1.234567", "E-" and "5", and "-459.67" becomes "-" and
            // "459.67", so the minus sign is never part of a rounded piece.
            String[] resultStringSpliter = result.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            for (int i = 0; i < resultStringSpliter.length; i++) {
                // The pattern needs at least two characters, so single-character pieces such as
                // "5" or "-" pass through untouched.
                if (resultStringSpliter[i].matches("[0-9.]+.")) {
                    int returnIntValueInt = resultStringSpliter[i].indexOf(".");
                    // The cut index is the position just past the fourth decimal. In
                    // "459.66999999999996" the dot is at 3, so the cut is at 8; the piece is
                    // longer than that, so index 8, the fifth decimal, decides the rounding.
                    returnIntValueInt = returnIntValueInt + desSize + 1;
                    if (resultStringSpliter[i].length() > returnIntValueInt) {
                        // When the fifth decimal is 5 or more, 0.0001 is added through
                        // UiHelper2.addToParsedString before cutting. For "459.66999999999996" the
                        // fifth decimal is 9, so the result is cut to "459.6700". For
                        // "100.00000000000001" it is 0, so the string is only cut, to "100.0000".
                        if (ActivityHelpers.digitAt(resultStringSpliter[i], returnIntValueInt) >= 5) {
                            String roundValue = UiHelper2.addToParsedString(resultStringSpliter[i], 0.0001);
                            roundValue = roundValue.substring(0, returnIntValueInt);
                            resultStringSpliter[i] = roundValue;
                        } else {
                            String roundValue = resultStringSpliter[i].substring(0, returnIntValueInt);
                            resultStringSpliter[i] = roundValue;
                        }
                    }
                }
                // finalString accumulates every piece, rounded or not, so after the loop result
                // holds the whole rebuilt text.
                result = String.valueOf(finalString.append(resultStringSpliter[i]));
            }
            // Parsing drops the trailing zeros: "-459.6700" becomes -459.67 and "100.0000" becomes
            // 100.0.
            doubleNumber = Double.parseDouble(result);
        }

        return doubleNumber;
    }

    /**
     * Every keypad handler from here to onebutton_push follows the same two steps: insert the
     * key's string resource at the cursor, then recompute the three results from the new text.
     */
    public void dotbutton_push(View v) {
        insertText(getResources().getString(R.string.decimalText));
        updateConversions();
    }

    public void zerobutton_push(View v) {
        insertText(getResources().getString(R.string.zeroText));
        updateConversions();
    }

    public void doublezerobutton_push(View v) {
        insertText(getResources().getString(R.string.doublezerotext));
        updateConversions();
    }

    /**
     * An inserted divide, multiply or plus symbol makes updateConversions return early, so the
     * three results keep their last values until the symbol is removed or equal_button evaluates
     * the expression.
     */
    public void dividebutton_push(View v) {
        insertText(getResources().getString(R.string.divideText));
        updateConversions();
    }

    public void eightbutton_push(View v) {
        insertText(getResources().getString(R.string.eightText));
        updateConversions();
    }

    public void fivebutton_push(View v) {
        insertText(getResources().getString(R.string.fiveText));
        updateConversions();
    }

    public void fourbutton_push(View v) {
        insertText(getResources().getString(R.string.fourText));
        updateConversions();
    }

    public void multiplybutton_push(View v) {
        insertText(getResources().getString(R.string.multiplyText));
        updateConversions();
    }

    public void ninebutton_push(View v) {
        insertText(getResources().getString(R.string.nineText));
        updateConversions();
    }

    public void sevenbutton_push(View v) {
        insertText(getResources().getString(R.string.sevenText));
        updateConversions();
    }

    public void sixbutton_push(View v) {
        insertText(getResources().getString(R.string.sixText));
        updateConversions();
    }

    public void plusbutton_push(View v) {
        insertText(getResources().getString(R.string.addText));
        updateConversions();
    }

    /**
     * A minus anywhere other than a single leading sign, or after an E, makes updateConversions
     * show the unused_9 string in each result instead of a number.
     */
    public void minusbutton_push(View v) {
        insertText(getResources().getString(R.string.subtractText));
        updateConversions();
    }

    public void threebutton_push(View v) {
        insertText(getResources().getString(R.string.threeText));
        updateConversions();
    }

    public void twobutton_push(View v) {
        insertText(getResources().getString(R.string.twoText));
        updateConversions();
    }

    public void onebutton_push(View v) {
        insertText(getResources().getString(R.string.oneText));
        updateConversions();
    }

    /**
     * Inserts str at the start of the current selection and moves the cursor with
     * ActivityHelpers.setCursorEnd. For example, text "12" with the cursor at 1 and str "5" gives
     * "152". A selected range is not replaced, because the text after the selection start is kept
     * whole.
     */
    public final void insertText(String str) {
        // Typing resets the input to 25 sp, undoing the smaller size that equal_button may have
        // set for a long result.
        inputText.setTextSize(25);
        playClickFeedback();
        String originalString = inputText.getText().toString();
        int start = inputText.getSelectionStart();
        String firstPart = originalString.substring(0, start);
        String secondPart = originalString.substring(start);
        String finalString = String.format("%s%s%s", firstPart, str, secondPart);
        inputText.setText(finalString);
        ActivityHelpers.setCursorEnd(str, start, inputText);
    }

    /**
     * Selected source unit: 1, 2 and 3 match the first, second and third unit buttons and result
     * rows.
     */
    public int unitSelectedNumber = 1;

    public void one_para_button_push(View v) {
        unitSelectedNumber = 1;
        updateParaSelection();
    }

    public void twi_para_button_push(View v) {
        unitSelectedNumber = 2;
        updateParaSelection();
    }

    public void three_para_button_push(View v) {
        unitSelectedNumber = 3;
        updateParaSelection();
    }

    /**
     * Values 4 to 9 hit the default branch of both switches that read unitSelectedNumber. That
     * branch returns early, so the highlight and the results stay as they were, although the field
     * keeps the new value.
     */
    public void four_para_button_push(View v) {
        unitSelectedNumber = 4;
        updateParaSelection();
    }

    public void five_para_button_push(View v) {
        unitSelectedNumber = 5;
        updateParaSelection();
    }

    public void six_para_button_push(View v) {
        unitSelectedNumber = 6;
        updateParaSelection();
    }

    public void seven_para_button_push(View v) {
        unitSelectedNumber = 7;
        updateParaSelection();
    }

    public void eight_para_button_push(View v) {
        unitSelectedNumber = 8;
        updateParaSelection();
    }

    public void nine_para_button_push(View v) {
        unitSelectedNumber = 9;
        updateParaSelection();
    }

    /**
     * Plays the click feedback, shows the keypad, highlights the button for unitSelectedNumber and
     * recomputes the results. Every supported unit resets all three buttons first, so exactly one
     * stays highlighted.
     */
    public final void updateParaSelection() {
        playClickFeedback();
        // obtain the scaled density in case of other dpis
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;

        numberButtonTable.setVisibility(View.VISIBLE);
        switch (unitSelectedNumber) {
            case 1:
                resetParaButtons();
                // theme_color_int holds a color resource ID, which setBackgroundResource accepts
                // as a drawable reference.
                oneParaButton.setBackgroundResource(theme_color_int[1]);

                // In the day palette the highlighted text is white when flag 0 has been cleared
                // and black otherwise. In the dark palette it is white while flag 0 is set, so the
                // text contrasts with the accent in either palette.
                if (day_night_st) {
                    if (!show_color_state[0])
                        oneParaButton.setTextColor(getResources().getColor(R.color.white));
                    else
                        oneParaButton.setTextColor(getResources().getColor(R.color.black));
                } else {
                    if (show_color_state[0]) {
                        oneParaButton.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        oneParaButton.setTextColor(getResources().getColor(R.color.black));
                    }
                }
                break;

            case 2:
                resetParaButtons();
                twoParaButton.setBackgroundResource(theme_color_int[1]);


                if (day_night_st) {
                    if (!show_color_state[0])
                        twoParaButton.setTextColor(getResources().getColor(R.color.white));
                    else
                        twoParaButton.setTextColor(getResources().getColor(R.color.black));
                } else {
                    if (show_color_state[0]) {
                        twoParaButton.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        twoParaButton.setTextColor(getResources().getColor(R.color.black));
                    }
                }

                break;

            case 3:
                resetParaButtons();
                threeParaButton.setBackgroundResource(theme_color_int[1]);


                if (day_night_st) {
                    if (!show_color_state[0])
                        threeParaButton.setTextColor(getResources().getColor(R.color.white));
                    else
                        threeParaButton.setTextColor(getResources().getColor(R.color.black));
                } else {
                    if (show_color_state[0]) {
                        threeParaButton.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        threeParaButton.setTextColor(getResources().getColor(R.color.black));
                    }
                }
                break;

            // An unsupported unit returns here, before updateConversions, so no result is
            // recomputed.
            default:
                return;
        }
        updateConversions();
    }

    /**
     * Returns all three unit buttons to the plain background, with text that contrasts with the
     * palette: black in day mode, white in the dark palette.
     */
    public final void resetParaButtons() {

        if (day_night_st) {
            oneParaButton.setTextColor(getResources().getColor(R.color.black));
            twoParaButton.setTextColor(getResources().getColor(R.color.black));
            threeParaButton.setTextColor(getResources().getColor(R.color.black));
        } else {
            oneParaButton.setTextColor(getResources().getColor(R.color.white));
            twoParaButton.setTextColor(getResources().getColor(R.color.white));
            threeParaButton.setTextColor(getResources().getColor(R.color.white));
        }

        oneParaButton.setBackgroundResource(R.drawable.empty_button_night);
        twoParaButton.setBackgroundResource(R.drawable.empty_button_night);
        threeParaButton.setBackgroundResource(R.drawable.empty_button_night);
    }

    /**
     * Treats the input as one number in the selected unit and writes its value in all three units.
     * Empty input and text with more than one dot show zeros. Text starting or ending with E, or
     * holding Infinity/NaN letters or the divide, multiply or plus symbols, leaves the results
     * unchanged. Otherwise each row is computed separately and shows the unused_9 string wherever
     * a stray minus appears.
     */
    public final void updateConversions() {
        String initialString = inputText.getText().toString();
        // has2Dots needs a dot, at least two characters, and a result of 2 or more from
        // ScreenHelpers.countRemoved for the dot.
        boolean has2Dots = initialString.contains(".") && initialString.length() >= 2 && ScreenHelpers.countRemoved(inputText.getText().toString(), ".", "", initialString.length()) >= 2;
        boolean startWithBadString = initialString.startsWith("E");
        boolean finshWithBadString = initialString.endsWith("E");
        // The bracket is a character class, so a single one of those letters or symbols anywhere
        // matches. "NaN", "Infinity", "3+4" and "6÷2" all match, while E and the minus sign do
        // not.
        boolean containsSign = initialString.matches(".*[InfityNa\u00f7\u00d7+].*");

        String checkString = initialString;

        // Removing the decimal character, every E and every minus leaves only the digits. If
        // nothing is left, as with "", "." or "-", the input counts as empty.
        checkString = checkString.replace(getResources().getString(R.string.decimalText), "");
        checkString = checkString.replaceAll("E", "");
        checkString = checkString.replaceAll("-", "");


        if (checkString.length() < 1 || startWithBadString || containsSign || finshWithBadString || has2Dots) {
            // Empty or multi-dot input resets every row to "0". adjustResultTextSize then runs on
            // the zeros, which gives them 20 sp.
            if (checkString.length() == 0 || has2Dots) {
                paraText1.setText("0");
                paraText2.setText("0");
                paraText3.setText("0");
            } else {
                // The remaining invalid cases return before adjustResultTextSize, so the text and
                // sizes on screen stay as they were.
                return;
            }
        } else {

            switch (unitSelectedNumber) {
                case 1:
                    // Turning "E-" into "E" ignores an exponent's minus. The check then passes
                    // only when the text has no minus or a single leading one: "-5" and "1E-5"
                    // pass, while "5-3" and "--5" show unused_9.
                    String valueAtTextview_0_valie = inputText.getText().toString().replace("E-", "E");
                    if (valueAtTextview_0_valie.contains("-") && (!valueAtTextview_0_valie.startsWith("-") || valueAtTextview_0_valie.substring(1).contains("-"))) {

                        paraText1.setText(R.string.unused_9);
                    } else {
                        // Unit 1 is the Celsius input. For input 100 the first row shows 100.0,
                        // the second 100 × 1.8 + 32 = 212.0 and the third 100 + 273.15.
                        Double valueAtTextview_0 = Double.parseDouble(inputText.getText().toString()) * 1.0;
                        paraText1.setText(String.valueOf(roundValue(valueAtTextview_0)));
                    }
                    String valueAtTextview_1_valie = inputText.getText().toString().replace("E-", "E");
                    if (valueAtTextview_1_valie.contains("-") && (!valueAtTextview_1_valie.startsWith("-") || valueAtTextview_1_valie.substring(1).contains("-"))) {

                        paraText2.setText(R.string.unused_9);
                    } else {
                        Double valueAtTextview_1 = ((Double.parseDouble(inputText.getText().toString()) * 1.0) * 1.8) + 32.0;
                        paraText2.setText(String.valueOf(roundValue(valueAtTextview_1)));
                    }
                    String valueAtTextview_2_valie = inputText.getText().toString().replace("E-", "E");
                    if (valueAtTextview_2_valie.contains("-") && (!valueAtTextview_2_valie.startsWith("-") || valueAtTextview_2_valie.substring(1).contains("-"))) {

                        paraText3.setText(R.string.unused_9);
                    } else {
                        Double valueAtTextview_2 = (Double.parseDouble(inputText.getText().toString()) * 1.0) + 273.15;
                        paraText3.setText(String.valueOf(roundValue(valueAtTextview_2)));
                    }
                    break;


                // Unit 2 is the Fahrenheit input: (F − 32) × 5/9 gives the first row and adding
                // 273.15 gives the third. For 212 the first product can print as
                // 100.00000000000001, which roundValue cuts back to 100.0.
                case 2:
                    String valueAtTextview_a_valie = inputText.getText().toString().replace("E-", "E");
                    if (valueAtTextview_a_valie.contains("-") && (!valueAtTextview_a_valie.startsWith("-") || valueAtTextview_a_valie.substring(1).contains("-"))) {

                        paraText1.setText(R.string.unused_9);
                    } else {
                        Double valueAtTextview_a = ((Double.parseDouble(inputText.getText().toString()) - 32.0) * 0.5555555555555556) * 1.0;
                        paraText1.setText(String.valueOf(roundValue(valueAtTextview_a)));
                    }
                    String valueAtTextview_b_valie = inputText.getText().toString().replace("E-", "E");
                    if (valueAtTextview_b_valie.contains("-") && (!valueAtTextview_b_valie.startsWith("-") || valueAtTextview_b_valie.substring(1).contains("-"))) {

                        paraText2.setText(R.string.unused_9);
                    } else {
                        Double valueAtTextview_b = Double.parseDouble(inputText.getText().toString()) * 1.0;
                        paraText2.setText(String.valueOf(roundValue(valueAtTextview_b)));
                    }
                    String valueAtTextview_c_valie = inputText.getText().toString().replace("E-", "E");
                    if (valueAtTextview_c_valie.contains("-") && (!valueAtTextview_c_valie.startsWith("-") || valueAtTextview_c_valie.substring(1).contains("-"))) {

                        paraText3.setText(R.string.unused_9);
                    } else {
                        Double valueAtTextview_c = (((Double.parseDouble(inputText.getText().toString()) - 32.0) * 0.5555555555555556) * 1.0) + 273.15;
                        paraText3.setText(String.valueOf(roundValue(valueAtTextview_c)));
                    }
                    break;


                // Unit 3 is the Kelvin input: K − 273.15 and (K − 273.15) × 1.8 + 32. For input 0
                // the first row is -273.15. If the second prints as -459.66999999999996,
                // roundValue rounds the digits after the split-off minus and shows -459.67.
                case 3:
                    String valueAtTextview_a_valie_e = inputText.getText().toString().replace("E-", "E");
                    if (valueAtTextview_a_valie_e.contains("-") && (!valueAtTextview_a_valie_e.startsWith("-") || valueAtTextview_a_valie_e.substring(1).contains("-"))) {

                        paraText1.setText(R.string.unused_9);
                    } else {
                        Double valueAtTextview_a_3 = Double.parseDouble(inputText.getText().toString()) - 273.15;
                        paraText1.setText(String.valueOf(roundValue(valueAtTextview_a_3)));
                    }
                    String valueAtTextview_b_valie_e = inputText.getText().toString().replace("E-", "E");
                    if (valueAtTextview_b_valie_e.contains("-") && (!valueAtTextview_b_valie_e.startsWith("-") || valueAtTextview_b_valie_e.substring(1).contains("-"))) {

                        paraText2.setText(R.string.unused_9);
                    } else {
                        Double valueAtTextview_b_4 = ((Double.parseDouble(inputText.getText().toString()) - 273.15) * 1.8) + 32.0;
                        paraText2.setText(String.valueOf(roundValue(valueAtTextview_b_4)));
                    }
                    String valueAtTextview_c_valie_e = inputText.getText().toString().replace("E-", "E");
                    if (valueAtTextview_c_valie_e.contains("-") && (!valueAtTextview_c_valie_e.startsWith("-") || valueAtTextview_c_valie_e.substring(1).contains("-"))) {

                        paraText3.setText(R.string.unused_9);
                    } else {
                        Double valueAtTextview_c_e = Double.parseDouble(inputText.getText().toString()) * 1.0;
                        paraText3.setText(String.valueOf(roundValue(valueAtTextview_c_e)));
                    }
                    break;

                default:
                    return;
            }

        }
        // Resizing runs only after a full computation or the zero reset, never after the early
        // return.
        adjustResultTextSize();
    }

    /**
     * Shrinks each result by its character count, row by row: up to 12 characters gets 20 sp, 13
     * to 16 gets 15 sp, and 17 or more gets 12 sp. For example, "-459.67" has 7 characters and
     * gets 20 sp, while an 18-character value drops to 12 sp.
     */
    public final void adjustResultTextSize() {


        if (paraText1.getText().length() <= 12) {
            paraText1.setTextSize(20);
        } else if (paraText1.getText().length() >= 13 && paraText1.getText().length() <= 16) {
            paraText1.setTextSize(15);
        } else if (paraText1.getText().length() >= 17) {
            paraText1.setTextSize(12);
        }


        if (paraText2.getText().length() <= 12) {
            paraText2.setTextSize(20);
        } else if (paraText2.getText().length() >= 13 && paraText2.getText().length() <= 16) {
            paraText2.setTextSize(15);
        } else if (paraText2.getText().length() >= 17) {
            paraText2.setTextSize(12);
        }

        if (paraText3.getText().length() <= 12) {
            paraText3.setTextSize(20);
        } else if (paraText3.getText().length() >= 13 && paraText3.getText().length() <= 16) {
            paraText3.setTextSize(15);
        } else if (paraText3.getText().length() >= 17) {
            paraText3.setTextSize(12);
        }
    }


    /**
     * Deletes the one character before the cursor and moves the cursor back by one. For example,
     * "125" with the cursor at 2 becomes "15" with the cursor at 1. With the cursor at the start,
     * or an empty field, nothing changes and the results are not recomputed, though the click
     * feedback still plays.
     */
    public void backspacebutton_push(View view) {
        playClickFeedback();

        int cursorPosition = inputText.getSelectionStart();
        int TextLength = inputText.getText().length();
        if (cursorPosition != 0 && TextLength != 0) {
            // The cast relies on the field's Editable being a SpannableStringBuilder. The text is
            // edited in place and then set again so the field redraws.
            SpannableStringBuilder selection = (SpannableStringBuilder) inputText.getText();
            selection.replace(cursorPosition - 1, cursorPosition, "");
            inputText.setText(selection);
            inputText.setSelection(cursorPosition - 1);
            updateConversions();
        }

    }

    /**
     * Clearing the text sends updateConversions down its empty branch, so all three rows show "0".
     */
    public void allClrearbutton_push(View view) {
        playClickFeedback();
        inputText.setText("");
        updateConversions();
    }

    /**
     * Evaluates the whole input as an arithmetic expression and puts its rounded value back in the
     * field, then hides the keypad. Because the result is a plain number, the updateConversions
     * call that follows converts it.
     */
    public void equal_button(View view) {
        playClickFeedback();
        String res = inputText.getText().toString();
        // The keypad's divide and multiply symbols are swapped for "/" and "*" before the text
        // goes to ExpressionEvaluator.
        res = res.replaceAll(getResources().getString(R.string.divideText), "/");
        res = res.replaceAll(getResources().getString(R.string.multiplyText), "*");

        Double resToD = new ExpressionEvaluator(res).evaluate();

        res = String.valueOf(resToD);
        // This is the same four-decimal rounding as roundValue, applied to the evaluated result.
        // For example, a value printing as 0.33333333333333331 is cut to 0.3333.
        if (res.contains(".") && (!res.contains("E") || res.contains("E-"))) {
            // round off number
            int desSize = 4;
            String[] resultStringSpliter = res.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            StringBuilder finalString = new StringBuilder("");
            for (int i = 0; i < resultStringSpliter.length; i++) {
                if (resultStringSpliter[i].matches("[0-9.]+.")) {
                    int returnIntValueInt = resultStringSpliter[i].indexOf(".");
                    returnIntValueInt = returnIntValueInt + desSize + 1;
                    if (resultStringSpliter[i].length() > returnIntValueInt) {
                        if (ActivityHelpers.digitAt(resultStringSpliter[i], returnIntValueInt) >= 5) {
                            String roundValue = UiHelper2.addToParsedString(resultStringSpliter[i], 0.0001);
                            roundValue = roundValue.substring(0, returnIntValueInt);
                            resultStringSpliter[i] = roundValue;
                        } else {
                            String roundValue = resultStringSpliter[i].substring(0, returnIntValueInt);
                            resultStringSpliter[i] = roundValue;
                        }
                    }
                }
                res = String.valueOf(finalString.append(resultStringSpliter[i]));
            }
            resToD = Double.parseDouble(res);
        }

        // Double.toString writes the value back as text, so whole results gain ".0": 7 becomes
        // "7.0".
        res = String.valueOf(resToD);

        inputText.setText(res);
        inputText.setSelection(inputText.length());

        // The input font steps down with length: up to 16 characters gets 20 sp, 17 or 18 gets 16
        // sp, and 19 or more gets 12 sp.
        if (inputText.getText().length() <= 16) {
            inputText.setTextSize(20);
        } else if (inputText.getText().length() >= 17 && inputText.getText().length() <= 18) {
            inputText.setTextSize(16);
        } else if (inputText.getText().length() >= 19) {
            inputText.setTextSize(12);
        }
        updateConversions();
        // The keypad is hidden only after the results are updated; keyupdownbutton_push or a unit
        // button shows it again.
        numberButtonTable.setVisibility(View.GONE);
    }

    /**
     * Gives optional click sound and vibration, each driven by its own stored setting. The sound
     * path creates a new MediaPlayer on every click and posts a ScreenshotSaver task with code 18,
     * given that player, 200 ms later.
     */
    public final void playClickFeedback() {
        if (sound_st) {
            MediaPlayer mp = MediaPlayer.create(this, R.raw.button_click_sound);
            if (mp.isPlaying()) {
                mp.stop();
                mp.release();
                mp = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            mp.start();
            new Handler(Looper.getMainLooper()).postDelayed(new ScreenshotSaver(this, mp, 18), 200);
        }
        if (vibration_st) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the vibration fire even when the system's
            // touch-feedback setting is off, so the in-app setting alone decides.
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    public void keyupdownbutton_push(View view) {
        playClickFeedback();
        numberButtonTable.setVisibility(View.VISIBLE);
    }

    public void keyboarddownbutton_push(View view) {
        playClickFeedback();
        numberButtonTable.setVisibility(View.GONE);
    }

    /**
     * Copies a three-line summary of the unit labels and results to the clipboard, with a heading
     * above and the app name and link below. Each line reads "label = value", for example "<second
     * unit label> = 212.0".
     */
    public void clipboard_button(View view) {
        playClickFeedback();

        String result = "";
        TextView[] paraValue = new TextView[3];
        Button[] unitButton = new Button[3];

        paraValue[0] = paraText1;
        paraValue[1] = paraText2;
        paraValue[2] = paraText3;

        unitButton[0] = oneParaButton;
        unitButton[1] = twoParaButton;
        unitButton[2] = threeParaButton;
        // Only the first result row is checked: an empty row, or a single character that
        // ActivityHelpers.containsText matches with "0", counts as no calculation.
        if (paraText1.length() < 1 || (paraText1.length() == 1 && ActivityHelpers.containsText(paraText1, "0"))) {
            Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT).show();
        } else {
            // Each pass starts a builder from the text built so far and appends one "label =
            // value" line, so the three lines keep the unit button order.
            for (int i = 0; i <= 2; i++) {
                StringBuilder text = StringBuilderHelper.builderOf(result);
                text.append(unitButton[i].getText().toString()).append(" = ");
                result = String.valueOf(text.append(paraValue[i].getText().toString()).append("\n"));
            }
            result = "Cooking (Temperature) unit conversion\n\n" + result + "\n\n" + getResources().getString(R.string.appname) + "\n" + getResources().getString(R.string.applink);

            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", result);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Opens a bottom sheet offering text, image and PDF sharing. Each choice passes the dialog and
     * a code (1, 2 or 3) to CookingShareClickListener. Only the day palette recolors the sheet;
     * otherwise the layout's own colors stay.
     */
    public void share_text_image_pdf(View view) {

        playClickFeedback();

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);


        LinearLayout share_main_layout = dialog.findViewById(R.id.share_main_layout);
        LinearLayout text_share_layout = dialog.findViewById(R.id.text_share_layout);
        LinearLayout image_share_layout = dialog.findViewById(R.id.image_share_layout);
        LinearLayout pdf_share_layout = dialog.findViewById(R.id.pdf_share_layout);


        TextView choosetext = dialog.findViewById(R.id.choose_text);
        TextView textSharetext = dialog.findViewById(R.id.text_share_text);
        TextView image_share_text = dialog.findViewById(R.id.image_share_text);
        TextView pdf_share_text = dialog.findViewById(R.id.pdf_share_text);

        ImageView text_share_image = dialog.findViewById(R.id.text_share_image);
        ImageView image_share_image = dialog.findViewById(R.id.image_share_image);
        ImageView pdf_share_image = dialog.findViewById(R.id.pdf_share_image);

        if (day_night_st) {
            share_main_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            choosetext.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            text_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            image_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            pdf_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            choosetext.setTextColor(getResources().getColor(R.color.black));
            textSharetext.setTextColor(getResources().getColor(R.color.black));
            image_share_text.setTextColor(getResources().getColor(R.color.black));
            pdf_share_text.setTextColor(getResources().getColor(R.color.black));

            text_share_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            image_share_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            ScreenHelpers.tintImage(getResources(), R.color.black, pdf_share_image);

        }


        text_share_layout.setOnClickListener(new CookingShareClickListener(this, dialog, 1));

        image_share_layout.setOnClickListener(new CookingShareClickListener(this, dialog, 2));


        pdf_share_layout.setOnClickListener(new CookingShareClickListener(this, dialog, 3));


        dialog.show();
        // The window is stretched to full width and wrapped height, then styled with the shared
        // background, the slide animation and bottom gravity.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        CalcHelpers.setDialogBackground(DEFAULT_MODE, dialog.getWindow(), dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }


    /**
     * Builds today's date as text in one of eight formats chosen by date_format_selected_st,
     * default 3. Day and month get a leading zero when below 10. For day 7 of month 3, formats 0
     * to 7 give "07 Mar yyyy", "Mar 07 yyyy", "Mar 07,yyyy", "07/03/yyyy", "03/07/yyyy",
     * "07.03.yyyy", "07-03-yyyy" and "yyyy-03-07". Any other stored value returns an empty string.
     */
    public final String formatCurrentDate() {
        String formatedDate = "";

        // get the format selected type
        int dateNumber = sp.getInt("date_format_selected_st", 3);

        // array of months
        String[] months = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

        // get the current date
        Calendar c = Calendar.getInstance();
        int dateOfMonth_int = c.get(Calendar.DATE);
        // Calendar months start at 0, so adding 1 gives 1 to 12. That number indexes months
        // directly, past the placeholder at index 0.
        int month_int = c.get(Calendar.MONTH) + 1;
        int year_int = c.get(Calendar.YEAR);

        String dateOfMonth_string;
        if (dateOfMonth_int < 10)
            dateOfMonth_string = "0" + dateOfMonth_int;
        else
            dateOfMonth_string = String.valueOf(dateOfMonth_int);

        // For month 3, months[3] is "Mar".
        String month_string = months[month_int];
        String year_string = String.valueOf(year_int);

        switch (dateNumber) {

            case 0:
                // dd Mon yyyy
                formatedDate = dateOfMonth_string + " " + month_string + " " + year_string;
                break;

            // The zero goes between the month name and the day, so day 7 prints as "Mar 07".
            case 1:
                // Mon dd yyyy
                if (dateOfMonth_int < 10)
                    month_string = month_string + " 0";
                else
                    month_string = month_string + " ";
                formatedDate = month_string + dateOfMonth_int + " " + year_string;
                break;

            case 2:
                // Mon dd,yyyy
                if (dateOfMonth_int < 10)
                    month_string = month_string + " 0";
                else
                    month_string = month_string + " ";
                formatedDate = month_string + dateOfMonth_int + "," + year_string;
                break;


            // The zero-padded day and month are joined with slashes: 7 and 3 become "07/03".
            case 3:
                // dd/MM/yyyy
                if (dateOfMonth_int < 10) dateOfMonth_string = "0" + dateOfMonth_int;
                else dateOfMonth_string = String.valueOf(dateOfMonth_int);
                String monthNo;
                if (month_int < 10)
                    monthNo = dateOfMonth_string + "/0" + month_int;
                else
                    monthNo = dateOfMonth_string + "/" + month_int;
                formatedDate = monthNo + "/" + year_string;
                break;

            // month_string is reused here for the padded month number instead of the name, so
            // month 3 becomes "03".
            case 4:
                // MM/dd/yyyy
                if (month_int < 10) month_string = "0" + month_int;
                else month_string = String.valueOf(month_int);
                String dateOfMonth;
                if (dateOfMonth_int < 10)
                    dateOfMonth = month_string + "/0" + dateOfMonth_int;
                else
                    dateOfMonth = month_string + "/" + dateOfMonth_int;
                formatedDate = dateOfMonth + "/" + year_string;
                break;


            case 5:
                // dd.MM.yyyy
                if (dateOfMonth_int < 10) dateOfMonth_string = "0" + dateOfMonth_int;
                else dateOfMonth_string = String.valueOf(dateOfMonth_int);
                if (month_int < 10) monthNo = dateOfMonth_string + ".0" + month_int;
                else monthNo = dateOfMonth_string + "." + month_int;
                formatedDate = monthNo + "." + year_int;
                break;

            case 6:
                // dd-MM-yyyy
                if (dateOfMonth_int < 10) dateOfMonth_string = "0" + dateOfMonth_int;
                else dateOfMonth_string = String.valueOf(dateOfMonth_int);
                if (month_int < 10) monthNo = dateOfMonth_string + "-0" + month_int;
                else monthNo = dateOfMonth_string + "-" + month_int;
                formatedDate = monthNo + "-" + year_int;
                break;


            // month_string is reused again, this time holding the year and padded month together,
            // such as "yyyy-03".
            case 7:
                // yyyy-MM-dd
                if (month_int < 10) month_string = year_int + "-0" + month_int;
                else month_string = year_int + "-" + month_int;
                if (dateOfMonth_int < 10) dateOfMonth = month_string + "-0" + dateOfMonth_int;
                else dateOfMonth = month_string + "-" + dateOfMonth_int;
                formatedDate = dateOfMonth;
                break;

        }
        // d/M/yyyy
        String dateInString = dateOfMonth_int + "/" + month_int + "/" + year_int;

        // The unpadded d/M/yyyy text still parses with this pattern, because SimpleDateFormat
        // accepts fewer digits than the pattern shows. The weekday taken from it is not stored, so
        // the returned text comes only from the switch above.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

        // A ParseException is printed and swallowed; it cannot change the returned value.
        try {
            long millis = dateFormat.parse(dateInString).getTime();
            new DateTime(millis).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formatedDate;
    }


    /**
     * Opens the developerpage string as a URL through ACTION_VIEW and closes this screen.
     */
    public void opendevloperpagebutton_push(View view) {
        playClickFeedback();

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                .parse(getResources().getString(R.string.devloperpage)));
        startActivity(intent);
        finish();
    }

    /**
     * Both cooking links start the other screen and finish this one, so this screen is removed
     * from the back stack.
     */
    public void cooking_1_button_push(View view) {
        playClickFeedback();
        startActivity(new Intent(this, UCCooking_1.class));
        finish();
    }

    public void cooking_3_button_push(View view) {
        playClickFeedback();
        startActivity(new Intent(this, UCCooking_3.class));
        finish();
    }

    /**
     * On API 28 (P) and below, write access to external storage is checked and requested with
     * request code 100 when denied. Above P no request is made and the flag is simply set true.
     */
    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_DENIED) {

                this.isStoragePermissionGranted = false;

                // Permission is not granted
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        100);
            } else {
                // Permission has already been granted
                this.isStoragePermissionGranted = true;
            }
        } else {
            // No storage permission needed on newer versions
            this.isStoragePermissionGranted = true;
        }
    }

    /**
     * Takes the grant from the first result only and does not look at requestCode. An empty result
     * array, as when the request is interrupted, counts as denied.
     */
    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.isStoragePermissionGranted = true;
        } else {
            this.isStoragePermissionGranted = false;
        }
    }

    /**
     * Goes back to MainActivity. A user who has not purchased first gets the ad break when an
     * interstitial is ready. When the ad break is shown, this method returns without starting
     * MainActivity or finishing.
     */
    public void back_button(View view) {
        playClickFeedback();

        sp = getSharedPreferences("userdata", Context.MODE_PRIVATE);

        if (sp.getBoolean("alreadypurchased_st", false)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            if (showAdBreakDialog())
                return;
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }

    }

    /**
     * Shows a non-cancelable bottom sheet with a rotating animation over the interstitial and
     * returns true. With no loaded interstitial it only logs and returns false, so the caller
     * navigates at once.
     */
    public final boolean showAdBreakDialog() {
        boolean isAdShows = false;
        if (interstitialAd != null) {
            // The title feature is requested before the content is set, as the platform requires
            // for window features.
            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog1.setContentView(R.layout.bottom_ad_break);
            // The sheet cannot be dismissed by back or outside taps while the ad is up.
            dialog1.setCancelable(false);
            if (day_night_st) {
                TextView ad_break_wait_text = dialog1.findViewById(R.id.ad_break_wait_text);
                LinearLayout ad_break_linear_layout = dialog1.findViewById(R.id.ad_break_linear_layout);

                ad_break_wait_text.setTextColor(getResources().getColor(R.color.black));
                ad_break_wait_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                ad_break_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            LottieAnimationView ad_break_lottie_anim = dialog1.findViewById(R.id.ad_break_lottie_anim);
            // Cycle through the dialog animations
            int anim_000 = sp.getInt("ad_break_random_anim_st", 0) + 1;
            // The stored index advances by one and wraps after 3, giving the cycle 0, 1, 2, 3, 0.
            // The first ever call reads the default 0, stores 1 and shows animation_lottie_2. A
            // stored 3 becomes 4, wraps to 0 and shows animation_lottie_1.
            if (anim_000 > 3) anim_000 = 0;
            ScreenHelpers.putIntAndApply(sp, "ad_break_random_anim_st", anim_000);
            switch (anim_000) {
                case 0:
                    ad_break_lottie_anim.setAnimation(R.raw.animation_lottie_1);
                    break;
                case 1:
                    ad_break_lottie_anim.setAnimation(R.raw.animation_lottie_2);
                    break;
                case 2:
                    ad_break_lottie_anim.setAnimation(R.raw.animation_lottie_3);
                    break;
                case 3:
                    ad_break_lottie_anim.setAnimation(R.raw.animation_lottie_4);
                    break;
            }

            // The sheet is shown and styled before the interstitial starts, so it lies beneath the
            // ad.
            dialog1.show();
            dialog1.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(DEFAULT_MODE, dialog1.getWindow());
            dialog1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog1.getWindow().setGravity(Gravity.BOTTOM);
            interstitialAd.show(this);
            isAdShows = true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        return isAdShows;
    }

    /**
     * Opens the favourite-setup bottom sheet. The two choice buttons pass codes 4 and 0 to
     * CookingShareClickListener with the dialog. The sheet is tinted with the theme accents and
     * uses its own animation cycle, kept apart from the ad-break one.
     */
    public void open_fav_bottom_dialog(View view) {
        playClickFeedback();
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_favourite_setup);

        LinearLayout bottom_favourite_setup_linear_layout = dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView bottom_favourite_setup_reset_0 = dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView bottom_favourite_setup_reset_1 = dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView bottom_favourite_setup_reset_2 = dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView bottom_favourite_setup_reset_title = dialog.findViewById(R.id.bottom_favourite_setup_reset_title);

        View favourite_setup_view = dialog.findViewById(R.id.favourite_setup_view);

        // The choice buttons use accent slot 2, and the title and separator use slot 1, so the
        // flag rules below pick text colors to match.
        bottom_favourite_setup_reset_1.setBackgroundTintList(theme_color_list[2]);
        bottom_favourite_setup_reset_2.setBackgroundTintList(theme_color_list[2]);
        bottom_favourite_setup_reset_title.setBackgroundTintList(theme_color_list[1]);

        favourite_setup_view.setBackgroundTintList(theme_color_list[1]);

        // In the day palette black text is applied only while the matching flag is set; otherwise
        // the layout's text color stays.
        if (day_night_st) {
            getResources().getColor(R.color.black);
            bottom_favourite_setup_reset_0.setTextColor(getResources().getColor(R.color.black));

            bottom_favourite_setup_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

            ColorStateList normal_color = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (show_color_state[0]) {
                bottom_favourite_setup_reset_title.setTextColor(normal_color);
            }
            if (show_color_state[1]) {
                bottom_favourite_setup_reset_1.setTextColor(normal_color);
                bottom_favourite_setup_reset_2.setTextColor(normal_color);
            }
        } else {
            // In the dark palette each text is always set, white while its flag is set and black
            // once the theme has cleared it.
            getResources().getColor(R.color.white);
            ColorStateList normal_color = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList normal_color_white = ColorStyler.cooking2ColorStateList(this, R.color.white);
            if (show_color_state[0]) {
                bottom_favourite_setup_reset_title.setTextColor(normal_color_white);
            } else {
                bottom_favourite_setup_reset_title.setTextColor(normal_color);
            }
            if (show_color_state[1]) {
                bottom_favourite_setup_reset_2.setTextColor(normal_color_white);
                bottom_favourite_setup_reset_1.setTextColor(normal_color_white);
            } else {
                bottom_favourite_setup_reset_2.setTextColor(normal_color);
                bottom_favourite_setup_reset_1.setTextColor(normal_color);
            }
        }

        // add setOnclickListener to 1st favourite button
        bottom_favourite_setup_reset_1.setOnClickListener(new CookingShareClickListener(this, dialog, 4));

        // add setOnclickListener to 2nd favourite button
        bottom_favourite_setup_reset_2.setOnClickListener(new CookingShareClickListener(this, dialog, 0));


        // Cycle through the dialog animations
        LottieAnimationView bottom_tip_acknowledgement_lottie_anim = dialog.findViewById(R.id.favourite_lottie_anim);

        // Uses the same 0, 1, 2, 3 wrap as the ad break but under its own key, so the two sheets
        // advance their animations independently.
        int anim_000 = sp.getInt("favourite_setup_random_anim_st", 0) + 1;
        if (anim_000 > 3) anim_000 = 0;
        ScreenHelpers.putIntAndApply(sp, "favourite_setup_random_anim_st", anim_000);
        switch (anim_000) {
            case 0:
                bottom_tip_acknowledgement_lottie_anim.setAnimation(R.raw.animation_lottie_1);
                break;
            case 1:
                bottom_tip_acknowledgement_lottie_anim.setAnimation(R.raw.animation_lottie_2);
                break;
            case 2:
                bottom_tip_acknowledgement_lottie_anim.setAnimation(R.raw.animation_lottie_3);
                break;
            case 3:
                bottom_tip_acknowledgement_lottie_anim.setAnimation(R.raw.animation_lottie_4);
                break;
        }


        // -1 and -2 are the platform values for MATCH_PARENT and WRAP_CONTENT, giving a full-width
        // sheet sized to its content, styled and anchored at the bottom.
        CalcHelpers.setDialogBackground(DEFAULT_MODE, CalcHelpers.showDialogWindow(dialog, -1, -2), dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }
}
