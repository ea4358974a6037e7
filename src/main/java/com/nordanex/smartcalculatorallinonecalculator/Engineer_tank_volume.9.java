/*
 * A calculator screen where on-screen keypad buttons pass one string resource each to insertText.
 * Backspace deletes the character before the cursor in whichever entry field has focus, re-runs
 * formatExpression on the remaining text and clears every result view. Editing the base quantity
 * field also resets the material spinner and saves the typed text to preferences as a custom
 * density. Other handlers show or hide the keypad, open a page through a VIEW intent, record a
 * permission result in isReady and step an image row through a cycle of heights.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.base.BaseActivity;

public class Engineer_tank_volume extends BaseActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Backspace edits here reset the material choice to index 0 and save the text under
     * "custom_density_st".
     */
    public EditText baseQuantityInput;
    public EditText secondInput;
    public EditText thirdInput;
    public TextView firstResultView;
    public TextView secondResultView;
    public TableLayout keyboardTable;
    /**
     * Index into fieldInputs of the field backspace last found focused; it keeps its old value,
     * starting at 0, when none of them has focus.
     */
    public int focusedFieldIndex = 0;
    /**
     * Backspace falls back to these seven fields when none of the three named inputs has focus, so
     * every slot must hold a field before that path runs.
     */
    public final EditText[] fieldInputs = new EditText[7];
    public TextView firstValueLabel;
    public TextView areaResultView;
    /**
     * Holds whether the first entry of the last permission result was a grant.
     */
    public boolean isReady;
    public SharedPreferences preferences;

    public TextView emptyVolumeCalculatedText;

    public Spinner materialSpinner;

    public int selectedMaterialIndex=0;

    public TableRow imageRow;
    /**
     * Captured once from the row's laid-out height and used as the reference for every later size
     * step.
     */
    public float baseRowHeight;
    public boolean baseRowHeightSaved = false;
    /**
     * Next step of the height cycle: 1 gives 1.4x, 2 gives 2x, 3 gives 0.8x and 0 returns to the
     * base height.
     */
    public int currentIndex = 1;

    public void dotbutton_push(View view) {
        insertText(getResources().getString(R.string.decimalText));
    }
    public void fivebutton_push(View view) {
        insertText(getResources().getString(R.string.fiveText));
    }
    public void onebutton_push(View view) {
        insertText(getResources().getString(R.string.oneText));
    }
    public void ninebutton_push(View view) {
        insertText(getResources().getString(R.string.nineText));
    }
    public void sevenbutton_push(View view) {
        insertText(getResources().getString(R.string.sevenText));
    }
    public void zerobutton_push(View view) {
        insertText(getResources().getString(R.string.zeroText));
    }
    public void eightbutton_push(View view) {
        insertText(getResources().getString(R.string.eightText));
    }
    public void fourbutton_push(View view) {
        insertText(getResources().getString(R.string.fourText));
    }
    public void threebutton_push(View view) {
        insertText(getResources().getString(R.string.threeText));
    }
    public void twobutton_push(View view) {
        insertText(getResources().getString(R.string.twoText));
    }
    public void sixbutton_push(View view) {
        insertText(getResources().getString(R.string.sixText));
    }

    public void doublezerobutton_push(View view) {
        insertText(getResources().getString(R.string.doublezerotext));
    }

    public void multiplybutton_push(View view) {
        insertText(getResources().getString(R.string.multiplyText));
    }
    public void dividebutton_push(View view) {
        insertText(getResources().getString(R.string.divideText));
    }
    public void plusbutton_push(View view) {
        insertText(getResources().getString(R.string.addText));
    }
    public void minusbutton_push(View view) {
        insertText(getResources().getString(R.string.subtractText));
    }
    /**
     * Only one field is edited per press, checked in order: base quantity, second, third, then the
     * fieldInputs array.
     */
    public void backspacebutton_push(View view) {
        playClickFeedback();

        if (baseQuantityInput.isFocused() || secondInput.isFocused() || thirdInput.isFocused()) {
            if (baseQuantityInput.isFocused()) {
                int cursorpster = baseQuantityInput.getSelectionStart();
                int size = baseQuantityInput.getText().length();
                // With the cursor at the start or an empty field there is nothing to delete, but
                // the text is still reformatted below.
                if (cursorpster != 0 && size != 0) {
                    // The cast assumes the field's Editable is a SpannableStringBuilder, and the
                    // character is removed from it in place.
                    SpannableStringBuilder builder = (SpannableStringBuilder) baseQuantityInput.getText();
                    builder.replace(cursorpster - 1, cursorpster, "");

                    baseQuantityInput.setText(builder);
                }
                String input = baseQuantityInput.getText().toString();
                baseQuantityInput.setText(formatExpression(input));

                // A hand-typed value overrides any chosen material, so the spinner goes back to 0
                // and both the index and the text are saved for later.
                selectedMaterialIndex=0;
                materialSpinner.setSelection(0);

                SharedPreferences.Editor editor= preferences.edit();
                editor.putInt("set_material_spinner_id_st",0);
                editor.putString("custom_density_st",baseQuantityInput.getText().toString());
                editor.apply();
                // setText moves the cursor, so it is put at the end; deleting in the middle of the
                // text therefore leaves the cursor at the end.
                baseQuantityInput.setSelection(baseQuantityInput.length());
            } else if (secondInput.isFocused()) {
                int cursorpster1 = secondInput.getSelectionStart();
                int size1 = secondInput.getText().length();
                if (cursorpster1 != 0 && size1 != 0) {
                    SpannableStringBuilder builder = (SpannableStringBuilder) secondInput.getText();
                    builder.replace(cursorpster1 - 1, cursorpster1, "");
                    secondInput.setText(builder);
                }
                secondInput.setText(formatExpression(secondInput.getText().toString()));
                secondInput.setSelection(secondInput.length());
            } else {
                int cursorpster1 = thirdInput.getSelectionStart();
                int size1 = thirdInput.getText().length();
                if (cursorpster1 != 0 && size1 != 0) {
                    SpannableStringBuilder builder = (SpannableStringBuilder) thirdInput.getText();
                    builder.replace(cursorpster1 - 1, cursorpster1, "");
                    thirdInput.setText(builder);
                }
                thirdInput.setText(formatExpression(thirdInput.getText().toString()));
                thirdInput.setSelection(thirdInput.length());
            }
        } else {

            // If several fields reported focus the last one would win; if none does, the previous
            // focusedFieldIndex is used.
            for (int i = 0; i < fieldInputs.length; i++) {
                if (fieldInputs[i].isFocused()) {
                    focusedFieldIndex = i;
                }
            }

            int cursorpster12 = fieldInputs[focusedFieldIndex].getSelectionStart();
            int finallenght8 = fieldInputs[focusedFieldIndex].getText().length();

            if (cursorpster12 != 0 && finallenght8 != 0) {
                SpannableStringBuilder n1 = (SpannableStringBuilder) fieldInputs[focusedFieldIndex].getText();
                n1.replace(cursorpster12 - 1, cursorpster12, "");
                fieldInputs[focusedFieldIndex].setText(n1);
            }

            fieldInputs[focusedFieldIndex].setText(formatExpression(fieldInputs[focusedFieldIndex].getText().toString()));
            fieldInputs[focusedFieldIndex].setSelection(fieldInputs[focusedFieldIndex].length());
        }

        // Clear results
        firstResultView.setText("");
        secondResultView.setText("");
        firstValueLabel.setText("");
        areaResultView.setText("");
        emptyVolumeCalculatedText.setText("");
    }

    @Override
    public final void onNothingSelected(AdapterView p0) {

    }

    public void keyboarddownbutton_push(View view) {
        playClickFeedback();
        // GONE also frees the keypad's layout space, unlike INVISIBLE.
        keyboardTable.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View view) {
        playClickFeedback();
        keyboardTable.setVisibility(View.VISIBLE);
    }

    public void opendevloperpagebutton_push(View view) {
        playClickFeedback();
        // The target URI comes from a string resource, and finish() closes this screen once the
        // viewer is launched.
        Intent i = new Intent("android.intent.action.VIEW", Uri.parse(getResources()
                .getString(R.string.devloperpage)));
        startActivity(i);
        finish();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; an empty array, as for a cancelled request, counts as
        // not granted.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            this.isReady = true;
        } else {

            this.isReady = false;
        }
    }

    /**
     * Plays the click feedback and does nothing else.
     */
    public void seconddiscount_button(View view) {
        playClickFeedback();

    }


    public void set_image_size(View view) {
        playClickFeedback();

        // Save base height once
        if (!baseRowHeightSaved) {
            // getHeight returns 0 before the row is laid out, and every scaled height would then
            // be 0 too.
            baseRowHeight = imageRow.getHeight();
            baseRowHeightSaved = true;
        }

        float newHeight = baseRowHeight;

        // Cycle the row height: 1.4x, 2x, 0.8x, then back to the base height
        if (currentIndex == 1) {
            // With a base of 200 px, successive presses give 280, 400, 160 and then 200 px again.
            newHeight = baseRowHeight * 1.4f;
            currentIndex = 2;
        } else if (currentIndex == 2) {
            newHeight = baseRowHeight * 2.0f;
            currentIndex = 3;
        } else if (currentIndex == 3) {
            newHeight = baseRowHeight * 0.8f;
            currentIndex = 0;
        } else if (currentIndex == 0) {
            newHeight = baseRowHeight;
            currentIndex = 1;
        }

        // Fresh params replace whatever the row had, so only the height chosen here carries over.
        TableRow.LayoutParams params = new TableRow.LayoutParams();
        // Rounds to whole pixels, for example 0.8 × 203 = 162.4 becomes 162.
        params.height = Math.round(newHeight);
        imageRow.setLayoutParams(params);

        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );

    }

}
