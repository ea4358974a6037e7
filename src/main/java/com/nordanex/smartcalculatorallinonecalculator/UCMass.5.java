package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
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
import app.listeners.MassDialogActionListener;
import app.listeners.UiHelper2;
import app.listeners.UnitColorUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.joda.time.DateTime;

/**
 * Screen holding the input field, theme state, button set and the favourite and share bottom
 * sheets for this converter.
 */
public class UCMass extends BaseActivity {

    public EditText inputField;

    /**
     * Index 1 tints the favourite sheet's title and divider, index 2 its cancel and reset buttons;
     * index 0 is not read in this class.
     */
    public final ColorStateList[] buttonColors = new ColorStateList[3];
    /**
     * Element 0 applies to the favourite sheet's title, element 1 to its cancel and reset labels.
     */
    public final boolean[] themeFlags   = {true, true};
    /**
     * True selects black text on the light theme_white tints in both sheets.
     */
    public boolean dayNightMode         = true;

    public SharedPreferences prefs;
    public Button keyButton1, actionButton0, actionButton1, actionButton2, actionButton3,
            actionButton4, actionButton5, actionButton6, actionButton7, actionButton8,
            actionButton9, actionButton10, actionButton11, actionButton12, actionButton13;

    /* =======================================================================
       Favourite bottom sheet — lottie animation
       ======================================================================= */

    public void open_fav_bottom_dialog(View v) {
        playClickFeedback();
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_favourite_setup);

        LinearLayout parent_linear = dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView p_ok           = dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView p_cancel       = dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView p_reset        = dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView p_title        = dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View line       = dialog.findViewById(R.id.favourite_setup_view);

        // Only entries 1 and 2 of buttonColors are read here. An entry still null at this point
        // clears the view's tint.
        p_cancel.setBackgroundTintList(buttonColors[2]);
        p_reset.setBackgroundTintList(buttonColors[2]);

        p_title.setBackgroundTintList(buttonColors[1]);
        line.setBackgroundTintList(buttonColors[1]);

        if (dayNightMode) {
            getResources().getColor(R.color.black);
            p_ok.setTextColor(getResources().getColor(R.color.black));
            parent_linear.setBackgroundTintList(
                    ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList block = ColorStateList.valueOf(getResources().getColor(R.color.black));
            // themeFlags[0] governs the title text and themeFlags[1] the cancel and reset text. A
            // false flag leaves the layout's colour in this branch.
            if (themeFlags[0]) p_title.setTextColor(block);
            if (themeFlags[1]) { p_cancel.setTextColor(block); p_reset.setTextColor(block); }
        } else {
            getResources().getColor(R.color.white);
            ColorStateList green = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList white = UnitColorUtils.colorStateListOf(this, R.color.white);
            if (themeFlags[0]) p_title.setTextColor(white);     else p_title.setTextColor(green);
            if (themeFlags[1]) { p_reset.setTextColor(white); p_cancel.setTextColor(white); }
            else               { p_reset.setTextColor(green);  p_cancel.setTextColor(green); }
        }

        // Cancel and reset share one listener class and differ only in the action code.
        p_cancel.setOnClickListener(new MassDialogActionListener(this, dialog, 4));
        p_reset.setOnClickListener( new MassDialogActionListener(this, dialog, 0));

        // ── Lottie animation — picks next anim in sequence ─────────────────
        LottieAnimationView lottie = dialog.findViewById(R.id.favourite_lottie_anim);
        // The stored counter steps 0→1→2→3 and wraps back to 0. A missing key reads as 0, so the
        // first opening plays animation_lottie_2. A stored value outside 0..3 (e.g. -5 becomes -4)
        // matches no case, and the layout's own animation stays.
        int anim_st = prefs.getInt("favourite_setup_random_anim_st", 0) + 1;
        if (anim_st > 3) anim_st = 0;
        pt0.o(prefs, "favourite_setup_random_anim_st", anim_st);
        switch (anim_st) {
            case 0: lottie.setAnimation(R.raw.animation_lottie_1); break;
            case 1: lottie.setAnimation(R.raw.animation_lottie_2); break;
            case 2: lottie.setAnimation(R.raw.animation_lottie_3); break;
            case 3: lottie.setAnimation(R.raw.animation_lottie_4); break;
        }

        WindowManager.LayoutParams lp = CalcHelpers.setDialogBackground(0,
                CalcHelpers.showWithLayout(dialog, -1, -2), dialog);
        lp.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /* =======================================================================
       Share sheet (PDF / Image / Text)
       ======================================================================= */

    public void share_text_image_pdf(View v) {
        playClickFeedback();
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);

        LinearLayout s_main         = dialog.findViewById(R.id.share_main_layout);
        LinearLayout s_text         = dialog.findViewById(R.id.text_share_layout);
        LinearLayout s_image        = dialog.findViewById(R.id.image_share_layout);
        LinearLayout s_pdf          = dialog.findViewById(R.id.pdf_share_layout);
        TextView s_choose           = dialog.findViewById(R.id.choose_text);
        TextView s_text_      = dialog.findViewById(R.id.text_share_text);
        TextView s_image_      = dialog.findViewById(R.id.image_share_text);
        TextView s_pdf_       = dialog.findViewById(R.id.pdf_share_text);
        ImageView s_text_image   = dialog.findViewById(R.id.text_share_image);
        ImageView s_image_image  = dialog.findViewById(R.id.image_share_image);
        ImageView s_pdf_image    = dialog.findViewById(R.id.pdf_share_image);

        // The share sheet is only recoloured in this mode. Otherwise the tints and text colours
        // from the layout itself stay.
        if (dayNightMode) {
            s_main.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            s_choose.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            s_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            s_image.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            s_pdf.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            s_choose.setTextColor(getResources().getColor(R.color.black));
            s_text_.setTextColor(getResources().getColor(R.color.black));
            s_image_.setTextColor(getResources().getColor(R.color.black));
            s_pdf_.setTextColor(getResources().getColor(R.color.black));
            s_text_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            s_image_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            pt0.p(getResources(), R.color.black, s_pdf_image);
        }

        // The integer tells the shared listener which action a view triggers. Codes 0 to 4 are
        // each used once across the two sheets, so a new action needs an unused code.
        s_text.setOnClickListener( new MassDialogActionListener(this, dialog, 1));
        s_image.setOnClickListener(new MassDialogActionListener(this, dialog, 2));
        s_pdf.setOnClickListener(  new MassDialogActionListener(this, dialog, 3));

        // The dialog is shown before its window is resized, so the full-width, wrap-height size
        // (-1, -2) set next is applied to the shown window.
        dialog.show();
        dialog.getWindow().setLayout(-1, -2);
        WindowManager.LayoutParams lp2 = CalcHelpers.setDialogBackground(0, dialog.getWindow(), dialog);
        lp2.windowAnimations = R.style.DialogAnimation;
        // Bottom gravity, together with full width, makes the dialog sit as a sheet along the
        // screen's lower edge.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /* =======================================================================
       Utility helpers
       ======================================================================= */

    // Converts the value and cuts it to six decimals, rounding on the seventh;
    // any operator other than a single leading minus gives NaN.
    public final Double getRoundedResult(Double value) {
        // The field must be set before this is called, since its text decides which branch runs.
        String rawInput = inputField.getText().toString();
        String result;
        double roundedValue = 0.0;

        // The operator test runs on the field's raw text, not on the value passed in. A result is
        // only produced when the input has no operator at all, or only a minus in first position.
        if (!rawInput.contains("÷") && !rawInput.contains("×") && !rawInput.contains("+")
                && !rawInput.contains("-")) {
            result = UiHelper2.formatValue(value, UiHelper2.readInput(inputField));
            if (!result.contains(".")) {
                roundedValue = Double.parseDouble(result);
            } else {
                // The text is split at every boundary between a digit-or-dot run and any other
                // character. "-1.5" gives ["-", "1.5"], and the non-numeric pieces are appended
                // back unchanged.
                String[] splitResult = result.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                StringBuilder stringBuilder = new StringBuilder("");
                String viewResult = "";
                for (int c = 0; c < splitResult.length; c++) {
                    // The pattern needs at least two characters, so a single-digit piece is never
                    // cut. A piece is trimmed only when it runs past dot index + 6, which leaves
                    // six decimals.
                    if (splitResult[c].matches("[0-9.]+.")) {
                        int dotIndex = splitResult[c].indexOf(".");
                        int maxLen = dotIndex + 7;
                        if (splitResult[c].length() > maxLen) {
                            int nextDigit = ActivityHelpers.digitAt(splitResult[c], maxLen);
                            if (nextDigit >= 5) {
                                splitResult[c] = UiHelper2.addToNumber(splitResult[c], 1.01E-6);
                                splitResult[c] = splitResult[c].substring(0, maxLen);
                            } else {
                                // A piece "0.12345641" has its dot at 1, so maxLen is 8. The
                                // character at index 8 is 4, so the piece is cut to "0.123456".
                                splitResult[c] = splitResult[c].substring(0, maxLen);
                            }
                        }
                    }
                    stringBuilder.append(splitResult[c]);
                    viewResult = String.valueOf(stringBuilder);
                }
                // Double.parseDouble throws NumberFormatException if the rejoined text holds
                // anything other than a single number.
                roundedValue = Double.parseDouble(viewResult);
            }
        } else if (rawInput.contains("-") && !rawInput.contains("÷") && !rawInput.contains("×")
                && !rawInput.contains("+") && rawInput.indexOf("-") == 0
                && !rawInput.substring(1).contains("-")) {
            result = UiHelper2.formatValue(value, UiHelper2.readInput(inputField));
            if (!result.contains(".")) {
                roundedValue = Double.parseDouble(result);
            } else {
                String[] splitResult = result.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                StringBuilder stringBuilder = new StringBuilder("");
                String viewResult = "";
                for (int c = 0; c < splitResult.length; c++) {
                    if (splitResult[c].matches("[0-9.]+.")) {
                        int dotIndex = splitResult[c].indexOf(".");
                        int maxLen = dotIndex + 7;
                        if (splitResult[c].length() > maxLen) {
                            int nextDigit = ActivityHelpers.digitAt(splitResult[c], maxLen);
                            if (nextDigit >= 5) {
                                splitResult[c] = UiHelper2.addToNumber(splitResult[c], 1.01E-6);
                                splitResult[c] = splitResult[c].substring(0, maxLen);
                            } else {
                                splitResult[c] = splitResult[c].substring(0, maxLen);
                            }
                        }
                    }
                    stringBuilder.append(splitResult[c]);
                    viewResult = String.valueOf(stringBuilder);
                }
                roundedValue = Double.parseDouble(viewResult);
            }
        } else {
            roundedValue = Double.parseDouble("NaN");
        }
        return roundedValue;
    }

    public final void applyTheme2() {
        // Text colour follows dayNightMode, black when true and white when false. The background
        // drawable set below is the same in both modes.
        int theme = dayNightMode ? R.color.black : R.color.white;
        keyButton1.setTextColor(getResources().getColor(theme));
        UnitColorUtils.setTextColorRes(this, theme, actionButton0);
        UnitColorUtils.setTextColorRes(this, theme, actionButton1);
        UnitColorUtils.setTextColorRes(this, theme, actionButton2);
        UnitColorUtils.setTextColorRes(this, theme, actionButton3);
        UnitColorUtils.setTextColorRes(this, theme, actionButton4);
        UnitColorUtils.setTextColorRes(this, theme, actionButton5);
        UnitColorUtils.setTextColorRes(this, theme, actionButton6);
        UnitColorUtils.setTextColorRes(this, theme, actionButton7);
        UnitColorUtils.setTextColorRes(this, theme, actionButton8);
        UnitColorUtils.setTextColorRes(this, theme, actionButton9);
        UnitColorUtils.setTextColorRes(this, theme, actionButton10);
        UnitColorUtils.setTextColorRes(this, theme, actionButton11);
        UnitColorUtils.setTextColorRes(this, theme, actionButton12);
        UnitColorUtils.setTextColorRes(this, theme, actionButton13);
        keyButton1.setBackgroundResource(R.drawable.empty_button_night);
        actionButton0.setBackgroundResource(R.drawable.empty_button_night);
        actionButton1.setBackgroundResource(R.drawable.empty_button_night);
        actionButton2.setBackgroundResource(R.drawable.empty_button_night);
        actionButton3.setBackgroundResource(R.drawable.empty_button_night);
        actionButton4.setBackgroundResource(R.drawable.empty_button_night);
        actionButton5.setBackgroundResource(R.drawable.empty_button_night);
        actionButton6.setBackgroundResource(R.drawable.empty_button_night);
        actionButton7.setBackgroundResource(R.drawable.empty_button_night);
        actionButton8.setBackgroundResource(R.drawable.empty_button_night);
        actionButton9.setBackgroundResource(R.drawable.empty_button_night);
        actionButton10.setBackgroundResource(R.drawable.empty_button_night);
        actionButton11.setBackgroundResource(R.drawable.empty_button_night);
        actionButton12.setBackgroundResource(R.drawable.empty_button_night);
        actionButton13.setBackgroundResource(R.drawable.empty_button_night);
    }

    public final String getFormattedDate() {
        // A missing key gives format 3, dd/mm/yyyy. Any value outside 0..7 returns an empty
        // string.
        int dateFormat = prefs.getInt("date_format_selected_st", 3);
        // Index 0 is a filler because month is Calendar.MONTH + 1, which runs 1..12 and lines up
        // with "Jan".."Dec".
        String[] monthLabels = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        Calendar calendar = Calendar.getInstance();
        int day   = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1;
        int year  = calendar.get(Calendar.YEAR);

        String separator3;
        switch (dateFormat) {
            case 0:
                // dd Mmm yyyy
                separator3 = day < 10 ? "0" + day : String.valueOf(day);
                separator3 += " ";
                separator3 = separator3 + monthLabels[month];
                separator3 += " ";
                separator3 = separator3 + String.valueOf(year);
                break;
            case 1:
                // Mmm dd yyyy
                separator3 = monthLabels[month];
                separator3 += (day < 10 ? " 0" : " ");
                separator3 = separator3 + String.valueOf(day);
                separator3 += " ";
                separator3 = separator3 + String.valueOf(year);
                break;
            case 2:
                // Mmm dd,yyyy
                separator3 = monthLabels[month];
                separator3 += (day < 10 ? " 0" : " ");
                // The comma comes right after the day with no space before the year.
                separator3 = separator3 + String.valueOf(day) + ",";
                separator3 = separator3 + String.valueOf(year);
                break;
            case 3:
                // dd/mm/yyyy
                separator3 = day < 10 ? "0" + day : String.valueOf(day);
                separator3 += (month < 10 ? "/0" : "/");
                separator3 = separator3 + String.valueOf(month);
                separator3 += "/";
                separator3 = separator3 + String.valueOf(year);
                break;
            case 4:
                // mm/dd/yyyy
                separator3 = month < 10 ? "0" + month : String.valueOf(month);
                separator3 += (day < 10 ? "/0" : "/");
                separator3 = separator3 + String.valueOf(day);
                separator3 += "/";
                separator3 = separator3 + String.valueOf(year);
                break;
            case 5:
                // dd.mm.yyyy
                separator3 = day < 10 ? "0" + day : String.valueOf(day);
                separator3 += (month < 10 ? ".0" : ".");
                separator3 = separator3 + String.valueOf(month);
                separator3 += ".";
                separator3 = separator3 + String.valueOf(year);
                break;
            case 6:
                // dd-mm-yyyy
                separator3 = day < 10 ? "0" + day : String.valueOf(day);
                separator3 += (month < 10 ? "-0" : "-");
                separator3 = separator3 + String.valueOf(month) + "-";
                separator3 = separator3 + String.valueOf(year);
                break;
            case 7:
                // yyyy-mm-dd
                separator3 = String.valueOf(year);
                separator3 += (month < 10 ? "-0" : "-");
                separator3 = separator3 + String.valueOf(month);
                separator3 += (day < 10 ? "-0" : "-");
                separator3 = separator3 + String.valueOf(day);
                break;
            default:
                separator3 = "";
                break;
        }

        String dayMonthYear = String.valueOf(day) + "/" + month + "/" + year;
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long dateMs = sdf.parse(dayMonthYear).getTime();
            new DateTime(dateMs).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return separator3;
    }

}
