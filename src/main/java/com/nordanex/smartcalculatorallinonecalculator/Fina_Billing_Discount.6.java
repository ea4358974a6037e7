/*
 * Computes and shares three discount calculations from one activity: the price after one or two
 * percentage discounts plus tax, with an optional half-and-half split of the tax, and the discount
 * percentage between an original price and a selling price. A third, list-price result is only
 * read and shared here. calculateAmounts validates the inputs, writes the discount, selling price,
 * tax and total views, then calls updateTaxSplit, which parses the tax amount back out of its
 * view. Every number shown passes through localizeNumbers, so code that reads a view back strips
 * commas before parsing. The boolean and mode fields are switches set outside these methods; they
 * choose which inputs are checked, which formulas run, which lines shareCalculation sends, and
 * whether playFeedback plays a sound or vibrates.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.HapticFeedbackConstants;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;

import app.listeners.ActivityHelpers;
import app.listeners.CalcHelpers;
import listeners.LayoutImageShareTask;
import app.listeners.UiHelper;
import app.listeners.ViewUtils;

import app.util.ExportUtils;

@SuppressWarnings("ALL")
public class Fina_Billing_Discount extends BaseActivity {
    /**
     * Input fields: amountInput, discountInput, taxRateInput and additionalDiscountInput feed
     * calculateAmounts; amountInput3 and discountAmountInput feed calculateDiscountPercent;
     * listPriceInput and listDiscountInput are only read when sharing mode 1.
     */
    public EditText amountInput3, listDiscountInput, listPriceInput, additionalDiscountInput, discountInput, amountInput, taxRateInput;
    /**
     * Labels and results for modes 1 and 3. discountAmountResult3 holds the percentage written by
     * calculateDiscountPercent.
     */
    public TextView discountAmountResult3, discountLabel1, discountLabel2, discountAmountLabel3, listPriceLabel, discountLabel22, discountAmountLabel2, discountAmountResult2, discountLabel3;
    public RelativeLayout mainLayout;
    /**
     * Label and result views for mode 2. calculateAmounts and updateTaxSplit write the results;
     * shareCalculation reads them back by position in its values and labels arrays.
     */
    public TextView discountLabelA, discountAmountView, discountAmountResult, countLabel, discountLabel4, additionalPercentView, cgstRateLabel, grandTotalText, auxResultView, dayOfWeekLabel, halfTaxTotalView, finalAmountResult, gstAmountResult, amountLabel, cellLabel, discountLabelP, discountLabelQ, discountLabelR, cgstLabel, discountLabelT;
    public EditText discountAmountInput;
    public boolean buttonSoundEnabled = false;
    public boolean buttonVibrationEnabled = false;
    /**
     * When false, localizeNumbers returns its text unchanged and no separators are added.
     */
    public boolean commaAllowed = true;
    /**
     * Turns on the additional discount: calculateAmounts then requires and applies it, and the
     * shared text gains an "Additional discount" line.
     */
    public boolean secondDiscountVisible = false;
    /**
     * Turns on the tax split filled by updateTaxSplit and its three extra lines in the shared
     * text.
     */
    public boolean igstVisible = false;
    /**
     * Chooses what shareCalculation reports: 2 is the discount-with-tax screen, 1 the list-price
     * screen, 3 the discount-percentage screen; any other value shares nothing.
     */
    public int calculatorMode = 2;

    /**
     * Recomputes every mode-2 result from the current inputs. It either blanks all results or
     * fills discount, selling price, tax and total, then the tax split.
     */
    public final void calculateAmounts() {
        String amountStr = amountInput.getText().toString();
        String discountStr = discountInput.getText().toString();
        String taxStr = taxRateInput.getText().toString();

        String amountInputs = amountStr.replaceAll(",", "");
        String discountInputs = discountStr.replaceAll(",", "");
        String taxRateInputs = taxStr.replaceAll(",", "");

        // The same two dot checks are repeated for each input and ORed into these flags, so a bad
        // value in any field rejects the whole calculation. This flag depends on the pt0.j result
        // for text of two or more characters that contains a dot.
        boolean illigalDotSign = amountInputs.contains(".") && amountInputs.length() >= 2 && pt0.j(amountInputs, ".", "", amountInputs.length()) >= 2;
        // Text that contains a dot and has at most one character is exactly ".", which cannot be
        // parsed.
        boolean illigalDotSign2 = amountInputs.contains(".") && amountInputs.length() <= 1;
        boolean startswith = amountInputs.startsWith("E");
        boolean endswith = amountInputs.endsWith("E");
        // The class matches any single letter I, n, f, i, t, y, N or a, the ÷ and × signs, '+' or
        // '-'. This rejects "Infinity" and "NaN" text, operator symbols and negative amounts. Only
        // the amount is checked this way.
        boolean anyExpression = amountInputs.matches(".*[InfityNa\u00f7\u00d7+-].*");
        // Here this tests only the amount. An empty discount or tax is allowed and is treated as
        // zero further down.
        boolean discountInputIsEmpty = amountInputs.length() == 0;

        illigalDotSign = discountInputs.contains(".") && discountInputs.length() >= 2 && pt0.j(discountInputs, ".", "", discountInputs.length()) >= 2 ? true : illigalDotSign;
        illigalDotSign2 = discountInputs.contains(".") && discountInputs.length() <= 1 ? true : illigalDotSign2;

        illigalDotSign = taxRateInputs.contains(".") && taxRateInputs.length() >= 2 && pt0.j(taxRateInputs, ".", "", taxRateInputs.length()) >= 2 ? true : illigalDotSign;
        illigalDotSign2 = taxRateInputs.contains(".") && taxRateInputs.length() <= 1 ? true : illigalDotSign2;

        if (secondDiscountVisible) {
            String additionalDiscountVals = ViewUtils.textReplacing(additionalDiscountInput, ",", "");

            illigalDotSign = additionalDiscountVals.contains(".") && additionalDiscountVals.length() >= 2 && pt0.j(additionalDiscountVals, ".", "", additionalDiscountVals.length()) >= 2 ? true : illigalDotSign;
            illigalDotSign2 = additionalDiscountVals.contains(".") && additionalDiscountVals.length() <= 1 ? true : illigalDotSign2;


            // With the additional discount on, an empty first or additional discount also blocks
            // the calculation.
            discountInputIsEmpty = additionalDiscountVals.length() == 0 || discountInputs.length() == 0 || discountInputIsEmpty;
        }


        // On any failed check, all ten result views are blanked so no stale numbers stay next to
        // the new input.
        if (discountInputIsEmpty || illigalDotSign || illigalDotSign2 || startswith || endswith || anyExpression

        ) {


            discountAmountResult.setText("");
            discountAmountView.setText("");
            gstAmountResult.setText("");
            finalAmountResult.setText("");
            dayOfWeekLabel.setText("");
            auxResultView.setText("");
            halfTaxTotalView.setText("");
            additionalPercentView.setText("");
            cgstRateLabel.setText("");
            grandTotalText.setText("");

            return;

        }


        // The inputs are read again and stripped of commas, because users and localizeNumbers may
        // have put separators in them.
        String itemAmountStr =amountInput.getText().toString();
        String discountPercentageStr =discountInput.getText().toString();

        String itemAmountOnly = itemAmountStr.replaceAll(",","");
        String discountPercentageOnly = discountPercentageStr.replaceAll(",","");

        Double d;

        if (discountInput.length() != 0) {

            if (!secondDiscountVisible) {

                // Single discount: amount 1000 at 10% gives 1000 × 0.10 = 100, shown as the
                // discount amount.
                Double discountAmount = CalcHelpers.parseMultiply(itemAmountOnly, CalcHelpers.parseDivide(discountPercentageOnly, 100.0));


                String discountAmountResStr = String.valueOf(roundToTwoDecimals(discountAmount));

                discountAmountResult.setText(localizeNumbers(discountAmountResStr));

                // d becomes the price after discount, 1000 − 100 = 900 in the example above, and
                // is shown in discountAmountView.
                d = CalcHelpers.subtractFrom(discountAmount, Double.parseDouble(itemAmountOnly));
            } else if (secondDiscountVisible) {

                String additionalDiscountString = ViewUtils.textReplacing(additionalDiscountInput, ",", "");

                // Two discounts: amount 1000, 10% then 5% gives a first discount of 100, then 900
                // × 0.05 = 45, a total discount of 145 and a price of 855.
                Double firstDiscountAmount = CalcHelpers.parseMultiply(itemAmountOnly, CalcHelpers.parseDivide(discountPercentageOnly, 100.0));

                // the additional discount applies to the price left after the first discount
                Double discountAmount = ExportUtils.add(CalcHelpers.multiply(CalcHelpers.subtractFrom(firstDiscountAmount, Double.parseDouble(itemAmountOnly)), CalcHelpers.parseDivide(additionalDiscountString, 100.0)), firstDiscountAmount);


                String discountAmountResStr = String.valueOf(roundToTwoDecimals(discountAmount));

                discountAmountResult.setText(localizeNumbers(discountAmountResStr));

                d = CalcHelpers.subtractFrom(discountAmount, Double.parseDouble(itemAmountOnly));

            } else {
                return;
            }


        } else if (discountInput.length() == 0) {


            // With no discount entered, the discount shows as "0" and the price stays the full
            // amount.
            discountAmountResult.setText("0");

            d = Double.parseDouble(itemAmountOnly);

        } else {
            return;
        }

        // The price is rounded and localized before display. The tax below is computed from this
        // displayed value, not from the unrounded d.
        String sellingPriceStr = String.valueOf(roundToTwoDecimals(d));
        discountAmountView.setText(localizeNumbers(sellingPriceStr));

        // Reading the view back and stripping commas makes the tax use the same two-decimal price
        // the user sees.
        String sellingPriceStrIn = discountAmountView.getText().toString();
        String taxPercentageStrIn = taxRateInput.getText().toString();
        String sellingPriceStrIn1 = ((discountAmountView.getText().toString()));


        String sellingPriceOnly = sellingPriceStrIn.replaceAll(",", "");
        String taxPercentageOnly = taxPercentageStrIn.replaceAll(",", "");
        String sellingPriceOnly1 = sellingPriceStrIn1.replaceAll(",", "");

        double ed;
        if (taxRateInput.length() != 0) {

            // Tax on the discounted price: 855 at 18% gives 153.9.
            Double taxAmount = CalcHelpers.parseMultiply(sellingPriceOnly, CalcHelpers.parseDivide(taxPercentageOnly, 100.0));

            String taxAmountResStr = String.valueOf(roundToTwoDecimals(taxAmount));

            gstAmountResult.setText(localizeNumbers(taxAmountResStr));

            // The total adds the unrounded tax to the displayed price, then rounds: 153.9 + 855 =
            // 1008.9.
            ed = taxAmount.doubleValue() + Double.parseDouble((sellingPriceOnly1));
            String totalPriceStr = String.valueOf(roundToTwoDecimals((ed)));

            finalAmountResult.setText(localizeNumbers(totalPriceStr));


        } else if (taxRateInput.length() == 0) {

            // With no tax rate, the tax shows as "0" and the total is the price text copied as is.
            gstAmountResult.setText("0");
            finalAmountResult.setText(discountAmountView.getText().toString());

        } else {
            return;
        }

        // This must run last, because updateTaxSplit parses gstAmountResult, which is only correct
        // once the lines above have set it.
        updateTaxSplit();

    }

    /**
     * Fills the split-tax views from the tax amount and rate already on screen. When igstVisible
     * is false, it changes nothing and the views keep their old text.
     */
    public final void updateTaxSplit() {
        String taxSplitStr;
        String taxRateSplitStr;
        String somethingElseStr;

        if (igstVisible && taxRateInput.length() != 0) {

            // The localized tax amount is stripped of commas, parsed and halved; 153.9 gives 76.95
            // for each half.
            Double cgstVal = Double.parseDouble(String.valueOf((Double.parseDouble(gstAmountResult.getText().toString().replaceAll(",", "")) / 2.0)));
            taxSplitStr = localizeNumbers(String.valueOf(roundToTwoDecimals(cgstVal)));

            // The full tax amount is copied as shown, and both halves get the same rounded value.
            dayOfWeekLabel.setText(gstAmountResult.getText().toString());
            auxResultView.setText(taxSplitStr);
            halfTaxTotalView.setText(taxSplitStr);

            // The rate is halved the same way, so 18 becomes 9 for each half.
            Double cgstRateVal = Double.parseDouble(String.valueOf((Double.parseDouble(taxRateInput.getText().toString().replaceAll(",", "")) / 2.0)));
            taxRateSplitStr = localizeNumbers(String.valueOf(roundToTwoDecimals(cgstRateVal)));


            // The full rate is the raw input text plus "%", not a rounded or localized number.
            String fullRateStr = taxRateInput.getText().toString() + "%";

            somethingElseStr = UiHelper.concat(taxRateSplitStr, "%");

            additionalPercentView.setText(fullRateStr);
            cgstRateLabel.setText(somethingElseStr);
            grandTotalText.setText(somethingElseStr);


        } else if (igstVisible && taxRateInput.length() == 0) {

            // With no rate, every split view is blanked rather than left showing an old split.
            somethingElseStr = "";
            additionalPercentView.setText(somethingElseStr);
            cgstRateLabel.setText(somethingElseStr);
            grandTotalText.setText(somethingElseStr);

            dayOfWeekLabel.setText("");
            auxResultView.setText("");
            halfTaxTotalView.setText("");

        }
    }

    /**
     * Works out what percentage discount takes the price in amountInput3 down to the price in
     * discountAmountInput, and writes it to discountAmountResult3 with a "%" sign.
     */
    public final void calculateDiscountPercent(){
        String im = amountInput3.getText().toString();
        String om = discountAmountInput.getText().toString();

        String itemAmountStr = im.replaceAll(",","");

        String sellingPriceStr = om.replaceAll(",","");

        boolean illigalDotSign = itemAmountStr.contains(".") && itemAmountStr.length() >= 2 && pt0.j(itemAmountStr, ".", "", itemAmountStr.length()) >= 2;
        boolean illigalDotSign2 = itemAmountStr.contains(".") && itemAmountStr.length() <= 1;
        boolean startswith = itemAmountStr.startsWith("E");
        boolean endswith = itemAmountStr.endsWith("E");
        // The letter, operator and sign check runs on the first price only; the second price gets
        // only the dot and emptiness checks.
        boolean anyExpression = itemAmountStr.matches(".*[IfityNan\u00f7\u00d7+-].*");

        boolean discountInputIsEmpty = itemAmountStr.length() == 0;


        illigalDotSign = sellingPriceStr.contains(".") && sellingPriceStr.length() >= 2 && pt0.j(sellingPriceStr, ".", "", sellingPriceStr.length()) >= 2 ? true : illigalDotSign;
        illigalDotSign2 = sellingPriceStr.contains(".") && sellingPriceStr.length() <= 1 ? true : illigalDotSign2;

        // An empty second price is folded into the dot flag, so it also blocks the calculation.
        illigalDotSign = illigalDotSign || sellingPriceStr.length() == 0;

        // Any failed check blanks both the second input and the result, then returns.
        if (discountInputIsEmpty || illigalDotSign || illigalDotSign2 || startswith || endswith || anyExpression

        ) {


            discountAmountInput.setText("");
            discountAmountResult3.setText("");

            return;

        }

        String im52 = amountInput3.getText().toString();
        String om52 = discountAmountInput.getText().toString();

        String itemAmountStr52 = im52.replaceAll(",","");

        String sellingPriceStr52 = om52.replaceAll(",","");


        // amountDiff is the first price minus the second: 1000 and 855 give 145, then 145 / 1000 ×
        // 100 = 14.5, shown as "14.5%".
        Double amountDiff = CalcHelpers.parseSubtractFrom(sellingPriceStr52, Double.parseDouble(itemAmountStr52));
        // This is double division, so a first price of 0 gives NaN or an infinity instead of
        // throwing.
        Double discountPercentage = (amountDiff / Double.parseDouble(itemAmountStr52)) * 100.0;


        String discountPercentageResponseStr = (String.valueOf(roundToTwoDecimals(discountPercentage)));


        String discountPercentageResStr = localizeNumbers(discountPercentageResponseStr);


        discountAmountResult3.setText(discountPercentageResStr + "%");

    }

    // Rounds every number in the value's text to two decimal places.
    public final Double roundToTwoDecimals2(Double d) {
        // For a finite value, Double's text always contains a dot, such as "2.0" or "1.0E10". NaN,
        // the infinities and null have no dot, so they are returned unchanged.
        String s = String.valueOf(d);
        if (s.contains(".")) {
            // The split cuts the text wherever it switches between digit-or-dot runs and other
            // characters, so "1.23456E-5" becomes "1.23456", "E-" and "5".
            String[] split = s.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            String out = "";
            for (int index = 0; index < split.length; ++index) {
                // The pattern needs at least two characters, so single-character pieces are copied
                // without change.
                if (split[index].matches("[0-9.]+.")) {
                    // cutIndex keeps two digits after the dot; for "1.23456" it is 4, and the
                    // digit there, 4, is below 5, so the piece is cut to "1.23".
                    int cutIndex = split[index].indexOf(".") + 3;
                    if (split[index].length() > cutIndex) {
                        if (ActivityHelpers.digitAt(split[index], cutIndex) >= 5) {
                            split[index] = ActivityHelpers.addToNumber(split[index], 0.0101);
                            split[index] = split[index].substring(0, cutIndex);
                        } else {
                            split[index] = split[index].substring(0, cutIndex);
                        }
                    }
                }
                out += split[index];
            }
            // In scientific notation only the mantissa is rounded, so "1.23456E-5" comes back as
            // 1.23E-5, not as a value with two decimal places.
            d = Double.parseDouble(out);
        }
        return d;
    }

    /**
     * Puts separators into every number inside str and leaves other text such as "%" or "E"
     * unchanged. Any commas already present are removed first, so a value can safely go through
     * this more than once.
     */
    public final String localizeNumbers(String str) {

        if (commaAllowed) {
            int index;
            // This uses the same digit-or-dot split as roundToTwoDecimals2, so each numeric run is
            // formatted on its own.
            String[] split = str.replace(",", "").split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            String out = "";
            for (index = 0; index < split.length; index++) {
                // Whole runs of digits and dots, with or without a fraction, are passed to
                // insertSeparators; anything else ends up copied unchanged.
                boolean isAlphaNumeric = split[index].matches("[0-9.]+");
                if (isAlphaNumeric) {
                    out += insertSeparators(split[index]);
                } else {
                    isAlphaNumeric = split[index].matches("[0-9]+");
                    if (!isAlphaNumeric || split[index].contains(".")) {
                        out += split[index];
                    } else {
                        out += insertSeparators(split[index]);
                    }
                }
            }
            return out;
        } else {
            // Without commaAllowed the text comes back as is. Callers still strip commas, since
            // users can type them.
            return str;
        }
    }

    /**
     * Gives the click sound and vibration for a button press, each only when its setting is on.
     */
    public final void playFeedback() {
        if (buttonSoundEnabled) {
            MediaPlayer player = MediaPlayer.create(Fina_Billing_Discount.this, R.raw.button_click_sound);
            if (player.isPlaying()) {
                player.stop();
                player.release();
                player = MediaPlayer.create(Fina_Billing_Discount.this, R.raw.button_click_sound);
            }
            player.start();
            // A new MediaPlayer is made on every press. It is passed to a LayoutImageShareTask
            // that runs on the main looper 200 ms later, after the short click has had time to
            // play.
            Handler handler = new Handler(Looper.getMainLooper());
            LayoutImageShareTask releaseTask = new LayoutImageShareTask(this, player, 2);
            handler.postDelayed(releaseTask, 200);
        }
        if (buttonVibrationEnabled) {
            // FLAG_IGNORE_GLOBAL_SETTING asks for the vibration even when system-wide haptic
            // feedback is off.
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    /**
     * Builds a plain-text summary of the screen selected by calculatorMode and opens the system
     * share chooser for it.
     */
    public final void shareCalculation() {


        playFeedback();
        int mode = calculatorMode;

        {
            // EditText extends TextView, so inputs and results share one array. Indexes 0–2 are
            // the inputs, 3–6 the discount, price, tax and total, 7–12 the tax-split views, and 13
            // the additional discount.
            TextView[] values = {amountInput, discountInput, taxRateInput, discountAmountResult, discountAmountView, gstAmountResult, finalAmountResult,additionalPercentView,dayOfWeekLabel,cgstRateLabel,auxResultView,grandTotalText,halfTaxTotalView,additionalDiscountInput},
                    labels = {amountLabel, discountLabel4, cellLabel, countLabel, discountLabelA, discountLabelP, discountLabelQ,discountLabelR,cgstLabel,discountLabelT,discountLabel3};
            // Mode 2 shares the discount-with-tax screen only when an amount was entered;
            // otherwise it shows an "Empty calculation" toast.
            if (mode == 2) {
                try {
                    if (amountInput.length() < 1 ? false : true) {

                        // Four layouts come from igstVisible and secondDiscountVisible: the split
                        // adds three "label = value = value" lines, and labels[8] heads both
                        // half-tax lines.
                        String shareMessage =
                                igstVisible ? (secondDiscountVisible ? labels[0].getText().toString() + " = " + values[0].getText().toString() + "\n" +
                                        "Discount = " + values[1].getText().toString() + "%\n" +
                                        "Additional discount = " + values[13].getText().toString() + "%\n" +
                                        labels[2].getText().toString() + " = " + values[2].getText().toString() + "%\n" +
                                        "Total amount = " + values[3].getText().toString() + "\n" +
                                        labels[4].getText().toString() + " = " + values[4].getText().toString() + "\n" +
                                        labels[5].getText().toString() + " = " + values[5].getText().toString() + "\n" +
                                        labels[6].getText().toString() + " = " + values[6].getText().toString() + "\n\n" +
                                        labels[7].getText().toString() + " = " + values[7].getText().toString() + " = " + values[8].getText().toString() + "\n" +
                                        labels[8].getText().toString() + " = " + values[9].getText().toString() + " = " + values[10].getText().toString() + "\n" +
                                        labels[8].getText().toString() + " = " + values[11].getText().toString() + " = " + values[12].getText().toString() + "" :


                                        labels[0].getText().toString() + " = " + values[0].getText().toString() + "\n" +
                                                "Discount = " + values[1].getText().toString() + "%" + "\n" +
                                                labels[2].getText().toString() + " = " + values[2].getText().toString() + "%" + "\n" +
                                                "Total amount = " + values[3].getText().toString() + "\n" +
                                                labels[4].getText().toString() + " = " + values[4].getText().toString() + "\n" +
                                                labels[5].getText().toString() + " = " + values[5].getText().toString() + "\n" +
                                                labels[6].getText().toString() + " = " + values[6].getText().toString() + "\n\n" +
                                                labels[7].getText().toString() + " = " + values[7].getText().toString() + " = " + values[8].getText().toString() + "\n" +
                                                labels[8].getText().toString() + " = " + values[9].getText().toString() + " = " + values[10].getText().toString() + "\n" +
                                                labels[8].getText().toString() + " = " + values[11].getText().toString() + " = " + values[12].getText().toString() + "" +
                                                "") : (secondDiscountVisible ? labels[0].getText().toString() + " = " + values[0].getText().toString() + "\n" +
                                        "Discount = " + values[1].getText().toString() + "%" + "\n" +
                                        "Additional discount = " + values[13].getText().toString() + "%" + "\n" +
                                        labels[2].getText().toString() + " = " + values[2].getText().toString() + "%" + "\n" +
                                        "Total amount = " + values[3].getText().toString() + "\n" +
                                        labels[4].getText().toString() + " = " + values[4].getText().toString() + "\n" +
                                        labels[5].getText().toString() + " = " + values[5].getText().toString() + "\n" +
                                        labels[6].getText().toString() + " = " + values[6].getText().toString() + "\n"
                                        : labels[0].getText().toString() + " = " + values[0].getText().toString() + "\n" +
                                        "Discount = " + values[1].getText().toString() + "%" + "\n" +
                                        labels[2].getText().toString() + " = " + values[2].getText().toString() + "%" + "\n" +
                                        "Total amount = " + values[3].getText().toString() + "\n" +
                                        labels[4].getText().toString() + " = " + values[4].getText().toString() + "\n" +
                                        labels[5].getText().toString() + " = " + values[5].getText().toString() + "\n" +
                                        labels[6].getText().toString() + " = " + values[6].getText().toString() + "\n");


                        // The message is framed by dashed rules and followed by the app name and
                        // link from string resources.
                        String shareSubject = "--------------------\n\nDiscount Calculation with taxes\n\n"
                                + shareMessage
                                + "\n\n--------------------" + "\n"
                                + getResources().getString(R.string.appname) + "\n"
                                + getResources().getString(R.string.applink);
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        // The subject extra carries the app name; EXTRA_TEXT carries the full
                        // summary.
                        sendIntent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.appname) + "\n");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, shareSubject);
                        // A chooser is always shown, so the user picks the receiving app each
                        // time.
                        startActivity(Intent.createChooser(sendIntent, "choose one"));
                    } else {
                        Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e7) {
                }
                // Any exception while building or sending the text is caught and ignored, so the
                // user sees nothing when sharing fails.
                return;


            } else if (mode == 1) {
                try {
                    // Mode 1 shares only the list price, its discount and the result view as they
                    // are shown.
                    if (listPriceInput.length() < 1 ? false : true) {

                        String shareMessage = listPriceLabel.getText().toString() + " = " + listPriceInput.getText().toString() + "\n" +
                                discountLabel22.getText().toString() + " = " + listDiscountInput.getText().toString() + "%\n" +
                                discountAmountLabel2.getText().toString() + " = " + discountAmountResult2.getText().toString() + "";
                        String shareSubject = "--------------------\n\nList price calculation\n\n"
                                + shareMessage
                                + "\n\n--------------------" + "\n"
                                + getResources().getString(R.string.appname) + "\n"
                                + getResources().getString(R.string.applink);
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.appname) + "\n");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, shareSubject);
                        startActivity(Intent.createChooser(sendIntent, "choose one"));
                    } else {
                        Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e7) {
                }
                return;


            } else if (mode != 3) return;
            // Mode 3 shares the two prices and the percentage from calculateDiscountPercent, with
            // the same empty check and silent catch as the other modes.
            try {
                if (amountInput3.length() < 1 ? false : true) {

                    String shareMessage = discountLabel1.getText().toString() + " = " + amountInput3.getText().toString() + "\n" +
                            discountLabel2.getText().toString() + " = " + discountAmountInput.getText().toString() + "\n" +
                            discountAmountLabel3.getText().toString() + " = " + discountAmountResult3.getText().toString() + "";
                    String shareSubject = "--------------------\n\nDiscount calculation\n\n"
                            + shareMessage
                            + "\n\n--------------------" + "\n"
                            + getResources().getString(R.string.appname) + "\n"
                            + getResources().getString(R.string.applink);
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.appname) + "\n");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareSubject);
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } else {
                    Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT).show();

                }
            } catch (Exception e7) {
            }
            return;


        }
    }


}
