package com.nordanex.smartcalculatorallinonecalculator;

import app.listeners.UiHelper2;
import app.listeners.ViewHelpers;
import app.util.StringUtils;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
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

import strings.StringBuilderHelper;

import expression.ExpressionEvaluator;

import app.listeners.AccelerationAdListener;
import app.listeners.ActivityHelpers;
import app.listeners.BackPressCallback;
import app.listeners.BottomTipClickListener;
import app.listeners.ButtonTouchListener;
import app.listeners.CalcHelpers;
import app.listeners.EmptyCallback;
import app.listeners.ScreenshotSaver;
import app.listeners.ShareDialogClickListener;
import app.listeners.UCAccelerationAdCallback;
import app.listeners.UiHelper;


import util.TextJoiner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.ScreenHelpers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.joda.time.DateTime;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

/**
 * State lives in public instance fields, many of them declared next to the methods that use them
 * lower down, so the static helpers loadBannerAd, updateBannerPadding, loadInterstitialAd and
 * scaleView can read and change it through the activity they receive. The public methods that take
 * a single View and end in _push or _button are not called from within this class, so renaming one
 * or changing its parameter can break whatever refers to it from outside.
 */
public class UCAcceleration extends BaseActivity {
    /**
     * The eight unit selector buttons, in the same order as the eight result rows.
     * updateSelectedPara copies the selected button's text and size into quantityText and
     * highlights it, and clipboard_button pairs each button's text with the matching paraText as
     * "button = value".
     */
    public Button paraButton1, paraButton2, paraButton3, paraButton4, paraButton5, paraButton6, paraButton7, paraButton8;
    /**
     * Result rows. Whatever unit is selected, updateResult writes fixed factors into rows 1 to 7
     * and the converted input into row 8 only, while its zero branch writes "0" into all eight;
     * adjustParaTextSizes then sizes each row by the length of its text.
     */
    public TextView paraText1, paraText2, paraText3, paraText4, paraText5, paraText6, paraText7, paraText8;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate has to come before setContentView, and every findViewById below then
        // reads views from R.layout.uc_acceleration, so an id renamed in that layout surfaces here
        // as a null view at its first use.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_acceleration);
        // The system keyboard stays hidden because text enters only through the keypad buttons;
        // setShowSoftInputOnFocus(false) further down keeps a tap on the field from bringing it
        // back.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mainLayout = findViewById(R.id.mainlayout);
        bannerContainer = findViewById(R.id.bannerContianer);
        // Every read in this class uses the same "userdata" file.
        prefs = getSharedPreferences("userdata", 0);
        // Every ad step in onCreate is skipped when alreadypurchased_st is true, which leaves
        // adView at its null default; back_button applies the same purchase check before it tries
        // the ad break.
        if(!prefs.getBoolean("alreadypurchased_st", false)) {
            MobileAds.initialize(this, new EmptyCallback(6));
            // The AdView is built in code and handed, with bannerContainer, to
            // CalcHelpers.addContainerView; the same adView field is reused by loadBannerAd for
            // every retry.
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.banneradsid));
            AdRequest.Builder adRequestBuilder = CalcHelpers.addContainerView(bannerContainer, adView);
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            DisplayMetrics displayMetrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            // Adaptive banner sizing takes the width in dp, so pixels are divided by density: a
            // display 1080 pixels wide at density 2.75 gives about 392.7, which the int cast on
            // the next line truncates to 392.
            float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
            // getCurrentOrientationAnchoredAdaptiveBannerAdSize returns a size for that width in
            // the current orientation, and its pixel height is taken just below as bannerHeight.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) dpWidth);
            adView.setAdSize(adSize);
            // bannerHeight is kept in pixels; updateBannerPadding later compares it with
            // savedBannerHeight and, when the two differ, pads mainLayout by it and stores it as
            // banner_height_st for the next launch.
            bannerHeight = adSize.getHeightInPixels(this);

            // The banner stays INVISIBLE while the request runs; loadBannerAd puts it in the same
            // state before each retry.
            adView.setVisibility(View.INVISIBLE);
            // Load an ad into the banner view.
            adView.loadAd(adRequest);
            // The first request registers UCAccelerationAdCallback with mode 0, while loadBannerAd
            // registers mode 1 on each retry; in both paths the listener is set right after loadAd
            // is called.
            adView.setAdListener(new UCAccelerationAdCallback(this, 0));
            // The interstitial is requested only when both alreadypurchased_st and
            // no_adv_enabled_st are false. This second getSharedPreferences call opens the same
            // "userdata" file as prefs, so it reads the same values.
            if(!getSharedPreferences("userdata", 0).getBoolean("no_adv_enabled_st", false)) {
                AdRequest.Builder adRequestBuilder1 = new AdRequest.Builder();
                AdRequest adRequest1 = new AdRequest(adRequestBuilder1);
                // The load result is delivered to AccelerationAdListener with mode 0. Nothing in
                // this class assigns the interstitialAd field, so until it is set elsewhere
                // showAdBreakDialog returns false and back_button navigates straight away.
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid),
                        adRequest1, new AccelerationAdListener(this, 0));
            }
        }
        // One Dialog instance serves every ad break: showAdBreakDialog sets its feature, content,
        // layout and animation each time it runs, so this object has to exist before back_button
        // can be pressed.
        adBreakDialog = new Dialog(this);
        quantityText = findViewById(R.id.quntity_text);
        keyboardScroll = findViewById(R.id.srv_buttonconsist);
        keyboardLayout = findViewById(R.id.all_number_button);
        LinearLayout linerLayout = findViewById(R.id.allbuttonlayout);
        inputField = findViewById(R.id.enterText);
        inputField.setShowSoftInputOnFocus(false);
        // These eight lookups are repeated in applyTheme to build the paraButtons array that
        // receives touch listeners, so the ids must stay identical in both places.
        paraButton1 = findViewById(R.id.b_one_para);
        paraButton2 = findViewById(R.id.b_two_para);
        paraButton3 = findViewById(R.id.b_three_para);
        paraButton4 = findViewById(R.id.b_four_para);
        paraButton5 = findViewById(R.id.b_five_para);
        paraButton6 = findViewById(R.id.b_six_para);
        paraButton7 = findViewById(R.id.b_seven_para);
        paraButton8 = findViewById(R.id.b_eight_para);

        // The eight result views are read by updateResult, adjustParaTextSizes and
        // clipboard_button; in clipboard_button the text of paraText1 alone decides whether there
        // is anything to copy.
        paraText1 = findViewById(R.id.one_para_text);
        paraText2 = findViewById(R.id.second_para_text);
        paraText3 = findViewById(R.id.three_para_text);
        paraText4 = findViewById(R.id.four_para_text);
        paraText5 = findViewById(R.id.five_para_text);
        paraText6 = findViewById(R.id.six_para_text);
        paraText7 = findViewById(R.id.seven_para_text);
        paraText8 = findViewById(R.id.eight_para_text);
        // The keypad starts shown; equal_button and keyboarddownbutton_push hide it, while
        // keyupdownbutton_push and updateSelectedPara show it again.
        keyboardLayout.setVisibility(View.VISIBLE);
        // Reassigning prefs here yields the same preferences as above, since MODE_PRIVATE is 0,
        // the mode used in the earlier call.
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // The two favourite slots default to 233 and 198 when never saved and
        // activityNumberSelected defaults to 0, so on a fresh install neither slot matches and the
        // star icon keeps its layout image.
        activityNumberSelected = prefs.getInt("activity_number_selected_st", 0);
        favouriteButton1 = prefs.getInt("1_favourite_button_st", 233);
        int favouriteButton2 = prefs.getInt("2_favourite_button_st", 198);
        // Mark this converter as a favourite in the top bar
        if(favouriteButton1 == activityNumberSelected || favouriteButton2 == activityNumberSelected) {
            ((ImageView) findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
        }
        // Banner space: purchased users get no top padding, while others reuse the height that
        // updateBannerPadding saved in an earlier session, so the content is pushed down before
        // the new banner has loaded.
        String alreadpurchase = "alreadypurchased_st";
        boolean purchase = prefs.getBoolean(alreadpurchase, false);
        if(purchase) {
            savedBannerHeight = 0;
        }
        else if(!purchase){
            savedBannerHeight = prefs.getFloat("banner_height_st", 0f);
            // With no saved height, that is 0, the layout keeps its XML padding and keypad params
            // until updateBannerPadding runs. Math.round turns a saved height such as 137.5 into
            // 138 pixels.
            if(savedBannerHeight!=0) {
                int paddingHeight = Math.round(savedBannerHeight);
                mainLayout.setPadding(0, paddingHeight, 0, 0);
                // These params match the ones updateBannerPadding builds: full width and height,
                // weight 1.15 and 5dp margins on the left, right and bottom. The two places must
                // change together, or the keypad resizes when the banner first loads.
                TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
                layoutParams.weight = 1.15f;
                // applyDimension converts 5dp to pixels for the current density, for example 5 ×
                // 3.0 = 15 pixels, and the int cast drops any fraction, so 5 × 2.625 = 13.125
                // becomes 13.
                int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                layoutParams.setMargins(margin, 0, margin, margin);
                keyboardLayout.setLayoutParams(layoutParams);
            }
        }
        // nightMode is read from dayornight_st with default false, replacing the field's initial
        // true. When it is true, the code in this class uses the white theme colours with black
        // text, and when it is false it uses the dark panels.
        nightMode = prefs.getBoolean("dayornight_st", false);
        // themeIndex defaults to 2 and must be read before applyTheme, whose three switches cover
        // 0 to 59; any other stored value leaves the theme arrays unfilled.
        themeIndex = prefs.getInt("theme_color_store_st", 2);
        applyTheme();
        // applyTheme runs one line earlier, and its final updateSelectedPara call runs
        // playButtonFeedback, so that startup call still sees the field defaults, both false, and
        // opening the screen plays no click or vibration. Moving these two reads above applyTheme
        // would change that.
        buttonSoundEnabled = prefs.getBoolean("buttonsound_st", true);
        buttonVibrationEnabled = prefs.getBoolean("buttonvibration_st", false);
        prefs.getInt("totalappuse_st", 1);
        prefs.getBoolean("reviewdone_st", false);
        if(!prefs.getBoolean("alreadypurchased_st", false)) {
            prefs.getInt("upgpro_st", 2);
        }
        // The input field gets its own listener mode 4, separate from the keypad buttons (0), the
        // keypad image (1), the top bar icons (2) and the unit buttons (3), all attached at the
        // end of applyTheme.
        inputField.setOnTouchListener(new ButtonTouchListener(this, 4));
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The tip counter sits in a one-element array, so BottomTipClickListener, built below with
        // this same array and the editor, holds a reference to the slot instead of a copy of the
        // number.
        int[] note_opening_count = {prefs.getInt("bottom_tip_0_count_st", 0)};
        // The tip sheet appears while bottom_tip_0_count_st is 0 or 1. This method only reads the
        // counter; the editor and the array are handed to the click listener instead.
        if (note_opening_count[0] <= 1) {
            // The tip sheet uses its own Dialog, separate from adBreakDialog, and the title
            // feature is removed before the content view is set.
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_welcome);
            TextView alertText1 = dialog.findViewById(R.id.bottom_welcome_text_0);
            TextView alertText2 = dialog.findViewById(R.id.bottom_welcome_text_1);
            TextView alertText3 = dialog.findViewById(R.id.bottom_welcome_text_2);
            TextView alertText4 = dialog.findViewById(R.id.bottom_welcome_text_3);
            TextView welcome_tip_text = dialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView button = dialog.findViewById(R.id.bottom_welcome_text_button_0);
            button.setText(getResources().getString(R.string.tip_text_31));
            TextView welcome_title = dialog.findViewById(R.id.bottom_welcome_title_text);
            // The top tip line is hidden on this screen; the remaining four texts, four images and
            // the title are filled further down.
            dialog.findViewById(R.id.bottom_welcome_tip_text_top).setVisibility(View.GONE);
            ImageView imageView1 = dialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView imageView2 = dialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView imageView3 = dialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView imageView4 = dialog.findViewById(R.id.bottom_welcome_image_3);
            ScrollView welcomeScrollView = dialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout welcomeLinearLayout = dialog.findViewById(R.id.bottom_welcome_linear_layout);
            // Tinting relies on themeColorLists, which applyTheme has already filled: the button
            // takes the accent list [1] and the five divider views take the second list [2].
            button.setBackgroundTintList(themeColorLists[1]);
            View[] viewArray = new View[5];
            viewArray[0] = dialog.findViewById(R.id.welcome_view_0);
            viewArray[1] = dialog.findViewById(R.id.welcome_view_1);
            viewArray[2] = dialog.findViewById(R.id.welcome_view_2);
            viewArray[3] = dialog.findViewById(R.id.welcome_view_3);
            viewArray[4] = dialog.findViewById(R.id.welcome_view_4);
            for (int i = 0; i < 5; i++) {
                viewArray[i].setBackgroundTintList(themeColorLists[2]);
            }
            // Night mode gives black text on white panels, and the button text turns black only
            // when themeFlags[0] is true. Day mode gives white text on dark panels, and the button
            // text on the accent is set black when themeFlags[0] is false.
            if (nightMode) {
                ColorStateList colorStateList1 = UiHelper2.accelerationColorStateList(this, R.color.black);
                int theme_black_color = getResources().getColor(R.color.black);
                ColorStateList colorStateList = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1));
                welcomeLinearLayout.setBackgroundTintList(colorStateList);
                welcome_title.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                // CalcHelpers.applyViewTint receives the resources, the panel colour id, the tip
                // view and the text colour; the text colour of that view is then also set directly
                // a few lines down.
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, welcome_tip_text, theme_black_color);
                welcome_title.setTextColor(theme_black_color);
                welcome_tip_text.setTextColor(theme_black_color);
                alertText1.setTextColor(theme_black_color);
                alertText2.setTextColor(theme_black_color);
                alertText3.setTextColor(theme_black_color);
                alertText4.setTextColor(theme_black_color);
                if (themeFlags[0]) {
                    button.setTextColor(colorStateList1);
                }
            } else {
                ColorStateList colorStateList1 = UiHelper2.accelerationColorStateList(this, R.color.white);
                ColorStateList colorStateList2 = ColorStateList.valueOf(getResources().getColor(R.color.black));
                int theme_white_color = getResources().getColor(R.color.white);
                welcomeLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                welcome_title.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, welcome_tip_text, theme_white_color);
                welcome_title.setTextColor(theme_white_color);
                welcome_tip_text.setTextColor(theme_white_color);
                alertText1.setTextColor(theme_white_color);
                alertText2.setTextColor(theme_white_color);
                alertText3.setTextColor(theme_white_color);
                alertText4.setTextColor(theme_white_color);
                if (!themeFlags[0]) {
                    button.setTextColor(colorStateList2);
                }
            }
            // The sheet's texts and pictures are fixed resources; only the colours chosen above
            // depend on themeIndex, nightMode and themeFlags.
            welcome_tip_text.setText(getResources().getString(R.string.tip_text_26));
            alertText1.setText(getResources().getString(R.string.tip_text_27));
            alertText2.setText(getResources().getString(R.string.tip_text_28));
            alertText3.setText(getResources().getString(R.string.tip_text_29));
            alertText4.setText(getResources().getString(R.string.tip_text_30));
            imageView1.setImageResource(R.drawable.tip_image_textture_0);
            imageView2.setImageResource(R.drawable.tip_image_textture_1);
            imageView3.setImageResource(R.drawable.tip_image_textture_2);
            imageView4.setImageResource(R.drawable.tip_image_textture_3);
            welcome_title.setText(getResources().getString(R.string.tip_text_1));
            // ViewHelpers.bindAndShowDialogWindow receives the button, its click listener, the
            // dialog and MATCH_PARENT by WRAP_CONTENT sizes; its result goes to
            // CalcHelpers.setDialogBackground, whose returned layout params receive the
            // DialogAnimation style, and the window is then pinned to the bottom.
            CalcHelpers.setDialogBackground(0, ViewHelpers.bindAndShowDialogWindow(button, new
                                    BottomTipClickListener(this, dialog, note_opening_count, editor, 1),
                            dialog,
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
                    dialog).windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // One second after setup a ScreenshotSaver with mode 4 and the sheet's scroll view is
            // posted to the main looper; the delay counts from this call, not from the moment the
            // dialog becomes visible.
            new Handler(Looper.getMainLooper()).postDelayed(new ScreenshotSaver(this, welcomeScrollView, 4), 1000);
        }
        // Passing the activity as lifecycle owner ties the back callback to this activity's
        // lifecycle, so it stops handling back presses once the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 9));
    }
    public static final int MAX_PADDING_UNUSED_PLACEHOLDER = 0;
    /**
     * Three switches on themeIndex run in order. The first stores ColorStateLists for the accent
     * [1] and second [2] colours, the second stores the same colours as raw resource ids for
     * setBackgroundResource in updateSelectedPara, and both the second and third clear themeFlags
     * entries for some indices depending on nightMode. The flags start true and are only ever set
     * false here, and the third switch repeats the second's flag changes, so both must be edited
     * together. After that the method tints the system bars, keypad, top bar and result rows and
     * calls updateSelectedPara.
     */
    public final void applyTheme() {
        // A themeIndex outside 0 to 59 matches no case, leaving themeColorLists[1] and [2] null,
        // and the later setBackgroundTintList calls then receive null.
        switch (themeIndex) {
            case 0:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_0_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_0_2);
                break;
            case 1:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_1_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_1_2);
                break;
            case 2:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_2_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_2_2);
                break;
            case 3:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_3_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_3_2);
                break;
            case 4:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_4_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_4_2);
                break;
            case 5:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_5_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_5_2);
                break;
            case 6:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_6_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_6_2);
                break;
            case 7:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_7_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_7_2);
                break;
            case 8:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_8_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_8_2);
                break;
            case 9:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_9_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_9_2);
                break;
            case 10:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_10_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_10_2);
                break;
            case 11:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_11_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_11_2);
                break;
            case 12:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_12_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_12_2);
                break;
            case 13:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_13_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_13_2);
                break;
            case 14:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_14_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_14_2);
                break;
            case 15:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_15_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_15_2);
                break;
            case 16:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_16_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_16_2);
                break;
            case 17:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_17_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_17_2);
                break;
            case 18:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_18_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_18_2);
                break;
            case 19:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_19_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_19_2);
                break;
            case 20:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_20_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_20_2);
                break;
            case 21:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_21_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_21_2);
                break;
            case 22:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_22_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_22_2);
                break;
            case 23:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_23_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_23_2);
                break;
            case 24:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_24_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_24_2);
                break;
            case 25:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_25_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_25_2);
                break;
            case 26:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_26_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_26_2);
                break;
            case 27:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_27_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_27_2);
                break;
            case 28:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_28_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_28_2);
                break;
            case 29:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_29_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_29_2);
                break;
            case 30:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_30_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_30_2);
                break;
            case 31:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_31_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_31_2);
                break;
            case 32:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_32_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_32_2);
                break;
            case 33:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_33_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_33_2);
                break;
            case 34:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_34_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_34_2);
                break;
            case 35:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_35_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_35_2);
                break;
            case 36:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_36_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_36_2);
                break;
            case 37:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_37_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_37_2);
                break;
            case 38:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_38_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_38_2);
                break;
            case 39:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_39_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_39_2);
                break;
            case 40:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_40_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_40_2);
                break;
            case 41:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_41_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_41_2);
                break;
            case 42:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_42_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_42_2);
                break;
            case 43:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_43_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_43_2);
                break;
            case 44:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_44_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_44_2);
                break;
            case 45:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_45_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_45_2);
                break;
            case 46:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_46_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_46_2);
                break;
            case 47:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_47_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_47_2);
                break;
            case 48:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_48_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_48_2);
                break;
            case 49:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_49_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_49_2);
                break;
            case 50:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_50_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_50_2);
                break;
            case 51:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_51_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_51_2);
                break;
            case 52:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_52_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_52_2);
                break;
            case 53:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_53_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_53_2);
                break;
            case 54:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_54_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_54_2);
                break;
            case 55:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_55_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_55_2);
                break;
            case 56:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_56_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_56_2);
                break;
            case 57:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_57_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_57_2);
                break;
            case 58:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_58_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_58_2);
                break;
            case 59:
                themeColorLists[1] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_59_1);
                themeColorLists[2] = UiHelper2.accelerationColorStateList(this, R.color.theme_color_59_2);
                break;
        }
        // themeColorResIds keeps colour resource ids, not colour values, because
        // updateSelectedPara passes them to setBackgroundResource; for an index with no case they
        // stay 0.
        switch (themeIndex) {
            case 0:
                int theme_color_0_1 = R.color.theme_color_0_1;
                themeColorResIds[1] = theme_color_0_1;
                int theme_color_0_2 = R.color.theme_color_0_2;
                themeColorResIds[2] = theme_color_0_2;
                break;
            case 1:
                int theme_color_1_1 = R.color.theme_color_1_1;
                themeColorResIds[1] = theme_color_1_1;
                int theme_color_1_2 = R.color.theme_color_1_2;
                themeColorResIds[2] = theme_color_1_2;
                break;
            case 2:
                int theme_color_2_1 = R.color.theme_color_2_1;
                themeColorResIds[1] = theme_color_2_1;
                int theme_color_2_2 = R.color.theme_color_2_2;
                themeColorResIds[2] = theme_color_2_2;
                // Example: themeIndex 2 in night mode clears themeFlags[1], so the index-3 keypad
                // button and the keypad image keep their layout text and icon colour instead of
                // turning black. In day mode the flags stay true and this case changes nothing.
                if (nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 3:
                int theme_color_3_1 = R.color.theme_color_3_1;
                themeColorResIds[1] = theme_color_3_1;
                int theme_color_3_2 = R.color.theme_color_3_2;
                themeColorResIds[2] = theme_color_3_2;
                if (nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 4:
                int theme_color_4_1 = R.color.theme_color_4_1;
                themeColorResIds[1] = theme_color_4_1;
                int theme_color_4_2 = R.color.theme_color_4_2;
                themeColorResIds[2] = theme_color_4_2;
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 5:
                int theme_color_5_1 = R.color.theme_color_5_1;
                themeColorResIds[1] = theme_color_5_1;
                int theme_color_5_2 = R.color.theme_color_5_2;
                themeColorResIds[2] = theme_color_5_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 6:
                int theme_color_6_1 = R.color.theme_color_6_1;
                themeColorResIds[1] = theme_color_6_1;
                int theme_color_6_2 = R.color.theme_color_6_2;
                themeColorResIds[2] = theme_color_6_2;
                break;
            case 7:
                int theme_color_7_1 = R.color.theme_color_7_1;
                themeColorResIds[1] = theme_color_7_1;
                int theme_color_7_2 = R.color.theme_color_7_2;
                themeColorResIds[2] = theme_color_7_2;
                break;
            case 8:
                int theme_color_8_1 = R.color.theme_color_8_1;
                themeColorResIds[1] = theme_color_8_1;
                int theme_color_8_2 = R.color.theme_color_8_2;
                themeColorResIds[2] = theme_color_8_2;
                break;
            case 9:
                int theme_color_9_1 = R.color.theme_color_9_1;
                themeColorResIds[1] = theme_color_9_1;
                int theme_color_9_2 = R.color.theme_color_9_2;
                themeColorResIds[2] = theme_color_9_2;
                break;
            case 10:
                int theme_color_10_1 = R.color.theme_color_10_1;
                themeColorResIds[1] = theme_color_10_1;
                int theme_color_10_2 = R.color.theme_color_10_2;
                themeColorResIds[2] = theme_color_10_2;
                break;
            case 11:
                int theme_color_11_1 = R.color.theme_color_11_1;
                themeColorResIds[1] = theme_color_11_1;
                int theme_color_11_2 = R.color.theme_color_11_2;
                themeColorResIds[2] = theme_color_11_2;
                break;
            case 12:
                int theme_color_12_1 = R.color.theme_color_12_1;
                themeColorResIds[1] = theme_color_12_1;
                int theme_color_12_2 = R.color.theme_color_12_2;
                themeColorResIds[2] = theme_color_12_2;
                // Some indices clear a different flag per mode. For 12, night mode clears [0], so
                // the accent buttons and the title keep their own text colour, while day mode
                // clears [1], which turns the index-3 key and the keypad image black because the
                // day branch tests !themeFlags[1].
                if (nightMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 13:
                int theme_color_13_1 = R.color.theme_color_13_1;
                themeColorResIds[1] = theme_color_13_1;
                int theme_color_13_2 = R.color.theme_color_13_2;
                themeColorResIds[2] = theme_color_13_2;
                if (nightMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 14:
                int theme_color_14_1 = R.color.theme_color_14_1;
                themeColorResIds[1] = theme_color_14_1;
                int theme_color_14_2 = R.color.theme_color_14_2;
                themeColorResIds[2] = theme_color_14_2;
                // Here both flags drop in night mode only. In day mode both stay true, and the day
                // branch then leaves the accent and index-3 text as laid out, since it sets black
                // only when a flag is false.
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 15:
                int theme_color_15_1 = R.color.theme_color_15_1;
                themeColorResIds[1] = theme_color_15_1;
                int theme_color_15_2 = R.color.theme_color_15_2;
                themeColorResIds[2] = theme_color_15_2;
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 16:
                int theme_color_16_1 = R.color.theme_color_16_1;
                themeColorResIds[1] = theme_color_16_1;
                int theme_color_16_2 = R.color.theme_color_16_2;
                themeColorResIds[2] = theme_color_16_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 17:
                int theme_color_17_1 = R.color.theme_color_17_1;
                themeColorResIds[1] = theme_color_17_1;
                int theme_color_17_2 = R.color.theme_color_17_2;
                themeColorResIds[2] = theme_color_17_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 18:
                int theme_color_18_1 = R.color.theme_color_18_1;
                themeColorResIds[1] = theme_color_18_1;
                int theme_color_18_2 = R.color.theme_color_18_2;
                themeColorResIds[2] = theme_color_18_2;
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 19:
                int theme_color_19_1 = R.color.theme_color_19_1;
                themeColorResIds[1] = theme_color_19_1;
                int theme_color_19_2 = R.color.theme_color_19_2;
                themeColorResIds[2] = theme_color_19_2;
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 20:
                int theme_color_20_1 = R.color.theme_color_20_1;
                themeColorResIds[1] = theme_color_20_1;
                int theme_color_20_2 = R.color.theme_color_20_2;
                themeColorResIds[2] = theme_color_20_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 21:
                int theme_color_21_1 = R.color.theme_color_21_1;
                themeColorResIds[1] = theme_color_21_1;
                int theme_color_21_2 = R.color.theme_color_21_2;
                themeColorResIds[2] = theme_color_21_2;
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 22:
                int theme_color_22_1 = R.color.theme_color_22_1;
                themeColorResIds[1] = theme_color_22_1;
                int theme_color_22_2 = R.color.theme_color_22_2;
                themeColorResIds[2] = theme_color_22_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 23:
                int theme_color_23_1 = R.color.theme_color_23_1;
                themeColorResIds[1] = theme_color_23_1;
                int theme_color_23_2 = R.color.theme_color_23_2;
                themeColorResIds[2] = theme_color_23_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 24:
                int theme_color_24_1 = R.color.theme_color_24_1;
                themeColorResIds[1] = theme_color_24_1;
                int theme_color_24_2 = R.color.theme_color_24_2;
                themeColorResIds[2] = theme_color_24_2;
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 25:
                int theme_color_25_1 = R.color.theme_color_25_1;
                themeColorResIds[1] = theme_color_25_1;
                int theme_color_25_2 = R.color.theme_color_25_2;
                themeColorResIds[2] = theme_color_25_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 26:
                int theme_color_26_1 = R.color.theme_color_26_1;
                themeColorResIds[1] = theme_color_26_1;
                int theme_color_26_2 = R.color.theme_color_26_2;
                themeColorResIds[2] = theme_color_26_2;
                if (nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 27:
                int theme_color_27_1 = R.color.theme_color_27_1;
                themeColorResIds[1] = theme_color_27_1;
                int theme_color_27_2 = R.color.theme_color_27_2;
                themeColorResIds[2] = theme_color_27_2;
                if (nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 28:
                int theme_color_28_1 = R.color.theme_color_28_1;
                themeColorResIds[1] = theme_color_28_1;
                int theme_color_28_2 = R.color.theme_color_28_2;
                themeColorResIds[2] = theme_color_28_2;
                break;
            case 29:
                int theme_color_29_1 = R.color.theme_color_29_1;
                themeColorResIds[1] = theme_color_29_1;
                int theme_color_29_2 = R.color.theme_color_29_2;
                themeColorResIds[2] = theme_color_29_2;
                break;
            case 30:
                int theme_color_30_1 = R.color.theme_color_30_1;
                themeColorResIds[1] = theme_color_30_1;
                int theme_color_30_2 = R.color.theme_color_30_2;
                themeColorResIds[2] = theme_color_30_2;
                if (nightMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 31:
                int theme_color_31_1 = R.color.theme_color_31_1;
                themeColorResIds[1] = theme_color_31_1;
                int theme_color_31_2 = R.color.theme_color_31_2;
                themeColorResIds[2] = theme_color_31_2;
                if (nightMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 32:
                int theme_color_32_1 = R.color.theme_color_32_1;
                themeColorResIds[1] = theme_color_32_1;
                int theme_color_32_2 = R.color.theme_color_32_2;
                themeColorResIds[2] = theme_color_32_2;
                if (nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 33:
                int theme_color_33_1 = R.color.theme_color_33_1;
                themeColorResIds[1] = theme_color_33_1;
                int theme_color_33_2 = R.color.theme_color_33_2;
                themeColorResIds[2] = theme_color_33_2;
                if (nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 34:
                int theme_color_34_1 = R.color.theme_color_34_1;
                themeColorResIds[1] = theme_color_34_1;
                int theme_color_34_2 = R.color.theme_color_34_2;
                themeColorResIds[2] = theme_color_34_2;
                if (nightMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 35:
                int theme_color_35_1 = R.color.theme_color_35_1;
                themeColorResIds[1] = theme_color_35_1;
                int theme_color_35_2 = R.color.theme_color_35_2;
                themeColorResIds[2] = theme_color_35_2;
                if (nightMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 36:
                int theme_color_36_1 = R.color.theme_color_36_1;
                themeColorResIds[1] = theme_color_36_1;
                int theme_color_36_2 = R.color.theme_color_36_2;
                themeColorResIds[2] = theme_color_36_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 37:
                int theme_color_37_1 = R.color.theme_color_37_1;
                themeColorResIds[1] = theme_color_37_1;
                int theme_color_37_2 = R.color.theme_color_37_2;
                themeColorResIds[2] = theme_color_37_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 38:
                int theme_color_38_1 = R.color.theme_color_38_1;
                themeColorResIds[1] = theme_color_38_1;
                int theme_color_38_2 = R.color.theme_color_38_2;
                themeColorResIds[2] = theme_color_38_2;
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 39:
                int theme_color_39_1 = R.color.theme_color_39_1;
                themeColorResIds[1] = theme_color_39_1;
                int theme_color_39_2 = R.color.theme_color_39_2;
                themeColorResIds[2] = theme_color_39_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 40:
                int theme_color_40_1 = R.color.theme_color_40_1;
                themeColorResIds[1] = theme_color_40_1;
                int theme_color_40_2 = R.color.theme_color_40_2;
                themeColorResIds[2] = theme_color_40_2;
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 41:
                int theme_color_41_1 = R.color.theme_color_41_1;
                themeColorResIds[1] = theme_color_41_1;
                int theme_color_41_2 = R.color.theme_color_41_2;
                themeColorResIds[2] = theme_color_41_2;
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 42:
                int theme_color_42_1 = R.color.theme_color_42_1;
                themeColorResIds[1] = theme_color_42_1;
                int theme_color_42_2 = R.color.theme_color_42_2;
                themeColorResIds[2] = theme_color_42_2;
                break;
            case 43:
                int theme_color_43_1 = R.color.theme_color_43_1;
                themeColorResIds[1] = theme_color_43_1;
                int theme_color_43_2 = R.color.theme_color_43_2;
                themeColorResIds[2] = theme_color_43_2;
                break;
            case 44:
                int theme_color_44_1 = R.color.theme_color_44_1;
                themeColorResIds[1] = theme_color_44_1;
                int theme_color_44_2 = R.color.theme_color_44_2;
                themeColorResIds[2] = theme_color_44_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 45:
                int theme_color_45_1 = R.color.theme_color_45_1;
                themeColorResIds[1] = theme_color_45_1;
                int theme_color_45_2 = R.color.theme_color_45_2;
                themeColorResIds[2] = theme_color_45_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 46:
                int theme_color_46_1 = R.color.theme_color_46_1;
                themeColorResIds[1] = theme_color_46_1;
                int theme_color_46_2 = R.color.theme_color_46_2;
                themeColorResIds[2] = theme_color_46_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 47:
                int theme_color_47_1 = R.color.theme_color_47_1;
                themeColorResIds[1] = theme_color_47_1;
                int theme_color_47_2 = R.color.theme_color_47_2;
                themeColorResIds[2] = theme_color_47_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 48:
                int theme_color_48_1 = R.color.theme_color_48_1;
                themeColorResIds[1] = theme_color_48_1;
                int theme_color_48_2 = R.color.theme_color_48_2;
                themeColorResIds[2] = theme_color_48_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 49:
                int theme_color_49_1 = R.color.theme_color_49_1;
                themeColorResIds[1] = theme_color_49_1;
                int theme_color_49_2 = R.color.theme_color_49_2;
                themeColorResIds[2] = theme_color_49_2;
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 50:
                int theme_color_50_1 = R.color.theme_color_50_1;
                themeColorResIds[1] = theme_color_50_1;
                int theme_color_50_2 = R.color.theme_color_50_2;
                themeColorResIds[2] = theme_color_50_2;
                break;
            case 51:
                int theme_color_51_1 = R.color.theme_color_51_1;
                themeColorResIds[1] = theme_color_51_1;
                int theme_color_51_2 = R.color.theme_color_51_2;
                themeColorResIds[2] = theme_color_51_2;
                break;
            case 52:
                int theme_color_52_1 = R.color.theme_color_52_1;
                themeColorResIds[1] = theme_color_52_1;
                int theme_color_52_2 = R.color.theme_color_52_2;
                themeColorResIds[2] = theme_color_52_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 53:
                int theme_color_53_1 = R.color.theme_color_53_1;
                themeColorResIds[1] = theme_color_53_1;
                int theme_color_53_2 = R.color.theme_color_53_2;
                themeColorResIds[2] = theme_color_53_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 54:
                int theme_color_54_1 = R.color.theme_color_54_1;
                themeColorResIds[1] = theme_color_54_1;
                int theme_color_54_2 = R.color.theme_color_54_2;
                themeColorResIds[2] = theme_color_54_2;
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 55:
                int theme_color_55_1 = R.color.theme_color_55_1;
                themeColorResIds[1] = theme_color_55_1;
                int theme_color_55_2 = R.color.theme_color_55_2;
                themeColorResIds[2] = theme_color_55_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 56:
                int theme_color_56_1 = R.color.theme_color_56_1;
                themeColorResIds[1] = theme_color_56_1;
                int theme_color_56_2 = R.color.theme_color_56_2;
                themeColorResIds[2] = theme_color_56_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 57:
                int theme_color_57_1 = R.color.theme_color_57_1;
                themeColorResIds[1] = theme_color_57_1;
                int theme_color_57_2 = R.color.theme_color_57_2;
                themeColorResIds[2] = theme_color_57_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 58:
                int theme_color_58_1 = R.color.theme_color_58_1;
                themeColorResIds[1] = theme_color_58_1;
                int theme_color_58_2 = R.color.theme_color_58_2;
                themeColorResIds[2] = theme_color_58_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 59:
                int theme_color_59_1 = R.color.theme_color_59_1;
                themeColorResIds[1] = theme_color_59_1;
                int theme_color_59_2 = R.color.theme_color_59_2;
                themeColorResIds[2] = theme_color_59_2;
                if (!nightMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
        }
        // The third switch calls UiHelper2.loadAccelerationColors for most indices and reads the
        // two colours into locals for the rest. Its flag changes duplicate the second switch
        // exactly, and clearing a flag twice gives the same result as clearing it once.
        switch (themeIndex) {
            case 0:
                int color0_1 = getResources().getColor(R.color.theme_color_0_1);
                int color0_2 = getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                int color1_1 = getResources().getColor(R.color.theme_color_1_1);
                int color1_2 = getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_2_1, R.color.theme_color_2_2);
                if (nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 3:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_3_1, R.color.theme_color_3_2);
                if (nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 4:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_4_1, R.color.theme_color_4_2);
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 5:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_5_1, R.color.theme_color_5_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 6:
                int color25_1 = getResources().getColor(R.color.theme_color_6_1);
                int color25_2 = getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                int color26_1 = getResources().getColor(R.color.theme_color_7_1);
                int color26_2 = getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                int color27_1 = getResources().getColor(R.color.theme_color_8_1);
                int color27_2 = getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                int color28_1 = getResources().getColor(R.color.theme_color_9_1);
                int color28_2 = getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                int color29_1 = getResources().getColor(R.color.theme_color_10_1);
                int color29_2 = getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                int color30_1 = getResources().getColor(R.color.theme_color_11_1);
                int color30_2 = getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_12_1, R.color.theme_color_12_2);
                if (nightMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 13:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_13_1, R.color.theme_color_13_2);
                if (nightMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 14:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_14_1, R.color.theme_color_14_2);
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 15:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_15_1, R.color.theme_color_15_2);
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 16:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_16_1, R.color.theme_color_16_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 17:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_17_1, R.color.theme_color_17_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 18:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_18_1, R.color.theme_color_18_2);
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 19:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_19_1, R.color.theme_color_19_2);
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 20:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_20_1, R.color.theme_color_20_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 21:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_21_1, R.color.theme_color_21_2);
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 22:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_22_1, R.color.theme_color_22_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 23:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_23_1, R.color.theme_color_23_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 24:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_24_1, R.color.theme_color_24_2);
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 25:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_25_1, R.color.theme_color_25_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 26:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_26_1, R.color.theme_color_26_2);
                if (nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 27:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_27_1, R.color.theme_color_27_2);
                if (nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 28:
                int color55_1 = getResources().getColor(R.color.theme_color_28_1);
                int color55_2 = getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                int color56_1 = getResources().getColor(R.color.theme_color_29_1);
                int color56_2 = getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_30_1, R.color.theme_color_30_2);
                if (nightMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 31:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_31_1, R.color.theme_color_31_2);
                if (nightMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 32:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_32_1, R.color.theme_color_32_2);
                if (nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 33:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_33_1, R.color.theme_color_33_2);
                if (nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 34:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_34_1, R.color.theme_color_34_2);
                if (nightMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 35:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_35_1, R.color.theme_color_35_2);
                if (nightMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 36:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_36_1, R.color.theme_color_36_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 37:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_37_1, R.color.theme_color_37_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 38:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_38_1, R.color.theme_color_38_2);
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 39:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_39_1, R.color.theme_color_39_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 40:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_40_1, R.color.theme_color_40_2);
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 41:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_41_1, R.color.theme_color_41_2);
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 42:
                int color53_1 = getResources().getColor(R.color.theme_color_42_1);
                int color53_2 = getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                int color54_1 = getResources().getColor(R.color.theme_color_43_1);
                int color54_2 = getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_44_1, R.color.theme_color_44_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 45:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_45_1, R.color.theme_color_45_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 46:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_46_1, R.color.theme_color_46_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 47:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_47_1, R.color.theme_color_47_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 48:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_48_1, R.color.theme_color_48_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 49:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_49_1, R.color.theme_color_49_2);
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 50:
                int color49_1 = getResources().getColor(R.color.theme_color_50_1);
                int color49_2 = getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                int color50_1 = getResources().getColor(R.color.theme_color_51_1);
                int color50_2 = getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_52_1, R.color.theme_color_52_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 53:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_53_1, R.color.theme_color_53_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 54:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_54_1, R.color.theme_color_54_2);
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 55:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_55_1, R.color.theme_color_55_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 56:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_56_1, R.color.theme_color_56_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 57:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_57_1, R.color.theme_color_57_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 58:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_58_1, R.color.theme_color_58_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 59:
                UiHelper2.loadAccelerationColors(this, R.color.theme_color_59_1, R.color.theme_color_59_2);
                if (!nightMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
        }
        // blackColor and blackColorStateList supply the black text and icon tints used by both
        // mode branches below.
        int blackColor = getResources().getColor(R.color.black);
        ColorStateList blackColorStateList = UiHelper2.accelerationColorStateList(this, R.color.black);
        ColorStateList whiteColorStateList = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists from API 26, hence the O check; on older
        // devices the bar colours and icon contrast are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            int blackColor0 = getResources().getColor(R.color.theme_black_0);
            int barColor;
            if (nightMode) {
                // The light bar flags make the system icons dark, matching the theme_white_0 bar
                // colour used in this branch; each flag is OR-ed into the current visibility so
                // the other bits survive.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                barColor = getResources().getColor(R.color.theme_white_0);
            } else {
                // The day branch clears only the two light-bar bits with AND NOT, leaving any
                // other visibility bits set, and both bars get theme_black_1.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                barColor = getResources().getColor(R.color.theme_black_1);
            }
            // ScreenHelpers.colorSystemBars receives the window, the
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag and the same colour for both the status bar
            // and the navigation bar.
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, barColor, barColor);
        }
        // The 19 keypad buttons are looked up by id in index order, and the index alone decides
        // each button's tint in the loops below, so reordering these ids changes which keys get
        // the accent colours.
        Button[] buttons = new Button[19];
        buttons[0] = findViewById(R.id.keyboard_button_0);
        buttons[1] = findViewById(R.id.keyboard_button_1);
        buttons[2] = findViewById(R.id.keyboard_button_2);
        buttons[3] = findViewById(R.id.keyboard_button_3);
        buttons[4] = findViewById(R.id.keyboard_button_4);
        buttons[5] = findViewById(R.id.keyboard_button_5);
        buttons[6] = findViewById(R.id.keyboard_button_6);
        buttons[7] = findViewById(R.id.keyboard_button_7);
        buttons[8] = findViewById(R.id.keyboard_button_8);
        buttons[9] = findViewById(R.id.keyboard_button_9);
        buttons[10] = findViewById(R.id.keyboard_button_10);
        buttons[11] = findViewById(R.id.keyboard_button_11);
        buttons[12] = findViewById(R.id.keyboard_button_12);
        buttons[13] = findViewById(R.id.keyboard_button_13);
        buttons[14] = findViewById(R.id.keyboard_button_14);
        buttons[15] = findViewById(R.id.keyboard_button_15);
        buttons[16] = findViewById(R.id.keyboard_button_16);
        buttons[17] = findViewById(R.id.keyboard_button_17);
        buttons[18] = findViewById(R.id.keyboard_button_18);

        ImageView[] topImages = new ImageView[3];
        topImages[0] = findViewById(R.id.top_bar_button_0);
        topImages[1] = findViewById(R.id.top_bar_button_1);
        topImages[2] = findViewById(R.id.top_bar_button_2);
        // The keypad image sits alone in a one-element array; it takes the second colour [2] like
        // the index-3 button and follows the same themeFlags[1] test.
        ImageView[] imageViews = new ImageView[1];
        imageViews[0] = findViewById(R.id.keyboard_image_0);

        // tableRow, editText and textView look up the input row, the same EditText as inputField
        // and the same label as quantityText; only the night branch styles them.
        TableRow tableRow = findViewById(R.id.enter_text_table_row);
        EditText editText = findViewById(R.id.enterText);
        TextView textView = findViewById(R.id.quntity_text);
        TextView titleTextView = findViewById(R.id.title_non_text_0);
        // The title strip takes the accent list in both modes; its text colour only changes inside
        // the accent-button branch of the loops below.
        titleTextView.setBackgroundTintList(themeColorLists[1]);
        if (nightMode) {
            // themeColorLists[0], the neutral key colour, is only set in night mode, and the day
            // loop never reads it.
            themeColorLists[0] = UiHelper2.accelerationColorStateList(this, R.color.theme_white_1);
            int gray2ColorStateList = getResources().getColor(R.color.hintbalckcolor);
            for (int i = 0; i < 19; i++) {
                // Buttons 7, 8, 12, 13, 17 and 18 take the accent colour, button 3 the second
                // colour, and every other key the neutral list with black text. The title's text
                // colour is set on each accent iteration, so it follows the same flag test as the
                // accent keys.
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    buttons[i].setBackgroundTintList(themeColorLists[1]);
                    if (themeFlags[0]) {
                        buttons[i].setTextColor(blackColor);
                        titleTextView.setTextColor(blackColor);
                    }
                } else if (i == 3) {
                    buttons[i].setBackgroundTintList(themeColorLists[2]);
                    if (themeFlags[1]) {
                        buttons[i].setTextColor(blackColor);
                    }
                } else {
                    buttons[i].setTextColor(blackColor);
                    buttons[i].setBackgroundTintList(themeColorLists[0]);
                }
            }
            imageViews[0].setBackgroundTintList(themeColorLists[2]);
            if (themeFlags[1]) {
                imageViews[0].setImageTintList(blackColorStateList);
            }
            // Night mode paints the keypad, scroll view, main layout and input row with
            // theme_white_0, and the field and quantity label with theme_white_1, so these panels
            // sit one shade apart.
            keyboardLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            keyboardScroll.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            tableRow.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            editText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            editText.setHintTextColor(gray2ColorStateList);
            editText.setTextColor(blackColor);
            textView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            textView.setTextColor(blackColor);
            // All three top bar icons get black tints on a theme_white_0 background; the favourite
            // star chosen in onCreate keeps its star_fill image and only its tint changes.
            for (int i = 0; i < 3; i++) {
                topImages[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topImages[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
        } else {
            // In day mode only the six accent buttons and button 3 are restyled; every other key,
            // the field, the panels and the top bar keep the colours from the layout. The tests
            // negate night mode's, so a flag that stays true keeps black text off in day mode.
            for (int i = 0; i < 19; i++) {
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    buttons[i].setBackgroundTintList(themeColorLists[1]);
                    if (!themeFlags[0]) {
                        buttons[i].setTextColor(blackColor);
                        titleTextView.setTextColor(blackColor);
                    }
                } else if (i == 3) {
                    buttons[i].setBackgroundTintList(themeColorLists[2]);
                    if (!themeFlags[1]) {
                        buttons[i].setTextColor(blackColor);
                    }
                }
            }
            imageViews[0].setBackgroundTintList(themeColorLists[2]);
            if (!themeFlags[1]) {
                imageViews[0].setImageTintList(blackColorStateList);
            }
        }
        // In night mode the eight rows and buttons 2 to 8 get black text here. paraButton1 is not
        // in this list, but updateSelectedPara, called next, resets all eight buttons to black
        // through resetParaButtonStyles whenever the selected index is 1 to 8.
        if (nightMode) {
            paraText1.setTextColor(getResources().getColor(R.color.black));
            paraText2.setTextColor(getResources().getColor(R.color.black));
            paraText3.setTextColor(getResources().getColor(R.color.black));
            paraText4.setTextColor(getResources().getColor(R.color.black));
            paraText5.setTextColor(getResources().getColor(R.color.black));
            paraText6.setTextColor(getResources().getColor(R.color.black));
            paraText7.setTextColor(getResources().getColor(R.color.black));
            paraText8.setTextColor(getResources().getColor(R.color.black));
            paraButton2.setTextColor(getResources().getColor(R.color.black));
            paraButton3.setTextColor(getResources().getColor(R.color.black));
            paraButton4.setTextColor(getResources().getColor(R.color.black));
            paraButton5.setTextColor(getResources().getColor(R.color.black));
            paraButton6.setTextColor(getResources().getColor(R.color.black));
            paraButton7.setTextColor(getResources().getColor(R.color.black));
            paraButton8.setTextColor(getResources().getColor(R.color.black));
        }
        // updateSelectedPara must run after the theme arrays are filled, since it reads
        // themeColorResIds[1] and themeFlags[0], and after onCreate has assigned paraButton1 to 8
        // and quantityText. It also calls updateResult, so the rows are computed once when the
        // screen opens.
        updateSelectedPara();
        // scaleDownValue (default 0.9) and animationDuration in milliseconds (default 50) are
        // stored before the touch listeners are attached; scaleView reads animationDuration for
        // every scale animation it starts.
        scaleDownValue = prefs.getFloat("scale_down_value_st", 0.9f);
        animationDuration = prefs.getInt("scale_animation_speed_st", 50);
        // All keypad buttons share listener mode 0, the keypad image uses mode 1, the top bar
        // icons mode 2 and the unit buttons mode 3; each listener is a separate instance built
        // with this activity.
        for (int i = 0; i < 19; i++) {
            buttons[i].setOnTouchListener(new ButtonTouchListener(this, 0));
        }
        imageViews[0].setOnTouchListener(new ButtonTouchListener(this, 1));
        for (int i = 0; i < 3; i++) {
            topImages[i].setOnTouchListener(new ButtonTouchListener(this, 2));
        }
        Button[] paraButtons = new Button[8];
        paraButtons[0] = findViewById(R.id.b_one_para);
        paraButtons[1] = findViewById(R.id.b_two_para);
        paraButtons[2] = findViewById(R.id.b_three_para);
        paraButtons[3] = findViewById(R.id.b_four_para);
        paraButtons[4] = findViewById(R.id.b_five_para);
        paraButtons[5] = findViewById(R.id.b_six_para);
        paraButtons[6] = findViewById(R.id.b_seven_para);
        paraButtons[7] = findViewById(R.id.b_eight_para);
        for (Button button : paraButtons) {
            button.setOnTouchListener(new ButtonTouchListener(this, 3));
        }
    }

    /**
     * Plays the click feedback and shows the keypad; then, for a selectedParaIndex from 1 to 8, it
     * mirrors that unit button's text and size in quantityText, resets all eight buttons,
     * highlights the chosen one and recomputes the rows through updateResult. Any other index
     * returns from the default branch before updateResult, so the rows and button styles stay as
     * they were.
     */
    public final void updateSelectedPara() {
        playButtonFeedback();
        // getTextSize returns pixels while setTextSize(float) takes sp, so each size is divided by
        // scaledDensity: a 42-pixel button text at scaledDensity 2.625 becomes 16sp in
        // quantityText.
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        keyboardLayout.setVisibility(View.VISIBLE);
        switch (selectedParaIndex) {
            case 1:
                quantityText.setText(paraButton1.getText());
                quantityText.setTextSize(paraButton1.getTextSize() / scaledDensity);
                // The reset has to come before the highlight on the next lines; done afterwards,
                // it would put every button, the selected one included, back to
                // empty_button_night.
                resetParaButtonStyles();
                paraButton1.setBackgroundResource(themeColorResIds[1]);
                // The selected button's text uses the same test as the accent keys in applyTheme:
                // in night mode black if themeFlags[0] is true, in day mode black if it is false,
                // otherwise white. Example: themeIndex 12 in night mode clears themeFlags[0], so
                // the selected button gets white text on its accent background.
                int colorId = (nightMode ? themeFlags[0] : !themeFlags[0]) ? R.color.black : R.color.white;
                paraButton1.setTextColor(getResources().getColor(colorId));
                break;
            case 2:
                quantityText.setText(paraButton2.getText());
                quantityText.setTextSize(paraButton2.getTextSize() / scaledDensity);
                resetParaButtonStyles();
                paraButton2.setBackgroundResource(themeColorResIds[1]);
                colorId = (nightMode ? themeFlags[0] : !themeFlags[0]) ? R.color.black : R.color.white;
                paraButton2.setTextColor(getResources().getColor(colorId));
                break;
            case 3:
                quantityText.setText(paraButton3.getText());
                quantityText.setTextSize(paraButton3.getTextSize() / scaledDensity);
                resetParaButtonStyles();
                paraButton3.setBackgroundResource(themeColorResIds[1]);
                colorId = (nightMode ? themeFlags[0] : !themeFlags[0]) ? R.color.black : R.color.white;
                paraButton3.setTextColor(getResources().getColor(colorId));
                break;
            case 4:
                quantityText.setText(paraButton4.getText());
                quantityText.setTextSize(paraButton4.getTextSize() / scaledDensity);
                resetParaButtonStyles();
                paraButton4.setBackgroundResource(themeColorResIds[1]);
                colorId = (nightMode ? themeFlags[0] : !themeFlags[0]) ? R.color.black : R.color.white;
                paraButton4.setTextColor(getResources().getColor(colorId));
                break;
            case 5:
                quantityText.setText(paraButton5.getText());
                quantityText.setTextSize(paraButton5.getTextSize() / scaledDensity);
                resetParaButtonStyles();
                paraButton5.setBackgroundResource(themeColorResIds[1]);
                colorId = (nightMode ? themeFlags[0] : !themeFlags[0]) ? R.color.black : R.color.white;
                paraButton5.setTextColor(getResources().getColor(colorId));
                break;
            case 6:
                quantityText.setText(paraButton6.getText());
                quantityText.setTextSize(paraButton6.getTextSize() / scaledDensity);
                resetParaButtonStyles();
                paraButton6.setBackgroundResource(themeColorResIds[1]);
                colorId = (nightMode ? themeFlags[0] : !themeFlags[0]) ? R.color.black : R.color.white;
                paraButton6.setTextColor(getResources().getColor(colorId));
                break;
            case 7:
                quantityText.setText(paraButton7.getText());
                quantityText.setTextSize(paraButton7.getTextSize() / scaledDensity);
                resetParaButtonStyles();
                paraButton7.setBackgroundResource(themeColorResIds[1]);
                colorId = (nightMode ? themeFlags[0] : !themeFlags[0]) ? R.color.black : R.color.white;
                paraButton7.setTextColor(getResources().getColor(colorId));
                break;
            case 8:
                quantityText.setText(paraButton8.getText());
                quantityText.setTextSize(paraButton8.getTextSize() / scaledDensity);
                resetParaButtonStyles();
                paraButton8.setBackgroundResource(themeColorResIds[1]);
                colorId = (nightMode ? themeFlags[0] : !themeFlags[0]) ? R.color.black : R.color.white;
                paraButton8.setTextColor(getResources().getColor(colorId));
                break;
            default:
                return;
        }
        // Reached only for indices 1 to 8; the rows are recomputed with the factor row of the
        // newly selected unit.
        updateResult();
    }

    /**
     * Every button goes back to empty_button_night in both modes, and only the text colour follows
     * the mode, black at night and white by day. Callers restyle the selected button afterwards.
     */
    public final void resetParaButtonStyles() {
        int textColor = nightMode ? R.color.black : R.color.white;
        paraButton1.setTextColor(getResources().getColor(textColor));
        paraButton2.setTextColor(getResources().getColor(textColor));
        paraButton3.setTextColor(getResources().getColor(textColor));
        paraButton4.setTextColor(getResources().getColor(textColor));
        paraButton5.setTextColor(getResources().getColor(textColor));
        paraButton6.setTextColor(getResources().getColor(textColor));
        paraButton7.setTextColor(getResources().getColor(textColor));
        paraButton8.setTextColor(getResources().getColor(textColor));
        paraButton1.setBackgroundResource(R.drawable.empty_button_night);
        paraButton2.setBackgroundResource(R.drawable.empty_button_night);
        paraButton3.setBackgroundResource(R.drawable.empty_button_night);
        paraButton4.setBackgroundResource(R.drawable.empty_button_night);
        paraButton5.setBackgroundResource(R.drawable.empty_button_night);
        paraButton6.setBackgroundResource(R.drawable.empty_button_night);
        paraButton7.setBackgroundResource(R.drawable.empty_button_night);
        paraButton8.setBackgroundResource(R.drawable.empty_button_night);
    }

    /**
     * Checks the raw input first and then takes one of three paths: a valid number fills all eight
     * rows, an empty or multi-point entry resets them to "0", and anything else returns without
     * touching the rows or their sizes. Example: "E5" cleans to "5" but starts with E, is not
     * empty and has no point, so the rows keep their previous values.
     */
    public final void updateResult() {
        String inputText = inputField.getText().toString();
        // isMultipleDecimal needs a "." in text of at least two characters and a result of 2 or
        // more from ScreenHelpers.countRemoved. It sends the input to the zero branch, not to the early return.
        boolean isMultipleDecimal = inputText.contains(".") && inputText.length() >= 2
                && ScreenHelpers.countRemoved(inputField.getText().toString(), ".", "", inputText.length()) >= 2;
        // startsWithE and endsWithE keep a bare exponent such as "E5" or "12E" out of the
        // conversion branch, while "1.0E-4", which equal_button can leave in the field, passes
        // both tests.
        boolean startsWithE = inputText.startsWith("E");
        boolean endsWithE = inputText.endsWith("E");
        // The bracket is a character class, so the match is true for any text holding even one of
        // the letters I, n, f, i, t, y, N or a, which covers "Infinity" and "NaN" written by
        // equal_button.
        boolean containsInfinityNaN = inputText.matches(".*[InfinityNaN].*");
        // cleanedText drops the decimal string, every E and every minus before the length test, so
        // a lone minus or a lone decimal key entry leaves it empty and reaches the zero branch,
        // while "-5" leaves "5" and is converted.
        String cleanedText = inputText.replace(getResources().getString(R.string.decimalText), "")
                .replaceAll("E", "").replaceAll("-", "");
        if (cleanedText.length() >= 1 && !startsWithE && !containsInfinityNaN && !endsWithE && !isMultipleDecimal) {
            double conversionFactor;
            String resultText;
            // Each case writes one row of the factor table: rows 1 to 7 get fixed factors through
            // UiHelper2.setAccelerationText, and row 8 is handled after the switch through
            // convertValue. The value 1.0 sits on the diagonal, from paraText1 in case 1 to the
            // conversionFactor for paraText8 in case 8.
            switch (selectedParaIndex) {
                case 1:
                    UiHelper2.setAccelerationText(1.0, this, paraText1);
                    UiHelper2.setAccelerationText(0.001, this, paraText2);
                    UiHelper2.setAccelerationText(0.000001, this, paraText3);
                    UiHelper2.setAccelerationText(0.03937, this, paraText4);
                    UiHelper2.setAccelerationText(0.003281, this, paraText5);
                    UiHelper2.setAccelerationText(0.0000006214, this, paraText6);
                    UiHelper2.setAccelerationText(0.000102, this, paraText7);
                    conversionFactor = 0.0002682;
                    // convertValue returns a Double, NaN included, so String.valueOf produces
                    // texts such as "1.0E-4", "0.5" or "NaN" for row 8.
                    resultText = String.valueOf(convertValue(conversionFactor));
                    break;
                case 2:
                    UiHelper2.setAccelerationText(1000.0, this, paraText1);
                    UiHelper2.setAccelerationText(1.0, this, paraText2);
                    UiHelper2.setAccelerationText(0.001, this, paraText3);
                    UiHelper2.setAccelerationText(39.37, this, paraText4);
                    UiHelper2.setAccelerationText(3.281, this, paraText5);
                    UiHelper2.setAccelerationText(0.0006214, this, paraText6);
                    UiHelper2.setAccelerationText(0.102, this, paraText7);
                    conversionFactor = 0.2682;
                    resultText = String.valueOf(convertValue(conversionFactor));
                    break;
                case 3:
                    UiHelper2.setAccelerationText(1000000.0, this, paraText1);
                    UiHelper2.setAccelerationText(1000.0, this, paraText2);
                    UiHelper2.setAccelerationText(1.0, this, paraText3);
                    UiHelper2.setAccelerationText(39370.0, this, paraText4);
                    UiHelper2.setAccelerationText(3281.0, this, paraText5);
                    UiHelper2.setAccelerationText(0.6214, this, paraText6);
                    UiHelper2.setAccelerationText(102.0, this, paraText7);
                    conversionFactor = 268.2;
                    resultText = String.valueOf(convertValue(conversionFactor));
                    break;
                case 4:
                    UiHelper2.setAccelerationText(25.4, this, paraText1);
                    UiHelper2.setAccelerationText(0.0254, this, paraText2);
                    UiHelper2.setAccelerationText(0.0000254, this, paraText3);
                    UiHelper2.setAccelerationText(1.0, this, paraText4);
                    UiHelper2.setAccelerationText(0.08333, this, paraText5);
                    UiHelper2.setAccelerationText(0.00001578, this, paraText6);
                    UiHelper2.setAccelerationText(0.00259, this, paraText7);
                    conversionFactor = 0.006813;
                    resultText = String.valueOf(convertValue(conversionFactor));
                    break;
                case 5:
                    UiHelper2.setAccelerationText(304.8, this, paraText1);
                    UiHelper2.setAccelerationText(0.3048, this, paraText2);
                    UiHelper2.setAccelerationText(0.0003048, this, paraText3);
                    UiHelper2.setAccelerationText(12.0, this, paraText4);
                    UiHelper2.setAccelerationText(1.0, this, paraText5);
                    UiHelper2.setAccelerationText(0.0001894, this, paraText6);
                    UiHelper2.setAccelerationText(0.03108, this, paraText7);
                    conversionFactor = 0.08176;
                    resultText = String.valueOf(convertValue(conversionFactor));
                    break;
                case 6:
                    UiHelper2.setAccelerationText(1609344.0, this, paraText1);
                    UiHelper2.setAccelerationText(1609.0, this, paraText2);
                    UiHelper2.setAccelerationText(1.609, this, paraText3);
                    UiHelper2.setAccelerationText(63360.0, this, paraText4);
                    UiHelper2.setAccelerationText(5280.0, this, paraText5);
                    UiHelper2.setAccelerationText(1.0, this, paraText6);
                    UiHelper2.setAccelerationText(164.1, this, paraText7);
                    conversionFactor = 431.7;
                    resultText = String.valueOf(convertValue(conversionFactor));
                    break;
                case 7:
                    UiHelper2.setAccelerationText(9807.0, this, paraText1);
                    UiHelper2.setAccelerationText(9.807, this, paraText2);
                    UiHelper2.setAccelerationText(0.009807, this, paraText3);
                    UiHelper2.setAccelerationText(386.1, this, paraText4);
                    UiHelper2.setAccelerationText(32.17, this, paraText5);
                    UiHelper2.setAccelerationText(0.006094, this, paraText6);
                    UiHelper2.setAccelerationText(1.0, this, paraText7);
                    conversionFactor = 2.631;
                    resultText = String.valueOf(convertValue(conversionFactor));
                    break;
                case 8:
                    UiHelper2.setAccelerationText(3728.0, this, paraText1);
                    UiHelper2.setAccelerationText(3.728, this, paraText2);
                    UiHelper2.setAccelerationText(0.003728, this, paraText3);
                    UiHelper2.setAccelerationText(146.8, this, paraText4);
                    UiHelper2.setAccelerationText(12.23, this, paraText5);
                    UiHelper2.setAccelerationText(0.002316, this, paraText6);
                    UiHelper2.setAccelerationText(0.3802, this, paraText7);
                    conversionFactor = 1.0;
                    resultText = String.valueOf(convertValue(conversionFactor));
                    break;
                default:
                    // The default branch returns before paraText8 and adjustParaTextSizes, so an
                    // index outside 1 to 8 leaves every row unchanged.
                    return;
            }
            paraText8.setText(resultText);
        } else if (cleanedText.length() == 0 || isMultipleDecimal) {
            paraText1.setText("0");
            paraText2.setText("0");
            paraText3.setText("0");
            paraText4.setText("0");
            paraText5.setText("0");
            paraText6.setText("0");
            paraText7.setText("0");
            paraText8.setText("0");
        } else {
            return;
        }
        // Runs after either branch that changed the rows, so each row's text size follows its new
        // length.
        adjustParaTextSizes();
    }

    /**
     * Validates the input text, has UiHelper2 multiply the number read from inputField by the
     * factor, and rounds the product text to six decimals by splitting it into digit-and-point
     * runs and other runs. Any operator other than one leading minus gives NaN. The same rounding
     * code appears twice here and once in equal_button, and all three copies must change together.
     */
    public final Double convertValue(Double multiplier) {
        // Replacing "E-" with "E" affects only the operator checks below; the number itself is
        // read from inputField by UiHelper2.readDouble, so the original exponent sign is what gets
        // multiplied.
        String inputText = inputField.getText().toString().replace("E-", "E");
        Double result;
        // Example: "5÷2" and "3-1" both fail the leading-minus test and return NaN, so
        // updateResult shows the factors in rows 1 to 7 and "NaN" in row 8, while "-5" passes and
        // is multiplied like a plain number.
        if (inputText.contains("÷") || inputText.contains("×") || inputText.contains("+") || inputText.contains("-")) {
            // The minus must sit at index 0 and appear nowhere else. The minus of an exponent, as
            // in "1.0E-4", which "=" can leave in the field, was taken out above.
            if (inputText.contains("-") && !inputText.contains("÷") && !inputText.contains("×")
                    && !inputText.contains("+") && inputText.indexOf("-") == 0
                    && !inputText.substring(1).contains("-")) {
                // UiHelper2.multiplyDoubles receives the factor and the value readDouble takes
                // from the field, and returns the product as text for the rounding below.
                String rawResult = UiHelper2.multiplyDoubles(multiplier, UiHelper2.readDouble(inputField));
                // Rounding runs only on text with a point and either no exponent or a negative
                // one; a positive exponent such as "1.0E10", or text without a point, is parsed
                // unchanged.
                if (rawResult.contains(".") && (!rawResult.contains("E") || rawResult.contains("E-"))) {
                    // The regex splits wherever a digit-or-point run meets any other character, so
                    // "1.2345678E-5" becomes "1.2345678", "E-" and "5", and only the first part is
                    // long enough to be rounded.
                    String[] parts = rawResult.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                    String formattedResult = "";
                    StringBuilder resultBuilder = new StringBuilder("");
                    for (int i = 0; i < parts.length; i++) {
                        // The pattern needs at least two characters, so a single exponent digit
                        // such as "5" is never touched, and a part like "E-" fails because it
                        // holds no digit.
                        if (parts[i].matches("[0-9.]+.")) {
                            // decimalIndex is the position seven characters after the point;
                            // keeping substring(0, decimalIndex) leaves exactly six decimals. For
                            // "2.50000049", indexOf gives 1 and decimalIndex is 8, where the digit
                            // is 4, so the part is only cut, to "2.500000".
                            int decimalIndex = parts[i].indexOf(".") + 7;
                            // A part with six or fewer decimals is left as it is: "0.5364" has
                            // length 6, which does not exceed decimalIndex 8.
                            if (parts[i].length() > decimalIndex) {
                                int digit = ActivityHelpers.digitAt(parts[i], decimalIndex);
                                // When the seventh decimal is 5 or more, 1e-6 is added before
                                // the cut so the sixth decimal goes up by one. 0.12345678 becomes
                                // about 0.12345778 and is cut to 0.123457, while 0.1234564 is only
                                // truncated, to 0.123456.
                                parts[i] = digit >= 5 ? UiHelper2.addToParsedString(parts[i], 1e-6) : parts[i];
                                parts[i] = parts[i].substring(0, decimalIndex);
                            }
                        }
                        resultBuilder.append(parts[i]);
                        formattedResult = String.valueOf(resultBuilder);
                    }
                    // The rebuilt text is parsed back, so trailing zeros vanish: "2.500000"
                    // becomes 2.5, and a rebuilt "1.234568E-5" parses with its exponent intact.
                    result = Double.parseDouble(formattedResult);
                } else {
                    // Text with a positive exponent or no point is parsed as returned;
                    // Double.parseDouble accepts forms such as "1.0E10", "NaN" and "Infinity".
                    result = Double.parseDouble(rawResult);
                }
            } else {
                // NaN reaches paraText8 as the text "NaN", while rows 1 to 7 still show the
                // factors written before convertValue was called.
                result = Double.parseDouble("NaN");
            }
        } else {
            // Operator-free input takes the same multiply-and-round path as a single leading
            // minus; the two copies are identical and must stay that way.
            String rawResult = UiHelper2.multiplyDoubles(multiplier, UiHelper2.readDouble(inputField));
            if (rawResult.contains(".") && (!rawResult.contains("E") || rawResult.contains("E-"))) {
                String[] parts = rawResult.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                String formattedResult = "";
                StringBuilder resultBuilder = new StringBuilder("");
                for (int i = 0; i < parts.length; i++) {
                    if (parts[i].matches("[0-9.]+.")) {
                        int decimalIndex = parts[i].indexOf(".") + 7;
                        if (parts[i].length() > decimalIndex) {
                            int digit = ActivityHelpers.digitAt(parts[i], decimalIndex);
                            parts[i] = digit >= 5 ? UiHelper2.addToParsedString(parts[i], 1e-6) : parts[i];
                            parts[i] = parts[i].substring(0, decimalIndex);
                        }
                    }
                    resultBuilder.append(parts[i]);
                    formattedResult = String.valueOf(resultBuilder);
                }
                result = Double.parseDouble(formattedResult);
            } else {
                result = Double.parseDouble(rawResult);
            }
        }
        return result;
    }

    /**
     * Sizes each row by character count, minus signs, points and exponent letters included: up to
     * 14 gets 20sp, 15 to 18 gets 16sp, and 19 or more gets 12sp, so every length falls in exactly
     * one band. Example: "0.0000006214" has 12 characters and stays at 20sp.
     */
    public final void adjustParaTextSizes() {
        TextView[] paraTexts = new TextView[]{paraText1, paraText2, paraText3, paraText4,
                paraText5, paraText6, paraText7, paraText8};
        for (TextView paraText : paraTexts) {
            if (paraText.getText().length() <= 14) {
                paraText.setTextSize(20);
            } else if (paraText.getText().length() >= 15 && paraText.getText().length() <= 18) {
                paraText.setTextSize(16);
            } else if (paraText.getText().length() >= 19) {
                paraText.setTextSize(12);
            }
        }
    }

    /**
     * Each unit handler stores its index in selectedParaIndex and lets updateSelectedPara restyle
     * and recompute. The index is not saved to preferences, so a new launch starts again from the
     * field default 1.
     */
    public void one_para_button_push(View view) {
        selectedParaIndex = 1;
        updateSelectedPara();
    }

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

    public static void loadBannerAd(UCAcceleration activity) {
        // Retries the banner only while mainLayout is on screen, no banner has loaded and
        // bannerRetryCount is at most 15; because the count rises before each request, at most 16
        // retries run from a count of 0. bannerAdLoaded is not assigned anywhere in this class.
        if (activity.mainLayout.isShown() && activity.bannerRetryCount <= 15 && !activity.bannerAdLoaded) {
            activity.bannerRetryCount++;
            // Create an ad request.
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            activity.adView.setVisibility(View.INVISIBLE);
            // Load an ad into the banner view.
            activity.adView.loadAd(adRequest);
            // Each retry registers a fresh UCAccelerationAdCallback with mode 1, after the request
            // has been started.
            activity.adView.setAdListener(new UCAccelerationAdCallback(activity, 1));
        }
    }

    /**
     * Acts only when the measured bannerHeight differs from savedBannerHeight, compared exactly as
     * floats, so repeat calls with the same height do no layout work and no preference write. It
     * pads mainLayout by the rounded height, rebuilds the keypad params exactly as onCreate does,
     * and stores the new height as banner_height_st through apply, which writes in the background.
     */
    public static void updateBannerPadding(UCAcceleration activity) {
        if (activity.savedBannerHeight != activity.bannerHeight) {
            activity.savedBannerHeight = activity.bannerHeight;
            int paddingHeight = Math.round(activity.bannerHeight);
            activity.mainLayout.setPadding(0, paddingHeight, 0, 0);
            TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1.15f;
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, activity.getResources().getDisplayMetrics());
            layoutParams.setMargins(margin, 0, margin, margin);
            activity.keyboardLayout.setLayoutParams(layoutParams);
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putFloat("banner_height_st", activity.savedBannerHeight);
            editor.apply();
        }
    }
    // Interstitial ad
    public static void loadInterstitialAd(UCAcceleration activity) {
        // The interstitial retry allows up to 21 requests, for counts 0 to 20, under the same
        // on-screen and not-yet-loaded conditions as the banner retry; interstitialLoaded is not
        // assigned anywhere in this class.
        if (activity.mainLayout.isShown() && activity.interstitialRetryCount <= 20 && !activity.interstitialLoaded) {
            activity.interstitialRetryCount++;
            // Request a new interstitial ad
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            // Each retry builds a new request and a new AccelerationAdListener with mode 1, while
            // the first request in onCreate uses mode 0.
            InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitialid),
                    adRequest, new AccelerationAdListener(activity, 1));
        }
    }

    /**
     * Plays feedback, then for users without the purchase flag tries the ad break; when
     * showAdBreakDialog shows the interstitial it returns true and this method returns without
     * starting MainActivity or finishing. Purchased users, and anyone while no interstitial is
     * loaded, go straight to MainActivity and this activity is finished.
     */
    public void back_button(View view) {
        playButtonFeedback();
        // Intent for Main activity
        Intent intentMain = new Intent(UCAcceleration.this, MainActivity.class);
        prefs = getSharedPreferences("userdata", 0);
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            if(showAdBreakDialog()) {
                return;
            }
        }
        startActivity(intentMain);
        finish();
    }

    public Dialog adBreakDialog;
    /**
     * Shows the bottom ad-break sheet and then the interstitial, returning true, or logs and
     * returns false while interstitialAd is still null. The sheet is not cancelable, so it stays
     * open until something outside this method dismisses it.
     */
    public final boolean showAdBreakDialog() {
        if (interstitialAd != null) {
            // A dialog's requestWindowFeature has to come before setContentView, which is why the
            // no-title request opens this block.
            adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adBreakDialog.setContentView(R.layout.bottom_ad_break);
            adBreakDialog.setCancelable(false);
            // Only night mode recolours the sheet's text and panels; in day mode the layout's own
            // colours stay.
            if (nightMode) {
                TextView adBreakWaitText = adBreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout adBreakLinearLayout = adBreakDialog.findViewById(R.id.ad_break_linear_layout);
                adBreakWaitText.setTextColor(getResources().getColor(R.color.black));
                adBreakWaitText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                adBreakLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
            LottieAnimationView lottieAnimationView = adBreakDialog.findViewById(R.id.ad_break_lottie_anim);
            // The stored value only steps through 1, 2, 3, 0 and around again: the saved number
            // plus one, wrapped to 0 above 3. With the default 0 the first ad break plays
            // animation_lottie_2, and a stored 3 becomes 0 and plays animation_lottie_1.
            int randomNumber = prefs.getInt("ad_break_random_anim_st", 0) + 1;
            if (randomNumber > 3) {
                randomNumber = 0;
            }
            // The new value is saved before the switch, so the next call continues the cycle from
            // here.
            ScreenHelpers.putIntAndApply(prefs, "ad_break_random_anim_st", randomNumber);
            switch (randomNumber) {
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
            // The window's size, background, animation and bottom gravity are set only after
            // show(), and the interstitial's show call comes after the sheet is displayed.
            adBreakDialog.show();
            adBreakDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, adBreakDialog.getWindow());
            adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);
            // The method returns true right after asking the interstitial to show, without waiting
            // for the ad to finish, so back_button returns at once without navigating.
            interstitialAd.show(this);
            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    /**
     * Index 0 holds the neutral night-mode key colour, 1 the accent and 2 the second colour;
     * applyTheme fills them, and the tip sheet and the dialogs read them afterwards.
     */
    public final ColorStateList[] themeColorLists = new ColorStateList[3];
    public int themeIndex = 0;
    /**
     * Raw colour resource ids for the same slots; only index 1 is read in this class, by
     * updateSelectedPara.
     */
    public final int[] themeColorResIds = new int[3];
    /**
     * Both flags start true and applyTheme can only clear them. [0] steers text on accent-coloured
     * views and [1] steers text and icons on second-colour views, with the choice of black
     * inverted between night and day mode.
     */
    public final boolean[] themeFlags = new boolean[]{true, true};

    /**
     * Both feedback flags are replaced from preferences in onCreate, with defaults of sound on and
     * vibration off.
     */
    public boolean buttonSoundEnabled = false;
    public boolean buttonVibrationEnabled = false;
    /**
     * Opens the devloperpage string resource as a URI with ACTION_VIEW and finishes this activity
     * right after starting that intent.
     */
    public void opendevloperpagebutton_push(View view) {
        playButtonFeedback();
        // Open the developer page
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(getResources().getString(R.string.devloperpage)));
        startActivity(intent);
        finish();
    }
    /**
     * With sound enabled, each call creates a new MediaPlayer for the click sound, starts it, and
     * posts a ScreenshotSaver with mode 6 and that player to run 200 ms later. Vibration uses
     * FLAG_IGNORE_GLOBAL_SETTING, so it plays on mainLayout even when the system's touch feedback
     * setting is off.
     */
    public final void playButtonFeedback() {
        if (buttonSoundEnabled) {
            MediaPlayer clickSoundMediaPlayer = MediaPlayer.create(this, R.raw.button_click_sound);
            if (clickSoundMediaPlayer.isPlaying()) {
                clickSoundMediaPlayer.stop();
                clickSoundMediaPlayer.release();
                clickSoundMediaPlayer = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            clickSoundMediaPlayer.start();
            Handler handler = new Handler(Looper.getMainLooper());
            // The player object is handed to the delayed ScreenshotSaver; this method keeps no
            // reference to it after returning.
            handler.postDelayed(new ScreenshotSaver(this, clickSoundMediaPlayer, 6), 200);
        }
        if (buttonVibrationEnabled) {
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    /**
     * Asks for external storage write access only up to API 28; from API 29 on, or when the check
     * does not return -1 (denied), the permission is taken as granted. Request code 100 comes back
     * through onRequestPermissionsResult, which updates storagePermissionGranted from the first
     * result.
     */
    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == -1) {
            storagePermissionGranted = false;
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
        } else {
            storagePermissionGranted = true;
        }
    }

    public EditText inputField;
    public FrameLayout bannerContainer;
    public RelativeLayout mainLayout;
    public AdView adView;
    public InterstitialAd interstitialAd;
    /**
     * bannerAdLoaded and interstitialLoaded gate the two retry helpers; both start false.
     */
    public boolean bannerAdLoaded = false;
    /**
     * Pixel heights: bannerHeight is measured in onCreate, and savedBannerHeight is the value last
     * applied as padding and persisted; updateBannerPadding acts only when they differ.
     */
    public float bannerHeight = 0f;
    public float savedBannerHeight = 0f;
    public int bannerRetryCount = 0;
    public boolean interstitialLoaded = false;
    public int interstitialRetryCount = 0;
    /**
     * Starts true, but onCreate replaces it from dayornight_st before any view is styled.
     */
    public boolean nightMode = true;
    /**
     * Defaults to the first unit and is not persisted; only values 1 to 8 select a unit.
     */
    public int selectedParaIndex = 1;
    public boolean storagePermissionGranted = false;
    public int activityNumberSelected = 0;
    public int favouriteButton1 = 0;
    /**
     * Milliseconds for each scale animation, replaced from scale_animation_speed_st in applyTheme.
     */
    public int animationDuration = 50;
    /**
     * Read from scale_down_value_st in applyTheme with default 0.9, so the field's own 0.85
     * applies only before that read.
     */
    public float scaleDownValue = 0.85f;
    public ScrollView keyboardScroll;
    public TextView quantityText;
    /**
     * A single handle on the "userdata" file, reassigned several times to that same file; the
     * static helpers and the dialogs read and write through it.
     */
    public SharedPreferences prefs;
    /**
     * Cancels any scale animation still running on the view, then scales from full size to scaleX
     * and scaleY around the view's centre over animationDuration milliseconds. setFillAfter keeps
     * the end scale on screen, so the view stays scaled until another animation replaces it.
     * Example: a 200 by 100 pixel view pivots at 100, 50, and with scale 0.9 ends at 180 by 90.
     */
    public static void scaleView(UCAcceleration activity, View view, float scaleX, float
            scaleY) {
        Animation previousAnimation = view.getAnimation();
        if (previousAnimation != null && !previousAnimation.hasEnded()) {
            previousAnimation.cancel();
        }
        float pivotX = view.getWidth() / 2f;
        float pivotY = view.getHeight() / 2f;
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, scaleX, 1f, scaleY,
                Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
        scaleAnimation.setDuration(activity.animationDuration);
        scaleAnimation.setFillAfter(true);
        view.startAnimation(scaleAnimation);
    }

    /**
     * Digit and operator handlers share one pattern: insertText puts the resource string at the
     * cursor and plays the feedback, then updateResult recomputes the rows from the new text.
     */
    public void doublezerobutton_push(View view) {
        insertText(getResources().getString(R.string.doublezerotext));
        updateResult();
    }

    public void twobutton_push(View view) {
        insertText(getResources().getString(R.string.twoText));
        updateResult();
    }

    public void threebutton_push(View view) {
        insertText(getResources().getString(R.string.threeText));
        updateResult();
    }

    /**
     * Builds a bottom sheet with three share choices; each row gets a ShareDialogClickListener
     * holding the dialog, with modes 1, 2 and 3 in row order. Only night mode restyles the sheet;
     * in day mode the layout's own colours stay.
     */
    public void share_text_image_pdf(View view) {
        playButtonFeedback();
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);
        LinearLayout shareMainLayout = dialog.findViewById(R.id.share_main_layout);
        LinearLayout textShareLayout = dialog.findViewById(R.id.text_share_layout);
        LinearLayout imageShareLayout = dialog.findViewById(R.id.image_share_layout);
        LinearLayout pdfShareLayout = dialog.findViewById(R.id.pdf_share_layout);
        TextView chooseText = dialog.findViewById(R.id.choose_text);
        TextView textShareText = dialog.findViewById(R.id.text_share_text);
        TextView imageShareText = dialog.findViewById(R.id.image_share_text);
        TextView pdfShareText = dialog.findViewById(R.id.pdf_share_text);
        ImageView textShareImage = dialog.findViewById(R.id.text_share_image);
        ImageView imageShareImage = dialog.findViewById(R.id.image_share_image);
        ImageView pdfShareImage = dialog.findViewById(R.id.pdf_share_image);
        if (nightMode) {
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
            // The pdf icon is tinted through ScreenHelpers.tintImage with the resources and the
            // black colour id, not through a direct setImageTintList like the other two icons.
            ScreenHelpers.tintImage(getResources(), R.color.black, pdfShareImage);
        }
        // Text share
        textShareLayout.setOnClickListener(new ShareDialogClickListener(this, dialog, 1));
        // Image share
        imageShareLayout.setOnClickListener(new ShareDialogClickListener(this, dialog, 2));
        // PDF share
        pdfShareLayout.setOnClickListener(new ShareDialogClickListener(this, dialog, 3));

        // The window is sized after show(); CalcHelpers.setDialogBackground then returns the
        // layout params that receive the DialogAnimation style.
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(0, dialog.getWindow(), dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Builds the favourite-setup sheet, tints it from themeColorLists and colours its texts by
     * mode and themeFlags; the two reset texts get ShareDialogClickListener modes 4 and 0.
     */
    public void open_fav_bottom_dialog(View view) {
        playButtonFeedback();
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_favourite_setup);
        LinearLayout bottomFavouriteLayout = dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView resetText0 = dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView resetText1 = dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView resetText2 = dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView resetTitle = dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View favouriteSetupView = dialog.findViewById(R.id.favourite_setup_view);
        // The reset texts take the second colour [2] and the title and divider the accent [1], so
        // applyTheme must have filled both before this sheet opens.
        resetText1.setBackgroundTintList(themeColorLists[2]);
        resetText2.setBackgroundTintList(themeColorLists[2]);
        resetTitle.setBackgroundTintList(themeColorLists[1]);
        favouriteSetupView.setBackgroundTintList(themeColorLists[1]);

        if (nightMode) {
            int blackColor = getResources().getColor(R.color.black);
            resetText0.setTextColor(getResources().getColor(R.color.black));
            bottomFavouriteLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList blackColorStateList = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (themeFlags[0]) {
                resetTitle.setTextColor(blackColorStateList);
            }
            if (themeFlags[1]) {
                resetText1.setTextColor(blackColorStateList);
                resetText2.setTextColor(blackColorStateList);
            }
        } else {
            int whiteColor = getResources().getColor(R.color.white);
            ColorStateList blackColorStateList = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList whiteColorStateList = UiHelper2.accelerationColorStateList(this, R.color.white);
            // Day mode sets every text explicitly, white when the flag is true and black when it
            // is false, whereas night mode sets black only when a flag is true and otherwise keeps
            // the layout colour.
            if (themeFlags[0]) {
                resetTitle.setTextColor(whiteColorStateList);
            } else {
                resetTitle.setTextColor(blackColorStateList);
            }
            if (themeFlags[1]) {
                resetText2.setTextColor(whiteColorStateList);
                resetText1.setTextColor(whiteColorStateList);
            } else {
                resetText2.setTextColor(blackColorStateList);
                resetText1.setTextColor(blackColorStateList);
            }
        }

        resetText1.setOnClickListener(new ShareDialogClickListener(this, dialog, 4));
        resetText2.setOnClickListener(new ShareDialogClickListener(this, dialog, 0));

        LottieAnimationView lottieAnimationView = dialog.findViewById(R.id.favourite_lottie_anim);
        // Uses its own counter key, separate from the ad break's, with the same 1, 2, 3, 0 cycle,
        // so the first opening plays animation_lottie_2.
        int randomNumber = prefs.getInt("favourite_setup_random_anim_st", 0) + 1;
        if (randomNumber > 3) randomNumber = 0;
        ScreenHelpers.putIntAndApply(prefs, "favourite_setup_random_anim_st", randomNumber);

        switch (randomNumber) {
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

        // CalcHelpers.showDialogWindow receives the dialog and its sizes, and its result passes to
        // setDialogBackground, whose returned params receive the animation style before the sheet
        // is pinned to the bottom.
        CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void sixbutton_push(View view) {
        insertText(getResources().getString(R.string.sixText));
        updateResult();
    }

    /**
     * Clearing the field leaves cleanedText empty, so updateResult writes "0" into every row.
     */
    public void allClrearbutton_push(View view) {
        playButtonFeedback();
        inputField.setText("");
        updateResult();
    }

    public void fourbutton_push(View view) {
        insertText(getResources().getString(R.string.fourText));
        updateResult();
    }

    public void onebutton_push(View view) {
        insertText(getResources().getString(R.string.oneText));
        updateResult();
    }

    public void ninebutton_push(View view) {
        insertText(getResources().getString(R.string.nineText));
        updateResult();
    }

    public void fivebutton_push(View view) {
        insertText(getResources().getString(R.string.fiveText));
        updateResult();
    }

    public void eightbutton_push(View view) {
        insertText(getResources().getString(R.string.eightText));
        updateResult();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            storagePermissionGranted = true;
        } else {
            storagePermissionGranted = false;
        }
    }

    public void plusbutton_push(View view) {
        insertText(getResources().getString(R.string.addText));
        updateResult();
    }
    /**
     * The keypad table: shown or hidden by equal_button, the keyboard up and down buttons and
     * updateSelectedPara, and given new layout params whenever banner padding is applied.
     */
    public TableLayout keyboardLayout;

    public void minusbutton_push(View view) {
        insertText(getResources().getString(R.string.subtractText));
        updateResult();
    }

    public void multiplybutton_push(View view) {
        insertText(getResources().getString(R.string.multiplyText));
        updateResult();
    }

    public void dividebutton_push(View view) {
        insertText(getResources().getString(R.string.divideText));
        updateResult();
    }

    public void sevenbutton_push(View view) {
        insertText(getResources().getString(R.string.sevenText));
        updateResult();
    }

    public void zerobutton_push(View view) {
        insertText(getResources().getString(R.string.zeroText));
        updateResult();
    }

    /**
     * Replaces the divide and multiply resource strings with / and * for ExpressionEvaluator,
     * evaluates, rounds the way convertValue does, writes the result back as the new input, sizes
     * the field, recomputes the rows and hides the keypad. replaceAll treats the resource strings
     * as regular expressions, so they are replaced literally only while they hold no regex
     * metacharacters.
     */
    public void equal_button(View view) {
        playButtonFeedback();
        String Calculation = inputField.getText().toString();
        Calculation = Calculation.replaceAll(getResources().getString(R.string.divideText), "/");
        Calculation = Calculation.replaceAll(getResources().getString(R.string.multiplyText), "*");
        Double result;
        // A new ExpressionEvaluator is built for each press from the converted text, and its
        // result is a Double that may be NaN or infinite.
        ExpressionEvaluator evaluator = new ExpressionEvaluator(Calculation);
        result = evaluator.evaluate();
        // Double's text for any finite value contains ".", as in "5.0" or "1.0E7", so only "NaN",
        // "Infinity" and a positive exponent ("1.0E7") skip the rounding.
        if (String.valueOf(result).contains(".") && (!String.valueOf(result).contains("E") || String.valueOf(result).contains("E-"))) {
            String roundedResult;
            // Splits like convertValue: "0.3333333333333333" stays one part, indexOf gives 1 and
            // decimalIndex 8, and the part is cut to "0.333333" because the digit at that index,
            // 3, is below 5.
            String[] parts = String.valueOf(result).split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            StringBuilder roundedResultBuilder = new StringBuilder("");
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].matches("[0-9.]+.")) {
                    int decimalIndex = parts[i].indexOf(".") + 7;

                    if (parts[i].length() > decimalIndex) {
                        int digitAfterDecimal = ActivityHelpers.digitAt(parts[i], decimalIndex);

                        if (digitAfterDecimal >= 5) {
                            // 0.000001 equals the 1e-6 used in convertValue; keep the two in
                            // step.
                            String modifiedPart = UiHelper2.addToParsedString(parts[i], 0.000001);
                            parts[i] = modifiedPart;
                            parts[i] = parts[i].substring(0, decimalIndex);
                        } else {
                            parts[i] = parts[i].substring(0, decimalIndex);
                        }
                    }
                }
                roundedResultBuilder.append(parts[i]);
            }
            roundedResult = String.valueOf(roundedResultBuilder);
            // Parsing back drops trailing zeros, so a cut "2.500000" is written as "2.5".
            result = Double.parseDouble(roundedResult);
        }
        // The result text replaces the whole expression, so the next key continues from a number
        // such as "1.0E-4" or "NaN", which updateResult then handles through its E and letter
        // checks.
        inputField.setText(String.valueOf(result));
        // Putting the cursor at the end makes insertText append the next key after the result.
        inputField.setSelection(inputField.length());
        // The field's size bands are up to 16 characters for 20sp, 17 to 18 for 16sp and 19 or
        // more for 12sp, wider than the rows' 14-character limit; insertText sets 20sp again on
        // the next key press.
        if (inputField.getText().length() <= 16) {
            inputField.setTextSize(20);
        } else if (inputField.getText().length() >= 17 && inputField.getText().length() <= 18) {
            inputField.setTextSize(16);
        } else if (inputField.getText().length() >= 19) {
            inputField.setTextSize(12);
        }
        updateResult();
        // Hiding the keypad after the equals key leaves the result rows in view;
        // keyupdownbutton_push or selecting a unit shows it again.
        keyboardLayout.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View view) {
        playButtonFeedback();
        keyboardLayout.setVisibility(View.VISIBLE);
    }

    public void keyboarddownbutton_push(View view) {
        playButtonFeedback();
        keyboardLayout.setVisibility(View.GONE);
    }

    public void dotbutton_push(View view) {
        insertText(getResources().getString(R.string.decimalText));
        updateResult();
    }

    /**
     * Resets the field to 20sp, undoing any smaller size left by equal_button, plays feedback and
     * splices value in at the selection start. Example: text "12" with the cursor at 1 and value
     * "5" gives "152". Text after the cursor is kept, so a selected range is not replaced;
     * ActivityHelpers.setCursorEnd then gets the value, the old position and the field.
     */
    public final void insertText(String value) {
        inputField.setTextSize(20);
        playButtonFeedback();
        int cursorPosition = inputField.getSelectionStart();
        String text = inputField.getText().toString();

        String leftSide = text.substring(0, cursorPosition);
        String rightSide = text.substring(cursorPosition);

        // String.format with three %s joins the parts without interpreting anything inside them.
        String newText = String.format("%s%s%s", leftSide, value, rightSide);
        inputField.setText(newText);

        ActivityHelpers.setCursorEnd(value, cursorPosition, inputField);
    }

    /**
     * Copies a header, one "button = value" line per unit and the app name and link, but only when
     * paraText1 is neither empty nor exactly "0", which is what the zero branch of updateResult
     * leaves; otherwise it shows "Empty calculation".
     */
    public void clipboard_button(View view) {
        playButtonFeedback();
        String string = "";
        if (!(paraText1.length() < 1 || paraText1.length() == 1 && ActivityHelpers.containsText(paraText1, "0"))) {
            TextView[] paraTextViews = {paraText1, paraText2, paraText3, paraText4, paraText5, paraText6, paraText7, paraText8};
            Button[] paraButtons = {paraButton1, paraButton2, paraButton3, paraButton4, paraButton5, paraButton6, paraButton7, paraButton8};
            // Each pass wraps the text so far in a new builder and appends one button text, " = ",
            // the row value and a newline; the returned string starts the next pass, so the eight
            // lines build up in row order.
            for (int i = 0; i <= 7; i++) {
                StringBuilder stringBuilder = StringBuilderHelper.newBuilder(string);
                UiHelper2.appendButtonText(paraButtons[i], stringBuilder, " = ");
                string = UiHelper2.appendViewText(paraTextViews[i], stringBuilder, "\n");
            }
            // The copied text is a fixed header, a blank line, the eight lines, another blank
            // line, then the appname and applink string resources on separate lines.
            String string1 = TextJoiner.builderOf("Acceleration unit conversion\n\n", string, "\n\n")
                    .append(getResources().getString(R.string.appname))
                    .append("\n")
                    .append(getResources().getString(R.string.applink))
                    .toString();
            // Copy the conversion text to the clipboard
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("text", string1);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds today's date in one of eight formats chosen by date_format_selected_st, default 3,
     * zero-padding day and month to two digits; any other stored value yields an empty string.
     * Case 3 gives DD/MM/YYYY, case 4 MM/DD/YYYY and case 7 YYYY-MM-DD, while cases 0 to 2 use the
     * short month name.
     */
    public final String formatCurrentDate() {
        int dateFormatSelected = prefs.getInt("date_format_selected_st", 3);
        // Index 0 is a filler, so the month from Calendar.MONTH + 1, always 1 to 12, indexes the
        // array directly.
        String[] monthNames = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, hence the +1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);

        String currentDate;
        switch (dateFormatSelected) {
            case 0: {
                // Case 0 gives the zero-padded day, a space, the month name, a space and the year.
                String dayMonth = StringUtils.builderOf(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day), " ")
                        .append(monthNames[month]).toString();
                currentDate = dayMonth + " " + year;
                break;
            }
            case 1: {
                StringBuilder builder = new StringBuilder(monthNames[month]);
                builder.append(day < 10 ? " 0" : " ");
                currentDate = CalcHelpers.appendIntAsString(day, builder) + " " + year;
                break;
            }
            case 2: {
                StringBuilder builder = new StringBuilder(monthNames[month]);
                builder.append(day < 10 ? " 0" : " ");
                // Case 2 puts the comma straight after the day, with no space before the year.
                currentDate = StringUtils.builderOf(CalcHelpers.appendIntAsString(day, builder), ",").append(year).toString();
                break;
            }
            case 3: {
                // Case 3, the default, zero-pads both day and month and separates them and the
                // year with slashes.
                StringBuilder builder = new StringBuilder(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day));
                builder.append(month < 10 ? "/0" : "/");
                currentDate = CalcHelpers.appendIntAsString(month, builder) + "/" + year;
                break;
            }
            case 4: {
                StringBuilder builder = new StringBuilder(month < 10 ? CalcHelpers.appendIntAsString(month, new StringBuilder("0")) : String.valueOf(month));
                builder.append(day < 10 ? "/0" : "/");
                currentDate = CalcHelpers.appendIntAsString(day, builder) + "/" + year;
                break;
            }
            case 5: {
                StringBuilder builder = new StringBuilder(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day));
                builder.append(month < 10 ? ".0" : ".");
                // Case 5 places points between the zero-padded day, the zero-padded month and the
                // year.
                currentDate = CalcHelpers.appendIntAsString(year, StringUtils.builderOf(CalcHelpers.appendIntAsString(month, builder), "."));
                break;
            }
            case 6: {
                StringBuilder builder = new StringBuilder(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day));
                builder.append(month < 10 ? "-0" : "-");
                currentDate = StringUtils.builderOf(CalcHelpers.appendIntAsString(month, builder), "-").append(year).toString();
                break;
            }
            case 7: {
                // Case 7 starts with the year, followed by the dash-separated month and day, each
                // zero-padded.
                StringBuilder builder = new StringBuilder(String.valueOf(year));
                builder.append(month < 10 ? "-0" : "-");
                String yearMonth = CalcHelpers.appendIntAsString(month, builder);
                currentDate = yearMonth + (day < 10 ? "-0" : "-") + day;
                break;
            }
            default:
                currentDate = "";
                break;
        }
        // Day of the week for the current date (value not used)
        String dateString = CalcHelpers.appendThreeInts(day, new StringBuilder(), "/", month, "/", year);
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

        try {
            long epochMillis = dateFormat.parse(dateString).getTime(); // Convert to epoch milliseconds
            new DateTime(epochMillis).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return currentDate;
    }

    /**
     * Deletes the character before the cursor and moves the cursor back by one, doing nothing when
     * the cursor is at 0 or the field is empty. Example: "123" with the cursor at 2 becomes "13"
     * with the cursor at 1, and the rows are then recomputed.
     */
    public void backspacebutton_push(View view) {
        playButtonFeedback();
        int cursorPosition = inputField.getSelectionStart();
        int textLength = inputField.getText().length();
        if (cursorPosition != 0 && textLength != 0) {
            // The text is edited in place through replace on the range from cursorPosition - 1 to
            // cursorPosition.
            SpannableStringBuilder selection = (SpannableStringBuilder) inputField.getText();
            selection.replace(cursorPosition - 1, cursorPosition, "");
            // setText resets the selection, which is why the cursor is placed again on the next
            // line.
            inputField.setText(selection);
            inputField.setSelection(cursorPosition - 1);
            updateResult();
        }
    }

}
