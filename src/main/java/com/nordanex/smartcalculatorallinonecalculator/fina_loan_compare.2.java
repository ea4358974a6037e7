package com.nordanex.smartcalculatorallinonecalculator;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.UiHelper;
import app.listeners.ViewUtils;

import app.util.ExportUtils;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.joda.time.DateTime;

/**
 * Activity that validates two sets of amount, yearly rate and tenure inputs and shows their
 * quarterly-compounded results side by side.
 */
public class fina_loan_compare extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public TextView show_details_calculate_first,show_details_calculate_second;
    public SharedPreferences sharedPreferences;
    /**
     * Seventeen slots. calculate writes only indexes 1, 3, 6, 8, 11 and 13.
     */
    public final TextView[] textViewLabels_LoanCompare=new TextView[]{
            null,null,null,null,null,null,null,null,
            null,null,null,null,null,null,null,null,null
    };
    /**
     * Six raw inputs: 0-2 are the first amount, yearly rate and tenure, and 3-5 are the second
     * set's. Each must parse as a double, and the tenures must also parse as an int.
     */
    public final String[] strInputValue={"0","0","0","0","0","0"};
    public final Double[] doubleData;
    public final Double[] doubleData2;
    public final Double[] compareResultData;
    public int intTenureTime,intTenureTimeB;
    public final Double[][] doubleData3;
    public boolean secondCheckRange;
    public final float[] floatPercent;
    public final float[] rangeBPercent;
    public boolean firstCheckRange,allFieldsReadyRange,show;

    /**
     * Validates and computes the first input set, then the second. Checks stop at the first
     * non-positive field, so each call shows at most one toast. Text that is not a number makes
     * parseDouble throw NumberFormatException. With the initial "0" inputs, the first-amount check
     * always fails.
     */
    public final void calculate() {

        //region Range A
        if (Double.parseDouble(strInputValue[0])<=0) {
            allFieldsReadyRange = false;
            firstCheckRange = false;
            String toastMessage = "Enter the valid first deposit amount";
            Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
        } else if (Double.parseDouble(strInputValue[1])<=0) {
            allFieldsReadyRange = false;
            firstCheckRange = false;
            String toastMessage = "Enter the valid first interest rate per year";
            Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
        } else if (Double.parseDouble(strInputValue[2])<=0) {
            allFieldsReadyRange = false;
            firstCheckRange = false;
            String toastMessage = "Enter the valid first tenure in months";
            Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
        }else{
            firstCheckRange=true;
            allFieldsReadyRange=true;
        }
        // The second set is validated and computed only inside this block. An invalid first set
        // therefore shows one toast and leaves every second-set output and compareResultData[3..5]
        // unchanged.
        if(allFieldsReadyRange){
            Double doubleValueA,doubleValueB,doubleValueC,doubleValueE;

            // Quarterly compounding: rate per quarter is the yearly rate / 400.
            doubleValueA=1.0+((Double.parseDouble(strInputValue[1]))/(100*4));

            doubleValueB=(Math.pow(doubleValueA, Double.parseDouble(strInputValue[2])));
            doubleValueB=doubleValueB-1.0;

            doubleValueC=Math.pow(doubleValueA, (-1.0)/3);
            doubleValueC=1-doubleValueC;

            // E = P * (1 - A^(-1/3)) / (A^n - 1), where n is the third input used directly as the
            // exponent. Rejecting a zero rate above keeps A^n - 1 from being zero. Example: P
            // 1000, rate 8, n 4 gives C ≈ 0.006579, B ≈ 0.082432 and E ≈ 79.81.
            doubleValueE=CalcHelpers.multiplyDoubles(ViewUtils.divideDoubles(doubleValueC, doubleValueB), Double.parseDouble(strInputValue[0]));

            Double doubleValueF;
            // Algebraically this equals A^(-1/3), which is 1 - doubleValueC. At 8% a year, A is
            // 1.02 and this comes to about 0.9934.
            doubleValueF=ViewUtils.divideDoubles(doubleValueC, Double.valueOf(Math.pow(doubleValueA,((double) 1)/3)-1.0));

            // The stored tenure is three times the entered value, so the 360 check below trips for
            // an entry of 121 or more. parseInt needs a whole number here: "12.5" passes the check
            // above but throws NumberFormatException at this line.
            intTenureTime=Integer.parseInt(strInputValue[2])*3;

            UiHelper.setCompareResultText(doubleValueE, this, textViewLabels_LoanCompare[1]);

            // The total is the first input times the tripled tenure. For 1000 and 4 that is 12000,
            // so doubleValueH becomes 11920.19.
            Double doubleValueG = (Double.parseDouble(strInputValue[0])) * intTenureTime;
            textViewLabels_LoanCompare[11].setText(formatTwoDecimals(doubleValueG.toString()));

            Double doubleValueH = CalcHelpers.subtractDoubles(doubleValueG, doubleValueE);
            UiHelper.setCompareResultText(doubleValueH, this, textViewLabels_LoanCompare[6]);

            // Slots 0-2 hold E, H and G for the first set, and slots 3-5 hold the same for the
            // second.
            compareResultData[0]=doubleValueE;
            compareResultData[1]=doubleValueH;
            compareResultData[2]=doubleValueG;

            doubleData[0]=doubleValueF;

            floatPercent[0]=UiHelper.computeFloatRatio(doubleValueE, doubleValueG,100.0);
            // The two shares always sum to 100.
            floatPercent[1]=100-floatPercent[0];

            // Anything above 360 months can't get per-quarter detail.
            if (intTenureTime > 360) {
                // show records whether the first tenure allowed detail. The second set re-checks
                // only when this is true, so a section hidden here never reappears because of the
                // second set.
                show=false;
                show_details_calculate_first.setVisibility(View.GONE);
                show_details_calculate_second.setVisibility(View.GONE);
                Toast.makeText(fina_loan_compare.this,R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
            } else {
                show=true;
                show_details_calculate_first.setVisibility(View.VISIBLE);
                show_details_calculate_second.setVisibility(View.VISIBLE);
            }

            //region Range B
            if (Double.parseDouble(strInputValue[3])<=0) {
                // Detail visibility and the first-set results written above stay as they are when
                // the second set fails.
                allFieldsReadyRange = false;
                firstCheckRange=false;
                String toastMessage = "Enter the valid second deposit amount";
                Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
            } else if (Double.parseDouble(strInputValue[4])<=0) {
                allFieldsReadyRange = false;
                firstCheckRange=false;
                String toastMessage = "Enter the valid second interest rate per year";
                Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
            } else if (Double.parseDouble(strInputValue[5])<=0) {
                allFieldsReadyRange = false;
                firstCheckRange=false;
                String toastMessage = "Enter the valid second tenure in months";
                Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
            }else{
                allFieldsReadyRange=true;
                firstCheckRange=true;
            }
            if(allFieldsReadyRange){
                Double doubleValueBA,doubleValueBB,doubleValueBC,doubleValueBE;

                // Same formulas as the first set, applied to inputs 3-5 and written to labels 3, 8
                // and 13.
                doubleValueBA=1.0+((Double.parseDouble(strInputValue[4]))/(100*4));

                doubleValueBB=(Math.pow(doubleValueBA, Double.parseDouble(strInputValue[5])));
                doubleValueBB=doubleValueBB-1.0;

                doubleValueBC=Math.pow(doubleValueBA, (-1.0)/3);
                doubleValueBC=1-doubleValueBC;

                doubleValueBE=CalcHelpers.multiplyDoubles(ViewUtils.divideDoubles(doubleValueBC, doubleValueBB), Double.parseDouble(strInputValue[3]));

                Double doubleValueBF;
                doubleValueBF=ViewUtils.divideDoubles(doubleValueBC, Double.valueOf(Math.pow(doubleValueBA,((double) 1)/3)-1.0));

                intTenureTimeB=Integer.parseInt(strInputValue[5])*3;

                UiHelper.setCompareResultText(doubleValueBE, this, textViewLabels_LoanCompare[3]);

                Double doubleValueBG = (Double.parseDouble(strInputValue[3])) * intTenureTimeB;
                textViewLabels_LoanCompare[13].setText(formatTwoDecimals(doubleValueBG.toString()));
                Double doubleValueBH = CalcHelpers.subtractDoubles(doubleValueBG, doubleValueBE);
                UiHelper.setCompareResultText(doubleValueBH, this, textViewLabels_LoanCompare[8]);

                compareResultData[3]=doubleValueBE;
                compareResultData[4]=doubleValueBH;
                compareResultData[5]=doubleValueBG;

                doubleData2[0]=doubleValueBF;

                rangeBPercent[0]=UiHelper.computeFloatRatio(doubleValueBE, doubleValueBG,100.0);
                rangeBPercent[1]=100-rangeBPercent[0];

                // If above 360 months, hide the detail section.
                if (show) {
                    // Either tenure over 360 hides both detail views. This second toast can appear
                    // only when the first tenure passed.
                    if (intTenureTimeB > 360) {
                        show_details_calculate_first.setVisibility(View.GONE);
                        show_details_calculate_second.setVisibility(View.GONE);
                        Toast.makeText(fina_loan_compare.this,R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                    } else {
                        show_details_calculate_first.setVisibility(View.VISIBLE);
                        show_details_calculate_second.setVisibility(View.VISIBLE);
                    }
                }
                // Reached only when both sets passed validation.
                updateResultColors();
            }
            //endregion
        }
        //endregion

    }

    /**
     * Current date as a display string in whichever of the 8 saved
     * formats the user picked.
     */
    public final String formatCurrentDate(){
        // Index 0 is filler so that Calendar.MONTH + 1, in the range 1-12, indexes the name
        // directly.
        String[] monthNames={"No","Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};
        Calendar calendar = Calendar.getInstance();
        int day,month,year;
        day=calendar.get(Calendar.DATE);
        month=calendar.get(Calendar.MONTH)+1;
        year=calendar.get(Calendar.YEAR);
        CharSequence textView_format="";
        sharedPreferences=getSharedPreferences("userdata",MODE_PRIVATE);
        // Defaults to format 3 when nothing is saved. Any value outside 0-7 matches no case, and
        // the method then returns an empty string.
        switch (sharedPreferences.getInt("date_format_selected_st",3)){
            case 0:
                StringBuilder sb_123 = new StringBuilder();
                String value1s;
                if (day < 10) {
                    value1s=CalcHelpers.appendIntAsString(day,sb_123.append("0"));
                } else {
                    value1s = String.valueOf(day);
                }
                value1s=ExportUtils.joinToBuilder(value1s," ").append(monthNames[month]).toString();
                textView_format=new StringBuilder().append(value1s).append(" ").append(year).toString();
                break;
            case 1:
                StringBuilder sb_1234 = new StringBuilder();
                String value2s =sb_1234.append(monthNames[month]).toString();
                if (day < 10) {
                    value2s =new StringBuilder().append(value2s).append(" 0").toString();
                } else {
                    value2s =new StringBuilder().append(value2s).append(" ").toString();
                }
                value2s=CalcHelpers.appendIntAsString(day,new StringBuilder().append(value2s));
                textView_format=new StringBuilder().append(value2s).append(" ").append(year).toString();
                break;
            case 2:
                StringBuilder sb_12345 = new StringBuilder();
               String value3s =sb_12345.append(monthNames[month]).toString();
                if (day < 10) {
                    value3s =new StringBuilder().append(value3s).append(" 0").toString();
                } else {
                    value3s =new StringBuilder().append(value3s).append(" ").toString();
                }
                value3s= CalcHelpers.appendIntAsString(day,new StringBuilder().append(value3s));
                textView_format =ExportUtils.joinToBuilder(value3s,",").append(year).toString();
                break;
            // Day/month/year with day and month zero-padded to two digits.
            case 3:
                StringBuilder sb_1 = new StringBuilder();
                String value1 = sb_1.toString();
                if (day < 10) {
                    value1 = CalcHelpers.appendIntAsString(day,new StringBuilder().append("0"));
                } else {
                    value1 = String.valueOf(day);
                }
                StringBuilder sb_12 = new StringBuilder();
                value1 = sb_12.append(value1).toString();
                if (month < 10){
                    value1 = CalcHelpers.appendIntAsString(month,new StringBuilder().append(value1).append("/0"));
                }else {
                    value1 =new StringBuilder().append(value1).append("/").toString();
                    value1 = CalcHelpers.appendIntAsString(month,new StringBuilder().append(value1));
                }
                textView_format =new StringBuilder().append(value1).append("/").append(year).toString();
                break;
            // Month/day/year, the reverse of case 3.
            case 4:
                StringBuilder sb_13 = new StringBuilder();
                String value2 = sb_13.toString();
                if (month < 10) {
                    value2 = CalcHelpers.appendIntAsString(month,new StringBuilder().append("0"));
                } else {
                    value2 = String.valueOf(month);
                }
                StringBuilder sb_4 = new StringBuilder();
                value2 = sb_4.append(value2).toString();
                if (day < 10) {
                    value2 = CalcHelpers.appendIntAsString(day,new StringBuilder().append(value2).append("/0"));
                }else {
                    value2 =new StringBuilder().append(value2).append("/").toString();
                    value2 = CalcHelpers.appendIntAsString(day,new StringBuilder().append(value2));
                }
                textView_format =new StringBuilder().append(value2).append("/").append(year).toString();
                break;
            // Same as case 3, with dots as separators.
            case 5:
                StringBuilder sb_134 = new StringBuilder();
                String value3 = sb_134.toString();
                if (day < 10) {
                    value3 = CalcHelpers.appendIntAsString(day,new StringBuilder().append("0"));
                } else {
                    value3 = String.valueOf(day);
                }
                StringBuilder sb= new StringBuilder();
                value3 = sb.append(value3).toString();
                if (month < 10){
                    value3 = CalcHelpers.appendIntAsString(month,new StringBuilder().append(value3).append(".0"));
                }else {
                    value3 =new StringBuilder().append(value3).append(".").toString();
                    value3 = CalcHelpers.appendIntAsString(month,new StringBuilder().append(value3));
                }
                textView_format = CalcHelpers.appendIntAsString(year,ExportUtils.joinToBuilder(value3,"."));
                break;
            // Same as case 3, with hyphens as separators.
            case 6:
                StringBuilder sbx = new StringBuilder();
                String value1x = sbx.toString();
                if (day < 10) {
                    value1x = CalcHelpers.appendIntAsString(day,new StringBuilder().append("0"));
                } else {
                    value1x = String.valueOf(day);
                }
                StringBuilder sb_1x = new StringBuilder();
                value1x = sb_1x.append(value1x).toString();
                if (month < 10){
                    value1x = CalcHelpers.appendIntAsString(month,new StringBuilder().append(value1x).append("-0"));
                }else {
                    value1x =new StringBuilder().append(value1x).append("-").toString();
                    value1x = CalcHelpers.appendIntAsString(month,new StringBuilder().append(value1x));
                }
                textView_format =ExportUtils.joinToBuilder(value1x,"-").append(year).toString();
                break;
            // Year first, then zero-padded month and day joined by hyphens. The year itself is
            // never padded in any format.
            case 7:
                StringBuilder sbxy = new StringBuilder();
                String value2xy = sbxy.toString();
                value2xy = year+value2xy;
                StringBuilder sb_4xy = new StringBuilder();
                value2xy = sb_4xy.append(value2xy).toString();
                if (month < 10) {
                    value2xy = CalcHelpers.appendIntAsString(month,new StringBuilder().append(value2xy).append("-0"));
                }else {
                    value2xy =new StringBuilder().append(value2xy).append("-").toString();
                    value2xy = CalcHelpers.appendIntAsString(month,new StringBuilder().append(value2xy));
                }
                value2xy =new StringBuilder().append(value2xy).append("-").toString();
                if (day < 10) {
                    value2xy = CalcHelpers.appendIntAsString(day,new StringBuilder().append(value2xy).append("0"));
                }else {
                    value2xy =new StringBuilder().append(value2xy).toString();
                    value2xy =new StringBuilder().append(value2xy).append(day).toString();
                }
                textView_format = value2xy;
                break;
        }

        String stringDate = CalcHelpers.appendThreeInts(day,new StringBuilder(),"/",month,"/",year);
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long new_date_calculate = formatter.parse(stringDate).getTime();
            DateTime dateTime = new DateTime(new_date_calculate);
            dateTime.getDayOfWeek();
        } catch (ParseException e){e.printStackTrace();
        }
        return textView_format.toString();
    }


}
