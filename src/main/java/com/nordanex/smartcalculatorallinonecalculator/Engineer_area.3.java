package com.nordanex.smartcalculatorallinonecalculator;

import android.content.SharedPreferences;
import android.widget.AdapterView;
import android.widget.TextView;

import app.ads.BannerAdView;
import app.ads.FullScreenAd;

import app.base.BaseActivity;

import app.util.ExportUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.joda.time.DateTime;

import app.listeners.CalcHelpers;

/**
 * Index fields pick conversion factors and must be set before convertAndDisplay runs.
 * decimalPlaces and commaSymbol control the digit grouping in applyDigitGrouping.
 */
public class Engineer_area extends BaseActivity implements AdapterView.OnItemSelectedListener {
    public TextView calculationView, label4;
    public Double resultB, firstResult, resultC, resultD, resultE, resultF;
    public SharedPreferences prefs;
    public BannerAdView adView;
    public FullScreenAd interstitialAd;
    public int areaAreaUnitSpinnerId = 0, areaUnitSpinnerId = 0, countC = 0;

    public int decimalPlaces = 2;
    public String commaSymbol = "";

    public final void convertAndDisplay() {
        // Dividing by the source factor brings firstResult to the index-0 unit, and the next
        // switch multiplies by the target factor. Index 0 is factor 1 on both sides. For example,
        // 5 with source 1 and target 2 gives 5 / 1E-2 = 500, then 500 * 1E-6 = 5E-4. firstResult
        // must be non-null because every case unboxes it.
        switch (areaAreaUnitSpinnerId) {
            case 0:
                resultB = firstResult / 1;
                break;
            case 1:
                resultB = firstResult / 1E-2;
                break;
            case 2:
                resultB = firstResult / 1E-6;
                break;
            case 3:
                resultB = firstResult / 1E-12;
                break;
            case 4:
                resultB = firstResult / 1.5500031E-3;
                break;
            case 5:
                resultB = firstResult / 1.07639104E-5;
                break;
            case 6:
                resultB = firstResult / 1.19599005E-6;
                break;
            case 7:
                resultB = firstResult / 3.86102159E-13;
                break;
            case 8:
                resultB = firstResult / 2.47105E-9;
                break;
            case 9:
                resultB = firstResult / 2.47104E-11;
                break;
        }
        // An index outside the listed cases leaves the result field holding its previous value.
        switch (areaUnitSpinnerId) {
            case 0:
                resultC = resultB;
                break;
            case 1:
                resultC = resultB * 1E-2;
                break;
            case 2:
                resultC = resultB * 1E-6;
                break;
            case 3:
                resultC = resultB * 1E-12;
                break;
            case 4:
                resultC = resultB * 1.5500031E-3;
                break;
            case 5:
                resultC = resultB * 1.07639104E-5;
                break;
            case 6:
                resultC = resultB * 1.19599005E-6;
                break;
            case 7:
                resultC = CalcHelpers.multiplyBoxedDoubles(resultB, 3.86102159E-13);
                break;
            case 8:
                resultC = resultB * 2.47105381E-10;
                break;
            case 9:
                resultC = resultB * 1E-10;
                break;
            case 10:
                resultC = resultB * 1E-8;
                break;
            case 11:
                resultC = resultB * 1.07639104E-7;
                break;
            case 12:
                resultC = resultB * 9.88E-9;
                break;
            case 13:
                resultC = resultB * 3.95E-10;
                break;
            case 14:
                resultC = resultB * 2.471E-8;
                break;
        }
        // For large or small magnitudes, String.valueOf gives scientific notation, e.g. "5.0E-4".
        String calculation = String.valueOf(resultC);
        calculation = trimDecimals(calculation);
        calculationView.setText(localizeNumbers(calculation));

        // The second conversion follows the same divide-then-multiply pattern on resultD. The
        // source index is again areaAreaUnitSpinnerId and countC picks the target. Every case
        // except 0 unboxes resultD, so it must be non-null.
        switch (areaAreaUnitSpinnerId) {
            case 0:
                resultE = resultD;
                break;
            case 1:
                resultE = resultD / 1E-1;
                break;
            case 2:
                resultE = resultD / 1E-3;
                break;
            case 3:
                resultE = resultD / 1E-6;
                break;
            case 4:
                resultE = resultD / 3.93700787E-2;
                break;
            case 5:
                resultE = resultD / 3.2808399E-3;
                break;
            case 6:
                resultE = resultD / 1.0936133E-3;
                break;
            case 7:
                resultE = resultD / 6.21371192E-7;
                break;
            case 8:
                resultE = resultD / 4.97096954E-5;
                break;
            case 9:
                resultE = resultD / 4.97096954E-6;
                break;
        }
        switch (countC) {
            case 0:
                resultF = resultE;
                break;
            case 1:
                resultF = resultE * 1E-1;
                break;
            case 2:
                resultF = resultE * 1E-3;
                break;
            case 3:
                resultF = resultE * 1E-6;
                break;
            case 4:
                resultF = resultE * 3.93700787E-2;
                break;
            case 5:
                resultF = resultE * 3.2808399E-3;
                break;
            case 6:
                resultF = resultE * 1.0936133E-3;
                break;
            case 7:
                resultF = resultE * 6.21371192E-7;
                break;
            case 8:
                resultF = resultE * 4.97096954E-5;
                break;
            case 9:
                resultF = CalcHelpers.multiplyBoxedDoubles(resultE, 4.97096954E-6);
                break;
        }

        String default2 = String.valueOf(resultF);
        default2 = trimDecimals(default2);
        label4.setText(localizeNumbers(default2));
    }

    // Inserts commaSymbol into the integer part: groups of three when decimalPlaces is 1,
    // otherwise a last group of three preceded by groups of two.
    public final String applyDigitGrouping(String resultString) {
        String grouped = resultString;
        StringBuilder buf = new StringBuilder(resultString);
        int decimalIndex;
        // Without a point, the whole string is the integer part.
        if (resultString.contains(".")) {
            decimalIndex = resultString.indexOf(".");
        } else {
            decimalIndex = resultString.length();
        }
        int digitCount;
        if (decimalPlaces == 1) {
            if (decimalIndex >= 0 && decimalIndex <= 3) {
                // An integer part of up to three digits needs no symbol. A string starting with
                // "." gets a leading zero, so ".5" becomes "0.5".
                return decimalIndex == 0 ? CalcHelpers.insertAtIndex(resultString, 0, "0") : grouped;
            }
            // The integer-part length modulo 3 fixes how many digits precede the first symbol: 1,
            // 2 or 3. An integer part longer than 102 digits returns an empty string.
            switch (decimalIndex) {
                case 4: case 7: case 10: case 13: case 16: case 19: case 22: case 25: case 28: case 31:
                case 34: case 37: case 40: case 43: case 46: case 49: case 52: case 55: case 58: case 61:
                case 64: case 67: case 70: case 73: case 76: case 79: case 82: case 85: case 88: case 91:
                case 94: case 97: case 100:
                    digitCount = 1;
                    break;
                case 5: case 8: case 11: case 14: case 17: case 20: case 23: case 26: case 29: case 32:
                case 35: case 38: case 41: case 44: case 47: case 50: case 53: case 56: case 59: case 62:
                case 65: case 68: case 71: case 74: case 77: case 80: case 83: case 86: case 89: case 92:
                case 95: case 98: case 101:
                    digitCount = 2;
                    break;
                case 6: case 9: case 12: case 15: case 18: case 21: case 24: case 27: case 30: case 33:
                case 36: case 39: case 42: case 45: case 48: case 51: case 54: case 57: case 60: case 63:
                case 66: case 69: case 72: case 75: case 78: case 81: case 84: case 87: case 90: case 93:
                case 96: case 99: case 102:
                    digitCount = 3;
                    break;
                default:
                    return "";
            }
            // each inserted symbol shifts the decimal point and the next position by one
            for (; digitCount < decimalIndex; decimalIndex++, digitCount += 4) {
                // "1234567" gets symbols at 1 and then 5, giving "1,234,567". The step of 4 is
                // three digits plus one inserted character, so the positions hold only for a
                // one-character commaSymbol.
                buf.insert(digitCount, commaSymbol);
                grouped = buf.toString();
            }
            return grouped;
        }
        if (decimalIndex >= 0 && decimalIndex <= 3) {
            return decimalIndex == 0 ? CalcHelpers.insertAtIndex(resultString, 0, "0") : grouped;
        }
        // An even length puts one digit before the first symbol and an odd length puts two, so
        // that pairs line up ahead of the final group.
        switch (decimalIndex) {
            case 4: case 6: case 8: case 10: case 12: case 14: case 16: case 18: case 20: case 22:
            case 24: case 26: case 28: case 30: case 32: case 34: case 36: case 38: case 40: case 42:
            case 44: case 46: case 48: case 50: case 52: case 54: case 56: case 58: case 60: case 62:
            case 64: case 66: case 68: case 70: case 72: case 74: case 76: case 78: case 80: case 82:
            case 84: case 86: case 88: case 90: case 92: case 94: case 96: case 98: case 100:
                digitCount = 1;
                break;
            case 5: case 7: case 9: case 11: case 13: case 15: case 17: case 19: case 21: case 23:
            case 25: case 27: case 29: case 31: case 33: case 35: case 37: case 39: case 41: case 43:
            case 45: case 47: case 49: case 51: case 53: case 55: case 57: case 59: case 61: case 63:
            case 65: case 67: case 69: case 71: case 73: case 75: case 77: case 79: case 81: case 83:
            case 85: case 87: case 89: case 91: case 93: case 95: case 97: case 99: case 101:
                digitCount = 2;
                break;
            default:
                return "";
        }
        // "1234567" gets symbols at 2, 5 and 8, giving "12,34,56,7" before the deletion below.
        for (; digitCount < decimalIndex; decimalIndex++, digitCount += 3) {
            buf.insert(digitCount, commaSymbol);
            grouped = buf.toString();
        }
        // the loop also puts a symbol before the last digit; remove it
        int deleteIndex;
        // The index lands on the symbol just before the last digit of the integer part.
        // "12,34,56,7" has length 10, so index 8 is removed, giving "12,34,567". "1234" becomes
        // "1,23,4" and then "1,234".
        if (!grouped.contains(".")) {
            deleteIndex = grouped.length() - 2;
        } else {
            deleteIndex = grouped.indexOf(".") - 2;
        }
        buf.deleteCharAt(deleteIndex);
        return buf.toString();
    }

    /**
     * Double.toString output contains a "." except for NaN and Infinity, which are returned
     * unchanged like any other string without a point.
     */
    public final String trimDecimals(String resultString) {
        if (resultString.contains(".")) {
            return CalcHelpers.formatNumber(resultString, CalcHelpers.createDecimalFormat("#", 4));
        }
        return resultString;
    }

    /**
     * Builds today's date in one of eight layouts chosen by the stored key, which defaults to 3
     * when unset. Any other key returns an empty string.
     */
    public final String formatDate() {
        int key = prefs.getInt("date_format_selected_st", 3);
        // Index 0 is a placeholder so the 1-based month indexes the array directly. The names are
        // fixed English abbreviations, whatever the locale.
        String[] months = new String[]{"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0.
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        String result;
        switch (key) {
            // dd MMM yyyy, with the day padded to two digits.
            case 0: {
                String day_res;
                if (day < 10)
                    day_res = CalcHelpers.appendIntAsString(day, new StringBuilder("0"));
                else
                    day_res = String.valueOf(day);
                String letter = months[month];
                String dayMonth = ExportUtils.builderOf(day_res, " ").append(letter).toString();
                result = dayMonth + " " + year;
                break;
            }
            // MMM dd yyyy.
            case 1: {
                String letter = months[month];
                String day_res = letter;
                if (day < 10)
                    day_res += " 0";
                else
                    day_res += " ";
                day_res = CalcHelpers.appendIntAsString(day, new StringBuilder(day_res));
                result = day_res + " " + year;
                break;
            }
            // MMM dd,yyyy, with no space after the comma.
            case 2: {
                String letter = months[month];
                String day_res = letter;
                if (day < 10)
                    day_res += " 0";
                else
                    day_res += " ";
                day_res = CalcHelpers.appendIntAsString(day, new StringBuilder(day_res));
                result = ExportUtils.builderOf(day_res, ",").append(String.valueOf(year)).toString();
                break;
            }
            // dd/MM/yyyy.
            case 3: {
                String month_res, day_res;
                if (day < 10)
                    day_res = CalcHelpers.appendIntAsString(day, new StringBuilder("0"));
                else
                    day_res = String.valueOf(day);
                if (month < 10)
                    month_res = day_res + "/0";
                else
                    month_res = day_res + "/";
                month_res = CalcHelpers.appendIntAsString(month, new StringBuilder(month_res));
                result = month_res + "/" + year;
                break;
            }
            // MM/dd/yyyy.
            case 4: {
                String month_res, day_res;
                if (month < 10)
                    month_res = CalcHelpers.appendIntAsString(month, new StringBuilder("0"));
                else
                    month_res = String.valueOf(month);
                if (day < 10)
                    day_res = month_res + "/0";
                else
                    day_res = month_res + "/";
                day_res = CalcHelpers.appendIntAsString(day, new StringBuilder(day_res));
                result = day_res + "/" + year;
                break;
            }
            // dd.MM.yyyy.
            case 5: {
                String month_res, day_res;
                if (day < 10)
                    day_res = CalcHelpers.appendIntAsString(day, new StringBuilder("0"));
                else
                    day_res = String.valueOf(day);
                if (month < 10)
                    month_res = day_res + ".0";
                else
                    month_res = day_res + ".";
                month_res = CalcHelpers.appendIntAsString(month, new StringBuilder(month_res));
                result = CalcHelpers.appendIntAsString(year, ExportUtils.builderOf(month_res, "."));
                break;
            }
            // dd-MM-yyyy.
            case 6: {
                String month_res, day_res;
                if (day < 10)
                    day_res = CalcHelpers.appendIntAsString(day, new StringBuilder("0"));
                else
                    day_res = String.valueOf(day);
                if (month < 10)
                    month_res = day_res + "-0";
                else
                    month_res = day_res + "-";
                month_res = CalcHelpers.appendIntAsString(month, new StringBuilder(month_res));
                result = ExportUtils.builderOf(month_res, "-").append(String.valueOf(year)).toString();
                break;
            }
            // yyyy-MM-dd. Here month_res and day_res swap roles, and month_res ends up holding
            // "yyyy-MM".
            case 7: {
                String day_res;
                String month_res = String.valueOf(year);
                if (month < 10)
                    day_res = month_res + "-0";
                else
                    day_res = month_res + "-";
                month_res = CalcHelpers.appendIntAsString(month, new StringBuilder(day_res));
                if (day < 10)
                    day_res = month_res + "-0";
                else
                    day_res = month_res + "-";
                day_res = day_res + String.valueOf(day);
                result = day_res;
                break;
            }
            default:
                result = "";
                break;
        }
        String dateString = CalcHelpers.appendThreeInts(day, new StringBuilder(), "/", month, "/", year);
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long epoch = formatter.parse(dateString).getTime();
            new DateTime(epoch).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }
}
