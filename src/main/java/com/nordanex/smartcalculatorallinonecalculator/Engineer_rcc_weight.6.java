package com.nordanex.smartcalculatorallinonecalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import com.google.android.gms.internal.ads.pt0;

import app.base.ThemedContext;
import app.listeners.CalcHelpers;
import app.text.StringHelpers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.joda.time.DateTime;

/**
 * Keypad-driven density and weight screen. Every key press edits the focused field in place,
 * reformats it and clears all four result views, so a result is never shown for input that has
 * since changed.
 */
public class Engineer_rcc_weight extends ThemedContext implements AdapterView.OnItemSelectedListener {

    public EditText densityEditText;
    public EditText inputFieldB;
    public EditText diameterInput;
    public Spinner materialSpinner;
    public float scaleFactor;
    public SharedPreferences preferences;
    public TableLayout tableLayout;
    public TextView areaCalculatedText;
    public TextView labelFour;
    public TextView calculationView;
    public TextView fourthResultText;
    public int focusedInputIndex = 0;
    /**
     * Both entries start null and must be assigned before any key press reaches the fallback
     * branch of appendDigit or backspacebutton_push, otherwise isFocused() throws.
     */
    public final EditText[] inputFields = {null, null};
    /**
     * Index into densityTable. 0 means the density is whatever the user typed, read from the
     * "custom_density_st" preference rather than from the table.
     */
    public int fromUnit = 0;
    /**
     * Only 0, 1 and 2 are handled in refreshDisplay. Any other value leaves the density field
     * untouched.
     */
    public int conversionMode = 0;
    public boolean stateFlag = false;
    public Double firstValue;
    public Double secondValue;
    public Double thirdValue;
    public Double fourthValue;
    public Double fifthValue;
    public Double sixthValue;
    /**
     * refreshDisplay reads this only when fromUnit is not 0, so entry 0 is never read there.
     */
    public final Double[] densityTable = {
            1.0000,
            1.0000,
            2.702,
            8.730,
            8.730,
            8.96,
            8.900,
            7.150,
            19.300,
            7.130,
            11.350,
            1.738,
            13.534,
            10.220,
            8.900,
            7.850,
            4.500,
            7.310,
            2.200,
            7.130,
            6.510,
            1.000,
            2.500,
            2.400,
            2.500,
            1.440,
            2.000,
            1.920,
            1.700,
            0.600,
            1.750,
            1.700,
            1.600,
            1.700,
            7.850,
            0.700,
            2.322,
            1.010,
            2.600,
            2.700,
            2.600,
            2.600,
            1.400,
            1.680,
            2.483,
            1.000,
            0.480,
            0.500,
            0.740,
            0.520,
            0.450,
            0.430,
            0.450,
            0.450,
            0.700,
            0.740,
            0.660,
            0.980,
            0.740,
            0.650,
            0.540,
            0.710,
            0.550,
            0.800,
            0.950,
            0.700,
            1.000,
            0.997,
            0.958,
            1.030,
            0.710,
            0.791,
            0.865,
            0.900,
            0.969,
            1.026,
            1.260,
            0.749,
            0.851,
            0.800,
            1.000,
            0.001205,
            0.0007171,
            0.001661,
            0.002489,
            0.002504,
            0.001842,
            0.001165,
            0.002994,
            0.001264,
            0.00126,
            0.0001664,
            0.00008990,
            0.000668,
            0.0007,
            0.001165,
            0.001331,
            0.001882,
            0.001748,
            0.002279,
            1.000,
            0.9168,
            1.506,
            2.6,
            2.86,
            2.8,
            5.51,
            3.93,
            1.41,
    };
    public boolean flagN = false;
    public int activityNumberSelected = 0;
    public final ColorStateList[] colorStates;
    public final int[] themeColors;
    public final boolean[] enabledStates;
    public int longClickedTab = 0;
    public int firstFavouriteId = 0;
    public int animationDuration = 50;
    public float dimAlpha = 0.85f;

    public Engineer_rcc_weight() {
        // One boxed zero is shared by all six values. Reassigning a field replaces its reference,
        // so the sharing has no effect on the others.
        Double zero = 0.0;
        firstValue = zero;
        secondValue = zero;
        thirdValue = zero;
        fourthValue = zero;
        fifthValue = zero;
        sixthValue = zero;
        colorStates = new ColorStateList[3];
        themeColors = new int[3];
        enabledStates = new boolean[]{true, true};
    }

    /**
     * Text without a decimal point is returned as is. Only fractional values go through the
     * four-digit formatter.
     */
    public final String formatDecimal(String in) {
        if(!in.contains("."))
            return in;
        return CalcHelpers.formatNumber(in, CalcHelpers.createDecimalFormat("#", 4));
    }

    public final String formattedCurrentDate() {
        // Defaults to format 3 when nothing is stored. Any stored value outside 0 to 7 makes this
        // method return an empty string.
        int dateFormat = preferences.getInt("date_format_selected_st", 3);
        // Calendar months are 0-based, so the +1 below makes the index run from 1 to 12 and entry
        // 0 is never used.
        String[] months = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        Calendar calendar = Calendar.getInstance();
        int[] dateParts = new int[3];
        dateParts[0] = calendar.get(Calendar.DAY_OF_MONTH);
        dateParts[1] = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        dateParts[2] = year;
        int day = dateParts[0];
        int month = dateParts[1];
        String result;
        switch (dateFormat) {
            case 0: {
                String dayMonth = StringHelpers.builderOf(day < 10 ? CalcHelpers.appendNumber(day, new StringBuilder("0")) : String.valueOf(day), " ")
                        .append(months[month]).toString();
                result = dayMonth + " " + year;
                break;
            }
            case 1: {
                StringBuilder builder = new StringBuilder();
                builder.append(months[month]);
                builder.append(day < 10 ? " 0" : " ");
                result = CalcHelpers.appendNumber(day, builder) + " " + year;
                break;
            }
            case 2: {
                StringBuilder builder = new StringBuilder();
                builder.append(months[month]);
                builder.append(day < 10 ? " 0" : " ");
                result = StringHelpers.builderOf(CalcHelpers.appendNumber(day, builder), ",").append(year).toString();
                break;
            }
            // Day 5 and month 3 give "05/03/" followed by the year.
            case 3: {
                StringBuilder builder = new StringBuilder();
                builder.append(day < 10 ? CalcHelpers.appendNumber(day, new StringBuilder("0")) : String.valueOf(day));
                builder.append(month < 10 ? "/0" : "/");
                result = CalcHelpers.appendNumber(month, builder) + "/" + year;
                break;
            }
            case 4: {
                StringBuilder builder = new StringBuilder();
                builder.append(month < 10 ? CalcHelpers.appendNumber(month, new StringBuilder("0")) : String.valueOf(month));
                builder.append(day < 10 ? "/0" : "/");
                result = CalcHelpers.appendNumber(day, builder) + "/" + year;
                break;
            }
            case 5: {
                StringBuilder builder = new StringBuilder();
                builder.append(day < 10 ? CalcHelpers.appendNumber(day, new StringBuilder("0")) : String.valueOf(day));
                builder.append(month < 10 ? ".0" : ".");
                result = CalcHelpers.appendNumber(year, StringHelpers.builderOf(CalcHelpers.appendNumber(month, builder), "."));
                break;
            }
            case 6: {
                StringBuilder builder = new StringBuilder();
                builder.append(day < 10 ? CalcHelpers.appendNumber(day, new StringBuilder("0")) : String.valueOf(day));
                builder.append(month < 10 ? "-0" : "-");
                result = StringHelpers.builderOf(CalcHelpers.appendNumber(month, builder), "-").append(year).toString();
                break;
            }
            case 7: {
                StringBuilder builder = new StringBuilder();
                builder.append(year);
                builder.append(month < 10 ? "-0" : "-");
                String yearMonth = CalcHelpers.appendNumber(month, builder);
                result = yearMonth + (day < 10 ? "-0" : "-") + day;
                break;
            }
            default:
                result = "";
                break;
        }
        // The parsed day of week is not used further.
        String dateText = CalcHelpers.appendNumbers(day, new StringBuilder(), "/", month, "/", year);
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        // A parse failure is only printed, and the formatted result is still returned.
        try {
            long time = format.parse(dateText).getTime();
            new DateTime(time).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Inserts at the cursor, reformats the whole text, then moves the cursor to the end, even when
     * the insertion was in the middle. The three named fields take priority over inputFields.
     */
    public final void appendDigit(String value) {
        playClickFeedback();
        if (densityEditText.isFocused() || inputFieldB.isFocused() || diameterInput.isFocused()) {
            if (densityEditText.isFocused()) {
                String val = densityEditText.getText().toString();
                int start = densityEditText.getSelectionStart();
                densityEditText.setText(String.format("%s%s%s", val.substring(0, start), value, val.substring(start)));
                densityEditText.setText(formatExpression(densityEditText.getText().toString()));
                densityEditText.setSelection(densityEditText.length());
                // Typing a density switches to the custom material. The spinner and the stored id
                // are set to 0 together with the text, so refreshDisplay later restores this value
                // instead of a table entry.
                fromUnit = 0;
                materialSpinner.setSelection(0);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("custom_density_st", densityEditText.getText().toString());
                editor.putInt("set_material_spinner_id_st", 0);
                editor.apply();
            } else if (inputFieldB.isFocused()) {
                String val = inputFieldB.getText().toString();
                int start = inputFieldB.getSelectionStart();
                inputFieldB.setText(String.format("%s%s%s", val.substring(0, start), value, val.substring(start)));
                inputFieldB.setText(formatExpression(inputFieldB.getText().toString()));
                inputFieldB.setSelection(inputFieldB.length());

            } else {
                String val = diameterInput.getText().toString();
                int start = diameterInput.getSelectionStart();
                diameterInput.setText(String.format("%s%s%s", val.substring(0, start), value, val.substring(start)));
                diameterInput.setText(formatExpression(diameterInput.getText().toString()));
                diameterInput.setSelection(diameterInput.length());

            }
        } else {
            // If no entry in inputFields has focus, focusedInputIndex keeps its previous value and
            // the key goes to the field edited last.
            for (int i = 0; i < inputFields.length; i++) {
                if (inputFields[i].isFocused()) {
                    focusedInputIndex = i;
                }
            }
            String val = inputFields[focusedInputIndex].getText().toString();
            int start = inputFields[focusedInputIndex].getSelectionStart();
            inputFields[focusedInputIndex].setText(String.format("%s%s%s", val.substring(0, start), value, val.substring(start)));
            inputFields[focusedInputIndex].setText(formatExpression(inputFields[focusedInputIndex].getText().toString()));
            inputFields[focusedInputIndex].setSelection(inputFields[focusedInputIndex].length());
        }
        areaCalculatedText.setText("");
        labelFour.setText("");
        calculationView.setText("");
        fourthResultText.setText("");
    }

    public final void refreshDisplay() {
        if (fromUnit == 0) {
            // "3.0" is used only until a custom density has been stored.
            String userReturnDensity = preferences.getString("custom_density_st", "3.0");
            // A value with more than one decimal point is treated as invalid
            if (userReturnDensity.length() > 2 && userReturnDensity.contains(".") && pt0.j(userReturnDensity, ".", "", userReturnDensity.length()) > 1) {
                userReturnDensity = "0";
            }
            userReturnDensity = formatDecimal(userReturnDensity);
            densityEditText.setText(formatWithSeparators(userReturnDensity));

        } else {
            // A table value of 7.850 shows as 7.850 in mode 0, 7850.0 in mode 1 and about 490.06
            // in mode 2, before formatting.
            double outputValue = densityTable[fromUnit];
            switch (conversionMode) {
                case 0:
                    String ans;
                    ans = String.valueOf(outputValue);
                    ans = formatDecimal(ans);
                    // Mode 0 formats with formatWithSeparators, while modes 1 and 2 use
                    // formatExpression.
                    densityEditText.setText(formatWithSeparators(ans));
                    break;
                case 1:
                    outputValue *= 1000;
                    ans = String.valueOf(outputValue);
                    ans = formatDecimal(ans);
                    densityEditText.setText(formatExpression(ans));
                    break;
                case 2:
                    outputValue *= 62.427961;
                    ans = String.valueOf(outputValue);
                    ans = formatDecimal(ans);
                    densityEditText.setText(formatExpression(ans));
                    break;
            }
        }

    }

    /**
     * densityEditText is not cleared, so the chosen or typed density survives a full clear. Focus
     * returns to the first entry of inputFields.
     */
    public void allClrearbutton_push(View view) {
        playClickFeedback();
        inputFieldB.setText("");
        diameterInput.setText("");
        calculationView.setText("");
        fourthResultText.setText("");
        for (EditText editText : inputFields) {
            editText.setText("");
        }
        inputFields[0].requestFocus();
        areaCalculatedText.setText("");
        labelFour.setText("");
    }

    public void back_button(View view) {
        playClickFeedback();
        // Preferences are reloaded here so the purchase flag is read fresh on every press.
        preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        if (preferences.getBoolean("alreadypurchased_st", false)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else if (!showAdBreak()) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();

        }
    }

    /**
     * Deletes the character before the cursor. At position 0 or on empty text nothing is removed,
     * but the text is still reformatted and the cursor still jumps to the end.
     */
    public void backspacebutton_push(View view) {
        playClickFeedback();
        if (densityEditText.isFocused() || inputFieldB.isFocused() || diameterInput.isFocused()) {
            if (densityEditText.isFocused()) {
                int mode = densityEditText.getSelectionStart();
                int dl = densityEditText.getText().length();
                if (mode != 0 && dl != 0) {
                    // Edits the field's own text buffer in place before it is set back.
                    SpannableStringBuilder builder = (SpannableStringBuilder) densityEditText.getText();
                    builder.replace(mode - 1, mode, "");
                    densityEditText.setText(builder);
                }
                densityEditText.setText(formatExpression(densityEditText.getText().toString()));
                densityEditText.setSelection(densityEditText.length());
                // Any backspace in the density field, even one that deleted nothing, switches to
                // the custom material and stores the current text.
                fromUnit = 0;
                materialSpinner.setSelection(0);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("set_material_spinner_id_st", 0);
                editor.putString("custom_density_st", densityEditText.getText().toString());
                editor.apply();
            } else if (inputFieldB.isFocused()) {
                int mode = inputFieldB.getSelectionStart();
                int dl = inputFieldB.getText().length();
                if (mode != 0 && dl != 0) {
                    SpannableStringBuilder builder = (SpannableStringBuilder) inputFieldB.getText();
                    builder.replace(mode - 1, mode, "");
                    inputFieldB.setText(builder);
                }
                inputFieldB.setText(formatExpression(inputFieldB.getText().toString()));
                inputFieldB.setSelection(inputFieldB.length());
            } else {
                int mode = diameterInput.getSelectionStart();
                int dl = diameterInput.getText().length();
                if (mode != 0 && dl != 0) {
                    SpannableStringBuilder builder = (SpannableStringBuilder) diameterInput.getText();
                    builder.replace(mode - 1, mode, "");
                    diameterInput.setText(builder);
                }
                diameterInput.setText(formatExpression(diameterInput.getText().toString()));
                diameterInput.setSelection(diameterInput.length());
            }
        } else {
            // Same fallback as appendDigit: without a focused entry, the last used index is
            // edited.
            for (int i = 0; i < inputFields.length; i++) {
                if (inputFields[i].isFocused()) {
                    focusedInputIndex = i;
                }
            }
            int mode = inputFields[focusedInputIndex].getSelectionStart();
            int dl = inputFields[focusedInputIndex].getText().length();
            if (mode != 0 && dl != 0) {
                SpannableStringBuilder builder = (SpannableStringBuilder) inputFields[focusedInputIndex].getText();
                builder.replace(mode - 1, mode, "");
                inputFields[focusedInputIndex].setText(builder);
            }
            inputFields[focusedInputIndex].setText(formatExpression(inputFields[focusedInputIndex].getText().toString()));
            inputFields[focusedInputIndex].setSelection(inputFields[focusedInputIndex].length());
        }
        areaCalculatedText.setText("");
        labelFour.setText("");
        calculationView.setText("");
        fourthResultText.setText("");
    }

    public void dividebutton_push(View view) {

        String value = getResources().getString(R.string.divideText);
        appendDigit(value);
    }

    public void dotbutton_push(View view) {
        String value = getResources().getString(R.string.decimalText);
        appendDigit(value);
    }

    public void doublezerobutton_push(View view) {
        String value = getResources().getString(R.string.doublezerotext);
        appendDigit(value);
    }

    public void eightbutton_push(View view) {
        String value = getResources().getString(R.string.eightText);
        appendDigit(value);
    }

    public void fivebutton_push(View view) {
        String value = getResources().getString(R.string.fiveText);
        appendDigit(value);
    }

    public void fourbutton_push(View view) {
        String value = getResources().getString(R.string.fourText);
        appendDigit(value);
    }

    public void keyboarddownbutton_push(View view) {
        playClickFeedback();
        // Hides the keypad table. keyupdownbutton_push shows it again.
        tableLayout.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View view) {
        playClickFeedback();
        tableLayout.setVisibility(View.VISIBLE);
    }

    public void minusbutton_push(View view) {
        String value = getResources().getString(R.string.subtractText);
        appendDigit(value);
    }

    public void multiplybutton_push(View view) {
        String value = getResources().getString(R.string.multiplyText);
        appendDigit(value);
    }

    public void ninebutton_push(View view) {
        String value = getResources().getString(R.string.nineText);
        appendDigit(value);
    }


    /**
     * Clearing the spinner selection leaves fromUnit and the density field as they are.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

}
