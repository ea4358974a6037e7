package com.nordanex.smartcalculatorallinonecalculator;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.base.m_2;
import app.listeners.ShareScreenshotTask;

import z.d_2;

public class Engineer_land_area_triangle extends m_2 implements AdapterView.OnItemSelectedListener {

    public RelativeLayout mainLayout;

    public TableLayout allNumberButtonTable;
    public TextView labelText2;//result text view
    public Spinner dimensionUnitSpinner, areaUnitSpinner;
    public SharedPreferences preferences;

    public boolean buttonSoundEnabled = false;
    public boolean buttonVibrationEnabled = false;
    public boolean autoCalculate = true;
    public String commaSymbol = "";

    public boolean lightTheme = true;

    /**
     * Index 0 holds the length unit ID and index 1 the area unit ID, as saved under the
     * land_triangle preference keys.
     */
    public final int[] spinnerSelectedIDs = new int[]{0, 0};

    // Array to hold all the input fields
    public final EditText[] inputFields = new EditText[]{null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null};
    /**
     * Highest index the focus and reset loops visit; the array has 45 slots but only indices up to
     * this one are touched.
     */
    public int lastInputFieldId = 2;
    public int selectedInputLine = 0;

    public boolean errorOccurred = false;
    public boolean isExportFormulaEnabled = false;

    public final void requestStoragePermission() {
        // Check if the build version is 28 or lower for storage permission
        if (Build.VERSION.SDK_INT <= 28) {
            // Check if the app has the WRITE_EXTERNAL_STORAGE permission
            int writeStoragePermission = d_2.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writeStoragePermission == PackageManager.PERMISSION_DENIED) {
                // If permission is denied, request it from the user
                isExportFormulaEnabled = false;
                String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                d_2.d(this, permissions, 100);
            } else {
                // If permission is already granted, set the flag
                isExportFormulaEnabled = true;
            }
        } else {
            // For build version 29 or higher, set the flag
            isExportFormulaEnabled = true;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Check if the storage permission was granted
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            isExportFormulaEnabled = true;

        } else {
            isExportFormulaEnabled = false;

        }
    }

    public void back_button(View view) {
        playClickFeedback();
        Intent intent;
        preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        // Purchased users skip showInterstitialAd; when it returns true this method neither starts
        // MainActivity nor finishes.
        if (preferences.getBoolean("alreadypurchased_st", false)) {
            intent = new Intent(this, MainActivity.class);
        } else if (showInterstitialAd()) {
            return;
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the first child, the view showing the current choice, is styled; while it is still
        // null the selection is also not saved.
        if (parent.getChildAt(0) != null) {
            ((TextView) parent.getChildAt(0)).setTextSize(18);
            ((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);
            if (lightTheme) {
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
            } else if (!lightTheme) {
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
            }
            saveUnitSelection();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {


    }

    public final void saveUnitSelection() {
        // Uses the preferences field, so it must already be assigned before the first spinner
        // selection event reaches here.
        SharedPreferences.Editor editor = preferences.edit();
        spinnerSelectedIDs[0] = (int) dimensionUnitSpinner.getSelectedItemId();
        // Length unit ID 0 forces the area unit back to 0 as well; the toast shows only when that
        // actually changes a non-zero area selection.
        if (spinnerSelectedIDs[0] == 0) {
            if ((int) areaUnitSpinner.getSelectedItemId() != 0) {
                Toast.makeText(this, "Length unit is not selected", Toast.LENGTH_SHORT).show();
            }
            areaUnitSpinner.setSelection(0);
        }
        // Read after the reset above, so the saved area ID is 0 whenever the length ID is 0.
        spinnerSelectedIDs[1] = (int) areaUnitSpinner.getSelectedItemId();
        editor.putInt("land_triangle_length_unit_spinner_id_st", spinnerSelectedIDs[0]);
        editor.putInt("land_triangle_area_unit_spinner_id_st", spinnerSelectedIDs[1]);
        editor.apply();
        // Area unit IDs 9, 11, 14 and 15 get a 60dp result label and every other ID gets 35dp, so
        // adding a unit that needs more room means adding its ID here.
        if (spinnerSelectedIDs[1] == 9 || spinnerSelectedIDs[1] == 11 || spinnerSelectedIDs[1] == 14 || spinnerSelectedIDs[1] == 15) {
            ViewGroup.LayoutParams params = labelText2.getLayoutParams();
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
            labelText2.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = labelText2.getLayoutParams();
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics());
            labelText2.setLayoutParams(params);
        }
        // Any unit change clears the shown result, since it was worked out under the old units.
        labelText2.setText("");
    }

    public void opendevloperpagebutton_push(View view){
        playClickFeedback();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage)));
        startActivity(intent);
        // This screen is finished after the developer page is opened, so going back from the
        // browser does not return here.
        finish();
    }

    public void seconddiscount_button(View view){
        playClickFeedback();
    }

    public void dotbutton_push(View view) {
        String value = getResources().getString(R.string.decimalText);
        insertSymbol(value);
    }

    public void doublezerobutton_push(View view) {
        String value = getResources().getString(R.string.doublezerotext);
        insertSymbol(value);
    }

    public void zerobutton_push(View view) {
        String value = getResources().getString(R.string.zeroText);
        insertSymbol(value);
    }

    public void onebutton_push(View view) {
        String value = getResources().getString(R.string.oneText);
        insertSymbol(value);
    }

    public void twobutton_push(View view) {
        String value = getResources().getString(R.string.twoText);
        insertSymbol(value);
    }

    public void threebutton_push(View view) {
        String value = getResources().getString(R.string.threeText);
        insertSymbol(value);
    }

    public void fourbutton_push(View view) {
        String value = getResources().getString(R.string.fourText);
        insertSymbol(value);
    }

    public void fivebutton_push(View view) {
        String value = getResources().getString(R.string.fiveText);
        insertSymbol(value);
    }

    public void sixbutton_push(View view) {
        String value = getResources().getString(R.string.sixText);
        insertSymbol(value);
    }

    public void sevenbutton_push(View view) {
        String value = getResources().getString(R.string.sevenText);
        insertSymbol(value);
    }

    public void eightbutton_push(View view) {
        String value = getResources().getString(R.string.eightText);
        insertSymbol(value);
    }

    public void ninebutton_push(View view) {
        String value = getResources().getString(R.string.nineText);
        insertSymbol(value);
    }

    public void dividebutton_push(View view) {
        String value = getResources().getString(R.string.divideText);
        insertSymbol(value);
    }

    public void plusbutton_push(View view) {
        String value = getResources().getString(R.string.addText);
        insertSymbol(value);
    }

    public void minusbutton_push(View view) {
        String value = getResources().getString(R.string.subtractText);
        insertSymbol(value);
    }

    public void multiplybutton_push(View view) {
        String value = getResources().getString(R.string.multiplyText);
        insertSymbol(value);
    }

    public void backspacebutton_push(View view) {

        // Determine which input field is focused
        int i = 0;
        // The highest-index focused field wins; if none is focused, the previous selectedInputLine
        // is kept.
        while (i <= lastInputFieldId) {
            if (inputFields[i].isFocused()) {
                selectedInputLine = i;

            }
            i++;
        }

        // Get the position of the text cursor
        int n = inputFields[selectedInputLine].getSelectionStart();
        int d = inputFields[selectedInputLine].getText().length();
        // Nothing is deleted when the cursor is at the start or the field is empty, but the text
        // is still reformatted below.
        if (n != 0 && d != 0) {
            SpannableStringBuilder str = (SpannableStringBuilder) inputFields[selectedInputLine].getText();
            // delete the character before the cursor
            str.replace(n - 1, n, "");
            inputFields[selectedInputLine].setText(str);
        }

        // Update the text in the input field with the formatted input to add number separator
        inputFields[selectedInputLine].setText(formatInput(inputFields[selectedInputLine].getText().toString()));
        // Set the cursor position to the end of the input field
        inputFields[selectedInputLine].setSelection(inputFields[selectedInputLine].length());

        labelText2.setText("");//Clearing the result when any input is changed


        // The first edit after an error restores the theme background on every field from 0 to
        // lastInputFieldId.
        if (errorOccurred) {
            errorOccurred = false;
            for (int ll = 0; ll <= lastInputFieldId; ll++) {

                if (lightTheme) {
                    inputFields[ll].setBackgroundResource(R.color.theme_white_1);
                } else if (!lightTheme) {
                    inputFields[ll].setBackgroundResource(R.color.numbers_buttons_color);
                }
            }
        }
    }

    public void keyboarddownbutton_push(View view) {

        playClickFeedback();
        allNumberButtonTable.setVisibility(View.GONE);

    }

    public void keyupdownbutton_push(View view) {
        playClickFeedback();
        allNumberButtonTable.setVisibility(View.VISIBLE);
    }

    public final void insertSymbol(String value) {
        // Add the pressed number to the focused input field
        playClickFeedback();

        int i = 0;
        // Same focus scan as backspacebutton_push; both loops rely on fields 0 to lastInputFieldId
        // being non-null.
        while (i <= lastInputFieldId) {

            if (inputFields[i].isFocused()) {

                selectedInputLine = i;
            }
            i++;
        }
        String inputValue = inputFields[selectedInputLine].getText().toString();
        // Inserts at the selection start only, so any selected text is kept and the new value goes
        // before it.
        int selectionEnd = inputFields[selectedInputLine].getSelectionStart();
        // Text before the cursor
        String substr1 = inputValue.substring(0, selectionEnd);
        // Text after the cursor
        String substr2 = inputValue.substring(selectionEnd);
        // Put the value between the two parts and show it in the input field
        inputFields[selectedInputLine].setText(String.format("%s%s%s", substr1, value, substr2));

        // Update the text in the input field with the formatted input to add number separator
        inputFields[selectedInputLine].setText(formatInput(inputFields[selectedInputLine].getText().toString()));
        // Set the cursor position to the end of the input field
        inputFields[selectedInputLine].setSelection(inputFields[selectedInputLine].length());

        if (errorOccurred) {
            errorOccurred = false;
            for (int ll = 0; ll <= lastInputFieldId; ll++) {

                if (lightTheme) {
                    inputFields[ll].setBackgroundResource(R.color.theme_white_1);
                } else if (!lightTheme) {
                    inputFields[ll].setBackgroundResource(R.color.numbers_buttons_color);
                }
            }
        }

    }

    // add number separator to input
    public final String formatInput(String input) {
        if (autoCalculate) {
            // Strips existing separators, then splits at every boundary between a run of digits
            // and dots and anything else, e.g. "12345+6.5" becomes "12345", "+", "6.5".
            String[] inputWithSeparator = input.replace(commaSymbol, "").split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");

            String RS = "";//result string
            for (int i = 0; i < inputWithSeparator.length; i++) {
                // Only the numeric runs go through insertSeparators; operators are copied as they
                // are.
                if (inputWithSeparator[i].matches("[0-9.]+")) {
                    RS = RS + insertSeparators(inputWithSeparator[i]);
                } else if (inputWithSeparator[i].matches("[0-9]+") && !inputWithSeparator[i].contains(".")) {
                    RS = RS + insertSeparators(inputWithSeparator[i]);
                } else {
                    RS = RS + inputWithSeparator[i];
                }
            }
            return RS;
        }
        // With autoCalculate off the text comes back unchanged, separators included.
        return input;
    }

    // Function to play click feedback
    public final void playClickFeedback() {
        if (buttonSoundEnabled) {
            // A new player is created for every click.
            MediaPlayer mPlayer = MediaPlayer.create(this, R.raw.button_click_sound);
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
                mPlayer.release();
                mPlayer = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            mPlayer.start();

            // Follow-up task for the player, run shortly after the sound starts
            int delayMillis = 200;
            Handler handler = new Handler(Looper.getMainLooper());

            // Runs 200 ms after the sound starts, on the main thread.
            handler.postDelayed(new ShareScreenshotTask(this, mPlayer, 7), delayMillis);
        }

        if (buttonVibrationEnabled) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the tap vibrate even when system haptic feedback is
            // turned off.
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

}
