package com.nordanex.smartcalculatorallinonecalculator;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import helpers.DoubleMath;
import app.listeners.ViewUtils;

import app.util.ExportUtils;

import eval.ExpressionEvaluator;

public class Tool_bmi_calculator extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public SharedPreferences prefs;

    public FrameLayout meterFrame;
    public ImageView iconFirst, animationView, imageIndicator1;


    public final String[] inputDigits = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0",
            "0", "0", "0", "0", "0", "0", "0", "0", "0", "0",
            "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};

    public final TableRow[] categoryRows = new TableRow[]{null, null, null, null};

    public final TextView[] resultViews = {null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null};

    public final EditText[] inputFields = {null, null, null, null, null};

    public final String[] categoryNames = {"Essential", "Athletes", "Fitness", "Average", "Obese"};

    public Spinner unitSpinner;

    public boolean isMale = true;
    public Double height, age, bmi, ageValue;
    public int heightSelection = 0, selectedCategory = 0;
    public float lastBmi = 0;

    public final void calculate() {
        SharedPreferences.Editor editSharedPref = prefs.edit();


        // Empty fields become "0" so that Double.parseDouble below never sees an empty string. The
        // range checks then replace that 0 with each field's default, except for inches, where 0
        // is valid.
        for (int i = 0; i < inputFields.length; i++) {
            if (inputFields[i].length() == 0) {
                inputFields[i].setText("0");
            }
            String operat = inputFields[i].getText().toString();
            int x = pt0.j(operat, ".", "", operat.length());
            // The reset only applies when the text has no operator. Text with an operator is left
            // for the expression evaluator below.
            if (x >= 2 && !operat.matches(".*[÷×*/+-].*")) {
                inputFields[i].setText("0");
            }

        }
        for (int i = 0; i < inputFields.length; i++) {
            inputDigits[i] = inputFields[i].getText().toString();
            // Commas are removed, and the display symbols ÷ and × are mapped to / and *, so the
            // evaluator and parseDouble can read the text.
            inputDigits[i] = inputDigits[i].replaceAll(",", "");
            inputDigits[i] = inputDigits[i].replaceAll("÷", "/");
            inputDigits[i] = inputDigits[i].replaceAll("×", "*");
            // Evaluate arithmetic typed into the field
            if (inputDigits[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator mExpressionEvaluator = new ExpressionEvaluator(inputDigits[i]);
                String resultValue = String.valueOf(mExpressionEvaluator.evaluate());
                if (resultValue.contains(".")) {
                    resultValue = CalcHelpers.formatNumber(resultValue, CalcHelpers.createDecimalFormat("#", 4));
                }
                inputDigits[i] = resultValue;
                resultValue = formatInput(resultValue);
                inputFields[i].setText(resultValue);
            }
        }
        // Each out-of-range field is reset, shown with a toast, and also persisted, so the default
        // reappears next time. Text that is still not numeric at this point makes parseDouble
        // throw.
        if (Double.parseDouble(inputDigits[0]) < 2 || Double.parseDouble(inputDigits[0]) >= 140) {
            inputFields[0].setText("25");
            inputDigits[0] = "25";
            editSharedPref.putString("age_bmi_st", "25");
            editSharedPref.apply();
            Toast.makeText(this, "Invalid age input", Toast.LENGTH_SHORT).show();
        }
        if (Double.parseDouble(inputDigits[1]) < 1 || Double.parseDouble(inputDigits[1]) >= 9) {
            inputFields[1].setText("5");
            inputDigits[1] = "5";
            editSharedPref.putString("height_bmi_in_ft_st", "5");
            editSharedPref.apply();
            Toast.makeText(this, "Max height supported up to 8 ft", Toast.LENGTH_SHORT).show();
        }
        // Inches accept 0 to 12 inclusive, while feet must be at least 1 and less than 9.
        if (Double.parseDouble(inputDigits[2]) < 0 || Double.parseDouble(inputDigits[2]) > 12) {
            inputFields[2].setText("0");
            inputDigits[2] = "0";
            editSharedPref.putString("height_bmi_in_inch_st", "0");
            editSharedPref.apply();
            Toast.makeText(this, "Invalid inch input", Toast.LENGTH_SHORT).show();
        }
        // Centimetres must be above 49 and at most 300.
        if (Double.parseDouble(inputDigits[3]) <= 49 || Double.parseDouble(inputDigits[3]) > 300) {
            inputFields[3].setText("170");
            inputDigits[3] = "170";
            editSharedPref.putString("height_bmi_in_cm_st", "170");
            editSharedPref.apply();
            Toast.makeText(this, "Invalid height input", Toast.LENGTH_SHORT).show();
        }
        if (Double.parseDouble(inputDigits[4]) <= 0 || Double.parseDouble(inputDigits[4]) > 700) {
            String defaultWeight = (selectedCategory == 0) ? "65" : "143";
            inputFields[4].setText(defaultWeight);
            inputDigits[4] = defaultWeight;
            editSharedPref.putString("weight_bmi_st", defaultWeight);
            editSharedPref.apply();
            Toast.makeText(this, "Invalid weight input", Toast.LENGTH_SHORT).show();
        }
        switch (heightSelection) {
            case 0:
                height = CalcHelpers.multiplyStringAsDouble(inputDigits[3], 0.01);
                break;
            case 1:
                Double feetMeters = CalcHelpers.multiplyStringAsDouble(inputDigits[1], 0.3048);
                Double inchMeters = CalcHelpers.multiplyStringAsDouble(inputDigits[2], 0.0254);
                // With heightSelection 1, feet and inches are converted to metres: 5 ft 7 in gives
                // 1.524 + 0.1778 = 1.7018 m. Any selection other than 0 or 1 leaves height
                // unchanged from the previous call.
                height = ExportUtils.addValues(inchMeters, feetMeters);
                break;
        }
        switch (selectedCategory) {
            case 0:
                // With selectedCategory 0, the weight field is taken as kg. With 1, it is taken as
                // pounds and converted by 0.4536, so the fallback of 143 lb is about 64.9 kg,
                // matching the 65 kg fallback.
                ageValue = Double.parseDouble(inputDigits[4]);
                break;
            case 1:
                ageValue = Double.parseDouble(inputDigits[4]) * 0.4536;
                break;
        }
        bmi = ViewUtils.divide(CalcHelpers.multiplyBoxedDoubles(height, height), ageValue);
        age = Double.parseDouble(inputDigits[0]);

        // Because age is already forced into 2..<140, the two branches together cover every age.
        // Ages from 2 to 20 inclusive take the child path, which hides the meter and category rows
        // and leaves the rest to updateResults.
        if (age >= 2 && age <= 20) {
            if (meterFrame.isShown()) {
                meterFrame.setVisibility(View.GONE);
            }
            resultViews[3].setText(getResources().getString(R.string.child_bmi_is));

            for (TableRow categoryRow : categoryRows) {
                categoryRow.setVisibility(View.GONE);
            }
            updateResults();

        } else if (age > 20) {

            if (!meterFrame.isShown()) {
                meterFrame.setVisibility(View.VISIBLE);
            }
            resultViews[3].setText(getResources().getString(R.string.bmi_is));
            for (TableRow categoryRow : categoryRows) {
                categoryRow.setVisibility(View.VISIBLE);
            }
            imageIndicator1.setImageResource(R.drawable.bmi_meter_texture_1);
            iconFirst.setImageResource(R.drawable.bmi_meter_texture_2);
            resultViews[22].setText(getResources().getString(R.string.bmi_info_11));
            resultViews[27].setText(getResources().getString(R.string.bmi_info_6));
            resultViews[28].setText(getResources().getString(R.string.bmi_info_8));
            resultViews[29].setText(getResources().getString(R.string.bmi_info_10));
            resultViews[30].setText(getResources().getString(R.string.bmi_info_12));
            resultViews[4].setText(trimDecimal(String.valueOf(bmi)));
            // The bands are contiguous, and a BMI of exactly 16 lands in the first band.
            if (bmi <= 16) {
                resultViews[5].setText(R.string.bmi_info_1);
                resultViews[5].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bmi_color_1)));
            } else if (bmi > 16 && bmi < 17) {
                resultViews[5].setText(R.string.bmi_info_3);
                resultViews[5].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bmi_color_2)));
            } else if (bmi >= 17 && bmi < 18.5) {
                resultViews[5].setText(R.string.bmi_info_5);
                resultViews[5].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bmi_color_3)));
            } else if (bmi >= 18.5 && bmi < 25) {
                resultViews[5].setText(R.string.bmi_info_7);
                resultViews[5].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bmi_color_4)));
            } else if (bmi >= 25 && bmi < 30) {
                resultViews[5].setText(R.string.bmi_info_9);
                resultViews[5].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bmi_color_5)));
            } else if (bmi >= 30 && bmi < 35) {
                resultViews[5].setText(R.string.bmi_info_11);
                resultViews[5].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bmi_color_6)));
            } else if (bmi >= 35 && bmi < 40) {
                resultViews[5].setText(R.string.bmi_info_13);
                resultViews[5].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bmi_color_7)));
            } else if (bmi >= 40) {
                resultViews[5].setText(R.string.bmi_info_15);
                resultViews[5].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bmi_color_8)));
            }
            // Needle angle on the BMI meter, clamped to -90..90 degrees
            float angle;
            if (bmi >= 28) {
                if (bmi <= 40) {
                    // The needle maps BMI linearly at 7.5 degrees per unit around BMI 28: 16 gives
                    // -90, 28 gives 0, 40 gives 90, and 22 gives -45. Values outside 16..40 are
                    // pinned to the ends.
                    double degrees = (((bmi - 28) * 7.5));
                    angle = Float.parseFloat(String.valueOf(degrees));
                } else {
                    angle = 90;
                }
            } else {
                if (bmi > 16) {
                    // This uses the same formula as the upper branch, so the dial stays continuous
                    // across BMI 28.
                    double degrees = ((bmi - 28) * 7.5);
                    angle = Float.parseFloat(String.valueOf(degrees));
                } else {
                    angle = -90;
                }
            }
            lastBmi = angle;
            // Clearing first stops any running needle animation before the new one is attached.
            animationView.clearAnimation();
            // The pivot is the horizontal centre and bottom edge of the needle image. The rotation
            // always starts from 0, not from the previous angle.
            RotateAnimation animationRotate = new RotateAnimation(0, lastBmi, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 1f);
            animationRotate.setDuration(1000);
            // Without fill-after, the needle would snap back to 0 once the one-second animation
            // ends.
            animationRotate.setFillAfter(true);
            animationView.setAnimation(animationRotate);
            animationRotate.start();
            // Healthy weight range for BMI 18.5 to 24.9
            Double minWeight = (height * height) * 18.5;
            Double maxWeight = (height * height) * 24.9;

            String weightRange;
            if (selectedCategory == 0) {

                String finalResult1 = formatNumber(String.valueOf(minWeight));
                String finalResult2 = formatNumber(String.valueOf(maxWeight));
                String approximatevalue = getResources().getString(R.string.approximate_symbole);
                weightRange = finalResult1 + " " + approximatevalue + " " + finalResult2 + " " + unitSpinner.getSelectedItem().toString();
                resultViews[16].setText(weightRange);

            } else {
                double multFactor = 2.20462262;
                Double multiplyResult = CalcHelpers.multiplyBoxedDoubles(minWeight, multFactor);
                Double multiplyResult1 = CalcHelpers.multiplyBoxedDoubles(maxWeight, multFactor);
                String finalResult1 = formatNumber(String.valueOf(multiplyResult));
                String finalResult2 = formatNumber(String.valueOf(multiplyResult1));
                String approximatevalue = getResources().getString(R.string.approximate_symbole);
                weightRange = finalResult1 + " " + approximatevalue + " " + finalResult2 + " " + unitSpinner.getSelectedItem().toString();
                resultViews[16].setText(weightRange);
            }
            // Body fat estimate from BMI and age
            Double bodyFatPercentage = ((bmi * 1.2) + (age * 0.23)) ;
            String temp;
            if (isMale) {
                // For example, BMI 22 and age 30 give 26.4 + 6.9 = 33.3. Subtracting 16.2 gives
                // 17.1 for men, which falls in "Average". Subtracting 5.4 gives 27.9 for women,
                // which is also "Average".
                Double bodyFat = DoubleMath.subtract(bodyFatPercentage, 16.2);
                temp = trimDecimal(String.valueOf(bodyFat)) + " " + getResources().getString(R.string.percenatage);
                resultViews[10].setText(temp);
                // The label is left blank below the lowest band: under 2% for men and under 10%
                // for women.
                if (bodyFat < 2) {
                    resultViews[13].setText("");
                } else if (bodyFat >= 2 && bodyFat <= 5) {
                    resultViews[13].setText(categoryNames[0]);
                } else if (bodyFat > 5 && bodyFat <= 13) {
                    resultViews[13].setText(categoryNames[1]);
                } else if (bodyFat > 13 && bodyFat <= 17) {
                    resultViews[13].setText(categoryNames[2]);
                } else if (bodyFat > 17 && bodyFat <= 24) {
                    resultViews[13].setText(categoryNames[3]);
                } else if (bodyFat > 24) {
                    resultViews[13].setText(categoryNames[4]);
                }
            } else {
                Double bodyFat = DoubleMath.subtract(bodyFatPercentage, 5.4);
                temp = trimDecimal(String.valueOf(bodyFat)) + " " + getResources().getString(R.string.percenatage);
                resultViews[10].setText(temp);

                if (bodyFat < 10) {
                    resultViews[13].setText("");
                } else if (bodyFat >= 10 && bodyFat <= 13) {
                    resultViews[13].setText(categoryNames[0]);
                } else if (bodyFat > 13 && bodyFat <= 20) {
                    resultViews[13].setText(categoryNames[1]);
                } else if (bodyFat > 20 && bodyFat <= 24) {
                    resultViews[13].setText(categoryNames[2]);
                } else if (bodyFat > 24 && bodyFat <= 31) {
                    resultViews[13].setText(categoryNames[3]);
                } else if (bodyFat > 31) {
                    resultViews[13].setText(categoryNames[4]);
                }

            }
            // Basal metabolic rate from weight, height in cm and age
            double bmr;
            if (isMale) {
                // Here ageValue holds the weight in kg, and height / 0.01 turns metres back into
                // cm. For example, 70 kg, 170 cm and age 30 give about 1671.7.
                bmr = ((13.397 * ageValue) + (4.799 * (height / 0.01)) - (5.677 * age) + 88.362);
            } else {
                bmr = ((9.247 * ageValue) + (3.098 * (height / 0.01)) - (4.33 * age) + 447.593);
            }
            resultViews[9].setText(formatNumber(String.valueOf(bmr)));

            // Daily water intake
            Double waterOunces = (ageValue * 2.20462262) * 0.66;
            String round1 =  trimDecimal(String.valueOf(waterOunces)) + " ounce";
            resultViews[14].setText(round1);
            Double waterLitres = waterOunces * 0.0295735296;
            round1 = formatNumber(String.valueOf(waterLitres)) + " lit/day";
            resultViews[11].setText(round1);
        }
    }

}
