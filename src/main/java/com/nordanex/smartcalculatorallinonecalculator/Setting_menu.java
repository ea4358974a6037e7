/*
 * Runs the settings page of a calculator. It reads stored choices from the "userdata"
 * SharedPreferences into radio groups, checkboxes and three spinners, and each handler writes its
 * change straight back under the same key. The page is recoloured from an accent index and a
 * day/night flag. loadThemeFromPrefs fills isDayTheme, the accent colour lists and the two text
 * flags that every later tinting branch and bottom-sheet dialog reads, so onCreate calls it before
 * building anything themed. Dialog buttons go to listener objects by integer code. A BillingClient
 * is connected in onCreate and ended in onDestroy.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import util.TextJoiner;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.ScreenHelpers;
import com.google.android.gms.internal.ads.ui1;

import com.android.billingclient.api.BillingClient;

import app.base.BaseActivity;

import app.listeners.BackPressCallback;
import app.listeners.CalcHelpers;
import app.listeners.ScrollToBottomTask10;
import app.listeners.SettingMenuCallback;
import app.listeners.SettingMenuPurchaseListener;
import app.listeners.SettingsDialogClickListener;
import app.listeners.LayoutImageShareTask;
import app.listeners.ThemeColorClickListener;
import app.listeners.UiHelper2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Acts as the item-selected listener of all three spinners. onItemSelected never checks which
 * spinner fired, because saveSpinnerSettings re-reads every spinner on each call.
 */
public class Setting_menu extends BaseActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Labels of the action rows. applyThemeColors gives each of them themeColorInts[0] as its text
     * colour, so they turn black by day and white by night.
     */
    public TextView developerText;
    public TextView developer2Text;
    public TextView shareText;
    public TextView share2Text;
    public TextView rateUsText;
    public TextView rateUs2Text;
    public TextView upgradeText;
    public TextView upgrade2Text;

    /**
     * Assigned in onCreate, where its connection is also started with one of two callbacks.
     * onDestroy ends the connection only when this is non-null.
     */
    public BillingClient billingManager;

    /**
     * In this file it serves only as index 0 into the single-element view arrays that
     * applyThemeColors builds.
     */
    public static final int DEFAULT_SPINNER_POSITION = 0;
    /**
     * loadThemeFromPrefs uses themeGroup children by position: child 0 is the auto button, child 1
     * day and child 2 night. onCreate uses numberFormatGroup children 0 to 2 for the three stored
     * number formats.
     */
    public RadioGroup numberFormatGroup;
    public RadioGroup themeGroup;
    public RadioButton dayThemeButton;
    public RadioButton nightThemeButton;
    public RadioButton autoThemeButton;
    public RadioButton numberFormatButton1;
    public RadioButton numberFormatButton2;
    public RadioButton numberFormatButton3;
    public CheckBox soundCheckBox;
    public CheckBox vibrateCheckBox;
    public CheckBox calculatorModeCheckBox;

    /**
     * In-memory copies of stored flags. isDayTheme and autoDayNight are rewritten by
     * loadThemeFromPrefs. soundOn and vibrationOn are read by playClickFeedback and flipped by
     * their toggle handlers, which also persist them.
     */
    public boolean commaAllowed = true;
    public boolean isDayTheme = false;
    public boolean autoDayNight = true;
    public boolean soundOn = false;
    public boolean vibrationOn = false;

    /**
     * Handlers write through this reference. onCreate opens it before loadThemeFromPrefs reads it,
     * and it always points to the "userdata" file.
     */
    public SharedPreferences prefs;

    /**
     * Spinner 0 holds font size, spinner 1 the decimal limit and spinner 2 the date format.
     * spinnerSelections keeps the last saved position for each at the same index. onCreate
     * overwrites the three used slots from preferences before any spinner reads them.
     */
    public final Spinner[] spinners = {null, null, null};
    public final int[] spinnerSelections = {1, 7, 3, 0};

    /**
     * Dialogs and the title read these flags to choose text colour on accent-tinted surfaces. Flag
     * 0 pairs with surfaces tinted by themeColorStateLists[1], flag 1 with those tinted by [2].
     * Both start true; applyThemeColors sets both again and then clears them per theme.
     */
    public final boolean[] themeTextFlags = {true, true};
    /**
     * Slot 0 of themeColorInts holds the body text colour (black by day, white by night). Slots 1
     * and 2 hold the accent pair for themeColorIndex as plain ints. themeColorStateLists slots 1
     * and 2 hold the same pair as tint lists for views and dialogs.
     */
    public final int[] themeColorInts = new int[3];
    public final ColorStateList[] themeColorStateLists = new ColorStateList[3];

    /**
     * Row that offers the upgrade. onCreate hides it once "alreadypurchased_st" is true and shows
     * it otherwise.
     */
    public LinearLayout buyLayout;
    public TextView nameText, contactText;
    public TextView aboutappsText;
    public TextView youtubeChannelNameText;
    /**
     * Root of the page. For non-purchasers it gets top padding equal to the stored banner height,
     * and playClickFeedback fires haptic feedback on it.
     */
    public RelativeLayout mainLayout;
    public ScrollView scrollView;

    /**
     * Accent index read from "theme_color_store_st", with a default of 2. The switches in
     * applyThemeColors and the 60 picker tiles cover 0 to 59; a value outside that range matches
     * no case and leaves the accent lists as they were.
     */
    public int themeColorIndex = 0;

    /**
     * Mirrors "calculator_mode_st". It is loaded in onCreate and flipped only by
     * calculator_mode_check_button_push.
     */
    public boolean calculatorModeOn = false;

    /**
     * Toggles calculator mode from the field, not from the checkbox, and then sets the box to
     * match. Turning the mode on plays feedback, saves true and opens the bottom_welcome sheet
     * with an explanation. Turning it off only saves false and plays feedback, with no dialog.
     */
    public void calculator_mode_check_button_push(View view){
        if (!calculatorModeOn){
            playClickFeedback();
            calculatorModeOn = true;
            calculatorModeCheckBox.setChecked(true);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("calculator_mode_st",calculatorModeOn);
            editor.apply();
            // The sheet is created anew on each enable, so nothing of an earlier sheet carries
            // over. Views come from the dialog, not the activity, because they live in the
            // dialog's own content view.
            Dialog ratedialog = new Dialog(this);
            ratedialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ratedialog.setContentView(R.layout.bottom_welcome);

            TextView bottomWelcomeText2 = ratedialog.findViewById(R.id.bottom_welcome_text_1);
            TextView tipText = ratedialog.findViewById(R.id.bottom_welcome_tip_text);
            ImageView bottomWelcomeImage2 = ratedialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView bottomWelcomeImage3 = ratedialog.findViewById(R.id.bottom_welcome_image_1);

            TableRow tableRow1 = ratedialog.findViewById(R.id.bottom_welcome_tbr_0);
            TableRow tableRow2 = ratedialog.findViewById(R.id.bottom_welcome_tbr_2);
            TableRow tableRow3 = ratedialog.findViewById(R.id.bottom_welcome_tbr_3);

            LinearLayout tipLinearLayout = ratedialog.findViewById(R.id.tip_linear_layout);
            // The tip block stays hidden here, although tipText gets its text and tint below.
            // Table rows 0, 2 and 3 are hidden further down, so only the text_1 line and its
            // arrows show.
            tipLinearLayout.setVisibility(View.GONE);
            TextView buttonEnableClose = ratedialog.findViewById(R.id.bottom_welcome_text_button_0);
            buttonEnableClose.setText(getResources().getString(R.string.tip_text_31_1));
            tipText.setText(getResources().getString(R.string.tip_text_26));
            bottomWelcomeText2.setText(getResources().getString(R.string.tip_text_47));
            bottomWelcomeImage2.setImageResource(R.drawable.pro_arrow_texture);
            // Both arrows take accent 1, the same tint as the close button, so flag 0 governs the
            // contrast of everything in that colour.
            bottomWelcomeImage2.setImageTintList(themeColorStateLists[1]);
            bottomWelcomeImage3.setImageResource(R.drawable.pro_arrow_texture);
            bottomWelcomeImage3.setImageTintList(themeColorStateLists[1]);

            tableRow1.setVisibility(View.GONE);
            tableRow2.setVisibility(View.GONE);
            tableRow3.setVisibility(View.GONE);

            TextView titleText = ratedialog.findViewById(R.id.bottom_welcome_title_text);
            titleText.setText(getResources().getString(R.string.tip_text_1));
            ScrollView scrollView = ratedialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout linearLayout = ratedialog.findViewById(R.id.bottom_welcome_linear_layout);
            buttonEnableClose.setBackgroundTintList(themeColorStateLists[1]);

            // The five decorative views take accent 2, unlike the button, which takes accent 1.
            // The same pairing appears in every sheet of this file.
            View[] welcomeViews = {
                    ratedialog.findViewById(R.id.welcome_view_0),
                    ratedialog.findViewById(R.id.welcome_view_1),
                    ratedialog.findViewById(R.id.welcome_view_2),
                    ratedialog.findViewById(R.id.welcome_view_3),
                    ratedialog.findViewById(R.id.welcome_view_4)
            };
            // If a layout ever drops one of these ids, findViewById returns null and this loop
            // throws a NullPointerException before the dialog is shown.
            for (View welcomeView : welcomeViews) {
                welcomeView.setBackgroundTintList(themeColorStateLists[2]);
            }

            // By day the surfaces are light tints, all text is black and the button text is black
            // only while flag 0 is set. Otherwise the button keeps the text colour from the
            // layout.
            ColorStateList colorStateList;
            if (isDayTheme) {
                colorStateList = UiHelper2.settingColorStateList(Setting_menu.this, R.color.black);
                int intcolor = getResources().getColor(R.color.black);
                linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                titleText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                // CalcHelpers.applyViewTint receives the resources, a surface colour id, the tip
                // view and the text int. It tints tipText alongside the background set on the
                // title just above.
                CalcHelpers.applyViewTint(getResources(),R.color.theme_white_0,tipText,intcolor);
                titleText.setTextColor(intcolor);
                tipText.setTextColor(intcolor);
                bottomWelcomeText2.setTextColor(intcolor);
                if (themeTextFlags[0]) {
                    buttonEnableClose.setTextColor(colorStateList);
                }
            } else {
                // By night the sheet uses black surfaces and white text. Here the button text
                // turns black only when flag 0 is cleared.
                colorStateList = UiHelper2.settingColorStateList(Setting_menu.this, R.color.white);
                ColorStateList colorStateList2 = ColorStateList.valueOf(getResources().getColor(R.color.black));
                int intcolor = getResources().getColor(R.color.white);
                linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                titleText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(),R.color.theme_black_1,tipText,intcolor);
                titleText.setTextColor(intcolor);
                tipText.setTextColor(intcolor);
                bottomWelcomeText2.setTextColor(intcolor);
                if (!themeTextFlags[0]) {
                    buttonEnableClose.setTextColor(colorStateList2);
                }
            }
            // Code 2 selects this sheet's close behaviour inside SettingsDialogClickListener,
            // which also receives the dialog and this activity.
            buttonEnableClose.setOnClickListener(new SettingsDialogClickListener(2, ratedialog, this));
            ratedialog.show();

            // The window gets full width and wrap-content height. CalcHelpers.setDialogBackground
            // returns an object whose windowAnimations field is then set to DialogAnimation, and
            // gravity pins the sheet to the bottom of the screen.
            Window window = ratedialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            CalcHelpers.setDialogBackground(0, ratedialog.getWindow(), ratedialog).windowAnimations = R.style.DialogAnimation;
            window.setGravity(Gravity.BOTTOM);

            // A main-looper handler runs ScrollToBottomTask10 with code 1 on the sheet's own
            // scroll view after 1000 ms. The local scrollView shadows the page field, so the page
            // itself is not scrolled.
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable runnable = new ScrollToBottomTask10(scrollView, 1);
            handler.postDelayed(runnable, 1000);
        }else {
            // On disabling, the feedback plays after the new value is stored; no sheet is
            // involved.
            calculatorModeOn = false;
            calculatorModeCheckBox.setChecked(false);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("calculator_mode_st",calculatorModeOn);
            editor.apply();
            playClickFeedback();
        }
    }

    /**
     * Setup order matters. All views are looked up first, then prefs is opened and
     * loadThemeFromPrefs colours them. After that the spinner adapters pick their day or night
     * dropdown layouts, stored values are restored, billing starts and the back callback is
     * registered.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_menu);

        aboutappsText = findViewById(R.id.youtube_text);
        youtubeChannelNameText = findViewById(R.id.youtube_2_text);
        nameText = findViewById(R.id.name_e_text);
        contactText = findViewById(R.id.contact_e_text);
        LinearLayout emailLayoutHide = findViewById(R.id.email_layout);
        // The email row is hidden on every opening, whatever is stored.
        emailLayoutHide.setVisibility(View.GONE);
        spinners[0] = findViewById(R.id.spinner_0);
        spinners[1] = findViewById(R.id.spinner_1);
        spinners[2] = findViewById(R.id.spinner_2);

        buyLayout = findViewById(R.id.buylayout);
        numberFormatButton1 = findViewById(R.id.rd_nf_1);
        numberFormatButton2 = findViewById(R.id.rd_nf_2);
        numberFormatButton3 = findViewById(R.id.rd_nf_3);
        dayThemeButton = findViewById(R.id.b_daytheme);
        nightThemeButton = findViewById(R.id.b_nightheme);
        upgradeText = findViewById(R.id.upgrade_text);
        upgrade2Text = findViewById(R.id.updgrade2_text);
        rateUsText = findViewById(R.id.rateus_text);
        rateUs2Text = findViewById(R.id.rateus2_text);
        shareText = findViewById(R.id.share_text);
        share2Text = findViewById(R.id.share2_text);
        developerText = findViewById(R.id.nordanex_text);
        developer2Text = findViewById(R.id.nikhilapp2_text);
        mainLayout = findViewById(R.id.mainlayout);

        LinearLayout allButtonLayout = findViewById(R.id.allbuttonlayout);
        scrollView = findViewById(R.id.scr_all);

        numberFormatGroup = findViewById(R.id.rdg_numberformat);
        themeGroup = findViewById(R.id.rdg_theme);
        autoThemeButton = findViewById(R.id.b_autotheme);

        soundCheckBox = findViewById(R.id.checkbox_sound);
        vibrateCheckBox = findViewById(R.id.checkbox_vibrate);
        calculatorModeCheckBox = findViewById(R.id.calculator_mode_check);

        // Must come before loadThemeFromPrefs, which reads and writes through this field.
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);

        // Must follow every findViewById above, because applyThemeColors recolours those views and
        // would throw on a null one. It must also precede the adapters below, which read
        // isDayTheme.
        loadThemeFromPrefs();

        // Set the font size values and adapter for the first spinner
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.font_size_text_unit, R.layout.spinner_selected_text_font_size_18sp);
        // The selected item always uses the 18sp layout. Only the dropdown rows switch between day
        // and night layouts, matching the popup backgrounds set in applyThemeColors.
        if (isDayTheme) {
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        }else {
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        // Each adapter's items come from a string array, and ArrayAdapter reports item ids equal
        // to positions. saveSpinnerSettings relies on that when it treats getSelectedItemId as a
        // position.
        spinners[0].setAdapter(adapter);
        spinners[0].setOnItemSelectedListener(this);

        // Set the decimal limit values and adapter for the second spinner
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this, R.array.decimal_limit_text_unit, R.layout.spinner_selected_text_font_size_18sp);
        if (isDayTheme){
            adapter2.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        }else {
            adapter2.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        spinners[1].setAdapter(adapter2);
        spinners[1].setOnItemSelectedListener(this);

        // Set the date format values and adapter for the third spinner
        ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(this, R.array.date_format_text, R.layout.spinner_selected_text_font_size_18sp);
        if (isDayTheme){
            adapter3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        }else {
            adapter3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        spinners[2].setAdapter(adapter3);
        spinners[2].setOnItemSelectedListener(this);

        boolean alreadyPurchased;
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // The banner padding applies only to non-purchasers. A stored height of 0.0, which is also
        // the default when the key is absent, adds no padding. Otherwise the float is rounded, so
        // 131.6 becomes 132 pixels of top padding.
        alreadyPurchased = prefs.getBoolean("alreadypurchased_st", false);
        if (!alreadyPurchased) {
            if (!alreadyPurchased) {
                float bannerHeight = prefs.getFloat("banner_height_st", 0.0f);
                if (bannerHeight != 0.0f) {
                    RelativeLayout bottomListLayout = mainLayout;
                    bottomListLayout.setPadding(0, Math.round(bannerHeight), 0, 0);
                }
            }
        }

        prefs = getApplicationContext().getSharedPreferences("userdata", MODE_PRIVATE);
        // Maps the pair stored by the three number-format handlers back to a group child. With
        // commas off, child 0 is checked whatever numberformat_st holds. With commas on, format 1
        // checks child 1 and format 2 checks child 2, and any other number leaves the group
        // unchecked.
        commaAllowed = prefs.getBoolean("commaallow_st", true);
        int savedNumberFormat = prefs.getInt("numberformat_st", 1);
        if (commaAllowed) {
            if (savedNumberFormat == 1) {
                RadioButton radioButton = (RadioButton) numberFormatGroup.getChildAt(1);
                radioButton.setChecked(true);
            } else if (savedNumberFormat == 2) {
                RadioButton radioButton = (RadioButton) numberFormatGroup.getChildAt(2);
                radioButton.setChecked(true);
            }
        } else {
            RadioButton radioButton = (RadioButton) numberFormatGroup.getChildAt(0);
            radioButton.setChecked(true);
        }

        // The defaults differ: sound counts as on and vibration as off until the user changes
        // them.
        soundOn = prefs.getBoolean("buttonsound_st", true);
        vibrationOn = prefs.getBoolean("buttonvibration_st", false);

        if (soundOn) {
            soundCheckBox.setChecked(true);
        } else {
            soundCheckBox.setChecked(false);
        }

        if (vibrationOn) {
            vibrateCheckBox.setChecked(true);
        } else {
            vibrateCheckBox.setChecked(false);
        }

        // Only the checkbox and the field are restored here; no welcome sheet opens on load.
        calculatorModeOn = prefs.getBoolean("calculator_mode_st",false);
        if (calculatorModeOn){
            calculatorModeCheckBox.setChecked(true);
        }else {
            calculatorModeCheckBox.setChecked(false);
        }

        // Hides the upgrade row early. The block after the billing setup sets the same row's
        // visibility again in both directions from the same key.
        if (prefs.getBoolean("alreadypurchased_st", false)) {
            buyLayout.setVisibility(View.GONE);
        }

        // Restores spinner positions. Font size defaults to position 6 and the date format to 3.
        // The decimal spinner uses its own key and otherwise falls back to decimallimit_st minus
        // 1, because the limit is stored as position plus 1. For example, a stored limit of 6 with
        // no position key gives position 5.
        int fontSizeaTPOS = prefs.getInt("all_setting_spinner_id_0_st", 6);

        spinnerSelections[0] = fontSizeaTPOS;

        int datePostion = prefs.getInt("date_format_selected_st", 3);
        spinnerSelections[2] = datePostion;

        int preDecimalLimit = prefs.getInt("decimallimit_st", 6);
        spinnerSelections[1] = prefs.getInt("all_setting_spinner_id_1_st", (preDecimalLimit - 1));

        // setSelection runs after the adapters are attached, so every restored position must lie
        // inside its string array or the spinner rejects it.
        for (int i = 0; i < spinners.length; i++) {
            spinners[i].setSelection(spinnerSelections[i]);
        }

        // Slot 2 is read again from "all_setting_spinner_id_2_st", with a default of 3. The call
        // below then overwrites all three slots from the spinners' current items, so the stored
        // date format always comes from spinner 2 itself.
        spinnerSelections[2] = prefs.getInt("all_setting_spinner_id_2_st", 3);

        // Slot 0 was just applied with setSelection, so the selected item id normally equals it.
        // The font-size branch is then skipped and the activity is not recreated; the call only
        // writes the current positions back.
        saveSpinnerSettings();

        // When nothing is stored, the share fields show "Name :" and "CN :", the same defaults
        // save_sharing_detail writes for empty input.
        nameText.setText(prefs.getString("share_name_top_st", "Name :"));
        contactText.setText(prefs.getString("share_contact_top_st", "CN :"));

        if (purchaseListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (purchaseListener != null) {
            // The client is built with enablePendingPurchases and with purchaseListener for
            // purchase updates. No connection exists until startConnection below.
            billingManager = BillingClient.newBuilder(this).setListener(purchaseListener).enablePendingPurchases().build();
        } else {
            billingManager = BillingClient.newBuilder(this).enablePendingPurchases().build();
        }

        SharedPreferences pref = prefs;
        SharedPreferences.Editor editor = prefs.edit();

        // One-shot flag. When it is set, billingManager.startConnection receives a SettingMenuPurchaseListener
        // and the flag is cleared, so later openings pass a SettingMenuCallback instead.
        boolean isOpeningSetting = pref.getBoolean("yesopensetting_st", false);
        if (isOpeningSetting) {
            billingManager.startConnection(new SettingMenuPurchaseListener(this));
            editor.putBoolean("yesopensetting_st", false);
            editor.apply();
        } else{
            billingManager.startConnection(new SettingMenuCallback(this));
        }

        // Sets the row's visibility in both directions, so the row shows again for a non-purchaser
        // even if something else hid it.
        boolean alreadyPurchaseds1;
        alreadyPurchaseds1 = prefs.getBoolean("alreadypurchased_st", false);
        if (alreadyPurchaseds1){
            buyLayout.setVisibility(View.GONE);
        }else {
            buyLayout.setVisibility(View.VISIBLE);
        }

        // Registering with this activity as owner ties the callback to this activity's lifecycle.
        // BackPressCallback gets code 1 to tell it which screen it serves.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this,1));
    }

    /**
     * Opens MainActivity and then finishes this one, so going back from the main screen does not
     * return here.
     */
    public void back_button(View view) {
        playClickFeedback();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Opens the same bottom_welcome sheet as calculator mode, but with two text lines: text_0 and
     * text_1 with their arrows. Table rows 2 and 3 are hidden and row 1 keeps its layout
     * visibility. The button gets code 0 and the delayed scroll uses code 0.
     */
    public void reddit_open_button(View view) {
        playClickFeedback();
        Dialog daRatedialog = new Dialog(this);
        daRatedialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        daRatedialog.setContentView(R.layout.bottom_welcome);

        TextView bottomWelcomeText1 = daRatedialog.findViewById(R.id.bottom_welcome_text_0);
        TextView bottomWelcomeText2 = daRatedialog.findViewById(R.id.bottom_welcome_text_1);
        TextView tipText = daRatedialog.findViewById(R.id.bottom_welcome_tip_text);
        ImageView bottomWelcomeImage1 = daRatedialog.findViewById(R.id.bottom_welcome_image_0);
        ImageView bottomWelcomeImage2 = daRatedialog.findViewById(R.id.bottom_welcome_image_1);

        TableRow tableRow1 = daRatedialog.findViewById(R.id.bottom_welcome_tbr_1);
        TableRow tableRow2 = daRatedialog.findViewById(R.id.bottom_welcome_tbr_2);
        TableRow tableRow3 = daRatedialog.findViewById(R.id.bottom_welcome_tbr_3);

        LinearLayout tipLinearLayout = daRatedialog.findViewById(R.id.tip_linear_layout);
        // As in the calculator-mode sheet, the tip block is hidden while tipText is still filled
        // and tinted below.
        tipLinearLayout.setVisibility(View.GONE);


        TextView buttonEnableClose = daRatedialog.findViewById(R.id.bottom_welcome_text_button_0);
        buttonEnableClose.setText(getResources().getString(R.string.tip_text_31));
        tipText.setText(getResources().getString(R.string.tip_text_26));
        bottomWelcomeText1.setText(getResources().getString(R.string.tip_text_44));
        bottomWelcomeText2.setText(getResources().getString(R.string.tip_text_45));
        bottomWelcomeImage1.setImageResource(R.drawable.pro_arrow_texture);
        bottomWelcomeImage1.setImageTintList(themeColorStateLists[1]);
        bottomWelcomeImage2.setImageResource(R.drawable.pro_arrow_texture);
        bottomWelcomeImage2.setImageTintList(themeColorStateLists[1]);

        tableRow2.setVisibility(View.GONE);
        tableRow3.setVisibility(View.GONE);

        TextView titleText = daRatedialog.findViewById(R.id.bottom_welcome_title_text);
        titleText.setText(getResources().getString(R.string.tip_text_1));
        ScrollView scrollView = daRatedialog.findViewById(R.id.bottom_welcome_scroll_view);
        LinearLayout linearLayout = daRatedialog.findViewById(R.id.bottom_welcome_linear_layout);
        // The button takes accent 1 and the five decorative views take accent 2, the pairing that
        // flag 0 governs for the button text below.
        buttonEnableClose.setBackgroundTintList(themeColorStateLists[1]);

        View[] views = {
                daRatedialog.findViewById(R.id.welcome_view_0),
                daRatedialog.findViewById(R.id.welcome_view_1),
                daRatedialog.findViewById(R.id.welcome_view_2),
                daRatedialog.findViewById(R.id.welcome_view_3),
                daRatedialog.findViewById(R.id.welcome_view_4)
        };
        for (View v : views) {
            v.setBackgroundTintList(themeColorStateLists[2]);
        }

        // The tinting rules match calculator_mode_check_button_push, with one more text line
        // coloured. By day the button text turns black only while flag 0 is set. By night it turns
        // black only while flag 0 is cleared.
        final ColorStateList colortint;
        if (isDayTheme) {
            colortint = UiHelper2.settingColorStateList(this, R.color.black);
            int intcolor = getResources().getColor(R.color.black);
            linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            titleText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            CalcHelpers.applyViewTint(getResources(),R.color.theme_white_0,tipText,intcolor);
            titleText.setTextColor(intcolor);
            tipText.setTextColor(intcolor);
            bottomWelcomeText1.setTextColor(intcolor);
            bottomWelcomeText2.setTextColor(intcolor);
            if (themeTextFlags[0]) {
                buttonEnableClose.setTextColor(colortint);
            }

        } else {
            colortint = UiHelper2.settingColorStateList(this, R.color.white);
            ColorStateList colortint2 = ColorStateList.valueOf(getResources().getColor(R.color.black));
            int intcolor = getResources().getColor(R.color.white);
            linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
            titleText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
            CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, tipText, intcolor);
            titleText.setTextColor(intcolor);
            tipText.setTextColor(intcolor);
            bottomWelcomeText1.setTextColor(intcolor);
            bottomWelcomeText2.setTextColor(intcolor);
            if (!themeTextFlags[0]) {
                buttonEnableClose.setTextColor(colortint2);
            }
        }

        // Code 0 tells SettingsDialogClickListener which sheet's button was pressed. The same
        // listener class serves all four sheets of this page.
        buttonEnableClose.setOnClickListener(new SettingsDialogClickListener(0, daRatedialog, this));

        daRatedialog.show();

        Window rateWindow = daRatedialog.getWindow();
        rateWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // CalcHelpers.setDialogBackground is called after show, the same order as the other
        // sheets. Its return value gets the DialogAnimation style.
        CalcHelpers.setDialogBackground(0, daRatedialog.getWindow(), daRatedialog).windowAnimations = R.style.DialogAnimation;
        rateWindow.setGravity(Gravity.BOTTOM);

        // The scroll task runs 1000 ms later on the main looper against this sheet's scroll view,
        // with code 0.
        Handler rateHandler = new Handler(Looper.getMainLooper());
        Runnable runnable = new ScrollToBottomTask10(scrollView, 0);
        rateHandler.postDelayed(runnable, 1000);
    }

    /**
     * Opens the developer page URL from the string resource with ACTION_VIEW and then finishes
     * this page, so returning from the browser does not land here.
     */
    public void opendevloperpagebutton_push(View view) {
        playClickFeedback();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage))));
        finish();
    }


    /**
     * Persists the spinner positions. If the font-size position differs from the one last saved,
     * it first parses the selected label as a float, stores it as "font_size_st", applies it as
     * the font scale and recreates the activity. For example, a label of "1.2" on a density of
     * 2.75 gives a scaledDensity of 3.3. A label that is not a number makes parseFloat throw.
     */
    public final void saveSpinnerSettings() {
        SharedPreferences.Editor editor = prefs.edit();

        // This compares against the last saved position, not the current label. Calls where only
        // the decimal or date spinner changed therefore never recreate the activity.
        if (spinnerSelections[0] != spinners[0].getSelectedItemId()) {
            editor.putFloat("font_size_st", Float.parseFloat(spinners[0].getSelectedItem().toString()));
            // This first apply commits the font size before it is read back just below. The 1.3
            // default there is used only if the key was absent, and it is not, since it was
            // written a line earlier.
            editor.apply();

            android.content.res.Configuration configuration = getResources().getConfiguration();
            configuration.fontScale = prefs.getFloat("font_size_st", 1.3F);
            android.util.DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(metrics);
            // scaledDensity is density times the scale, which keeps sp sizes in step with the new
            // fontScale until recreate rebuilds the views.
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            getBaseContext().getResources().updateConfiguration(configuration, metrics);
            recreate();
        }

        // Copies every spinner's position, as an int cast from the long id, into the slots. The
        // next call compares against these values.
        for (int i = 0; i < spinners.length; i++) {
            spinnerSelections[i] = (int) spinners[i].getSelectedItemId();
        }

        editor.putInt("all_setting_spinner_id_0_st", spinnerSelections[0]);
        editor.putInt("all_setting_spinner_id_1_st", spinnerSelections[1]);
        // The limit is stored one above the position, so position 0 means a limit of 1, and
        // onCreate subtracts 1 when it falls back to this key.
        editor.putInt("decimallimit_st", spinnerSelections[1]+1);
        editor.putInt("date_format_selected_st", spinnerSelections[2]);
        editor.apply();
    }

    /**
     * Styles the spinner's displayed view (child 0) at 18sp, centred, black by day and white by
     * night, and then saves all spinners. If the spinner has no child view yet, neither the
     * styling nor the save happens. The position and id arguments are not used.
     */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getChildAt(0) != null) {
            ((TextView) parent.getChildAt(0)).setTextSize(18f);
            ((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);
            if (isDayTheme) {
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
            } else if (!isDayTheme) {
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
            }
            saveSpinnerSettings();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Stores auto mode and reloads the theme, which on API 29 and above resolves day or night from
     * the system. Below API 29 loadThemeFromPrefs hides this button.
     */
    public void autothemebutton_push(View v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("autodaynight_st", true);
        editor.apply();
        loadThemeFromPrefs();
        playClickFeedback();
    }

    /**
     * Turns auto mode off and stores day. Reloading recolours the page in place, without
     * recreating the activity.
     */
    public void daythemebutton_push(View v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("autodaynight_st", false);
        editor.putBoolean("dayornight_st", true);
        editor.apply();
        loadThemeFromPrefs();
        playClickFeedback();
    }

    /**
     * Turns auto mode off and stores night, then recolours in place as the day handler does.
     */
    public void nightthemebutton_push(View v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("autodaynight_st", false);
        editor.putBoolean("dayornight_st", false);
        editor.apply();
        loadThemeFromPrefs();
        playClickFeedback();
    }

    /**
     * The three format buttons store these pairs of (commaallow_st, numberformat_st): (false, 1),
     * (true, 1) and (true, 2). onCreate maps them back to group children 0, 1 and 2.
     */
    public void numberformatonebutton_push(View v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("commaallow_st", false);
        editor.putInt("numberformat_st", 1);
        editor.apply();
        playClickFeedback();
    }

    /**
     * The RadioGroup unchecks the other buttons by itself, so only the stored pair changes here.
     */
    public void numberformatsecondbutton_push(View v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("commaallow_st", true);
        editor.putInt("numberformat_st", 1);
        editor.apply();
        playClickFeedback();
    }

    /**
     * The only handler that stores numberformat_st as 2. It is the value onCreate maps to child 2.
     */
    public void numberformatthirdbutton_push(View v) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("commaallow_st", true);
        editor.putInt("numberformat_st", 2);
        editor.apply();
        playClickFeedback();
    }

    /**
     * Flips soundOn, syncs the box and saves, and only then plays feedback. Since
     * playClickFeedback reads the new value, turning sound on plays a click and turning it off is
     * silent.
     */
    public void sound_button_push(View v) {
        if (soundOn) {
            soundOn = false;
            soundCheckBox.setChecked(false);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("buttonsound_st", soundOn);
            editor.apply();
            playClickFeedback();
        } else if (!soundOn) {
            soundOn = true;
            soundCheckBox.setChecked(true);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("buttonsound_st", soundOn);
            editor.apply();
            playClickFeedback();
        }
    }

    /**
     * Same order as the sound toggle: haptic feedback fires only when vibration has just been
     * turned on.
     */
    public void vibration_button_push(View v) {
        if (vibrationOn) {
            vibrationOn = false;
            vibrateCheckBox.setChecked(false);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("buttonvibration_st", vibrationOn);
            editor.apply();
            playClickFeedback();
        } else if (!vibrationOn) {
            vibrationOn = true;
            vibrateCheckBox.setChecked(true);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("buttonvibration_st", vibrationOn);
            editor.apply();
            playClickFeedback();
        }
    }

    /**
     * Builds the pro-version bottom sheet. Title and left button take accent 2, while plan text
     * and right button take accent 1, so flag 1 governs the first pair and flag 0 the second. It
     * fills in a start date three days ahead and the stored price, cycles the Lottie animation,
     * then shows and scrolls the sheet.
     */
    public void subscribe_button(View v) {
        playClickFeedback();
        Dialog buyDialog = new Dialog(this);
        buyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        buyDialog.setContentView(R.layout.bottom_pro_version);

        TextView bottomProTitleText = buyDialog.findViewById(R.id.bottom_pro_title_text);
        TextView bottomProPlanText = buyDialog.findViewById(R.id.bottom_pro_plan_text);
        bottomProTitleText.setBackgroundTintList(themeColorStateLists[2]);
        bottomProPlanText.setBackgroundTintList(themeColorStateLists[1]);

        TextView bottomProTextButton0 = buyDialog.findViewById(R.id.bottom_pro_text_button_0);
        TextView bottomProTextButton1 = buyDialog.findViewById(R.id.bottom_pro_text_button_1);
        bottomProTextButton0.setBackgroundTintList(themeColorStateLists[2]);
        bottomProTextButton1.setBackgroundTintList(themeColorStateLists[1]);

        ImageView[] imageViews = new ImageView[8];
        imageViews[0] = buyDialog.findViewById(R.id.bottom_pro_image_0);
        imageViews[1] = buyDialog.findViewById(R.id.bottom_pro_image_1);
        imageViews[2] = buyDialog.findViewById(R.id.bottom_pro_image_2);
        imageViews[3] = buyDialog.findViewById(R.id.bottom_pro_image_3);
        imageViews[4] = buyDialog.findViewById(R.id.bottom_pro_image_4);
        imageViews[5] = buyDialog.findViewById(R.id.bottom_pro_image_5);
        imageViews[6] = buyDialog.findViewById(R.id.bottom_pro_image_6);
        imageViews[7] = buyDialog.findViewById(R.id.bottom_pro_image_7);
        // The eight images are split by index: 0 to 4 take accent 2 and 5 to 7 take accent 1.
        for (int j = 0; j < imageViews.length; j++) {
            ImageView imageView = imageViews[j];
            if (j <= 4) {
                imageView.setImageTintList(themeColorStateLists[2]);
            } else {
                imageView.setImageTintList(themeColorStateLists[1]);
            }
        }

        TextView bottomProText0 = buyDialog.findViewById(R.id.bottom_pro_text_0);
        TextView bottomProText1 = buyDialog.findViewById(R.id.bottom_pro_text_1);
        TextView bottomProText2 = buyDialog.findViewById(R.id.bottom_pro_text_2);
        TextView bottomProText3 = buyDialog.findViewById(R.id.bottom_pro_text_3);
        TextView bottomProText4 = buyDialog.findViewById(R.id.bottom_pro_text_4);
        TextView bottomProText5 = buyDialog.findViewById(R.id.bottom_pro_text_5);
        TextView bottomProText6 = buyDialog.findViewById(R.id.bottom_pro_text_6);
        TextView bottomProText7 = buyDialog.findViewById(R.id.bottom_pro_text_7);

        // By day, the eight body texts are black, and each accent-tinted pair turns black only
        // while its flag is set; otherwise the layout colour stays. By night the body is white,
        // and each pair gets the white state list while its flag is set and black once it is
        // cleared.
        if (isDayTheme) {
            int intcolor = getResources().getColor(R.color.black);
            LinearLayout linearLayout2 = buyDialog.findViewById(R.id.bottom_pro_linear_layout);
            linearLayout2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            bottomProText0.setTextColor(intcolor);
            bottomProText1.setTextColor(intcolor);
            bottomProText2.setTextColor(intcolor);
            bottomProText3.setTextColor(intcolor);
            bottomProText4.setTextColor(intcolor);
            bottomProText5.setTextColor(intcolor);
            bottomProText6.setTextColor(intcolor);
            bottomProText7.setTextColor(intcolor);

            ColorStateList colorStateList = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (themeTextFlags[0]) {
                bottomProTextButton1.setTextColor(colorStateList);
                bottomProPlanText.setTextColor(colorStateList);
            }
            if (themeTextFlags[1]) {
                bottomProTextButton0.setTextColor(colorStateList);
                bottomProTitleText.setTextColor(colorStateList);
            }
        } else {
            int intcolor = getResources().getColor(R.color.white);
            LinearLayout linearLayout2 = buyDialog.findViewById(R.id.bottom_pro_linear_layout);
            linearLayout2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
            bottomProText0.setTextColor(intcolor);
            bottomProText1.setTextColor(intcolor);
            bottomProText2.setTextColor(intcolor);
            bottomProText3.setTextColor(intcolor);
            bottomProText4.setTextColor(intcolor);
            bottomProText5.setTextColor(intcolor);
            bottomProText6.setTextColor(intcolor);
            bottomProText7.setTextColor(intcolor);

            ColorStateList colorStateList = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList colorStateList2 = UiHelper2.settingColorStateList(this, R.color.white);
            if (themeTextFlags[0]) {
                bottomProTextButton1.setTextColor(colorStateList2);
                bottomProPlanText.setTextColor(colorStateList2);
            } else {
                bottomProTextButton1.setTextColor(colorStateList);
                bottomProPlanText.setTextColor(colorStateList);
            }
            if (themeTextFlags[1]) {
                bottomProTextButton0.setTextColor(colorStateList2);
                bottomProTitleText.setTextColor(colorStateList2);
            } else {
                bottomProTextButton0.setTextColor(colorStateList);
                bottomProTitleText.setTextColor(colorStateList);
            }
        }

        // Adding to DAY_OF_YEAR carries over into month and year, so the formatted date stays
        // valid across the end of a month or year. The pattern "dd MMM yyyy" uses the default
        // locale for the month name.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 3);

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        String futureDate = sdf.format(calendar.getTime());
        // Appends to the text the layout already holds. The dialog is new on every call, so the
        // date is appended only once per sheet.
        bottomProText6.setText(bottomProText6.getText().toString() + " : " + futureDate);
        SharedPreferences sharedPref = getSharedPreferences("userdata", MODE_PRIVATE);
        // The pieces are passed to TextJoiner.join in this order. The price comes from
        // "subscription_price_st", and "Offline" is shown when no price has been stored.
        bottomProText7.setText(TextJoiner.join("Starting ", futureDate, " : ", sharedPref.getString("subscription_price_st", "Offline"), " / Year"));

        // Codes 3 and 4 tell SettingsDialogClickListener which of the two sheet buttons was
        // pressed.
        bottomProTextButton0.setOnClickListener(new SettingsDialogClickListener(3, buyDialog, this));
        bottomProTextButton1.setOnClickListener(new SettingsDialogClickListener(4, buyDialog, this));

        LottieAnimationView lottieAnimation = buyDialog.findViewById(R.id.bottom_pro_lottie_anim);
        // The counter is read, advanced by one and wrapped into 0..2 (2 becomes 0), then handed to
        // ScreenHelpers.putIntAndApply under the same key. A stored 0 therefore selects animation 6.
        int randomAnim = sharedPref.getInt("pro_bottom_random_anim_st", 0);
        randomAnim += 1;
        if (randomAnim > 2) {
            randomAnim = 0;
        }
        ScreenHelpers.putIntAndApply(sharedPref,"pro_bottom_random_anim_st", randomAnim);

        switch (randomAnim) {
            case 0:
                lottieAnimation.setAnimation(R.raw.animation_lottie_5);
                break;
            case 1:
                lottieAnimation.setAnimation(R.raw.animation_lottie_6);
                break;
            case 2:
                lottieAnimation.setAnimation(R.raw.animation_lottie_7);
                break;
        }
        // CalcHelpers.showDialogWindow gets the dialog with full width and wrap-content height.
        // Its return value goes to CalcHelpers.setDialogBackground, and the animation style and
        // bottom gravity are then applied to the sheet's window.
        CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(buyDialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT), buyDialog).windowAnimations = R.style.DialogAnimation;
        buyDialog.getWindow().setGravity(Gravity.BOTTOM);

        // The delayed scroll uses code 2 and this sheet's own scroll view, 1000 ms after the sheet
        // is shown.
        ScrollView scrollView2 = buyDialog.findViewById(R.id.bottom_pro_scroll_view);
        Handler scrollHandler = new Handler(Looper.getMainLooper());
        ScrollToBottomTask10 scrollTask = new ScrollToBottomTask10(scrollView2, 2);
        scrollHandler.postDelayed(scrollTask, 1000);
    }

    /**
     * "reviewdone_st" is saved before the store link is opened. It is set as soon as the button is
     * pressed, whatever happens in the store.
     */
    public void ratethisappbutton_push(View v) {
        playClickFeedback();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("reviewdone_st", true);
        editor.apply();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.applink))));
    }

    /**
     * Sends plain text through a chooser. The subject is a tab, a newline and the app name. The
     * body is a newline, the recommendation text, a blank line, the app link and two newlines. Any
     * exception while building or starting the intent is caught and nothing is shown.
     */
    public void shareappbutton_push(View v) {
        playClickFeedback();
        try {
            String string;
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", "\t\n" + getResources().getString(R.string.appname));
            string = "\n" + getResources().getString(R.string.recommandingtext) + "\n\n";
            intent.putExtra("android.intent.extra.TEXT", string + getResources().getString(R.string.applink) + "\n\n");
            startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception p) {
        }
    }

    /**
     * Opens the URL from the youtube_link string resource and then finishes this page, like the
     * developer-page handler.
     */
    public void youtube_button_push(View v) {
        playClickFeedback();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.youtube_link))));
        finish();
    }

    /**
     * Saves each share field separately. Non-empty text is stored as typed, and whitespace counts
     * as non-empty. Empty text stores the default ("Name :" or "CN :") and shows an error toast.
     * The on-screen field is not refilled, so with both fields empty the user sees two error
     * toasts and then the success toast.
     */
    public void save_sharing_detail(View v) {
        playClickFeedback();
        SharedPreferences.Editor editor = prefs.edit();
        if (nameText.getText().toString().length() != 0) {
            editor.putString("share_name_top_st", nameText.getText().toString());
        } else {
            editor.putString("share_name_top_st", "Name :");
            Toast.makeText(Setting_menu.this, "Empty text is not allowed", Toast.LENGTH_SHORT).show();
        }
        if (contactText.getText().toString().length() != 0) {
            editor.putString("share_contact_top_st", contactText.getText().toString());
        } else {
            editor.putString("share_contact_top_st", "CN :");
            Toast.makeText(Setting_menu.this, "Empty text is not allowed", Toast.LENGTH_SHORT).show();
        }
        editor.apply();
        Toast.makeText(Setting_menu.this, "Sharing details saved", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads the stored side (default false, meaning night) and the auto flag (default true). It
     * checks the matching theme radio button and writes the resolved side back to "dayornight_st".
     * It then loads the accent index and recolours through applyThemeColors. onCreate and the
     * three theme handlers call it.
     */
    public final void loadThemeFromPrefs() {
        int sdkVersion = Build.VERSION.SDK_INT;
        isDayTheme = prefs.getBoolean("dayornight_st", false);
        autoDayNight = prefs.getBoolean("autodaynight_st", true);
        // On API 29 and above, auto mode follows the system night setting and writes the result to
        // dayornight_st, so later reads see the resolved side. The phone's own setting is read from the
        // system resources: this page's own follows the side picked by hand when it was opened.
        if (sdkVersion >= Build.VERSION_CODES.Q) {
            SharedPreferences.Editor editor = prefs.edit();
            RadioButton themeButton;
            int currentNightMode = (Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
            boolean isDarkMode = (currentNightMode == Configuration.UI_MODE_NIGHT_YES);
            if (autoDayNight) {
                // Auto mode always checks child 0. The stored side is then overwritten from the
                // system setting on each call.
                themeButton = (RadioButton) themeGroup.getChildAt(0);
                themeButton.setChecked(true);
                if (isDarkMode) {
                    isDayTheme = false;
                    editor.putBoolean("dayornight_st", isDayTheme);
                    editor.apply();
                } else if (!isDarkMode) {
                    isDayTheme = true;
                    editor.putBoolean("dayornight_st", isDayTheme);
                    editor.apply();
                }
            } else if (!autoDayNight) {
                // With auto off, the stored side is written back unchanged and selects child 1 for
                // day or child 2 for night.
                if (isDayTheme) {
                    isDayTheme = true;
                    editor.putBoolean("dayornight_st", isDayTheme);
                    editor.apply();
                    themeButton = (RadioButton) themeGroup.getChildAt(1);
                } else {
                    isDayTheme = false;
                    editor.putBoolean("dayornight_st", isDayTheme);
                    editor.apply();
                    themeButton = (RadioButton) themeGroup.getChildAt(2);
                }
                themeButton.setChecked(true);
            }
        } else if (sdkVersion <= Build.VERSION_CODES.P) {
            RadioButton themeButton1, themeButton2;
            autoThemeButton.setVisibility(View.GONE);
            SharedPreferences.Editor editor = prefs.edit();
            if (isDayTheme) {
                editor.putBoolean("dayornight_st", true);
                editor.apply();
                themeButton1 = (RadioButton) themeGroup.getChildAt(1);
                themeButton1.setChecked(true);
                themeButton2 = (RadioButton) themeGroup.getChildAt(2);
                themeButton2.setChecked(false);
            } else if (!isDayTheme) {
                editor.putBoolean("dayornight_st", false);
                editor.apply();
                themeButton1 = (RadioButton) themeGroup.getChildAt(1);
                themeButton1.setChecked(false);
                themeButton2 = (RadioButton) themeGroup.getChildAt(2);
                themeButton2.setChecked(true);
            }
        }
        // The default accent index 2 matches case 2 of both switches in applyThemeColors.
        themeColorIndex = prefs.getInt("theme_color_store_st", 2);
        applyThemeColors();
    }

    /**
     * Click feedback shared by every handler. A new MediaPlayer is created for each click and
     * handed to LayoutImageShareTask (code 18) 200 ms after it starts.
     */
    public final void playClickFeedback() {
        if (soundOn) {
            MediaPlayer player = MediaPlayer.create(this, R.raw.button_click_sound);
            if (player.isPlaying()) {
                player.stop();
                player.release();
                player = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            player.start();
            new Handler(Looper.getMainLooper()).postDelayed(new LayoutImageShareTask(this, player, 18), 200L);
        }
        // FLAG_IGNORE_GLOBAL_SETTING makes the view perform the haptic even when the system-wide
        // touch-feedback setting is off.
        if (vibrationOn) {
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    /**
     * Recolours the whole page in four steps. It picks the accent pair for themeColorIndex as
     * lists and ints, resets and clears the text flags, colours the system bars, and then tints
     * every row, spinner and icon for day or night. It ends with the title, whose text follows
     * flag 0. Dialogs built later read the lists and flags this leaves behind.
     */
    public final void applyThemeColors() {
        boolean isBought = prefs.getBoolean("alreadypurchased_st", false);
        int defaultText;
        // The arrays are rebuilt on every call from the activity's views; findViewById finds the
        // same instances each time, so repeated calls restyle the same views.
        TextView[] roundTextViews = new TextView[5];
        roundTextViews[0] = findViewById(R.id.theme_round_text_0);
        roundTextViews[1] = findViewById(R.id.theme_round_text_1);
        roundTextViews[2] = findViewById(R.id.theme_round_text_2);
        roundTextViews[3] = findViewById(R.id.theme_round_text_3);
        roundTextViews[4] = findViewById(R.id.theme_round_text_4);

        TextView[] textViews = new TextView[8];
        textViews[0] = findViewById(R.id.text_view_0);
        textViews[1] = findViewById(R.id.text_view_1);
        textViews[2] = findViewById(R.id.text_view_2);
        textViews[3] = findViewById(R.id.text_view_3);
        textViews[4] = findViewById(R.id.text_view_4);
        textViews[5] = findViewById(R.id.text_view_5);
        textViews[6] = findViewById(R.id.text_view_6);
        textViews[7] = findViewById(R.id.text_view_7);
        ImageView[] imageViews = new ImageView[16];
        imageViews[0] = findViewById(R.id.setting_image_0);
        imageViews[1] = findViewById(R.id.setting_image_1);
        imageViews[2] = findViewById(R.id.setting_image_2);
        imageViews[3] = findViewById(R.id.setting_image_3);
        imageViews[4] = findViewById(R.id.setting_image_4);
        imageViews[5] = findViewById(R.id.setting_image_5);
        imageViews[6] = findViewById(R.id.setting_image_6);
        imageViews[7] = findViewById(R.id.setting_image_7);
        imageViews[8] = findViewById(R.id.setting_image_8);
        imageViews[9] = findViewById(R.id.setting_image_9);
        imageViews[10] = findViewById(R.id.setting_image_10);
        imageViews[11] = findViewById(R.id.setting_image_11);
        imageViews[12] = findViewById(R.id.setting_image_12);
        imageViews[13] = findViewById(R.id.setting_image_13);
        imageViews[14] = findViewById(R.id.setting_image_14);
        imageViews[15] = findViewById(R.id.setting_image_15);
        // Each index N selects colours theme_color_N_1 and theme_color_N_2; for example index 7
        // gives theme_color_7_1 and theme_color_7_2. On the first call an index outside 0 to 59
        // leaves both slots null, and the later setBackgroundTintList calls receive that null.
        switch (themeColorIndex) {
            case 0:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_0_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_0_2);
                break;
            case 1:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_1_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_1_2);
                break;
            case 2:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_2_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_2_2);
                break;
            case 3:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_3_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_3_2);
                break;
            case 4:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_4_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_4_2);
                break;
            case 5:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_5_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_5_2);
                break;
            case 6:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_6_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_6_2);
                break;
            case 7:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_7_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_7_2);
                break;
            case 8:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_8_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_8_2);
                break;
            case 9:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_9_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_9_2);
                break;
            case 10:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_10_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_10_2);
                break;
            case 11:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_11_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_11_2);
                break;
            case 12:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_12_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_12_2);
                break;
            case 13:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_13_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_13_2);
                break;
            case 14:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_14_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_14_2);
                break;
            case 15:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_15_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_15_2);
                break;
            case 16:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_16_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_16_2);
                break;
            case 17:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_17_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_17_2);
                break;
            case 18:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_18_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_18_2);
                break;
            case 19:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_19_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_19_2);
                break;
            case 20:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_20_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_20_2);
                break;
            case 21:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_21_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_21_2);
                break;
            case 22:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_22_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_22_2);
                break;
            case 23:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_23_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_23_2);
                break;
            case 24:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_24_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_24_2);
                break;
            case 25:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_25_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_25_2);
                break;
            case 26:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_26_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_26_2);
                break;
            case 27:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_27_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_27_2);
                break;
            case 28:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_28_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_28_2);
                break;
            case 29:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_29_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_29_2);
                break;
            case 30:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_30_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_30_2);
                break;
            case 31:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_31_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_31_2);
                break;
            case 32:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_32_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_32_2);
                break;
            case 33:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_33_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_33_2);
                break;
            case 34:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_34_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_34_2);
                break;
            case 35:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_35_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_35_2);
                break;
            case 36:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_36_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_36_2);
                break;
            case 37:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_37_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_37_2);
                break;
            case 38:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_38_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_38_2);
                break;
            case 39:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_39_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_39_2);
                break;
            case 40:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_40_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_40_2);
                break;
            case 41:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_41_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_41_2);
                break;
            case 42:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_42_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_42_2);
                break;
            case 43:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_43_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_43_2);
                break;
            case 44:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_44_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_44_2);
                break;
            case 45:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_45_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_45_2);
                break;
            case 46:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_46_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_46_2);
                break;
            case 47:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_47_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_47_2);
                break;
            case 48:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_48_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_48_2);
                break;
            case 49:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_49_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_49_2);
                break;
            case 50:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_50_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_50_2);
                break;
            case 51:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_51_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_51_2);
                break;
            case 52:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_52_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_52_2);
                break;
            case 53:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_53_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_53_2);
                break;
            case 54:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_54_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_54_2);
                break;
            case 55:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_55_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_55_2);
                break;
            case 56:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_56_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_56_2);
                break;
            case 57:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_57_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_57_2);
                break;
            case 58:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_58_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_58_2);
                break;
            case 59:
                themeColorStateLists[1] = UiHelper2.settingColorStateList(this, R.color.theme_color_59_1);
                themeColorStateLists[2] = UiHelper2.settingColorStateList(this, R.color.theme_color_59_2);
                break;
        }
        // The reset must come before the second switch. Without it, a flag cleared for an earlier
        // accent would stay cleared after the user picks a different one in the same session.
        themeTextFlags[0] = true;
        themeTextFlags[1] = true;
        // Besides the colours, some pairs of index and theme clear a text flag. For example, index
        // 2 by day clears flag 1, and index 12 clears flag 0 by day and flag 1 by night. Cases
        // with no if leave both flags set.
        switch (themeColorIndex) {
            case 0:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_0_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_0_2);
                break;

            case 1:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_1_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_2_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_2_2);
                if (isDayTheme) {
                    themeTextFlags[1] = false;
                }
                break;
            case 3:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_3_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_3_2);
                if (isDayTheme) {
                    themeTextFlags[0] = false;
                }
                break;
            case 4:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_4_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_4_2);
                if (!isDayTheme) {
                    themeTextFlags[1] = false;
                }
                break;
            case 5:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_5_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_5_2);
                if (!isDayTheme) {
                    themeTextFlags[0] = false;
                }
                break;
            case 6:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_6_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_7_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_7_2);
                break;

            case 8:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_8_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_8_2);
                break;

            case 9:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_9_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_9_2);
                break;

            case 10:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_10_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_11_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_12_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_12_2);
                if (isDayTheme) {
                    themeTextFlags[0] = false;
                } else {
                    themeTextFlags[1] = false;
                }
                break;
            case 13:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_13_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_13_2);
                if (isDayTheme) {
                    themeTextFlags[1] = false;
                } else {
                    themeTextFlags[0] = false;
                }

                break;
            // Here both flags are cleared by day, so every accent-tinted text on the page and in
            // the sheets keeps the layout colour instead of turning black.
            case 14:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_14_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_14_2);
                if (isDayTheme) {
                    themeTextFlags[0] = false;
                    themeTextFlags[1] = false;
                }
                break;
            case 15:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_15_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_15_2);
                if (isDayTheme) {
                    themeTextFlags[0] = false;
                    themeTextFlags[1] = false;
                }
                break;
            case 16:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_16_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_16_2);
                if (!isDayTheme) {
                    themeTextFlags[0] = false;
                    themeTextFlags[1] = false;
                }
                break;
            case 17:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_17_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_17_2);
                if (!isDayTheme) {
                    themeTextFlags[0] = false;
                    themeTextFlags[1] = false;
                }
                break;
            case 18:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_18_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_18_2);
                if (isDayTheme) {
                    themeTextFlags[0] = false;
                    themeTextFlags[1] = false;
                }
                break;
            case 19:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_19_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_19_2);
                if (isDayTheme) {
                    themeTextFlags[0] = false;
                    themeTextFlags[1] = false;
                }
                break;
            case 20:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_20_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_20_2);
                if (!isDayTheme) {
                    themeTextFlags[0] = false;
                }
                break;
            case 21:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_21_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_21_2);
                if (!isDayTheme) {
                    themeTextFlags[1] = false;
                }
                break;
            case 22:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_22_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_22_2);
                if (!isDayTheme) {
                    themeTextFlags[0] = false;
                    themeTextFlags[1] = false;
                }
                break;
            case 23:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_23_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_23_2);
                if (!isDayTheme) {
                    themeTextFlags[0] = false;
                    themeTextFlags[1] = false;
                }
                break;
            case 24:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_24_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_24_2);
                if (!isDayTheme) {
                    themeTextFlags[1] = false;
                }
                break;
            case 25:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_25_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_25_2);
                if (!isDayTheme) {
                    themeTextFlags[0] = false;
                }
                break;
            case 26:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_26_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_26_2);
                if (isDayTheme) {
                    themeTextFlags[1] = false;
                }
                break;
            case 27:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_27_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_27_2);
                if (isDayTheme) {
                    themeTextFlags[0] = false;
                }
                break;
            case 28:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_28_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_29_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_29_2);
                break;
            // Like cases 12, 13, 31, 34, 35, 58 and 59, this case clears exactly one flag on
            // either side. Both flags are never left set for this index.
            case 30:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_30_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_30_2);
                if (!isDayTheme) {
                    themeTextFlags[0] = false;
                } else {
                    themeTextFlags[1] = false;
                }
                break;
            case 31:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_31_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_31_2);
                if (!isDayTheme) {
                    themeTextFlags[1] = false;
                } else {
                    themeTextFlags[0] = false;
                }
                break;
            case 32:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_32_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_32_2);
                if (isDayTheme) {
                    themeTextFlags[0] = false;
                }
                break;
            case 33:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_33_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_33_2);
                if (isDayTheme) {
                    themeTextFlags[1] = false;
                }
                break;
            case 34:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_34_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_34_2);
                if (!isDayTheme) {
                    themeTextFlags[1] = false;
                } else {
                    themeTextFlags[0] = false;
                }
                break;
            case 35:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_35_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_35_2);
                if (!isDayTheme) {
                    themeTextFlags[0] = false;
                } else {
                    themeTextFlags[1] = false;
                }
                break;
            case 36:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_36_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_36_2);
                if (!isDayTheme) {
                    themeTextFlags[0] = false;
                    themeTextFlags[1] = false;
                }
                break;
            case 37:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_37_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_37_2);
                if (!isDayTheme) {
                    themeTextFlags[0] = false;
                    themeTextFlags[1] = false;
                }
                break;
            case 38:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_38_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_38_2);
                if (!isDayTheme) {
                    themeTextFlags[1] = false;
                }
                break;
            case 39:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_39_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_39_2);
                if (!isDayTheme) {
                    themeTextFlags[0] = false;
                }
                break;
            case 40:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_40_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_40_2);
                if (isDayTheme) {
                    themeTextFlags[0] = false;
                    themeTextFlags[1] = false;
                }
                break;
            case 41:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_41_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_41_2);
                if (isDayTheme) {
                    themeTextFlags[0] = false;
                    themeTextFlags[1] = false;
                }
                break;

            case 42:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_42_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_43_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_44_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_44_2);
                if (!isDayTheme) {
                    themeTextFlags[0] = false;
                    themeTextFlags[1] = false;
                }
                break;

            case 45:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_45_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_45_2);
                if (!isDayTheme) {
                    themeTextFlags[0] = false;
                    themeTextFlags[1] = false;
                }
                break;
            case 46:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_46_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_46_2);
                if (!isDayTheme) {
                    themeTextFlags[0] = false;
                    themeTextFlags[1] = false;
                }
                break;
            case 47:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_47_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_47_2);
                if (!isDayTheme) {
                    themeTextFlags[0] = false;
                    themeTextFlags[1] = false;
                }
                break;
            case 48:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_48_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_48_2);
                if (!isDayTheme) {
                    themeTextFlags[0] = false;
                }
                break;
            case 49:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_49_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_49_2);
                if (!isDayTheme) {
                    themeTextFlags[1] = false;
                }
                break;
            case 50:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_50_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_50_2);
                break;

            case 51:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_51_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_52_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_52_2);
                if (!isDayTheme) {
                    themeTextFlags[0] = false;
                    themeTextFlags[1] = false;
                }
                break;

            case 53:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_53_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_53_2);
                if (!isDayTheme) {
                    themeTextFlags[0] = false;
                    themeTextFlags[1] = false;
                }
                break;
            case 54:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_54_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_54_2);
                if (!isDayTheme) {
                    themeTextFlags[1] = false;
                }
                break;
            case 55:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_55_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_55_2);
                if (!isDayTheme) {
                    themeTextFlags[0] = false;
                }
                break;
            case 56:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_56_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_56_2);
                if (!isDayTheme) {
                    themeTextFlags[0] = false;
                    themeTextFlags[1] = false;
                }
                break;
            case 57:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_57_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_57_2);
                if (!isDayTheme) {
                    themeTextFlags[0] = false;
                    themeTextFlags[1] = false;
                }
                break;
            case 58:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_58_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_58_2);
                if (!isDayTheme) {
                    themeTextFlags[0] = false;
                } else {
                    themeTextFlags[1] = false;
                }
                break;
            case 59:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_59_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_59_2);
                if (!isDayTheme) {
                    themeTextFlags[1] = false;
                } else {
                    themeTextFlags[0] = false;
                }
                break;
        }
        // The two circles show the chosen pair: the top one in accent 1 and the bottom one in
        // accent 2.
        LinearLayout firstSelect = findViewById(R.id.theme_selected_circle_top);
        LinearLayout secondSelect = findViewById(R.id.theme_selected_circle_bottom);
        firstSelect.setBackgroundTintList(themeColorStateLists[1]);
        secondSelect.setBackgroundTintList(themeColorStateLists[2]);
        int nightColor, dayColor;

        // On API 26 and above the light-bar flags are set by day and cleared by night, and both
        // bars are coloured theme_white_1 by day or theme_black_0 by night. applyStatusBarColor
        // further down colours both bars again with the page background. That later colour is the
        // one that stays, while the flags set here remain because that call passes false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            nightColor = getResources().getColor(R.color.theme_black_0);
            dayColor = getResources().getColor(R.color.theme_white_1);
            if (isDayTheme) {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                nightColor = dayColor;
            } else {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, nightColor, nightColor);
        }

        int predefinedText;

        // The day text colour is black. It is stored in themeColorInts[0], which the rest of this
        // branch reads.
        if (isDayTheme) {
            predefinedText = themeColorInts[0] = getResources().getColor(R.color.black);
            upgradeText.setTextColor(predefinedText);
            upgrade2Text.setTextColor(themeColorInts[0]);
            rateUsText.setTextColor(themeColorInts[0]);
            rateUs2Text.setTextColor(themeColorInts[0]);
            shareText.setTextColor(themeColorInts[0]);
            share2Text.setTextColor(themeColorInts[0]);
            developerText.setTextColor(themeColorInts[0]);
            developer2Text.setTextColor(themeColorInts[0]);
            nameText.setTextColor(themeColorInts[0]);
            contactText.setTextColor(themeColorInts[0]);
            aboutappsText.setTextColor(themeColorInts[0]);
            youtubeChannelNameText.setTextColor(themeColorInts[0]);
            numberFormatButton1.setTextColor(themeColorInts[0]);
            numberFormatButton2.setTextColor(themeColorInts[0]);
            numberFormatButton3.setTextColor(themeColorInts[0]);
            numberFormatButton1.setButtonTintList(themeColorStateLists[2]);
            numberFormatButton2.setButtonTintList(themeColorStateLists[2]);
            numberFormatButton3.setButtonTintList(themeColorStateLists[2]);
            dayThemeButton.setTextColor(themeColorInts[0]);
            nightThemeButton.setTextColor(themeColorInts[0]);
            autoThemeButton.setTextColor(themeColorInts[0]);
            dayThemeButton.setButtonTintList(themeColorStateLists[2]);
            nightThemeButton.setButtonTintList(themeColorStateLists[2]);
            autoThemeButton.setButtonTintList(themeColorStateLists[2]);
            soundCheckBox.setTextColor(themeColorInts[0]);
            vibrateCheckBox.setTextColor(themeColorInts[0]);
            calculatorModeCheckBox.setTextColor(themeColorInts[0]);
            soundCheckBox.setButtonTintList(themeColorStateLists[2]);
            vibrateCheckBox.setButtonTintList(themeColorStateLists[2]);
            calculatorModeCheckBox.setButtonTintList(themeColorStateLists[2]);

            // The page background and the bars both take theme_white_0. The name and contact
            // fields get the lighter card colour theme_white_1, so they stand out from the page.
            mainLayout.setBackgroundResource(R.color.theme_white_0);
            int statusNavBColor = getResources().getColor(R.color.theme_white_0);
            boolean enableLightStatus = false;
            applyStatusBarColor(statusNavBColor, enableLightStatus);
            scrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            nameText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            contactText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            // All sixteen setting icons take accent 2, the same tint as the radio and check
            // buttons above.
            for (int m = 0; m < imageViews.length; m++) {
                imageViews[m].setImageTintList(themeColorStateLists[2]);
            }

            // Popups and spinner backgrounds switch to the day drawables. The dropdown row layouts
            // were already chosen in onCreate from the same flag.
            for (int n = 0; n < spinners.length; n++) {
                spinners[n].setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
                spinners[n].setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            }

            // The round labels sit on card colour theme_white_1 and show accent 1 as their text
            // colour, not the black body colour.
            for (int o = 0; o < roundTextViews.length; o++) {
                roundTextViews[o].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                roundTextViews[o].setTextColor(themeColorInts[1]);
            }

            for (int p = 0; p < textViews.length; p++) {
                textViews[p].setTextColor(themeColorInts[0]);
            }

            // The top bar button gets a black icon on the page colour, so it blends into the top
            // of the page.
            ImageView[] imageViews2 = new ImageView[1];
            imageViews2[DEFAULT_SPINNER_POSITION] = findViewById(R.id.top_bar_button_0);
            imageViews2[DEFAULT_SPINNER_POSITION].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            imageViews2[DEFAULT_SPINNER_POSITION].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
        } else {
            // The night branch mirrors the day branch: white text, a theme_black_1 page and bars,
            // theme_black_0 cards, night spinner drawables and a white top-bar icon.
            defaultText = themeColorInts[0] = getResources().getColor(R.color.white);
            upgradeText.setTextColor(defaultText);
            upgrade2Text.setTextColor(themeColorInts[0]);
            rateUsText.setTextColor(themeColorInts[0]);
            rateUs2Text.setTextColor(themeColorInts[0]);
            shareText.setTextColor(themeColorInts[0]);
            share2Text.setTextColor(themeColorInts[0]);
            developerText.setTextColor(themeColorInts[0]);
            developer2Text.setTextColor(themeColorInts[0]);
            nameText.setTextColor(themeColorInts[0]);
            contactText.setTextColor(themeColorInts[0]);
            aboutappsText.setTextColor(themeColorInts[0]);
            youtubeChannelNameText.setTextColor(themeColorInts[0]);
            numberFormatButton1.setTextColor(themeColorInts[0]);
            numberFormatButton2.setTextColor(themeColorInts[0]);
            numberFormatButton3.setTextColor(themeColorInts[0]);
            numberFormatButton1.setButtonTintList(themeColorStateLists[2]);
            numberFormatButton2.setButtonTintList(themeColorStateLists[2]);
            numberFormatButton3.setButtonTintList(themeColorStateLists[2]);
            dayThemeButton.setTextColor(themeColorInts[0]);
            nightThemeButton.setTextColor(themeColorInts[0]);
            autoThemeButton.setTextColor(themeColorInts[0]);
            dayThemeButton.setButtonTintList(themeColorStateLists[2]);
            nightThemeButton.setButtonTintList(themeColorStateLists[2]);
            autoThemeButton.setButtonTintList(themeColorStateLists[2]);
            soundCheckBox.setTextColor(themeColorInts[0]);
            vibrateCheckBox.setTextColor(themeColorInts[0]);
            calculatorModeCheckBox.setTextColor(themeColorInts[0]);
            soundCheckBox.setButtonTintList(themeColorStateLists[2]);
            vibrateCheckBox.setButtonTintList(themeColorStateLists[2]);
            calculatorModeCheckBox.setButtonTintList(themeColorStateLists[2]);

            mainLayout.setBackgroundResource(R.color.theme_black_1);
            int statusNavBColor = getResources().getColor(R.color.theme_black_1);
            boolean enableLightStatus = false;
            applyStatusBarColor(statusNavBColor, enableLightStatus);
            scrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
            nameText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
            contactText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
            for (int m = 0; m < imageViews.length; m++) {
                imageViews[m].setImageTintList(themeColorStateLists[2]);
            }

            for (int n = 0; n < spinners.length; n++) {
                spinners[n].setPopupBackgroundResource(R.drawable.spinner_dropdown_night);
                spinners[n].setBackgroundResource(R.drawable.theme_spinner_right_round_night);
            }
            for (int o = 0; o < roundTextViews.length; o++) {
                roundTextViews[o].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                roundTextViews[o].setTextColor(themeColorInts[1]);
            }

            for (int p = 0; p < textViews.length; p++) {
                textViews[p].setTextColor(themeColorInts[0]);
            }

            ImageView[] imageViews2 = new ImageView[1];
            imageViews2[DEFAULT_SPINNER_POSITION] = findViewById(R.id.top_bar_button_0);
            imageViews2[DEFAULT_SPINNER_POSITION].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            imageViews2[DEFAULT_SPINNER_POSITION].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
        }
        // The title sits on accent 1, so its text follows flag 0, as the sheet buttons on accent 1
        // do. By day it turns black only while the flag is set. By night it turns black only once
        // the flag is cleared, and otherwise it keeps the layout colour.
        TextView[] titleText = new TextView[1];
        titleText[DEFAULT_SPINNER_POSITION] = findViewById(R.id.title_non_text_0);
        titleText[DEFAULT_SPINNER_POSITION].setBackgroundTintList(themeColorStateLists[1]);
        if (isDayTheme) {
            if (themeTextFlags[0]) {
                titleText[DEFAULT_SPINNER_POSITION].setTextColor(getResources().getColor(R.color.black));
            }
        } else {
            if (!themeTextFlags[0]) {
                titleText[DEFAULT_SPINNER_POSITION].setTextColor(getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * Opens the accent picker sheet. Each of the 60 tiles gets a ThemeColorClickListener with its
     * array index, so the order of this array must match the tile ids 0 to 59 and the case numbers
     * in applyThemeColors. The cancel button uses SettingsDialogClickListener with code 1.
     */
    public void theme_color_select_dialog(View view) {
        Dialog bottomThemeColor = new Dialog(this);
        bottomThemeColor.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomThemeColor.setContentView(R.layout.bottom_theme_color);
        LinearLayout[] linearLayouts = {
                bottomThemeColor.findViewById(R.id.theme_color_select_0),
                bottomThemeColor.findViewById(R.id.theme_color_select_1),
                bottomThemeColor.findViewById(R.id.theme_color_select_2),
                bottomThemeColor.findViewById(R.id.theme_color_select_3),
                bottomThemeColor.findViewById(R.id.theme_color_select_4),
                bottomThemeColor.findViewById(R.id.theme_color_select_5),
                bottomThemeColor.findViewById(R.id.theme_color_select_6),
                bottomThemeColor.findViewById(R.id.theme_color_select_7),
                bottomThemeColor.findViewById(R.id.theme_color_select_8),
                bottomThemeColor.findViewById(R.id.theme_color_select_9),
                bottomThemeColor.findViewById(R.id.theme_color_select_10),
                bottomThemeColor.findViewById(R.id.theme_color_select_11),
                bottomThemeColor.findViewById(R.id.theme_color_select_12),
                bottomThemeColor.findViewById(R.id.theme_color_select_13),
                bottomThemeColor.findViewById(R.id.theme_color_select_14),
                bottomThemeColor.findViewById(R.id.theme_color_select_15),
                bottomThemeColor.findViewById(R.id.theme_color_select_16),
                bottomThemeColor.findViewById(R.id.theme_color_select_17),
                bottomThemeColor.findViewById(R.id.theme_color_select_18),
                bottomThemeColor.findViewById(R.id.theme_color_select_19),
                bottomThemeColor.findViewById(R.id.theme_color_select_20),
                bottomThemeColor.findViewById(R.id.theme_color_select_21),
                bottomThemeColor.findViewById(R.id.theme_color_select_22),
                bottomThemeColor.findViewById(R.id.theme_color_select_23),
                bottomThemeColor.findViewById(R.id.theme_color_select_24),
                bottomThemeColor.findViewById(R.id.theme_color_select_25),
                bottomThemeColor.findViewById(R.id.theme_color_select_26),
                bottomThemeColor.findViewById(R.id.theme_color_select_27),
                bottomThemeColor.findViewById(R.id.theme_color_select_28),
                bottomThemeColor.findViewById(R.id.theme_color_select_29),
                bottomThemeColor.findViewById(R.id.theme_color_select_30),
                bottomThemeColor.findViewById(R.id.theme_color_select_31),
                bottomThemeColor.findViewById(R.id.theme_color_select_32),
                bottomThemeColor.findViewById(R.id.theme_color_select_33),
                bottomThemeColor.findViewById(R.id.theme_color_select_34),
                bottomThemeColor.findViewById(R.id.theme_color_select_35),
                bottomThemeColor.findViewById(R.id.theme_color_select_36),
                bottomThemeColor.findViewById(R.id.theme_color_select_37),
                bottomThemeColor.findViewById(R.id.theme_color_select_38),
                bottomThemeColor.findViewById(R.id.theme_color_select_39),
                bottomThemeColor.findViewById(R.id.theme_color_select_40),
                bottomThemeColor.findViewById(R.id.theme_color_select_41),
                bottomThemeColor.findViewById(R.id.theme_color_select_42),
                bottomThemeColor.findViewById(R.id.theme_color_select_43),
                bottomThemeColor.findViewById(R.id.theme_color_select_44),
                bottomThemeColor.findViewById(R.id.theme_color_select_45),
                bottomThemeColor.findViewById(R.id.theme_color_select_46),
                bottomThemeColor.findViewById(R.id.theme_color_select_47),
                bottomThemeColor.findViewById(R.id.theme_color_select_48),
                bottomThemeColor.findViewById(R.id.theme_color_select_49),
                bottomThemeColor.findViewById(R.id.theme_color_select_50),
                bottomThemeColor.findViewById(R.id.theme_color_select_51),
                bottomThemeColor.findViewById(R.id.theme_color_select_52),
                bottomThemeColor.findViewById(R.id.theme_color_select_53),
                bottomThemeColor.findViewById(R.id.theme_color_select_54),
                bottomThemeColor.findViewById(R.id.theme_color_select_55),
                bottomThemeColor.findViewById(R.id.theme_color_select_56),
                bottomThemeColor.findViewById(R.id.theme_color_select_57),
                bottomThemeColor.findViewById(R.id.theme_color_select_58),
                bottomThemeColor.findViewById(R.id.theme_color_select_59)

        };
        for (int i = 0; i < linearLayouts.length; i++) {
            linearLayouts[i].setOnClickListener(new ThemeColorClickListener(i, bottomThemeColor, this));
        }
        TextView themeCancelButton = bottomThemeColor.findViewById(R.id.theme_cancel_button);
        // The cancel button sits on accent 1, so its text colour below follows flag 0. By day it
        // is black while the flag is set. By night it is white while set and black once cleared.
        themeCancelButton.setBackgroundTintList(themeColorStateLists[1]);
        themeCancelButton.setOnClickListener(new SettingsDialogClickListener(1, bottomThemeColor, this));

        LinearLayout bottomThemeColorLinearLayout = bottomThemeColor.findViewById(R.id.bottom_theme_color_layout);
        TextView bottomThemeTextLinearLayout = bottomThemeColor.findViewById(R.id.bottom_theme_text_layout);

        // The sheet's own surfaces use the same light or dark pair as the other sheets:
        // theme_white_1 and theme_white_0 by day, theme_black_0 and theme_black_1 by night.
        if (isDayTheme) {
            bottomThemeColorLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            bottomThemeTextLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            bottomThemeTextLinearLayout.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            if (themeTextFlags[0]) {
                themeCancelButton.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            }
        } else {
            bottomThemeColorLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
            bottomThemeTextLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
            bottomThemeTextLinearLayout.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            if (themeTextFlags[0]) {
                themeCancelButton.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            } else {
                themeCancelButton.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            }
        }
        // CalcHelpers.showDialogWindow shows the sheet at full width and content height. Its
        // return value goes to CalcHelpers.setDialogBackground for the animation style, and
        // gravity then pins the window to the bottom.
        CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(bottomThemeColor, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT), bottomThemeColor).windowAnimations = R.style.DialogAnimation;
        bottomThemeColor.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * On API 26 and above, sets both light-bar flags when enableLightStatus is true (otherwise
     * leaves them as they are) and passes the colour for both bars to ScreenHelpers.colorSystemBars.
     * Earlier versions only log.
     */
    public final void applyStatusBarColor(int color, boolean enableLightStatus) {
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            if (enableLightStatus && sdkVersion >= Build.VERSION_CODES.M) {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            if (enableLightStatus && sdkVersion >= Build.VERSION_CODES.O) {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }

            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, color, color);
        } else {
            Log.e("MainActivity", "Device does not support changing bar colors.");
        }
    }

    /**
     * Created with the activity as a field initialiser, so it already exists when onCreate passes
     * it to the BillingClient builder. The first-opening branch there hands a separate
     * SettingMenuPurchaseListener instance to startConnection.
     */
    public final SettingMenuPurchaseListener purchaseListener = new SettingMenuPurchaseListener(this);

    /** Answer to a purchase acknowledgement; nothing follows from it. */
    public final ui1 purchaseUpdateListener = new ui1(this);

    /**
     * The null check covers the case where onCreate never reached the builder, for example when an
     * earlier step threw, so destruction does not fail on a missing client.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (billingManager != null) {
            billingManager.endConnection();
        }
    }
}
