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

import androidx.fragment.app.i0_2;

import c4.e_2;
import c4.f_2;
import c4.g_2;
import c4.i_2;
import com.google.android.gms.ads.MobileAds;

import app.base.m_2;
import app.base.n0_2;

import app.listeners.RccAdCallback;
import app.listeners.ScrollToBottomTask2;
import app.listeners.RccFieldTouchListener;
import app.listeners.RccAdCallback2;
import app.listeners.TipClickListener;
import app.listeners.ViewUtils;
import listeners.DelayedAdTask;
import app.listeners.CalcHelpers;
import app.listeners.NoOpCallback;

import o4.a_2;

/**
 * This is the RCC calculator screen. It builds its inputs, unit spinners, ads and first-run tips
 * in onCreate and receives selection events from the four unit spinners.
 */
public class Engineer_rcc extends m_2 implements AdapterView.OnItemSelectedListener {

    public final ColorStateList[] themeTints;
    public ImageView areaImageView;
    public RelativeLayout mainLayout;
    public FrameLayout adContainer;
    public i_2 activeInputSpinner;
    public float adHeight = 0;
    public float appliedBannerHeight = 0;
    public Dialog adBreakDialog;

    public SharedPreferences prefs;
    public boolean buttonSoundEnabled = false;
    public boolean buttonVibrationEnabled = false;
    public int cursorPosition;
    public int favourite1;
    public int groupingStyle = 2;
    public int animationDuration;
    public String commaSeparator = "";
    public boolean autoUpdate = true;
    public final boolean[] buttonTextTinted;
    public int colorIndex;
    public boolean darkTheme2 = true;

    public ScrollView scrollView;
    public LinearLayout linearLayout;
    public TableRow displayRow;
    public TableLayout tableLayout;

    public int selectedPosition = 0;

    /**
     * The array sizes must match the number of findViewById assignments in onCreate. For example,
     * cellsColumnB holds ids steel_v_text_0 to steel_v_text_18, which is 19 cells.
     */
    public final TextView[] cellsColumnA = new TextView[7];
    public final TextView[] cellsColumnB = new TextView[19];
    public final TextView[] memoryLabels = new TextView[6];

    /**
     * Every field in these three arrays is set up in loops over .length, so a null slot would
     * throw on the first loop.
     */
    public final EditText[] inputFields2 = new EditText[4];
    public final EditText[] inputFields = new EditText[10];
    public final EditText[] extraInputs = new EditText[8];

    public final TableRow[] inputRows = new TableRow[4];
    public final TableRow[] resultRows = new TableRow[10];

    public final Spinner[] spinners = new Spinner[12];
    /**
     * There is one default unit index per slot, 12 in all, though only spinners 0 to 3 are bound
     * in onCreate.
     */
    public final int[] unitModes = new int[]{2, 0, 2, 0, 2, 1, 3, 2, 2, 0, 0, 0};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.engineer_rcc);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mainLayout = findViewById(R.id.mainlayout);
        adContainer = findViewById(R.id.bannerContianer);
        // Every preference read in this class uses this one private "userdata" file.
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // All banner and second-ad setup is skipped for purchased users. adHeight then stays 0 and
        // activeInputSpinner stays null.
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            MobileAds.a(this, new NoOpCallback(13));
            activeInputSpinner = new i_2(this);
            activeInputSpinner.setAdUnitId(getString(R.string.banneradsid));
            e_2 adRequestBuilder = CalcHelpers.addContainerView(adContainer, activeInputSpinner);
            f_2 adProvider = new f_2(adRequestBuilder);
            DisplayMetrics displayMetrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            float adWidthPixels = displayMetrics.widthPixels;
            float adDensity = displayMetrics.density;
            // The width is converted to dp and truncated, as the adaptive size expects. For
            // example, 1080 px at density 2.75 gives 392.7, which becomes 392 dp.
            int adWidth = (int) (adWidthPixels / adDensity);
            g_2 adSize = g_2.a(this, adWidth);
            activeInputSpinner.setAdSize(adSize);
            adHeight = adSize.b(this);
            // The banner view starts invisible; nothing in this method makes it visible again.
            activeInputSpinner.setVisibility(View.INVISIBLE);
            activeInputSpinner.a(adProvider);
            activeInputSpinner.setAdListener(new RccAdCallback(this, 0));
            // This key is read from the same "userdata" file as prefs. The second ad load happens
            // only when the user has not purchased and this flag is false.
            if (!getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false)) {
                e_2 adRequestBuilder2 = new e_2();
                f_2 adRequest = new f_2(adRequestBuilder2);
                a_2.a(this, getResources().getString(R.string.interstitialid), adRequest, new RccAdCallback2(this, 0));
            }
        }
        // The dialog is created for every user, purchased or not.
        adBreakDialog = new Dialog(this);
        commaSeparator = getResources().getString(R.string.comma);

        spinners[0] = findViewById(R.id.spinner_0);
        spinners[1] = findViewById(R.id.spinner_1);
        spinners[2] = findViewById(R.id.spinner_2);
        spinners[3] = findViewById(R.id.spinner_3);
        resultRows[0] = findViewById(R.id.steel_tbr_0);
        resultRows[1] = findViewById(R.id.steel_tbr_1);
        resultRows[2] = findViewById(R.id.steel_tbr_2);
        resultRows[3] = findViewById(R.id.steel_tbr_3);
        resultRows[4] = findViewById(R.id.steel_tbr_4);
        resultRows[5] = findViewById(R.id.steel_tbr_5);
        resultRows[6] = findViewById(R.id.steel_tbr_6);
        resultRows[7] = findViewById(R.id.steel_tbr_7);
        resultRows[8] = findViewById(R.id.steel_tbr_8);
        resultRows[9] = findViewById(R.id.steel_tbr_9);
        inputRows[0] = findViewById(R.id.structure_tbr_0);
        inputRows[1] = findViewById(R.id.structure_tbr_1);
        inputRows[2] = findViewById(R.id.structure_tbr_2);
        inputRows[3] = findViewById(R.id.structure_tbr_3);
        extraInputs[0] = findViewById(R.id.other_e_text_0);
        extraInputs[1] = findViewById(R.id.other_e_text_1);
        extraInputs[2] = findViewById(R.id.other_e_text_2);
        extraInputs[3] = findViewById(R.id.other_e_text_3);
        extraInputs[4] = findViewById(R.id.other_e_text_4);
        extraInputs[5] = findViewById(R.id.other_e_text_5);
        extraInputs[6] = findViewById(R.id.other_e_text_6);
        extraInputs[7] = findViewById(R.id.other_e_text_7);
        inputFields[0] = findViewById(R.id.steel_e_text_0);
        inputFields[1] = findViewById(R.id.steel_e_text_1);
        inputFields[2] = findViewById(R.id.steel_e_text_2);
        inputFields[3] = findViewById(R.id.steel_e_text_3);
        inputFields[4] = findViewById(R.id.steel_e_text_4);
        inputFields[5] = findViewById(R.id.steel_e_text_5);
        inputFields[6] = findViewById(R.id.steel_e_text_6);
        inputFields[7] = findViewById(R.id.steel_e_text_7);
        inputFields[8] = findViewById(R.id.steel_e_text_8);
        inputFields[9] = findViewById(R.id.steel_e_text_9);
        inputFields2[0] = findViewById(R.id.structure_e_text_0);
        inputFields2[1] = findViewById(R.id.structure_e_text_1);
        inputFields2[2] = findViewById(R.id.structure_e_text_2);
        inputFields2[3] = findViewById(R.id.structure_e_text_3);
        memoryLabels[0] = findViewById(R.id.other_v_text_0);
        memoryLabels[1] = findViewById(R.id.other_v_text_1);
        memoryLabels[2] = findViewById(R.id.other_v_text_2);
        memoryLabels[3] = findViewById(R.id.other_v_text_3);
        memoryLabels[4] = findViewById(R.id.other_v_text_4);
        memoryLabels[5] = findViewById(R.id.other_v_text_5);
        cellsColumnA[0] = findViewById(R.id.structure_v_text_0);
        cellsColumnA[1] = findViewById(R.id.structure_v_text_1);
        cellsColumnA[2] = findViewById(R.id.structure_v_text_2);
        cellsColumnA[3] = findViewById(R.id.structure_v_text_3);
        cellsColumnA[4] = findViewById(R.id.structure_v_text_4);
        cellsColumnA[5] = findViewById(R.id.structure_v_text_5);
        cellsColumnA[6] = findViewById(R.id.structure_v_text_6);
        cellsColumnB[0] = findViewById(R.id.steel_v_text_0);
        cellsColumnB[1] = findViewById(R.id.steel_v_text_1);
        cellsColumnB[2] = findViewById(R.id.steel_v_text_2);
        cellsColumnB[3] = findViewById(R.id.steel_v_text_3);
        cellsColumnB[4] = findViewById(R.id.steel_v_text_4);
        cellsColumnB[5] = findViewById(R.id.steel_v_text_5);
        cellsColumnB[6] = findViewById(R.id.steel_v_text_6);
        cellsColumnB[7] = findViewById(R.id.steel_v_text_7);
        cellsColumnB[8] = findViewById(R.id.steel_v_text_8);
        cellsColumnB[9] = findViewById(R.id.steel_v_text_9);
        cellsColumnB[10] = findViewById(R.id.steel_v_text_10);
        cellsColumnB[11] = findViewById(R.id.steel_v_text_11);
        cellsColumnB[12] = findViewById(R.id.steel_v_text_12);
        cellsColumnB[13] = findViewById(R.id.steel_v_text_13);
        cellsColumnB[14] = findViewById(R.id.steel_v_text_14);
        cellsColumnB[15] = findViewById(R.id.steel_v_text_15);
        cellsColumnB[16] = findViewById(R.id.steel_v_text_16);
        cellsColumnB[17] = findViewById(R.id.steel_v_text_17);
        cellsColumnB[18] = findViewById(R.id.steel_v_text_18);

        scrollView = findViewById(R.id.srv_buttonconsist);
        linearLayout = findViewById(R.id.rcc_linear_layout);
        displayRow = findViewById(R.id.image_tbr);
        tableLayout = findViewById(R.id.all_number_button);
        LinearLayout allbuttonlayout = findViewById(R.id.allbuttonlayout);
        tableLayout.setVisibility(View.VISIBLE);
        areaImageView = findViewById(R.id.area_image_view);

        // hide keyboard
        for (int i = 0; i < inputFields2.length; i++) {
            // Fields still take focus and show a cursor, but the system keyboard does not open.
            // This matches the window's hidden soft-input mode.
            inputFields2[i].setShowSoftInputOnFocus(false);
        }
        for (int i = 0; i < inputFields.length; i++) {
            inputFields[i].setShowSoftInputOnFocus(false);
        }
        for (int i = 0; i < extraInputs.length; i++) {
            extraInputs[i].setShowSoftInputOnFocus(false);
        }

        // This must be read before the adapters below are built, since it picks their dropdown
        // layouts. true selects the "day" dropdown layouts and, in the tip dialogs, black text on
        // the theme_white colors.
        darkTheme2 = prefs.getBoolean("dayornight_st", false);
        colorIndex = prefs.getInt("theme_color_store_st", 2);
        applyThemeColors();

        // Spinners 0 and 1 share the length-unit list, spinner 2 uses the concrete price units,
        // and spinner 3 uses the steel price units.
        ArrayAdapter<CharSequence> inSp1 = ArrayAdapter.createFromResource(this, R.array.rcc_length_unit, R.layout.spinner_selected_text_font_size_18sp);
        if (darkTheme2) {
            inSp1.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            inSp1.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        spinners[0].setAdapter(inSp1);
        spinners[0].setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> inSp2 = ArrayAdapter.createFromResource(this, R.array.rcc_length_unit, R.layout.spinner_selected_text_font_size_18sp);
        if (darkTheme2) {
            inSp2.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            inSp2.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        spinners[1].setAdapter(inSp2);
        spinners[1].setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> inSp3 = ArrayAdapter.createFromResource(this, R.array.rcc_concrete_price_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (darkTheme2) {
            inSp3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            inSp3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        spinners[2].setAdapter(inSp3);
        spinners[2].setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> inSp4 = ArrayAdapter.createFromResource(this, R.array.steel_price_unit_value, R.layout.spinner_selected_text_font_size_18sp);
        if (darkTheme2) {
            inSp4.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            inSp4.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        spinners[3].setAdapter(inSp4);
        spinners[3].setOnItemSelectedListener(this);

        // Favourite Button
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        cursorPosition = prefs.getInt("activity_number_selected_st", 0);
        // The defaults 233 and 198 are used when no favourites have been stored. The star is
        // filled if the stored activity number equals either one.
        favourite1 = prefs.getInt("1_favourite_button_st", 233);
        int favourite2 = prefs.getInt("2_favourite_button_st", 198);
        if (favourite1 == cursorPosition || favourite2 == cursorPosition) {
            ImageView topBarButton = findViewById(R.id.top_bar_button_2);
            topBarButton.setImageResource(R.drawable.star_fill);
        }

        // Purchased users never get the top padding. Otherwise a stored height of 0 leaves the
        // padding and the button-table parameters as the layout defines them.
        boolean allPurchased = prefs.getBoolean("alreadypurchased_st", false);
        if (allPurchased) {
            appliedBannerHeight = 0;
        } else if (!allPurchased) {
            appliedBannerHeight = prefs.getFloat("banner_height_st", 0);
            if (appliedBannerHeight != 0) {
                // The height is rounded to whole pixels, so 150.6 becomes 151.
                mainLayout.setPadding(0, Math.round(appliedBannerHeight), 0, 0);
                // changing weight of linear layout
                TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
                // The weight applies only in this padded case. Otherwise the table keeps its
                // layout-defined parameters.
                params.weight = 1.15f;
                // This converts 5 dp to pixels and truncates the result. At density 2.75 it gives
                // 13.75, which becomes 13 px.
                int marginInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                params.setMargins(marginInPixels, 0, marginInPixels, marginInPixels);
                tableLayout.setLayoutParams(params);
            }
        }

        autoUpdate = prefs.getBoolean("commaallow_st", true);
        // The stored default of 1 overrides the field's initial 2 whenever the key is absent.
        groupingStyle = prefs.getInt("numberformat_st", 1);
        buttonSoundEnabled = prefs.getBoolean("buttonsound_st", true);
        buttonVibrationEnabled = prefs.getBoolean("buttonvibration_st", false);
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            prefs.getInt("upgpro_st", 2);
        }

        // selectedPosition is loaded before updateInputsForType() is called, so any use of it in
        // that call sees the stored value rather than the field's initial 0.
        selectedPosition = prefs.getInt("rcc_area_st", 0);
        updateInputsForType();
        // The preference defaults match the field initializer for indexes 0 to 8. Indexes 9 to 11
        // fall back to 2, where the initializer has 0, so a fresh install ends up with 2 in those
        // slots.
        unitModes[0] = prefs.getInt("rcc_spinner_id_0", 2);
        unitModes[1] = prefs.getInt("rcc_spinner_id_1", 0);
        unitModes[2] = prefs.getInt("rcc_spinner_id_2", 2);
        unitModes[3] = prefs.getInt("rcc_spinner_id_3", 0);
        unitModes[4] = prefs.getInt("rcc_spinner_id_4", 2);
        unitModes[5] = prefs.getInt("rcc_spinner_id_5", 1);
        unitModes[6] = prefs.getInt("rcc_spinner_id_6", 3);
        unitModes[7] = prefs.getInt("rcc_spinner_id_7", 2);
        unitModes[8] = prefs.getInt("rcc_spinner_id_8", 2);
        unitModes[9] = prefs.getInt("rcc_spinner_id_9", 2);
        unitModes[10] = prefs.getInt("rcc_spinner_id_10", 2);
        unitModes[11] = prefs.getInt("rcc_spinner_id_11", 2);
        // Only spinners 0 to 2 get their stored index back here; spinners[3] keeps its adapter's
        // first item. Because every spinner already has this activity as its listener, each
        // restored selection still reaches onItemSelected once the spinner is laid out.
        for (int i = 0; i < 3; i++) {
            spinners[i].setSelection(unitModes[i]);
        }

        final Handler handler = new Handler(Looper.getMainLooper());
        // This runs 500 ms after onCreate on the main thread.
        handler.postDelayed(
                new DelayedAdTask(24, this),
                500
        );

        // Touch Listeners
        for (int i = 0; i < inputFields2.length; i++) {
            // The third argument tells the listener which field group was touched: 0 for
            // inputFields2, 1 for inputFields, 2 for extraInputs. i is the index within that
            // group.
            inputFields2[i].setOnTouchListener(new RccFieldTouchListener(this, i, 0));
        }
        for (int i = 0; i < inputFields.length; i++) {
            inputFields[i].setOnTouchListener(new RccFieldTouchListener(this, i, 1));
        }
        for (int i = 0; i < extraInputs.length; i++) {
            extraInputs[i].setOnTouchListener(new RccFieldTouchListener(this, i, 2));
        }
        // The first structure field starts focused, so input goes there until another field is
        // touched.
        inputFields2[0].requestFocus();

        // =================== Window displays =========================

        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // One editor is shared by both tip dialogs' click handlers.
        final SharedPreferences.Editor editor = prefs.edit();

        // Tip
        final int[] value_1 = {prefs.getInt("bottom_tip_0_count_st", 0)};
        final int[] bool_welcome = {0};
        final int[] value_2 = {prefs.getInt("bottom_tip_1_count_st", 0)};
        // The first tip shows while its stored count is at most 1. The second tip (else branch) is
        // reached only once the first count has passed 1 and its own count is still at most 1.
        if (value_1[0] <= 1) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_welcome);
            TextView textView1 = dialog.findViewById(R.id.bottom_welcome_text_0);
            TextView textView2 = dialog.findViewById(R.id.bottom_welcome_text_1);
            TextView textView3 = dialog.findViewById(R.id.bottom_welcome_text_2);
            TextView textView4 = dialog.findViewById(R.id.bottom_welcome_text_3);
            TextView text_5 = dialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView text_6 = dialog.findViewById(R.id.bottom_welcome_text_button_0);
            TextView text_7 = dialog.findViewById(R.id.bottom_welcome_title_text);
            TextView text_8 = dialog.findViewById(R.id.bottom_welcome_tip_text_top);
            // The top tip line is hidden in the first dialog. The second dialog leaves it as the
            // layout defines it.
            text_8.setVisibility(View.GONE);
            ImageView imageView1 = dialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView imageView2 = dialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView imageView3 = dialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView imageView4 = dialog.findViewById(R.id.bottom_welcome_image_3);
            final ScrollView scrollView2 = dialog.findViewById(R.id.bottom_welcome_scroll_view);
            final LinearLayout linearLayout2 = dialog.findViewById(R.id.bottom_welcome_linear_layout);
            text_6.setBackgroundTintList(themeTints[1]);
            View view1 = (View) dialog.findViewById(R.id.welcome_view_0);
            View view2 = (View) dialog.findViewById(R.id.welcome_view_1);
            View view3 = (View) dialog.findViewById(R.id.welcome_view_2);
            View view4 = (View) dialog.findViewById(R.id.welcome_view_3);
            View view5 = (View) dialog.findViewById(R.id.welcome_view_4);
            view1.setBackgroundTintList(themeTints[2]);
            view2.setBackgroundTintList(themeTints[2]);
            view3.setBackgroundTintList(themeTints[2]);
            view4.setBackgroundTintList(themeTints[2]);
            view5.setBackgroundTintList(themeTints[2]);
            if (darkTheme2) {
                // The black state list is applied to the button text only when buttonTextTinted[0]
                // is set. The white one in the other branch is applied only when it is not set.
                ColorStateList dsh = ViewUtils.rccColorStates(this, R.color.black);
                int textColor1 = getResources().getColor(R.color.black);
                imageView1.setBackgroundTintList(themeTints[1]);
                imageView2.setBackgroundTintList(themeTints[1]);
                imageView3.setBackgroundTintList(themeTints[1]);
                imageView4.setBackgroundTintList(themeTints[1]);
                linearLayout2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                text_7.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                text_5.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                text_5.setTextColor(textColor1);
                text_7.setTextColor(textColor1);
                text_5.setTextColor(textColor1);
                textView1.setTextColor(textColor1);
                textView2.setTextColor(textColor1);
                textView3.setTextColor(textColor1);
                textView4.setTextColor(textColor1);
                if (buttonTextTinted[0]) {
                    text_6.setTextColor(dsh);
                }
            } else {
                ColorStateList wsh = ViewUtils.rccColorStates(this, R.color.white);
                ColorStateList bsh = ColorStateList.valueOf(getResources().getColor(R.color.black));
                int textColor2 = getResources().getColor(R.color.white);
                linearLayout2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                text_7.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, text_5, textColor2);
                text_7.setTextColor(textColor2);
                text_5.setTextColor(textColor2);
                textView1.setTextColor(textColor2);
                textView2.setTextColor(textColor2);
                textView3.setTextColor(textColor2);
                textView4.setTextColor(textColor2);
                if (!buttonTextTinted[0]) {
                    text_6.setTextColor(wsh);
                }
            }
            text_5.setText(getResources().getString(R.string.tip_text_26));
            textView1.setText(getResources().getString(R.string.tip_text_27));
            textView2.setText(getResources().getString(R.string.tip_text_28));
            textView3.setText(getResources().getString(R.string.tip_text_29));
            textView4.setText(getResources().getString(R.string.tip_text_30));
            imageView1.setImageResource(R.drawable.tip_image_textture_0);
            imageView2.setImageResource(R.drawable.tip_image_textture_1);
            imageView3.setImageResource(R.drawable.tip_image_textture_2);
            imageView4.setImageResource(R.drawable.tip_image_textture_3);
            text_7.setText(getResources().getString(R.string.tip_text_1));
            text_6.setOnClickListener(new TipClickListener(this, bool_welcome, dialog, imageView1, textView1, text_6, value_2, editor, scrollView2, value_1, 3));
            dialog.show();
            // Size, animation and gravity are applied after show(), once the dialog's window holds
            // its content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            CalcHelpers.setDialogBackground(0, dialog.getWindow(), dialog).windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            final Handler handler1 = new Handler(Looper.getMainLooper());
            Runnable r = new ScrollToBottomTask2(scrollView2, 0);
            // The scroll is delayed one second so it runs after the dialog has been laid out and
            // the scroll view has its full height.
            handler1.postDelayed(r, 1000);
        } else if (value_2[0] <= 1) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_welcome);
            TextView textView1 = dialog.findViewById(R.id.bottom_welcome_text_0);
            TextView text_5 = dialog.findViewById(R.id.bottom_welcome_tip_text);
            ImageView imageView1 = dialog.findViewById(R.id.bottom_welcome_image_0);
            imageView1.setImageTintList(themeTints[1]);
            View view2 = (View) dialog.findViewById(R.id.bottom_welcome_tbr_1);
            View view3 = (View) dialog.findViewById(R.id.bottom_welcome_tbr_2);
            View view4 = (View) dialog.findViewById(R.id.bottom_welcome_tbr_3);
            LinearLayout linearLayout3 = dialog.findViewById(R.id.tip_linear_layout);
            linearLayout3.setVisibility(View.GONE);
            TextView text_6 = dialog.findViewById(R.id.bottom_welcome_text_button_0);
            text_6.setText(getResources().getString(R.string.tip_text_31));
            text_5.setText(getResources().getString(R.string.tip_text_26));
            textView1.setText(getResources().getString(R.string.tip_text_32));
            imageView1.setImageResource(R.drawable.pro_arrow_texture);
            TextView text_7 = dialog.findViewById(R.id.bottom_welcome_title_text);
            text_7.setText(getResources().getString(R.string.tip_text_1));
            LinearLayout linearLayout2 = dialog.findViewById(R.id.bottom_welcome_linear_layout);
            text_6.setBackgroundTintList(themeTints[1]);
            View view1 = (View) dialog.findViewById(R.id.welcome_view_0);
            View view2_1 = (View) dialog.findViewById(R.id.welcome_view_1);
            View view3_1 = (View) dialog.findViewById(R.id.welcome_view_2);
            View view4_1 = (View) dialog.findViewById(R.id.welcome_view_3);
            View view5_1 = (View) dialog.findViewById(R.id.welcome_view_4);
            view1.setBackgroundTintList(themeTints[2]);
            view2_1.setBackgroundTintList(themeTints[2]);
            view3_1.setBackgroundTintList(themeTints[2]);
            view4_1.setBackgroundTintList(themeTints[2]);
            view5_1.setBackgroundTintList(themeTints[2]);
            if (darkTheme2) {
                ColorStateList dsh = ViewUtils.rccColorStates(this, R.color.black);
                int textColor1 = getResources().getColor(R.color.black);
                linearLayout2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                text_7.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, text_5, textColor1);
                text_7.setTextColor(textColor1);
                text_5.setTextColor(textColor1);
                textView1.setTextColor(textColor1);
                if (buttonTextTinted[0]) {
                    text_6.setTextColor(dsh);
                }
            } else {
                ColorStateList wsh = ViewUtils.rccColorStates(this, R.color.white);
                ColorStateList bsh = ColorStateList.valueOf(getResources().getColor(R.color.black));
                int textColor2 = getResources().getColor(R.color.white);
                linearLayout2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                text_7.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, text_5, textColor2);
                text_7.setTextColor(textColor2);
                text_5.setTextColor(textColor2);
                textView1.setTextColor(textColor2);
                if (!buttonTextTinted[0]) {
                    text_6.setTextColor(wsh);
                }
            }
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
            view4.setVisibility(View.GONE);
            ScrollView scrollView3 = dialog.findViewById(R.id.bottom_welcome_scroll_view);
            // The innermost call takes the same MATCH_PARENT by WRAP_CONTENT window size that the
            // first dialog sets explicitly. The animation style is applied to the attributes
            // returned after that.
            CalcHelpers.setDialogBackground(0, CalcHelpers.bindClickAndShow(text_6, new n0_2(this, dialog, value_2, editor, 14), dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), dialog).windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            final Handler handler2 = new Handler(Looper.getMainLooper());
            Runnable r = new ScrollToBottomTask2(scrollView3, 1);
            handler2.postDelayed(r, 1000);
        }

        k().a(this, new i0_2(this, true, 15));
    }
}
