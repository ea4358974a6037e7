/*
 * Robolectric tests that drive the finance screens the way a user would and then check what the
 * screens show or hand out. They cover tip, tax, GST, billing and discount, cash counting, number
 * to words, unit price ranking and the loan, deposit and growth calculators. Each test opens a
 * screen directly or through the main menu, then feeds it through keypad handlers called with a
 * null view, labelled key presses, touches or direct setText calls. It reads back shown text,
 * toasts, shared intents, chart data and written PDF bytes. Preferences written to "userdata"
 * before a screen opens, such as the loan mode and the purchase flag, decide which calculator that
 * screen becomes. The share checks only work when share_text_image_pdf has opened its dialog
 * before sharedText or the PDF option taps it.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Host;

/** The finance screens' jobs: loans, billing, GST, cash, number to text, tax, tip. */
@RunWith(RobolectricTestRunner.class)
public class FinanceJobsTest {

    /**
     * Starts by copying an empty calculation, then types the bill with the digit handlers and
     * writes the people and tip fields directly. It then solves the bill twice: once from a tip
     * percent and once from a typed tip amount.
     */
    @Test
    public void tipSplitsTheBillWithItsTip() {
        Fina_tip_bill screen = (Fina_tip_bill) Host.openFromMenu(Host.startMain(), R.id.fina_tip_and_split_bill_push);
        // Pressed before any digit is typed, Copy must report the empty entry instead of copying,
        // so the latest toast carries that message.
        LoanModesTest.press(screen, "Copy");
        assertEquals("Empty calculation", ShadowToast.getTextOfLatestToast());
        // The keypad handlers accept a null view, so they cannot depend on which button fired
        // them; 1, 0, 0 builds the bill of 100.
        screen.onebutton_push(null);
        screen.zerobutton_push(null);
        screen.zerobutton_push(null);
        ((EditText) screen.findViewById(R.id.noofpeople_enter_text)).setText("4");
        ((EditText) screen.findViewById(R.id.tip_enter_text)).setText("15");
        // The equal handler reads both fields that were written with setText, so those values need
        // no key presses.
        screen.equal_button(null);
        // tip 100 * 15% = 15; total 115; per person 115 / 4 = 28.75
        assertEquals("15.0", Host.text(screen, R.id.tipamounr_enter_text));
        // The grouping comma is absent here only because 115.0 is below one thousand; the tax test
        // shows the same format adding a comma at 1,416.0.
        assertEquals("115.0", Host.text(screen, R.id.final_amount_enter_text));
        assertEquals("28.75", Host.text(screen, R.id.amount_per_person_enter_text));
        // each value is named, on screen and in the text share
        assertEquals("Bill amount", Host.text(screen, R.id.billamount_text));
        // Opens the share sheet; sharedText then taps its text option, so this call must come
        // first.
        screen.share_text_image_pdf(null);
        assertTrue(sharedText(screen).contains("Bill amount = 100.0\nNumber of people = 4\nTip = 15%\n"
                + "Tip amount = 15.0\nTotal amount = 115.0\nAmount per person = 28.75"));
        // a tip typed as an amount instead: 100 + 20 = 120, 30 each
        ((EditText) screen.findViewById(R.id.tip_enter_text)).setText("");
        ((EditText) screen.findViewById(R.id.tipamounr_enter_text)).setText("20");
        // With the tip percent field empty, the typed tip amount is used as it stands: 100 + 20 =
        // 120, and 120 / 4 people = 30.0.
        screen.equal_button(null);
        assertEquals("120.0", Host.text(screen, R.id.final_amount_enter_text));
        assertEquals("30.0", Host.text(screen, R.id.amount_per_person_enter_text));
    }

    @Test
    public void taxAddsTheRateToTheAmount() {
        // The GST and tax menu entry opens the plain tax screen; its rate is written into a field,
        // while the amount is built on the keypad.
        Fina_tax screen = (Fina_tax) Host.openFromMenu(Host.startMain(), R.id.fina_gst_tax);
        LoanModesTest.press(screen, "Copy");
        assertEquals("Empty calculation", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.tax_rate_enter_text)).setText("18");
        // Digit handlers write into whichever field holds focus, as the itemwise test shows by
        // moving focus between fields. Focusing the amount field keeps 1200 out of the rate field
        // that was just filled.
        screen.findViewById(R.id.enterText).requestFocus();
        screen.onebutton_push(null);
        screen.twobutton_push(null);
        screen.zerobutton_push(null);
        screen.zerobutton_push(null);
        screen.equal_button(null);
        // 1200 * 18% = 216; 1200 + 216 = 1416
        assertEquals("216.0", Host.text(screen, R.id.tax_amount_cal_text));
        // Only the final amount passes one thousand, so only it shows the grouping separator; both
        // values keep one decimal place.
        assertEquals("1,416.0", Host.text(screen, R.id.final_amount_cal_text));
        assertEquals("Tax rate", Host.text(screen, R.id.tax_rate_text));
        screen.share_text_image_pdf(null);
        // The shared text names each line and repeats the rate with a percent sign, matching the
        // labels on screen.
        assertTrue(sharedText(screen).contains("\nTax rate = 18%\nTax amount = 216.0\nFinal amount = 1,416.0"));
    }

    @Test
    public void numberToTextInMillionAndLakhWords() {
        // Opened directly rather than through the menu, this screen is driven only by its
        // handlers.
        Fina_num_to_text screen = Host.open(Fina_num_to_text.class);
        // Two passes of 1 and 2 per loop, three loops, then 3 give the digits 1212123.
        for (int i = 0; i < 3; i++) {
            screen.onebutton_push(null);
            screen.twobutton_push(null);
        }
        screen.threebutton_push(null);
        // 1,212,123 = 1 million 212 thousand 123 = 12 lakh 12 thousand 123
        assertEquals("One Million Two Hundred Twelve Thousand One Hundred Twenty Three",
                Host.text(screen, R.id.million_in_text_v_text));
        // In the lakh system 1,212,123 splits as 12,12,123: 12 lakh (1,200,000), 12 thousand and
        // 123.
        assertEquals("Twelve Lakh Twelve Thousand One Hundred Twenty Three",
                Host.text(screen, R.id.lakh_in_text_v_text));
        // the number typed stands under its name
        ViewGroup box = (ViewGroup) screen.findViewById(R.id.enter_text).getParent();
        // The typed field must be the sibling right after its label in the same parent, so their
        // child indexes differ by exactly one.
        assertEquals(box.indexOfChild(screen.findViewById(R.id.enter_number_v_text)) + 1, box.indexOfChild(screen.findViewById(R.id.enter_text)));
        // from the menu, its own keys: 12 then the key reading 000; no sign keys (they do nothing)
        Fina_num_to_text keys = (Fina_num_to_text) Host.openFromMenu(Host.startMain(), R.id.num_to_text_button);
        // AC clears first, so the value is 12 followed by the 000 key's three zeros, which gives
        // 12000. Trimming allows for surrounding spaces in the words view.
        LoanModesTest.press(keys, "AC", "1", "2", "000");
        assertEquals("Twelve Thousand", Host.text(keys, R.id.million_in_text_v_text).trim());
        // A null lookup for the "+" label shows this keypad offers no sign key at all.
        assertEquals(null, LoanModesTest.key(keys.getWindow().getDecorView(), "+"));
    }

    @Test
    public void cashCounterTotalsTheNotesInWords() {
        Fina_cash screen = (Fina_cash) Host.openFromMenu(Host.startMain(), R.id.fina_cash_counter_push);
        // A null result means no visible text in the window reads like a lowercase handler name.
        assertEquals(null, labelLikeAHandler(screen.getWindow().getDecorView()));
        // the keypad stands in the window; "Hide keypad" hides its keys and "Keypad" brings them back
        int[] at = new int[2];
        // Layout has to run before getLocationInWindow returns real positions; the key's top must
        // then sit at least 40 pixels above the bottom of the decor view.
        Host.layOut(screen);
        LoanModesTest.key(screen.getWindow().getDecorView(), "7").getLocationInWindow(at);
        assertTrue(at[1] + 40 < screen.getWindow().getDecorView().getHeight());
        // Once hidden, the keypad's keys are no longer found by label; the Keypad key then
        // restores them for the counting that follows.
        LoanModesTest.press(screen, "Hide keypad");
        assertEquals(null, LoanModesTest.key(screen.getWindow().getDecorView(), "7"));
        LoanModesTest.press(screen, "Keypad");
        // row 1 holds the 2000 note; 60 of them
        ((EditText) screen.findViewById(R.id.qty_e_text_1)).setText("60");
        ((EditText) screen.findViewById(R.id.qty_e_text_3)).setText("2");
        // Rows left blank add nothing; only rows 1 and 3 have quantities.
        screen.equal_button(null);
        // 2000 * 60 + 200 * 2 = 120,400 in 62 notes
        assertEquals("120,000", Host.text(screen, R.id.sub_total_v_text_1));
        assertEquals("120,400", Host.text(screen, R.id.total_text));
        assertEquals("62", Host.text(screen, R.id.qty_total_v_text));
        // the totals in the row of their name, each note's count and sub total in the note's row
        assertEquals(screen.findViewById(R.id.total_name_text).getParent(), screen.findViewById(R.id.total_text).getParent());
        assertEquals(screen.findViewById(R.id.currency_e_text_1).getParent(), screen.findViewById(R.id.sub_total_v_text_1).getParent());
        // Words start in the lakh system: 120,400 is 1 lakh, 20 thousand and 400. The million
        // button switches to international grouping: 120 thousand and 400.
        assertEquals("One Lakh Twenty Thousand Four Hundred", Host.text(screen, R.id.word_v_text).trim());
        Host.tap(screen, R.id.million_button);
        assertEquals("One Hundred Twenty Thousand Four Hundred", Host.text(screen, R.id.word_v_text).trim());
    }

    @Test
    public void gstSimpleAddsAndRemovesTheRate() {
        FinaGstSimple screen = (FinaGstSimple) Host.openFromMenu(Host.startMain(), R.id.fina_gst_simple_tax);
        // No visible text may read like a lowercase handler name, a check shared with the other
        // GST and billing screens.
        assertEquals(null, labelLikeAHandler(screen.getWindow().getDecorView()));
        screen.clipboard_button(null);
        assertEquals("Empty calculation", ShadowToast.getTextOfLatestToast());
        // the rate chips set the rate: 1000 at +12.0% is GST 120
        LoanModesTest.press(screen, "1", "0", "0", "0", "+12.0%");
        assertEquals("120.0", Host.text(screen, R.id.gstamountcalculate_text));
        // AC clears the 1000 before 1180 is typed; the b_gst_2 chip then selects the 18% rate that
        // the custom rate row holds third.
        screen.allClrearbutton_push(null);
        screen.onebutton_push(null);
        screen.onebutton_push(null);
        screen.eightbutton_push(null);
        screen.zerobutton_push(null);
        Host.tap(screen, R.id.b_gst_2);
        screen.equal_button(null);
        // 1180 + 18% = 1180 + 212.4
        assertEquals("212.4", Host.text(screen, R.id.gstamountcalculate_text));
        assertEquals("1,392.4", Host.text(screen, R.id.finalamountcalculate_text));
        // The add-or-minus toggle turns the same 18% into a removal: 1180 / 1.18 = 1000, so the
        // GST shows as -180.0. Every later figure carries the minus sign.
        Host.tap(screen, R.id.b_gst_addorminus);
        // 1180 holding 18%: 1180 * 100 / 118 = 1000, GST 180, split CGST/SGST 90 each
        assertEquals("-180.0", Host.text(screen, R.id.gstamountcalculate_text));
        assertEquals("1,000.0", Host.text(screen, R.id.finalamountcalculate_text));
        // The split rows are shown by this toggle; CGST is half of the -180, that is -90.0.
        screen.hidecgstbutton_push(null);
        assertEquals("-90.0", Host.text(screen, R.id.cgstcalculation_text));
        // IGST carries the whole rate and amount, CGST and SGST half each, every line named
        assertEquals("GST rate", Host.text(screen, R.id.gstrate_text));
        screen.share_text_image_pdf(null);
        // The removal shows in the shared text as a negative rate, and every split line pairs a
        // rate with an amount.
        assertTrue(sharedText(screen).contains("GST rate = -18.0%\nGST amount = -180.0\nFinal amount = 1,000.0\n\n"
                + "IGST = -18.0% = -180.0\nCGST = -9.0% = -90.0\nSGST = -9.0% = -90.0"));
        // opened again, the rate it shows (18%, the one chosen) is the rate it uses
        FinaGstSimple again = Host.open(FinaGstSimple.class);
        again.onebutton_push(null);
        again.zerobutton_push(null);
        again.zerobutton_push(null);
        again.equal_button(null);
        assertEquals("-18.0%", Host.text(again, R.id.gstrateforcalcultion));
        assertEquals("-15.25", Host.text(again, R.id.gstamountcalculate_text));
    }

    @Test
    public void gstComplexAppliesTheRateOnTheTape() {
        // Unlike the simple GST screen, the complex screen applies a chip to the running number in
        // the entry field itself.
        FinaGstComplex screen = (FinaGstComplex) Host.openFromMenu(Host.startMain(), R.id.fina_gst_complex_tax);
        assertEquals(null, labelLikeAHandler(screen.getWindow().getDecorView()));
        screen.clipboard_button(null);
        assertEquals("Empty calculation", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.enterText).requestFocus();
        screen.onebutton_push(null);
        screen.zerobutton_push(null);
        screen.zerobutton_push(null);
        screen.zerobutton_push(null);
        // The chip changes the entry in place: 1000 x 1.18 = 1,180.0, which is then ready for the
        // "+" that follows.
        Host.tap(screen, R.id.b_gst_2);
        // 1000 + 18% = 1180
        assertEquals("1,180.0", Host.text(screen, R.id.enterText));
        // The shown 1180 acts as the first operand: 1180 + 10 = 1,190.0.
        screen.plusbutton_push(null);
        screen.onebutton_push(null);
        screen.zerobutton_push(null);
        screen.equal_button(null);
        assertEquals("1,190.0", Host.text(screen, R.id.enterText));
        // The custom rate row reads as its label followed by its four editable rates; b_gst_0
        // through b_gst_3 use those fields in order.
        assertEquals("Add custom rate 5.0 12.0 18.0 28.0", Host.row(screen, R.id.custom_gst_0));
        // After the toggle, the 18% chip divides instead of multiplying. The entry keeps up to
        // four decimal places, while the figures above show one.
        Host.tap(screen, R.id.b_gst_addorminus);
        Host.tap(screen, R.id.b_gst_2);
        // 1190 / 1.18 = 1008.47457..., shown to four places
        assertEquals("1,008.4746", Host.text(screen, R.id.enterText));
    }

    @Test
    public void billingDiscountInItsThreeModes() {
        // The discount screen has three sections (sale price, list price and discount percent),
        // and each has its own entry, rate and result fields.
        Fina_Billing_Discount screen = (Fina_Billing_Discount) Host.openFromMenu(Host.startMain(), R.id.fina_billing_discount);
        assertEquals(null, labelLikeAHandler(screen.getWindow().getDecorView()));
        screen.clipboard_button(null);
        assertEquals("Empty calculation", ShadowToast.getTextOfLatestToast());
        // sale price: 1000 less 10%, then 18% tax; one section shown at a time
        Host.tap(screen, R.id.saleprice__text);
        assertEquals("enterText", discountEntriesShown(screen));
        screen.findViewById(R.id.enterText).requestFocus();
        screen.onebutton_push(null);
        screen.zerobutton_push(null);
        screen.zerobutton_push(null);
        screen.zerobutton_push(null);
        ((EditText) screen.findViewById(R.id.discountrateforcalcultion)).setText("10");
        ((EditText) screen.findViewById(R.id.gstrateforcalcultion)).setText("18");
        // 1000 less 10% is 900; tax is 900 x 18% = 162, and the final amount is 900 + 162 =
        // 1,062.0.
        screen.equal_button(null);
        assertEquals("100.0", Host.text(screen, R.id.discountamountcalculate_text));
        assertEquals("900.0", Host.text(screen, R.id.remainamountcalculate_text));
        assertEquals("162.0", Host.text(screen, R.id.gstamountcalculate_text));
        assertEquals("1,062.0", Host.text(screen, R.id.finalamountcalculate_text));
        // a second 5% on the 900 left: discount 100 + 45 = 145, 855, tax 153.9
        Host.tap(screen, R.id.second_discount_button);
        ((EditText) screen.findViewById(R.id.second_discountrateforcalcultion)).setText("5");
        screen.equal_button(null);
        assertEquals("145.0", Host.text(screen, R.id.discountamountcalculate_text));
        assertEquals("855.0", Host.text(screen, R.id.remainamountcalculate_text));
        assertEquals("1,008.9", Host.text(screen, R.id.finalamountcalculate_text));
        // With the second discount on, its button label changes to a minus form.
        assertEquals("- 2ⁿᵈ", Host.text(screen, R.id.second_discount_button));
        screen.share_text_image_pdf(null);
        assertTrue(sharedText(screen).contains("Amount = 1,000.0\nDiscount = 10%\nAdditional discount = 5%\n"
                + "Tax rate = 18%\nDiscount amount = 145.0\nAmount after discount = 855.0\nTax amount = 153.9\n"
                + "Final amount = 1,008.9"));
        // list price: 900 after 10% off was 900 / 0.9 = 1000
        Host.tap(screen, R.id.listprice_text);
        assertEquals("enterText_2", discountEntriesShown(screen));
        screen.findViewById(R.id.enterText_2).requestFocus();
        screen.ninebutton_push(null);
        screen.zerobutton_push(null);
        screen.zerobutton_push(null);
        ((EditText) screen.findViewById(R.id.discountrateforcalcultion_2)).setText("10");
        screen.equal_button(null);
        assertEquals("1,000.0", Host.text(screen, R.id.discountamountcalculate_text_2));
        assertEquals("List price", Host.text(screen, R.id.listprice_text_2));
        screen.share_text_image_pdf(null);
        assertTrue(sharedText(screen).contains("Sale price = 900.0\nDiscount = 10%\nList price = 1,000.0"));
        // discount percent: 200 sold for 150 is 25% off
        Host.tap(screen, R.id.disountper_text_2);
        assertEquals("enterText_3", discountEntriesShown(screen));
        screen.findViewById(R.id.enterText_3).requestFocus();
        screen.twobutton_push(null);
        screen.zerobutton_push(null);
        screen.zerobutton_push(null);
        ((EditText) screen.findViewById(R.id.discountrateforcalcultion_3)).setText("150");
        screen.equal_button(null);
        assertEquals("25.0%", Host.text(screen, R.id.discountamountcalculate_text_3));
        screen.share_text_image_pdf(null);
        // The sale price appears as it was typed, 150 with no decimal, while the computed figures
        // carry one place.
        assertTrue(sharedText(screen).contains("List price = 200.0\nSale price = 150\nDiscount = 25.0%"));
    }

    @Test
    public void itemwiseBillTotalsItemsAndExportsThePdf() {
        // Built up on the keypad: focus picks the field, add_new_item_button adds a row, and the
        // discount and tax fields take their rates the same way.
        Fina_Billing_Itemwise screen = (Fina_Billing_Itemwise) Host.openFromMenu(Host.startMain(), R.id.fina_shopping_list);
        screen.clipboard_button(null);
        assertEquals("Empty calculation", ShadowToast.getTextOfLatestToast());
        // Item 1 gets quantity 2 in edit_1_1 and rate 50 in edit_1_2.
        screen.findViewById(R.id.edit_1_1).requestFocus();
        screen.twobutton_push(null);
        screen.findViewById(R.id.edit_1_2).requestFocus();
        screen.fivebutton_push(null);
        screen.zerobutton_push(null);
        // The 3 typed right after adding a row lands in the new row's quantity field,
        // inputFields[2], so adding a row must move focus there.
        screen.add_new_item_button(null);
        screen.threebutton_push(null);
        screen.inputFields[3].requestFocus();
        screen.twobutton_push(null);
        screen.zerobutton_push(null);
        // Discount and tax are typed through the keypad too, as 10 and 5.
        screen.findViewById(R.id.discount_text_enter).requestFocus();
        screen.onebutton_push(null);
        screen.zerobutton_push(null);
        screen.findViewById(R.id.tax_text_enter).requestFocus();
        screen.fivebutton_push(null);
        screen.equal_button(null);
        // 2 x 50 = 100, 3 x 20 = 60; 160 less 10% = 144, plus 5% tax = 151.2
        assertEquals("100", screen.item_1[1].getText().toString());
        assertEquals("60", screen.item_1[3].getText().toString());
        assertEquals("160", Host.text(screen, R.id.sub_total_text));
        assertEquals("151.2", Host.text(screen, R.id.total_text));
        assertEquals("Sub total", Host.text(screen, R.id.sub_total_text_0));
        // the unit price ranking belongs to the unit price screen, not to the bill
        assertEquals(false, screen.findViewById(R.id.cheaper_text_0).isShown());
        // each heading stands over its column in an added row: Qty, Rate, Item, Item total
        assertEquals(null, labelLikeAHandler(screen.getWindow().getDecorView()));
        // Lets pending layout run, so the positions and widths compared below come from a finished
        // layout pass.
        Host.idle(Duration.ofMillis(100));
        int[] headings = {R.id.textview_2, R.id.textview_3, R.id.textview_1, R.id.textview_4};
        View[] row = {screen.inputFields[2], screen.inputFields[3], screen.item_1[2], screen.item_1[3]};
        for (int i = 0; i < 4; i++) {
            View heading = screen.findViewById(headings[i]);
            // Each assertion's message is the heading's text, so a failure names the column whose
            // position or width is off.
            assertEquals(Host.text(screen, headings[i]), heading.getLeft(), row[i].getLeft());
            assertEquals(Host.text(screen, headings[i]), heading.getWidth(), row[i].getWidth());
        }
        screen.share_text_image_pdf(null);
        // Each item line reads number : qty : rate : total. The discount is 10% of 160 = 16, and
        // the tax is 5% of the remaining 144 = 7.2.
        assertTrue(sharedText(screen).contains("\n1 : 2 : 50 : 100\n2 : 3 : 20 : 60\n--------------------\n"
                + "Sub total = 160\nDiscount = 10% =16\nTax = 5% = 7.2\n\nTotal = 151.2"));

        // Clearing the last written bytes ensures the check below reads this export and not one
        // left by another test.
        testsupport.ShadowPdfDocument.lastWritten = null;
        screen.share_text_image_pdf(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.pdf_share_layout).performClick();
        Host.idle(Duration.ofSeconds(2));
        // A written PDF starts with the four-byte %PDF header.
        assertEquals("%PDF", new String(testsupport.ShadowPdfDocument.lastWritten, 0, 4));
        Intent shared = Host.nextStarted(screen);
        assertEquals("application/pdf", shared.getType());
        // AC asks in words, and "Clear" starts the list afresh
        screen.allClrearbutton_push(null);
        android.app.Dialog reset = ShadowDialog.getLatestDialog();
        assertEquals("Clear the list", ((TextView) reset.findViewById(R.id.bottom_reset_title)).getText().toString());
        assertEquals("Cancel", ((TextView) reset.findViewById(R.id.bottom_item_wise_reset_1)).getText().toString());
        reset.findViewById(R.id.bottom_item_wise_reset_2).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Fina_Billing_Itemwise.class.getName(), Host.nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void gstComplexGoesOnFromAShownResult() {
        // Each group of presses is preceded by a touch on the field that should receive them.
        FinaGstComplex screen = (FinaGstComplex) Host.openFromMenu(Host.startMain(), R.id.fina_gst_complex_tax);
        // 1000 + 18% = 1180, and "=" keeps 1180 ("=" hides the keypad; a touch on the field shows it)
        touch(screen.findViewById(R.id.enterText));
        LoanModesTest.press(screen, "1", "0", "0", "0", "+18.0%", "=");
        assertEquals("1,180.0", Host.text(screen, R.id.enterText));
        // 5 + 3 = 8, and "=" again keeps 8
        touch(screen.findViewById(R.id.enterText));
        LoanModesTest.press(screen, "AC", "5", "+", "3", "=");
        touch(screen.findViewById(R.id.enterText));
        // "=" with no pending operation leaves the result as it stands.
        LoanModesTest.press(screen, "=");
        assertEquals("8.0", Host.text(screen, R.id.enterText));
        // a key typed after it goes on the number shown: 8.07
        touch(screen.findViewById(R.id.enterText));
        // Typing after a result appends to the shown text: 8.0 followed by 7 reads 8.07.
        LoanModesTest.press(screen, "7", "=");
        assertEquals("8.07", Host.text(screen, R.id.enterText));
        // the shown 1180 cut back to 118 is 118
        touch(screen.findViewById(R.id.enterText));
        LoanModesTest.press(screen, "AC", "1", "0", "0", "0", "+18.0%");
        touch(screen.findViewById(R.id.enterText));
        // Three backspaces drop the trailing 0, the point and the 0 of 1,180.0. That leaves 1,18,
        // which "=" reads as 118.
        LoanModesTest.press(screen, "⌫", "⌫", "⌫", "=");
        assertEquals("118.0", Host.text(screen, R.id.enterText));
        // a rate edited after a result starts afresh: + 2 is 2, not 8 + 2
        touch(screen.findViewById(R.id.enterText));
        LoanModesTest.press(screen, "AC", "5", "+", "3", "=");
        // Editing a rate field after a result drops that result, so the "+ 2" that follows starts
        // from nothing and gives 2.0, not 8 + 2.
        touch(screen.findViewById(R.id.custom_gst_1));
        LoanModesTest.press(screen, "⌫");
        touch(screen.findViewById(R.id.enterText));
        LoanModesTest.press(screen, "+", "2", "=");
        assertEquals("2.0", Host.text(screen, R.id.enterText));
        // four places, to the nearest: 28.999999 is 29
        touch(screen.findViewById(R.id.enterText));
        // Rounded to four places, 28.999999 becomes 29.0000, which shows as 29.0.
        LoanModesTest.press(screen, "AC", "2", "8", ".", "9", "9", "9", "9", "9", "9", "=");
        assertEquals("29.0", Host.text(screen, R.id.enterText));
        // a rate erased to nothing is not applied (and the screen stays)
        touch(screen.findViewById(R.id.custom_gst_0));
        LoanModesTest.press(screen, "⌫", "⌫", "⌫");
        touch(screen.findViewById(R.id.enterText));
        LoanModesTest.press(screen, "1", "0", "0");
        Host.tap(screen, R.id.b_gst_0);
        assertEquals("100", Host.text(screen, R.id.enterText));
    }

    @Test
    public void gstSimpleFirstRateTakesTheKeys() {
        // Shows that touching a rate field on the simple GST screen sends the keypad into that
        // field instead of the amount.
        FinaGstSimple screen = (FinaGstSimple) Host.openFromMenu(Host.startMain(), R.id.fina_gst_simple_tax);
        LoanModesTest.press(screen, "1", "0", "0");
        // the first rate, 5.0, typed over as 7: 100 at +7% is GST 7
        touch(screen.findViewById(R.id.custom_gst_0));
        // Three backspaces erase 5.0 and then 7 is typed. The amount stays 100, and the chip's
        // label follows the edited rate as +7%.
        LoanModesTest.press(screen, "⌫", "⌫", "⌫", "7");
        assertEquals("7|100|+7%", Host.text(screen, R.id.custom_gst_0) + "|" + Host.text(screen, R.id.enterText)
                + "|" + Host.text(screen, R.id.b_gst_0));
        Host.tap(screen, R.id.b_gst_0);
        assertEquals("7.0", Host.text(screen, R.id.gstamountcalculate_text));
    }

    @Test
    public void billingDiscountRoundsClearsAndSplits() {
        // The sale price and list price sections share one discount rate: 10 typed in one appears
        // in the other, and AC in the list price section clears it for both.
        Fina_Billing_Discount screen = (Fina_Billing_Discount) Host.openFromMenu(Host.startMain(), R.id.fina_billing_discount);
        // a discount cleared in the list price section stays cleared in the sale price section
        Host.tap(screen, R.id.saleprice__text);
        touch(screen.findViewById(R.id.discountrateforcalcultion));
        LoanModesTest.press(screen, "1", "0");
        Host.tap(screen, R.id.listprice_text);
        assertEquals("10", Host.text(screen, R.id.discountrateforcalcultion_2));
        touch(screen.findViewById(R.id.enterText_2));
        LoanModesTest.press(screen, "AC");
        Host.tap(screen, R.id.saleprice__text);
        assertEquals("", Host.text(screen, R.id.discountrateforcalcultion));
        // an amount of 28.9999 reads 29.0 to the cent, not 29.01
        Host.tap(screen, R.id.listprice_text);
        touch(screen.findViewById(R.id.enterText_2));
        // To the cent, 28.9999 rounds to 29.00, shown as 29.0.
        LoanModesTest.press(screen, "2", "8", ".", "9", "9", "9", "9", "=");
        assertEquals("29.0", Host.text(screen, R.id.enterText_2));
        // 1000 at 18% tax; the split, turned on, halves the 180
        Host.tap(screen, R.id.saleprice__text);
        touch(screen.findViewById(R.id.gstrateforcalcultion));
        LoanModesTest.press(screen, "1", "8");
        touch(screen.findViewById(R.id.enterText));
        // Once a tax rate is set, the split key halves the tax: 1000 x 18% = 180, so CGST is 90.0.
        LoanModesTest.press(screen, "1", "0", "0", "0", "=", "IGST / CGST / SGST");
        assertEquals("90.0", Host.text(screen, R.id.cgstcalculation_text));
        // opened again with the split shown, one tap hides it
        Fina_Billing_Discount again = (Fina_Billing_Discount) Host.openFromMenu(Host.startMain(), R.id.fina_billing_discount);
        assertTrue(again.findViewById(R.id.tbr_cgst).isShown());
        LoanModesTest.press(again, "IGST / CGST / SGST");
        assertEquals(false, again.findViewById(R.id.tbr_cgst).isShown());
    }

    /**
     * At a rate of 100%, the tax equals the amount, so the rounding of both the tax and the
     * doubled total is visible on each of the three screens.
     */
    @Test
    public void taxTipAndGstRoundToTheNearestCent() {
        // 28.9999 at 100%: 28.9999 to add, 57.9998 in all, that is 29.0 and 58.0 to the cent
        Fina_tax tax = (Fina_tax) Host.openFromMenu(Host.startMain(), R.id.fina_gst_tax);
        ((EditText) tax.findViewById(R.id.tax_rate_enter_text)).setText("100");
        tax.findViewById(R.id.enterText).requestFocus();
        LoanModesTest.press(tax, "2", "8", ".", "9", "9", "9", "9", "=");
        assertEquals("29.0|58.0", Host.text(tax, R.id.tax_amount_cal_text) + "|" + Host.text(tax, R.id.final_amount_cal_text));
        Fina_tip_bill tip = (Fina_tip_bill) Host.openFromMenu(Host.startMain(), R.id.fina_tip_and_split_bill_push);
        LoanModesTest.press(tip, "2", "8", ".", "9", "9", "9", "9");
        ((EditText) tip.findViewById(R.id.noofpeople_enter_text)).setText("1");
        ((EditText) tip.findViewById(R.id.tip_enter_text)).setText("100");
        tip.equal_button(null);
        assertEquals("29.0|58.0", Host.text(tip, R.id.tipamounr_enter_text) + "|" + Host.text(tip, R.id.final_amount_enter_text));
        FinaGstSimple gst = (FinaGstSimple) Host.openFromMenu(Host.startMain(), R.id.fina_gst_simple_tax);
        touch(gst.findViewById(R.id.custom_gst_0));
        // Erasing the first rate (5.0) and typing 100 makes that chip apply 100%.
        LoanModesTest.press(gst, "⌫", "⌫", "⌫", "1", "0", "0");
        touch(gst.findViewById(R.id.enterText));
        LoanModesTest.press(gst, "2", "8", ".", "9", "9", "9", "9", "=");
        assertEquals("29.0|58.0", Host.text(gst, R.id.gstamountcalculate_text) + "|" + Host.text(gst, R.id.finalamountcalculate_text));
    }

    /**
     * From ten million up, the figures show in exponent form with every digit kept, while the
     * 1,234,567.8 below ten million keeps its grouped form.
     */
    @Test
    public void tenMillionAndMoreKeepEveryDigit() {
        // 12345678 at 10%: tax 1234567.8, in all 13580245.8 (shown in E form), not 1.23E7 and 1.36E7
        Fina_tax tax = (Fina_tax) Host.openFromMenu(Host.startMain(), R.id.fina_gst_tax);
        ((EditText) tax.findViewById(R.id.tax_rate_enter_text)).setText("10");
        tax.findViewById(R.id.enterText).requestFocus();
        LoanModesTest.press(tax, "1", "2", "3", "4", "5", "6", "7", "8", "=");
        // 12345678 x 10% = 1,234,567.8, and 12345678 + 1234567.8 = 13580245.8, shown as
        // 1.35802458E7.
        assertEquals("1.2345678E7|1,234,567.8|1.35802458E7", Host.text(tax, R.id.enterText) + "|"
                + Host.text(tax, R.id.tax_amount_cal_text) + "|" + Host.text(tax, R.id.final_amount_cal_text));
        Fina_tip_bill tip = (Fina_tip_bill) Host.openFromMenu(Host.startMain(), R.id.fina_tip_and_split_bill_push);
        LoanModesTest.press(tip, "1", "2", "3", "4", "5", "6", "7", "8");
        ((EditText) tip.findViewById(R.id.noofpeople_enter_text)).setText("1");
        ((EditText) tip.findViewById(R.id.tip_enter_text)).setText("10");
        tip.equal_button(null);
        assertEquals("1.2345678E7|1.35802458E7", Host.text(tip, R.id.entertext) + "|" + Host.text(tip, R.id.final_amount_enter_text));
        // 12345678 + 12% GST = 12345678 + 1481481.36
        FinaGstSimple gst = (FinaGstSimple) Host.openFromMenu(Host.startMain(), R.id.fina_gst_simple_tax);
        LoanModesTest.press(gst, "1", "2", "3", "4", "5", "6", "7", "8", "+12.0%", "=");
        // 12345678 x 0.12 = 1481481.36, and the sum 13827159.36 shows as 1.382715936E7.
        assertEquals("1.2345678E7|1.382715936E7", Host.text(gst, R.id.enterText) + "|" + Host.text(gst, R.id.finalamountcalculate_text));
        // 12345678 + 18% = 14567900.04
        FinaGstComplex complex = (FinaGstComplex) Host.openFromMenu(Host.startMain(), R.id.fina_gst_complex_tax);
        complex.findViewById(R.id.enterText).requestFocus();
        LoanModesTest.press(complex, "1", "2", "3", "4", "5", "6", "7", "8");
        Host.tap(complex, R.id.b_gst_2);
        // The chip applies 18% to the entry directly: 12345678 x 1.18 = 14567900.04.
        assertEquals("1.456790004E7", Host.text(complex, R.id.enterText));
        // 12345678 less 10% = 11111110.2, 18% tax 1999999.84, in all 13111110.04
        Fina_Billing_Discount bill = (Fina_Billing_Discount) Host.openFromMenu(Host.startMain(), R.id.fina_billing_discount);
        Host.tap(bill, R.id.saleprice__text);
        bill.findViewById(R.id.enterText).requestFocus();
        ((EditText) bill.findViewById(R.id.discountrateforcalcultion)).setText("10");
        ((EditText) bill.findViewById(R.id.gstrateforcalcultion)).setText("18");
        LoanModesTest.press(bill, "1", "2", "3", "4", "5", "6", "7", "8", "=");
        // 11111110.2 x 0.18 = 1999999.836, rounded to 1999999.84, which gives a total of
        // 11111110.2 + 1999999.84 = 13111110.04.
        assertEquals("1.2345678E7|1.11111102E7|1.311111004E7", Host.text(bill, R.id.enterText) + "|"
                + Host.text(bill, R.id.remainamountcalculate_text) + "|" + Host.text(bill, R.id.finalamountcalculate_text));
    }

    @Test
    public void itemwiseBillOnAGermanPhone() {
        // The default locale is saved and restored in finally, so the German setting cannot leak
        // into other tests. German formatting uses a decimal comma, yet the typed point and the
        // shown results still use a point.
        Locale phone = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            Fina_Billing_Itemwise screen = (Fina_Billing_Itemwise) Host.openFromMenu(Host.startMain(), R.id.fina_shopping_list);
            // 3 x 2.5 = 7.5
            touch(screen.findViewById(R.id.edit_1_1));
            LoanModesTest.press(screen, "3");
            touch(screen.findViewById(R.id.edit_1_2));
            LoanModesTest.press(screen, "2", ".", "5", "=");
            assertEquals("7.5", Host.text(screen, R.id.sub_total_text));
            assertEquals("7.5", Host.text(screen, R.id.total_text));
        } finally {
            Locale.setDefault(phone);
        }
    }

    /** A finger's press and release, for the fields that take focus from their touch listener. */
    private static void touch(View view) {
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state, so this
        // dispatches a press and release at the view's origin. The idle lets handlers posted by
        // the touch listener run.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        Host.idle(Duration.ofMillis(100));
    }

    /** Taps "text" on the share sheet the screen has open and returns the text it hands out. */
    private static String sharedText(android.app.Activity screen) {
        // Takes the most recent dialog, so the share sheet must be the last dialog opened. The
        // text option starts a chooser, and the send intent with its text sits inside the
        // chooser's EXTRA_INTENT.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_share_layout).performClick();
        Host.idle(Duration.ofMillis(300));
        Intent chooser = Host.nextStarted(screen);
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** The first shown text that reads like a handler's name ("open fav bottom dialog", "gst 0"), or null. */
    private static String labelLikeAHandler(View view) {
        // A view that is not visible is skipped along with its whole subtree, so hidden views
        // never count.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The pattern needs a lowercase first letter followed only by lowercase letters, digits,
        // spaces or underscores. "gst 0" matches; "GST rate" and empty text do not.
        if (view instanceof TextView && ((TextView) view).getText().toString().matches("[a-z][a-z0-9 _]*")) {
            return ((TextView) view).getText().toString();
        }
        // The search runs depth-first in child order, and the instanceof test in the loop
        // condition skips leaves.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String found = labelLikeAHandler(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Which of the discount screen's three entry fields (one a section) are on screen. */
    private static String discountEntriesShown(android.app.Activity screen) {
        // isShown also checks ancestors, so a field inside a hidden section is left out. The
        // result is the visible resource names joined by spaces, or an empty string if none are
        // shown.
        List<String> shown = new ArrayList<>();
        for (int id : new int[] {R.id.enterText, R.id.enterText_2, R.id.enterText_3}) {
            if (screen.findViewById(id).isShown()) {
                shown.add(screen.getResources().getResourceEntryName(id));
            }
        }
        return String.join(" ", shown);
    }

    /**
     * Collects the schedule rows depth-first in child order, so the list follows on-screen order.
     * A loan_detail_tbr view becomes one string of its four cells joined by "|" and is not
     * searched further; other leaves add nothing.
     */
    static List<String> tableRows(View root) {
        List<String> out = new ArrayList<>();
        if (root.getId() == R.id.loan_detail_tbr) {
            out.add(((TextView) root.findViewById(R.id.detail_bar_text_0)).getText() + "|"
                    + ((TextView) root.findViewById(R.id.detail_bar_text_1)).getText() + "|"
                    + ((TextView) root.findViewById(R.id.detail_bar_text_2)).getText() + "|"
                    + ((TextView) root.findViewById(R.id.detail_bar_text_3)).getText());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(tableRows(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** A pro-only menu row as a paying user opens it: paid after the start (its purchase check runs first). */
    static android.app.Activity openPaidFromMenu(int... ids) {
        Intent start = Host.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE).edit()
                .putBoolean("alreadypurchased_st", true).commit();
        return Host.openFromMenu(Host.open(MainActivity.class, start), ids);
    }

    /**
     * Writes the calculator mode that fina_loan and fina_loan_compare pick up when opened; commit
     * writes at once, so the next open sees it.
     */
    private static void selectMode(int mode) {
        RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE).edit()
                .putInt("which_loan_selected_st", mode).commit();
    }

    /**
     * Fills the fields from the first one on. Fewer values leave the later fields untouched, an
     * empty string leaves a field blank, and more values than fields would overrun the array.
     */
    private static void type(EditText[] fields, String... values) {
        for (int i = 0; i < values.length; i++) {
            fields[i].setText(values[i]);
        }
    }

    @Test
    public void loanEmiWithTablesChartsAndStartDate() {
        fina_loan screen = Host.open(fina_loan.class);
        // Today's date text is kept so the check after AC can compare against it.
        String today = Host.text(screen, R.id.date_text);
        // With every field empty, "=" must warn about the amount instead of computing.
        screen.equal_button(null);
        assertEquals("Enter the valid Amount", ShadowToast.getTextOfLatestToast());

        screen.date_click(null);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero; clicking the positive button runs the date listener,
        // and the idle lets the label update.
        picker.updateDate(2024, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(Duration.ofMillis(100));
        assertEquals("Mon, 15/01/2024", Host.text(screen, R.id.date_text));

        // 100000 at 12% a year (1% a month) over 12 months:
        // EMI = P r (1+r)^n / ((1+r)^n - 1) = 8884.88; paid 12 x 8884.88 = 106618.55
        type(screen.inputFields, "100000", "12", "", "", "12");
        screen.equal_button(null);
        // resultViews 11, 12 and 13 hold the EMI, the total interest and the total paid, where
        // 106618.55 - 100000 = 6618.55; index 15 holds the end date, twelve months after the
        // start.
        assertEquals("8,884.88", screen.resultViews[11].getText().toString());
        assertEquals("6,618.55", screen.resultViews[12].getText().toString());
        assertEquals("106,618.55", screen.resultViews[13].getText().toString());
        assertEquals("Wed, 15/01/2025", screen.resultViews[15].getText().toString());
        // the favourite star that can't be tapped stays hidden beside the Favourite button
        assertEquals(false, screen.findViewById(R.id.top_bar_button_2).isShown());

        // table by month: month 1 pays 1000 interest and 7884.88 principal; month 12 clears it
        screen.change_detail_mode_1(null);
        Host.idle(Duration.ofSeconds(3));
        List<String> months = tableRows(screen.findViewById(R.id.loan_detail_add_layout));
        assertEquals(12, months.size());
        assertEquals("1|7,884.88|1,000|92,115.12", months.get(0));
        assertEquals("12|8,796.91|87.97|0", months.get(11));
        assertEquals("Principal|Interest|Balance", Host.text(screen, R.id.top_bar_text_1) + "|"
                + Host.text(screen, R.id.top_bar_text_2) + "|" + Host.text(screen, R.id.top_bar_text_3));
        // By year, a twelve-month loan fits in one row: all of the principal, all of the interest
        // and nothing left.
        screen.set_detail_mode_year(null);
        Host.idle(Duration.ofSeconds(3));
        assertEquals(Arrays.asList("1|100,000|6,618.55|0"),
                tableRows(screen.findViewById(R.id.loan_detail_add_layout)));

        // line chart by month: principal and interest paid so far, balance, each in its own colour
        screen.change_detail_mode_2(null);
        LineChart line = screen.findViewById(R.id.line_chart);
        List<ILineDataSet> series = line.getData().getDataSets();
        assertEquals(3, series.size());
        assertEquals(12, series.get(0).getEntries().size());
        assertEquals(7884.88f, series.get(0).getEntries().get(0).getY(), 0.01f);
        assertEquals(100000f, series.get(0).getEntries().get(11).getY(), 0.1f);
        assertEquals(6618.55f, series.get(1).getEntries().get(11).getY(), 0.1f);
        assertEquals(screen.getResources().getColor(R.color.akashi), series.get(0).getColor(0));
        assertEquals(screen.getResources().getColor(R.color.bmi_color_1), series.get(2).getColor(0));

        // pie: 100000 / 106618.55 = 93.79% principal, the rest interest
        screen.change_detail_mode_0(null);
        PieChart pie = screen.findViewById(R.id.pie_chart);
        List<PieEntry> slices = pie.getData().getDataSets().get(0).getEntries();
        assertEquals("Principal", slices.get(0).getLabel());
        assertEquals(93.79f, slices.get(0).getY(), 0.01f);
        assertEquals(6.21f, slices.get(1).getY(), 0.01f);

        // AC empties the fields and results and puts the start date back to today
        screen.allClrearbutton_push(null);
        assertEquals("", screen.inputFields[0].getText().toString());
        assertEquals("", screen.resultViews[11].getText().toString());
        assertEquals(today, Host.text(screen, R.id.date_text));
    }

    @Test
    public void loanRateTenureAndAmountModes() {
        // rate from amount, EMI and months; months from amount, rate and EMI; amount from EMI,
        // rate and months - each the inverse of 100000 at 12% over 12 months (EMI 8884.88)
        selectMode(1);
        fina_loan rate = Host.open(fina_loan.class);
        type(rate.inputFields, "100000", "8884.88", "", "", "12");
        rate.equal_button(null);
        assertEquals("12", rate.resultViews[11].getText().toString());
        assertEquals("106,618.56", rate.resultViews[13].getText().toString());

        selectMode(2);
        fina_loan tenure = Host.open(fina_loan.class);
        type(tenure.inputFields, "100000", "12", "8884.88");
        tenure.equal_button(null);
        // Tenure mode gives the months together with the whole years they make.
        assertEquals("12 Months | 1 Y", tenure.resultViews[11].getText().toString());

        selectMode(3);
        fina_loan amount = Host.open(fina_loan.class);
        type(amount.inputFields, "8884.88", "12", "", "", "12");
        amount.equal_button(null);
        // 8884.88 x (1 - 1.01^-12) / 0.01 = 100000.01
        assertEquals("100,000.01", amount.resultViews[11].getText().toString());

        // Mode 4 treats the first field as the monthly EMI: 1.01^-12 = 0.887449, so 100000 x
        // 11.25508 = 1,125,507.75 can be repaid.
        selectMode(4);
        fina_loan affordable = Host.open(fina_loan.class);
        type(affordable.inputFields, "100000", "12", "", "", "12");
        affordable.equal_button(null);
        // an EMI of 100000 for 12 months at 1% a month repays 100000 x (1 - 1.01^-12) / 0.01
        assertEquals("1,125,507.75", affordable.resultViews[11].getText().toString());
    }

    @Test
    public void loanScreenDepositModes() {
        // 100000 at 12% a year for 12 months in each deposit calculator the loan screen hosts
        String[] expected = {
                "1,280,932.8", // 5 SIP: 100000 x ((1.01^12 - 1) / 0.01) x 1.01
                "112,550.88",  // 18 fixed deposit, quarterly: 100000 x 1.03^4
                "112,000",     // 19 simple interest: 100000 x 1.12
                "112,360"};    // 23 compound interest, half-yearly: 100000 x 1.06^2
        int[] modes = {5, 18, 19, 23};
        for (int i = 0; i < modes.length; i++) {
            selectMode(modes[i]);
            fina_loan screen = Host.open(fina_loan.class);
            type(screen.inputFields, "100000", "12", "", "", "12");
            screen.equal_button(null);
            // The message carries the mode number, so a failure names the calculator that broke.
            assertEquals("mode " + modes[i], expected[i], screen.resultViews[11].getText().toString());
        }

        // recurring deposit of 10000 a month for 1 year (tenure in years), quarterly compounding:
        // 10000 x (1.03^4 - 1) / (1 - 1.03^(-1/3)) = 128010.74, paid in 12 x 10000
        selectMode(8);
        fina_loan deposit = Host.open(fina_loan.class);
        ((Spinner) deposit.findViewById(R.id.loan_tenure_spinner)).setSelection(1);
        Host.idle(Duration.ofMillis(100));
        type(deposit.inputFields, "10000", "12", "", "", "1");
        deposit.equal_button(null);
        assertEquals("128,010.74", deposit.resultViews[11].getText().toString());
        // resultViews 12 holds what was paid in: 12 payments x 10000 = 120,000.
        assertEquals("120,000", deposit.resultViews[12].getText().toString());
    }

    @Test
    public void loanScreenGrowthModes() {
        // 100000 growing 10% a year for 5 years ends at 100000 x 1.1^5 = 161051
        String[][] cases = {
                {"11", "100000", "200000", "5", "14.87"},   // CAGR: 2^(1/5) - 1 = 14.87%
                {"12", "100000", "10", "5", "161,051"},     // final amount
                {"13", "161051", "10", "5", "100,000"},     // initial amount
                {"14", "100000", "161051", "10", "5"},      // years: ln 1.61051 / ln 1.1
                {"15", "12", "100000", "", "6 Years"}};     // rule of 72: 72 / 12
        for (String[] c : cases) {
            selectMode(Integer.parseInt(c[0]));
            fina_loan screen = Host.open(fina_loan.class);
            type(screen.inputFields, c[1], c[2], c[3]);
            screen.equal_button(null);
            assertEquals("mode " + c[0], c[4], screen.resultViews[11].getText().toString());
        }

        // CAGR asks for an initial amount below the final one; its pie splits the final amount
        // into the initial amount (100000 / 161051 = 62.09%) and the growth
        fina_loan cagr = (fina_loan) Host.openFromMenu(Host.startMain(), R.id.cagr_layout_button, R.id.b_cagr_0);
        type(cagr.inputFields, "161051", "100000", "5");
        // The check is made before any result, so an initial amount above the final one only
        // produces the warning toast.
        cagr.equal_button(null);
        assertEquals("Enter valid values\nCAGR initial amount > CAGR final amount", ShadowToast.getTextOfLatestToast());
        type(cagr.inputFields, "100000", "161051", "5");
        cagr.equal_button(null);
        // CAGR from 100000 to 161051 over 5 years: 1.61051^(1/5) = 1.1, which is 10%.
        assertEquals("10", cagr.resultViews[11].getText().toString());
        // its views: the pie chart only; no table, so no month / year choice
        assertEquals("Pie chart", Host.text(cagr, R.id.loan_detail_button_text_0));
        // The table button and the month choice are both hidden, leaving only the pie chart.
        assertEquals(false, cagr.findViewById(R.id.loan_detail_button_text_1).isShown());
        assertEquals(false, cagr.findViewById(R.id.detail_month).isShown());
        cagr.change_detail_mode_0(null);
        List<PieEntry> slices = ((PieChart) cagr.findViewById(R.id.pie_chart)).getData().getDataSets().get(0).getEntries();
        assertEquals("Initial amount", slices.get(0).getLabel());
        assertEquals(62.09f, slices.get(0).getY(), 0.01f);
        assertEquals("Growth", slices.get(1).getLabel());
    }

    @Test
    public void loanCompareShowsBothLoansAndTheirDifference() {
        // Each loan takes three fields in the order amount, rate and months, as the loan 2 row
        // reading "100000 10 12" shows.
        fina_loan_compare screen = Host.open(fina_loan_compare.class);
        screen.equal_button(null);
        assertEquals("Enter the valid first loan amount", ShadowToast.getTextOfLatestToast());
        // 100000 over 12 months at 12% (EMI 8884.88) against 10% (EMI 8791.59)
        type(screen.inputFields, "100000", "12", "12", "100000", "10", "12");
        screen.equal_button(null);
        // resultViews 1 and 3 are the two EMIs and 2 is their gap, 8884.88 - 8791.59 = 93.29; 11
        // and 13 are the totals, and 12 is the gap between them.
        assertEquals("8,884.88", screen.resultViews[1].getText().toString());
        assertEquals("8,791.59", screen.resultViews[3].getText().toString());
        assertEquals("93.29", screen.resultViews[2].getText().toString());
        assertEquals("106,618.55", screen.resultViews[11].getText().toString());
        assertEquals("105,499.06", screen.resultViews[13].getText().toString());
        assertEquals("1,119.48", screen.resultViews[12].getText().toString());
        // the EMI comparison names its heading, its loans (each over its fields) and its rows
        assertEquals("Comparison|Comparing loans|Loan 1|Loan 2 100000 10 12|Monthly EMI|Total interest|Total payment",
                String.join("|", Host.text(screen, R.id.title_non_text_0), Host.text(screen, R.id.loan_detail_text),
                        Host.text(screen, R.id.loan_number_text_1), Host.row(screen, R.id.text_e_3),
                        Host.text(screen, R.id.text_v_0), Host.text(screen, R.id.text_v_5), Host.text(screen, R.id.text_v_10)));

        // tables of loan 1 by month, then by year; loan 2 starts with 100000 x 10% / 12 = 833.33
        screen.change_detail_mode_1(null);
        Host.idle(Duration.ofSeconds(3));
        List<String> months = tableRows(screen.findViewById(R.id.loan_detail_add_layout));
        assertEquals(12, months.size());
        assertEquals("1|7,884.88|1,000|92,115.12", months.get(0));
        screen.set_detail_mode_year(null);
        Host.idle(Duration.ofSeconds(3));
        assertEquals(Arrays.asList("1|100,000|6,618.55|0"),
                tableRows(screen.findViewById(R.id.loan_detail_add_layout)));
        // After switching to loan 2, the month table starts with 833.33 of interest and 8791.59 -
        // 833.33 = 7958.26 of principal, leaving 92,041.74.
        screen.loan_2_selected(null);
        screen.change_detail_mode_1(null);
        Host.idle(Duration.ofSeconds(3));
        assertEquals("1|7,958.26|833.33|92,041.74",
                tableRows(screen.findViewById(R.id.loan_detail_add_layout)).get(0));

        screen.change_detail_mode_2(null);
        LineChart line = screen.findViewById(R.id.line_chart);
        assertEquals(screen.getResources().getColor(R.color.akashi),
                line.getData().getDataSets().get(0).getColor(0));

        // simple interest: 12% and 10% of 100000 for one year
        selectMode(1);
        fina_loan_compare simple = Host.open(fina_loan_compare.class);
        type(simple.inputFields, "100000", "12", "12", "100000", "10", "12");
        simple.equal_button(null);
        assertEquals("112,000", simple.resultViews[1].getText().toString());
        assertEquals("110,000", simple.resultViews[3].getText().toString());
        assertEquals("2,000", simple.resultViews[2].getText().toString());

        // compound interest names its frequencies; the row it leaves out hides its name with it
        fina_loan_compare compound = (fina_loan_compare) openPaidFromMenu(R.id.compare_loan_layout_button, R.id.b_compare_2);
        assertEquals(compound.findViewById(R.id.compund_v_text).getParent(), compound.findViewById(R.id.compound_spinner_1).getParent());
        assertEquals("Interest frequency", Host.text(compound, R.id.compund_v_text));
        assertEquals(false, compound.findViewById(R.id.text_v_10).isShown());

        // recurring deposit, quarterly compounding: 100000 x (1.03^12 - 1) / (1 - 1.03^(-1/3))
        fina_loan_compare deposit = (fina_loan_compare) openPaidFromMenu(R.id.compare_loan_layout_button, R.id.b_compare_4);
        type(deposit.inputFields, "100000", "12", "12", "100000", "10", "12");
        deposit.equal_button(null);
        assertEquals("4,342,481.38", deposit.resultViews[1].getText().toString());
        // 12 quarters; pie: paid in 36 x 100000 of 4342481.38 = 82.90%, of 4207454.41 = 85.56%
        assertEquals("Tenure in quarters", deposit.inputFields[2].getHint().toString());
        PieChart pie = deposit.findViewById(R.id.pie_chart);
        // The first slice is the share paid in: 3,600,000 / 4342481.38 = 82.90%, and for loan 2,
        // 3,600,000 / 4207454.41 = 85.56%.
        assertEquals(82.90f, pie.getData().getDataSets().get(0).getEntries().get(0).getY(), 0.01f);
        deposit.loan_2_selected(null);
        assertEquals(85.56f, pie.getData().getDataSets().get(0).getEntries().get(0).getY(), 0.01f);
    }

    @Test
    public void loanResultAndScheduleExportAsPdf() {
        fina_loan screen = Host.open(fina_loan.class);
        type(screen.inputFields, "100000", "12", "", "", "12");
        screen.equal_button(null);
        testsupport.ShadowPdfDocument.lastWritten = null;
        screen.share_text_image_pdf(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.pdf_share_layout).performClick();
        Host.idle(Duration.ofSeconds(5));
        // ISO-8859-1 maps each byte to exactly one character, so the binary PDF can be searched as
        // text without losing bytes.
        String pdf = new String(testsupport.ShadowPdfDocument.lastWritten, StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        // the result page and the page of the 12-month table
        assertTrue(pdf.contains("/Count 2"));
        assertEquals("application/pdf", Host.nextStarted(screen).getType());
    }

    @Test
    public void shoppingListRanksItemsByPrice() {
        // The unit price menu entry opens the same itemwise class, but in ranking mode.
        Fina_Billing_Itemwise screen = (Fina_Billing_Itemwise) Host.openFromMenu(Host.startMain(), R.id.fina_unit_price);
        // items 2 x 50 = 100, 3 x 20 = 60, 1 x 70 = 70
        screen.findViewById(R.id.edit_1_1).requestFocus();
        screen.twobutton_push(null);
        screen.findViewById(R.id.edit_1_2).requestFocus();
        screen.fivebutton_push(null);
        screen.zerobutton_push(null);
        screen.add_new_item_button(null);
        screen.threebutton_push(null);
        screen.inputFields[3].requestFocus();
        screen.twobutton_push(null);
        screen.zerobutton_push(null);
        // A third item: 1 goes into the new row's quantity field, and inputFields[5] is that row's
        // rate.
        screen.add_new_item_button(null);
        screen.onebutton_push(null);
        screen.inputFields[5].requestFocus();
        screen.sevenbutton_push(null);
        screen.zerobutton_push(null);
        screen.equal_button(null);
        assertEquals("230", Host.text(screen, R.id.sub_total_text));
        assertEquals("Cheapest item : 2", Host.text(screen, R.id.cheaper_text_0));
        // The ranking follows the item totals 60 < 70 < 100, which puts the items in the order 2,
        // 3, 1.
        assertEquals("Cheap items :  2 < 3 < 1", Host.text(screen, R.id.cheaper_text_1));
        // under the order it ranks in; the bill's discount, tax and total are not worked out here
        assertEquals("Unit price: low to high", Host.text(screen, R.id.up_down_unit_price_text));
        assertEquals(false, screen.findViewById(R.id.total_text).isShown());
        // copy and text share give the ranking, not the shopping list's empty totals
        screen.clipboard_button(null);
        // In this mode, Copy takes the cheapest-item line and its toast reports it along with the
        // copy.
        assertEquals("Cheapest item : 2\nCopied to clipboard", ShadowToast.getTextOfLatestToast());
        screen.share_text_image_pdf(null);
        assertTrue(sharedText(screen).contains("Unit price calculation\n\nItem : Qty : Rate : ItemTotal\n\n"
                + "1 : 2 : 50 : 100\n2 : 3 : 20 : 60\n3 : 1 : 70 : 70\n\nCheapest item : 2\nCheap items :  2 < 3 < 1"));
        // the reverse order is for the paid version: unpaid, the offer sheet opens instead
        screen.change_unit_price_order(null);
        assertEquals("Cheapest item : 2", Host.text(screen, R.id.cheaper_text_0));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.bottom_pro_title_text) != null);
    }

    @Test
    public void shoppingListReverseOrderWhenPaid() {
        // The purchase flag and the list choice are written before the screen opens, so it starts
        // as the paid unit price screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE).edit()
                .putInt("which_shopping_list_choose_st", 1).putBoolean("alreadypurchased_st", true).commit();
        Fina_Billing_Itemwise screen = Host.open(Fina_Billing_Itemwise.class);
        screen.findViewById(R.id.edit_1_1).requestFocus();
        screen.onebutton_push(null);
        screen.findViewById(R.id.edit_1_2).requestFocus();
        screen.fivebutton_push(null);
        screen.add_new_item_button(null);
        screen.onebutton_push(null);
        screen.inputFields[3].requestFocus();
        screen.ninebutton_push(null);
        // The order change alone produces the ranking, with no "=" pressed; with rates 5 and 9,
        // item 2 ranks highest.
        screen.change_unit_price_order(null);
        // 5 and 9: the dearer is item 2
        assertEquals("Priciest item : 2", Host.text(screen, R.id.cheaper_text_0));
        assertEquals("Expensive items :  2 > 1", Host.text(screen, R.id.cheaper_text_1));
    }
}
