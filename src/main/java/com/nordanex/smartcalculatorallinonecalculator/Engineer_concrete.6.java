package com.nordanex.smartcalculatorallinonecalculator;

import android.content.SharedPreferences;
import android.widget.AdapterView;

import app.base.BaseActivity;

import app.listeners.CalcHelpers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.joda.time.DateTime;

/**
 * This activity holds the number-grouping and date-formatting helpers and implements
 * AdapterView.OnItemSelectedListener.
 */
public class Engineer_concrete extends BaseActivity implements
        AdapterView.OnItemSelectedListener {
    //===============================================================================================
    public SharedPreferences preferences;
    /**
     * The default of 2 makes insertSeparators use lakh/crore grouping.
     */
    public int decimalPlaces = 2;
    public String commaSeparator = "";
    //===============================================================================================

    // Inserts grouping separators into the integer part of a numeric string:
    // groups of three when decimalPlaces is 1, otherwise the lakh/crore grouping.
    public final String insertSeparators(String data) {

        // Because checkId starts as the input, integer parts of one to three digits come back
        // unchanged.
        String checkId = data;
        StringBuilder sb = new StringBuilder(data);

        // ost is the length of the integer part; the fraction after the point is never changed.
        int ost = 0;
        if (data.contains(".")) {
            ost = data.indexOf(".");
        } else ost = data.length();

        // Only decimalPlaces == 1 gives groups of three; any other value, including the default 2,
        // gives lakh/crore grouping. An integer part longer than 102 digits here, or 101 in the
        // other mode, matches no branch and yields an empty string.
        if (decimalPlaces == 1) {
            //===========================================================================================
            if (ost >= 0 && ost <= 3) {
                if (ost == 0) {
                    // A value that starts with the point, such as ".5", gets a leading zero and
                    // becomes "0.5".
                    return checkId = CalcHelpers.insertAtIndex(data, 0, "0");
                }
            } else if (ost == 4 || ost == 7 || ost == 10 || ost == 13 || ost == 16
                    || ost == 19 || ost == 22 || ost == 25 || ost == 28 || ost == 31
                    || ost == 34 || ost == 37 || ost == 40 || ost == 43 || ost == 46
                    || ost == 49 || ost == 52 || ost == 55 || ost == 58 || ost == 61
                    || ost == 64 || ost == 67 || ost == 70 || ost == 73 || ost == 76
                    || ost == 79 || ost == 82 || ost == 85 || ost == 88 || ost == 91
                    || ost == 94 || ost == 97 || ost == 100) {
                // A step of 4 covers three digits plus the inserted separator, and ost++ keeps the
                // bound on the growing integer part, so "1234567" gives "1,234,567". This step and
                // the deletes below assume commaSeparator is one character.
                for (int i = 1; i < ost; i += 4, ost++) {
                    sb.insert(i, commaSeparator);
                    checkId = sb.toString();
                }
            } else if (ost == 5 || ost == 8 || ost == 11 || ost == 14
                    || ost == 17 || ost == 20 || ost == 23 || ost == 26
                    || ost == 29 || ost == 32 || ost == 35 || ost == 38
                    || ost == 41 || ost == 44 || ost == 47 || ost == 50
                    || ost == 53 || ost == 56 || ost == 59 || ost == 62
                    || ost == 65 || ost == 68 || ost == 71 || ost == 74
                    || ost == 77 || ost == 80 || ost == 83 || ost == 86
                    || ost == 89 || ost == 92 || ost == 95
                    || ost == 98 || ost == 101) {
                // The first group has two digits, so "12345" becomes "12,345".
                for (int j = 2; j < ost; j += 4, ost++) {
                    sb.insert(j, commaSeparator);
                    checkId = sb.toString();
                }
            } else if (ost == 6 || ost == 9 || ost == 12 || ost == 15
                    || ost == 18 || ost == 21 || ost == 24 || ost == 27
                    || ost == 30 || ost == 33 || ost == 36 || ost == 39
                    || ost == 42 || ost == 45 || ost == 48 || ost == 51
                    || ost == 54 || ost == 57 || ost == 60 || ost == 63
                    || ost == 66 || ost == 69 || ost == 72 || ost == 75
                    || ost == 78 || ost == 81 || ost == 84 || ost == 87
                    || ost == 90 || ost == 93 || ost == 96
                    || ost == 99 || ost == 102) {
                // The first group has three digits, so "123456" becomes "123,456".
                for (int j = 3; j < ost; j += 4, ost++) {
                    sb.insert(j, commaSeparator);
                    checkId = sb.toString();
                }
            } else
                return "";
        } else {

            if (ost >= 0 && ost <= 3) {
                if (ost == 0) {
                    return checkId = CalcHelpers.insertAtIndex(data, 0, "0");
                }
            } else if (ost == 4 || ost == 6 || ost == 8 || ost == 10 || ost == 12 || ost == 14
                    || ost == 16 || ost == 18 || ost == 20 || ost == 22 || ost == 24
                    || ost == 26 || ost == 28 || ost == 30 || ost == 32
                    || ost == 34 || ost == 36 || ost == 38 || ost == 40 || ost == 42 || ost == 44
                    || ost == 46 || ost == 48 || ost == 50 || ost == 52 || ost == 54
                    || ost == 56 || ost == 58 || ost == 60 || ost == 62
                    || ost == 64 || ost == 66 || ost == 68 || ost == 70 || ost == 72 || ost == 74
                    || ost == 76 || ost == 78 || ost == 80 || ost == 82 || ost == 84
                    || ost == 86 || ost == 88 || ost == 90 || ost == 92
                    || ost == 94 || ost == 96 || ost == 98 || ost == 100) {
                // One leading digit, then a separator every two digits. i steps by 3 (two digits
                // plus the separator), and ost grows with each insert so the bound follows the
                // lengthened string. For example, "123456" becomes "1,23,45,6" here.
                for (int i = 1; i < ost; i += 3, ost++) {
                    sb.insert(i, commaSeparator);
                    checkId = sb.toString();
                }
                // drop the separator inserted just before the last three digits
                if (checkId.contains(".")) {
                    ost = checkId.indexOf(".");
                    ost -= 2;
                }

                else if (!checkId.contains(".")) {
                    ost = checkId.length();
                    ost -= 2;
                }
                // The pair loop leaves a lone final digit, and deleting the separator two places
                // before the point or end joins it to the pair before it, so "1,23,45,6" becomes
                // "1,23,456".
                sb.deleteCharAt(ost);
                checkId = sb.toString();

            } else if (ost == 5 || ost == 7 || ost == 9 || ost == 11 || ost == 13 || ost == 15
                    || ost == 17 || ost == 19 || ost == 21 || ost == 23
                    || ost == 25 || ost == 27 || ost == 29 || ost == 31 || ost == 33 || ost == 35
                    || ost == 37 || ost == 39 || ost == 41 || ost == 43 || ost == 45
                    || ost == 47 || ost == 49 || ost == 51 || ost == 53 || ost == 55 || ost == 57
                    || ost == 59 || ost == 61 || ost == 63 || ost == 65 || ost == 67
                    || ost == 69 || ost == 71 || ost == 73 || ost == 75 || ost == 77 || ost == 79
                    || ost == 81 || ost == 83 || ost == 85 || ost == 87 || ost == 89
                    || ost == 91 || ost == 93 || ost == 95
                    || ost == 97 || ost == 99 || ost == 101) {
                // Same as the even case with a two-digit first group: "12345" becomes "12,34,5",
                // then "12,345" after the delete.
                for (int j = 2; j < ost; j += 3, ost++) {
                    sb.insert(j, commaSeparator);
                    checkId = sb.toString();
                }

                if (checkId.contains(".")) {
                    ost = checkId.indexOf(".");
                    ost -= 2;
                } else if (!checkId.contains(".")) {
                    ost = checkId.length();
                    ost -= 2;
                }

                sb.deleteCharAt(ost);
                checkId = sb.toString();

            } else
                return "";
        }

        return checkId;
    }
    //===============================================================================================

    public final String maskDecimalPart(String data) {
        // Only strings with a decimal point are reformatted; integers are returned as given.
        if (data.contains(".")) {
            return CalcHelpers.formatNumber(data, CalcHelpers.createDecimalFormat("#", 4));
        } else
            return data;
    }
    //===============================================================================================

    /////////////////////////////////////  Dates function  ////////////////////////////////////////
    public final String getDateString() {
        String dateString = "";
        // The stored value picks one of the layouts 0–7 and defaults to 3. Any other value matches
        // no case, so an empty string is returned.
        int dateFormat = preferences.getInt("date_format_selected_st", 3);
        // Index 0 is a placeholder so the 1-based monthNumber indexes the names directly.
        String month[] = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        int date, monthNumber, year;
        // This uses the current date in the default time zone.
        Calendar c = Calendar.getInstance();
        date = c.get(Calendar.DATE); // today's date e.g. 02
        // Calendar.MONTH counts from 0, hence the +1 for both the name lookup and the numeric
        // forms.
        monthNumber = c.get(Calendar.MONTH) + 1; // today's month e.g. 1
        year = c.get(Calendar.YEAR); // today's year e.g. 2017

        switch (dateFormat) {
            // For example, "02 Jan 2017".
            case 0:
                if (date < 10) {
                    dateString = CalcHelpers.appendIntAsString(date, new StringBuilder("0")) + " " + month[monthNumber] + " " + year;

                } else {
                    dateString = "" + date + " " + month[monthNumber] + " " + year;
                }

                break;

            // For example, "Jan 02 2017".
            case 1:
                if (date < 10) {
                    dateString = CalcHelpers.appendIntAsString(date, new StringBuilder(month[monthNumber] + " 0")) + " " + year;

                } else {
                    dateString = CalcHelpers.appendIntAsString(date, new StringBuilder(month[monthNumber] + " ")) + " " + year;
                }

                break;

            // There is no space after the comma, as in "Jan 02,2017".
            case 2:
                if (date < 10) {
                    dateString = CalcHelpers.appendIntAsString(date, new StringBuilder(month[monthNumber] + " 0")) + "," + year;

                } else {
                    dateString = CalcHelpers.appendIntAsString(date, new StringBuilder(month[monthNumber] + " ")) + "," + year;
                }

                break;

            // Day first, as in "02/01/2017".
            case 3:
                if (date < 10) {
                    dateString = CalcHelpers.appendIntAsString(date, new StringBuilder("0")) + "/";

                } else {
                    dateString = "" + date + "/";
                }

                if (monthNumber < 10) {
                    dateString = CalcHelpers.appendIntAsString(monthNumber, new StringBuilder(dateString + "0")) + "/" + year;

                } else {
                    dateString = CalcHelpers.appendIntAsString(monthNumber, new StringBuilder(dateString)) + "/" + year;
                }

                break;

            // Month first, so the same day gives "01/02/2017".
            case 4:
                if (monthNumber < 10) {
                    dateString = CalcHelpers.appendIntAsString(monthNumber, new StringBuilder(dateString + "0")) + "/";

                } else {
                    dateString = "" + monthNumber + "/";
                }

                if (date < 10) {
                    dateString = CalcHelpers.appendIntAsString(date, new StringBuilder(dateString + "0")) + "/" + year;

                } else {
                    dateString = CalcHelpers.appendIntAsString(date, new StringBuilder(dateString)) + "/" + year;
                }

                break;

            // For example, "02.01.2017".
            case 5:
                if (date < 10) {
                    dateString = CalcHelpers.appendIntAsString(date, new StringBuilder("0")) + ".";

                } else {
                    dateString = "" + date + ".";
                }

                if (monthNumber < 10) {
                    dateString = CalcHelpers.appendIntAsString(monthNumber, new StringBuilder(dateString + "0"));

                } else {
                    dateString = CalcHelpers.appendIntAsString(monthNumber, new StringBuilder(dateString));

                }

                dateString = CalcHelpers.appendIntAsString(year, new StringBuilder(dateString + "."));

                break;

            // For example, "02-01-2017".
            case 6:
                if (date < 10) {
                    dateString = CalcHelpers.appendIntAsString(date, new StringBuilder("0")) + "-";

                } else {
                    dateString = "" + date + "-";
                }

                if (monthNumber < 10) {
                    dateString = CalcHelpers.appendIntAsString(monthNumber, new StringBuilder(dateString + "0")) + "-" + year;

                } else {
                    dateString = CalcHelpers.appendIntAsString(monthNumber, new StringBuilder(dateString)) + "-" + year;
                }

                break;

            // Year first, as in "2017-01-02".
            case 7:
                dateString = "" + year + "-";

                if (monthNumber < 10) {
                    dateString = CalcHelpers.appendIntAsString(monthNumber, new StringBuilder(dateString + "0")) + "-";

                } else {
                    dateString = CalcHelpers.appendIntAsString(monthNumber, new StringBuilder(dateString)) + "-";
                }

                if (date < 10) {
                    dateString += '0';
                    dateString += date;

                } else {
                    dateString += date;
                }

                break;
        }

        String gDate = CalcHelpers.appendThreeInts(date, new StringBuilder(), "/", monthNumber, "/", year);

        DateFormat dateFormat0 = new SimpleDateFormat("dd/MM/yyyy");

        // The returned string depends only on the switch above. A ParseException here is printed
        // and the formatted date is still returned.
        try {
            long milliseconds = dateFormat0.parse(gDate).getTime();
            DateTime dateTime = new DateTime(milliseconds);
            dateTime.getDayOfWeek();

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateString;
    }
    //===============================================================================================


}
