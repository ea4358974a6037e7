package com.nordanex.smartcalculatorallinonecalculator;

import android.content.res.ColorStateList;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import c4.i_2;
import com.google.android.gms.internal.ads.pt0;
import app.base.m_2;
import evaluator.ExpressionEvaluator;
import helpers.StringHelper;

/**
 * Activity state for a feet-and-inch calculator. labelViews, inputFields and keypadButtons are
 * addressed by fixed indices, so their order must match what the layout binds into them.
 */
public class MainActivity extends m_2 {
    public i_2 adView;
    public TextView displayText;
    public int darkTextColor;
    public int lightTextColor;
    public String groupSeparator = "";
    /**
     * 1 selects groups of three digits in addGroupSeparators; any other value selects two-digit
     * groups with a final group of three.
     */
    public int formatMode = 2;
    public boolean isLightTheme = true;
    public final ColorStateList[] tintLists = new ColorStateList[3];
    public final boolean[] themeFlags = new boolean[]{true, true};
    public boolean inputActive = false;
    public final boolean[] enabledFlags = new boolean[]{false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false};
    public int conversionStep = 0;
    public final TextView[] labelViews = new TextView[11];
    public final EditText[] inputFields = new EditText[2];
    public final Button[] keypadButtons = new Button[23];
    public boolean feetInputMode = true;
    /**
     * Number of leading fractionSymbols entries searched when snapping. fractionSymbols must hold
     * at least this many entries. Only 2, 4, 8, 16, 32, 64 and 128 have a round-to-zero threshold.
     */
    public int fractionPrecision = 32;
    public double currentValue = 0.0;
    public double inchValue = 0.0;
    /**
     * Index into the factors table in refreshFeetInches, so it must stay within 0..8. Indices 4
     * and 5 get two-decimal rounding.
     */
    public int selectedUnitIndex = 5;

    /**
     * Inserts groupSeparator into the integer part only; digits after the decimal point are
     * untouched. Returns "" when the integer part is too long, and adds a leading "0" when the
     * input starts with ".".
     */
    public final String addGroupSeparators(String number) {
        String result = number;
        StringBuilder builder = new StringBuilder(number);
        // Number of digits before the decimal point
        int integerLength = number.contains(".") ? number.indexOf(".") : number.length();
        if (formatMode == 1) {
            // Groups of three digits
            if (integerLength >= 0 && integerLength <= 3) {
                return integerLength == 0 ? StringHelper.insertAt(number, 0, "0") : result;
            }
            if (integerLength > 102) {
                return "";
            }
            // The first group takes the leftover digits. For "1234567", the first separator goes
            // at 1, then at 5, giving 1,234,567.
            int position = integerLength % 3 == 0 ? 3 : integerLength % 3;
            // Each insert lengthens the string, so the bound grows by one and the next position
            // skips 3 digits plus the separator. This assumes a one-character separator.
            for (; position < integerLength; integerLength++, position += 4) {
                builder.insert(position, groupSeparator);
                result = builder.toString();
            }
            return result;
        }
        // Groups of two digits, with the last group of three
        if (integerLength >= 0 && integerLength <= 3) {
            return integerLength == 0 ? StringHelper.insertAt(number, 0, "0") : result;
        }
        if (integerLength > 101) {
            return "";
        }
        // For "1234567", separators go in at 2, 5 and 8, giving 12,34,56,7. The delete below then
        // turns this into 12,34,567.
        int position = integerLength % 2 == 0 ? 1 : 2;
        for (; position < integerLength; integerLength++, position += 3) {
            builder.insert(position, groupSeparator);
            result = builder.toString();
        }
        // Remove the separator that was placed inside the last group of three
        int deleteIndex = (result.contains(".") ? result.indexOf(".") : result.length()) - 2;
        builder.deleteCharAt(deleteIndex);
        return builder.toString();
    }

    /**
     * Applies the pending operator to the running total and splits the result into feet, whole
     * inches and a snapped fraction. It then shows the parts, clears the input and resets the
     * keypad to feet entry. With no operator it splits inchValue alone; a zero inchValue leaves
     * everything unchanged.
     */
    public final void refreshFeetInches() {
        if (labelViews[3].getText().toString().length() != 0) {
            String operatorText = labelViews[3].getText().toString();
            if (operatorText.contains("×")){
            }
            // The right operand is always taken as positive; any sign comes only from the running
            // total.
            if(inchValue<0){
                inchValue *=-1;
            }
            // The evaluator gets ASCII operators, so the display symbols are mapped first.
            operatorText = operatorText.replaceAll("×", "*");
            operatorText = operatorText.replaceAll("÷", "/");
            // Parentheses keep a negative total as one operand, e.g. (-2.0)-(3.0).
            String expression = "(" + currentValue + ")" + operatorText + "(" + inchValue + ")";

            ExpressionEvaluator evaluator = new ExpressionEvaluator(expression);
            currentValue = evaluator.evaluate();
boolean isConvertToPositive=false;
            // Feet and inches are split on the magnitude so floor and % behave the same for
            // negative results. The sign is put back after the value is rebuilt.
            if(currentValue <0){
                currentValue*=-1;
                isConvertToPositive=true;
            }
            // For 40.3 this gives 3 feet, 4 inches and a remainder of about 0.3, which is then
            // snapped to a listed fraction.
            double feetResult = Math.floor(currentValue / 12);
            double inchesResult = Math.floor(currentValue % 12);
            double fractionResult = currentValue - (12 * feetResult + inchesResult); // Fractional part

            // This is just a string and value convert process
            String FeetString = java.math.BigDecimal.valueOf(feetResult).toPlainString();
            String InchesString = java.math.BigDecimal.valueOf(inchesResult).toPlainString();

            if (FeetString.contains(".")) {
                String[] dividerValue = FeetString.split("\\.");
                FeetString = dividerValue[0];
            }

            if (InchesString.contains(".")) {
                String[] dividerValue = InchesString.split("\\.");
                InchesString = dividerValue[0];
            }
            double[] fractions = new double[fractionSymbols.length];
            for (int i = 0; i < fractionSymbols.length; i++) {
                String[] parts = fractionSymbols[i].split("/");
                // Every fractionSymbols entry must be "n/d" with integer parts; anything else
                // makes parseInt throw.
                fractions[i] = (double) Integer.parseInt(parts[0]) / Integer.parseInt(parts[1]);
            }
            if (fractions.length == 0) {
                return;  // Ensure there are values in fractionSymbols
            }
            double closestFraction = fractions[0];
            double checkFractionNear = Math.abs(fractionResult - fractions[0]);
            int appendFraction = 0;
            // Only the first fractionPrecision entries are candidates; on a tie the earlier index
            // wins.
            for (int i = 0; i < fractionPrecision; i++) {
                double distance = Math.abs(fractionResult - fractions[i]);
                if (distance < checkFractionNear) {
                    checkFractionNear = distance;
                    closestFraction = fractions[i];
                    appendFraction = i;
                }
            }

            double FinalInchValue = Double.parseDouble(InchesString);
            String input = String.valueOf(fractionResult);
            String NewFractionSymbol="";

            // A best match at index 0 is treated as a carry into the next whole inch, and no
            // fraction is shown.
            if (appendFraction == 0) {
                FinalInchValue += 1;
                NewFractionSymbol = "0";
            } else {
                // Each threshold is half the smallest step for that precision; for 32 it is 1/64 =
                // 0.015625. A remainder this close to zero shows no fraction.
                if (
                        (fractionPrecision == 2 && fractionResult < 0.25) ||
                                (fractionPrecision == 4 && fractionResult < 0.125) ||
                                (fractionPrecision == 8 && fractionResult < 0.0625) ||
                                (fractionPrecision == 16 && fractionResult < 0.03125) ||
                                (fractionPrecision == 32 && fractionResult < 0.015625) ||
                                (fractionPrecision == 64 && fractionResult < 0.0078125) ||
                                (fractionPrecision == 128 && fractionResult < 0.00390625)
                ) {
                    NewFractionSymbol = "0";
                } else {
                    NewFractionSymbol = fractionSymbols[appendFraction];
                }
            }

            String NewCalFeetString = FeetString;
            String NewCalInchesString = String.valueOf(FinalInchValue);
            String NewCalFractionString =NewFractionSymbol ;

            if (TextUtils.isEmpty(NewCalFeetString)) {
                NewCalFeetString="0";
            }

            if (TextUtils.isEmpty(NewCalInchesString)) {
                NewCalInchesString="0";
            }

            if (TextUtils.isEmpty(NewCalFractionString)) {
                NewCalFractionString="0";
            }

            // The total is rebuilt from the displayed parts, so later operations continue from the
            // snapped value rather than the raw result.
            currentValue = new ExpressionEvaluator("(" + parseNumber(NewCalFeetString) + "*12)" + "+(" + parseNumber(NewCalInchesString) + "+" + parseFraction(NewCalFractionString) + ")").evaluate();
// The check skips negating a value that is already negative.
if(isConvertToPositive){
    if(currentValue >=0){
        currentValue*=-1;
    }
}

            String FinalFeetString = String.valueOf(FeetString);
            String FinalInchesString = String.valueOf(FinalInchValue);

            if (FinalFeetString.contains(".")) {
                // Split the string on the "." character
                String[] dividerValue = FinalFeetString.split("\\.");
                FinalFeetString = dividerValue[0];
            }

            if (FinalInchesString.contains(".")) {
                // Split the string on the "." character
                String[] dividerValue = FinalInchesString.split("\\.");
                FinalInchesString = dividerValue[0];
            }

            String ThemeString = "";
            if (Double.parseDouble(FeetString) == 0 || FeetString.length() == 0) {
                ThemeString = "0";
                labelViews[8].setText(ThemeString);
            } else {
                if (Double.parseDouble(NewCalFeetString) < 0) {
                    FeetString = NewCalFeetString.replaceAll("-", "");
                    labelViews[8].setText(localizeNumbersInText(FeetString));
                } else {
                    labelViews[8].setText(localizeNumbersInText(FinalFeetString));
                }
            }
            if (FinalInchValue == 0) {
                ThemeString = "0";
                labelViews[6].setText(ThemeString);
            } else {
                if (FinalInchValue <0) {
                    FinalInchesString = FinalInchesString.replaceAll("-", "");
                    labelViews[6].setText(localizeNumbersInText(FinalInchesString));
                } else {
                    labelViews[6].setText(FinalInchesString);
                }

            }
            String finalFinalFractionPartNew = NewFractionSymbol;
            if (NewFractionSymbol.matches("0") || NewFractionSymbol.length() == 0) {


                labelViews[5].setText("");
                labelViews[5].setVisibility(View.GONE);

            } else {
                labelViews[5].setText(finalFinalFractionPartNew);
                labelViews[5].setVisibility(View.VISIBLE);
            }
            // displayText is visible only while the result is negative.
            if (currentValue < 0) {
                displayText.setVisibility(View.VISIBLE);
            } else {
                displayText.setVisibility(View.GONE);
            }

            // Clear the previous inputs.

            inputFields[0].setText("");
            inputFields[1].setText("");
            labelViews[1].setText("");
            labelViews[1].setVisibility(View.GONE);


            // These things update after evaluating the result.
            feetInputMode = true;

            String[] keyLabels = {"0'", "1'", "2'", "3'", "4'", "5'", "6'", "7'", "8'", "9'", "00'"};

            keypadButtons[19].setText(keyLabels[10]);     // 00
            keypadButtons[20].setText(keyLabels[0]);      // 0
            keypadButtons[15].setText(keyLabels[1]);      // 1
            keypadButtons[16].setText(keyLabels[2]);      // 2
            keypadButtons[17].setText(keyLabels[3]);      // 3
            keypadButtons[11].setText(keyLabels[4]);      // 4
            keypadButtons[12].setText(keyLabels[5]);      // 5
            keypadButtons[13].setText(keyLabels[6]);      // 6
            keypadButtons[7].setText(keyLabels[7]);       // 7
            keypadButtons[8].setText(keyLabels[8]);       // 8
            keypadButtons[9].setText(keyLabels[9]);       // 9

            // keypadButtons[3] text follows themeFlags[0] in the dark theme; in the light theme
            // its text color is left as is when that flag is false.
            if (isLightTheme) {
                keypadButtons[3].setBackgroundTintList(tintLists[1]);

                if(themeFlags[0]){
                    keypadButtons[3].setTextColor(lightTextColor);
                }
                keypadButtons[4].setTextColor(lightTextColor);
                keypadButtons[4].setBackgroundTintList(tintLists[0]);
            } else {
                keypadButtons[3].setBackgroundTintList(tintLists[1]);
                if(themeFlags[0]){
                    keypadButtons[3].setTextColor(darkTextColor);
                }else{
                    keypadButtons[3].setTextColor(lightTextColor);
                }
                keypadButtons[4].setTextColor(darkTextColor);
                keypadButtons[4].setBackgroundTintList(tintLists[0]);
            }
            String[] factors = {
                    "25.4",        // Inch to Millimeter
                    "2.54",        // Inch to Centimeter
                    "0.0254",      // Inch to Meter
                    "0.0000254",   // Inch to Kilometer
                    "1.0",         // Inch to Inch
                    "0.0833333",   // Inch to Foot
                    "0.0000157828",// Inch to Mile
                    "0.0277777778",// Inch to Yard
                    "1000",

            };

// Ensure the order of units corresponds directly with the array index.

            double unitValue = Double.parseDouble(factors[selectedUnitIndex]) * currentValue;

// If it's Inches or Feet, round to 2 decimals
            if (selectedUnitIndex == 4 || selectedUnitIndex == 5) {
                unitValue = Math.round(unitValue * 100.0) / 100.0;
            }

            String formattedValue = formatNumber(unitValue);

            labelViews[9].setText(localizeNumbersInText(formattedValue));
        } else {
            // Same split and snap as above, applied to inchValue directly, with no operator and no
            // sign handling.
            if (inchValue!= 0) {
                double feetResult = Math.floor(inchValue / 12);
                double inchesResult = Math.floor(inchValue % 12);
                double fractionResult = inchValue - (12 * feetResult + inchesResult);

                String FeetString = java.math.BigDecimal.valueOf(feetResult).toPlainString();
                String InchesString = java.math.BigDecimal.valueOf(inchesResult).toPlainString();

                if (FeetString.contains(".")) {
                    String[] dividerValue = FeetString.split("\\.");
                    FeetString = dividerValue[0];
                }
                if (InchesString.contains(".")) {
                    String[] dividerValue = InchesString.split("\\.");
                    InchesString = dividerValue[0];
                }

                double[] fractions = new double[fractionSymbols.length];
                for (int i = 0; i < fractionSymbols.length; i++) {
                    String[] parts = fractionSymbols[i].split("/");
                    fractions[i] = (double) Integer.parseInt(parts[0]) / Integer.parseInt(parts[1]);
                }
                // Returning here leaves the display and inputs as they were.
                if (fractions.length == 0) return;

                double closestFraction = fractions[0];
                double checkFractionNear = Math.abs(fractionResult - fractions[0]);
                int appendFraction = 0;
                for (int i = 0; i < fractionPrecision; i++) {
                    double distance = Math.abs(fractionResult - fractions[i]);
                    if (distance < checkFractionNear) {
                        checkFractionNear = distance;
                        closestFraction = fractions[i];
                        appendFraction = i;
                    }
                }

                double FinalInchValue = Double.parseDouble(InchesString);
                String input = String.valueOf(fractionResult);
                String NewFractionSymbol = "";
                if (appendFraction == 0) {
                    FinalInchValue += 1;
                    NewFractionSymbol = "0";
                } else {
                    if ((fractionPrecision == 2 && fractionResult < 0.25) ||
                            (fractionPrecision == 4 && fractionResult < 0.125) ||
                            (fractionPrecision == 8 && fractionResult < 0.0625) ||
                            (fractionPrecision == 16 && fractionResult < 0.03125) ||
                            (fractionPrecision == 32 && fractionResult < 0.015625) ||
                            (fractionPrecision == 64 && fractionResult < 0.0078125) ||
                            (fractionPrecision == 128 && fractionResult < 0.00390625)) {
                        NewFractionSymbol = "0";
                    } else {
                        NewFractionSymbol = fractionSymbols[appendFraction];
                    }
                }

                String NewCalFeetString = FeetString;
                String NewCalInchesString = String.valueOf(FinalInchValue);
                String NewCalFractionString =NewFractionSymbol ;

                if (TextUtils.isEmpty(NewCalFeetString)) {
                    NewCalFeetString="0";
                }

                if (TextUtils.isEmpty(NewCalInchesString)) {
                    NewCalInchesString="0";
                }

                if (TextUtils.isEmpty(NewCalFractionString)) {
                    NewCalFractionString="0";
                }

                currentValue = new ExpressionEvaluator("(" + parseNumber(NewCalFeetString) + "*12)" + "+(" + parseNumber(NewCalInchesString) + "+" + parseFraction(NewCalFractionString) + ")").evaluate();

                String FinalFeetString = String.valueOf(FeetString);
                String FinalInchesString = String.valueOf(FinalInchValue);

                if (FinalFeetString.contains(".")) {
                    String[] dividerValue = FinalFeetString.split("\\.");
                    FinalFeetString = dividerValue[0];
                }
                if (FinalInchesString.contains(".")) {
                    String[] dividerValue = FinalInchesString.split("\\.");
                    FinalInchesString = dividerValue[0];
                }
                if (FinalFeetString.contains(".")) {
                    String[] dividerValue = FinalFeetString.split("\\.");
                    FinalFeetString = dividerValue[0];
                }
                if (FinalInchesString.contains(".")) {
                    String[] dividerValue = FinalInchesString.split("\\.");
                    FinalInchesString = dividerValue[0];
                }

                String ThemeString = "";

                if (Double.parseDouble(FeetString) == 0 || FeetString.length() == 0) {
                    ThemeString = "0";
                    labelViews[8].setText(ThemeString);
                } else {
                    if (Double.parseDouble(NewCalFeetString) < 0) {
                        FeetString = NewCalFeetString.replaceAll("-", "");
                        labelViews[8].setText(localizeNumbersInText(FeetString));
                    } else {
                        labelViews[8].setText(localizeNumbersInText(FinalFeetString));
                    }
                }
                if (FinalInchValue == 0) {
                    ThemeString = "0";
                    labelViews[6].setText(ThemeString);
                } else {
                    if (FinalInchValue <0) {
                        FinalInchesString = FinalInchesString.replaceAll("-", "");
                        labelViews[6].setText(localizeNumbersInText(FinalInchesString));
                    } else {
                        labelViews[6].setText(FinalInchesString);
                    }
                }

                String finalFinalFractionPartNew = NewFractionSymbol;
                if (NewFractionSymbol.matches("0") || NewFractionSymbol.length() == 0) {
                    labelViews[5].setText("");
                    labelViews[5].setVisibility(View.GONE);
                } else {
                    labelViews[5].setText(finalFinalFractionPartNew);
                    labelViews[5].setVisibility(View.VISIBLE);
                }

                if (currentValue < 0) {
                    displayText.setVisibility(View.VISIBLE);
                } else {
                    displayText.setVisibility(View.GONE);
                }

                inputFields[0].setText("");
                inputFields[1].setText("");
                labelViews[1].setText("");
                labelViews[1].setVisibility(View.GONE);

                feetInputMode = true;

                String[] keyLabels = {"0'", "1'", "2'", "3'", "4'", "5'", "6'", "7'", "8'", "9'", "00'"};
                keypadButtons[19].setText(keyLabels[10]);
                keypadButtons[20].setText(keyLabels[0]);
                keypadButtons[15].setText(keyLabels[1]);
                keypadButtons[16].setText(keyLabels[2]);
                keypadButtons[17].setText(keyLabels[3]);
                keypadButtons[11].setText(keyLabels[4]);
                keypadButtons[12].setText(keyLabels[5]);
                keypadButtons[13].setText(keyLabels[6]);
                keypadButtons[7].setText(keyLabels[7]);
                keypadButtons[8].setText(keyLabels[8]);
                keypadButtons[9].setText(keyLabels[9]);

                if (isLightTheme) {
                    keypadButtons[3].setBackgroundTintList(tintLists[1]);
                    if(themeFlags[0]){
                        keypadButtons[3].setTextColor(lightTextColor);
                    }
                    keypadButtons[4].setTextColor(lightTextColor);
                    keypadButtons[4].setBackgroundTintList(tintLists[0]);
                } else {
                    keypadButtons[3].setBackgroundTintList(tintLists[1]);
                    if(themeFlags[0]){
                        keypadButtons[3].setTextColor(darkTextColor);
                    }else{
                        keypadButtons[3].setTextColor(lightTextColor);
                    }
                    keypadButtons[4].setTextColor(darkTextColor);
                    keypadButtons[4].setBackgroundTintList(tintLists[0]);
                }
                String[] factors = {
                        "25.4",        // Inch to Millimeter
                        "2.54",        // Inch to Centimeter
                        "0.0254",      // Inch to Meter
                        "0.0000254",   // Inch to Kilometer
                        "1.0",         // Inch to Inch
                        "0.0833333",   // Inch to Foot
                        "0.0000157828",// Inch to Mile
                        "0.0277777778",// Inch to Yard
                        "1000",
                };

                double unitValue = Double.parseDouble(factors[selectedUnitIndex]) * currentValue;

                if (selectedUnitIndex == 4 || selectedUnitIndex == 5) {
                    unitValue = Math.round(unitValue * 100.0) / 100.0;
                }

                String formattedValue = formatNumber(unitValue);

                labelViews[9].setText(localizeNumbersInText(formattedValue));
            } else {
                return;
            }
        }
    }
    /**
     * Only acts on API 26 and above, so the inner M and O checks always pass there. Passing true
     * clears the light-bar flags, which gives light icons; false sets them for dark icons.
     */
    public final void setBarColors(int color, boolean isDarkStatusIcons) {
        if (Build.VERSION.SDK_INT >= 26) {
            Window window = getWindow();
            View decorView = window.getDecorView();

            // Adjust status bar icon color
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Flags are read and written back each time, so changing one bar keeps the other
                // bar's setting.
                int flags = decorView.getSystemUiVisibility();
                if (isDarkStatusIcons) {
                    flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(flags);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Set navigation bar icon color (dark/light)
                if (isDarkStatusIcons) {
                    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                } else {
                    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                }
            }

            // Set status bar and navigation bar color
            pt0.r(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, color, color);
        } else {
            // Below API 26 the bars keep their current colors.
            Log.e("MainActivity", "Device does not support changing bar colors.");
        }
    }
}
