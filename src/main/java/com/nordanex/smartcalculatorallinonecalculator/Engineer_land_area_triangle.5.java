package com.nordanex.smartcalculatorallinonecalculator;

import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;

import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;

import app.util.ExportUtils;

import expression.ExpressionEvaluator;

/**
 * Screen that adds up the areas of up to fifteen triangular lots, each given by three side
 * lengths, and converts the total between the units picked in two spinners.
 */
public class Engineer_land_area_triangle extends BaseActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Holds the raw text of every side field: 45 slots, three sides for each of the fifteen lots
     * in lotRows. Lot i uses slots i*3 to i*3+2.
     */
    public final String[] inputValues = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
    public final int[] spinnerSelections = {0,0};
    public final EditText[] inputFields = {null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null};
    public final TableRow[] lotRows = {null, null, null, null, null, null, null, null, null, null, null, null, null, null,null};
    public TextView labelText2;
    /**
     * Index of the last side field in use, kept equal to lotCount*3+2; with lotCount 2 the fields
     * run 0 to 8.
     */
    public int lastFieldIndex = 2;
    /**
     * Counts extra lots beyond the first; lot row 0 is never hidden by the clear button.
     */
    public int lotCount = 0;
    public TableRow addLotRow;
    public ScrollView scrollView;
    public View anchorView;
    public TextView addLotText;
    public Double lastResult = 0.0;
    public boolean hasError = false;
    public final ColorStateList[] tintStates = new ColorStateList[3];
    public final boolean[] tintFlags = {true,true};
    public SharedPreferences preferences;
    public boolean lightTheme = true;
    public TableLayout allNumberButtonTable;

    public void allClrearbutton_push(View view) {
        playClickFeedback();
        // Hides rows 1 to lotCount while lotCount still holds its old value; resetting it first
        // would leave extra rows showing.
        for (int i = 1; i <= lotCount; i = i + 1) {
            lotRows[i].setVisibility(View.GONE);
        }
        // Clears every field in use before lastFieldIndex drops back to 2, so fields of removed
        // lots don't keep old text.
        for (int i = 0; i <= lastFieldIndex; i = i + 1) {
            inputFields[i].setText("");
            inputValues[i] = "";
        }
        lotCount = 0;
        lastFieldIndex = 2;
        labelText2.setText("");
        if (hasError) {
            hasError = false;
        }
        // Only the first three fields are re-tinted, since the others are hidden along with their
        // rows.
        if (lightTheme) {
            inputFields[0].setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_1)));
            inputFields[1].setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_1)));
            inputFields[2].setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_1)));
            ViewUtils.setTextColorFromResource(this,R.color.black,inputFields[0]);
            ViewUtils.setTextColorFromResource(this,R.color.black,inputFields[1]);
            inputFields[2].setTextColor(this.getResources().getColor(R.color.black));
        } else  {
            inputFields[0].setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_black_0)));
            inputFields[1].setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_black_0)));
            inputFields[2].setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_black_0)));
            ViewUtils.setTextColorFromResource(this,R.color.white,inputFields[0]);
            ViewUtils.setTextColorFromResource(this,R.color.white,inputFields[1]);
            inputFields[2].setTextColor(this.getResources().getColor(R.color.white));
        }
        if (lightTheme) {
            addLotText.setBackgroundTintList(tintStates[1]);
            // In the light theme a false tintFlags[0] gives white text; in the dark theme the same
            // flag works the other way round.
            if (!tintFlags[0])
                addLotText.setTextColor(this.getResources().getColor(R.color.white));
            else
                addLotText.setTextColor(this.getResources().getColor(R.color.black));
        } else  {
            addLotText.setBackgroundTintList(tintStates[1]);
            if (tintFlags[0])
                addLotText.setTextColor(this.getResources().getColor(R.color.white));
            else
                addLotText.setTextColor(this.getResources().getColor(R.color.black));
        }
        addLotRow.setVisibility(View.VISIBLE);
    }

    public void clipboard_button(View view) {
        playClickFeedback();

        String toastMessage;
        // The copied text has its commas removed, so it pastes as a plain number.
        if (labelText2.length() != 0) {
            String clipboardText = CalcHelpers.replaceViewText(labelText2, ",", "");
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("text", clipboardText));
            toastMessage = clipboardText + "\nCopied to clipboard";
        } else {
            toastMessage = "Empty calculation";
        }

        Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
    }

    public void equal_button(View view) {
        playClickFeedback();
        Double areaValue;
        // The decimal point count carries over from one field to the next
        int dbpoint = 1;
        for (int i = 0; i <= lastFieldIndex; i++) {
            inputValues[i] = inputFields[i].getText().toString();
            inputValues[i] = inputValues[i].replaceAll(",", "");
            // An empty field becomes "0" both on screen and in inputValues, so the parseDouble
            // calls below always get a number.
            if (inputValues[i].length() == 0) {
                inputFields[i].setText("0");
                inputValues[i] = "0";
            }

            if (inputValues[i].length() > 2 && inputValues[i].contains(".")) {
                dbpoint = pt0.j(inputValues[i], ".", "", inputValues[i].length());
            }
            // Any operator sign sends the text to the evaluator. The on-screen × and ÷ are changed
            // to * and / before evaluating.
            if (inputValues[i].matches(".*[÷×*/+-].*") || dbpoint >= 2) {
                inputValues[i] = inputValues[i].replaceAll("×", "*");
                inputValues[i] = inputValues[i].replaceAll("÷", "/");

                String resultStr = cleanKey(String.valueOf(new ExpressionEvaluator(inputValues[i]).evaluate()));
                inputFields[i].setText(formatInput(resultStr));
                // The field shows the formatted result, but the unformatted string is stored
                // because it is parsed again below.
                inputValues[i] = resultStr;
            }
        }
        inputFields[0].requestFocus();
        inputFields[0].setSelection(inputFields[0].length());
        // Reset on each press so the total and the error state don't carry over from an earlier
        // calculation.
        lastResult = 0.0;
        hasError = false;
        for (int i = 0; i <= lotCount; i++) {
            // Lot i reads its sides from slots i*3, i*3+1 and i*3+2.
            int index = i * 3;
            Double side1 = Double.parseDouble(inputValues[index]);
            Double side2 = Double.parseDouble(inputValues[index + 1]);
            Double side3 = Double.parseDouble(inputValues[index + 2]);
            Double perimeter = side1 + side2 + side3;
            Double s = perimeter / 2;
            // Heron's formula for the area of each triangle
            Double a = CalcHelpers.subtractDoubleFromString(inputValues[index], s);
            Double b = CalcHelpers.subtractDoubleFromString(inputValues[index + 1], s);
            Double c = CalcHelpers.subtractDoubleFromString(inputValues[index + 2], s);
            Double areaSquared = CalcHelpers.multiply(c, b * (a * s));
            // Zero or a negative value means the sides can't form a triangle. For example sides 1,
            // 2 and 3 give s = 3, so one factor is zero. That lot's fields are tinted with
            // tintStates[2] and the whole result is replaced by an error message.
            if (areaSquared <= 0.0) {
                hasError = true;
                inputFields[index].setBackgroundTintList(tintStates[2]);
                inputFields[index + 1].setBackgroundTintList(tintStates[2]);
                inputFields[index + 2].setBackgroundTintList(tintStates[2]);
                if (lightTheme) {
                    if (tintFlags[1]) {
                        ViewUtils.setTextColorFromResource(this,R.color.black,inputFields[index]);
                        ViewUtils.setTextColorFromResource(this,R.color.black,inputFields[index + 1]);
                        inputFields[index+2].setTextColor(this.getResources().getColor(R.color.black));
                    } else {
                        ViewUtils.setTextColorFromResource(this,R.color.white,inputFields[index]);
                        ViewUtils.setTextColorFromResource(this,R.color.white,inputFields[index + 1]);
                        inputFields[index+2].setTextColor(this.getResources().getColor(R.color.white));
                    }
                } else  {
                    if (!tintFlags[1]) {
                        ViewUtils.setTextColorFromResource(this,R.color.black,inputFields[index]);
                        ViewUtils.setTextColorFromResource(this,R.color.black,inputFields[index + 1]);
                        inputFields[index+2].setTextColor(this.getResources().getColor(R.color.black));
                    } else {
                        ViewUtils.setTextColorFromResource(this,R.color.white,inputFields[index]);
                        ViewUtils.setTextColorFromResource(this,R.color.white,inputFields[index + 1]);
                        inputFields[index+2].setTextColor(this.getResources().getColor(R.color.white));
                    }
                }
                // Forcing 0.0 keeps Math.sqrt from returning NaN for a negative value.
                areaValue = 0.0;
            }
            else {
                areaValue = areaSquared;
            }
            Double areaRoot = Math.sqrt(areaValue);
            lastResult = ExportUtils.accumulate(areaRoot, lastResult);
        }
        Double baseArea;
        // Scales the summed area by the input unit. For example a total of 3 with selection 1
        // becomes 300. A selection outside 0 to 9 gives 0.
        switch (spinnerSelections[0]) {
            case 0: baseArea = lastResult; break;
            case 1: baseArea = lastResult * 100.0; break;
            case 2: baseArea = lastResult * 1E06; break;
            case 3: baseArea = lastResult * 645.16; break;
            case 4: baseArea = lastResult * 92903.04; break;
            case 5: baseArea = lastResult * 2.589988110336E12; break;
            case 6: baseArea = lastResult * 836127.36; break;
            case 7: baseArea = lastResult * 4.0468564224E08; break;
            case 8: baseArea = lastResult * 4.0468564224E10; break;
            case 9: baseArea = lastResult * 0.00064516; break;
            default: baseArea = 0.0; break;
        }
        Double convertedArea = 0.0;
        switch (spinnerSelections[1]) {
            // Output selection 0 undoes the input scaling, so the result stays in the unit that
            // was entered. For example 645.16 × 0.0015500031 is about 1.
            case 0: {
                switch (spinnerSelections[0]) {
                    case 0: convertedArea = baseArea; break;
                    case 1: convertedArea = baseArea * 0.01; break;
                    case 2: convertedArea = baseArea * 1e-06; break;
                    case 3: convertedArea = baseArea * 0.0015500031; break;
                    case 4: convertedArea = baseArea * 1.07639104e-05; break;
                    case 5: convertedArea = baseArea * 3.86102159e-13; break;
                    case 6: convertedArea = baseArea * 1.19599005e-06; break;
                    case 7: convertedArea = baseArea * 2.471053816760781e-09; break;
                    case 8: convertedArea = baseArea * 2.4710538167607e-11; break;
                    case 9: convertedArea = baseArea * 1550.0031; break;
                }
                break;
            }
            case 1: convertedArea = baseArea * 0.01; break;
            case 2: convertedArea = baseArea * 1e-06; break;
            case 3: convertedArea = baseArea * 1e-12; break;
            case 4: convertedArea = baseArea * 0.0015500031; break;
            case 5: convertedArea = baseArea * 1.07639104e-05; break;
            case 6: convertedArea = baseArea * 3.86102159e-13; break;
            case 7: convertedArea = baseArea * 1.19599005e-06; break;
            case 8: convertedArea = baseArea * 2.471053816760781e-09; break;
            case 9: convertedArea = baseArea * 2.4710538167607e-11; break;
            case 10: convertedArea = baseArea * 2.47105381e-10; break;
            case 11: convertedArea = baseArea * 1e-10; break;
            case 12: convertedArea = baseArea * 1e-08; break;
            case 13: convertedArea = baseArea * 9.88421524e-09; break;
            case 14: convertedArea = baseArea * 3.953686097337e-10; break;
            case 15: convertedArea = baseArea * 2.47139382784e-08; break;
            case 16: convertedArea = baseArea * 1550.0031; break;
        }
        // When any lot failed, the error text is shown instead of a partial total.
        if (hasError) {
            labelText2.setText(R.string.unused_4);
        } else if (!hasError) {
            String finalResultStr = cleanKey(String.valueOf(convertedArea));
            labelText2.setText(formatInput(finalResultStr));
            if (lightTheme)
                labelText2.setTextColor(getResources().getColor(R.color.black));
            else if (!lightTheme)
                labelText2.setTextColor(getResources().getColor(R.color.white));
        }
        // Hides the number keypad, then scrolls to anchorView over the saved scrolling speed, or
        // 500 ms if none is saved.
        allNumberButtonTable.setVisibility(View.GONE);
        ObjectAnimator.ofInt(scrollView, "scrollY", anchorView.getTop())
                .setDuration(preferences.getInt("scrolling_speed_st", 500)).start();
    }
}
