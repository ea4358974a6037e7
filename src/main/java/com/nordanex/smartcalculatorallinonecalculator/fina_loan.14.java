package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.FinaLoanShareListener;
import app.listeners.LoanDateSetListener;
import app.listeners.UiHelper;
import app.listeners.UiHelper2;
import app.listeners.ViewUtils;

/**
 * This is the loan and growth calculator screen. It validates the text inputs, writes results into
 * resultViews and applies the dark or light theme to its dialogs.
 */
public class fina_loan extends BaseActivity implements AdapterView.OnItemSelectedListener {
    public boolean darkTheme = true;
    public FrameLayout contentFrame;

    public LinearLayout resultContainer;

    public TextView detailLabel;
    public TextView detailValue;

    public Spinner periodSpinner;

    public TextView detailMonthText;
    public TextView detailYearsText;

    public SharedPreferences prefs;
    public LoanDateSetListener adHelper;
    public boolean inputsValid;

    public boolean resultReady = false;

    public boolean adDismissed = false;

    /**
     * 0 = days, 1 = months, 2 = years, as read by calculateCompoundResult.
     */
    public int tenureUnit = 0;

    public int totalMonths;
    public int totalDays;
    /**
     * This is an index, not a count. The default 4 means half-yearly, which is 2 periods per year.
     */
    public int compoundFrequency = 4;

    public int chartMode;

    public final boolean[] themeFlags;

    public final String[] fieldLabels;

    /**
     * The low slots hold field labels whose text is used in validation messages. Slot 11 receives
     * the main result and slot 12 the interest.
     */
    public final TextView[] resultViews = new TextView[]{
            null, null, null, null, null,
            null, null, null, null, null, null
            ,null, null, null, null, null
    };

    /**
     * The entries start as "0" so they parse before any input is entered. Slots 0–2 feed the
     * growth calculators, and slots 0, 1 and 4 feed the compound result.
     */
    public final String[] inputValues = new String[]{
            "0", "0", "0", "0", "0"
    };

    public final ColorStateList[] tintLists;

    public final int[] colorIds;

    public final Double[] summaryValues;
    /**
     * The two slots always sum to 100 because the second is set as 100 minus the first.
     */
    public final float[] percentages;

    public void open_fav_bottom_dialog(View view) {

        playFeedback();

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_favourite_setup);

        LinearLayout linear_layout = dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);

        TextView reset_text_0 = dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView reset_text_1 = dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView reset_text_2 = dialog.findViewById(R.id.bottom_favourite_setup_reset_2);

        TextView reset_text_title = dialog.findViewById(R.id.bottom_favourite_setup_reset_title);

        View view_line_fav = dialog.findViewById(R.id.favourite_setup_view);

        reset_text_1.setBackgroundTintList(tintLists[2]);
        reset_text_2.setBackgroundTintList(tintLists[2]);
        reset_text_title.setBackgroundTintList(tintLists[1]);
        view_line_fav.setBackgroundTintList(tintLists[1]);

        if (darkTheme) {
            getResources().getColor(R.color.black);
            reset_text_0.setTextColor(getResources().getColor(R.color.black));
            linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources()
                    .getColor(R.color.theme_white_1)));
            int black = getResources().getColor(R.color.black);
            ColorStateList blackTint = ColorStateList.valueOf(black);

            // themeFlags[0] controls the title colour and themeFlags[1] controls the two reset
            // buttons. In the dark branch, a false flag leaves the layout's default text colour.
            if (themeFlags[0]) {
                reset_text_title.setTextColor(blackTint);
            }
            if (themeFlags[1]) {
                reset_text_1.setTextColor(blackTint);
                reset_text_2.setTextColor(blackTint);
            }
        }
        else {
            int white = getResources().getColor(R.color.white);
            int black = getResources().getColor(R.color.black);
            ColorStateList blackTint = ColorStateList.valueOf(black);
            ColorStateList whiteTint = UiHelper.loanColorState(this,R.color.white);
            if (themeFlags[0]) {
                reset_text_title.setTextColor(whiteTint);
            }
            else{
                reset_text_title.setTextColor(blackTint);
            }
            if (themeFlags[1]) {
                reset_text_2.setTextColor(whiteTint);
                reset_text_1.setTextColor(whiteTint);
            }
            else {
                reset_text_2.setTextColor(blackTint);
                reset_text_1.setTextColor(blackTint);
            }
        }

        reset_text_1.setOnClickListener(new FinaLoanShareListener(this,dialog,4));
        reset_text_2.setOnClickListener(new FinaLoanShareListener(this,dialog,0));


        LottieAnimationView lottie_anim =
                dialog.findViewById(R.id.favourite_lottie_anim);

        // Cycle through the four animations on each opening
        int currentState = prefs.getInt("favourite_setup_random_anim_st", 0);
        // The stored index wraps from 3 back to 0. Because it is advanced before use, the first
        // opening with no stored value shows the second animation.
        currentState++;
        if (currentState > 3) {
            currentState = 0;
        }

        pt0.o(prefs,"favourite_setup_random_anim_st",currentState);

        switch (currentState) {
            case 0:
                lottie_anim
                        .setAnimation(R.raw.animation_lottie_1);
                break;

            case 1:
                lottie_anim
                        .setAnimation(R.raw.animation_lottie_2);
                break;

            case 2:
                lottie_anim
                        .setAnimation(R.raw.animation_lottie_3);
                break;

            case 3:
                lottie_anim
                        .setAnimation(R.raw.animation_lottie_4);
                break;
        }

        Window window = CalcHelpers.showDialogWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(Color.TRANSPARENT,window,dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }
    /**
     * This highlights the month chip and resets the years chip to the theme's plain colours. The
     * highlighted chip's text colour follows themeFlags[0], and the mapping is inverted between
     * the dark and light branches.
     */
    public void set_detail_mode_month(View v){
        detailMonthText.setBackgroundTintList(tintLists[1]);
        if(darkTheme) {
            UiHelper.setLoanTextColor(this,R.color.black, detailYearsText);
            UiHelper.setLoanBackgroundTint(this,R.color.theme_white_1, detailYearsText);
            if(!themeFlags[0]){
                detailMonthText.setTextColor(getResources()
                        .getColor(R.color.white));
            }
            else {
                detailMonthText.setTextColor(getResources()
                        .getColor(R.color.black));
            }
        }
        else {
            UiHelper.setLoanTextColor(this,R.color.white, detailYearsText);
            UiHelper.setLoanBackgroundTint(this,R.color.theme_black_0, detailYearsText);
            if(themeFlags[0]){
                detailMonthText.setTextColor(getResources()
                        .getColor(R.color.white));
            }
            else {
                detailMonthText.setTextColor(getResources()
                        .getColor(R.color.black));
            }
        }
        // Month mode sets this flag to true and year mode sets it to false. It is set before the
        // redraw calls below, so they run after the mode has changed.
        adDismissed = true;

        // For chartMode 1 the container is emptied before it is rebuilt, so old rows do not stay
        // alongside new ones. Other chartMode values (besides 2) leave the view as it is.
        if(chartMode == 1){
            resultContainer.removeAllViews();
            showPdfDialog();
        }
        else if(chartMode == 2){
            setupLineChart();
        }
    }
    /**
     * This mirrors set_detail_mode_month with the two chips swapped.
     */
    public void set_detail_mode_year(View v){
        detailYearsText.setBackgroundTintList(tintLists[1]);
        if(darkTheme) {
            UiHelper.setLoanTextColor(this,R.color.black, detailMonthText);
            UiHelper.setLoanBackgroundTint(this,R.color.theme_white_1, detailMonthText);
            if(!themeFlags[0]){
                detailYearsText.setTextColor(getResources()
                        .getColor(R.color.white));
            }
            else {
                detailYearsText.setTextColor(getResources()
                        .getColor(R.color.black));
            }
        }
        else {
            UiHelper.setLoanTextColor(this,R.color.white, detailMonthText);
            UiHelper.setLoanBackgroundTint(this,R.color.theme_black_0, detailMonthText);
            if(themeFlags[0]){
                detailYearsText.setTextColor(getResources()
                        .getColor(R.color.white));
            }
            else {
                detailYearsText.setTextColor(getResources()
                        .getColor(R.color.black));
            }
        }
        adDismissed = false;

        if(chartMode == 1){
            resultContainer.removeAllViews();
            showPdfDialog();
        }
        else if(chartMode == 2){
            setupLineChart();
        }
    }
    public void share_text_image_pdf(View view) {

        playFeedback();

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);

        LinearLayout bottom_share_main_layout = dialog.findViewById(R.id.share_main_layout);
        LinearLayout text_share_layout = dialog.findViewById(R.id.text_share_layout);
        LinearLayout image_share_layout = dialog.findViewById(R.id.image_share_layout);
        LinearLayout pdf_share_layout = dialog.findViewById(R.id.pdf_share_layout);

        TextView choose_text = dialog.findViewById(R.id.choose_text);
        TextView text_share_text = dialog.findViewById(R.id.text_share_text);
        TextView image_share_text = dialog.findViewById(R.id.image_share_text);
        TextView pdf_share_text = dialog.findViewById(R.id.pdf_share_text);

        ImageView text_share_image = dialog.findViewById(R.id.text_share_image);
        ImageView image_share_image = dialog.findViewById(R.id.image_share_image);
        ImageView pdf_share_image = dialog.findViewById(R.id.pdf_share_image);

        // Only the dark theme recolours the sheet; otherwise the layout's own colours stay.
        if (darkTheme) {
            bottom_share_main_layout.setBackgroundTintList(ColorStateList.valueOf(getResources()
                    .getColor(R.color.theme_white_1)));
            choose_text.setBackgroundTintList(ColorStateList.valueOf(getResources()
                    .getColor(R.color.theme_white_0)));
            text_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources()
                    .getColor(R.color.theme_white_0)));
            image_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources()
                    .getColor(R.color.theme_white_0)));
            pdf_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources()
                    .getColor(R.color.theme_white_0)));

            choose_text.setTextColor(getResources().getColor(R.color.black));
            text_share_text.setTextColor(getResources().getColor(R.color.black));
            image_share_text.setTextColor(getResources().getColor(R.color.black));
            pdf_share_text.setTextColor(getResources().getColor(R.color.black));

            text_share_image.setImageTintList(ColorStateList.valueOf(getResources()
                    .getColor(R.color.black)));
            image_share_image.setImageTintList(ColorStateList.valueOf(getResources()
                    .getColor(R.color.black)));
            pt0.p(getResources() , R.color.black ,pdf_share_image);

        }
        // The integer picks the action FinaLoanShareListener performs: 1 text, 2 image, 3 PDF. The
        // favourites sheet uses 4 and 0.
        text_share_layout.setOnClickListener(new FinaLoanShareListener(this,dialog,1));
        image_share_layout.setOnClickListener(new FinaLoanShareListener(this,dialog,2));
        pdf_share_layout.setOnClickListener(new FinaLoanShareListener(this,dialog,3));

        // The dialog is shown before setLayout because the window size is applied after showing.
        // Sizing it earlier can be overridden when the dialog is shown.
        dialog.show();
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        Window window = dialog.getWindow();
        CalcHelpers.setDialogBackground(Color.TRANSPARENT,window,dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }
    public final void calculateGrowthRate() {
        // Rgt :- (Rate of grow)
        // (V1 / V0 )^(1/n) -1
        if(Double.parseDouble(inputValues[0]) <= 0){
            Toast.makeText(fina_loan.this, "Enter the valid " + resultViews[0].getText().toString() , Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;
        }else if(Double.parseDouble(inputValues[1]) <= 0){
            Toast.makeText(fina_loan.this, "Enter the valid " + resultViews[1].getText().toString() , Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;
        }else if(Double.parseDouble(inputValues[2]) <= 0){
            Toast.makeText(fina_loan.this, "Enter the valid " + resultViews[2].getText().toString() , Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;
        }
        else if(Double.parseDouble(inputValues[0]) > Double.parseDouble(inputValues[1])){
            StringBuilder builder = new StringBuilder("Enter valid values\n");
            UiHelper.appendTextWithSuffix(resultViews[1], builder, " > ");
            Toast.makeText(fina_loan.this, builder.append(resultViews[1].getText().toString()).toString() , Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;
        }
        else {
            inputsValid = true;
        }

        // On invalid input, nothing is written to the result views, so they keep their previous
        // text while resultReady is false.
        if(inputsValid)
        {

            // (V₁ / V₀)^(1/n)
            double ratio = Double.parseDouble(inputValues[1]) / Double.parseDouble(inputValues[0]);
            double power = 1.0 / Double.parseDouble(inputValues[2]);
            Double growthPower = Math.pow(ratio, power);

            // (growthPower -1) * 100
            Double Rgt = (growthPower - 1) * 100;

            String Rgt_format = formatAmount(String.valueOf(Rgt));

            resultViews[11].setText(Rgt_format);
            // The two percentages split a chart by the initial value's share of the final value:
            // 100 / 121 gives about 82.64 and 17.36.
            percentages[0] = Float.parseFloat(String.valueOf((Double.parseDouble(inputValues[0]) / Double.parseDouble(inputValues[1])) * 100));
            percentages[1] = 100 - percentages[0];

            detailLabel.setVisibility(View.GONE);
            detailValue.setVisibility(View.GONE);

            resultReady = true;
        }
    }

    public final void calculateCompoundGrowth() {

        // v1 = v0 * (1 + r)^n
        if(Double.parseDouble(inputValues[0]) <= 0){
            Toast.makeText(fina_loan.this, "Enter the valid " + resultViews[0].getText().toString() , Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;
        }else if(Double.parseDouble(inputValues[1]) <= 0){
            Toast.makeText(fina_loan.this, "Enter the valid " + resultViews[1].getText().toString() , Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;
        }else if(Double.parseDouble(inputValues[2]) <= 0){
            Toast.makeText(fina_loan.this, "Enter the valid " + resultViews[2].getText().toString() , Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;
        }
        else {
            inputsValid = true;
        }

        if(inputsValid)
        {
            // 1 + rate in decimal
            double rateDecimal = Double.parseDouble(inputValues[1]) / 100.0;

            double onePlusRate = 1 + rateDecimal;

            // (1 + rate)^time
            Double growthFactor = Math.pow(onePlusRate, Double.parseDouble(inputValues[2]));

            // growthFactor * amount
            Double compoundGrowth = growthFactor * Double.parseDouble(inputValues[0]);

            String finalGrowth = formatAmount(String.valueOf(compoundGrowth));

            resultViews[11].setText(finalGrowth);

            percentages[0] = UiHelper.computeFloatRatio(compoundGrowth ,
                    Double.parseDouble(inputValues[0]), 100.0);

            percentages[1] = 100 - percentages[0];

            detailLabel.setVisibility(View.GONE);
            detailValue.setVisibility(View.GONE);

            resultReady = true;
        }
    }

    /**
     * The input order is principal in slot 0, annual rate in percent in slot 1 and tenure count in
     * slot 4. Slot 2 is not read here.
     */
    public final void calculateCompoundResult() {
        // Formula: Expected Amount = a * ( 1 + r/n ) ^ (tn)
        if(Double.parseDouble(inputValues[0]) <= 0){
            UiHelper.appendAndShowToast(new StringBuilder("Enter the valid "), resultViews[0].getText().toString(), this, Toast.LENGTH_SHORT);
            inputsValid = false;
            resultReady = false;
        }else if(Double.parseDouble(inputValues[1]) <= 0){
            UiHelper.appendAndShowToast(new StringBuilder("Enter the valid "), resultViews[1].getText().toString(), this, Toast.LENGTH_SHORT);
            inputsValid = false;
            resultReady = false;
        }else if(Double.parseDouble(inputValues[4]) <= 0){
            StringBuilder builder = new StringBuilder("Enter the valid ");
            UiHelper.appendTextWithSuffix(resultViews[5], builder, " in ");
            UiHelper.appendAndShowToast(builder, periodSpinner.getSelectedItem().toString(), this, Toast.LENGTH_SHORT);
            inputsValid = false;
            resultReady = false;
        }
        else {
            inputsValid = true;
        }

        if(inputsValid) {
            // t -> Time
            Double t = 0.0;
            // tenureUnit selects how inputValues[4] is read: 0 days, 1 months, 2 years. Each
            // branch sets both t in years and totalMonths, which the monthly figures below depend
            // on.
            if (tenureUnit == 0) {
                // Integer.parseInt needs whole-number text here, while the check above used
                // parseDouble.
                totalDays = Integer.parseInt(inputValues[4]);

                Double month = CalcHelpers.divideToDouble(inputValues[4], 31.0);

                // When the day count converts to less than one month, totalMonths stays 0 rather
                // than rounding up to 1.
                if (month >= 1) {
                    totalMonths = (int) Math.round(month);
                } else {
                    totalMonths = 0;
                }

                // Days are turned into years on a 365-day basis, so 730 days gives t = 2.0.
                t = Double.parseDouble(inputValues[4]) / 365;

            } else if (tenureUnit == 1) {
                totalMonths = Integer.parseInt(inputValues[4]);

                t = Double.parseDouble(inputValues[4]) / 12;

            } else if (tenureUnit == 2) {
                // Years are stored as months, so 3 years gives 36.
                totalMonths = Integer.parseInt(inputValues[4]) * 12;

                t = Double.parseDouble(inputValues[4]);

            }


            // rate of interest / 100
            Double perR = CalcHelpers.divideToDouble(inputValues[1], 100.0);


            // n -> compounding periods per year
            Double n = 0.0;
            // compoundFrequency indexes the periods per year: 0 daily (365), 1 weekly (52), 2
            // monthly (12), 3 quarterly (4), 4 half-yearly (2), 5 yearly (1). For example, 12%
            // quarterly over 2 years gives 1 + 0.12/4 = 1.03 raised to 4 * 2 = 8, about 1.2668.
            if (compoundFrequency == 0) {
                n = 365.0;
            } else if (compoundFrequency == 1) {
                n = 52.0;
            } else if (compoundFrequency == 2) {
                n = 12.0;
            } else if (compoundFrequency == 3) {
                n = 4.0;
            } else if (compoundFrequency == 4) {
                n = 2.0;
            } else if (compoundFrequency == 5) {
                n = 1.0;
            }

            // 1 + r/n
            Double onePlusR = 1 + perR / n;


            // exponent = n * t
            Double exponent = t * n;


            // (1 + r/n) ^ (n * t)
            Double powerResult = Math.pow(onePlusR, exponent);

            Double expOverA = ViewUtils.divide(powerResult, Double.parseDouble(inputValues[0]));

            UiHelper.setLoanResultText(expOverA, this, resultViews[11]);

            //Interest = expOverA - P
            Double interest = CalcHelpers.subtractDoubles(expOverA, Double.parseDouble(inputValues[0]));

            UiHelper.setLoanResultText(interest, this, resultViews[12]);


            //Monthly rate
            Double monthlyRate = UiHelper.parseAndDivide(inputValues[1], 12.0, 100.0);

            //Monthly (1 + rate/12)^totalMonths
            Double monthlyRatePow = Math.pow(ViewUtils.add(monthlyRate, 1.0), totalMonths);

            //Monthly (monthlyRatePow - 1)/monthlyRatePow
            Double monthlyRateExp = ViewUtils.divide(UiHelper2.subtractDoubles(monthlyRatePow, 1.0), monthlyRatePow);

            //Monthly monthlyRateExp * (rate * principal);
            Double monthlysEmi = CalcHelpers.multiplyBoxedDoubles(monthlyRateExp, ((monthlyRate * Double.parseDouble(inputValues[0]))));

            // summaryValues holds the monthly rate in slot 0, the monthly figure in slot 1 and the
            // amount shown in resultViews[11] in slot 2.
            summaryValues[0] = monthlyRate;
            summaryValues[1] = monthlysEmi;
            summaryValues[2] = expOverA;

            percentages[0] = Float.parseFloat(String.valueOf((expOverA/ Double.parseDouble(inputValues[0])) * 100));
            percentages[1] = 100 - percentages[0];

            // The detail breakdown is offered only up to 30 years (10950 days, 360 months or 30
            // years, depending on the unit) and only when compoundFrequency is 2 or higher. Daily
            // and weekly compounding never show it. Over the cap, a toast explains why it is
            // hidden.
            if(tenureUnit == 0){
                if(totalDays <= 10950){
                    if(compoundFrequency < 2){
                        detailLabel.setVisibility(View.GONE);
                        detailValue.setVisibility(View.GONE);
                    }
                    else {
                        detailLabel.setVisibility(View.VISIBLE);
                        detailValue.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    detailLabel.setVisibility(View.GONE);
                    detailValue.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.loan_above_10950_months_no_detail, Toast.LENGTH_SHORT).show();
                }
            }

            else if(tenureUnit == 1) {
                if(totalMonths <= 360){
                    if(compoundFrequency < 2){
                        detailLabel.setVisibility(View.GONE);
                        detailValue.setVisibility(View.GONE);
                    }
                    else {
                        detailLabel.setVisibility(View.VISIBLE);
                        detailValue.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    detailLabel.setVisibility(View.GONE);
                    detailValue.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                }
            }
            else if(tenureUnit == 2) {
                // This is the years check in month form. For example, 31 years gives 372 months,
                // and 372 / 12.0 = 31.0 > 30, so the detail is hidden; exactly 30 years still
                // shows it.
                if(totalMonths / 12.0 > 30.0){
                    detailLabel.setVisibility(View.GONE);
                    detailValue.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                }
                else {
                    if(compoundFrequency < 2){
                        detailLabel.setVisibility(View.GONE);
                        detailValue.setVisibility(View.GONE);
                    }
                    else {
                        detailLabel.setVisibility(View.VISIBLE);
                        detailValue.setVisibility(View.VISIBLE);
                    }
                }
            }

            // resultReady becomes true only here, after the results and the detail visibility have
            // been set.
            if(Double.parseDouble(inputValues[0]) <= 0){
                Toast.makeText(fina_loan.this, "Enter the valid " + resultViews[0].getText().toString() , Toast.LENGTH_SHORT).show();
                resultReady = false;
            }else if(Double.parseDouble(inputValues[1]) <= 0){
                Toast.makeText(fina_loan.this, "Enter the valid " + resultViews[1].getText().toString() , Toast.LENGTH_SHORT).show();
                resultReady = false;
            }else if(Double.parseDouble(inputValues[4]) <= 0){
                StringBuilder builder = new StringBuilder("Enter the valid ");
                UiHelper.appendTextWithSuffix(resultViews[5], builder, " in ");
                Toast.makeText(fina_loan.this, builder.append(periodSpinner.getSelectedItem().toString()).toString(), Toast.LENGTH_SHORT).show();
                resultReady = false;
            }
            else {
                resultReady = true;
            }
        }
    }

}
