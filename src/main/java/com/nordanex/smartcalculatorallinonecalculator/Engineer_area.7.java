package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

import androidx.fragment.app.i0_2;

import c4.e_2;
import c4.f_2;
import c4.g_2;
import c4.i_2;
import com.google.android.gms.ads.MobileAds;

import app.base.BaseActivity;
import app.base.ClickDispatcher;
import helpers.EditTextTouchListener;
import app.listeners.EngineerAdCallback2;
import app.listeners.EngineerAreaAdCallback;
import app.listeners.NoOpCallback;
import app.listeners.ScrollToBottomRunnable2;
import app.listeners.TipClickListener;
import helpers.UiHelper;

import o4.a_2;
import state.AppState;

/**
 * Area calculator screen for the one shape chosen through "selected_area_st". It shows the shape
 * picture, up to six value fields and three unit spinners, and it is the item listener for all
 * three spinners.
 */
public class Engineer_area extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public TextView areaValueText;
    public View view_1;
    public TextView tank_value_1;
    public TableRow image_tbr_1;
    public Spinner metricuUnitSpinner;
    public Spinner areaUnitSpinner;
    public Spinner metricuAreaUnitSpinner;
    public ImageView areaImageView;
    public TableLayout all_number_button_1;
    public ScrollView srv_buttonconsist_1;
    public Dialog dialog;
    public int countC = 0;
    public SharedPreferences prefs;
    public boolean commaAllowed = true;
    public boolean buttonSoundEnabled = false;
    public boolean buttonVibrationEnabled = false;
    /**
     * One entry per shape index 0 to 35, matching the cases of the shape switch in onCreate. Each
     * value is how many of the seven input rows that shape uses, so a new shape needs both a new
     * case and a new entry here.
     */
    public final int[] operationCountArray = {1, 2, 1, 2, 2, 4, 3, 4, 3, 4, 2, 2, 2, 2, 4, 6, 3, 6, 3, 2, 4, 2, 2, 2, 1, 1, 1, 1, 3, 3, 3, 6, 3, 2, 4, 2};
    public String brac = "";
    public RelativeLayout mainlayoutss;
    public float relative_layout_height_1 = 0.0f;
    public boolean themeEnable = true;
    public i_2 adView;
    public final EditText[] editTextArray = {null, null, null, null, null, null, null};
    public final TextView[] textViewArray = {null, null, null, null, null, null, null, null, null, null, null, null, null};
    public final TableRow[] tableRowArray = {null, null, null, null, null, null, null};
    public TextView calculated_1;
    public int textT1;
    public int area_area_unit_spinner_id_1 = 0;
    public int area_unit_spinner_id_1 = 0;
    public final boolean[] arrayOfBoolean;
    public final ColorStateList[] arrayOfColorStateList;
    public int numberFormatType = 2;
    public TableRow perimeter_table_row_1;
    public TextView tank_calculated_2_1;
    public FrameLayout ad_view_container;
    public float banner_ad_height_st = 0.0f;
    public int theme_store_st;
    public int activity_number;
    public int index = 0;

    /**
     * Builds the screen in this order: ads, view lookup, theme, spinners, favourite star, banner
     * spacing, shape layout, stored unit choices, field setup, then at most one tip dialog.
     */
    @Override
    public final void onCreate(Bundle instance) {
        super.onCreate(instance);
        setContentView(R.layout.engineer_area);
        // State 3 keeps the soft keyboard hidden when the window opens. Together with
        // setShowSoftInputOnFocus(false) on every field, focusing a field does not bring it up.
        getWindow().setSoftInputMode(3);
        mainlayoutss = findViewById(R.id.mainlayout);
        ad_view_container = findViewById(R.id.bannerContianer);
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // Ads are set up only when "alreadypurchased_st" is not set.
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            MobileAds.a(this, new NoOpCallback(1));
            adView = new i_2(this);
            adView.setAdUnitId(getString(R.string.banneradsid));
            e_2 adRequestBuilder = UiHelper.attachAdView(ad_view_container, adView);
            f_2 adRequest = new f_2(adRequestBuilder);
            DisplayMetrics display = UiHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
            float widthPixels = display.widthPixels;
            float density = display.density;
            // Banner width in dp is pixels divided by density, truncated. Example: 1080 px at
            // density 2.75 gives 392 dp.
            int adWidth = (int) (widthPixels / density);
            g_2 adSize = g_2.a(this, adWidth);
            adView.setAdSize(adSize);
            banner_ad_height_st = adSize.b(this);
            adView.setVisibility(View.INVISIBLE);
            adView.a(adRequest);
            adView.setAdListener(new EngineerAreaAdCallback(this, 0));
            // An interstitial is requested as well unless "no_adv_enabled_st" is set. It reads the
            // same "userdata" file as prefs.
            if (!getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false)) {
                adRequest = new f_2(new e_2());
                a_2.a(this, getResources().getString(R.string.interstitialid), adRequest, new EngineerAdCallback2(this, 0));
            }
        }
        dialog = new Dialog(this);
        AppState.screenOpened = true;
        brac = getResources().getString(R.string.comma);
        view_1 = findViewById(R.id.result_scroll_view);
        srv_buttonconsist_1 = (ScrollView)findViewById(R.id.srv_buttonconsist);
        // The field names do not follow the view ids. areaUnitSpinner is bound to
        // metric_unit_spinner and gets the length list. metricuUnitSpinner is bound to
        // area_unit_spinner and gets the area list. metricuAreaUnitSpinner is bound to
        // perimeter_unit_spinner and gets the length list.
        metricuAreaUnitSpinner = (Spinner)findViewById(R.id.perimeter_unit_spinner);
        image_tbr_1 = (TableRow)findViewById(R.id.image_tbr);
        areaUnitSpinner = (Spinner)findViewById(R.id.metric_unit_spinner);
        metricuUnitSpinner = (Spinner)findViewById(R.id.area_unit_spinner);
        perimeter_table_row_1 = (TableRow)findViewById(R.id.perimeter_table_row);
        all_number_button_1 = (TableLayout)findViewById(R.id.all_number_button);
        LinearLayout linearLayout = (LinearLayout)findViewById(R.id.allbuttonlayout);
        all_number_button_1.setVisibility(View.VISIBLE);
        areaImageView = (ImageView)findViewById(R.id.area_image_view);
        tableRowArray[0] = (TableRow)findViewById(R.id.metric_table_1);
        tableRowArray[1] = (TableRow)findViewById(R.id.metric_table_2);
        tableRowArray[2] = (TableRow)findViewById(R.id.metric_table_3);
        tableRowArray[3] = (TableRow)findViewById(R.id.metric_table_4);
        tableRowArray[4] = (TableRow)findViewById(R.id.metric_table_5);
        tableRowArray[5] = (TableRow)findViewById(R.id.metric_table_6);
        tableRowArray[6] = (TableRow)findViewById(R.id.metric_table_7);
        editTextArray[0] = (EditText)findViewById(R.id.metric_e_text_1);
        editTextArray[1] = (EditText)findViewById(R.id.metric_e_text_2);
        editTextArray[2] = (EditText)findViewById(R.id.metric_e_text_3);
        editTextArray[3] = (EditText)findViewById(R.id.metric_e_text_4);
        editTextArray[4] = (EditText)findViewById(R.id.metric_e_text_5);
        editTextArray[5] = (EditText)findViewById(R.id.metric_e_text_6);
        editTextArray[6] = (EditText)findViewById(R.id.metric_e_text_7);
        textViewArray[0] = (TextView)findViewById(R.id.metric_v_text_1);
        textViewArray[1] = (TextView)findViewById(R.id.metric_v_text_3);
        textViewArray[2] = (TextView)findViewById(R.id.metric_v_text_4);
        textViewArray[3] = (TextView)findViewById(R.id.metric_v_text_5);
        textViewArray[4] = (TextView)findViewById(R.id.metric_v_text_6);
        textViewArray[5] = (TextView)findViewById(R.id.metric_v_text_7);
        textViewArray[6] = (TextView)findViewById(R.id.metric_v_text_8);
        textViewArray[7] = (TextView)findViewById(R.id.metric_v_text_9);
        textViewArray[8] = (TextView)findViewById(R.id.metric_v_text_10);
        textViewArray[9] = (TextView)findViewById(R.id.metric_v_text_11);
        textViewArray[10] = (TextView)findViewById(R.id.metric_v_text_12);
        textViewArray[11] = (TextView)findViewById(R.id.metric_v_text_13);
        textViewArray[12] = (TextView)findViewById(R.id.metric_v_text_14);
        areaValueText = (TextView)findViewById(R.id.area_v_text);
        tank_value_1 = (TextView)findViewById(R.id.perimeter_v_text);
        tank_calculated_2_1 = (TextView)findViewById(R.id.tank_v_calculated_v_text);
        calculated_1 = (TextView)findViewById(R.id.perimeter_calculated_v_text);
        // True means the day look: black text, theme_white_1 backgrounds and the day dropdown
        // layouts. It must be read before the adapters below choose their dropdown layout.
        themeEnable = prefs.getBoolean("dayornight_st", false);
        theme_store_st = prefs.getInt("theme_color_store_st", 2);
        applyTheme();
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.area_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (themeEnable) {
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        areaUnitSpinner.setAdapter(adapter);
        // The listeners are attached before the stored selections are restored further down.
        areaUnitSpinner.setOnItemSelectedListener(this);
        adapter = ArrayAdapter.createFromResource(this, R.array.area_area_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (themeEnable) {
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        metricuUnitSpinner.setAdapter(adapter);
        metricuUnitSpinner.setOnItemSelectedListener(this);
        adapter = ArrayAdapter.createFromResource(this, R.array.area_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (themeEnable) {
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        metricuAreaUnitSpinner.setAdapter(adapter);
        metricuAreaUnitSpinner.setOnItemSelectedListener(this);
        this.prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        activity_number = prefs.getInt("activity_number_selected_st", 0);
        // Defaults 233 and 198 apply when no favourites are stored. The star only fills when
        // activity_number equals one of the two values.
        textT1 = prefs.getInt("1_favourite_button_st", 233);
        int textT2 = prefs.getInt("2_favourite_button_st", 198);
        // Mark the star when this calculator is one of the two favourites
        if (textT1 == activity_number || textT2 == activity_number) {
            ((ImageView)findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
        }
        // Without a purchase, the stored banner height pushes the main layout down by that many
        // pixels, rounded. The button table then gets weight 1.15 and 5 dp side and bottom
        // margins. A stored height of 0 leaves the layout untouched.
        if (prefs.getBoolean("alreadypurchased_st", false)) {
            relative_layout_height_1 = 0.0f;
        } else {
            if (!prefs.getBoolean("alreadypurchased_st", false)) {
                relative_layout_height_1 = prefs.getFloat("banner_height_st", 0.0f);
                if (relative_layout_height_1 != 0.0f) {
                    mainlayoutss.setPadding(0, Math.round(relative_layout_height_1), 0, 0);
                    TableLayout.LayoutParams sLayoutParams = new TableLayout.LayoutParams(-1, -1);
                    sLayoutParams.weight = 1.15f;
                    // Unit 1 is dp, and the cast truncates. At density 2.75, 5 dp is 13.75 px and
                    // becomes 13.
                    int n = (int)TypedValue.applyDimension(1, 5.0f, getResources().getDisplayMetrics());
                    sLayoutParams.setMargins(n, 0, n, n);
                    all_number_button_1.setLayoutParams(sLayoutParams);
                }
            }
        }
        // These preference defaults differ from the field initializers. numberFormatType falls
        // back to 1 here, and button sound falls back to true.
        commaAllowed = prefs.getBoolean("commaallow_st", true);
        numberFormatType = prefs.getInt("numberformat_st", 1);
        buttonSoundEnabled = prefs.getBoolean("buttonsound_st", true);
        buttonVibrationEnabled = prefs.getBoolean("buttonvibration_st", false);
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            prefs.getInt("upgpro_st", 2);
        }
        // AREA VIEW START HERE
        index = prefs.getInt("selected_area_st", 0);
        switch (index) {
            case 0:
                areaImageView.setImageResource(R.drawable.area_square_texture);
                break;
            case 1:
                areaImageView.setImageResource(R.drawable.area_rectangle_texture_copy);
                break;
            case 2:
                areaImageView.setImageResource(R.drawable.area_circle_texture);
                editTextArray[0].setHint(R.string.area_radius_hint);
                break;
            case 3:
                areaImageView.setImageResource(R.drawable.area_trinagle_1_texture_copy);
                // The perimeter row is hidden for shapes 3, 10, 18, 22, 23, 28 and 35. Every other
                // shape keeps it.
                perimeter_table_row_1.setVisibility(View.GONE);
                editTextArray[0].setHint(R.string.area_base_hint);
                editTextArray[1].setHint(R.string.area_height_hint);
                break;
            case 4:
                areaImageView.setImageResource(R.drawable.area_trinagle_2_texture_copy);
                editTextArray[0].setHint(R.string.area_base_hint);
                editTextArray[1].setHint(R.string.area_height_hint);
                break;
            case 5:
                areaImageView.setImageResource(R.drawable.area_veration_1_texture);
                break;
            case 6:
                areaImageView.setImageResource(R.drawable.area_veration_2_texture);
                break;
            case 7:
                areaImageView.setImageResource(R.drawable.area_veration_3_texture);
                break;
            case 8:
                areaImageView.setImageResource(R.drawable.area_veration_4_texture);
                break;
            case 9:
                areaImageView.setImageResource(R.drawable.area_veration_5_texture);
                break;
            case 10:
                areaImageView.setImageResource(R.drawable.area_veration_6_texture);
                perimeter_table_row_1.setVisibility(View.GONE);
                break;
            case 11:
                areaImageView.setImageResource(R.drawable.area_veration_7_texture);
                editTextArray[0].setHint(R.string.area_diameter_hint);
                break;
            case 12:
                areaImageView.setImageResource(R.drawable.area_veration_8_texture);
                editTextArray[0].setHint(R.string.area_diameter_hint);
                break;
            case 13:
                areaImageView.setImageResource(R.drawable.area_veration_9_texture_copy);
                break;
            case 14:
                areaImageView.setImageResource(R.drawable.area_veration_10_texture);
                break;
            case 15:
                areaImageView.setImageResource(R.drawable.area_veration_11_texture);
                break;
            case 16:
                areaImageView.setImageResource(R.drawable.area_veration_12_texture);
                break;
            case 17:
                areaImageView.setImageResource(R.drawable.area_veration_13_texture);
                break;
            case 18:
                areaImageView.setImageResource(R.drawable.area_veration_14_texture);
                perimeter_table_row_1.setVisibility(View.GONE);
                break;
            case 19:
                areaImageView.setImageResource(R.drawable.area_veration_15_texture);
                break;
            case 20:
                areaImageView.setImageResource(R.drawable.area_veration_16_texture);
                break;
            case 21:
                areaImageView.setImageResource(R.drawable.area_veration_17_texture);
                // Cases 21, 22 and 28 put the degree symbol into textViewArray[2].
                textViewArray[2].setText(getResources().getString(R.string.degree_symbole));
                editTextArray[0].setHint(R.string.area_radius_hint);
                break;
            case 22:
                areaImageView.setImageResource(R.drawable.area_veration_18_texture);
                textViewArray[2].setText(getResources().getString(R.string.degree_symbole));
                perimeter_table_row_1.setVisibility(View.GONE);
                editTextArray[0].setHint(R.string.area_radius_hint);
                break;
            case 23:
                areaImageView.setImageResource(R.drawable.area_veration_19_texture);
                perimeter_table_row_1.setVisibility(View.GONE);
                editTextArray[0].setHint(R.string.area_radius_hint);
                editTextArray[1].setHint(R.string.area_radius_hint);
                break;
            case 24:
                areaImageView.setImageResource(R.drawable.area_veration_20_texture);
                break;
            case 25:
                areaImageView.setImageResource(R.drawable.area_veration_21_texture);
                break;
            case 26:
                areaImageView.setImageResource(R.drawable.area_veration_22_texture);
                break;
            case 27:
                areaImageView.setImageResource(R.drawable.area_veration_23_texture);
                break;
            case 28:
                areaImageView.setImageResource(R.drawable.area_veration_24_texture);
                textViewArray[2].setText(getResources().getString(R.string.degree_symbole));
                perimeter_table_row_1.setVisibility(View.GONE);
                break;
            case 29:
                areaImageView.setImageResource(R.drawable.area_veration_25_texture);
                break;
            case 30:
                areaImageView.setImageResource(R.drawable.area_veration_26_texture);
                break;
            case 31:
                areaImageView.setImageResource(R.drawable.area_veration_27_texture);
                break;
            case 32:
                areaImageView.setImageResource(R.drawable.area_veration_28_texture_copy);
                break;
            case 33:
                areaImageView.setImageResource(R.drawable.area_veration_29_texture);
                break;
            case 34:
                areaImageView.setImageResource(R.drawable.area_veration_30_texture);
                break;
            case 35:
                areaImageView.setImageResource(R.drawable.area_veration_31_texture);
                perimeter_table_row_1.setVisibility(View.GONE);
                break;
        }
        // AREA VIEW END HERE
        countC = prefs.getInt("area_unit_spinner_id_st", 2);
        // Keys and spinners do not line up by name. "area_unit_spinner_id_st" goes to the
        // area-unit spinner through countC. "area_area_unit_spinner_id_st" goes to the length
        // spinner. "area_perimeter_unit_spinner_id_st" goes to the perimeter spinner. Each falls
        // back to position 2.
        metricuUnitSpinner.setSelection(countC);
        area_area_unit_spinner_id_1 = prefs.getInt("area_area_unit_spinner_id_st", 2);
        areaUnitSpinner.setSelection(area_area_unit_spinner_id_1);
        area_unit_spinner_id_1 = prefs.getInt("area_perimeter_unit_spinner_id_st", 2);
        metricuAreaUnitSpinner.setSelection(area_unit_spinner_id_1);
        applyUnitSymbols();
        if (themeEnable) {
            for (int n = 0; n < textViewArray.length; ++n) {
                textViewArray[n].setTextColor(getResources().getColor(R.color.black));
                // Every label gets black text. Only the even positions 2, 4, ..., 12 also get the
                // theme_white_1 background, and position 0 is excluded.
                if (n % 2 != 0 || n <= 0) continue;
                textViewArray[n].setBackgroundResource(R.color.theme_white_1);
            }
            for (int n = 0; n < editTextArray.length; ++n) {
                editTextArray[n].setTextColor(getResources().getColor(R.color.black));
                editTextArray[n].setBackgroundResource(R.color.theme_white_1);
                editTextArray[n].setShowSoftInputOnFocus(false);
                editTextArray[n].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            }
            areaValueText.setTextColor(getResources().getColor(R.color.black));
            tank_value_1.setTextColor(getResources().getColor(R.color.black));
            tank_calculated_2_1.setTextColor(getResources().getColor(R.color.black));
            calculated_1.setTextColor(getResources().getColor(R.color.black));
            tank_calculated_2_1.setBackgroundResource(R.color.theme_white_1);
            calculated_1.setBackgroundResource(R.color.theme_white_1);
        }
        // Hide the input rows the selected shape does not need
        for (int i = 0; i < tableRowArray.length; ++i) {
            // Each shape keeps its first operationCountArray[index] input rows and hides the rest.
            // Example: index 3 maps to 2, so rows 0 and 1 stay and rows 2 to 6 are set GONE; index
            // 15 maps to 6, so only row 6 is hidden. No entry is above 6, so the seventh row is
            // hidden for every shape.
            if (i <= operationCountArray[index] - 1) continue;
            tableRowArray[i].setVisibility(View.GONE);
        }
        // Runs for both themes. The day-theme loop above sets the same flag, but the night theme
        // relies on this loop alone.
        for (int i = 0; i < editTextArray.length; ++i) {
            editTextArray[i].setShowSoftInputOnFocus(false);
        }
        for (int i = 0; i < editTextArray.length; ++i) {
            // Copy of the loop index, so each touch listener is told which of the seven fields it
            // serves.
            final int n = i;
            editTextArray[i].setOnTouchListener(
                    new EditTextTouchListener(this, n, 1)
            );
        }
        SharedPreferences.Editor editor = (this.prefs = getSharedPreferences("userdata", MODE_PRIVATE)).edit();
        // Counts are wrapped in one-element arrays and handed, with the editor, to the click
        // listeners. The listeners hold the same arrays, so a count written through them is seen
        // by every holder.
        int[] bottom_tip_0_count_st = {this.prefs.getInt("bottom_tip_0_count_st", 0)};
        int[] tipPage = {0};
        int[] bottom_tip_1_count_st = new int[1];
        bottom_tip_1_count_st[0] = this.prefs.getInt("bottom_tip_1_count_st", 0);
        int tip1Count = bottom_tip_1_count_st[0];
        // Bottom tip dialogs, shown only on the first openings
        if (bottom_tip_0_count_st[0] <= 1) {
            // This local dialog shadows the dialog field. The field created earlier is not the one
            // shown here.
            Dialog dialog = new Dialog(this);
            // Feature 1 drops the title bar, and it has to be requested before setContentView.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.bottom_welcome);
            TextView textView0 = (TextView)dialog.findViewById(R.id.bottom_welcome_text_0);
            TextView textView = (TextView)dialog.findViewById(R.id.bottom_welcome_text_1);
            TextView textView2 = (TextView)dialog.findViewById(R.id.bottom_welcome_text_2);
            TextView textView3 = (TextView)dialog.findViewById(R.id.bottom_welcome_text_3);
            TextView textView4 = (TextView)dialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView textView5 = (TextView)dialog.findViewById(R.id.bottom_welcome_text_button_0);
            TextView textView6 = (TextView)dialog.findViewById(R.id.bottom_welcome_title_text);
            ((TextView)dialog.findViewById(R.id.bottom_welcome_tip_text_top)).setVisibility(View.GONE);
            ImageView imageView = (ImageView)dialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView imageView2 = (ImageView)dialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView imageView3 = (ImageView)dialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView imageView4 = (ImageView)dialog.findViewById(R.id.bottom_welcome_image_3);
            ScrollView scrollView = (ScrollView)dialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout tipLayout = (LinearLayout)dialog.findViewById(R.id.bottom_welcome_linear_layout);
            // arrayOfColorStateList needs at least three entries. Entry 1 tints the button and the
            // four images, and entry 2 tints the five welcome views.
            textView5.setBackgroundTintList(arrayOfColorStateList[1]);
            View[] viewArray = new View[]{dialog.findViewById(R.id.welcome_view_0), dialog.findViewById(R.id.welcome_view_1), dialog.findViewById(R.id.welcome_view_2), dialog.findViewById(R.id.welcome_view_3), dialog.findViewById(R.id.welcome_view_4)};
            for (int i = 0; i < viewArray.length; ++i) {
                viewArray[i].setBackgroundTintList(arrayOfColorStateList[2]);
            }
            ColorStateList colorStateList;
            if (themeEnable) {
                colorStateList = UiHelper.getAreaColor(this, R.color.black);
                int n = getResources().getColor(R.color.black);
                imageView.setBackgroundTintList(arrayOfColorStateList[1]);
                imageView2.setBackgroundTintList(arrayOfColorStateList[1]);
                imageView3.setBackgroundTintList(arrayOfColorStateList[1]);
                imageView4.setBackgroundTintList(arrayOfColorStateList[1]);
                tipLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                textView6.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                textView4.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                textView4.setTextColor(n);
                textView6.setTextColor(n);
                textView4.setTextColor(n);
                textView0.setTextColor(n);
                textView.setTextColor(n);
                textView2.setTextColor(n);
                textView3.setTextColor(n);
                // The day theme recolors the button text only when arrayOfBoolean[0] is true. The
                // night branch does so only when it is false.
                if (arrayOfBoolean[0]) {
                    textView5.setTextColor(colorStateList);
                }
            } else {
                colorStateList = UiHelper.getAreaColor(this, R.color.white);
                ColorStateList.valueOf(getResources().getColor(R.color.black));
                int n = getResources().getColor(R.color.white);
                tipLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                textView6.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                UiHelper.tintView(getResources(), R.color.theme_black_1, textView4, n);
                textView6.setTextColor(n);
                textView4.setTextColor(n);
                textView0.setTextColor(n);
                textView.setTextColor(n);
                textView2.setTextColor(n);
                textView3.setTextColor(n);
                if (!arrayOfBoolean[0]) {
                    textView5.setTextColor(colorStateList);
                }
            }
            textView4.setText(getResources().getString(R.string.tip_text_26));
            textView0.setText(getResources().getString(R.string.tip_text_27));
            textView.setText(getResources().getString(R.string.tip_text_28));
            textView2.setText(getResources().getString(R.string.tip_text_29));
            textView3.setText(getResources().getString(R.string.tip_text_30));
            imageView.setImageResource(R.drawable.tip_image_textture_0);
            imageView2.setImageResource(R.drawable.tip_image_textture_1);
            imageView3.setImageResource(R.drawable.tip_image_textture_2);
            imageView4.setImageResource(R.drawable.tip_image_textture_3);
            textView6.setText(getResources().getString(R.string.tip_text_1));
            textView5.setOnClickListener(
                    new TipClickListener(this, tipPage, dialog, imageView, textView0, textView5, bottom_tip_1_count_st, editor, scrollView, bottom_tip_0_count_st, 0)
            );
            dialog.show();
            // Full width (-1) and wrapped height (-2). Gravity 80 below pins the dialog to the
            // bottom of the screen.
            dialog.getWindow().setLayout(-1, -2);
            UiHelper.getWindowAttributes(0, dialog.getWindow(), dialog).windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(80);
            Handler handler = new Handler(Looper.getMainLooper());
            ScrollToBottomRunnable2 scrollRunnable = new ScrollToBottomRunnable2(scrollView, 0);
            // The runnable receives the dialog's scroll view and runs one second later on the main
            // thread.
            handler.postDelayed(scrollRunnable, 1000L);
        } else if (tip1Count <= 1) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.bottom_welcome);
            TextView textView0 = (TextView)dialog.findViewById(R.id.bottom_welcome_text_0);
            TextView textView = (TextView)dialog.findViewById(R.id.bottom_welcome_tip_text);
            ImageView imageView = (ImageView)dialog.findViewById(R.id.bottom_welcome_image_0);
            imageView.setImageTintList(arrayOfColorStateList[1]);
            TableRow tableRow1 = (TableRow)dialog.findViewById(R.id.bottom_welcome_tbr_1);
            TableRow tableRow = (TableRow)dialog.findViewById(R.id.bottom_welcome_tbr_2);
            TableRow tableRow2 = (TableRow)dialog.findViewById(R.id.bottom_welcome_tbr_3);
            ((LinearLayout)dialog.findViewById(R.id.tip_linear_layout)).setVisibility(View.GONE);
            TextView textView2 = (TextView)dialog.findViewById(R.id.bottom_welcome_text_button_0);
            textView2.setText(getResources().getString(R.string.tip_text_31));
            textView.setText(getResources().getString(R.string.tip_text_26));
            textView0.setText(getResources().getString(R.string.tip_text_32));
            imageView.setImageResource(R.drawable.pro_arrow_texture);
            TextView textView3 = (TextView)dialog.findViewById(R.id.bottom_welcome_title_text);
            textView3.setText(getResources().getString(R.string.tip_text_1));
            LinearLayout tipLayout = (LinearLayout)dialog.findViewById(R.id.bottom_welcome_linear_layout);
            textView2.setBackgroundTintList(arrayOfColorStateList[1]);
            View[] viewArray = new View[]{dialog.findViewById(R.id.welcome_view_0), dialog.findViewById(R.id.welcome_view_1), dialog.findViewById(R.id.welcome_view_2), dialog.findViewById(R.id.welcome_view_3), dialog.findViewById(R.id.welcome_view_4)};
            for (int i = 0; i < viewArray.length; ++i) {
                viewArray[i].setBackgroundTintList(arrayOfColorStateList[2]);
            }
            ColorStateList colorStateList;
            if (themeEnable) {
                colorStateList = UiHelper.getAreaColor(this, R.color.black);
                int n = getResources().getColor(R.color.black);
                tipLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                textView3.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                UiHelper.tintView(getResources(), R.color.theme_white_0, textView, n);
                textView3.setTextColor(n);
                textView.setTextColor(n);
                textView0.setTextColor(n);
                if (arrayOfBoolean[0]) {
                    textView2.setTextColor(colorStateList);
                }
            } else {
                colorStateList = UiHelper.getAreaColor(this, R.color.white);
                ColorStateList.valueOf(getResources().getColor(R.color.black));
                int n = getResources().getColor(R.color.white);
                tipLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                textView3.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                UiHelper.tintView(getResources(), R.color.theme_black_1, textView, n);
                textView3.setTextColor(n);
                textView.setTextColor(n);
                textView0.setTextColor(n);
                if (!arrayOfBoolean[0]) {
                    textView2.setTextColor(colorStateList);
                }
            }
            // The second dialog reuses the welcome layout but hides the tip layout and three table
            // rows. What is left is the title, the tip text, one image and the button.
            tableRow1.setVisibility(View.GONE);
            tableRow.setVisibility(View.GONE);
            tableRow2.setVisibility(View.GONE);
            ScrollView scrollView = (ScrollView)dialog.findViewById(R.id.bottom_welcome_scroll_view);
            // Unlike the first dialog, the button here uses a ClickDispatcher, which receives only
            // the second tip count and the editor.
            UiHelper.getWindowAttributes(0, UiHelper.showDialog(textView2, new ClickDispatcher(this, dialog, bottom_tip_1_count_st, editor, 2), dialog, -1, -2), dialog).windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(80);
            Handler handler = new Handler(Looper.getMainLooper());
            ScrollToBottomRunnable2 scrollRunnable = new ScrollToBottomRunnable2(scrollView, 1);
            handler.postDelayed(scrollRunnable, 1000L);
        }
        getOnBackPressedDispatcher().a(this, new i0_2(this, true, 3));
    }

}
