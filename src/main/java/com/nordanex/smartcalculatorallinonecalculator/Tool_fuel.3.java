package com.nordanex.smartcalculatorallinonecalculator;

import text.TextJoiner;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.ViewUtils;

import o4.a_2;

import math.ExpressionEvaluator;

public class Tool_fuel extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public TextView consumptionResult, costResult, fuelExpectedCalculatedView, distanceCalculatedView3;
    public EditText distanceInput, amountInput2, distanceInput2, economyFullInput, priceInput, distanceInput3, amountInput;
    public LinearLayout consumptionLayout, costPanel, bottomLayout;
    public SharedPreferences preferences;
    public TableLayout tableLayout;
    public a_2 interstitialAd;
    public Dialog adBreakDialog;
    public boolean dayMode = true;
    public int adAnimIndex = 0;

    /**
     * Returns true only when interstitialAd is non-null, after the dialog has been built, shown
     * and styled. Otherwise it only logs and returns false, and the dialog is left untouched.
     */
    public final boolean showAdBreak() {

        if (interstitialAd != null){
            adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adBreakDialog.setContentView(R.layout.bottom_ad_break);
            adBreakDialog.setCancelable(false);
            // The day-mode colours are applied only here. In other modes the layout's own colours
            // stay.
            if (dayMode){
                TextView ad_break_wait_text = (TextView) adBreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout ad_break_linear_layout = (LinearLayout) adBreakDialog.findViewById(R.id.ad_break_linear_layout);
                ad_break_wait_text.setTextColor(getResources().getColor(R.color.black));
                ad_break_wait_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                ad_break_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
            LottieAnimationView ad_break_lottie_anim = (LottieAnimationView) adBreakDialog.findViewById(R.id.ad_break_lottie_anim);
            // cycle through the four animations on each ad break
            int animIndex = preferences.getInt("ad_break_random_anim_st", 0) + 1;
            if (animIndex > 3){
                animIndex = 0;
            }
            pt0.o(preferences, "ad_break_random_anim_st", animIndex);
            switch (animIndex) {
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
            // The window layout, style, animation and gravity are set after show(), on the
            // dialog's window.
            adBreakDialog.show();
            adBreakDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextJoiner.styleWindow(0, adBreakDialog.getWindow());
            adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);
            interstitialAd.c(Tool_fuel.this);
            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    /**
     * Only the first visible panel, checked in the order consumption, cost, bottom, is cleared.
     * Its cleared inputs are written back to preferences, so they stay empty on the next load.
     */
    public void allClrearbutton_push(View view) {
        playButtonFeedback();
        SharedPreferences.Editor editor = preferences.edit();
        if (consumptionLayout.isShown()) {
            distanceInput.setText("");
            distanceInput.requestFocus();
            amountInput2.setText("");
            ViewUtils.saveText(distanceInput, editor, "fuel_eco_distance_st");
            editor.putString("fuel_eco_amount_st", amountInput2.getText().toString());
            editor.apply();
            consumptionResult.setText("");
        } else if (costPanel.isShown()) {
            distanceInput2.setText("");
            distanceInput2.requestFocus();
            economyFullInput.setText("");
            priceInput.setText("");
            fuelExpectedCalculatedView.setText("");
            costResult.setText("");
            ViewUtils.saveText(distanceInput, editor, "fuel_eco_distance_st");
            ViewUtils.saveText(amountInput2, editor, "fuel_eco_amount_st");
            editor.putString("fuel_price_per_st", priceInput.getText().toString());
            editor.apply();
        } else if (bottomLayout.isShown()) {
            distanceInput3.setText("");
            distanceInput3.requestFocus();
            amountInput.setText("");
            distanceCalculatedView3.setText("");
            ViewUtils.saveText(distanceInput, editor, "fuel_eco_distance_st");
            editor.putString("fuel_eco_amount_st", amountInput2.getText().toString());
            editor.apply();
        }
        // This runs after every branch, and also when no panel is shown.
        convert();
    }

    /**
     * Each input of the visible panel is evaluated as an arithmetic expression, rounded and
     * written back in place. For example "1,200" followed by the divide symbol and "4" becomes
     * "1200/4", which gives 300.
     */
    public void equal_button(View view) {
        playButtonFeedback();
        SharedPreferences.Editor editor = preferences.edit();
        if (consumptionLayout.isShown()) {
            // Commas are stripped so grouped numbers parse. The on-screen divide and multiply
            // symbols from resources are then mapped to "/" and "*" for ExpressionEvaluator.
            String formula = ViewUtils.replaceInText(distanceInput, ",", "");
            // replaceAll treats the resource text as a regular expression, so those symbols match
            // literally only while they hold no regex metacharacters.
            formula = formula.replaceAll(getResources().getString(R.string.divideText), "/").replaceAll(getResources().getString(R.string.multiplyText), "*");
            ExpressionEvaluator evaluator = new ExpressionEvaluator(formula);
            String result = String.valueOf(roundValue(evaluator.evaluate()));
            distanceInput.setText(result);

            formula = ViewUtils.replaceInText(amountInput2, ",", "");
            formula = formula.replaceAll(getResources().getString(R.string.divideText), "/").replaceAll(getResources().getString(R.string.multiplyText), "*");
            evaluator = new ExpressionEvaluator(formula);
            result = String.valueOf(roundValue(evaluator.evaluate()));
            amountInput2.setText(result);
            // Focus moves to the panel's last field with the cursor at its end, ready for further
            // typing.
            amountInput2.requestFocus();
            amountInput2.setSelection(amountInput2.length());

            // convert() is called only after every field has been replaced by its evaluated value.
            // The panel's values are saved after it.
            convert();

            ViewUtils.saveText(distanceInput2, editor, "fuel_eco_distance_st");
            editor.putString("fuel_eco_amount_st", amountInput2.getText().toString());
            editor.apply();
        } else if (costPanel.isShown()) {
            String formula = ViewUtils.replaceInText(distanceInput2, ",", "");
            formula = formula.replaceAll(getResources().getString(R.string.divideText), "/").replaceAll(getResources().getString(R.string.multiplyText), "*");
            ExpressionEvaluator evaluator = new ExpressionEvaluator(formula);
            String result = String.valueOf(roundValue(evaluator.evaluate()));
            distanceInput2.setText(result);

            formula = ViewUtils.replaceInText(economyFullInput, ",", "");
            formula = formula.replaceAll(getResources().getString(R.string.divideText), "/").replaceAll(getResources().getString(R.string.multiplyText), "*");
            evaluator = new ExpressionEvaluator(formula);
            result = String.valueOf(roundValue(evaluator.evaluate()));
            economyFullInput.setText(result);

            formula = ViewUtils.replaceInText(priceInput, ",", "");
            formula = formula.replaceAll(getResources().getString(R.string.divideText), "/").replaceAll(getResources().getString(R.string.multiplyText), "*");
            evaluator = new ExpressionEvaluator(formula);
            result = String.valueOf(roundValue(evaluator.evaluate()));
            priceInput.setText(result);
            priceInput.requestFocus();
            priceInput.setSelection(priceInput.length());

            convert();

            ViewUtils.saveText(distanceInput2, editor, "fuel_eco_distance_st");
            ViewUtils.saveText(economyFullInput, editor, "fuel_eco_economy_st");
            editor.putString("fuel_price_per_st", priceInput.getText().toString());
            editor.apply();
        } else if (bottomLayout.isShown()) {
            String formula = ViewUtils.replaceInText(distanceInput3, ",", "");
            formula = formula.replaceAll(getResources().getString(R.string.divideText), "/").replaceAll(getResources().getString(R.string.multiplyText), "*");
            ExpressionEvaluator evaluator = new ExpressionEvaluator(formula);
            String result = String.valueOf(roundValue(evaluator.evaluate()));
            distanceInput3.setText(result);

            formula = ViewUtils.replaceInText(amountInput, ",", "");
            formula = formula.replaceAll(getResources().getString(R.string.divideText), "/").replaceAll(getResources().getString(R.string.multiplyText), "*");
            evaluator = new ExpressionEvaluator(formula);
            result = String.valueOf(roundValue(evaluator.evaluate()));
            amountInput.setText(result);
            amountInput.requestFocus();
            amountInput.setSelection(amountInput.length());

            convert();

            ViewUtils.saveText(distanceInput3, editor, "fuel_eco_economy_st");
            editor.putString("fuel_eco_amount_st", amountInput.getText().toString());
            editor.apply();
        }
        // The table is hidden whichever panel was evaluated, and also when none was shown.
        tableLayout.setVisibility(View.GONE);
    }
}
