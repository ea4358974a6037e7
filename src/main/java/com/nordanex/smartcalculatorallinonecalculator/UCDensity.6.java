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
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import app.base.m_2;
import app.listeners.ShareRunnable;
import z.d_2;

/**
 * Density unit converter screen. Keypad handlers edit displayInput and recompute at once. The para
 * buttons choose which unit the input is read as.
 */
public class UCDensity extends m_2 {
    /**
     * Written by requestStoragePermission() and by onRequestPermissionsResult().
     */
    public boolean storagePermissionGranted = false;
    public TextView previewText, densityResult0, densityResult1, densityResult2, densityResult3, densityResult4, densityResult5, densityResult6, densityResult7, densityResult8, densityResult9, densityResult10, densityResult11, densityResult12, densityResult13, densityResult14;
    public Button densityUnitButton0, actionButton0, actionButton1, actionButton2, actionButton3, actionButton4, actionButton5, actionButton6, actionButton7, actionButton8, actionButton9, actionButton10, actionButton11, actionButton12, actionButton13;

    public TableLayout keyboardTable;

    public RelativeLayout rootLayout;

    public EditText displayInput;

    public SharedPreferences preferences;

    /**
     * colorFlags[0] feeds the selected button's text color rule in updateParaSelection().
     */
    public final boolean[] colorFlags = {true, true};
    /**
     * Index 1 is the background applied to the selected unit button.
     */
    public final int[] buttonBackgroundIds = new int[3];

    /**
     * Both are off by default, so playClickFeedback() does nothing until one is turned on.
     */
    public boolean buttonSoundEnabled = false;
    public boolean buttonVibrationEnabled = false;

    /**
     * Starts at 1, so densityUnitButton0 is the source unit until another para button is pressed.
     */
    public int selectedPara = 1;
    /**
     * Flips the black/white choice for the selected button's text against colorFlags[0].
     */
    public boolean colorInverted = true;

    /**
     * Recomputes after clearing so the result rows match the empty input rather than keeping stale
     * values.
     */
    public void allClrearbutton_push(View v) {
        playClickFeedback();
        // Clear the entire calculator expression and reset the result
        displayInput.setText("");
        convertInput(); // Refresh/calculate result
    }

    public void back_button(View view) {
        playClickFeedback();
        // Preferences are re-read on every press, so a purchase stored elsewhere since this screen
        // opened is seen here.
        preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        boolean isPurchased = preferences.getBoolean("alreadypurchased_st", false);

        if (isPurchased) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            // When showAdBreak() returns true, this method returns without starting MainActivity
            // or finishing this screen.
            if (showAdBreak()) return;
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    public void backspacebutton_push(View v) {
        playClickFeedback();
        int cursorPos = displayInput.getSelectionStart();
        int textLength = displayInput.getText().length();

        // At cursor 0 there is no character before the cursor to delete. On empty text the key
        // only gives feedback.
        if (cursorPos != 0 && textLength != 0) {
            // The cast depends on the EditText buffer being a SpannableStringBuilder. Any other
            // Editable type would throw ClassCastException here.
            SpannableStringBuilder builder = (SpannableStringBuilder) displayInput.getText();
            builder.replace(cursorPos - 1, cursorPos, "");
            displayInput.setText(builder);
            // setText resets the selection, so the cursor is put back one place left of where it
            // was. For example, "12|34" becomes "1|34" with the cursor at 1.
            displayInput.setSelection(cursorPos - 1);
            convertInput();
        }
    }

    public void dividebutton_push(View v) {
        // Operator and digit keys insert via insertText() and recompute immediately, so results
        // follow every keystroke.
        insertText(getResources().getString(R.string.divideText));
        convertInput();
    }

    public void dotbutton_push(View v) {
        insertText(getResources().getString(R.string.decimalText));
        convertInput();
    }

    public void doublezerobutton_push(View v) {
        insertText(getResources().getString(R.string.doublezerotext));
        convertInput();
    }

    public void eight_para_button_push(View v) {
        // Selecting a unit also shows the keyboard and recomputes; see updateParaSelection().
        selectedPara = 8;
        updateParaSelection();
    }

    public void eightbutton_push(View v) {
        insertText(getResources().getString(R.string.eightText));
        convertInput();
    }

    public void elevation_para_button_push(View v) {
        selectedPara = 11;
        updateParaSelection();
    }

    public void fifteen_para_button_push(View v) {
        selectedPara = 15;
        updateParaSelection();
    }

    public void five_para_button_push(View v) {
        selectedPara = 5;
        updateParaSelection();
    }

    public void fivebutton_push(View v) {
        insertText(getResources().getString(R.string.fiveText));
        convertInput();
    }

    public void forteen_para_button_push(View v) {
        selectedPara = 14;
        updateParaSelection();
    }

    public void four_para_button_push(View v) {
        selectedPara = 4;
        updateParaSelection();
    }

    public void fourbutton_push(View v) {
        insertText(getResources().getString(R.string.fourText));
        convertInput();
    }

    public void keyboarddownbutton_push(View v) {
        playClickFeedback();
        // Only hides the keypad; the input and results are kept.
        keyboardTable.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View v) {
        playClickFeedback();
        keyboardTable.setVisibility(View.VISIBLE);
    }

    public void minusbutton_push(View v) {
        insertText(getResources().getString(R.string.subtractText));
        convertInput();
    }

    public void multiplybutton_push(View v) {
        insertText(getResources().getString(R.string.multiplyText));
        convertInput();
    }

    public void nine_para_button_push(View v) {
        selectedPara = 9;
        updateParaSelection();
    }

    public void ninebutton_push(View v) {
        insertText(getResources().getString(R.string.nineText));
        convertInput();
    }

    @Override
    public final void
    onRequestPermissionsResult(int num, String[] perms, int[] grant) {
        super.onRequestPermissionsResult(num, perms, grant);
        // An empty grant array is treated as denied; it arrives when the permission dialog is
        // interrupted. Only grant[0] is read because a single permission is requested.
        if (grant.length > 0 && grant[0] == PackageManager.PERMISSION_GRANTED)
            storagePermissionGranted = true;
        else
            storagePermissionGranted = false;
    }

    public void one_para_button_push(View v) {
        selectedPara = 1;
        updateParaSelection();
    }

    public void onebutton_push(View v) {
        insertText(getResources().getString(R.string.oneText));
        convertInput();
    }

    public void opendevloperpagebutton_push(View v) {
        playClickFeedback();
        // The link comes from a string resource and is opened with ACTION_VIEW. This screen is
        // then finished, so returning does not come back here.
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getResources().getString(R.string.devloperpage))));
        finish();
    }

    public void plusbutton_push(View v) {
        insertText(getResources().getString(R.string.addText));
        convertInput();
    }

    public void seven_para_button_push(View v) {
        selectedPara = 7;
        updateParaSelection();
    }

    public void sevenbutton_push(View v) {
        insertText(getResources().getString(R.string.sevenText));
        convertInput();
    }

    public void six_para_button_push(View v) {
        selectedPara = 6;
        updateParaSelection();
    }

    public void sixbutton_push(View v) {
        insertText(getResources().getString(R.string.sixText));
        convertInput();
    }

    public void sixteen_para_button_push(View v) {
        selectedPara = 16;
        updateParaSelection();
    }

    public void ten_para_button_push(View v) {
        selectedPara = 10;
        updateParaSelection();
    }

    public void tevele_para_button_push(View v) {
        selectedPara = 12;
        updateParaSelection();
    }

    public void thirteen_para_button_push(View v) {
        selectedPara = 13;
        updateParaSelection();
    }

    public void three_para_button_push(View v) {
        selectedPara = 3;
        updateParaSelection();
    }

    public void threebutton_push(View v) {
        insertText(getResources().getString(R.string.threeText));
        convertInput();
    }

    public void twi_para_button_push(View v) {
        selectedPara = 2;
        updateParaSelection();
    }

    public void twobutton_push(View v) {
        insertText(getResources().getString(R.string.twoText));
        convertInput();
    }

    /**
     * Maps selectedPara to the unit button that becomes the conversion source. 1 is
     * densityUnitButton0, and 2 to 15 are actionButton0 to actionButton13 (value minus 2). Only 1
     * to 15 have a case. Any other value returns early after the click feedback and keyboard
     * steps, so convertInput() is not called.
     */
    public final void updateParaSelection() {
        playClickFeedback();
        // getTextSize() returns pixels but setTextSize(float) takes sp, so the size is divided by
        // scaledDensity. For example, a 42 px button label at a scale of 2.625 gives a 16 sp
        // preview.
        float scale = getResources().getDisplayMetrics().scaledDensity;
        // Choosing a unit always brings the keypad back, even if it was hidden.
        keyboardTable.setVisibility(View.VISIBLE);

        switch (selectedPara) {
            case 1 -> {
                previewText.setText(densityUnitButton0.getText());
                previewText.setTextSize(densityUnitButton0.getTextSize() / scale);
                // Runs before the selected button is restyled, so the background and text color
                // set on the next lines win for that button.
                applyButtonTheme();
                densityUnitButton0.setBackgroundResource(buttonBackgroundIds[1]);
                // Picks black when colorInverted equals colorFlags[0] and white when they differ.
                // Both true or both false gives black; true and false gives white. The same rule
                // is repeated in every case below.
                int color = (colorInverted ? colorFlags[0] : !colorFlags[0]) ?
                        getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
                densityUnitButton0.setTextColor(color);
            }
            case 2 -> {
                previewText.setText(actionButton0.getText());
                previewText.setTextSize(actionButton0.getTextSize() / scale);
                applyButtonTheme();
                actionButton0.setBackgroundResource(buttonBackgroundIds[1]);
                int color = (colorInverted ? colorFlags[0] : !colorFlags[0]) ?
                        getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
                actionButton0.setTextColor(color);
            }
            case 3 -> {
                previewText.setText(actionButton1.getText());
                previewText.setTextSize(actionButton1.getTextSize() / scale);
                applyButtonTheme();
                actionButton1.setBackgroundResource(buttonBackgroundIds[1]);
                int color = (colorInverted ? colorFlags[0] : !colorFlags[0]) ?
                        getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
                actionButton1.setTextColor(color);
            }
            case 4 -> {
                previewText.setText(actionButton2.getText());
                previewText.setTextSize(actionButton2.getTextSize() / scale);
                applyButtonTheme();
                actionButton2.setBackgroundResource(buttonBackgroundIds[1]);
                int color = (colorInverted ? colorFlags[0] : !colorFlags[0]) ?
                        getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
                actionButton2.setTextColor(color);
            }
            case 5 -> {
                previewText.setText(actionButton3.getText());
                previewText.setTextSize(actionButton3.getTextSize() / scale);
                applyButtonTheme();
                actionButton3.setBackgroundResource(buttonBackgroundIds[1]);
                int color = (colorInverted ? colorFlags[0] : !colorFlags[0]) ?
                        getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
                actionButton3.setTextColor(color);
            }
            case 6 -> {
                previewText.setText(actionButton4.getText());
                previewText.setTextSize(actionButton4.getTextSize() / scale);
                applyButtonTheme();
                actionButton4.setBackgroundResource(buttonBackgroundIds[1]);
                int color = (colorInverted ? colorFlags[0] : !colorFlags[0]) ?
                        getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
                actionButton4.setTextColor(color);
            }
            case 7 -> {
                previewText.setText(actionButton5.getText());
                previewText.setTextSize(actionButton5.getTextSize() / scale);
                applyButtonTheme();
                actionButton5.setBackgroundResource(buttonBackgroundIds[1]);
                int color = (colorInverted ? colorFlags[0] : !colorFlags[0]) ?
                        getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
                actionButton5.setTextColor(color);
            }
            case 8 -> {
                previewText.setText(actionButton6.getText());
                previewText.setTextSize(actionButton6.getTextSize() / scale);
                applyButtonTheme();
                actionButton6.setBackgroundResource(buttonBackgroundIds[1]);
                int color = (colorInverted ? colorFlags[0] : !colorFlags[0]) ?
                        getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
                actionButton6.setTextColor(color);
            }
            case 9 -> {
                previewText.setText(actionButton7.getText());
                previewText.setTextSize(actionButton7.getTextSize() / scale);
                applyButtonTheme();
                actionButton7.setBackgroundResource(buttonBackgroundIds[1]);
                int color = (colorInverted ? colorFlags[0] : !colorFlags[0]) ?
                        getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
                actionButton7.setTextColor(color);
            }
            case 10 -> {
                previewText.setText(actionButton8.getText());
                previewText.setTextSize(actionButton8.getTextSize() / scale);
                applyButtonTheme();
                actionButton8.setBackgroundResource(buttonBackgroundIds[1]);
                int color = (colorInverted ? colorFlags[0] : !colorFlags[0]) ?
                        getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
                actionButton8.setTextColor(color);
            }
            case 11 -> {
                previewText.setText(actionButton9.getText());
                previewText.setTextSize(actionButton9.getTextSize() / scale);
                applyButtonTheme();
                actionButton9.setBackgroundResource(buttonBackgroundIds[1]);
                int color = (colorInverted ? colorFlags[0] : !colorFlags[0]) ?
                        getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
                actionButton9.setTextColor(color);
            }
            case 12 -> {
                previewText.setText(actionButton10.getText());
                previewText.setTextSize(actionButton10.getTextSize() / scale);
                applyButtonTheme();
                actionButton10.setBackgroundResource(buttonBackgroundIds[1]);
                int color = (colorInverted ? colorFlags[0] : !colorFlags[0]) ?
                        getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
                actionButton10.setTextColor(color);
            }
            case 13 -> {
                previewText.setText(actionButton11.getText());
                previewText.setTextSize(actionButton11.getTextSize() / scale);
                applyButtonTheme();
                actionButton11.setBackgroundResource(buttonBackgroundIds[1]);
                int color = (colorInverted ? colorFlags[0] : !colorFlags[0]) ?
                        getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
                actionButton11.setTextColor(color);
            }
            case 14 -> {
                previewText.setText(actionButton12.getText());
                previewText.setTextSize(actionButton12.getTextSize() / scale);
                applyButtonTheme();
                actionButton12.setBackgroundResource(buttonBackgroundIds[1]);
                int color = (colorInverted ? colorFlags[0] : !colorFlags[0]) ?
                        getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
                actionButton12.setTextColor(color);
            }
            case 15 -> {
                previewText.setText(actionButton13.getText());
                previewText.setTextSize(actionButton13.getTextSize() / scale);
                applyButtonTheme();
                actionButton13.setBackgroundResource(buttonBackgroundIds[1]);
                int color = (colorInverted ? colorFlags[0] : !colorFlags[0]) ?
                        getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
                actionButton13.setTextColor(color);
            }
            default -> {
                return;
            }
        }

        // Recomputes only after the source unit has changed, so every result row is converted from
        // the newly selected unit.
        convertInput();
    }

    /**
     * Shrinks each result row by text length: up to 14 chars is 20 sp, 15 to 18 is 16 sp, and 19
     * or more is 12 sp. The three ranges cover every length, so every row always gets a size.
     * "0.0000123456789012" is 18 chars and gets 16 sp.
     */
    public final void adjustDisplayTextSizes() {
        if (densityResult0.getText().length() <= 14) densityResult0.setTextSize(20);
        else if (densityResult0.getText().length() >= 15 && densityResult0.getText().length() <= 18)
            densityResult0.setTextSize(16);
        else if (densityResult0.getText().length() >= 19) densityResult0.setTextSize(12);


        if (densityResult1.getText().length() <= 14) densityResult1.setTextSize(20);
        else if (densityResult1.getText().length() >= 15 && densityResult1.getText().length() <= 18)
            densityResult1.setTextSize(16);
        else if (densityResult1.getText().length() >= 19) densityResult1.setTextSize(12);


        if (densityResult2.getText().length() <= 14) densityResult2.setTextSize(20);
        else if (densityResult2.getText().length() >= 15 && densityResult2.getText().length() <= 18)
            densityResult2.setTextSize(16);
        else if (densityResult2.getText().length() >= 19) densityResult2.setTextSize(12);


        if (densityResult3.getText().length() <= 14) densityResult3.setTextSize(20);
        else if (densityResult3.getText().length() >= 15 && densityResult3.getText().length() <= 18)
            densityResult3.setTextSize(16);
        else if (densityResult3.getText().length() >= 19) densityResult3.setTextSize(12);


        if (densityResult4.getText().length() <= 14) densityResult4.setTextSize(20);
        else if (densityResult4.getText().length() >= 15 && densityResult4.getText().length() <= 18)
            densityResult4.setTextSize(16);
        else if (densityResult4.getText().length() >= 19) densityResult4.setTextSize(12);


        if (densityResult5.getText().length() <= 14) densityResult5.setTextSize(20);
        else if (densityResult5.getText().length() >= 15 && densityResult5.getText().length() <= 18)
            densityResult5.setTextSize(16);
        else if (densityResult5.getText().length() >= 19) densityResult5.setTextSize(12);


        if (densityResult6.getText().length() <= 14) densityResult6.setTextSize(20);
        else if (densityResult6.getText().length() >= 15 && densityResult6.getText().length() <= 18)
            densityResult6.setTextSize(16);
        else if (densityResult6.getText().length() >= 19) densityResult6.setTextSize(12);


        if (densityResult7.getText().length() <= 14) densityResult7.setTextSize(20);
        else if (densityResult7.getText().length() >= 15 && densityResult7.getText().length() <= 18)
            densityResult7.setTextSize(16);
        else if (densityResult7.getText().length() >= 19) densityResult7.setTextSize(12);


        if (densityResult8.getText().length() <= 14) densityResult8.setTextSize(20);
        else if (densityResult8.getText().length() >= 15 && densityResult8.getText().length() <= 18)
            densityResult8.setTextSize(16);
        else if (densityResult8.getText().length() >= 19) densityResult8.setTextSize(12);


        if (densityResult9.getText().length() <= 14) densityResult9.setTextSize(20);
        else if (densityResult9.getText().length() >= 15 && densityResult9.getText().length() <= 18)
            densityResult9.setTextSize(16);
        else if (densityResult9.getText().length() >= 19) densityResult9.setTextSize(12);


        if (densityResult10.getText().length() <= 14) densityResult10.setTextSize(20);
        else if (densityResult10.getText().length() >= 15 && densityResult10.getText().length() <= 18)
            densityResult10.setTextSize(16);
        else if (densityResult10.getText().length() >= 19) densityResult10.setTextSize(12);


        if (densityResult11.getText().length() <= 14) densityResult11.setTextSize(20);
        else if (densityResult11.getText().length() >= 15 && densityResult11.getText().length() <= 18)
            densityResult11.setTextSize(16);
        else if (densityResult11.getText().length() >= 19) densityResult11.setTextSize(12);


        if (densityResult12.getText().length() <= 14) densityResult12.setTextSize(20);
        else if (densityResult12.getText().length() >= 15 && densityResult12.getText().length() <= 18)
            densityResult12.setTextSize(16);
        else if (densityResult12.getText().length() >= 19) densityResult12.setTextSize(12);


        if (densityResult13.getText().length() <= 14) densityResult13.setTextSize(20);
        else if (densityResult13.getText().length() >= 15 && densityResult13.getText().length() <= 18)
            densityResult13.setTextSize(16);
        else if (densityResult13.getText().length() >= 19) densityResult13.setTextSize(12);


        if (densityResult14.getText().length() <= 14) densityResult14.setTextSize(20);
        else if (densityResult14.getText().length() >= 15 && densityResult14.getText().length() <= 18)
            densityResult14.setTextSize(16);
        else if (densityResult14.getText().length() >= 19) densityResult14.setTextSize(12);

    }

    public final void requestStoragePermission() {
        // WRITE_EXTERNAL_STORAGE is only requested on API 28 and below. On newer versions the flag
        // is set to true without asking.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (d_2.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                storagePermissionGranted = false;
                // The request is asynchronous. The flag stays false until
                // onRequestPermissionsResult updates it, and the request code 100 is not checked
                // there.
                d_2.d(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            } else {
                storagePermissionGranted = true; // Permission already granted
            }
        } else
            storagePermissionGranted = true;
    }

    /**
     * Shared by the key handlers. Sound and vibration are independent, so either, both or neither
     * may run.
     */
    public final void playClickFeedback() {
        if (buttonSoundEnabled) {
            // A new MediaPlayer is created for every click while sound is on.
            MediaPlayer player = MediaPlayer.create(this, R.raw.button_click_sound);

            if (player.isPlaying()) {
                player.stop();
                player.release();
                player = MediaPlayer.create(this, R.raw.button_click_sound);
            }

            player.start();

            Handler handler = new Handler(Looper.getMainLooper());
            // The player is handed to ShareRunnable on the main looper 200 ms after playback
            // starts.
            handler.postDelayed(new ShareRunnable(this, player, 0), 200);
        }

        if (buttonVibrationEnabled) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the haptic fire even when system touch feedback is
            // off. Only buttonVibrationEnabled decides whether it happens.
            rootLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    public void zerobutton_push(View v) {
        insertText(getResources().getString(R.string.zeroText));
        convertInput();
    }
}
