package com.nordanex.smartcalculatorallinonecalculator;

import android.Manifest;
import android.content.Context;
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
 * Activity screen for unit conversion. The typed value lives in etmain, and results are shown in
 * displayValueTextView1 to displayValueTextView15. The cell1 to cell15 buttons select one entry;
 * its label and text size are copied into et before converting.
 */
public class UCMass extends m_2 {

    public TextView displayValueTextView12;
    public TextView displayValueTextView13;
    public TextView displayValueTextView14;
    public TextView displayValueTextView15;

    public Button cell1;
    public Button cell2;
    public Button cell3;
    public Button cell4;
    public Button cell5;
    public Button cell6;
    public Button cell7;
    public Button cell8;
    public Button cell9;
    public Button cell10;
    public Button cell11;
    public Button cell12;
    public Button cell13;
    public Button cell14;
    public Button cell15;

    public RelativeLayout rootContainer;
    public SharedPreferences sp;
    public TableLayout rootCategoryTable;
    public EditText etmain;
    public TextView et;

    public TextView displayValueTextView1;
    public TextView displayValueTextView2;
    public TextView displayValueTextView3;
    public TextView displayValueTextView4;
    public TextView displayValueTextView5;
    public TextView displayValueTextView6;
    public TextView displayValueTextView7;
    public TextView displayValueTextView8;
    public TextView displayValueTextView9;
    public TextView displayValueTextView10;
    public TextView displayValueTextView11;

    public boolean buttonSoundEnabled = false;
    public boolean buttonVibrationEnabled = false;
    public boolean darkModeFlag = true;
    /**
     * Index of the selected cell, read by paraclicked's switch. Each *_para_button_push sets it
     * just before calling paraclicked. It starts at 1.
     */
    public int flagint = 1;
    public boolean storagePermissionGranted = false;

    /**
     * Zeros until assigned. Only index 1 is read in this class.
     */
    public final int[] textSizeSet = new int[3];

    /**
     * Only index 0 is read in this class, together with darkModeFlag, to pick black or white cell
     * text.
     */
    public final boolean[] themeFlags = {true, true};

    public void allClrearbutton_push(View view) {
        play();  // touch feedback hook
        // Clearing the field and converting right away refreshes every output for empty input
        // instead of leaving old results on screen.
        etmain.setText("");
        ConvertUnits();
    }

    public void back_button(View view) {
        play();
        Intent intent;

        // Preferences are reread on each press, so a purchase flag written while this screen is
        // open is honoured.
        sp = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        if (sp.getBoolean("alreadypurchased_st", false)) {
            intent = new Intent(UCMass.this, MainActivity.class);
        } else if (showAdBreak()) {
            return;
        } else {
            intent = new Intent(UCMass.this, MainActivity.class);
        }

        // finish() follows startActivity, so this screen is removed from the back stack and Back
        // from MainActivity does not return here.
        startActivity(intent);
        finish();
    }

    public void backspacebutton_push(View view) {
        play();  // delete feedback hook
        // Cursor position: the character before it is deleted
        int selectionIndex = etmain.getSelectionStart();
        // Current text length
        int textLength = etmain.getText().length();

        // Remove the character before the cursor when the cursor is not at the start and the text is not empty
        if (selectionIndex != 0) {
            // A cursor at 0 or an empty field makes this press do nothing beyond play(), with no
            // conversion.
            if (textLength != 0) {
                // The cast relies on the field's Editable being a SpannableStringBuilder; any
                // other Editable type throws ClassCastException here.
                SpannableStringBuilder spanEditableText = (SpannableStringBuilder) etmain.getText();
                // Removes the one character just before the cursor. With the cursor at 5 in
                // "12345", index 4 goes and the text becomes "1234". With a range selected, only
                // the character before its start is removed, not the range.
                int bufferStartIndex = selectionIndex - 1;
                spanEditableText.replace(bufferStartIndex, selectionIndex, "");
                etmain.setText(spanEditableText);  // Push: updated builder content to the EditText
                etmain.setSelection(bufferStartIndex);  // Settle: cursor at the deletion point
                ConvertUnits();  // Process: request an update to the unit conversions
            }
        }
    }

    public void dividebutton_push(View view) {
        // Each key inserts its string resource at the cursor and converts at once, so the outputs
        // track every keystroke. Digit and operator keys all follow this pattern.
        insertAtCursor(getResources().getString(R.string.divideText));
        ConvertUnits();
    }

    public void dotbutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.decimalText));
        ConvertUnits();
    }

    public void doublezerobutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.doublezerotext));
        ConvertUnits();
    }

    public void eight_para_button_push(View view) {
        flagint = 8;
        paraclicked();
    }

    public void eightbutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.eightText));
        ConvertUnits();
    }

    public void elevation_para_button_push(View view) {
        flagint = 11;
        paraclicked();
    }

    public void fifteen_para_button_push(View view) {
        flagint = 15;
        paraclicked();
    }

    public void five_para_button_push(View view) {
        flagint = 5;
        paraclicked();
    }

    public void fivebutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.fiveText));
        ConvertUnits();
    }

    public void forteen_para_button_push(View view) {
        flagint = 14;
        paraclicked();
    }

    public void four_para_button_push(View view) {
        flagint = 4;
        paraclicked();
    }

    public void fourbutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.fourText));
        ConvertUnits();
    }

    public void keyboarddownbutton_push(View view) {
        play();
        // GONE removes the table from layout so it takes no space. keyupdownbutton_push and
        // paraclicked bring it back.
        rootCategoryTable.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View view) {
        play();
        rootCategoryTable.setVisibility(View.VISIBLE);
    }

    public void minusbutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.subtractText));
        ConvertUnits();
    }

    public void multiplybutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.multiplyText));
        ConvertUnits();
    }

    public void nine_para_button_push(View view) {
        flagint = 9;
        paraclicked();
    }

    public void ninebutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.nineText));
        ConvertUnits();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is interrupted, counts as denied. Only the
        // first permission's result is read, and the request code is not checked.
        storagePermissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;  // grant flag
    }

    public void one_para_button_push(View view) {
        flagint = 1;
        paraclicked();
    }

    public void onebutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.oneText));
        ConvertUnits();
    }

    public void opendevloperpagebutton_push(View view) {
        play();  // Opens the developer page
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getResources().getString(R.string.devloperpage))));
        // finish() runs only after the VIEW intent is handed off. If no app can handle the URI,
        // startActivity throws and this screen stays open.
        finish();
    }

    public void plusbutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.addText));
        ConvertUnits();
    }

    public void seven_para_button_push(View view) {
        flagint = 7;
        paraclicked();
    }

    public void sevenbutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.sevenText));
        ConvertUnits();
    }

    public void six_para_button_push(View view) {
        flagint = 6;
        paraclicked();
    }

    public void sixbutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.sixText));
        ConvertUnits();
    }

    public void sixteen_para_button_push(View view) {
        flagint = 16;
        paraclicked();
    }

    public void ten_para_button_push(View view) {
        flagint = 10;
        paraclicked();
    }

    public void tevele_para_button_push(View view) {
        flagint = 12;
        paraclicked();
    }

    public void thirteen_para_button_push(View view) {
        flagint = 13;
        paraclicked();
    }

    public void three_para_button_push(View view) {
        flagint = 3;
        paraclicked();
    }

    public void threebutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.threeText));
        ConvertUnits();
    }

    public void twi_para_button_push(View view) {
        flagint = 2;
        paraclicked();
    }

    public void twobutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.twoText));
        ConvertUnits();
    }

    public final void paraclicked() {
        play();
        final float virtualDisplayMetricsDensity = getResources().getDisplayMetrics().scaledDensity; // scaled pixel density
        // Picking a cell always reopens the table, even if the keyboard-down button hid it.
        rootCategoryTable.setVisibility(View.VISIBLE);
        // Only 1 through 15 have cases. Any other value of flagint still plays feedback and shows
        // the table, but leaves et, the cells and the conversion untouched.
        switch (flagint) {
            case 1:
                et.setText(cell1.getText());
                // getTextSize returns pixels, while setTextSize(float) takes scaled pixels, so
                // dividing by scaledDensity copies the cell's size into et unchanged. A 42 px cell
                // at scaledDensity 3.0 gives 14 sp.
                et.setTextSize(cell1.getTextSize() / virtualDisplayMetricsDensity);
                // The selected cell is styled after BacColor2 returns, so the background and
                // colour set below are what this cell keeps.
                BacColor2();
                // textSizeSet[1] is used here as a drawable resource id, not a size. The array
                // starts as zeros, and a resource id of 0 clears the background, so it must be
                // filled before any cell is picked.
                cell1.setBackgroundResource(textSizeSet[1]);
                // The chosen cell's text is black when darkModeFlag and themeFlags[0] agree (both
                // true or both false) and white when they differ. With the field defaults it is
                // black. Every other case repeats this rule for its own cell.
                if (darkModeFlag) {
                    if (themeFlags[0]) {
                        cell1.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        cell1.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (themeFlags[0]) {
                    cell1.setTextColor(getResources().getColor(R.color.white));
                } else {
                    cell1.setTextColor(getResources().getColor(R.color.black));
                }
                // Conversion runs last so it sees the newly chosen flagint and the updated et.
                ConvertUnits();
                return;
            case 2:
                et.setText(cell2.getText());
                et.setTextSize(cell2.getTextSize() / virtualDisplayMetricsDensity);
                BacColor2();
                cell2.setBackgroundResource(textSizeSet[1]);
                if (darkModeFlag) {
                    if (themeFlags[0]) {
                        cell2.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        cell2.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (themeFlags[0]) {
                    cell2.setTextColor(getResources().getColor(R.color.white));
                } else {
                    cell2.setTextColor(getResources().getColor(R.color.black));
                }
                ConvertUnits();
                return;
            case 3:
                et.setText(cell3.getText());
                et.setTextSize(cell3.getTextSize() / virtualDisplayMetricsDensity);
                BacColor2();
                cell3.setBackgroundResource(textSizeSet[1]);
                if (darkModeFlag) {
                    if (themeFlags[0]) {
                        cell3.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        cell3.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (themeFlags[0]) {
                    cell3.setTextColor(getResources().getColor(R.color.white));
                } else {
                    cell3.setTextColor(getResources().getColor(R.color.black));
                }
                ConvertUnits();
                return;
            case 4:
                et.setText(cell4.getText());
                et.setTextSize(cell4.getTextSize() / virtualDisplayMetricsDensity);
                BacColor2();
                cell4.setBackgroundResource(textSizeSet[1]);
                if (darkModeFlag) {
                    if (themeFlags[0]) {
                        cell4.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        cell4.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (themeFlags[0]) {
                    cell4.setTextColor(getResources().getColor(R.color.white));
                } else {
                    cell4.setTextColor(getResources().getColor(R.color.black));
                }
                ConvertUnits();
                return;
            case 5:
                et.setText(cell5.getText());
                et.setTextSize(cell5.getTextSize() / virtualDisplayMetricsDensity);
                BacColor2();
                cell5.setBackgroundResource(textSizeSet[1]);
                if (darkModeFlag) {
                    if (themeFlags[0]) {
                        cell5.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        cell5.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (themeFlags[0]) {
                    cell5.setTextColor(getResources().getColor(R.color.white));
                } else {
                    cell5.setTextColor(getResources().getColor(R.color.black));
                }
                ConvertUnits();
                return;
            case 6:
                et.setText(cell6.getText());
                et.setTextSize(cell6.getTextSize() / virtualDisplayMetricsDensity);
                BacColor2();
                cell6.setBackgroundResource(textSizeSet[1]);
                if (darkModeFlag) {
                    if (themeFlags[0]) {
                        cell6.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        cell6.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (themeFlags[0]) {
                    cell6.setTextColor(getResources().getColor(R.color.white));
                } else {
                    cell6.setTextColor(getResources().getColor(R.color.black));
                }
                ConvertUnits();
                return;
            case 7:
                et.setText(cell7.getText());
                et.setTextSize(cell7.getTextSize() / virtualDisplayMetricsDensity);
                BacColor2();
                cell7.setBackgroundResource(textSizeSet[1]);
                if (darkModeFlag) {
                    if (themeFlags[0]) {
                        cell7.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        cell7.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (themeFlags[0]) {
                    cell7.setTextColor(getResources().getColor(R.color.white));
                } else {
                    cell7.setTextColor(getResources().getColor(R.color.black));
                }
                ConvertUnits();
                return;
            case 8:
                et.setText(cell8.getText());
                et.setTextSize(cell8.getTextSize() / virtualDisplayMetricsDensity);
                BacColor2();
                cell8.setBackgroundResource(textSizeSet[1]);
                if (darkModeFlag) {
                    if (themeFlags[0]) {
                        cell8.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        cell8.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (themeFlags[0]) {
                    cell8.setTextColor(getResources().getColor(R.color.white));
                } else {
                    cell8.setTextColor(getResources().getColor(R.color.black));
                }
                ConvertUnits();
                return;
            case 9:
                et.setText(cell9.getText());
                et.setTextSize(cell9.getTextSize() / virtualDisplayMetricsDensity);
                BacColor2();
                cell9.setBackgroundResource(textSizeSet[1]);
                if (darkModeFlag) {
                    if (themeFlags[0]) {
                        cell9.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        cell9.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (themeFlags[0]) {
                    cell9.setTextColor(getResources().getColor(R.color.white));
                } else {
                    cell9.setTextColor(getResources().getColor(R.color.black));
                }
                ConvertUnits();
                return;
            case 10:
                et.setText(cell10.getText());
                et.setTextSize(cell10.getTextSize() / virtualDisplayMetricsDensity);
                BacColor2();
                cell10.setBackgroundResource(textSizeSet[1]);
                if (darkModeFlag) {
                    if (themeFlags[0]) {
                        cell10.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        cell10.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (themeFlags[0]) {
                    cell10.setTextColor(getResources().getColor(R.color.white));
                } else {
                    cell10.setTextColor(getResources().getColor(R.color.black));
                }
                ConvertUnits();
                return;
            case 11:
                et.setText(cell11.getText());
                et.setTextSize(cell11.getTextSize() / virtualDisplayMetricsDensity);
                BacColor2();
                cell11.setBackgroundResource(textSizeSet[1]);
                if (darkModeFlag) {
                    if (themeFlags[0]) {
                        cell11.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        cell11.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (themeFlags[0]) {
                    cell11.setTextColor(getResources().getColor(R.color.white));
                } else {
                    cell11.setTextColor(getResources().getColor(R.color.black));
                }
                ConvertUnits();
                return;
            case 12:
                et.setText(cell12.getText());
                et.setTextSize(cell12.getTextSize() / virtualDisplayMetricsDensity);
                BacColor2();
                cell12.setBackgroundResource(textSizeSet[1]);
                if (darkModeFlag) {
                    if (themeFlags[0]) {
                        cell12.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        cell12.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (themeFlags[0]) {
                    cell12.setTextColor(getResources().getColor(R.color.white));
                } else {
                    cell12.setTextColor(getResources().getColor(R.color.black));
                }
                ConvertUnits();
                return;
            case 13:
                et.setText(cell13.getText());
                et.setTextSize(cell13.getTextSize() / virtualDisplayMetricsDensity);
                BacColor2();
                cell13.setBackgroundResource(textSizeSet[1]);
                if (darkModeFlag) {
                    if (themeFlags[0]) {
                        cell13.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        cell13.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (themeFlags[0]) {
                    cell13.setTextColor(getResources().getColor(R.color.white));
                } else {
                    cell13.setTextColor(getResources().getColor(R.color.black));
                }
                ConvertUnits();
                return;
            case 14:
                et.setText(cell14.getText());
                et.setTextSize(cell14.getTextSize() / virtualDisplayMetricsDensity);
                BacColor2();
                cell14.setBackgroundResource(textSizeSet[1]);
                if (darkModeFlag) {
                    if (themeFlags[0]) {
                        cell14.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        cell14.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (themeFlags[0]) {
                    cell14.setTextColor(getResources().getColor(R.color.white));
                } else {
                    cell14.setTextColor(getResources().getColor(R.color.black));
                }
                ConvertUnits();
                return;
            case 15:
                et.setText(cell15.getText());
                et.setTextSize(cell15.getTextSize() / virtualDisplayMetricsDensity);
                BacColor2();
                cell15.setBackgroundResource(textSizeSet[1]);
                if (darkModeFlag) {
                    if (themeFlags[0]) {
                        cell15.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        cell15.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (themeFlags[0]) {
                    cell15.setTextColor(getResources().getColor(R.color.white));
                } else {
                    cell15.setTextColor(getResources().getColor(R.color.black));
                }
                ConvertUnits();
                return;
            default:
        }
    }

    // Reduces display text field size based on the character length to avoid overflow
    public final void DisplayvaluetextviewFontSizeControl() {
        // Sizes come in bands by character count: up to 14 gives 20 sp, 15 to 18 gives 16 sp, and
        // 19 or more gives 12 sp. A 16-character value such as "1234567890.12345" gets 16 sp.
        // Every length falls in one band, so each view is always resized. The same bands repeat
        // for all fifteen views.
        if (displayValueTextView1.getText().length() <= 14) {
            displayValueTextView1.setTextSize(20.0f);
        } else if (displayValueTextView1.getText().length() >= 15 && displayValueTextView1.getText().length() <= 18) {
            displayValueTextView1.setTextSize(16.0f);
        } else if (displayValueTextView1.getText().length() >= 19) {
            displayValueTextView1.setTextSize(12.0f);
        }
        if (displayValueTextView2.getText().length() <= 14) {
            displayValueTextView2.setTextSize(20.0f);
        } else if (displayValueTextView2.getText().length() >= 15 && displayValueTextView2.getText().length() <= 18) {
            displayValueTextView2.setTextSize(16.0f);
        } else if (displayValueTextView2.getText().length() >= 19) {
            displayValueTextView2.setTextSize(12.0f);
        }
        if (displayValueTextView3.getText().length() <= 14) {
            displayValueTextView3.setTextSize(20.0f);
        } else if (displayValueTextView3.getText().length() >= 15 && displayValueTextView3.getText().length() <= 18) {
            displayValueTextView3.setTextSize(16.0f);
        } else if (displayValueTextView3.getText().length() >= 19) {
            displayValueTextView3.setTextSize(12.0f);
        }
        if (displayValueTextView4.getText().length() <= 14) {
            displayValueTextView4.setTextSize(20.0f);
        } else if (displayValueTextView4.getText().length() >= 15 && displayValueTextView4.getText().length() <= 18) {
            displayValueTextView4.setTextSize(16.0f);
        } else if (displayValueTextView4.getText().length() >= 19) {
            displayValueTextView4.setTextSize(12.0f);
        }
        if (displayValueTextView5.getText().length() <= 14) {
            displayValueTextView5.setTextSize(20.0f);
        } else if (displayValueTextView5.getText().length() >= 15 && displayValueTextView5.getText().length() <= 18) {
            displayValueTextView5.setTextSize(16.0f);
        } else if (displayValueTextView5.getText().length() >= 19) {
            displayValueTextView5.setTextSize(12.0f);
        }
        if (displayValueTextView6.getText().length() <= 14) {
            displayValueTextView6.setTextSize(20.0f);
        } else if (displayValueTextView6.getText().length() >= 15 && displayValueTextView6.getText().length() <= 18) {
            displayValueTextView6.setTextSize(16.0f);
        } else if (displayValueTextView6.getText().length() >= 19) {
            displayValueTextView6.setTextSize(12.0f);
        }
        if (displayValueTextView7.getText().length() <= 14) {
            displayValueTextView7.setTextSize(20.0f);
        } else if (displayValueTextView7.getText().length() >= 15 && displayValueTextView7.getText().length() <= 18) {
            displayValueTextView7.setTextSize(16.0f);
        } else if (displayValueTextView7.getText().length() >= 19) {
            displayValueTextView7.setTextSize(12.0f);
        }
        if (displayValueTextView8.getText().length() <= 14) {
            displayValueTextView8.setTextSize(20.0f);
        } else if (displayValueTextView8.getText().length() >= 15 && displayValueTextView8.getText().length() <= 18) {
            displayValueTextView8.setTextSize(16.0f);
        } else if (displayValueTextView8.getText().length() >= 19) {
            displayValueTextView8.setTextSize(12.0f);
        }
        if (displayValueTextView9.getText().length() <= 14) {
            displayValueTextView9.setTextSize(20.0f);
        } else if (displayValueTextView9.getText().length() >= 15 && displayValueTextView9.getText().length() <= 18) {
            displayValueTextView9.setTextSize(16.0f);
        } else if (displayValueTextView9.getText().length() >= 19) {
            displayValueTextView9.setTextSize(12.0f);
        }
        if (displayValueTextView10.getText().length() <= 14) {
            displayValueTextView10.setTextSize(20.0f);
        } else if (displayValueTextView10.getText().length() >= 15 && displayValueTextView10.getText().length() <= 18) {
            displayValueTextView10.setTextSize(16.0f);
        } else if (displayValueTextView10.getText().length() >= 19) {
            displayValueTextView10.setTextSize(12.0f);
        }
        if (displayValueTextView11.getText().length() <= 14) {
            displayValueTextView11.setTextSize(20.0f);
        } else if (displayValueTextView11.getText().length() >= 15 && displayValueTextView11.getText().length() <= 18) {
            displayValueTextView11.setTextSize(16.0f);
        } else if (displayValueTextView11.getText().length() >= 19) {
            displayValueTextView11.setTextSize(12.0f);
        }
        if (displayValueTextView12.getText().length() <= 14) {
            displayValueTextView12.setTextSize(20.0f);
        } else if (displayValueTextView12.getText().length() >= 15 && displayValueTextView12.getText().length() <= 18) {
            displayValueTextView12.setTextSize(16.0f);
        } else if (displayValueTextView12.getText().length() >= 19) {
            displayValueTextView12.setTextSize(12.0f);
        }
        if (displayValueTextView13.getText().length() <= 14) {
            displayValueTextView13.setTextSize(20.0f);
        } else if (displayValueTextView13.getText().length() >= 15 && displayValueTextView13.getText().length() <= 18) {
            displayValueTextView13.setTextSize(16.0f);
        } else if (displayValueTextView13.getText().length() >= 19) {
            displayValueTextView13.setTextSize(12.0f);
        }
        if (displayValueTextView14.getText().length() <= 14) {
            displayValueTextView14.setTextSize(20.0f);
        } else if (displayValueTextView14.getText().length() >= 15 && displayValueTextView14.getText().length() <= 18) {
            displayValueTextView14.setTextSize(16.0f);
        } else if (displayValueTextView14.getText().length() >= 19) {
            displayValueTextView14.setTextSize(12.0f);
        }
        if (displayValueTextView15.getText().length() <= 14) {
            displayValueTextView15.setTextSize(20.0f);
        } else if (displayValueTextView15.getText().length() >= 15 && displayValueTextView15.getText().length() <= 18) {
            displayValueTextView15.setTextSize(16.0f);
        } else if (displayValueTextView15.getText().length() >= 19) {
            displayValueTextView15.setTextSize(12.0f);
        }
    }

    // Requests storage permission on older Android versions
    public final void requestStoragePermission() {
         // API level 29 and above is treated as granted without asking; level 28 and below goes
         // through the runtime check.
         if (Build.VERSION.SDK_INT > 28) {
             storagePermissionGranted = true;
             return;
         }
         // Android 9 and older need the runtime storage permission
         if (d_2.a(UCMass.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1) {
             // -1 equals PackageManager.PERMISSION_DENIED. The flag is cleared before the request,
             // and on this path only onRequestPermissionsResult can set it true again.
             storagePermissionGranted = false;
             // 100 is the request code for this request; onRequestPermissionsResult does not tell
             // it apart from any other code.
             d_2.d(UCMass.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
         } else {
             storagePermissionGranted = true;
         }
    }

    public final void play() {
        if (buttonSoundEnabled) {
            MediaPlayer mediaPlayer = MediaPlayer.create(UCMass.this, R.raw.button_click_sound);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(UCMass.this, R.raw.button_click_sound);
            }
            mediaPlayer.start();
            // A new MediaPlayer is created on every press. The ShareRunnable posted here runs on
            // the main thread 200 ms after playback starts and receives that player.
            new Handler(Looper.getMainLooper()).postDelayed(new ShareRunnable(UCMass.this, mediaPlayer, 21), 200L);
        }
        if (buttonVibrationEnabled) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the haptic fire even when system touch feedback is
            // off, so buttonVibrationEnabled alone controls it. Sound and vibration are
            // independent and can both fire on one press.
            rootContainer.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    public void zerobutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.zeroText));
        ConvertUnits();
    }
}
