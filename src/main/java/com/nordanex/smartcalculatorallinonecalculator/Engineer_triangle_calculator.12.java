/*
 * Drives a keypad-based triangle calculator. The keypad handlers edit whichever input field has
 * focus and blank the two result views. Spinner changes go through onItemSelected to
 * saveSpinnerSelectedState, which persists the unit choices, clears derived fields and resizes the
 * result views. calculate2 reads the first three fields and evaluates any typed arithmetic. It
 * converts the first field into the unit of spinner item 0 using spinner 0, then shows two derived
 * lengths in textViewArray[8] and [9] in the units picked on spinners 2 and 3. The fields cm,
 * focusest and spinner_id_array are shared state: cm decides which fields accept typing and which
 * preference key is used.
 */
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
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import com.google.android.gms.internal.ads.pt0;

import app.base.m_2;
import app.listeners.CalcHelpers;
import app.listeners.ShareScreenshotTask;

import ads.InterstitialAd;

import evaluator.ExpressionEvaluator;

import z.d_2;

public class Engineer_triangle_calculator extends m_2 implements AdapterView.OnItemSelectedListener {
    public SharedPreferences pref;
    public InterstitialAd interstitialAd;
    /**
     * Stripped from the text at the start of formatNumber before digit runs are regrouped.
     */
    public String groupingSeparator = "";

    /**
     * Both feedback flags are only read by playButtonFeedback; isAllowCommaSeparator turns all
     * grouping in formatNumber on or off.
     */
    public boolean isButtonSoundEnable = false;
    public boolean isButtonVibrationEnable = false;
    public boolean isAllowCommaSeparator = true;

    /**
     * Picks the text colour onItemSelected gives the shown spinner item: black when true, white
     * when false.
     */
    public boolean bannerShown = true;

    /**
     * isSwaping makes set_image_size capture h only once; state is the step of its four-step size
     * cycle.
     */
    public boolean isSwaping = false;
    public int state = 1;

    public float h;
    /**
     * Set by requestStoragePermission and onRequestPermissionsResult; nothing in this class reads
     * it.
     */
    public boolean permission = false;

    /**
     * Only indices 8 and 9 are used here, as the two result views that calculate2 fills and every
     * edit clears.
     */
    public final TextView[] textViewArray = new
            TextView[]{null, null, null, null, null, null, null, null, null, null};
    /**
     * Indices 0–2 are the inputs calculate2 reads; 3–5 are cleared whenever cm is 2 or more, and
     * index 4 gets a preset angle when cm is 0.
     */
    public final EditText[] edittextArray = new
            EditText[]{null, null, null, null, null, null};
    public final Spinner[] spinnerArray = new
            Spinner[]{null, null, null, null};
    /**
     * Defaults used until a spinner selection is saved: index 0 is the input unit, index 1 decides
     * the preset angle text, and indices 2 and 3 are the output units of the two results.
     */
    public final int[] spinner_id_array = new
            int[]{2, 0,2, 2};
    /**
     * Only indices 0–2 are written, each holding the normalised or evaluated text of the matching
     * input field.
     */
    public final String[] stringValueArray = new
            String[]{"", "", "", "", "", ""};


    public RelativeLayout banner_container;
    public TableLayout tablelayout;
    public TableRow imageTableRow;
    /**
     * Opens the address held in the devloperpage string resource and then finishes this screen.
     */
    public void opendevloperpagebutton_push(View view) {
        playButtonFeedback();

        Intent openURL = new Intent(android.content.Intent.ACTION_VIEW);
        openURL.setData(Uri.parse(getResources().getString(R.string.devloperpage)));
        startActivity(openURL);
        finish();
    }

    /**
     * Returns the text unchanged when grouping is off; otherwise it regroups only the runs made of
     * digits and dots, copying operators and other symbols through.
     */
    public final String formatNumber(String num) {
        if (isAllowCommaSeparator) {
            num = num.replace(groupingSeparator, "");
            // split into runs of number characters and runs of everything else
            String[] a = num.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            int k = a.length;
            String i101 = "";
            StringBuilder transformed = new StringBuilder(i101);
            // For "1234+5.6", the split gives "1234", "+" and "5.6"; the number runs go to
            // groupDigits and "+" is appended as is.
            for (int j = 0; j <a.length; j++) {
                if (a[j].matches("[0-9.]+")) {
                    transformed.append(groupDigits(a[j]));
                    i101 = transformed.toString();
                } else if (a[j].matches("[0-9]+") && !a[j].contains(".")) {
                    transformed.append(groupDigits(a[j]));
                    i101 = transformed.toString();
                } else
                {transformed.append(a[j]);i101 = transformed.toString();}
            }
            return i101;
        }
        else {
            String i101 = num;
            return i101;
        }
    }
    /**
     * Plays the click sound and gives haptic feedback according to the two user flags; every
     * keypad and navigation handler calls it first.
     */
    public final void playButtonFeedback(){
        if (isButtonSoundEnable) {
            MediaPlayer ZIPT;
            ZIPT = MediaPlayer.create(this, R.raw.button_click_sound);
            if (ZIPT.isPlaying()) {
                ZIPT.stop();
                ZIPT.release();
                ZIPT = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            ZIPT.start();
            Handler handler = new Handler(Looper.getMainLooper());
            // Hands the player and the value 24 to a ShareScreenshotTask that runs on the main
            // thread 200 ms after playback starts.
            handler.postDelayed(new ShareScreenshotTask(this, ZIPT, 24), (long) 200);
        }

        // The haptic flag makes the buzz ignore the system touch-feedback setting;
        // banner_container is only the view used to trigger it.
        if (isButtonVibrationEnable) {
            banner_container.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }
    /**
     * Called after each spinner selection. It copies all four selected item ids into
     * spinner_id_array, persists them, and then resets whatever depends on the units.
     */
    public final void saveSpinnerSelectedState() {
        SharedPreferences.Editor editor = pref.edit();

        // Item ids are truncated from long to int; the switches in calculate2 expect ids 0–9.
        spinner_id_array[0]= (int) spinnerArray[0].getSelectedItemId();
        spinner_id_array[1]= (int) spinnerArray[1].getSelectedItemId();
        spinner_id_array[2]= (int) spinnerArray[2].getSelectedItemId();
        spinner_id_array[3]= (int) spinnerArray[3].getSelectedItemId();

        editor.putInt("triangle_calculator_spinner_id_st_0", spinner_id_array[0]);

        editor.putInt("triangle_calculator_spinner_id_st_1", spinner_id_array[1]);

        // Spinner 2's choice is stored under one of two keys, so modes with cm up to 11 and modes
        // above 11 each remember their own output unit.
        if(cm<=11)
            editor.putInt("triangle_calculator_spinner_id_st_2_1", spinner_id_array[2]);
        else if(cm>11)
            editor.putInt("triangle_calculator_spinner_id_st_2_2", spinner_id_array[2]);


        editor.putInt("triangle_calculator_spinner_id_st_3", spinner_id_array[3]);

        editor.apply();
        // In modes 2 and up, fields 3–5 hold derived values, so any unit change empties them along
        // with both results.
        if(cm>=2){
            edittextArray[3].setText("");
        edittextArray[4].setText("");
        edittextArray[5].setText("");}
        textViewArray[8].setText("");textViewArray[9].setText("");
        // Some output unit ids get a fixed 60 dp tall result view and all others wrap their
        // content; with density 2.0 the height is 120 px.
        if(spinner_id_array[2]==8||spinner_id_array[2]==9||spinner_id_array[2]==11||spinner_id_array[2]==14||spinner_id_array[2]==15){
        ViewGroup.LayoutParams lp=textViewArray[8].getLayoutParams();
        int pixel = (int) (60 * (getResources().getDisplayMetrics().density));
        lp.height=pixel;textViewArray[8].setLayoutParams(lp);}
        else{ViewGroup.LayoutParams lp=textViewArray[8].getLayoutParams();
        lp.height=ViewGroup.LayoutParams.WRAP_CONTENT;textViewArray[8].setLayoutParams(lp);}

        if(spinner_id_array[3]==8||spinner_id_array[3]==9){
            ViewGroup.LayoutParams lp=textViewArray[9].getLayoutParams();
            int pixel = (int) (60 * (getResources().getDisplayMetrics().density));
            lp.height=pixel;textViewArray[9].setLayoutParams(lp);}
        else{ViewGroup.LayoutParams lp=textViewArray[9].getLayoutParams();
            lp.height=ViewGroup.LayoutParams.WRAP_CONTENT;textViewArray[9].setLayoutParams(lp);}
        // In mode 0, field 4 is pre-filled with a right angle: "90" when spinner 1 is on item 0,
        // otherwise "1.5708" (π/2). allClrearbutton_push keeps this field.
        if (cm==0&&spinner_id_array[1]==0){
            edittextArray[4].setText("90");
        }
        else
        if (cm==0&&spinner_id_array[1]!=0){
            edittextArray[4].setText("1.5708");
        }
    }

    /**
     * Restyles the visible spinner text to 18 sp, centred and coloured by bannerShown, then saves
     * state. Nothing is saved while the spinner has no child view yet.
     */
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if(adapterView.getChildAt(0)!=null){
            ((TextView)adapterView.getChildAt(0)).setTextSize(18);
            ((TextView)adapterView.getChildAt(0)).setGravity(Gravity.CENTER);
            if (bannerShown)
                ((TextView)adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
            else if (!bannerShown)
                ((TextView)adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));

            saveSpinnerSelectedState();
        }
    }
    /**
     * Left empty, so spinner_id_array keeps the last saved selection.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {

    }
    /**
     * Validates and evaluates fields 0–2, converts field 0 by the input unit, and writes two
     * unit-converted results. Only field 0 feeds the results.
     */
    public final void calculate2() {

        // An empty field becomes "0" so later parsing has a number. A field where pt0.j with "."
        // gives 2 or more and that holds no operator is also reset to "0".
        for(int i=0; i<3; i++){
            if(edittextArray[i].length()==0){
                edittextArray[i].setText("0");
            }
            if(pt0.j(edittextArray[i].getText().toString(), ".", "", edittextArray[i].getText().toString().length())>=2&&!edittextArray[i].getText().toString().matches(".*[\\u00f7×*/+-].*")){
                edittextArray[i].setText("0");
            }
        }
        for (int i=0; i<3; i++) {
            stringValueArray[i] = edittextArray[i].getText().toString();
            // π is swapped for a decimal and commas are dropped before parsing, so grouped display
            // text can be read back.
            stringValueArray[i] = stringValueArray[i].replaceAll("\\u03c0", "3.141592653");
            stringValueArray[i] = stringValueArray[i].replaceAll(",", "");
            stringValueArray[i] = stringValueArray[i].replaceAll("\\u00f7", "/");
            stringValueArray[i] = stringValueArray[i].replaceAll("×", "*");
            // The operator class includes '-', so a plain negative number such as "-4" is also
            // sent through the evaluator. The field is then rewritten with the formatted result.
            if (stringValueArray[i].matches(".*[\\u00f7×*/+-].*")) {
                ExpressionEvaluator eval = new ExpressionEvaluator(stringValueArray[i]);
                stringValueArray[i] = String.valueOf(eval.calculate());
                stringValueArray[i]=trimDecimal(stringValueArray[i]);
                edittextArray[i].setText(formatNumber(stringValueArray[i]));
            }
        }

        // result is the fixed factor 2.0 applied to the first output.
        Double result = 2.0, result2 = 0.0;
        String str;

        // Divides field 0 by its unit factor to reach the id-0 unit. For example, id 2 with input
        // 5 gives 5 / 0.001 = 5000. Ids outside 0–9 leave the value as typed.
        switch (spinner_id_array[0]) {
            case 0 ->{
                stringValueArray[0]=stringValueArray[0];
            }
            case 1 ->
                stringValueArray[0]  = CalcHelpers.divideAsString(stringValueArray[0], 0.1);
            case 2 ->stringValueArray[0]=CalcHelpers.divideAsString(stringValueArray[0], 0.001);
            case 3 ->stringValueArray[0]=CalcHelpers.divideAsString(stringValueArray[0], 0.000001);
            case 4 ->stringValueArray[0]=CalcHelpers.divideAsString(stringValueArray[0], 0.0393700787);
            case 5 ->stringValueArray[0]=CalcHelpers.divideAsString(stringValueArray[0], 0.0032808399);
            case 6 ->stringValueArray[0]=CalcHelpers.divideAsString(stringValueArray[0], 0.0010936133);
            case 7 ->stringValueArray[0]=CalcHelpers.divideAsString(stringValueArray[0], 0.000000621371192);
            case 8 ->stringValueArray[0]=CalcHelpers.divideAsString(stringValueArray[0], 0.0000497096954);
            case 9 ->stringValueArray[0]=CalcHelpers.divideAsString(stringValueArray[0], 0.00000497096954);

        }

        // 1.7320508075688772 is sqrt(3)
         result2 = Double.parseDouble(stringValueArray[0])/1.7320508075688772 * result;
        // Multiplies by the same factor table the input switch divides by, so the result shows in
        // spinner 2's unit. For field 0 = 3 in id 0 with output id 2, result2 ≈ 3.4641 and str ≈
        // 0.0034641.
        switch (spinner_id_array[2]) {
            case 0 -> str = String.valueOf(result2);
            case 1 -> str = String.valueOf(result2 * 0.1);
            case 2 -> str = String.valueOf(result2 * 0.001);
            case 3 -> str = String.valueOf(result2 * 0.000001);
            case 4 -> str = String.valueOf(result2 * 0.0393700787);
            case 5 -> str = String.valueOf(result2 * 0.0032808399);
            case 6 -> str = String.valueOf(result2 * 0.0010936133);
            case 7 -> str = String.valueOf(result2 * 0.000000621371192);
            case 8 -> str = String.valueOf(result2 * 0.0000497096954);
            case 9 -> str = String.valueOf(result2 * 0.00000497096954);
            // Any id outside 0–9 shows 0 instead of a converted value.
            default -> str = String.valueOf(0.0);
        }

        // Trailing zeros are trimmed before grouping, so the view shows the shortest form.
        str=trimDecimalZeros(str);textViewArray[8].setText(formatNumber(str));
        // The second result comes from CalcHelpers.multiplyAsDouble with field 0,
        // 0.28867513459481287 and 2.0, and is then converted by spinner 3's unit.
        result2 = CalcHelpers.multiplyAsDouble(stringValueArray[0], 0.28867513459481287, 2.0);
        switch (spinner_id_array[3]) {
            case 0 -> str = String.valueOf(result2);
            case 1 -> str = String.valueOf(result2 * 0.1);
            case 2 -> str = String.valueOf(result2 * 0.001);
            case 3 -> str = String.valueOf(result2 * 0.000001);
            case 4 -> str = String.valueOf(result2 * 0.0393700787);
            case 5 -> str = String.valueOf(result2 * 0.0032808399);
            case 6 -> str = String.valueOf(result2 * 0.0010936133);
            case 7 -> str = String.valueOf(result2 * 0.000000621371192);
            case 8 -> str = String.valueOf(result2 * 0.0000497096954);
            case 9 -> str = String.valueOf(result2 * 0.00000497096954);
            default -> str = String.valueOf(0.0);
        }
        str=trimDecimalZeros(str);textViewArray[9].setText(formatNumber(str));
    }

    /**
     * Preferences are reloaded from "userdata" on every press. A purchased user goes straight to
     * MainActivity, and so does anyone for whom showInterstitialAd returns false.
     */
    public void back_button(View view) {
        playButtonFeedback();

        pref = getSharedPreferences("userdata", 0);
        if (pref.getBoolean("alreadypurchased_st", false)){
        Intent i_open_page = new Intent(Engineer_triangle_calculator.this, MainActivity.class);
        startActivity(i_open_page);
        // When showInterstitialAd returns true, this method neither opens MainActivity nor
        // finishes.
        finish();} else if (!showInterstitialAd())
        {
            Intent i_open_page = new Intent(Engineer_triangle_calculator.this, MainActivity.class);
            startActivity(i_open_page);
            finish();
        }}

    /**
     * Only gives button feedback and changes no state.
     */
    public void seconddiscount_button(View view) {
        playButtonFeedback();
    }
    /**
     * Each keypad handler passes its string resource to insertText, which also plays the feedback.
     */
    public void onebutton_push(View view) {
        insertText(getResources().getString(R.string.oneText));
    }
    public void twobutton_push(View view) {
        insertText(getResources().getString(R.string.twoText));
    }

    public void threebutton_push(View view) {
        insertText(getResources().getString(R.string.threeText));
    }

    public void dotbutton_push(View view) {
        insertText(getResources().getString(R.string.decimalText));
    }

    public void fourbutton_push(View view) {
        insertText(getResources().getString(R.string.fourText));
    }

    public void fivebutton_push(View view) {
        insertText(getResources().getString(R.string.fiveText));
    }

    public void sixbutton_push(View view) {
        insertText(getResources().getString(R.string.sixText));
    }

    public void sevenbutton_push(View view) {
        insertText(getResources().getString(R.string.sevenText));
    }

    public void eightbutton_push(View view) {
        insertText(getResources().getString(R.string.eightText));
    }

    public void ninebutton_push(View view) {
        insertText(getResources().getString(R.string.nineText));
    }

    public void zerobutton_push(View view) {
        insertText(getResources().getString(R.string.zeroText));
    }

    public void plusbutton_push(View view) {
        insertText(getResources().getString(R.string.addText));
    }

    public void minusbutton_push(View view) {
        insertText(getResources().getString(R.string.subtractText));
    }

    public void multiplybutton_push(View view) {
        insertText(getResources().getString(R.string.multiplyText));
    }

    public void dividebutton_push(View view) {
        insertText(getResources().getString(R.string.divideText));
    }

    /**
     * Inserts the π text, which calculate2 later replaces with a decimal.
     */
    public void doublezerobutton_push(View view) {
        insertText(getResources().getString(R.string.piText));
    }

    /**
     * focusest keeps the last focused field index, so if no field has focus the previous one is
     * edited. cm selects the mode: 0–1 allow typing in every field, 2 only fields 0–1, above 2
     * only fields 0–2.
     */
    public int focusest = 0, cm=0;

    /**
     * Inserts text at the cursor of the focused field, regroups the whole field, and invalidates
     * both results.
     */
    public final void insertText(String textinsert) {
        playButtonFeedback();
        // In modes 0 and 1 every field, including index 4, accepts input.
        if (cm==0 || cm==1) {
            for (int t = 0; t < edittextArray.length; t++) {
                if (edittextArray[t].isFocused()) {
                    focusest = t;
                }
            }
            // Splits around the selection start. After regrouping, the cursor is moved to the end,
            // because separators may shift the old position.
            String previous = edittextArray[focusest].getText().toString();
            int curlocation = edittextArray[focusest].getSelectionStart();
            String prev = previous.substring(0, curlocation);
            String afterprev = previous.substring(curlocation);
            edittextArray[focusest].setText(String.format("%s%s%s", prev, textinsert, afterprev));
            edittextArray[focusest].setText(formatNumber(edittextArray[focusest].getText().toString()));
            edittextArray[focusest].setSelection(edittextArray[focusest].length());
        }else if (cm==2||cm > 2) {
            for (int f = 0; f < edittextArray.length; f++) {
                if(f>=3){
                    edittextArray[f].setText("");
                }
                if (edittextArray[f].isFocused()) {
                    focusest = f;
                }
            }
            // the angle fields are read-only in these modes
            if (focusest < (cm==2?2:3)) {
                String previous = edittextArray[focusest].getText().toString();
                int curlocation = edittextArray[focusest].getSelectionStart();

                String prev = previous.substring(0, curlocation);
                String afterprev = previous.substring(curlocation);
                edittextArray[focusest].setText(String.format("%s%s%s", prev, textinsert, afterprev));
                edittextArray[focusest].setText(formatNumber(edittextArray[focusest].getText().toString()));
                edittextArray[focusest].setSelection(edittextArray[focusest].length());
            }else if (focusest >= (cm==2?2:3)) {edittextArray[0].requestFocus();edittextArray[0].setSelection(edittextArray[0].length());Toast.makeText(this,"Angle input is not available",Toast.LENGTH_SHORT).show();}
        }


        // Any edit clears both results, so stale values never sit beside changed inputs.
        textViewArray[8].setText("");textViewArray[9].setText("");
    }

    /**
     * Clears the fields and both results, then refocuses field 0.
     */
    public void allClrearbutton_push(View view) {
        playButtonFeedback();

        if (cm==0)
        {for (int i = 0; i < edittextArray.length; i++) {
            // Mode 0 keeps field 4, which holds the preset angle from saveSpinnerSelectedState.
            if (i != 4) {
                edittextArray[i].setText("");
            }
        }}else
        {if (cm!=0)
            for (EditText editText : edittextArray) {
                editText.setText("");
        }}

        textViewArray[8].setText("");textViewArray[9].setText("");
        edittextArray[0].requestFocus();
    }

    /**
     * Deletes the character before the cursor in the focused field, regroups it, and clears both
     * results. Mode rules match insertText.
     */
    public void backspacebutton_push(View view) {
        playButtonFeedback();

        if  (cm==0 || cm==1) {
            for (int k = 0; k < edittextArray.length; k++) {
                if (edittextArray[k].isFocused()) {
                    focusest = k;
                }
            }
            int index, stateLength;
            index = edittextArray[focusest].getSelectionStart();
            stateLength = edittextArray[focusest].getText().length();
            // At position 0 or in an empty field nothing is deleted, but the text is still
            // regrouped.
            if ((index != 0) && (stateLength != 0)) {
                // Edits the field's own text buffer in place and sets it back, so the character
                // before the cursor is removed.
                SpannableStringBuilder potentialNum = (SpannableStringBuilder) edittextArray[focusest].getText();
                potentialNum.replace((index - 1), index, "");
                edittextArray[focusest].setText(potentialNum);
            }
            edittextArray[focusest].setText(formatNumber(edittextArray[focusest].getText().toString()));
            edittextArray[focusest].setSelection(edittextArray[focusest].length());
        }else if (cm==2||cm > 2) {
            for (int k = 0; k < edittextArray.length; k++) {
                if (edittextArray[k].isFocused()) {
                    focusest = k;
                }
            }
        if (focusest < (cm==2?2:3)){
            for (int k = 0; k < edittextArray.length; k++) {
                // Unlike insertText, fields 3–5 are only cleared here when the focused field is
                // one that accepts input.
                if(k>2){
                    edittextArray[k].setText("");
                }
                if (edittextArray[k].isFocused()) {
                    focusest = k;
                }
            }
            int index, stateLength;
            index = edittextArray[focusest].getSelectionStart();
            stateLength = edittextArray[focusest].getText().length();
            if ((index != 0) && (stateLength != 0)) {
                SpannableStringBuilder potentialNum = (SpannableStringBuilder) edittextArray[focusest].getText();
                potentialNum.replace((index - 1), index, "");
                edittextArray[focusest].setText(potentialNum);
            }
            edittextArray[focusest].setText(formatNumber(edittextArray[focusest].getText().toString()));
            edittextArray[focusest].setSelection(edittextArray[focusest].length());
        }else if (focusest >= (cm==2?2:3)) {edittextArray[0].requestFocus();edittextArray[0].setSelection(edittextArray[0].length());Toast.makeText(this,"Angle input is not available",Toast.LENGTH_SHORT).show();}
        }

        textViewArray[8].setText("");textViewArray[9].setText("");
    }

    /**
     * GONE hides the keypad table and frees its layout space; keyupdownbutton_push makes it
     * visible again.
     */
    public void keyboarddownbutton_push(View view) {
        playButtonFeedback();

        tablelayout.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View view) {
        playButtonFeedback();

        tablelayout.setVisibility(View.VISIBLE);
    }
    /**
     * The first call records the row's current height as h, and every later step scales from it.
     * With h = 200 the heights go 280, 400, 160, 200, and then repeat.
     */
    public void set_image_size(View view) {
        playButtonFeedback();
        if (!isSwaping) {
            h=imageTableRow .getHeight();
            isSwaping= true;
        }
        // cycles the image row through 1.4x, 2x, 0.8x and the original height
        TableRow.LayoutParams linearParams = new TableRow.LayoutParams();
        // A fresh TableRow.LayoutParams replaces the row's params each time, so only the height is
        // set on purpose.
        if (state == 1) {
            linearParams.height = Math.round(h * 1.4F);
            imageTableRow .setLayoutParams(linearParams);
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            state = 2;
        }
        else if(state == 2) {
            linearParams.height = Math.round(h * 2F);
            imageTableRow .setLayoutParams(linearParams);
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            state = 3;
        }else if(state == 3) {
            linearParams.height = Math.round(h * 0.8F);
            imageTableRow .setLayoutParams(linearParams);
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            state = 0;
            }
        else if(state == 0) {
            linearParams.height = Math.round(h);
            imageTableRow .setLayoutParams(linearParams);
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            state = 1;}
    }


    /**
     * Sets permission from the first grant result of any request, whatever the request code. An
     * empty result array leaves it false.
     */
    @Override
    public final void onRequestPermissionsResult( int requestCode,
                                            @NonNull String[] permissions,
                                            @NonNull int[] grantResults)
    {

        super.onRequestPermissionsResult(requestCode,
                permissions,
                grantResults);
        if (grantResults.length > 0
                && grantResults[0]
                == PackageManager.PERMISSION_GRANTED) {
            permission = true;
        }
        else {
            // If permission is not granted
            permission = false;
        }
    }

    /**
     * On Android P and below, permission becomes true only if d_2.a does not report
     * WRITE_EXTERNAL_STORAGE as denied. Otherwise it is set false and the permission is passed to
     * d_2.d with request code 100.
     */
    public final void requestStoragePermission()
    {
        // The storage permission is only requested up to Android P
        if (Build.VERSION.SDK_INT
                <= Build.VERSION_CODES.P) {

            if (d_2.a(
                    Engineer_triangle_calculator.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_DENIED) {
                permission = false;

                d_2.d(
                        Engineer_triangle_calculator.this,
                        new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        },
                        100);
            } else {
                // Above Android P the flag is set true without any check.
                permission = true;
            }
        }
        else {permission = true;}
    }
}
