package com.nordanex.smartcalculatorallinonecalculator;

import android.Manifest;
import android.content.Intent;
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

import app.base.BaseActivity;
import app.listeners.ScreenshotTask;

import app.permissions.PermissionHelper;

/**
 * Volume converter screen. Keypad presses edit the display, and the conversions are refreshed
 * after each edit. One of seventeen unit buttons is highlighted, and its label is copied into
 * labelSeven.
 */
public class UCVolume extends BaseActivity {

    public EditText display;
    public TextView fourteenParaText, fifteenParaText, eightParaText, imperialGallonText, labelSeventeen,
            elevationParaText, cubicMeterText, labelNine, labelTen, cubicCentimeterText,
            cubicInchText, cubicFootText, cubicYardText, labelOne, labelTwo, labelFive, labelSix, labelSeven;

    public RelativeLayout rootLayout;
    public TableLayout tableLayout;
    public Button buttonOne, actionButton1, actionButton2, actionButton3, actionButton4, actionButton5,
            actionButton6, actionButton7, actionButton8, actionButton9, actionButton10,
            actionButton11, actionButton12, actionButton13, actionButton14, actionButton15, actionButton16;

    public boolean buttonSoundEnabled = false;
    public boolean buttonVibrationEnabled = false;
    public boolean dayMode = true;

    /**
     * Starts at 1 so the screen opens matching buttonOne, which applySelectedPara treats as index
     * 1.
     */
    public int selectedIndex = 1;  // Index of the selected unit button
    /**
     * True once the storage permission has been granted, or when requestStoragePermission finds no
     * request is needed.
     */
    public boolean isToggled = false;
    /**
     * Only entry 1 is read here, as the background of the highlighted unit button.
     */
    public final int[] backgroundResIds = new int[3];
    /**
     * Entry 0 decides the highlighted button's text colour together with dayMode.
     */
    public final boolean[] colorFlags = {true, true};


    /**
     * The request code is not checked, so the result of any permission request sets isToggled.
     * Only the first grant result counts. An empty result, as when a request is cancelled, leaves
     * isToggled false.
     */
    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            isToggled = true;
        } else {
            isToggled = false;
        }
    }

    public void backspacebutton_push(View view) {
        playFeedback();
        // The character before the cursor is deleted, not the selected range. With "123" and the
        // cursor at 2, the text becomes "13" and the cursor moves to 1.
        int selectionPosition = display.getSelectionStart();
        int displayLength = display.getText().length();

        // At the start of the text or on an empty display there is nothing to delete, so neither
        // the text nor the conversions change.
        if (selectionPosition == 0 || displayLength == 0) return;  // Early return if backspace isn't possible

        // The cast relies on the EditText keeping its content as a SpannableStringBuilder, so the
        // edit is made in place.
        SpannableStringBuilder builder = (SpannableStringBuilder) display.getText();
        int deleteStartIndex = selectionPosition - 1;

        builder.replace(deleteStartIndex, selectionPosition, "");

        // setText moves the cursor, so it has to come before setSelection. Otherwise the cursor
        // would not stay where the character was removed.
        display.setText(builder);
        display.setSelection(deleteStartIndex);

        updateConversions();
    }


    /**
     * Every keypad handler inserts first and converts second, so updateConversions reads the text
     * that already holds the new characters.
     */
    public void dividebutton_push(View view) {
        String textToAdd = getResources().getString(R.string.divideText);

        insertText(textToAdd);
        updateConversions();
    }

    public void dotbutton_push(View view) {
        String textToAdd = getResources().getString(R.string.decimalText);

        insertText(textToAdd);
        updateConversions();
    }

    public void doublezerobutton_push(View view) {
        String textToAdd = getResources().getString(R.string.doublezerotext);

        insertText(textToAdd);
        updateConversions();
    }

    /**
     * Each unit handler only sets selectedIndex. applySelectedPara maps that index to a button: 1
     * is buttonOne and n from 2 to 17 is actionButton(n-1).
     */
    public void eight_para_button_push(View view) {
        selectedIndex = 8;
        applySelectedPara();
    }

    public void eightbutton_push(View view) {
        String textToAdd = getResources().getString(R.string.eightText);

        insertText(textToAdd);
        updateConversions();
    }

    /**
     * Index 11 selects actionButton10.
     */
    public void elevation_para_button_push(View view) {
        selectedIndex = 11;
        applySelectedPara();
    }

    public void fifteen_para_button_push(View view) {
        selectedIndex = 15;
        applySelectedPara();
    }

    public void five_para_button_push(View view) {
        selectedIndex = 5;
        applySelectedPara();
    }

    public void fivebutton_push(View view) {
        String textToAdd = getResources().getString(R.string.fiveText);

        insertText(textToAdd);
        updateConversions();
    }

    public void forteen_para_button_push(View view) {
        selectedIndex = 14;
        applySelectedPara();
    }

    public void four_para_button_push(View view) {
        selectedIndex = 4;
        applySelectedPara();
    }

    public void fourbutton_push(View view) {
        String textToAdd = getResources().getString(R.string.fourText);

        insertText(textToAdd);
        updateConversions();
    }

    /**
     * GONE removes the keypad from the layout, so the space it used is given back to the other
     * views. Choosing a unit shows the keypad again.
     */
    public void keyboarddownbutton_push(View view) {
        playFeedback();
        tableLayout.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View view) {
        playFeedback();
        tableLayout.setVisibility(View.VISIBLE);
    }

    public void minusbutton_push(View view) {
        String textToAdd = getResources().getString(R.string.subtractText);

        insertText(textToAdd);
        updateConversions();
    }

    public void multiplybutton_push(View view) {
        String textToAdd = getResources().getString(R.string.multiplyText);

        insertText(textToAdd);
        updateConversions();
    }

    public void nine_para_button_push(View view) {
        selectedIndex = 9;
        applySelectedPara();
    }


    public void ninebutton_push(View view) {
        String textToAdd = getResources().getString(R.string.nineText);

        insertText(textToAdd);
        updateConversions();
    }

    public void one_para_button_push(View view) {
        selectedIndex = 1;
        applySelectedPara();
    }


    public void onebutton_push(View view) {
        String textToAdd = getResources().getString(R.string.oneText);

        insertText(textToAdd);
        updateConversions();
    }

    /**
     * finish() takes this screen off the back stack. Leaving the opened page therefore returns to
     * the screen below it, not to the converter.
     */
    public void opendevloperpagebutton_push(View view) {
        playFeedback();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage))));
        finish();
    }

    public void plusbutton_push(View view) {
        String textToAdd = getResources().getString(R.string.addText);

        insertText(textToAdd);
        updateConversions();
    }

    public void seven_para_button_push(View view) {
        selectedIndex = 7;
        applySelectedPara();
    }


    public void sevenbutton_push(View view) {
        String textToAdd = getResources().getString(R.string.sevenText);

        insertText(textToAdd);
        updateConversions();
    }

    public void sevnteen_para_button_push(View view) {
        selectedIndex = 17;
        applySelectedPara();
    }

    public void six_para_button_push(View view) {
        selectedIndex = 6;
        applySelectedPara();
    }

    public void sixbutton_push(View view) {
        String textToAdd = getResources().getString(R.string.sixText);

        insertText(textToAdd);
        updateConversions();
    }

    public void sixteen_para_button_push(View view) {
        selectedIndex = 16;
        applySelectedPara();
    }

    public void ten_para_button_push(View view) {
        selectedIndex = 10;
        applySelectedPara();
    }

    /**
     * Index 12 selects actionButton11.
     */
    public void tevele_para_button_push(View view) {
        selectedIndex = 12;
        applySelectedPara();
    }

    public void thirteen_para_button_push(View view) {
        selectedIndex = 13;
        applySelectedPara();
    }

    public void three_para_button_push(View view) {
        selectedIndex = 3;
        applySelectedPara();
    }

    public void threebutton_push(View view) {
        String textToAdd = getResources().getString(R.string.threeText);

        insertText(textToAdd);
        updateConversions();
    }

    /**
     * Index 2 selects actionButton1.
     */
    public void twi_para_button_push(View view) {
        selectedIndex = 2;
        applySelectedPara();
    }

    public void twobutton_push(View view) {
        String textToAdd = getResources().getString(R.string.twoText);

        insertText(textToAdd);
        updateConversions();
    }

    public void zerobutton_push(View view) {
        String textToAdd = getResources().getString(R.string.zeroText);

        insertText(textToAdd);
        updateConversions();
    }

    // Shows the unit of the button at selectedIndex, highlights that button and refreshes the conversions
    public final void applySelectedPara() {
        playFeedback();
        // getTextSize returns pixels, but setTextSize(float) takes scaled pixels, so the size is
        // divided by scaledDensity. A 42 px button text at scaledDensity 2.0 gives labelSeven 21
        // sp.
        float scaledDensity = UCVolume.this.getResources().getDisplayMetrics().scaledDensity;
        // Choosing a unit always brings the keypad back, even if it was hidden.
        tableLayout.setVisibility(View.VISIBLE);
        switch (selectedIndex) {
            case 1:
                labelSeven.setText(buttonOne.getText());
                labelSeven.setTextSize(buttonOne.getTextSize() / scaledDensity);
                // The highlight is set after applyTheme2, so it wins over anything applyTheme2
                // sets on the same button.
                applyTheme2();
                buttonOne.setBackgroundResource(backgroundResIds[1]);
                // With colorFlags[0] true, the text is black in day mode and white otherwise.
                // Setting colorFlags[0] to false swaps the two.
                buttonOne.setTextColor(getResources().getColor((dayMode ? colorFlags[0] : !colorFlags[0]) ? R.color.black : R.color.white));
                break;
            case 2:
                labelSeven.setText(actionButton1.getText());
                labelSeven.setTextSize(actionButton1.getTextSize() / scaledDensity);

                applyTheme2();
                actionButton1.setBackgroundResource(backgroundResIds[1]);
                actionButton1.setTextColor(getResources().getColor((dayMode ? colorFlags[0] : !colorFlags[0]) ? R.color.black : R.color.white));
                break;
            case 3:
                labelSeven.setText(actionButton2.getText());
                labelSeven.setTextSize(actionButton2.getTextSize() / scaledDensity);

                applyTheme2();
                actionButton2.setBackgroundResource(backgroundResIds[1]);
                actionButton2.setTextColor(getResources().getColor((dayMode ? colorFlags[0] : !colorFlags[0]) ? R.color.black : R.color.white));
                break;
            case 4:
                labelSeven.setText(actionButton3.getText());
                labelSeven.setTextSize(actionButton3.getTextSize() / scaledDensity);
                applyTheme2();
                actionButton3.setBackgroundResource(backgroundResIds[1]);
                actionButton3.setTextColor(getResources().getColor((dayMode ? colorFlags[0] : !colorFlags[0]) ? R.color.black : R.color.white));
                break;
            case 5:
                labelSeven.setText(actionButton4.getText());
                labelSeven.setTextSize(actionButton4.getTextSize() / scaledDensity);
                applyTheme2();
                actionButton4.setBackgroundResource(backgroundResIds[1]);
                actionButton4.setTextColor(getResources().getColor((dayMode ? colorFlags[0] : !colorFlags[0]) ? R.color.black : R.color.white));
                break;
            case 6:
                labelSeven.setText(actionButton5.getText());
                labelSeven.setTextSize(actionButton5.getTextSize() / scaledDensity);
                applyTheme2();
                actionButton5.setBackgroundResource(backgroundResIds[1]);
                actionButton5.setTextColor(getResources().getColor((dayMode ? colorFlags[0] : !colorFlags[0]) ? R.color.black : R.color.white));
                break;
            case 7:
                labelSeven.setText(actionButton6.getText());
                labelSeven.setTextSize(actionButton6.getTextSize() / scaledDensity);
                applyTheme2();
                actionButton6.setBackgroundResource(backgroundResIds[1]);
                actionButton6.setTextColor(getResources().getColor((dayMode ? colorFlags[0] : !colorFlags[0]) ? R.color.black : R.color.white));
                break;
            case 8:
                labelSeven.setText(actionButton7.getText());
                labelSeven.setTextSize(actionButton7.getTextSize() / scaledDensity);
                applyTheme2();
                actionButton7.setBackgroundResource(backgroundResIds[1]);
                actionButton7.setTextColor(getResources().getColor((dayMode ? colorFlags[0] : !colorFlags[0]) ? R.color.black : R.color.white));
                break;
            case 9:
                labelSeven.setText(actionButton8.getText());
                labelSeven.setTextSize(actionButton8.getTextSize() / scaledDensity);
                applyTheme2();
                actionButton8.setBackgroundResource(backgroundResIds[1]);
                actionButton8.setTextColor(getResources().getColor((dayMode ? colorFlags[0] : !colorFlags[0]) ? R.color.black : R.color.white));
                break;
            case 10:
                labelSeven.setText(actionButton9.getText());
                labelSeven.setTextSize(actionButton9.getTextSize() / scaledDensity);
                applyTheme2();
                actionButton9.setBackgroundResource(backgroundResIds[1]);
                actionButton9.setTextColor(getResources().getColor((dayMode ? colorFlags[0] : !colorFlags[0]) ? R.color.black : R.color.white));
                break;
            case 11:
                labelSeven.setText(actionButton10.getText());
                labelSeven.setTextSize(actionButton10.getTextSize() / scaledDensity);
                applyTheme2();
                actionButton10.setBackgroundResource(backgroundResIds[1]);
                actionButton10.setTextColor(getResources().getColor((dayMode ? colorFlags[0] : !colorFlags[0]) ? R.color.black : R.color.white));
                break;
            case 12:
                labelSeven.setText(actionButton11.getText());
                labelSeven.setTextSize(actionButton11.getTextSize() / scaledDensity);
                applyTheme2();
                actionButton11.setBackgroundResource(backgroundResIds[1]);
                actionButton11.setTextColor(getResources().getColor((dayMode ? colorFlags[0] : !colorFlags[0]) ? R.color.black : R.color.white));
                break;
            case 13:
                labelSeven.setText(actionButton12.getText());
                labelSeven.setTextSize(actionButton12.getTextSize() / scaledDensity);
                applyTheme2();
                actionButton12.setBackgroundResource(backgroundResIds[1]);
                actionButton12.setTextColor(getResources().getColor((dayMode ? colorFlags[0] : !colorFlags[0]) ? R.color.black : R.color.white));
                break;
            case 14:
                labelSeven.setText(actionButton13.getText());
                labelSeven.setTextSize(actionButton13.getTextSize() / scaledDensity);
                applyTheme2();
                actionButton13.setBackgroundResource(backgroundResIds[1]);
                actionButton13.setTextColor(getResources().getColor((dayMode ? colorFlags[0] : !colorFlags[0]) ? R.color.black : R.color.white));
                break;
            case 15:
                labelSeven.setText(actionButton14.getText());
                labelSeven.setTextSize(actionButton14.getTextSize() / scaledDensity);
                applyTheme2();
                actionButton14.setBackgroundResource(backgroundResIds[1]);
                actionButton14.setTextColor(getResources().getColor((dayMode ? colorFlags[0] : !colorFlags[0]) ? R.color.black : R.color.white));
                break;
            case 16:
                labelSeven.setText(actionButton15.getText());
                labelSeven.setTextSize(actionButton15.getTextSize() / scaledDensity);
                applyTheme2();
                actionButton15.setBackgroundResource(backgroundResIds[1]);
                actionButton15.setTextColor(getResources().getColor((dayMode ? colorFlags[0] : !colorFlags[0]) ? R.color.black : R.color.white));
                break;
            case 17:
                labelSeven.setText(actionButton16.getText());
                labelSeven.setTextSize(actionButton16.getTextSize() / scaledDensity);
                applyTheme2();
                actionButton16.setBackgroundResource(backgroundResIds[1]);
                actionButton16.setTextColor(getResources().getColor((dayMode ? colorFlags[0] : !colorFlags[0]) ? R.color.black : R.color.white));
                break;
            // An index outside 1 to 17 skips updateConversions. Feedback has already played and
            // the keypad is already visible by then.
            default:
                return;
        }
        updateConversions();

    }


    // Adjusts each result's text size to the length of its text
    public final void adjustTextSizes() {
        if (cubicMeterText.getText().length() <= 14) {
            cubicMeterText.setTextSize(20);
        } else if (cubicMeterText.getText().length() >= 15 && cubicMeterText.getText().length() <= 18) {
            cubicMeterText.setTextSize(16);
        } else if (cubicMeterText.getText().length() >= 19) {
            cubicMeterText.setTextSize(12);
        }
        if (labelNine.getText().length() <= 14) {
            labelNine.setTextSize(20);
        } else if (labelNine.getText().length() >= 15 && labelNine.getText().length() <= 18) {
            labelNine.setTextSize(16);
        } else if (labelNine.getText().length() >= 19) {
            labelNine.setTextSize(12);
        }
        if (labelTen.getText().length() <= 14) {
            labelTen.setTextSize(20);
        } else if (labelTen.getText().length() >= 15 && labelTen.getText().length() <= 18) {
            labelTen.setTextSize(16);
        } else if (labelTen.getText().length() >= 19) {
            labelTen.setTextSize(12);
        }
        if (cubicCentimeterText.getText().length() <= 14) {
            cubicCentimeterText.setTextSize(20);
        } else if (cubicCentimeterText.getText().length() >= 15 && cubicCentimeterText.getText().length() <= 18) {
            cubicCentimeterText.setTextSize(16);
        } else if (cubicCentimeterText.getText().length() >= 19) {
            cubicCentimeterText.setTextSize(12);
        }
        if (cubicInchText.getText().length() <= 14) {
            cubicInchText.setTextSize(20);
        } else if (cubicInchText.getText().length() >= 15 && cubicInchText.getText().length() <= 18) {
            cubicInchText.setTextSize(16);
        } else if (cubicInchText.getText().length() >= 19) {
            cubicInchText.setTextSize(12);
        }
        if (cubicFootText.getText().length() <= 14) {
            cubicFootText.setTextSize(20);
        } else if (cubicFootText.getText().length() >= 15 && cubicFootText.getText().length() <= 18) {
            cubicFootText.setTextSize(16);
        } else if (cubicFootText.getText().length() >= 19) {
            cubicFootText.setTextSize(12);
        }
        if (cubicYardText.getText().length() <= 14) {
            cubicYardText.setTextSize(20);
        } else if (cubicYardText.getText().length() >= 15 && cubicYardText.getText().length() <= 18) {
            cubicYardText.setTextSize(16);
        } else if (cubicYardText.getText().length() >= 19) {
            cubicYardText.setTextSize(12);
        }
        if (eightParaText.getText().length() <= 14) {
            eightParaText.setTextSize(20);
        } else if (eightParaText.getText().length() >= 15 && eightParaText.getText().length() <= 18) {
            eightParaText.setTextSize(16);
        } else if (eightParaText.getText().length() >= 19) {
            eightParaText.setTextSize(12);
        }
        if (imperialGallonText.getText().length() <= 14) {
            imperialGallonText.setTextSize(20);
        } else if (imperialGallonText.getText().length() >= 15 && imperialGallonText.getText().length() <= 18) {
            imperialGallonText.setTextSize(16);
        } else if (imperialGallonText.getText().length() >= 19) {
            imperialGallonText.setTextSize(12);
        }
        if (labelSeventeen.getText().length() <= 14) {
            labelSeventeen.setTextSize(20);
        } else if (labelSeventeen.getText().length() >= 15 && labelSeventeen.getText().length() <= 18) {
            labelSeventeen.setTextSize(16);
        } else if (labelSeventeen.getText().length() >= 19) {
            labelSeventeen.setTextSize(12);
        }
        if (elevationParaText.getText().length() <= 14) {
            elevationParaText.setTextSize(20);
        } else if (elevationParaText.getText().length() >= 15 && elevationParaText.getText().length() <= 18) {
            elevationParaText.setTextSize(16);
        } else if (elevationParaText.getText().length() >= 19) {
            elevationParaText.setTextSize(12);
        }
        if (labelOne.getText().length() <= 14) {
            labelOne.setTextSize(20);
        } else if (labelOne.getText().length() >= 15 && labelOne.getText().length() <= 18) {
            labelOne.setTextSize(16);
        } else if (labelOne.getText().length() >= 19) {
            labelOne.setTextSize(12);
        }
        if (labelTwo.getText().length() <= 14) {
            labelTwo.setTextSize(20);
        } else if (labelTwo.getText().length() >= 15 && labelTwo.getText().length() <= 18) {
            labelTwo.setTextSize(16);
        } else if (labelTwo.getText().length() >= 19) {
            labelTwo.setTextSize(12);
        }
        if (fourteenParaText.getText().length() <= 14) {
            fourteenParaText.setTextSize(20);
        } else if (fourteenParaText.getText().length() >= 15 && fourteenParaText.getText().length() <= 18) {
            fourteenParaText.setTextSize(16);
        } else if (fourteenParaText.getText().length() >= 19) {
            fourteenParaText.setTextSize(12);
        }
        if (fifteenParaText.getText().length() <= 14) {
            fifteenParaText.setTextSize(20);
        } else if (fifteenParaText.getText().length() >= 15 && fifteenParaText.getText().length() <= 18) {
            fifteenParaText.setTextSize(16);
        } else if (fifteenParaText.getText().length() >= 19) {
            fifteenParaText.setTextSize(12);
        }
        if (labelFive.getText().length() <= 14) {
            labelFive.setTextSize(20);
        } else if (labelFive.getText().length() >= 15 && labelFive.getText().length() <= 18) {
            labelFive.setTextSize(16);
        } else if (labelFive.getText().length() >= 19) {
            labelFive.setTextSize(12);
        }
        if (labelSix.getText().length() <= 14) {
            labelSix.setTextSize(20);
        } else if (labelSix.getText().length() >= 15 && labelSix.getText().length() <= 18) {
            labelSix.setTextSize(16);
        } else if (labelSix.getText().length() >= 19) {
            labelSix.setTextSize(12);
        }

    }

    /**
     * WRITE_EXTERNAL_STORAGE is only requested up to API 28. On newer versions isToggled is set
     * true without asking.
     */
    public final void requestStoragePermission() {
        // -1 is PackageManager.PERMISSION_DENIED.
        if (Build.VERSION.SDK_INT <= 28 && (PermissionHelper.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1)) {

            // isToggled stays false until onRequestPermissionsResult reports a grant.
            isToggled = false;
            // The answer arrives in onRequestPermissionsResult, which ignores the request code
            // 100.
            PermissionHelper.requestPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        } else {

            isToggled = true;

        }

    }

    /**
     * Plays the click sound and the haptic tick, each only when its flag is on. Both flags start
     * off.
     */
    public final void playFeedback() {
        // Play sound
        if (buttonSoundEnabled) {
            // A new player is created on every press, so quick presses can overlap each other's
            // sound.
            MediaPlayer MediaPlayer = android.media.MediaPlayer.create(this, R.raw.button_click_sound);

            if (MediaPlayer.isPlaying()) {
                // If the sound is currently playing, stop it, release resources, and restart it
                MediaPlayer.stop(); // Stop the sound
                MediaPlayer.release(); // Release resources
                MediaPlayer = android.media.MediaPlayer.create(this, R.raw.button_click_sound);
            }

            MediaPlayer.start();  // Start the sound

            // Hand the player to a delayed task after 200 ms
            new Handler(Looper.getMainLooper()).postDelayed(new ScreenshotTask(this, 12, MediaPlayer), 200);
        }
        // Vibrate if enabled
        if (buttonVibrationEnabled) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the device vibrate even when system haptic feedback
            // is off. buttonVibrationEnabled is the only gate.
            rootLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }
}
