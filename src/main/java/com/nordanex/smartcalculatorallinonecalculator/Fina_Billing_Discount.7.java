/*
 * Runs a discount and billing calculator screen with three input groups: 1 (list price), 2
 * (amount) and 3 (amount plus discount amount). activeGroup chooses which amount field, row and
 * result view the shared helpers work on. The on-screen keypad buttons feed text through
 * insertTextAtCursor; arithmetic operators reach only the three amount fields. Backspace finds the
 * focused field and deletes one character. Amount fields are then resized and regrouped, while
 * discount and tax fields are saved to preferences. Other buttons copy the active result, toggle
 * the IGST rows and navigate away.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import app.base.BaseActivity;

import compat.PermissionHelper;

public class Fina_Billing_Discount extends BaseActivity {

    /**
     * amountInput, listPriceInput and amountInput3 are the amount fields of groups 2, 1 and 3, and
     * they are the only fields that accept operators. The rest hold discount percentages, a
     * discount amount and the tax rate.
     */
    public EditText amountInput, discountInput, additionalDiscountInput, discountAmountInput , taxRateInput, listPriceInput , listDiscountInput , amountInput3;
    public TableLayout keyboardTable;
    /**
     * adjustRowHeight resizes firstGroupRow with amountInput (group 2), row2 with listPriceInput
     * (group 1) and firstEntryRow with amountInput3 (group 3). cgstRow, cgstRow2 and igstRow are
     * always shown or hidden together.
     */
    public TableRow row2, firstEntryRow , firstGroupRow, cgstRow, cgstRow2, igstRow;

    /**
     * The copy button reads finalAmountResult for group 2, discountAmountResult2 for group 1 and
     * discountAmountResult3 for group 3.
     */
    public TextView finalAmountResult, discountAmountResult2, discountAmountResult3, auxResultView , cgstLabel;

    /**
     * Passed to requestPermissions; onRequestPermissionsResult does not compare it, so any result
     * updates permissionGranted.
     */
    private static final int WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 100;
    /**
     * Must be assigned before backspacebutton_push or hidecgstbutton_push run, because both call
     * edit() on it. back_button reassigns it to the "userdata" file.
     */
    public SharedPreferences preferences;
    /**
     * Mirrors whether the three GST rows are visible and is saved under "igst_visible_st" after
     * every toggle.
     */
    public boolean IGST_Visible = false;
    /**
     * activeGroup must be 1, 2 or 3; any other value turns formatActiveInput, adjustRowHeight and
     * clipboard_button into no-ops. selectedField indexes the eight inputs (0 to 7) in the order
     * backspacebutton_push checks focus. It keeps its last value when nothing is focused.
     */
    public int activeGroup = 2, selectedField = 0;

    /**
     * When false, formatActiveInput leaves the text unchanged and only moves the caret to the end.
     */
    public boolean commaAllowed = true;
    /**
     * Holds the text left in discountInput or listDiscountInput after the latest backspace on
     * either field.
     */
    public String lastDiscountValue = "";
    /**
     * Set by requestStoragePermission and onRequestPermissionsResult.
     */
    public boolean permissionGranted = false;

    // Reformats the number runs of the active amount field and moves the cursor to its end.
    public final void formatActiveInput() {
        if (activeGroup == 2) {
            if(commaAllowed) {
                // Existing commas are stripped first, so the old grouping does not become
                // separators and formatGrouped sees the plain digits.
                String rawInput = amountInput.getText().toString().replace(",", "");
                // Splits at every boundary between a run of digits or dots and any other
                // character. For example, "12345+6.5" becomes "12345", "+" and "6.5", so each
                // number is grouped on its own while operators stay in place.
                String[] parts = rawInput.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                StringBuilder formatted = new StringBuilder();

                for (String part : parts) {
                    // Runs made only of digits and dots go to formatGrouped; anything else, such
                    // as an operator string, is appended unchanged.
                    if (part.matches("[0-9.]+")) {
                        formatted.append(formatGrouped(part));
                    } else if (part.matches("[0-9]+") && !part.contains(".")) {
                        formatted.append(formatGrouped(part));
                    } else {
                        formatted.append(part);
                    }
                }
                // Replacing the text resets the caret, so the setSelection below puts typing back
                // at the end of the field.
                amountInput.setText(formatted.toString());
            }
            amountInput.setSelection(amountInput.length());
        } else if (activeGroup == 1) {
            if(commaAllowed) {
                // Same steps as group 2, applied to the list price field.
                String rawInput = listPriceInput.getText().toString().replace(",", "");
                String[] parts = rawInput.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                StringBuilder formatted = new StringBuilder();

                for (String part : parts) {
                    if (part.matches("[0-9.]+")) {
                        formatted.append(formatGrouped(part));
                    } else if (part.matches("[0-9]+") && !part.contains(".")) {
                        formatted.append(formatGrouped(part));
                    } else {
                        formatted.append(part);
                    }
                }
                listPriceInput.setText(formatted.toString());
            }
            listPriceInput.setSelection(listPriceInput.length());
        } else if (activeGroup == 3) {
            if(commaAllowed) {
                // Same steps as group 2, applied to the third group's amount field.
                String rawInput = amountInput3.getText().toString().replace(",", "");
                String[] parts = rawInput.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                StringBuilder formatted = new StringBuilder();

                for (String part : parts) {
                    if (part.matches("[0-9.]+")) {
                        formatted.append(formatGrouped(part));
                    } else if (part.matches("[0-9]+") && !part.contains(".")) {
                        formatted.append(formatGrouped(part));
                    } else {
                        formatted.append(part);
                    }
                }
                amountInput3.setText(formatted.toString());
            }
            amountInput3.setSelection(amountInput3.length());
        }
    }



    /**
     * Focus is checked in a fixed order and the first focused field wins. If no field is focused,
     * the deletion goes to the field recorded by the previous press.
     */
    public void backspacebutton_push(View view) {
        playFeedback();

        SharedPreferences.Editor preferenceseditor = preferences.edit();



        if (amountInput.isFocused()){
            selectedField=0;
        }else if (discountInput.isFocused()){
            selectedField=1;
        }else if (additionalDiscountInput.isFocused()){
            selectedField=2;
        }else if (taxRateInput.isFocused()){
            selectedField=3;
        }else if (listPriceInput.isFocused()){
            selectedField=4;
        }else if (listDiscountInput.isFocused()){
            selectedField=5;
        }else if (amountInput3.isFocused()){
            selectedField=6;
        }else if (discountAmountInput.isFocused()){
            selectedField=7;
        }


        switch (selectedField) {
            case 0:
                int cursorPos0 = amountInput.getSelectionStart();
                int textlenght0 = amountInput.getText().length();

                // Nothing is deleted when the caret is at position 0 or the field is empty. With
                // "123" and the caret at 3, the range 2 to 3 is removed, leaving "12".
                if (cursorPos0 != 0 && textlenght0 != 0) {
                    SpannableStringBuilder selection = (SpannableStringBuilder) amountInput.getText();
                    selection.replace(cursorPos0 - 1, cursorPos0, "");
                    amountInput.setText(selection);
                }
                // Amount fields are resized and regrouped after a deletion. The caret is then
                // forced to the end, even if the deletion happened mid-text, because regrouping
                // can shift character positions.
                adjustRowHeight();
                formatActiveInput();
                amountInput.setSelection(amountInput.length());
                break;

            case 1:
                int cursorPos1 = discountInput.getSelectionStart();
                int textlenght1=discountInput.getText().length();

                if (cursorPos1 != 0 && textlenght1 != 0) {
                    SpannableStringBuilder selection = (SpannableStringBuilder) discountInput.getText();

                    selection.replace(cursorPos1 - 1, cursorPos1, "");
                    discountInput.setText(selection);

                    // Discount and tax fields are not regrouped, so the caret stays where the
                    // character was removed.
                    discountInput.setSelection(cursorPos1 - 1);
                }

                lastDiscountValue = discountInput.getText().toString();

                // Saves the remaining text under "olddiscount_st"; case 5 writes the same key, so
                // whichever field was edited last wins.
                preferenceseditor.putString("olddiscount_st" , discountInput.getText().toString());
                preferenceseditor.apply();
                break;

            case 2:
                int cursorPos2 = additionalDiscountInput.getSelectionStart();
                int textlenght2=additionalDiscountInput.getText().length();

                if (cursorPos2 != 0 && textlenght2 != 0) {
                    SpannableStringBuilder selection = (SpannableStringBuilder) additionalDiscountInput.getText();

                    selection.replace(cursorPos2 - 1, cursorPos2, "");
                    additionalDiscountInput.setText(selection);

                    additionalDiscountInput.setSelection(cursorPos2 - 1);
                }

                // The second discount field is saved under its own key, spelled
                // "sceondolddiscount_st".
                preferenceseditor.putString("sceondolddiscount_st" , additionalDiscountInput.getText().toString());
                preferenceseditor.apply();
                break;

            case 3:
                int cursorPos3 = taxRateInput.getSelectionStart();
                int textlenght3=taxRateInput.getText().length();

                if (cursorPos3 != 0 && textlenght3 != 0) {
                    SpannableStringBuilder selection = (SpannableStringBuilder) taxRateInput.getText();

                    selection.replace(cursorPos3 - 1, cursorPos3, "");
                    taxRateInput.setText(selection);

                    taxRateInput.setSelection(cursorPos3 - 1);
                }

                // The tax rate text is saved under "oldtaxrate_st" after each deletion.
                preferenceseditor.putString("oldtaxrate_st" , taxRateInput.getText().toString());
                preferenceseditor.apply();
                break;

            case 4:

                int cursorPos4 = listPriceInput.getSelectionStart();
                int textlenght4=listPriceInput.getText().length();

                if (cursorPos4 != 0 && textlenght4 != 0) {
                    SpannableStringBuilder selection = (SpannableStringBuilder) listPriceInput.getText();
                    selection.replace(cursorPos4 - 1, cursorPos4, "");
                    listPriceInput.setText(selection);
                }
                // Group 1 counterpart of case 0: resize row2, regroup, then move the caret to the
                // end.
                adjustRowHeight();
                formatActiveInput();
                listPriceInput.setSelection(listPriceInput.length());

                break;

            case 5:
                int cursorPos5 = listDiscountInput.getSelectionStart();
                int textlenght5=listDiscountInput.getText().length();

                if (cursorPos5 != 0 && textlenght5 != 0) {
                    SpannableStringBuilder selection = (SpannableStringBuilder) listDiscountInput.getText();

                    selection.replace(cursorPos5 - 1, cursorPos5, "");
                    listDiscountInput.setText(selection);

                    listDiscountInput.setSelection(cursorPos5 - 1);
                }

                lastDiscountValue = listDiscountInput.getText().toString();


                // Shares the "olddiscount_st" key with case 1 and also updates lastDiscountValue.
                preferenceseditor.putString("olddiscount_st" , listDiscountInput.getText().toString());
                preferenceseditor.apply();
                break;

            case 6:

                int cursorPos6 = amountInput3.getSelectionStart();
                int textlenght6=amountInput3.getText().length();

                if (cursorPos6 != 0 && textlenght6 != 0) {
                    SpannableStringBuilder selection = (SpannableStringBuilder) amountInput3.getText();
                    selection.replace(cursorPos6 - 1, cursorPos6, "");
                    amountInput3.setText(selection);
                }

                // Group 3 counterpart of case 0, resizing firstEntryRow around amountInput3.
                adjustRowHeight();
                formatActiveInput();
                amountInput3.setSelection(amountInput3.length());
                break;

            case 7:
                int cursorPos7 = discountAmountInput.getSelectionStart();
                int textlenght7=discountAmountInput.getText().length();

                // The discount amount field is edited in place but, unlike the other non-amount
                // fields, nothing is saved to preferences.
                if (cursorPos7 != 0 && textlenght7 != 0) {
                    SpannableStringBuilder selection = (SpannableStringBuilder) discountAmountInput.getText();

                    selection.replace(cursorPos7 - 1, cursorPos7, "");
                    discountAmountInput.setText(selection);

                    discountAmountInput.setSelection(cursorPos7 - 1);
                }

                break;


        }
    }




    /**
     * Copies the result view of the active group as plain text. An empty result shows a toast
     * instead of touching the clipboard.
     */
    public void clipboard_button(View view) {
        playFeedback();

        Toast toast;
        ClipboardManager clipboardManager;
        ClipData clipData;

        if(activeGroup==2) {
            // A text length below 1 means no result has been computed yet.
            if (finalAmountResult.length() < 1) {
                toast = Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT);
            } else {
                clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipData = ClipData.newPlainText("text", finalAmountResult.getText().toString());
                clipboardManager.setPrimaryClip(clipData);
                toast = Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT);
            }
            toast.show();
        }else if (activeGroup==1){

            if (discountAmountResult2.length() < 1) {
                toast = Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT);
            } else {

                clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipData = ClipData.newPlainText("text", discountAmountResult2.getText().toString());
                clipboardManager.setPrimaryClip(clipData);
                toast = Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT);
            }
            toast.show();

        }else if (activeGroup==3){

            if (discountAmountResult3.length() < 1) {
                toast = Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT);
            } else {

                clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipData = ClipData.newPlainText("text", discountAmountResult3.getText().toString());
                clipboardManager.setPrimaryClip(clipData);
                toast = Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT);
            }

            toast.show();

        }

    }

    public void dividebutton_push(View view) {

        // Operators go in only when one of the three amount fields has focus; otherwise the press
        // is ignored.
        if (amountInput.isFocused() || listPriceInput.isFocused() || amountInput3.isFocused()) {
            String divide = getResources().getString(R.string.divideText);
            insertTextAtCursor(divide);
        }

    }

    public void dotbutton_push(View view) {
        // Digits, the dot and "00" are inserted without a focus check, so they reach whichever
        // field insertTextAtCursor targets.
        String dot = getResources().getString(R.string.decimalText);
        insertTextAtCursor(dot);

    }

    public void doublezerobutton_push(View view) {
        String doublezero = getResources().getString(R.string.doublezerotext);
        insertTextAtCursor(doublezero);

    }

    public void eightbutton_push(View view) {
        String eight = getResources().getString(R.string.eightText);
        insertTextAtCursor(eight);

    }

    public void fivebutton_push(View view) {
        String five = getResources().getString(R.string.fiveText);
        insertTextAtCursor(five);
    }

    public void fourbutton_push(View view) {
        String four = getResources().getString(R.string.fourText);
        insertTextAtCursor(four);
    }

    /**
     * Flips IGST_Visible and shows or hides the three GST rows together.
     */
    public void hidecgstbutton_push(View v) {
        playFeedback();

        SharedPreferences.Editor preferenceseditor = preferences.edit();

        if (IGST_Visible) {
            cgstRow.setVisibility(View.GONE);
            cgstRow2.setVisibility(View.GONE);
            igstRow.setVisibility(View.GONE);
            // When the rows are hidden, the final amount view gets a hint prompting the user to
            // tap for IGST; the hint is cleared when they are shown.
            finalAmountResult.setHint("Click for IGST");
            IGST_Visible = false;

        } else {
            if (IGST_Visible) {
                return;
            }
            cgstRow.setVisibility(View.VISIBLE);
            cgstRow2.setVisibility(View.VISIBLE);
            igstRow.setVisibility(View.VISIBLE);
            finalAmountResult.setHint("");
            IGST_Visible = true;
        }

        // Recalculates after the toggle so the results match the rows now on screen.
        calculateAmounts();

        // Saved so the visibility choice can be read back from "igst_visible_st".
        preferenceseditor.putBoolean("igst_visible_st", IGST_Visible);
        preferenceseditor.apply();
    }

    public void keyboarddownbutton_push(View view) {
        playFeedback();

        // Hides the whole keypad table; keyupdownbutton_push makes it visible again.
        keyboardTable.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View view) {
        playFeedback();

        keyboardTable.setVisibility(View.VISIBLE);
    }

    public void minusbutton_push(View view) {
        if (amountInput.isFocused() || listPriceInput.isFocused() || amountInput3.isFocused()) {
            String subtract = getResources().getString(R.string.subtractText);
            insertTextAtCursor(subtract);
        }
    }

    public void multiplybutton_push(View view) {
        if (amountInput.isFocused() || listPriceInput.isFocused() || amountInput3.isFocused()) {
            String multiply = getResources().getString(R.string.multiplyText);
            insertTextAtCursor(multiply);
        }
    }

    public void ninebutton_push(View view) {
        String nine = getResources().getString(R.string.nineText);
        insertTextAtCursor(nine);
    }

    // Grows the active amount row and field with the length of the entered text.
    public final void adjustRowHeight() {
        int length;
        int pixelHeight;
        ViewGroup.LayoutParams inputParams;
        ViewGroup.LayoutParams rowParams;
        if (activeGroup == 2) {
            // Length is counted without commas, so adding grouping separators never pushes the
            // text into a taller tier.
            length = amountInput.getText().toString().replaceAll(",", "").length();

            rowParams = firstGroupRow.getLayoutParams();
            inputParams = amountInput.getLayoutParams();

            // Tiers by character count: up to 10 gives a 40dp row and 35dp field; 11 to 30 gives
            // 80/75; 31 to 70 gives 120/115. Above 70 the method returns and both heights stay as
            // they were. The field is always 5dp shorter than its row.
            if (length <= 10) {
                // Converts dp to pixels for the current screen, and the int cast truncates. At a
                // density of 2.0, 40dp becomes 80px.
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
                rowParams.height = pixelHeight;
                firstGroupRow.setLayoutParams(rowParams);
                // pixelHeight is reused: the row height has been applied, and this value becomes
                // the field height set after the branch.
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics());
            } else if (length >= 11 && length <= 30) {
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
                rowParams.height = pixelHeight;
                firstGroupRow.setLayoutParams(rowParams);
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, getResources().getDisplayMetrics());
            } else if (length >= 31 && length <= 70) {
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, getResources().getDisplayMetrics());
                rowParams.height = pixelHeight;
                firstGroupRow.setLayoutParams(rowParams);
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 115, getResources().getDisplayMetrics());
            } else {
                return;
            }
            inputParams.height = pixelHeight;
            amountInput.setLayoutParams(inputParams);
        } else if (activeGroup == 1) {
            length = listPriceInput.getText().toString().replaceAll(",", "").length();

            rowParams = row2.getLayoutParams();
            inputParams = listPriceInput.getLayoutParams();

            // Same tiers as group 2, applied to row2 and listPriceInput.
            if (length <= 10) {
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
                rowParams.height = pixelHeight;
                row2.setLayoutParams(rowParams);
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics());
            } else if (length >= 11 && length <= 30) {
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
                rowParams.height = pixelHeight;
                row2.setLayoutParams(rowParams);
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, getResources().getDisplayMetrics());
            } else if (length >= 31 && length <= 70) {
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, getResources().getDisplayMetrics());
                rowParams.height = pixelHeight;
                row2.setLayoutParams(rowParams);
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 115, getResources().getDisplayMetrics());
            } else {
                return;
            }
            inputParams.height = pixelHeight;
            listPriceInput.setLayoutParams(inputParams);
        } else if (activeGroup == 3) {
            length = amountInput3.getText().toString().replaceAll(",", "").length();

            rowParams = firstEntryRow.getLayoutParams();
            inputParams = amountInput3.getLayoutParams();

            // Same tiers as group 2, applied to firstEntryRow and amountInput3.
            if (length <= 10) {
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
                rowParams.height = pixelHeight;
                firstEntryRow.setLayoutParams(rowParams);
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics());
            } else if (length >= 11 && length <= 30) {
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
                rowParams.height = pixelHeight;
                firstEntryRow.setLayoutParams(rowParams);
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, getResources().getDisplayMetrics());
            } else if (length >= 31 && length <= 70) {
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, getResources().getDisplayMetrics());
                rowParams.height = pixelHeight;
                firstEntryRow.setLayoutParams(rowParams);
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 115, getResources().getDisplayMetrics());
            } else {
                return;
            }
            inputParams.height = pixelHeight;
            amountInput3.setLayoutParams(inputParams);
        }
    }

    public final void requestStoragePermission() {
        // Only API 28 and below check WRITE_EXTERNAL_STORAGE. Newer versions set permissionGranted
        // without asking.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (PermissionHelper.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                permissionGranted = false;
                // permissionGranted stays false until onRequestPermissionsResult reports the
                // user's answer.
                PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
            } else {
                permissionGranted = true;
            }
        } else {
            permissionGranted = true;
        }
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result counts. An empty array, which is delivered when the request
        // is cancelled, leaves permissionGranted false.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true;
        } else {
            permissionGranted = false;
        }
    }

    public void twobutton_push(View view) {
        String two = getResources().getString(R.string.twoText);
        insertTextAtCursor(two);
    }

    public void threebutton_push(View view) {
        String three = getResources().getString(R.string.threeText);
        insertTextAtCursor(three);
    }

    public void sixbutton_push(View view) {
        String six = getResources().getString(R.string.sixText);
        insertTextAtCursor(six);
    }

    public void sevenbutton_push(View view) {
        String seven = getResources().getString(R.string.sevenText);
        insertTextAtCursor(seven);
    }

    public void plusbutton_push(View view) {
        if (amountInput.isFocused() || listPriceInput.isFocused() || amountInput3.isFocused()) {
            String add = getResources().getString(R.string.addText);
            insertTextAtCursor(add);
        }
    }

    public void onebutton_push(View view) {
        String one = getResources().getString(R.string.oneText);
        insertTextAtCursor(one);
    }

    public void back_button(View view) {
        playFeedback();

        // Reloads "userdata" into the preferences field, replacing whatever it held, to read the
        // purchase flag.
        preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        boolean restore_state = preferences.getBoolean("alreadypurchased_st", false);

        // A purchased state goes straight to MainActivity and finishes this screen.
        if (restore_state) {
            Intent intent = new Intent(Fina_Billing_Discount.this, MainActivity.class);
            startActivity(intent);
            finish();
        }else{
            // If showInterstitialAd returns true, this method returns without starting
            // MainActivity or finishing. Navigation happens here only when it returns false.
            if(showInterstitialAd()){
                return;
            }else{
                Intent intent = new Intent(Fina_Billing_Discount.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }

    }

    public void opendevloperpagebutton_push(View view) {
        playFeedback();

        // The page to open is read from a string resource and parsed as a URI for an ACTION_VIEW
        // intent.
        String devloper = getResources().getString(R.string.devloperpage);

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(devloper));
        startActivity(intent);
        // This screen finishes after the external view starts, so returning does not come back to
        // it.
        finish();

    }

    public void zerobutton_push(View view) {
        String zero = getResources().getString(R.string.zeroText);
        insertTextAtCursor(zero);
    }

}
