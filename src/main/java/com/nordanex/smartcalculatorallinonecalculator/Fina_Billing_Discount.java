/*
 * Backs a discount screen. From a discounted price and a discount percentage it works out the
 * price before the discount, rounds it to two decimals and shows it. It also groups digits in
 * number text, builds today's date in a saved format, and requests banner and interstitial ads. Ad
 * requests are sent only while myLayout is on screen and only until their retry counters pass a
 * cap. The banner height is applied as top padding and saved in the saveData preferences, which
 * getCurrentDate also reads.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import c4.e_2;
import c4.f_2;
import c4.i_2;
import com.google.android.gms.internal.ads.pt0;

import app.base.m_2;

import app.listeners.DiscountAdCallback;
import app.listeners.FinaBillingAdListener;
import helpers.NumberText;
import helpers.StringHelpers;

import app.util.g_2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import o4.a_2;

import org.joda.time.DateTime;

/**
 * All screen state lives in public fields, so the static helpers below take the instance as a
 * parameter and read and write those fields directly.
 */
public class Fina_Billing_Discount extends m_2 {
    public static final int INITIAL_STATE;
    public EditText editText2;
    public EditText discountPercentInput;
    public EditText discountedPriceInput;
    public EditText editText5;
    public EditText editText6;
    public EditText editText7;
    public EditText editText8;
    public TextView textView1;
    public TextView textView2;
    public TextView textView3;
    public TextView textView4;
    public TextView textView5;
    public TextView textView6;
    public TextView textView7;
    public TextView textView8;
    public TextView textView9;
    public TextView textView10;
    public TextView textView11;
    public TextView textView12;
    public TextView textView13;
    public TextView originalPriceText;
    public TextView textView15;
    public a_2 mInterstitialAd;
    public TextView textView16;
    public FrameLayout frameLayout;
    public TextView textView17;
    public i_2 mAdView;
    public TextView textView18;
    public RelativeLayout myLayout;
    public TextView textView19;
    public TextView textView20;
    public TextView textView21;
    public TextView textView22;
    public TextView textView23;
    public TextView textView24;
    public TextView textView25;
    public Dialog dialog;
    public TextView textView26;
    public TextView textView27;
    public TextView textView28;
    public TextView textView29;
    public TextView textView30;
    public TextView textView31;
    /**
     * Stores the applied banner height under "banner_height_st" and supplies the date format index
     * to getCurrentDate. It must be assigned before either method runs.
     */
    public SharedPreferences saveData;
    public TextView textView32;
    public TextView textView33;
    public LinearLayout linearLayout1;
    public TextView textView34;
    public LinearLayout linearLayout2;
    public TextView textView35;
    public LinearLayout linearLayout3;
    public TextView textView36;
    public TableLayout listLayout2;
    public TableRow tableRow1;
    public TextView textView37;
    public TableRow tableRow2;
    public TextView textView38;
    public TableRow tableRow3;
    public TextView textView39;
    public TableRow tableRow4;
    public TableRow tableRow5;
    public TableRow tableRow6;
    public TableRow tableRow7;
    public EditText editText1;
    /**
     * While true, insertBannerAd sends no further banner request.
     */
    public boolean bannerAdLoaded = false;
    /**
     * adHeight is the wanted banner height in pixels. savedBannerHeight is the last value
     * applyKeyboardLP applied and stored, and the two are compared to skip redundant relayouts.
     */
    public float adHeight = 0.0F;
    public float savedBannerHeight = 0.0F;
    /**
     * Each banner request adds one. insertBannerAd stops once the count passes 15, so at most 16
     * requests are sent.
     */
    public int bannerRetryCount = 0;
    public boolean isInterstitialLoaded = false;
    /**
     * Each interstitial request adds one. loadInterstitialAd stops once the count passes 20, so at
     * most 21 requests are sent.
     */
    public int interstitialRetryCount = 0;
    /**
     * Separator text that addGroupingSeparators inserts between digit groups.
     */
    public String localUserChoice7 = "";
    public boolean settingUserChoice1 = false;
    public boolean settingUserChoice2 = false;
    /**
     * Grouping mode read by addGroupingSeparators. A value of 1 gives plain groups of three; any
     * other value, including the default 2, gives the last three digits followed by pairs.
     */
    public int userChoice66 = 2;
    public boolean themeUserChoice = true;
    public boolean optionEnabled = true;
    public int selectionIndex = 0;
    public String lastText = "";
    public boolean hasChanges = false;
    public boolean isEditing = false;
    public int decimalMode = 2;
    public boolean isUpdating = false;
    public int activeField = 0;
    public final ColorStateList[] buttonTints = new ColorStateList[3];
    public final int[] buttonColors = new int[3];
    public final boolean[] panelStates = {true, true};
    public int startIndex = 0;
    public int endIndex = 0;
    /**
     * Length in milliseconds of each scale animation started by scaleView.
     */
    public int animationDuration = 50;
    public float pressedScale = 0.85F;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Sends an interstitial request only while the screen layout is visible, no ad is loaded yet
     * and the retry cap has not been passed. The result goes to a DiscountAdCallback built with
     * this instance.
     */
    public static void loadInterstitialAd(Fina_Billing_Discount discount) {
        if (discount.myLayout.isShown()) {
            int retryCount = discount.interstitialRetryCount;
            if (retryCount <= 20 && !discount.isInterstitialLoaded) {
                // The counter rises before the request is sent, so a request that never answers
                // still uses up one of the 21 attempts.
                discount.interstitialRetryCount = retryCount + 1;
                e_2 requestBuilder = new e_2();
                f_2 adRequest = new f_2(requestBuilder);
                // The ad unit id comes from the interstitialid string resource, so changing the
                // unit means changing that resource.
                a_2.a(discount,
                        discount.getResources()
                        .getString(com.nordanex.smartcalculatorallinonecalculator.R.string.interstitialid), adRequest,
                        new DiscountAdCallback(discount, 1));
            }
        }
    }

    /**
     * Lays out the screen for the current banner height and persists it. Repeated calls with an
     * unchanged adHeight do nothing, because the guard below compares it with the stored value.
     */
    public static void applyKeyboardLP(Fina_Billing_Discount discount) {
        float savedHeight = discount.savedBannerHeight;
        float currentHeight = discount.adHeight;
        if (savedHeight != currentHeight) {
            discount.savedBannerHeight = currentHeight;
            // The banner height becomes top padding on the root layout, rounded to whole pixels;
            // for example, 50.4 gives 50.
            discount.myLayout.setPadding(0, Math.round(currentHeight), 0, 0);
            // Both dimensions are -1, which is MATCH_PARENT. The weight of 1.15 sets the table's
            // share of space inside its parent.
            TableLayout.LayoutParams params = new TableLayout.LayoutParams(-1, -1);
            params.weight = 1.15F;
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the margin is 5dp in pixels. On a density
            // of 2.0 that is 10 pixels, used on the left, right and bottom but not the top.
            int margin = (int) TypedValue.applyDimension(1, 5.0F, discount.getResources().getDisplayMetrics());
            params.setMargins(margin, 0, margin, margin);
            discount.listLayout2.setLayoutParams(params);
            // The value is saved with apply(), which writes asynchronously, so a read on the next
            // launch can restore the padding before any ad loads.
            SharedPreferences.Editor editor = discount.saveData.edit();
            editor.putFloat("banner_height_st", discount.savedBannerHeight);
            editor.apply();
        }
    }

    /**
     * Sends a banner request on the same conditions as the interstitial, with a cap of 16
     * attempts. A fresh FinaBillingAdListener is attached on each try.
     */
    public static void insertBannerAd(Fina_Billing_Discount discount) {
        if (discount.myLayout.isShown()) {
            int retryCount = discount.bannerRetryCount;
            if (retryCount <= 15 && !discount.bannerAdLoaded) {
                discount.bannerRetryCount = retryCount + 1;
                e_2 requestBuilder = new e_2();
                f_2 adRequest = new f_2(requestBuilder);
                // Value 4 is View.INVISIBLE. The banner keeps its layout space but is hidden
                // before the new request.
                discount.mAdView.setVisibility(4);
                discount.mAdView.a(adRequest);
                discount.mAdView.setAdListener(new FinaBillingAdListener(discount, 1));
            }
        }
    }

    // Scales the view from its current size to the given factors around its centre.
    public static void scaleView(Fina_Billing_Discount discount, View view, float scaleX, float scaleY) {
        // A running animation is cancelled first so that two scale animations do not compete on
        // the same view.
        Animation current = view.getAnimation();
        if (current != null && !current.hasEnded()) {
            current.cancel();
        }
        float pivotX = view.getWidth() / 2.0F;
        float pivotY = view.getHeight() / 2.0F;
        // The new animation always starts from full size (1.0), not from any scale left by an
        // earlier one. Pivot type 0 is Animation.ABSOLUTE, so the pivot is the centre in pixels; a
        // 120 by 48 view scales around (60, 24).
        Animation scale = new ScaleAnimation(1.0F, scaleX, 1.0F, scaleY, 0, pivotX, 0, pivotY);
        scale.setDuration(discount.animationDuration);
        // fillAfter keeps the final scale once the animation ends. A view scaled to 0.85 stays
        // shrunk until another call scales it back to 1.
        scale.setFillAfter(true);
        view.startAnimation(scale);
    }

    // Inserts grouping separators into the integer part: groups of three when the mode is 1,
    // otherwise the two-digit grouping after the first three digits.
    public final String addGroupingSeparators(String value) {
        // result starts as the input, so paths that insert nothing return the value unchanged.
        String result = value;
        StringBuilder builder = new StringBuilder(value);
        int pointIndex;
        // pointIndex is the count of characters before the decimal point, or the whole length when
        // there is none. Every character there is counted as a digit, including a sign.
        if (value.contains(".")) {
            pointIndex = value.indexOf(".");
        } else {
            pointIndex = value.length();
        }
        int groupingMode = this.userChoice66;
        int deleteIndex = 0;
        int pos3 = 3;
        int pos1 = 1;
        // Mode 1 decides where the first separator goes from the remainder of the integer length
        // divided by three. That gives a first group of one, two or three digits.
        if (groupingMode == 1) {
            // Up to three integer characters need no separator. A value that begins with the point
            // gets a leading zero, so ".5" becomes "0.5".
            if (pointIndex >= 0 && pointIndex <= 3) {
                return pointIndex == 0 ? StringHelpers.insertString(value, 0, "0") : result;
            }
            // Lengths 4, 7, 10 and so on up to 100 leave a remainder of 1, so the first group has
            // one digit. Those lengths skip to the loop that starts at position 1.
            if (pointIndex != 4 && pointIndex != 7 && pointIndex != 10 && pointIndex != 13 && pointIndex != 16 && pointIndex != 19
                    && pointIndex != 22 && pointIndex != 25 && pointIndex != 28 && pointIndex != 31 && pointIndex != 34
                    && pointIndex != 37 && pointIndex != 40 && pointIndex != 43 && pointIndex != 46 && pointIndex != 49
                    && pointIndex != 52 && pointIndex != 55 && pointIndex != 58 && pointIndex != 61 && pointIndex != 64
                    && pointIndex != 67 && pointIndex != 70 && pointIndex != 73 && pointIndex != 76 && pointIndex != 79
                    && pointIndex != 82 && pointIndex != 85 && pointIndex != 88 && pointIndex != 91 && pointIndex != 94
                    && pointIndex != 97 && pointIndex != 100) {
                // Lengths 5, 8 and so on up to 101 leave a remainder of 2, so the first group has
                // two digits. Those lengths go to the loop that starts at position 2.
                if (pointIndex != 5 && pointIndex != 8 && pointIndex != 11 && pointIndex != 14 && pointIndex != 17 && pointIndex != 20
                        && pointIndex != 23 && pointIndex != 26 && pointIndex != 29 && pointIndex != 32 && pointIndex != 35
                        && pointIndex != 38 && pointIndex != 41 && pointIndex != 44 && pointIndex != 47 && pointIndex != 50
                        && pointIndex != 53 && pointIndex != 56 && pointIndex != 59 && pointIndex != 62 && pointIndex != 65
                        && pointIndex != 68 && pointIndex != 71 && pointIndex != 74 && pointIndex != 77 && pointIndex != 80
                        && pointIndex != 83 && pointIndex != 86 && pointIndex != 89 && pointIndex != 92 && pointIndex != 95
                        && pointIndex != 98 && pointIndex != 101) {
                    // Only lengths 6, 9 and so on up to 102 reach the three-digit loop. Any longer
                    // integer part makes the method return an empty string.
                    if (pointIndex != 6 && pointIndex != 9 && pointIndex != 12 && pointIndex != 15 && pointIndex != 18 && pointIndex != 21
                            && pointIndex != 24 && pointIndex != 27 && pointIndex != 30 && pointIndex != 33 && pointIndex != 36
                            && pointIndex != 39 && pointIndex != 42 && pointIndex != 45 && pointIndex != 48 && pointIndex != 51
                            && pointIndex != 54 && pointIndex != 57 && pointIndex != 60 && pointIndex != 63 && pointIndex != 66
                            && pointIndex != 69 && pointIndex != 72 && pointIndex != 75 && pointIndex != 78 && pointIndex != 81
                            && pointIndex != 84 && pointIndex != 87 && pointIndex != 90 && pointIndex != 93 && pointIndex != 96
                            && pointIndex != 99 && pointIndex != 102) {
                        return "";
                    }
                    // Each insert pushes the point one place right, hence pointIndex++. The step
                    // of 4 covers three digits plus one separator. With a comma, "123456" becomes
                    // "123,456", and the next position (7) is no longer below pointIndex (7).
                    for (; pos3 < pointIndex; pointIndex++, pos3 += 4) {
                        builder.insert(pos3, localUserChoice7);
                        result = builder.toString();
                    }
                    return result;
                }
                int pos2 = 2;
                for (; pos2 < pointIndex; pointIndex++, pos2 += 4) {
                    builder.insert(pos2, localUserChoice7);
                    result = builder.toString();
                }
                return result;
            }
            // Tracing "1234567" with a comma: insert at 1 gives "1,234567", insert at 5 gives
            // "1,234,567". Position 9 then reaches pointIndex 9 and the loop stops.
            for (; pos1 < pointIndex; pointIndex++, pos1 += 4) {
                builder.insert(pos1, localUserChoice7);
                result = builder.toString();
            }
            return result;
        }
        // Any mode other than 1 uses the same short-value rules as mode 1.
        if (pointIndex >= 0 && pointIndex <= 3) {
            return pointIndex == 0 ? StringHelpers.insertString(value, 0, "0") : result;
        }
        int length;
        // Even integer lengths from 4 to 100 start a separator after the first digit. Odd lengths
        // from 5 to 101 start it after the first two; longer integer parts return an empty string.
        if (pointIndex != 4 && pointIndex != 6 && pointIndex != 8 && pointIndex != 10 && pointIndex != 12 && pointIndex != 14
                && pointIndex != 16 && pointIndex != 18 && pointIndex != 20 && pointIndex != 22 && pointIndex != 24 && pointIndex != 26
                && pointIndex != 28 && pointIndex != 30 && pointIndex != 32 && pointIndex != 34 && pointIndex != 36 && pointIndex != 38
                && pointIndex != 40 && pointIndex != 42 && pointIndex != 44 && pointIndex != 46 && pointIndex != 48 && pointIndex != 50
                && pointIndex != 52 && pointIndex != 54 && pointIndex != 56 && pointIndex != 58 && pointIndex != 60 && pointIndex != 62
                && pointIndex != 64 && pointIndex != 66 && pointIndex != 68 && pointIndex != 70 && pointIndex != 72 && pointIndex != 74
                && pointIndex != 76 && pointIndex != 78 && pointIndex != 80 && pointIndex != 82 && pointIndex != 84 && pointIndex != 86
                && pointIndex != 88 && pointIndex != 90 && pointIndex != 92 && pointIndex != 94 && pointIndex != 96 && pointIndex != 98
                && pointIndex != 100) {
            if (pointIndex != 5 && pointIndex != 7 && pointIndex != 9 && pointIndex != 11 && pointIndex != 13 && pointIndex != 15
                    && pointIndex != 17 && pointIndex != 19 && pointIndex != 21 && pointIndex != 23 && pointIndex != 25
                    && pointIndex != 27 && pointIndex != 29 && pointIndex != 31 && pointIndex != 33 && pointIndex != 35
                    && pointIndex != 37 && pointIndex != 39 && pointIndex != 41 && pointIndex != 43 && pointIndex != 45
                    && pointIndex != 47 && pointIndex != 49 && pointIndex != 51 && pointIndex != 53 && pointIndex != 55
                    && pointIndex != 57 && pointIndex != 59 && pointIndex != 61 && pointIndex != 63 && pointIndex != 65
                    && pointIndex != 67 && pointIndex != 69 && pointIndex != 71 && pointIndex != 73 && pointIndex != 75
                    && pointIndex != 77 && pointIndex != 79 && pointIndex != 81 && pointIndex != 83 && pointIndex != 85
                    && pointIndex != 87 && pointIndex != 89 && pointIndex != 91 && pointIndex != 93 && pointIndex != 95
                    && pointIndex != 97 && pointIndex != 99 && pointIndex != 101) {
                return "";
            }
            int pos2 = 2;
            // The step of 3 puts a separator after every two digits across the whole integer part,
            // including the last three. Tracing "12345" gives "12,34,5", which the deletion below
            // repairs.
            for (; pos2 < pointIndex; pointIndex++, pos2 += 3) {
                builder.insert(pos2, localUserChoice7);
                result = builder.toString();
            }
            // deleteIndex sits two characters before the point or the end. That is the last
            // separator inserted, the one splitting the final three digits; in "12,34,5" it is
            // index 5.
            if (!result.contains(".")) {
                if (!result.contains(".")) {
                    length = result.length();
                    deleteIndex = length - 2;
                }
            } else {
                length = result.indexOf(".");
                deleteIndex = length - 2;
            }
        } else {
            // Tracing "1234": insert at 1 gives "1,234", then insert at 4 gives "1,23,4". The
            // deletion at index 4 then returns "1,234".
            for (; pos1 < pointIndex; pointIndex++, pos1 += 3) {
                builder.insert(pos1, localUserChoice7);
                result = builder.toString();
            }
            if (!result.contains(".")) {
                if (!result.contains(".")) {
                    length = result.length();
                    deleteIndex = length - 2;
                }
            } else {
                length = result.indexOf(".");
                deleteIndex = length - 2;
            }
        }
        // The deletion relies on each insert having added exactly one character, which holds when
        // the separator is a single character.
        builder.deleteCharAt(deleteIndex);
        return builder.toString();
    }

    // Rounds every decimal number in the value's text to two places.
    public final Double roundToTwoDecimals(Double number) {
        // Double.toString gives a point for every finite value. NaN and Infinity have none, so
        // they skip the rounding and come back unchanged.
        String text = String.valueOf(number);
        if (text.contains(".")) {
            // The split breaks the text wherever a run of digits and points meets any other
            // character. For example, "1.5E10" splits into "1.5", "E" and "10".
            String[] parts = text.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            String joined = "";
            StringBuilder builder = new StringBuilder("");
            for (int i = 0; i < parts.length; i++) {
                // The pattern needs at least two characters. Single characters, such as a lone "E"
                // or a one-digit exponent, are appended untouched.
                if (parts[i].matches("[0-9.]+.")) {
                    // cutIndex keeps two places after the point. In "3.14159" the point is at 1,
                    // so the cut is at 4 and gives "3.14".
                    int cutIndex = parts[i].indexOf(".") + 3;
                    if (parts[i].length() > cutIndex) {
                        // When the third decimal is 5 or more, the part is passed through
                        // NumberText.add with 0.0101 before being cut. Otherwise it is cut as is,
                        // so "2.004" becomes "2.00" and parses back as 2.0.
                        if (NumberText.digitAt(parts[i], cutIndex) >= 5) {
                            parts[i] = NumberText.add(parts[i], 0.0101).substring(0, cutIndex);
                        } else {
                            parts[i] = parts[i].substring(0, cutIndex);
                        }
                    }
                }
                builder.append(parts[i]);
                joined = String.valueOf(builder);
            }
            // The rebuilt text is parsed again, so trailing zeros disappear and the method returns
            // a plain Double.
            number = Double.parseDouble(joined);
        }
        return number;
    }

    // Shows the price before the discount, from the discounted price and the discount percentage.
    public final void calculateOriginalPrice() {
        String priceText = discountedPriceInput.getText().toString();
        String percentText = discountPercentInput.getText().toString();
        // Commas are removed from both inputs before checking, so grouped text such as "1,250" is
        // read as 1250.
        String price = priceText.replaceAll(",", "");
        String percent = percentText.replaceAll(",", "");
        boolean hasPoint = price.contains(".");
        // isEmpty starts at 1 and becomes 0 only when the percentage is not empty and the price is
        // not empty either, as set further down.
        int isEmpty = 1;
        int priceEmpty = 0;
        int multiplePoints;
        // The pt0.j check raises multiplePoints for the price. The percentage check further down
        // can only set the flag, never clear it.
        if (hasPoint && price.length() >= 2 && pt0.j(price, ".", "", price.length()) >= 2) {
            multiplePoints = 1;
        } else {
            multiplePoints = 0;
        }
        int onlyPoint;
        // A lone "." is flagged so that parseDouble is never handed it.
        if (price.contains(".") && price.length() <= 1) {
            onlyPoint = 1;
        } else {
            onlyPoint = 0;
        }
        // The E-position and character checks below look only at the price text, not the
        // percentage. The character class rejects letters from "Infinity" and "NaN", the division
        // and multiplication signs, plus and minus.
        boolean startsWith = price.startsWith("E");
        boolean endsWith = price.endsWith("E");
        boolean matches = price.matches(".*[IfityNan\u00f7\u00d7+-].*");
        if (price.length() == 0) {
            priceEmpty = 1;
        }
        if (percent.contains(".") && percent.length() >= 2 && pt0.j(percent, ".", "", percent.length()) >= 2) {
            multiplePoints = 1;
        }
        if (percent.contains(".") && percent.length() <= 1) {
            onlyPoint = 1;
        }
        if (percent.length() != 0) {
            isEmpty = priceEmpty;
        }
        // The price is computed only when every flag is clear. Both inputs are then read again
        // from the fields and stripped of commas.
        if (isEmpty == 0 && multiplePoints == 0 && onlyPoint == 0 && !startsWith && !endsWith && !matches) {
            String currentPrice = discountedPriceInput.getText().toString();
            String currentPercent = discountPercentInput.getText().toString();
            String plainPrice = currentPrice.replaceAll(",", "");
            // The share left after the discount is 1 minus percent/100. With 20 percent it is 0.8,
            // and a discounted price of 80 gives 80 / 0.8 = 100.0.
            Double remainingShare = 1.0 - Double.valueOf(Double.parseDouble(currentPercent.replaceAll(",", "")) / 100.0);
            // A percentage of 100 makes the share zero, so the double division gives Infinity.
            // roundToTwoDecimals passes that through because it has no point.
            String original = String.valueOf(roundToTwoDecimals(Double.valueOf(Double.parseDouble(plainPrice) / remainingShare.doubleValue())));
            originalPriceText.setText(localizeNumbers(original));
        } else if (isEmpty != 0 || multiplePoints != 0 || onlyPoint != 0 || startsWith || endsWith || matches) {
            originalPriceText.setText("");
        }
    }

    // Today's date in the format chosen in the settings.
    public final String getCurrentDate() {
        // When no format has been saved, index 3, the slash-separated day/month/year form, is
        // used.
        int formatIndex = saveData.getInt("date_format_selected_st", 3);
        // Index 0 holds a filler, so the month numbers 1 to 12 index their abbreviations directly.
        String[] months = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        Calendar calendar = Calendar.getInstance();
        int[] dateParts = new int[3];
        // The Calendar fields are 5 (DAY_OF_MONTH), 2 (MONTH) and 1 (YEAR). MONTH counts from
        // zero, hence the +1.
        dateParts[0] = calendar.get(5);
        dateParts[1] = calendar.get(2) + 1;
        int year = calendar.get(1);
        dateParts[2] = year;
        int day = dateParts[0];
        int month = dateParts[1];
        String formatted;
        StringBuilder builder;
        String yearText;
        String dayMonth;
        String dayPart;
        // Each stored index picks one layout. Days and months below 10 get a leading zero wherever
        // a number is printed.
        switch (formatIndex) {
            // A zero-padded day and " " are passed to g_2.k, the month abbreviation and year are
            // added, and a space separates the year.
            case 0:
                {
                    dayPart = g_2.k(day < 10 ? StringHelpers.appendAndGet(day, new StringBuilder("0")) : String.valueOf(day), " ").append(months[month])
                            .toString();
                    builder = new StringBuilder();
                    builder.append(dayPart);
                    builder.append(" ");
                    yearText = String.valueOf(year);
                    formatted = builder.append(yearText).toString();
                    break;
                }
            // Month abbreviation, a space, the zero-padded day, another space, then the four-digit
            // year.
            case 1:
                {
                    String monthName = months[month];
                    StringBuilder partBuilder = new StringBuilder();
                    partBuilder.append(monthName);
                    if (day < 10) {
                        partBuilder.append(" 0");
                    } else {
                        partBuilder.append(" ");
                    }
                    dayPart = StringHelpers.appendAndGet(day, partBuilder);
                    builder = new StringBuilder();
                    builder.append(dayPart);
                    builder.append(" ");
                    yearText = String.valueOf(year);
                    formatted = builder.append(yearText).toString();
                    break;
                }
            // Month abbreviation and zero-padded day, as in case 1, then passed to g_2.k with ","
            // before the year is appended.
            case 2:
                {
                    String monthName = months[month];
                    StringBuilder partBuilder = new StringBuilder();
                    partBuilder.append(monthName);
                    if (day < 10) {
                        partBuilder.append(" 0");
                    } else {
                        partBuilder.append(" ");
                    }
                    builder = g_2.k(StringHelpers.appendAndGet(day, partBuilder), ",");
                    yearText = String.valueOf(year);
                    formatted = builder.append(yearText).toString();
                    break;
                }
            // Day, month and year separated by slashes, with day and month both padded to two
            // digits.
            case 3:
                {
                    String dayText = day < 10 ? StringHelpers.appendAndGet(day, new StringBuilder("0")) : String.valueOf(day);
                    StringBuilder partBuilder = new StringBuilder();
                    partBuilder.append(dayText);
                    if (month < 10) {
                        partBuilder.append("/0");
                    } else {
                        partBuilder.append("/");
                    }
                    dayMonth = StringHelpers.appendAndGet(month, partBuilder);
                    builder = new StringBuilder();
                    builder.append(dayMonth);
                    builder.append("/");
                    yearText = String.valueOf(year);
                    formatted = builder.append(yearText).toString();
                    break;
                }
            // The same slash layout as case 3, but with the month first and the day second.
            case 4:
                {
                    String monthText = month < 10 ? StringHelpers.appendAndGet(month, new StringBuilder("0")) : String.valueOf(month);
                    StringBuilder partBuilder = new StringBuilder();
                    partBuilder.append(monthText);
                    if (day < 10) {
                        partBuilder.append("/0");
                    } else {
                        partBuilder.append("/");
                    }
                    dayMonth = StringHelpers.appendAndGet(day, partBuilder);
                    builder = new StringBuilder();
                    builder.append(dayMonth);
                    builder.append("/");
                    yearText = String.valueOf(year);
                    formatted = builder.append(yearText).toString();
                    break;
                }
            // Day and month joined by a dot and padded, then passed to g_2.k with "." before the
            // year is appended.
            case 5:
                {
                    String dayText = day < 10 ? StringHelpers.appendAndGet(day, new StringBuilder("0")) : String.valueOf(day);
                    StringBuilder partBuilder = new StringBuilder();
                    partBuilder.append(dayText);
                    if (month < 10) {
                        partBuilder.append(".0");
                    } else {
                        partBuilder.append(".");
                    }
                    formatted = StringHelpers.appendAndGet(year, g_2.k(StringHelpers.appendAndGet(month, partBuilder), "."));
                    break;
                }
            // Day and month joined by a dash and padded, then passed to g_2.k with "-" before the
            // year is appended.
            case 6:
                {
                    String dayText = day < 10 ? StringHelpers.appendAndGet(day, new StringBuilder("0")) : String.valueOf(day);
                    StringBuilder partBuilder = new StringBuilder();
                    partBuilder.append(dayText);
                    if (month < 10) {
                        partBuilder.append("-0");
                    } else {
                        partBuilder.append("-");
                    }
                    builder = g_2.k(StringHelpers.appendAndGet(month, partBuilder), "-");
                    yearText = String.valueOf(year);
                    formatted = builder.append(yearText).toString();
                    break;
                }
            // Year first, then the padded month and day, all separated by dashes. Here yearText
            // holds the day, not the year.
            case 7:
                {
                    String yearStart = String.valueOf(year);
                    StringBuilder partBuilder = new StringBuilder();
                    partBuilder.append(yearStart);
                    if (month < 10) {
                        partBuilder.append("-0");
                    } else {
                        partBuilder.append("-");
                    }
                    String yearMonth = StringHelpers.appendAndGet(month, partBuilder);
                    builder = new StringBuilder();
                    builder.append(yearMonth);
                    if (day < 10) {
                        builder.append("-0");
                    } else {
                        builder.append("-");
                    }
                    yearText = String.valueOf(day);
                    formatted = builder.append(yearText).toString();
                    break;
                }
            // Any stored index outside 0 to 7 gives an empty date string.
            default:
                formatted = "";
                break;
        }
        // A separate day/month/year string is built and parsed with the dd/MM/yyyy pattern to get
        // a day of the week. The returned text does not depend on that result.
        String plainDate = StringHelpers.joinDate(day, new StringBuilder(), "/", month, "/", year);
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long time = format.parse(plainDate).getTime();
            new DateTime(time).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatted;
    }
}
