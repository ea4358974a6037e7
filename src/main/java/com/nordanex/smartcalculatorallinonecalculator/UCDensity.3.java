package com.nordanex.smartcalculatorallinonecalculator;

import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.ActivityHelpers;
import listeners.DialogTextHelper;
import listeners.ViewTextAppender;

import util.TextJoiner;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;

import ads.FullScreenAd;

import text.StringBuilderHelper;

/**
 * Activity that converts one density between fifteen units. Each unit has a result TextView and a
 * label Button, paired by index from 0 to 14.
 */
public class UCDensity extends BaseActivity {

    public FullScreenAd interstitialAd;

    public SharedPreferences sharedPreference;

    public EditText displayInput;

    public Dialog bottomAdBreakDialog;
    public boolean isModeDarkTheme = true;

    /**
     * Index of the unit being converted from, valid from 1 to 15. Unit n writes 1.0 into
     * densityResult(n-1), so the default of 1 matches densityResult0.
     */
    public int selectedPara = 1;
    /**
     * These labels line up one-to-one with the result views below. densityUnitButton0 labels
     * densityResult0, and actionButtonK labels densityResult(K+1). clipboard_button depends on
     * this order.
     */
    public Button densityUnitButton0, actionButton0, actionButton1, actionButton2, actionButton3, actionButton4, actionButton5, actionButton6, actionButton7, actionButton8, actionButton9, actionButton10, actionButton11, actionButton12, actionButton13;
    public TextView densityResult0, densityResult1, densityResult2, densityResult3, densityResult4, densityResult5, densityResult6, densityResult7, densityResult8, densityResult9, densityResult10, densityResult11, densityResult12, densityResult13, densityResult14;
    /**
     * Shows the bottom "ad break" dialog and then the interstitial. Returns true only when an
     * interstitial is held. With none, it logs, returns false and leaves the dialog untouched.
     */
    public final boolean showAdBreak() {
        if (interstitialAd != null) {
            // Android requires window features to be requested before content is set, so these two
            // calls cannot swap.
            bottomAdBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            bottomAdBreakDialog.setContentView(R.layout.bottom_ad_break);
            bottomAdBreakDialog.setCancelable(false);

            // check dark theme
            if (isModeDarkTheme) {
                // In dark-theme mode the dialog gets black text on white-tinted backgrounds, not
                // the layout's own colours.
                TextView adBreakWaitText = bottomAdBreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout adBreakLinearLayout = bottomAdBreakDialog.findViewById(R.id.ad_break_linear_layout);

                adBreakWaitText.setTextColor(getResources().getColor(R.color.black));
                adBreakWaitText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

                adBreakLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            LottieAnimationView adBreakLottieAnim = bottomAdBreakDialog.findViewById(R.id.ad_break_lottie_anim);

            // Despite the key name, the pick is not random. It is the stored index plus one, so
            // the first call with nothing stored under the key picks case 1.
            int randomPickID = sharedPreference.getInt("ad_break_random_anim_st", 0);

            randomPickID = randomPickID + 1;
            // Wrapping after 3 keeps the index inside the four switch cases, giving the order 1,
            // 2, 3, 0, 1, ... A value outside the cases would leave the layout's default
            // animation.
            if (randomPickID > 3) randomPickID = 0;
            pt0.o(sharedPreference, "ad_break_random_anim_st", randomPickID);

            // Each index from 0 to 3 selects one of the four bundled animations.
            switch (randomPickID) {
                case 0:
                    adBreakLottieAnim.setAnimation(R.raw.animation_lottie_1);
                    break;
                case 1:
                    adBreakLottieAnim.setAnimation(R.raw.animation_lottie_2);
                    break;
                case 2:
                    adBreakLottieAnim.setAnimation(R.raw.animation_lottie_3);
                    break;
                case 3:
                    adBreakLottieAnim.setAnimation(R.raw.animation_lottie_4);
                    break;
            }

            // The full-width size, bottom gravity and animation style are set on the window only
            // after show().
            bottomAdBreakDialog.show();
            bottomAdBreakDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            TextJoiner.styleWindow(0, bottomAdBreakDialog.getWindow());
            bottomAdBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            bottomAdBreakDialog.getWindow().setGravity(Gravity.BOTTOM);

            // The dialog is already showing when the interstitial is asked to show, so it sits
            // behind or after the ad.
            interstitialAd.show(UCDensity.this);
            return true;
        } else {
            // No dialog is built on this path.
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }



    public static int defaultPrecision;


    /**
     * Recomputes all fifteen result views for the selected unit from the display text. Malformed
     * input keeps the previous results. Empty input, or input with several decimal points, resets
     * every result to "0".
     */
    public final void convertInput() {
        boolean isError = false;
        boolean hasExtraDecimal = false;

        String input = displayInput.getText().toString();

        // more than one decimal point
        if (input.contains(".") && input.length() >= 2 && (pt0.j(displayInput.getText().toString(), ".", "", input.length()) >= 2))
            hasExtraDecimal = true;

        // check condition
        if (input.startsWith("E"))
            isError = true;

        // check condition
        if (input.endsWith("E"))
            isError = true;

        // check condition
        if (input.matches(".*[InfinityNaN].*"))
            isError = true;

        // Strips the decimal separator, "E" and "-" only to test whether a digit-like character
        // remains. For example "-." becomes "" and is treated like empty input.
        String input_number = input.replace(getResources().getString(R.string.decimalText), "").replaceAll("E", "").replaceAll("-", "");

        // Only non-empty input that passed every check reaches the table.
        if (input_number.length() >= 1 && !isError && !hasExtraDecimal) {
            Double resultValue;

            //Equivalent Density Result on different Density units
            switch (selectedPara) {
                // Each case is one row of a 15 x 15 factor table. Slot j holds the amount of unit
                // j equal to one of the selected unit, and the selected unit's own slot holds 1.0.
                // Adding a unit means a new case here plus a new slot in every case.
                case 1:
                    DialogTextHelper.setConvertedValue(1.0, this, densityResult0);
                    DialogTextHelper.setConvertedValue(0.001, this, densityResult1);
                    DialogTextHelper.setConvertedValue(1000.0, this, densityResult2);
                    DialogTextHelper.setConvertedValue(0.578037, this, densityResult3);
                    DialogTextHelper.setConvertedValue(998.847, this, densityResult4);
                    DialogTextHelper.setConvertedValue(133.526, this, densityResult5);
                    DialogTextHelper.setConvertedValue(160.359, this, densityResult6);
                    DialogTextHelper.setConvertedValue(8.3454, this, densityResult7);
                    DialogTextHelper.setConvertedValue(10.0224, this, densityResult8);
                    DialogTextHelper.setConvertedValue(0.0361273, this, densityResult9);
                    DialogTextHelper.setConvertedValue(62.428, this, densityResult10);
                    DialogTextHelper.setConvertedValue(0.00112287, this, densityResult11);
                    DialogTextHelper.setConvertedValue(1.94032, this, densityResult12);
                    DialogTextHelper.setConvertedValue(833.333, this, densityResult13);
                    resultValue = 1.00016;
                    break;
                case 2:
                    DialogTextHelper.setConvertedValue(1000.0, this, densityResult0);
                    DialogTextHelper.setConvertedValue(1.0, this, densityResult1);
                    DialogTextHelper.setConvertedValue(1E06, this, densityResult2);
                    DialogTextHelper.setConvertedValue(578.037, this, densityResult3);
                    DialogTextHelper.setConvertedValue(998847.0, this, densityResult4);
                    DialogTextHelper.setConvertedValue(133526.0, this, densityResult5);
                    DialogTextHelper.setConvertedValue(160359.0, this, densityResult6);
                    DialogTextHelper.setConvertedValue(8345.4, this, densityResult7);
                    DialogTextHelper.setConvertedValue(10022.4, this, densityResult8);
                    DialogTextHelper.setConvertedValue(36.1273, this, densityResult9);
                    DialogTextHelper.setConvertedValue(62428.0, this, densityResult10);
                    DialogTextHelper.setConvertedValue(1.12287, this, densityResult11);
                    DialogTextHelper.setConvertedValue(1940.32, this, densityResult12);
                    DialogTextHelper.setConvertedValue(833333.0, this, densityResult13);
                    resultValue = 1000.16;
                    break;
                case 3:
                    DialogTextHelper.setConvertedValue(0.001, this, densityResult0);
                    DialogTextHelper.setConvertedValue(1e-06, this, densityResult1);
                    DialogTextHelper.setConvertedValue(1.0, this, densityResult2);
                    DialogTextHelper.setConvertedValue(0.000578037, this, densityResult3);
                    DialogTextHelper.setConvertedValue(0.998847, this, densityResult4);
                    DialogTextHelper.setConvertedValue(0.133526, this, densityResult5);
                    DialogTextHelper.setConvertedValue(0.160359, this, densityResult6);
                    DialogTextHelper.setConvertedValue(0.0083454, this, densityResult7);
                    DialogTextHelper.setConvertedValue(0.0100224, this, densityResult8);
                    DialogTextHelper.setConvertedValue(3.61273e-05, this, densityResult9);
                    DialogTextHelper.setConvertedValue(0.062428, this, densityResult10);
                    DialogTextHelper.setConvertedValue(1.12287e-06, this, densityResult11);
                    DialogTextHelper.setConvertedValue(0.00194032, this, densityResult12);
                    DialogTextHelper.setConvertedValue(0.833333, this, densityResult13);
                    resultValue = 0.00100016;
                    break;
                // Rows are mutual reciprocals: case a, slot b equals 1 / (case b, slot a). Here
                // slot 9 is 0.0625, and case 10 has 16.0 in slot 3, since 1 / 16 = 0.0625. An
                // edited factor needs its counterpart changed too.
                case 4:
                    DialogTextHelper.setConvertedValue(1.72999, this, densityResult0);
                    DialogTextHelper.setConvertedValue(0.00172999, this, densityResult1);
                    DialogTextHelper.setConvertedValue(1729.99, this, densityResult2);
                    DialogTextHelper.setConvertedValue(1.0, this, densityResult3);
                    DialogTextHelper.setConvertedValue(1728.0, this, densityResult4);
                    DialogTextHelper.setConvertedValue(231.0, this, densityResult5);
                    DialogTextHelper.setConvertedValue(277.42, this, densityResult6);
                    DialogTextHelper.setConvertedValue(14.4375, this, densityResult7);
                    DialogTextHelper.setConvertedValue(17.3388, this, densityResult8);
                    DialogTextHelper.setConvertedValue(0.0625, this, densityResult9);
                    DialogTextHelper.setConvertedValue(108.0, this, densityResult10);
                    DialogTextHelper.setConvertedValue(0.00194256, this, densityResult11);
                    DialogTextHelper.setConvertedValue(3.35674, this, densityResult12);
                    DialogTextHelper.setConvertedValue(1441.66, this, densityResult13);
                    resultValue = 1.73027;
                    break;
                case 5:
                    DialogTextHelper.setConvertedValue(0.0010012, this, densityResult0);
                    DialogTextHelper.setConvertedValue(1.0012e-06, this, densityResult1);
                    DialogTextHelper.setConvertedValue(1.0012, this, densityResult2);
                    DialogTextHelper.setConvertedValue(0.0005787, this, densityResult3);
                    DialogTextHelper.setConvertedValue(1.0, this, densityResult4);
                    DialogTextHelper.setConvertedValue(0.13368, this, densityResult5);
                    DialogTextHelper.setConvertedValue(0.16054, this, densityResult6);
                    DialogTextHelper.setConvertedValue(0.008355, this, densityResult7);
                    DialogTextHelper.setConvertedValue(0.010034, this, densityResult8);
                    DialogTextHelper.setConvertedValue(3.6169e-05, this, densityResult9);
                    DialogTextHelper.setConvertedValue(0.0625, this, densityResult10);
                    DialogTextHelper.setConvertedValue(1.1242e-06, this, densityResult11);
                    DialogTextHelper.setConvertedValue(0.0019426, this, densityResult12);
                    DialogTextHelper.setConvertedValue(0.83429, this, densityResult13);
                    resultValue = 0.0010013;
                    break;
                case 6:
                    DialogTextHelper.setConvertedValue(0.00748915, this, densityResult0);
                    DialogTextHelper.setConvertedValue(7.48915e-06, this, densityResult1);
                    DialogTextHelper.setConvertedValue(7.48915, this, densityResult2);
                    DialogTextHelper.setConvertedValue(0.004329, this, densityResult3);
                    DialogTextHelper.setConvertedValue(7.48052, this, densityResult4);
                    DialogTextHelper.setConvertedValue(1.0, this, densityResult5);
                    DialogTextHelper.setConvertedValue(1.20095, this, densityResult6);
                    DialogTextHelper.setConvertedValue(0.0625, this, densityResult7);
                    DialogTextHelper.setConvertedValue(0.0750595, this, densityResult8);
                    DialogTextHelper.setConvertedValue(0.000270563, this, densityResult9);
                    DialogTextHelper.setConvertedValue(0.467532, this, densityResult10);
                    DialogTextHelper.setConvertedValue(8.40935e-06, this, densityResult11);
                    DialogTextHelper.setConvertedValue(0.0145314, this, densityResult12);
                    DialogTextHelper.setConvertedValue(6.24096, this, densityResult13);
                    resultValue = 0.00749035;
                    break;
                case 7:
                    DialogTextHelper.setConvertedValue(0.00623601, this, densityResult0);
                    DialogTextHelper.setConvertedValue(6.23602e-06, this, densityResult1);
                    DialogTextHelper.setConvertedValue(6.23601, this, densityResult2);
                    DialogTextHelper.setConvertedValue(0.00360464, this, densityResult3);
                    DialogTextHelper.setConvertedValue(6.22882, this, densityResult4);
                    DialogTextHelper.setConvertedValue(0.832672, this, densityResult5);
                    DialogTextHelper.setConvertedValue(1.0, this, densityResult6);
                    DialogTextHelper.setConvertedValue(0.052042, this, densityResult7);
                    DialogTextHelper.setConvertedValue(0.0625, this, densityResult8);
                    DialogTextHelper.setConvertedValue(0.00022529, this, densityResult9);
                    DialogTextHelper.setConvertedValue(0.389301, this, densityResult10);
                    DialogTextHelper.setConvertedValue(7.00223e-06, this, densityResult11);
                    DialogTextHelper.setConvertedValue(0.0120999, this, densityResult12);
                    DialogTextHelper.setConvertedValue(5.19668, this, densityResult13);
                    resultValue = 0.00623701;
                    break;
                case 8:
                    DialogTextHelper.setConvertedValue(0.119826, this, densityResult0);
                    DialogTextHelper.setConvertedValue(0.000119826, this, densityResult1);
                    DialogTextHelper.setConvertedValue(119.826, this, densityResult2);
                    DialogTextHelper.setConvertedValue(0.0692641, this, densityResult3);
                    DialogTextHelper.setConvertedValue(119.688, this, densityResult4);
                    DialogTextHelper.setConvertedValue(16.0, this, densityResult5);
                    DialogTextHelper.setConvertedValue(19.2152, this, densityResult6);
                    DialogTextHelper.setConvertedValue(1.0, this, densityResult7);
                    DialogTextHelper.setConvertedValue(1.20095, this, densityResult8);
                    DialogTextHelper.setConvertedValue(0.004329, this, densityResult9);
                    DialogTextHelper.setConvertedValue(7.48052, this, densityResult10);
                    DialogTextHelper.setConvertedValue(0.00013455, this, densityResult11);
                    DialogTextHelper.setConvertedValue(0.232502, this, densityResult12);
                    DialogTextHelper.setConvertedValue(99.8554, this, densityResult13);
                    resultValue = 0.119846;
                    break;
                case 9:
                    DialogTextHelper.setConvertedValue(0.0997762, this, densityResult0);
                    DialogTextHelper.setConvertedValue(9.97764e-05, this, densityResult1);
                    DialogTextHelper.setConvertedValue(99.7762, this, densityResult2);
                    DialogTextHelper.setConvertedValue(0.0576743, this, densityResult3);
                    DialogTextHelper.setConvertedValue(99.6612, this, densityResult4);
                    DialogTextHelper.setConvertedValue(13.3228, this, densityResult5);
                    DialogTextHelper.setConvertedValue(16.0, this, densityResult6);
                    DialogTextHelper.setConvertedValue(0.832672, this, densityResult7);
                    DialogTextHelper.setConvertedValue(1.0, this, densityResult8);
                    DialogTextHelper.setConvertedValue(0.00360464, this, densityResult9);
                    DialogTextHelper.setConvertedValue(6.22882, this, densityResult10);
                    DialogTextHelper.setConvertedValue(0.000112036, this, densityResult11);
                    DialogTextHelper.setConvertedValue(0.193598, this, densityResult12);
                    DialogTextHelper.setConvertedValue(83.1468, this, densityResult13);
                    resultValue = 0.0997922;
                    break;
                case 10:
                    DialogTextHelper.setConvertedValue(27.6799, this, densityResult0);
                    DialogTextHelper.setConvertedValue(0.0276799, this, densityResult1);
                    DialogTextHelper.setConvertedValue(27679.9, this, densityResult2);
                    DialogTextHelper.setConvertedValue(16.0, this, densityResult3);
                    DialogTextHelper.setConvertedValue(27648.0, this, densityResult4);
                    DialogTextHelper.setConvertedValue(3696.0, this, densityResult5);
                    DialogTextHelper.setConvertedValue(4438.72, this, densityResult6);
                    DialogTextHelper.setConvertedValue(231.0, this, densityResult7);
                    DialogTextHelper.setConvertedValue(277.42, this, densityResult8);
                    DialogTextHelper.setConvertedValue(1.0, this, densityResult9);
                    DialogTextHelper.setConvertedValue(1728.0, this, densityResult10);
                    DialogTextHelper.setConvertedValue(0.031081, this, densityResult11);
                    DialogTextHelper.setConvertedValue(53.7079, this, densityResult12);
                    DialogTextHelper.setConvertedValue(23066.6, this, densityResult13);
                    resultValue = 27.6843;
                    break;
                case 11:
                    DialogTextHelper.setConvertedValue(0.0160185, this, densityResult0);
                    DialogTextHelper.setConvertedValue(1.60185e-05, this, densityResult1);
                    DialogTextHelper.setConvertedValue(16.0185, this, densityResult2);
                    DialogTextHelper.setConvertedValue(0.00925926, this, densityResult3);
                    DialogTextHelper.setConvertedValue(16.0, this, densityResult4);
                    DialogTextHelper.setConvertedValue(2.13889, this, densityResult5);
                    DialogTextHelper.setConvertedValue(2.5687, this, densityResult6);
                    DialogTextHelper.setConvertedValue(0.133681, this, densityResult7);
                    DialogTextHelper.setConvertedValue(0.160544, this, densityResult8);
                    DialogTextHelper.setConvertedValue(0.000578704, this, densityResult9);
                    DialogTextHelper.setConvertedValue(1.0, this, densityResult10);
                    DialogTextHelper.setConvertedValue(1.79867e-05, this, densityResult11);
                    DialogTextHelper.setConvertedValue(0.031081, this, densityResult12);
                    DialogTextHelper.setConvertedValue(13.3487, this, densityResult13);
                    resultValue = 0.016021;
                    break;
                case 12:
                    DialogTextHelper.setConvertedValue(890.575, this, densityResult0);
                    DialogTextHelper.setConvertedValue(0.890575, this, densityResult1);
                    DialogTextHelper.setConvertedValue(890575.0, this, densityResult2);
                    DialogTextHelper.setConvertedValue(514.785, this, densityResult3);
                    DialogTextHelper.setConvertedValue(889548.0, this, densityResult4);
                    DialogTextHelper.setConvertedValue(118915.0, this, densityResult5);
                    DialogTextHelper.setConvertedValue(142812.0, this, densityResult6);
                    DialogTextHelper.setConvertedValue(7432.21, this, densityResult7);
                    DialogTextHelper.setConvertedValue(8925.72, this, densityResult8);
                    DialogTextHelper.setConvertedValue(32.174, this, densityResult9);
                    DialogTextHelper.setConvertedValue(55596.8, this, densityResult10);
                    DialogTextHelper.setConvertedValue(1.0, this, densityResult11);
                    DialogTextHelper.setConvertedValue(1728.0, this, densityResult12);
                    DialogTextHelper.setConvertedValue(742146.0, this, densityResult13);
                    resultValue = 890.718;
                    break;
                case 13:
                    DialogTextHelper.setConvertedValue(0.515379, this, densityResult0);
                    DialogTextHelper.setConvertedValue(0.000515379, this, densityResult1);
                    DialogTextHelper.setConvertedValue(515.379, this, densityResult2);
                    DialogTextHelper.setConvertedValue(0.297908, this, densityResult3);
                    DialogTextHelper.setConvertedValue(514.785, this, densityResult4);
                    DialogTextHelper.setConvertedValue(68.8167, this, densityResult5);
                    DialogTextHelper.setConvertedValue(82.6456, this, densityResult6);
                    DialogTextHelper.setConvertedValue(4.30104, this, densityResult7);
                    DialogTextHelper.setConvertedValue(5.16535, this, densityResult8);
                    DialogTextHelper.setConvertedValue(0.0186192, this, densityResult9);
                    DialogTextHelper.setConvertedValue(32.174, this, densityResult10);
                    DialogTextHelper.setConvertedValue(0.000578704, this, densityResult11);
                    DialogTextHelper.setConvertedValue(1.0, this, densityResult12);
                    DialogTextHelper.setConvertedValue(429.482, this, densityResult13);
                    resultValue = 0.515462;
                    break;
                case 14:
                    DialogTextHelper.setConvertedValue(0.0012, this, densityResult0);
                    DialogTextHelper.setConvertedValue(1.2e-06, this, densityResult1);
                    DialogTextHelper.setConvertedValue(1.2, this, densityResult2);
                    DialogTextHelper.setConvertedValue(0.000693644, this, densityResult3);
                    DialogTextHelper.setConvertedValue(1.19862, this, densityResult4);
                    DialogTextHelper.setConvertedValue(0.160232, this, densityResult5);
                    DialogTextHelper.setConvertedValue(0.192431, this, densityResult6);
                    DialogTextHelper.setConvertedValue(0.0100145, this, densityResult7);
                    DialogTextHelper.setConvertedValue(0.0120269, this, densityResult8);
                    DialogTextHelper.setConvertedValue(4.33528e-05, this, densityResult9);
                    DialogTextHelper.setConvertedValue(0.0749136, this, densityResult10);
                    DialogTextHelper.setConvertedValue(1.34744e-06, this, densityResult11);
                    DialogTextHelper.setConvertedValue(0.00232838, this, densityResult12);
                    DialogTextHelper.setConvertedValue(1.0, this, densityResult13);
                    resultValue = 0.00120019;
                    break;
                // The fifteenth unit has no slot among densityResult0 to 13. Its 1.0 goes into
                // resultValue, which fills densityResult14.
                case 15:
                    DialogTextHelper.setConvertedValue(0.99984, this, densityResult0);
                    DialogTextHelper.setConvertedValue(0.00099984, this, densityResult1);
                    DialogTextHelper.setConvertedValue(999.84, this, densityResult2);
                    DialogTextHelper.setConvertedValue(0.577944, this, densityResult3);
                    DialogTextHelper.setConvertedValue(998.687, this, densityResult4);
                    DialogTextHelper.setConvertedValue(133.505, this, densityResult5);
                    DialogTextHelper.setConvertedValue(160.333, this, densityResult6);
                    DialogTextHelper.setConvertedValue(8.34407, this, densityResult7);
                    DialogTextHelper.setConvertedValue(10.0208, this, densityResult8);
                    DialogTextHelper.setConvertedValue(0.0361215, this, densityResult9);
                    DialogTextHelper.setConvertedValue(62.4179, this, densityResult10);
                    DialogTextHelper.setConvertedValue(0.00112269, this, densityResult11);
                    DialogTextHelper.setConvertedValue(1.94001, this, densityResult12);
                    DialogTextHelper.setConvertedValue(833.2, this, densityResult13);
                    resultValue = 1.0;
                    break;
                // A selectedPara outside 1 to 15 leaves every result and the text sizes unchanged.
                default:
                    return;
            }

            // The last slot is written directly through roundValue and setText, not through
            // DialogTextHelper like the other fourteen.
            densityResult14.setText(String.valueOf(roundValue(resultValue)));
        } else {
            // keep the old results while the input is only malformed
            if (input_number.length() != 0 && !hasExtraDecimal)
                return;

            // This is reached for empty input, or for input with more than one decimal point.
            // Every slot, including densityResult14, goes back to "0", which is what
            // clipboard_button treats as nothing to copy.
            densityResult0.setText("0");
            densityResult1.setText("0");
            densityResult2.setText("0");
            densityResult3.setText("0");
            densityResult4.setText("0");
            densityResult5.setText("0");
            densityResult6.setText("0");
            densityResult7.setText("0");
            densityResult8.setText("0");
            densityResult9.setText("0");
            densityResult10.setText("0");
            densityResult11.setText("0");
            densityResult12.setText("0");
            densityResult13.setText("0");
            densityResult14.setText("0");
        }


        // Runs after both a normal conversion and a reset, but not after the early returns above.
        adjustDisplayTextSizes();
    }


    /**
     * Inserts text at the cursor in the display and plays the click feedback.
     */
    public final void insertText(String string) {
        // Typing resets the display to 20sp, in case a smaller size was applied earlier.
        displayInput.setTextSize(20.0f);
        playClickFeedback();

        String input = displayInput.getText().toString();
        // Only the selection start is used, so a selected range is kept and the new text goes in
        // front of it. With "12|3" and "5", the result is "1253".
        int indexOfCursor = displayInput.getSelectionStart();
        String input_before = input.substring(0, indexOfCursor);
        String input_after = input.substring(indexOfCursor);
        String inserted_number = String.format("%s%s%s", input_before, string, input_after);

        // insert number to the cursor position
        displayInput.setText(inserted_number);
        // The inserted string and the old cursor index are passed on so the cursor can be placed
        // relative to the insertion.
        ActivityHelpers.setCursorEnd(string, indexOfCursor, displayInput);
    }

    /**
     * Copies every unit label with its result to the clipboard as plain text, or shows "Empty
     * calculation".
     */
    public void clipboard_button(View view) {
        Toast toast;

        playClickFeedback();

        // Only densityResult0 decides whether there is something to copy. It is refused when that
        // view is empty, or is a single character matched by containsText against "0", the state
        // left by the reset in convertInput.
        if (densityResult0.getText().length() >= 1 && !(densityResult0.getText().length() == 1 && ActivityHelpers.containsText(densityResult0, "0"))) {
            TextView[] textViews = {densityResult0, densityResult1, densityResult2, densityResult3, densityResult4, densityResult5, densityResult6, densityResult7, densityResult8, densityResult9, densityResult10, densityResult11, densityResult12, densityResult13, densityResult14};
            Button[] buttons = {densityUnitButton0, actionButton0, actionButton1, actionButton2, actionButton3, actionButton4, actionButton5, actionButton6, actionButton7, actionButton8, actionButton9, actionButton10, actionButton11, actionButton12, actionButton13};

            String string = "";

            // The bound 14 matches the fifteen entries of both arrays. Each pass adds one "label =
            // value" line, with the label taken from the button at the same index.
            for (int i = 0; i <= 14; i++) {
                //Build the result for clipboard
                StringBuilder builder = StringBuilderHelper.createBuilder(string);
                ViewTextAppender.appendButtonText(buttons[i], builder, " = ");
                string = ViewTextAppender.appendViewText(textViews[i], builder, "\n");
            }

            // Wraps the lines with a heading, then the app name and link from string resources,
            // each on its own line.
            string = TextJoiner.join("Density unit conversion\n\n", string, "\n\n").append(getResources().getString(R.string.appname)).append("\n").append(getResources().getString(R.string.applink)).toString();

            ClipboardManager clipboard = (ClipboardManager) getSystemService(Activity.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", string);
            clipboard.setPrimaryClip(clip);

            toast = Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT);
        }


        // Exactly one toast is built on either branch, so it is shown once here.
        toast.show();
    }

}
