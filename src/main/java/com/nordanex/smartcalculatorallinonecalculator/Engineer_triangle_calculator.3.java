/*
 * Turns the first three input fields into plain numbers, evaluating any typed arithmetic, then
 * converts the length and angle into base units and fills resultViews[9] and resultViews[8] with
 * two derived values. Each derived value is rescaled to its own chosen output unit. The
 * unitSelections slots pick the units: 0 the input length, 1 the angle, 2 and 3 the two outputs.
 * calculate flips the shared AppState.degreeMode flag so that sin() in ExpressionEvaluator reads
 * radians for the first result and degrees for the second. formatDate separately renders today's
 * date in the layout stored in preferences.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import android.content.SharedPreferences;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.joda.time.DateTime;

import app.calc.ExpressionEvaluator;
import app.calc.AppState;

public class Engineer_triangle_calculator  extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public SharedPreferences preferences;
    /**
     * Only slots 8 and 9 are written here. calculate needs them, and inputFields[0..2], to hold
     * views before it runs, since these arrays are final and only their slots change.
     */
    public final TextView[] resultViews={null,null,null,null,null,null,null,null,null,null};
    public final EditText[] inputFields={null,null,null,null,null,null};
    /**
     * Index 0 is the input length unit and index 1 the angle unit (0 means the 360 scale). Index 2
     * is the unit for resultViews[8] and index 3 the unit for resultViews[9].
     */
    public final int[] unitSelections={2,0,2,2};
    /**
     * Cleaned text of each field, overwritten on every calculate. Indices 0 and 1 are rewritten
     * again in base units further down.
     */
    public final String[] inputValues={"","","","","",""};

    public final void calculate(){
        int n=3;
        // Cleared first so the sin() evaluated for R reads its argument in radians. It is set true
        // before the second sin() and is still true after return, so this reset is what restores
        // radian mode on the next run.
        AppState.degreeMode=false;

        for(int i=0;i<n;i++) {
            // An empty field becomes "0" so the parseDouble calls below never see an empty string.
            if(inputFields[i].length()==0){
                inputFields[i].setText("0");
            }
            String  input_val=inputFields[i].getText().toString();
            int number_of_dots=pt0.j(input_val,".","",input_val.length());
            // When pt0.j returns 2 or more and the text has no operator symbol, the field is reset
            // to "0" before it is read.
            if (number_of_dots>=2&&!input_val.matches(".*[÷×*/+-].*")) {
                inputFields[i].setText("0");
            }
        }

        for(int i=0;i<n;i++){
            inputValues[i]=inputFields[i].getText().toString();
            // These substitutions turn display symbols into what the evaluator accepts and drop
            // grouping commas, so "1,200×2" becomes "1200*2".
            inputValues[i]=inputValues[i].replaceAll("π","3.141592653");
            inputValues[i]=inputValues[i].replaceAll(",","");
            inputValues[i]=inputValues[i].replaceAll("÷","/");
            inputValues[i]=inputValues[i].replaceAll("×","*");
            // The character class includes "-", so a negative entry such as "-5" also goes through
            // the evaluator. The evaluated result is written back to the field in display format.
            if (inputValues[i].matches(".*[÷×*/+-].*")) {
                String s= String.valueOf(new ExpressionEvaluator(inputValues[i]).evaluate());
                inputValues[i]=trimDecimal(s);
                inputFields[i].setText(formatNumber(inputValues[i]));
            }
        }
        // The limit depends on the angle unit: 360 on the case-0 scale, 6.2831853071795 otherwise.
        // An entry over it clears both length and angle fields and forces their values to "0" so
        // the rest still runs. parseDouble throws NumberFormatException on text that is not a
        // number.
        if(unitSelections[1]==0){
            if(Double.parseDouble(inputValues[1])>360) {
                Toast.makeText(Engineer_triangle_calculator.this,"Enter angle value less than 360.0",Toast.LENGTH_SHORT).show();
                inputFields[0].setText("");
                inputFields[1].setText("");
                inputValues[0]="0";
                inputValues[1]="0";
            }
        }else{
            if(Double.parseDouble(inputValues[1])>6.2831853071795) {
                Toast.makeText(Engineer_triangle_calculator.this, "Enter angle value less than 6.29", Toast.LENGTH_SHORT).show();
                inputFields[0].setText("");
                inputFields[1].setText("");
                inputValues[0]="0";
                inputValues[1]="0";
            }
        }
        // Dividing by the chosen unit's factor brings the length into the case-0 unit, and the
        // output switches multiply by the same factors to go back. An index outside 0..9 leaves
        // the value unchanged.
        switch(unitSelections[0]){
            case 0:inputValues[0]=inputValues[0];
                break;
            case 1:inputValues[0]= CalcHelpers.divideAsString(inputValues[0],0.1);
                break;
            case 2:inputValues[0]=CalcHelpers.divideAsString(inputValues[0],0.001);
                break;
            case 3:inputValues[0]=CalcHelpers.divideAsString(inputValues[0],0.000001);
                break;
            case 4:inputValues[0]=CalcHelpers.divideAsString(inputValues[0],0.0393700787);
                break;
            case 5:inputValues[0]=CalcHelpers.divideAsString(inputValues[0],0.0032808399);
                break;
            case 6:inputValues[0]=CalcHelpers.divideAsString(inputValues[0],0.0010936133);
                break;
            case 7:inputValues[0]=CalcHelpers.divideAsString(inputValues[0],0.000000621371192);
                break;
            case 8:inputValues[0]=CalcHelpers.divideAsString(inputValues[0],0.0000497096954);
                break;
            case 9:inputValues[0]=CalcHelpers.divideAsString(inputValues[0],0.00000497096954);
                break;

        }
        // Case 1 multiplies by 57.2957795130823 so the angle ends on the case-0 scale, which the
        // division by 360 below relies on.
        switch(unitSelections[1]){
            case 0:inputValues[1]=inputValues[1];
                break;
            case 1:inputValues[1]=CalcHelpers.multiplyStringAsText(inputValues[1],57.2957795130823);
                break;

        }

        Double sin_od_angle;
        Double R;
        Double diameter;
        Double pi=6.283185306;
        // pi holds 6.283185306, so circum is L times that. Dividing θ by 360, combining it with
        // circum, then dividing by 2L leaves half of θ in radians, if the helpers multiply and
        // divide as named. For example, L=10 and θ=60 give 62.83, then 10.47, then 0.5236.
        Double circum=CalcHelpers.multiplyStringAsDouble(inputValues[0],pi);
        Double angle_in_radian= ViewUtils.multiply(CalcHelpers.divideToDouble(inputValues[1],360),circum);
        R=angle_in_radian/(2* Double.parseDouble(inputValues[0]));
        // The half-angle is wrapped as the text "sin(x)" and evaluated, then scaled by 2L. With
        // the numbers above, sin gives 0.5 and R is 10.
        R=CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(CalcHelpers.appendDoubleText(R,new StringBuilder("sin("),")")).evaluate(),2* Double.parseDouble(inputValues[0]));

        // the converted value is shown only; R itself stays in the base unit
        Double convertedR=0.0;
        // An index outside 0..9 leaves convertedR at 0.0, so 0 is shown.
        switch(unitSelections[3]){
            case 0:convertedR=R;
                break;
            case 1:convertedR=R*(0.1);
                break;
            case 2:convertedR=R*(0.001);
                break;
            case 3:convertedR= R*(0.000001);
                break;
            case 4:convertedR= R*(0.0393700787);
                break;
            case 5:convertedR=R*(0.0032808399);
                break;
            case 6:convertedR=R*(0.0010936133);
                break;
            case 7:convertedR= R*(0.000000621371192);
                break;
            case 8:convertedR=R*(0.0000497096954);
                break;
            case 9:convertedR= R*(0.00000497096954);
                break;
        }
        String s= trimDecimalZeros(String.valueOf(convertedR));
        resultViews[9].setText(formatNumber(s));

        // 90 - (180-θ)/2 simplifies to θ/2 in degrees, which is why degreeMode is switched on
        // before the next sin(). For θ=60 this is 30, sin gives 0.5, and with R=10 the result is
        // 5.
        sin_od_angle=90-(Double.valueOf(180-Double.parseDouble(inputValues[1]))/2);
        AppState.degreeMode=true;
        // This uses R before any output conversion, so the unit picked for resultViews[9] never
        // changes this result.
        diameter=CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(CalcHelpers.appendDoubleText(sin_od_angle,new StringBuilder("sin("),")")).evaluate(),R);

        // Case 0 keeps the base unit, and an index outside 0..9 shows 0.
        switch(unitSelections[2]) {
            case 0:
                break;
            case 1:diameter=diameter*(0.1);
                break;
            case 2:diameter=diameter*(0.001);
                break;
            case 3:diameter= diameter*(0.000001);
                break;
            case 4:diameter= diameter*(0.0393700787);
                break;
            case 5:diameter=diameter*(0.0032808399);
                break;
            case 6:diameter=diameter*(0.0010936133);
                break;
            case 7:diameter= diameter*(0.000000621371192);
                break;
            case 8:diameter=diameter*(0.0000497096954);
                break;
            case 9:diameter= diameter*(0.00000497096954);
                break;
            default:diameter=0.0;
        }
        String s1= trimDecimalZeros(String.valueOf(diameter));
        resultViews[8].setText(formatNumber(s1));

    }
    /**
     * Returns today's date in one of eight layouts chosen by the stored "date_format_selected_st"
     * value, 3 by default. Any other value yields an empty string.
     */
    public final String formatDate() {
        int state=preferences.getInt("date_format_selected_st",3);
        String   formatted_date="";
        // Index 0 holds a placeholder so the 1-based month indexes this array directly.
        String[] month_name={"No","Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};

        Calendar calendar=Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1. The array holds day, month and year in that
        // order.
        int[] ymd=new int[]{calendar.get(Calendar.DATE), calendar.get(Calendar.MONTH)+1,calendar.get(Calendar.YEAR)};
        int day=ymd[0];
        int month=ymd[1];
        int year=ymd[2];
        switch(state){
            // The named-month layouts (cases 0-2) pad only the day, while the numeric ones pad day
            // and month separately. For example, day 7 and month 11 under case 3 give "07/11/"
            // followed by the year.
            case 0:formatted_date=day+" "+month_name[month]+" "+year;
                if(day<10) {
                    formatted_date ="0"+day+" "+month_name[month]+" "+year;
                }
                break;
            case 1:formatted_date=month_name[month]+" "+day+" "+year;
                if(day<10) {
                    formatted_date =month_name[month]+" 0"+day+" "+year;
                }
                break;
            case 2:formatted_date=month_name[month]+" "+day+","+year;
                if(day<10) {
                    formatted_date =month_name[month]+" 0"+day+","+year;
                }
                break;
            case 3:formatted_date=(day)+"/"+(month)+"/"+year;
                if(month<10&&day<10) {
                    formatted_date ="0"+day+"/0"+month+"/"+year;
                }else if(month<10) {
                    formatted_date =day+"/0"+month+"/"+year;
                }else if(day<10) {
                    formatted_date = "0"+day+"/"+month+"/"+year;
                }
                break;
            case 4:formatted_date=(month)+"/"+day+"/"+year;
                if(month<10&&day<10) {
                    formatted_date = "0"+month+"/0"+day+"/"+year;
                }else if(month<10) {
                    formatted_date = "0"+month+"/"+day+"/"+year;
                }else if(day<10) {
                    formatted_date = month + "/0" + day + "/" + year;
                }
                break;
            case 5:formatted_date=(day)+"."+(month)+"."+year;
                if(month<10&&day<10) {
                    formatted_date = "0"+day+".0"+month+"."+year;
                }else if(month<10) {
                    formatted_date = day+".0"+month+"."+year;

                }else if(day<10) {
                    formatted_date = "0"+day+"."+month+"."+year;
                }
                break;
            case 6:formatted_date=(day)+"-"+(month)+"-"+year;
                if(month<10&&day<10) {
                    formatted_date ="0"+day+"-0"+month+"-"+year;
                }else if(month<10) {
                    formatted_date =day+"-0"+month+"-"+year;

                }else if(day<10) {
                    formatted_date = "0"+day+"-"+month+"-"+year;
                }
                break;
            case 7:formatted_date=year+"-"+(month)+"-"+day;
                if(month<10&&day<10) {
                    formatted_date = year+"-0"+(month)+"-0"+day;
                }else if(month<10) {
                    formatted_date = year+"-0"+(month)+"-"+day;
                }else if(day<10) {
                    formatted_date = year+"-"+(month)+"-0"+day;
                }
                break;
        }



        // The date is rebuilt without padding and parsed with dd/MM/yyyy. A ParseException is only
        // printed, and the returned string does not depend on this block.
        String date=day+"/"+month+"/"+year;
        DateFormat f = new SimpleDateFormat("dd/MM/yyyy");

        try {
            long milliseconds = f.parse(date).getTime();
            DateTime dt = new DateTime(milliseconds);
            dt.getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatted_date;
    }
}
