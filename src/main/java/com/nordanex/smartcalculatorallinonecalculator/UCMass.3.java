package com.nordanex.smartcalculatorallinonecalculator;

import textutil.TextJoiner;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.UnitColorUtils;
import app.listeners.ActivityHelpers;
import app.listeners.UiHelper2;

import ads.InterstitialAd;

import strings.StringBuilderHelper;

/**
 * Mass converter screen. Fifteen unit values are shown, one per cell, for the number typed in
 * inputField. The unit that number is read in is selected by modeIndex.
 */
public class UCMass extends BaseActivity {

    public static final int DEFAULT_STATE;
    public boolean dayNightMode = true;
    /**
     * Starts at 1, the first case in updateConversions. Values outside 1 to 15 reach the default
     * branch, which updates nothing.
     */
    public int modeIndex = 1;

    public TextView displayCell1;
    public TextView displayCell2;
    public TextView displayCell3;
    public TextView displayCell4;
    public TextView displayCell5;
    public TextView displayCell6;
    public TextView displayCell7;
    public TextView displayCell8;
    public TextView displayCell9;
    public TextView displayCell10;
    public TextView displayCell11;
    public TextView displayCell15;
    public TextView displayCell14;
    public TextView bottomLabel;

    public TextView displayCell12;

    public Button keyButton1;
    public Button actionButton0;
    public Button actionButton1;
    public Button actionButton2;
    public Button actionButton3;
    public Button actionButton4;
    public Button actionButton5;
    public Button actionButton6;
    public Button actionButton7;
    public Button actionButton8;
    public Button actionButton9;
    public Button actionButton10;
    public Button actionButton11;
    public Button actionButton12;
    public Button actionButton13;

    public InterstitialAd adManager;
    public SharedPreferences prefs;
    public Dialog dialog;
    public EditText inputField;

    /**
     * Returns true only when adManager exists, after the bottom dialog is shown and the ad is
     * shown. Returns false with no dialog when adManager is null, so callers can tell whether the
     * ad break ran.
     */
    public final boolean showAdBreak() {
        if (adManager != null) {
            // Android requires window features to be requested before content is set, so this call
            // has to stay ahead of setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_ad_break);
            dialog.setCancelable(false);
            // When dayNightMode is true, the layout's colours are replaced with black text on
            // white tints. Otherwise the layout's own colours stay.
            if (dayNightMode) {
                TextView ad_break_wait_text = dialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout ad_break_linear_layout = dialog.findViewById(R.id.ad_break_linear_layout);
                ad_break_wait_text.setTextColor(getResources().getColor(R.color.black));
                ad_break_wait_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                ad_break_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
            LottieAnimationView morphingButton = dialog.findViewById(R.id.ad_break_lottie_anim);
            // The stored index advances by one on every ad break. Starting from the default 0, the
            // first break uses animation 2, then 3, then 4, then wraps to 1.
            int randomInteger = prefs.getInt("ad_break_random_anim_st", 0) + 1;
            // Keeps the index in 0 to 3 so that one of the four switch cases always matches and an
            // animation is always set.
            if (randomInteger > 3) randomInteger = 0;
            pt0.o(prefs, "ad_break_random_anim_st", randomInteger);

            switch (randomInteger) {
                case 0:
                    morphingButton.setAnimation(R.raw.animation_lottie_1);
                    break;
                case 1:
                    morphingButton.setAnimation(R.raw.animation_lottie_2);
                    break;
                case 2:
                    morphingButton.setAnimation(R.raw.animation_lottie_3);
                    break;
                case 3:
                    morphingButton.setAnimation(R.raw.animation_lottie_4);
                    break;
            }
            dialog.show();
            dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, dialog.getWindow());
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // The ad is shown after the dialog, so the dialog is already on screen when the ad
            // starts.
            adManager.show(this);
            return true;

        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    /**
     * Recomputes every cell from inputField. Malformed input returns early; only the empty or c
     * cases reset the cells to "0".
     */
    public final void updateConversions() {
        String numberText = inputField.getText().toString();
        boolean c = false;
        if (numberText.contains(".") && (numberText.length() >= 2)) {
            c = pt0.j(inputField.getText().toString(), ".", "", numberText.length()) >= 2;
        }
        boolean check1 = numberText.startsWith("E");
        boolean check2 = numberText.endsWith("E");
        // The brackets form a character class. Any single one of the letters I, n, f, i, t, y, N
        // or a anywhere in the text matches, not only the words Infinity or NaN.
        boolean check3 = numberText.matches(".*[InfinityNaN].*");
        // Removes the decimal separator, "E" and "-". Whatever is left is what counts as content,
        // so input made only of those characters is treated as empty.
        String checkStr = numberText.replace(getResources().getString(R.string.decimalText), "");
        checkStr = checkStr.replaceAll("E", "");
        checkStr = checkStr.replaceAll("-", "");

        // A leading or trailing "E" or a matched letter returns here without touching the cells.
        // The previous results stay visible until the input becomes valid again.
        if ((checkStr.length() < 1 || check1 || check3 || check2 || c)) {
            // Clear every result when the input is empty or has more than one decimal point
            if (checkStr.length() == 0 || c) {
                displayCell1.setText("0");
                displayCell2.setText("0");
                displayCell3.setText("0");
                displayCell4.setText("0");
                displayCell5.setText("0");
                displayCell6.setText("0");
                displayCell7.setText("0");
                displayCell8.setText("0");
                displayCell9.setText("0");
                displayCell10.setText("0");
                displayCell11.setText("0");
                displayCell15.setText("0");
                displayCell14.setText("0");
                bottomLabel.setText("0");
                displayCell12.setText("0");

                adjustDisplayTextSizes();
            }
            return;
        }
        // Boxed, but never null at its use below. Every case assigns it before break, and the
        // default case returns first.
        Double factor;
        // Each case fills the cells for one selected unit, and the cell for that unit always gets
        // 1.0. The cell order is displayCell1 to displayCell11, then displayCell15, displayCell14,
        // bottomLabel and displayCell12. Modes 12, 13, 14 and 15 map to displayCell15,
        // displayCell14, bottomLabel and factor respectively.
        switch (modeIndex) {

            // Values for the same pair of units across two cases are reciprocals. Mode 3 gives
            // displayCell4 5.0 and mode 4 gives displayCell3 0.2, since 5 × 0.2 = 1. Changing one
            // value means changing its partner too.
            case 1:
                UnitColorUtils.setMassText(1.0, UCMass.this, displayCell1);
                UnitColorUtils.setMassText(0.001, UCMass.this, displayCell2);
                UnitColorUtils.setMassText(0.000001, UCMass.this, displayCell3);
                UnitColorUtils.setMassText(0.000005, UCMass.this, displayCell4);
                UnitColorUtils.setMassText(0.000000001, UCMass.this, displayCell5);
                UnitColorUtils.setMassText(0.000000000010, UCMass.this, displayCell6);
                UnitColorUtils.setMassText(0.000000000001, UCMass.this, displayCell7);
                UnitColorUtils.setMassText(0.00001543, UCMass.this, displayCell8);
                UnitColorUtils.setMassText(0.00000003527, UCMass.this, displayCell9);
                UnitColorUtils.setMassText(0.000000002205, UCMass.this, displayCell10);
                UnitColorUtils.setMassText(0.000000000157500000000000, UCMass.this, displayCell11);
                UnitColorUtils.setMassText(0.000000000001102, UCMass.this, displayCell15);
                UnitColorUtils.setMassText(0.0000000000009842, UCMass.this, displayCell14);
                UnitColorUtils.setMassText(0.0000054945054945054945, UCMass.this, bottomLabel);
                factor = 0.00000008574;
                break;
            case 2:
                // Every value here is the mode 1 value times 1000; for example, 0.001 becomes 1.0
                // for displayCell2. Modes 2, 3, 5, 6 and 7 scale by powers of ten in the same way.
                UnitColorUtils.setMassText(1000.0, UCMass.this, displayCell1);
                UnitColorUtils.setMassText(1.0, UCMass.this, displayCell2);
                UnitColorUtils.setMassText(0.001, UCMass.this, displayCell3);
                UnitColorUtils.setMassText(0.005, UCMass.this, displayCell4);
                UnitColorUtils.setMassText(0.000001, UCMass.this, displayCell5);
                UnitColorUtils.setMassText(0.00000001, UCMass.this, displayCell6);
                UnitColorUtils.setMassText(0.000000001, UCMass.this, displayCell7);
                UnitColorUtils.setMassText(0.01543, UCMass.this, displayCell8);
                UnitColorUtils.setMassText(0.00003527, UCMass.this, displayCell9);
                UnitColorUtils.setMassText(0.000002205, UCMass.this, displayCell10);
                UnitColorUtils.setMassText(0.000000157500000000000, UCMass.this, displayCell11);
                UnitColorUtils.setMassText(0.000000001102, UCMass.this, displayCell15);
                UnitColorUtils.setMassText(0.0000000009842, UCMass.this, displayCell14);
                UnitColorUtils.setMassText(0.0054945054945055, UCMass.this, bottomLabel);
                factor = 0.00008574;
                break;
            case 3:
                UnitColorUtils.setMassText(1000000.0, UCMass.this, displayCell1);
                UnitColorUtils.setMassText(1000.0, UCMass.this, displayCell2);
                UnitColorUtils.setMassText(1.0, UCMass.this, displayCell3);
                UnitColorUtils.setMassText(5.0, UCMass.this, displayCell4);
                UnitColorUtils.setMassText(0.001, UCMass.this, displayCell5);
                UnitColorUtils.setMassText(0.00001, UCMass.this, displayCell6);
                UnitColorUtils.setMassText(0.000001, UCMass.this, displayCell7);
                UnitColorUtils.setMassText(15.43, UCMass.this, displayCell8);
                UnitColorUtils.setMassText(0.03527, UCMass.this, displayCell9);
                UnitColorUtils.setMassText(0.002205, UCMass.this, displayCell10);
                UnitColorUtils.setMassText(0.000157500000000000, UCMass.this, displayCell11);
                UnitColorUtils.setMassText(0.000001102, UCMass.this, displayCell15);
                UnitColorUtils.setMassText(0.0000009842, UCMass.this, displayCell14);
                UnitColorUtils.setMassText(5.49, UCMass.this, bottomLabel);
                factor = 0.08574;
                break;
            case 4:
                UnitColorUtils.setMassText(200000.0, UCMass.this, displayCell1);
                UnitColorUtils.setMassText(200.0, UCMass.this, displayCell2);
                UnitColorUtils.setMassText(0.2, UCMass.this, displayCell3);
                UnitColorUtils.setMassText(1.0, UCMass.this, displayCell4);
                UnitColorUtils.setMassText(0.0002, UCMass.this, displayCell5);
                UnitColorUtils.setMassText(0.000002, UCMass.this, displayCell6);
                UnitColorUtils.setMassText(0.0000002, UCMass.this, displayCell7);
                UnitColorUtils.setMassText(3.086, UCMass.this, displayCell8);
                UnitColorUtils.setMassText(0.007055, UCMass.this, displayCell9);
                UnitColorUtils.setMassText(0.0004409, UCMass.this, displayCell10);
                UnitColorUtils.setMassText(0.00003149, UCMass.this, displayCell11);
                UnitColorUtils.setMassText(0.0000002205, UCMass.this, displayCell15);
                UnitColorUtils.setMassText(0.0000001968, UCMass.this, displayCell14);
                UnitColorUtils.setMassText(1.1, UCMass.this, bottomLabel);
                factor = 0.01715;
                break;
            case 5:
                UnitColorUtils.setMassText(1000000000.0, UCMass.this, displayCell1);
                UnitColorUtils.setMassText(1000000.0, UCMass.this, displayCell2);
                UnitColorUtils.setMassText(1000.0, UCMass.this, displayCell3);
                UnitColorUtils.setMassText(5000.0, UCMass.this, displayCell4);
                UnitColorUtils.setMassText(1.0, UCMass.this, displayCell5);
                UnitColorUtils.setMassText(0.01, UCMass.this, displayCell6);
                UnitColorUtils.setMassText(0.001, UCMass.this, displayCell7);
                UnitColorUtils.setMassText(15432.0, UCMass.this, displayCell8);
                UnitColorUtils.setMassText(35.27, UCMass.this, displayCell9);
                UnitColorUtils.setMassText(2.205, UCMass.this, displayCell10);
                UnitColorUtils.setMassText(0.1575, UCMass.this, displayCell11);
                UnitColorUtils.setMassText(0.001102, UCMass.this, displayCell15);
                UnitColorUtils.setMassText(0.0009842, UCMass.this, displayCell14);
                UnitColorUtils.setMassText(5494.51, UCMass.this, bottomLabel);
                factor = 85.74;
                break;
            case 6:
                UnitColorUtils.setMassText(100000000000.0, UCMass.this, displayCell1);
                UnitColorUtils.setMassText(100000000.0, UCMass.this, displayCell2);
                UnitColorUtils.setMassText(100000.0, UCMass.this, displayCell3);
                UnitColorUtils.setMassText(500000.0, UCMass.this, displayCell4);
                UnitColorUtils.setMassText(100.0, UCMass.this, displayCell5);
                UnitColorUtils.setMassText(1.0, UCMass.this, displayCell6);
                UnitColorUtils.setMassText(0.1, UCMass.this, displayCell7);
                UnitColorUtils.setMassText(1543236.0, UCMass.this, displayCell8);
                UnitColorUtils.setMassText(3527.0, UCMass.this, displayCell9);
                UnitColorUtils.setMassText(220.5, UCMass.this, displayCell10);
                UnitColorUtils.setMassText(15.75, UCMass.this, displayCell11);
                UnitColorUtils.setMassText(0.1102, UCMass.this, displayCell15);
                UnitColorUtils.setMassText(0.09842, UCMass.this, displayCell14);
                UnitColorUtils.setMassText(549450.55, UCMass.this, bottomLabel);
                factor = 8574.0;
                break;
            case 7:
                UnitColorUtils.setMassText(1.0E+12, UCMass.this, displayCell1);
                UnitColorUtils.setMassText(1.0E+9, UCMass.this, displayCell2);
                UnitColorUtils.setMassText(1000000.0, UCMass.this, displayCell3);
                UnitColorUtils.setMassText(5000000.0, UCMass.this, displayCell4);
                UnitColorUtils.setMassText(1000.0, UCMass.this, displayCell5);
                UnitColorUtils.setMassText(10.0, UCMass.this, displayCell6);
                UnitColorUtils.setMassText(1.0, UCMass.this, displayCell7);
                UnitColorUtils.setMassText(15432358.0, UCMass.this, displayCell8);
                UnitColorUtils.setMassText(35274.0, UCMass.this, displayCell9);
                UnitColorUtils.setMassText(2205.0, UCMass.this, displayCell10);
                UnitColorUtils.setMassText(157.5, UCMass.this, displayCell11);
                UnitColorUtils.setMassText(1.102, UCMass.this, displayCell15);
                UnitColorUtils.setMassText(0.9842, UCMass.this, displayCell14);
                UnitColorUtils.setMassText(5494505.49, UCMass.this, bottomLabel);
                factor = 85735.0;
                break;
            case 8:
                UnitColorUtils.setMassText(64799.0, UCMass.this, displayCell1);
                UnitColorUtils.setMassText(64.8, UCMass.this, displayCell2);
                UnitColorUtils.setMassText(0.0648, UCMass.this, displayCell3);
                UnitColorUtils.setMassText(0.324, UCMass.this, displayCell4);
                UnitColorUtils.setMassText(0.0000648, UCMass.this, displayCell5);
                UnitColorUtils.setMassText(0.00000064800000000, UCMass.this, displayCell6);
                UnitColorUtils.setMassText(0.000000064800000000, UCMass.this, displayCell7);
                UnitColorUtils.setMassText(1.0, UCMass.this, displayCell8);
                UnitColorUtils.setMassText(0.002286, UCMass.this, displayCell9);
                UnitColorUtils.setMassText(0.0001429, UCMass.this, displayCell10);
                UnitColorUtils.setMassText(0.0000102, UCMass.this, displayCell11);
                UnitColorUtils.setMassText(0.0000000714300000000000, UCMass.this, displayCell15);
                UnitColorUtils.setMassText(0.000000063780000000000, UCMass.this, displayCell14);
                UnitColorUtils.setMassText(0.35603796703297, UCMass.this, bottomLabel);
                factor = 0.005556;
                break;
            case 9:
                UnitColorUtils.setMassText(28349523.0, UCMass.this, displayCell1);
                UnitColorUtils.setMassText(28350.0, UCMass.this, displayCell2);
                UnitColorUtils.setMassText(28.35, UCMass.this, displayCell3);
                UnitColorUtils.setMassText(141.7, UCMass.this, displayCell4);
                UnitColorUtils.setMassText(0.02835, UCMass.this, displayCell5);
                UnitColorUtils.setMassText(0.0002835, UCMass.this, displayCell6);
                UnitColorUtils.setMassText(0.00002835, UCMass.this, displayCell7);
                UnitColorUtils.setMassText(437.5, UCMass.this, displayCell8);
                UnitColorUtils.setMassText(1.0, UCMass.this, displayCell9);
                UnitColorUtils.setMassText(0.0625, UCMass.this, displayCell10);
                UnitColorUtils.setMassText(0.00446399999999999996, UCMass.this, displayCell11);
                UnitColorUtils.setMassText(0.0000312500000000000, UCMass.this, displayCell15);
                UnitColorUtils.setMassText(0.00002790000000000000, UCMass.this, displayCell14);
                UnitColorUtils.setMassText(155.77, UCMass.this, bottomLabel);
                factor = 2.431;
                break;
            case 10:
                UnitColorUtils.setMassText(453592370.0, UCMass.this, displayCell1);
                UnitColorUtils.setMassText(453592.0, UCMass.this, displayCell2);
                UnitColorUtils.setMassText(453.6, UCMass.this, displayCell3);
                UnitColorUtils.setMassText(2268.0, UCMass.this, displayCell4);
                UnitColorUtils.setMassText(0.4536, UCMass.this, displayCell5);
                UnitColorUtils.setMassText(0.004536, UCMass.this, displayCell6);
                UnitColorUtils.setMassText(0.0004536, UCMass.this, displayCell7);
                UnitColorUtils.setMassText(7000.0, UCMass.this, displayCell8);
                UnitColorUtils.setMassText(16.0, UCMass.this, displayCell9);
                UnitColorUtils.setMassText(1.0, UCMass.this, displayCell10);
                UnitColorUtils.setMassText(0.07143, UCMass.this, displayCell11);
                UnitColorUtils.setMassText(0.0005, UCMass.this, displayCell15);
                UnitColorUtils.setMassText(0.0004464, UCMass.this, displayCell14);
                UnitColorUtils.setMassText(2492.27, UCMass.this, bottomLabel);
                factor = 38.89;
                break;
            case 11:
                UnitColorUtils.setMassText(6350293180.0, UCMass.this, displayCell1);
                UnitColorUtils.setMassText(6350293.0, UCMass.this, displayCell2);
                UnitColorUtils.setMassText(6350.0, UCMass.this, displayCell3);
                UnitColorUtils.setMassText(31751.0, UCMass.this, displayCell4);
                UnitColorUtils.setMassText(6.35, UCMass.this, displayCell5);
                UnitColorUtils.setMassText(0.0635, UCMass.this, displayCell6);
                UnitColorUtils.setMassText(0.00635, UCMass.this, displayCell7);
                UnitColorUtils.setMassText(98000.0, UCMass.this, displayCell8);
                UnitColorUtils.setMassText(224.0, UCMass.this, displayCell9);
                UnitColorUtils.setMassText(14.0, UCMass.this, displayCell10);
                UnitColorUtils.setMassText(1.0, UCMass.this, displayCell11);
                UnitColorUtils.setMassText(0.007, UCMass.this, displayCell15);
                UnitColorUtils.setMassText(0.00625, UCMass.this, displayCell14);
                UnitColorUtils.setMassText(34891.72, UCMass.this, bottomLabel);
                factor = 544.4;
                break;
            case 12:
                UnitColorUtils.setMassText(907184740000.0, UCMass.this, displayCell1);
                UnitColorUtils.setMassText(907184740.0, UCMass.this, displayCell2);
                UnitColorUtils.setMassText(907185.0, UCMass.this, displayCell3);
                UnitColorUtils.setMassText(4535924.0, UCMass.this, displayCell4);
                UnitColorUtils.setMassText(907.2, UCMass.this, displayCell5);
                UnitColorUtils.setMassText(9.072, UCMass.this, displayCell6);
                UnitColorUtils.setMassText(0.9072, UCMass.this, displayCell7);
                UnitColorUtils.setMassText(14000000.0, UCMass.this, displayCell8);
                UnitColorUtils.setMassText(32000.0, UCMass.this, displayCell9);
                UnitColorUtils.setMassText(2000.0, UCMass.this, displayCell10);
                UnitColorUtils.setMassText(142.9, UCMass.this, displayCell11);
                UnitColorUtils.setMassText(1.0, UCMass.this, displayCell15);
                UnitColorUtils.setMassText(0.8929, UCMass.this, displayCell14);
                UnitColorUtils.setMassText(4984531.54, UCMass.this, bottomLabel);
                factor = 933333.0;
                break;
            case 13:
                UnitColorUtils.setMassText(1016046908800.0, UCMass.this, displayCell1);
                UnitColorUtils.setMassText(1016046909.0, UCMass.this, displayCell2);
                UnitColorUtils.setMassText(1016047.0, UCMass.this, displayCell3);
                UnitColorUtils.setMassText(5080235.0, UCMass.this, displayCell4);
                UnitColorUtils.setMassText(1016.0, UCMass.this, displayCell5);
                UnitColorUtils.setMassText(10.16, UCMass.this, displayCell6);
                UnitColorUtils.setMassText(1.016, UCMass.this, displayCell7);
                UnitColorUtils.setMassText(15680000.0, UCMass.this, displayCell8);
                UnitColorUtils.setMassText(35840.0, UCMass.this, displayCell9);
                UnitColorUtils.setMassText(2240.0, UCMass.this, displayCell10);
                UnitColorUtils.setMassText(160.0, UCMass.this, displayCell11);
                UnitColorUtils.setMassText(1.12, UCMass.this, displayCell15);
                UnitColorUtils.setMassText(1.0, UCMass.this, displayCell14);
                UnitColorUtils.setMassText(5582675.32, UCMass.this, bottomLabel);
                factor = 87111.0;
                break;
            case 14:
                UnitColorUtils.setMassText(182000.0, UCMass.this, displayCell1);
                UnitColorUtils.setMassText(182.0, UCMass.this, displayCell2);
                UnitColorUtils.setMassText(0.182, UCMass.this, displayCell3);
                UnitColorUtils.setMassText(0.91, UCMass.this, displayCell4);
                UnitColorUtils.setMassText(0.000182, UCMass.this, displayCell5);
                UnitColorUtils.setMassText(0.00000182, UCMass.this, displayCell6);
                UnitColorUtils.setMassText(0.000000182, UCMass.this, displayCell7);
                UnitColorUtils.setMassText(2.81, UCMass.this, displayCell8);
                UnitColorUtils.setMassText(0.0064198610748236, UCMass.this, displayCell9);
                UnitColorUtils.setMassText(0.00040124131717648, UCMass.this, displayCell10);
                UnitColorUtils.setMassText(0.000028660094084034, UCMass.this, displayCell11);
                UnitColorUtils.setMassText(0.00000020062065858824, UCMass.this, displayCell15);
                UnitColorUtils.setMassText(0.00000017912558802521, UCMass.this, displayCell14);
                UnitColorUtils.setMassText(1.0, UCMass.this, bottomLabel);
                factor = 0.015608919382504;
                break;
            case 15:
                UnitColorUtils.setMassText(11663804.0, UCMass.this, displayCell1);
                UnitColorUtils.setMassText(11664.0, UCMass.this, displayCell2);
                UnitColorUtils.setMassText(11.66, UCMass.this, displayCell3);
                UnitColorUtils.setMassText(58.32, UCMass.this, displayCell4);
                UnitColorUtils.setMassText(0.01166, UCMass.this, displayCell5);
                UnitColorUtils.setMassText(0.0001166, UCMass.this, displayCell6);
                UnitColorUtils.setMassText(0.00001166, UCMass.this, displayCell7);
                UnitColorUtils.setMassText(180.0, UCMass.this, displayCell8);
                UnitColorUtils.setMassText(0.4114, UCMass.this, displayCell9);
                UnitColorUtils.setMassText(0.02571, UCMass.this, displayCell10);
                UnitColorUtils.setMassText(0.001837, UCMass.this, displayCell11);
                UnitColorUtils.setMassText(0.00001286, UCMass.this, displayCell15);
                UnitColorUtils.setMassText(0.00001148, UCMass.this, displayCell14);
                UnitColorUtils.setMassText(64.07, UCMass.this, bottomLabel);
                // The unit of this mode is the one shown in displayCell12, so its factor is
                // exactly 1.0.
                factor = 1.0;
                break;
            // Any other modeIndex leaves every cell as it was and skips the text size adjustment.
            default:
                return;
        }
        // displayCell12 goes through getRoundedResult rather than setMassText, so its formatting
        // is set separately from the other fourteen cells.
        displayCell12.setText(String.valueOf(getRoundedResult(factor)));

        // Runs after every cell has its new text so that the sizes match the final strings.
        adjustDisplayTextSizes();
    }

    /**
     * Inserts the text at the cursor and keeps the rest of the input, for example "12" with the
     * cursor after "1", plus "5", gives "152". The text size is reset to 20 on every insert.
     */
    public final void insertText(String text4adding) {
        inputField.setTextSize(20f);
        playClickFeedback();
        String charSequence = inputField.getText().toString();
        // The split uses the start of the selection, so for a range selection the inserted text
        // goes before the selected text and nothing is replaced. The field is expected to have a
        // cursor within its text.
        int selectionIndex = inputField.getSelectionStart();
        String textBeforeSelection = charSequence.substring(0, selectionIndex);
        String textAfterSelection = charSequence.substring(selectionIndex);
        String newText = String.format("%s%s%s", textBeforeSelection, text4adding, textAfterSelection);
        inputField.setText(newText);
        // Called after setText, which moves the cursor, so the cursor is placed back right after
        // the inserted text.
        ActivityHelpers.moveCursorAfter(text4adding, selectionIndex, inputField);
    }

    /**
     * Copies every label and value as plain text. It only copies when displayCell1 holds something
     * other than a lone "0"; empty or reset results show a toast instead.
     */
    public void clipboard_button(View view) {
        playClickFeedback();
        String messageToCopy;
        int i = 0;
        if (!(displayCell1.length() < 1 || (displayCell1.length() == 1) && ActivityHelpers.textEquals(displayCell1, "0"))) {
            // The order must match the buttons array: cells[i] is labelled by buttons[i]. It also
            // follows the cell order used in updateConversions, with displayCell15 before
            // displayCell14.
            TextView[] cells = new TextView[]{
                    displayCell1, displayCell2, displayCell3, displayCell4, displayCell5,
                    displayCell6, displayCell7, displayCell8, displayCell9, displayCell10,
                    displayCell11, displayCell15, displayCell14, bottomLabel, displayCell12
            };

            // Must stay the same length as cells. The loop below indexes both arrays up to 14.
            Button[] buttons = new Button[]{
                    keyButton1, actionButton0, actionButton1, actionButton2, actionButton3,
                    actionButton4, actionButton5, actionButton6, actionButton7, actionButton8,
                    actionButton9, actionButton10, actionButton11, actionButton12, actionButton13
            };

            String t = "";

            // t is rebuilt from its previous value on each pass, so the lines build up in array
            // order. Fifteen passes give fifteen label and value lines.
            for (i = 0; i <= 14; i++) {
                StringBuilder sb = StringBuilderHelper.newBuilder(t);
                UiHelper2.appendLabel(buttons[i], sb, " = ");
                t = UiHelper2.appendText(cells[i], sb, "\n");
            }

            // The copied text is a fixed heading, the unit lines, then the app name and app link
            // from string resources, each on its own line.
            messageToCopy = TextJoiner.join("Mass (Weight) unit conversion\n\n", t, "\n\n")
                    .append(getResources().getString(R.string.appname)).append("\n")
                    .append(getResources().getString(R.string.applink))
                    .toString();

            ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", messageToCopy));
            Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT).show();
        }
    }
}
