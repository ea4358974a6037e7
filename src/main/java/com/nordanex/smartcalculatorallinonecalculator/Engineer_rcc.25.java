package com.nordanex.smartcalculatorallinonecalculator;

import android.content.SharedPreferences;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;

import app.util.ExportUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.joda.time.DateTime;

/**
 * Activity that also receives spinner selections. The screen's state lives in parallel fixed-size
 * arrays addressed by slot number, so the slot indexes used in updateResults11 must match how the
 * arrays are filled.
 */
public class Engineer_rcc extends BaseActivity implements AdapterView.OnItemSelectedListener {
    public RelativeLayout mainLayout;
    public SharedPreferences prefs;

    public int selectedPosition = 0;

    public boolean bannerLoading = false;

    /**
     * 39 slots, all null until assigned. updateResults11 calls setText on slots 15 to 20 and
     * passes slot 14 on, so those must be set before it runs.
     */
    public final TextView[] resultViews = {null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null};


    public final EditText[] inputFields = {null, null, null, null, null, null, null, null, null, null};
    /**
     * Default mode per slot. updateResults11 reads slot 1 for the input unit and slots 3, 4, 5 and
     * 6 for the output choices. Slot 1 starts at 0, so inputs are not rescaled until it changes.
     */
    public final int[] unitModes = {0x2, 0x0, 0x2, 0x0, 0x2, 0x1, 0x3, 0x2, 0x2, 0x0, 0x0, 0x0};
    /**
     * Slots 0, 1 and 2 are parsed as numbers in updateResults11, so the empty defaults must be
     * replaced before it is called.
     */
    public final String[] inputValues = {"", "", "", "", ""};
    public final String[] convertedValues = {"", "", "", "", "", "", "", "", "", "", "", ""};
    public final String[] parameterValues = {"", "", "", "", "", "", "", "", "", "", "", ""};
    /**
     * final with no initializer, so Java requires every constructor to assign it. It is indexed
     * with selectedPosition - 2.
     */
    public final int[] rccPlate;
    /**
     * Null until updateResults11 first assigns it.
     */
    public Double totalResult;
    public final int[] backgroundColors;

    /**
     * Recomputes rows 17 to 20, the total passed with view 14, and finaltottal in views 15 and 16.
     * It reads the current strings in convertedValues, inputValues and parameterValues and the
     * unit modes as they stand at call time.
     */
    public final void updateResults11() {

        // strArr2 is the same array as this.convertedValues, so the unit division below rewrites
        // the field in place. Calling this method twice without refilling the array divides the
        // values twice.
        String[] strArr = this.convertedValues;
        String[] strArr2 = strArr;
        // inputFields has 10 entries, so convertedValues slots 10 and 11 are never rescaled.
        // inputFields.length must not exceed convertedValues.length (12), or the write below
        // throws.
        for (int i = 0; i < this.inputFields.length; i++) {
            // Slot 1 is skipped and keeps its entered value. Every other slot is rescaled by the
            // single mode in unitModes[1]. A mode outside 0 to 5 leaves the values as entered.
            if (i != 1) {
                int i2 = this.unitModes[1];
                if (i2 != 0) {
                    if (i2 != 1) {
                        if (i2 != 2) {
                            if (i2 != 3) {
                                if (i2 != 4) {
                                    if (i2 == 5) {
                                        strArr2[i] = CalcHelpers.divideAsString(strArr2[i], 0.0010936133d);
                                    }
                                } else {
                                    strArr2[i] = CalcHelpers.divideAsString(strArr2[i], 0.0032808399d);
                                }
                            } else {
                                strArr2[i] = CalcHelpers.divideAsString(strArr2[i], 0.0393700787d);
                            }
                        } else {
                            strArr2[i] = CalcHelpers.divideAsString(strArr2[i], 0.001d);
                        }
                    } else {
                        strArr2[i] = CalcHelpers.divideAsString(strArr2[i], 0.1d);
                    }
                } else {
                    strArr2[i] = strArr2[i];
                }
            }
        }
        // Every Double.parseDouble in this method needs numeric text. The default "" in
        // inputValues, parameterValues and convertedValues throws NumberFormatException, so those
        // slots must be filled before this runs.
        Double roundedProduct = ViewUtils.roundedProduct(this.parameterValues[7], Double.parseDouble(strArr2[1]));
        Double added = CalcHelpers.addAsDouble(strArr2[7], Double.parseDouble(strArr2[7]) + Double.parseDouble(this.inputValues[2]));
        Double multiplied = CalcHelpers.multiplyBoxedDoubles(added, roundedProduct);
        Double halfm = CalcHelpers.divideToDouble(strArr2[0], 2d);
        // The area term is 3.141592653 * h * h. With h = 6 it is about 113.097, and scrapvol then
        // multiplies by 0.00785, giving about 0.888 for each unit of multiplied.
        Double itemvol = CalcHelpers.multiplyBoxedDoubles(multiplied, 3.141592653d * ((double) halfm) * ((double) halfm));
        Double scrapvol = CalcHelpers.multiplyBoxedDoubles(itemvol, 0.00785d);
        int i3 = this.unitModes[6];
        String uni;
        // unitModes[6] picks what this row shows. Above 12 it shows the roundedProduct value, 8 to
        // 12 the scrapvol value scaled by a factor, and 1 to 6 the added value scaled by a factor.
        // Modes 0, 7 and negatives match no branch, so the view keeps its previous text. Views 18,
        // 19 and 20 repeat this scheme.
        if (i3 > 12) {
            this.resultViews[17].setText(formatNumbers(roundedProduct + ""));
        } else if (i3 > 7) {
            switch (i3) {
                case 8:
                    uni = formatNumber(scrapvol + "");

                    this.resultViews[17].setText(formatNumbers(uni));
                    break;
                case 9:
                    uni = ViewUtils.formatProduct(scrapvol, 0.001d, Engineer_rcc.this);

                    this.resultViews[17].setText(formatNumbers(uni));
                    break;
                case 10:
                    uni = ViewUtils.formatProduct(scrapvol, 1.0E-6d, Engineer_rcc.this);

                    this.resultViews[17].setText(formatNumbers(uni));
                    break;
                case 11:
                    uni = ViewUtils.formatProduct(scrapvol, 0.0352739619d, Engineer_rcc.this);

                    this.resultViews[17].setText(formatNumbers(uni));
                    break;
                case 12:
                    uni = ViewUtils.formatProduct(scrapvol, 0.00220462262d, Engineer_rcc.this);

                    this.resultViews[17].setText(formatNumbers(uni));
                    break;
            }
        } else {
            switch (i3) {
                case 1:
                    uni = formatNumber(added + "");

                    this.resultViews[17].setText(formatNumbers(uni));
                    break;
                case 2:
                    uni = ViewUtils.formatProduct(added, 0.1d, Engineer_rcc.this);

                    this.resultViews[17].setText(formatNumbers(uni));
                    break;
                case 3:
                    uni = ViewUtils.formatProduct(added, 0.001d, Engineer_rcc.this);

                    this.resultViews[17].setText(formatNumbers(uni));
                    break;
                case 4:
                    uni = ViewUtils.formatProduct(added, 0.0393700787d, Engineer_rcc.this);

                    this.resultViews[17].setText(formatNumbers(uni));
                    break;
                case 5:
                    uni = ViewUtils.formatProduct(added, 0.0032808399d, Engineer_rcc.this);

                    this.resultViews[17].setText(formatNumbers(uni));
                    break;
                case 6:
                    uni = ViewUtils.formatProduct(added, 0.0010936133d, Engineer_rcc.this);

                    this.resultViews[17].setText(formatNumbers(uni));
                    break;
            }
        }
        // selectedPosition must be at least 2 here. With its default of 0 the index is negative
        // and this throws ArrayIndexOutOfBoundsException.
        double d = CalcHelpers.subtractStringFromDouble(strArr2[1], this.rccPlate[this.selectedPosition - 2]);
        Double multiplied2 = ViewUtils.roundedProduct(this.parameterValues[7], d);
        // the length stays zero when no bars are left
        Double multiplied3 = multiplied2.doubleValue() != 0.0d ? CalcHelpers.addAsDouble(strArr2[7], Double.parseDouble(strArr2[7]) + Double.parseDouble(this.inputValues[2])) : Double.valueOf(0.0d);
        // When multiplied2 is zero, multiplied3 is forced to 0. finald, itemvolExtra and scrapvol2
        // are then all zero, so this set adds nothing to the totals.
        Double finald = CalcHelpers.multiplyBoxedDoubles(multiplied3, multiplied2);
        Double dia = CalcHelpers.divideToDouble(strArr2[2], 2d);
        Double itemvolExtra = CalcHelpers.multiplyBoxedDoubles(finald, 3.141592653d * ((double) dia) * ((double) dia));
        Double scrapvol2 = CalcHelpers.multiplyBoxedDoubles(itemvolExtra, 0.00785d);
        int i4 = this.unitModes[6];
        String uni2;
        if (i4 > 12) {
            this.resultViews[18].setText(formatNumbers(multiplied2 + ""));
        } else if (i4 > 7) {
            switch (i4) {
                case 8:
                    uni2 = formatNumber(scrapvol2 + "");

                    this.resultViews[18].setText(formatNumbers(uni2));
                    break;
                case 9:
                    uni2 = ViewUtils.formatProduct(scrapvol2, 0.001d, Engineer_rcc.this);

                    this.resultViews[18].setText(formatNumbers(uni2));
                    break;
                case 10:
                    uni2 = ViewUtils.formatProduct(scrapvol2, 1.0E-6d, Engineer_rcc.this);

                    this.resultViews[18].setText(formatNumbers(uni2));
                    break;
                case 11:
                    uni2 = ViewUtils.formatProduct(scrapvol2, 0.0352739619d, Engineer_rcc.this);

                    this.resultViews[18].setText(formatNumbers(uni2));
                    break;
                case 12:
                    uni2 = ViewUtils.formatProduct(scrapvol2, 0.00220462262d, Engineer_rcc.this);

                    this.resultViews[18].setText(formatNumbers(uni2));
                    break;
            }
        } else {
            switch (i4) {
                case 1:
                    uni2 = formatNumber(multiplied3 + "");

                    this.resultViews[18].setText(formatNumbers(uni2));
                    break;
                case 2:
                    uni2 = ViewUtils.formatProduct(multiplied3, 0.1d, Engineer_rcc.this);

                    this.resultViews[18].setText(formatNumbers(uni2));
                    break;
                case 3:
                    uni2 = ViewUtils.formatProduct(multiplied3, 0.001d, Engineer_rcc.this);

                    this.resultViews[18].setText(formatNumbers(uni2));
                    break;
                case 4:
                    uni2 = ViewUtils.formatProduct(multiplied3, 0.0393700787d, Engineer_rcc.this);

                    this.resultViews[18].setText(formatNumbers(uni2));
                    break;
                case 5:
                    uni2 = ViewUtils.formatProduct(multiplied3, 0.0032808399d, Engineer_rcc.this);

                    this.resultViews[18].setText(formatNumbers(uni2));
                    break;
                case 6:
                    uni2 = ViewUtils.formatProduct(multiplied3, 0.0010936133d, Engineer_rcc.this);

                    this.resultViews[18].setText(formatNumbers(uni2));
                    break;
            }
        }
        double parameterValue8 = ViewUtils.computeLength(strArr2[5], Double.parseDouble(this.inputValues[2]), 1.0d);
        Double multiplied4 = ViewUtils.roundedProduct(this.parameterValues[7], parameterValue8);
        Double side1 = ViewUtils.subtractScaled(strArr2[6], 2.0d, Double.parseDouble(this.inputValues[0]));
        Double side2 = ViewUtils.subtractScaled(strArr2[6], 2.0d, Double.parseDouble(this.inputValues[1]));
        // perimeter holds two of each side: side2 + (side2 + side1 + side1). side1 and side2
        // differ only in which of inputValues[0] and inputValues[1] they use.
        Double perimeter = ExportUtils.add(side2, side2 + (side1 + side1));
        Double twentyTimes = CalcHelpers.multiplyStringAsDouble(strArr2[3], 20.0d);
        Double sixTimes = CalcHelpers.multiplyStringAsDouble(strArr2[3], 6.0d);
        Double sixTimes2 = CalcHelpers.multiplyStringAsDouble(strArr2[3], 6.0d);
        Double stirrupLength = ViewUtils.subtractSum(sixTimes2, sixTimes, twentyTimes + perimeter);
        Double multiplied5 = CalcHelpers.multiplyBoxedDoubles(stirrupLength, multiplied4);
        Double halfm2 = CalcHelpers.divideToDouble(strArr2[3], 2d);
        Double itemvol2 = CalcHelpers.multiplyBoxedDoubles(multiplied5, 3.141592653d * ((double) halfm2) * ((double) halfm2));
        Double scrapvol3 = CalcHelpers.multiplyBoxedDoubles(itemvol2, 0.00785d);
        int i5 = this.unitModes[6];
        String uni3;
        if (i5 > 12) {
            this.resultViews[19].setText(formatNumbers(multiplied4 + ""));
        } else if (i5 > 7) {
            switch (i5) {
                case 8:
                    uni3 = formatNumber(scrapvol3 + "");

                    this.resultViews[19].setText(formatNumbers(uni3));
                    break;
                case 9:
                    uni3 = ViewUtils.formatProduct(scrapvol3, 0.001d, Engineer_rcc.this);

                    this.resultViews[19].setText(formatNumbers(uni3));
                    break;
                case 10:
                    uni3 = ViewUtils.formatProduct(scrapvol3, 1.0E-6d, Engineer_rcc.this);

                    this.resultViews[19].setText(formatNumbers(uni3));
                    break;
                case 11:
                    uni3 = ViewUtils.formatProduct(scrapvol3, 0.0352739619d, Engineer_rcc.this);

                    this.resultViews[19].setText(formatNumbers(uni3));
                    break;
                case 12:
                    uni3 = ViewUtils.formatProduct(scrapvol3, 0.00220462262d, Engineer_rcc.this);

                    this.resultViews[19].setText(formatNumbers(uni3));
                    break;
            }
        } else {
            switch (i5) {
                case 1:
                    uni3 = formatNumber(stirrupLength + "");

                    this.resultViews[19].setText(formatNumbers(uni3));
                    break;
                case 2:
                    uni3 = ViewUtils.formatProduct(stirrupLength, 0.1d, Engineer_rcc.this);

                    this.resultViews[19].setText(formatNumbers(uni3));
                    break;
                case 3:
                    uni3 = ViewUtils.formatProduct(stirrupLength, 0.001d, Engineer_rcc.this);

                    this.resultViews[19].setText(formatNumbers(uni3));
                    break;
                case 4:
                    uni3 = ViewUtils.formatProduct(stirrupLength, 0.0393700787d, Engineer_rcc.this);

                    this.resultViews[19].setText(formatNumbers(uni3));
                    break;
                case 5:
                    uni3 = ViewUtils.formatProduct(stirrupLength, 0.0032808399d, Engineer_rcc.this);

                    this.resultViews[19].setText(formatNumbers(uni3));
                    break;
                case 6:
                    uni3 = ViewUtils.formatProduct(stirrupLength, 0.0010936133d, Engineer_rcc.this);

                    this.resultViews[19].setText(formatNumbers(uni3));
                    break;
            }
        }
        double parameterValue82 = ViewUtils.computeLength(strArr2[5], Double.parseDouble(this.inputValues[2]), 1.0d);
        Double multiplied6 = ViewUtils.roundedProduct(this.parameterValues[7], parameterValue82);
        double d2 = Double.parseDouble(this.inputValues[0]) / 2.0d;
        Double cos = CalcHelpers.subtractDoubleFromString(strArr2[6], d2);
        double d3 = Double.parseDouble(this.inputValues[1]) / 2.0d;
        Double cos2 = CalcHelpers.subtractDoubleFromString(strArr2[6], d3);
        // The two offsets are combined as the square root of the sum of their squares. With cos =
        // 3 and cos2 = 4, multiplied9 is 25, sqrt is 5, and multiplied10 joins 5 with 5 + 5 + 5.
        Double multiplied7 = cos * cos;
        Double multiplied8 = cos2 * cos2;
        Double multiplied9 = multiplied7 + multiplied8;

        Double sqrt = Math.sqrt(multiplied9);
        Double roundedDouble = sqrt;
        Double multiplied10 = ExportUtils.add(sqrt, roundedDouble + roundedDouble + roundedDouble);

        Double twentyTimes2 = CalcHelpers.multiplyStringAsDouble(strArr2[4], 20.0d);
        Double sixTimes3 = CalcHelpers.multiplyStringAsDouble(strArr2[4], 6.0d);
        Double sixTimes4 = CalcHelpers.multiplyStringAsDouble(strArr2[4], 6.0d);
        Double multiplied11 = ViewUtils.subtractSum(sixTimes4, sixTimes3, twentyTimes2 + multiplied10);
        Double multiplied12 = CalcHelpers.multiplyBoxedDoubles(multiplied11, multiplied6);
        Double dia2 = CalcHelpers.divideToDouble(strArr2[4], 2d);
        Double itemvol3 = CalcHelpers.multiplyBoxedDoubles(multiplied12, 3.141592653d * ((double) dia2) * ((double) dia2));
        Double scrapvol4 = CalcHelpers.multiplyBoxedDoubles(itemvol3, 0.00785d);
        int i6 = this.unitModes[6];
        String uni4;
        if (i6 > 12) {
            this.resultViews[20].setText(formatNumbers(multiplied6 + ""));
        } else if (i6 > 7) {
            switch (i6) {
                case 8:
                    uni4 = formatNumber(scrapvol4 + "");

                    this.resultViews[20].setText(formatNumbers(uni4));
                    break;
                case 9:
                    uni4 = ViewUtils.formatProduct(scrapvol4, 0.001d, Engineer_rcc.this);

                    this.resultViews[20].setText(formatNumbers(uni4));
                    break;
                case 10:
                    uni4 = ViewUtils.formatProduct(scrapvol4, 1.0E-6d, Engineer_rcc.this);

                    this.resultViews[20].setText(formatNumbers(uni4));
                    break;
                case 11:
                    uni4 = ViewUtils.formatProduct(scrapvol4, 0.0352739619d, Engineer_rcc.this);

                    this.resultViews[20].setText(formatNumbers(uni4));
                    break;
                case 12:
                    uni4 = ViewUtils.formatProduct(scrapvol4, 0.00220462262d, Engineer_rcc.this);

                    this.resultViews[20].setText(formatNumbers(uni4));
                    break;
            }
        } else {
            switch (i6) {
                case 1:
                    uni4 = formatNumber(multiplied11 + "");

                    this.resultViews[20].setText(formatNumbers(uni4));
                    break;
                case 2:
                    uni4 = ViewUtils.formatProduct(multiplied11, 0.1d, Engineer_rcc.this);

                    this.resultViews[20].setText(formatNumbers(uni4));
                    break;
                case 3:
                    uni4 = ViewUtils.formatProduct(multiplied11, 0.001d, Engineer_rcc.this);

                    this.resultViews[20].setText(formatNumbers(uni4));
                    break;
                case 4:
                    uni4 = ViewUtils.formatProduct(multiplied11, 0.0393700787d, Engineer_rcc.this);

                    this.resultViews[20].setText(formatNumbers(uni4));
                    break;
                case 5:
                    uni4 = ViewUtils.formatProduct(multiplied11, 0.0032808399d, Engineer_rcc.this);

                    this.resultViews[20].setText(formatNumbers(uni4));
                    break;
                case 6:
                    uni4 = ViewUtils.formatProduct(multiplied11, 0.0010936133d, Engineer_rcc.this);

                    this.resultViews[20].setText(formatNumbers(uni4));
                    break;
            }
        }
        // total volume of all bars, converted to the selected volume unit
        this.totalResult = ExportUtils.add(itemvol3, itemvol2 + (itemvolExtra + itemvol));
        // For unitModes[4] outside 0 to 6, totalconv stays 0 and zero is passed on below.
        // totalResult itself keeps the unscaled sum.
        Double totalconv = Double.valueOf(0.0d);
        int i7 = this.unitModes[4];
        if (i7 == 0) {
            totalconv = this.totalResult;
        } else if (i7 == 1) {
            totalconv = Double.valueOf(this.totalResult.doubleValue() * 0.001d);
        } else if (i7 == 2) {
            totalconv = Double.valueOf(this.totalResult.doubleValue() * 1.0E-9d);
        } else if (i7 == 3) {
            totalconv = Double.valueOf(this.totalResult.doubleValue() * 6.10237441E-5d);
        } else if (i7 == 4) {
            totalconv = Double.valueOf(this.totalResult.doubleValue() * 3.53146667E-8d);
        } else if (i7 == 5) {
            totalconv = Double.valueOf(this.totalResult.doubleValue() * 1.30795062E-9d);
        } else if (i7 == 6) {
            totalconv = Double.valueOf(this.totalResult.doubleValue() * 3.53146667E-10d);
        }

        // The first set's scrapvol reaches finaltottal only through the value this helper returns.
        // scrapvol2 to scrapvol4 are added directly.
        double d1 = ViewUtils.setRccTextAndReturn(this, formatNumber(totalconv + ""), resultViews[14], scrapvol);
        Double finaltottal = ExportUtils.add(scrapvol4, scrapvol3 + (scrapvol2 + d1));

        // unitModes[5] from 0 to 4 sets view 15. Any other value leaves its text unchanged.
        switch (this.unitModes[5]) {
            case 0:
                this.resultViews[15].setText(formatNumbers(formatNumber(finaltottal + "")));
                break;
            case 1:
                this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(finaltottal, 0.001d, Engineer_rcc.this)));
                break;
            case 2:
                this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(finaltottal, 1.0E-6d, Engineer_rcc.this)));
                break;
            case 3:
                this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(finaltottal, 0.0352739619d, Engineer_rcc.this)));
                break;
            case 4:
                this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(finaltottal, 0.00220462262d, Engineer_rcc.this)));
                break;
        }
        // For unitModes[3] outside 0 to 2, mass stays 0 and parameterValues[6] is not parsed. For
        // modes 0 to 2 it must hold numeric text.
        Double mass = Double.valueOf(0.0d);
        int i10 = this.unitModes[3];
        if (i10 == 0) {
            mass = Double.valueOf(Double.parseDouble(this.parameterValues[6]) * 0.001d);
        } else if (i10 == 1) {
            mass = Double.valueOf(Double.parseDouble(this.parameterValues[6]) * 0.0352739619d);
        } else if (i10 == 2) {
            mass = Double.valueOf(Double.parseDouble(this.parameterValues[6]) * 0.00220462262d);
        }
        this.resultViews[16].setText(formatNumbers(ViewUtils.formatProduct(finaltottal, mass, Engineer_rcc.this)));
        ViewUtils.setScaledValue(this.inputValues[2], Double.parseDouble(this.inputValues[0]) * Double.parseDouble(this.inputValues[1]), Engineer_rcc.this);
    }


    /**
     * Builds today's date as text in the layout chosen by the "date_format_selected_st"
     * preference, default 3. Values outside 0 to 7 return an empty string.
     */
    public final String formatCurrentDate() {
        int i = this.prefs.getInt("date_format_selected_st", 3);
        // Index 0 fills the slot that monentry never uses, since monentry runs from 1 to 12.
        String[] mon = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the added 1 (the parse yields 1).
        // Calendar.getInstance uses the default time zone, so the day can differ from UTC near
        // midnight.
        int[] iArr = {calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + Integer.parseInt("1".trim()), calendar.get(Calendar.YEAR)};
        int dayentry = iArr[0];
        int monentry = iArr[1];
        int yearentry = iArr[2];
        String result;
        switch (i) {
            case 0: {
                // Day and month are at most two digits, so a single leading "0" below 10 gives a
                // fixed width of two.
                String dayText = dayentry < 10 ? CalcHelpers.appendIntAsString(dayentry, new StringBuilder("0")) : String.valueOf(dayentry);
                String t = ExportUtils.startBuilder(dayText, " ").append(mon[monentry]).toString();
                StringBuilder sb2 = new StringBuilder();
                sb2.append(t);
                sb2.append(" ");
                result = sb2.append(String.valueOf(yearentry)).toString();
                break;
            }
            case 1: {
                String strMonth = mon[monentry];
                StringBuilder strBuilder = new StringBuilder();
                strBuilder.append(strMonth);
                if (dayentry < 10) {
                    strBuilder.append(" 0");
                } else {
                    strBuilder.append(" ");
                }
                String day = CalcHelpers.appendIntAsString(dayentry, strBuilder);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(day);
                sb2.append(" ");
                result = sb2.append(String.valueOf(yearentry)).toString();
                break;
            }
            case 2: {
                String strMonth = mon[monentry];
                StringBuilder strBuilder = new StringBuilder();
                strBuilder.append(strMonth);
                if (dayentry < 10) {
                    strBuilder.append(" 0");
                } else {
                    strBuilder.append(" ");
                }
                StringBuilder sb2 = ExportUtils.startBuilder(CalcHelpers.appendIntAsString(dayentry, strBuilder), ",");
                result = sb2.append(String.valueOf(yearentry)).toString();
                break;
            }
            // Day, then month, then year. Day 5 of month 3 gives "05/03/" followed by the year.
            case 3: {
                String dayText = dayentry < 10 ? CalcHelpers.appendIntAsString(dayentry, new StringBuilder("0")) : String.valueOf(dayentry);
                StringBuilder strBuilder = new StringBuilder();
                strBuilder.append(dayText);
                if (monentry < 10) {
                    strBuilder.append("/0");
                } else {
                    strBuilder.append("/");
                }
                String dayMonth = CalcHelpers.appendIntAsString(monentry, strBuilder);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(dayMonth);
                sb2.append("/");
                result = sb2.append(String.valueOf(yearentry)).toString();
                break;
            }
            // Month first, then day, with the same zero padding and "/" separators.
            case 4: {
                String monthText = monentry < 10 ? CalcHelpers.appendIntAsString(monentry, new StringBuilder("0")) : String.valueOf(monentry);
                StringBuilder strBuilder = new StringBuilder();
                strBuilder.append(monthText);
                if (dayentry < 10) {
                    strBuilder.append("/0");
                } else {
                    strBuilder.append("/");
                }
                String monthDay = CalcHelpers.appendIntAsString(dayentry, strBuilder);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(monthDay);
                sb2.append("/");
                result = sb2.append(String.valueOf(yearentry)).toString();
                break;
            }
            case 5: {
                String dayText = dayentry < 10 ? CalcHelpers.appendIntAsString(dayentry, new StringBuilder("0")) : String.valueOf(dayentry);
                StringBuilder strBuilder = new StringBuilder();
                strBuilder.append(dayText);
                if (monentry < 10) {
                    strBuilder.append(".0");
                } else {
                    strBuilder.append(".");
                }
                result = CalcHelpers.appendIntAsString(yearentry, ExportUtils.startBuilder(CalcHelpers.appendIntAsString(monentry, strBuilder), "."));
                break;
            }
            case 6: {
                String dayText = dayentry < 10 ? CalcHelpers.appendIntAsString(dayentry, new StringBuilder("0")) : String.valueOf(dayentry);
                StringBuilder strBuilder = new StringBuilder();
                strBuilder.append(dayText);
                if (monentry < 10) {
                    strBuilder.append("-0");
                } else {
                    strBuilder.append("-");
                }
                StringBuilder sb2 = ExportUtils.startBuilder(CalcHelpers.appendIntAsString(monentry, strBuilder), "-");
                result = sb2.append(String.valueOf(yearentry)).toString();
                break;
            }
            // Year, then month, then day, separated by "-". Month 3 and day 5 give the year
            // followed by "-03-05".
            case 7: {
                String yearText = String.valueOf(yearentry);
                StringBuilder strBuilder = new StringBuilder();
                strBuilder.append(yearText);
                if (monentry < 10) {
                    strBuilder.append("-0");
                } else {
                    strBuilder.append("-");
                }
                String yearMonth = CalcHelpers.appendIntAsString(monentry, strBuilder);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(yearMonth);
                if (dayentry < 10) {
                    sb2.append("-0");
                } else {
                    sb2.append("-");
                }
                result = sb2.append(String.valueOf(dayentry)).toString();
                break;
            }
            default:
                result = "";
                break;
        }
        String temps = CalcHelpers.formatNumber(dayentry, new StringBuilder(), "/", monentry, "/", yearentry);
        DateFormat theDateFormat;
        try {
            theDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            new DateTime(theDateFormat.parse(temps).getTime()).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;

    }
}
