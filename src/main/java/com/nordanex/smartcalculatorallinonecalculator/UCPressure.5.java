package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.PressureShareListener;
import app.listeners.UnitColorUtils;
import app.listeners.ActivityHelpers;
import app.listeners.UiHelper2;
import app.listeners.CalcHelpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;

public class UCPressure extends BaseActivity {
public SharedPreferences prefs;

public boolean is_light_theme =true;

public final boolean[] colorFlags = {true, true};
public final ColorStateList[] colorStates = new ColorStateList[3];
public float alphaValue = 0.85f;

/**
 * Goes back to MainActivity. Premium users always skip the ad break.
 */
public void back_button(View v) {
    playFeedback();
    // This also assigns prefs. open_fav_bottom_dialog and formatCurrentDate read prefs without
    // assigning it, so it must be set before they run.
    prefs = getSharedPreferences("userdata", MODE_PRIVATE);
    boolean hasPremium = prefs.getBoolean("alreadypurchased_st", false);

    if(hasPremium){
        Intent intent = new Intent(UCPressure.this, MainActivity.class);
        startActivity(intent);
        finish();
        return;
    }

    // When showAdBreak returns true, this method neither starts MainActivity nor finishes the
    // activity.
    boolean showed = showAdBreak();
    if (showed) return;
    Intent intent = new Intent(UCPressure.this, MainActivity.class);
    startActivity(intent);
    finish();
}





/**
 * Builds the bottom sheet with two options. It reads colorStates[1] and colorStates[2] and prefs,
 * so all three must be set before this opens.
 */
public void  open_fav_bottom_dialog(View view){
    playFeedback();

    final Dialog bottom_dialog = new Dialog(this);
    bottom_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    bottom_dialog.setContentView(R.layout.bottom_favourite_setup);
    LinearLayout main_layout = bottom_dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
    TextView fav_id0 = bottom_dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
    TextView fav_id1 = bottom_dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
    TextView fav_id2 = bottom_dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
    TextView bookmark = bottom_dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
    View view1 = bottom_dialog.findViewById(R.id.favourite_setup_view);
    
    fav_id1.setBackgroundTintList(colorStates[2]);
    fav_id2.setBackgroundTintList(colorStates[2]);
    bookmark.setBackgroundTintList(colorStates[1]);
    view1.setBackgroundTintList(colorStates[1]);


   // In the light theme, a false colorFlags entry leaves that text at its layout colour. In the
   // dark theme, a false entry sets black text.
   if (is_light_theme) {
       int TEXT_COLOR =getResources().getColor(R.color.black);
       fav_id0.setTextColor(getResources().getColor(R.color.black));
       main_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

       ColorStateList BLACK = ColorStateList.valueOf(getResources().getColor(R.color.black));
       
            if (colorFlags[0]) {
                bookmark.setTextColor(BLACK);
            }
            if (colorFlags[1]) {
                fav_id1.setTextColor(BLACK);
                fav_id2.setTextColor(BLACK);
            }

   } else {
       int TEXT_COLOR =getResources().getColor(R.color.white);
       ColorStateList BLACK = ColorStateList.valueOf(getResources().getColor(R.color.black));
       
       ColorStateList WHITE = UnitColorUtils.getPressureColorList(this, R.color.white);
       
       
                if (colorFlags[0]) {
                    bookmark.setTextColor(WHITE);
                } else {
                    bookmark.setTextColor(BLACK);
                }

                if (colorFlags[1]) {
                    fav_id2.setTextColor(WHITE);
                    fav_id1.setTextColor(WHITE);
                } else {
                    fav_id2.setTextColor(BLACK);
                    fav_id1.setTextColor(BLACK);
                }
   }

    // The last argument picks the action inside PressureShareListener. This sheet uses 4 and 0,
    // and the share sheet uses 1, 2 and 3.
    fav_id1.setOnClickListener(new PressureShareListener(this, bottom_dialog,4));
    fav_id2.setOnClickListener(new PressureShareListener(this, bottom_dialog,0));

    LottieAnimationView lottie_anim = bottom_dialog.findViewById(R.id.favourite_lottie_anim);
    // The stored counter cycles 0, 1, 2, 3, then back to 0. With the default of 0, the first sheet
    // shows animation_lottie_2.
    int random = prefs.getInt("favourite_setup_random_anim_st", 0);
    random = random + 1;
    if (random > 3) {
        random = 0;
    }
    pt0.o(prefs, "favourite_setup_random_anim_st", random);
    // Counter values outside 0 to 3 cannot reach the switch, because of the wrap above.
    switch (random){
        case 0:
            lottie_anim.setAnimation(R.raw.animation_lottie_1);
            break;
        case 1:
            lottie_anim.setAnimation(R.raw.animation_lottie_2);
            break;
        case 2:
            lottie_anim.setAnimation(R.raw.animation_lottie_3);
            break;
        case 3:
            lottie_anim.setAnimation(R.raw.animation_lottie_4);
            break;
    }
    
    // The -1 and -2 arguments are the values of MATCH_PARENT and WRAP_CONTENT, giving a
    // full-width, content-high sheet.
    Window dialogWindow = CalcHelpers.showDialogWindow(bottom_dialog, -1, -2);
    CalcHelpers.setDialogBackground(0,dialogWindow, bottom_dialog).windowAnimations =R.style.DialogAnimation;
    // Gravity is set last, after the window from the dialog is configured, so the sheet sits at
    // the bottom edge.
    bottom_dialog.getWindow().setGravity(Gravity.BOTTOM);
}


/**
 * Share sheet offering text, image and PDF. Only the light theme retints it; the dark theme keeps
 * the colours from the layout.
 */
public void share_text_image_pdf(View view){
    playFeedback();
    final Dialog bottom_dialog = new Dialog(this);
    bottom_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    bottom_dialog.setContentView(R.layout.bottom_share_sheet_layout);
    LinearLayout main_layout = bottom_dialog.findViewById(R.id.share_main_layout);
    LinearLayout text_share_layout = bottom_dialog.findViewById(R.id.text_share_layout);
    LinearLayout image_share_layout = bottom_dialog.findViewById(R.id.image_share_layout);
    LinearLayout pdf_share_layout = bottom_dialog.findViewById(R.id.pdf_share_layout);
    TextView choose_text = bottom_dialog.findViewById(R.id.choose_text);
    TextView text_share_text = bottom_dialog.findViewById(R.id.text_share_text);
    TextView image_share_text = bottom_dialog.findViewById(R.id.image_share_text);
    TextView pdf_share_text = bottom_dialog.findViewById(R.id.pdf_share_text);
    ImageView text_share_image = bottom_dialog.findViewById(R.id.text_share_image);
    ImageView image_share_image = bottom_dialog.findViewById(R.id.image_share_image);
    ImageView pdf_share_image = bottom_dialog.findViewById(R.id.pdf_share_image);

    if (is_light_theme) {
        main_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
        choose_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
        text_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
        image_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
        pdf_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
        choose_text.setTextColor(getResources().getColor(R.color.black));
        text_share_text.setTextColor(getResources().getColor(R.color.black));
        image_share_text.setTextColor(getResources().getColor(R.color.black));
        pdf_share_text.setTextColor(getResources().getColor(R.color.black));
        text_share_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
        image_share_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
        pt0.p(getResources(), R.color.black, pdf_share_image);
    }
    text_share_layout.setOnClickListener(new PressureShareListener(this, bottom_dialog,1));

    image_share_layout.setOnClickListener(new PressureShareListener(this, bottom_dialog,2));

    pdf_share_layout.setOnClickListener(new PressureShareListener(this, bottom_dialog,3));
    
    bottom_dialog.show();
    // Width and height are applied after show(), on the window of the dialog now on screen.
    bottom_dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    Window window = bottom_dialog.getWindow();
    CalcHelpers.setDialogBackground(0, window, bottom_dialog).windowAnimations = R.style.DialogAnimation;
    bottom_dialog.getWindow().setGravity(Gravity.BOTTOM);
    
}

/**
 * Clears the input and reruns the conversion, so the shown results follow the empty field.
 */
public void allClrearbutton_push(View view) {
    playFeedback();
    inputField.setText("");
    convertFromInput();
}
    

/**
 * inputField and the buttons below must be bound before evaluateResult, applyButtonTheme or
 * allClrearbutton_push run, since none of them checks for null.
 */
public EditText inputField;
public Button atmosphere_button;

public Button actionButton_0, actionButton_1, actionButton_2, actionButton_3, actionButton_4, actionButton_5, actionButton_6, actionButton_7, actionButton_8, actionButton_9,
        actionButton_10, actionButton_11, actionButton_12, actionButton_13, actionButton_14;

/**
 * Multiplies the number typed in inputField by the factor and rounds the product to six decimals.
 * Input with ÷, × or +, or with a minus anywhere but the very first character, gives NaN instead
 * of a number, so callers must be ready for NaN.
 */
public final Double evaluateResult(Double FT_to_Meter) {
    Double Meter_PrintValue;
    String string = inputField.getText().toString();
    if (string.contains("÷") || string.contains("×") || string.contains("+") || string.contains("-")) {
        if(string.contains("-") &&! (string.contains("÷") || string.contains("×") || string.contains("+"))){
            // A single leading minus is the only operator allowed through, so a negative value
            // like "-2.5" still converts, but "2-1" or "--2" goes to NaN.
            if(string.indexOf("-") == 0 && !string.substring(1).contains("-")) {
                String cleanFeetString = UiHelper2.multiplyDoubles(
                        FT_to_Meter, UiHelper2.readDouble(inputField));
                if (cleanFeetString.contains(".")) {
                    // The split cuts wherever a digit-or-dot run meets any other character, so
                    // "-1.2345678E-5" becomes "-", "1.2345678", "E", "-", "5". Only the mantissa
                    // run is rounded and the pieces are glued back in order.
                    String[] cleanStringArray = cleanFeetString.split("(?<=[\\d.])(?=[^\\d.])" +
                            "|(?<=[^\\d.])(?=[\\d.])");
                    String finalFeet = "";
                    StringBuilder finalStringFeet = new StringBuilder(finalFeet);
                    for (int i = 0; i < cleanStringArray.length; i++) {
                        // The pattern needs at least two characters, so one-character runs such as
                        // a lone exponent digit are passed through untouched.
                        if (cleanStringArray[i].matches("[0-9.]+.")) {
                            // The index just past the sixth decimal. For "1.2345678" the dot is at
                            // 1, so endIndex is 8 and the run is cut to "1.234567".
                            int endIndex = cleanStringArray[i].indexOf(".") + 1 + 6;

                            if (cleanStringArray[i].length() > endIndex) {
                                // The character at endIndex is the seventh decimal, and it decides
                                // rounding. In "1.2345678" it is 8, so the rounding branch is
                                // taken.
                                int digit = ActivityHelpers.digitAt(cleanStringArray[i], endIndex);

                                if (digit >= 5) {
                                    // Rounding up is done before the cut. The piece is adjusted by
                                    // 1.01e-6 and then truncated to the same six decimals.
                                    cleanStringArray[i] = UiHelper2.addToParsedString(cleanStringArray[i], 1.01e-6);
                                    cleanStringArray[i] = cleanStringArray[i].substring(0, endIndex);
                                } else {
                                    cleanStringArray[i] = cleanStringArray[i].substring(0, endIndex);
                                }
                            }
                        }
                        finalStringFeet.append(cleanStringArray[i]);
                        finalFeet = finalStringFeet.toString();
                    }
                    Meter_PrintValue = Double.parseDouble(finalFeet);
                } else {
                    Meter_PrintValue = Double.parseDouble(cleanFeetString);
                }
            } else {
                // Double.parseDouble("NaN") yields Double.NaN. This is the result for any minus
                // that is not a single leading sign.
                Meter_PrintValue = Double.parseDouble("NaN");
            }
        } else {
            Meter_PrintValue = Double.parseDouble("NaN");
        }
    } else {
        // Same rounding as the negative-number branch above. Keep the two copies in step when
        // changing either one.
        String cleanFeetString = UiHelper2.multiplyDoubles(
                FT_to_Meter, UiHelper2.readDouble(inputField));
        if (cleanFeetString.contains(".")) {
            String[] cleanStringArray = cleanFeetString.split("(?<=[\\d.])(?=[^\\d.])" +
                    "|(?<=[^\\d.])(?=[\\d.])");
            String finalFeet = "";
            StringBuilder finalStringFeet = new StringBuilder(finalFeet);
            for (int i = 0; i < cleanStringArray.length; i++) {
                if (cleanStringArray[i].matches("[0-9.]+.")) {
                    int endIndex = cleanStringArray[i].indexOf(".") + 1 + 6;

                    if (cleanStringArray[i].length() > endIndex) {
                        int digit = ActivityHelpers.digitAt(cleanStringArray[i], endIndex);

                        if (digit >= 5) {
                            cleanStringArray[i] = UiHelper2.addToParsedString(cleanStringArray[i], 1.01e-6);
                            cleanStringArray[i] = cleanStringArray[i].substring(0, endIndex);
                        } else {
                            cleanStringArray[i] = cleanStringArray[i].substring(0, endIndex);
                        }
                    }
                }
                finalStringFeet.append(cleanStringArray[i]);
                finalFeet = finalStringFeet.toString();
            }
            Meter_PrintValue = Double.parseDouble(finalFeet);
        } else {
            Meter_PrintValue = Double.parseDouble(cleanFeetString);
        }
    }
    return Meter_PrintValue;
}

/**
 * Recolours atmosphere_button and all fifteen action buttons to match is_light_theme.
 */
public final void applyButtonTheme() {

    int textcolor;
    
    if(is_light_theme){
        // textcolor holds a colour resource id, not a resolved colour. It is passed on as an id to
        // setPressureButtonColor.
        textcolor= R.color.black;
        atmosphere_button.setTextColor(getResources().getColor(R.color.black));
    }
    else {
        textcolor= R.color.white;
        atmosphere_button.setTextColor(getResources().getColor(R.color.white));
    }
    
    
    UnitColorUtils.setPressureButtonColor(this,textcolor,actionButton_0);
    UnitColorUtils.setPressureButtonColor(this,textcolor,actionButton_1);
    UnitColorUtils.setPressureButtonColor(this,textcolor,actionButton_2);
    UnitColorUtils.setPressureButtonColor(this,textcolor,actionButton_3);
    UnitColorUtils.setPressureButtonColor(this,textcolor,actionButton_4);
    UnitColorUtils.setPressureButtonColor(this,textcolor,actionButton_5);
    UnitColorUtils.setPressureButtonColor(this,textcolor,actionButton_6);
    UnitColorUtils.setPressureButtonColor(this,textcolor,actionButton_7);
    UnitColorUtils.setPressureButtonColor(this,textcolor,actionButton_8);
    UnitColorUtils.setPressureButtonColor(this,textcolor,actionButton_9);
    UnitColorUtils.setPressureButtonColor(this,textcolor,actionButton_10);
    UnitColorUtils.setPressureButtonColor(this,textcolor,actionButton_11);
    UnitColorUtils.setPressureButtonColor(this,textcolor,actionButton_12);
    UnitColorUtils.setPressureButtonColor(this,textcolor,actionButton_13);
    UnitColorUtils.setPressureButtonColor(this,textcolor,actionButton_14);


    if (is_light_theme) {
        atmosphere_button.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_0.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_1.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_2.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_3.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_4.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_5.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_6.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_7.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_8.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_9.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_10.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_11.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_12.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_13.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_14.setBackgroundResource(R.drawable.empty_button_night);
    } else {
        atmosphere_button.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_0.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_1.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_2.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_3.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_4.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_5.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_6.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_7.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_8.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_9.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_10.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_11.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_12.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_13.setBackgroundResource(R.drawable.empty_button_night);
        actionButton_14.setBackgroundResource(R.drawable.empty_button_night);
    }


}

/**
 * Returns today's date in the format stored under "date_format_selected_st", which defaults to 3.
 * A stored value outside 0 to 7 returns an empty string.
 */
public final String formatCurrentDate(){
    int dateformat = prefs.getInt("date_format_selected_st", 3);
    // Index 0 is a placeholder, so the month number 1 to 12 from below indexes the name directly.
    String[] arrayMonths= {"No","Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};

    Calendar cal=Calendar.getInstance();
    int[] date = new int[3];;
    date[0]=cal.get(Calendar.DAY_OF_MONTH);
    // Calendar.MONTH counts from 0, so 1 is added to get 1 to 12.
    date[1]=cal.get(Calendar.MONTH)+1;
    date[2]=cal.get(Calendar.YEAR);

    String currentDate = "";

    switch (dateformat) {
        // Format 0 is "dd Mon yyyy", for example day 7 of month 3 gives "07 Mar" followed by the
        // year.
        case 0:{
            String day = "";
            String month ="";
            String year = "";

            if (date[0]<10) {
                day = CalcHelpers.appendIntAsString(date[0], new StringBuilder("0"));
            } else {
                day = String.valueOf(date[0]);
            }
            month = arrayMonths[date[1]];
            year = String.valueOf(date[2]);

            currentDate = day + " " + month + " " + year;
            break;}
        // Format 1 is "Mon dd yyyy". The prefix " 0" or " " on the day supplies the space after
        // the month name.
        case 1:{
            String day = "";
            String month ="";
            String year = "";

            if (date[0]<10) {
                day = CalcHelpers.appendIntAsString(date[0], new StringBuilder(" 0"));
            } else {
                day = " "+String.valueOf(date[0]);
            }
            month = arrayMonths[date[1]];
            year = String.valueOf(date[2]);

            currentDate = month + day + " " + year;
            break;}
        // Format 2 is "Mon dd,yyyy", with no space after the comma.
        case 2:{
            String day = "";
            String month ="";
            String year = "";

            if (date[0]<10) {
                day = CalcHelpers.appendIntAsString(date[0], new StringBuilder(" 0"));
            } else {
                day = " "+String.valueOf(date[0]);
            }
            month = arrayMonths[date[1]];
            year = String.valueOf(date[2]);

            currentDate = month + day + "," + year;
            break;}
        // Format 3 is dd/MM/yyyy. The separator is built into the month part, for example "/03".
        case 3:{
            String day = "";
            String month ="";
            String year = "";
            if (date[0]<10) {
                day = CalcHelpers.appendIntAsString(date[0], new StringBuilder("0"));
            } else {
                day = String.valueOf(date[0]);
            }
            if (date[1]<10) {
                month = CalcHelpers.appendIntAsString(date[1], new StringBuilder("/0"));
            } else {
                month = "/"+String.valueOf(date[1]);
            }
            year = String.valueOf(date[2]);

            currentDate = day + month + "/" + year;
            break;}
        // Format 4 is MM/dd/yyyy. Here the local named day holds the month and month holds the
        // day.
        case 4:{
            String day = "";
            String month ="";
            String year = "";

            if (date[1]<10) {
                day = CalcHelpers.appendIntAsString(date[1], new StringBuilder("0"));
            } else {
                day = String.valueOf(date[1]);
            }
            if (date[0]<10) {
                month = CalcHelpers.appendIntAsString(date[0], new StringBuilder("/0"));
            } else {
                month = "/"+String.valueOf(date[0]);
            }
            year = String.valueOf(date[2]);

            currentDate = day + month + "/" + year;
            break;}
        // Format 5 is dd.MM.yyyy.
        case 5:{
            String day = "";
            String month ="";
            String year = "";

            if (date[0]<10) {
                day = CalcHelpers.appendIntAsString(date[0], new StringBuilder("0"));
            } else {
                day = String.valueOf(date[0]);
            }
            if (date[1]<10) {
                month = CalcHelpers.appendIntAsString(date[1], new StringBuilder(".0"));
            } else {
                month = "."+String.valueOf(date[1]);
            }
            year = String.valueOf(date[2]);

            currentDate = day + month + "." + year;
            break;}
        // Format 6 is dd-MM-yyyy.
        case 6:{
            String day = "";
            String month ="";
            String year = "";

            if (date[0]<10) {
                day = CalcHelpers.appendIntAsString(date[0], new StringBuilder("0"));
            } else {
                day = String.valueOf(date[0]);
            }
            if (date[1]<10) {
                month = CalcHelpers.appendIntAsString(date[1], new StringBuilder("-0"));
            } else {
                month = "-"+String.valueOf(date[1]);
            }
            year = String.valueOf(date[2]);

            currentDate = day + month + "-" + year;
            break;}
        // Format 7 is yyyy-MM-dd. The year comes first, and both month and day carry a leading
        // "-".
        case 7:{
            String day = "";
            String month ="";
            String year = "";


            year = String.valueOf(date[2]);

            if (date[1]<10) {
                month = CalcHelpers.appendIntAsString(date[1], new StringBuilder("-0"));
            } else {
                month = "-"+String.valueOf(date[1]);
            }
            if (date[0]<10) {
                day = CalcHelpers.appendIntAsString(date[0], new StringBuilder("-0"));
            } else {
                day = "-"+String.valueOf(date[0]);
            }
            currentDate = year + month + day;
            break;}
    }
    
    //This is the appropriate date format, the same one required while parsing.
    String presentdate = CalcHelpers.appendThreeInts(
            date[0], new StringBuilder(), "/",
            date[1], "/", date[2]);
    // presentdate is built without zero padding, and the block below never changes currentDate. A
    // ParseException is only printed.
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    Date convertedDate = null;
        try {
            convertedDate = dateFormat.parse(presentdate);
            long epoch= convertedDate.getTime();
            DateTime dt = new DateTime(epoch);
            dt.getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    return currentDate;
}

}
