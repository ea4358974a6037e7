/*
 * Backs a discount screen. From a discounted price and a discount percentage it works out the
 * price before the discount, rounds it to two decimals and shows it. It also groups digits in
 * number text, builds today's date in a saved format, and requests banner and interstitial ads. Ad
 * requests are sent only while myLayout is on screen and only until their retry counters pass a
 * cap. The banner height is applied as top padding and saved in the saveData preferences, which
 * getCurrentDate also reads.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import builders.StringBuilders;
import app.listeners.NoOpCallback;
import app.listeners.LayoutImageShareTask;
import app.util.ExportUtils;
import com.google.android.gms.internal.ads.ScreenHelpers;
import util.TextJoiner;
import helpers.StringHelpers;
import expression.ExpressionEvaluator;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.listeners.BackPressCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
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
import app.listeners.DiscountAdCallback;
import app.listeners.FinaBillingAdListener;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import org.joda.time.DateTime;
import android.os.Build;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import app.base.BaseActivity;
import app.listeners.ActivityHelpers;
import app.listeners.FinaBillingFocusListener;
import app.listeners.ViewUtils;
import android.util.Log;
import android.view.Gravity;
import com.airbnb.lottie.LottieAnimationView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import com.google.android.gms.ads.MobileAds;
import app.base.ClickDispatcher;
import app.listeners.CalcHelpers;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import app.listeners.DiscountDialogClickListener;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.HapticFeedbackConstants;
import android.widget.Toast;
import app.listeners.UiHelper;
import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.ViewGroup;
/**
 * All screen state lives in public fields, so the static helpers below take the instance as a
 * parameter and read and write those fields directly.
 *
 * Activity whose widgets and theme state are restyled by applyThemeColors. Every field is public,
 * so any object handed this activity, such as the FinaBillingFocusListener instances created at
 * the end of applyThemeColors, can reach them.
 *
 * The section buttons and keypad handlers below are public with a View parameter, the signature
 * Android needs to bind them as onClick handlers from layout XML.
 *
 * All views and settings are public fields. The helper objects built in onCreate (focus listeners,
 * ad callbacks, the click dispatcher, the share task) receive this activity, so they can reach
 * these fields directly.
 *
 * Activity whose public fields are shared with helpers such as DiscountDialogClickListener, which
 * receives this instance.
 */
public class Fina_Billing_Discount extends BaseActivity {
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
    public InterstitialAd mInterstitialAd;
    public TextView textView16;
    public FrameLayout frameLayout;
    public TextView textView17;
    public AdView mAdView;
    public TextView textView18;
    public RelativeLayout myLayout;
    public TextView textView19;
    public TextView textView20;
    public TextView textView21;
    public TextView textView22;
    public TextView textView23;
    public TextView textView24;
    public TextView textView25;

    // Ad break dialog, preferences and an auxiliary view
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
     * Starts at 50 and is replaced in applyThemeColors by the stored "scale_animation_speed_st"
     * value, or by 50 again when that key was never saved.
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
        if (discount.mainLayout.isShown()) {
            int retryCount = discount.interstitialRetryCount;
            if (retryCount <= 20 && !discount.isInterstitialLoaded) {
                // The counter rises before the request is sent, so a request that never answers
                // still uses up one of the 21 attempts.
                discount.interstitialRetryCount = retryCount + 1;
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(requestBuilder);
                // The ad unit id comes from the interstitialid string resource, so changing the
                // unit means changing that resource.
                InterstitialAd.load(discount,
                        discount.getResources()
                        .getString(com.nordanex.smartcalculatorallinonecalculator.R.string.interstitialid), adRequest,
                        new FinaBillingAdListener(discount, 1));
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
            discount.mainLayout.setPadding(0, Math.round(currentHeight), 0, 0);
            // Both dimensions are -1, which is MATCH_PARENT. The weight of 1.15 sets the table's
            // share of space inside its parent.
            TableLayout.LayoutParams params = new TableLayout.LayoutParams(-1, -1);
            params.weight = 1.15F;
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the margin is 5dp in pixels. On a density
            // of 2.0 that is 10 pixels, used on the left, right and bottom but not the top.
            int margin = (int) TypedValue.applyDimension(1, 5.0F, discount.getResources().getDisplayMetrics());
            params.setMargins(margin, 0, margin, margin);
            discount.keyboardTable.setLayoutParams(params);
            // The value is saved with apply(), which writes asynchronously, so a read on the next
            // launch can restore the padding before any ad loads.
            SharedPreferences.Editor editor = discount.preferences.edit();
            editor.putFloat("banner_height_st", discount.savedBannerHeight);
            editor.apply();
        }
    }

    /**
     * Sends a banner request on the same conditions as the interstitial, with a cap of 16
     * attempts. A fresh FinaBillingAdListener is attached on each try.
     */
    public static void insertBannerAd(Fina_Billing_Discount discount) {
        if (discount.mainLayout.isShown()) {
            int retryCount = discount.bannerRetryCount;
            if (retryCount <= 15 && !discount.bannerAdLoaded) {
                discount.bannerRetryCount = retryCount + 1;
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(requestBuilder);
                // The banner keeps its layout space but is hidden
                // before the new request.
                discount.adView.setVisibility(View.INVISIBLE);
                discount.adView.loadAd(adRequest);
                discount.adView.setAdListener(new DiscountAdCallback(discount, 1));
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
        int groupingMode = this.formatMode;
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
                        builder.insert(pos3, commaSeparator);
                        result = builder.toString();
                    }
                    return result;
                }
                int pos2 = 2;
                for (; pos2 < pointIndex; pointIndex++, pos2 += 4) {
                    builder.insert(pos2, commaSeparator);
                    result = builder.toString();
                }
                return result;
            }
            // Tracing "1234567" with a comma: insert at 1 gives "1,234567", insert at 5 gives
            // "1,234,567". Position 9 then reaches pointIndex 9 and the loop stops.
            for (; pos1 < pointIndex; pointIndex++, pos1 += 4) {
                builder.insert(pos1, commaSeparator);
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
                builder.insert(pos2, commaSeparator);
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
                builder.insert(pos1, commaSeparator);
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
            // The number, rounded half up to two decimals in plain digits, is split wherever a run
            // of digits and points meets any other character, so 1.2345678E7 is not cut to 1.23E7.
            String[] parts = java.math.BigDecimal.valueOf(number).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString().split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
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
                        // ActivityHelpers.added2 with 0.01 before being cut. Otherwise it is cut as is,
                        // so "2.004" becomes "2.00" and parses back as 2.0.
                        if (ActivityHelpers.digitAt(parts[i], cutIndex) >= 5) {
                            parts[i] = ActivityHelpers.added2(parts[i], 0.01).substring(0, cutIndex);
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
        String priceText = amountInput2.getText().toString();
        String percentText = discountInput2.getText().toString();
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
        // The ScreenHelpers.countRemoved check raises multiplePoints for the price. The percentage check further down
        // can only set the flag, never clear it.
        if (hasPoint && price.length() >= 2 && ScreenHelpers.countRemoved(price, ".", "", price.length()) >= 2) {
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
        if (percent.contains(".") && percent.length() >= 2 && ScreenHelpers.countRemoved(percent, ".", "", percent.length()) >= 2) {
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
            String currentPrice = amountInput2.getText().toString();
            String currentPercent = discountInput2.getText().toString();
            String plainPrice = currentPrice.replaceAll(",", "");
            // The share left after the discount is 1 minus percent/100. With 20 percent it is 0.8,
            // and a discounted price of 80 gives 80 / 0.8 = 100.0.
            Double remainingShare = 1.0 - Double.valueOf(Double.parseDouble(currentPercent.replaceAll(",", "")) / 100.0);
            // A percentage of 100 makes the share zero, so the double division gives Infinity.
            // roundToTwoDecimals passes that through because it has no point.
            String original = String.valueOf(roundToTwoDecimals(Double.valueOf(Double.parseDouble(plainPrice) / remainingShare.doubleValue())));
            discountAmountResult2.setText(localizeNumbers(original));
        } else if (isEmpty != 0 || multiplePoints != 0 || onlyPoint != 0 || startsWith || endsWith || matches) {
            discountAmountResult2.setText("");
        }
    }

    // Today's date in the format chosen in the settings.
    public final String getCurrentDate() {
        // When no format has been saved, index 3, the slash-separated day/month/year form, is
        // used.
        int formatIndex = preferences.getInt("date_format_selected_st", 3);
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
            // A zero-padded day and " " are passed to StringBuilders.of, the month abbreviation and year are
            // added, and a space separates the year.
            case 0:
                {
                    dayPart = StringBuilders.of(day < 10 ? StringHelpers.appendAndGet(day, new StringBuilder("0")) : String.valueOf(day), " ").append(months[month])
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
            // Month abbreviation and zero-padded day, as in case 1, then passed to StringBuilders.of with ","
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
                    builder = StringBuilders.of(StringHelpers.appendAndGet(day, partBuilder), ",");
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
            // Day and month joined by a dot and padded, then passed to StringBuilders.of with "." before the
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
                    formatted = StringHelpers.appendAndGet(year, StringBuilders.of(StringHelpers.appendAndGet(month, partBuilder), "."));
                    break;
                }
            // Day and month joined by a dash and padded, then passed to StringBuilders.of with "-" before the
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
                    builder = StringBuilders.of(StringHelpers.appendAndGet(month, partBuilder), "-");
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

    /**
     * Read near the end of applyThemeColors for the scale and animation settings. It must be
     * assigned before that call, otherwise the getFloat call throws a NullPointerException after
     * all the styling has already been applied.
     */
    public SharedPreferences preferences;
    /**
     * Outer layout. In light mode its background tint becomes theme_white_0 through
     * colorWhiteList; in dark mode it is left as the layout defines it.
     */
    public RelativeLayout mainLayout;
    /**
     * Always receives the tabTints[1] background tint. It also turns black together with infoLabel
     * and the screen title whenever the black-text rule for the six-key group fires.
     */
    public TextView salePriceCaption;
    public TextView infoLabel;
    /**
     * These labels and the ones declared below are only recoloured in light mode, to black text.
     * In dark mode applyThemeColors leaves them unchanged.
     */
    public TextView cellLabel, amountLabel;
    public TextView discountLabelP, discountLabelQ, discountLabelR;
    public TextView discountLabelT, discountLabel4, countLabel;
    public TextView cgstLabel, cgstRateLabel, discountLabel3, discountAmountLabel;
    public TextView firstResultLabel, dateLabel, dayOfWeekLabel;
    /**
     * In light mode these editable fields get black text, hintbalckcolor hints and a flat
     * theme_white_1 background. In dark mode they keep their layout styling.
     */
    public EditText amountInput, additionalDiscountInput, taxRateInput;
    public TextView gstAmountResult, finalAmountResult;
    public TextView auxResultView, halfTaxTotalView, discountAmountResult, discountAmountView;
    public TextView additionalPercentView, grandTotalText;
    public EditText discountInput;
    /**
     * Tinted with theme_white_0 in light mode only.
     */
    public TableLayout keyboardTable;
    /**
     * Selects the light or dark branch of applyThemeColors. It also flips the meaning of
     * tabStates: in light mode a true flag gives black text, while in dark mode a false flag does.
     */
    public boolean isLightTheme = true;
    /**
     * Theme index matched by both switches in applyThemeColors, for cases 0 to 59. Any other value
     * changes neither tabTints[1], tabTints[2] nor sizes, so the views get whatever those slots
     * held before, which is null on a first call.
     */
    public int pressCount = 0;
    /**
     * Slot 0 holds the light-mode tint of the twelve ordinary keys (theme_white_1) and is set only
     * in the light branch. Slot 1 holds the first colour of the theme and slot 2 the second.
     */
    public final ColorStateList[] tabTints = new ColorStateList[3];
    /**
     * Slots 1 and 2 receive the resolved colour ints of the same two theme colours that tabTints
     * holds as tint lists. applyThemeColors never writes slot 0.
     */
    public final int[] sizes = new int[3];
    /**
     * Slot 0 governs black text on the six-key group and the three captions; slot 1 governs key 3
     * and the icon of the image key. Both start true, and applyThemeColors only ever writes false
     * into them.
     */
    public final boolean[] tabStates = {true, true};
    /**
     * This 0.85 holds only until applyThemeColors runs. The method then stores the saved
     * "scale_down_value_st" value here, or 0.9 when that key is absent.
     */
    public float scaleDownValue = 0.85F;

    /**
     * The order of steps matters: both switches must finish before the keypad loops, because those
     * loops read tabTints and tabStates. The listener setup comes last, after the preference
     * reads, so listeners are created once scaleDownValue and animationDuration hold their stored
     * values. The method touches views, so it must run on the UI thread.
     */
    public final void applyThemeColors() {
        // Maps pressCount to the resource pair theme_color_N_1 and theme_color_N_2 and turns each
        // colour into a tint list through ActivityHelpers.billingDiscountColorStates. For example,
        // pressCount 7 puts theme_color_7_1 into tabTints[1] and theme_color_7_2 into tabTints[2].
        // Every case writes only slots 1 and 2.
        switch (themeColorIndex) {
            case 0:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_0_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_0_2);
                break;
            case 1:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_1_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_1_2);
                break;
            case 2:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_2_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_2_2);
                break;
            case 3:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_3_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_3_2);
                break;
            case 4:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_4_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_4_2);
                break;
            case 5:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_5_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_5_2);
                break;
            case 6:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_6_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_6_2);
                break;
            case 7:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_7_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_7_2);
                break;
            case 8:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_8_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_8_2);
                break;
            case 9:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_9_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_9_2);
                break;
            case 10:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_10_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_10_2);
                break;
            case 11:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_11_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_11_2);
                break;
            case 12:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_12_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_12_2);
                break;
            case 13:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_13_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_13_2);
                break;
            case 14:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_14_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_14_2);
                break;
            case 15:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_15_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_15_2);
                break;
            case 16:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_16_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_16_2);
                break;
            case 17:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_17_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_17_2);
                break;
            case 18:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_18_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_18_2);
                break;
            case 19:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_19_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_19_2);
                break;
            case 20:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_20_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_20_2);
                break;
            case 21:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_21_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_21_2);
                break;
            case 22:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_22_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_22_2);
                break;
            case 23:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_23_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_23_2);
                break;
            case 24:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_24_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_24_2);
                break;
            case 25:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_25_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_25_2);
                break;
            case 26:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_26_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_26_2);
                break;
            case 27:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_27_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_27_2);
                break;
            case 28:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_28_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_28_2);
                break;
            case 29:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_29_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_29_2);
                break;
            case 30:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_30_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_30_2);
                break;
            case 31:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_31_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_31_2);
                break;
            case 32:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_32_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_32_2);
                break;
            case 33:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_33_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_33_2);
                break;
            case 34:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_34_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_34_2);
                break;
            case 35:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_35_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_35_2);
                break;
            case 36:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_36_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_36_2);
                break;
            case 37:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_37_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_37_2);
                break;
            case 38:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_38_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_38_2);
                break;
            case 39:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_39_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_39_2);
                break;
            case 40:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_40_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_40_2);
                break;
            case 41:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_41_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_41_2);
                break;
            case 42:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_42_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_42_2);
                break;
            case 43:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_43_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_43_2);
                break;
            case 44:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_44_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_44_2);
                break;
            case 45:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_45_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_45_2);
                break;
            case 46:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_46_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_46_2);
                break;
            case 47:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_47_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_47_2);
                break;
            case 48:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_48_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_48_2);
                break;
            case 49:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_49_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_49_2);
                break;
            case 50:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_50_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_50_2);
                break;
            case 51:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_51_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_51_2);
                break;
            case 52:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_52_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_52_2);
                break;
            case 53:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_53_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_53_2);
                break;
            case 54:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_54_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_54_2);
                break;
            case 55:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_55_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_55_2);
                break;
            case 56:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_56_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_56_2);
                break;
            case 57:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_57_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_57_2);
                break;
            case 58:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_58_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_58_2);
                break;
            case 59:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_59_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_59_2);
                break;
            // An out-of-range pressCount writes nothing, so tabTints[1] and tabTints[2] keep their
            // earlier contents, or null if none were set.
            default:
                break;
        }


        // Resolve the theme's colour values and which key groups get black text
        switch (themeColorIndex) {
            // Cases 0 and 1 only resolve colours and leave both tabStates flags true. In light
            // mode, that gives black text on key 3, on the six-key group and on the captions; in
            // dark mode, none of them turn black.
            case 0:
                sizes[1] = getResources().getColor(R.color.theme_color_0_1);
                sizes[2] = getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                sizes[1] = getResources().getColor(R.color.theme_color_1_1);
                sizes[2] = getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                sizes[1] = getResources().getColor(R.color.theme_color_2_1);
                sizes[2] = getResources().getColor(R.color.theme_color_2_2);
                // Light-only clear, for example pressCount 2 in light mode sets tabStates[1] to
                // false. The light branch then skips black text on key 3 and the black icon on the
                // image key, so both keep the colours the layout gives them. In dark mode nothing
                // is cleared here, and because the dark branch tests !tabStates[1], key 3 stays
                // unchanged there too.
                if (isLightTheme) {
                    tabStates[1] = false;
                }

                break;
            case 3:
                sizes[1] = getResources().getColor(R.color.theme_color_3_1);
                sizes[2] = getResources().getColor(R.color.theme_color_3_2);
                if (isLightTheme) {
                    // Same light-only pattern, but for slot 0: pressCount 3 in light mode keeps
                    // the six-key group and the three captions from turning black.
                    tabStates[0] = false;
                }
                break;
            case 4:
                sizes[1] = getResources().getColor(R.color.theme_color_4_1);
                sizes[2] = getResources().getColor(R.color.theme_color_4_2);
                // Dark-only clear, for example pressCount 4 in dark mode sets tabStates[1] to
                // false. The dark branch tests !tabStates[1], so key 3 gets black text and the
                // image key gets a black icon. In light mode the flag stays true, so those two
                // turn black there as well.
                if (!isLightTheme) {
                    tabStates[1] = false;
                }
                break;
            case 5:
                sizes[1] = getResources().getColor(R.color.theme_color_5_1);
                sizes[2] = getResources().getColor(R.color.theme_color_5_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                }
                break;
            case 6:
                sizes[1] = getResources().getColor(R.color.theme_color_6_1);
                sizes[2] = getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                sizes[1] = getResources().getColor(R.color.theme_color_7_1);
                sizes[2] = getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                sizes[1] = getResources().getColor(R.color.theme_color_8_1);
                sizes[2] = getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                sizes[1] = getResources().getColor(R.color.theme_color_9_1);
                sizes[2] = getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                sizes[1] = getResources().getColor(R.color.theme_color_10_1);
                sizes[2] = getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                sizes[1] = getResources().getColor(R.color.theme_color_11_1);
                sizes[2] = getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                sizes[1] = getResources().getColor(R.color.theme_color_12_1);
                sizes[2] = getResources().getColor(R.color.theme_color_12_2);
                // The break inside the if makes exactly one flag change in each mode: dark clears
                // slot 1 and light clears slot 0. Removing that inner break would let dark mode
                // fall through and clear both slots.
                if (!isLightTheme) {
                    tabStates[1] = false;
                    break;
                }
                tabStates[0] = false;
                break;
            case 13:
                sizes[1] = getResources().getColor(R.color.theme_color_13_1);
                sizes[2] = getResources().getColor(R.color.theme_color_13_2);
                // The mirror of case 12: dark mode clears slot 0 and light mode clears slot 1.
                if (!isLightTheme) {
                    tabStates[0] = false;
                    break;
                }
                tabStates[1] = false;
                break;
            case 14:
                sizes[1] = getResources().getColor(R.color.theme_color_14_1);
                sizes[2] = getResources().getColor(R.color.theme_color_14_2);
                // Clearing both slots in light mode means that, for pressCount 14 in light mode,
                // only the twelve ordinary keys get black text. Key 3, the six-key group, the
                // captions and the image icon keep the layout colours.
                if (isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 15:
                sizes[1] = getResources().getColor(R.color.theme_color_15_1);
                sizes[2] = getResources().getColor(R.color.theme_color_15_2);
                if (isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 16:
                sizes[1] = getResources().getColor(R.color.theme_color_16_1);
                sizes[2] = getResources().getColor(R.color.theme_color_16_2);
                // Clearing both slots in dark mode means that, for pressCount 16 in dark mode, key
                // 3, the six-key group, the three captions and the image icon all turn black.
                if (!isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 17:
                sizes[1] = getResources().getColor(R.color.theme_color_17_1);
                sizes[2] = getResources().getColor(R.color.theme_color_17_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 18:
                sizes[1] = getResources().getColor(R.color.theme_color_18_1);
                sizes[2] = getResources().getColor(R.color.theme_color_18_2);
                if (isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 19:
                sizes[1] = getResources().getColor(R.color.theme_color_19_1);
                sizes[2] = getResources().getColor(R.color.theme_color_19_2);
                if (isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 20:
                sizes[1] = getResources().getColor(R.color.theme_color_20_1);
                sizes[2] = getResources().getColor(R.color.theme_color_20_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                }
                break;
            case 21:
                sizes[1] = getResources().getColor(R.color.theme_color_21_1);
                sizes[2] = getResources().getColor(R.color.theme_color_21_2);
                if (!isLightTheme) {
                    tabStates[1] = false;
                }
                break;
            case 22:
                sizes[1] = getResources().getColor(R.color.theme_color_22_1);
                sizes[2] = getResources().getColor(R.color.theme_color_22_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 23:
                sizes[1] = getResources().getColor(R.color.theme_color_23_1);
                sizes[2] = getResources().getColor(R.color.theme_color_23_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 24:
                sizes[1] = getResources().getColor(R.color.theme_color_24_1);
                sizes[2] = getResources().getColor(R.color.theme_color_24_2);
                if (!isLightTheme) {
                    tabStates[1] = false;
                }
                break;
            case 25:
                sizes[1] = getResources().getColor(R.color.theme_color_25_1);
                sizes[2] = getResources().getColor(R.color.theme_color_25_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                }
                break;
            case 26:
                sizes[1] = getResources().getColor(R.color.theme_color_26_1);
                sizes[2] = getResources().getColor(R.color.theme_color_26_2);
                if (isLightTheme) {
                    tabStates[1] = false;
                }
                break;
            case 27:
                sizes[1] = getResources().getColor(R.color.theme_color_27_1);
                sizes[2] = getResources().getColor(R.color.theme_color_27_2);
                if (isLightTheme) {
                    tabStates[0] = false;
                }
                break;
            case 28:
                sizes[1] = getResources().getColor(R.color.theme_color_28_1);
                sizes[2] = getResources().getColor(R.color.theme_color_28_2);
                // Case 28 changes no flags and behaves like cases 0 and 1.
                break;
            case 29:
                sizes[1] = getResources().getColor(R.color.theme_color_29_1);
                sizes[2] = getResources().getColor(R.color.theme_color_29_2);

                break;
            case 30:
                sizes[1] = getResources().getColor(R.color.theme_color_30_1);
                sizes[2] = getResources().getColor(R.color.theme_color_30_2);
                // Same split shape as case 13, with the inner break again keeping the other slot
                // untouched: dark mode clears slot 0 and light mode clears slot 1.
                if (!isLightTheme) {
                    tabStates[0] = false;
                    break;
                }
                tabStates[1] = false;
                break;
            case 31:
                sizes[1] = getResources().getColor(R.color.theme_color_31_1);
                sizes[2] = getResources().getColor(R.color.theme_color_31_2);
                if (!isLightTheme) {
                    tabStates[1] = false;
                    break;
                }
                tabStates[0] = false;
                break;
            case 32:
                sizes[1] = getResources().getColor(R.color.theme_color_32_1);
                sizes[2] = getResources().getColor(R.color.theme_color_32_2);
                if (isLightTheme) {
                    tabStates[0] = false;
                }
                break;
            case 33:
                sizes[1] = getResources().getColor(R.color.theme_color_33_1);
                sizes[2] = getResources().getColor(R.color.theme_color_33_2);
                if (isLightTheme) {
                    tabStates[1] = false;
                }
                break;
            case 34:
                sizes[1] = getResources().getColor(R.color.theme_color_34_1);
                sizes[2] = getResources().getColor(R.color.theme_color_34_2);
                if (!isLightTheme) {
                    tabStates[1] = false;
                    break;
                }
                tabStates[0] = false;
                break;
            case 35:
                sizes[1] = getResources().getColor(R.color.theme_color_35_1);
                sizes[2] = getResources().getColor(R.color.theme_color_35_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                    break;
                }
                tabStates[1] = false;
                break;
            case 36:
                sizes[1] = getResources().getColor(R.color.theme_color_36_1);
                sizes[2] = getResources().getColor(R.color.theme_color_36_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 37:
                sizes[1] = getResources().getColor(R.color.theme_color_37_1);
                sizes[2] = getResources().getColor(R.color.theme_color_37_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 38:
                sizes[1] = getResources().getColor(R.color.theme_color_38_1);
                sizes[2] = getResources().getColor(R.color.theme_color_38_2);
                if (!isLightTheme) {
                    tabStates[1] = false;
                }
                break;
            case 39:
                sizes[1] = getResources().getColor(R.color.theme_color_39_1);
                sizes[2] = getResources().getColor(R.color.theme_color_39_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                }
                break;
            case 40:
                sizes[1] = getResources().getColor(R.color.theme_color_40_1);
                sizes[2] = getResources().getColor(R.color.theme_color_40_2);
                if (isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 41:
                sizes[1] = getResources().getColor(R.color.theme_color_41_1);
                sizes[2] = getResources().getColor(R.color.theme_color_41_2);
                if (isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 42:
                sizes[1] = getResources().getColor(R.color.theme_color_42_1);
                sizes[2] = getResources().getColor(R.color.theme_color_42_2);

                // Case 42, like case 43 below, resolves colours only and changes no flags.
                break;
            case 43:
                sizes[1] = getResources().getColor(R.color.theme_color_43_1);
                sizes[2] = getResources().getColor(R.color.theme_color_43_2);

                break;
            case 44:
                sizes[1] = getResources().getColor(R.color.theme_color_44_1);
                sizes[2] = getResources().getColor(R.color.theme_color_44_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 45:
                sizes[1] = getResources().getColor(R.color.theme_color_45_1);
                sizes[2] = getResources().getColor(R.color.theme_color_45_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 46:
                sizes[1] = getResources().getColor(R.color.theme_color_46_1);
                sizes[2] = getResources().getColor(R.color.theme_color_46_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 47:
                sizes[1] = getResources().getColor(R.color.theme_color_47_1);
                sizes[2] = getResources().getColor(R.color.theme_color_47_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 48:
                sizes[1] = getResources().getColor(R.color.theme_color_48_1);
                sizes[2] = getResources().getColor(R.color.theme_color_48_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                }
                break;
            case 49:
                sizes[1] = getResources().getColor(R.color.theme_color_49_1);
                sizes[2] = getResources().getColor(R.color.theme_color_49_2);
                if (!isLightTheme) {
                    tabStates[1] = false;
                }
                break;
            case 50:
                sizes[1] = getResources().getColor(R.color.theme_color_50_1);
                sizes[2] = getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                sizes[1] = getResources().getColor(R.color.theme_color_51_1);
                sizes[2] = getResources().getColor(R.color.theme_color_51_2);

                break;
            case 52:
                sizes[1] = getResources().getColor(R.color.theme_color_52_1);
                sizes[2] = getResources().getColor(R.color.theme_color_52_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 53:
                sizes[1] = getResources().getColor(R.color.theme_color_53_1);
                sizes[2] = getResources().getColor(R.color.theme_color_53_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 54:
                sizes[1] = getResources().getColor(R.color.theme_color_54_1);
                sizes[2] = getResources().getColor(R.color.theme_color_54_2);
                if (!isLightTheme) {
                    tabStates[1] = false;
                }
                break;
            case 55:
                sizes[1] = getResources().getColor(R.color.theme_color_55_1);
                sizes[2] = getResources().getColor(R.color.theme_color_55_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                }
                break;
            case 56:
                sizes[1] = getResources().getColor(R.color.theme_color_56_1);
                sizes[2] = getResources().getColor(R.color.theme_color_56_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 57:
                sizes[1] = getResources().getColor(R.color.theme_color_57_1);
                sizes[2] = getResources().getColor(R.color.theme_color_57_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 58:
                sizes[1] = getResources().getColor(R.color.theme_color_58_1);
                sizes[2] = getResources().getColor(R.color.theme_color_58_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                    break;
                }
                // Reached only in light mode, because the dark path breaks out just above.
                tabStates[1] = false;
                break;
            case 59:
                sizes[1] = getResources().getColor(R.color.theme_color_59_1);
                sizes[2] = getResources().getColor(R.color.theme_color_59_2);
                if (!isLightTheme) {
                    tabStates[1] = false;
                    break;
                }
                tabStates[0] = false;
                break;
        }

        // The second switch has no default branch, so an out-of-range pressCount leaves sizes and
        // tabStates as they were. colorBlack is resolved once here and reused for every
        // setTextColor call in the keypad loops.
        final int colorBlack = getResources().getColor(R.color.black);
        // colorBlackList tints the image key's icon, while colorWhiteList below, a single-state
        // list of theme_white_0, backs the outer containers in light mode.
        final ColorStateList colorBlackList = ActivityHelpers.billingDiscountColorStates(this, R.color.black);
        final ColorStateList colorWhiteList = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
        // Theme-dependent system bar appearance
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This branch runs only on API 26 and above, where
            // View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists. Older devices skip all of the
            // system bar styling.
            final Window window = getWindow();
            final View decorView = window.getDecorView();
            getResources().getColor(R.color.theme_black_0);

            // statusColor and navIconColor always end up equal: theme_white_0 in light mode and
            // theme_black_1 in dark mode.
            int statusColor;
            int navIconColor;

            if (isLightTheme) {
                // Light theme — dark system bar icons
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                // Each call reads the current visibility flags and ORs in one more bit, so other
                // bits already set on the decor view are kept. That gives dark icons on the light
                // bars.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                statusColor = getResources().getColor(R.color.theme_white_0);
                navIconColor = statusColor;
            } else {
                // Dark theme — light system bar icons
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                // ANDing with the complement removes only the light-icon bit and keeps the other
                // flags, so the bars show light icons on the dark theme_black_1 colour.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                statusColor = getResources().getColor(R.color.theme_black_1);
                navIconColor = statusColor;
            }
            // Both colour arguments carry the same value chosen above for the current mode.
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, statusColor, navIconColor);


        }
        // Apply tint to the three result scroll views
        View resultScrollView0 = findViewById(R.id.result_scroll_view_0);
        // The three result panels, like infoLabel, salePriceCaption and the screen title, take
        // tabTints[1] in both modes. findViewById returns null for ids missing from the current
        // content view, so the layout must be in place before this method runs.
        View resultScrollView1 = findViewById(R.id.result_scroll_view_1);
        View resultScrollView2 = findViewById(R.id.result_scroll_view_2);

        resultScrollView0.setBackgroundTintList(tabTints[1]);
        resultScrollView1.setBackgroundTintList(tabTints[1]);
        resultScrollView2.setBackgroundTintList(tabTints[1]);
        // The array length of 19 must match the keyboard_button ids and the bound of 19 in the
        // three loops below. Adding or removing a key means updating all of them, otherwise an
        // index goes out of range or a null entry is dereferenced.
        Button[] keyboardButtons = new Button[19];
        keyboardButtons[0] = findViewById(R.id.keyboard_button_0);
        keyboardButtons[1] = findViewById(R.id.keyboard_button_1);
        keyboardButtons[2] = findViewById(R.id.keyboard_button_2);
        keyboardButtons[3] = findViewById(R.id.keyboard_button_3);
        keyboardButtons[4] = findViewById(R.id.keyboard_button_4);
        keyboardButtons[5] = findViewById(R.id.keyboard_button_5);
        keyboardButtons[6] = findViewById(R.id.keyboard_button_6);
        keyboardButtons[7] = findViewById(R.id.keyboard_button_7);
        keyboardButtons[8] = findViewById(R.id.keyboard_button_8);
        keyboardButtons[9] = findViewById(R.id.keyboard_button_9);
        keyboardButtons[10] = findViewById(R.id.keyboard_button_10);
        keyboardButtons[11] = findViewById(R.id.keyboard_button_11);
        keyboardButtons[12] = findViewById(R.id.keyboard_button_12);
        keyboardButtons[13] = findViewById(R.id.keyboard_button_13);
        keyboardButtons[14] = findViewById(R.id.keyboard_button_14);
        keyboardButtons[15] = findViewById(R.id.keyboard_button_15);
        keyboardButtons[16] = findViewById(R.id.keyboard_button_16);
        keyboardButtons[17] = findViewById(R.id.keyboard_button_17);
        keyboardButtons[18] = findViewById(R.id.keyboard_button_18);
        // In light mode these icons get a black image tint on a theme_white_0 background; in dark
        // mode they are not restyled.
        final ImageView[] topBarButtons = new ImageView[3];
        topBarButtons[0] = findViewById(R.id.top_bar_button_0);
        topBarButtons[1] = findViewById(R.id.top_bar_button_1);
        topBarButtons[2] = findViewById(R.id.top_bar_button_2);
        // A one-element array, so the image key is indexed like the other groups. It takes the
        // tabTints[2] background in both modes, the same as key 3.
        final ImageView[] keyboardImages = new ImageView[1];
        keyboardImages[0] = findViewById(R.id.keyboard_image_0);
        // Used only for the theme_white_0 background tint in light mode.
        final ScrollView scrollView = (ScrollView) findViewById(R.id.srv_buttonconsist);
        listPriceLabel2.setBackgroundTintList(tabTints[1]);
        salePriceCaption.setBackgroundTintList(tabTints[1]);
        // The screen title shares the black-text rule of the six-key group, and takes the
        // tabTints[1] background in both modes.
        TextView screenTitle = findViewById(R.id.title_non_text_0);
        screenTitle.setBackgroundTintList(tabTints[1]);
        if (isLightTheme) {
            // Slot 0 is filled only in this branch. The dark branch never reads it, because it
            // leaves the ordinary keys untouched.
            tabTints[0] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_white_1);
            // Keys 7, 8, 12, 13, 17 and 18 take the first theme colour, key 3 the second
            for (int irow = 0; irow < 19; irow++) {
                // This condition splits the keys into three groups: indices 7, 8, 12, 13, 17 and
                // 18; index 3 alone; and the twelve remaining keys 0, 1, 2, 4, 5, 6, 9, 10, 11,
                // 14, 15 and 16.
                if (irow != 12 && irow != 7 && irow != 13 && irow != 8 && irow != 17 && irow != 18 && irow != 19) {
                    if ((irow != 3)) {
                        // The twelve ordinary keys always get black text on the theme_white_1 tint
                        // in light mode, whatever pressCount selects.
                        keyboardButtons[irow].setTextColor(colorBlack);
                        keyboardButtons[irow].setBackgroundTintList(tabTints[0]);

                    } else {
                        keyboardButtons[irow].setBackgroundTintList(tabTints[2]);
                        // Key 3 turns black only while tabStates[1] is still true. After a
                        // light-mode clear, as with pressCount 2, it keeps whatever text colour it
                        // already had.
                        if ((tabStates[1])) {
                            keyboardButtons[irow].setTextColor(colorBlack);
                        }

                    }
                } else {
                    keyboardButtons[irow].setBackgroundTintList(tabTints[1]);
                    // This check runs for each of the six keys and also sets the three captions
                    // black each time, so they end up black exactly when tabStates[0] is true. If
                    // it is false, keys and captions keep their existing text colour.
                    if (tabStates[0]) {
                        keyboardButtons[irow].setTextColor(colorBlack);
                        screenTitle.setTextColor(colorBlack);
                        listPriceLabel2.setTextColor(colorBlack);
                        salePriceCaption.setTextColor(colorBlack);
                    }
                }
            }
            // The image key gets the same background colour as key 3 and follows tabStates[1] for
            // its icon tint.
            keyboardImages[0].setBackgroundTintList(tabTints[2]);

            {
                if (tabStates[1]) {
                    keyboardImages[0].setImageTintList(colorBlackList);}

            }

            // The outer layout, the key table and the scroll view share the theme_white_0 tint in
            // light mode; dark mode leaves all three unchanged.
            mainLayout.setBackgroundTintList(colorWhiteList);

            keyboardTable.setBackgroundTintList(colorWhiteList);

            scrollView.setBackgroundTintList(colorWhiteList);
            for (int ii = 0; ii < topBarButtons.length; ii++) {

                // Each icon is tinted black on a theme_white_0 background, the same colour that
                // colorWhiteList holds. A fresh single-colour list is built per icon on every pass
                // of the loop.
                topBarButtons[ii].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topBarButtons[ii].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

        } else {
            // Dark branch: the twelve ordinary keys fall into the empty branch below and keep
            // their layout styling. Only key 3 and the six-key group receive theme tints.
            for (int irow = 0; irow < 19; irow++) {
                if (irow != 12 && irow != 7 && irow != 13 && irow != 8 && irow != 17 && irow != 18 && irow!=19) {
                    if ((irow != 3)) {

                    } else {
                        keyboardButtons[irow].setBackgroundTintList(tabTints[2]);
                        // The test is inverted here: in dark mode key 3 turns black only when its
                        // flag was cleared. For example, pressCount 4 in dark mode gives black
                        // text, while pressCount 0 leaves it unchanged.
                        if (!(tabStates[1])) {
                            keyboardButtons[irow].setTextColor(colorBlack);
                        }

                    }
                } else {
                    keyboardButtons[irow].setBackgroundTintList(tabTints[1]);
                    // The same inversion applies to slot 0. For example, pressCount 16 in dark
                    // mode clears it, so the six keys, the screen title, infoLabel and
                    // salePriceCaption all turn black.
                    if (!tabStates[0]) {
                        keyboardButtons[irow].setTextColor(colorBlack);
                        screenTitle.setTextColor(colorBlack);
                        listPriceLabel2.setTextColor(colorBlack);
                        salePriceCaption.setTextColor(colorBlack);
                    }
                }
            }
            keyboardImages[0].setBackgroundTintList(tabTints[2]);
            // In dark mode the image icon turns black under the same condition as key 3, when
            // tabStates[1] was cleared.
            if (!(tabStates[1])) { {
                    keyboardImages[0].setImageTintList(colorBlackList);}
            }
        }
        // Light-only restyling of every caption, input and result field. In dark mode none of
        // these calls run, so these views keep the colours the layout gives them.
        if (isLightTheme) {
            ActivityHelpers.setDiscountTextColor(this, R.color.black,netAmountLabel);
            ActivityHelpers.setDiscountTextColor(this, R.color.black,gstRateLabel);
            ActivityHelpers.setDiscountTextColor(this, R.color.black,gstAmountLabel);
            ActivityHelpers.setDiscountTextColor(this, R.color.black,finalAmountLabel);
            ActivityHelpers.setDiscountTextColor(this, R.color.black,igstLabel);
            ActivityHelpers.setDiscountTextColor(this, R.color.black,cgstLabel);
            ActivityHelpers.setDiscountTextColor(this, R.color.black,sgstLabel);
            ActivityHelpers.setDiscountTextColor(this, R.color.black,discountLabel);
            discountInput.setTextColor(getResources().getColor(R.color.black));
            ActivityHelpers.setDiscountTextColor(this, R.color.black,discountAmountLabel);
            ActivityHelpers.setDiscountTextColor(this, R.color.black,discountAmountResult);
            ActivityHelpers.setDiscountTextColor(this, R.color.black,discountLabel3);
            additionalDiscountInput.setTextColor(getResources().getColor(R.color.black));
            // These two labels get a theme_white_1 background tint, which keeps their drawable.
            // The fields further down instead have their background replaced outright.
            netAmountLabel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            discountLabel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ActivityHelpers.setDiscountTextColor(this, R.color.black,netAmountLabel);
            ActivityHelpers.setDiscountTextColor(this, R.color.black,discountLabel);
            amountInput.setTextColor(getResources().getColor(R.color.black));
            // Hint colours apply while a field is empty, so empty fields in light mode show
            // hintbalckcolor instead of the layout's hint colour.
            amountInput.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            taxRateInput.setTextColor(getResources().getColor(R.color.black));
            ActivityHelpers.setDiscountTextColor(this, R.color.black,gstAmountResult);
            ActivityHelpers.setDiscountTextColor(this, R.color.black,finalAmountResult);
            ActivityHelpers.setDiscountTextColor(this, R.color.black,igstResult);
            igstResult.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            ActivityHelpers.setDiscountTextColor(this, R.color.black,cgstResult);

            ActivityHelpers.setDiscountTextColor(this, R.color.black,sgstResult);
            ActivityHelpers.setDiscountTextColor(this, R.color.black,igstRateLabel);
            ActivityHelpers.setDiscountTextColor(this, R.color.black,cgstRateLabel);
            ActivityHelpers.setDiscountTextColor(this, R.color.black,sgstRateLabel);
            discountInput.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            finalAmountResult.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            taxRateInput.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            additionalDiscountInput.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            ActivityHelpers.setDiscountTextColor(this, R.color.black,discountAmountLabel);
            ActivityHelpers.setDiscountTextColor(this, R.color.black,remainAmountResult);
            // setBackgroundResource replaces the whole background drawable of these fourteen views
            // with a flat theme_white_1 colour. Any shape or border the layout drew for them does
            // not survive this in light mode.
            amountInput.setBackgroundResource(R.color.theme_white_1);
            additionalDiscountInput.setBackgroundResource(R.color.theme_white_1);
            taxRateInput.setBackgroundResource(R.color.theme_white_1);
            gstAmountResult.setBackgroundResource(R.color.theme_white_1);
            finalAmountResult.setBackgroundResource(R.color.theme_white_1);
            igstResult.setBackgroundResource(R.color.theme_white_1);
            cgstResult.setBackgroundResource(R.color.theme_white_1);
            sgstResult.setBackgroundResource(R.color.theme_white_1);
            discountAmountResult.setBackgroundResource(R.color.theme_white_1);
            igstRateLabel.setBackgroundResource(R.color.theme_white_1);
            cgstRateLabel.setBackgroundResource(R.color.theme_white_1);
            sgstRateLabel.setBackgroundResource(R.color.theme_white_1);
            discountInput.setBackgroundResource(R.color.theme_white_1);
            remainAmountResult.setBackgroundResource(R.color.theme_white_1);
        }
        // The settings are read after the styling and before the listeners are built. A missing
        // key falls back to 0.9f or 50. For example, if "scale_down_value_st" was never saved,
        // scaleDownValue becomes 0.9f, not its field default of 0.85f.
        scaleDownValue = preferences.getFloat("scale_down_value_st", 0.9f);
        animationDuration = preferences.getInt("scale_animation_speed_st", 50);
        for (int i = 0; i < 19; i++) {
            // Each key gets its own FinaBillingFocusListener built with this activity and 0. A
            // View holds one OnTouchListener, so calling applyThemeColors again replaces these
            // listeners rather than stacking them.
            keyboardButtons[i].setOnTouchListener(new FinaBillingFocusListener(this, 0));
        }
        // The integer passed to each FinaBillingFocusListener differs by group: 0 for the keys, 1
        // for the image key, 3 for the top bar icons and 4 for the price labels.
        keyboardImages[0].setOnTouchListener(new FinaBillingFocusListener(this, 1));
        for (int i = 0; i < 3; i++) {
            topBarButtons[i].setOnTouchListener(new FinaBillingFocusListener(this, 3));
        }
        // Ten price and discount labels, gathered by id, that all share the listener value 4. A
        // missing id puts null into the array, and the loop below then throws.
        TextView[] listPriceTextViews = {
                findViewById(R.id.listprice_text),
                findViewById(R.id.saleprice__text),
                findViewById(R.id.disountper_text),
                findViewById(R.id.second_discount_button),
                findViewById(R.id.listprice_text_2),
                findViewById(R.id.saleprice__text_2),
                findViewById(R.id.disountper_text_2),
                findViewById(R.id.listprice_text_3),
                findViewById(R.id.saleprice__text_3),
                findViewById(R.id.disountper_text_3)
        };

        // The bound of 10 must equal the length of listPriceTextViews. Adding a label to the array
        // without raising this bound leaves that label without a touch listener.
        for (int i = 0; i < 10; i++) {
            listPriceTextViews[i].setOnTouchListener(new FinaBillingFocusListener(this, 4));
        }
    }
    public EditText listPriceInput, listDiscountInput;
    public EditText amountInput3, discountAmountInput;

    // Labels and section titles
    public TextView listPriceLabel, listPriceLabel2;
    /**
     * Theme-dependent label views; the section buttons recolor them in dark theme so that text
     * stays readable on the lighter backgrounds.
     */
    public TextView discountLabel, discountLabel2, discountLabel22, discountLabelA;
    public TextView listPriceLabelA, discountSectionLabelB;
    public TextView discountPercentLabel2, discountPercentLabel3;

    // Result labels and display boxes
    public TextView discountAmountLabel2, discountAmountLabel3;

    /**
     * Result boxes for sections 1 and 3; the clear button empties them directly as well as
     * recalculating.
     */
    public TextView discountAmountResult2, discountAmountResult3;

    // Layout sections for UI toggling
    public LinearLayout listPriceLayout, middleLayout, discountLayout;

    /**
     * Picks which palette each dialog and tab applies; the light branch in share_text_image_pdf is
     * empty, so the layout's own colors stay.
     */
    public boolean darkTheme = true;

    /**
     * Index of the input that receives keypad text: 0 amountInput, 1 discountInput, 2
     * additionalDiscountInput, 3 taxRateInput, 4 listPriceInput, 5 listDiscountInput, 6
     * amountInput3, 7 discountAmountInput. It keeps its last value while no input is focused.
     */
    public int selectedField = 0;
    /**
     * Discount text shared between discountInput and listDiscountInput; listprice_button copies it
     * into listDiscountInput, so a discount typed in one section shows up in the list-price
     * section.
     */
    public String lastDiscountValue = "";

    /**
     * Group 1 uses listPriceLayout and listPriceInput, group 3 uses discountLayout, amountInput3
     * and discountAmountInput, and group 2 is the sale-price group restored by saleprice_button.
     */
    public int activeGroup = 2;

    /**
     * Null until an ad is loaded; showInterstitialAd treats null as not ready.
     */
    public InterstitialAd interstitialAd;

    /**
     * Returns true after showing the bottom ad-break dialog and passing this activity to
     * interstitialAd.c, or logs and returns false when interstitialAd is null.
     * requestWindowFeature comes before setContentView because Android rejects window features
     * once content has been added.
     */
    public final boolean showInterstitialAd() {
        if (interstitialAd != null) {
            dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_ad_break);
            dialog.setCancelable(false);

            // In dark theme the dialog's wait text and panel get light tints and black text.
            if (darkTheme) {
                TextView adBreakWaitText = dialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout adBreakLinearLayout = dialog.findViewById(R.id.ad_break_linear_layout);
                adBreakWaitText.setTextColor(getResources().getColor(R.color.black));
                adBreakWaitText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                adBreakLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            // Random lottie animation //
            LottieAnimationView lottieAnimationView = dialog.findViewById(R.id.ad_break_lottie_anim);
            // The stored counter goes up by one each call and wraps from 4 back to 0, so
            // animations cycle in turn rather than at random. With no saved value the first call
            // reads 0, gets 1 and plays animation_lottie_2; later calls give 2, 3, 0, 1 and so on.
            int adBreakRandomANIMST = preferences.getInt("ad_break_random_anim_st", 0) + 1;
            if (adBreakRandomANIMST > 3) {
                adBreakRandomANIMST = 0;
            }
            // The new counter is passed to ScreenHelpers.putIntAndApply with the same key that was just read.
            ScreenHelpers.putIntAndApply(preferences, "ad_break_random_anim_st", adBreakRandomANIMST);
            // The counter is always 0 to 3 here, so one of the four animations is always chosen.
            switch (adBreakRandomANIMST) {
                case 0:
                    lottieAnimationView.setAnimation(R.raw.animation_lottie_1);
                    break;
                case 1:
                    lottieAnimationView.setAnimation(R.raw.animation_lottie_2);
                    break;
                case 2:
                    lottieAnimationView.setAnimation(R.raw.animation_lottie_3);
                    break;
                case 3:
                    lottieAnimationView.setAnimation(R.raw.animation_lottie_4);
                    break;
            }
            // Random lottie animation //

            dialog.show();
            // Window size and gravity are set after show(); -1 and -2 are MATCH_PARENT width and
            // WRAP_CONTENT height, giving a full-width sheet at the bottom of the screen.
            dialog.getWindow().setLayout(-1, -2);
            TextJoiner.setWindowBackground(0, dialog.getWindow());

            (dialog.getWindow().getAttributes()).windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // The ad is started only after the break dialog is on screen.
            interstitialAd.show(this);
            return true;
        }
        Log.d("TAG", "The interstitial ad wasn't ready yet.");
        return false;
    }

    /**
     * Splits the target input's text at the cursor, puts value between the two halves and moves
     * the cursor past the inserted text. For example, "12" with the cursor at 1 and value "5"
     * becomes "152" with the cursor at 2. Inputs that only hold rates or amounts return early;
     * only the three main inputs go on to reformat.
     */
    public final void insertTextAtCursor(String value) {
        playFeedback();

        // Opened for every press but committed only by the cases that save a value.
        SharedPreferences.Editor editor = preferences.edit();

        // Remember the focused input; without focus the last one stays selected
        if (amountInput.isFocused()) selectedField = 0;
        else if (discountInput.isFocused()) selectedField = 1;
        else if (additionalDiscountInput.isFocused()) selectedField = 2;
        else if (taxRateInput.isFocused()) selectedField = 3;

        else if (listPriceInput.isFocused()) selectedField = 4;

        else if (listDiscountInput.isFocused()) selectedField = 5;

        else if (amountInput3.isFocused()) selectedField = 6;

        else if (discountAmountInput.isFocused()) selectedField = 7;

        // Cases 1, 2, 3 and 5 save the new text with apply() straight away, so a saved discount or
        // tax rate always matches the last key pressed.
        switch (selectedField) {
            case 0: // amountInput
                String amountValue0 = amountInput.getText().toString();
                int currentCursor0 = amountInput.getSelectionStart();
                String first0 = amountValue0.substring(0, currentCursor0);
                String second0 = amountValue0.substring(currentCursor0);
                amountInput.setText(String.format("%s%s%s", first0, value, second0));
                amountInput.setSelection(first0.length() + value.length());
                break;

            // Also updates lastDiscountValue and the shared "olddiscount_st" key, which case 5
            // writes too, so the two discount inputs overwrite each other's saved value.
            case 1: // discountInput
                String discountValue1 = discountInput.getText().toString();
                int currentCursor1 = discountInput.getSelectionStart();
                String first1 = discountValue1.substring(0, currentCursor1);
                String second1 = discountValue1.substring(currentCursor1);
                discountInput.setText(String.format("%s%s%s", first1, value, second1));
                ActivityHelpers.setCursorEnd(value, currentCursor1, discountInput);
                lastDiscountValue = discountInput.getText().toString();
                ViewUtils.saveText(discountInput, editor, "olddiscount_st");
                editor.apply();
                return;

            // Saved under its own key, separate from the first discount.
            case 2: // additionalDiscountInput
                String additionalValue2 = additionalDiscountInput.getText().toString();
                int currentCursor2 = additionalDiscountInput.getSelectionStart();
                String first2 = additionalValue2.substring(0, currentCursor2);
                String second2 = additionalValue2.substring(currentCursor2);
                additionalDiscountInput.setText(String.format("%s%s%s", first2, value, second2));
                ActivityHelpers.setCursorEnd(value, currentCursor2, additionalDiscountInput);
                editor.putString("sceondolddiscount_st", additionalDiscountInput.getText().toString());
                editor.apply();
                return;

            // The tax rate is saved at once but not recalculated here.
            case 3: // taxRateInput
                String taxValue3 = taxRateInput.getText().toString();
                int currentCursor3 = taxRateInput.getSelectionStart();
                String first3 = taxValue3.substring(0, currentCursor3);
                String second3 = taxValue3.substring(currentCursor3);
                taxRateInput.setText(String.format("%s%s%s", first3, value, second3));
                ActivityHelpers.setCursorEnd(value, currentCursor3, taxRateInput);
                editor.putString("oldtaxrate_st", taxRateInput.getText().toString());
                editor.apply();
                return;

            // The list-price input, like amountInput and amountInput3, continues below to resize
            // and reformat.
            case 4: // listPriceInput
                String priceValue4 = listPriceInput.getText().toString();
                int currentCursor4 = listPriceInput.getSelectionStart();
                String first4 = priceValue4.substring(0, currentCursor4);
                String second4 = priceValue4.substring(currentCursor4);
                listPriceInput.setText(String.format("%s%s%s", first4, value, second4));
                listPriceInput.setSelection(first4.length() + value.length());
                break;

            // Same as case 1, but for the list-price section's discount input.
            case 5: // listDiscountInput
                String listDiscount5 = listDiscountInput.getText().toString();
                int currentCursor5 = listDiscountInput.getSelectionStart();
                String first5 = listDiscount5.substring(0, currentCursor5);
                String second5 = listDiscount5.substring(currentCursor5);
                listDiscountInput.setText(String.format("%s%s%s", first5, value, second5));
                ActivityHelpers.setCursorEnd(value, currentCursor5, listDiscountInput);
                lastDiscountValue = listDiscountInput.getText().toString();
                ViewUtils.saveText(listDiscountInput, editor, "olddiscount_st");
                editor.apply();
                return;

            // The third section's amount input.
            case 6: // amountInput3
                String amountValue6 = amountInput3.getText().toString();
                int currentCursor6 = amountInput3.getSelectionStart();
                String first6 = amountValue6.substring(0, currentCursor6);
                String second6 = amountValue6.substring(currentCursor6);
                amountInput3.setText(String.format("%s%s%s", first6, value, second6));
                amountInput3.setSelection(first6.length() + value.length());
                break;

            // Inserted without saving anything, so this value starts empty on the next visit.
            case 7: // discountAmountInput
                String discountAmount7 = discountAmountInput.getText().toString();
                int currentCursor7 = discountAmountInput.getSelectionStart();
                String first7 = discountAmount7.substring(0, currentCursor7);
                String second7 = discountAmount7.substring(currentCursor7);
                discountAmountInput.setText(String.format("%s%s%s", first7, value, second7));
                ActivityHelpers.setCursorEnd(value, currentCursor7, discountAmountInput);
                return;

            // Only reached if selectedField is set outside 0 to 7.
            default:
                return;
        }

        // Cases 0, 4 and 6 continue here
        adjustRowHeight();
        // Only the three main inputs are reformatted after a keypress.
        formatActiveInput();
    }

    /**
     * Empties the inputs and results of the active section, puts focus on its main input so the
     * next keypad press lands there, and recalculates so the results match the empty inputs. Row
     * heights are adjusted whatever the section.
     */
    public void allClrearbutton_push(View view) {
        playFeedback();

        SharedPreferences.Editor editor = preferences.edit();

        // Section 2 also overwrites the saved discounts and tax rate with empty strings, so
        // cleared values do not come back on the next launch.
        if (activeGroup == 2) {
            amountInput.setText("");
            amountInput.requestFocus();

            discountInput.setText("");
            additionalDiscountInput.setText("");
            taxRateInput.setText("");

            // Read after clearing, so lastDiscountValue becomes empty.
            lastDiscountValue = discountInput.getText().toString();

            ViewUtils.saveText(discountInput, editor, "olddiscount_st");
            ViewUtils.saveText(additionalDiscountInput, editor, "sceondolddiscount_st");

            editor.putString("oldtaxrate_st", taxRateInput.getText().toString());
            editor.apply();

            calculateAmounts();

        } else if (activeGroup == 1) {
            // Section 1 clears only its own saved discount and copies lastDiscountValue from
            // discountInput.
            listPriceInput.setText("");
            listPriceInput.requestFocus();

            listDiscountInput.setText("");
            discountAmountResult2.setText("");

            lastDiscountValue = listDiscountInput.getText().toString();
            editor.putString("olddiscount_st", listDiscountInput.getText().toString());
            editor.apply();

            calculateOriginalPrice();

        } else if (activeGroup == 3) {
            // Section 3 has nothing saved, so only the views are cleared.
            amountInput3.setText("");
            amountInput3.requestFocus();

            discountAmountInput.setText("");
            discountAmountResult3.setText("");

            calculateDiscountPercent();
        }

        adjustRowHeight();
    }

    /**
     * Switches to section 3. The section being left has its main input cleared and is recalculated
     * before it is hidden, so its results are not left stale. If section 3 is already active,
     * neither branch runs and only the styling and focus are applied again.
     */
    public void discount_button(View view) {
        playFeedback();
        if (activeGroup == 1) {
            listPriceInput.setText("");
            calculateOriginalPrice();
            listPriceLayout.setVisibility(View.GONE);
        } else if (activeGroup == 2) {
            amountInput.setText("");
            calculateAmounts();
            salePriceLayout.setVisibility(View.GONE);
        }

        // Set before adjustRowHeight so the height change follows the new section.
        activeGroup = 3;

        adjustRowHeight();

        discountLayout.setVisibility(View.VISIBLE);
        // Marks the section 3 title label as the active tab.
        discountPercentLabel3.setBackgroundTintList(tabTints[1]);

        // Dark theme gives the section labels light tints with black text; light theme gives dark
        // tints with white text.
        if (darkTheme) {
            discountLabel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            salePriceLabel3.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ActivityHelpers.setDiscountTextColor(this, R.color.black, discountLabel);
            ActivityHelpers.setDiscountTextColor(this, R.color.black, salePriceLabel3);

            // Set text color based on active/inactive state
            discountPercentLabel3.setTextColor(
                    tabStates[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white)
            );

        } else {
            discountLabel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
            salePriceLabel3.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
            ActivityHelpers.setDiscountTextColor(this, R.color.white, discountLabel);
            ActivityHelpers.setDiscountTextColor(this, R.color.white, salePriceLabel3);

            // Reverse logic for light theme
            discountPercentLabel3.setTextColor(
                    tabStates[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)
            );
        }


        // if dark theme
        if (darkTheme) {
            // The input and result boxes are recolored only in dark theme; in light theme they
            // keep the colors they already have.
            amountInput3.setTextColor(getResources().getColor(R.color.black));
            amountInput3.setBackgroundResource(R.color.theme_white_1);
            amountInput3.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));

            discountAmountInput.setTextColor(getResources().getColor(R.color.black));
            discountAmountInput.setBackgroundResource(R.color.theme_white_1);
            discountAmountInput.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));

            ActivityHelpers.setDiscountTextColor(this, R.color.black, discountAmountResult3);
            discountAmountResult3.setBackgroundResource(R.color.theme_white_1);

            ActivityHelpers.setDiscountTextColor(this, R.color.black, remainAmountLabel);
            ActivityHelpers.setDiscountTextColor(this, R.color.black, remainAmountLabel);

            ActivityHelpers.setDiscountTextColor(this, R.color.black, discountLabel2);
            ActivityHelpers.setDiscountTextColor(this, R.color.black, discountAmountLabel3);

        }
        // Focusing amountInput3 makes the next keypad press set selectedField to 6.
        amountInput3.requestFocus();
        keyboardTable.setVisibility(View.VISIBLE);
    }

    /**
     * Evaluates the active section's main input: commas are removed, the app's divide and multiply
     * symbols are turned into "/" and "*", and the result from ExpressionEvaluator goes through
     * roundToTwoDecimals2 before being written back with the cursor at the end. The keypad is
     * hidden, then the section is reformatted and recalculated.
     */
    public void equal_button(View view) {
        playFeedback();

        keyboardTable.setVisibility(View.GONE);

        if (activeGroup == 2) {
            // Commas are removed first so grouping separators are not parsed as part of the
            // expression.
            String numericValue = ViewUtils.replaceInText(amountInput, ",", "");
            String calculatedValue = numericValue
                    .replaceAll(getResources().getString(R.string.divideText), "/")
                    .replaceAll(getResources().getString(R.string.multiplyText), "*");
            ExpressionEvaluator expressionEvaluator = new ExpressionEvaluator(calculatedValue);
            String calculatedValue1 = String.valueOf(roundToTwoDecimals2(expressionEvaluator.evaluate()));

            amountInput.setText(calculatedValue1);
            amountInput.requestFocus();
            amountInput.setSelection(amountInput.length());

            // Formatting comes before the recalculation and the size check, so the length tiers
            // below measure the formatted text.
            formatActiveInput();
            calculateAmounts();
            // Font size follows text length: up to 16 characters gives 18 here (20 in the other
            // sections), 17 or 18 gives 16, and 19 or more gives 12. A 17-character result, for
            // example, is shown at size 16.
            if (amountInput.getText().length() <= 16) {
                amountInput.setTextSize(18);
            } else {
                if (amountInput.getText().length() >= 17 && amountInput.getText().length() <= 18) {
                    amountInput.setTextSize(16);
                } else {
                    if (amountInput.getText().length() >= 19) {
                        amountInput.setTextSize(12);
                    }
                }
            }
        } else if (activeGroup == 3) {
            // Section 3 follows the same steps as section 2 but recalculates the discount
            // percentage.
            String priceString = ViewUtils.replaceInText(amountInput3, ",", "");
            String replacedPriceString = priceString.replaceAll(getResources().getString(R.string.divideText), "/")
                    .replaceAll(getResources().getString(R.string.multiplyText), "*");
            ExpressionEvaluator expressionEvaluator = new ExpressionEvaluator(replacedPriceString);
            String roundedValue = String.valueOf(roundToTwoDecimals2(expressionEvaluator.evaluate()));
            amountInput3.setText(roundedValue);

            amountInput3.requestFocus();
            amountInput3.setSelection(amountInput3.length());
            formatActiveInput();

            calculateDiscountPercent();
            if (amountInput3.getText().length() <= 16) {
                amountInput3.setTextSize(20);
            } else {
                if (amountInput3.getText().length() >= 17 && amountInput3.getText().length() <= 18) {
                    amountInput3.setTextSize(16);
                } else {
                    if (amountInput3.getText().length() >= 19) {
                        amountInput3.setTextSize(12);
                    }
                }
            }
        } else if (activeGroup == 1) {
            // Section 1 follows the same steps but recalculates the discount from the list price.
            String plainValue = ViewUtils.replaceInText(listPriceInput, ",", "");
            String calculatedValue3 = plainValue
                    .replaceAll(getResources().getString(R.string.divideText), "/")
                    .replaceAll(getResources().getString(R.string.multiplyText), "*");

            ExpressionEvaluator expressionEvaluator = new ExpressionEvaluator(calculatedValue3);
            String roundedValue2 = String.valueOf(roundToTwoDecimals2(expressionEvaluator.evaluate()));
            listPriceInput.requestFocus();
            listPriceInput.setText(roundedValue2);

            listPriceInput.setSelection(listPriceInput.length());
            formatActiveInput();

            calculateOriginalPrice();
            if (listPriceInput.getText().length() <= 16) {
                listPriceInput.setTextSize(20);
            } else {
                if (listPriceInput.getText().length() >= 17 && listPriceInput.getText().length() <= 18) {
                    listPriceInput.setTextSize(16);
                } else {
                    if (listPriceInput.getText().length() >= 19) {
                        listPriceInput.setTextSize(12);
                    }
                }
            }
        }
        // Runs for every section, after any change of font size.
        adjustRowHeight();
    }

    /**
     * Switches to section 1 the same way discount_button switches to section 3: the departing
     * section is cleared, recalculated and hidden first, then the list-price layout is shown and
     * restyled.
     */
    public void listprice_button(View view) {
        playFeedback();

        if (activeGroup == 2) {
            amountInput.setText("");
            calculateAmounts();
            salePriceLayout.setVisibility(View.GONE);
        } else if (activeGroup == 3) {
            // Leaving section 3 also clears discountAmountInput, which discount_button does not do
            // when it leaves the other sections.
            amountInput3.setText("");
            discountAmountInput.setText("");
            calculateDiscountPercent();
            discountLayout.setVisibility(View.GONE);

        }
        // Set before adjustRowHeight and before restoring the discount.
        activeGroup = 1;
        adjustRowHeight();

        listPriceLayout.setVisibility(View.VISIBLE);
        // Restores the discount most recently typed in either discount input.
        listDiscountInput.setText(lastDiscountValue);
        // Marks the section 1 title label as the active tab.
        listPriceLabel2.setBackgroundTintList(tabTints[1]);

        if (darkTheme) {
            salePriceLabel2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            discountPercentLabel2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ActivityHelpers.setDiscountTextColor(this, R.color.black, salePriceLabel2);
            ActivityHelpers.setDiscountTextColor(this, R.color.black, discountPercentLabel2);

            // Set text color based on active/inactive state
            listPriceLabel2.setTextColor(
                    tabStates[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white)
            );

        } else {
            salePriceLabel2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
            discountPercentLabel2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
            ActivityHelpers.setDiscountTextColor(this, R.color.white, salePriceLabel2);
            ActivityHelpers.setDiscountTextColor(this, R.color.white, discountPercentLabel2);

            // Reverse logic for light theme
            listPriceLabel2.setTextColor(
                    tabStates[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)
            );
        }


        // if dark theme
        if (darkTheme) {
            // As in discount_button, the input and result boxes are restyled only in dark theme.
            listPriceInput.setTextColor(getResources().getColor(R.color.black));
            listPriceInput.setBackgroundResource(R.color.theme_white_1);
            listPriceInput.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));

            listDiscountInput.setTextColor(getResources().getColor(R.color.black));
            listDiscountInput.setBackgroundResource(R.color.theme_white_1);
            listDiscountInput.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));

            ActivityHelpers.setDiscountTextColor(this, R.color.black, discountAmountResult2);
            discountAmountResult2.setBackgroundResource(R.color.theme_white_1);

            ActivityHelpers.setDiscountTextColor(this, R.color.black, listPriceLabel);
            ActivityHelpers.setDiscountTextColor(this, R.color.black, discountLabel2);
            ActivityHelpers.setDiscountTextColor(this, R.color.black, discountAmountLabel2);

        }
        // Focus goes to the list price, so the next keypad press targets selectedField 4.
        listPriceInput.requestFocus();
        keyboardTable.setVisibility(View.VISIBLE);
    }
    /**
     * The inputs and labels with suffixes 2 and 3 belong to the entryRow2 and entryRow3 blocks.
     * Fields without a suffix belong to entryRow and the GST section.
     */

    public EditText discountInput2;
    public EditText amountInput2;
    public TextView listPriceLabel3;
    public TextView salePriceCaption3;
    public TextView salePriceLabel3;
    public TextView salePriceLabel2;
    public TextView salePriceCaption2;
    public FrameLayout adContainer;
    public TextView discountPercentLabel;
    public AdView adView;
    public TextView secondDiscountLabel;
    public TextView secondDiscountButton;
    public TextView remainAmountLabel;
    public TextView remainAmountResult;
    public TextView igstRateLabel;
    public TextView sgstRateLabel;
    public TextView cgstResult;
    public TextView igstResult;
    public TextView sgstResult;
    public TextView netAmountLabel;
    public TextView gstRateLabel;
    public LinearLayout salePriceLayout;
    public TextView gstAmountLabel;
    public TextView finalAmountLabel;
    public TextView igstLabel;
    public TableRow entryRow3;
    public TableRow entryRow2;
    public TextView sgstLabel;
    public TableRow igstRow;
    public TableRow cgstRow;
    public TableRow sgstRow;
    public TableRow entryRow;
    public TableRow secondDiscountRow;
    public EditText discountInput3;
    /**
     * Read from "banner_height_st" only for non-purchasers. A value of 0 means no top padding and
     * the keypad table keeps its layout parameters.
     */
    public float bannerHeight = 0.0F;
    /**
     * Inserted by formatGrouped between digit groups; the grouping steps there count it as exactly
     * one character.
     */
    public String commaSeparator = "";
    public boolean buttonSoundEnabled = false;
    public boolean buttonVibrationEnabled = false;
    /**
     * A value of 1 selects groups of three in formatGrouped; any other value selects groups of two
     * with a final group of three.
     */
    public int formatMode = 2;

    /**
     * When false, formatActiveInput leaves the text unchanged and only moves the caret to the end.
     */
    public boolean commaAllowed = true;
    /**
     * Overwritten in onCreate from "dayornight_st", which defaults to false when the key is
     * missing.
     */
    public boolean dayMode = true;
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
    public int themeColorIndex = 0;
    /**
     * Compared with the two stored favourite slots to decide whether the top-bar star is drawn
     * filled.
     */
    public int selectedActivityNumber = 0;
    public int firstFavouriteNumber = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must come before any findViewById call; otherwise every lookup below returns null.
        setContentView(R.layout.fina_billing_discount);
        // Keeps the system keyboard closed when the window opens. The fields below also turn off
        // soft input on focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mainLayout = findViewById(R.id.mainlayout);
        adContainer = findViewById(R.id.bannerContianer);

        // All keys in this activity live in the "userdata" file.
        preferences = prefs = getSharedPreferences("userdata", 0);
        // Ads are set up only when "alreadypurchased_st" is false or missing.
        if (!preferences.getBoolean("alreadypurchased_st", false))
        {
            //advertising
            MobileAds.initialize(this, new NoOpCallback(22));

            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.banneradsid));
            // The container and ad view are handed over together, and the returned builder
            // produces the request loaded below.
            AdRequest.Builder builder =CalcHelpers.addContainerView(adContainer,adView);
            AdRequest adRequest = new AdRequest(builder);

            // The ad width is in density-independent units. For example, 1080 px at density 2.625
            // gives 411.43, which the int cast truncates to 411.
            DisplayMetrics displayMetrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            float widthPixels = displayMetrics.widthPixels;
            float density = displayMetrics.density;
            int adWidth = (int) (widthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdSize(adSize);
            // adHeight is taken from the computed size, so it always matches the size actually set
            // on adView.
            adHeight = adSize.getHeightInPixels(this);

            // The view is made invisible before the request is sent. A DiscountAdCallback with
            // code 0 is then attached as its listener.
            adView.setVisibility(View.INVISIBLE);
            adView.loadAd(adRequest);
            adView.setAdListener(new DiscountAdCallback(this,0));

            //interstitial
            SharedPreferences sharedd = getSharedPreferences("userdata", 0);
            // A separate flag, "no_adv_enabled_st", suppresses only the interstitial. The banner
            // above still loads.
            if (!sharedd.getBoolean("no_adv_enabled_st", false)) {
                AdRequest.Builder adrequestbuilder = new AdRequest.Builder();
                AdRequest adRequest2 = new AdRequest(adrequestbuilder);
                // The interstitial uses its own fresh request and a FinaBillingAdListener holding
                // this activity with code 0.
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), adRequest2, new FinaBillingAdListener(this, 0));


            }

        }


        // This field dialog is a different object from the tip dialog created later, which is a
        // local variable of the same name.
        dialog = new Dialog(this);
        commaSeparator = getResources().getString(R.string.comma);

        // Views of the third amount and discount block.
        discountPercentLabel3 = findViewById(R.id.disountper_text_3);
        entryRow3 = findViewById(R.id.tbr_entertexet_3);
        listPriceLabel3 = findViewById(R.id.listprice_text_3);
        salePriceCaption3 = findViewById(R.id.saleprice__text_3);
        discountAmountResult3 = findViewById(R.id.discountamountcalculate_text_3);
        salePriceLabel3 = findViewById(R.id.sale_price_text_3);
        discountLabel3 = findViewById(R.id.discount_text_3);
        discountAmountLabel3 = findViewById(R.id.discountamount_text_3);
        discountInput3 = discountAmountInput = findViewById(R.id.discountrateforcalcultion_3);
        amountInput3 = findViewById(R.id.enterText_3);
        discountLayout =findViewById(R.id.discount_linearlayout);



        // Views of the second block, the optional second-discount row and the remaining-amount
        // result.
        discountAmountResult2 = findViewById(R.id.discountamountcalculate_text_2);
        salePriceLabel2 = findViewById(R.id.sale_price_text_2);
        discountLabel2 = findViewById(R.id.discount_text_2);
        discountAmountLabel2 = findViewById(R.id.discountamount_text_2);
        entryRow2 = findViewById(R.id.tbr_entertexet_2);
        listPriceLabel2 = findViewById(R.id.listprice_text_2);
        salePriceCaption2 = findViewById(R.id.saleprice__text_2);
        discountPercentLabel2 = findViewById(R.id.disountper_text_2);
        amountInput2 = listPriceInput = findViewById(R.id.enterText_2);
        discountInput2 = listDiscountInput = findViewById(R.id.discountrateforcalcultion_2);
        additionalDiscountInput = findViewById(R.id.second_discountrateforcalcultion);
        secondDiscountLabel = findViewById(R.id.second_discount_text);
        secondDiscountButton = findViewById(R.id.second_discount_button);
        secondDiscountRow = findViewById(R.id.second_discount_tbr);
        remainAmountLabel = findViewById(R.id.remainamount_text);
        remainAmountResult = findViewById(R.id.remainamountcalculate_text);
        discountLabel = findViewById(R.id.discount_text);
        discountInput = findViewById(R.id.discountrateforcalcultion);
        discountAmountLabel = findViewById(R.id.discountamount_text);
        discountAmountResult = findViewById(R.id.discountamountcalculate_text);
        entryRow = findViewById(R.id.tbr_entertexet);

//gst


        igstRateLabel = findViewById(R.id.igstrate_text);
        // GST rate labels, results and the three tax rows whose visibility follows igstVisible.
        cgstRateLabel = findViewById(R.id.cgstrate_text);
        sgstRateLabel = findViewById(R.id.sgstrate_text);
        cgstResult = findViewById(R.id.cgstcalculation_text);
        igstResult = findViewById(R.id.igstclalculation_text);
        sgstResult = findViewById(R.id.sgstcalculation_text);
        igstRow = findViewById(R.id.tbr_igst);
        cgstRow = findViewById(R.id.tbr_cgst);
        sgstRow = findViewById(R.id.tbr_sgst);
        amountInput = findViewById(R.id.enterText);
        gstAmountResult = findViewById(R.id.gstamountcalculate_text);
        finalAmountResult = findViewById(R.id.finalamountcalculate_text);
        netAmountLabel = findViewById(R.id.netamount_text);
        gstRateLabel = findViewById(R.id.gstrate_text);
        gstAmountLabel = findViewById(R.id.gstamount_text);
        finalAmountLabel = findViewById(R.id.finalamount_text);
        igstLabel = findViewById(R.id.igst_text);
        cgstLabel = findViewById(R.id.cgst_text);
        sgstLabel = findViewById(R.id.sgst_text);
        taxRateInput = findViewById(R.id.gstrateforcalcultion);




        listPriceLayout = findViewById(R.id.listprice_linearlayout);
        salePriceLayout= findViewById(R.id.saleprice_linearlayout);
        listPriceLabel = findViewById(R.id.listprice_text);
        salePriceCaption = findViewById(R.id.saleprice__text);
        discountPercentLabel = findViewById(R.id.disountper_text);
        // The in-layout keypad table. It is made visible below and may get new layout parameters
        // when a banner height is stored.
        keyboardTable = findViewById(R.id.all_number_button);

        LinearLayout allbuttonlayout = findViewById(R.id.allbuttonlayout);


        // Every input turns off soft input on focus, so the caret can move between fields without
        // the system keyboard opening. amountInput takes focus first.
        amountInput.setShowSoftInputOnFocus(false);
        amountInput.requestFocus();
        discountInput.setShowSoftInputOnFocus(false);
        additionalDiscountInput.setShowSoftInputOnFocus(false);
        taxRateInput.setShowSoftInputOnFocus(false);
        amountInput2.setShowSoftInputOnFocus(false);
        discountInput2.setShowSoftInputOnFocus(false);
        amountInput3.setShowSoftInputOnFocus(false);
        discountInput3.setShowSoftInputOnFocus(false);

        keyboardTable.setVisibility(View.VISIBLE);
        amountInput.requestFocus();

        preferences = this.getSharedPreferences("userdata", MODE_PRIVATE);
        // The favourite slots fall back to 233 and 198 when their keys are missing. The star is
        // filled if the stored activity number equals either slot.
        this.selectedActivityNumber = preferences.getInt("activity_number_selected_st", 0);
        this.firstFavouriteNumber = preferences.getInt("1_favourite_button_st", 233);
        if (firstFavouriteNumber == selectedActivityNumber || preferences.getInt("2_favourite_button_st", 198) == selectedActivityNumber
        ) {
            ((ImageView) findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
        }

        // Purchasers always get 0 padding. Others are padded only when a nonzero height was stored
        // earlier.
        boolean alreadysub = preferences.getBoolean("alreadypurchased_st", false);
        if (alreadysub) {
            bannerHeight = 0;
        } else if (!alreadysub) {
            bannerHeight = preferences.getFloat("banner_height_st", 0);
            if (bannerHeight != 0) {
                // The top padding is the stored height rounded to whole pixels. For example, 131.6
                // becomes 132.
                mainLayout.setPadding(0, Math.round(bannerHeight), 0, 0);

                TableLayout.LayoutParams tableLayoutParams = new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.MATCH_PARENT
                );
                tableLayoutParams.weight = 1.15f;
                // 5 dp is converted to pixels for the current density. At 2.625, 13.125 truncates
                // to 13 px, used for the left, right and bottom margins.
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                tableLayoutParams.setMargins(padding, 0, padding, padding);
                keyboardTable.setLayoutParams(tableLayoutParams);
            }
        }


        // Formatting, day/night and theme values must be set before applyThemeColors runs, since
        // it is called right after with these fields in place.
        this.commaAllowed = preferences.getBoolean("commaallow_st", true);
        this.formatMode = preferences.getInt("numberformat_st",1);
        this.dayMode = this.isLightTheme = this.darkTheme = preferences.getBoolean("dayornight_st", false);
        this.themeColorIndex = preferences.getInt("theme_color_store_st",   2);
        applyThemeColors();

        this.buttonSoundEnabled =preferences.getBoolean("buttonsound_st",   true);
        this.buttonVibrationEnabled = preferences.getBoolean("buttonvibration_st", false);
        // The last discount, second discount and tax rate reappear in their inputs. A missing key
        // gives an empty field.
        this.lastDiscountValue =preferences.getString("olddiscount_st","");
        discountInput.setText(lastDiscountValue);
        String old2ndDis = preferences.getString("sceondolddiscount_st", "");
        additionalDiscountInput.setText(old2ndDis);
        String oldStr1 = preferences.getString("oldtaxrate_st", "");
        taxRateInput.setText(oldStr1);


        // When shown, the IGST, CGST and SGST rows appear and the final amount hint is cleared.
        // When hidden, the rows are GONE and the hint invites a tap.
        this.igstVisible = preferences.getBoolean("igst_visible_st",false);
        if (igstVisible) {
            finalAmountResult.setHint("");
            igstRow.setVisibility(View.VISIBLE);
            cgstRow.setVisibility(View.VISIBLE);
            sgstRow.setVisibility(View.VISIBLE);
        } else if (!igstVisible) {
            finalAmountResult.setHint("Click for IGST");
            igstRow.setVisibility(View.GONE);
            cgstRow.setVisibility(View.GONE);
            sgstRow.setVisibility(View.GONE);
        }

        this.secondDiscountVisible = preferences.getBoolean("seconddiscount_visible_st", false);
        // The button label shows the action it offers: "- 2ⁿᵈ" while the row is visible, "+ 2ⁿᵈ"
        // while it is hidden.
        if (secondDiscountVisible) {
            secondDiscountRow.setVisibility(View.VISIBLE);
            secondDiscountButton.setText("- 2ⁿᵈ");
        } else if (!secondDiscountVisible) {
            secondDiscountRow.setVisibility(View.GONE);
            secondDiscountButton.setText("+ 2ⁿᵈ");
        }

        preferences.getInt("totalappuse_st", 1);
        preferences.getBoolean("reviewdone_st", false);
        if (!preferences.getBoolean("alreadypurchased_st", false)) {
            preferences.getInt("upgpro_st", 2);
        }
        // The list-price and discount blocks start hidden whatever the saved state.
        listPriceLayout.setVisibility(View.GONE);
        discountLayout.setVisibility(View.GONE);



        // Each input gets its own FinaBillingFocusListener holding this activity and a distinct
        // code: 2 for the tax rate, and 5 through 11 for the amount and discount inputs in field
        // order.
        taxRateInput.setOnTouchListener(new FinaBillingFocusListener(this,2));

        amountInput.setOnTouchListener(new FinaBillingFocusListener(this,5));

        discountInput.setOnTouchListener(new FinaBillingFocusListener(this,6));

        additionalDiscountInput.setOnTouchListener(new FinaBillingFocusListener(this,7));

        amountInput2.setOnTouchListener(new FinaBillingFocusListener(this,8));

        discountInput2.setOnTouchListener(new FinaBillingFocusListener(this,9));

        amountInput3.setOnTouchListener(new FinaBillingFocusListener(this,10));

        discountInput3.setOnTouchListener(new FinaBillingFocusListener(this,11));

        preferences = this.getSharedPreferences("userdata", MODE_PRIVATE);
        // This editor is passed to the tip dialog's ClickDispatcher along with the counter array.
        SharedPreferences.Editor editor = preferences.edit();




        // bottom tip dialog, shown while its counter is at most 1
        int[] tipShownCount = new int[1];
        // The count is held in a one-element array, so ClickDispatcher, given the same array,
        // works on the value read here. A missing key gives 0.
        tipShownCount[0] = preferences.getInt("bottom_tip_0_count_st", 0);
        // Shown when the count is 0 or 1, so at most two openings display the tip before a higher
        // stored count stops it.
        if (tipShownCount[0] <= 1) {
            // A new Dialog local to this block; it does not replace the dialog field.
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_welcome);

            TextView bottomHeaderText = dialog.findViewById(R.id.bottom_welcome_text_0);
            TextView bottomSubText = dialog.findViewById(R.id.bottom_welcome_text_1);
            TextView bottomFooterText = dialog.findViewById(R.id.bottom_welcome_text_2);
            TextView bottomExtraText = dialog.findViewById(R.id.bottom_welcome_text_3);
            TextView bottomTipsText = dialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView bottomButton = dialog.findViewById(R.id.bottom_welcome_text_button_0);
            bottomButton.setText(getResources().getString(R.string.tip_text_31));
            TextView bottomTitleText = dialog.findViewById(R.id.bottom_welcome_title_text);
            TextView bottomTipsTopText = dialog.findViewById(R.id.bottom_welcome_tip_text_top);
            // The top tip line is hidden, and only the lower tip text is used.
            bottomTipsTopText.setVisibility(View.GONE);
            ImageView bottomImage1 = dialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView bottomImage2 = dialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView bottomImage3 = dialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView bottomImage4 = dialog.findViewById(R.id.bottom_welcome_image_3);
            ScrollView bottomScrollView = dialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout bottomLinearLayout = dialog.findViewById(R.id.bottom_welcome_linear_layout);

            // Uses tabTints entries, so applyThemeColors must already have run by this point.
            bottomButton.setBackgroundTintList(tabTints[1]);
            View[] views = {
                    dialog.findViewById(R.id.welcome_view_0),
                    dialog.findViewById(R.id.welcome_view_1),
                    dialog.findViewById(R.id.welcome_view_2),
                    dialog.findViewById(R.id.welcome_view_3),
                    dialog.findViewById(R.id.welcome_view_4)
            };

            for (View views1 : views) {
                views1.setBackgroundTintList(tabTints[2]);
            }
            // Day mode uses black text on the theme_white backgrounds. Night mode uses white text
            // on the theme_black ones, with the same views coloured in both branches.
            if (dayMode) {
                ColorStateList colorStateList = ActivityHelpers.billingDiscountColorStates(Fina_Billing_Discount.this, R.color.black);
                int textColor = getResources().getColor(R.color.black);
                bottomLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                bottomTitleText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, bottomTipsText, textColor);
                bottomTitleText.setTextColor(textColor);
                bottomTipsText.setTextColor(textColor);
                bottomHeaderText.setTextColor(textColor);
                bottomSubText.setTextColor(textColor);
                bottomFooterText.setTextColor(textColor);
                bottomExtraText.setTextColor(textColor);
                // In day mode the button gets the black colour-state list only when tabStates[0]
                // is true.
                if (tabStates[0]) {
                    bottomButton.setTextColor(colorStateList);
                }
            } else {
                ColorStateList colorStateList = ActivityHelpers.billingDiscountColorStates(Fina_Billing_Discount.this, R.color.white);
                ColorStateList.valueOf(getResources().getColor(R.color.black));
                int textColor = getResources().getColor(R.color.white);
                bottomLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                bottomTitleText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, bottomTipsText, textColor);
                bottomTitleText.setTextColor(textColor);
                bottomTipsText.setTextColor(textColor);
                bottomHeaderText.setTextColor(textColor);
                bottomSubText.setTextColor(textColor);
                bottomFooterText.setTextColor(textColor);
                bottomExtraText.setTextColor(textColor);
                // In night mode the condition is reversed: the white colour-state list is applied
                // only when tabStates[0] is false.
                if (!tabStates[0]) {
                    bottomButton.setTextColor(colorStateList);
                }
            }
            // The texts come from tip strings 26 to 30, and the title from tip string 1.
            bottomTipsText.setText(getResources().getString(R.string.tip_text_26));
            bottomHeaderText.setText(getResources().getString(R.string.tip_text_27));
            bottomSubText.setText(getResources().getString(R.string.tip_text_28));
            bottomFooterText.setText(getResources().getString(R.string.tip_text_29));
            bottomExtraText.setText(getResources().getString(R.string.tip_text_30));
            bottomImage1.setImageResource(R.drawable.tip_image_textture_0);
            bottomImage2.setImageResource(R.drawable.tip_image_textture_1);
            bottomImage3.setImageResource(R.drawable.tip_image_textture_2);
            bottomImage4.setImageResource(R.drawable.tip_image_textture_3);
            bottomTitleText.setText(getResources().getString(R.string.tip_text_1));
            // The button click goes to a ClickDispatcher with code 23, which holds the dialog,
            // counter array and editor. The layout params returned by the helpers then get the
            // slide animation style.
            CalcHelpers.setDialogBackground(0, CalcHelpers.bindClickAndShow(bottomButton, new ClickDispatcher(Fina_Billing_Discount.this, dialog, tipShownCount, editor, 23), dialog, -1, -2), dialog).windowAnimations = R.style.DialogAnimation;
            // Anchors the dialog to the bottom edge of the screen.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            Handler handler1 = new Handler(Looper.getMainLooper());
            Runnable scrollToBottomTask = new LayoutImageShareTask(Fina_Billing_Discount.this,bottomScrollView,3);
            // One second after onCreate, a LayoutImageShareTask with code 3 runs on the main thread with the
            // dialog's scroll view.
            handler1.postDelayed(scrollToBottomTask, 1000);
        }

        // Runs last, after every view, listener and dialog above is in place. This activity is
        // passed both directly and inside BackPressCallback with true and 24.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, true, 24));
    }

    /**
     * Both the favourite dialog and the second-discount toggle dereference this, so it must be
     * assigned before either handler runs.
     */
    public SharedPreferences prefs;

    /**
     * Builds the favourite-setup bottom sheet, colors it for the current theme, wires its two
     * reset buttons, and advances the stored animation counter before placing the window at the
     * bottom of the screen.
     */
    public void open_fav_bottom_dialog(View v) {
        playFeedback();

        Dialog exitDialog = new Dialog(this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.bottom_favourite_setup);
        LinearLayout fav_setup_linear_layout = exitDialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView reset_0_button = exitDialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView reset_1_button = exitDialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView reset_2_button = exitDialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView favourite_setup_title = exitDialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View horizontal_bar = exitDialog.findViewById(R.id.favourite_setup_view);

        // Tints are applied before the theme branch, which then changes only text colors and the
        // layout background.
        reset_1_button.setBackgroundTintList(tabTints[2]);
        reset_2_button.setBackgroundTintList(tabTints[2]);
        favourite_setup_title.setBackgroundTintList(tabTints[1]);
        horizontal_bar.setBackgroundTintList(tabTints[1]);

        // In the dark theme, text colors change only where the matching tabStates flag is true.
        // The light theme always sets one of two color lists.
        if (darkTheme) {
            getResources().getColor(R.color.black);
            reset_0_button.setTextColor(getResources().getColor(R.color.black));
            fav_setup_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList textDarkGreyColorStateList = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (tabStates[0]) { favourite_setup_title.setTextColor(textDarkGreyColorStateList); }
            if (tabStates[1]) {
                reset_1_button.setTextColor(textDarkGreyColorStateList);
                reset_2_button.setTextColor(textDarkGreyColorStateList);
            }
        } else {
            getResources().getColor(R.color.white);
            ColorStateList textDarkGreyColorStateList = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList wSquareColorStatesList = ActivityHelpers.billingDiscountColorStates(this, R.color.white);
            if (tabStates[0]) {
                favourite_setup_title.setTextColor(wSquareColorStatesList);
            } else {
                favourite_setup_title.setTextColor(textDarkGreyColorStateList);
            }
            if (tabStates[1]) {
                reset_2_button.setTextColor(wSquareColorStatesList);
                reset_1_button.setTextColor(wSquareColorStatesList);
            } else {
                reset_2_button.setTextColor(textDarkGreyColorStateList);
                reset_1_button.setTextColor(textDarkGreyColorStateList);
            }
        }

        // Codes 0 and 1 tell the shared listener which reset was chosen; the listener also gets
        // the dialog it may act on.
        reset_1_button.setOnClickListener(new DiscountDialogClickListener(this, exitDialog, 0));
        reset_2_button.setOnClickListener(new DiscountDialogClickListener(this, exitDialog, 1));

        LottieAnimationView lottieAnimationView = exitDialog.findViewById(R.id.favourite_lottie_anim);

        // Cycles through the four animations, one step per opening
        int randomAnim = prefs.getInt("favourite_setup_random_anim_st", 0);
        // The stored value is incremented before use, so with no saved value the first opening
        // reads 0, becomes 1 and shows animation_lottie_2; a stored 3 becomes 4 and wraps to 0.
        randomAnim = randomAnim + 1;
        if (randomAnim > 3) { randomAnim = 0;  }
        ScreenHelpers.putIntAndApply(prefs, "favourite_setup_random_anim_st", randomAnim);
        switch (randomAnim) {
            case 0: { lottieAnimationView.setAnimation(R.raw.animation_lottie_1);   } break;
            case 1: { lottieAnimationView.setAnimation(R.raw.animation_lottie_2);   } break;
            case 2: { lottieAnimationView.setAnimation(R.raw.animation_lottie_3);   } break;
            case 3: { lottieAnimationView.setAnimation(R.raw.animation_lottie_4);   } break;
        }
        // The window comes from CalcHelpers.showDialogWindow, and the animation style and bottom
        // gravity are then set on that window's attributes.
        Window window = CalcHelpers.showDialogWindow(exitDialog, MATCH_PARENT, WRAP_CONTENT);
        WindowManager.LayoutParams lp = CalcHelpers.setDialogBackground(0, window, exitDialog);
        lp.windowAnimations = R.style.DialogAnimation;
        exitDialog.getWindow().setGravity(Gravity.BOTTOM);


    }

    /**
     * Returns the screen to the sale-price group. Fields of the group being left are cleared and
     * recalculated before its layout is hidden, so results from that group do not remain.
     */
    public void saleprice_button(View view) {
        playFeedback();

        // Group 1 clears the list price before calculateDiscount runs, so the calculation sees an
        // empty field; group 3 does the same for both of its inputs before
        // calculateDiscountPercent.
        if (activeGroup == 1) {
            listPriceInput.setText("");
            calculateOriginalPrice();
            listPriceLayout.setVisibility(View.GONE);
        } else if (activeGroup == 3) {
            amountInput3.setText("");
            discountAmountInput.setText("");
            calculateDiscountPercent();
            discountLayout.setVisibility(View.GONE);
        }
        // activeGroup is updated before adjustRowHeight runs, and the middle layout and keyboard
        // are made visible again in this group.
        activeGroup = 2;
        adjustRowHeight();
        salePriceLayout.setVisibility(View.VISIBLE);
        // Restores the discount last kept in lastDiscountValue, then moves focus to the amount
        // field.
        discountInput.setText(lastDiscountValue);
        amountInput.requestFocus();
        salePriceCaption.setBackgroundTintList(tabTints[1]);
        // The branches invert the caption rule: in the dark theme a false tabStates[0] gives white
        // text, while in the light theme a true flag gives white text.
        if (darkTheme) {
            netAmountLabel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            discountLabel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ActivityHelpers.setDiscountTextColor(this, R.color.black, netAmountLabel);
            ActivityHelpers.setDiscountTextColor(this, R.color.black, discountLabel);
            if (!tabStates[0]) {
                salePriceCaption.setTextColor(getResources().getColor(R.color.white));
            } else {
                salePriceCaption.setTextColor(getResources().getColor(R.color.black));
            }
        } else {
            netAmountLabel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
            discountLabel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
            ActivityHelpers.setDiscountTextColor(this, R.color.white, netAmountLabel);
            ActivityHelpers.setDiscountTextColor(this, R.color.white, discountLabel);
            if (tabStates[0]) {
                salePriceCaption.setTextColor(getResources().getColor(R.color.white));
            } else {
                salePriceCaption.setTextColor(getResources().getColor(R.color.black));
            }
        }
        keyboardTable.setVisibility(View.VISIBLE);

    }

    /**
     * Shows or hides the second discount row, persists the new state to prefs, and clears every
     * result view in both directions so no total computed under the other mode remains.
     */
    public void seconddiscount_button(View v) {
        playFeedback();

        SharedPreferences.Editor editor = prefs.edit();


        // The else branch's own check is always true once this test fails, so exactly one branch
        // runs per click.
        if (!secondDiscountVisible) {
            secondDiscountRow.setVisibility(View.VISIBLE);
            secondDiscountButton.setText("- 2ⁿᵈ");
            secondDiscountVisible = true;


            // The visibility flag is applied on its own before the inputs are saved, and the
            // editor is applied a second time after the saved values are added.
            editor.putBoolean("seconddiscount_visible_st", true);
            editor.apply();

            additionalDiscountInput.requestFocus();
            discountAmountResult.setText("");
            remainAmountResult.setText("");
            gstAmountResult.setText("");
            finalAmountResult.setText("");
            igstResult.setText("");
            cgstResult.setText("");
            sgstResult.setText("");
            igstRateLabel.setText("");
            cgstRateLabel.setText("");
            sgstRateLabel.setText("");

            // On showing the row, the current discount, second discount and tax rate are written
            // under "olddiscount_st", "sceondolddiscount_st" and "oldtaxrate_st"; hiding the row
            // writes none of them.
            ViewUtils.saveText(discountInput, editor, "olddiscount_st");
            ViewUtils.saveText(additionalDiscountInput, editor, "sceondolddiscount_st");
            editor.putString("oldtaxrate_st", taxRateInput.getText().toString());
            editor.apply();




        } else if (secondDiscountVisible) {
            // Hiding the row sets the label back to "+ 2ⁿᵈ" and returns focus to the amount field,
            // because the second discount input is no longer visible.
            secondDiscountRow.setVisibility(View.GONE);
            secondDiscountButton.setText("+ 2ⁿᵈ");
            secondDiscountVisible = false;

            editor.putBoolean("seconddiscount_visible_st", false);
            editor.apply();

            amountInput.requestFocus();
            discountAmountResult.setText("");
            remainAmountResult.setText("");
            gstAmountResult.setText("");
            finalAmountResult.setText("");
            igstResult.setText("");
            cgstResult.setText("");
            sgstResult.setText("");
            igstRateLabel.setText("");
            cgstRateLabel.setText("");
            sgstRateLabel.setText("");

        }
    }
    /**
     * Opens the share bottom sheet with three options: text, image and PDF. Each option gets a
     * shared listener with codes 2, 3 and 4.
     */
    public void share_text_image_pdf(View v) {



        playFeedback();

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);

        LinearLayout main_share_layout = dialog.findViewById(R.id.share_main_layout);
        LinearLayout text_share_linear_layout = dialog.findViewById(R.id.text_share_layout);
        LinearLayout image_share_linear_layout = dialog.findViewById(R.id.image_share_layout);
        LinearLayout merge_multiple_linear_layout = dialog.findViewById(R.id.pdf_share_layout);
        TextView share_choose_text = dialog.findViewById(R.id.choose_text);
        TextView text_share_text = dialog.findViewById(R.id.text_share_text);
        TextView image_share_text = dialog.findViewById(R.id.image_share_text);
        TextView pdf_share_text = dialog.findViewById(R.id.pdf_share_text);
        ImageView text_share_image = dialog.findViewById(R.id.text_share_image);
        ImageView image_share_image = dialog.findViewById(R.id.image_share_image);
        ImageView pdf_share_image = dialog.findViewById(R.id.pdf_share_image);



        // Only the dark theme recolors the sheet. The background, the option tiles, the labels and
        // the icon tints are all set here.
        if (darkTheme) {
            main_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            share_choose_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            text_share_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            image_share_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            merge_multiple_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            share_choose_text.setTextColor(getResources().getColor(R.color.black));
            text_share_text.setTextColor(getResources().getColor(R.color.black));
            image_share_text.setTextColor(getResources().getColor(R.color.black));
            pdf_share_text.setTextColor(getResources().getColor(R.color.black));
            text_share_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            image_share_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            ScreenHelpers.tintImage(getResources(), R.color.black, pdf_share_image);

        }


        text_share_linear_layout.setOnClickListener(new DiscountDialogClickListener(this, dialog, 2));
        image_share_linear_layout.setOnClickListener(new DiscountDialogClickListener(this, dialog, 3));
        merge_multiple_linear_layout.setOnClickListener(new DiscountDialogClickListener(this, dialog, 4));

        // show() comes before setLayout and the attribute changes, so the sizing and bottom
        // gravity act on a window already created for the dialog.
        dialog.show();
        dialog.getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
        WindowManager.LayoutParams lp = CalcHelpers.setDialogBackground(0, dialog.getWindow(), dialog);
        lp.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    // Inserts the separator into the integer part: groups of three when formatMode is 1,
    // otherwise groups of two with a final group of three.
    public final String formatGrouped(String rawInput) {
        // Separators are inserted into this builder, and rawInput is refreshed after each insert
        // so the later separator-removal step measures the grown string.
        StringBuilder inputString = new StringBuilder(rawInput);
        // Everything before the first '.' counts as the integer part, or the whole string when
        // there is no dot. For "1234.5" this is 4.
        int dotIndex = rawInput.contains(".") ? rawInput.indexOf(".") : rawInput.length();

        if (formatMode == 1) {
            // Integer parts of up to three characters need no separator. A leading dot gets a "0"
            // prefix, so ".5" returns "0.5".
            if (dotIndex >= 0 && dotIndex <= 3) {
                if (dotIndex == 0) rawInput = CalcHelpers.insertAtIndex(rawInput, 0, "0");
                return rawInput;
            }
            // The three branches split by integer length modulo 3. Lengths 4, 7, 10 and so on up
            // to 100 start the first separator after one digit, 5 to 101 after two, and 6 to 102
            // after three. Any longer integer part returns "".
            if (dotIndex == 4 || dotIndex == 7 || dotIndex == 10 || dotIndex == 13 || dotIndex == 16 ||
                    dotIndex == 19 || dotIndex == 22 || dotIndex == 25 || dotIndex == 28 || dotIndex == 31 ||
                    dotIndex == 34 || dotIndex == 37 || dotIndex == 40 || dotIndex == 43 || dotIndex == 46 ||
                    dotIndex == 49 || dotIndex == 52 || dotIndex == 55 || dotIndex == 58 || dotIndex == 61 ||
                    dotIndex == 64 || dotIndex == 67 || dotIndex == 70 || dotIndex == 73 || dotIndex == 76 ||
                    dotIndex == 79 || dotIndex == 82 || dotIndex == 85 || dotIndex == 88 || dotIndex == 91 ||
                    dotIndex == 94 || dotIndex == 97 || dotIndex == 100) {
                // Each step moves past three digits and one inserted character, and dotIndex grows
                // with each insert so the bound tracks the shifted dot. For "1234567" the inserts
                // land at 1 and 5, giving "1,234,567", and the loop stops at i = 9.
                for (int i = 1; i < dotIndex; i += 4, dotIndex++) { inputString.insert(i, commaSeparator); rawInput = inputString.toString(); }
            } else if (dotIndex == 5 || dotIndex == 8 || dotIndex == 11 || dotIndex == 14 || dotIndex == 17 ||
                    dotIndex == 20 || dotIndex == 23 || dotIndex == 26 || dotIndex == 29 || dotIndex == 32 ||
                    dotIndex == 35 || dotIndex == 38 || dotIndex == 41 || dotIndex == 44 || dotIndex == 47 ||
                    dotIndex == 50 || dotIndex == 53 || dotIndex == 56 || dotIndex == 59 || dotIndex == 62 ||
                    dotIndex == 65 || dotIndex == 68 || dotIndex == 71 || dotIndex == 74 || dotIndex == 77 ||
                    dotIndex == 80 || dotIndex == 83 || dotIndex == 86 || dotIndex == 89 || dotIndex == 92 ||
                    dotIndex == 95 || dotIndex == 98 || dotIndex == 101) {
                // Integer parts of length 5, 8, 11 and so on start after two digits. With a
                // one-character separator, "12345" becomes "12,345".
                for (int i = 2; i < dotIndex; i += 4, dotIndex++) { inputString.insert(i, commaSeparator); rawInput = inputString.toString(); }
            } else if (dotIndex == 6 || dotIndex == 9 || dotIndex == 12 || dotIndex == 15 ||
                    dotIndex == 18 || dotIndex == 21 || dotIndex == 24 || dotIndex == 27 || dotIndex == 30 ||
                    dotIndex == 33 || dotIndex == 36 || dotIndex == 39 || dotIndex == 42 || dotIndex == 45 ||
                    dotIndex == 48 || dotIndex == 51 || dotIndex == 54 || dotIndex == 57 || dotIndex == 60 ||
                    dotIndex == 63 || dotIndex == 66 || dotIndex == 69 || dotIndex == 72 || dotIndex == 75 ||
                    dotIndex == 78 || dotIndex == 81 || dotIndex == 84 || dotIndex == 87 || dotIndex == 90 ||
                    dotIndex == 93 || dotIndex == 96 || dotIndex == 99 || dotIndex == 102) {
                // Integer parts of length 6, 9, 12 and so on start after three digits. With a
                // one-character separator, "123456" becomes "123,456".
                for (int i = 3; i < dotIndex; i += 4, dotIndex++) { inputString.insert(i, commaSeparator); rawInput = inputString.toString(); }
            } else { return ""; }
        } else {
            // The other grouping mode returns short inputs the same way and returns "" for integer
            // parts longer than 101 characters.
            if (dotIndex >= 0 && dotIndex <= 3) {
                if (dotIndex == 0) rawInput = CalcHelpers.insertAtIndex(rawInput, 0, "0");
                return rawInput;
            }
            // Even integer lengths start after one digit. Stepping by three places a separator
            // every two digits, and the step below removes the last one.
            if (dotIndex == 4 || dotIndex == 6 || dotIndex == 8 || dotIndex == 10 || dotIndex == 12 ||
                    dotIndex == 14 || dotIndex == 16 || dotIndex == 18 || dotIndex == 20 || dotIndex == 22 ||
                    dotIndex == 24 || dotIndex == 26 || dotIndex == 28 || dotIndex == 30 || dotIndex == 32 ||
                    dotIndex == 34 || dotIndex == 36 || dotIndex == 38 || dotIndex == 40 || dotIndex == 42 ||
                    dotIndex == 44 || dotIndex == 46 || dotIndex == 48 || dotIndex == 50 || dotIndex == 52 ||
                    dotIndex == 54 || dotIndex == 56 || dotIndex == 58 || dotIndex == 60 || dotIndex == 62 ||
                    dotIndex == 64 || dotIndex == 66 || dotIndex == 68 || dotIndex == 70 || dotIndex == 72 ||
                    dotIndex == 74 || dotIndex == 76 || dotIndex == 78 || dotIndex == 80 || dotIndex == 82 ||
                    dotIndex == 84 || dotIndex == 86 || dotIndex == 88 || dotIndex == 90 || dotIndex == 92 ||
                    dotIndex == 94 || dotIndex == 96 || dotIndex == 98 || dotIndex == 100) {
                // For "123456" the inserts give "1,23,45,6", with dotIndex growing from 6 to 9.
                // The trailing separator is removed next to get "1,23,456".
                for (int i = 1; i < dotIndex; i += 3, dotIndex++) { inputString.insert(i, commaSeparator); rawInput = inputString.toString(); }
                // The last separator is moved so the final group holds three digits
                int removeIndex = 0;
                // With no dot, the last separator sits two characters from the end. In "1,23,45,6"
                // (length 9) that is index 7, and deleting it leaves "1,23,456".
                if (!rawInput.contains(".")) {
                    if (!rawInput.contains(".")) {
                        removeIndex = rawInput.length();
                        removeIndex -= 2;
                    }
                } else {
                    // With a fraction, the separator before the dot is two places to its left.
                    // "1,23,45,6.78" has its dot at 9, so index 7 is removed, giving
                    // "1,23,456.78".
                    removeIndex = rawInput.indexOf(".");
                    --removeIndex;
                    --removeIndex;
                }
                // Only the builder is changed here; rawInput is reassigned from the builder before
                // the method returns.
                inputString.deleteCharAt(removeIndex);
            } else if (dotIndex == 5 || dotIndex == 7 || dotIndex == 9 || dotIndex == 11 || dotIndex == 13 ||
                    dotIndex == 15 || dotIndex == 17 || dotIndex == 19 || dotIndex == 21 || dotIndex == 23 ||
                    dotIndex == 25 || dotIndex == 27 || dotIndex == 29 || dotIndex == 31 || dotIndex == 33 ||
                    dotIndex == 35 || dotIndex == 37 || dotIndex == 39 || dotIndex == 41 || dotIndex == 43 ||
                    dotIndex == 45 || dotIndex == 47 || dotIndex == 49 || dotIndex == 51 || dotIndex == 53 ||
                    dotIndex == 55 || dotIndex == 57 || dotIndex == 59 || dotIndex == 61 || dotIndex == 63 ||
                    dotIndex == 65 || dotIndex == 67 || dotIndex == 69 || dotIndex == 71 || dotIndex == 73 ||
                    dotIndex == 75 || dotIndex == 77 || dotIndex == 79 || dotIndex == 81 || dotIndex == 83 ||
                    dotIndex == 85 || dotIndex == 87 || dotIndex == 89 || dotIndex == 91 || dotIndex == 93 ||
                    dotIndex == 95 || dotIndex == 97 || dotIndex == 99 || dotIndex == 101) {
                // Odd integer lengths start after two digits. For "12345" the inserts give
                // "12,34,5", and removing index 5 (length 7 minus 2) yields "12,345".
                for (int i = 2; i < dotIndex; i += 3, dotIndex++) { inputString.insert(i, commaSeparator); rawInput = inputString.toString(); }
                int removeIndex = 0;
                if (!rawInput.contains(".")) {
                    if (!rawInput.contains(".")) {
                        removeIndex = rawInput.length();
                        removeIndex -= 2;
                    }
                } else {
                    removeIndex = rawInput.indexOf(".");
                    --removeIndex;
                    --removeIndex;
                }
                // Same deletion as the even-length branch, positioned by the string as refreshed
                // inside the loop.
                inputString.deleteCharAt(removeIndex);
            } else { return ""; }
        }
        // The builder holds every insert and the one deletion, so it, not the last loop copy, is
        // the returned result.
        rawInput = inputString.toString();
        return rawInput;
    }
    /**
     * Input fields: amountInput, discountInput, taxRateInput and additionalDiscountInput feed
     * calculateAmounts; amountInput3 and discountAmountInput feed calculateDiscountPercent;
     * listPriceInput and listDiscountInput are only read when sharing mode 1.
     */

    /**
     * Labels and results for modes 1 and 3. discountAmountResult3 holds the percentage written by
     * calculateDiscountPercent.
     */
    public TextView discountLabel1;
    /**
     * Label and result views for mode 2. calculateAmounts and updateTaxSplit write the results;
     * shareCalculation reads them back by position in its values and labels arrays.
     */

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
        // value in any field rejects the whole calculation. This flag depends on the ScreenHelpers.countRemoved result
        // for text of two or more characters that contains a dot.
        boolean illigalDotSign = amountInputs.contains(".") && amountInputs.length() >= 2 && ScreenHelpers.countRemoved(amountInputs, ".", "", amountInputs.length()) >= 2;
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

        illigalDotSign = discountInputs.contains(".") && discountInputs.length() >= 2 && ScreenHelpers.countRemoved(discountInputs, ".", "", discountInputs.length()) >= 2 ? true : illigalDotSign;
        illigalDotSign2 = discountInputs.contains(".") && discountInputs.length() <= 1 ? true : illigalDotSign2;

        illigalDotSign = taxRateInputs.contains(".") && taxRateInputs.length() >= 2 && ScreenHelpers.countRemoved(taxRateInputs, ".", "", taxRateInputs.length()) >= 2 ? true : illigalDotSign;
        illigalDotSign2 = taxRateInputs.contains(".") && taxRateInputs.length() <= 1 ? true : illigalDotSign2;

        if (secondDiscountVisible) {
            String additionalDiscountVals = ViewUtils.replaceInText(additionalDiscountInput, ",", "");

            illigalDotSign = additionalDiscountVals.contains(".") && additionalDiscountVals.length() >= 2 && ScreenHelpers.countRemoved(additionalDiscountVals, ".", "", additionalDiscountVals.length()) >= 2 ? true : illigalDotSign;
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
            remainAmountResult.setText("");
            gstAmountResult.setText("");
            finalAmountResult.setText("");
            igstResult.setText("");
            cgstResult.setText("");
            sgstResult.setText("");
            igstRateLabel.setText("");
            cgstRateLabel.setText("");
            sgstRateLabel.setText("");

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
                Double discountAmount = CalcHelpers.multiplyStringAsDouble(itemAmountOnly, CalcHelpers.divideToDouble(discountPercentageOnly, 100.0));


                String discountAmountResStr = String.valueOf(roundToTwoDecimals(discountAmount));

                discountAmountResult.setText(localizeNumbers(discountAmountResStr));

                // d becomes the price after discount, 1000 − 100 = 900 in the example above, and
                // is shown in discountAmountView.
                d = CalcHelpers.subtractDoubles(discountAmount, Double.parseDouble(itemAmountOnly));
            } else if (secondDiscountVisible) {

                String additionalDiscountString = ViewUtils.replaceInText(additionalDiscountInput, ",", "");

                // Two discounts: amount 1000, 10% then 5% gives a first discount of 100, then 900
                // × 0.05 = 45, a total discount of 145 and a price of 855.
                Double firstDiscountAmount = CalcHelpers.multiplyStringAsDouble(itemAmountOnly, CalcHelpers.divideToDouble(discountPercentageOnly, 100.0));

                // the additional discount applies to the price left after the first discount
                Double discountAmount = ExportUtils.add(CalcHelpers.multiplyBoxedDoubles(CalcHelpers.subtractDoubles(firstDiscountAmount, Double.parseDouble(itemAmountOnly)), CalcHelpers.divideToDouble(additionalDiscountString, 100.0)), firstDiscountAmount);


                String discountAmountResStr = String.valueOf(roundToTwoDecimals(discountAmount));

                discountAmountResult.setText(localizeNumbers(discountAmountResStr));

                d = CalcHelpers.subtractDoubles(discountAmount, Double.parseDouble(itemAmountOnly));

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
        remainAmountResult.setText(localizeNumbers(sellingPriceStr));

        // Reading the view back and stripping commas makes the tax use the same two-decimal price
        // the user sees.
        String sellingPriceStrIn = remainAmountResult.getText().toString();
        String taxPercentageStrIn = taxRateInput.getText().toString();
        String sellingPriceStrIn1 = ((remainAmountResult.getText().toString()));


        String sellingPriceOnly = sellingPriceStrIn.replaceAll(",", "");
        String taxPercentageOnly = taxPercentageStrIn.replaceAll(",", "");
        String sellingPriceOnly1 = sellingPriceStrIn1.replaceAll(",", "");

        double ed;
        if (taxRateInput.length() != 0) {

            // Tax on the discounted price: 855 at 18% gives 153.9.
            Double taxAmount = CalcHelpers.multiplyStringAsDouble(sellingPriceOnly, CalcHelpers.divideToDouble(taxPercentageOnly, 100.0));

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
            finalAmountResult.setText(remainAmountResult.getText().toString());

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
            igstResult.setText(gstAmountResult.getText().toString());
            cgstResult.setText(taxSplitStr);
            sgstResult.setText(taxSplitStr);

            // The rate is halved the same way, so 18 becomes 9 for each half.
            Double cgstRateVal = Double.parseDouble(String.valueOf((Double.parseDouble(taxRateInput.getText().toString().replaceAll(",", "")) / 2.0)));
            taxRateSplitStr = localizeNumbers(String.valueOf(roundToTwoDecimals(cgstRateVal)));


            // The full rate is the raw input text plus "%", not a rounded or localized number.
            String fullRateStr = taxRateInput.getText().toString() + "%";

            somethingElseStr = UiHelper.concatStrings(taxRateSplitStr, "%");

            igstRateLabel.setText(fullRateStr);
            cgstRateLabel.setText(somethingElseStr);
            sgstRateLabel.setText(somethingElseStr);


        } else if (igstVisible && taxRateInput.length() == 0) {

            // With no rate, every split view is blanked rather than left showing an old split.
            somethingElseStr = "";
            igstRateLabel.setText(somethingElseStr);
            cgstRateLabel.setText(somethingElseStr);
            sgstRateLabel.setText(somethingElseStr);

            igstResult.setText("");
            cgstResult.setText("");
            sgstResult.setText("");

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

        boolean illigalDotSign = itemAmountStr.contains(".") && itemAmountStr.length() >= 2 && ScreenHelpers.countRemoved(itemAmountStr, ".", "", itemAmountStr.length()) >= 2;
        boolean illigalDotSign2 = itemAmountStr.contains(".") && itemAmountStr.length() <= 1;
        boolean startswith = itemAmountStr.startsWith("E");
        boolean endswith = itemAmountStr.endsWith("E");
        // The letter, operator and sign check runs on the first price only; the second price gets
        // only the dot and emptiness checks.
        boolean anyExpression = itemAmountStr.matches(".*[IfityNan\u00f7\u00d7+-].*");

        boolean discountInputIsEmpty = itemAmountStr.length() == 0;


        illigalDotSign = sellingPriceStr.contains(".") && sellingPriceStr.length() >= 2 && ScreenHelpers.countRemoved(sellingPriceStr, ".", "", sellingPriceStr.length()) >= 2 ? true : illigalDotSign;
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
        Double amountDiff = CalcHelpers.subtractDoubleFromString(sellingPriceStr52, Double.parseDouble(itemAmountStr52));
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
            // The value, rounded half up to two decimals in plain digits, is cut wherever it
            // switches between digit-or-dot runs and other characters: -1.23456 gives "-", "1.23".
            String[] split = java.math.BigDecimal.valueOf(d).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString().split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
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
                            split[index] = ActivityHelpers.added2(split[index], 0.01);
                            split[index] = split[index].substring(0, cutIndex);
                        } else {
                            split[index] = split[index].substring(0, cutIndex);
                        }
                    }
                }
                out += split[index];
            }
            // Rounded in plain digits, 1.23456E-5 comes back as 0.0 and 1.2345678E7 whole.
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
                    out += addGroupingSeparators(split[index]);
                } else {
                    isAlphaNumeric = split[index].matches("[0-9]+");
                    if (!isAlphaNumeric || split[index].contains(".")) {
                        out += split[index];
                    } else {
                        out += addGroupingSeparators(split[index]);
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
        int mode = activeGroup;

        {
            // EditText extends TextView, so inputs and results share one array. Indexes 0–2 are
            // the inputs, 3–6 the discount, price, tax and total, 7–12 the tax-split views, and 13
            // the additional discount.
            TextView[] values = {amountInput, discountInput, taxRateInput, discountAmountResult, remainAmountResult, gstAmountResult, finalAmountResult,igstRateLabel,igstResult,cgstRateLabel,cgstResult,sgstRateLabel,sgstResult,additionalDiscountInput},
                    labels = {netAmountLabel, discountLabel, gstRateLabel, discountAmountLabel, remainAmountLabel, gstAmountLabel, finalAmountLabel,igstLabel,cgstLabel,sgstLabel,discountLabel3};
            // Mode 2 shares the discount-with-tax screen only when an amount was entered;
            // otherwise it shows an "Empty calculation" toast.
            if (mode == 2) {
                try {
                    if (amountInput.length() < 1 ? false : true) {

                        // Four layouts come from igstVisible and secondDiscountVisible: the split
                        // adds three "label = value = value" lines.
                        String shareMessage =
                                igstVisible ? (secondDiscountVisible ? labels[0].getText().toString() + " = " + values[0].getText().toString() + "\n" +
                                        "Discount = " + values[1].getText().toString() + "%\n" +
                                        "Additional discount = " + values[13].getText().toString() + "%\n" +
                                        labels[2].getText().toString() + " = " + values[2].getText().toString() + "%\n" +
                                        labels[3].getText().toString() + " = " + values[3].getText().toString() + "\n" +
                                        labels[4].getText().toString() + " = " + values[4].getText().toString() + "\n" +
                                        labels[5].getText().toString() + " = " + values[5].getText().toString() + "\n" +
                                        labels[6].getText().toString() + " = " + values[6].getText().toString() + "\n\n" +
                                        labels[7].getText().toString() + " = " + values[7].getText().toString() + " = " + values[8].getText().toString() + "\n" +
                                        labels[8].getText().toString() + " = " + values[9].getText().toString() + " = " + values[10].getText().toString() + "\n" +
                                        labels[9].getText().toString() + " = " + values[11].getText().toString() + " = " + values[12].getText().toString() + "" :


                                        labels[0].getText().toString() + " = " + values[0].getText().toString() + "\n" +
                                                "Discount = " + values[1].getText().toString() + "%" + "\n" +
                                                labels[2].getText().toString() + " = " + values[2].getText().toString() + "%" + "\n" +
                                                labels[3].getText().toString() + " = " + values[3].getText().toString() + "\n" +
                                                labels[4].getText().toString() + " = " + values[4].getText().toString() + "\n" +
                                                labels[5].getText().toString() + " = " + values[5].getText().toString() + "\n" +
                                                labels[6].getText().toString() + " = " + values[6].getText().toString() + "\n\n" +
                                                labels[7].getText().toString() + " = " + values[7].getText().toString() + " = " + values[8].getText().toString() + "\n" +
                                                labels[8].getText().toString() + " = " + values[9].getText().toString() + " = " + values[10].getText().toString() + "\n" +
                                                labels[9].getText().toString() + " = " + values[11].getText().toString() + " = " + values[12].getText().toString() + "" +
                                                "") : (secondDiscountVisible ? labels[0].getText().toString() + " = " + values[0].getText().toString() + "\n" +
                                        "Discount = " + values[1].getText().toString() + "%" + "\n" +
                                        "Additional discount = " + values[13].getText().toString() + "%" + "\n" +
                                        labels[2].getText().toString() + " = " + values[2].getText().toString() + "%" + "\n" +
                                        labels[3].getText().toString() + " = " + values[3].getText().toString() + "\n" +
                                        labels[4].getText().toString() + " = " + values[4].getText().toString() + "\n" +
                                        labels[5].getText().toString() + " = " + values[5].getText().toString() + "\n" +
                                        labels[6].getText().toString() + " = " + values[6].getText().toString() + "\n"
                                        : labels[0].getText().toString() + " = " + values[0].getText().toString() + "\n" +
                                        "Discount = " + values[1].getText().toString() + "%" + "\n" +
                                        labels[2].getText().toString() + " = " + values[2].getText().toString() + "%" + "\n" +
                                        labels[3].getText().toString() + " = " + values[3].getText().toString() + "\n" +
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

                        String shareMessage = salePriceLabel2.getText().toString() + " = " + listPriceInput.getText().toString() + "\n" +
                                discountLabel2.getText().toString() + " = " + discountInput2.getText().toString() + "%\n" +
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

                    String shareMessage = listPriceLabel3.getText().toString() + " = " + amountInput3.getText().toString() + "\n" +
                            discountLabel3.getText().toString() + " = " + discountAmountInput.getText().toString() + "\n" +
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

    /**
     * amountInput, listPriceInput and amountInput3 are the amount fields of groups 2, 1 and 3, and
     * they are the only fields that accept operators. The rest hold discount percentages, a
     * discount amount and the tax rate.
     */

    /**
     * adjustRowHeight resizes firstGroupRow with amountInput (group 2), row2 with listPriceInput
     * (group 1) and firstEntryRow with amountInput3 (group 3). cgstRow, cgstRow2 and igstRow are
     * always shown or hidden together.
     */
    public TableRow row2, firstEntryRow, firstGroupRow, cgstRow2;

    /**
     * The copy button reads finalAmountResult for group 2, discountAmountResult2 for group 1 and
     * discountAmountResult3 for group 3.
     */


    /**
     * Passed to requestPermissions; onRequestPermissionsResult does not compare it, so any result
     * updates permissionGranted.
     */
    private static final int WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 100;
    /**
     * Mirrors whether the three GST rows are visible and is saved under "igst_visible_st" after
     * every toggle.
     */
    public boolean IGST_Visible = false;
    /**
     * activeGroup must be 1, 2 or 3; any other value turns formatActiveInput, adjustRowHeight and
     * clipboard_button into no-ops. selectedField indexes the eight inputs (0 to 7) in the order
     * backspacebutton_push checks focus. It keeps its last value when nothing is focused.
     */
    /**
     * Set by requestStoragePermission and onRequestPermissionsResult.
     */
    public boolean permissionGranted = false;

    // Reformats the number runs of the active amount field and moves the cursor to its end.
    public final void formatActiveInput() {
        if (activeGroup == 2) {
            if(commaAllowed) {
                // Existing commas are stripped first, so the old grouping does not become
                // separators and formatGrouped sees the plain digits.
                String rawInput = amountInput.getText().toString().replace(",", "");
                // Splits at every boundary between a run of digits or dots and any other
                // character. For example, "12345+6.5" becomes "12345", "+" and "6.5", so each
                // number is grouped on its own while operators stay in place.
                String[] parts = rawInput.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                StringBuilder formatted = new StringBuilder();

                for (String part : parts) {
                    // Runs made only of digits and dots go to formatGrouped; anything else, such
                    // as an operator string, is appended unchanged.
                    if (part.matches("[0-9.]+")) {
                        formatted.append(formatGrouped(part));
                    } else if (part.matches("[0-9]+") && !part.contains(".")) {
                        formatted.append(formatGrouped(part));
                    } else {
                        formatted.append(part);
                    }
                }
                // Replacing the text resets the caret, so the setSelection below puts typing back
                // at the end of the field.
                amountInput.setText(formatted.toString());
            }
            amountInput.setSelection(amountInput.length());
        } else if (activeGroup == 1) {
            if(commaAllowed) {
                // Same steps as group 2, applied to the list price field.
                String rawInput = listPriceInput.getText().toString().replace(",", "");
                String[] parts = rawInput.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                StringBuilder formatted = new StringBuilder();

                for (String part : parts) {
                    if (part.matches("[0-9.]+")) {
                        formatted.append(formatGrouped(part));
                    } else if (part.matches("[0-9]+") && !part.contains(".")) {
                        formatted.append(formatGrouped(part));
                    } else {
                        formatted.append(part);
                    }
                }
                listPriceInput.setText(formatted.toString());
            }
            listPriceInput.setSelection(listPriceInput.length());
        } else if (activeGroup == 3) {
            if(commaAllowed) {
                // Same steps as group 2, applied to the third group's amount field.
                String rawInput = amountInput3.getText().toString().replace(",", "");
                String[] parts = rawInput.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                StringBuilder formatted = new StringBuilder();

                for (String part : parts) {
                    if (part.matches("[0-9.]+")) {
                        formatted.append(formatGrouped(part));
                    } else if (part.matches("[0-9]+") && !part.contains(".")) {
                        formatted.append(formatGrouped(part));
                    } else {
                        formatted.append(part);
                    }
                }
                amountInput3.setText(formatted.toString());
            }
            amountInput3.setSelection(amountInput3.length());
        }
    }



    /**
     * Focus is checked in a fixed order and the first focused field wins. If no field is focused,
     * the deletion goes to the field recorded by the previous press.
     */
    public void backspacebutton_push(View view) {
        playFeedback();

        SharedPreferences.Editor preferenceseditor = preferences.edit();



        if (amountInput.isFocused()){
            selectedField=0;
        }else if (discountInput.isFocused()){
            selectedField=1;
        }else if (additionalDiscountInput.isFocused()){
            selectedField=2;
        }else if (taxRateInput.isFocused()){
            selectedField=3;
        }else if (listPriceInput.isFocused()){
            selectedField=4;
        }else if (listDiscountInput.isFocused()){
            selectedField=5;
        }else if (amountInput3.isFocused()){
            selectedField=6;
        }else if (discountAmountInput.isFocused()){
            selectedField=7;
        }


        switch (selectedField) {
            case 0:
                int cursorPos0 = amountInput.getSelectionStart();
                int textlenght0 = amountInput.getText().length();

                // Nothing is deleted when the caret is at position 0 or the field is empty. With
                // "123" and the caret at 3, the range 2 to 3 is removed, leaving "12".
                if (cursorPos0 != 0 && textlenght0 != 0) {
                    SpannableStringBuilder selection = (SpannableStringBuilder) amountInput.getText();
                    selection.replace(cursorPos0 - 1, cursorPos0, "");
                    amountInput.setText(selection);
                }
                // Amount fields are resized and regrouped after a deletion. The caret is then
                // forced to the end, even if the deletion happened mid-text, because regrouping
                // can shift character positions.
                adjustRowHeight();
                formatActiveInput();
                amountInput.setSelection(amountInput.length());
                break;

            case 1:
                int cursorPos1 = discountInput.getSelectionStart();
                int textlenght1=discountInput.getText().length();

                if (cursorPos1 != 0 && textlenght1 != 0) {
                    SpannableStringBuilder selection = (SpannableStringBuilder) discountInput.getText();

                    selection.replace(cursorPos1 - 1, cursorPos1, "");
                    discountInput.setText(selection);

                    // Discount and tax fields are not regrouped, so the caret stays where the
                    // character was removed.
                    discountInput.setSelection(cursorPos1 - 1);
                }

                lastDiscountValue = discountInput.getText().toString();

                // Saves the remaining text under "olddiscount_st"; case 5 writes the same key, so
                // whichever field was edited last wins.
                preferenceseditor.putString("olddiscount_st" , discountInput.getText().toString());
                preferenceseditor.apply();
                break;

            case 2:
                int cursorPos2 = additionalDiscountInput.getSelectionStart();
                int textlenght2=additionalDiscountInput.getText().length();

                if (cursorPos2 != 0 && textlenght2 != 0) {
                    SpannableStringBuilder selection = (SpannableStringBuilder) additionalDiscountInput.getText();

                    selection.replace(cursorPos2 - 1, cursorPos2, "");
                    additionalDiscountInput.setText(selection);

                    additionalDiscountInput.setSelection(cursorPos2 - 1);
                }

                // The second discount field is saved under its own key, spelled
                // "sceondolddiscount_st".
                preferenceseditor.putString("sceondolddiscount_st" , additionalDiscountInput.getText().toString());
                preferenceseditor.apply();
                break;

            case 3:
                int cursorPos3 = taxRateInput.getSelectionStart();
                int textlenght3=taxRateInput.getText().length();

                if (cursorPos3 != 0 && textlenght3 != 0) {
                    SpannableStringBuilder selection = (SpannableStringBuilder) taxRateInput.getText();

                    selection.replace(cursorPos3 - 1, cursorPos3, "");
                    taxRateInput.setText(selection);

                    taxRateInput.setSelection(cursorPos3 - 1);
                }

                // The tax rate text is saved under "oldtaxrate_st" after each deletion.
                preferenceseditor.putString("oldtaxrate_st" , taxRateInput.getText().toString());
                preferenceseditor.apply();
                break;

            case 4:

                int cursorPos4 = listPriceInput.getSelectionStart();
                int textlenght4=listPriceInput.getText().length();

                if (cursorPos4 != 0 && textlenght4 != 0) {
                    SpannableStringBuilder selection = (SpannableStringBuilder) listPriceInput.getText();
                    selection.replace(cursorPos4 - 1, cursorPos4, "");
                    listPriceInput.setText(selection);
                }
                // Group 1 counterpart of case 0: resize row2, regroup, then move the caret to the
                // end.
                adjustRowHeight();
                formatActiveInput();
                listPriceInput.setSelection(listPriceInput.length());

                break;

            case 5:
                int cursorPos5 = listDiscountInput.getSelectionStart();
                int textlenght5=listDiscountInput.getText().length();

                if (cursorPos5 != 0 && textlenght5 != 0) {
                    SpannableStringBuilder selection = (SpannableStringBuilder) listDiscountInput.getText();

                    selection.replace(cursorPos5 - 1, cursorPos5, "");
                    listDiscountInput.setText(selection);

                    listDiscountInput.setSelection(cursorPos5 - 1);
                }

                lastDiscountValue = listDiscountInput.getText().toString();


                // Shares the "olddiscount_st" key with case 1 and also updates lastDiscountValue.
                preferenceseditor.putString("olddiscount_st" , listDiscountInput.getText().toString());
                preferenceseditor.apply();
                break;

            case 6:

                int cursorPos6 = amountInput3.getSelectionStart();
                int textlenght6=amountInput3.getText().length();

                if (cursorPos6 != 0 && textlenght6 != 0) {
                    SpannableStringBuilder selection = (SpannableStringBuilder) amountInput3.getText();
                    selection.replace(cursorPos6 - 1, cursorPos6, "");
                    amountInput3.setText(selection);
                }

                // Group 3 counterpart of case 0, resizing firstEntryRow around amountInput3.
                adjustRowHeight();
                formatActiveInput();
                amountInput3.setSelection(amountInput3.length());
                break;

            case 7:
                int cursorPos7 = discountAmountInput.getSelectionStart();
                int textlenght7=discountAmountInput.getText().length();

                // The discount amount field is edited in place but, unlike the other non-amount
                // fields, nothing is saved to preferences.
                if (cursorPos7 != 0 && textlenght7 != 0) {
                    SpannableStringBuilder selection = (SpannableStringBuilder) discountAmountInput.getText();

                    selection.replace(cursorPos7 - 1, cursorPos7, "");
                    discountAmountInput.setText(selection);

                    discountAmountInput.setSelection(cursorPos7 - 1);
                }

                break;


        }
    }




    /**
     * Copies the result view of the active group as plain text. An empty result shows a toast
     * instead of touching the clipboard.
     */
    public void clipboard_button(View view) {
        playFeedback();

        Toast toast;
        ClipboardManager clipboardManager;
        ClipData clipData;

        if(activeGroup==2) {
            // A text length below 1 means no result has been computed yet.
            if (finalAmountResult.length() < 1) {
                toast = Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT);
            } else {
                clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipData = ClipData.newPlainText("text", finalAmountResult.getText().toString());
                clipboardManager.setPrimaryClip(clipData);
                toast = Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT);
            }
            toast.show();
        }else if (activeGroup==1){

            if (discountAmountResult2.length() < 1) {
                toast = Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT);
            } else {

                clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipData = ClipData.newPlainText("text", discountAmountResult2.getText().toString());
                clipboardManager.setPrimaryClip(clipData);
                toast = Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT);
            }
            toast.show();

        }else if (activeGroup==3){

            if (discountAmountResult3.length() < 1) {
                toast = Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT);
            } else {

                clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipData = ClipData.newPlainText("text", discountAmountResult3.getText().toString());
                clipboardManager.setPrimaryClip(clipData);
                toast = Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT);
            }

            toast.show();

        }

    }

    public void dividebutton_push(View view) {

        // Operators go in only when one of the three amount fields has focus; otherwise the press
        // is ignored.
        if (amountInput.isFocused() || listPriceInput.isFocused() || amountInput3.isFocused()) {
            String divide = getResources().getString(R.string.divideText);
            insertTextAtCursor(divide);
        }

    }

    public void dotbutton_push(View view) {
        // Digits, the dot and "00" are inserted without a focus check, so they reach whichever
        // field insertTextAtCursor targets.
        String dot = getResources().getString(R.string.decimalText);
        insertTextAtCursor(dot);

    }

    public void doublezerobutton_push(View view) {
        String doublezero = getResources().getString(R.string.doublezerotext);
        insertTextAtCursor(doublezero);

    }

    public void eightbutton_push(View view) {
        String eight = getResources().getString(R.string.eightText);
        insertTextAtCursor(eight);

    }

    public void fivebutton_push(View view) {
        String five = getResources().getString(R.string.fiveText);
        insertTextAtCursor(five);
    }

    public void fourbutton_push(View view) {
        String four = getResources().getString(R.string.fourText);
        insertTextAtCursor(four);
    }

    /**
     * Flips IGST_Visible and shows or hides the three GST rows together.
     */
    public void hidecgstbutton_push(View v) {
        playFeedback();

        SharedPreferences.Editor preferenceseditor = preferences.edit();
        IGST_Visible = igstVisible;

        if (IGST_Visible) {
            cgstRow.setVisibility(View.GONE);
            sgstRow.setVisibility(View.GONE);
            igstRow.setVisibility(View.GONE);
            // When the rows are hidden, the final amount view gets a hint prompting the user to
            // tap for IGST; the hint is cleared when they are shown.
            finalAmountResult.setHint("Click for IGST");
            IGST_Visible = false;

        } else {
            if (IGST_Visible) {
                return;
            }
            cgstRow.setVisibility(View.VISIBLE);
            sgstRow.setVisibility(View.VISIBLE);
            igstRow.setVisibility(View.VISIBLE);
            finalAmountResult.setHint("");
            IGST_Visible = true;
        }

        // Recalculates after the toggle so the results match the rows now on screen.
        igstVisible = IGST_Visible;
        calculateAmounts();

        // Saved so the visibility choice can be read back from "igst_visible_st".
        preferenceseditor.putBoolean("igst_visible_st", IGST_Visible);
        preferenceseditor.apply();
    }

    public void keyboarddownbutton_push(View view) {
        playFeedback();

        // Hides the whole keypad table; keyupdownbutton_push makes it visible again.
        keyboardTable.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View view) {
        playFeedback();

        keyboardTable.setVisibility(View.VISIBLE);
    }

    public void minusbutton_push(View view) {
        if (amountInput.isFocused() || listPriceInput.isFocused() || amountInput3.isFocused()) {
            String subtract = getResources().getString(R.string.subtractText);
            insertTextAtCursor(subtract);
        }
    }

    public void multiplybutton_push(View view) {
        if (amountInput.isFocused() || listPriceInput.isFocused() || amountInput3.isFocused()) {
            String multiply = getResources().getString(R.string.multiplyText);
            insertTextAtCursor(multiply);
        }
    }

    public void ninebutton_push(View view) {
        String nine = getResources().getString(R.string.nineText);
        insertTextAtCursor(nine);
    }

    // Grows the active amount row and field with the length of the entered text.
    public final void adjustRowHeight() {
        int length;
        int pixelHeight;
        ViewGroup.LayoutParams inputParams;
        ViewGroup.LayoutParams rowParams;
        if (activeGroup == 2) {
            // Length is counted without commas, so adding grouping separators never pushes the
            // text into a taller tier.
            length = amountInput.getText().toString().replaceAll(",", "").length();

            rowParams = entryRow.getLayoutParams();
            inputParams = amountInput.getLayoutParams();

            // Tiers by character count: up to 10 gives a 40dp row and 35dp field; 11 to 30 gives
            // 80/75; 31 to 70 gives 120/115. Above 70 the method returns and both heights stay as
            // they were. The field is always 5dp shorter than its row.
            if (length <= 10) {
                // Converts dp to pixels for the current screen, and the int cast truncates. At a
                // density of 2.0, 40dp becomes 80px.
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
                rowParams.height = pixelHeight;
                entryRow.setLayoutParams(rowParams);
                // pixelHeight is reused: the row height has been applied, and this value becomes
                // the field height set after the branch.
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics());
            } else if (length >= 11 && length <= 30) {
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
                rowParams.height = pixelHeight;
                entryRow.setLayoutParams(rowParams);
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, getResources().getDisplayMetrics());
            } else if (length >= 31 && length <= 70) {
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, getResources().getDisplayMetrics());
                rowParams.height = pixelHeight;
                entryRow.setLayoutParams(rowParams);
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 115, getResources().getDisplayMetrics());
            } else {
                return;
            }
            inputParams.height = pixelHeight;
            amountInput.setLayoutParams(inputParams);
        } else if (activeGroup == 1) {
            length = listPriceInput.getText().toString().replaceAll(",", "").length();

            rowParams = entryRow2.getLayoutParams();
            inputParams = listPriceInput.getLayoutParams();

            // Same tiers as group 2, applied to row2 and listPriceInput.
            if (length <= 10) {
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
                rowParams.height = pixelHeight;
                entryRow2.setLayoutParams(rowParams);
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics());
            } else if (length >= 11 && length <= 30) {
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
                rowParams.height = pixelHeight;
                entryRow2.setLayoutParams(rowParams);
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, getResources().getDisplayMetrics());
            } else if (length >= 31 && length <= 70) {
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, getResources().getDisplayMetrics());
                rowParams.height = pixelHeight;
                entryRow2.setLayoutParams(rowParams);
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 115, getResources().getDisplayMetrics());
            } else {
                return;
            }
            inputParams.height = pixelHeight;
            listPriceInput.setLayoutParams(inputParams);
        } else if (activeGroup == 3) {
            length = amountInput3.getText().toString().replaceAll(",", "").length();

            rowParams = entryRow3.getLayoutParams();
            inputParams = amountInput3.getLayoutParams();

            // Same tiers as group 2, applied to firstEntryRow and amountInput3.
            if (length <= 10) {
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
                rowParams.height = pixelHeight;
                entryRow3.setLayoutParams(rowParams);
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics());
            } else if (length >= 11 && length <= 30) {
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
                rowParams.height = pixelHeight;
                entryRow3.setLayoutParams(rowParams);
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, getResources().getDisplayMetrics());
            } else if (length >= 31 && length <= 70) {
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, getResources().getDisplayMetrics());
                rowParams.height = pixelHeight;
                entryRow3.setLayoutParams(rowParams);
                pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 115, getResources().getDisplayMetrics());
            } else {
                return;
            }
            inputParams.height = pixelHeight;
            amountInput3.setLayoutParams(inputParams);
        }
    }

    public final void requestStoragePermission() {
        // Only API 28 and below check WRITE_EXTERNAL_STORAGE. Newer versions set permissionGranted
        // without asking.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                permissionGranted = false;
                // permissionGranted stays false until onRequestPermissionsResult reports the
                // user's answer.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
            } else {
                permissionGranted = true;
            }
        } else {
            permissionGranted = true;
        }
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result counts. An empty array, which is delivered when the request
        // is cancelled, leaves permissionGranted false.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true;
        } else {
            permissionGranted = false;
        }
    }

    public void twobutton_push(View view) {
        String two = getResources().getString(R.string.twoText);
        insertTextAtCursor(two);
    }

    public void threebutton_push(View view) {
        String three = getResources().getString(R.string.threeText);
        insertTextAtCursor(three);
    }

    public void sixbutton_push(View view) {
        String six = getResources().getString(R.string.sixText);
        insertTextAtCursor(six);
    }

    public void sevenbutton_push(View view) {
        String seven = getResources().getString(R.string.sevenText);
        insertTextAtCursor(seven);
    }

    public void plusbutton_push(View view) {
        if (amountInput.isFocused() || listPriceInput.isFocused() || amountInput3.isFocused()) {
            String add = getResources().getString(R.string.addText);
            insertTextAtCursor(add);
        }
    }

    public void onebutton_push(View view) {
        String one = getResources().getString(R.string.oneText);
        insertTextAtCursor(one);
    }

    public void back_button(View view) {
        playFeedback();

        // Reloads "userdata" into the preferences field, replacing whatever it held, to read the
        // purchase flag.
        preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        boolean restore_state = preferences.getBoolean("alreadypurchased_st", false);

        // A purchased state goes straight to MainActivity and finishes this screen.
        if (restore_state) {
            Intent intent = new Intent(Fina_Billing_Discount.this, MainActivity.class);
            startActivity(intent);
            finish();
        }else{
            // If showInterstitialAd returns true, this method returns without starting
            // MainActivity or finishing. Navigation happens here only when it returns false.
            if(showInterstitialAd()){
                return;
            }else{
                Intent intent = new Intent(Fina_Billing_Discount.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }

    }

    public void opendevloperpagebutton_push(View view) {
        playFeedback();

        // The page to open is read from a string resource and parsed as a URI for an ACTION_VIEW
        // intent.
        String devloper = getResources().getString(R.string.devloperpage);

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(devloper));
        startActivity(intent);
        // This screen finishes after the external view starts, so returning does not come back to
        // it.
        finish();

    }

    public void zerobutton_push(View view) {
        String zero = getResources().getString(R.string.zeroText);
        insertTextAtCursor(zero);
    }
}
