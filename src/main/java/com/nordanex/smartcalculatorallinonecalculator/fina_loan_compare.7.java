package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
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

import app.listeners.BackPressHandler;
import app.listeners.BottomTipClickListener;
import app.listeners.CalcHelpers;
import app.listeners.FocusTouchListener;
import helpers.Globals;
import helpers.InterstitialLoadCallback;
import app.listeners.LoanCompareAdListener;
import app.listeners.NoOpAdCallback;
import app.listeners.ScreenshotTask;
import helpers.tips_bottom_listeners;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

// Compares two loans or deposits side by side.
public class fina_loan_compare extends BaseActivity implements AdapterView.OnItemSelectedListener {
    // Header rows
    public TableRow loan_select_tbr;
    public TableRow detail_row;
    public TableRow loan_detail_button_row;
    // Labels for the two loans being compared.
    public TextView label_text_left;
    public TextView label_text_right;
    public TextView compund_v_text;
    public TextView loan_detail_text;
    public TextView detail_month;
    public TextView details_years;
    // Buttons below the table
    public TextView loan_detail_button_text_0;
    public TextView loan_detail_button_text_1;
    public TextView loan_detail_button_text_2;
    // Two spinners, one for each loan's compounding frequency.
    public Spinner compound_spinner_1;
    public Spinner compound_spinner_2;
    // Index selected in the compounding spinners.
    public int compound_spinner_compare_id_1;
    public int compound_spinner_compare_id_2;
    // Banner advertisement container & view
    public FrameLayout BannerContianer;
    public AdView banneradview;
    public RelativeLayout mainlayout;
    public Dialog Ad_Dialog;
    // To access stored values
    public SharedPreferences pref;
    public ScrollView srv_buttonconsist;
    public View result_scroll_view;
    public PieChart pie_chart;
    public LineChart line_chart;
    public LinearLayout loan_detail_add_layout;
    public LinearLayout pdf_upper_part;
    public LinearLayout pdf_upper_bottom_part;
    // Container holding the on-screen keypad.
    public TableLayout text_allbutton_adv;
    // Row with the compounding frequency spinners.
    public TableRow compound_tbr;
    public LinearLayout app_adv_layout;
    // Banner advertisement height
    public float banner_adv_height = 0.0F;
    public float banner_adv_height_store = 0.0F;
    // Number formatting
    public String commaconst = "";
    public boolean buttonsound = false;
    public boolean buttonvibration = false;
    public int numberformat = 2;
    public boolean commaallow = true;
    // Theme: false = night mode, true = day mode
    public boolean dayornight_st = true;
    // Result fields for both loans.
    public final TextView[] result_text_view = {null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null};
    // Input fields for both loans: amount, rate, period for each loan.
    public final EditText[] input_text = {null, null, null, null, null, null};
    // Which kind of loan is being compared.
    public int which_loan_selected = 0;
    /**
     * whitetop and azuretop hold three colors each, filled in onCreate.
     */
    public final int[] whitetop;
    public final int[] azuretop;
    public int theme_color_store;
    public final ColorStateList[] colargraph;
    public final boolean[] pop_click_arrayboolean;
    // Which screen this comparison was opened from.
    public int activity_number_selected;
    public int counterB;

    /**
     * Builds the comparison screen. It sets up ads for non-purchased users, restores theme, loan
     * type, spinner choices and number settings from "userdata", labels the fields for the chosen
     * loan type, and shows the tip dialog on early uses.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fina_loan_compare);

        // The system keyboard stays hidden because the on-screen keypad in text_allbutton_adv
        // supplies all input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mainlayout = findViewById(R.id.mainlayout);
        BannerContianer = findViewById(R.id.bannerContianer);

        // This is the same "userdata" file read later with mode 0, because MODE_PRIVATE is 0.
        pref = getSharedPreferences("userdata", MODE_PRIVATE);
        // Ads are set up only when alreadypurchased_st is false. For purchased users banneradview
        // stays null.
        if (!pref.getBoolean("alreadypurchased_st", false)) {
            MobileAds.initialize(fina_loan_compare.this, new NoOpAdCallback(0));

            banneradview = new AdView(this);
            banneradview.setAdUnitId(getString(R.string.banneradsid));
            AdRequest adRequest = CalcHelpers.addContainerView(BannerContianer, banneradview).build();
            DisplayMetrics metrics = CalcHelpers.getDisplayMetrics(getWindowManager().getDefaultDisplay());
            // The adaptive banner needs the screen width in dp, e.g. 1080 px at density 3.0 gives
            // 360 dp.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(fina_loan_compare.this,
                    (int) (metrics.widthPixels / metrics.density));
            banneradview.setAdSize(adSize);

            // This pixel height is not what pads the layout below. The padding uses the value read
            // from banner_height_st, so when nothing is stored there, no top padding or keypad
            // resize happens.
            banner_adv_height = adSize.getHeightInPixels(fina_loan_compare.this);
            // hide the banner until it loads.
            banneradview.setVisibility(View.INVISIBLE);

            banneradview.loadAd(adRequest);
            banneradview.setAdListener(new LoanCompareAdListener(this, 0));

            // The interstitial loads only when no_adv_enabled_st is false, in addition to the
            // purchase check.
            if (!getSharedPreferences("userdata", 0).getBoolean("no_adv_enabled_st", false)) {
                AdRequest interstitialadRequest = new AdRequest.Builder().build();

                InterstitialAd.load(fina_loan_compare.this, getResources().getString(R.string.interstitialid), interstitialadRequest,
                        new InterstitialLoadCallback(this, 0));
            }
        }
        //
        Ad_Dialog = new Dialog(fina_loan_compare.this);
        // Only for compounding frequency changer
        compound_tbr = (TableRow) findViewById(R.id.compound_tbr);
        // The frequency row and its caption start hidden and are shown only for
        // which_loan_selected == 2.
        compound_tbr.setVisibility(View.GONE);

        //
        label_text_left = (TextView) findViewById(R.id.loan_number_text_1);
        label_text_right = (TextView) findViewById(R.id.loan_number_text_2);
        compund_v_text = (TextView) findViewById(R.id.compund_v_text);
        compund_v_text.setVisibility(View.GONE);

        compound_spinner_1 = findViewById(R.id.compound_spinner_1);
        compound_spinner_2 = findViewById(R.id.compound_spinner_2);

        app_adv_layout = findViewById(R.id.app_adv_layout);
        // Colors for the color change
        azuretop[0] = getResources().getColor(R.color.akashi);
        azuretop[1] = getResources().getColor(R.color.red);
        azuretop[2] = getResources().getColor(R.color.bmi_color_1);
        // White top
        whitetop[0] = getResources().getColor(R.color.black);
        whitetop[1] = getResources().getColor(R.color.theme_white_1);
        whitetop[2] = getResources().getColor(R.color.white);
        loan_detail_text = findViewById(R.id.loan_detail_text);
        loan_select_tbr = findViewById(R.id.loan_select_tbr);
        loan_select_tbr.setVisibility(View.GONE);
        result_scroll_view = findViewById(R.id.result_scroll_view);
        // Comma constant
        commaconst = getResources().getString(R.string.comma);

        pdf_upper_bottom_part = (LinearLayout) findViewById(R.id.pdf_upper_bottom_part);
        pdf_upper_part = findViewById(R.id.pdf_upper_part);

        detail_month = findViewById(R.id.detail_month);
        details_years = findViewById(R.id.details_years);

        srv_buttonconsist = findViewById(R.id.srv_buttonconsist);


        pie_chart = findViewById(R.id.pie_chart);
        line_chart = findViewById(R.id.line_chart);
        //
        line_chart.setVisibility(View.GONE);
        pie_chart.setVisibility(View.GONE);
        // For Buttons
        loan_detail_button_text_0 = findViewById(R.id.loan_detail_button_text_0);
        loan_detail_button_text_1 = findViewById(R.id.loan_detail_button_text_1);
        loan_detail_button_text_2 = findViewById(R.id.loan_detail_button_text_2);
        loan_detail_button_row = findViewById(R.id.loan_detail_button_layout);
        loan_detail_button_row.setVisibility(View.GONE);
        //
        loan_detail_add_layout = findViewById(R.id.loan_detail_add_layout);
        loan_detail_add_layout.setVisibility(View.GONE);
        // Row Hiding
        detail_row = findViewById(R.id.month_year_detail_layout);
        detail_row.setVisibility(View.GONE);
        //initializing result text view
        result_text_view[0] = findViewById(R.id.text_v_0);
        result_text_view[1] = findViewById(R.id.text_v_1);
        result_text_view[2] = findViewById(R.id.text_v_2);
        result_text_view[3] = findViewById(R.id.text_v_3);
        result_text_view[4] = findViewById(R.id.text_v_4);
        result_text_view[5] = findViewById(R.id.text_v_5);
        result_text_view[6] = findViewById(R.id.text_v_6);
        result_text_view[7] = findViewById(R.id.text_v_7);
        result_text_view[8] = findViewById(R.id.text_v_8);
        result_text_view[9] = findViewById(R.id.text_v_9);
        result_text_view[10] = findViewById(R.id.text_v_10);
        result_text_view[11] = findViewById(R.id.text_v_11);
        result_text_view[12] = findViewById(R.id.text_v_12);
        result_text_view[13] = findViewById(R.id.text_v_13);
        result_text_view[14] = findViewById(R.id.text_v_14);
        result_text_view[15] = findViewById(R.id.text_v_15);
        result_text_view[16] = findViewById(R.id.text_v_16);
        //

        input_text[0] = (EditText) findViewById(R.id.text_e_0);
        input_text[1] = (EditText) findViewById(R.id.text_e_1);
        input_text[2] = (EditText) findViewById(R.id.text_e_2);
        input_text[3] = (EditText) findViewById(R.id.text_e_3);
        input_text[4] = (EditText) findViewById(R.id.text_e_4);
        input_text[5] = (EditText) findViewById(R.id.text_e_5);

        // Field 0, the first loan's amount, takes focus so keypad input starts there.
        input_text[0].requestFocus();

        text_allbutton_adv = findViewById(R.id.all_number_button);
        LinearLayout mainbutton = findViewById(R.id.allbuttonlayout);
        text_allbutton_adv.setVisibility(View.VISIBLE);

        // When the key is missing this falls back to false (night mode), not to the field's
        // initial true.
        dayornight_st = pref.getBoolean("dayornight_st", false);
        theme_color_store = pref.getInt("theme_color_store_st", 2);
        setAllTheme();

        // Loan selected
        which_loan_selected = pref.getInt("which_loan_selected_st", 0);
        // 2 = compound interest: show the compounding frequency spinners
        if (which_loan_selected == 2) {
            compound_tbr.setVisibility(View.VISIBLE);
            compund_v_text.setVisibility(View.VISIBLE);
            // Create an ArrayAdapter using the string array and a default spinner layout
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(fina_loan_compare.this,
                    R.array.compound_interest_compare_frequency, R.layout.spinner_selected_text_font_size_18sp);
            // Specify the layout to use when the list of choices appears
            if (dayornight_st) {
                adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            } else {
                adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);

            }
            // Apply the adapter to the spinner1
            compound_spinner_1.setAdapter(adapter);
            // Both spinners report to this activity, so the selection callback has to tell them
            // apart by the parent view it receives.
            compound_spinner_1.setOnItemSelectedListener(fina_loan_compare.this);

            ArrayAdapter<CharSequence> adapter_compare_2 = ArrayAdapter.createFromResource(fina_loan_compare.this,
                    R.array.compound_interest_compare_frequency, R.layout.spinner_selected_text_font_size_18sp);
            // Specify the layout to use when the list of choices appears
            if (dayornight_st) {
                adapter_compare_2.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            } else {
                adapter_compare_2.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
            }
            // Apply the adapter to the spinner2
            compound_spinner_2.setAdapter(adapter_compare_2);
            // This is the same listener as spinner 1; changing one spinner must not be read as a
            // change to the other.
            compound_spinner_2.setOnItemSelectedListener(fina_loan_compare.this);

            if (dayornight_st) {
                Globals.setTextColorRes(this, R.color.black, compund_v_text);
                compund_v_text.setBackgroundResource(R.color.theme_white_1);

                compound_spinner_1.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
                compound_spinner_1.setBackgroundResource(R.drawable.theme_spinner_right_round_day);

                compound_spinner_2.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
                compound_spinner_2.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            }
        }

        //Theme color = day/night
        pref = getSharedPreferences("userdata", 0);
        dayornight_st = pref.getBoolean("dayornight_st", false);
        theme_color_store = pref.getInt("theme_color_store_st", 2);
        setAllTheme();

        activity_number_selected = pref.getInt("activity_number_selected_st", 0);
        //
        counterB = pref.getInt("1_favourite_button_st", 233);
        int counterb2 = pref.getInt("2_favourite_button_st", 198);
        // setting favorite of star marks
        if ((counterB == activity_number_selected) || (counterb2 == activity_number_selected)) {
            ((ImageView) findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
        }


        //
        if (pref.getBoolean("alreadypurchased_st", false)) {
            banner_adv_height_store = 0;
        } else if (!pref.getBoolean("alreadypurchased_st", false)) {
            banner_adv_height_store = pref.getFloat("banner_height_st", 0);

            // A stored height of 0 leaves the layout unpadded and the keypad at its layout size.
            if (banner_adv_height_store != 0) {
                // The top padding equals the banner height rounded to whole pixels, e.g. 137.5
                // becomes 138.
                mainlayout.setPadding(0, Math.round(banner_adv_height_store), 0, 0);

                TableLayout.LayoutParams params = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Weight 1.15 sets the keypad's share of the parent TableLayout's space when the
                // banner takes room at the top.
                float weight = (float) 1.15;
                params.weight = weight;
                // The 5 dp margin is converted to pixels and truncated by the cast. At density 2.0
                // it is 10 px; at 2.625 it is 13.125, stored as 13.
                int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, getResources().getDisplayMetrics());
                params.setMargins(margin, 0, margin, margin);

                text_allbutton_adv.setLayoutParams(params);
            }
        }

        //  Comma Text
        commaallow = pref.getBoolean("commaallow_st", true);
        // When the key is missing this defaults to 1, not to the field's initial 2.
        numberformat = pref.getInt("numberformat_st", 1);
        //  Button sound
        buttonsound = pref.getBoolean("buttonsound_st", true);
        //  Button vibration
        buttonvibration = pref.getBoolean("buttonvibration_st", false);
        pref.getInt("totalappuse_st", 1);

        // Stored indices are restored for every loan type, not only for compound interest.
        compound_spinner_compare_id_1 = pref.getInt("compound_spinner_compare_id_1_st", 0);
        // Setting spinner_1 item to the one selected before.
        compound_spinner_1.setSelection(compound_spinner_compare_id_1);
        //
        compound_spinner_compare_id_2 = pref.getInt("compound_spinner_compare_id_2_st", 0);
        // Setting spinner_2 item to the one selected before.
        compound_spinner_2.setSelection(compound_spinner_compare_id_2);

        // This runs after both stored spinner indices are applied, so it sees the restored
        // selections rather than position 0.
        applySpinnerSelection();

        // This is the same key read earlier, so the switch uses the type that chose the spinner
        // setup.
        which_loan_selected = pref.getInt("which_loan_selected_st", 0);
        View last_row = findViewById(R.id.table_row_2);
        // Any value outside 1 to 5, including the default 0, matches no case, so the headings,
        // hints and result labels keep their layout text.
        switch (which_loan_selected) {
            case 1:
                loan_detail_text.setText(R.string.loan_compare_simple_interest_head);
                label_text_left.setText(R.string.loan_compare_simple_interest_1);
                label_text_right.setText(R.string.loan_compare_simple_interest_2);
                for (int index = 0; index < 2; index++) {
                    // Each loan owns three consecutive input fields: loan 1 uses 0 to 2 and loan 2
                    // uses 3 to 5. With index 1, ri is 3, so the amount hint goes on field 3.
                    int ri = index * 3;
                    input_text[ri].setHint(R.string.loan_deposit_amount);
                }
                // Result labels sit at positions 0, 5 and 10; the other result views keep their
                // layout text.
                result_text_view[0].setText(R.string.loan_maturity_amount);
                result_text_view[5].setText(R.string.loan_interest_earned);
                result_text_view[10].setText(R.string.loan_monthly_interest);
                break;
            case 2:
                loan_detail_text.setText(R.string.loan_comparing_compound_interest);
                label_text_left.setText(R.string.loan_compare_compound_interest_1);
                label_text_right.setText(R.string.loan_compare_compound_interest_2);
                for (int index = 0; index < 2; index++) {
                    int ri = index * 3;
                    input_text[ri].setHint(R.string.loan_deposit_amount);
                }
                result_text_view[0].setText(R.string.loan_maturity_amount);
                result_text_view[5].setText(R.string.loan_interest_earned);
                result_text_view[10].setText(R.string.loan_monthly_interest);
                // Compound interest and fixed deposit comparisons hide table_row_2. The other
                // types keep it.
                last_row.setVisibility(View.GONE);
                break;
            case 3:

                loan_detail_text.setText(R.string.loan_comparing_fd_head);
                label_text_left.setText(R.string.loan_1_fd);
                label_text_right.setText(R.string.loan_2_fd);
                for (int index = 0; index < 2; index++) {
                    int ri = index * 3;
                    input_text[ri].setHint(R.string.loan_deposit_amount);
                }
                result_text_view[0].setText(R.string.loan_maturity_amount);
                result_text_view[5].setText(R.string.loan_interest_earned);
                result_text_view[10].setText(R.string.loan_monthly_interest);
                last_row.setVisibility(View.GONE);
                break;
            case 4:
                loan_detail_text.setText(R.string.loan_comparing_rd_head);
                label_text_left.setText(R.string.loan_1_rd);
                label_text_right.setText(R.string.loan_2_rd);
                for (int index = 0; index < 2; index++) {
                    int ri = index * 3;
                    input_text[ri].setHint(R.string.loan_deposit_amount);
                    // Only the recurring-deposit case relabels the third field of each loan (2 and
                    // 5). The other cases keep the layout's hint.
                    input_text[ri+2].setHint(R.string.loan_compare_hint_3);
                }
                result_text_view[0].setText(R.string.loan_maturity_amount);
                result_text_view[5].setText(R.string.loan_interest_earned);
                // Recurring deposits and SIPs label the third result as the invested amount
                // instead of monthly interest.
                result_text_view[10].setText(R.string.loan_invested_amount);
                break;
            case 5:
                loan_detail_text.setText(R.string.loan_comparing_sip_head);
                label_text_left.setText(R.string.loan_1_sip);
                label_text_right.setText(R.string.loan_2_sip);
                for (int index = 0; index < 2; index++) {
                    int ri = index * 3;
                    input_text[ri].setHint(R.string.loan_deposit_amount);
                }
                result_text_view[0].setText(R.string.loan_maturity_amount);
                result_text_view[5].setText(R.string.loan_interest_earned);
                result_text_view[10].setText(R.string.loan_invested_amount);
                break;
        }

        pref.getBoolean("reviewdone_st", false);
        if (!pref.getBoolean("alreadypurchased_st", false)) {
            pref.getInt("upgpro_st", 2);
        }

        // Focusing a field never opens the system keyboard, which keeps input on the keypad.
        for (int i = 0; i < input_text.length; i++) {
            input_text[i].setShowSoftInputOnFocus(false);
        }

        input_text[0].requestFocus();

        for (int id = 0; id < input_text.length; id++) {
            // Each field's touch listener gets that field's index in input_text, so the order of
            // input_text must match the fields' roles.
            input_text[id].setOnTouchListener(new FocusTouchListener(this, id, 18));
        }

        // A one-element array rather than a plain int, so the BottomTipClickListener receives a
        // shared holder it can change instead of a copy of the count.
        int[] count = {0};
        pref = getSharedPreferences("userdata", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        count[0] = pref.getInt("bottom_tip_0_count_st", 0);

        // Bottom tip dialog, shown for the first uses only
        if (count[0] <= 1) {

            final Dialog dialog = new Dialog(fina_loan_compare.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_welcome);

            //View Mapping
            TextView bottom_welcome_text_0 = (dialog.findViewById(R.id.bottom_welcome_text_0));
            TextView bottom_welcome_text_1 = (dialog.findViewById(R.id.bottom_welcome_text_1));
            TextView bottom_welcome_text_2 = (dialog.findViewById(R.id.bottom_welcome_text_2));
            TextView bottom_welcome_text_3 = (dialog.findViewById(R.id.bottom_welcome_text_3));

            TextView bottom_welcome_tip_text = (dialog.findViewById(R.id.bottom_welcome_tip_text));
            TextView bottom_welcome_text_button_0 = (dialog.findViewById(R.id.bottom_welcome_text_button_0));
            bottom_welcome_text_button_0.setText(getResources().getString(R.string.tip_text_31));

            TextView bottom_welcome_title_text = (dialog.findViewById(R.id.bottom_welcome_title_text));
            TextView bottom_welcome_tip_text_top = (dialog.findViewById(R.id.bottom_welcome_tip_text_top));
            bottom_welcome_tip_text_top.setVisibility(View.GONE);

            ImageView bottom_welcome_image_0 = (dialog.findViewById(R.id.bottom_welcome_image_0));
            ImageView bottom_welcome_image_1 = (dialog.findViewById(R.id.bottom_welcome_image_1));
            ImageView bottom_welcome_image_2 = (dialog.findViewById(R.id.bottom_welcome_image_2));
            ImageView bottom_welcome_image_3 = (dialog.findViewById(R.id.bottom_welcome_image_3));

            //ScrollViewWelcome
            ScrollView bottom_welcome_scroll_view = (dialog.findViewById(R.id.bottom_welcome_scroll_view));
            LinearLayout bottom_welcome_linear_layout = (dialog.findViewById(R.id.bottom_welcome_linear_layout));

            // colargraph[1] and colargraph[2] are only read in this method, so they must already
            // hold color lists by this point.
            bottom_welcome_text_button_0.setBackgroundTintList(colargraph[1]);
            Resources resource = getResources();
            View[] view = {
                    dialog.findViewById(R.id.welcome_view_0),
                    dialog.findViewById(R.id.welcome_view_1),
                    dialog.findViewById(R.id.welcome_view_2),
                    dialog.findViewById(R.id.welcome_view_3),
                    dialog.findViewById(R.id.welcome_view_4)
            };

            // setting view backgroundTint
            for (int i = 0; i < view.length; i++) {
                view[i].setBackgroundTintList(colargraph[2]);
            }
            ColorStateList hintTextColorStateList;
            if (dayornight_st) {

                hintTextColorStateList = Globals.compareColorState(fina_loan_compare.this, R.color.black);
                int color = resource.getColor(R.color.black);

                bottom_welcome_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

                bottom_welcome_title_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

                CalcHelpers.changeTintColor(getResources(), R.color.theme_white_0, bottom_welcome_tip_text, color);


                bottom_welcome_title_text.setTextColor(color);
                bottom_welcome_tip_text.setTextColor(color);

                bottom_welcome_text_0.setTextColor(color);
                bottom_welcome_text_1.setTextColor(color);
                bottom_welcome_text_2.setTextColor(color);
                bottom_welcome_text_3.setTextColor(color);
                if (pop_click_arrayboolean[0]) {
                    bottom_welcome_text_button_0.setTextColor(hintTextColorStateList);
                }


            } else {
                hintTextColorStateList = Globals.compareColorState(fina_loan_compare.this, R.color.white);
                ColorStateList colorStateList = ColorStateList.valueOf(getResources().getColor(R.color.black));
                int color = resource.getColor(R.color.white);

                bottom_welcome_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));

                bottom_welcome_title_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));

                CalcHelpers.changeTintColor(getResources(), R.color.theme_black_1, bottom_welcome_tip_text, color);

                bottom_welcome_title_text.setTextColor(color);
                bottom_welcome_tip_text.setTextColor(color);

                bottom_welcome_text_0.setTextColor(color);
                bottom_welcome_text_1.setTextColor(color);
                bottom_welcome_text_2.setTextColor(color);
                bottom_welcome_text_3.setTextColor(color);
                if (!pop_click_arrayboolean[0]) {
                    bottom_welcome_text_button_0.setTextColor(hintTextColorStateList);
                }
            }

            bottom_welcome_tip_text.setText(getResources().getString(R.string.tip_text_26));

            bottom_welcome_text_0.setText(getResources().getString(R.string.tip_text_27));

            bottom_welcome_text_1.setText(getResources().getString(R.string.tip_text_28));

            bottom_welcome_text_2.setText(getResources().getString(R.string.tip_text_29));

            bottom_welcome_text_3.setText(getResources().getString(R.string.tip_text_30));

            //Setting Images
            bottom_welcome_image_0.setImageResource(R.drawable.tip_image_textture_0);
            bottom_welcome_image_1.setImageResource(R.drawable.tip_image_textture_1);
            bottom_welcome_image_2.setImageResource(R.drawable.tip_image_textture_2);
            bottom_welcome_image_3.setImageResource(R.drawable.tip_image_textture_3);

            //Bottom Title :Text
            bottom_welcome_title_text.setText(getResources().getString(R.string.tip_text_1));

            // Button
            boolean pop_bol = tips_bottom_listeners.showDialogWithListener(bottom_welcome_text_button_0, new BottomTipClickListener(this, dialog, count, editor, 25), dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Setting animation slide up
            CalcHelpers.getTransparentWindowAttributes(0, pop_bol, dialog).windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // The task runs 1000 ms later on the main thread, after onCreate has returned.
            new Handler(Looper.getMainLooper()).postDelayed(new ScreenshotTask(this, 16, bottom_welcome_scroll_view), 1000);

        }

        // Tying the callback to this activity's lifecycle removes it when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 3));
    }
}
