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

import app.base.m_2;
import app.listeners.ShareRunnable;

import z.d_2;

/**
 * This is a pressure unit converter screen. Each keypad press edits inputField and converts at
 * once, and the unit buttons choose which unit is highlighted and mirrored in paraPreview.
 */
public class UCPressure extends m_2 {

    public TextView paraPreview, atmosphereValue, label1, kilopascalValue, fourParaText, fiveParaText,
            barValue, kgfPerSqCmValue, eightParaText, label8, label9, elevationParaText, label11,
            cmHgValue, fourteenParaText, fifteenParaText, label15;

    public EditText inputField;

    public Button atmosphereButton, actionButton0, actionButton1, actionButton2, actionButton3,
            actionButton4, actionButton5, actionButton6, actionButton7, actionButton8, actionButton9,
            actionButton10, actionButton11, actionButton12, actionButton13, actionButton14;

    /**
     * bannerShown turns on haptic feedback in playFeedback(). modeChanged holds whether the
     * storage permission is available.
     */
    public boolean buttonSoundEnabled = false, bannerShown = false, isLightTheme = true,
            modeChanged = false;

    /**
     * Only index 1 is read here. It is the background given to the selected unit button.
     */
    public final int[] backgroundResIds = new int[3];

    /**
     * The selected unit runs from 1 to 16 and starts at 1, which is atmosphereButton. selectPara()
     * ignores any value outside that range.
     */
    public int modeIndex = 1;

    /**
     * colorFlags[0], together with isLightTheme, picks black or white text for the selected
     * button.
     */
    public final boolean[] colorFlags = {true, true};

    public TableLayout tableLayout;

    public RelativeLayout mainLayout;

    public void backspacebutton_push(View v) {
        // The feedback plays even when nothing is deleted.
        playFeedback();
        int cursorPos = inputField.getSelectionStart();
        int textLen = inputField.getText().length();
        // This does nothing when the cursor sits at the start or the field is empty. That avoids
        // replacing at index -1.
        if (cursorPos != 0 && textLen != 0) {
            // The text is edited in place through the builder. Replacing [cursorPos - 1,
            // cursorPos) with "" removes the one character just left of the cursor.
            SpannableStringBuilder updatedText = (SpannableStringBuilder) inputField.getText();
            updatedText.replace(cursorPos - 1, cursorPos, "");
            // Setting the text moves the cursor, so the old position minus one is restored on the
            // next line. For example, "123" with the cursor at 2 becomes "13" with the cursor at
            // 1.
            inputField.setText(updatedText);
            inputField.setSelection(cursorPos - 1);
            // This recomputes the results only when a character was actually removed.
            convertFromInput();
        }
    }

    public void dividebutton_push(View v) {
        // The operator is appended like any digit, and convertFromInput() runs at once on the
        // resulting text.
        appendToInput(getResources().getString(R.string.divideText));
        convertFromInput();
    }

    public void dotbutton_push(View v) {
        // This appends the decimalText resource at the cursor and converts immediately, like the
        // other keys.
        appendToInput(getResources().getString(R.string.decimalText));
        convertFromInput();
    }

    public void doublezerobutton_push(View v) {
        // This appends the doublezerotext resource in one press, followed by a recompute like the
        // single digits.
        appendToInput(getResources().getString(R.string.doublezerotext));
        convertFromInput();
    }

    public void eight_para_button_push(View v) {
        modeIndex = 8;
        selectPara();
    }

    public void eightbutton_push(View v) {
        appendToInput(getResources().getString(R.string.eightText));
        convertFromInput();
    }

    public void elevation_para_button_push(View v) {
        // This handler sets modeIndex 11, which selects actionButton9.
        modeIndex = 11;
        selectPara();
    }

    public void fifteen_para_button_push(View v) {
        modeIndex = 15;
        selectPara();
    }

    public void five_para_button_push(View v) {
        modeIndex = 5;
        selectPara();
    }

    public void fivebutton_push(View v) {
        appendToInput(getResources().getString(R.string.fiveText));
        convertFromInput();
    }

    public void forteen_para_button_push(View v) {
        modeIndex = 14;
        selectPara();
    }

    public void four_para_button_push(View v) {
        modeIndex = 4;
        selectPara();
    }

    public void fourbutton_push(View v) {
        appendToInput(getResources().getString(R.string.fourText));
        convertFromInput();
    }

    public void keyboarddownbutton_push(View v) {
        playFeedback();
        // GONE hides the keypad and also removes its space from the layout. selectPara() and
        // keyupdownbutton_push bring it back.
        tableLayout.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View v) {
        playFeedback();
        // This only reopens the keypad. The input and the selected unit stay unchanged.
        tableLayout.setVisibility(View.VISIBLE);
    }

    public void minusbutton_push(View v) {
        appendToInput(getResources().getString(R.string.subtractText));
        convertFromInput();
    }

    public void multiplybutton_push(View v) {
        appendToInput(getResources().getString(R.string.multiplyText));
        convertFromInput();
    }

    public void nine_para_button_push(View v) {
        modeIndex = 9;
        selectPara();
    }

    public void ninebutton_push(View v) {
        appendToInput(getResources().getString(R.string.nineText));
        convertFromInput();
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode,
                                                 final String[] permissions,
                                                 final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array counts as not granted, and only the first result is looked
        // at. modeChanged is overwritten on every callback, whatever the requestCode.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            modeChanged = true;
        } else {
            modeChanged = false;
        }
    }

    public void one_para_button_push(View v) {
        // 1 is also the initial value of modeIndex, so this button matches the state before any
        // selection.
        modeIndex = 1;
        selectPara();
    }

    public void onebutton_push(View v) {
        appendToInput(getResources().getString(R.string.oneText));
        convertFromInput();
    }

    public void opendevloperpagebutton_push(View v) {
        playFeedback();
        // The target comes from the devloperpage string resource and is opened with ACTION_VIEW.
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getResources()
                .getString(R.string.devloperpage))));
        // The screen finishes right after the launch, so going back does not return here.
        finish();
    }

    public void plusbutton_push(View v) {
        appendToInput(getResources().getString(R.string.addText));
        convertFromInput();
    }

    public void seven_para_button_push(View v) {
        modeIndex = 7;
        selectPara();
    }

    public void sevenbutton_push(View v) {
        appendToInput(getResources().getString(R.string.sevenText));
        convertFromInput();
    }

    public void six_para_button_push(View v) {
        modeIndex = 6;
        selectPara();
    }

    public void sixbutton_push(View v) {
        appendToInput(getResources().getString(R.string.sixText));
        convertFromInput();
    }

    public void sixteen_para_button_push(View v) {
        // 16 is the highest value selectPara() accepts, and it selects actionButton14.
        modeIndex = 16;
        selectPara();
    }

    public void ten_para_button_push(View v) {
        modeIndex = 10;
        selectPara();
    }

    public void tevele_para_button_push(View v) {
        // This handler sets modeIndex 12, which selects actionButton10.
        modeIndex = 12;
        selectPara();
    }

    public void thirteen_para_button_push(View v) {
        modeIndex = 13;
        selectPara();
    }

    public void three_para_button_push(View v) {
        modeIndex = 3;
        selectPara();
    }

    public void threebutton_push(View v) {
        appendToInput(getResources().getString(R.string.threeText));
        convertFromInput();
    }

    public void twi_para_button_push(View v) {
        modeIndex = 2;
        selectPara();
    }

    public void twobutton_push(View v) {
        appendToInput(getResources().getString(R.string.twoText));
        convertFromInput();
    }

    // Highlights the button of the selected unit and mirrors its label in the preview.
    public final void selectPara() {
        playFeedback();
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        tableLayout.setVisibility(View.VISIBLE);
        // modeIndex 1 selects atmosphereButton, and modeIndex n from 2 to 16 selects
        // actionButton(n - 2). For example, 12 selects actionButton10. Any other value leaves
        // through default without restyling or converting.
        switch (modeIndex) {
            case 1:
                paraPreview.setText(atmosphereButton.getText());
                // getTextSize() returns pixels but setTextSize(float) reads scaled pixels, so the
                // value is divided by scaledDensity to keep the preview the same size as the
                // button. For example, 42 px at a scaledDensity of 2.1 gives 20 sp. Without the
                // division the preview would be 2.1 times too large.
                paraPreview.setTextSize(atmosphereButton.getTextSize() / scaledDensity);
                // applyButtonTheme() runs before the selected button gets its background and text
                // color. That way the highlight below is the last style applied to that button.
                applyButtonTheme();
                atmosphereButton.setBackgroundResource(backgroundResIds[1]);
                // The selected button's text is black when isLightTheme equals colorFlags[0] and
                // white otherwise. Each of the sixteen cases below repeats this same rule.
                if (isLightTheme) {
                    if (colorFlags[0]) {
                        atmosphereButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        atmosphereButton.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!colorFlags[0]) {
                        atmosphereButton.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        atmosphereButton.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 2:
                paraPreview.setText(actionButton0.getText());
                paraPreview.setTextSize(actionButton0.getTextSize() / scaledDensity);
                applyButtonTheme();
                actionButton0.setBackgroundResource(backgroundResIds[1]);
                if (isLightTheme) {
                    if (colorFlags[0]) {
                        actionButton0.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton0.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!colorFlags[0]) {
                        actionButton0.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton0.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 3:
                paraPreview.setText(actionButton1.getText());
                paraPreview.setTextSize(actionButton1.getTextSize() / scaledDensity);
                applyButtonTheme();
                actionButton1.setBackgroundResource(backgroundResIds[1]);
                if (isLightTheme) {
                    if (colorFlags[0]) {
                        actionButton1.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton1.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!colorFlags[0]) {
                        actionButton1.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton1.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 4:
                paraPreview.setText(actionButton2.getText());
                paraPreview.setTextSize(actionButton2.getTextSize() / scaledDensity);
                applyButtonTheme();
                actionButton2.setBackgroundResource(backgroundResIds[1]);
                if (isLightTheme) {
                    if (colorFlags[0]) {
                        actionButton2.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton2.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!colorFlags[0]) {
                        actionButton2.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton2.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 5:
                paraPreview.setText(actionButton3.getText());
                paraPreview.setTextSize(actionButton3.getTextSize() / scaledDensity);
                applyButtonTheme();
                actionButton3.setBackgroundResource(backgroundResIds[1]);
                if (isLightTheme) {
                    if (colorFlags[0]) {
                        actionButton3.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton3.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!colorFlags[0]) {
                        actionButton3.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton3.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 6:
                paraPreview.setText(actionButton4.getText());
                paraPreview.setTextSize(actionButton4.getTextSize() / scaledDensity);
                applyButtonTheme();
                actionButton4.setBackgroundResource(backgroundResIds[1]);
                if (isLightTheme) {
                    if (colorFlags[0]) {
                        actionButton4.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton4.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!colorFlags[0]) {
                        actionButton4.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton4.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 7:
                paraPreview.setText(actionButton5.getText());
                paraPreview.setTextSize(actionButton5.getTextSize() / scaledDensity);
                applyButtonTheme();
                actionButton5.setBackgroundResource(backgroundResIds[1]);
                if (isLightTheme) {
                    if (colorFlags[0]) {
                        actionButton5.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton5.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!colorFlags[0]) {
                        actionButton5.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton5.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 8:
                paraPreview.setText(actionButton6.getText());
                paraPreview.setTextSize(actionButton6.getTextSize() / scaledDensity);
                applyButtonTheme();
                actionButton6.setBackgroundResource(backgroundResIds[1]);
                if (isLightTheme) {
                    if (colorFlags[0]) {
                        actionButton6.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton6.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!colorFlags[0]) {
                        actionButton6.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton6.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 9:
                paraPreview.setText(actionButton7.getText());
                paraPreview.setTextSize(actionButton7.getTextSize() / scaledDensity);
                applyButtonTheme();
                actionButton7.setBackgroundResource(backgroundResIds[1]);
                if (isLightTheme) {
                    if (colorFlags[0]) {
                        actionButton7.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton7.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!colorFlags[0]) {
                        actionButton7.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton7.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 10:
                paraPreview.setText(actionButton8.getText());
                paraPreview.setTextSize(actionButton8.getTextSize() / scaledDensity);
                applyButtonTheme();
                actionButton8.setBackgroundResource(backgroundResIds[1]);
                if (isLightTheme) {
                    if (colorFlags[0]) {
                        actionButton8.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton8.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!colorFlags[0]) {
                        actionButton8.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton8.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 11:
                paraPreview.setText(actionButton9.getText());
                paraPreview.setTextSize(actionButton9.getTextSize() / scaledDensity);
                applyButtonTheme();
                actionButton9.setBackgroundResource(backgroundResIds[1]);
                if (isLightTheme) {
                    if (colorFlags[0]) {
                        actionButton9.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton9.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!colorFlags[0]) {
                        actionButton9.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton9.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 12:
                paraPreview.setText(actionButton10.getText());
                paraPreview.setTextSize(actionButton10.getTextSize() / scaledDensity);
                applyButtonTheme();
                actionButton10.setBackgroundResource(backgroundResIds[1]);
                if (isLightTheme) {
                    if (colorFlags[0]) {
                        actionButton10.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton10.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!colorFlags[0]) {
                        actionButton10.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton10.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 13:
                paraPreview.setText(actionButton11.getText());
                paraPreview.setTextSize(actionButton11.getTextSize() / scaledDensity);
                applyButtonTheme();
                actionButton11.setBackgroundResource(backgroundResIds[1]);
                if (isLightTheme) {
                    if (colorFlags[0]) {
                        actionButton11.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton11.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!colorFlags[0]) {
                        actionButton11.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton11.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 14:
                paraPreview.setText(actionButton12.getText());
                paraPreview.setTextSize(actionButton12.getTextSize() / scaledDensity);
                applyButtonTheme();
                actionButton12.setBackgroundResource(backgroundResIds[1]);
                if (isLightTheme) {
                    if (colorFlags[0]) {
                        actionButton12.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton12.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!colorFlags[0]) {
                        actionButton12.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton12.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 15:
                paraPreview.setText(actionButton13.getText());
                paraPreview.setTextSize(actionButton13.getTextSize() / scaledDensity);
                applyButtonTheme();
                actionButton13.setBackgroundResource(backgroundResIds[1]);
                if (isLightTheme) {
                    if (colorFlags[0]) {
                        actionButton13.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton13.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!colorFlags[0]) {
                        actionButton13.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton13.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 16:
                paraPreview.setText(actionButton14.getText());
                paraPreview.setTextSize(actionButton14.getTextSize() / scaledDensity);
                applyButtonTheme();
                actionButton14.setBackgroundResource(backgroundResIds[1]);
                if (isLightTheme) {
                    if (colorFlags[0]) {
                        actionButton14.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton14.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!colorFlags[0]) {
                        actionButton14.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        actionButton14.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            default:
                // An out-of-range modeIndex returns here, so convertFromInput() is skipped. By
                // then only the feedback and the keypad visibility have changed.
                return;
        }
        // This recomputes every result for the newly selected unit. It is reached only after one
        // of the sixteen cases has run.
        convertFromInput();
    }

    // Shrinks result texts as they get longer.
    public final void adjustResultTextSizes() {
        // Lengths up to 14 get 20 sp, lengths 15 to 18 get 16 sp, and lengths of 19 or more get 12
        // sp. Every length falls in exactly one band, so each text view always receives a size.
        // For example, a 16-character result is shown at 16 sp. The same bands apply to all
        // sixteen views below.
        if (atmosphereValue.getText().length() <= 14) {
            atmosphereValue.setTextSize(20);
        } else if (atmosphereValue.getText().length() >= 15 && atmosphereValue.getText().length() <= 18) {
            atmosphereValue.setTextSize(16);
        } else if (atmosphereValue.getText().length() >= 19) {
            atmosphereValue.setTextSize(12);
        }
        if (label1.getText().length() <= 14) {
            label1.setTextSize(20);
        } else if (label1.getText().length() >= 15 && label1.getText().length() <= 18) {
            label1.setTextSize(16);
        } else if (label1.getText().length() >= 19) {
            label1.setTextSize(12);
        }
        if (kilopascalValue.getText().length() <= 14) {
            kilopascalValue.setTextSize(20);
        } else if (kilopascalValue.getText().length() >= 15 && kilopascalValue.getText().length() <= 18) {
            kilopascalValue.setTextSize(16);
        } else if (kilopascalValue.getText().length() >= 19) {
            kilopascalValue.setTextSize(12);
        }
        if (fourParaText.getText().length() <= 14) {
            fourParaText.setTextSize(20);
        } else if (fourParaText.getText().length() >= 15 && fourParaText.getText().length() <= 18) {
            fourParaText.setTextSize(16);
        } else if (fourParaText.getText().length() >= 19) {
            fourParaText.setTextSize(12);
        }
        if (fiveParaText.getText().length() <= 14) {
            fiveParaText.setTextSize(20);
        } else if (fiveParaText.getText().length() >= 15 && fiveParaText.getText().length() <= 18) {
            fiveParaText.setTextSize(16);
        } else if (fiveParaText.getText().length() >= 19) {
            fiveParaText.setTextSize(12);
        }
        if (barValue.getText().length() <= 14) {
            barValue.setTextSize(20);
        } else if (barValue.getText().length() >= 15 && barValue.getText().length() <= 18) {
            barValue.setTextSize(16);
        } else if (barValue.getText().length() >= 19) {
            barValue.setTextSize(12);
        }
        if (kgfPerSqCmValue.getText().length() <= 14) {
            kgfPerSqCmValue.setTextSize(20);
        } else if (kgfPerSqCmValue.getText().length() >= 15 && kgfPerSqCmValue.getText().length() <= 18) {
            kgfPerSqCmValue.setTextSize(16);
        } else if (kgfPerSqCmValue.getText().length() >= 19) {
            kgfPerSqCmValue.setTextSize(12);
        }
        if (eightParaText.getText().length() <= 14) {
            eightParaText.setTextSize(20);
        } else if (eightParaText.getText().length() >= 15 && eightParaText.getText().length() <= 18) {
            eightParaText.setTextSize(16);
        } else if (eightParaText.getText().length() >= 19) {
            eightParaText.setTextSize(12);
        }
        if (label8.getText().length() <= 14) {
            label8.setTextSize(20);
        } else if (label8.getText().length() >= 15 && label8.getText().length() <= 18) {
            label8.setTextSize(16);
        } else if (label8.getText().length() >= 19) {
            label8.setTextSize(12);
        }
        if (label9.getText().length() <= 14) {
            label9.setTextSize(20);
        } else if (label9.getText().length() >= 15 && label9.getText().length() <= 18) {
            label9.setTextSize(16);
        } else if (label9.getText().length() >= 19) {
            label9.setTextSize(12);
        }
        if (elevationParaText.getText().length() <= 14) {
            elevationParaText.setTextSize(20);
        } else if (elevationParaText.getText().length() >= 15 && elevationParaText.getText().length() <= 18) {
            elevationParaText.setTextSize(16);
        } else if (elevationParaText.getText().length() >= 19) {
            elevationParaText.setTextSize(12);
        }
        if (label11.getText().length() <= 14) {
            label11.setTextSize(20);
        } else if (label11.getText().length() >= 15 && label11.getText().length() <= 18) {
            label11.setTextSize(16);
        } else if (label11.getText().length() >= 19) {
            label11.setTextSize(12);
        }
        if (cmHgValue.getText().length() <= 14) {
            cmHgValue.setTextSize(20);
        } else if (cmHgValue.getText().length() >= 15 && cmHgValue.getText().length() <= 18) {
            cmHgValue.setTextSize(16);
        } else if (cmHgValue.getText().length() >= 19) {
            cmHgValue.setTextSize(12);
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
        if (label15.getText().length() <= 14) {
            label15.setTextSize(20);
        } else if (label15.getText().length() >= 15 && label15.getText().length() <= 18) {
            label15.setTextSize(16);
        } else if (label15.getText().length() >= 19) {
            label15.setTextSize(12);
        }
    }

    public final void requestStoragePermission() {
        // Only API 28 and lower ask for WRITE_EXTERNAL_STORAGE at runtime. Newer versions set
        // modeChanged to true without any request.
        if (Build.VERSION.SDK_INT <= 28) {
            if (d_2.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                // modeChanged stays false while the request is outstanding.
                // onRequestPermissionsResult sets it once the user answers.
                modeChanged = false;
                // The request code is 100. onRequestPermissionsResult does not check requestCode,
                // so any permission result on this screen updates modeChanged.
                d_2.d(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            } else {
                modeChanged = true;
            }
        } else {
            modeChanged = true;
        }
    }

    // Plays the click sound and/or haptic feedback, depending on the settings.
    public final void playFeedback() {
        if (buttonSoundEnabled) {
            // A new MediaPlayer is created on every key press while sound is on.
            MediaPlayer mp = MediaPlayer.create(this, R.raw.button_click_sound);
            if (mp.isPlaying()) {
                mp.stop();
                mp.release();
                mp = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            mp.start();
            // The player and the value 27 are handed to ShareRunnable. It runs on the main thread
            // 200 ms after playback starts.
            new Handler(Looper.getMainLooper()).postDelayed(new ShareRunnable(this, mp, 27), 200);
        }
        if (bannerShown) {
            // FLAG_IGNORE_GLOBAL_SETTING vibrates even when system-wide haptic feedback is off.
            // Whether this screen vibrates is decided only by bannerShown.
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    public void zerobutton_push(View v) {
        appendToInput(getResources().getString(R.string.zeroText));
        convertFromInput();
    }

}
