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
import android.widget.TableRow;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.BrickWorkDialogActionListener;
import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;

/**
 * Brick work calculator screen. It also receives the unit spinners' selections, saving each choice
 * and clearing results computed with the old units.
 */
public class Engineer_brick_work extends BaseActivity
        implements AdapterView.OnItemSelectedListener {

    /**
     * Slots 19 to 24 hold computed results, which are cleared on a unit or mode change. Slots 25
     * and 26 show the unit labels for spinners 0 and 3. Every slot starts null and must be filled
     * before those callbacks run.
     */
    public final TextView[] resultViews = new TextView[]{null, null, null, null, null, null, null,
        null, null, null, null, null, null, null,
        null, null, null, null, null, null, null,
        null, null, null, null, null, null, null,};

    // Input fields
    public final EditText[] inputFields = new EditText[]{null, null, null, null, null,
        null, null, null, null, null, null,null, null, null, null, null,};
    /**
     * Ten spinners, index-aligned with spinnerValTemp and with the preference keys
     * brick_spinner_id_0 to brick_spinner_id_9.
     */
    public final Spinner[] spinners = new Spinner[]{null, null, null, null, null,
        null, null, null, null, null,}; // spinners
    /**
     * Starting unit selections. Each entry is replaced by its spinner's selected item id on every
     * selection, and entries 0 and 3 are used as indexes into length_unit_value_text.
     */
    public final int[] spinnerValTemp = new int[]{2, 1, 3, 3, 1, 1, 0, 2,2,2,};

    public SharedPreferences prefs;
    public boolean alreadyPurchased = false;
    public String commaSymbol = "";
    public int numberFormat = 2; // 1 : International , 2 : Indian
    // Themes
    public boolean lightTheme = true, compactMode = true;
    public TableRow firstRow, hiddenRow1, hiddenRow2, fourthRow;
    public final boolean[] flags;
    public final ColorStateList[] tintLists;
    // views
    public TextView resultView, modeLabel, headerView;

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The selected item's view may not exist yet. Returning here also skips saving the
        // selections and clearing the results.
        if (parent.getChildAt(0) == null) return;

        // Set the size
        ((TextView) parent.getChildAt(0)).setTextSize(18f);
        ((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);

        // Set the color
        if (lightTheme) {
            ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
        } else if (!lightTheme) {
            ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
        }

        SharedPreferences.Editor editor = prefs.edit();

        // Update Spinner Selected Id
        for (int i = 0; i < spinners.length; i++) {
            // Reads every spinner, not just the one that fired, so all ten must be assigned by the
            // time any of them reports a selection.
            spinnerValTemp[i] = (int) spinners[i].getSelectedItemId();
        }
        // Each key stores the spinner with the same index, so the key order must follow the array
        // order.
        editor.putInt("brick_spinner_id_0", spinnerValTemp[0]);
        editor.putInt("brick_spinner_id_1", spinnerValTemp[1]);
        editor.putInt("brick_spinner_id_2", spinnerValTemp[2]);
        editor.putInt("brick_spinner_id_3", spinnerValTemp[3]);
        editor.putInt("brick_spinner_id_4", spinnerValTemp[4]);
        editor.putInt("brick_spinner_id_5", spinnerValTemp[5]);
        editor.putInt("brick_spinner_id_6", spinnerValTemp[6]);
        editor.putInt("brick_spinner_id_7", spinnerValTemp[7]);
        editor.putInt("brick_spinner_id_8", spinnerValTemp[8]);
        editor.putInt("brick_spinner_id_9", spinnerValTemp[9]);
        editor.apply();

        String[] temp = getResources().
                getStringArray(R.array.length_unit_value_text);

        // The selected id is used directly as an index into the unit label array, so it must stay
        // below that array's length.
        resultViews[25].setText(temp[spinnerValTemp[0]]);
        resultViews[26].setText(temp[spinnerValTemp[3]]);

        // Results computed with the previous units no longer apply, so they are cleared. The unit
        // labels in slots 25 and 26 stay.
        resultView.setText("");
        resultViews[19].setText("");
        resultViews[20].setText("");
        resultViews[21].setText("");
        resultViews[22].setText("");
        resultViews[23].setText("");
        resultViews[24].setText("");

    }


    // Favourite Bottom Dialogue Button Click method
    public void open_fav_bottom_dialog(View view) {

        playClickFeedback();

        final Dialog dialog;
        dialog = new Dialog(Engineer_brick_work.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_favourite_setup);

        final View sep;
        LinearLayout main_layout;
        TextView reset_tv, reset_all_tv, add_favourite_tv, favourite_title_tv;

        main_layout = dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        reset_tv = dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        reset_all_tv = dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        add_favourite_tv = dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        favourite_title_tv = dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        sep = dialog.findViewById(R.id.favourite_setup_view);

        // BackgroundTint
        reset_all_tv.setBackgroundTintList(tintLists[2]);
        // tintLists[2] tints the action views and tintLists[1] tints the title and separator.
        add_favourite_tv.setBackgroundTintList(tintLists[2]);

        favourite_title_tv.setBackgroundTintList(tintLists[1]);
        sep.setBackgroundTintList(tintLists[1]);

        if (lightTheme) {
            getResources().getColor(R.color.black);
            reset_tv.setTextColor(getResources().getColor(R.color.black));
            // Layout Background tint
            main_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().
                    getColor(R.color.theme_white_1)));

            ColorStateList color_sl = ColorStateList.valueOf(getResources().getColor(R.color.black));

            // In the light theme the title and buttons turn black only when their flag is set.
            // Otherwise they keep the colours from the layout.
            if (flags[0]) favourite_title_tv.setTextColor(color_sl);
            if (flags[1]) {
                reset_all_tv.setTextColor(color_sl);
                add_favourite_tv.setTextColor(color_sl);
            }

        } else {
            getResources().getColor(R.color.white);
            ColorStateList color_sl = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList color_state = ViewUtils.brickWorkColorStates(Engineer_brick_work.this, R.color.white);

            // In the dark theme each view always gets a colour: the white-based state list when
            // its flag is set, black otherwise.
            if (flags[0]) favourite_title_tv.setTextColor(color_state);
            else favourite_title_tv.setTextColor(color_sl);

            if (flags[1]) {
                add_favourite_tv.setTextColor(color_state);
                reset_all_tv.setTextColor(color_state);

            } else {
                add_favourite_tv.setTextColor(color_sl);
                reset_all_tv.setTextColor(color_sl);
            }

        }

        // Action code 5 is bound to the reset-all view and 0 to the add-favourite view. The same
        // listener class takes the share codes 1 to 3.
        reset_all_tv.setOnClickListener(new BrickWorkDialogActionListener(this, dialog, 5));

        add_favourite_tv.setOnClickListener(new BrickWorkDialogActionListener(this, dialog, 0));

        LottieAnimationView lottieAnimationView;
        // The stored counter advances by one per opening and wraps from 3 to 0, so the four
        // animations rotate. A stored 0 gives 1 on the next opening.
        int fav_anim_int = prefs.getInt("favourite_setup_random_anim_st", 0) + 1;
        if (fav_anim_int > 3) fav_anim_int = 0;
        pt0.o(prefs, "favourite_setup_random_anim_st", fav_anim_int);
        lottieAnimationView = dialog.findViewById(R.id.favourite_lottie_anim);

        switch (fav_anim_int) {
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

        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout values: full width, and height of
        // the content.
        Window window = CalcHelpers.showDialogWindow(dialog, -1, -2);
        CalcHelpers.setDialogBackground(0, window, dialog).windowAnimations = R.style.DialogAnimation;

        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void share_text_image_pdf(View view) {

        playClickFeedback();

        final Dialog dialog;
        dialog = new Dialog(Engineer_brick_work.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);

        LinearLayout main_l, text_l, img_l, pdf_l;
        TextView choose_tv, text_share_tv, img_share_tv, pdf_share_tv;
        ImageView text_iv, img_iv, pdf_iv;

        main_l = dialog.findViewById(R.id.share_main_layout);
        text_l = dialog.findViewById(R.id.text_share_layout);
        img_l = dialog.findViewById(R.id.image_share_layout);
        pdf_l = dialog.findViewById(R.id.pdf_share_layout);

        // text
        choose_tv = dialog.findViewById(R.id.choose_text);
        text_share_tv = dialog.findViewById(R.id.text_share_text);
        img_share_tv = dialog.findViewById(R.id.image_share_text);
        pdf_share_tv = dialog.findViewById(R.id.pdf_share_text);

        text_iv = dialog.findViewById(R.id.text_share_image);
        img_iv = dialog.findViewById(R.id.image_share_image);
        pdf_iv = dialog.findViewById(R.id.pdf_share_image);

        // Only the light theme restyles the sheet. In the dark theme the layout's own colours are
        // kept.
        if (lightTheme) {
            // Light/ Day Theme
            main_l.setBackgroundTintList(ColorStateList.
                    valueOf(getResources().getColor(R.color.theme_white_1)));
            choose_tv.setBackgroundTintList(ColorStateList.valueOf(getResources().
                    getColor(R.color.theme_white_0)));

            text_l.setBackgroundTintList(ColorStateList.valueOf(getResources().
                    getColor(R.color.theme_white_0)));
            img_l.setBackgroundTintList(ColorStateList.valueOf(getResources().
                    getColor(R.color.theme_white_0)));
            pdf_l.setBackgroundTintList(ColorStateList.valueOf(getResources().
                    getColor(R.color.theme_white_0)));

            choose_tv.setTextColor(getResources().getColor(R.color.black));
            text_share_tv.setTextColor(getResources().getColor(R.color.black));
            img_share_tv.setTextColor(getResources().getColor(R.color.black));
            pdf_share_tv.setTextColor(getResources().getColor(R.color.black));

            text_iv.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            img_iv.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            pt0.p(getResources(), R.color.black, pdf_iv);
        }

        // Codes 1, 2 and 3 are bound to the text, image and PDF rows.
        text_l.setOnClickListener(new BrickWorkDialogActionListener(this, dialog, 1));
        img_l.setOnClickListener(new BrickWorkDialogActionListener(this, dialog, 2));
        pdf_l.setOnClickListener(new BrickWorkDialogActionListener(this, dialog, 3));

        dialog.show();
        // The window size is applied after show(): full width, height wrapping the content.
        dialog.getWindow().setLayout(-1, -2);

        Window window = dialog.getWindow();
        CalcHelpers.setDialogBackground(0, window, dialog).windowAnimations = R.style.DialogAnimation;

        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }


    // Inserts the group separator into the integer part of a number
    public final String formatDigitGroups(String result) {
        // TextSeparator
        final StringBuilder stringBuilder;

        stringBuilder = new StringBuilder(result);
        // Grouping works only on the part before the first '.', measured by decimalMark. With no
        // '.' that is the whole string.
        int decimalMark = result.length();

        if (result.contains(".")) decimalMark = result.indexOf(".");

        // Position cursor
        switch (numberFormat) {
            // International Format
            case 1:
                // International grouping puts threes leftward from the decimal mark. decimalMark
                // is never negative here, so integer parts of 1 to 3 digits are returned
                // unchanged.
                if (decimalMark < 0 || decimalMark > 3) {
                    // The length modulo 3 gives the size of the leading group: 4, 7 and so on
                    // leave one digit in front, 5, 8 and so on two, and 6, 9 and so on three.
                    if ((decimalMark == 4)
                            || (decimalMark == 7)
                            || (decimalMark == 10)
                            || (decimalMark == 13)
                            || (decimalMark == 16)
                            || (decimalMark == 19)
                            || (decimalMark == 22)
                            || (decimalMark == 25)
                            || (decimalMark == 28)
                            || (decimalMark == 31)
                            || (decimalMark == 34)
                            || (decimalMark == 37)
                            || (decimalMark == 40)
                            || (decimalMark == 43)
                            || (decimalMark == 46)
                            || (decimalMark == 49)
                            || (decimalMark == 52)
                            || (decimalMark == 55)
                            || (decimalMark == 58)
                            || (decimalMark == 61)
                            || (decimalMark == 64)
                            || (decimalMark == 67)
                            || (decimalMark == 70)
                            || (decimalMark == 73)
                            || (decimalMark == 76)
                            || (decimalMark == 79)
                            || (decimalMark == 82)
                            || (decimalMark == 85)
                            || (decimalMark == 88)
                            || (decimalMark == 91)
                            || (decimalMark == 94)
                            || (decimalMark == 97)
                            || (decimalMark == 100)) {
                        // The step of 4 skips three digits plus a one-character separator.
                        // decimalMark grows with each insertion because the string does. Example:
                        // 1234567 becomes 1,234567 and then 1,234,567.
                        for (int pos = 1; pos < decimalMark; decimalMark++, pos += 4) {
                            stringBuilder.insert(pos, commaSymbol);
                            result = stringBuilder.toString();
                        }
                    } else if ((decimalMark == 5)
                            || (decimalMark == 8)
                            || (decimalMark == 11)
                            || (decimalMark == 14)
                            || (decimalMark == 17)
                            || (decimalMark == 20)
                            || (decimalMark == 23)
                            || (decimalMark == 26)
                            || (decimalMark == 29)
                            || (decimalMark == 32)
                            || (decimalMark == 35)
                            || (decimalMark == 38)
                            || (decimalMark == 41)
                            || (decimalMark == 44)
                            || (decimalMark == 47)
                            || (decimalMark == 50)
                            || (decimalMark == 53)
                            || (decimalMark == 56)
                            || (decimalMark == 59)
                            || (decimalMark == 62)
                            || (decimalMark == 65)
                            || (decimalMark == 68)
                            || (decimalMark == 71)
                            || (decimalMark == 74)
                            || (decimalMark == 77)
                            || (decimalMark == 80)
                            || (decimalMark == 83)
                            || (decimalMark == 86)
                            || (decimalMark == 89)
                            || (decimalMark == 92)
                            || (decimalMark == 95)
                            || (decimalMark == 98)
                            || (decimalMark == 101)) {
                        for (int pos = 2; pos < decimalMark; decimalMark++, pos += 4) {
                            stringBuilder.insert(pos, commaSymbol);
                            result = stringBuilder.toString();
                        }
                    } else if ((decimalMark == 6)
                            || (decimalMark == 9)
                            || (decimalMark == 12)
                            || (decimalMark == 15)
                            || (decimalMark == 18)
                            || (decimalMark == 21)
                            || (decimalMark == 24)
                            || (decimalMark == 27)
                            || (decimalMark == 30)
                            || (decimalMark == 33)
                            || (decimalMark == 36)
                            || (decimalMark == 39)
                            || (decimalMark == 42)
                            || (decimalMark == 45)
                            || (decimalMark == 48)
                            || (decimalMark == 51)
                            || (decimalMark == 54)
                            || (decimalMark == 57)
                            || (decimalMark == 60)
                            || (decimalMark == 63)
                            || (decimalMark == 66)
                            || (decimalMark == 69)
                            || (decimalMark == 72)
                            || (decimalMark == 75)
                            || (decimalMark == 78)
                            || (decimalMark == 81)
                            || (decimalMark == 84)
                            || (decimalMark == 87)
                            || (decimalMark == 90)
                            || (decimalMark == 93)
                            || (decimalMark == 96)
                            || (decimalMark == 99)
                            || (decimalMark == 102)) {
                        for (int pos = 3; pos < decimalMark; decimalMark++, pos += 4) {
                            stringBuilder.insert(pos, commaSymbol);
                            result = stringBuilder.toString();
                        }
                    } else {
                        // An integer part longer than 102 digits matches no list and comes back as
                        // an empty string.
                        result = "";
                    }
                } else if (decimalMark == 0) {
                    // A leading '.' gets a zero in front: .5 becomes 0.5.
                    result = CalcHelpers.insertAtIndex(result, decimalMark, "0");
                }

                break;
            // Indian Format
            default:

                // Indian grouping, used for any numberFormat other than 1, keeps the last three
                // digits as one group and puts the rest in pairs.
                if (decimalMark < 0 || decimalMark > 3) {

                    if ((decimalMark == 4)
                            || (decimalMark == 6)
                            || (decimalMark == 8)
                            || (decimalMark == 10)
                            || (decimalMark == 12)
                            || (decimalMark == 14)
                            || (decimalMark == 16)
                            || (decimalMark == 18)
                            || (decimalMark == 20)
                            || (decimalMark == 22)
                            || (decimalMark == 24)
                            || (decimalMark == 26)
                            || (decimalMark == 28)
                            || (decimalMark == 30)
                            || (decimalMark == 32)
                            || (decimalMark == 34)
                            || (decimalMark == 36)
                            || (decimalMark == 38)
                            || (decimalMark == 40)
                            || (decimalMark == 42)
                            || (decimalMark == 44)
                            || (decimalMark == 46)
                            || (decimalMark == 48)
                            || (decimalMark == 50)
                            || (decimalMark == 52)
                            || (decimalMark == 54)
                            || (decimalMark == 56)
                            || (decimalMark == 58)
                            || (decimalMark == 60)
                            || (decimalMark == 62)
                            || (decimalMark == 64)
                            || (decimalMark == 66)
                            || (decimalMark == 68)
                            || (decimalMark == 70)
                            || (decimalMark == 72)
                            || (decimalMark == 74)
                            || (decimalMark == 76)
                            || (decimalMark == 78)
                            || (decimalMark == 80)
                            || (decimalMark == 82)
                            || (decimalMark == 84)
                            || (decimalMark == 86)
                            || (decimalMark == 88)
                            || (decimalMark == 90)
                            || (decimalMark == 92)
                            || (decimalMark == 94)
                            || (decimalMark == 96)
                            || (decimalMark == 98)
                            || (decimalMark == 100)) {

                        // Pairs are inserted from the front with a step of 3, two digits plus the
                        // separator. This also leaves a separator one digit too far right inside
                        // the last three digits. Example: 123456 becomes 1,23,45,6.
                        for (int pos = 1; pos < decimalMark; decimalMark++, pos += 3) {
                            stringBuilder.insert(pos, commaSymbol);
                            result = stringBuilder.toString();
                        }
                        int f = 0;

                        // Remove the separator inserted inside the last three digits
                        if (!result.contains(".")) {
                            if (!result.contains(".")) {
                                f = result.length() - 2;
                            }
                        } else {
                            f = result.indexOf(".") - 2;
                        }

                        // The stray separator always sits two characters before the '.' or the
                        // end. Deleting it turns 1,23,45,6 into 1,23,456 and 1,23,4.5 into
                        // 1,234.5.
                        stringBuilder.deleteCharAt(f);

                        result = stringBuilder.toString();

                    } else if ((decimalMark == 5)
                            || (decimalMark == 7)
                            || (decimalMark == 9)
                            || (decimalMark == 11)
                            || (decimalMark == 13)
                            || (decimalMark == 15)
                            || (decimalMark == 17)
                            || (decimalMark == 19)
                            || (decimalMark == 21)
                            || (decimalMark == 23)
                            || (decimalMark == 25)
                            || (decimalMark == 27)
                            || (decimalMark == 29)
                            || (decimalMark == 31)
                            || (decimalMark == 33)
                            || (decimalMark == 35)
                            || (decimalMark == 37)
                            || (decimalMark == 39)
                            || (decimalMark == 41)
                            || (decimalMark == 43)
                            || (decimalMark == 45)
                            || (decimalMark == 47)
                            || (decimalMark == 49)
                            || (decimalMark == 51)
                            || (decimalMark == 53)
                            || (decimalMark == 55)
                            || (decimalMark == 57)
                            || (decimalMark == 59)
                            || (decimalMark == 61)
                            || (decimalMark == 63)
                            || (decimalMark == 65)
                            || (decimalMark == 67)
                            || (decimalMark == 69)
                            || (decimalMark == 71)
                            || (decimalMark == 73)
                            || (decimalMark == 75)
                            || (decimalMark == 77)
                            || (decimalMark == 79)
                            || (decimalMark == 81)
                            || (decimalMark == 83)
                            || (decimalMark == 85)
                            || (decimalMark == 87)
                            || (decimalMark == 89)
                            || (decimalMark == 91)
                            || (decimalMark == 93)
                            || (decimalMark == 95)
                            || (decimalMark == 97)
                            || (decimalMark == 99)
                            || (decimalMark == 101)) {

                        // Odd lengths start with a two-digit group. Example: 12345 becomes 12,34,5
                        // and, after the deletion below, 12,345.
                        for (int pos = 2; pos < decimalMark; decimalMark++, pos += 3) {
                            stringBuilder.insert(pos, commaSymbol);
                            result = stringBuilder.toString();
                        }
                        int f = 2;

                        if (!result.contains(".")) {
                            if (!result.contains(".")) {
                                f = result.length() - 2;
                            }
                        } else {
                            f = result.indexOf(".") - 2;
                        }

                        stringBuilder.deleteCharAt(f);

                        result = stringBuilder.toString();

                    } else {
                        // More than 101 digits before the decimal mark returns an empty string.
                        result = "";
                    }
                }
                // Add 0 before "."
                else if (decimalMark == 0) {
                    result = CalcHelpers.insertAtIndex(result, decimalMark, "0");
                }

                break;
        }

        return result;
    }

    public final String formatDecimals(String output) {
        String result;

        // Only strings containing a '.' go through the decimal format. Whole numbers are returned
        // untouched.
        if (output.contains(".")) {
            result = CalcHelpers.formatNumber(output, CalcHelpers.createDecimalFormat("#", 4));
        } else {
            result = output;
        }

        return result;
    }

    // Switches to the single-row layout and clears all values
    public void volume_mode(View view) {

        playClickFeedback();

        // Single-row mode needs the purchase. Without it only the pro dialog opens.
        if (alreadyPurchased) {

            // Acts only while the first row is visible, so a second call in single-row mode
            // changes nothing.
            if (firstRow.isShown()) {
                compactMode = false;

                if (lightTheme) {

                    ViewUtils.applyTextColor(this, R.color.black, modeLabel);
                    modeLabel.setBackgroundTintList(ColorStateList.valueOf(getResources().
                            getColor(R.color.theme_white_1)));
                    headerView.setBackgroundTintList(tintLists[1]);
                    // In the light theme the header text is black when flags[0] is set and white
                    // otherwise. The dark theme below reverses this.
                    if (!flags[0]) {
                        headerView.setTextColor(getResources().getColor(R.color.white));

                    } else {
                        headerView.setTextColor(getResources().getColor(R.color.black));

                    }

                } else {

                    ViewUtils.applyTextColor(this, R.color.white, modeLabel);
                    modeLabel.setBackgroundTintList(ColorStateList.valueOf(getResources().
                            getColor(R.color.theme_black_0)));
                    headerView.setBackgroundTintList(tintLists[1]);
                    if (flags[0]) {
                        headerView.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        headerView.setTextColor(getResources().getColor(R.color.black));
                    }

                }

                // Only the fourth row remains. The first row and both hidden rows are removed from
                // the layout, not just made invisible.
                fourthRow.setVisibility(View.VISIBLE);
                firstRow.setVisibility(View.GONE);
                hiddenRow1.setVisibility(View.GONE);
                hiddenRow2.setVisibility(View.GONE);

                // Focus input field 3
                inputFields[3].requestFocus();

                // Clear Values
                for (int i = 0; i < inputFields.length; i++) {
                    // All sixteen fields are cleared, so every slot of inputFields must be
                    // assigned.
                    inputFields[i].setText("");
                }

                resultView.setText("");

                // The same results are cleared as after a unit change. The unit labels in slots 25
                // and 26 stay.
                resultViews[19].setText("");
                resultViews[20].setText("");
                resultViews[21].setText("");
                resultViews[22].setText("");
                resultViews[23].setText("");
                resultViews[24].setText("");
            }

        } else if (!alreadyPurchased) {
            showProDialog();
        }
    }
}
