package com.nordanex.smartcalculatorallinonecalculator;

import app.base.BaseActivity;

import app.listeners.ActivityHelpers;
import app.listeners.ColorStyler;
import helpers.TextAppender;

import util.TextJoiner;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import ads.FullScreenAd;

import text.StringBuilderHelper;

/**
 * Distance conversion screen. Sixteen unit buttons each label one of sixteen result cells, and
 * conversionMode picks the unit whose factors fill those cells.
 */
public class UCDisatnce extends BaseActivity {

    public FullScreenAd interstitialAd;
    public boolean enableAds = true;
    /**
     * conversionMode is the cell index, from 1 to 16, of the source unit. convert() does nothing
     * for any other value. It starts at 1.
     */
    public int conversionMode = 1;
    public int keyPressDelay = 50;

    /**
     * showAdBreak uses this dialog without a null check, so it has to be created before that
     * method runs.
     */
    public Dialog dialog;

    // Shared preferences
    public SharedPreferences sharedPreferences;

    /**
     * firstKey labels area1 and unitButtonN labels areaN. clipboard_button depends on this
     * pairing, so the two lists must keep the same order.
     */
    public Button firstKey, unitButton2, unitButton3, unitButton4, unitButton5, unitButton6, unitButton7, unitButton8, unitButton9, unitButton10, unitButton11, unitButton12, unitButton13, unitButton14, unitButton15, unitButton16;
    public EditText inputEditText;
    public TextView area1, area2, area3, area4, area5, area6, area7, area8, area9, area10, area11, area12, area13, area14, area15, area16;

    /**
     * Shows a bottom-anchored ad break dialog, then the interstitial. Returns true once both have
     * been started. When interstitialAd is null it only logs, leaves the dialog alone and returns
     * false. The dialog and sharedPreferences must already be set.
     */
    public final boolean showAdBreak() {
        if (interstitialAd != null) {
            // First we will configure the dialog window of our ad break
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Android requires requestWindowFeature to come before setContentView. Requesting a
            // window feature after content has been added throws.
            dialog.setContentView(R.layout.bottom_ad_break);
            dialog.setCancelable(false);

            // Theme based colors of ad break
            if (enableAds) {
                TextView addBreakWaitTextView = dialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout adBreakLinearLayout = dialog.findViewById(R.id.ad_break_linear_layout);
                addBreakWaitTextView.setTextColor(getResources().getColor(R.color.black));
                addBreakWaitTextView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                adBreakLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            // We will also configure the animation at the top
            // We will get the lottie animation from the raw resource directory
            LottieAnimationView adBreakAnimationView = dialog.findViewById(R.id.ad_break_lottie_anim);
            // Cycle to the next of the four ad break animations
            int animCode = sharedPreferences.getInt("ad_break_random_anim_st", 0) + 1;
            // With no stored value, the first read gives 0 + 1 = 1, so the second animation is the
            // first one shown. After that the sequence runs 1, 2, 3, 0, 1 and so on. Only codes
            // 0–3 pick an animation; a stored negative value would match no case and leave the
            // view's own animation.
            if (animCode > 3) {
                animCode = 0;
            }
            pt0.o(sharedPreferences, "ad_break_random_anim_st", animCode);
            switch (animCode) {
                case 0 -> adBreakAnimationView.setAnimation(R.raw.animation_lottie_1);
                case 1 -> adBreakAnimationView.setAnimation(R.raw.animation_lottie_2);
                case 2 -> adBreakAnimationView.setAnimation(R.raw.animation_lottie_3);
                case 3 -> adBreakAnimationView.setAnimation(R.raw.animation_lottie_4);
            }

            // While the ad break occurs, the dialog will first be shown on the screen
            dialog.show();

            // We will configure the window of the dialog to keep it at the bottom of the screen
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // These window settings come after show() and act on the window the dialog is already
            // using.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Once the dialog has been shown on the screen, we will show the ad to the audience
            interstitialAd.show(this);
            // True means the ad was asked to show, not that it has finished.
            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    // Fills every unit cell with its conversion factor for the selected unit
    public final void convert() {
        String strValue = inputEditText.getText().toString();
        // invalidDecimal always leads to the reset branch. The first branch requires it to be
        // false, and the second accepts it whatever the length.
        boolean invalidDecimal = false;
        if (strValue.contains(".")) {
            if (strValue.length() >= 2) {
                if (pt0.j(inputEditText.getText().toString(), ".", "", strValue.length()) >= 2) {
                    invalidDecimal = true;
                }
            }
        }
        boolean invalidFirstCharacter = strValue.startsWith("E");
        boolean invalidLastCharacter = strValue.endsWith("E");
        boolean isInfinityNaN = strValue.matches(".*[InfinityNaN].*");
        // allowedValue removes the R.string.decimalText separator, every "E" and every "-". Only
        // the characters left count toward enteredNumberLength. For example, "-" or "E" leaves an
        // empty string with length 0, so the cells are reset to "0" instead of converted.
        String allowedValue = strValue.replace(getResources().getString(R.string.decimalText), "").replaceAll("E", "").replaceAll("-", "");
        String finalResult;
        int enteredNumberLength = allowedValue.length();
        // Only input that passes every check fills the cells. Input that fails the E or
        // Infinity/NaN checks but still has characters left falls to the final else and returns.
        // In that case the cells keep whatever results they showed before.
        if (enteredNumberLength >= 1 && !invalidFirstCharacter && !isInfinityNaN && !invalidLastCharacter && !invalidDecimal) {
            // enteredValue holds the area16 factor for the chosen mode, and every case overwrites
            // the 0.0 before it is used. For example, mode 11 sets 1000.0 here, and mode 16 writes
            // the matching 0.001 back into area11.
            Double enteredValue = 0.0;
            // Each mode is the cell index of the source unit, and its row puts 1.0 in that unit's
            // own cell. Mode 16 is the exception: its 1.0 reaches area16 through enteredValue.
            // Rows mirror each other. Mode 10 writes 12.0 into area11, and mode 11 writes 0.08333
            // (about 1/12) into area10. When changing one factor, change its partner in the other
            // row as well.
            switch (conversionMode) {
                case 1:
                    ColorStyler.setDistanceText(1.0, this, area1);
                    ColorStyler.setDistanceText(0.1, this, area2);
                    ColorStyler.setDistanceText(0.0001, this, area3);
                    ColorStyler.setDistanceText(1e-07, this, area4);
                    ColorStyler.setDistanceText(1e-08, this, area5);
                    ColorStyler.setDistanceText(1e-09, this, area6);
                    ColorStyler.setDistanceText(1e-10, this, area7);
                    ColorStyler.setDistanceText(1e-13, this, area8);
                    ColorStyler.setDistanceText(6.214e-14, this, area9);
                    ColorStyler.setDistanceText(3.281e-10, this, area10);
                    ColorStyler.setDistanceText(3.937e-09, this, area11);
                    ColorStyler.setDistanceText(1.094e-10, this, area12);
                    ColorStyler.setDistanceText(5.4e-14, this, area13);
                    ColorStyler.setDistanceText(4.971e-12, this, area14);
                    ColorStyler.setDistanceText(4.971e-13, this, area15);
                    enteredValue = 3.937e-06;
                    break;
                case 2:
                    ColorStyler.setDistanceText(10.0, this, area1);
                    ColorStyler.setDistanceText(1.0, this, area2);
                    ColorStyler.setDistanceText(0.001, this, area3);
                    ColorStyler.setDistanceText(1e-06, this, area4);
                    ColorStyler.setDistanceText(1e-07, this, area5);
                    ColorStyler.setDistanceText(1e-08, this, area6);
                    ColorStyler.setDistanceText(1e-09, this, area7);
                    ColorStyler.setDistanceText(1e-12, this, area8);
                    ColorStyler.setDistanceText(6.214e-13, this, area9);
                    ColorStyler.setDistanceText(3.281e-09, this, area10);
                    ColorStyler.setDistanceText(3.937e-08, this, area11);
                    ColorStyler.setDistanceText(1.094e-09, this, area12);
                    ColorStyler.setDistanceText(5.4e-13, this, area13);
                    ColorStyler.setDistanceText(4.971e-11, this, area14);
                    ColorStyler.setDistanceText(4.971e-12, this, area15);
                    enteredValue = 3.937e-05;
                    break;
                case 3:
                    ColorStyler.setDistanceText(10000.0, this, area1);
                    ColorStyler.setDistanceText(1000.0, this, area2);
                    ColorStyler.setDistanceText(1.0, this, area3);
                    ColorStyler.setDistanceText(0.001, this, area4);
                    ColorStyler.setDistanceText(0.0001, this, area5);
                    ColorStyler.setDistanceText(1e-05, this, area6);
                    ColorStyler.setDistanceText(1e-06, this, area7);
                    ColorStyler.setDistanceText(1e-09, this, area8);
                    ColorStyler.setDistanceText(6.214e-10, this, area9);
                    ColorStyler.setDistanceText(3.281e-06, this, area10);
                    ColorStyler.setDistanceText(3.937e-05, this, area11);
                    ColorStyler.setDistanceText(1.094e-06, this, area12);
                    ColorStyler.setDistanceText(5.4e-10, this, area13);
                    ColorStyler.setDistanceText(4.971e-08, this, area14);
                    ColorStyler.setDistanceText(4.971e-09, this, area15);
                    enteredValue = 0.03937;
                    break;
                case 4:
                    ColorStyler.setDistanceText(1E07, this, area1);
                    ColorStyler.setDistanceText(1E06, this, area2);
                    ColorStyler.setDistanceText(1000.0, this, area3);
                    ColorStyler.setDistanceText(1.0, this, area4);
                    ColorStyler.setDistanceText(0.1, this, area5);
                    ColorStyler.setDistanceText(0.01, this, area6);
                    ColorStyler.setDistanceText(0.001, this, area7);
                    ColorStyler.setDistanceText(1e-06, this, area8);
                    ColorStyler.setDistanceText(6.214e-07, this, area9);
                    ColorStyler.setDistanceText(0.003281, this, area10);
                    ColorStyler.setDistanceText(0.03937, this, area11);
                    ColorStyler.setDistanceText(0.001094, this, area12);
                    ColorStyler.setDistanceText(5.4e-07, this, area13);
                    ColorStyler.setDistanceText(4.971e-05, this, area14);
                    ColorStyler.setDistanceText(4.971e-06, this, area15);
                    enteredValue = 39.37001;
                    break;
                case 5:
                    ColorStyler.setDistanceText(1E08, this, area1);
                    ColorStyler.setDistanceText(1E07, this, area2);
                    ColorStyler.setDistanceText(10000.0, this, area3);
                    ColorStyler.setDistanceText(10.0, this, area4);
                    ColorStyler.setDistanceText(1.0, this, area5);
                    ColorStyler.setDistanceText(0.1, this, area6);
                    ColorStyler.setDistanceText(0.01, this, area7);
                    ColorStyler.setDistanceText(1e-05, this, area8);
                    ColorStyler.setDistanceText(6.214e-06, this, area9);
                    ColorStyler.setDistanceText(0.03281, this, area10);
                    ColorStyler.setDistanceText(0.3937, this, area11);
                    ColorStyler.setDistanceText(0.01094, this, area12);
                    ColorStyler.setDistanceText(5.4e-06, this, area13);
                    ColorStyler.setDistanceText(0.0004971, this, area14);
                    ColorStyler.setDistanceText(4.971e-05, this, area15);
                    enteredValue = 393.7;
                    break;
                case 6:
                    ColorStyler.setDistanceText(1E09, this, area1);
                    ColorStyler.setDistanceText(1E08, this, area2);
                    ColorStyler.setDistanceText(100000.0, this, area3);
                    ColorStyler.setDistanceText(100.0, this, area4);
                    ColorStyler.setDistanceText(10.0, this, area5);
                    ColorStyler.setDistanceText(1.0, this, area6);
                    ColorStyler.setDistanceText(0.1, this, area7);
                    ColorStyler.setDistanceText(0.0001, this, area8);
                    ColorStyler.setDistanceText(6.214e-05, this, area9);
                    ColorStyler.setDistanceText(0.3281, this, area10);
                    ColorStyler.setDistanceText(3.937, this, area11);
                    ColorStyler.setDistanceText(0.1094, this, area12);
                    ColorStyler.setDistanceText(5.4e-05, this, area13);
                    ColorStyler.setDistanceText(0.004971, this, area14);
                    ColorStyler.setDistanceText(0.0004971, this, area15);
                    enteredValue = 3937.0;
                    break;
                case 7:
                    ColorStyler.setDistanceText(1E10, this, area1);
                    ColorStyler.setDistanceText(1E09, this, area2);
                    ColorStyler.setDistanceText(1E06, this, area3);
                    ColorStyler.setDistanceText(1000.0, this, area4);
                    ColorStyler.setDistanceText(100.0, this, area5);
                    ColorStyler.setDistanceText(10.0, this, area6);
                    ColorStyler.setDistanceText(1.0, this, area7);
                    ColorStyler.setDistanceText(0.001, this, area8);
                    ColorStyler.setDistanceText(0.0006214, this, area9);
                    ColorStyler.setDistanceText(3.281, this, area10);
                    ColorStyler.setDistanceText(39.37, this, area11);
                    ColorStyler.setDistanceText(1.094, this, area12);
                    ColorStyler.setDistanceText(0.00054, this, area13);
                    ColorStyler.setDistanceText(0.04971, this, area14);
                    ColorStyler.setDistanceText(0.004971, this, area15);
                    enteredValue = 39370.0;
                    break;
                case 8:
                    ColorStyler.setDistanceText(1E13, this, area1);
                    ColorStyler.setDistanceText(1E12, this, area2);
                    ColorStyler.setDistanceText(1E09, this, area3);
                    ColorStyler.setDistanceText(1E06, this, area4);
                    ColorStyler.setDistanceText(100000.0, this, area5);
                    ColorStyler.setDistanceText(10000.0, this, area6);
                    ColorStyler.setDistanceText(1000.0, this, area7);
                    ColorStyler.setDistanceText(1.0, this, area8);
                    ColorStyler.setDistanceText(0.6214, this, area9);
                    ColorStyler.setDistanceText(3281.0, this, area10);
                    ColorStyler.setDistanceText(39370.0, this, area11);
                    ColorStyler.setDistanceText(1094.0, this, area12);
                    ColorStyler.setDistanceText(0.54, this, area13);
                    ColorStyler.setDistanceText(49.71, this, area14);
                    ColorStyler.setDistanceText(4.971, this, area15);
                    enteredValue = 3.9370079E07;
                    break;
                case 9:
                    ColorStyler.setDistanceText(1.609344E13, this, area1);
                    ColorStyler.setDistanceText(1.609344E12, this, area2);
                    ColorStyler.setDistanceText(1.609344E09, this, area3);
                    ColorStyler.setDistanceText(1.609344E06, this, area4);
                    ColorStyler.setDistanceText(160934.0, this, area5);
                    ColorStyler.setDistanceText(16093.0, this, area6);
                    ColorStyler.setDistanceText(1609.0, this, area7);
                    ColorStyler.setDistanceText(1.609, this, area8);
                    ColorStyler.setDistanceText(1.0, this, area9);
                    ColorStyler.setDistanceText(5280.0, this, area10);
                    ColorStyler.setDistanceText(63360.0, this, area11);
                    ColorStyler.setDistanceText(1760.0, this, area12);
                    ColorStyler.setDistanceText(0.869, this, area13);
                    ColorStyler.setDistanceText(80.0, this, area14);
                    ColorStyler.setDistanceText(8.0, this, area15);
                    enteredValue = 6.336011E07;
                    break;
                case 10:
                    ColorStyler.setDistanceText(3.048E09, this, area1);
                    ColorStyler.setDistanceText(3.048E08, this, area2);
                    ColorStyler.setDistanceText(304800.0, this, area3);
                    ColorStyler.setDistanceText(304.8, this, area4);
                    ColorStyler.setDistanceText(30.48, this, area5);
                    ColorStyler.setDistanceText(3.048, this, area6);
                    ColorStyler.setDistanceText(0.3048, this, area7);
                    ColorStyler.setDistanceText(0.0003048, this, area8);
                    ColorStyler.setDistanceText(0.0001894, this, area9);
                    ColorStyler.setDistanceText(1.0, this, area10);
                    ColorStyler.setDistanceText(12.0, this, area11);
                    ColorStyler.setDistanceText(0.3333, this, area12);
                    ColorStyler.setDistanceText(0.0001646, this, area13);
                    ColorStyler.setDistanceText(0.01515, this, area14);
                    ColorStyler.setDistanceText(0.001515, this, area15);
                    enteredValue = 12000.0;
                    break;
                case 11:
                    ColorStyler.setDistanceText(2.54E08, this, area1);
                    ColorStyler.setDistanceText(2.54E07, this, area2);
                    ColorStyler.setDistanceText(25400.0, this, area3);
                    ColorStyler.setDistanceText(25.4, this, area4);
                    ColorStyler.setDistanceText(2.54, this, area5);
                    ColorStyler.setDistanceText(0.254, this, area6);
                    ColorStyler.setDistanceText(0.0254, this, area7);
                    ColorStyler.setDistanceText(2.54e-05, this, area8);
                    ColorStyler.setDistanceText(1.578e-05, this, area9);
                    ColorStyler.setDistanceText(0.08333, this, area10);
                    ColorStyler.setDistanceText(1.0, this, area11);
                    ColorStyler.setDistanceText(0.02778, this, area12);
                    ColorStyler.setDistanceText(1.371e-05, this, area13);
                    ColorStyler.setDistanceText(0.001263, this, area14);
                    ColorStyler.setDistanceText(0.0001263, this, area15);
                    enteredValue = 1000.0;
                    break;
                case 12:
                    ColorStyler.setDistanceText(9.144E09, this, area1);
                    ColorStyler.setDistanceText(9.144E08, this, area2);
                    ColorStyler.setDistanceText(914400.0, this, area3);
                    ColorStyler.setDistanceText(914.4, this, area4);
                    ColorStyler.setDistanceText(91.44, this, area5);
                    ColorStyler.setDistanceText(9.144, this, area6);
                    ColorStyler.setDistanceText(0.9144, this, area7);
                    ColorStyler.setDistanceText(0.0009144, this, area8);
                    ColorStyler.setDistanceText(0.0005682, this, area9);
                    ColorStyler.setDistanceText(3.0, this, area10);
                    ColorStyler.setDistanceText(36.0, this, area11);
                    ColorStyler.setDistanceText(1.0, this, area12);
                    ColorStyler.setDistanceText(0.0004937, this, area13);
                    ColorStyler.setDistanceText(0.04545, this, area14);
                    ColorStyler.setDistanceText(0.004545, this, area15);
                    enteredValue = 36000.0;
                    break;
                case 13:
                    ColorStyler.setDistanceText(1.852E13, this, area1);
                    ColorStyler.setDistanceText(1.852E12, this, area2);
                    ColorStyler.setDistanceText(1.852E09, this, area3);
                    ColorStyler.setDistanceText(1.852E06, this, area4);
                    ColorStyler.setDistanceText(185200.0, this, area5);
                    ColorStyler.setDistanceText(18520.0, this, area6);
                    ColorStyler.setDistanceText(1852.0, this, area7);
                    ColorStyler.setDistanceText(1.852, this, area8);
                    ColorStyler.setDistanceText(1.151, this, area9);
                    ColorStyler.setDistanceText(6076.0, this, area10);
                    ColorStyler.setDistanceText(72913.0, this, area11);
                    ColorStyler.setDistanceText(2025.0, this, area12);
                    ColorStyler.setDistanceText(1.0, this, area13);
                    ColorStyler.setDistanceText(92.06, this, area14);
                    ColorStyler.setDistanceText(9.206, this, area15);
                    enteredValue = 7.2913386E07;
                    break;
                case 14:
                    ColorStyler.setDistanceText(2.01168E11, this, area1);
                    ColorStyler.setDistanceText(2.01168E10, this, area2);
                    ColorStyler.setDistanceText(2.01168E07, this, area3);
                    ColorStyler.setDistanceText(20117.0, this, area4);
                    ColorStyler.setDistanceText(2012.0, this, area5);
                    ColorStyler.setDistanceText(201.2, this, area6);
                    ColorStyler.setDistanceText(20.12, this, area7);
                    ColorStyler.setDistanceText(0.02012, this, area8);
                    ColorStyler.setDistanceText(0.0125, this, area9);
                    ColorStyler.setDistanceText(66.0, this, area10);
                    ColorStyler.setDistanceText(792.0, this, area11);
                    ColorStyler.setDistanceText(22.0, this, area12);
                    ColorStyler.setDistanceText(0.01086, this, area13);
                    ColorStyler.setDistanceText(1.0, this, area14);
                    ColorStyler.setDistanceText(0.1, this, area15);
                    enteredValue = 792000.0;
                    break;
                case 15:
                    ColorStyler.setDistanceText(2.011676502E12, this, area1);
                    ColorStyler.setDistanceText(2.011676502E11, this, area2);
                    ColorStyler.setDistanceText(2.0116765E08, this, area3);
                    ColorStyler.setDistanceText(201168.0, this, area4);
                    ColorStyler.setDistanceText(20117.0, this, area5);
                    ColorStyler.setDistanceText(2012.0, this, area6);
                    ColorStyler.setDistanceText(201.2, this, area7);
                    ColorStyler.setDistanceText(0.2012, this, area8);
                    ColorStyler.setDistanceText(0.125, this, area9);
                    ColorStyler.setDistanceText(660.0, this, area10);
                    ColorStyler.setDistanceText(7920.0, this, area11);
                    ColorStyler.setDistanceText(220.0, this, area12);
                    ColorStyler.setDistanceText(0.1086, this, area13);
                    ColorStyler.setDistanceText(10.0, this, area14);
                    ColorStyler.setDistanceText(1.0, this, area15);
                    enteredValue = 7.919986E06;
                    break;
                case 16:
                    ColorStyler.setDistanceText(254000.0, this, area1);
                    ColorStyler.setDistanceText(25400.0, this, area2);
                    ColorStyler.setDistanceText(25.4, this, area3);
                    ColorStyler.setDistanceText(0.0254, this, area4);
                    ColorStyler.setDistanceText(0.00254, this, area5);
                    ColorStyler.setDistanceText(0.000254, this, area6);
                    ColorStyler.setDistanceText(2.54e-05, this, area7);
                    ColorStyler.setDistanceText(2.54e-08, this, area8);
                    ColorStyler.setDistanceText(1.578e-08, this, area9);
                    ColorStyler.setDistanceText(8.333e-05, this, area10);
                    ColorStyler.setDistanceText(0.001, this, area11);
                    ColorStyler.setDistanceText(2.778e-05, this, area12);
                    ColorStyler.setDistanceText(1.371e-08, this, area13);
                    ColorStyler.setDistanceText(1.263e-06, this, area14);
                    ColorStyler.setDistanceText(1.263e-07, this, area15);
                    enteredValue = 1.0;
                    break;
                // A conversionMode outside 1–16 returns before area16 or adjustCellTextSizes is
                // reached, so every cell keeps its old text.
                default:
                    return;
            }
            // area16 is the only cell not set inside the switch. Its text is String.valueOf of
            // what evaluate returns for enteredValue.
            finalResult = String.valueOf(evaluate(enteredValue));

        } else if (enteredNumberLength == 0 || invalidDecimal) {
            area1.setText("0");
            area2.setText("0");
            area3.setText("0");
            area4.setText("0");
            area5.setText("0");
            area6.setText("0");
            area7.setText("0");
            area8.setText("0");
            area9.setText("0");
            area10.setText("0");
            area11.setText("0");
            area12.setText("0");
            area13.setText("0");
            area14.setText("0");
            area15.setText("0");
            finalResult = "0";
        } else return;
        // Both the filling branch and the reset branch reach this point. Text sizes are adjusted
        // only after every cell has its new text.
        area16.setText(finalResult);
        adjustCellTextSizes();
    }

    /**
     * Inserts sts at the start of the current selection and keeps any selected text rather than
     * replacing it. It also resets the input text size to 20sp. getSelectionStart() is used
     * directly as a substring index, so the field needs a cursor position within its text.
     */
    public final void append(String sts) {
        inputEditText.setTextSize(20f);
        playClickFeedback();
        String openContent = inputEditText.getText().toString();
        int openCursorPosition = inputEditText.getSelectionStart();
        String openLeftPart = openContent.substring(0, openCursorPosition);
        String openRightPart = openContent.substring(openCursorPosition);
        // The format only joins the three parts. For example, text "12" with the cursor at 1 and
        // sts "5" gives "152". ActivityHelpers.setCursorEnd then receives sts and the old position
        // 1.
        inputEditText.setText(String.format("%s%s%s", openLeftPart, sts, openRightPart));
        ActivityHelpers.setCursorEnd(sts, openCursorPosition, inputEditText);
    }

    // Copies all conversion results to the clipboard
    // Related to UI
    public void clipboard_button(View view) {
        // If this is bound from a layout's android:onClick, it must stay public with exactly one
        // View parameter.
        playClickFeedback();
        Toast toast;
        // Only area1 is checked. A lone "0" there, which is the reset state convert() leaves,
        // counts as empty and gives the "Empty calculation" toast.
        if (area1.length() >= 1 && !(area1.length() == 1 && ActivityHelpers.containsText(area1, "0"))) {
            // Index i pairs areaTextArray[i] with actionButtonsArray[i]. If the order of either
            // array changes, labels and values go out of step in the copied text.
            TextView[] areaTextArray = new TextView[16];
            areaTextArray[0] = area1;
            areaTextArray[1] = area2;
            areaTextArray[2] = area3;
            areaTextArray[3] = area4;
            areaTextArray[4] = area5;
            areaTextArray[5] = area6;
            areaTextArray[6] = area7;
            areaTextArray[7] = area8;
            areaTextArray[8] = area9;
            areaTextArray[9] = area10;
            areaTextArray[10] = area11;
            areaTextArray[11] = area12;
            areaTextArray[12] = area13;
            areaTextArray[13] = area14;
            areaTextArray[14] = area15;
            areaTextArray[15] = area16;
            Button[] actionButtonsArray = new Button[16];
            actionButtonsArray[0] = firstKey;
            actionButtonsArray[1] = unitButton2;
            actionButtonsArray[2] = unitButton3;
            actionButtonsArray[3] = unitButton4;
            actionButtonsArray[4] = unitButton5;
            actionButtonsArray[5] = unitButton6;
            actionButtonsArray[6] = unitButton7;
            actionButtonsArray[7] = unitButton8;
            actionButtonsArray[8] = unitButton9;
            actionButtonsArray[9] = unitButton10;
            actionButtonsArray[10] = unitButton11;
            actionButtonsArray[11] = unitButton12;
            actionButtonsArray[12] = unitButton13;
            actionButtonsArray[13] = unitButton14;
            actionButtonsArray[14] = unitButton15;
            actionButtonsArray[15] = unitButton16;
            String clipboardLines = "";
            // i runs from 0 to 15 and covers all sixteen label/cell pairs. Each pass starts a
            // builder from the text gathered so far and adds one line, with the button text, " = "
            // and the cell text ending in "\n". The string that appendViewText returns carries the
            // text into the next pass.
            for (int i = 0; i <= 15; i++) {
                StringBuilder clipboardContentStringBuilder = StringBuilderHelper.newBuilder(clipboardLines);
                TextAppender.appendButtonText(actionButtonsArray[i], clipboardContentStringBuilder, " = ");
                clipboardLines = TextAppender.appendViewText(areaTextArray[i], clipboardContentStringBuilder, "\n");
            }
            // The copied text is a heading, the gathered lines, the app name and the app link.
            String clipboardContent = TextJoiner.join("Distance unit conversion\n\n", clipboardLines, "\n\n").append(getResources().getString(R.string.appname)).append("\n").append(getResources().getString(R.string.applink)).toString();
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Creates a new text clip to put on the clipboard
            ClipData clip = ClipData.newPlainText("text", clipboardContent);
            // Set the clipboard's primary clip.
            clipboardManager.setPrimaryClip(clip);
            toast = Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT);

        } else {
            toast = Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT);
        }
        toast.show();
    }
}
