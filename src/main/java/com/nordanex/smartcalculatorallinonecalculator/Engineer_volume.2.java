package com.nordanex.smartcalculatorallinonecalculator;

import android.content.SharedPreferences;
import android.widget.AdapterView;
import android.widget.EditText;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;

import util.ValueHelpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.joda.time.DateTime;

import expr.ExpressionEvaluator;

/**
 * Each compute method parses inputValues, stores its results in bottomTipCount and altVolumeValue,
 * and then calls updateConversions.
 */
public class Engineer_volume extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public EditText densityInput;
    public String commaSymbol = "";
    public SharedPreferences prefs;
    public boolean optionFlag = false;

    /**
     * Thirty entries start as "0" so that Double.parseDouble in the compute methods succeeds on
     * fields never filled in. A non-numeric entry throws NumberFormatException.
     */
    public final String[] inputValues = {
            "0", "0", "0", "0", "0",
            "0", "0", "0", "0", "0",
            "0", "0", "0", "0", "0",
            "0", "0", "0", "0", "0",
            "0", "0", "0", "0", "0",
            "0", "0", "0", "0", "0"
    };
    public int materialIndex = 0;
    public int densityIndex = 0;
    public int priceUnitIndex = 0;
    public int areaUnitIndex = 0;
    /**
     * Every compute method sets bottomTipCount. Only the composite, cylinder and prism methods set
     * altVolumeValue, so after a sphere calculation it still holds an earlier result.
     */
    public Double bottomTipCount;
    public Double altVolumeValue;
    public final Double[] densityTable;

    public int decimalPlaces = 2;

    /**
     * Reads entries 0 to 6. Both results are assigned before updateConversions, which runs last so
     * it sees the new values.
     */
    public final void computeCompositeVolume() {
        String[] strings = this.inputValues;
        double sample1 = Double.parseDouble(strings[0]);
        Double numberStroke = CalcHelpers.subtractDoubleFromString(strings[2], sample1);
        Double doubleStroke = CalcHelpers.multiplyStringAsDouble(strings[1], numberStroke);

        double sample3 = Double.parseDouble(strings[5]);
        Double doubleStroke2 = CalcHelpers.multiplyStringAsDouble(strings[2], sample3);

        double sample4 = Double.parseDouble(strings[3]);
        Double numberStroke2 = CalcHelpers.subtractDoubleFromString(strings[2], sample4);

        Double doubleStroke3 = CalcHelpers.multiplyStringAsDouble(strings[4], numberStroke2);

        // sumStroke2 is used twice: scaled by entry 6 for bottomTipCount, and doubled as part of
        // altVolumeValue. numberStroke and numberStroke2 are reused the same way in doubleStroke7
        // and doubleStroke8.
        double sumStroke = doubleStroke2 + doubleStroke;
        Double sumStroke2 = ValueHelpers.addBoxed(doubleStroke3, sumStroke);

        this.bottomTipCount = CalcHelpers.multiplyStringAsDouble(strings[6], sumStroke2);
        Double factorFive = CalcHelpers.multiplyBoxedDoubles(sumStroke2, 2.0);

        double sample5 = Double.parseDouble(strings[5]);
        Double doubleStroke4 = CalcHelpers.multiplyStringChain(strings[6], sample5, 2.0);

        double sample6 = Double.parseDouble(strings[0]);
        Double doubleStroke5 = CalcHelpers.multiplyStringAsDouble(strings[6], sample6);

        double sample7 = Double.parseDouble(strings[3]);
        Double doubleStroke6 = CalcHelpers.multiplyStringAsDouble(strings[6], sample7);

        Double doubleStroke7 = CalcHelpers.multiplyStringAsDouble(strings[6], numberStroke);
        Double doubleStroke8 = CalcHelpers.multiplyStringAsDouble(strings[6], numberStroke2);

        double sumStroke3 = doubleStroke4 + factorFive;
        double sumStroke4 = doubleStroke5 + sumStroke3;
        double sumStroke5 = doubleStroke6 + sumStroke4;

        this.altVolumeValue = ValueHelpers.addBoxed(doubleStroke8, doubleStroke7 + sumStroke5);
        this.updateConversions();
    }

    /**
     * Uses entries 0 and 1 only. The result takes the sign of res, and nothing clamps it.
     */
    public final void computeHollowSphereVolume() {
        String[] str = this.inputValues;
        double numberStroke = Double.parseDouble(str[0]);
        double sampleN1 = numberStroke * Double.parseDouble(str[0]);
        Double factorOne = CalcHelpers.multiplyStringAsDouble(str[0], sampleN1);

        double sampleN2 = Double.parseDouble(str[1]);
        sampleN2 *= Double.parseDouble(str[1]);
        Double factorTwo = CalcHelpers.multiplyStringAsDouble(str[1], sampleN2);

        double res = factorOne - factorTwo;
        // 4/3 * pi
        this.bottomTipCount = (4.188790204656194 * res);
        this.updateConversions();
    }

    /**
     * Reads entries 0 to 2. altVolumeValue is twice sumStroke1 plus four times entry 2 times entry
     * 0.
     */
    public final void computeHollowCylinderVolume2() {
        String[] strings = this.inputValues;
        double sample1 = Double.parseDouble(strings[0]);
        double sample2 = CalcHelpers.subtractStringFromDouble(strings[1], sample1);
        Double stroke1 = CalcHelpers.multiplyStringAsDouble(strings[1], sample2);

        double sample3 = Double.parseDouble(strings[0]);
        Double stroke2 = CalcHelpers.multiplyStringAsDouble(strings[1], sample3);

        Double sumStroke1 = ValueHelpers.addBoxed(stroke2, stroke1);
        this.bottomTipCount = CalcHelpers.multiplyStringAsDouble(strings[2], sumStroke1);

        double sample4 = Double.parseDouble(strings[0]);
        double stroke3 = Double.parseDouble(strings[2]);
        // With entry 0 = 2 and entry 2 = 5, factorOne is 2 × 5 × 4 = 40.
        Double factorOne = stroke3 * sample4 * 4.0;

        Double factorTwo = CalcHelpers.multiplyBoxedDoubles(sumStroke1, 2.0);
        this.altVolumeValue = ValueHelpers.addBoxed(factorTwo, factorOne);
        this.updateConversions();
    }

    /**
     * Reads entries 0 to 4. prod3 and prod4 each double entry 4 times entry 0 or entry 1, so
     * entries 0 = 2, 1 = 3 and 4 = 5 give 20 and 30.
     */
    public final void computePrismVolume2() {
        String[] textArray = this.inputValues;
        double text1 = Double.parseDouble(textArray[0]);
        double num1 = CalcHelpers.subtractStringFromDouble(textArray[2], text1);
        Double prod1 = CalcHelpers.multiplyStringAsDouble(textArray[3], num1);

        double text2 = Double.parseDouble(textArray[1]);
        Double prod2 = CalcHelpers.multiplyStringAsDouble(textArray[2], text2);

        Double sum1 = ValueHelpers.addBoxed(prod2, prod1);
        this.bottomTipCount = CalcHelpers.multiplyStringAsDouble(textArray[4], sum1);

        double val1 = Double.parseDouble(textArray[0]);
        double val2 = Double.parseDouble(textArray[4]);
        Double prod3 = val1 * val2 * 2.0;

        double val3 = Double.parseDouble(textArray[1]);
        double val4 = Double.parseDouble(textArray[4]);
        Double prod4 = val3 * val4 * 2.0;

        Double prod5 = CalcHelpers.multiplyBoxedDoubles(sum1, 2.0);
        this.altVolumeValue = ValueHelpers.addBoxed(prod5, prod4 + prod3);
        this.updateConversions();
    }

    public final void computeSphericalCapVolume() {
        String[] str = this.inputValues;
        double numberStroke = Double.parseDouble(str[0]);
        double sampleN1 = CalcHelpers.multiplyStringAsDouble(str[0], numberStroke);

        double sampleN2 = Double.parseDouble(str[1]);
        double sampleN3 = CalcHelpers.multiplyStringAsDouble(str[1], sampleN2);

        // Both values are spliced into the expression text through Double.toString, so very large
        // or very small values appear in E notation, such as 1.0E10.
        double spres = new ExpressionEvaluator("sqrt(" + sampleN1 + "-" + sampleN3 + ")").evaluate();
        // A is twice the root, and the result is A cubed times pi/6. A root of 3 gives A = 6 and B
        // = 36, so the result is 6 × 36 × 0.5236 ≈ 113.1.
        double A = spres * 2.0;
        double B = A * A;
        // pi / 6
        this.bottomTipCount = A * B * 0.52359877558;
        this.updateConversions();
    }

    public final String formatWithSeparators(String inputStr) {
        String modifiedStr = inputStr;
        StringBuilder formattedStr = new StringBuilder(inputStr);
        int decimalIndex = modifiedStr.contains(".") ? modifiedStr.indexOf(".") : modifiedStr.length();

        // decimalPlaces equal to 1 selects groups of three. Every other value, including the
        // default 2, keeps the last three digits together and groups the rest in pairs, so 1234567
        // becomes 12,34,567.
        if (decimalPlaces != 1) {
            if (decimalIndex < 0 || decimalIndex > 3) {
                // Even-length integer parts start inserting at 1 and odd ones at 2, so the pairs
                // line up from the left. Each pass moves the insert point by 3 but the end by only
                // 1, so the loop places one separator too many, inside the last three digits, and
                // the deleteCharAt below removes it. For 123456 the loop gives 1,23456 then
                // 1,23,456 then 1,23,45,6, and deleting index 9 - 2 = 7 leaves 1,23,456.
                if (decimalIndex == 4 || decimalIndex == 6 || decimalIndex == 8 || decimalIndex == 10
                        || decimalIndex == 12 || decimalIndex == 14 || decimalIndex == 16
                        || decimalIndex == 18 || decimalIndex == 20 || decimalIndex == 22
                        || decimalIndex == 24 || decimalIndex == 26 || decimalIndex == 28
                        || decimalIndex == 30 || decimalIndex == 32 || decimalIndex == 34
                        || decimalIndex == 36 || decimalIndex == 38 || decimalIndex == 40
                        || decimalIndex == 42 || decimalIndex == 44 || decimalIndex == 46
                        || decimalIndex == 48 || decimalIndex == 50 || decimalIndex == 52
                        || decimalIndex == 54 || decimalIndex == 56 || decimalIndex == 58
                        || decimalIndex == 60 || decimalIndex == 62 || decimalIndex == 64
                        || decimalIndex == 66 || decimalIndex == 68 || decimalIndex == 70
                        || decimalIndex == 72 || decimalIndex == 74 || decimalIndex == 76
                        || decimalIndex == 78 || decimalIndex == 80 || decimalIndex == 82
                        || decimalIndex == 84 || decimalIndex == 86 || decimalIndex == 88
                        || decimalIndex == 90 || decimalIndex == 92 || decimalIndex == 94
                        || decimalIndex == 96 || decimalIndex == 98 || decimalIndex == 100) {
                    int commaVal1 = 1;
                    while (commaVal1 < decimalIndex) {
                        formattedStr.insert(commaVal1, this.commaSymbol);
                        commaVal1 += 3;
                        // The counter tracks the end of the integer part, which grows by one per
                        // insertion. This count and deleteIndex below both assume commaSymbol is
                        // exactly one character.
                        decimalIndex++;
                        modifiedStr = formattedStr.toString();
                    }
                } else if (decimalIndex == 5 || decimalIndex == 7 || decimalIndex == 9
                        || decimalIndex == 11 || decimalIndex == 13 || decimalIndex == 15
                        || decimalIndex == 17 || decimalIndex == 19 || decimalIndex == 21
                        || decimalIndex == 23 || decimalIndex == 25 || decimalIndex == 27
                        || decimalIndex == 29 || decimalIndex == 31 || decimalIndex == 33
                        || decimalIndex == 35 || decimalIndex == 37 || decimalIndex == 39
                        || decimalIndex == 41 || decimalIndex == 43 || decimalIndex == 45
                        || decimalIndex == 47 || decimalIndex == 49 || decimalIndex == 51
                        || decimalIndex == 53 || decimalIndex == 55 || decimalIndex == 57
                        || decimalIndex == 59 || decimalIndex == 61 || decimalIndex == 63
                        || decimalIndex == 65 || decimalIndex == 67 || decimalIndex == 69
                        || decimalIndex == 71 || decimalIndex == 73 || decimalIndex == 75
                        || decimalIndex == 77 || decimalIndex == 79 || decimalIndex == 81
                        || decimalIndex == 83 || decimalIndex == 85 || decimalIndex == 87
                        || decimalIndex == 89 || decimalIndex == 91 || decimalIndex == 93
                        || decimalIndex == 95 || decimalIndex == 97 || decimalIndex == 99
                        || decimalIndex == 101) {
                    int commaVal2 = 2;
                    while (commaVal2 < decimalIndex) {
                        formattedStr.insert(commaVal2, this.commaSymbol);
                        commaVal2 += 3;
                        decimalIndex++;
                        modifiedStr = formattedStr.toString();
                    }
                } else {
                    // In this branch an integer part longer than 101 digits gives an empty string.
                    return "";
                }
                // Drop the separator that ended up two places before the end of the integer part
                int deleteIndex = (modifiedStr.contains(".") ? modifiedStr.indexOf(".") : modifiedStr.length()) - 2;
                formattedStr.deleteCharAt(deleteIndex);
                return formattedStr.toString();
            }
            // Up to three integer digits need no separator. A string starting with '.' gets a
            // leading 0, so ".5" becomes "0.5".
            if (decimalIndex == 0) {
                modifiedStr = CalcHelpers.insertAtIndex(modifiedStr, 0, "0");
                return modifiedStr;
            } else {
                return modifiedStr;
            }
        } else if (decimalIndex >= 0 && decimalIndex <= 3) {
            if (decimalIndex == 0) {
                modifiedStr = CalcHelpers.insertAtIndex(modifiedStr, 0, "0");
                return modifiedStr;
            } else return modifiedStr;
        } else if (decimalIndex != 4 && decimalIndex != 7 && decimalIndex != 10 &&
                decimalIndex != 13 && decimalIndex != 16 && decimalIndex != 19 &&
                decimalIndex != 22 && decimalIndex != 25 && decimalIndex != 28 &&
                decimalIndex != 31 && decimalIndex != 34 && decimalIndex != 37 &&
                decimalIndex != 40 && decimalIndex != 43 && decimalIndex != 46 &&
                decimalIndex != 49 && decimalIndex != 52 && decimalIndex != 55 &&
                decimalIndex != 58 && decimalIndex != 61 && decimalIndex != 64 &&
                decimalIndex != 67 && decimalIndex != 70 && decimalIndex != 73 &&
                decimalIndex != 76 && decimalIndex != 79 && decimalIndex != 82 &&
                decimalIndex != 85 && decimalIndex != 88 && decimalIndex != 91 &&
                decimalIndex != 94 && decimalIndex != 97 && decimalIndex != 100) {
            if (decimalIndex != 5 && decimalIndex != 8 && decimalIndex != 11 &&
                    decimalIndex != 14 && decimalIndex != 17 && decimalIndex != 20 &&
                    decimalIndex != 23 && decimalIndex != 26 && decimalIndex != 29 &&
                    decimalIndex != 32 && decimalIndex != 35 && decimalIndex != 38 &&
                    decimalIndex != 41 && decimalIndex != 44 && decimalIndex != 47 &&
                    decimalIndex != 50 && decimalIndex != 53 && decimalIndex != 56 &&
                    decimalIndex != 59 && decimalIndex != 62 && decimalIndex != 65 &&
                    decimalIndex != 68 && decimalIndex != 71 && decimalIndex != 74 &&
                    decimalIndex != 77 && decimalIndex != 80 && decimalIndex != 83 &&
                    decimalIndex != 86 && decimalIndex != 89 && decimalIndex != 92 &&
                    decimalIndex != 95 && decimalIndex != 98 && decimalIndex != 101) {
                if (decimalIndex != 6 && decimalIndex != 9 && decimalIndex != 12 &&
                        decimalIndex != 15 && decimalIndex != 18 && decimalIndex != 21 &&
                        decimalIndex != 24 && decimalIndex != 27 && decimalIndex != 30 &&
                        decimalIndex != 33 && decimalIndex != 36 && decimalIndex != 39 &&
                        decimalIndex != 42 && decimalIndex != 45 && decimalIndex != 48 &&
                        decimalIndex != 51 && decimalIndex != 54 && decimalIndex != 57 &&
                        decimalIndex != 60 && decimalIndex != 63 && decimalIndex != 66 &&
                        decimalIndex != 69 && decimalIndex != 72 && decimalIndex != 75 &&
                        decimalIndex != 78 && decimalIndex != 81 && decimalIndex != 84 &&
                        decimalIndex != 87 && decimalIndex != 90 && decimalIndex != 93 &&
                        decimalIndex != 96 && decimalIndex != 99 && decimalIndex != 102) {
                    // In this branch an integer part longer than 102 digits gives an empty string.
                    return "";
                } else {
                    int commaVal5 = 3;
                    while (commaVal5 < decimalIndex) {
                        formattedStr.insert(commaVal5, this.commaSymbol);
                        commaVal5 += 4;
                        decimalIndex++;
                        modifiedStr = formattedStr.toString();
                    }
                    return modifiedStr;
                }
            } else {
                int commaVal4 = 2;
                while (commaVal4 < decimalIndex) {
                    formattedStr.insert(commaVal4, this.commaSymbol);
                    commaVal4 += 4;
                    decimalIndex++;
                    modifiedStr = formattedStr.toString();
                }
                return modifiedStr;
            }
        } else {
            int commaVal1 = 1;
            while (commaVal1 < decimalIndex) {
                formattedStr.insert(commaVal1, this.commaSymbol);
                commaVal1 += 4;
                decimalIndex++;
                modifiedStr = formattedStr.toString();
            }
            return modifiedStr;
        }
    }

    /**
     * Only strings containing '.' go through the decimal format. Whole numbers come back
     * unchanged.
     */
    public final String formatDecimalString(String decimalStr) {
        if (decimalStr.contains(".")) {
            return CalcHelpers.formatNumber(
                    decimalStr,
                    CalcHelpers.createDecimalFormat("#", 4)
            );
        } else return decimalStr;
    }

    /**
     * The pattern comes from the stored "date_format_selected_st" preference, which defaults to 3.
     * Values outside 0 to 7 give an empty string.
     */
    public final String formatCurrentDate() {
        String finalDate = "";
        int dateFormat = this.prefs.getInt("date_format_selected_st", 3);
        // Index 0 is a filler, so the 1-based month from MONTH + 1 indexes this array directly.
        String[] monthNames = {
                "No", "Jan", "Feb", "Mar", "Apr",
                "May", "Jun", "Jul", "Aug", "Sep",
                "Oct", "Nov", "Dec"
        };
        Calendar currentDate = Calendar.getInstance();
        int[] dateComponents = {
                currentDate.get(Calendar.DAY_OF_MONTH),
                currentDate.get(Calendar.MONTH) + 1,
                currentDate.get(Calendar.YEAR)
        };
        int dayValue = dateComponents[0];
        int monthValue = dateComponents[1];
        int yearValue = dateComponents[2];
        // The patterns are 0 day Mon year, 1 Mon day year, 2 Mon day,year, 3 dd/MM/yyyy, 4
        // MM/dd/yyyy, 5 dd.MM.yyyy, 6 dd-MM-yyyy and 7 yyyy-MM-dd. A single-digit day or month
        // gets a 0 prefix before the number is appended.
        switch (dateFormat) {
            case 0: {
                String dayPart = dayValue < 10 ?
                        CalcHelpers.appendInt(dayValue, new StringBuilder("0")) :
                        String.valueOf(dayValue);
                String dayMonth = ValueHelpers.newBuilder(dayPart, " ").append(monthNames[monthValue]).toString();
                finalDate = dayMonth + " " + yearValue;
                break;
            }
            case 1: {
                StringBuilder builder = new StringBuilder();
                builder.append(monthNames[monthValue]);
                builder.append(dayValue < 10 ? " 0" : " ");
                finalDate = CalcHelpers.appendInt(dayValue, builder) + " " + yearValue;
                break;
            }
            case 2: {
                StringBuilder builder = new StringBuilder();
                builder.append(monthNames[monthValue]);
                builder.append(dayValue < 10 ? " 0" : " ");
                finalDate = ValueHelpers.newBuilder(CalcHelpers.appendInt(dayValue, builder), ",")
                        .append(yearValue).toString();
                break;
            }
            case 3: {
                String dayPart = dayValue < 10 ?
                        CalcHelpers.appendInt(dayValue, new StringBuilder("0")) :
                        String.valueOf(dayValue);
                StringBuilder builder = new StringBuilder(dayPart);
                builder.append(monthValue < 10 ? "/0" : "/");
                finalDate = CalcHelpers.appendInt(monthValue, builder) + "/" + yearValue;
                break;
            }
            case 4: {
                String monthPart = monthValue < 10 ?
                        CalcHelpers.appendInt(monthValue, new StringBuilder("0")) :
                        String.valueOf(monthValue);
                StringBuilder builder = new StringBuilder(monthPart);
                builder.append(dayValue < 10 ? "/0" : "/");
                finalDate = CalcHelpers.appendInt(dayValue, builder) + "/" + yearValue;
                break;
            }
            case 5: {
                String dayPart = dayValue < 10 ?
                        CalcHelpers.appendInt(dayValue, new StringBuilder("0")) :
                        String.valueOf(dayValue);
                StringBuilder builder = new StringBuilder(dayPart);
                builder.append(monthValue < 10 ? ".0" : ".");
                finalDate = CalcHelpers.appendInt(yearValue,
                        ValueHelpers.newBuilder(CalcHelpers.appendInt(monthValue, builder), "."));
                break;
            }
            case 6: {
                String dayPart = dayValue < 10 ?
                        CalcHelpers.appendInt(dayValue, new StringBuilder("0")) :
                        String.valueOf(dayValue);
                StringBuilder builder = new StringBuilder(dayPart);
                builder.append(monthValue < 10 ? "-0" : "-");
                finalDate = ValueHelpers.newBuilder(CalcHelpers.appendInt(monthValue, builder), "-")
                        .append(yearValue).toString();
                break;
            }
            case 7: {
                StringBuilder builder = new StringBuilder(String.valueOf(yearValue));
                builder.append(monthValue < 10 ? "-0" : "-");
                String yearMonth = CalcHelpers.appendInt(monthValue, builder);
                finalDate = yearMonth + (dayValue < 10 ? "-0" : "-") + dayValue;
                break;
            }
            default:
                finalDate = "";
                break;
        }
        String finalDateTime = CalcHelpers.appendThreeInts(
                dayValue, new StringBuilder(),
                "/",
                monthValue, "/", yearValue);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long time = simpleDateFormat.parse(finalDateTime).getTime();
            DateTime dateTime = new DateTime(time);
            int numericDay = dateTime.getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return finalDate;
    }

    /**
     * Writes the density for the selected material into densityInput. materialIndex 0 means the
     * stored custom density. Any other value is used directly as an index into densityTable and
     * must be in range.
     */
    public final void updateDisplay() {
        String currentString;
        String numberString;
        String strNoSeparators;
        EditText editTextInsertValues;
        String resString;
        Double dbValue;
        if (this.materialIndex == 0) {
            numberString = this.prefs.getString("custom_density_st", "3.0");
            // A stored custom density that fails this check is shown as 0 instead of as stored.
            if (numberString.length() > 2 && numberString.contains(".") &&
                    pt0.j(
                            numberString,
                            ".",
                            "",
                            numberString.length()
                    ) > 1) {
                numberString = "0";
            }
            strNoSeparators = this.formatDecimalString(numberString);
            editTextInsertValues = this.densityInput;
            resString = this.formatWithSeparators(strNoSeparators);
        } else {
            dbValue = this.densityTable[this.materialIndex];
            // densityIndex 0 shows the table value unchanged and uses formatWithSeparators.
            // Indexes 1 and 2 scale the value and use formatNumber. A table value of 2.7 becomes
            // 2700.0 for index 1 and 2.7 × 62.427961 ≈ 168.5555 for index 2.
            switch (this.densityIndex) {
                case 0:
                    numberString = String.valueOf(this.densityTable[this.materialIndex]);
                    strNoSeparators = this.formatDecimalString(numberString);
                    editTextInsertValues = this.densityInput;
                    resString = this.formatWithSeparators(strNoSeparators);
                    break;
                case 1:
                    // g/cm³ to kg/m³
                    currentString = this.formatDecimalString(String.valueOf(dbValue * 1000.0));
                    editTextInsertValues = this.densityInput;
                    resString = this.formatNumber(currentString);
                    break;
                case 2:
                    // g/cm³ to lb/ft³
                    currentString = this.formatDecimalString(String.valueOf(dbValue * 62.427961));
                    editTextInsertValues = this.densityInput;
                    resString = this.formatNumber(currentString);
                    break;
                // Any other densityIndex returns without changing densityInput.
                default:
                    return;
            }
        }
        editTextInsertValues.setText(resString);
    }

}
