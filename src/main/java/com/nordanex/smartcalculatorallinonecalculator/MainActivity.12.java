package com.nordanex.smartcalculatorallinonecalculator;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.listeners.ButtonTouchListener3;
import app.listeners.ActivityHelpers;
import app.listeners.UiHelper2;
import evaluator.ExpressionEvaluator;

import java.math.BigDecimal;

public class MainActivity extends BaseActivity {

    public EditText inputField;

    public boolean bannerVisible = false;
    public boolean isLightTheme = true;

    public View anchorView2;
    public View overlayView;

    public String lastInput, lastAnswer;
    public String historyText = "";
    public String oldAnswer = "";

    public SharedPreferences prefs;
    public Animation showAnimation;
    public Animation hideAnimation;

    public View concreteView;
    public LinearLayout concreteLayout;

    public final TextView[] textViews = new TextView[102];


    public final ColorStateList[] tintLists = new ColorStateList[3];
    public final int[] textColors = new int[3];
    public final boolean[] themeFlags = {true, true};
    public final LinearLayout[] buttonLayouts = new LinearLayout[51];




    /**
     * One on/off state per slot. Indices 6, 8 and 9 mark whether the concrete, concrete test and
     * EMI panels are inflated.
     */
    public final boolean[] enabledFlags = {false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false};

    public boolean useAltTint = false;
    public final TextView[] labelViews = new TextView[11];
    public LinearLayout emiListLayout;
    public View emiView;




    public boolean conversionOpen = false;




    @SuppressLint("ClickableViewAccessibility")
    public void concrete_button(View View) {

        onButtonPress();

        //////////////////If Concrete layout is already shown /////////////////////
        if (enabledFlags[6]) {
            Handler firstclickhandler = new Handler(Looper.getMainLooper());
            ActivityHelpers.postDelayedShow(this, 15, firstclickhandler, 500);
            concreteView.startAnimation(hideAnimation);
        }

        //////////////////////////////If Concrete layout is not shown ////////////////////
        else if (!enabledFlags[6]) {

            // Inflating with a null parent means the root's XML layout params are not applied
            // until addView gives it the container's defaults.
            concreteView = getLayoutInflater().inflate(R.layout.add_concrete, null, false);
            concreteLayout.addView(concreteView);
            concreteView.startAnimation(showAnimation);


            // These lookups search the window, so they only find the panel's images because
            // addView ran first.
            ImageView concreteimage0 = findViewById(R.id.concrete_image_0);
            ImageView concreteimage1 = findViewById(R.id.concrete_image_1);
            ImageView concreteimage2 = findViewById(R.id.concrete_image_2);
            ImageView concreteimage3 = findViewById(R.id.concrete_image_3);
            ImageView concreteimage4 = findViewById(R.id.concrete_image_4);
            ImageView concreteimage5 = findViewById(R.id.concrete_image_5);
            ImageView concreteimage6 = findViewById(R.id.concrete_image_6);
            ImageView concreteimage7 = findViewById(R.id.concrete_image_7);
            ImageView concreteimage8 = findViewById(R.id.concrete_image_8);
            ImageView concreteimage9 = findViewById(R.id.concrete_image_9);


            // Marks this panel's button in buttonLayouts as active with tintLists[1].
            buttonLayouts[14].setBackgroundTintList(tintLists[1]);

            ////////////Theme check ////////////
            if (isLightTheme) {
                // Text colour depends on both isLightTheme and themeFlags[0]. The dark theme picks
                // the opposite colour to the light theme for the same flag.
                if (themeFlags[0])
                    textViews[28].setTextColor(getResources().getColor(R.color.black));
                else
                    textViews[28].setTextColor(getResources().getColor(R.color.white));
            } else {
                if (themeFlags[0])
                    UiHelper2.setMainTextColor(this, R.color.white, textViews[28]);
                else
                    UiHelper2.setMainTextColor(this, R.color.black, textViews[28]);
            }


            ColorStateList mainColor = UiHelper2.mainColorStateList(this, R.color.black);


            ////////////Theme check ////////////
            if (isLightTheme) {
                findViewById(R.id.add_concrete_layout).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                concreteimage0.setImageTintList(mainColor);
                concreteimage1.setImageTintList(mainColor);
                concreteimage2.setImageTintList(mainColor);
                concreteimage9.setImageTintList(mainColor);
            }

            ////////////Theme check ////////////
            if (useAltTint) {
                if (isLightTheme) {
                    concreteimage3.setImageTintList(mainColor);
                    concreteimage4.setImageTintList(mainColor);
                    concreteimage5.setImageTintList(mainColor);
                    concreteimage6.setImageTintList(mainColor);
                    concreteimage7.setImageTintList(mainColor);
                    concreteimage8.setImageTintList(mainColor);
                }
            }
            else if (!useAltTint) {
                concreteimage3.setImageTintList(tintLists[2]);
                concreteimage4.setImageTintList(tintLists[2]);
                concreteimage5.setImageTintList(tintLists[2]);
                concreteimage6.setImageTintList(tintLists[2]);
                concreteimage7.setImageTintList(tintLists[2]);
                concreteimage8.setImageTintList(tintLists[2]);

            }
            applyThemeToDirtySections();


            Handler clickHandlerCon = new Handler(Looper.getMainLooper());
            ActivityHelpers.postDelayedShow(this, 16, clickHandlerCon, 50);
            // The flag is set only after the panel is built, tinted and wired, so the next press
            // takes the hide branch.
            enabledFlags[6] = true;

            ////////////Theme check ////////////
            LinearLayout[] conCreateLayouts = new LinearLayout[]{
                    findViewById(R.id.concrete_layout_click_0),
                    findViewById(R.id.concrete_layout_click_1),
                    findViewById(R.id.concrete_layout_click_2),
                    findViewById(R.id.concrete_layout_click_3),
                    findViewById(R.id.concrete_layout_click_4),
                    findViewById(R.id.concrete_layout_click_5),
                    findViewById(R.id.concrete_layout_click_6),
                    findViewById(R.id.concrete_layout_click_7),
                    findViewById(R.id.concrete_layout_click_8),
                    findViewById(R.id.concrete_layout_click_9),
            };
            for (int i = 0; i < conCreateLayouts.length; i++) {
                if (isLightTheme) {
                    UiHelper2.setLayoutTint(this, R.color.theme_white_1, conCreateLayouts[i]);
                }
                // Every row gets a ButtonTouchListener3 with code 9. The light theme only adds a
                // background tint.
                conCreateLayouts[i].setOnTouchListener(new ButtonTouchListener3(this,9));
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void concrete_test_button(View View) {

        onButtonPress();

        // enabledFlags[8] tracks the concrete test panel. Hiding schedules action 19 after 500 ms,
        // and this branch does not clear the flag.
        if (enabledFlags[8]) {
            Handler clickHandlerconTest = new Handler(Looper.getMainLooper());
            ActivityHelpers.postDelayedShow(this, 19, clickHandlerconTest, 500);
            anchorView2.startAnimation(hideAnimation);
        }
        else if (!enabledFlags[8]) {

            anchorView2 = getLayoutInflater().inflate(R.layout.add_concrete_test, null, false);
            ((LinearLayout) findViewById(R.id.concrete_test_list_layout)).addView(anchorView2);
            anchorView2.startAnimation(showAnimation);


            ImageView convtestimage0 = findViewById(R.id.concrete_test_image_0);
            ImageView convtestimage1 = findViewById(R.id.concrete_test_image_1);

            buttonLayouts[26].setBackgroundTintList(tintLists[1]);
            ////////////Theme check ////////////
            if (isLightTheme) {
                if (themeFlags[0]) {
                    UiHelper2.setMainTextColor(this,R.color.black, textViews[52]);
                    textViews[53].setTextColor(getResources().getColor(R.color.black));
                } else {
                    UiHelper2.setMainTextColor(this,R.color.white, textViews[52]);
                    textViews[53].setTextColor(getResources().getColor(R.color.white));
                }
            } else {
                // In the dark theme the colour choice is inverted relative to themeFlags[0].
                if (!themeFlags[0]) {
                    UiHelper2.setMainTextColor(this,R.color.black, textViews[52]);
                    textViews[53].setTextColor(getResources().getColor(R.color.black));
                } else {
                    UiHelper2.setMainTextColor(this,R.color.white, textViews[52]);
                    textViews[53].setTextColor(getResources().getColor(R.color.white));
                }
            }

            ColorStateList mainColor = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ////////////Theme check ////////////
            if (isLightTheme) {
                findViewById(R.id.add_concrete_test_layout).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                convtestimage0.setImageTintList(mainColor);

            }

            ////////////Theme check ////////////
            if (useAltTint) {
                if (isLightTheme) {
                    convtestimage1.setImageTintList(mainColor);
                }
            } else if (!useAltTint) {
                convtestimage1.setImageTintList(tintLists[2]);
            }
            applyThemeToDirtySections();
            // The flag is set only after the panel has been themed.
            enabledFlags[8] = true;


            ////////////Theme check ////////////
            LinearLayout[] conCreate2Layouts = new LinearLayout[]{
                    findViewById(R.id.concrete_test_layout_click_0),
                    findViewById(R.id.concrete_test_layout_click_1),
            };
            for (int i = 0; i < conCreate2Layouts.length; i++) {
                if (isLightTheme) {
                    UiHelper2.setLayoutTint(this, R.color.theme_white_1, conCreate2Layouts[i]);
                }
                // Both rows use touch code 12.
                conCreate2Layouts[i].setOnTouchListener(new ButtonTouchListener3(this,12));
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void emi_layout_button(View View) {
        onButtonPress();

        // enabledFlags[9] tracks the EMI panel. Hiding schedules action 20 after 500 ms, and this
        // branch does not clear the flag.
        if (enabledFlags[9]) {
            Handler clickHandleremi = new Handler(Looper.getMainLooper());
            ActivityHelpers.postDelayedShow(this, 20, clickHandleremi, 500);
            emiView.startAnimation(hideAnimation);
        }
        else if (!enabledFlags[9]) {
            emiView = getLayoutInflater().inflate(R.layout.add_finance_emi_list_layout, null, false);
            // The panel must be attached before its buttons can be found by id below.
            emiListLayout.addView(emiView);
            emiView.startAnimation(showAnimation);


            Button emibutton0 = findViewById(R.id.b_emi_0);
            Button emibutton1 = findViewById(R.id.b_emi_1);
            Button emibutton2 = findViewById(R.id.b_emi_2);
            Button emibutton3 = findViewById(R.id.b_emi_3);


            buttonLayouts[36].setBackgroundTintList(tintLists[1]);
            ////////////Theme check ////////////
            if (isLightTheme) {
                if (themeFlags[0]) {
                    UiHelper2.setMainTextColor(this,R.color.black, textViews[72]);
                    textViews[73].setTextColor(getResources().getColor(R.color.black));
                } else {
                    UiHelper2.setMainTextColor(this,R.color.white, textViews[72]);
                    textViews[73].setTextColor(getResources().getColor(R.color.white));
                }
            } else {
                if (!themeFlags[0]) {
                    UiHelper2.setMainTextColor(this,R.color.black, textViews[72]);
                    textViews[73].setTextColor(getResources().getColor(R.color.black));
                } else {
                    UiHelper2.setMainTextColor(this,R.color.white, textViews[72]);
                    textViews[73].setTextColor(getResources().getColor(R.color.white));
                }
            }

            ////////////Theme check ////////////
            if (isLightTheme) {
                UiHelper2.setLayoutTint(this, R.color.theme_white_1, findViewById(R.id.add_emi_layout));
                emibutton0.setTextColor(getResources().getColor(R.color.black));
                emibutton1.setTextColor(getResources().getColor(R.color.black));
                emibutton2.setTextColor(getResources().getColor(R.color.black));
                emibutton3.setTextColor(getResources().getColor(R.color.black));


            }

            ////////////Theme check ////////////
            if (!useAltTint) {
                emibutton2.setTextColor(textColors[2]);
                emibutton3.setTextColor(textColors[2]);
            }

            applyThemeToDirtySections();
            enabledFlags[9] = true;


            Button[] emiLayoutCreate4Layouts = new Button[]{
                    emibutton0,
                    emibutton1,
                    emibutton2,
                    emibutton3,
            };
            for (int i = 0; i < emiLayoutCreate4Layouts.length; i++) {
                if (isLightTheme) {
                    emiLayoutCreate4Layouts[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                }
                // All four EMI buttons share touch code 13.
                emiLayoutCreate4Layouts[i].setOnTouchListener(new ButtonTouchListener3(this, 13));
            }
        }
    }

    public void equalbutton_push(View view) {
        onButtonPress();

        String inputText = inputField.getText().toString();
        String replacedText;
        String expressionText;
        final ExpressionEvaluator calc1;


        // An empty field leaves lastInput at the previous value, so a later history entry may
        // repeat an older input.
        if (inputField.length() >= 1) {
            lastInput = inputField.getText().toString();
        }


        // Digits-only copy of the input, used to decide how the result is shown
        replacedText = ActivityHelpers.replaceResourceText(this,R.string.feigenbaumconstantsText,
                ActivityHelpers.replaceResourceText(this,R.string.silverRatiotext,
                        ActivityHelpers.replaceResourceText(this,R.string.ElursNumber,
                                ActivityHelpers.replaceResourceText(this,R.string.goldenRatioText, inputText, "1.618"),"2.71828"),"2.4142135623"),"4.6692016").replaceAll(getResources().getString(R.string.piText), getResources().getString(R.string.pievalue)).replaceAll(",", "");

        // Constants were replaced by digits above, so an input made only of a named constant still
        // counts as having digits. Input with no digit at all ends up empty here, fails every
        // [0-9]+ test below, and clears the field.
        replacedText = replacedText.replaceAll("[^0-9]", "");
        replacedText = replacedText.replaceAll(",", "");

        // Expression with constants and operator symbols replaced for evaluation
        expressionText = ActivityHelpers.replaceResourceText(this,R.string.feigenbaumconstantsText,
                ActivityHelpers.replaceResourceText(this,R.string.silverRatiotext,
                        ActivityHelpers.replaceResourceText(this,R.string.ElursNumber,
                                ActivityHelpers.replaceResourceText(this,R.string.goldenRatioText,
                                        ActivityHelpers.replaceResourceText(this,R.string.squreroot,
                                                ActivityHelpers.replaceResourceText(this,R.string.multiplyText,
                                                        ActivityHelpers.replaceResourceText(this,R.string.divideText, inputField.getText().toString(),"/"),"*"),"sqrt").replaceAll(getResources().getString(R.string.piText), getResources().getString(R.string.pievalue)),"1.618"),"2.71828"),"2.4142135623"),"4.6692016").replaceAll(",", "");
        // Division, multiplication and root symbols are swapped before pi and the constants. The
        // evaluator therefore only sees "/", "*", "sqrt" and digits, with thousands separators
        // removed.
        calc1 = new ExpressionEvaluator(expressionText);
        Double result = calc1.evaluate();

        // Double.toString switches to exponent form for magnitudes of 1e7 and above, so an "E"
        // without "E-" means a large result. BigDecimal then gives its exact plain digits. For
        // example, 12345678.0 shows as "12345678", while 1.0E20 expands to 21 characters and keeps
        // "1.0E20". Infinity and NaN contain no "E", so they skip this branch.
        if (replacedText.matches("[0-9]+") && String.valueOf(result).contains("E") && !String.valueOf(result).contains("E-")) {
            BigDecimal resultb = new BigDecimal(result);
            String resultText = resultb.toString();

            // Plain forms of 14 or more characters fall back to scientific notation to keep the
            // display short.
            if (resultText.length() >= 14)
                resultText = String.valueOf(result);
            inputField.setText(resultText);
        } else if (replacedText.matches("[0-9]+") && String.valueOf(result).contains("E-")) {
            inputField.setText(String.valueOf(result));
        } else if (replacedText.matches("[0-9]+") && !String.valueOf(result).contains("E")) {
            inputField.setText(String.valueOf(result));
        } else {
            // Reached whenever the input had no digit, whatever the evaluator returned.
            inputField.setText("");
        }

        convertInputText();


        // The history entry uses the text as it stands after convertInputText, and is only added
        // when that text is non-empty.
        if (inputField.length() >= 1) {
            lastAnswer = "Ans =  " + inputField.getText().toString();
            // A new entry goes in front of the existing history, followed by a dashed separator
            // line.
            String historyitemnew = lastInput + "\n" + lastAnswer + "\n" + "----------------------------------------" + "\n" + historyText;

            historyText = historyitemnew;
            // History is stored newest first, so cutting at 10000 characters drops the oldest
            // entries. The cut can land in the middle of an entry.
            if (historyText.length() > 10000) {
                historyText = historyText.substring(0, 10000);
            }

            SharedPreferences.Editor historyEditor = prefs.edit();
            // The key "historytostore_st" must match wherever history is read back.
            historyEditor.putString("historytostore_st", historyText);
            historyEditor.apply();
        }

        setDisplayText(inputField.getText().toString());

        // This is saved even when the field is empty, so an empty result replaces the previously
        // stored answer.
        oldAnswer = inputField.getText().toString();

        SharedPreferences.Editor oldansEditor = prefs.edit();
        // The key "oldans_st" must match wherever the previous answer is read back.
        oldansEditor.putString("oldans_st", oldAnswer);
        oldansEditor.apply();
    }
}
