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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import app.base.BaseActivity;
import app.listeners.ShareScreenshotTask;

/**
 * Screen with several groups of numeric input fields, a custom on-screen keypad in tableLayout,
 * and result views that are blanked whenever an input changes.
 */
public class Engineer_rcc extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public int animationDuration = 0;

    public boolean featureEnabled = false;

    public SharedPreferences prefs;


    public boolean darkTheme;

    public int selectedPosition;

    /**
     * resultViews has 39 slots and cellsColumnD has 13; the clear loops only touch resultViews
     * 14..27 and cellsColumnD 6..11.
     */
    public final TextView[] resultViews =
            {null,null,null,null,null,null,null,null,null,null,null,null,null,null,
            null,null,null,null,null,null,null,null,null,null,
            null,null,null,null,null,null,null,null,null,
            null,null,null,null,null,null};

    public final TextView[] cellsColumnD =
            {null, null, null, null, null, null, null, null,null, null, null, null,null};

    public TableLayout tableLayout;
    public TableRow displayRow;
    public float baseRowHeight;
    public int selectionIndex = 1;
    public boolean isInitialized = false;

    public boolean buttonSoundEnabled = false;
    public boolean buttonVibrationEnabled = false;
    public RelativeLayout mainLayout;

    public final EditText[] inputFields2 = {null, null, null, null};
    public final EditText[] inputFields = {null, null, null, null, null, null, null, null, null, null};
    public final EditText[] extraInputs = {null, null, null, null, null, null, null, null};
    public boolean autoUpdate = true;
    public int focusedIndex = 0;
    public String commaSeparator = "" ;

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    // Click sound and haptic feedback for button presses
    public final void playClickFeedback() {

        if (buttonSoundEnabled) {
            MediaPlayer mPlayer;
            // A new player is created on every press, so rapid taps can overlap their sounds.
            mPlayer = MediaPlayer.create(Engineer_rcc.this, R.raw.button_click_sound);

            if (mPlayer.isPlaying()) {
                mPlayer.stop();
                mPlayer.release();
                mPlayer = MediaPlayer.create(Engineer_rcc.this, R.raw.button_click_sound);
            }
            mPlayer.start();
            Handler handler = new Handler(Looper.getMainLooper());
            // After 200 ms the player is handed to ShareScreenshotTask along with 13.
            handler.postDelayed(new ShareScreenshotTask(this, mPlayer, 13), 200);
        }

        if (buttonVibrationEnabled){
            // FLAG_IGNORE_GLOBAL_SETTING makes the device vibrate even when system haptics are
            // off, as long as the in-app vibration option is on.
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }


    }

    //back_button
    public void back_button(View view){
        playClickFeedback();

        this.prefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        boolean alreadypurchasedst = this.prefs.getBoolean("alreadypurchased_st", false);

        // Users with the purchase flag go straight back to MainActivity. Other users go back the
        // same way unless showAdBreakDialog returns true, in which case this method leaves without
        // navigating.
        if (alreadypurchasedst){

            Intent intent;
            intent = new Intent(this, MainActivity.class);
            this.startActivity(intent);
            finish();

        }
        else {
            if (showAdBreakDialog()){
                return;
            }

            Intent intent;
            intent = new Intent(this, MainActivity.class);
            this.startActivity(intent);
            finish();
        }
    }

    public void keyupdownbutton_push(View view){
        playClickFeedback();
        // Shows the on-screen keypad; keyboarddownbutton_push hides it with GONE so it takes no
        // space.
        tableLayout.setVisibility(View.VISIBLE);
    }

    public void keyboarddownbutton_push(View view){
        playClickFeedback();
        tableLayout.setVisibility(View.GONE);
    }

    public void opendevloperpagebutton_push(View view){
        playClickFeedback();
        // Opens the page address stored in R.string.devloperpage, then closes this screen.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage)));
        startActivity(browserIntent);
        finish();
    }

    /**
     * Each key button reads its text from a string resource. Click feedback is played inside
     * insertText, not in these handlers.
     */
    public void sevenbutton_push(View view){
        String text =this.getResources().getString(R.string.sevenText);
        insertText(text);
    }

    public void eightbutton_push(View view){
        String text =this.getResources().getString(R.string.eightText);
        insertText(text);
    }

    public void ninebutton_push(View view){
        String text =this.getResources().getString(R.string.nineText);
        insertText(text);
    }

    public void dividebutton_push(View view) {
        String text =this.getResources().getString(R.string.divideText);
        insertText(text);
    }

    public void fourbutton_push(View view) {
        String text =this.getResources().getString(R.string.fourText);
        insertText(text);
    }

    public void fivebutton_push(View view) {
        String text =this.getResources().getString(R.string.fiveText);
        insertText(text);
    }

    public void sixbutton_push(View view) {
        String text =this.getResources().getString(R.string.sixText);
        insertText(text);
    }

    public void multiplybutton_push(View view) {
        String text =this.getResources().getString(R.string.multiplyText);
        insertText(text);
    }

    public void onebutton_push(View view) {
        String text =this.getResources().getString(R.string.oneText);
        insertText(text);
    }

    public void twobutton_push(View view) {
        String text =this.getResources().getString(R.string.twoText);
        insertText(text);
    }

    public void threebutton_push(View view) {
        String text =this.getResources().getString(R.string.threeText);
        insertText(text);
    }

    public void minusbutton_push(View view) {
        String text =this.getResources().getString(R.string.subtractText);
        insertText(text);
    }

    public void zerobutton_push(View view) {
        String text =this.getResources().getString(R.string.zeroText);
        insertText(text);
    }

    public void doublezerobutton_push(View view) {
        String text =this.getResources().getString(R.string.doublezerotext);
        insertText(text);
    }

    public void dotbutton_push(View view) {
        String text =this.getResources().getString(R.string.decimalText);
        insertText(text);
    }

    public void plusbutton_push(View view) {
        String text =this.getResources().getString(R.string.addText);
        insertText(text);
    }

    public final void insertText(String text) {

        playClickFeedback();
        int focused_flag_key = 0;

        // The three groups are scanned in order and each match overwrites focusedIndex, so only
        // the last focused field found is edited. When nothing is focused the flag stays 0, no
        // text is inserted, but the result views are still cleared.
        for (int i = 0; i < inputFields2.length; i++) {

            if (inputFields2[i].isFocused()) {
                focusedIndex = i; // Store the index of focused input field
                focused_flag_key = 1;

            }

        }

        for (int i = 0; i < inputFields.length; i++) {
            if (inputFields[i].isFocused()) {
                focusedIndex = i; // Store the index of focused input field
                focused_flag_key = 2;
            }
        }

        for (int i = 0; i < extraInputs.length; i++) {
            if (extraInputs[i].isFocused()) {
                focusedIndex = i; // Store the index of focused input field
                focused_flag_key = 3;
            }
        }

        if (focused_flag_key == 1) {

            String currentText = inputFields2[focusedIndex].getText().toString();
            int cursorPos = inputFields2[focusedIndex].getSelectionStart(); // Get the current cursor position

            // Insert the new text at the cursor's current position
            inputFields2[focusedIndex].setText(String.format("%s%s%s", currentText.substring(0, cursorPos), text, currentText.substring(cursorPos)));

            // Reformat after inserting so the whole field is regrouped, not just the new
            // characters.
            inputFields2[focusedIndex].setText(formatNumbers(inputFields2[focusedIndex].getText().toString()));

            //Set the cursor to the end of the updated text
            inputFields2[focusedIndex].setSelection(inputFields2[focusedIndex].length());

        }

        else if (focused_flag_key == 2) {

            String currentText = inputFields[focusedIndex].getText().toString();
            int cursorPos = inputFields[focusedIndex].getSelectionStart(); // Get the current cursor position

            // Insert the new text at the cursor's current position
            inputFields[focusedIndex].setText(String.format("%s%s%s", currentText.substring(0, cursorPos), text, currentText.substring(cursorPos)));

            inputFields[focusedIndex].setText(formatNumbers(inputFields[focusedIndex].getText().toString()));

            // Set the cursor to the end of the updated text
            inputFields[focusedIndex].setSelection(inputFields[focusedIndex].length());
        }

        else if (focused_flag_key == 3){

            String currentText = extraInputs[focusedIndex].getText().toString();
            int cursorPos = extraInputs[focusedIndex].getSelectionStart(); // Get the current cursor position

            // Insert the new text at the cursor's current position
            extraInputs[focusedIndex].setText(String.format("%s%s%s", currentText.substring(0, cursorPos), text, currentText.substring(cursorPos)));

            extraInputs[focusedIndex].setText(formatNumbers(extraInputs[focusedIndex].getText().toString()));

            //Set the cursor to the end of the updated text
            extraInputs[focusedIndex].setSelection(extraInputs[focusedIndex].length());


        }

        //clear text
        for (int i=0; i<40; i++){

            if (i>14 && i<28){
                resultViews[i].setText("");
            }
            if (i>6 && i<11){
                cellsColumnD[i].setText("");
            }
            if (i>13 && i<28){
                resultViews[i].setText("");
            }
            if (i>5 && i<12){
                cellsColumnD[i].setText("");
            }

        }//end of clear
    }

    public final String formatNumbers(String inputNumbers) {

        if (autoUpdate) {
            // Old separators are removed first so the number is regrouped from plain digits and
            // separators do not stack up.
            String cleanInput = inputNumbers.replace(commaSeparator, ""); // Remove any previous separators
            // Split into runs of digits/decimal points and runs of other characters
            String regex = "(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])";
            // Cuts only where a digit-or-dot run meets any other character. For example, "1234+56"
            // splits into "1234", "+", "56"; the two numeric runs go through addCommaSeparators
            // and "+" is appended unchanged.
            String[] parts = cleanInput.split(regex);


            StringBuilder formattedNumber = new StringBuilder("");

            for (int z = 0; z < parts.length; z++) {
                if (parts[z].matches("[0-9.]+")) {
                    formattedNumber.append(addCommaSeparators(parts[z]));
                }
                else if (parts[z].matches("[0-9]+") && !parts[z].contains(".")) {
                    formattedNumber.append(addCommaSeparators(parts[z]));
                }

                else {
                    formattedNumber.append(parts[z]);

                }
            }
            return formattedNumber.toString();
        }

        // With autoUpdate off, the text is returned exactly as given.
        return inputNumbers;
    }

    //permission for version sdk <=28
    public final void requestStoragePermission() {

        // WRITE_EXTERNAL_STORAGE is only requested on API 28 and below. darkTheme records the
        // outcome: false while the permission is denied and pending, true once it is held or not
        // needed.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {

                darkTheme=false;

                // The answer arrives in onRequestPermissionsResult with request code 100.
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        100
                );
            } else {

                darkTheme=true;

            }
        } else {
            // Newer versions don't need the legacy storage permission

            darkTheme=true;

        }
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The request code is not checked, and only the first result counts. An empty result
        // array, as when the dialog is dismissed, leaves darkTheme false.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            darkTheme=true;
        } else {
            darkTheme=false;
        }
    }

    /**
     * Only gives click feedback.
     */
    public void seconddiscount_button(View view){
        playClickFeedback();
    }

    public void set_image_size(View view){
        playClickFeedback();

        // The base height is read only once, so every size in the cycle scales from the original
        // height rather than compounding. If this first runs before layout, getHeight returns 0
        // and every size stays 0.
        if (!isInitialized) {
            // This runs only the FIRST time
            baseRowHeight = displayRow.getHeight(); // Get initial height ONCE
            isInitialized = true;
        }

        float newHeight = baseRowHeight;
        TableRow.LayoutParams constraintLayoutParams = new TableRow.LayoutParams();
        // Each press moves one step through the cycle 1 -> 2 -> 3 -> 0 -> 1. With a base of 100 px
        // the heights are 140, 200, 80 and then 100.
        if (selectionIndex == 1) {

            newHeight = (baseRowHeight * 1.4f); // 40% larger
            selectionIndex = 2;
        }

        else if (selectionIndex == 2) {

            newHeight = (baseRowHeight * 2.0f); // 100% larger
            selectionIndex = 3;
        }

        else if (selectionIndex == 3) {

            newHeight = (baseRowHeight * 0.8f); // 20% smaller
            selectionIndex = 0;
        }

        else if (selectionIndex == 0) {

            newHeight = baseRowHeight; // Reset to original
            selectionIndex = 1;
        }

        // Apply new height
        constraintLayoutParams.height = Math.round(newHeight);

        // A fresh TableRow.LayoutParams is applied, so only the height is taken from here.
        displayRow.setLayoutParams(constraintLayoutParams);
        LinearLayout.LayoutParams containerLayoutParams= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

    }

    public void backspacebutton_push(View view){
        playClickFeedback();
        int focused_flag_key = 0;

        for (int i = 0; i < inputFields2.length; i++) {
            if (inputFields2[i].isFocused()) {
                focusedIndex = i; // Store the index of focused input field
                focused_flag_key = 1;

            }

        }

        for (int i = 0; i < inputFields.length; i++) {
            if (inputFields[i].isFocused()) {
                focusedIndex = i; // Store the index of focused input field
                focused_flag_key = 2;

            }

        }

        for (int i = 0; i < extraInputs.length; i++) {
            if (extraInputs[i].isFocused()) {
                focusedIndex = i; // Store the index of focused input field
                focused_flag_key = 3;

            }

        }

        // The focus lookup and reformatting steps match insertText.
        if (focused_flag_key==1){

            int cursorPos = inputFields2[focusedIndex].getSelectionStart(); // Get the current cursor position
            int length = inputFields2[focusedIndex].getText().length();

            // Deletes the character before the cursor. Nothing is deleted at position 0 or in an
            // empty field, but the field is still reformatted and the outputs are still cleared.
            if (cursorPos!=0 && length!=0){

                SpannableStringBuilder inputEditableText = (SpannableStringBuilder) inputFields2[focusedIndex].getText();
                inputEditableText.replace(cursorPos -1, cursorPos, "");
                inputFields2[focusedIndex].setText(inputEditableText);

            }

            // Reformatting after a deletion regroups the digits, for example after a separator's
            // neighbour is removed.
            inputFields2[focusedIndex].setText(formatNumbers(inputFields2[focusedIndex].getText().toString()));

            //Set the cursor to the end of the updated text
            inputFields2[focusedIndex].setSelection(inputFields2[focusedIndex].length());

        }

        else if (focused_flag_key==2){

            int cursorPos = inputFields[focusedIndex].getSelectionStart(); // Get the current cursor position
            int length = inputFields[focusedIndex].getText().length();

            if (cursorPos!=0 && length!=0){

                SpannableStringBuilder inputEditableText = (SpannableStringBuilder) inputFields[focusedIndex].getText();
                inputEditableText.replace(cursorPos -1, cursorPos, "");
                inputFields[focusedIndex].setText(inputEditableText);

            }

            inputFields[focusedIndex].setText(formatNumbers(inputFields[focusedIndex].getText().toString()));

            //Set the cursor to the end of the updated text
            inputFields[focusedIndex].setSelection(inputFields[focusedIndex].length());

        }

        else if (focused_flag_key==3){

            int cursorPos = extraInputs[focusedIndex].getSelectionStart(); // Get the current cursor position
            int length = extraInputs[focusedIndex].getText().length();

            if (cursorPos!=0 && length!=0){

                SpannableStringBuilder inputEditableText = (SpannableStringBuilder) extraInputs[focusedIndex].getText();
                inputEditableText.replace(cursorPos -1, cursorPos, "");
                extraInputs[focusedIndex].setText(inputEditableText);

            }

            extraInputs[focusedIndex].setText(formatNumbers(extraInputs[focusedIndex].getText().toString()));

            //Set the cursor to the end of the updated text
            extraInputs[focusedIndex].setSelection(extraInputs[focusedIndex].length());

        }

        //clear text
        for (int i=0; i<40; i++){

            if (i>13 && i<28){
                resultViews[i].setText("");
            }
            if (i>5 && i<12){
                cellsColumnD[i].setText("");
            }
        }//end of clear

    }

}
