package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import app.base.m_2;

import app.listeners.CalcHelpers;
import app.listeners.LandAreaActionListener;
import app.listeners.ViewUtils;

/**
 * Screen for triangle land area; holds the theme and number-format settings used by its dialogs
 * and by insertSeparators.
 */
public class Engineer_land_area_triangle extends m_2 implements AdapterView.OnItemSelectedListener {
	/**
	 * Index 1 tints the reset title and divider, index 2 the two reset options in the favourite
	 * dialog, so both must be set before that dialog opens.
	 */
	public final ColorStateList[] colorStateLists = new ColorStateList[3];
	/**
	 * Flag 0 governs the reset title colour, flag 1 the two reset options.
	 */
	public final boolean[] reset_array_bool = {true, true};
	public SharedPreferences preferences;
    /**
     * Selects the grouping in insertSeparators: 1 gives groups of three, any other value groups of
     * two.
     */
    public int decimal_places = 2;
    public String comma_symbol = "";
    public boolean theme_light = true;

    /**
     * Builds and shows the favourite bottom sheet; the view argument is unused.
     */
    public void open_fav_bottom_dialog(View view) {
        playClickFeedback();
        Dialog dialog = new Dialog(Engineer_land_area_triangle.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_favourite_setup);

        LinearLayout bottom_favourite_setup_linear_layout = dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView bottom_favourite_setup_reset_0 = dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView reset_1 = dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView reset_2 = dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView reset_title = dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View view1 = dialog.findViewById(R.id.favourite_setup_view);
        reset_1.setBackgroundTintList(colorStateLists[2]);
        reset_2.setBackgroundTintList(colorStateLists[2]);
        reset_title.setBackgroundTintList(colorStateLists[1]);
        view1.setBackgroundTintList(colorStateLists[1]);
        // In light theme a false flag leaves the layout's own text colour, while the dark branch
        // falls back to black.
        if (theme_light) {
            int template_black_0 = getResources().getColor(R.color.black);
            bottom_favourite_setup_reset_0.setTextColor(getResources().getColor(R.color.black));
            bottom_favourite_setup_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList colorStateList = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (reset_array_bool[0]) {
                reset_title.setTextColor(colorStateList);
            }
            if (reset_array_bool[1]) {
                reset_1.setTextColor(colorStateList);
                reset_2.setTextColor(colorStateList);
            }
        } else {
            int template_white_0 = getResources().getColor(R.color.white);
            ColorStateList color_black = ColorStateList.valueOf(getResources().getColor(R.color.black));
            // This local shadows the colorStateLists field for the rest of the branch.
            ColorStateList colorStateLists = ViewUtils.landAreaTriangleColorStates(Engineer_land_area_triangle.this, R.color.white);
            if (reset_array_bool[0]) {
                reset_title.setTextColor(colorStateLists);
            } else {
                reset_title.setTextColor(color_black);
            }
            if (reset_array_bool[1]) {
                reset_2.setTextColor(colorStateLists);
                reset_1.setTextColor(colorStateLists);
            } else {
                reset_2.setTextColor(color_black);
                reset_1.setTextColor(color_black);
            }
        }
        reset_1.setOnClickListener(new LandAreaActionListener(Engineer_land_area_triangle.this, dialog, 5));
        reset_2.setOnClickListener(new LandAreaActionListener(Engineer_land_area_triangle.this, dialog, 0));
        LottieAnimationView lottieAnimationView;
        lottieAnimationView = dialog.findViewById(R.id.favourite_lottie_anim);
        // Cycles through the four animations, one step each time the dialog opens
        int lottie_anim_st = preferences.getInt("favourite_setup_random_anim_st", 0);
        // The stored index stays in 0..3, so after 3 the cycle restarts at the first animation; a
        // stored value below -1 matches no case and leaves the view's own animation.
        int random_lottie_anim_st = lottie_anim_st + 1;
        if (random_lottie_anim_st > 3) {
            random_lottie_anim_st = 0;
        }
        pt0.o(preferences, "favourite_setup_random_anim_st", random_lottie_anim_st);
        switch (random_lottie_anim_st) {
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
        }

        Window win = CalcHelpers.showDialogWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(0, win, dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Builds and shows the share sheet; in dark theme the layout's own colours are kept.
     */
    public void share_text_image_pdf(View view) {
        playClickFeedback();

        Dialog dialog = new Dialog(Engineer_land_area_triangle.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);

        LinearLayout textShareLayout, imageShareLayout, pdfShareLayout, shareMainLayout;
        textShareLayout = dialog.findViewById(R.id.text_share_layout);
        imageShareLayout = dialog.findViewById(R.id.image_share_layout);
        pdfShareLayout = dialog.findViewById(R.id.pdf_share_layout);
        shareMainLayout = dialog.findViewById(R.id.share_main_layout);
        TextView chooseTextView = dialog.findViewById(R.id.choose_text);
        TextView textShareText = dialog.findViewById(R.id.text_share_text);
        TextView imageShareText = dialog.findViewById(R.id.image_share_text);
        TextView pdfShareText = dialog.findViewById(R.id.pdf_share_text);
        ImageView textShareImage = dialog.findViewById(R.id.text_share_image);
        ImageView imageShareImage = dialog.findViewById(R.id.image_share_image);
        ImageView pdfShareImage = dialog.findViewById(R.id.pdf_share_image);

        if (theme_light) {
            shareMainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            chooseTextView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            textShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            imageShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            pdfShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            chooseTextView.setTextColor(getResources().getColor(R.color.black));
            textShareText.setTextColor(getResources().getColor(R.color.black));
            imageShareText.setTextColor(getResources().getColor(R.color.black));
            pdfShareText.setTextColor(getResources().getColor(R.color.black));
            textShareImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            imageShareImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            pt0.p(getResources(), R.color.black, pdfShareImage);
        }
        // All three options share one dialog and differ only by the code passed to the listener.
        textShareLayout.setOnClickListener(new LandAreaActionListener(Engineer_land_area_triangle.this, dialog, 1));
        imageShareLayout.setOnClickListener(new LandAreaActionListener(Engineer_land_area_triangle.this, dialog, 2));
        pdfShareLayout.setOnClickListener(new LandAreaActionListener(Engineer_land_area_triangle.this, dialog, 3));
        dialog.show();
        int num = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setLayout(num, ViewGroup.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(0, dialog.getWindow(), dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    // Inserts comma_symbol as a digit group separator before the decimal point: groups of three
    // when decimal_places is 1, otherwise groups of two with a last group of three.
    public final String insertSeparators(String s) {
        StringBuilder sb = new StringBuilder(s);
        int index;
        // index counts the characters before the point, so only that part is grouped and the
        // fraction is left untouched.
        if (s.contains(".")) {
            index = s.indexOf(".");
        } else index = s.length();
        if (decimal_places == 1) {
            // Up to three leading characters need no separator; a leading point gets a zero, so
            // ".5" becomes "0.5".
            if (index >= 0 && index <= 3) {
                if (index == 0) {
                    s = CalcHelpers.insertAtIndex(s, 0, "0");
                    return s;
                } else return s;
            } else if (index == 4 || index == 7 || index == 10 || index == 13 || index == 16 || index == 19
                    || index == 22 || index == 25 || index == 28 || index == 31 || index == 34 || index == 37 || index == 40 || index == 43 || index == 46 || index == 49
                    || index == 52 || index == 55 || index == 58 || index == 61 || index == 64 || index == 67 || index == 70 || index == 73 || index == 76 || index == 79
                    || index == 82 || index == 85 || index == 88 || index == 91 || index == 94 || index == 97 || index == 100) {
                // Step 4 is three digits plus a one-character separator, and index grows with each
                // insert so the bound keeps tracking the point: "1234567" becomes "1,234,567".
                for (int i = 1; i < index; i += 4) {
                    sb.insert(i, comma_symbol);
                    index++;
                    s = sb.toString();
                }
                return s;
            } else if (index == 5 || index == 8 || index == 11 || index == 14 || index == 17 || index == 20
                    || index == 23 || index == 26 || index == 29 || index == 32 || index == 35 || index == 38 || index == 41 || index == 44 || index == 47 || index == 50
                    || index == 53 || index == 56 || index == 59 || index == 62 || index == 65 || index == 68 || index == 71 || index == 74 || index == 77 || index == 80
                    || index == 83 || index == 86 || index == 89 || index == 92 || index == 95 || index == 98 || index == 101) {
                // Lengths 5, 8, 11 and so on start at 2: "12345" becomes "12,345".
                for (int i = 2; i < index; i += 4) {
                    sb.insert(i, comma_symbol);
                    index++;
                    s = sb.toString();
                }
                return s;
            } else if (index == 6 || index == 9 || index == 12 || index == 15 || index == 18 || index == 21
                    || index == 24 || index == 27 || index == 30 || index == 33 || index == 36 || index == 39 || index == 42 || index == 45 || index == 48 || index == 51
                    || index == 54 || index == 57 || index == 60 || index == 63 || index == 66 || index == 69 || index == 72 || index == 75 || index == 78 || index == 81
                    || index == 84 || index == 87 || index == 90 || index == 93 || index == 96 || index == 99 || index == 102) {
                // Lengths 6, 9, 12 and so on start at 3: "123456" becomes "123,456".
                for (int i = 3; i < index; i += 4) {
                    sb.insert(i, comma_symbol);
                    index++;
                    s = sb.toString();
                }
                return s;
            } else return "";
        } else {
            if (index >= 0 && index <= 3) {
                if (index == 0) {
                    s = CalcHelpers.insertAtIndex(s, 0, "0");
                    return s;
                } else return s;
            } else if (index == 4 || index == 6 || index == 8 || index == 10 || index == 12
                    || index == 14 || index == 16 || index == 18 || index == 20 || index == 22
                    || index == 24 || index == 26 || index == 28 || index == 30 || index == 32
                    || index == 34 || index == 36 || index == 38 || index == 40 || index == 42
                    || index == 44 || index == 46 || index == 48 || index == 50 || index == 52
                    || index == 54 || index == 56 || index == 58 || index == 60 || index == 62
                    || index == 64 || index == 66 || index == 68 || index == 70 || index == 72
                    || index == 74 || index == 76 || index == 78 || index == 80 || index == 82
                    || index == 84 || index == 86 || index == 88 || index == 90 || index == 92
                    || index == 94 || index == 96 || index == 98 || index == 100) {
                // Step 3 puts a separator after every two digits, which leaves a lone last digit:
                // "123456" first becomes "1,23,45,6".
                for (int i = 1; i < index; i += 3) {
                    sb.insert(i, comma_symbol);
                    index++;
                    s = sb.toString();
                }
                // Removing the character two places before the point or end merges the last two
                // groups, so "1,23,45,6" becomes "1,23,456". This relies on each insert having
                // added exactly one character.
                if (s.contains(".")) {
                    sb.deleteCharAt(s.indexOf(".") - 2);
                } else sb.deleteCharAt(s.length() - 2);
                return sb.toString();
            } else if (index == 5 || index == 7 || index == 9 || index == 11 || index == 13 || index == 15 || index == 17
                    || index == 19 || index == 21 || index == 23 || index == 25 || index == 27 || index == 29 || index == 31 || index == 33 || index == 35 || index == 37
                    || index == 39 || index == 41 || index == 43 || index == 45 || index == 47 || index == 49 || index == 51 || index == 53 || index == 55
                    || index == 57 || index == 59 || index == 61 || index == 63 || index == 65 || index == 67 || index == 69
                    || index == 71 || index == 73 || index == 75 || index == 77 || index == 79 || index == 81 || index == 83
                    || index == 85 || index == 87 || index == 89 || index == 91 || index == 93 || index == 95 || index == 97
                    || index == 99 || index == 101) {
                // Odd lengths start at 2: "12345" becomes "12,34,5", then "12,345" after the
                // deletion below.
                for (int i = 2; i < index; i += 3) {
                    sb.insert(i, comma_symbol);
                    index++;
                    s = sb.toString();
                }
                if (s.contains(".")) {
                    sb.deleteCharAt(s.indexOf(".") - 2);
                } else sb.deleteCharAt(s.length() - 2);
                return sb.toString();
            } else return "";
        }
    }
}
