package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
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

import androidx.fragment.app.i0_2;

import c4.e_2;
import c4.f_2;
import c4.g_2;
import c4.i_2;
import com.google.android.gms.ads.MobileAds;

import app.base.BaseActivity;
import app.base.ClickDispatcher;

import app.listeners.ActivityHelpers;
import app.listeners.CalcHelpers;
import app.listeners.FinaGstSimpleAdCallback;
import app.listeners.FinaGstSimpleTouchListener;
import app.listeners.GstSimpleAdCallback;
import app.listeners.NoOpCallback;
import app.listeners.ScrollViewTask;

import app.util.StringUtils;

import o4.a_2;

/**
 * Screen for the simple GST calculator. onCreate loads ads unless the purchase flag is set,
 * restores rates, add or subtract mode, IGST rows and theme from the "userdata" preferences, and
 * shows a welcome sheet while its tip count is still low.
 */
public class FinaGstSimple extends BaseActivity {
    public Button gstButton0, gstButton1, gstButton2, gstButton3, addOrMinusButton;
    public EditText customGstField0, customGstField1, customGstField2, customGstField3, amountInput;
    public TextView enterValueText, addCustomRateText, igstRateText, cgstRateText, sgstRateText,
            cgstCalculationText, igstCalculationText, sgstCalculationText, finalAmountCalculateText,
            gstAmountCalculateText, netAmountText, gstRateText, gstAmountText,
            finalAmountText, igstText, cgstText, sgstText, gstRateForCalculation;
    public TableLayout keyboardTable;
    public ScrollView buttonScrollView;
    public TableRow displayRow, igstRow, cgstRow, sgstRow;
    public View addSgstLine, igstResultLine;
    public i_2 adView;
    public RelativeLayout mainLayout;
    public SharedPreferences prefs;
    public Dialog dialog;
    public FrameLayout adContainer;
    public float adHeight = 0f, bannerHeight = 0f;
    public String commaSeparator = "";

    public boolean buttonSoundEnabled = false, buttonVibrationEnabled = false;

    public int decimalPlaces = 2;
    public boolean commaAllowed = true;
    public boolean darkMode = true;
    /**
     * Index into gstRates. It must stay between 0 and 3.
     */
    public int gstSelectedIndex = 3;
    public boolean addMode = true;
    public final String[] gstRates = {"5.0", "12.0", "18.0", "28.0"};
    public boolean igstVisible = false;
    public int themeColor = 0;
    /**
     * Slot 1 is read for add mode and slot 2 for subtract mode and the sheet dividers.
     */
    public final ColorStateList[] tintColors = new ColorStateList[3];
    public final boolean[] enabledFlags = {true, true};
    public int selectedActivityNumber = 0, favouriteActivity = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.fina_gst_simple);
        // Initialize Android properties
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Initialize Android Views
        mainLayout = findViewById(R.id.mainlayout);
        adContainer = findViewById(R.id.bannerContianer);

        // Initialize Shared Preference
        prefs = getSharedPreferences("userdata", 0);
        // Load AdMob
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            MobileAds.a(this, new NoOpCallback(21));
            adView = new i_2(this);
            adView.setAdUnitId(getString(R.string.banneradsid));
            e_2 bannerBuilder = CalcHelpers.attachAdView(adContainer, adView);
            f_2 bannerRequest = new f_2(bannerBuilder);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics bannerMetrics = CalcHelpers.displayMetricsOf(display);
            // Screen width in dp, truncated. For example, 1080 px at density 2.625 gives 411.4,
            // which becomes 411.
            int bannerDipWidth = (int) (bannerMetrics.widthPixels / bannerMetrics.density);
            g_2 bannerSize = g_2.a(this, bannerDipWidth);
            adView.setAdSize(bannerSize);
            adHeight = bannerSize.b(this);
            // INVISIBLE rather than GONE, so the view still takes part in layout while it is
            // hidden.
            adView.setVisibility(View.INVISIBLE);
            adView.a(bannerRequest);
            adView.setAdListener(new FinaGstSimpleAdCallback(this, 0));
            SharedPreferences interstitialPrefs = getSharedPreferences("userdata", 0);
            // Interstitial loading needs a second flag to be unset as well, and it is reached only
            // when the purchase flag is false.
            if (!interstitialPrefs.getBoolean("no_adv_enabled_st", false)) {
                e_2 interstitialBuilder = new e_2();
                f_2 interstitialRequest = new f_2(interstitialBuilder);
                a_2.a(this, getResources().getString(R.string.interstitialid), interstitialRequest, new GstSimpleAdCallback(this, 1));
            }
        }
        // A fresh Dialog is kept in the field, and the welcome sheet below uses a separate one.
        dialog = new Dialog(this);
        commaSeparator = getResources().getString(R.string.comma);
        // Initialize Views
        buttonScrollView = (ScrollView) findViewById(R.id.srv_buttonconsist);
        addSgstLine = (View) findViewById(R.id.line_addsgt);
        enterValueText = (TextView) findViewById(R.id.textview_entervalue);
        addCustomRateText = (TextView) findViewById(R.id.textview_addcustomrate);
        gstButton0 = (Button) findViewById(R.id.b_gst_0);
        gstButton1 = (Button) findViewById(R.id.b_gst_1);
        gstButton2 = (Button) findViewById(R.id.b_gst_2);
        gstButton3 = (Button) findViewById(R.id.b_gst_3);
        addOrMinusButton = (Button) findViewById(R.id.b_gst_addorminus);
        customGstField0 = (EditText) findViewById(R.id.custom_gst_0);
        customGstField1 = (EditText) findViewById(R.id.custom_gst_1);
        customGstField2 = (EditText) findViewById(R.id.custom_gst_2);
        customGstField3 = (EditText) findViewById(R.id.custom_gst_3);
        displayRow = (TableRow) findViewById(R.id.tbr_entertexet);
        igstResultLine = (View) findViewById(R.id.line_ingstreuslt);
        igstRateText = (TextView) findViewById(R.id.igstrate_text);
        cgstRateText = (TextView) findViewById(R.id.cgstrate_text);
        sgstRateText = (TextView) findViewById(R.id.sgstrate_text);
        cgstCalculationText = (TextView) findViewById(R.id.cgstcalculation_text);
        igstCalculationText = (TextView) findViewById(R.id.igstclalculation_text);
        sgstCalculationText = (TextView) findViewById(R.id.sgstcalculation_text);
        igstRow = (TableRow) findViewById(R.id.tbr_igst);
        cgstRow = (TableRow) findViewById(R.id.tbr_cgst);
        sgstRow = (TableRow) findViewById(R.id.tbr_sgst);
        amountInput = (EditText) findViewById(R.id.enterText);
        gstAmountCalculateText = (TextView) findViewById(R.id.gstamountcalculate_text);
        finalAmountCalculateText = (TextView) findViewById(R.id.finalamountcalculate_text);
        netAmountText = (TextView) findViewById(R.id.netamount_text);
        gstRateText = (TextView) findViewById(R.id.gstrate_text);
        gstAmountText = (TextView) findViewById(R.id.gstamount_text);
        finalAmountText = (TextView) findViewById(R.id.finalamount_text);
        igstText = (TextView) findViewById(R.id.igst_text);
        cgstText = (TextView) findViewById(R.id.cgst_text);
        sgstText = (TextView) findViewById(R.id.sgst_text);
        gstRateForCalculation = (TextView) findViewById(R.id.gstrateforcalcultion);
        keyboardTable = (TableLayout) findViewById(R.id.all_number_button);
        LinearLayout buttonLayout = (LinearLayout) findViewById(R.id.allbuttonlayout);
        // Every input field takes its text from the on-screen keyboard table, so the system
        // keyboard must not open on focus. This matches the hidden soft input state set above.
        amountInput.setShowSoftInputOnFocus(false);
        customGstField0.setShowSoftInputOnFocus(false);
        customGstField1.setShowSoftInputOnFocus(false);
        customGstField2.setShowSoftInputOnFocus(false);
        customGstField3.setShowSoftInputOnFocus(false);
        keyboardTable.setVisibility(View.VISIBLE);
        amountInput.requestFocus();
        prefs = getSharedPreferences("userdata", 0);
        selectedActivityNumber = prefs.getInt("activity_number_selected_st", 0);
        favouriteActivity = prefs.getInt("1_favourite_button_st", 233);
        int secondFav = prefs.getInt("2_favourite_button_st", 198);
        // The star is filled when either favourite slot holds this screen's activity number. The
        // defaults apply when nothing is stored.
        if (favouriteActivity == selectedActivityNumber || secondFav == selectedActivityNumber) {
            ImageView favIcon = (ImageView) findViewById(R.id.top_bar_button_2);
            favIcon.setImageResource(R.drawable.star_fill);
        }
        boolean isPremium = prefs.getBoolean("alreadypurchased_st", false);
        // Purchasers get no banner offset, so no padding or table change is applied.
        if (isPremium) {
            bannerHeight = 0f;
        } else if (!isPremium) {
            // A stored height of 0 leaves the layout unchanged. Any other value pads the top by
            // the rounded height (150.6 becomes 151) and reweights the keyboard table.
            bannerHeight = prefs.getFloat("banner_height_st", 0f);
            if (bannerHeight != 0f) {
                mainLayout.setPadding(0, Math.round(bannerHeight), 0, 0);
                TableLayout.LayoutParams tableParams = new TableLayout.LayoutParams(-1, -1);
                tableParams.weight = 1.15f;
                float marginDp = 5.0f;
                // Converts 5 dp to pixels, and the cast truncates. At density 2.75 this is 13.75,
                // giving 13 px.
                int marginPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginDp, getResources().getDisplayMetrics());
                tableParams.setMargins(marginPixels, 0, marginPixels, marginPixels);
                keyboardTable.setLayoutParams(tableParams);
            }
        }
        commaAllowed = prefs.getBoolean("commaallow_st", true);
        // Overrides the field's initial 2. An absent key gives 1 here.
        decimalPlaces = prefs.getInt("numberformat_st", 1);
        // Overrides the field's initial true. An absent key gives false.
        darkMode = prefs.getBoolean("dayornight_st", false);
        themeColor = prefs.getInt("theme_color_store_st", 2);
        // Runs only after darkMode and themeColor hold their stored values, and before any
        // tintColors entry is read below.
        applyThemeColors();
        buttonSoundEnabled = prefs.getBoolean("buttonsound_st", true);
        buttonVibrationEnabled = prefs.getBoolean("buttonvibration_st", false);
        igstVisible = prefs.getBoolean("igst_visible_st", false);
        // With IGST hidden, the three breakdown rows are removed from layout and the final amount
        // field shows a hint instead.
        if (igstVisible) {
            finalAmountCalculateText.setHint("");
            igstRow.setVisibility(View.VISIBLE);
            cgstRow.setVisibility(View.VISIBLE);
            sgstRow.setVisibility(View.VISIBLE);
        } else if (!igstVisible) {
            finalAmountCalculateText.setHint("Click for IGST");
            igstRow.setVisibility(View.GONE);
            cgstRow.setVisibility(View.GONE);
            sgstRow.setVisibility(View.GONE);
        }
        // Stored rates replace the initial values of the array. The array stays final, but its
        // elements are rewritten here.
        gstRates[0] = prefs.getString("gstrate_0", "5.0");
        gstRates[1] = prefs.getString("gstrate_1", "12.0");
        gstRates[2] = prefs.getString("gstrate_2", "18.0");
        gstRates[3] = prefs.getString("gstrate_3", "28.0");
        // The stored index picks a rate from gstRates when the label is built below, so it must
        // stay within 0 to 3 or that lookup throws ArrayIndexOutOfBoundsException.
        gstSelectedIndex = prefs.getInt("gstselected_st", 0);
        // An empty stored rate falls back to its default. A non-numeric string is not checked here
        // and goes straight into the fields and labels.
        if (gstRates[0].length() == 0) {
            gstRates[0] = "5.0";
        }
        if (gstRates[1].length() == 0) {
            gstRates[1] = "12.0";
        }
        if (gstRates[2].length() == 0) {
            gstRates[2] = "18.0";
        }
        if (gstRates[3].length() == 0) {
            gstRates[3] = "28.0";
        }
        customGstField0.setText(gstRates[0]);
        customGstField1.setText(gstRates[1]);
        customGstField2.setText(gstRates[2]);
        customGstField3.setText(gstRates[3]);
        addMode = prefs.getBoolean("adorminusgat_st", true);
        // Add mode uses tint slot 1 and a "+" prefix, while subtract mode uses slot 2 and "-".
        // Both modes build button labels the same way, from the mode text, the rate and the
        // percent string.
        if (addMode) {
            gstButton0.setBackgroundTintList(tintColors[1]);
            gstButton1.setBackgroundTintList(tintColors[1]);
            gstButton2.setBackgroundTintList(tintColors[1]);
            gstButton3.setBackgroundTintList(tintColors[1]);
            addSgstLine.setBackgroundTintList(tintColors[1]);
            enterValueText.setBackgroundTintList(tintColors[1]);
            addCustomRateText.setBackgroundTintList(tintColors[1]);
            StringBuilder sb1 = new StringBuilder();
            ActivityHelpers.appendResourceString(this, R.string.addText, sb1);
            String appendText1 = ActivityHelpers.appendSimpleResource(sb1, this.gstRates[0], this, R.string.percenatage);
            StringBuilder sb2 = new StringBuilder();
            ActivityHelpers.appendResourceString(this, R.string.addText, sb2);
            String appendText2 = ActivityHelpers.appendSimpleResource(sb2, this.gstRates[1], this, R.string.percenatage);
            StringBuilder sb3 = new StringBuilder();
            ActivityHelpers.appendResourceString(this, R.string.addText, sb3);
            String appendText3 = ActivityHelpers.appendSimpleResource(sb3, this.gstRates[2], this, R.string.percenatage);
            StringBuilder sb4 = new StringBuilder();
            ActivityHelpers.appendResourceString(this, R.string.addText, sb4);
            String appendText4 = ActivityHelpers.appendSimpleResource(sb4, this.gstRates[3], this, R.string.percenatage);
            gstButton0.setText(appendText1);
            gstButton1.setText(appendText2);
            gstButton2.setText(appendText3);
            gstButton3.setText(appendText4);
            addOrMinusButton.setBackgroundTintList(tintColors[1]);
            // True when darkMode equals enabledFlags[0], so with the initial flags of {true, true}
            // only dark mode switches these labels to black text.
            boolean isDarkEnabled = darkMode ? enabledFlags[0] : !enabledFlags[0];
            if (isDarkEnabled) {
                ActivityHelpers.setButtonTextColor(this, R.color.black, gstButton0);
                ActivityHelpers.setButtonTextColor(this, R.color.black, gstButton1);
                ActivityHelpers.setButtonTextColor(this, R.color.black, gstButton2);
                ActivityHelpers.setButtonTextColor(this, R.color.black, gstButton3);
                ActivityHelpers.setButtonTextColor(this, R.color.black, addOrMinusButton);
                ActivityHelpers.setSimpleTextColor(this, R.color.black, enterValueText);
                ActivityHelpers.setSimpleTextColor(this, R.color.black, addCustomRateText);
            }
            StringBuilder gstRateSb = new StringBuilder("+");
            // For example, rate "18.0" in add mode gives the label "+18.0%".
            String gstRateLabel = StringUtils.appendAndBuild(gstRateSb, gstRates[gstSelectedIndex], "%");
            gstRateForCalculation.setText(gstRateLabel);
        } else if (!addMode) {
            gstButton0.setBackgroundTintList(tintColors[2]);
            gstButton1.setBackgroundTintList(tintColors[2]);
            gstButton2.setBackgroundTintList(tintColors[2]);
            gstButton3.setBackgroundTintList(tintColors[2]);
            addSgstLine.setBackgroundTintList(tintColors[2]);
            enterValueText.setBackgroundTintList(tintColors[2]);
            addCustomRateText.setBackgroundTintList(tintColors[2]);
            StringBuilder sb1 = new StringBuilder();
            ActivityHelpers.appendResourceString(this, R.string.subtractText, sb1);
            String appendText1 = ActivityHelpers.appendSimpleResource(sb1, this.gstRates[0], this, R.string.percenatage);
            StringBuilder sb2 = new StringBuilder();
            ActivityHelpers.appendResourceString(this, R.string.subtractText, sb2);
            String appendText2 = ActivityHelpers.appendSimpleResource(sb2, this.gstRates[1], this, R.string.percenatage);
            StringBuilder sb3 = new StringBuilder();
            ActivityHelpers.appendResourceString(this, R.string.subtractText, sb3);
            String appendText3 = ActivityHelpers.appendSimpleResource(sb3, this.gstRates[2], this, R.string.percenatage);
            StringBuilder sb4 = new StringBuilder();
            ActivityHelpers.appendResourceString(this, R.string.subtractText, sb4);
            String appendText4 = ActivityHelpers.appendSimpleResource(sb4, this.gstRates[3], this, R.string.percenatage);
            gstButton0.setText(appendText1);
            gstButton1.setText(appendText2);
            gstButton2.setText(appendText3);
            gstButton3.setText(appendText4);
            addOrMinusButton.setBackgroundTintList(tintColors[2]);
            boolean isDarkEnabled = darkMode ? enabledFlags[1] : !enabledFlags[1];
            if (isDarkEnabled) {
                ActivityHelpers.setButtonTextColor(this, R.color.black, gstButton0);
                ActivityHelpers.setButtonTextColor(this, R.color.black, gstButton1);
                ActivityHelpers.setButtonTextColor(this, R.color.black, gstButton2);
                ActivityHelpers.setButtonTextColor(this, R.color.black, gstButton3);
                ActivityHelpers.setButtonTextColor(this, R.color.black, addOrMinusButton);
                ActivityHelpers.setSimpleTextColor(this, R.color.black, enterValueText);
                ActivityHelpers.setSimpleTextColor(this, R.color.black, addCustomRateText);
            }
            StringBuilder gstRateSb = new StringBuilder("-");
            String gstRateLabel = StringUtils.appendAndBuild(gstRateSb, gstRates[gstSelectedIndex], "%");
            gstRateForCalculation.setText(gstRateLabel);
        }
        prefs.getInt("totalappuse_st", 1);
        prefs.getBoolean("reviewdone_st", false);
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            prefs.getInt("upgpro_st", 2);
        }
        amountInput.setOnTouchListener(new FinaGstSimpleTouchListener(this, 4));
        customGstField3.setOnTouchListener(new FinaGstSimpleTouchListener(this, 5));
        customGstField2.setOnTouchListener(new FinaGstSimpleTouchListener(this, 6));
        customGstField1.setOnTouchListener(new FinaGstSimpleTouchListener(this, 7));
        customGstField0.setOnTouchListener(new FinaGstSimpleTouchListener(this, 8));
        prefs = getSharedPreferences("userdata", 0);
        SharedPreferences.Editor editor = prefs.edit();
        // A one-element array, so the count can be handed to ClickDispatcher by reference along
        // with the editor; a captured local int could not be passed that way.
        final int[] tipCount = new int[1];
        tipCount[0] = prefs.getInt("bottom_tip_0_count_st", 0);
        // Welcome tip sheet, shown while the tip count is still low
        if (tipCount[0] <= 1) {
            final Dialog bottomSheetDialog = new Dialog(FinaGstSimple.this);
            // Value 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView
            // or the dialog throws.
            bottomSheetDialog.requestWindowFeature(1);
            bottomSheetDialog.setContentView(R.layout.bottom_welcome);
            TextView welcomeText0 = (TextView) bottomSheetDialog.findViewById(R.id.bottom_welcome_text_0);
            TextView welcomeText1 = (TextView) bottomSheetDialog.findViewById(R.id.bottom_welcome_text_1);
            TextView welcomeText2 = (TextView) bottomSheetDialog.findViewById(R.id.bottom_welcome_text_2);
            TextView welcomeText3 = (TextView) bottomSheetDialog.findViewById(R.id.bottom_welcome_text_3);
            TextView tipText = (TextView) bottomSheetDialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView dialogButton = (TextView) bottomSheetDialog.findViewById(R.id.bottom_welcome_text_button_0);
            dialogButton.setText(getResources().getString(R.string.tip_text_31));
            TextView titleText = (TextView) bottomSheetDialog.findViewById(R.id.bottom_welcome_title_text);
            TextView tipTopText = (TextView) bottomSheetDialog.findViewById(R.id.bottom_welcome_tip_text_top);
            tipTopText.setVisibility(View.GONE);
            ImageView welcomeImage0 = (ImageView) bottomSheetDialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView welcomeImage1 = (ImageView) bottomSheetDialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView welcomeImage2 = (ImageView) bottomSheetDialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView welcomeImage3 = (ImageView) bottomSheetDialog.findViewById(R.id.bottom_welcome_image_3);
            ScrollView dialogScrollView = (ScrollView) bottomSheetDialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout dialogLayout = (LinearLayout) bottomSheetDialog.findViewById(R.id.bottom_welcome_linear_layout);
            dialogButton.setBackgroundTintList(tintColors[1]);
            View welcomeView0 = bottomSheetDialog.findViewById(R.id.welcome_view_0);
            View welcomeView1 = bottomSheetDialog.findViewById(R.id.welcome_view_1);
            View welcomeView2 = bottomSheetDialog.findViewById(R.id.welcome_view_2);
            View welcomeView3 = bottomSheetDialog.findViewById(R.id.welcome_view_3);
            View welcomeView4 = bottomSheetDialog.findViewById(R.id.welcome_view_4);
            View[] dialogViews = {welcomeView0, welcomeView1, welcomeView2, welcomeView3, welcomeView4};
            // All five divider views use tint slot 2 in either mode.
            for (View view : dialogViews) {
                view.setBackgroundTintList(tintColors[2]);
            }
            // In dark mode the sheet uses light theme colours with black text, and in light mode
            // dark colours with white text. The button text colour is set only when
            // enabledFlags[0] matches the mode.
            if (darkMode) {
                ColorStateList buttonColors = ActivityHelpers.gstSimpleColorStates(this, R.color.black);
                int blackColor = this.getResources().getColor(R.color.black);
                dialogLayout.setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_1)));
                titleText.setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(this.getResources(), R.color.theme_white_0, tipText, blackColor);
                titleText.setTextColor(blackColor);
                tipText.setTextColor(blackColor);
                welcomeText0.setTextColor(blackColor);
                welcomeText1.setTextColor(blackColor);
                welcomeText2.setTextColor(blackColor);
                welcomeText3.setTextColor(blackColor);
                if (enabledFlags[0]) {
                    dialogButton.setTextColor(buttonColors);
                }
            } else {
                ColorStateList buttonColors = ActivityHelpers.gstSimpleColorStates(this, R.color.white);
                ColorStateList.valueOf(this.getResources().getColor(R.color.black));
                int whiteColor = this.getResources().getColor(R.color.white);
                dialogLayout.setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_black_0)));
                titleText.setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(this.getResources(), R.color.theme_black_1, tipText, whiteColor);
                titleText.setTextColor(whiteColor);
                tipText.setTextColor(whiteColor);
                welcomeText0.setTextColor(whiteColor);
                welcomeText1.setTextColor(whiteColor);
                welcomeText2.setTextColor(whiteColor);
                welcomeText3.setTextColor(whiteColor);
                if (!enabledFlags[0]) {
                    dialogButton.setTextColor(buttonColors);
                }
            }
            tipText.setText(getResources().getString(R.string.tip_text_26));
            welcomeText0.setText(getResources().getString(R.string.tip_text_27));
            welcomeText1.setText(getResources().getString(R.string.tip_text_28));
            welcomeText2.setText(getResources().getString(R.string.tip_text_29));
            welcomeText3.setText(getResources().getString(R.string.tip_text_30));
            welcomeImage0.setImageResource(R.drawable.tip_image_textture_0);
            welcomeImage1.setImageResource(R.drawable.tip_image_textture_1);
            welcomeImage2.setImageResource(R.drawable.tip_image_textture_2);
            welcomeImage3.setImageResource(R.drawable.tip_image_textture_3);
            titleText.setText(getResources().getString(R.string.tip_text_1));
            // One chain wires the dismiss button, shows the sheet and then sets its window
            // animation style.
            CalcHelpers.setDialogBackground(0, CalcHelpers.bindClickAndShow(dialogButton, new ClickDispatcher(this, bottomSheetDialog, tipCount, editor, 22), bottomSheetDialog, -1, -2), bottomSheetDialog).windowAnimations = R.style.DialogAnimation;
            // Gravity 80 is Gravity.BOTTOM, which pins the sheet to the lower edge.
            bottomSheetDialog.getWindow().setGravity(80);
            // Posted on the main looper with a one-second delay, so the task runs after the sheet
            // has been shown.
            new Handler(Looper.getMainLooper()).postDelayed(new ScrollViewTask(this, dialogScrollView, 29), 1000L);
        }
        // Register the back-press callback
        k().a(this, new i0_2(this, true, 23));
    }
}
