package com.nordanex.smartcalculatorallinonecalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import app.listeners.CalcHelpers;
import app.listeners.ShareTask;
import app.base.m_2;
import z.d_2;

/**
 * BMI tool screen. Five text fields are edited through an on-screen keypad, and every keystroke
 * regroups the field's digits and saves the field to preferences.
 */
public class Tool_bmi_calculator extends m_2 implements AdapterView.OnItemSelectedListener {

    /**
     * Inserted by format() as the group separator.
     */
    public String resultText = "";
    public boolean isMale = true;

    public TableLayout maincontent_table;
    public RelativeLayout banner_top;
    public ImageView animationview;
    public ImageView femaleimageview, image_indicator_4;
    public SharedPreferences prefs;
    public boolean hasBMIResult = false;
    public boolean vibrationstatus = false;
    /**
     * A value of 1 makes format() group digits in threes. Any other value gives groups of two with
     * a final group of three.
     */
    public int decimalpoints = 2;
    public boolean animationenablestatus = true;
    /**
     * Index into inputfields of the field that keypad input goes to. It is updated to the focused
     * field on every key press.
     */
    public int toggle_fields = 0;
    public boolean lightthemestatus = true;
    /**
     * Handlers index these without null checks, so every slot must be assigned first. Order: 0
     * age, 1 height in feet, 2 height in inches, 3 height in cm, 4 weight.
     */
    public final EditText[] inputfields = {null, null, null, null, null};
    /**
     * Here only slots 4, 9, 10, 11, 14 and 16 are used, and they are reset whenever the input
     * changes.
     */
    public final TextView[] resultviews = {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
    public Double bmi;
    public Double height;
    public Double age_visible, age_underscore;
    public int selectedindex;

    public final ColorStateList[] theme_colors;
    public final int[] theme_font_colors;
    public final boolean[] theme_colors_status;
    public int offsetx;
    public int offsety;
    public int swipethreshold;
    public float scalefactor;

    public Tool_bmi_calculator() {
        Double zero = 0.0;
        bmi = zero;
        height = zero;
        age_visible = zero;
        age_underscore = zero;
        storagePermissionGranted = false;
        selectedindex = 0;
        theme_colors = new ColorStateList[3];
        theme_font_colors = new int[3];
        theme_colors_status = new boolean[]{true, true};
        offsetx = 0;
        offsety = 0;
        swipethreshold = 50;
        scalefactor = 0.85F;
    }

    /**
     * Regroups every numeric run in an expression and leaves operators in place. Commas are
     * stripped first, so comma-grouped text is regrouped from scratch. When animationenablestatus
     * is false the text comes back unchanged.
     */
    public final String formatNumber(String beforecalculationResultText) {
        if (animationenablestatus) {
            {
                beforecalculationResultText = beforecalculationResultText.replace(",", "");
                // The lookarounds split at each boundary between [digits or '.'] and anything
                // else, so no character is lost: "1234+5.6" gives "1234", "+", "5.6".
                String parts[] = beforecalculationResultText.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                StringBuilder afterseparate = new StringBuilder();
                int index = 0, length = parts.length;
                for (; index < length; index++) {
                    if (parts[index].matches("[0-9.]+")) {
                        afterseparate.append(format(parts[index]));
                    } else if (parts[index].matches("[0-9]+") && !parts[index].contains(".")) {
                        afterseparate.append(format(parts[index]));
                    } else {
                        afterseparate.append(parts[index]);
                    }
                    beforecalculationResultText = String.valueOf(afterseparate);
                }
            }
            return beforecalculationResultText;
        } else {
            return beforecalculationResultText;
        }
    }

    /**
     * Groups the integer part of one numeric run; anything from the first '.' on is untouched.
     * index is the integer-part length. A run starting with '.' gets a leading '0'. An integer
     * part longer than 102 digits yields "".
     */
    public final String format(String input) {

        int index;

        StringBuilder builder = new StringBuilder(input);
        if (input.contains(".")) {
            index = input.indexOf(".");
        } else {
            index = input.length();
        }

        if (decimalpoints == 1) {

            if (index >= 0 && index <= 3) {
                if (index == 0) {
                    input = CalcHelpers.insertAt(input, 0, "0");
                }
            } else if ((index == 4) || (index == 7) || (index == 10) || (index == 13) || (index == 16) || (index == 19) || (index == 22) || (index == 25) || (index == 28) || (index == 31) || (index == 34) || (index == 37) || (index == 40) || (index == 43) || (index == 46) || (index == 49) || (index == 52) || (index == 55) || (index == 58) || (index == 61) || (index == 64) || (index == 67) || (index == 70) || (index == 73) || (index == 76) || (index == 79) || (index == 82) || (index == 85) || (index == 88) || (index == 91) || (index == 94) || (index == 97) || (index == 100)) {
                // Lengths 4, 7, 10, ... leave one leading digit, so the first mark goes at 1. i
                // moves 4 (three digits plus the new mark) and index grows by one per insertion.
                // With resultText ",", "1234567" becomes "1,234,567".
                for (int i = 1; i < index; i += 4, index++) {
                    builder.insert(i, resultText);
                    input = builder.toString();
                }
            } else if ((index == 5) || (index == 8) || (index == 11) || (index == 14) || (index == 17) || (index == 20) || (index == 23) || (index == 26) || (index == 29) || (index == 32) || (index == 35) || (index == 38) || (index == 41) || (index == 44) || (index == 47) || (index == 50) || (index == 53) || (index == 56) || (index == 59) || (index == 62) || (index == 65) || (index == 68) || (index == 71) || (index == 74) || (index == 77) || (index == 80) || (index == 83) || (index == 86) || (index == 89) || (index == 92) || (index == 95) || (index == 98) || (index == 101)) {
                // Lengths 5, 8, 11, ... leave two leading digits before the first group.
                for (int i = 2; i < index; i += 4, index++) {
                    builder.insert(i, resultText);
                    input = builder.toString();
                }
            } else if ((index == 6) || (index == 9) || (index == 12) || (index == 15) || (index == 18) || (index == 21) || (index == 24) || (index == 27) || (index == 30) || (index == 33) || (index == 36) || (index == 39) || (index == 42) || (index == 45) || (index == 48) || (index == 51) || (index == 54) || (index == 57) || (index == 60) || (index == 63) || (index == 66) || (index == 69) || (index == 72) || (index == 75) || (index == 78) || (index == 81) || (index == 84) || (index == 87) || (index == 90) || (index == 93) || (index == 96) || (index == 99) || (index == 102)) {
                // Lengths 6, 9, 12, ... leave three leading digits before the first group.
                for (int i = 3; i < index; i += 4, index++) {
                    builder.insert(i, resultText);

                    input = builder.toString();
                }
            } else {
                return "";
            }
        } else {

            if (index >= 0 && index <= 3) {
                if (index == 0) {
                    input = CalcHelpers.insertAt(input, 0, "0");
                }
            } else if ((index == 4) || (index == 6) || (index == 8) || (index == 10) || (index == 12) || (index == 14) || (index == 16) || (index == 18) || (index == 20) || (index == 22) || (index == 24) || (index == 26) || (index == 28) || (index == 30) || (index == 32) || (index == 34) || (index == 36) || (index == 38) || (index == 40) || (index == 42) || (index == 44) || (index == 46) || (index == 48) || (index == 50) || (index == 52) || (index == 54) || (index == 56) || (index == 58) || (index == 60) || (index == 62) || (index == 64) || (index == 66) || (index == 68) || (index == 70) || (index == 72) || (index == 74) || (index == 76) || (index == 78) || (index == 80) || (index == 82) || (index == 84) || (index == 86) || (index == 88) || (index == 90) || (index == 92) || (index == 94) || (index == 96) || (index == 98) || (index == 100)) {
                // Marks every two digits (stride 3: two digits plus the mark), starting at 1 for
                // even lengths and at 2 for odd ones.
                for (int i = 1; i < index; i += 3, index++) {
                    builder.insert(i, resultText);
                    input = builder.toString();
                }
                // The pass above leaves a mark two places before the '.' or the end. Deleting it
                // makes the last group three digits: "1234567" becomes "12,34,56,7" and then
                // "12,34,567".
                if (!input.contains(".")) {
                    if (!input.contains(".")) {
                        builder.deleteCharAt(input.length() - 2);
                    }
                } else {
                    // Same removal measured from the decimal point: "1234.5" becomes "1,23,4.5"
                    // and then "1,234.5".
                    builder.deleteCharAt(input.indexOf(".") - 2);
                }
                return builder.toString();


            } else if ((index == 5) || (index == 7) || (index == 9) || (index == 11) || (index == 13) || (index == 15) || (index == 17) || (index == 19) || (index == 21) || (index == 23) || (index == 25) || (index == 27) || (index == 29) || (index == 31) || (index == 33) || (index == 35) || (index == 37) || (index == 39) || (index == 41) || (index == 43) || (index == 45) || (index == 47) || (index == 49) || (index == 51) || (index == 53) || (index == 55) || (index == 57) || (index == 59) || (index == 61) || (index == 63) || (index == 65) || (index == 67) || (index == 69) || (index == 71) || (index == 73) || (index == 75) || (index == 77) || (index == 79) || (index == 81) || (index == 83) || (index == 85) || (index == 87) || (index == 89) || (index == 91) || (index == 93) || (index == 95) || (index == 97) || (index == 99) || (index == 101)) {
                for (int i = 2; i < index; i += 3, index++) {
                    builder.insert(i, resultText);
                    input = builder.toString();
                }
                if (!input.contains(".")) {
                    if (!input.contains(".")) {
                        builder.deleteCharAt(input.length() - 2);
                    }
                } else {
                    builder.deleteCharAt(input.indexOf(".") - 2);
                }
                return builder.toString();

            } else {
                return "";
            }
        }

        return input;
    }

    /**
     * Only strings containing a '.' are reformatted; integer strings pass through unchanged.
     */
    public final String trimZero(String string) {

        if (string.contains(".")) {

            string = CalcHelpers.formatNumber(string, CalcHelpers.createDecimalFormat("#", 2));
        }
        return string;
    }

    /**
     * Each keypad handler inserts its resource text at the cursor through appendToInput.
     */
    public void plusbutton_push(View view) {
         appendToInput(getResources().getString(R.string.addText));

    }

    public void eightbutton_push(View view) {
         appendToInput(getResources().getString(R.string.eightText));

    }

    public void threebutton_push(View view) {
         appendToInput(getResources().getString(R.string.threeText));

    }

    public void fivebutton_push(View view) {
         appendToInput(getResources().getString(R.string.fiveText));

    }

    public void onebutton_push(View view) {
         appendToInput(getResources().getString(R.string.oneText));

    }

    public void doublezerobutton_push(View view) {
         appendToInput(getResources().getString(R.string.doublezerotext));

    }

    public void zerobutton_push(View view) {
         appendToInput(getResources().getString(R.string.zeroText));

    }

    public void sevenbutton_push(View view) {
         appendToInput(getResources().getString(R.string.sevenText));

    }

    public void dotbutton_push(View view) {
         appendToInput(getResources().getString(R.string.decimalText));

    }

    public void ninebutton_push(View view) {
         appendToInput(getResources().getString(R.string.nineText));

    }

    public void minusbutton_push(View view) {
         appendToInput(getResources().getString(R.string.subtractText));

    }

    public void twobutton_push(View view) {
         appendToInput(getResources().getString(R.string.twoText));

    }

    public void fourbutton_push(View view) {
         appendToInput(getResources().getString(R.string.fourText));

    }

    public void sixbutton_push(View view) {
         appendToInput(getResources().getString(R.string.sixText));

    }

    public void multiplybutton_push(View view) {
         appendToInput(getResources().getString(R.string.multiplyText));

    }

    public void dividebutton_push(View view) {
         appendToInput(getResources().getString(R.string.divideText));

    }

    /**
     * Deletes the character before the cursor, regroups the field and clears results that no
     * longer match the input.
     */
    public void backspacebutton_push(View view) {
        playClickFeedback();

        // The last focused field wins. If none has focus, toggle_fields keeps its previous value.
        for (int index = 0; index < inputfields.length; index++) {
            if (inputfields[index].isFocused()) {
                toggle_fields = index;
            }
        }
        int startSelection = inputfields[toggle_fields].getSelectionStart();
        int endSelection = inputfields[toggle_fields].getText().length();
        // Nothing is deleted when the cursor is at the start or the field is empty.
        if (startSelection != 0 && endSelection != 0) {

            SpannableStringBuilder check = (SpannableStringBuilder) inputfields[toggle_fields].getText();
            check.replace(startSelection - 1, startSelection, "");
            inputfields[toggle_fields].setText(check);
        }

        inputfields[toggle_fields].setText(formatNumber(inputfields[toggle_fields].getText().toString()));
        // Regrouping changes the length, so the cursor goes to the end instead of being restored.
        inputfields[toggle_fields].setSelection(inputfields[toggle_fields].length());

        resultviews[4].setText("0");
        resultviews[9].setText("0");
        resultviews[10].setText("0");
        resultviews[11].setText("0");
        resultviews[14].setText("");
        resultviews[16].setText("");
        animationview.clearAnimation();

    }

    /**
     * The click sound depends only on hasBMIResult, and vibration only on vibrationstatus.
     */
    public final void playClickFeedback() {
        if (hasBMIResult) {
            // Click Sound
            MediaPlayer soundname = MediaPlayer.create(this, R.raw.button_click_sound);
            if (soundname.isPlaying()) {
                soundname.stop();
                soundname.release();
                soundname = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            soundname.start();
            // A new player is created on every click and handed to ShareTask 200 ms later on the
            // main thread.
            new Handler(Looper.getMainLooper()).postDelayed(new ShareTask(this, soundname, 23), 200);
        }
        // Click Vibrator
        if (vibrationstatus) {

            // FLAG_IGNORE_GLOBAL_SETTING makes the haptic fire even when system touch feedback is
            // off.
            banner_top.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);

        }
    }

    /**
     * After calculating, focus returns to the age field with the cursor at the end, and the keypad
     * table is hidden.
     */
    public void equal_button(View view) {
        playClickFeedback();
        calculate();
        inputfields[0].requestFocus();
        inputfields[0].setSelection(inputfields[0].length());
        maincontent_table.setVisibility(View.GONE);

    }

    public void keyboarddownbutton_push(View view) {
        playClickFeedback();
        maincontent_table.setVisibility(View.GONE);
    }

    public void allClrearbutton_push(View view) {
        playClickFeedback();

        for (int index = 0; index < inputfields.length; index++) {
            inputfields[index].setText("");
        }
        inputfields[0].requestFocus();

        resultviews[4].setText("0");
        resultviews[9].setText("0");
        resultviews[10].setText("0");
        resultviews[11].setText("0");
        resultviews[14].setText("");
        resultviews[16].setText("");
        animationview.clearAnimation();

    }

    public void back_button(View view) {
        playClickFeedback();
        Intent intent;

        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        boolean purchased = prefs.getBoolean("alreadypurchased_st", false);

        // Purchasers go straight back. Others go through showAdBreak() first. When it returns
        // true, this method leaves without starting MainActivity or finishing.
        if (purchased) {
            intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            if (showAdBreak()) return;

            intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }


    }

    public void keyupdownbutton_push(View view) {
        playClickFeedback();
        maincontent_table.setVisibility(View.VISIBLE);
    }

    /**
     * prefs must be non-null before the first key press. The field is rebuilt, regrouped and saved
     * on every key.
     */
    public final void appendToInput(String string1) {
        playClickFeedback();

        for (int index = 0; index < inputfields.length; index++) {
            if (inputfields[index].isFocused()) {
                toggle_fields = index;
            }
        }

        String textviewtext = inputfields[toggle_fields].getText().toString();
        int cursorPosition = inputfields[toggle_fields].getSelectionStart();
        // The text is split at the selection start, so selected text is kept, not replaced.
        String string2 = textviewtext.substring(0, cursorPosition);

        String string3 = textviewtext.substring(cursorPosition);

        inputfields[toggle_fields].setText(String.format("%s%s%s", string2, string1, string3));

        inputfields[toggle_fields].setText(formatNumber(inputfields[toggle_fields].getText().toString()));
        inputfields[toggle_fields].setSelection(inputfields[toggle_fields].length());

        // The grouped text, separators included, is what gets stored.
        SharedPreferences.Editor editor = prefs.edit();

        // The key follows the field index, in the order given at inputfields.
        switch (toggle_fields) {
            case 0:
                editor.putString("age_bmi_st", inputfields[0].getText().toString());
                editor.apply();
                break;
            case 1:
                editor.putString("height_bmi_in_ft_st", inputfields[1].getText().toString());
                editor.apply();
                break;
            case 2:
                editor.putString("height_bmi_in_inch_st", inputfields[2].getText().toString());
                editor.apply();
                break;
            case 3:
                editor.putString("height_bmi_in_cm_st", inputfields[3].getText().toString());
                editor.apply();
                break;
            case 4:
                editor.putString("weight_bmi_st", inputfields[4].getText().toString());
                editor.apply();
                break;
        }

        // Unlike backspace and clear-all, this leaves resultviews[14] as it is.
        resultviews[4].setText("0");
        resultviews[9].setText("0");
        resultviews[10].setText("0");
        resultviews[11].setText("0");
        resultviews[16].setText("");
        animationview.clearAnimation();

    }

    /**
     * Gives click feedback only; no state changes.
     */
    public void seconddiscount_button(View view) {

        playClickFeedback();


    }

    /**
     * Highlights the female icon with theme_colors[1], puts image_indicator_4 back to the neutral
     * theme colour, and saves isMale as false.
     */
    public void female_selection(View view) {
        playClickFeedback();

        if (lightthemestatus) {

            femaleimageview.setBackgroundTintList(theme_colors[1]);
            image_indicator_4.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            image_indicator_4.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            // theme_colors_status[0] reads the opposite way per theme: in light mode false gives a
            // white icon, in dark mode true does.
            if (!theme_colors_status[0]) {
                femaleimageview.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            } else {
                femaleimageview.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            }
        } else {
            femaleimageview.setBackgroundTintList(theme_colors[1]);
            image_indicator_4.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
            image_indicator_4.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            if (theme_colors_status[0]) {
                femaleimageview.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            } else {
                femaleimageview.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            }
        }
        SharedPreferences.Editor editor = prefs.edit();
        isMale = false;
        editor.putBoolean("male_bmi_st", false);
        editor.apply();

        resultviews[4].setText("0");
        resultviews[9].setText("0");
        resultviews[10].setText("0");
        resultviews[11].setText("0");
        resultviews[16].setText("");
        animationview.clearAnimation();

    }

    /**
     * Mirror of female_selection: image_indicator_4 gets the highlight and isMale is saved as
     * true.
     */
    public void male_selection(View view) {
        playClickFeedback();

        if (lightthemestatus) {
            Tool_bmi_calculator.this.image_indicator_4.setBackgroundTintList((theme_colors[1]));
            femaleimageview.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            femaleimageview.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            if (!theme_colors_status[0]) {
                image_indicator_4.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            } else {
                image_indicator_4.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            }
        } else {
            image_indicator_4.setBackgroundTintList((theme_colors[1]));
            femaleimageview.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
            femaleimageview.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            if (theme_colors_status[0]) {
                image_indicator_4.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            } else {
                image_indicator_4.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            }
        }
        SharedPreferences.Editor editor = prefs.edit();
        isMale = true;
        editor.putBoolean("male_bmi_st", true);
        editor.apply();

        resultviews[4].setText("0");
        resultviews[9].setText("0");
        resultviews[10].setText("0");
        resultviews[11].setText("0");
        resultviews[16].setText("");
        animationview.clearAnimation();

    }

    public void opendevloperpagebutton_push(View view) {
        playClickFeedback();
        // finish() runs after starting the page, so going back does not return to this screen.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage)));
        startActivity(intent);
        finish();
    }

    public boolean storagePermissionGranted;

    /**
     * Requests the storage permission at runtime (needed up to API 28).
     */
    public final void requestStoragePermission() {
        // On API 29 and above the flag is set to true without asking.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (d_2.a(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
                // The flag stays false until onRequestPermissionsResult reports a grant. 100 is
                // the request code passed along.
                storagePermissionGranted = false;
                d_2.d(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
            } else {
                storagePermissionGranted = true;
            }
        } else {
            storagePermissionGranted = true;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // requestCode is not checked, so any permission result updates the flag. An empty result,
        // as from a cancelled request, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            storagePermissionGranted = true;
        } else {
            storagePermissionGranted = false;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }
}
