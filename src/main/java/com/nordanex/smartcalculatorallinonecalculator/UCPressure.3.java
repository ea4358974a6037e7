package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.base.BaseActivity;
import app.listeners.ActivityHelpers;
import app.listeners.UiHelper;
import app.listeners.UnitColorUtils;
import app.support.TextJoiner;
import app.text.StringBuilderHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import o4.a_2;

/**
 * Pressure converter screen. It fills 16 rows, one per unit, from the factor table of the selected
 * input unit, and it can copy the table to the clipboard.
 */
public class UCPressure extends BaseActivity {

    /**
     * modeIndex starts at 1, the atmosphere input. It must stay within 1 to 16, or
     * convertFromInput returns without updating the rows.
     */
    public int modeIndex = 1, decimalLimit = 50;
    public SharedPreferences prefs;
    public a_2 interstitialAd;
    public EditText inputField;

    /**
     * The field order here matches the row order used by the factor tables and by both clipboard
     * arrays.
     */
    public TextView atmosphereValue, label1, kilopascalValue, fourParaText, fiveParaText, barValue, kgfPerSqCmValue, eightParaText,
            label8, label9, elevationParaText, label11, cmHgValue, fourteenParaText, fifteenParaText, label15;
    public Button atmosphereButton, actionButton0, actionButton1, actionButton2, actionButton3, actionButton4, actionButton5, actionButton6,
            actionButton7, actionButton8, actionButton9, actionButton10, actionButton11, actionButton12, actionButton13, actionButton14;

    public final void appendToInput (String value) {

        // setTextSize(float) uses scaled pixels, so every key press resets the input to 20sp.
        inputField.setTextSize(20);

        playFeedback();

        String currentText = inputField.getText().toString();
        int cursorPosition = inputField.getSelectionStart();

        String leftSide = currentText.substring(0, cursorPosition);
        String rightSide = currentText.substring(cursorPosition);

        // For example, text "12" with the cursor at 1 and value "5" gives "152".
        inputField.setText(String.format("%s%s%s", leftSide, value, rightSide));

        ActivityHelpers.setCursorEnd(value, cursorPosition, inputField);
    }

    /**
     * Must be created before showAdBreak runs while an ad is loaded.
     */
    public Dialog dialog;
    public boolean isLightTheme = true;

    /**
     * Returns true only when interstitialAd is non-null and the ad dialog has been shown. It
     * returns false when nothing was shown. dialog must already exist whenever interstitialAd is
     * set.
     */
    public final boolean showAdBreak() {

        if (interstitialAd != null) {

            // requestWindowFeature has to run before setContentView, because Android throws if a
            // window feature is requested after content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_ad_break);
            dialog.setCancelable(false);

            // Colors are overridden only for the light theme. Otherwise the layout's own colors
            // stay.
            if (isLightTheme) {
                TextView textView = dialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout linearLayout = dialog.findViewById(R.id.ad_break_linear_layout);

                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            LottieAnimationView lottieAnimationView = dialog.findViewById(R.id.ad_break_lottie_anim);

            // The stored state steps 0, 1, 2, 3, 0 across calls, so successive breaks rotate
            // through the four animations. For example, a stored 3 gives 0 and animation_lottie_1.
            // A stored value below -1 matches no case, and setAnimation is not called.
            int lastAnimState = prefs.getInt("ad_break_random_anim_st", 0);
            int nextAnimState = lastAnimState + 1;

            if (nextAnimState > 3) {
                nextAnimState = 0;
            }

            // Uses the same key that was read above. The read and the write must stay paired.
            pt0.o(prefs, "ad_break_random_anim_st", nextAnimState);

            switch (nextAnimState) {

                case 0 -> {
                    lottieAnimationView.setAnimation(R.raw.animation_lottie_1);
                }
                case 1 -> {
                    lottieAnimationView.setAnimation(R.raw.animation_lottie_2);
                }
                case 2 -> {
                    lottieAnimationView.setAnimation(R.raw.animation_lottie_3);
                }
                case 3 -> {
                    lottieAnimationView.setAnimation(R.raw.animation_lottie_4);
                }
            }

            // Size, dim, animation and gravity are applied to the window after show().
            dialog.show();
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextJoiner.setDim(0, dialog.getWindow());
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            interstitialAd.c(UCPressure.this);

            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }

        return false;
    }

    public final void convertFromInput() {

        // <editor-fold defaultstate="collapsed" desc="NumbersValidation">
        String number = inputField.getText().toString();

        boolean errorException = false, isExponent = false, eAtLast = false, isNegativeSign, decimalCounter1 = false;

        // Only strings that contain "." and have at least two characters reach pt0.j, so a lone
        // "." skips it. A result of 2 or more sets decimalCounter1. That flag forces the zero
        // output below even when other flags are also set.
        if (number.contains(".") && number.length() >= 2) {
            int decimalCounter0 = pt0.j(inputField.getText().toString(), ".", "", number.length());
            if (decimalCounter0 >= 2) {
                decimalCounter1 = true;
            }
        }

        // A leading "E" blocks conversion. If other characters remain after stripping, the method
        // returns without touching the rows.
        if (number.startsWith("E")) {
            isExponent = true;
        }

        if (number.endsWith("E")) {
            eAtLast = true;
        }

        // Any letter of "Infinity" or "NaN" marks a value that is not a number
        if (number.matches(".*[InfinityNaN].*")) {
            isNegativeSign = true;
        } else {
            isNegativeSign = false;
        }

        number = number.replace(getResources().getString(R.string.decimalText), "");
        // "E" and "-" are removed wherever they appear, so "1-2" still has length 2 for the test
        // below.
        number = number.replaceAll("E", "");
        number = number.replaceAll("-", "");

        // The flags were read before stripping, but the length test sees only what is left. A
        // valid string fills the table. An empty remainder or a set decimalCounter1 shows zeros.
        // Anything else returns with the rows unchanged. For example, "-" strips to "" and gives
        // zeros, while "E5" strips to "5" but has isExponent set, so it returns.
        if (number.length() >= 1 && !isExponent && !isNegativeSign && !eAtLast && !decimalCounter1) {
            errorException = false;
        } else if (number.length() == 0 || decimalCounter1) {
            errorException = true;
        } else {
            return;
        }
        // </editor-fold>

        if (errorException) {
            // Empty or decimal-flagged input shows "0" in all 16 rows. clipboard_button treats
            // this state as nothing to copy.
            atmosphereValue.setText("0");
            label1.setText("0");
            kilopascalValue.setText("0");
            fourParaText.setText("0");
            fiveParaText.setText("0");
            barValue.setText("0");
            kgfPerSqCmValue.setText("0");
            eightParaText.setText("0");
            label8.setText("0");
            label9.setText("0");
            elevationParaText.setText("0");
            label11.setText("0");
            cmHgValue.setText("0");
            fourteenParaText.setText("0");
            fifteenParaText.setText("0");
            label15.setText("0");

        } else if (!isExponent) {

            // Factors from the selected input unit to each displayed unit
            switch (modeIndex) {

                // <editor-fold defaultstate="collapsed" desc="ATMOS input">
                case 1 -> {
                    // modeIndex n is the input unit of the row at position n-1 in the clipboard
                    // arrays, so that row always gets 1.0: atmosphereValue for mode 1, label1 for
                    // mode 2, and so on up to label15 for mode 16. A new unit must keep this order
                    // in the switch, the fields and both arrays.
                    UnitColorUtils.setPressureText(1.0, this, atmosphereValue);
                    UnitColorUtils.setPressureText(101325.0, this, label1);
                    UnitColorUtils.setPressureText(101.325, this, kilopascalValue);
                    UnitColorUtils.setPressureText(1013.25, this, fourParaText);
                    UnitColorUtils.setPressureText(0.101325, this, fiveParaText);
                    UnitColorUtils.setPressureText(1.01325, this, barValue);
                    UnitColorUtils.setPressureText(1.03323, this, kgfPerSqCmValue);
                    UnitColorUtils.setPressureText(10332.3, this, eightParaText);
                    UnitColorUtils.setPressureText(14.6959, this, label8);
                    UnitColorUtils.setPressureText(2116.22, this, label9);
                    UnitColorUtils.setPressureText(0.0146959, this, elevationParaText);
                    UnitColorUtils.setPressureText(760.0, this, label11);
                    UnitColorUtils.setPressureText(76.0, this, cmHgValue);
                    UnitColorUtils.setPressureText(29.9213, this, fourteenParaText);
                    UnitColorUtils.setPressureText(10332.3, this, fifteenParaText);
                    // In every case label15 is written from evaluateResult through String.valueOf
                    // rather than through setPressureText.
                    label15.setText(String.valueOf(evaluateResult(406.782)));

                }
                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="PASCAL input">
                case 2 -> {
                    // Each factor is the inverse of the matching mode 1 factor, e.g. 1 / 101325 ≈
                    // 0.00000986923.
                    UnitColorUtils.setPressureText(0.00000986923, this, atmosphereValue);
                    UnitColorUtils.setPressureText(1.0, this, label1);
                    UnitColorUtils.setPressureText(0.001, this, kilopascalValue);
                    UnitColorUtils.setPressureText(0.01, this, fourParaText);
                    UnitColorUtils.setPressureText(0.000001, this, fiveParaText);
                    UnitColorUtils.setPressureText(0.00001, this, barValue);
                    UnitColorUtils.setPressureText(0.0000101972, this, kgfPerSqCmValue);
                    UnitColorUtils.setPressureText(0.101972, this, eightParaText);
                    UnitColorUtils.setPressureText(0.000145038, this, label8);
                    UnitColorUtils.setPressureText(0.0208854, this, label9);
                    UnitColorUtils.setPressureText(0.000000145038, this, elevationParaText);
                    UnitColorUtils.setPressureText(0.00750062, this, label11);
                    UnitColorUtils.setPressureText(0.000750062, this, cmHgValue);
                    UnitColorUtils.setPressureText(0.0002953, this, fourteenParaText);
                    UnitColorUtils.setPressureText(0.101972, this, fifteenParaText);
                    label15.setText(String.valueOf(evaluateResult(0.00401463)));

                }
                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="KILOPASCAL input">
                case 3 -> {
                    // Each factor is the pascal factor times 1000, e.g. 0.00000986923 × 1000 =
                    // 0.00986923 and 0.001 × 1000 = 1.0.
                    UnitColorUtils.setPressureText(0.00986923, this, atmosphereValue);
                    UnitColorUtils.setPressureText(1000.0, this, label1);
                    UnitColorUtils.setPressureText(1.0, this, kilopascalValue);
                    UnitColorUtils.setPressureText(10.0, this, fourParaText);
                    UnitColorUtils.setPressureText(0.001, this, fiveParaText);
                    UnitColorUtils.setPressureText(0.01, this, barValue);
                    UnitColorUtils.setPressureText(0.0101972, this, kgfPerSqCmValue);
                    UnitColorUtils.setPressureText(101.972, this, eightParaText);
                    UnitColorUtils.setPressureText(0.145038, this, label8);
                    UnitColorUtils.setPressureText(20.8854, this, label9);
                    UnitColorUtils.setPressureText(0.000145038, this, elevationParaText);
                    UnitColorUtils.setPressureText(7.50062, this, label11);
                    UnitColorUtils.setPressureText(0.750062, this, cmHgValue);
                    UnitColorUtils.setPressureText(0.2953, this, fourteenParaText);
                    UnitColorUtils.setPressureText(101.972, this, fifteenParaText);
                    label15.setText(String.valueOf(evaluateResult(4.01463)));

                }
                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="HECTOPASCAL input">
                case 4 -> {
                    // Each factor is the pascal factor times 100, e.g. 0.00750062 × 100 =
                    // 0.750062.
                    UnitColorUtils.setPressureText(0.000986923, this, atmosphereValue);
                    UnitColorUtils.setPressureText(100.0, this, label1);
                    UnitColorUtils.setPressureText(0.1, this, kilopascalValue);
                    UnitColorUtils.setPressureText(1.0, this, fourParaText);
                    UnitColorUtils.setPressureText(0.0001, this, fiveParaText);
                    UnitColorUtils.setPressureText(0.001, this, barValue);
                    UnitColorUtils.setPressureText(0.00101972, this, kgfPerSqCmValue);
                    UnitColorUtils.setPressureText(10.1972, this, eightParaText);
                    UnitColorUtils.setPressureText(0.0145038, this, label8);
                    UnitColorUtils.setPressureText(2.08854, this, label9);
                    UnitColorUtils.setPressureText(0.0000145038, this, elevationParaText);
                    UnitColorUtils.setPressureText(0.750062, this, label11);
                    UnitColorUtils.setPressureText(0.0750062, this, cmHgValue);
                    UnitColorUtils.setPressureText(0.02953, this, fourteenParaText);
                    UnitColorUtils.setPressureText(10.1972, this, fifteenParaText);
                    label15.setText(String.valueOf(evaluateResult(0.401463)));

                }
                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="MEGAPASCAL input">
                case 5 -> {
                    // Each factor is the pascal factor times 1,000,000, e.g. 0.0002953 × 1,000,000
                    // = 295.3.
                    UnitColorUtils.setPressureText(9.86923, this, atmosphereValue);
                    UnitColorUtils.setPressureText(1000000.0, this, label1);
                    UnitColorUtils.setPressureText(1000.0, this, kilopascalValue);
                    UnitColorUtils.setPressureText(10000.0, this, fourParaText);
                    UnitColorUtils.setPressureText(1.0, this, fiveParaText);
                    UnitColorUtils.setPressureText(10.0, this, barValue);
                    UnitColorUtils.setPressureText(10.1972, this, kgfPerSqCmValue);
                    UnitColorUtils.setPressureText(101972.0, this, eightParaText);
                    UnitColorUtils.setPressureText(145.038, this, label8);
                    UnitColorUtils.setPressureText(20885.4, this, label9);
                    UnitColorUtils.setPressureText(0.145038, this, elevationParaText);
                    UnitColorUtils.setPressureText(7500.62, this, label11);
                    UnitColorUtils.setPressureText(750.062, this, cmHgValue);
                    UnitColorUtils.setPressureText(295.3, this, fourteenParaText);
                    UnitColorUtils.setPressureText(101972.0, this, fifteenParaText);
                    label15.setText(String.valueOf(evaluateResult(4014.63)));

                }
                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="BAR input">
                case 6 -> {
                    // Each factor is the pascal factor times 100,000, e.g. 0.00750062 × 100,000 =
                    // 750.062.
                    UnitColorUtils.setPressureText(0.986923, this, atmosphereValue);
                    UnitColorUtils.setPressureText(100000.0, this, label1);
                    UnitColorUtils.setPressureText(100.0, this, kilopascalValue);
                    UnitColorUtils.setPressureText(1000.0, this, fourParaText);
                    UnitColorUtils.setPressureText(0.1, this, fiveParaText);
                    UnitColorUtils.setPressureText(1.0, this, barValue);
                    UnitColorUtils.setPressureText(1.01972, this, kgfPerSqCmValue);
                    UnitColorUtils.setPressureText(10197.2, this, eightParaText);
                    UnitColorUtils.setPressureText(14.5038, this, label8);
                    UnitColorUtils.setPressureText(2088.54, this, label9);
                    UnitColorUtils.setPressureText(0.0145038, this, elevationParaText);
                    UnitColorUtils.setPressureText(750.062, this, label11);
                    UnitColorUtils.setPressureText(75.0062, this, cmHgValue);
                    UnitColorUtils.setPressureText(29.53, this, fourteenParaText);
                    UnitColorUtils.setPressureText(10197.2, this, fifteenParaText);
                    label15.setText(String.valueOf(evaluateResult(401.463)));

                }
                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="KGF/SQ CM input">
                case 7 -> {
                    UnitColorUtils.setPressureText(0.967841, this, atmosphereValue);
                    UnitColorUtils.setPressureText(98066.5, this, label1);
                    UnitColorUtils.setPressureText(98.0665, this, kilopascalValue);
                    UnitColorUtils.setPressureText(980.665, this, fourParaText);
                    UnitColorUtils.setPressureText(0.0980665, this, fiveParaText);
                    UnitColorUtils.setPressureText(0.980665, this, barValue);
                    UnitColorUtils.setPressureText(1.0, this, kgfPerSqCmValue);
                    UnitColorUtils.setPressureText(10000.0, this, eightParaText);
                    UnitColorUtils.setPressureText(14.2233, this, label8);
                    UnitColorUtils.setPressureText(2048.16, this, label9);
                    UnitColorUtils.setPressureText(0.0142233, this, elevationParaText);
                    UnitColorUtils.setPressureText(735.559, this, label11);
                    UnitColorUtils.setPressureText(73.5559, this, cmHgValue);
                    UnitColorUtils.setPressureText(28.959, this, fourteenParaText);
                    UnitColorUtils.setPressureText(10000.0, this, fifteenParaText);
                    label15.setText(String.valueOf(evaluateResult(393.701)));

                }
                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="MM WATER input">
                case 8, 15 -> {
                    // Modes 8 and 15 share this table. In every case eightParaText and
                    // fifteenParaText receive the same factor. These values are the mode 7 factors
                    // divided by 10000, e.g. 98066.5 / 10000 = 9.80665.
                    UnitColorUtils.setPressureText(9.67841E-05, this, atmosphereValue);
                    UnitColorUtils.setPressureText(9.80665, this, label1);
                    UnitColorUtils.setPressureText(0.00980665, this, kilopascalValue);
                    UnitColorUtils.setPressureText(0.0980665, this, fourParaText);
                    UnitColorUtils.setPressureText(0.00000980665, this, fiveParaText);
                    UnitColorUtils.setPressureText(0.0000980665, this, barValue);
                    UnitColorUtils.setPressureText(0.0001, this, kgfPerSqCmValue);
                    UnitColorUtils.setPressureText(1.0, this, eightParaText);
                    UnitColorUtils.setPressureText(0.00142233, this, label8);
                    UnitColorUtils.setPressureText(0.204816, this, label9);
                    UnitColorUtils.setPressureText(0.00000142233, this, elevationParaText);
                    UnitColorUtils.setPressureText(0.0735559, this, label11);
                    UnitColorUtils.setPressureText(0.00735559, this, cmHgValue);
                    UnitColorUtils.setPressureText(0.0028959, this, fourteenParaText);
                    UnitColorUtils.setPressureText(1.0, this, fifteenParaText);
                    label15.setText(String.valueOf(evaluateResult(0.0393701)));

                }
                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="PSI input">
                case 9 -> {
                    UnitColorUtils.setPressureText(0.068046, this, atmosphereValue);
                    UnitColorUtils.setPressureText(6894.76, this, label1);
                    UnitColorUtils.setPressureText(6.89476, this, kilopascalValue);
                    UnitColorUtils.setPressureText(68.9476, this, fourParaText);
                    UnitColorUtils.setPressureText(0.00689476, this, fiveParaText);
                    UnitColorUtils.setPressureText(0.0689476, this, barValue);
                    UnitColorUtils.setPressureText(0.070307, this, kgfPerSqCmValue);
                    UnitColorUtils.setPressureText(703.07, this, eightParaText);
                    UnitColorUtils.setPressureText(1.0, this, label8);
                    UnitColorUtils.setPressureText(144.0, this, label9);
                    UnitColorUtils.setPressureText(0.001, this, elevationParaText);
                    UnitColorUtils.setPressureText(51.7149, this, label11);
                    UnitColorUtils.setPressureText(5.17149, this, cmHgValue);
                    UnitColorUtils.setPressureText(2.03602, this, fourteenParaText);
                    UnitColorUtils.setPressureText(703.07, this, fifteenParaText);
                    label15.setText(String.valueOf(evaluateResult(27.6799)));

                }
                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="PSF input">
                case 10 -> {
                    // label8 gets 0.00694444 ≈ 1 / 144, the inverse of the 144 that mode 9 puts in
                    // label9.
                    UnitColorUtils.setPressureText(0.000472541, this, atmosphereValue);
                    UnitColorUtils.setPressureText(47.8803, this, label1);
                    UnitColorUtils.setPressureText(0.0478803, this, kilopascalValue);
                    UnitColorUtils.setPressureText(0.478803, this, fourParaText);
                    UnitColorUtils.setPressureText(0.0000478803, this, fiveParaText);
                    UnitColorUtils.setPressureText(0.000478803, this, barValue);
                    UnitColorUtils.setPressureText(0.000488243, this, kgfPerSqCmValue);
                    UnitColorUtils.setPressureText(4.88243, this, eightParaText);
                    UnitColorUtils.setPressureText(0.00694444, this, label8);
                    UnitColorUtils.setPressureText(1.0, this, label9);
                    UnitColorUtils.setPressureText(0.00000694444, this, elevationParaText);
                    UnitColorUtils.setPressureText(0.359131, this, label11);
                    UnitColorUtils.setPressureText(0.0359131, this, cmHgValue);
                    UnitColorUtils.setPressureText(0.014139, this, fourteenParaText);
                    UnitColorUtils.setPressureText(4.88243, this, fifteenParaText);
                    label15.setText(String.valueOf(evaluateResult(0.192222)));

                }
                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="KSI input">
                case 11 -> {
                    // Most factors are the mode 9 factors times 1000, e.g. 51.7149 × 1000 =
                    // 51714.9.
                    UnitColorUtils.setPressureText(68.046, this, atmosphereValue);
                    UnitColorUtils.setPressureText(6894757.0, this, label1);
                    UnitColorUtils.setPressureText(6894.76, this, kilopascalValue);
                    UnitColorUtils.setPressureText(68947.6, this, fourParaText);
                    UnitColorUtils.setPressureText(6.89476, this, fiveParaText);
                    UnitColorUtils.setPressureText(68.9476, this, barValue);
                    UnitColorUtils.setPressureText(70.307, this, kgfPerSqCmValue);
                    UnitColorUtils.setPressureText(703070.0, this, eightParaText);
                    UnitColorUtils.setPressureText(1000.0, this, label8);
                    UnitColorUtils.setPressureText(144000.0, this, label9);
                    UnitColorUtils.setPressureText(1.0, this, elevationParaText);
                    UnitColorUtils.setPressureText(51714.9, this, label11);
                    UnitColorUtils.setPressureText(5171.49, this, cmHgValue);
                    UnitColorUtils.setPressureText(2036.02, this, fourteenParaText);
                    UnitColorUtils.setPressureText(703070.0, this, fifteenParaText);
                    label15.setText(String.valueOf(evaluateResult(27679.9)));

                }
                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="TORR input">
                case 12 -> {
                    UnitColorUtils.setPressureText(0.00131579, this, atmosphereValue);
                    UnitColorUtils.setPressureText(133.322, this, label1);
                    UnitColorUtils.setPressureText(0.133322, this, kilopascalValue);
                    UnitColorUtils.setPressureText(1.33322, this, fourParaText);
                    UnitColorUtils.setPressureText(0.000133322, this, fiveParaText);
                    UnitColorUtils.setPressureText(0.00133322, this, barValue);
                    UnitColorUtils.setPressureText(0.00135951, this, kgfPerSqCmValue);
                    UnitColorUtils.setPressureText(13.5951, this, eightParaText);
                    UnitColorUtils.setPressureText(0.0193368, this, label8);
                    UnitColorUtils.setPressureText(2.7845, this, label9);
                    UnitColorUtils.setPressureText(0.0000193368, this, elevationParaText);
                    UnitColorUtils.setPressureText(1.0, this, label11);
                    UnitColorUtils.setPressureText(0.1, this, cmHgValue);
                    UnitColorUtils.setPressureText(0.0393701, this, fourteenParaText);
                    UnitColorUtils.setPressureText(13.5951, this, fifteenParaText);
                    label15.setText(String.valueOf(evaluateResult(0.53524)));

                }
                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="CM HG input">
                case 13 -> {
                    // Each factor is the mode 12 factor times 10, e.g. 133.322 × 10 = 1333.22.
                    UnitColorUtils.setPressureText(0.0131579, this, atmosphereValue);
                    UnitColorUtils.setPressureText(1333.22, this, label1);
                    UnitColorUtils.setPressureText(1.33322, this, kilopascalValue);
                    UnitColorUtils.setPressureText(13.3322, this, fourParaText);
                    UnitColorUtils.setPressureText(0.00133322, this, fiveParaText);
                    UnitColorUtils.setPressureText(0.0133322, this, barValue);
                    UnitColorUtils.setPressureText(0.0135951, this, kgfPerSqCmValue);
                    UnitColorUtils.setPressureText(135.951, this, eightParaText);
                    UnitColorUtils.setPressureText(0.193368, this, label8);
                    UnitColorUtils.setPressureText(27.845, this, label9);
                    UnitColorUtils.setPressureText(0.000193368, this, elevationParaText);
                    UnitColorUtils.setPressureText(10.0, this, label11);
                    UnitColorUtils.setPressureText(1.0, this, cmHgValue);
                    UnitColorUtils.setPressureText(0.393701, this, fourteenParaText);
                    UnitColorUtils.setPressureText(135.951, this, fifteenParaText);
                    label15.setText(String.valueOf(evaluateResult(5.3524)));

                }
                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="IN HG input">
                case 14 -> {
                    // The 25.4 and 2.54 in label11 and cmHgValue keep the same 10:1 ratio between
                    // those rows that modes 12 and 13 have.
                    UnitColorUtils.setPressureText(0.0334211, this, atmosphereValue);
                    UnitColorUtils.setPressureText(3386.39, this, label1);
                    UnitColorUtils.setPressureText(3.38639, this, kilopascalValue);
                    UnitColorUtils.setPressureText(33.8639, this, fourParaText);
                    UnitColorUtils.setPressureText(0.00338639, this, fiveParaText);
                    UnitColorUtils.setPressureText(0.0338639, this, barValue);
                    UnitColorUtils.setPressureText(0.0345316, this, kgfPerSqCmValue);
                    UnitColorUtils.setPressureText(345.316, this, eightParaText);
                    UnitColorUtils.setPressureText(0.491154, this, label8);
                    UnitColorUtils.setPressureText(70.7262, this, label9);
                    UnitColorUtils.setPressureText(0.000491154, this, elevationParaText);
                    UnitColorUtils.setPressureText(25.4, this, label11);
                    UnitColorUtils.setPressureText(2.54, this, cmHgValue);
                    UnitColorUtils.setPressureText(1.0, this, fourteenParaText);
                    UnitColorUtils.setPressureText(345.316, this, fifteenParaText);
                    label15.setText(String.valueOf(evaluateResult(13.5951)));

                }
                // </editor-fold>

                // <editor-fold defaultstate="collapsed" desc="IN WATER input">
                case 16 -> {
                    // eightParaText and fifteenParaText get 25.4 here, and label15's own factor is
                    // 1.0.
                    UnitColorUtils.setPressureText(0.00245832, this, atmosphereValue);
                    UnitColorUtils.setPressureText(249.089, this, label1);
                    UnitColorUtils.setPressureText(0.249089, this, kilopascalValue);
                    UnitColorUtils.setPressureText(2.49089, this, fourParaText);
                    UnitColorUtils.setPressureText(0.000249089, this, fiveParaText);
                    UnitColorUtils.setPressureText(0.00249089, this, barValue);
                    UnitColorUtils.setPressureText(0.00254, this, kgfPerSqCmValue);
                    UnitColorUtils.setPressureText(25.4, this, eightParaText);
                    UnitColorUtils.setPressureText(0.0361273, this, label8);
                    UnitColorUtils.setPressureText(5.20233, this, label9);
                    UnitColorUtils.setPressureText(0.0000361273, this, elevationParaText);
                    UnitColorUtils.setPressureText(1.86832, this, label11);
                    UnitColorUtils.setPressureText(0.186832, this, cmHgValue);
                    UnitColorUtils.setPressureText(0.0735559, this, fourteenParaText);
                    UnitColorUtils.setPressureText(25.4, this, fifteenParaText);
                    label15.setText(String.valueOf(evaluateResult(1.0)));

                }
                // </editor-fold>

                default -> {
                    // A mode outside 1 to 16 returns before adjustResultTextSizes, and the rows
                    // keep whatever they showed before.
                    return;
                }

            }

        }

        // Runs after both the zero table and a filled table. It is skipped only by the early
        // returns.
        adjustResultTextSizes();

    }

    public void clipboard_button(View view) {

        Toast toast;

        playFeedback();

        // Copies only when atmosphereValue holds something other than a one-character result
        // containing "0", which is what the zero table leaves behind.
        if (atmosphereValue.length() >= 1 && !(atmosphereValue.length() == 1 && ActivityHelpers.containsText(atmosphereValue, "0"))) {

            // Both arrays must have 16 entries in the same row order. The loop pairs the label of
            // buttons[i] with the value of views[i].
            TextView[] views = {atmosphereValue, label1, kilopascalValue, fourParaText, fiveParaText, barValue, kgfPerSqCmValue, eightParaText,
                    label8, label9, elevationParaText, label11, cmHgValue, fourteenParaText, fifteenParaText, label15};
            Button[] buttons = {atmosphereButton, actionButton0, actionButton1, actionButton2, actionButton3, actionButton4, actionButton5, actionButton6,
                    actionButton7, actionButton8, actionButton9, actionButton10, actionButton11, actionButton12, actionButton13, actionButton14};

            // One "unit = value" line per row
            String conversions = "";
            // The bound 15 is tied to the 16 entries in each array.
            for (int index = 0; index <= 15; index++) {
                // Each pass starts a builder from the text so far and keeps the returned string,
                // so the lines accumulate in row order.
                StringBuilder builder = StringBuilderHelper.newBuilder(conversions);
                UiHelper.appendButtonText(buttons[index], builder, " = ");
                conversions = UiHelper.appendViewText(views[index], builder, "\n");
            }

            // The copied text is a header, the 16 "unit = value" lines, then the app name and link
            // from resources.
            final String clipboardText = TextJoiner.join("Pressure unit conversion\n\n", conversions, "\n\n")
                    .append(getResources().getString(R.string.appname))
                    .append("\n")
                    .append(getResources().getString(R.string.applink))
                    .toString();

                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("text", clipboardText);
                clipboardManager.setPrimaryClip(clipData);

                toast = Toast.makeText(UCPressure.this, "Copied to clipboard", Toast.LENGTH_SHORT);

        } else {
            toast = Toast.makeText(UCPressure.this, "Empty calculation", Toast.LENGTH_SHORT);
        }

        toast.show();

    }
}
