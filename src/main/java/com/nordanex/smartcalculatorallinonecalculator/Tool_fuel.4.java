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
import android.widget.TextView;

import c4.e_2;
import c4.f_2;
import c4.g_2;
import c4.i_2;

import com.google.android.gms.ads.MobileAds;

import app.base.BaseActivity;

import app.listeners.AdInitListener;
import app.listeners.BackPressCallback;
import app.listeners.BannerAdListener;
import app.listeners.CalcHelpers;
import app.listeners.ClickActionListener;
import app.listeners.FocusTouchListener4;
import app.listeners.InterstitialLoadCallback;
import app.listeners.ShareTask;
import app.listeners.UiHelper2;

import o4.a_2;

/**
 * Fuel tool screen with three layouts: economy, cost and distance. The choice among them is made
 * by fuelModeSpinner and remembered in preferences. The activity itself is the selection listener
 * for every spinner on the screen.
 */
public class Tool_fuel extends BaseActivity implements AdapterView.OnItemSelectedListener {
    public TextView headerTextView, distanceLabel, amountLabel, economyLabel, consumptionResult;
    public EditText economyInput3, amountInput3, distanceInput, amountInput, distanceInput2, economyFullInput, priceInput;
    public Spinner fuelModeSpinner, distanceUnitSpinner, fuelAmountSpinner, fuelEconomySpinner, distanceUnitSpinner2, economySpinner, fuelPriceSpinner, economySpinner3, fuelAmountSpinner3, distanceSpinner3;
    public FrameLayout adContainer;
    public i_2 adView;
    public RelativeLayout mainLayout;
    public Dialog adBreakDialog;
    public SharedPreferences preferences;
    public LinearLayout consumptionLayout, expectedLayout, distanceLayout;
    public TableLayout tableLayout;
    public TextView economyLabel3, amountLabel3, distanceView3, distanceCalculatedView3, fuelExpectedCalculatedView, costResult, distanceView2, economyView, fullPriceLabel, fuelExpectedView, fuelCostView;
    /**
     * The banner size height from onCreate. It stays 0 when the purchase flag is set.
     */
    public float adHeight = 0.0F;
    /**
     * Read from "banner_height_st" and used as top padding. It is 0 when purchased or when nothing
     * is stored.
     */
    public float bannerHeight = 0.0F;
    public boolean buttonSoundEnabled = false;
    public boolean buttonVibrationEnabled = false;
    public boolean dayMode = true;
    /**
     * 0 selects showFuelEconomyMode, 1 selects showFuelCostMode and 2 selects showDistanceMode.
     * The value is restored from "fuel_eco_spinner_m_st".
     */
    public int fuelEcoSpinnerMode = 0;
    public int themeColor = 0;
    public final ColorStateList[] colorStateLists = new ColorStateList[3];
    /**
     * Both flags start true. Only index 0 is read here, to decide whether the tip button gets its
     * text colour.
     */
    public final boolean[] textColorFlags = {true, true};
    public int activityNumber = 0;
    public int firstFavouriteButton = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_fuel);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mainLayout = findViewById(R.id.mainlayout);
        adContainer = findViewById(R.id.bannerContianer);

        //Banner and interstitial ads for users without a purchase
        preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        // Both ad paths run only when the purchase flag is false. The second flag gates only the
        // interstitial request.
        if (!preferences.getBoolean("alreadypurchased_st", false)) {
            MobileAds.a(this, new AdInitListener(3));
            adView = new i_2(this);
            adView.setAdUnitId(getString(R.string.banneradsid));
            e_2 bannerRequestBuilder = CalcHelpers.attachAdView(adContainer, adView);
            f_2 bannerRequest = new f_2(bannerRequestBuilder);
            DisplayMetrics metrics = CalcHelpers.getDisplayMetrics(getWindowManager().getDefaultDisplay());
            // The screen width is passed in dp, and the cast truncates it. For example, 1080 px at
            // density 2.75 gives 392.7, which is passed as 392.
            g_2 adSize = g_2.a(this, (int) (metrics.widthPixels / metrics.density));
            adView.setAdSize(adSize);
            adHeight = adSize.b(this);
            // INVISIBLE keeps the view's layout space, unlike GONE.
            adView.setVisibility(View.INVISIBLE);
            adView.a(bannerRequest);
            adView.setAdListener(new BannerAdListener(this, 0));
            if (!getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false)) {
                e_2 interstitialRequestBuilder = new e_2();
                f_2 interstitialRequest = new f_2(interstitialRequestBuilder);
                a_2.a(this, getResources().getString(R.string.interstitialid), interstitialRequest,
                        new InterstitialLoadCallback(this, 0));
            }
        }
        // The dialog is created whether or not the user has purchased, so adBreakDialog is never
        // null after onCreate.
        adBreakDialog = new Dialog(this);

        fuelModeSpinner = findViewById(R.id.select_fuel_mode_spinner);
        distanceUnitSpinner = findViewById(R.id.distance_unit_spinner);
        fuelAmountSpinner = findViewById(R.id.fuel_amount_spinner);
        fuelEconomySpinner = findViewById(R.id.fuel_economy_spinner);
        distanceUnitSpinner2 = findViewById(R.id.distance_unit_spinner_2);
        economySpinner = findViewById(R.id.economy_spinner);
        fuelPriceSpinner = findViewById(R.id.fuel_price_spinner);
        economySpinner3 = findViewById(R.id.economy_spinner_3);
        fuelAmountSpinner3 = findViewById(R.id.fuel_amount_spinner_3);
        distanceSpinner3 = findViewById(R.id.distance_spinner_3);


        economyLabel3 = findViewById(R.id.economy_v_text_3);
        amountLabel3 = findViewById(R.id.fuel_amount_v_text_3);
        distanceView3 = findViewById(R.id.distance_v_text_3);
        distanceCalculatedView3 = findViewById(R.id.distance_calcu_v_text_3);
        economyInput3 = findViewById(R.id.economy_e_text_3);
        amountInput3 = findViewById(R.id.fuel_amount_e_text_3);

        distanceInput2 = findViewById(R.id.distance_e_text_2);
        economyFullInput = findViewById(R.id.economy_e_text);
        priceInput = findViewById(R.id.price_e_text);
        distanceView2 = findViewById(R.id.distance_v_text_2);
        economyView = findViewById(R.id.economy_v_text);
        fullPriceLabel = findViewById(R.id.price_v_text);
        fuelExpectedView = findViewById(R.id.fuel_expected_v_text);
        fuelCostView = findViewById(R.id.fuel_cost_v_text);
        fuelExpectedCalculatedView = findViewById(R.id.fuel_expected_calculated_v_text);
        costResult = findViewById(R.id.fuel_cost_calculated_v_text);

        consumptionLayout = findViewById(R.id.fuel_economy_linearlayout);
        expectedLayout = findViewById(R.id.fuel_expected_linearlayout);
        distanceLayout = findViewById(R.id.fuel_distance_linearlayout);
        headerTextView = findViewById(R.id.target_value_v_text);
        distanceLabel = findViewById(R.id.distance_v_text);
        amountLabel = findViewById(R.id.fuel_amount_v_text);
        economyLabel = findViewById(R.id.fuel_economy_v_text);
        consumptionResult = findViewById(R.id.fuel_economy_calculated_v_text);
        distanceInput = findViewById(R.id.distance_e_text);
        amountInput = findViewById(R.id.amount_e_text);
        TextView conversionView = findViewById(R.id.conversion_view_t);


        tableLayout = findViewById(R.id.all_number_button);
        LinearLayout mainLinearLayout = findViewById(R.id.allbuttonlayout);
        tableLayout.setVisibility(View.VISIBLE);

        distanceInput.setShowSoftInputOnFocus(false);
        amountInput.setShowSoftInputOnFocus(false);

        // If the key is absent, the screen uses night styling (false), not the field's initial
        // value of true. Every dropdown layout and tip colour below branches on this value.
        dayMode = preferences.getBoolean("dayornight_st", false);
        themeColor = preferences.getInt("theme_color_store_st", 2);
        // This runs before the adapters and the tip dialog, which read dayMode, themeColor and
        // colorStateLists. The entries of colorStateLists start as null, so anything that fills
        // them has to happen before that point.
        applyThemeColors();

        // Each spinner gets its own adapter, even where the same array resource repeats. Only the
        // dropdown row layout follows dayMode; the selected-item layout is the same in both modes.
        ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(this, R.array.target_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            adapter3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        fuelModeSpinner.setAdapter(adapter3);
        // All ten spinners report to this activity's onItemSelected, so that callback has to tell
        // them apart by the parent view it receives.
        fuelModeSpinner.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> adapter11 = ArrayAdapter.createFromResource(this, R.array.fuel_distance_mode, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            adapter11.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter11.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        distanceUnitSpinner.setAdapter(adapter11);
        distanceUnitSpinner.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(this, R.array.fuel_amount_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            adapter4.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter4.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        fuelAmountSpinner.setAdapter(adapter4);
        fuelAmountSpinner.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> adapter5 = ArrayAdapter.createFromResource(this, R.array.fuel_economy_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            adapter5.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter5.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        fuelEconomySpinner.setAdapter(adapter5);
        fuelEconomySpinner.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> adapter11m = ArrayAdapter.createFromResource(this, R.array.fuel_distance_mode, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            adapter11m.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter11m.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        distanceUnitSpinner2.setAdapter(adapter11m);
        distanceUnitSpinner2.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> adapterEcoM = ArrayAdapter.createFromResource(this, R.array.fuel_economy_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            adapterEcoM.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapterEcoM.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        economySpinner.setAdapter(adapterEcoM);
        economySpinner.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> adapter8 = ArrayAdapter.createFromResource(this, R.array.fuel_amount_per_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            adapter8.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter8.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        fuelPriceSpinner.setAdapter(adapter8);
        fuelPriceSpinner.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> adapterEcoM3 = ArrayAdapter.createFromResource(this, R.array.fuel_economy_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            adapterEcoM3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapterEcoM3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        economySpinner3.setAdapter(adapterEcoM3);
        economySpinner3.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> adapter4m3 = ArrayAdapter.createFromResource(this, R.array.fuel_amount_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            adapter4m3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter4m3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        fuelAmountSpinner3.setAdapter(adapter4m3);
        fuelAmountSpinner3.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> adapter11m3 = ArrayAdapter.createFromResource(this, R.array.fuel_distance_mode, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            adapter11m3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter11m3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        distanceSpinner3.setAdapter(adapter11m3);
        distanceSpinner3.setOnItemSelectedListener(this);

        //Shared preferences of important parameters
        preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        // Compared against the two favourite slots below to decide the star icon.
        activityNumber = preferences.getInt("activity_number_selected_st", 0);
        // The defaults 233 and 198 apply when no favourite has been saved. The star is filled when
        // the current activityNumber matches either slot.
        firstFavouriteButton = preferences.getInt("1_favourite_button_st", 233);
        int secondFavouriteButton = preferences.getInt("2_favourite_button_st", 198);
        if (firstFavouriteButton == activityNumber || secondFavouriteButton == activityNumber) {
            ((ImageView) findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
        }

        //Banner height
        boolean alreadyPurchased = preferences.getBoolean("alreadypurchased_st", false);
        if (alreadyPurchased) {
            bannerHeight = 0;
        } else if (!alreadyPurchased) {
            bannerHeight = preferences.getFloat("banner_height_st", 0);
            // A stored height of 0 (the default) leaves the top padding and the number table's
            // layout params unchanged. When purchased, bannerHeight is forced to 0, so this branch
            // is only reached for unpurchased users.
            if (bannerHeight != 0) {
                // The float height is rounded to whole pixels, so 157.5 becomes 158.
                mainLayout.setPadding(0, Math.round(bannerHeight), 0, 0);
                TableLayout.LayoutParams params = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                float desiredWeight = 1.15f;
                params.weight = desiredWeight;
                // Converts 5 dp to pixels at the current density. For example, at density 3.0 this
                // gives 15 px; at 2.75 it gives 13.75, which the int cast truncates to 13.
                int desiredMarginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                params.setMargins(desiredMarginPx, 0, desiredMarginPx, desiredMarginPx);
                tableLayout.setLayoutParams(params);
            }
        }

        preferences.getBoolean("commaallow_st", true);
        preferences.getInt("numberformat_st", 1);
        buttonSoundEnabled = preferences.getBoolean("buttonsound_st", true);
        buttonVibrationEnabled = preferences.getBoolean("buttonvibration_st", false);
        preferences.getInt("totalappuse_st", 1);
        preferences.getBoolean("reviewdone_st", false);
        if (!preferences.getBoolean("alreadypurchased_st", false)) {
            preferences.getInt("upgpro_st", 2);
        }

        //Restore the last selected calculation mode
        fuelEcoSpinnerMode = preferences.getInt("fuel_eco_spinner_m_st", 0);
        // The listener is already attached, so the restored selection can also reach
        // onItemSelected. The branch below shows the matching layout right away. A stored value
        // other than 0, 1 or 2 shows none of the three layouts.
        fuelModeSpinner.setSelection(fuelEcoSpinnerMode);
        if (fuelEcoSpinnerMode == 0) {
            showFuelEconomyMode();
        } else if (fuelEcoSpinnerMode == 1) {
            showFuelCostMode();
        } else if (fuelEcoSpinnerMode == 2) {
            showDistanceMode();
        }

        //Touch listeners of the input fields
        economyFullInput.setOnTouchListener(new FocusTouchListener4(this, 3));
        priceInput.setOnTouchListener(new FocusTouchListener4(this, 5));

        distanceInput2.setOnTouchListener(new FocusTouchListener4(this, 6));
        amountInput.setOnTouchListener(new FocusTouchListener4(this, 7));

        distanceInput.setOnTouchListener(new FocusTouchListener4(this, 8));
        amountInput3.setOnTouchListener(new FocusTouchListener4(this, 9));

        economyInput3.setOnTouchListener(new FocusTouchListener4(this, 10));

        //Bottom Tip Dialog
        preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        SharedPreferences.Editor editor1 = preferences.edit();
        // A one-element array holds the count so that ClickActionListener gets a shared,
        // changeable slot for it rather than a copy of an int. The editor passed next to it is for
        // writing the count back to preferences.
        int[] bottomTipCount = new int[1];
        bottomTipCount[0] = preferences.getInt("bottom_tip_0_count_st", 0);
        // The tip sheet is built only while the stored count is 0 or 1. With the default of 0, it
        // appears on the first visit.
        if (bottomTipCount[0] <= 1) {
            Dialog bottomMenuDialog = new Dialog(this);
            bottomMenuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            bottomMenuDialog.setContentView(R.layout.bottom_welcome);
            TextView bottomWelcomePointText0 = bottomMenuDialog.findViewById(R.id.bottom_welcome_text_0);
            TextView bottomWelcomePointText1 = bottomMenuDialog.findViewById(R.id.bottom_welcome_text_1);
            TextView bottomWelcomePointText2 = bottomMenuDialog.findViewById(R.id.bottom_welcome_text_2);
            TextView bottomWelcomePointText3 = bottomMenuDialog.findViewById(R.id.bottom_welcome_text_3);
            TextView buttonTextBottom = bottomMenuDialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView bottomWelcomeButton = bottomMenuDialog.findViewById(R.id.bottom_welcome_text_button_0);
            bottomWelcomeButton.setText(getResources().getString(R.string.tip_text_31));
            TextView bottomWelcomeTitle = bottomMenuDialog.findViewById(R.id.bottom_welcome_title_text);
            TextView bottomWelcomeTopText = bottomMenuDialog.findViewById(R.id.bottom_welcome_tip_text_top);
            bottomWelcomeTopText.setVisibility(View.GONE);
            ImageView bottomImageView0 = bottomMenuDialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView bottomImageView1 = bottomMenuDialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView bottomImageView2 = bottomMenuDialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView bottomImageView3 = bottomMenuDialog.findViewById(R.id.bottom_welcome_image_3);
            ScrollView bottomScrollView = bottomMenuDialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout bottomLinearLayout = bottomMenuDialog.findViewById(R.id.bottom_welcome_linear_layout);
            bottomWelcomeButton.setBackgroundTintList(colorStateLists[1]);
            // All five views have to exist in bottom_welcome. findViewById returns null for a
            // missing id, and the loop would then throw a NullPointerException.
            final View[] welcomeViews = new View[]{bottomMenuDialog.findViewById(R.id.welcome_view_0), bottomMenuDialog.findViewById(R.id.welcome_view_1), bottomMenuDialog.findViewById(R.id.welcome_view_2), bottomMenuDialog.findViewById(R.id.welcome_view_3), bottomMenuDialog.findViewById(R.id.welcome_view_4)};
            for (View v : welcomeViews) {
                v.setBackgroundTintList(colorStateLists[2]);
            }
            ColorStateList dialogColorStateList;
            if (dayMode) {
                dialogColorStateList = UiHelper2.fuelColorStateList(this, R.color.black);
                int fontColor = getResources().getColor(R.color.black);

                bottomLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                bottomWelcomeTitle.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, buttonTextBottom, fontColor);

                bottomWelcomeTitle.setTextColor(fontColor);
                buttonTextBottom.setTextColor(fontColor);

                bottomWelcomePointText0.setTextColor(fontColor);
                bottomWelcomePointText1.setTextColor(fontColor);
                bottomWelcomePointText2.setTextColor(fontColor);
                bottomWelcomePointText3.setTextColor(fontColor);
                // In day mode, the button text colour is set only while textColorFlags[0] is true.
                if (textColorFlags[0]) {
                    bottomWelcomeButton.setTextColor(dialogColorStateList);
                }

            } else {
                dialogColorStateList = UiHelper2.fuelColorStateList(this, R.color.white);
                ColorStateList fontColorStateList = ColorStateList.valueOf(getResources().getColor(R.color.black));
                int fontColor = getResources().getColor(R.color.white);

                bottomLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                bottomWelcomeTitle.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, buttonTextBottom, fontColor);

                bottomWelcomeTitle.setTextColor(fontColor);
                buttonTextBottom.setTextColor(fontColor);

                bottomWelcomePointText0.setTextColor(fontColor);
                bottomWelcomePointText1.setTextColor(fontColor);
                bottomWelcomePointText2.setTextColor(fontColor);
                bottomWelcomePointText3.setTextColor(fontColor);
                // In night mode, the check is reversed: the colour is set only while
                // textColorFlags[0] is false.
                if (!textColorFlags[0]) {
                    bottomWelcomeButton.setTextColor(dialogColorStateList);
                }
            }
            buttonTextBottom.setText(getResources().getString(R.string.tip_text_26));
            bottomWelcomePointText0.setText(getResources().getString(R.string.tip_text_27));
            bottomWelcomePointText1.setText(getResources().getString(R.string.tip_text_28));
            bottomWelcomePointText2.setText(getResources().getString(R.string.tip_text_29));
            bottomWelcomePointText3.setText(getResources().getString(R.string.tip_text_30));
            bottomImageView0.setImageResource(R.drawable.tip_image_textture_0);
            bottomImageView1.setImageResource(R.drawable.tip_image_textture_1);
            bottomImageView2.setImageResource(R.drawable.tip_image_textture_2);
            bottomImageView3.setImageResource(R.drawable.tip_image_textture_3);
            bottomWelcomeTitle.setText(getResources().getString(R.string.tip_text_1));
            // The values -1 and -2 are those of ViewGroup.LayoutParams.MATCH_PARENT and
            // WRAP_CONTENT. The chained call then assigns the window animation style.
            CalcHelpers.setDialogBackground(0, UiHelper2.showDialogWithListener(bottomWelcomeButton, new ClickActionListener(this, bottomMenuDialog, bottomTipCount, editor1, 0), bottomMenuDialog, -1, -2), bottomMenuDialog).windowAnimations = R.style.DialogAnimation;
            // Anchors the tip dialog to the bottom edge of the screen.
            bottomMenuDialog.getWindow().setGravity(Gravity.BOTTOM);
            final Handler handler = new Handler(Looper.getMainLooper());
            // The task is posted to the main looper and runs one second after this point, on the
            // main thread.
            handler.postDelayed(new ShareTask(this, bottomScrollView, 28), 1000);
        }
        // Registering with this activity as the lifecycle owner ties the callback to the
        // activity's lifecycle, so it is removed when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 6));
    }
}
