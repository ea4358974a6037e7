/*
 * Builds the screen for the engineering triangle, arc and shape calculator. It reads user settings
 * from the "userdata" preferences, starts banner and interstitial ads when no purchase is stored,
 * and binds the layout's inputs, labels and unit spinners into fixed arrays. The stored shape
 * index, kept in allow, decides which spinners get adapters, which rows are hidden, which labels
 * and picture appear, and which saved unit key is read back. The order of steps matters: views are
 * bound before the theme and labels are applied, adapters are set before their saved selections
 * are restored, and the tip dialogs are built last so they can read colorStatesButton after
 * applyTheme has run. The field arrays and one-element counter arrays are handed to listeners by
 * index or reference, so those listeners work on the same state this method sets up.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.Context;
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

import c4.AdRequest;
import c4.AdSize;
import c4.AdView;
import c4.e_2;
import com.google.android.gms.ads.MobileAds;

import app.base.m_2;
import app.base.n0_2;

import app.listeners.ActivityHelpers;
import app.listeners.CalcHelpers;
import app.listeners.FocusTouchListener;
import app.listeners.NoOpCallback;
import app.listeners.ScrollToBottomTask3;
import app.listeners.TipClickListener;
import app.listeners.TriangleAdCallback;
import app.listeners.TriangleCalculatorTask;

import o4.InterstitialAd;
import state.AppState;

/**
 * Every unit spinner that gets an adapter below is given this activity as its item-selected
 * listener, so all unit changes come back to this one object.
 */
public class Engineer_triangle_calculator extends m_2 implements AdapterView.OnItemSelectedListener {
    /**
     * bannerHeight receives the adaptive banner height measured during this run. bannerHeightox
     * holds the height saved earlier under "banner_height_st"; that saved value is the one that
     * pads the layout, and it stays 0 for purchasers.
     */
    public float bannerHeight = 0, bannerHeightox = 0;
    public String groupSeparator = "";
    public SharedPreferences preferences;
    public boolean sound = false;
    public boolean vibration = false;
    /**
     * Starts at 2, but onCreate overwrites it with "numberformat_st", whose default is 1 when the
     * key is missing.
     */
    public int numberformat = 2;
    public boolean commaallow = true;
    /**
     * Mirrors "dayornight_st". True selects the day dropdown rows and black dialog text; false
     * selects the night rows and white dialog text.
     */
    public boolean imageviewactive = true;
    /**
     * Selected shape index. The switch in onCreate handles 0 to 18; any other value keeps the
     * layout's own picture and labels.
     */
    public int allow = 0;
    public LinearLayout middleLayout, bottomLayout, angleRow, leftLayout, centerLayout, rightLayout;
    public TableRow areaRow, perimeterRow, imageRow;
    /**
     * Ten label slots and six input slots. onCreate fills every slot, and its loops run to length,
     * so a new field needs both a larger array and a matching findViewById.
     */
    public final TextView[] textView = {null, null, null, null, null, null, null, null, null, null};
    public TextView detailsTriangleText;
    public TableLayout keyboardInc;
    public final EditText[] editText = {null, null, null, null, null, null};
    public final Spinner[] spinner = {null, null, null, null};
    /**
     * Saved position per spinner, in the order length, angle, area-or-perimeter, perimeter. The
     * initial values match the defaults used when nothing is saved.
     */
    public final int[] itemId = {2, 0, 2, 2};
    /**
     * Stored number of this screen. It is compared with the two favourite slots to decide whether
     * the star icon is filled.
     */
    public int activiti = 0;
    public int spin = 0;
    public ImageView imageView;
    public ScrollView scrollView;
    public View linerHide;
    public Dialog dialog;
    /**
     * The tip dialogs read indices 1 and 2 for button, image and divider tints. Whatever these
     * slots hold at that point in onCreate is what the dialogs get.
     */
    public final ColorStateList[] colorStatesButton = new ColorStateList[3];
    public int themeStore = 0;
    /**
     * korti[0] decides whether the dialog button text takes the state list: with the default true,
     * day mode applies it and night mode skips it.
     */
    public final boolean[] korti = {true, true};
    public RelativeLayout outerLayout;
    public FrameLayout adContainerView;
    public AdView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate ( savedInstanceState );
        // The layout has to be inflated before any findViewById below; otherwise every lookup
        // returns null.
        setContentView ( R.layout.engineer_triangle_calculator );

        // Keeps the system keyboard hidden. Together with setShowSoftInputOnFocus(false) on each
        // field, this means values are entered through the button table in keyboardInc.
        getWindow ( ).setSoftInputMode ( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN );

        outerLayout = findViewById ( R.id.mainlayout );
        adContainerView = findViewById ( R.id.bannerContianer );
        preferences = getSharedPreferences ( "userdata", Context.MODE_PRIVATE );
        // Ads are set up only when "alreadypurchased_st" is false or missing. Purchasers go
        // straight to view binding.
        if (!preferences.getBoolean ( "alreadypurchased_st", false )) {
            MobileAds.initialize ( this, new NoOpCallback ( 18 ) );
            adView = new AdView ( this );
            adView.setAdUnitId ( getString ( R.string.banneradsid ) );

            e_2 adRequestBuilder = CalcHelpers.attachBanner ( adContainerView, adView );
            AdRequest adRequest = new AdRequest ( adRequestBuilder );
            DisplayMetrics displayMetrics = CalcHelpers.displayMetricsOf ( getWindowManager ( ).getDefaultDisplay ( ) );
            float widthPixels = displayMetrics.widthPixels;
            float density = displayMetrics.density;
            // Banner width in dp is the pixel width divided by density, truncated to an int. For
            // example, 1080 px at density 2.75 gives 392.7, which is cast to 392 and passed as the
            // adaptive width.
            float adWidth = (int) (widthPixels / density);
            AdSize adSize = AdSize.a ( this, (int) adWidth );

            adView.setAdSize ( adSize );


            bannerHeight = adSize.b ( this );
            // The banner stays invisible while its request loads. The TriangleCalculatorTask set
            // as its listener receives the load events.
            adView.setVisibility ( View.INVISIBLE );
            adView.loadAd ( adRequest );
            adView.setAdListener ( new TriangleCalculatorTask ( this, 0 ) );
            SharedPreferences sharedPreferences = getSharedPreferences ( "userdata", Context.MODE_PRIVATE );
            // A second flag, "no_adv_enabled_st", controls only the interstitial. The banner above
            // is still requested when this flag is set.
            boolean adv_disable = sharedPreferences.getBoolean ( "no_adv_enabled_st", false );
            if (!adv_disable) {
                // The interstitial gets its own request from a new builder instead of reusing the
                // banner request.
                adRequest = new AdRequest ( new e_2 ( ) );
                InterstitialAd.load (
                        this,
                        getResources ( ).getString ( R.string.interstitialid ),
                        adRequest,
                        new TriangleAdCallback ( this, 0 ) );
            }
        }
        // This field dialog is separate from the tip dialogs below, which declare local dialog and
        // scrollView variables that shadow these fields inside their branches.
        dialog = new Dialog ( Engineer_triangle_calculator.this );
        // A static flag in AppState, so it stays set for any other code that reads it later in the
        // same process.
        AppState.removeAllbutoonBackgroundST = true;
        // The grouping separator comes from a string resource, so it follows whichever resource
        // set the device locale selects.
        groupSeparator = getResources ( ).getString ( R.string.comma );
        getResources ( ).getString ( R.string.piText );
        detailsTriangleText = (TextView) findViewById ( R.id.details_triangle_v_text );
        linerHide = findViewById ( R.id.result_scroll_view );
        scrollView = (ScrollView) findViewById ( R.id.srv_buttonconsist );
        imageRow = (TableRow) findViewById ( R.id.image_tbr );
        angleRow = (LinearLayout) findViewById ( R.id.angle_tbr );
        LinearLayout outerLayout2 = (LinearLayout) findViewById ( R.id.tri_layout_0 );
        middleLayout = (LinearLayout) findViewById ( R.id.tri_layout_1 );
        bottomLayout = (LinearLayout) findViewById ( R.id.tri_layout_2 );
        leftLayout = (LinearLayout) findViewById ( R.id.tri_layout_3 );
        centerLayout = (LinearLayout) findViewById ( R.id.tri_layout_4 );
        rightLayout = (LinearLayout) findViewById ( R.id.tri_layout_5 );
        areaRow = (TableRow) findViewById ( R.id.area_tbr );
        perimeterRow = (TableRow) findViewById ( R.id.perimeter_tbr );
        keyboardInc = (TableLayout) findViewById ( R.id.all_number_button );
        LinearLayout linearLayout0 = (LinearLayout) findViewById ( R.id.allbuttonlayout );
        // The button table is forced visible, because the soft keyboard is never shown for these
        // fields.
        keyboardInc.setVisibility ( View.VISIBLE );
        imageView = (ImageView) findViewById ( R.id.area_image_view );

        spinner[0] = (Spinner) findViewById ( R.id.length_unit_spinner );
        spinner[1] = (Spinner) findViewById ( R.id.degree_unit_spinner );
        spinner[2] = (Spinner) findViewById ( R.id.area_unit_spinner );
        spinner[3] = (Spinner) findViewById ( R.id.perimeter_unit_spinner );
        editText[0] = (EditText) findViewById ( R.id.edit_text_0 );
        editText[1] = (EditText) findViewById ( R.id.edit_text_1 );
        editText[2] = (EditText) findViewById ( R.id.edit_text_2 );
        editText[3] = (EditText) findViewById ( R.id.edit_text_3 );
        editText[4] = (EditText) findViewById ( R.id.edit_text_4 );
        editText[5] = (EditText) findViewById ( R.id.edit_text_5 );

        textView[0] = (TextView) findViewById ( R.id.text_v_0 );
        textView[1] = (TextView) findViewById ( R.id.text_v_1 );
        textView[2] = (TextView) findViewById ( R.id.text_v_2 );
        textView[3] = (TextView) findViewById ( R.id.text_v_3 );
        textView[4] = (TextView) findViewById ( R.id.text_v_4 );
        textView[5] = (TextView) findViewById ( R.id.text_v_5 );
        textView[6] = (TextView) findViewById ( R.id.text_v_6 );
        textView[7] = (TextView) findViewById ( R.id.text_v_7 );
        textView[8] = (TextView) findViewById ( R.id.text_v_8 );
        textView[9] = (TextView) findViewById ( R.id.text_v_9 );
        // All six slots are bound just above, so no entry is null here. Turning off the soft input
        // on focus stops taps from raising the system keyboard.
        for (int i = 0; i < editText.length; i++) {
            editText[i].setShowSoftInputOnFocus ( false );
        }
        // Focus starts on the first input, so entry goes there until a touch moves it.
        editText[0].requestFocus ( );
        // The day or night flag must be read before the adapters below are created, because each
        // adapter picks its dropdown row layout from it.
        imageviewactive = preferences.getBoolean ( "dayornight_st", false );

        // The stored theme colour index defaults to 2 and is loaded into themeStore before
        // applyTheme runs.
        themeStore = preferences.getInt ( "theme_color_store_st", 2 );
        applyTheme ( );

        // The shape index is needed this early because the spinner adapters depend on it.
        allow = preferences.getInt ( "selected_area_st", 0 );

        // The length spinner gets its unit list for every shape. Only its dropdown row layout
        // changes between day and night.
        ArrayAdapter<CharSequence> arrayAdapter = ArrayAdapter.createFromResource (
                Engineer_triangle_calculator.this,
                R.array.triangle_length_unit_value_text,
                R.layout.spinner_selected_text_font_size_18sp );
        if (imageviewactive) {
            arrayAdapter.setDropDownViewResource ( R.layout.spinner_dropdown_text_day_18sp );
        } else {
            arrayAdapter.setDropDownViewResource ( R.layout.spinner_dropdown_text_night_18sp );
        }
        spinner[0].setAdapter ( arrayAdapter );
        spinner[0].setOnItemSelectedListener ( this );


        // The angle spinner is filled for shapes 0 to 11 and for 18; for 12 to 17 it gets no
        // adapter. For example, allow 14 skips it and allow 18 fills it.
        if (allow <= 11 || allow == 18) {
            arrayAdapter = ArrayAdapter.createFromResource (
                    Engineer_triangle_calculator.this,
                    R.array.triangle_angle_unit_value_text,
                    R.layout.spinner_selected_text_font_size_18sp );
            if (imageviewactive) {
                arrayAdapter.setDropDownViewResource ( R.layout.spinner_dropdown_text_day_18sp );
            } else {
                arrayAdapter.setDropDownViewResource ( R.layout.spinner_dropdown_text_night_18sp );
            }
            spinner[1].setAdapter ( arrayAdapter );
            spinner[1].setOnItemSelectedListener ( this );
        }


        // spinner[2] lists area units for shapes up to 11 and perimeter units for every shape
        // above 11. So for 12 to 18 it offers the same list as spinner[3].
        if (allow <= 11) {
            arrayAdapter = ArrayAdapter.createFromResource (
                    Engineer_triangle_calculator.this,
                    R.array.triangle_area_unit_value_text,
                    R.layout.spinner_selected_text_font_size_18sp );
            if (imageviewactive) {
                arrayAdapter.setDropDownViewResource ( R.layout.spinner_dropdown_text_day_18sp );
            } else {
                arrayAdapter.setDropDownViewResource ( R.layout.spinner_dropdown_text_night_18sp );
            }
            spinner[2].setAdapter ( arrayAdapter );
            spinner[2].setOnItemSelectedListener ( this );
        } else if (allow > 11) {
            arrayAdapter = ArrayAdapter.createFromResource (
                    Engineer_triangle_calculator.this,
                    R.array.triangle_perimeter_unit_value_text,
                    R.layout.spinner_selected_text_font_size_18sp );
            if (imageviewactive) {
                arrayAdapter.setDropDownViewResource ( R.layout.spinner_dropdown_text_day_18sp );
            } else {
                arrayAdapter.setDropDownViewResource ( R.layout.spinner_dropdown_text_night_18sp );
            }
            spinner[2].setAdapter ( arrayAdapter );
            spinner[2].setOnItemSelectedListener ( this );
        }

        // spinner[3] gets perimeter units for every shape except 7, which is left without an
        // adapter.
        if (allow != 7) {
            arrayAdapter = ArrayAdapter.createFromResource (
                    Engineer_triangle_calculator.this,
                    R.array.triangle_perimeter_unit_value_text,
                    R.layout.spinner_selected_text_font_size_18sp );
            if (imageviewactive) {
                arrayAdapter.setDropDownViewResource ( R.layout.spinner_dropdown_text_day_18sp );
            } else {
                arrayAdapter.setDropDownViewResource ( R.layout.spinner_dropdown_text_night_18sp );
            }
            spinner[3].setAdapter ( arrayAdapter );
            spinner[3].setOnItemSelectedListener ( this );
        }

        preferences = getSharedPreferences ( "userdata", Context.MODE_PRIVATE );
        // The star is filled when this screen's stored number matches either favourite slot. The
        // defaults 233 and 198 apply when no favourite has been saved.
        activiti = preferences.getInt ( "activity_number_selected_st", 0 );
        spin = preferences.getInt ( "1_favourite_button_st", 233 );
        int spino = preferences.getInt ( "2_favourite_button_st", 198 );
        if (spin == activiti || spino == activiti) {
            ImageView top_button_2 = (ImageView) findViewById ( R.id.top_bar_button_2 );
            top_button_2.setImageResource ( R.drawable.star_fill );
        }
        boolean alreadyPurchased = preferences.getBoolean ( "alreadypurchased_st", false );
        // Purchasers get no top padding. Others are padded by the height saved earlier, not by
        // bannerHeight measured above.
        if (alreadyPurchased) {
            bannerHeightox = 0;
        } else if (!alreadyPurchased) {
            bannerHeightox = preferences.getFloat ( "banner_height_st", 0 );
            if (bannerHeightox != 0f) {
                // The saved height is rounded to whole pixels; for example, 151.6 becomes 152 px
                // of top padding.
                outerLayout.setPadding ( 0, Math.round ( bannerHeightox ), 0, 0 );
                TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams ( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT );
                // With a saved banner height, the button table gets weight 1.15 and 5 dp margins
                // on the left, right and bottom. At density 2.75, 5 dp is 13.75 px and the int
                // cast keeps 13.
                layoutParams.weight = 1.15f;
                Resources resources = getResources ( );
                int numericImpre = (int) TypedValue.applyDimension ( TypedValue.COMPLEX_UNIT_DIP, 5, resources.getDisplayMetrics ( ) );
                layoutParams.setMargins ( numericImpre, 0, numericImpre, numericImpre );
                keyboardInc.setLayoutParams ( layoutParams );
            }

        }
        // Every setting comes from the same "userdata" file. When a key is missing, the default in
        // the call applies: commas allowed, sound on, vibration off.
        SharedPreferences commaAllowed = getSharedPreferences ( "userdata", Context.MODE_PRIVATE );
        commaallow = commaAllowed.getBoolean ( "commaallow_st", true );

        SharedPreferences numberFormet = getSharedPreferences ( "userdata", Context.MODE_PRIVATE );
        numberformat = numberFormet.getInt ( "numberformat_st", 1 );

        SharedPreferences buttonPress = getSharedPreferences ( "userdata", Context.MODE_PRIVATE );
        boolean sound = buttonPress.getBoolean ( "buttonsound_st", true );
        this.sound = sound;

        SharedPreferences vib = getSharedPreferences ( "userdata", Context.MODE_PRIVATE );
        boolean vibration = vib.getBoolean ( "buttonvibration_st", false );
        this.vibration = vibration;

        SharedPreferences upingrade = getSharedPreferences ( "userdata", Context.MODE_PRIVATE );
        alreadyPurchased = upingrade.getBoolean ( "alreadypurchased_st", false );
        if (!alreadyPurchased) {
            upingrade.getInt ( "upgpro_st", 2 );
        }

        // Picture and labels for the selected shape
        allow = preferences.getInt ( "selected_area_st", 0 );
        // Cases 0 to 4 only change the picture, with case 2 also hiding the bottom row. Later
        // cases relabel inputs and results and hide whole rows.
        switch (allow) {
            case 0:
                imageView.setImageResource ( R.drawable.trinagle_texture_0 );
                break;

            case 1:
                imageView.setImageResource ( R.drawable.trinagle_texture_1 );
                break;
            case 2:
                imageView.setImageResource ( R.drawable.trinagle_texture_2 );
                bottomLayout.setVisibility ( View.GONE );
                break;

            case 3:
                imageView.setImageResource ( R.drawable.trinagle_texture_3 );
                break;

            case 4:
                imageView.setImageResource ( R.drawable.trinagle_texture_4 );
                break;

            // Shape 5 keeps every row but renames labels 0, 1, 2 and 4 and the details heading for
            // the taper layout.
            case 5:
                imageView.setImageResource ( R.drawable.trinagle_texture_5 );
                textView[0].setText ( R.string.trigonometry_length_text );
                textView[1].setText ( R.string.rcc_d_1 );
                textView[2].setText ( R.string.rcc_d_2 );
                textView[4].setText ( R.string.trigonometry_angle_b_taper_text );
                detailsTriangleText.setText ( R.string.details_of_taper );
                break;

            // Cases 6 to 10 share the arc layout: bottom and angle rows hidden, the sector area in
            // label 6, and label 7 naming the second result, which differs per case.
            case 6:
                imageView.setImageResource ( R.drawable.trinagle_texture_6 );
                detailsTriangleText.setText ( R.string.details_of_arc );
                bottomLayout.setVisibility ( View.GONE );
                angleRow.setVisibility ( View.GONE );
                textView[0].setText ( R.string.trigonometry_radius_text );
                textView[1].setText ( R.string.trigonometry_angle_a_text );
                textView[1].setText ( R.string.trigonometry_angle_a_text );
                textView[6].setText ( R.string.trigonometry_sector_area_text );
                textView[7].setText ( R.string.trigonometry_cal_length_text );
                break;

            // Shape 7 takes a length instead of an angle as its second input and reports the angle
            // in label 7. It is also the shape whose perimeter spinner got no adapter.
            case 7:
                imageView.setImageResource ( R.drawable.trinagle_texture_7 );
                detailsTriangleText.setText ( R.string.details_of_arc );
                bottomLayout.setVisibility ( View.GONE );
                angleRow.setVisibility ( View.GONE );
                textView[0].setText ( R.string.trigonometry_radius_text );
                textView[1].setText ( R.string.trigonometry_length_text );
                textView[6].setText ( R.string.trigonometry_sector_area_text );
                textView[7].setText ( R.string.trigonometry_angle_a_text );

                break;

            // Shape 8 starts from a length and an angle and reports the radius in label 7.
            case 8:
                imageView.setImageResource ( R.drawable.trinagle_texture_8 );
                detailsTriangleText.setText ( R.string.details_of_arc );
                bottomLayout.setVisibility ( View.GONE );
                angleRow.setVisibility ( View.GONE );
                textView[0].setText ( R.string.trigonometry_length_text );
                textView[1].setText ( R.string.trigonometry_angle_a_text );
                textView[1].setText ( R.string.trigonometry_angle_a_text );
                textView[6].setText ( R.string.trigonometry_sector_area_text );
                textView[7].setText ( R.string.trigonometry_radius_text );
                break;


            case 9:
                imageView.setImageResource ( R.drawable.trinagle_texture_9 );
                detailsTriangleText.setText ( R.string.details_of_arc );
                bottomLayout.setVisibility ( View.GONE );
                angleRow.setVisibility ( View.GONE );
                textView[0].setText ( R.string.trigonometry_radius_text );
                textView[1].setText ( R.string.trigonometry_angle_a_text );
                textView[1].setText ( R.string.trigonometry_angle_a_text );
                textView[6].setText ( R.string.trigonometry_sector_area_text );
                textView[7].setText ( R.string.trigonometry_chord_length_text );
                break;


            case 10:
                imageView.setImageResource ( R.drawable.trinagle_texture_10 );
                detailsTriangleText.setText ( R.string.details_of_arc );
                bottomLayout.setVisibility ( View.GONE );
                angleRow.setVisibility ( View.GONE );
                textView[0].setText ( R.string.trigonometry_radius_text );
                textView[1].setText ( R.string.trigonometry_angle_a_text );
                textView[1].setText ( R.string.trigonometry_angle_a_text );
                textView[6].setText ( R.string.trigonometry_sector_area_text );
                textView[7].setText ( R.string.trigonometry_sagitta_length_text );
                break;


            // Shape 11 reports only a segment area, so the perimeter row is hidden as well and
            // label 7 keeps its layout text.
            case 11:
                imageView.setImageResource ( R.drawable.trinagle_texture_11 );
                detailsTriangleText.setText ( R.string.details_of_arc );
                bottomLayout.setVisibility ( View.GONE );
                angleRow.setVisibility ( View.GONE );
                perimeterRow.setVisibility ( View.GONE );
                textView[0].setText ( R.string.trigonometry_radius_text );
                textView[1].setText ( R.string.trigonometry_angle_a_text );
                textView[6].setText ( R.string.trigonometry_segment_area_text );

                break;


            // Cases 12, 13, 15, 16 and 17 take a single length: the middle, bottom and angle rows
            // are hidden. setAllCaps(false) keeps the label text in the casing of its resource.
            case 12:
                imageView.setImageResource ( R.drawable.trinagle_texture_12 );
                detailsTriangleText.setText ( R.string.details_of_shape );
                middleLayout.setVisibility ( View.GONE );
                bottomLayout.setVisibility ( View.GONE );
                angleRow.setVisibility ( View.GONE );
                textView[0].setText ( R.string.trigonometry_length_l );
                textView[0].setAllCaps ( false );
                textView[6].setText ( R.string.trigonometry_circumcircle_diameter );
                textView[7].setText ( R.string.trigonometry_inscribed_diameter );
                break;


            case 13:
                imageView.setImageResource ( R.drawable.trinagle_texture_13 );
                detailsTriangleText.setText ( R.string.details_of_shape );
                middleLayout.setVisibility ( View.GONE );
                bottomLayout.setVisibility ( View.GONE );
                angleRow.setVisibility ( View.GONE );
                textView[0].setText ( R.string.trigonometry_length_l );
                textView[0].setAllCaps ( false );
                textView[6].setText ( R.string.trigonometry_circumcircle_diameter );
                textView[7].setText ( R.string.trigonometry_inscribed_diameter );
                break;


            // Shape 14 is the only one in the 12 to 17 group that keeps the middle row, using it
            // for a width input in label 1.
            case 14:
                imageView.setImageResource ( R.drawable.trinagle_texture_14 );
                detailsTriangleText.setText ( R.string.details_of_shape );
                bottomLayout.setVisibility ( View.GONE );
                angleRow.setVisibility ( View.GONE );
                textView[0].setText ( R.string.trigonometry_length_l );
                textView[0].setAllCaps ( false );
                textView[1].setText ( R.string.trigonometry_width_w );
                textView[1].setAllCaps ( false );
                textView[6].setText ( R.string.trigonometry_circumcircle_diameter );
                textView[7].setText ( R.string.trigonometry_inscribed_diameter );
                break;


            case 15:
                imageView.setImageResource ( R.drawable.trinagle_texture_15 );
                detailsTriangleText.setText ( R.string.details_of_shape );
                middleLayout.setVisibility ( View.GONE );
                bottomLayout.setVisibility ( View.GONE );
                angleRow.setVisibility ( View.GONE );
                textView[0].setText ( R.string.trigonometry_length_l );
                textView[0].setAllCaps ( false );
                textView[6].setText ( R.string.trigonometry_circumcircle_diameter );
                textView[7].setText ( R.string.trigonometry_inscribed_diameter );
                break;


            case 16:
                imageView.setImageResource ( R.drawable.trinagle_texture_16 );
                detailsTriangleText.setText ( R.string.details_of_shape );
                middleLayout.setVisibility ( View.GONE );
                bottomLayout.setVisibility ( View.GONE );
                angleRow.setVisibility ( View.GONE );
                textView[0].setText ( R.string.trigonometry_length_l );
                textView[0].setAllCaps ( false );
                textView[6].setText ( R.string.trigonometry_circumcircle_diameter );
                textView[7].setText ( R.string.trigonometry_inscribed_diameter );

                break;


            case 17:
                imageView.setImageResource ( R.drawable.trinagle_texture_17 );
                detailsTriangleText.setText ( R.string.details_of_shape );
                middleLayout.setVisibility ( View.GONE );
                bottomLayout.setVisibility ( View.GONE );
                angleRow.setVisibility ( View.GONE );
                textView[0].setText ( R.string.trigonometry_length_l );
                textView[0].setAllCaps ( false );
                textView[6].setText ( R.string.trigonometry_circumcircle_diameter );
                textView[7].setText ( R.string.trigonometry_inscribed_diameter );
                break;


            // Shape 18 keeps the middle row for radius and angle inputs. It reports a vertical
            // drill value in label 6 and a chord length in label 7.
            case 18:
                imageView.setImageResource ( R.drawable.trinagle_texture_18 );
                detailsTriangleText.setText ( R.string.trigonometry_pipe_hole_length_text );
                bottomLayout.setVisibility ( View.GONE );
                angleRow.setVisibility ( View.GONE );
                textView[0].setText ( R.string.trigonometry_radius_text );
                textView[1].setText ( R.string.trigonometry_angle_a_text );
                textView[6].setText ( R.string.trigonometry_pipe_drill_vertical_text );
                textView[7].setText ( R.string.trigonometry_chord_length_text );
                break;

        }

        // Restore the stored unit selections
        itemId[0] = preferences.getInt ( "triangle_calculator_spinner_id_st_0", 2 );
        itemId[1] = preferences.getInt ( "triangle_calculator_spinner_id_st_1", 0 );
        // The third spinner's selection is stored under two keys. Shapes 12 to 17 read "_2_2",
        // while shapes up to 11 and shape 18 read "_2_1". An index above 18 reads neither and
        // keeps the current itemId[2].
        if (allow > 11 && allow != 18) {
            if (allow > 11 && allow < 18) {
                itemId[2] = preferences.getInt ( "triangle_calculator_spinner_id_st_2_2", 2 );
            }
        } else {
            itemId[2] = preferences.getInt ( "triangle_calculator_spinner_id_st_2_1", 2 );
        }
        itemId[3] = preferences.getInt ( "triangle_calculator_spinner_id_st_3", 2 );
        // Selections are applied after setAdapter, so each saved position refers to the list
        // loaded above.
        spinner[0].setSelection ( itemId[0] );
        spinner[1].setSelection ( itemId[1] );
        spinner[2].setSelection ( itemId[2] );
        spinner[3].setSelection ( itemId[3] );
        // Runs only after all four selections are set, so it sees the restored positions.
        saveSpinnerState ( );
        for (int i = 0; i < editText.length; i++) {
            // Each input gets its own FocusTouchListener, built with its position in editText and
            // the constant 13.
            editText[i].setOnTouchListener ( new FocusTouchListener ( Engineer_triangle_calculator.this, i, 13 ) );
        }

        // Bottom tip dialogs, shown while their stored counters are still low
        SharedPreferences sharedPreferences = getSharedPreferences ( "userdata", Context.MODE_PRIVATE );
        final SharedPreferences.Editor editor = sharedPreferences.edit ( );
        // Counters are held in one-element arrays so the final references can be given to
        // listeners, and any change made through them is seen by every holder of the same array.
        final int[] tipsHave = new int[]{sharedPreferences.getInt ( "bottom_tip_0_count_st", 0 )};
        final int[] welcomeScreann = new int[]{0};
        final int[] radioButton = {sharedPreferences.getInt ( "bottom_tip_1_count_st", 0 )};
        // At most one tip dialog opens per launch. The welcome tips open while the first counter
        // is 0 or 1; otherwise the second tip opens while its counter is 0 or 1; otherwise no
        // dialog opens. For example, counters 2 and 1 show the second dialog.
        if (tipsHave[0] <= 1) {
            final ScrollView scrollView;
            final Dialog dialog = new Dialog ( Engineer_triangle_calculator.this );
            dialog.requestWindowFeature ( Window.FEATURE_NO_TITLE );
            dialog.setContentView ( R.layout.bottom_welcome );
            final TextView listText1 = (TextView) dialog.findViewById ( R.id.bottom_welcome_text_0 );
            final TextView listText2 = (TextView) dialog.findViewById ( R.id.bottom_welcome_text_1 );
            final TextView listText3 = (TextView) dialog.findViewById ( R.id.bottom_welcome_text_2 );
            final TextView listText4 = (TextView) dialog.findViewById ( R.id.bottom_welcome_text_3 );
            final TextView tipText = (TextView) dialog.findViewById ( R.id.bottom_welcome_tip_text );
            final TextView tipTextBottom = (TextView) dialog.findViewById ( R.id.bottom_welcome_text_button_0 );
            final TextView titleText = (TextView) dialog.findViewById ( R.id.bottom_welcome_title_text );
            TextView tipTextTop = (TextView) dialog.findViewById ( R.id.bottom_welcome_tip_text_top );

            // The welcome variant hides the top tip line and uses the four list rows, each with an
            // image.
            tipTextTop.setVisibility ( View.GONE );
            ImageView bottom1 = (ImageView) dialog.findViewById ( R.id.bottom_welcome_image_0 );
            ImageView bottom2 = (ImageView) dialog.findViewById ( R.id.bottom_welcome_image_1 );
            ImageView bottom3 = (ImageView) dialog.findViewById ( R.id.bottom_welcome_image_2 );
            ImageView bottom4 = (ImageView) dialog.findViewById ( R.id.bottom_welcome_image_3 );
            scrollView = dialog.findViewById ( R.id.bottom_welcome_scroll_view );
            LinearLayout main = (LinearLayout) dialog.findViewById ( R.id.bottom_welcome_linear_layout );
            tipTextBottom.setBackgroundTintList ( colorStatesButton[1] );
            View v0 = (View) dialog.findViewById ( R.id.welcome_view_0 );
            View v1 = (View) dialog.findViewById ( R.id.welcome_view_1 );
            View v2 = (View) dialog.findViewById ( R.id.welcome_view_2 );
            View v3 = (View) dialog.findViewById ( R.id.welcome_view_3 );
            View v4 = (View) dialog.findViewById ( R.id.welcome_view_4 );
            View[] views = {v0, v1, v2, v3, v4};
            int j = 0;
            // Tints the five welcome_view dividers with colorStatesButton[2].
            for (View view : views) {
                if (j < views.length) {
                    views[j].setBackgroundTintList ( colorStatesButton[2] );
                    j++;
                }
            }
            ColorStateList black = null;
            // Day mode gives the dialog light backgrounds, black text and image tints from
            // colorStatesButton[1]. The else branch uses dark backgrounds and white text.
            if (imageviewactive) {
                black = ActivityHelpers.triangleCalculatorColorStates ( Engineer_triangle_calculator.this, R.color.black );
                int colorCode = getResources ( ).getColor ( R.color.black );
                bottom1.setBackgroundTintList ( colorStatesButton[1] );
                bottom2.setBackgroundTintList ( colorStatesButton[1] );
                bottom3.setBackgroundTintList ( colorStatesButton[1] );
                bottom4.setBackgroundTintList ( colorStatesButton[1] );
                main.setBackgroundTintList ( ColorStateList.valueOf ( getResources ( ).getColor ( R.color.theme_white_1 ) ) );
                titleText.setBackgroundTintList ( ColorStateList.valueOf ( getResources ( ).getColor ( R.color.theme_white_0 ) ) );
                tipText.setBackgroundTintList ( ColorStateList.valueOf ( getResources ( ).getColor ( R.color.theme_white_0 ) ) );
                tipText.setTextColor ( colorCode );
                titleText.setTextColor ( colorCode );
                tipText.setTextColor ( colorCode );
                listText1.setTextColor ( colorCode );
                listText2.setTextColor ( colorCode );
                listText3.setTextColor ( colorCode );
                listText4.setTextColor ( colorCode );
                if (korti[0]) {
                    tipTextBottom.setTextColor ( black );
                }


            } else {
                black = ActivityHelpers.triangleCalculatorColorStates ( Engineer_triangle_calculator.this, R.color.white );
                ColorStateList.valueOf ( getResources ( ).getColor ( R.color.black ) );
                int colorCode = getResources ( ).getColor ( R.color.white );
                main.setBackgroundTintList ( ColorStateList.valueOf ( getResources ( ).getColor ( R.color.theme_black_0 ) ) );
                titleText.setBackgroundTintList ( ColorStateList.valueOf ( getResources ( ).getColor ( R.color.theme_black_1 ) ) );

                // In night mode the helper sets the tip text's dark tint and its white colour in
                // one call.
                CalcHelpers.applyViewTint ( getResources ( ), R.color.theme_black_1, tipText, colorCode );
                titleText.setTextColor ( colorCode );
                tipText.setTextColor ( colorCode );
                listText1.setTextColor ( colorCode );
                listText2.setTextColor ( colorCode );
                listText3.setTextColor ( colorCode );
                listText4.setTextColor ( colorCode );
                if (!korti[0]) {
                    tipTextBottom.setTextColor ( black );
                }
            }

            // Each of the four rows pairs one tip string with one tip image, under the shared
            // title tip_text_1.
            tipText.setText ( getResources ( ).getString ( R.string.tip_text_26 ) );

            listText1.setText ( getResources ( ).getString ( R.string.tip_text_27 ) );
            listText2.setText ( getResources ( ).getString ( R.string.tip_text_28 ) );
            listText3.setText ( getResources ( ).getString ( R.string.tip_text_29 ) );
            listText4.setText ( getResources ( ).getString ( R.string.tip_text_30 ) );
            bottom1.setImageResource ( R.drawable.tip_image_textture_0 );
            bottom2.setImageResource ( R.drawable.tip_image_textture_1 );
            bottom3.setImageResource ( R.drawable.tip_image_textture_2 );
            bottom4.setImageResource ( R.drawable.tip_image_textture_3 );
            titleText.setText ( getResources ( ).getString ( R.string.tip_text_1 ) );

            // The button listener receives the dialog, the first row's image and text, the scroll
            // view, the shared editor and both counter arrays. Whatever it stores therefore goes
            // through the same arrays and editor created above.
            tipTextBottom.setOnClickListener ( new TipClickListener ( Engineer_triangle_calculator.this, welcomeScreann, dialog, bottom1, listText1, tipTextBottom, radioButton, editor, scrollView, tipsHave, 5 ) );
            dialog.show ( );
            // Sets a full-width window whose height follows its content, then DialogAnimation and
            // bottom gravity.
            dialog.getWindow ( ).setLayout ( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT );
            CalcHelpers.setDialogBackground ( 0, dialog.getWindow ( ), dialog ).windowAnimations = R.style.DialogAnimation;
            dialog.getWindow ( ).setGravity ( Gravity.BOTTOM );
            Handler handler = new Handler ( Looper.getMainLooper ( ) );
            final ScrollView finalScrollView = scrollView;
            // The scroll task runs one second later on the main looper, with mode 0 for the
            // welcome variant.
            handler.postDelayed ( new ScrollToBottomTask3 ( finalScrollView, 0 ), 1000 );
        } else if (radioButton[0] <= 1) {
            final ScrollView scrollView;
            final Dialog dialog = new Dialog ( Engineer_triangle_calculator.this );
            dialog.requestWindowFeature ( Window.FEATURE_NO_TITLE );
            dialog.setContentView ( R.layout.bottom_welcome );
            TextView tipTextTop = (TextView) dialog.findViewById ( R.id.bottom_welcome_text_0 );
            TextView tipTextTopRadio = (TextView) dialog.findViewById ( R.id.bottom_welcome_tip_text );

            scrollView = dialog.findViewById ( R.id.bottom_welcome_scroll_view );
            ImageView tipUpIcon = (ImageView) dialog.findViewById ( R.id.bottom_welcome_image_0 );
            // The arrow image takes its tint from colorStatesButton[1], matching the button
            // background set below.
            tipUpIcon.setImageTintList ( colorStatesButton[1] );

            TableRow tip1 = (TableRow) dialog.findViewById ( R.id.bottom_welcome_tbr_1 );
            TableRow tip2 = (TableRow) dialog.findViewById ( R.id.bottom_welcome_tbr_2 );
            TableRow tip3 = (TableRow) dialog.findViewById ( R.id.bottom_welcome_tbr_3 );
            LinearLayout tipPicture = (LinearLayout) dialog.findViewById ( R.id.tip_linear_layout );
            tipPicture.setVisibility ( View.GONE );

            final TextView tipTextBottom = (TextView) dialog.findViewById ( R.id.bottom_welcome_text_button_0 );
            final TextView titleText = (TextView) dialog.findViewById ( R.id.bottom_welcome_title_text );
            tipTextBottom.setText ( getResources ( ).getString ( R.string.tip_text_31 ) );
            tipTextTopRadio.setText ( getResources ( ).getString ( R.string.tip_text_26 ) );

            tipTextTop.setText ( getResources ( ).getString ( R.string.tip_text_32 ) );
            tipUpIcon.setImageResource ( R.drawable.pro_arrow_texture );
            titleText.setText ( getResources ( ).getString ( R.string.tip_text_1 ) );
            LinearLayout main = (LinearLayout) dialog.findViewById ( R.id.bottom_welcome_linear_layout );
            tipTextBottom.setBackgroundTintList ( colorStatesButton[1] );
            View v0 = (View) dialog.findViewById ( R.id.welcome_view_0 );
            View v1 = (View) dialog.findViewById ( R.id.welcome_view_1 );
            View v2 = (View) dialog.findViewById ( R.id.welcome_view_2 );
            View v3 = (View) dialog.findViewById ( R.id.welcome_view_3 );
            View v4 = (View) dialog.findViewById ( R.id.welcome_view_4 );
            View[] views = {v0, v1, v2, v3, v4};
            int j = 0;
            for (View view : views) {
                if (j < views.length) {
                    views[j].setBackgroundTintList ( colorStatesButton[2] );
                    j++;
                }

            }
            ColorStateList black = null;
            // Same day and night split as the welcome branch. Here the helper sets the top tip's
            // tint and colour in both modes.
            if (imageviewactive) {
                black = ActivityHelpers.triangleCalculatorColorStates ( Engineer_triangle_calculator.this, R.color.black );
                int colorCode = getResources ( ).getColor ( R.color.black );
                main.setBackgroundTintList ( ColorStateList.valueOf ( getResources ( ).getColor ( R.color.theme_white_1 ) ) );
                titleText.setBackgroundTintList ( ColorStateList.valueOf ( getResources ( ).getColor ( R.color.theme_white_0 ) ) );
                CalcHelpers.applyViewTint ( getResources ( ), R.color.theme_white_0, tipTextTopRadio, colorCode );
                titleText.setTextColor ( colorCode );
                tipTextTopRadio.setTextColor ( colorCode );
                tipTextTop.setTextColor ( colorCode );
                if (korti[0]) {
                    tipTextBottom.setTextColor ( black );
                }

            } else {
                black = ActivityHelpers.triangleCalculatorColorStates ( Engineer_triangle_calculator.this, R.color.white );
                ColorStateList.valueOf ( getResources ( ).getColor ( R.color.black ) );
                int colorCode = getResources ( ).getColor ( R.color.white );
                main.setBackgroundTintList ( ColorStateList.valueOf ( getResources ( ).getColor ( R.color.theme_black_0 ) ) );
                titleText.setBackgroundTintList ( ColorStateList.valueOf ( getResources ( ).getColor ( R.color.theme_black_1 ) ) );

                CalcHelpers.applyViewTint ( getResources ( ), R.color.theme_black_1, tipTextTopRadio, colorCode );
                titleText.setTextColor ( colorCode );
                tipTextTopRadio.setTextColor ( colorCode );
                tipTextTop.setTextColor ( colorCode );
                if (!korti[0]) {
                    tipTextBottom.setTextColor ( black );
                }

            }

            tip1.setVisibility ( View.GONE );
            tip2.setVisibility ( View.GONE );
            tip3.setVisibility ( View.GONE );
            // The click listener and the full-width, content-height sizes go to bindClickAndShow,
            // whose result is handed to setDialogBackground the way the first branch passes the
            // dialog window. DialogAnimation is then set on what that call returns.
            CalcHelpers.setDialogBackground ( 0, CalcHelpers.bindClickAndShow ( tipTextBottom, new n0_2 ( Engineer_triangle_calculator.this, dialog, radioButton, editor, 19 ), dialog, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT ), dialog ).windowAnimations = R.style.DialogAnimation;
            dialog.getWindow ( ).setGravity ( Gravity.BOTTOM );
            Handler handler = new Handler ( Looper.getMainLooper ( ) );
            final ScrollView finalScrollView = scrollView;
            // Uses the same one-second delayed scroll as the welcome variant, but with mode 1.
            handler.postDelayed ( new ScrollToBottomTask3 ( finalScrollView, 1 ), 1000 );
        }

        // The back-press callback is registered with this activity as its lifecycle owner, so the
        // dispatcher drops it when the activity is destroyed. The constructor receives this
        // activity, true and 20.
        getOnBackPressedDispatcher ( ).addCallback ( this, new i0_2 ( Engineer_triangle_calculator.this, true, 20 ) );
    }




}
