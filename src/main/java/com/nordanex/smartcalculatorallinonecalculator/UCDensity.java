package com.nordanex.smartcalculatorallinonecalculator;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import strings.StringBuilderHelper;
import expression.ExpressionEvaluator;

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
import app.listeners.DensityAdCallback;
import app.listeners.DensityRevealTask;
import android.os.Build;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TableRow;
import com.google.android.gms.internal.ads.ScreenHelpers;
import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.ColorStyler;
import listeners.DialogTextHelper;
import app.listeners.ButtonTouchListener;
import app.listeners.ActivityHelpers;
import util.TextJoiner;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.airbnb.lottie.LottieAnimationView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import com.google.android.gms.ads.MobileAds;
import app.listeners.BackPressCallback;
import app.listeners.EmptyCallback;
import app.listeners.BottomTipClickListener;
import app.listeners.ScreenshotSaver;
import app.listeners.UiHelper2;
import android.view.ViewGroup;
import app.listeners.DensityShareClickListener;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import org.joda.time.DateTime;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.HapticFeedbackConstants;
import app.listeners.MassShareImageTask;


public class UCDensity extends BaseActivity {
    /**
     * Fixed at 0 by the static block below; being static final, it cannot be assigned anywhere
     * else after class initialization.
     */
    public static final int defaultPrecision;

    static {
        defaultPrecision = 0;
    }

    /**
     * The field the user builds the amount or expression in. insertText splices key strings into
     * it at the cursor, backspacebutton_push edits its text in place, convertInput and
     * evaluateExpression read it, and equal_button replaces its content with the evaluated result.
     */
    public EditText displayInput;
    /**
     * Shows the label of the currently selected unit; updateParaSelection copies the text and text
     * size of the matching unit button into it. It is the same quntity_text view that sTheme tints
     * in the light look.
     */
    public TextView previewText;
    /**
     * Once true, loadBanner returns without requesting another banner; this class only reads it.
     */
    public boolean bannerAdLoaded = false;

    public TableLayout keyboardTable;
    /**
     * scaleDownValue starts at 0.85 but sTheme replaces it with the stored scale_down_value_st,
     * default 0.9. adHeight is the adaptive banner height in pixels measured in onCreate;
     * bannerHeight is the height last applied to the layout, restored from and saved to
     * banner_height_st, so applyBannerHeight can skip its work when the two already agree.
     */
    public float scaleDownValue = 0.85F, adHeight = 0, bannerHeight = 0;
    /**
     * bannerRetryCount limits loadBanner to 16 requests, since its guard refuses once the count
     * passes 15. scaleAnimationSpeed is the animateScale duration in milliseconds, reloaded from
     * scale_animation_speed_st in sTheme. activityNumberSelected is compared with the two stored
     * favourite ids in onCreate to decide whether the star icon is filled.
     */
    public int bannerRetryCount = 0, scaleAnimationSpeed = 50, activityNumberSelected = 0;
  	
    /**
     * Root of the screen. onCreate and applyBannerHeight give it top padding equal to the banner
     * height, both ad loaders request only while it isShown(), and playClickFeedback uses it for
     * haptic feedback. relRoot refers to the same view.
     */
    public RelativeLayout rootLayout;
    public ScrollView buttonScrollView;
      /**
       * A single dialog created in onCreate and reused by showAdBreak under its second name,
       * bottomAdBreakDialog.
       */
      public Dialog adBreakDialog;

      /**
       * The private "userdata" store; every key this class reads or writes comes from it, and
       * prefs and sharedPreference are later set to this same object.
       */
      public SharedPreferences preferences;
    /**
     * loadInterstitial returns without loading while this is true; within this class it is only
     * read.
     */
    public boolean interstitialLoading = false;
    /**
     * Counts loadInterstitial requests; its guard refuses once the count exceeds 20, so that
     * method makes at most 21 requests. The first load in onCreate does not touch this counter.
     */
    public int interstitialRetryCount = 0;

    /**
     * Not assigned in this class; showAdBreak uses a non-null value as its only readiness test and
     * returns false otherwise, which lets back_button go on to MainActivity.
     */
    public InterstitialAd interstitialAd;
    /**
     * The banner container that CalcHelpers.addContainerView receives together with the AdView in
     * onCreate.
     */
    public FrameLayout bannerContainer;
    /**
     * Created in onCreate only when alreadypurchased_st is false, so it stays null for purchasers;
     * loadBanner dereferences it without a null check.
     */
    public AdView adView;

    /**
     * The fifteen result fields, one per density unit, in the same order as densityUnitButton0
     * followed by actionButton0 to actionButton13. convertInput writes slot k with the factor for
     * unit k+1, clipboard_button pairs each field with the button at the same index, and
     * adjustDisplayTextSizes sizes every one of them.
     */
    public TextView densityResult0, densityResult1, densityResult2, densityResult3, densityResult4,
            densityResult5, densityResult6, densityResult7, densityResult8,
            densityResult9, densityResult10, densityResult11, densityResult12,
            densityResult13, densityResult14;
      /**
       * First stored favourite id, 233 when nothing is saved under 1_favourite_button_st; onCreate
       * compares it with activityNumberSelected.
       */
      public int firstFavouriteId = 0;
    /**
     * buttonSoundEnabled and buttonVibrationEnabled gate playClickFeedback; onCreate loads them
     * only after sTheme, so the feedback inside sTheme's own updateParaSelection call runs with
     * both still false. colorInverted comes from dayornight_st, default false; true means the
     * light look, and onCreate copies it into isColorInversed and isModeDarkTheme.
     */
    public boolean buttonSoundEnabled = false, buttonVibrationEnabled = false, colorInverted = true;
    /**
     * The fifteen unit buttons b_one_para to b_fifteen_para; the button at position k in this list
     * belongs to selectedPara k+1. applyButtonTheme resets all of them and updateParaSelection
     * then highlights one.
     */
    public Button densityUnitButton0, actionButton0, actionButton1, actionButton2, actionButton3, actionButton4, actionButton5, actionButton6, actionButton7, actionButton8, actionButton9, actionButton10, actionButton11, actionButton12, actionButton13;

    /**
     * Which unit the typed amount is in, from 1 to 15; convertInput uses it to choose the factor
     * row and updateParaSelection to choose the button to highlight. A value outside that range,
     * such as the 16 set by sixteen_para_button_push, makes both methods return early and leaves
     * the results and highlight as they were.
     */
    public int selectedPara = 1;
    /**
     * Written by requestStoragePermission and onRequestPermissionsResult; on versions after
     * Android 9 it is set true without asking.
     */
    public boolean storagePermissionGranted = false;
      /**
       * Stored theme_color_store_st index, 2 when nothing is saved, copied into curTcolor before
       * sTheme picks colors.
       */
      public int themeColorIndex = 0;
    /**
     * Tint slots shared with tcolor: [1] and [2] are the accent pair sTheme loads for the theme
     * index, and [0] is the neutral key tint that sTheme sets only in the light look. The dialogs
     * read [1] and [2] directly, so they show the right accents only after sTheme has run.
     */
    public final ColorStateList[] themeTints = new ColorStateList[3];
    /**
     * Color resource ids shared with color: sTheme writes the accent ids into [1] and [2], and
     * updateParaSelection uses [1] as the background resource of the selected unit button.
     */
    public final int[] buttonBackgroundIds = new int[3];

    /**
     * Contrast flags shared with ciFlag; [0] goes with the [1] accent and [1] with the [2] accent.
     * They start true and sTheme only ever clears them. In the light look a true flag puts black
     * text on that accent; in the dark look a false flag does, so clearing a flag flips the
     * pairing for the current look.
     */
    public final boolean[] colorFlags = {true, true};

    // Scales the view around its centre, cancelling any animation still running on it.
    public static void animateScale(UCDensity uc, View b2, float sx, float sy) {
        // A still-running press animation is cancelled before the new one starts, so two scale
        // animations never compete on the same view.
        final Animation a = b2.getAnimation();
        if (a != null && !a.hasEnded()) a.cancel();
        // Pivot in absolute pixels at the view's own centre, so a 200 by 80 view scales about
        // (100, 40) and shrinks evenly toward its middle.
        float cx = b2.getWidth() / 2f, cy = b2.getHeight() / 2f;
        // The new animation always starts from full size (1f), not from the scale a previous
        // animation ended at.
        final ScaleAnimation sa = new ScaleAnimation(1f, sx, 1f, sy, Animation.ABSOLUTE, cx, Animation.ABSOLUTE, cy);
        // Duration in milliseconds from scaleAnimationSpeed, 50 unless sTheme loaded a different
        // stored value.
        sa.setDuration(uc.scaleAnimationSpeed);
        // fillAfter keeps the view at the end scale once the duration is over, so a pressed key
        // stays shrunk until another call animates it.
        sa.setFillAfter(true);
        b2.startAnimation(sa);
    }

    public static void loadInterstitial(UCDensity uc) {
        // Gives up when the screen is not showing, after 21 attempts, or while interstitialLoading
        // is true.
        if (!uc.rootLayout.isShown() || uc.interstitialRetryCount > 20 || uc.interstitialLoading)
            return;
        // Counted before the request, so a request that never reports back still uses up one
        // attempt.
        uc.interstitialRetryCount++;
        AdRequest request = new AdRequest(new AdRequest.Builder());
        // The result goes to a DensityAdCallback; this retry path passes 1 where the first load in
        // onCreate passes 0.
        InterstitialAd.load(uc, uc.getResources().getString(R.string.interstitialid), request, new DensityAdCallback(uc, 1));
    }

    public static void applyBannerHeight(UCDensity uc) {
        // Returns when the measured ad height equals the height already applied, so repeated calls
        // do not rebuild the layout or rewrite the preference.
        if (uc.bannerHeight == uc.adHeight) return;
        uc.bannerHeight = uc.adHeight;
        // Top padding reserves room for the banner above the content; Math.round turns a height
        // such as 131.6 px into 132.
        uc.rootLayout.setPadding(0, Math.round(uc.adHeight), 0, 0);
        // -1 is MATCH_PARENT in both directions. The weight 1.15 and the 5 dp side and bottom
        // margins are the same values onCreate applies from the saved height, so both paths give
        // the keyboard the same layout.
        TableLayout.LayoutParams keyboardParams = new TableLayout.LayoutParams(-1, -1);
        keyboardParams.weight = 1.15f;
        // 5 dp converted to pixels for this screen, for example 10 px at density 2.0; it is used
        // on the left, right and bottom edges, not the top.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, uc.getResources().getDisplayMetrics());
        keyboardParams.setMargins(margin, 0, margin, margin);
        uc.keyboardTable.setLayoutParams(keyboardParams);
        // Saved so the next onCreate can pad the layout with this height before any banner has
        // loaded.
        SharedPreferences.Editor editor = uc.preferences.edit();
        editor.putFloat("banner_height_st", uc.bannerHeight);
        editor.apply();
    }

    public static void loadBanner(UCDensity uc) {
        // Stops when the screen is hidden, once bannerAdLoaded is true, or when the count has
        // passed 15, which allows 16 requests in all.
        if (!uc.rootLayout.isShown() || uc.bannerRetryCount > 15 || uc.bannerAdLoaded) return;
        uc.bannerRetryCount++;
        final AdRequest request = new AdRequest(new AdRequest.Builder());
        // The banner stays invisible during the request; the DensityRevealTask set as listener
        // next receives the load events.
        uc.adView.setVisibility(View.INVISIBLE);
        uc.adView.loadAd(request);
        // The listener is attached after loadAd, the same order onCreate uses; this path passes 1
        // where onCreate passes 0.
        uc.adView.setAdListener(new DensityRevealTask(uc, 1));
    }

    /**
     * Same SharedPreferences object as preferences, assigned in onCreate just before sTheme.
     */
    public SharedPreferences prefs;
    /**
     * Same ScrollView as buttonScrollView; sTheme gives it a theme_white_0 tint in the light look.
     */
    public ScrollView scrollView;
    /**
     * Same RelativeLayout as rootLayout, under the name sTheme uses when it tints the root
     * background.
     */
    public RelativeLayout relRoot;

    // true selects the light look (white backgrounds, dark text)
    public boolean isColorInversed = true;

    // Theme color variables
    public int curTcolor = 0;

    /**
     * tcolor and color are second names for themeTints and buttonBackgroundIds, not copies, so
     * anything sTheme writes through them is seen through the other names and by the dialogs.
     */
    public final ColorStateList[] tcolor = themeTints;
    public final int[] color = buttonBackgroundIds;
    // Whether dark text suits the accent colors: [0] for tcolor[1] keys, [1] for tcolor[2] keys
    public final boolean[] ciFlag = colorFlags;

    // Animation variables

    public final void sTheme() {

        // First of three switches on curTcolor: it loads the two accent ColorStateLists for
        // indexes 0 to 59. An index outside that range leaves tcolor[1] and tcolor[2] as they
        // were, which is null on a new activity, and the tinting further down then passes those
        // null lists on.
        switch (curTcolor) {
            case 0:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_0_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_0_2);
                break;
            case 1:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_1_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_1_2);
                break;
            case 2:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_2_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_2_2);
                break;
            case 3:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_3_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_3_2);
                break;
            case 4:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_4_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_4_2);
                break;
            case 5:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_5_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_5_2);
                break;
            case 6:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_6_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_6_2);
                break;
            case 7:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_7_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_7_2);
                break;
            case 8:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_8_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_8_2);
                break;
            case 9:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_9_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_9_2);
                break;
            case 10:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_10_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_10_2);
                break;
            case 11:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_11_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_11_2);
                break;
            case 12:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_12_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_12_2);
                break;
            case 13:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_13_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_13_2);
                break;
            case 14:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_14_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_14_2);
                break;
            case 15:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_15_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_15_2);
                break;
            case 16:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_16_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_16_2);
                break;
            case 17:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_17_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_17_2);
                break;
            case 18:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_18_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_18_2);
                break;
            case 19:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_19_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_19_2);
                break;
            case 20:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_20_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_20_2);
                break;
            case 21:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_21_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_21_2);
                break;
            case 22:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_22_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_22_2);
                break;
            case 23:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_23_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_23_2);
                break;
            case 24:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_24_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_24_2);
                break;
            case 25:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_25_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_25_2);
                break;
            case 26:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_26_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_26_2);
                break;
            case 27:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_27_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_27_2);
                break;
            case 28:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_28_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_28_2);
                break;
            case 29:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_29_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_29_2);
                break;
            case 30:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_30_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_30_2);
                break;
            case 31:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_31_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_31_2);
                break;
            case 32:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_32_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_32_2);
                break;
            case 33:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_33_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_33_2);
                break;
            case 34:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_34_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_34_2);
                break;
            case 35:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_35_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_35_2);
                break;
            case 36:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_36_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_36_2);
                break;
            case 37:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_37_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_37_2);
                break;
            case 38:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_38_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_38_2);
                break;
            case 39:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_39_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_39_2);
                break;
            case 40:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_40_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_40_2);
                break;
            case 41:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_41_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_41_2);
                break;
            case 42:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_42_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_42_2);
                break;
            case 43:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_43_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_43_2);
                break;
            case 44:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_44_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_44_2);
                break;
            case 45:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_45_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_45_2);
                break;
            case 46:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_46_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_46_2);
                break;
            case 47:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_47_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_47_2);
                break;
            case 48:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_48_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_48_2);
                break;
            case 49:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_49_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_49_2);
                break;
            case 50:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_50_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_50_2);
                break;
            case 51:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_51_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_51_2);
                break;
            case 52:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_52_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_52_2);
                break;
            case 53:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_53_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_53_2);
                break;
            case 54:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_54_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_54_2);
                break;
            case 55:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_55_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_55_2);
                break;
            case 56:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_56_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_56_2);
                break;
            case 57:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_57_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_57_2);
                break;
            case 58:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_58_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_58_2);
                break;
            case 59:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_59_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_59_2);
                break;
        }

        // Second switch: stores the accent resource ids and, for some indexes, clears one or both
        // contrast flags depending on isColorInversed. Example: index 12 clears ciFlag[0] in the
        // light look and ciFlag[1] in the dark look, index 14 clears both only in the light look,
        // index 16 clears both only in the dark look, and indexes 0, 1 and 6 to 11 clear none.
        switch (curTcolor) {
            case 0:
                color[1] = R.color.theme_color_0_1;
                color[2] = R.color.theme_color_0_2;
                break;
            case 1:
                color[1] = R.color.theme_color_1_1;
                color[2] = R.color.theme_color_1_2;
                break;
            case 2:
                color[1] = R.color.theme_color_2_1;
                color[2] = R.color.theme_color_2_2;
                if (isColorInversed) ciFlag[1] = false;
                break;
            case 3:
                color[1] = R.color.theme_color_3_1;
                color[2] = R.color.theme_color_3_2;
                if (isColorInversed) ciFlag[0] = false;
                break;
            case 4:
                color[1] = R.color.theme_color_4_1;
                color[2] = R.color.theme_color_4_2;
                if (!isColorInversed) ciFlag[1] = false;
                break;
            case 5:
                color[1] = R.color.theme_color_5_1;
                color[2] = R.color.theme_color_5_2;
                if (!isColorInversed) ciFlag[0] = false;
                break;
            case 6:
                color[1] = R.color.theme_color_6_1;
                color[2] = R.color.theme_color_6_2;
                break;
            case 7:
                color[1] = R.color.theme_color_7_1;
                color[2] = R.color.theme_color_7_2;
                break;
            case 8:
                color[1] = R.color.theme_color_8_1;
                color[2] = R.color.theme_color_8_2;
                break;
            case 9:
                color[1] = R.color.theme_color_9_1;
                color[2] = R.color.theme_color_9_2;
                break;
            case 10:
                color[1] = R.color.theme_color_10_1;
                color[2] = R.color.theme_color_10_2;
                break;
            case 11:
                color[1] = R.color.theme_color_11_1;
                color[2] = R.color.theme_color_11_2;
                break;
            case 12:
                color[1] = R.color.theme_color_12_1;
                color[2] = R.color.theme_color_12_2;
                if (isColorInversed) ciFlag[0] = false;
                else ciFlag[1] = false;
                break;
            case 13:
                color[1] = R.color.theme_color_13_1;
                color[2] = R.color.theme_color_13_2;
                if (isColorInversed) ciFlag[1] = false;
                else ciFlag[0] = false;
                break;
            case 14:
                color[1] = R.color.theme_color_14_1;
                color[2] = R.color.theme_color_14_2;
                if (isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 15:
                color[1] = R.color.theme_color_15_1;
                color[2] = R.color.theme_color_15_2;
                if (isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 16:
                color[1] = R.color.theme_color_16_1;
                color[2] = R.color.theme_color_16_2;
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 17:
                color[1] = R.color.theme_color_17_1;
                color[2] = R.color.theme_color_17_2;
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 18:
                color[1] = R.color.theme_color_18_1;
                color[2] = R.color.theme_color_18_2;
                if (isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 19:
                color[1] = R.color.theme_color_19_1;
                color[2] = R.color.theme_color_19_2;
                if (isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 20:
                color[1] = R.color.theme_color_20_1;
                color[2] = R.color.theme_color_20_2;
                if (!isColorInversed) ciFlag[0] = false;
                break;
            case 21:
                color[1] = R.color.theme_color_21_1;
                color[2] = R.color.theme_color_21_2;
                if (!isColorInversed) ciFlag[1] = false;
                break;
            case 22:
                color[1] = R.color.theme_color_22_1;
                color[2] = R.color.theme_color_22_2;
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 23:
                color[1] = R.color.theme_color_23_1;
                color[2] = R.color.theme_color_23_2;
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 24:
                color[1] = R.color.theme_color_24_1;
                color[2] = R.color.theme_color_24_2;
                if (!isColorInversed) ciFlag[1] = false;
                break;
            case 25:
                color[1] = R.color.theme_color_25_1;
                color[2] = R.color.theme_color_25_2;
                if (!isColorInversed) ciFlag[0] = false;
                break;
            case 26:
                color[1] = R.color.theme_color_26_1;
                color[2] = R.color.theme_color_26_2;
                if (isColorInversed) ciFlag[1] = false;
                break;
            case 27:
                color[1] = R.color.theme_color_27_1;
                color[2] = R.color.theme_color_27_2;
                if (isColorInversed) ciFlag[0] = false;
                break;
            case 28:
                color[1] = R.color.theme_color_28_1;
                color[2] = R.color.theme_color_28_2;
                break;
            case 29:
                color[1] = R.color.theme_color_29_1;
                color[2] = R.color.theme_color_29_2;
                break;
            case 30:
                color[1] = R.color.theme_color_30_1;
                color[2] = R.color.theme_color_30_2;
                if (!isColorInversed) ciFlag[0] = false;
                else ciFlag[1] = false;
                break;
            case 31:
                color[1] = R.color.theme_color_31_1;
                color[2] = R.color.theme_color_31_2;
                if (!isColorInversed) ciFlag[1] = false;
                else ciFlag[0] = false;
                break;
            case 32:
                color[1] = R.color.theme_color_32_1;
                color[2] = R.color.theme_color_32_2;
                if (isColorInversed) ciFlag[0] = false;
                break;
            case 33:
                color[1] = R.color.theme_color_33_1;
                color[2] = R.color.theme_color_33_2;
                if (isColorInversed) ciFlag[1] = false;
                break;
            case 34:
                color[1] = R.color.theme_color_34_1;
                color[2] = R.color.theme_color_34_2;
                if (!isColorInversed) ciFlag[1] = false;
                else ciFlag[0] = false;
                break;
            case 35:
                color[1] = R.color.theme_color_35_1;
                color[2] = R.color.theme_color_35_2;
                if (!isColorInversed) ciFlag[0] = false;
                else ciFlag[1] = false;
                break;
            case 36:
                color[1] = R.color.theme_color_36_1;
                color[2] = R.color.theme_color_36_2;
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 37:
                color[1] = R.color.theme_color_37_1;
                color[2] = R.color.theme_color_37_2;
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 38:
                color[1] = R.color.theme_color_38_1;
                color[2] = R.color.theme_color_38_2;
                if (!isColorInversed) ciFlag[1] = false;
                break;
            case 39:
                color[1] = R.color.theme_color_39_1;
                color[2] = R.color.theme_color_39_2;
                if (!isColorInversed) ciFlag[0] = false;
                break;
            case 40:
                color[1] = R.color.theme_color_40_1;
                color[2] = R.color.theme_color_40_2;
                if (isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 41:
                color[1] = R.color.theme_color_41_1;
                color[2] = R.color.theme_color_41_2;
                if (isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 42:
                color[1] = R.color.theme_color_42_1;
                color[2] = R.color.theme_color_42_2;
                break;
            case 43:
                color[1] = R.color.theme_color_43_1;
                color[2] = R.color.theme_color_43_2;
                break;
            case 44:
                color[1] = R.color.theme_color_44_1;
                color[2] = R.color.theme_color_44_2;
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 45:
                color[1] = R.color.theme_color_45_1;
                color[2] = R.color.theme_color_45_2;
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 46:
                color[1] = R.color.theme_color_46_1;
                color[2] = R.color.theme_color_46_2;
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 47:
                color[1] = R.color.theme_color_47_1;
                color[2] = R.color.theme_color_47_2;
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 48:
                color[1] = R.color.theme_color_48_1;
                color[2] = R.color.theme_color_48_2;
                if (!isColorInversed) ciFlag[0] = false;
                break;
            case 49:
                color[1] = R.color.theme_color_49_1;
                color[2] = R.color.theme_color_49_2;
                if (!isColorInversed) ciFlag[1] = false;
                break;
            case 50:
                color[1] = R.color.theme_color_50_1;
                color[2] = R.color.theme_color_50_2;
                break;
            case 51:
                color[1] = R.color.theme_color_51_1;
                color[2] = R.color.theme_color_51_2;
                break;
            case 52:
                color[1] = R.color.theme_color_52_1;
                color[2] = R.color.theme_color_52_2;
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 53:
                color[1] = R.color.theme_color_53_1;
                color[2] = R.color.theme_color_53_2;
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 54:
                color[1] = R.color.theme_color_54_1;
                color[2] = R.color.theme_color_54_2;
                if (!isColorInversed) ciFlag[1] = false;
                break;
            case 55:
                color[1] = R.color.theme_color_55_1;
                color[2] = R.color.theme_color_55_2;
                if (!isColorInversed) ciFlag[0] = false;
                break;
            case 56:
                color[1] = R.color.theme_color_56_1;
                color[2] = R.color.theme_color_56_2;
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 57:
                color[1] = R.color.theme_color_57_1;
                color[2] = R.color.theme_color_57_2;
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 58:
                color[1] = R.color.theme_color_58_1;
                color[2] = R.color.theme_color_58_2;
                if (!isColorInversed) ciFlag[0] = false;
                else ciFlag[1] = false;
                break;
            case 59:
                color[1] = R.color.theme_color_59_1;
                color[2] = R.color.theme_color_59_2;
                if (!isColorInversed) ciFlag[1] = false;
                else ciFlag[0] = false;
                break;
        }


        // Third switch: resolves the same color resources again through
        // ColorStyler.resolveDensityColors or getColor without keeping the returned values, and
        // repeats, case for case, the flag clears of the switch above. Because entries only ever
        // go from true to false, the repeat leaves the flags exactly as the second switch set
        // them.
        switch (curTcolor) {
            case 0:
                getResources().getColor(R.color.theme_color_0_1);
                getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_1_1, R.color.theme_color_1_2);
                break;
            case 2:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_2_1, R.color.theme_color_2_2);
                if (isColorInversed) ciFlag[1] = false;
                break;
            case 3:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_3_1, R.color.theme_color_3_2);
                if (isColorInversed) ciFlag[0] = false;
                break;
            case 4:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_4_1, R.color.theme_color_4_2);
                if (!isColorInversed) ciFlag[1] = false;
                break;
            case 5:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_5_1, R.color.theme_color_5_2);
                if (!isColorInversed) ciFlag[0] = false;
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
                ColorStyler.resolveDensityColors(this, R.color.theme_color_12_1, R.color.theme_color_12_2);
                if (isColorInversed) ciFlag[0] = false;
                else ciFlag[1] = false;
                break;
            case 13:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_13_1, R.color.theme_color_13_2);
                if (isColorInversed) ciFlag[1] = false;
                else ciFlag[0] = false;
                break;
            case 14:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_14_1, R.color.theme_color_14_2);
                if (isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 15:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_15_1, R.color.theme_color_15_2);
                if (isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 16:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_16_1, R.color.theme_color_16_2);
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 17:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_17_1, R.color.theme_color_17_2);
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 18:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_18_1, R.color.theme_color_18_2);
                if (isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 19:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_19_1, R.color.theme_color_19_2);
                if (isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 20:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_20_1, R.color.theme_color_20_2);
                if (!isColorInversed) ciFlag[0] = false;
                break;
            case 21:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_21_1, R.color.theme_color_21_2);
                if (!isColorInversed) ciFlag[1] = false;
                break;
            case 22:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_22_1, R.color.theme_color_22_2);
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 23:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_23_1, R.color.theme_color_23_2);
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 24:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_24_1, R.color.theme_color_24_2);
                if (!isColorInversed) ciFlag[1] = false;
                break;
            case 25:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_25_1, R.color.theme_color_25_2);
                if (!isColorInversed) ciFlag[0] = false;
                break;
            case 26:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_26_1, R.color.theme_color_26_2);
                if (isColorInversed) ciFlag[1] = false;
                break;
            case 27:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_27_1, R.color.theme_color_27_2);
                if (isColorInversed) ciFlag[0] = false;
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
                ColorStyler.resolveDensityColors(this, R.color.theme_color_30_1, R.color.theme_color_30_2);
                if (!isColorInversed) ciFlag[0] = false;
                else ciFlag[1] = false;
                break;
            case 31:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_31_1, R.color.theme_color_31_2);
                if (!isColorInversed) ciFlag[1] = false;
                else ciFlag[0] = false;
                break;
            case 32:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_32_1, R.color.theme_color_32_2);
                if (isColorInversed) ciFlag[0] = false;
                break;
            case 33:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_33_1, R.color.theme_color_33_2);
                if (isColorInversed) ciFlag[1] = false;
                break;
            case 34:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_34_1, R.color.theme_color_34_2);
                if (!isColorInversed) ciFlag[1] = false;
                else ciFlag[0] = false;
                break;
            case 35:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_35_1, R.color.theme_color_35_2);
                if (!isColorInversed) ciFlag[0] = false;
                else ciFlag[1] = false;
                break;
            case 36:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_36_1, R.color.theme_color_36_2);
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 37:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_37_1, R.color.theme_color_37_2);
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 38:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_38_1, R.color.theme_color_38_2);
                if (!isColorInversed) ciFlag[1] = false;
                break;
            case 39:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_39_1, R.color.theme_color_39_2);
                if (!isColorInversed) ciFlag[0] = false;
                break;
            case 40:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_40_1, R.color.theme_color_40_2);
                if (isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 41:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_41_1, R.color.theme_color_41_2);
                if (isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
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
                ColorStyler.resolveDensityColors(this, R.color.theme_color_44_1, R.color.theme_color_44_2);
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 45:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_45_1, R.color.theme_color_45_2);
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 46:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_46_1, R.color.theme_color_46_2);
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 47:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_47_1, R.color.theme_color_47_2);
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 48:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_48_1, R.color.theme_color_48_2);
                if (!isColorInversed) ciFlag[0] = false;
                break;
            case 49:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_49_1, R.color.theme_color_49_2);
                if (!isColorInversed) ciFlag[1] = false;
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
                ColorStyler.resolveDensityColors(this, R.color.theme_color_52_1, R.color.theme_color_52_2);
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 53:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_53_1, R.color.theme_color_53_2);
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 54:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_54_1, R.color.theme_color_54_2);
                if (!isColorInversed) ciFlag[1] = false;
                break;
            case 55:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_55_1, R.color.theme_color_55_2);
                if (!isColorInversed) ciFlag[0] = false;
                break;
            case 56:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_56_1, R.color.theme_color_56_2);
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 57:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_57_1, R.color.theme_color_57_2);
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 58:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_58_1, R.color.theme_color_58_2);
                if (!isColorInversed) ciFlag[0] = false;
                else ciFlag[1] = false;
                break;
            case 59:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_59_1, R.color.theme_color_59_2);
                if (!isColorInversed) ciFlag[1] = false;
                else ciFlag[0] = false;
                break;
        }


        // Black as a plain color int for setTextColor calls below.
        int codeBlack = getResources().getColor(R.color.black);
        // Black as a ColorStateList, used as the icon tint of the image key.
        ColorStateList backgroundTintList = ColorStyler.densityColorStateList(this, R.color.black);
        ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));

        // System bar styling runs only from Android 8.0 (API 26), where the light navigation bar
        // flag exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = this.getWindow();
            View decor = window.getDecorView();
            // Starting value only; both branches below replace it.
            int codeBlk = getResources().getColor(R.color.theme_black_0);

            // Light look: dark status and navigation bar icons over theme_white_0. Dark look: both
            // light-icon flags are cleared and the bars use theme_black_1.
            if (isColorInversed) {
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                codeBlk = getResources().getColor(R.color.theme_white_0);
            } else {
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                codeBlk = getResources().getColor(R.color.theme_black_1);
            }
            // The same color value fills both color arguments of ScreenHelpers.colorSystemBars,
            // together with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, codeBlk, codeBlk);
        }

        // The nineteen keyboard keys. These lookups, like the others in this method, need the
        // uc_density layout already set and the fields it uses assigned, which is why onCreate
        // calls sTheme only after setContentView and all its view assignments.
        Button[] button = new Button[19];
        button[0] = findViewById(R.id.keyboard_button_0);
        button[1] = findViewById(R.id.keyboard_button_1);
        button[2] = findViewById(R.id.keyboard_button_2);
        button[3] = findViewById(R.id.keyboard_button_3);
        button[4] = findViewById(R.id.keyboard_button_4);
        button[5] = findViewById(R.id.keyboard_button_5);
        button[6] = findViewById(R.id.keyboard_button_6);
        button[7] = findViewById(R.id.keyboard_button_7);
        button[8] = findViewById(R.id.keyboard_button_8);
        button[9] = findViewById(R.id.keyboard_button_9);
        button[10] = findViewById(R.id.keyboard_button_10);
        button[11] = findViewById(R.id.keyboard_button_11);
        button[12] = findViewById(R.id.keyboard_button_12);
        button[13] = findViewById(R.id.keyboard_button_13);
        button[14] = findViewById(R.id.keyboard_button_14);
        button[15] = findViewById(R.id.keyboard_button_15);
        button[16] = findViewById(R.id.keyboard_button_16);
        button[17] = findViewById(R.id.keyboard_button_17);
        button[18] = findViewById(R.id.keyboard_button_18);

        // The three top bar icons; in the light look they get black icons on theme_white_0 tints.
        final ImageView[] topButton = new ImageView[3];
        topButton[0] = findViewById(R.id.top_bar_button_0);
        topButton[1] = findViewById(R.id.top_bar_button_1);
        topButton[2] = findViewById(R.id.top_bar_button_2);

        // One-element array holding the single image key, which takes the [2] accent in both
        // looks.
        final ImageView[] imageButton = new ImageView[1];
        imageButton[0] = findViewById(R.id.keyboard_image_0);

        TableRow none1 = findViewById(R.id.enter_text_table_row);

        EditText editText0 = findViewById(R.id.enterText);

        // Same quntity_text view as previewText; the light look tints it through
        // CalcHelpers.applyViewTint with black text.
        TextView qTextView = findViewById(R.id.quntity_text);

        TextView textView0 = findViewById(R.id.title_non_text_0);

        // The title strip takes the [1] accent in both looks; only its text color depends on the
        // flags.
        textView0.setBackgroundTintList(tcolor[1]);

        if (isColorInversed) {
            // Light look: tcolor[0] becomes the neutral theme_white_1 tint used for the ordinary
            // keys.
            tcolor[0] = ColorStyler.densityColorStateList(this, R.color.theme_white_1);

            // Keys 7, 8, 12, 13, 17 and 18 take the [1] accent and get black text, together with
            // the title strip, only when ciFlag[0] holds; key 3 takes the [2] accent with black
            // text only when ciFlag[1] holds; the remaining twelve keys get the neutral tint and
            // black text.
            for (int i = 0; i < 19; i++) {
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    button[i].setBackgroundTintList(tcolor[1]);
                    if (ciFlag[0]) {
                        button[i].setTextColor(codeBlack);
                        textView0.setTextColor(codeBlack);
                    }
                } else if (i == 3) {
                    button[i].setBackgroundTintList(tcolor[2]);
                    if (ciFlag[1]) {
                        button[i].setTextColor(codeBlack);
                    }
                } else {
                    button[i].setTextColor(codeBlack);
                    button[i].setBackgroundTintList(tcolor[0]);
                }
            }
            imageButton[0].setBackgroundTintList(tcolor[2]);
            if (ciFlag[1])
                imageButton[0].setImageTintList(backgroundTintList);
            // The root, keyboard table and scroll view turn theme_white_0, and the input field
            // turns theme_white_1 with black text and the hintbalckcolor hint.
            relRoot.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            keyboardTable.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            scrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            editText0.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            editText0.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            editText0.setTextColor(codeBlack);
            CalcHelpers.applyViewTint(getResources(), R.color.theme_white_1, qTextView, codeBlack);

            // Each top bar icon gets a black image tint over a theme_white_0 background.
            for (int i = 0; i < 3; i++) {
                topButton[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topButton[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
        } else {
            // Dark look: only key 3 and the six accent keys are restyled, and they get black text
            // when their flag is false; the other twelve keys keep the styling from the layout,
            // and tcolor[0] is not set on this path.
            for (int i = 0; i < 19; i++) {
                if (i == 3) {
                    button[i].setBackgroundTintList(tcolor[2]);
                    if (!ciFlag[1])
                        button[i].setTextColor(codeBlack);
                } else if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    button[i].setBackgroundTintList(tcolor[1]);
                    if (!ciFlag[0]) {
                        button[i].setTextColor(codeBlack);
                        textView0.setTextColor(codeBlack);
                    }
                }
            }
            // The image key tint is the same in both looks; only the condition for the black icon
            // flips.
            imageButton[0].setBackgroundTintList(tcolor[2]);
            if (!ciFlag[1])
                imageButton[0].setImageTintList(backgroundTintList);
        }

        // Light look only: all fifteen results and the fourteen actionButtons get black text.
        // densityUnitButton0 is colored by applyButtonTheme during the updateParaSelection call
        // below, which also recolors the actionButtons in both looks.
        if (isColorInversed) {
            densityResult0.setTextColor(getResources().getColor(R.color.black));
            densityResult1.setTextColor(getResources().getColor(R.color.black));
            densityResult2.setTextColor(getResources().getColor(R.color.black));
            densityResult3.setTextColor(getResources().getColor(R.color.black));
            densityResult4.setTextColor(getResources().getColor(R.color.black));
            densityResult5.setTextColor(getResources().getColor(R.color.black));
            densityResult6.setTextColor(getResources().getColor(R.color.black));
            densityResult7.setTextColor(getResources().getColor(R.color.black));
            densityResult8.setTextColor(getResources().getColor(R.color.black));
            densityResult9.setTextColor(getResources().getColor(R.color.black));
            densityResult10.setTextColor(getResources().getColor(R.color.black));
            densityResult11.setTextColor(getResources().getColor(R.color.black));
            densityResult12.setTextColor(getResources().getColor(R.color.black));
            densityResult13.setTextColor(getResources().getColor(R.color.black));
            densityResult14.setTextColor(getResources().getColor(R.color.black));

            ColorStyler.setDensityButtonColor(this, R.color.black, actionButton0);
            ColorStyler.setDensityButtonColor(this, R.color.black, actionButton1);
            ColorStyler.setDensityButtonColor(this, R.color.black, actionButton2);
            ColorStyler.setDensityButtonColor(this, R.color.black, actionButton3);
            ColorStyler.setDensityButtonColor(this, R.color.black, actionButton4);
            ColorStyler.setDensityButtonColor(this, R.color.black, actionButton5);
            ColorStyler.setDensityButtonColor(this, R.color.black, actionButton6);
            ColorStyler.setDensityButtonColor(this, R.color.black, actionButton7);
            ColorStyler.setDensityButtonColor(this, R.color.black, actionButton8);
            ColorStyler.setDensityButtonColor(this, R.color.black, actionButton9);
            ColorStyler.setDensityButtonColor(this, R.color.black, actionButton10);
            ColorStyler.setDensityButtonColor(this, R.color.black, actionButton11);
            ColorStyler.setDensityButtonColor(this, R.color.black, actionButton12);
            ColorStyler.setDensityButtonColor(this, R.color.black, actionButton13);

        }

        // Highlights the unit button for selectedPara, which is 1 on a fresh screen, and fills the
        // results through convertInput. The click feedback inside that call is silent here because
        // the sound and vibration flags are still false at this point of onCreate.
        updateParaSelection();

        // The stored value replaces the 0.85 field default, with 0.9 as its own default.
        scaleDownValue = preferences.getFloat("scale_down_value_st", 0.9f);
        scaleAnimationSpeed = preferences.getInt("scale_animation_speed_st", 50);

        // Keys, the image key, the top icons and the unit buttons each get a ButtonTouchListener;
        // the second argument is 0, 1, 2 or 3 by group, and onCreate gives the input field 4.
        for (int i = 0; i < 19; i++) {
            button[i].setOnTouchListener(new ButtonTouchListener(this, 0));
        }

        imageButton[0].setOnTouchListener(new ButtonTouchListener(this, 1));

        for (int i = 0; i < 3; i++) {
            topButton[i].setOnTouchListener(new ButtonTouchListener(this, 2));
        }

        // The fourteen unit buttons from b_one_para to b_forteen_para; b_fifteen_para, which
        // onCreate stores as actionButton13, is not in this list and gets no touch listener here.
        Button[] paraButton = new Button[14];
        paraButton[0] = findViewById(R.id.b_one_para);
        paraButton[1] = findViewById(R.id.b_two_para);
        paraButton[2] = findViewById(R.id.b_three_para);
        paraButton[3] = findViewById(R.id.b_four_para);
        paraButton[4] = findViewById(R.id.b_five_para);
        paraButton[5] = findViewById(R.id.b_six_para);
        paraButton[6] = findViewById(R.id.b_seven_para);
        paraButton[7] = findViewById(R.id.b_eight_para);
        paraButton[8] = findViewById(R.id.b_nine_para);
        paraButton[9] = findViewById(R.id.b_ten_para);
        paraButton[10] = findViewById(R.id.b_elevation_para);
        paraButton[11] = findViewById(R.id.b_tvelev_para);
        paraButton[12] = findViewById(R.id.b_thirteen_para);
        paraButton[13] = findViewById(R.id.b_forteen_para);

        for (int i = 0; i < 14; i++) {
            paraButton[i].setOnTouchListener(new ButtonTouchListener(this, 3));
        }
    }

    /**
     * Same object as preferences; showAdBreak reads and writes the animation counter through this
     * name.
     */
    public SharedPreferences sharedPreference;

    /**
     * Second name for adBreakDialog, assigned in onCreate.
     */
    public Dialog bottomAdBreakDialog;
    /**
     * Set in onCreate from dayornight_st, the same value as colorInverted; when true, showAdBreak
     * gives the dialog black text on white tints.
     */
    public boolean isModeDarkTheme = true;
    public final boolean showAdBreak() {
        // A non-null interstitial is the only test made before the ad break is built and shown.
        if (interstitialAd != null) {
            // The no-title feature must be requested before setContentView, because Android
            // rejects feature requests once content has been added.
            bottomAdBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            bottomAdBreakDialog.setContentView(R.layout.bottom_ad_break);
            // Not cancelable, so the back key does not dismiss the ad break while the interstitial
            // opens.
            bottomAdBreakDialog.setCancelable(false);

            // check dark theme
            if (isModeDarkTheme) {
                // Wait text and layout exist in bottom_ad_break; only the light look restyles
                // them, the other look keeps the layout's colors.
                TextView adBreakWaitText = bottomAdBreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout adBreakLinearLayout = bottomAdBreakDialog.findViewById(R.id.ad_break_linear_layout);

                adBreakWaitText.setTextColor(getResources().getColor(R.color.black));
                adBreakWaitText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

                adBreakLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            LottieAnimationView adBreakLottieAnim = bottomAdBreakDialog.findViewById(R.id.ad_break_lottie_anim);

            // Cycles the four animations: the stored index is advanced and wrapped before use, so
            // a stored 3 gives 0, and a first run with nothing stored gives 1, which picks
            // animation_lottie_2.
            int randomPickID = sharedPreference.getInt("ad_break_random_anim_st", 0);

            randomPickID = randomPickID + 1;
            if (randomPickID > 3) randomPickID = 0;
            // The new index is saved before the dialog is shown, so the next ad break moves on to
            // the next animation.
            ScreenHelpers.putIntAndApply(sharedPreference, "ad_break_random_anim_st", randomPickID);

            switch (randomPickID) {
                case 0:
                    adBreakLottieAnim.setAnimation(R.raw.animation_lottie_1);
                    break;
                case 1:
                    adBreakLottieAnim.setAnimation(R.raw.animation_lottie_2);
                    break;
                case 2:
                    adBreakLottieAnim.setAnimation(R.raw.animation_lottie_3);
                    break;
                case 3:
                    adBreakLottieAnim.setAnimation(R.raw.animation_lottie_4);
                    break;
            }

            // The window's size, background, animation style and bottom gravity are set right
            // after show(), making the dialog a full-width sheet at the bottom.
            bottomAdBreakDialog.show();
            bottomAdBreakDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, bottomAdBreakDialog.getWindow());
            // DialogAnimation is set on the window attributes, the same style the other bottom
            // sheets here use.
            bottomAdBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            bottomAdBreakDialog.getWindow().setGravity(Gravity.BOTTOM);

            // The interstitial is shown over the ad break sheet; returning true tells back_button
            // not to start MainActivity itself.
            interstitialAd.show(UCDensity.this);
            return true;
        } else {
            // Returning false sends back_button straight on to MainActivity.
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }


    public final void convertInput() {
        // Refreshes all fifteen results from the current input with three outcomes: a usable
        // number writes the factor row for selectedPara; an entry with no digits or with the extra
        // decimal flag resets every result to 0; any other malformed entry returns and keeps the
        // previous results on screen.
        boolean isError = false;
        boolean hasExtraDecimal = false;

        // The checks below run on the raw text. hasExtraDecimal is raised when
        // ScreenHelpers.countRemoved reaches 2. isError is raised for a leading or trailing E or
        // for any character of the class [InfinityNaN]; the brackets make that a set of single
        // letters, so the texts Infinity and NaN match, and so would any one of those letters
        // alone.
        String input = displayInput.getText().toString();

        // more than one decimal point
        if (input.contains(".") && input.length() >= 2 && (ScreenHelpers.countRemoved(displayInput.getText().toString(), ".", "", input.length()) >= 2))
            hasExtraDecimal = true;

        // check condition
        if (input.startsWith("E"))
            isError = true;

        // check condition
        if (input.endsWith("E"))
            isError = true;

        // check condition
        if (input.matches(".*[InfinityNaN].*"))
            isError = true;

        // Strips the decimal string, every E and every minus sign to see whether anything else is
        // left: "-." becomes empty and takes the reset path, while "E5" leaves "5" but is an
        // error, so it returns and keeps the old results.
        String input_number = input.replace(getResources().getString(R.string.decimalText), "").replaceAll("E", "").replaceAll("-", "");

        if (input_number.length() >= 1 && !isError && !hasExtraDecimal) {
            // Boxed because evaluateExpression takes a Double; each case sets it to the factor for
            // the fifteenth unit, which only densityResult14 uses.
            Double resultValue;

            //Equivalent Density Result on different Density units
            switch (selectedPara) {
                // Each case is one row of factors from the selected unit to the fifteen units, and
                // the slot of the selected unit holds 1.0: case 1 has 1.0 in densityResult0 and
                // case 15 has resultValue 1.0. Rows are reciprocal, for example case 4 slot 9 is
                // 0.0625, case 10 slot 3 is 16.0, and 0.0625 × 16 = 1.
                case 1:
                    // Each call hands one factor, this activity and one result field to
                    // DialogTextHelper.setConvertedValue; the fifteenth field is instead written
                    // after the switch from resultValue through evaluateExpression.
                    DialogTextHelper.setConvertedValue(1.0, this, densityResult0);
                    DialogTextHelper.setConvertedValue(0.001, this, densityResult1);
                    DialogTextHelper.setConvertedValue(1000.0, this, densityResult2);
                    DialogTextHelper.setConvertedValue(0.578037, this, densityResult3);
                    DialogTextHelper.setConvertedValue(998.847, this, densityResult4);
                    DialogTextHelper.setConvertedValue(133.526, this, densityResult5);
                    DialogTextHelper.setConvertedValue(160.359, this, densityResult6);
                    DialogTextHelper.setConvertedValue(8.3454, this, densityResult7);
                    DialogTextHelper.setConvertedValue(10.0224, this, densityResult8);
                    DialogTextHelper.setConvertedValue(0.0361273, this, densityResult9);
                    DialogTextHelper.setConvertedValue(62.428, this, densityResult10);
                    DialogTextHelper.setConvertedValue(0.00112287, this, densityResult11);
                    DialogTextHelper.setConvertedValue(1.94032, this, densityResult12);
                    DialogTextHelper.setConvertedValue(833.333, this, densityResult13);
                    resultValue = 1.00016;
                    break;
                // Every factor in case 2 is 1000 times the case 1 factor in the same slot, so
                // 0.578037 becomes 578.037 and resultValue 1.00016 becomes 1000.16; case 3 is the
                // case 1 row divided by 1000.
                case 2:
                    DialogTextHelper.setConvertedValue(1000.0, this, densityResult0);
                    DialogTextHelper.setConvertedValue(1.0, this, densityResult1);
                    DialogTextHelper.setConvertedValue(1E06, this, densityResult2);
                    DialogTextHelper.setConvertedValue(578.037, this, densityResult3);
                    DialogTextHelper.setConvertedValue(998847.0, this, densityResult4);
                    DialogTextHelper.setConvertedValue(133526.0, this, densityResult5);
                    DialogTextHelper.setConvertedValue(160359.0, this, densityResult6);
                    DialogTextHelper.setConvertedValue(8345.4, this, densityResult7);
                    DialogTextHelper.setConvertedValue(10022.4, this, densityResult8);
                    DialogTextHelper.setConvertedValue(36.1273, this, densityResult9);
                    DialogTextHelper.setConvertedValue(62428.0, this, densityResult10);
                    DialogTextHelper.setConvertedValue(1.12287, this, densityResult11);
                    DialogTextHelper.setConvertedValue(1940.32, this, densityResult12);
                    DialogTextHelper.setConvertedValue(833333.0, this, densityResult13);
                    resultValue = 1000.16;
                    break;
                case 3:
                    DialogTextHelper.setConvertedValue(0.001, this, densityResult0);
                    DialogTextHelper.setConvertedValue(1e-06, this, densityResult1);
                    DialogTextHelper.setConvertedValue(1.0, this, densityResult2);
                    DialogTextHelper.setConvertedValue(0.000578037, this, densityResult3);
                    DialogTextHelper.setConvertedValue(0.998847, this, densityResult4);
                    DialogTextHelper.setConvertedValue(0.133526, this, densityResult5);
                    DialogTextHelper.setConvertedValue(0.160359, this, densityResult6);
                    DialogTextHelper.setConvertedValue(0.0083454, this, densityResult7);
                    DialogTextHelper.setConvertedValue(0.0100224, this, densityResult8);
                    DialogTextHelper.setConvertedValue(3.61273e-05, this, densityResult9);
                    DialogTextHelper.setConvertedValue(0.062428, this, densityResult10);
                    DialogTextHelper.setConvertedValue(1.12287e-06, this, densityResult11);
                    DialogTextHelper.setConvertedValue(0.00194032, this, densityResult12);
                    DialogTextHelper.setConvertedValue(0.833333, this, densityResult13);
                    resultValue = 0.00100016;
                    break;
                // Case 4 is tied to case 1 through their shared pair: case 1 slot 3 is 0.578037
                // and 1 / 0.578037 ≈ 1.72999, which is slot 0 here.
                case 4:
                    DialogTextHelper.setConvertedValue(1.72999, this, densityResult0);
                    DialogTextHelper.setConvertedValue(0.00172999, this, densityResult1);
                    DialogTextHelper.setConvertedValue(1729.99, this, densityResult2);
                    DialogTextHelper.setConvertedValue(1.0, this, densityResult3);
                    DialogTextHelper.setConvertedValue(1728.0, this, densityResult4);
                    DialogTextHelper.setConvertedValue(231.0, this, densityResult5);
                    DialogTextHelper.setConvertedValue(277.42, this, densityResult6);
                    DialogTextHelper.setConvertedValue(14.4375, this, densityResult7);
                    DialogTextHelper.setConvertedValue(17.3388, this, densityResult8);
                    DialogTextHelper.setConvertedValue(0.0625, this, densityResult9);
                    DialogTextHelper.setConvertedValue(108.0, this, densityResult10);
                    DialogTextHelper.setConvertedValue(0.00194256, this, densityResult11);
                    DialogTextHelper.setConvertedValue(3.35674, this, densityResult12);
                    DialogTextHelper.setConvertedValue(1441.66, this, densityResult13);
                    resultValue = 1.73027;
                    break;
                case 5:
                    DialogTextHelper.setConvertedValue(0.0010012, this, densityResult0);
                    DialogTextHelper.setConvertedValue(1.0012e-06, this, densityResult1);
                    DialogTextHelper.setConvertedValue(1.0012, this, densityResult2);
                    DialogTextHelper.setConvertedValue(0.0005787, this, densityResult3);
                    DialogTextHelper.setConvertedValue(1.0, this, densityResult4);
                    DialogTextHelper.setConvertedValue(0.13368, this, densityResult5);
                    DialogTextHelper.setConvertedValue(0.16054, this, densityResult6);
                    DialogTextHelper.setConvertedValue(0.008355, this, densityResult7);
                    DialogTextHelper.setConvertedValue(0.010034, this, densityResult8);
                    DialogTextHelper.setConvertedValue(3.6169e-05, this, densityResult9);
                    DialogTextHelper.setConvertedValue(0.0625, this, densityResult10);
                    DialogTextHelper.setConvertedValue(1.1242e-06, this, densityResult11);
                    DialogTextHelper.setConvertedValue(0.0019426, this, densityResult12);
                    DialogTextHelper.setConvertedValue(0.83429, this, densityResult13);
                    resultValue = 0.0010013;
                    break;
                case 6:
                    DialogTextHelper.setConvertedValue(0.00748915, this, densityResult0);
                    DialogTextHelper.setConvertedValue(7.48915e-06, this, densityResult1);
                    DialogTextHelper.setConvertedValue(7.48915, this, densityResult2);
                    DialogTextHelper.setConvertedValue(0.004329, this, densityResult3);
                    DialogTextHelper.setConvertedValue(7.48052, this, densityResult4);
                    DialogTextHelper.setConvertedValue(1.0, this, densityResult5);
                    DialogTextHelper.setConvertedValue(1.20095, this, densityResult6);
                    DialogTextHelper.setConvertedValue(0.0625, this, densityResult7);
                    DialogTextHelper.setConvertedValue(0.0750595, this, densityResult8);
                    DialogTextHelper.setConvertedValue(0.000270563, this, densityResult9);
                    DialogTextHelper.setConvertedValue(0.467532, this, densityResult10);
                    DialogTextHelper.setConvertedValue(8.40935e-06, this, densityResult11);
                    DialogTextHelper.setConvertedValue(0.0145314, this, densityResult12);
                    DialogTextHelper.setConvertedValue(6.24096, this, densityResult13);
                    resultValue = 0.00749035;
                    break;
                // Case 7 mirrors case 6: slot 5 here is 0.832672 and case 6 slot 6 is 1.20095, and
                // their product is about 1.0000.
                case 7:
                    DialogTextHelper.setConvertedValue(0.00623601, this, densityResult0);
                    DialogTextHelper.setConvertedValue(6.23602e-06, this, densityResult1);
                    DialogTextHelper.setConvertedValue(6.23601, this, densityResult2);
                    DialogTextHelper.setConvertedValue(0.00360464, this, densityResult3);
                    DialogTextHelper.setConvertedValue(6.22882, this, densityResult4);
                    DialogTextHelper.setConvertedValue(0.832672, this, densityResult5);
                    DialogTextHelper.setConvertedValue(1.0, this, densityResult6);
                    DialogTextHelper.setConvertedValue(0.052042, this, densityResult7);
                    DialogTextHelper.setConvertedValue(0.0625, this, densityResult8);
                    DialogTextHelper.setConvertedValue(0.00022529, this, densityResult9);
                    DialogTextHelper.setConvertedValue(0.389301, this, densityResult10);
                    DialogTextHelper.setConvertedValue(7.00223e-06, this, densityResult11);
                    DialogTextHelper.setConvertedValue(0.0120999, this, densityResult12);
                    DialogTextHelper.setConvertedValue(5.19668, this, densityResult13);
                    resultValue = 0.00623701;
                    break;
                case 8:
                    DialogTextHelper.setConvertedValue(0.119826, this, densityResult0);
                    DialogTextHelper.setConvertedValue(0.000119826, this, densityResult1);
                    DialogTextHelper.setConvertedValue(119.826, this, densityResult2);
                    DialogTextHelper.setConvertedValue(0.0692641, this, densityResult3);
                    DialogTextHelper.setConvertedValue(119.688, this, densityResult4);
                    DialogTextHelper.setConvertedValue(16.0, this, densityResult5);
                    DialogTextHelper.setConvertedValue(19.2152, this, densityResult6);
                    DialogTextHelper.setConvertedValue(1.0, this, densityResult7);
                    DialogTextHelper.setConvertedValue(1.20095, this, densityResult8);
                    DialogTextHelper.setConvertedValue(0.004329, this, densityResult9);
                    DialogTextHelper.setConvertedValue(7.48052, this, densityResult10);
                    DialogTextHelper.setConvertedValue(0.00013455, this, densityResult11);
                    DialogTextHelper.setConvertedValue(0.232502, this, densityResult12);
                    DialogTextHelper.setConvertedValue(99.8554, this, densityResult13);
                    resultValue = 0.119846;
                    break;
                // Case 9 pairs with case 8 the same way: slot 7 here is 0.832672 and case 8 slot 8
                // is 1.20095.
                case 9:
                    DialogTextHelper.setConvertedValue(0.0997762, this, densityResult0);
                    DialogTextHelper.setConvertedValue(9.97764e-05, this, densityResult1);
                    DialogTextHelper.setConvertedValue(99.7762, this, densityResult2);
                    DialogTextHelper.setConvertedValue(0.0576743, this, densityResult3);
                    DialogTextHelper.setConvertedValue(99.6612, this, densityResult4);
                    DialogTextHelper.setConvertedValue(13.3228, this, densityResult5);
                    DialogTextHelper.setConvertedValue(16.0, this, densityResult6);
                    DialogTextHelper.setConvertedValue(0.832672, this, densityResult7);
                    DialogTextHelper.setConvertedValue(1.0, this, densityResult8);
                    DialogTextHelper.setConvertedValue(0.00360464, this, densityResult9);
                    DialogTextHelper.setConvertedValue(6.22882, this, densityResult10);
                    DialogTextHelper.setConvertedValue(0.000112036, this, densityResult11);
                    DialogTextHelper.setConvertedValue(0.193598, this, densityResult12);
                    DialogTextHelper.setConvertedValue(83.1468, this, densityResult13);
                    resultValue = 0.0997922;
                    break;
                case 10:
                    DialogTextHelper.setConvertedValue(27.6799, this, densityResult0);
                    DialogTextHelper.setConvertedValue(0.0276799, this, densityResult1);
                    DialogTextHelper.setConvertedValue(27679.9, this, densityResult2);
                    DialogTextHelper.setConvertedValue(16.0, this, densityResult3);
                    DialogTextHelper.setConvertedValue(27648.0, this, densityResult4);
                    DialogTextHelper.setConvertedValue(3696.0, this, densityResult5);
                    DialogTextHelper.setConvertedValue(4438.72, this, densityResult6);
                    DialogTextHelper.setConvertedValue(231.0, this, densityResult7);
                    DialogTextHelper.setConvertedValue(277.42, this, densityResult8);
                    DialogTextHelper.setConvertedValue(1.0, this, densityResult9);
                    DialogTextHelper.setConvertedValue(1728.0, this, densityResult10);
                    DialogTextHelper.setConvertedValue(0.031081, this, densityResult11);
                    DialogTextHelper.setConvertedValue(53.7079, this, densityResult12);
                    DialogTextHelper.setConvertedValue(23066.6, this, densityResult13);
                    resultValue = 27.6843;
                    break;
                case 11:
                    DialogTextHelper.setConvertedValue(0.0160185, this, densityResult0);
                    DialogTextHelper.setConvertedValue(1.60185e-05, this, densityResult1);
                    DialogTextHelper.setConvertedValue(16.0185, this, densityResult2);
                    DialogTextHelper.setConvertedValue(0.00925926, this, densityResult3);
                    DialogTextHelper.setConvertedValue(16.0, this, densityResult4);
                    DialogTextHelper.setConvertedValue(2.13889, this, densityResult5);
                    DialogTextHelper.setConvertedValue(2.5687, this, densityResult6);
                    DialogTextHelper.setConvertedValue(0.133681, this, densityResult7);
                    DialogTextHelper.setConvertedValue(0.160544, this, densityResult8);
                    DialogTextHelper.setConvertedValue(0.000578704, this, densityResult9);
                    DialogTextHelper.setConvertedValue(1.0, this, densityResult10);
                    DialogTextHelper.setConvertedValue(1.79867e-05, this, densityResult11);
                    DialogTextHelper.setConvertedValue(0.031081, this, densityResult12);
                    DialogTextHelper.setConvertedValue(13.3487, this, densityResult13);
                    resultValue = 0.016021;
                    break;
                // Case 12 slot 12 is 1728.0 and case 13 slot 11 is 0.000578704, and 1728 ×
                // 0.000578704 ≈ 1.0000.
                case 12:
                    DialogTextHelper.setConvertedValue(890.575, this, densityResult0);
                    DialogTextHelper.setConvertedValue(0.890575, this, densityResult1);
                    DialogTextHelper.setConvertedValue(890575.0, this, densityResult2);
                    DialogTextHelper.setConvertedValue(514.785, this, densityResult3);
                    DialogTextHelper.setConvertedValue(889548.0, this, densityResult4);
                    DialogTextHelper.setConvertedValue(118915.0, this, densityResult5);
                    DialogTextHelper.setConvertedValue(142812.0, this, densityResult6);
                    DialogTextHelper.setConvertedValue(7432.21, this, densityResult7);
                    DialogTextHelper.setConvertedValue(8925.72, this, densityResult8);
                    DialogTextHelper.setConvertedValue(32.174, this, densityResult9);
                    DialogTextHelper.setConvertedValue(55596.8, this, densityResult10);
                    DialogTextHelper.setConvertedValue(1.0, this, densityResult11);
                    DialogTextHelper.setConvertedValue(1728.0, this, densityResult12);
                    DialogTextHelper.setConvertedValue(742146.0, this, densityResult13);
                    resultValue = 890.718;
                    break;
                case 13:
                    DialogTextHelper.setConvertedValue(0.515379, this, densityResult0);
                    DialogTextHelper.setConvertedValue(0.000515379, this, densityResult1);
                    DialogTextHelper.setConvertedValue(515.379, this, densityResult2);
                    DialogTextHelper.setConvertedValue(0.297908, this, densityResult3);
                    DialogTextHelper.setConvertedValue(514.785, this, densityResult4);
                    DialogTextHelper.setConvertedValue(68.8167, this, densityResult5);
                    DialogTextHelper.setConvertedValue(82.6456, this, densityResult6);
                    DialogTextHelper.setConvertedValue(4.30104, this, densityResult7);
                    DialogTextHelper.setConvertedValue(5.16535, this, densityResult8);
                    DialogTextHelper.setConvertedValue(0.0186192, this, densityResult9);
                    DialogTextHelper.setConvertedValue(32.174, this, densityResult10);
                    DialogTextHelper.setConvertedValue(0.000578704, this, densityResult11);
                    DialogTextHelper.setConvertedValue(1.0, this, densityResult12);
                    DialogTextHelper.setConvertedValue(429.482, this, densityResult13);
                    resultValue = 0.515462;
                    break;
                // Case 14 slot 0 is 0.0012 and case 1 slot 13 is 833.333, and their product is
                // about 1.0.
                case 14:
                    DialogTextHelper.setConvertedValue(0.0012, this, densityResult0);
                    DialogTextHelper.setConvertedValue(1.2e-06, this, densityResult1);
                    DialogTextHelper.setConvertedValue(1.2, this, densityResult2);
                    DialogTextHelper.setConvertedValue(0.000693644, this, densityResult3);
                    DialogTextHelper.setConvertedValue(1.19862, this, densityResult4);
                    DialogTextHelper.setConvertedValue(0.160232, this, densityResult5);
                    DialogTextHelper.setConvertedValue(0.192431, this, densityResult6);
                    DialogTextHelper.setConvertedValue(0.0100145, this, densityResult7);
                    DialogTextHelper.setConvertedValue(0.0120269, this, densityResult8);
                    DialogTextHelper.setConvertedValue(4.33528e-05, this, densityResult9);
                    DialogTextHelper.setConvertedValue(0.0749136, this, densityResult10);
                    DialogTextHelper.setConvertedValue(1.34744e-06, this, densityResult11);
                    DialogTextHelper.setConvertedValue(0.00232838, this, densityResult12);
                    DialogTextHelper.setConvertedValue(1.0, this, densityResult13);
                    resultValue = 0.00120019;
                    break;
                // Case 15 slot 0 is 0.99984 and case 1 resultValue is 1.00016, and 0.99984 ×
                // 1.00016 ≈ 1.0.
                case 15:
                    DialogTextHelper.setConvertedValue(0.99984, this, densityResult0);
                    DialogTextHelper.setConvertedValue(0.00099984, this, densityResult1);
                    DialogTextHelper.setConvertedValue(999.84, this, densityResult2);
                    DialogTextHelper.setConvertedValue(0.577944, this, densityResult3);
                    DialogTextHelper.setConvertedValue(998.687, this, densityResult4);
                    DialogTextHelper.setConvertedValue(133.505, this, densityResult5);
                    DialogTextHelper.setConvertedValue(160.333, this, densityResult6);
                    DialogTextHelper.setConvertedValue(8.34407, this, densityResult7);
                    DialogTextHelper.setConvertedValue(10.0208, this, densityResult8);
                    DialogTextHelper.setConvertedValue(0.0361215, this, densityResult9);
                    DialogTextHelper.setConvertedValue(62.4179, this, densityResult10);
                    DialogTextHelper.setConvertedValue(0.00112269, this, densityResult11);
                    DialogTextHelper.setConvertedValue(1.94001, this, densityResult12);
                    DialogTextHelper.setConvertedValue(833.2, this, densityResult13);
                    resultValue = 1.0;
                    break;
                // A selectedPara outside 1 to 15 returns before writing anything, so
                // adjustDisplayTextSizes is skipped too.
                default:
                    return;
            }

            // The last slot is written directly through evaluateExpression and setText, not through
            // ColorStyler.setDensityText like the other fourteen.
            densityResult14.setText(String.valueOf(evaluateExpression(resultValue)));
        } else {
            // keep the old results while the input is only malformed
            if (input_number.length() != 0 && !hasExtraDecimal)
                return;

            // Reached only when nothing but signs, E and the decimal string was typed, or when the
            // extra decimal flag is set, because any other malformed input returned just above;
            // all fifteen results then show 0.
            densityResult0.setText("0");
            densityResult1.setText("0");
            densityResult2.setText("0");
            densityResult3.setText("0");
            densityResult4.setText("0");
            densityResult5.setText("0");
            densityResult6.setText("0");
            densityResult7.setText("0");
            densityResult8.setText("0");
            densityResult9.setText("0");
            densityResult10.setText("0");
            densityResult11.setText("0");
            densityResult12.setText("0");
            densityResult13.setText("0");
            densityResult14.setText("0");
        }


        // Resizes the results only after they were rewritten; the early returns above leave the
        // sizes as they were.
        adjustDisplayTextSizes();
    }


    public final void insertText(String string) {
        // Resets the input to 20 sp, undoing the smaller sizes equal_button may have set for a
        // long result.
        displayInput.setTextSize(20.0f);
        // Plays the click sound and vibration each time a key inserts text.
        playClickFeedback();

        String input = displayInput.getText().toString();
        // The selection start is the split point: text before it keeps its place and the new
        // string goes between, so inserting "5" into "123" with the cursor at 2 gives "1253".
        int indexOfCursor = displayInput.getSelectionStart();
        String input_before = input.substring(0, indexOfCursor);
        String input_after = input.substring(indexOfCursor);
        String inserted_number = String.format("%s%s%s", input_before, string, input_after);

        // insert number to the cursor position
        displayInput.setText(inserted_number);
        // setText replaces the whole content, so the cursor is placed afterwards by
        // ActivityHelpers.setCursorEnd from the inserted string and the old cursor index.
        ActivityHelpers.setCursorEnd(string, indexOfCursor, displayInput);
    }

    public void clipboard_button(View view) {
        Toast toast;

        playClickFeedback();

        // Copies only when the first result is not empty and, if one character long, is not 0, so
        // the reset state reports "Empty calculation" instead.
        if (densityResult0.getText().length() >= 1 && !(densityResult0.getText().length() == 1 && ActivityHelpers.containsText(densityResult0, "0"))) {
            // Parallel arrays: the button at index k labels the result at index k, so the copied
            // text holds one "label = value" line per unit.
            TextView[] textViews = {densityResult0, densityResult1, densityResult2, densityResult3, densityResult4, densityResult5, densityResult6, densityResult7, densityResult8, densityResult9, densityResult10, densityResult11, densityResult12, densityResult13, densityResult14};
            Button[] buttons = {densityUnitButton0, actionButton0, actionButton1, actionButton2, actionButton3, actionButton4, actionButton5, actionButton6, actionButton7, actionButton8, actionButton9, actionButton10, actionButton11, actionButton12, actionButton13};

            String string = "";

            // Each of the fifteen passes starts a builder from the text so far, appends the button
            // text with " = " and the result text with a newline, and keeps the longer string.
            for (int i = 0; i <= 14; i++) {
                //Build the result for clipboard
                StringBuilder builder = StringBuilderHelper.createBuilder(string);
                UiHelper2.appendButtonText(buttons[i], builder, " = ");
                string = UiHelper2.appendViewText(textViews[i], builder, "\n");
            }

            // The lines are wrapped with a heading and blank lines, then the appname and applink
            // strings are appended, each on its own line.
            string = TextJoiner.join("Density unit conversion\n\n", string, "\n\n").append(getResources().getString(R.string.appname)).append("\n").append(getResources().getString(R.string.applink)).toString();

            // Replaces the system clipboard's primary clip with a plain-text clip labelled text.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Activity.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", string);
            clipboard.setPrimaryClip(clip);

            toast = Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT);
        }


        toast.show();
    }


    public void equal_button (View view)
  	{
       // Plays the click feedback before the expression is evaluated.
       playClickFeedback();
      
		         // The display's divide and multiply strings are turned into / and * so
		         // ExpressionEvaluator sees ordinary operators.
		         String result = displayInput.getText().toString().replaceAll(getResources().getString(R.string.divideText),"/") .replaceAll(getResources().getString(R.string.multiplyText),"*");
		         ExpressionEvaluator engine = new ExpressionEvaluator(result);
		         // The Double result turns into text such as 3.14159265, -2.5, 1.0E-7 or NaN
		         // through String.valueOf.
		         Double data = engine.evaluate();
		         String resultData = String.valueOf(data) ;
		         // Rounding runs only when there is a decimal point and no positive exponent; a
		         // value such as 1.5E10 or NaN is shown exactly as String.valueOf wrote it.
		         if (resultData.contains(".") && (!resultData.contains("E") || resultData.contains("E-"))) {
	         		  // Splits wherever a digit-or-dot run meets any other character, so
	         		  // "-3.14159265" becomes "-" and "3.14159265", and "1.0E-7" becomes "1.0",
	         		  // "E-" and "7".
	         		  String[] resultChars = resultData.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
	                    String answer = "";
	                    StringBuilder answerBuilder = new StringBuilder(answer);
	                    int i;
	                    for (i = 0; i < resultChars.length; i++) {
	                        // 7 is the offset from the decimal point to the seventh decimal digit,
	                        // and 5 is the round-up threshold for that digit.
	                        int number = 7, numberOfValue = 5;
	                        // Matches runs of two or more digits or dots, so sign and exponent
	                        // pieces pass through unchanged.
	                        if (resultChars[i].matches("[0-9.]+.")) {
	                            int decimal = resultChars[i].indexOf(".");
	                            // For 3.14159265 the point is at index 1 and the cut at 8;
	                            // substring(0, 8) keeps 3.141592, and the character at index 8 is
	                            // 6, so the round-up branch runs.
	                            int lengthOfAfterDecimal = decimal + number;
	                            if (resultChars[i].length() > lengthOfAfterDecimal) {
	                                int checkNumberAfterDecimal = ActivityHelpers.digitAt(resultChars[i], lengthOfAfterDecimal);
	                                if (checkNumberAfterDecimal >= numberOfValue) {
	                                    // 1e-6 is one unit in the sixth decimal. Adding it
	                                    // before the cut carries the sixth digit up.
	                                    resultChars[i] = (UiHelper2.addToParsedString(resultChars[i], 1e-6));
	                                    resultChars[i] = resultChars[i].substring(0, lengthOfAfterDecimal);
	                                } else {
	                                    // A seventh digit below 5 is dropped: 2.7182812 has a 2 at
	                                    // index 8 and becomes 2.718281.
	                                    resultChars[i] = resultChars[i].substring(0, lengthOfAfterDecimal);
	                                }
	                            }
	                        }
	                        // Pieces are joined back in their original order; answer holds the
	                        // whole text after every append.
	                        answerBuilder.append(resultChars[i]);
	                        answer = String.valueOf(answerBuilder);
	                    }
	                    // Parsing and printing again normalizes the text, so a cut result like
	                    // 2.500000 shows as 2.5.
	                    data = Double.parseDouble(answer);
	                    resultData = String.valueOf(data);
	                }      
         		 
         	// The result replaces the expression and the cursor moves to the end, so further keys
         	// append to it.
         	displayInput.setText(resultData); 
         	displayInput.setSelection(displayInput.length());

         	 // Font shrinks with length: up to 16 characters 20 sp, 17 or 18 characters 16 sp, 19
         	 // or more 12 sp.
         	 if (displayInput.getText().length() <= 16) {
                 displayInput.setTextSize(20);
             }  else if (displayInput.getText().length() >= 17 && displayInput.getText().length() <= 18 ) {
                 displayInput.setTextSize(16);
             } else if (displayInput.getText().length() >= 19) {
                 displayInput.setTextSize(12);
             } 
    	 // convertInput then treats the result as the new amount; a NaN or Infinity result is
    	 // flagged there and leaves the previous results on screen.
    	 convertInput();
    	// The keyboard is hidden after an equals press; keyupdownbutton_push and
    	// updateParaSelection show it again.
    	keyboardTable.setVisibility(View.GONE);
    }
    
    
    /**
     * Builds the screen in the order later calls rely on: layout and views first, then preferences
     * and alias fields, then sTheme, which needs all of them. Ads start only without the purchase
     * flag, and the welcome sheet appears while its stored count is 0 or 1.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_density);
    	// The system soft keyboard stays hidden; input comes from the on-screen keys.
    	getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    	rootLayout = findViewById(R.id.mainlayout);
    	// relRoot must be assigned before sTheme, which tints its background in the light look.
    	relRoot = rootLayout;
    	bannerContainer = findViewById(R.id.bannerContianer);     
    	// Every setting comes from the private userdata store.
    	preferences = getSharedPreferences("userdata", MODE_PRIVATE);
    	  // Without alreadypurchased_st, the Mobile Ads SDK is initialised and a banner requested;
    	  // with it, adView stays null and bannerHeight is later forced to 0.
    	  if (!preferences.getBoolean("alreadypurchased_st", false)) {


    		  MobileAds.initialize(this, new EmptyCallback(14));
    	  
    	        //---------------- this is banner adds and interstitial adds --------------------------//
    	        
               
    	        adView = new AdView(this);
    	        adView.setAdUnitId(getString(R.string.banneradsid));
    	        // CalcHelpers.addContainerView receives the container and the AdView and returns
    	        // the request builder used on the next line.
    	        AdRequest.Builder builder = CalcHelpers.addContainerView(bannerContainer, adView);
    	        AdRequest adRequest = new AdRequest(builder);

    	        DisplayMetrics displayMetrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
    	        // Screen width converted from pixels to dp for the adaptive size and truncated by
    	        // the int cast: 1080 px at density 2.75 gives 392.
    	        int adWidth             = (int) (displayMetrics.widthPixels / displayMetrics.density);
    	        AdSize adSize           = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    	        adView.setAdSize(adSize);

    	        // Height of that adaptive size in pixels, kept for applyBannerHeight.
    	        adHeight                = adSize.getHeightInPixels(this);
    	        // The banner is kept invisible while loading; DensityRevealTask is attached as
    	        // listener right after the request, with 0 where loadBanner passes 1.
    	        adView.setVisibility(View.INVISIBLE);

    	        adView.loadAd(adRequest);
    	        adView.setAdListener(new DensityRevealTask(this, 0));
    	        
    	        

    	      //-------this is interstial adds---------------------------//

    	        boolean inApp = getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false);
    	        // The interstitial also needs no_adv_enabled_st to be false; loadInterstitial's
    	        // later attempts do not read that flag.
    	        if (!inApp) {
    	        	AdRequest.Builder requestBuilder = new AdRequest.Builder();
    	        	AdRequest adRequests = new AdRequest(requestBuilder);
    	        	InterstitialAd.load(this, getResources().getString(R.string.interstitialid), adRequests, new DensityAdCallback(this, 0));

    	        }
    	  }
    	        
    	        // Created even for purchasers, so the dialog object exists whenever showAdBreak
    	        // runs.
    	        adBreakDialog    = new Dialog(this);
    	        bottomAdBreakDialog = adBreakDialog;
    	        //------------------------------main----------------------------------------------------------------------------------//              

    	       previewText   = findViewById(R.id.quntity_text);
    	      // buttonScrollView and scrollView name the same view.
    	      buttonScrollView     = findViewById(R.id.srv_buttonconsist);
    	      scrollView = buttonScrollView;
    	     keyboardTable = findViewById(R.id.all_number_button);
    	       
    	    final LinearLayout linearLayout = findViewById(R.id.allbuttonlayout);
         
          displayInput = findViewById(R.id.enterText);
          // Keeps the system keyboard from opening when the field takes focus.
          displayInput.setShowSoftInputOnFocus(false);

          keyboardTable= findViewById(R.id.all_number_button);
          //---------------main--------------------------------------------------------------------------------------------//  
          

		  densityUnitButton0 = findViewById(R.id.b_one_para);
		  // Unit buttons 2 to 15; unit 1 is densityUnitButton0, found just above.
		  actionButton0 = findViewById(R.id.b_two_para);
		  actionButton1 = findViewById(R.id.b_three_para);
		  actionButton2 = findViewById(R.id.b_four_para);
		  actionButton3 = findViewById(R.id.b_five_para);
		  actionButton4 = findViewById(R.id.b_six_para);
		  actionButton5 = findViewById(R.id.b_seven_para);
		  actionButton6 = findViewById(R.id.b_eight_para);
		  actionButton7 = findViewById(R.id.b_nine_para);
		  actionButton8 = findViewById(R.id.b_ten_para);
		  actionButton9 = findViewById(R.id.b_elevation_para);
		  actionButton10 = findViewById(R.id.b_tvelev_para);
		  actionButton11 = findViewById(R.id.b_thirteen_para);
		  actionButton12 = findViewById(R.id.b_forteen_para);
		  actionButton13 = findViewById(R.id.b_fifteen_para);
		  // view_d_ld_1 to view_d_ld_14 are the same fourteen buttons as actionButton0 to
		  // actionButton13, in order; applyButtonTheme resets their backgrounds through these
		  // names.
		  view_d_ld_1 = actionButton0; view_d_ld_2 = actionButton1; view_d_ld_3 = actionButton2; view_d_ld_4 = actionButton3;
		  view_d_ld_5 = actionButton4; view_d_ld_6 = actionButton5; view_d_ld_7 = actionButton6; view_d_ld_8 = actionButton7;
		  view_d_ld_9 = actionButton8; view_d_ld_10 = actionButton9; view_d_ld_11 = actionButton10; view_d_ld_12 = actionButton11;
		  view_d_ld_13 = actionButton12; view_d_ld_14 = actionButton13;
		  
		  // Result fields in unit order, matching the buttons above index for index.
		  densityResult0 =  findViewById(R.id.one_para_text);
		  densityResult1 = findViewById(R.id.second_para_text);
		  densityResult2 = findViewById(R.id.three_para_text);
		  densityResult3 =  findViewById(R.id.four_para_text);
		  densityResult4 =  findViewById(R.id.five_para_text);
		  densityResult5 =  findViewById(R.id.six_para_text);
		  densityResult6 =  findViewById(R.id.seven_para_text);
		  densityResult7 =  findViewById(R.id.eight_para_text);
		  densityResult8 =  findViewById(R.id.nine_para_text);
		  densityResult9 =  findViewById(R.id.ten_para_text);
		  densityResult10 =  findViewById(R.id.elevation_para_text);
		  densityResult11 =  findViewById(R.id.tvelve_para_text);
		  densityResult12 =  findViewById(R.id.thirteen_para_text);
		  densityResult13 =  findViewById(R.id.forteen_para_text);
		  densityResult14 =  findViewById(R.id.fifteen_para_text);
		  
       // The keyboard starts visible.
       keyboardTable.setVisibility(View.VISIBLE);
       
       //----------------------This Is A Favourite Button----------------------
  	  preferences = getSharedPreferences("userdata", MODE_PRIVATE);
         // The star icon is filled when this screen's stored number equals either stored
         // favourite; 233 and 198 are the defaults when nothing is saved.
         activityNumberSelected = preferences.getInt("activity_number_selected_st", 0);
         firstFavouriteId = preferences.getInt("1_favourite_button_st", 233);
         int secondFavouriteId = preferences.getInt("2_favourite_button_st", 198);
         if (firstFavouriteId == activityNumberSelected || secondFavouriteId == activityNumberSelected) {
            ((ImageView) findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
        }
        //----------------------This Is A Favourite Button Last----------------------
         
         //--------------this for auto banner height adjester------------------
         
         boolean enabledPro = preferences.getBoolean("alreadypurchased_st", false);        
         // Purchasers get no banner space. Others get the saved height applied at once, with the
         // same padding, weight 1.15 and 5 dp margins as applyBannerHeight, so the layout does not
         // wait for the ad; a saved 0 leaves the layout untouched.
         if (enabledPro) {
        	  bannerHeight = 0;
          } else if (!enabledPro) {

              bannerHeight = preferences.getFloat("banner_height_st", 0);
              if (bannerHeight != 0) {
                  rootLayout.setPadding(0, Math.round(bannerHeight), 0, 0);
                  TableLayout.LayoutParams buttonContainer = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
                  buttonContainer.weight = 1.15F;
                  int inPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                  buttonContainer.setMargins(inPixel, 0, inPixel, inPixel);;
                  keyboardTable.setLayoutParams(buttonContainer);

              }
          }
        //------------------------------------------------------------
          
          colorInverted = preferences.getBoolean("dayornight_st", false);
          // The light flag and theme index are copied into the names sTheme reads, and prefs and
          // sharedPreference point at the same store, all before sTheme runs; calling sTheme
          // earlier would use the field defaults, index 0 and the light look.
          themeColorIndex = preferences.getInt("theme_color_store_st", 2);
          isColorInversed = colorInverted;
          isModeDarkTheme = colorInverted;
          curTcolor = themeColorIndex;
          prefs = preferences;
          sharedPreference = preferences;
          sTheme();
          
          //---------------Sound and vibrator-----------
          buttonSoundEnabled = preferences.getBoolean("buttonsound_st", true);
          // Both flags are loaded after sTheme, so the updateParaSelection call inside sTheme runs
          // with them still false; sound defaults to on and vibration to off.
          buttonVibrationEnabled = preferences.getBoolean("buttonvibration_st", false);
          
          
         //=============================================================================================== 
         int appUsedTotalTime = preferences.getInt("totalappuse_st", 1);
         boolean appReviewDone = preferences.getBoolean("reviewdone_st", false);
         
         if (!preferences.getBoolean("alreadypurchased_st", false)) {            
        	 int appUpgradeMsgSeed = preferences.getInt("upgpro_st", 2);
         }         
         // The input field gets its own listener group, 4.
         displayInput.setOnTouchListener(new ButtonTouchListener(this, 4));         
         preferences = getSharedPreferences("userdata", MODE_PRIVATE);
         SharedPreferences.Editor editor = preferences.edit();
	        // The count is held in a one-element array, so BottomTipClickListener receives the
	        // same holder this method filled, along with the open editor.
	        int[] tipCount = new int[1];
	        tipCount[0] =  preferences.getInt("bottom_tip_0_count_st", 0);
	        // The welcome sheet is shown while the stored bottom_tip_0_count_st is 0 or 1.
	        if (tipCount[0] <= 1) {	
	        	  Dialog welcomeDialog = new Dialog(UCDensity.this);
	        	   welcomeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        	   welcomeDialog.setContentView(R.layout.bottom_welcome);

		           	TextView welcomebottomText1,welcomebottomText2,welcomebottomText3,welcomebottomText4,welcomebottomTextTip,welcomeButtonText;
		           	
		           	welcomebottomText1 = welcomeDialog.findViewById(R.id.bottom_welcome_text_0);
		           	welcomebottomText2 = welcomeDialog.findViewById(R.id.bottom_welcome_text_1);
		           	welcomebottomText3 = welcomeDialog.findViewById(R.id.bottom_welcome_text_2);
		           	welcomebottomText4 = welcomeDialog.findViewById(R.id.bottom_welcome_text_3);
		           	welcomebottomTextTip = welcomeDialog.findViewById(R.id.bottom_welcome_tip_text);
		           	welcomeButtonText = welcomeDialog.findViewById(R.id.bottom_welcome_text_button_0);
		           	// The action button label comes from tip_text_31.
		           	welcomeButtonText.setText(getResources().getString(R.string.tip_text_31));
		           	
		           	TextView titleText = welcomeDialog.findViewById(R.id.bottom_welcome_title_text);
		           	TextView welcomeBottomTopText = welcomeDialog.findViewById(R.id.bottom_welcome_tip_text_top);
		           	welcomeBottomTopText.setVisibility(View.GONE);
		           	
		           	ImageView welcomeImage1 = welcomeDialog.findViewById(R.id.bottom_welcome_image_0);
		           	ImageView welcomeImage2 = welcomeDialog.findViewById(R.id.bottom_welcome_image_1);
		           	ImageView welcomeImage3 = welcomeDialog.findViewById(R.id.bottom_welcome_image_2);
		           	ImageView welcomeImage4 = welcomeDialog.findViewById(R.id.bottom_welcome_image_3);
		           	
		           	ScrollView welcomeScrollView = welcomeDialog.findViewById(R.id.bottom_welcome_scroll_view);
		           	LinearLayout welcomeLinearView = welcomeDialog.findViewById(R.id.bottom_welcome_linear_layout);
		                  
		                  // Reads themeTints, which sTheme filled a few lines earlier; the five
		                  // divider views below take the [2] accent.
		                  welcomeButtonText.setBackgroundTintList(themeTints[1]);

		                   View[] welcomeLineViews = {
		                           welcomeDialog.findViewById(R.id.welcome_view_0),
		                           welcomeDialog.findViewById(R.id.welcome_view_1),
		                           welcomeDialog.findViewById(R.id.welcome_view_2),
		                           welcomeDialog.findViewById(R.id.welcome_view_3),
		                           welcomeDialog.findViewById(R.id.welcome_view_4)
		                   };

		                 for (View welcomeLineView : welcomeLineViews) {
		                 	  welcomeLineView.setBackgroundTintList(themeTints[2]);
		                   }
		             
		        	// Light look: white tints with black text; in this branch colorWhite is
		        	// assigned black.
		        	if (colorInverted) {
		        		ColorStateList tint2 = ColorStyler.densityColorStateList(UCDensity.this, R.color.black);
		        		int colorWhite = getResources().getColor(R.color.black);
		        		welcomeLinearView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
		        		
		        		titleText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
		        		CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0,  welcomebottomTextTip, colorWhite);
		        		titleText.setTextColor(colorWhite);
		        		welcomebottomTextTip.setTextColor(colorWhite);
		        		welcomebottomText1.setTextColor(colorWhite);
		        		welcomebottomText2.setTextColor(colorWhite);
		        		welcomebottomText3.setTextColor(colorWhite);
		        		welcomebottomText4.setTextColor(colorWhite);
		                  // The action button text turns black in the light look when
		                  // colorFlags[0] holds, and in the dark look when it does not, the same
		                  // rule the keys follow.
		                  if(colorFlags[0]) {
		                  	welcomeButtonText.setTextColor(tint2);
		                   }
		        		} else {
		        			// Dark look: theme_black tints with white text.
		        			ColorStateList tint1 = ColorStyler.densityColorStateList(UCDensity.this, R.color.white);
		        			ColorStateList tint2 = ColorStateList.valueOf(getResources().getColor(R.color.black));
		        			int colorWhite = getResources().getColor(R.color.white);
		        			welcomeLinearView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
		        			
		        			titleText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
		        			CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1,  welcomebottomTextTip, colorWhite);
		        			titleText.setTextColor(colorWhite);
		        			welcomebottomTextTip.setTextColor(colorWhite);
		        			welcomebottomText1.setTextColor(colorWhite);
		        			welcomebottomText2.setTextColor(colorWhite);
		        			welcomebottomText3.setTextColor(colorWhite);
		        			welcomebottomText4.setTextColor(colorWhite);
		        			 if(!colorFlags[0]) {
		        			welcomeButtonText.setTextColor(tint2);
		        			 }
		        		  }
		         
		        	
		        	// The tip texts tip_text_26 to tip_text_30 and four tip pictures fill the
		        	// sheet, and the title is tip_text_1.
		        	welcomebottomTextTip.setText(getResources().getString(R.string.tip_text_26));
		        	welcomebottomText1.setText(getResources().getString(R.string.tip_text_27));
		        	welcomebottomText2.setText(getResources().getString(R.string.tip_text_28));
		        	welcomebottomText3.setText(getResources().getString(R.string.tip_text_29));
		        	welcomebottomText4.setText(getResources().getString(R.string.tip_text_30));
		        	welcomeImage1.setImageResource(R.drawable.tip_image_textture_0);
		        	welcomeImage2.setImageResource(R.drawable.tip_image_textture_1);
		        	welcomeImage3.setImageResource(R.drawable.tip_image_textture_2);
		        	welcomeImage4.setImageResource(R.drawable.tip_image_textture_3);
		        	titleText.setText(getResources().getString(R.string.tip_text_1));
		        	
		           	// UiHelper2.showDialogWithListener gets the button, its
		           	// BottomTipClickListener, the dialog and the window size; its result goes to
		           	// CalcHelpers.setDialogBackground, whose returned layout parameters take the
		           	// DialogAnimation style.
		           	CalcHelpers.setDialogBackground(0, UiHelper2.showDialogWithListener(welcomeButtonText, new BottomTipClickListener(this, welcomeDialog, tipCount, editor, 9), welcomeDialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT), welcomeDialog).windowAnimations = R.style.DialogAnimation;


		        	
		                // Bottom gravity places the sheet at the bottom edge like the other
		                // dialogs here.
		                welcomeDialog.getWindow().setGravity(Gravity.BOTTOM);
		                // One second later a ScreenshotSaver runs on the main thread with the
		                // sheet's scroll view.
		                Handler firstDialogAutoClose = new Handler(Looper.getMainLooper());
		                firstDialogAutoClose.postDelayed(new ScreenshotSaver(this, welcomeScrollView, 28), 1000);       
	        }
	        

	//============================================================================================================= 
	// registers the back-press handler
    getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 17)); 
       
}
    /**
     * view_d_ld_1 to view_d_ld_14 are second names for actionButton0 to actionButton13, assigned
     * in onCreate.
     */
    public Button view_d_ld_10;
    public Button view_d_ld_11;
    public Button view_d_ld_12;
    public Button view_d_ld_13;
    public Button view_d_ld_14;
    public Button view_d_ld_3;
    public Button view_d_ld_4;
    public Button view_d_ld_5;
    public Button view_d_ld_6;
    public Button view_d_ld_7;
    public Button view_d_ld_8;
    public Button view_d_ld_9;
    public Button view_d_ld_1;
    public Button view_d_ld_2;

    public void open_fav_bottom_dialog(View view) {
        // A new dialog is built on every call.
        playClickFeedback();
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_favourite_setup);

        LinearLayout bottom_favourite_setup_linear_layout = dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView bottom_favourite_setup_reset_0 = dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView bottom_favourite_setup_reset_1 = dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView bottom_favourite_setup_reset_2 = dialog.findViewById(R.id.bottom_favourite_setup_reset_2);

        TextView text4 = dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View v = dialog.findViewById(R.id.favourite_setup_view);

        // The two reset options take the [2] accent and the title and divider the [1] accent, so
        // the colors are right only after sTheme has run.
        bottom_favourite_setup_reset_1.setBackgroundTintList(themeTints[2]);
        bottom_favourite_setup_reset_2.setBackgroundTintList(themeTints[2]);
        text4.setBackgroundTintList(themeTints[1]);
        v.setBackgroundTintList(themeTints[1]);

        // Light look: black text where the flag holds, the layout color otherwise. Dark look:
        // white text where the flag holds and black where it does not.
        if (colorInverted) {
            getResources().getColor(R.color.black);
            bottom_favourite_setup_reset_0.setTextColor(getResources().getColor(R.color.black));
            bottom_favourite_setup_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList color = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (colorFlags[0]) {
                text4.setTextColor(color);
            }
            if (colorFlags[1]) {
                bottom_favourite_setup_reset_1.setTextColor(color);
                bottom_favourite_setup_reset_2.setTextColor(color);
            }
        } else {
            getResources().getColor(R.color.white);
            ColorStateList sl = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList color = ColorStyler.densityColorStateList(this, R.color.white);

            if (colorFlags[0]) {
                text4.setTextColor(color);
            } else {
                text4.setTextColor(sl);
            }
            if (colorFlags[1]) {
                bottom_favourite_setup_reset_1.setTextColor(color);
                bottom_favourite_setup_reset_2.setTextColor(color);
            } else {
                bottom_favourite_setup_reset_1.setTextColor(sl);
                bottom_favourite_setup_reset_2.setTextColor(sl);
            }
        }
        // Both reset options get a DensityShareClickListener with this dialog; they differ only in
        // the mode number, 4 and 0.
        bottom_favourite_setup_reset_1.setOnClickListener(new DensityShareClickListener(this, dialog, 4));
        bottom_favourite_setup_reset_2.setOnClickListener(new DensityShareClickListener(this, dialog, 0));


        LottieAnimationView lottieAnimationView = dialog.findViewById(R.id.favourite_lottie_anim);
        // Cycles through the four animations on each opening
        int st = preferences.getInt("favourite_setup_random_anim_st", 0);
        // Same four-step cycle as the ad break but with its own key: a stored 3 wraps to 0, and
        // nothing stored gives 1.
        st++;
        if (st > 3) {
            st = 0;
        }
        ScreenHelpers.putIntAndApply(preferences, "favourite_setup_random_anim_st", st);

        switch (st) {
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

        // CalcHelpers.showDialogWindow receives the dialog and the full-width, content-height size
        // and returns its window; the background helper then returns the parameters that take the
        // animation style.
        Window w = CalcHelpers.showDialogWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams layoutParams = CalcHelpers.setDialogBackground(0, w, dialog);
        layoutParams.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void share_text_image_pdf(View v) {
        // A new share sheet is built on every call.
        playClickFeedback();
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);
        LinearLayout Main_Layout = dialog.findViewById(R.id.share_main_layout);
        LinearLayout Text_Layout = dialog.findViewById(R.id.text_share_layout);
        LinearLayout Image_Layout = dialog.findViewById(R.id.image_share_layout);
        LinearLayout Pdf_Layout = dialog.findViewById(R.id.pdf_share_layout);
        TextView chooseText = dialog.findViewById(R.id.choose_text);
        TextView TShare_Text = dialog.findViewById(R.id.text_share_text);
        TextView IShare_Text = dialog.findViewById(R.id.image_share_text);
        TextView PShare_Text = dialog.findViewById(R.id.pdf_share_text);
        ImageView TShare_Image = dialog.findViewById(R.id.text_share_image);
        ImageView IShare_Image = dialog.findViewById(R.id.image_share_image);
        ImageView PShare_Image = dialog.findViewById(R.id.pdf_share_image);

        // Light look only: white tints, black text and black icons; the dark look keeps the
        // layout's colors.
        if (colorInverted) {
            Main_Layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            chooseText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            Text_Layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            Image_Layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            Pdf_Layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            chooseText.setTextColor(getResources().getColor(R.color.black));
            TShare_Text.setTextColor(getResources().getColor(R.color.black));
            IShare_Text.setTextColor(getResources().getColor(R.color.black));
            PShare_Text.setTextColor(getResources().getColor(R.color.black));

            TShare_Image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            IShare_Image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            ScreenHelpers.tintImage(getResources(), R.color.black, PShare_Image);
        }
        // The text, image and PDF rows get DensityShareClickListener modes 1, 2 and 3; with the
        // favourite options' 0 and 4, all five modes are created in this class.
        Text_Layout.setOnClickListener(new DensityShareClickListener(this, dialog, 1));
        Image_Layout.setOnClickListener(new DensityShareClickListener(this, dialog, 2));
        Pdf_Layout.setOnClickListener(new DensityShareClickListener(this, dialog, 3));
        // Shown first; the window is then sized, given a background, the DialogAnimation style and
        // bottom gravity.
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams layoutParams = CalcHelpers.setDialogBackground(0, window, dialog);
        layoutParams.windowAnimations = R.style.DialogAnimation;
        window.setGravity(Gravity.BOTTOM);
    }

    // Formats the value for the input's precision and cuts every decimal number to six
    // decimal places, rounding up when the seventh digit is 5 or more; NaN for expressions.
    public final Double evaluateExpression(Double a) {

        // E- becomes E so the minus of a negative exponent is not counted as a subtraction below;
        // 2.5E-3 is tested as 2.5E3.
        String displayText = displayInput.getText().toString().replace("E-", "E");
        String p;
        double result;
        // Plain numbers, with no ÷, ×, + or - anywhere, take this branch. The amount is read from
        // the field again through UiHelper2.readDouble, not from displayText, and
        // UiHelper2.multiplyDoubles combines it with the factor and returns text.
        if (!displayText.contains("÷") && !displayText.contains("×") && !displayText.contains("+") && !displayText.contains("-")) {
            p = UiHelper2.multiplyDoubles(a, UiHelper2.readDouble(displayInput));
            // Text without a decimal point, or with a positive exponent, is parsed as it is;
            // otherwise the same six-decimal cut as in equal_button applies.
            if (!p.contains(".") || (p.contains("E") && !p.contains("E-"))) {
                result = Double.parseDouble(p);
            } else {
                // Same split as in equal_button: "-0.12345678" gives "-" and "0.12345678".
                String[] arr = p.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                int c;
                StringBuilder brs = new StringBuilder();
                String v = "";
                for (int i = 0; i < arr.length; i++) {
                    if (arr[i].matches("[0-9.]+.")) {
                        int decimalIndex = arr[i].indexOf(".");
                        // Index of the seventh decimal: for 0.12345678 the point is at 1, so c is
                        // 8, the kept text is 0.123456 and the digit at 8 is 7, which takes the
                        // round-up branch.
                        c = decimalIndex + 7;
                        if (arr[i].length() > c) {

                            if (ActivityHelpers.digitAt(arr[i], c) >= 5) {
                                arr[i] = UiHelper2.addToParsedString(arr[i], 1e-06);
                                arr[i] = arr[i].substring(0, c);
                            } else {
                                arr[i] = arr[i].substring(0, c);
                            }
                        }
                    }

                    brs.append(arr[i]);
                    v = String.valueOf(brs);
                }
                // v is the joined text after the last piece, and parsing it gives the returned
                // value.
                result = Double.parseDouble(v);
            }
        } else if (displayText.contains("-") && !displayText.contains("÷") && !displayText.contains("×") && !displayText.contains("+") && displayText.indexOf("-") == 0 && !displayText.substring(1).contains("-")) {
            // Second branch: exactly one minus and it is the first character, with no other
            // operators, as in -5 or -2.5E-3 tested as -2.5E3; its body matches the first branch.
            // Text such as 5-3 or -5-3 reaches the NaN branch.
            p = UiHelper2.multiplyDoubles(a, UiHelper2.readDouble(displayInput));

            if (!p.contains(".") || (p.contains("E") && !p.contains("E-"))) {
                result = Double.parseDouble(p);
            } else {
                String[] arr = p.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                int c;
                StringBuilder brs = new StringBuilder();
                String v = "";
                for (int i = 0; i < arr.length; i++) {
                    if (arr[i].matches("[0-9.]+.")) {
                        int decimalIndex = arr[i].indexOf(".");
                        c = decimalIndex + 7;
                        if (arr[i].length() > c) {

                            if (ActivityHelpers.digitAt(arr[i], c) >= 5) {
                                arr[i] = UiHelper2.addToParsedString(arr[i], 1e-06);
                                arr[i] = arr[i].substring(0, c);
                            } else {
                                arr[i] = arr[i].substring(0, c);
                            }
                        }
                    }
                    brs.append(arr[i]);
                    v = String.valueOf(brs);
                }
                result = Double.parseDouble(v);
            }
        } else {
            // Any other text, such as 2+3 or 2×3, returns NaN, which densityResult14 then shows as
            // NaN.
            result = Double.parseDouble("NaN");
        }
        return result;
    }

    public final void applyButtonTheme() {
        // Resets every unit button to the unselected look; updateParaSelection calls it first and
        // then restyles the chosen button, so calling it afterwards would undo the highlight.
        final int textColor;

        // Text is black in the light look and white in the dark look.
        if (colorInverted) {
            densityUnitButton0.setTextColor(getResources().getColor(R.color.black));
            textColor = R.color.black;
        } else {
            densityUnitButton0.setTextColor(getResources().getColor(R.color.white));
            textColor = R.color.white;
        }
        // ColorStyler.setDensityButtonColor gets the color resource id, not a resolved color.
        ColorStyler.setDensityButtonColor(this, textColor, actionButton9);
        ColorStyler.setDensityButtonColor(this, textColor, actionButton10);
        ColorStyler.setDensityButtonColor(this, textColor, actionButton11);
        ColorStyler.setDensityButtonColor(this, textColor, actionButton12);
        ColorStyler.setDensityButtonColor(this, textColor, actionButton13);
        ColorStyler.setDensityButtonColor(this, textColor, actionButton2);
        ColorStyler.setDensityButtonColor(this, textColor, actionButton3);
        ColorStyler.setDensityButtonColor(this, textColor, actionButton4);
        ColorStyler.setDensityButtonColor(this, textColor, actionButton5);
        ColorStyler.setDensityButtonColor(this, textColor, actionButton6);
        ColorStyler.setDensityButtonColor(this, textColor, actionButton7);
        ColorStyler.setDensityButtonColor(this, textColor, actionButton8);
        ColorStyler.setDensityButtonColor(this, textColor, actionButton0);
        ColorStyler.setDensityButtonColor(this, textColor, actionButton1);

        // All fifteen buttons, densityUnitButton0 and the fourteen reached through view_d_ld_1 to
        // view_d_ld_14, get the empty_button_night background in both looks.
        densityUnitButton0.setBackgroundResource(R.drawable.empty_button_night);
        view_d_ld_10.setBackgroundResource(R.drawable.empty_button_night);
        view_d_ld_11.setBackgroundResource(R.drawable.empty_button_night);
        view_d_ld_12.setBackgroundResource(R.drawable.empty_button_night);
        view_d_ld_13.setBackgroundResource(R.drawable.empty_button_night);
        view_d_ld_14.setBackgroundResource(R.drawable.empty_button_night);
        view_d_ld_3.setBackgroundResource(R.drawable.empty_button_night);
        view_d_ld_4.setBackgroundResource(R.drawable.empty_button_night);
        view_d_ld_5.setBackgroundResource(R.drawable.empty_button_night);
        view_d_ld_6.setBackgroundResource(R.drawable.empty_button_night);
        view_d_ld_7.setBackgroundResource(R.drawable.empty_button_night);
        view_d_ld_8.setBackgroundResource(R.drawable.empty_button_night);
        view_d_ld_9.setBackgroundResource(R.drawable.empty_button_night);
        view_d_ld_1.setBackgroundResource(R.drawable.empty_button_night);
        view_d_ld_2.setBackgroundResource(R.drawable.empty_button_night);
    }

    // Today's date in the format chosen in the settings
    public final String formatCurrentDate() {
        // Format 3 is the default when no choice is stored; a stored value outside 0 to 7 returns
        // an empty string.
        int selection = preferences.getInt("date_format_selected_st", 3);
        String month;
        String result = "";
        String[] tags = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        Calendar cd = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so one is added; mon is then 1 to 12 and tags[0] is never
        // indexed.
        int[] ar = {cd.get(Calendar.DAY_OF_MONTH), cd.get(Calendar.MONTH) + 1, cd.get(Calendar.YEAR)};
        int day = ar[0];
        int mon = ar[1];
        int year = ar[2];
        switch (selection) {
            case 0:
                month = tags[mon];
                // Format 0 pads the day to two digits and writes day, short month and year
                // separated by spaces, so day 7 becomes 07.
                result = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                result = result + " " + month + " " + year;
                break;
            case 1:
                month = tags[mon];
                // Format 1 puts the short month first and pads the day with a zero; format 2 is
                // the same with a comma and no space before the year.
                result = month + (day < 10 ? " 0" : " ") + day + " " + year;
                break;
            case 2:
                month = tags[mon];
                result = month + (day < 10 ? " 0" : " ") + day + "," + year;
                break;
            case 3:
                // Formats 3 to 6 pad day and month to two digits and differ in order and
                // separator: 3 is day/month/year, 4 is month/day/year, 5 uses dots and 6 hyphens;
                // 7 is year-month-day.
                String formatDay = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                String formatMonth = mon < 10 ? CalcHelpers.appendIntAsString(mon, new StringBuilder("0")) : String.valueOf(mon);
                result = formatDay;
                result = result + "/" + formatMonth + "/" + year;
                break;
            case 4:
                String formatDay2 = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                String formatMonth2 = mon < 10 ? CalcHelpers.appendIntAsString(mon, new StringBuilder("0")) : String.valueOf(mon);
                result = formatMonth2;
                result = result + "/" + formatDay2 + "/" + year;
                break;

            case 5:
                String formatDay3 = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                String formatMonth3 = mon < 10 ? CalcHelpers.appendIntAsString(mon, new StringBuilder("0")) : String.valueOf(mon);
                result = formatDay3;
                result = result + "." + formatMonth3 + "." + year;
                break;
            case 6:
                String formatDay4 = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                String formatMonth4 = mon < 10 ? CalcHelpers.appendIntAsString(mon, new StringBuilder("0")) : String.valueOf(mon);
                result = formatDay4;
                result = result + "-" + formatMonth4 + "-" + year;
                break;
            case 7:
                String formatDay5 = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                String formatMonth5 = mon < 10 ? CalcHelpers.appendIntAsString(mon, new StringBuilder("0")) : String.valueOf(mon);
                String formatYear = String.valueOf(year);
                result = formatYear;
                result = result + "-" + formatMonth5 + "-" + formatDay5;
                break;
        }
        // Parses the same day back through SimpleDateFormat and wraps it in a Joda DateTime to
        // read the weekday; the weekday is not kept and a ParseException is only printed, so the
        // returned text does not depend on this block.
        String dateComponents = day + "/" + mon + "/" + year;
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long milliseconds = formatter.parse(dateComponents).getTime();
            DateTime dt = new DateTime(milliseconds);
            dt.getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    public void allClrearbutton_push(View v) {
        // Plays the click feedback before the field is cleared.
        playClickFeedback();
        // Clear the entire calculator expression and reset the result
        displayInput.setText("");
        convertInput(); // Refresh/calculate result
    }

    public void back_button(View view) {
        playClickFeedback();
        // Reloads the store to read the purchase flag; purchasers go straight to MainActivity.
        preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        boolean isPurchased = preferences.getBoolean("alreadypurchased_st", false);

        if (isPurchased) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            // When the ad break is shown the method returns without starting MainActivity or
            // finishing.
            if (showAdBreak()) return;
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    public void backspacebutton_push(View v) {
        playClickFeedback();
        int cursorPos = displayInput.getSelectionStart();
        int textLength = displayInput.getText().length();

        // Nothing happens with the cursor at the start or with an empty field.
        if (cursorPos != 0 && textLength != 0) {
            // The field's content is cast to SpannableStringBuilder and edited in place: with
            // "123" and the cursor at 3, the 3 is removed and the cursor set to 2.
            SpannableStringBuilder builder = (SpannableStringBuilder) displayInput.getText();
            builder.replace(cursorPos - 1, cursorPos, "");
            displayInput.setText(builder);
            displayInput.setSelection(cursorPos - 1);
            // Results refresh after each deletion; removing the last digit lets convertInput reset
            // them to 0.
            convertInput();
        }
    }

    public void dividebutton_push(View v) {
        // Every key handler inserts its resource string at the cursor and then refreshes the
        // results, so operators also trigger convertInput; with an operator in the field,
        // densityResult14 reads NaN.
        insertText(getResources().getString(R.string.divideText));
        convertInput();
    }

    public void dotbutton_push(View v) {
        insertText(getResources().getString(R.string.decimalText));
        convertInput();
    }

    public void doublezerobutton_push(View v) {
        // Inserts the doublezerotext string in a single step.
        insertText(getResources().getString(R.string.doublezerotext));
        convertInput();
    }

    public void eight_para_button_push(View v) {
        // Unit handlers only set selectedPara and refresh; the numbers follow the button order, so
        // eight_para is unit 8 and actionButton6.
        selectedPara = 8;
        updateParaSelection();
    }

    public void eightbutton_push(View v) {
        insertText(getResources().getString(R.string.eightText));
        convertInput();
    }

    public void elevation_para_button_push(View v) {
        // elevation_para is unit 11, actionButton9.
        selectedPara = 11;
        updateParaSelection();
    }

    public void fifteen_para_button_push(View v) {
        selectedPara = 15;
        updateParaSelection();
    }

    public void five_para_button_push(View v) {
        selectedPara = 5;
        updateParaSelection();
    }

    public void fivebutton_push(View v) {
        insertText(getResources().getString(R.string.fiveText));
        convertInput();
    }

    public void forteen_para_button_push(View v) {
        selectedPara = 14;
        updateParaSelection();
    }

    public void four_para_button_push(View v) {
        selectedPara = 4;
        updateParaSelection();
    }

    public void fourbutton_push(View v) {
        insertText(getResources().getString(R.string.fourText));
        convertInput();
    }

    public void keyboarddownbutton_push(View v) {
        // Hides the keyboard table; keyupdownbutton_push shows it again.
        playClickFeedback();
        keyboardTable.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View v) {
        playClickFeedback();
        keyboardTable.setVisibility(View.VISIBLE);
    }

    public void minusbutton_push(View v) {
        insertText(getResources().getString(R.string.subtractText));
        convertInput();
    }

    public void multiplybutton_push(View v) {
        insertText(getResources().getString(R.string.multiplyText));
        convertInput();
    }

    public void nine_para_button_push(View v) {
        selectedPara = 9;
        updateParaSelection();
    }

    public void ninebutton_push(View v) {
        insertText(getResources().getString(R.string.nineText));
        convertInput();
    }

    @Override
    public final void
    onRequestPermissionsResult(int num, String[] perms, int[] grant) {
        super.onRequestPermissionsResult(num, perms, grant);
        // Only the first grant entry is examined and any request code is accepted;
        // requestStoragePermission asks with code 100 for a single permission.
        if (grant.length > 0 && grant[0] == PackageManager.PERMISSION_GRANTED)
            storagePermissionGranted = true;
        else
            storagePermissionGranted = false;
    }

    public void one_para_button_push(View v) {
        selectedPara = 1;
        updateParaSelection();
    }

    public void onebutton_push(View v) {
        insertText(getResources().getString(R.string.oneText));
        convertInput();
    }

    public void opendevloperpagebutton_push(View v) {
        playClickFeedback();
        // Opens the devloperpage string as a URL in a viewer and closes this screen.
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getResources().getString(R.string.devloperpage))));
        finish();
    }

    public void plusbutton_push(View v) {
        insertText(getResources().getString(R.string.addText));
        convertInput();
    }

    public void seven_para_button_push(View v) {
        selectedPara = 7;
        updateParaSelection();
    }

    public void sevenbutton_push(View v) {
        insertText(getResources().getString(R.string.sevenText));
        convertInput();
    }

    public void six_para_button_push(View v) {
        selectedPara = 6;
        updateParaSelection();
    }

    public void sixbutton_push(View v) {
        insertText(getResources().getString(R.string.sixText));
        convertInput();
    }

    public void sixteen_para_button_push(View v) {
        // 16 has no case in updateParaSelection, which then returns after the click feedback and
        // showing the keyboard, without changing the highlight or the results.
        selectedPara = 16;
        updateParaSelection();
    }

    public void ten_para_button_push(View v) {
        selectedPara = 10;
        updateParaSelection();
    }

    public void tevele_para_button_push(View v) {
        // tevele_para is unit 12, actionButton10.
        selectedPara = 12;
        updateParaSelection();
    }

    public void thirteen_para_button_push(View v) {
        selectedPara = 13;
        updateParaSelection();
    }

    public void three_para_button_push(View v) {
        selectedPara = 3;
        updateParaSelection();
    }

    public void threebutton_push(View v) {
        insertText(getResources().getString(R.string.threeText));
        convertInput();
    }

    public void twi_para_button_push(View v) {
        // twi_para is unit 2, actionButton0.
        selectedPara = 2;
        updateParaSelection();
    }

    public void twobutton_push(View v) {
        insertText(getResources().getString(R.string.twoText));
        convertInput();
    }

    public final void updateParaSelection() {
        playClickFeedback();
        // scaledDensity turns the button's pixel text size back into sp, so a 42 px label at 3.0
        // gives previewText 14 sp.
        float scale = getResources().getDisplayMetrics().scaledDensity;
        // Choosing a unit always brings the keyboard back, even for an unknown selectedPara.
        keyboardTable.setVisibility(View.VISIBLE);

        switch (selectedPara) {
            // Every case follows the same steps for the button at position selectedPara − 1: copy
            // its label and size to previewText, reset all buttons with applyButtonTheme, then
            // give the chosen one the [1] accent background and black or white text.
            case 1 -> {
                previewText.setText(densityUnitButton0.getText());
                previewText.setTextSize(densityUnitButton0.getTextSize() / scale);
                applyButtonTheme();
                densityUnitButton0.setBackgroundResource(buttonBackgroundIds[1]);
                // Black text in the light look when colorFlags[0] holds and in the dark look when
                // it does not; white otherwise.
                int color = (colorInverted ? colorFlags[0] : !colorFlags[0]) ?
                        getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
                densityUnitButton0.setTextColor(color);
            }
            case 2 -> {
                previewText.setText(actionButton0.getText());
                previewText.setTextSize(actionButton0.getTextSize() / scale);
                applyButtonTheme();
                actionButton0.setBackgroundResource(buttonBackgroundIds[1]);
                int color = (colorInverted ? colorFlags[0] : !colorFlags[0]) ?
                        getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
                actionButton0.setTextColor(color);
            }
            case 3 -> {
                previewText.setText(actionButton1.getText());
                previewText.setTextSize(actionButton1.getTextSize() / scale);
                applyButtonTheme();
                actionButton1.setBackgroundResource(buttonBackgroundIds[1]);
                int color = (colorInverted ? colorFlags[0] : !colorFlags[0]) ?
                        getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
                actionButton1.setTextColor(color);
            }
            case 4 -> {
                previewText.setText(actionButton2.getText());
                previewText.setTextSize(actionButton2.getTextSize() / scale);
                applyButtonTheme();
                actionButton2.setBackgroundResource(buttonBackgroundIds[1]);
                int color = (colorInverted ? colorFlags[0] : !colorFlags[0]) ?
                        getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
                actionButton2.setTextColor(color);
            }
            case 5 -> {
                previewText.setText(actionButton3.getText());
                previewText.setTextSize(actionButton3.getTextSize() / scale);
                applyButtonTheme();
                actionButton3.setBackgroundResource(buttonBackgroundIds[1]);
                int color = (colorInverted ? colorFlags[0] : !colorFlags[0]) ?
                        getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
                actionButton3.setTextColor(color);
            }
            case 6 -> {
                previewText.setText(actionButton4.getText());
                previewText.setTextSize(actionButton4.getTextSize() / scale);
                applyButtonTheme();
                actionButton4.setBackgroundResource(buttonBackgroundIds[1]);
                int color = (colorInverted ? colorFlags[0] : !colorFlags[0]) ?
                        getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
                actionButton4.setTextColor(color);
            }
            case 7 -> {
                previewText.setText(actionButton5.getText());
                previewText.setTextSize(actionButton5.getTextSize() / scale);
                applyButtonTheme();
                actionButton5.setBackgroundResource(buttonBackgroundIds[1]);
                int color = (colorInverted ? colorFlags[0] : !colorFlags[0]) ?
                        getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
                actionButton5.setTextColor(color);
            }
            case 8 -> {
                previewText.setText(actionButton6.getText());
                previewText.setTextSize(actionButton6.getTextSize() / scale);
                applyButtonTheme();
                actionButton6.setBackgroundResource(buttonBackgroundIds[1]);
                int color = (colorInverted ? colorFlags[0] : !colorFlags[0]) ?
                        getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
                actionButton6.setTextColor(color);
            }
            case 9 -> {
                previewText.setText(actionButton7.getText());
                previewText.setTextSize(actionButton7.getTextSize() / scale);
                applyButtonTheme();
                actionButton7.setBackgroundResource(buttonBackgroundIds[1]);
                int color = (colorInverted ? colorFlags[0] : !colorFlags[0]) ?
                        getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
                actionButton7.setTextColor(color);
            }
            case 10 -> {
                previewText.setText(actionButton8.getText());
                previewText.setTextSize(actionButton8.getTextSize() / scale);
                applyButtonTheme();
                actionButton8.setBackgroundResource(buttonBackgroundIds[1]);
                int color = (colorInverted ? colorFlags[0] : !colorFlags[0]) ?
                        getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
                actionButton8.setTextColor(color);
            }
            case 11 -> {
                previewText.setText(actionButton9.getText());
                previewText.setTextSize(actionButton9.getTextSize() / scale);
                applyButtonTheme();
                actionButton9.setBackgroundResource(buttonBackgroundIds[1]);
                int color = (colorInverted ? colorFlags[0] : !colorFlags[0]) ?
                        getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
                actionButton9.setTextColor(color);
            }
            case 12 -> {
                previewText.setText(actionButton10.getText());
                previewText.setTextSize(actionButton10.getTextSize() / scale);
                applyButtonTheme();
                actionButton10.setBackgroundResource(buttonBackgroundIds[1]);
                int color = (colorInverted ? colorFlags[0] : !colorFlags[0]) ?
                        getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
                actionButton10.setTextColor(color);
            }
            case 13 -> {
                previewText.setText(actionButton11.getText());
                previewText.setTextSize(actionButton11.getTextSize() / scale);
                applyButtonTheme();
                actionButton11.setBackgroundResource(buttonBackgroundIds[1]);
                int color = (colorInverted ? colorFlags[0] : !colorFlags[0]) ?
                        getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
                actionButton11.setTextColor(color);
            }
            case 14 -> {
                previewText.setText(actionButton12.getText());
                previewText.setTextSize(actionButton12.getTextSize() / scale);
                applyButtonTheme();
                actionButton12.setBackgroundResource(buttonBackgroundIds[1]);
                int color = (colorInverted ? colorFlags[0] : !colorFlags[0]) ?
                        getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
                actionButton12.setTextColor(color);
            }
            case 15 -> {
                previewText.setText(actionButton13.getText());
                previewText.setTextSize(actionButton13.getTextSize() / scale);
                applyButtonTheme();
                actionButton13.setBackgroundResource(buttonBackgroundIds[1]);
                int color = (colorInverted ? colorFlags[0] : !colorFlags[0]) ?
                        getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
                actionButton13.setTextColor(color);
            }
            // Outside 1 to 15 nothing is highlighted and convertInput is skipped.
            default -> {
                return;
            }
        }

        // Results are recomputed because the same amount now stands for the newly chosen unit.
        convertInput();
    }

    public final void adjustDisplayTextSizes() {
        // Each result gets 20 sp up to 14 characters, 16 sp for 15 to 18 and 12 sp from 19; a
        // 17-character value like 123456.1234567890 gets 16 sp.
        if (densityResult0.getText().length() <= 14) densityResult0.setTextSize(20);
        else if (densityResult0.getText().length() >= 15 && densityResult0.getText().length() <= 18)
            densityResult0.setTextSize(16);
        else if (densityResult0.getText().length() >= 19) densityResult0.setTextSize(12);


        // The same thresholds repeat for every field; the result fields switch at 14 characters
        // where equal_button's input switches at 16.
        if (densityResult1.getText().length() <= 14) densityResult1.setTextSize(20);
        else if (densityResult1.getText().length() >= 15 && densityResult1.getText().length() <= 18)
            densityResult1.setTextSize(16);
        else if (densityResult1.getText().length() >= 19) densityResult1.setTextSize(12);


        if (densityResult2.getText().length() <= 14) densityResult2.setTextSize(20);
        else if (densityResult2.getText().length() >= 15 && densityResult2.getText().length() <= 18)
            densityResult2.setTextSize(16);
        else if (densityResult2.getText().length() >= 19) densityResult2.setTextSize(12);


        if (densityResult3.getText().length() <= 14) densityResult3.setTextSize(20);
        else if (densityResult3.getText().length() >= 15 && densityResult3.getText().length() <= 18)
            densityResult3.setTextSize(16);
        else if (densityResult3.getText().length() >= 19) densityResult3.setTextSize(12);


        if (densityResult4.getText().length() <= 14) densityResult4.setTextSize(20);
        else if (densityResult4.getText().length() >= 15 && densityResult4.getText().length() <= 18)
            densityResult4.setTextSize(16);
        else if (densityResult4.getText().length() >= 19) densityResult4.setTextSize(12);


        if (densityResult5.getText().length() <= 14) densityResult5.setTextSize(20);
        else if (densityResult5.getText().length() >= 15 && densityResult5.getText().length() <= 18)
            densityResult5.setTextSize(16);
        else if (densityResult5.getText().length() >= 19) densityResult5.setTextSize(12);


        if (densityResult6.getText().length() <= 14) densityResult6.setTextSize(20);
        else if (densityResult6.getText().length() >= 15 && densityResult6.getText().length() <= 18)
            densityResult6.setTextSize(16);
        else if (densityResult6.getText().length() >= 19) densityResult6.setTextSize(12);


        if (densityResult7.getText().length() <= 14) densityResult7.setTextSize(20);
        else if (densityResult7.getText().length() >= 15 && densityResult7.getText().length() <= 18)
            densityResult7.setTextSize(16);
        else if (densityResult7.getText().length() >= 19) densityResult7.setTextSize(12);


        if (densityResult8.getText().length() <= 14) densityResult8.setTextSize(20);
        else if (densityResult8.getText().length() >= 15 && densityResult8.getText().length() <= 18)
            densityResult8.setTextSize(16);
        else if (densityResult8.getText().length() >= 19) densityResult8.setTextSize(12);


        if (densityResult9.getText().length() <= 14) densityResult9.setTextSize(20);
        else if (densityResult9.getText().length() >= 15 && densityResult9.getText().length() <= 18)
            densityResult9.setTextSize(16);
        else if (densityResult9.getText().length() >= 19) densityResult9.setTextSize(12);


        if (densityResult10.getText().length() <= 14) densityResult10.setTextSize(20);
        else if (densityResult10.getText().length() >= 15 && densityResult10.getText().length() <= 18)
            densityResult10.setTextSize(16);
        else if (densityResult10.getText().length() >= 19) densityResult10.setTextSize(12);


        if (densityResult11.getText().length() <= 14) densityResult11.setTextSize(20);
        else if (densityResult11.getText().length() >= 15 && densityResult11.getText().length() <= 18)
            densityResult11.setTextSize(16);
        else if (densityResult11.getText().length() >= 19) densityResult11.setTextSize(12);


        if (densityResult12.getText().length() <= 14) densityResult12.setTextSize(20);
        else if (densityResult12.getText().length() >= 15 && densityResult12.getText().length() <= 18)
            densityResult12.setTextSize(16);
        else if (densityResult12.getText().length() >= 19) densityResult12.setTextSize(12);


        if (densityResult13.getText().length() <= 14) densityResult13.setTextSize(20);
        else if (densityResult13.getText().length() >= 15 && densityResult13.getText().length() <= 18)
            densityResult13.setTextSize(16);
        else if (densityResult13.getText().length() >= 19) densityResult13.setTextSize(12);


        if (densityResult14.getText().length() <= 14) densityResult14.setTextSize(20);
        else if (densityResult14.getText().length() >= 15 && densityResult14.getText().length() <= 18)
            densityResult14.setTextSize(16);
        else if (densityResult14.getText().length() >= 19) densityResult14.setTextSize(12);

    }

    public final void requestStoragePermission() {
        // Write access to external storage needs a runtime request only up to Android 9 (API 28);
        // newer versions are treated as granted without asking.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                storagePermissionGranted = false;
                // Marked false until onRequestPermissionsResult reports the answer for request
                // code 100.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            } else {
                storagePermissionGranted = true; // Permission already granted
            }
        } else
            storagePermissionGranted = true;
    }

    public final void playClickFeedback() {
        if (buttonSoundEnabled) {
            // A new MediaPlayer is created for every click, so quick taps can overlap their
            // sounds.
            MediaPlayer player = MediaPlayer.create(this, R.raw.button_click_sound);

            if (player.isPlaying()) {
                player.stop();
                player.release();
                player = MediaPlayer.create(this, R.raw.button_click_sound);
            }

            player.start();

            Handler handler = new Handler(Looper.getMainLooper());
            // The player is handed to a MassShareImageTask posted 200 ms later on the main thread.
            handler.postDelayed(new MassShareImageTask(this, player, 0), 200);
        }

        if (buttonVibrationEnabled) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the vibration follow this screen's own setting
            // rather than the system touch feedback setting.
            rootLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    public void zerobutton_push(View v) {
        // Zero key; like the other digit keys it refreshes all results at once.
        insertText(getResources().getString(R.string.zeroText));
        convertInput();
    }
}
