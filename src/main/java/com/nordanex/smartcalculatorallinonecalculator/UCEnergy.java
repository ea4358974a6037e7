/*
 * Converts the number typed on an on-screen keypad into thirteen energy units, using a fixed row
 * of factors for whichever unit is selected, and adds theming, ads, sharing and clipboard export
 * to that screen. onCreate reads the "userdata" preferences, binds views, starts ad loading for
 * users without the purchase flag, then calls applyThemeColors, which colours every widget and
 * ends in updateSelectedPara. Keypad handlers edit expressionInput and then call
 * updateResultDisplay, which fills the result fields and resizes them. The equals handler
 * evaluates the typed expression and rounds it to six decimals before the same refresh. State sits
 * in public fields, and static helpers take the activity as an argument.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import app.listeners.ViewHelpers;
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

import app.listeners.EnergyDialogListener;
import app.listeners.ButtonTouchListener;
import app.listeners.EnergyAdCallback;
import app.listeners.BackPressCallback;
import app.listeners.EmptyCallback;
import app.listeners.EnergyAdListener;
import app.listeners.ActivityHelpers;
import app.listeners.MassShareImageTask;
import app.listeners.ColorStyler;
import app.listeners.BottomTipClickListener;
import app.listeners.UiHelper2;
import app.listeners.CalcHelpers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.joda.time.DateTime;

import strings.StringBuilderHelper;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

import util.TextJoiner;

import expression.ExpressionEvaluator;

/**
 * Every field is public and the ad and layout helpers are static methods taking the activity, so
 * listener objects created here with this activity as argument can reach the same state. Most
 * methods read views bound in onCreate, so they must not run before it; a view field still null at
 * that point would throw a NullPointerException.
 */
public class UCEnergy extends BaseActivity {

    /**
     * The thirteen unit buttons, in the order of selectedParaIndex 1 to 13. updateSelectedPara
     * gives the selected one the accent background from themeColorIds[1] and copies its label into
     * quantityText, after resetParaButtons has returned all of them to the plain drawable.
     */
    public Button oneParaButton, twoParaButton, threeParaButton, fourParaButton, fiveParaButton, sixParaButton, sevenParaButton, eightParaButton, nineParaButton, tenParaButton, elevationParaButton, tvelveParaButton, thirteenParaButton;
    /**
     * Result fields paired one to one with the buttons declared above, oneParaText with
     * oneParaButton and so on to thirteenthParaText with thirteenParaButton; clipboard_button
     * relies on that pairing to print "label = value" lines. quantityText holds the label of the
     * selected unit.
     */
    public TextView thirteenthParaText, twelfthParaText, elevationParaText, tenParaText, nineParaText, eightParaText, sevenParaText, sixParaText, fiveParaText, fourParaText, threeParaText, secondParaText, oneParaText, quantityText;

    /**
     * Parent into which onCreate places the banner view through CalcHelpers.addContainerView.
     */
    public FrameLayout bannerContainer;
    /**
     * Created only when the purchase flag is unset, so it stays null for paying users and
     * loadBannerAd must not be reached for them.
     */
    public AdView bannerAdView;
    /**
     * Once true, loadBannerAd stops requesting; nothing in this class sets it, it is only read
     * here.
     */
    public boolean bannerAdLoaded = false;
    /**
     * Pixel height of the anchored adaptive size chosen in onCreate; applyBannerHeight moves this
     * value into the layout.
     */
    public float bannerHeight = 0;
    /**
     * Height the layout currently reserves at its top. onCreate restores it from
     * "banner_height_st" so the space is there before the ad arrives; applyBannerHeight updates
     * and stores it only when bannerHeight differs, so the layout is not redone on every call.
     */
    public float appliedBannerHeight = 0;
    /**
     * Counts loadBannerAd requests; the check lets counts 0 through 15 pass, so at most 16
     * requests are made over the life of the activity.
     */
    public int bannerRetryCount = 0;
    /**
     * Root view. Ad loading is skipped while it is not shown, its top padding holds the banner
     * space, and playButtonFeedback triggers haptics through it.
     */
    public RelativeLayout mainLayout;

    /**
     * Stays null until a load succeeds; showAdBreak uses the null check to choose between the
     * break dialog and direct navigation.
     */
    public InterstitialAd interstitialAd;
    /**
     * Read by showInterstitialAd to skip new requests once an ad is held; this class never sets
     * it.
     */
    public boolean interstitialLoaded = false;
    /**
     * Counts interstitial requests; values 0 to 20 pass the check, so up to 21 requests are made.
     */
    public int interstitialRetryCount = 0;

    /**
     * Keypad table; hidden after equals and by the keyboard-down button, shown again by the up
     * button and on every unit selection. Its layout params are replaced whenever banner space is
     * reserved.
     */
    public TableLayout numberButtonTable;
    public ScrollView buttonScrollView;

    /**
     * One dialog, created in onCreate and reused by showAdBreak for the animation shown beneath
     * the interstitial.
     */
    public Dialog adBreakDialog;
    /**
     * Holds the typed number or expression; its text is the input to updateResultDisplay,
     * roundResult and equal_button.
     */
    public EditText expressionInput;
    /**
     * Both feedback switches are read from prefs in onCreate only after applyThemeColors has run,
     * so the playButtonFeedback call made during that first updateSelectedPara still sees them
     * false.
     */
    public boolean buttonSoundEnabled = false;
    public boolean buttonVibrationEnabled = false;
    /**
     * Light palette when true. onCreate overwrites this from "dayornight_st" with default false,
     * so a fresh install starts in the dark palette despite the initial true here.
     */
    public boolean dayMode = true;
    public SharedPreferences prefs;
    /**
     * Selected source unit. Values 1 to 13 have cases in updateSelectedPara and
     * updateResultDisplay; 14 to 16 can be stored by the last three para handlers and then fall to
     * the default case in both, which returns without changing the screen.
     */
    public int selectedParaIndex = 1;
    /**
     * Set by requestStoragePermission and onRequestPermissionsResult; above API 28 it is set true
     * without asking.
     */
    public boolean storagePermissionGranted = false;
    /**
     * Palette number from "theme_color_store_st", default 2. applyThemeColors has cases 0 to 59;
     * any other value leaves themeTintLists[1] and [2] null and themeColorIds[1] and [2] at 0.
     */
    public int themeColorIndex = 0;
    /**
     * Default for the stored activity number and for the welcome tip counter.
     */
    public static final int defaultIndex = 0;
    /**
     * Background tints: [1] is the primary accent and [2] the secondary accent of the chosen
     * palette, both filled by the first switch of applyThemeColors; [0] is set only in the light
     * palette, to the neutral key tint, and stays null otherwise.
     */
    public final ColorStateList[] themeTintLists = new ColorStateList[3];
    /**
     * Colour resource ids matching themeTintLists[1] and [2], used where a resource id is needed,
     * such as the selected unit button's background in updateSelectedPara. Slot 0 is never written
     * here.
     */
    public final int[] themeColorIds = new int[3];
    /**
     * Text-colour switches per accent: [0] for views tinted with themeTintLists[1], [1] for those
     * tinted with [2]. In the light palette true means black text; in the dark palette false means
     * black text. applyThemeColors only ever clears them and never sets them back, so they reflect
     * the single palette chosen in onCreate.
     */
    public final boolean[] themeFlags = new boolean[]{true, true};


    /**
     * Stored number of the screen last opened, compared in onCreate with the two favourite slots
     * to decide whether the star icon is filled.
     */
    public int selectedActivityNumber = defaultIndex;
    /**
     * First favourite slot, default 233 when unset; the second slot is read into a local with
     * default 198.
     */
    public int firstFavouriteButton = defaultIndex;
    /**
     * Duration in milliseconds of scaleView's animation; applyThemeColors replaces the 50 with
     * "scale_animation_speed_st".
     */
    public int scaleAnimationSpeed = 50;
    /**
     * Press scale factor; applyThemeColors overwrites this 0.85 with "scale_down_value_st", whose
     * default there is 0.9, so 0.85 only lasts until theming runs.
     */
    public float scaleDownValue = 0.85f;

    /**
     * Static so touch listeners holding the activity can animate any view with the activity's
     * timing. The X axis goes from 1.0 to fromScale and the Y axis from 1.0 to toScale, both
     * around the view's centre, and the end scale is kept after the animation stops.
     */
    public static void scaleView(final UCEnergy ctx, final View view, final float fromScale, final float toScale) {
        // A running animation is cancelled first, so the new one replaces it instead of following
        // it.
        final Animation existing = view.getAnimation();
        if (existing != null && !existing.hasEnded()) {
            existing.cancel();
        }

        // Pivot is in absolute pixels from the view's current size: a 200 by 100 view scales
        // around (100, 50). A view not yet laid out has width and height 0 and scales around its
        // top-left corner.
        final float pivotX = view.getWidth() / 2f;
        final float pivotY = view.getHeight() / 2f;

        // Arguments are fromX, toX, fromY, toY: both axes start at full size, so fromScale is the
        // X target and toScale the Y target, not a start and an end value.
        final ScaleAnimation anim = new ScaleAnimation(
                1.0f,
                fromScale,
                1.0f,
                toScale,
                Animation.ABSOLUTE, pivotX,
                Animation.ABSOLUTE, pivotY
        );

        // With the default speed of 50, a press animation completes in 50 ms.
        anim.setDuration(ctx.scaleAnimationSpeed);
        // Fill-after keeps the view at its target scale once the animation ends, so another call
        // is needed to change it again.
        anim.setFillAfter(true);

        view.startAnimation(anim);
    }

    /**
     * Requests a fresh interstitial while the screen is visible, fewer than 21 requests have been
     * made and none is held. The outcome arrives through EnergyAdCallback with kind 1, while
     * onCreate's first request uses kind 0.
     */
    public static void showInterstitialAd(final UCEnergy ctx) {
        // All three must hold: the root view is on screen, the counter is at most 20, and no ad is
        // held.
        if (ctx.mainLayout.isShown()
                && ctx.interstitialRetryCount <= 20
                && !ctx.interstitialLoaded) {

            // Counted before the request starts, so failed loads also use up attempts.
            ctx.interstitialRetryCount++;

            final AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            final AdRequest adRequest = new AdRequest(adRequestBuilder);

            // The ad unit id comes from the interstitialid string resource.
            InterstitialAd.load(
                    ctx,
                    ctx.getResources().getString(R.string.interstitialid),
                    adRequest,
                    new EnergyAdCallback(ctx, 1)
            );
        }
    }

    /**
     * Moves the measured banner height into the layout and persists it. Comparing against
     * appliedBannerHeight makes repeat calls cheap and lets a height restored in onCreate skip the
     * work when the new ad has the same size.
     */
    public static void applyBannerHeight(final UCEnergy ctx) {
        // Exact float comparison: 137.5 against 137.5 does nothing, so only a new size triggers
        // the layout change and the write.
        if (ctx.appliedBannerHeight != ctx.bannerHeight) {
            ctx.appliedBannerHeight = ctx.bannerHeight;
            // Top padding pushes all content below the banner; Math.round turns, for example,
            // 137.5 px into 138.
            ctx.mainLayout.setPadding(
                    0,
                    Math.round(ctx.bannerHeight),
                    0,
                    0
            );
            // The keypad table gets new params each time: full width and height, weight 1.15
            // inside its parent, and the margins below.
            final TableLayout.LayoutParams params =
                    new TableLayout.LayoutParams(
                            TableLayout.LayoutParams.MATCH_PARENT,
                            TableLayout.LayoutParams.MATCH_PARENT
                    );
            params.weight = 1.15f;
            // 5 dp converted to pixels and truncated by the cast: at density 2.75 that is 13.75,
            // which becomes 13; at density 2 it is exactly 10.
            final int marginPx = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5,
                    ctx.getResources().getDisplayMetrics()
            );
            // Left, right and bottom margins only; the top stays 0.
            params.setMargins(marginPx, 0, marginPx, marginPx);
            ctx.numberButtonTable.setLayoutParams(params);
            // Saved under the key onCreate reads at start, so on the next launch the same space is
            // reserved before any ad loads.
            final SharedPreferences.Editor editor = ctx.prefs.edit();
            editor.putFloat(
                    "banner_height_st",
                    ctx.appliedBannerHeight
            );
            editor.apply();
        }
    }

    /**
     * Retries the banner while the screen is shown, no ad has loaded and at most 15 earlier
     * attempts were made; EnergyAdListener with kind 1 receives the outcome, where onCreate's
     * first load uses kind 0.
     */
    public static void loadBannerAd(final UCEnergy ctx) {
        // The same three-part gate as the interstitial, with a cap of 15 instead of 20.
        if (ctx.mainLayout.isShown()
                && ctx.bannerRetryCount <= 15
                && !ctx.bannerAdLoaded) {

            ctx.bannerRetryCount++;

            final AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            final AdRequest adRequest = new AdRequest(adRequestBuilder);

            // The banner is hidden again before every retry and stays invisible while loading.
            ctx.bannerAdView.setVisibility(View.INVISIBLE);

            ctx.bannerAdView.loadAd(adRequest);

            // Each retry installs a new EnergyAdListener, replacing the one set by the previous
            // attempt.
            ctx.bannerAdView.setAdListener(
                    new EnergyAdListener(ctx, 1)
            );
        }
    }

    /**
     * Applies the palette chosen by themeColorIndex and dayMode to the whole screen, in this
     * order: accent tints, accent resource ids and text flags, a second pass over the flags,
     * system bars, keypad and fields, para labels, then updateSelectedPara and the touch
     * listeners. It reads prefs and many bound views, so onCreate calls it only after binding them
     * and after setting dayMode and themeColorIndex.
     */
    public final void applyThemeColors() {
        // First switch: builds the two accent ColorStateLists from the resource pair
        // theme_color_N_1 and theme_color_N_2, with N equal to the index, so adding a palette
        // means adding a case here and in both switches below.
        switch (themeColorIndex) {
            case 0:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_0_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_0_2);
                break;
            case 1:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_1_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_1_2);
                break;
            case 2:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_2_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_2_2);
                break;
            case 3:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_3_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_3_2);
                break;
            case 4:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_4_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_4_2);
                break;
            case 5:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_5_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_5_2);
                break;
            case 6:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_6_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_6_2);
                break;
            case 7:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_7_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_7_2);
                break;
            case 8:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_8_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_8_2);
                break;
            case 9:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_9_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_9_2);
                break;
            case 10:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_10_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_10_2);
                break;
            case 11:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_11_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_11_2);
                break;
            case 12:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_12_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_12_2);
                break;
            case 13:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_13_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_13_2);
                break;
            case 14:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_14_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_14_2);
                break;
            case 15:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_15_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_15_2);
                break;
            case 16:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_16_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_16_2);
                break;
            case 17:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_17_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_17_2);
                break;
            case 18:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_18_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_18_2);
                break;
            case 19:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_19_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_19_2);
                break;
            case 20:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_20_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_20_2);
                break;
            case 21:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_21_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_21_2);
                break;
            case 22:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_22_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_22_2);
                break;
            case 23:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_23_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_23_2);
                break;
            case 24:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_24_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_24_2);
                break;
            case 25:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_25_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_25_2);
                break;
            case 26:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_26_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_26_2);
                break;
            case 27:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_27_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_27_2);
                break;
            case 28:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_28_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_28_2);
                break;
            case 29:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_29_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_29_2);
                break;
            case 30:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_30_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_30_2);
                break;
            case 31:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_31_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_31_2);
                break;
            case 32:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_32_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_32_2);
                break;
            case 33:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_33_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_33_2);
                break;
            case 34:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_34_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_34_2);
                break;
            case 35:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_35_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_35_2);
                break;
            case 36:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_36_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_36_2);
                break;
            case 37:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_37_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_37_2);
                break;
            case 38:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_38_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_38_2);
                break;
            case 39:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_39_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_39_2);
                break;
            case 40:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_40_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_40_2);
                break;
            case 41:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_41_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_41_2);
                break;
            case 42:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_42_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_42_2);
                break;
            case 43:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_43_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_43_2);
                break;
            case 44:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_44_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_44_2);
                break;
            case 45:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_45_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_45_2);
                break;
            case 46:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_46_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_46_2);
                break;
            case 47:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_47_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_47_2);
                break;
            case 48:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_48_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_48_2);
                break;
            case 49:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_49_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_49_2);
                break;
            case 50:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_50_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_50_2);
                break;
            case 51:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_51_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_51_2);
                break;
            case 52:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_52_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_52_2);
                break;
            case 53:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_53_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_53_2);
                break;
            case 54:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_54_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_54_2);
                break;
            case 55:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_55_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_55_2);
                break;
            case 56:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_56_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_56_2);
                break;
            case 57:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_57_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_57_2);
                break;
            case 58:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_58_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_58_2);
                break;
            case 59:

                themeTintLists[1] = ColorStyler.energyColorStateList(this, R.color.theme_color_59_1);
                themeTintLists[2] = ColorStyler.energyColorStateList(this, R.color.theme_color_59_2);
                break;
        }
        // Second switch: stores the same two resource ids and clears themeFlags for palettes that
        // need it in one mode or the other. Example: index 2 in the light palette clears only
        // themeFlags[1], so the key tinted with the [2] accent keeps its layout text colour while
        // keys on the [1] accent still turn black below.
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
                // Flags start true and are only cleared, so a case with no test leaves black text
                // on both accents in the light palette.
                if (dayMode) {
                    themeFlags[1] = false;
                }
                break;
            case 3:

                themeColorIds[1] = R.color.theme_color_3_1;
                themeColorIds[2] = R.color.theme_color_3_2;
                if (dayMode) {
                    themeFlags[0] = false;
                }
                break;
            case 4:

                themeColorIds[1] = R.color.theme_color_4_1;
                themeColorIds[2] = R.color.theme_color_4_2;
                if (!dayMode) {
                    themeFlags[1] = false;
                }
                break;
            case 5:

                themeColorIds[1] = R.color.theme_color_5_1;
                themeColorIds[2] = R.color.theme_color_5_2;
                if (!dayMode) {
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
                if (dayMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 13:

                themeColorIds[1] = R.color.theme_color_13_1;
                themeColorIds[2] = R.color.theme_color_13_2;
                if (dayMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 14:

                themeColorIds[1] = R.color.theme_color_14_1;
                themeColorIds[2] = R.color.theme_color_14_2;
                if (dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 15:

                themeColorIds[1] = R.color.theme_color_15_1;
                themeColorIds[2] = R.color.theme_color_15_2;
                if (dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 16:

                themeColorIds[1] = R.color.theme_color_16_1;
                themeColorIds[2] = R.color.theme_color_16_2;
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 17:

                themeColorIds[1] = R.color.theme_color_17_1;
                themeColorIds[2] = R.color.theme_color_17_2;
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 18:

                themeColorIds[1] = R.color.theme_color_18_1;
                themeColorIds[2] = R.color.theme_color_18_2;
                if (dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 19:

                themeColorIds[1] = R.color.theme_color_19_1;
                themeColorIds[2] = R.color.theme_color_19_2;
                if (dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 20:

                themeColorIds[1] = R.color.theme_color_20_1;
                themeColorIds[2] = R.color.theme_color_20_2;
                if (!dayMode) {
                    themeFlags[0] = false;
                }
                break;
            case 21:

                themeColorIds[1] = R.color.theme_color_21_1;
                themeColorIds[2] = R.color.theme_color_21_2;
                if (!dayMode) {
                    themeFlags[1] = false;
                }
                break;
            case 22:

                themeColorIds[1] = R.color.theme_color_22_1;
                themeColorIds[2] = R.color.theme_color_22_2;
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 23:

                themeColorIds[1] = R.color.theme_color_23_1;
                themeColorIds[2] = R.color.theme_color_23_2;
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 24:

                themeColorIds[1] = R.color.theme_color_24_1;
                themeColorIds[2] = R.color.theme_color_24_2;
                if (!dayMode) {
                    themeFlags[1] = false;
                }
                break;
            case 25:

                themeColorIds[1] = R.color.theme_color_25_1;
                themeColorIds[2] = R.color.theme_color_25_2;
                if (!dayMode) {
                    themeFlags[0] = false;
                }
                break;
            case 26:

                themeColorIds[1] = R.color.theme_color_26_1;
                themeColorIds[2] = R.color.theme_color_26_2;
                if (dayMode) {
                    themeFlags[1] = false;
                }
                break;
            case 27:

                themeColorIds[1] = R.color.theme_color_27_1;
                themeColorIds[2] = R.color.theme_color_27_2;
                if (dayMode) {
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
                if (dayMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 31:

                themeColorIds[1] = R.color.theme_color_31_1;
                themeColorIds[2] = R.color.theme_color_31_2;
                if (dayMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 32:

                themeColorIds[1] = R.color.theme_color_32_1;
                themeColorIds[2] = R.color.theme_color_32_2;
                if (dayMode) {
                    themeFlags[0] = false;
                }
                break;
            case 33:

                themeColorIds[1] = R.color.theme_color_33_1;
                themeColorIds[2] = R.color.theme_color_33_2;
                if (dayMode) {
                    themeFlags[1] = false;
                }
                break;
            case 34:

                themeColorIds[1] = R.color.theme_color_34_1;
                themeColorIds[2] = R.color.theme_color_34_2;
                if (!dayMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 35:

                themeColorIds[1] = R.color.theme_color_35_1;
                themeColorIds[2] = R.color.theme_color_35_2;
                if (!dayMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 36:

                themeColorIds[1] = R.color.theme_color_36_1;
                themeColorIds[2] = R.color.theme_color_36_2;
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 37:

                themeColorIds[1] = R.color.theme_color_37_1;
                themeColorIds[2] = R.color.theme_color_37_2;
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 38:

                themeColorIds[1] = R.color.theme_color_38_1;
                themeColorIds[2] = R.color.theme_color_38_2;
                if (!dayMode) {
                    themeFlags[1] = false;
                }
                break;
            case 39:

                themeColorIds[1] = R.color.theme_color_39_1;
                themeColorIds[2] = R.color.theme_color_39_2;
                if (!dayMode) {
                    themeFlags[0] = false;
                }
                break;
            case 40:

                themeColorIds[1] = R.color.theme_color_40_1;
                themeColorIds[2] = R.color.theme_color_40_2;
                if (dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 41:

                themeColorIds[1] = R.color.theme_color_41_1;
                themeColorIds[2] = R.color.theme_color_41_2;
                if (dayMode) {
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
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 45:

                themeColorIds[1] = R.color.theme_color_45_1;
                themeColorIds[2] = R.color.theme_color_45_2;
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 46:

                themeColorIds[1] = R.color.theme_color_46_1;
                themeColorIds[2] = R.color.theme_color_46_2;
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 47:

                themeColorIds[1] = R.color.theme_color_47_1;
                themeColorIds[2] = R.color.theme_color_47_2;
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 48:

                themeColorIds[1] = R.color.theme_color_48_1;
                themeColorIds[2] = R.color.theme_color_48_2;
                if (!dayMode) {
                    themeFlags[0] = false;
                }
                break;
            case 49:

                themeColorIds[1] = R.color.theme_color_49_1;
                themeColorIds[2] = R.color.theme_color_49_2;
                if (!dayMode) {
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
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 53:

                themeColorIds[1] = R.color.theme_color_53_1;
                themeColorIds[2] = R.color.theme_color_53_2;
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 54:

                themeColorIds[1] = R.color.theme_color_54_1;
                themeColorIds[2] = R.color.theme_color_54_2;
                if (!dayMode) {
                    themeFlags[1] = false;
                }
                break;
            case 55:

                themeColorIds[1] = R.color.theme_color_55_1;
                themeColorIds[2] = R.color.theme_color_55_2;
                if (!dayMode) {
                    themeFlags[0] = false;
                }
                break;
            case 56:

                themeColorIds[1] = R.color.theme_color_56_1;
                themeColorIds[2] = R.color.theme_color_56_2;
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 57:

                themeColorIds[1] = R.color.theme_color_57_1;
                themeColorIds[2] = R.color.theme_color_57_2;
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 58:

                themeColorIds[1] = R.color.theme_color_58_1;
                themeColorIds[2] = R.color.theme_color_58_2;
                if (!dayMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 59:

                themeColorIds[1] = R.color.theme_color_59_1;
                themeColorIds[2] = R.color.theme_color_59_2;
                if (!dayMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
        }
        // Third switch: passes the same resource pair to ColorStyler.resolveEnergyColors or
        // getColor and repeats, case for case, the flag changes of the second switch. Since flags
        // only move from true to false, the repeat leaves them as the second switch set them.
        switch (themeColorIndex) {
            case 0:
                getResources().getColor(R.color.theme_color_0_1);
                getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_1_1,
                        R.color.theme_color_1_2
                );
                break;
            case 2:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_2_1,
                        R.color.theme_color_2_2
                );
                if (dayMode) {
                    themeFlags[1] = false;
                }
                break;
            case 3:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_3_1,
                        R.color.theme_color_3_2
                );
                if (dayMode) {
                    themeFlags[0] = false;
                }
                break;
            case 4:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_4_1,
                        R.color.theme_color_4_2
                );
                if (!dayMode) {
                    themeFlags[1] = false;
                }
                break;
            case 5:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_5_1,
                        R.color.theme_color_5_2
                );
                if (!dayMode) {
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
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_12_1,
                        R.color.theme_color_12_2
                );
                if (dayMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 13:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_13_1,
                        R.color.theme_color_13_2
                );
                if (dayMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 14:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_14_1,
                        R.color.theme_color_14_2
                );
                if (dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 15:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_15_1,
                        R.color.theme_color_15_2
                );
                if (dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 16:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_16_1,
                        R.color.theme_color_16_2
                );
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 17:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_17_1,
                        R.color.theme_color_17_2
                );
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 18:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_18_1,
                        R.color.theme_color_18_2
                );
                if (dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 19:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_19_1,
                        R.color.theme_color_19_2
                );
                if (dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 20:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_20_1,
                        R.color.theme_color_20_2
                );
                if (!dayMode) {
                    themeFlags[0] = false;
                }
                break;
            case 21:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_21_1,
                        R.color.theme_color_21_2
                );
                if (!dayMode) {
                    themeFlags[1] = false;
                }
                break;
            case 22:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_22_1,
                        R.color.theme_color_22_2
                );
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 23:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_23_1,
                        R.color.theme_color_23_2
                );
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 24:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_24_1,
                        R.color.theme_color_24_2
                );
                if (!dayMode) {
                    themeFlags[1] = false;
                }
                break;
            case 25:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_25_1,
                        R.color.theme_color_25_2
                );
                if (!dayMode) {
                    themeFlags[0] = false;
                }
                break;
            case 26:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_26_1,
                        R.color.theme_color_26_2
                );
                if (dayMode) {
                    themeFlags[1] = false;
                }
                break;
            case 27:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_27_1,
                        R.color.theme_color_27_2
                );
                if (dayMode) {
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
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_30_1,
                        R.color.theme_color_30_2
                );
                if (dayMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 31:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_31_1,
                        R.color.theme_color_31_2
                );
                if (dayMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 32:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_32_1,
                        R.color.theme_color_32_2
                );
                if (dayMode) {
                    themeFlags[0] = false;
                }
                break;
            case 33:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_33_1,
                        R.color.theme_color_33_2
                );
                if (dayMode) {
                    themeFlags[1] = false;
                }
                break;
            case 34:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_34_1,
                        R.color.theme_color_34_2
                );
                if (!dayMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 35:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_35_1,
                        R.color.theme_color_35_2
                );
                if (!dayMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 36:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_36_1,
                        R.color.theme_color_36_2
                );
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 37:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_37_1,
                        R.color.theme_color_37_2
                );
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 38:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_38_1,
                        R.color.theme_color_38_2
                );
                if (!dayMode) {
                    themeFlags[1] = false;
                }
                break;
            case 39:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_39_1,
                        R.color.theme_color_39_2
                );
                if (!dayMode) {
                    themeFlags[0] = false;
                }
                break;
            case 40:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_40_1,
                        R.color.theme_color_40_2
                );
                if (dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 41:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_41_1,
                        R.color.theme_color_41_2
                );
                if (dayMode) {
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
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_44_1,
                        R.color.theme_color_44_2
                );
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 45:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_45_1,
                        R.color.theme_color_45_2
                );
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 46:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_46_1,
                        R.color.theme_color_46_2
                );
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 47:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_47_1,
                        R.color.theme_color_47_2
                );
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 48:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_48_1,
                        R.color.theme_color_48_2
                );
                if (!dayMode) {
                    themeFlags[0] = false;
                }
                break;
            case 49:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_49_1,
                        R.color.theme_color_49_2
                );
                if (!dayMode) {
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
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_52_1,
                        R.color.theme_color_52_2
                );
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 53:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_53_1,
                        R.color.theme_color_53_2
                );
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 54:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_54_1,
                        R.color.theme_color_54_2
                );
                if (!dayMode) {
                    themeFlags[1] = false;
                }
                break;
            case 55:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_55_1,
                        R.color.theme_color_55_2
                );
                if (!dayMode) {
                    themeFlags[0] = false;
                }
                break;
            case 56:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_56_1,
                        R.color.theme_color_56_2
                );
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 57:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_57_1,
                        R.color.theme_color_57_2
                );
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 58:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_58_1,
                        R.color.theme_color_58_2
                );
                if (!dayMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 59:
                ColorStyler.resolveEnergyColors(
                        this,
                        R.color.theme_color_59_1,
                        R.color.theme_color_59_2
                );
                if (!dayMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
        }
        // Black as a resolved colour int for text and as a ColorStateList for image tints; both
        // are reused below.
        final int blackRes = R.color.black;
        final int blackColor = getResources().getColor(blackRes);
        final ColorStateList blackTint = ColorStyler.energyColorStateList(this, blackRes);
        ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
        // The light navigation bar flag exists from API 26, hence the check; older systems keep
        // their default bar colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final Window window = getWindow();
            final View decorView = window.getDecorView();
            getResources().getColor(R.color.theme_black_0);
            int systemBarColor;
            if (dayMode) {

                // Light palette: adds the light status and navigation bar flags so the system
                // draws dark icons over light bars; each call rereads the current flags, so the
                // first addition is kept.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                systemBarColor = getResources().getColor(R.color.theme_white_0);
            } else {

                // Dark palette: removes both flags with a mask so light icons are drawn, leaving
                // the other visibility bits as they were.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                systemBarColor = getResources().getColor(R.color.theme_black_1);
            }
            // Both bars get the same colour, theme_white_0 in the light palette or theme_black_1
            // in the dark one.
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, systemBarColor, systemBarColor);
        }

        // Nineteen keypad buttons, indices 0 to 18, matching the loop bounds below; a layout
        // without one of these ids gives a null entry and the loops would throw.
        final Button[] keyboardButtons = new Button[]{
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
        // Three top bar icons; index 2 is the favourite star onCreate may already have filled.
        final ImageView[] topBarImages = new ImageView[]{
                (ImageView) findViewById(R.id.top_bar_button_0),
                (ImageView) findViewById(R.id.top_bar_button_1),
                (ImageView) findViewById(R.id.top_bar_button_2)
        };
        // A single keypad image, styled like the secondary accent key.
        final ImageView[] keyboardImages = new ImageView[]{
                (ImageView) findViewById(R.id.keyboard_image_0)
        };
        final TableRow enterTextTableRow = (TableRow) findViewById(R.id.enter_text_table_row);
        final EditText enterTextEditText = (EditText) findViewById(R.id.enterText);
        // Same id as the quantityText field, so this local and the field refer to one view.
        final TextView currentUnitText = (TextView) findViewById(R.id.quntity_text);
        final TextView quantityUnitText = (TextView) findViewById(R.id.title_non_text_0);
        // The label behind the input always takes the primary accent, in either palette.
        quantityUnitText.setBackgroundTintList(themeTintLists[1]);
        if (dayMode) {
            // Neutral key tint used by the default case of the light-palette loop; in the dark
            // palette this slot is left null.
            themeTintLists[0] = ColorStyler.energyColorStateList(this, R.color.theme_white_1);
            // Indices 7, 8, 12, 13, 17 and 18 take the primary accent, 3 the secondary accent, and
            // every other index the neutral tint; the loop runs once per array entry.
            for (int i = 0; i < 19; i++) {
                switch (i) {
                    case 7:
                    case 8:
                    case 12:
                    case 13:
                    case 17:
                    case 18:
                    case 19: {
                        keyboardButtons[i].setBackgroundTintList(themeTintLists[1]);
                        // themeFlags[0] true means black text on the primary accent in the light
                        // palette; the unit label behind the input follows the same rule.
                        if (themeFlags[0]) {
                            keyboardButtons[i].setTextColor(blackColor);
                            quantityUnitText.setTextColor(blackColor);
                        }
                        break;
                    }
                    case 3: {
                        keyboardButtons[i].setBackgroundTintList(themeTintLists[2]);
                        // themeFlags[1] decides black text on the secondary accent key.
                        if (themeFlags[1]) {
                            keyboardButtons[i].setTextColor(blackColor);
                        }
                        break;
                    }
                    // Neutral keys always get black text on the neutral tint in the light palette.
                    default:
                        keyboardButtons[i].setTextColor(blackColor);
                        keyboardButtons[i].setBackgroundTintList(themeTintLists[0]);
                        break;
                }
            }
            // The keypad image follows the secondary accent rule, tinting its icon black when
            // themeFlags[1] allows.
            keyboardImages[0].setBackgroundTintList(themeTintLists[2]);
            if (themeFlags[1]) {
                keyboardImages[0].setImageTintList(blackTint);
            }
            // Root, keypad table and scroll area share theme_white_0; the input field and unit
            // label use theme_white_1.
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            numberButtonTable.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            buttonScrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            enterTextEditText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            enterTextEditText.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            enterTextEditText.setTextColor(blackColor);
            // Tints the unit label's background with theme_white_1 and colours its text black
            // through the helper.
            CalcHelpers.applyViewTint(getResources(), R.color.theme_white_1, currentUnitText, blackColor);
            // All three top bar icons get black icons on the root colour.
            for (int k = 0; k < 3; k++) {
                topBarImages[k].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topBarImages[k].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
        } else {
            // Dark palette: only accent keys are touched and the flag tests are inverted, so black
            // text is used when the flag is false; neutral keys keep their layout colours because
            // this switch has no default case.
            for (int i = 0; i < 19; i++) {
                switch (i) {
                    case 7:
                    case 8:
                    case 12:
                    case 13:
                    case 17:
                    case 18:
                    case 19: {
                        keyboardButtons[i].setBackgroundTintList(themeTintLists[1]);
                        if (!themeFlags[0]) {
                            keyboardButtons[i].setTextColor(blackColor);
                            quantityUnitText.setTextColor(blackColor);
                        }
                        break;
                    }
                    case 3: {
                        keyboardButtons[i].setBackgroundTintList(themeTintLists[2]);
                        if (!themeFlags[1]) {
                            keyboardButtons[i].setTextColor(blackColor);
                        }
                        break;
                    }
                }
            }
            keyboardImages[0].setBackgroundTintList(themeTintLists[2]);
            if (!themeFlags[1]) {
                keyboardImages[0].setImageTintList(blackTint);
            }
        }
        // In the light palette all thirteen result fields and the unit buttons 2 to 13 are
        // blackened; oneParaButton is coloured by resetParaButtons instead, which
        // updateSelectedPara calls next.
        if (dayMode) {
            oneParaText.setTextColor(getResources().getColor(R.color.black));
            secondParaText.setTextColor(getResources().getColor(R.color.black));
            threeParaText.setTextColor(getResources().getColor(R.color.black));
            fourParaText.setTextColor(getResources().getColor(R.color.black));
            fiveParaText.setTextColor(getResources().getColor(R.color.black));
            sixParaText.setTextColor(getResources().getColor(R.color.black));
            sevenParaText.setTextColor(getResources().getColor(R.color.black));
            eightParaText.setTextColor(getResources().getColor(R.color.black));
            nineParaText.setTextColor(getResources().getColor(R.color.black));
            tenParaText.setTextColor(getResources().getColor(R.color.black));
            elevationParaText.setTextColor(getResources().getColor(R.color.black));
            twelfthParaText.setTextColor(getResources().getColor(R.color.black));
            thirteenthParaText.setTextColor(getResources().getColor(R.color.black));
            ColorStyler.setEnergyButtonColor(this, R.color.black, twoParaButton);
            ColorStyler.setEnergyButtonColor(this, R.color.black, threeParaButton);
            ColorStyler.setEnergyButtonColor(this, R.color.black, fourParaButton);
            ColorStyler.setEnergyButtonColor(this, R.color.black, fiveParaButton);
            ColorStyler.setEnergyButtonColor(this, R.color.black, sixParaButton);
            ColorStyler.setEnergyButtonColor(this, R.color.black, sevenParaButton);
            ColorStyler.setEnergyButtonColor(this, R.color.black, eightParaButton);
            ColorStyler.setEnergyButtonColor(this, R.color.black, nineParaButton);
            ColorStyler.setEnergyButtonColor(this, R.color.black, tenParaButton);
            ColorStyler.setEnergyButtonColor(this, R.color.black, elevationParaButton);
            ColorStyler.setEnergyButtonColor(this, R.color.black, tvelveParaButton);
            ColorStyler.setEnergyButtonColor(this, R.color.black, thirteenParaButton);
        }
        // Highlights the stored unit and fills the result fields; it runs before onCreate reads
        // the feedback switches, so it makes no sound.
        updateSelectedPara();
        // Press animation settings are read here, before the listeners that press the keys are
        // attached.
        scaleDownValue = prefs.getFloat("scale_down_value_st", 0.9f);
        scaleAnimationSpeed = prefs.getInt("scale_animation_speed_st", 50);

        // Each touch listener kind marks its group: 0 keypad buttons, 1 keypad image, 2 top bar
        // icons, 3 unit buttons; onCreate adds kind 4 for the input field.
        for (int i = 0; i < 19; i++) {
            keyboardButtons[i].setOnTouchListener(new ButtonTouchListener(this, 0));
        }
        keyboardImages[0].setOnTouchListener(new ButtonTouchListener(this, 1));
        for (int i = 0; i < 3; i++) {
            topBarImages[i].setOnTouchListener(new ButtonTouchListener(this, 2));
        }
        // Found again by id rather than through the fields, in the same order.
        final Button[] paraButtons = new Button[]{
                (Button) findViewById(R.id.b_one_para),
                (Button) findViewById(R.id.b_two_para),
                (Button) findViewById(R.id.b_three_para),
                (Button) findViewById(R.id.b_four_para),
                (Button) findViewById(R.id.b_five_para),
                (Button) findViewById(R.id.b_six_para),
                (Button) findViewById(R.id.b_seven_para),
                (Button) findViewById(R.id.b_eight_para),
                (Button) findViewById(R.id.b_nine_para),
                (Button) findViewById(R.id.b_ten_para),
                (Button) findViewById(R.id.b_elevation_para),
                (Button) findViewById(R.id.b_tvelev_para),
                (Button) findViewById(R.id.b_thirteen_para)
        };
        // Thirteen unit buttons, indices 0 to 12, all with listener kind 3.
        for (int i = 0; i < 13; i++) {
            paraButtons[i].setOnTouchListener(new ButtonTouchListener(this, 3));
        }
    }

    /*
     * Show Ad
     *  */
    public final boolean showAdBreak() {
        // Shows the break only when an interstitial is held: the bottom dialog with an animation
        // appears, the ad is shown over it, and true tells back_button not to navigate. Without an
        // ad it logs and returns false so the caller navigates itself.
        if (interstitialAd != null) {
            // Android requires window features to be requested before content is added, so this
            // comes before setContentView.
            adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adBreakDialog.setContentView(R.layout.bottom_ad_break);
            adBreakDialog.setCancelable(false);

            /*
             * Setup Day Mode
             *  */
            if (dayMode) {
                // Light palette only; the dark look comes from the layout itself.
                final TextView titleText = adBreakDialog.findViewById(R.id.ad_break_wait_text);
                final LinearLayout mainLayout = adBreakDialog.findViewById(R.id.ad_break_linear_layout);
                titleText.setTextColor(getResources().getColor(R.color.black));
                titleText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
            /*
             * Select Next Lottie Animation
             *  */
            final LottieAnimationView lottieAnimationView = adBreakDialog.findViewById(R.id.ad_break_lottie_anim);
            // Rotates through the four animations: the stored value is incremented and wrapped
            // after 3, so 0 gives 1 and 3 gives 0. A fresh install starts at 0 and so shows the
            // second animation first.
            int RandomAnim = prefs.getInt("ad_break_random_anim_st", 0);
            RandomAnim++;
            if (RandomAnim > 3) {
                RandomAnim = 0;
            }
            // The new index goes to ScreenHelpers.putIntAndApply with its key before the animation is chosen.
            ScreenHelpers.putIntAndApply(prefs, "ad_break_random_anim_st", RandomAnim);
            switch (RandomAnim) {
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
            // Window size, background, animation style and gravity are applied after show, on the
            // dialog's window: full width, content height, pinned to the bottom.
            adBreakDialog.show();
            adBreakDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, adBreakDialog.getWindow());
            adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);
            // The interstitial is shown with the activity as host while the dialog stays open
            // beneath it.
            interstitialAd.show(this);

            return true;
        } else {
            // The log tag is the literal "TAG"; returning false makes back_button start
            // MainActivity at once.
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    /**
     * Asks for external storage write access only at API 28 and below, with request code 100;
     * above that the flag is set true without asking. The answer arrives in
     * onRequestPermissionsResult.
     */
    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            // A denied check clears the flag at once; it becomes true only if the user grants in
            // the system dialog.
            if (ContextCompat.checkSelfPermission(UCEnergy.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                storagePermissionGranted = false;
                ActivityCompat.requestPermissions(UCEnergy.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            } else {
                //You already have the permission, just go ahead.
                storagePermissionGranted = true;
            }
        } else {
            //You already have the permission, just go ahead.
            storagePermissionGranted = true;
        }
    }

    /**
     * Builds today's date as text in one of eight layouts chosen by "date_format_selected_st",
     * default 3; an unknown number returns an empty string. Single-digit day and month values get
     * a leading zero by string concatenation rather than by a formatter.
     */
    public final String getFormattedDate() {
        String PickedDate = "";
        final int DateFormat = prefs.getInt("date_format_selected_st", 3);
        // Index 0 is a filler so that the one-based month number can index the array directly:
        // month 3 gives "Mar".
        final String[] months = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        /*
         * Selecting Current Date
         *  */
        final Calendar calendar = Calendar.getInstance();
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        final int month = calendar.get(Calendar.MONTH) + 1; // January is 0, so add 1.
        final int year = calendar.get(Calendar.YEAR);
        // Layouts, for day 5 of month 3: 0 "05 Mar" plus year, 1 "Mar 05" plus year, 2 "Mar 05,"
        // with the year right after the comma, 3 day/month/year, 4 month/day/year, 5 with dots, 6
        // with hyphens, 7 year-month-day.
        switch (DateFormat) {
            case 0:
                if (day < 10) {
                    PickedDate = "0" + day + " " + months[month] + " " + year;
                } else {
                    PickedDate = day + " " + months[month] + " " + year;
                }
                break;

            case 1:
                if (day < 10) {
                    PickedDate = months[month] + " 0" + day + " " + year;
                } else {
                    PickedDate = months[month] + " " + day + " " + year;
                }
                break;

            case 2:
                if (day < 10) {
                    PickedDate = months[month] + " 0" + day + "," + year;
                } else {
                    PickedDate = months[month] + " " + day + "," + year;
                }
                break;

            // Each numeric layout tests day and month separately for padding: day 5 of month 11
            // gives "05/11/" followed by the year, day 15 of month 3 gives "15/03/" followed by
            // the year.
            case 3:
                if (day < 10 && month < 10) {
                    PickedDate = "0" + day + "/0" + month + "/" + year;
                } else if (day < 10 && month >= 10) {
                    PickedDate = "0" + day + "/" + month + "/" + year;
                } else if (day >= 10 && month < 10) {
                    PickedDate = day + "/0" + month + "/" + year;
                } else {
                    PickedDate = day + "/" + month + "/" + year;
                }
                break;

            case 4:
                if (day < 10 && month < 10) {
                    PickedDate = "0" + month + "/0" + day + "/" + year;
                } else if (day < 10 && month >= 10) {
                    PickedDate = month + "/0" + day + "/" + year;
                } else if (day >= 10 && month < 10) {
                    PickedDate = "0" + month + "/" + day + "/" + year;
                } else {
                    PickedDate = month + "/" + day + "/" + year;
                }
                break;

            case 5:
                if (day < 10 && month < 10) {
                    PickedDate = "0" + day + ".0" + month + "." + year;
                } else if (day < 10 && month >= 10) {
                    PickedDate = "0" + day + "." + month + "." + year;
                } else if (day >= 10 && month < 10) {
                    PickedDate = day + ".0" + month + "." + year;
                } else {
                    PickedDate = day + "." + month + "." + year;
                }
                break;

            case 6:
                if (day < 10 && month < 10) {
                    PickedDate = "0" + day + "-0" + month + "-" + year;
                } else if (day < 10 && month >= 10) {
                    PickedDate = "0" + day + "-" + month + "-" + year;
                } else if (day >= 10 && month < 10) {
                    PickedDate = day + "-0" + month + "-" + year;
                } else {
                    PickedDate = day + "-" + month + "-" + year;
                }
                break;

            // Year first with both parts padded to two digits.
            case 7:
                if (month < 10 && day < 10) {
                    PickedDate = year + "-0" + month + "-0" + day;
                } else if (month < 10 && day >= 10) {
                    PickedDate = year + "-0" + month + "-" + day;
                } else if (month >= 10 && day < 10) {
                    PickedDate = year + "-" + month + "-0" + day;
                } else {
                    PickedDate = year + "-" + month + "-" + day;
                }
                break;
        }

        /*
         * Get Day Of Week From Date
         *  */
        final String datestr = day + "/" + month + "/" + year;
        // Rebuilds the date as day/month/year and parses it to get the weekday; the weekday is
        // computed but not returned, and a ParseException only prints its stack trace.
        final DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        try {
            final long time = formatter.parse(datestr).getTime();
            new DateTime(time).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // PickedDate is still the empty string here if no case matched.
        return PickedDate;
    }

    /**
     * Gives the value for the thirteenth unit: the factor times the typed number, cut to six
     * decimals with half-up rounding on the seventh. Only plain numbers qualify; text holding an
     * operator returns NaN, which updateResultDisplay writes as "NaN".
     */
    public final Double roundResult(final Double ConvertedRes) {
        String DNumber;
        Double Result;
        // An exponent's minus is dropped before the operator tests, so "1.5E-7" reads as "1.5E7"
        // and is not taken for subtraction; the product itself still uses the real input.
        final String text = expressionInput.getText().toString().replace("E-", "E");
        // First branch: no division sign, multiplication sign, plus or minus anywhere in the text.
        if (!text.contains("\u00f7") && !text.contains("\u00d7") && !text.contains("+") && !text.contains("-")) {
            // The product comes back as a string so its digits can be cut below without a
            // formatter.
            final String FResult = UiHelper2.multiplyDoubles(ConvertedRes, UiHelper2.readDouble(expressionInput));
            final String DNumberFormat = "";
            // Nothing to cut when the string has no "." or has a positive exponent such as
            // "6.2E21"; those are parsed unchanged.
            if (!FResult.contains(".") || (FResult.contains("E") && !FResult.contains("E-"))) {
                Result = Double.parseDouble(FResult);
            } else {
                DNumber = "";
                // Splits at every boundary between digits or dots and other characters:
                // "1.2345678912E-5" gives "1.2345678912", "E-" and "5", so only the mantissa is
                // cut and the exponent survives.
                final String[] splited = FResult.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                final StringBuilder stringBuilder = new StringBuilder(DNumberFormat);
                for (int i = 0; i < splited.length; i++) {
                    // The pattern needs at least two characters, so one-digit pieces such as the
                    // exponent "5" are never cut.
                    if (splited[i].matches("[0-9.]+.")) {
                        final int sIndex = 7;
                        // Cut position is seven places past the dot: for "12.3456789" the dot is
                        // at 2, fIndex is 9, the character there is the seventh decimal, and
                        // keeping characters 0 to 8 leaves six decimals. Shorter pieces, such as
                        // "12.5", are appended whole.
                        final int fIndex = splited[i].indexOf(".") + sIndex;
                        if (splited[i].length() > fIndex) {
                            if (ActivityHelpers.digitAt(splited[i], fIndex) >= 5) {
                                // When the seventh decimal is 5 or more, 1e-6 is added before
                                // the cut. That is one unit in the sixth decimal, so the kept
                                // part ends one step up: 12.3456789 + 0.000001 =
                                // 12.3456799, kept as 12.345679. In the exponent example the
                                // mantissa becomes "1.234568" and the whole string "1.234568E-5".
                                splited[i] = UiHelper2.addToParsedString(splited[i], 1e-6);
                                splited[i] = splited[i].substring(0, fIndex);
                            } else {
                                splited[i] = splited[i].substring(0, fIndex);
                            }
                        }
                    }
                    stringBuilder.append(splited[i]);
                    DNumber = stringBuilder.toString();
                }
                // The pieces are joined back in their order and parsed; DNumber holds the full
                // text so far after each step.
                Result = Double.parseDouble(DNumber);
            }
        } else if (text.contains("-") && !text.contains("\u00f7") && !text.contains("\u00d7") && !text.contains("+") && (text.indexOf("-") == 0) && !text.substring(1).contains("-")) {

            // Second branch: the only minus is the first character, so a negative number such as
            // "-12.3456789" splits into "-" and "12.3456789" and is cut exactly as above.
            final String FResult = UiHelper2.multiplyDoubles(ConvertedRes, UiHelper2.readDouble(expressionInput));
            final String DNumberFormat = "";
            if (!FResult.contains(".") || (FResult.contains("E") && !FResult.contains("E-"))) {
                Result = Double.parseDouble(FResult);
            } else {
                DNumber = "";
                final String[] splited = FResult.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                final StringBuilder stringBuilder = new StringBuilder(DNumberFormat);
                for (int i = 0; i < splited.length; i++) {
                    if (splited[i].matches("[0-9.]+.")) {
                        final int sIndex = 7;
                        final int fIndex = splited[i].indexOf(".") + sIndex;
                        if (splited[i].length() > fIndex) {
                            if (ActivityHelpers.digitAt(splited[i], fIndex) >= 5) {
                                splited[i] = UiHelper2.addToParsedString(splited[i], 1e-6);
                                splited[i] = splited[i].substring(0, fIndex);
                            } else {
                                splited[i] = splited[i].substring(0, fIndex);
                            }
                        }
                    }
                    stringBuilder.append(splited[i]);
                    DNumber = stringBuilder.toString();
                }
                Result = Double.parseDouble(DNumber);
            }
        } else {
            // Any other text, such as "2+3" or "4-1", yields NaN.
            Result = Double.parseDouble("NaN");
        }


        // Every branch assigns either a parsed value or NaN, so the result is never null.
        return Result;
    }

    /**
     * Refreshes the thirteen result fields from expressionInput: blank or malformed text zeroes
     * them, text with a dangling exponent or non-numeric letters leaves them as they are, and a
     * plain value is converted with the factor row of the selected unit. Font sizes are adjusted
     * after zeroing and after conversion, not on the early returns.
     */
    public final void updateResultDisplay() {

        final String ResultExpression = expressionInput.getText().toString();
        boolean BrokenExpression = false;
        // BrokenExpression needs a ".", at least two characters, and a result of at least 2 from
        // ScreenHelpers.countRemoved over the same text. When it is set, the fields are zeroed instead of computed.
        if (ResultExpression.contains(".") && ResultExpression.length() >= 2 && ScreenHelpers.countRemoved(expressionInput.getText().toString(), ".", "", ResultExpression.length()) >= 2) {
            BrokenExpression = true;
        }
        // Text starting or ending with "E", such as "E5" or "2E", is an unfinished exponent.
        final boolean scntACult = ResultExpression.startsWith("E");
        final boolean ecntACult = ResultExpression.endsWith("E");
        // The brackets form a character class, so the test is true when the text holds any one of
        // the letters I, n, f, i, t, y, N or a anywhere; that covers "Infinity" and "NaN" written
        // back by equal_button.
        final boolean InfinityResult = ResultExpression.matches(".*[InfinityNaN].*");
        // Strips the decimal separator, every "E" and every minus to see whether anything remains:
        // a lone minus leaves an empty string, while "-15E-3" leaves "153".
        final String DNumber = ResultExpression.replace(getResources().getString(R.string.decimalText), "").replaceAll("E", "").replaceAll("-", "");
        if (DNumber.length() < 1 || scntACult || InfinityResult || ecntACult || BrokenExpression) {
            // Only the empty and the malformed cases reset the fields to 0; the other flagged
            // cases return here and keep the previous values and sizes.
            if (DNumber.length() == 0 || BrokenExpression) {
                oneParaText.setText("0");
                secondParaText.setText("0");
                threeParaText.setText("0");
                fourParaText.setText("0");
                fiveParaText.setText("0");
                sixParaText.setText("0");
                sevenParaText.setText("0");
                eightParaText.setText("0");
                nineParaText.setText("0");
                tenParaText.setText("0");
                elevationParaText.setText("0");
                twelfthParaText.setText("0");
                thirteenthParaText.setText("0");
            } else {
                return;
            }
        } else {
            // Each unit gets its conversion factor; the last one is rounded here directly
            switch (selectedParaIndex) {
                // In every row the selected unit's own field gets 1.0, so it echoes the input:
                // oneParaText in row 1, secondParaText in row 2, and so on to row 13, where
                // thirteenthParaText gets roundResult(1.0).
                case 1:
                    ColorStyler.setEnergyText(1.0, UCEnergy.this, oneParaText);
                    ColorStyler.setEnergyText(0.001, UCEnergy.this, secondParaText);
                    ColorStyler.setEnergyText(1e-06, UCEnergy.this, threeParaText);
                    ColorStyler.setEnergyText(0.0002778, UCEnergy.this, fourParaText);
                    ColorStyler.setEnergyText(2.778e-07, UCEnergy.this, fiveParaText);
                    ColorStyler.setEnergyText(0.2388, UCEnergy.this, sixParaText);
                    ColorStyler.setEnergyText(0.0002388, UCEnergy.this, sevenParaText);
                    ColorStyler.setEnergyText(2.388e-07, UCEnergy.this, eightParaText);
                    ColorStyler.setEnergyText(6.2414504E18, UCEnergy.this, nineParaText);
                    ColorStyler.setEnergyText(0.0009478, UCEnergy.this, tenParaText);
                    ColorStyler.setEnergyText(9.478e-09, UCEnergy.this, elevationParaText);
                    ColorStyler.setEnergyText(0.7376, UCEnergy.this, twelfthParaText);
                    // roundResult reads expressionInput itself, so only the factor is passed; for
                    // an expression it returns NaN, which String.valueOf prints as "NaN".
                    thirteenthParaText.setText(String.valueOf(roundResult(2.168e-10)));
                    break;


                // Each factor here is 1000 times the matching one in row 1: 0.001 becomes 1.0 and
                // 0.2388 becomes 238.8.
                case 2:
                    ColorStyler.setEnergyText(1000.0, UCEnergy.this, oneParaText);
                    ColorStyler.setEnergyText(1.0, UCEnergy.this, secondParaText);
                    ColorStyler.setEnergyText(0.001, UCEnergy.this, threeParaText);
                    ColorStyler.setEnergyText(0.2778, UCEnergy.this, fourParaText);
                    ColorStyler.setEnergyText(0.0002778, UCEnergy.this, fiveParaText);
                    ColorStyler.setEnergyText(238.8, UCEnergy.this, sixParaText);
                    ColorStyler.setEnergyText(0.2388, UCEnergy.this, sevenParaText);
                    ColorStyler.setEnergyText(0.0002388, UCEnergy.this, eightParaText);
                    ColorStyler.setEnergyText(6.241E21, UCEnergy.this, nineParaText);
                    ColorStyler.setEnergyText(0.9478, UCEnergy.this, tenParaText);
                    ColorStyler.setEnergyText(9.478e-06, UCEnergy.this, elevationParaText);
                    ColorStyler.setEnergyText(737.6, UCEnergy.this, twelfthParaText);
                    thirteenthParaText.setText(String.valueOf(roundResult(2.168e-07)));
                    break;


                // Again 1000 times the row before: row 2's 0.2778 becomes 277.8 here.
                case 3:
                    ColorStyler.setEnergyText(1E06, UCEnergy.this, oneParaText);
                    ColorStyler.setEnergyText(1000.0, UCEnergy.this, secondParaText);
                    ColorStyler.setEnergyText(1.0, UCEnergy.this, threeParaText);
                    ColorStyler.setEnergyText(277.8, UCEnergy.this, fourParaText);
                    ColorStyler.setEnergyText(0.2778, UCEnergy.this, fiveParaText);
                    ColorStyler.setEnergyText(238846.0, UCEnergy.this, sixParaText);
                    ColorStyler.setEnergyText(238.8, UCEnergy.this, sevenParaText);
                    ColorStyler.setEnergyText(0.2388, UCEnergy.this, eightParaText);
                    ColorStyler.setEnergyText(6.241E24, UCEnergy.this, nineParaText);
                    ColorStyler.setEnergyText(947.8, UCEnergy.this, tenParaText);
                    ColorStyler.setEnergyText(0.009478, UCEnergy.this, elevationParaText);
                    ColorStyler.setEnergyText(737583.0, UCEnergy.this, twelfthParaText);
                    thirteenthParaText.setText(String.valueOf(roundResult(0.0002168)));
                    break;


                // Row 5 is 1000 times this row, as 3.6 becoming 3600.0 in the first field shows.
                case 4:
                    ColorStyler.setEnergyText(3600.0, UCEnergy.this, oneParaText);
                    ColorStyler.setEnergyText(3.6, UCEnergy.this, secondParaText);
                    ColorStyler.setEnergyText(0.0036, UCEnergy.this, threeParaText);
                    ColorStyler.setEnergyText(1.0, UCEnergy.this, fourParaText);
                    ColorStyler.setEnergyText(0.001, UCEnergy.this, fiveParaText);
                    ColorStyler.setEnergyText(859.8, UCEnergy.this, sixParaText);
                    ColorStyler.setEnergyText(0.8598, UCEnergy.this, sevenParaText);
                    ColorStyler.setEnergyText(0.0008598, UCEnergy.this, eightParaText);
                    ColorStyler.setEnergyText(2.2469E22, UCEnergy.this, nineParaText);
                    ColorStyler.setEnergyText(3.412, UCEnergy.this, tenParaText);
                    ColorStyler.setEnergyText(3.412e-05, UCEnergy.this, elevationParaText);
                    ColorStyler.setEnergyText(2655.0, UCEnergy.this, twelfthParaText);
                    thirteenthParaText.setText(String.valueOf(roundResult(7.806e-07)));
                    break;


                // Its fifth field is 1.0 and its fourth 1000.0, the inverse of row 4's fifth field
                // 0.001.
                case 5:
                    ColorStyler.setEnergyText(3.6E06, UCEnergy.this, oneParaText);
                    ColorStyler.setEnergyText(3600.0, UCEnergy.this, secondParaText);
                    ColorStyler.setEnergyText(3.6, UCEnergy.this, threeParaText);
                    ColorStyler.setEnergyText(1000.0, UCEnergy.this, fourParaText);
                    ColorStyler.setEnergyText(1.0, UCEnergy.this, fiveParaText);
                    ColorStyler.setEnergyText(859845.0, UCEnergy.this, sixParaText);
                    ColorStyler.setEnergyText(859.8, UCEnergy.this, sevenParaText);
                    ColorStyler.setEnergyText(0.8598, UCEnergy.this, eightParaText);
                    ColorStyler.setEnergyText(2.247E25, UCEnergy.this, nineParaText);
                    ColorStyler.setEnergyText(3412.0, UCEnergy.this, tenParaText);
                    ColorStyler.setEnergyText(0.03412, UCEnergy.this, elevationParaText);
                    ColorStyler.setEnergyText(2.655297E06, UCEnergy.this, twelfthParaText);
                    thirteenthParaText.setText(String.valueOf(roundResult(0.0007806)));
                    break;


                // Rows 7 and 8 step up by about 1000 each from this one, as the first field's
                // 4.187, 4187.0 and 4.1868E06 show.
                case 6:
                    ColorStyler.setEnergyText(4.187, UCEnergy.this, oneParaText);
                    ColorStyler.setEnergyText(0.004187, UCEnergy.this, secondParaText);
                    ColorStyler.setEnergyText(4.187e-06, UCEnergy.this, threeParaText);
                    ColorStyler.setEnergyText(0.001163, UCEnergy.this, fourParaText);
                    ColorStyler.setEnergyText(1.163e-06, UCEnergy.this, fiveParaText);
                    ColorStyler.setEnergyText(1.0, UCEnergy.this, sixParaText);
                    ColorStyler.setEnergyText(0.001, UCEnergy.this, sevenParaText);
                    ColorStyler.setEnergyText(1e-06, UCEnergy.this, eightParaText);
                    ColorStyler.setEnergyText(2.6131704E19, UCEnergy.this, nineParaText);
                    ColorStyler.setEnergyText(0.003968, UCEnergy.this, tenParaText);
                    ColorStyler.setEnergyText(3.968e-08, UCEnergy.this, elevationParaText);
                    ColorStyler.setEnergyText(3.088, UCEnergy.this, twelfthParaText);
                    thirteenthParaText.setText(String.valueOf(roundResult(9.078e-10)));
                    break;


                // 1000 times row 6: the 0.001 in row 6's seventh field becomes 1.0 here.
                case 7:
                    ColorStyler.setEnergyText(4187.0, UCEnergy.this, oneParaText);
                    ColorStyler.setEnergyText(4.187, UCEnergy.this, secondParaText);
                    ColorStyler.setEnergyText(0.004187, UCEnergy.this, threeParaText);
                    ColorStyler.setEnergyText(1.163, UCEnergy.this, fourParaText);
                    ColorStyler.setEnergyText(0.001163, UCEnergy.this, fiveParaText);
                    ColorStyler.setEnergyText(1000.0, UCEnergy.this, sixParaText);
                    ColorStyler.setEnergyText(1.0, UCEnergy.this, sevenParaText);
                    ColorStyler.setEnergyText(0.001, UCEnergy.this, eightParaText);
                    ColorStyler.setEnergyText(2.613E22, UCEnergy.this, nineParaText);
                    ColorStyler.setEnergyText(3.968, UCEnergy.this, tenParaText);
                    ColorStyler.setEnergyText(3.968e-05, UCEnergy.this, elevationParaText);
                    ColorStyler.setEnergyText(3088.0, UCEnergy.this, twelfthParaText);
                    thirteenthParaText.setText(String.valueOf(roundResult(9.078e-07)));
                    break;


                // Its sixth field 1E06 is the inverse of row 6's eighth field 1e-06.
                case 8:
                    ColorStyler.setEnergyText(4.1868E06, UCEnergy.this, oneParaText);
                    ColorStyler.setEnergyText(4187.0, UCEnergy.this, secondParaText);
                    ColorStyler.setEnergyText(4.187, UCEnergy.this, threeParaText);
                    ColorStyler.setEnergyText(1163.0, UCEnergy.this, fourParaText);
                    ColorStyler.setEnergyText(1.163, UCEnergy.this, fiveParaText);
                    ColorStyler.setEnergyText(1E06, UCEnergy.this, sixParaText);
                    ColorStyler.setEnergyText(1000.0, UCEnergy.this, sevenParaText);
                    ColorStyler.setEnergyText(1.0, UCEnergy.this, eightParaText);
                    ColorStyler.setEnergyText(2.613E25, UCEnergy.this, nineParaText);
                    ColorStyler.setEnergyText(3968.0, UCEnergy.this, tenParaText);
                    ColorStyler.setEnergyText(0.03968, UCEnergy.this, elevationParaText);
                    ColorStyler.setEnergyText(3.088111E06, UCEnergy.this, twelfthParaText);
                    thirteenthParaText.setText(String.valueOf(roundResult(0.0009078)));
                    break;


                // Every factor in this row other than the 1.0 on the diagonal is below 1e-18, so
                // ordinary inputs give results in exponent form.
                case 9:
                    ColorStyler.setEnergyText(1.602e-19, UCEnergy.this, oneParaText);
                    ColorStyler.setEnergyText(1.602e-22, UCEnergy.this, secondParaText);
                    ColorStyler.setEnergyText(1.602e-25, UCEnergy.this, threeParaText);
                    ColorStyler.setEnergyText(4.451e-23, UCEnergy.this, fourParaText);
                    ColorStyler.setEnergyText(4.451e-26, UCEnergy.this, fiveParaText);
                    ColorStyler.setEnergyText(3.827e-20, UCEnergy.this, sixParaText);
                    ColorStyler.setEnergyText(3.827e-23, UCEnergy.this, sevenParaText);
                    ColorStyler.setEnergyText(3.827e-26, UCEnergy.this, eightParaText);
                    ColorStyler.setEnergyText(1.0, UCEnergy.this, nineParaText);
                    ColorStyler.setEnergyText(1.519e-22, UCEnergy.this, tenParaText);
                    ColorStyler.setEnergyText(1.519e-27, UCEnergy.this, elevationParaText);
                    ColorStyler.setEnergyText(1.181e-19, UCEnergy.this, twelfthParaText);
                    thirteenthParaText.setText(String.valueOf(roundResult(3.474e-29)));
                    break;


                // Its eleventh field 1e-05 is the inverse of row 11's tenth field 100000.0.
                case 10:
                    ColorStyler.setEnergyText(1055.0, UCEnergy.this, oneParaText);
                    ColorStyler.setEnergyText(1.055, UCEnergy.this, secondParaText);
                    ColorStyler.setEnergyText(0.001055, UCEnergy.this, threeParaText);
                    ColorStyler.setEnergyText(0.2931, UCEnergy.this, fourParaText);
                    ColorStyler.setEnergyText(0.0002931, UCEnergy.this, fiveParaText);
                    ColorStyler.setEnergyText(252.0, UCEnergy.this, sixParaText);
                    ColorStyler.setEnergyText(0.252, UCEnergy.this, sevenParaText);
                    ColorStyler.setEnergyText(0.000252, UCEnergy.this, eightParaText);
                    ColorStyler.setEnergyText(6.585E21, UCEnergy.this, nineParaText);
                    ColorStyler.setEnergyText(1.0, UCEnergy.this, tenParaText);
                    ColorStyler.setEnergyText(1e-05, UCEnergy.this, elevationParaText);
                    ColorStyler.setEnergyText(778.2, UCEnergy.this, twelfthParaText);
                    thirteenthParaText.setText(String.valueOf(roundResult(2.288e-07)));
                    break;


                // Row 11 is 100000 times row 10: its tenth field is 100000.0 where row 10 has 1.0.
                case 11:
                    ColorStyler.setEnergyText(1.05506001E08, UCEnergy.this, oneParaText);
                    ColorStyler.setEnergyText(105506.0, UCEnergy.this, secondParaText);
                    ColorStyler.setEnergyText(105.5, UCEnergy.this, threeParaText);
                    ColorStyler.setEnergyText(29307.0, UCEnergy.this, fourParaText);
                    ColorStyler.setEnergyText(29.31, UCEnergy.this, fiveParaText);
                    ColorStyler.setEnergyText(2.5199675E07, UCEnergy.this, sixParaText);
                    ColorStyler.setEnergyText(25200.0, UCEnergy.this, sevenParaText);
                    ColorStyler.setEnergyText(25.2, UCEnergy.this, eightParaText);
                    ColorStyler.setEnergyText(6.585E26, UCEnergy.this, nineParaText);
                    ColorStyler.setEnergyText(100000.0, UCEnergy.this, tenParaText);
                    ColorStyler.setEnergyText(1.0, UCEnergy.this, elevationParaText);
                    ColorStyler.setEnergyText(7.7819382E07, UCEnergy.this, twelfthParaText);
                    thirteenthParaText.setText(String.valueOf(roundResult(0.02288)));
                    break;


                // Its first field 1.356 is close to the inverse of row 1's twelfth field 0.7376,
                // since 1 / 0.7376 is about 1.3557.
                case 12:
                    ColorStyler.setEnergyText(1.356, UCEnergy.this, oneParaText);
                    ColorStyler.setEnergyText(0.001356, UCEnergy.this, secondParaText);
                    ColorStyler.setEnergyText(1.356e-06, UCEnergy.this, threeParaText);
                    ColorStyler.setEnergyText(0.0003766, UCEnergy.this, fourParaText);
                    ColorStyler.setEnergyText(3.766e-07, UCEnergy.this, fiveParaText);
                    ColorStyler.setEnergyText(0.3238, UCEnergy.this, sixParaText);
                    ColorStyler.setEnergyText(0.0003238, UCEnergy.this, sevenParaText);
                    ColorStyler.setEnergyText(3.238e-07, UCEnergy.this, eightParaText);
                    ColorStyler.setEnergyText(8.462036680221157E18, UCEnergy.this, nineParaText);
                    ColorStyler.setEnergyText(0.001285, UCEnergy.this, tenParaText);
                    ColorStyler.setEnergyText(1.285e-08, UCEnergy.this, elevationParaText);
                    ColorStyler.setEnergyText(1.0, UCEnergy.this, twelfthParaText);
                    thirteenthParaText.setText(String.valueOf(roundResult(2.94e-10)));
                    break;


                // Its thirteenth field uses roundResult(1.0), so it shows the typed value cut to
                // six decimals.
                case 13:
                    ColorStyler.setEnergyText(4.612070453E09, UCEnergy.this, oneParaText);
                    ColorStyler.setEnergyText(4.61207E06, UCEnergy.this, secondParaText);
                    ColorStyler.setEnergyText(4612.0, UCEnergy.this, threeParaText);
                    ColorStyler.setEnergyText(1.281131E06, UCEnergy.this, fourParaText);
                    ColorStyler.setEnergyText(1281.0, UCEnergy.this, fiveParaText);
                    ColorStyler.setEnergyText(1.101574123E09, UCEnergy.this, sixParaText);
                    ColorStyler.setEnergyText(1.101574E06, UCEnergy.this, sevenParaText);
                    ColorStyler.setEnergyText(1102.0, UCEnergy.this, eightParaText);
                    ColorStyler.setEnergyText(2.879E28, UCEnergy.this, nineParaText);
                    ColorStyler.setEnergyText(4.371382E06, UCEnergy.this, tenParaText);
                    ColorStyler.setEnergyText(43.71, UCEnergy.this, elevationParaText);
                    ColorStyler.setEnergyText(3.401782643E09, UCEnergy.this, twelfthParaText);
                    thirteenthParaText.setText(String.valueOf(roundResult(1.0)));
                    break;


                // Indices 14 to 16 end here, leaving every field and its size unchanged.
                default:
                    return;
            }
        }
        // Reached after zeroing or a full conversion.
        adjustDisplayTextSizes();
    }

    /**
     * Gives each result field a font size by text length: up to 14 characters 20, 15 to 18
     * characters 16, 19 or more 12, in scaled pixels as setTextSize(float) uses. "6.2414504E18"
     * has 12 characters and stays at 20. The three ranges cover every length, so each field always
     * gets a size.
     */
    public final void adjustDisplayTextSizes() {
        if (oneParaText.getText().length() <= 14) {
            oneParaText.setTextSize(20);
        } else if (oneParaText.getText().length() >= 15 && oneParaText.getText().length() <= 18) {
            oneParaText.setTextSize(16);
        } else if (oneParaText.getText().length() >= 19) {
            oneParaText.setTextSize(12);
        }
        if (secondParaText.getText().length() <= 14) {
            secondParaText.setTextSize(20);
        } else if (secondParaText.getText().length() >= 15 && secondParaText.getText().length() <= 18) {
            secondParaText.setTextSize(16);
        } else if (secondParaText.getText().length() >= 19) {
            secondParaText.setTextSize(12);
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
        if (twelfthParaText.getText().length() <= 14) {
            twelfthParaText.setTextSize(20);
        } else if (twelfthParaText.getText().length() >= 15 && twelfthParaText.getText().length() <= 18) {
            twelfthParaText.setTextSize(16);
        } else if (twelfthParaText.getText().length() >= 19) {
            twelfthParaText.setTextSize(12);
        }
        if (thirteenthParaText.getText().length() <= 14) {
            thirteenthParaText.setTextSize(20);
        } else if (thirteenthParaText.getText().length() >= 15 && thirteenthParaText.getText().length() <= 18) {
            thirteenthParaText.setTextSize(16);
        } else if (thirteenthParaText.getText().length() >= 19) {
            thirteenthParaText.setTextSize(12);
        }
    }

    /**
     * Returns all thirteen unit buttons to the unselected look: text black in the light palette
     * and white in the dark one, background the empty_button_night drawable in both.
     * updateSelectedPara calls it before highlighting one button, so only one ends up highlighted.
     */
    public final void resetParaButtons() {
        final int POne;
        if (dayMode) {
            POne = R.color.black;
        } else {
            POne = R.color.white;
        }
        // oneParaButton's text colour is set directly; the other twelve go through
        // ColorStyler.setEnergyButtonColor with the same resource id.
        oneParaButton.setTextColor(getResources().getColor(POne));
        ColorStyler.setEnergyButtonColor(this, POne, twoParaButton);
        ColorStyler.setEnergyButtonColor(this, POne, threeParaButton);
        ColorStyler.setEnergyButtonColor(this, POne, fourParaButton);
        ColorStyler.setEnergyButtonColor(this, POne, fiveParaButton);
        ColorStyler.setEnergyButtonColor(this, POne, sixParaButton);
        ColorStyler.setEnergyButtonColor(this, POne, sevenParaButton);
        ColorStyler.setEnergyButtonColor(this, POne, eightParaButton);
        ColorStyler.setEnergyButtonColor(this, POne, nineParaButton);
        ColorStyler.setEnergyButtonColor(this, POne, tenParaButton);
        ColorStyler.setEnergyButtonColor(this, POne, elevationParaButton);
        ColorStyler.setEnergyButtonColor(this, POne, tvelveParaButton);
        ColorStyler.setEnergyButtonColor(this, POne, thirteenParaButton);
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
        tvelveParaButton.setBackgroundResource(R.drawable.empty_button_night);
        thirteenParaButton.setBackgroundResource(R.drawable.empty_button_night);
    }

    /**
     * Applies selectedParaIndex to the screen: shows the keypad, copies the selected button's
     * label and size to quantityText, repaints the buttons, then refreshes the results through
     * updateResultDisplay. Every unit handler goes through here, so each selection also gives
     * press feedback.
     */
    public final void updateSelectedPara() {
        playButtonFeedback();
        // getTextSize returns pixels while setTextSize(float) expects scaled pixels, so dividing
        // by scaledDensity keeps the label at the button's size: 42 px at scaledDensity 2.625
        // becomes 16.
        final float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        numberButtonTable.setVisibility(View.VISIBLE);
        switch (selectedParaIndex) {
            case 1:
                quantityText.setText(oneParaButton.getText());
                quantityText.setTextSize(oneParaButton.getTextSize() / scaledDensity);
                // Reset runs after the label copy but before this button's own colours, so the
                // highlight set next is not overwritten.
                resetParaButtons();
                // themeColorIds[1] is a colour resource, which setBackgroundResource turns into a
                // plain primary accent background.
                oneParaButton.setBackgroundResource(themeColorIds[1]);
                // Same rule as the keypad: light palette with themeFlags[0] true, or dark palette
                // with it false, gives black text; the other two combinations give white.
                if (dayMode) {
                    if (themeFlags[0]) {
                        oneParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        oneParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        oneParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        oneParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;


            case 2:
                quantityText.setText(twoParaButton.getText());
                quantityText.setTextSize(twoParaButton.getTextSize() / scaledDensity);
                resetParaButtons();
                twoParaButton.setBackgroundResource(themeColorIds[1]);
                if (dayMode) {
                    if (themeFlags[0]) {
                        twoParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        twoParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        twoParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        twoParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;


            case 3:
                quantityText.setText(threeParaButton.getText());
                quantityText.setTextSize(threeParaButton.getTextSize() / scaledDensity);
                resetParaButtons();
                threeParaButton.setBackgroundResource(themeColorIds[1]);
                if (dayMode) {
                    if (themeFlags[0]) {
                        threeParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        threeParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        threeParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        threeParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;


            case 4:
                quantityText.setText(fourParaButton.getText());
                quantityText.setTextSize(fourParaButton.getTextSize() / scaledDensity);
                resetParaButtons();
                fourParaButton.setBackgroundResource(themeColorIds[1]);
                if (dayMode) {
                    if (themeFlags[0]) {
                        fourParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        fourParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        fourParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        fourParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;


            case 5:
                quantityText.setText(fiveParaButton.getText());
                quantityText.setTextSize(fiveParaButton.getTextSize() / scaledDensity);
                resetParaButtons();
                fiveParaButton.setBackgroundResource(themeColorIds[1]);
                if (dayMode) {
                    if (themeFlags[0]) {
                        fiveParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        fiveParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        fiveParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        fiveParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;


            case 6:
                quantityText.setText(sixParaButton.getText());
                quantityText.setTextSize(sixParaButton.getTextSize() / scaledDensity);
                resetParaButtons();
                sixParaButton.setBackgroundResource(themeColorIds[1]);
                if (dayMode) {
                    if (themeFlags[0]) {
                        sixParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        sixParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        sixParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        sixParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;


            case 7:
                quantityText.setText(sevenParaButton.getText());
                quantityText.setTextSize(sevenParaButton.getTextSize() / scaledDensity);
                resetParaButtons();
                sevenParaButton.setBackgroundResource(themeColorIds[1]);
                if (dayMode) {
                    if (themeFlags[0]) {
                        sevenParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        sevenParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        sevenParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        sevenParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;


            case 8:
                quantityText.setText(eightParaButton.getText());
                quantityText.setTextSize(eightParaButton.getTextSize() / scaledDensity);
                resetParaButtons();
                eightParaButton.setBackgroundResource(themeColorIds[1]);
                if (dayMode) {
                    if (themeFlags[0]) {
                        eightParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        eightParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        eightParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        eightParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;


            case 9:
                quantityText.setText(nineParaButton.getText());
                quantityText.setTextSize(nineParaButton.getTextSize() / scaledDensity);
                resetParaButtons();
                nineParaButton.setBackgroundResource(themeColorIds[1]);
                if (dayMode) {
                    if (themeFlags[0]) {
                        nineParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        nineParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        nineParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        nineParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;


            case 10:
                quantityText.setText(tenParaButton.getText());
                quantityText.setTextSize(tenParaButton.getTextSize() / scaledDensity);
                resetParaButtons();
                tenParaButton.setBackgroundResource(themeColorIds[1]);
                if (dayMode) {
                    if (themeFlags[0]) {
                        tenParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        tenParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        tenParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        tenParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;


            case 11:
                quantityText.setText(elevationParaButton.getText());
                quantityText.setTextSize(elevationParaButton.getTextSize() / scaledDensity);
                resetParaButtons();
                elevationParaButton.setBackgroundResource(themeColorIds[1]);
                if (dayMode) {
                    if (themeFlags[0]) {
                        elevationParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        elevationParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        elevationParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        elevationParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;


            case 12:
                quantityText.setText(tvelveParaButton.getText());
                quantityText.setTextSize(tvelveParaButton.getTextSize() / scaledDensity);
                resetParaButtons();
                tvelveParaButton.setBackgroundResource(themeColorIds[1]);
                if (dayMode) {
                    if (themeFlags[0]) {
                        tvelveParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        tvelveParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        tvelveParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        tvelveParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;


            case 13:
                quantityText.setText(thirteenParaButton.getText());
                quantityText.setTextSize(thirteenParaButton.getTextSize() / scaledDensity);
                resetParaButtons();
                thirteenParaButton.setBackgroundResource(themeColorIds[1]);
                if (dayMode) {
                    if (themeFlags[0]) {
                        thirteenParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        thirteenParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        thirteenParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        thirteenParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;


            // Indices 14 to 16 return before updateResultDisplay, after the keypad was already
            // made visible and the feedback played.
            default:
                return;
        }
        // Results are recomputed for the new unit from the text already typed.
        updateResultDisplay();
    }

    /**
     * Inserts symbols at the cursor rather than appending, so keys pressed after moving the cursor
     * land in the middle. Callers run updateResultDisplay afterwards; this method does not.
     */
    public final void insertText(final String symbols) {
        // The input returns to the largest size on every key, undoing any shrink equal_button
        // applied to a long result.
        expressionInput.setTextSize(20);
        playButtonFeedback();
        final String oldStr = expressionInput.getText().toString();
        // Splits around the selection start: text "124" with the cursor after "12" and symbols "3"
        // becomes "1234".
        final int cursorPos = expressionInput.getSelectionStart();
        final String leftStr = oldStr.substring(0, cursorPos);
        final String rightStr = oldStr.substring(cursorPos);
        expressionInput.setText(String.format("%s%s%s", leftStr, symbols, rightStr));
        // Cursor placement is left to ActivityHelpers.setCursorEnd, given the inserted text and
        // the old position.
        ActivityHelpers.setCursorEnd(symbols, cursorPos, expressionInput);
    }

    /**
     * Binds the layout, starts ads for unpaid users, restores banner space and the favourite star,
     * reads the theme and feedback settings in an order that matters, and may show the welcome
     * sheet. applyThemeColors must follow every findViewById below because it touches those fields
     * and calls updateSelectedPara.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_energy);

        /*
         * Just For Disable Auto Working Focus On untill touched on enter_text
         */
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Root and banner container are bound first because the ad block below needs the
        // container.
        mainLayout = (RelativeLayout) findViewById(R.id.mainlayout);
        bannerContainer = (FrameLayout) findViewById(R.id.bannerContianer);
        /*
         * Start Initlize Un-Ads Part
         *  */

        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        /*
         * Banner Ads procedure
         *  */
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            // Everything in this block runs only while "alreadypurchased_st" is false.
            MobileAds.initialize(UCEnergy.this, new EmptyCallback(16));
            bannerAdView = new AdView(UCEnergy.this);
            bannerAdView.setAdUnitId(getString(R.string.banneradsid));
            // The helper places the new banner into its container and returns the builder the
            // request is made from.
            AdRequest.Builder adRequestBuilder = CalcHelpers.addContainerView(bannerContainer, bannerAdView);
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            // Banner width is the screen width in dp: 1080 px at density 2.75 is 392.7, cast to
            // 392 for the adaptive size call.
            final DisplayMetrics displayMetrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());

            float widthDp = displayMetrics.widthPixels / displayMetrics.density; // width in dp
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(UCEnergy.this, (int) widthDp);
            bannerAdView.setAdSize(adSize);
            // Stored in pixels for applyBannerHeight, which later compares it with the height
            // already reserved.
            bannerHeight = adSize.getHeightInPixels(UCEnergy.this);
            // Invisible until loaded; EnergyAdListener kind 0 takes the first load's outcome, and
            // retries go through loadBannerAd.
            bannerAdView.setVisibility(View.INVISIBLE);
            bannerAdView.loadAd(adRequest);
            bannerAdView.setAdListener(new EnergyAdListener(UCEnergy.this, 0));
            // A separate "no_adv_enabled_st" flag skips only the interstitial; the banner above
            // still loads.
            boolean noAdvEnabled = getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false);
            if (!noAdvEnabled) {
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequestx = new AdRequest(builder);
                // Kind 0 of EnergyAdCallback receives this first interstitial;
                // showInterstitialAd's retries use kind 1.
                InterstitialAd.load(UCEnergy.this, getResources().getString(R.string.interstitialid), adRequestx, new EnergyAdCallback(UCEnergy.this, 0));
            }
        }
        /*
         * Initilize Ad Break Dialog
         *  */
        adBreakDialog = new Dialog(UCEnergy.this);
        /*
         * Loading All Widgets
         *  */
        quantityText = (TextView) findViewById(R.id.quntity_text);
        // Scroll area and keypad table bound here are styled later by applyThemeColors.
        buttonScrollView = (ScrollView) findViewById(R.id.srv_buttonconsist);
        numberButtonTable = (TableLayout) findViewById(R.id.all_number_button);
        LinearLayout allbuttonlayout = (LinearLayout) findViewById(R.id.allbuttonlayout);
        expressionInput = (EditText) findViewById(R.id.enterText);
        // Keeps the system keyboard from opening on focus, so only the on-screen keypad edits the
        // text.
        expressionInput.setShowSoftInputOnFocus(false);
        numberButtonTable = (TableLayout) findViewById(R.id.all_number_button);
        /*
         * Loading All Buttons
         */
        oneParaButton = (Button) findViewById(R.id.b_one_para);
        twoParaButton = (Button) findViewById(R.id.b_two_para);
        threeParaButton = (Button) findViewById(R.id.b_three_para);
        fourParaButton = (Button) findViewById(R.id.b_four_para);
        fiveParaButton = (Button) findViewById(R.id.b_five_para);
        sixParaButton = (Button) findViewById(R.id.b_six_para);
        sevenParaButton = (Button) findViewById(R.id.b_seven_para);
        eightParaButton = (Button) findViewById(R.id.b_eight_para);
        nineParaButton = (Button) findViewById(R.id.b_nine_para);
        tenParaButton = (Button) findViewById(R.id.b_ten_para);
        elevationParaButton = (Button) findViewById(R.id.b_elevation_para);
        tvelveParaButton = (Button) findViewById(R.id.b_tvelev_para);
        thirteenParaButton = (Button) findViewById(R.id.b_thirteen_para);
        /*
         * Loading All TextView Of Buttons
         *  */
        oneParaText = (TextView) findViewById(R.id.one_para_text);
        secondParaText = (TextView) findViewById(R.id.second_para_text);
        threeParaText = (TextView) findViewById(R.id.three_para_text);
        fourParaText = (TextView) findViewById(R.id.four_para_text);
        fiveParaText = (TextView) findViewById(R.id.five_para_text);
        sixParaText = (TextView) findViewById(R.id.six_para_text);
        sevenParaText = (TextView) findViewById(R.id.seven_para_text);
        eightParaText = (TextView) findViewById(R.id.eight_para_text);
        nineParaText = (TextView) findViewById(R.id.nine_para_text);
        tenParaText = (TextView) findViewById(R.id.ten_para_text);
        elevationParaText = (TextView) findViewById(R.id.elevation_para_text);
        twelfthParaText = (TextView) findViewById(R.id.tvelve_para_text);
        thirteenthParaText = (TextView) findViewById(R.id.thirteen_para_text);
        /*
         * Initilization Of Variables
         *  */
        numberButtonTable.setVisibility(View.VISIBLE);

        final String BKeyName = "activity_number_selected_st";
        final String FBKey = "1_favourite_button_st";
        final String SBKey = "2_favourite_button_st";
        // If the stored screen number matches either favourite slot, the star icon shows filled.
        // With nothing stored, 0 matches neither default, 233 or 198.
        selectedActivityNumber = prefs.getInt(BKeyName, defaultIndex);
        firstFavouriteButton = prefs.getInt(FBKey, 233);
        final int SecondFavouriteButton = prefs.getInt(SBKey, 198);
        if (firstFavouriteButton == selectedActivityNumber || SecondFavouriteButton == selectedActivityNumber) {
            final ImageView image_view = (ImageView) findViewById(R.id.top_bar_button_2);
            image_view.setImageResource(R.drawable.star_fill);
        }
        final boolean alreadyPurchased = prefs.getBoolean("alreadypurchased_st", false);
        // Paying users reserve no banner space. Others get the height saved by applyBannerHeight
        // on an earlier run, applied before any ad loads so the layout does not shift when it
        // arrives; 0 means nothing has been saved yet.
        if (alreadyPurchased) {
            appliedBannerHeight = 0;
        } else {
            final String Key = "banner_height_st";
            appliedBannerHeight = prefs.getFloat(Key, 0);
            if (appliedBannerHeight != 0) {
                mainLayout.setPadding(0, Math.round(appliedBannerHeight), 0, 0);
                final TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
                /*
                 * Setup Params Of Table Menu According To Banner height
                 *  */
                final float weight = 1.15f;
                params.weight = weight;

                final int dpValue = 5; // margin in dips
                final float d = getResources().getDisplayMetrics().density;
                final int margin = (int) (dpValue * d); // margin in pixels
                params.setMargins(margin, 0, margin, margin);
                numberButtonTable.setLayoutParams(params);
            }
        }

        final String DNMD = "dayornight_st";
        // Both theme values must be set before applyThemeColors, which reads them; dark palette
        // and palette 2 are the defaults.
        dayMode = prefs.getBoolean(DNMD, false);
        themeColorIndex = prefs.getInt("theme_color_store_st", 2);
        applyThemeColors();
        // Read after theming, so sound and vibration apply from the first user press onwards.
        buttonSoundEnabled = prefs.getBoolean("buttonsound_st", true);
        buttonVibrationEnabled = prefs.getBoolean("buttonvibration_st", false);
        prefs.getInt("totalappuse_st", 1);
        prefs.getBoolean("reviewdone_st", false);
        final boolean purchased = prefs.getBoolean("alreadypurchased_st", false);
        if (!purchased) {
            final String UKey = "upgpro_st";
            prefs.getInt(UKey, 2);
        }
        // Kind 4 of the shared touch listener handles touches on the input.
        expressionInput.setOnTouchListener(new ButtonTouchListener(this, 4));


        /*
         * Initlize Bottom Welcome
         */

        final SharedPreferences.Editor editor = prefs.edit();
        // Welcome sheet: shown while the stored count for tip 0 is 0 or 1. The count sits in a
        // one-element array so the BottomTipClickListener given the array and the editor shares
        // one mutable value with this code.
        final int[] counter = new int[1];
        counter[0] = prefs.getInt("bottom_tip_" + 0 + "_count_st", defaultIndex);
        if (counter[0] <= 1) {
            Dialog dialog = new Dialog(UCEnergy.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_welcome);
            TextView bottomwelcome0 = (TextView) dialog.findViewById(R.id.bottom_welcome_text_0);
            TextView bottomwelcome1 = (TextView) dialog.findViewById(R.id.bottom_welcome_text_1);
            TextView bottomwelcome2 = (TextView) dialog.findViewById(R.id.bottom_welcome_text_2);
            TextView bottomwelcome3 = (TextView) dialog.findViewById(R.id.bottom_welcome_text_3);
            TextView bottomwelcomeTipText = dialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView bottomwelcometextbutton0 = (TextView) dialog.findViewById(R.id.bottom_welcome_text_button_0);
            bottomwelcometextbutton0.setText(getResources().getString(R.string.tip_text_31));
            TextView bottomwelcometitltext = (TextView) dialog.findViewById(R.id.bottom_welcome_title_text);
            TextView bottomwelcometiptexttop = (TextView) dialog.findViewById(R.id.bottom_welcome_tip_text_top);
            // The top tip line is hidden; the button, title and four text lines are filled below.
            bottomwelcometiptexttop.setVisibility(View.GONE);
            ImageView imageView0 = (ImageView) dialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView imageView1 = (ImageView) dialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView imageView2 = (ImageView) dialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView imageView3 = (ImageView) dialog.findViewById(R.id.bottom_welcome_image_3);
            ScrollView scrollView = (ScrollView) dialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.bottom_welcome_linear_layout);
            // Button in the primary accent and the five divider views in the secondary accent,
            // matching the keypad's use of the two tints.
            bottomwelcometextbutton0.setBackgroundTintList(themeTintLists[1]);
            View viewone = dialog.findViewById(R.id.welcome_view_0);
            View viewtwo = dialog.findViewById(R.id.welcome_view_1);
            View viewthree = dialog.findViewById(R.id.welcome_view_2);
            View viewfour = dialog.findViewById(R.id.welcome_view_3);
            View viewfive = dialog.findViewById(R.id.welcome_view_4);
            View[] views = new View[]{viewone, viewtwo, viewthree, viewfour, viewfive};
            for (View element : views) {
                element.setBackgroundTintList(themeTintLists[2]);
            }
            // Light palette: black text on white surfaces, and the button text black when
            // themeFlags[0] allows, as on the keypad.
            if (dayMode) {
                ColorStateList blackTint = ColorStyler.energyColorStateList(this, R.color.black);
                int blackIcoColor = getResources().getColor(R.color.black);
                linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                bottomwelcometitltext.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, bottomwelcomeTipText, blackIcoColor);
                bottomwelcometitltext.setTextColor(blackIcoColor);
                bottomwelcomeTipText.setTextColor(blackIcoColor);
                bottomwelcome0.setTextColor(blackIcoColor);
                bottomwelcome1.setTextColor(blackIcoColor);
                bottomwelcome2.setTextColor(blackIcoColor);
                bottomwelcome3.setTextColor(blackIcoColor);
                if (themeFlags[0]) {
                    bottomwelcometextbutton0.setTextColor(blackTint);
                }
            } else {
                // Dark palette: white text on dark surfaces; the button text turns black when
                // themeFlags[0] is false, the inverted rule of the dark palette.
                ColorStateList whiteTint = ColorStyler.energyColorStateList(this, R.color.white);
                ColorStateList.valueOf(getResources().getColor(R.color.black));
                int whiteIcoColor = getResources().getColor(R.color.white);
                linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                bottomwelcometitltext.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, bottomwelcomeTipText, whiteIcoColor);
                bottomwelcometitltext.setTextColor(whiteIcoColor);
                bottomwelcomeTipText.setTextColor(whiteIcoColor);
                bottomwelcome0.setTextColor(whiteIcoColor);
                bottomwelcome1.setTextColor(whiteIcoColor);
                bottomwelcome2.setTextColor(whiteIcoColor);
                bottomwelcome3.setTextColor(whiteIcoColor);
                if (!themeFlags[0]) {
                    bottomwelcometextbutton0.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                }
            }
            bottomwelcomeTipText.setText(getResources().getString(R.string.tip_text_26));
            bottomwelcome0.setText(getResources().getString(R.string.tip_text_27));
            bottomwelcome1.setText(getResources().getString(R.string.tip_text_28));
            bottomwelcome2.setText(getResources().getString(R.string.tip_text_29));
            bottomwelcome3.setText(getResources().getString(R.string.tip_text_30));
            imageView0.setImageResource(R.drawable.tip_image_textture_0);
            imageView1.setImageResource(R.drawable.tip_image_textture_1);
            imageView2.setImageResource(R.drawable.tip_image_textture_2);
            imageView3.setImageResource(R.drawable.tip_image_textture_3);
            bottomwelcometitltext.setText(getResources().getString(R.string.tip_text_1));
            // The nested helpers bind the button listener and size the dialog window to full width
            // and content height; the attributes they return receive the animation style, and
            // gravity then pins the sheet to the bottom.
            CalcHelpers.setDialogBackground(0, ViewHelpers.bindAndShowDialogWindow(bottomwelcometextbutton0, new BottomTipClickListener(this, dialog, counter, editor, 11), dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT), dialog).windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // A MassShareImageTask of kind 4 holding the sheet's scroll view runs one second later
            // on the main thread.
            new Handler(Looper.getMainLooper()).postDelayed(
                    new MassShareImageTask(this, scrollView, 4),
                    1000L
            );
        }
        // Back presses go to BackPressCallback kind 19, tied to this activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 19));
    }

    /*
     * Start All Button Onclick Function
     *  */

    public void keyboarddownbutton_push(View view) {
        playButtonFeedback();
        // Hiding the keypad leaves the input and results untouched.
        numberButtonTable.setVisibility(View.GONE);
    }

    /**
     * Shows the keypad again after equals or the down button hid it.
     */
    public void keyupdownbutton_push(View view) {
        playButtonFeedback();
        numberButtonTable.setVisibility(View.VISIBLE);
    }

    /**
     * Deletes the character before the cursor and recomputes; at position 0 or with empty text
     * nothing happens and no refresh runs.
     */
    public void backspacebutton_push(View view) {
        playButtonFeedback();

        final int cursorPos = expressionInput.getSelectionStart();
        final int textLen = expressionInput.getText().length();
        if (cursorPos != 0 && textLen != 0) {
            // Edits the field's own Editable in place: "124" with the cursor at 3 becomes "12" and
            // the cursor moves to 2.
            final SpannableStringBuilder selection = (SpannableStringBuilder) expressionInput.getText();
            selection.replace(cursorPos - 1, cursorPos, "");
            expressionInput.setText(selection);
            expressionInput.setSelection(cursorPos - 1);
            updateResultDisplay();
        }
    }

    /**
     * Clearing leaves empty text, which updateResultDisplay turns into 0 in every field.
     */
    public void allClrearbutton_push(View view) {
        playButtonFeedback();
        expressionInput.setText("");
        updateResultDisplay();
    }

    /**
     * The digit handlers all follow this pattern: insert the string resource at the cursor, then
     * recompute all thirteen fields.
     */
    public void zerobutton_push(View view) {
        insertText(getResources().getString(R.string.zeroText));
        updateResultDisplay();
    }

    public void onebutton_push(View view) {
        insertText(getResources().getString(R.string.oneText));
        updateResultDisplay();
    }

    public void twobutton_push(View view) {
        insertText(getResources().getString(R.string.twoText));
        updateResultDisplay();
    }

    public void threebutton_push(View view) {
        insertText(getResources().getString(R.string.threeText));
        updateResultDisplay();
    }

    public void fourbutton_push(View view) {
        insertText(getResources().getString(R.string.fourText));
        updateResultDisplay();
    }

    public void fivebutton_push(View view) {
        insertText(getResources().getString(R.string.fiveText));
        updateResultDisplay();
    }

    public void sixbutton_push(View view) {
        insertText(getResources().getString(R.string.sixText));
        updateResultDisplay();
    }

    public void sevenbutton_push(View view) {
        insertText(getResources().getString(R.string.sevenText));
        updateResultDisplay();
    }

    public void eightbutton_push(View view) {
        insertText(getResources().getString(R.string.eightText));
        updateResultDisplay();
    }

    public void ninebutton_push(View view) {
        insertText(getResources().getString(R.string.nineText));
        updateResultDisplay();
    }

    public void doublezerobutton_push(View view) {
        insertText(getResources().getString(R.string.doublezerotext));
        updateResultDisplay();
    }

    /**
     * The separator goes through the same insert; text holding only a separator is blank once
     * updateResultDisplay strips it, so the fields read 0.
     */
    public void dotbutton_push(View view) {
        insertText(getResources().getString(R.string.decimalText));
        updateResultDisplay();
    }

    /**
     * Operator keys insert their sign as well; while the text holds one, roundResult gives NaN for
     * the thirteenth field until equal_button evaluates the expression.
     */
    public void dividebutton_push(View view) {
        insertText(getResources().getString(R.string.divideText));
        updateResultDisplay();
    }

    public void multiplybutton_push(View view) {
        insertText(getResources().getString(R.string.multiplyText));
        updateResultDisplay();
    }

    public void plusbutton_push(View view) {
        insertText(getResources().getString(R.string.addText));
        updateResultDisplay();
    }

    /**
     * A minus typed first makes a negative number that roundResult still converts; a minus
     * anywhere else makes its result NaN.
     */
    public void minusbutton_push(View view) {
        insertText(getResources().getString(R.string.subtractText));
        updateResultDisplay();
    }

    /**
     * Unpaid users get the ad break first; when it is shown this handler returns without starting
     * MainActivity or finishing. Otherwise, and always for paying users, MainActivity starts and
     * this activity finishes.
     */
    public void back_button(View view) {
        playButtonFeedback();
        Intent intent;
        // Reads the purchase flag from the same "userdata" file through a local that shadows the
        // prefs field.
        final SharedPreferences prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        final boolean purchased = prefs.getBoolean("alreadypurchased_st", false);
        if (purchased) {
            intent = new Intent(UCEnergy.this, MainActivity.class);
        } else {
            final boolean ShowAdd = showAdBreak();
            if (ShowAdd) {
                return;
            } else {
                intent = new Intent(UCEnergy.this, MainActivity.class);
            }
        }
        startActivity(intent);
        finish();
    }

    /*
     * Start Para Button Section Here
     */

    public void one_para_button_push(View view) {
        selectedParaIndex = 1;
        updateSelectedPara();
    }

    /**
     * Each unit handler stores its index and reruns updateSelectedPara, which repaints the buttons
     * and recomputes.
     */
    public void twi_para_button_push(View view) {
        selectedParaIndex = 2;
        updateSelectedPara();
    }

    public void three_para_button_push(View view) {
        selectedParaIndex = 3;
        updateSelectedPara();
    }

    public void four_para_button_push(View view) {
        selectedParaIndex = 4;
        updateSelectedPara();
    }

    public void five_para_button_push(View view) {
        selectedParaIndex = 5;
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

    public void elevation_para_button_push(View view) {
        selectedParaIndex = 11;
        updateSelectedPara();
    }

    public void tevele_para_button_push(View view) {
        selectedParaIndex = 12;
        updateSelectedPara();
    }

    public void thirteen_para_button_push(View view) {
        selectedParaIndex = 13;
        updateSelectedPara();
    }

    /**
     * Index 14, like 15 and 16 below, has no case in updateSelectedPara, so the index is stored
     * but the screen is not repainted; later updateResultDisplay calls also reach their default
     * case until a unit 1 to 13 is chosen.
     */
    public void forteen_para_button_push(View view) {
        selectedParaIndex = 14;
        updateSelectedPara();
    }

    public void fifteen_para_button_push(View view) {
        selectedParaIndex = 15;
        updateSelectedPara();
    }

    public void sixteen_para_button_push(View view) {
        selectedParaIndex = 16;
        updateSelectedPara();
    }

    /**
     * Copies all thirteen "label = value" lines under a heading, followed by the app name and link
     * resources, and confirms with a toast. Nothing is copied when the first result field is empty
     * or shows just "0".
     */
    public void clipboard_button(View view) {
        final String Text_Extraction_Text = "Energy unit conversion";
        playButtonFeedback();
        // The first field stands for the whole set: empty or a lone "0", as after clear, counts as
        // nothing to copy.
        if (oneParaText.length() >= 1 && (oneParaText.length() != 1 || !ActivityHelpers.containsText(oneParaText, "0"))) {
            final TextView[] textviews = new TextView[]{
                    oneParaText, secondParaText, threeParaText, fourParaText, fiveParaText, sixParaText, sevenParaText, eightParaText,
                    nineParaText, tenParaText, elevationParaText, twelfthParaText, thirteenthParaText
            };
            final Button[] buttons = new Button[]{
                    oneParaButton, twoParaButton, threeParaButton, fourParaButton, fiveParaButton, sixParaButton, sevenParaButton,
                    eightParaButton, nineParaButton, tenParaButton, elevationParaButton, tvelveParaButton, thirteenParaButton
            };
            String result_data = "";
            // Indices 0 to 12 walk the button and field arrays in parallel, each line being the
            // button text, " = ", the field text and a newline.
            for (int i = 0; i <= 12; i++) {
                final StringBuilder data = StringBuilderHelper.createBuilder(result_data);
                UiHelper2.appendButtonText(buttons[i], data, " = ");
                result_data = UiHelper2.appendViewText(textviews[i], data, "\n");
            }
            // The heading, the lines and a blank line come first; app name and link are appended
            // to the builder the join returns.
            final String last_text = TextJoiner.joinParts(Text_Extraction_Text + "\n\n", result_data, "\n\n")
                    .append(getResources().getString(R.string.appname))
                    .append("\n")
                    .append(getResources().getString(R.string.applink))
                    .toString();
            final ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // A plain text clip labelled "text" replaces whatever the clipboard held.
            final ClipData clip = ClipData.newPlainText("text", last_text);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(UCEnergy.this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(UCEnergy.this, "Empty calculation", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a bottom sheet with three rows; EnergyDialogListener kinds 1, 2 and 3 are attached to
     * the text, image and PDF rows and each receives the dialog.
     */
    public void share_text_image_pdf(View view) {
        playButtonFeedback();
        final Dialog p = new Dialog(UCEnergy.this);
        p.requestWindowFeature(Window.FEATURE_NO_TITLE);
        p.setContentView(R.layout.bottom_share_sheet_layout);
        /*
         * Loading Parent Layouts
         */
        LinearLayout maindialogdata = (LinearLayout) p.findViewById(R.id.share_main_layout);
        LinearLayout SharelayoutText = (LinearLayout) p.findViewById(R.id.text_share_layout);
        LinearLayout SharelayoutImage = (LinearLayout) p.findViewById(R.id.image_share_layout);
        LinearLayout SharelayoutPDF = (LinearLayout) p.findViewById(R.id.pdf_share_layout);
        /*
         * Loading Dialog Buttons TEXT
         */
        TextView choosetext = (TextView) p.findViewById(R.id.choose_text);
        TextView sharetext = (TextView) p.findViewById(R.id.text_share_text);
        TextView shareimage = (TextView) p.findViewById(R.id.image_share_text);
        TextView sharepdf = (TextView) p.findViewById(R.id.pdf_share_text);
        /*
         * Loading Dialog Buttons Image
         */
        ImageView sharetextimage = (ImageView) p.findViewById(R.id.text_share_image);
        ImageView shareimageimage = (ImageView) p.findViewById(R.id.image_share_image);
        ImageView sharepdfimage = (ImageView) p.findViewById(R.id.pdf_share_image);
        // Light palette recolouring only; the dark look comes from the layout.
        if (dayMode) {
            final int btnColor = getResources().getColor(R.color.black);
            maindialogdata.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            choosetext.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            SharelayoutText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            SharelayoutImage.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            SharelayoutPDF.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            choosetext.setTextColor(btnColor);
            sharetext.setTextColor(btnColor);
            shareimage.setTextColor(btnColor);
            sharepdf.setTextColor(btnColor);
            sharetextimage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            shareimageimage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            ScreenHelpers.tintImage(getResources(), R.color.black, sharepdfimage);
        }
        /*
         * Setup Text, Image, PDF Button Clicks
         */
        SharelayoutText.setOnClickListener(new EnergyDialogListener(UCEnergy.this, p, 1));
        SharelayoutImage.setOnClickListener(new EnergyDialogListener(UCEnergy.this, p, 2));
        SharelayoutPDF.setOnClickListener(new EnergyDialogListener(UCEnergy.this, p, 3));
        // Layout, background, animation and gravity are set after show, on the dialog's window.
        p.show();
        p.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(0, p.getWindow(), p).windowAnimations = R.style.DialogAnimation;
        p.getWindow().setGravity(Gravity.BOTTOM);

    }

    /**
     * Evaluates the typed expression, rounds the result to six decimals, writes it back as the new
     * input, then recomputes and hides the keypad.
     */
    public void equal_button(View view) {
        Double Result;
        playButtonFeedback();
        final String DNumberFormat = "";
        String DNumber;
        // Display signs for division and multiplication become "/" and "*" for the evaluator;
        // replaceAll treats the resource text as a regular expression.
        String FResult = expressionInput.getText().toString().replaceAll(getResources().getString(R.string.divideText), "/");
        FResult = FResult.replaceAll(getResources().getString(R.string.multiplyText), "*");
        // The evaluator returns a Double; its string form decides the rounding below.
        Result = new ExpressionEvaluator(FResult).evaluate();
        final String finalresult = String.valueOf(Result);
        // Every finite result but one with a positive exponent ("1.0E7") has a "." and enters this
        // branch; "12.0" is too short to cut. "Infinity" and "NaN" have no "." and are written as
        // they are. Exponent results split as in roundResult, so "1.2345678912E-5" is kept as
        // "1.234568E-5".
        if (finalresult.contains(".") && (!finalresult.contains("E") || finalresult.contains("E-"))) {
            DNumber = "";
            final String[] splited = finalresult.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            final StringBuilder stringBuilder = new StringBuilder(DNumberFormat);
            for (int i = 0; i < splited.length; i++) {
                // Same two-character test and seven-place cut as in roundResult: "0.12345678" has
                // 7 as its seventh decimal, so it is rounded up and kept as "0.123457".
                if (splited[i].matches("[0-9.]+.")) {
                    final int sIndex = 7;
                    final int fIndex = splited[i].indexOf(".") + sIndex;
                    if (splited[i].length() > fIndex) {
                        if (ActivityHelpers.digitAt(splited[i], fIndex) >= 5) {
                            splited[i] = UiHelper2.addToParsedString(splited[i], 1e-6);
                            splited[i] = splited[i].substring(0, fIndex);
                        } else {
                            splited[i] = splited[i].substring(0, fIndex);
                        }
                    }
                }
                stringBuilder.append(splited[i]);
                DNumber = stringBuilder.toString();
            }
            // The joined text of all pieces is parsed back to a Double that replaces the raw
            // result.
            Result = Double.parseDouble(DNumber);
        }
        // Written back with String.valueOf, so a whole number appears as "12.0" and further keys
        // extend that text.
        final String FResultf = String.valueOf(Result);
        expressionInput.setText(FResultf);
        // Cursor placed at the end so the next key appends.
        expressionInput.setSelection(expressionInput.length());
        // Input sizes use a first step at 16 characters, unlike the 14 of the result fields: 17 or
        // 18 characters give 16, 19 or more give 12.
        if (expressionInput.getText().length() <= 16) {
            expressionInput.setTextSize(20);
        } else if (expressionInput.getText().length() >= 17 && expressionInput.getText().length() <= 18) {
            expressionInput.setTextSize(16);
        } else if (expressionInput.getText().length() >= 19) {
            expressionInput.setTextSize(12);
        }
        updateResultDisplay();
        // The keypad is hidden after recomputing; keyupdownbutton_push brings it back.
        numberButtonTable.setVisibility(View.GONE);
    }

    /**
     * Click sound and haptic pulse for every press, each behind its own preference; both stay off
     * until onCreate reads them.
     */
    public final void playButtonFeedback() {
        if (buttonSoundEnabled) {
            // A new player is created for every press, and a MassShareImageTask of kind 6 holding it is
            // posted with a 200 ms delay.
            MediaPlayer mediaPlayer = MediaPlayer.create(UCEnergy.this, R.raw.button_click_sound);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(UCEnergy.this, R.raw.button_click_sound);
            }
            mediaPlayer.start();
            new Handler(Looper.getMainLooper()).postDelayed(
                    new MassShareImageTask(this, mediaPlayer, 6),
                    200L
            );
        }
        // Haptics go through the root layout, so mainLayout must be bound before any call.
        if (buttonVibrationEnabled) {
            mainLayout.performHapticFeedback(1, 2);
        }
    }

    /**
     * Builds the favourite sheet: accent tints, text colours by palette and flags, two buttons
     * wired to EnergyDialogListener kinds 4 and 0, and a rotating animation with its own stored
     * counter.
     */
    public void open_fav_bottom_dialog(View view) {
        playButtonFeedback();
        final Dialog dialog = new Dialog(UCEnergy.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_favourite_setup);
        /*
         * Finding All Widgets
         *  */
        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView fileName = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView positiveButton = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView negativeButton = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView titleText = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View separateView = (View) dialog.findViewById(R.id.favourite_setup_view);
        // Buttons on the secondary accent, title and divider on the primary accent; the text rules
        // below check the flag that belongs to each accent.
        positiveButton.setBackgroundTintList(themeTintLists[2]);
        negativeButton.setBackgroundTintList(themeTintLists[2]);
        titleText.setBackgroundTintList(themeTintLists[1]);
        separateView.setBackgroundTintList(themeTintLists[1]);
        // Light palette: black text where the flag is true, the layout colour otherwise.
        if (dayMode) {
            final int blackColor = getResources().getColor(R.color.black);
            fileName.setTextColor(getResources().getColor(R.color.black));
            linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList blackTint = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (themeFlags[0]) {
                titleText.setTextColor(blackTint);
            }
            if (themeFlags[1]) {
                positiveButton.setTextColor(blackTint);
                negativeButton.setTextColor(blackTint);
            }
        } else {
            // Dark palette sets a colour in both outcomes: white where the flag is true, black
            // where it is false.
            final int whiteColor = getResources().getColor(R.color.white);
            ColorStateList blackTint = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList whiteTint = ColorStyler.energyColorStateList(this, R.color.white);
            if (themeFlags[0]) {
                titleText.setTextColor(whiteTint);
            } else {
                titleText.setTextColor(blackTint);
            }
            if (themeFlags[1]) {
                negativeButton.setTextColor(whiteTint);
                positiveButton.setTextColor(whiteTint);
            } else {
                negativeButton.setTextColor(blackTint);
                positiveButton.setTextColor(blackTint);
            }
        }
        positiveButton.setOnClickListener(new EnergyDialogListener(UCEnergy.this, dialog, 4));
        negativeButton.setOnClickListener(new EnergyDialogListener(UCEnergy.this, dialog, 0));
        /*
         * Select Next Lottie Animation
         *  */
        final LottieAnimationView lottieAnimationView = dialog.findViewById(R.id.favourite_lottie_anim);
        // Same rotation as showAdBreak, kept under "favourite_setup_random_anim_st" so the two
        // sheets advance separately.
        int RandomAnim = prefs.getInt("favourite_setup_random_anim_st", 0);
        RandomAnim++;
        if (RandomAnim > 3) {
            RandomAnim = 0;
        }
        ScreenHelpers.putIntAndApply(prefs, "favourite_setup_random_anim_st", RandomAnim);
        switch (RandomAnim) {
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
        // The helpers size the window to full width and content height and return the attributes
        // that get the animation style; gravity then pins the sheet to the bottom.
        CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Opens the devloperpage string resource with an ACTION_VIEW intent and finishes this
     * activity, so this screen is closed behind it.
     */
    public void opendevloperpagebutton_push(View view) {
        playButtonFeedback();
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(getResources().getString(R.string.devloperpage))));
        finish();
    }

    /**
     * Handles every request code, not only 100; the first result decides the flag, and an empty
     * result array, as when the request is interrupted, counts as denied.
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

}
