package com.nordanex.smartcalculatorallinonecalculator;

import support.TextJoiner;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.UnitColorUtils;
import app.listeners.ActivityHelpers;

import ads.FullScreenAd;

/**
 * Screen that fills 18 result rows from expressionField. Each row gets the factor that the table
 * in convertInput holds for the current precisionMode.
 */
public class UCFlowvolume extends BaseActivity {
    public SharedPreferences prefs;
    public FullScreenAd interstitialAd;
    public final int[] backgroundResIds = new int[3];
    public Dialog adBreakDialog;
    public float dimAlpha = 0.85f;
    public boolean darkMode = true;
    /**
     * Result rows 1 to 18, filled in this order by convertInput.
     */
    public TextView displayRow1;
    public TextView displayRow2;
    public TextView displayRow3;
    public TextView displayRow4;
    public TextView displayRow5;
    public TextView displayRow6;
    public TextView displayRow7;
    public TextView displayRow8;
    public TextView displayRow9;
    public TextView displayRow10;
    public TextView displayRow11;
    public TextView displayRow12;
    public TextView displayRow13;
    public TextView displayRow14;
    public TextView displayRow15;
    public TextView displayRow16;
    public TextView displayRow17;
    public TextView displayRow18;
    public EditText expressionField;
    /**
     * Selects the source row for convertInput. Valid values are 1 to 18, and it starts at row 1.
     */
    public int precisionMode = 1;

    /**
     * Shows the bottom ad-break dialog and then presents interstitialAd. It returns true only when
     * interstitialAd is non-null. Otherwise it logs and returns false without touching the dialog.
     * When an ad is present, adBreakDialog and prefs must already be set.
     */
    public final boolean showInterstitialAd() {
        if (interstitialAd != null) {
            // requestWindowFeature has to come before setContentView, because Android throws once
            // content has been added to the window.
            adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adBreakDialog.setContentView(R.layout.bottom_ad_break);
            // Back press and outside touch cannot close the dialog, and nothing in this method
            // dismisses it.
            adBreakDialog.setCancelable(false);
            // With darkMode set, the wait text turns black, and the wait text and the layout get
            // the theme_white_1 and theme_white_0 tints.
            if (darkMode) {
                final TextView waitTextView = adBreakDialog.findViewById(R.id.ad_break_wait_text);
                final LinearLayout linearLayout = adBreakDialog.findViewById(R.id.ad_break_linear_layout);
                waitTextView.setTextColor(getResources().getColor(R.color.black));
                waitTextView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            LottieAnimationView adBreakLottieAnim = adBreakDialog.findViewById(R.id.ad_break_lottie_anim);
            // The index read under "ad_break_random_anim_st" is advanced by one and wrapped past 3
            // back to 0. A stored 0, which is also the default, gives 1, and a stored 3 gives 0.
            // The switch below covers exactly 0 to 3.
            int adBreakRandomAnim = prefs.getInt("ad_break_random_anim_st", 0) + 1;
            if (adBreakRandomAnim > 3) adBreakRandomAnim = 0;
            pt0.o(prefs, "ad_break_random_anim_st", adBreakRandomAnim);
            switch (adBreakRandomAnim) {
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

            adBreakDialog.show(); // displaying ad_break_dialog

            // These settings are applied after show(). The window becomes full width and wraps its
            // content height, and the gravity set below pins it to the bottom edge.
            adBreakDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextJoiner.applyWindowBackground(0, adBreakDialog.getWindow());
            adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);

            interstitialAd.present(this);
            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        return false;
    }

    /**
     * Rebuilds all 18 rows from expressionField. It ends in one of three ways: it returns with the
     * rows unchanged, it resets every row to "0", or it writes one factor per row for the current
     * precisionMode.
     */
    public final void convertInput() {
        String checkfunction = expressionField.getText().toString();
        // rejects input holding more than one decimal point
        boolean error = checkfunction.contains(".") && checkfunction.length() >= 2 && pt0.j(expressionField.getText().toString(), ".", "", checkfunction.length()) >= 2;
        boolean eterror = checkfunction.startsWith("E");
        boolean eet = checkfunction.endsWith("E");
        // The brackets form a character class. This matches text holding any one of the letters I,
        // n, f, i, t, y, N or a, which includes the words "Infinity" and "NaN".
        boolean infini = checkfunction.matches(".*[InfinityNaN].*");
        // This is the text left after removing the decimalText string, every "E" and every "-". It
        // is empty when the input holds nothing else. replaceAll treats its first argument as a
        // regex, but "E" and "-" have no special meaning there, so they are removed literally.
        String expression_field = expressionField.getText().toString().replace(getResources().getString(R.string.decimalText), "").replaceAll("E", "").replaceAll("-", "");
        if (expression_field.length() < 1 || eterror || infini || eet || error) {
            // There are two outcomes here. If the remainder is non-empty and only the "E" or
            // letter checks fired, the method returns and the rows keep their previous values;
            // "5E" and "E5" both end this way. If the remainder is empty, as for "", "-" or "E",
            // or error is set, all 18 rows are reset to "0".
            if (expression_field.length() != 0 && !error) {
                return;
            }
            displayRow1.setText("0");
            displayRow2.setText("0");
            displayRow3.setText("0");
            displayRow4.setText("0");
            displayRow5.setText("0");
            displayRow6.setText("0");
            displayRow7.setText("0");
            displayRow8.setText("0");
            displayRow9.setText("0");
            displayRow10.setText("0");
            displayRow11.setText("0");
            displayRow12.setText("0");
            displayRow13.setText("0");
            displayRow14.setText("0");
            displayRow15.setText("0");
            displayRow16.setText("0");
            displayRow17.setText("0");
            displayRow18.setText("0");
            // Text sizes are adjusted after all 18 rows change, just as on the converting path.
            adjustDisplayTextSizes();
            return;
        }

        double lastRowValue;
        // precisionMode picks the source row: in case k the factor for row k is 1.0, and every
        // other row gets its factor relative to that row. The table is mirrored, so the factor for
        // row j in case k is the reciprocal of the factor for row k in case j. For example, case 1
        // puts 60.0 in row 2 and case 2 puts 0.0166667 (1/60) in row 1. Changing one constant
        // means changing its mirror as well.
        switch (precisionMode) {
            // Within each case the rows form runs that step by fixed ratios. Rows 1 to 4 and rows
            // 5 to 8 go ×60, ×60, ×24. Rows 9 and 10, and rows 11 and 12, go ×60. Rows 13 to 15
            // and rows 16 to 18 go ×60, ×24. Rows 5 to 8 equal rows 1 to 4 times 0.001, as in 1.0
            // → 0.001 and 60.0 → 0.06. In case 1, 15.8503 × 60 ≈ 951.019 and 951.019 × 24 ≈
            // 22824.5.
            case 1:
                // Most constants carry about six significant figures, so the mirror and ratio
                // rules hold only to that precision. For example, 1/60 is stored as 0.0166667.
                // Case 15 carries seven figures.
                UnitColorUtils.setFlowvolumeText(1.0, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(60.0, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(3600.0, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(86400.0, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(0.001, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(0.06, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(3.6, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(86.4, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(61.0237, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(3661.42, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(0.0353147, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(2.11888, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(15.8503, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(951.019, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(22824.5, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(13.1981, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(791.888, this, displayRow17);
                // Row 18's factor goes into lastRowValue and is used after the switch. Every
                // numbered case must assign it, because the default branch leaves by returning
                // instead.
                lastRowValue = 19005.3;
                break;
            case 2:
                UnitColorUtils.setFlowvolumeText(0.0166667, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(1.0, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(60.0, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(1440.0, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(1.66667e-05, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(0.001, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(0.06, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(1.44, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(1.01706, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(61.0237, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(0.000588578, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(0.0353147, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(0.264172, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(15.8503, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(380.408, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(0.219969, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(13.1981, this, displayRow17);
                lastRowValue = 316.755;
                break;
            case 3:
                UnitColorUtils.setFlowvolumeText(0.000277778, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(0.0166667, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(1.0, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(24.0, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(2.77778e-07, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(1.66667e-05, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(0.001, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(0.024, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(0.016951, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(1.01706, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(9.80963e-06, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(0.000588578, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(0.00440287, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(0.264172, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(6.34013, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(0.00366615, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(0.219969, this, displayRow17);
                lastRowValue = 5.27925;
                break;
            case 4:
                UnitColorUtils.setFlowvolumeText(1.15741e-05, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(0.000694444, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(0.0416667, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(1.0, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(1.15741e-08, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(6.94444e-07, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(4.16667e-05, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(0.001, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(0.000706293, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(0.0423776, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(4.08735e-07, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(2.45241e-05, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(0.000183453, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(0.0110072, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(0.264172, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(0.000152756, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(0.00916537, this, displayRow17);
                lastRowValue = 0.219969;
                break;
            case 5:
                UnitColorUtils.setFlowvolumeText(1000.0, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(60000.0, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(3.6E06, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(8.64E07, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(1.0, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(60.0, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(3600.0, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(86400.0, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(61023.7, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(3.661425E06, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(35.3147, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(2118.88, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(15850.3, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(951019.0, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(2.2824465E07, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(549.922, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(32995.3, this, displayRow17);
                lastRowValue = 791887.0;
                break;
            case 6:
                UnitColorUtils.setFlowvolumeText(16.6667, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(1000.0, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(60000.0, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(1.44E06, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(0.0166667, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(1.0, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(60.0, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(1440.0, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(1017.06, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(61023.7, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(0.588578, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(35.3147, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(264.172, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(15850.3, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(380408.0, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(219.969, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(13198.1, this, displayRow17);
                lastRowValue = 316755.0;
                break;
            case 7:
                UnitColorUtils.setFlowvolumeText(0.277778, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(16.6667, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(1000.0, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(24000.0, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(0.000277778, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(0.0166667, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(1.0, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(24.0, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(16.951, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(1017.06, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(0.00980963, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(0.588578, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(4.40287, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(264.172, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(6340.13, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(3.66615, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(219.969, this, displayRow17);
                lastRowValue = 5279.25;
                break;
            case 8:
                UnitColorUtils.setFlowvolumeText(0.0115741, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(0.694444, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(41.6667, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(1000.0, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(1.15741e-05, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(0.000694444, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(0.0416667, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(1.0, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(0.706293, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(42.3776, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(0.000408735, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(0.0245241, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(0.183453, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(11.0072, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(264.172, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(0.152756, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(9.16537, this, displayRow17);
                lastRowValue = 219.969;
                break;
            case 9:
                UnitColorUtils.setFlowvolumeText(0.0163871, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(0.983224, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(58.9934, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(1415.84, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(1.63871e-05, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(0.000983224, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(0.0589934, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(1.41584, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(1.0, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(60.0, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(0.000578704, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(0.0347222, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(0.25974, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(15.5844, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(374.026, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(0.216279, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(12.9767, this, displayRow17);
                lastRowValue = 311.441;
                break;
            case 10:
                UnitColorUtils.setFlowvolumeText(0.000273118, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(0.0163871, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(0.983224, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(23.5974, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(2.73118e-07, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(1.63871e-05, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(0.000983224, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(0.0235974, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(0.0166667, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(1.0, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(9.64506e-06, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(0.000578704, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(0.004329, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(0.25974, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(6.23377, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(0.00360464, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(0.216279, this, displayRow17);
                lastRowValue = 5.19069;
                break;
            case 11:
                UnitColorUtils.setFlowvolumeText(28.3168, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(1699.01, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(101941.0, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(2.446576E06, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(0.0283168, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(1.69901, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(101.941, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(2446.58, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(1728.0, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(103680.0, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(1.0, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(60.0, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(448.831, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(26929.9, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(646317.0, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(373.729, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(22423.8, this, displayRow17);
                lastRowValue = 538170.0;
                break;
            case 12:
                UnitColorUtils.setFlowvolumeText(0.471947, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(28.3168, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(1699.01, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(40776.3, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(0.000471947, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(0.0283168, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(1.69901, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(40.7763, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(28.8, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(1728.0, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(0.0166667, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(1.0, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(7.48052, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(448.831, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(10771.9, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(6.22882, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(373.729, this, displayRow17);
                lastRowValue = 8969.5;
                break;
            case 13:
                UnitColorUtils.setFlowvolumeText(0.0630902, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(3.78541, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(227.125, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(5450.99, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(6.30902e-05, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(0.00378541, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(0.227125, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(5.45099, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(3.85, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(231.0, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(0.00222801, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(0.133681, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(1.0, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(60.0, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(1440.0, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(0.832672, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(49.9603, this, displayRow17);
                lastRowValue = 1199.05;
                break;
            case 14:
                UnitColorUtils.setFlowvolumeText(0.0010515, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(0.0630902, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(3.78541, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(90.8499, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(1.0515e-06, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(6.30902e-05, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(0.00378541, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(0.0908499, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(0.0641667, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(3.85, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(3.71335e-05, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(0.00222801, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(0.0166667, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(1.0, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(24.0, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(0.0138779, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(0.832672, this, displayRow17);
                lastRowValue = 19.9841;
                break;
            case 15:
                UnitColorUtils.setFlowvolumeText(4.381264e-05, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(0.002628758, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(0.1577255, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(3.785412, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(4.381264e-08, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(2.628758e-06, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(0.0001577255, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(0.003785412, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(0.002673611, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(0.1604167, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(1.547229e-06, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(9.283372e-05, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(0.0006944444, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(0.04166667, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(1.0, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(0.0005782448, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(0.03469469, this, displayRow17);
                lastRowValue = 0.8326725;
                break;
            case 16:
                UnitColorUtils.setFlowvolumeText(0.0757683, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(4.5461, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(272.766, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(6546.38, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(7.57683e-05, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(0.0045461, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(0.272766, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(6.54638, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(4.62367, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(277.42, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(0.00267573, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(0.160544, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(1.20095, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(72.0571, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(1729.37, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(1.0, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(60.0, this, displayRow17);
                lastRowValue = 1440.0;
                break;
            case 17:
                UnitColorUtils.setFlowvolumeText(0.0012628, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(0.075768, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(4.5461, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(109.11, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(1.2628e-06, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(7.5768e-05, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(0.0045461, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(0.10911, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(0.077061, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(4.6237, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(4.4596e-05, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(0.0026757, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(0.020016, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(1.201, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(28.823, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(0.016667, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(1.0, this, displayRow17);
                lastRowValue = 24.0;
                break;
            case 18:
                UnitColorUtils.setFlowvolumeText(5.26169e-05, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(0.00315701, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(0.189421, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(4.5461, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(5.26169e-08, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(3.15701e-06, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(0.000189421, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(0.0045461, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(0.00321088, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(0.192653, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(1.85815e-06, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(0.000111489, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(0.000833995, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(0.0500397, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(1.20095, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(0.000694444, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(0.0416667, this, displayRow17);
                lastRowValue = 1.0;
                break;
            // If precisionMode is outside 1 to 18, the method returns here. Every row and the text
            // sizes stay as they were.
            default:
                return;
        }
        // Row 18 is written with String.valueOf of evaluateExpression's result, not through
        // UnitColorUtils.setFlowvolumeText like rows 1 to 17.
        displayRow18.setText(String.valueOf(evaluateExpression(lastRowValue)));
        adjustDisplayTextSizes();
    }

    /**
     * Inserts input at the cursor. For example, text "1234" with the cursor at 2 and input "5"
     * gives "12534". When a range is selected only its start is used, so the selected text stays
     * and input goes in front of it.
     */
    public final void appendInput(String input) {
        expressionField.setTextSize(20.0f);
        playClickFeedback();
        String currentText = expressionField.getText().toString();
        int cursorPosition = expressionField.getSelectionStart();
        String leftPart = currentText.substring(0, cursorPosition);
        String rightPart = currentText.substring(cursorPosition);
        // setText replaces the whole content, so the cursor is placed again on the next line from
        // the old position and the inserted text.
        expressionField.setText(String.format("%s%s%s", leftPart, input, rightPart));
        ActivityHelpers.moveCursorPastInput(input, cursorPosition, expressionField);
    }

}
