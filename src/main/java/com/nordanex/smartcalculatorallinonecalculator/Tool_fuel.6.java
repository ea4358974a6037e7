package com.nordanex.smartcalculatorallinonecalculator;

import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.ActivityHelpers;
import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;

/**
 * Fuel calculator screen with three panels: consumption from distance and amount, expected fuel
 * and trip cost, and a bottom panel that multiplies amount by economy.
 */
public class Tool_fuel extends BaseActivity implements AdapterView.OnItemSelectedListener {
    public EditText distanceInput, distanceInput2, distanceInput3, amountInput, amountInput2, priceInput, economyFullInput;
    public TextView fuelExpectedCalculatedView, costResult, consumptionResult, distanceCalculatedView3;
    public LinearLayout consumptionLayout, costPanel, bottomLayout;
    /**
     * Selector indices, all 0 by default; each panel reads only its own set: unit1, type and
     * size1; unit2, size2 and type2; unit3, type3 and size3.
     */
    public int unit1 = 0, type = 0, size1 = 0, unit2 = 0, size2 = 0, type2 = 0, unit3 = 0, type3 = 0, size3 = 0, anim = 0;

    // Recomputes the result of whichever panel is currently shown.
    public final void convert() {
        // isShown needs the view and every ancestor to be visible; panels are tested in this order
        // and only the first one shown is recomputed.
        if (consumptionLayout.isShown()) {
            Double d, am;
            String distanceStr = distanceInput.getText().toString();
            String amountStr = amountInput2.getText().toString();
            // Commas are removed as grouping marks, so "1,200" parses as 1200; a comma typed as a
            // decimal mark is dropped too, making "1,5" read as 15.
            distanceStr = distanceStr.replaceAll(",", "");
            amountStr = amountStr.replaceAll(",", "");
            // validate the inputs before parsing
            boolean a = false, b = false, c = false, e = false, f = false, g = false;
            if (distanceStr.contains(".") && (distanceStr.length() >= 2 && pt0.j(distanceStr, ".", "", distanceStr.length()) >= 2))
                a = true;
            // A lone "." passes the other checks but would make Double.parseDouble throw.
            if (distanceStr.contains(".") && distanceStr.length() <= 1) b = true;
            // A leading or trailing E would make parseDouble throw; an inner E such as "1E5" is
            // accepted as exponent notation.
            if (distanceStr.startsWith("E")) c = true;
            if (distanceStr.endsWith("E")) e = true;
            // The character class refuses any of these letters and signs, so "Infinity", "NaN" and
            // every "+" or "-" are rejected and parsed inputs are never negative.
            if (distanceStr.matches(".*[InfityNa÷×+-].*")) f = true;
            if (distanceStr.length() == 0) g = true;

            if (amountStr.contains(".") && (amountStr.length() >= 2 && pt0.j(amountStr, ".", "", amountStr.length()) >= 2))
                a = true;
            if (amountStr.contains(".") && amountStr.length() <= 1) b = true;
            if (amountStr.startsWith("E")) c = true;
            if (amountStr.endsWith("E")) e = true;
            if (amountStr.matches(".*[InfityNa÷×+-].*"))
                f = true;
            if (amountStr.length() == 0) g = true;
            // One failed check on either field blanks the result and skips parsing.
            if (g || a || b || c || e || f) {
                consumptionResult.setText("");
                return;
            }
            d = Double.parseDouble(distanceStr);
            am = Double.parseDouble(amountStr);
            if (unit1 == 1) {
                d = d * 1.609344;
            }
            if (type >= 1) {
                if (type == 1) {
                    am = am * 3.78541178;
                } else am = am * 4.54609;
            }
            // A zero amount gives Infinity, or NaN when distance is also zero; roundValue returns
            // these unchanged because their text has no dot.
            double value = d / am;
            // A size1 outside 1..8 keeps distance per amount: d=100 and am=8 give 12.5, and case 2
            // turns that into 100/12.5 = 8.
            switch (size1) {
                case 1:
                    value = value * 0.621371192;
                    break;
                case 2:
                    value = 100 / value;
                    break;
                case 3:
                    value = value * 3.78541182;
                    break;
                case 4:
                    value = value * 2.35214582;
                    break;
                case 5:
                    d = 1.60934 / value;
                    d *= 26.42;
                    value = d;
                    break;
                case 6:
                    value = value * 4.54609;
                    break;
                case 7:
                    value = value * 2.82480936;
                    break;
                case 8:
                    d = 1.60934 / value;
                    d *= 22;
                    value = d;
                    break;
            }
            consumptionResult.setText(String.valueOf(roundValue(value)));
        } else if (costPanel.isShown()) {
            Double d, am, p;
            String distanceStr = distanceInput2.getText().toString();
            String amountStr = economyFullInput.getText().toString();
            String priceStr = priceInput.getText().toString();
            distanceStr = distanceStr.replaceAll(",", "");
            amountStr = amountStr.replaceAll(",", "");
            priceStr = priceStr.replaceAll(",", "");
            // validate the inputs before parsing; an empty price counts as zero
            boolean a = false, b = false, c = false, e = false, f = false, g = false, h = false;
            if (distanceStr.contains(".") && (distanceStr.length() >= 2 && pt0.j(distanceStr, ".", "", distanceStr.length()) >= 2))
                a = true;
            if (distanceStr.contains(".") && distanceStr.length() <= 1) b = true;
            if (distanceStr.startsWith("E")) c = true;
            if (distanceStr.endsWith("E")) e = true;
            if (distanceStr.matches(".*[InfityNa÷×+-].*")) f = true;
            if (distanceStr.length() == 0) g = true;

            if (amountStr.contains(".") && (amountStr.length() >= 2 && pt0.j(amountStr, ".", "", amountStr.length()) >= 2))
                a = true;
            if (amountStr.contains(".") && amountStr.length() <= 1) b = true;
            if (amountStr.startsWith("E")) c = true;
            if (amountStr.endsWith("E")) e = true;
            if (amountStr.matches(".*[InfityNa÷×+-].*"))
                f = true;
            if (amountStr.length() == 0) g = true;

            if (priceStr.contains(".") && (priceStr.length() >= 2 && pt0.j(priceStr, ".", "", priceStr.length()) >= 2))
                a = true;
            if (priceStr.contains(".") && priceStr.length() <= 1) b = true;
            if (priceStr.startsWith("E")) c = true;
            if (priceStr.endsWith("E")) e = true;
            // A bad price sets h rather than f, but both block the result the same way.
            if (priceStr.matches(".*[InfityNa÷×+-].*"))
                h = true;
            // An empty price still lets the expected fuel show; only the cost is blanked further
            // down.
            if (priceStr.length() == 0) priceStr = "0";

            if (g || h || b || a || c || e || f) {
                fuelExpectedCalculatedView.setText("");
                costResult.setText("");
                return;
            }

            d = Double.parseDouble(distanceStr);
            am = Double.parseDouble(amountStr);
            p = Double.parseDouble(priceStr);
            if (unit2 == 1) {
                d = CalcHelpers.multiply(d, 1.609344);
            }
            switch (size2) {
                case 1:
                    am = am * 1.609344;
                    break;
                case 2:
                    am = 100 / am;
                    break;
                case 3:
                    am = am * 0.26417205;
                    break;
                case 4:
                    am = am * 0.42514371;
                    break;
                case 5:
                    am = (1.60934 / am) * 26.42;
                    break;
                case 6:
                    am = am * 0.2199692455;
                    break;
                case 7:
                    am = am * 0.35400619;
                    break;
                case 8:
                    am = (1.60934 / am) * 22;
                    break;
            }
            String expected;
            // For a type2 outside 0..2 fuel stays 0.0, so a nonzero price shows a cost of 0.0
            // beside an empty fuel text.
            Double fuel = 0.0;

            if (type2 == 0) {
                fuel = ViewUtils.quotient(am, d);
                expected = String.valueOf(roundValue(fuel));
                expected = expected + " liter";
            } else if (type2 == 1) {
                // Example: d=100 and am=12.5 give 8, times 0.264172052 is about 2.11.
                fuel = (d / am) * 0.264172052;
                expected = String.valueOf(roundValue(fuel));
                expected = expected + " gal (US)";
            } else if (type2 == 2) {
                fuel = (d / am) * 0.219969248;
                expected = String.valueOf(roundValue(fuel));
                expected = expected + " gal (UK)";
            } else {
                expected = "";
            }
            fuelExpectedCalculatedView.setText(expected);
            if (p != (double) 0) {
                // The cost uses the unrounded fuel, so it can differ slightly from the shown fuel
                // times the price.
                d = fuel * p;
                costResult.setText(String.valueOf(roundValue(d)));
                return;
            }
            if (p == (double) 0) {
                costResult.setText("");
            }
        } else if (bottomLayout.isShown()) {
            Double d, am;
            String distanceStr = distanceInput3.getText().toString();
            String amountStr = amountInput.getText().toString();
            distanceStr = distanceStr.replaceAll(",", "");
            amountStr = amountStr.replaceAll(",", "");
            // validate the inputs before parsing
            boolean a = false, b = false, c = false, e = false, f = false, g = false;
            if (distanceStr.contains(".") && (distanceStr.length() >= 2 && pt0.j(distanceStr, ".", "", distanceStr.length()) >= 2))
                a = true;
            if (distanceStr.contains(".") && distanceStr.length() <= 1) b = true;
            if (distanceStr.startsWith("E")) c = true;
            if (distanceStr.endsWith("E")) e = true;
            if (distanceStr.matches(".*[InfityNa÷×+-].*")) f = true;
            if (distanceStr.length() == 0) g = true;

            if (amountStr.contains(".") && (amountStr.length() >= 2 && pt0.j(amountStr, ".", "", amountStr.length()) >= 2))
                a = true;
            if (amountStr.contains(".") && amountStr.length() <= 1) b = true;
            if (amountStr.startsWith("E")) c = true;
            if (amountStr.endsWith("E")) e = true;
            if (amountStr.matches(".*[InfityNa÷×+-].*"))
                f = true;
            if (amountStr.length() == 0) g = true;

            if (g || a || b || c || e || f) {
                distanceCalculatedView3.setText("");
                return;
            }
            d = Double.parseDouble(distanceStr);
            am = Double.parseDouble(amountStr);
            if (type3 >= 1) {
                if (type3 == 1) {
                    am = am * 3.78541178;
                } else am = am * 4.54609;
            }
            switch (size3) {
                case 1:
                    d = d * 1.609344;
                    break;
                case 2:
                    d = 100 / d;
                    break;
                case 3:
                    d = d * 0.26417205;
                    break;
                case 4:
                    d = d * 0.42514371;
                    break;
                case 5:
                    d = (1.60934 / d) * 26.42;
                    break;
                case 6:
                    d = d * 0.2199692455;
                    break;
                case 7:
                    d = d * 0.35400619;
                    break;
                case 8:
                    d = (1.60934 / d) * 22;
                    break;
            }
            double economy;
            if (unit3 == 0) {
                // Example: am=40 and d=12.5 give 500.
                economy = am * d;
            } else if (unit3 == 1) {
                economy = (ViewUtils.multiply(am, d)) * 0.621371192;
            } else {
                // For a unit3 outside 0..1 the previous result text stays on screen.
                return;
            }
            distanceCalculatedView3.setText(String.valueOf(roundValue(economy)));
        }
    }

    // Rounds every decimal number in the value's text to two decimal places.
    public final Double roundValue(Double number) {
        // Double text switches to exponent form from 10^7 up and below 10^-3; the split keeps the
        // exponent apart, so 1.2345678E7 becomes 1.23E7.
        String amountInString = String.valueOf(number);
        if (amountInString.contains(".")) {
            String[] valTemp = amountInString.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            amountInString = "";
            StringBuilder amount = new StringBuilder("");
            for (int m = 0; m < valTemp.length; m++) {
                // Only pieces of digits and dots at least two characters long are cut; pieces such
                // as "E" pass through unchanged.
                if (valTemp[m].matches("[0-9.]+.")) {
                    // t is the index of the third digit after the dot; "12.3446" gives t=5, digit
                    // 4, kept text "12.34".
                    int t = valTemp[m].indexOf(".") + 3;
                    if (valTemp[m].length() > t) {
                        if (ActivityHelpers.digitAt(valTemp[m], t) >= 5) {
                            valTemp[m] = ActivityHelpers.addToString(valTemp[m], 0.0001d);
                            valTemp[m] = valTemp[m].substring(0, t);
                        } else valTemp[m] = valTemp[m].substring(0, t);
                    }
                }
                amount.append(valTemp[m]);
                // Rebuilt on every pass; only the text after the last piece is parsed.
                amountInString = String.valueOf(amount);
            }
            number = Double.parseDouble(amountInString);
        }
        return number;
    }
}
