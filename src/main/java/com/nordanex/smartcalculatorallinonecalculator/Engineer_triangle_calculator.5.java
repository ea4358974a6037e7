/*
 * Computes the measurements of a figure described by three numeric inputs and shows them, and
 * separately runs an ad break before an interstitial ad. calculateTriangle reads the first three
 * input fields and resolves any arithmetic typed into them through ExpressionEvaluator. It then
 * derives an angle, its double, a complementary angle, an area and a perimeter, and writes them to
 * inputFields[4], inputFields[5], resultViews[8] and resultViews[9]. The indexes in unitSelections
 * steer the angle mode and the area and perimeter scaling, and the angle mode is also pushed into
 * the shared AppState.useDegrees flag. showInterstitialAd is independent of the calculation and
 * relies on dialog and preferences already being set.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.InterstitialAd;

import app.base.BaseActivity;

import app.listeners.ActivityHelpers;
import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import app.util.ExportUtils;

import eval.AppState;
import eval.ExpressionEvaluator;

import text.TextJoiner;

/**
 * Activity holding the views, selected unit indexes and input strings that calculateTriangle reads
 * and writes; the view arrays start as nulls and must be populated before a calculation runs,
 * since they are dereferenced without checks.
 */
public class Engineer_triangle_calculator extends BaseActivity
        implements AdapterView.OnItemSelectedListener {

    public InterstitialAd interstitialAd;
    public Dialog dialog;
    public SharedPreferences preferences;
    public boolean bannerVisible = true;
    /**
     * Ten result slots, of which calculateTriangle writes only index 8 (area) and index 9
     * (perimeter).
     */
    public final TextView[] resultViews = {null, null, null, null, null, null, null, null, null, null};
    /**
     * Indexes 0 to 2 are the three inputs; 3 is handed to ActivityHelpers.setTriangleText, 4
     * receives that call's returned text, and 5 receives twice the computed angle.
     */
    public final EditText[] inputFields = {null, null, null, null, null, null};
    /**
     * Index 0 is the input length unit, 1 the angle mode (0 means degrees), 2 the area output unit
     * and 3 the perimeter output unit; an index outside a switch's cases turns that result into 0.
     */
    public final int[] unitSelections = {2, 0, 2, 2};
    /**
     * Only the first three slots are used, and each must be plain numeric text by the time
     * Double.parseDouble reads it.
     */
    public final String[] inputValues = {"", "", "", "", "", ""};

    /**
     * When an ad is loaded, this shows the ad break dialog and then the interstitial and returns
     * true; otherwise it logs and returns false without touching the dialog. Nothing here
     * dismisses the dialog.
     */
    public final boolean showInterstitialAd() {

        if (interstitialAd != null) {

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_ad_break);
            dialog.setCancelable(false);

            // The wait text and container get light tints only when bannerVisible is true;
            // otherwise the layout's own colors remain.
            if (bannerVisible) {
                TextView ad_break_bottom_text = dialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout ad_break_linear_layout = dialog.findViewById(R.id.ad_break_linear_layout);

                ad_break_bottom_text.setTextColor(getResources().getColor(R.color.black));
                ad_break_bottom_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                ad_break_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            LottieAnimationView ad_break_lottie_anim = dialog.findViewById(R.id.ad_break_lottie_anim);
            // The stored index advances once per call and wraps after 3, so successive ad breaks
            // cycle through the four animations; with no stored value the first call shows
            // animation 2 (index 1).
            int random = preferences.getInt("ad_break_random_anim_st", 0);
            random++;

            if (random > 3)
                random = 0;

            pt0.o(preferences, "ad_break_random_anim_st", random);

            switch (random) {
                case 0:
                    ad_break_lottie_anim.setAnimation(R.raw.animation_lottie_1);
                    break;
                case 1:
                    ad_break_lottie_anim.setAnimation(R.raw.animation_lottie_2);
                    break;
                case 2:
                    ad_break_lottie_anim.setAnimation(R.raw.animation_lottie_3);
                    break;
                case 3:
                    ad_break_lottie_anim.setAnimation(R.raw.animation_lottie_4);
                    break;
            }

            dialog.show();

            //noinspection ConstantConditions
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextJoiner.applyWindowBackground(Color.TRANSPARENT, dialog.getWindow());

            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // The interstitial is shown while the ad break dialog is still open.
            interstitialAd.show(Engineer_triangle_calculator.this);

            return true;

        } else
            Log.d("TAG", "The interstitial ad wasn't ready yet.");

        return false;
    }

    /**
     * Cleans up the three input fields, evaluates any expressions in them, then derives every
     * output in one pass.
     */
    public final void calculateTriangle() {
        int loop_i = 0;

        // Empty fields become 0 so that the parsing below never sees an empty string.
        while (loop_i < 3) {
            if (inputFields[loop_i].length() == 0)
                inputFields[loop_i].setText("0");

            String text = inputFields[loop_i].getText().toString();

            // When pt0.j on the text returns 2 or more, the text is kept only if it holds an
            // operator for the evaluator to resolve; otherwise the field is reset to 0.
            if (pt0.j(text, ".", "", text.length()) >= 2) {
                // The hyphen is last in the character class, so it matches a literal minus; a
                // leading minus such as -5 therefore counts as an operator.
                if (text.matches(".*[÷×*/+-].*")) {
                    // has operator
                } else {
                    inputFields[loop_i].setText("0");
                }
            }

            loop_i++;
        }

        loop_i = 0;
        while (loop_i < 3) {
            inputValues[loop_i] = inputFields[loop_i].getText().toString();

            // π becomes a decimal literal, commas are dropped, and the display operators ÷ and ×
            // become / and *, so the evaluator and Double.parseDouble receive plain ASCII
            // arithmetic.
            inputValues[loop_i] = inputValues[loop_i].replaceAll("π", "3.141592653");
            inputValues[loop_i] = inputValues[loop_i].replaceAll(",", "");
            inputValues[loop_i] = inputValues[loop_i].replaceAll("÷", "/");
            inputValues[loop_i] = inputValues[loop_i].replaceAll("×", "*");

            // Only text that still holds an operator is evaluated; the trimmed result is stored
            // and written back, so the field shows the resolved number on the next run.
            if (inputValues[loop_i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator expressionEvaluator1 = new ExpressionEvaluator(inputValues[loop_i]);
                inputValues[loop_i] = String.valueOf(expressionEvaluator1.evaluate());
                inputValues[loop_i] = trimDecimal(inputValues[loop_i]);

                inputFields[loop_i].setText(formatNumber(inputValues[loop_i]));
            }

            loop_i++;
        }

        // The angle mode goes into the shared AppState.useDegrees flag before the acos evaluation
        // below. The later +90 or +1.5708 branch also reads unitSelections[1], so the two must
        // agree.
        if (unitSelections[1] == 0)
            AppState.useDegrees = true;
        else if (unitSelections[1] != 0)
            AppState.useDegrees = false;


        Double d2 = 2D;
        // Half the difference of inputs 1 and 2, e.g. 10 and 4 give 3; this offset feeds the
        // square root, the acos argument and the area.
        Double triangle = (Double.parseDouble(inputValues[1]) - Double.parseDouble(inputValues[2])) / d2;
        Double d3 = CalcHelpers.multiplyStringAsDouble(inputValues[0], Double.parseDouble(inputValues[0]));
        Double d4 = CalcHelpers.multiplyBoxedDoubles(triangle, triangle);
        // Square root of d4 + d3, the two CalcHelpers products built from the offset and from
        // input 0; it is reused in the acos argument and counted twice in the perimeter.
        Double EngineeringDoubleCalculation8 = Math.sqrt(d4 + d3);
        Double entry0 = CalcHelpers.subtractDoubles(CalcHelpers.multiplyBoxedDoubles(triangle, triangle), ViewUtils.add(CalcHelpers.multiplyBoxedDoubles(EngineeringDoubleCalculation8, EngineeringDoubleCalculation8), CalcHelpers.multiplyStringAsDouble(inputValues[0], Double.parseDouble(inputValues[0]))));
        Double helpers = ViewUtils.divide(CalcHelpers.multiplyBoxedDoubles(EngineeringDoubleCalculation8, Double.parseDouble(inputValues[0]) * 2D), entry0);
        // helpers is embedded as text inside acos( ) and evaluated, so the angle comes back in
        // whichever mode AppState.useDegrees selected.
        ExpressionEvaluator expressionEvaluator2 = new ExpressionEvaluator(CalcHelpers.appendDoubleText(helpers, new StringBuilder("acos("), ")"));
        Double EngineeringDoubleCalculation12 = expressionEvaluator2.evaluate();
        Double helpers1;
        Double EngineeringDoubleCalculation14;
        // A right angle is added and the sum subtracted from a straight angle, e.g. 30 degrees
        // gives 180 - 120 = 60; the radian branch uses 1.5708 and 3.141594 in place of 90 and 180.
        if (unitSelections[1] == 0) {
            EngineeringDoubleCalculation14 = ExportUtils.add(EngineeringDoubleCalculation12, 90D);
            helpers1 = 180D - EngineeringDoubleCalculation14;
        } else {
            EngineeringDoubleCalculation14 = ExportUtils.add(EngineeringDoubleCalculation12, 1.5708D);
            helpers1 = 3.141594D - EngineeringDoubleCalculation14;
        }
        String str1 = trimDecimalZeros(String.valueOf(helpers1));
        // ActivityHelpers.setTriangleText receives the complementary-angle text, inputFields[3]
        // and the acos angle, and its returned text fills inputFields[4].
        String str2 = ActivityHelpers.setTriangleText(Engineer_triangle_calculator.this, str1, inputFields[3], EngineeringDoubleCalculation12);
        inputFields[4].setText(formatNumber(str2));

        // inputFields[5] shows twice the acos angle, e.g. 30 gives 60.
        str1 = trimDecimalZeros(String.valueOf((EngineeringDoubleCalculation12 * 2D)));
        inputFields[5].setText(formatNumber(str1));

        // Area before unit scaling is the offset times half of input 0 times 2, plus the helper
        // combination of input 2 with input 0; e.g. an offset of 3 and input 0 of 4 give 12 for
        // the first term.
        EngineeringDoubleCalculation14 = triangle * (Double.parseDouble(inputValues[0]) * 0.5D) * 2D;
        EngineeringDoubleCalculation14 = ExportUtils.add(CalcHelpers.multiplyStringAsDouble(inputValues[2], Double.parseDouble(inputValues[0])), EngineeringDoubleCalculation14);

        // scale the area by the selected input unit
        switch (unitSelections[0]) {
            // The input factors square the matching length factors of the perimeter switch, e.g.
            // 25.4 there squared is 645.16 here, so an area and a perimeter in the same unit stay
            // consistent.
            case 0:
                break;
            case 1:
                EngineeringDoubleCalculation14 *= 100.0;
                break;
            case 2:
                EngineeringDoubleCalculation14 *= 1e6;
                break;
            case 3:
                EngineeringDoubleCalculation14 *= 1e12;
                break;
            case 4:
                EngineeringDoubleCalculation14 *= 645.16;
                break;
            case 5:
                EngineeringDoubleCalculation14 *= 92903.04;
                break;
            case 6:
                EngineeringDoubleCalculation14 *= 836127.36;
                break;
            case 7:
                EngineeringDoubleCalculation14 *= 2.58998811e12;
                break;
            case 8:
                EngineeringDoubleCalculation14 *= 4.046873e8;
                break;
            case 9:
                EngineeringDoubleCalculation14 *= 4.0468564224e10;
                break;
            // An unknown index zeroes the area rather than leaving it unscaled.
            default:
                EngineeringDoubleCalculation14 = 0d;
        }

        // convert the area to the selected output unit
        switch (unitSelections[2]) {
            // Output area indexes run from 0 to 15, wider than the 0 to 9 of the input switch; any
            // other index zeroes the result.
            case 0:
                break;
            case 1:
                EngineeringDoubleCalculation14 *= 0.01;
                break;
            case 2:
                EngineeringDoubleCalculation14 *= 1e-6;
                break;
            case 3:
                EngineeringDoubleCalculation14 *= 1e-12;
                break;
            case 4:
                EngineeringDoubleCalculation14 *= 0.0015500031;
                break;
            case 5:
                EngineeringDoubleCalculation14 *= 1.07639104e-05;
                break;
            case 6:
                EngineeringDoubleCalculation14 *= 1.19599005e-06;
                break;
            case 7:
                EngineeringDoubleCalculation14 *= 3.8610215854245e-13;
                break;
            case 8:
                EngineeringDoubleCalculation14 *= 2.4710436922533e-09;
                break;
            case 9:
                EngineeringDoubleCalculation14 *= 2.4710516301528e-11;
                break;
            case 10:
                EngineeringDoubleCalculation14 *= 2.47105381e-10;
                break;
            case 11:
                EngineeringDoubleCalculation14 *= 1e-10;
                break;
            case 12:
                EngineeringDoubleCalculation14 *= 1e-08;
                break;
            case 13:
                EngineeringDoubleCalculation14 *= 9.88421524e-09;
                break;
            case 14:
                EngineeringDoubleCalculation14 *= 3.95e-10;
                break;
            case 15:
                EngineeringDoubleCalculation14 *= 2.471e-08;
                break;
            default:
                EngineeringDoubleCalculation14 = 0d;
        }

        // Both branches give the decimal text of the value; trimDecimalZeros and formatNumber then
        // shape it for resultViews[8].
        String EngineeringDoubleCalculation15 = 0D == EngineeringDoubleCalculation14 ?
                String.valueOf(EngineeringDoubleCalculation14) :
                String.valueOf(EngineeringDoubleCalculation14.doubleValue());

        resultViews[8].setText(formatNumber(trimDecimalZeros(EngineeringDoubleCalculation15)));

        // Perimeter before unit scaling is input 1 plus twice the root, then combined with input 2
        // by CalcHelpers.addAsDouble; e.g. input 1 of 10 and a root of 5 give 20 before that step.
        Double EngineeringDoubleCalculation17 = Double.parseDouble(inputValues[1]) + (EngineeringDoubleCalculation8 + EngineeringDoubleCalculation8);

        EngineeringDoubleCalculation17 = CalcHelpers.addAsDouble(inputValues[2], EngineeringDoubleCalculation17);

        // scale the perimeter by the selected input unit
        switch (unitSelections[0]) {
            // Length factors cover indexes 0 to 9; an unknown index zeroes the perimeter.
            case 0:
                break;
            case 1:
                EngineeringDoubleCalculation17 *= 10.0;
                break;
            case 2:
                EngineeringDoubleCalculation17 *= 1000.0;
                break;
            case 3:
                EngineeringDoubleCalculation17 *= 1e6;
                break;
            case 4:
                EngineeringDoubleCalculation17 *= 25.4;
                break;
            case 5:
                EngineeringDoubleCalculation17 *= 304.8;
                break;
            case 6:
                EngineeringDoubleCalculation17 *= 914.4;
                break;
            case 7:
                EngineeringDoubleCalculation17 *= 1.609344e6;
                break;
            case 8:
                EngineeringDoubleCalculation17 *= 20116.8;
                break;
            case 9:
                EngineeringDoubleCalculation17 *= 201168.0;
                break;
            default:
                EngineeringDoubleCalculation17 = 0d;
        }

        // convert the perimeter to the selected output unit
        switch (unitSelections[3]) {
            // Output length factors cover the same 0 to 9 range as the input factors.
            case 0:
                break;
            case 1:
                EngineeringDoubleCalculation17 *= 0.1;
                break;
            case 2:
                EngineeringDoubleCalculation17 *= 0.001;
                break;
            case 3:
                EngineeringDoubleCalculation17 *= 1e-6;
                break;
            case 4:
                EngineeringDoubleCalculation17 *= 0.0393700787;
                break;
            case 5:
                EngineeringDoubleCalculation17 *= 0.0032808399;
                break;
            case 6:
                EngineeringDoubleCalculation17 *= 0.0010936133;
                break;
            case 7:
                EngineeringDoubleCalculation17 *= 6.21371192e-07;
                break;
            case 8:
                EngineeringDoubleCalculation17 *= 4.97096954e-05;
                break;
            case 9:
                EngineeringDoubleCalculation17 *= 4.97096954e-06;
                break;
            default:
                EngineeringDoubleCalculation17 = 0d;
        }

        String str = 0D == EngineeringDoubleCalculation17 ?
                String.valueOf(EngineeringDoubleCalculation17) :
                String.valueOf(EngineeringDoubleCalculation17.doubleValue());

        // The perimeter text goes to resultViews[9], finishing the pass; no value is returned.
        resultViews[9].setText(formatNumber(trimDecimalZeros(str)));
    }

}
