package com.nordanex.smartcalculatorallinonecalculator;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import app.base.m_2;
import z.d_2;

public class  fina_loan_compare extends m_2 implements AdapterView.OnItemSelectedListener {

    public TableLayout tableview;
    public boolean commaAllowed = true;
    public final EditText[] editTextPrb = {null, null, null, null, null, null};
    public int mfocusedEditText = 0;
    public int dpage;
    public boolean firstValue;
    public boolean isLightTheme = true;
    public boolean isWRITE_EXTERNAL_STORAGE = false;

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as when the request is cancelled, counts as a denial. Only the first
        // entry is read, and the request code is ignored.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            isWRITE_EXTERNAL_STORAGE = true;
        } else {
            isWRITE_EXTERNAL_STORAGE = false;
        }
    }

    public void onebutton_push(View view) {
        appendInput(getResources().getString(R.string.oneText));
    }

    public void twobutton_push(View view) {
        appendInput(getResources().getString(R.string.twoText));
    }

    public void threebutton_push(View view) {
        appendInput(getResources().getString(R.string.threeText));
    }

    public void fourbutton_push(View view) {
        appendInput(getResources().getString(R.string.fourText));
    }

    public void sixbutton_push(View view) {
        appendInput(getResources().getString(R.string.sixText));
    }

    public void ninebutton_push(View view) {
        appendInput(getResources().getString(R.string.nineText));
    }

    public void multiplybutton_push(View view) {
        // This keeps the index of the last focused field. If no field has focus, the index from
        // the previous press is reused. Every slot in editTextPrb must be assigned before this
        // runs.
        for (int i = 0; i < editTextPrb.length; i++) {
            if (editTextPrb[i].isFocused()) {
                mfocusedEditText = i;
            }
        }
        // Operators are only appended to fields 0 to 3, so fields 4 and 5 never receive them.
        if (mfocusedEditText < 4)
            appendInput(getResources().getString(R.string.multiplyText));
    }

    public void sevenbutton_push(View view) {
        appendInput(getResources().getString(R.string.sevenText));
    }

    public void zerobutton_push(View view) {
        appendInput(getResources().getString(R.string.zeroText));
    }

    public void plusbutton_push(View view) {
        for (int i = 0; i < editTextPrb.length; i++) {
            if (editTextPrb[i].isFocused()) {
                mfocusedEditText = i;
            }
        }
        if (mfocusedEditText < 4)
            appendInput(getResources().getString(R.string.addText));
    }

    public void keyboarddownbutton_push(View view) {
        playClickFeedback();
        tableview.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View view) {
        playClickFeedback();
        tableview.setVisibility(View.VISIBLE);
    }

    public void minusbutton_push(View view) {
        for (int i = 0; i < editTextPrb.length; i++) {
            if (editTextPrb[i].isFocused()) {
                mfocusedEditText = i;
            }
        }
        if (mfocusedEditText < 4)
            appendInput(getResources().getString(R.string.subtractText));
    }

    public void opendevloperpagebutton_push(View view) {
        playClickFeedback();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage))));
        // This screen closes after the developer page is opened.
        finish();
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Child 0 can be null before the spinner is laid out. In that case both the styling and
        // applySpinnerSelection are skipped.
        if (parent.getChildAt(0) != null) {
            ((TextView) parent.getChildAt(0)).setTextSize(18);
            ((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);
            if (isLightTheme) {
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
            } else if (!isLightTheme) {
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
            }
            applySpinnerSelection();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    public final void requestStoragePermission() {
        // Above API 28 the flag is set without any check, because write access needs a runtime
        // check only up to that level.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (d_2.a(fina_loan_compare.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                isWRITE_EXTERNAL_STORAGE = false;
                d_2.d(fina_loan_compare.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            } else {
                isWRITE_EXTERNAL_STORAGE = true;
            }
        } else {
            isWRITE_EXTERNAL_STORAGE = true;
        }
    }

    public final String convertNumbersToWords(String result) {
        if (commaAllowed) {
            String tempVal = result;
            tempVal = tempVal.replace(",", "");
            // split into alternating runs of numeric and non-numeric characters
            String[] splitStr = tempVal.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            tempVal = "";
            StringBuilder lastVal = new StringBuilder(tempVal);
            // Each run made only of digits and dots goes through groupDigits, and any other run is
            // copied unchanged. For example, "1,234+5678" becomes "1234+5678", which splits into
            // "1234", "+" and "5678".
            for (int i = 0; i < splitStr.length; i++) {
                if (splitStr[i].matches("[0-9.]+")) {
                    tempVal = groupDigits(splitStr[i]);
                } else if (splitStr[i].matches("[0-9]+")) {
                    if (splitStr[i].contains(".")) {
                        tempVal = splitStr[i];
                    } else {
                        tempVal = groupDigits(splitStr[i]);
                    }
                } else {
                    tempVal = splitStr[i];
                }
                lastVal.append(tempVal);
                tempVal = String.valueOf(lastVal);
            }
            tempVal = String.valueOf(lastVal);
            return tempVal;
        } else {
            // With commaAllowed off, the input is returned exactly as given.
            return result;
        }
    }
}
