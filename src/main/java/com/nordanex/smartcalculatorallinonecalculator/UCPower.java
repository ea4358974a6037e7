package com.nordanex.smartcalculatorallinonecalculator;

import app.listeners.ViewHelpers;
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

import app.listeners.ActivityHelpers;
import app.listeners.NoOpCallback;
import app.listeners.BackPressCallback;
import app.listeners.BottomTipClickListener;
import app.listeners.CalcHelpers;
import app.listeners.PowerAdCallback;
import app.listeners.PowerAdListener;
import app.listeners.PowerShareClickListener;
import app.listeners.ButtonTouchListener;
import app.listeners.MassShareImageTask;
import app.listeners.UiHelper2;
import app.listeners.UnitColorUtils;

import expression.ExpressionEvaluator;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.joda.time.DateTime;

import strings.StringBuilderHelper;

import util.TextJoiner;

import app.util.ExportUtils;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * All state is held in public fields, and the static helpers below take the activity as a
 * parameter and read and write these fields directly, so renaming or retyping a field affects them
 * as well as the instance methods.
 */
public class UCPower extends BaseActivity {
    /**
     * Read only by reloadBanner, which stops retrying once this is true; no method in this class
     * sets it to true.
     */
    public boolean bannerAdShown = false;
    /**
     * Height in pixels the adaptive banner will take, set in onCreate from
     * AdSize.getHeightInPixels; applyBannerPadding copies it into appliedBannerHeight when the two
     * differ.
     */
    public float targetBannerHeight = 0f;
    /**
     * Top padding currently on mainLayout, in pixels. onCreate starts it from the stored
     * banner_height_st value, or 0 for purchasers, and applyBannerPadding only does work when it
     * differs from targetBannerHeight.
     */
    public float appliedBannerHeight = 0f;
    /**
     * Counts reloadBanner requests; the first banner load in onCreate does not add to it.
     */
    public int bannerLoadCount = 0;
    public RelativeLayout mainLayout;
    public FrameLayout bannerContainer;
    public AdView bannerAdView;
    /**
     * No method in this class assigns it; showAdBreak treats null as not loaded and returns false.
     */
    public InterstitialAd interstitialAd;
    /**
     * When true, reloadInterstitial makes no further requests; like bannerAdShown it is only read
     * in this class.
     */
    public boolean interstitialDisabled = false;
    /**
     * Counts reloadInterstitial requests; the initial interstitial load in onCreate does not add
     * to it.
     */
    public int interstitialLoadCount = 0;
    /**
     * The twelve result views, in the same order as the unit buttons below. updateResults writes
     * them, resizeResultTexts sizes them, and clipboard_button pairs each with the button at the
     * same position.
     */
    public TextView oneParaText, twoParaText, threeParaText, fourParaText, fiveParaText, sixParaText, sevenParaText, eightParaText, nineParaText, tenParaText, elevationParaText, twelveParaText;
    /**
     * Unit buttons in the order matched by selectedParaIndex values 1 to 12; updateSelectedPara
     * copies the chosen one's label into quantityText and paints it with the theme colour.
     */
    public Button oneParaButton, twoParaButton, threeParaButton, fourParaButton, fiveParaButton, sixParaButton, sevenParaButton, eightParaButton, nineParaButton, tenParaButton, elevationParaButton, twelveParaButton;
    /**
     * Loaded in onCreate only after applyThemeColors has run, so the updateSelectedPara call at
     * the end of applyThemeColors sees both still false and gives no sound or haptic tick.
     */
    public boolean buttonSoundOn = false, buttonVibrationOn = false;
    /**
     * Overwritten in onCreate from dayornight_st, default false, before any colour is applied.
     * When true, the code here paints theme_white backgrounds with black text and asks for light
     * system bars.
     */
    public boolean darkMode = true;
    /**
     * The keypad table. equal_button and keyboarddownbutton_push hide it; onCreate,
     * updateSelectedPara and keyupdownbutton_push show it again.
     */
    public TableLayout numberButtonTable;
    public ScrollView buttonScrollView;
    public TextView quantityText;
    /**
     * Starts at 1, the first unit. Values 1 to 12 each have a conversion row in updateResults and
     * a highlight case in updateSelectedPara; any other value, such as 13 to 16 from the extra
     * push handlers, sends both switches to their default branch.
     */
    public int selectedParaIndex = DEFAULT_INDEX + 1;
    /**
     * A static final int set from a constant is a compile-time constant, so the instance
     * initialiser above can use it although it is declared after it.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Holds the expression or number being typed. onCreate stops focus from opening the system
     * keyboard, and the key handlers here insert text at its cursor.
     */
    public EditText inputText;
    /**
     * Set by requestStoragePermission and onRequestPermissionsResult; it is false until one of
     * them runs.
     */
    public boolean storagePermissionGranted = false;
    /**
     * The "userdata" shared preferences. onCreate and back_button assign it again from the same
     * file name, so every read goes to the same store.
     */
    public SharedPreferences prefs;
    /**
     * Created once in onCreate and filled with its layout by showAdBreak.
     */
    public Dialog adBreakDialog;
    /**
     * Slot 1 holds the theme's main colour list and slot 2 the secondary one, both set by
     * applyThemeColors. Slot 0 is set to theme_white_1 only in the darkMode branch of
     * applyThemeColors and stays null otherwise.
     */
    public final ColorStateList[] themeColorLists = new ColorStateList[3];
    /**
     * Resource ids for the same two colours as themeColorLists slots 1 and 2, used by
     * updateSelectedPara as the chosen button's background; slot 0 is never written and stays 0.
     */
    public final int[] themeColorIds = new int[3];
    /**
     * Both entries start true and applyThemeColors can only clear them. Entry 0 decides the text
     * colour on main-colour surfaces and entry 1 on secondary-colour surfaces: in darkMode a true
     * entry gives black text, in light mode a false entry does.
     */
    public final boolean[] themeColorFlags = {true, true};
    /**
     * Index of the stored theme, default 2; each switch in applyThemeColors has one case for every
     * value from 0 to 59 and no default.
     */
    public int themeColorIndex = 0;
    /**
     * Read from activity_number_selected_st and compared with the two stored favourite slots to
     * decide whether the star icon is filled.
     */
    public int selectedActivityNumber = 0;
    /**
     * First favourite slot, default 233 when nothing is stored; the second slot, default 198, is
     * only kept as a local in onCreate.
     */
    public int firstFavouriteButton = 0;
    /**
     * Duration in milliseconds for startScaleAnimation; applyThemeColors replaces it with
     * scale_animation_speed_st, default 50.
     */
    public int scaleAnimationSpeed = 50;
    /**
     * applyThemeColors replaces it with scale_down_value_st, whose default 0.9 differs from this
     * field's 0.85, so 0.85 only lasts until that read.
     */
    public float scaleDownValue = 0.85f;

    // Scales the view around its centre, cancelling any animation still running
    public static void startScaleAnimation(UCPower power, View view, float scaleX, float scaleY) {
        // Cancelling first means the new animation replaces the running one rather than starting
        // while it still holds its transform. Because every animation starts from scale 1.0, a
        // call with 1.0 and 1.0 after a press jumps straight back to full size instead of growing
        // from scaleDownValue.
        Animation currentAnimation = view.getAnimation();
        if (currentAnimation != null && !currentAnimation.hasEnded()) {
            currentAnimation.cancel();
        }
        // Pivots are absolute pixel offsets taken from the current size; a view with zero width or
        // height at call time would scale toward its top-left corner.
        float pivotX = view.getWidth() / 2.0f;
        float pivotY = view.getHeight() / 2.0f;
        Animation scaleAnimation = new ScaleAnimation(1.0f, scaleX, 1.0f, scaleY, Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
        // scaleAnimationSpeed is in milliseconds, 50 unless the stored preference has changed it.
        scaleAnimation.setDuration(power.scaleAnimationSpeed);
        // fillAfter keeps the end scale once the animation finishes, so a pressed key stays shrunk
        // until another call scales it again.
        scaleAnimation.setFillAfter(true);
        view.startAnimation(scaleAnimation);
    }

    /**
     * Requests a fresh interstitial with callback mode 1, where onCreate's first request used mode
     * 0, as long as the screen is visible, the retry cap is not reached and loading has not been
     * disabled.
     */
    public static void reloadInterstitial(UCPower power) {
        // isShown is false while the activity's views are not on screen, so no request is made
        // when the screen is away.
        if (power.mainLayout.isShown()) {
            int loadCount = power.interstitialLoadCount;
            // The count is tested before it is increased, so starting from 0 the values 0 through
            // 20 pass and at most 21 reloads are made per activity instance.
            if (loadCount <= 20 && !power.interstitialDisabled) {
                power.interstitialLoadCount = loadCount + 1;
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(requestBuilder);
                // The ad unit id comes from the interstitialid string resource, the same one
                // onCreate's first load uses.
                InterstitialAd.load(power, power.getResources().getString(R.string.interstitialid), adRequest, new PowerAdCallback(power, 1));
            }
        }
    }

    /**
     * Moves the content below the banner once its real height is known, and stores that height so
     * the next onCreate can reserve the space before any ad loads.
     */
    public static void applyBannerPadding(UCPower power) {
        float appliedHeight = power.appliedBannerHeight;
        float targetHeight = power.targetBannerHeight;
        // The equality test makes repeat calls with an unchanged height do nothing: no relayout
        // and no preference write.
        if (appliedHeight != targetHeight) {
            power.appliedBannerHeight = targetHeight;
            // Top padding is the pixel height rounded to the nearest int, so 150.6 gives 151.
            power.mainLayout.setPadding(0, Math.round(targetHeight), 0, 0);
            // These params repeat the ones onCreate builds from the stored height: weight 1.15 and
            // 5 dp margins on left, right and bottom with none on top. Both places need to stay
            // the same or the keypad would change size between launches.
            TableLayout.LayoutParams newLayoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
            newLayoutParams.weight = 1.15f;
            // applyDimension turns 5 dp into pixels and the int cast truncates, so at a density of
            // 2.75 the 13.75 px becomes 13.
            int extraMargins = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, power.getResources().getDisplayMetrics());
            newLayoutParams.setMargins(extraMargins, 0, extraMargins, extraMargins);
            power.numberButtonTable.setLayoutParams(newLayoutParams);
            // apply writes asynchronously; the stored value is what onCreate reads back as
            // banner_height_st on the next launch.
            SharedPreferences.Editor editor = power.prefs.edit();
            editor.putFloat("banner_height_st", power.appliedBannerHeight);
            editor.apply();
        }
    }

    /**
     * Retries the banner with listener mode 1, under the same visibility test as
     * reloadInterstitial and a cap of its own.
     */
    public static void reloadBanner(UCPower power) {
        if (power.mainLayout.isShown()) {
            int loadCount = power.bannerLoadCount;
            // With the check before the increment, counts 0 to 15 pass, giving up to 16 reloads on
            // top of onCreate's first load; once bannerAdShown is true no reload happens.
            if (loadCount <= 15 && !power.bannerAdShown) {
                power.bannerLoadCount = loadCount + 1;
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(requestBuilder);
                // The ad view is hidden before each load and this method never makes it visible
                // again.
                power.bannerAdView.setVisibility(View.INVISIBLE);
                power.bannerAdView.loadAd(adRequest);
                // The listener is attached after loadAd, replacing the mode 0 listener onCreate
                // attached.
                power.bannerAdView.setAdListener(new PowerAdListener(power, 1));
            }
        }
    }

    /**
     * Builds the screen in a fixed order: layout and ads, view lookups, favourite star and stored
     * banner padding, theme colours, feedback flags, touch listener for the input, the welcome tip
     * and the back handler. applyThemeColors needs the views found and darkMode and
     * themeColorIndex read first, and the tip needs applyThemeColors done because it uses
     * themeColorLists.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_power);
        // SOFT_INPUT_STATE_ALWAYS_HIDDEN keeps the system keyboard closed when the window gains
        // focus; input comes from the keypad in the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mainLayout = findViewById(R.id.mainlayout);
        bannerContainer = findViewById(R.id.bannerContianer);
        prefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // The purchase flag decides whether any ad object is made; with it set, bannerAdView and
        // interstitialAd stay null and appliedBannerHeight is forced to 0 further down.
        boolean paid = prefs.getBoolean("alreadypurchased_st", false);
        if (!paid) {
            // NoOpCallback with 22 is passed as the initialisation listener; the banner request
            // below is made without waiting for it.
            MobileAds.initialize(this, new NoOpCallback(22));
            bannerAdView = new AdView(this);
            bannerAdView.setAdUnitId(getString(R.string.banneradsid));
            // CalcHelpers.addContainerView is given the container and the new ad view and returns
            // the builder used for the first banner request.
            AdRequest.Builder bannerRequestBuilder = CalcHelpers.addContainerView(bannerContainer, bannerAdView);
            AdRequest bannerRequest = new AdRequest(bannerRequestBuilder);
            // Width is read from the default display's metrics and divided by density to get dp,
            // which the adaptive size call takes; 1080 px at density 2.75 is 392.7, cast down to
            // 392.
            DisplayMetrics displayMetrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            int widthPixels = displayMetrics.widthPixels;
            float density = displayMetrics.density;
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (widthPixels / density));
            bannerAdView.setAdSize(adSize);
            // Only recorded here; mainLayout's padding changes when applyBannerPadding copies this
            // into appliedBannerHeight.
            targetBannerHeight = adSize.getHeightInPixels(this);
            // Kept invisible while loading, with listener mode 0 attached after the load call.
            bannerAdView.setVisibility(View.INVISIBLE);
            bannerAdView.loadAd(bannerRequest);
            bannerAdView.setAdListener(new PowerAdListener(this, 0));
            // A second flag, no_adv_enabled_st in the same userdata file, where mode 0 equals
            // MODE_PRIVATE, can turn off the interstitial while the banner still loads.
            if (!getSharedPreferences("userdata", 0).getBoolean("no_adv_enabled_st", false)) {
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), new AdRequest(new AdRequest.Builder()), new PowerAdCallback(this, 0));
            }
        }
        // One dialog per activity, filled and shown by showAdBreak.
        adBreakDialog = new Dialog(this);
        quantityText = findViewById(R.id.quntity_text);
        buttonScrollView = findViewById(R.id.srv_buttonconsist);
        numberButtonTable = findViewById(R.id.all_number_button);
        LinearLayout l_all = findViewById(R.id.allbuttonlayout);
        inputText = findViewById(R.id.enterText);
        // The field still takes focus and shows a cursor, which insertText and
        // backspacebutton_push use as the edit position, but focus does not open the system
        // keyboard.
        inputText.setShowSoftInputOnFocus(false);
        numberButtonTable = findViewById(R.id.all_number_button);
        oneParaButton = findViewById(R.id.b_one_para);
        twoParaButton = findViewById(R.id.b_two_para);
        threeParaButton = findViewById(R.id.b_three_para);
        fourParaButton = findViewById(R.id.b_four_para);
        fiveParaButton = findViewById(R.id.b_five_para);
        sixParaButton = findViewById(R.id.b_six_para);
        sevenParaButton = findViewById(R.id.b_seven_para);
        eightParaButton = findViewById(R.id.b_eight_para);
        nineParaButton = findViewById(R.id.b_nine_para);
        tenParaButton = findViewById(R.id.b_ten_para);
        elevationParaButton = findViewById(R.id.b_elevation_para);
        twelveParaButton = findViewById(R.id.b_tvelev_para);


        oneParaText = findViewById(R.id.one_para_text);
        twoParaText = findViewById(R.id.second_para_text);
        threeParaText = findViewById(R.id.three_para_text);
        fourParaText = findViewById(R.id.four_para_text);
        fiveParaText = findViewById(R.id.five_para_text);
        sixParaText = findViewById(R.id.six_para_text);
        sevenParaText = findViewById(R.id.seven_para_text);
        eightParaText = findViewById(R.id.eight_para_text);
        nineParaText = findViewById(R.id.nine_para_text);
        tenParaText = findViewById(R.id.ten_para_text);
        elevationParaText = findViewById(R.id.elevation_para_text);
        twelveParaText = findViewById(R.id.tvelve_para_text);

        // The keypad starts visible; equal_button is what hides it after a result.
        numberButtonTable.setVisibility(View.VISIBLE);
        prefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        selectedActivityNumber = prefs.getInt("activity_number_selected_st", 0);
        // When nothing is stored the favourite slots hold 233 and 198. The star is filled when
        // either slot equals this screen's stored activity number; otherwise the layout's icon
        // stays.
        firstFavouriteButton = prefs.getInt("1_favourite_button_st", 233);
        int secondFavouriteButton = prefs.getInt("2_favourite_button_st", 198);
        if (firstFavouriteButton == selectedActivityNumber || secondFavouriteButton == selectedActivityNumber)
            ((ImageView) findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
        // Without a purchase the last stored banner height is applied at once, so the content
        // already sits where it will be once the banner appears, before the ad loads.
        paid = prefs.getBoolean("alreadypurchased_st", false);
        if (paid) appliedBannerHeight = 0f;
        else if (!paid) {
            appliedBannerHeight = prefs.getFloat("banner_height_st", 0f);
            // A stored 0, the default, means no height has been saved yet, so padding and table
            // params stay as the layout file sets them.
            if (appliedBannerHeight != 0f) {
                mainLayout.setPadding(0, Math.round(appliedBannerHeight), 0, 0);
                TableLayout.LayoutParams newLayoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
                newLayoutParams.weight = 1.15f;
                // Same 5 dp margins and 1.15 weight as applyBannerPadding; a change in one place
                // has to be made in the other.
                int extraMargins = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, getResources().getDisplayMetrics());
                newLayoutParams.setMargins(extraMargins, 0, extraMargins, extraMargins);
                numberButtonTable.setLayoutParams(newLayoutParams);
            }
        }
        // Both must be set before applyThemeColors, whose switches read themeColorIndex and
        // darkMode.
        darkMode = prefs.getBoolean("dayornight_st", false);
        themeColorIndex = prefs.getInt("theme_color_store_st", 2);
        // applyThemeColors ends with updateSelectedPara, which asks for click feedback and fills
        // the results. buttonSoundOn and buttonVibrationOn are still false here because they are
        // read on the next two lines, so opening the screen makes no sound or tick.
        applyThemeColors();
        // Sound defaults to on and vibration to off when the preferences have never been written.
        buttonSoundOn = prefs.getBoolean("buttonsound_st", true);
        buttonVibrationOn = prefs.getBoolean("buttonvibration_st", false);
        int r_mode_st = prefs.getInt("totalappuse_st", 1);
        boolean reviewdone = prefs.getBoolean("reviewdone_st", false);
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            int interstitialsforvideo = prefs.getInt("upgpro_st", 2);
        }
        // Mode 4 of ButtonTouchListener is used only for the input field; keys, top images and
        // unit buttons get modes 0 to 3 in applyThemeColors.
        inputText.setOnTouchListener(new ButtonTouchListener(this, 4));
        prefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // A one-element array, so the click listener built below gets a shared slot holding the
        // count read here, together with the same editor.
        int[] clicks = new int[1];
        // The tip is built only while bottom_tip_0_count_st is 0 or 1; the count read is left in
        // clicks[0] for the listener.
        if ((clicks[0] = prefs.getInt("bottom_tip_0_count_st", 0)) <= 1) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_welcome);
            TextView bottom_welcome_text_0, bottom_welcome_text_1, bottom_welcome_text_2, bottom_welcome_text_3, bottom_welcome_tip_text, bottom_welcome_text_button_0, bottom_welcome_title_text, bottom_welcome_tip_text_top;
            bottom_welcome_text_0 = dialog.findViewById(R.id.bottom_welcome_text_0);
            bottom_welcome_text_1 = dialog.findViewById(R.id.bottom_welcome_text_1);
            bottom_welcome_text_2 = dialog.findViewById(R.id.bottom_welcome_text_2);
            bottom_welcome_text_3 = dialog.findViewById(R.id.bottom_welcome_text_3);
            bottom_welcome_tip_text = dialog.findViewById(R.id.bottom_welcome_tip_text);
            bottom_welcome_text_button_0 = dialog.findViewById(R.id.bottom_welcome_text_button_0);
            bottom_welcome_text_button_0.setText(getResources().getString(R.string.tip_text_31));
            bottom_welcome_title_text = dialog.findViewById(R.id.bottom_welcome_title_text);
            bottom_welcome_tip_text_top = dialog.findViewById(R.id.bottom_welcome_tip_text_top);
            bottom_welcome_tip_text_top.setVisibility(View.GONE);
            ImageView bottom_welcome_image_0, bottom_welcome_image_1, bottom_welcome_image_2, bottom_welcome_image_3;
            bottom_welcome_image_0 = dialog.findViewById(R.id.bottom_welcome_image_0);
            bottom_welcome_image_1 = dialog.findViewById(R.id.bottom_welcome_image_1);
            bottom_welcome_image_2 = dialog.findViewById(R.id.bottom_welcome_image_2);
            bottom_welcome_image_3 = dialog.findViewById(R.id.bottom_welcome_image_3);
            ScrollView bottom_welcome_scroll_view = dialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout bottom_welcome_linear_layout = dialog.findViewById(R.id.bottom_welcome_linear_layout);
            // applyThemeColors has already run, so themeColorLists slots 1 and 2 hold the selected
            // theme's colours here.
            bottom_welcome_text_button_0.setBackgroundTintList(themeColorLists[1]);
            View[] dots = {dialog.findViewById(R.id.welcome_view_0),
                    dialog.findViewById(R.id.welcome_view_1),
                    dialog.findViewById(R.id.welcome_view_2),
                    dialog.findViewById(R.id.welcome_view_3),
                    dialog.findViewById(R.id.welcome_view_4)};
            // All five indicator dots take the secondary colour.
            for (View dot : dots) dot.setBackgroundTintList(themeColorLists[2]);
            ColorStateList workingTint, workingTint1;
            // In darkMode the tip uses theme_white backgrounds and black text; the else branch
            // uses theme_black backgrounds and white text.
            if (darkMode) {
                workingTint = UnitColorUtils.getPowerColorList(this, R.color.black);
                int colorValueHex = getResources().getColor(R.color.black);
                bottom_welcome_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                bottom_welcome_title_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, bottom_welcome_tip_text, colorValueHex);
                bottom_welcome_title_text.setTextColor(colorValueHex);//ontextcolor
                bottom_welcome_tip_text.setTextColor(colorValueHex);//ontextcolor
                bottom_welcome_text_0.setTextColor(colorValueHex);//ontextcolor
                bottom_welcome_text_1.setTextColor(colorValueHex);//ontextcolor
                bottom_welcome_text_2.setTextColor(colorValueHex);//ontextcolor
                bottom_welcome_text_3.setTextColor(colorValueHex);//ontextcolor
                // This local darkMode shadows the field and holds themeColorFlags[0], so the
                // button text turns black only when the theme keeps black text on its main colour.
                boolean darkMode = themeColorFlags[0];
                if (darkMode) {
                    bottom_welcome_text_button_0.setTextColor(workingTint);//onmaincolor
                }
            } else {
                workingTint = UnitColorUtils.getPowerColorList(this, R.color.white);
                workingTint1 = ColorStateList.valueOf(getResources().getColor(R.color.black));
                int colorValueHex = getResources().getColor(R.color.white);
                bottom_welcome_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                bottom_welcome_title_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, bottom_welcome_tip_text, colorValueHex);
                bottom_welcome_title_text.setTextColor(colorValueHex);//ontextcolor
                bottom_welcome_tip_text.setTextColor(colorValueHex);//ontextcolor
                bottom_welcome_text_0.setTextColor(colorValueHex);//ontextcolor
                bottom_welcome_text_1.setTextColor(colorValueHex);//ontextcolor
                bottom_welcome_text_2.setTextColor(colorValueHex);//ontextcolor
                bottom_welcome_text_3.setTextColor(colorValueHex);//ontextcolor
                // Again a local copy of themeColorFlags[0]; here a false value gives the button
                // black text, the light-mode rule applyThemeColors uses.
                boolean darkMode = themeColorFlags[0];
                if (!darkMode) {
                    bottom_welcome_text_button_0.setTextColor(workingTint1);//onmaincolor
                }
            }
            bottom_welcome_tip_text.setText(getResources().getString(R.string.tip_text_26));
            bottom_welcome_text_0.setText(getResources().getString(R.string.tip_text_27));
            bottom_welcome_text_1.setText(getResources().getString(R.string.tip_text_28));
            bottom_welcome_text_2.setText(getResources().getString(R.string.tip_text_29));
            bottom_welcome_text_3.setText(getResources().getString(R.string.tip_text_30));
            bottom_welcome_image_0.setImageResource(R.drawable.tip_image_textture_0);
            bottom_welcome_image_1.setImageResource(R.drawable.tip_image_textture_1);
            bottom_welcome_image_2.setImageResource(R.drawable.tip_image_textture_2);
            bottom_welcome_image_3.setImageResource(R.drawable.tip_image_textture_3);
            bottom_welcome_title_text.setText(getResources().getString(R.string.tip_text_1));
            // ViewHelpers.bindAndShowDialogWindow is given the button, its listener, the dialog
            // and -1 and -2, which are the MATCH_PARENT and WRAP_CONTENT layout values; the window
            // attributes handed back through setDialogBackground then get the dialog animation
            // style. BottomTipClickListener receives the dialog, the shared count array and the
            // open editor along with mode 17.
            CalcHelpers.setDialogBackground(0, ViewHelpers.bindAndShowDialogWindow(bottom_welcome_text_button_0, new BottomTipClickListener(this, dialog, clicks, editor, 17), dialog, -1, -2), dialog).windowAnimations = R.style.DialogAnimation;
            // Gravity is set once the window exists, anchoring the tip to the bottom edge.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // The scroll view is handed to MassShareImageTask one second after the tip is built, on the
            // main thread.
            new Handler(Looper.getMainLooper()).postDelayed(new MassShareImageTask(this, bottom_welcome_scroll_view, 22), 1000);
        }
        // An enabled callback registered with the dispatcher takes back presses before the default
        // handling; mode 25 selects its behaviour.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 25));
    }


    /**
     * Colours the whole screen for the stored theme and mode, then loads the touch-feel settings,
     * attaches touch listeners to keys, images and unit buttons, and finally calls
     * updateSelectedPara. It runs once from onCreate; because themeColorFlags are only ever
     * cleared, a second call after a theme change would keep any flag the first call cleared.
     */
    public final void applyThemeColors() {
        // The first switch fills the two colour lists. An index outside 0 to 59 matches no case
        // and leaves slots 1 and 2 null, which later setBackgroundTintList calls would then
        // receive.
        switch (themeColorIndex) {
            case 0:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_0_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_0_2);
                break;
            case 1:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_1_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_1_2);
                break;
            case 2:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_2_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_2_2);
                break;
            case 3:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_3_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_3_2);
                break;
            case 4:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_4_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_4_2);
                break;
            case 5:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_5_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_5_2);
                break;
            case 6:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_6_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_6_2);
                break;
            case 7:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_7_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_7_2);
                break;
            case 8:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_8_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_8_2);
                break;
            case 9:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_9_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_9_2);
                break;
            case 10:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_10_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_10_2);
                break;
            case 11:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_11_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_11_2);
                break;
            case 12:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_12_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_12_2);
                break;
            case 13:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_13_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_13_2);
                break;
            case 14:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_14_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_14_2);
                break;
            case 15:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_15_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_15_2);
                break;
            case 16:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_16_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_16_2);
                break;
            case 17:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_17_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_17_2);
                break;
            case 18:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_18_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_18_2);
                break;
            case 19:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_19_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_19_2);
                break;
            case 20:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_20_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_20_2);
                break;
            case 21:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_21_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_21_2);
                break;
            case 22:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_22_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_22_2);
                break;
            case 23:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_23_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_23_2);
                break;
            case 24:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_24_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_24_2);
                break;
            case 25:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_25_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_25_2);
                break;
            case 26:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_26_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_26_2);
                break;
            case 27:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_27_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_27_2);
                break;
            case 28:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_28_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_28_2);
                break;
            case 29:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_29_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_29_2);
                break;
            case 30:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_30_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_30_2);
                break;
            case 31:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_31_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_31_2);
                break;
            case 32:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_32_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_32_2);
                break;
            case 33:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_33_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_33_2);
                break;
            case 34:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_34_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_34_2);
                break;
            case 35:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_35_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_35_2);
                break;
            case 36:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_36_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_36_2);
                break;
            case 37:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_37_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_37_2);
                break;
            case 38:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_38_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_38_2);
                break;
            case 39:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_39_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_39_2);
                break;
            case 40:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_40_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_40_2);
                break;
            case 41:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_41_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_41_2);
                break;
            case 42:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_42_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_42_2);
                break;
            case 43:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_43_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_43_2);
                break;
            case 44:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_44_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_44_2);
                break;
            case 45:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_45_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_45_2);
                break;
            case 46:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_46_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_46_2);
                break;
            case 47:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_47_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_47_2);
                break;
            case 48:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_48_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_48_2);
                break;
            case 49:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_49_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_49_2);
                break;
            case 50:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_50_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_50_2);
                break;
            case 51:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_51_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_51_2);
                break;
            case 52:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_52_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_52_2);
                break;
            case 53:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_53_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_53_2);
                break;
            case 54:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_54_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_54_2);
                break;
            case 55:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_55_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_55_2);
                break;
            case 56:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_56_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_56_2);
                break;
            case 57:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_57_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_57_2);
                break;
            case 58:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_58_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_58_2);
                break;
            case 59:
                themeColorLists[1] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_59_1);
                themeColorLists[2] = UnitColorUtils.getPowerColorList(this, R.color.theme_color_59_2);
                break;
        }
        // The second switch stores the resource ids of the same two colours and clears flags for
        // themes whose main or secondary colour takes the other text colour in the current mode.
        // Themes 0, 1, 6 to 11, 28, 29, 42, 43, 50 and 51 clear nothing, so both flags stay true
        // for them.
        switch (themeColorIndex) {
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
                // Example: theme 2 in darkMode clears entry 1, so in the keypad loop key 3 and the
                // keyboard image skip the black foreground and keep the layout's own colour.
                if (darkMode) themeColorFlags[1] = false;
                break;
            case 3:
                themeColorIds[1] = R.color.theme_color_3_1;
                themeColorIds[2] = R.color.theme_color_3_2;
                if (darkMode) themeColorFlags[0] = false;
                break;
            case 4:
                themeColorIds[1] = R.color.theme_color_4_1;
                themeColorIds[2] = R.color.theme_color_4_2;
                if (!darkMode) themeColorFlags[1] = false;
                break;
            case 5:
                themeColorIds[1] = R.color.theme_color_5_1;
                themeColorIds[2] = R.color.theme_color_5_2;
                if (!darkMode) themeColorFlags[0] = false;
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
                // Themes such as 12 clear one entry in either mode, so exactly one of the two
                // surfaces gets the non-default text colour whichever mode is active.
                if (darkMode) themeColorFlags[0] = false;
                else themeColorFlags[1] = false;
                break;
            case 13:
                themeColorIds[1] = R.color.theme_color_13_1;
                themeColorIds[2] = R.color.theme_color_13_2;
                if (darkMode) themeColorFlags[1] = false;
                else themeColorFlags[0] = false;
                break;
            case 14:
                themeColorIds[1] = R.color.theme_color_14_1;
                themeColorIds[2] = R.color.theme_color_14_2;
                // Themes such as 14 clear both entries only in darkMode; in light mode both stay
                // true, which there means no theme-coloured surface is given black text.
                if (darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 15:
                themeColorIds[1] = R.color.theme_color_15_1;
                themeColorIds[2] = R.color.theme_color_15_2;
                if (darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 16:
                themeColorIds[1] = R.color.theme_color_16_1;
                themeColorIds[2] = R.color.theme_color_16_2;
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 17:
                themeColorIds[1] = R.color.theme_color_17_1;
                themeColorIds[2] = R.color.theme_color_17_2;
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 18:
                themeColorIds[1] = R.color.theme_color_18_1;
                themeColorIds[2] = R.color.theme_color_18_2;
                if (darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 19:
                themeColorIds[1] = R.color.theme_color_19_1;
                themeColorIds[2] = R.color.theme_color_19_2;
                if (darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 20:
                themeColorIds[1] = R.color.theme_color_20_1;
                themeColorIds[2] = R.color.theme_color_20_2;
                if (!darkMode) themeColorFlags[0] = false;
                break;
            case 21:
                themeColorIds[1] = R.color.theme_color_21_1;
                themeColorIds[2] = R.color.theme_color_21_2;
                if (!darkMode) themeColorFlags[1] = false;
                break;
            case 22:
                themeColorIds[1] = R.color.theme_color_22_1;
                themeColorIds[2] = R.color.theme_color_22_2;
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 23:
                themeColorIds[1] = R.color.theme_color_23_1;
                themeColorIds[2] = R.color.theme_color_23_2;
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 24:
                themeColorIds[1] = R.color.theme_color_24_1;
                themeColorIds[2] = R.color.theme_color_24_2;
                if (!darkMode) themeColorFlags[1] = false;
                break;
            case 25:
                themeColorIds[1] = R.color.theme_color_25_1;
                themeColorIds[2] = R.color.theme_color_25_2;
                if (!darkMode) themeColorFlags[0] = false;
                break;
            case 26:
                themeColorIds[1] = R.color.theme_color_26_1;
                themeColorIds[2] = R.color.theme_color_26_2;
                if (darkMode) themeColorFlags[1] = false;
                break;
            case 27:
                themeColorIds[1] = R.color.theme_color_27_1;
                themeColorIds[2] = R.color.theme_color_27_2;
                if (darkMode) themeColorFlags[0] = false;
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
                if (!darkMode) themeColorFlags[0] = false;
                else themeColorFlags[1] = false;
                break;
            case 31:
                themeColorIds[1] = R.color.theme_color_31_1;
                themeColorIds[2] = R.color.theme_color_31_2;
                if (!darkMode) themeColorFlags[1] = false;
                else themeColorFlags[0] = false;
                break;
            case 32:
                themeColorIds[1] = R.color.theme_color_32_1;
                themeColorIds[2] = R.color.theme_color_32_2;
                if (darkMode) themeColorFlags[0] = false;
                break;
            case 33:
                themeColorIds[1] = R.color.theme_color_33_1;
                themeColorIds[2] = R.color.theme_color_33_2;
                if (darkMode) themeColorFlags[1] = false;
                break;
            case 34:
                themeColorIds[1] = R.color.theme_color_34_1;
                themeColorIds[2] = R.color.theme_color_34_2;
                if (!darkMode) themeColorFlags[1] = false;
                else themeColorFlags[0] = false;
                break;
            case 35:
                themeColorIds[1] = R.color.theme_color_35_1;
                themeColorIds[2] = R.color.theme_color_35_2;
                if (!darkMode) themeColorFlags[0] = false;
                else themeColorFlags[1] = false;
                break;
            case 36:
                themeColorIds[1] = R.color.theme_color_36_1;
                themeColorIds[2] = R.color.theme_color_36_2;
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 37:
                themeColorIds[1] = R.color.theme_color_37_1;
                themeColorIds[2] = R.color.theme_color_37_2;
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 38:
                themeColorIds[1] = R.color.theme_color_38_1;
                themeColorIds[2] = R.color.theme_color_38_2;
                if (!darkMode) themeColorFlags[1] = false;
                break;
            case 39:
                themeColorIds[1] = R.color.theme_color_39_1;
                themeColorIds[2] = R.color.theme_color_39_2;
                if (!darkMode) themeColorFlags[0] = false;
                break;
            case 40:
                themeColorIds[1] = R.color.theme_color_40_1;
                themeColorIds[2] = R.color.theme_color_40_2;
                if (darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 41:
                themeColorIds[1] = R.color.theme_color_41_1;
                themeColorIds[2] = R.color.theme_color_41_2;
                if (darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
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
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 45:
                themeColorIds[1] = R.color.theme_color_45_1;
                themeColorIds[2] = R.color.theme_color_45_2;
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 46:
                themeColorIds[1] = R.color.theme_color_46_1;
                themeColorIds[2] = R.color.theme_color_46_2;
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 47:
                themeColorIds[1] = R.color.theme_color_47_1;
                themeColorIds[2] = R.color.theme_color_47_2;
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 48:
                themeColorIds[1] = R.color.theme_color_48_1;
                themeColorIds[2] = R.color.theme_color_48_2;
                if (!darkMode) themeColorFlags[0] = false;
                break;
            case 49:
                themeColorIds[1] = R.color.theme_color_49_1;
                themeColorIds[2] = R.color.theme_color_49_2;
                if (!darkMode) themeColorFlags[1] = false;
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
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 53:
                themeColorIds[1] = R.color.theme_color_53_1;
                themeColorIds[2] = R.color.theme_color_53_2;
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 54:
                themeColorIds[1] = R.color.theme_color_54_1;
                themeColorIds[2] = R.color.theme_color_54_2;
                if (!darkMode) themeColorFlags[1] = false;
                break;
            case 55:
                themeColorIds[1] = R.color.theme_color_55_1;
                themeColorIds[2] = R.color.theme_color_55_2;
                if (!darkMode) themeColorFlags[0] = false;
                break;
            case 56:
                themeColorIds[1] = R.color.theme_color_56_1;
                themeColorIds[2] = R.color.theme_color_56_2;
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 57:
                themeColorIds[1] = R.color.theme_color_57_1;
                themeColorIds[2] = R.color.theme_color_57_2;
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 58:
                themeColorIds[1] = R.color.theme_color_58_1;
                themeColorIds[2] = R.color.theme_color_58_2;
                if (!darkMode) themeColorFlags[0] = false;
                else themeColorFlags[1] = false;
                break;
            case 59:
                themeColorIds[1] = R.color.theme_color_59_1;
                themeColorIds[2] = R.color.theme_color_59_2;
                if (!darkMode) themeColorFlags[1] = false;
                else themeColorFlags[0] = false;
                break;
        }
        // The third switch repeats the second switch's flag rules case by case; because a flag
        // only goes from true to false, applying the same rule twice leaves the same result. Its
        // cases either read the two colours through getResources().getColor or pass them to
        // UnitColorUtils.resolvePowerColors.
        switch (themeColorIndex) {
            case 0:
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_0_1);
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_0_2);
                break;
            case 1:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_1_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_1_2);
                break;
            case 2:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_2_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_2_2);
                if (darkMode) themeColorFlags[1] = false;
                break;
            case 3:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_3_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_3_2);
                if (darkMode) themeColorFlags[0] = false;
                break;
            case 4:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_4_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_4_2);
                if (!darkMode) themeColorFlags[1] = false;
                break;
            case 5:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_5_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_5_2);
                if (!darkMode) themeColorFlags[0] = false;
                break;
            case 6:
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_6_1);
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_6_2);
                break;
            case 7:
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_7_1);
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_7_2);
                break;
            case 8:
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_8_1);
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_8_2);
                break;
            case 9:
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_9_1);
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_9_2);
                break;
            case 10:
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_10_1);
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_10_2);
                break;
            case 11:
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_11_1);
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_11_2);
                break;
            case 12:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_12_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_12_2);
                if (darkMode) themeColorFlags[0] = false;
                else themeColorFlags[1] = false;
                break;
            case 13:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_13_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_13_2);
                if (darkMode) themeColorFlags[1] = false;
                else themeColorFlags[0] = false;
                break;
            case 14:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_14_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_14_2);
                if (darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 15:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_15_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_15_2);
                if (darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 16:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_16_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_16_2);
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 17:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_17_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_17_2);
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 18:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_18_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_18_2);
                if (darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 19:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_19_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_19_2);
                if (darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 20:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_20_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_20_2);
                if (!darkMode) themeColorFlags[0] = false;
                break;
            case 21:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_21_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_21_2);
                if (!darkMode) themeColorFlags[1] = false;
                break;
            case 22:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_22_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_22_2);
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 23:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_23_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_23_2);
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 24:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_24_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_24_2);
                if (!darkMode) themeColorFlags[1] = false;
                break;
            case 25:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_25_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_25_2);
                if (!darkMode) themeColorFlags[0] = false;
                break;
            case 26:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_26_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_26_2);
                if (darkMode) themeColorFlags[1] = false;
                break;
            case 27:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_27_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_27_2);
                if (darkMode) themeColorFlags[0] = false;
                break;
            case 28:
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_28_1);
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_28_2);
                break;
            case 29:
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_29_1);
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_29_2);
                break;
            case 30:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_30_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_30_2);
                if (!darkMode) themeColorFlags[0] = false;
                else themeColorFlags[1] = false;
                break;
            case 31:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_31_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_31_2);
                if (!darkMode) themeColorFlags[1] = false;
                else themeColorFlags[0] = false;
                break;
            case 32:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_32_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_32_2);
                if (darkMode) themeColorFlags[0] = false;
                break;
            case 33:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_33_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_33_2);
                if (darkMode) themeColorFlags[1] = false;
                break;
            case 34:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_34_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_34_2);
                if (!darkMode) themeColorFlags[1] = false;
                else themeColorFlags[0] = false;
                break;
            case 35:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_35_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_35_2);
                if (!darkMode) themeColorFlags[0] = false;
                else themeColorFlags[1] = false;
                break;
            case 36:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_36_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_36_2);
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 37:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_37_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_37_2);
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 38:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_38_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_38_2);
                if (!darkMode) themeColorFlags[1] = false;
                break;
            case 39:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_39_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_39_2);
                if (!darkMode) themeColorFlags[0] = false;
                break;
            case 40:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_40_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_40_2);
                if (darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 41:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_41_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_41_2);
                if (darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 42:
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_42_1);
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_42_2);
                break;
            case 43:
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_43_1);
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_43_2);
                break;
            case 44:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_44_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_44_2);
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 45:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_45_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_45_2);
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 46:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_46_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_46_2);
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 47:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_47_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_47_2);
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 48:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_48_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_48_2);
                if (!darkMode) themeColorFlags[0] = false;
                break;
            case 49:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_49_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_49_2);
                if (!darkMode) themeColorFlags[1] = false;
                break;
            case 50:
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_50_1);
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_50_2);
                break;
            case 51:
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_51_1);
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_51_2);
                break;
            case 52:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_52_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_52_2);
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 53:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_53_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_53_2);
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 54:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_54_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_54_2);
                if (!darkMode) themeColorFlags[1] = false;
                break;
            case 55:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_55_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_55_2);
                if (!darkMode) themeColorFlags[0] = false;
                break;
            case 56:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_56_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_56_2);
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 57:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_57_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_57_2);
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 58:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_58_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_58_2);
                if (!darkMode) themeColorFlags[0] = false;
                else themeColorFlags[1] = false;
                break;
            case 59:
                UnitColorUtils.resolvePowerColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_59_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_59_2);
                if (!darkMode) themeColorFlags[1] = false;
                else themeColorFlags[0] = false;
                break;
        }

        ColorStateList oppositeTextColorList;
        // onMainColor, a black colour list, is the tint the keyboard image gets when the secondary
        // flag asks for black; bw60 is the same black as an int for setTextColor calls.
        ColorStateList onMainColor = UnitColorUtils.getPowerColorList(this, R.color.black);
        int bw60 = getResources().getColor(R.color.black);
        oppositeTextColorList = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
        // The bar appearance code runs only on API 26 (O) and above, the level that added
        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window w = getWindow();
            View v = w.getDecorView();
            getResources().getColor(R.color.theme_black_0);
            int bw55;
            if (darkMode) {
                // In darkMode both light-bar flags are OR-ed in, giving dark icons over the
                // theme_white_0 bar colour; each flag is added in its own call, and the second
                // call reads back the value the first one set, so neither is lost.
                v.setSystemUiVisibility(
                        v.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                );
                v.setSystemUiVisibility(
                        v.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                );
                bw55 = getResources().getColor(R.color.theme_white_0);
            } else {
                // Otherwise both flags are masked out with their complements, giving light icons
                // over theme_black_1.
                v.setSystemUiVisibility(
                        v.getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                );
                v.setSystemUiVisibility(
                        v.getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
                );
                bw55 = getResources().getColor(R.color.theme_black_1);
            }
            // ScreenHelpers.colorSystemBars receives the window, FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            // and the chosen colour twice, once for each bar argument.
            ScreenHelpers.colorSystemBars(
                    w,
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
                    bw55,
                    bw55
            );
        }

        /// top keyboard buttons change color
        Button[] keyboardButtons = {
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
                findViewById(R.id.keyboard_button_18),
        };
        // The three top bar images; index 2 is the star view onCreate may already have set to
        // star_fill, and only its tints change here.
        ImageView[] topImageButtons = {
                findViewById(R.id.top_bar_button_0),
                findViewById(R.id.top_bar_button_1),
                findViewById(R.id.top_bar_button_2)
        };
        ImageView[] keyboardImageButtons = {
                findViewById(R.id.keyboard_image_0)
        };
        TableRow enter_text_table_row = findViewById(R.id.enter_text_table_row);
        EditText text_enter = findViewById(R.id.enterText);
        TextView quantity_text = findViewById(R.id.quntity_text);
        // This title view takes the main colour in both modes, and its text turns black together
        // with the main-colour keys below.
        TextView textNonText_0 = findViewById(R.id.title_non_text_0);
        textNonText_0.setBackgroundTintList(themeColorLists[1]); // maincolor
        // darkMode branch: every key gets a background tint, and only keys with theme-coloured
        // tints depend on the flags for their text colour.
        if (darkMode) {
            // Slot 0 is filled only here, as the tint for the plain keys.
            themeColorLists[0] = UnitColorUtils.getPowerColorList(this, R.color.theme_white_1);
            for (int i = 0; i < 19; i++) {
                // Keys 7, 8, 12, 13, 17 and 18 take the main colour and key 3 the secondary
                // colour; every other index is a plain key.
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    keyboardButtons[i].setBackgroundTintList(themeColorLists[1]);
                    // While the main-colour flag is still true the text goes black; when the theme
                    // cleared it, these keys keep the layout's text colour.
                    if (themeColorFlags[0]) {
                        keyboardButtons[i].setTextColor(bw60);
                        textNonText_0.setTextColor(bw60);
                    }
                } else if (i == 3) {
                    keyboardButtons[i].setBackgroundTintList(themeColorLists[2]);
                    if (themeColorFlags[1]) {
                        keyboardButtons[i].setTextColor(bw60);
                    }
                } else {
                    keyboardButtons[i].setTextColor(bw60);
                    keyboardButtons[i].setBackgroundTintList(themeColorLists[0]);
                }
            }
            // The keyboard image always gets the secondary colour, and its black icon tint follows
            // the secondary flag the same way key 3 does.
            keyboardImageButtons[0].setBackgroundTintList(themeColorLists[2]);
            if (themeColorFlags[1]) {
                keyboardImageButtons[0].setImageTintList(onMainColor);
            }
            // Page, keypad and scroll backgrounds use theme_white_0, and the input field
            // theme_white_1 with its hint in hintbalckcolor.
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            numberButtonTable.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            buttonScrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            text_enter.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            text_enter.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            text_enter.setTextColor(bw60);
            // CalcHelpers.applyViewTint gets the theme_white_1 colour id and black for
            // quantity_text.
            CalcHelpers.applyViewTint(getResources(), R.color.theme_white_1, quantity_text, bw60);
            // All three top images are tinted black on a theme_white_0 background.
            for (int i = 0; i < 3; i++) {
                topImageButtons[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topImageButtons[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
        } else {
            // Light branch: only the themed keys change, and here a cleared flag, not a set one,
            // gives black text; plain keys, page, input field and top bar keep the layout's
            // colours.
            for (int i = 0; i < 19; i++) {
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    keyboardButtons[i].setBackgroundTintList(themeColorLists[1]);
                    if (!themeColorFlags[0]) {
                        keyboardButtons[i].setTextColor(bw60);
                        textNonText_0.setTextColor(bw60);
                    }
                } else if (i == 3) {
                    keyboardButtons[i].setBackgroundTintList(themeColorLists[2]);
                    if (!themeColorFlags[1]) {
                        keyboardButtons[i].setTextColor(bw60);
                    }
                }
            }
            // The keyboard image gets the secondary colour in both modes, with its black tint
            // under the same inverted flag rule as key 3.
            keyboardImageButtons[0].setBackgroundTintList(themeColorLists[2]);
            if (!themeColorFlags[1]) {
                keyboardImageButtons[0].setImageTintList(onMainColor);
            }
        }

        // In darkMode all twelve result texts become black and unit buttons 2 to 12 go through
        // UnitColorUtils.setPowerButtonColor with black; the first button's text colour is set a
        // few steps later by resetParaButtons through updateSelectedPara.
        if (darkMode) {
            oneParaText.setTextColor(getResources().getColor(R.color.black));
            twoParaText.setTextColor(getResources().getColor(R.color.black));
            threeParaText.setTextColor(getResources().getColor(R.color.black));
            fourParaText.setTextColor(getResources().getColor(R.color.black));
            fiveParaText.setTextColor(getResources().getColor(R.color.black));
            sixParaText.setTextColor(getResources().getColor(R.color.black));
            sevenParaText.setTextColor(getResources().getColor(R.color.black));
            eightParaText.setTextColor(getResources().getColor(R.color.black));
            nineParaText.setTextColor(getResources().getColor(R.color.black));
            tenParaText.setTextColor(getResources().getColor(R.color.black));
            elevationParaText.setTextColor(getResources().getColor(R.color.black));
            twelveParaText.setTextColor(getResources().getColor(R.color.black));

            UnitColorUtils.setPowerButtonColor(this, R.color.black, twoParaButton);
            UnitColorUtils.setPowerButtonColor(this, R.color.black, threeParaButton);
            UnitColorUtils.setPowerButtonColor(this, R.color.black, fourParaButton);
            UnitColorUtils.setPowerButtonColor(this, R.color.black, fiveParaButton);
            UnitColorUtils.setPowerButtonColor(this, R.color.black, sixParaButton);
            UnitColorUtils.setPowerButtonColor(this, R.color.black, sevenParaButton);
            UnitColorUtils.setPowerButtonColor(this, R.color.black, eightParaButton);
            UnitColorUtils.setPowerButtonColor(this, R.color.black, nineParaButton);
            UnitColorUtils.setPowerButtonColor(this, R.color.black, tenParaButton);
            UnitColorUtils.setPowerButtonColor(this, R.color.black, elevationParaButton);
            UnitColorUtils.setPowerButtonColor(this, R.color.black, twelveParaButton);
        }
        // Both touch-feel values are loaded here, before any touch listener is attached below.
        scaleDownValue = prefs.getFloat("scale_down_value_st", 0.9f);
        scaleAnimationSpeed = prefs.getInt("scale_animation_speed_st", 50);
        // All 19 keypad keys share mode 0, the keyboard image uses mode 1, the top bar images mode
        // 2 and the unit buttons mode 3.
        for (int i = 0; i < 19; i++) {
            keyboardButtons[i].setOnTouchListener(new ButtonTouchListener(this, 0));
        }
        keyboardImageButtons[0].setOnTouchListener(new ButtonTouchListener(this, 1));
        for (int i = 0; i < 3; i++) {
            topImageButtons[i].setOnTouchListener(new ButtonTouchListener(this, 2));
        }
        // A fresh lookup of the twelve unit buttons, the same views as the oneParaButton to
        // twelveParaButton fields, used only to attach listeners.
        Button[] paraButtons = {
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
                findViewById(R.id.b_tvelev_para)

        };
        for (int i = 0; i < 12; i++) {
            paraButtons[i].setOnTouchListener(new ButtonTouchListener(this, 3));
        }
        // Highlights the unit in selectedParaIndex and fills the results; onCreate has not loaded
        // the feedback flags yet, so this first call is silent.
        updateSelectedPara();
    }


    /**
     * Shows a wait dialog and then the loaded interstitial and returns true; with no ad loaded it
     * logs and returns false, so back_button leaves the screen directly.
     */
    public final boolean showAdBreak() {
        if (interstitialAd != null) {
            // requestWindowFeature has to come before setContentView, an order the platform
            // enforces.
            adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adBreakDialog.setContentView(R.layout.bottom_ad_break);
            // Not cancelable, so the back key and taps outside do not close it while the ad is
            // shown.
            adBreakDialog.setCancelable(false);
            // Only darkMode recolours the wait dialog; otherwise the layout's colours stay.
            if (darkMode) {
                TextView textView = adBreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout linearLayout = adBreakDialog.findViewById(R.id.ad_break_linear_layout);
                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
            LottieAnimationView lottieAnimationView = adBreakDialog.findViewById(R.id.ad_break_lottie_anim);
            // The stored index moves on by one and wraps after 3, cycling 1, 2, 3, 0; with nothing
            // stored the first dialog uses index 1, animation_lottie_2.
            int animation_selected_number = prefs.getInt("ad_break_random_anim_st", 0) + 1;
            if (animation_selected_number > 3) animation_selected_number = 0;
            // The new index is saved before the dialog shows, so the next call picks the following
            // animation even if this one is cut short.
            ScreenHelpers.putIntAndApply(prefs, "ad_break_random_anim_st", animation_selected_number);
            switch (animation_selected_number) {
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
            // Layout, background, animation style and gravity are set after show, on the dialog's
            // live window.
            adBreakDialog.show();
            adBreakDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, adBreakDialog.getWindow());
            adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);
            // The ad is shown straight after the dialog, on this activity; what happens when the
            // ad closes is not handled in this method.
            interstitialAd.show(this);// Show the ad
            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }


    /**
     * Returns the value for the twelfth result view. An expression other than one signed number
     * gives NaN; otherwise the string from UiHelper2.multiplyDoubles for finalResult and the value
     * read from inputText is parsed, with any decimal run longer than six places cut to six first.
     */
    public final Double formatResult(Double finalResult) {
        // E- becomes E only in this checking copy, so a negative exponent such as 1.2E-3 does not
        // count as a minus sign; the value itself is still read from inputText.
        String inputTextString = inputText.getText().toString().replace("E-", "E");
        String divideSymbol = "\u00f7";
        String multiplySymbol = "\u00d7";
        String finalText = "";
        String resultText;
        double returnResult;
        // only a plain number or a number with one leading minus is converted, anything else gives NaN
        if (!inputTextString.contains(divideSymbol) && !inputTextString.contains(multiplySymbol) && !inputTextString.contains("+") && !inputTextString.contains("-")) {
            // Plain-number case, for example 25 or 1.5E-4, where no operator symbol appears at
            // all.
            resultText = UiHelper2.multiplyDoubles(finalResult, UiHelper2.readDouble(inputText));
            // Strings with no dot, or with a positive exponent such as 7.3E12, are parsed as they
            // are; only strings with a dot and either no exponent or a negative one are trimmed.
            if (!resultText.contains(".") || (resultText.contains("E") && !resultText.contains("E-"))) {
                returnResult = Double.parseDouble(resultText);
            } else {
                // The split cuts wherever a run of digits and dots meets any other character, so
                // 1.2345621E-5 becomes the pieces 1.2345621, E- and 5, and only the mantissa piece
                // is trimmed.
                String[] splitNumbersText = resultText.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                StringBuilder stringBuilder = new StringBuilder("");
                for (int splitNumberCount = 0; splitNumberCount < splitNumbersText.length; splitNumberCount++) {
                    // Only pieces of two or more characters drawn from digits and dots are
                    // trimmed; single characters and the E- piece pass through unchanged.
                    if (splitNumbersText[splitNumberCount].matches("[0-9.]+.")) {
                        // lastIndex points at the seventh decimal. In 1.2345621 the dot is at 1,
                        // so lastIndex is 8; the piece is 9 long, the digit at 8 is 1, so it is
                        // cut to 1.234562 and the rebuilt text is 1.234562E-5.
                        int countIndex = splitNumbersText[splitNumberCount].indexOf(".");
                        int lastIndex = countIndex + 7;
                        // Pieces with six decimals or fewer are appended unchanged.
                        if (splitNumbersText[splitNumberCount].length() > lastIndex) {
                            int digit8Value = ActivityHelpers.digitAt(splitNumbersText[splitNumberCount], lastIndex);
                            // When the seventh decimal is 5 or more, the piece goes through
                            // addOffset with 1e-6 before the cut. That is one unit of the sixth
                            // place. For example, 0.1234567 ends as "0.123457", while 2.50000049 is
                            // simply cut to "2.500000".
                            if (digit8Value >= 5) {
                                splitNumbersText[splitNumberCount] = UiHelper2.addToParsedString(splitNumbersText[splitNumberCount], 1e-6);
                                splitNumbersText[splitNumberCount] = splitNumbersText[splitNumberCount].substring(0, lastIndex);
                            } else {
                                splitNumbersText[splitNumberCount] = splitNumbersText[splitNumberCount].substring(0, lastIndex);
                            }
                        }
                    }
                    stringBuilder.append(splitNumbersText[splitNumberCount]);
                    // finalText is refreshed on each pass, so after the loop it holds every piece
                    // joined in order.
                    finalText = String.valueOf(stringBuilder);
                }
                // Parsing the rebuilt text keeps any exponent that was split off, so 1.234562E-5
                // comes back as that value.
                returnResult = Double.parseDouble(finalText);
            }
        } else if (!inputTextString.contains("-") || inputTextString.contains(divideSymbol) || inputTextString.contains(multiplySymbol) || inputTextString.contains("+")
                || inputTextString.indexOf("-") != 0 || inputTextString.substring(1).contains("-")) {
            // Any operator other than one leading minus gives NaN, for example 5-2, 3+1, -4-1 or
            // 6÷2; String.valueOf later shows it as NaN in the view.
            returnResult = Double.parseDouble("NaN");
        } else {
            // Reached only for a single leading minus and no other operator, such as -25; the
            // steps below match the plain-number branch.
            resultText = UiHelper2.multiplyDoubles(finalResult, UiHelper2.readDouble(inputText));
            if (!resultText.contains(".") || (resultText.contains("E") && !resultText.contains("E-"))) {
                returnResult = Double.parseDouble(resultText);
            } else {
                String[] splitNumbersText = resultText.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                StringBuilder stringBuilder = new StringBuilder("");
                for (int splitNumberCount = 0; splitNumberCount < splitNumbersText.length; splitNumberCount++) {
                    if (splitNumbersText[splitNumberCount].matches("[0-9.]+.")) {
                        int countIndex = splitNumbersText[splitNumberCount].indexOf(".");
                        int lastIndex = countIndex + 7;
                        if (splitNumbersText[splitNumberCount].length() > lastIndex) {
                            int digit8Value = ActivityHelpers.digitAt(splitNumbersText[splitNumberCount], lastIndex);
                            if (digit8Value >= 5) {
                                splitNumbersText[splitNumberCount] = UiHelper2.addToParsedString(splitNumbersText[splitNumberCount], 1e-6);
                                splitNumbersText[splitNumberCount] = splitNumbersText[splitNumberCount].substring(0, lastIndex);
                            } else {
                                splitNumbersText[splitNumberCount] = splitNumbersText[splitNumberCount].substring(0, lastIndex);
                            }
                        }
                    }
                    stringBuilder.append(splitNumbersText[splitNumberCount]);
                    finalText = String.valueOf(stringBuilder);
                }
                returnResult = Double.parseDouble(finalText);
            }
        }
        // Returns a boxed Double, which updateResults turns into text with String.valueOf, so a
        // whole number shows with a trailing .0.
        return returnResult;
    }


    /**
     * Each handler sets the unit index and reruns updateSelectedPara. The handler names do not
     * follow the index order everywhere: twi_para_button_push selects 2,
     * elevation_para_button_push 11 and tevele_para_button_push 12.
     */
    public void five_para_button_push(View view) {
        selectedParaIndex = 5;
        updateSelectedPara();
    }
    public void four_para_button_push(View view) {
        selectedParaIndex = 4;
        updateSelectedPara();
    }
    public void one_para_button_push(View view) {
        selectedParaIndex = 1;
        updateSelectedPara();
    }
    public void six_para_button_push(View view) {
        selectedParaIndex = 6;
        updateSelectedPara();
    }
    public void seven_para_button_push(View view) {
        selectedParaIndex = 7;
        updateSelectedPara();
    }
    public void eight_para_button_push(View view) {
        selectedParaIndex = 8;
        updateSelectedPara();
    }
    public void nine_para_button_push(View view) {
        selectedParaIndex = 9;
        updateSelectedPara();
    }
    public void ten_para_button_push(View view) {
        selectedParaIndex = 10;
        updateSelectedPara();
    }
    public void twi_para_button_push(View view) {
        selectedParaIndex = 2;
        updateSelectedPara();
    }
    public void elevation_para_button_push(View view) {
        selectedParaIndex = 11;
        updateSelectedPara();
    }
    public void tevele_para_button_push(View view) {
        selectedParaIndex = 12;
        updateSelectedPara();
    }
    public void three_para_button_push(View view) {
        selectedParaIndex = 3;
        updateSelectedPara();
    }
    /**
     * Indices 13 to 16 set by this and the next two handlers have no case in updateSelectedPara or
     * updateResults, so only click feedback and keypad visibility change, the previous label and
     * highlight stay, and later key presses leave the results as they were.
     */
    public void sixteen_para_button_push(View view) {
        selectedParaIndex = 16;
        updateSelectedPara();
    }
    public void thirteen_para_button_push(View view) {
        selectedParaIndex = 13;
        updateSelectedPara();
    }
    public void forteen_para_button_push(View view) {
        selectedParaIndex = 14;
        updateSelectedPara();
    }
    public void fifteen_para_button_push(View view) {
        selectedParaIndex = 15;
        updateSelectedPara();
    }

    /**
     * Shows the keypad, copies the chosen unit button's label and size to quantityText, resets
     * every unit button and paints the chosen one, then refreshes the results. For an index
     * outside 1 to 12 it returns after the feedback and keypad steps.
     */
    public final void updateSelectedPara() {
        playClickFeedback();
        // scaledDensity converts between pixels and sp: getTextSize returns pixels and
        // setTextSize(float) takes sp, so dividing keeps the label size; 48 px at 3.0 gives 16 sp.
        float scale = getResources().getDisplayMetrics().scaledDensity;
        numberButtonTable.setVisibility(View.VISIBLE);
        switch (selectedParaIndex) {
            case 1:
                quantityText.setText(oneParaButton.getText());
                quantityText.setTextSize(oneParaButton.getTextSize() / scale);
                // resetParaButtons must run before the highlight, since it sets every unit button,
                // the chosen one included, back to the plain background and text colour.
                resetParaButtons();
                // The theme's main colour resource becomes the whole background of the chosen
                // button, not a tint.
                oneParaButton.setBackgroundResource(themeColorIds[1]);
                // Black text follows the themeColorFlags rule: darkMode with entry 0 true, or
                // light mode with entry 0 false; every other combination gives white.
                if (darkMode ? themeColorFlags[0] : !themeColorFlags[0]) {
                    oneParaButton.setTextColor(getResources().getColor(R.color.black));
                } else {
                    oneParaButton.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case 2:
                quantityText.setText(twoParaButton.getText());
                quantityText.setTextSize(twoParaButton.getTextSize() / scale);
                resetParaButtons();
                twoParaButton.setBackgroundResource(themeColorIds[1]);
                if (darkMode ? themeColorFlags[0] : !themeColorFlags[0]) {
                    twoParaButton.setTextColor(getResources().getColor(R.color.black));
                } else {
                    twoParaButton.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case 3:
                quantityText.setText(threeParaButton.getText());
                quantityText.setTextSize(threeParaButton.getTextSize() / scale);
                resetParaButtons();
                threeParaButton.setBackgroundResource(themeColorIds[1]);
                if (darkMode ? themeColorFlags[0] : !themeColorFlags[0]) {
                    threeParaButton.setTextColor(getResources().getColor(R.color.black));
                } else {
                    threeParaButton.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case 4:
                quantityText.setText(fourParaButton.getText());
                quantityText.setTextSize(fourParaButton.getTextSize() / scale);
                resetParaButtons();
                fourParaButton.setBackgroundResource(themeColorIds[1]);
                if (darkMode ? themeColorFlags[0] : !themeColorFlags[0]) {
                    fourParaButton.setTextColor(getResources().getColor(R.color.black));
                } else {
                    fourParaButton.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case 5:
                quantityText.setText(fiveParaButton.getText());
                quantityText.setTextSize(fiveParaButton.getTextSize() / scale);
                resetParaButtons();
                fiveParaButton.setBackgroundResource(themeColorIds[1]);
                if (darkMode ? themeColorFlags[0] : !themeColorFlags[0]) {
                    fiveParaButton.setTextColor(getResources().getColor(R.color.black));
                } else {
                    fiveParaButton.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case 6:
                quantityText.setText(sixParaButton.getText());
                quantityText.setTextSize(sixParaButton.getTextSize() / scale);
                resetParaButtons();
                sixParaButton.setBackgroundResource(themeColorIds[1]);
                if (darkMode ? themeColorFlags[0] : !themeColorFlags[0]) {
                    sixParaButton.setTextColor(getResources().getColor(R.color.black));
                } else {
                    sixParaButton.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case 7:
                quantityText.setText(sevenParaButton.getText());
                quantityText.setTextSize(sevenParaButton.getTextSize() / scale);
                resetParaButtons();
                sevenParaButton.setBackgroundResource(themeColorIds[1]);
                if (darkMode ? themeColorFlags[0] : !themeColorFlags[0]) {
                    sevenParaButton.setTextColor(getResources().getColor(R.color.black));
                } else {
                    sevenParaButton.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case 8:
                quantityText.setText(eightParaButton.getText());
                quantityText.setTextSize(eightParaButton.getTextSize() / scale);
                resetParaButtons();
                eightParaButton.setBackgroundResource(themeColorIds[1]);
                if (darkMode ? themeColorFlags[0] : !themeColorFlags[0]) {
                    eightParaButton.setTextColor(getResources().getColor(R.color.black));
                } else {
                    eightParaButton.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case 9:
                quantityText.setText(nineParaButton.getText());
                quantityText.setTextSize(nineParaButton.getTextSize() / scale);
                resetParaButtons();
                nineParaButton.setBackgroundResource(themeColorIds[1]);
                if (darkMode ? themeColorFlags[0] : !themeColorFlags[0]) {
                    nineParaButton.setTextColor(getResources().getColor(R.color.black));
                } else {
                    nineParaButton.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case 10:
                quantityText.setText(tenParaButton.getText());
                quantityText.setTextSize(tenParaButton.getTextSize() / scale);
                resetParaButtons();
                tenParaButton.setBackgroundResource(themeColorIds[1]);
                if (darkMode ? themeColorFlags[0] : !themeColorFlags[0]) {
                    tenParaButton.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tenParaButton.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case 11:
                quantityText.setText(elevationParaButton.getText());
                quantityText.setTextSize(elevationParaButton.getTextSize() / scale);
                resetParaButtons();
                elevationParaButton.setBackgroundResource(themeColorIds[1]);
                if (darkMode ? themeColorFlags[0] : !themeColorFlags[0]) {
                    elevationParaButton.setTextColor(getResources().getColor(R.color.black));
                } else {
                    elevationParaButton.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case 12:
                quantityText.setText(twelveParaButton.getText());
                quantityText.setTextSize(twelveParaButton.getTextSize() / scale);
                resetParaButtons();
                twelveParaButton.setBackgroundResource(themeColorIds[1]);
                if (darkMode ? themeColorFlags[0] : !themeColorFlags[0]) {
                    twelveParaButton.setTextColor(getResources().getColor(R.color.black));
                } else {
                    twelveParaButton.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            default:
                return;
        }
        // Reached only for indices 1 to 12, so picking a unit recomputes every result at once.
        updateResults();
    }

    /**
     * Recomputes all twelve results from inputText using the row for selectedParaIndex. Input that
     * fails the checks below either resets every result to 0 or returns with the results left as
     * they were.
     */
    public final void updateResults() {
        String text = inputText.getText().toString();
        // b1 marks more than one decimal point: it needs a dot, at least two characters and a
        // ScreenHelpers.countRemoved result of 2 or more for the dot.
        boolean b1 = text.contains(".") && text.length() >= 2 && ScreenHelpers.countRemoved(inputText.getText().toString(), ".", "", text.length()) >= 2 ? true : false;
        boolean b2 = text.startsWith("E") ? true : false;
        boolean b3 = text.endsWith("E") ? true : false;
        // The brackets form a character class, so b4 is true when the text holds any one of the
        // letters I, n, f, i, t, y, N or a, which covers Infinity and NaN written back by
        // equal_button.
        boolean b4 = text.matches(".*[InfinityNaN].*") ? true : false;
        // The stripped copy has the decimal text, every E and every minus removed, so its length
        // counts the remaining digits and other operator symbols.
        String inputTextString = text.replace(getResources().getString(R.string.decimalText), "").replaceAll("E", "").replaceAll("-", "");
        // Example: an empty field or a lone minus strips to length 0, and 1.2.3 sets b1, so every
        // result becomes 0; E5 sets b2 and NaN sets b4, and those return early with the previous
        // results left on screen.
        if (!(inputTextString.length() >= 1) || b2 || b4 || b3 || b1) {
            if (inputTextString.length() == 0 || b1) {
                oneParaText.setText("0");
                twoParaText.setText("0");
                threeParaText.setText("0");
                fourParaText.setText("0");
                fiveParaText.setText("0");
                sixParaText.setText("0");
                sevenParaText.setText("0");
                eightParaText.setText("0");
                nineParaText.setText("0");
                tenParaText.setText("0");
                elevationParaText.setText("0");
                twelveParaText.setText("0");
                resizeResultTexts();
                return;
            }
            return;
        }
        // Each case is one row of fixed factors, one per result view in the order of the unit
        // buttons; in row n the factor passed for view n is 1.0.
        switch (selectedParaIndex) {
            case 1:
                // The first eleven views go through UnitColorUtils.setPowerText with the factor,
                // this activity and the view.
                UnitColorUtils.setPowerText(1.0, this, oneParaText);
                UnitColorUtils.setPowerText(0.001, this, twoParaText);
                UnitColorUtils.setPowerText(1e-06, this, threeParaText);
                UnitColorUtils.setPowerText(0.2388, this, fourParaText);
                UnitColorUtils.setPowerText(0.0002388, this, fiveParaText);
                UnitColorUtils.setPowerText(0.8598, this, sixParaText);
                UnitColorUtils.setPowerText(0.00134102, this, sevenParaText);
                UnitColorUtils.setPowerText(0.0013597, this, eightParaText);
                UnitColorUtils.setPowerText(3.41214, this, nineParaText);
                UnitColorUtils.setPowerText(0.00025899, this, tenParaText);
                UnitColorUtils.setPowerText(0.000284345, this, elevationParaText);
                // Only the twelfth view uses formatResult, so its NaN rule for expressions and its
                // six-decimal cut apply to this column alone.
                twelveParaText.setText(String.valueOf(formatResult(0.737562)));
                break;
            case 2:
                UnitColorUtils.setPowerText(1000.0, this, oneParaText);
                UnitColorUtils.setPowerText(1.0, this, twoParaText);
                UnitColorUtils.setPowerText(0.001, this, threeParaText);
                UnitColorUtils.setPowerText(238.846, this, fourParaText);
                UnitColorUtils.setPowerText(0.238846, this, fiveParaText);
                UnitColorUtils.setPowerText(859.845, this, sixParaText);
                UnitColorUtils.setPowerText(1.34102, this, sevenParaText);
                UnitColorUtils.setPowerText(1.36, this, eightParaText);
                UnitColorUtils.setPowerText(3412.14, this, nineParaText);
                UnitColorUtils.setPowerText(0.25899, this, tenParaText);
                UnitColorUtils.setPowerText(0.284345, this, elevationParaText);
                twelveParaText.setText(String.valueOf(formatResult(737.562)));
                break;
            case 3:
                UnitColorUtils.setPowerText(1E06, this, oneParaText);
                UnitColorUtils.setPowerText(1000.0, this, twoParaText);
                UnitColorUtils.setPowerText(1.0, this, threeParaText);
                UnitColorUtils.setPowerText(238846.0, this, fourParaText);
                UnitColorUtils.setPowerText(238.846, this, fiveParaText);
                UnitColorUtils.setPowerText(859845.0, this, sixParaText);
                UnitColorUtils.setPowerText(1341.02, this, sevenParaText);
                UnitColorUtils.setPowerText(1359.62, this, eightParaText);
                UnitColorUtils.setPowerText(3.412142E06, this, nineParaText);
                UnitColorUtils.setPowerText(258.99, this, tenParaText);
                UnitColorUtils.setPowerText(284.345, this, elevationParaText);
                twelveParaText.setText(String.valueOf(formatResult(737562.0)));
                break;
            case 4:
                UnitColorUtils.setPowerText(4.1868, this, oneParaText);
                UnitColorUtils.setPowerText(0.0041868, this, twoParaText);
                UnitColorUtils.setPowerText(4.1868e-06, this, threeParaText);
                UnitColorUtils.setPowerText(1.0, this, fourParaText);
                UnitColorUtils.setPowerText(0.001, this, fiveParaText);
                UnitColorUtils.setPowerText(3.6, this, sixParaText);
                UnitColorUtils.setPowerText(0.00561459, this, sevenParaText);
                UnitColorUtils.setPowerText(0.00569246, this, eightParaText);
                UnitColorUtils.setPowerText(14.286, this, nineParaText);
                UnitColorUtils.setPowerText(0.00108434, this, tenParaText);
                UnitColorUtils.setPowerText(0.0011905, this, elevationParaText);
                twelveParaText.setText(String.valueOf(formatResult(3.08803)));
                break;
            case 5:
                UnitColorUtils.setPowerText(4186.8, this, oneParaText);
                UnitColorUtils.setPowerText(4.1868, this, twoParaText);
                UnitColorUtils.setPowerText(0.0041868, this, threeParaText);
                UnitColorUtils.setPowerText(1000.0, this, fourParaText);
                UnitColorUtils.setPowerText(1.0, this, fiveParaText);
                UnitColorUtils.setPowerText(3600.0, this, sixParaText);
                UnitColorUtils.setPowerText(5.61459, this, sevenParaText);
                UnitColorUtils.setPowerText(5.69, this, eightParaText);
                UnitColorUtils.setPowerText(14286.0, this, nineParaText);
                UnitColorUtils.setPowerText(1.08434, this, tenParaText);
                UnitColorUtils.setPowerText(1.1905, this, elevationParaText);
                twelveParaText.setText(String.valueOf(formatResult(3088.03)));
                break;
            case 6:
                UnitColorUtils.setPowerText(1.163, this, oneParaText);
                UnitColorUtils.setPowerText(0.001163, this, twoParaText);
                UnitColorUtils.setPowerText(1.163e-06, this, threeParaText);
                UnitColorUtils.setPowerText(0.277778, this, fourParaText);
                UnitColorUtils.setPowerText(0.000277778, this, fiveParaText);
                UnitColorUtils.setPowerText(1.0, this, sixParaText);
                UnitColorUtils.setPowerText(0.00155961, this, sevenParaText);
                UnitColorUtils.setPowerText(0.00158123, this, eightParaText);
                UnitColorUtils.setPowerText(3.96832, this, nineParaText);
                UnitColorUtils.setPowerText(0.000301205, this, tenParaText);
                UnitColorUtils.setPowerText(0.000330693, this, elevationParaText);
                twelveParaText.setText(String.valueOf(formatResult(0.857785)));
                break;
            case 7:
                UnitColorUtils.setPowerText(745.7, this, oneParaText);
                UnitColorUtils.setPowerText(0.7457, this, twoParaText);
                UnitColorUtils.setPowerText(0.0007457, this, threeParaText);
                UnitColorUtils.setPowerText(178.107, this, fourParaText);
                UnitColorUtils.setPowerText(0.178107, this, fiveParaText);
                UnitColorUtils.setPowerText(641.186, this, sixParaText);
                UnitColorUtils.setPowerText(1.0, this, sevenParaText);
                UnitColorUtils.setPowerText(1.01, this, eightParaText);
                UnitColorUtils.setPowerText(2544.43, this, nineParaText);
                UnitColorUtils.setPowerText(0.193128, this, tenParaText);
                UnitColorUtils.setPowerText(0.212036, this, elevationParaText);
                twelveParaText.setText(String.valueOf(formatResult(550.0)));
                break;
            case 8:
                UnitColorUtils.setPowerText(735.5, this, oneParaText);
                UnitColorUtils.setPowerText(0.73549875, this, twoParaText);
                UnitColorUtils.setPowerText(0.0007355, this, threeParaText);
                UnitColorUtils.setPowerText(175.67, this, fourParaText);
                UnitColorUtils.setPowerText(0.17567, this, fiveParaText);
                UnitColorUtils.setPowerText(632.42, this, sixParaText);
                UnitColorUtils.setPowerText(0.986321, this, sevenParaText);
                UnitColorUtils.setPowerText(1.0, this, eightParaText);
                UnitColorUtils.setPowerText(2511.31, this, nineParaText);
                UnitColorUtils.setPowerText(0.190487, this, tenParaText);
                UnitColorUtils.setPowerText(0.2091355, this, elevationParaText);
                twelveParaText.setText(String.valueOf(formatResult(542.47606)));
                break;
            case 9:
                UnitColorUtils.setPowerText(0.293071, this, oneParaText);
                UnitColorUtils.setPowerText(0.000293071, this, twoParaText);
                UnitColorUtils.setPowerText(2.93071e-07, this, threeParaText);
                UnitColorUtils.setPowerText(0.0699988, this, fourParaText);
                UnitColorUtils.setPowerText(6.99988e-05, this, fiveParaText);
                UnitColorUtils.setPowerText(0.251996, this, sixParaText);
                UnitColorUtils.setPowerText(0.000393015, this, sevenParaText);
                UnitColorUtils.setPowerText(0.000398199, this, eightParaText);
                UnitColorUtils.setPowerText(1.0, this, nineParaText);
                UnitColorUtils.setPowerText(7.59023e-05, this, tenParaText);
                UnitColorUtils.setPowerText(8.33333e-05, this, elevationParaText);
                twelveParaText.setText(String.valueOf(formatResult(0.216158)));
                break;
            case 10:
                UnitColorUtils.setPowerText(3861.16, this, oneParaText);
                UnitColorUtils.setPowerText(3.86116, this, twoParaText);
                UnitColorUtils.setPowerText(0.00386116, this, threeParaText);
                UnitColorUtils.setPowerText(922.222, this, fourParaText);
                UnitColorUtils.setPowerText(0.922222, this, fiveParaText);
                UnitColorUtils.setPowerText(3320.0, this, sixParaText);
                UnitColorUtils.setPowerText(5.1779, this, sevenParaText);
                UnitColorUtils.setPowerText(5.24968, this, eightParaText);
                UnitColorUtils.setPowerText(13174.8, this, nineParaText);
                UnitColorUtils.setPowerText(1.0, this, tenParaText);
                UnitColorUtils.setPowerText(1.0979, this, elevationParaText);
                twelveParaText.setText(String.valueOf(formatResult(2847.85)));
                break;
            case 11:
                UnitColorUtils.setPowerText(3516.85, this, oneParaText);
                UnitColorUtils.setPowerText(3.51685, this, twoParaText);
                UnitColorUtils.setPowerText(0.00351685, this, threeParaText);
                UnitColorUtils.setPowerText(839.986, this, fourParaText);
                UnitColorUtils.setPowerText(0.839986, this, fiveParaText);
                UnitColorUtils.setPowerText(3023.95, this, sixParaText);
                UnitColorUtils.setPowerText(4.71618, this, sevenParaText);
                UnitColorUtils.setPowerText(4.78158, this, eightParaText);
                UnitColorUtils.setPowerText(12000.0, this, nineParaText);
                UnitColorUtils.setPowerText(0.910828, this, tenParaText);
                UnitColorUtils.setPowerText(1.0, this, elevationParaText);
                twelveParaText.setText(String.valueOf(formatResult(2593.9)));
                break;
            case 12:
                UnitColorUtils.setPowerText(1.35582, this, oneParaText);
                UnitColorUtils.setPowerText(0.00135582, this, twoParaText);
                UnitColorUtils.setPowerText(1.35582e-06, this, threeParaText);
                UnitColorUtils.setPowerText(0.323832, this, fourParaText);
                UnitColorUtils.setPowerText(0.000323832, this, fiveParaText);
                UnitColorUtils.setPowerText(1.16579, this, sixParaText);
                UnitColorUtils.setPowerText(0.00181818, this, sevenParaText);
                UnitColorUtils.setPowerText(0.0018434, this, eightParaText);
                UnitColorUtils.setPowerText(4.62624, this, nineParaText);
                UnitColorUtils.setPowerText(0.000351143, this, tenParaText);
                UnitColorUtils.setPowerText(0.00038552, this, elevationParaText);
                twelveParaText.setText(String.valueOf(formatResult(1.0)));
                break;
            // No row exists for other indices, so resizeResultTexts is skipped too.
            default:
                return;
        }
        // Sizes are recomputed after every row so that longer results shrink to fit.
        resizeResultTexts();
    }

    /**
     * Clearing the field sends updateResults down its empty-input path, which sets all twelve
     * results to 0.
     */
    public void allClrearbutton_push(View view) {
        playClickFeedback();
        inputText.setText("");
        updateResults();
    }
    /**
     * Deletes the character before the cursor; nothing happens at position 0 or on an empty field,
     * and the results are refreshed only after a deletion.
     */
    public void backspacebutton_push(View view) {
        playClickFeedback();
        int index = inputText.getSelectionStart();
        boolean empty = inputText.getText().length() == 0
                || index == 0;
        if (!empty) {
            SpannableStringBuilder builder
                    = (SpannableStringBuilder) inputText.getText();
            // setText resets the cursor, so it is placed again one before the old position; with
            // cursor 4 in 12.34 the 3 is removed, the text becomes 12.4 and the cursor ends at 3.
            builder.replace(index - 1, index, "");
            inputText.setText(builder);

            inputText.setSelection(index - 1);
            updateResults();
        }
    }
    /**
     * Each digit handler inserts the digit from string resources at the cursor and recomputes
     * straight away, so the results follow every key press.
     */
    public void zerobutton_push(View view) {
        insertText(getResources().getString(R.string.zeroText));
        updateResults();
    }
    public void onebutton_push(View view) {
        insertText(getResources().getString(R.string.oneText));
        updateResults();
    }
    public void twobutton_push(View view) {
        insertText(getResources().getString(R.string.twoText));
        updateResults();
    }
    public void threebutton_push(View view) {
        insertText(getResources().getString(R.string.threeText));
        updateResults();
    }
    public void fourbutton_push(View view) {
        insertText(getResources().getString(R.string.fourText));
        updateResults();
    }
    public void fivebutton_push(View view) {
        insertText(getResources().getString(R.string.fiveText));
        updateResults();
    }
    public void sixbutton_push(View view) {
        insertText(getResources().getString(R.string.sixText));
        updateResults();
    }
    public void sevenbutton_push(View view) {
        insertText(getResources().getString(R.string.sevenText));
        updateResults();
    }
    public void eightbutton_push(View view) {
        insertText(getResources().getString(R.string.eightText));
        updateResults();
    }
    public void ninebutton_push(View view) {
        insertText(getResources().getString(R.string.nineText));
        updateResults();
    }
    /**
     * Inserts the doublezerotext resource string in one step, followed by one recalculation.
     */
    public void doublezerobutton_push(View view) {
        insertText(getResources().getString(R.string.doublezerotext));
        updateResults();
    }
    /**
     * The decimal resource string is the one updateResults removes before checking that any digits
     * remain.
     */
    public void dotbutton_push(View view) {
        insertText(getResources().getString(R.string.decimalText));
        updateResults();
    }
    /**
     * Picks one of three sizes per result view by text length: up to 14 characters 20 sp, 15 to 18
     * characters 16 sp, 19 or more 12 sp; 0.000284345 has 11 characters and stays at 20 sp.
     */
    public final void resizeResultTexts() {
        if (oneParaText.getText().length() <= 14) {
            oneParaText.setTextSize(20);
        } else if (oneParaText.getText().length() >= 15 && oneParaText.getText().length() <= 18) {
            oneParaText.setTextSize(16);
        } else if (oneParaText.getText().length() >= 19) {
            oneParaText.setTextSize(12);
        }
        if (twoParaText.getText().length() <= 14) {
            twoParaText.setTextSize(20);
        } else if (twoParaText.getText().length() >= 15 && twoParaText.getText().length() <= 18) {
            twoParaText.setTextSize(16);
        } else if (twoParaText.getText().length() >= 19) {
            twoParaText.setTextSize(12);
        }
        if (threeParaText.getText().length() <= 14) {
            threeParaText.setTextSize(20);
        } else if (threeParaText.getText().length() >= 15 && threeParaText.getText().length() <= 18) {
            threeParaText.setTextSize(16);
        } else if (threeParaText.getText().length() >= 19) {
            threeParaText.setTextSize(12);
        }
        if (fourParaText.getText().length() <= 14) {
            fourParaText.setTextSize(20);
        } else if (fourParaText.getText().length() >= 15 && fourParaText.getText().length() <= 18) {
            fourParaText.setTextSize(16);
        } else if (fourParaText.getText().length() >= 19) {
            fourParaText.setTextSize(12);
        }
        if (fiveParaText.getText().length() <= 14) {
            fiveParaText.setTextSize(20);
        } else if (fiveParaText.getText().length() >= 15 && fiveParaText.getText().length() <= 18) {
            fiveParaText.setTextSize(16);
        } else if (fiveParaText.getText().length() >= 19) {
            fiveParaText.setTextSize(12);
        }
        if (sixParaText.getText().length() <= 14) {
            sixParaText.setTextSize(20);
        } else if (sixParaText.getText().length() >= 15 && sixParaText.getText().length() <= 18) {
            sixParaText.setTextSize(16);
        } else if (sixParaText.getText().length() >= 19) {
            sixParaText.setTextSize(12);
        }
        if (sevenParaText.getText().length() <= 14) {
            sevenParaText.setTextSize(20);
        } else if (sevenParaText.getText().length() >= 15 && sevenParaText.getText().length() <= 18) {
            sevenParaText.setTextSize(16);
        } else if (sevenParaText.getText().length() >= 19) {
            sevenParaText.setTextSize(12);
        }
        if (eightParaText.getText().length() <= 14) {
            eightParaText.setTextSize(20);
        } else if (eightParaText.getText().length() >= 15 && eightParaText.getText().length() <= 18) {
            eightParaText.setTextSize(16);
        } else if (eightParaText.getText().length() >= 19) {
            eightParaText.setTextSize(12);
        }
        if (nineParaText.getText().length() <= 14) {
            nineParaText.setTextSize(20);
        } else if (nineParaText.getText().length() >= 15 && nineParaText.getText().length() <= 18) {
            nineParaText.setTextSize(16);
        } else if (nineParaText.getText().length() >= 19) {
            nineParaText.setTextSize(12);
        }
        if (tenParaText.getText().length() <= 14) {
            tenParaText.setTextSize(20);
        } else if (tenParaText.getText().length() >= 15 && tenParaText.getText().length() <= 18) {
            tenParaText.setTextSize(16);
        } else if (tenParaText.getText().length() >= 19) {
            tenParaText.setTextSize(12);
        }
        if (elevationParaText.getText().length() <= 14) {
            elevationParaText.setTextSize(20);
        } else if (elevationParaText.getText().length() >= 15 && elevationParaText.getText().length() <= 18) {
            elevationParaText.setTextSize(16);
        } else if (elevationParaText.getText().length() >= 19) {
            elevationParaText.setTextSize(12);
        }
        if (twelveParaText.getText().length() <= 14) {
            twelveParaText.setTextSize(20);
        } else if (twelveParaText.getText().length() >= 15 && twelveParaText.getText().length() <= 18) {
            twelveParaText.setTextSize(16);
        } else if (twelveParaText.getText().length() >= 19) {
            twelveParaText.setTextSize(12);
        }
    }
    /**
     * The four operator keys insert the resource symbols; updateResults runs after each, and the
     * twelfth view, computed by formatResult, shows NaN for any operator except a single leading
     * minus.
     */
    public void dividebutton_push(View view) {
        insertText(getResources().getString(R.string.divideText));
        updateResults();
    }
    public void multiplybutton_push(View view) {
        insertText(getResources().getString(R.string.multiplyText));
        updateResults();
    }
    public void minusbutton_push(View view) {
        insertText(getResources().getString(R.string.subtractText));
        updateResults();
    }
    public void plusbutton_push(View view) {
        insertText(getResources().getString(R.string.addText));
        updateResults();
    }
    /**
     * Evaluates the typed expression, cuts long decimal parts to six places, writes the number
     * back into inputText, sizes the field, refreshes the results and hides the keypad.
     */
    public void equal_button(View view) {
        playClickFeedback();
        // replaceAll treats the resource symbols as regular expressions and swaps them for / and
        // *, which is what ExpressionEvaluator is given; other characters, the minus and plus
        // included, pass through as typed.
        String originalExpression = inputText.getText().toString().replaceAll(getResources().
                        getString(R.string.divideText), "/").
                replaceAll(getResources().getString(R.string.multiplyText), "*");
        // The Double from evaluate is turned into text with String.valueOf, so the checks below
        // see forms such as 0.6666666666666666, 1.0E10 or 2.5E-7.
        Double finalResult = new ExpressionEvaluator(originalExpression).evaluate();
        String trialString = String.valueOf(finalResult);
        // Same trimming as formatResult: numbers without a dot and those with a positive exponent
        // are kept whole.
        if (trialString.contains(".") && (!trialString.contains("E") || trialString.contains("E-"))) {
            String[] splitNumbersText = trialString.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            String finalText = "";
            StringBuilder stringBuilder = new StringBuilder("");
            for (int splitNumberCount = 0; splitNumberCount < splitNumbersText.length; splitNumberCount++) {
                if (splitNumbersText[splitNumberCount].matches("[0-9.]+.")) {
                    int countIndex = splitNumbersText[splitNumberCount].indexOf(".");
                    int lastIndex = countIndex + 7;
                    if (splitNumbersText[splitNumberCount].length() > lastIndex) {
                        int digit8Value = ActivityHelpers.digitAt(splitNumbersText[splitNumberCount], lastIndex);
                        if (digit8Value >= 5) {
                            splitNumbersText[splitNumberCount] = UiHelper2.addToParsedString(splitNumbersText[splitNumberCount], 1e-6);
                            splitNumbersText[splitNumberCount] = splitNumbersText[splitNumberCount].substring(0, lastIndex);
                        } else {
                            splitNumbersText[splitNumberCount] = splitNumbersText[splitNumberCount].substring(0, lastIndex);
                        }
                    }
                }
                stringBuilder.append(splitNumbersText[splitNumberCount]);
                finalText = String.valueOf(stringBuilder);
            }
            // The trimmed text is parsed back, so 0.3333333333333333 has the digit 3 at the
            // seventh decimal, is cut, and is stored as 0.333333.
            finalResult = Double.parseDouble(finalText);
        }
        // String.valueOf(Double) writes the text, so a whole result appears as 8.0; a NaN or
        // infinite value is written as that word, which b4 in updateResults catches, leaving the
        // previous results shown.
        inputText.setText(String.valueOf(finalResult));
        // The cursor goes to the end so further keys append to the result.
        inputText.setSelection(inputText.length());
        // The field's thresholds differ from resizeResultTexts: up to 16 characters 20 sp, 17 or
        // 18 characters 16 sp, 19 or more 12 sp.
        if (inputText.getText().length() <= 16) {
            inputText.setTextSize(20);
        } else if (inputText.getText().length() >= 17 && inputText.getText().length() <= 18) {
            inputText.setTextSize(16);
        } else if (inputText.getText().length() >= 19) {
            inputText.setTextSize(12);
        }
        updateResults();
        // The keypad stays hidden until keyupdownbutton_push or a unit selection shows it again.
        numberButtonTable.setVisibility(View.GONE);
    }


    /**
     * Inserts str at the cursor and hands cursor placement to ActivityHelpers.setCursorEnd with
     * the inserted text and the old position; each caller recomputes the results afterwards.
     */
    public final void insertText(String str) {
        // Every insertion resets the field to 20 sp, undoing any smaller size equal_button chose
        // for a long result.
        inputText.setTextSize(20);
        playClickFeedback();
        String oldStr = inputText.getText().toString();
        // The cursor position splits the text; with the cursor at 2 in 123 and str 4 the new text
        // is 1243.
        int cursorPos = inputText.getSelectionStart();
        String leftStr = oldStr.substring(0, cursorPos);
        String rightStr = oldStr.substring(cursorPos);
        inputText.setText(rightStr == null || rightStr.equals("") ?
                String.format("%s%s%s", leftStr, str, "") : String.format("%s%s%s", leftStr, str, rightStr));
        ActivityHelpers.setCursorEnd(str, cursorPos, inputText);
    }

    /**
     * Shows the keypad again without touching the input or the results.
     */
    public void keyupdownbutton_push(View view) {
        playClickFeedback();
        numberButtonTable.setVisibility(View.VISIBLE);
    }
    /**
     * Hides the keypad; input and result views keep their values.
     */
    public void keyboarddownbutton_push(View view) {
        playClickFeedback();
        numberButtonTable.setVisibility(View.GONE);
    }
    /**
     * Puts every unit button back to its plain state: text black in darkMode and white otherwise,
     * and the empty_button_night background in both modes. The first button's text colour is set
     * directly and buttons 2 to 12 through UnitColorUtils.setPowerButtonColor, all with the same
     * colour id.
     */
    public final void resetParaButtons() {
        int colorRes;
        if (darkMode) {
            colorRes = R.color.black;
        } else {
            colorRes = R.color.white;
        }
        oneParaButton.setTextColor(getResources().getColor(colorRes));
        UnitColorUtils.setPowerButtonColor(this, colorRes, twoParaButton);
        UnitColorUtils.setPowerButtonColor(this, colorRes, threeParaButton);
        UnitColorUtils.setPowerButtonColor(this, colorRes, fourParaButton);
        UnitColorUtils.setPowerButtonColor(this, colorRes, fiveParaButton);
        UnitColorUtils.setPowerButtonColor(this, colorRes, sixParaButton);
        UnitColorUtils.setPowerButtonColor(this, colorRes, sevenParaButton);
        UnitColorUtils.setPowerButtonColor(this, colorRes, eightParaButton);
        UnitColorUtils.setPowerButtonColor(this, colorRes, nineParaButton);
        UnitColorUtils.setPowerButtonColor(this, colorRes, tenParaButton);
        UnitColorUtils.setPowerButtonColor(this, colorRes, elevationParaButton);
        UnitColorUtils.setPowerButtonColor(this, colorRes, twelveParaButton);

        oneParaButton.setBackgroundResource(R.drawable.empty_button_night);
        twoParaButton.setBackgroundResource(R.drawable.empty_button_night);
        threeParaButton.setBackgroundResource(R.drawable.empty_button_night);
        fourParaButton.setBackgroundResource(R.drawable.empty_button_night);
        fiveParaButton.setBackgroundResource(R.drawable.empty_button_night);
        sixParaButton.setBackgroundResource(R.drawable.empty_button_night);
        sevenParaButton.setBackgroundResource(R.drawable.empty_button_night);
        eightParaButton.setBackgroundResource(R.drawable.empty_button_night);
        nineParaButton.setBackgroundResource(R.drawable.empty_button_night);
        tenParaButton.setBackgroundResource(R.drawable.empty_button_night);
        elevationParaButton.setBackgroundResource(R.drawable.empty_button_night);
        twelveParaButton.setBackgroundResource(R.drawable.empty_button_night);
    }

    /**
     * Plays a click sound and/or a haptic tick, depending on the stored preferences. Every press
     * creates a new MediaPlayer, which is handed to MassShareImageTask 200 ms later.
     */
    public final void playClickFeedback() {
        // buttonsound_st defaults to true, so once onCreate has read it, sound is on for any user
        // who has not turned it off.
        if (buttonSoundOn) {
            MediaPlayer clickSound = MediaPlayer.create(this, R.raw.button_click_sound);
            if (clickSound.isPlaying()) {
                clickSound.stop();
                clickSound.release();
                clickSound = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            clickSound.start();
            new Handler(Looper.getMainLooper()).postDelayed(new MassShareImageTask(this, clickSound, 24), 200);
        }

        if (buttonVibrationOn) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the tick happen even when the system-wide touch
            // feedback setting is off, so buttonvibration_st alone decides.
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    /**
     * Opens the bottom favourites dialog, coloured from the theme fields and wired to
     * PowerShareClickListener modes 4 and 0; its animation rotates through the same four files as
     * the ad break dialog but with its own stored index.
     */
    public void open_fav_bottom_dialog(View view) {
        playClickFeedback();
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_favourite_setup);
        LinearLayout bottom_favourite_setup_linear_layout = dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView bottom_favourite_setup_reset_0, bottom_favourite_setup_reset_1, bottom_favourite_setup_reset_2, bottom_favourite_setup_reset_title;
        bottom_favourite_setup_reset_0 = dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        bottom_favourite_setup_reset_1 = dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        bottom_favourite_setup_reset_2 = dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        bottom_favourite_setup_reset_title = dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View favourite_setup_view = dialog.findViewById(R.id.favourite_setup_view);
        // Option backgrounds take the secondary colour and the title and divider view the main
        // colour, so the text rules below read entry 1 for the options and entry 0 for the title.
        bottom_favourite_setup_reset_1.setBackgroundTintList(themeColorLists[2]);
        bottom_favourite_setup_reset_2.setBackgroundTintList(themeColorLists[2]);
        bottom_favourite_setup_reset_title.setBackgroundTintList(themeColorLists[1]);
        favourite_setup_view.setBackgroundTintList(themeColorLists[1]);
        // In darkMode only a set flag changes text to black; a cleared flag leaves the layout's
        // colour.
        if (darkMode) {
            int color = getResources().getColor(R.color.black);
            bottom_favourite_setup_reset_0.setTextColor(getResources().getColor(R.color.black));
            bottom_favourite_setup_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            final ColorStateList blackTextColor = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (themeColorFlags[0]) {
                bottom_favourite_setup_reset_title.setTextColor(blackTextColor);//maincolorton
            }
            if (themeColorFlags[1]) {
                bottom_favourite_setup_reset_1.setTextColor(blackTextColor);// secondarycolorton
                bottom_favourite_setup_reset_2.setTextColor(blackTextColor);// secondarycolorton
            }
        } else {
            // Light mode sets both ways: a set flag gives white text from
            // UnitColorUtils.getPowerColorList and a cleared one gives black, the same rule
            // updateSelectedPara uses.
            int color = getResources().getColor(R.color.white);
            final ColorStateList blackTextColor = ColorStateList.valueOf(getResources().getColor(R.color.black));
            final ColorStateList whiteTextColor = UnitColorUtils.getPowerColorList(this, R.color.white);
            if (themeColorFlags[0]) {
                bottom_favourite_setup_reset_title.setTextColor(whiteTextColor);//maincolorton
            } else {
                bottom_favourite_setup_reset_title.setTextColor(blackTextColor);
            }
            if (themeColorFlags[1]) {
                bottom_favourite_setup_reset_2.setTextColor(whiteTextColor);
                bottom_favourite_setup_reset_1.setTextColor(whiteTextColor);
            } else {
                bottom_favourite_setup_reset_2.setTextColor(blackTextColor);
                bottom_favourite_setup_reset_1.setTextColor(blackTextColor);
            }

        }
        bottom_favourite_setup_reset_1.setOnClickListener(new PowerShareClickListener(this, dialog, 4));
        bottom_favourite_setup_reset_2.setOnClickListener(new PowerShareClickListener(this, dialog, 0));
        LottieAnimationView lottieAnimationView = dialog.findViewById(R.id.favourite_lottie_anim);
        // Advances favourite_setup_random_anim_st, kept apart from the ad break counter, through
        // 1, 2, 3, 0.
        int animation_selected_number = prefs.getInt("favourite_setup_random_anim_st", 0) + 1;
        if (animation_selected_number > 3) animation_selected_number = 0;
        ScreenHelpers.putIntAndApply(prefs, "favourite_setup_random_anim_st", animation_selected_number);
        switch (animation_selected_number) {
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
        // CalcHelpers.showDialogWindow receives -1 and -2, that is MATCH_PARENT width and
        // WRAP_CONTENT height, and the attributes returned through setDialogBackground get the
        // dialog animation style before gravity puts the dialog at the bottom.
        CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(dialog, -1, -2), dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Offers text, image and PDF sharing in a bottom sheet; each option row gets a
     * PowerShareClickListener with the dialog and mode 1, 2 or 3.
     */
    public void share_text_image_pdf(View view) {
        playClickFeedback();
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);
        LinearLayout share_main_layout, text_share_layout, image_share_layout, pdf_share_layout;
        share_main_layout = dialog.findViewById(R.id.share_main_layout);
        text_share_layout = dialog.findViewById(R.id.text_share_layout);
        image_share_layout = dialog.findViewById(R.id.image_share_layout);
        pdf_share_layout = dialog.findViewById(R.id.pdf_share_layout);
        TextView choose_text, text_share_text, image_share_text, pdf_share_text;
        choose_text = dialog.findViewById(R.id.choose_text);
        text_share_text = dialog.findViewById(R.id.text_share_text);
        image_share_text = dialog.findViewById(R.id.image_share_text);
        pdf_share_text = dialog.findViewById(R.id.pdf_share_text);
        ImageView text_share_image, image_share_image, pdf_share_image;
        text_share_image = dialog.findViewById(R.id.text_share_image);
        image_share_image = dialog.findViewById(R.id.image_share_image);
        pdf_share_image = dialog.findViewById(R.id.pdf_share_image);
        // Only darkMode recolours the sheet; the PDF icon is tinted through
        // ScreenHelpers.tintImage while the other two icons use setImageTintList directly.
        if (darkMode) {
            share_main_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            choose_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            text_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            image_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            pdf_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            choose_text.setTextColor(getResources().getColor(R.color.black));
            text_share_text.setTextColor(getResources().getColor(R.color.black));
            image_share_text.setTextColor(getResources().getColor(R.color.black));
            pdf_share_text.setTextColor(getResources().getColor(R.color.black));

            text_share_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            image_share_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            ScreenHelpers.tintImage(getResources(), R.color.black, pdf_share_image);

        }
        text_share_layout.setOnClickListener(new PowerShareClickListener(this, dialog, 1));
        image_share_layout.setOnClickListener(new PowerShareClickListener(this, dialog, 2));
        pdf_share_layout.setOnClickListener(new PowerShareClickListener(this, dialog, 3));
        dialog.show();
        // Width and height are set on the live window after show: full width and content height.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(0, dialog.getWindow(), dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }
    /**
     * Builds today's date as text in one of eight layouts chosen by date_format_selected_st,
     * default 3; any other stored value returns an empty string.
     */
    public final String getFormattedDate() {
        int date_selected_format = prefs.getInt("date_format_selected_st", 3);
        String formattedDate = "";
        // Entry 0 is a placeholder so that month numbers 1 to 12 index the names directly.
        String[] originMonthString = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

        Calendar cal = Calendar.getInstance();
        int[] a = new int[3];
        a[0] = cal.get(Calendar.DAY_OF_MONTH);
        // Calendar months count from 0, so 1 is added to get 1 to 12.
        a[1] = cal.get(Calendar.MONTH) + 1;
        a[2] = cal.get(Calendar.YEAR);
        switch (date_selected_format) {
            // Layout 0: two-digit day, short month name, year; day 5 of month 3 gives 05 Mar
            // followed by the year.
            case 0:
                formattedDate = ((a[0] < 10) ? CalcHelpers.appendIntAsString(a[0], new StringBuilder("0")) : String.valueOf(a[0])) +
                        " " + originMonthString[a[1]] + " " + a[2];
                break;
            // Layout 1: month name, then a space and a two-digit day, then a space and the year.
            case 1:
                formattedDate = originMonthString[a[1]] + ((a[0] < 10) ? CalcHelpers.appendIntAsString(a[0], new StringBuilder(" 0")) : CalcHelpers.appendIntAsString(a[0], new StringBuilder(" "))) + " " + a[2];
                break;
            // Layout 2: like layout 1, then the comma passed to ExportUtils.concat and the year
            // appended straight after it.
            case 2:
                formattedDate = ExportUtils.concat(originMonthString[a[1]] + ((a[0] < 10) ? CalcHelpers.appendIntAsString(a[0], new StringBuilder(" 0")) : CalcHelpers.appendIntAsString(a[0], new StringBuilder(" "))), ",").append(a[2]).toString();
                break;
            // Layout 3, the default: day/month/year with two-digit day and month, so day 5 of
            // month 3 gives 05/03/ and the year.
            case 3:
                formattedDate = ((a[0] < 10) ? CalcHelpers.appendIntAsString(a[0], new StringBuilder("0")) : String.valueOf(a[0])) +
                        ((a[1] < 10) ? CalcHelpers.appendIntAsString(a[1], new StringBuilder("/0")) : (CalcHelpers.appendIntAsString(a[1], new StringBuilder("/")))) + "/" + a[2];
                break;
            // Layout 4: month/day/year, the order of layout 3 swapped.
            case 4:
                formattedDate = ((a[1] < 10) ? CalcHelpers.appendIntAsString(a[1], new StringBuilder("0")) : String.valueOf(a[1])) +
                        ((a[0] < 10) ? CalcHelpers.appendIntAsString(a[0], new StringBuilder("/0")) : CalcHelpers.appendIntAsString(a[0], new StringBuilder("/"))) + "/" + a[2];
                break;
            // Layout 5: day.month. with two-digit parts, built from the inner text and the dot
            // given to ExportUtils.concat, then the year.
            case 5:
                formattedDate = CalcHelpers.appendIntAsString(a[2], ExportUtils.concat(((a[0] < 10) ? CalcHelpers.appendIntAsString(a[0], new StringBuilder("0")) : String.valueOf(a[0])) +
                        ((a[1] < 10) ? CalcHelpers.appendIntAsString(a[1], new StringBuilder(".0")) : CalcHelpers.appendIntAsString(a[1], new StringBuilder("."))), "."));
                break;
            // Layout 6: day-month-year with hyphens and two-digit day and month.
            case 6:
                formattedDate = ((a[0] < 10) ? CalcHelpers.appendIntAsString(a[0], new StringBuilder("0")) : String.valueOf(a[0])) +
                        ((a[1] < 10) ? CalcHelpers.appendIntAsString(a[1], new StringBuilder("-0")) : CalcHelpers.appendIntAsString(a[1], new StringBuilder("-"))) + "-" + a[2];
                break;
            // Layout 7: year-month-day; the day is padded through the -0 builder below 10,
            // otherwise written after a plain hyphen.
            case 7:
                formattedDate = a[2] +
                        ((a[1] < 10) ? CalcHelpers.appendIntAsString(a[1], new StringBuilder("-0")) : CalcHelpers.appendIntAsString(a[1], new StringBuilder("-"))) +
                        ((a[0] < 10) ? CalcHelpers.appendIntAsString(a[0], new StringBuilder("-0")) : "-" + a[0]);
                break;
        }
        String till = a[0] + "/" + a[1] + "/" + a[2];
        DateFormat df1 = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long time = df1.parse(till).getTime();
            new DateTime(time).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Returns to MainActivity and finishes this screen; without a purchase it first tries
     * showAdBreak.
     */
    public void back_button(View view) {
        playClickFeedback();
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        boolean paid = prefs.getBoolean("alreadypurchased_st", false);
        // Purchasers go straight back with no ad break.
        if (paid) {
            startActivity(new Intent(UCPower.this, MainActivity.class));
            finish();
            return;
        }
        // When showAdBreak returns true the method stops here, so MainActivity is not started by
        // this call.
        if (showAdBreak()) {
            return;
        }
        // Reached when no interstitial is loaded; the user leaves at once.
        startActivity(new Intent(UCPower.this, MainActivity.class));
        finish();
    }

    /**
     * Records the outcome of any permission request, whatever its requestCode; only the first
     * result counts, and an empty result array, as after a cancelled request, counts as denied.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            storagePermissionGranted = true;
        } else {
            storagePermissionGranted = false;
        }
    }

    /**
     * Checks, and if needed asks for, write access to external storage on API 28 (P) and below; on
     * newer versions the flag is set true without asking.
     */
    public final void requestStoragePermission() {
        int check;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            check = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // -1 is PackageManager.PERMISSION_DENIED. The request is asynchronous, so the flag
            // stays false until onRequestPermissionsResult runs for request code 100.
            if (check == -1) {
                storagePermissionGranted = false;
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            } else {
                storagePermissionGranted = true;
            }
        } else {
            storagePermissionGranted = true;
        }
    }

    /**
     * Copies all twelve unit-and-result pairs to the clipboard, or shows Empty calculation when
     * the first result has no text, or has one character and ActivityHelpers.containsText finds 0
     * in it.
     */
    public void clipboard_button(View view) {
        playClickFeedback();
        Toast toast;
        if (!(oneParaText.length() >= 1) || oneParaText.length() == 1 && ActivityHelpers.containsText(oneParaText, "0")) {
            toast = Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT);
        } else {
            // Results and buttons are paired by position, so these two arrays must keep the same
            // order as each other.
            TextView[] result_text_views = {oneParaText, twoParaText, threeParaText, fourParaText, fiveParaText, sixParaText, sevenParaText, eightParaText, nineParaText,
                    tenParaText, elevationParaText, twelveParaText};
            Button[] button_text_views = {oneParaButton, twoParaButton, threeParaButton, fourParaButton, fiveParaButton, sixParaButton, sevenParaButton, eightParaButton, nineParaButton,
                    tenParaButton, elevationParaButton, twelveParaButton};
            String rapidResult = "";
            // Each pass starts a builder from the text so far through StringBuilderHelper.create,
            // appends the button label with " = " and then the result with a newline through
            // UiHelper2.appendViewText, and keeps the returned text in rapidResult.
            for (int i = 0; i <= 11; i++) {
                StringBuilder st = StringBuilderHelper.create(rapidResult);
                UiHelper2.appendViewText(button_text_views[i], st, " = ");
                rapidResult = UiHelper2.appendViewText(result_text_views[i], st, "\n");
            }
            // The text gets the Power unit conversion heading before the pairs, then the app name
            // and app link resources after them.
            StringBuilder builder = TextJoiner.join("Power unit conversion\n\n", rapidResult, "\n\n");
            builder.append(getResources().getString(R.string.appname)).append("\n").
                    append(getResources().getString(R.string.applink));
            String mainResult = builder.toString();
            ClipboardManager clipboard = (ClipboardManager)
                    getSystemService(Context.CLIPBOARD_SERVICE);
            // ClipData.newPlainText labels the clip "text"; setPrimaryClip replaces whatever the
            // clipboard held.
            ClipData clip = ClipData.newPlainText("text", mainResult);
            clipboard.setPrimaryClip(clip);
            toast = Toast.makeText(UCPower.this, "Copied to clipboard", Toast.LENGTH_SHORT);
        }
        // One toast per press, built in whichever branch ran.
        toast.show();
    }
    /**
     * Opens the devloperpage string resource with ACTION_VIEW, then finishes this screen.
     */
    public void opendevloperpagebutton_push(View view) {
        playClickFeedback();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage))));
        finish();
    }
}
