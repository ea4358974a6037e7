package com.nordanex.smartcalculatorallinonecalculator;

import common.TextJoiner;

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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.ActivityHelpers;
import helpers.TextAppender;
import app.listeners.UiHelper;

import ads.InterstitialAdHolder;

import text.StringBuilderHelper;

/**
 * Volume converter screen. The number typed into display is shown as 17 output views, one per
 * unit. selectedIndex (1 to 17) picks which factor row in updateConversions applies. The output
 * views also feed the clipboard copy, in a fixed order.
 */
public class UCVolume extends BaseActivity {

    public Button buttonOne, actionButton1, actionButton2, actionButton3, actionButton4,
            actionButton5, actionButton6, actionButton7, actionButton8, actionButton9,
            actionButton10, actionButton11, actionButton12, actionButton13,
            actionButton14, actionButton15, actionButton16;
    public EditText display;
    public TextView
            cubicMeterText, cubicCentimeterText, cubicFootText,
            cubicInchText, cubicYardText, eightParaText,
            elevationParaText, fifteenParaText, fourteenParaText,
            imperialGallonText, labelOne, labelFive, labelNine, labelSix,
            labelSeventeen, labelTen, labelTwo;
    public Dialog dialog;
    /**
     * selectedIndex starts at 1 so the first factor row is used before any other unit is picked.
     * Values outside 1 to 17 hit the default branch of updateConversions, which leaves every
     * output as it was.
     */
    public int currentMode = 0, selectedIndex = 1;
    public SharedPreferences prefs;
    public InterstitialAdHolder interstitialAd;
    public boolean dayMode = true;

    /**
     * Returns true only when interstitialAd is non-null; the ad-break sheet and the ad are then
     * both shown. Also relies on dialog and prefs already being set, since neither is checked
     * here.
     */
    public final boolean showInterstitialAd() {
        if (interstitialAd != null) {
            // Android requires window features to be requested before content is set, so this call
            // must stay ahead of setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_ad_break);
            dialog.setCancelable(false);

            // In day mode the sheet is recolored to the light theme colors. Otherwise the colors
            // from the bottom_ad_break layout are kept.
            if (dayMode) {
                TextView adTextView = dialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout adLinearLayout = dialog.findViewById(R.id.ad_break_linear_layout);
                adTextView.setTextColor(getResources().getColor(R.color.black));
                ColorStateList adTextViewColorCSL = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1));
                adTextView.setBackgroundTintList(adTextViewColorCSL);
                ColorStateList adTextViewColorCSL2 = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
                adLinearLayout.setBackgroundTintList(adTextViewColorCSL2);
            }

            LottieAnimationView lottieAnimationView = dialog.findViewById(R.id.ad_break_lottie_anim);
            // Cycles through the four animations across calls: 0, 1, 2, 3, then back to 0. With
            // nothing stored yet, the default 0 becomes 1, so the first sheet plays
            // animation_lottie_2.
            int randomAnimNumber = prefs.getInt("ad_break_random_anim_st", 0);
            randomAnimNumber++;
            if (randomAnimNumber > 3)
                randomAnimNumber = 0;
            // pt0.o gets the updated index under the same key read above. The next call then
            // continues the rotation from this value.
            pt0.o(prefs, "ad_break_random_anim_st", randomAnimNumber);

            // Covers exactly the values 0 to 3 that the wrap above allows. A fifth animation needs
            // both a new case and a higher wrap limit.
            switch (randomAnimNumber) {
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

            // The sheet is shown before interstitialAd.show so it is already on screen when the ad
            // is requested. The window size, background, animation and gravity below are applied
            // after show().
            dialog.show();
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, dialog.getWindow());
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            interstitialAd.show(UCVolume.this);

            return true;
        } else {
            Log.d(
                    "TAG",
                    "The interstitial ad wasn't ready yet."
            );
        }

        return false;
    }

    /**
     * Recomputes every output from the current display text and selectedIndex. Input that is blank
     * or holds only a separator, "E" or "-" zeroes all outputs. Input that is not yet a usable
     * number leaves the outputs unchanged.
     */
    public final void updateConversions() {
        // count is 1 only when the text contains ".", is at least two characters long, and pt0.j
        // returns 2 or more for it. Otherwise count is 0.
        int count = (!display.getText().toString().contains(".") || display.getText().toString().length() < 2 || pt0.j(display.getText().toString(), ".", "", display.getText().toString().length()) < 2) ? 0 : 1;
        // Any of these routes the text away from the conversion. The bracket in the regex is a
        // character class, so a single letter from "InfinityNaN" anywhere in the text is enough to
        // match.
        if (count != 0 || display.getText().toString().startsWith("E") || display.getText().toString().endsWith("E") || display.getText().toString().matches(".*[InfinityNaN].*") || display.getText().toString().replace(getResources().getString(R.string.decimalText), "").replaceAll("E", "").replaceAll("-", "").length() < 1) {

            // Zeroing happens only when nothing is left after removing the decimal separator, "E"
            // and "-", or when count is 1. A leading or trailing "E", or a matched letter, returns
            // here with the previous outputs still showing.
            if (display.getText().toString().replace(getResources().getString(R.string.decimalText), "").replaceAll("E", "").replaceAll("-", "").length() == 0 || count != 0) {
                // All 17 outputs are zeroed, including labelSix, so none of them keeps a value
                // from earlier input.
                cubicMeterText.setText("0");
                labelNine.setText("0");
                labelTen.setText("0");
                cubicCentimeterText.setText("0");
                cubicInchText.setText("0");
                cubicFootText.setText("0");
                cubicYardText.setText("0");
                eightParaText.setText("0");
                imperialGallonText.setText("0");
                labelSeventeen.setText("0");
                elevationParaText.setText("0");
                labelOne.setText("0");
                labelTwo.setText("0");
                fourteenParaText.setText("0");
                fifteenParaText.setText("0");
                labelFive.setText("0");
                labelSix.setText("0");
                adjustTextSizes();
            } else {
                return;
            }
        } else {
            // Assigned in every numbered case. The default branch returns, so multiplier is always
            // set by the time it is read below, as Java's definite assignment requires.
            double multiplier;
            // Each case is one source unit. It passes one factor per output view, always to the
            // same 16 views in the same order. The view whose factor is 1.0 is the selected unit
            // itself. labelSix is left out of this list and gets its value from multiplier
            // instead, so a new unit needs both the 16 calls and a multiplier.
            switch (selectedIndex) {
                case 1:
                    // Rows scale against each other. Every factor in case 2 is 1000 times the
                    // matching one here (0.001 becomes 1.0, 1000.0 becomes 1E06), and case 4 is
                    // 1E06 times this row. Editing one row therefore means checking the others
                    // that share its views.
                    UiHelper.setVolumeText(1.0, this, cubicMeterText);
                    UiHelper.setVolumeText(0.001, this, labelNine);
                    UiHelper.setVolumeText(1000.0, this, labelTen);
                    UiHelper.setVolumeText(1e-06, this, cubicCentimeterText);
                    UiHelper.setVolumeText(0.0610237, this, cubicInchText);
                    UiHelper.setVolumeText(3.53147e-05, this, cubicFootText);
                    UiHelper.setVolumeText(1.30795e-06, this, cubicYardText);
                    UiHelper.setVolumeText(0.000264172, this, eightParaText);
                    UiHelper.setVolumeText(0.000219969, this, imperialGallonText);
                    UiHelper.setVolumeText(6.28981e-06, this, labelSeventeen);
                    UiHelper.setVolumeText(6.11026e-06, this, elevationParaText);
                    UiHelper.setVolumeText(0.00211338, this, labelOne);
                    UiHelper.setVolumeText(0.00175975, this, labelTwo);
                    UiHelper.setVolumeText(0.00105669, this, fourteenParaText);
                    UiHelper.setVolumeText(0.000879877, this, fifteenParaText);
                    UiHelper.setVolumeText(0.033814, this, labelFive);
                    multiplier = 0.0351951;
                    break;
                case 2:
                    UiHelper.setVolumeText(1000.0, this, cubicMeterText);
                    UiHelper.setVolumeText(1.0, this, labelNine);
                    UiHelper.setVolumeText(1E06, this, labelTen);
                    UiHelper.setVolumeText(0.001, this, cubicCentimeterText);
                    UiHelper.setVolumeText(61.0237, this, cubicInchText);
                    UiHelper.setVolumeText(0.0353147, this, cubicFootText);
                    UiHelper.setVolumeText(0.00130795, this, cubicYardText);
                    UiHelper.setVolumeText(0.264172, this, eightParaText);
                    UiHelper.setVolumeText(0.219969, this, imperialGallonText);
                    UiHelper.setVolumeText(0.00628981, this, labelSeventeen);
                    UiHelper.setVolumeText(0.00611026, this, elevationParaText);
                    UiHelper.setVolumeText(2.11338, this, labelOne);
                    UiHelper.setVolumeText(1.75975, this, labelTwo);
                    UiHelper.setVolumeText(1.05669, this, fourteenParaText);
                    UiHelper.setVolumeText(0.879877, this, fifteenParaText);
                    UiHelper.setVolumeText(33.814, this, labelFive);
                    multiplier = 35.1951;
                    break;
                case 3:
                    UiHelper.setVolumeText(0.001, this, cubicMeterText);
                    UiHelper.setVolumeText(1e-06, this, labelNine);
                    UiHelper.setVolumeText(1.0, this, labelTen);
                    UiHelper.setVolumeText(1e-09, this, cubicCentimeterText);
                    UiHelper.setVolumeText(6.10237e-05, this, cubicInchText);
                    UiHelper.setVolumeText(3.53147e-08, this, cubicFootText);
                    UiHelper.setVolumeText(1.30795e-09, this, cubicYardText);
                    UiHelper.setVolumeText(2.64172e-07, this, eightParaText);
                    UiHelper.setVolumeText(2.19969e-07, this, imperialGallonText);
                    UiHelper.setVolumeText(6.28981e-09, this, labelSeventeen);
                    UiHelper.setVolumeText(6.11026e-09, this, elevationParaText);
                    UiHelper.setVolumeText(2.11338e-06, this, labelOne);
                    UiHelper.setVolumeText(1.75975e-06, this, labelTwo);
                    UiHelper.setVolumeText(1.05669e-06, this, fourteenParaText);
                    UiHelper.setVolumeText(8.79877e-07, this, fifteenParaText);
                    UiHelper.setVolumeText(3.3814e-05, this, labelFive);
                    multiplier = 3.51951e-05;
                    break;
                case 4:
                    // labelNine 1000.0 here against 1.0 in case 2 shows this row's unit equals
                    // 1000 of case 2's unit. cubicCentimeterText 1.0 marks this as the row where
                    // that view is the unit itself.
                    UiHelper.setVolumeText(1E06, this, cubicMeterText);
                    UiHelper.setVolumeText(1000.0, this, labelNine);
                    UiHelper.setVolumeText(1E09, this, labelTen);
                    UiHelper.setVolumeText(1.0, this, cubicCentimeterText);
                    UiHelper.setVolumeText(61023.7, this, cubicInchText);
                    UiHelper.setVolumeText(35.3147, this, cubicFootText);
                    UiHelper.setVolumeText(1.30795, this, cubicYardText);
                    UiHelper.setVolumeText(264.172, this, eightParaText);
                    UiHelper.setVolumeText(219.969, this, imperialGallonText);
                    UiHelper.setVolumeText(6.28981, this, labelSeventeen);
                    UiHelper.setVolumeText(6.11026, this, elevationParaText);
                    UiHelper.setVolumeText(2113.38, this, labelOne);
                    UiHelper.setVolumeText(1759.75, this, labelTwo);
                    UiHelper.setVolumeText(1056.69, this, fourteenParaText);
                    UiHelper.setVolumeText(879.877, this, fifteenParaText);
                    UiHelper.setVolumeText(33814.0, this, labelFive);
                    multiplier = 35195.1;
                    break;
                case 5:
                    UiHelper.setVolumeText(16.3871, this, cubicMeterText);
                    UiHelper.setVolumeText(0.0163871, this, labelNine);
                    UiHelper.setVolumeText(16387.1, this, labelTen);
                    UiHelper.setVolumeText(1.63871e-05, this, cubicCentimeterText);
                    UiHelper.setVolumeText(1.0, this, cubicInchText);
                    UiHelper.setVolumeText(0.000578704, this, cubicFootText);
                    UiHelper.setVolumeText(2.14335e-05, this, cubicYardText);
                    UiHelper.setVolumeText(0.004329, this, eightParaText);
                    UiHelper.setVolumeText(0.00360465, this, imperialGallonText);
                    UiHelper.setVolumeText(0.000103072, this, labelSeventeen);
                    UiHelper.setVolumeText(0.000100129, this, elevationParaText);
                    UiHelper.setVolumeText(0.034632, this, labelOne);
                    UiHelper.setVolumeText(0.0288372, this, labelTwo);
                    UiHelper.setVolumeText(0.017316, this, fourteenParaText);
                    UiHelper.setVolumeText(0.0144186, this, fifteenParaText);
                    UiHelper.setVolumeText(0.554113, this, labelFive);
                    multiplier = 0.576744;
                    break;
                case 6:
                    UiHelper.setVolumeText(28316.8, this, cubicMeterText);
                    UiHelper.setVolumeText(28.3168, this, labelNine);
                    UiHelper.setVolumeText(2.8316847E07, this, labelTen);
                    UiHelper.setVolumeText(0.0283168, this, cubicCentimeterText);
                    // 1728.0 is 12 × 12 × 12. Row 7 below has 27.0 (3 × 3 × 3) in cubicFootText
                    // and 46656.0 (1728 × 27) in cubicInchText, so rows 5, 6 and 7 stay consistent
                    // through those cube factors.
                    UiHelper.setVolumeText(1728.0, this, cubicInchText);
                    UiHelper.setVolumeText(1.0, this, cubicFootText);
                    UiHelper.setVolumeText(0.037037, this, cubicYardText);
                    UiHelper.setVolumeText(7.48052, this, eightParaText);
                    UiHelper.setVolumeText(6.22884, this, imperialGallonText);
                    UiHelper.setVolumeText(0.178108, this, labelSeventeen);
                    UiHelper.setVolumeText(0.173023, this, elevationParaText);
                    UiHelper.setVolumeText(59.8442, this, labelOne);
                    UiHelper.setVolumeText(49.8307, this, labelTwo);
                    UiHelper.setVolumeText(29.9221, this, fourteenParaText);
                    UiHelper.setVolumeText(24.9153, this, fifteenParaText);
                    UiHelper.setVolumeText(957.506, this, labelFive);
                    multiplier = 996.614;
                    break;
                case 7:
                    UiHelper.setVolumeText(764555.0, this, cubicMeterText);
                    UiHelper.setVolumeText(764.555, this, labelNine);
                    UiHelper.setVolumeText(7.64554858E08, this, labelTen);
                    UiHelper.setVolumeText(0.764555, this, cubicCentimeterText);
                    UiHelper.setVolumeText(46656.0, this, cubicInchText);
                    UiHelper.setVolumeText(27.0, this, cubicFootText);
                    UiHelper.setVolumeText(1.0, this, cubicYardText);
                    UiHelper.setVolumeText(201.974, this, eightParaText);
                    UiHelper.setVolumeText(168.179, this, imperialGallonText);
                    UiHelper.setVolumeText(4.80891, this, labelSeventeen);
                    UiHelper.setVolumeText(4.67163, this, elevationParaText);
                    UiHelper.setVolumeText(1615.79, this, labelOne);
                    UiHelper.setVolumeText(1345.43, this, labelTwo);
                    UiHelper.setVolumeText(807.896, this, fourteenParaText);
                    UiHelper.setVolumeText(672.714, this, fifteenParaText);
                    UiHelper.setVolumeText(25852.7, this, labelFive);
                    multiplier = 26908.6;
                    break;
                case 8:
                    // Rows 12, 14 and 16 are this row divided by 8, 4 and 128 respectively. For
                    // example 3785.41 / 8 = 473.176 and 3785.41 / 128 = 29.5735. Those divisors
                    // match the 8.0, 4.0 and 128.0 this row puts in labelOne, fourteenParaText and
                    // labelFive.
                    UiHelper.setVolumeText(3785.41, this, cubicMeterText);
                    UiHelper.setVolumeText(3.78541, this, labelNine);
                    UiHelper.setVolumeText(3.785412E06, this, labelTen);
                    UiHelper.setVolumeText(0.00378541, this, cubicCentimeterText);
                    UiHelper.setVolumeText(231.0, this, cubicInchText);
                    UiHelper.setVolumeText(0.133681, this, cubicFootText);
                    UiHelper.setVolumeText(0.00495113, this, cubicYardText);
                    UiHelper.setVolumeText(1.0, this, eightParaText);
                    UiHelper.setVolumeText(0.832674, this, imperialGallonText);
                    UiHelper.setVolumeText(0.0238095, this, labelSeventeen);
                    UiHelper.setVolumeText(0.0231298, this, elevationParaText);
                    UiHelper.setVolumeText(8.0, this, labelOne);
                    UiHelper.setVolumeText(6.66139, this, labelTwo);
                    UiHelper.setVolumeText(4.0, this, fourteenParaText);
                    UiHelper.setVolumeText(3.3307, this, fifteenParaText);
                    UiHelper.setVolumeText(128.0, this, labelFive);
                    multiplier = 133.228;
                    break;
                case 9:
                    // Rows 13, 15 and 17 relate to this row as 1/8, 1/4 and 1/160. For example
                    // 4546.09 / 8 = 568.261, and multiplier 160.0 here becomes 1.0 in case 17.
                    // Those divisors match the 8.0, 4.0 and 160.0 in labelTwo, fifteenParaText and
                    // multiplier.
                    UiHelper.setVolumeText(4546.09, this, cubicMeterText);
                    UiHelper.setVolumeText(4.54609, this, labelNine);
                    UiHelper.setVolumeText(4.54609E06, this, labelTen);
                    UiHelper.setVolumeText(0.00454609, this, cubicCentimeterText);
                    UiHelper.setVolumeText(277.419, this, cubicInchText);
                    UiHelper.setVolumeText(0.160544, this, cubicFootText);
                    UiHelper.setVolumeText(0.00594606, this, cubicYardText);
                    UiHelper.setVolumeText(1.20095, this, eightParaText);
                    UiHelper.setVolumeText(1.0, this, imperialGallonText);
                    UiHelper.setVolumeText(0.028594, this, labelSeventeen);
                    UiHelper.setVolumeText(0.0277778, this, elevationParaText);
                    UiHelper.setVolumeText(9.6076, this, labelOne);
                    UiHelper.setVolumeText(8.0, this, labelTwo);
                    UiHelper.setVolumeText(4.8038, this, fourteenParaText);
                    UiHelper.setVolumeText(4.0, this, fifteenParaText);
                    UiHelper.setVolumeText(153.722, this, labelFive);
                    multiplier = 160.0;
                    break;
                case 10:
                    UiHelper.setVolumeText(158987.0, this, cubicMeterText);
                    UiHelper.setVolumeText(158.987, this, labelNine);
                    UiHelper.setVolumeText(1.58987295E08, this, labelTen);
                    UiHelper.setVolumeText(0.158987, this, cubicCentimeterText);
                    UiHelper.setVolumeText(9702.0, this, cubicInchText);
                    UiHelper.setVolumeText(5.61458, this, cubicFootText);
                    UiHelper.setVolumeText(0.207948, this, cubicYardText);
                    UiHelper.setVolumeText(42.0, this, eightParaText);
                    UiHelper.setVolumeText(34.9723, this, imperialGallonText);
                    UiHelper.setVolumeText(1.0, this, labelSeventeen);
                    UiHelper.setVolumeText(0.971453, this, elevationParaText);
                    UiHelper.setVolumeText(336.0, this, labelOne);
                    UiHelper.setVolumeText(279.779, this, labelTwo);
                    UiHelper.setVolumeText(168.0, this, fourteenParaText);
                    UiHelper.setVolumeText(139.889, this, fifteenParaText);
                    UiHelper.setVolumeText(5376.0, this, labelFive);
                    multiplier = 5595.57;
                    break;
                case 11:
                    UiHelper.setVolumeText(163659.0, this, cubicMeterText);
                    UiHelper.setVolumeText(163.659, this, labelNine);
                    UiHelper.setVolumeText(1.6365924E08, this, labelTen);
                    UiHelper.setVolumeText(0.163659, this, cubicCentimeterText);
                    UiHelper.setVolumeText(9987.1, this, cubicInchText);
                    UiHelper.setVolumeText(5.77957, this, cubicFootText);
                    UiHelper.setVolumeText(0.214058, this, cubicYardText);
                    UiHelper.setVolumeText(43.2342, this, eightParaText);
                    UiHelper.setVolumeText(36.0, this, imperialGallonText);
                    UiHelper.setVolumeText(1.02939, this, labelSeventeen);
                    UiHelper.setVolumeText(1.0, this, elevationParaText);
                    UiHelper.setVolumeText(345.874, this, labelOne);
                    UiHelper.setVolumeText(288.0, this, labelTwo);
                    UiHelper.setVolumeText(172.937, this, fourteenParaText);
                    UiHelper.setVolumeText(144.0, this, fifteenParaText);
                    UiHelper.setVolumeText(5533.98, this, labelFive);
                    multiplier = 5760.0;
                    break;
                case 12:
                    UiHelper.setVolumeText(473.176, this, cubicMeterText);
                    UiHelper.setVolumeText(0.473176, this, labelNine);
                    UiHelper.setVolumeText(473176.0, this, labelTen);
                    UiHelper.setVolumeText(0.000473176, this, cubicCentimeterText);
                    UiHelper.setVolumeText(28.875, this, cubicInchText);
                    UiHelper.setVolumeText(0.0167101, this, cubicFootText);
                    UiHelper.setVolumeText(0.000618891, this, cubicYardText);
                    UiHelper.setVolumeText(0.125, this, eightParaText);
                    UiHelper.setVolumeText(0.104084, this, imperialGallonText);
                    UiHelper.setVolumeText(0.00297619, this, labelSeventeen);
                    UiHelper.setVolumeText(0.00289123, this, elevationParaText);
                    UiHelper.setVolumeText(1.0, this, labelOne);
                    UiHelper.setVolumeText(0.832674, this, labelTwo);
                    UiHelper.setVolumeText(0.5, this, fourteenParaText);
                    UiHelper.setVolumeText(0.416337, this, fifteenParaText);
                    UiHelper.setVolumeText(16.0, this, labelFive);
                    multiplier = 16.6535;
                    break;
                case 13:
                    UiHelper.setVolumeText(568.261, this, cubicMeterText);
                    UiHelper.setVolumeText(0.568261, this, labelNine);
                    UiHelper.setVolumeText(568261.0, this, labelTen);
                    UiHelper.setVolumeText(0.000568261, this, cubicCentimeterText);
                    UiHelper.setVolumeText(34.6774, this, cubicInchText);
                    UiHelper.setVolumeText(0.020068, this, cubicFootText);
                    UiHelper.setVolumeText(0.000743258, this, cubicYardText);
                    UiHelper.setVolumeText(0.150119, this, eightParaText);
                    UiHelper.setVolumeText(0.125, this, imperialGallonText);
                    UiHelper.setVolumeText(0.00357426, this, labelSeventeen);
                    UiHelper.setVolumeText(0.00347222, this, elevationParaText);
                    UiHelper.setVolumeText(1.20095, this, labelOne);
                    UiHelper.setVolumeText(1.0, this, labelTwo);
                    UiHelper.setVolumeText(0.600475, this, fourteenParaText);
                    UiHelper.setVolumeText(0.5, this, fifteenParaText);
                    UiHelper.setVolumeText(19.2152, this, labelFive);
                    multiplier = 20.0;
                    break;
                case 14:
                    UiHelper.setVolumeText(946.353, this, cubicMeterText);
                    UiHelper.setVolumeText(0.946353, this, labelNine);
                    UiHelper.setVolumeText(946353.0, this, labelTen);
                    UiHelper.setVolumeText(0.000946353, this, cubicCentimeterText);
                    UiHelper.setVolumeText(57.75, this, cubicInchText);
                    UiHelper.setVolumeText(0.0334201, this, cubicFootText);
                    UiHelper.setVolumeText(0.00123778, this, cubicYardText);
                    UiHelper.setVolumeText(0.25, this, eightParaText);
                    UiHelper.setVolumeText(0.208169, this, imperialGallonText);
                    UiHelper.setVolumeText(0.00595238, this, labelSeventeen);
                    UiHelper.setVolumeText(0.00578246, this, elevationParaText);
                    UiHelper.setVolumeText(2.0, this, labelOne);
                    UiHelper.setVolumeText(1.66535, this, labelTwo);
                    UiHelper.setVolumeText(1.0, this, fourteenParaText);
                    UiHelper.setVolumeText(0.832674, this, fifteenParaText);
                    UiHelper.setVolumeText(32.0, this, labelFive);
                    multiplier = 33.307;
                    break;
                case 15:
                    UiHelper.setVolumeText(1136.52, this, cubicMeterText);
                    UiHelper.setVolumeText(1.13652, this, labelNine);
                    UiHelper.setVolumeText(1.136523E06, this, labelTen);
                    UiHelper.setVolumeText(0.00113652, this, cubicCentimeterText);
                    UiHelper.setVolumeText(69.3549, this, cubicInchText);
                    UiHelper.setVolumeText(0.0401359, this, cubicFootText);
                    UiHelper.setVolumeText(0.00148652, this, cubicYardText);
                    UiHelper.setVolumeText(0.300237, this, eightParaText);
                    UiHelper.setVolumeText(0.25, this, imperialGallonText);
                    UiHelper.setVolumeText(0.00714851, this, labelSeventeen);
                    UiHelper.setVolumeText(0.00694444, this, elevationParaText);
                    UiHelper.setVolumeText(2.4019, this, labelOne);
                    UiHelper.setVolumeText(2.0, this, labelTwo);
                    UiHelper.setVolumeText(1.20095, this, fourteenParaText);
                    UiHelper.setVolumeText(1.0, this, fifteenParaText);
                    UiHelper.setVolumeText(38.4304, this, labelFive);
                    multiplier = 40.0;
                    break;
                case 16:
                    UiHelper.setVolumeText(29.5735, this, cubicMeterText);
                    UiHelper.setVolumeText(0.0295735, this, labelNine);
                    UiHelper.setVolumeText(29573.5, this, labelTen);
                    UiHelper.setVolumeText(2.95735e-05, this, cubicCentimeterText);
                    UiHelper.setVolumeText(1.80469, this, cubicInchText);
                    UiHelper.setVolumeText(0.00104438, this, cubicFootText);
                    UiHelper.setVolumeText(3.86807e-05, this, cubicYardText);
                    UiHelper.setVolumeText(0.0078125, this, eightParaText);
                    UiHelper.setVolumeText(0.00650527, this, imperialGallonText);
                    UiHelper.setVolumeText(0.000186012, this, labelSeventeen);
                    UiHelper.setVolumeText(0.000180702, this, elevationParaText);
                    UiHelper.setVolumeText(0.0625, this, labelOne);
                    UiHelper.setVolumeText(0.0520421, this, labelTwo);
                    UiHelper.setVolumeText(0.03125, this, fourteenParaText);
                    UiHelper.setVolumeText(0.0260211, this, fifteenParaText);
                    UiHelper.setVolumeText(1.0, this, labelFive);
                    multiplier = 1.04084;
                    break;
                case 17:
                    UiHelper.setVolumeText(28.4131, this, cubicMeterText);
                    UiHelper.setVolumeText(0.0284131, this, labelNine);
                    UiHelper.setVolumeText(28413.1, this, labelTen);
                    UiHelper.setVolumeText(2.84131e-05, this, cubicCentimeterText);
                    UiHelper.setVolumeText(1.73387, this, cubicInchText);
                    UiHelper.setVolumeText(0.0010034, this, cubicFootText);
                    UiHelper.setVolumeText(3.71629e-05, this, cubicYardText);
                    UiHelper.setVolumeText(0.00750594, this, eightParaText);
                    UiHelper.setVolumeText(0.00625, this, imperialGallonText);
                    UiHelper.setVolumeText(0.000178713, this, labelSeventeen);
                    UiHelper.setVolumeText(0.000173611, this, elevationParaText);
                    UiHelper.setVolumeText(0.0600475, this, labelOne);
                    UiHelper.setVolumeText(0.05, this, labelTwo);
                    UiHelper.setVolumeText(0.0300237, this, fourteenParaText);
                    UiHelper.setVolumeText(0.025, this, fifteenParaText);
                    UiHelper.setVolumeText(0.96076, this, labelFive);
                    multiplier = 1.0;
                    break;
                default:
                    // Unknown selectedIndex leaves the outputs untouched and skips
                    // adjustTextSizes.
                    return;
            }
            // labelSix is the only output set through evaluateExpression and String.valueOf rather
            // than UiHelper.setVolumeText. It is also the only one computed after the switch.
            labelSix.setText(String.valueOf(evaluateExpression(multiplier)));
            adjustTextSizes();
        }
    }

    /**
     * Inserts str at the cursor and resets the text size to 20 before the change. Example: text
     * "12" with the cursor at 1 and str "5" gives "152".
     */
    public final void insertText(String str) {
        display.setTextSize(20);
        playFeedback();
        String text = display.getText().toString();
        // start is used directly as a split index, so display must have a cursor position between
        // 0 and the text length when this runs.
        int start = display.getSelectionStart();
        String beforeCursor = text.substring(0, start);
        String afterCursor = text.substring(start);
        display.setText(String.format("%s%s%s", beforeCursor, str, afterCursor));
        // Moves the cursor using the inserted text and the old start, presumably to just after the
        // insert, so repeated presses keep typing in order.
        ActivityHelpers.setCursorEnd(str, start, display);
    }

    /**
     * Copies every unit label with its value as plain text. If the first output shows nothing, or
     * a single "0", it only shows "Empty calculation" and the clipboard is not touched.
     */
    public void clipboard_button(View view) {
        playFeedback();
        Toast toast;
        // Only cubicMeterText is checked. A result that reads exactly "0" there counts as empty
        // even if other outputs differ.
        if (cubicMeterText.length() < 1 || (cubicMeterText.length() == 1 && ActivityHelpers.containsText(cubicMeterText, "0"))) {
            toast = Toast.makeText(UCVolume.this, "Empty calculation", Toast.LENGTH_SHORT);
        } else {
            // These two arrays are parallel. Entry i of the buttons labels entry i of the text
            // views, and the order follows the setVolumeText order with labelSix last. Both must
            // keep 17 entries because the loop below reads indexes 0 to 16.
            TextView[] publicClipboardTextViews = {cubicMeterText, labelNine, labelTen, cubicCentimeterText, cubicInchText, cubicFootText, cubicYardText, eightParaText, imperialGallonText, labelSeventeen, elevationParaText, labelOne, labelTwo, fourteenParaText, fifteenParaText, labelFive, labelSix};
            Button[] publicClipboardTextViews2 = {buttonOne, actionButton1, actionButton2, actionButton3, actionButton4, actionButton5, actionButton6, actionButton7, actionButton8, actionButton9, actionButton10, actionButton11, actionButton12, actionButton13, actionButton14, actionButton15, actionButton16};

            String clipboardText = "";
            // Each pass adds one line of the form "<button text> = <value>\n". With 17 pairs the
            // result has 17 lines, each ending in a newline.
            for (int i = 0; i <= 16; i++) {
                StringBuilder clipboardTextSb = StringBuilderHelper.newBuilder(clipboardText);
                TextAppender.appendText(publicClipboardTextViews2[i], clipboardTextSb, " = ");
                clipboardText = TextAppender.appendTextAndBuild(publicClipboardTextViews[i], clipboardTextSb, "\n");
            }
            // Final layout is the heading, a blank line, the 17 lines, a blank line, then the app
            // name and app link on separate lines.
            String clipboardTextForSave = TextJoiner.concat("Volume unit conversion\n\n", clipboardText, "\n\n")
                    .append(getResources().getString(R.string.appname))
                    .append("\n")
                    .append(getResources().getString(R.string.applink))
                    .toString();
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", clipboardTextForSave);
            clipboard.setPrimaryClip(clip);
            toast = Toast.makeText(UCVolume.this, "Copied to clipboard", Toast.LENGTH_SHORT);
        }
        toast.show();
    }
}
