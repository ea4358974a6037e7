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
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.base.BaseActivity;

import permission.PermissionHelper;

/**
 * Fuel calculator screen driven by an on-screen keypad. Every key edits whichever input field is
 * focused, saves that field's text to preferences, and then recalculates through convert().
 */
public class Tool_fuel extends BaseActivity implements  AdapterView.OnItemSelectedListener {
    public TextView consumptionResult;
    public EditText distanceInput;
    public EditText amountInput2;
    public EditText distanceInput2;
    public EditText economyFullInput;

    public EditText distanceInput3;
    public EditText priceInput;
    public EditText amountInput;
    public TextView distanceCalculatedView3;
    public TextView fuelExpectedCalculatedView;
    public TableLayout tableLayout;
    public LinearLayout consumptionLayout;
    public LinearLayout costPanel;
    public LinearLayout bottomLayout;
 
    public SharedPreferences preferences;
    // index of the input field that receives keypad input
    public int focusedFieldIndex = 0;

    public boolean storagePermissionGranted = false;

    public int selectedIndex = 0;

    public final boolean[] optionFlags = {true, true};


    //handles which edittext should append digits etc
    public final void appendToFocusedField(String keyText) {
        playButtonFeedback();
        // The editor is created up front, but nothing is written unless one of the switch cases
        // runs and reaches apply().
        SharedPreferences.Editor siv = preferences.edit();

        // If no field has focus, focusedFieldIndex keeps its last value, so the key goes to the
        // field that was focused before. The initial value 0 sends it to distanceInput.
        if (distanceInput.isFocused()) {
            focusedFieldIndex = 0;
        } else if (amountInput2.isFocused()) {
            focusedFieldIndex = 1;
        } else if (distanceInput2.isFocused()) {
            focusedFieldIndex = 2;
        } else if (economyFullInput.isFocused()) {
            focusedFieldIndex = 3;
        } else if (priceInput.isFocused()) {
            focusedFieldIndex = 4;
        } else if (distanceInput3.isFocused()) {
            focusedFieldIndex = 5;
        } else if (amountInput.isFocused()) {focusedFieldIndex = 6;
        }

        switch (focusedFieldIndex) {
            case 0: {
                String s = distanceInput.getText().toString();

                // Get the cursor position in the text
                int cursorPosition = distanceInput.getSelectionStart();

                // Split the text into two parts based on the cursor position
                String firstHalf = s.substring(0, cursorPosition);
                String secondHalf = s.substring(cursorPosition);

                // Modify the text to insert the number at the cursor position
                distanceInput.setText(String.format("%s%s%s", firstHalf, keyText, secondHalf));

                // Move the cursor to the end of the updated text
                distanceInput.setSelection(distanceInput.length());


                siv.putString("fuel_eco_distance_st", distanceInput.getText().toString());
                break;
            }
            case 1: {
                String s2 = amountInput2.getText().toString();

                // Get the cursor position in the text
                int cursorPosition = amountInput2.getSelectionStart();

                // Split the text into two parts based on the cursor position
                String firstHalf = s2.substring(0, cursorPosition);
                String secondHalf = s2.substring(cursorPosition);

                // Modify the text to insert the number at the cursor position
                amountInput2.setText(String.format("%s%s%s", firstHalf, keyText, secondHalf));

                // Move the cursor to the end of the updated text
                amountInput2.setSelection(amountInput2.length());


                siv.putString("fuel_eco_amount_st", amountInput2.getText().toString());break;}


            case 2:{
                String s3 = distanceInput2.getText().toString();

                // Get the cursor position in the text
                int cursorPosition = distanceInput2.getSelectionStart();

                // Split the text into two parts based on the cursor position
                String firstHalf = s3.substring(0, cursorPosition);
                String secondHalf = s3.substring(cursorPosition);

                // Modify the text to insert the number at the cursor position
                distanceInput2.setText(String.format("%s%s%s", firstHalf, keyText, secondHalf));

                // Move the cursor to the end of the updated text
                distanceInput2.setSelection(distanceInput2.length());

                siv.putString("fuel_eco_distance_st", distanceInput2.getText().toString());
                break;}
            case 3:{

                String s4 = economyFullInput.getText().toString();

                // Get the cursor position in the text
                int cursorPosition = economyFullInput.getSelectionStart();

                // Split the text into two parts based on the cursor position
                String firstHalf = s4.substring(0, cursorPosition);
                String secondHalf = s4.substring(cursorPosition);

                // Modify the text to insert the number at the cursor position
                economyFullInput.setText(String.format("%s%s%s", firstHalf, keyText, secondHalf));

                // Move the cursor to the end of the updated text
                economyFullInput.setSelection(economyFullInput.length());

                siv.putString("fuel_eco_economy_st", economyFullInput.getText().toString()); break;
            }
            case 4:{
                String s5 = priceInput.getText().toString();

                // Get the cursor position in the text
                int cursorPosition = priceInput.getSelectionStart();

                // Split the text into two parts based on the cursor position
                String firstHalf = s5.substring(0, cursorPosition);
                String secondHalf = s5.substring(cursorPosition);

                // Modify the text to insert the number at the cursor position
                priceInput.setText(String.format("%s%s%s", firstHalf, keyText, secondHalf));

                // Move the cursor to the end of the updated text
                priceInput.setSelection(priceInput.length());

                siv.putString("fuel_price_per_st", priceInput.getText().toString());break;}
            case 5:{
                String s6 = distanceInput3.getText().toString();

                // Get the cursor position in the text
                int cursorPosition = distanceInput3.getSelectionStart();

                // Split the text into two parts based on the cursor position
                String firstHalf = s6.substring(0, cursorPosition);
                String secondHalf = s6.substring(cursorPosition);

                // Modify the text to insert the number at the cursor position
                distanceInput3.setText(String.format("%s%s%s", firstHalf, keyText, secondHalf));

                // Move the cursor to the end of the updated text
                distanceInput3.setSelection(distanceInput3.length());

                siv.putString("fuel_eco_economy_st", distanceInput3.getText().toString()); break;}

            case 6:{
                String s7 = amountInput.getText().toString();

                // Get the cursor position in the text
                int cursorPosition = amountInput.getSelectionStart();

                // Split the text into two parts based on the cursor position
                String firstHalf = s7.substring(0, cursorPosition);
                String secondHalf = s7.substring(cursorPosition);

                // Modify the text to insert the number at the cursor position
                amountInput.setText(String.format("%s%s%s", firstHalf, keyText, secondHalf));

                // Move the cursor to the end of the updated text
                amountInput.setSelection(amountInput.length());

                siv.putString("fuel_eco_amount_st", amountInput.getText().toString()); break;}

            // An index outside 0 to 6 returns before apply() and convert(), so nothing is saved or
            // recalculated.
            default:
                return;
        }
        // All edits from one key press go out in a single asynchronous apply(). convert() runs
        // after setText, so it sees the updated text.
        siv.apply();
        convert();
    }


    public void back_button(View view) {
        playButtonFeedback();
        // preferences is reassigned here to the "userdata" file. Users with the purchased flag go
        // straight back to MainActivity without the ad check.
        preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        Intent intent;
        if (preferences.getBoolean("alreadypurchased_st", false)) {
            intent = new Intent(this, MainActivity.class);
        } else {
            // When showAdBreak() returns true, this method neither starts MainActivity nor
            // finishes the activity.
            if (showAdBreak())
                return;
            else
                intent = new Intent(this, MainActivity.class);
        }
        // finish() removes this screen from the back stack, so going back from MainActivity does
        // not return here.
        startActivity(intent);
        finish();
    }

    public void backspacebutton_push(View view) {
        playButtonFeedback();

        SharedPreferences.Editor siv = preferences.edit();

        if (distanceInput.isFocused()) {
            focusedFieldIndex = 0;
        } else if (amountInput2.isFocused()) {
            focusedFieldIndex = 1;
        } else if (distanceInput2.isFocused()) {
            focusedFieldIndex = 2;
        } else if (economyFullInput.isFocused()) {
            focusedFieldIndex = 3;
        } else if (priceInput.isFocused()) {
            focusedFieldIndex = 4;
        } else if (distanceInput3.isFocused()) {
            focusedFieldIndex = 5;
        } else if (amountInput.isFocused()) {focusedFieldIndex = 6;
        }
        switch (focusedFieldIndex) {
            case 0: {
                String s;
                int cursorPosition = distanceInput.getSelectionStart();
                int length = distanceInput.getText().length();
                // A cursor at 0 has no character before it, so nothing is removed. Otherwise the
                // character just before the cursor is deleted; for example, "123" with the cursor
                // at 2 becomes "13".
                if (!(cursorPosition == 0 || length == 0)) {
                    // The cast relies on the field's Editable being a SpannableStringBuilder,
                    // which is what EditText normally holds.
                    SpannableStringBuilder selection = (SpannableStringBuilder) distanceInput.getText();
                    selection.replace((cursorPosition - 1), cursorPosition, "");
                    distanceInput.setText(selection);

                }
                // Whether or not a character was removed, the cursor always ends up at the end of
                // the text.
                distanceInput.setSelection(distanceInput.length());

                s = distanceInput.getText().toString();
                siv.putString("fuel_eco_distance_st", s);
                break;
            }

            case 1: {
                String s5;

                int j = amountInput2.getSelectionStart();
                int length = amountInput2.getText().length();
                if (!(j == 0 || length == 0)) {
                    SpannableStringBuilder getText = (SpannableStringBuilder) amountInput2.getText();
                    getText.replace(j - 1, j, "");
                    amountInput2.setText(getText);
                    amountInput2.setSelection(j - 1);
                }
                // This replaces the j - 1 position set just above, so after a backspace the cursor
                // always sits at the end of the text.
                amountInput2.setSelection(amountInput2.length());
                s5 = amountInput2.getText().toString();
                siv.putString("fuel_eco_amount_st", s5);
                break;

            }
            case 2: {
                String s6;

                int j = distanceInput2.getSelectionStart();
                int length = distanceInput2.getText().length();
                if (!(j == 0 || length == 0)) {
                    SpannableStringBuilder getText = (SpannableStringBuilder) distanceInput2.getText();
                    getText.replace(j - 1, j, "");
                    distanceInput2.setText(getText);
                    distanceInput2.setSelection(j - 1);
                }
                distanceInput2.setSelection(distanceInput2.length());
                s6 = distanceInput2.getText().toString();
                siv.putString("fuel_eco_distance_st", s6);
                break;

            }
            case 3: {

                String s8;
                int j = economyFullInput.getSelectionStart();
                int length = economyFullInput.getText().length();
                if (!(j == 0 || length == 0)) {

                    SpannableStringBuilder getText = (SpannableStringBuilder) economyFullInput.getText();
                    getText.replace(j - 1, j, "");
                    economyFullInput.setText(getText);
                    economyFullInput.setSelection(j - 1);

                }
                economyFullInput.setSelection(economyFullInput.length());
                s8 = economyFullInput.getText().toString();
                siv.putString("fuel_eco_economy_st", s8);
                break;

            }
            case 4: {

                String s6a;

                int j = priceInput.getSelectionStart();
                int length = priceInput.getText().length();
                if (!(j == 0 || length == 0)) {
                    SpannableStringBuilder getText = (SpannableStringBuilder) priceInput.getText();
                    getText.replace(j - 1, j, "");
                    priceInput.setText(getText);
                    priceInput.setSelection(j - 1);
                }
                priceInput.setSelection(priceInput.length());

                s6a = priceInput.getText().toString();
                siv.putString("fuel_price_per_st", s6a);
                break;

            }
            case 5: {

                String s8;
                int j = distanceInput3.getSelectionStart();
                int length = distanceInput3.getText().length();
                if (!(j == 0 || length == 0)) {

                    SpannableStringBuilder getText = (SpannableStringBuilder) distanceInput3.getText();
                    getText.replace(j - 1, j, "");
                    distanceInput3.setText(getText);
                    distanceInput3.setSelection(j - 1);

                }
                distanceInput3.setSelection(distanceInput3.length());
                s8 = distanceInput3.getText().toString();
                siv.putString("fuel_eco_economy_st", s8);
                break;

            }

            case 6: {

                String s8;
                int j = amountInput.getSelectionStart();
                int length = amountInput.getText().length();
                if (!(j == 0 || length == 0)) {

                    SpannableStringBuilder getText = (SpannableStringBuilder) amountInput.getText();
                    getText.replace(j - 1, j, "");
                    amountInput.setText(getText);
                    amountInput.setSelection(j - 1);

                }
                amountInput.setSelection(amountInput.length());
                s8 = amountInput.getText().toString();
                siv.putString("fuel_eco_economy_st", s8);
                break;

            }

            default:
                return;
        }
        siv.apply();

        convert();
    }






    public void clipboard_button(View view) {
        Toast toast;
        playButtonFeedback();

        //  code to write logic when no text yet available then no copy
        if (consumptionLayout.isShown()) {
            // Emptiness is judged from the panel's distance input, not from the result text that
            // gets copied.
            if (distanceInput.length() < 1) {
                toast = Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT);
            } else {
                ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", consumptionResult.getText().toString()));

                toast = Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT);
       
            }
        } else if (costPanel.isShown()) {
            if (distanceInput2.length() < 1) {
                toast = Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT);
            } else {
                ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", fuelExpectedCalculatedView.getText().toString()));

                toast = Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT);
       
            }
        } else if (bottomLayout.isShown()) {
            if (distanceInput3.length() < 1) {
                toast = Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT);
            } else {
                ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", distanceCalculatedView3.getText().toString()));

                toast = Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT);
       
            }
        } else {
            return;
        }
        toast.show();
    }




    public void dividebutton_push(View view) {
        playButtonFeedback();
        appendToFocusedField(getResources().getString(R.string.divideText));
    }

    public void dotbutton_push(View view) {

        // No playButtonFeedback() call is needed here because appendToFocusedField plays it for
        // every key.
        appendToFocusedField(getResources().getString(R.string.decimalText));

    }

    public void doublezerobutton_push(View view) {

        appendToFocusedField(getResources().getString(R.string.doublezerotext));
    }

    public void eightbutton_push(View view) {
        appendToFocusedField(getResources().getString(R.string.eightText));
    }

    public void fivebutton_push(View view) {
        appendToFocusedField(getResources().getString(R.string.fiveText));
    }

    public void fourbutton_push(View view) {
        appendToFocusedField(getResources().getString(R.string.fourText));
    }

    public void keyboarddownbutton_push(View view) {
        playButtonFeedback();
        // GONE hides the keypad and also frees the space it takes in the layout.
        // keyupdownbutton_push restores it.
        tableLayout.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View view) {
        playButtonFeedback();
        tableLayout.setVisibility(View.VISIBLE);
    }

    public void minusbutton_push(View view) {
        playButtonFeedback();
        appendToFocusedField(getResources().getString(R.string.subtractText));

    }

    public void multiplybutton_push(View view) {
        playButtonFeedback();
        appendToFocusedField(getResources().getString(R.string.multiplyText));
    }

    public void ninebutton_push(View view) {
        appendToFocusedField(getResources().getString(R.string.nineText));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // A grant result of 0 equals PackageManager.PERMISSION_GRANTED. Only the first result is
        // checked, and the request code is ignored. An empty result array, as when the request is
        // cancelled, counts as denied.
        if (iArr.length <= 0 || iArr[0] != 0) {
            storagePermissionGranted = false;

        } else {
            storagePermissionGranted = true;

        }
    } //end method onRequestPermissionsResult


    public void onebutton_push(View view) {
        appendToFocusedField(getResources().getString(R.string.oneText));
    }

  
    public void opendevloperpagebutton_push(View view) {
        playButtonFeedback();
        // The developer page address comes from string resources and is opened with ACTION_VIEW.
        // Finishing this activity means that returning from the viewer does not land on this
        // screen.
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getResources().getString(R.string.devloperpage))));

        finish();

    }

  
    public void plusbutton_push(View view) {
        playButtonFeedback();
        appendToFocusedField(getResources().getString(R.string.addText));

    }

   


    public void seconddiscount_button(View view) {
        playButtonFeedback();


    }

    public void sevenbutton_push(View view) {
        appendToFocusedField(getResources().getString(R.string.sevenText));
    }

    public void sixbutton_push(View view) {
        appendToFocusedField(getResources().getString(R.string.sixText));
    }

    public void threebutton_push(View view) {
        appendToFocusedField(getResources().getString(R.string.threeText));
    }

    public void twobutton_push(View view) {
        appendToFocusedField(getResources().getString(R.string.twoText));
    }

   
    public final void requestStoragePermission() {
        // On API 28 and below, WRITE_EXTERNAL_STORAGE must be granted at runtime. On newer
        // versions, the flag is set to true without asking.
        if (Build.VERSION.SDK_INT <= 28) {
            int permissionStorage = PermissionHelper.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionStorage == PackageManager.PERMISSION_DENIED) {
                storagePermissionGranted = false;
                // The flag stays false until onRequestPermissionsResult reports the user's answer
                // for request code 100.
                PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            } else {
                storagePermissionGranted = true;
            }
        } else {
            storagePermissionGranted = true;
        }
    }


    public void uc_fueleconomy_button(View view) {
        playButtonFeedback();
        SharedPreferences.Editor siv;
        // The selection is saved before the new activity starts, and finish() removes this screen
        // from the back stack.
        siv = preferences.edit();
        siv.putInt("activity_number_selected_st", 247);
        siv.apply();
        startActivity(new Intent(this, UCFueleconomy.class));
        finish();
    }

}
