package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.BmiShareClickListener;
import app.listeners.CalcHelpers;
import app.listeners.UiHelper2;

/**
 * Both spinners report here. The class also builds the favourites sheet and the share sheet as
 * bottom dialogs.
 */
public class Tool_bmi_calculator extends BaseActivity implements AdapterView.OnItemSelectedListener
{
    public Spinner heightSpinner;
    public Spinner unitSpinner;
    public SharedPreferences prefs;
    public TableRow cmHeightRow;
    public TableRow ftInHeightRow;
    public ImageView animationView;
    public boolean animateEnabled = true;
    public final TextView[] bmiResultNormalViewWeight = {null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null};
    public int heightSelection = 0;
    public int selectedCategory = 0;
    public final ColorStateList[] bmiColores;
    public final boolean[] themeChecking;

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // getChildAt(0) is the spinner's selected view; while it is null, everything below is
        // skipped, including saving the choice and resetting the result.
        if (parent.getChildAt(0) != null)
        {
            ((TextView) parent.getChildAt(0)).setTextSize(18);
            ((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);

            // Black text goes with animateEnabled true, white text with false.
            if (animateEnabled)
            {
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
            } else if (!animateEnabled)
            {
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
            }

            SharedPreferences.Editor spinner_active_editor = prefs.edit();
            // Both spinners are read here, whichever one raised the event, so one handler keeps
            // both stored values in step.
            heightSelection = (int) heightSpinner.getSelectedItemId();
            selectedCategory = (int) unitSpinner.getSelectedItemId();
            spinner_active_editor.putInt("height_spinner_id_bmi_st", heightSelection);
            spinner_active_editor.putInt("weight_spinner_id_bmi_st", selectedCategory);
            // apply() writes to disk in the background, but the new values can be read from prefs
            // at once.
            spinner_active_editor.apply();

            // Height choice 0 means feet and inches; any other choice shows the centimetre row.
            if (heightSelection == 0)
            {
                cmHeightRow.setVisibility(View.GONE);
                ftInHeightRow.setVisibility(View.VISIBLE);
            } else
            {
                cmHeightRow.setVisibility(View.VISIBLE);
                ftInHeightRow.setVisibility(View.GONE);
            }
            // Any change of unit clears the previous result, which was computed in the old units.
            // Slots 4, 9, 10, 11, 14 and 16 must hold views before the first selection event, or
            // this throws a NullPointerException.
            bmiResultNormalViewWeight[4].setText("0");
            bmiResultNormalViewWeight[9].setText("0");
            bmiResultNormalViewWeight[10].setText("0");
            bmiResultNormalViewWeight[11].setText("0");
            bmiResultNormalViewWeight[14].setText("");
            bmiResultNormalViewWeight[16].setText("");
            animationView.clearAnimation();
        }
    }

    public void open_fav_bottom_dialog(View view)
    {
        playClickFeedback();

        final Dialog bottom_favourite_dialog = new Dialog(Tool_bmi_calculator.this);
        bottom_favourite_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottom_favourite_dialog.setContentView(R.layout.bottom_favourite_setup);
        final LinearLayout favourite_card_layout = bottom_favourite_dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView remove_all_favourites = bottom_favourite_dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView favourite_setup_reset_1 = bottom_favourite_dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView favourite_setup_reset_2 = bottom_favourite_dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView setupTitle = bottom_favourite_dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View favouriteSetupView = bottom_favourite_dialog.findViewById(R.id.favourite_setup_view);
        favourite_setup_reset_1.setBackgroundTintList(bmiColores[2]);
        favourite_setup_reset_2.setBackgroundTintList(bmiColores[2]);
        setupTitle.setBackgroundTintList(bmiColores[1]);
        favouriteSetupView.setBackgroundTintList(bmiColores[1]);

        // When animateEnabled is true the sheet gets light colours and black text. The title and
        // the two buttons change colour only when their themeChecking flag is set.
        if (animateEnabled)
        {
            int textColor1 = getResources().getColor(R.color.black);
            remove_all_favourites.setTextColor(textColor1);
            favourite_card_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList textColor = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (themeChecking[0])
            {
                setupTitle.setTextColor(textColor);
            }
            if (themeChecking[1])
            {
                favourite_setup_reset_1.setTextColor(textColor);
                favourite_setup_reset_2.setTextColor(textColor);
            }
        } else if (!animateEnabled)
        {
            // In this branch the title and the buttons get white when their flag is set and black
            // otherwise.
            int textColor1 = getResources().getColor(R.color.white);
            ColorStateList textColor = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList textColor11 = UiHelper2.bmiColorStateList(this, R.color.white);
            if (themeChecking[0])
            {
                setupTitle.setTextColor(textColor11);
            } else
            {
                setupTitle.setTextColor(textColor);
            }

            if (themeChecking[1])
            {
                favourite_setup_reset_2.setTextColor(textColor11);
                favourite_setup_reset_1.setTextColor(textColor11);
            } else
            {
                favourite_setup_reset_2.setTextColor(textColor);
                favourite_setup_reset_1.setTextColor(textColor);
            }
        }

        // The last argument selects the listener's action. This sheet uses 4 and 0, and the share
        // sheet uses 1, 2 and 3.
        favourite_setup_reset_1.setOnClickListener(new BmiShareClickListener(this, bottom_favourite_dialog, 4));
        favourite_setup_reset_2.setOnClickListener(new BmiShareClickListener(this, bottom_favourite_dialog, 0));

        LottieAnimationView favourite_lottie_anim = bottom_favourite_dialog.findViewById(R.id.favourite_lottie_anim);

        // cycle through the four animations, one step per opening
        int favourite_setup_random_anim_st = prefs.getInt("favourite_setup_random_anim_st", 0);

        // The stored value steps 0 to 1, 1 to 2, 2 to 3 and 3 to 0. With nothing stored yet, the
        // default 0 gives 1, so the first opening shows animation_lottie_2.
        int random_anim_number = favourite_setup_random_anim_st + 1;
        if (random_anim_number > 3)
        {
            random_anim_number = 0;
        }
        pt0.o(prefs, "favourite_setup_random_anim_st", random_anim_number);

        // Only 0 to 3 have a case; any other value sets no animation.
        switch (random_anim_number)
        {
            case 0:
                favourite_lottie_anim.setAnimation(R.raw.animation_lottie_1);
                break;
            case 1:
                favourite_lottie_anim.setAnimation(R.raw.animation_lottie_2);
                break;
            case 2:
                favourite_lottie_anim.setAnimation(R.raw.animation_lottie_3);
                break;
            case 3:
                favourite_lottie_anim.setAnimation(R.raw.animation_lottie_4);
                break;
        }

        // The dialog fills the width, wraps its content in height and sits at the bottom of the
        // screen.
        Window dialogWindow = CalcHelpers.showDialogWindow(bottom_favourite_dialog, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(0, dialogWindow, bottom_favourite_dialog).windowAnimations = R.style.DialogAnimation;
        bottom_favourite_dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void share_text_image_pdf(View view)
    {
        playClickFeedback();

        final Dialog bottom_share_sheet_dialog = new Dialog(Tool_bmi_calculator.this);
        bottom_share_sheet_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottom_share_sheet_dialog.setContentView(R.layout.bottom_share_sheet_layout);
        final LinearLayout share_main_layout = bottom_share_sheet_dialog.findViewById(R.id.share_main_layout);
        final LinearLayout text_share_layout = bottom_share_sheet_dialog.findViewById(R.id.text_share_layout);
        final LinearLayout image_share_layout = bottom_share_sheet_dialog.findViewById(R.id.image_share_layout);
        final LinearLayout pdf_share_layout = bottom_share_sheet_dialog.findViewById(R.id.pdf_share_layout);
        final TextView choose_text = bottom_share_sheet_dialog.findViewById(R.id.choose_text);
        final TextView text_share_text = bottom_share_sheet_dialog.findViewById(R.id.text_share_text);
        final TextView image_share_text = bottom_share_sheet_dialog.findViewById(R.id.image_share_text);
        final TextView pdf_share_text = bottom_share_sheet_dialog.findViewById(R.id.pdf_share_text);
        final ImageView text_share_image = bottom_share_sheet_dialog.findViewById(R.id.text_share_image);
        final ImageView image_share_image = bottom_share_sheet_dialog.findViewById(R.id.image_share_image);
        final ImageView pdf_share_image = bottom_share_sheet_dialog.findViewById(R.id.pdf_share_image);

        // Only this branch restyles the sheet; otherwise the layout's own colours stay.
        if (animateEnabled)
        {
            share_main_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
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

        text_share_layout.setOnClickListener(new BmiShareClickListener(this, bottom_share_sheet_dialog, 1));
        image_share_layout.setOnClickListener(new BmiShareClickListener(this, bottom_share_sheet_dialog, 2));
        pdf_share_layout.setOnClickListener(new BmiShareClickListener(this, bottom_share_sheet_dialog, 3));

        // The window layout is set after show(), so the dialog's theme cannot override the
        // full-width size.
        bottom_share_sheet_dialog.show();
        bottom_share_sheet_dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        CalcHelpers.setDialogBackground(0, bottom_share_sheet_dialog.getWindow(), bottom_share_sheet_dialog).windowAnimations = R.style.DialogAnimation;
        bottom_share_sheet_dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

}
