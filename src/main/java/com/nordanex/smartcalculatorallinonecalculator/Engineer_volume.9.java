package com.nordanex.smartcalculatorallinonecalculator;

import android.Manifest;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.listeners.ShareScreenshotTask;

public class Engineer_volume extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    // layouts
    public RelativeLayout rootLayout;
    public SharedPreferences prefs;

    public TableLayout keyboardTable;

    public TableRow imageRow;

    public FrameLayout adContainer;
    public float bannerPaddingPx;

    public boolean adsEnabled = false;

    public boolean adsShown = false;
    public boolean autoFormat = true;

    /**
     * Remembers the last focused slot so keys still reach a field after focus moves to a non-input
     * view.
     */
    public int focusedIndex = 0;

    public String commaSymbol = "";

    // Input fields
    public EditText inputH;
    public EditText densityInput;
    public EditText amountInput;

    /**
     * Seven slots that stay null until filled in. Every slot must be set before any key press or
     * clear-all, because those loops dereference each entry.
     */
    public final EditText[] inputFields = {
            null, null, null, null, null, null, null
    };

    // Results
    public TextView calculatedAreaText;
    public TextView altVolumeResultView;
    public TextView calculatedWeightText;
    public TextView amountResultView;

    public Spinner materialSpinner;

    public int materialIndex = 0;

    public boolean calculated = false;

    public int imageSizeState = 1;

    public Double bottomTipCount = 0.0;
    public Double resultValue2 = 0.0;
    public Double altVolumeValue = 0.0, altVolumeConverted = 0.0, densityValue = 0.0, massValue = 0.0;

    public final Double[] densityTable = {
            1.0,
            1.0,
            2.702,
            8.73,
            8.73,
            8.96,
            8.9,
            7.15,
            19.3,
            7.13,
            11.35,
            1.738,
            13.534,
            10.22,
            8.9,
            7.85,
            4.5,
            7.31,
            2.2,
            7.13,
            6.51,
            1.0,
            2.5,
            2.4,
            2.5,
            1.44,
            2.0,
            1.92,
            1.7,
            0.6,
            1.75,
            1.7,
            1.6,
            1.7,
            7.85,
            0.7,
            2.322,
            1.01,
            2.6,
            2.7,
            2.6,
            2.6,
            1.4,
            1.68,
            2.483,
            1.0,
            0.48,
            0.5,
            0.74,
            0.52,
            0.45,
            0.43,
            0.45,
            0.45,
            0.7,
            0.74,
            0.66,
            0.98,
            0.74,
            0.65,
            0.54,
            0.71,
            0.55,
            0.8,
            0.95,
            0.7,
            1.0,
            0.997,
            0.958,
            1.03,
            0.71,
            0.791,
            0.865,
            0.9,
            0.969,
            1.026,
            1.26,
            0.749,
            0.851,
            0.8,
            1.0,
            0.001205,
            0.0007171,
            0.001661,
            0.002489,
            0.002504,
            0.001842,
            0.001165,
            0.002994,
            0.001264,
            0.00126,
            0.0001664,
            0.0000899,
            0.000668,
            0.0007,
            0.001165,
            0.001331,
            0.001882,
            0.001748,
            0.002279,
            1.0,
            0.9168,
            1.506,
            2.600,
            2.860,
            2.800,
            5.510,
            3.930,
            1.410,
    };

    public boolean resultReady = false;
    public int activeField  = 0;
    public final ColorStateList[] tintColors = new ColorStateList[3];
    public final int[] colorIndices          = new int[3];
    public final boolean[] enabledFlags      = {true, true};

    public int animationStep     = 0;
    public int animationDelay    = 0;
    public int animationDuration = 50;
    public float animationScale  = 0.85f;

    /**
     * On Android 9 and below WRITE_EXTERNAL_STORAGE must be granted at runtime, so resultReady
     * stays false until the grant arrives; later versions count as ready at once. The -1 compared
     * here is PackageManager.PERMISSION_DENIED.
     */
    public final void checkStoragePermission() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1) {
                resultReady = false;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            } else {
                resultReady = true;
            }
        } else {
            resultReady = true;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked because one permission is requested. An empty
        // array, as from a cancelled dialog, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            resultReady = true;
        } else {
            resultReady = false;
        }
    }

    /**
     * Strips commaSymbol first so grouped text is not grouped a second time. It then regroups only
     * the runs of digits and dots and leaves operators as typed. For example, "1234+56" splits
     * into "1234", "+" and "56". Returns the text unchanged when autoFormat is off.
     */
    public final String formatNumber(String text) {
        if (!autoFormat) {
            return text;
        }

        StringBuilder result = new StringBuilder("");
        text = text.replace(commaSymbol, "");

        // Split into runs of number characters and runs of other characters
        for (String part : text.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])")) {
            if (part.matches("[0-9.]+")) {
                part = formatWithSeparators(part);
            } else if (part.matches("[0-9]+") && !part.contains(".")) {
                part = formatWithSeparators(part);
            }
            result.append(part);
        }

        return String.valueOf(result);
    }

    /**
     * The sound plays only when adsEnabled is set, and haptics happen only when adsShown is set. A
     * new MediaPlayer is created for each press and handed to ShareScreenshotTask, which is posted
     * 200 ms later.
     */
    public final void playClickFeedback() {
        if (adsEnabled) {
            MediaPlayer clickSound = MediaPlayer.create(this, R.raw.button_click_sound);
            if (clickSound.isPlaying()) {
                clickSound.stop();
                clickSound.release();
                clickSound = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            clickSound.start();

            new Handler(Looper.getMainLooper()).postDelayed(new ShareScreenshotTask(this, clickSound, 26), 200);
        }
        if (adsShown) {
            // 1 is HapticFeedbackConstants.VIRTUAL_KEY. Flag 2 ignores the global haptic setting.
            rootLayout.performHapticFeedback(1, 2);
        }
    }

    public final void insertIntoFocusedField(String value) {
        playClickFeedback();

        if (densityInput.isFocused() || inputH.isFocused() || amountInput.isFocused()) {
            if (densityInput.isFocused()) {
                String current = densityInput.getText().toString();
                int cursor = densityInput.getSelectionStart();
                // Inserts the key text at the cursor rather than at the end. The second setText
                // then replaces the result with its reformatted form.
                densityInput.setText(String.format("%s%s%s", current.substring(0, cursor), value, current.substring(cursor)));
                densityInput.setText(formatNumber(densityInput.getText().toString()));
                // Formatting can add or remove separators, so the old cursor offset no longer
                // lines up and the cursor goes to the end.
                densityInput.setSelection(densityInput.length());
                // A hand-typed density switches the spinner back to index 0. The typed value and
                // that index are saved together under the preference keys.
                materialIndex = 0;
                materialSpinner.setSelection(materialIndex);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("custom_density_st", densityInput.getText().toString());
                editor.putInt("set_material_spinner_id_st", materialIndex);
                editor.apply();
            } else if (inputH.isFocused()) {
                String current = inputH.getText().toString();
                int cursor = inputH.getSelectionStart();
                inputH.setText(String.format("%s%s%s", current.substring(0, cursor), value, current.substring(cursor)));
                inputH.setText(formatNumber(inputH.getText().toString()));
                inputH.setSelection(inputH.length());
            } else {
                String current = amountInput.getText().toString();
                int cursor = amountInput.getSelectionStart();
                amountInput.setText(String.format("%s%s%s", current.substring(0, cursor), value, current.substring(cursor)));
                amountInput.setText(formatNumber(amountInput.getText().toString()));
                amountInput.setSelection(amountInput.length());
            }
        } else {
            // None of the three named fields has focus, so scan inputFields for the focused one.
            // If none is focused either, focusedIndex keeps its last value, which starts at 0.
            int i = 0;

            while (true) {
                EditText[] fields = inputFields;
                if (i < fields.length) {
                    if (fields[i].isFocused()) {
                        focusedIndex = i;
                    }

                    ++i;
                    continue;
                }

                String txt = fields[focusedIndex].getText().toString();
                int idx = inputFields[focusedIndex].getSelectionStart();
                inputFields[focusedIndex].setText(String.format("%s%s%s", txt.substring(0, idx), value, txt.substring(idx)));
                inputFields[focusedIndex].setText(formatNumber(inputFields[focusedIndex].getText().toString()));
                inputFields[focusedIndex].setSelection(inputFields[focusedIndex].length());
                break;
            }
        }

        // Any edit makes earlier results stale, so all four result views are emptied.
        calculatedAreaText.setText("");
        altVolumeResultView.setText("");
        calculatedWeightText.setText("");
        amountResultView.setText("");
    }

    /**
     * Empties every input and result except densityInput, so a custom density survives clear-all.
     * Focus then returns to the first slot.
     */
    public void allClrearbutton_push(View view) {
        playClickFeedback();

        inputH.setText("");
        amountInput.setText("");
        calculatedWeightText.setText("");
        amountResultView.setText("");

        int i = 0;

        while (i < inputFields.length) {
            inputFields[i].setText("");
            ++i;
        }

        inputFields[0].requestFocus();
        calculatedAreaText.setText("");
        altVolumeResultView.setText("");
    }

    public void back_button(View view) {
        playClickFeedback();

        // Re-reads "userdata" here, so the purchase flag reflects what is currently stored.
        prefs = getSharedPreferences("userdata", 0);

        // Purchasers go straight back to MainActivity. Others navigate here only when showAdBreak
        // returns false; when it returns true, this method does not leave the screen.
        if (prefs.getBoolean("alreadypurchased_st", false)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (!showAdBreak()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * Deletes the character before the cursor, then reformats and moves the cursor to the end. The
     * cast assumes the field's Editable is a SpannableStringBuilder.
     */
    public void backspacebutton_push(View view) {
        playClickFeedback();

        if (densityInput.isFocused() || inputH.isFocused() || amountInput.isFocused()) {
            EditText target;

            if (densityInput.isFocused()) {
                target = densityInput;
                int cursor = densityInput.getSelectionStart();
                int textLength = densityInput.getText().length();
                // With the cursor at 0 or empty text nothing is deleted, which avoids replace(-1,
                // 0). The text is still reformatted and the saved density is still rewritten.
                if (cursor != 0 && textLength != 0) {
                    ((SpannableStringBuilder) target.getText()).replace(cursor - 1, cursor, "");
                    densityInput.setText(target.getText());
                }

                densityInput.setText(formatNumber(densityInput.getText().toString()));
                materialIndex = 0;
                materialSpinner.setSelection(materialIndex);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("set_material_spinner_id_st", materialIndex);
                editor.putString("custom_density_st", densityInput.getText().toString());
                editor.apply();
            } else if (inputH.isFocused()) {
                target = inputH;
                int cursor = inputH.getSelectionStart();
                int textLength = inputH.getText().length();
                if (cursor != 0 && textLength != 0) {
                    ((SpannableStringBuilder) target.getText()).replace(cursor - 1, cursor, "");
                    inputH.setText(target.getText());
                }

                inputH.setText(formatNumber(inputH.getText().toString()));
            } else {
                target = amountInput;
                int cursor = amountInput.getSelectionStart();
                int textLength = amountInput.getText().length();
                if (cursor != 0 && textLength != 0) {
                    ((SpannableStringBuilder) target.getText()).replace(cursor - 1, cursor, "");
                    amountInput.setText(target.getText());
                }

                amountInput.setText(formatNumber(amountInput.getText().toString()));
            }

            target.setSelection(target.length());

        } else {
            // Same focus scan as insertIntoFocusedField. With no focused slot, the deletion goes
            // to the last remembered focusedIndex.
            int i = 0;

            while (true) {
                EditText[] fields = inputFields;
                if (i >= fields.length) {
                    int idx = inputFields[focusedIndex].getSelectionStart();
                    EditText target = inputFields[focusedIndex];
                    int textLength = inputFields[focusedIndex].getText().length();
                    if (idx != 0 && textLength != 0) {
                        target = inputFields[focusedIndex];
                        ((SpannableStringBuilder) target.getText()).replace(idx - 1, idx, "");
                        inputFields[focusedIndex].setText(target.getText());
                    }

                    inputFields[focusedIndex].setText(formatNumber(inputFields[focusedIndex].getText().toString()));
                    target = inputFields[focusedIndex];
                    target.setSelection(target.length());
                    break;
                }

                if (fields[i].isFocused()) {
                    focusedIndex = i;
                }

                ++i;
            }
        }

        calculatedAreaText.setText("");
        altVolumeResultView.setText("");
        calculatedWeightText.setText("");
        amountResultView.setText("");
    }

    public void dividebutton_push(View view) {
        insertIntoFocusedField(getResources().getString(R.string.divideText));
    }

    public void dotbutton_push(View view) {
        insertIntoFocusedField(getResources().getString(R.string.decimalText));
    }

    public void doublezerobutton_push(View view) {
        insertIntoFocusedField(getResources().getString(R.string.doublezerotext));
    }

    public void eightbutton_push(View view) {
        insertIntoFocusedField(getResources().getString(R.string.eightText));
    }

    public void fivebutton_push(View view) {
        insertIntoFocusedField(getResources().getString(R.string.fiveText));
    }

    public void fourbutton_push(View view) {
        insertIntoFocusedField(getResources().getString(R.string.fourText));
    }

    public void keyboarddownbutton_push(View view) {
        playClickFeedback();
        keyboardTable.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View view) {
        playClickFeedback();
        keyboardTable.setVisibility(View.VISIBLE);
    }

    public void minusbutton_push(View view) {
        insertIntoFocusedField(getResources().getString(R.string.subtractText));
    }

    public void multiplybutton_push(View view) {
        insertIntoFocusedField(getResources().getString(R.string.multiplyText));
    }

    public void ninebutton_push(View view) {
        insertIntoFocusedField(getResources().getString(R.string.nineText));
    }

    public void onebutton_push(View view) {
        insertIntoFocusedField(getResources().getString(R.string.oneText));
    }

    /**
     * Opens the page in another app and closes this screen, so the entered values are not kept in
     * this activity.
     */
    public void opendevloperpagebutton_push(View view) {
        playClickFeedback();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage))));
        finish();
    }

    public void plusbutton_push(View view) {
        insertIntoFocusedField(getResources().getString(R.string.addText));
    }

    public void seconddiscount_button(View view) {
        playClickFeedback();
    }

    public void set_image_size(View view) {
        playClickFeedback();

        // The row's height is captured once, on the first tap, so every step scales from that
        // original height instead of compounding. It must already be laid out, or the base is 0.
        if (!calculated) {
            bannerPaddingPx = (float) imageRow.getHeight();
            calculated = true;
        }

        float targetHeight = bannerPaddingPx;
        // A fresh LayoutParams replaces whatever the row had, so only the height carries over.
        TableRow.LayoutParams imageParams = new TableRow.LayoutParams();

        // Cycle the row height through 1.4x, 2x, 0.8x and the original height
        if (imageSizeState == 1) {
            targetHeight = bannerPaddingPx * 1.4f;
            imageSizeState = 2;
        } else if (imageSizeState == 2) {
            targetHeight = bannerPaddingPx * 2.0f;
            imageSizeState = 3;
        } else if (imageSizeState == 3) {
            targetHeight = bannerPaddingPx * 0.8f;
            imageSizeState = 0;
        } else if (imageSizeState == 0) {
            targetHeight = bannerPaddingPx;
            imageSizeState = 1;
        }

        // Rounded to whole pixels. With a 100 px base, successive taps give 140, 200, 80 and 100.
        imageParams.height = Math.round(targetHeight);
        imageRow.setLayoutParams(imageParams);

        new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
    }

    public void sevenbutton_push(View view) {
        insertIntoFocusedField(getResources().getString(R.string.sevenText));
    }

    public void sixbutton_push(View view) {
        insertIntoFocusedField(getResources().getString(R.string.sixText));
    }

    public void threebutton_push(View view) {
        insertIntoFocusedField(getResources().getString(R.string.threeText));
    }

    public void twobutton_push(View view) {
        insertIntoFocusedField(getResources().getString(R.string.twoText));
    }

    public void zerobutton_push(View view) {
        insertIntoFocusedField(getResources().getString(R.string.zeroText));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
