package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.ActivityHelpers;
import app.listeners.CalcHelpers;
import app.listeners.ColorStyler;
import app.listeners.DensityShareClickListener;
import app.listeners.UiHelper2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.joda.time.DateTime;

public class UCDensity extends BaseActivity {
    public Button densityUnitButton0;
    public Button view_d_ld_10;
    public Button view_d_ld_11;
    public Button view_d_ld_12;
    public Button view_d_ld_13;
    public Button view_d_ld_14;
    public Button view_d_ld_3;
    public Button view_d_ld_4;
    public Button view_d_ld_5;
    public Button view_d_ld_6;
    public Button view_d_ld_7;
    public Button view_d_ld_8;
    public Button view_d_ld_9;
    public Button view_d_ld_1;
    public Button view_d_ld_2;

    public SharedPreferences preferences;
    public EditText displayInput;

    /**
     * True selects black text on the light theme_white backgrounds; false selects white text.
     */
    public boolean colorInverted = true;
    /**
     * Three tint slots; the favourite sheet reads only indices 1 and 2.
     */
    public final ColorStateList[] themeTints = new ColorStateList[3];
    /**
     * Index 0 controls the favourite sheet title color and index 1 the two reset options.
     */
    public final boolean[] colorFlags = {true, true};

    public void open_fav_bottom_dialog(View view) {
        playClickFeedback();
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_favourite_setup);

        LinearLayout bottom_favourite_setup_linear_layout = dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView bottom_favourite_setup_reset_0 = dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView bottom_favourite_setup_reset_1 = dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView bottom_favourite_setup_reset_2 = dialog.findViewById(R.id.bottom_favourite_setup_reset_2);

        TextView text4 = dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View v = dialog.findViewById(R.id.favourite_setup_view);

        // Slots 2 and 1 of themeTints are read here, so they must be filled before this dialog
        // opens.
        bottom_favourite_setup_reset_1.setBackgroundTintList(themeTints[2]);
        bottom_favourite_setup_reset_2.setBackgroundTintList(themeTints[2]);
        text4.setBackgroundTintList(themeTints[1]);
        v.setBackgroundTintList(themeTints[1]);

        if (colorInverted) {
            getResources().getColor(R.color.black);
            bottom_favourite_setup_reset_0.setTextColor(getResources().getColor(R.color.black));
            bottom_favourite_setup_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList color = ColorStateList.valueOf(getResources().getColor(R.color.black));
            // In the inverted theme a cleared flag leaves that text in its layout color instead of
            // black.
            if (colorFlags[0]) {
                text4.setTextColor(color);
            }
            if (colorFlags[1]) {
                bottom_favourite_setup_reset_1.setTextColor(color);
                bottom_favourite_setup_reset_2.setTextColor(color);
            }
        } else {
            getResources().getColor(R.color.white);
            ColorStateList sl = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList color = ColorStyler.colorStateListOf(this, R.color.white);

            // In the normal theme a cleared flag forces black text, while a set flag gives white.
            if (colorFlags[0]) {
                text4.setTextColor(color);
            } else {
                text4.setTextColor(sl);
            }
            if (colorFlags[1]) {
                bottom_favourite_setup_reset_1.setTextColor(color);
                bottom_favourite_setup_reset_2.setTextColor(color);
            } else {
                bottom_favourite_setup_reset_1.setTextColor(sl);
                bottom_favourite_setup_reset_2.setTextColor(sl);
            }
        }
        bottom_favourite_setup_reset_1.setOnClickListener(new DensityShareClickListener(this, dialog, 4));
        bottom_favourite_setup_reset_2.setOnClickListener(new DensityShareClickListener(this, dialog, 0));


        LottieAnimationView lottieAnimationView = dialog.findViewById(R.id.favourite_lottie_anim);
        // Cycles through the four animations on each opening
        int st = preferences.getInt("favourite_setup_random_anim_st", 0);
        // The counter is incremented before use, so with no stored value the first opening shows
        // the second animation; any stored value of 3 or more wraps to 0.
        st++;
        if (st > 3) {
            st = 0;
        }
        pt0.o(preferences, "favourite_setup_random_anim_st", st);

        // Only 0 to 3 select an animation; a stored negative value matches no case and the
        // layout's own animation stays.
        switch (st) {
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

        Window w = CalcHelpers.showDialogWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams layoutParams = CalcHelpers.setDialogBackground(0, w, dialog);
        layoutParams.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void share_text_image_pdf(View v) {
        playClickFeedback();
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);
        LinearLayout Main_Layout = dialog.findViewById(R.id.share_main_layout);
        LinearLayout Text_Layout = dialog.findViewById(R.id.text_share_layout);
        LinearLayout Image_Layout = dialog.findViewById(R.id.image_share_layout);
        LinearLayout Pdf_Layout = dialog.findViewById(R.id.pdf_share_layout);
        TextView chooseText = dialog.findViewById(R.id.choose_text);
        TextView TShare_Text = dialog.findViewById(R.id.text_share_text);
        TextView IShare_Text = dialog.findViewById(R.id.image_share_text);
        TextView PShare_Text = dialog.findViewById(R.id.pdf_share_text);
        ImageView TShare_Image = dialog.findViewById(R.id.text_share_image);
        ImageView IShare_Image = dialog.findViewById(R.id.image_share_image);
        ImageView PShare_Image = dialog.findViewById(R.id.pdf_share_image);

        if (colorInverted) {
            Main_Layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            chooseText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            Text_Layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            Image_Layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            Pdf_Layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            chooseText.setTextColor(getResources().getColor(R.color.black));
            TShare_Text.setTextColor(getResources().getColor(R.color.black));
            IShare_Text.setTextColor(getResources().getColor(R.color.black));
            PShare_Text.setTextColor(getResources().getColor(R.color.black));

            TShare_Image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            IShare_Image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            pt0.p(getResources(), R.color.black, PShare_Image);
        }
        // Each share row gets its own integer code for the shared listener, and the favourite
        // sheet uses 4 and 0.
        Text_Layout.setOnClickListener(new DensityShareClickListener(this, dialog, 1));
        Image_Layout.setOnClickListener(new DensityShareClickListener(this, dialog, 2));
        Pdf_Layout.setOnClickListener(new DensityShareClickListener(this, dialog, 3));
        // The window is sized, animated and anchored to the bottom only after show(), which gives
        // a full-width sheet at the bottom of the screen.
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams layoutParams = CalcHelpers.setDialogBackground(0, window, dialog);
        layoutParams.windowAnimations = R.style.DialogAnimation;
        window.setGravity(Gravity.BOTTOM);
    }

    // Formats the value for the input's precision and cuts every decimal number to six
    // decimal places, rounding up when the seventh digit is 5 or more; NaN for expressions.
    public final Double evaluateExpression(Double a) {

        String displayText = displayInput.getText().toString();
        String p;
        double result;
        // This branch handles input with none of the operator symbols, which means a plain
        // unsigned number.
        if (!displayText.contains("÷") && !displayText.contains("×") && !displayText.contains("+") && !displayText.contains("-")) {
            p = UiHelper2.formatWithDecimals(a, UiHelper2.getDecimalPlaces(displayInput));
            // A value formatted with no decimal point needs no trimming and is parsed as is.
            if (!p.contains(".")) {
                result = Double.parseDouble(p);
            } else {
                // The split cuts the text wherever it switches between a run of digits and dots
                // and any other character, so each number becomes its own element and separators
                // stay as separate elements.
                String[] arr = p.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                int c;
                StringBuilder brs = new StringBuilder();
                String v = "";
                for (int i = 0; i < arr.length; i++) {
                    // The trailing "." in this pattern matches any one character, so a lone
                    // one-character element never qualifies for trimming.
                    if (arr[i].matches("[0-9.]+.")) {
                        int decimalIndex = arr[i].indexOf(".");
                        // c is the end index that keeps exactly six digits after the point, and
                        // the character at c is the seventh decimal digit.
                        c = decimalIndex + 7;
                        if (arr[i].length() > c) {

                            if (ActivityHelpers.digitAt(arr[i], c) >= 5) {
                                // The offset is a little more than one unit in the sixth decimal,
                                // so cutting at c afterwards gives the rounded-up value; for
                                // example 3.14159265 becomes 3.14159366, then 3.141593.
                                arr[i] = UiHelper2.addOffset(arr[i], 1.01e-06);
                                arr[i] = arr[i].substring(0, c);
                            } else {
                                // When the seventh decimal is below 5, the digits are simply
                                // truncated, so 2.50000049 becomes 2.500000.
                                arr[i] = arr[i].substring(0, c);
                            }
                        }
                    }

                    brs.append(arr[i]);
                    v = String.valueOf(brs);
                }
                // v holds the whole rejoined string after the last pass, so it is parsed once
                // here.
                result = Double.parseDouble(v);
            }
        } else if (displayText.contains("-") && !displayText.contains("÷") && !displayText.contains("×") && !displayText.contains("+") && displayText.indexOf("-") == 0 && !displayText.substring(1).contains("-")) {
            p = UiHelper2.formatWithDecimals(a, UiHelper2.getDecimalPlaces(displayInput));

            if (!p.contains(".")) {
                result = Double.parseDouble(p);
            } else {
                String[] arr = p.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                int c;
                StringBuilder brs = new StringBuilder();
                String v = "";
                for (int i = 0; i < arr.length; i++) {
                    if (arr[i].matches("[0-9.]+.")) {
                        int decimalIndex = arr[i].indexOf(".");
                        c = decimalIndex + 7;
                        if (arr[i].length() > c) {

                            if (ActivityHelpers.digitAt(arr[i], c) >= 5) {
                                arr[i] = UiHelper2.addOffset(arr[i], 1.01e-06);
                                arr[i] = arr[i].substring(0, c);
                            } else {
                                arr[i] = arr[i].substring(0, c);
                            }
                        }
                    }
                    brs.append(arr[i]);
                    v = String.valueOf(brs);
                }
                result = Double.parseDouble(v);
            }
        } else {
            // Any input with ÷, ×, + or a non-leading minus is reported as NaN instead of being
            // formatted.
            result = Double.parseDouble("NaN");
        }
        return result;
    }

    public final void applyButtonTheme() {
        final int textColor;

        // Only the text color follows the theme, while every button gets the same
        // empty_button_night background in both branches.
        if (colorInverted) {
            densityUnitButton0.setTextColor(getResources().getColor(R.color.black));
            textColor = R.color.black;
        } else {
            densityUnitButton0.setTextColor(getResources().getColor(R.color.white));
            textColor = R.color.white;
        }
        ColorStyler.setTextColorRes(this, textColor, view_d_ld_10);
        ColorStyler.setTextColorRes(this, textColor, view_d_ld_11);
        ColorStyler.setTextColorRes(this, textColor, view_d_ld_12);
        ColorStyler.setTextColorRes(this, textColor, view_d_ld_13);
        ColorStyler.setTextColorRes(this, textColor, view_d_ld_14);
        ColorStyler.setTextColorRes(this, textColor, view_d_ld_3);
        ColorStyler.setTextColorRes(this, textColor, view_d_ld_4);
        ColorStyler.setTextColorRes(this, textColor, view_d_ld_5);
        ColorStyler.setTextColorRes(this, textColor, view_d_ld_6);
        ColorStyler.setTextColorRes(this, textColor, view_d_ld_7);
        ColorStyler.setTextColorRes(this, textColor, view_d_ld_8);
        ColorStyler.setTextColorRes(this, textColor, view_d_ld_9);
        ColorStyler.setTextColorRes(this, textColor, view_d_ld_1);
        ColorStyler.setTextColorRes(this, textColor, view_d_ld_2);

        densityUnitButton0.setBackgroundResource(R.drawable.empty_button_night);
        view_d_ld_10.setBackgroundResource(R.drawable.empty_button_night);
        view_d_ld_11.setBackgroundResource(R.drawable.empty_button_night);
        view_d_ld_12.setBackgroundResource(R.drawable.empty_button_night);
        view_d_ld_13.setBackgroundResource(R.drawable.empty_button_night);
        view_d_ld_14.setBackgroundResource(R.drawable.empty_button_night);
        view_d_ld_3.setBackgroundResource(R.drawable.empty_button_night);
        view_d_ld_4.setBackgroundResource(R.drawable.empty_button_night);
        view_d_ld_5.setBackgroundResource(R.drawable.empty_button_night);
        view_d_ld_6.setBackgroundResource(R.drawable.empty_button_night);
        view_d_ld_7.setBackgroundResource(R.drawable.empty_button_night);
        view_d_ld_8.setBackgroundResource(R.drawable.empty_button_night);
        view_d_ld_9.setBackgroundResource(R.drawable.empty_button_night);
        view_d_ld_1.setBackgroundResource(R.drawable.empty_button_night);
        view_d_ld_2.setBackgroundResource(R.drawable.empty_button_night);
    }

    // Today's date in the format chosen in the settings
    public final String formatCurrentDate() {
        // With no stored choice the default is 3, day/month/year with two-digit padding.
        int selection = preferences.getInt("date_format_selected_st", 3);
        String month;
        String result = "";
        // Index 0 is a filler because mon is Calendar.MONTH plus one, which runs from 1 to 12.
        String[] tags = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        Calendar cd = Calendar.getInstance();
        int[] ar = {cd.get(Calendar.DAY_OF_MONTH), cd.get(Calendar.MONTH) + 1, cd.get(Calendar.YEAR)};
        int day = ar[0];
        int mon = ar[1];
        int year = ar[2];
        // A stored selection outside 0 to 7 returns an empty string.
        switch (selection) {
            case 0:
                month = tags[mon];
                // Single-digit days are padded by appending them to a "0" builder.
                result = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                result = result + " " + month + " " + year;
                break;
            case 1:
                month = tags[mon];
                // A day below 10 gets a leading zero after the space, giving "Mon 0d yyyy".
                result = month + (day < 10 ? " 0" : " ") + day + " " + year;
                break;
            case 2:
                month = tags[mon];
                // There is no space after the comma in this pattern, giving "Mon dd,yyyy".
                result = month + (day < 10 ? " 0" : " ") + day + "," + year;
                break;
            case 3:
                String formatDay = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                String formatMonth = mon < 10 ? CalcHelpers.appendIntAsString(mon, new StringBuilder("0")) : String.valueOf(mon);
                result = formatDay;
                result = result + "/" + formatMonth + "/" + year;
                break;
            case 4:
                String formatDay2 = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                String formatMonth2 = mon < 10 ? CalcHelpers.appendIntAsString(mon, new StringBuilder("0")) : String.valueOf(mon);
                result = formatMonth2;
                result = result + "/" + formatDay2 + "/" + year;
                break;

            case 5:
                String formatDay3 = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                String formatMonth3 = mon < 10 ? CalcHelpers.appendIntAsString(mon, new StringBuilder("0")) : String.valueOf(mon);
                result = formatDay3;
                result = result + "." + formatMonth3 + "." + year;
                break;
            case 6:
                String formatDay4 = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                String formatMonth4 = mon < 10 ? CalcHelpers.appendIntAsString(mon, new StringBuilder("0")) : String.valueOf(mon);
                result = formatDay4;
                result = result + "-" + formatMonth4 + "-" + year;
                break;
            case 7:
                String formatDay5 = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                String formatMonth5 = mon < 10 ? CalcHelpers.appendIntAsString(mon, new StringBuilder("0")) : String.valueOf(mon);
                String formatYear = String.valueOf(year);
                // Pattern 7 puts the year first, as year-month-day with zero-padded month and day.
                result = formatYear;
                result = result + "-" + formatMonth5 + "-" + formatDay5;
                break;
        }
        String dateComponents = day + "/" + mon + "/" + year;
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long milliseconds = formatter.parse(dateComponents).getTime();
            DateTime dt = new DateTime(milliseconds);
            dt.getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }
}
