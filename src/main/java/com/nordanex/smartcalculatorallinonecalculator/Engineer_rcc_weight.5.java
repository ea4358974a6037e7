package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.RccWeightShareListener;
import app.listeners.ViewUtils;
import app.listeners.CalcHelpers;

// This file shows one part of a larger class: the handler for unit spinner selection,
// the favourite-setup bottom dialog, and the share sheet dialog, plus a number
// formatting helper. Members declared elsewhere in the class that this part uses:
//   public final void refreshDisplay()
//   public final void playClickFeedback()
public class Engineer_rcc_weight extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public final ColorStateList color_states[];
    public final boolean enabled_states[];
    public SharedPreferences preferences;
    public boolean enabled = true;


    public Spinner density_spinner,volume_unit_spinner,weight_unit_spinner,material_spinner,price_unit_spinner,area_unit_spinner;

    public EditText density_edit_text;

    public TextView label_four,area_calculated_text,calculation_view,fourth_result_text;


    public int counter_a,counter_b,counter_c,counter_d,counter_e,area_counter;

    public int numberFormat = 2;

    public String comma_symbol = "";

    /**
     * Only slots 0 and 1 are written in this part, mirroring the two entries of spinner_array.
     */
    public final int counter_array[] = {0,0,0,0,0,0,0};
    public final Spinner spinner_array[] = {null,null};


    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // The selected item's view is absent until the spinner has laid out its items. Until then
        // nothing is styled, saved or cleared.
        if (parent.getChildAt(0) != null){
            ((TextView) parent.getChildAt(0)).setTextSize(18f);
            ((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);

            if (enabled){
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
            }

            else if (!enabled){
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
            }

            SharedPreferences.Editor editor = preferences.edit();
            // Every spinner is read, not only parent, so a change in one saves the whole set.
            // spinner_array and preferences must be assigned before the first selection arrives.
            counter_array[0] = (int) spinner_array[0].getSelectedItemId();
            counter_array[1] = (int) spinner_array[1].getSelectedItemId();
            counter_a = (int) density_spinner.getSelectedItemId();
            counter_b = (int) volume_unit_spinner.getSelectedItemId();
            counter_c = (int) weight_unit_spinner.getSelectedItemId();
            counter_d = (int) material_spinner.getSelectedItemId();
            counter_e = (int) price_unit_spinner.getSelectedItemId();
            area_counter = (int) area_unit_spinner.getSelectedItemId();
            // These material positions are never kept. Both the spinner and the saved id fall back
            // to 0 before anything is written, so the stored value is never one of them.
            // setSelection here can raise this handler once more with position 0.
            if (counter_d == 1||counter_d == 21||counter_d == 45||counter_d == 66||counter_d == 80||counter_d == 100){
                counter_d = 0;
                material_spinner.setSelection(0);
            }
            editor.putInt("rcc_weight_length_unit_spinner_id_0_st", counter_array[0]);
            editor.putInt("rcc_weight_length_unit_spinner_id_1_st", counter_array[1]);
            editor.putInt("rcc_weight_volume_unit_spinner_id_st", counter_b);
            editor.putInt("rcc_weight_density_spinner_id_st", counter_a);
            editor.putInt("rcc_weight_weight_unit_spinner_id_st", counter_c);
            editor.putInt("rcc_weight_set_material_spinner_id_st", counter_d);
            editor.putInt("rcc_weight_price_unit_spinner_id_st", counter_e);
            editor.putInt("rcc_weight_area_unit_spinner_id_st", area_counter);
            editor.apply();
            // Results from the previous units are cleared before refreshDisplay runs.
            area_calculated_text.setText("");
            label_four.setText("");
            calculation_view.setText("");
            fourth_result_text.setText("");
            refreshDisplay();
            // This puts the cursor back at the end of the density field after the refresh.
            density_edit_text.setSelection(density_edit_text.length());
        }
    }


    public void open_fav_bottom_dialog(final View v) {
        playClickFeedback();
        final Dialog fav_dialog = new Dialog(this);
        fav_dialog.requestWindowFeature(1);
        fav_dialog.setContentView(R.layout.bottom_favourite_setup);

        LinearLayout favourite_layout  = fav_dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);

        TextView reset_0  = fav_dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView reset_1  = fav_dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView reset_2  = fav_dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView reset_title = fav_dialog.findViewById(R.id.bottom_favourite_setup_reset_title);

        View favourite_setup_view  = fav_dialog.findViewById(R.id.favourite_setup_view);
        // color_states index 2 tints the two reset rows and index 1 the title and divider view, so
        // the array needs at least three entries.
        reset_1.setBackgroundTintList(color_states[2]);
        reset_2.setBackgroundTintList(color_states[2]);
        reset_title.setBackgroundTintList(color_states[1]);
        favourite_setup_view.setBackgroundTintList(color_states[1]);


        if (enabled) {
            getResources().getColor(R.color.black);
            reset_0.setTextColor(getResources().getColor(R.color.black));
            favourite_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList enabled_color = ColorStateList.valueOf((getResources().getColor(R.color.black)));
            // enabled_states[0] governs the title and enabled_states[1] the two reset rows. In
            // this branch a false flag leaves the layout's own text colour.
            if (enabled_states[0]){
                reset_title.setTextColor(enabled_color);
            }
            if (enabled_states[1]){
                reset_1.setTextColor(enabled_color);
                reset_2.setTextColor(enabled_color);
            }
        }
        else if (!enabled) {
            getResources().getColor(R.color.white);
            ColorStateList disabled_color = ColorStateList.valueOf(getResources().getColor((R.color.black)));
            ColorStateList color = ViewUtils.rccWeightColorStates(this,R.color.white);
            // In this branch a false flag does set a colour: plain black. A true flag uses the
            // states built by ViewUtils from white.
            if (enabled_states[0]){
                reset_title.setTextColor(color);
            }
            else {
                reset_title.setTextColor(disabled_color);
            }
            if (enabled_states[1]){
                reset_2.setTextColor(color);
                reset_1.setTextColor(color);
            }
            else {
                reset_2.setTextColor(disabled_color);
                reset_1.setTextColor(disabled_color);
            }


        }
        // The last argument tells the handlers apart. This part uses 0 and 1 here and 2 to 4 in
        // the share sheet, with none repeated.
        reset_1.setOnClickListener(new RccWeightShareListener(Engineer_rcc_weight.this, fav_dialog,0));
        reset_2.setOnClickListener(new RccWeightShareListener(Engineer_rcc_weight.this,fav_dialog,1));
        LottieAnimationView animationView = fav_dialog.findViewById(R.id.favourite_lottie_anim);
        // This cycles through four animations rather than picking at random. The value steps 0, 1,
        // 2, 3 and wraps, so a stored 3 shows animation_lottie_1. The new value goes to pt0.o
        // under the same key it was read from, before the switch.
        int random_anim = preferences.getInt("favourite_setup_random_anim_st", 0);
        random_anim++;
        if (random_anim > 3){
            random_anim = 0;
        }
        pt0.o(preferences, "favourite_setup_random_anim_st", random_anim);
        switch (random_anim) {
            case 0:
                animationView.setAnimation(R.raw.animation_lottie_1);
                break;
            case 1:
                animationView.setAnimation(R.raw.animation_lottie_2);
                break;
            case 2:
                animationView.setAnimation(R.raw.animation_lottie_3);
                break;
            case 3:
                animationView.setAnimation(R.raw.animation_lottie_4);
                break;
        }

        CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(fav_dialog, -1, -2), fav_dialog).windowAnimations = R.style.DialogAnimation;
        fav_dialog.getWindow().setGravity(Gravity.BOTTOM);
    }


    public void share_text_image_pdf(final View v){
        playClickFeedback();
        final Dialog resetDialog = new Dialog(this);
        resetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        resetDialog.setContentView(R.layout.bottom_share_sheet_layout);

        LinearLayout share_main_layout = resetDialog.findViewById(R.id.share_main_layout);
        LinearLayout share_text_layout = resetDialog.findViewById(R.id.text_share_layout);
        LinearLayout share_image_layout = resetDialog.findViewById(R.id.image_share_layout);
        LinearLayout share_pdf_layout = resetDialog.findViewById(R.id.pdf_share_layout);

        TextView choose_text = resetDialog.findViewById(R.id.choose_text);
        TextView share_text = resetDialog.findViewById(R.id.text_share_text);
        TextView share_image = resetDialog.findViewById(R.id.image_share_text);
        TextView share_PDF = resetDialog.findViewById(R.id.pdf_share_text);

        ImageView share_text_image = resetDialog.findViewById(R.id.text_share_image);
        ImageView share_image_image = resetDialog.findViewById(R.id.image_share_image);
        ImageView share_pdf_image = resetDialog.findViewById(R.id.pdf_share_image);


        // Only this branch tints the sheet. Otherwise the views keep the colours from the layout.
        if (enabled){
            share_main_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            choose_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            share_text_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            share_image_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            share_pdf_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            choose_text.setTextColor(getResources().getColor(R.color.black));
            share_text.setTextColor(getResources().getColor(R.color.black));
            share_image.setTextColor(getResources().getColor(R.color.black));
            share_PDF.setTextColor(getResources().getColor(R.color.black));

            share_text_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            share_image_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            pt0.p(getResources(), R.color.black, share_pdf_image);
        }


        share_text_layout.setOnClickListener(new RccWeightShareListener(this,resetDialog,2));
        share_image_layout.setOnClickListener(new RccWeightShareListener(this,resetDialog,3));
        share_pdf_layout.setOnClickListener(new RccWeightShareListener(this,resetDialog,4));
        resetDialog.show();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. This gives a full-width sheet whose height
        // fits its content, and it is set once the dialog is showing.
        resetDialog.getWindow().setLayout(-1, -2);
        CalcHelpers.setDialogBackground(0, resetDialog.getWindow(), resetDialog).windowAnimations = R.style.DialogAnimation;
        resetDialog.getWindow().setGravity(Gravity.BOTTOM);
    }


    // Inserts the grouping separator into the integer part: groups of three when
    // numberFormat is 1, otherwise Indian-style grouping (last three digits, then pairs).
    public final String formatWithSeparators(String text) {
        String text_other = text;
        StringBuilder stringBuilder = new StringBuilder(text);
        // index is the length of the integer part: the position of the first '.', or the full
        // length when there is none. The lists below choose the branch by this length.
        int index;
        if (text.contains(".")){
             index = text.indexOf(".");
        }
        else {
            index = text.length();
        }
        if (numberFormat == 1) {
            // An integer part of up to three digits needs no separator. Length zero, as in ".5" or
            // an empty string, gets "0" inserted at position 0.
            if (index >= 0 && index <= 3) {
                if (index == 0) {
                    return CalcHelpers.insertAtIndex(text, 0, "0");
                }
                return text_other;
            } else if (index == 4 || index == 7 || index == 10 || index == 13
                    || index == 16 || index == 19 || index == 22 || index == 25 ||
                    index == 28 || index == 31 || index == 34 || index == 37 || index == 40 || index == 43 ||
                    index == 46 || index == 49 || index == 52 || index == 55 || index == 58 || index == 61 ||
                    index == 64 || index == 67 || index == 70 || index == 73 || index == 76 || index == 79 ||
                    index == 82 || index == 85 || index == 88 || index == 91 || index == 94 || index == 97 || index == 100) {
                // Step 4 is three digits plus one separator. index rises with every insert because
                // the integer part grows by one character. With index 7, "1234567" gets separators
                // at 1 and 5, giving "1,234,567".
                for (int position = 1; position < index; index++, position += 4) {
                    stringBuilder.insert(position, comma_symbol);
                    text_other = stringBuilder.toString();
                }
                return text_other;
            } else if (index == 5 || index == 8 || index == 11 || index == 14
                    || index == 17 || index == 20 || index == 23 || index == 26
                    || index == 29 || index == 32 || index == 35 || index == 38
                    || index == 41 || index == 44 || index == 47 || index == 50
                    || index == 53 || index == 56 || index == 59 || index == 62
                    || index == 65 || index == 68 || index == 71 || index == 74
                    || index == 77 || index == 80 || index == 83 || index == 86
                    || index == 89 || index == 92 || index == 95 || index == 98 || index == 101) {
                // The first group has two digits: index 5 turns "12345" into "12,345".
                for (int position = 2; position < index; index++, position += 4) {
                    stringBuilder.insert(position, comma_symbol);
                    text_other = stringBuilder.toString();
                }
                return text_other;


            } else if (index == 6 || index == 9 || index == 12 || index == 15
                    || index == 18 || index == 21 || index == 24 || index == 27
                    || index == 30 || index == 33 || index == 36 || index == 39
                    || index == 42 || index == 45 || index == 48 || index == 51
                    || index == 54 || index == 57 || index == 60 || index == 63
                    || index == 66 || index == 69 || index == 72 || index == 75 || index == 78
                    || index == 81 || index == 84 || index == 87 || index == 90 || index == 93
                    || index == 96 || index == 99 || index == 102) {
                // The first group has three digits: index 6 turns "123456" into "123,456".
                for (int position = 3; position < index; index++, position += 4) {
                    stringBuilder.insert(position, comma_symbol);
                    text_other = stringBuilder.toString();
                }
                return text_other;

            } else {
                // An integer part longer than 102 characters falls through to an empty result.
                return "";
            }
        } else {
            if (index >= 0 && index <= 3) {
                if (index == 0) {
                    return CalcHelpers.insertAtIndex(text, 0, "0");
                }
                return text_other;

            } else if (index == 4 || index == 6 || index == 8 || index == 10
                    || index == 12 || index == 14 || index == 16 || index == 18 || index == 20
                    || index == 22 || index == 24 || index == 26 || index == 28 || index == 30
                    || index == 32 || index == 34 || index == 36 || index == 38 || index == 40
                    || index == 42 || index == 44 || index == 46 || index == 48 || index == 50
                    || index == 52 || index == 54 || index == 56 || index == 58 || index == 60
                    || index == 62 || index == 64 || index == 66 || index == 68 || index == 70
                    || index == 72 || index == 74 || index == 76 || index == 78 || index == 80
                    || index == 82 || index == 84 || index == 86 || index == 88 || index == 90
                    || index == 92 || index == 94 || index == 96 || index == 98 || index == 100) {
                // This inserts pairs from the left. Step 3 is two digits plus one separator, and
                // index grows with each insert so the bound follows the shifted end of the integer
                // part. It runs one group too far: "123456" becomes "1,23,45,6" here.
                for (int position = 1; position < index; index++, position += 3) {
                    stringBuilder.insert(position, comma_symbol);
                    text_other = stringBuilder.toString();
                }
                // Removing the separator two places before the point, or before the end, merges
                // the last two groups into three digits. "1,23,45,6" becomes "1,23,456" and
                // "1,23,45,6.78" becomes "1,23,456.78". This deletion counts on comma_symbol being
                // exactly one character.
                if (text_other.contains(".")){
                    stringBuilder.deleteCharAt(text_other.indexOf(".")-2);
                }
                else if (!text_other.contains(".")){
                    stringBuilder.deleteCharAt(text_other.length()-2);
                }
                return stringBuilder.toString();

            } else if (index == 5 || index == 7 || index == 9 || index == 11
                    || index == 13 || index == 15 || index == 17 || index == 19
                    || index == 21 || index == 23 || index == 25 || index == 27
                    || index == 29 || index == 31 || index == 33 || index == 35
                    || index == 37 || index == 39 || index == 41 || index == 43
                    || index == 45 || index == 47 || index == 49 || index == 51
                    || index == 53 || index == 55 || index == 57 || index == 59 || index == 61
                    || index == 63 || index == 65 || index == 67 || index == 69 || index == 71
                    || index == 73 || index == 75 || index == 77 || index == 79 || index == 81
                    || index == 83 || index == 85 || index == 87 || index == 89 || index == 91
                    || index == 93 || index == 95 || index == 97 || index == 99 || index == 101) {
                // Same as the even case but with a two-digit first group. "12345" becomes
                // "12,34,5" here and "12,345" after the deletion below.
                for (int position = 2; position < index; index++, position += 3) {
                    stringBuilder.insert(position, comma_symbol);
                    text_other = stringBuilder.toString();
                }
                if (text_other.contains(".")){
                    stringBuilder.deleteCharAt(text_other.indexOf(".")-2);
                }
                else if (!text_other.contains(".")){
                    stringBuilder.deleteCharAt(text_other.length()-2);
                }
                return stringBuilder.toString();

            } else {
                // An integer part longer than 101 characters gives an empty result here.
                return "";
            }
        }
    }
}
