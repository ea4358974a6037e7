package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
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

import app.base.BaseActivity;
import app.base.ClickDispatcher;
import app.listeners.CalcHelpers;
import app.listeners.ScrollBottomRunnable;
import app.listeners.EditTextTouchListener;
import app.listeners.LandAreaAdCallback;
import app.listeners.LandAreaTriangleTask;
import app.listeners.NoOpCallback;
import app.listeners.ViewUtils;

import o4.a_2;
import state.AppState;

/**
 * This screen finds the land area of a triangle. It serves as the selection listener for both the
 * dimension-unit spinner and the area-unit spinner.
 */
public class Engineer_land_area_triangle extends BaseActivity implements AdapterView.OnItemSelectedListener
{
    //Ui Code
    public TableLayout allNumberButtonTable;
    public Spinner dimensionUnitSpinner;
    public Spinner areaUnitSpinner;
    public ImageView areaImageView;
    public TextView areaText;
    public TextView labelText2;
    public TextView labelText3;
    public TextView addLotText;
    public TableRow addLotRow;
    public ScrollView scrollView;
    public RelativeLayout mainLayout;
    public View anchorView;
    //Admob Code
    public i_2 adView;
    public FrameLayout bannerContainer;
    public Dialog adBreakDialog;
    public float adHeight = 0;
    public float bannerHeight = 0;
    public SharedPreferences preferences;
    public boolean alreadyPurchased = false;
    public boolean buttonSoundEnabled = false;
    public boolean buttonVibrationEnabled = false;
    public int decimalPlaces = 2;
    public boolean autoCalculate = true;
    public String commaSymbol = "";
    public boolean lightTheme = true;
    public final int[] spinnerSelections = new int[2];
    /**
     * There are 45 slots, but this method fills only indexes 0 to 2.
     */
    public final EditText[] inputFields = new EditText[45];
    /**
     * Each row is one lot. Only lotRows[0] is visible after onCreate.
     */
    public final TableRow[] lotRows = new TableRow[15];
    public int errorCount = 0;
    public final ColorStateList[] tintStates = new ColorStateList[3];
    public final boolean[] tintFlags = {true, true};
    public int lastSpinnerPosition = 0;
    public int firstFavouriteButton = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.engineer_land_area_triangle);
        // The system keyboard stays hidden because digits come from allNumberButtonTable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mainLayout = findViewById(R.id.mainlayout);
        bannerContainer = findViewById(R.id.bannerContianer);
        preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        boolean isAlreadyPurchased = preferences.getBoolean("alreadypurchased_st", false);
        // All ad setup is skipped once the purchase flag is stored. In that case adView stays null
        // and adHeight stays 0.
        if (!isAlreadyPurchased)
        {
            //AdMob Code
            MobileAds.a(this, new NoOpCallback(8));
            adView = new i_2(this);
            adView.setAdUnitId(getString(R.string.banneradsid));
            e_2 adRequestBuilder = CalcHelpers.addContainerView(bannerContainer, adView);
            f_2 adRequest = new f_2(adRequestBuilder);
            DisplayMetrics displayMetrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            // The ad width is in dp, not pixels. For example, 1080 px at density 2.75 gives 392.7,
            // which the cast truncates to 392.
            int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
            g_2 adSize = g_2.a(this, adWidth);
            adView.setAdSize(adSize);
            adHeight = adSize.b(this);
            adView.setVisibility(View.INVISIBLE);
            adView.a(adRequest);
            adView.setAdListener(new LandAreaTriangleTask(this, 0));
            // The second ad request is made only when the no-ads preference is unset. This check
            // is nested inside the not-purchased branch.
            if (!getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false))
            {
                e_2 builder = new e_2();
                f_2 adRequest_ = new f_2(builder);
                int interId = R.string.interstitialid;
                a_2.a(this, getResources().getString(interId), adRequest_, new LandAreaAdCallback(this, 0));
            }
        }
        // The dialog is created whether or not ads are set up, so adBreakDialog is never null
        // after onCreate.
        adBreakDialog = new Dialog(this);
        AppState.screenOpened = true;
        commaSymbol = getResources().getString(R.string.comma);
        scrollView = findViewById(R.id.srv_buttonconsist);
        anchorView = findViewById(R.id.result_scroll_view);
        allNumberButtonTable = findViewById(R.id.all_number_button);
        dimensionUnitSpinner = findViewById(R.id.land_dimension_unit_spinner);
        areaUnitSpinner = findViewById(R.id.land_area_unit_spinner);
        areaImageView = findViewById(R.id.area_image_view);
        labelText3 = findViewById(R.id.land_area_hint_v_text);
        LinearLayout linearLayout3 = findViewById(R.id.allbuttonlayout);
        allNumberButtonTable.setVisibility(View.VISIBLE);
        labelText2 = findViewById(R.id.total_land_area_v_text);
        addLotText = findViewById(R.id.add_lot_v_text);
        addLotRow = findViewById(R.id.add_lot_table_row);
        areaText = findViewById(R.id.area_v_text);
        inputFields[0] = findViewById(R.id.land_e_text_1);
        inputFields[1] = findViewById(R.id.land_e_text_2);
        inputFields[2] = findViewById(R.id.land_e_text_3);
        lotRows[0] = findViewById(R.id.lot_1);
        lotRows[1] = findViewById(R.id.lot_2);
        lotRows[2] = findViewById(R.id.lot_3);
        lotRows[3] = findViewById(R.id.lot_4);
        lotRows[4] = findViewById(R.id.lot_5);
        lotRows[5] = findViewById(R.id.lot_6);
        lotRows[6] = findViewById(R.id.lot_7);
        lotRows[7] = findViewById(R.id.lot_8);
        lotRows[8] = findViewById(R.id.lot_9);
        lotRows[9] = findViewById(R.id.lot_10);
        lotRows[10] = findViewById(R.id.lot_11);
        lotRows[11] = findViewById(R.id.lot_12);
        lotRows[12] = findViewById(R.id.lot_13);
        lotRows[13] = findViewById(R.id.lot_14);
        lotRows[14] = findViewById(R.id.lot_15);
        lightTheme = preferences.getBoolean("dayornight_st", false);
        // errorCount holds the stored theme colour setting, not a count of errors. Its default is
        // 2.
        errorCount = preferences.getInt("theme_color_store_st", 2);
        // This runs after lightTheme and errorCount are loaded from preferences. The tip dialog
        // below reads tintStates[1] and tintStates[2], which nothing else in this method fills.
        applyThemeColors();
        // Custome Spinner Code
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.land_area_triangle_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);

        if (lightTheme)
            adapter1.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        else
            adapter1.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);

        dimensionUnitSpinner.setAdapter(adapter1);
        dimensionUnitSpinner.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this, R.array.land_area_triangle_area_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);

        if (lightTheme)
            adapter2.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        else
            adapter2.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);

        areaUnitSpinner.setAdapter(adapter2);
        areaUnitSpinner.setOnItemSelectedListener(this);

        preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        lastSpinnerPosition = preferences.getInt("activity_number_selected_st", 0);
        firstFavouriteButton = preferences.getInt("1_favourite_button_st", 233);
        int secondFavourite = preferences.getInt("2_favourite_button_st", 198);
        // The star is filled when this screen's stored number matches either favourite slot. The
        // defaults 233 and 198 apply when a slot was never saved.
        if (firstFavouriteButton == lastSpinnerPosition || secondFavourite == lastSpinnerPosition)
        {
            ImageView favIcon = findViewById(R.id.top_bar_button_2);
            favIcon.setImageResource(R.drawable.star_fill);
        }

        boolean alreadyPurchased = preferences.getBoolean("alreadypurchased_st", false);
        if (alreadyPurchased)
            bannerHeight = 0.0F;
        else if (!alreadyPurchased)
        {
            // The saved banner height is used only for users who have not purchased. Purchased
            // users always get 0.
            bannerHeight = preferences.getFloat("banner_height_st", 0.0F);

            // A stored height of 0 leaves the XML padding and layout params untouched. Only a
            // non-zero height shifts the layout down and reweights the button table.
            if (bannerHeight != 0.0F) {
                mainLayout.setPadding(0, Math.round(bannerHeight), 0, 0);

                TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.MATCH_PARENT
                );
                // The weight of 1.15 applies only when banner space is reserved. Otherwise the
                // table keeps its layout-file params.
                params.weight = 1.15f;

                int leftDp = 5;
                int rightDp = 5;
                int bottomDp = 5;

                // This converts 5 dp to pixels and truncates the result. For example, at density
                // 2.75 the value is 13.75, which becomes 13 px.
                int left = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, leftDp, getResources().getDisplayMetrics());

                int right = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, rightDp, getResources().getDisplayMetrics());

                int bottom = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, bottomDp, getResources().getDisplayMetrics());
                // The top margin stays 0 because the banner space is already reserved by the top
                // padding on mainLayout.
                params.setMargins(left, 0, right, bottom);
                allNumberButtonTable.setLayoutParams(params);
            }
        }
        // autoCalculate is read from the "commaallow_st" key.
        autoCalculate = preferences.getBoolean("commaallow_st", true);
        // The stored value overrides the field default of 2. When nothing is stored, the fallback
        // here is 1.
        decimalPlaces = preferences.getInt("numberformat_st", 1);
        buttonSoundEnabled = preferences.getBoolean("buttonsound_st", true);
        buttonVibrationEnabled = preferences.getBoolean("buttonvibration_st", false);

        boolean alreadyPurchased_ = preferences.getBoolean("alreadypurchased_st", false);
        if (!alreadyPurchased_)
            preferences.getInt("upgpro_st", 2) ;

        this.alreadyPurchased = preferences.getBoolean("alreadypurchased_st", false);
        int dimensionIndex = preferences.getInt("land_triangle_length_unit_spinner_id_st", 0);
        // Each index goes into spinnerSelections before setSelection. That way the array already
        // matches the restored position when the listener registered above is notified.
        spinnerSelections[0] = dimensionIndex;
        dimensionUnitSpinner.setSelection(dimensionIndex);

        int areaIndex = preferences.getInt("land_triangle_area_unit_spinner_id_st", 0);
        spinnerSelections[1] = areaIndex;
        areaUnitSpinner.setSelection(areaIndex);
        // This runs after both spinners are restored, so it sees both restored indexes.
        saveUnitSelection();

        // Only the first lot row starts visible; index 0 is deliberately skipped. All 15 rows must
        // be found above, or this loop throws on a null row.
        for(int i = 1;i < lotRows.length;i++)
            lotRows[i].setVisibility(View.GONE);

        // Only the three fields filled above are touched. The other 42 inputFields slots stay null
        // here.
        for(int i = 0; i <= 2;i++)
            inputFields[i].setShowSoftInputOnFocus(false);

        for(int i = 0;i < 3;i++)
            inputFields[i].setOnTouchListener(new EditTextTouchListener(this, i, 4));
        // The one-element array is handed to the click handler by reference. Together with the
        // editor, this lets the handler see and write the same tip count that was read here.
        SharedPreferences.Editor editor = (preferences = getSharedPreferences("userdata", MODE_PRIVATE)).edit();
        int[] counting_ = new int[1];
        counting_[0] = preferences.getInt("bottom_tip_0_count_st", 0);

        // Show the bottom tip dialog while it has been seen at most once
        if(counting_[0] <= 1){
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_welcome);

            TextView bottomTv_1 = dialog.findViewById(R.id.bottom_welcome_text_0);
            TextView bottomTv_2 = dialog.findViewById(R.id.bottom_welcome_text_1);
            TextView bottomTv_3 = dialog.findViewById(R.id.bottom_welcome_text_2);
            TextView bottomTv_4 = dialog.findViewById(R.id.bottom_welcome_text_3);
            TextView tipTv = dialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView ok_tv = dialog.findViewById(R.id.bottom_welcome_text_button_0);

            int ok_text_id = R.string.tip_text_31;
            ok_tv.setText(getResources().getString(ok_text_id));
            TextView title_text = dialog.findViewById(R.id.bottom_welcome_title_text);
            TextView tip_top_tv = dialog.findViewById(R.id.bottom_welcome_tip_text_top);
            tip_top_tv.setVisibility(View.GONE);
            ImageView bottom_im_1 = dialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView bottom_im_2 = dialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView bottom_im_3 = dialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView bottom_im_4 = dialog.findViewById(R.id.bottom_welcome_image_3);
           ScrollView scrollView2 = dialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout linearLayout2 = dialog.findViewById(R.id.bottom_welcome_linear_layout);
            ok_tv.setBackgroundTintList(tintStates[1]);
            View[] views = new View[5];
            views[0] = dialog.findViewById(R.id.welcome_view_0);
            views[1] = dialog.findViewById(R.id.welcome_view_1);
            views[2] = dialog.findViewById(R.id.welcome_view_2);
            views[3] = dialog.findViewById(R.id.welcome_view_3);
            views[4] = dialog.findViewById(R.id.welcome_view_4);
            for (View view : views) {
                // All five divider views take the same tint from tintStates[2]. This fails if that
                // slot is still null.
                view.setBackgroundTintList(tintStates[2]);
            }

            // The light and dark branches mirror each other: black text on white surfaces versus
            // white text on black surfaces.
            if (lightTheme) {
                ColorStateList bc = ViewUtils.landAreaTriangleColorStates(this, R.color.black);
                int color = getResources().getColor(R.color.black);
                linearLayout2.setBackgroundTintList(ColorStateList.valueOf(
                        getResources().getColor(R.color.theme_white_1)));
                title_text.setBackgroundTintList(ColorStateList.valueOf(
                        getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(
                        getResources(), R.color.theme_white_0, tipTv, color);
                title_text.setTextColor(color);
                tipTv.setTextColor(color);
                bottomTv_1.setTextColor(color);
                bottomTv_2.setTextColor(color);
                bottomTv_3.setTextColor(color);
                bottomTv_4.setTextColor(color);
                // The OK text colour changes only when tintFlags[0] is true in the light theme, or
                // false in the dark theme.
                if (tintFlags[0]) ok_tv.setTextColor(bc);
            } else {
                ColorStateList wc = ViewUtils.landAreaTriangleColorStates(this, R.color.white);
                ColorStateList.valueOf(getResources().getColor(R.color.black));
                int color = getResources().getColor(R.color.white);
                linearLayout2.setBackgroundTintList(ColorStateList.valueOf(
                        getResources().getColor(R.color.theme_black_0)));
                title_text.setBackgroundTintList(ColorStateList.valueOf(
                        getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(
                        getResources(), R.color.theme_black_1, tipTv, color);
                title_text.setTextColor(color);
                tipTv.setTextColor(color);
                bottomTv_1.setTextColor(color);
                bottomTv_2.setTextColor(color);
                bottomTv_3.setTextColor(color);
                bottomTv_4.setTextColor(color);
                if (!tintFlags[0]) ok_tv.setTextColor(wc);
            }

            int tip_content_id = R.string.tip_text_26;
           tipTv.setText(getResources().getString(tip_content_id));
            int tip_id_2 = R.string.tip_text_27;
           bottomTv_1.setText(getResources().getString(tip_id_2));
            int tip_id_3 = R.string.tip_text_28;
           bottomTv_2.setText(getResources().getString(tip_id_3));
            int tip_id_4 =  R.string.tip_text_29;
           bottomTv_3.setText(getResources().getString(tip_id_4));
            int tip_id_5 = R.string.tip_text_30;
           bottomTv_4.setText(getResources().getString(tip_id_5));
            int tip_image_id_1 = R.drawable.tip_image_textture_0;
           bottom_im_1.setImageResource(tip_image_id_1);
            int tip_image_id_2 = R.drawable.tip_image_textture_1;
           bottom_im_2.setImageResource(tip_image_id_2);
            int tip_image_id_3 = R.drawable.tip_image_textture_2;
           bottom_im_3.setImageResource(tip_image_id_3);
            int tip_image_id_4 = R.drawable.tip_image_textture_3;
           bottom_im_4.setImageResource(tip_image_id_4);
            int title_id = R.string.tip_text_1;
           title_text.setText(getResources().getString(title_id));
            Dialog dialog2 = dialog;
            ClickDispatcher okClickListener = new ClickDispatcher(this, dialog2, counting_, editor, 9);
            // The dialog is full width and as tall as its content. It has no background and uses
            // DialogAnimation.
            CalcHelpers.setDialogBackground(0, CalcHelpers.bindClickAndShow(ok_tv, okClickListener, dialog2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), dialog2).windowAnimations = R.style.DialogAnimation;
            // This anchors the tip sheet to the bottom edge of the screen.
            dialog2.getWindow().setGravity(Gravity.BOTTOM);
            // The scroll waits one second on the main thread, giving the dialog time to lay out
            // before its scroll view is moved.
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new ScrollBottomRunnable(scrollView2, 0), 1000);
       }

        // Register the back-press handler
        getOnBackPressedDispatcher().a(this, new i0_2(this, true, 10));
    }
}
