package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.ColorHelper;
import app.listeners.ToolFuelShareClickListener;

/**
 * This screen has three modes (distance, full and economy), each with its own layout and unit
 * spinners. The activity is the item listener for those spinners and saves their selections to
 * shared preferences.
 */
public class Tool_fuel extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public TextView consumption_result;
    public EditText distance_input_3;
    public EditText fuel_input;

    public Spinner fuel_mode;
    public Spinner distance_unit_1_2;
    public Spinner distance_type_types_1_3;
    public Spinner distance_size_types_1_4;
    public Spinner full_distance_unit_2_2;
    public Spinner full_fuel_capacity_size_2_4;
    public Spinner full_fuel_price_type_2_3;
    public Spinner economy_distance_size_settings;
    public Spinner economy_eco_type_size_settings;
    public Spinner economy_eco_size_settings;

    public SharedPreferences sharedPreferences;

    public LinearLayout l_layout;
    public LinearLayout full_fuel_price;
    public LinearLayout economy_layout;


    // Keys
    public static final String function_mode_st = "fuel_eco_spinner_m_st";
    /**
     * These three keys are shared by all three modes rather than kept one set per mode.
     */
    public static final String fuel_eco_spinner_id_1_2_st = "fuel_eco_spinner_id_1_2_st";
    public static final String fuel_eco_spinner_id_1_3_st = "fuel_eco_spinner_id_1_3_st";
    public static final String fuel_eco_spinner_id_1_4_st = "fuel_eco_spinner_id_1_4_st";

    public static final String favourite_setup_random_anim_st = "favourite_setup_random_anim_st";


    /**
     * When this is true, the code applies black text on theme_white backgrounds; when it is false,
     * it applies white or black text chosen per element.
     */
    public boolean darkMode = true;

    // Values
    public int spinner_m_id = 0; // 0- Distance, 1- Full, 2- Economy
    /**
     * All selections start at 0 until a spinner reports otherwise.
     */
    public int spinner_id_1_2 = 0;
    public int spinner_id_1_3 = 0;
    public int spinner_id_1_4 = 0;
    public int spinner_id_2_2 = 0;
    public int spinner_id_2_3 = 0;
    public int spinner_id_2_4 = 0;
    public int spinner_id_3_2 = 0;
    public int spinner_id_3_3 = 0;
    public int spinner_id_3_4 = 0;

    /**
     * This array is final but its entries are not set here; the dialogs read indices 1 and 2.
     */
    public final ColorStateList[] themeRelatedColorStateList = new ColorStateList[3];
    public final boolean[] themeRelatedBooleanValues = {true, true};


    /**
     * This builds and shows the favourite-setup bottom dialog. Only reset_1 and reset_2 get click
     * listeners; reset_0 is only recoloured.
     */
    public void open_fav_bottom_dialog(View v) {
        playButtonFeedback(); // Button Click Effect


        Dialog dialog = new Dialog(Tool_fuel.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_favourite_setup);

        LinearLayout bottom_favourite_setup_linear_layout;
        TextView reset_0, reset_1, reset_2, reset_title;
        View favourite_setup_view;

        bottom_favourite_setup_linear_layout = (LinearLayout) dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);

        reset_0 = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        reset_1 = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        reset_2 = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        reset_title = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_title);

        favourite_setup_view = dialog.findViewById(R.id.favourite_setup_view);


        // Index 1 tints the title and the divider view, and index 2 tints the two reset buttons.
        // Index 0 is not read here.
        ColorStateList colorStateList = themeRelatedColorStateList[1];
        ColorStateList colorStateList_1 = themeRelatedColorStateList[2];
        // themeRelatedBooleanValues[0] controls the title colour and [1] controls the two reset
        // buttons' text colour.
        boolean light_mode = themeRelatedBooleanValues[0];
        boolean night_mode = themeRelatedBooleanValues[1];


        // Theme related colors

        reset_1.setBackgroundTintList(colorStateList_1);
        reset_2.setBackgroundTintList(colorStateList_1);
        reset_title.setBackgroundTintList(colorStateList);
        favourite_setup_view.setBackgroundTintList(colorStateList);


        // Day theme mode
        if (darkMode) {

            getResources().getColor(R.color.black);

            reset_0.setTextColor(getResources().getColor(R.color.black));
            bottom_favourite_setup_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

            ColorStateList colorStateList_0 = ColorStateList.valueOf(getResources().getColor(R.color.black));

            if (light_mode) {
                reset_title.setTextColor(colorStateList_0);
            }

            if (night_mode) {
                reset_1.setTextColor(colorStateList_0);
                reset_2.setTextColor(colorStateList_0);
            }

        } else {

            getResources().getColor(R.color.white);

            ColorStateList colorStateList_0 = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList colorStateList_00 = ColorHelper.fuelColorStateList(Tool_fuel.this, R.color.white);

            if (light_mode) {
                reset_title.setTextColor(colorStateList_00);
            } else {
                reset_title.setTextColor(colorStateList_0);
            }

            if (night_mode) {
                reset_2.setTextColor(colorStateList_00);
                reset_1.setTextColor(colorStateList_00);
            } else {
                reset_2.setTextColor(colorStateList_0);
                reset_1.setTextColor(colorStateList_0);
            }
        }
        // The same listener class serves both dialogs, so the last argument tells the actions
        // apart: 0 and 1 here, and 2 to 4 in the share sheet.
        reset_1.setOnClickListener(new ToolFuelShareClickListener(this, dialog, 0));

        reset_2.setOnClickListener(new ToolFuelShareClickListener(this, dialog, 1));




        LottieAnimationView lottieAnimationView;
        lottieAnimationView = (LottieAnimationView) dialog.findViewById(R.id.favourite_lottie_anim);

        // Cycle through the four animations on each opening
        int va = sharedPreferences.getInt(favourite_setup_random_anim_st, 0);
        // The stored index advances by one on every opening and wraps after 3, so the four
        // animations rotate. With no saved value the default 0 becomes 1, so the first opening
        // shows animation_lottie_2. A saved 3 becomes 4 and wraps to 0. A negative saved value
        // matches no case, and no animation is set.
        ++va;

        if (va > 3) {
            va = 0;
        }

        pt0.o(sharedPreferences, favourite_setup_random_anim_st, va);


        switch (va) {

            case 0:
                lottieAnimationView.setAnimation(R.raw.animation_lottie_1);
                break;

            case 1:
                lottieAnimationView.setAnimation(R.raw.animation_lottie_2);
                break;

            case 2:
                lottieAnimationView.setAnimation(R.raw.animation_lottie_3);
                break;

            case 3:
                lottieAnimationView.setAnimation(R.raw.animation_lottie_4);
                break;
        }


        // The -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT, the same sizes
        // share_text_image_pdf passes by name.
        Window window = CalcHelpers.showDialogWindow(dialog, -1, -2);
        WindowManager.LayoutParams wlp = CalcHelpers.setDialogBackground(Color.TRANSPARENT, window, dialog);
        wlp.windowAnimations = R.style.DialogAnimation;
        // Bottom gravity, together with DialogAnimation, makes the dialog appear as a bottom
        // sheet.
        dialog.getWindow().setGravity(Gravity.BOTTOM);

    }


    // Function for Share button
    public void share_text_image_pdf(View v) {
        playButtonFeedback(); // Button Click Effect

        final Dialog dialog = new Dialog(Tool_fuel.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);

        LinearLayout main, text_share_layout, image_share_layout, pdf_share_layout;

        TextView choose_text, text_share_text, image_share_text, pdf_share_text;

        ImageView text_share_image, image_share_image, pdf_share_image;


        main = (LinearLayout) dialog.findViewById(R.id.share_main_layout);
        text_share_layout = (LinearLayout) dialog.findViewById(R.id.text_share_layout);
        image_share_layout = (LinearLayout) dialog.findViewById(R.id.image_share_layout);
        pdf_share_layout = (LinearLayout) dialog.findViewById(R.id.pdf_share_layout);


        choose_text = (TextView) dialog.findViewById(R.id.choose_text);
        text_share_text = (TextView) dialog.findViewById(R.id.text_share_text);
        image_share_text = (TextView) dialog.findViewById(R.id.image_share_text);
        pdf_share_text = (TextView) dialog.findViewById(R.id.pdf_share_text);


        text_share_image = (ImageView) dialog.findViewById(R.id.text_share_image);
        image_share_image = (ImageView) dialog.findViewById(R.id.image_share_image);
        pdf_share_image = (ImageView) dialog.findViewById(R.id.pdf_share_image);

        // Only the darkMode case restyles the share sheet; otherwise the colours from the layout
        // stay.
        if (darkMode) {

            main.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            choose_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            text_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            image_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            pdf_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            choose_text.setTextColor(getResources().getColor(R.color.black));

            text_share_text.setTextColor(getResources().getColor(R.color.black));

            image_share_text.setTextColor(getResources().getColor(R.color.black));

            pdf_share_text.setTextColor(getResources().getColor(R.color.black));


            text_share_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            image_share_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            pt0.p(getResources(), R.color.black, pdf_share_image);
        }

        text_share_layout.setOnClickListener(new ToolFuelShareClickListener(this, dialog, 2));

        image_share_layout.setOnClickListener(new ToolFuelShareClickListener(this, dialog, 3));

        pdf_share_layout.setOnClickListener(new ToolFuelShareClickListener(this, dialog, 4));

        // The size, background and gravity are set after show(), once the dialog window exists.
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = CalcHelpers.setDialogBackground(Color.TRANSPARENT, window, dialog);
        wlp.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    //  Spinner Adapter
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Style the selected item's text
        if (adapterView.getChildAt(0) != null) {
            ((TextView) adapterView.getChildAt(0)).setTextSize(18);
            ((TextView) adapterView.getChildAt(0)).setGravity(Gravity.CENTER);
            // Setting spinner text color and dropdown background tint
            if (darkMode) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
                // The popup background is always set on fuel_mode, not on the spinner that raised
                // the event.
                fuel_mode.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            } else if (!darkMode) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
                fuel_mode.setPopupBackgroundResource(R.drawable.spinner_dropdown_night);
            }


            // The mode is re-read from fuel_mode on every selection, whichever spinner fired, so a
            // change to any unit spinner also re-checks the mode.
            spinner_m_id = (int) fuel_mode.getSelectedItemId();

            // The editor is created on every call, but it is applied only in the branch where the
            // shown layout matches the selected mode.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The visible layout tells which mode is current. If the mode spinner now names a
            // different mode, only the matching show method runs and nothing is saved. If it names
            // the same mode, that mode's selections are stored and convert() runs. If none of the
            // three layouts is shown, nothing happens.
            if (l_layout.isShown()) {

                switch (spinner_m_id) {
                    case 0:
                        spinner_id_1_2 = (int) distance_unit_1_2.getSelectedItemId();
                        spinner_id_1_3 = (int) distance_type_types_1_3.getSelectedItemId();
                        spinner_id_1_4 = (int) distance_size_types_1_4.getSelectedItemId();
                        editor.putInt(function_mode_st, spinner_m_id);
                        editor.putInt(fuel_eco_spinner_id_1_2_st, spinner_id_1_2);
                        editor.putInt(fuel_eco_spinner_id_1_3_st, spinner_id_1_3);
                        editor.putInt(fuel_eco_spinner_id_1_4_st, spinner_id_1_4);
                        editor.apply();

                        // convert() is called only after the new selections are copied into the
                        // fields and persisted.
                        convert();
                        // Size index 3 or higher gives a 60dp height, 2 leaves the height as it
                        // is, and 0 or 1 gives 35dp. applyDimension returns a float and the cast
                        // truncates: 35dp at density 1.5 is 52.5, stored as 52px.
                        if (spinner_id_1_4 >= 3) {
                            ViewGroup.LayoutParams lp = fuel_input.getLayoutParams();
                            lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,60, getResources().getDisplayMetrics());
                            consumption_result.setLayoutParams(lp);
                        } else if (spinner_id_1_4 >= 2) {
                            // Size 2 keeps the current height
                        } else {
                            ViewGroup.LayoutParams lp = fuel_input.getLayoutParams();
                            lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,35, getResources().getDisplayMetrics());
                            consumption_result.setLayoutParams(lp);
                        }
                        break;

                    case 1:
                        showFullInput();
                        break;
                    case 2:
                        showEconomyInput();
                        break;
                }
            } else if (full_fuel_price.isShown()) {

                switch (spinner_m_id) {
                    case 0:
                        showDistanceInput();
                        break;
                    case 1:
                        spinner_id_2_2 = (int) full_distance_unit_2_2.getSelectedItemId();
                        spinner_id_2_4 = (int) full_fuel_capacity_size_2_4.getSelectedItemId();
                        spinner_id_2_3 = (int) full_fuel_price_type_2_3.getSelectedItemId();
                        editor.putInt(function_mode_st, spinner_m_id);
                        // Full mode reuses the distance-mode keys with its own mapping: 2_2 goes
                        // to the 1_2 key, 2_4 to the 1_4 key and 2_3 to the 1_3 key. Whatever
                        // reads these keys back must follow the same mapping.
                        editor.putInt(fuel_eco_spinner_id_1_2_st, spinner_id_2_2);
                        editor.putInt(fuel_eco_spinner_id_1_4_st, spinner_id_2_4);
                        editor.putInt(fuel_eco_spinner_id_1_3_st, spinner_id_2_3);
                        editor.apply();

                        convert();
                        if (spinner_id_2_4 >= 3) {
                            ViewGroup.LayoutParams lp = fuel_input.getLayoutParams();
                            lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,60, getResources().getDisplayMetrics());
                            fuel_input.setLayoutParams(lp);
                        } else if (spinner_id_2_4 >= 2) {
                            // Size 2 keeps the current height
                        } else {
                            ViewGroup.LayoutParams lp = fuel_input.getLayoutParams();
                            lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,35, getResources().getDisplayMetrics());
                            fuel_input.setLayoutParams(lp);
                        }
                        break;
                    case 2:
                        showEconomyInput();
                        break;
                }
            } else {
                if (economy_layout.isShown()) {

                    switch (spinner_m_id) {
                        case 0:
                            showDistanceInput();
                            break;
                        case 1:
                            showFullInput();
                            break;
                        case 2:
                            spinner_id_3_4 = (int) economy_distance_size_settings.getSelectedItemId();
                            spinner_id_3_3 = (int) economy_eco_type_size_settings.getSelectedItemId();
                            spinner_id_3_2 = (int) economy_eco_size_settings.getSelectedItemId();
                            editor.putInt(function_mode_st, spinner_m_id);
                            // Economy mode also reuses the 1_x keys, with 3_4 to 1_4, 3_3 to 1_3
                            // and 3_2 to 1_2. The stored values always belong to whichever mode
                            // saved last.
                            editor.putInt(fuel_eco_spinner_id_1_4_st, spinner_id_3_4);
                            editor.putInt(fuel_eco_spinner_id_1_3_st, spinner_id_3_3);
                            editor.putInt(fuel_eco_spinner_id_1_2_st, spinner_id_3_2);
                            editor.apply();

                            convert();
                            if (spinner_id_3_4 >= 3) {
                                ViewGroup.LayoutParams lp = distance_input_3.getLayoutParams();
                                lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,60, getResources().getDisplayMetrics());
                                distance_input_3.setLayoutParams(lp);
                            } else if (spinner_id_3_4 >= 2) {
                                // Size 2 keeps the current height
                            } else {
                                ViewGroup.LayoutParams lp = distance_input_3.getLayoutParams();
                                lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,35, getResources().getDisplayMetrics());
                                distance_input_3.setLayoutParams(lp);
                            }
                            break;
                    }
                }
            }


        }
    }
}
