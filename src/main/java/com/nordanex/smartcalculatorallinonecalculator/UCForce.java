/*
 * Runs a force converter screen: the user types a number on an in-app keypad, picks one of eight
 * unit rows as the source, and all eight rows are refreshed from that input. Keypad handlers
 * splice text into inputField at the cursor and call updateResult. updateResult validates the text
 * and fills rows one to seven through UnitColorUtils.setForceText and the eighth row through
 * calculateValue. updateSelectedPara joins row selection, highlighting and recomputation, and
 * onCreate must run applyTheme before the welcome sheet and the first highlight because both read
 * themeColorLists, themeColorResIds and themeFlags. Ads, the ad-break dialog, share and favourite
 * sheets, clipboard export and date formatting share one SharedPreferences file and the darkMode
 * flag.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import app.listeners.UiHelper2;
import app.listeners.UnitColorUtils;
import app.listeners.MassShareImageTask;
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

import app.listeners.AdLoadCallback2;
import app.listeners.ActivityHelpers;
import app.listeners.BackPressCallback;
import app.listeners.BottomTipClickListener;
import app.listeners.ButtonTouchListener;
import app.listeners.CalcHelpers;
import app.listeners.EmptyCallback;
import app.listeners.ScreenshotSaver;
import app.listeners.ForceShareClickListener;
import app.listeners.ForceAdCallback;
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
 * Screen that converts a force value among eight units: newton, kilonewton, gram-force,
 * kilogram-force, ton-force, dyne, pound-force and poundal. oneParaButton to eightParaButton are the
 * unit labels, and oneParaText to eightParaText the value typed in the selected unit shown in each.
 */
public class UCForce extends BaseActivity {
    /**
     * Unit labels in the order the updateResult and updateSelectedPara switches use:
     * selectedParaIndex 1 is oneParaButton and 8 is eightParaButton. The selected label's text and
     * size are copied into quantityText, and clipboard_button writes each label before its row
     * value.
     */
    public Button oneParaButton, twoParaButton, threeParaButton, fourParaButton, fiveParaButton, sixParaButton, sevenParaButton, eightParaButton;
    /**
     * Row outputs. updateResult rewrites all eight on each accepted change, either to converted
     * figures or to "0", and adjustParaTextSizes then sizes each one by its character count.
     */
    public TextView oneParaText, twoParaText, threeParaText, fourParaText, fiveParaText, sixParaText, sevenParaText, eightParaText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_force);
        // The system keyboard stays hidden on entry, and the field below also refuses it on focus,
        // so all input comes from the keypad buttons in the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mainLayout = findViewById(R.id.mainlayout);
        bannerContainer = findViewById(R.id.bannerContianer);
        // The purchase flag gates every ad call in this block. With alreadypurchased_st true, no
        // ads are initialised, no banner is created and no interstitial is requested.
        prefs = getSharedPreferences("userdata", 0);
        if(!prefs.getBoolean("alreadypurchased_st", false)) {
            // The Mobile Ads SDK is initialised before the banner and interstitial requests that
            // follow. EmptyCallback in mode 6 receives the initialisation result.
            MobileAds.initialize(this, new EmptyCallback(6));
            bannerAdView = new AdView(this);
            // The banner unit id comes from a string resource, so each build can point at its own
            // unit without code changes.
            bannerAdView.setAdUnitId(getString(R.string.banneradsid));
            // CalcHelpers places the banner view in bannerContainer and hands back the request
            // builder. The AdRequest built from it is used for the first banner load.
            AdRequest.Builder adRequestBuilder = CalcHelpers.addContainerView(bannerContainer, bannerAdView);
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            DisplayMetrics displayMetrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            // Adaptive banner sizes take a width in dp, so the width in pixels is divided by the
            // density. For example, 1080 px at density 2.75 is about 392.7 dp, and the int cast
            // below passes 392.
            float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) dpWidth);
            bannerAdView.setAdSize(adSize);
            // The banner's height in pixels is kept so that applyBannerHeight can compare it with
            // savedBannerHeight and pad the layout when they differ.
            bannerHeight = adSize.getHeightInPixels(this);

            // The banner is invisible while it loads. ForceAdCallback in mode 0 receives this
            // first load's events, while loadBannerAd installs mode 1 for later requests.
            bannerAdView.setVisibility(View.INVISIBLE);
            bannerAdView.loadAd(adRequest);
            bannerAdView.setAdListener(new ForceAdCallback(this, 0));
            // A second stored flag can switch off interstitials even for users without a purchase.
            // When it is off, an interstitial load starts and AdLoadCallback2 in mode 0 receives
            // the result.
            if(!getSharedPreferences("userdata", 0).getBoolean("no_adv_enabled_st", false)) {
                AdRequest.Builder adRequestBuilder1 = new AdRequest.Builder();
                AdRequest adRequest1 = new AdRequest(adRequestBuilder1);
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid),
                        adRequest1, new AdLoadCallback2(this, 0));
            }
        }
        // This dialog is created once, here, and reused. showAdBreak gives it the ad-break layout
        // each time an interstitial is about to be shown.
        adBreakDialog = new Dialog(this);
        // quantityText mirrors the selected unit label and its text size, and updateSelectedPara
        // rewrites it on every selection.
        quantityText = findViewById(R.id.quntity_text);
        keyboardScroll = findViewById(R.id.srv_buttonconsist);
        keyboardLayout = findViewById(R.id.all_number_button);
        LinearLayout linerLayout = findViewById(R.id.allbuttonlayout);
        inputField = findViewById(R.id.enterText);
        // The field stays focusable so the cursor can be placed by touch, while
        // setShowSoftInputOnFocus(false) keeps the system keyboard closed. Keypad input goes
        // through insertText at that cursor.
        inputField.setShowSoftInputOnFocus(false);
        oneParaButton = findViewById(R.id.b_one_para);
        twoParaButton = findViewById(R.id.b_two_para);
        threeParaButton = findViewById(R.id.b_three_para);
        fourParaButton = findViewById(R.id.b_four_para);
        fiveParaButton = findViewById(R.id.b_five_para);
        sixParaButton = findViewById(R.id.b_six_para);
        sevenParaButton = findViewById(R.id.b_seven_para);
        eightParaButton = findViewById(R.id.b_eight_para);

        oneParaText = findViewById(R.id.one_para_text);
        twoParaText = findViewById(R.id.second_para_text);
        threeParaText = findViewById(R.id.three_para_text);
        fourParaText = findViewById(R.id.four_para_text);
        fiveParaText = findViewById(R.id.five_para_text);
        sixParaText = findViewById(R.id.six_para_text);
        sevenParaText = findViewById(R.id.seven_para_text);
        eightParaText = findViewById(R.id.eight_para_text);
        // The keypad starts visible. equal_button and keyboarddownbutton_push hide it;
        // keyupdownbutton_push and updateSelectedPara show it again.
        keyboardLayout.setVisibility(View.VISIBLE);
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // This screen's stored activity number is compared with the two favourite slots. The
        // defaults 233 and 198 apply when a slot was never saved, and a match with either slot
        // fills the star on top_bar_button_2.
        activityNumberSelected = prefs.getInt("activity_number_selected_st", 0);
        favouriteButton1 = prefs.getInt("1_favourite_button_st", 233);
        int favouriteButton2 = prefs.getInt("2_favourite_button_st", 198);
        if(favouriteButton1 == activityNumberSelected || favouriteButton2 == activityNumberSelected) {
            ((ImageView) findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
        }
        // With a purchase no banner is shown, so savedBannerHeight is 0 and no top padding is
        // reserved for one.
        String alreadpurchase = "alreadypurchased_st";
        boolean purchase = prefs.getBoolean(alreadpurchase, false);
        if(purchase) {
            savedBannerHeight = 0;
        }
        else if(!purchase){
            // Without a purchase, the banner height that applyBannerHeight stored on an earlier
            // visit is applied at once as top padding, so the layout already has room before this
            // visit's banner loads. A stored 0 means no height has been measured yet, and the
            // padding is left as it is.
            savedBannerHeight = prefs.getFloat("banner_height_st", 0f);
            if(savedBannerHeight!=0) {
                int paddingHeight = Math.round(savedBannerHeight);
                mainLayout.setPadding(0, paddingHeight, 0, 0);
                // These keypad layout params match those in applyBannerHeight: full width and
                // height, weight 1.15, and 5 dp margins on the left, right and bottom. Change both
                // places together or the keypad will jump when the banner reports its height.
                TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
                layoutParams.weight = 1.15f;
                // 5 dp converted to pixels for the current density. For example, 5 × 2.75 = 13.75,
                // which the int cast turns into 13 px.
                int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                layoutParams.setMargins(margin, 0, margin, margin);
                keyboardLayout.setLayoutParams(layoutParams);
            }
        }
        // darkMode has to be read before applyTheme, because several themes clear contrast flags
        // only in one mode. In this class true gives white backgrounds with black text, and false
        // gives black backgrounds with white text.
        darkMode = prefs.getBoolean("dayornight_st", false);
        // The stored theme index runs from 0 to 59, with theme 2 as the default. applyTheme turns
        // it into the accent colours used by the keypad, the dialogs and the selected row.
        themeIndex = prefs.getInt("theme_color_store_st", 2);
        // applyTheme fills themeColorLists, themeColorResIds and themeFlags. The welcome sheet
        // just below and updateSelectedPara at the end of applyTheme read them, so this call has
        // to stay ahead of both.
        applyTheme();
        // These two flags control playButtonFeedback: sound defaults to on and vibration to off
        // when nothing is stored.
        buttonSoundEnabled = prefs.getBoolean("buttonsound_st", true);
        buttonVibrationEnabled = prefs.getBoolean("buttonvibration_st", false);
        prefs.getInt("totalappuse_st", 1);
        prefs.getBoolean("reviewdone_st", false);
        if(!prefs.getBoolean("alreadypurchased_st", false)) {
            prefs.getInt("upgpro_st", 2);
        }
        // ButtonTouchListener in mode 4 handles touches on the input field itself, separately from
        // the keypad modes 0 to 3 set in applyTheme.
        inputField.setOnTouchListener(new ButtonTouchListener(this, 4));
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The tip counter sits in a one-element array so that BottomTipClickListener receives a
        // holder it can change, together with the editor it can commit through. The welcome sheet
        // appears while the stored count is 0 or 1.
        int[] note_opening_count = {prefs.getInt("bottom_tip_0_count_st", 0)};
        if (note_opening_count[0] <= 1) {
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
            // The upper tip text is hidden. This sheet uses only the title, the lower tip text,
            // four image and text pairs and one button.
            dialog.findViewById(R.id.bottom_welcome_tip_text_top).setVisibility(View.GONE);
            ImageView imageView1 = dialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView imageView2 = dialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView imageView3 = dialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView imageView4 = dialog.findViewById(R.id.bottom_welcome_image_3);
            ScrollView welcomeScrollView = dialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout welcomeLinearLayout = dialog.findViewById(R.id.bottom_welcome_linear_layout);
            // Accent tints from applyTheme: the action button takes the primary list at index 1,
            // and the five divider views take the secondary list at index 2.
            button.setBackgroundTintList(themeColorLists[1]);
            View[] viewArray = new View[5];
            viewArray[0] = dialog.findViewById(R.id.welcome_view_0);
            viewArray[1] = dialog.findViewById(R.id.welcome_view_1);
            viewArray[2] = dialog.findViewById(R.id.welcome_view_2);
            viewArray[3] = dialog.findViewById(R.id.welcome_view_3);
            viewArray[4] = dialog.findViewById(R.id.welcome_view_4);
            // Exactly five views, welcome_view_0 to welcome_view_4, are filled above, so the bound
            // of 5 has to match the array if dividers are added or removed.
            for (int i = 0; i < 5; i++) {
                viewArray[i].setBackgroundTintList(themeColorLists[2]);
            }
            if (darkMode) {
                // In dark mode the sheet gets white backgrounds and black text. The button text
                // turns black only while themeFlags[0] is still true, which is the same rule the
                // keypad applies to the primary accent.
                ColorStateList colorStateList1 = UnitColorUtils.getForceColorList(this, R.color.black);
                int theme_black_color = getResources().getColor(R.color.black);
                ColorStateList colorStateList = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1));
                welcomeLinearLayout.setBackgroundTintList(colorStateList);
                welcome_title.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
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
                // In light mode the sheet gets black backgrounds and white text. Here the button
                // text turns black only when themeFlags[0] was cleared, the reverse of the
                // dark-mode test, because the usual text colour in this mode is white.
                ColorStateList colorStateList1 = UnitColorUtils.getForceColorList(this, R.color.white);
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
            // The tip texts and images are set after the colours. Their content depends only on
            // resources, not on the theme.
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
            // The chained helpers bind BottomTipClickListener in tip mode 13 to the button and
            // show the dialog at full width and wrapped height. setDialogBackground then returns
            // window attributes whose windowAnimations is set to the slide style.
            CalcHelpers.setDialogBackground(0, ViewHelpers.bindAndShowDialogWindow(button, new
                                    BottomTipClickListener(this, dialog, note_opening_count, editor, 13),
                            dialog,
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
                    dialog).windowAnimations = R.style.DialogAnimation;
            // The welcome sheet is pinned to the bottom edge, like the share, favourite and
            // ad-break sheets.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // One second after the sheet opens, MassShareImageTask in mode 10 acts on the sheet's
            // scroll view.
            new Handler(Looper.getMainLooper()).postDelayed(new MassShareImageTask(this, welcomeScrollView, 10), 1000);
        }
        // Back presses are routed to BackPressCallback in mode 21, which is registered against
        // this activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 21));
    }
    public static final int defaultMode = 0;
    /**
     * Resolves themeIndex (0 to 59) into shared state: themeColorLists[1] and [2] as tint lists,
     * themeColorResIds[1] and [2] as raw colour resources for setBackgroundResource, and the two
     * themeFlags that decide text contrast on each accent. Each index owns the pair
     * theme_color_N_1 and theme_color_N_2. An index outside 0 to 59 matches no case and leaves the
     * arrays at null and 0. The method then colours the system bars, tints the keypad, wires the
     * touch listeners and selects the current row.
     */
    public final void applyTheme() {
        // First pass: tint lists for views coloured with setBackgroundTintList, such as keypad
        // keys, the title and dialog parts.
        switch (themeIndex) {
            case 0:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_0_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_0_2);
                break;
            case 1:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_1_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_1_2);
                break;
            case 2:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_2_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_2_2);
                break;
            case 3:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_3_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_3_2);
                break;
            case 4:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_4_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_4_2);
                break;
            case 5:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_5_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_5_2);
                break;
            case 6:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_6_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_6_2);
                break;
            case 7:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_7_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_7_2);
                break;
            case 8:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_8_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_8_2);
                break;
            case 9:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_9_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_9_2);
                break;
            case 10:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_10_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_10_2);
                break;
            case 11:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_11_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_11_2);
                break;
            case 12:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_12_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_12_2);
                break;
            case 13:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_13_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_13_2);
                break;
            case 14:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_14_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_14_2);
                break;
            case 15:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_15_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_15_2);
                break;
            case 16:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_16_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_16_2);
                break;
            case 17:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_17_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_17_2);
                break;
            case 18:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_18_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_18_2);
                break;
            case 19:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_19_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_19_2);
                break;
            case 20:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_20_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_20_2);
                break;
            case 21:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_21_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_21_2);
                break;
            case 22:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_22_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_22_2);
                break;
            case 23:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_23_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_23_2);
                break;
            case 24:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_24_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_24_2);
                break;
            case 25:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_25_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_25_2);
                break;
            case 26:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_26_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_26_2);
                break;
            case 27:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_27_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_27_2);
                break;
            case 28:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_28_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_28_2);
                break;
            case 29:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_29_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_29_2);
                break;
            case 30:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_30_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_30_2);
                break;
            case 31:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_31_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_31_2);
                break;
            case 32:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_32_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_32_2);
                break;
            case 33:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_33_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_33_2);
                break;
            case 34:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_34_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_34_2);
                break;
            case 35:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_35_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_35_2);
                break;
            case 36:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_36_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_36_2);
                break;
            case 37:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_37_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_37_2);
                break;
            case 38:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_38_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_38_2);
                break;
            case 39:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_39_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_39_2);
                break;
            case 40:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_40_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_40_2);
                break;
            case 41:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_41_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_41_2);
                break;
            case 42:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_42_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_42_2);
                break;
            case 43:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_43_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_43_2);
                break;
            case 44:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_44_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_44_2);
                break;
            case 45:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_45_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_45_2);
                break;
            case 46:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_46_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_46_2);
                break;
            case 47:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_47_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_47_2);
                break;
            case 48:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_48_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_48_2);
                break;
            case 49:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_49_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_49_2);
                break;
            case 50:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_50_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_50_2);
                break;
            case 51:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_51_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_51_2);
                break;
            case 52:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_52_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_52_2);
                break;
            case 53:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_53_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_53_2);
                break;
            case 54:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_54_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_54_2);
                break;
            case 55:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_55_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_55_2);
                break;
            case 56:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_56_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_56_2);
                break;
            case 57:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_57_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_57_2);
                break;
            case 58:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_58_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_58_2);
                break;
            case 59:
                themeColorLists[1] = UnitColorUtils.getForceColorList(this, R.color.theme_color_59_1);
                themeColorLists[2] = UnitColorUtils.getForceColorList(this, R.color.theme_color_59_2);
                break;
        }
        // Second pass: raw resource ids, needed because updateSelectedPara highlights the chosen
        // label with setBackgroundResource, plus the contrast flags. The flags are only ever
        // cleared here, never set back to true, so the result depends on the initial {true, true}
        // and on this method running once per activity.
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
                // Theme 2, the default theme: in dark mode, text on the secondary accent (keypad
                // key 3 and the keyboard image) is no longer forced to black.
                if (darkMode) {
                    themeFlags[1] = false;
                }
                break;
            case 3:
                int theme_color_3_1 = R.color.theme_color_3_1;
                themeColorResIds[1] = theme_color_3_1;
                int theme_color_3_2 = R.color.theme_color_3_2;
                themeColorResIds[2] = theme_color_3_2;
                // Theme 3 in dark mode clears the primary flag, so keys 7, 8, 12, 13, 17 and 18,
                // the title and the selected row label keep non-black text on the primary accent.
                if (darkMode) {
                    themeFlags[0] = false;
                }
                break;
            case 4:
                int theme_color_4_1 = R.color.theme_color_4_1;
                themeColorResIds[1] = theme_color_4_1;
                int theme_color_4_2 = R.color.theme_color_4_2;
                themeColorResIds[2] = theme_color_4_2;
                // Theme 4 flips only in light mode: key 3 and the keyboard image get black text
                // and icons on the secondary accent instead of the usual white.
                if (!darkMode) {
                    themeFlags[1] = false;
                }
                break;
            case 5:
                int theme_color_5_1 = R.color.theme_color_5_1;
                themeColorResIds[1] = theme_color_5_1;
                int theme_color_5_2 = R.color.theme_color_5_2;
                themeColorResIds[2] = theme_color_5_2;
                // Theme 5 in light mode: the primary-accent keys and the selected row label get
                // black text instead of white.
                if (!darkMode) {
                    themeFlags[0] = false;
                }
                break;
            // Themes such as 6 and 7 clear no flag, so text on both accents keeps the mode's usual
            // colour: black in dark mode and white otherwise.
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
                // Some themes clear one flag in each mode. Theme 12 flips text on the primary
                // accent in dark mode and on the secondary accent in light mode.
                if (darkMode) {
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
                // Theme 13 mirrors theme 12: the secondary accent flips in dark mode and the
                // primary accent flips in light mode.
                if (darkMode) {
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
                // Both flags are cleared in dark mode, so text on either accent is not forced to
                // black; light mode keeps white on both.
                if (darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 15:
                int theme_color_15_1 = R.color.theme_color_15_1;
                themeColorResIds[1] = theme_color_15_1;
                int theme_color_15_2 = R.color.theme_color_15_2;
                themeColorResIds[2] = theme_color_15_2;
                if (darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 16:
                int theme_color_16_1 = R.color.theme_color_16_1;
                themeColorResIds[1] = theme_color_16_1;
                int theme_color_16_2 = R.color.theme_color_16_2;
                themeColorResIds[2] = theme_color_16_2;
                // Theme 16 clears both flags in light mode only, giving black text on both accents
                // there and the usual black text in dark mode too.
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 17:
                int theme_color_17_1 = R.color.theme_color_17_1;
                themeColorResIds[1] = theme_color_17_1;
                int theme_color_17_2 = R.color.theme_color_17_2;
                themeColorResIds[2] = theme_color_17_2;
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 18:
                int theme_color_18_1 = R.color.theme_color_18_1;
                themeColorResIds[1] = theme_color_18_1;
                int theme_color_18_2 = R.color.theme_color_18_2;
                themeColorResIds[2] = theme_color_18_2;
                if (darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 19:
                int theme_color_19_1 = R.color.theme_color_19_1;
                themeColorResIds[1] = theme_color_19_1;
                int theme_color_19_2 = R.color.theme_color_19_2;
                themeColorResIds[2] = theme_color_19_2;
                if (darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 20:
                int theme_color_20_1 = R.color.theme_color_20_1;
                themeColorResIds[1] = theme_color_20_1;
                int theme_color_20_2 = R.color.theme_color_20_2;
                themeColorResIds[2] = theme_color_20_2;
                // Theme 20 flips only the primary accent, and only in light mode.
                if (!darkMode) {
                    themeFlags[0] = false;
                }
                break;
            case 21:
                int theme_color_21_1 = R.color.theme_color_21_1;
                themeColorResIds[1] = theme_color_21_1;
                int theme_color_21_2 = R.color.theme_color_21_2;
                themeColorResIds[2] = theme_color_21_2;
                if (!darkMode) {
                    themeFlags[1] = false;
                }
                break;
            case 22:
                int theme_color_22_1 = R.color.theme_color_22_1;
                themeColorResIds[1] = theme_color_22_1;
                int theme_color_22_2 = R.color.theme_color_22_2;
                themeColorResIds[2] = theme_color_22_2;
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 23:
                int theme_color_23_1 = R.color.theme_color_23_1;
                themeColorResIds[1] = theme_color_23_1;
                int theme_color_23_2 = R.color.theme_color_23_2;
                themeColorResIds[2] = theme_color_23_2;
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 24:
                int theme_color_24_1 = R.color.theme_color_24_1;
                themeColorResIds[1] = theme_color_24_1;
                int theme_color_24_2 = R.color.theme_color_24_2;
                themeColorResIds[2] = theme_color_24_2;
                if (!darkMode) {
                    themeFlags[1] = false;
                }
                break;
            case 25:
                int theme_color_25_1 = R.color.theme_color_25_1;
                themeColorResIds[1] = theme_color_25_1;
                int theme_color_25_2 = R.color.theme_color_25_2;
                themeColorResIds[2] = theme_color_25_2;
                if (!darkMode) {
                    themeFlags[0] = false;
                }
                break;
            case 26:
                int theme_color_26_1 = R.color.theme_color_26_1;
                themeColorResIds[1] = theme_color_26_1;
                int theme_color_26_2 = R.color.theme_color_26_2;
                themeColorResIds[2] = theme_color_26_2;
                // Theme 26 flips only the secondary accent, and only in dark mode.
                if (darkMode) {
                    themeFlags[1] = false;
                }
                break;
            case 27:
                int theme_color_27_1 = R.color.theme_color_27_1;
                themeColorResIds[1] = theme_color_27_1;
                int theme_color_27_2 = R.color.theme_color_27_2;
                themeColorResIds[2] = theme_color_27_2;
                if (darkMode) {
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
                // Theme 30 flips the secondary accent in dark mode and the primary accent in light
                // mode, the same rule as theme 13.
                if (darkMode) {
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
                if (darkMode) {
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
                if (darkMode) {
                    themeFlags[0] = false;
                }
                break;
            case 33:
                int theme_color_33_1 = R.color.theme_color_33_1;
                themeColorResIds[1] = theme_color_33_1;
                int theme_color_33_2 = R.color.theme_color_33_2;
                themeColorResIds[2] = theme_color_33_2;
                if (darkMode) {
                    themeFlags[1] = false;
                }
                break;
            case 34:
                int theme_color_34_1 = R.color.theme_color_34_1;
                themeColorResIds[1] = theme_color_34_1;
                int theme_color_34_2 = R.color.theme_color_34_2;
                themeColorResIds[2] = theme_color_34_2;
                if (darkMode) {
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
                if (darkMode) {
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
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 37:
                int theme_color_37_1 = R.color.theme_color_37_1;
                themeColorResIds[1] = theme_color_37_1;
                int theme_color_37_2 = R.color.theme_color_37_2;
                themeColorResIds[2] = theme_color_37_2;
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 38:
                int theme_color_38_1 = R.color.theme_color_38_1;
                themeColorResIds[1] = theme_color_38_1;
                int theme_color_38_2 = R.color.theme_color_38_2;
                themeColorResIds[2] = theme_color_38_2;
                if (!darkMode) {
                    themeFlags[1] = false;
                }
                break;
            case 39:
                int theme_color_39_1 = R.color.theme_color_39_1;
                themeColorResIds[1] = theme_color_39_1;
                int theme_color_39_2 = R.color.theme_color_39_2;
                themeColorResIds[2] = theme_color_39_2;
                if (!darkMode) {
                    themeFlags[0] = false;
                }
                break;
            case 40:
                int theme_color_40_1 = R.color.theme_color_40_1;
                themeColorResIds[1] = theme_color_40_1;
                int theme_color_40_2 = R.color.theme_color_40_2;
                themeColorResIds[2] = theme_color_40_2;
                if (darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 41:
                int theme_color_41_1 = R.color.theme_color_41_1;
                themeColorResIds[1] = theme_color_41_1;
                int theme_color_41_2 = R.color.theme_color_41_2;
                themeColorResIds[2] = theme_color_41_2;
                if (darkMode) {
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
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 45:
                int theme_color_45_1 = R.color.theme_color_45_1;
                themeColorResIds[1] = theme_color_45_1;
                int theme_color_45_2 = R.color.theme_color_45_2;
                themeColorResIds[2] = theme_color_45_2;
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 46:
                int theme_color_46_1 = R.color.theme_color_46_1;
                themeColorResIds[1] = theme_color_46_1;
                int theme_color_46_2 = R.color.theme_color_46_2;
                themeColorResIds[2] = theme_color_46_2;
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 47:
                int theme_color_47_1 = R.color.theme_color_47_1;
                themeColorResIds[1] = theme_color_47_1;
                int theme_color_47_2 = R.color.theme_color_47_2;
                themeColorResIds[2] = theme_color_47_2;
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 48:
                int theme_color_48_1 = R.color.theme_color_48_1;
                themeColorResIds[1] = theme_color_48_1;
                int theme_color_48_2 = R.color.theme_color_48_2;
                themeColorResIds[2] = theme_color_48_2;
                if (!darkMode) {
                    themeFlags[0] = false;
                }
                break;
            case 49:
                int theme_color_49_1 = R.color.theme_color_49_1;
                themeColorResIds[1] = theme_color_49_1;
                int theme_color_49_2 = R.color.theme_color_49_2;
                themeColorResIds[2] = theme_color_49_2;
                if (!darkMode) {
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
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 53:
                int theme_color_53_1 = R.color.theme_color_53_1;
                themeColorResIds[1] = theme_color_53_1;
                int theme_color_53_2 = R.color.theme_color_53_2;
                themeColorResIds[2] = theme_color_53_2;
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 54:
                int theme_color_54_1 = R.color.theme_color_54_1;
                themeColorResIds[1] = theme_color_54_1;
                int theme_color_54_2 = R.color.theme_color_54_2;
                themeColorResIds[2] = theme_color_54_2;
                if (!darkMode) {
                    themeFlags[1] = false;
                }
                break;
            case 55:
                int theme_color_55_1 = R.color.theme_color_55_1;
                themeColorResIds[1] = theme_color_55_1;
                int theme_color_55_2 = R.color.theme_color_55_2;
                themeColorResIds[2] = theme_color_55_2;
                if (!darkMode) {
                    themeFlags[0] = false;
                }
                break;
            case 56:
                int theme_color_56_1 = R.color.theme_color_56_1;
                themeColorResIds[1] = theme_color_56_1;
                int theme_color_56_2 = R.color.theme_color_56_2;
                themeColorResIds[2] = theme_color_56_2;
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 57:
                int theme_color_57_1 = R.color.theme_color_57_1;
                themeColorResIds[1] = theme_color_57_1;
                int theme_color_57_2 = R.color.theme_color_57_2;
                themeColorResIds[2] = theme_color_57_2;
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 58:
                int theme_color_58_1 = R.color.theme_color_58_1;
                themeColorResIds[1] = theme_color_58_1;
                int theme_color_58_2 = R.color.theme_color_58_2;
                themeColorResIds[2] = theme_color_58_2;
                // Theme 58 flips the primary accent in light mode and the secondary accent in dark
                // mode.
                if (!darkMode) {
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
                // Theme 59 is the mirror of theme 58: the secondary accent flips in light mode and
                // the primary accent flips in dark mode.
                if (!darkMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
        }
        // Third pass: it sets the same flags as the second pass, case for case. Clearing a flag
        // that is already false changes nothing, so the flags end up as the second pass left them.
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
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_2_1, R.color.theme_color_2_2);
                if (darkMode) {
                    themeFlags[1] = false;
                }
                break;
            case 3:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_3_1, R.color.theme_color_3_2);
                if (darkMode) {
                    themeFlags[0] = false;
                }
                break;
            case 4:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_4_1, R.color.theme_color_4_2);
                if (!darkMode) {
                    themeFlags[1] = false;
                }
                break;
            case 5:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_5_1, R.color.theme_color_5_2);
                if (!darkMode) {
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
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_12_1, R.color.theme_color_12_2);
                if (darkMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 13:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_13_1, R.color.theme_color_13_2);
                if (darkMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 14:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_14_1, R.color.theme_color_14_2);
                if (darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 15:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_15_1, R.color.theme_color_15_2);
                if (darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 16:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_16_1, R.color.theme_color_16_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 17:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_17_1, R.color.theme_color_17_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 18:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_18_1, R.color.theme_color_18_2);
                if (darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 19:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_19_1, R.color.theme_color_19_2);
                if (darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 20:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_20_1, R.color.theme_color_20_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                }
                break;
            case 21:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_21_1, R.color.theme_color_21_2);
                if (!darkMode) {
                    themeFlags[1] = false;
                }
                break;
            case 22:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_22_1, R.color.theme_color_22_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 23:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_23_1, R.color.theme_color_23_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 24:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_24_1, R.color.theme_color_24_2);
                if (!darkMode) {
                    themeFlags[1] = false;
                }
                break;
            case 25:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_25_1, R.color.theme_color_25_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                }
                break;
            case 26:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_26_1, R.color.theme_color_26_2);
                if (darkMode) {
                    themeFlags[1] = false;
                }
                break;
            case 27:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_27_1, R.color.theme_color_27_2);
                if (darkMode) {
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
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_30_1, R.color.theme_color_30_2);
                if (darkMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 31:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_31_1, R.color.theme_color_31_2);
                if (darkMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 32:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_32_1, R.color.theme_color_32_2);
                if (darkMode) {
                    themeFlags[0] = false;
                }
                break;
            case 33:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_33_1, R.color.theme_color_33_2);
                if (darkMode) {
                    themeFlags[1] = false;
                }
                break;
            case 34:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_34_1, R.color.theme_color_34_2);
                if (darkMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 35:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_35_1, R.color.theme_color_35_2);
                if (darkMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 36:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_36_1, R.color.theme_color_36_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 37:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_37_1, R.color.theme_color_37_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 38:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_38_1, R.color.theme_color_38_2);
                if (!darkMode) {
                    themeFlags[1] = false;
                }
                break;
            case 39:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_39_1, R.color.theme_color_39_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                }
                break;
            case 40:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_40_1, R.color.theme_color_40_2);
                if (darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 41:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_41_1, R.color.theme_color_41_2);
                if (darkMode) {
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
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_44_1, R.color.theme_color_44_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 45:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_45_1, R.color.theme_color_45_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 46:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_46_1, R.color.theme_color_46_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 47:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_47_1, R.color.theme_color_47_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 48:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_48_1, R.color.theme_color_48_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                }
                break;
            case 49:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_49_1, R.color.theme_color_49_2);
                if (!darkMode) {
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
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_52_1, R.color.theme_color_52_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 53:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_53_1, R.color.theme_color_53_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 54:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_54_1, R.color.theme_color_54_2);
                if (!darkMode) {
                    themeFlags[1] = false;
                }
                break;
            case 55:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_55_1, R.color.theme_color_55_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                }
                break;
            case 56:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_56_1, R.color.theme_color_56_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 57:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_57_1, R.color.theme_color_57_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 58:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_58_1, R.color.theme_color_58_2);
                if (!darkMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 59:
                UnitColorUtils.resolveForceColors(this, R.color.theme_color_59_1, R.color.theme_color_59_2);
                if (!darkMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
        }
        // Black, both as an int and as a tint list, is reused for keypad text and icons below,
        // wherever a flag calls for black.
        int blackColor = getResources().getColor(R.color.black);
        ColorStateList blackColorStateList = UnitColorUtils.getForceColorList(this, R.color.black);
        ColorStateList whiteColorStateList = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
        // System bar styling needs API 26 or newer. On older versions the bars keep their default
        // look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            int blackColor0 = getResources().getColor(R.color.theme_black_0);
            int barColor;
            if (darkMode) {
                // Dark mode means white bars, so LIGHT_STATUS_BAR and LIGHT_NAVIGATION_BAR are
                // ORed into the current visibility to get dark icons. Each flag is merged with the
                // existing bits rather than replacing them.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                barColor = getResources().getColor(R.color.theme_white_0);
            } else {
                // Light mode clears both flags with AND NOT, which gives light icons on the
                // theme_black_1 bars.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                barColor = getResources().getColor(R.color.theme_black_1);
            }
            // The same colour is passed for the status bar and the navigation bar, together with
            // the flag that lets the window draw their backgrounds.
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, barColor, barColor);
        }
        // There are 19 keypad buttons, keyboard_button_0 to keyboard_button_18. The index alone
        // decides each key's tint role in the loops below, so the ids must stay in this order.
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

        // top_bar_button_2 is the favourite star that onCreate may have filled. All three top
        // images get the same tint and listener below.
        ImageView[] topImages = new ImageView[3];
        topImages[0] = findViewById(R.id.top_bar_button_0);
        topImages[1] = findViewById(R.id.top_bar_button_1);
        topImages[2] = findViewById(R.id.top_bar_button_2);
        ImageView[] imageViews = new ImageView[1];
        imageViews[0] = findViewById(R.id.keyboard_image_0);

        // Row, field and label are looked up again by id here. They are the same views that
        // onCreate stores in inputField and quantityText.
        TableRow tableRow = findViewById(R.id.enter_text_table_row);
        EditText editText = findViewById(R.id.enterText);
        TextView textView = findViewById(R.id.quntity_text);
        TextView titleTextView = findViewById(R.id.title_non_text_0);
        // The title always takes the primary accent. Its text colour follows the primary keys'
        // rule inside the loop.
        titleTextView.setBackgroundTintList(themeColorLists[1]);
        if (darkMode) {
            // themeColorLists[0] is filled only in dark mode and is used only for the plain keys
            // in this branch.
            themeColorLists[0] = UnitColorUtils.getForceColorList(this, R.color.theme_white_1);
            // The hint colour for the input field on its white background.
            int gray2ColorStateList = getResources().getColor(R.color.hintbalckcolor);
            for (int i = 0; i < 19; i++) {
                // Indices 7, 8, 12, 13, 17 and 18 take the primary accent and get black text while
                // themeFlags[0] is true. Index 3 takes the secondary accent and gets black text
                // while themeFlags[1] is true. Every other key gets the neutral list with black
                // text.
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
            // The keyboard image sits on the secondary accent, and its icon turns black under the
            // same flag as key 3.
            imageViews[0].setBackgroundTintList(themeColorLists[2]);
            if (themeFlags[1]) {
                imageViews[0].setImageTintList(blackColorStateList);
            }
            // The keypad, scroll area, main layout and input row get theme_white_0. The field and
            // the quantity label sit on theme_white_1 with black text.
            keyboardLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            keyboardScroll.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            tableRow.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            editText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            editText.setHintTextColor(gray2ColorStateList);
            editText.setTextColor(blackColor);
            textView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            textView.setTextColor(blackColor);
            // All three top-bar icons are black on white, whatever the theme.
            for (int i = 0; i < 3; i++) {
                topImages[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topImages[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
        } else {
            // Light mode recolours only the accent keys; plain keys keep the layout's own colours.
            // Black text is applied where a flag was cleared, the reverse of the dark-mode test.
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
            // The same secondary-accent rule for the keyboard image, reversed for light mode.
            imageViews[0].setBackgroundTintList(themeColorLists[2]);
            if (!themeFlags[1]) {
                imageViews[0].setImageTintList(blackColorStateList);
            }
        }
        // Row values and labels turn black on dark mode's white background. oneParaButton is not
        // set here, but updateSelectedPara right after this recolours all eight labels through
        // resetParaButtonStyles.
        if (darkMode) {
            oneParaText.setTextColor(getResources().getColor(R.color.black));
            twoParaText.setTextColor(getResources().getColor(R.color.black));
            threeParaText.setTextColor(getResources().getColor(R.color.black));
            fourParaText.setTextColor(getResources().getColor(R.color.black));
            fiveParaText.setTextColor(getResources().getColor(R.color.black));
            sixParaText.setTextColor(getResources().getColor(R.color.black));
            sevenParaText.setTextColor(getResources().getColor(R.color.black));
            eightParaText.setTextColor(getResources().getColor(R.color.black));
            twoParaButton.setTextColor(getResources().getColor(R.color.black));
            threeParaButton.setTextColor(getResources().getColor(R.color.black));
            fourParaButton.setTextColor(getResources().getColor(R.color.black));
            fiveParaButton.setTextColor(getResources().getColor(R.color.black));
            sixParaButton.setTextColor(getResources().getColor(R.color.black));
            sevenParaButton.setTextColor(getResources().getColor(R.color.black));
            eightParaButton.setTextColor(getResources().getColor(R.color.black));
        }
        // Highlights the row in selectedParaIndex (row 1 on first start) and fills every row from
        // the input. It needs themeColorResIds and all row views, so it has to stay after them.
        updateSelectedPara();
        // Press-animation settings are read after the first selection. scaleView uses
        // animationDuration as the scale length in milliseconds; the defaults are a 0.9 scale and
        // 50 ms.
        scaleDownValue = prefs.getFloat("scale_down_value_st", 0.9f);
        animationDuration = prefs.getInt("scale_animation_speed_st", 50);
        // Listener modes by group: 0 for the 19 keypad keys, 1 for the keyboard image, 2 for the
        // top bar and 3 for the eight unit labels.
        for (int i = 0; i < 19; i++) {
            buttons[i].setOnTouchListener(new ButtonTouchListener(this, 0));
        }
        imageViews[0].setOnTouchListener(new ButtonTouchListener(this, 1));
        for (int i = 0; i < 3; i++) {
            topImages[i].setOnTouchListener(new ButtonTouchListener(this, 2));
        }
        // The unit labels are looked up again into a local array only so that one loop can attach
        // mode 3 to all eight.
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
     * Marks the row in selectedParaIndex as the source unit and recomputes every row. For 1 to 8
     * it copies that label into quantityText, resets all labels, paints the chosen one with
     * themeColorResIds[1], picks its text colour from themeFlags[0], then calls updateResult. Any
     * other index plays feedback, shows the keypad and returns with rows and highlight untouched.
     */
    public final void updateSelectedPara() {
        playButtonFeedback();
        // getTextSize returns pixels while setTextSize(float) takes sp, so dividing by
        // scaledDensity copies the label's size. For example, 42 px at a scaled density of 2.625
        // becomes 16 sp.
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        // The keypad is shown again on every selection, including after equal_button has hidden
        // it.
        keyboardLayout.setVisibility(View.VISIBLE);
        switch (selectedParaIndex) {
            case 1:
                quantityText.setText(oneParaButton.getText());
                quantityText.setTextSize(oneParaButton.getTextSize() / scaledDensity);
                // The reset must come before the highlight; otherwise the chosen label would be
                // repainted in the plain style.
                resetParaButtonStyles();
                oneParaButton.setBackgroundResource(themeColorResIds[1]);
                // Black when the flag keeps the usual colour in dark mode, or flips it in light
                // mode, and white otherwise. In light mode, themeFlags[0] false gives black and
                // true gives white.
                int colorId = (darkMode ? themeFlags[0] : !themeFlags[0]) ? R.color.black : R.color.white;
                oneParaButton.setTextColor(getResources().getColor(colorId));
                break;
            case 2:
                quantityText.setText(twoParaButton.getText());
                quantityText.setTextSize(twoParaButton.getTextSize() / scaledDensity);
                resetParaButtonStyles();
                twoParaButton.setBackgroundResource(themeColorResIds[1]);
                colorId = (darkMode ? themeFlags[0] : !themeFlags[0]) ? R.color.black : R.color.white;
                twoParaButton.setTextColor(getResources().getColor(colorId));
                break;
            case 3:
                quantityText.setText(threeParaButton.getText());
                quantityText.setTextSize(threeParaButton.getTextSize() / scaledDensity);
                resetParaButtonStyles();
                threeParaButton.setBackgroundResource(themeColorResIds[1]);
                colorId = (darkMode ? themeFlags[0] : !themeFlags[0]) ? R.color.black : R.color.white;
                threeParaButton.setTextColor(getResources().getColor(colorId));
                break;
            case 4:
                quantityText.setText(fourParaButton.getText());
                quantityText.setTextSize(fourParaButton.getTextSize() / scaledDensity);
                resetParaButtonStyles();
                fourParaButton.setBackgroundResource(themeColorResIds[1]);
                colorId = (darkMode ? themeFlags[0] : !themeFlags[0]) ? R.color.black : R.color.white;
                fourParaButton.setTextColor(getResources().getColor(colorId));
                break;
            case 5:
                quantityText.setText(fiveParaButton.getText());
                quantityText.setTextSize(fiveParaButton.getTextSize() / scaledDensity);
                resetParaButtonStyles();
                fiveParaButton.setBackgroundResource(themeColorResIds[1]);
                colorId = (darkMode ? themeFlags[0] : !themeFlags[0]) ? R.color.black : R.color.white;
                fiveParaButton.setTextColor(getResources().getColor(colorId));
                break;
            case 6:
                quantityText.setText(sixParaButton.getText());
                quantityText.setTextSize(sixParaButton.getTextSize() / scaledDensity);
                resetParaButtonStyles();
                sixParaButton.setBackgroundResource(themeColorResIds[1]);
                colorId = (darkMode ? themeFlags[0] : !themeFlags[0]) ? R.color.black : R.color.white;
                sixParaButton.setTextColor(getResources().getColor(colorId));
                break;
            case 7:
                quantityText.setText(sevenParaButton.getText());
                quantityText.setTextSize(sevenParaButton.getTextSize() / scaledDensity);
                resetParaButtonStyles();
                sevenParaButton.setBackgroundResource(themeColorResIds[1]);
                colorId = (darkMode ? themeFlags[0] : !themeFlags[0]) ? R.color.black : R.color.white;
                sevenParaButton.setTextColor(getResources().getColor(colorId));
                break;
            case 8:
                quantityText.setText(eightParaButton.getText());
                quantityText.setTextSize(eightParaButton.getTextSize() / scaledDensity);
                resetParaButtonStyles();
                eightParaButton.setBackgroundResource(themeColorResIds[1]);
                colorId = (darkMode ? themeFlags[0] : !themeFlags[0]) ? R.color.black : R.color.white;
                eightParaButton.setTextColor(getResources().getColor(colorId));
                break;
            // Any index outside 1 to 8 exits before updateResult, so quantityText, the highlight
            // and the rows keep their previous state.
            default:
                return;
        }
        // Rows are recomputed for the new source unit from the text already in inputField, so
        // switching units needs no retyping.
        updateResult();
    }

    /**
     * Returns all eight labels to the unselected look: black text in dark mode and white
     * otherwise, on the empty_button_night drawable in both modes.
     */
    public final void resetParaButtonStyles() {
        int textColor = darkMode ? R.color.black : R.color.white;
        oneParaButton.setTextColor(getResources().getColor(textColor));
        twoParaButton.setTextColor(getResources().getColor(textColor));
        threeParaButton.setTextColor(getResources().getColor(textColor));
        fourParaButton.setTextColor(getResources().getColor(textColor));
        fiveParaButton.setTextColor(getResources().getColor(textColor));
        sixParaButton.setTextColor(getResources().getColor(textColor));
        sevenParaButton.setTextColor(getResources().getColor(textColor));
        eightParaButton.setTextColor(getResources().getColor(textColor));
        oneParaButton.setBackgroundResource(R.drawable.empty_button_night);
        twoParaButton.setBackgroundResource(R.drawable.empty_button_night);
        threeParaButton.setBackgroundResource(R.drawable.empty_button_night);
        fourParaButton.setBackgroundResource(R.drawable.empty_button_night);
        fiveParaButton.setBackgroundResource(R.drawable.empty_button_night);
        sixParaButton.setBackgroundResource(R.drawable.empty_button_night);
        sevenParaButton.setBackgroundResource(R.drawable.empty_button_night);
        eightParaButton.setBackgroundResource(R.drawable.empty_button_night);
    }

    /**
     * Validates the input and rewrites all eight rows. Text with at least one character left after
     * stripping points, E and minus signs is converted, as long as it does not start or end with
     * E, does not match the Infinity/NaN pattern and does not have several points. Text left empty
     * after stripping, or with several points, sets every row to "0". The remaining cases return
     * and leave the rows as they were.
     */
    public final void updateResult() {
        String inputText = inputField.getText().toString();
        // The several-points test applies only when the text holds a point and has at least two
        // characters. countRemoved is then given the text, "." and the length, and must report 2
        // or more.
        boolean isMultipleDecimal = inputText.contains(".") && inputText.length() >= 2
                && ScreenHelpers.countRemoved(inputField.getText().toString(), ".", "", inputText.length()) >= 2;
        // A leading or trailing E stops conversion without touching the rows, so half-typed
        // exponents such as "5E" keep the last shown values.
        boolean startsWithE = inputText.startsWith("E");
        boolean endsWithE = inputText.endsWith("E");
        // Text containing Infinity or NaN, which equal_button can write back into the field,
        // matches this pattern and is not converted.
        boolean containsInfinityNaN = inputText.matches(".*[InfinityNaN].*");
        // Stripping the decimal key's text, E and minus leaves the text that must be non-empty.
        // "-" alone, or the decimal key's text alone, becomes empty and sets every row to "0".
        String cleanedText = inputText.replace(getResources().getString(R.string.decimalText), "")
                .replaceAll("E", "").replaceAll("-", "");
        if (cleanedText.length() >= 1 && !startsWithE && !containsInfinityNaN && !endsWithE && !isMultipleDecimal) {
            double conversionFactor;
            String resultText;
            // Each case holds, for the selected unit, what one of it equals in every other row,
            // and the selected row's own factor is 1.0. In case 4, for example, one unit of row 4
            // is 9.80665 of row 1, 1000 of row 3 and 70.931635284 of row 8. setForceText takes
            // each factor with its row's view.
            switch (selectedParaIndex) {
                case 1:
                    UnitColorUtils.setForceText(1.0, this, oneParaText);
                    UnitColorUtils.setForceText(0.001, this, twoParaText);
                    UnitColorUtils.setForceText(101.971621298, this, threeParaText);
                    UnitColorUtils.setForceText(0.101971621298, this, fourParaText);
                    UnitColorUtils.setForceText(0.000101971621298, this, fiveParaText);
                    UnitColorUtils.setForceText(100000.0, this, sixParaText);
                    UnitColorUtils.setForceText(0.2248089431, this, sevenParaText);
                    // Only the eighth row's text is formed in this method. calculateValue
                    // multiplies the input by this factor and rounds it: input 10 gives about
                    // 72.3301385121, where the seventh decimal digit, 5, rounds the sixth up to
                    // 72.330139.
                    conversionFactor = 7.23301385121;
                    resultText = String.valueOf(calculateValue(conversionFactor));
                    break;
                case 2:
                    UnitColorUtils.setForceText(1000.0, this, oneParaText);
                    UnitColorUtils.setForceText(1.0, this, twoParaText);
                    UnitColorUtils.setForceText(101971.621298, this, threeParaText);
                    UnitColorUtils.setForceText(101.971621298, this, fourParaText);
                    UnitColorUtils.setForceText(0.101971621298, this, fiveParaText);
                    UnitColorUtils.setForceText(100000000.0, this, sixParaText);
                    UnitColorUtils.setForceText(224.8089431, this, sevenParaText);
                    conversionFactor = 7233.01385121;
                    resultText = String.valueOf(calculateValue(conversionFactor));
                    break;
                case 3:
                    UnitColorUtils.setForceText(0.00980665, this, oneParaText);
                    UnitColorUtils.setForceText(9.80665e-06, this, twoParaText);
                    UnitColorUtils.setForceText(1.0, this, threeParaText);
                    UnitColorUtils.setForceText(0.001, this, fourParaText);
                    UnitColorUtils.setForceText(1e-06, this, fiveParaText);
                    UnitColorUtils.setForceText(980.665, this, sixParaText);
                    UnitColorUtils.setForceText(0.00220462262185, this, sevenParaText);
                    conversionFactor = 0.070931635284;
                    resultText = String.valueOf(calculateValue(conversionFactor));
                    break;
                case 4:
                    UnitColorUtils.setForceText(9.80665, this, oneParaText);
                    UnitColorUtils.setForceText(0.00980665, this, twoParaText);
                    UnitColorUtils.setForceText(1000.0, this, threeParaText);
                    UnitColorUtils.setForceText(1.0, this, fourParaText);
                    UnitColorUtils.setForceText(0.001, this, fiveParaText);
                    UnitColorUtils.setForceText(980665.0, this, sixParaText);
                    UnitColorUtils.setForceText(2.20462262185, this, sevenParaText);
                    conversionFactor = 70.931635284;
                    resultText = String.valueOf(calculateValue(conversionFactor));
                    break;
                case 5:
                    UnitColorUtils.setForceText(9806.65, this, oneParaText);
                    UnitColorUtils.setForceText(9.80665, this, twoParaText);
                    UnitColorUtils.setForceText(1000000.0, this, threeParaText);
                    UnitColorUtils.setForceText(1000.0, this, fourParaText);
                    UnitColorUtils.setForceText(1.0, this, fiveParaText);
                    UnitColorUtils.setForceText(980665000.0, this, sixParaText);
                    UnitColorUtils.setForceText(2204.62262185, this, sevenParaText);
                    conversionFactor = 70931.635284;
                    resultText = String.valueOf(calculateValue(conversionFactor));
                    break;
                case 6:
                    UnitColorUtils.setForceText(1e-05, this, oneParaText);
                    UnitColorUtils.setForceText(1e-08, this, twoParaText);
                    UnitColorUtils.setForceText(0.00101971621298, this, threeParaText);
                    UnitColorUtils.setForceText(1.01971621298e-06, this, fourParaText);
                    UnitColorUtils.setForceText(1.01971621298e-09, this, fiveParaText);
                    UnitColorUtils.setForceText(1.0, this, sixParaText);
                    UnitColorUtils.setForceText(2.248089431e-06, this, sevenParaText);
                    conversionFactor = 7.23301385121e-05;
                    resultText = String.valueOf(calculateValue(conversionFactor));
                    break;
                case 7:
                    UnitColorUtils.setForceText(4.44822161526, this, oneParaText);
                    UnitColorUtils.setForceText(0.00444822161526, this, twoParaText);
                    UnitColorUtils.setForceText(453.59237, this, threeParaText);
                    UnitColorUtils.setForceText(0.45359237, this, fourParaText);
                    UnitColorUtils.setForceText(0.00045359237, this, fiveParaText);
                    UnitColorUtils.setForceText(444822.161526, this, sixParaText);
                    UnitColorUtils.setForceText(1.0, this, sevenParaText);
                    conversionFactor = 32.1740485564;
                    resultText = String.valueOf(calculateValue(conversionFactor));
                    break;
                case 8:
                    UnitColorUtils.setForceText(0.138254954376, this, oneParaText);
                    UnitColorUtils.setForceText(0.000138254954376, this, twoParaText);
                    UnitColorUtils.setForceText(14.0980818502, this, threeParaText);
                    UnitColorUtils.setForceText(0.0140980818502, this, fourParaText);
                    UnitColorUtils.setForceText(1.40980818502e-05, this, fiveParaText);
                    UnitColorUtils.setForceText(13825.4954376, this, sixParaText);
                    UnitColorUtils.setForceText(0.0310809501716, this, sevenParaText);
                    // For the eighth row as source the factor is 1.0, so that row shows the input
                    // itself after the six-decimal rounding.
                    conversionFactor = 1.0;
                    resultText = String.valueOf(calculateValue(conversionFactor));
                    break;
                // selectedParaIndex above 8 returns here, writing nothing and skipping the size
                // adjustment.
                default:
                    return;
            }
            // Double text is written as is, so results below 0.001 or from 10 000 000 up appear in
            // E notation, for example 1.0E-5.
            eightParaText.setText(resultText);
        } else if (cleanedText.length() == 0 || isMultipleDecimal) {
            // Empty or multi-point input zeroes every row, and the zeros are then sized at 20 sp
            // like any short text.
            oneParaText.setText("0");
            twoParaText.setText("0");
            threeParaText.setText("0");
            fourParaText.setText("0");
            fiveParaText.setText("0");
            sixParaText.setText("0");
            sevenParaText.setText("0");
            eightParaText.setText("0");
        } else {
            // A leading or trailing E, or Infinity/NaN text, leaves the rows showing their
            // previous values at their previous sizes.
            return;
        }
        // Row sizes are recomputed only after the rows were actually rewritten.
        adjustParaTextSizes();
    }

    /**
     * Returns the input times multiplier, rounded to six decimal places when the product prints
     * with a point and without a positive exponent. Only a plain number, optionally with one
     * leading minus, is multiplied; any ÷, ×, + or other minus gives NaN.
     */
    public final Double calculateValue(Double multiplier) {
        // Turning E- into E first keeps a negative exponent, as in 1E-5, from counting as a minus
        // operator in the checks. The number itself is read from inputField, not from this string.
        String inputText = inputField.getText().toString().replace("E-", "E");
        Double result;
        if (inputText.contains("÷") || inputText.contains("×") || inputText.contains("+") || inputText.contains("-")) {
            // The operator branch still converts when the only operator is a single minus at
            // position 0. "-5" passes, while "5-2" and "-5-2" give NaN.
            if (inputText.contains("-") && !inputText.contains("÷") && !inputText.contains("×")
                    && !inputText.contains("+") && inputText.indexOf("-") == 0
                    && !inputText.substring(1).contains("-")) {
                // UiHelper2 reads the field as a double, multiplies it by the factor and returns
                // the product as text, which the rounding below works on.
                String rawResult = UiHelper2.multiplyDoubles(multiplier, UiHelper2.readDouble(inputField));
                // Rounding applies when the product has a point and either no exponent or a
                // negative one. Text such as "1.0E10" is parsed unchanged.
                if (rawResult.contains(".") && (!rawResult.contains("E") || rawResult.contains("E-"))) {
                    // Splits at every switch between digit-or-point runs and other characters.
                    // "1.23456789E-5" becomes "1.23456789", "E-" and "5", so only the mantissa is
                    // rounded and the exponent survives.
                    String[] parts = rawResult.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                    String formattedResult = "";
                    StringBuilder resultBuilder = new StringBuilder("");
                    for (int i = 0; i < parts.length; i++) {
                        // The pattern needs at least two characters, so a one-digit exponent such
                        // as "5" passes through untouched.
                        if (parts[i].matches("[0-9.]+.")) {
                            // This is the index of the seventh digit after the point, and the part
                            // is cut just before it, leaving six decimals. In "0.12345678" the
                            // index is 8, whose digit 7 is 5 or more, so 0.000001 is added first
                            // and the cut gives 0.123457.
                            int decimalIndex = parts[i].indexOf(".") + 7;
                            if (parts[i].length() > decimalIndex) {
                                // digitAt reads the digit at the cut index, and only that single
                                // digit decides between rounding up and plain truncation.
                                int digit = ActivityHelpers.digitAt(parts[i], decimalIndex);
                                parts[i] = digit >= 5 ? UiHelper2.addToParsedString(parts[i], 1e-6) : parts[i];
                                // Cutting at the same index in both paths keeps exactly six
                                // decimals whether or not the part was rounded up.
                                parts[i] = parts[i].substring(0, decimalIndex);
                            }
                        }
                        // Parts are appended in their original order, so signs and exponents land
                        // back around the rounded mantissa.
                        resultBuilder.append(parts[i]);
                        formattedResult = String.valueOf(resultBuilder);
                    }
                    // The rejoined text is parsed back into a Double, so trailing zeros cut by
                    // rounding vanish, e.g. "2.500000" becomes 2.5.
                    result = Double.parseDouble(formattedResult);
                } else {
                    result = Double.parseDouble(rawResult);
                }
            } else {
                // NaN is returned for expressions. updateResult writes it to the eighth row as
                // "NaN" until equal_button replaces the expression with its value.
                result = Double.parseDouble("NaN");
            }
        } else {
            // Operator-free text takes the same multiply-and-round path as the leading-minus case
            // above, and the two blocks must stay identical for both to round alike.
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
     * Sizes each row by its text length: up to 14 characters gets 20 sp, 15 to 18 gets 16 sp, and
     * 19 or more gets 12 sp. For example, "72.330139" (9 characters) stays at 20 sp, while a
     * 17-character figure drops to 16 sp.
     */
    public final void adjustParaTextSizes() {
        TextView[] paraTexts = new TextView[]{oneParaText, twoParaText, threeParaText, fourParaText,
                fiveParaText, sixParaText, sevenParaText, eightParaText};
        for (TextView paraText : paraTexts) {
            // The three ranges cover every length from 0 upward, so each row always receives one
            // of the three sizes.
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
     * Each row handler stores its row number before calling updateSelectedPara, which reads
     * selectedParaIndex to pick the label, the highlight and the factor set.
     */
    public void one_para_button_push(View view) {
        selectedParaIndex = 1;
        updateSelectedPara();
    }

    /**
     * Row 2 handler; same pattern as row 1 with index 2.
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

    /**
     * Indices 9 to 16 have no row here. updateSelectedPara plays feedback and returns, and
     * updateResult also returns early while the index is above 8, so rows stay as they were until
     * a handler for 1 to 8 runs.
     */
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

    /**
     * Requests another banner only while the screen is shown, no banner has loaded yet and the
     * attempt counter is at most 15. The counter is checked before the increment, so at most 16
     * calls get past the check.
     */
    public static void loadBannerAd(UCForce activity) {
        if (activity.mainLayout.isShown() && activity.bannerRetryCount <= 15 && !activity.bannerLoaded) {
            activity.bannerRetryCount++;
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            // The banner stays hidden while this request runs, as on the first load in onCreate.
            activity.bannerAdView.setVisibility(View.INVISIBLE);
            activity.bannerAdView.loadAd(adRequest);
            // Later loads report to ForceAdCallback in mode 1, unlike the first load's mode 0.
            activity.bannerAdView.setAdListener(new ForceAdCallback(activity, 1));
        }
    }

    /**
     * Applies a measured banner height as top padding and reflows the keypad, but only when it
     * differs from the height already in use. The new value is stored under banner_height_st so
     * that onCreate can apply it on the next launch. For example, 150 becomes 150 px of padding,
     * and a second call with 150 does nothing.
     */
    public static void applyBannerHeight(UCForce activity) {
        if (activity.savedBannerHeight != activity.bannerHeight) {
            activity.savedBannerHeight = activity.bannerHeight;
            // The pixel height is rounded to the nearest int for setPadding, so 150.6 becomes 151.
            int paddingHeight = Math.round(activity.bannerHeight);
            activity.mainLayout.setPadding(0, paddingHeight, 0, 0);
            // This rebuilds the same keypad params that onCreate uses, so both places must change
            // together.
            TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1.15f;
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, activity.getResources().getDisplayMetrics());
            layoutParams.setMargins(margin, 0, margin, margin);
            activity.keyboardLayout.setLayoutParams(layoutParams);
            // Stored with apply, which writes in the background, so a crash right afterwards may
            // lose the value and onCreate then falls back to no padding.
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putFloat("banner_height_st", activity.savedBannerHeight);
            editor.apply();
        }
    }
    /**
     * Allows up to 21 interstitial requests (counter values 0 through 20), and only while the
     * screen is shown and interstitialLoading is false. Results go to AdLoadCallback2 in mode 1.
     */
    public static void loadInterstitial(UCForce activity) {
        if (activity.mainLayout.isShown() && activity.interstitialRetryCount <= 20 && !activity.interstitialLoading) {
            activity.interstitialRetryCount++;
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitialid),
                    adRequest, new AdLoadCallback2(activity, 1));
        }
    }

    /**
     * For users without a purchase, an interstitial shown by showAdBreak replaces navigation here
     * and the method returns. Otherwise, or when no ad is ready, MainActivity starts and this
     * screen finishes.
     */
    public void back_button(View view) {
        playButtonFeedback();
        Intent intentMain = new Intent(UCForce.this, MainActivity.class);
        // The preferences are fetched again from the same userdata file before the purchase check.
        prefs = getSharedPreferences("userdata", 0);
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            if(showAdBreak()) {
                return;
            }
        }
        // Starting MainActivity and then finishing means back from the main screen does not return
        // here.
        startActivity(intentMain);
        finish();
    }

    /**
     * A single dialog instance, created in onCreate; showAdBreak fills it and shows it each time
     * an interstitial is shown.
     */
    public Dialog adBreakDialog;
    /**
     * Shows a bottom sheet with a rotating animation, then the interstitial, and returns true.
     * When interstitialAd is null it only logs and returns false, so the caller continues with
     * navigation.
     */
    public final boolean showAdBreak() {
        if (interstitialAd != null) {
            adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adBreakDialog.setContentView(R.layout.bottom_ad_break);
            // setCancelable(false) stops back presses and outside taps from closing the sheet
            // while the ad opens.
            adBreakDialog.setCancelable(false);
            // Only dark mode recolours the sheet, to black text on white; light mode keeps the
            // layout's colours.
            if (darkMode) {
                TextView adBreakWaitText = adBreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout adBreakLinearLayout = adBreakDialog.findViewById(R.id.ad_break_linear_layout);
                adBreakWaitText.setTextColor(getResources().getColor(R.color.black));
                adBreakWaitText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                adBreakLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
            LottieAnimationView lottieAnimationView = adBreakDialog.findViewById(R.id.ad_break_lottie_anim);
            // Advances the stored animation number: 0, 1 and 2 become 1, 2 and 3, and 3 wraps to
            // 0. On a fresh install the first sheet shows animation 2, and the four then rotate in
            // turn.
            int randomNumber = prefs.getInt("ad_break_random_anim_st", 0) + 1;
            if (randomNumber > 3) {
                randomNumber = 0;
            }
            // The new number is saved before the switch, so the next ad break continues the
            // rotation even if this one fails.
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
            // The window is sized after show() to full width and wrapped height, given its
            // background and slide style, and pinned to the bottom like the other sheets.
            adBreakDialog.show();
            adBreakDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, adBreakDialog.getWindow());
            adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);
            // The interstitial opens on top of this activity while the sheet stays up behind it.
            interstitialAd.show(this);
            return true;
        } else {
            // The log call is the only effect when no interstitial is ready.
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    /**
     * Accent tint lists: index 1 is primary and index 2 secondary, both set by applyTheme; index 0
     * is the neutral key colour and is set only in dark mode.
     */
    public final ColorStateList[] themeColorLists = new ColorStateList[3];
    /**
     * The theme number from 0 to 59. onCreate replaces this default with theme_color_store_st,
     * which itself defaults to 2.
     */
    public int themeIndex = 0;
    /**
     * Raw colour resource ids that match themeColorLists[1] and [2]; index 0 is never filled in
     * this class.
     */
    public final int[] themeColorResIds = new int[3];
    /**
     * Contrast flags for text on the primary accent (index 0) and the secondary accent (index 1).
     * True keeps the mode's usual text colour, black in dark mode and white otherwise, and false
     * flips it. applyTheme only ever clears them.
     */
    public final boolean[] themeFlags = new boolean[]{true, true};

    /**
     * Set from buttonsound_st in onCreate; playButtonFeedback plays the click sound only while
     * this is true.
     */
    public boolean buttonSoundEnabled = false;
    /**
     * Set from buttonvibration_st in onCreate; playButtonFeedback sends the haptic tick only while
     * this is true.
     */
    public boolean buttonVibrationEnabled = false;
    /**
     * Opens the link from the devloperpage string with ACTION_VIEW and finishes this screen, so
     * returning from the viewer does not come back here.
     */
    public void opendevloperpagebutton_push(View view) {
        playButtonFeedback();
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(getResources().getString(R.string.devloperpage)));
        startActivity(intent);
        finish();
    }
    /**
     * Keypad feedback is the same as button feedback.
     */
    public final void playKeyFeedback() {
        playButtonFeedback();
    }

    /**
     * Plays the click sound, the haptic tick, both or neither, depending on the two stored flags.
     * A fresh MediaPlayer is created for each press and handed to MassShareImageTask in mode 9
     * after 200 ms.
     */
    public final void playButtonFeedback() {
        if (buttonSoundEnabled) {
            MediaPlayer clickSoundMediaPlayer = MediaPlayer.create(this, R.raw.button_click_sound);
            if (clickSoundMediaPlayer.isPlaying()) {
                clickSoundMediaPlayer.stop();
                clickSoundMediaPlayer.release();
                clickSoundMediaPlayer = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            // Starts the short click sound on the player created for this press.
            clickSoundMediaPlayer.start();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new MassShareImageTask(this, clickSoundMediaPlayer, 9), 200);
        }
        if (buttonVibrationEnabled) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the tick fire even when system-wide touch feedback
            // is off, so only the in-app flag decides.
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    /**
     * Asks for storage permission only on API 28 and below when it is not held; there -1 is
     * PackageManager.PERMISSION_DENIED and 100 is the request code. On newer versions, or when
     * already granted, the flag is set true without asking. The request's answer arrives later in
     * onRequestPermissionsResult.
     */
    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == -1) {
            storagePermissionGranted = false;
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
        } else {
            // Reached when the permission is held or the device runs API 29 or newer.
            storagePermissionGranted = true;
        }
    }

    /**
     * The expression typed on the keypad; it may contain digits, points, E and the ÷, ×, + and −
     * key texts. updateResult, calculateValue and equal_button all read it.
     */
    public EditText inputField;
    /**
     * Holds the banner view that CalcHelpers attaches in onCreate.
     */
    public FrameLayout bannerContainer;
    /**
     * The screen's root. It receives the banner padding, shows the theme background and performs
     * the haptic tick, and isShown() on it gates the ad retries.
     */
    public RelativeLayout mainLayout;
    /**
     * Created only without a purchase. loadBannerAd reuses it for later requests.
     */
    public AdView bannerAdView;
    /**
     * showAdBreak checks this field for null before showing an interstitial.
     */
    public InterstitialAd interstitialAd;
    /**
     * While false, loadBannerAd may request again; once true, no further banner requests are made.
     */
    public boolean bannerLoaded = false;
    /**
     * The pixel height of the adaptive banner from onCreate; applyBannerHeight compares it with
     * savedBannerHeight.
     */
    public float bannerHeight = 0f;
    /**
     * The height currently applied as top padding, 0 when none. It comes from banner_height_st, or
     * is forced to 0 with a purchase.
     */
    public float savedBannerHeight = 0f;
    /**
     * Counts banner requests made through loadBannerAd, which stops after 16.
     */
    public int bannerRetryCount = 0;
    /**
     * While true, loadInterstitial does not start another request.
     */
    public boolean interstitialLoading = false;
    /**
     * Counts interstitial requests made through loadInterstitial, which stops after 21.
     */
    public int interstitialRetryCount = 0;
    /**
     * Replaced in onCreate by dayornight_st, whose default is false. True gives white backgrounds
     * with black text throughout this class.
     */
    public boolean darkMode = true;
    /**
     * The source row, 1 to 8, read by updateSelectedPara and updateResult. The row handlers for 9
     * to 16 can set values that both methods ignore.
     */
    public int selectedParaIndex = 1;
    /**
     * Written by requestStoragePermission and onRequestPermissionsResult.
     */
    public boolean storagePermissionGranted = false;
    /**
     * Compared with the favourite slots in onCreate to decide whether the star is filled.
     */
    public int activityNumberSelected = 0;
    public int favouriteButton1 = 0;
    /**
     * Scale animation length in milliseconds, from scale_animation_speed_st.
     */
    public int animationDuration = 50;
    /**
     * Press scale target, from scale_down_value_st; onCreate's default of 0.9 replaces this 0.85.
     */
    public float scaleDownValue = 0.85f;
    public ScrollView keyboardScroll;
    /**
     * Shows the selected unit label at that label's text size.
     */
    public TextView quantityText;
    /**
     * Always points at the userdata file; onCreate and back_button fetch it again from the same
     * file.
     */
    public SharedPreferences prefs;
    /**
     * Scales a pressed view from full size to scaleX and scaleY around its centre over
     * animationDuration ms, and holds the end state because of setFillAfter. For example, a 200 ×
     * 100 px view at scale 0.9 shrinks about (100, 50) to 180 × 90.
     */
    public static void scaleView(UCForce activity, View view, float scaleX, float
            scaleY) {
        // A running animation is cancelled first, and the new one always starts from scale 1, so
        // rapid presses restart rather than stack.
        Animation previousAnimation = view.getAnimation();
        if (previousAnimation != null && !previousAnimation.hasEnded()) {
            previousAnimation.cancel();
        }
        // The pivot is in absolute pixels from the view's own size, which is the centre whatever
        // the view's dimensions.
        float pivotX = view.getWidth() / 2f;
        float pivotY = view.getHeight() / 2f;
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, scaleX, 1f, scaleY,
                Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
        scaleAnimation.setDuration(activity.animationDuration);
        scaleAnimation.setFillAfter(true);
        view.startAnimation(scaleAnimation);
    }

    /**
     * Each keypad key inserts its string resource at the cursor and refreshes every row at once,
     * so the rows follow the input as it is typed.
     */
    public void doublezerobutton_push(View view) {
        insertText(getResources().getString(R.string.doublezerotext));
        updateResult();
    }

    /**
     * Same pattern as the other digit keys, with the twoText resource.
     */
    public void twobutton_push(View view) {
        insertText(getResources().getString(R.string.twoText));
        updateResult();
    }

    public void threebutton_push(View view) {
        insertText(getResources().getString(R.string.threeText));
        updateResult();
    }

    /**
     * Builds a bottom sheet with text, image and PDF share options. ForceShareClickListener in
     * modes 1, 2 and 3 handles the choice and receives the dialog. Only dark mode recolours the
     * sheet; otherwise the layout's colours stay.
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
        // Dark mode turns the sheet white with black text and icons, including the PDF icon
        // through ScreenHelpers.tintImage.
        if (darkMode) {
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
            ScreenHelpers.tintImage(getResources(), R.color.black, pdfShareImage);
        }
        textShareLayout.setOnClickListener(new ForceShareClickListener(this, dialog, 1));
        imageShareLayout.setOnClickListener(new ForceShareClickListener(this, dialog, 2));
        pdfShareLayout.setOnClickListener(new ForceShareClickListener(this, dialog, 3));

        // The window is sized after show() to full width and wrapped height, then given the slide
        // animation and pinned to the bottom.
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(0, dialog.getWindow(), dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Bottom sheet for favourites, tinted with the theme accents. Its two actions use
     * ForceShareClickListener in modes 4 and 0. Text on each accent follows themeFlags as
     * elsewhere: in light mode both outcomes are set explicitly, in dark mode only the black case.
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
        // The reset buttons sit on the secondary accent, and the title and divider on the primary
        // accent.
        resetText1.setBackgroundTintList(themeColorLists[2]);
        resetText2.setBackgroundTintList(themeColorLists[2]);
        resetTitle.setBackgroundTintList(themeColorLists[1]);
        favouriteSetupView.setBackgroundTintList(themeColorLists[1]);

        // Dark mode: black text wherever a flag keeps the usual colour, on a theme_white_1 sheet.
        if (darkMode) {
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
            // Light mode sets both outcomes: white text while a flag is true, black once it was
            // cleared.
            int whiteColor = getResources().getColor(R.color.white);
            ColorStateList blackColorStateList = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList whiteColorStateList = UnitColorUtils.getForceColorList(this, R.color.white);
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

        // resetText1 and resetText2 both act through ForceShareClickListener, told apart only by
        // modes 4 and 0.
        resetText1.setOnClickListener(new ForceShareClickListener(this, dialog, 4));
        resetText2.setOnClickListener(new ForceShareClickListener(this, dialog, 0));

        LottieAnimationView lottieAnimationView = dialog.findViewById(R.id.favourite_lottie_anim);
        // The same wrap-around rotation as showAdBreak, but under its own key, so the two sheets
        // cycle independently.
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

        // The helpers show the dialog at full width and wrapped height and set its background; the
        // slide style goes into the returned attributes.
        CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Same pattern as the other digit keys, with the sixText resource.
     */
    public void sixbutton_push(View view) {
        insertText(getResources().getString(R.string.sixText));
        updateResult();
    }

    /**
     * Clears the input and plays feedback. updateResult then finds empty text and sets every row
     * to "0".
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

    /**
     * Same pattern as the other digit keys, with the oneText resource.
     */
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

    /**
     * Inserting an operator makes calculateValue return NaN for the eighth row until equal_button
     * replaces the expression with its value.
     */
    public void plusbutton_push(View view) {
        insertText(getResources().getString(R.string.addText));
        updateResult();
    }
    /**
     * The keypad table. equal_button and keyboarddownbutton_push hide it, keyupdownbutton_push and
     * updateSelectedPara show it, and its layout params change with the banner height.
     */
    public TableLayout keyboardLayout;

    /**
     * A minus at the very start is accepted as a sign by calculateValue; anywhere else it counts
     * as an operator.
     */
    public void minusbutton_push(View view) {
        insertText(getResources().getString(R.string.subtractText));
        updateResult();
    }

    /**
     * Inserts the multiplyText resource, which equal_button later swaps for * before evaluating.
     */
    public void multiplybutton_push(View view) {
        insertText(getResources().getString(R.string.multiplyText));
        updateResult();
    }

    /**
     * Inserts the divideText resource, which equal_button later swaps for / before evaluating.
     */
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
     * Evaluates the typed expression, writes the result back into inputField rounded to six
     * decimals, sizes the field, refreshes every row and hides the keypad.
     */
    public void equal_button(View view) {
        playButtonFeedback();
        String Calculation = inputField.getText().toString();
        // The ÷ and × key texts are replaced with / and * so that ExpressionEvaluator sees
        // ordinary operators.
        Calculation = Calculation.replaceAll(getResources().getString(R.string.divideText), "/");
        Calculation = Calculation.replaceAll(getResources().getString(R.string.multiplyText), "*");
        Double result;
        ExpressionEvaluator evaluator = new ExpressionEvaluator(Calculation);
        result = evaluator.evaluate();
        // Uses the same six-decimal rounding rule as calculateValue. For example, 2 ÷ 3 gives
        // 0.6666666666666666; the digit at the cut index is 6, so 0.000001 is added and the cut
        // gives 0.666667.
        if (String.valueOf(result).contains(".") && (!String.valueOf(result).contains("E") || String.valueOf(result).contains("E-"))) {
            String roundedResult;
            // The same split keeps an exponent such as E-5 apart from the mantissa that is
            // rounded.
            String[] parts = String.valueOf(result).split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            StringBuilder roundedResultBuilder = new StringBuilder("");
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].matches("[0-9.]+.")) {
                    // The cut index is the seventh digit after the point; parts no longer than
                    // that are left as they are.
                    int decimalIndex = parts[i].indexOf(".") + 7;

                    if (parts[i].length() > decimalIndex) {
                        int digitAfterDecimal = ActivityHelpers.digitAt(parts[i], decimalIndex);

                        if (digitAfterDecimal >= 5) {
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
            result = Double.parseDouble(roundedResult);
        }
        // String.valueOf of a Double always shows a point, so 4 ÷ 2 writes "2.0", and values of 10
        // 000 000 or more appear in E notation such as "1.0E7".
        inputField.setText(String.valueOf(result));
        // The cursor moves to the end so the next key appends to the result.
        inputField.setSelection(inputField.length());
        // Field sizes: up to 16 characters gets 20 sp, 17 or 18 gets 16 sp, and 19 or more gets 12
        // sp. insertText resets the size to 20 sp on the next key.
        if (inputField.getText().length() <= 16) {
            inputField.setTextSize(20);
        } else if (inputField.getText().length() >= 17 && inputField.getText().length() <= 18) {
            inputField.setTextSize(16);
        } else if (inputField.getText().length() >= 19) {
            inputField.setTextSize(12);
        }
        // Rows refresh from the evaluated value. An Infinity or NaN result leaves them unchanged,
        // since updateResult returns early for such text.
        updateResult();
        // Hiding the keypad leaves room for the rows; picking a unit or keyupdownbutton_push shows
        // it again.
        keyboardLayout.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View view) {
        playButtonFeedback();
        keyboardLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the keypad without changing the input or the rows.
     */
    public void keyboarddownbutton_push(View view) {
        playButtonFeedback();
        keyboardLayout.setVisibility(View.GONE);
    }

    /**
     * Points are inserted without any check here; updateResult handles text with several points by
     * zeroing every row.
     */
    public void dotbutton_push(View view) {
        insertText(getResources().getString(R.string.decimalText));
        updateResult();
    }

    /**
     * Splices value into the field at the cursor and leaves cursor placement to
     * ActivityHelpers.setCursorEnd, which gets the value and the old position. For example, "12"
     * with the cursor after "1" and value "5" gives "152".
     */
    public final void insertText(String value) {
        // The size is reset to 20 sp because equal_button may have shrunk it for a long result.
        inputField.setTextSize(20);
        playButtonFeedback();
        // The insertion point is the selection start, and the text is split there into left and
        // right parts.
        int cursorPosition = inputField.getSelectionStart();
        String text = inputField.getText().toString();

        String leftSide = text.substring(0, cursorPosition);
        String rightSide = text.substring(cursorPosition);

        String newText = String.format("%s%s%s", leftSide, value, rightSide);
        inputField.setText(newText);

        // setText moves the cursor, so it is set again from the inserted value and the old
        // position.
        ActivityHelpers.setCursorEnd(value, cursorPosition, inputField);
    }

    /**
     * Copies all eight rows as "label = value" lines, with a header line and the app's name and
     * link line after them. An empty first row, or one whose single character containsText matches
     * against "0", counts as nothing to copy and shows a toast instead.
     */
    public void clipboard_button(View view) {
        playButtonFeedback();
        String string = "";
        if (!(oneParaText.length() < 1 || oneParaText.length() == 1 && ActivityHelpers.containsText(oneParaText, "0"))) {
            TextView[] paraTextViews = {oneParaText, twoParaText, threeParaText, fourParaText, fiveParaText, sixParaText, sevenParaText, eightParaText};
            Button[] paraButtons = {oneParaButton, twoParaButton, threeParaButton, fourParaButton, fiveParaButton, sixParaButton, sevenParaButton, eightParaButton};
            // Each pass seeds a new builder with the text so far and appends the label, " = " and
            // the row value through UiHelper2, so string grows by one line per row.
            for (int i = 0; i <= 7; i++) {
                StringBuilder stringBuilder = StringBuilderHelper.newBuilder(string);
                UiHelper2.appendButtonText(paraButtons[i], stringBuilder, " = ");
                string = UiHelper2.appendViewText(paraTextViews[i], stringBuilder, "\n");
            }
            // The header, the rows and the name and link are joined with blank lines between the
            // blocks.
            String string1 = TextJoiner.builderOf("Force unit conversion\n\n", string, "\n\n")
                    .append(getResources().getString(R.string.appname))
                    .append("\n")
                    .append(getResources().getString(R.string.applink))
                    .toString();
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // The copied text is plain, under the clip label "text".
            ClipData clipData = ClipData.newPlainText("text", string1);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Formats today's date in one of eight styles chosen by date_format_selected_st (default 3).
     * Numeric day and month are zero-padded to two digits, and an unknown style number gives an
     * empty string.
     */
    public final String getFormattedDate() {
        int dateFormatSelected = prefs.getInt("date_format_selected_st", 3);
        // Index 0 is a placeholder, so the 1-based month from Calendar.MONTH + 1 indexes the name
        // directly.
        String[] monthNames = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);

        String currentDate;
        switch (dateFormatSelected) {
            // Style 0: two-digit day, a space, the month name, a space and the year.
            case 0: {
                String dayMonth = StringUtils.builderOf(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day), " ")
                        .append(monthNames[month]).toString();
                currentDate = dayMonth + " " + year;
                break;
            }
            // Style 1: the month name, a two-digit day and the year, separated by spaces.
            case 1: {
                StringBuilder builder = new StringBuilder(monthNames[month]);
                builder.append(day < 10 ? " 0" : " ");
                currentDate = CalcHelpers.appendIntAsString(day, builder) + " " + year;
                break;
            }
            // Style 2: the month name and a two-digit day, then a comma and the year.
            case 2: {
                StringBuilder builder = new StringBuilder(monthNames[month]);
                builder.append(day < 10 ? " 0" : " ");
                currentDate = StringUtils.builderOf(CalcHelpers.appendIntAsString(day, builder), ",").append(year).toString();
                break;
            }
            // Style 3, the default: day/month/year with two-digit day and month.
            case 3: {
                StringBuilder builder = new StringBuilder(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day));
                builder.append(month < 10 ? "/0" : "/");
                currentDate = CalcHelpers.appendIntAsString(month, builder) + "/" + year;
                break;
            }
            // Style 4: month/day/year with two-digit month and day.
            case 4: {
                StringBuilder builder = new StringBuilder(month < 10 ? CalcHelpers.appendIntAsString(month, new StringBuilder("0")) : String.valueOf(month));
                builder.append(day < 10 ? "/0" : "/");
                currentDate = CalcHelpers.appendIntAsString(day, builder) + "/" + year;
                break;
            }
            // Style 5: day.month.year with two-digit day and month.
            case 5: {
                StringBuilder builder = new StringBuilder(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day));
                builder.append(month < 10 ? ".0" : ".");
                currentDate = CalcHelpers.appendIntAsString(year, StringUtils.builderOf(CalcHelpers.appendIntAsString(month, builder), "."));
                break;
            }
            // Style 6: day-month-year with two-digit day and month.
            case 6: {
                StringBuilder builder = new StringBuilder(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day));
                builder.append(month < 10 ? "-0" : "-");
                currentDate = StringUtils.builderOf(CalcHelpers.appendIntAsString(month, builder), "-").append(year).toString();
                break;
            }
            // Style 7: year-month-day with two-digit month and day.
            case 7: {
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
        // Day, month and year are joined with slashes for the dd/MM/yyyy parser below.
        String dateString = CalcHelpers.appendThreeInts(day, new StringBuilder(), "/", month, "/", year);
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

        // A ParseException is only printed; the chosen style's text is still returned.
        try {
            long epochMillis = dateFormat.parse(dateString).getTime();
            new DateTime(epochMillis).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return currentDate;
    }

    /**
     * Deletes the character just before the cursor and moves the cursor back one, then refreshes
     * the rows. For example, "123" with the cursor at 3 becomes "12" with the cursor at 2.
     */
    public void backspacebutton_push(View view) {
        playButtonFeedback();
        int cursorPosition = inputField.getSelectionStart();
        int textLength = inputField.getText().length();
        // Nothing happens at cursor position 0 or on empty text, so there is never a deletion
        // before the first character.
        if (cursorPosition != 0 && textLength != 0) {
            // The cast relies on the field's Editable being a SpannableStringBuilder; the deletion
            // is made on that object in place.
            SpannableStringBuilder selection = (SpannableStringBuilder) inputField.getText();
            selection.replace(cursorPosition - 1, cursorPosition, "");
            inputField.setText(selection);
            // setText moves the cursor, so it is placed back one step left of where it was.
            inputField.setSelection(cursorPosition - 1);
            // Rows are refreshed only when a character was actually removed.
            updateResult();
        }
    }

}
