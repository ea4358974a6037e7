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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.base.BaseActivity;
import app.base.ClickDispatcher;

import app.listeners.BrickWorkAdCallback;
import app.listeners.BrickWorkAdCallback2;
import app.listeners.CalcHelpers;
import app.listeners.FocusTouchListener;
import app.listeners.NoOpCallback;
import app.listeners.ScrollToBottomTask13;
import app.listeners.ViewUtils;

public class Engineer_brick_work extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public Dialog dialog;
    public float  adHeight = 0.0F;
    public float  bannerHeight = 0.0F;
    public String commaSymbol = "";
    public int last_action;
    public boolean buttonSoundOn = false , buttonVibrationOn = false,
                    alreadyPurchased = false;
    public int counter_1, Activity_number, numberFormat = 2, cal_mode = 1;
    public boolean autoSave = true, lightTheme = true;
    /**
     * Entries 25 and 26 show the unit names chosen in spinners 0 and 3.
     */
    public final TextView[] resultViews = {null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                      null, null, null, null, null, null, null, null, null, null, null, null, null, null};
    public TextView   headerText, resultView, modeLabel, headerView;
    /**
     * Field 6's hint depends on the brick-layer mode, and field 15 holds the mortar dry-volume
     * ratio.
     */
    public final EditText[] inputFields = {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
    public final Spinner[]  spinners = {null, null, null, null, null, null, null, null, null, null};
    /**
     * Holds one selected position per spinner, by the same index. onCreate overwrites every entry
     * from preferences before use.
     */
    public final int[] spinnerDefaults = { 2, 1, 3, 3, 1, 1, 0, 2, 2, 2};
    public TextView brickLayer1Button,brickLayer2Button;

    public TableRow firstRow, hiddenRow1, hiddenRow2, fourthRow;
    public View accentView;

    public AdView adView;
    public FrameLayout bannerContainer;
    public ScrollView scrollView;
    public RelativeLayout bannerLayout;

    public SharedPreferences settings;
    public TableLayout allNumberButtonTable;
    /**
     * Only entries 1 and 2 are read here. Entry 1 colours the active or primary controls, and
     * entry 2 colours the secondary ones and the tip dividers.
     */
    public final ColorStateList[] tintLists;
    /**
     * flags[0] pairs with tintLists[1] and flags[1] with tintLists[2]. In light theme a true flag
     * gives black text, and in dark theme a false flag does.
     */
    public final boolean[] flags;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.engineer_brick_work);
        final Engineer_brick_work activity = this;
        // The system keyboard stays hidden because input comes from the number-button table made
        // visible below.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        bannerLayout = findViewById(R.id.mainlayout);
        bannerContainer = findViewById(R.id.bannerContianer);
        // Restore preferences
        settings = getSharedPreferences("userdata", 0);
        // This local shadows the field of the same name. The field is loaded from preferences only
        // further down, so ad setup relies on this copy.
        boolean alreadyPurchased = this.settings.getBoolean("alreadypurchased_st", false);
        if (!alreadyPurchased) {
            MobileAds.a(this, new NoOpCallback(3));
            this.adView = new AdView(this);
            this.adView.setAdUnitId(getString(R.string.banneradsid));
            AdRequest.Builder buildAdRequest = CalcHelpers.addContainerView(bannerContainer, this.adView);
            AdRequest adRequest = new AdRequest(buildAdRequest);
            DisplayMetrics temp = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            // This is the screen width in dp, not a density. For example, 1080 px at density 2.75
            // gives 392 after truncation, and that width sizes the banner.
            int density = (int) (temp.widthPixels / temp.density);
            AdSize finalAdSize = AdSize.a(this, density);
            this.adView.setAdSize(finalAdSize);
            this.adHeight = finalAdSize.b(this);
            // 4 is View.INVISIBLE. The banner keeps its layout space but is not drawn while the
            // request loads.
            this.adView.setVisibility(4);
            this.adView.loadAd(adRequest);
            this.adView.setAdListener(new BrickWorkAdCallback2(this, 0));
            // The interstitial has a second opt-out on top of the purchase check. It loads only
            // when no_adv_enabled_st is false.
            if (!getSharedPreferences("userdata", 0).getBoolean("no_adv_enabled_st", false)) {
                AdRequest.Builder adRequest2 = new AdRequest.Builder();
                AdRequest adRequest3 = new AdRequest(adRequest2);
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), adRequest3, new BrickWorkAdCallback(this, 0));
            }
        }
        dialog = new Dialog(this);
        commaSymbol = getResources().getString(R.string.comma);
        firstRow = findViewById(R.id.hide_tbr_0);
        hiddenRow1 = findViewById(R.id.hide_tbr_1);
        hiddenRow2 = findViewById(R.id.hide_tbr_2);
        fourthRow = findViewById(R.id.hide_tbr_3);
        // 8 is View.GONE, so this row takes no space until it is shown again.
        fourthRow.setVisibility(8);
        headerText = findViewById(R.id.volume_v_text);
        resultView = findViewById(R.id.volume_cal_v_text);
        modeLabel = findViewById(R.id.wall_cal_mode_v_1_text);
        headerView = findViewById(R.id.wall_cal_mode_v_2_text);
        accentView = findViewById(R.id.result_scroll_view);
        scrollView = findViewById(R.id.srv_buttonconsist);
        this.resultViews[0] = findViewById(R.id.text_view_1);
        this.resultViews[1] = findViewById(R.id.text_view_2);
        this.resultViews[2] = findViewById(R.id.text_view_3);
        this.resultViews[3] = findViewById(R.id.text_view_4);
        this.resultViews[4] = findViewById(R.id.text_view_5);
        this.resultViews[5] = findViewById(R.id.text_view_6);
        this.resultViews[6] = findViewById(R.id.text_view_7);
        this.resultViews[7] = findViewById(R.id.text_view_8);
        this.resultViews[8] = findViewById(R.id.text_view_9);
        this.resultViews[9] = findViewById(R.id.text_view_10);
        this.resultViews[10] = findViewById(R.id.text_view_11);
        this.resultViews[11] = findViewById(R.id.text_view_12);
        this.resultViews[12] = findViewById(R.id.text_view_13);
        this.resultViews[13] = findViewById(R.id.text_view_14);
        this.resultViews[14] = findViewById(R.id.text_view_15);
        this.resultViews[15] = findViewById(R.id.text_view_16);
        this.resultViews[16] = findViewById(R.id.text_view_17);
        this.resultViews[17] = findViewById(R.id.text_view_18);
        this.resultViews[18] = findViewById(R.id.text_view_19);
        this.resultViews[19] = findViewById(R.id.text_view_20);
        this.resultViews[20] = findViewById(R.id.text_view_21);
        this.resultViews[21] = findViewById(R.id.text_view_22);
        this.resultViews[22] = findViewById(R.id.text_view_23);
        this.resultViews[23] = findViewById(R.id.text_view_24);
        this.resultViews[24] = findViewById(R.id.text_view_25);
        this.resultViews[25] = findViewById(R.id.text_view_26);
        this.resultViews[26] = findViewById(R.id.text_view_27);
        this.resultViews[27] = findViewById(R.id.text_view_28);

        this.spinners[0] = findViewById(R.id.spinner_1);
        this.spinners[1] = findViewById(R.id.spinner_2);
        this.spinners[2] = findViewById(R.id.spinner_3);
        this.spinners[3] = findViewById(R.id.spinner_4);
        this.spinners[4] = findViewById(R.id.spinner_5);
        this.spinners[5] = findViewById(R.id.spinner_6);
        this.spinners[6] = findViewById(R.id.spinner_7);
        this.spinners[7] = findViewById(R.id.spinner_8);
        this.spinners[8] = findViewById(R.id.spinner_9);
        this.spinners[9] = findViewById(R.id.spinner_10);

        this.inputFields[0] = findViewById(R.id.edit_text_1);
        this.inputFields[1] = findViewById(R.id.edit_text_2);
        this.inputFields[2] = findViewById(R.id.edit_text_3);
        this.inputFields[3] = findViewById(R.id.edit_text_4);
        this.inputFields[4] = findViewById(R.id.edit_text_5);
        this.inputFields[5] = findViewById(R.id.edit_text_6);
        this.inputFields[6] = findViewById(R.id.edit_text_7);
        this.inputFields[7] = findViewById(R.id.edit_text_8);
        this.inputFields[8] = findViewById(R.id.edit_text_9);
        this.inputFields[9] = findViewById(R.id.edit_text_10);
        this.inputFields[10] = findViewById(R.id.edit_text_11);
        this.inputFields[11] = findViewById(R.id.edit_text_12);
        this.inputFields[12] = findViewById(R.id.edit_text_13);
        this.inputFields[13] = findViewById(R.id.edit_text_14);
        this.inputFields[14] = findViewById(R.id.edit_text_15);
        this.inputFields[15] = findViewById(R.id.edit_text_16);
        brickLayer1Button = findViewById(R.id.wall_brick_layer_v_text_1);
        brickLayer2Button = findViewById(R.id.wall_brick_layer_v_text_2);
        this.allNumberButtonTable = findViewById(R.id.all_number_button);
        LinearLayout main_tbl = findViewById(R.id.allbuttonlayout);
        // 0 is View.VISIBLE.
        this.allNumberButtonTable.setVisibility(0);

        // Focus on a field must not raise the soft keyboard; this loop relies on all sixteen slots
        // having been found in the layout.
        for (int wg = 0; wg < this.inputFields.length; wg++) {
            this.inputFields[wg].setShowSoftInputOnFocus(false);
        }
        // The first field starts focused, so the first button press goes there.
        this.inputFields[0].requestFocus();
        // This must be read before the adapters below pick their day or night dropdown layout.
        this.lightTheme = this.settings.getBoolean("dayornight_st", false);
        this.last_action = this.settings.getInt("theme_color_store_st", 2);
        applyTheme();
        // Spinners 0, 3, 4 and 5 share the brick length unit list, 2 and 9 share the volume list,
        // and 7 and 8 share the cement quantity list. Each spinner still gets its own adapter
        // instance, and the dropdown layout follows lightTheme, so the theme must be read first.
        ArrayAdapter<CharSequence> spinnerAdapter1 = ArrayAdapter.createFromResource(this, R.array.brick_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.lightTheme) {
            spinnerAdapter1.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter1.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.spinners[0].setAdapter(spinnerAdapter1);
        // Each listener is attached before the restored selections are applied further down, so
        // those selections also reach this activity's onItemSelected.
        this.spinners[0].setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> spinnerAdapter2 = ArrayAdapter.createFromResource(this, R.array.wall_opening_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.lightTheme) {
            spinnerAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.spinners[1].setAdapter(spinnerAdapter2);
        this.spinners[1].setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> spinnerAdapter3 = ArrayAdapter.createFromResource(this, R.array.wall_volume_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.lightTheme) {
            spinnerAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.spinners[2].setAdapter(spinnerAdapter3);
        this.spinners[2].setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> spinnerAdapter4 = ArrayAdapter.createFromResource(this, R.array.brick_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.lightTheme) {
            spinnerAdapter4.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter4.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.spinners[3].setAdapter(spinnerAdapter4);
        this.spinners[3].setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> spinnerAdapter5 = ArrayAdapter.createFromResource(this, R.array.brick_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.lightTheme) {
            spinnerAdapter5.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter5.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.spinners[4].setAdapter(spinnerAdapter5);
        this.spinners[4].setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> spinnerAdapter6 = ArrayAdapter.createFromResource(this, R.array.brick_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.lightTheme) {
            spinnerAdapter6.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter6.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.spinners[5].setAdapter(spinnerAdapter6);
        this.spinners[5].setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> spinnerAdapter7 = ArrayAdapter.createFromResource(this, R.array.cement_bag_wight_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.lightTheme) {
            spinnerAdapter7.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter7.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.spinners[6].setAdapter(spinnerAdapter7);
        this.spinners[6].setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> spinnerAdapter8 = ArrayAdapter.createFromResource(this, R.array.cement_quantity_wight_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.lightTheme) {
            spinnerAdapter8.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter8.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }

        this.spinners[7].setAdapter(spinnerAdapter8);
        this.spinners[7].setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> spinnerAdapter9 = ArrayAdapter.createFromResource(this, R.array.cement_quantity_wight_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.lightTheme) {
            spinnerAdapter9.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter9.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.spinners[8].setAdapter(spinnerAdapter9);
        this.spinners[8].setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> spinnerAdapter10 = ArrayAdapter.createFromResource(this, R.array.wall_volume_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.lightTheme) {
            spinnerAdapter10.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter10.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.spinners[9].setAdapter(spinnerAdapter10);
        this.spinners[9].setOnItemSelectedListener(this);
        settings = getSharedPreferences("userdata", 0);
        Activity_number = settings.getInt("activity_number_selected_st", 0);
        counter_1 = settings.getInt("1_favourite_button_st", 233);
        int counter_2 = settings.getInt("2_favourite_button_st", 198);
        // The star is filled when this screen's number matches either saved favourite slot. With
        // nothing stored, the slots default to 233 and 198.
        if (counter_1 == Activity_number || counter_2 == Activity_number) {
            //star button
            ImageView imageView1 = findViewById(R.id.top_bar_button_2);
            imageView1.setImageResource(R.drawable.star_fill);
        }
        this.alreadyPurchased = settings.getBoolean("alreadypurchased_st", false);
        if(this.alreadyPurchased){
            this.bannerHeight = 0.0f;
        }else{
            if(!this.alreadyPurchased){
                this.bannerHeight = this.settings.getFloat("banner_height_st", 0.0f);
                // A stored height of 0 means no banner height has been saved, so no padding is
                // reserved. Otherwise the layout is pushed down by the rounded height, and the
                // button table is resized to leave room.
                if(this.bannerHeight != 0.0f){
                    this.bannerLayout.setPadding(0, Math.round(bannerHeight), 0, 0);
                    TableLayout.LayoutParams tl_LP = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
                    tl_LP.weight = 1.15F;
                    // This converts 5 dp to pixels and truncates. At density 2.75 it is 13.75,
                    // used as a 13 px margin on the left, right and bottom.
                    int inpx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, getResources().getDisplayMetrics());
                    tl_LP.setMargins(inpx, 0, inpx,inpx);
                    this.allNumberButtonTable.setLayoutParams(tl_LP);
                }
            }
        }
        this.autoSave = settings.getBoolean("commaallow_st", true);

        this.numberFormat = settings.getInt("numberformat_st", 1);
        this.buttonSoundOn = settings.getBoolean("buttonsound_st", true);
        this.buttonVibrationOn = settings.getBoolean("buttonvibration_st", false);
        this.alreadyPurchased = this.settings.getBoolean("alreadypurchased_st", false);
        if (!this.alreadyPurchased) {
            this.settings.getInt("upgpro_st", 2);
        }
        // For purchased users, the header and second brick-layer button use the neutral theme
        // colour instead of tintLists[2]. Only the first pair follows the accent.
        if (this.alreadyPurchased) {
            if (this.lightTheme) {
                this.modeLabel.setBackgroundTintList(this.tintLists[1]);
                this.brickLayer1Button.setBackgroundTintList(this.tintLists[1]);
                this.headerView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                ViewUtils.applyTextColor(activity, R.color.black, this.headerView);
                this.brickLayer2Button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                ViewUtils.applyTextColor(activity, R.color.black, this.brickLayer2Button);
                if (this.flags[0]) {
                    ViewUtils.applyTextColor(activity, R.color.black, this.modeLabel);
                    ViewUtils.applyTextColor(activity, R.color.black, this.brickLayer1Button);
                }
            } else {
                this.modeLabel.setBackgroundTintList(this.tintLists[1]);
                this.brickLayer1Button.setBackgroundTintList(this.tintLists[1]);
                this.headerView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                this.brickLayer2Button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                if (!this.flags[0]) {
                    ViewUtils.applyTextColor(activity, R.color.black, this.modeLabel);
                    ViewUtils.applyTextColor(activity, R.color.black, this.brickLayer1Button);
                }
            }
        } else if (!this.alreadyPurchased) {
            if (this.lightTheme) {
                this.modeLabel.setBackgroundTintList(this.tintLists[1]);
                this.headerView.setBackgroundTintList(this.tintLists[2]);
                this.brickLayer1Button.setBackgroundTintList(this.tintLists[1]);
                this.brickLayer2Button.setBackgroundTintList(this.tintLists[2]);
                if (this.flags[0]) {
                    ViewUtils.applyTextColor(activity, R.color.black, this.modeLabel);
                    ViewUtils.applyTextColor(activity, R.color.black, this.brickLayer1Button);
                }
                if (this.flags[1]) {
                    ViewUtils.applyTextColor(activity, R.color.black, this.headerView);
                    ViewUtils.applyTextColor(activity, R.color.black, this.brickLayer2Button);
                }
            } else {
                this.modeLabel.setBackgroundTintList(this.tintLists[1]);
                this.headerView.setBackgroundTintList(this.tintLists[2]);
                this.brickLayer1Button.setBackgroundTintList(this.tintLists[1]);
                this.brickLayer2Button.setBackgroundTintList(this.tintLists[2]);
                if (!this.flags[0]) {
                    ViewUtils.applyTextColor(activity, R.color.black, this.modeLabel);
                    ViewUtils.applyTextColor(activity, R.color.black, this.brickLayer1Button);
                }
                if (!this.flags[1]) {
                    ViewUtils.applyTextColor(activity, R.color.black, this.headerView);
                    ViewUtils.applyTextColor(activity, R.color.black, this.brickLayer2Button);
                }
            }
        }
        //Brick item spinner value update
        int h = 0;
        // Saved selections are stored per spinner under "brick_spinner_id_" plus its index. The
        // fallbacks here are what a first run gets, since they replace the array's initial values.
        this.spinnerDefaults[h] = settings.getInt("brick_spinner_id_" + h, 2);
        int l = 1;
        this.spinnerDefaults[l] = settings.getInt("brick_spinner_id_" + l, 2);
        int m = 2;
        this.spinnerDefaults[m] = settings.getInt("brick_spinner_id_" + m, 2);
        int n = 3;
        this.spinnerDefaults[n] = settings.getInt("brick_spinner_id_" + n, 1);
        int o = 4;
        this.spinnerDefaults[o] = settings.getInt("brick_spinner_id_" + o, 1);
        int p = 5;
        this.spinnerDefaults[p] = settings.getInt("brick_spinner_id_" + p, 1);
        int q = 6;
        this.spinnerDefaults[q] = settings.getInt("brick_spinner_id_" + q, 0);
        int r = 7;
        this.spinnerDefaults[r] = settings.getInt("brick_spinner_id_" + r, 2);
        int s = 8;
        this.spinnerDefaults[s] = settings.getInt("brick_spinner_id_" + s, 2);
        int t = 9;
        this.spinnerDefaults[t] = settings.getInt("brick_spinner_id_" + t, 2);
        // Stored indices are applied unchecked, so each must be a valid position in that spinner's
        // adapter.
        for (int i = 0; i < this.spinners.length; i++) {
            this.spinners[i].setSelection(this.spinnerDefaults[i]);
        }

        //Spinner text update - set length unit text
        Resources res = getResources();
        // These labels index length_unit_value_text with positions chosen in spinners 0 and 3,
        // which use brick_length_unit_value_text. The two arrays must keep the same order, and any
        // stored index must fit this array too, or the lookup throws
        // ArrayIndexOutOfBoundsException.
        String[] names = res.getStringArray(R.array.length_unit_value_text);
        this.resultViews[25].setText(names[this.spinnerDefaults[0]]);
        this.resultViews[26].setText(names[this.spinnerDefaults[3]]);
        //Brick layer
        this.cal_mode = this.settings.getInt("wall_brick_layer_st", 1);
        // Without a purchase, the stored brick-layer mode is ignored and mode 1 is forced, so mode
        // 2 is reachable only when alreadypurchased_st is true.
        if (!this.alreadyPurchased) {
            this.cal_mode = 1;
        }
        // Only purchased users get the mode-specific restyle and hint. Otherwise the two
        // brick-layer buttons keep the colours set in the block above, and field 6 keeps its
        // layout hint.
        if (this.alreadyPurchased) {
            if (this.cal_mode == 1) {
                if (this.lightTheme) {
                    ViewUtils.applyTextColor(activity, R.color.black, this.brickLayer2Button);
                    this.brickLayer2Button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                    this.brickLayer1Button.setBackgroundTintList(this.tintLists[1]);
                    // The selected mode's button gets tintLists[1], and the other gets the plain
                    // theme colour. The text test is inverted between themes: in light theme a
                    // false flags[0] means white text, while in dark theme a true flags[0] does.
                    if (!flags[0]) {
                        this.brickLayer1Button.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        this.brickLayer1Button.setTextColor(getResources().getColor(R.color.black));
                    }
                } else {
                    ViewUtils.applyTextColor(activity, R.color.white, this.brickLayer2Button);
                    this.brickLayer2Button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                    this.brickLayer1Button.setBackgroundTintList(this.tintLists[1]);
                    if (flags[0]) {
                        this.brickLayer1Button.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        this.brickLayer1Button.setTextColor(getResources().getColor(R.color.black));
                    }
                }
                this.inputFields[6].setHint(R.string.same_as_wall_tick);
            } else {
                // Any mode other than 1 or 2 leaves both buttons and the field 6 hint untouched.
                if (this.cal_mode == 2) {
                    if (this.lightTheme) {
                        ViewUtils.applyTextColor(activity, R.color.black, this.brickLayer1Button);
                        this.brickLayer1Button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                        this.brickLayer2Button.setBackgroundTintList(this.tintLists[1]);
                        if (!flags[0]) {
                            this.brickLayer2Button.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            this.brickLayer2Button.setTextColor(getResources().getColor(R.color.black));
                        }
                    } else {
                        ViewUtils.applyTextColor(activity, R.color.white, this.brickLayer1Button);
                        this.brickLayer1Button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                        this.brickLayer2Button.setBackgroundTintList(this.tintLists[1]);
                        if (flags[0]) {
                            this.brickLayer2Button.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            this.brickLayer2Button.setTextColor(getResources().getColor(R.color.black));
                        }
                    }
                    this.inputFields[6].setHint(R.string.double_as_brick_tick);
                }
            }
        }
        //mortar ratio
        String mortar_ratio = this.settings.getString("mortar_dry_vol_ratio_st", "1.30");
        this.inputFields[15].setText(mortar_ratio);
        // Every field gets its own touch listener carrying its index, so a touch can route focus
        // to that field.
        for (int a_wg = 0; a_wg < this.inputFields.length; a_wg++) {
            this.inputFields[a_wg].setOnTouchListener(new FocusTouchListener(activity, a_wg, 3));
        }
        int bs0;
        // The same preferences editor goes to the tip's button handler together with the count.
        SharedPreferences.Editor editor1 = (this.settings = getSharedPreferences("userdata", 0)).edit();
        // The count sits in a one-element array so the button handler shares the same slot rather
        // than a copy.
        int[] bc = new int[1];
        bc[0] = this.settings.getInt("bottom_tip_0_count_st", 0);
        int doit = 1;
        // The tip appears while the stored count is 0 or 1. This method only reads the count and
        // never writes it.
        if (bc[0] <= doit) {
            int f = 0;
            Dialog tipDialog = new Dialog(this);
            // 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, because
            // Android rejects feature requests once content is set.
            tipDialog.requestWindowFeature(1);
            tipDialog.setContentView(R.layout.bottom_welcome);
            TextView bwelcome0 = tipDialog.findViewById(R.id.bottom_welcome_text_0);
            TextView bwelcome1 = tipDialog.findViewById(R.id.bottom_welcome_text_1);
            TextView bwelcome2 = tipDialog.findViewById(R.id.bottom_welcome_text_2);
            TextView bwelcome3 = tipDialog.findViewById(R.id.bottom_welcome_text_3);
            TextView bwelcomeTip = tipDialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView bwelcomeButton0 = tipDialog.findViewById(R.id.bottom_welcome_text_button_0);
            bwelcomeButton0.setText(getResources().getString(R.string.tip_text_31));
            TextView bwelcometitle = tipDialog.findViewById(R.id.bottom_welcome_title_text);
            TextView bwelcometiptop = tipDialog.findViewById(R.id.bottom_welcome_tip_text_top);
            bwelcometiptop.setVisibility(8);
            ImageView bimageView0 = tipDialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView bimageView1 = tipDialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView bimageView2 = tipDialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView bimageView3 = tipDialog.findViewById(R.id.bottom_welcome_image_3);
            ScrollView bsv = tipDialog.findViewById(R.id.bottom_welcome_scroll_view);
            View bll = tipDialog.findViewById(R.id.bottom_welcome_linear_layout);
            bwelcomeButton0.setBackgroundTintList(this.tintLists[1]);
            View[] bview = new View[5];
            bview[f] = tipDialog.findViewById(R.id.welcome_view_0);
            bview[1] = tipDialog.findViewById(R.id.welcome_view_1);
            bview[2] = tipDialog.findViewById(R.id.welcome_view_2);
            bview[3] = tipDialog.findViewById(R.id.welcome_view_3);
            bview[4] = tipDialog.findViewById(R.id.welcome_view_4);
            // All five divider views take the secondary tint regardless of theme.
            for (int b = 0; b < 5; b++) {
                bview[b].setBackgroundTintList(this.tintLists[2]);
            }

            if (this.lightTheme) {
                // bs0 is 0 in both branches, so the button text test below reads flags[0], with
                // the same inversion between themes as elsewhere.
                bs0 = f;
                ColorStateList buttonColorList = ViewUtils.brickWorkColorStates(activity, R.color.black);
                int buttonColor = getResources().getColor(R.color.black);
                bll.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                bwelcometitle.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, bwelcomeTip, buttonColor);
                bwelcometitle.setTextColor(buttonColor);
                bwelcomeTip.setTextColor(buttonColor);
                bwelcome0.setTextColor(buttonColor);
                bwelcome1.setTextColor(buttonColor);
                bwelcome2.setTextColor(buttonColor);
                bwelcome3.setTextColor(buttonColor);
                if (this.flags[bs0]) {
                    bwelcomeButton0.setTextColor(buttonColorList);
                }
            } else {
                bs0 = f;
                ColorStateList buttonColorList2 = ViewUtils.brickWorkColorStates(activity, R.color.white);
                ColorStateList buttonImageTextColor2 = ColorStateList.valueOf(getResources().getColor(R.color.black));
                int buttonColor2 = getResources().getColor(R.color.white);
                bll.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                bwelcometitle.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, bwelcomeTip, buttonColor2);
                bwelcometitle.setTextColor(buttonColor2);
                bwelcomeTip.setTextColor(buttonColor2);
                bwelcome0.setTextColor(buttonColor2);
                bwelcome1.setTextColor(buttonColor2);
                bwelcome2.setTextColor(buttonColor2);
                bwelcome3.setTextColor(buttonColor2);
                if (!this.flags[bs0]) {
                    bwelcomeButton0.setTextColor(buttonColorList2);
                }
            }
            bwelcomeTip.setText(getResources().getString(R.string.tip_text_26));
            bwelcome0.setText(getResources().getString(R.string.tip_text_27));
            bwelcome1.setText(getResources().getString(R.string.tip_text_28));
            bwelcome2.setText(getResources().getString(R.string.tip_text_29));
            bwelcome3.setText(getResources().getString(R.string.tip_text_30));
            bimageView0.setImageResource(R.drawable.tip_image_textture_0);
            bimageView1.setImageResource(R.drawable.tip_image_textture_1);
            bimageView2.setImageResource(R.drawable.tip_image_textture_2);
            bimageView3.setImageResource(R.drawable.tip_image_textture_3);
            bwelcometitle.setText(getResources().getString(R.string.tip_text_1));
            // The returned window layout parameters carry the dialog's enter and exit animation
            // style.
            CalcHelpers.setDialogBackground(0, CalcHelpers.bindDialogButton(bwelcomeButton0, new ClickDispatcher(this, tipDialog, bc, editor1, 4), tipDialog, -1, -2), tipDialog).windowAnimations = R.style.DialogAnimation;
            // The tip sits at the bottom edge of the screen.
            tipDialog.getWindow().setGravity(Gravity.BOTTOM);
            Handler bottom_handler = new Handler(Looper.getMainLooper());
            int bdn = 1000;
            // The scroll is posted to the main looper with a 1000 ms delay, so it runs after the
            // dialog's views have been laid out.
            bottom_handler.postDelayed(new ScrollToBottomTask13(bsv, bs0), (long) bdn);
        }
        this.k().a(this, new i0_2(activity, true, 5));
    }

}
