package com.nordanex.smartcalculatorallinonecalculator;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.listeners.ShareRunnable;

import permission.PermissionHelper;

/**
 * Screen with a numeric keypad, 18 selectable parameter buttons and 18 display rows. paralinki
 * records the selected parameter, and convertInput refreshes the rows after each change.
 */
public class UCFlowvolume extends BaseActivity {

    public TextView display_row_12, display_row_13, display_row_14, display_row_15, display_row_16, display_row_17, display_row_18;
    public Button keypadButton1, keyButtonOne, keyButtonTwo, keyButtonThree, keyButtonFour, keyButtonFive, keyButtonSix, keyButtonSeven, keyButtonEight, keyButtonNine, keyButtonTen, keyButtonEleven, keyButtonTwelve, keyButtonThirteen, keyButtonFourteen, keyButtonFifteen, keyButtonSixteen, keyButtonSeventeen;
    public RelativeLayout haptic_view;
    public TableLayout keyboard_table;
    public TextView preview_text;
    public TextView display_row_1, display_row_2, display_row_3, display_row_4, display_row_5, display_row_6, display_row_7, display_row_8, display_row_9, display_row_10, display_row_11;

    /**
     * Click sound and haptic feedback start off, and dark_theme starts on.
     */
    public boolean sound = false, haptic = false, dark_theme = true;
    /**
     * Selected parameter, 1 to 18. The default of 1 selects keypadButton1 until a parameter button
     * is pressed.
     */
    public int paralinki = 1;
    /**
     * Starts false and becomes true only through requestStoragePermission or a granted permission
     * result.
     */
    public boolean storageAllowed = false;

    /**
     * Only index 1 is read in this class, as the background of the selected parameter button.
     */
    public final int[] symbol_back_image = new int[3];
    /**
     * Only isRecently[0] is read in this class. Together with dark_theme it picks black or white
     * text for the selected button.
     */
    public final boolean[] isRecently = {true, true};

    public void keyboarddownbutton_push(View view) {
        makeClick();
        // GONE also frees the table's layout space, unlike INVISIBLE, so the views around it can
        // take that room while the keypad is hidden.
        keyboard_table.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View view) {
        makeClick();
        keyboard_table.setVisibility(View.VISIBLE);
    }

    public void opendevloperpagebutton_push(View view) {
        makeClick();
        // The page address comes from the devloperpage string resource. finish() then closes this
        // screen, so leaving the opened page does not come back to it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage))));
        finish();
    }

    public void one_para_button_push(View view) {
        paralinki = 1;
        sytax();
    }

    public void onebutton_push(View view) {
        // Key text comes from string resources, and convertInput runs after every append, so the
        // display rows are refreshed on each keypress. The other digit and operator handlers
        // follow the same two steps.
        appendInput(getResources().getString(R.string.oneText));
        convertInput();
    }

    public void twi_para_button_push(View v) {
        paralinki = 2;
        sytax();
    }

    public void twobutton_push(View view) {
        appendInput(getResources().getString(R.string.twoText));
        convertInput();
    }

    public void three_para_button_push(View v) {
        paralinki = 3;
        sytax();
    }

    public void threebutton_push(View view) {
        appendInput(getResources().getString(R.string.threeText));
        convertInput();
    }

    public void four_para_button_push(View v) {
        paralinki = 4;
        sytax();
    }

    public void fourbutton_push(View view) {
        appendInput(getResources().getString(R.string.fourText));
        convertInput();
    }

    public void five_para_button_push(View v) {
        paralinki = 5;
        sytax();
    }

    public void fivebutton_push(View view) {
        appendInput(getResources().getString(R.string.fiveText));
        convertInput();
    }

    public void six_para_button_push(View v) {
        paralinki = 6;
        sytax();
    }

    public void sixbutton_push(View view) {
        appendInput(getResources().getString(R.string.sixText));
        convertInput();
    }

    public void seven_para_button_push(View v) {
        paralinki = 7;
        sytax();
    }

    public void sevenbutton_push(View view) {
        appendInput(getResources().getString(R.string.sevenText));
        convertInput();
    }

    public void eighteen_para_button_push(View v) {
        // This handler selects 18, not 8, and case 18 in sytax highlights keyButtonSeventeen. No
        // handler in this class sets paralinki to 8.
        paralinki = 18;
        sytax();
    }

    public void eightbutton_push(View view) {
        appendInput(getResources().getString(R.string.eightText));
        convertInput();
    }

    public void nine_para_button_push(View v) {
        paralinki = 9;
        sytax();
    }

    public void ninebutton_push(View view) {
        appendInput(getResources().getString(R.string.nineText));
        convertInput();
    }

    public void ten_para_button_push(View v) {
        paralinki = 10;
        sytax();
    }

    public void elevation_para_button_push(View v) {
        paralinki = 11;
        sytax();
    }

    public void tevele_para_button_push(View v) {
        paralinki = 12;
        sytax();
    }

    public void thirteen_para_button_push(View v) {
        paralinki = 13;
        sytax();
    }

    public void forteen_para_button_push(View v) {
        paralinki = 14;
        sytax();
    }

    public void fifteen_para_button_push(View v) {
        paralinki = 15;
        sytax();
    }

    public void sixteen_para_button_push(View v) {
        paralinki = 16;
        sytax();
    }

    public void seventeen_para_button_push(View v) {
        paralinki = 17;
        sytax();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked and only the first result is read, so any permission
        // result arriving here sets storageAllowed. An empty grantResults array, as when the
        // request is cancelled, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            storageAllowed = true;
        } else {
            storageAllowed = false;
        }
    }

    public void zerobutton_push(View view) {
        appendInput(getResources().getString(R.string.zeroText));
        convertInput();
    }

    public void plusbutton_push(View view) {
        appendInput(getResources().getString(R.string.addText));
        convertInput();
    }

    public void minusbutton_push(View view) {
        appendInput(getResources().getString(R.string.subtractText));
        convertInput();
    }

    public void multiplybutton_push(View view) {
        appendInput(getResources().getString(R.string.multiplyText));
        convertInput();
    }

    // Shows the selected parameter in the preview and highlights its button
    public final void sytax() {
        makeClick();
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        // Choosing a parameter always reopens the keypad, even if it was hidden with the down
        // button.
        keyboard_table.setVisibility(View.VISIBLE);

        // paralinki maps to the buttons with an offset of one. 1 is keypadButton1, 2 is
        // keyButtonOne, and so on up to 18 for keyButtonSeventeen. A value outside 1..18 matches
        // no case, so the preview is left unchanged and convertInput is not called. The click and
        // the keypad reveal above still happen.
        switch (paralinki) {
            case 1:
                preview_text.setText(keypadButton1.getText());
                // getTextSize() returns pixels while setTextSize(float) takes scaled pixels, so
                // dividing by scaledDensity gives the preview the same visual size as the button.
                // Example: 42 px at a scaledDensity of 2.0 becomes 21 sp.
                preview_text.setTextSize(keypadButton1.getTextSize() / scaledDensity);
                // The order matters. The highlight is applied after applyThemeToButtons, so the
                // background and text colour set next override whatever that call gives this
                // button.
                applyThemeToButtons();
                keypadButton1.setBackgroundResource(symbol_back_image[1]);

                // This is true exactly when dark_theme equals isRecently[0]: black text when the
                // two flags agree, white when they differ. With the defaults (dark_theme true,
                // isRecently[0] true) the selected button gets black text.
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keypadButton1.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keypadButton1.setTextColor(getResources().getColor(R.color.white));
                }
                // Each case reruns the conversion so the display rows follow the newly selected
                // parameter at once.
                convertInput();
                break;
            case 2:
                preview_text.setText(keyButtonOne.getText());
                preview_text.setTextSize(keyButtonOne.getTextSize() / scaledDensity);
                applyThemeToButtons();
                keyButtonOne.setBackgroundResource(symbol_back_image[1]);
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keyButtonOne.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keyButtonOne.setTextColor(getResources().getColor(R.color.white));
                }
                convertInput();
                break;
            case 3:
                preview_text.setText(keyButtonTwo.getText());
                preview_text.setTextSize(keyButtonTwo.getTextSize() / scaledDensity);
                applyThemeToButtons();
                keyButtonTwo.setBackgroundResource(symbol_back_image[1]);
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keyButtonTwo.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keyButtonTwo.setTextColor(getResources().getColor(R.color.white));
                }
                convertInput();
                break;
            case 4:
                preview_text.setText(keyButtonThree.getText());
                preview_text.setTextSize(keyButtonThree.getTextSize() / scaledDensity);
                applyThemeToButtons();
                keyButtonThree.setBackgroundResource(symbol_back_image[1]);
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keyButtonThree.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keyButtonThree.setTextColor(getResources().getColor(R.color.white));
                }
                convertInput();
                break;
            case 5:
                preview_text.setText(keyButtonFour.getText());
                preview_text.setTextSize(keyButtonFour.getTextSize() / scaledDensity);
                applyThemeToButtons();
                keyButtonFour.setBackgroundResource(symbol_back_image[1]);
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keyButtonFour.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keyButtonFour.setTextColor(getResources().getColor(R.color.white));
                }
                convertInput();
                break;
            case 6:
                preview_text.setText(keyButtonFive.getText());
                preview_text.setTextSize(keyButtonFive.getTextSize() / scaledDensity);
                applyThemeToButtons();
                keyButtonFive.setBackgroundResource(symbol_back_image[1]);
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keyButtonFive.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keyButtonFive.setTextColor(getResources().getColor(R.color.white));
                }
                convertInput();
                break;
            case 7:
                preview_text.setText(keyButtonSix.getText());
                preview_text.setTextSize(keyButtonSix.getTextSize() / scaledDensity);
                applyThemeToButtons();
                keyButtonSix.setBackgroundResource(symbol_back_image[1]);
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keyButtonSix.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keyButtonSix.setTextColor(getResources().getColor(R.color.white));
                }
                convertInput();
                break;
            case 8:
                preview_text.setText(keyButtonSeven.getText());
                preview_text.setTextSize(keyButtonSeven.getTextSize() / scaledDensity);
                applyThemeToButtons();
                keyButtonSeven.setBackgroundResource(symbol_back_image[1]);
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keyButtonSeven.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keyButtonSeven.setTextColor(getResources().getColor(R.color.white));
                }
                convertInput();
                break;
            case 9:
                preview_text.setText(keyButtonEight.getText());
                preview_text.setTextSize(keyButtonEight.getTextSize() / scaledDensity);
                applyThemeToButtons();
                keyButtonEight.setBackgroundResource(symbol_back_image[1]);
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keyButtonEight.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keyButtonEight.setTextColor(getResources().getColor(R.color.white));
                }
                convertInput();
                break;
            case 10:
                preview_text.setText(keyButtonNine.getText());
                preview_text.setTextSize(keyButtonNine.getTextSize() / scaledDensity);
                applyThemeToButtons();
                keyButtonNine.setBackgroundResource(symbol_back_image[1]);
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keyButtonNine.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keyButtonNine.setTextColor(getResources().getColor(R.color.white));
                }
                convertInput();
                break;
            case 11:
                preview_text.setText(keyButtonTen.getText());
                preview_text.setTextSize(keyButtonTen.getTextSize() / scaledDensity);
                applyThemeToButtons();
                keyButtonTen.setBackgroundResource(symbol_back_image[1]);
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keyButtonTen.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keyButtonTen.setTextColor(getResources().getColor(R.color.white));
                }
                convertInput();
                break;
            case 12:
                preview_text.setText(keyButtonEleven.getText());
                preview_text.setTextSize(keyButtonEleven.getTextSize() / scaledDensity);
                applyThemeToButtons();
                keyButtonEleven.setBackgroundResource(symbol_back_image[1]);
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keyButtonEleven.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keyButtonEleven.setTextColor(getResources().getColor(R.color.white));
                }
                convertInput();
                break;
            case 13:
                preview_text.setText(keyButtonTwelve.getText());
                preview_text.setTextSize(keyButtonTwelve.getTextSize() / scaledDensity);
                applyThemeToButtons();
                keyButtonTwelve.setBackgroundResource(symbol_back_image[1]);
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keyButtonTwelve.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keyButtonTwelve.setTextColor(getResources().getColor(R.color.white));
                }
                convertInput();
                break;
            case 14:
                preview_text.setText(keyButtonThirteen.getText());
                preview_text.setTextSize(keyButtonThirteen.getTextSize() / scaledDensity);
                applyThemeToButtons();
                keyButtonThirteen.setBackgroundResource(symbol_back_image[1]);
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keyButtonThirteen.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keyButtonThirteen.setTextColor(getResources().getColor(R.color.white));
                }
                convertInput();
                break;
            case 15:
                preview_text.setText(keyButtonFourteen.getText());
                preview_text.setTextSize(keyButtonFourteen.getTextSize() / scaledDensity);
                applyThemeToButtons();
                keyButtonFourteen.setBackgroundResource(symbol_back_image[1]);
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keyButtonFourteen.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keyButtonFourteen.setTextColor(getResources().getColor(R.color.white));
                }
                convertInput();
                break;
            case 16:
                preview_text.setText(keyButtonFifteen.getText());
                preview_text.setTextSize(keyButtonFifteen.getTextSize() / scaledDensity);
                applyThemeToButtons();
                keyButtonFifteen.setBackgroundResource(symbol_back_image[1]);
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keyButtonFifteen.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keyButtonFifteen.setTextColor(getResources().getColor(R.color.white));
                }
                convertInput();
                break;
            case 17:
                preview_text.setText(keyButtonSixteen.getText());
                preview_text.setTextSize(keyButtonSixteen.getTextSize() / scaledDensity);
                applyThemeToButtons();
                keyButtonSixteen.setBackgroundResource(symbol_back_image[1]);
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keyButtonSixteen.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keyButtonSixteen.setTextColor(getResources().getColor(R.color.white));
                }
                convertInput();
                break;
            case 18:
                preview_text.setText(keyButtonSeventeen.getText());
                preview_text.setTextSize(keyButtonSeventeen.getTextSize() / scaledDensity);
                applyThemeToButtons();
                keyButtonSeventeen.setBackgroundResource(symbol_back_image[1]);
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keyButtonSeventeen.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keyButtonSeventeen.setTextColor(getResources().getColor(R.color.white));
                }
                convertInput();
                break;
        }

    }

    // Adjust display text size based on text length
    public final void adjustDisplayTextSizes() {
        // Every row uses the same length bands: up to 14 characters gets 20 sp, 15 to 18 gets 16
        // sp, and 19 or more gets 12 sp. Example: a 16-character value is shown at 16 sp, and an
        // empty row at 20 sp. The bands cover every length, so each row always gets one of the
        // three sizes.
        if (display_row_1.getText().length() <= 14) {
            display_row_1.setTextSize(20);
        } else if (display_row_1.getText().length() >= 15 && display_row_1.getText().length() <= 18) {
            display_row_1.setTextSize(16);
        } else if (display_row_1.getText().length() >= 19) {
            display_row_1.setTextSize(12);
        }
        if (display_row_2.getText().length() <= 14) {
            display_row_2.setTextSize(20);
        } else if (display_row_2.getText().length() >= 15 && display_row_2.getText().length() <= 18) {
            display_row_2.setTextSize(16);
        } else if (display_row_2.getText().length() >= 19) {
            display_row_2.setTextSize(12);
        }
        if (display_row_3.getText().length() <= 14) {
            display_row_3.setTextSize(20);
        } else if (display_row_3.getText().length() >= 15 && display_row_3.getText().length() <= 18) {
            display_row_3.setTextSize(16);
        } else if (display_row_3.getText().length() >= 19) {
            display_row_3.setTextSize(12);
        }
        if (display_row_4.getText().length() <= 14) {
            display_row_4.setTextSize(20);
        } else if (display_row_4.getText().length() >= 15 && display_row_4.getText().length() <= 18) {
            display_row_4.setTextSize(16);
        } else if (display_row_4.getText().length() >= 19) {
            display_row_4.setTextSize(12);
        }
        if (display_row_5.getText().length() <= 14) {
            display_row_5.setTextSize(20);
        } else if (display_row_5.getText().length() >= 15 && display_row_5.getText().length() <= 18) {
            display_row_5.setTextSize(16);
        } else if (display_row_5.getText().length() >= 19) {
            display_row_5.setTextSize(12);
        }
        if (display_row_6.getText().length() <= 14) {
            display_row_6.setTextSize(20);
        } else if (display_row_6.getText().length() >= 15 && display_row_6.getText().length() <= 18) {
            display_row_6.setTextSize(16);
        } else if (display_row_6.getText().length() >= 19) {
            display_row_6.setTextSize(12);
        }
        if (display_row_7.getText().length() <= 14) {
            display_row_7.setTextSize(20);
        } else if (display_row_7.getText().length() >= 15 && display_row_7.getText().length() <= 18) {
            display_row_7.setTextSize(16);
        } else if (display_row_7.getText().length() >= 19) {
            display_row_7.setTextSize(12);
        }
        if (display_row_8.getText().length() <= 14) {
            display_row_8.setTextSize(20);
        } else if (display_row_8.getText().length() >= 15 && display_row_8.getText().length() <= 18) {
            display_row_8.setTextSize(16);
        } else if (display_row_8.getText().length() >= 19) {
            display_row_8.setTextSize(12);
        }
        if (display_row_9.getText().length() <= 14) {
            display_row_9.setTextSize(20);
        } else if (display_row_9.getText().length() >= 15 && display_row_9.getText().length() <= 18) {
            display_row_9.setTextSize(16);
        } else if (display_row_9.getText().length() >= 19) {
            display_row_9.setTextSize(12);
        }
        if (display_row_10.getText().length() <= 14) {
            display_row_10.setTextSize(20);
        } else if (display_row_10.getText().length() >= 15 && display_row_10.getText().length() <= 18) {
            display_row_10.setTextSize(16);
        } else if (display_row_10.getText().length() >= 19) {
            display_row_10.setTextSize(12);
        }
        if (display_row_11.getText().length() <= 14) {
            display_row_11.setTextSize(20);
        } else if (display_row_11.getText().length() >= 15 && display_row_11.getText().length() <= 18) {
            display_row_11.setTextSize(16);
        } else if (display_row_11.getText().length() >= 19) {
            display_row_11.setTextSize(12);
        }
        if (display_row_12.getText().length() <= 14) {
            display_row_12.setTextSize(20);
        } else if (display_row_12.getText().length() >= 15 && display_row_12.getText().length() <= 18) {
            display_row_12.setTextSize(16);
        } else if (display_row_12.getText().length() >= 19) {
            display_row_12.setTextSize(12);
        }
        if (display_row_13.getText().length() <= 14) {
            display_row_13.setTextSize(20);
        } else if (display_row_13.getText().length() >= 15 && display_row_13.getText().length() <= 18) {
            display_row_13.setTextSize(16);
        } else if (display_row_13.getText().length() >= 19) {
            display_row_13.setTextSize(12);
        }
        if (display_row_14.getText().length() <= 14) {
            display_row_14.setTextSize(20);
        } else if (display_row_14.getText().length() >= 15 && display_row_14.getText().length() <= 18) {
            display_row_14.setTextSize(16);
        } else if (display_row_14.getText().length() >= 19) {
            display_row_14.setTextSize(12);
        }
        if (display_row_15.getText().length() <= 14) {
            display_row_15.setTextSize(20);
        } else if (display_row_15.getText().length() >= 15 && display_row_15.getText().length() <= 18) {
            display_row_15.setTextSize(16);
        } else if (display_row_15.getText().length() >= 19) {
            display_row_15.setTextSize(12);
        }
        if (display_row_16.getText().length() <= 14) {
            display_row_16.setTextSize(20);
        } else if (display_row_16.getText().length() >= 15 && display_row_16.getText().length() <= 18) {
            display_row_16.setTextSize(16);
        } else if (display_row_16.getText().length() >= 19) {
            display_row_16.setTextSize(12);
        }
        if (display_row_17.getText().length() <= 14) {
            display_row_17.setTextSize(20);
        } else if (display_row_17.getText().length() >= 15 && display_row_17.getText().length() <= 18) {
            display_row_17.setTextSize(16);
        } else if (display_row_17.getText().length() >= 19) {
            display_row_17.setTextSize(12);
        }
        if (display_row_18.getText().length() <= 14) {
            display_row_18.setTextSize(20);
        } else if (display_row_18.getText().length() >= 15 && display_row_18.getText().length() <= 18) {
            display_row_18.setTextSize(16);
        } else if (display_row_18.getText().length() >= 19) {
            display_row_18.setTextSize(12);
        }
    }

    // Asks for storage write permission on Android 9 and lower
    public final void requestStoragePermission() {
        // Only API 28 (P) and lower go through the permission check. Newer versions set
        // storageAllowed to true without asking.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (PermissionHelper.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                // The flag stays false while the dialog is open, and onRequestPermissionsResult
                // updates it when the user answers. Request code 100 is not compared there.
                storageAllowed = false;
                PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            } else {
                storageAllowed = true;
            }
        } else {
            storageAllowed = true;
        }
    }

    /**
     * Plays the click sound and the haptic tick, each only when its field is true. The keypad
     * toggles, the developer-page button and sytax call this before changing the UI.
     */
    public final void makeClick() {
        if (sound) {
            // A fresh player is created for every click, so consecutive clicks never share one
            // player instance.
            MediaPlayer player = MediaPlayer.create(this, R.raw.button_click_sound);
            if (player.isPlaying()) {
                player.stop();
                player.release();
                player = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            player.start();
            Handler handler = new Handler(Looper.getMainLooper());
            // The player is handed to ShareRunnable, which runs on the main thread 200 ms after
            // playback starts. This method keeps no reference to it afterwards.
            handler.postDelayed(new ShareRunnable(this, player, 9), 200);
        }
        // FLAG_IGNORE_GLOBAL_SETTING makes the feedback happen even when system touch feedback is
        // turned off, so the haptic field is the only gate.
        if (haptic) haptic_view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
    }


}
