package com.nordanex.smartcalculatorallinonecalculator;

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

import androidx.core.app.ActivityCompat;

import app.base.m_2;
import app.listeners.ShareRunnable;

/**
 * Screen with sixteen parameter buttons, a keypad-driven input field and sixteen result cells.
 */
@SuppressWarnings({"VariableCanBeFinal", "ConstantConditions", "DataFlowIssue"})
public class UCDisatnce extends m_2 {
    public RelativeLayout layout;
    public Button key1button, key2button, key3button, key4button;
    public Button key5button, key6button, key7button, key8button;
    public Button key9button, key10button, key11button, key12button;
    public Button key13button, key14button, key15button, key16button;
    public TableLayout virtual_keyboard;
    public EditText inputedittext;
    public TextView cellText1, cellText2, cellText3, cellText4, cellText5, cellText6, cellText7, cellText8, cellText9,
            cellText10, cellText11, cellText12, cellText13, cellText14, cellText15, cellText16, quantitytextview;

    // The sound and vibration switches start off and are read on every key press.
    public boolean soundop = false;
    public boolean vibrationop = false;
    // adops together with enablebuttondata[0] decides the selected button's text colour.
    public boolean adops = true;

    // Defaults to 1 so the first parameter button is the selected one until another is pressed.
    public int actionnumber = 1; // selected parameter button, 1..16

    // Holds the outcome of the latest storage permission check or request.
    public boolean isResultShown = false;

    // Only index 1 is read here, as the background resource for the selected parameter button.
    public final int[] data = new int[3];
    // Only index 0 is read here, in picking the selected button's text colour.
    public final boolean[] enablebuttondata = {true, true};

    // Deletes one character before the caret and reconverts.
    public void backspacebutton_push(View view) {
        playClickFeedback();
        int cursorposition = inputedittext.getSelectionStart();
        int textlength = inputedittext.getText().length();
        // With the caret at the start or an empty field there is nothing before it to delete, so
        // the press only gives feedback.
        if (cursorposition == 0 || textlength == 0) {
        } else {
            // The cast relies on the EditText handing back a SpannableStringBuilder as its
            // Editable.
            SpannableStringBuilder selection = (SpannableStringBuilder) inputedittext.getText();
            // Only the single character left of the caret is removed, even when a range is
            // selected; for example, "123" with the caret at 3 becomes "12".
            selection.replace(cursorposition - 1, cursorposition, "");
            inputedittext.setText(selection);
            // setText moves the caret, so it is put back one place left of where it was, just
            // after the remaining text.
            inputedittext.setSelection(cursorposition - 1);
            convert();
        }
    }

    public void dividebutton_push(View view) {
        // Each keypad button appends its symbol and reconverts right away, so the results track
        // every keystroke.
        appendToInput(getResources().getString(R.string.divideText));
        convert();
    }

    public void dotbutton_push(View view) {
        appendToInput(getResources().getString(R.string.decimalText));
        convert();
    }

    public void doublezerobutton_push(View view) {
        appendToInput(getResources().getString(R.string.doublezerotext));
        convert();
    }

    public void eight_para_button_push(View view) {
        // Every parameter button stores its number, from 1 to 16, then applies it; the number
        // picks the matching keyNbutton in applyParaSelection.
        actionnumber = 8;
        applyParaSelection();
    }

    public void eightbutton_push(View view) {
        appendToInput(getResources().getString(R.string.eightText));
        convert();
    }

    public void elevation_para_button_push(View view) {
        actionnumber = 11;
        applyParaSelection();
    }

    public void fifteen_para_button_push(View view) {
        actionnumber = 15;
        applyParaSelection();
    }

    public void five_para_button_push(View view) {
        actionnumber = 5;
        applyParaSelection();
    }

    public void fivebutton_push(View view) {
        appendToInput(getResources().getString(R.string.fiveText));
        convert();
    }

    public void forteen_para_button_push(View view) {
        actionnumber = 14;
        applyParaSelection();
    }

    public void four_para_button_push(View view) {
        actionnumber = 4;
        applyParaSelection();
    }

    public void fourbutton_push(View view) {
        appendToInput(getResources().getString(R.string.fourText));
        convert();
    }

    public void keyboarddownbutton_push(View view) {
        playClickFeedback();
        // GONE rather than INVISIBLE, so the keypad also gives up its layout space.
        virtual_keyboard.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View view) {
        playClickFeedback();
        // Shows the keypad again after it has been hidden.
        virtual_keyboard.setVisibility(View.VISIBLE);
    }

    public void minusbutton_push(View view) {
        appendToInput(getResources().getString(R.string.subtractText));
        convert();
    }

    public void multiplybutton_push(View view) {
        appendToInput(getResources().getString(R.string.multiplyText));
        convert();
    }

    public void nine_para_button_push(View view) {
        actionnumber = 9;
        applyParaSelection();
    }

    public void ninebutton_push(View view) {
        appendToInput(getResources().getString(R.string.nineText));
        convert();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 String[] permissions,
                                                 int[] grantResults) {
        // The superclass gets the result before the flag is updated.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Check if the permission was granted by the user
        isResultShown = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

    public void one_para_button_push(View view) {
        actionnumber = 1;
        applyParaSelection();
    }

    public void onebutton_push(View view) {
        appendToInput(getResources().getString(R.string.oneText));
        convert();
    }

    public void opendevloperpagebutton_push(View view) {
        playClickFeedback();
        // Opens the devloperpage string as a URI in whatever app handles ACTION_VIEW.
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getResources().getString(R.string.devloperpage))));
        // This screen is closed once the link has been handed off.
        finish();
    }

    public void plusbutton_push(View view) {
        appendToInput(getResources().getString(R.string.addText));
        convert();
    }

    public void seven_para_button_push(View view) {
        actionnumber = 7;
        applyParaSelection();
    }

    public void sevenbutton_push(View view) {
        appendToInput(getResources().getString(R.string.sevenText));
        convert();
    }

    public void six_para_button_push(View view) {
        actionnumber = 6;
        applyParaSelection();
    }

    public void sixbutton_push(View view) {
        appendToInput(getResources().getString(R.string.sixText));
        convert();
    }

    public void sixteen_para_button_push(View view) {
        actionnumber = 16;
        applyParaSelection();
    }

    public void ten_para_button_push(View view) {
        actionnumber = 10;
        applyParaSelection();
    }

    public void tevele_para_button_push(View view) {
        actionnumber = 12;
        applyParaSelection();
    }

    public void thirteen_para_button_push(View view) {
        actionnumber = 13;
        applyParaSelection();
    }

    public void three_para_button_push(View view) {
        actionnumber = 3;
        applyParaSelection();
    }

    public void threebutton_push(View view) {
        appendToInput(getResources().getString(R.string.threeText));
        convert();
    }

    public void twi_para_button_push(View view) {
        actionnumber = 2;
        applyParaSelection();
    }

    public void twobutton_push(View view) {
        appendToInput(getResources().getString(R.string.twoText));
        convert();
    }

    public void zerobutton_push(View view) {
        appendToInput(getResources().getString(R.string.zeroText));
        convert();
    }

    // Applies the parameter in actionnumber: it shows the keypad, mirrors the chosen button in the
    // header, highlights it and reconverts.
    public final void applyParaSelection() {
        playClickFeedback();
        // setTextSize(float) takes sp while getTextSize() returns pixels, so dividing by
        // scaledDensity copies the button's size unchanged; for example, 42 px at a scale of 2.0
        // becomes 21 sp.
        final float scale = getResources().getDisplayMetrics().scaledDensity;
        virtual_keyboard.setVisibility(View.VISIBLE);

        // Each case copies the chosen button's label and size into quantitytextview, then
        // highlights that button.
        switch (actionnumber) {
            case 1:
                quantitytextview.setText(key1button.getText());
                quantitytextview.setTextSize(key1button.getTextSize() / scale);
                // This runs before the selected button's own background and colour are set, so the
                // selected button's styling is applied last.
                applyButtonTheme();
                // data[1] must hold a drawable resource id by the time a parameter is selected;
                // the int array starts at 0.
                key1button.setBackgroundResource(data[1]);
                // The text turns black when adops and enablebuttondata[0] are equal (both true or
                // both false) and white when they differ.
                key1button.setTextColor(adops ? (enablebuttondata[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (enablebuttondata[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;

            case 2:
                quantitytextview.setText(key2button.getText());
                quantitytextview.setTextSize(key2button.getTextSize() / scale);
                applyButtonTheme();
                key2button.setBackgroundResource(data[1]);
                key2button.setTextColor(adops ? (enablebuttondata[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (enablebuttondata[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;

            case 3:
                quantitytextview.setText(key3button.getText());
                quantitytextview.setTextSize(key3button.getTextSize() / scale);
                applyButtonTheme();
                key3button.setBackgroundResource(data[1]);
                key3button.setTextColor(adops ? (enablebuttondata[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (enablebuttondata[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;

            case 4:
                quantitytextview.setText(key4button.getText());
                quantitytextview.setTextSize(key4button.getTextSize() / scale);
                applyButtonTheme();
                key4button.setBackgroundResource(data[1]);
                key4button.setTextColor(adops ? (enablebuttondata[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (enablebuttondata[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;

            case 5:
                quantitytextview.setText(key5button.getText());
                quantitytextview.setTextSize(key5button.getTextSize() / scale);
                applyButtonTheme();
                key5button.setBackgroundResource(data[1]);
                key5button.setTextColor(adops ? (enablebuttondata[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (enablebuttondata[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;

            case 6:
                quantitytextview.setText(key6button.getText());
                quantitytextview.setTextSize(key6button.getTextSize() / scale);
                applyButtonTheme();
                key6button.setBackgroundResource(data[1]);
                key6button.setTextColor(adops ? (enablebuttondata[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (enablebuttondata[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;

            case 7:
                quantitytextview.setText(key7button.getText());
                quantitytextview.setTextSize(key7button.getTextSize() / scale);
                applyButtonTheme();
                key7button.setBackgroundResource(data[1]);
                key7button.setTextColor(adops ? (enablebuttondata[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (enablebuttondata[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;

            case 8:
                quantitytextview.setText(key8button.getText());
                quantitytextview.setTextSize(key8button.getTextSize() / scale);
                applyButtonTheme();
                key8button.setBackgroundResource(data[1]);
                key8button.setTextColor(adops ? (enablebuttondata[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (enablebuttondata[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;

            case 9:
                quantitytextview.setText(key9button.getText());
                quantitytextview.setTextSize(key9button.getTextSize() / scale);
                applyButtonTheme();
                key9button.setBackgroundResource(data[1]);
                key9button.setTextColor(adops ? (enablebuttondata[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (enablebuttondata[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;

            case 10:
                quantitytextview.setText(key10button.getText());
                quantitytextview.setTextSize(key10button.getTextSize() / scale);
                applyButtonTheme();
                key10button.setBackgroundResource(data[1]);
                key10button.setTextColor(adops ? (enablebuttondata[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (enablebuttondata[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;

            case 11:
                quantitytextview.setText(key11button.getText());
                quantitytextview.setTextSize(key11button.getTextSize() / scale);
                applyButtonTheme();
                key11button.setBackgroundResource(data[1]);
                key11button.setTextColor(adops ? (enablebuttondata[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (enablebuttondata[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;

            case 12:
                quantitytextview.setText(key12button.getText());
                quantitytextview.setTextSize(key12button.getTextSize() / scale);
                applyButtonTheme();
                key12button.setBackgroundResource(data[1]);
                key12button.setTextColor(adops ? (enablebuttondata[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (enablebuttondata[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;

            case 13:
                quantitytextview.setText(key13button.getText());
                quantitytextview.setTextSize(key13button.getTextSize() / scale);
                applyButtonTheme();
                key13button.setBackgroundResource(data[1]);
                key13button.setTextColor(adops ? (enablebuttondata[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (enablebuttondata[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;

            case 14:
                quantitytextview.setText(key14button.getText());
                quantitytextview.setTextSize(key14button.getTextSize() / scale);
                applyButtonTheme();
                key14button.setBackgroundResource(data[1]);
                key14button.setTextColor(adops ? (enablebuttondata[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (enablebuttondata[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;

            case 15:
                quantitytextview.setText(key15button.getText());
                quantitytextview.setTextSize(key15button.getTextSize() / scale);
                applyButtonTheme();
                key15button.setBackgroundResource(data[1]);
                key15button.setTextColor(adops ? (enablebuttondata[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (enablebuttondata[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;

            case 16:
                quantitytextview.setText(key16button.getText());
                quantitytextview.setTextSize(key16button.getTextSize() / scale);
                applyButtonTheme();
                key16button.setBackgroundResource(data[1]);
                key16button.setTextColor(adops ? (enablebuttondata[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (enablebuttondata[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;

            // An actionnumber outside 1..16 leaves the header, the buttons and the input untouched
            // and skips convert().
            default:
                return;
        }

        // Recomputed after every selection so the results follow the newly chosen parameter
        // without new input.
        convert();
    }

    // Picks a text size in sp for each result cell from its length, so long values still fit.
    public final void adjustCellTextSizes() {
        // Bands: up to 14 characters give 20, 15 to 18 give 16, and 19 or more give 12. Every
        // length falls into exactly one band; for example, a 17-character value is shown at 16.
        if (cellText1.getText().length() <= 14) {
            cellText1.setTextSize(20);
        } else if (cellText1.getText().length() >= 15 && cellText1.getText().length() <= 18) {
            cellText1.setTextSize(16);
        } else if (cellText1.getText().length() >= 19) {
            cellText1.setTextSize(12);
        }

        if (cellText2.getText().length() <= 14) {
            cellText2.setTextSize(20);
        } else if (cellText2.getText().length() >= 15 && cellText2.getText().length() <= 18) {
            cellText2.setTextSize(16);
        } else if (cellText2.getText().length() >= 19) {
            cellText2.setTextSize(12);
        }

        if (cellText3.getText().length() <= 14) {
            cellText3.setTextSize(20);
        } else if (cellText3.getText().length() >= 15 && cellText3.getText().length() <= 18) {
            cellText3.setTextSize(16);
        } else if (cellText3.getText().length() >= 19) {
            cellText3.setTextSize(12);
        }

        if (cellText4.getText().length() <= 14) {
            cellText4.setTextSize(20);
        } else if (cellText4.getText().length() >= 15 && cellText4.getText().length() <= 18) {
            cellText4.setTextSize(16);
        } else if (cellText4.getText().length() >= 19) {
            cellText4.setTextSize(12);
        }

        if (cellText5.getText().length() <= 14) {
            cellText5.setTextSize(20);
        } else if (cellText5.getText().length() >= 15 && cellText5.getText().length() <= 18) {
            cellText5.setTextSize(16);
        } else if (cellText5.getText().length() >= 19) {
            cellText5.setTextSize(12);
        }

        if (cellText6.getText().length() <= 14) {
            cellText6.setTextSize(20);
        } else if (cellText6.getText().length() >= 15 && cellText6.getText().length() <= 18) {
            cellText6.setTextSize(16);
        } else if (cellText6.getText().length() >= 19) {
            cellText6.setTextSize(12);
        }

        if (cellText7.getText().length() <= 14) {
            cellText7.setTextSize(20);
        } else if (cellText7.getText().length() >= 15 && cellText7.getText().length() <= 18) {
            cellText7.setTextSize(16);
        } else if (cellText7.getText().length() >= 19) {
            cellText7.setTextSize(12);
        }

        if (cellText8.getText().length() <= 14) {
            cellText8.setTextSize(20);
        } else if (cellText8.getText().length() >= 15 && cellText8.getText().length() <= 18) {
            cellText8.setTextSize(16);
        } else if (cellText8.getText().length() >= 19) {
            cellText8.setTextSize(12);
        }

        if (cellText9.getText().length() <= 14) {
            cellText9.setTextSize(20);
        } else if (cellText9.getText().length() >= 15 && cellText9.getText().length() <= 18) {
            cellText9.setTextSize(16);
        } else if (cellText9.getText().length() >= 19) {
            cellText9.setTextSize(12);
        }

        if (cellText10.getText().length() <= 14) {
            cellText10.setTextSize(20);
        } else if (cellText10.getText().length() >= 15 && cellText10.getText().length() <= 18) {
            cellText10.setTextSize(16);
        } else if (cellText10.getText().length() >= 19) {
            cellText10.setTextSize(12);
        }

        if (cellText11.getText().length() <= 14) {
            cellText11.setTextSize(20);
        } else if (cellText11.getText().length() >= 15 && cellText11.getText().length() <= 18) {
            cellText11.setTextSize(16);
        } else if (cellText11.getText().length() >= 19) {
            cellText11.setTextSize(12);
        }

        if (cellText12.getText().length() <= 14) {
            cellText12.setTextSize(20);
        } else if (cellText12.getText().length() >= 15 && cellText12.getText().length() <= 18) {
            cellText12.setTextSize(16);
        } else if (cellText12.getText().length() >= 19) {
            cellText12.setTextSize(12);
        }

        if (cellText13.getText().length() <= 14) {
            cellText13.setTextSize(20);
        } else if (cellText13.getText().length() >= 15 && cellText13.getText().length() <= 18) {
            cellText13.setTextSize(16);
        } else if (cellText13.getText().length() >= 19) {
            cellText13.setTextSize(12);
        }

        if (cellText14.getText().length() <= 14) {
            cellText14.setTextSize(20);
        } else if (cellText14.getText().length() >= 15 && cellText14.getText().length() <= 18) {
            cellText14.setTextSize(16);
        } else if (cellText14.getText().length() >= 19) {
            cellText14.setTextSize(12);
        }

        if (cellText15.getText().length() <= 14) {
            cellText15.setTextSize(20);
        } else if (cellText15.getText().length() >= 15 && cellText15.getText().length() <= 18) {
            cellText15.setTextSize(16);
        } else if (cellText15.getText().length() >= 19) {
            cellText15.setTextSize(12);
        }

        if (cellText16.getText().length() <= 14) {
            cellText16.setTextSize(20);
        } else if (cellText16.getText().length() >= 15 && cellText16.getText().length() <= 18) {
            cellText16.setTextSize(16);
        } else if (cellText16.getText().length() >= 19) {
            cellText16.setTextSize(12);
        }
    }

    // Sets isResultShown to say whether storage writes may go ahead.
    public final void requestStoragePermission() {
        // WRITE_EXTERNAL_STORAGE is only requested on API 28 and below; newer releases take the
        // else branch and count as allowed.
        if (Build.VERSION.SDK_INT <= 28
                && ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
            // Stays false until onRequestPermissionsResult reports the user's answer.
            isResultShown = false;
            // The answer comes back asynchronously through onRequestPermissionsResult, with
            // request code 100.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
        } else {
            isResultShown = true;
        }
    }

    // Plays the click sound and vibration, each only when its own setting is on.
    public final void playClickFeedback() {
        if (soundop) {
            // A new player is created on every press.
            MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.button_click_sound);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            mediaPlayer.start();
            // The player and the value 3 are handed to ShareRunnable on the main thread 200 ms
            // after playback starts.
            new Handler(Looper.getMainLooper()).postDelayed(new ShareRunnable(this, mediaPlayer, 3), 200);
        }
        if (vibrationop) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the vibration follow vibrationop alone, even when
            // system touch feedback is turned off.
            layout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

}
