package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.i0_2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.listeners.CalcHelpers;
import app.listeners.FocusTouchListener;
import app.listeners.NoOpCallback;
import app.listeners.VolumeAdCallback;
import app.listeners.VolumeAdListener2;
import app.listeners.VolumeTouchListener;

import state.AppState;

/**
 * Screen for one volume shape chosen elsewhere and stored under "selected_area_st". It shows that
 * shape's picture and dimension inputs, plus material, density, volume, weight, area and price
 * units. This activity is the single selection listener for every spinner on the screen.
 */
public class Engineer_volume extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    public TextView amountResultView;
    public TextView priceUnitText;
    public TextView materialText;
    public TextView densityText;
    public TextView priceLabelText;
    public TextView quantityText;
    public EditText densityInput;
    public EditText quantityInput;
    public EditText amountInput;
    public Spinner areaUnitSpinner;
    public Spinner densitySpinner;
    public Spinner volumeUnitSpinner;
    public Spinner weightUnitSpinner;
    public Spinner materialSpinner;
    public InterstitialAd interstitialAd;
    public Spinner priceSpinner;
    public FrameLayout adContainer;
    public AdView adLoader;
    public RelativeLayout mainLayout;
    public Dialog adBreakDialog;
    public SharedPreferences prefs;
    public ScrollView volResultScrollview;
    public View anchorView;
    public TableLayout keyboardTable;
    public TableRow headerRow;
    public TableRow imageRow;
    public TextView areaText;
    public TextView perimeterText;
    public TextView calculatedAreaText;
    public TextView altVolumeResultView;
    public ImageView areaImageView;
    public TextView weightText;
    public TextView calculatedWeightText;
    public TextView priceText;
    public float adHeight = 0.0f;
    public float bannerHeight = 0.0f;
    public boolean soundEnabled = false;
    public boolean vibrationEnabled = false;
    public int decimalPlaces = 2;
    public boolean autoFormat = true;
    public boolean dayMode = true;
    public int selectedArea = 0;
    public String commaSymbol = "";
    /**
     * Index i in inputFields, labelViews, metricRows, lengthUnitSpinners and lengthIndices always
     * refers to the same dimension row (0..6). Seven slots match the largest value in
     * inputRowCounts.
     */
    public final EditText[] inputFields = {null, null, null, null, null, null, null};
    public final TextView[] labelViews = {null, null, null, null, null, null, null};
    public final TableRow[] metricRows = {null, null, null, null, null, null, null};
    // Number of input rows each volume shape uses
    public final int[] inputRowCounts = {
            2, 1, 3, 3, 4, 4, 2, 3, 3, 2, 3, 3, 5, 2, 3, 3, 1, 2, 1, 2, 2, 3, 3, 2, 3, 1, 2, 3, 4, 3, 2, 4, 4, 5, 4, 7, 4, 7, 2, 3, 5, 2
    };
    public final Spinner[] lengthUnitSpinners = {null, null, null, null, null, null, null};
    public int materialIndex = 0;
    public int densityIndex = 0;
    public final int[] lengthIndices = {0, 0, 0, 0, 0, 0, 0};
    public int volumeIndex = 0;
    public int weightIndex = 0;
    public int priceUnitIndex = 0;
    public int areaUnitIndex = 0;
    public int themeColor;
    public int activityNumber;
    public int favouriteButton1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.engineer_volume);
        // 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN. Together with setShowSoftInputOnFocus(false) on
        // every field, this keeps the system keyboard away so the in-layout keyboardTable is the
        // only way to type.
        getWindow().setSoftInputMode(3);
        mainLayout = findViewById(R.id.mainlayout);
        adContainer = findViewById(R.id.bannerContianer);
        // This counter stays untouched until the touch-listener loop near the end of onCreate,
        // which relies on it still being 0.
        int i = 0;
        // Mode 0 is MODE_PRIVATE. Every preference read below comes from this one "userdata" file.
        prefs = getSharedPreferences("userdata", 0);
        // Ads are set up only for users without the purchase flag. Purchased users never get an
        // AdView, so adLoader and interstitialAd stay null for them.
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            MobileAds.initialize(this, new NoOpCallback(19));
            AdView ad = new AdView(this);
            adLoader = ad;
            ad.setAdUnitId(getString(R.string.banneradsid));
            AdRequest.Builder builder = CalcHelpers.addContainerView(adContainer, ad);
            AdRequest adLoaderRequest = new AdRequest(builder);
            DisplayMetrics outMetrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            // The width is passed in dp, not pixels. For example, 1080 px at density 2.75 gives
            // 392 dp.
            AdSize adSize = AdSize.a(this, (int) (outMetrics.widthPixels / outMetrics.density));
            adLoader.setAdSize(adSize);
            adHeight = adSize.b(this);
            // 4 is View.INVISIBLE, so the banner is hidden but still takes its space in the layout
            // while the ad loads.
            adLoader.setVisibility(4);
            adLoader.loadAd(adLoaderRequest);
            adLoader.setAdListener(new VolumeAdCallback(this, 0));
            // The interstitial is requested only when "no_adv_enabled_st" is not set, on top of
            // the purchase check above.
            if (!getSharedPreferences("userdata", 0).getBoolean("no_adv_enabled_st", false)) {
                AdRequest.Builder builder2 = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(builder2);
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), adRequest, new VolumeAdListener2(this, 0));
            }
        }
        adBreakDialog = new Dialog(this);
        AppState.inputEnter = true;
        commaSymbol = getResources().getString(R.string.comma);
        anchorView = findViewById(R.id.result_scroll_view);
        volResultScrollview = findViewById(R.id.srv_buttonconsist);
        areaUnitSpinner = findViewById(R.id.area_unit_spinner);
        materialText = findViewById(R.id.material_v_text);
        densityText = findViewById(R.id.density_v_text);
        priceLabelText = findViewById(R.id.price_v_text_2);
        quantityText = findViewById(R.id.qunatity_v_text);
        priceSpinner = findViewById(R.id.price_spinner);
        imageRow = findViewById(R.id.image_tbr);
        materialSpinner = findViewById(R.id.set_material_spinner);
        priceText = findViewById(R.id.price_v_text);
        amountResultView = findViewById(R.id.price_calculated_v_text);
        priceUnitText = findViewById(R.id.price_unit_v_text);
        weightUnitSpinner = findViewById(R.id.weight_unit_spinner);
        volumeUnitSpinner = findViewById(R.id.volume_unit_spinner);
        densitySpinner = findViewById(R.id.density_spinner);
        lengthUnitSpinners[0] = findViewById(R.id.metric_unit_spinner_1);
        lengthUnitSpinners[1] = findViewById(R.id.metric_unit_spinner_2);
        lengthUnitSpinners[2] = findViewById(R.id.metric_unit_spinner_3);
        lengthUnitSpinners[3] = findViewById(R.id.metric_unit_spinner_4);
        lengthUnitSpinners[4] = findViewById(R.id.metric_unit_spinner_5);
        lengthUnitSpinners[5] = findViewById(R.id.metric_unit_spinner_6);
        lengthUnitSpinners[6] = findViewById(R.id.metric_unit_spinner_7);
        headerRow = findViewById(R.id.perimeter_table_row);
        keyboardTable = findViewById(R.id.all_number_button);
        LinearLayout buttonLayout = findViewById(R.id.allbuttonlayout);
        keyboardTable.setVisibility(View.VISIBLE);
        areaImageView = findViewById(R.id.area_image_view);
        metricRows[0] = findViewById(R.id.metric_table_1);
        metricRows[1] = findViewById(R.id.metric_table_2);
        metricRows[2] = findViewById(R.id.metric_table_3);
        metricRows[3] = findViewById(R.id.metric_table_4);
        metricRows[4] = findViewById(R.id.metric_table_5);
        metricRows[5] = findViewById(R.id.metric_table_6);
        metricRows[6] = findViewById(R.id.metric_table_7);
        inputFields[0] = findViewById(R.id.metric_e_text_1);
        inputFields[1] = findViewById(R.id.metric_e_text_2);
        inputFields[2] = findViewById(R.id.metric_e_text_3);
        inputFields[3] = findViewById(R.id.metric_e_text_4);
        inputFields[4] = findViewById(R.id.metric_e_text_5);
        inputFields[5] = findViewById(R.id.metric_e_text_6);
        inputFields[6] = findViewById(R.id.metric_e_text_7);
        labelViews[0] = findViewById(R.id.metric_v_text_1);
        labelViews[1] = findViewById(R.id.metric_v_text_2);
        labelViews[2] = findViewById(R.id.metric_v_text_3);
        labelViews[3] = findViewById(R.id.metric_v_text_4);
        labelViews[4] = findViewById(R.id.metric_v_text_5);
        labelViews[5] = findViewById(R.id.metric_v_text_6);
        labelViews[6] = findViewById(R.id.metric_v_text_7);
        amountInput = findViewById(R.id.price_e_text);
        densityInput = findViewById(R.id.density_e_text);
        quantityInput = findViewById(R.id.quntity_e_text);
        // These three fields, like the seven dimension fields, must take input only from the
        // on-screen keypad.
        densityInput.setShowSoftInputOnFocus(false);
        quantityInput.setShowSoftInputOnFocus(false);
        amountInput.setShowSoftInputOnFocus(false);
        areaText = findViewById(R.id.area_v_text);
        perimeterText = findViewById(R.id.perimeter_v_text);
        calculatedAreaText = findViewById(R.id.area_calculated_v_text);
        altVolumeResultView = findViewById(R.id.perimeter_calculated_v_text);
        weightText = findViewById(R.id.weight_v_text);
        calculatedWeightText = findViewById(R.id.weight_calculated_v_text);
        // The missing-key default is false, so a fresh install starts in night mode even though
        // the field starts as true. This must be read before the adapters below, which pick their
        // dropdown layout from it.
        dayMode = prefs.getBoolean("dayornight_st", false);
        themeColor = prefs.getInt("theme_color_store_st", 2);
        applyTheme();
        // Every spinner gets its own adapter instance. The load/load2/load3 variables are
        // reassigned to fresh adapters, so no two spinners share one.
        ArrayAdapter load = ArrayAdapter.createFromResource(this, R.array.volume_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            load.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            load.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        Spinner[] spinnerArr4 = lengthUnitSpinners;
        Spinner spinner1 = spinnerArr4[0];
        spinner1.setAdapter(load);
        // Listeners are attached before the saved selections are restored further down. Spinner
        // can therefore report onItemSelected for those restored positions as well as for user
        // picks.
        lengthUnitSpinners[0].setOnItemSelectedListener(this);
        ArrayAdapter load2 = ArrayAdapter.createFromResource(this, R.array.volume_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            load2.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            load2.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        Spinner[] spinners = lengthUnitSpinners;
        Spinner spinner2 = spinners[1];
        spinner2.setAdapter(load2);
        spinners[1].setOnItemSelectedListener(this);
        ArrayAdapter load3 = ArrayAdapter.createFromResource(this, R.array.volume_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            load3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            load3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        Spinner[] spinners2 = lengthUnitSpinners;
        Spinner spinner3 = spinners2[2];
        spinner3.setAdapter(load3);
        spinners2[2].setOnItemSelectedListener(this);
        load = ArrayAdapter.createFromResource(this, R.array.volume_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            load.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            load.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        Spinner[] spinners3 = lengthUnitSpinners;
        Spinner spinner4 = spinners3[3];
        spinner4.setAdapter(load);
        spinners3[3].setOnItemSelectedListener(this);
        load3 = ArrayAdapter.createFromResource(this, R.array.volume_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            load3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            load3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        Spinner[] spinners4 = lengthUnitSpinners;
        Spinner spinner5 = spinners4[4];
        spinner5.setAdapter(load3);
        spinners4[4].setOnItemSelectedListener(this);
        load2 = ArrayAdapter.createFromResource(this, R.array.volume_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            load2.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            load2.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        Spinner[] spinners5 = lengthUnitSpinners;
        Spinner spinner6 = spinners5[5];
        spinner6.setAdapter(load2);
        spinners5[5].setOnItemSelectedListener(this);
        load = ArrayAdapter.createFromResource(this, R.array.volume_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            load.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            load.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        Spinner[] spinners6 = lengthUnitSpinners;
        Spinner spinner7 = spinners6[6];
        spinner7.setAdapter(load);
        spinners6[6].setOnItemSelectedListener(this);
        load3 = ArrayAdapter.createFromResource(this, R.array.density_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            load3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            load3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        Spinner spinner8 = densitySpinner;
        spinner8.setAdapter(load3);
        densitySpinner.setOnItemSelectedListener(this);
        load = ArrayAdapter.createFromResource(this, R.array.volume_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            load.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            load.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        Spinner spinner9 = volumeUnitSpinner;
        spinner9.setAdapter(load);
        volumeUnitSpinner.setOnItemSelectedListener(this);
        load3 = ArrayAdapter.createFromResource(this, R.array.weight_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            load3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            load3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        Spinner spinner10 = weightUnitSpinner;
        spinner10.setAdapter(load3);
        weightUnitSpinner.setOnItemSelectedListener(this);
        load3 = ArrayAdapter.createFromResource(this, R.array.material_list_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            load3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            load3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        Spinner spinner11 = materialSpinner;
        spinner11.setAdapter(load3);
        materialSpinner.setOnItemSelectedListener(this);
        load2 = ArrayAdapter.createFromResource(this, R.array.surface_area_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            load2.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            load2.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        Spinner spinner12 = areaUnitSpinner;
        spinner12.setAdapter(load2);
        areaUnitSpinner.setOnItemSelectedListener(this);
        ArrayAdapter load4 = ArrayAdapter.createFromResource(this, R.array.volume_price_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            load4.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            load4.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        Spinner spinner13 = priceSpinner;
        spinner13.setAdapter(load4);
        priceSpinner.setOnItemSelectedListener(this);
        // This reopens the same "userdata" file already held in prefs.
        prefs = getSharedPreferences("userdata", 0);
        activityNumber = prefs.getInt("activity_number_selected_st", 0);
        favouriteButton1 = prefs.getInt("1_favourite_button_st", 233);
        int favouriteButton2 = prefs.getInt("2_favourite_button_st", 198);
        // The star is shown filled when this screen's activity number matches either of the two
        // stored favourite slots.
        if (favouriteButton1 == activityNumber || favouriteButton2 == activityNumber) {
            ImageView iv = findViewById(R.id.top_bar_button_2);
            iv.setImageResource(R.drawable.star_fill);
        }
        boolean alreadyPurchased = prefs.getBoolean("alreadypurchased_st", false);
        // Purchased users reserve no banner space. Otherwise the stored banner height is used, and
        // 0 means nothing is known yet, so the layout keeps its XML padding and keypad size.
        if (alreadyPurchased) {
            bannerHeight = 0.0f;
        } else if (!alreadyPurchased) {
            float pb = prefs.getFloat("banner_height_st", 0.0f);
            bannerHeight = pb;
            if (pb != 0.0f) {
                // The stored float height is rounded to whole pixels for the top padding. For
                // example, 131.4 becomes 131 px.
                int paddingPx = Math.round(pb);
                mainLayout.setPadding(0, paddingPx, 0, 0);
                // -1 is MATCH_PARENT for both width and height. A weight of 1.15 sets the keypad's
                // share of the space among the table's rows.
                TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(-1, -1);
                layoutParams.weight = 1.15f;
                DisplayMetrics dm = getResources().getDisplayMetrics();
                // Unit 1 is COMPLEX_UNIT_DIP, so this is 5 dp in pixels. For example, density 3.0
                // gives 15 px, applied to the left, right and bottom.
                int margin = (int) TypedValue.applyDimension(1, 5.0f, dm);
                layoutParams.setMargins(margin, 0, margin, margin);
                keyboardTable.setLayoutParams(layoutParams);
            }
        }
        // Turns grouping with commaSymbol on or off, and is on when the key is missing.
        boolean paddingPx2 = prefs.getBoolean("commaallow_st", true);
        autoFormat = paddingPx2;
        // The missing-key default here is 1, which replaces the field's initial value of 2
        // whenever this runs.
        decimalPlaces = prefs.getInt("numberformat_st", 1);
        soundEnabled = prefs.getBoolean("buttonsound_st", true);
        vibrationEnabled = prefs.getBoolean("buttonvibration_st", false);
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            prefs.getInt("upgpro_st", 2);
        }
        // This must stay within 0..41, because it indexes inputRowCounts in the row-hiding loop
        // below. Any other value also matches no case in the switch.
        selectedArea = prefs.getInt("selected_area_st", 0);
        quantityInput.setHint(R.string.number_of_objects);
        // Picture and input hints for the selected shape
        switch (selectedArea) {
            case 0:
                areaImageView.setImageResource(R.drawable.volume_veration_0_texture);
                break;
            case 1:
                areaImageView.setImageResource(R.drawable.volume_veration_1_texture);
                break;
            case 2:
                areaImageView.setImageResource(R.drawable.volume_veration_2_texture_copy);
                inputFields[0].setHint(R.string.volume_length_hint);
                inputFields[1].setHint(R.string.volume_height_hint);
                inputFields[2].setHint(R.string.volume_width_hint);
                break;
            case 3:
                areaImageView.setImageResource(R.drawable.volume_veration_3_texture_copy);
                inputFields[0].setHint(R.string.volume_length_hint);
                inputFields[1].setHint(R.string.volume_height_hint);
                inputFields[2].setHint(R.string.volume_width_hint);
                break;
            case 4:
                areaImageView.setImageResource(R.drawable.volume_veration_4_texture_copy);
                break;
            case 5:
                areaImageView.setImageResource(R.drawable.volume_veration_5_texture_copy);
                inputFields[0].setHint(R.string.volume_length_hint);
                inputFields[1].setHint(R.string.volume_height_hint);
                inputFields[2].setHint(R.string.volume_thickness_hint);
                inputFields[3].setHint(R.string.volume_width_hint);
                break;
            case 6:
                areaImageView.setImageResource(R.drawable.volume_veration_6_texture);
                inputFields[0].setHint(R.string.volume_diameter_hint);
                inputFields[1].setHint(R.string.volume_length_hint);
                break;
            case 7:
                areaImageView.setImageResource(R.drawable.volume_veration_7_texture);
                inputFields[0].setHint(R.string.volume_radius_hint);
                break;
            case 8:
                areaImageView.setImageResource(R.drawable.volume_veration_8_texture);
                headerRow.setVisibility(8);
                inputFields[0].setHint(R.string.volume_radius_hint);
                inputFields[1].setHint(R.string.volume_radius_hint);
                inputFields[2].setHint(R.string.volume_height_hint);
                break;
            case 9:
                areaImageView.setImageResource(R.drawable.volume_veration_9_texture);
                inputFields[0].setHint(R.string.volume_radius_hint);
                break;
            case 10:
                areaImageView.setImageResource(R.drawable.volume_veration_10_texture);
                headerRow.setVisibility(8);
                inputFields[0].setHint(R.string.volume_radius_hint);
                inputFields[1].setHint(R.string.volume_height_hint);
                inputFields[2].setHint(R.string.volume_radius_hint);
                break;
            case 11:
                areaImageView.setImageResource(R.drawable.volume_veration_11_texture);
                inputFields[0].setHint(R.string.volume_radius_hint);
                inputFields[1].setHint(R.string.volume_height_hint);
                inputFields[2].setHint(R.string.volume_radius_hint);
                break;
            case 12:
                areaImageView.setImageResource(R.drawable.volume_veration_12_texture);
                headerRow.setVisibility(8);
                break;
            case 13:
                areaImageView.setImageResource(R.drawable.volume_veration_13_texture);
                inputFields[0].setHint(R.string.volume_radius_hint);
                inputFields[1].setHint(R.string.volume_height_hint);
                break;
            case 14:
                areaImageView.setImageResource(R.drawable.volume_veration_14_texture);
                headerRow.setVisibility(8);
                inputFields[2].setHint(R.string.volume_height_hint);
                break;
            case 15:
                areaImageView.setImageResource(R.drawable.volume_veration_15_texture);
                headerRow.setVisibility(8);
                inputFields[0].setHint(R.string.volume_diameter_hint);
                inputFields[1].setHint(R.string.volume_thickness_hint);
                inputFields[2].setHint(R.string.volume_length_hint);
                break;
            case 16:
                areaImageView.setImageResource(R.drawable.volume_veration_16_texture);
                inputFields[0].setHint(R.string.volume_radius_hint);
                break;
            case 17:
                areaImageView.setImageResource(R.drawable.volume_veration_17_texture_copy);
                break;
            case 18:
                areaImageView.setImageResource(R.drawable.volume_veration_18_texture_copy);
                inputFields[0].setHint(R.string.volume_radius_hint);
                break;
            case 19:
                areaImageView.setImageResource(R.drawable.volume_veration_19_texture);
                inputFields[0].setHint(R.string.volume_radius_hint);
                inputFields[1].setHint(R.string.volume_radius_hint);
                break;
            case 20:
                areaImageView.setImageResource(R.drawable.volume_veration_20_texture);
                inputFields[0].setHint(R.string.volume_radius_hint);
                break;
            case 21:
                areaImageView.setImageResource(R.drawable.volume_veration_21_texture_copy);
                headerRow.setVisibility(8);
                inputFields[0].setHint(R.string.volume_base_hint);
                inputFields[2].setHint(R.string.volume_height_hint);
                break;
            case 22:
                areaImageView.setImageResource(R.drawable.volume_veration_22_texture_copy);
                headerRow.setVisibility(8);
                inputFields[0].setHint(R.string.volume_length_hint);
                inputFields[1].setHint(R.string.volume_height_hint);
                inputFields[2].setHint(R.string.volume_width_hint);
                break;
            case 23:
                areaImageView.setImageResource(R.drawable.volume_veration_23_texture);
                headerRow.setVisibility(8);
                inputFields[1].setHint(R.string.volume_height_hint);
                break;
            case 24:
                areaImageView.setImageResource(R.drawable.volume_veration_24_texture);
                headerRow.setVisibility(8);
                inputFields[1].setHint(R.string.volume_height_hint);
                break;
            case 25:
                areaImageView.setImageResource(R.drawable.volume_veration_25_texture);
                break;
            case 26:
                areaImageView.setImageResource(R.drawable.volume_veration_26_texture);
                inputFields[0].setHint(R.string.volume_radius_hint);
                break;
            case 27:
                areaImageView.setImageResource(R.drawable.volume_veration_27_texture_copy);
                break;
            case 28:
                areaImageView.setImageResource(R.drawable.volume_veration_28_texture);
                break;
            case 29:
                areaImageView.setImageResource(R.drawable.volume_veration_29_texture);
                inputFields[2].setHint(R.string.volume_height_hint);
                break;
            case 30:
                areaImageView.setImageResource(R.drawable.volume_veration_30_texture);
                headerRow.setVisibility(8);
                inputFields[1].setHint(R.string.volume_height_hint);
                break;
            case 31:
                areaImageView.setImageResource(R.drawable.volume_veration_31_texture_copy);
                inputFields[0].setHint(R.string.volume_length_hint);
                inputFields[2].setHint(R.string.volume_height_hint);
                inputFields[3].setHint(R.string.volume_width_hint);
                break;
            case 32:
                areaImageView.setImageResource(R.drawable.volume_veration_32_texture);
                break;
            case 33:
                areaImageView.setImageResource(R.drawable.volume_veration_33_texture);
                break;
            case 34:
                areaImageView.setImageResource(R.drawable.volume_veration_34_texture);
                break;
            case 35:
                areaImageView.setImageResource(R.drawable.volume_veration_35_texture);
                break;
            case 36:
                areaImageView.setImageResource(R.drawable.volume_veration_36_texture);
                break;
            case 37:
                areaImageView.setImageResource(R.drawable.volume_veration_37_texture);
                break;
            case 38:
                areaImageView.setImageResource(R.drawable.volume_veration_38_texture);
                headerRow.setVisibility(8);
                inputFields[0].setHint(R.string.volume_radius_hint);
                inputFields[1].setHint(R.string.volume_radius_hint);
                break;
            case 39:
                areaImageView.setImageResource(R.drawable.volume_veration_39_texture);
                break;
            case 40:
                areaImageView.setImageResource(R.drawable.volume_veration_40_texture);
                break;
            case 41:
                areaImageView.setImageResource(R.drawable.volume_veration_41_texture);
                headerRow.setVisibility(8);
                inputFields[0].setHint(R.string.volume_radius_hint);
                inputFields[1].setHint(R.string.volume_radius_hint);
                break;
        }
        // Only one length unit is stored, and all seven dimension spinners start on it. The
        // missing-key defaults are 2 for most spinners, 0 for density and 15 for material. Each
        // saved index must lie within its array resource.
        int savedIdx1 = prefs.getInt("volume_length_unit_spinner_id_0_st", 2);
        lengthIndices[0] = savedIdx1;
        Spinner[] spinners7 = lengthUnitSpinners;
        spinners7[0].setSelection(savedIdx1);
        spinners7[1].setSelection(lengthIndices[0]);
        spinners7[2].setSelection(lengthIndices[0]);
        spinners7[3].setSelection(lengthIndices[0]);
        spinners7[4].setSelection(lengthIndices[0]);
        spinners7[5].setSelection(lengthIndices[0]);
        spinners7[6].setSelection(lengthIndices[0]);
        int savedIdx2 = prefs.getInt("density_spinner_id_st", 0);
        densityIndex = savedIdx2;
        densitySpinner.setSelection(savedIdx2);
        int savedIdx3 = prefs.getInt("volume_unit_spinner_id_st", 2);
        volumeIndex = savedIdx3;
        volumeUnitSpinner.setSelection(savedIdx3);
        int savedIdx4 = prefs.getInt("weight_unit_spinner_id_st", 2);
        weightIndex = savedIdx4;
        weightUnitSpinner.setSelection(savedIdx4);
        int savedIdx5 = prefs.getInt("set_material_spinner_id_st", 15);
        materialIndex = savedIdx5;
        materialSpinner.setSelection(savedIdx5);
        int savedIdx6 = prefs.getInt("volume_area_unit_spinner_id_st", 2);
        areaUnitIndex = savedIdx6;
        areaUnitSpinner.setSelection(savedIdx6);
        int savedIdx7 = prefs.getInt("volume_price_unit_spinner_id_st", 2);
        priceUnitIndex = savedIdx7;
        priceSpinner.setSelection(savedIdx7);
        // This runs after every unit and material index has been restored, so it sees the saved
        // state rather than the field defaults.
        updateDisplay();
        // This recolouring runs only in day mode. In night mode the fields keep the colours they
        // already have.
        if (dayMode) {
            for (int i86 = 0; i86 < labelViews.length; i86++) {
                labelViews[i86].setTextColor(getResources().getColor(R.color.black));
            }
            for (int i87 = 0; i87 < inputFields.length; i87++) {
                inputFields[i87].setTextColor(getResources().getColor(R.color.black));
                inputFields[i87].setBackgroundResource(R.color.theme_white_1);
                inputFields[i87].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
                inputFields[i87].setShowSoftInputOnFocus(false);
            }
            areaText.setTextColor(getResources().getColor(R.color.black));
            perimeterText.setTextColor(getResources().getColor(R.color.black));
            calculatedAreaText.setTextColor(getResources().getColor(R.color.black));
            altVolumeResultView.setTextColor(getResources().getColor(R.color.black));
            calculatedAreaText.setBackgroundResource(R.color.theme_white_1);
            altVolumeResultView.setBackgroundResource(R.color.theme_white_1);
        }
        // Hide the input rows the selected shape does not use
        for (int row = 0; row < metricRows.length; row++) {
            // Rows at or beyond the shape's count are set to GONE. For example, a count of 3 hides
            // rows 3..6. Nothing here makes a row visible again, so the used rows rely on being
            // visible in the layout.
            if (row > inputRowCounts[selectedArea] - 1) {
                metricRows[row].setVisibility(8);
            }
        }
        // Unlike the day-mode loop above, this runs in both modes, so night mode also suppresses
        // the system keyboard on the dimension fields.
        for (int m = 0; m < inputFields.length; m++) {
            inputFields[m].setShowSoftInputOnFocus(false);
        }
        while (i < inputFields.length) {
            // Each listener receives its row index, so a touch can be tied back to the matching
            // entry in inputFields.
            inputFields[i].setOnTouchListener(new FocusTouchListener(this, i, 14));
            i++;
        }
        densityInput.setOnTouchListener(new VolumeTouchListener(this, 3));
        quantityInput.setOnTouchListener(new VolumeTouchListener(this, 4));
        amountInput.setOnTouchListener(new VolumeTouchListener(this, 5));
        showBottomTip();
        // Registered with this activity as lifecycle owner and enabled from the start, so the
        // callback handles back presses only while the activity is alive.
        getOnBackPressedDispatcher().addCallback(this, new i0_2(this, true, 21));
    }

}
