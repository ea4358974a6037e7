/*
 * Builds the tank-volume calculator screen and restores its last state from the "userdata"
 * preferences. When the user has not purchased, it first requests a banner sized to the screen
 * width and may load an interstitial. It then binds every view, fills six spinners from resource
 * arrays, sets the picture and field hints for the saved shape index, and hides the input rows
 * that shape does not use. All edit fields suppress the system keyboard and get touch listeners
 * that receive this activity, so those helpers read and change its public fields. On the first
 * visits a bottom welcome sheet is also shown, and a back-press callback is registered last.
 */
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

import app.listeners.ActivityHelpers;
import app.listeners.AdLoadCallback4;
import support.AdsInitListener;
import app.listeners.CalcHelpers;
import app.listeners.FocusTouchListener;
import app.listeners.ShareScreenshotTask;
import app.listeners.TankVolumeAdCallback;
import app.listeners.TankVolumeTouchListener;

import o4.a_2;
import state.AppState;

/**
 * Also acts as the item-selected listener for all six spinners, so one callback sees every unit,
 * material, density and price choice.
 */
public class Engineer_tank_volume extends BaseActivity implements AdapterView.OnItemSelectedListener {
    public TextView firstLabel;
    public TextView firstValueLabel;
    public TextView priceValueText;
    public TextView areaResultView;
    public TextView priceUnitText;
    public TextView materialValueText;
    public TextView densityValueText;
    public TextView priceValueText2;
    public TextView quantityValueText;
    public EditText baseQuantityInput;
    public EditText secondInput;
    public EditText thirdInput;
    public Spinner priceSpinner;
    public Spinner densitySpinner;
    public Spinner metricUnitSpinner;
    public FrameLayout bannerContainer;
    public Spinner volumeUnitSpinner;
    public i_2 adView;
    public Spinner weightUnitSpinner;
    public RelativeLayout rootLayout;
    public Spinner materialSpinner;
    public Dialog adBreakDialog;
    public SharedPreferences preferences;
    public ScrollView scrollView;
    public View resultScrollView;
    public TableLayout keyboardTable;
    public TableRow imageRow;
    public TextView tankVolumeValueText;
    public TextView liquidVolumeValueText;
    public TextView emptyVolumeValueText;
    public TextView firstResultView;
    public TextView emptyVolumeCalculatedText;
    public TextView emptyVolumeUnitText;
    public TextView secondResultView;
    public TextView liquidVolumeUnitText;
    public ImageView iconImage;
    /**
     * Filled from the banner size object only in the not-purchased branch of onCreate; it stays 0
     * otherwise.
     */
    public float adHeight = 0.0F;
    /**
     * Top padding of the root layout in pixels, read from "banner_height_st"; forced to 0 for
     * purchased users so no space is reserved.
     */
    public float bannerHeight = 0.0F;
    public boolean buttonSound = false;
    public boolean buttonVibration = false;
    /**
     * The initial 2 is replaced in onCreate by "numberformat_st", whose own default is 1.
     */
    public int digitGroupMode = 2;
    public boolean commaAllowed = true;
    /**
     * The initial true is replaced in onCreate by "dayornight_st", whose default is false, so a
     * fresh install shows the night styling.
     */
    public boolean dayMode = true;
    /**
     * Index of the tank shape from "selected_area_st". It selects both the hint layout and the
     * entry in metricRowCounts, so it must lie in 0..26.
     */
    public int formulaIndex = 0;
    public String commaSymbol = "";
    /**
     * The seven numbered measurement inputs. Index k is bound to metric_e_text_(k+1) and paired
     * with metricRows[k].
     */
    public final EditText[] fieldInputs = new EditText[7];
    /**
     * Value labels beside the rows. Index 0 is metric_v_text_1, and index k ≥ 1 is
     * metric_v_text_(k+2), so metric_v_text_2 is never bound here.
     */
    public final TextView[] metricValueTexts = new TextView[13];
    /**
     * Row k holds fieldInputs[k]. Rows beyond the selected shape's count are set to GONE in
     * onCreate.
     */
    public final TableRow[] metricRows = new TableRow[7];
    /**
     * Number of visible measurement rows for each of the 27 shape indices. For example, shape 3
     * maps to 6, so rows 0 to 5 stay shown and row 6 is hidden.
     */
    public final int[] metricRowCounts = new int[]{3, 3, 4, 6, 3, 4, 5, 4, 5, 5, 6, 7, 5, 3, 4, 4, 5, 4, 5, 5, 6, 6, 4, 5, 3, 4, 4};
    public int selectedMaterialIndex = 0;
    public int densityId = 0;
    public int metricUnitId = 0;
    public int priceUnitId = 0;
    public int firstUnitIndex = 0;
    public int outputUnitIndex = 0;
    /**
     * Loaded from "theme_color_store_st" (default 2) just before applyThemeColors runs, so the
     * field already holds the stored value during that call.
     */
    public int pendingAction;
    /**
     * Indexed as 1 for the welcome sheet's OK button background and 2 for its five dot views, so
     * it needs at least three entries before the tip sheet is built.
     */
    public final ColorStateList[] tintColors;
    public final boolean[] buttonTinted;
    /**
     * Number stored in "activity_number_selected_st"; compared with the two favourite slots to
     * decide whether the star icon is filled.
     */
    public int activityId;
    public int actionBarButtonId1;

    /**
     * Order matters: ads and preferences come first, then views are bound, then theme and spinners
     * are set up, then saved selections are restored, then rows are hidden and listeners attached.
     * Later steps index into arrays that the earlier steps fill.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.engineer_tank_volume);

        // 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN, so the system keyboard stays closed; the on-screen
        // keypad table is used for entry.
        getWindow().setSoftInputMode(3);
        this.rootLayout = findViewById(R.id.mainlayout);
        this.bannerContainer = findViewById(R.id.bannerContianer);
        // Mode 0 is MODE_PRIVATE. Every setting read below comes from this one "userdata" file.
        this.preferences = getSharedPreferences("userdata", 0);
        // The whole ad block, banner and interstitial, is skipped once "alreadypurchased_st" is
        // true.
        if (!this.preferences.getBoolean("alreadypurchased_st", false)) {
            MobileAds.a(this, new AdsInitListener(16));

            // The banner view is built in code, given the unit id string resource, and added to
            // bannerContainer through the helper, which also yields the builder for the request.
            this.adView = new i_2(this);
            this.adView.setAdUnitId(getString(R.string.banneradsid));
            e_2 builder = CalcHelpers.addContainerView(this.bannerContainer, this.adView);

            f_2 adRequest = new f_2(builder);

            // The banner width is passed in density-independent units: for example, 1080 px at
            // density 2.75 gives 392.7, which the int cast truncates to 392.
            DisplayMetrics display = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            g_2 adSize = g_2.a(this, (int) (display.widthPixels / display.density));
            adView.setAdSize(adSize);
            this.adHeight = adSize.b(this);
            // The banner is kept invisible when the request is issued; the listener attached next
            // receives this activity and the code 0.
            adView.setVisibility(View.INVISIBLE);
            adView.a(adRequest);
            this.adView.setAdListener(new TankVolumeAdCallback(this, 0));
            // The interstitial request is made only when the user is not purchased and
            // "no_adv_enabled_st" is still false. Its result goes to AdLoadCallback4 with this
            // activity.
            if (!getSharedPreferences("userdata", 0).getBoolean("no_adv_enabled_st", false)) {
                e_2 intersAdrequestBuilder = new e_2();

                f_2 intersrequest = new f_2(intersAdrequestBuilder);

                a_2.a(this, this.getResources().getString(R.string.interstitialid), intersrequest, new AdLoadCallback4(this, 0));
            }
        }
        // Created for every user, purchased or not, so later code can use it without a null check.
        this.adBreakDialog = new Dialog(this);
        AppState.activityStarted = true;
        // Locale-specific comma symbol from resources, used as the grouping separator for this
        // screen.
        this.commaSymbol = getResources().getString(R.string.comma);
        this.resultScrollView = findViewById(R.id.result_scroll_view);
        this.scrollView = findViewById(R.id.srv_buttonconsist);
        this.imageRow = findViewById(R.id.image_tbr);
        this.priceSpinner = findViewById(R.id.price_spinner);
        this.materialValueText = findViewById(R.id.material_v_text);
        this.densityValueText = findViewById(R.id.density_v_text);
        this.priceValueText2 = findViewById(R.id.price_v_text_2);
        this.quantityValueText = findViewById(R.id.qunatity_v_text);
        this.materialSpinner = findViewById(R.id.set_material_spinner);
        this.priceValueText = findViewById(R.id.price_v_text);
        this.areaResultView = findViewById(R.id.price_calculated_v_text);
        this.priceUnitText = findViewById(R.id.price_unit_v_text);
        this.weightUnitSpinner = findViewById(R.id.weight_unit_spinner);
        this.volumeUnitSpinner = findViewById(R.id.volume_unit_spinner);
        this.densitySpinner = findViewById(R.id.density_spinner);
        this.metricUnitSpinner = findViewById(R.id.metric_unit_spinner);
        // The keypad table is forced visible here. Its layout parameters may be replaced further
        // down when a banner height is stored.
        this.keyboardTable = findViewById(R.id.all_number_button);
        LinearLayout buttonLayout = findViewById(R.id.allbuttonlayout);
        this.keyboardTable.setVisibility(View.VISIBLE);
        this.iconImage = findViewById(R.id.area_image_view);
        // Rows and inputs are loaded by explicit id into fixed slots, so metricRows[k] and
        // fieldInputs[k] always refer to the same measurement line.
        this.metricRows[0] = findViewById(R.id.metric_table_1);
        this.metricRows[1] = findViewById(R.id.metric_table_2);
        this.metricRows[2] = findViewById(R.id.metric_table_3);
        this.metricRows[3] = findViewById(R.id.metric_table_4);
        this.metricRows[4] = findViewById(R.id.metric_table_5);
        this.metricRows[5] = findViewById(R.id.metric_table_6);
        this.metricRows[6] = findViewById(R.id.metric_table_7);
        this.fieldInputs[0] = findViewById(R.id.metric_e_text_1);
        this.fieldInputs[1] = findViewById(R.id.metric_e_text_2);
        this.fieldInputs[2] = findViewById(R.id.metric_e_text_3);
        this.fieldInputs[3] = findViewById(R.id.metric_e_text_4);
        this.fieldInputs[4] = findViewById(R.id.metric_e_text_5);
        this.fieldInputs[5] = findViewById(R.id.metric_e_text_6);
        this.fieldInputs[6] = findViewById(R.id.metric_e_text_7);
        this.metricValueTexts[0] = findViewById(R.id.metric_v_text_1);
        this.metricValueTexts[1] = findViewById(R.id.metric_v_text_3);
        this.metricValueTexts[2] = findViewById(R.id.metric_v_text_4);
        this.metricValueTexts[3] = findViewById(R.id.metric_v_text_5);
        this.metricValueTexts[4] = findViewById(R.id.metric_v_text_6);
        this.metricValueTexts[5] = findViewById(R.id.metric_v_text_7);
        this.metricValueTexts[6] = findViewById(R.id.metric_v_text_8);
        this.metricValueTexts[7] = findViewById(R.id.metric_v_text_9);
        this.metricValueTexts[8] = findViewById(R.id.metric_v_text_10);
        this.metricValueTexts[9] = findViewById(R.id.metric_v_text_11);
        this.metricValueTexts[10] = findViewById(R.id.metric_v_text_12);
        this.metricValueTexts[11] = findViewById(R.id.metric_v_text_13);
        this.metricValueTexts[12] = findViewById(R.id.metric_v_text_14);
        // Density, quantity and price inputs live outside the numbered arrays. They are bound
        // separately and also keep the system keyboard away on focus.
        this.thirdInput = findViewById(R.id.price_e_text);
        this.baseQuantityInput = findViewById(R.id.density_e_text);
        this.secondInput = findViewById(R.id.quntity_e_text);
        this.baseQuantityInput.setShowSoftInputOnFocus(false);
        this.secondInput.setShowSoftInputOnFocus(false);
        this.thirdInput.setShowSoftInputOnFocus(false);
        // Result labels for tank, liquid and empty volume; the day-mode block below recolours
        // these same views.
        this.tankVolumeValueText = findViewById(R.id.tank_volume_v_text);
        this.liquidVolumeValueText = findViewById(R.id.liquid_volume_v_text);
        this.emptyVolumeValueText = findViewById(R.id.empty_volume_v_text);
        this.firstResultView = findViewById(R.id.tank_v_calculated_v_text);
        this.secondResultView = findViewById(R.id.liquid_volume_calculated_v_text);
        this.emptyVolumeCalculatedText = findViewById(R.id.empty_volume_calculated_v_text);
        this.liquidVolumeUnitText = findViewById(R.id.liquid_volume_unit_v_text);
        this.emptyVolumeUnitText = findViewById(R.id.empty_volume_unit_v_text);
        this.firstLabel = findViewById(R.id.weight_v_text);
        this.firstValueLabel = findViewById(R.id.weight_calculated_v_text);
        // Theme flags must be read before any adapter is created, because each adapter's drop-down
        // layout is chosen from dayMode.
        this.dayMode = this.preferences.getBoolean("dayornight_st", false);
        this.pendingAction = this.preferences.getInt("theme_color_store_st", 2);
        applyThemeColors();
        // Every spinner repeats the same pattern: selected text uses the 18sp layout, and the
        // drop-down uses the day or night 18sp layout according to dayMode.
        ArrayAdapter<CharSequence> spinnerAdapter3 = ArrayAdapter.createFromResource(this, R.array.density_value_text, R.layout.spinner_selected_text_font_size_18sp);

        if (this.dayMode) {
            spinnerAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.densitySpinner.setAdapter(spinnerAdapter3);
        this.densitySpinner.setOnItemSelectedListener(this);
        // The metric unit spinner uses the area length unit array.
        ArrayAdapter<CharSequence> spinnerAdapter4 = ArrayAdapter.createFromResource(this, R.array.area_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);

        if (this.dayMode) {
            spinnerAdapter4.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter4.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.metricUnitSpinner.setAdapter(spinnerAdapter4);
        this.metricUnitSpinner.setOnItemSelectedListener(this);
        // The volume unit spinner's index is stored in firstUnitIndex when it is restored below.
        ArrayAdapter<CharSequence> spinnerAdapter2 = ArrayAdapter.createFromResource(this, R.array.volume_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);

        if (this.dayMode) {
            spinnerAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }

        this.volumeUnitSpinner.setAdapter(spinnerAdapter2);
        this.volumeUnitSpinner.setOnItemSelectedListener(this);
        // The weight unit spinner's index is stored in outputUnitIndex when it is restored below.
        ArrayAdapter<CharSequence> spinnerAdapter5 = ArrayAdapter.createFromResource(this, R.array.weight_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);

        if (this.dayMode) {
            spinnerAdapter5.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter5.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.weightUnitSpinner.setAdapter(spinnerAdapter5);
        this.weightUnitSpinner.setOnItemSelectedListener(this);
        // The material list is restored with a default index of 67, so that array must have at
        // least 68 entries for the default to be valid.
        ArrayAdapter<CharSequence> spinnerAdapter6 = ArrayAdapter.createFromResource(this, R.array.material_list_text, R.layout.spinner_selected_text_font_size_18sp);

        if (this.dayMode) {
            spinnerAdapter6.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter6.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.materialSpinner.setAdapter(spinnerAdapter6);
        this.materialSpinner.setOnItemSelectedListener(this);
        // The price spinner uses the per-volume price unit array.
        ArrayAdapter<CharSequence> spinnerAdapter7 = ArrayAdapter.createFromResource(this, R.array.volume_price_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);

        if (this.dayMode) {
            spinnerAdapter7.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter7.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.priceSpinner.setAdapter(spinnerAdapter7);
        this.priceSpinner.setOnItemSelectedListener(this);
        this.preferences = getSharedPreferences("userdata", 0);
        // The star is filled when this screen's stored number matches either favourite slot. When
        // the keys are absent, the defaults 233 and 198 are compared instead.
        this.activityId = this.preferences.getInt("activity_number_selected_st", 0);
        this.actionBarButtonId1 = this.preferences.getInt("1_favourite_button_st", 233);
        int actionBarButtonId2 = this.preferences.getInt("2_favourite_button_st", 198);
        if (this.actionBarButtonId1 == this.activityId || actionBarButtonId2 == this.activityId) {
            ((ImageView) findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
        }
        // When purchased, no space is reserved for a banner. Otherwise the height saved in
        // preferences decides the layout.
        boolean purchased = this.preferences.getBoolean("alreadypurchased_st", false);

        if (purchased) {
            this.bannerHeight = 0;
        }
        if (!purchased) {
            this.bannerHeight = this.preferences.getFloat("banner_height_st", 0);
            // With a stored height, for example 147.6, the root is padded by 148 px at the top.
            // The keypad then gets MATCH_PARENT width and height, weight 1.15, and 5 dp margins on
            // the sides and bottom (13 px at density 2.75).
            if (this.bannerHeight != 0) {
                this.rootLayout.setPadding(0, Math.round(this.bannerHeight), 0, 0);
                TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(-1, -1);
                layoutParams.weight = 1.15f;
                int margin = (int) TypedValue.applyDimension(1, 5.0f, getResources().getDisplayMetrics());
                layoutParams.setMargins(margin, 0, margin, margin);
                this.keyboardTable.setLayoutParams(layoutParams);
            }
        }
        // Number-format settings, with defaults of comma allowed and mode 1 when the keys are
        // missing.
        this.commaAllowed = this.preferences.getBoolean("commaallow_st", true);
        this.digitGroupMode = this.preferences.getInt("numberformat_st", 1);
        // Feedback settings: sound defaults to on and vibration to off.
        this.buttonSound = this.preferences.getBoolean("buttonsound_st", true);
        this.buttonVibration = this.preferences.getBoolean("buttonvibration_st", false);
        if (!this.preferences.getBoolean("alreadypurchased_st", false)) {
            this.preferences.getInt("upgpro_st", 2);
        }
        // The saved shape index drives both the hint and picture selection below and the row
        // hiding after updateDisplay.
        this.formulaIndex = this.preferences.getInt("selected_area_st", 0);
        // The quantity field is reused as the count of tanks.
        this.secondInput.setHint(R.string.number_of_tanks);
        // Only the hints named for each shape are replaced; fields not set in a branch keep the
        // hint given in the layout. An index outside 0..26 leaves every hint and the picture
        // unchanged.
        int ix = this.formulaIndex;

        // Picture and field hints for the selected tank shape
        if (ix == 0) {
            // Shape 0 uses diameter, height and liquid level in the first three fields, matching
            // its row count of 3.
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_0_texture);
            this.fieldInputs[0].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[1].setHint(R.string.tank_height_hint);
            this.fieldInputs[2].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 1) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_1_texture);
            this.fieldInputs[0].setHint(R.string.tank_height_hint);
            this.fieldInputs[1].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[2].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 2) {
            // Shape 2 uses two diameter fields (the first and third) plus height, with the liquid
            // level moved to the fourth field.
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_2_texture);
            this.fieldInputs[0].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[1].setHint(R.string.tank_height_hint);
            this.fieldInputs[2].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[3].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 3) {
            // Shapes 3, 11, 12, 19, 20 and 21 change only the liquid-level field; each sits in the
            // last row their row count leaves visible (for example, shape 3 has count 6 and uses
            // field 4).
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_3_texture_copy);
            this.fieldInputs[4].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 4) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_4_texture_copy);
            this.fieldInputs[0].setHint(R.string.tank_height_hint);
            this.fieldInputs[1].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[2].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 5) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_5_texture);
            // Shape 5 keeps layout hints for fields 0 and 1, and sets a diameter in field 2 and
            // the liquid level in field 3.
            this.fieldInputs[2].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[3].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 6) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_6_texture);
            // Shapes 6, 10, 23 and 25 each set two separate diameter fields.
            this.fieldInputs[0].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[3].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[4].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 7) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_7_texture);
            this.fieldInputs[0].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[3].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 8) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_8_texture);
            this.fieldInputs[0].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[4].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 9) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_9_texture);
            this.fieldInputs[0].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[4].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 10) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_10_texture);
            this.fieldInputs[0].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[4].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[5].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 11) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_11_texture);
            this.fieldInputs[5].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 12) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_12_texture);
            this.fieldInputs[4].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 13) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_13_texture_copy);
            // Shapes 13, 14 and 17 start with a length field instead of a diameter.
            this.fieldInputs[0].setHint(R.string.tank_length_hint);
            this.fieldInputs[1].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[2].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 14) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_14_texture_copy);
            this.fieldInputs[0].setHint(R.string.tank_length_hint);
            this.fieldInputs[3].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 15) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_15_texture_copy);
            this.fieldInputs[2].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[3].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 16) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_16_texture_copy);
            this.fieldInputs[3].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[4].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 17) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_17_texture_copy);
            this.fieldInputs[0].setHint(R.string.tank_length_hint);
            this.fieldInputs[1].setHint(R.string.tank_height_hint);
            this.fieldInputs[2].setHint(R.string.tank_width_hint);
            this.fieldInputs[3].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 18) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_18_texture_copy);
            // Shape 18 adds a cap-height field before the liquid level, so it needs five rows (its
            // count is 5).
            this.fieldInputs[0].setHint(R.string.tank_length_hint);
            this.fieldInputs[1].setHint(R.string.tank_height_hint);
            this.fieldInputs[2].setHint(R.string.tank_width_hint);
            this.fieldInputs[3].setHint(R.string.tank_cap_height_hint);
            this.fieldInputs[4].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 19) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_19_texture_copy);
            this.fieldInputs[4].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 20) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_20_texture);
            this.fieldInputs[5].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 21) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_21_texture_copy);
            this.fieldInputs[5].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 22) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_22_texture);
            // Shapes 22 and 23 also use a cap-height field in the third position.
            this.fieldInputs[0].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[1].setHint(R.string.tank_height_hint);
            this.fieldInputs[2].setHint(R.string.tank_cap_height_hint);
            this.fieldInputs[3].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 23) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_23_texture);
            this.fieldInputs[0].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[1].setHint(R.string.tank_height_hint);
            this.fieldInputs[2].setHint(R.string.tank_cap_height_hint);
            this.fieldInputs[3].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[4].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 24) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_24_texture_copy);
            this.fieldInputs[0].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[1].setHint(R.string.tank_height_hint);
            this.fieldInputs[2].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 25) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_25_texture_copy);
            this.fieldInputs[0].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[1].setHint(R.string.tank_height_hint);
            this.fieldInputs[2].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[3].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 26) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_26_texture_copy);
            // Shape 26 uses height, width and length, followed by the liquid level.
            this.fieldInputs[0].setHint(R.string.tank_height_hint);
            this.fieldInputs[1].setHint(R.string.tank_width_hint);
            this.fieldInputs[2].setHint(R.string.tank_length_hint);
            this.fieldInputs[3].setHint(R.string.tank_liquid_level_hint);
        }

        // Each spinner is restored to its saved index, and the field mirroring it is updated.
        // Defaults are density 0, metric unit 2, volume unit 6, weight unit 2, material 67 and
        // price unit 6.
        this.densityId = this.preferences.getInt("tank_density_spinner_id_st", 0);
        this.densitySpinner.setSelection(this.densityId);
        this.metricUnitId = this.preferences.getInt("tank_metric_unit_spinner_id_st", 2);
        this.metricUnitSpinner.setSelection(this.metricUnitId);
        this.firstUnitIndex = this.preferences.getInt("tank_volume_unit_spinner_id_st", 6);
        this.volumeUnitSpinner.setSelection(this.firstUnitIndex);
        this.outputUnitIndex = this.preferences.getInt("tank_weight_unit_spinner_id_st", 2);
        this.weightUnitSpinner.setSelection(this.outputUnitIndex);
        this.selectedMaterialIndex = this.preferences.getInt("tank_set_material_spinner_id_st", 67);
        this.materialSpinner.setSelection(this.selectedMaterialIndex);
        this.priceUnitId = this.preferences.getInt("tank_price_unit_spinner_id_st", 6);
        this.priceSpinner.setSelection(this.priceUnitId);
        // Runs only after all six spinner indices and their mirror fields are set, so it sees the
        // restored choices.
        updateDisplay();

        // Day mode recolours the texts black. Every second value label is shaded: for 13 labels,
        // indices 2, 4, 6, 8, 10 and 12 get the light background, while index 0 and the odd
        // indices keep the layout colour.
        if (this.dayMode) {
            for (int k = 0; k < this.metricValueTexts.length; k++) {
                this.metricValueTexts[k].setTextColor(getResources().getColor(R.color.black));
                if (k % 2 == 0 && k > 0) {
                    this.metricValueTexts[k].setBackgroundResource(R.color.theme_white_1);
                }
            }
            // All seven inputs, hidden or not, get the day colours and light background.
            for (int k = 0; k < this.fieldInputs.length; k++) {
                this.fieldInputs[k].setTextColor(getResources().getColor(R.color.black));
                this.fieldInputs[k].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
                this.fieldInputs[k].setBackgroundResource(R.color.theme_white_1);
                this.fieldInputs[k].setShowSoftInputOnFocus(false);
            }
            // The three volume titles are recoloured only; their backgrounds stay as in the
            // layout.
            this.tankVolumeValueText.setTextColor(getResources().getColor(R.color.black));
            this.liquidVolumeValueText.setTextColor(getResources().getColor(R.color.black));
            this.emptyVolumeValueText.setTextColor(getResources().getColor(R.color.black));
            this.firstResultView.setTextColor(getResources().getColor(R.color.black));
            this.secondResultView.setTextColor(getResources().getColor(R.color.black));
            this.emptyVolumeCalculatedText.setTextColor(getResources().getColor(R.color.black));
            this.liquidVolumeUnitText.setTextColor(getResources().getColor(R.color.black));
            this.emptyVolumeUnitText.setTextColor(getResources().getColor(R.color.black));
            this.liquidVolumeUnitText.setBackgroundResource(R.color.theme_white_1);
            this.emptyVolumeUnitText.setBackgroundResource(R.color.theme_white_1);
            // The calculated values and unit labels get both black text and the light background.
            this.firstResultView.setBackgroundResource(R.color.theme_white_1);
            this.secondResultView.setBackgroundResource(R.color.theme_white_1);
            this.emptyVolumeCalculatedText.setBackgroundResource(R.color.theme_white_1);
        }
        // Only the rows needed by the selected shape stay visible
        for (int k = 0; k < this.metricRows.length; k++) {
            // A row is hidden when its index is at least the shape's count. For shape 0 (count 3),
            // rows 3 to 6 become GONE; for a count of 7, no row is hidden.
            if (k > this.metricRowCounts[this.formulaIndex] - 1) {
                this.metricRows[k].setVisibility(View.GONE);
            }
        }
        // This repeats the keyboard suppression for every field regardless of dayMode, since the
        // day block above covers only the day theme.
        for (int k = 0; k < this.fieldInputs.length; k++) {
            this.fieldInputs[k].setShowSoftInputOnFocus(false);
        }
        for (int k = 0; k < this.fieldInputs.length; k++) {
            // Each touch listener receives the field's own index k, so one listener class can
            // route keypad input to the touched row.
            this.fieldInputs[k].setOnTouchListener(new FocusTouchListener(this, k, 11));
        }
        // The density, quantity and price fields share one listener class, told apart by the codes
        // 3, 4 and 5.
        this.baseQuantityInput.setOnTouchListener(new TankVolumeTouchListener(this, 3));
        this.secondInput.setOnTouchListener(new TankVolumeTouchListener(this, 4));
        this.thirdInput.setOnTouchListener(new TankVolumeTouchListener(this, 5));
        this.preferences = getSharedPreferences("userdata", 0);
        // The editor and a one-slot array holding the tip count are handed to the OK button's
        // dispatcher. The array lets that object change the count this method read.
        SharedPreferences.Editor editor3 = this.preferences.edit();
        int[] bottonTipCount1 = new int[1];
        bottonTipCount1[0] = this.preferences.getInt("bottom_tip_0_count_st", 0);
        // Welcome tips sheet, shown for the first visits only
        if (bottonTipCount1[0] <= 1) {
            // With a stored count of 0 or 1, the sheet is built with no title bar (feature 1) from
            // the bottom_welcome layout.
            Dialog dialog1 = new Dialog(this);
            dialog1.requestWindowFeature(1);
            dialog1.setContentView(R.layout.bottom_welcome);
            TextView okayButton = dialog1.findViewById(R.id.bottom_welcome_text_button_0);

            TextView tiptextview0 = dialog1.findViewById(R.id.bottom_welcome_text_0);
            TextView tiptextview1 = dialog1.findViewById(R.id.bottom_welcome_text_1);
            TextView tiptextview2 = dialog1.findViewById(R.id.bottom_welcome_text_2);
            TextView tiptextview3 = dialog1.findViewById(R.id.bottom_welcome_text_3);
            TextView tiptextview4 = dialog1.findViewById(R.id.bottom_welcome_tip_text);
            okayButton.setText(getResources().getString(R.string.tip_text_31));
            TextView tiptitletextview = dialog1.findViewById(R.id.bottom_welcome_title_text);
            TextView tiptitletextview1 = dialog1.findViewById(R.id.bottom_welcome_tip_text_top);
            // The upper tip text is hidden; only the title, four tip lines and the bottom tip text
            // are shown.
            tiptitletextview1.setVisibility(View.GONE);
            ImageView imageView0 = dialog1.findViewById(R.id.bottom_welcome_image_0);
            ImageView imageView1 = dialog1.findViewById(R.id.bottom_welcome_image_1);
            ImageView imageView2 = dialog1.findViewById(R.id.bottom_welcome_image_2);
            ImageView imageView3 = dialog1.findViewById(R.id.bottom_welcome_image_3);
            ScrollView scrollView = dialog1.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout tipLayout = dialog1.findViewById(R.id.bottom_welcome_linear_layout);
            // This reads tintColors[1] and tintColors[2], so the theme tint array must already be
            // filled at this point.
            okayButton.setBackgroundTintList(this.tintColors[1]);
            View[] dotViews = new View[]{dialog1.findViewById(R.id.welcome_view_0),
                    dialog1.findViewById(R.id.welcome_view_1), dialog1.findViewById(R.id.welcome_view_2),
                    dialog1.findViewById(R.id.welcome_view_3), dialog1.findViewById(R.id.welcome_view_4)};
            for (View dotView : dotViews) {
                dotView.setBackgroundTintList(this.tintColors[2]);
            }
            ColorStateList buttonBgColor;
            int tipBgId, tipBgColor;
            // Day styling uses black text on white theme colours; night styling uses white text on
            // black theme colours. The title's background and the bottom tip text use the second
            // shade of each theme.
            if (this.dayMode) {
                buttonBgColor = ActivityHelpers.tankVolumeColorStates(this, R.color.black);
                int iconTint = getResources().getColor(R.color.black);
                tipLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                tipBgId = R.color.theme_white_0;
                tipBgColor = R.color.theme_white_0;
                int textColor = iconTint;
                tiptitletextview.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(tipBgColor)));
                CalcHelpers.applyViewTint(getResources(), tipBgId, tiptextview4, textColor);
                tiptitletextview.setTextColor(textColor);
                tiptextview4.setTextColor(textColor);
                tiptextview0.setTextColor(textColor);
                tiptextview1.setTextColor(textColor);
                tiptextview2.setTextColor(textColor);
                tiptextview3.setTextColor(textColor);
                // In day mode the OK button text gets the black colour states only when
                // buttonTinted[0] is set; the night branch applies white states when it is not
                // set.
                if (this.buttonTinted[0]) {
                    okayButton.setTextColor(buttonBgColor);
                }
            } else {
                buttonBgColor = ActivityHelpers.tankVolumeColorStates(this, R.color.white);
                ColorStateList borderTint = ColorStateList.valueOf(getResources().getColor(R.color.black));
                int textColor = getResources().getColor(R.color.white);
                tipLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                tipBgId = R.color.theme_black_1;
                tipBgColor = R.color.theme_black_1;
                int borderColor = textColor;
                tiptitletextview.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(tipBgColor)));
                CalcHelpers.applyViewTint(getResources(), tipBgId, tiptextview4, borderColor);
                tiptitletextview.setTextColor(borderColor);
                tiptextview4.setTextColor(borderColor);
                tiptextview0.setTextColor(borderColor);
                tiptextview1.setTextColor(borderColor);
                tiptextview2.setTextColor(borderColor);
                tiptextview3.setTextColor(borderColor);
                if (!this.buttonTinted[0]) {
                    okayButton.setTextColor(buttonBgColor);
                }
            }
            // Texts and images are filled after colouring; the order between these two steps does
            // not affect the result.
            tiptextview4.setText(getResources().getString(R.string.tip_text_26));
            tiptextview0.setText(getResources().getString(R.string.tip_text_27));
            tiptextview1.setText(getResources().getString(R.string.tip_text_28));
            tiptextview2.setText(getResources().getString(R.string.tip_text_29));
            tiptextview3.setText(getResources().getString(R.string.tip_text_30));

            imageView0.setImageResource(R.drawable.tip_image_textture_0);
            imageView1.setImageResource(R.drawable.tip_image_textture_1);
            imageView2.setImageResource(R.drawable.tip_image_textture_2);
            imageView3.setImageResource(R.drawable.tip_image_textture_3);
            tiptitletextview.setText(getResources().getString(R.string.tip_text_1));
            // The helper binds the OK button to the dispatcher (action code 17), shows the dialog,
            // and returns an object whose windowAnimations is set to the dialog slide style.
            CalcHelpers.setDialogBackground(0, CalcHelpers.bindClickAndShow(okayButton, new ClickDispatcher(this, dialog1, bottonTipCount1, editor3, 17), dialog1, -1, -2), dialog1).windowAnimations = R.style.DialogAnimation;
            // Gravity 80 is BOTTOM, so the sheet opens from the lower edge.
            dialog1.getWindow().setGravity(80);
            // The sheet's scroll view is handed to a task that runs on the main thread one second
            // later, after the dialog has been shown and laid out.
            new Handler(Looper.getMainLooper()).postDelayed(new ShareScreenshotTask(this, scrollView, 19), 1000L);
        }
        // The callback is tied to this activity's lifecycle, so the dispatcher drops it when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new i0_2(this, true, 18));
    }
}
