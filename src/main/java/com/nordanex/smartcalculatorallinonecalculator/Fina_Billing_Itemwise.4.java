package com.nordanex.smartcalculatorallinonecalculator;
import android.widget.EditText;
import android.widget.TextView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.util.ExportUtils;

import java.text.DecimalFormat;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import org.joda.time.DateTime;

/**
 * Item-wise billing screen. Rows are pairs of fields, and the screen either ranks rows by amount
 * or applies a discount and tax to the grand total.
 */
public class Fina_Billing_Itemwise extends BaseActivity {

    /**
     * Two entries per row: the even index holds the quantity field and the next odd index holds
     * the price field. The length is therefore expected to stay even.
     */
    public EditText[] editText_AmountArray = {null, null};
    public EditText editText_Price, editText_Discount;
    public TextView textView_ItemNumber, textView_AmountValue, textView_TotalValue;
    public TextView textView_DiscountValue, textView_TaxValue, textView_Total;
    /**
     * Index into editText_AmountArray of the focused field. It may point at either the quantity or
     * the price of its row.
     */
    public int focusPos = 0;
    /**
     * Kept parallel to editText_AmountArray. Only the odd indices are read as row amounts, and
     * each must hold text that Double.parseDouble accepts, because the total loop parses every
     * one.
     */
    public TextView[] textView_ItemNumberArray = {null, null};

    /**
     * Recomputes the focused row's amount and the grand total. Then it either ranks rows (sort !=
     * 0) or applies discount and tax (sort == 0).
     */
    public final void calculate() {
        // The last row's amount is reset to "0" whenever its quantity or its price is empty. Its
        // stale amount can then never enter the sum. If the focused row is the last row, the line
        // below overwrites this.
        if (focusPos < editText_AmountArray.length) {
            if (editText_AmountArray[editText_AmountArray.length - 1].length() != 0) {
                if (editText_AmountArray[editText_AmountArray.length - 2].length() == 0)
                    textView_ItemNumberArray[textView_ItemNumberArray.length - 1].setText("0");
            } else
                textView_ItemNumberArray[textView_ItemNumberArray.length - 1].setText("0");
        }

        Double sum = 0.0;
        // An even focusPos is the quantity itself. An odd focusPos means the quantity sits one
        // slot earlier.
        String editText_QtyDouble = (focusPos % 2 == 0)
                ? editText_AmountArray[focusPos].getText().toString() : editText_AmountArray[focusPos - 1].getText().toString();
        // pos is always the odd slot of the focused row. It addresses both the price field and the
        // row's amount view.
        int pos = (focusPos % 2 == 0) ? focusPos + 1 : focusPos;
        String editText_PriceDouble = (focusPos % 2 == 0)
                ? editText_AmountArray[pos].getText().toString() : editText_AmountArray[focusPos].getText().toString();

        // Every rejected input becomes "0" instead of being parsed. An empty field or a lone "."
        // counts as zero.
        if (editText_QtyDouble.length() == 0) editText_QtyDouble = "0";
        if (editText_QtyDouble.length() <= 1 && editText_QtyDouble.contains(".")) editText_QtyDouble = "0";
        if (editText_QtyDouble.contains(".") && editText_QtyDouble.length() >= 2
                && pt0.j(editText_QtyDouble, ".", "", editText_QtyDouble.length()) >= 2) editText_QtyDouble = "0";
        // A leading or trailing "E" is treated as zero, because Double.parseDouble accepts neither
        // "E5" nor "5E".
        if (editText_QtyDouble.startsWith("E") == true) editText_QtyDouble = "0";
        if (editText_QtyDouble.endsWith("E") == true) editText_QtyDouble = "0";

        // Any letter of "Infinity" or "NaN", a ÷ or × sign, a plus, or a minus turns the field
        // into 0. Negative entries therefore count as zero, and parseDouble never returns an
        // infinite or NaN amount.
        if (editText_QtyDouble.matches(".*[InfityNa\u00f7\u00d7+-].*") == true) editText_QtyDouble = "0";

        if (editText_PriceDouble.length() == 0) editText_PriceDouble = "0";
        if (editText_PriceDouble.length() <= 1 && editText_PriceDouble.contains(".")) editText_PriceDouble = "0";
        if (editText_PriceDouble.contains(".") && editText_PriceDouble.length() >= 2
                && pt0.j(editText_PriceDouble, ".", "", editText_PriceDouble.length()) >= 2) editText_PriceDouble = "0";
        if (editText_PriceDouble.startsWith("E") == true) editText_PriceDouble = "0";
        if (editText_PriceDouble.endsWith("E") == true) editText_PriceDouble = "0";

        if (editText_PriceDouble.matches(".*[InfityNa\u00f7\u00d7+-].*") == true) editText_PriceDouble = "0";

        Format df = CalcHelpers.createDecimalFormat("#", 2);
        // Example: quantity 3 and price 2.5 give a row amount of 7.5.
        Double s = Double.parseDouble(editText_QtyDouble) * Double.parseDouble(editText_PriceDouble);
        textView_ItemNumberArray[pos].setText(df.format(s));
        // Adds the odd slots only, meaning one amount per row. Every row's amount is summed again,
        // not just the focused one.
        for (int pos2 = 1; pos2 < textView_ItemNumberArray.length; pos2 = pos2 + 2)
            sum = ExportUtils.add(sum, Double.parseDouble(textView_ItemNumberArray[pos2].getText().toString()));
        // Whole part with at most two decimals. For example, 7.5 + 4 prints as "11.5" and 12.0
        // prints as "12".
        DecimalFormat dft = new DecimalFormat("#");
        dft.setMaximumFractionDigits(2);
        String tot = dft.format(sum);
        textView_TotalValue.setText(tot);

        if (sort != 0) {
            int length = 0;

            // This counts the odd indices, so length equals the number of rows.
            for (int i4 = 1; i4 < textView_ItemNumberArray.length; i4++)
                if (i4 % 2 != 0) length++;

            Double[] Amounts = new Double[length];
            for (int i4 = 1, j = 0; i4 < textView_ItemNumberArray.length; i4++)
                if (i4 % 2 != 0) {
                    Amounts[j] = Double.parseDouble(textView_ItemNumberArray[i4].getText().toString());
                    j++;
                }

            // The sorted copy is separate so Amounts keeps row order. Ranks are mapped back to
            // rows through Amounts.
            Double[] array2 = new Double[length];
            for (int i4 = 0; i4 < length; i4++)
                array2[i4] = Amounts[i4];

            if (!doubt) {
                String comp = "Cheapest item : ";
                String comp2 = "Cheap items : ";

                Arrays.sort(array2);
                // Only the first seven ranks are mapped and reported, so rows beyond the seventh
                // never appear. A rank that gets no match keeps the default item number 1.
                int[] ivitArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                boolean[] booleanArray = new boolean[]{false, false, false, false, false, false, false};
                int[] ivit = new int[]{0, 0, 0, 0, 0, 0, 0};
                // map each sorted rank back to its 1-based item number
                for (int i4 = 0; i4 < length; i4++) {
                    // Equal amounts are told apart by the checks against earlier ranks' rows. Each
                    // rank takes the first row not already taken by a lower rank.
                    if (array2[0].equals(Amounts[i4]) && !booleanArray[0]) {
                        ivit[0] = i4;
                        ivitArray[0] = i4 + 1;
                        booleanArray[0] = true;
                    }
                    if (length >= 2 && array2[1].equals(Amounts[i4]) && !booleanArray[1] && ivit[0] != i4) {
                        ivit[1] = i4;
                        ivitArray[1] = i4 + 1;
                        booleanArray[1] = true;
                    }
                    if (length >= 3 && array2[2].equals(Amounts[i4]) && !booleanArray[2] && ivit[0] != i4 && ivit[1] != i4) {
                        ivit[2] = i4;
                        ivitArray[2] = i4 + 1;
                        booleanArray[2] = true;
                    }
                    if (length >= 4 && array2[3].equals(Amounts[i4]) && !booleanArray[3] && ivit[0] != i4 && ivit[1] != i4 && ivit[2] != i4) {
                        ivit[3] = i4;
                        ivitArray[3] = i4 + 1;
                        booleanArray[3] = true;
                    }
                    if (length >= 5 && array2[4].equals(Amounts[i4]) && !booleanArray[4] && ivit[0] != i4 && ivit[1] != i4 && ivit[2] != i4
                            && ivit[3] != i4) {
                        ivit[4] = i4;
                        ivitArray[4] = i4 + 1;
                        booleanArray[4] = true;
                    }
                    if (length >= 6 && array2[5].equals(Amounts[i4]) && !booleanArray[5] && ivit[0] != i4 && ivit[1] != i4 && ivit[2] != i4
                            && ivit[3] != i4 && ivit[4] != i4) {
                        ivit[5] = i4;
                        ivitArray[5] = i4 + 1;
                        booleanArray[5] = true;
                    }
                    if (length >= 7 && array2[6].equals(Amounts[i4]) && !booleanArray[6] && ivit[0] != i4 && ivit[1] != i4 && ivit[2] != i4
                            && ivit[3] != i4 && ivit[4] != i4 && ivit[5] != i4) {
                        ivit[6] = i4;
                        ivitArray[6] = i4 + 1;
                        booleanArray[6] = true;
                    }
                }

                // Neighbouring ranks with exactly equal amounts (Double.equals) are joined by "=",
                // and the others by "<". Example: amounts 3, 5, 4 give "Cheap items :  1 < 3 < 2"
                // and "Cheapest item : 1". With a single row the label stays without numbers.
                if (length > 1)
                    if (array2[0].equals(array2[1]))
                        comp2 = "Cheap items :  " + ivitArray[0] + " = " + ivitArray[1];
                    else
                        comp2 = "Cheap items :  " + ivitArray[0] + " < " + ivitArray[1];

                if (length > 2)
                    if (array2[1].equals(array2[2]))
                        comp2 = comp2 + " = " + ivitArray[2];
                    else
                        comp2 = comp2 + " < " + ivitArray[2];

                if (length > 3)
                    if (array2[2].equals(array2[3]))
                        comp2 = comp2 + " = " + ivitArray[3];
                    else
                        comp2 = comp2 + " < " + ivitArray[3];

                if (length > 4)
                    if (array2[3].equals(array2[4]))
                        comp2 = comp2 + " = " + ivitArray[4];
                    else
                        comp2 = comp2 + " < " + ivitArray[4];

                if (length > 5)
                    if (array2[4].equals(array2[5]))
                        comp2 = comp2 + " = " + ivitArray[5];
                    else
                        comp2 = comp2 + " < " + ivitArray[5];

                if (length > 6)
                    if (array2[5].equals(array2[6]))
                        comp2 = comp2 + " = " + ivitArray[6];
                    else
                        comp2 = comp2 + " < " + ivitArray[6];

                textView_AmountValue.setText(comp2);
                comp = comp + ivitArray[0];
                textView_ItemNumber.setText(comp);
            } else {
                String comp = "Priciest item : ";
                String comp2 = "Expensive items : ";

                // The same mapping as the ascending branch, but with the sort reversed. Neighbours
                // are joined by ">" instead of "<".
                Arrays.sort(array2, Collections.reverseOrder());
                int[] ivitArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                boolean[] booleanArray = new boolean[]{false, false, false, false, false, false, false};

                int[] ivit = new int[]{0, 0, 0, 0, 0, 0, 0};

                // map each sorted rank back to its 1-based item number
                for (int i4 = 0; i4 < length; i4++) {
                    if (array2[0].equals(Amounts[i4])
                            && !booleanArray[0]) {
                        ivit[0] = i4;
                        ivitArray[0] = i4 + 1;
                        booleanArray[0] = true;
                    }
                    if (length >= 2 && array2[1].equals(Amounts[i4]) && !booleanArray[1]
                            && ivit[0] != i4) {
                        ivit[1] = i4;
                        ivitArray[1] = i4 + 1;
                        booleanArray[1] = true;
                    }

                    if (length >= 3
                            && array2[2].equals(Amounts[i4])
                            && !booleanArray[2]
                            && ivit[0] != i4
                            && ivit[1] != i4) {
                        ivit[2] = i4;
                        ivitArray[2] = i4 + 1;
                        booleanArray[2] = true;
                    }

                    if (length >= 4
                            && array2[3].equals(Amounts[i4])
                            && !booleanArray[3]
                            && ivit[0] != i4
                            && ivit[1] != i4
                            && ivit[2] != i4) {
                        ivit[3] = i4;
                        ivitArray[3] = i4 + 1;
                        booleanArray[3] = true;
                    }
                    if (length >= 5
                            && array2[4].equals(Amounts[i4])
                            && !booleanArray[4]
                            && ivit[0] != i4
                            && ivit[1] != i4
                            && ivit[2] != i4
                            && ivit[3] != i4) {
                        ivit[4] = i4;
                        ivitArray[4] = i4 + 1;
                        booleanArray[4] = true;
                    }

                    if (length >= 6
                            && array2[5].equals(Amounts[i4])
                            && !booleanArray[5]
                            && ivit[0] != i4
                            && ivit[1] != i4
                            && ivit[2] != i4
                            && ivit[3] != i4
                            && ivit[4] != i4) {
                        ivit[5] = i4;
                        ivitArray[5] = i4 + 1;
                        booleanArray[5] = true;
                    }

                    if (length >= 7
                            && array2[6].equals(Amounts[i4])
                            && !booleanArray[6]
                            && ivit[0] != i4
                            && ivit[1] != i4
                            && ivit[2] != i4
                            && ivit[3] != i4
                            && ivit[4] != i4
                            && ivit[5] != i4) {
                        ivit[6] = i4;
                        ivitArray[6] = i4 + 1;
                        booleanArray[6] = true;
                    }

                }

                if (length > 1)
                    if (array2[0].equals(array2[1]))
                        comp2 = "Expensive items :  " + ivitArray[0] + " = " + ivitArray[1];
                    else
                        comp2 = "Expensive items :  " + ivitArray[0] + " > " + ivitArray[1];

                if (length > 2)
                    if (array2[1].equals(array2[2]))
                        comp2 = comp2 + " = " + ivitArray[2];
                    else
                        comp2 = comp2 + " > " + ivitArray[2];

                if (length > 3)
                    if (array2[2].equals(array2[3]))
                        comp2 = comp2 + " = " + ivitArray[3];
                    else
                        comp2 = comp2 + " > " + ivitArray[3];

                if (length > 4)
                    if (array2[3].equals(array2[4]))
                        comp2 = comp2 + " = " + ivitArray[4];
                    else
                        comp2 = comp2 + " > " + ivitArray[4];

                if (length > 5)
                    if (array2[4].equals(array2[5]))
                        comp2 = comp2 + " = " + ivitArray[5];
                    else
                        comp2 = comp2 + " > " + ivitArray[5];

                if (length > 6)
                    if (array2[5].equals(array2[6]))
                        comp2 = comp2 + " = " + ivitArray[6];
                    else
                        comp2 = comp2 + " > " + ivitArray[6];

                textView_AmountValue.setText(comp2);
                comp = comp + ivitArray[0];
                textView_ItemNumber.setText(comp);
            }

        } else {
            calculate_discount_tax();
        }

    }

    /**
     * Discount is a percentage of the grand total. Tax is a percentage read from editText_Price
     * and applied after the discount.
     */
    public final void calculate_discount_tax() {
        String total = textView_TotalValue.getText().toString();
        String discount = editText_Discount.getText().toString();
        String tax = editText_Price.getText().toString();

        if (total.length() == 0) total = "0";
        if (total.length() <= 1 && total.contains(".")) total = "0";
        if (total.contains(".") && total.length() >= 2
                && pt0.j(total, ".", "", total.length()) >= 2) total = "0";
        if (total.startsWith("E") == true) total = "0";
        if (total.endsWith("E") == true) total = "0";
        // Discount and tax get the same input rules as quantity and price, so a bad entry counts
        // as zero.
        if (total.matches(".*[InfityNa\u00f7\u00d7+-].*") == true) total = "0";
        if (discount.length() == 0) discount = "0";
        if (discount.length() <= 1 && discount.contains(".")) discount = "0";
        if (discount.contains(".") && discount.length() >= 2
                && pt0.j(discount, ".", "", discount.length()) >= 2) discount = "0";
        if (discount.startsWith("E") == true) discount = "0";
        if (discount.endsWith("E") == true) discount = "0";
        if (discount.matches(".*[InfityNa\u00f7\u00d7+-].*") == true) discount = "0";
        if (tax.length() == 0) tax = "0";
        if (tax.length() <= 1 && tax.contains(".")) tax = "0";
        if (tax.contains(".") && tax.length() >= 2
                && pt0.j(tax, ".", "", tax.length()) >= 2) tax = "0";
        if (tax.startsWith("E") == true) tax = "0";
        if (tax.endsWith("E") == true) tax = "0";

        if (tax.matches(".*[InfityNa\u00f7\u00d7+-].*") == true) tax = "0";
        // The percentage is turned into a fraction. For example, 10 gives 0.1.
        double g = CalcHelpers.divideAsDouble(discount, 100.0);

        Double v = Double.parseDouble(textView_TotalValue.getText().toString()) * g;
        Format df = CalcHelpers.createDecimalFormat("#", 2);
        textView_DiscountValue.setText(df.format(v));

        Double g2 = Double.parseDouble(tax) / 100.0;
        // The discount is taken back from its displayed, already rounded text. Tax is then charged
        // on the discounted amount. Example: total 200 with 10% discount gives 20, which leaves
        // 180.
        Double v2 = Double.parseDouble(textView_TotalValue.getText().toString()) - Double.parseDouble(textView_DiscountValue.getText().toString());
        Double v3 = CalcHelpers.multiply(g2, v2);
        Format df2 = CalcHelpers.createDecimalFormat("#", 2);
        textView_TaxValue.setText(df2.format(v3));

        // The displayed tax text is added, not the raw product, so the shown figures add up.
        // Example: 5% of 180 is 9, giving 189.
        Double v4 = Double.parseDouble(textView_TaxValue.getText().toString()) + v2;

        Format df3 = CalcHelpers.createDecimalFormat("#", 2);
        textView_Total.setText(df3.format(v4));

    }

    /**
     * dateStyle_X selects the date layout in date(), sort switches calculate() between ranking and
     * discount/tax, and doubt chooses descending order in the ranking.
     */
    public int dateStyle_X = 3, sort = 0, width = 50;
    public boolean doubt = false;

    public final String date() {

        // Slot 0 is a placeholder, so the 1-based month from Calendar indexes the name directly.
        String[] months = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug",
                "Sep", "Oct", "Nov", "Dec"};
        String s = "", d = "";
        String D, M;
        Calendar c = Calendar.getInstance();
        int[] dateStyle = {c.get(Calendar.DATE), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR)};
        int Date = dateStyle[0], Month = dateStyle[1], Year = dateStyle[2];

        // Styles 0 to 7 are: dd Mon yyyy, Mon dd yyyy, Mon dd,yyyy, dd/MM/yyyy, MM/dd/yyyy,
        // dd.MM.yyyy, dd-MM-yyyy and yyyy-MM-dd. Days and months are padded to two digits. Any
        // other value returns an empty string.
        switch (dateStyle_X) {
            case 0:
                if (Date < 10) D = "0" + Date;
                else D = String.valueOf(Date);

                d = D + " " + months[Month] + " " + Year;
                break;
            case 1:
                if (Date < 10) s = months[Month] + " 0" + Date;
                else s = months[Month] + " " + Date;

                d = s + " " + Year;
                break;
            case 2:
                if (Date < 10) s = months[Month] + " 0" + Date;
                else s = months[Month] + " " + Date;

                d = s + "," + Year;
                break;
            case 3:
                if (Date < 10) D = "0" + Date;
                else D = String.valueOf(Date);

                if (Month < 10) M = "0" + Month;
                else M = String.valueOf(Month);
                d = D + "/" + M + "/" + Year;
                break;
            case 4:
                if (Month < 10) M = "0" + Month;
                else M = String.valueOf(Month);
                if (Date < 10) D = "0" + Date;
                else D = String.valueOf(Date);

                d = M + "/" + D + "/" + Year;
                break;
            case 5:
                if (Date < 10) D = "0" + Date;
                else D = String.valueOf(Date);

                if (Month < 10) M = "0" + Month;
                else M = String.valueOf(Month);

                d = D + "." + M + "." + Year;
                break;
            case 6:
                if (Date < 10) D = "0" + Date;
                else D = String.valueOf(Date);

                if (Month < 10) M = "0" + Month;
                else M = String.valueOf(Month);

                d = D + "-" + M + "-" + Year;
                break;
            case 7:
                if (Month < 10) M = "-0" + Month;
                else M = "-" + Month;

                if (Date < 10) D = "-0" + Date;
                else D = "-" + Date;

                d = Year + M + D;
                break;
        }
        String s3 = Date + "/" + Month + "/" + Year;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long milliseconds = sdf.parse(s3).getTime();
            DateTime dateTime = new DateTime(milliseconds);
            dateTime.getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;

    }

}
