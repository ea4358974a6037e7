/*
 * Runs the brick-wall estimator screen. Numbers typed on an on-screen keypad are converted to
 * millimetres and grams. They are then turned into a wall volume, a block count and mortar shares,
 * and written back in the units picked on ten spinners. onCreate binds every view into the shared
 * arrays, loads theme, purchase and unit choices from the "userdata" preferences, and calls
 * applyAppTheme before anything reads the tint lists and flags it fills. Keypad handlers edit
 * whichever field has focus and blank stale results, while equal_button reads the fields, the
 * stored spinner positions and calcMode to compute. Several array fields are other names for one
 * array object, so a write through one name is seen through all of them.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import app.listeners.ShareScreenshotTask;
import util.TextJoiner;
import app.listeners.ButtonTouchListener;
import app.listeners.BackPressCallback;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;


import app.listeners.BrickWorkAdCallback;
import app.listeners.BrickWorkAdCallback2;


import android.os.Build;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import com.google.android.gms.internal.ads.ScreenHelpers;
import app.base.BaseActivity;
import app.listeners.ViewUtils;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.airbnb.lottie.LottieAnimationView;
import app.listeners.CalcHelpers;
import android.animation.ObjectAnimator;
import app.util.ExportUtils;
import expression.ExpressionEvaluator;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.base.ClickDispatcher;
import app.listeners.FocusTouchListener;
import app.listeners.NoOpCallback;
import app.listeners.ScrollToBottomTask13;
import app.listeners.BrickWorkDialogActionListener;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import app.listeners.SettingsRedirectListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import org.joda.time.DateTime;
import android.media.MediaPlayer;
import android.view.HapticFeedbackConstants;

/**
 * This is the brick work calculator screen. The view fields, the three view arrays and the three
 * final arrays must all be filled before applyAppTheme runs. That method dereferences them without
 * any null check.
 *
 * Brick-work calculator screen. equal_button turns sixteen inputs into millimetre-based values,
 * computes a volume and derived amounts, and writes them back in the chosen units.
 * measurement_mode resets the form to compact mode.
 *
 * Brick work calculator screen. It also receives the unit spinners' selections, saving each choice
 * and clearing results computed with the old units.
 *
 * Brick work calculator screen. Every edit to an input clears the shown results, and the value in
 * input 15 is kept in the "userdata" preferences.
 */
public class Engineer_brick_work extends BaseActivity implements AdapterView.OnItemSelectedListener  {

    public static final int INITIAL_STATE;
    public TextView modeLabel;
    public TextView infoText;
    public InterstitialAd interstitialAd;
    public FrameLayout bannerContainer;

    public AdView adView;
    public RelativeLayout bannerLayout;
    public Dialog dialog;
    public SharedPreferences prefs;
    public TableLayout allNumberButtonTable;
    public View contentView;
    public ScrollView scrollView;
    public TableRow firstRow;
    public TableRow secondRow;
    public TableRow thirdRow;
    public TableRow fourthRow;
    public TextView headerText;
    public TextView subHeaderText;
    public TextView resultView;
    public TextView unitText;
    /**
     * loadBannerAd makes no further requests once this is true. bannerLoadAttempts counts the
     * requests it has already made, and is raised before each new one.
     */
    public boolean bannerLoaded=false;
    /**
     * Pixel height of the adaptive banner size chosen in onCreate. updateBannerHeight compares it
     * with bannerHeight and copies it over, with new padding, only when the two differ.
     */
    public float adHeight=0;
    /**
     * Top padding currently applied to bannerLayout, in pixels. onCreate sets it to 0 for
     * purchasers and restores it from "banner_height_st" for everyone else.
     */
    public float bannerHeight=0;
    public int bannerLoadAttempts=0;
    /**
     * Read by showInterstitialAd, which stops requesting once this is true. interstitialAttempts
     * is the counter it raises before each request.
     */
    public boolean interstitialLoaded=false;
    public int interstitialAttempts=0;
    public boolean adDismissed=false;
    public String lastInput="";
    public boolean dotEntered=false;
    public boolean resultShown=false;
    public int decimalPlaces=2;
    public boolean soundEnabled=true;
    public boolean vibrateEnabled=true;
    public int selectedTab=0;
    /**
     * Brick-layer mode. The values 1 and 2 pick the two wall-volume formulas and the two
     * block-volume formulas in equal_button, and the two hints for field 6. With any other value a
     * computed wall volume stays at zero.
     */
    public int calcMode=1;
    public boolean firstLaunch=true;
    /**
     * The 28 label slots, filled in onCreate through the alias resultViews. numberTextView_new is
     * the same array object, so applyAppTheme colours exactly the views bound here, and a slot
     * left null would fail there.
     */
    public final TextView[] labelViews={null,null,null,null,null,null,null,null,null,null,null,null,null,null,
            null,null,null,null,null,null,null,null,null,null,null,null,null,null};
    // Input fields
    /**
     * Field 6's hint depends on the brick-layer mode, and field 15 holds the mortar dry-volume
     * ratio.
     *
     * Index 15 holds the mortar dry volume ratio. All-clear never empties it, and it is written to
     * preferences whenever it is edited while focused.
     */
    public final EditText[] inputFields={null,null,null,null,null,null,null,null,null,null,null,null,null,null,
            null,null};
    /**
     * The ten unit spinners, also reached as spinnerTextView_new. onItemSelected copies their
     * positions into spinnerDefaults, and equal_button reads only that copy, never the spinners
     * themselves.
     */
    public final Spinner[] spinners={null,null,null,null,null,null,null,null,null,null};
    /**
     * Unit indices: [0] fields 0 and 1, [1] field 2, [2] field 3, [3] fields 4 and 5, [4] field 6,
     * [5] field 9, [6] field 10, [7] and [8] resultViews 21 and 24, [9] resultView. An index that
     * no case handles skips that conversion.
     *
     * Holds one selected position per spinner, by the same index. onCreate overwrites every entry
     * from preferences before use.
     */
    public final int[] spinnerDefaults={2,1,3,3,1,1,0,2,2,2};
    /**
     * Working copy of the sixteen inputs, rebuilt on each equal_button press. Commas are removed,
     * blanks replaced, expressions evaluated, and values scaled in place to millimetres, square or
     * cubic millimetres and grams. After a press with a joint, entries 4 and 5, and in mode 2
     * entry 6 too, also hold the joint-enlarged sizes, not the typed ones.
     */
    public final String[] defaultValues={"","","","","","","","","","","","","","","",""};
    public Double d1;
    public Double d2;
    public Double d3;
    public Double d4;
    public Double d5;
    public Double d6;

    /**
     * Storage-permission state. It is true when no request was needed or the first grant result
     * came back granted. It is false while a request is pending and after a refusal or a cancelled
     * request.
     */
    public boolean hasResult = false;
    public int lastAction;

    /**
     * Theme colour lists, also reached as colors_group. applyAppTheme sets slots 1 and 2 to the
     * theme's first and second accent colours. Slot 0 is only filled in light theme, so it stays
     * null in dark theme.
     */
    public final ColorStateList[] tintLists = new ColorStateList[3];
    /**
     * Colour ints for the same two theme resources as tintLists slots 1 and 2, written by
     * applyAppTheme through color_Ids. Slot 0 is never written.
     */
    public final int[] colorIds = new int[3];
    /**
     * Two text-contrast switches, also reached as iconNeedsChange and flags. applyAppTheme can
     * only set them false, and nothing in this class sets them back to true. Entry 0 goes with the
     * first accent and entry 1 with the second. In light theme a true entry means black text on
     * that accent; in dark theme a false entry does.
     */
    public final boolean[] selectedStates = {true, true};
    public int colorId;
    public int themeColor;
    /**
     * Milliseconds used by startScaleAnimation. applyAppTheme reads it from
     * "scale_animation_speed_st" with a default of 50, so it is 0 until onCreate has run that
     * method.
     */
    public int animationDuration;
    /**
     * The 0.85 initialiser does not survive onCreate: applyAppTheme replaces it with
     * "scale_down_value_st", default 0.9.
     */
    public float dimAlpha = 0.85f;

    static {
        INITIAL_STATE=0;
    }

    // Requests an interstitial while the layout is visible, up to 21 attempts.
    public static void showInterstitialAd(Engineer_brick_work activity){
        // Nothing happens while bannerLayout is not on screen, and such calls do not use up an
        // attempt. The counter is raised before the request goes out, so counter values 0 to 20
        // each allow one more load. A true interstitialLoaded ends the retries early.
        if (activity.bannerLayout.isShown()) {
            int attempts=activity.interstitialAttempts;
            if (attempts<=20&&!activity.interstitialLoaded) {
                activity.interstitialAttempts=attempts+1;
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest request = builder.build();
                // The retry passes 1 to BrickWorkAdCallback, while the first request in onCreate
                // passes 0.
                InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitialid),request, new BrickWorkAdCallback(activity,1));
            }
        }
    }

    // Applies a changed banner height as top padding and stores it.
    public static void updateBannerHeight(Engineer_brick_work activity){
        float current=activity.bannerHeight;
        float measured=activity.adHeight;
        // Only a change does any work, so repeated calls with the same measured height leave
        // layout and preferences alone. The float comparison is exact: 150.0 against 150.0 skips,
        // while 150.5 against 150.0 applies Math.round(150.5) = 151 pixels of top padding.
        if (current!=measured){
            activity.bannerHeight=measured;
            activity.bannerLayout.setPadding(0, Math.round(measured), 0, 0);
            // The keypad table gets -1 for both width and height (MATCH_PARENT), weight 1.15 and 5
            // dp side and bottom margins. These are the same parameters onCreate uses when it
            // restores a saved height, so both paths give the same layout.
            TableLayout.LayoutParams params = new TableLayout.LayoutParams(-1, -1);
            params.weight=1.15f;
            // applyDimension converts 5 dp to pixels with the screen density, and the cast
            // truncates. At density 2.75 that is 13.75, so the margins are 13 pixels.
            int px=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, activity.getResources().getDisplayMetrics());
            params.setMargins(px,0,px,px);
            activity.allNumberButtonTable.setLayoutParams(params);
            // The height is stored so that onCreate can apply the padding from "banner_height_st"
            // before any banner has loaded on a later visit.
            SharedPreferences.Editor editor=activity.prefs.edit();
            editor.putFloat("banner_height_st",activity.bannerHeight);
            editor.apply();
        }
    }

    // Requests a banner while the layout is visible, up to 16 attempts.
    public static void loadBannerAd(Engineer_brick_work activity) {
        // Uses the same gate as showInterstitialAd: no request and no counted attempt while the
        // layout is hidden. Counter values 0 to 15 each allow one more load, and a true
        // bannerLoaded ends the retries.
        if (activity.bannerLayout.isShown()) {
            int attempts=activity.bannerLoadAttempts;
            if (attempts<=15&&!activity.bannerLoaded) {
                activity.bannerLoadAttempts=attempts+1;
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest request = builder.build();
                // The banner is made invisible before each retry, so it keeps its layout space but
                // draws nothing until it is made visible again. The listener is attached right
                // after loadAd, with mode 1 where onCreate's first load uses 0.
                activity.adView.setVisibility(View.INVISIBLE);
                activity.adView.loadAd(request);
                activity.adView.setAdListener(new BrickWorkAdCallback2(activity,1));
            }
        }
    }

    /**
     * Scales a view from its normal size to scaleX by scaleY around its own centre over
     * animationDuration milliseconds, and keeps the final size because fillAfter is set. A
     * still-running animation is cancelled first, so the new one starts from full size instead of
     * stacking on the old one. The pivot is in absolute pixels: a 200 by 100 pixel view pivots at
     * 100, 50. A later call with 1 and 1 plays a scale from full size to full size, leaving the
     * view at its normal size.
     */
    public static void startScaleAnimation(Engineer_brick_work activity, View view, float scaleX, float scaleY) {
        Animation animation=view.getAnimation();
        if(animation != null && !animation.hasEnded()) {
            animation.cancel();
        }
        float pivotX=view.getWidth()/2f;
        float pivotY=view.getHeight()/2f;
        Animation scale=new ScaleAnimation(1f, scaleX, 1f, scaleY,Animation.ABSOLUTE,pivotX,Animation.ABSOLUTE,pivotY);
        scale.setDuration(activity.animationDuration);
        scale.setFillAfter(true);
        view.startAnimation(scale);
    }



    public RelativeLayout ad_layout;
    public SharedPreferences mSharedPreferences;
    public TableLayout all_number_button_table;
    public View engineeringstatseparator;
    public TextView textViewtoptext;
    public boolean newAppTheme = true;
    /**
     * This and the four final fields below are initialised with arrays declared earlier, so each
     * is another name for the same array object, not a copy. A write through numberTextView_new,
     * editTextView_new or spinnerTextView_new lands in labelViews, inputFields or spinners.
     */
    public final TextView[] numberTextView_new = labelViews;
    public final EditText[] editTextView_new = inputFields;
    public final Spinner[] spinnerTextView_new = spinners;
    /**
     * Theme index, read in onCreate from "theme_color_store_st" with a default of 2. applyAppTheme
     * handles 0 to 59; any other value leaves the accent slots and colour ints as they were.
     */
    public int lastActivatedMode;

    /**
     * Same array as tintLists; applyAppTheme writes through this name.
     */
    public final ColorStateList[] colors_group = tintLists;

    public final int[] color_Ids = colorIds;

    /**
     * Same array as selectedStates and flags; the theme switch clears entries through this name.
     */
    public final boolean[] iconNeedsChange = selectedStates;

    public int animSpeed;
    public float animSizeScale;

    /*
     * Applies the selected colour theme to the screen: tint lists, system bar colours,
     * buttons, text fields and spinners, then attaches the touch listeners.
     */
    public final void applyAppTheme() {

        // Both accent tint lists come from one pair of colour resources per theme: slot 1 from the
        // _1 resource and slot 2 from the _2 one. Theme 7, for example, gets theme_color_7_1 and
        // theme_color_7_2. With an index outside 0 to 59 no case runs, and the slots keep their
        // old contents, which are null on the first call.
        switch (lastActivatedMode) {

            case 0: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_0_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_0_2);
                break;
            }
            case 1: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_1_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_1_2);
                break;
            }
            case 2: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_2_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_2_2);
                break;
            }
            case 3: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_3_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_3_2);
                break;
            }
            case 4: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_4_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_4_2);
                break;
            }
            case 5: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_5_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_5_2);
                break;
            }
            case 6: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_6_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_6_2);
                break;
            }
            case 7: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_7_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_7_2);
                break;
            }
            case 8: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_8_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_8_2);
                break;
            }
            case 9: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_9_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_9_2);
                break;
            }
            case 10: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_10_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_10_2);
                break;
            }
            case 11: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_11_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_11_2);
                break;
            }
            case 12: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_12_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_12_2);
                break;
            }
            case 13: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_13_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_13_2);
                break;
            }
            case 14: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_14_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_14_2);
                break;
            }
            case 15: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_15_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_15_2);
                break;
            }
            case 16: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_16_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_16_2);
                break;
            }
            case 17: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_17_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_17_2);
                break;
            }
            case 18: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_18_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_18_2);
                break;
            }
            case 19: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_19_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_19_2);
                break;
            }
            case 20: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_20_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_20_2);
                break;
            }
            case 21: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_21_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_21_2);
                break;
            }
            case 22: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_22_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_22_2);
                break;
            }
            case 23: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_23_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_23_2);
                break;
            }
            case 24: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_24_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_24_2);
                break;
            }
            case 25: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_25_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_25_2);
                break;
            }
            case 26: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_26_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_26_2);
                break;
            }
            case 27: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_27_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_27_2);
                break;
            }
            case 28: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_28_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_28_2);
                break;
            }
            case 29: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_29_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_29_2);
                break;
            }
            case 30: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_30_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_30_2);
                break;
            }
            case 31: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_31_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_31_2);
                break;
            }
            case 32: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_32_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_32_2);
                break;
            }
            case 33: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_33_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_33_2);
                break;
            }
            case 34: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_34_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_34_2);
                break;
            }
            case 35: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_35_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_35_2);
                break;
            }
            case 36: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_36_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_36_2);
                break;
            }
            case 37: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_37_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_37_2);
                break;
            }
            case 38: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_38_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_38_2);
                break;
            }
            case 39: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_39_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_39_2);
                break;
            }
            case 40: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_40_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_40_2);
                break;
            }
            case 41: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_41_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_41_2);
                break;
            }
            case 42: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_42_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_42_2);
                break;
            }
            case 43: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_43_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_43_2);
                break;
            }
            case 44: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_44_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_44_2);
                break;
            }
            case 45: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_45_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_45_2);
                break;
            }
            case 46: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_46_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_46_2);
                break;
            }
            case 47: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_47_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_47_2);
                break;
            }
            case 48: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_48_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_48_2);
                break;
            }
            case 49: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_49_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_49_2);
                break;
            }
            case 50: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_50_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_50_2);
                break;
            }
            case 51: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_51_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_51_2);
                break;
            }
            case 52: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_52_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_52_2);
                break;
            }
            case 53: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_53_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_53_2);
                break;
            }
            case 54: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_54_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_54_2);
                break;
            }
            case 55: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_55_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_55_2);
                break;
            }
            case 56: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_56_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_56_2);
                break;
            }
            case 57: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_57_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_57_2);
                break;
            }
            case 58: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_58_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_58_2);
                break;
            }
            case 59: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_59_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_59_2);
                break;
            }
        }

        // A second pass over the same index resolves the same two resources to colour ints and
        // sets the contrast flags. The flag changes depend on lightTheme, so this must run after
        // onCreate has loaded it. Theme 12 clears entry 0 in light theme and entry 1 in dark
        // theme, while theme 14 clears both, but only in light theme. Cases with no if leave both
        // flags as they are.
        switch (lastActivatedMode) {

            case 0: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_0_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_0_2);
                break;
            }
            case 1: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_1_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_1_2);
                break;
            }
            case 2: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_2_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_2_2);
                if (lightTheme) iconNeedsChange[1] = false;
                break;
            }
            case 3: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_3_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_3_2);
                if (lightTheme) iconNeedsChange[0] = false;
                break;
            }
            case 4: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_4_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_4_2);
                if (!lightTheme) iconNeedsChange[1] = false;
                break;
            }
            case 5: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_5_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_5_2);
                if (!lightTheme) iconNeedsChange[0] = false;
                break;
            }
            case 6: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_6_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_6_2);
                break;
            }
            case 7: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_7_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_7_2);
                break;
            }
            case 8: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_8_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_8_2);
                break;
            }
            case 9: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_9_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_9_2);
                break;
            }
            case 10: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_10_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_10_2);
                break;
            }
            case 11: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_11_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_11_2);
                break;
            }
            case 12: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_12_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_12_2);
                if (lightTheme) iconNeedsChange[0] = false;
                else iconNeedsChange[1] = false;
                break;
            }
            case 13: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_13_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_13_2);
                if (lightTheme) iconNeedsChange[1] = false;
                else iconNeedsChange[0] = false;
                break;
            }
            case 14: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_14_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_14_2);
                if (lightTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 15: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_15_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_15_2);
                if (lightTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 16: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_16_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_16_2);
                if (!lightTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 17: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_17_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_17_2);
                if (!lightTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 18: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_18_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_18_2);
                if (lightTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 19: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_19_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_19_2);
                if (lightTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 20: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_20_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_20_2);
                if (!lightTheme) {
                    iconNeedsChange[0] = false;
                }
                break;
            }
            case 21: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_21_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_21_2);
                if (!lightTheme) {
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 22: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_22_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_22_2);
                if (!lightTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 23: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_23_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_23_2);
                if (!lightTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 24: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_24_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_24_2);
                if (!lightTheme) iconNeedsChange[1] = false;
                break;
            }
            case 25: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_25_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_25_2);
                if (!lightTheme) iconNeedsChange[0] = false;
                break;
            }
            case 26: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_26_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_26_2);
                if (lightTheme) iconNeedsChange[1] = false;
                break;
            }
            case 27: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_27_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_27_2);
                if (lightTheme) iconNeedsChange[0] = false;
                break;
            }
            case 28: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_28_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_28_2);
                break;
            }
            case 29: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_29_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_29_2);
                break;
            }
            case 30: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_30_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_30_2);
                if (!lightTheme) iconNeedsChange[0] = false;
                else iconNeedsChange[1] = false;
                break;
            }
            case 31: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_31_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_31_2);
                if (!lightTheme) iconNeedsChange[1] = false;
                else iconNeedsChange[0] = false;
                break;
            }
            case 32: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_32_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_32_2);
                if (lightTheme) iconNeedsChange[0] = false;
                break;
            }
            case 33: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_33_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_33_2);
                if (lightTheme) iconNeedsChange[1] = false;
                break;
            }
            case 34: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_34_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_34_2);
                if (!lightTheme) iconNeedsChange[1] = false;
                else iconNeedsChange[0] = false;
                break;
            }
            case 35: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_35_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_35_2);
                if (!lightTheme) iconNeedsChange[0] = false;
                else iconNeedsChange[1] = false;
                break;
            }
            case 36: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_36_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_36_2);
                if (!lightTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 37: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_37_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_37_2);
                if (!lightTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 38: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_38_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_38_2);
                if (!lightTheme) iconNeedsChange[1] = false;
                break;
            }
            case 39: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_39_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_39_2);
                if (!lightTheme) iconNeedsChange[0] = false;
                break;
            }
            case 40: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_40_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_40_2);
                if (lightTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 41: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_41_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_41_2);
                if (lightTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 42: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_42_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_42_2);
                break;
            }
            case 43: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_43_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_43_2);
                break;
            }
            case 44: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_44_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_44_2);
                if (!lightTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 45: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_45_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_45_2);
                if (!lightTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 46: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_46_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_46_2);
                if (!lightTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 47: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_47_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_47_2);
                if (!lightTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 48: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_48_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_48_2);
                if (!lightTheme) iconNeedsChange[0] = false;
                break;
            }
            case 49: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_49_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_49_2);
                if (!lightTheme) iconNeedsChange[1] = false;
                break;
            }
            case 50: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_50_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_50_2);
                break;
            }
            case 51: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_51_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_51_2);
                break;
            }
            case 52: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_52_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_52_2);
                if (!lightTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 53: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_53_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_53_2);
                if (!lightTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 54: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_54_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_54_2);
                if (!lightTheme) iconNeedsChange[1] = false;
                break;
            }
            case 55: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_55_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_55_2);
                if (!lightTheme) iconNeedsChange[0] = false;
                break;
            }
            case 56: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_56_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_56_2);
                if (!lightTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 57: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_57_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_57_2);
                if (!lightTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 58: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_58_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_58_2);
                if (!lightTheme) iconNeedsChange[0] = false;
                else iconNeedsChange[1] = false;
                break;
            }
            case 59: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_59_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_59_2);
                if (!lightTheme) iconNeedsChange[1] = false;
                else iconNeedsChange[0] = false;
                break;
            }
        }

        // Black is the foreground used for key text and for the keyboard image tint whenever a
        // contrast flag calls for it. clrAccent is its colour-state-list form for the image tint.
        final ColorStateList clrAccent = ViewUtils.brickWorkColorStates(this, R.color.black);
        final ColorStateList clrOnAccent = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
        final int cFore = getResources().getColor(R.color.black);

        // System bar colours and icon contrast are changed only from API 26, the level that added
        // the light navigation bar flag. On older devices the window keeps its default bars.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window_style = getWindow();

            View decor_view = window_style.getDecorView();
            getResources().getColor(R.color.theme_black_0);
            // Both bars get the same background: theme_white_0 in light theme and theme_black_1
            // otherwise.
            final int cBack = lightTheme ? getResources().getColor(R.color.theme_white_0) : getResources().getColor(R.color.theme_black_1);

            // Each call re-reads the current visibility bits and adds or removes one flag, so
            // other system UI flags already set on the decor view are kept. Light mode asks for
            // dark status and navigation icons; dark mode clears both requests.
            if (lightTheme) {
                decor_view.setSystemUiVisibility(decor_view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decor_view.setSystemUiVisibility(decor_view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            } else {
                decor_view.setSystemUiVisibility(decor_view.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decor_view.setSystemUiVisibility(decor_view.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }


            ScreenHelpers.colorSystemBars(window_style, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, cBack, cBack);
        }

        final TextView wcv_cal_myvalue1 = findViewById(R.id.wall_cal_mode_v_1_text);
        final TextView wcv_cal_myvalue2 = findViewById(R.id.wall_cal_mode_v_2_text);
        final TextView wcv_cal_mybrick = findViewById(R.id.wall_brick_layer_v_text_1);
        final TextView wcv_cal_mybrick2 = findViewById(R.id.wall_brick_layer_v_text_2);

        // The two mode toggles and the two brick-layer toggles. Here they only receive a touch
        // listener, with mode 3; their colours are set in onCreate and in the toggle handlers.
        final TextView[] alltextviews = new TextView[]{wcv_cal_myvalue1, wcv_cal_myvalue2,wcv_cal_mybrick, wcv_cal_mybrick2};

        // accentView has to be bound already, which onCreate does before calling this method.
        accentView.setBackgroundTintList(colors_group[1]);

        // Nineteen keypad buttons, indices 0 to 18. The loops below give indices 7, 8, 12, 13, 17
        // and 18 the first accent and index 3 the second accent, and treat the rest as plain keys.
        final Button[] buttonlist_group_newlayout = new Button[]{
                findViewById(R.id.keyboard_button_0), findViewById(R.id.keyboard_button_1), findViewById(R.id.keyboard_button_2), findViewById(R.id.keyboard_button_3),
                findViewById(R.id.keyboard_button_4), findViewById(R.id.keyboard_button_5), findViewById(R.id.keyboard_button_6), findViewById(R.id.keyboard_button_7),
                findViewById(R.id.keyboard_button_8), findViewById(R.id.keyboard_button_9), findViewById(R.id.keyboard_button_10), findViewById(R.id.keyboard_button_11),
                findViewById(R.id.keyboard_button_12), findViewById(R.id.keyboard_button_13), findViewById(R.id.keyboard_button_14), findViewById(R.id.keyboard_button_15),
                findViewById(R.id.keyboard_button_16), findViewById(R.id.keyboard_button_17), findViewById(R.id.keyboard_button_18),
        };

        final ImageView[] imagelist_group_newlayout = new ImageView[]{findViewById(R.id.keyboard_image_0)};

        final ImageView[] imagesetting = new ImageView[]{
                findViewById(R.id.top_bar_button_0), findViewById(R.id.top_bar_button_1),
                findViewById(R.id.top_bar_button_2)
        };

        // The three numbered title labels and the unnumbered one all take the first accent in both
        // themes. Their text turns black under the same flag test as the accent keys.
        final TextView non_text_buttontitle_0 = findViewById(R.id.title_non_text_0);
        final TextView non_text_buttontitle_1 = findViewById(R.id.title_non_text_1);
        final TextView non_text_buttontitle_2 = findViewById(R.id.title_non_text_2);
        non_text_buttontitle_0.setBackgroundTintList(colors_group[1]);
        non_text_buttontitle_1.setBackgroundTintList(colors_group[1]);
        non_text_buttontitle_2.setBackgroundTintList(colors_group[1]);

        final TextView non_text_buttontitle = findViewById(R.id.title_non_text);
        non_text_buttontitle.setBackgroundTintList(colors_group[1]);

        // Light theme. Plain keys get slot 0 (theme_white_1, set only here) with black text.
        // Accent keys and the titles turn black only while iconNeedsChange[0] is true. Key 3 and
        // the keyboard image turn black only while iconNeedsChange[1] is true.
        if (lightTheme) {

            colors_group[0] = ViewUtils.brickWorkColorStates(this, R.color.theme_white_1);

            for (int iDraw = 0; iDraw < buttonlist_group_newlayout.length; iDraw++) {
                if (iDraw == 7 || iDraw == 8 || iDraw == 12 || iDraw == 13 || iDraw == 17 || iDraw == 18 || iDraw == 19) {
                    buttonlist_group_newlayout[iDraw].setBackgroundTintList(colors_group[1]);
                    if (iconNeedsChange[0]) {
                        buttonlist_group_newlayout[iDraw].setTextColor(cFore);
                        non_text_buttontitle.setTextColor(cFore);
                        non_text_buttontitle_0.setTextColor(cFore);
                        non_text_buttontitle_1.setTextColor(cFore);
                        non_text_buttontitle_2.setTextColor(cFore);
                    }
                } else if (iDraw != 3) {
                    buttonlist_group_newlayout[iDraw].setTextColor(cFore);
                    buttonlist_group_newlayout[iDraw].setBackgroundTintList(colors_group[0]);
                } else {
                    buttonlist_group_newlayout[iDraw].setBackgroundTintList(colors_group[2]);
                    if (iconNeedsChange[1])
                        buttonlist_group_newlayout[iDraw].setTextColor(cFore);
                }
            }

            imagelist_group_newlayout[0].setBackgroundTintList(colors_group[2]);
            if (iconNeedsChange[1]) imagelist_group_newlayout[0].setImageTintList(clrAccent);

            // In light theme the banner area, keypad table and scroll view get the light base
            // tint, and the three top bar icons become black on a white background.
            bannerLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            allNumberButtonTable.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            scrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            for (int iDraw = 0; iDraw < imagesetting.length; iDraw++) {
                imagesetting[iDraw].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                imagesetting[iDraw].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

        } else {

            // Dark theme leaves plain keys with their layout look, because the continue skips
            // them. It uses the opposite test: accent keys, titles, key 3 and the image become
            // black only when the matching flag was cleared above.
            for (int iDraw = 0; iDraw < buttonlist_group_newlayout.length; iDraw++) {
                if (iDraw == 7 || iDraw == 8 || iDraw == 12 || iDraw == 13 || iDraw == 17 || iDraw == 18 || iDraw == 19) {
                    buttonlist_group_newlayout[iDraw].setBackgroundTintList(colors_group[1]);
                    if (!iconNeedsChange[0]) {
                        buttonlist_group_newlayout[iDraw].setTextColor(cFore);
                        non_text_buttontitle.setTextColor(cFore);
                        non_text_buttontitle_0.setTextColor(cFore);
                        non_text_buttontitle_1.setTextColor(cFore);
                        non_text_buttontitle_2.setTextColor(cFore);
                    }
                } else if (iDraw != 3) continue;
                else {
                    buttonlist_group_newlayout[iDraw].setBackgroundTintList(colors_group[2]);
                    if (!iconNeedsChange[1])
                        buttonlist_group_newlayout[iDraw].setTextColor(cFore);
                }
            }

            imagelist_group_newlayout[0].setBackgroundTintList(colors_group[2]);
            if (!iconNeedsChange[1]) imagelist_group_newlayout[0].setImageTintList(clrAccent);
        }


        // Only light theme recolours the text views, fields and spinners; dark theme keeps
        // whatever the layout defines. Label slots 19 to 26 (the results and the unit names) also
        // get the light background, while the other label slots only change text colour.
        if (lightTheme) {
            ViewUtils.applyTextColor(this, R.color.black, headerText);
            ViewUtils.applyTextColor(this, R.color.black, resultView);
            resultView.setBackgroundResource(R.color.theme_white_1);
            for (int i = 0; i < numberTextView_new.length; i++) {
                ViewUtils.applyTextColor(this, R.color.black, numberTextView_new[i]);
                if (i >= 19 && i <= 26) {
                    numberTextView_new[i].setBackgroundResource(R.color.theme_white_1);
                }
            }

            for (int i = 0; i < editTextView_new.length; i++) {
                editTextView_new[i].setTextColor(getResources().getColor(R.color.black));
                editTextView_new[i].setBackgroundResource(R.color.theme_white_1);
            }

            for (int i = 0; i < spinnerTextView_new.length; i++) {
                // The spinner popup and its rounded background switch to the day drawables; the
                // dropdown row layout itself is chosen per adapter in onCreate.
                spinnerTextView_new[i].setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
                spinnerTextView_new[i].setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            }

            // Fields 6 to 8 and 10 to 15 get the darker hint colour. Fields 0 to 5 and 9 keep the
            // layout's hint colour.
            editTextView_new[6].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            editTextView_new[7].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            editTextView_new[8].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            editTextView_new[10].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            editTextView_new[11].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            editTextView_new[12].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            editTextView_new[13].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            editTextView_new[14].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            editTextView_new[15].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
        }


        // dimAlpha and animationDuration are loaded here and nowhere else in this class, so they
        // hold their initial values until applyAppTheme has run.
        dimAlpha = prefs.getFloat("scale_down_value_st", 0.9f);

        animationDuration = prefs.getInt("scale_animation_speed_st", 50);

        // Touch listeners are attached by group: mode 0 for the keypad buttons, 1 for the keyboard
        // image, 2 for the top bar icons and 3 for the toggles. They are attached after the two
        // animation settings above are loaded.
        for (int iDraw = 0; iDraw < buttonlist_group_newlayout.length; iDraw++)
            buttonlist_group_newlayout[iDraw].setOnTouchListener(new ButtonTouchListener(this, 0));

        imagelist_group_newlayout[0].setOnTouchListener(new ButtonTouchListener(this, 1));

        for (int iDraw = 0; iDraw < imagesetting.length; iDraw++)
            imagesetting[iDraw].setOnTouchListener(new ButtonTouchListener(this, 2));

        for (int iDraw = 0; iDraw < alltextviews.length; iDraw++)
            alltextviews[iDraw].setOnTouchListener(new ButtonTouchListener(this, 3));

    }
    /**
     * onCreate overwrites both values. alreadyPurchased comes from "alreadypurchased_st".
     * lightTheme comes from "dayornight_st", whose default there is false, so a first run is dark
     * despite the true initialiser here.
     */
    public boolean alreadyPurchased = false, lightTheme = true;
    /**
     * Only slots 19 to 24 are written here.
     *
     * Entries 25 and 26 show the unit names chosen in spinners 0 and 3.
     *
     * Slots 19 to 24 hold computed results, which are cleared on a unit or mode change. Slots 25
     * and 26 show the unit labels for spinners 0 and 3. Every slot starts null and must be filled
     * before those callbacks run.
     *
     * Slots 19 to 24, along with resultView, are blanked on every keypad edit and on all-clear.
     */
    public final TextView[] resultViews = labelViews;
    /**
     * The two brick-layer toggles. applyAppTheme looks up the same two view ids for its toggle
     * group.
     */
    public TextView brickLayer1Button, brickLayer2Button;

    /**
     * A third name for selectedStates, read by the toggle handlers and the dialogs when they
     * choose text colours.
     */
    public final boolean[] flags = selectedStates;
    /**
     * Shows a non-cancellable bottom sheet on the shared dialog field, then the loaded
     * interstitial, and returns true. With no interstitial it only logs and returns false.
     * back_button relies on this: on true it returns without starting MainActivity itself. The
     * title feature is requested before setContentView, as the platform requires. The window size,
     * background, animation and gravity are set after show().
     */
    public final boolean showAdBreak() {
        if (interstitialAd != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_ad_break);
            dialog.setCancelable(false);
            if (lightTheme) {
                TextView adBreakText = dialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout adBreakLayout = dialog.findViewById(R.id.ad_break_linear_layout);
                adBreakText.setTextColor(getResources().getColor(R.color.black));
                adBreakText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                adBreakLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
            LottieAnimationView lottieAnimationView = dialog.findViewById(R.id.ad_break_lottie_anim);
            // Cycle through the four ad-break animations on each show
            int ranNum = prefs.getInt("ad_break_random_anim_st", 0) + 1;
            // Worked through: with nothing stored the value becomes 1 and the second animation
            // plays, while a stored 3 becomes 4 and wraps to 0. The new value is saved before the
            // switch, so the next call moves on from it.
            if (ranNum > 3) {
                ranNum = 0;
            }
            ScreenHelpers.putIntAndApply(prefs, "ad_break_random_anim_st", ranNum);
            switch (ranNum) {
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
            dialog.show();
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, dialog.getWindow());
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            interstitialAd.show(Engineer_brick_work.this);
            return true;
        } else Log.d("TAG", "The interstitial ad wasn't ready yet.");
        return false;
    }
    /**
     * Selects layer mode 1, but restyles the two toggles only for purchasers. No purchase check
     * guards the mode change itself, which matches onCreate forcing calcMode to 1 for free users.
     */
    public void brick_layer_1_button(View view) {
        playClickFeedback();
        if (alreadyPurchased) {
            if (lightTheme) {
                ViewUtils.applyTextColor(this, R.color.black, brickLayer2Button);
                brickLayer2Button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                brickLayer1Button.setBackgroundTintList(tintLists[1]);
                // In light theme a false flags[0] gives white text on the accent, and in dark
                // theme a true flags[0] does. The other toggle goes back to the neutral base
                // colour of the current theme.
                if (!flags[0])
                    brickLayer1Button.setTextColor(getResources().getColor(R.color.white));
                else brickLayer1Button.setTextColor(getResources().getColor(R.color.black));
            } else {
                ViewUtils.applyTextColor(this, R.color.white, brickLayer2Button);
                brickLayer2Button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                brickLayer1Button.setBackgroundTintList(tintLists[1]);
                if (flags[0])
                    brickLayer1Button.setTextColor(getResources().getColor(R.color.white));
                else brickLayer1Button.setTextColor(getResources().getColor(R.color.black));
            }
        }
        // The mode is saved under "wall_brick_layer_st", so onCreate restores it on the next visit
        // for purchasers.
        SharedPreferences.Editor editor = prefs.edit();
        calcMode = 1;
        editor.putInt("wall_brick_layer_st", 1);
        editor.apply();
        inputFields[6].setHint(R.string.same_as_wall_tick);
        // Unlike all-clear, this loop also empties field 15, the mortar ratio. Its stored
        // preference is not touched, and equal_button uses the field's hint text while the field
        // is empty.
        for (EditText inputField : inputFields) inputField.setText("");
        resultView.setText("");
        resultViews[19].setText("");
        resultViews[20].setText("");
        resultViews[21].setText("");
        resultViews[22].setText("");
        resultViews[23].setText("");
        resultViews[24].setText("");
    }
    /**
     * Purchaser-only counterpart of the first toggle. It uses the same styling rules with the
     * roles swapped, mode 2, the double-brick hint for field 6, and the same clearing of inputs
     * and results. Free users get the upgrade sheet instead, and calcMode stays as it was.
     */
    public void brick_layer_2_button(View view) {
        playClickFeedback();
        if (alreadyPurchased) {
            if (lightTheme) {
                ViewUtils.applyTextColor(this, R.color.black, brickLayer1Button);
                brickLayer1Button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                brickLayer2Button.setBackgroundTintList(tintLists[1]);
                if (!flags[0])
                    brickLayer2Button.setTextColor(getResources().getColor(R.color.white));
                else brickLayer2Button.setTextColor(getResources().getColor(R.color.black));
            } else {
                ViewUtils.applyTextColor(this, R.color.white, brickLayer1Button);
                brickLayer1Button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                brickLayer2Button.setBackgroundTintList(tintLists[1]);
                if (flags[0])
                    brickLayer2Button.setTextColor(getResources().getColor(R.color.white));
                else brickLayer2Button.setTextColor(getResources().getColor(R.color.black));
            }
            SharedPreferences.Editor editor = prefs.edit();
            calcMode = 2;
            editor.putInt("wall_brick_layer_st", 2);
            editor.apply();
            inputFields[6].setHint(R.string.double_as_brick_tick);
            for (EditText inputField : inputFields) inputField.setText("");
            resultView.setText("");
            resultViews[19].setText("");
            resultViews[20].setText("");
            resultViews[21].setText("");
            resultViews[22].setText("");
            resultViews[23].setText("");
            resultViews[24].setText("");
        } else if (!alreadyPurchased) showProDialog();
    }
    /**
     * Copies only result slot 19, the count equal_button writes after adding field 13's
     * percentage. The copied text is what CalcHelpers.replaceViewText returns for that slot with
     * "," and an empty replacement. An empty slot copies nothing and the toast shows the fixed
     * placeholder; otherwise the toast shows the copied value with a confirmation line under it.
     */
    public void clipboard_button(View view) {
        playClickFeedback();
        String copiedText = "Empty calculation";
        if (resultViews[19].length()!=0){
            copiedText = CalcHelpers.replaceViewText(resultViews[19], ",", "");
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("text", copiedText);
            clipboard.setPrimaryClip(clipData);
            copiedText = copiedText + "\n" + "Copied to clipboard";
        }
        Toast.makeText(this, copiedText, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shown together with firstRow in compact mode and hidden in volume mode; fourthRow does the
     * opposite.
     */
    public TableRow hiddenRow1, hiddenRow2;
    // Themes
    public boolean compactMode = true;
    /**
     * Scratch values of equal_button. baseValue is the wall volume in cubic millimetres and
     * displayValue that volume in a chosen output unit. outerArea is one block's volume including
     * joints, and unitRate is the count derived from these volumes.
     */
    public Double displayValue, baseValue, outerArea, unitRate;
    /**
     * headerView is the volume-mode toggle and modeLabel the compact-mode one. accentView is the
     * result area whose top the scroll animation in equal_button targets.
     */
    public TextView headerView;
    public View accentView;

    public void equal_button(View view) {
        playClickFeedback();
        // Empties the field this mode overwrites. In compact mode field 3 is cleared, so the
        // volume is always recomputed from the dimensions. In volume mode fields 0 to 2 are
        // cleared, so the typed volume is used. The loop below then turns each emptied field into
        // "0".
        if (compactMode) {
            inputFields[3].setText("");
        } else if (!compactMode) {
            inputFields[0].setText("");
            inputFields[1].setText("");
            inputFields[2].setText("");
        }

        // The accumulators are reset so nothing from an earlier press feeds into this one, because
        // area and costValue are recomputed only on some of the paths below.
        displayValue = 0.0;
        baseValue = 0.0;
        area = 0.0;
        outerArea = 0.0;
        costValue = 0.0;

        // Set once before the loop and never reset. Once any field containing a point gives a
        // count of 2 or more from ScreenHelpers.countRemoved, every later field is also sent
        // through the expression evaluator.
        int valueForCheck = 1;
        for (int i = 0; i < inputFields.length; i++) {
            defaultValues[i] = inputFields[i].getText().toString();
            defaultValues[i] = defaultValues[i].replaceAll(",", "");
            // A blank field reads and shows as 0, except field 15, which takes its hint as both
            // text and value. Nothing here rejects other characters, so the parses further down
            // expect digits, a point and evaluated operators only.
            if (defaultValues[i].length() == 0) {
                if (i != 15) {
                    inputFields[i].setText("0");
                    defaultValues[i] = "0";
                } else if (i == 15) {
                    inputFields[i].setText(inputFields[i].getHint().toString());
                    defaultValues[i] = inputFields[i].getHint().toString();
                }
            }
            if (defaultValues[i].length() > 2 && defaultValues[i].contains(".")) {
                valueForCheck = ScreenHelpers.countRemoved(defaultValues[i], ".", "", defaultValues[i].length());
            }
            // Evaluate fields that hold an arithmetic expression.
            if (defaultValues[i].matches(".*[\u00F7\u00D7*/+-].*") || valueForCheck >= 2) {
                // The on-screen multiplication and division signs become * and / before
                // evaluation, so "2×1.5" is evaluated as 2*1.5. The result is rounded by
                // formatDecimals and written back with grouping, so the field then shows the
                // evaluated number instead of the expression.
                defaultValues[i] = defaultValues[i].replaceAll("\u00D7", "*");
                defaultValues[i] = defaultValues[i].replaceAll("\u00F7", "/");
                ExpressionEvaluator evaluator = new ExpressionEvaluator(defaultValues[i]);
                defaultValues[i] = String.valueOf(evaluator.evaluate());
                defaultValues[i] = formatDecimals(defaultValues[i]);
                inputFields[i].setText(convertNumbers(defaultValues[i]));
            }
        }
        /// Length Start
        switch (spinnerDefaults[0]) {
            case 0:// Millimeter
                defaultValues[0] = defaultValues[0];
                defaultValues[1] = defaultValues[1];
                break;
            case 1:// Centimeter
                defaultValues[0] = CalcHelpers.multiplyStringAsText(defaultValues[0], 10.0);
                defaultValues[1] = CalcHelpers.multiplyStringAsText(defaultValues[1], 10.0);
                break;
            case 2:// Meter
                defaultValues[0] = CalcHelpers.multiplyStringAsText(defaultValues[0], 1000.0);
                defaultValues[1] = CalcHelpers.multiplyStringAsText(defaultValues[1], 1000.0);
                break;
            case 3:// Inch
                defaultValues[0] = CalcHelpers.multiplyStringAsText(defaultValues[0], 25.4);
                defaultValues[1] = CalcHelpers.multiplyStringAsText(defaultValues[1], 25.4);
                break;
            case 4:// foot
                defaultValues[0] = CalcHelpers.multiplyStringAsText(defaultValues[0], 304.8);
                defaultValues[1] = CalcHelpers.multiplyStringAsText(defaultValues[1], 304.8);
                break;
            case 5:// Yard
                defaultValues[0] = CalcHelpers.multiplyStringAsText(defaultValues[0], 914.4);
                defaultValues[1] = CalcHelpers.multiplyStringAsText(defaultValues[1], 914.4);
                break;
        }
        /// Area Start
        switch (spinnerDefaults[1]) {
            case 0:// Square Millimeter
                defaultValues[2] = defaultValues[2];
                break;
            case 1:// Square Centimeter
                defaultValues[2] = CalcHelpers.multiplyStringAsText(defaultValues[2], 100.0);
                break;
            case 2:// Square Meter
                defaultValues[2] = CalcHelpers.multiplyStringAsText(defaultValues[2], 1E06);
                break;
            case 3:// Square Inch
                defaultValues[2] = CalcHelpers.multiplyStringAsText(defaultValues[2], 645.16);
                break;
            case 4:// Square foot
                defaultValues[2] = CalcHelpers.multiplyStringAsText(defaultValues[2], 92903.04);
                break;
            case 5:// Square Yard
                defaultValues[2] = CalcHelpers.multiplyStringAsText(defaultValues[2], 836127.36);
                break;
            case 6:
                defaultValues[2] = CalcHelpers.multiplyStringAsText(defaultValues[2], 9290304);
                break;
        }
        /// Volume Start
        switch (spinnerDefaults[2]) {
            case 0:// Cubic Millimeter
                defaultValues[3] = defaultValues[3];
                break;
            case 1:// Cubic Centimeter
                defaultValues[3] = CalcHelpers.multiplyStringAsText(defaultValues[3], 1000.0);
                break;
            case 2:// Cubic Meter
                defaultValues[3] = CalcHelpers.multiplyStringAsText(defaultValues[3], 1E09);
                break;
            case 3:// Cubic Inch
                defaultValues[3] = CalcHelpers.multiplyStringAsText(defaultValues[3], 16387.1);
                break;
            case 4:// Cubic foot
                defaultValues[3] = CalcHelpers.multiplyStringAsText(defaultValues[3], 2.8316847E07);
                break;
            case 5:// Cubic Yard
                defaultValues[3] = CalcHelpers.multiplyStringAsText(defaultValues[3], 7.64554858E08);
                break;
            case 6:
                defaultValues[3] = CalcHelpers.multiplyStringAsText(defaultValues[3], 2.8316847E09);
                break;
        }
        /// Length Start
        switch (spinnerDefaults[3]) {
            case 0:// Millimeter
                defaultValues[4] = defaultValues[4];
                defaultValues[5] = defaultValues[5];
                break;
            case 1:// Centimeter
                defaultValues[4] = CalcHelpers.multiplyStringAsText(defaultValues[4], 10.0);
                defaultValues[5] = CalcHelpers.multiplyStringAsText(defaultValues[5], 10.0);
                break;
            case 2:// Meter
                defaultValues[4] = CalcHelpers.multiplyStringAsText(defaultValues[4], 1000.0);
                defaultValues[5] = CalcHelpers.multiplyStringAsText(defaultValues[5], 1000.0);
                break;
            case 3:// Inch
                defaultValues[4] = CalcHelpers.multiplyStringAsText(defaultValues[4], 25.4);
                defaultValues[5] = CalcHelpers.multiplyStringAsText(defaultValues[5], 25.4);
                break;
            case 4:// foot
                defaultValues[4] = CalcHelpers.multiplyStringAsText(defaultValues[4], 304.8);
                defaultValues[5] = CalcHelpers.multiplyStringAsText(defaultValues[5], 304.8);
                break;
            case 5:// Yard
                defaultValues[4] = CalcHelpers.multiplyStringAsText(defaultValues[4], 914.4);
                defaultValues[5] = CalcHelpers.multiplyStringAsText(defaultValues[5], 914.4);
                break;
        }
        /// Length Start
        switch (spinnerDefaults[4]) {
            case 0:// Millimeter
                defaultValues[6] = defaultValues[6];
                break;
            case 1:// Centimeter
                defaultValues[6] = CalcHelpers.multiplyStringAsText(defaultValues[6], 10.0);
                break;
            case 2:// Meter
                defaultValues[6] = CalcHelpers.multiplyStringAsText(defaultValues[6], 1000.0);
                break;
            case 3:// Inch
                defaultValues[6] = CalcHelpers.multiplyStringAsText(defaultValues[6], 25.4);
                break;
            case 4:// foot
                defaultValues[6] = CalcHelpers.multiplyStringAsText(defaultValues[6], 304.8);
                break;
            case 5:// Yard
                defaultValues[6] = CalcHelpers.multiplyStringAsText(defaultValues[6], 914.4);
                break;
        }
        /// Length Start
        switch (spinnerDefaults[5]) {
            case 0:// Millimeter
                defaultValues[9] = defaultValues[9];
                break;
            case 1:// Centimeter
                defaultValues[9] = CalcHelpers.multiplyStringAsText(defaultValues[9], 10.0);
                break;
            case 2:// Meter
                defaultValues[9] = CalcHelpers.multiplyStringAsText(defaultValues[9], 1000.0);
                break;
            case 3:// Inch
                defaultValues[9] = CalcHelpers.multiplyStringAsText(defaultValues[9], 25.4);
                break;
            case 4:// foot
                defaultValues[9] = CalcHelpers.multiplyStringAsText(defaultValues[9], 304.8);
                break;
            case 5:// Yard
                defaultValues[9] = CalcHelpers.multiplyStringAsText(defaultValues[9], 914.4);
                break;
        }
        /// Weight Start
        switch (spinnerDefaults[6]) {
            case 0:// Kilogram
                defaultValues[10] = CalcHelpers.multiplyStringAsText(defaultValues[10], 1000.0);
                break;
            case 1:// Ounce
                defaultValues[10] = CalcHelpers.multiplyStringAsText(defaultValues[10], 28.3495231);
                break;
            case 2:// Pound
                defaultValues[10] = CalcHelpers.multiplyStringAsText(defaultValues[10], 453.59237);
                break;
        }

        // An empty or zero volume field means the volume is calculated from the other fields.
        boolean bp = false, bp2 = false;

        // These tests look at the field text, not the converted value. Only an empty field or the
        // single character 0 counts as zero, so "0.0" is read as a typed volume of zero instead of
        // a request to compute.
        if (inputFields[3].length() == 0) {
            bp = true;
        }
        if (inputFields[3].length() == 1 && CalcHelpers.textContains(inputFields[3], "0")) {
            bp = true;
        }
        // bp2 runs the same test on field 9; it matters only for the mode 2 thickness below.
        if (inputFields[9].length() == 0) {
            bp2 = true;
        }
        if (inputFields[9].length() == 1 && CalcHelpers.textContains(inputFields[9], "0")) {
            bp2 = true;
        }
        if (bp) {
            // Mode 1: volume = field 6 × (field 0 × field 1) − field 6 × field 2, the thickness
            // times the face area minus the openings. A 3000 by 2500 face with a 1000000 opening
            // area and a thickness of 230 gives 230 × 7500000 − 230 × 1000000 = 1495000000 cubic
            // millimetres.
            if (calcMode == 1) {
                Double pillarVolume = CalcHelpers.multiplyStringAsDouble(defaultValues[6], Double.parseDouble(defaultValues[0]) * Double.parseDouble(defaultValues[1]));
                Double openingVolume = CalcHelpers.multiplyStringAsDouble(defaultValues[6], Double.parseDouble(defaultValues[2]));
                baseValue = pillarVolume - openingVolume;
            } else if (calcMode == 2) {
                // Mode 2 uses twice field 6 for the thickness and adds one joint from field 9 when
                // the joint is non-zero. With 115 and 10 that is 10 + 115 + 115 = 240; without a
                // joint it is 230. The face and openings are then multiplied by that thickness as
                // in mode 1.
                Double y = 0.0;
                if (bp2 == false) {
                    y = CalcHelpers.addAsDouble(defaultValues[9], (Double.parseDouble(defaultValues[6])) + (Double.parseDouble(defaultValues[6])));
                } else if (bp2 == true) {
                    y = CalcHelpers.addAsDouble(defaultValues[6], Double.parseDouble(defaultValues[6]));
                }
                Double pillarVolume = CalcHelpers.multiplyBoxedDoubles(y, (Double.parseDouble(defaultValues[0]) * Double.parseDouble(defaultValues[1])));
                Double openingVolume = CalcHelpers.multiplyBoxedDoubles(y, Double.parseDouble(defaultValues[2]));
                baseValue = pillarVolume - openingVolume;
            }
        } else if (bp == false) {
            // Volume mode takes field 3 as already converted to cubic millimetres above.
            baseValue = Double.parseDouble(defaultValues[3]);
        }

        /// Volume Start
        switch (spinnerDefaults[2]) {
            case 0:// Cubic Millimeter
                displayValue = baseValue;
                break;
            case 1:// Cubic Centimeter
                displayValue = (baseValue * 1E-3);
                break;
            case 2:// Cubic Meter
                displayValue = (baseValue * 1E-9);
                break;
            case 3:// Cubic Inch
                displayValue = baseValue * 6.10237441E-05;
                break;
            case 4:// Cubic foot
                displayValue = baseValue * 3.53146667E-8;
                break;
            case 5:// Cubic Yard
                displayValue = baseValue * 1.30795062E-9;
                break;
            case 6:
                displayValue = baseValue * 3.53146667E-10;
                break;
        }

        String result;
        result = String.valueOf(displayValue);
        result = formatDecimals(result);
        inputFields[3].setText(convertNumbers(result));
        /// Volume Start
        switch (spinnerDefaults[9]) {
            case 0:// Cubic Millimeter
                displayValue = baseValue;
                break;
            case 1:// Cubic Centimeter
                displayValue = (baseValue * 1E-3);
                break;
            case 2:// Cubic Meter
                displayValue = (baseValue * 1E-9);
                break;
            case 3:// Cubic Inch
                displayValue = baseValue * 6.10237441E-05;
                break;
            case 4:// Cubic foot
                displayValue = baseValue * 3.53146667E-08;
                break;
            case 5:// Cubic Yard
                displayValue = baseValue * 1.30795062E-09;
                break;
            case 6:
                displayValue = baseValue * 3.53146667E-10;
                break;
        }

        result = String.valueOf(displayValue);
        result = formatDecimals(result);
        resultView.setText(convertNumbers(result));

        // bp is reused from here on: it now means that field 9, the joint, is empty or exactly
        // "0".
        bp = false;
        if (inputFields[9].length() == 0) {
            bp = true;
        }
        if (inputFields[9].length() == 1 && CalcHelpers.textContains(inputFields[9], "0")) {
            bp = true;
        }
        // Without a joint, area is field 6 times the field 4 by field 5 face of one block.
        // unitRate comes from ViewUtils.divided with that volume and the wall volume. No mortar is
        // computed on this path, so costValue stays 0 and the share results in slots 21 and 24
        // come out as zero.
        if (bp) {
            area = CalcHelpers.multiplyStringAsDouble(defaultValues[6], (Double.parseDouble(defaultValues[4])) * (Double.parseDouble(defaultValues[5])));
            unitRate = ViewUtils.divided(area, baseValue);
        } else if (bp == false) {
            // Mode 1 with a joint: the block grows by one joint in length and height, so 190 by 90
            // with a 10 joint becomes 200 by 100, and unitRate is derived from that enlarged
            // volume. The wall volume minus unitRate plain blocks is the mortar, which field 15's
            // dry-volume ratio scales into costValue.
            if (calcMode == 1) {
                area = CalcHelpers.multiplyStringAsDouble(defaultValues[6], ((Double.parseDouble(defaultValues[4])) * (Double.parseDouble(defaultValues[5]))));
                // Enlarge both sides by the value of field 9.
                defaultValues[4] = String.valueOf(Double.parseDouble(defaultValues[4]) + Double.parseDouble(defaultValues[9]));
                defaultValues[5] = String.valueOf(Double.parseDouble(defaultValues[5]) + Double.parseDouble(defaultValues[9]));
                outerArea = CalcHelpers.multiplyStringAsDouble(defaultValues[6], ((Double.parseDouble(defaultValues[4]) * (Double.parseDouble(defaultValues[5])))));
                unitRate = ViewUtils.divided(outerArea, baseValue);
                Double c2 = CalcHelpers.multiplyBoxedDoubles(area, unitRate);
                double remainingVolume = baseValue - c2;
                costValue = CalcHelpers.multiplyStringAsDouble(defaultValues[15], remainingVolume);
            } else if (calcMode == 2) {
                // Mode 2 also enlarges the depth, but only by half a joint: a depth of 90 with a
                // 10 joint becomes 95, while length and height grow by the full joint. The mortar
                // step then matches mode 1.
                area = CalcHelpers.multiplyStringAsDouble(defaultValues[6], ((Double.parseDouble(defaultValues[4])) * (Double.parseDouble(defaultValues[5]))));
                Double halfJoint = CalcHelpers.divideToDouble(defaultValues[9], 2.0);
                // Enlarge all three sides; the height by half the value of field 9.
                defaultValues[4] = String.valueOf(Double.parseDouble(defaultValues[4]) + Double.parseDouble(defaultValues[9]));
                defaultValues[5] = String.valueOf(Double.parseDouble(defaultValues[5]) + Double.parseDouble(defaultValues[9]));
                defaultValues[6] = String.valueOf(Double.parseDouble(defaultValues[6]) + halfJoint);
                outerArea = CalcHelpers.multiplyStringAsDouble(defaultValues[6], ((Double.parseDouble(defaultValues[4]) * (Double.parseDouble(defaultValues[5])))));
                unitRate = ViewUtils.divided(outerArea, baseValue);
                Double innerVolume = CalcHelpers.multiplyBoxedDoubles(area, unitRate);
                double remainingVolume = baseValue - innerVolume;
                costValue = CalcHelpers.multiplyStringAsDouble(defaultValues[15], remainingVolume);
            }
        }

        // Add the percentage from field 13.
        double per = CalcHelpers.multiplyBoxedDoubles(CalcHelpers.divideToDouble(defaultValues[13], 100.0), unitRate);
        // Worked through: field 13 = 5 and a count of 500 give 500 + 0.05 × 500 = 525, which slot
        // 19 shows.
        unitRate = ExportUtils.add(unitRate, per);
        result = String.valueOf(unitRate);
        result = formatDecimals(result);
        resultViews[19].setText(convertNumbers(result));
        // Slot 20 is field 12 multiplied by the adjusted count, so 525 with field 12 = 0.4 gives
        // 210.
        result = String.valueOf(Double.parseDouble(defaultValues[12]) * unitRate);
        result = formatDecimals(result);
        resultViews[20].setText(convertNumbers(result));

        // Split the amount by the ratio of fields 7 and 8 only when both are non-zero.
        bp = true;
        // Any empty or exactly "0" value in field 7 or field 8 turns the split off, and both
        // shares stay 0.
        if (inputFields[7].length() == 0) {
            bp = false;
        }
        if (inputFields[7].length() == 1 && CalcHelpers.textContains(inputFields[7], "0")) {
            bp = false;
        }
        if (inputFields[8].length() == 0) {
            bp = false;
        }
        if (inputFields[8].length() == 1 && CalcHelpers.textContains(inputFields[8], "0")) {
            bp = false;
        }
        // Field 14 is added as a percentage of the mortar before the split: 10 turns 188500000
        // into 207350000.
        costValue = ExportUtils.add(CalcHelpers.multiplyBoxedDoubles(CalcHelpers.divideToDouble(defaultValues[14], 100.0), costValue), costValue);
        Double water1, water2;
        water1 = 0.0;
        water2 = 0.0;

        // The mortar is split in the proportion of fields 7 and 8: with 1 and 6, water1 gets 1/7
        // and water2 gets 6/7 of costValue.
        if (bp) {
            Double volume = Double.parseDouble(defaultValues[7]) + Double.parseDouble(defaultValues[8]);
            water1 = 1 / volume;
            water2 = water1;
            water1 = CalcHelpers.multiplyStringAsDouble(defaultValues[7], water1);
            water2 = CalcHelpers.multiplyStringAsDouble(defaultValues[8], water2);
            water1 = CalcHelpers.multiplyBoxedDoubles(costValue, water1);
            water2 = CalcHelpers.multiplyBoxedDoubles(costValue, water2);
        }
        // volume is used only by cases 2 to 4 of the switch below; cases 0, 1 and 5 scale water1
        // directly.
        Double volume = water1 * 0.001 * 1.44;
        /// Output unit Start
        switch (spinnerDefaults[7]) {
            case 0:
                result = String.valueOf(water1 * 1e-09);
                result = formatDecimals(result);
                resultViews[21].setText(convertNumbers(result));
                break;
            case 1:
                result = String.valueOf(water1 * 3.53146667e-08);
                result = formatDecimals(result);
                resultViews[21].setText(convertNumbers(result));
                break;
            case 2:
                result = String.valueOf(volume * 0.001);
                result = formatDecimals(result);
                resultViews[21].setText(convertNumbers(result));
                break;
            case 3:
                result = String.valueOf(volume * 0.0352739619);
                result = formatDecimals(result);
                resultViews[21].setText(convertNumbers(result));
                break;
            case 4:
                result = String.valueOf(volume * 0.00220462262);
                result = formatDecimals(result);
                resultViews[21].setText(convertNumbers(result));
                break;
            case 5:
                result = String.valueOf((water1 * 3.53146667e-08) / 100.0);
                result = formatDecimals(result);
                resultViews[21].setText(convertNumbers(result));
                break;
        }
        // Slot 23 comes from ViewUtils.divided with field 10, already in grams, divided by
        // 0.00144, together with water1. Slot 22 is that value times field 11.
        Double volume1 = ViewUtils.divided(Double.parseDouble(defaultValues[10]) / 0.00144, water1);
        result = String.valueOf(volume1);
        result = formatDecimals(result);
        resultViews[23].setText(convertNumbers(result));
        double volume2 = Double.parseDouble(defaultValues[11]);
        result = String.valueOf(volume1 * volume2);
        result = formatDecimals(result);
        resultViews[22].setText(convertNumbers(result));

        // area2 feeds cases 2 to 4 of spinner 8 for slot 24, in the same way volume feeds slot 21,
        // with its own factor.
        Double area2 = water2 * 0.001 * 1.7;
        /// Output unit Start
        switch (spinnerDefaults[8]) {
            case 0:
                result = String.valueOf(water2 * 1e-09);
                result = formatDecimals(result);
                resultViews[24].setText(convertNumbers(result));
                break;
            case 1:
                result = String.valueOf(water2 * 3.53146667e-08);
                result = formatDecimals(result);
                resultViews[24].setText(convertNumbers(result));
                break;
            case 2:
                result = String.valueOf(area2 * 0.001);
                result = formatDecimals(result);
                resultViews[24].setText(convertNumbers(result));
                break;
            case 3:
                result = String.valueOf(area2 * 0.0352739619);
                result = formatDecimals(result);
                resultViews[24].setText(convertNumbers(result));
                break;
            case 4:
                result = String.valueOf(area2 * 0.00220462262);
                result = formatDecimals(result);
                resultViews[24].setText(convertNumbers(result));
                break;
            case 5:
                result = String.valueOf((water2 * 3.53146667e-08) / 100.0);
                result = formatDecimals(result);
                resultViews[24].setText(convertNumbers(result));
                break;
        }
        /// auto scroll down result.
        inputFields[0].requestFocus();
        inputFields[0].setSelection(inputFields[0].length());
        allNumberButtonTable.setVisibility(View.GONE);
        ObjectAnimator animator = ObjectAnimator.ofInt(scrollView, "scrollY", accentView.getTop());
        animator.setDuration(prefs.getInt("scrolling_speed_st", 500)).start();
    }

    /**
     * Does nothing while firstRow is already shown, so a second tap in compact mode keeps the
     * typed values. Otherwise it highlights the compact toggle, shows the three dimension rows,
     * hides fourthRow and empties every field, including the mortar ratio in field 15. Unlike
     * volume_mode, it needs no purchase.
     */
    public void measurement_mode(View view) {
        playClickFeedback();
        if (!firstRow.isShown()) {
            compactMode = true;
            if (lightTheme == true) {
                ViewUtils.applyTextColor(this, R.color.black, headerView);
                headerView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                modeLabel.setBackgroundTintList(tintLists[1]);
                if (flags[0] == false) {
                    modeLabel.setTextColor(getResources().getColor(R.color.white));
                } else {
                    modeLabel.setTextColor(getResources().getColor(R.color.black));
                }
            } else {
                ViewUtils.applyTextColor(this, R.color.white, headerView);
                headerView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                modeLabel.setBackgroundTintList(tintLists[1]);
                if (flags[0] == false) {
                    modeLabel.setTextColor(getResources().getColor(R.color.black));
                } else {
                    modeLabel.setTextColor(getResources().getColor(R.color.white));
                }
            }
            firstRow.setVisibility(View.VISIBLE);
            hiddenRow1.setVisibility(View.VISIBLE);
            hiddenRow2.setVisibility(View.VISIBLE);
            fourthRow.setVisibility(View.GONE);
            inputFields[0].requestFocus();
            for (int i = 0; i < inputFields.length; i++) {
                inputFields[i].setText("");
            }
            resultView.setText("");
            resultViews[19].setText("");
            resultViews[20].setText("");
            resultViews[21].setText("");
            resultViews[22].setText("");
            resultViews[23].setText("");
            resultViews[24].setText("");
        }
    }
    /**
     * Grouping separator from the comma string resource. formatDigitGroups inserts it, and its
     * index steps assume it is exactly one character long.
     */
    public String commaSymbol = "";
    public int last_action;
    /**
     * Read in onCreate, with sound on and vibration off by default. playClickFeedback checks both
     * on every key press.
     */
    public boolean buttonSoundOn = false , buttonVibrationOn = false;
    /**
     * onCreate compares Activity_number with the two favourite slots to decide whether the top bar
     * star is drawn filled.
     */
    public int counter_1, Activity_number, cal_mode = 1;
    /**
     * Loaded from "commaallow_st". When it is false, convertNumbers returns text without grouping.
     */
    public boolean autoSave = true;

    public SharedPreferences settings;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.engineer_brick_work);
        final Engineer_brick_work activity = this;
        // The system keyboard is kept hidden here and disabled for each field further down, so the
        // on-screen keypad is the only way to type.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        bannerLayout = findViewById(R.id.mainlayout);
        bannerContainer = findViewById(R.id.bannerContianer);
        // Restore preferences
        prefs = getSharedPreferences("userdata", 0);
        // This local value decides only the ad setup. The field of the same name is set further
        // down from the same key.
        boolean alreadyPurchased = this.prefs.getBoolean("alreadypurchased_st", false);
        if (!alreadyPurchased) {
            MobileAds.initialize(this, new NoOpCallback(3));
            this.adView = new AdView(this);
            this.adView.setAdUnitId(getString(R.string.banneradsid));
            AdRequest.Builder buildAdRequest = CalcHelpers.addContainerView(bannerContainer, this.adView);
            AdRequest adRequest = new AdRequest(buildAdRequest);
            DisplayMetrics temp = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            // Adaptive banner width in dp: a screen 1080 pixels wide at density 2.625 gives 411
            // after truncation.
            int density = (int) (temp.widthPixels / temp.density);
            AdSize finalAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, density);
            this.adView.setAdSize(finalAdSize);
            // Kept as the measured height for updateBannerHeight, which applies it once it differs
            // from the saved padding.
            this.adHeight = finalAdSize.getHeightInPixels(this);
            // The banner keeps its layout space but is not drawn while the
            // request loads.
            this.adView.setVisibility(View.INVISIBLE);
            this.adView.loadAd(adRequest);
            this.adView.setAdListener(new BrickWorkAdCallback2(this, 0));
            // The interstitial is skipped when "no_adv_enabled_st" is set, while the banner above
            // is still requested.
            if (!getSharedPreferences("userdata", 0).getBoolean("no_adv_enabled_st", false)) {
                AdRequest.Builder adRequest2 = new AdRequest.Builder();
                AdRequest adRequest3 = new AdRequest(adRequest2);
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), adRequest3, new BrickWorkAdCallback(this, 0));
            }
        }
        // The single dialog used by showAdBreak; the favourite, share and upgrade sheets each
        // build their own.
        dialog = new Dialog(this);
        commaSymbol = getResources().getString(R.string.comma);
        firstRow = findViewById(R.id.hide_tbr_0);
        hiddenRow1 = findViewById(R.id.hide_tbr_1);
        hiddenRow2 = findViewById(R.id.hide_tbr_2);
        fourthRow = findViewById(R.id.hide_tbr_3);
        // This row takes no space until it is shown again.
        fourthRow.setVisibility(View.GONE);
        headerText = findViewById(R.id.volume_v_text);
        resultView = findViewById(R.id.volume_cal_v_text);
        // modeLabel and headerView are the compact and volume mode toggles. accentView is the
        // result area, and scrollView is the container that equal_button animates.
        modeLabel = findViewById(R.id.wall_cal_mode_v_1_text);
        headerView = findViewById(R.id.wall_cal_mode_v_2_text);
        accentView = findViewById(R.id.result_scroll_view);
        scrollView = findViewById(R.id.srv_buttonconsist);
        // All 28 label slots are bound here, before applyAppTheme walks them. Slots 0 to 18 are
        // only coloured by this class, slots 19 to 24 hold results, and slots 25 and 26 hold unit
        // names.
        this.resultViews[0] = findViewById(R.id.text_view_1);
        this.resultViews[1] = findViewById(R.id.text_view_2);
        this.resultViews[2] = findViewById(R.id.text_view_3);
        this.resultViews[3] = findViewById(R.id.text_view_4);
        this.resultViews[4] = findViewById(R.id.text_view_5);
        this.resultViews[5] = findViewById(R.id.text_view_6);
        this.resultViews[6] = findViewById(R.id.text_view_7);
        this.resultViews[7] = findViewById(R.id.text_view_8);
        this.resultViews[8] = findViewById(R.id.text_view_9);
        this.resultViews[9] = findViewById(R.id.text_view_10);
        this.resultViews[10] = findViewById(R.id.text_view_11);
        this.resultViews[11] = findViewById(R.id.text_view_12);
        this.resultViews[12] = findViewById(R.id.text_view_13);
        this.resultViews[13] = findViewById(R.id.text_view_14);
        this.resultViews[14] = findViewById(R.id.text_view_15);
        this.resultViews[15] = findViewById(R.id.text_view_16);
        this.resultViews[16] = findViewById(R.id.text_view_17);
        this.resultViews[17] = findViewById(R.id.text_view_18);
        this.resultViews[18] = findViewById(R.id.text_view_19);
        this.resultViews[19] = findViewById(R.id.text_view_20);
        this.resultViews[20] = findViewById(R.id.text_view_21);
        this.resultViews[21] = findViewById(R.id.text_view_22);
        this.resultViews[22] = findViewById(R.id.text_view_23);
        this.resultViews[23] = findViewById(R.id.text_view_24);
        this.resultViews[24] = findViewById(R.id.text_view_25);
        this.resultViews[25] = findViewById(R.id.text_view_26);
        this.resultViews[26] = findViewById(R.id.text_view_27);
        this.resultViews[27] = findViewById(R.id.text_view_28);

        // Spinner and field ids map in order: spinner_1 goes to slot 0 and edit_text_1 to field 0.
        this.spinners[0] = findViewById(R.id.spinner_1);
        this.spinners[1] = findViewById(R.id.spinner_2);
        this.spinners[2] = findViewById(R.id.spinner_3);
        this.spinners[3] = findViewById(R.id.spinner_4);
        this.spinners[4] = findViewById(R.id.spinner_5);
        this.spinners[5] = findViewById(R.id.spinner_6);
        this.spinners[6] = findViewById(R.id.spinner_7);
        this.spinners[7] = findViewById(R.id.spinner_8);
        this.spinners[8] = findViewById(R.id.spinner_9);
        this.spinners[9] = findViewById(R.id.spinner_10);

        this.inputFields[0] = findViewById(R.id.edit_text_1);
        this.inputFields[1] = findViewById(R.id.edit_text_2);
        this.inputFields[2] = findViewById(R.id.edit_text_3);
        this.inputFields[3] = findViewById(R.id.edit_text_4);
        this.inputFields[4] = findViewById(R.id.edit_text_5);
        this.inputFields[5] = findViewById(R.id.edit_text_6);
        this.inputFields[6] = findViewById(R.id.edit_text_7);
        this.inputFields[7] = findViewById(R.id.edit_text_8);
        this.inputFields[8] = findViewById(R.id.edit_text_9);
        this.inputFields[9] = findViewById(R.id.edit_text_10);
        this.inputFields[10] = findViewById(R.id.edit_text_11);
        this.inputFields[11] = findViewById(R.id.edit_text_12);
        this.inputFields[12] = findViewById(R.id.edit_text_13);
        this.inputFields[13] = findViewById(R.id.edit_text_14);
        this.inputFields[14] = findViewById(R.id.edit_text_15);
        this.inputFields[15] = findViewById(R.id.edit_text_16);
        brickLayer1Button = findViewById(R.id.wall_brick_layer_v_text_1);
        brickLayer2Button = findViewById(R.id.wall_brick_layer_v_text_2);
        this.allNumberButtonTable = findViewById(R.id.all_number_button);
        LinearLayout main_tbl = findViewById(R.id.allbuttonlayout);
        this.allNumberButtonTable.setVisibility(View.VISIBLE);

        // With setShowSoftInputOnFocus(false), a tap focuses a field without opening the system
        // keyboard, so insertText and backspacebutton_push find that field focused.
        for (int wg = 0; wg < this.inputFields.length; wg++) {
            this.inputFields[wg].setShowSoftInputOnFocus(false);
        }
        this.inputFields[0].requestFocus();
        // Both theme values must be loaded before applyAppTheme. lightTheme defaults to false
        // (dark) and the theme index to 2.
        this.lightTheme = this.prefs.getBoolean("dayornight_st", false);
        this.lastActivatedMode = this.prefs.getInt("theme_color_store_st", 2);
        // applyAppTheme fills tintLists and the flags, which every styling block below reads.
        applyAppTheme();
        // Spinners 0, 3, 4 and 5 share the length array, spinner 1 uses the opening-area array, 2
        // and 9 the volume array, 6 the bag-weight array, and 7 and 8 the quantity array.
        // equal_button's case numbers are positions in these arrays. The dropdown row layout
        // follows the theme.
        ArrayAdapter<CharSequence> spinnerAdapter1 = ArrayAdapter.createFromResource(this, R.array.brick_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.lightTheme) {
            spinnerAdapter1.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter1.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.spinners[0].setAdapter(spinnerAdapter1);
        this.spinners[0].setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> spinnerAdapter2 = ArrayAdapter.createFromResource(this, R.array.wall_opening_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.lightTheme) {
            spinnerAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.spinners[1].setAdapter(spinnerAdapter2);
        this.spinners[1].setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> spinnerAdapter3 = ArrayAdapter.createFromResource(this, R.array.wall_volume_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.lightTheme) {
            spinnerAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.spinners[2].setAdapter(spinnerAdapter3);
        this.spinners[2].setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> spinnerAdapter4 = ArrayAdapter.createFromResource(this, R.array.brick_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.lightTheme) {
            spinnerAdapter4.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter4.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.spinners[3].setAdapter(spinnerAdapter4);
        this.spinners[3].setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> spinnerAdapter5 = ArrayAdapter.createFromResource(this, R.array.brick_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.lightTheme) {
            spinnerAdapter5.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter5.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.spinners[4].setAdapter(spinnerAdapter5);
        this.spinners[4].setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> spinnerAdapter6 = ArrayAdapter.createFromResource(this, R.array.brick_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.lightTheme) {
            spinnerAdapter6.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter6.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.spinners[5].setAdapter(spinnerAdapter6);
        this.spinners[5].setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> spinnerAdapter7 = ArrayAdapter.createFromResource(this, R.array.cement_bag_wight_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.lightTheme) {
            spinnerAdapter7.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter7.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.spinners[6].setAdapter(spinnerAdapter7);
        this.spinners[6].setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> spinnerAdapter8 = ArrayAdapter.createFromResource(this, R.array.cement_quantity_wight_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.lightTheme) {
            spinnerAdapter8.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter8.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }

        this.spinners[7].setAdapter(spinnerAdapter8);
        this.spinners[7].setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> spinnerAdapter9 = ArrayAdapter.createFromResource(this, R.array.cement_quantity_wight_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.lightTheme) {
            spinnerAdapter9.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter9.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.spinners[8].setAdapter(spinnerAdapter9);
        this.spinners[8].setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> spinnerAdapter10 = ArrayAdapter.createFromResource(this, R.array.wall_volume_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.lightTheme) {
            spinnerAdapter10.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter10.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.spinners[9].setAdapter(spinnerAdapter10);
        this.spinners[9].setOnItemSelectedListener(this);
        // Reopens the same "userdata" file; MODE_PRIVATE is the same mode 0 used above.
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        Activity_number = prefs.getInt("activity_number_selected_st", 0);
        counter_1 = prefs.getInt("1_favourite_button_st", 233);
        int counter_2 = prefs.getInt("2_favourite_button_st", 198);
        // The star icon is drawn filled when this screen's number matches either favourite slot.
        // The defaults apply only when nothing has been stored.
        if (counter_1 == Activity_number || counter_2 == Activity_number) {
            //star button
            ImageView imageView1 = findViewById(R.id.top_bar_button_2);
            imageView1.setImageResource(R.drawable.star_fill);
        }
        this.alreadyPurchased = prefs.getBoolean("alreadypurchased_st", false);
        // Free users get the saved banner padding applied at once, with the same table weight and
        // margins as updateBannerHeight. A stored 0 leaves the layout as inflated.
        if(this.alreadyPurchased){
            this.bannerHeight = 0.0f;
        }else{
            if(!this.alreadyPurchased){
                this.bannerHeight = this.prefs.getFloat("banner_height_st", 0.0f);
                if(this.bannerHeight != 0.0f){
                    this.bannerLayout.setPadding(0, Math.round(bannerHeight), 0, 0);
                    TableLayout.LayoutParams tl_LP = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
                    tl_LP.weight = 1.15F;
                    int inpx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, getResources().getDisplayMetrics());
                    tl_LP.setMargins(inpx, 0, inpx,inpx);
                    this.allNumberButtonTable.setLayoutParams(tl_LP);
                }
            }
        }
        this.autoSave = prefs.getBoolean("commaallow_st", true);

        // Any value other than 1 selects the Indian grouping in formatDigitGroups.
        this.numberFormat = prefs.getInt("numberformat_st", 1);
        this.buttonSoundOn = prefs.getBoolean("buttonsound_st", true);
        this.buttonVibrationOn = prefs.getBoolean("buttonvibration_st", false);
        this.alreadyPurchased = this.prefs.getBoolean("alreadypurchased_st", false);
        if (!this.alreadyPurchased) {
            this.prefs.getInt("upgpro_st", 2);
        }
        // Purchasers see modeLabel and the first brick toggle on the first accent, and the other
        // two toggles neutral. Free users see the first toggle of each pair on the first accent
        // and the second on the second accent. Text turns black by the flag rule kept with
        // selectedStates.
        if (this.alreadyPurchased) {
            if (this.lightTheme) {
                this.modeLabel.setBackgroundTintList(this.tintLists[1]);
                this.brickLayer1Button.setBackgroundTintList(this.tintLists[1]);
                this.headerView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                ViewUtils.applyTextColor(activity, R.color.black, this.headerView);
                this.brickLayer2Button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                ViewUtils.applyTextColor(activity, R.color.black, this.brickLayer2Button);
                if (this.flags[0]) {
                    ViewUtils.applyTextColor(activity, R.color.black, this.modeLabel);
                    ViewUtils.applyTextColor(activity, R.color.black, this.brickLayer1Button);
                }
            } else {
                this.modeLabel.setBackgroundTintList(this.tintLists[1]);
                this.brickLayer1Button.setBackgroundTintList(this.tintLists[1]);
                this.headerView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                this.brickLayer2Button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                if (!this.flags[0]) {
                    ViewUtils.applyTextColor(activity, R.color.black, this.modeLabel);
                    ViewUtils.applyTextColor(activity, R.color.black, this.brickLayer1Button);
                }
            }
        } else if (!this.alreadyPurchased) {
            if (this.lightTheme) {
                this.modeLabel.setBackgroundTintList(this.tintLists[1]);
                this.headerView.setBackgroundTintList(this.tintLists[2]);
                this.brickLayer1Button.setBackgroundTintList(this.tintLists[1]);
                this.brickLayer2Button.setBackgroundTintList(this.tintLists[2]);
                if (this.flags[0]) {
                    ViewUtils.applyTextColor(activity, R.color.black, this.modeLabel);
                    ViewUtils.applyTextColor(activity, R.color.black, this.brickLayer1Button);
                }
                if (this.flags[1]) {
                    ViewUtils.applyTextColor(activity, R.color.black, this.headerView);
                    ViewUtils.applyTextColor(activity, R.color.black, this.brickLayer2Button);
                }
            } else {
                this.modeLabel.setBackgroundTintList(this.tintLists[1]);
                this.headerView.setBackgroundTintList(this.tintLists[2]);
                this.brickLayer1Button.setBackgroundTintList(this.tintLists[1]);
                this.brickLayer2Button.setBackgroundTintList(this.tintLists[2]);
                if (!this.flags[0]) {
                    ViewUtils.applyTextColor(activity, R.color.black, this.modeLabel);
                    ViewUtils.applyTextColor(activity, R.color.black, this.brickLayer1Button);
                }
                if (!this.flags[1]) {
                    ViewUtils.applyTextColor(activity, R.color.black, this.headerView);
                    ViewUtils.applyTextColor(activity, R.color.black, this.brickLayer2Button);
                }
            }
        }
        //Brick item spinner value update
        int h = 0;
        // Restores each spinner's position from "brick_spinner_id_" plus its index, with defaults
        // 2, 2, 2, 1, 1, 1, 0, 2, 2, 2, then selects it. Stored values must be valid positions in
        // each adapter.
        this.spinnerDefaults[h] = prefs.getInt("brick_spinner_id_" + h, 2);
        int l = 1;
        this.spinnerDefaults[l] = prefs.getInt("brick_spinner_id_" + l, 2);
        int m = 2;
        this.spinnerDefaults[m] = prefs.getInt("brick_spinner_id_" + m, 2);
        int n = 3;
        this.spinnerDefaults[n] = prefs.getInt("brick_spinner_id_" + n, 1);
        int o = 4;
        this.spinnerDefaults[o] = prefs.getInt("brick_spinner_id_" + o, 1);
        int p = 5;
        this.spinnerDefaults[p] = prefs.getInt("brick_spinner_id_" + p, 1);
        int q = 6;
        this.spinnerDefaults[q] = prefs.getInt("brick_spinner_id_" + q, 0);
        int r = 7;
        this.spinnerDefaults[r] = prefs.getInt("brick_spinner_id_" + r, 2);
        int s = 8;
        this.spinnerDefaults[s] = prefs.getInt("brick_spinner_id_" + s, 2);
        int t = 9;
        this.spinnerDefaults[t] = prefs.getInt("brick_spinner_id_" + t, 2);
        for (int i = 0; i < this.spinners.length; i++) {
            this.spinners[i].setSelection(this.spinnerDefaults[i]);
        }

        //Spinner text update - set length unit text
        Resources res = getResources();
        // Slots 25 and 26 take names from a separate length array, indexed by the positions of
        // spinners 0 and 3, so both positions must also be valid in that array.
        String[] names = res.getStringArray(R.array.length_unit_value_text);
        this.resultViews[25].setText(names[this.spinnerDefaults[0]]);
        this.resultViews[26].setText(names[this.spinnerDefaults[3]]);
        //Brick layer
        this.calcMode = this.prefs.getInt("wall_brick_layer_st", 1);
        if (!this.alreadyPurchased) {
            this.calcMode = 1;
        }
        if (this.alreadyPurchased) {
            if (this.calcMode == 1) {
                if (this.lightTheme) {
                    ViewUtils.applyTextColor(activity, R.color.black, this.brickLayer2Button);
                    this.brickLayer2Button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                    this.brickLayer1Button.setBackgroundTintList(this.tintLists[1]);
                    if (!flags[0]) {
                        this.brickLayer1Button.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        this.brickLayer1Button.setTextColor(getResources().getColor(R.color.black));
                    }
                } else {
                    ViewUtils.applyTextColor(activity, R.color.white, this.brickLayer2Button);
                    this.brickLayer2Button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                    this.brickLayer1Button.setBackgroundTintList(this.tintLists[1]);
                    if (flags[0]) {
                        this.brickLayer1Button.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        this.brickLayer1Button.setTextColor(getResources().getColor(R.color.black));
                    }
                }
                this.inputFields[6].setHint(R.string.same_as_wall_tick);
            } else {
                if (this.calcMode == 2) {
                    if (this.lightTheme) {
                        ViewUtils.applyTextColor(activity, R.color.black, this.brickLayer1Button);
                        this.brickLayer1Button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                        this.brickLayer2Button.setBackgroundTintList(this.tintLists[1]);
                        if (!flags[0]) {
                            this.brickLayer2Button.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            this.brickLayer2Button.setTextColor(getResources().getColor(R.color.black));
                        }
                    } else {
                        ViewUtils.applyTextColor(activity, R.color.white, this.brickLayer1Button);
                        this.brickLayer1Button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                        this.brickLayer2Button.setBackgroundTintList(this.tintLists[1]);
                        if (flags[0]) {
                            this.brickLayer2Button.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            this.brickLayer2Button.setTextColor(getResources().getColor(R.color.black));
                        }
                    }
                    this.inputFields[6].setHint(R.string.double_as_brick_tick);
                }
            }
        }
        //mortar ratio
        String mortar_ratio = this.prefs.getString("mortar_dry_vol_ratio_st", "1.30");
        this.inputFields[15].setText(mortar_ratio);
        // FocusTouchListener receives each field's index, always with mode 3.
        for (int a_wg = 0; a_wg < this.inputFields.length; a_wg++) {
            this.inputFields[a_wg].setOnTouchListener(new FocusTouchListener(activity, a_wg, 3));
        }
        int bs0;
        SharedPreferences.Editor editor1 = (this.prefs = getSharedPreferences("userdata", MODE_PRIVATE)).edit();
        int[] bc = new int[1];
        // The welcome sheet is built while the stored count is 0 or 1. bc is a one-element array,
        // so the click handler receives a mutable holder together with editor1.
        bc[0] = this.prefs.getInt("bottom_tip_0_count_st", 0);
        int doit = 1;
        if (bc[0] <= doit) {
            int f = 0;
            Dialog tipDialog = new Dialog(this);
            // 1 is Window.FEATURE_NO_TITLE, requested before setContentView.
            tipDialog.requestWindowFeature(1);
            tipDialog.setContentView(R.layout.bottom_welcome);
            TextView bwelcome0 = tipDialog.findViewById(R.id.bottom_welcome_text_0);
            TextView bwelcome1 = tipDialog.findViewById(R.id.bottom_welcome_text_1);
            TextView bwelcome2 = tipDialog.findViewById(R.id.bottom_welcome_text_2);
            TextView bwelcome3 = tipDialog.findViewById(R.id.bottom_welcome_text_3);
            TextView bwelcomeTip = tipDialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView bwelcomeButton0 = tipDialog.findViewById(R.id.bottom_welcome_text_button_0);
            bwelcomeButton0.setText(getResources().getString(R.string.tip_text_31));
            TextView bwelcometitle = tipDialog.findViewById(R.id.bottom_welcome_title_text);
            TextView bwelcometiptop = tipDialog.findViewById(R.id.bottom_welcome_tip_text_top);
            bwelcometiptop.setVisibility(View.GONE);
            ImageView bimageView0 = tipDialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView bimageView1 = tipDialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView bimageView2 = tipDialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView bimageView3 = tipDialog.findViewById(R.id.bottom_welcome_image_3);
            ScrollView bsv = tipDialog.findViewById(R.id.bottom_welcome_scroll_view);
            View bll = tipDialog.findViewById(R.id.bottom_welcome_linear_layout);
            bwelcomeButton0.setBackgroundTintList(this.tintLists[1]);
            View[] bview = new View[5];
            bview[f] = tipDialog.findViewById(R.id.welcome_view_0);
            bview[1] = tipDialog.findViewById(R.id.welcome_view_1);
            bview[2] = tipDialog.findViewById(R.id.welcome_view_2);
            bview[3] = tipDialog.findViewById(R.id.welcome_view_3);
            bview[4] = tipDialog.findViewById(R.id.welcome_view_4);
            // All five separator views take the second accent.
            for (int b = 0; b < 5; b++) {
                bview[b].setBackgroundTintList(this.tintLists[2]);
            }

            // bs0 is 0 in both branches, so entry 0 of the flags decides the button text, with the
            // same light and dark rule as the toggles.
            if (this.lightTheme) {
                bs0 = f;
                ColorStateList buttonColorList = ViewUtils.brickWorkColorStates(activity, R.color.black);
                int buttonColor = getResources().getColor(R.color.black);
                bll.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                bwelcometitle.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, bwelcomeTip, buttonColor);
                bwelcometitle.setTextColor(buttonColor);
                bwelcomeTip.setTextColor(buttonColor);
                bwelcome0.setTextColor(buttonColor);
                bwelcome1.setTextColor(buttonColor);
                bwelcome2.setTextColor(buttonColor);
                bwelcome3.setTextColor(buttonColor);
                if (this.flags[bs0]) {
                    bwelcomeButton0.setTextColor(buttonColorList);
                }
            } else {
                bs0 = f;
                ColorStateList buttonColorList2 = ViewUtils.brickWorkColorStates(activity, R.color.white);
                ColorStateList buttonImageTextColor2 = ColorStateList.valueOf(getResources().getColor(R.color.black));
                int buttonColor2 = getResources().getColor(R.color.white);
                bll.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                bwelcometitle.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, bwelcomeTip, buttonColor2);
                bwelcometitle.setTextColor(buttonColor2);
                bwelcomeTip.setTextColor(buttonColor2);
                bwelcome0.setTextColor(buttonColor2);
                bwelcome1.setTextColor(buttonColor2);
                bwelcome2.setTextColor(buttonColor2);
                bwelcome3.setTextColor(buttonColor2);
                if (!this.flags[bs0]) {
                    bwelcomeButton0.setTextColor(buttonColorList2);
                }
            }
            bwelcomeTip.setText(getResources().getString(R.string.tip_text_26));
            bwelcome0.setText(getResources().getString(R.string.tip_text_27));
            bwelcome1.setText(getResources().getString(R.string.tip_text_28));
            bwelcome2.setText(getResources().getString(R.string.tip_text_29));
            bwelcome3.setText(getResources().getString(R.string.tip_text_30));
            bimageView0.setImageResource(R.drawable.tip_image_textture_0);
            bimageView1.setImageResource(R.drawable.tip_image_textture_1);
            bimageView2.setImageResource(R.drawable.tip_image_textture_2);
            bimageView3.setImageResource(R.drawable.tip_image_textture_3);
            bwelcometitle.setText(getResources().getString(R.string.tip_text_1));
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT for the sheet's width and height. The
            // window returned by setDialogBackground gets the dialog animation style, and the
            // sheet is placed at the bottom.
            CalcHelpers.setDialogBackground(0, CalcHelpers.bindClickAndShow(bwelcomeButton0, new ClickDispatcher(this, tipDialog, bc, editor1, 4), tipDialog, -1, -2), tipDialog).windowAnimations = R.style.DialogAnimation;
            tipDialog.getWindow().setGravity(Gravity.BOTTOM);
            Handler bottom_handler = new Handler(Looper.getMainLooper());
            int bdn = 1000;
            // After 1000 ms on the main looper, ScrollToBottomTask13 runs with the tip scroll view
            // and 0.
            bottom_handler.postDelayed(new ScrollToBottomTask13(bsv, bs0), (long) bdn);
        }
        // An enabled callback takes over the system back action, so back goes to BackPressCallback
        // with mode 5 instead of simply finishing this screen.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(activity, true, 5));
    }
    /**
     * Another name for spinnerDefaults, so the positions onItemSelected writes here are what
     * equal_button reads on the next press.
     */
    public final int[] spinnerValTemp = spinnerDefaults;
    public int numberFormat = 2; // 1 : International , 2 : Indian

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Returns before saving or clearing when the spinner has no child view yet, so that
        // selection is neither stored nor used to clear the results.
        if (parent.getChildAt(0) == null) return;

        // Set the size
        ((TextView) parent.getChildAt(0)).setTextSize(18f);
        ((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);

        // Set the color
        if (lightTheme) {
            ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
        } else if (!lightTheme) {
            ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
        }

        SharedPreferences.Editor editor = prefs.edit();

        // Update Spinner Selected Id
        for (int i = 0; i < spinners.length; i++) {
            // All ten positions are re-read, not only the one that changed. ArrayAdapter reports
            // an item's position as its id, so the cast gives the position. Each one is saved
            // under its own key for onCreate.
            spinnerValTemp[i] = (int) spinners[i].getSelectedItemId();
        }
        editor.putInt("brick_spinner_id_0", spinnerValTemp[0]);
        editor.putInt("brick_spinner_id_1", spinnerValTemp[1]);
        editor.putInt("brick_spinner_id_2", spinnerValTemp[2]);
        editor.putInt("brick_spinner_id_3", spinnerValTemp[3]);
        editor.putInt("brick_spinner_id_4", spinnerValTemp[4]);
        editor.putInt("brick_spinner_id_5", spinnerValTemp[5]);
        editor.putInt("brick_spinner_id_6", spinnerValTemp[6]);
        editor.putInt("brick_spinner_id_7", spinnerValTemp[7]);
        editor.putInt("brick_spinner_id_8", spinnerValTemp[8]);
        editor.putInt("brick_spinner_id_9", spinnerValTemp[9]);
        editor.apply();

        String[] temp = getResources().
                getStringArray(R.array.length_unit_value_text);

        // Only spinners 0 and 3 have visible unit names, in slots 25 and 26.
        resultViews[25].setText(temp[spinnerValTemp[0]]);
        resultViews[26].setText(temp[spinnerValTemp[3]]);

        // The results are cleared because they were computed in the old units. The typed inputs
        // stay, and the next press reads them in the new units.
        resultView.setText("");
        resultViews[19].setText("");
        resultViews[20].setText("");
        resultViews[21].setText("");
        resultViews[22].setText("");
        resultViews[23].setText("");
        resultViews[24].setText("");

    }


    // Favourite Bottom Dialogue Button Click method
    public void open_fav_bottom_dialog(View view) {

        playClickFeedback();

        final Dialog dialog;
        dialog = new Dialog(Engineer_brick_work.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_favourite_setup);

        final View sep;
        LinearLayout main_layout;
        TextView reset_tv, reset_all_tv, add_favourite_tv, favourite_title_tv;

        main_layout = dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        reset_tv = dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        reset_all_tv = dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        add_favourite_tv = dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        favourite_title_tv = dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        sep = dialog.findViewById(R.id.favourite_setup_view);

        // BackgroundTint
        reset_all_tv.setBackgroundTintList(tintLists[2]);
        add_favourite_tv.setBackgroundTintList(tintLists[2]);

        favourite_title_tv.setBackgroundTintList(tintLists[1]);
        sep.setBackgroundTintList(tintLists[1]);

        // In light theme the title turns black when flags[0] is true, and both action labels when
        // flags[1] is true. Dark theme chooses a white state list or black by the same two flags.
        if (lightTheme) {
            getResources().getColor(R.color.black);
            reset_tv.setTextColor(getResources().getColor(R.color.black));
            // Layout Background tint
            main_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().
                    getColor(R.color.theme_white_1)));

            ColorStateList color_sl = ColorStateList.valueOf(getResources().getColor(R.color.black));

            if (flags[0]) favourite_title_tv.setTextColor(color_sl);
            if (flags[1]) {
                reset_all_tv.setTextColor(color_sl);
                add_favourite_tv.setTextColor(color_sl);
            }

        } else {
            getResources().getColor(R.color.white);
            ColorStateList color_sl = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList color_state = ViewUtils.brickWorkColorStates(Engineer_brick_work.this, R.color.white);

            if (flags[0]) favourite_title_tv.setTextColor(color_state);
            else favourite_title_tv.setTextColor(color_sl);

            if (flags[1]) {
                add_favourite_tv.setTextColor(color_state);
                reset_all_tv.setTextColor(color_state);

            } else {
                add_favourite_tv.setTextColor(color_sl);
                reset_all_tv.setTextColor(color_sl);
            }

        }

        reset_all_tv.setOnClickListener(new BrickWorkDialogActionListener(this, dialog, 5));

        add_favourite_tv.setOnClickListener(new BrickWorkDialogActionListener(this, dialog, 0));

        LottieAnimationView lottieAnimationView;
        // The same four-step rotation as the ad break, kept under its own key, so the two sheets
        // cycle independently.
        int fav_anim_int = prefs.getInt("favourite_setup_random_anim_st", 0) + 1;
        if (fav_anim_int > 3) fav_anim_int = 0;
        ScreenHelpers.putIntAndApply(prefs, "favourite_setup_random_anim_st", fav_anim_int);
        lottieAnimationView = dialog.findViewById(R.id.favourite_lottie_anim);

        switch (fav_anim_int) {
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
        }

        // CalcHelpers.showDialogWindow receives -1 and -2 (MATCH_PARENT and WRAP_CONTENT) and
        // returns the window whose animation is set next.
        Window window = CalcHelpers.showDialogWindow(dialog, -1, -2);
        CalcHelpers.setDialogBackground(0, window, dialog).windowAnimations = R.style.DialogAnimation;

        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Offers three share targets, handled by BrickWorkDialogActionListener with actions 1, 2 and 3
     * and the sheet itself. Only light theme recolours the sheet; in dark theme it keeps the
     * layout's colours.
     */
    public void share_text_image_pdf(View view) {

        playClickFeedback();

        final Dialog dialog;
        dialog = new Dialog(Engineer_brick_work.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);

        LinearLayout main_l, text_l, img_l, pdf_l;
        TextView choose_tv, text_share_tv, img_share_tv, pdf_share_tv;
        ImageView text_iv, img_iv, pdf_iv;

        main_l = dialog.findViewById(R.id.share_main_layout);
        text_l = dialog.findViewById(R.id.text_share_layout);
        img_l = dialog.findViewById(R.id.image_share_layout);
        pdf_l = dialog.findViewById(R.id.pdf_share_layout);

        // text
        choose_tv = dialog.findViewById(R.id.choose_text);
        text_share_tv = dialog.findViewById(R.id.text_share_text);
        img_share_tv = dialog.findViewById(R.id.image_share_text);
        pdf_share_tv = dialog.findViewById(R.id.pdf_share_text);

        text_iv = dialog.findViewById(R.id.text_share_image);
        img_iv = dialog.findViewById(R.id.image_share_image);
        pdf_iv = dialog.findViewById(R.id.pdf_share_image);

        if (lightTheme) {
            // Light/ Day Theme
            main_l.setBackgroundTintList(ColorStateList.
                    valueOf(getResources().getColor(R.color.theme_white_1)));
            choose_tv.setBackgroundTintList(ColorStateList.valueOf(getResources().
                    getColor(R.color.theme_white_0)));

            text_l.setBackgroundTintList(ColorStateList.valueOf(getResources().
                    getColor(R.color.theme_white_0)));
            img_l.setBackgroundTintList(ColorStateList.valueOf(getResources().
                    getColor(R.color.theme_white_0)));
            pdf_l.setBackgroundTintList(ColorStateList.valueOf(getResources().
                    getColor(R.color.theme_white_0)));

            choose_tv.setTextColor(getResources().getColor(R.color.black));
            text_share_tv.setTextColor(getResources().getColor(R.color.black));
            img_share_tv.setTextColor(getResources().getColor(R.color.black));
            pdf_share_tv.setTextColor(getResources().getColor(R.color.black));

            text_iv.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            img_iv.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            ScreenHelpers.tintImage(getResources(), R.color.black, pdf_iv);
        }

        text_l.setOnClickListener(new BrickWorkDialogActionListener(this, dialog, 1));
        img_l.setOnClickListener(new BrickWorkDialogActionListener(this, dialog, 2));
        pdf_l.setOnClickListener(new BrickWorkDialogActionListener(this, dialog, 3));

        dialog.show();
        dialog.getWindow().setLayout(-1, -2);

        Window window = dialog.getWindow();
        CalcHelpers.setDialogBackground(0, window, dialog).windowAnimations = R.style.DialogAnimation;

        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }


    // Inserts the group separator into the integer part of a number
    public final String formatDigitGroups(String result) {
        // TextSeparator
        final StringBuilder stringBuilder;

        stringBuilder = new StringBuilder(result);
        // decimalMark is the number of integer digits: the index of the point if there is one,
        // otherwise the whole length. convertNumbers passes only runs of digits and points.
        int decimalMark = result.length();

        if (result.contains(".")) decimalMark = result.indexOf(".");

        // Position cursor
        switch (numberFormat) {
            // International Format
            case 1:
                // International grouping. One to three integer digits pass unchanged, and four or
                // more get a separator every three digits from the right. Where the first
                // separator goes depends on the length modulo 3, and each insert moves both the
                // end mark and the next position along. More than 102 integer digits return an
                // empty string.
                if (decimalMark < 0 || decimalMark > 3) {
                    if ((decimalMark == 4)
                            || (decimalMark == 7)
                            || (decimalMark == 10)
                            || (decimalMark == 13)
                            || (decimalMark == 16)
                            || (decimalMark == 19)
                            || (decimalMark == 22)
                            || (decimalMark == 25)
                            || (decimalMark == 28)
                            || (decimalMark == 31)
                            || (decimalMark == 34)
                            || (decimalMark == 37)
                            || (decimalMark == 40)
                            || (decimalMark == 43)
                            || (decimalMark == 46)
                            || (decimalMark == 49)
                            || (decimalMark == 52)
                            || (decimalMark == 55)
                            || (decimalMark == 58)
                            || (decimalMark == 61)
                            || (decimalMark == 64)
                            || (decimalMark == 67)
                            || (decimalMark == 70)
                            || (decimalMark == 73)
                            || (decimalMark == 76)
                            || (decimalMark == 79)
                            || (decimalMark == 82)
                            || (decimalMark == 85)
                            || (decimalMark == 88)
                            || (decimalMark == 91)
                            || (decimalMark == 94)
                            || (decimalMark == 97)
                            || (decimalMark == 100)) {
                        // Worked through for "1234567": the mark is 7, and inserting at 1 gives
                        // "1,234567". Then mark 8 and position 5 give "1,234,567". Position 9 is
                        // not below mark 9, so the loop ends. The step of 4 is three digits plus a
                        // one-character separator.
                        for (int pos = 1; pos < decimalMark; decimalMark++, pos += 4) {
                            stringBuilder.insert(pos, commaSymbol);
                            result = stringBuilder.toString();
                        }
                    } else if ((decimalMark == 5)
                            || (decimalMark == 8)
                            || (decimalMark == 11)
                            || (decimalMark == 14)
                            || (decimalMark == 17)
                            || (decimalMark == 20)
                            || (decimalMark == 23)
                            || (decimalMark == 26)
                            || (decimalMark == 29)
                            || (decimalMark == 32)
                            || (decimalMark == 35)
                            || (decimalMark == 38)
                            || (decimalMark == 41)
                            || (decimalMark == 44)
                            || (decimalMark == 47)
                            || (decimalMark == 50)
                            || (decimalMark == 53)
                            || (decimalMark == 56)
                            || (decimalMark == 59)
                            || (decimalMark == 62)
                            || (decimalMark == 65)
                            || (decimalMark == 68)
                            || (decimalMark == 71)
                            || (decimalMark == 74)
                            || (decimalMark == 77)
                            || (decimalMark == 80)
                            || (decimalMark == 83)
                            || (decimalMark == 86)
                            || (decimalMark == 89)
                            || (decimalMark == 92)
                            || (decimalMark == 95)
                            || (decimalMark == 98)
                            || (decimalMark == 101)) {
                        // Lengths 5, 8, 11 and so on start after two digits, so "12345" becomes
                        // "12,345".
                        for (int pos = 2; pos < decimalMark; decimalMark++, pos += 4) {
                            stringBuilder.insert(pos, commaSymbol);
                            result = stringBuilder.toString();
                        }
                    } else if ((decimalMark == 6)
                            || (decimalMark == 9)
                            || (decimalMark == 12)
                            || (decimalMark == 15)
                            || (decimalMark == 18)
                            || (decimalMark == 21)
                            || (decimalMark == 24)
                            || (decimalMark == 27)
                            || (decimalMark == 30)
                            || (decimalMark == 33)
                            || (decimalMark == 36)
                            || (decimalMark == 39)
                            || (decimalMark == 42)
                            || (decimalMark == 45)
                            || (decimalMark == 48)
                            || (decimalMark == 51)
                            || (decimalMark == 54)
                            || (decimalMark == 57)
                            || (decimalMark == 60)
                            || (decimalMark == 63)
                            || (decimalMark == 66)
                            || (decimalMark == 69)
                            || (decimalMark == 72)
                            || (decimalMark == 75)
                            || (decimalMark == 78)
                            || (decimalMark == 81)
                            || (decimalMark == 84)
                            || (decimalMark == 87)
                            || (decimalMark == 90)
                            || (decimalMark == 93)
                            || (decimalMark == 96)
                            || (decimalMark == 99)
                            || (decimalMark == 102)) {
                        // Lengths 6, 9, 12 and so on start after three digits, so "123456" becomes
                        // "123,456".
                        for (int pos = 3; pos < decimalMark; decimalMark++, pos += 4) {
                            stringBuilder.insert(pos, commaSymbol);
                            result = stringBuilder.toString();
                        }
                    } else {
                        result = "";
                    }
                } else if (decimalMark == 0) {
                    // A leading point gets a 0 in front, so ".5" becomes "0.5".
                    result = CalcHelpers.insertAtIndex(result, decimalMark, "0");
                }

                break;
            // Indian Format
            default:

                // Indian grouping: the loop inserts a separator every two digits from the left,
                // and the one that lands inside the last three integer digits is then deleted.
                if (decimalMark < 0 || decimalMark > 3) {

                    if ((decimalMark == 4)
                            || (decimalMark == 6)
                            || (decimalMark == 8)
                            || (decimalMark == 10)
                            || (decimalMark == 12)
                            || (decimalMark == 14)
                            || (decimalMark == 16)
                            || (decimalMark == 18)
                            || (decimalMark == 20)
                            || (decimalMark == 22)
                            || (decimalMark == 24)
                            || (decimalMark == 26)
                            || (decimalMark == 28)
                            || (decimalMark == 30)
                            || (decimalMark == 32)
                            || (decimalMark == 34)
                            || (decimalMark == 36)
                            || (decimalMark == 38)
                            || (decimalMark == 40)
                            || (decimalMark == 42)
                            || (decimalMark == 44)
                            || (decimalMark == 46)
                            || (decimalMark == 48)
                            || (decimalMark == 50)
                            || (decimalMark == 52)
                            || (decimalMark == 54)
                            || (decimalMark == 56)
                            || (decimalMark == 58)
                            || (decimalMark == 60)
                            || (decimalMark == 62)
                            || (decimalMark == 64)
                            || (decimalMark == 66)
                            || (decimalMark == 68)
                            || (decimalMark == 70)
                            || (decimalMark == 72)
                            || (decimalMark == 74)
                            || (decimalMark == 76)
                            || (decimalMark == 78)
                            || (decimalMark == 80)
                            || (decimalMark == 82)
                            || (decimalMark == 84)
                            || (decimalMark == 86)
                            || (decimalMark == 88)
                            || (decimalMark == 90)
                            || (decimalMark == 92)
                            || (decimalMark == 94)
                            || (decimalMark == 96)
                            || (decimalMark == 98)
                            || (decimalMark == 100)) {

                        // Worked through for "123456": the inserts give "1,23456", "1,23,456" and
                        // "1,23,45,6". The separator two places before the end, index 7, is
                        // deleted, leaving "1,23,456". With a point the deletion is two places
                        // before the point, so "1234.5" goes to "1,23,4.5" and then "1,234.5".
                        for (int pos = 1; pos < decimalMark; decimalMark++, pos += 3) {
                            stringBuilder.insert(pos, commaSymbol);
                            result = stringBuilder.toString();
                        }
                        int f = 0;

                        // Remove the separator inserted inside the last three digits
                        if (!result.contains(".")) {
                            if (!result.contains(".")) {
                                f = result.length() - 2;
                            }
                        } else {
                            f = result.indexOf(".") - 2;
                        }

                        stringBuilder.deleteCharAt(f);

                        result = stringBuilder.toString();

                    } else if ((decimalMark == 5)
                            || (decimalMark == 7)
                            || (decimalMark == 9)
                            || (decimalMark == 11)
                            || (decimalMark == 13)
                            || (decimalMark == 15)
                            || (decimalMark == 17)
                            || (decimalMark == 19)
                            || (decimalMark == 21)
                            || (decimalMark == 23)
                            || (decimalMark == 25)
                            || (decimalMark == 27)
                            || (decimalMark == 29)
                            || (decimalMark == 31)
                            || (decimalMark == 33)
                            || (decimalMark == 35)
                            || (decimalMark == 37)
                            || (decimalMark == 39)
                            || (decimalMark == 41)
                            || (decimalMark == 43)
                            || (decimalMark == 45)
                            || (decimalMark == 47)
                            || (decimalMark == 49)
                            || (decimalMark == 51)
                            || (decimalMark == 53)
                            || (decimalMark == 55)
                            || (decimalMark == 57)
                            || (decimalMark == 59)
                            || (decimalMark == 61)
                            || (decimalMark == 63)
                            || (decimalMark == 65)
                            || (decimalMark == 67)
                            || (decimalMark == 69)
                            || (decimalMark == 71)
                            || (decimalMark == 73)
                            || (decimalMark == 75)
                            || (decimalMark == 77)
                            || (decimalMark == 79)
                            || (decimalMark == 81)
                            || (decimalMark == 83)
                            || (decimalMark == 85)
                            || (decimalMark == 87)
                            || (decimalMark == 89)
                            || (decimalMark == 91)
                            || (decimalMark == 93)
                            || (decimalMark == 95)
                            || (decimalMark == 97)
                            || (decimalMark == 99)
                            || (decimalMark == 101)) {

                        // Odd lengths start after two digits: "12345" becomes "12,34,5" and then
                        // "12,345".
                        for (int pos = 2; pos < decimalMark; decimalMark++, pos += 3) {
                            stringBuilder.insert(pos, commaSymbol);
                            result = stringBuilder.toString();
                        }
                        int f = 2;

                        if (!result.contains(".")) {
                            if (!result.contains(".")) {
                                f = result.length() - 2;
                            }
                        } else {
                            f = result.indexOf(".") - 2;
                        }

                        stringBuilder.deleteCharAt(f);

                        result = stringBuilder.toString();

                    } else {
                        // Over 101 integer digits the result is an empty string here too.
                        result = "";
                    }
                }
                // Add 0 before "."
                else if (decimalMark == 0) {
                    result = CalcHelpers.insertAtIndex(result, decimalMark, "0");
                }

                break;
        }

        return result;
    }

    public final String formatDecimals(String output) {
        String result;

        // Only text containing a point is reformatted, through CalcHelpers.formatNumber with a
        // format built from "#" and 4. Whole-number text, such as "0", passes through unchanged.
        if (output.contains(".")) {
            result = CalcHelpers.formatNumber(output, CalcHelpers.createDecimalFormat("#", 4));
        } else {
            result = output;
        }

        return result;
    }

    // Switches to the single-row layout and clears all values
    public void volume_mode(View view) {

        playClickFeedback();

        // Free users only get the upgrade sheet. For purchasers it acts only while firstRow is
        // shown, so a second tap in volume mode keeps the typed values. It then highlights the
        // volume toggle, shows fourthRow, hides the dimension rows and focuses field 3.
        if (alreadyPurchased) {

            if (firstRow.isShown()) {
                compactMode = false;

                if (lightTheme) {

                    ViewUtils.applyTextColor(this, R.color.black, modeLabel);
                    modeLabel.setBackgroundTintList(ColorStateList.valueOf(getResources().
                            getColor(R.color.theme_white_1)));
                    headerView.setBackgroundTintList(tintLists[1]);
                    if (!flags[0]) {
                        headerView.setTextColor(getResources().getColor(R.color.white));

                    } else {
                        headerView.setTextColor(getResources().getColor(R.color.black));

                    }

                } else {

                    ViewUtils.applyTextColor(this, R.color.white, modeLabel);
                    modeLabel.setBackgroundTintList(ColorStateList.valueOf(getResources().
                            getColor(R.color.theme_black_0)));
                    headerView.setBackgroundTintList(tintLists[1]);
                    if (flags[0]) {
                        headerView.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        headerView.setTextColor(getResources().getColor(R.color.black));
                    }

                }

                fourthRow.setVisibility(View.VISIBLE);
                firstRow.setVisibility(View.GONE);
                hiddenRow1.setVisibility(View.GONE);
                hiddenRow2.setVisibility(View.GONE);

                // Focus input field 3
                inputFields[3].requestFocus();

                // Clear Values
                for (int i = 0; i < inputFields.length; i++) {
                    inputFields[i].setText("");
                }

                resultView.setText("");

                resultViews[19].setText("");
                resultViews[20].setText("");
                resultViews[21].setText("");
                resultViews[22].setText("");
                resultViews[23].setText("");
                resultViews[24].setText("");
            }

        } else if (!alreadyPurchased) {
            showProDialog();
        }
    }

    public boolean isLightTheme = true;

    /**
     * Index of the field last found focused by insertText or backspacebutton_push. If no field has
     * focus it keeps its previous value, starting at 0.
     */
    public int focusedIndex = 0;

    /**
     * Mortar amount built in equal_button: the dry-volume-scaled mortar, raised by field 14's
     * percentage and then split by fields 7 and 8.
     */
    public Double costValue = 0.0;

    public Double multiplier = 1.1;

    /**
     * Volume of one block without joints, in cubic millimetres, set by equal_button.
     */
    public Double area = 0.0;

    public Double volume = 0.0;

    public Double quantity = 0.0;

    public Double totalCost = 0.0;

    public int selectedPosition = 0;

    public int pressCount = 0;
    public int repeatCount = 0;

    public int animDuration = 50;


    /**
     * Inserts the key text at the cursor of the focused field, then regroups the whole field with
     * convertNumbers and moves the cursor to the end. Typing in the middle of a number therefore
     * continues at its end: "1234" with the cursor after "12" and the key 5 becomes "12534", shown
     * as "12,534".
     */
    public final void insertText(String text) {
        playClickFeedback();

        for (int i = 0; i < inputFields.length; i++) {
            EditText field = inputFields[i];
            if (field.isFocused()) {
                // Get the focused EditText
                focusedIndex = i;
            }
        }

        // Retrieve the current text
        String editText_saved_text = inputFields[focusedIndex].getText().toString();

        // Split the text based on the current cursor position
        int cursorPosition = inputFields[focusedIndex].getSelectionStart();
        String textBeforeCursor = editText_saved_text.substring(0, cursorPosition);
        String textAfterCursor = editText_saved_text.substring(cursorPosition);

        // Append the button's text at the cursor position
        inputFields[focusedIndex].setText(String.format("%s%s%s", textBeforeCursor, text, textAfterCursor));


        String isConverted = (inputFields[focusedIndex].getText().toString());

        String result = convertNumbers(isConverted);

        inputFields[focusedIndex].setText(result);

        // Move the cursor to the end
        inputFields[focusedIndex].setSelection(inputFields[focusedIndex].length());



        // Clear the results
        resultView.setText("");
        // Every edit blanks the results and empties the fields this mode overwrites. If the
        // focused field is one of them, the key just typed is cleared with it.
        resultViews[19].setText("");
        resultViews[20].setText("");
        resultViews[21].setText("");
        resultViews[22].setText("");
        resultViews[23].setText("");
        resultViews[24].setText("");
        // Compact mode clears a different set of fields
        if (compactMode) {
            inputFields[3].setText("");
        } else if (!compactMode) {
            inputFields[0].setText("");
            inputFields[1].setText("");
            inputFields[2].setText("");
        }

        // Only an edit made while field 15 has focus reaches the preference, and the text is
        // stored with any grouping it shows.
        if (inputFields[15].isFocused()) {
            // Save the mortar dry volume ratio
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("mortar_dry_vol_ratio_st", inputFields[15].getText().toString());
            editor.apply();  // Save changes
        }

    }


    @Override
    public final void onNothingSelected(AdapterView<?> parentView) {
    }


    /**
     * Builds the upgrade sheet on its own dialog with two accent tints, theme text colours chosen
     * by the flags, a trial line and a price line. It also rotates three animations and scrolls
     * after a delay. The "more" button is action 4 of BrickWorkDialogActionListener, and the plan
     * button goes to SettingsRedirectListener with the preferences and mode 2.
     */
    public final void showProDialog() {
        Dialog dialog;
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_pro_version);


        TextView bottom_pro_title_text, bottom_pro_plan_text;
        bottom_pro_title_text = dialog.findViewById(R.id.bottom_pro_title_text);
        bottom_pro_plan_text = dialog.findViewById(R.id.bottom_pro_plan_text);
        bottom_pro_title_text.setBackgroundTintList(tintLists[2]);
        bottom_pro_plan_text.setBackgroundTintList(tintLists[1]);

        TextView text_more = dialog.findViewById(R.id.bottom_pro_text_button_0);
        TextView monthly_yearly = dialog.findViewById(R.id.bottom_pro_text_button_1);
        text_more.setBackgroundTintList(tintLists[2]);
        monthly_yearly.setBackgroundTintList(tintLists[1]);

        // 1. Get all ImageViews into an array
        ImageView[] images = new ImageView[]{
                (ImageView) dialog.findViewById(R.id.bottom_pro_image_0),
                (ImageView) dialog.findViewById(R.id.bottom_pro_image_1),
                (ImageView) dialog.findViewById(R.id.bottom_pro_image_2),
                (ImageView) dialog.findViewById(R.id.bottom_pro_image_3),
                (ImageView) dialog.findViewById(R.id.bottom_pro_image_4),
                (ImageView) dialog.findViewById(R.id.bottom_pro_image_5),
                (ImageView) dialog.findViewById(R.id.bottom_pro_image_6),
                (ImageView) dialog.findViewById(R.id.bottom_pro_image_7)
        };

        // 2. Loop through and apply the tints
        for (int i = 0; i < images.length; i++) {
            if (i <= 4) {
                // First 5 images
                images[i].setImageTintList(tintLists[2]);
            } else {
                // Remaining 3 images
                images[i].setImageTintList(tintLists[1]);
            }
        }


        TextView pro_bottom_text_0, pro_bottom_text_1, pro_bottom_text_2, pro_bottom_text_3, pro_bottom_text_4, pro_bottom_text_5, pro_bottom_text_6, pro_bottom_text_7;
        pro_bottom_text_0 = dialog.findViewById(R.id.bottom_pro_text_0);
        pro_bottom_text_1 = dialog.findViewById(R.id.bottom_pro_text_1);
        pro_bottom_text_2 = dialog.findViewById(R.id.bottom_pro_text_2);
        pro_bottom_text_3 = dialog.findViewById(R.id.bottom_pro_text_3);
        pro_bottom_text_4 = dialog.findViewById(R.id.bottom_pro_text_4);
        pro_bottom_text_5 = dialog.findViewById(R.id.bottom_pro_text_5);
        pro_bottom_text_6 = dialog.findViewById(R.id.bottom_pro_text_6);
        pro_bottom_text_7 = dialog.findViewById(R.id.bottom_pro_text_7);

        ColorStateList n = null;

        //Is theme is light or black
        if (lightTheme) {
            int textColor = getResources().getColor(R.color.black);
            dialog.findViewById(R.id.bottom_pro_linear_layout).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            pro_bottom_text_0.setTextColor(textColor);
            pro_bottom_text_1.setTextColor(textColor);
            pro_bottom_text_2.setTextColor(textColor);
            pro_bottom_text_3.setTextColor(textColor);
            pro_bottom_text_4.setTextColor(textColor);
            pro_bottom_text_5.setTextColor(textColor);
            pro_bottom_text_6.setTextColor(textColor);
            pro_bottom_text_7.setTextColor(textColor);

            n = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (flags[0]) {
                monthly_yearly.setTextColor(n);
                bottom_pro_plan_text.setTextColor(n);
            }
            if (flags[1]) {
                text_more.setTextColor(n);
                bottom_pro_title_text.setTextColor(n);
            }
        } else {
            int textColor = getResources().getColor(R.color.white);
            dialog.findViewById(R.id.bottom_pro_linear_layout).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
            pro_bottom_text_0.setTextColor(textColor);
            pro_bottom_text_1.setTextColor(textColor);
            pro_bottom_text_2.setTextColor(textColor);
            pro_bottom_text_3.setTextColor(textColor);
            pro_bottom_text_4.setTextColor(textColor);
            pro_bottom_text_5.setTextColor(textColor);
            pro_bottom_text_6.setTextColor(textColor);
            pro_bottom_text_7.setTextColor(textColor);

            n = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList n2 = ViewUtils.brickWorkColorStates(this, R.color.white);


            if (flags[0]) {
                monthly_yearly.setTextColor(n2);
                bottom_pro_plan_text.setTextColor(n2);
            } else {
                monthly_yearly.setTextColor(n);
                bottom_pro_plan_text.setTextColor(n);
            }
            if (flags[1]) {
                text_more.setTextColor(n2);
                bottom_pro_title_text.setTextColor(n2);
            } else {
                text_more.setTextColor(n);
                bottom_pro_title_text.setTextColor(n);
            }
        }


        // The trial line shows the current day plus three days, as day, short month name and year
        // in the device locale.
        Calendar calendar = Calendar.getInstance();         // Create a Calendar instance with the current date
        calendar.add(Calendar.DAY_OF_YEAR, 3);              // Add 3 days to the current date
        Date futureDate = calendar.getTime();               // Get the Date from the Calendar instance
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());

        // Format the future date
        String futureDateString = sdf.format(futureDate);
        pro_bottom_text_6.setText(pro_bottom_text_6.getText().toString() + " : " + futureDateString);

        SharedPreferences getPrefs = this.getSharedPreferences("userdata", MODE_PRIVATE);

        // The price comes from "subscription_price_st", with "Offline" shown when none has been
        // stored.
        pro_bottom_text_7.setText("Starting " + futureDateString + " : " + getPrefs.getString("subscription_price_st", "Offline") + " / Year");

        text_more.setOnClickListener(new BrickWorkDialogActionListener(this, dialog, 4));
        monthly_yearly.setOnClickListener(new SettingsRedirectListener(this, dialog, getPrefs, 2));

        LottieAnimationView bottom_lottie_anim = dialog.findViewById(R.id.bottom_pro_lottie_anim);

        int next = getPrefs.getInt("pro_bottom_random_anim_st", 0) + 1;

        // 3. Cycle through the three animations: past the last one, start again at 0
        next = (next > 2) ? 0 : next;

        // 4. Update the preference for next time and show the animation
        ScreenHelpers.putIntAndApply(getPrefs, "pro_bottom_random_anim_st", next);
        switch (next) {
            case 0:
                bottom_lottie_anim.setAnimation(R.raw.animation_lottie_5);
                break;

            case 1:
                bottom_lottie_anim.setAnimation(R.raw.animation_lottie_6);
                break;

            case 2:
                bottom_lottie_anim.setAnimation(R.raw.animation_lottie_7);
                break;

            default:
                break;
        }

        Window window = CalcHelpers.showDialogWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(0, window, dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        ScrollView bottom_pro_scroll_view = dialog.findViewById(R.id.bottom_pro_scroll_view);
        // Handler to delay scrolling slightly
        new Handler(Looper.getMainLooper()).postDelayed(new ScrollToBottomTask13(bottom_pro_scroll_view, 1), 1000); // Delay 1 s for smooth UI transition

    }


    public void allClrearbutton_push(View view) {
        playClickFeedback();

        // Clear every input except the saved mortar ratio
        for (int i = 0; i < inputFields.length; i++) {
            if (i != 15) {
                inputFields[i].setText("");
            }
        }

        resultView.setText("");
        resultViews[19].setText("");
        resultViews[20].setText("");
        resultViews[21].setText("");
        resultViews[22].setText("");
        resultViews[23].setText("");
        resultViews[24].setText("");
    }

    public void back_button(View view) {
        playClickFeedback();
        // The purchase flag is re-read from preferences here instead of relying on the value
        // loaded in onCreate. Purchasers go straight to MainActivity and this screen finishes.
        // Free users first try the ad break, and when it is shown this method returns without
        // navigating.
        prefs = this.getSharedPreferences("userdata", 0);
        alreadyPurchased = prefs.getBoolean("alreadypurchased_st", false);
        if (alreadyPurchased) {

            Intent login_intent = new Intent(this, MainActivity.class);
            startActivity(login_intent);
            finish();
        } else {
            if (showAdBreak()) {
                return;
            }
            Intent login_intent = new Intent(this, MainActivity.class);
            startActivity(login_intent);
            finish();
        }
    }


    public void seconddiscount_button(View view) {
        // Only plays the click feedback; no other action follows.
        playClickFeedback();

    }


    @SuppressLint("ClickableViewAccessibility")
    public void onebutton_push(View view) {

        // Each digit and operator key sends its string resource through insertText, which handles
        // focus, grouping and clearing.
        insertText(getResources().getString(R.string.oneText));


    }

    @SuppressLint("ClickableViewAccessibility")
    public void fourbutton_push(View view) {

        insertText(getResources().getString(R.string.fourText));


    }

    @SuppressLint("ClickableViewAccessibility")
    public void fivebutton_push(View view) {

        insertText(getResources().getString(R.string.fiveText));


    }

    @SuppressLint("ClickableViewAccessibility")
    public void sixbutton_push(View view) {

        insertText(getResources().getString(R.string.sixText));


    }

    @SuppressLint("ClickableViewAccessibility")
    public void sevenbutton_push(View view) {

        insertText(getResources().getString(R.string.sevenText));


    }

    @SuppressLint("ClickableViewAccessibility")
    public void eightbutton_push(View view) {

        insertText(getResources().getString(R.string.eightText));


    }

    @SuppressLint("ClickableViewAccessibility")
    public void ninebutton_push(View view) {

        insertText(getResources().getString(R.string.nineText));


    }

    @SuppressLint("ClickableViewAccessibility")
    public void dotbutton_push(View view) {

        insertText(getResources().getString(R.string.decimalText));


    }

    @SuppressLint("ClickableViewAccessibility")
    public void doublezerobutton_push(View view) {

        // Inserts the double-zero resource as a single edit, so the cursor moves to the end once.
        insertText(getResources().getString(R.string.doublezerotext));


    }

    @SuppressLint("ClickableViewAccessibility")
    public void plusbutton_push(View view) {

        // Operators go in as text. equal_button's operator check later routes the field through
        // the expression evaluator.
        insertText(getResources().getString(R.string.addText));


    }

    @SuppressLint("ClickableViewAccessibility")
    public void keyboarddownbutton_push(View view) {
        // Hides the keypad table. keyupdownbutton_push shows it again, and equal_button also hides
        // it after a result.
        playClickFeedback();

        allNumberButtonTable.setVisibility(View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void keyupdownbutton_push(View view) {
        playClickFeedback();

        allNumberButtonTable.setVisibility(View.VISIBLE);
    }

    /**
     * Deletes the character before the cursor in the focused field, regroups, moves the cursor to
     * the end and clears results the way insertText does. At the start of the field, or on empty
     * text, nothing is deleted, but the regrouping and clearing still run. Example: "1,234" with
     * the cursor at the end loses the 4, giving "1,23", which regroups to "123".
     */
    public void backspacebutton_push(View view) {
        playClickFeedback();

        for (int i = 0; i < inputFields.length; i++) {
            EditText field = inputFields[i];
            if (field.isFocused()) {
                // Get the focused EditText
                focusedIndex = i;
            }
        }


        int cursorPosition = inputFields[focusedIndex].getSelectionStart();
        int textLength = inputFields[focusedIndex].getText().length();

        // Only act if the cursor is not at the start and there's text to delete
        if (cursorPosition != 0 && textLength != 0) {
            // The cast expects the field's Editable to be a SpannableStringBuilder; the edit is
            // made in place and then set back.
            SpannableStringBuilder selection = (SpannableStringBuilder) inputFields[focusedIndex].getText();
            selection.replace(cursorPosition - 1, cursorPosition, "");
            inputFields[focusedIndex].setText(selection); // set the trimmed text back
        }

        String isConverted = (inputFields[focusedIndex].getText().toString());


        inputFields[focusedIndex].setText(convertNumbers(isConverted));
        inputFields[focusedIndex].setSelection(inputFields[focusedIndex].length());

        resultView.setText("");
        resultViews[19].setText("");
        resultViews[20].setText("");
        resultViews[21].setText("");
        resultViews[22].setText("");
        resultViews[23].setText("");
        resultViews[24].setText("");
        // Compact mode clears a different set of fields
        if (compactMode) {
            inputFields[3].setText("");
        } else if (!compactMode) {
            inputFields[0].setText("");
            inputFields[1].setText("");
            inputFields[2].setText("");
        }

        if (inputFields[15].isFocused()) {
            // Save the mortar dry volume ratio
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("mortar_dry_vol_ratio_st", inputFields[15].getText().toString());
            editor.apply();  // Save changes
        }

    }

    public void minusbutton_push(View view) {
        // A minus is also caught by equal_button's operator check, so a field such as "-5" goes
        // through the evaluator too.
        insertText(getResources().getString(R.string.subtractText));
    }

    public void multiplybutton_push(View view) {
        insertText(getResources().getString(R.string.multiplyText));
    }

    public void dividebutton_push(View view) {
        insertText(getResources().getString(R.string.divideText));
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every request code is treated as the storage request. An empty result array, as from a
        // cancelled request, counts as refused.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            hasResult = true;
        } else {
            hasResult = false;
        }
    }


    public void opendevloperpagebutton_push(View view) {
        // Opens the page address from the devloperpage string resource with ACTION_VIEW, and
        // finishes this screen.
        playClickFeedback();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage)));
        startActivity(intent);
        finish();
    }


    /**
     * Builds the current date as text in the format stored under "date_format_selected_st",
     * default 3 (day/month/year with slashes). month runs from 1 to 12 so it can index monthNames,
     * whose slot 0 is a filler. Day and month are zero-padded: day 5 of month 3 starts "05/03/" in
     * format 3 and "Mar 05 " in format 1. An unknown format index gives an empty string.
     */
    public final String getFormattedDate() {
        String usdate;
        String[] monthNames = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        // Get the current date
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1; // Months are zero-based
        int year = calendar.get(Calendar.YEAR);


        //Get saved preference value (default to 3 if not set)
        int selectedFormat = prefs.getInt("date_format_selected_st", 3);


        switch (selectedFormat) {
            case 0: // dd MMM yyyy
                usdate = (day < 10 ? "0" + day : String.valueOf(day)) + " " + monthNames[month] + " " + year;
                break;

            case 1: // MMM dd yyyy
                usdate = monthNames[month] + (day < 10 ? " 0" + day : " " + day) + " " + year;
                break;

            case 2: // MMM dd,yyyy
                usdate = monthNames[month] + (day < 10 ? " 0" + day : " " + day) + "," + year;
                break;

            case 3: // dd/MM/yyyy
                usdate = (day < 10 ? "0" + day : String.valueOf(day))
                        + (month < 10 ? "/0" + month : "/" + month) + "/" + year;
                break;

            case 4: // MM/dd/yyyy
                usdate = (month < 10 ? "0" + month : String.valueOf(month))
                        + (day < 10 ? "/0" + day : "/" + day) + "/" + year;
                break;

            case 5: // dd.MM.yyyy
                usdate = (day < 10 ? "0" + day : String.valueOf(day))
                        + (month < 10 ? ".0" + month : "." + month) + "." + year;
                break;

            case 6: // dd-MM-yyyy
                usdate = (day < 10 ? "0" + day : String.valueOf(day))
                        + (month < 10 ? "-0" + month : "-" + month) + "-" + year;
                break;

            case 7: // yyyy-MM-dd
                usdate = year + (month < 10 ? "-0" + month : "-" + month)
                        + (day < 10 ? "-0" + day : "-" + day);
                break;

            default: // fallback format
                usdate = "";
        }

        String bydate = day + "/" + month + "/" + year;
        SimpleDateFormat bysimpleDate = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date datle = bysimpleDate.parse(bydate);
            long timestamp = datle.getTime();
            DateTime datillo = new DateTime(timestamp);
            datillo.getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return usdate;
    }
    // Request code for the storage permission request
    private static final int REQUEST_STORAGE_PERMISSION = 100;


    /**
     * Asks for write access only on API 28 and lower when it is currently denied, and leaves
     * hasResult false until onRequestPermissionsResult. On newer releases, or when access is
     * already granted, hasResult becomes true at once.
     */
    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                && ContextCompat.checkSelfPermission(this,
                "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {

            hasResult = false;

            // Request the permission.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                    REQUEST_STORAGE_PERMISSION);
        } else {
            hasResult = true;
        }
    }

    public void threebutton_push(View view) {
        insertText(getResources().getString(R.string.threeText));
    }

    public void twobutton_push(View view) {
        insertText(getResources().getString(R.string.twoText));
    }

    public final String convertNumbers(String num) {
        //converting numbers into traditional numbers
        // A lone point becomes "0." as it does with separators on, so no parse sees ".".
        if (!autoSave) return num.equals(".") ? "0." : num;

        // Only the ',' character is stripped before regrouping. The split uses zero-width
        // lookarounds at each change between a run of digits and points and any other character,
        // so no character is lost. "1234+5.5" splits into "1234", "+" and "5.5" and rejoins as
        // "1,234+5.5"; only the runs of digits and points go through formatDigitGroups.
        String[] strings = num.replace(",", "")
                .split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");

        StringBuilder b = new StringBuilder("");
        for (String string : strings) {
            b.append((string.matches("[0-9.]+")) ? formatDigitGroups(string) : (string.matches("[0-9]+") &&
                    !string.contains(".")) ? formatDigitGroups(string) : string);
        }
        return String.valueOf(b);
    }

    /**
     * A new MediaPlayer is created on each click and handed, with mode 1, to ShareScreenshotTask
     * posted 200 ms later on the main looper.
     */
    public final void playClickFeedback() {
        if (buttonSoundOn) {
            MediaPlayer mp = MediaPlayer.create(this, R.raw.button_click_sound);
            if (mp.isPlaying()) {
                mp.stop();
                mp.release();
                mp = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            mp.start();

            new Handler(Looper.getMainLooper())
                    .postDelayed(new ShareScreenshotTask(this, mp,
                            1), 200);
        }
        if (buttonVibrationOn) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the feedback ignore the system touch-feedback
            // setting, so buttonVibrationOn alone decides whether a key vibrates.
            bannerLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    public void zerobutton_push(View view) {
        insertText(getResources().getString(R.string.zeroText));
    }
}
