/*
 * Runs a bubble-level screen that moves three bubble images according to device tilt, using
 * orientation sensor events. onResume registers the listener and onPause removes it. Each event
 * goes through onSensorChanged, which subtracts the calibration offsets, writes the degree
 * readouts, limits the tilt vector to length 50, scales it to pixels and animates the bubbles.
 * onCreate reads the private 'userdata' preferences (purchase state, theme, mode, feedback,
 * calibration) and calls applyThemeColors, which fills the shared color_st, color_int and
 * white_text_st arrays that every later tint decision reads. Calibration, reset and lock are gated
 * on purchase state or usage count, and non-purchasers get banner and interstitial ads plus the
 * pro sheet.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.listeners.BackPressCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseActivity;
import app.base.ClickDispatcher;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.ScreenHelpers;

import app.listeners.BubbleLevelAdListener;
import app.listeners.BubbleLevelAdLoader;
import app.listeners.BubbleLevelShareClickListener;
import app.listeners.CalcHelpers;
import app.listeners.NoOpCallback;
import app.listeners.ButtonTouchListener;
import app.listeners.ScrollToBottomTask;
import app.listeners.SettingsRedirectListener;
import app.listeners.ViewUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;


import org.joda.time.DateTime;

import tasks.DelayedRunnable;

import util.TextJoiner;


public class Engineer_bubble_level extends BaseActivity implements SensorEventListener
{
    public static final int DEFAULT_INDEX = 0;
    /**
     * Request code sent with the storage permission request. onRequestPermissionsResult below does
     * not compare against it, so the first grant result of any permission answer updates
     * request_storage_permission.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 100;
    /**
     * reloadBannerAd only issues a new banner request while this is false. No method in this class
     * assigns it, so it stays false unless something outside the class changes this public field.
     */
    public boolean showads_st=false;
    /**
     * loadInterstitialAd only requests while this is false. Like showads_st, nothing in this class
     * assigns it.
     */
    public boolean interstitialLoading=false;
    /**
     * Top padding in pixels last applied to mainlayout for the banner slot, also stored under
     * 'banner_height_st'. onCreate restores it for non-purchasers before any ad result arrives, so
     * the slot is reserved from the start. applyBannerHeight rewrites it only when the measured
     * bannerHeight differs.
     */
    public float banner_height_st=0;
    public RelativeLayout mainlayout;
    public FrameLayout containerlayout;
    /**
     * Retry counters for reloadBannerAd and loadInterstitialAd. Each call that passes its check
     * adds one before requesting. The banner limit of 15 therefore allows 16 reloads, for counts 0
     * to 15. The counters are not persisted, so every new activity instance starts again at zero.
     */
    public int loadads_bnr=0,interstitialRetryCount=0;
    /**
     * Loaded interstitial. This class never assigns it. showAdBreak treats null as "not ready" and
     * returns false, so back_button can navigate straight away.
     */
    public InterstitialAd interstitialAd;
    /**
     * Single dialog created in onCreate and reused by showAdBreak for the ad-break sheet shown
     * under the interstitial.
     */
    public Dialog dialog;
    /**
     * Pixel height of the adaptive banner size computed in onCreate. It stays 0 for purchasers
     * because the ad block is skipped. applyBannerHeight copies it into banner_height_st.
     */
    public float bannerHeight=0;
    public AdView mAdView;
    public TextView x_value,y_value,calibrate_text,reset_text;
    public ImageView main_image_bubble,image_horizontal_bubble,image_verticle_bubble,image_horizontal,image_verticle,image_main,lock_image,calibrate_image,reset_image;
    /**
     * Handle on the private 'userdata' preferences file opened in onCreate. Every setting this
     * screen reads or writes lives there; showProDialog opens the same file by name.
     */
    public SharedPreferences userdata;

    public ConstraintLayout stopwatch_layout;
    public TableRow calibrate_tbr,reset_tbr;

    public SensorManager mSensorManager;
    /**
     * Last raw sensor angles, roll for X and pitch for Y, taken before calibration is subtracted.
     * They only update while the level is unlocked. calibration_button stores them as the new
     * offsets.
     */
    public float O_BX=0,O_BY=0;
    public String x_text="",y_text="";
    /**
     * When true, onSensorChanged ignores the sensor values and replays the last pixel offsets,
     * which freezes the bubbles. lock_view toggles it.
     */
    public boolean lock_movement_st=false;
    /**
     * Calibration offsets in degrees, subtracted from the raw angles. They are loaded from
     * preferences only for purchasers; free users start at zero on every onCreate.
     */
    public float x_axis_calibration_st=0,y_axis_calibration_st=0;
    /**
     * Working values reused inside onSensorChanged. They first hold the calibrated angles in
     * degrees, then the clamped, scaled and rounded offsets in pixels. The locked branch replays
     * whatever pixel offsets the last unlocked event left here.
     */
    public float x_axis_final_value=0,y_axis_final_value=0;
    /**
     * Whole-number length of the calibrated (x, y) angle vector from the last unlocked event. It
     * decides whether clamping applies and whether the bubble turns red.
     */
    public float amplitude=0;
    /**
     * Amounts removed from each axis to pull a vector longer than 50 back to length 50. Both are 0
     * when no clamping is needed.
     */
    public float x_rate=0,y_rate=0;
    /**
     * The sound switch is read from preferences in onCreate and checked by playClickFeedback.
     * request_storage_permission records the outcome of requestStoragePermission and
     * onRequestPermissionsResult.
     */
    public boolean buttonsound_st=false,request_storage_permission=false;
    public boolean buttonvibration_st=false;
    /**
     * True selects the light palette: white theme backgrounds with black text and icons. onCreate
     * replaces this initializer with the stored value, whose default there is false.
     */
    public boolean dayornight_st=true;
    /**
     * Purchase flag, reloaded from preferences several times in onCreate and again in back_button.
     * It gates calibration, the stored offsets and the ads.
     */
    public boolean alreadypurchased_st=false;
    /**
     * Localized axis labels with a trailing space, built once in onCreate and put in front of each
     * degree readout.
     */
    public String bubble_level_x_value_st="",bubble_level_y_value_st="";
    /**
     * theme_color_store_st selects one of the 60 palettes, 0 to 59, handled by applyThemeColors;
     * other values leave the accent colors unset. favouritebtn1_st holds the first favourite slot
     * compared in onCreate.
     */
    public int favouritebtn1_st=0,theme_color_store_st=0;
    /**
     * total_use_bubble_level_st counts lock-then-unlock cycles made while it is below 3, and is
     * persisted. At 3 or more, lock_view sends non-purchasers to the pro dialog, and onCreate
     * tints the lock button differently.
     */
    public int activity_number_selected_st=0,total_use_bubble_level_st=0;

    /**
     * Duration in milliseconds used by animateScale. applyThemeColors reloads it from preferences
     * with default 50.
     */
    public int scale_animation_speed_st=50;
    /**
     * Loaded from preferences in applyThemeColors with default 0.90, so the 0.85 initializer only
     * holds until then. animateScale takes its factors as arguments, so callers decide whether to
     * use this value.
     */
    public float scale_down_value_st=0.85f;

    /**
     * Theme color states. Indexes 1 and 2 are the palette's two accent colors, set by
     * applyThemeColors; index 0 is set only in day mode. Entries stay null until applyThemeColors
     * runs, or when the theme index has no case.
     */
    public final ColorStateList[] color_st=new ColorStateList[3];
    /**
     * Plain color ints matching color_st[1] and color_st[2]. Index 0 is never assigned in this
     * class.
     */
    public final int[] color_int=new int[3];
    /**
     * Accent flags. Index 0 pairs with color_st[1] and index 1 with color_st[2]. Both start true,
     * and applyThemeColors only ever sets them false, per palette and mode. Every reader combines
     * a flag with dayornight_st, and which combination leads to black content differs between call
     * sites, so check each use before changing one.
     */
    public final boolean[] white_text_st={true,true};

    /**
     * Requests a new interstitial only while the layout is on screen and interstitialLoading is
     * false. interstitialRetryCount caps the retries: the check passes for counts 0 through 20, so there are
     * at most 21 requests per activity instance.
     */
    public static void loadInterstitialAd(Engineer_bubble_level engineer_bubble_level) {
        if (engineer_bubble_level.mainlayout.isShown()) {
            int interstitialRetryCount = engineer_bubble_level.interstitialRetryCount;
            if (interstitialRetryCount <= 20 && !engineer_bubble_level.interstitialLoading) {
                // Counting before the request means a request that later fails still uses up one
                // of the retries.
                engineer_bubble_level.interstitialRetryCount = interstitialRetryCount + 1;
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(builder);
                // Listener mode 1 marks these retries; the first load in onCreate passes mode 0.
                // The interstitialid string resource supplies the ad unit.
                InterstitialAd.load(engineer_bubble_level, engineer_bubble_level.getResources().getString(R.string.interstitialid), adRequest, new BubbleLevelAdListener(engineer_bubble_level, 1));
            }
        }
    }

    /**
     * Copies the measured banner height into the layout padding and preferences, but only when it
     * differs from the value in use. Repeated calls after the first therefore do no layout or disk
     * work. Example: a cached 0 with bannerHeight 168.0 pads the top by 168 px and stores 168.0; a
     * second call with 168.0 returns without change.
     */
    public static void applyBannerHeight(Engineer_bubble_level engineer_bubble_level) {
        float banner_height_st = engineer_bubble_level.banner_height_st;
        float bannerHeight = engineer_bubble_level.bannerHeight;
        if (banner_height_st != bannerHeight) {
            engineer_bubble_level.banner_height_st = bannerHeight;
            // Math.round turns the float pixel height into the int that setPadding needs, so
            // 131.25 becomes 131.
            engineer_bubble_level.mainlayout.setPadding(0, Math.round(bannerHeight), 0, 0);
            SharedPreferences.Editor editor = engineer_bubble_level.userdata.edit();
            editor.putFloat("banner_height_st", engineer_bubble_level.banner_height_st);
            editor.apply();
        }
    }

    /**
     * Re-requests the banner while the layout is visible, the retry count is at most 15 and
     * showads_st is false. The view is hidden before loading, as in onCreate. The listener is
     * attached after loadAd with mode 1, while the first load uses mode 0. mAdView is only created
     * for non-purchasers in onCreate, so this must only run for them.
     */
    public static void reloadBannerAd(Engineer_bubble_level engineer_bubble_level) {
        if (engineer_bubble_level.mainlayout.isShown()) {
            int loadads_bnr = engineer_bubble_level.loadads_bnr;
            if (loadads_bnr <= 15 && !engineer_bubble_level.showads_st) {
                engineer_bubble_level.loadads_bnr = loadads_bnr + 1;
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(builder);
                engineer_bubble_level.mAdView.setVisibility(View.INVISIBLE);
                engineer_bubble_level.mAdView.loadAd(adRequest);
                engineer_bubble_level.mAdView.setAdListener(new BubbleLevelAdLoader(engineer_bubble_level, 1));
            }
        }
    }

    /**
     * Shrinks or grows a view from its current size to the given factors around its centre, over
     * scale_animation_speed_st milliseconds. Any scale still running on the view is cancelled
     * first, so a new press restarts from 1.0. fillAfter keeps the final scale until another
     * animation replaces it. Example: a 200 x 100 view with factors 0.9 and 0.9 pivots at (100,
     * 50) and ends drawn at 180 x 90.
     */
    public static void animateScale(final Engineer_bubble_level engineer_bubble_level, final View view, float scaleX, float scaleY) {
        Animation animation = view.getAnimation();
        if (animation != null && !animation.hasEnded())
            animation.cancel();
        // Pivots are absolute pixels taken from the current size. On a view not yet laid out they
        // are 0, and the scale then runs around the top-left corner.
        float pivotX = view.getWidth() / 2.0f;
        float pivotY = view.getHeight() / 2.0f;
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f,  scaleX, 1.0f, scaleY, Animation.ABSOLUTE,  pivotX, Animation.ABSOLUTE, pivotY);
        scaleAnimation.setDuration(engineer_bubble_level.scale_animation_speed_st);
        scaleAnimation.setFillAfter(true);
        view.startAnimation(scaleAnimation);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set before any findViewById below. Every view must also be
        // found before applyThemeColors runs, because it tints many of them.
        setContentView(R.layout.engineer_bubble_level);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mainlayout=findViewById(R.id.mainlayout);
        containerlayout=findViewById(R.id.bannerContianer);
        // Every persistent setting of this screen lives in the private 'userdata' file. The handle
        // is kept in the userdata field for the static helpers and later handlers.
        SharedPreferences settings = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        userdata=settings;

        // Ads are set up only when the stored purchase flag is false. For purchasers, mAdView
        // stays null, bannerHeight stays 0 and no interstitial is requested.
        if(!settings.getBoolean("alreadypurchased_st",false)) {
            MobileAds.initialize(Engineer_bubble_level.this,new NoOpCallback(4));
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banneradsid));
            AdRequest.Builder builder = CalcHelpers.addContainerView(containerlayout,mAdView);
            AdRequest adRequest = new AdRequest(builder);
            DisplayMetrics metrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            // The adaptive banner width is given in dp: pixel width divided by density. For
            // example, 1080 px at density 2.75 gives 392.7, which the cast truncates to 392 dp.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));
            mAdView.setAdSize(adSize);
            // Height in pixels of the chosen ad size, later applied as top padding by
            // applyBannerHeight.
            bannerHeight=adSize.getHeightInPixels(this);
            // The banner stays invisible until a load result arrives. Listener mode 0 marks this
            // first attempt; reloadBannerAd uses mode 1.
            mAdView.setVisibility(View.INVISIBLE);
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new BubbleLevelAdLoader(this,0));
            // The interstitial is skipped when 'no_adv_enabled_st' is set, even for
            // non-purchasers.
            if(!settings.getBoolean("no_adv_enabled_st",false)) {
                AdRequest adRequest2 = new AdRequest(new AdRequest.Builder());
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), adRequest2, new BubbleLevelAdListener(this,0));
            }
        }

        // Created once here so showAdBreak always reuses the same dialog instance.
        dialog =new Dialog(this);

        // The labels are resolved once here instead of on every sensor event. The trailing space
        // separates each label from the number.
        bubble_level_x_value_st=getResources().getString(R.string.bubble_level_x_value)+" ";
        bubble_level_y_value_st=getResources().getString(R.string.bubble_level_y_value)+" ";

        stopwatch_layout=findViewById(R.id.stopwatch_lscrolllayout);
        calibrate_tbr=findViewById(R.id.calibrate_tbr);
        reset_tbr=findViewById(R.id.reset_tbr);
        calibrate_text=findViewById(R.id.calibrate_text);
        reset_text=findViewById(R.id.reset_text);
        reset_image=findViewById(R.id.reset_image);
        calibrate_image=findViewById(R.id.calibrate_image);
        image_main=findViewById(R.id.main_image);
        image_horizontal=findViewById(R.id.horizontal_image);
        image_verticle=findViewById(R.id.vertical_image);
        lock_image=findViewById(R.id.lock_image);
        image_horizontal_bubble=findViewById(R.id.horizontal_image_bubble);
        image_verticle_bubble=findViewById(R.id.vertical_image_bubble);
        x_value=findViewById(R.id.x_value);
        y_value=findViewById(R.id.y_value);
        main_image_bubble=findViewById(R.id.main_image_bubble);
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        activity_number_selected_st=settings.getInt("activity_number_selected_st",0);
        // The star icon is filled when this screen's number, stored under
        // 'activity_number_selected_st', matches either favourite slot. The default slot values
        // apply when those keys are absent.
        favouritebtn1_st=settings.getInt("1_favourite_button_st",233);
        int favouritebtn2_st=settings.getInt("2_favourite_button_st",198);
        if(favouritebtn1_st==activity_number_selected_st||favouritebtn2_st==activity_number_selected_st)
        {
            ImageView imageView=findViewById(R.id.top_bar_button_2);
            imageView.setImageResource(R.drawable.star_fill);
        }

        // Purchasers get no top padding. Others reuse the last measured banner height, so the
        // banner slot is reserved before the ad loads. A cached 0 leaves the layout's own padding
        // untouched.
        alreadypurchased_st=settings.getBoolean("alreadypurchased_st",false);
        if(alreadypurchased_st) {
            banner_height_st=0;
        }
        else if(!alreadypurchased_st) {
            banner_height_st=userdata.getFloat("banner_height_st",0f);
            if(banner_height_st!=0) {
                mainlayout.setPadding(0,Math.round(banner_height_st),0,0);
            }
        }

        // Must be read before applyThemeColors, which picks white_text_st flags and system bar
        // colors from it.
        dayornight_st=userdata.getBoolean("dayornight_st",false);

        theme_color_store_st = userdata.getInt("theme_color_store_st",2);
        // Fills color_st, color_int and white_text_st from the stored palette index. Every tint
        // decision that follows in onCreate reads them, so this call must stay above those blocks.
        applyThemeColors();

        buttonsound_st=userdata.getBoolean("buttonsound_st",true);
        buttonvibration_st=userdata.getBoolean("buttonvibration_st",false);
        userdata.getInt("totalappuse_st",1);
        userdata.getBoolean("reviewdone_st",false);
        alreadypurchased_st=settings.getBoolean("alreadypurchased_st",false);

        // Colors the lock button and the calibrate and reset rows for the four combinations of
        // purchase state and mode. Purchasers get the first accent on the lock, and in day mode
        // their rows turn light with black content. Non-purchasers get the second accent on all
        // three, with black content only when the matching flag calls for it.
        if(alreadypurchased_st&&!dayornight_st) {
            lock_image.setBackgroundTintList(color_st[1]);
            if(!white_text_st[0]) {
                lock_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            }
            else {
                lock_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            }
        }
        else if(alreadypurchased_st&&dayornight_st) {
            lock_image.setBackgroundTintList(color_st[1]);
            calibrate_tbr.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            reset_tbr.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            calibrate_text.setTextColor(getResources().getColor(R.color.black));
            reset_text.setTextColor(getResources().getColor(R.color.black));
            calibrate_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            reset_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            if(white_text_st[0]) {
                lock_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            }
            else {
                lock_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            }
        }
        else if(!alreadypurchased_st&&dayornight_st) {
            lock_image.setBackgroundTintList(color_st[2]);
            calibrate_tbr.setBackgroundTintList(color_st[2]);
            reset_tbr.setBackgroundTintList(color_st[2]);
            if(white_text_st[1]) {
                calibrate_text.setTextColor(getResources().getColor(R.color.black));
                reset_text.setTextColor(getResources().getColor(R.color.black));
                calibrate_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                reset_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                lock_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            }
        }
        else {
            lock_image.setBackgroundTintList(color_st[2]);
            calibrate_tbr.setBackgroundTintList(color_st[2]);
            reset_tbr.setBackgroundTintList(color_st[2]);
            if(!white_text_st[1]) {
                calibrate_text.setTextColor(getResources().getColor(R.color.black));
                reset_text.setTextColor(getResources().getColor(R.color.black));
                calibrate_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                reset_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                lock_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            }
        }

        // Stored offsets apply only to purchasers. A free user always starts uncalibrated, even if
        // offsets remain in preferences.
        if(alreadypurchased_st) {
            x_axis_calibration_st=userdata.getFloat("x_calibration_value_st",0f);
            y_axis_calibration_st=userdata.getFloat("y_calibration_value_st",0f);
        }
        else if(!alreadypurchased_st) {
            x_axis_calibration_st=0;
            y_axis_calibration_st=0;
        }

        // Overrides the lock tint set above. A non-purchaser at three or more uses gets the second
        // accent, and anyone below three gets the first accent. A purchaser at three or more
        // matches neither branch and keeps the tint from the block above.
        total_use_bubble_level_st=userdata.getInt("total_use_bubble_level_st",0);

        if(!alreadypurchased_st&&total_use_bubble_level_st>=3) {
            lock_image.setBackgroundTintList(color_st[2]);
            // The icon is white in night mode when white_text_st[1] is true, or in day mode when
            // it is false; otherwise it is black. For example, night mode with that flag cleared
            // gives a black icon.
            if(!dayornight_st&&white_text_st[1]||dayornight_st&&!white_text_st[1]) {
                lock_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            }
            else {
                lock_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            }
        }
        else if(total_use_bubble_level_st<3) {
            lock_image.setBackgroundTintList(color_st[1]);
            if(!dayornight_st&&white_text_st[0]||dayornight_st&&!white_text_st[0]) {
                lock_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            }
            else {
                lock_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            }
        }

        final SharedPreferences.Editor editor=userdata.edit();
        // Count of how often the welcome tip was handled. It is held in a one-element array so
        // ClickDispatcher, which also receives the editor, works on the same value. The sheet is
        // built only while the stored count is 0 or 1.
        final int[] tip_count_st=new int[1];
        tip_count_st[0]=userdata.getInt("bottom_bubble_tip_0_count_st",0);
        if(tip_count_st[0]<=1) {
            final Dialog bottom_welcome_dialog=new Dialog(this);
            bottom_welcome_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            bottom_welcome_dialog.setContentView(R.layout.bottom_welcome);

            TextView textView_0=bottom_welcome_dialog.findViewById(R.id.bottom_welcome_text_0);
            TextView textView_1=bottom_welcome_dialog.findViewById(R.id.bottom_welcome_tip_text);
            ImageView imageView=bottom_welcome_dialog.findViewById(R.id.bottom_welcome_image_0);
            TableRow tableRow=bottom_welcome_dialog.findViewById(R.id.bottom_welcome_tbr_1);
            TableRow tableRow_2=bottom_welcome_dialog.findViewById(R.id.bottom_welcome_tbr_2);
            TableRow tableRow_3=bottom_welcome_dialog.findViewById(R.id.bottom_welcome_tbr_3);
            LinearLayout tip_linear_layout=bottom_welcome_dialog.findViewById(R.id.tip_linear_layout);
            // The tip block and the three option rows of the shared welcome layout are hidden,
            // leaving the title, text, image and done button.
            tip_linear_layout.setVisibility(View.GONE);

            final TextView done_button=bottom_welcome_dialog.findViewById(R.id.bottom_welcome_text_button_0);
            done_button.setText(getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.tip_text_31));
            textView_1.setText(getResources().getString(R.string.tip_text_26));
            textView_0.setText(getResources().getString(R.string.tip_text_33));
            imageView.setImageResource(R.drawable.tip_image_textture_4);

            tableRow.setVisibility(View.GONE);
            tableRow_2.setVisibility(View.GONE);
            tableRow_3.setVisibility(View.GONE);

            TextView textView=bottom_welcome_dialog.findViewById(R.id.bottom_welcome_title_text);
            textView.setText(getResources().getString(R.string.tip_text_1));

            ScrollView scrollView=bottom_welcome_dialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout linearLayout=bottom_welcome_dialog.findViewById(R.id.bottom_welcome_linear_layout);

            done_button.setBackgroundTintList(color_st[1]);
            // The five divider views take the second accent color. The loop bound of 5 must match
            // the array length.
            View[] views ={
                    bottom_welcome_dialog.findViewById(R.id.welcome_view_0),
                    bottom_welcome_dialog.findViewById(R.id.welcome_view_1),
                    bottom_welcome_dialog.findViewById(R.id.welcome_view_2),
                    bottom_welcome_dialog.findViewById(R.id.welcome_view_3),
                    bottom_welcome_dialog.findViewById(R.id.welcome_view_4),
            };
            for(int setup=0;setup<5;setup++) {
                views[setup].setBackgroundTintList(color_st[2]);
            }


            ColorStateList theme_color_st=null;
            int text_color_st=0;
            // Day mode uses light panels and black text. The done button text switches to the
            // color states ViewUtils builds from black only when white_text_st[0] is true.
            if(dayornight_st) {
                theme_color_st=ViewUtils.bubbleLevelColorStates(this,com.nordanex.smartcalculatorallinonecalculator.R.color.black);
                text_color_st=getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black);
                linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                textView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(),R.color.theme_white_0,textView_1,text_color_st);

                textView.setTextColor(text_color_st);
                textView_1.setTextColor(text_color_st);
                textView_0.setTextColor(text_color_st);
                if(white_text_st[0]) {
                    done_button.setTextColor(theme_color_st);
                }
            }
            else if(!dayornight_st) {
                theme_color_st=ViewUtils.bubbleLevelColorStates(this,com.nordanex.smartcalculatorallinonecalculator.R.color.white);
                ColorStateList black_st=ColorStateList.valueOf(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black));
                text_color_st=getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.white);
                linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                textView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(),R.color.theme_black_1,textView_1,text_color_st);

                textView.setTextColor(text_color_st);
                textView_1.setTextColor(text_color_st);
                textView_0.setTextColor(text_color_st);
                if(!white_text_st[0]) {
                    done_button.setTextColor(theme_color_st);
                }
            }

            // ClickDispatcher mode 5 handles the done button. The values -1 and -2 are
            // MATCH_PARENT width and WRAP_CONTENT height for the dialog window, and the returned
            // window attributes get the DialogAnimation style.
            ClickDispatcher onClickListener =new ClickDispatcher(this,bottom_welcome_dialog,tip_count_st,editor,5);
            CalcHelpers.setDialogBackground(0,CalcHelpers.bindClickAndShow(done_button,onClickListener,bottom_welcome_dialog,-1,-2),bottom_welcome_dialog)
                    .windowAnimations = R.style.DialogAnimation;
            // Bottom gravity anchors the sheet to the lower screen edge, like the other sheets on
            // this screen.
            bottom_welcome_dialog.getWindow().setGravity(Gravity.BOTTOM);
            final Handler handler =new Handler(Looper.getMainLooper());
            // The scroll is posted 1000 ms later, after the dialog has been shown and laid out, so
            // ScrollToBottomTask works on measured content.
            handler.postDelayed(new ScrollToBottomTask(scrollView,0), 1000);
        }

        // Back presses go to BackPressCallback with mode 6 instead of the default finish.
        // Registering it with this activity as lifecycle owner removes it automatically when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, true, 6));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // TYPE_ORIENTATION reports azimuth, pitch and roll in degrees in values[0] to values[2].
        // SENSOR_DELAY_GAME asks for a fast update rate so the bubble moves smoothly.
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregistering here pairs with onResume, so no sensor events are delivered while the
        // screen is in the background.
        mSensorManager.unregisterListener(this);
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {

            if(!lock_movement_st) {
                // X follows roll (values[2]) and Y follows pitch (values[1]); azimuth is not used.
                x_axis_final_value = sensorEvent.values[2];
                y_axis_final_value = sensorEvent.values[1];
                // Raw angles are saved before calibration, so calibration_button can store the
                // current pose as the new zero point.
                O_BX=x_axis_final_value;
                O_BY=y_axis_final_value;
                // A zero offset is skipped, since subtracting it would not change the value.
                // reset_calibration_button relies on this by storing zeros.
                if(x_axis_calibration_st!=0) {
                    x_axis_final_value = x_axis_final_value - x_axis_calibration_st;
                }
                if(y_axis_calibration_st!=0) {
                    y_axis_final_value = y_axis_final_value - y_axis_calibration_st;
                }
                // Rounds to two decimals: 3.14159 times 100 is 314.159, which rounds to 314, and
                // dividing by 100 gives 3.14. The Y value is divided by -100, which also flips its
                // sign, so a pitch of 2.5 shows as -2.5°.
                x_text=bubble_level_x_value_st+ String.valueOf(Math.round(x_axis_final_value * 100.0) / 100.0)+ "°";
                y_text=bubble_level_y_value_st+String.valueOf(Math.round(y_axis_final_value * 100.0) / -100.0)+ "°";
                x_value.setText(x_text);
                y_value.setText(y_text);

                // Screen size in dp, pixels divided by density, feeds the degrees-to-pixels factor
                // below.
                DisplayMetrics displaymetrics = this.getResources().getDisplayMetrics();
                float screenHeight = (float) displaymetrics.heightPixels / displaymetrics.density;
                float screenWidth = (float) displaymetrics.widthPixels / displaymetrics.density;

                // Length of the angle vector, rounded to a whole number. x 30 and y 40 give 50,
                // which is not clamped. x 60 and y 80 give 100, so a is 0.5 and the rates are 30
                // and 40. The steps below then reduce the vector to 30 and 40, length 50.
                amplitude=Math.round(Math.sqrt((y_axis_final_value * y_axis_final_value) + (x_axis_final_value * x_axis_final_value)));
                // Beyond a radius of 50 the bubble is pulled back towards the edge of the level
                if(amplitude>50) {
                    float a=(amplitude-50)/amplitude;
                    x_rate=x_axis_final_value*a;
                    y_rate=y_axis_final_value*a;
                }
                else if(amplitude<=50) {
                    x_rate=0;
                    y_rate=0;
                }

                // Each rate carries the sign of its axis. A positive value subtracts it; a
                // negative value takes its absolute value and adds it, so both move toward zero.
                // Example: x -60 with rate -30 becomes -60 + 30 = -30.
                if (x_axis_final_value >= 0) {
                    x_axis_final_value = x_axis_final_value
                            - x_rate;
                }
                else if (x_axis_final_value < 0) {
                    x_rate=Math.abs(x_rate);
                    x_axis_final_value = x_axis_final_value
                            + x_rate;
                }
                if (y_axis_final_value >= 0) {
                    y_axis_final_value = y_axis_final_value
                                - y_rate;
                }
                else if (y_axis_final_value < 0) {
                    y_rate=Math.abs(y_rate);
                    y_axis_final_value = y_axis_final_value
                                + y_rate;
                }

                // Both factors reduce to screenHeight / 160, so X and Y share one
                // degrees-to-pixels scale. On an 800 dp tall screen the factor is 5, and the
                // 50-degree limit maps to 250 pixels.
                float yAxis_move = screenHeight / 160f;
                float xAxis_move = screenWidth / (screenWidth / screenHeight * 160f);

                // Offsets are rounded to whole pixels. From here on, the *_final_value fields hold
                // pixels, which the locked branch reuses.
                x_axis_final_value=(float)Math.round(x_axis_final_value * xAxis_move);
                y_axis_final_value=(float)Math.round(y_axis_final_value * yAxis_move);

                // Each animation runs from the computed offset back to the view's laid-out
                // position over 210 ms, and fillAfter holds its end state. A new sensor event
                // starts a new animation on the same view, replacing the running one. While events
                // arrive more often than every 210 ms, the bubble is therefore drawn near the
                // latest offset.
                TranslateAnimation translateAnimation = new TranslateAnimation(x_axis_final_value, 0, y_axis_final_value, 0);
                translateAnimation.setDuration(210);
                translateAnimation.setFillAfter(true);
                main_image_bubble.startAnimation(translateAnimation);

                // The horizontal tube bubble only takes the X offset, so it slides left and right.
                TranslateAnimation translateAnimation3 = new TranslateAnimation(x_axis_final_value, 0, 0, 0);
                translateAnimation3.setDuration(210);
                translateAnimation3.setFillAfter(true);
                image_horizontal_bubble.startAnimation(translateAnimation3);

                // The vertical tube bubble only takes the Y offset.
                TranslateAnimation translateAnimation5 = new TranslateAnimation(0, 0, y_axis_final_value, 0);
                translateAnimation5.setDuration(210);
                translateAnimation5.setFillAfter(true);
                image_verticle_bubble.startAnimation(translateAnimation5);

            } else if(lock_movement_st) {
                // Locked: the sensor values are ignored, and the last pixel offsets are replayed
                // on every event. The bubbles therefore hold their frozen position even though
                // each animation alone would return them to the centre.
                TranslateAnimation translateAnimation = new TranslateAnimation(x_axis_final_value, 0, y_axis_final_value, 0);
                translateAnimation.setDuration(210);
                translateAnimation.setFillAfter(true);
                main_image_bubble.startAnimation(translateAnimation);

                TranslateAnimation translateAnimation3 = new TranslateAnimation(x_axis_final_value, 0, 0, 0);
                translateAnimation3.setDuration(210);
                translateAnimation3.setFillAfter(true);
                image_horizontal_bubble.startAnimation(translateAnimation3);

                TranslateAnimation translateAnimation5 = new TranslateAnimation(0, 0, y_axis_final_value, 0);
                translateAnimation5.setDuration(210);
                translateAnimation5.setFillAfter(true);
                image_verticle_bubble.startAnimation(translateAnimation5);
            }

            // The bubble turns red when the rounded length is below 1.5 (0 or 1) and the X pixel
            // offset is above -1.5. Example: angles 0.4 and 0.6 give length round(0.72) = 1 and
            // offsets 2 and 3 px at factor 5, so the bubble is red. The check also runs while
            // locked, on the frozen values.
            if((amplitude < 1.5) && (x_axis_final_value > -1.5)) {
                ScreenHelpers.tintImage(getResources(),R.color.red, main_image_bubble);
            } else {

                // Otherwise the bubble goes back to the mode's content color: black in day mode,
                // white in night mode.
                if (dayornight_st) {
                    ScreenHelpers.tintImage(getResources(), R.color.black, main_image_bubble);
                } else if (!dayornight_st) {
                    ScreenHelpers.tintImage(getResources(), R.color.white, main_image_bubble);
                }
            }
        }
    /**
     * Accuracy changes do not affect the display, so this callback has no body.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

      /**
       * Opens the link in the devloperpage string through ACTION_VIEW. It then finishes this
       * screen, removing it from the back stack.
       */
      public void opendevloperpagebutton_push(View view)
      {
        playClickFeedback();
          startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getResources().getString(R.string.devloperpage))));
           finish();
       }

    /**
     * Builds and shows the bottom favourites sheet. Its two action texts get the second accent and
     * its title and divider the first accent, and text colors follow the mode and flags.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void open_fav_bottom_dialog(View view)
    {
        playClickFeedback();
        final Dialog fav_dialog =new Dialog(this);
        fav_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        fav_dialog.setContentView(R.layout.bottom_favourite_setup);

        LinearLayout layout=fav_dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView img_0=fav_dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView img_1=fav_dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView img_2=fav_dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView text_=fav_dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View view_=fav_dialog.findViewById(R.id.favourite_setup_view);

        img_1.setBackgroundTintList(color_st[2]);
        img_2.setBackgroundTintList(color_st[2]);
        text_.setBackgroundTintList(color_st[1]);
        view_.setBackgroundTintList(color_st[1]);

        // In day mode the title and the two options turn black only when their flags
        // (white_text_st[0] and white_text_st[1]) are true. Otherwise they keep the layout colors.
        if(dayornight_st) {
            int co2=getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black);
            int color=getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black);
            img_0.setTextColor(color);
            layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList cst_0=ColorStateList.valueOf(color);
            if(white_text_st[0]) {
                text_.setTextColor(cst_0);
            }
            if(white_text_st[1]) {
                img_1.setTextColor(cst_0);
                img_2.setTextColor(cst_0);
            }
        }
        else if(!dayornight_st) {
            // In night mode each element takes the color states built from white when its flag is
            // true, and black when it is false.
            final ColorStateList[] cst_0=new ColorStateList[2];
            int co2=getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.white);
            int color=getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black);

            cst_0[0]=ColorStateList.valueOf(color);
            ColorStateList cst22=ViewUtils.bubbleLevelColorStates(this,com.nordanex.smartcalculatorallinonecalculator.R.color.white);
            if(white_text_st[0]) {
                text_.setTextColor(cst22);
            }
            else {
                text_.setTextColor(cst_0[0]);
            }
            if(white_text_st[1]) {

                img_2.setTextColor(cst22);
                img_1.setTextColor(cst22);
            }
            else {
                img_2.setTextColor(cst_0[0]);
                img_1.setTextColor(cst_0[0]);
            }
        }

        // Both choices go to BubbleLevelShareClickListener, told apart by modes 4 and 5, and each
        // receives the dialog.
        img_1.setOnClickListener(new BubbleLevelShareClickListener(this,fav_dialog,4));

        img_2.setOnClickListener(new BubbleLevelShareClickListener(this,fav_dialog,5));

        LottieAnimationView animationView_3 =fav_dialog.findViewById(R.id.favourite_lottie_anim);
        // Rotates through four animations by taking the stored index plus one and wrapping
        // anything above 3 to 0. The first opening, with nothing stored, shows index 1, and a
        // stored 3 leads to 0. The index is saved before use, so the next opening moves on.
        int anim_st = userdata.getInt("favourite_setup_random_anim_st", 0)+1;
        if (anim_st > 3)
            anim_st = 0;
        ScreenHelpers.putIntAndApply(userdata, "favourite_setup_random_anim_st", anim_st);
        switch (anim_st) {
            case 0:
                animationView_3.setAnimation(R.raw.animation_lottie_1);
                break;
            case 1:
                animationView_3.setAnimation(R.raw.animation_lottie_2);
                break;
            case 2:
                animationView_3.setAnimation(R.raw.animation_lottie_3);
                break;
            case 3:
                animationView_3.setAnimation(R.raw.animation_lottie_4);
                break;
        }
        // The sheet window gets MATCH_PARENT width (-1) and WRAP_CONTENT height (-2), plus the
        // DialogAnimation style.
        CalcHelpers.setDialogBackground(0,CalcHelpers.showDialogWindow(fav_dialog,-1,-2),fav_dialog)
                .windowAnimations = R.style.DialogAnimation;
        fav_dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Builds the bottom share sheet with text, image and PDF options and shows it at the bottom of
     * the screen.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void share_text_image_pdf(View view){
        playClickFeedback();
        Dialog dialog_share_main =new Dialog(this);
        dialog_share_main.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_share_main.setContentView(R.layout.bottom_share_sheet_layout);

        LinearLayout share_main_layout =dialog_share_main.findViewById(R.id.share_main_layout);
        LinearLayout text_share =dialog_share_main.findViewById(R.id.text_share_layout);
        LinearLayout image_share =dialog_share_main.findViewById(R.id.image_share_layout);
        LinearLayout pdf_share =dialog_share_main.findViewById(R.id.pdf_share_layout);

        TextView choose_text =dialog_share_main.findViewById(R.id.choose_text);
        TextView text_share_text =dialog_share_main.findViewById(R.id.text_share_text);
        TextView image_share_text =dialog_share_main.findViewById(R.id.image_share_text);
        TextView pdf_share_text =dialog_share_main.findViewById(R.id.pdf_share_text);

        ImageView image_share_image_0 =dialog_share_main.findViewById(R.id.text_share_image);
        ImageView image_share_image_1 =dialog_share_main.findViewById(R.id.image_share_image);
        ImageView pdf_share_image =dialog_share_main.findViewById(R.id.pdf_share_image);
        // Only day mode recolors the sheet; in night mode the layout's own colors remain.
        if(dayornight_st) {
            share_main_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            choose_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            text_share.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_0)));
            image_share.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_0)));
            pdf_share.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_0)));

            choose_text.setTextColor(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black));
            text_share_text.setTextColor(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black));
            image_share_text.setTextColor(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black));
            pdf_share_text.setTextColor(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black));

            image_share_image_0.setImageTintList(ColorStateList.valueOf(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black)));
            image_share_image_1.setImageTintList(ColorStateList.valueOf(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black)));
            ScreenHelpers.tintImage(getResources(), R.color.black, pdf_share_image);
        }

        // The rows use listener modes 0, 1 and 2 for text, image and PDF, and each gets the
        // dialog.
        text_share.setOnClickListener(new BubbleLevelShareClickListener(this,dialog_share_main,0));

        image_share.setOnClickListener(new BubbleLevelShareClickListener(this,dialog_share_main,1));

        pdf_share.setOnClickListener(new BubbleLevelShareClickListener(this,dialog_share_main,2));

        // The window size and bottom gravity are applied after show().
        dialog_share_main.show();
        dialog_share_main.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(0,dialog_share_main.getWindow(),dialog_share_main)
                .windowAnimations = R.style.DialogAnimation;
        dialog_share_main.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Builds the bottom pro sheet. It tints it from the accent colors and mode, fills in a
     * trial-end date and the stored price, wires the two buttons, rotates the animation and
     * scrolls to the end after a second.
     */
    public final void showProDialog() {
        final Dialog bottom_pro=new Dialog(this);
        bottom_pro.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottom_pro.setContentView(R.layout.bottom_pro_version);

        TextView bottom_pro_title_text=bottom_pro.findViewById(R.id.bottom_pro_title_text);
        TextView bottom_pro_plan_text=bottom_pro.findViewById(R.id.bottom_pro_plan_text);

        bottom_pro_title_text.setBackgroundTintList(color_st[2]);
        bottom_pro_plan_text.setBackgroundTintList(color_st[1]);

        final TextView bottom_pro_1_text_button_0=bottom_pro.findViewById(R.id.bottom_pro_text_button_0);
        final TextView bottom_pro_1_text_button_1=bottom_pro.findViewById(R.id.bottom_pro_text_button_1);
        bottom_pro_1_text_button_0.setBackgroundTintList(color_st[2]);
        bottom_pro_1_text_button_1.setBackgroundTintList(color_st[1]);

        ImageView[] imageViews = new ImageView[]{
                bottom_pro.findViewById(R.id.bottom_pro_image_0),
                bottom_pro.findViewById(R.id.bottom_pro_image_1),
                bottom_pro.findViewById(R.id.bottom_pro_image_2),
                bottom_pro.findViewById(R.id.bottom_pro_image_3),
                bottom_pro.findViewById(R.id.bottom_pro_image_4),

                bottom_pro.findViewById(R.id.bottom_pro_image_5),
                bottom_pro.findViewById(R.id.bottom_pro_image_6),
                bottom_pro.findViewById(R.id.bottom_pro_image_7),
        };
        // Indexes 0 to 4 get the second accent and 5 to 7 the first. The bound of 8 matches the
        // array length.
        for(int setup=0;setup<8;setup++) {
            if(setup<=4) {
                imageViews[setup].setImageTintList(color_st[2]);
            }
            else {
                imageViews[setup].setImageTintList(color_st[1]);
            }
        }

        // cst_0 is assigned in both mode branches below before any use; cst_1 is only needed in
        // night mode.
        ColorStateList cst_0;
        ColorStateList cst_1=null;

        TextView textView_0=bottom_pro.findViewById(R.id.bottom_pro_text_0);
        TextView textView_1=bottom_pro.findViewById(R.id.bottom_pro_text_1);
        TextView textView_2=bottom_pro.findViewById(R.id.bottom_pro_text_2);
        TextView textView_3=bottom_pro.findViewById(R.id.bottom_pro_text_3);
        TextView textView_4=bottom_pro.findViewById(R.id.bottom_pro_text_4);

        TextView textView_5=bottom_pro.findViewById(R.id.bottom_pro_text_5);
        TextView textView_6=bottom_pro.findViewById(R.id.bottom_pro_text_6);
        TextView textView_7=bottom_pro.findViewById(R.id.bottom_pro_text_7);

        // In day mode, the plan button and plan text turn black only when white_text_st[0] is
        // true, and the title and its button only when white_text_st[1] is true. Otherwise they
        // keep the layout colors.
        if(dayornight_st) {
            int app_txt_co=getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black);
            LinearLayout linearLayout = bottom_pro.findViewById(R.id.bottom_pro_linear_layout);
            linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

            textView_0.setTextColor(app_txt_co);
            textView_1.setTextColor(app_txt_co);
            textView_2.setTextColor(app_txt_co);
            textView_3.setTextColor(app_txt_co);
            textView_4.setTextColor(app_txt_co);
            textView_5.setTextColor(app_txt_co);
            textView_6.setTextColor(app_txt_co);
            textView_7.setTextColor(app_txt_co);

            cst_0= ColorStateList.valueOf(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black));
            if(white_text_st[0]) {

                bottom_pro_1_text_button_1.setTextColor(cst_0);
                bottom_pro_plan_text.setTextColor(cst_0);
            }
            if(white_text_st[1]) {

                bottom_pro_1_text_button_0.setTextColor(cst_0);
                bottom_pro_title_text.setTextColor(cst_0);
            }
        }
        else if(!dayornight_st) {
            int app_txt_co=getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.white);
            LinearLayout linearLayout = bottom_pro.findViewById(R.id.bottom_pro_linear_layout);
            linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));

            textView_0.setTextColor(app_txt_co);
            textView_1.setTextColor(app_txt_co);
            textView_2.setTextColor(app_txt_co);
            textView_3.setTextColor(app_txt_co);
            textView_4.setTextColor(app_txt_co);
            textView_5.setTextColor(app_txt_co);
            textView_6.setTextColor(app_txt_co);
            textView_7.setTextColor(app_txt_co);

            cst_0=ColorStateList.valueOf(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black));
            cst_1=ViewUtils.bubbleLevelColorStates(this,com.nordanex.smartcalculatorallinonecalculator.R.color.white);
            if(white_text_st[0]) {

                bottom_pro_1_text_button_1.setTextColor(cst_1);
                bottom_pro_plan_text.setTextColor(cst_1);
            }
            else {

                bottom_pro_1_text_button_1.setTextColor(cst_0);
                bottom_pro_plan_text.setTextColor(cst_0);
            }
            if(white_text_st[1]) {

                bottom_pro_1_text_button_0.setTextColor(cst_1);
                bottom_pro_title_text.setTextColor(cst_1);
            }
            else {

                bottom_pro_1_text_button_0.setTextColor(cst_0);
                bottom_pro_title_text.setTextColor(cst_0);
            }
        }

        // The trial end is the current day plus three days, written as day, short month name and
        // four-digit year in the device locale. The same string starts the price line. The price
        // comes from 'subscription_price_st' and shows as 'Offline' when nothing is stored.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 3);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        String freet_trial_date_str = simpleDateFormat.format(calendar.getTime());
                textView_6.setText(textView_6.getText().toString()+" : "+freet_trial_date_str);
                SharedPreferences sharedPreferences=getSharedPreferences("userdata",MODE_PRIVATE);
                textView_7.setText("Starting " + freet_trial_date_str + " : " + sharedPreferences.getString("subscription_price_st","Offline") + " / Year");

        // The title button goes to BubbleLevelShareClickListener mode 3. The plan button goes to
        // SettingsRedirectListener, which also receives the preferences.
        bottom_pro_1_text_button_0.setOnClickListener(new BubbleLevelShareClickListener(this,bottom_pro,3));

                bottom_pro_1_text_button_1.setOnClickListener(new SettingsRedirectListener(this,bottom_pro,sharedPreferences,3));

        LottieAnimationView animationView_2 =bottom_pro.findViewById(R.id.bottom_pro_lottie_anim);

        // Same rotation as the other sheets, but over three animations: a stored 2 leads to 0.
        int  pro_random_anim_st=sharedPreferences.getInt("pro_bottom_random_anim_st",0);
                pro_random_anim_st=pro_random_anim_st+1;
                if(pro_random_anim_st>2)
                {
                    pro_random_anim_st=0;
                }
        ScreenHelpers.putIntAndApply(sharedPreferences, "pro_bottom_random_anim_st", pro_random_anim_st);
        switch (pro_random_anim_st) {
            case 0:
                animationView_2.setAnimation(R.raw.animation_lottie_5);
                break;
            case 1:
                animationView_2.setAnimation(R.raw.animation_lottie_6);
                break;
            case 2:
                animationView_2.setAnimation(R.raw.animation_lottie_7);
                break;
        }
        CalcHelpers.setDialogBackground(0,CalcHelpers.showDialogWindow(bottom_pro,-1,-2),bottom_pro)
                .windowAnimations = R.style.DialogAnimation;
        bottom_pro.getWindow().setGravity(Gravity.BOTTOM);

        // ScrollToBottomTask mode 1 is used for this sheet; the welcome tip uses mode 0.
        ScrollView scrollView =bottom_pro.findViewById(R.id.bottom_pro_scroll_view);
        final Handler handler =new Handler(Looper.getMainLooper());
        handler.postDelayed(new ScrollToBottomTask(scrollView,1), 1000);
    }

    /**
     * Returns to MainActivity and finishes this screen. A non-purchaser first gets the ad break
     * when an interstitial is loaded.
     */
    public void back_button(View view)
    {
        playClickFeedback();
        // The purchase flag is read again from preferences instead of the field, so a purchase
        // stored after onCreate takes effect here.
        alreadypurchased_st=userdata.getBoolean("alreadypurchased_st",false);
        if(alreadypurchased_st) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        else if(!showAdBreak()){
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * Builds today's date as text in one of eight layouts chosen by 'date_format_selected_st',
     * default 3. Calendar.MONTH is zero-based, so adding 1 gives 1 to 12. That indexes the month
     * names directly and never reaches the placeholder at index 0.
     */
    public final String getFormattedDate() {
        int selectedIndex = userdata.getInt("date_format_selected_st", 3);
        String[] months = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        Calendar calendar = Calendar.getInstance();
        int[] dateFormat = {calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)};

        String date = dateFormat[0] + "/" + dateFormat[1] + "/" + dateFormat[2];
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date dateObject = sdf.parse(date);
            org.joda.time.DateTime dateTime = new org.joda.time.DateTime(dateObject.getTime());
            dateTime.getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Single-digit days and months get a leading zero. For day 5 of month 3: index 0 gives '05
        // Mar' then the year, 1 'Mar 05', 2 'Mar 05,', 3 '05/03/', 4 '03/05/', 5 '05.03.' and 6
        // '05-03-'. Index 7 puts the year first, then '-03-05'. Any other index returns an empty
        // string.
        switch (selectedIndex) {
            case 0:
                String dayString = ((dateFormat[0] < 10) ? "0" + dateFormat[0] : String.valueOf(dateFormat[0])) + " ";
                return dayString + months[dateFormat[1]] + " " + dateFormat[2];
            case 1:
                return months[dateFormat[1]] + " " + ((dateFormat[0] < 10) ? "0" + dateFormat[0] : String.valueOf(dateFormat[0])) + " " + dateFormat[2];
            case 2:
                return months[dateFormat[1]] + " " + ((dateFormat[0] < 10) ? "0" + dateFormat[0] : String.valueOf(dateFormat[0])) + "," + dateFormat[2];
            case 3:
                String dayString2 = (dateFormat[0] < 10) ? "0" + dateFormat[0] : String.valueOf(dateFormat[0]);
                String monthString2 = (dateFormat[1] < 10) ? "/0" + dateFormat[1] : "/" + dateFormat[1];
                return dayString2 + monthString2 + "/" + dateFormat[2];
            case 4:
                String monthString3 = (dateFormat[1] < 10) ? "0" + dateFormat[1] : String.valueOf(dateFormat[1]);
                String dayString3 = (dateFormat[0] < 10) ? "/0" + dateFormat[0] : "/" + dateFormat[0];
                return monthString3 + dayString3 + "/" + dateFormat[2];
            case 5:
                String dayString4 = (dateFormat[0] < 10) ? "0" + dateFormat[0] : String.valueOf(dateFormat[0]);
                String monthString4 = (dateFormat[1] < 10) ? ".0" + dateFormat[1] : "." + dateFormat[1];
                return dayString4 + monthString4 + "." + dateFormat[2];
            case 6:
                String dayString5 = (dateFormat[0] < 10) ? "0" + dateFormat[0] : String.valueOf(dateFormat[0]);
                String monthString5 = (dateFormat[1] < 10) ? "-0" + dateFormat[1] : "-" + dateFormat[1];
                return dayString5 + monthString5 + "-" + dateFormat[2];
            case 7:
                String yearString = String.valueOf(dateFormat[2]);
                String monthString6 = (dateFormat[1] < 10) ? "-0" + dateFormat[1] : "-" + dateFormat[1];
                String dayString6 = (dateFormat[0] < 10) ? "-0" + dateFormat[0] : "-" + dateFormat[0];
                return yearString + monthString6 + dayString6;
            default:
                return "";
        }
    }

    /**
     * Shows the ad-break sheet and then the loaded interstitial, returning true. With no
     * interstitial it logs and returns false, and shows nothing.
     */
    public final boolean showAdBreak() {
        if (interstitialAd != null) {
            // The shared dialog is filled with the ad-break layout and made non-cancelable, so
            // back presses and outside taps do not close it.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_ad_break);
            dialog.setCancelable(false);

            // Only day mode recolors the wait text and panel; night mode keeps the layout colors.
            if(dayornight_st) {
                TextView textView=dialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout layout=dialog.findViewById(R.id.ad_break_linear_layout);

                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            LottieAnimationView animationView =dialog.findViewById(R.id.ad_break_lottie_anim);
            // Same four-animation rotation as the favourites sheet, but with its own key, so the
            // two sheets advance independently.
            int anim_st = userdata.getInt("ad_break_random_anim_st", 0) + 1;
            if (anim_st > 3)
                anim_st = 0;
            ScreenHelpers.putIntAndApply(userdata, "ad_break_random_anim_st", anim_st);
            switch (anim_st) {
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

            // The sheet is shown first, and the interstitial then opens over it. This method does
            // not dismiss the sheet.
            dialog.show();
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, dialog.getWindow());
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            interstitialAd.show(this);

            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    /**
     * For purchasers, stores the last raw angles as offsets, persists them and confirms with a
     * toast, so the current pose then reads as zero. Example: resting at roll 1.2 saves 1.2, and
     * that pose later gives a calibrated X of 0. While locked, O_BX and O_BY do not update, so the
     * pose from before locking is saved. Free users get the pro dialog instead.
     */
    public void calibration_button(View view)
    {
        playClickFeedback();
        if(alreadypurchased_st)
        {
            x_axis_calibration_st=O_BX;
            y_axis_calibration_st=O_BY;
            SharedPreferences.Editor editor=userdata.edit();
            editor.putFloat("x_calibration_value_st",x_axis_calibration_st);
            editor.putFloat("y_calibration_value_st",y_axis_calibration_st);
            editor.apply();
           Toast.makeText(this, "Custom calibration saved !", Toast.LENGTH_SHORT).show();
        }
        else if(!alreadypurchased_st) {
            showProDialog();
        }
    }

    /**
     * For purchasers, sets both offsets to zero, which onSensorChanged skips, so raw angles show
     * again. The zeros are persisted, so a later onCreate loads them too. Free users get the pro
     * dialog instead.
     */
    public void reset_calibration_button(View view)
    {
        playClickFeedback();
        if(alreadypurchased_st)
        {
            x_axis_calibration_st=0;
            y_axis_calibration_st=0;
            SharedPreferences.Editor editor=userdata.edit();
            editor.putFloat("x_calibration_value_st",x_axis_calibration_st);
            editor.putFloat("y_calibration_value_st",y_axis_calibration_st);
            editor.apply();
            Toast.makeText(this, "Original calibration restored !", Toast.LENGTH_SHORT).show();
        }
        else if(!alreadypurchased_st) {
            showProDialog();
        }
    }

    /**
     * Resolves the palette for theme_color_store_st in two passes. The first fills color_st[1] and
     * color_st[2] with color states. The second fills color_int and clears the white_text_st flags
     * that the palette needs in the current mode. It then tints the system bars, top bar, level
     * images and readouts and attaches the touch listeners. Flags are only ever cleared, so a
     * second call on the same instance keeps flags cleared by an earlier one.
     */
    public final void applyThemeColors() {
        // An index outside 0 to 59 leaves color_st[1] and color_st[2] unchanged, which means null
        // on a first call.
        switch (theme_color_store_st) {
            case 0:

                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_0_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_0_2);
                break;

            case 1:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_1_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_1_2);
                break;
            case 2:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_2_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_2_2);
                break;
            case 3:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_3_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_3_2);
                break;
            case 4:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_4_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_4_2);
                break;
            case 5:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_5_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_5_2);
                break;
            case 6:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_6_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_6_2);
                break;
            case 7:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_7_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_7_2);
                break;
            case 8:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_8_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_8_2);
                break;
            case 9:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_9_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_9_2);
                break;
            case 10:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_10_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_10_2);
                break;
            case 11:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_11_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_11_2);
                break;
            case 12:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_12_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_12_2);
                break;
            case 13:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_13_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_13_2);
                break;
            case 14:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_14_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_14_2);
                break;
            case 15:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_15_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_15_2);
                break;
            case 16:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_16_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_16_2);
                break;
            case 17:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_17_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_17_2);
                break;
            case 18:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_18_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_18_2);
                break;
            case 19:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_19_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_19_2);
                break;
            case 20:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_20_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_20_2);
                break;
            case 21:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_21_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_21_2);
                break;
            case 22:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_22_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_22_2);
                break;
            case 23:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_23_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_23_2);
                break;
            case 24:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_24_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_24_2);
                break;
            case 25:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_25_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_25_2);
                break;
            case 26:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_26_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_26_2);
                break;
            case 27:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_27_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_27_2);
                break;
            case 28:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_28_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_28_2);
                break;

            case 29:

                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_29_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_29_2);
                break;

            case 30:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_30_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_30_2);
                break;
            case 31:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_31_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_31_2);
                break;
            case 32:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_32_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_32_2);
                break;
            case 33:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_33_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_33_2);
                break;
            case 34:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_34_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_34_2);
                break;
            case 35:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_35_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_35_2);
                break;
            case 36:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_36_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_36_2);
                break;
            case 37:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_37_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_37_2);
                break;
            case 38:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_38_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_38_2);
                break;
            case 39:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_39_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_39_2);
                break;
            case 40:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_40_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_40_2);
                break;
            case 41:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_41_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_41_2);
                break;
            case 42:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_42_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_42_2);
                break;
            case 43:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_43_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_43_2);
                break;
            case 44:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_44_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_44_2);
                break;
            case 45:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_45_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_45_2);
                break;
            case 46:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_46_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_46_2);
                break;
            case 47:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_47_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_47_2);
                break;
            case 48:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_48_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_48_2);
                break;

            case 49:

                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_49_1);

                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_49_2);
                break;

            case 50:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_50_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_50_2);
                break;
            case 51:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_51_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_51_2);
                break;
            case 52:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_52_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_52_2);
                break;
            case 53:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_53_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_53_2);
                break;
            case 54:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_54_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_54_2);
                break;
            case 55:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_55_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_55_2);
                break;
            case 56:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_56_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_56_2);
                break;
            case 57:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_57_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_57_2);
                break;
            case 58:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_58_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_58_2);
                break;
            case 59:
                color_st[1] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_59_1);
                color_st[2] = ViewUtils.bubbleLevelColorStates(this, R.color.theme_color_59_2);
                break;
            default:

                break;
        }
        // Some themes need dark text on their accent colors in day or night mode
        switch (theme_color_store_st) {
            case 0:

                color_int[1] = getResources().getColor(R.color.theme_color_0_1);
                color_int[2] = getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                color_int[1] = getResources().getColor(R.color.theme_color_1_1);
                color_int[2] = getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                color_int[1] = getResources().getColor(R.color.theme_color_2_1);
                color_int[2] = getResources().getColor(R.color.theme_color_2_2);
                if(dayornight_st) {
                    white_text_st[1]=false;
                }
                break;
            case 3:
                color_int[1] = getResources().getColor(R.color.theme_color_3_1);
                color_int[2] = getResources().getColor(R.color.theme_color_3_2);
                if(dayornight_st) {
                    white_text_st[0] = false;
                }
                break;
            case 4:
                color_int[1] = getResources().getColor(R.color.theme_color_4_1);
                color_int[2] = getResources().getColor(R.color.theme_color_4_2);
                if(!dayornight_st) {
                    white_text_st[1]=false;
                }
                break;
            case 5:
                color_int[1] = getResources().getColor(R.color.theme_color_5_1);
                color_int[2] = getResources().getColor(R.color.theme_color_5_2);
                if(!dayornight_st) {
                    white_text_st[0]=false;
                }
                break;
            case 6:
                // Palettes without a mode check, such as 6 to 11, keep both white_text_st flags
                // true in either mode.
                color_int[1] = getResources().getColor(R.color.theme_color_6_1);
                color_int[2] = getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                color_int[1] = getResources().getColor(R.color.theme_color_7_1);
                color_int[2] = getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                color_int[1] = getResources().getColor(R.color.theme_color_8_1);
                color_int[2] = getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                color_int[1] = getResources().getColor(R.color.theme_color_9_1);
                color_int[2] = getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                color_int[1] = getResources().getColor(R.color.theme_color_10_1);
                color_int[2] = getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                color_int[1] = getResources().getColor(R.color.theme_color_11_1);
                color_int[2] = getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                color_int[1] = getResources().getColor(R.color.theme_color_12_1);
                color_int[2] = getResources().getColor(R.color.theme_color_12_2);
                // Some palettes clear a different flag in each mode. Here index 0 is cleared in
                // day mode and index 1 in night mode.
                if(dayornight_st) {
                    white_text_st[0]=false;
                }
                else {
                    white_text_st[1]=false;
                }
                break;
            case 13:
                color_int[1] = getResources().getColor(R.color.theme_color_13_1);
                color_int[2] = getResources().getColor(R.color.theme_color_13_2);
                if(dayornight_st) {
                    white_text_st[1]=false;
                }
                else {
                    white_text_st[0]=false;
                }
                break;
            case 14:
                color_int[1] = getResources().getColor(R.color.theme_color_14_1);
                color_int[2] = getResources().getColor(R.color.theme_color_14_2);
                if(dayornight_st) {
                    white_text_st[0]=false;
                    white_text_st[1]=false;
                }
                break;
            case 15:
                color_int[1] = getResources().getColor(R.color.theme_color_15_1);
                color_int[2] = getResources().getColor(R.color.theme_color_15_2);
                if(dayornight_st) {
                    white_text_st[0]=false;
                    white_text_st[1]=false;
                }
                break;
            case 16:
                color_int[1] = getResources().getColor(R.color.theme_color_16_1);
                color_int[2] = getResources().getColor(R.color.theme_color_16_2);
                if(!dayornight_st) {
                    white_text_st[0]=false;
                    white_text_st[1]=false;
                }
                break;
            case 17:
                color_int[1] = getResources().getColor(R.color.theme_color_17_1);
                color_int[2] = getResources().getColor(R.color.theme_color_17_2);
                if(!dayornight_st) {
                    white_text_st[0]=false;
                    white_text_st[1]=false;
                }
                break;
            case 18:
                color_int[1] = getResources().getColor(R.color.theme_color_18_1);
                color_int[2] = getResources().getColor(R.color.theme_color_18_2);
                if(dayornight_st) {
                    white_text_st[0]=false;
                    white_text_st[1]=false;
                }
                break;
            case 19:
                color_int[1] = getResources().getColor(R.color.theme_color_19_1);
                color_int[2] = getResources().getColor(R.color.theme_color_19_2);
                if(dayornight_st) {
                    white_text_st[0]=false;
                    white_text_st[1]=false;
                }
                break;
            case 20:
                color_int[1] = getResources().getColor(R.color.theme_color_20_1);
                color_int[2] = getResources().getColor(R.color.theme_color_20_2);
                if(!dayornight_st) {
                    white_text_st[0]=false;
                }
                break;
            case 21:
                color_int[1] = getResources().getColor(R.color.theme_color_21_1);
                color_int[2] = getResources().getColor(R.color.theme_color_21_2);
                if(!dayornight_st) {
                    white_text_st[1]=false;
                }
                break;
            case 22:
                color_int[1] = getResources().getColor(R.color.theme_color_22_1);
                color_int[2] = getResources().getColor(R.color.theme_color_22_2);
                if(!dayornight_st) {
                    white_text_st[0]=false;
                    white_text_st[1]=false;
                }
                break;
            case 23:
                color_int[1] = getResources().getColor(R.color.theme_color_23_1);
                color_int[2] = getResources().getColor(R.color.theme_color_23_2);
                if(!dayornight_st) {
                    white_text_st[0]=false;
                    white_text_st[1]=false;
                }
                break;
            case 24:
                color_int[1] = getResources().getColor(R.color.theme_color_24_1);
                color_int[2] = getResources().getColor(R.color.theme_color_24_2);
                if(!dayornight_st) {
                    white_text_st[1]=false;
                }
                break;
            case 25:
                color_int[1] = getResources().getColor(R.color.theme_color_25_1);
                color_int[2] = getResources().getColor(R.color.theme_color_25_2);
                if(!dayornight_st) {
                    white_text_st[0]=false;
                }
                break;
            case 26:
                color_int[1] = getResources().getColor(R.color.theme_color_26_1);
                color_int[2] = getResources().getColor(R.color.theme_color_26_2);
                if(dayornight_st) {
                    white_text_st[1]=false;
                }
                break;
            case 27:
                color_int[1] = getResources().getColor(R.color.theme_color_27_1);
                color_int[2] = getResources().getColor(R.color.theme_color_27_2);
                if(dayornight_st) {
                    white_text_st[0]=false;
                }
                break;
            case 28:
                color_int[1] = getResources().getColor(R.color.theme_color_28_1);
                color_int[2] = getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                color_int[1] = getResources().getColor(R.color.theme_color_29_1);
                color_int[2] = getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                color_int[1] = getResources().getColor(R.color.theme_color_30_1);
                color_int[2] = getResources().getColor(R.color.theme_color_30_2);
                if(!dayornight_st) {
                    white_text_st[0]=false;
                }
                else {
                    white_text_st[1]=false;
                }
                break;
            case 31:
                color_int[1] = getResources().getColor(R.color.theme_color_31_1);
                color_int[2] = getResources().getColor(R.color.theme_color_31_2);
                if(!dayornight_st) {
                    white_text_st[1]=false;
                }
                else {
                    white_text_st[0]=false;
                }
                break;
            case 32:
                color_int[1] = getResources().getColor(R.color.theme_color_32_1);
                color_int[2] = getResources().getColor(R.color.theme_color_32_2);
                if(dayornight_st) {
                    white_text_st[0]=false;
                }
                break;
            case 33:
                color_int[1] = getResources().getColor(R.color.theme_color_33_1);
                color_int[2] = getResources().getColor(R.color.theme_color_33_2);
                if(dayornight_st) {
                    white_text_st[1]=false;
                }
                break;
            case 34:
                color_int[1] = getResources().getColor(R.color.theme_color_34_1);
                color_int[2] = getResources().getColor(R.color.theme_color_34_2);
                if(!dayornight_st) {
                    white_text_st[1]=false;
                }
                else {
                    white_text_st[0]=false;
                }
                break;
            case 35:
                color_int[1] = getResources().getColor(R.color.theme_color_35_1);
                color_int[2] = getResources().getColor(R.color.theme_color_35_2);
                if(!dayornight_st) {
                    white_text_st[0]=false;
                }
                else {
                    white_text_st[1]=false;
                }
                break;
            case 36:
                color_int[1] = getResources().getColor(R.color.theme_color_36_1);
                color_int[2] = getResources().getColor(R.color.theme_color_36_2);
                if(!dayornight_st) {
                    white_text_st[0]=false;
                    white_text_st[1]=false;
                }
                break;
            case 37:
                color_int[1] = getResources().getColor(R.color.theme_color_37_1);
                color_int[2] = getResources().getColor(R.color.theme_color_37_2);
                if(!dayornight_st) {
                    white_text_st[0]=false;
                    white_text_st[1]=false;
                }
                break;
            case 38:
                color_int[1] = getResources().getColor(R.color.theme_color_38_1);
                color_int[2] = getResources().getColor(R.color.theme_color_38_2);
                if(!dayornight_st) {
                    white_text_st[1]=false;
                }
                break;
            case 39:
                color_int[1] = getResources().getColor(R.color.theme_color_39_1);
                color_int[2] = getResources().getColor(R.color.theme_color_39_2);
                if(!dayornight_st) {
                    white_text_st[0]=false;
                }
                break;
            case 40:
                color_int[1] = getResources().getColor(R.color.theme_color_40_1);
                color_int[2] = getResources().getColor(R.color.theme_color_40_2);
                if(dayornight_st) {
                    white_text_st[0]=false;
                    white_text_st[1]=false;
                }
                break;
            case 41:
                color_int[1] = getResources().getColor(R.color.theme_color_41_1);
                color_int[2] = getResources().getColor(R.color.theme_color_41_2);
                if(dayornight_st) {
                    white_text_st[0]=false;
                    white_text_st[1]=false;
                }
                break;
            case 42:
                color_int[1] = getResources().getColor(R.color.theme_color_42_1);
                color_int[2] = getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                color_int[1] = getResources().getColor(R.color.theme_color_43_1);
                color_int[2] = getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                color_int[1] = getResources().getColor(R.color.theme_color_44_1);
                color_int[2] = getResources().getColor(R.color.theme_color_44_2);
                if(!dayornight_st) {
                    white_text_st[0]=false;
                    white_text_st[1]=false;
                }
                break;
            case 45:
                color_int[1] = getResources().getColor(R.color.theme_color_45_1);
                color_int[2] = getResources().getColor(R.color.theme_color_45_2);
                if(!dayornight_st) {
                    white_text_st[0]=false;
                    white_text_st[1]=false;
                }
                break;
            case 46:
                color_int[1] = getResources().getColor(R.color.theme_color_46_1);
                color_int[2] = getResources().getColor(R.color.theme_color_46_2);
                if(!dayornight_st) {
                    white_text_st[0]=false;
                    white_text_st[1]=false;
                }
                break;
            case 47:
                color_int[1] = getResources().getColor(R.color.theme_color_47_1);
                color_int[2] = getResources().getColor(R.color.theme_color_47_2);
                if(!dayornight_st) {
                    white_text_st[0]=false;
                    white_text_st[1]=false;
                }
                break;
            case 48:
                color_int[1] = getResources().getColor(R.color.theme_color_48_1);
                color_int[2] = getResources().getColor(R.color.theme_color_48_2);
                if(!dayornight_st) {
                    white_text_st[0]=false;
                }
                break;
            case 49:
                color_int[1] = getResources().getColor(R.color.theme_color_49_1);
                color_int[2] = getResources().getColor(R.color.theme_color_49_2);
                if(!dayornight_st) {
                    white_text_st[1]=false;
                }
                break;
            case 50:
                color_int[1] = getResources().getColor(R.color.theme_color_50_1);
                color_int[2] = getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                color_int[1] = getResources().getColor(R.color.theme_color_51_1);
                color_int[2] = getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                color_int[1] = getResources().getColor(R.color.theme_color_52_1);
                color_int[2] = getResources().getColor(R.color.theme_color_52_2);
                if(!dayornight_st) {
                    white_text_st[0]=false;
                    white_text_st[1]=false;
                }
                break;
            case 53:
                color_int[1] = getResources().getColor(R.color.theme_color_53_1);
                color_int[2] = getResources().getColor(R.color.theme_color_53_2);
                if(!dayornight_st) {
                    white_text_st[0]=false;
                    white_text_st[1]=false;
                }
                break;
            case 54:
                color_int[1] = getResources().getColor(R.color.theme_color_54_1);
                color_int[2] = getResources().getColor(R.color.theme_color_54_2);
                if(!dayornight_st) {
                    white_text_st[1]=false;
                }
                break;
            case 55:
                color_int[1] = getResources().getColor(R.color.theme_color_55_1);
                color_int[2] = getResources().getColor(R.color.theme_color_55_2);
                if(!dayornight_st) {
                    white_text_st[0]=false;
                }
                break;
            case 56:
                color_int[1] = getResources().getColor(R.color.theme_color_56_1);
                color_int[2] = getResources().getColor(R.color.theme_color_56_2);
                if(!dayornight_st) {
                    white_text_st[0]=false;
                    white_text_st[1]=false;
                }
                break;
            case 57:
                color_int[1] = getResources().getColor(R.color.theme_color_57_1);
                color_int[2] = getResources().getColor(R.color.theme_color_57_2);
                if(!dayornight_st) {
                    white_text_st[0]=false;
                    white_text_st[1]=false;
                }
                break;
            case 58:
                color_int[1] = getResources().getColor(R.color.theme_color_58_1);
                color_int[2] = getResources().getColor(R.color.theme_color_58_2);
                if(!dayornight_st) {
                    white_text_st[0]=false;
                }
                else {
                    white_text_st[1]=false;
                }
                break;
            case 59:
                color_int[1] = getResources().getColor(R.color.theme_color_59_1);
                color_int[2] = getResources().getColor(R.color.theme_color_59_2);
                if(!dayornight_st) {
                    white_text_st[1]=false;
                }
                else {
                    white_text_st[0]=false;
                }
                break;
            default:

                break;
        }
        int black=getResources().getColor(R.color.black);
        ColorStateList black_cst=ColorStateList.valueOf(getResources().getColor(R.color.black));

        ColorStateList cst_theme=ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
        // The three top bar buttons are tinted in day mode below and all get touch mode 3 at the
        // end.
        ImageView[] imageViews = new ImageView[]{
                this.findViewById(R.id.top_bar_button_0),
                this.findViewById(R.id.top_bar_button_1),
                this.findViewById(R.id.top_bar_button_2),
        };

        // LIGHT_NAVIGATION_BAR needs API 26, hence the version check. In day mode both light flags
        // are added so the bar icons draw dark on the light bar color; in night mode both are
        // removed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = this.getWindow();
            View convertView=window.getDecorView();
            // This default is replaced in both branches, theme_white_0 for day and theme_black_1
            // for night.
            int data = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_black_0);
            if(dayornight_st) {
                convertView.setSystemUiVisibility(convertView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                convertView.setSystemUiVisibility(convertView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                data = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_0);
            }
            else if(!dayornight_st){
                convertView.setSystemUiVisibility(convertView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                convertView.setSystemUiVisibility(convertView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                data = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_black_1);
            }
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint its own bar colors; the same
            // color is passed twice, for the status bar and the navigation bar.
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, data, data);
        }
        TextView top_app_bar_button_text=findViewById(R.id.title_non_text_0);


        top_app_bar_button_text.setBackgroundTintList(color_st[1]);

        // color_st[0] is set only in day mode. The top bar buttons get black icons on a light
        // background, and the title turns black only when white_text_st[0] is true.
        if(dayornight_st) {


            color_st[0]=ViewUtils.bubbleLevelColorStates(this,com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1);
            mainlayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            stopwatch_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            if(white_text_st[0]) {
                top_app_bar_button_text.setTextColor(black);
            }
            for(int setup=0;setup<3;setup++) {
                imageViews[setup].setImageTintList(black_cst);
                imageViews[setup].setBackgroundTintList(cst_theme);
            }
        }
        else if(!white_text_st[0]){
            top_app_bar_button_text.setTextColor(black);
        }

        // In day mode the level artwork, bubbles and readouts switch to black on light panels;
        // night mode keeps the layout colors.
        if(dayornight_st) {

            image_verticle_bubble.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            image_horizontal_bubble.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            image_verticle.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            image_horizontal.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            image_main.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            x_value.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            main_image_bubble.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            y_value.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            x_value.setTextColor(black);
            y_value.setTextColor(black);
        }
        // The press-animation settings are read here, so they are in place before the touch
        // listeners below are attached.
        scale_down_value_st=userdata.getFloat("scale_down_value_st",0.90f);
        scale_animation_speed_st=userdata.getInt("scale_animation_speed_st",50);
        // Touch listeners get modes 0, 1 and 2 for calibrate, reset and lock, and mode 3 for every
        // top bar button.
        calibrate_tbr.setOnTouchListener(new ButtonTouchListener(this,0));
        reset_tbr.setOnTouchListener(new ButtonTouchListener(this,1));
        lock_image.setOnTouchListener(new ButtonTouchListener(this,2));
        for(final ImageView array:imageViews)
        {
            array.setOnTouchListener(new ButtonTouchListener(this,3));
        }
    }

    /**
     * Toggles the lock that freezes the bubbles, and updates the lock icon and its tint to match
     * the new state.
     */
    public void lock_view(View view) {
        playClickFeedback();
        ColorStateList cst_white = ColorStateList.valueOf(getResources().getColor(R.color.white));
        ColorStateList cst_black = ColorStateList.valueOf(getResources().getColor(R.color.black));

        // Free users may toggle the lock three times before the pro dialog is shown
        if (total_use_bubble_level_st >= 3) {
            // A non-purchaser at the limit is forced to unlocked, shown with the unlocked icon on
            // the second accent, and sent to the pro dialog. The method then returns without
            // toggling.
            if (!alreadypurchased_st) {
                if (!alreadypurchased_st) {
                    lock_movement_st = false;
                    lock_image.setImageResource(R.drawable.sprirt_level_texture_6);
                    lock_image.setBackgroundTintList(color_st[2]);
                    if ((dayornight_st && white_text_st[1]) || (!dayornight_st && !white_text_st[1])) {
                        lock_image.setImageTintList(cst_black);
                    } else {
                        lock_image.setImageTintList(cst_white);
                    }
                    showProDialog();
                }
                return;
            }

            // A purchaser past the limit toggles freely. Unlocking shows the unlocked icon on the
            // first accent, and locking shows the locked icon on the second accent.
            if (lock_movement_st) {
                lock_movement_st = false;
                lock_image.setImageResource(R.drawable.sprirt_level_texture_6);
                lock_image.setBackgroundTintList(color_st[1]);

                if ((dayornight_st && !white_text_st[0]) || (!dayornight_st && white_text_st[0])) {
                    lock_image.setImageTintList(cst_white);

                } else {
                    lock_image.setImageTintList(cst_black);
                }
            } else {
                if (lock_movement_st) {
                    return;
                }

                lock_movement_st = true;
                lock_image.setImageResource(R.drawable.sprirt_level_texture_7);
                lock_image.setBackgroundTintList(color_st[2]);

                if ((dayornight_st && white_text_st[1]) || (!dayornight_st && !white_text_st[1])) {
                    lock_image.setImageTintList(cst_black);
                } else {
                    lock_image.setImageTintList(cst_white);

                }
            }
        } else if (total_use_bubble_level_st < 3) {
            // Under the limit, each unlock of a locked level adds one and persists it; locking
            // does not count. Starting from 0, three lock-unlock cycles reach 3, and the next
            // press takes the branch above.
            if (lock_movement_st) {
                total_use_bubble_level_st = total_use_bubble_level_st + 1;
                SharedPreferences.Editor editor = userdata.edit();
                editor.putInt("total_use_bubble_level_st", total_use_bubble_level_st);
                editor.apply();

                lock_movement_st = false;
                lock_image.setImageResource(R.drawable.sprirt_level_texture_6);
                lock_image.setBackgroundTintList(color_st[1]);
                if ((dayornight_st && !white_text_st[0]) || (!dayornight_st && white_text_st[0])) {
                    lock_image.setImageTintList(cst_white);
                } else {
                    lock_image.setImageTintList(cst_black);
                }
            } else {
                if (lock_movement_st) {
                    return;
                }
                lock_movement_st = true;
                lock_image.setImageResource(R.drawable.sprirt_level_texture_7);
                lock_image.setBackgroundTintList(color_st[2]);

                if ((dayornight_st && white_text_st[1]) || (!dayornight_st && !white_text_st[1])) {
                    lock_image.setImageTintList(cst_black);
                } else {
                    lock_image.setImageTintList(cst_white);
                }
            }
        }
    }

    /**
     * Plays the click sound when enabled. A new MediaPlayer is created on every press and handed
     * to DelayedRunnable mode 28 after 200 ms.
     */
    public final void playClickFeedback() {
        if (buttonsound_st) {
            MediaPlayer mediaPlayer = MediaPlayer.create(this, com.nordanex.smartcalculatorallinonecalculator.R.raw.button_click_sound);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, com.nordanex.smartcalculatorallinonecalculator.R.raw.button_click_sound);
            }
            mediaPlayer.start();
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(this,mediaPlayer,28), 200);
        }
        if (buttonvibration_st) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the vibration ignore the system-wide haptic
            // feedback setting, so only buttonvibration_st decides.
            mainlayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    /**
     * On API 28 and lower, a denied WRITE_EXTERNAL_STORAGE sets the flag false and asks for it;
     * the answer arrives later in onRequestPermissionsResult. An existing grant sets the flag true
     * at once. On API 29 and above the flag is set true without asking.
     */
    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (result == PackageManager.PERMISSION_DENIED) {
                request_storage_permission = false;

                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_STORAGE_PERMISSION);
            } else {
                request_storage_permission = true;
            }
        } else {
            request_storage_permission = true;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result is read. An empty result array, as when the request is
        // interrupted, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            request_storage_permission = true;
        } else {
            request_storage_permission = false;
        }
    }
}
