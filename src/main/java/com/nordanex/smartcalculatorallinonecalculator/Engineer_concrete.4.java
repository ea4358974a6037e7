package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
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

import app.listeners.CalcHelpers;
import app.listeners.EngineerConcreteAdCallback;
import app.listeners.EngineerConcreteCallback;
import app.listeners.FocusTouchListener;
import app.listeners.NoOpCallback;

import o4.a_2;
import app.state.AppState;

/**
 * Concrete calculator screen. formulaIndex, loaded from concrete_area_st, picks the shape. That
 * choice controls the image, the input labels, the unit lists and how many metric rows are
 * visible.
 */
public class Engineer_concrete extends m_2 implements AdapterView.OnItemSelectedListener {
    public FrameLayout adContainer;
    public i_2 bannerAd;
    public RelativeLayout rootLayout;
    public Dialog dialog;
    public SharedPreferences preferences;
    public View linearLayout_result;
    public ScrollView scrollView;
    public TableLayout all_number_button;
    public TableRow image_tbr;
    public ImageView area_image_view;
    public float adHeight = 0.0F;
    public float lastBannerHeight = 0.0F;
    public boolean buttonSoundEnabled = false;
    public boolean buttonVibrationEnabled = false;
    public int decimalPlaces = 2;
    public boolean autoUpdate = true;
    public boolean dayMode = true;
    public int formulaIndex = 0;
    public String commaSeparator = "";

    /**
     * The sizes of these view arrays must match the ids bound in onCreate. The loops below touch
     * every slot and assume none is null.
     */
    public final EditText[] e_fields = {null, null, null, null, null, null, null};

    public final EditText[] all_e_fields = {null, null, null, null, null, null, null, null, null};

    public final TextView[] result_showers = {null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null};

    public final TextView[] e_fields_text_showers = {null, null, null, null, null, null, null};

    public final TableRow[] table_rows = {null, null, null, null, null, null, null};

    public final Spinner[] all_unit_spinner = {null, null, null, null, null, null, null, null, null};

    /**
     * Indexed by formulaIndex, so it needs one entry for each formula 0 to 9. Each value is how
     * many metric input rows stay visible, counted from the top. For formula 2 the value is 2, so
     * rows 0 and 1 show and rows 2 to 6 are hidden. Values must stay between 1 and 7, the length
     * of table_rows.
     */
    public final int[] row_no = {1, 3, 2, 3, 5, 4, 4, 4, 5, 7};

    public final Spinner[] extra_unit_spinner = {null, null, null, null, null, null, null};

    /**
     * Selected position for each extra unit spinner. Only slot 0 is reloaded from preferences, and
     * it is then applied to all seven spinners.
     */
    public final int[] spinner_id = {2, 2, 2, 2, 2, 2, 2};

    /**
     * Selected positions for all_unit_spinner, in the same index order. The initial values equal
     * the preference defaults read at 664 to 672.
     */
    public final int[] all_id = {0, 1, 2, 2, 2, 2, 2, 2, 0};

    public int store_memory;
    public int activity_number_selected;
    public int first_favourite_button;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.engineer_concrete);
        // The soft keyboard stays hidden. Together with setShowSoftInputOnFocus(false) on every
        // field below, input has to come from the on-screen button table.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        rootLayout = (RelativeLayout) findViewById(R.id.mainlayout);
        // adContainer must be bound here, before the ad branch hands it to
        // CalcHelpers.addContainerView.
        adContainer = (FrameLayout) findViewById(R.id.bannerContianer);

        preferences = getSharedPreferences("userdata", MODE_PRIVATE);

        // When the purchase flag is set, no ad objects are created and bannerAd stays null.
        boolean adpurchase = preferences.getBoolean("alreadypurchased_st", false);

        //for Ads initialisation.
        if (!adpurchase) {

            MobileAds.a(this, new NoOpCallback(6));

            bannerAd = new i_2(this);
            bannerAd.setAdUnitId(getString(R.string.banneradsid));
            e_2 requestBuilder = CalcHelpers.addContainerView(adContainer, bannerAd);
            f_2 request = new f_2(requestBuilder);

            // banner width in dp, taken from the current display
            DisplayMetrics metrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            // Banner width in dp is the screen width in pixels divided by density, truncated by
            // the int cast. For example, 1080 px at density 2.75 gives 392.7, which becomes 392
            // dp.
            g_2 adSize = g_2.a(this, (int) (metrics.widthPixels / metrics.density));
            bannerAd.setAdSize(adSize);
            // Height reported for the size chosen above. It is kept so layout code can reserve
            // room for the banner.
            adHeight = adSize.b(this);
            bannerAd.setVisibility(View.INVISIBLE);
            bannerAd.a(request);
            bannerAd.setAdListener(new EngineerConcreteCallback(this, 0));

            // The second ad request is skipped when no_adv_enabled_st is true. It is also never
            // made for purchasers, because it sits inside the unpurchased branch.
            if (!getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false)) {
                //for interstitial add
                f_2 interstitialAdRequest = new f_2(new e_2());
                a_2.a(this, getResources().getString(R.string.interstitialid), interstitialAdRequest,
                        new EngineerConcreteAdCallback(this, 0));
            }
        }

        dialog = new Dialog(this);
        // Set only after the dialog exists, and before the result and input views are bound.
        AppState.isReady = true;

        commaSeparator = getResources().getString(R.string.comma);
        linearLayout_result = findViewById(R.id.result_scroll_view);
        scrollView = (ScrollView) findViewById(R.id.srv_buttonconsist);

        result_showers[0] = (TextView) findViewById(R.id.text_v_0);
        result_showers[1] = (TextView) findViewById(R.id.text_v_1);
        result_showers[2] = (TextView) findViewById(R.id.text_v_2);
        result_showers[3] = (TextView) findViewById(R.id.text_v_3);
        result_showers[4] = (TextView) findViewById(R.id.text_v_4);
        result_showers[5] = (TextView) findViewById(R.id.text_v_5);
        result_showers[6] = (TextView) findViewById(R.id.text_v_6);
        result_showers[7] = (TextView) findViewById(R.id.text_v_7);
        result_showers[8] = (TextView) findViewById(R.id.text_v_8);
        result_showers[9] = (TextView) findViewById(R.id.text_v_9);
        result_showers[10] = (TextView) findViewById(R.id.text_v_10);
        result_showers[11] = (TextView) findViewById(R.id.text_v_11);
        result_showers[12] = (TextView) findViewById(R.id.text_v_12);
        result_showers[13] = (TextView) findViewById(R.id.text_v_13);
        result_showers[14] = (TextView) findViewById(R.id.text_v_14);
        result_showers[15] = (TextView) findViewById(R.id.text_v_15);
        result_showers[16] = (TextView) findViewById(R.id.text_v_16);
        result_showers[17] = (TextView) findViewById(R.id.text_v_17);
        result_showers[18] = (TextView) findViewById(R.id.text_v_18);
        result_showers[19] = (TextView) findViewById(R.id.text_v_19);
        result_showers[20] = (TextView) findViewById(R.id.text_v_20);
        result_showers[21] = (TextView) findViewById(R.id.text_v_21);
        result_showers[22] = (TextView) findViewById(R.id.text_v_22);
        result_showers[23] = (TextView) findViewById(R.id.text_v_23);
        result_showers[24] = (TextView) findViewById(R.id.text_v_24);
        result_showers[25] = (TextView) findViewById(R.id.text_v_25);
        result_showers[26] = (TextView) findViewById(R.id.text_v_26);
        result_showers[27] = (TextView) findViewById(R.id.text_v_27);
        result_showers[28] = (TextView) findViewById(R.id.text_v_28);

        all_e_fields[0] = (EditText) findViewById(R.id.edit_text_0);
        all_e_fields[1] = (EditText) findViewById(R.id.edit_text_1);
        all_e_fields[2] = (EditText) findViewById(R.id.edit_text_2);
        all_e_fields[3] = (EditText) findViewById(R.id.edit_text_3);
        all_e_fields[4] = (EditText) findViewById(R.id.edit_text_4);
        all_e_fields[5] = (EditText) findViewById(R.id.edit_text_5);
        all_e_fields[6] = (EditText) findViewById(R.id.edit_text_6);
        all_e_fields[7] = (EditText) findViewById(R.id.edit_text_7);
        all_e_fields[8] = (EditText) findViewById(R.id.edit_text_8);

        all_unit_spinner[0] = (Spinner) findViewById(R.id.spinner_0);
        all_unit_spinner[1] = (Spinner) findViewById(R.id.spinner_1);
        all_unit_spinner[2] = (Spinner) findViewById(R.id.spinner_2);
        all_unit_spinner[3] = (Spinner) findViewById(R.id.spinner_3);
        all_unit_spinner[4] = (Spinner) findViewById(R.id.spinner_4);
        all_unit_spinner[5] = (Spinner) findViewById(R.id.spinner_5);
        all_unit_spinner[6] = (Spinner) findViewById(R.id.spinner_6);
        all_unit_spinner[7] = (Spinner) findViewById(R.id.spinner_7);
        all_unit_spinner[8] = (Spinner) findViewById(R.id.spinner_8);

        LinearLayout metric_table_layout = (LinearLayout) findViewById(R.id.metric_table_layout);
        image_tbr = (TableRow) findViewById(R.id.image_tbr);

        extra_unit_spinner[0] = (Spinner) findViewById(R.id.metric_unit_spinner_1);
        extra_unit_spinner[1] = (Spinner) findViewById(R.id.metric_unit_spinner_2);
        extra_unit_spinner[2] = (Spinner) findViewById(R.id.metric_unit_spinner_3);
        extra_unit_spinner[3] = (Spinner) findViewById(R.id.metric_unit_spinner_4);
        extra_unit_spinner[4] = (Spinner) findViewById(R.id.metric_unit_spinner_5);
        extra_unit_spinner[5] = (Spinner) findViewById(R.id.metric_unit_spinner_6);
        extra_unit_spinner[6] = (Spinner) findViewById(R.id.metric_unit_spinner_7);

        all_number_button = (TableLayout) findViewById(R.id.all_number_button);
        LinearLayout all_button_layout = (LinearLayout) findViewById(R.id.allbuttonlayout);

        all_number_button.setVisibility(View.VISIBLE);

        area_image_view = (ImageView) findViewById(R.id.area_image_view);
        table_rows[0] = (TableRow) findViewById(R.id.metric_table_1);
        table_rows[1] = (TableRow) findViewById(R.id.metric_table_2);
        table_rows[2] = (TableRow) findViewById(R.id.metric_table_3);
        table_rows[3] = (TableRow) findViewById(R.id.metric_table_4);
        table_rows[4] = (TableRow) findViewById(R.id.metric_table_5);
        table_rows[5] = (TableRow) findViewById(R.id.metric_table_6);
        table_rows[6] = (TableRow) findViewById(R.id.metric_table_7);

        e_fields[0] = (EditText) findViewById(R.id.metric_e_text_1);
        e_fields[1] = (EditText) findViewById(R.id.metric_e_text_2);
        e_fields[2] = (EditText) findViewById(R.id.metric_e_text_3);
        e_fields[3] = (EditText) findViewById(R.id.metric_e_text_4);
        e_fields[4] = (EditText) findViewById(R.id.metric_e_text_5);
        e_fields[5] = (EditText) findViewById(R.id.metric_e_text_6);
        e_fields[6] = (EditText) findViewById(R.id.metric_e_text_7);

        e_fields_text_showers[0] = (TextView) findViewById(R.id.metric_v_text_1);
        e_fields_text_showers[1] = (TextView) findViewById(R.id.metric_v_text_2);
        e_fields_text_showers[2] = (TextView) findViewById(R.id.metric_v_text_3);
        e_fields_text_showers[3] = (TextView) findViewById(R.id.metric_v_text_4);
        e_fields_text_showers[4] = (TextView) findViewById(R.id.metric_v_text_5);
        e_fields_text_showers[5] = (TextView) findViewById(R.id.metric_v_text_6);
        e_fields_text_showers[6] = (TextView) findViewById(R.id.metric_v_text_7);

        // the last argument tells the listener which field group was touched
        for(int i = 0; i < e_fields.length; i++){
            e_fields[i].setShowSoftInputOnFocus(false);
            e_fields[i].setOnTouchListener(new FocusTouchListener(this, i, 0));
        }

        for(int i = 0; i < all_e_fields.length; i++){
            all_e_fields[i].setShowSoftInputOnFocus(false);
            all_e_fields[i].setOnTouchListener(new FocusTouchListener(this, i, 1));
        }

        // Gives a metric field focus before the user touches anything.
        e_fields[0].requestFocus();

        // A missing key means night mode. This differs from the field's initial value of true.
        dayMode = preferences.getBoolean("dayornight_st", false);

        store_memory = preferences.getInt("theme_color_store_st", 2);
        applyTheme();


        int choice = preferences.getInt("concrete_area_st", 0);

        formulaIndex = choice;

        // Every formula except 0 fills the extra spinners with length units. Formula 0 uses volume
        // units in the branch below. The stored formula decides which unit list the metric rows
        // get.
        if(choice != 0){
            ArrayAdapter<CharSequence> unit_adapter = ArrayAdapter.createFromResource(this,
                    R.array.filling_length_unit, R.layout.spinner_selected_text_font_size_18sp);
            if(dayMode){
                unit_adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            } else{
                unit_adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
            }
            extra_unit_spinner[0].setAdapter(unit_adapter);
            extra_unit_spinner[0].setSelection(spinner_id[0]);
            extra_unit_spinner[0].setOnItemSelectedListener(this);

            ArrayAdapter<CharSequence> unit_adapter_2 = ArrayAdapter.createFromResource(this,
                    R.array.filling_length_unit, R.layout.spinner_selected_text_font_size_18sp);
            if(dayMode){
                unit_adapter_2.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            } else{
                unit_adapter_2.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
            }
            extra_unit_spinner[1].setAdapter(unit_adapter_2);
            extra_unit_spinner[1].setSelection(spinner_id[1]);
            extra_unit_spinner[1].setOnItemSelectedListener(this);

            ArrayAdapter<CharSequence> unit_adapter_3 = ArrayAdapter.createFromResource(this,
                    R.array.filling_length_unit, R.layout.spinner_selected_text_font_size_18sp);
            if(dayMode){
                unit_adapter_3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            } else{
                unit_adapter_3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
            }
            extra_unit_spinner[2].setAdapter(unit_adapter_3);
            extra_unit_spinner[2].setSelection(spinner_id[2]);
            extra_unit_spinner[2].setOnItemSelectedListener(this);

            ArrayAdapter<CharSequence> unit_adapter_4 = ArrayAdapter.createFromResource(this,
                    R.array.filling_length_unit, R.layout.spinner_selected_text_font_size_18sp);
            if(dayMode){
                unit_adapter_4.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            } else{
                unit_adapter_4.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
            }
            extra_unit_spinner[3].setAdapter(unit_adapter_4);
            extra_unit_spinner[3].setSelection(spinner_id[3]);
            extra_unit_spinner[3].setOnItemSelectedListener(this);

            ArrayAdapter<CharSequence> unit_adapter_5 = ArrayAdapter.createFromResource(this,
                    R.array.filling_length_unit, R.layout.spinner_selected_text_font_size_18sp);
            if(dayMode){
                unit_adapter_5.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            } else{
                unit_adapter_5.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
            }
            extra_unit_spinner[4].setAdapter(unit_adapter_5);
            extra_unit_spinner[4].setSelection(spinner_id[4]);
            extra_unit_spinner[4].setOnItemSelectedListener(this);

            ArrayAdapter<CharSequence> unit_adapter_6 = ArrayAdapter.createFromResource(this,
                    R.array.filling_length_unit, R.layout.spinner_selected_text_font_size_18sp);
            if(dayMode){
                unit_adapter_6.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            } else{
                unit_adapter_6.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
            }
            extra_unit_spinner[5].setAdapter(unit_adapter_6);
            extra_unit_spinner[5].setSelection(spinner_id[5]);
            extra_unit_spinner[5].setOnItemSelectedListener(this);

            // Formula 9 leaves the seventh extra spinner without an adapter or listener. Every
            // other length formula gets all seven.
            if(formulaIndex != 9){
                ArrayAdapter<CharSequence> unit_adapter_7 = ArrayAdapter.createFromResource(this,
                        R.array.filling_length_unit, R.layout.spinner_selected_text_font_size_18sp);
                if(dayMode){
                    unit_adapter_7.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
                } else{
                    unit_adapter_7.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
                }
                extra_unit_spinner[6].setAdapter(unit_adapter_7);
                extra_unit_spinner[6].setSelection(spinner_id[6]);
                extra_unit_spinner[6].setOnItemSelectedListener(this);
            }

        } else if(choice == 0){
            ArrayAdapter<CharSequence> unit_adapter = ArrayAdapter.createFromResource(this,
                    R.array.filling_volume_unit_value_text,
                    R.layout.spinner_selected_text_font_size_18sp);
            if(dayMode){
                unit_adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            } else{
                unit_adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
            }
            extra_unit_spinner[0].setAdapter(unit_adapter);
            extra_unit_spinner[0].setSelection(spinner_id[0]);
            extra_unit_spinner[0].setOnItemSelectedListener(this);

            ArrayAdapter<CharSequence> unit_adapter_2 = ArrayAdapter.createFromResource(this,
                    R.array.filling_volume_unit_value_text,
                    R.layout.spinner_selected_text_font_size_18sp);
            if(dayMode){
                unit_adapter_2.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            } else{
                unit_adapter_2.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
            }
            extra_unit_spinner[1].setAdapter(unit_adapter_2);
            extra_unit_spinner[1].setSelection(spinner_id[1]);
            extra_unit_spinner[1].setOnItemSelectedListener(this);

            ArrayAdapter<CharSequence> unit_adapter_3 = ArrayAdapter.createFromResource(this,
                    R.array.filling_volume_unit_value_text,
                    R.layout.spinner_selected_text_font_size_18sp);
            if(dayMode){
                unit_adapter_3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            } else{
                unit_adapter_3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
            }
            extra_unit_spinner[2].setAdapter(unit_adapter_3);
            extra_unit_spinner[1].setSelection(spinner_id[1]);
            extra_unit_spinner[2].setOnItemSelectedListener(this);

            ArrayAdapter<CharSequence> unit_adapter_4 = ArrayAdapter.createFromResource(this,
                    R.array.filling_volume_unit_value_text,
                    R.layout.spinner_selected_text_font_size_18sp);
            if(dayMode){
                unit_adapter_4.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            } else{
                unit_adapter_4.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
            }
            extra_unit_spinner[3].setAdapter(unit_adapter_4);
            extra_unit_spinner[1].setSelection(spinner_id[1]);
            extra_unit_spinner[3].setOnItemSelectedListener(this);

            ArrayAdapter<CharSequence> unit_adapter_5 = ArrayAdapter.createFromResource(this,
                    R.array.filling_volume_unit_value_text,
                    R.layout.spinner_selected_text_font_size_18sp);
            if(dayMode){
                unit_adapter_5.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            } else{
                unit_adapter_5.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
            }
            extra_unit_spinner[4].setAdapter(unit_adapter_5);
            extra_unit_spinner[1].setSelection(spinner_id[1]);
            extra_unit_spinner[4].setOnItemSelectedListener(this);

            ArrayAdapter<CharSequence> unit_adapter_6 = ArrayAdapter.createFromResource(this,
                    R.array.filling_volume_unit_value_text,
                    R.layout.spinner_selected_text_font_size_18sp);
            if(dayMode){
                unit_adapter_6.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            } else{
                unit_adapter_6.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
            }
            extra_unit_spinner[5].setAdapter(unit_adapter_6);
            extra_unit_spinner[1].setSelection(spinner_id[1]);
            extra_unit_spinner[5].setOnItemSelectedListener(this);

            ArrayAdapter<CharSequence> unit_adapter_7 = ArrayAdapter.createFromResource(this,
                    R.array.filling_volume_unit_value_text,
                    R.layout.spinner_selected_text_font_size_18sp);
            if(dayMode){
                unit_adapter_7.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            } else{
                unit_adapter_7.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
            }
            extra_unit_spinner[6].setAdapter(unit_adapter_7);
            extra_unit_spinner[1].setSelection(spinner_id[1]);
            extra_unit_spinner[6].setOnItemSelectedListener(this);

        }

        // The nine unit spinners each take a fixed resource array, so each index always means the
        // same unit list. The stored selections at 674 to 682 are positions within these arrays.
        // Changing an array's order shifts what a saved position means.
        ArrayAdapter<CharSequence> all_unit_adapter = ArrayAdapter.createFromResource(this,
                R.array.concrete_grade_unit, R.layout.spinner_selected_text_font_size_18sp);
        if(dayMode){
            all_unit_adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else{
            all_unit_adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        all_unit_spinner[0].setAdapter(all_unit_adapter);
        all_unit_spinner[0].setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> all_unit_adapter_1 = ArrayAdapter.createFromResource(this,
                R.array.cement_bag_wight_text, R.layout.spinner_selected_text_font_size_18sp);
        if(dayMode){
            all_unit_adapter_1.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else{
            all_unit_adapter_1.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        all_unit_spinner[1].setAdapter(all_unit_adapter_1);
        all_unit_spinner[1].setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> all_unit_adapter_2 = ArrayAdapter.createFromResource(this,
                R.array.concrete_price_unit_value_text,
                R.layout.spinner_selected_text_font_size_18sp);
        if(dayMode){
            all_unit_adapter_2.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else{
            all_unit_adapter_2.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        all_unit_spinner[2].setAdapter(all_unit_adapter_2);
        all_unit_spinner[2].setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> all_unit_adapter_3 = ArrayAdapter.createFromResource(this,
                R.array.filling_volume_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if(dayMode){
            all_unit_adapter_3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else{
            all_unit_adapter_3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        all_unit_spinner[3].setAdapter(all_unit_adapter_3);
        all_unit_spinner[3].setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> all_unit_adapter_4 = ArrayAdapter.createFromResource(this,
                R.array.concrete_volume_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if(dayMode){
            all_unit_adapter_4.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else{
            all_unit_adapter_4.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        all_unit_spinner[4].setAdapter(all_unit_adapter_4);
        all_unit_spinner[4].setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> all_unit_adapter_5 = ArrayAdapter.createFromResource(this,
                R.array.concrete_volume_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if(dayMode){
            all_unit_adapter_5.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else{
            all_unit_adapter_5.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        all_unit_spinner[5].setAdapter(all_unit_adapter_5);
        all_unit_spinner[5].setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> all_unit_adapter_6 = ArrayAdapter.createFromResource(this,
                R.array.concrete_volume_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if(dayMode){
            all_unit_adapter_6.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else{
            all_unit_adapter_6.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        all_unit_spinner[6].setAdapter(all_unit_adapter_6);
        all_unit_spinner[6].setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> all_unit_adapter_7 = ArrayAdapter.createFromResource(this,
                R.array.concrete_volume_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if(dayMode){
            all_unit_adapter_7.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else{
            all_unit_adapter_7.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        all_unit_spinner[7].setAdapter(all_unit_adapter_7);
        all_unit_spinner[7].setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> all_unit_adapter_8 = ArrayAdapter.createFromResource(this,
                R.array.concrete_water_unit, R.layout.spinner_selected_text_font_size_18sp);
        if(dayMode){
            all_unit_adapter_8.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else{
            all_unit_adapter_8.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        all_unit_spinner[8].setAdapter(all_unit_adapter_8);
        all_unit_spinner[8].setOnItemSelectedListener(this);

        // The same userdata file opened at the start of onCreate. The field is simply reassigned
        // to it.
        preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        activity_number_selected = preferences.getInt("activity_number_selected_st", 0);
        // 233 and 198 are the defaults when no favourites have been stored. The star icon is shown
        // filled only when the current screen number matches either favourite slot.
        first_favourite_button = preferences.getInt("1_favourite_button_st", 233);
        int second_favourite_button = preferences.getInt("2_favourite_button_st", 198);
        if (first_favourite_button == activity_number_selected || second_favourite_button == activity_number_selected) {
            ((ImageView) findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
        }

        boolean purchase_data = preferences.getBoolean("alreadypurchased_st", false);

        // Purchasers get no banner, so no top space is reserved.
        if(purchase_data){
            lastBannerHeight = 0;
        } else if(!purchase_data){

            float padding = 1.15f;
            // The stored height is applied as pixels, rounded, for the top padding. A value of 0
            // means nothing was stored yet, and the layout is left as inflated.
            lastBannerHeight = preferences.getFloat("banner_height_st", 0);

            if(lastBannerHeight != 0) {
                rootLayout.setPadding(0, Math.round(lastBannerHeight), 0, 0);

                TableLayout.LayoutParams layDown = new TableLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The button table gets weight 1.15 and 5 dp side and bottom margins. At density
                // 3.0 that is 15 px each.
                layDown.weight = padding;
                int val_change = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                layDown.setMargins(val_change, 0, val_change, val_change);
                all_number_button.setLayoutParams(layDown);
            }
        }

        // The commaallow_st preference, defaulting to true, is what feeds autoUpdate.
        boolean comma_start = preferences.getBoolean("commaallow_st", true);

        autoUpdate = comma_start;

        // Defaults to 1 when the key is absent, not to the field's initial 2.
        decimalPlaces = preferences.getInt("numberformat_st", 1);

        buttonSoundEnabled = preferences.getBoolean("buttonsound_st", true);
        buttonVibrationEnabled = preferences.getBoolean("buttonvibration_st", false);

        if (!preferences.getBoolean("alreadypurchased_st", false)) {
            preferences.getInt("upgpro_st", 2);
        }

        // formulaIndex is read again from the same key that set it at 249.
        int area_value = preferences.getInt("concrete_area_st", 0);

        formulaIndex = area_value;

        // Sets the shape image and relabels only the inputs whose meaning differs for that shape.
        // Labels and hints not touched here keep their layout values. Cases 4, 5 and 8 change only
        // the image. Unknown values leave everything as inflated.
        switch (formulaIndex){
            case 0:
                area_image_view.setImageResource(R.drawable.filling_texture_0);
                e_fields_text_showers[0].setText(R.string.filling_volume);
                e_fields_text_showers[0].setAllCaps(false);
                break;

            case 1:
                area_image_view.setImageResource(R.drawable.filling_texture_1_copy);
                e_fields_text_showers[0].setText(R.string.side_length);
                e_fields_text_showers[1].setText(R.string.side_height);
                e_fields_text_showers[2].setText(R.string.side_width);
                e_fields[0].setHint(R.string.volume_length_hint);
                e_fields[1].setHint(R.string.volume_height_hint);
                e_fields[2].setHint(R.string.volume_width_hint);
                break;

            case 2:
                area_image_view.setImageResource(R.drawable.filling_texture_2);
                e_fields_text_showers[0].setText(R.string.side_diameter);
                e_fields_text_showers[1].setText(R.string.side_height);
                e_fields[0].setHint(R.string.volume_diameter_hint);
                e_fields[1].setHint(R.string.volume_height_hint);
                break;

            case 3:
                area_image_view.setImageResource(R.drawable.concrete_textutre_3);
                e_fields_text_showers[0].setText(R.string.side_diameter);
                e_fields_text_showers[1].setText(R.string.side_height);
                e_fields_text_showers[2].setText(R.string.side_thickness);
                e_fields[0].setHint(R.string.volume_diameter_hint);
                e_fields[1].setHint(R.string.volume_height_hint);
                e_fields[2].setHint(R.string.volume_thickness_hint);
                break;

            case 4:
                area_image_view.setImageResource(R.drawable.filling_texture_5_copy);
                break;

            case 5:
                area_image_view.setImageResource(R.drawable.concrete_textutre_5_copy);
                break;

            case 6:
                area_image_view.setImageResource(R.drawable.concrete_textutre_6_copy);
                e_fields_text_showers[0].setText(R.string.side_length);
                e_fields_text_showers[1].setText(R.string.side_height);
                e_fields_text_showers[2].setText(R.string.side_width);
                e_fields_text_showers[3].setText(R.string.side_thickness);
                e_fields[0].setHint(R.string.volume_length_hint);
                e_fields[1].setHint(R.string.volume_height_hint);
                e_fields[2].setHint(R.string.volume_width_hint);
                e_fields[3].setHint(R.string.volume_thickness_hint);
                break;

            case 7:
                area_image_view.setImageResource(R.drawable.concrete_textutre_7);
                e_fields[0].setHint(R.string.volume_length_hint);
                e_fields[1].setHint(R.string.volume_height_hint);
                e_fields[2].setHint(R.string.volume_thickness_hint);
                e_fields[3].setHint(R.string.volume_width_hint);
                break;

            case 8:
                area_image_view.setImageResource(R.drawable.concrete_textutre_8);
                break;

            case 9:
                area_image_view.setImageResource(R.drawable.concrete_textutre_9);
                e_fields_text_showers[6].setText(R.string.no_of_steps);
                e_fields[0].setHint(R.string.staircase_riser_hint);
                e_fields[1].setHint(R.string.staircase_trade_hint);
                break;

            default:
                break;
        }

        // Only day mode recolours the labels and fields. In night mode they keep the colours from
        // the layout.
        if(dayMode){
            for(int i = 0; i < e_fields_text_showers.length; i++){
                e_fields_text_showers[i].setTextColor(getResources().getColor(R.color.black));
            }

            for(int i = 0; i < e_fields.length; i++){
                e_fields[i].setTextColor(getResources().getColor(R.color.black));
                e_fields[i].setBackgroundResource(R.color.theme_white_1);
                e_fields[i].setShowSoftInputOnFocus(false);
                e_fields[i].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            }
        }

        // hide the input rows the selected shape does not need
        for(int i = 0; i < table_rows.length; i++){
            // A row is hidden when its index is at least row_no[formulaIndex]. For formula 9 that
            // value is 7, so all seven rows stay visible. A stored concrete_area_st outside 0 to 9
            // makes this lookup throw ArrayIndexOutOfBoundsException.
            if(i > row_no[formulaIndex]-1){
                table_rows[i].setVisibility(View.GONE);
            }
        }

        // Keyboard suppression is applied again to the metric fields after the day-mode styling
        // pass.
        for(int i = 0; i < e_fields.length; i++){
            e_fields[i].setShowSoftInputOnFocus(false);
        }

        // One stored id is read into slot 0 and applied to all seven extra spinners, so every
        // metric row shows the same unit. Default 2 matches the initial spinner_id values. This
        // must run after the adapters are attached above, or the selection has no items to point
        // at.
        spinner_id[0] = preferences.getInt("concrete_metric_id_st_0", 2);
        for(int i = 0; i < extra_unit_spinner.length; i++){
            extra_unit_spinner[i].setSelection(spinner_id[0]);
        }

        // The keys follow the spinner index. Each default matches the initial value of that all_id
        // slot.
        all_id[0] = preferences.getInt("concrete_all_spinner_id_st_0", 0);
        all_id[1] = preferences.getInt("concrete_all_spinner_id_st_1", 0);
        all_id[2] = preferences.getInt("concrete_all_spinner_id_st_2", 2);
        all_id[3] = preferences.getInt("concrete_all_spinner_id_st_3", 2);
        all_id[4] = preferences.getInt("concrete_all_spinner_id_st_4", 2);
        all_id[5] = preferences.getInt("concrete_all_spinner_id_st_5", 2);
        all_id[6] = preferences.getInt("concrete_all_spinner_id_st_6", 2);
        all_id[7] = preferences.getInt("concrete_all_spinner_id_st_7", 2);
        all_id[8] = preferences.getInt("concrete_all_spinner_id_st_8", 0);

        all_unit_spinner[0].setSelection(all_id[0]);
        all_unit_spinner[1].setSelection(all_id[1]);
        all_unit_spinner[2].setSelection(all_id[2]);
        all_unit_spinner[3].setSelection(all_id[3]);
        all_unit_spinner[4].setSelection(all_id[4]);
        all_unit_spinner[5].setSelection(all_id[5]);
        all_unit_spinner[6].setSelection(all_id[6]);
        all_unit_spinner[7].setSelection(all_id[7]);
        all_unit_spinner[8].setSelection(all_id[8]);

        // Only fields 3, 4, 6, 7 and 8 get saved text restored. Fields 0, 1, 2 and 5 start with
        // whatever the layout gives them. A missing key leaves the field empty.
        all_e_fields[3].setText(preferences.getString("concrete_e_text_st_3", ""));
        all_e_fields[4].setText(preferences.getString("concrete_e_text_st_4", ""));
        all_e_fields[6].setText(preferences.getString("concrete_e_text_st_6", ""));
        all_e_fields[7].setText(preferences.getString("concrete_e_text_st_7", ""));
        all_e_fields[8].setText(preferences.getString("concrete_e_text_st_8", ""));

        showWelcomeTip();

        k().a(this, new i0_2(this, true, 8));

    }

}
