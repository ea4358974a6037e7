package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

import androidx.activity.result.e_2;

import app.base.m_2;

import app.listeners.AdFlags;
import app.listeners.BackPressCallback;
import app.listeners.ButtonTouchListener3;
import app.listeners.MainActivityTouchListener;
import app.listeners.MainConsentListener;
import app.listeners.UiHelper2;

import x6.b_2;
import y5.j_2;
import y5.p_2;

/**
 * Main screen. It loads user settings from the "userdata" preferences, binds the keypad and
 * panels, and opens either the saved calculator or the home layout.
 */
@SuppressWarnings("deprecation")
public class MainActivity extends m_2 {
    public boolean alreadyPurchased = false;
    public String groupSeparator = "";
    public TextView historyText;
    public TextView detailsText;
    public EditText inputField;
    public TextView expressionText;

    public final Button[] buttons = new Button[61];

    public ScrollView historyScroll, advancedScroll;
    public TableRow historyRow;

    public TableLayout basicHistoryTable, advancedTable;
    public SharedPreferences prefs;
    public boolean buttonSoundEnabled = false;
    public ImageView bottomBarImage;
    public int accentRed = 233, accentGreen = 198;
    public boolean isLightTheme = true;
    public int developerAction = 0, currentMode = 0;
    public int angleMode = 1;
    public LinearLayout buttonPanel, concreteLayout, fillingContainer, container, feetInchLayout, converterContainer, conversionLayout, areaContainer, fractionsLayout;
    public RelativeLayout rootLayout;
    public LinearLayout calculatorLayout, addUnitLayout, constantsLayout;
    public TableLayout constructionTableLayout;
    public ScrollView converterScroll, buttonConstructionScrollView;
    public TextView displayText;
    public Button clearButton, equalsButton;
    public ImageView feetInchButtonImage;
    public View anchorView2;
    public Dialog dialog;
    public FrameLayout adContainer, adContainer2;
    public Animation hideAnimation, showAnimation, floatingButtonsSlideUpAnimation;
    public final ImageView[] arrowIcons = new ImageView[2];
    public final TextView[] labelViews = new TextView[11];
    public int darkTextColor;
    public int lightTextColor;

    public e_2 activityLauncher;
    public boolean calculatorMode = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        prefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // This one editor serves two writes: the ad-failure reset below and the developer-button
        // rotation further down. Each write is applied on its own.
        SharedPreferences.Editor editor = prefs.edit();
        try {
            // The first-open flag is cleared before the consent request is made. If the request
            // throws, the exception is swallowed and the block will not run again on later
            // launches.
            if (prefs.getBoolean("new_app_open_st", true)) {
                SharedPreferences.Editor firstOpenEditor = prefs.edit();
                firstOpenEditor.putBoolean("new_app_open_st", false);
                firstOpenEditor.apply();
                x6.e_2 consentInformation = b_2.d(getApplicationContext());
                p_2 requestConsentInfoUpdate = consentInformation.a();
                androidx.fragment.app.f_2 taskListener = new androidx.fragment.app.f_2(this, 9, consentInformation);
                requestConsentInfoUpdate.d(j_2.a, taskListener);
                c.e_2 activityResultContract = new c.e_2();
                MainConsentListener consentListener = new MainConsentListener(this);
                String key = "activity_rq#" + G.getAndIncrement();
                activityLauncher = H.c(key, this, activityResultContract, consentListener);
            }
        } catch (Exception ignored) {
        }
        // This reads the purchase flag before the ad-failure check below. A reset made there only
        // takes effect from the next launch.
        alreadyPurchased = prefs.getBoolean("alreadypurchased_st", false);

        dialog = new Dialog(this);
        // With no stored value this is false, so a fresh install starts on the dark colours.
        isLightTheme = prefs.getBoolean("dayornight_st", false);
        buttonSoundEnabled = prefs.getBoolean("buttonsound_st", true);
        // These stored values, with defaults 229 and 185, always replace the field initializers of
        // 233 and 198.
        accentRed = prefs.getInt("1_favourite_button_st", 229);
        accentGreen = prefs.getInt("2_favourite_button_st", 185);
        setupBottomBarImages();
        // The failure flag is cleared as soon as it is seen, so one failure triggers this check
        // only once. The purchase flag and the online-check count are reset only when at least 4
        // ads were counted, one was loaded and none was shown.
        if (AdFlags.adFailed) {
            AdFlags.adFailed = false;
            int adCount = AdFlags.adCount;
            boolean adLodded = AdFlags.adLoaded;
            boolean adShown = AdFlags.adShown;
            if (adCount >= 4 && !adShown && adLodded) {
                editor.putBoolean("alreadypurchased_st", false);
                editor.putInt("total_online_check_st", 0);
                editor.apply();
            }
        }

        // darkTextColor holds white and lightTextColor holds black.
        darkTextColor = getResources().getColor(R.color.white);
        lightTextColor = getResources().getColor(R.color.black);

        arrowIcons[0] = findViewById(R.id.cal_fav_image_0);
        arrowIcons[1] = findViewById(R.id.cal_fav_image_1);

        displayText = findViewById(R.id.ft_in_minus_text);
        displayText.setVisibility(View.GONE);

        rootLayout = findViewById(R.id.back_ground_layout);
        calculatorLayout = findViewById(R.id.Calculator_layout);
        addUnitLayout = findViewById(R.id.Main_open_layout);
        constructionTableLayout = findViewById(R.id.constrcution_table_layout);

        calculatorMode = prefs.getBoolean("calculator_mode_st", false);
        converterScroll = findViewById(R.id.ft_in_scroll_view);
        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        showAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        floatingButtonsSlideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up_floating_buttons);

        constantsLayout = findViewById(R.id.rcc_list_layout);
        concreteLayout = findViewById(R.id.construction_list_layout);
        fillingContainer = findViewById(R.id.filling_list_layout);
        constructionTableLayout = findViewById(R.id.constrcution_table_layout);
        converterContainer = findViewById(R.id.unit_converter_list_layout);
        areaContainer = findViewById(R.id.area_list_layout);
        conversionLayout = findViewById(R.id.volume_list_layout);
        fractionsLayout = findViewById(R.id.tank_volume_list_layout);
        container = findViewById(R.id.triangle_list_tbr);

        buttonConstructionScrollView = findViewById(R.id.srv_buttonconsist);

        adContainer = findViewById(R.id.floating_button_frame);
        // INVISIBLE rather than GONE, so the frame keeps its space in the layout.
        adContainer.setVisibility(View.INVISIBLE);

        advancedScroll = findViewById(R.id.m_scroll);
        historyScroll = findViewById(R.id.history_scroll);
        historyRow = findViewById(R.id.bottom_share_bar_layout);
        buttonPanel = findViewById(R.id.usertext);
        basicHistoryTable = findViewById(R.id.simple_number_button_tbr);
        advancedTable = findViewById(R.id.scientific_number_button_tbr);
        feetInchLayout = findViewById(R.id.feet_inch_layout);

        clearButton = findViewById(R.id.history_clear_button);
        bottomBarImage = findViewById(R.id.share_button_image);
        equalsButton = findViewById(R.id.open_keyboard_button);
        feetInchButtonImage = findViewById(R.id.feet_inch_button_image_0);


        // All 61 slots must be filled. The loop near the end sets a listener on every entry, so an
        // id missing from the layout throws a NullPointerException there.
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
        buttons[19] = findViewById(R.id.keyboard_button_19);

        buttons[20] = findViewById(R.id.keyboard_button_20);
        buttons[21] = findViewById(R.id.keyboard_button_21);
        buttons[22] = findViewById(R.id.keyboard_button_22);
        buttons[23] = findViewById(R.id.keyboard_button_23);
        buttons[24] = findViewById(R.id.keyboard_button_24);
        buttons[25] = findViewById(R.id.keyboard_button_25);
        buttons[26] = findViewById(R.id.keyboard_button_26);

        buttons[27] = findViewById(R.id.keyboard_button_27);
        buttons[28] = findViewById(R.id.keyboard_button_28);
        buttons[29] = findViewById(R.id.keyboard_button_29);
        buttons[30] = findViewById(R.id.keyboard_button_30);
        buttons[31] = findViewById(R.id.keyboard_button_31);
        buttons[32] = findViewById(R.id.keyboard_button_32);
        buttons[33] = findViewById(R.id.keyboard_button_33);

        buttons[34] = findViewById(R.id.keyboard_button_34);
        buttons[35] = findViewById(R.id.keyboard_button_35);
        buttons[36] = findViewById(R.id.keyboard_button_36);
        buttons[37] = findViewById(R.id.keyboard_button_37);
        buttons[38] = findViewById(R.id.keyboard_button_38);
        buttons[39] = findViewById(R.id.keyboard_button_39);
        buttons[40] = findViewById(R.id.keyboard_button_40);

        buttons[41] = findViewById(R.id.keyboard_button_41);
        buttons[42] = findViewById(R.id.keyboard_button_42);
        buttons[43] = findViewById(R.id.keyboard_button_43);
        buttons[44] = findViewById(R.id.keyboard_button_44);
        buttons[45] = findViewById(R.id.keyboard_button_45);
        buttons[46] = findViewById(R.id.keyboard_button_46);
        buttons[47] = findViewById(R.id.keyboard_button_47);

        buttons[48] = findViewById(R.id.keyboard_button_48);
        buttons[49] = findViewById(R.id.keyboard_button_49);
        buttons[50] = findViewById(R.id.keyboard_button_50);
        buttons[51] = findViewById(R.id.keyboard_button_51);
        buttons[52] = findViewById(R.id.keyboard_button_52);
        buttons[53] = findViewById(R.id.keyboard_button_53);
        buttons[54] = findViewById(R.id.keyboard_button_54);

        buttons[55] = findViewById(R.id.keyboard_button_55);
        buttons[56] = findViewById(R.id.keyboard_button_56);
        buttons[57] = findViewById(R.id.keyboard_button_57);
        buttons[58] = findViewById(R.id.keyboard_button_58);
        buttons[59] = findViewById(R.id.keyboard_button_59);
        buttons[60] = findViewById(R.id.keyboard_button_60);


        adContainer2 = findViewById(R.id.bannerContianer);


        // This runs before the text fields below are bound, so those fields are still null at this
        // point.
        checkConsent();
        groupSeparator = getResources().getString(R.string.comma);
        detailsText = findViewById(R.id.m_v_text);
        historyText = findViewById(R.id.history_text);
        expressionText = findViewById(R.id.preCalcView);
        // Size is in sp.
        expressionText.setTextSize(25);
        inputField = findViewById(R.id.displaytext);
        inputField.setLines(2);
        // Together with the hidden soft-input mode set above, this keeps the system keyboard from
        // opening on focus. Only the on-screen keys enter text.
        inputField.setShowSoftInputOnFocus(false);

        historyText.setShowSoftInputOnFocus(false);
        historyScroll.setVisibility(View.GONE);
        advancedScroll.setVisibility(View.GONE);
        historyRow.setVisibility(View.GONE);

        // Labels are built with the initial angleMode of 1, before the saved user data is loaded.
        updateButtonLabels(angleMode);
        updateAngleModeLabel();
        loadUserData();

        // Without calculator mode, the calculator panel is hidden and the home layout is shown
        // instead.
        if (calculatorMode) {
            int backgroundColor;
            if (isLightTheme) {
                UiHelper2.setMainActivityColor(this, R.color.theme_white_0, false);
                backgroundColor = R.color.theme_white_0;
            } else {
                UiHelper2.setMainActivityColor(this, R.color.theme_black_1, true);
                backgroundColor = R.color.theme_black_1;
            }
            rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(backgroundColor)));
            // Reopens the mode last saved as favourite. The default is 0.
            currentMode = prefs.getInt("which_cal_is_fav_st", 0);
            setMode(currentMode);
        } else {
            calculatorLayout.setVisibility(View.GONE);
            addUnitLayout.setVisibility(View.VISIBLE);
        }

        ImageView bottomBarImage0 = findViewById(R.id.bottom_bar_imge_0);
        // The stored value picks this launch's icon and is then advanced for the next launch.
        // Without a purchase it cycles 0 → 1 → 2 → 0: games icon, share, shopping. After a
        // purchase it alternates 0 → 1 → 0 and skips the shopping icon. Any other stored value is
        // reset to 0 and leaves the icon unchanged, since the switch has no default.
        developerAction = prefs.getInt("which_developer_button_selected_st", 0);
        if (developerAction == 0) {
            editor.putInt("which_developer_button_selected_st", 1);
        } else if (developerAction == 1 && !alreadyPurchased) {
            editor.putInt("which_developer_button_selected_st", 2);
        } else {
            editor.putInt("which_developer_button_selected_st", 0);
        }
        editor.apply();

        switch (developerAction) {
            case 0:
                bottomBarImage0.setImageDrawable(getDrawable(R.drawable.nikhil_games_icon));
                break;
            case 1:
                bottomBarImage0.setImageDrawable(getDrawable(R.drawable.share_texture));
                break;
            case 2:
                bottomBarImage0.setImageDrawable(getDrawable(R.drawable.shopping_texture));
                break;
        }
        k().a(this, new BackPressCallback(this, 0));

        // Each keypad button gets its own listener instance.
        for (Button button : buttons) {
            button.setOnTouchListener(new ButtonTouchListener3(this, 27));
        }

        // Several of these are the same views already held in arrowIcons and bottomBarImage.
        // Setting a touch listener here replaces any listener set on them earlier.
        ImageView[] images = {findViewById(R.id.back_space_button_0), findViewById(R.id.back_space_button_1), findViewById(R.id.back_button_0), findViewById(R.id.back_button_1), findViewById(R.id.history_button), findViewById(R.id.cal_fav_image_0), findViewById(R.id.cal_fav_image_1), findViewById(R.id.share_button_image), findViewById(R.id.top_bar_button_2)};
        for (ImageView image : images) {
            image.setOnTouchListener(new ButtonTouchListener3(this, 28));
        }
        // These are the same views as clearButton and equalsButton.
        Button[] buttons2 = {findViewById(R.id.history_clear_button), findViewById(R.id.open_keyboard_button)};
        for (Button button : buttons2) {
            button.setOnTouchListener(new MainActivityTouchListener(this, 1));
        }
    }

}
