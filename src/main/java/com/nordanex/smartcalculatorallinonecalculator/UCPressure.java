package com.nordanex.smartcalculatorallinonecalculator;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import util.TextJoiner;
import strings.StringBuilderHelper;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import app.listeners.PressureAdCallback;
import app.listeners.PressureAdLoader;
import android.os.Build;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TableRow;
import com.google.android.gms.internal.ads.ScreenHelpers;
import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.ButtonTouchListener;
import app.listeners.UnitColorUtils;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;
import app.listeners.ActivityHelpers;
import app.listeners.UiHelper;
import com.airbnb.lottie.LottieAnimationView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import com.google.android.gms.ads.MobileAds;
import expression.ExpressionEvaluator;
import app.listeners.BackPressCallback;
import app.listeners.BottomTipClickListener;
import app.listeners.EmptyCallback;
import app.listeners.MassShareImageTask;
import app.listeners.UiHelper2;
import android.content.Intent;
import app.listeners.PressureShareListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import org.joda.time.DateTime;
import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.HapticFeedbackConstants;


public class UCPressure extends BaseActivity {

    /**
     * actionButton0 to actionButton14 are bound in onCreate to the second through sixteenth unit
     * buttons (b_two_para to b_sixteen_para). So actionButtonN is the button selectPara highlights
     * when modeIndex is N + 2; for example modeIndex 5 highlights actionButton3, and modeIndex 16
     * highlights actionButton14.
     */
    public Button actionButton0;
    public Button actionButton1;
    public Button actionButton2;
    public Button actionButton3;
    public Button actionButton4;
    public Button actionButton5;
    public Button actionButton6;
    public Button actionButton7;
    public Button actionButton8;
    public Button actionButton9;
    public Button actionButton10;
    public Button actionButton11;
    public Button actionButton12;
    public Button actionButton13;
    /**
     * Bound to b_one_para, the first unit button: selectPara highlights it for modeIndex 1, and
     * its label starts the first line of the clipboard text built by clipboard_button.
     */
    public Button atmosphereButton;
    public Button actionButton14;
    

/**
 * The expression field fed by the keypad. onCreate stops the system keyboard from opening on
 * focus, so only the on-screen keys edit it, and every conversion path, including evaluateResult,
 * reads its text again.
 */
public EditText inputField;
    /**
     * Bound to the quntity_text view; selectPara copies the selected unit button's label and text
     * size into it, so it always names the current input unit.
     */
    public TextView paraPreview;
    /**
     * Result rows in layout order, one_para_text to sixteen_para_text. Row n shows the value for
     * the unit that modeIndex n selects, which is why in each conversion case the row matching the
     * input unit gets factor 1.0; for example label1 is the second row and gets 1.0 when modeIndex
     * is 2.
     */
    public TextView atmosphereValue;
    public TextView kilopascalValue;
    public TextView barValue;
    public TextView cmHgValue;
    public TextView kgfPerSqCmValue;
    public TextView label1;
    public TextView label8;
    public TextView label9;
    public TextView elevationParaText;
    public TextView label11;
    public TextView label15;
    public TextView fourParaText;
    public TextView fiveParaText;
    public TextView fourteenParaText;
    public TextView fifteenParaText;
    public TextView eightParaText;

    /**
     * Root layout. applyBannerHeight and onCreate pad its top by the banner height, playFeedback
     * performs haptic feedback on it, and loadBannerAd and loadInterstitial only make requests
     * while it is shown.
     */
    public RelativeLayout mainLayout;
    public FrameLayout adFrame;
    public ScrollView scrollView;

    /**
     * Keypad table. equal_button and keyboarddownbutton_push hide it, while selectPara and
     * keyupdownbutton_push make it visible again; applyBannerHeight and onCreate replace its
     * layout parameters when a banner height applies.
     */
    public TableLayout tableLayout;
    /**
     * The userdata preferences, read in onCreate and reused for the theme, the banner height, the
     * button animation settings and the counters that rotate the dialog animations.
     */
    public SharedPreferences prefs;
    /**
     * Created only when alreadypurchased_st is false at start, so it stays null for users with the
     * purchase flag set.
     */
    public AdView adView;
    /**
     * Guard read by loadBannerAd: while it is true no new banner request is made.
     */
    public boolean adLoading = false;
    /**
     * Banner height in pixels taken from the adaptive ad size in onCreate. bannerHeightSaved holds
     * the height last applied to the layout and stored as banner_height_st, so applyBannerHeight
     * can skip its work when the two match.
     */
    public float bannerHeight = 0.0F;
    public float bannerHeightSaved = 0.0F;
    /**
     * Counts the requests loadBannerAd has made; the check there rejects values above 15, so a
     * counter starting at 0 allows at most 16 calls to load.
     */
    public int bannerRetryCount = 0;
    /**
     * Read by showAdBreak: while it is null no ad break sheet is shown and back_button starts
     * MainActivity directly.
     */
    public InterstitialAd interstitialAd;
    public boolean interstitialLoading = false;
    /**
     * Same role as bannerRetryCount for loadInterstitial, which stops once the count passes 20,
     * allowing 21 requests (counts 0 to 20).
     */
    public int interstitialRetryCount = 0;

    /**
     * One dialog created in onCreate and reused by showAdBreak for the ad-break sheet; the
     * welcome, favourite and share sheets each create their own Dialog.
     */
    public Dialog dialog;
    /**
     * Loaded from buttonsound_st (default true) in onCreate; playFeedback plays the click sound
     * only when it is true.
     */
    public boolean buttonSoundEnabled = false;
    /**
     * Loaded from buttonvibration_st (default false) in onCreate; playFeedback performs haptic
     * feedback on mainLayout only when it is true.
     */
    public boolean bannerShown = false;
    /**
     * Read from dayornight_st in onCreate; true selects the light palette in applyThemeColors and
     * selectPara. The is_light_theme field is set to the same value there and is read by
     * applyButtonTheme and the sheets.
     */
    public boolean isLightTheme = true;

    /**
     * Input unit from 1 to 16, set by the *_para_button_push handlers. It picks the factor set
     * convertFromInput uses and the unit button selectPara highlights; a value outside that range
     * makes selectPara return without highlighting or converting, and convertFromInput then writes
     * rows only in its zero branch.
     */
    public int modeIndex = 1;
    /**
     * Storage-permission outcome: requestStoragePermission and onRequestPermissionsResult set it
     * true when writing is granted or no request is needed, and false otherwise.
     */
    public boolean modeChanged = false;

    /**
     * Theme index read from theme_color_store_st (default 2); indices 0 to 59 each select a pair
     * of colour resources in applyThemeColors. Any other value matches no case, leaving
     * colorStates[1] and [2] null and backgroundResIds at 0.
     */
    public int selectedIndex = 0;
    /**
     * Tints shared with selectPara and the sheets: [0] is the neutral key tint, set only in the
     * light theme; [1] and [2] are the two theme palette colours chosen by selectedIndex.
     */
    public final ColorStateList[] colorStates = new ColorStateList[3];

    /**
     * Colour resource ids for palette [1] and [2]; selectPara uses [1] as the background resource
     * of the selected unit button, so it must be filled before selectPara first runs.
     */
    public final int[] backgroundResIds = new int[3];

    /**
     * Text-colour switches for palette [1] (flag 0) and palette [2] (flag 1). Where they are read,
     * text is set black exactly when the flag equals the light-theme flag: light theme with the
     * flag true, or dark theme with the flag false. applyThemeColors only writes false into them.
     */
    public final boolean[] colorFlags = new boolean[]{true, true};

    /**
     * Loaded from activity_number_selected_st; onCreate compares it with the two stored favourite
     * numbers to decide whether top-bar button 2 shows a filled star.
     */
    public int activityNumberSelected = 0;
    /**
     * First stored favourite number, read from 1_favourite_button_st with default 233; the second
     * one is read into a local in onCreate.
     */
    public int countB = 0;

    public static final int DEFAULT_ZERO;
    // Duration in milliseconds of the button press scale animation
    public int animationDuration = 50;

    /**
     * Overwritten in applyThemeColors from scale_down_value_st (default 0.9), so 0.85 only holds
     * until that call runs.
     */
    public float disabledAlpha = 0.85f;

    static {
        DEFAULT_ZERO = 0;
    }

    /**
     * Scales the view from full size to scaleX by scaleY around its centre. A running animation is
     * cancelled first so a quick second tap starts fresh instead of overlapping, and fill-after
     * keeps the view at the final scale until a later call replaces the animation, for instance
     * one that scales back to 1.
     */
    public static void animatePress(UCPressure activity, View view, float scaleX, float scaleY) {
        Animation old = view.getAnimation();
        if (old != null && !old.hasEnded()) {
            old.cancel();
        }

        // Pivots are absolute pixel offsets from the view's own origin: a 200 by 80 px button gets
        // 100 and 40, so it shrinks toward its centre rather than its top-left corner.
        float pivotX = view.getWidth() / 2.0F;
        float pivotY = view.getHeight() / 2.0F;

        ScaleAnimation anim = new ScaleAnimation(1F, scaleX, 1F, scaleY,
                Animation.ABSOLUTE, pivotX,
                Animation.ABSOLUTE, pivotY);

        // Duration comes from animationDuration, which applyThemeColors loads from
        // scale_animation_speed_st (default 50 ms) before any touch listener is installed.
        anim.setDuration(activity.animationDuration);
        anim.setFillAfter(true);
        view.startAnimation(anim);
    }

    /**
     * Applies a newly measured banner height: pads the top of mainLayout by it, rebuilds the
     * keypad's layout parameters, and stores the height so onCreate can apply it at the next start
     * before a banner arrives.
     */
    public static void applyBannerHeight(UCPressure activity) {
        // Skips the whole layout pass when the height equals the one already applied, e.g. a
        // banner with the same pixel height as the value onCreate restored from banner_height_st.
        if (activity.bannerHeightSaved == activity.bannerHeight) return;

        activity.bannerHeightSaved = activity.bannerHeight;
        // Math.round turns a fractional height such as 131.25 px into 131 for the padding; only
        // the top edge is padded.
        activity.mainLayout.setPadding(0, Math.round(activity.bannerHeight), 0, 0);

        // -1 is MATCH_PARENT for width and height. The weight 1.15 and the margins match the
        // values onCreate uses when it restores the stored height, so both paths give the same
        // keypad layout.
        TableLayout.LayoutParams params = new TableLayout.LayoutParams(-1, -1);
        params.weight = 1.15f;

        // 5dp converted to pixels
        int m = (int) TypedValue.applyDimension(1, 5.0f, activity.getResources().getDisplayMetrics());
        params.setMargins(m, 0, m, m);

        activity.tableLayout.setLayoutParams(params);

        // Stored under banner_height_st, which onCreate reads at the next start when the purchase
        // flag is false; apply() writes asynchronously.
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putFloat("banner_height_st", activity.bannerHeightSaved);
        editor.apply();
    }

    /**
     * Requests another banner while the main layout is visible, capped by bannerRetryCount and
     * skipped while adLoading is set.
     */
    public static void loadBannerAd(UCPressure activity) {
        // No request when the layout is not on screen, for example after the user has left the
        // activity.
        if (!activity.mainLayout.isShown()) return;
        if (activity.bannerRetryCount > 15 || activity.adLoading) return;

        // Incremented before loading, so every attempt counts toward the cap even if its callback
        // never arrives.
        activity.bannerRetryCount++;
        AdRequest.Builder builder = new AdRequest.Builder();
        // AdRequest is built straight from the builder through its constructor, the same way
        // onCreate builds its requests.
        AdRequest request = new AdRequest(builder);
        // The banner keeps its space in the layout while the request loads.
        activity.adView.setVisibility(View.INVISIBLE);
        activity.adView.loadAd(request);
        // The listener is attached after loadAd; PressureAdCallback receives mode 1 here and mode
        // 0 for the first request made in onCreate.
        activity.adView.setAdListener(new PressureAdCallback(activity, 1));
    }

    /**
     * Requests an interstitial through the static InterstitialAd.load, with the same visibility
     * check as loadBannerAd and a cap of 21 attempts tracked by interstitialRetryCount.
     */
    public static void loadInterstitial(UCPressure activity) {
        if (!activity.mainLayout.isShown()) return;
        if (activity.interstitialRetryCount > 20 || activity.interstitialLoading) return;

        activity.interstitialRetryCount++;

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = new AdRequest(builder);

        // The ad unit id is the interstitialid string resource; PressureAdLoader receives mode 1
        // here and mode 0 for the first load in onCreate.
        InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitialid), request,
                new PressureAdLoader(activity, 1));
    }

    /**
     * Builds the visual theme: picks palette colours from selectedIndex, sets the status and
     * navigation bars, tints the keypad, top bar and input views, colours the result texts, then
     * calls selectPara and installs the touch listeners. onCreate calls it only after binding the
     * views, the alias button fields and is_light_theme, since selectPara and applyButtonTheme
     * read them.
     */
    public final void applyThemeColors() {

        // Pick the theme palette for the selected theme index.
        switch (selectedIndex) {
            // Index 0 pairs theme_color_0_1 with palette [1] and theme_color_0_2 with palette [2];
            // each case follows this pattern with its own index.
            case 0:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_0_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_0_2);
                break;
            case 1:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_1_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_1_2);
                break;
            case 2:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_2_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_2_2);
                break;
            case 3:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_3_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_3_2);
                break;
            case 4:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_4_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_4_2);
                break;
            case 5:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_5_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_5_2);
                break;
            case 6:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_6_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_6_2);
                break;
            case 7:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_7_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_7_2);
                break;
            case 8:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_8_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_8_2);
                break;
            case 9:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_9_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_9_2);
                break;
            case 10:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_10_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_10_2);
                break;
            case 11:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_11_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_11_2);
                break;
            case 12:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_12_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_12_2);
                break;
            case 13:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_13_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_13_2);
                break;
            case 14:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_14_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_14_2);
                break;
            case 15:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_15_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_15_2);
                break;
            case 16:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_16_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_16_2);
                break;
            case 17:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_17_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_17_2);
                break;
            case 18:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_18_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_18_2);
                break;
            case 19:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_19_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_19_2);
                break;
            case 20:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_20_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_20_2);
                break;
            case 21:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_21_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_21_2);
                break;
            case 22:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_22_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_22_2);
                break;
            case 23:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_23_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_23_2);
                break;
            case 24:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_24_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_24_2);
                break;
            case 25:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_25_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_25_2);
                break;
            case 26:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_26_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_26_2);
                break;
            case 27:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_27_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_27_2);
                break;
            case 28:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_28_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_28_2);
                break;
            case 29:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_29_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_29_2);
                break;
            case 30:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_30_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_30_2);
                break;
            case 31:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_31_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_31_2);
                break;
            case 32:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_32_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_32_2);
                break;
            case 33:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_33_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_33_2);
                break;
            case 34:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_34_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_34_2);
                break;
            case 35:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_35_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_35_2);
                break;
            case 36:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_36_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_36_2);
                break;
            case 37:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_37_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_37_2);
                break;
            case 38:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_38_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_38_2);
                break;
            case 39:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_39_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_39_2);
                break;
            case 40:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_40_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_40_2);
                break;
            case 41:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_41_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_41_2);
                break;
            case 42:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_42_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_42_2);
                break;
            case 43:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_43_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_43_2);
                break;
            case 44:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_44_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_44_2);
                break;
            case 45:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_45_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_45_2);
                break;
            case 46:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_46_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_46_2);
                break;
            case 47:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_47_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_47_2);
                break;
            case 48:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_48_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_48_2);
                break;
            case 49:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_49_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_49_2);
                break;
            case 50:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_50_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_50_2);
                break;
            case 51:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_51_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_51_2);
                break;
            case 52:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_52_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_52_2);
                break;
            case 53:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_53_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_53_2);
                break;
            case 54:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_54_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_54_2);
                break;
            case 55:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_55_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_55_2);
                break;
            case 56:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_56_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_56_2);
                break;
            case 57:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_57_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_57_2);
                break;
            case 58:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_58_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_58_2);
                break;
            case 59:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_59_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_59_2);
                break;
        }

        // Record the palette resources and clear the flags of palettes whose
        // button text keeps its own colour in the current theme.
        switch (selectedIndex) {
            // Each case stores the same pair of resource ids as the first switch, and some also
            // clear a text-colour flag for one theme; index 0 clears neither, so both palettes
            // keep the default text rule.
            case 0:
                backgroundResIds[1] = R.color.theme_color_0_1;
                backgroundResIds[2] = R.color.theme_color_0_2;
                break;
            case 1:
                backgroundResIds[1] = R.color.theme_color_1_1;
                backgroundResIds[2] = R.color.theme_color_1_2;
                break;
            case 2:
                backgroundResIds[1] = R.color.theme_color_2_1;
                backgroundResIds[2] = R.color.theme_color_2_2;
                // Index 2, the default theme, clears flag 1 only in the light theme: keypad key 3
                // and the keyboard image then keep their layout text colour instead of turning
                // black.
                if (isLightTheme) {
                    colorFlags[1] = false;
                }
                break;
            case 3:
                backgroundResIds[1] = R.color.theme_color_3_1;
                backgroundResIds[2] = R.color.theme_color_3_2;
                if (isLightTheme) {
                    colorFlags[0] = false;
                }
                break;
            case 4:
                backgroundResIds[1] = R.color.theme_color_4_1;
                backgroundResIds[2] = R.color.theme_color_4_2;
                if (!isLightTheme) {
                    colorFlags[1] = false;
                }
                break;
            case 5:
                backgroundResIds[1] = R.color.theme_color_5_1;
                backgroundResIds[2] = R.color.theme_color_5_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                }
                break;
            case 6:
                backgroundResIds[1] = R.color.theme_color_6_1;
                backgroundResIds[2] = R.color.theme_color_6_2;
                break;
            case 7:
                backgroundResIds[1] = R.color.theme_color_7_1;
                backgroundResIds[2] = R.color.theme_color_7_2;
                break;
            case 8:
                backgroundResIds[1] = R.color.theme_color_8_1;
                backgroundResIds[2] = R.color.theme_color_8_2;
                break;
            case 9:
                backgroundResIds[1] = R.color.theme_color_9_1;
                backgroundResIds[2] = R.color.theme_color_9_2;
                break;
            case 10:
                backgroundResIds[1] = R.color.theme_color_10_1;
                backgroundResIds[2] = R.color.theme_color_10_2;
                break;
            case 11:
                backgroundResIds[1] = R.color.theme_color_11_1;
                backgroundResIds[2] = R.color.theme_color_11_2;
                break;
            case 12:
                backgroundResIds[1] = R.color.theme_color_12_1;
                backgroundResIds[2] = R.color.theme_color_12_2;
                // Index 12 clears flag 0 in the light theme and flag 1 in the dark theme. Traced
                // through the keypad loops, both themes end with black text on the palette [2] key
                // and no black text on the palette [1] keys.
                if (isLightTheme) {
                    colorFlags[0] = false;
                } else {
                    colorFlags[1] = false;
                }
                break;
            case 13:
                backgroundResIds[1] = R.color.theme_color_13_1;
                backgroundResIds[2] = R.color.theme_color_13_2;
                if (isLightTheme) {
                    colorFlags[1] = false;
                } else {
                    colorFlags[0] = false;
                }
                break;
            case 14:
                backgroundResIds[1] = R.color.theme_color_14_1;
                backgroundResIds[2] = R.color.theme_color_14_2;
                // Index 14 clears both flags in the light theme, so no palette key turns black
                // there; in the dark theme both flags stay true, and the dark rule also turns no
                // palette key black.
                if (isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 15:
                backgroundResIds[1] = R.color.theme_color_15_1;
                backgroundResIds[2] = R.color.theme_color_15_2;
                if (isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 16:
                backgroundResIds[1] = R.color.theme_color_16_1;
                backgroundResIds[2] = R.color.theme_color_16_2;
                // Index 16 clears both flags only in the dark theme, which turns every palette key
                // black there; in the light theme both stay true, which also gives black text, so
                // this index gives black palette text in either theme.
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 17:
                backgroundResIds[1] = R.color.theme_color_17_1;
                backgroundResIds[2] = R.color.theme_color_17_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 18:
                backgroundResIds[1] = R.color.theme_color_18_1;
                backgroundResIds[2] = R.color.theme_color_18_2;
                if (isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 19:
                backgroundResIds[1] = R.color.theme_color_19_1;
                backgroundResIds[2] = R.color.theme_color_19_2;
                if (isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 20:
                backgroundResIds[1] = R.color.theme_color_20_1;
                backgroundResIds[2] = R.color.theme_color_20_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                }
                break;
            case 21:
                backgroundResIds[1] = R.color.theme_color_21_1;
                backgroundResIds[2] = R.color.theme_color_21_2;
                if (!isLightTheme) {
                    colorFlags[1] = false;
                }
                break;
            case 22:
                backgroundResIds[1] = R.color.theme_color_22_1;
                backgroundResIds[2] = R.color.theme_color_22_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 23:
                backgroundResIds[1] = R.color.theme_color_23_1;
                backgroundResIds[2] = R.color.theme_color_23_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 24:
                backgroundResIds[1] = R.color.theme_color_24_1;
                backgroundResIds[2] = R.color.theme_color_24_2;
                if (!isLightTheme) {
                    colorFlags[1] = false;
                }
                break;
            case 25:
                backgroundResIds[1] = R.color.theme_color_25_1;
                backgroundResIds[2] = R.color.theme_color_25_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                }
                break;
            case 26:
                backgroundResIds[1] = R.color.theme_color_26_1;
                backgroundResIds[2] = R.color.theme_color_26_2;
                if (isLightTheme) {
                    colorFlags[1] = false;
                }
                break;
            case 27:
                backgroundResIds[1] = R.color.theme_color_27_1;
                backgroundResIds[2] = R.color.theme_color_27_2;
                if (isLightTheme) {
                    colorFlags[0] = false;
                }
                break;
            case 28:
                backgroundResIds[1] = R.color.theme_color_28_1;
                backgroundResIds[2] = R.color.theme_color_28_2;
                break;
            case 29:
                backgroundResIds[1] = R.color.theme_color_29_1;
                backgroundResIds[2] = R.color.theme_color_29_2;
                break;
            case 30:
                backgroundResIds[1] = R.color.theme_color_30_1;
                backgroundResIds[2] = R.color.theme_color_30_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                } else {
                    colorFlags[1] = false;
                }
                break;
            case 31:
                backgroundResIds[1] = R.color.theme_color_31_1;
                backgroundResIds[2] = R.color.theme_color_31_2;
                if (!isLightTheme) {
                    colorFlags[1] = false;
                } else {
                    colorFlags[0] = false;
                }
                break;
            case 32:
                backgroundResIds[1] = R.color.theme_color_32_1;
                backgroundResIds[2] = R.color.theme_color_32_2;
                if (isLightTheme) {
                    colorFlags[0] = false;
                }
                break;
            case 33:
                backgroundResIds[1] = R.color.theme_color_33_1;
                backgroundResIds[2] = R.color.theme_color_33_2;
                if (isLightTheme) {
                    colorFlags[1] = false;
                }
                break;
            case 34:
                backgroundResIds[1] = R.color.theme_color_34_1;
                backgroundResIds[2] = R.color.theme_color_34_2;
                if (!isLightTheme) {
                    colorFlags[1] = false;
                } else {
                    colorFlags[0] = false;
                }
                break;
            case 35:
                backgroundResIds[1] = R.color.theme_color_35_1;
                backgroundResIds[2] = R.color.theme_color_35_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                } else {
                    colorFlags[1] = false;
                }
                break;
            case 36:
                backgroundResIds[1] = R.color.theme_color_36_1;
                backgroundResIds[2] = R.color.theme_color_36_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 37:
                backgroundResIds[1] = R.color.theme_color_37_1;
                backgroundResIds[2] = R.color.theme_color_37_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 38:
                backgroundResIds[1] = R.color.theme_color_38_1;
                backgroundResIds[2] = R.color.theme_color_38_2;
                if (!isLightTheme) {
                    colorFlags[1] = false;
                }
                break;
            case 39:
                backgroundResIds[1] = R.color.theme_color_39_1;
                backgroundResIds[2] = R.color.theme_color_39_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                }
                break;
            case 40:
                backgroundResIds[1] = R.color.theme_color_40_1;
                backgroundResIds[2] = R.color.theme_color_40_2;
                if (isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 41:
                backgroundResIds[1] = R.color.theme_color_41_1;
                backgroundResIds[2] = R.color.theme_color_41_2;
                if (isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 42:
                backgroundResIds[1] = R.color.theme_color_42_1;
                backgroundResIds[2] = R.color.theme_color_42_2;
                break;
            case 43:
                backgroundResIds[1] = R.color.theme_color_43_1;
                backgroundResIds[2] = R.color.theme_color_43_2;
                break;
            case 44:
                backgroundResIds[1] = R.color.theme_color_44_1;
                backgroundResIds[2] = R.color.theme_color_44_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 45:
                backgroundResIds[1] = R.color.theme_color_45_1;
                backgroundResIds[2] = R.color.theme_color_45_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 46:
                backgroundResIds[1] = R.color.theme_color_46_1;
                backgroundResIds[2] = R.color.theme_color_46_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 47:
                backgroundResIds[1] = R.color.theme_color_47_1;
                backgroundResIds[2] = R.color.theme_color_47_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 48:
                backgroundResIds[1] = R.color.theme_color_48_1;
                backgroundResIds[2] = R.color.theme_color_48_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                }
                break;
            case 49:
                backgroundResIds[1] = R.color.theme_color_49_1;
                backgroundResIds[2] = R.color.theme_color_49_2;
                if (!isLightTheme) {
                    colorFlags[1] = false;
                }
                break;
            case 50:
                backgroundResIds[1] = R.color.theme_color_50_1;
                backgroundResIds[2] = R.color.theme_color_50_2;
                break;
            case 51:
                backgroundResIds[1] = R.color.theme_color_51_1;
                backgroundResIds[2] = R.color.theme_color_51_2;
                break;
            case 52:
                backgroundResIds[1] = R.color.theme_color_52_1;
                backgroundResIds[2] = R.color.theme_color_52_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 53:
                backgroundResIds[1] = R.color.theme_color_53_1;
                backgroundResIds[2] = R.color.theme_color_53_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 54:
                backgroundResIds[1] = R.color.theme_color_54_1;
                backgroundResIds[2] = R.color.theme_color_54_2;
                if (!isLightTheme) {
                    colorFlags[1] = false;
                }
                break;
            case 55:
                backgroundResIds[1] = R.color.theme_color_55_1;
                backgroundResIds[2] = R.color.theme_color_55_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                }
                break;
            case 56:
                backgroundResIds[1] = R.color.theme_color_56_1;
                backgroundResIds[2] = R.color.theme_color_56_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 57:
                backgroundResIds[1] = R.color.theme_color_57_1;
                backgroundResIds[2] = R.color.theme_color_57_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 58:
                backgroundResIds[1] = R.color.theme_color_58_1;
                backgroundResIds[2] = R.color.theme_color_58_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                } else {
                    colorFlags[1] = false;
                }
                break;
            case 59:
                backgroundResIds[1] = R.color.theme_color_59_1;
                backgroundResIds[2] = R.color.theme_color_59_2;
                if (!isLightTheme) {
                    colorFlags[1] = false;
                } else {
                    colorFlags[0] = false;
                }
                break;
        }

        // Resolve the palette colours once more, repeating the same flag rules.
        switch (selectedIndex) {
            // Indices without a flag rule read the two colours with getColor and drop them; the
            // others call UnitColorUtils.resolvePressureColors with the pair and then apply the
            // same flag rules as the second switch.
            case 0:
                getResources().getColor(R.color.theme_color_0_1);
                getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_1_1, R.color.theme_color_1_2);
                break;
            case 2:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_2_1, R.color.theme_color_2_2);
                if (isLightTheme) {
                    colorFlags[1] = false;
                }
                break;
            case 3:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_3_1, R.color.theme_color_3_2);
                if (isLightTheme) {
                    colorFlags[0] = false;
                }
                break;
            case 4:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_4_1, R.color.theme_color_4_2);
                if (!isLightTheme) {
                    colorFlags[1] = false;
                }
                break;
            case 5:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_5_1, R.color.theme_color_5_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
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
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_12_1, R.color.theme_color_12_2);
                if (isLightTheme) {
                    colorFlags[0] = false;
                } else {
                    colorFlags[1] = false;
                }
                break;
            case 13:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_13_1, R.color.theme_color_13_2);
                if (isLightTheme) {
                    colorFlags[1] = false;
                } else {
                    colorFlags[0] = false;
                }
                break;
            case 14:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_14_1, R.color.theme_color_14_2);
                if (isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 15:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_15_1, R.color.theme_color_15_2);
                if (isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 16:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_16_1, R.color.theme_color_16_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 17:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_17_1, R.color.theme_color_17_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 18:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_18_1, R.color.theme_color_18_2);
                if (isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 19:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_19_1, R.color.theme_color_19_2);
                if (isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 20:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_20_1, R.color.theme_color_20_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                }
                break;
            case 21:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_21_1, R.color.theme_color_21_2);
                if (!isLightTheme) {
                    colorFlags[1] = false;
                }
                break;
            case 22:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_22_1, R.color.theme_color_22_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 23:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_23_1, R.color.theme_color_23_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 24:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_24_1, R.color.theme_color_24_2);
                if (!isLightTheme) {
                    colorFlags[1] = false;
                }
                break;
            case 25:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_25_1, R.color.theme_color_25_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                }
                break;
            case 26:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_26_1, R.color.theme_color_26_2);
                if (isLightTheme) {
                    colorFlags[1] = false;
                }
                break;
            case 27:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_27_1, R.color.theme_color_27_2);
                if (isLightTheme) {
                    colorFlags[0] = false;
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
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_30_1, R.color.theme_color_30_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                } else {
                    colorFlags[1] = false;
                }
                break;
            case 31:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_31_1, R.color.theme_color_31_2);
                if (!isLightTheme) {
                    colorFlags[1] = false;
                } else {
                    colorFlags[0] = false;
                }
                break;
            case 32:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_32_1, R.color.theme_color_32_2);
                if (isLightTheme) {
                    colorFlags[0] = false;
                }
                break;
            case 33:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_33_1, R.color.theme_color_33_2);
                if (isLightTheme) {
                    colorFlags[1] = false;
                }
                break;
            case 34:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_34_1, R.color.theme_color_34_2);
                if (!isLightTheme) {
                    colorFlags[1] = false;
                } else {
                    colorFlags[0] = false;
                }
                break;
            case 35:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_35_1, R.color.theme_color_35_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                } else {
                    colorFlags[1] = false;
                }
                break;
            case 36:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_36_1, R.color.theme_color_36_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 37:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_37_1, R.color.theme_color_37_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 38:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_38_1, R.color.theme_color_38_2);
                if (!isLightTheme) {
                    colorFlags[1] = false;
                }
                break;
            case 39:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_39_1, R.color.theme_color_39_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                }
                break;
            case 40:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_40_1, R.color.theme_color_40_2);
                if (isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 41:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_41_1, R.color.theme_color_41_2);
                if (isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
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
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_44_1, R.color.theme_color_44_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 45:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_45_1, R.color.theme_color_45_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 46:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_46_1, R.color.theme_color_46_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 47:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_47_1, R.color.theme_color_47_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 48:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_48_1, R.color.theme_color_48_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                }
                break;
            case 49:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_49_1, R.color.theme_color_49_2);
                if (!isLightTheme) {
                    colorFlags[1] = false;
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
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_52_1, R.color.theme_color_52_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 53:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_53_1, R.color.theme_color_53_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 54:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_54_1, R.color.theme_color_54_2);
                if (!isLightTheme) {
                    colorFlags[1] = false;
                }
                break;
            case 55:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_55_1, R.color.theme_color_55_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                }
                break;
            case 56:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_56_1, R.color.theme_color_56_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 57:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_57_1, R.color.theme_color_57_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 58:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_58_1, R.color.theme_color_58_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                } else {
                    colorFlags[1] = false;
                }
                break;
            case 59:
                UnitColorUtils.resolvePressureColors(this, R.color.theme_color_59_1, R.color.theme_color_59_2);
                if (!isLightTheme) {
                    colorFlags[1] = false;
                } else {
                    colorFlags[0] = false;
                }
                break;
        }
        // Black both as an int for setTextColor and as a ColorStateList for setImageTintList on
        // the keyboard image.
        int blackTextColor = getResources().getColor(R.color.black);
        ColorStateList blackTextColorList = UnitColorUtils.getPressureColorList(this, R.color.black);
        ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));

        // Bar styling runs only from API 26, the level that added the light navigation bar flag
        // used below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Match status and navigation bars to the current theme background.
            final Window window = getWindow();
            final View decor = window.getDecorView();
            final int black_0 = getResources().getColor(R.color.theme_black_0);
            final int systemBar;

            if (isLightTheme) {
                // Use dark status-bar icons in light mode.
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                // Each flag is OR-ed into the current visibility bits, so bits set elsewhere are
                // kept.
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                systemBar = getResources().getColor(R.color.theme_white_0);
            } else {
                // Use light status-bar icons in dark mode.
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                // Clearing with AND NOT removes only the light-bar bits and leaves the others as
                // they were.
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                systemBar = getResources().getColor(R.color.theme_black_1);
            }
            // Status and navigation bars get the same colour: theme_white_0 in the light theme,
            // theme_black_1 in the dark theme.
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, systemBar, systemBar);
        }

        // All 19 keypad buttons in id order. The loops below pick the style by index: 3 takes
        // palette [2], 7, 8, 12, 13, 17 and 18 take palette [1], and the rest take the neutral
        // tint in the light theme.
        final Button[] keyboardButtons = {findViewById(R.id.keyboard_button_0), findViewById(R.id.keyboard_button_1), findViewById(R.id.keyboard_button_2), findViewById(R.id.keyboard_button_3), findViewById(R.id.keyboard_button_4), findViewById(R.id.keyboard_button_5), findViewById(R.id.keyboard_button_6), findViewById(R.id.keyboard_button_7), findViewById(R.id.keyboard_button_8), findViewById(R.id.keyboard_button_9), findViewById(R.id.keyboard_button_10), findViewById(R.id.keyboard_button_11), findViewById(R.id.keyboard_button_12), findViewById(R.id.keyboard_button_13), findViewById(R.id.keyboard_button_14), findViewById(R.id.keyboard_button_15), findViewById(R.id.keyboard_button_16), findViewById(R.id.keyboard_button_17), findViewById(R.id.keyboard_button_18)};
        final ImageView[] topBarImageViews = {findViewById(R.id.top_bar_button_0), findViewById(R.id.top_bar_button_1), findViewById(R.id.top_bar_button_2)};
        final ImageView[] keyboardImageViews = {findViewById(R.id.keyboard_image_0)};
        final TableRow enterTextTableRow = (TableRow) findViewById(R.id.enter_text_table_row);
        final EditText inputEditText = (EditText) findViewById(R.id.enterText);
        final TextView quantityTextView = (TextView) findViewById(R.id.quntity_text);
        final TextView titleTextView = (TextView) findViewById(R.id.title_non_text_0);

        // Base title styling stays the same in every theme.
        titleTextView.setBackgroundTintList(colorStates[1]);
        // Only the light theme sets colorStates[0]; in the dark theme it stays null and the
        // neutral keys keep the background from the layout.
        if (isLightTheme) {

            colorStates[0] = UnitColorUtils.getPressureColorList(this, R.color.theme_white_1);

            // Apply the light-theme button palette.
            int i = 0;
            while (i < 19) {
                // A palette [1] key also recolours the title text when flag 0 allows it, so the
                // title follows those keys.
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    keyboardButtons[i].setBackgroundTintList(colorStates[1]);
                    if (colorFlags[0]) {
                        keyboardButtons[i].setTextColor(blackTextColor);
                        titleTextView.setTextColor(blackTextColor);
                    }
                } else if (i == 3) {
                    keyboardButtons[i].setBackgroundTintList(colorStates[2]);
                    if (colorFlags[1]) {
                        keyboardButtons[i].setTextColor(blackTextColor);
                    }
                } else {
                    // Neutral keys always get black text on theme_white_1 in the light theme,
                    // whatever the flags say.
                    keyboardButtons[i].setTextColor(blackTextColor);
                    keyboardButtons[i].setBackgroundTintList(colorStates[0]);
                }
                i++;
            }
            // The keyboard image sits on palette [2] like key 3 and follows the same flag 1 rule
            // for its icon tint.
            keyboardImageViews[0].setBackgroundTintList(colorStates[2]);
            if (colorFlags[1]) {
                keyboardImageViews[0].setImageTintList(blackTextColorList);
            }
            // The three containers share theme_white_0 as their light background.
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            tableLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            scrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            // The input field gets the lighter theme_white_1 background, the hint colour resource
            // and black text.
            inputEditText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            inputEditText.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            inputEditText.setTextColor(blackTextColor);

            // Theme the secondary quantity label.
            CalcHelpers.applyViewTint(getResources(), R.color.theme_white_1, quantityTextView, blackTextColor);

            int i2 = 0;

            // All three top-bar icons become black on theme_white_0; tinting leaves the image
            // resource alone, so a filled star set earlier in onCreate stays.
            while (i2 < 3) {
                // Style top-bar icon
                topBarImageViews[i2].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topBarImageViews[i2].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                i2++;
            }


        } else {
            // Apply the dark-theme button palette.
            int i = 0;
            // In the dark theme only the palette keys change; neutral keys, containers, the input
            // field and the top bar keep their layout colours.
            while (i < 19) {
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    keyboardButtons[i].setBackgroundTintList(colorStates[1]);
                    if (!colorFlags[0]) {
                        keyboardButtons[i].setTextColor(blackTextColor);
                        titleTextView.setTextColor(blackTextColor);
                    }
                } else if (i == 3) {
                    keyboardButtons[i].setBackgroundTintList(colorStates[2]);
                    if (!colorFlags[1]) {
                        keyboardButtons[i].setTextColor(blackTextColor);
                    }
                }
                i++;
            }
            keyboardImageViews[0].setBackgroundTintList(colorStates[2]);
            if (!colorFlags[1]) {
                keyboardImageViews[0].setImageTintList(blackTextColorList);
            }
        }


        // The light theme turns all sixteen result rows and the fifteen actionButton labels black.
        // atmosphereButton is coloured later by applyButtonTheme, which selectPara calls; in the
        // dark theme these views keep their layout colours.
        if (isLightTheme) {
            cmHgValue.setTextColor(getResources().getColor(R.color.black));
            kilopascalValue.setTextColor(getResources().getColor(R.color.black));
            kgfPerSqCmValue.setTextColor(getResources().getColor(R.color.black));
            barValue.setTextColor(getResources().getColor(R.color.black));
            atmosphereValue.setTextColor(getResources().getColor(R.color.black));
            label1.setTextColor(getResources().getColor(R.color.black));
            fourParaText.setTextColor(getResources().getColor(R.color.black));
            fiveParaText.setTextColor(getResources().getColor(R.color.black));
            eightParaText.setTextColor(getResources().getColor(R.color.black));
            label8.setTextColor(getResources().getColor(R.color.black));
            label9.setTextColor(getResources().getColor(R.color.black));
            elevationParaText.setTextColor(getResources().getColor(R.color.black));
            label11.setTextColor(getResources().getColor(R.color.black));
            fourteenParaText.setTextColor(getResources().getColor(R.color.black));
            fifteenParaText.setTextColor(getResources().getColor(R.color.black));
            label15.setTextColor(getResources().getColor(R.color.black));
            UnitColorUtils.setPressureButtonColor(this, R.color.black, actionButton0);
            UnitColorUtils.setPressureButtonColor(this, R.color.black, actionButton1);
            UnitColorUtils.setPressureButtonColor(this, R.color.black, actionButton2);
            UnitColorUtils.setPressureButtonColor(this, R.color.black, actionButton3);
            UnitColorUtils.setPressureButtonColor(this, R.color.black, actionButton4);
            UnitColorUtils.setPressureButtonColor(this, R.color.black, actionButton5);
            UnitColorUtils.setPressureButtonColor(this, R.color.black, actionButton6);
            UnitColorUtils.setPressureButtonColor(this, R.color.black, actionButton7);
            UnitColorUtils.setPressureButtonColor(this, R.color.black, actionButton8);
            UnitColorUtils.setPressureButtonColor(this, R.color.black, actionButton9);
            UnitColorUtils.setPressureButtonColor(this, R.color.black, actionButton10);
            UnitColorUtils.setPressureButtonColor(this, R.color.black, actionButton11);
            UnitColorUtils.setPressureButtonColor(this, R.color.black, actionButton12);
            UnitColorUtils.setPressureButtonColor(this, R.color.black, actionButton13);
            UnitColorUtils.setPressureButtonColor(this, R.color.black, actionButton14);
        }

        // selectPara highlights the unit in modeIndex (1 at start) and runs a first conversion; it
        // depends on backgroundResIds and colorFlags being set above.
        selectPara();

        // Load the button scale settings used by the touch feedback.
        disabledAlpha = prefs.getFloat("scale_down_value_st", 0.9f);
        animationDuration = prefs.getInt("scale_animation_speed_st", 50);

        // Apply button touch feedback
        int buttonIndex = 0;
        while (buttonIndex < 19) {
            // ButtonTouchListener receives a mode per group: 0 for keypad buttons, 1 for the
            // keyboard image, 2 for the top-bar icons and 3 for the unit buttons; onCreate uses 4
            // for the input field.
            keyboardButtons[buttonIndex].setOnTouchListener(new ButtonTouchListener(this, 0));
            ++buttonIndex;
        }
        keyboardImageViews[0].setOnTouchListener(new ButtonTouchListener(this, 1));
        int iconIndex = 0;
        while (iconIndex < 3) {
            topBarImageViews[iconIndex].setOnTouchListener(new ButtonTouchListener(this, 2));
            ++iconIndex;
        }

        // The same sixteen unit buttons as atmosphereButton and actionButton0 to actionButton14,
        // looked up again by id for the touch-listener loop.
        final Button[] unitButtons = new Button[16];

        unitButtons[0] = ((Button) findViewById(R.id.b_one_para));
        unitButtons[1] = ((Button) findViewById(R.id.b_two_para));
        unitButtons[2] = ((Button) findViewById(R.id.b_three_para));
        unitButtons[3] = ((Button) findViewById(R.id.b_four_para));
        unitButtons[4] = ((Button) findViewById(R.id.b_five_para));
        unitButtons[5] = ((Button) findViewById(R.id.b_six_para));
        unitButtons[6] = ((Button) findViewById(R.id.b_seven_para));
        unitButtons[7] = ((Button) findViewById(R.id.b_eight_para));
        unitButtons[8] = ((Button) findViewById(R.id.b_nine_para));
        unitButtons[9] = ((Button) findViewById(R.id.b_ten_para));
        unitButtons[10] = ((Button) findViewById(R.id.b_elevation_para));
        unitButtons[11] = ((Button) findViewById(R.id.b_tvelev_para));
        unitButtons[12] = ((Button) findViewById(R.id.b_thirteen_para));
        unitButtons[13] = ((Button) findViewById(R.id.b_forteen_para));
        unitButtons[14] = ((Button) findViewById(R.id.b_fifteen_para));
        unitButtons[15] = ((Button) findViewById(R.id.b_sixteen_para));
        int unitIndex = 0;
        final Button[] unitButton = unitButtons;
        while (unitIndex < 16) {
            unitButton[unitIndex].setOnTouchListener(new ButtonTouchListener(this, 3));
            ++unitIndex;
        }
    }

    /**
     * Inserts value at the cursor rather than at the end. With text "12", cursor 1 and value "5",
     * leftSide is "1", rightSide "2" and the field becomes "152"; ActivityHelpers.setCursorEnd
     * then receives the value and the old cursor position to place the cursor.
     */
    public final void appendToInput (String value) {

        // Resets the size to 20 sp, undoing any smaller size equal_button chose for a long result.
        inputField.setTextSize(20);

        // Feedback is played here, so the digit and operator handlers don't call playFeedback
        // themselves.
        playFeedback();

        String currentText = inputField.getText().toString();
        int cursorPosition = inputField.getSelectionStart();

        String leftSide = currentText.substring(0, cursorPosition);
        String rightSide = currentText.substring(cursorPosition);

        // setText replaces the whole text, which is why the cursor has to be placed again
        // afterwards.
        inputField.setText(String.format("%s%s%s", leftSide, value, rightSide));

        ActivityHelpers.setCursorEnd(value, cursorPosition, inputField);
    }

    /**
     * Shows a bottom ad-break sheet and then the loaded interstitial. It returns true only when
     * interstitialAd is non-null, which tells back_button not to start MainActivity itself.
     */
    public final boolean showAdBreak() {

        if (interstitialAd != null) {

            // The shared dialog is configured on each call; requestWindowFeature comes before
            // setContentView, as the platform requires.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_ad_break);
            // Not cancelable, so back presses and outside taps do not close the sheet.
            dialog.setCancelable(false);

            // Only the light theme recolours the wait text and panel; the dark sheet keeps its
            // layout colours.
            if (isLightTheme) {
                TextView textView = dialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout linearLayout = dialog.findViewById(R.id.ad_break_linear_layout);

                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            LottieAnimationView lottieAnimationView = dialog.findViewById(R.id.ad_break_lottie_anim);

            // Rotates through four animations across calls: the stored index is advanced and
            // wrapped, so a stored 3 becomes 4, then 0, which selects animation_lottie_1.
            int lastAnimState = prefs.getInt("ad_break_random_anim_st", 0);
            int nextAnimState = lastAnimState + 1;

            if (nextAnimState > 3) {
                nextAnimState = 0;
            }

            // The new index is saved before it is used, so the next ad break continues the
            // rotation from here.
            ScreenHelpers.putIntAndApply(prefs, "ad_break_random_anim_st", nextAnimState);

            switch (nextAnimState) {

                case 0 -> {
                    lottieAnimationView.setAnimation(R.raw.animation_lottie_1);
                }
                case 1 -> {
                    lottieAnimationView.setAnimation(R.raw.animation_lottie_2);
                }
                case 2 -> {
                    lottieAnimationView.setAnimation(R.raw.animation_lottie_3);
                }
                case 3 -> {
                    lottieAnimationView.setAnimation(R.raw.animation_lottie_4);
                }
            }

            // After show() the window is stretched to full width, wrapped in height, given a
            // background and the DialogAnimation style, and anchored to the bottom.
            dialog.show();
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, dialog.getWindow());
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // The interstitial is shown over the activity while the sheet stays up beneath it.
            interstitialAd.show(UCPressure.this);

            return true;
        } else {
            // No ad is loaded yet, so the method falls through to return false and the caller
            // navigates itself.
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }

        return false;
    }

    /**
     * Validates the field text, then fills the unit rows. Text that is empty once points, E and
     * minus are removed, or that has repeated points, writes "0" in every row; a leading or
     * trailing E, or letters from Infinity or NaN, otherwise leave the rows unchanged; all else
     * runs the modeIndex case and adjustResultTextSizes.
     */
    public final void convertFromInput() {

        // <editor-fold defaultstate="collapsed" desc="NumbersValidation">
        String number = inputField.getText().toString();

        boolean errorException = false, isExponent = false, eAtLast = false, isNegativeSign, decimalCounter1 = false;

        // Only strings that contain "." and have at least two characters reach ScreenHelpers.countRemoved, so a lone
        // "." skips it. A result of 2 or more sets decimalCounter1. That flag forces the zero
        // output below even when other flags are also set.
        if (number.contains(".") && number.length() >= 2) {
            int decimalCounter0 = ScreenHelpers.countRemoved(inputField.getText().toString(), ".", "", number.length());
            if (decimalCounter0 >= 2) {
                decimalCounter1 = true;
            }
        }

        // A leading E, as in "E5", leaves no number before the exponent.
        if (number.startsWith("E")) {
            isExponent = true;
        }

        // A trailing E, as in "2E", leaves the exponent without digits.
        if (number.endsWith("E")) {
            eAtLast = true;
        }

        // Any letter of "Infinity" or "NaN" marks a value that is not a number
        if (number.matches(".*[InfinityNaN].*")) {
            isNegativeSign = true;
        } else {
            isNegativeSign = false;
        }

        // The point, E and minus are stripped only for the emptiness check below; evaluateResult
        // reads the field again, so this copy never reaches the conversions. A lone "-" strips to
        // "", which selects the zero branch.
        number = number.replace(getResources().getString(R.string.decimalText), "");
        number = number.replaceAll("E", "");
        number = number.replaceAll("-", "");

        // Example: "12" has no point, E or forbidden letters and stays "12" after stripping, so
        // the conversion runs; "1E5" also passes, since only a leading or trailing E is rejected.
        if (number.length() >= 1 && !isExponent && !isNegativeSign && !eAtLast && !decimalCounter1) {
            errorException = false;
        } else if (number.length() == 0 || decimalCounter1) {
            errorException = true;
        } else {
            // The remaining cases keep the previous results on screen, for example "2E" (trailing
            // E, strips to "2") or "NaN" (forbidden letters, length 3).
            return;
        }
        // </editor-fold>

        if (errorException) {
            // All sixteen rows get "0"; clipboard_button treats a lone "0" in the first row as no
            // result.
            atmosphereValue.setText("0");
            label1.setText("0");
            kilopascalValue.setText("0");
            fourParaText.setText("0");
            fiveParaText.setText("0");
            barValue.setText("0");
            kgfPerSqCmValue.setText("0");
            eightParaText.setText("0");
            label8.setText("0");
            label9.setText("0");
            elevationParaText.setText("0");
            label11.setText("0");
            cmHgValue.setText("0");
            fourteenParaText.setText("0");
            fifteenParaText.setText("0");
            label15.setText("0");

        } else if (!isExponent) {

            // Factors from the selected input unit to each displayed unit
            switch (modeIndex) {

                // <editor-fold defaultstate="collapsed" desc="ATMOS input">
                case 1 -> {
                    // Each case hands setPressureText a factor per row together with the activity
                    // and the row's view; the row of the input unit itself gets 1.0, here
                    // atmosphereValue for modeIndex 1.
                    UnitColorUtils.setPressureText(1.0, this, atmosphereValue);
                    UnitColorUtils.setPressureText(101325.0, this, label1);
                    UnitColorUtils.setPressureText(101.325, this, kilopascalValue);
                    UnitColorUtils.setPressureText(1013.25, this, fourParaText);
                    UnitColorUtils.setPressureText(0.101325, this, fiveParaText);
                    UnitColorUtils.setPressureText(1.01325, this, barValue);
                    UnitColorUtils.setPressureText(1.03323, this, kgfPerSqCmValue);
                    UnitColorUtils.setPressureText(10332.3, this, eightParaText);
                    UnitColorUtils.setPressureText(14.6959, this, label8);
                    UnitColorUtils.setPressureText(2116.22, this, label9);
                    UnitColorUtils.setPressureText(0.0146959, this, elevationParaText);
                    UnitColorUtils.setPressureText(760.0, this, label11);
                    UnitColorUtils.setPressureText(76.0, this, cmHgValue);
                    UnitColorUtils.setPressureText(29.9213, this, fourteenParaText);
                    UnitColorUtils.setPressureText(10332.3, this, fifteenParaText);
                    // The last row goes through evaluateResult, which passes the factor and the
                    // field's value to UiHelper2.multiplyDoubles and rounds the result;
                    // String.valueOf then shows the Double, so text such as "2+3" shows "NaN"
                    // here.
                    label15.setText(String.valueOf(evaluateResult(406.782)));

                }
                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="PASCAL input">
                case 2 -> {
                    // These factors are the modeIndex 3 ones divided by 1000: label1 gets 1.0 here
                    // and 1000.0 there, kilopascalValue 0.001 here and 1.0 there.
                    UnitColorUtils.setPressureText(0.00000986923, this, atmosphereValue);
                    UnitColorUtils.setPressureText(1.0, this, label1);
                    UnitColorUtils.setPressureText(0.001, this, kilopascalValue);
                    UnitColorUtils.setPressureText(0.01, this, fourParaText);
                    UnitColorUtils.setPressureText(0.000001, this, fiveParaText);
                    UnitColorUtils.setPressureText(0.00001, this, barValue);
                    UnitColorUtils.setPressureText(0.0000101972, this, kgfPerSqCmValue);
                    UnitColorUtils.setPressureText(0.101972, this, eightParaText);
                    UnitColorUtils.setPressureText(0.000145038, this, label8);
                    UnitColorUtils.setPressureText(0.0208854, this, label9);
                    UnitColorUtils.setPressureText(0.000000145038, this, elevationParaText);
                    UnitColorUtils.setPressureText(0.00750062, this, label11);
                    UnitColorUtils.setPressureText(0.000750062, this, cmHgValue);
                    UnitColorUtils.setPressureText(0.0002953, this, fourteenParaText);
                    UnitColorUtils.setPressureText(0.101972, this, fifteenParaText);
                    label15.setText(String.valueOf(evaluateResult(0.00401463)));

                }
                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="KILOPASCAL input">
                case 3 -> {
                    // Each factor is ten times the modeIndex 4 factor for the same row, e.g.
                    // fourParaText 10.0 against 1.0 and label1 1000.0 against 100.0.
                    UnitColorUtils.setPressureText(0.00986923, this, atmosphereValue);
                    UnitColorUtils.setPressureText(1000.0, this, label1);
                    UnitColorUtils.setPressureText(1.0, this, kilopascalValue);
                    UnitColorUtils.setPressureText(10.0, this, fourParaText);
                    UnitColorUtils.setPressureText(0.001, this, fiveParaText);
                    UnitColorUtils.setPressureText(0.01, this, barValue);
                    UnitColorUtils.setPressureText(0.0101972, this, kgfPerSqCmValue);
                    UnitColorUtils.setPressureText(101.972, this, eightParaText);
                    UnitColorUtils.setPressureText(0.145038, this, label8);
                    UnitColorUtils.setPressureText(20.8854, this, label9);
                    UnitColorUtils.setPressureText(0.000145038, this, elevationParaText);
                    UnitColorUtils.setPressureText(7.50062, this, label11);
                    UnitColorUtils.setPressureText(0.750062, this, cmHgValue);
                    UnitColorUtils.setPressureText(0.2953, this, fourteenParaText);
                    UnitColorUtils.setPressureText(101.972, this, fifteenParaText);
                    label15.setText(String.valueOf(evaluateResult(4.01463)));

                }
                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="HECTOPASCAL input">
                case 4 -> {
                    // fourParaText is this case's own row; kilopascalValue gets 0.1, the inverse
                    // of the 10.0 fourParaText gets under modeIndex 3.
                    UnitColorUtils.setPressureText(0.000986923, this, atmosphereValue);
                    UnitColorUtils.setPressureText(100.0, this, label1);
                    UnitColorUtils.setPressureText(0.1, this, kilopascalValue);
                    UnitColorUtils.setPressureText(1.0, this, fourParaText);
                    UnitColorUtils.setPressureText(0.0001, this, fiveParaText);
                    UnitColorUtils.setPressureText(0.001, this, barValue);
                    UnitColorUtils.setPressureText(0.00101972, this, kgfPerSqCmValue);
                    UnitColorUtils.setPressureText(10.1972, this, eightParaText);
                    UnitColorUtils.setPressureText(0.0145038, this, label8);
                    UnitColorUtils.setPressureText(2.08854, this, label9);
                    UnitColorUtils.setPressureText(0.0000145038, this, elevationParaText);
                    UnitColorUtils.setPressureText(0.750062, this, label11);
                    UnitColorUtils.setPressureText(0.0750062, this, cmHgValue);
                    UnitColorUtils.setPressureText(0.02953, this, fourteenParaText);
                    UnitColorUtils.setPressureText(10.1972, this, fifteenParaText);
                    label15.setText(String.valueOf(evaluateResult(0.401463)));

                }
                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="MEGAPASCAL input">
                case 5 -> {
                    // Exactly 1000 times the modeIndex 3 factors, e.g. label1 1000000.0 against
                    // 1000.0 and atmosphereValue 9.86923 against 0.00986923.
                    UnitColorUtils.setPressureText(9.86923, this, atmosphereValue);
                    UnitColorUtils.setPressureText(1000000.0, this, label1);
                    UnitColorUtils.setPressureText(1000.0, this, kilopascalValue);
                    UnitColorUtils.setPressureText(10000.0, this, fourParaText);
                    UnitColorUtils.setPressureText(1.0, this, fiveParaText);
                    UnitColorUtils.setPressureText(10.0, this, barValue);
                    UnitColorUtils.setPressureText(10.1972, this, kgfPerSqCmValue);
                    UnitColorUtils.setPressureText(101972.0, this, eightParaText);
                    UnitColorUtils.setPressureText(145.038, this, label8);
                    UnitColorUtils.setPressureText(20885.4, this, label9);
                    UnitColorUtils.setPressureText(0.145038, this, elevationParaText);
                    UnitColorUtils.setPressureText(7500.62, this, label11);
                    UnitColorUtils.setPressureText(750.062, this, cmHgValue);
                    UnitColorUtils.setPressureText(295.3, this, fourteenParaText);
                    UnitColorUtils.setPressureText(101972.0, this, fifteenParaText);
                    label15.setText(String.valueOf(evaluateResult(4014.63)));

                }
                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="BAR input">
                case 6 -> {
                    // barValue is this case's own row; label1 100000.0 is 100 times the 1000.0 it
                    // gets under modeIndex 3, and fiveParaText 0.1 is the inverse of barValue's
                    // 10.0 under modeIndex 5.
                    UnitColorUtils.setPressureText(0.986923, this, atmosphereValue);
                    UnitColorUtils.setPressureText(100000.0, this, label1);
                    UnitColorUtils.setPressureText(100.0, this, kilopascalValue);
                    UnitColorUtils.setPressureText(1000.0, this, fourParaText);
                    UnitColorUtils.setPressureText(0.1, this, fiveParaText);
                    UnitColorUtils.setPressureText(1.0, this, barValue);
                    UnitColorUtils.setPressureText(1.01972, this, kgfPerSqCmValue);
                    UnitColorUtils.setPressureText(10197.2, this, eightParaText);
                    UnitColorUtils.setPressureText(14.5038, this, label8);
                    UnitColorUtils.setPressureText(2088.54, this, label9);
                    UnitColorUtils.setPressureText(0.0145038, this, elevationParaText);
                    UnitColorUtils.setPressureText(750.062, this, label11);
                    UnitColorUtils.setPressureText(75.0062, this, cmHgValue);
                    UnitColorUtils.setPressureText(29.53, this, fourteenParaText);
                    UnitColorUtils.setPressureText(10197.2, this, fifteenParaText);
                    label15.setText(String.valueOf(evaluateResult(401.463)));

                }
                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="KGF/SQ CM input">
                case 7 -> {
                    // kgfPerSqCmValue is the own row; eightParaText gets 10000.0 here while
                    // kgfPerSqCmValue gets 0.0001 under modeIndex 8, the two directions of the
                    // same pair.
                    UnitColorUtils.setPressureText(0.967841, this, atmosphereValue);
                    UnitColorUtils.setPressureText(98066.5, this, label1);
                    UnitColorUtils.setPressureText(98.0665, this, kilopascalValue);
                    UnitColorUtils.setPressureText(980.665, this, fourParaText);
                    UnitColorUtils.setPressureText(0.0980665, this, fiveParaText);
                    UnitColorUtils.setPressureText(0.980665, this, barValue);
                    UnitColorUtils.setPressureText(1.0, this, kgfPerSqCmValue);
                    UnitColorUtils.setPressureText(10000.0, this, eightParaText);
                    UnitColorUtils.setPressureText(14.2233, this, label8);
                    UnitColorUtils.setPressureText(2048.16, this, label9);
                    UnitColorUtils.setPressureText(0.0142233, this, elevationParaText);
                    UnitColorUtils.setPressureText(735.559, this, label11);
                    UnitColorUtils.setPressureText(73.5559, this, cmHgValue);
                    UnitColorUtils.setPressureText(28.959, this, fourteenParaText);
                    UnitColorUtils.setPressureText(10000.0, this, fifteenParaText);
                    label15.setText(String.valueOf(evaluateResult(393.701)));

                }
                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="MM WATER input">
                case 8, 15 -> {
                    // Shared by modeIndex 8 and 15: eightParaText and fifteenParaText both get
                    // factor 1.0 here, and they also get equal factors in every other case.
                    UnitColorUtils.setPressureText(9.67841E-05, this, atmosphereValue);
                    UnitColorUtils.setPressureText(9.80665, this, label1);
                    UnitColorUtils.setPressureText(0.00980665, this, kilopascalValue);
                    UnitColorUtils.setPressureText(0.0980665, this, fourParaText);
                    UnitColorUtils.setPressureText(0.00000980665, this, fiveParaText);
                    UnitColorUtils.setPressureText(0.0000980665, this, barValue);
                    UnitColorUtils.setPressureText(0.0001, this, kgfPerSqCmValue);
                    UnitColorUtils.setPressureText(1.0, this, eightParaText);
                    UnitColorUtils.setPressureText(0.00142233, this, label8);
                    UnitColorUtils.setPressureText(0.204816, this, label9);
                    UnitColorUtils.setPressureText(0.00000142233, this, elevationParaText);
                    UnitColorUtils.setPressureText(0.0735559, this, label11);
                    UnitColorUtils.setPressureText(0.00735559, this, cmHgValue);
                    UnitColorUtils.setPressureText(0.0028959, this, fourteenParaText);
                    UnitColorUtils.setPressureText(1.0, this, fifteenParaText);
                    label15.setText(String.valueOf(evaluateResult(0.0393701)));

                }
                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="PSI input">
                case 9 -> {
                    // label8 is the own row; label9 144.0 and elevationParaText 0.001 pair with
                    // label8's factors 0.00694444 and 1000.0 under modeIndex 10 and 11.
                    UnitColorUtils.setPressureText(0.068046, this, atmosphereValue);
                    UnitColorUtils.setPressureText(6894.76, this, label1);
                    UnitColorUtils.setPressureText(6.89476, this, kilopascalValue);
                    UnitColorUtils.setPressureText(68.9476, this, fourParaText);
                    UnitColorUtils.setPressureText(0.00689476, this, fiveParaText);
                    UnitColorUtils.setPressureText(0.0689476, this, barValue);
                    UnitColorUtils.setPressureText(0.070307, this, kgfPerSqCmValue);
                    UnitColorUtils.setPressureText(703.07, this, eightParaText);
                    UnitColorUtils.setPressureText(1.0, this, label8);
                    UnitColorUtils.setPressureText(144.0, this, label9);
                    UnitColorUtils.setPressureText(0.001, this, elevationParaText);
                    UnitColorUtils.setPressureText(51.7149, this, label11);
                    UnitColorUtils.setPressureText(5.17149, this, cmHgValue);
                    UnitColorUtils.setPressureText(2.03602, this, fourteenParaText);
                    UnitColorUtils.setPressureText(703.07, this, fifteenParaText);
                    label15.setText(String.valueOf(evaluateResult(27.6799)));

                }
                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="PSF input">
                case 10 -> {
                    // label9 is the own row; label8 gets 0.00694444, which is 1/144 to six
                    // significant figures, matching the 144.0 label9 gets under modeIndex 9.
                    UnitColorUtils.setPressureText(0.000472541, this, atmosphereValue);
                    UnitColorUtils.setPressureText(47.8803, this, label1);
                    UnitColorUtils.setPressureText(0.0478803, this, kilopascalValue);
                    UnitColorUtils.setPressureText(0.478803, this, fourParaText);
                    UnitColorUtils.setPressureText(0.0000478803, this, fiveParaText);
                    UnitColorUtils.setPressureText(0.000478803, this, barValue);
                    UnitColorUtils.setPressureText(0.000488243, this, kgfPerSqCmValue);
                    UnitColorUtils.setPressureText(4.88243, this, eightParaText);
                    UnitColorUtils.setPressureText(0.00694444, this, label8);
                    UnitColorUtils.setPressureText(1.0, this, label9);
                    UnitColorUtils.setPressureText(0.00000694444, this, elevationParaText);
                    UnitColorUtils.setPressureText(0.359131, this, label11);
                    UnitColorUtils.setPressureText(0.0359131, this, cmHgValue);
                    UnitColorUtils.setPressureText(0.014139, this, fourteenParaText);
                    UnitColorUtils.setPressureText(4.88243, this, fifteenParaText);
                    label15.setText(String.valueOf(evaluateResult(0.192222)));

                }
                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="KSI input">
                case 11 -> {
                    // Factors are about 1000 times those of modeIndex 9, e.g. label1 6894757.0
                    // against 6894.76 and label8 1000.0 against 1.0, with elevationParaText as the
                    // own row.
                    UnitColorUtils.setPressureText(68.046, this, atmosphereValue);
                    UnitColorUtils.setPressureText(6894757.0, this, label1);
                    UnitColorUtils.setPressureText(6894.76, this, kilopascalValue);
                    UnitColorUtils.setPressureText(68947.6, this, fourParaText);
                    UnitColorUtils.setPressureText(6.89476, this, fiveParaText);
                    UnitColorUtils.setPressureText(68.9476, this, barValue);
                    UnitColorUtils.setPressureText(70.307, this, kgfPerSqCmValue);
                    UnitColorUtils.setPressureText(703070.0, this, eightParaText);
                    UnitColorUtils.setPressureText(1000.0, this, label8);
                    UnitColorUtils.setPressureText(144000.0, this, label9);
                    UnitColorUtils.setPressureText(1.0, this, elevationParaText);
                    UnitColorUtils.setPressureText(51714.9, this, label11);
                    UnitColorUtils.setPressureText(5171.49, this, cmHgValue);
                    UnitColorUtils.setPressureText(2036.02, this, fourteenParaText);
                    UnitColorUtils.setPressureText(703070.0, this, fifteenParaText);
                    label15.setText(String.valueOf(evaluateResult(27679.9)));

                }
                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="TORR input">
                case 12 -> {
                    // label11 is the own row and cmHgValue 0.1 is a tenth of it; modeIndex 13 uses
                    // these same factors multiplied by ten.
                    UnitColorUtils.setPressureText(0.00131579, this, atmosphereValue);
                    UnitColorUtils.setPressureText(133.322, this, label1);
                    UnitColorUtils.setPressureText(0.133322, this, kilopascalValue);
                    UnitColorUtils.setPressureText(1.33322, this, fourParaText);
                    UnitColorUtils.setPressureText(0.000133322, this, fiveParaText);
                    UnitColorUtils.setPressureText(0.00133322, this, barValue);
                    UnitColorUtils.setPressureText(0.00135951, this, kgfPerSqCmValue);
                    UnitColorUtils.setPressureText(13.5951, this, eightParaText);
                    UnitColorUtils.setPressureText(0.0193368, this, label8);
                    UnitColorUtils.setPressureText(2.7845, this, label9);
                    UnitColorUtils.setPressureText(0.0000193368, this, elevationParaText);
                    UnitColorUtils.setPressureText(1.0, this, label11);
                    UnitColorUtils.setPressureText(0.1, this, cmHgValue);
                    UnitColorUtils.setPressureText(0.0393701, this, fourteenParaText);
                    UnitColorUtils.setPressureText(13.5951, this, fifteenParaText);
                    label15.setText(String.valueOf(evaluateResult(0.53524)));

                }
                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="CM HG input">
                case 13 -> {
                    // cmHgValue is the own row, and label11 gets 10.0, the inverse of cmHgValue's
                    // 0.1 under modeIndex 12.
                    UnitColorUtils.setPressureText(0.0131579, this, atmosphereValue);
                    UnitColorUtils.setPressureText(1333.22, this, label1);
                    UnitColorUtils.setPressureText(1.33322, this, kilopascalValue);
                    UnitColorUtils.setPressureText(13.3322, this, fourParaText);
                    UnitColorUtils.setPressureText(0.00133322, this, fiveParaText);
                    UnitColorUtils.setPressureText(0.0133322, this, barValue);
                    UnitColorUtils.setPressureText(0.0135951, this, kgfPerSqCmValue);
                    UnitColorUtils.setPressureText(135.951, this, eightParaText);
                    UnitColorUtils.setPressureText(0.193368, this, label8);
                    UnitColorUtils.setPressureText(27.845, this, label9);
                    UnitColorUtils.setPressureText(0.000193368, this, elevationParaText);
                    UnitColorUtils.setPressureText(10.0, this, label11);
                    UnitColorUtils.setPressureText(1.0, this, cmHgValue);
                    UnitColorUtils.setPressureText(0.393701, this, fourteenParaText);
                    UnitColorUtils.setPressureText(135.951, this, fifteenParaText);
                    label15.setText(String.valueOf(evaluateResult(5.3524)));

                }
                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="IN HG input">
                case 14 -> {
                    // fourteenParaText is the own row; label11 25.4 and cmHgValue 2.54 keep the
                    // same 10 to 1 ratio as in the modeIndex 12 and 13 cases.
                    UnitColorUtils.setPressureText(0.0334211, this, atmosphereValue);
                    UnitColorUtils.setPressureText(3386.39, this, label1);
                    UnitColorUtils.setPressureText(3.38639, this, kilopascalValue);
                    UnitColorUtils.setPressureText(33.8639, this, fourParaText);
                    UnitColorUtils.setPressureText(0.00338639, this, fiveParaText);
                    UnitColorUtils.setPressureText(0.0338639, this, barValue);
                    UnitColorUtils.setPressureText(0.0345316, this, kgfPerSqCmValue);
                    UnitColorUtils.setPressureText(345.316, this, eightParaText);
                    UnitColorUtils.setPressureText(0.491154, this, label8);
                    UnitColorUtils.setPressureText(70.7262, this, label9);
                    UnitColorUtils.setPressureText(0.000491154, this, elevationParaText);
                    UnitColorUtils.setPressureText(25.4, this, label11);
                    UnitColorUtils.setPressureText(2.54, this, cmHgValue);
                    UnitColorUtils.setPressureText(1.0, this, fourteenParaText);
                    UnitColorUtils.setPressureText(345.316, this, fifteenParaText);
                    label15.setText(String.valueOf(evaluateResult(13.5951)));

                }
                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="IN WATER input">
                case 16 -> {
                    // The own row here is label15, so evaluateResult gets 1.0; eightParaText and
                    // fifteenParaText both get 25.4, and kgfPerSqCmValue 0.00254 is a
                    // ten-thousandth of that.
                    UnitColorUtils.setPressureText(0.00245832, this, atmosphereValue);
                    UnitColorUtils.setPressureText(249.089, this, label1);
                    UnitColorUtils.setPressureText(0.249089, this, kilopascalValue);
                    UnitColorUtils.setPressureText(2.49089, this, fourParaText);
                    UnitColorUtils.setPressureText(0.000249089, this, fiveParaText);
                    UnitColorUtils.setPressureText(0.00249089, this, barValue);
                    UnitColorUtils.setPressureText(0.00254, this, kgfPerSqCmValue);
                    UnitColorUtils.setPressureText(25.4, this, eightParaText);
                    UnitColorUtils.setPressureText(0.0361273, this, label8);
                    UnitColorUtils.setPressureText(5.20233, this, label9);
                    UnitColorUtils.setPressureText(0.0000361273, this, elevationParaText);
                    UnitColorUtils.setPressureText(1.86832, this, label11);
                    UnitColorUtils.setPressureText(0.186832, this, cmHgValue);
                    UnitColorUtils.setPressureText(0.0735559, this, fourteenParaText);
                    UnitColorUtils.setPressureText(25.4, this, fifteenParaText);
                    label15.setText(String.valueOf(evaluateResult(1.0)));

                }
                // </editor-fold>

                default -> {
                    // A modeIndex outside 1 to 16 returns here, skipping adjustResultTextSizes and
                    // leaving the rows as they were.
                    return;
                }

            }

        }

        // Also reached after the zero branch, so rows reset to "0" return to the 20 sp size.
        adjustResultTextSizes();

    }

    /**
     * Copies a text block with one label = value line per unit plus the app name and app link to
     * the clipboard, or shows "Empty calculation" when there is no result yet.
     */
    public void clipboard_button(View view) {

        Toast toast;

        playFeedback();

        // An empty first row, or one holding only "0", counts as no result; the zero branch of
        // convertFromInput writes exactly that.
        if (atmosphereValue.length() >= 1 && !(atmosphereValue.length() == 1 && ActivityHelpers.containsText(atmosphereValue, "0"))) {

            // views and buttons are parallel arrays in layout order, so index i pairs a unit
            // button's label with its value row.
            TextView[] views = {atmosphereValue, label1, kilopascalValue, fourParaText, fiveParaText, barValue, kgfPerSqCmValue, eightParaText,
                    label8, label9, elevationParaText, label11, cmHgValue, fourteenParaText, fifteenParaText, label15};
            Button[] buttons = {atmosphereButton, actionButton0, actionButton1, actionButton2, actionButton3, actionButton4, actionButton5, actionButton6,
                    actionButton7, actionButton8, actionButton9, actionButton10, actionButton11, actionButton12, actionButton13, actionButton14};

            // One "unit = value" line per row
            String conversions = "";
            // Each pass seeds a builder with the text so far, appends the button label and " = ",
            // then the row text and a newline, giving 16 lines for indices 0 to 15.
            for (int index = 0; index <= 15; index++) {
                StringBuilder builder = StringBuilderHelper.newBuilder(conversions);
                UiHelper2.appendButtonText(buttons[index], builder, " = ");
                conversions = UiHelper2.appendViewText(views[index], builder, "\n");
            }

            // The header and a blank line come first, then the lines, another blank line, and the
            // appname and applink string resources on their own lines.
            final String clipboardText = TextJoiner.join("Pressure unit conversion\n\n", conversions, "\n\n")
                    .append(getResources().getString(R.string.appname))
                    .append("\n")
                    .append(getResources().getString(R.string.applink))
                    .toString();

                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("text", clipboardText);
                // setPrimaryClip replaces whatever the clipboard held before.
                clipboardManager.setPrimaryClip(clipData);

                toast = Toast.makeText(UCPressure.this, "Copied to clipboard", Toast.LENGTH_SHORT);

        } else {
            toast = Toast.makeText(UCPressure.this, "Empty calculation", Toast.LENGTH_SHORT);
        }

        toast.show();

    }



    /**
     * Evaluates the typed expression, rounds a decimal result to at most six places, writes it
     * back with the cursor at the end, resizes the field, converts and hides the keypad.
     */
    public void equal_button(View v) {
    playFeedback();
    String getText = inputField.getText().toString();
    // The display symbols for divide and multiply are swapped for / and * before
    // ExpressionEvaluator sees the text.
    getText = getText.replaceAll(getResources().getString(R.string.divideText), "/");
    getText = getText.replaceAll(getResources().getString(R.string.multiplyText), "*");

    ExpressionEvaluator expressionExecuter = new ExpressionEvaluator(getText);
    Double result = expressionExecuter.evaluate();//getting result on mathematical expression calculation

    String resultStr = String.valueOf(result);//casting result double to string

    // Rounding applies to plain decimals and to negative exponents; "1.0E10" contains E without
    // "E-" and is kept as is.
    if (resultStr.contains(".") && (!resultStr.contains("E") || resultStr.contains("E-"))) {//checking result whether it contains "." or not
    //if it contains .
    String[] splitv = resultStr.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])", 0);//splitting numeric values & character values
    // The split above cuts between digit-or-point runs and other characters: "1.2345678E-5"
    // becomes "1.2345678", "E-" and "5", and only the first piece is rounded.
    StringBuilder convertedValue = new StringBuilder("");//final result
    for (int i = 0; i < splitv.length; i++)
    {//loop start if...
    // The pattern needs at least two characters, the last one of any kind, so a lone "5" exponent
    // piece passes through unchanged.
    if (splitv[i].matches("[0-9.]+."))
    {//if value under i is numeric then proceed.
        int symbol = 6;
        int point = splitv[i].indexOf("."); //get location of . in string
        // For "0.12345678", point is 1 and count is 8, so the cut applies.
        int count = splitv[i].length() - point - 1; //count of characters after .

    if (count > symbol)
    {//if decimal count > 6
        // point + 7 is the index of the seventh decimal, the first one dropped; for "0.12345678"
        // that is index 8.
        int st = ActivityHelpers.digitAt(splitv[i], point + (symbol + 1));//value of decimal place after only 6 digit
        if(st>=5){
            // When that digit is 5 or more, the piece and 0.000001 go to ActivityHelpers.added2
            // before the cut to six decimals.
            splitv[i]=ActivityHelpers.added2(splitv[i], 0.000001);//adding up value and
            splitv[i]= splitv[i].substring(0, (point + symbol + 1));//get only 6 digit after decimal
        }
        else
        splitv[i]= splitv[i].substring(0, (point + symbol + 1));//get only 6 digit after decimal
    }
    }
    // Non-numeric pieces such as "E-" are appended unchanged, so the exponent survives.
    convertedValue.append(splitv[i]);
    // resultStr is rebuilt after every piece, so after the loop it holds the whole rounded text.
    resultStr = String.valueOf(convertedValue);
    }//loop end if...
    // Parsing back to Double drops trailing zeros: "0.5000001" is cut to "0.500000" and shows as
    // "0.5".
    result = Double.parseDouble(resultStr);
    }
    String finalresult = String.valueOf(result);
    inputField.setText(finalresult);//setting up final result in input field
    inputField.setSelection(inputField.length());//placing cursor on end of string length
        // The field shrinks with length: up to 16 characters 20 sp, 17 or 18 give 16 sp, 19 or
        // more give 12 sp.
        if (inputField.getText().length() <= 16)
        {
            inputField.setTextSize(20);
        } else if (inputField.getText().length() >= 17 && inputField.getText().length() <= 18)
        {
            inputField.setTextSize(16);
        } else if (inputField.getText().length() >= 19)
        {
            inputField.setTextSize(12);
        }
    // The conversion runs on the evaluated number, so evaluateResult and the rows see a plain
    // value instead of the expression.
    convertFromInput();
    // Hides the keypad; selectPara or keyupdownbutton_push shows it again.
    tableLayout.setVisibility(View.GONE);
    }

    /**
     * Sets the screen up in a fixed order: layout, preferences, ads when not purchased, view
     * binding, restored banner padding, theme via applyThemeColors, feedback settings, the welcome
     * sheet for early launches, and the back-press callback.
     */
    @Override
        public final void onCreate(Bundle savedInstanceState)
        {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.uc_pressure);
                // Keeps the system keyboard hidden when the screen opens.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                // Initialize views

                mainLayout= findViewById(R.id.mainlayout);
                ///////////////////////ad/////////////////////////////////////
            adFrame= findViewById(R.id.bannerContianer);
            prefs = getSharedPreferences("userdata", MODE_PRIVATE);

            // The ads block runs only while alreadypurchased_st is false; adView stays null
            // otherwise.
            if(!prefs.getBoolean("alreadypurchased_st", false))
            {
                // The Mobile Ads SDK is initialized before the first banner request.
                MobileAds.initialize(this, new EmptyCallback(23));
                adView = new AdView(this);
                adView.setAdUnitId(getString(R.string.banneradsid));

                // CalcHelpers.addContainerView receives the banner container and the new AdView
                // and returns the request builder used below.
                AdRequest.Builder adRequestBuilder = CalcHelpers.addContainerView(adFrame, adView);
                // Create an ad request.
                AdRequest adRequest = new AdRequest(adRequestBuilder);
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = CalcHelpers.displayMetricsOf(display);

                float density  = outMetrics.density;

                float adWidthPixels = outMetrics.widthPixels;

                // Adaptive banners take width in dp, so the pixel width is divided by density:
                // 1080 px at density 2.625 gives 411.
                int adWidth = (int) (adWidthPixels / density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

                adView.setAdSize(adSize);
                // The pixel height is kept in bannerHeight for applyBannerHeight, which compares
                // it with the height restored further down.
                bannerHeight = adSize.getHeightInPixels(this);
                // Invisible until loaded, so it keeps its place in the container.
                adView.setVisibility(View.INVISIBLE);
                // Start loading the ad in the background.
                adView.loadAd(adRequest);

                adView.setAdListener(new PressureAdCallback(this, 0));
                // no_adv_enabled_st turns off only the interstitial; the banner above is still
                // requested.
                if (!getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false)) {
                    AdRequest.Builder interstitialRequestBuilder = new AdRequest.Builder();
                    AdRequest interstitialRequest = new AdRequest(interstitialRequestBuilder);
                    InterstitialAd.load(this, getResources().getString(R.string.interstitialid), interstitialRequest,
                            new PressureAdLoader(this, 0));
                }
            }
            // Created once here and reused by showAdBreak for every ad break.
            dialog = new Dialog(this);
            //text display results
            paraPreview= (TextView) findViewById(R.id.quntity_text);
            scrollView = (ScrollView) findViewById(R.id.srv_buttonconsist);
            //text display all buttons
            tableLayout = (TableLayout) findViewById(R.id.all_number_button);
            LinearLayout allbuttonLayout = (LinearLayout) findViewById(R.id.allbuttonlayout);
            inputField=(EditText)findViewById(R.id.enterText);
            // Stops the system keyboard from opening when the field takes focus, so taps only move
            // the cursor.
            inputField.setShowSoftInputOnFocus(false);
            tableLayout=(TableLayout)findViewById(R.id.all_number_button);
            atmosphereButton = (Button) findViewById(R.id.b_one_para);
            actionButton0 = (Button) findViewById(R.id.b_two_para);
            actionButton1 = (Button) findViewById(R.id.b_three_para);
            actionButton2 = (Button) findViewById(R.id.b_four_para);
            actionButton3 = (Button) findViewById(R.id.b_five_para);
            actionButton4 = (Button) findViewById(R.id.b_six_para);
            actionButton5 = (Button) findViewById(R.id.b_seven_para);
            actionButton6 = (Button) findViewById(R.id.b_eight_para);
            actionButton7 = (Button) findViewById(R.id.b_nine_para);
            actionButton8 = (Button) findViewById(R.id.b_ten_para);
            actionButton9 = (Button) findViewById(R.id.b_elevation_para);
            actionButton10 = (Button) findViewById(R.id.b_tvelev_para);
            actionButton11 = (Button) findViewById(R.id.b_thirteen_para);
            actionButton12 = (Button) findViewById(R.id.b_forteen_para);
            actionButton13 = (Button) findViewById(R.id.b_fifteen_para);
            actionButton14 = (Button) findViewById(R.id.b_sixteen_para);
            // Aliases of the same button objects, read by applyButtonTheme; they must be assigned
            // before applyThemeColors, whose selectPara call reaches applyButtonTheme.
            atmosphere_button = atmosphereButton;
            actionButton_0 = actionButton0;
            actionButton_1 = actionButton1;
            actionButton_2 = actionButton2;
            actionButton_3 = actionButton3;
            actionButton_4 = actionButton4;
            actionButton_5 = actionButton5;
            actionButton_6 = actionButton6;
            actionButton_7 = actionButton7;
            actionButton_8 = actionButton8;
            actionButton_9 = actionButton9;
            actionButton_10 = actionButton10;
            actionButton_11 = actionButton11;
            actionButton_12 = actionButton12;
            actionButton_13 = actionButton13;
            actionButton_14 = actionButton14;
            // Result rows bound in layout order; clipboard_button and adjustResultTextSizes rely
            // on the same order.
            atmosphereValue = (TextView) findViewById(R.id.one_para_text);
            label1 = (TextView) findViewById(R.id.second_para_text);
            kilopascalValue = (TextView) findViewById(R.id.three_para_text);
            fourParaText = (TextView) findViewById(R.id.four_para_text);
            fiveParaText = (TextView) findViewById(R.id.five_para_text);
            barValue = (TextView) findViewById(R.id.six_para_text);
            kgfPerSqCmValue = (TextView) findViewById(R.id.seven_para_text);
            eightParaText = (TextView) findViewById(R.id.eight_para_text);
            label8 = (TextView) findViewById(R.id.nine_para_text);
            label9 = (TextView) findViewById(R.id.ten_para_text);
            elevationParaText = (TextView) findViewById(R.id.elevation_para_text);
            label11 = (TextView) findViewById(R.id.tvelve_para_text);
            cmHgValue = (TextView) findViewById(R.id.thirteen_para_text);
            fourteenParaText = (TextView) findViewById(R.id.forteen_para_text);
            fifteenParaText = (TextView) findViewById(R.id.fifteen_para_text);
            label15 = (TextView) findViewById(R.id.sixteen_para_text);
            tableLayout.setVisibility(View.VISIBLE);

            prefs = getSharedPreferences("userdata", MODE_PRIVATE);
            // The star shows filled when this screen's number matches either stored favourite, 233
            // or 198 when neither was saved.
            activityNumberSelected = prefs.getInt("activity_number_selected_st", 0);
            countB = prefs.getInt("1_favourite_button_st", 233);
            int favouriteNumber = prefs.getInt("2_favourite_button_st", 198);
            if (countB == activityNumberSelected || favouriteNumber == activityNumberSelected) {
                        ImageView topBarTwo = findViewById(R.id.top_bar_button_2);
                        topBarTwo.setImageResource(R.drawable.star_fill);
            }
        boolean purchasedAtStart = prefs.getBoolean("alreadypurchased_st", false);
        // With the purchase flag set no banner space is reserved; otherwise the last stored banner
        // height is applied at once, so the padding is in place before the banner loads.
        if(purchasedAtStart){
            bannerHeightSaved=0;
        }else if(!purchasedAtStart){
            bannerHeightSaved=prefs.getFloat("banner_height_st", 0);
            if(bannerHeightSaved!=0) {
                mainLayout.setPadding(0, Math.round(bannerHeightSaved), 0, 0);
                TableLayout.LayoutParams tbp = new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT, // width
                        TableLayout.LayoutParams.MATCH_PARENT // height
                );
                tbp.weight = 1.15f;
                // 5 dp margin converted to pixels, matching applyBannerHeight.
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                tbp.setMargins(padding, 0, padding, padding); // left, top, right, bottom
                tableLayout.setLayoutParams(tbp);
            }
        }
            // Default false selects the dark palette when the setting was never saved.
            isLightTheme =  prefs.getBoolean("dayornight_st", false);
            // is_light_theme mirrors the flag for applyButtonTheme and the sheets; both copies
            // must agree before applyThemeColors runs.
            is_light_theme = isLightTheme;
            selectedIndex = prefs.getInt("theme_color_store_st", 2);
            // Runs before the sound and vibration settings below are read, so its selectPara call
            // runs playFeedback with both still false and gives no click or vibration at startup.
            applyThemeColors();
            //button click sound
            buttonSoundEnabled =  prefs.getBoolean("buttonsound_st", true);
            //button vibration
            bannerShown =  prefs.getBoolean("buttonvibration_st", false);
            //total app open count
            int total_app_open_count = prefs.getInt("totalappuse_st", 1);
            boolean reviewDone = prefs.getBoolean("reviewdone_st",false);
            boolean purchased = prefs.getBoolean("alreadypurchased_st", false);
            if (!purchased) {
                int upgradePopUpNotDone = prefs.getInt("upgpro_st", 2);
            }
            // Mode 4 of ButtonTouchListener handles touches on the input field.
            inputField.setOnTouchListener(new ButtonTouchListener(this, 4));
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Held in a one-element array so BottomTipClickListener, given the same array and the
        // editor, works on the value read here.
        final int[] countBottomTip = {prefs.getInt("bottom_tip_0_count_st", 0)};
        // The welcome sheet is shown while the stored count is 0 or 1.
        if (countBottomTip[0] <= 1) {
            final Dialog dialog = new Dialog(UCPressure.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_welcome);
            TextView textView0 = dialog.findViewById(R.id.bottom_welcome_text_0);
            TextView textView1 = dialog.findViewById(R.id.bottom_welcome_text_1);
            TextView textView2 = dialog.findViewById(R.id.bottom_welcome_text_2);
            TextView textView3 = dialog.findViewById(R.id.bottom_welcome_text_3);
            TextView textView4 = dialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView buttonView = dialog.findViewById(R.id.bottom_welcome_text_button_0);
            buttonView.setText(getResources().getString(R.string.tip_text_31));
            TextView textTitle = dialog.findViewById(R.id.bottom_welcome_title_text);
            TextView textView5 = dialog.findViewById(R.id.bottom_welcome_tip_text_top);
            // The top tip text is hidden, leaving the title, the tip and the four text and image
            // pairs.
            textView5.setVisibility(View.GONE);
            ImageView imageView0 = dialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView imageView1 = dialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView imageView2 = dialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView imageView3 = dialog.findViewById(R.id.bottom_welcome_image_3);
            ScrollView scrollView = dialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout bottomLayout = dialog.findViewById(R.id.bottom_welcome_linear_layout);
            // The button takes palette [1] and the five divider views take palette [2], like the
            // keypad.
            buttonView.setBackgroundTintList(colorStates[1]);
            View[] views = new View[]{
                    dialog.findViewById(R.id.welcome_view_0),
                    dialog.findViewById(R.id.welcome_view_1),
                    dialog.findViewById(R.id.welcome_view_2),
                    dialog.findViewById(R.id.welcome_view_3),
                    dialog.findViewById(R.id.welcome_view_4)
            };
            for (View view: views
            ) {
                view.setBackgroundTintList(colorStates[2]);
            }

            ColorStateList colorState;
            int intColor;
            // Light theme: black text on theme_white panels; the button text turns black only when
            // flag 0 is set, the same rule as the palette [1] keys.
            if(isLightTheme) {
                colorState = UnitColorUtils.getPressureColorList(this, R.color.black);
                intColor = getResources().getColor(R.color.black);
                //white
                bottomLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                textTitle.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, textView4, intColor);
                textTitle.setTextColor(intColor);
                textView4.setTextColor(intColor);
                textView0.setTextColor(intColor);
                textView1.setTextColor(intColor);
                textView2.setTextColor(intColor);
                textView3.setTextColor(intColor);
                if (colorFlags[0]) {
                    buttonView.setTextColor(colorState);
                }
            }else {
                // Dark theme: white text on theme_black panels; the button text turns black only
                // when flag 0 is cleared.
                colorState = UnitColorUtils.getPressureColorList(this, R.color.white);
                ColorStateList buttonColor = ColorStateList.valueOf(getResources().getColor(R.color.black));
                intColor = getResources().getColor(R.color.white);
                //black
                bottomLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                textTitle.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, textView4, intColor);
                textTitle.setTextColor(intColor);
                textView4.setTextColor(intColor);
                textView0.setTextColor(intColor);
                textView1.setTextColor(intColor);
                textView2.setTextColor(intColor);
                textView3.setTextColor(intColor);
                if(!colorFlags[0]){
                    buttonView.setTextColor(buttonColor);
                }
            }
            textView4.setText(getResources().getString(R.string.tip_text_26));
            textView0.setText(getResources().getString(R.string.tip_text_27));
            textView1.setText(getResources().getString(R.string.tip_text_28));
            textView2.setText(getResources().getString(R.string.tip_text_29));
            textView3.setText(getResources().getString(R.string.tip_text_30));
            imageView0.setImageResource(R.drawable.tip_image_textture_0);
            imageView1.setImageResource(R.drawable.tip_image_textture_1);
            imageView2.setImageResource(R.drawable.tip_image_textture_2);
            imageView3.setImageResource(R.drawable.tip_image_textture_3);
            textTitle.setText(getResources().getString(R.string.tip_text_1));
            // UiHelper2.showDialogWithListener wires the button to BottomTipClickListener and
            // receives -1 and -2, the MATCH_PARENT and WRAP_CONTENT values; its result goes
            // through CalcHelpers.setDialogBackground, whose return takes the DialogAnimation
            // style.
            CalcHelpers.setDialogBackground(0, UiHelper2.showDialogWithListener(buttonView,
                    new BottomTipClickListener(this, dialog, countBottomTip, editor, 18), dialog, -1, -2), dialog).windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // After a one-second delay a MassShareImageTask runs on the main thread with the
            // sheet's scroll view and mode 25.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new MassShareImageTask
                    (
                            this,
                            scrollView,
                            25
                    )
                    ,
                    1000
            );

        }


            // Back presses go to BackPressCallback with mode 26.
            getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this,26));


    }

/**
 * Copy of isLightTheme set in onCreate; applyButtonTheme and the share and favourite sheets read
 * this one.
 */
public boolean is_light_theme =true;
public float alphaValue = 0.85f;

/**
 * With the purchase flag set the user goes straight to MainActivity; otherwise showAdBreak is
 * tried first and navigation happens here only when no interstitial is ready.
 */
public void back_button(View v) {
    playFeedback();
    // Reads the purchase flag from the preferences again instead of relying on the values read in
    // onCreate.
    prefs = getSharedPreferences("userdata", MODE_PRIVATE);
    boolean hasPremium = prefs.getBoolean("alreadypurchased_st", false);

    if(hasPremium){
        Intent intent = new Intent(UCPressure.this, MainActivity.class);
        startActivity(intent);
        finish();
        return;
    }

    boolean showed = showAdBreak();
    if (showed) return;
    Intent intent = new Intent(UCPressure.this, MainActivity.class);
    startActivity(intent);
    finish();
}





/**
 * Bottom sheet for favourites: two action rows wired to PressureShareListener modes 4 and 0,
 * colours from the current palettes and a rotating animation.
 */
public void  open_fav_bottom_dialog(View view){
    playFeedback();

    final Dialog bottom_dialog = new Dialog(this);
    bottom_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    bottom_dialog.setContentView(R.layout.bottom_favourite_setup);
    LinearLayout main_layout = bottom_dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
    TextView fav_id0 = bottom_dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
    TextView fav_id1 = bottom_dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
    TextView fav_id2 = bottom_dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
    TextView bookmark = bottom_dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
    View view1 = bottom_dialog.findViewById(R.id.favourite_setup_view);
    
    // The two action rows use palette [2] and the title and divider palette [1], matching the
    // keypad's palette split.
    fav_id1.setBackgroundTintList(colorStates[2]);
    fav_id2.setBackgroundTintList(colorStates[2]);
    bookmark.setBackgroundTintList(colorStates[1]);
    view1.setBackgroundTintList(colorStates[1]);


   // Light theme: the title and action texts turn black only when their flags are set; cleared
   // flags leave the layout colour.
   if (is_light_theme) {
       int TEXT_COLOR =getResources().getColor(R.color.black);
       fav_id0.setTextColor(getResources().getColor(R.color.black));
       main_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

       ColorStateList BLACK = ColorStateList.valueOf(getResources().getColor(R.color.black));
       
            if (colorFlags[0]) {
                bookmark.setTextColor(BLACK);
            }
            if (colorFlags[1]) {
                fav_id1.setTextColor(BLACK);
                fav_id2.setTextColor(BLACK);
            }

   } else {
       // Dark theme: each text is white when its flag is set and black when it is cleared.
       int TEXT_COLOR =getResources().getColor(R.color.white);
       ColorStateList BLACK = ColorStateList.valueOf(getResources().getColor(R.color.black));
       
       ColorStateList WHITE = UnitColorUtils.getPressureColorList(this, R.color.white);
       
       
                if (colorFlags[0]) {
                    bookmark.setTextColor(WHITE);
                } else {
                    bookmark.setTextColor(BLACK);
                }

                if (colorFlags[1]) {
                    fav_id2.setTextColor(WHITE);
                    fav_id1.setTextColor(WHITE);
                } else {
                    fav_id2.setTextColor(BLACK);
                    fav_id1.setTextColor(BLACK);
                }
   }

    fav_id1.setOnClickListener(new PressureShareListener(this, bottom_dialog,4));
    fav_id2.setOnClickListener(new PressureShareListener(this, bottom_dialog,0));

    LottieAnimationView lottie_anim = bottom_dialog.findViewById(R.id.favourite_lottie_anim);
    // Same four-step rotation as showAdBreak, kept under its own key
    // favourite_setup_random_anim_st.
    int random = prefs.getInt("favourite_setup_random_anim_st", 0);
    random = random + 1;
    if (random > 3) {
        random = 0;
    }
    ScreenHelpers.putIntAndApply(prefs, "favourite_setup_random_anim_st", random);
    switch (random){
        case 0:
            lottie_anim.setAnimation(R.raw.animation_lottie_1);
            break;
        case 1:
            lottie_anim.setAnimation(R.raw.animation_lottie_2);
            break;
        case 2:
            lottie_anim.setAnimation(R.raw.animation_lottie_3);
            break;
        case 3:
            lottie_anim.setAnimation(R.raw.animation_lottie_4);
            break;
    }
    
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT for width and height.
    Window dialogWindow = CalcHelpers.showDialogWindow(bottom_dialog, -1, -2);
    CalcHelpers.setDialogBackground(0,dialogWindow, bottom_dialog).windowAnimations =R.style.DialogAnimation;
    bottom_dialog.getWindow().setGravity(Gravity.BOTTOM);
}


/**
 * Share sheet with three rows: PressureShareListener mode 1 is attached to the text row, 2 to the
 * image row and 3 to the PDF row.
 */
public void share_text_image_pdf(View view){
    playFeedback();
    final Dialog bottom_dialog = new Dialog(this);
    bottom_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    bottom_dialog.setContentView(R.layout.bottom_share_sheet_layout);
    LinearLayout main_layout = bottom_dialog.findViewById(R.id.share_main_layout);
    LinearLayout text_share_layout = bottom_dialog.findViewById(R.id.text_share_layout);
    LinearLayout image_share_layout = bottom_dialog.findViewById(R.id.image_share_layout);
    LinearLayout pdf_share_layout = bottom_dialog.findViewById(R.id.pdf_share_layout);
    TextView choose_text = bottom_dialog.findViewById(R.id.choose_text);
    TextView text_share_text = bottom_dialog.findViewById(R.id.text_share_text);
    TextView image_share_text = bottom_dialog.findViewById(R.id.image_share_text);
    TextView pdf_share_text = bottom_dialog.findViewById(R.id.pdf_share_text);
    ImageView text_share_image = bottom_dialog.findViewById(R.id.text_share_image);
    ImageView image_share_image = bottom_dialog.findViewById(R.id.image_share_image);
    ImageView pdf_share_image = bottom_dialog.findViewById(R.id.pdf_share_image);

    // Only the light theme recolours the sheet; the dark sheet keeps its layout colours.
    if (is_light_theme) {
        main_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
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
        // The PDF icon is tinted black through ScreenHelpers.tintImage.
        ScreenHelpers.tintImage(getResources(), R.color.black, pdf_share_image);
    }
    text_share_layout.setOnClickListener(new PressureShareListener(this, bottom_dialog,1));

    image_share_layout.setOnClickListener(new PressureShareListener(this, bottom_dialog,2));

    pdf_share_layout.setOnClickListener(new PressureShareListener(this, bottom_dialog,3));
    
    bottom_dialog.show();
    bottom_dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    Window window = bottom_dialog.getWindow();
    CalcHelpers.setDialogBackground(0, window, bottom_dialog).windowAnimations = R.style.DialogAnimation;
    bottom_dialog.getWindow().setGravity(Gravity.BOTTOM);
    
}

/**
 * Clearing the field and converting takes the zero branch, resetting every row to "0".
 */
public void allClrearbutton_push(View view) {
    playFeedback();
    inputField.setText("");
    convertFromInput();
}
/**
 * Aliases assigned in onCreate to the same unit buttons as atmosphereButton and actionButton0 to
 * actionButton14.
 */
public Button atmosphere_button;

public Button actionButton_0, actionButton_1, actionButton_2, actionButton_3, actionButton_4, actionButton_5, actionButton_6, actionButton_7, actionButton_8, actionButton_9,
        actionButton_10, actionButton_11, actionButton_12, actionButton_13, actionButton_14;

/**
 * Returns the factor times the field's value for the last result row, rounded to six decimals.
 * Text with ÷, × or + gives NaN, and so does any minus other than a single leading one: "-4" is
 * accepted, while "5-3" and "--4" give NaN.
 */
public final Double evaluateResult(Double FT_to_Meter) {
    Double Meter_PrintValue;
    // E- becomes E first, so a negative exponent as in "1.5E-3" is not counted as a minus
    // operator.
    String string = inputField.getText().toString().replace("E-", "E");
    if (string.contains("÷") || string.contains("×") || string.contains("+") || string.contains("-")) {
        if(string.contains("-") &&! (string.contains("÷") || string.contains("×") || string.contains("+"))){
            if(string.indexOf("-") == 0 && !string.substring(1).contains("-")) {
                // UiHelper2.readDouble reads the field, and multiplyDoubles receives that value
                // with the factor, returning text that is rounded below.
                String cleanFeetString = UiHelper2.multiplyDoubles(
                        FT_to_Meter, UiHelper2.readDouble(inputField));
                // Same six-decimal rounding as equal_button, applied only to plain decimals or
                // negative exponents.
                if (cleanFeetString.contains(".") && (!cleanFeetString.contains("E") || cleanFeetString.contains("E-"))) {
                    String[] cleanStringArray = cleanFeetString.split("(?<=[\\d.])(?=[^\\d.])" +
                            "|(?<=[^\\d.])(?=[\\d.])");
                    String finalFeet = "";
                    StringBuilder finalStringFeet = new StringBuilder(finalFeet);
                    for (int i = 0; i < cleanStringArray.length; i++) {
                        if (cleanStringArray[i].matches("[0-9.]+.")) {
                            // endIndex is point + 7. For "3.14159212" it is 8; the length 10
                            // exceeds it, ActivityHelpers.digitAt gets index 8, and the cut keeps
                            // "3.141592".
                            int endIndex = cleanStringArray[i].indexOf(".") + 1 + 6;

                            if (cleanStringArray[i].length() > endIndex) {
                                int digit = ActivityHelpers.digitAt(cleanStringArray[i], endIndex);

                                if (digit >= 5) {
                                    // Rounding up is done before the cut. The piece is adjusted by
                                    // 1e-6 and then truncated to the same six decimals.
                                    cleanStringArray[i] = UiHelper2.addToParsedString(cleanStringArray[i], 1e-6);
                                    cleanStringArray[i] = cleanStringArray[i].substring(0, endIndex);
                                } else {
                                    cleanStringArray[i] = cleanStringArray[i].substring(0, endIndex);
                                }
                            }
                        }
                        // Non-numeric pieces are appended unchanged, so an exponent suffix
                        // survives the rebuild.
                        finalStringFeet.append(cleanStringArray[i]);
                        finalFeet = finalStringFeet.toString();
                    }
                    Meter_PrintValue = Double.parseDouble(finalFeet);
                } else {
                    Meter_PrintValue = Double.parseDouble(cleanFeetString);
                }
            } else {
                // A minus that is not a single leading sign yields NaN, which label15 shows as
                // "NaN".
                Meter_PrintValue = Double.parseDouble("NaN");
            }
        } else {
            // Any ÷, × or + also yields NaN.
            Meter_PrintValue = Double.parseDouble("NaN");
        }
    } else {
        // A plain number takes the same multiply-and-round path as a single leading minus.
        String cleanFeetString = UiHelper2.multiplyDoubles(
                FT_to_Meter, UiHelper2.readDouble(inputField));
        if (cleanFeetString.contains(".") && (!cleanFeetString.contains("E") || cleanFeetString.contains("E-"))) {
            String[] cleanStringArray = cleanFeetString.split("(?<=[\\d.])(?=[^\\d.])" +
                    "|(?<=[^\\d.])(?=[\\d.])");
            String finalFeet = "";
            StringBuilder finalStringFeet = new StringBuilder(finalFeet);
            for (int i = 0; i < cleanStringArray.length; i++) {
                if (cleanStringArray[i].matches("[0-9.]+.")) {
                    int endIndex = cleanStringArray[i].indexOf(".") + 1 + 6;

                    if (cleanStringArray[i].length() > endIndex) {
                        int digit = ActivityHelpers.digitAt(cleanStringArray[i], endIndex);

                        if (digit >= 5) {
                            cleanStringArray[i] = UiHelper2.addToParsedString(cleanStringArray[i], 1e-6);
                            cleanStringArray[i] = cleanStringArray[i].substring(0, endIndex);
                        } else {
                            cleanStringArray[i] = cleanStringArray[i].substring(0, endIndex);
                        }
                    }
                }
                finalStringFeet.append(cleanStringArray[i]);
                finalFeet = finalStringFeet.toString();
            }
            Meter_PrintValue = Double.parseDouble(finalFeet);
        } else {
            Meter_PrintValue = Double.parseDouble(cleanFeetString);
        }
    }
    return Meter_PrintValue;
}

/**
 * Resets all sixteen unit buttons to the unselected look: theme text colour, black in light and
 * white in dark, and the empty_button_night background. selectPara calls it and then restyles only
 * the chosen button.
 */
public final void applyButtonTheme() {

    int textcolor;
    
    if(is_light_theme){
        // textcolor holds a resource id, not a colour value, and setPressureButtonColor receives
        // it as such.
        textcolor= R.color.black;
        atmosphere_button.setTextColor(getResources().getColor(R.color.black));
    }
    else {
        textcolor= R.color.white;
        atmosphere_button.setTextColor(getResources().getColor(R.color.white));
    }
    
    
    UnitColorUtils.setPressureButtonColor(this,textcolor,actionButton_0);
    UnitColorUtils.setPressureButtonColor(this,textcolor,actionButton_1);
    UnitColorUtils.setPressureButtonColor(this,textcolor,actionButton_2);
    UnitColorUtils.setPressureButtonColor(this,textcolor,actionButton_3);
    UnitColorUtils.setPressureButtonColor(this,textcolor,actionButton_4);
    UnitColorUtils.setPressureButtonColor(this,textcolor,actionButton_5);
    UnitColorUtils.setPressureButtonColor(this,textcolor,actionButton_6);
    UnitColorUtils.setPressureButtonColor(this,textcolor,actionButton_7);
    UnitColorUtils.setPressureButtonColor(this,textcolor,actionButton_8);
    UnitColorUtils.setPressureButtonColor(this,textcolor,actionButton_9);
    UnitColorUtils.setPressureButtonColor(this,textcolor,actionButton_10);
    UnitColorUtils.setPressureButtonColor(this,textcolor,actionButton_11);
    UnitColorUtils.setPressureButtonColor(this,textcolor,actionButton_12);
    UnitColorUtils.setPressureButtonColor(this,textcolor,actionButton_13);
    UnitColorUtils.setPressureButtonColor(this,textcolor,actionButton_14);


    if (is_light_theme) {
        atmosphere_button.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_0.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_1.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_2.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_3.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_4.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_5.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_6.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_7.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_8.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_9.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_10.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_11.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_12.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_13.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_14.setBackgroundResource(R.drawable.empty_button_night);
    } else {
        atmosphere_button.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_0.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_1.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_2.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_3.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_4.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_5.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_6.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_7.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_8.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_9.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_10.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_11.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_12.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_13.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_14.setBackgroundResource(R.drawable.empty_button_night);
    }


}

/**
 * Returns the current date as text in the format stored under date_format_selected_st (default 3).
 * Formats 0 to 7 are handled; any other value returns an empty string.
 */
public final String formatCurrentDate(){
    int dateformat = prefs.getInt("date_format_selected_st", 3);
    // Index 0 is a placeholder so the months, shifted to 1 to 12 below, index the names directly.
    String[] arrayMonths= {"No","Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};

    Calendar cal=Calendar.getInstance();
    int[] date = new int[3];;
    date[0]=cal.get(Calendar.DAY_OF_MONTH);
    // Calendar.MONTH is zero-based, hence the +1.
    date[1]=cal.get(Calendar.MONTH)+1;
    date[2]=cal.get(Calendar.YEAR);

    String currentDate = "";

    switch (dateformat) {
        case 0:{
            String day = "";
            String month ="";
            String year = "";

            // Format 0: zero-padded day, short month name and year separated by spaces; day 5 and
            // month 3 give "05 Mar " followed by the year.
            if (date[0]<10) {
                day = CalcHelpers.appendIntAsString(date[0], new StringBuilder("0"));
            } else {
                day = String.valueOf(date[0]);
            }
            month = arrayMonths[date[1]];
            year = String.valueOf(date[2]);

            currentDate = day + " " + month + " " + year;
            break;}
        case 1:{
            String day = "";
            String month ="";
            String year = "";

            // Formats 1 and 2 put the month name first and prefix the day with a space,
            // zero-padded, giving "Mar 05" and then a space or a comma before the year.
            if (date[0]<10) {
                day = CalcHelpers.appendIntAsString(date[0], new StringBuilder(" 0"));
            } else {
                day = " "+String.valueOf(date[0]);
            }
            month = arrayMonths[date[1]];
            year = String.valueOf(date[2]);

            currentDate = month + day + " " + year;
            break;}
        case 2:{
            String day = "";
            String month ="";
            String year = "";

            if (date[0]<10) {
                day = CalcHelpers.appendIntAsString(date[0], new StringBuilder(" 0"));
            } else {
                day = " "+String.valueOf(date[0]);
            }
            month = arrayMonths[date[1]];
            year = String.valueOf(date[2]);

            currentDate = month + day + "," + year;
            break;}
        case 3:{
            String day = "";
            String month ="";
            String year = "";
            // Format 3: day/month/year with both padded to two digits, e.g. "05/03/" followed by
            // the year.
            if (date[0]<10) {
                day = CalcHelpers.appendIntAsString(date[0], new StringBuilder("0"));
            } else {
                day = String.valueOf(date[0]);
            }
            if (date[1]<10) {
                month = CalcHelpers.appendIntAsString(date[1], new StringBuilder("/0"));
            } else {
                month = "/"+String.valueOf(date[1]);
            }
            year = String.valueOf(date[2]);

            currentDate = day + month + "/" + year;
            break;}
        case 4:{
            String day = "";
            String month ="";
            String year = "";

            // Format 4 swaps the order: the month goes into the variable named day, giving
            // month/day/year such as "03/05/" followed by the year.
            if (date[1]<10) {
                day = CalcHelpers.appendIntAsString(date[1], new StringBuilder("0"));
            } else {
                day = String.valueOf(date[1]);
            }
            if (date[0]<10) {
                month = CalcHelpers.appendIntAsString(date[0], new StringBuilder("/0"));
            } else {
                month = "/"+String.valueOf(date[0]);
            }
            year = String.valueOf(date[2]);

            currentDate = day + month + "/" + year;
            break;}
        case 5:{
            String day = "";
            String month ="";
            String year = "";

            // Format 5 uses dots and format 6 hyphens, both in day-month-year order with two-digit
            // parts.
            if (date[0]<10) {
                day = CalcHelpers.appendIntAsString(date[0], new StringBuilder("0"));
            } else {
                day = String.valueOf(date[0]);
            }
            if (date[1]<10) {
                month = CalcHelpers.appendIntAsString(date[1], new StringBuilder(".0"));
            } else {
                month = "."+String.valueOf(date[1]);
            }
            year = String.valueOf(date[2]);

            currentDate = day + month + "." + year;
            break;}
        case 6:{
            String day = "";
            String month ="";
            String year = "";

            if (date[0]<10) {
                day = CalcHelpers.appendIntAsString(date[0], new StringBuilder("0"));
            } else {
                day = String.valueOf(date[0]);
            }
            if (date[1]<10) {
                month = CalcHelpers.appendIntAsString(date[1], new StringBuilder("-0"));
            } else {
                month = "-"+String.valueOf(date[1]);
            }
            year = String.valueOf(date[2]);

            currentDate = day + month + "-" + year;
            break;}
        case 7:{
            String day = "";
            String month ="";
            String year = "";


            // Format 7 is year-month-day; month and day each carry their own leading hyphen, so
            // the result reads year-MM-DD.
            year = String.valueOf(date[2]);

            if (date[1]<10) {
                month = CalcHelpers.appendIntAsString(date[1], new StringBuilder("-0"));
            } else {
                month = "-"+String.valueOf(date[1]);
            }
            if (date[0]<10) {
                day = CalcHelpers.appendIntAsString(date[0], new StringBuilder("-0"));
            } else {
                day = "-"+String.valueOf(date[0]);
            }
            currentDate = year + month + day;
            break;}
    }
    
    //This is the appropriate date format, the same one required while parsing.
    String presentdate = CalcHelpers.appendThreeInts(
            date[0], new StringBuilder(), "/",
            date[1], "/", date[2]);
    // The text from CalcHelpers.appendThreeInts joins day, month and year with "/" and is parsed
    // with dd/MM/yyyy.
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    Date convertedDate = null;
        try {
            convertedDate = dateFormat.parse(presentdate);
            long epoch= convertedDate.getTime();
            DateTime dt = new DateTime(epoch);
            dt.getDayOfWeek();
        } catch (ParseException e) {
            // A parse failure only prints the stack trace; the returned text was already built
            // above.
            e.printStackTrace();
        }
    return currentDate;
}

    /**
     * Deletes the character left of the cursor and converts again; with the cursor at 0 or an
     * empty field nothing changes and no conversion runs.
     */
    public void backspacebutton_push(View v) {
        playFeedback();
        int cursorPos = inputField.getSelectionStart();
        int textLen = inputField.getText().length();
        if (cursorPos != 0 && textLen != 0) {
            SpannableStringBuilder updatedText = (SpannableStringBuilder) inputField.getText();
            // The field's own text is edited in place, set back and the cursor moved one left: for
            // "152" with the cursor at 2, the "5" is removed and the cursor lands at 1.
            updatedText.replace(cursorPos - 1, cursorPos, "");
            inputField.setText(updatedText);
            inputField.setSelection(cursorPos - 1);
            convertFromInput();
        }
    }

    /**
     * Operator and digit handlers share one pattern: appendToInput inserts the key's string
     * resource at the cursor, then convertFromInput refreshes every row.
     */
    public void dividebutton_push(View v) {
        appendToInput(getResources().getString(R.string.divideText));
        convertFromInput();
    }

    public void dotbutton_push(View v) {
        appendToInput(getResources().getString(R.string.decimalText));
        convertFromInput();
    }

    public void doublezerobutton_push(View v) {
        appendToInput(getResources().getString(R.string.doublezerotext));
        convertFromInput();
    }

    /**
     * Unit handlers only set modeIndex; selectPara does the highlighting and conversion. modeIndex
     * 8 and 15 share one factor set in convertFromInput.
     */
    public void eight_para_button_push(View v) {
        modeIndex = 8;
        selectPara();
    }

    public void eightbutton_push(View v) {
        appendToInput(getResources().getString(R.string.eightText));
        convertFromInput();
    }

    /**
     * The elevation button maps to modeIndex 11, the eleventh unit, highlighted through
     * actionButton9.
     */
    public void elevation_para_button_push(View v) {
        modeIndex = 11;
        selectPara();
    }

    public void fifteen_para_button_push(View v) {
        modeIndex = 15;
        selectPara();
    }

    public void five_para_button_push(View v) {
        modeIndex = 5;
        selectPara();
    }

    public void fivebutton_push(View v) {
        appendToInput(getResources().getString(R.string.fiveText));
        convertFromInput();
    }

    public void forteen_para_button_push(View v) {
        modeIndex = 14;
        selectPara();
    }

    public void four_para_button_push(View v) {
        modeIndex = 4;
        selectPara();
    }

    public void fourbutton_push(View v) {
        appendToInput(getResources().getString(R.string.fourText));
        convertFromInput();
    }

    /**
     * Hides the keypad; the result rows keep their values.
     */
    public void keyboarddownbutton_push(View v) {
        playFeedback();
        tableLayout.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View v) {
        playFeedback();
        tableLayout.setVisibility(View.VISIBLE);
    }

    public void minusbutton_push(View v) {
        appendToInput(getResources().getString(R.string.subtractText));
        convertFromInput();
    }

    public void multiplybutton_push(View v) {
        appendToInput(getResources().getString(R.string.multiplyText));
        convertFromInput();
    }

    public void nine_para_button_push(View v) {
        modeIndex = 9;
        selectPara();
    }

    public void ninebutton_push(View v) {
        appendToInput(getResources().getString(R.string.nineText));
        convertFromInput();
    }

    /**
     * Records whether the first requested permission was granted; the request code is not checked,
     * so any permission result sets modeChanged.
     */
    @Override
    public final void onRequestPermissionsResult(final int requestCode,
                                                 final String[] permissions,
                                                 final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which the platform delivers when the request is interrupted,
        // counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            modeChanged = true;
        } else {
            modeChanged = false;
        }
    }

    public void one_para_button_push(View v) {
        modeIndex = 1;
        selectPara();
    }

    public void onebutton_push(View v) {
        appendToInput(getResources().getString(R.string.oneText));
        convertFromInput();
    }

    /**
     * Opens the devloperpage string resource as a VIEW intent and finishes this activity.
     */
    public void opendevloperpagebutton_push(View v) {
        playFeedback();
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getResources()
                .getString(R.string.devloperpage))));
        finish();
    }

    public void plusbutton_push(View v) {
        appendToInput(getResources().getString(R.string.addText));
        convertFromInput();
    }

    public void seven_para_button_push(View v) {
        modeIndex = 7;
        selectPara();
    }

    public void sevenbutton_push(View v) {
        appendToInput(getResources().getString(R.string.sevenText));
        convertFromInput();
    }

    public void six_para_button_push(View v) {
        modeIndex = 6;
        selectPara();
    }

    public void sixbutton_push(View v) {
        appendToInput(getResources().getString(R.string.sixText));
        convertFromInput();
    }

    public void sixteen_para_button_push(View v) {
        modeIndex = 16;
        selectPara();
    }

    public void ten_para_button_push(View v) {
        modeIndex = 10;
        selectPara();
    }

    /**
     * tevele maps to modeIndex 12, highlighted through actionButton10.
     */
    public void tevele_para_button_push(View v) {
        modeIndex = 12;
        selectPara();
    }

    public void thirteen_para_button_push(View v) {
        modeIndex = 13;
        selectPara();
    }

    public void three_para_button_push(View v) {
        modeIndex = 3;
        selectPara();
    }

    public void threebutton_push(View v) {
        appendToInput(getResources().getString(R.string.threeText));
        convertFromInput();
    }

    /**
     * twi maps to modeIndex 2, highlighted through actionButton0.
     */
    public void twi_para_button_push(View v) {
        modeIndex = 2;
        selectPara();
    }

    public void twobutton_push(View v) {
        appendToInput(getResources().getString(R.string.twoText));
        convertFromInput();
    }

    // Highlights the button of the selected unit and mirrors its label in the preview.
    public final void selectPara() {
        // Also shows the keypad and ends in convertFromInput, so changing units refreshes every
        // row for the current input.
        playFeedback();
        // getTextSize returns pixels while setTextSize takes sp, so dividing by scaledDensity
        // copies the button's size: 42 px at scaled density 2.625 becomes 16 sp.
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        tableLayout.setVisibility(View.VISIBLE);
        switch (modeIndex) {
            // Each case copies its button's label to paraPreview, resets all buttons with
            // applyButtonTheme, then gives the chosen one the palette [1] background and text that
            // is black when flag 0 equals the light-theme flag and white otherwise.
            case 1:
                paraPreview.setText(atmosphereButton.getText());
                paraPreview.setTextSize(atmosphereButton.getTextSize() / scaledDensity);
                applyButtonTheme();
                atmosphereButton.setBackgroundResource(backgroundResIds[1]);
                if (isLightTheme) {
                    if (colorFlags[0]) {
                        atmosphereButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        atmosphereButton.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!colorFlags[0]) {
                        atmosphereButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        atmosphereButton.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            // From here case n uses actionButton(n - 2), matching the binding order in onCreate.
            case 2:
                paraPreview.setText(actionButton0.getText());
                paraPreview.setTextSize(actionButton0.getTextSize() / scaledDensity);
                applyButtonTheme();
                actionButton0.setBackgroundResource(backgroundResIds[1]);
                if (isLightTheme) {
                    if (colorFlags[0]) {
                        actionButton0.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton0.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!colorFlags[0]) {
                        actionButton0.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton0.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 3:
                paraPreview.setText(actionButton1.getText());
                paraPreview.setTextSize(actionButton1.getTextSize() / scaledDensity);
                applyButtonTheme();
                actionButton1.setBackgroundResource(backgroundResIds[1]);
                if (isLightTheme) {
                    if (colorFlags[0]) {
                        actionButton1.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton1.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!colorFlags[0]) {
                        actionButton1.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton1.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 4:
                paraPreview.setText(actionButton2.getText());
                paraPreview.setTextSize(actionButton2.getTextSize() / scaledDensity);
                applyButtonTheme();
                actionButton2.setBackgroundResource(backgroundResIds[1]);
                if (isLightTheme) {
                    if (colorFlags[0]) {
                        actionButton2.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton2.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!colorFlags[0]) {
                        actionButton2.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton2.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 5:
                paraPreview.setText(actionButton3.getText());
                paraPreview.setTextSize(actionButton3.getTextSize() / scaledDensity);
                applyButtonTheme();
                actionButton3.setBackgroundResource(backgroundResIds[1]);
                if (isLightTheme) {
                    if (colorFlags[0]) {
                        actionButton3.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton3.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!colorFlags[0]) {
                        actionButton3.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton3.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 6:
                paraPreview.setText(actionButton4.getText());
                paraPreview.setTextSize(actionButton4.getTextSize() / scaledDensity);
                applyButtonTheme();
                actionButton4.setBackgroundResource(backgroundResIds[1]);
                if (isLightTheme) {
                    if (colorFlags[0]) {
                        actionButton4.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton4.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!colorFlags[0]) {
                        actionButton4.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton4.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 7:
                paraPreview.setText(actionButton5.getText());
                paraPreview.setTextSize(actionButton5.getTextSize() / scaledDensity);
                applyButtonTheme();
                actionButton5.setBackgroundResource(backgroundResIds[1]);
                if (isLightTheme) {
                    if (colorFlags[0]) {
                        actionButton5.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton5.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!colorFlags[0]) {
                        actionButton5.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton5.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 8:
                paraPreview.setText(actionButton6.getText());
                paraPreview.setTextSize(actionButton6.getTextSize() / scaledDensity);
                applyButtonTheme();
                actionButton6.setBackgroundResource(backgroundResIds[1]);
                if (isLightTheme) {
                    if (colorFlags[0]) {
                        actionButton6.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton6.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!colorFlags[0]) {
                        actionButton6.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton6.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 9:
                paraPreview.setText(actionButton7.getText());
                paraPreview.setTextSize(actionButton7.getTextSize() / scaledDensity);
                applyButtonTheme();
                actionButton7.setBackgroundResource(backgroundResIds[1]);
                if (isLightTheme) {
                    if (colorFlags[0]) {
                        actionButton7.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton7.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!colorFlags[0]) {
                        actionButton7.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton7.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 10:
                paraPreview.setText(actionButton8.getText());
                paraPreview.setTextSize(actionButton8.getTextSize() / scaledDensity);
                applyButtonTheme();
                actionButton8.setBackgroundResource(backgroundResIds[1]);
                if (isLightTheme) {
                    if (colorFlags[0]) {
                        actionButton8.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton8.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!colorFlags[0]) {
                        actionButton8.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton8.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 11:
                paraPreview.setText(actionButton9.getText());
                paraPreview.setTextSize(actionButton9.getTextSize() / scaledDensity);
                applyButtonTheme();
                actionButton9.setBackgroundResource(backgroundResIds[1]);
                if (isLightTheme) {
                    if (colorFlags[0]) {
                        actionButton9.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton9.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!colorFlags[0]) {
                        actionButton9.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton9.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 12:
                paraPreview.setText(actionButton10.getText());
                paraPreview.setTextSize(actionButton10.getTextSize() / scaledDensity);
                applyButtonTheme();
                actionButton10.setBackgroundResource(backgroundResIds[1]);
                if (isLightTheme) {
                    if (colorFlags[0]) {
                        actionButton10.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton10.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!colorFlags[0]) {
                        actionButton10.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton10.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 13:
                paraPreview.setText(actionButton11.getText());
                paraPreview.setTextSize(actionButton11.getTextSize() / scaledDensity);
                applyButtonTheme();
                actionButton11.setBackgroundResource(backgroundResIds[1]);
                if (isLightTheme) {
                    if (colorFlags[0]) {
                        actionButton11.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton11.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!colorFlags[0]) {
                        actionButton11.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton11.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 14:
                paraPreview.setText(actionButton12.getText());
                paraPreview.setTextSize(actionButton12.getTextSize() / scaledDensity);
                applyButtonTheme();
                actionButton12.setBackgroundResource(backgroundResIds[1]);
                if (isLightTheme) {
                    if (colorFlags[0]) {
                        actionButton12.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton12.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!colorFlags[0]) {
                        actionButton12.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton12.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 15:
                paraPreview.setText(actionButton13.getText());
                paraPreview.setTextSize(actionButton13.getTextSize() / scaledDensity);
                applyButtonTheme();
                actionButton13.setBackgroundResource(backgroundResIds[1]);
                if (isLightTheme) {
                    if (colorFlags[0]) {
                        actionButton13.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton13.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!colorFlags[0]) {
                        actionButton13.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton13.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 16:
                paraPreview.setText(actionButton14.getText());
                paraPreview.setTextSize(actionButton14.getTextSize() / scaledDensity);
                applyButtonTheme();
                actionButton14.setBackgroundResource(backgroundResIds[1]);
                if (isLightTheme) {
                    if (colorFlags[0]) {
                        actionButton14.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton14.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!colorFlags[0]) {
                        actionButton14.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton14.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            default:
                // An out-of-range modeIndex returns before convertFromInput, after the keypad was
                // shown, leaving the previous highlight in place.
                return;
        }
        convertFromInput();
    }

    // Shrinks result texts as they get longer.
    public final void adjustResultTextSizes() {
        // Each row picks 20 sp up to 14 characters, 16 sp for 15 to 18 and 12 sp from 19;
        // "0.000145038" has 11 characters and stays at 20 sp. These limits are lower than the ones
        // equal_button uses for the input field.
        if (atmosphereValue.getText().length() <= 14) {
            atmosphereValue.setTextSize(20);
        } else if (atmosphereValue.getText().length() >= 15 && atmosphereValue.getText().length() <= 18) {
            atmosphereValue.setTextSize(16);
        } else if (atmosphereValue.getText().length() >= 19) {
            atmosphereValue.setTextSize(12);
        }
        if (label1.getText().length() <= 14) {
            label1.setTextSize(20);
        } else if (label1.getText().length() >= 15 && label1.getText().length() <= 18) {
            label1.setTextSize(16);
        } else if (label1.getText().length() >= 19) {
            label1.setTextSize(12);
        }
        if (kilopascalValue.getText().length() <= 14) {
            kilopascalValue.setTextSize(20);
        } else if (kilopascalValue.getText().length() >= 15 && kilopascalValue.getText().length() <= 18) {
            kilopascalValue.setTextSize(16);
        } else if (kilopascalValue.getText().length() >= 19) {
            kilopascalValue.setTextSize(12);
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
        if (barValue.getText().length() <= 14) {
            barValue.setTextSize(20);
        } else if (barValue.getText().length() >= 15 && barValue.getText().length() <= 18) {
            barValue.setTextSize(16);
        } else if (barValue.getText().length() >= 19) {
            barValue.setTextSize(12);
        }
        if (kgfPerSqCmValue.getText().length() <= 14) {
            kgfPerSqCmValue.setTextSize(20);
        } else if (kgfPerSqCmValue.getText().length() >= 15 && kgfPerSqCmValue.getText().length() <= 18) {
            kgfPerSqCmValue.setTextSize(16);
        } else if (kgfPerSqCmValue.getText().length() >= 19) {
            kgfPerSqCmValue.setTextSize(12);
        }
        if (eightParaText.getText().length() <= 14) {
            eightParaText.setTextSize(20);
        } else if (eightParaText.getText().length() >= 15 && eightParaText.getText().length() <= 18) {
            eightParaText.setTextSize(16);
        } else if (eightParaText.getText().length() >= 19) {
            eightParaText.setTextSize(12);
        }
        if (label8.getText().length() <= 14) {
            label8.setTextSize(20);
        } else if (label8.getText().length() >= 15 && label8.getText().length() <= 18) {
            label8.setTextSize(16);
        } else if (label8.getText().length() >= 19) {
            label8.setTextSize(12);
        }
        if (label9.getText().length() <= 14) {
            label9.setTextSize(20);
        } else if (label9.getText().length() >= 15 && label9.getText().length() <= 18) {
            label9.setTextSize(16);
        } else if (label9.getText().length() >= 19) {
            label9.setTextSize(12);
        }
        if (elevationParaText.getText().length() <= 14) {
            elevationParaText.setTextSize(20);
        } else if (elevationParaText.getText().length() >= 15 && elevationParaText.getText().length() <= 18) {
            elevationParaText.setTextSize(16);
        } else if (elevationParaText.getText().length() >= 19) {
            elevationParaText.setTextSize(12);
        }
        if (label11.getText().length() <= 14) {
            label11.setTextSize(20);
        } else if (label11.getText().length() >= 15 && label11.getText().length() <= 18) {
            label11.setTextSize(16);
        } else if (label11.getText().length() >= 19) {
            label11.setTextSize(12);
        }
        if (cmHgValue.getText().length() <= 14) {
            cmHgValue.setTextSize(20);
        } else if (cmHgValue.getText().length() >= 15 && cmHgValue.getText().length() <= 18) {
            cmHgValue.setTextSize(16);
        } else if (cmHgValue.getText().length() >= 19) {
            cmHgValue.setTextSize(12);
        }
        if (fourteenParaText.getText().length() <= 14) {
            fourteenParaText.setTextSize(20);
        } else if (fourteenParaText.getText().length() >= 15 && fourteenParaText.getText().length() <= 18) {
            fourteenParaText.setTextSize(16);
        } else if (fourteenParaText.getText().length() >= 19) {
            fourteenParaText.setTextSize(12);
        }
        if (fifteenParaText.getText().length() <= 14) {
            fifteenParaText.setTextSize(20);
        } else if (fifteenParaText.getText().length() >= 15 && fifteenParaText.getText().length() <= 18) {
            fifteenParaText.setTextSize(16);
        } else if (fifteenParaText.getText().length() >= 19) {
            fifteenParaText.setTextSize(12);
        }
        // label15 holds a Double's String.valueOf form, such as "NaN" or "1.0E-5", so its length
        // follows Java's number formatting rather than setPressureText's.
        if (label15.getText().length() <= 14) {
            label15.setTextSize(20);
        } else if (label15.getText().length() >= 15 && label15.getText().length() <= 18) {
            label15.setTextSize(16);
        } else if (label15.getText().length() >= 19) {
            label15.setTextSize(12);
        }
    }

    /**
     * Asks for write access to external storage only on API 28 and below; above that no request is
     * made and modeChanged is set true at once.
     */
    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                modeChanged = false;
                // Request code 100; the answer arrives in onRequestPermissionsResult, which sets
                // modeChanged again.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            } else {
                modeChanged = true;
            }
        } else {
            modeChanged = true;
        }
    }

    // Plays the click sound and/or haptic feedback, depending on the settings.
    public final void playFeedback() {
        if (buttonSoundEnabled) {
            MediaPlayer mp = MediaPlayer.create(this, R.raw.button_click_sound);
            if (mp.isPlaying()) {
                mp.stop();
                mp.release();
                mp = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            mp.start();
            new Handler(Looper.getMainLooper()).postDelayed(new MassShareImageTask(this, mp, 27), 200);
        }
        if (bannerShown) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the haptic pulse happen even when system touch
            // feedback is off, so the app's own vibration setting alone decides.
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    public void zerobutton_push(View v) {
        appendToInput(getResources().getString(R.string.zeroText));
        convertFromInput();
    }
}
