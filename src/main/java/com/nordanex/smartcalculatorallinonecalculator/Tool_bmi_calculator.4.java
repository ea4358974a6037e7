package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.base.BaseActivity;
import app.base.ClickDispatcher;
import app.listeners.BackPressCallback;
import listeners.BannerAdListener;
import app.listeners.BmiAdLoadCallback;
import app.listeners.CalcHelpers;
import app.listeners.EmptyCallback;
import app.listeners.FocusTouchListener;
import app.listeners.ShareTask;
import app.listeners.ToolActionTask;
import app.listeners.UiHelper2;

import c4.e_2;
import c4.f_2;
import c4.g_2;
import c4.i_2;
import com.google.android.gms.ads.MobileAds;

import o4.a_2;

/**
 * BMI tool screen. It restores the last inputs, units and gender from the "userdata" preferences,
 * and it is the item-selected listener for both unit spinners. Ads are set up only while
 * "alreadypurchased_st" is false.
 */
public class Tool_bmi_calculator extends BaseActivity implements AdapterView.OnItemSelectedListener {
    /**
     * The slots are fixed by position: 0 age, 1 feet, 2 inches, 3 cm, 4 weight. Each field's touch
     * listener gets its slot index, so reordering the array changes which field a listener
     * reports.
     */
    public final EditText[] inputFields = {null, null, null, null, null};
    public ScrollView scrollView;
    public RelativeLayout bannerLayout;
    public FrameLayout adContainerFrame;
    public i_2 bannerAd;
    public float bannerHeight = 0f;
    public float savedBannerHeight = 0f;
    public String resultText = "";
    public boolean hasBmiResult = false;
    public boolean hapticEnabled = false;
    public int decimalPlaces = 2;
    public boolean formattingEnabled = true;
    public boolean isDayMode = true;
    public TableLayout contentTable;
    public TableRow cmHeightRow;
    public TableRow ftInHeightRow;
    public ImageView imageIndicator1;
    public ImageView iconFirst;
    public ImageView animationView;
    public Dialog adBreakDialog;
    public final TableRow[] categoryRows = {null, null, null, null};
    public final LinearLayout[] categoryLayouts = {null, null, null, null, null};
    public SharedPreferences prefs;
    public FrameLayout meterFrame;
    /**
     * There are 33 slots, one per text_v_0 to text_v_32, filled in that same order below.
     */
    public final TextView[] resultViews = {null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null};
    public final ColorStateList[] tintColors;
    public final boolean[] themeFlags;
    public ImageView imageIndicator4;
    public Spinner heightSpinner;
    public Spinner unitSpinner;
    public int activeIndex;
    public ImageView femaleImage;
    public View overlayView;
    public int focusIndex;

    public boolean isMale = true;
    public int heightSelection = 0;
    public int selectedCategory = 0;

    public int selectedOption;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.tool_bmi_calculator);

        // The keyboard stays hidden on entry even though the age field takes focus further down.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        bannerLayout = findViewById(R.id.mainlayout);
        adContainerFrame = findViewById(R.id.bannerContianer);

        prefs = getSharedPreferences("userdata", MODE_PRIVATE);

        // This flag gates all ad setup. Once it is true, no banner or interstitial object is
        // created, and bannerAd stays null.
        boolean adsPurchased = prefs.getBoolean("alreadypurchased_st", false);

        if (!adsPurchased) {
            MobileAds.a(this, new EmptyCallback(0));

            bannerAd = new i_2(this);
            bannerAd.setAdUnitId(getString(R.string.banneradsid));

            e_2 adRequestBuilderBanner =
                    CalcHelpers.addContainerView(adContainerFrame, bannerAd);

            f_2 adRequestBanner = new f_2(adRequestBuilderBanner);

            // Adaptive banner sized to the screen width in dp
            DisplayMetrics displayMetrics =
                    CalcHelpers.displayMetricsOf(
                            getWindowManager().getDefaultDisplay());

            // Width in dp is pixels over density, truncated. For example, 1080 px at density 2.75
            // gives 392.7, so 392 dp.
            float adWidthPixels = displayMetrics.widthPixels;
            float adDensity = displayMetrics.density;
            int adWidth = (int) (adWidthPixels / adDensity);
            g_2 adSize = g_2.a(this, adWidth);
            bannerAd.setAdSize(adSize);

            bannerHeight = adSize.b(this);

            // INVISIBLE rather than GONE keeps the banner's layout space while it is hidden.
            bannerAd.setVisibility(View.INVISIBLE);
            bannerAd.a(adRequestBanner);

            bannerAd.setAdListener(new BannerAdListener(this, 0));
            // Despite the variable name, the interstitial is requested only while
            // "no_adv_enabled_st" is false.
            boolean ShowAdv = getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false);
            if (!ShowAdv) {
                e_2 adRequestBuilder = new e_2();
                f_2 adRequest = new f_2(adRequestBuilder);

                a_2.a(
                        this,
                        getResources().getString(R.string.interstitialid),
                        adRequest,
                        new BmiAdLoadCallback(this, 0));
            }
        }

        // The dialog is built once here and kept in adBreakDialog for later use.
        adBreakDialog = new Dialog(this);

        String reset = getResources().getString(R.string.comma);
        resultText = reset;

        meterFrame = findViewById(R.id.frame_layout);
        cmHeightRow = findViewById(R.id.feet_table_row);
        ftInHeightRow = findViewById(R.id.cm_table_row);
        heightSpinner = findViewById(R.id.height_spinner);
        unitSpinner = findViewById(R.id.weight_spinner);

        categoryRows[0] = findViewById(R.id.bmi_detail_tbr_0);
        categoryRows[1] = findViewById(R.id.bmi_detail_tbr_1);
        categoryRows[2] = findViewById(R.id.bmi_detail_tbr_2);
        categoryRows[3] = findViewById(R.id.bmi_detail_tbr_3);

        categoryLayouts[0] = findViewById(R.id.layout_0);
        categoryLayouts[1] = findViewById(R.id.layout_1);
        categoryLayouts[2] = findViewById(R.id.layout_2);
        categoryLayouts[3] = findViewById(R.id.layout_3);
        categoryLayouts[4] = findViewById(R.id.layout_4);

        inputFields[0] = findViewById(R.id.text_e_0); // age
        inputFields[1] = findViewById(R.id.text_e_1); // height in feet
        inputFields[2] = findViewById(R.id.text_e_2); // height in inches
        inputFields[3] = findViewById(R.id.text_e_3); // height in cm
        inputFields[4] = findViewById(R.id.text_e_4); // weight

        resultViews[0] = findViewById(R.id.text_v_0);
        resultViews[1] = findViewById(R.id.text_v_1);
        resultViews[2] = findViewById(R.id.text_v_2);
        resultViews[3] = findViewById(R.id.text_v_3);
        resultViews[4] = findViewById(R.id.text_v_4);
        resultViews[5] = findViewById(R.id.text_v_5);
        resultViews[6] = findViewById(R.id.text_v_6);
        resultViews[7] = findViewById(R.id.text_v_7);
        resultViews[8] = findViewById(R.id.text_v_8);
        resultViews[9] = findViewById(R.id.text_v_9);
        resultViews[10] = findViewById(R.id.text_v_10);
        resultViews[11] = findViewById(R.id.text_v_11);
        resultViews[12] = findViewById(R.id.text_v_12);
        resultViews[13] = findViewById(R.id.text_v_13);
        resultViews[14] = findViewById(R.id.text_v_14);
        resultViews[15] = findViewById(R.id.text_v_15);
        resultViews[16] = findViewById(R.id.text_v_16);
        resultViews[17] = findViewById(R.id.text_v_17);
        resultViews[18] = findViewById(R.id.text_v_18);
        resultViews[19] = findViewById(R.id.text_v_19);
        resultViews[20] = findViewById(R.id.text_v_20);
        resultViews[21] = findViewById(R.id.text_v_21);
        resultViews[22] = findViewById(R.id.text_v_22);
        resultViews[23] = findViewById(R.id.text_v_23);
        resultViews[24] = findViewById(R.id.text_v_24);
        resultViews[25] = findViewById(R.id.text_v_25);
        resultViews[26] = findViewById(R.id.text_v_26);
        resultViews[27] = findViewById(R.id.text_v_27);
        resultViews[28] = findViewById(R.id.text_v_28);
        resultViews[29] = findViewById(R.id.text_v_29);
        resultViews[30] = findViewById(R.id.text_v_30);
        resultViews[31] = findViewById(R.id.text_v_31);
        resultViews[32] = findViewById(R.id.text_v_32);

        overlayView = findViewById(R.id.result_scroll_view);
        scrollView = findViewById(R.id.srv_buttonconsist);

        imageIndicator1 = findViewById(R.id.bmi_image_0);
        iconFirst = findViewById(R.id.bmi_image_1);
        animationView = findViewById(R.id.bmi_image_2);
        imageIndicator4 = findViewById(R.id.bmi_image_3);
        femaleImage = findViewById(R.id.bmi_image_4);
        contentTable = findViewById(R.id.all_number_button);

        LinearLayout backgroundLayout = findViewById(R.id.allbuttonlayout);

        contentTable.setVisibility(View.VISIBLE);

        // The stored value replaces the field's initial true. With nothing stored, the screen
        // starts in night mode.
        isDayMode = prefs.getBoolean("dayornight_st", false);

        int themeSelectedValue = prefs.getInt("theme_color_store_st", 2);
        selectedOption = themeSelectedValue;
        // The theme is applied before any view below is tinted from tintColors or themeFlags.
        applyThemeColors();

        ArrayAdapter<CharSequence> heightAdapter = ArrayAdapter.createFromResource(this,
                R.array.bmi_height_unit, R.layout.spinner_selected_text_font_size_18sp);
        // The spinner's selected text uses one layout in both modes. Only the dropdown rows switch
        // between the day and night layouts.
        if (isDayMode) {
            heightAdapter.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            heightAdapter.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        heightSpinner.setAdapter(heightAdapter);
        // The listener is attached before the saved positions are restored below, so
        // onItemSelected also runs for those restored selections.
        heightSpinner.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> weightAdapter = ArrayAdapter.createFromResource(this,
                R.array.bmi_weight_unit, R.layout.spinner_selected_text_font_size_18sp);
        if (isDayMode) {
            weightAdapter.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            weightAdapter.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        unitSpinner.setAdapter(weightAdapter);
        unitSpinner.setOnItemSelectedListener(this);

        int favorite = 233;
        int favorite2 = 198;
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // When no favourite is saved, the fallbacks 233 and 198 are compared against this screen's
        // stored activity number.
        activeIndex = prefs.getInt("activity_number_selected_st", 0);
        focusIndex = prefs.getInt("1_favourite_button_st", favorite);
        int VorgangIndex = prefs.getInt("2_favourite_button_st", favorite2);

        // Mark this tool as a favourite when it is one of the two saved favourites
        if (focusIndex == activeIndex || VorgangIndex == activeIndex) {
            ImageView favouriteToolRemmember = findViewById(R.id.top_bar_button_2);
            favouriteToolRemmember.setImageResource(R.drawable.star_fill);
        }

        boolean adsPurchasedIncome = prefs.getBoolean("alreadypurchased_st", false);

        if (adsPurchasedIncome) {
            savedBannerHeight = 0;
        } else if (!adsPurchasedIncome) {
            // A stored height of 0, which is the default, means nothing is reserved for the
            // banner.
            savedBannerHeight = prefs.getFloat("banner_height_st", 0f);

            // Leave room above the layout for the banner
            if (savedBannerHeight != 0) {
                // The float height is rounded to whole pixels for the top padding. For example,
                // 50.4 becomes 50.
                bannerLayout.setPadding(0, Math.round(savedBannerHeight), 0, 0);

                TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                // The weight of 1.15 is relative to the sibling rows in the table.
                layoutParams.weight = 1.15f;
                int marginInDp = 5;
                // 5 dp is converted to pixels and truncated. At density 2.75 that is 13.75, so 13
                // px.
                int marginInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginInDp, getResources().getDisplayMetrics());
                layoutParams.setMargins(marginInPx, 0, marginInPx, marginInPx);
                // leftMargin, topMargin, rightMargin, bottomMargin
                contentTable.setLayoutParams(layoutParams);
            }
        }

        boolean firmenNacht = prefs.getBoolean("commaallow_st", true);
        formattingEnabled = firmenNacht;

        // This replaces the field's initial value of 2. With nothing stored, decimalPlaces becomes
        // 1.
        int formatingVal = prefs.getInt("numberformat_st", 1);
        decimalPlaces = formatingVal;

        boolean soundSetChking = prefs.getBoolean("buttonsound_st", true);
        // hasBmiResult takes the button-sound preference here, defaulting to true.
        hasBmiResult = soundSetChking;

        boolean hapticfeedback = prefs.getBoolean("buttonvibration_st", false);
        hapticEnabled = hapticfeedback;

        prefs.getInt("totalappuse_st", 1);
        prefs.getBoolean("reviewdone_st", false);
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            prefs.getInt("upgpro_st", 2);
        }

        // Highlight the selected gender button
        isMale = prefs.getBoolean("male_bmi_st", true);
        // The selected gender button gets tintColors[1] as its background, and the other gets the
        // neutral theme background. The selected icon's colour depends on themeFlags[0], and the
        // rule flips between day and night: in day mode false gives white, in night mode true
        // gives white.
        if (isMale) {
            if (isDayMode) {
                imageIndicator4.setBackgroundTintList(tintColors[1]);
                femaleImage.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                femaleImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                if (!themeFlags[0]) {
                    imageIndicator4.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                } else {
                    imageIndicator4.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                }
            } else {
                imageIndicator4.setBackgroundTintList(tintColors[1]);
                femaleImage.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                femaleImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                if (themeFlags[0]) {
                    imageIndicator4.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                } else {
                    imageIndicator4.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                }
            }
        } else {
            if (isDayMode) {
                femaleImage.setBackgroundTintList(tintColors[1]);
                imageIndicator4.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                imageIndicator4.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                if (!themeFlags[0]) {
                    femaleImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                } else {
                    femaleImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                }
            } else {
                femaleImage.setBackgroundTintList(tintColors[1]);
                imageIndicator4.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                imageIndicator4.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                if (themeFlags[0]) {
                    femaleImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                } else {
                    femaleImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                }
            }
        }

        // These saved values are positions in the bmi_height_unit and bmi_weight_unit arrays.
        heightSelection = prefs.getInt("height_spinner_id_bmi_st", 0);
        selectedCategory = prefs.getInt("weight_spinner_id_bmi_st", 0);

        heightSpinner.setSelection(heightSelection);
        unitSpinner.setSelection(selectedCategory);

        // The feet/inch and cm heights are stored and restored separately, not converted. The
        // defaults disagree slightly: 5 ft 8 in is 172.72 cm, not 170.
        String age = prefs.getString("age_bmi_st", "25");
        String heightFt = prefs.getString("height_bmi_in_ft_st", "5");
        String heightIn = prefs.getString("height_bmi_in_inch_st", "8");
        String heightCm = prefs.getString("height_bmi_in_cm_st", "170");
        String weightKg = prefs.getString("weight_bmi_st", "65");

        inputFields[0].setText(age);
        inputFields[1].setText(heightFt);
        inputFields[2].setText(heightIn);
        inputFields[3].setText(heightCm);
        inputFields[4].setText(weightKg);

        // This runs 500 ms later on the main thread, after the first layout pass.
        new Handler(Looper.getMainLooper()).postDelayed(new ToolActionTask(2, this), 500);
        inputFields[0].requestFocus();
        // This puts the cursor at the end of the restored age. For "25" that is position 2.
        inputFields[0].setSelection(inputFields[0].length());

        for (int i = 0; i < inputFields.length; i++) {
            EditText field = inputFields[i];
            field.setOnTouchListener(new FocusTouchListener(this, i, 16));
        }

        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The count is held in a one-element array so ClickDispatcher shares the same mutable slot
        // instead of receiving a copy of the int.
        int[] toolTip = new int[1];
        toolTip[0] = prefs.getInt("bottom_tip_0_count_st", 0);

        // Welcome tips sheet, shown while the tip counter is at most 1
        int view = 0;
        int swichexist = 1;
        if (toolTip[0] <= swichexist) {
            Dialog bottomSheetDialog = new Dialog(this);
            bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            bottomSheetDialog.setContentView(R.layout.bottom_welcome);
            TextView bottomWelcomeTextTV0 = bottomSheetDialog.findViewById(R.id.bottom_welcome_text_0);
            TextView bottomWelcomeTextTV1 = bottomSheetDialog.findViewById(R.id.bottom_welcome_text_1);
            TextView bottomWelcomeTextTV2 = bottomSheetDialog.findViewById(R.id.bottom_welcome_text_2);
            TextView bottomWelcomeTextTV3 = bottomSheetDialog.findViewById(R.id.bottom_welcome_text_3);
            TextView bottomWelcomeTipTextTV = bottomSheetDialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView bottomWelcomeTextTVButton0 = bottomSheetDialog.findViewById(R.id.bottom_welcome_text_button_0);
            bottomWelcomeTextTVButton0.setText(getResources().getString(R.string.tip_text_31));
            TextView bottomWelcomeTitleTextTV = bottomSheetDialog.findViewById(R.id.bottom_welcome_title_text);
            TextView buttonDetails = bottomSheetDialog.findViewById(R.id.bottom_welcome_tip_text_top);
            // The upper tip text is hidden for this screen's sheet.
            buttonDetails.setVisibility(View.GONE);
            ImageView WelcomeImage0 = bottomSheetDialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView WelcomeImage1 = bottomSheetDialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView WelcomeImage2 = bottomSheetDialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView WelcomeImage3 = bottomSheetDialog.findViewById(R.id.bottom_welcome_image_3);

            ScrollView welcomeScrollView = bottomSheetDialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout welcome = bottomSheetDialog.findViewById(R.id.bottom_welcome_linear_layout);

            bottomWelcomeTextTVButton0.setBackgroundTintList(tintColors[1]);

            View[] welcomeView = new View[]{
                    bottomSheetDialog.findViewById(R.id.welcome_view_0),
                    bottomSheetDialog.findViewById(R.id.welcome_view_1),
                    bottomSheetDialog.findViewById(R.id.welcome_view_2),
                    bottomSheetDialog.findViewById(R.id.welcome_view_3),
                    bottomSheetDialog.findViewById(R.id.welcome_view_4)
            };

            // The bound of 5 matches the five welcome_view ids above.
            for (int i = 0; i < 5; i++) {
                welcomeView[i].setBackgroundTintList(tintColors[2]);
            }

            // filltekst is applied to the button text only under the same day/night inversion of
            // themeFlags[0] used for the gender icons. In the other case the button keeps its
            // layout colour.
            ColorStateList filltekst = null;
            if (isDayMode) {
                filltekst = UiHelper2.bmiColorStateList(this, R.color.black);
                int loget = getResources().getColor(R.color.black);
                welcome.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                bottomWelcomeTitleTextTV.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, bottomWelcomeTipTextTV, loget);
                bottomWelcomeTitleTextTV.setTextColor(loget);
                bottomWelcomeTipTextTV.setTextColor(loget);

                bottomWelcomeTextTV0.setTextColor(loget);
                bottomWelcomeTextTV1.setTextColor(loget);
                bottomWelcomeTextTV2.setTextColor(loget);
                bottomWelcomeTextTV3.setTextColor(loget);

                if (themeFlags[0]) {
                    bottomWelcomeTextTVButton0.setTextColor(filltekst);
                }
            } else {
                filltekst = UiHelper2.bmiColorStateList(this, R.color.white);
                ColorStateList bacgrund = ColorStateList.valueOf(getResources().getColor(R.color.black));
                int loget = getResources().getColor(R.color.white);
                welcome.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                bottomWelcomeTitleTextTV.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, bottomWelcomeTipTextTV, loget);
                bottomWelcomeTitleTextTV.setTextColor(loget);
                bottomWelcomeTipTextTV.setTextColor(loget);
                bottomWelcomeTextTV0.setTextColor(loget);
                bottomWelcomeTextTV1.setTextColor(loget);
                bottomWelcomeTextTV2.setTextColor(loget);
                bottomWelcomeTextTV3.setTextColor(loget);
                if (!themeFlags[0]) {
                    bottomWelcomeTextTVButton0.setTextColor(filltekst);
                }
            }

            String info = getResources().getString(R.string.tip_text_26);
            bottomWelcomeTipTextTV.setText(info);
            bottomWelcomeTextTV0.setText(getResources().getString(R.string.tip_text_27));
            bottomWelcomeTextTV1.setText(getResources().getString(R.string.tip_text_28));
            bottomWelcomeTextTV2.setText(getResources().getString(R.string.tip_text_29));
            bottomWelcomeTextTV3.setText(getResources().getString(R.string.tip_text_30));
            WelcomeImage0.setImageResource(R.drawable.tip_image_textture_0);
            WelcomeImage1.setImageResource(R.drawable.tip_image_textture_1);
            WelcomeImage2.setImageResource(R.drawable.tip_image_textture_2);
            WelcomeImage3.setImageResource(R.drawable.tip_image_textture_3);

            bottomWelcomeTitleTextTV.setText(getResources().getString(R.string.tip_text_1));

            // The view argument is 0 here. The button gets a ClickDispatcher holding the dialog,
            // the tip count slot and the editor. The value returned by the helper chain has its
            // windowAnimations set to DialogAnimation.
            CalcHelpers.setDialogBackground(view,
                    CalcHelpers.attachDialogButton(bottomWelcomeTextTVButton0,
                            new ClickDispatcher(this, bottomSheetDialog, toolTip, editor, 28), bottomSheetDialog,
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
                    bottomSheetDialog).windowAnimations = R.style.DialogAnimation;
            // Bottom gravity anchors the dialog to the bottom edge, so it behaves as a bottom
            // sheet.
            bottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);

            int ifExist = 1000;
            // This is delayed 1000 ms, twice the 500 ms of the earlier task, and runs on the main
            // looper with the sheet's scroll view.
            new Handler(Looper.getMainLooper()).postDelayed(new ShareTask(this, welcomeScrollView, 21), ifExist);
        }

        // Registering with this activity as lifecycle owner means the callback is active only
        // while the screen is started and is removed when it is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 3));
    }
}
