package com.nordanex.smartcalculatorallinonecalculator;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import app.base.m_2;

import app.listeners.ActivityHelpers;
import app.listeners.CalcHelpers;
import app.listeners.ShareTask;

/**
 * This screen has an on-screen keypad that edits resOutput. It shows IGST, CGST and SGST rows that
 * can be toggled, and its grouping, sound and vibration behaviour follow the fields below.
 */
public class FinaGstSimple extends m_2 {
    public EditText resOutput;
    public TextView resLabel;
    public RelativeLayout adsBanner;
    public SharedPreferences prefs;
    public TableLayout keyboardNumberTable;
    public TableRow IgstTableRow;
    public TableRow CgstTableRow;
    public TableRow SgstTableRow;
    public TableRow displayTableRow;
    /**
     * This is inserted between digit groups. groupWithDigitsInListItem steps over exactly one
     * character per separator.
     */
    public String commaSeparator = "";
    public boolean button_sound = false;
    public boolean Is_Vibration_Allowed = false;
    // 1 groups digits in threes, any other value uses the lakh/crore grouping
    public int groupingSystem = 2;
    public boolean Is_comma_allowed = true;
    /**
     * This mirrors whether the three tax rows are shown, and it is persisted under
     * "igst_visible_st".
     */
    public boolean IGstIsVisible = false;
    public boolean permissionIsGiven = false;
    public final boolean[] allowed = {true, true};


    public final String formatComma(String normlized_userInput) {
        int i;
        String[] splitArr;
        String afterKHMN_result = "";

        if (Is_comma_allowed) {
            // Commas are removed first, so every call regroups from bare digits.
            normlized_userInput = normlized_userInput.replace(",", "");

            // The split happens at every boundary between a digit or point and any other
            // character. For example, "1234+56.7" gives "1234", "+" and "56.7".
            splitArr = normlized_userInput.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");


            i = splitArr.length;
            StringBuilder index_Step_StringBuilder = new StringBuilder("");
            String index_Step_Result;


            for (i = 0; i < splitArr.length; ++i) {
                // Only runs of digits and points are grouped. Operators and other text are copied
                // through unchanged.
                if (splitArr[i].matches("[0-9.]+")) {
                    index_Step_Result = groupWithDigitsInListItem(splitArr[i]);
                } else if (splitArr[i].matches("[0-9]+") && !splitArr[i].contains(".")) {
                    index_Step_Result = groupWithDigitsInListItem(splitArr[i]);
                } else
                    index_Step_Result = splitArr[i];


                index_Step_StringBuilder.append(index_Step_Result);
                afterKHMN_result = String.valueOf(index_Step_StringBuilder);
            }

            return afterKHMN_result;
        }

        return normlized_userInput;
    }


    public final Double roundDecimal(Double val) {
        // A null argument prints as "null", which has no point, so null is returned unchanged.
        // Exponent forms such as "1.0E10" are split into "1.0", "E" and "10" before the check.
        String str = String.valueOf(val);
        if (str.contains(".")) {
            String[] splitArr = str.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            StringBuilder index_Step_StringBuilder = new StringBuilder("");
            String index_Step_Result = "";

            for (int i = 0; i < splitArr.length; ++i) {
                // The pattern needs at least two characters, so single-character pieces are never
                // cut.
                if (splitArr[i].matches("[0-9.]+.")
                ) {
                    // The rounding works on the decimal text, not with arithmetic. step is the
                    // index of the third decimal, and the piece is cut to two decimals. For
                    // example, 12.344 becomes 12.34. When the third decimal is 5 or more, the
                    // piece first goes through addToString. Pieces with two or fewer decimals are
                    // left unchanged.
                    int step = splitArr[i].indexOf(".") + 3;
                    if (splitArr[i].length() > step) {
                        if (ActivityHelpers.digitAt(splitArr[i], step) >= 5) {
                            splitArr[i] = ActivityHelpers.addToString(splitArr[i], 0.0101);
                            splitArr[i] = splitArr[i].substring(0, step);
                        } else {
                            splitArr[i] = splitArr[i].substring(0, step);
                        }
                    }
                }

                index_Step_StringBuilder.append(splitArr[i]);
                index_Step_Result = String.valueOf(index_Step_StringBuilder);
            }
            val = Double.parseDouble(index_Step_Result);
        }
        return val;
    }


    public final String groupWithDigitsInListItem(String givenStr) {
        int index;
        StringBuilder result = new StringBuilder(givenStr);
        if (givenStr.contains(".")) {
            index = givenStr.indexOf(".");
        } else {
            index = givenStr.length();
        }

        if (groupingSystem == 1) {

            if (index >= 0 && index <= 3) {
                if (index == 0) {
                    // A run that starts with the point, such as ".5", gets a leading zero and
                    // becomes "0.5". Integer parts of up to three digits need no separator.
                    return CalcHelpers.insertAtIndex(givenStr, 0, "0");
                }
                return givenStr;
            } else if (index == 4 || index == 7 || index == 10 || index == 13 || index == 16 || index == 19 || index == 22 || index == 25 || index == 28 || index == 31 || index == 34 || index == 37 || index == 40 || index == 43 || index == 46 || index == 49 || index == 52 || index == 55 || index == 58 || index == 61 || index == 64 || index == 67 || index == 70 || index == 73 || index == 76 || index == 79 || index == 82 || index == 85 || index == 88 || index == 91 || index == 94 || index == 97 || index == 100) {
                // In the three-digit system the integer length picks where the first separator
                // goes: lengths 4, 7, 10… start at 1, lengths 5, 8… at 2, and lengths 6, 9… at 3.
                // Each insert lengthens the string, so index grows along with x. The step of 4 is
                // three digits plus one separator character. For example, "1234567" becomes
                // "1,234,567".
                for (int x = 1; x < index; index++, x += 4) {
                    result.insert(x, commaSeparator);
                    givenStr = result.toString();
                }

            } else if (index == 5 || index == 8 || index == 11 || index == 14 || index == 17 || index == 20 || index == 23 || index == 26 || index == 29 || index == 32 || index == 35 || index == 38 || index == 41 || index == 44 || index == 47 || index == 50 || index == 53 || index == 56 || index == 59 || index == 62 || index == 65 || index == 68 || index == 71 || index == 74 || index == 77 || index == 80 || index == 83 || index == 86 || index == 89 || index == 92 || index == 95 || index == 98 || index == 101) {
                for (int x = 2; x < index; index++, x += 4) {
                    result.insert(x, commaSeparator);
                    givenStr = result.toString();
                }

            } else if (index == 6 || index == 9 || index == 12 || index == 15 || index == 18 || index == 21 || index == 24 || index == 27 || index == 30 || index == 33 || index == 36 || index == 39 || index == 42 || index == 45 || index == 48 || index == 51 || index == 54 || index == 57 || index == 60 || index == 63 || index == 66 || index == 69 || index == 72 || index == 75 || index == 78 || index == 81 || index == 84 || index == 87 || index == 90 || index == 93 || index == 96 || index == 99 || index == 102) {
                for (int x = 3; x < index; index++, x += 4) {
                    result.insert(x, commaSeparator);
                    givenStr = result.toString();
                }

            } else {
                // Integer parts longer than 102 digits match no branch and come back empty, so
                // that number disappears from the joined text.
                return "";
            }

            return givenStr;

        } else {

            if (index >= 0 && index <= 3) {
                if (index == 0) {
                    return CalcHelpers.insertAtIndex(givenStr, 0, "0");
                }
                return givenStr;
            } else if (index == 4 || index == 6 || index == 8 || index == 10 || index == 12 || index == 14 || index == 16 || index == 18 || index == 20 || index == 22 || index == 24 || index == 26 || index == 28 || index == 30 || index == 32 || index == 34 || index == 36 || index == 38 || index == 40 || index == 42 || index == 44 || index == 46 || index == 48 || index == 50 || index == 52 || index == 54 || index == 56 || index == 58 || index == 60 || index == 62 || index == 64 || index == 66 || index == 68 || index == 70 || index == 72 || index == 74 || index == 76 || index == 78 || index == 80 || index == 82 || index == 84 || index == 86 || index == 88 || index == 90 || index == 92 || index == 94 || index == 96 || index == 98 || index == 100) {
                // In the lakh system the first group has one or two digits, depending on whether
                // the length is even or odd, and every later group has two. The step of 3 is two
                // digits plus one separator character. The loop always adds one separator too
                // many: "123456" becomes "1,23,45,6" here, and the deletion below turns it into
                // "1,23,456".
                for (int x = 1; x < index; index++, x += 3) {
                    result.insert(x, commaSeparator);
                    givenStr = result.toString();
                }

            } else if (index == 5 || index == 7 || index == 9 || index == 11 || index == 13 || index == 15 || index == 17 || index == 19 || index == 21 || index == 23 || index == 25 || index == 27 || index == 29 || index == 31 || index == 33 || index == 35 || index == 37 || index == 39 || index == 41 || index == 43 || index == 45 || index == 47 || index == 49 || index == 51 || index == 53 || index == 55 || index == 57 || index == 59 || index == 61 || index == 63 || index == 65 || index == 67 || index == 69 || index == 71 || index == 73 || index == 75 || index == 77 || index == 79 || index == 81 || index == 83 || index == 85 || index == 87 || index == 89 || index == 91 || index == 93 || index == 95 || index == 97 || index == 99 || index == 101) {
                for (int x = 2; x < index; index++, x += 3) {
                    result.insert(x, commaSeparator);
                    givenStr = result.toString();
                }

            } else {

                // Integer parts longer than 101 digits match no branch and come back empty, so
                // that number disappears from the joined text.
                return "";
            }

            // The last separator lands inside the final three digits; remove it
            if (givenStr.contains(".")) {
                // The offset comes from givenStr, which holds the same text as result after the
                // loop. With a decimal part it is counted back from the point, so "123456.78" ends
                // as "1,23,456.78".
                result.deleteCharAt(givenStr.indexOf(".") - 2);
            } else {
                result.deleteCharAt(givenStr.length() - 2);
            }

        }
        return result.toString();
    }


    public final void playSoundAndVibrate() {
        if (button_sound) {
            // A new player is created on every press. It is handed to ShareTask, which is posted
            // on the main looper 200 ms later.
            MediaPlayer btnSnd = MediaPlayer.create(this, R.raw.button_click_sound);
            if (btnSnd.isPlaying()) {
                btnSnd.stop();
                btnSnd.release();
                btnSnd = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            btnSnd.start();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new ShareTask(this, btnSnd, 1), 200);
        }

        if (Is_Vibration_Allowed) {
            // The haptic runs on adsBanner, so that view must exist. FLAG_IGNORE_GLOBAL_SETTING
            // means the app's own switch decides, not the system touch-feedback setting.
            adsBanner.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }

    }


    public void dotbutton_push(View view) {
        appendInput(getResources().getString(R.string.decimalText));
    }

    public void hidecgstbutton_push(View view) {


        playSoundAndVibrate();
        SharedPreferences.Editor editor = prefs.edit();
        if (IGstIsVisible) {
            IgstTableRow.setVisibility(View.GONE);
            CgstTableRow.setVisibility(View.GONE);
            SgstTableRow.setVisibility(View.GONE);
            resLabel.setHint("Click for IGST");
            IGstIsVisible = false;
        } else if (!IGstIsVisible) {
            IgstTableRow.setVisibility(View.VISIBLE);
            CgstTableRow.setVisibility(View.VISIBLE);
            SgstTableRow.setVisibility(View.VISIBLE);
            resLabel.setHint("");
            IGstIsVisible = true;
        }
        // The result is recomputed after the rows change, so it reflects the new visibility. The
        // state is then stored under "igst_visible_st". apply() writes it without blocking.
        updateGstResult();
        editor.putBoolean("igst_visible_st", IGstIsVisible);
        editor.apply();


    }

    public void plusbutton_push(View view) {
        // Operator keys act only while resOutput has focus. Digit keys append regardless of focus.
        if (resOutput.isFocused()) {
            appendInput(getResources().getString(R.string.addText));
        }
    }

    public void keyupdownbutton_push(View view) {


        playSoundAndVibrate();
        keyboardNumberTable.setVisibility(View.VISIBLE);
    }

    public void keyboarddownbutton_push(View view) {


        playSoundAndVibrate();
        keyboardNumberTable.setVisibility(View.GONE);
    }


    public void back_button(View view) {

        playSoundAndVibrate();
        Intent intent;
        // Preferences are reread here, so the purchase flag is current at the moment of the press.
        prefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        if (prefs.getBoolean("alreadypurchased_st", false)) {
            intent = new Intent(FinaGstSimple.this, MainActivity.class);
        } else {
            // If showInterstitialAd returns true, this returns without starting MainActivity or
            // finishing. Purchased users skip the check.
            if (showInterstitialAd()) return;
            intent = new Intent(FinaGstSimple.this, MainActivity.class);
        }
        startActivity(intent);

        finish();
    }

    // On click for the developer page

    public void opendevloperpagebutton_push(View view) {


        playSoundAndVibrate();
        Uri uri = Uri.parse(getResources().getString(R.string.devloperpage));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
        // This screen is finished after the page opens, so going back from the browser does not
        // return here.
        finish();
    }


    public final void formatDisplay() {
        String inputData;
        int i;
        String[] splitArr;


        if (Is_comma_allowed) {
            inputData = resOutput.getText().toString();

            String afterKHMN_result = "";

            inputData = inputData.replace(",", "");

            // This uses the same split as formatComma, but groups with formatWithSeparators and
            // writes the result back into resOutput.
            splitArr = inputData.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");

            String index_Step_Result;

            StringBuilder index_Step_StringBuilder = new StringBuilder("");
            for (i = 0; i < splitArr.length; ++i) {

                if (splitArr[i].matches("[0-9.]+")) {
                    index_Step_Result = formatWithSeparators(splitArr[i]);
                } else if (splitArr[i].matches("[0-9]+") && !splitArr[i].contains(".")) {
                    index_Step_Result = formatWithSeparators(splitArr[i]);
                } else
                    index_Step_Result = splitArr[i];

                index_Step_StringBuilder.append(index_Step_Result);
                afterKHMN_result = String.valueOf(index_Step_StringBuilder);
            }

            resOutput.setText(afterKHMN_result);
        }
        // This runs even when grouping is off, so the cursor always ends after the last character.
        resOutput.setSelection(resOutput.length());

    }

    public final void adjustDisplayHeight() {

        String getUserInput = resOutput.getText().toString();
        // Commas are not counted, so grouping alone cannot push the text into a taller size.
        getUserInput = getUserInput.replaceAll(",", "");

        int ret_string_length = getUserInput.length();
        ViewGroup.LayoutParams row_params = displayTableRow.getLayoutParams();
        ViewGroup.LayoutParams rl_params = resOutput.getLayoutParams();
        float post_dimensionsVal;

        // Up to 10 characters use 40/35 dp, 11–30 use 80/75, and 31–70 use 120/115. The field is
        // always 5 dp shorter than its row. Above 70 characters the heights are left as they were.
        if (ret_string_length <= 10) {
            row_params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, FinaGstSimple.this.getResources().getDisplayMetrics());
            displayTableRow.setLayoutParams(row_params);

            post_dimensionsVal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, FinaGstSimple.this.getResources().getDisplayMetrics());
            rl_params.height = (int) post_dimensionsVal;
            resOutput.setLayoutParams(rl_params);
        } else if (ret_string_length >= 11 && ret_string_length <= 30) {
            row_params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, FinaGstSimple.this.getResources().getDisplayMetrics());
            displayTableRow.setLayoutParams(row_params);

            post_dimensionsVal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, FinaGstSimple.this.getResources().getDisplayMetrics());
            rl_params.height = (int) post_dimensionsVal;
            resOutput.setLayoutParams(rl_params);
        } else if (ret_string_length >= 31 && ret_string_length <= 70) {
            row_params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, FinaGstSimple.this.getResources().getDisplayMetrics());
            displayTableRow.setLayoutParams(row_params);

            post_dimensionsVal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 115, FinaGstSimple.this.getResources().getDisplayMetrics());
            rl_params.height = (int) post_dimensionsVal;
            resOutput.setLayoutParams(rl_params);
        }
    }



    public final void requestStoragePermission() {
        // WRITE_EXTERNAL_STORAGE is only requested on API 28 and below. Newer versions are treated
        // as granted. The result arrives in onRequestPermissionsResult with request code 100.
        if (Build.VERSION.SDK_INT <= 28 && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            permissionIsGiven = false;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        } else {
            permissionIsGiven = true;
        }
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // requestCode is not checked, and only the first result counts. An empty grantResults,
        // which comes from an interrupted request, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionIsGiven = true;
        } else {
            permissionIsGiven = false;
        }

    }

    public void allClrearbutton_push(View view) {


        // Clearing acts only while the field has focus. The height and result are then recomputed
        // for empty text.
        if (resOutput.isFocused()) {
            playSoundAndVibrate();
            resOutput.setText("");
            adjustDisplayHeight();
            updateGstResult();
        }
    }

    public void clipboard_button(View view) {
        playSoundAndVibrate();
        String gstValResult = resLabel.getText().toString();
        String msg;
        // An empty label only shows a toast, and the clipboard is left untouched.
        if (resLabel.length() < 1) msg = "Empty calculation";
        else {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", gstValResult);
            clipboard.setPrimaryClip(clip);
            msg = "Copied to clipboard";
        }
        Toast.makeText(FinaGstSimple.this, msg, Toast.LENGTH_SHORT).show();

    }

    public void twobutton_push(View view) {
        appendInput(getResources().getString(R.string.twoText));
    }

    public void sixbutton_push(View view) {
        appendInput(getResources().getString(R.string.sixText));
    }

    public void onebutton_push(View view) {
        appendInput(getResources().getString(R.string.oneText));
    }

    public void zerobutton_push(View view) {
        appendInput(getResources().getString(R.string.zeroText));
    }

    public void sevenbutton_push(View view) {
        appendInput(getResources().getString(R.string.sevenText));
    }

    public void minusbutton_push(View view) {
        if (resOutput.isFocused()) {
            appendInput(getResources().getString(R.string.subtractText));
        }
    }

    public void dividebutton_push(View view) {
        if (resOutput.isFocused()) {
            appendInput(getResources().getString(R.string.divideText));
        }
    }

    public void doublezerobutton_push(View view) {
        appendInput(getResources().getString(R.string.doublezerotext));
    }

    public void eightbutton_push(View view) {
        appendInput(getResources().getString(R.string.eightText));
    }

    public void ninebutton_push(View view) {
        appendInput(getResources().getString(R.string.nineText));
    }

    public void fivebutton_push(View view) {
        appendInput(getResources().getString(R.string.fiveText));
    }

    public void fourbutton_push(View view) {
        appendInput(getResources().getString(R.string.fourText));
    }

    public void multiplybutton_push(View view) {
        if (resOutput.isFocused()) {
            appendInput(getResources().getString(R.string.multiplyText));
        }
    }

    public void threebutton_push(View view) {
        appendInput(getResources().getString(R.string.threeText));
    }



}
