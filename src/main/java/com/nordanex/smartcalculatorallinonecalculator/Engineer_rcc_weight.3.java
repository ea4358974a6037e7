package com.nordanex.smartcalculatorallinonecalculator;

import android.animation.ObjectAnimator;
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import ads.Interstitial;
import app.base.BaseActivity;
import expression.ExpressionEvaluator;
import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;
import ui.WindowHelper;

/**
 * Computes the volume of a cylinder from a diameter and a length, each converted to mm from its
 * unit, times a part count. It then derives weight from a density and shows all of these in the
 * chosen output units.
 */
public class Engineer_rcc_weight extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public EditText diameterInput;
    public EditText inputFieldB;
    public EditText densityEditText;

    public Interstitial interstitialAd;
    public Dialog adBreakDialog;
    public SharedPreferences preferences;

    public ScrollView scrollView;
    public View contentView;
    public TableLayout tableLayout;

    public TextView areaCalculatedText;
    public TextView labelFour;
    public TextView calculationView;
    public TextView fourthResultText;

    public boolean enabled = true;

    /**
     * Only the first inputCount[0] slots are filled and read by equal_button.
     */
    public final String[] inputValues = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0"
            , "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};

    /**
     * Both entries must be set to views before equal_button runs. The loops dereference them
     * without a null check.
     */
    public final EditText[] inputFields = {null, null};

    public final int[] inputCount = {2};

    public int fromUnit = 0;
    public int conversionMode = 0;

    // Input unit per field: 0=mm 1=cm 2=m 3=in 4=ft 5=yd
    public final int[] inputUnits = {0, 0, 0, 0, 0, 0, 0};

    // Output volume unit
    public int counterA = 0;
    /**
     * counterB picks the weight output scale, 0..5.
     */
    public int counterB = 0;
    /**
     * counterC picks the fourth result's formula, 0..13.
     */
    public int counterC = 0;
    // Output length unit
    public int areaIndex = 0;

    public Double volume;
    public Double convertedVolume;
    public Double totalLength;
    public Double convertedLength;
    public Double density;
    public Double weight;

    public final Double[] densityValues;

    public int selectedPosition;

    /**
     * Returns false and shows nothing when no interstitial is loaded. Otherwise the bottom dialog
     * is shown together with the ad.
     */
    public final boolean showAdBreak() {
        if (interstitialAd != null) {

            // requestWindowFeature must come before setContentView, or Android throws.
            adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adBreakDialog.setContentView(R.layout.bottom_ad_break);
            adBreakDialog.setCancelable(false);

            // enabled selects the light colours for the wait text and its container.
            if (enabled) {
                TextView adBreakDialogWaitText = adBreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout adBreakDialogLinearLayout = adBreakDialog.findViewById(R.id.ad_break_linear_layout);
                adBreakDialogWaitText.setTextColor(getResources().getColor(R.color.black));
                ColorStateList csl = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1));
                adBreakDialogWaitText.setBackgroundTintList(csl);
                ColorStateList infoLinearLayout = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
                adBreakDialogLinearLayout.setBackgroundTintList(infoLinearLayout);
            }
            LottieAnimationView adBreakLottieAnim = adBreakDialog.findViewById(R.id.ad_break_lottie_anim);

            // The stored index runs 1, 2, 3, 0, 1, … so each ad break uses the next of the four
            // animations. It is saved before the switch.
            int adCounter = preferences.getInt("ad_break_random_anim_st", 0) + 1;
            if (adCounter > 3) {
                adCounter = 0;
            }
            pt0.o(preferences, "ad_break_random_anim_st", adCounter);
            switch (adCounter) {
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
            adBreakDialog.show();
            adBreakDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowHelper.setWindowBackground(0, adBreakDialog.getWindow());
            adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);
            interstitialAd.show(this);

            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    public void clipboard_button(View view) {
        playClickFeedback();
        String message;
        if (calculationView.length() != 0) {
            // Commas are removed so the clipboard gets a plain number, e.g. "1,234.5" becomes
            // "1234.5".
            String text = CalcHelpers.replaceViewText(calculationView, ",", "");
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", text);
            clipboard.setPrimaryClip(clip);
            message = text + "\nCopied to clipboard";
        } else {
            message = "Empty calculation";
        }
        Toast.makeText(Engineer_rcc_weight.this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs the whole calculation from the current inputs and unit indexes, and writes evaluated
     * inputs back to their fields.
     */
    public void equal_button(View view) {
        playClickFeedback();

        // Every result is reset first, so an unmatched unit index yields 0 rather than the value
        // from the previous press.
        volume = 0.0;
        convertedVolume = 0.0;
        totalLength = 0.0;
        convertedLength = 0.0;
        density = 0.0;
        weight = 0.0;

        String diameterInputConverted = ViewUtils.replaceInText(diameterInput, ",", "");
        String inputFieldBConverted = ViewUtils.replaceInText(inputFieldB, ",", "");
        String densityEditTextConverted = ViewUtils.replaceInText(densityEditText, ",", "");

        if (diameterInputConverted.length() == 0) {
            // Only the view gets "0". The local string stays empty for the checks below.
            diameterInput.setText("0");
        }
        int loopKey = 1;

        // Later dot checks run only while loopKey is still 1. A result above 1 clears the field to
        // "0" and sets loopKey back to 1, so the next field is still checked.
        if (loopKey == 1 && diameterInputConverted.length() > 2 && diameterInputConverted.contains(".")) {
            loopKey = pt0.j(diameterInputConverted, ".", "", diameterInputConverted.length());
            if (loopKey > 1) {
                diameterInput.setText("0");
                loopKey = 1;
            }
        }

        // The character class includes "-", so a leading minus such as "-5" is also sent to the
        // evaluator. × and ÷ are mapped to * and / first, and the evaluated number replaces the
        // field text.
        if (diameterInputConverted.matches(".*[÷×*/+-].*")) {
            diameterInputConverted = diameterInputConverted.replaceAll("×", "*").replaceAll("÷", "/");
            ExpressionEvaluator evaluator = new ExpressionEvaluator(diameterInputConverted);
            diameterInputConverted = String.valueOf(evaluator.evaluate());
            diameterInputConverted = formatDecimal(diameterInputConverted);
            diameterInputConverted = formatExpression(diameterInputConverted);
            diameterInput.setText(diameterInputConverted);
        }

        if (loopKey == 1 && inputFieldBConverted.length() > 2 && inputFieldBConverted.contains(".")) {
            loopKey = pt0.j(inputFieldBConverted, ".", "", inputFieldBConverted.length());
            if (loopKey > 1) {
                inputFieldB.setText("0");
                loopKey = 1;
            }
        }

        if (inputFieldBConverted.matches(".*[÷×*/+-].*")) {
            inputFieldBConverted = inputFieldBConverted.replaceAll("×", "*").replaceAll("÷", "/");
            ExpressionEvaluator evaluator = new ExpressionEvaluator(inputFieldBConverted);
            inputFieldBConverted = String.valueOf(evaluator.evaluate());
            inputFieldBConverted = formatDecimal(inputFieldBConverted);
            inputFieldBConverted = formatExpression(inputFieldBConverted);
            inputFieldB.setText(inputFieldBConverted);
        }

        if (loopKey == 1 && densityEditTextConverted.length() > 2 && densityEditTextConverted.contains(".")) {
            loopKey = pt0.j(densityEditTextConverted, ".", "", densityEditTextConverted.length());
            if (loopKey > 1) {
                densityEditText.setText("0");
            }
        }

        if (densityEditTextConverted.matches(".*[÷×*/+-].*")) {
            densityEditTextConverted = densityEditTextConverted.replaceAll("×", "*").replaceAll("÷", "/");
            ExpressionEvaluator evaluator = new ExpressionEvaluator(densityEditTextConverted);
            densityEditTextConverted = String.valueOf(evaluator.evaluate());
            densityEditTextConverted = formatDecimal(densityEditTextConverted);
            densityEditTextConverted = formatExpression(densityEditTextConverted);
            densityEditText.setText(densityEditTextConverted);
        }

        for (int i = 0; i < inputCount[0]; i++) {
            // Empty fields become "0" so the parse steps below never get empty text.
            if (inputFields[i].length() == 0) {
                inputFields[i].setText("0");
            }

            String text2 = inputFields[i].getText().toString();
            int index2 = pt0.j(text2, ".", "", text2.length());
            // A value that fails the dot check and holds no operator is reset to "0". Expressions
            // are left for the evaluator.
            if (index2 >= 2 && !text2.matches(".*[÷×*/+-].*")) {
                inputFields[i].setText("0");
            }
        }

        for (int i = 0; i < inputCount[0]; i++) {
            inputValues[i] = inputFields[i].getText().toString();
            inputValues[i] = inputValues[i].replaceAll(",", "");
            inputValues[i] = inputValues[i].replaceAll("÷", "/").replaceAll("×", "*");

            if (inputValues[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator evaluator = new ExpressionEvaluator(inputValues[i]);
                inputValues[i] = String.valueOf(evaluator.evaluate());
                inputValues[i] = formatDecimal(inputValues[i]);
                inputFields[i].setText(formatExpression(inputValues[i]));
            }
        }

        String diameterStringQ;

        // Convert every input to mm
        for (int i = 0; i < inputCount[0]; i++) {
            //   mm
            if (inputUnits[i] == 0) {
                inputValues[i] = inputValues[i];
            }
            //   cm
            if (inputUnits[i] == 1) {
                diameterStringQ = inputValues[i];
                inputValues[i] = CalcHelpers.divideAsString(diameterStringQ, 0.1);
            }
            // in
            if (inputUnits[i] == 3) {
                diameterStringQ = inputValues[i];
                inputValues[i] = CalcHelpers.divideAsString(diameterStringQ, 0.0393700787);
            }
            //   m
            if (inputUnits[i] == 2) {
                diameterStringQ = inputValues[i];
                inputValues[i] = CalcHelpers.divideAsString(diameterStringQ, 0.001);
            }
            //   ft
            if (inputUnits[i] == 4) {
                diameterStringQ = inputValues[i];
                inputValues[i] = CalcHelpers.divideAsString(diameterStringQ, 0.0032808399);
            }
            //   yd
            if (inputUnits[i] == 5) {
                diameterStringQ = inputValues[i];
                inputValues[i] = CalcHelpers.divideAsString(diameterStringQ, 0.0010936133);
            }
        }

        //value 1*Length
        Double radii = CalcHelpers.divideToDouble(inputValues[0], 2.0);
        Double strAsRadii = radii;
        double Radii_Squared = Double.valueOf(strAsRadii * strAsRadii);

        double circleArea;
        circleArea = Radii_Squared * 3.1415926535;

        // Length in mm times area in mm² gives mm³. 1000 mm of the 12 mm example is about 113,097
        // mm³.
        volume = CalcHelpers.multiplyStringAsDouble(inputValues[1], circleArea);
        totalLength = Double.parseDouble(inputValues[1]);


        //value 2*No of parts
        inputFieldBConverted = ViewUtils.replaceInText(inputFieldB, ",", "");

        // An empty count is shown as "1" and volume and length are left as one part, which matches
        // a count of 1.
        if (inputFieldBConverted.length() == 0) {
            inputFieldB.setText("1");
        } else {
            // Four parts of the 113,097 mm³ example give 452,388 mm³, and the length is multiplied
            // by four as well.
            if (inputFieldBConverted.length() != 0) {

                // multiply by the number of parts
                volume = CalcHelpers.multiplyStringAsDouble(inputFieldBConverted, volume);
                totalLength = CalcHelpers.multiplyStringAsDouble(inputFieldBConverted, totalLength);
            }
        }

        // Convert the mm³ volume to the selected unit
        switch (counterA) {
            // Factors are per mm³: 1000 mm³ make 1 cm³, 1e6 make a litre and 1e9 make a m³. An
            // index outside 0..9 leaves convertedVolume at the 0.0 set at the start.
            case 0:
                convertedVolume = volume;
                break;

            case 1:
                convertedVolume = volume * 0.001;
                break;

            case 2:
                convertedVolume = volume * 1e-09;
                break;

            case 3:
                convertedVolume = volume * 6.10237441e-05;
                break;

            case 4:
                convertedVolume = volume * 3.53146667e-08;
                break;

            case 5:
                convertedVolume = volume * 1.30795062e-09;
                break;

            case 6:
                convertedVolume = volume * 1e-06;
                break;

            case 7:
                convertedVolume = volume * 2.64172052e-07;
                break;

            case 8:
                convertedVolume = volume * 2.19969248e-07;
                break;

            case 9:
                convertedVolume = volume * 3.53146667e-10;
                break;
        }

        String resultText = String.valueOf(convertedVolume);
        resultText = formatDecimal(resultText);
        resultText = formatExpression(resultText);
        areaCalculatedText.setText(resultText);

        // Convert the mm length to the selected unit
        switch (areaIndex) {
            // Multiplying reverses the input division, e.g. 20 mm × 0.1 = 2 cm. An index outside
            // 0..5 shows 0.
            case 0:
                convertedLength = totalLength;
                break;

            case 1: // cm
                convertedLength = totalLength * 0.1;
                break;

            case 2: // m
                convertedLength = totalLength * 0.001;
                break;

            case 3: // in
                convertedLength = totalLength * 0.0393700787;
                break;

            case 4: // ft
                convertedLength = totalLength * 0.0032808399;
                break;

            case 5: // yd
                convertedLength = totalLength * 0.0010936133;
                break;
        }

        resultText = String.valueOf(convertedLength);
        resultText = formatDecimal(resultText);
        resultText = formatExpression(resultText);
        labelFour.setText(resultText);

        //Density
        diameterInputConverted = ViewUtils.replaceInText(diameterInput, ",", "");

        // With fromUnit 0 the density is whatever was typed in diameterInput. Any positive
        // fromUnit takes a preset from densityValues and must be a valid index into it. A negative
        // fromUnit falls to the default branch but fails the fromUnit > 0 check, so density stays
        // at 0.0.
        switch (fromUnit) {
            case 0:
                switch (conversionMode) {
                    case 0:
                        density = Double.parseDouble(diameterInputConverted);

                        break;

                    case 1:
                        density = Double.parseDouble(diameterInputConverted);
                        density *= 0.001;
                        break;

                    case 2:
                        density = Double.parseDouble(diameterInputConverted);
                        density *= 0.0160184633;
                        break;
                }

                break;

            default:
            case 1:
                if (fromUnit > 0) {
                    switch (conversionMode) {
                        case 0:
                            density = densityValues[fromUnit];

                            break;
                        case 1:

                            // The ×1000 and ×0.001 cancel, so mode 1 also keeps
                            // densityValues[fromUnit] as it is.
                            density = ViewUtils.multiply(densityValues[fromUnit], 1000.0);
                            density *= 0.001;

                            break;
                        case 2:
                            // The two factors cancel, since 62.427961 × 0.0160184633 ≈ 1.0, so a
                            // preset density comes out as the table value in every mode. Only the
                            // value typed for fromUnit 0 is rescaled by mode.
                            density = ViewUtils.multiply(densityValues[fromUnit], 62.427961);
                            density *= 0.0160184633;
                            break;

                    }
                }
                break;

        }
        // weight is density × volume in mm³ before any output scaling. The fourth result builds on
        // this unscaled value.
        weight = CalcHelpers.multiplyBoxedDoubles(density, volume);
        double x, y;

        // Scales density × volume for the chosen weight unit. Any counterB outside 0..5 leaves
        // calculationView showing its previous text.
        switch (counterB) {
            case 0:
                x = volume;
                y = density;

                resultText = String.valueOf((y * x));
                resultText = formatDecimal(resultText);
                resultText = formatExpression(resultText);
                calculationView.setText(resultText);

                break;
            case 1:
                x = volume;
                y = density;
                resultText = String.valueOf((y * x * 0.001));
                resultText = formatDecimal(resultText);
                resultText = formatExpression(resultText);
                calculationView.setText(resultText);
                break;

            case 2:
                x = volume;
                y = density;
                resultText = String.valueOf((y * x * 1e-06));
                resultText = formatDecimal(resultText);
                resultText = formatExpression(resultText);
                calculationView.setText(resultText);
                break;

            case 3:
                x = volume;
                y = density;
                resultText = String.valueOf((y * x * 1e-09));
                resultText = formatDecimal(resultText);
                resultText = formatExpression(resultText);
                calculationView.setText(resultText);
                break;

            case 4:
                x = volume;
                y = density;
                resultText = String.valueOf((y * x * 3.52739619e-05));
                resultText = formatDecimal(resultText);
                resultText = formatExpression(resultText);
                calculationView.setText(resultText);
                break;

            case 5:
                x = volume;
                y = density;
                resultText = String.valueOf((y * x * 2.20462262e-06));
                resultText = formatDecimal(resultText);
                resultText = formatExpression(resultText);
                calculationView.setText(resultText);
                break;
        }
        densityEditTextConverted = ViewUtils.replaceInText(densityEditText, ",", "");

        if (densityEditTextConverted.length() != 0) {
            // Stays 0 when no unit matches
            Double fourthResult = 0.0;
            // Cases 0..5 scale weight with the same factors as the weight output. Cases 6..13
            // scale volume with the volume factors, so the number in densityEditText multiplies
            // either one.
            switch (counterC) {

                case 0:
                    x = Double.parseDouble(densityEditTextConverted);
                    y = weight;
                    fourthResult = y * x;
                    break;
                case 1:
                    x = Double.parseDouble(densityEditTextConverted);
                    y = weight;
                    fourthResult = y * x * 0.001;
                    break;

                case 2:
                    x = Double.parseDouble(densityEditTextConverted);
                    y = weight;
                    fourthResult = y * x * 1e-06;
                    break;

                case 3:
                    x = Double.parseDouble(densityEditTextConverted);
                    y = weight;
                    fourthResult = y * x * 1e-09;
                    break;

                case 4:
                    x = Double.parseDouble(densityEditTextConverted);
                    y = weight;
                    fourthResult = y * x * 3.52739619e-05;
                    break;

                case 5:
                    x = Double.parseDouble(densityEditTextConverted);
                    y = weight;
                    fourthResult = y * x * 2.20462262e-06;
                    break;

                case 6:
                    x = Double.parseDouble(densityEditTextConverted);
                    y = volume;
                    fourthResult = y * x * 1e-06;
                    break;

                case 7:
                    x = Double.parseDouble(densityEditTextConverted);
                    y = volume;
                    fourthResult = y * x * 1e-09;
                    break;

                case 8:
                    x = Double.parseDouble(densityEditTextConverted);
                    y = volume;
                    fourthResult = y * x * 6.10237441e-05;
                    break;

                case 9:
                    x = Double.parseDouble(densityEditTextConverted);
                    y = volume;
                    fourthResult = y * x * 3.53146667e-08;
                    break;

                case 10:
                    x = Double.parseDouble(densityEditTextConverted);
                    y = volume;
                    fourthResult = y * x * 1.30795062e-09;
                    break;

                case 11:
                    x = Double.parseDouble(densityEditTextConverted);
                    y = volume;
                    fourthResult = y * x * 2.64172052e-07;
                    break;

                case 12:
                    x = Double.parseDouble(densityEditTextConverted);
                    y = volume;
                    fourthResult = y * x * 2.19969248e-07;
                    break;

                case 13:
                    x = Double.parseDouble(densityEditTextConverted);
                    y = volume;
                    fourthResult = y * x * 3.53146667e-10;
                    break;
            }
            resultText = String.valueOf(fourthResult);
            resultText = formatDecimal(resultText);
            resultText = formatExpression(resultText);
            fourthResultText.setText(resultText);

        } else if (densityEditTextConverted.length() == 0 || Double.parseDouble(densityEditTextConverted) == 0.0) {
            densityEditText.setText("0");
            fourthResultText.setText("");
        }
        // Focus returns to the first field with the cursor at its end.
        inputFields[0].requestFocus();
        inputFields[0].setSelection(inputFields[0].length());
        tableLayout.setVisibility(View.GONE);

        // Scroll to the content view
        ObjectAnimator animation2 = ObjectAnimator.ofInt(scrollView, "scrollY", contentView.getTop());
        // The scroll duration comes from the stored preference, 500 ms when unset.
        animation2.setDuration(preferences.getInt("scrolling_speed_st", 500));
        animation2.start();

    }
}
