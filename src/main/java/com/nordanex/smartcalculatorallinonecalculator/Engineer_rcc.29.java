package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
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

import java.text.DecimalFormat;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.RccDialogClickListener;
import app.listeners.ViewUtils;

/**
 * Activity whose twelve spinners each pick one mode; when isLocked is set, every selection saves
 * all twelve, refreshes the unit labels and rewrites the default hint.
 */
public class Engineer_rcc extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public SharedPreferences prefs;

    /**
     * Value 1 selects plain groups of three in groupDigits; any other value, including this
     * default, selects the first-three-then-pairs grouping.
     */
    public int groupingStyle = 2;

    public boolean darkTheme2 = true;

    public int selectedPosition = 0;
    public final TextView[] cellsColumnA = {null, null, null, null, null, null, null};

    public final TextView[] cellsColumnB = {null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null};

    public final TextView[] resultViews = {null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null};

    public final TextView[] cellsColumnD = {null, null, null, null, null, null, null, null, null, null,
            null, null, null};

    public final EditText[] inputFields = {null, null, null, null, null, null, null, null, null, null};

    public final Spinner[] spinners = {null, null, null, null, null, null, null, null, null, null, null, null};

    /**
     * One entry per spinner, same order, so the length must stay equal to spinners.length; each
     * entry is saved under "rcc_spinner_id_" plus its index.
     */
    public final int[] modes = {2, 0, 2, 0, 2, 1, 3, 2, 2, 0, 0, 0};

    public String commaSeparator = "";

    public boolean isLocked = false;

    /**
     * Indexed by selectedPosition; the switch in onItemSelected treats these as millimetres (case
     * 0 shows them unchanged).
     */
    public final Double[] defaultValues;

    /**
     * Maps selectedPosition to the index in inputFields whose hint shows the default value, so
     * each entry must be below 10.
     */
    public final int[] hintIndexes;

    public final ColorStateList[] themeTints;
    public final boolean[] buttonTextTinted;

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // Child 0 is the view showing the current choice; it can be null before the spinner is
        // laid out, so the styling is skipped then.
        if (parent.getChildAt(0) != null) {
            ((TextView) parent.getChildAt(0)).setTextSize(18);
            ((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);

            if (darkTheme2) {
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
            } else if (!darkTheme2) {
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
            }

            // Without the lock only the text styling above runs; nothing is saved and no label or
            // hint changes.
            if (isLocked) {
                SharedPreferences.Editor edit = prefs.edit();

                for (int i = 0; i < spinners.length; ++i) {
                    // The item id is used both as the stored mode and as a position for
                    // setSelection below, so the adapter's ids must equal positions.
                    modes[i] = (int) spinners[i].getSelectedItemId();
                }

                // Positions 0, 7 and 13 of spinner 6 are never kept; each moves to the next entry.
                // The re-selection can call this listener again, but that pass finds a kept
                // position and changes nothing.
                if (modes[6] == 0) {
                    modes[6] = 1;
                    spinners[6].setSelection(modes[6]);
                }
                if (modes[6] == 7) {
                    modes[6] = 8;
                    spinners[6].setSelection(modes[6]);
                }
                if (modes[6] == 13) {
                    modes[6] = 14;
                    spinners[6].setSelection(modes[6]);
                }

                // Saved after the adjustment above, so a skipped position is never stored.
                edit.putInt("rcc_spinner_id_0", modes[0]);
                edit.putInt("rcc_spinner_id_1", modes[1]);
                edit.putInt("rcc_spinner_id_2", modes[2]);
                edit.putInt("rcc_spinner_id_3", modes[3]);
                edit.putInt("rcc_spinner_id_4", modes[4]);
                edit.putInt("rcc_spinner_id_5", modes[5]);
                edit.putInt("rcc_spinner_id_6", modes[6]);
                edit.putInt("rcc_spinner_id_7", modes[7]);
                edit.putInt("rcc_spinner_id_8", modes[8]);
                edit.putInt("rcc_spinner_id_9", modes[9]);
                edit.putInt("rcc_spinner_id_10", modes[10]);
                edit.putInt("rcc_spinner_id_11", modes[11]);
                edit.apply();

                // The bounds follow the array sizes: column A 4..6, column B 10..18 and result
                // views 30..38 get unit labels; result views 14..27 and column D 6..11 are
                // cleared. Resizing an array means changing these bounds.
                for (int i = 0; i < 40; ++i) {

                    if (i < cellsColumnA.length && i >= 4) {
                        cellsColumnA[i].setText(spinners[0].getSelectedItem().toString());
                    }

                    if (i < cellsColumnB.length && i >= 10) {
                        cellsColumnB[i].setText(spinners[1].getSelectedItem().toString());
                    }

                    if (i < resultViews.length && i >= 30) {
                        resultViews[i].setText(spinners[6].getSelectedItem().toString());
                    }

                    if (i > 13 && i < 28) {
                        resultViews[i].setText("");
                    }

                    if (i > 5 && i < 12) {
                        cellsColumnD[i].setText("");
                    }
                }

                // Must run after the loop, which has just written a unit label into
                // cellsColumnB[10].
                if (selectedPosition >= 2 && selectedPosition <= 13) {
                    cellsColumnB[10].setText(R.string.column_number_parameter);
                }

                String unit;
                String hintText = "";
                double value;

                // The factor turns the millimetre default into the chosen length unit: 1, 0.1
                // (cm), 0.001 (m), inches, feet, yards. A mode outside 0..5 leaves hintText empty,
                // which clears the hint. Example: 300 with mode 3 gives 11.811..., then shortened
                // by formatNumber.
                switch (modes[1]) {
                    case 0:
                        unit = String.valueOf(defaultValues[selectedPosition]);
                        hintText = formatNumbers(
                                formatNumber(unit));
                        break;
                    case 1:
                        value = defaultValues[selectedPosition];
                        unit = String.valueOf(value * 0.1);
                        hintText = formatNumbers(
                                formatNumber(unit));
                        break;
                    case 2:
                        value = defaultValues[selectedPosition];
                        unit = String.valueOf(value * 0.001);
                        hintText = formatNumbers(
                                formatNumber(unit));
                        break;
                    case 3:
                        value = defaultValues[selectedPosition];
                        unit = String.valueOf(value * 0.0393700787);
                        hintText = formatNumbers(
                                formatNumber(unit));
                        break;
                    case 4:
                        value = defaultValues[selectedPosition];
                        unit = String.valueOf(value * 0.0032808399);
                        hintText = formatNumbers(
                                formatNumber(unit));
                        break;
                    case 5:
                        value = defaultValues[selectedPosition];
                        unit = String.valueOf(value * 0.0010936133);
                        hintText = formatNumbers(
                                formatNumber(unit));
                        break;

                }

                // Throws if selectedPosition is outside defaultValues or hintIndexes.
                inputFields[hintIndexes[selectedPosition]].setHint(hintText);
            }
        }
    }

    public void open_fav_bottom_dialog(View view){

        playClickFeedback();

        // Bottom sheet for the favourite setup; the two reset entries hand the dialog to the
        // shared listener with codes 0 and 1, the share sheet uses 2 to 4.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_favourite_setup);

        LinearLayout bottom_favourite_setup_linear_layout = (LinearLayout)
                dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView bottom_favourite_setup_reset_0 = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView bottom_favourite_setup_reset_1 = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView bottom_favourite_setup_reset_2 = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView bottom_favourite_title = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View favourite_setup_view = (View) dialog.findViewById(R.id.favourite_setup_view);

        // themeTints needs at least three entries; index 2 tints the buttons, index 1 the title
        // and divider.
        bottom_favourite_setup_reset_1.setBackgroundTintList(themeTints[2]);
        bottom_favourite_setup_reset_2.setBackgroundTintList(themeTints[2]);
        bottom_favourite_title.setBackgroundTintList(themeTints[1]);
        favourite_setup_view.setBackgroundTintList(themeTints[1]);

        if (darkTheme2) {
            getResources().getColor(R.color.black);
            bottom_favourite_setup_reset_0.setTextColor(getResources().getColor(R.color.black));
            bottom_favourite_setup_linear_layout.setBackgroundTintList(ColorStateList.valueOf
                    (getResources().getColor(R.color.theme_white_1)));

            ColorStateList blackTint = ColorStateList.valueOf(getResources().getColor(R.color.black));
            // In this theme untinted entries keep the layout's own text colour; only the flagged
            // ones are forced to black.
            if (buttonTextTinted[0]) {
                bottom_favourite_title.setTextColor(blackTint);
            }
            if (buttonTextTinted[1]) {
                bottom_favourite_setup_reset_1.setTextColor(blackTint);
                bottom_favourite_setup_reset_2.setTextColor(blackTint);
            }
        } else {
            getResources().getColor(R.color.white);

            ColorStateList blackTint = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList whiteTint = ViewUtils.rccColorStates(this, R.color.white);

            // Here both choices are written, so switching themes never leaves a colour from the
            // other theme.
            if (buttonTextTinted[0]) {
                bottom_favourite_title.setTextColor(whiteTint);
            } else {
                bottom_favourite_title.setTextColor(blackTint);
            }
            if (buttonTextTinted[1]) {
                bottom_favourite_setup_reset_2.setTextColor(whiteTint);
                bottom_favourite_setup_reset_1.setTextColor(whiteTint);
            } else {
                bottom_favourite_setup_reset_2.setTextColor(blackTint);
                bottom_favourite_setup_reset_1.setTextColor(blackTint);
            }
        }

        bottom_favourite_setup_reset_1.setOnClickListener(new RccDialogClickListener
                (this, dialog, 0));
        bottom_favourite_setup_reset_2.setOnClickListener(new RccDialogClickListener
                (this, dialog, 1));

        LottieAnimationView favourite_lottie_anim = dialog.findViewById(R.id.favourite_lottie_anim);

        // Cycles through the four animations, one step per opening
        int st = prefs.getInt("favourite_setup_random_anim_st", 0) + 1;
        // Keeps st within 0..3 so one case below always matches. Example: stored 3 becomes 4,
        // wraps to 0 and shows animation 1; stored 0 shows animation 2.
        if (st > 3) {
            st = 0;
        }
        pt0.o(prefs,"favourite_setup_random_anim_st", st);

        switch (st) {
            case 3:
                favourite_lottie_anim.setAnimation(R.raw.animation_lottie_4);
                break;
            case 2:
                favourite_lottie_anim.setAnimation(R.raw.animation_lottie_3);
                break;
            case 1:
                favourite_lottie_anim.setAnimation(R.raw.animation_lottie_2);
                break;
            case 0:
                favourite_lottie_anim.setAnimation(R.raw.animation_lottie_1);
                break;
        }

        Window dialogWindow = CalcHelpers.showDialogWindow(dialog,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams lp = CalcHelpers.setDialogBackground(0, dialogWindow, dialog);

        // Set after the window parameters are fetched so the slide animation applies to this
        // dialog.
        lp.windowAnimations = R.style.DialogAnimation;

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
    }

    public void share_text_image_pdf(View view) {

        playClickFeedback();

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);
        LinearLayout share_main_layout = dialog.findViewById(R.id.share_main_layout);
        LinearLayout text_share_layout = dialog.findViewById(R.id.text_share_layout);
        LinearLayout image_share_layout = dialog.findViewById(R.id.image_share_layout);
        LinearLayout pdf_share_layout = dialog.findViewById(R.id.pdf_share_layout);
        TextView choose_text = dialog.findViewById(R.id.choose_text);
        TextView text_share_text = dialog.findViewById(R.id.text_share_text);
        TextView image_share_text = dialog.findViewById(R.id.image_share_text);
        TextView pdf_share_text = dialog.findViewById(R.id.pdf_share_text);
        ImageView text_share_image = dialog.findViewById(R.id.text_share_image);
        ImageView image_share_image = dialog.findViewById(R.id.image_share_image);
        ImageView pdf_share_image = dialog.findViewById(R.id.pdf_share_image);

        // Only this theme recolours the sheet; otherwise the layout's own colours stay.
        if (darkTheme2) {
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
            pt0.p(getResources(),R.color.black, pdf_share_image);
        }

        text_share_layout.setOnClickListener(new RccDialogClickListener
                (this, dialog, 2));

        image_share_layout.setOnClickListener(new RccDialogClickListener
                (this, dialog, 3));

        pdf_share_layout.setOnClickListener(new RccDialogClickListener
                (this, dialog, 4));

        // The width is set after show() so the sheet spans the full screen width.
        dialog.show();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        Window w = dialog.getWindow();
        WindowManager.LayoutParams lp = CalcHelpers.setDialogBackground(0, w, dialog);

        lp.windowAnimations = R.style.DialogAnimation;

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
    }

    // This is the method to apply dynamic comma from data.
    // Each inserted separator moves the end of the integer part one place right.
    public final String groupDigits(String input) {
        // Only the integer part is grouped; digits after the dot are copied as they are. Every
        // fixed offset below assumes commaSeparator is exactly one character.
        String result = input;
        StringBuilder builder = new StringBuilder();
        builder.append(result);
        // With no dot, the whole string counts as the integer part.
        int dotIndex = result.length();
        if (result.contains(".")) {
            dotIndex = result.indexOf(".");
        }
        if (groupingStyle == 1){
            // Up to three integer digits need no separator; a string starting with the dot gets a
            // leading "0", so ".5" becomes "0.5".
            if (dotIndex >= 0 && dotIndex <= 3) {
                if (dotIndex == 0) {
                    return CalcHelpers.insertAtIndex(result, 0, "0");
                }
                return result;
            }

            // The three lists cover integer lengths 4..102 by remainder mod 3 (1, 2, 0), which
            // sets where the first separator goes. Longer integer parts return "".
            if (dotIndex == 4 || dotIndex == 7 || dotIndex == 10
                    || dotIndex == 13 || dotIndex == 16 || dotIndex == 19 || dotIndex == 22
                    || dotIndex == 25 || dotIndex == 28 || dotIndex == 31 || dotIndex == 34
                    || dotIndex == 37 || dotIndex == 40 || dotIndex == 43 || dotIndex == 46
                    || dotIndex == 49 || dotIndex == 52 || dotIndex == 55 || dotIndex == 58
                    || dotIndex == 61 || dotIndex == 64 || dotIndex == 67 || dotIndex == 70
                    || dotIndex == 73 || dotIndex == 76 || dotIndex == 79 || dotIndex == 82
                    || dotIndex == 85 || dotIndex == 88 || dotIndex == 91 || dotIndex == 94
                    || dotIndex == 97 || dotIndex == 100) {

                // The step adds 4 to i: three digits plus the separator just inserted. Example:
                // "1234567.5" gets separators at 1 and 5, giving "1,234,567.5".
                for (int i = 1; i < dotIndex; ++i, i += 3, ++dotIndex) {
                    builder.insert(i, commaSeparator);
                    result = builder.toString();
                }
                return result;
            }

            if (dotIndex == 5 || dotIndex == 8 || dotIndex == 11
                    || dotIndex == 14 || dotIndex == 17 || dotIndex == 20 || dotIndex == 23
                    || dotIndex == 26 || dotIndex == 29 || dotIndex == 32 || dotIndex == 35
                    || dotIndex == 38 || dotIndex == 41 || dotIndex == 44 || dotIndex == 47
                    || dotIndex == 50 || dotIndex == 53 || dotIndex == 56 || dotIndex == 59
                    || dotIndex == 62 || dotIndex == 65 || dotIndex == 68 || dotIndex == 71
                    || dotIndex == 74 || dotIndex == 77 || dotIndex == 80 || dotIndex == 83
                    || dotIndex == 86 || dotIndex == 89 || dotIndex == 92 || dotIndex == 95
                    || dotIndex == 98 || dotIndex == 101) {

                for (int i = 2; i < dotIndex; ++i, i += 3, ++dotIndex) {
                    builder.insert(i, commaSeparator);
                    result = builder.toString();
                }
                return result;
            }

            if (dotIndex == 6 || dotIndex == 9 || dotIndex == 12
                    || dotIndex == 15 || dotIndex == 18 || dotIndex == 21 || dotIndex == 24
                    || dotIndex == 27 || dotIndex == 30 || dotIndex == 33 || dotIndex == 36
                    || dotIndex == 39 || dotIndex == 42 || dotIndex == 45 || dotIndex == 48
                    || dotIndex == 51 || dotIndex == 54 || dotIndex == 57 || dotIndex == 60
                    || dotIndex == 63 || dotIndex == 66 || dotIndex == 69 || dotIndex == 72
                    || dotIndex == 75 || dotIndex == 78 || dotIndex == 81 || dotIndex == 84
                    || dotIndex == 87 || dotIndex == 90 || dotIndex == 93 || dotIndex == 96
                    || dotIndex == 99 || dotIndex == 102) {

                for (int i = 3; i < dotIndex; ++i, i += 3, ++dotIndex) {
                    builder.insert(i, commaSeparator);
                    result = builder.toString();
                }
                return result;
            } else {
                return "";
            }
        } else {
            if (dotIndex >= 0 && dotIndex <= 3) {
                if (dotIndex == 0) {
                    return CalcHelpers.insertAtIndex(result, 0, "0");
                }
                return result;
            }

            // This style groups the first digits in pairs and the last three together. The lists
            // cover lengths 4..101 by parity; longer integer parts return "".
            if (dotIndex == 4 || dotIndex == 6 || dotIndex == 8
                    || dotIndex == 10 || dotIndex == 12 || dotIndex == 14 || dotIndex == 16
                    || dotIndex == 18 || dotIndex == 20 || dotIndex == 22 || dotIndex == 24
                    || dotIndex == 26 || dotIndex == 28 || dotIndex == 30 || dotIndex == 32
                    || dotIndex == 34 || dotIndex == 36 || dotIndex == 38 || dotIndex == 40
                    || dotIndex == 42 || dotIndex == 44 || dotIndex == 46 || dotIndex == 48
                    || dotIndex == 50 || dotIndex == 52 || dotIndex == 54 || dotIndex == 56
                    || dotIndex == 58 || dotIndex == 60 || dotIndex == 62 || dotIndex == 64
                    || dotIndex == 66 || dotIndex == 68 || dotIndex == 70 || dotIndex == 72
                    || dotIndex == 74 || dotIndex == 76 || dotIndex == 78 || dotIndex == 80
                    || dotIndex == 82 || dotIndex == 84 || dotIndex == 86 || dotIndex == 88
                    || dotIndex == 90 || dotIndex == 92 || dotIndex == 94 || dotIndex == 96
                    || dotIndex == 98 || dotIndex == 100) {

                // i moves by 3 (two digits plus a separator), so the last pass splits the final
                // three digits as two plus one.
                for (int i = 1; i < dotIndex; i += 3, ++dotIndex) {
                    builder.insert(i, commaSeparator);
                    result = builder.toString();
                }
                // Removes that last separator, found two places before the dot or the end.
                // Example: "123456" becomes "1,23,45,6" in the loop and "1,23,456" after the
                // removal.
                if (result.contains(".")) {
                    builder.deleteCharAt(result.indexOf(".") - 2);
                } else if (!result.contains(".")) {
                    builder.deleteCharAt(result.length() - 2);
                }
                return builder.toString();
            }

            if (dotIndex == 5 || dotIndex == 7 || dotIndex == 9
                    || dotIndex == 11 || dotIndex == 13 || dotIndex == 15 || dotIndex == 17
                    || dotIndex == 19 || dotIndex == 21 || dotIndex == 23 || dotIndex == 25
                    || dotIndex == 27 || dotIndex == 29 || dotIndex == 31 || dotIndex == 33
                    || dotIndex == 35 || dotIndex == 37 || dotIndex == 39 || dotIndex == 41
                    || dotIndex == 43 || dotIndex == 45 || dotIndex == 47 || dotIndex == 49
                    || dotIndex == 51 || dotIndex == 53 || dotIndex == 55 || dotIndex == 57
                    || dotIndex == 59 || dotIndex == 61 || dotIndex == 63 || dotIndex == 65
                    || dotIndex == 67 || dotIndex == 69 || dotIndex == 71 || dotIndex == 73
                    || dotIndex == 75 || dotIndex == 77 || dotIndex == 79 || dotIndex == 81
                    || dotIndex == 83 || dotIndex == 85 || dotIndex == 87 || dotIndex == 89
                    || dotIndex == 91 || dotIndex == 93 || dotIndex == 95 || dotIndex == 97
                    || dotIndex == 99 || dotIndex == 101) {

                for (int i = 2; i < dotIndex; i += 3, ++dotIndex) {
                    builder.insert(i, commaSeparator);
                    result = builder.toString();
                }
                if (result.contains(".")) {
                    builder.deleteCharAt(result.indexOf(".") - 2);
                } else if (!result.contains(".")) {
                    builder.deleteCharAt(result.length() - 2);
                }
                return builder.toString();
            } else {
                return "";
            }
        }
    }

    /**
     * Only strings with a decimal point are reformatted; whole numbers are returned unchanged.
     */
    public final String formatNumber(String rawNumber) {
        if (rawNumber.contains(".")) {
            DecimalFormat decimalFormat = CalcHelpers.createDecimalFormat("#", 4);
            return CalcHelpers.formatNumber(rawNumber, decimalFormat);
        }
        return rawNumber;
    }
}
