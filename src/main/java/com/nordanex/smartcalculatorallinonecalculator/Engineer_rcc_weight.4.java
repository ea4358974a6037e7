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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.base.m_2;
import app.base.n0_2;

import app.listeners.CalcHelpers;
import app.listeners.FocusTouchListener;
import app.listeners.NoOpCallback;
import app.listeners.RccWeightAdCallback;
import app.listeners.RccWeightAdListener;
import app.listeners.RccWeightTouchListener;
import app.listeners.ScrollToBottomTask5;
import app.listeners.TipClickListener;
import app.listeners.ViewUtils;

import state.AppState;

/**
 * Screen for the RCC weight calculation. Seven spinners pick units, density, material and price
 * unit, three number fields take density, bar count and price, and two metric rows hold the
 * dimensions. A banner and an interstitial are requested only when the purchase flag is unset.
 */
public class Engineer_rcc_weight extends m_2 implements AdapterView.OnItemSelectedListener {
    public TextView priceUnitText;
    public TextView materialText;
    public TextView densityText;
    public TextView priceText2;
    public TextView quantityText;
    public EditText densityEdit;
    public EditText quantityEdit;
    public EditText priceEdit;
    public Spinner areaUnitSpinner;
    public Spinner densitySpinner;
    public Spinner volumeUnitSpinner;
    public Spinner weightUnitSpinner;
    public Spinner materialSpinner;
    public Spinner priceSpinner;
    public FrameLayout bannerContainer;
    public AdView adView;
    public RelativeLayout mainLayout;
    public Dialog dialog;
    public SharedPreferences preferences;
    public ScrollView buttonScrollView;
    public View resultScrollView;
    public TableLayout numberButtonTable;
    public TableRow imageRow;
    public TextView areaText;
    public TextView perimeterText;
    public TextView areaResultText;
    public TextView perimeterResultText;
    public ImageView areaImage;
    public TextView weightText;
    public TextView weightResultText;
    public TextView priceText;
    public TextView priceResultText;
    /**
     * Comes from the ad size computed in onCreate. savedBannerHeight instead holds the height
     * stored in preferences, and is zero when purchased.
     */
    public float bannerHeight = 0.0F;
    public float savedBannerHeight = 0.0F;
    public boolean buttonSound = false;
    public boolean buttonVibration = false;
    /**
     * Overwritten in onCreate from "numberformat_st", whose fallback there is 1, not this 2.
     */
    public int numberFormat = 2;
    public boolean commaAllowed = true;
    public boolean dayMode = true;
    public String commaText = "";
    /**
     * Index i of metricEdits, metricTexts, metricRows and metricSpinners all belong to the same
     * dimension row, so the four arrays must stay the same length.
     */
    public final EditText[] metricEdits = {null, null};
    public final TextView[] metricTexts = {null, null};
    public final TableRow[] metricRows = {null, null};
    /**
     * Rows at index visibleRowCount[0] or above are hidden in onCreate. With 2 and two rows, none
     * are hidden.
     */
    public final int[] visibleRowCount = {2};
    public final Spinner[] metricSpinners = {null, null};
    public int materialPosition = 0;
    public int densityPosition = 0;
    /**
     * Seven slots, though only indexes 0 and 1 are restored from preferences in onCreate.
     */
    public final int[] lengthUnitPositions = {0, 0, 0, 0, 0, 0, 0};
    public int volumeUnitPosition = 0;
    public int weightUnitPosition = 0;
    public int priceUnitPosition = 0;
    public int areaUnitPosition = 0;
    public int themeColor;
    public final ColorStateList[] colorStates;
    public final boolean[] highlightFlags;
    public int selectedActivityNumber;
    public int firstFavouriteButton;

    /**
     * Builds the screen. Ads are set up only when the purchase flag is unset. Then views are
     * bound, spinners filled and restored, day or night colours applied, and at most one of two
     * bottom tip dialogs is shown.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.engineer_rcc_weight);
        // 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN. Together with setShowSoftInputOnFocus(false) below,
        // this keeps the system keyboard from opening for these fields.
        getWindow().setSoftInputMode(3);
        this.mainLayout = (RelativeLayout) findViewById(R.id.mainlayout);
        this.bannerContainer = (FrameLayout) findViewById(R.id.bannerContianer);
        // Mode 0 is MODE_PRIVATE. Every read in this method uses this same "userdata" file.
        this.preferences = getSharedPreferences("userdata", 0);
        if (!this.preferences.getBoolean("alreadypurchased_st", false)) {
            MobileAds.a(this, new NoOpCallback(14));
            this.adView = new AdView(this);
            this.adView.setAdUnitId(getString(R.string.banneradsid));
            AdRequest.Builder builder = CalcHelpers.addContainerView(this.bannerContainer, this.adView);
            AdRequest adRequest = builder.build();
            DisplayMetrics metrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            // The width is passed in dp rather than pixels, for example 1080 px at density 3.0
            // gives 360.
            AdSize adSize = AdSize.a(this, (int) (metrics.widthPixels / metrics.density));
            this.adView.setAdSize(adSize);
            this.bannerHeight = adSize.b(this);
            // INVISIBLE, unlike GONE, still reserves the banner's space in the layout while the
            // request loads.
            this.adView.setVisibility(View.INVISIBLE);
            this.adView.loadAd(adRequest);
            this.adView.setAdListener(new RccWeightAdCallback(this, 0));
            // A second flag that suppresses only the interstitial, even when nothing has been
            // purchased.
            if (!getSharedPreferences("userdata", 0).getBoolean("no_adv_enabled_st", false)) {
                AdRequest.Builder interstitialBuilder = new AdRequest.Builder();
                AdRequest interstitialRequest = interstitialBuilder.build();
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), interstitialRequest, new RccWeightAdListener(this, 0));
            }
        }
        this.dialog = new Dialog(this);
        AppState.activityStarted = true;
        this.commaText = getResources().getString(R.string.comma);
        this.resultScrollView = findViewById(R.id.result_scroll_view);
        this.buttonScrollView = (ScrollView) findViewById(R.id.srv_buttonconsist);
        this.areaUnitSpinner = (Spinner) findViewById(R.id.area_unit_spinner);
        this.materialText = (TextView) findViewById(R.id.material_v_text);
        this.densityText = (TextView) findViewById(R.id.density_v_text);
        this.priceText2 = (TextView) findViewById(R.id.price_v_text_2);
        this.quantityText = (TextView) findViewById(R.id.qunatity_v_text);
        this.priceSpinner = (Spinner) findViewById(R.id.price_spinner);
        this.imageRow = (TableRow) findViewById(R.id.image_tbr);
        this.materialSpinner = (Spinner) findViewById(R.id.set_material_spinner);
        this.priceText = (TextView) findViewById(R.id.price_v_text);
        this.priceResultText = (TextView) findViewById(R.id.price_calculated_v_text);
        this.priceUnitText = (TextView) findViewById(R.id.price_unit_v_text);
        this.weightUnitSpinner = (Spinner) findViewById(R.id.weight_unit_spinner);
        this.volumeUnitSpinner = (Spinner) findViewById(R.id.volume_unit_spinner);
        this.densitySpinner = (Spinner) findViewById(R.id.density_spinner);
        this.metricSpinners[0] = (Spinner) findViewById(R.id.metric_unit_spinner_1);
        this.metricSpinners[1] = (Spinner) findViewById(R.id.metric_unit_spinner_2);
        TableRow tableRow6 = (TableRow) findViewById(R.id.perimeter_table_row);
        this.numberButtonTable = (TableLayout) findViewById(R.id.all_number_button);
        LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.allbuttonlayout);
        this.numberButtonTable.setVisibility(View.VISIBLE);
        this.areaImage = (ImageView) findViewById(R.id.area_image_view);
        this.metricRows[0] = (TableRow) findViewById(R.id.metric_table_1);
        this.metricRows[1] = (TableRow) findViewById(R.id.metric_table_2);
        this.metricEdits[0] = (EditText) findViewById(R.id.metric_e_text_1);
        this.metricEdits[1] = (EditText) findViewById(R.id.metric_e_text_2);
        this.metricTexts[0] = (TextView) findViewById(R.id.metric_v_text_1);
        this.metricTexts[1] = (TextView) findViewById(R.id.metric_v_text_2);
        this.priceEdit = (EditText) findViewById(R.id.price_e_text);
        this.densityEdit = (EditText) findViewById(R.id.density_e_text);
        this.quantityEdit = (EditText) findViewById(R.id.quntity_e_text);
        // The system keyboard must not open for these fields. Input goes through the touch
        // listeners attached further down.
        this.densityEdit.setShowSoftInputOnFocus(false);
        this.quantityEdit.setShowSoftInputOnFocus(false);
        this.priceEdit.setShowSoftInputOnFocus(false);
        this.areaText = (TextView) findViewById(R.id.area_v_text);
        this.perimeterText = (TextView) findViewById(R.id.perimeter_v_text);
        this.areaResultText = (TextView) findViewById(R.id.area_calculated_v_text);
        this.perimeterResultText = (TextView) findViewById(R.id.perimeter_calculated_v_text);
        this.weightText = (TextView) findViewById(R.id.weight_v_text);
        this.weightResultText = (TextView) findViewById(R.id.weight_calculated_v_text);
        // The fallback is false, so night mode applies until "dayornight_st" has been stored as
        // true. The field's initial true never survives onCreate.
        this.dayMode = this.preferences.getBoolean("dayornight_st", false);
        this.themeColor = this.preferences.getInt("theme_color_store_st", 2);
        // Called after dayMode and themeColor are read, so anything it uses from them sees the
        // stored values rather than the field defaults.
        applyThemeColors();

        // Every spinner gets its own adapter with a day or night dropdown layout
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.volume_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.dayMode) {
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.metricSpinners[0].setAdapter(adapter);
        // All seven spinners report to this same listener, so onItemSelected has to tell them
        // apart by the parent view it receives.
        this.metricSpinners[0].setOnItemSelectedListener(this);
        // Uses the same array resource as the first metric spinner, but gets a separate adapter
        // instance.
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.volume_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.dayMode) {
            adapter1.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter1.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.metricSpinners[1].setAdapter(adapter1);
        this.metricSpinners[1].setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this, R.array.density_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.dayMode) {
            adapter2.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter2.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.densitySpinner.setAdapter(adapter2);
        this.densitySpinner.setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(this, R.array.volume_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.dayMode) {
            adapter3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.volumeUnitSpinner.setAdapter(adapter3);
        this.volumeUnitSpinner.setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(this, R.array.weight_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.dayMode) {
            adapter4.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter4.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.weightUnitSpinner.setAdapter(adapter4);
        this.weightUnitSpinner.setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> adapter5 = ArrayAdapter.createFromResource(this, R.array.material_list_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.dayMode) {
            adapter5.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter5.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.materialSpinner.setAdapter(adapter5);
        this.materialSpinner.setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> adapter6 = ArrayAdapter.createFromResource(this, R.array.volume_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.dayMode) {
            adapter6.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter6.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.areaUnitSpinner.setAdapter(adapter6);
        this.areaUnitSpinner.setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> adapter7 = ArrayAdapter.createFromResource(this, R.array.volume_price_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.dayMode) {
            adapter7.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter7.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.priceSpinner.setAdapter(adapter7);
        this.priceSpinner.setOnItemSelectedListener(this);

        // Mark the favourite star when this screen is one of the two favourites
        this.preferences = getSharedPreferences("userdata", 0);
        this.selectedActivityNumber = this.preferences.getInt("activity_number_selected_st", 0);
        // The fallbacks 233 and 198 apply only when no favourite has been stored. The star fills
        // when the stored screen number equals either favourite.
        this.firstFavouriteButton = this.preferences.getInt("1_favourite_button_st", 233);
        int secondFavouriteButton = this.preferences.getInt("2_favourite_button_st", 198);
        if (this.firstFavouriteButton == this.selectedActivityNumber || secondFavouriteButton == this.selectedActivityNumber) {
            ((ImageView) findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
        }
        // A purchase means no banner, so no space is reserved for one.
        boolean alreadyPurchased = this.preferences.getBoolean("alreadypurchased_st", false);
        if (alreadyPurchased) {
            this.savedBannerHeight = 0.0F;
        } else {
            // A height kept in preferences. 0.0 means none was stored, and the layout is then left
            // as inflated.
            float height = this.preferences.getFloat("banner_height_st", 0.0F);
            this.savedBannerHeight = height;
            if (height != 0.0F) {
                // The top padding equals the stored banner height rounded to whole pixels, for
                // example 131.4 gives 131.
                this.mainLayout.setPadding(0, Math.round(height), 0, 0);
                // -1 is MATCH_PARENT for both width and height. The weight of 1.15 sets this
                // table's share of the leftover space in its parent.
                TableLayout.LayoutParams params = new TableLayout.LayoutParams(-1, -1);
                params.weight = 1.15F;
                // Unit 1 is COMPLEX_UNIT_DIP, so this converts 5 dp to pixels. At density 2.75
                // that is 13.75, which the cast truncates to 13.
                int margin = (int) TypedValue.applyDimension(1, 5.0F, getResources().getDisplayMetrics());
                // No top margin, only left, right and bottom.
                params.setMargins(margin, 0, margin, margin);
                this.numberButtonTable.setLayoutParams(params);
            }
        }
        this.commaAllowed = this.preferences.getBoolean("commaallow_st", true);
        this.numberFormat = this.preferences.getInt("numberformat_st", 1);
        this.buttonSound = this.preferences.getBoolean("buttonsound_st", true);
        this.buttonVibration = this.preferences.getBoolean("buttonvibration_st", false);
        if (!this.preferences.getBoolean("alreadypurchased_st", false)) {
            this.preferences.getInt("upgpro_st", 2);
        }
        this.quantityEdit.setHint(R.string.rcc_number_of_bars_hint);

        // Restore the saved spinner selections
        this.lengthUnitPositions[0] = this.preferences.getInt("rcc_weight_length_unit_spinner_id_0_st", 0);
        this.lengthUnitPositions[1] = this.preferences.getInt("rcc_weight_length_unit_spinner_id_1_st", 2);
        this.metricSpinners[0].setSelection(this.lengthUnitPositions[0]);
        this.metricSpinners[1].setSelection(this.lengthUnitPositions[1]);
        this.densityPosition = this.preferences.getInt("rcc_weight_density_spinner_id_st", 0);
        this.densitySpinner.setSelection(this.densityPosition);
        this.volumeUnitPosition = this.preferences.getInt("rcc_weight_volume_unit_spinner_id_st", 2);
        this.volumeUnitSpinner.setSelection(this.volumeUnitPosition);
        this.weightUnitPosition = this.preferences.getInt("rcc_weight_weight_unit_spinner_id_st", 2);
        this.weightUnitSpinner.setSelection(this.weightUnitPosition);
        // Material falls back to index 15, so the material array must have at least sixteen
        // entries.
        this.materialPosition = this.preferences.getInt("rcc_weight_set_material_spinner_id_st", 15);
        this.materialSpinner.setSelection(this.materialPosition);
        this.areaUnitPosition = this.preferences.getInt("rcc_weight_area_unit_spinner_id_st", 2);
        this.areaUnitSpinner.setSelection(this.areaUnitPosition);
        this.priceUnitPosition = this.preferences.getInt("rcc_weight_price_unit_spinner_id_st", 2);
        this.priceSpinner.setSelection(this.priceUnitPosition);
        // Runs only after every position field has been restored, so it works from saved
        // selections rather than the zero defaults.
        refreshUnitViews();

        // Only day mode recolours these views. Night mode keeps the colours set by the layout.
        if (this.dayMode) {
            for (int n2 = 0; n2 < this.metricTexts.length; n2++) {
                this.metricTexts[n2].setTextColor(getResources().getColor(R.color.black));
            }
            for (int n3 = 0; n3 < this.metricEdits.length; n3++) {
                this.metricEdits[n3].setTextColor(getResources().getColor(R.color.black));
                this.metricEdits[n3].setBackgroundResource(R.color.theme_white_1);
                this.metricEdits[n3].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
                this.metricEdits[n3].setShowSoftInputOnFocus(false);
            }
            this.areaText.setTextColor(getResources().getColor(R.color.black));
            this.perimeterText.setTextColor(getResources().getColor(R.color.black));
            this.areaResultText.setTextColor(getResources().getColor(R.color.black));
            this.perimeterResultText.setTextColor(getResources().getColor(R.color.black));
            this.areaResultText.setBackgroundResource(R.color.theme_white_1);
            this.perimeterResultText.setBackgroundResource(R.color.theme_white_1);
        }
        // A row is hidden when its index is at least visibleRowCount[0]. For example, a count of 1
        // hides row 1 and keeps row 0.
        for (int n4 = 0; n4 < this.metricRows.length; n4++) {
            if (n4 > this.visibleRowCount[0] - 1) {
                this.metricRows[n4].setVisibility(View.GONE);
            }
        }
        // Repeated here because the day-mode loop above only runs in day mode. This covers night
        // mode too.
        for (int n5 = 0; n5 < this.metricEdits.length; n5++) {
            this.metricEdits[n5].setShowSoftInputOnFocus(false);
        }
        for (int n6 = 0; n6 < this.metricEdits.length; n6++) {
            // Each metric field's listener receives its own row index n6, which must match the
            // arrays above.
            this.metricEdits[n6].setOnTouchListener(new FocusTouchListener(this, n6, 9));
        }
        this.densityEdit.setOnTouchListener(new RccWeightTouchListener(this, 3));
        this.quantityEdit.setOnTouchListener(new RccWeightTouchListener(this, 4));
        this.priceEdit.setOnTouchListener(new RccWeightTouchListener(this, 5));

        // Bottom tip dialogs, shown while their counters are still low
        this.preferences = getSharedPreferences("userdata", 0);
        final SharedPreferences.Editor edit = this.preferences.edit();
        // One-element arrays let the click listeners change counters that are shared with this
        // method's locals.
        final int[] iArr = {this.preferences.getInt("bottom_tip_0_count_st", 0)};
        final int[] iArr2 = {0};
        final int[] iArr3 = new int[1];
        iArr3[0] = this.preferences.getInt("bottom_tip_1_count_st", 0);
        // The first tip shows while its counter is 0 or 1. The second is checked only when the
        // first is past 1, so at most one dialog opens per start.
        if (iArr[0] <= 1) {
            final Dialog tipDialog = new Dialog(this);
            // 1 is FEATURE_NO_TITLE. It has to be requested before setContentView, or the window
            // rejects it.
            tipDialog.requestWindowFeature(1);
            tipDialog.setContentView(R.layout.bottom_welcome);
            final TextView textView0 = (TextView) tipDialog.findViewById(R.id.bottom_welcome_text_0);
            final TextView textView1 = (TextView) tipDialog.findViewById(R.id.bottom_welcome_text_1);
            final TextView textView2 = (TextView) tipDialog.findViewById(R.id.bottom_welcome_text_2);
            final TextView textView3 = (TextView) tipDialog.findViewById(R.id.bottom_welcome_text_3);
            final TextView textView4 = (TextView) tipDialog.findViewById(R.id.bottom_welcome_tip_text);
            final TextView textView5 = (TextView) tipDialog.findViewById(R.id.bottom_welcome_text_button_0);
            final TextView textView6 = (TextView) tipDialog.findViewById(R.id.bottom_welcome_title_text);
            TextView textView7 = (TextView) tipDialog.findViewById(R.id.bottom_welcome_tip_text_top);
            // The top tip line is not used in this variant.
            textView7.setVisibility(View.GONE);
            final ImageView imageView0 = (ImageView) tipDialog.findViewById(R.id.bottom_welcome_image_0);
            final ImageView imageView1 = (ImageView) tipDialog.findViewById(R.id.bottom_welcome_image_1);
            final ImageView imageView2 = (ImageView) tipDialog.findViewById(R.id.bottom_welcome_image_2);
            final ImageView imageView3 = (ImageView) tipDialog.findViewById(R.id.bottom_welcome_image_3);
            final ScrollView scrollView = (ScrollView) tipDialog.findViewById(R.id.bottom_welcome_scroll_view);
            final LinearLayout linearLayout3 = (LinearLayout) tipDialog.findViewById(R.id.bottom_welcome_linear_layout);
            // colorStates and highlightFlags are read here and in the second tip, so they must
            // hold values before either dialog is built.
            textView5.setBackgroundTintList(this.colorStates[1]);
            final View[] viewArr = {tipDialog.findViewById(R.id.welcome_view_0), tipDialog.findViewById(R.id.welcome_view_1), tipDialog.findViewById(R.id.welcome_view_2), tipDialog.findViewById(R.id.welcome_view_3), tipDialog.findViewById(R.id.welcome_view_4)};
            // The five welcome views all take the same tint.
            for (int n = 0; n < 5; n++) {
                viewArr[n].setBackgroundTintList(this.colorStates[2]);
            }
            ColorStateList colorStatesRes = null;
            if (this.dayMode) {
                colorStatesRes = ViewUtils.rccWeightColorStates(this, R.color.black);
                int nColor = getResources().getColor(R.color.black);
                imageView0.setBackgroundTintList(this.colorStates[1]);
                imageView1.setBackgroundTintList(this.colorStates[1]);
                imageView2.setBackgroundTintList(this.colorStates[1]);
                imageView3.setBackgroundTintList(this.colorStates[1]);
                linearLayout3.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                textView6.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                textView4.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                textView4.setTextColor(nColor);
                textView6.setTextColor(nColor);
                textView4.setTextColor(nColor);
                textView0.setTextColor(nColor);
                textView1.setTextColor(nColor);
                textView2.setTextColor(nColor);
                textView3.setTextColor(nColor);
                // Day mode applies the button text colours only when highlightFlags[0] is true.
                // Night mode below applies them only when it is false.
                if (this.highlightFlags[0]) {
                    textView5.setTextColor(colorStatesRes);
                }
            } else {
                colorStatesRes = ViewUtils.rccWeightColorStates(this, R.color.white);
                ColorStateList colorStatesResBlk = ColorStateList.valueOf(getResources().getColor(R.color.black));
                int nColor = getResources().getColor(R.color.white);
                linearLayout3.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                textView6.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, textView4, nColor);
                textView6.setTextColor(nColor);
                textView4.setTextColor(nColor);
                textView0.setTextColor(nColor);
                textView1.setTextColor(nColor);
                textView2.setTextColor(nColor);
                textView3.setTextColor(nColor);
                if (!this.highlightFlags[0]) {
                    textView5.setTextColor(colorStatesRes);
                }
            }
            textView4.setText(getResources().getString(R.string.tip_text_26));
            textView0.setText(getResources().getString(R.string.tip_text_27));
            textView1.setText(getResources().getString(R.string.tip_text_28));
            textView2.setText(getResources().getString(R.string.tip_text_29));
            textView3.setText(getResources().getString(R.string.tip_text_30));
            imageView0.setImageResource(R.drawable.tip_image_textture_0);
            imageView1.setImageResource(R.drawable.tip_image_textture_1);
            imageView2.setImageResource(R.drawable.tip_image_textture_2);
            imageView3.setImageResource(R.drawable.tip_image_textture_3);
            textView6.setText(getResources().getString(R.string.tip_text_1));
            // The listener receives both counter arrays, the dialog, several of its views and the
            // shared editor.
            textView5.setOnClickListener(new TipClickListener(this, iArr2, tipDialog, imageView0, textView0, textView5, iArr3, edit, scrollView, iArr, 4));
            tipDialog.show();
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, applied once the dialog is
            // showing.
            tipDialog.getWindow().setLayout(-1, -2);
            CalcHelpers.setDialogBackground(0, tipDialog.getWindow(), tipDialog).windowAnimations = R.style.DialogAnimation;
            // 80 is Gravity.BOTTOM, which anchors the tip sheet to the bottom of the screen.
            tipDialog.getWindow().setGravity(80);
            Handler handler = new Handler(Looper.getMainLooper());
            // Posted to the main looper and run 1000 ms after the dialog is shown. The second
            // argument differs from the one used by the other tip.
            handler.postDelayed(new ScrollToBottomTask5(scrollView, 0), 1000L);
        } else if (iArr3[0] <= 1) {
            final Dialog tipDialog = new Dialog(this);
            tipDialog.requestWindowFeature(1);
            tipDialog.setContentView(R.layout.bottom_welcome);
            final TextView textView0 = (TextView) tipDialog.findViewById(R.id.bottom_welcome_text_0);
            final TextView textView4 = (TextView) tipDialog.findViewById(R.id.bottom_welcome_tip_text);
            final ImageView imageView0 = (ImageView) tipDialog.findViewById(R.id.bottom_welcome_image_0);
            imageView0.setImageTintList(this.colorStates[1]);
            final TableRow tbr1 = (TableRow) tipDialog.findViewById(R.id.bottom_welcome_tbr_1);
            final TableRow tbr2 = (TableRow) tipDialog.findViewById(R.id.bottom_welcome_tbr_2);
            final TableRow tbr3 = (TableRow) tipDialog.findViewById(R.id.bottom_welcome_tbr_3);
            final LinearLayout linearLayout3 = (LinearLayout) tipDialog.findViewById(R.id.tip_linear_layout);
            // The tip_linear_layout block is not shown in this variant.
            linearLayout3.setVisibility(View.GONE);
            final TextView textView5 = (TextView) tipDialog.findViewById(R.id.bottom_welcome_text_button_0);
            textView5.setText(getResources().getString(R.string.tip_text_31));
            textView4.setText(getResources().getString(R.string.tip_text_26));
            textView0.setText(getResources().getString(R.string.tip_text_32));
            imageView0.setImageResource(R.drawable.pro_arrow_texture);
            final TextView textView6 = (TextView) tipDialog.findViewById(R.id.bottom_welcome_title_text);
            textView6.setText(getResources().getString(R.string.tip_text_1));
            final LinearLayout linearLayout4 = (LinearLayout) tipDialog.findViewById(R.id.bottom_welcome_linear_layout);
            textView5.setBackgroundTintList(this.colorStates[1]);
            final View[] viewArr = {tipDialog.findViewById(R.id.welcome_view_0), tipDialog.findViewById(R.id.welcome_view_1), tipDialog.findViewById(R.id.welcome_view_2), tipDialog.findViewById(R.id.welcome_view_3), tipDialog.findViewById(R.id.welcome_view_4)};
            for (int n = 0; n < 5; n++) {
                viewArr[n].setBackgroundTintList(this.colorStates[2]);
            }
            ColorStateList colorStatesRes = null;
            if (this.dayMode) {
                colorStatesRes = ViewUtils.rccWeightColorStates(this, R.color.black);
                int nColor = getResources().getColor(R.color.black);
                linearLayout4.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                textView6.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, textView4, nColor);
                textView6.setTextColor(nColor);
                textView4.setTextColor(nColor);
                textView0.setTextColor(nColor);
                if (this.highlightFlags[0]) {
                    textView5.setTextColor(colorStatesRes);
                }
            } else {
                colorStatesRes = ViewUtils.rccWeightColorStates(this, R.color.white);
                ColorStateList colorStatesResBlk = ColorStateList.valueOf(getResources().getColor(R.color.black));
                int nColor = getResources().getColor(R.color.white);
                linearLayout4.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                textView6.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, textView4, nColor);
                textView6.setTextColor(nColor);
                textView4.setTextColor(nColor);
                textView0.setTextColor(nColor);
                if (!this.highlightFlags[0]) {
                    textView5.setTextColor(colorStatesRes);
                }
            }
            // Only the first row stays visible in this variant.
            tbr1.setVisibility(View.GONE);
            tbr2.setVisibility(View.GONE);
            tbr3.setVisibility(View.GONE);
            ScrollView scrollView = (ScrollView) tipDialog.findViewById(R.id.bottom_welcome_scroll_view);
            // Sets the button's click listener, shows the dialog and sizes its window
            CalcHelpers.setDialogBackground(0, CalcHelpers.setClickAndShow(textView5, new n0_2(this, tipDialog, iArr3, edit, 15), tipDialog, -1, -2), tipDialog).windowAnimations = R.style.DialogAnimation;
            tipDialog.getWindow().setGravity(80);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new ScrollToBottomTask5(scrollView, 1), 1000L);
        }
        k().a(this, new i0_2(this, true, 16));
    }
}
