/*
 * Converts one number typed on an on-screen keypad into seventeen units at once, and keeps that
 * screen's results, colours, ads and bottom-sheet dialogs in step. Digit and operator buttons
 * splice text into the display field through insertText and then call updateConversions. Unit
 * buttons set selectedIndex and call applySelectedPara, which highlights the chosen button, copies
 * its label into the quantity text and also ends in updateConversions. updateConversions picks a
 * row of sixteen factors for selectedIndex and hands each factor, with its result view, to
 * UiHelper.setVolumeText; the seventeenth result comes from evaluateExpression, which rounds to
 * six decimals and yields NaN for input it does not accept. onCreate must run first: it binds
 * every view, gives each one a second field name, reads dayMode and the theme index from the
 * "userdata" preferences, and only then calls applyTheme, which fills the colour arrays and
 * colorFlags that applySelectedPara and the dialogs read later.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import com.google.android.gms.ads.AdSize;
import util.TextJoiner;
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.listeners.VolumeAdListener;
import app.listeners.VolumeAdLoader;
import android.os.Build;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TableRow;
import com.google.android.gms.internal.ads.ScreenHelpers;
import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.UiHelper;
import app.listeners.ButtonTouchListener;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.airbnb.lottie.LottieAnimationView;
import app.listeners.ActivityHelpers;
import helpers.TextAppender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import com.google.android.gms.ads.MobileAds;
import app.listeners.BackPressHandler;
import app.listeners.BottomTipClickListener;
import app.listeners.EmptyCallback;
import app.listeners.ScreenshotTask;
import android.content.Context;
import android.content.Intent;
import app.listeners.VolumeShareClickListener;
import app.listeners.UiHelper2;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import app.util.ExportUtils;
import org.joda.time.DateTime;
import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.HapticFeedbackConstants;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;


public class UCVolume extends BaseActivity {
    public static final int defaultValue = 0;

    public TextView labelThirteen;
    public TextView labelFourteen;
    public TextView labelFifteen;
    public TextView labelSixteen;
    public TextView labelSeventeen;
    public TextView labelEighteen;

    /**
     * Tested by showInterstitialAd: while it is null that method logs and returns false, so
     * back_button goes straight to MainActivity instead of showing the ad-break sheet.
     */
    public InterstitialAd interstitialAd;
    /**
     * The seventeen unit buttons. onCreate points buttonOne and actionButton1 through
     * actionButton16 at b_one_para through b_sevnteen_para in layout order, so selectedIndex n in
     * applySelectedPara and index n-1 in clipboard_button's button array refer to the same unit.
     */
    public Button buttonOne, actionButton1, actionButton2, actionButton3, actionButton4,
            actionButton5, actionButton6, actionButton7, actionButton8, actionButton9,
            actionButton10, actionButton11, actionButton12, actionButton13,
            actionButton14, actionButton15, actionButton16;
    public Button actionButton17;
    /**
     * Aliases of bannerContianer and mAdView set in onCreate. adView is created only when the
     * stored purchase flag is false, and loadBannerAd dereferences it, so that method needs the
     * same condition to hold.
     */
    public FrameLayout adContainer;
    public AdView adView;

    /**
     * Alias of mainlayout. It is the view whose visibility gates both ad loaders, whose top
     * padding reserves the banner space, and on which playFeedback performs its haptic feedback.
     */
    public RelativeLayout rootLayout;
    /**
     * Created once in onCreate and reused by showInterstitialAd as the ad-break sheet; it is not
     * cancelable, so it stays up until other code dismisses it.
     */
    public Dialog dialog;
    /**
     * Handle to the "userdata" preferences file. Theme, sound, banner height, favourites,
     * animation rotation counters and the purchase flag are all read from it or written to it.
     */
    public SharedPreferences prefs;
    public ScrollView scrollView;
    /**
     * Alias of all_number_button, the keypad table. equal_button and keyboarddownbutton_push hide
     * it; applySelectedPara and keyupdownbutton_push show it again.
     */
    public TableLayout tableLayout;

    /**
     * The input field behind the keypad. onCreate turns off the soft keyboard for it, so its text
     * changes only through insertText, backspacebutton_push, equal_button and
     * allClrearbutton_push.
     */
    public EditText display;
    /**
     * Result views under their second names, as set in onCreate: labelOne is tvelve_para_text,
     * labelTwo thirteen_para_text, labelFive sixteen_para_text, labelSix sevnteen_para_text,
     * labelNine second_para_text and labelTen three_para_text. labelSeven is quntity_text, which
     * shows the name of the selected unit rather than a result.
     */
    public TextView labelOne;
    public TextView labelTwo;
    public TextView labelThree;
    public TextView labelFour;
    public TextView labelFive;
    public TextView labelSix;
    public TextView labelSeven;
    public TextView labelEight;
    public TextView labelNine;
    public TextView labelTen;
    public TextView labelEleven;
    public TextView labelTwelve;
    /**
     * adBannerHeight holds the adaptive banner height in pixels, computed in onCreate.
     * banner_height is the value saved by a previous run and read back in onCreate. A true
     * adLoading makes loadBannerAd return without requesting.
     */
    public boolean adLoading = false; public float adBannerHeight = 0, banner_height = 0;
    /**
     * The height last applied by updateBannerPadding. It starts at 0, so the first non-zero
     * adBannerHeight always gets applied and saved.
     */
    public float bannerHeight = 0.0F;
    /**
     * Counts banner requests made by loadBannerAd. Requests stop once it exceeds 15, which allows
     * sixteen in total from 0.
     */
    public int adRetryCount = 0;
    /**
     * Interstitial counterparts of the banner guard. loadInterstitialAd gives up once the count
     * exceeds 20, and a true interstitialLoading also blocks a request.
     */
    public boolean interstitialLoading = false;
    public int interstitialRetryCount = 0;

    /**
     * Copies of buttonsound and buttonvibration taken in onCreate, with defaults true and false.
     * playFeedback reads these copies, so changing the other pair afterwards has no effect on
     * feedback.
     */
    public boolean buttonSoundEnabled = false;
    public boolean buttonVibrationEnabled = false;

    /**
     * Valid values run from 1 to 17. Each value picks one case in applySelectedPara and one row of
     * factors in updateConversions; any other value makes both methods return early.
     */
    public int selectedIndex = 1;  // Index of the selected unit button
    /**
     * Holds the write-storage permission state. requestStoragePermission sets it directly, or sets
     * it false and waits for onRequestPermissionsResult to set it from the first grant result.
     */
    public boolean isToggled = false;
    public int pressedIndex = 0;
    /**
     * Slots 1 and 2 receive theme colour lists in applyTheme. Slot 0 is set to theme_white_1 only
     * in day mode. The same array is also reachable as Pressed_ButtonColor_3 and
     * Buttoncolorstatelist, so a write through any of the three names is seen through all of them.
     */
    public final ColorStateList[] buttonColorStates = new ColorStateList[3];
    /**
     * Colour resource ids for the theme, also reachable as Not_Pressed_ButtonColor_3.
     * applySelectedPara uses slot 1 as the background resource of the highlighted unit button.
     */
    public final int[] backgroundResIds = new int[3];
    /**
     * Both flags start true, and applyTheme only ever writes false, so a flag once cleared stays
     * cleared for the life of the activity. Their meaning flips with dayMode: in day mode a true
     * flag gives black text, at night a false flag does. Also reachable as ColorFlag.
     */
    public final boolean[] colorFlags = new boolean[]{true, true};
    public int currentMode = 0;
    public int favouriteButton1 = 0;
  /**
   * animationDuration is in milliseconds, as ScaleAnimation.setDuration expects. applyTheme
   * replaces both values from "scale_animation_speed_st" (default 50) and "scale_down_value_st"
   * (default 0.9), so the initial 0.85 is seen only by code running before that.
   */
  public int animationDuration = 50;
  public float scaleDownValue = 0.85f;

    // Scales the view around its centre, cancelling any animation still running on it.
    public static void scaleView(UCVolume volume, View view, float scaleX, float scaleY) {
        // Because the from-scale is fixed at 1, every animation starts at full size whatever the
        // view showed before. The pivot is in absolute pixels: a view 200 by 80 pixels wide and
        // high scales around (100, 40).
        Animation currentAnimation = view.getAnimation();
        if (currentAnimation != null && !currentAnimation.hasEnded()) {
            currentAnimation.cancel();
        }
        float centerX = view.getWidth() / 2f;
        float centerY = view.getHeight() / 2f;
        ScaleAnimation animation = new ScaleAnimation(1f, scaleX, 1f, scaleY, ScaleAnimation.ABSOLUTE, centerX, ScaleAnimation.ABSOLUTE, centerY);
        animation.setDuration(volume.animationDuration);
        // setFillAfter keeps the end scale once the animation finishes, so a view shrunk on press
        // stays shrunk until a later call, for example with 1 and 1, draws it at full size again.
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    public static void loadInterstitialAd(UCVolume volume) {
        // The counter is checked before it is raised, so with a start of 0 the calls that see 0
        // through 20 go ahead: twenty-one requests in all. A root layout that is not shown also
        // skips the request and leaves the count untouched.
        if (!volume.rootLayout.isShown() || volume.interstitialRetryCount > 20 || volume.interstitialLoading) return;
        volume.interstitialRetryCount++;
        AdRequest adRequest = new AdRequest.Builder().build();
        // VolumeAdListener receives the activity and 1 here, whereas onCreate's first load passes
        // 0; the listener receives the loaded ad result.
        InterstitialAd.load(volume, volume.getResources().getString(R.string.interstitialid), adRequest, new VolumeAdListener(volume, 1));
    }

    public static void updateBannerPadding(UCVolume volume) {
        // Returns at once when the height is unchanged, so repeated calls from ad callbacks do not
        // re-lay-out the screen or rewrite the preference.
        if (volume.bannerHeight == volume.adBannerHeight) return;
        volume.bannerHeight = volume.adBannerHeight;
        // Top padding equal to the banner height keeps the content below the banner. For example,
        // an adBannerHeight of 131.4 becomes 131 pixels through Math.round.
        volume.rootLayout.setPadding(0, Math.round(volume.adBannerHeight), 0, 0);
        TableLayout.LayoutParams params1 = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
        params1.weight = 1.15f;
        // 5 dp in pixels, for example 15 at density 3. It is used for the left, right and bottom
        // margins, and onCreate applies the same margins and weight 1.15 when it restores a saved
        // height.
        int sidePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, volume.getResources().getDisplayMetrics());
        params1.setMargins(sidePadding, 0, sidePadding, sidePadding);
        volume.tableLayout.setLayoutParams(params1);
        SharedPreferences.Editor editor = volume.prefs.edit();
        // onCreate reads this key on the next launch and pads the layout before any ad has loaded,
        // so the screen does not jump when the banner arrives.
        editor.putFloat("banner_height_st", volume.bannerHeight);
        editor.apply();
    }

    public static void loadBannerAd(UCVolume volume) {
        // Same guard pattern as the interstitial loader, with a limit of 15, which allows sixteen
        // requests.
        if (!volume.rootLayout.isShown() || volume.adRetryCount > 15 || volume.adLoading) return;
        volume.adRetryCount++;
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner stays invisible during the request. VolumeAdLoader gets mode 1 here and 0
        // from onCreate.
        volume.adView.setVisibility(View.INVISIBLE);
        volume.adView.loadAd(adRequest);
        volume.adView.setAdListener(new VolumeAdLoader(volume, 1));
    }

  /**
   * Second names for buttonColorStates and backgroundResIds. They are the same array objects, not
   * copies, so applyTheme's writes through these names are what the rest of the class reads.
   */
  public final ColorStateList[] Pressed_ButtonColor_3 = buttonColorStates;
  public final int[] Not_Pressed_ButtonColor_3 = backgroundResIds;
  /**
   * These point at b_sixteen_para and b_sevnteen_para, the same objects as actionButton15 and
   * actionButton16, so applyTheme's day-mode black text for them covers the last two unit buttons.
   */
  public Button pt01Button;
  public Button pt02Button;
  /**
   * Result views bound in onCreate from one_para_text through fifteen_para_text. The factor tables
   * in updateConversions put 1.0 on cubicMeterText for unit 1, cubicCentimeterText for unit 4, and
   * so on, so each view's position decides which unit it shows.
   */
  public TextView cubicMeterText;
  public TextView cubicCentimeterText;
  public TextView cubicInchText;
  public TextView cubicFootText;
  public TextView cubicYardText;
  public TextView eightParaText;
  public TextView imperialGallonText;
  public TextView elevationParaText;
  public TextView fourteenParaText;
  /**
   * Copied from the "theme_color_store_st" preference (default 2) just before applyTheme runs.
   * Only 0 through 59 match a case there.
   */
  public int themeIndex = 0;
  public TextView fifteenParaText;

  /**
   * Colours the whole screen for themeIndex and dayMode; onCreate calls it after every view field
   * and both values are set. Three switches on the same index fill the colour lists, fill the
   * resource ids and clear colorFlags, then preload the colours. After that it sets the system
   * bars, tints the nineteen keypad buttons, the top bar and the result views, and calls
   * applySelectedPara, which also refreshes the results. Last, it reads the press-animation
   * settings and attaches the touch listeners, so listeners exist only after this has run. An
   * index outside 0 to 59 matches no case and leaves both arrays as they were.
   */
  public final void applyTheme() {
    // First pass: slots 1 and 2 of the shared colour-list array get theme_color_N_1 and
    // theme_color_N_2 for theme N. Slot 1 tints accent keys and the title; slot 2 tints key 3, the
    // keyboard image and dialog dividers.
    switch (themeIndex) {

      case 0:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_0_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_0_2);

        break;

      case 1:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_1_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_1_2);

        break;

      case 2:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_2_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_2_2);

        break;

      case 3:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_3_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_3_2);

        break;

      case 4:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_4_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_4_2);

        break;

      case 5:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_5_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_5_2);

        break;

      case 6:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_6_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_6_2);

        break;

      case 7:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_7_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_7_2);

        break;

      case 8:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_8_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_8_2);

        break;

      case 9:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_9_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_9_2);

        break;

      case 10:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_10_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_10_2);

        break;

      case 11:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_11_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_11_2);

        break;

      case 12:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_12_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_12_2);

        break;

      case 13:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_13_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_13_2);

        break;

      case 14:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_14_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_14_2);

        break;

      case 15:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_15_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_15_2);

        break;

      case 16:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_16_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_16_2);

        break;

      case 17:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_17_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_17_2);

        break;

      case 18:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_18_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_18_2);

        break;

      case 19:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_19_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_19_2);

        break;

      case 20:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_20_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_20_2);

        break;

      case 21:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_21_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_21_2);

        break;

      case 22:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_22_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_22_2);

        break;

      case 23:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_23_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_23_2);

        break;

      case 24:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_24_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_24_2);

        break;


      case 25:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_25_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_25_2);

        break;

      case 26:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_26_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_26_2);

        break;

      case 27:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_27_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_27_2);

        break;

      case 28:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_28_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_28_2);

        break;

      case 29:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_29_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_29_2);

        break;

      case 30:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_30_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_30_2);

        break;

      case 31:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_31_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_31_2);

        break;

      case 32:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_32_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_32_2);

        break;

      case 33:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_33_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_33_2);

        break;

      case 34:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_34_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_34_2);

        break;

      case 35:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_35_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_35_2);

        break;

      case 36:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_36_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_36_2);

        break;

      case 37:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_37_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_37_2);

        break;

      case 38:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_38_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_38_2);

        break;

      case 39:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_39_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_39_2);

        break;

      case 40:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_40_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_40_2);

        break;

      case 41:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_41_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_41_2);

        break;

      case 42:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_42_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_42_2);

        break;

      case 43:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_43_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_43_2);

        break;

      case 44:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_44_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_44_2);

        break;

      case 45:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_45_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_45_2);

        break;

      case 46:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_46_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_46_2);

        break;

      case 47:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_47_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_47_2);

        break;

      case 48:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_48_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_48_2);

        break;

      case 49:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_49_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_49_2);


        break;

      case 50:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_50_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_50_2);

        break;

      case 51:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_51_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_51_2);

        break;


      case 52:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_52_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_52_2);

        break;

      case 53:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_53_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_53_2);

        break;

      case 54:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_54_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_54_2);

        break;

      case 55:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_55_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_55_2);

        break;


      case 56:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_56_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_56_2);

        break;

      case 57:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_57_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_57_2);


        break;

      case 58:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_58_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_58_2);

        break;

      case 59:

        Pressed_ButtonColor_3[1] = UiHelper.volumeColorState(this, R.color.theme_color_59_1);
        Pressed_ButtonColor_3[2] = UiHelper.volumeColorState(this, R.color.theme_color_59_2);

        break;

    }

    // Second pass: stores the same two colours as resource ids for applySelectedPara, and clears
    // colorFlags where a theme's accent needs the opposite text colour. For example, theme 2 in
    // day mode clears flag 1, so key 3 and the keyboard image keep their layout text and tint
    // instead of turning black.
    switch (themeIndex) {

      case 0:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_0_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_0_2;

        break;

      case 1:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_1_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_1_2;

        break;

      case 2:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_2_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_2_2;

        // dayMode here is the value onCreate read from "dayornight_st", not the field's initial
        // true.
        if (dayMode) {
          colorFlags[1] = false;
        }

        break;

      case 3:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_3_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_3_2;

        if (dayMode) {
          colorFlags[0] = false;
        }

        break;

      case 4:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_4_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_4_2;

        if (!dayMode) {
          colorFlags[1] = false;
        }

        break;

      case 5:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_5_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_5_2;

        if (!dayMode) {
          colorFlags[0] = false;
        }

        break;

      case 6:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_6_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_6_2;

        break;

      case 7:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_7_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_7_2;

        break;

      case 8:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_8_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_8_2;

        break;

      case 9:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_9_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_9_2;

        break;

      case 10:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_10_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_10_2;

        break;

      case 11:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_11_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_11_2;

        break;

      case 12:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_12_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_12_2;

        // Themes with an if/else clear one flag in either mode: theme 12 clears flag 0 by day and
        // flag 1 by night, which flips which group of keys gets black text.
        if (dayMode) {
          colorFlags[0] = false;
        } else {
          colorFlags[1] = false;
        }

        break;

      case 13:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_13_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_13_2;

        if (dayMode) {
          colorFlags[1] = false;
        } else {
          colorFlags[0] = false;
        }

        break;

      case 14:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_14_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_14_2;

        if (dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 15:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_15_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_15_2;

        if (dayMode) {

          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 16:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_16_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_16_2;


        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 17:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_17_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_17_2;


        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 18:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_18_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_18_2;

        if (dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 19:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_19_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_19_2;

        if (dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 20:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_20_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_20_2;


        if (!dayMode) {
          colorFlags[0] = false;
        }

        break;

      case 21:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_21_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_21_2;

        if (!dayMode) {
          colorFlags[1] = false;
        }

        break;

      case 22:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_22_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_22_2;

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 23:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_23_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_23_2;

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 24:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_24_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_24_2;


        if (!dayMode) {
          colorFlags[1] = false;
        }

        break;


      case 25:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_25_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_25_2;

        if (!dayMode) {
          colorFlags[0] = false;
        }

        break;

      case 26:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_26_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_26_2;

        if (dayMode) {
          colorFlags[1] = false;
        }

        break;

      case 27:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_27_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_27_2;

        if (dayMode) {
          colorFlags[0] = false;
        }

        break;

      case 28:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_28_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_28_2;

        break;

      case 29:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_29_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_29_2;

        break;

      case 30:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_30_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_30_2;

        if (!dayMode) {
          colorFlags[0] = false;
        } else {
          colorFlags[1] = false;
        }

        break;

      case 31:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_31_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_31_2;

        if (!dayMode) {
          colorFlags[1] = false;
        } else {
          colorFlags[0] = false;
        }

        break;

      case 32:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_32_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_32_2;

        if (dayMode) {
          colorFlags[0] = false;
        }

        break;

      case 33:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_33_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_33_2;

        if (dayMode) {
          colorFlags[1] = false;
        }

        break;

      case 34:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_34_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_34_2;

        if (!dayMode) {
          colorFlags[1] = false;
        } else {
          colorFlags[0] = false;
        }

        break;

      case 35:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_35_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_35_2;

        if (!dayMode) {
          colorFlags[0] = false;
        } else {
          colorFlags[1] = false;
        }

        break;

      case 36:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_36_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_36_2;

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 37:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_37_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_37_2;

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 38:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_38_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_38_2;

        if (!dayMode) {
          colorFlags[1] = false;
        }

        break;

      case 39:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_39_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_39_2;

        if (!dayMode) {
          colorFlags[0] = false;
        }

        break;

      case 40:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_40_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_40_2;

        if (dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 41:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_41_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_41_2;

        if (dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 42:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_42_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_42_2;

        break;

      case 43:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_43_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_43_2;

        break;

      case 44:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_44_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_44_2;

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 45:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_45_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_45_2;

        if (!dayMode) {

          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 46:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_46_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_46_2;

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 47:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_47_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_47_2;

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 48:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_48_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_48_2;

        if (!dayMode) {
          colorFlags[0] = false;
        }

        break;

      case 49:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_49_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_49_2;

        if (!dayMode) {
          colorFlags[1] = false;
        }

        break;

      case 50:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_50_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_50_2;

        break;

      case 51:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_51_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_51_2;

        break;

      case 52:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_52_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_52_2;

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 53:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_53_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_53_2;

        if (!dayMode) {

          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 54:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_54_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_54_2;

        if (!dayMode) {
          colorFlags[1] = false;
        }

        break;

      case 55:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_55_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_55_2;

        if (!dayMode) {
          colorFlags[0] = false;
        }

        break;


      case 56:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_56_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_56_2;

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 57:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_57_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_57_2;

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 58:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_58_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_58_2;

        if (!dayMode) {
          colorFlags[0] = false;
        } else {
          colorFlags[1] = false;
        }

        break;

      case 59:

        Not_Pressed_ButtonColor_3[1] = R.color.theme_color_59_1;
        Not_Pressed_ButtonColor_3[2] = R.color.theme_color_59_2;

        if (!dayMode) {
          colorFlags[1] = false;
        } else {
          colorFlags[0] = false;
        }

        break;

    }

    // Third pass: clears the same flags again under the same conditions. Since only false is ever
    // written, the repeat leaves the flags as the second pass left them. The themes that change no
    // flag (0, 1, 6 to 11, 28, 29, 42, 43, 50 and 51) are also the ones that use plain getColor
    // calls here, except 0 and 1.
    switch (themeIndex) {

      case 0:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_0_1, R.color.theme_color_0_2);

        break;

      case 1:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_1_1, R.color.theme_color_1_2);

        break;

      case 2:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_2_1, R.color.theme_color_2_2);

        if (dayMode) {
          colorFlags[1] = false;
        }

        break;

      case 3:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_3_1, R.color.theme_color_3_2);

        if (dayMode) {
          colorFlags[0] = false;
        }

        break;

      case 4:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_4_1, R.color.theme_color_4_2);

        if (!dayMode) {
          colorFlags[1] = false;
        }

        break;

      case 5:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_5_1, R.color.theme_color_5_2);

        if (!dayMode) {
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

        UiHelper.preloadVolumeColors(this, R.color.theme_color_12_1, R.color.theme_color_12_2);

        if (dayMode) {
          colorFlags[0] = false;
        } else {
          colorFlags[1] = false;
        }

        break;

      case 13:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_13_1, R.color.theme_color_13_2);

        if (dayMode) {
          colorFlags[1] = false;
        } else {
          colorFlags[0] = false;
        }

        break;


      case 14:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_14_1, R.color.theme_color_14_2);

        if (dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 15:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_15_1, R.color.theme_color_15_2);

        if (dayMode) {

          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 16:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_16_1, R.color.theme_color_16_2);


        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 17:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_17_1, R.color.theme_color_17_2);


        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 18:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_18_1, R.color.theme_color_18_2);

        if (dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 19:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_19_1, R.color.theme_color_19_2);

        if (dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;


      case 20:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_20_1, R.color.theme_color_20_2);

        if (!dayMode) {
          colorFlags[0] = false;
        }

        break;

      case 21:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_21_1, R.color.theme_color_21_2);

        if (!dayMode) {
          colorFlags[1] = false;
        }

        break;

      case 22:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_22_1, R.color.theme_color_22_2);

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 23:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_23_1, R.color.theme_color_23_2);

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 24:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_24_1, R.color.theme_color_24_2);

        if (!dayMode) {
          colorFlags[1] = false;
        }

        break;


      case 25:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_25_1, R.color.theme_color_25_2);

        if (!dayMode) {
          colorFlags[0] = false;
        }

        break;

      case 26:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_26_1, R.color.theme_color_26_2);

        if (dayMode) {
          colorFlags[1] = false;
        }

        break;

      case 27:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_27_1, R.color.theme_color_27_2);

        if (dayMode) {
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

        UiHelper.preloadVolumeColors(this, R.color.theme_color_30_1, R.color.theme_color_30_2);

        if (!dayMode) {
          colorFlags[0] = false;
        } else {
          colorFlags[1] = false;
        }

        break;

      case 31:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_31_1, R.color.theme_color_31_2);

        if (!dayMode) {
          colorFlags[1] = false;
        } else {
          colorFlags[0] = false;
        }

        break;

      case 32:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_32_1, R.color.theme_color_32_2);

        if (dayMode) {
          colorFlags[0] = false;
        }

        break;

      case 33:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_33_1, R.color.theme_color_33_2);

        if (dayMode) {
          colorFlags[1] = false;
        }

        break;

      case 34:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_34_1, R.color.theme_color_34_2);

        if (!dayMode) {
          colorFlags[1] = false;
        } else {
          colorFlags[0] = false;
        }

        break;

      case 35:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_35_1, R.color.theme_color_35_2);

        if (!dayMode) {
          colorFlags[0] = false;
        } else {
          colorFlags[1] = false;
        }

        break;

      case 36:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_36_1, R.color.theme_color_36_2);

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 37:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_37_1, R.color.theme_color_37_2);

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 38:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_38_1, R.color.theme_color_38_2);

        if (!dayMode) {
          colorFlags[1] = false;
        }

        break;

      case 39:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_39_1, R.color.theme_color_39_2);

        if (!dayMode) {
          colorFlags[0] = false;
        }

        break;

      case 40:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_40_1, R.color.theme_color_40_2);

        if (dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 41:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_41_1, R.color.theme_color_41_2);

        if (dayMode) {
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

        UiHelper.preloadVolumeColors(this, R.color.theme_color_44_1, R.color.theme_color_44_2);

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 45:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_45_1, R.color.theme_color_45_2);

        if (!dayMode) {

          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 46:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_46_1, R.color.theme_color_46_2);

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 47:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_47_1, R.color.theme_color_47_2);

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 48:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_48_1, R.color.theme_color_48_2);

        if (!dayMode) {
          colorFlags[0] = false;
        }

        break;

      case 49:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_49_1, R.color.theme_color_49_2);

        if (!dayMode) {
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

        UiHelper.preloadVolumeColors(this, R.color.theme_color_52_1, R.color.theme_color_52_2);

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 53:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_53_1, R.color.theme_color_53_2);

        if (!dayMode) {

          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 54:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_54_1, R.color.theme_color_54_2);

        if (!dayMode) {
          colorFlags[1] = false;
        }

        break;

      case 55:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_55_1, R.color.theme_color_55_2);

        if (!dayMode) {
          colorFlags[0] = false;
        }

        break;


      case 56:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_56_1, R.color.theme_color_56_2);

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 57:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_57_1, R.color.theme_color_57_2);

        if (!dayMode) {
          colorFlags[0] = false;
          colorFlags[1] = false;
        }

        break;

      case 58:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_58_1, R.color.theme_color_58_2);

        if (!dayMode) {
          colorFlags[0] = false;
        } else {
          colorFlags[1] = false;
        }

        break;

      case 59:

        UiHelper.preloadVolumeColors(this, R.color.theme_color_59_1, R.color.theme_color_59_2);

        if (!dayMode) {
          colorFlags[1] = false;
        } else {
          colorFlags[0] = false;
        }

        break;

    }

    // Black as an int colour for setTextColor and as a colour list (gen) for tints; the loops
    // below use both.
    int greColor = getResources().getColor(R.color.black);
    ColorStateList gen = UiHelper.volumeColorState(this, R.color.black);
    ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));

    // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists from API 26, which this version check guards, so
    // older devices keep their default bars.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

      Window window = getWindow();
      View decorView = window.getDecorView();

      getResources().getColor(R.color.theme_black_0);
      int barColor;

      // Dark system bar icons in day mode, light ones otherwise
      if (dayMode) {

        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        {
          decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }

        barColor = getResources().getColor(R.color.theme_white_0);

      } else {

        // AND-NOT clears only the light-icon bit and keeps the other visibility flags. Each call
        // rereads the current flags, so the two clears build on each other.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

        barColor = getResources().getColor(R.color.theme_black_1);

      }

      // Status and navigation bars get the same colour: theme_white_0 by day, theme_black_1 at
      // night.
      ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, barColor, barColor);

    }

    // The nineteen keypad buttons in keyboard_button order. The loops below pick keys by position,
    // so reordering this list changes which keys get the accent colours.
    Button[] buttons = new Button[]{findViewById(R.id.keyboard_button_0), findViewById(R.id.keyboard_button_1), findViewById(R.id.keyboard_button_2), findViewById(R.id.keyboard_button_3), findViewById(R.id.keyboard_button_4), findViewById(R.id.keyboard_button_5), findViewById(R.id.keyboard_button_6), findViewById(R.id.keyboard_button_7), findViewById(R.id.keyboard_button_8), findViewById(R.id.keyboard_button_9), findViewById(R.id.keyboard_button_10), findViewById(R.id.keyboard_button_11), findViewById(R.id.keyboard_button_12), findViewById(R.id.keyboard_button_13), findViewById(R.id.keyboard_button_14), findViewById(R.id.keyboard_button_15), findViewById(R.id.keyboard_button_16), findViewById(R.id.keyboard_button_17), findViewById(R.id.keyboard_button_18)};
    ImageView[] imageViews = new ImageView[]{findViewById(R.id.top_bar_button_0), findViewById(R.id.top_bar_button_1), findViewById(R.id.top_bar_button_2)};
    ImageView[] keyboardImg = new ImageView[]{findViewById(R.id.keyboard_image_0)};

    TableRow enterTextTableRow = findViewById(R.id.enter_text_table_row);
    EditText enterText = findViewById(R.id.enterText);
    TextView quntityText = findViewById(R.id.quntity_text);
    TextView titleTextView = findViewById(R.id.title_non_text_0);

    // The title takes the slot 1 accent in both modes; its text turns black only together with the
    // accent keys below.
    titleTextView.setBackgroundTintList(Pressed_ButtonColor_3[1]);

    if (dayMode) {

      // Slot 0 is filled only here, so at night it stays null; the night loop below never reads
      // it.
      Pressed_ButtonColor_3[0] = UiHelper.volumeColorState(this, R.color.theme_white_1);

      // Keys 7, 8, 12, 13, 17 and 18 get the slot 1 accent and key 3 the slot 2 accent. Their text
      // turns black only while the matching flag is still true. Every other key gets black text on
      // the theme_white_1 list in slot 0.
      for (int j = 0; j < 19; j++) {

        if (j == 7 || j == 8 || j == 12 || j == 13 || j == 17 || j == 18 || j == 19) {

          buttons[j].setBackgroundTintList(Pressed_ButtonColor_3[1]);

          if (colorFlags[0]) {

            buttons[j].setTextColor(greColor);
            titleTextView.setTextColor(greColor);
          }

        } else if (j == 3) {

          buttons[j].setBackgroundTintList(Pressed_ButtonColor_3[2]);

          if (colorFlags[1]) {
            buttons[j].setTextColor(greColor);

          }

        } else {

          buttons[j].setTextColor(greColor);

          buttons[j].setBackgroundTintList(Pressed_ButtonColor_3[0]);
        }
      }

      // The keyboard image shares key 3's slot 2 accent and takes the black tint under the same
      // flag 1 rule.
      keyboardImg[0].setBackgroundTintList(Pressed_ButtonColor_3[2]);

      if (colorFlags[1]) {
        keyboardImg[0].setImageTintList(gen);
      }

      // Background tints for the day palette: theme_white_0 for the root, keypad table and scroll
      // view, and theme_white_1 for the input field and quantity text.
      rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
      tableLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
      scrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
      enterText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
      enterText.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
      enterText.setTextColor(greColor);
      CalcHelpers.applyViewTint(getResources(), R.color.theme_white_1, quntityText, greColor);

      // The three top-bar icons become black on theme_white_0.
      for (int j = 0; j < 3; j++) {

        imageViews[j].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
        imageViews[j].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
      }

    } else {

      // The night loop touches only the accent keys. Plain keys keep their layout colours, and
      // black text appears where a flag is false, the reverse of the day rule.
      for (int j = 0; j < 19; j++) {

        if (j == 7 || j == 8 || j == 12 || j == 13 || j == 17 || j == 18 || j == 19) {

          buttons[j].setBackgroundTintList(Pressed_ButtonColor_3[1]);

          if (!colorFlags[0]) {

            buttons[j].setTextColor(greColor);
            titleTextView.setTextColor(greColor);
          }

        } else if (j == 3) {

          buttons[j].setBackgroundTintList(Pressed_ButtonColor_3[2]);

          if (!colorFlags[1]) {
            buttons[j].setTextColor(greColor);

          }
        }
      }

      keyboardImg[0].setBackgroundTintList(Pressed_ButtonColor_3[2]);

      if (!colorFlags[1]) {
        keyboardImg[0].setImageTintList(gen);
      }
    }

    // Day mode sets all seventeen result views to black text; at night they keep the colour from
    // the layout.
    if (dayMode) {

      cubicMeterText.setTextColor(getResources().getColor(R.color.black));
      labelNine.setTextColor(getResources().getColor(R.color.black));


      labelTen.setTextColor(getResources().getColor(R.color.black));
      cubicCentimeterText.setTextColor(getResources().getColor(R.color.black));
      cubicInchText.setTextColor(getResources().getColor(R.color.black));

      cubicFootText.setTextColor(getResources().getColor(R.color.black));
      cubicYardText.setTextColor(getResources().getColor(R.color.black));
      eightParaText.setTextColor(getResources().getColor(R.color.black));
      imperialGallonText.setTextColor(getResources().getColor(R.color.black));
      labelSeventeen.setTextColor(getResources().getColor(R.color.black));
      elevationParaText.setTextColor(getResources().getColor(R.color.black));

      labelOne.setTextColor(getResources().getColor(R.color.black));
      labelTwo.setTextColor(getResources().getColor(R.color.black));
      fourteenParaText.setTextColor(getResources().getColor(R.color.black));
      fifteenParaText.setTextColor(getResources().getColor(R.color.black));
      labelFive.setTextColor(getResources().getColor(R.color.black));
      labelSix.setTextColor(getResources().getColor(R.color.black));

      // actionButton1 to actionButton14 plus pt01Button and pt02Button reach all sixteen action
      // buttons. buttonOne is left out here, but applySelectedPara calls applyTheme2, which
      // colours it as well.
      UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton1);
      UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton2);
      UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton3);
      UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton4);
      UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton5);
      UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton6);

      UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton7);
      UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton8);
      UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton9);
      UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton10);
      UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton11);
      UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton12);
      UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton13);

      UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton14);
      UiHelper.setVolumeButtonTextColor(this, R.color.black, pt01Button);
      UiHelper.setVolumeButtonTextColor(this, R.color.black, pt02Button);
    }

    // Needs the arrays and flags filled above, because it uses backgroundResIds[1] and colorFlags
    // to highlight the button for selectedIndex, which is 1 on first start. It also runs
    // updateConversions once.
    applySelectedPara();

    // Read before the touch listeners below are created, so they see the stored values rather than
    // the field initialisers.
    scaleDownValue = prefs.getFloat("scale_down_value_st", 0.9f);
    animationDuration = prefs.getInt("scale_animation_speed_st", 50);

    for (int i = 0; i < 19; i++) {

      // The integer tells ButtonTouchListener which group a view belongs to: 0 for keypad keys, 1
      // for the keyboard image, 2 for top-bar icons and 3 for unit buttons. onCreate attaches 4 to
      // the display.
      buttons[i].setOnTouchListener(new ButtonTouchListener(this, 0));
    }

    keyboardImg[0].setOnTouchListener(new ButtonTouchListener(this, 1));

    for (int k = 0; k < 3; k++) {

      imageViews[k].setOnTouchListener(new ButtonTouchListener(this, 2));
    }

    // The same seventeen unit buttons as buttonOne through actionButton16, looked up again by id.
    Button[] buttons1 = new Button[]{findViewById(R.id.b_one_para), findViewById(R.id.b_two_para), findViewById(R.id.b_three_para), findViewById(R.id.b_four_para), findViewById(R.id.b_five_para), findViewById(R.id.b_six_para), findViewById(R.id.b_seven_para), findViewById(R.id.b_eight_para), findViewById(R.id.b_nine_para), findViewById(R.id.b_ten_para), findViewById(R.id.b_elevation_para), findViewById(R.id.b_tvelev_para), findViewById(R.id.b_thirteen_para), findViewById(R.id.b_forteen_para), findViewById(R.id.b_fifteen_para), findViewById(R.id.b_sixteen_para), findViewById(R.id.b_sevnteen_para)};

    for (int k = 0; k < 17; k++) {

      buttons1[k].setOnTouchListener(new ButtonTouchListener(this, 3));
    }
  }

    /**
     * Shows the ad-break sheet and then the loaded interstitial, and returns true when it did, so
     * back_button can stop and leave navigation to whatever handles the ad's close. Returns false,
     * after a log line, when no ad has been loaded, and the caller then navigates itself. The
     * sheet is the dialog field created once in onCreate, so repeated calls configure and show the
     * same object.
     */
    public final boolean showInterstitialAd() {
        if (interstitialAd != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_ad_break);
            dialog.setCancelable(false);

            // Only day mode retints the sheet; at night the layout's own colours stay.
            if (dayMode) {
                TextView adTextView = dialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout adLinearLayout = dialog.findViewById(R.id.ad_break_linear_layout);
                adTextView.setTextColor(getResources().getColor(R.color.black));
                ColorStateList adTextViewColorCSL = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1));
                adTextView.setBackgroundTintList(adTextViewColorCSL);
                ColorStateList adTextViewColorCSL2 = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
                adLinearLayout.setBackgroundTintList(adTextViewColorCSL2);
            }

            LottieAnimationView lottieAnimationView = dialog.findViewById(R.id.ad_break_lottie_anim);
            // Advances the stored index by one and wraps after 3: a stored 3 becomes 4, then 0,
            // and the sheet plays animation_lottie_1. A missing key counts as 0 and so shows
            // animation_lottie_2 first.
            int randomAnimNumber = prefs.getInt("ad_break_random_anim_st", 0);
            randomAnimNumber++;
            if (randomAnimNumber > 3)
                randomAnimNumber = 0;
            // ScreenHelpers.putIntAndApply gets the updated index under the same key read above. The next call then
            // continues the rotation from this value.
            ScreenHelpers.putIntAndApply(prefs, "ad_break_random_anim_st", randomAnimNumber);

            switch (randomAnimNumber) {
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

            // The window size, background, animation and bottom gravity are set after show(), once
            // the dialog has its window.
            dialog.show();
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, dialog.getWindow());
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // The ad is shown over the ad-break sheet, which is why the sheet is set up and shown
            // first.
            interstitialAd.show(UCVolume.this);

            return true;
        } else {
            Log.d(
                    "TAG",
                    "The interstitial ad wasn't ready yet."
            );
        }

        return false;
    }

    /**
     * Refreshes all seventeen results from the display text, and is called after every edit. Text
     * judged incomplete (a dangling "E", or a second decimal point as counted below) makes it
     * either zero every result or return without touching the old results. Otherwise the switch on
     * selectedIndex supplies one factor per result view, and labelSix comes from
     * evaluateExpression with the row's multiplier. Both paths that write results finish with
     * adjustTextSizes, so the font sizes always match the new text lengths.
     */
    public final void updateConversions() {
        // count is 1 only when the text contains ".", is at least two characters long, and ScreenHelpers.countRemoved
        // returns 2 or more for it. Otherwise count is 0.
        int count = (!display.getText().toString().contains(".") || display.getText().toString().length() < 2 || ScreenHelpers.countRemoved(display.getText().toString(), ".", "", display.getText().toString().length()) < 2) ? 0 : 1;
        // Enters the invalid-input branch when count is 1, the text begins or ends with "E", or it
        // contains any single one of the letters I, n, f, i, t, y, N or a, since [InfinityNaN] is
        // a character class. It also enters when nothing is left after removing the decimalText
        // string, "E" and "-". For example "-" or "" leaves nothing, while "5E" ends with "E".
        if (count != 0 || display.getText().toString().startsWith("E") || display.getText().toString().endsWith("E") || display.getText().toString().matches(".*[InfinityNaN].*") || display.getText().toString().replace(getResources().getString(R.string.decimalText), "").replaceAll("E", "").replaceAll("-", "").length() < 1) {

            // Only empty text or a bad decimal count zeroes the results. Input such as "5E"
            // reaches the else branch and returns, so the results from the previous, valid text
            // stay on screen.
            if (display.getText().toString().replace(getResources().getString(R.string.decimalText), "").replaceAll("E", "").replaceAll("-", "").length() == 0 || count != 0) {
                cubicMeterText.setText("0");
                labelNine.setText("0");
                labelTen.setText("0");
                cubicCentimeterText.setText("0");
                cubicInchText.setText("0");
                cubicFootText.setText("0");
                cubicYardText.setText("0");
                eightParaText.setText("0");
                imperialGallonText.setText("0");
                labelSeventeen.setText("0");
                elevationParaText.setText("0");
                labelOne.setText("0");
                labelTwo.setText("0");
                fourteenParaText.setText("0");
                fifteenParaText.setText("0");
                labelFive.setText("0");
                labelSix.setText("0");
                adjustTextSizes();
            } else {
                return;
            }
        } else {
            // Each row gives the factor for one result view in a fixed view order, and the view
            // for the selected unit always gets 1.0. Rows are reciprocal across units: unit 1 puts
            // 0.001 on labelNine, and unit 2 puts 1000.0 on cubicMeterText.
            double multiplier;
            switch (selectedIndex) {
                // Unit 1: 1.0 falls on cubicMeterText, the first result view.
                case 1:
                    UiHelper.setVolumeText(1.0, this, cubicMeterText);
                    UiHelper.setVolumeText(0.001, this, labelNine);
                    UiHelper.setVolumeText(1000.0, this, labelTen);
                    UiHelper.setVolumeText(1e-06, this, cubicCentimeterText);
                    UiHelper.setVolumeText(0.0610237, this, cubicInchText);
                    UiHelper.setVolumeText(3.53147e-05, this, cubicFootText);
                    UiHelper.setVolumeText(1.30795e-06, this, cubicYardText);
                    UiHelper.setVolumeText(0.000264172, this, eightParaText);
                    UiHelper.setVolumeText(0.000219969, this, imperialGallonText);
                    UiHelper.setVolumeText(6.28981e-06, this, labelSeventeen);
                    UiHelper.setVolumeText(6.11026e-06, this, elevationParaText);
                    UiHelper.setVolumeText(0.00211338, this, labelOne);
                    UiHelper.setVolumeText(0.00175975, this, labelTwo);
                    UiHelper.setVolumeText(0.00105669, this, fourteenParaText);
                    UiHelper.setVolumeText(0.000879877, this, fifteenParaText);
                    UiHelper.setVolumeText(0.033814, this, labelFive);
                    multiplier = 0.0351951;
                    break;
                case 2:
                    UiHelper.setVolumeText(1000.0, this, cubicMeterText);
                    UiHelper.setVolumeText(1.0, this, labelNine);
                    UiHelper.setVolumeText(1E06, this, labelTen);
                    UiHelper.setVolumeText(0.001, this, cubicCentimeterText);
                    UiHelper.setVolumeText(61.0237, this, cubicInchText);
                    UiHelper.setVolumeText(0.0353147, this, cubicFootText);
                    UiHelper.setVolumeText(0.00130795, this, cubicYardText);
                    UiHelper.setVolumeText(0.264172, this, eightParaText);
                    UiHelper.setVolumeText(0.219969, this, imperialGallonText);
                    UiHelper.setVolumeText(0.00628981, this, labelSeventeen);
                    UiHelper.setVolumeText(0.00611026, this, elevationParaText);
                    UiHelper.setVolumeText(2.11338, this, labelOne);
                    UiHelper.setVolumeText(1.75975, this, labelTwo);
                    UiHelper.setVolumeText(1.05669, this, fourteenParaText);
                    UiHelper.setVolumeText(0.879877, this, fifteenParaText);
                    UiHelper.setVolumeText(33.814, this, labelFive);
                    multiplier = 35.1951;
                    break;
                // Unit 3: 1.0 falls on labelTen, and the other factors are unit 1's divided by
                // 1000, for example 0.001 on cubicMeterText against unit 1's 1.0.
                case 3:
                    UiHelper.setVolumeText(0.001, this, cubicMeterText);
                    UiHelper.setVolumeText(1e-06, this, labelNine);
                    UiHelper.setVolumeText(1.0, this, labelTen);
                    UiHelper.setVolumeText(1e-09, this, cubicCentimeterText);
                    UiHelper.setVolumeText(6.10237e-05, this, cubicInchText);
                    UiHelper.setVolumeText(3.53147e-08, this, cubicFootText);
                    UiHelper.setVolumeText(1.30795e-09, this, cubicYardText);
                    UiHelper.setVolumeText(2.64172e-07, this, eightParaText);
                    UiHelper.setVolumeText(2.19969e-07, this, imperialGallonText);
                    UiHelper.setVolumeText(6.28981e-09, this, labelSeventeen);
                    UiHelper.setVolumeText(6.11026e-09, this, elevationParaText);
                    UiHelper.setVolumeText(2.11338e-06, this, labelOne);
                    UiHelper.setVolumeText(1.75975e-06, this, labelTwo);
                    UiHelper.setVolumeText(1.05669e-06, this, fourteenParaText);
                    UiHelper.setVolumeText(8.79877e-07, this, fifteenParaText);
                    UiHelper.setVolumeText(3.3814e-05, this, labelFive);
                    multiplier = 3.51951e-05;
                    break;
                case 4:
                    UiHelper.setVolumeText(1E06, this, cubicMeterText);
                    UiHelper.setVolumeText(1000.0, this, labelNine);
                    UiHelper.setVolumeText(1E09, this, labelTen);
                    UiHelper.setVolumeText(1.0, this, cubicCentimeterText);
                    UiHelper.setVolumeText(61023.7, this, cubicInchText);
                    UiHelper.setVolumeText(35.3147, this, cubicFootText);
                    UiHelper.setVolumeText(1.30795, this, cubicYardText);
                    UiHelper.setVolumeText(264.172, this, eightParaText);
                    UiHelper.setVolumeText(219.969, this, imperialGallonText);
                    UiHelper.setVolumeText(6.28981, this, labelSeventeen);
                    UiHelper.setVolumeText(6.11026, this, elevationParaText);
                    UiHelper.setVolumeText(2113.38, this, labelOne);
                    UiHelper.setVolumeText(1759.75, this, labelTwo);
                    UiHelper.setVolumeText(1056.69, this, fourteenParaText);
                    UiHelper.setVolumeText(879.877, this, fifteenParaText);
                    UiHelper.setVolumeText(33814.0, this, labelFive);
                    multiplier = 35195.1;
                    break;
                // Unit 5: 1.0 falls on cubicInchText, the fifth view in the fixed order.
                case 5:
                    UiHelper.setVolumeText(16.3871, this, cubicMeterText);
                    UiHelper.setVolumeText(0.0163871, this, labelNine);
                    UiHelper.setVolumeText(16387.1, this, labelTen);
                    UiHelper.setVolumeText(1.63871e-05, this, cubicCentimeterText);
                    UiHelper.setVolumeText(1.0, this, cubicInchText);
                    UiHelper.setVolumeText(0.000578704, this, cubicFootText);
                    UiHelper.setVolumeText(2.14335e-05, this, cubicYardText);
                    UiHelper.setVolumeText(0.004329, this, eightParaText);
                    UiHelper.setVolumeText(0.00360465, this, imperialGallonText);
                    UiHelper.setVolumeText(0.000103072, this, labelSeventeen);
                    UiHelper.setVolumeText(0.000100129, this, elevationParaText);
                    UiHelper.setVolumeText(0.034632, this, labelOne);
                    UiHelper.setVolumeText(0.0288372, this, labelTwo);
                    UiHelper.setVolumeText(0.017316, this, fourteenParaText);
                    UiHelper.setVolumeText(0.0144186, this, fifteenParaText);
                    UiHelper.setVolumeText(0.554113, this, labelFive);
                    multiplier = 0.576744;
                    break;
                case 6:
                    UiHelper.setVolumeText(28316.8, this, cubicMeterText);
                    UiHelper.setVolumeText(28.3168, this, labelNine);
                    UiHelper.setVolumeText(2.8316847E07, this, labelTen);
                    UiHelper.setVolumeText(0.0283168, this, cubicCentimeterText);
                    UiHelper.setVolumeText(1728.0, this, cubicInchText);
                    UiHelper.setVolumeText(1.0, this, cubicFootText);
                    UiHelper.setVolumeText(0.037037, this, cubicYardText);
                    UiHelper.setVolumeText(7.48052, this, eightParaText);
                    UiHelper.setVolumeText(6.22884, this, imperialGallonText);
                    UiHelper.setVolumeText(0.178108, this, labelSeventeen);
                    UiHelper.setVolumeText(0.173023, this, elevationParaText);
                    UiHelper.setVolumeText(59.8442, this, labelOne);
                    UiHelper.setVolumeText(49.8307, this, labelTwo);
                    UiHelper.setVolumeText(29.9221, this, fourteenParaText);
                    UiHelper.setVolumeText(24.9153, this, fifteenParaText);
                    UiHelper.setVolumeText(957.506, this, labelFive);
                    multiplier = 996.614;
                    break;
                case 7:
                    UiHelper.setVolumeText(764555.0, this, cubicMeterText);
                    UiHelper.setVolumeText(764.555, this, labelNine);
                    UiHelper.setVolumeText(7.64554858E08, this, labelTen);
                    UiHelper.setVolumeText(0.764555, this, cubicCentimeterText);
                    UiHelper.setVolumeText(46656.0, this, cubicInchText);
                    UiHelper.setVolumeText(27.0, this, cubicFootText);
                    UiHelper.setVolumeText(1.0, this, cubicYardText);
                    UiHelper.setVolumeText(201.974, this, eightParaText);
                    UiHelper.setVolumeText(168.179, this, imperialGallonText);
                    UiHelper.setVolumeText(4.80891, this, labelSeventeen);
                    UiHelper.setVolumeText(4.67163, this, elevationParaText);
                    UiHelper.setVolumeText(1615.79, this, labelOne);
                    UiHelper.setVolumeText(1345.43, this, labelTwo);
                    UiHelper.setVolumeText(807.896, this, fourteenParaText);
                    UiHelper.setVolumeText(672.714, this, fifteenParaText);
                    UiHelper.setVolumeText(25852.7, this, labelFive);
                    multiplier = 26908.6;
                    break;
                case 8:
                    UiHelper.setVolumeText(3785.41, this, cubicMeterText);
                    UiHelper.setVolumeText(3.78541, this, labelNine);
                    UiHelper.setVolumeText(3.785412E06, this, labelTen);
                    UiHelper.setVolumeText(0.00378541, this, cubicCentimeterText);
                    UiHelper.setVolumeText(231.0, this, cubicInchText);
                    UiHelper.setVolumeText(0.133681, this, cubicFootText);
                    UiHelper.setVolumeText(0.00495113, this, cubicYardText);
                    UiHelper.setVolumeText(1.0, this, eightParaText);
                    UiHelper.setVolumeText(0.832674, this, imperialGallonText);
                    UiHelper.setVolumeText(0.0238095, this, labelSeventeen);
                    UiHelper.setVolumeText(0.0231298, this, elevationParaText);
                    UiHelper.setVolumeText(8.0, this, labelOne);
                    UiHelper.setVolumeText(6.66139, this, labelTwo);
                    UiHelper.setVolumeText(4.0, this, fourteenParaText);
                    UiHelper.setVolumeText(3.3307, this, fifteenParaText);
                    UiHelper.setVolumeText(128.0, this, labelFive);
                    multiplier = 133.228;
                    break;
                case 9:
                    UiHelper.setVolumeText(4546.09, this, cubicMeterText);
                    UiHelper.setVolumeText(4.54609, this, labelNine);
                    UiHelper.setVolumeText(4.54609E06, this, labelTen);
                    UiHelper.setVolumeText(0.00454609, this, cubicCentimeterText);
                    UiHelper.setVolumeText(277.419, this, cubicInchText);
                    UiHelper.setVolumeText(0.160544, this, cubicFootText);
                    UiHelper.setVolumeText(0.00594606, this, cubicYardText);
                    UiHelper.setVolumeText(1.20095, this, eightParaText);
                    UiHelper.setVolumeText(1.0, this, imperialGallonText);
                    UiHelper.setVolumeText(0.028594, this, labelSeventeen);
                    UiHelper.setVolumeText(0.0277778, this, elevationParaText);
                    UiHelper.setVolumeText(9.6076, this, labelOne);
                    UiHelper.setVolumeText(8.0, this, labelTwo);
                    UiHelper.setVolumeText(4.8038, this, fourteenParaText);
                    UiHelper.setVolumeText(4.0, this, fifteenParaText);
                    UiHelper.setVolumeText(153.722, this, labelFive);
                    multiplier = 160.0;
                    break;
                // Unit 10: 1.0 falls on labelSeventeen, the tenth view.
                case 10:
                    UiHelper.setVolumeText(158987.0, this, cubicMeterText);
                    UiHelper.setVolumeText(158.987, this, labelNine);
                    UiHelper.setVolumeText(1.58987295E08, this, labelTen);
                    UiHelper.setVolumeText(0.158987, this, cubicCentimeterText);
                    UiHelper.setVolumeText(9702.0, this, cubicInchText);
                    UiHelper.setVolumeText(5.61458, this, cubicFootText);
                    UiHelper.setVolumeText(0.207948, this, cubicYardText);
                    UiHelper.setVolumeText(42.0, this, eightParaText);
                    UiHelper.setVolumeText(34.9723, this, imperialGallonText);
                    UiHelper.setVolumeText(1.0, this, labelSeventeen);
                    UiHelper.setVolumeText(0.971453, this, elevationParaText);
                    UiHelper.setVolumeText(336.0, this, labelOne);
                    UiHelper.setVolumeText(279.779, this, labelTwo);
                    UiHelper.setVolumeText(168.0, this, fourteenParaText);
                    UiHelper.setVolumeText(139.889, this, fifteenParaText);
                    UiHelper.setVolumeText(5376.0, this, labelFive);
                    multiplier = 5595.57;
                    break;
                case 11:
                    UiHelper.setVolumeText(163659.0, this, cubicMeterText);
                    UiHelper.setVolumeText(163.659, this, labelNine);
                    UiHelper.setVolumeText(1.6365924E08, this, labelTen);
                    UiHelper.setVolumeText(0.163659, this, cubicCentimeterText);
                    UiHelper.setVolumeText(9987.1, this, cubicInchText);
                    UiHelper.setVolumeText(5.77957, this, cubicFootText);
                    UiHelper.setVolumeText(0.214058, this, cubicYardText);
                    UiHelper.setVolumeText(43.2342, this, eightParaText);
                    UiHelper.setVolumeText(36.0, this, imperialGallonText);
                    UiHelper.setVolumeText(1.02939, this, labelSeventeen);
                    UiHelper.setVolumeText(1.0, this, elevationParaText);
                    UiHelper.setVolumeText(345.874, this, labelOne);
                    UiHelper.setVolumeText(288.0, this, labelTwo);
                    UiHelper.setVolumeText(172.937, this, fourteenParaText);
                    UiHelper.setVolumeText(144.0, this, fifteenParaText);
                    UiHelper.setVolumeText(5533.98, this, labelFive);
                    multiplier = 5760.0;
                    break;
                case 12:
                    UiHelper.setVolumeText(473.176, this, cubicMeterText);
                    UiHelper.setVolumeText(0.473176, this, labelNine);
                    UiHelper.setVolumeText(473176.0, this, labelTen);
                    UiHelper.setVolumeText(0.000473176, this, cubicCentimeterText);
                    UiHelper.setVolumeText(28.875, this, cubicInchText);
                    UiHelper.setVolumeText(0.0167101, this, cubicFootText);
                    UiHelper.setVolumeText(0.000618891, this, cubicYardText);
                    UiHelper.setVolumeText(0.125, this, eightParaText);
                    UiHelper.setVolumeText(0.104084, this, imperialGallonText);
                    UiHelper.setVolumeText(0.00297619, this, labelSeventeen);
                    UiHelper.setVolumeText(0.00289123, this, elevationParaText);
                    UiHelper.setVolumeText(1.0, this, labelOne);
                    UiHelper.setVolumeText(0.832674, this, labelTwo);
                    UiHelper.setVolumeText(0.5, this, fourteenParaText);
                    UiHelper.setVolumeText(0.416337, this, fifteenParaText);
                    UiHelper.setVolumeText(16.0, this, labelFive);
                    multiplier = 16.6535;
                    break;
                case 13:
                    UiHelper.setVolumeText(568.261, this, cubicMeterText);
                    UiHelper.setVolumeText(0.568261, this, labelNine);
                    UiHelper.setVolumeText(568261.0, this, labelTen);
                    UiHelper.setVolumeText(0.000568261, this, cubicCentimeterText);
                    UiHelper.setVolumeText(34.6774, this, cubicInchText);
                    UiHelper.setVolumeText(0.020068, this, cubicFootText);
                    UiHelper.setVolumeText(0.000743258, this, cubicYardText);
                    UiHelper.setVolumeText(0.150119, this, eightParaText);
                    UiHelper.setVolumeText(0.125, this, imperialGallonText);
                    UiHelper.setVolumeText(0.00357426, this, labelSeventeen);
                    UiHelper.setVolumeText(0.00347222, this, elevationParaText);
                    UiHelper.setVolumeText(1.20095, this, labelOne);
                    UiHelper.setVolumeText(1.0, this, labelTwo);
                    UiHelper.setVolumeText(0.600475, this, fourteenParaText);
                    UiHelper.setVolumeText(0.5, this, fifteenParaText);
                    UiHelper.setVolumeText(19.2152, this, labelFive);
                    multiplier = 20.0;
                    break;
                case 14:
                    UiHelper.setVolumeText(946.353, this, cubicMeterText);
                    UiHelper.setVolumeText(0.946353, this, labelNine);
                    UiHelper.setVolumeText(946353.0, this, labelTen);
                    UiHelper.setVolumeText(0.000946353, this, cubicCentimeterText);
                    UiHelper.setVolumeText(57.75, this, cubicInchText);
                    UiHelper.setVolumeText(0.0334201, this, cubicFootText);
                    UiHelper.setVolumeText(0.00123778, this, cubicYardText);
                    UiHelper.setVolumeText(0.25, this, eightParaText);
                    UiHelper.setVolumeText(0.208169, this, imperialGallonText);
                    UiHelper.setVolumeText(0.00595238, this, labelSeventeen);
                    UiHelper.setVolumeText(0.00578246, this, elevationParaText);
                    UiHelper.setVolumeText(2.0, this, labelOne);
                    UiHelper.setVolumeText(1.66535, this, labelTwo);
                    UiHelper.setVolumeText(1.0, this, fourteenParaText);
                    UiHelper.setVolumeText(0.832674, this, fifteenParaText);
                    UiHelper.setVolumeText(32.0, this, labelFive);
                    multiplier = 33.307;
                    break;
                case 15:
                    UiHelper.setVolumeText(1136.52, this, cubicMeterText);
                    UiHelper.setVolumeText(1.13652, this, labelNine);
                    UiHelper.setVolumeText(1.136523E06, this, labelTen);
                    UiHelper.setVolumeText(0.00113652, this, cubicCentimeterText);
                    UiHelper.setVolumeText(69.3549, this, cubicInchText);
                    UiHelper.setVolumeText(0.0401359, this, cubicFootText);
                    UiHelper.setVolumeText(0.00148652, this, cubicYardText);
                    UiHelper.setVolumeText(0.300237, this, eightParaText);
                    UiHelper.setVolumeText(0.25, this, imperialGallonText);
                    UiHelper.setVolumeText(0.00714851, this, labelSeventeen);
                    UiHelper.setVolumeText(0.00694444, this, elevationParaText);
                    UiHelper.setVolumeText(2.4019, this, labelOne);
                    UiHelper.setVolumeText(2.0, this, labelTwo);
                    UiHelper.setVolumeText(1.20095, this, fourteenParaText);
                    UiHelper.setVolumeText(1.0, this, fifteenParaText);
                    UiHelper.setVolumeText(38.4304, this, labelFive);
                    multiplier = 40.0;
                    break;
                case 16:
                    UiHelper.setVolumeText(29.5735, this, cubicMeterText);
                    UiHelper.setVolumeText(0.0295735, this, labelNine);
                    UiHelper.setVolumeText(29573.5, this, labelTen);
                    UiHelper.setVolumeText(2.95735e-05, this, cubicCentimeterText);
                    UiHelper.setVolumeText(1.80469, this, cubicInchText);
                    UiHelper.setVolumeText(0.00104438, this, cubicFootText);
                    UiHelper.setVolumeText(3.86807e-05, this, cubicYardText);
                    UiHelper.setVolumeText(0.0078125, this, eightParaText);
                    UiHelper.setVolumeText(0.00650527, this, imperialGallonText);
                    UiHelper.setVolumeText(0.000186012, this, labelSeventeen);
                    UiHelper.setVolumeText(0.000180702, this, elevationParaText);
                    UiHelper.setVolumeText(0.0625, this, labelOne);
                    UiHelper.setVolumeText(0.0520421, this, labelTwo);
                    UiHelper.setVolumeText(0.03125, this, fourteenParaText);
                    UiHelper.setVolumeText(0.0260211, this, fifteenParaText);
                    UiHelper.setVolumeText(1.0, this, labelFive);
                    multiplier = 1.04084;
                    break;
                // Unit 17: its own view is labelSix, so the 1.0 is the multiplier passed to
                // evaluateExpression rather than a setVolumeText factor.
                case 17:
                    UiHelper.setVolumeText(28.4131, this, cubicMeterText);
                    UiHelper.setVolumeText(0.0284131, this, labelNine);
                    UiHelper.setVolumeText(28413.1, this, labelTen);
                    UiHelper.setVolumeText(2.84131e-05, this, cubicCentimeterText);
                    UiHelper.setVolumeText(1.73387, this, cubicInchText);
                    UiHelper.setVolumeText(0.0010034, this, cubicFootText);
                    UiHelper.setVolumeText(3.71629e-05, this, cubicYardText);
                    UiHelper.setVolumeText(0.00750594, this, eightParaText);
                    UiHelper.setVolumeText(0.00625, this, imperialGallonText);
                    UiHelper.setVolumeText(0.000178713, this, labelSeventeen);
                    UiHelper.setVolumeText(0.000173611, this, elevationParaText);
                    UiHelper.setVolumeText(0.0600475, this, labelOne);
                    UiHelper.setVolumeText(0.05, this, labelTwo);
                    UiHelper.setVolumeText(0.0300237, this, fourteenParaText);
                    UiHelper.setVolumeText(0.025, this, fifteenParaText);
                    UiHelper.setVolumeText(0.96076, this, labelFive);
                    multiplier = 1.0;
                    break;
                // A selectedIndex outside 1 to 17 returns before labelSix and adjustTextSizes, so
                // nothing on screen changes.
                default:
                    return;
            }
            // evaluateExpression returns NaN for an expression with operators, so labelSix can
            // read "NaN" while the setVolumeText views show their own results.
            labelSix.setText(String.valueOf(evaluateExpression(multiplier)));
            adjustTextSizes();
        }
    }

    /**
     * Splices str into the display at the cursor and moves the cursor after it. For "12" with the
     * cursor at 1, inserting "5" gives "152". Needs a selection start between 0 and the text
     * length, because substring is called with it directly. ActivityHelpers.setCursorEnd receives
     * the inserted text and the old cursor position to place the cursor. Callers run
     * updateConversions afterwards; this method does not.
     */
    public final void insertText(String str) {
        // Resets the font to 20 because equal_button shrinks it to 16 or 12 for long results.
        display.setTextSize(20);
        playFeedback();
        String text = display.getText().toString();
        int start = display.getSelectionStart();
        String beforeCursor = text.substring(0, start);
        String afterCursor = text.substring(start);
        display.setText(String.format("%s%s%s", beforeCursor, str, afterCursor));
        ActivityHelpers.setCursorEnd(str, start, display);
    }

    /**
     * Copies every unit label and its result to the clipboard as text, one "label = value" line
     * per unit, under a heading and followed by the app name and link strings. Shows "Empty
     * calculation" instead when the first result is empty or is the single character "0".
     */
    public void clipboard_button(View view) {
        playFeedback();
        Toast toast;
        // cubicMeterText stands for all results: it is empty or "0" only when updateConversions
        // zeroed everything, or before any input.
        if (cubicMeterText.length() < 1 || (cubicMeterText.length() == 1 && ActivityHelpers.containsText(cubicMeterText, "0"))) {
            toast = Toast.makeText(UCVolume.this, "Empty calculation", Toast.LENGTH_SHORT);
        } else {
            // The two arrays are paired by index: button i supplies the unit label and view i the
            // value, in the same order as the factor rows in updateConversions.
            TextView[] publicClipboardTextViews = {cubicMeterText, labelNine, labelTen, cubicCentimeterText, cubicInchText, cubicFootText, cubicYardText, eightParaText, imperialGallonText, labelSeventeen, elevationParaText, labelOne, labelTwo, fourteenParaText, fifteenParaText, labelFive, labelSix};
            Button[] publicClipboardTextViews2 = {buttonOne, actionButton1, actionButton2, actionButton3, actionButton4, actionButton5, actionButton6, actionButton7, actionButton8, actionButton9, actionButton10, actionButton11, actionButton12, actionButton13, actionButton14, actionButton15, actionButton16};

            String clipboardText = "";
            // Seventeen passes, i from 0 to 16. Each pass rebuilds a StringBuilder from the text
            // so far and appends the button text, " = ", the value and a newline.
            for (int i = 0; i <= 16; i++) {
                StringBuilder clipboardTextSb = StringBuilderHelper.newBuilder(clipboardText);
                TextAppender.appendText(publicClipboardTextViews2[i], clipboardTextSb, " = ");
                clipboardText = TextAppender.appendTextAndBuild(publicClipboardTextViews[i], clipboardTextSb, "\n");
            }
            String clipboardTextForSave = TextJoiner.concat("Volume unit conversion\n\n", clipboardText, "\n\n")
                    .append(getResources().getString(R.string.appname))
                    .append("\n")
                    .append(getResources().getString(R.string.applink))
                    .toString();
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", clipboardTextForSave);
            clipboard.setPrimaryClip(clip);
            toast = Toast.makeText(UCVolume.this, "Copied to clipboard", Toast.LENGTH_SHORT);
        }
        toast.show();
    }

/**
 * Views bound in onCreate under their layout id names; most are also stored under a second field
 * name used by the rest of the class.
 */
public TextView one_para_text, second_para_text, three_para_text, four_para_text, five_para_text, six_para_text, seven_para_text, eight_para_text, nine_para_text, ten_para_text, elevation_para_text; public TextView tvelve_para_text, thirteen_para_text, forteen_para_text, fifteen_para_text, sixteen_para_text, sevnteen_para_text;
    public TableLayout all_number_button; public RelativeLayout mainlayout; public TextView quntity_text; public ScrollView srv_buttonconsist;
    /**
     * More names for the shared flag and colour arrays. These see the values applyTheme writes,
     * because the arrays are shared, not copied.
     */
    public final boolean[] ColorFlag = colorFlags;
    public final ColorStateList[] Buttoncolorstatelist = Pressed_ButtonColor_3;
    public Button b_one_para, b_two_para, b_three_para, b_four_para, b_five_para, b_six_para, b_seven_para, b_eight_para, b_nine_para, b_ten_para, b_elevation_para; public Button b_tvelev_para, b_thirteen_para, b_forteen_para, b_fifteen_para, b_sixteen_para, b_sevnteen_para; public FrameLayout bannerContianer; public AdView mAdView;
    /**
     * current_page_selected is compared with the two stored favourites in onCreate to decide
     * whether the top-bar star is shown filled.
     */
    public int current_page_selected = 0, favourite_button_1 = 0;
    public int theme_color = 0;
    /**
     * dayMode starts true, but onCreate overwrites it from "dayornight_st" with default false
     * before applyTheme reads it.
     */
    public boolean buttonsound = false, buttonvibration = false, dayMode = true;

/**
 * Evaluates the display as an expression, rounds it, writes the result back and refreshes the
 * conversions with it. The keypad's divide and multiply strings are first turned into "/" and "*"
 * for ExpressionEvaluator. Afterwards the keypad is hidden, so the results have more room until a
 * unit button or the key-up button shows it again.
 */
public void equal_button(View view) {
        playFeedback();
        String convertString = display.getText().toString();
    // replaceAll treats each resource string as a regular expression, so these lines rely on the
    // stored symbols having no special regex meaning.
    convertString = convertString.replaceAll(UCVolume.this.getResources().getString(R.string.divideText), "/");
    convertString = convertString.replaceAll(UCVolume.this.getResources().getString(R.string.multiplyText), "*");
    ExpressionEvaluator evaluator=new ExpressionEvaluator(convertString);

    Double eval=evaluator.evaluate();
    String ss = String.valueOf(eval);
    // Rounding applies only to results with a decimal point and no positive exponent.
    // "0.30000000000000004" is rounded; "1.0E20" is left as it is.
    if (ss.contains(".") && (!ss.contains("E") || ss.contains("E-"))) {
    // Round every number in the result to six decimal places.
    String[] smardt = ss.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
    String fff = "";
    StringBuilder sbabashi = new StringBuilder("");

    // For "0.30000000000000004": the dot is at 1, so the cut index is 8. The character there is
    // '0', below 5, so substring(0, 8) gives "0.300000", which parses to 0.3 and displays as
    // "0.3".
    for (int a = 0; a < smardt.length; a++) {

        int etd = 7;
        // "[0-9.]+." needs at least two characters, so a one-digit part such as the "5" of an
        // exponent is appended unchanged.
        if (smardt[a].matches("[0-9.]+.")) {
            int joha = smardt[a].indexOf(".");
            int askdia = joha + etd;
            if (smardt[a].length() > askdia) {
                int kikodamhai = ActivityHelpers.digitAt(smardt[a], askdia);
                if (kikodamhai >= 5) {
                    smardt[a] = ActivityHelpers.added2(smardt[a], 0.000001);
                    smardt[a] = smardt[a].substring(0, askdia);
                }else{
                    smardt[a] = smardt[a].substring(0, askdia);
                }

            }
        }
        sbabashi.append(smardt[a]);
        fff = String.valueOf(sbabashi);
    }
    // fff holds every part joined back in its original order, so exponent parts such as "E-" and
    // "5" survive the rounding.
    eval=Double.parseDouble(fff);
}
        String vlue = String.valueOf(eval);
        display.setText(vlue);
        display.setSelection(display.length());
        // Font size follows the result length: 16 characters or fewer get 20, 17 or 18 get 16, and
        // 19 or more get 12.
        if (display.getText().length() <= 16) {
            display.setTextSize(20);
        } else if (display.getText().length() >= 17 && display.getText().length() <= 18) {
            display.setTextSize(16);
        } else if (display.getText().length() >= 19) {
            display.setTextSize(12);
        }
        updateConversions();
        all_number_button.setVisibility(View.GONE);
}

    /**
     * Builds the screen and its state in a fixed order. It loads the layout and preferences and
     * starts the ads unless the purchase flag is set. It then binds every view and stores it under
     * its second field name, restores the saved banner space, and reads dayMode and the theme
     * before applyTheme, which needs both and every view field. It shows the welcome tip sheet
     * while the stored start count is 1 or less, and registers the back-press handler last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_volume);
        // Keeps the system keyboard hidden when the screen opens; the on-screen keypad is the only
        // input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mainlayout = findViewById(R.id.mainlayout);
        rootLayout = mainlayout;

        bannerContianer = findViewById(R.id.bannerContianer);
        adContainer = bannerContianer;

        // prefs is set again later in this method and in back_button, always to the same
        // "userdata" file.
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        boolean alreadypurchased_st = prefs.getBoolean("alreadypurchased_st", false);

        // All ad work sits behind this flag, so with it set adView and interstitialAd stay null
        // and adBannerHeight stays 0.
        if (!alreadypurchased_st) {
            MobileAds.initialize(this, new EmptyCallback(28));
            mAdView = new AdView(this);
            adView = mAdView;
            mAdView.setAdUnitId(getString(R.string.banneradsid));
            AdRequest.Builder builder = CalcHelpers.addContainerView(bannerContianer, mAdView);

            // Create the advertisement banner.
            AdRequest adRequest = new AdRequest(builder);
            // Adaptive banner width in dp: for 1080 pixels at density 2.75 this gives 392.7,
            // truncated to 392 by the int cast.
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = CalcHelpers.displayMetricsOf(display);

            float density = outMetrics.density;

            float widthPixels = outMetrics.widthPixels;
            float widthDp = widthPixels / density;
            int adWidth = (int) widthDp;

            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    this, adWidth
            );

            mAdView.setAdSize(adSize);
            // Converted to pixels for the padding in updateBannerPadding, which compares it with
            // the height last applied.
            adBannerHeight = adSize.getHeightInPixels(this);


            // The banner stays invisible until its listener reacts; VolumeAdLoader gets mode 0
            // here and 1 from loadBannerAd.
            mAdView.setVisibility(View.INVISIBLE);
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new VolumeAdLoader(this, 0));

            // A second flag, "no_adv_enabled_st", skips only the interstitial; the banner above is
            // still requested.
            boolean noAdPurchased = getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false);

            if (!noAdPurchased) {
                AdRequest.Builder adRequestBuilder1 = new AdRequest.Builder();
                AdRequest adRequest1 = new AdRequest(adRequestBuilder1);
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), adRequest1, new VolumeAdListener(this, 0));
            }
        }

        // The single ad-break dialog that showInterstitialAd reuses on every call.
        dialog = new Dialog(UCVolume.this);

        quntity_text = findViewById(R.id.quntity_text);
        srv_buttonconsist = findViewById(R.id.srv_buttonconsist);
        all_number_button = findViewById(R.id.all_number_button);
        LinearLayout allbuttonlayout = findViewById(R.id.allbuttonlayout);
        display = findViewById(R.id.enterText);
        // With the soft keyboard off, a tap on the field only places the cursor for insertText and
        // backspace.
        display.setShowSoftInputOnFocus(false);

        all_number_button = findViewById(R.id.all_number_button);


        b_one_para = findViewById(R.id.b_one_para);
        b_two_para = findViewById(R.id.b_two_para);
        b_three_para = findViewById(R.id.b_three_para);
        b_four_para = findViewById(R.id.b_four_para);
        b_five_para = findViewById(R.id.b_five_para);
        b_six_para = findViewById(R.id.b_six_para);
        b_seven_para = findViewById(R.id.b_seven_para);
        b_eight_para = findViewById(R.id.b_eight_para);
        b_nine_para = findViewById(R.id.b_nine_para);
        b_ten_para = findViewById(R.id.b_ten_para);
        b_elevation_para = findViewById(R.id.b_elevation_para);
        b_tvelev_para = findViewById(R.id.b_tvelev_para);
        b_thirteen_para = findViewById(R.id.b_thirteen_para);
        b_forteen_para = findViewById(R.id.b_forteen_para);
        b_fifteen_para = findViewById(R.id.b_fifteen_para);
        b_sixteen_para = findViewById(R.id.b_sixteen_para);
        b_sevnteen_para = findViewById(R.id.b_sevnteen_para);

        one_para_text = findViewById(R.id.one_para_text);
        second_para_text = findViewById(R.id.second_para_text);
        three_para_text = findViewById(R.id.three_para_text);
        four_para_text = findViewById(R.id.four_para_text);
        five_para_text = findViewById(R.id.five_para_text);
        six_para_text = findViewById(R.id.six_para_text);
        seven_para_text = findViewById(R.id.seven_para_text);
        eight_para_text = findViewById(R.id.eight_para_text);
        nine_para_text = findViewById(R.id.nine_para_text);
        ten_para_text = findViewById(R.id.ten_para_text);
        elevation_para_text = findViewById(R.id.elevation_para_text);
        tvelve_para_text = findViewById(R.id.tvelve_para_text);
        thirteen_para_text = findViewById(R.id.thirteen_para_text);
        forteen_para_text = findViewById(R.id.forteen_para_text);
        fifteen_para_text = findViewById(R.id.fifteen_para_text);
        sixteen_para_text = findViewById(R.id.sixteen_para_text);
        sevnteen_para_text = findViewById(R.id.sevnteen_para_text);
        // The second names mirror the layout order: b_one_para through b_sevnteen_para become
        // buttonOne, then actionButton1 to actionButton16, and one_para_text through
        // sevnteen_para_text become the result fields in the same order. applySelectedPara,
        // updateConversions and clipboard_button all depend on this pairing.
        buttonOne = b_one_para;
        actionButton1 = b_two_para;
        actionButton2 = b_three_para;
        actionButton3 = b_four_para;
        actionButton4 = b_five_para;
        actionButton5 = b_six_para;
        actionButton6 = b_seven_para;
        actionButton7 = b_eight_para;
        actionButton8 = b_nine_para;
        actionButton9 = b_ten_para;
        actionButton10 = b_elevation_para;
        actionButton11 = b_tvelev_para;
        actionButton12 = b_thirteen_para;
        actionButton13 = b_forteen_para;
        actionButton14 = b_fifteen_para;
        actionButton15 = b_sixteen_para;
        actionButton16 = b_sevnteen_para;
        pt01Button = b_sixteen_para;
        pt02Button = b_sevnteen_para;
        cubicMeterText = one_para_text;
        labelNine = second_para_text;
        labelTen = three_para_text;
        cubicCentimeterText = four_para_text;
        cubicInchText = five_para_text;
        cubicFootText = six_para_text;
        cubicYardText = seven_para_text;
        eightParaText = eight_para_text;
        imperialGallonText = nine_para_text;
        labelSeventeen = ten_para_text;
        elevationParaText = elevation_para_text;
        labelOne = tvelve_para_text;
        labelTwo = thirteen_para_text;
        fourteenParaText = forteen_para_text;
        fifteenParaText = fifteen_para_text;
        labelFive = sixteen_para_text;
        labelSix = sevnteen_para_text;
        // labelSeven shows the name of the selected unit, and scrollView and tableLayout are the
        // result list and the keypad.
        labelSeven = quntity_text;
        scrollView = srv_buttonconsist;
        tableLayout = all_number_button;

        all_number_button.setVisibility(View.VISIBLE);

        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // Missing favourites default to 233 and 198, so a fresh install shows the filled star only
        // when the stored page number equals one of those.
        current_page_selected = prefs.getInt("activity_number_selected_st", 0);
        favourite_button_1 = prefs.getInt("1_favourite_button_st", 233);
        int favourite_button_2 = prefs.getInt("2_favourite_button_st", 198);
        if (favourite_button_1 == current_page_selected || favourite_button_2 == current_page_selected) {
            ImageView whiteStar = findViewById(R.id.top_bar_button_2);
            whiteStar.setImageResource(R.drawable.star_fill);
        }


        alreadypurchased_st = prefs.getBoolean("alreadypurchased_st", false);

        // Restores the banner space from the last run so the layout does not shift when the ad
        // loads. The 5 dp margin becomes 15 pixels at density 3, the same as in
        // updateBannerPadding.
        if (alreadypurchased_st) {
            banner_height = 0;
        } else if (!alreadypurchased_st) {
            banner_height = prefs.getFloat("banner_height_st", 0);
            if (banner_height != 0) {
                mainlayout.setPadding(0, Math.round(banner_height), 0, 0);
                final float scale = getResources().getDisplayMetrics().density;
                int heightf = (int) (5 * scale);
                TableLayout.LayoutParams params = new TableLayout.LayoutParams((int) ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewGroup.LayoutParams.MATCH_PARENT);
                params.weight = 1.15f;
                params.setMargins(heightf, 0, heightf, heightf); // Left, Top, Right, Bottom
                all_number_button.setLayoutParams(params);
            }
        }

        // Both values must be set before applyTheme, which branches on dayMode and switches on
        // themeIndex.
        dayMode = prefs.getBoolean("dayornight_st", false);
        theme_color = prefs.getInt("theme_color_store_st", 2);
        themeIndex = theme_color;

        applyTheme();

        // Sound defaults on and vibration off, and the copies taken here are the ones playFeedback
        // reads.
        buttonsound = prefs.getBoolean("buttonsound_st", true);
        buttonvibration = prefs.getBoolean("buttonvibration_st", false);
        buttonSoundEnabled = buttonsound;
        buttonVibrationEnabled = buttonvibration;
        prefs.getInt("totalappuse_st", 1);
        prefs.getBoolean("reviewdone_st", false);
        alreadypurchased_st = prefs.getBoolean("alreadypurchased_st", false);
        if (!alreadypurchased_st) {
            prefs.getInt("upgpro_st", 2);
        }


        // The display gets touch listener mode 4, apart from the four groups set up in applyTheme.
        display.setOnTouchListener(new ButtonTouchListener(this, 4));

        prefs = this.getSharedPreferences("userdata", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The tip sheet appears while this count is 0 or 1. The count is passed to
        // BottomTipClickListener in a one-element array, together with an editor for the same
        // preferences.
        int bottom_tip_app_start_count = prefs.getInt("bottom_tip_0_count_st", 0);

        TextView bottom_welcome_text_0, bottom_welcome_text_1, bottom_welcome_text_2, bottom_welcome_text_3, bottom_welcome_tip_text, bottom_welcome_title_text, bottom_welcome_tip_text_top;
        TextView bottom_welcome_text_button_0 ;
        View welcome_view_0, welcome_view_1, welcome_view_2, welcome_view_3, welcome_view_4;
        ImageView bottom_welcome_image_0, bottom_welcome_image_1, bottom_welcome_image_2, bottom_welcome_image_3;
        ScrollView bottom_welcome_scroll_view;
        LinearLayout bottom_welcome_linear_layout;
        if (bottom_tip_app_start_count <= 1) {
            {

                final Dialog bottom_tip_dialog = new Dialog(UCVolume.this);

                bottom_tip_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                bottom_tip_dialog.setContentView(R.layout.bottom_welcome);
                bottom_welcome_text_0 = bottom_tip_dialog.findViewById(R.id.bottom_welcome_text_0);
                bottom_welcome_text_1 = bottom_tip_dialog.findViewById(R.id.bottom_welcome_text_1);
                bottom_welcome_text_2 = bottom_tip_dialog.findViewById(R.id.bottom_welcome_text_2);
                bottom_welcome_text_3 = bottom_tip_dialog.findViewById(R.id.bottom_welcome_text_3);
                bottom_welcome_tip_text = bottom_tip_dialog.findViewById(R.id.bottom_welcome_tip_text);
                bottom_welcome_text_button_0 = bottom_tip_dialog.findViewById(R.id.bottom_welcome_text_button_0);
                bottom_welcome_text_button_0.setText(this.getResources().getString(R.string.tip_text_31));
                bottom_welcome_title_text = bottom_tip_dialog.findViewById(R.id.bottom_welcome_title_text);
                bottom_welcome_tip_text_top = bottom_tip_dialog.findViewById(R.id.bottom_welcome_tip_text_top);
                bottom_welcome_tip_text_top.setVisibility(View.GONE);

                bottom_welcome_image_0 = bottom_tip_dialog.findViewById(R.id.bottom_welcome_image_0);
                bottom_welcome_image_1 = bottom_tip_dialog.findViewById(R.id.bottom_welcome_image_1);
                bottom_welcome_image_2 = bottom_tip_dialog.findViewById(R.id.bottom_welcome_image_2);
                bottom_welcome_image_3 = bottom_tip_dialog.findViewById(R.id.bottom_welcome_image_3);

                bottom_welcome_scroll_view = bottom_tip_dialog.findViewById(R.id.bottom_welcome_scroll_view);

                bottom_welcome_linear_layout = bottom_tip_dialog.findViewById(R.id.bottom_welcome_linear_layout);

                // The sheet's button and dividers use the theme accents from slots 1 and 2, so
                // applyTheme must already have run.
                bottom_welcome_text_button_0.setBackgroundTintList(Buttoncolorstatelist[1]);

                welcome_view_0 = bottom_tip_dialog.findViewById(R.id.welcome_view_0);
                welcome_view_1 = bottom_tip_dialog.findViewById(R.id.welcome_view_1);
                welcome_view_2 = bottom_tip_dialog.findViewById(R.id.welcome_view_2);
                welcome_view_3 = bottom_tip_dialog.findViewById(R.id.welcome_view_3);
                welcome_view_4 = bottom_tip_dialog.findViewById(R.id.welcome_view_4);

                welcome_view_0.setBackgroundTintList(Buttoncolorstatelist[2]);
                welcome_view_1.setBackgroundTintList(Buttoncolorstatelist[2]);
                welcome_view_2.setBackgroundTintList(Buttoncolorstatelist[2]);
                welcome_view_3.setBackgroundTintList(Buttoncolorstatelist[2]);
                welcome_view_4.setBackgroundTintList(Buttoncolorstatelist[2]);

                ColorStateList btn_cl_st;
                int color_switcher;

                // Day mode uses black text on white theme backgrounds, night mode white text on
                // black ones. The button text follows flag 0 with the same day/night inversion as
                // the accent keys.
                if (dayMode) {
                    btn_cl_st = UiHelper.volumeColorState(UCVolume.this, R.color.black);
                    color_switcher = getResources().getColor(R.color.black);
                    bottom_welcome_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                    bottom_welcome_title_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

                    CalcHelpers.applyViewTint(this.getResources(), R.color.theme_white_0, bottom_welcome_tip_text, color_switcher);

                    bottom_welcome_title_text.setTextColor(color_switcher);
                    bottom_welcome_tip_text.setTextColor(color_switcher);
                    bottom_welcome_text_0.setTextColor(color_switcher);
                    bottom_welcome_text_1.setTextColor(color_switcher);
                    bottom_welcome_text_2.setTextColor(color_switcher);
                    bottom_welcome_text_3.setTextColor(color_switcher);

                    if (ColorFlag[0]) {
                        bottom_welcome_text_button_0.setTextColor(btn_cl_st);
                    }
                } else {
                    btn_cl_st = UiHelper.volumeColorState(UCVolume.this, R.color.white);
                    ColorStateList.valueOf(getResources().getColor(R.color.black));
                    color_switcher = getResources().getColor(R.color.white);
                    bottom_welcome_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                    bottom_welcome_title_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));

                    CalcHelpers.applyViewTint(this.getResources(), R.color.theme_black_1, bottom_welcome_tip_text, color_switcher);

                    bottom_welcome_title_text.setTextColor(color_switcher);
                    bottom_welcome_tip_text.setTextColor(color_switcher);
                    bottom_welcome_text_0.setTextColor(color_switcher);
                    bottom_welcome_text_1.setTextColor(color_switcher);
                    bottom_welcome_text_2.setTextColor(color_switcher);
                    bottom_welcome_text_3.setTextColor(color_switcher);

                    // At night, only a cleared flag 0 changes the button text, to black; otherwise
                    // it keeps its layout colour.
                    if (!ColorFlag[0]) {
                        bottom_welcome_text_button_0.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                    }

                }
                bottom_welcome_tip_text.setText(com.nordanex.smartcalculatorallinonecalculator.UCVolume.this.getResources().getString(R.string.tip_text_26));
                bottom_welcome_text_0.setText(com.nordanex.smartcalculatorallinonecalculator.UCVolume.this.getResources().getString(R.string.tip_text_27));
                bottom_welcome_text_1.setText(com.nordanex.smartcalculatorallinonecalculator.UCVolume.this.getResources().getString(R.string.tip_text_28));
                bottom_welcome_text_2.setText(com.nordanex.smartcalculatorallinonecalculator.UCVolume.this.getResources().getString(R.string.tip_text_29));
                bottom_welcome_text_3.setText(com.nordanex.smartcalculatorallinonecalculator.UCVolume.this.getResources().getString(R.string.tip_text_30));
                bottom_welcome_image_0.setImageResource(R.drawable.tip_image_textture_0);
                bottom_welcome_image_1.setImageResource(R.drawable.tip_image_textture_1);
                bottom_welcome_image_2.setImageResource(R.drawable.tip_image_textture_2);
                bottom_welcome_image_3.setImageResource(R.drawable.tip_image_textture_3);

                bottom_welcome_title_text.setText(com.nordanex.smartcalculatorallinonecalculator.UCVolume.this.getResources().getString(R.string.tip_text_1));

                bottom_welcome_text_button_0.setOnClickListener(new BottomTipClickListener(this, bottom_tip_dialog, new int[]{bottom_tip_app_start_count}, editor, 23));

                // Not cancelable, so the sheet closes only through its button's listener.
                bottom_tip_dialog.setCancelable(false);
                bottom_tip_dialog.show();
                bottom_tip_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // setDialogBackground returns the window's layout parameters, and the slide
                // animation is set on them.
                CalcHelpers.setDialogBackground(0, bottom_tip_dialog.getWindow(), bottom_tip_dialog).windowAnimations = R.style.DialogAnimation;
                bottom_tip_dialog.getWindow().setGravity(Gravity.BOTTOM);

                (new Handler(Looper.getMainLooper())).postDelayed(new ScreenshotTask(this, 10, bottom_welcome_scroll_view), 1000);

            }
        }
        // Back presses go to BackPressHandler with mode 1 instead of the default finish.
        getOnBackPressedDispatcher().addCallback(
                this,
                new BackPressHandler(this, 1)
        );

    }
    public int stateIndex = 0;


    /**
     * Opens the favourites bottom sheet. It tints the sheet with the theme accents, chooses text
     * colours from dayMode and colorFlags, wires the two action rows to VolumeShareClickListener,
     * and plays the next animation in a rotation stored in preferences. The sheet is a new Dialog
     * on each call.
     */
    public void open_fav_bottom_dialog(View view) {
        playFeedback();
        Dialog myDialog = new Dialog(this);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(R.layout.bottom_favourite_setup);

        LinearLayout linearLayout;
        TextView textView1, textView2, textView3, textView4;
        textView1 = myDialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        textView2 = myDialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        textView3 = myDialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        textView4 = myDialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        linearLayout = myDialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        View favouriteSetupView = myDialog.findViewById(R.id.favourite_setup_view);

        // Slot 2 tints the two action rows and slot 1 the title and divider, the same split as the
        // keypad's accent keys.
        textView2.setBackgroundTintList(this.buttonColorStates[2]);
        textView3.setBackgroundTintList(this.buttonColorStates[2]);
        textView4.setBackgroundTintList(this.buttonColorStates[1]);
        favouriteSetupView.setBackgroundTintList(this.buttonColorStates[1]);

        // By day, black text appears only where a flag is still true; otherwise the layout colour
        // stays.
        if (this.dayMode) {
            int black = getResources().getColor(R.color.black);
            textView1.setTextColor(getResources().getColor(R.color.black));

            linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

            black = getResources().getColor(R.color.black);
            ColorStateList blackColorStateList = ColorStateList.valueOf(black);

            if (colorFlags[0]) {
                textView4.setTextColor(blackColorStateList);
            }

            if (colorFlags[1]) {
                textView3.setTextColor(blackColorStateList);
                textView2.setTextColor(blackColorStateList);
            }
        } else {
            // At night a true flag gives white text and a cleared flag black. The local named
            // black ends up holding black, after first holding white.
            int black = getResources().getColor(R.color.white);
            black = getResources().getColor(R.color.black);
            ColorStateList blackColorStateList = ColorStateList.valueOf(black);

            ColorStateList blackTintListWithFlag = UiHelper.volumeColorState(this, R.color.white);

            if (colorFlags[0]) {
                textView4.setTextColor(blackTintListWithFlag);
            } else {
                textView4.setTextColor(blackColorStateList);
            }

            if (colorFlags[1]) {
                textView3.setTextColor(blackTintListWithFlag);
                textView2.setTextColor(blackTintListWithFlag);
            } else {
                textView3.setTextColor(blackColorStateList);
                textView2.setTextColor(blackColorStateList);
            }


        }


        // The last argument tells VolumeShareClickListener which action to run; this sheet uses 4 and
        // 0, and the share sheet uses 1, 2 and 3.
        textView2.setOnClickListener(new VolumeShareClickListener(this, myDialog, 4));


        textView3.setOnClickListener(new VolumeShareClickListener(this, myDialog, 0));


        LottieAnimationView favouriteLottieAnimationView = myDialog.findViewById(R.id.favourite_lottie_anim);
        // Cycle through the four animations, one step per opening
        int animationIndex = prefs.getInt("favourite_setup_random_anim_st", 0) + 1;
        // A stored 3 becomes 4 and wraps to 0, which plays animation_lottie_1; a missing key shows
        // animation_lottie_2 first.
        if (animationIndex > 3) {
            animationIndex = 0;
        }
        ScreenHelpers.putIntAndApply(prefs, "favourite_setup_random_anim_st", animationIndex);
        switch (animationIndex) {
            case 0:
                favouriteLottieAnimationView.setAnimation(R.raw.animation_lottie_1);
                break;
            case 1:
                favouriteLottieAnimationView.setAnimation(R.raw.animation_lottie_2);
                break;
            case 2:
                favouriteLottieAnimationView.setAnimation(R.raw.animation_lottie_3);
                break;
            case 3:
                favouriteLottieAnimationView.setAnimation(R.raw.animation_lottie_4);
                break;
        }


        // showDialogWindow returns the window after sizing it to full width and content height.
        Window window = CalcHelpers.showDialogWindow(myDialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams layoutParams = CalcHelpers.setDialogBackground(0, window, myDialog);
        layoutParams.windowAnimations = R.style.DialogAnimation;

        myDialog.getWindow().setGravity(Gravity.BOTTOM);
    }


    /**
     * Opens the share bottom sheet with rows for text, image and PDF. Each row hands the sheet to
     * VolumeShareClickListener with its own action number, so the listener can close it. Only day
     * mode retints the sheet; at night the layout's colours are used.
     */
    public void share_text_image_pdf(View view) {
        playFeedback();

        Dialog bottom_myDialog = new Dialog(this);
        bottom_myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottom_myDialog.setContentView(R.layout.bottom_share_sheet_layout);

        LinearLayout share_sheet_layout, text_share_layout, image_share_layout, pdf_share_layout;
        ImageView text_share_icon_image_view, image_share_icon_image_view, pdf_share_icon_image_view;
        TextView text_share_title, image_share_title, pdf_share_title;
        TextView choose_share_format_text_view;

        choose_share_format_text_view = bottom_myDialog.findViewById(R.id.choose_text);
        share_sheet_layout = bottom_myDialog.findViewById(R.id.share_main_layout);
        text_share_layout = bottom_myDialog.findViewById(R.id.text_share_layout);
        image_share_layout = bottom_myDialog.findViewById(R.id.image_share_layout);
        pdf_share_layout = bottom_myDialog.findViewById(R.id.pdf_share_layout);
        text_share_icon_image_view = bottom_myDialog.findViewById(R.id.text_share_image);
        image_share_icon_image_view = bottom_myDialog.findViewById(R.id.image_share_image);
        pdf_share_icon_image_view = bottom_myDialog.findViewById(R.id.pdf_share_image);
        text_share_title = bottom_myDialog.findViewById(R.id.text_share_text);
        image_share_title = bottom_myDialog.findViewById(R.id.image_share_text);
        pdf_share_title = bottom_myDialog.findViewById(R.id.pdf_share_text);


        if (this.dayMode) {
            share_sheet_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

            choose_share_format_text_view.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            text_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            image_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            pdf_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            choose_share_format_text_view.setTextColor(getResources().getColor(R.color.black));
            text_share_title.setTextColor(getResources().getColor(R.color.black));
            image_share_title.setTextColor(getResources().getColor(R.color.black));
            pdf_share_title.setTextColor(getResources().getColor(R.color.black));
            text_share_icon_image_view.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            image_share_icon_image_view.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));


            // The PDF icon is tinted through ScreenHelpers.tintImage, which receives the
            // resources, the black colour id and the icon.
            ScreenHelpers.tintImage(getResources(), R.color.black, pdf_share_icon_image_view);
        }


        // Actions 1, 2 and 3 select text, image and PDF sharing; the favourites sheet uses 4 and 0
        // with the same listener.
        text_share_layout.setOnClickListener(new VolumeShareClickListener(this, bottom_myDialog, 1));


        image_share_layout.setOnClickListener(new VolumeShareClickListener(this, bottom_myDialog, 2));


        pdf_share_layout.setOnClickListener(new VolumeShareClickListener(this, bottom_myDialog, 3));

        // Size, background, animation and bottom gravity are applied after show(), once the window
        // exists.
        bottom_myDialog.show();


        Window window = bottom_myDialog.getWindow();

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams layoutParams = CalcHelpers.setDialogBackground(0, bottom_myDialog.getWindow(), bottom_myDialog);


        layoutParams.windowAnimations = R.style.DialogAnimation;

        window.setGravity(Gravity.BOTTOM);
    }


    /**
     * Produces the labelSix result: the display value combined with storedFirstNumber by
     * UiHelper2.multiplyDoubles, rounded to six decimals when the result has a decimal point and
     * no positive exponent. Plain numbers and numbers with a single leading minus are accepted.
     * Any ÷, ×, + or an inner minus gives NaN, which updateConversions then shows as "NaN".
     */
    public final Double evaluateExpression(Double storedFirstNumber) {
        double finalAnswerDoubleForMathEvaluator = 0.0;
        String finalAnswerForMathEvaluator;
        String finalAnswerParsedForMathEvaluator = "";


        // "E-" is first shortened to "E" so an exponent sign does not count as subtraction: "2E-3"
        // becomes "2E3" and takes this branch.
        if (!(display.getText().toString().replace("E-", "E").contains("÷")) && !(display.getText().toString().replace("E-", "E").contains("×")) && !(display.getText().toString().replace("E-", "E").contains("+")) && !(display.getText().toString().replace("E-", "E").contains("-"))) {
            finalAnswerForMathEvaluator = UiHelper2.multiplyDoubles(storedFirstNumber, UiHelper2.readDouble(display));


            // Results without a decimal point, or with a positive exponent such as "1.5E10", skip
            // rounding and are parsed directly.
            if (finalAnswerForMathEvaluator.contains(".") && (!finalAnswerForMathEvaluator.contains("E") || finalAnswerForMathEvaluator.contains("E-"))) {
                // Splits at each change between digit or dot runs and other characters:
                // "1.234567891E-5" becomes "1.234567891", "E-" and "5".
                String[] answerParts = finalAnswerForMathEvaluator.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");

                StringBuilder answerNumber = new StringBuilder("");
                for (int answerPartIndex = 0; answerPartIndex < answerParts.length; answerPartIndex++) {
                    // Only runs of two or more characters ending in any character pass, so "E-"
                    // and a single-digit exponent are appended unchanged.
                    if (answerParts[answerPartIndex].matches("[0-9.]+.")) {
                        int decimalIndex = answerParts[answerPartIndex].indexOf(".");
                        // Index of the seventh character after the dot; keeping everything before
                        // it keeps six decimals. For "1.234567891" that is index 8, whose digit 8
                        // triggers the round-up.
                        int nSix = decimalIndex + 7;
                        if (answerParts[answerPartIndex].length() > nSix) {
                            int nSeven = ActivityHelpers.digitAt(answerParts[answerPartIndex], nSix);
                            // Rounds half up at the sixth decimal. 2.12345678 + 0.000001 =
                            // 2.12345778, which is cut to "2.123457". A seventh digit below 5 is
                            // simply cut, so "2.1234564" becomes "2.123456".
                            if (nSeven >= 5) {
                                answerParts[answerPartIndex] = UiHelper2.addToParsedString(answerParts[answerPartIndex], 1e-06);
                                answerParts[answerPartIndex] = answerParts[answerPartIndex].substring(0, nSix);
                            } else {
                                answerParts[answerPartIndex] = answerParts[answerPartIndex].substring(0, nSix);
                            }

                        }
                    }

                    answerNumber.append(answerParts[answerPartIndex]);
                    finalAnswerParsedForMathEvaluator = String.valueOf(answerNumber);
                }

                // The parts are rejoined in order before parsing, so "1.234568", "E-" and "5" give
                // 1.234568E-5.
                finalAnswerDoubleForMathEvaluator = Double.parseDouble(finalAnswerParsedForMathEvaluator);

            } else {
                finalAnswerDoubleForMathEvaluator = Double.parseDouble(finalAnswerForMathEvaluator);
            }
        } else if ((display.getText().toString().replace("E-", "E").contains("-")) && (!(display.getText().toString().replace("E-", "E").contains("÷"))) && (!(display.getText().toString().replace("E-", "E").contains("×"))) && (!(display.getText().toString().replace("E-", "E").contains("+")))) {
            // Accepts only a single leading minus, a negative number: "-5" is multiplied like a
            // plain number, "5-3" gives NaN.
            if (((display.getText().toString().replace("E-", "E").indexOf("-") == 0) && !(display.getText().toString().replace("E-", "E").substring(1).contains("-")))) {
                finalAnswerForMathEvaluator = UiHelper2.multiplyDoubles(storedFirstNumber, UiHelper2.readDouble(display));


                if (finalAnswerForMathEvaluator.contains(".") && (!finalAnswerForMathEvaluator.contains("E") || finalAnswerForMathEvaluator.contains("E-"))) {
                    String[] answerParts = finalAnswerForMathEvaluator.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");

                    StringBuilder answerNumber = new StringBuilder("");
                    for (int answerPartIndex = 0; answerPartIndex < answerParts.length; answerPartIndex++) {
                        if (answerParts[answerPartIndex].matches("[0-9.]+.")) {
                            int decimalIndex = answerParts[answerPartIndex].indexOf(".");
                            int nSix = decimalIndex + 7;
                            if (answerParts[answerPartIndex].length() > nSix) {
                                int nSeven = ActivityHelpers.digitAt(answerParts[answerPartIndex], nSix);
                                if (nSeven >= 5) {
                                    answerParts[answerPartIndex] = UiHelper2.addToParsedString(answerParts[answerPartIndex], 1e-06);
                                    answerParts[answerPartIndex] = answerParts[answerPartIndex].substring(0, nSix);

                                } else {
                                    answerParts[answerPartIndex] = answerParts[answerPartIndex].substring(0, nSix);
                                }

                            }
                        }

                        answerNumber.append(answerParts[answerPartIndex]);
                        finalAnswerParsedForMathEvaluator = String.valueOf(answerNumber);
                    }


                    finalAnswerDoubleForMathEvaluator = Double.parseDouble(finalAnswerParsedForMathEvaluator);

                } else {
                    finalAnswerDoubleForMathEvaluator = Double.parseDouble(finalAnswerForMathEvaluator);
                }
            } else {
                // An inner or repeated minus, as in "5-3" or "--5", gives NaN instead of an
                // evaluation.
                finalAnswerDoubleForMathEvaluator = Double.parseDouble("NaN");
            }
        } else {
            // Any ÷, × or + gives NaN; updateConversions still calls this method for such text.
            finalAnswerDoubleForMathEvaluator = Double.parseDouble("NaN");
        }
        return finalAnswerDoubleForMathEvaluator;
    }

    /**
     * Resets all seventeen unit buttons to plain text (black by day, white at night) on the
     * empty_button_night background. applySelectedPara calls it first, so that afterwards only the
     * selected button carries the highlight.
     */
    public final void applyTheme2() {
        if (dayMode) {
            // buttonOne is coloured with setTextColor directly; the other sixteen go through
            // UiHelper.setVolumeButtonTextColor with the same colour id.
            buttonOne.setTextColor(getResources().getColor(R.color.black));
            UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton1);

            UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton2);

            UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton3);

            UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton4);

            UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton5);

            UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton6);

            UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton7);

            UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton8);

            UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton9);

            UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton10);

            UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton11);

            UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton12);

            UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton13);

            UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton14);

            UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton15);

            UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton16);


        } else {
            buttonOne.setTextColor(getResources().getColor(R.color.white));

            UiHelper.setVolumeButtonTextColor(this, R.color.white, actionButton1);

            UiHelper.setVolumeButtonTextColor(this, R.color.white, actionButton2);

            UiHelper.setVolumeButtonTextColor(this, R.color.white, actionButton3);

            UiHelper.setVolumeButtonTextColor(this, R.color.white, actionButton4);

            UiHelper.setVolumeButtonTextColor(this, R.color.white, actionButton5);

            UiHelper.setVolumeButtonTextColor(this, R.color.white, actionButton6);

            UiHelper.setVolumeButtonTextColor(this, R.color.white, actionButton7);

            UiHelper.setVolumeButtonTextColor(this, R.color.white, actionButton8);

            UiHelper.setVolumeButtonTextColor(this, R.color.white, actionButton9);

            UiHelper.setVolumeButtonTextColor(this, R.color.white, actionButton10);

            UiHelper.setVolumeButtonTextColor(this, R.color.white, actionButton11);

            UiHelper.setVolumeButtonTextColor(this, R.color.white, actionButton12);

            UiHelper.setVolumeButtonTextColor(this, R.color.white, actionButton13);

            UiHelper.setVolumeButtonTextColor(this, R.color.white, actionButton14);

            UiHelper.setVolumeButtonTextColor(this, R.color.white, actionButton15);

            UiHelper.setVolumeButtonTextColor(this, R.color.white, actionButton16);

        }

        // Every button gets the same empty_button_night background in both modes; only the text
        // colour depends on dayMode.
        buttonOne.setBackgroundResource(R.drawable.empty_button_night);
        actionButton1.setBackgroundResource(R.drawable.empty_button_night);
        actionButton2.setBackgroundResource(R.drawable.empty_button_night);
        actionButton3.setBackgroundResource(R.drawable.empty_button_night);
        actionButton4.setBackgroundResource(R.drawable.empty_button_night);
        actionButton5.setBackgroundResource(R.drawable.empty_button_night);
        actionButton6.setBackgroundResource(R.drawable.empty_button_night);
        actionButton7.setBackgroundResource(R.drawable.empty_button_night);
        actionButton8.setBackgroundResource(R.drawable.empty_button_night);
        actionButton9.setBackgroundResource(R.drawable.empty_button_night);
        actionButton10.setBackgroundResource(R.drawable.empty_button_night);
        actionButton11.setBackgroundResource(R.drawable.empty_button_night);
        actionButton12.setBackgroundResource(R.drawable.empty_button_night);
        actionButton13.setBackgroundResource(R.drawable.empty_button_night);
        actionButton14.setBackgroundResource(R.drawable.empty_button_night);
        actionButton15.setBackgroundResource(R.drawable.empty_button_night);
        actionButton16.setBackgroundResource(R.drawable.empty_button_night);

    }


    /**
     * Formats today's date in the layout chosen by "date_format_selected_st", default 3. Day and
     * month are zero-padded to two digits, and the month is taken from the short names where the
     * layout uses one. An unknown stored value matches no case and returns the empty string.
     */
    public final String formatCurrentDate() {
        int dateFormatInt = prefs.getInt("date_format_selected_st", 3);
        String dateFormatString = "";

        // Slot 0 is a filler so the 1-based month from the line below indexes the array directly.
        String[] monthArray = new String[]{"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

        Calendar calendar = Calendar.getInstance();
        int idate = calendar.get(Calendar.DATE);
        // Calendar.MONTH counts from 0, so the +1 gives 1 to 12 for both the array and the numeric
        // layouts.
        int imonth = calendar.get(Calendar.MONTH) + 1;
        int iyear = calendar.get(Calendar.YEAR);
        String sdate = "";
        String smonth = "";

        switch (dateFormatInt) {
            // Layout 0 is day, short month name and year separated by spaces, as in "05 Mar"
            // followed by the year.
            case 0:
                if (idate < 10) {
                    sdate = CalcHelpers.appendIntAsString(idate, new StringBuilder("0")); //  date number in String format
                } else {
                    sdate = String.valueOf(idate); // date number in String format
                }
                smonth = monthArray[imonth];
                dateFormatString = ExportUtils.startBuilder(sdate, " ").append(smonth).toString() + " " + String.valueOf(iyear);
                break;

            // Layouts 1 and 2 put the short month name first, then the padded day; layout 2 joins
            // the year with a comma through ExportUtils.startBuilder.
            case 1:
                smonth = monthArray[imonth];

                StringBuilder sdateBuilder = new StringBuilder();
                sdateBuilder.append(smonth);

                if (idate < 10) {
                    sdateBuilder.append(" 0");
                } else {
                    sdateBuilder.append(" ");
                }

                sdate = CalcHelpers.appendIntAsString(idate, sdateBuilder);

                dateFormatString = sdate + " " + String.valueOf(iyear);
                break;

            case 2:
                smonth = monthArray[imonth];

                StringBuilder sdateBuilder1 = new StringBuilder();
                sdateBuilder1.append(smonth);

                if (idate < 10) {
                    sdateBuilder1.append(" 0");
                } else {
                    sdateBuilder1.append(" ");
                }

                sdate = CalcHelpers.appendIntAsString(idate, sdateBuilder1);


                dateFormatString = ExportUtils.startBuilder(sdate, ",").append(String.valueOf(iyear)).toString();
                break;

            // Layout 3 is dd/MM/yyyy and the default. Layout 4 swaps day and month to MM/dd/yyyy.
            case 3:
                if (idate < 10) {
                    sdate = CalcHelpers.appendIntAsString(idate, new StringBuilder("0")); //  date number in String format
                } else {
                    sdate = String.valueOf(idate);
                }

                StringBuilder smonthBuilder1 = new StringBuilder();
                smonthBuilder1.append(sdate);

                if (imonth < 10) {
                    smonthBuilder1.append("/0");
                } else {
                    smonthBuilder1.append("/");
                }

                smonth = CalcHelpers.appendIntAsString(imonth, smonthBuilder1);

                dateFormatString = smonth + "/" + String.valueOf(iyear);
                break;

            case 4:
                if (imonth < 10) {
                    smonth = CalcHelpers.appendIntAsString(imonth, new StringBuilder("0"));
                } else {
                    smonth = String.valueOf(imonth);
                }
                StringBuilder smonthBuilder = new StringBuilder();
                smonthBuilder.append(smonth);

                if (idate < 10) {
                    smonthBuilder.append("/0");
                } else {
                    smonthBuilder.append("/");
                }

                smonth = CalcHelpers.appendIntAsString(idate, smonthBuilder);

                dateFormatString = smonth + "/" + String.valueOf(iyear);
                break;

            // Layout 5 uses dots (dd.MM.yyyy) and layout 6 dashes (dd-MM-yyyy), with the year
            // appended through ExportUtils.startBuilder.
            case 5:
                if (idate < 10) {
                    sdate = CalcHelpers.appendIntAsString(idate, new StringBuilder("0")); //  date number in String format
                } else {
                    sdate = String.valueOf(idate);
                }

                StringBuilder smonthBuilder3 = new StringBuilder();
                smonthBuilder3.append(sdate);

                if (imonth < 10) {
                    smonthBuilder3.append(".0");
                } else {
                    smonthBuilder3.append(".");
                }

                smonth = CalcHelpers.appendIntAsString(imonth, smonthBuilder3);

                dateFormatString = CalcHelpers.appendIntAsString(iyear, ExportUtils.startBuilder(smonth, "."));
                break;

            case 6:

                if (idate < 10) {
                    sdate = CalcHelpers.appendIntAsString(idate, new StringBuilder("0"));//  date number in String format
                } else {
                    sdate = String.valueOf(idate);
                }

                StringBuilder smonthBuilder5 = new StringBuilder();
                smonthBuilder5.append(sdate);

                if (imonth < 10) {
                    smonthBuilder5.append("-0");
                } else {
                    smonthBuilder5.append("-");
                }

                dateFormatString = ExportUtils.startBuilder(CalcHelpers.appendIntAsString(imonth, smonthBuilder5), "-").append(String.valueOf(iyear)).toString();
                break;

            // Layout 7 puts the year first: yyyy-MM-dd, with month and day padded the same way as
            // in the other layouts.
            case 7:
                smonth = String.valueOf(iyear);

                StringBuilder smonthBuilder6 = new StringBuilder();
                smonthBuilder6.append(smonth);

                if (imonth < 10) {
                    smonthBuilder6.append("-0");
                } else {
                    smonthBuilder6.append("-");
                }

                smonth = CalcHelpers.appendIntAsString(imonth, smonthBuilder6);

                StringBuilder smonthBuilder7 = new StringBuilder();
                smonthBuilder7.append(smonth);
                if (idate < 10) {
                    smonthBuilder7.append("-0");
                } else {
                    smonthBuilder7.append("-");
                }

                sdate = String.valueOf(idate);
                dateFormatString = smonthBuilder7.toString() + sdate;
                break;

        }


        // Builds a d/M/yyyy string of the same date for SimpleDateFormat. A ParseException is only
        // printed, so the method still returns the formatted string from the switch.
        String smonth1 = CalcHelpers.appendThreeInts(idate, new StringBuilder(), "/", imonth, "/", iyear);
        String inputDateStr = smonth1;
        DateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date date = f.parse(inputDateStr);


            // Convert Date to milliseconds
            long longDate = date.getTime();

            DateTime dateTime = new DateTime(longDate);

            int fullDayOfWeek = dateTime.getDayOfWeek(); //int value


        } catch (ParseException e) {
            e.printStackTrace();
        }


        return dateFormatString;
    }

    /**
     * Emptying the display makes updateConversions zero every result, since nothing is left after
     * stripping.
     */
    public void allClrearbutton_push(View view) {
        playFeedback();
        display.setText("");
        updateConversions();
    }

    /**
     * Leaves for MainActivity. Without the purchase flag it first tries the interstitial: when
     * showInterstitialAd returns true this method returns without starting anything or finishing,
     * and when it returns false it navigates at once.
     */
    public void back_button(View view) {
        playFeedback();
        Intent startActivity;
        prefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);

        // The flag is reread from preferences here rather than taken from onCreate, so a purchase
        // made meanwhile skips the ad.
        if (prefs.getBoolean("alreadypurchased_st", false)) {
            startActivity = new Intent(UCVolume.this, MainActivity.class);
        } else {
            if (!showInterstitialAd()) {
                startActivity = new Intent(UCVolume.this, MainActivity.class);
            } else {
                return;
            }
        }

        startActivity(startActivity);
        finish();
    }


    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, matching the single permission that
        // requestStoragePermission asks for; an empty result counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            isToggled = true;
        } else {
            isToggled = false;
        }
    }

    /**
     * Deletes the character before the cursor. For "1234" with the cursor at 3, it removes index 2
     * and leaves "124" with the cursor at 2.
     */
    public void backspacebutton_push(View view) {
        playFeedback();
        int selectionPosition = display.getSelectionStart();
        int displayLength = display.getText().length();

        // At the start of the text, or with empty text, there is nothing to delete, and the
        // results are not refreshed.
        if (selectionPosition == 0 || displayLength == 0) return;  // Early return if backspace isn't possible

        // The cast assumes the EditText's Editable is a SpannableStringBuilder; the edit is made
        // in place and then set back.
        SpannableStringBuilder builder = (SpannableStringBuilder) display.getText();
        int deleteStartIndex = selectionPosition - 1;

        builder.replace(deleteStartIndex, selectionPosition, "");

        display.setText(builder);
        display.setSelection(deleteStartIndex);

        updateConversions();
    }


    /**
     * Inserts the divideText symbol, which equal_button maps to "/" and which evaluateExpression
     * rejects with NaN when it is "÷".
     */
    public void dividebutton_push(View view) {
        String textToAdd = getResources().getString(R.string.divideText);

        insertText(textToAdd);
        updateConversions();
    }

    /**
     * Inserts decimalText; updateConversions ignores this string when it checks whether any digits
     * are left.
     */
    public void dotbutton_push(View view) {
        String textToAdd = getResources().getString(R.string.decimalText);

        insertText(textToAdd);
        updateConversions();
    }

    /**
     * Inserts the doublezerotext string in one step, at the cursor like any other key.
     */
    public void doublezerobutton_push(View view) {
        String textToAdd = getResources().getString(R.string.doublezerotext);

        insertText(textToAdd);
        updateConversions();
    }

    /**
     * Unit 8: highlights actionButton7 (b_eight_para) and puts the factor 1.0 on eightParaText.
     */
    public void eight_para_button_push(View view) {
        selectedIndex = 8;
        applySelectedPara();
    }

    public void eightbutton_push(View view) {
        String textToAdd = getResources().getString(R.string.eightText);

        insertText(textToAdd);
        updateConversions();
    }

    /**
     * Unit 11: highlights actionButton10 (b_elevation_para), with 1.0 on elevationParaText.
     */
    public void elevation_para_button_push(View view) {
        selectedIndex = 11;
        applySelectedPara();
    }

    /**
     * Unit 15: highlights actionButton14 (b_fifteen_para), with 1.0 on fifteenParaText.
     */
    public void fifteen_para_button_push(View view) {
        selectedIndex = 15;
        applySelectedPara();
    }

    /**
     * Unit 5: highlights actionButton4 (b_five_para), with 1.0 on cubicInchText.
     */
    public void five_para_button_push(View view) {
        selectedIndex = 5;
        applySelectedPara();
    }

    public void fivebutton_push(View view) {
        String textToAdd = getResources().getString(R.string.fiveText);

        insertText(textToAdd);
        updateConversions();
    }

    /**
     * Unit 14: highlights actionButton13 (b_forteen_para), with 1.0 on fourteenParaText.
     */
    public void forteen_para_button_push(View view) {
        selectedIndex = 14;
        applySelectedPara();
    }

    /**
     * Unit 4: highlights actionButton3 (b_four_para), with 1.0 on cubicCentimeterText.
     */
    public void four_para_button_push(View view) {
        selectedIndex = 4;
        applySelectedPara();
    }

    public void fourbutton_push(View view) {
        String textToAdd = getResources().getString(R.string.fourText);

        insertText(textToAdd);
        updateConversions();
    }

    /**
     * Hides the keypad without touching the input, so the full result list is visible.
     */
    public void keyboarddownbutton_push(View view) {
        playFeedback();
        tableLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the keypad again, as applySelectedPara also does on every unit change.
     */
    public void keyupdownbutton_push(View view) {
        playFeedback();
        tableLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Inserts subtractText. evaluateExpression accepts a "-" only as the first character;
     * elsewhere it yields NaN.
     */
    public void minusbutton_push(View view) {
        String textToAdd = getResources().getString(R.string.subtractText);

        insertText(textToAdd);
        updateConversions();
    }

    /**
     * Inserts multiplyText, which equal_button maps to "*" before evaluation.
     */
    public void multiplybutton_push(View view) {
        String textToAdd = getResources().getString(R.string.multiplyText);

        insertText(textToAdd);
        updateConversions();
    }

    /**
     * Unit 9: highlights actionButton8 (b_nine_para), with 1.0 on imperialGallonText.
     */
    public void nine_para_button_push(View view) {
        selectedIndex = 9;
        applySelectedPara();
    }


    public void ninebutton_push(View view) {
        String textToAdd = getResources().getString(R.string.nineText);

        insertText(textToAdd);
        updateConversions();
    }

    /**
     * Unit 1, the start-up unit: highlights buttonOne (b_one_para), with 1.0 on cubicMeterText.
     */
    public void one_para_button_push(View view) {
        selectedIndex = 1;
        applySelectedPara();
    }


    public void onebutton_push(View view) {
        String textToAdd = getResources().getString(R.string.oneText);

        insertText(textToAdd);
        updateConversions();
    }

    /**
     * Opens the devloperpage string as a URI with ACTION_VIEW and closes this screen.
     */
    public void opendevloperpagebutton_push(View view) {
        playFeedback();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage))));
        finish();
    }

    public void plusbutton_push(View view) {
        String textToAdd = getResources().getString(R.string.addText);

        insertText(textToAdd);
        updateConversions();
    }

    /**
     * Unit 7: highlights actionButton6 (b_seven_para), with 1.0 on cubicYardText.
     */
    public void seven_para_button_push(View view) {
        selectedIndex = 7;
        applySelectedPara();
    }


    public void sevenbutton_push(View view) {
        String textToAdd = getResources().getString(R.string.sevenText);

        insertText(textToAdd);
        updateConversions();
    }

    /**
     * Unit 17: highlights actionButton16 (b_sevnteen_para); its result, labelSix, uses multiplier
     * 1.0.
     */
    public void sevnteen_para_button_push(View view) {
        selectedIndex = 17;
        applySelectedPara();
    }

    /**
     * Unit 6: highlights actionButton5 (b_six_para), with 1.0 on cubicFootText.
     */
    public void six_para_button_push(View view) {
        selectedIndex = 6;
        applySelectedPara();
    }

    public void sixbutton_push(View view) {
        String textToAdd = getResources().getString(R.string.sixText);

        insertText(textToAdd);
        updateConversions();
    }

    /**
     * Unit 16: highlights actionButton15 (b_sixteen_para), with 1.0 on labelFive.
     */
    public void sixteen_para_button_push(View view) {
        selectedIndex = 16;
        applySelectedPara();
    }

    /**
     * Unit 10: highlights actionButton9 (b_ten_para), with 1.0 on labelSeventeen.
     */
    public void ten_para_button_push(View view) {
        selectedIndex = 10;
        applySelectedPara();
    }

    /**
     * Unit 12: highlights actionButton11 (b_tvelev_para), with 1.0 on labelOne.
     */
    public void tevele_para_button_push(View view) {
        selectedIndex = 12;
        applySelectedPara();
    }

    /**
     * Unit 13: highlights actionButton12 (b_thirteen_para), with 1.0 on labelTwo.
     */
    public void thirteen_para_button_push(View view) {
        selectedIndex = 13;
        applySelectedPara();
    }

    /**
     * Unit 3: highlights actionButton2 (b_three_para), with 1.0 on labelTen.
     */
    public void three_para_button_push(View view) {
        selectedIndex = 3;
        applySelectedPara();
    }

    public void threebutton_push(View view) {
        String textToAdd = getResources().getString(R.string.threeText);

        insertText(textToAdd);
        updateConversions();
    }

    /**
     * Unit 2: highlights actionButton1 (b_two_para), with 1.0 on labelNine.
     */
    public void twi_para_button_push(View view) {
        selectedIndex = 2;
        applySelectedPara();
    }

    public void twobutton_push(View view) {
        String textToAdd = getResources().getString(R.string.twoText);

        insertText(textToAdd);
        updateConversions();
    }

    public void zerobutton_push(View view) {
        String textToAdd = getResources().getString(R.string.zeroText);

        insertText(textToAdd);
        updateConversions();
    }

    // Shows the unit of the button at selectedIndex, highlights that button and refreshes the conversions
    public final void applySelectedPara() {
        playFeedback();
        // getTextSize returns pixels while setTextSize expects sp, so dividing by scaledDensity
        // copies the size: 42 pixels at a scaled density of 3 becomes 14 sp.
        float scaledDensity = UCVolume.this.getResources().getDisplayMetrics().scaledDensity;
        // Selecting a unit always brings back the keypad, even after equal_button hid it.
        tableLayout.setVisibility(View.VISIBLE);
        switch (selectedIndex) {
            case 1:
                labelSeven.setText(buttonOne.getText());
                labelSeven.setTextSize(buttonOne.getTextSize() / scaledDensity);
                // Must come before the highlight, because applyTheme2 resets every button, this
                // one included.
                applyTheme2();
                buttonOne.setBackgroundResource(backgroundResIds[1]);
                // Black when (dayMode ? flag 0 : not flag 0) holds, otherwise white. Theme 12
                // clears flag 0 by day, which gives white; at night it clears flag 1 instead, and
                // the inverted check also gives white.
                buttonOne.setTextColor(getResources().getColor((dayMode ? colorFlags[0] : !colorFlags[0]) ? R.color.black : R.color.white));
                break;
            case 2:
                labelSeven.setText(actionButton1.getText());
                labelSeven.setTextSize(actionButton1.getTextSize() / scaledDensity);

                applyTheme2();
                actionButton1.setBackgroundResource(backgroundResIds[1]);
                actionButton1.setTextColor(getResources().getColor((dayMode ? colorFlags[0] : !colorFlags[0]) ? R.color.black : R.color.white));
                break;
            case 3:
                labelSeven.setText(actionButton2.getText());
                labelSeven.setTextSize(actionButton2.getTextSize() / scaledDensity);

                applyTheme2();
                actionButton2.setBackgroundResource(backgroundResIds[1]);
                actionButton2.setTextColor(getResources().getColor((dayMode ? colorFlags[0] : !colorFlags[0]) ? R.color.black : R.color.white));
                break;
            case 4:
                labelSeven.setText(actionButton3.getText());
                labelSeven.setTextSize(actionButton3.getTextSize() / scaledDensity);
                applyTheme2();
                actionButton3.setBackgroundResource(backgroundResIds[1]);
                actionButton3.setTextColor(getResources().getColor((dayMode ? colorFlags[0] : !colorFlags[0]) ? R.color.black : R.color.white));
                break;
            case 5:
                labelSeven.setText(actionButton4.getText());
                labelSeven.setTextSize(actionButton4.getTextSize() / scaledDensity);
                applyTheme2();
                actionButton4.setBackgroundResource(backgroundResIds[1]);
                actionButton4.setTextColor(getResources().getColor((dayMode ? colorFlags[0] : !colorFlags[0]) ? R.color.black : R.color.white));
                break;
            case 6:
                labelSeven.setText(actionButton5.getText());
                labelSeven.setTextSize(actionButton5.getTextSize() / scaledDensity);
                applyTheme2();
                actionButton5.setBackgroundResource(backgroundResIds[1]);
                actionButton5.setTextColor(getResources().getColor((dayMode ? colorFlags[0] : !colorFlags[0]) ? R.color.black : R.color.white));
                break;
            case 7:
                labelSeven.setText(actionButton6.getText());
                labelSeven.setTextSize(actionButton6.getTextSize() / scaledDensity);
                applyTheme2();
                actionButton6.setBackgroundResource(backgroundResIds[1]);
                actionButton6.setTextColor(getResources().getColor((dayMode ? colorFlags[0] : !colorFlags[0]) ? R.color.black : R.color.white));
                break;
            case 8:
                labelSeven.setText(actionButton7.getText());
                labelSeven.setTextSize(actionButton7.getTextSize() / scaledDensity);
                applyTheme2();
                actionButton7.setBackgroundResource(backgroundResIds[1]);
                actionButton7.setTextColor(getResources().getColor((dayMode ? colorFlags[0] : !colorFlags[0]) ? R.color.black : R.color.white));
                break;
            case 9:
                labelSeven.setText(actionButton8.getText());
                labelSeven.setTextSize(actionButton8.getTextSize() / scaledDensity);
                applyTheme2();
                actionButton8.setBackgroundResource(backgroundResIds[1]);
                actionButton8.setTextColor(getResources().getColor((dayMode ? colorFlags[0] : !colorFlags[0]) ? R.color.black : R.color.white));
                break;
            case 10:
                labelSeven.setText(actionButton9.getText());
                labelSeven.setTextSize(actionButton9.getTextSize() / scaledDensity);
                applyTheme2();
                actionButton9.setBackgroundResource(backgroundResIds[1]);
                actionButton9.setTextColor(getResources().getColor((dayMode ? colorFlags[0] : !colorFlags[0]) ? R.color.black : R.color.white));
                break;
            case 11:
                labelSeven.setText(actionButton10.getText());
                labelSeven.setTextSize(actionButton10.getTextSize() / scaledDensity);
                applyTheme2();
                actionButton10.setBackgroundResource(backgroundResIds[1]);
                actionButton10.setTextColor(getResources().getColor((dayMode ? colorFlags[0] : !colorFlags[0]) ? R.color.black : R.color.white));
                break;
            case 12:
                labelSeven.setText(actionButton11.getText());
                labelSeven.setTextSize(actionButton11.getTextSize() / scaledDensity);
                applyTheme2();
                actionButton11.setBackgroundResource(backgroundResIds[1]);
                actionButton11.setTextColor(getResources().getColor((dayMode ? colorFlags[0] : !colorFlags[0]) ? R.color.black : R.color.white));
                break;
            case 13:
                labelSeven.setText(actionButton12.getText());
                labelSeven.setTextSize(actionButton12.getTextSize() / scaledDensity);
                applyTheme2();
                actionButton12.setBackgroundResource(backgroundResIds[1]);
                actionButton12.setTextColor(getResources().getColor((dayMode ? colorFlags[0] : !colorFlags[0]) ? R.color.black : R.color.white));
                break;
            case 14:
                labelSeven.setText(actionButton13.getText());
                labelSeven.setTextSize(actionButton13.getTextSize() / scaledDensity);
                applyTheme2();
                actionButton13.setBackgroundResource(backgroundResIds[1]);
                actionButton13.setTextColor(getResources().getColor((dayMode ? colorFlags[0] : !colorFlags[0]) ? R.color.black : R.color.white));
                break;
            case 15:
                labelSeven.setText(actionButton14.getText());
                labelSeven.setTextSize(actionButton14.getTextSize() / scaledDensity);
                applyTheme2();
                actionButton14.setBackgroundResource(backgroundResIds[1]);
                actionButton14.setTextColor(getResources().getColor((dayMode ? colorFlags[0] : !colorFlags[0]) ? R.color.black : R.color.white));
                break;
            case 16:
                labelSeven.setText(actionButton15.getText());
                labelSeven.setTextSize(actionButton15.getTextSize() / scaledDensity);
                applyTheme2();
                actionButton15.setBackgroundResource(backgroundResIds[1]);
                actionButton15.setTextColor(getResources().getColor((dayMode ? colorFlags[0] : !colorFlags[0]) ? R.color.black : R.color.white));
                break;
            case 17:
                labelSeven.setText(actionButton16.getText());
                labelSeven.setTextSize(actionButton16.getTextSize() / scaledDensity);
                applyTheme2();
                actionButton16.setBackgroundResource(backgroundResIds[1]);
                actionButton16.setTextColor(getResources().getColor((dayMode ? colorFlags[0] : !colorFlags[0]) ? R.color.black : R.color.white));
                break;
            default:
                // An out-of-range index returns here, before the keypad-independent refresh, so
                // neither the highlight nor the results change.
                return;
        }
        // Refreshes the results with the new unit's factor row for the current input.
        updateConversions();

    }


    // Adjusts each result's text size to the length of its text
    public final void adjustTextSizes() {
        // The same thresholds for all seventeen views: 14 characters or fewer get 20 sp, 15 to 18
        // get 16, and 19 or more get 12. For example "0.000001234567" has 14 characters and keeps
        // 20.
        if (cubicMeterText.getText().length() <= 14) {
            cubicMeterText.setTextSize(20);
        } else if (cubicMeterText.getText().length() >= 15 && cubicMeterText.getText().length() <= 18) {
            cubicMeterText.setTextSize(16);
        } else if (cubicMeterText.getText().length() >= 19) {
            cubicMeterText.setTextSize(12);
        }
        if (labelNine.getText().length() <= 14) {
            labelNine.setTextSize(20);
        } else if (labelNine.getText().length() >= 15 && labelNine.getText().length() <= 18) {
            labelNine.setTextSize(16);
        } else if (labelNine.getText().length() >= 19) {
            labelNine.setTextSize(12);
        }
        if (labelTen.getText().length() <= 14) {
            labelTen.setTextSize(20);
        } else if (labelTen.getText().length() >= 15 && labelTen.getText().length() <= 18) {
            labelTen.setTextSize(16);
        } else if (labelTen.getText().length() >= 19) {
            labelTen.setTextSize(12);
        }
        if (cubicCentimeterText.getText().length() <= 14) {
            cubicCentimeterText.setTextSize(20);
        } else if (cubicCentimeterText.getText().length() >= 15 && cubicCentimeterText.getText().length() <= 18) {
            cubicCentimeterText.setTextSize(16);
        } else if (cubicCentimeterText.getText().length() >= 19) {
            cubicCentimeterText.setTextSize(12);
        }
        if (cubicInchText.getText().length() <= 14) {
            cubicInchText.setTextSize(20);
        } else if (cubicInchText.getText().length() >= 15 && cubicInchText.getText().length() <= 18) {
            cubicInchText.setTextSize(16);
        } else if (cubicInchText.getText().length() >= 19) {
            cubicInchText.setTextSize(12);
        }
        if (cubicFootText.getText().length() <= 14) {
            cubicFootText.setTextSize(20);
        } else if (cubicFootText.getText().length() >= 15 && cubicFootText.getText().length() <= 18) {
            cubicFootText.setTextSize(16);
        } else if (cubicFootText.getText().length() >= 19) {
            cubicFootText.setTextSize(12);
        }
        if (cubicYardText.getText().length() <= 14) {
            cubicYardText.setTextSize(20);
        } else if (cubicYardText.getText().length() >= 15 && cubicYardText.getText().length() <= 18) {
            cubicYardText.setTextSize(16);
        } else if (cubicYardText.getText().length() >= 19) {
            cubicYardText.setTextSize(12);
        }
        if (eightParaText.getText().length() <= 14) {
            eightParaText.setTextSize(20);
        } else if (eightParaText.getText().length() >= 15 && eightParaText.getText().length() <= 18) {
            eightParaText.setTextSize(16);
        } else if (eightParaText.getText().length() >= 19) {
            eightParaText.setTextSize(12);
        }
        if (imperialGallonText.getText().length() <= 14) {
            imperialGallonText.setTextSize(20);
        } else if (imperialGallonText.getText().length() >= 15 && imperialGallonText.getText().length() <= 18) {
            imperialGallonText.setTextSize(16);
        } else if (imperialGallonText.getText().length() >= 19) {
            imperialGallonText.setTextSize(12);
        }
        if (labelSeventeen.getText().length() <= 14) {
            labelSeventeen.setTextSize(20);
        } else if (labelSeventeen.getText().length() >= 15 && labelSeventeen.getText().length() <= 18) {
            labelSeventeen.setTextSize(16);
        } else if (labelSeventeen.getText().length() >= 19) {
            labelSeventeen.setTextSize(12);
        }
        if (elevationParaText.getText().length() <= 14) {
            elevationParaText.setTextSize(20);
        } else if (elevationParaText.getText().length() >= 15 && elevationParaText.getText().length() <= 18) {
            elevationParaText.setTextSize(16);
        } else if (elevationParaText.getText().length() >= 19) {
            elevationParaText.setTextSize(12);
        }
        if (labelOne.getText().length() <= 14) {
            labelOne.setTextSize(20);
        } else if (labelOne.getText().length() >= 15 && labelOne.getText().length() <= 18) {
            labelOne.setTextSize(16);
        } else if (labelOne.getText().length() >= 19) {
            labelOne.setTextSize(12);
        }
        if (labelTwo.getText().length() <= 14) {
            labelTwo.setTextSize(20);
        } else if (labelTwo.getText().length() >= 15 && labelTwo.getText().length() <= 18) {
            labelTwo.setTextSize(16);
        } else if (labelTwo.getText().length() >= 19) {
            labelTwo.setTextSize(12);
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
        if (labelFive.getText().length() <= 14) {
            labelFive.setTextSize(20);
        } else if (labelFive.getText().length() >= 15 && labelFive.getText().length() <= 18) {
            labelFive.setTextSize(16);
        } else if (labelFive.getText().length() >= 19) {
            labelFive.setTextSize(12);
        }
        if (labelSix.getText().length() <= 14) {
            labelSix.setTextSize(20);
        } else if (labelSix.getText().length() >= 15 && labelSix.getText().length() <= 18) {
            labelSix.setTextSize(16);
        } else if (labelSix.getText().length() >= 19) {
            labelSix.setTextSize(12);
        }

    }

    public final void requestStoragePermission() {
        // Asks only on API 28 and below and only when the check returns -1, the value of
        // PERMISSION_DENIED; newer systems count as granted at once.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1)) {

            // Stays false until onRequestPermissionsResult reports the answer for request code
            // 100.
            isToggled = false;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        } else {

            isToggled = true;

        }

    }

    /**
     * Gives button feedback. It plays the click sound when buttonSoundEnabled is true and performs
     * a haptic key tap when buttonVibrationEnabled is true; the two settings are independent.
     * Every key and unit handler calls it first.
     */
    public final void playFeedback() {
        // Play sound
        if (buttonSoundEnabled) {
            // A new MediaPlayer is created on every press, and 200 ms later it is handed to
            // ScreenshotTask with mode 12.
            MediaPlayer MediaPlayer = android.media.MediaPlayer.create(this, R.raw.button_click_sound);

            if (MediaPlayer.isPlaying()) {
                // If the sound is currently playing, stop it, release resources, and restart it
                MediaPlayer.stop(); // Stop the sound
                MediaPlayer.release(); // Release resources
                MediaPlayer = android.media.MediaPlayer.create(this, R.raw.button_click_sound);
            }

            MediaPlayer.start();  // Start the sound

            // Hand the player to a delayed task after 200 ms
            new Handler(Looper.getMainLooper()).postDelayed(new ScreenshotTask(this, 12, MediaPlayer), 200);
        }
        // Vibrate if enabled
        if (buttonVibrationEnabled) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the tap happen even when system-wide haptic
            // feedback is turned off; the app's own vibration setting is the only switch.
            rootLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }
}
